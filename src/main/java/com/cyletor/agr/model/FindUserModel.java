/*
 * Holds a looked-up user's username and mobile number as strings.
 */
package com.cyletor.agr.model;

public class FindUserModel {
    private String username;
    private String mobile;

    public String getUsername() { return username; }
    public String getMobile() { return mobile; }
}
