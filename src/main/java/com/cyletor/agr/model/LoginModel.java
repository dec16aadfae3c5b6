/*
 * Holds a login result: token, user id and type, current farm id and the user's farms, plus
 * token_type and access_token.
 */
package com.cyletor.agr.model;

import java.util.List;

// 登录返回; 也用作 AGR 平台的 token 返回(token_type, access_token)
public class LoginModel {
    private String token;
    /**
     * userId, userType and farmId are ints, so a missing value reads as 0 rather than null.
     */
    private int userId;
    private int userType;
    private int farmId;
    private List<FarmsBean> farms;
    private String token_type;
    private String access_token;

    public String getToken() { return token; }
    public int getUserId() { return userId; }
    public int getUserType() { return userType; }
    public int getFarmId() { return farmId; }
    public List<FarmsBean> getFarms() { return farms; }
    public String getToken_type() { return token_type; }
    public String getAccess_token() { return access_token; }

    /**
     * Each farm pairs an int id with its name.
     */
    public static class FarmsBean {
        private int farmId;
        private String farmName;

        public int getFarmId() { return farmId; }
        public String getFarmName() { return farmName; }
    }
}
