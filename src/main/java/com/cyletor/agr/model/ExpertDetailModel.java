/*
 * Holds one expert's full profile as eleven String fields, with getters only and nothing that
 * builds or checks them.
 */
package com.cyletor.agr.model;

public class ExpertDetailModel {
    /**
     * Unlike ExpertListModel.DataBean there is no id field here, so the caller must keep the id it
     * used to get this detail.
     */
    private String expertName;
    private String address;
    private String photo;
    private String title;
    /**
     * sex is free text rather than an enum, so any mapping to display values belongs to the
     * caller.
     */
    private String sex;
    private String degreeEducation;
    private String contactInformation;
    private String dividedArea;
    private String researchDirection;
    private String mainPerformance;
    private String briefIntroduction;

    public String getExpertName() { return expertName; }
    public String getAddress() { return address; }
    public String getPhoto() { return photo; }
    public String getTitle() { return title; }
    public String getSex() { return sex; }
    public String getDegreeEducation() { return degreeEducation; }
    public String getContactInformation() { return contactInformation; }
    public String getDividedArea() { return dividedArea; }
    public String getResearchDirection() { return researchDirection; }
    public String getMainPerformance() { return mainPerformance; }
    public String getBriefIntroduction() { return briefIntroduction; }
}
