/*
 * Holds one supply or demand listing: name, quantity, price, address, contact fields, remark and
 * creation time, all strings.
 */
package com.cyletor.agr.model;

/**
 * 一条供求信息：supplyType 0 采购，1 供应
 */
public class SupplyDemandModel {
    private String id;
    private String varitetiesName;
    /**
     * quantity and price are Strings, so no numeric format or unit is enforced here.
     */
    private String quantity;
    private String price;
    private String address;
    private String username;
    private String phone;
    private String remark;
    private String createTime;

    public String getId() { return id; }
    public String getVaritetiesName() { return varitetiesName; }
    public String getQuantity() { return quantity; }
    public String getPrice() { return price; }
    public String getAddress() { return address; }
    public String getUsername() { return username; }
    public String getPhone() { return phone; }
    public String getRemark() { return remark; }
    public String getCreateTime() { return createTime; }
}
