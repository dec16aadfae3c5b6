/*
 * Plain bean for one list entry: five string fields with getter and setter pairs and no logic.
 * JsonCallback's Gson sets no naming policy, so each field name is the JSON key it reads.
 */
package com.cyletor.agr.model;

// 农资厂家列表项
public class AgriculturalInputsListModel {
    private String name;
    private String img;
    private String theMain;
    private String introduce;
    private String url;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getTheMain() { return theMain; }
    public void setTheMain(String theMain) { this.theMain = theMain; }
    public String getIntroduce() { return introduce; }
    public void setIntroduce(String introduce) { this.introduce = introduce; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
