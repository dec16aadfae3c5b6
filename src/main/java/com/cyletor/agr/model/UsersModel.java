/*
 * Holds one user's id, name, address, phone and image, Serializable with a fixed version id; name
 * and address can be edited in place.
 */
package com.cyletor.agr.model;

import java.io.Serializable;

public class UsersModel implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A primitive int, so an unset id reads as 0.
     */
    private int id;
    private String name;
    private String address;
    private String phone;
    private String img;

    public int getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getPhone() { return phone; }
    public String getImg() { return img; }

    // 与 getName() 是同一个值
    public String getUsername() { return name; }
}
