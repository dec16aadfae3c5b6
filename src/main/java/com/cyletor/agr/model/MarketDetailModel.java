/*
 * Holds one price report in full: reporter, date, province, city, country, variety name,
 * generalGoods and fineQuality values, and a remark, all as strings.
 */
package com.cyletor.agr.model;

public class MarketDetailModel {
    private String reportperson;
    private String priceDate;
    private String province;
    private String city;
    private String country;
    /**
     * It repeats MarketModel's location, variety and value fields and adds reporter, date and
     * remark, but has no id.
     */
    private String varitetiesName;
    private String generalGoods;
    private String fineQuality;
    private String remark;

    public String getReportperson() { return reportperson; }
    public String getPriceDate() { return priceDate; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCountry() { return country; }
    public String getVaritetiesName() { return varitetiesName; }
    public String getGeneralGoods() { return generalGoods; }
    public String getFineQuality() { return fineQuality; }
    public String getRemark() { return remark; }
}
