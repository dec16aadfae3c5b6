/*
 * Holds one log entry as seventeen strings: type, date, description, image and its type,
 * temperature range, three product slots with quantities, agentia with dose, and worm with image.
 */
package com.cyletor.agr.model;

// 日志明细
public class LogInfoModel {
    private String type;
    private String createDate;
    private String desc;
    private String imageUrl;
    private String imageType;
    /**
     * Temperatures are text, so min and max must be parsed before any range check.
     */
    private String maxTemperature;
    private String minTemperature;
    /**
     * Products sit in fixed numbered slots, each paired with the productNum of the same number; a
     * loop must read pairs 1 to 3 and skip slots left null.
     */
    private String product1;
    private String productNum1;
    private String product2;
    private String productNum2;
    private String product3;
    private String productNum3;
    private String agentia;
    private String dose;
    private String worm;
    private String wormImage;

    public String getType() { return type; }
    public String getCreateDate() { return createDate; }
    public String getDesc() { return desc; }
    public String getImageUrl() { return imageUrl; }
    public String getImageType() { return imageType; }
    public String getMaxTemperature() { return maxTemperature; }
    public String getMinTemperature() { return minTemperature; }
    public String getProduct1() { return product1; }
    public String getProductNum1() { return productNum1; }
    public String getProduct2() { return product2; }
    public String getProductNum2() { return productNum2; }
    public String getProduct3() { return product3; }
    public String getProductNum3() { return productNum3; }
    public String getAgentia() { return agentia; }
    public String getDose() { return dose; }
    public String getWorm() { return worm; }
    public String getWormImage() { return wormImage; }
}
