/*
 * Holds one summary row: id, location in three parts, variety name and its fineQuality and
 * generalGoods values, all as strings.
 */
package com.cyletor.agr.model;

// 行情价格
public class MarketModel {
    private String id;
    private String province;
    private String city;
    private String country;
    /**
     * Values are text, so parse them before comparing or sorting.
     */
    private String fineQuality;
    private String generalGoods;
    private String varitetiesName;

    public String getId() { return id; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCountry() { return country; }
    public String getFineQuality() { return fineQuality; }
    public String getGeneralGoods() { return generalGoods; }
    public String getVaritetiesName() { return varitetiesName; }
}
