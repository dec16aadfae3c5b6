/*
 * Holds one record's id, names, crop and growth period, planting date, region, type and sunlight
 * sizes, entirely as Strings.
 */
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
    /**
     * dayOfPeriod and dayToFix are counts held as text, so Integer.parseInt throws
     * NumberFormatException on null or non-numeric values; guard before doing arithmetic.
     */
    private String dayOfPeriod;
    private String fixPlantDate;
    private String dayToFix;
    /**
     * Location is split over three regionId fields and regionAddr, each of which may be null
     * independently of the others.
     */
    private String regionIdProvince;
    private String regionIdCity;
    private String regionIdDistrict;
    private String regionAddr;
    private String number;
    private String typeName;
    private String typeCode;
    private String sunlightDate;
    /**
     * Length, width and plantArea are String numbers; e.g. length "20" and width "8" parse to 20
     * and 8, whose product 160 matches plantArea only if both use one unit.
     */
    private String sunlightLength;
    private String sunlightWidth;
    private String farmYear;
    private String plantArea;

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
    public String getNumber() { return number; }
    public String getTypeName() { return typeName; }
    public String getTypeCode() { return typeCode; }
    public String getSunlightDate() { return sunlightDate; }
    public String getSunlightLength() { return sunlightLength; }
    public String getSunlightWidth() { return sunlightWidth; }
    public String getFarmYear() { return farmYear; }
    public String getPlantArea() { return plantArea; }
}
