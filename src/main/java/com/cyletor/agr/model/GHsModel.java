package com.cyletor.agr.model;

// 大棚
public class GHsModel {
    private String serviceId;
    private String ghouseFullname;
    private String createName;
    private String attachment1;
    private String definitionType;
    private String cropCategoryName;
    private String periodName;
    private String dayOfPeriod;
    private String fixPlantDate;
    private String dayToFix;
    private String regionIdProvince;
    private String regionIdCity;
    private String regionIdDistrict;
    private String regionAddr;

    public String getServiceId() { return serviceId; }
    public String getGhouseFullname() { return ghouseFullname; }
    public String getCreateName() { return createName; }
    public String getAttachment1() { return attachment1; }
    public String getDefinitionType() { return definitionType; }
    public String getCropCategoryName() { return cropCategoryName; }
    public String getPeriodName() { return periodName; }
    public String getDayOfPeriod() { return dayOfPeriod; }
    public String getFixPlantDate() { return fixPlantDate; }
    public String getDayToFix() { return dayToFix; }
    public String getRegionIdProvince() { return regionIdProvince; }
    public String getRegionIdCity() { return regionIdCity; }
    public String getRegionIdDistrict() { return regionIdDistrict; }
    public String getRegionAddr() { return regionAddr; }
}
