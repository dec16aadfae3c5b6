/*
 * Read-only wrapper whose one field, userInfo, holds the user record.
 */
package com.cyletor.agr.model;

public class BaseUsersModel {
    private UsersModel userInfo;

    public UsersModel getUserInfo() { return userInfo; }
}
