/*
 * Holds one date and, for eight reading codes, a maximum, minimum and average each, 24 values in
 * all, every one a String read only through getters.
 */
package com.cyletor.agr.model;

// 环境回溯: 每日各项读数的最高/最低/平均
public class RetrospectEnvironmentalModel {
    /**
     * A plain String; nothing here parses or validates it.
     */
    private String date;
    /**
     * Names follow one pattern: max, min or avg, then a short code; each code appears in exactly
     * three fields.
     */
    private String maxat;
    private String minat;
    private String avgat;
    private String maxah;
    private String minah;
    private String avgah;
    private String maxst;
    private String minst;
    private String avgst;
    private String maxsh;
    private String minsh;
    private String avgsh;
    /**
     * Because every value is a String, comparing or charting them needs parsing first, and nothing
     * here checks that min, avg and max are in order.
     */
    private String maxec;
    private String minec;
    private String avgec;
    private String maxph;
    private String minph;
    private String avgph;
    private String maxcot;
    private String mincot;
    private String avgcot;
    private String maxlx;
    private String minlx;
    private String avglx;

    public String getDate() { return date; }
    public String getMaxat() { return maxat; }
    public String getMinat() { return minat; }
    public String getAvgat() { return avgat; }
    public String getMaxah() { return maxah; }
    public String getMinah() { return minah; }
    public String getAvgah() { return avgah; }
    public String getMaxst() { return maxst; }
    public String getMinst() { return minst; }
    public String getAvgst() { return avgst; }
    public String getMaxsh() { return maxsh; }
    public String getMinsh() { return minsh; }
    public String getAvgsh() { return avgsh; }
    public String getMaxec() { return maxec; }
    public String getMinec() { return minec; }
    public String getAvgec() { return avgec; }
    public String getMaxph() { return maxph; }
    public String getMinph() { return minph; }
    public String getAvgph() { return avgph; }
    public String getMaxcot() { return maxcot; }
    public String getMincot() { return mincot; }
    public String getAvgcot() { return avgcot; }
    public String getMaxlx() { return maxlx; }
    public String getMinlx() { return minlx; }
    public String getAvglx() { return avglx; }
}
