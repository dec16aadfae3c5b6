/*
 * Stores a flat set of named values for one plotId, written and read only through its setters and
 * getters, plus a toString that prints them. Most fields come in pairs named with L and S
 * suffixes, from atL/atS through coL/coS. The ph and ec pairs are Double and the other pairs are
 * Integer. Nothing here validates or compares them, so any of them can be null until it is set.
 * The class does not implement Serializable.
 */
package com.cyletor.agr.model;

public class AlarmFarmModel {

    private String createBy;
    private String updateBy;
    /**
     * createTime and updateTime are raw Strings. No date parsing or format check happens here, so
     * whatever text is set comes back unchanged.
     */
    private String createTime;
    private String updateTime;
    /**
     * This field is boxed, so it stays null until set. Unboxing it in an expression such as
     * getHasDelete() == 1 throws NullPointerException while it is null.
     */
    private Integer hasDelete;
    /**
     * Typed Object, so any value fits. toString prints it through its own toString, or as the word
     * null when it is unset.
     */
    private Object remarks;
    /**
     * A primitive int, so an unset id reads as 0 rather than null, unlike the boxed fields around
     * it.
     */
    private int id;
    private String name;
    private Integer removeTheLength;
    /**
     * Each L/S pair is stored on its own. No setter checks one value against its partner, so atL
     * can be set while atS stays null, or either can hold any value.
     */
    private Integer atL;
    private Integer atS;
    private Integer ahL;
    private Integer ahS;
    private Integer stL;
    private Integer stS;
    private Integer shL;
    private Integer shS;
    private Integer co2L;
    private Integer co2S;
    /**
     * The ph and ec pairs are Double rather than Integer, so they keep fractional values. A value
     * of 6.5 stays 6.5 and prints as 6.5 in toString.
     */
    private Double phL;
    private Double phS;
    private Double ecL;
    private Double ecS;
    private Integer lucL;
    private Integer lucS;
    private Integer coL;
    private Integer coS;
    /**
     * A String, the same type as DevicesParticularsFarmModel.plotId, so the two can be compared
     * directly with equals.
     */
    private String plotId;
    /**
     * A plain String. No fixed set of values is enforced here.
     */
    private String state;

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getHasDelete() {
        return hasDelete;
    }

    public void setHasDelete(Integer hasDelete) {
        this.hasDelete = hasDelete;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getRemoveTheLength() {
        return removeTheLength;
    }

    public void setRemoveTheLength(Integer removeTheLength) {
        this.removeTheLength = removeTheLength;
    }

    public Integer getAtL() {
        return atL;
    }

    public void setAtL(Integer atL) {
        this.atL = atL;
    }

    public Integer getAtS() {
        return atS;
    }

    public void setAtS(Integer atS) {
        this.atS = atS;
    }

    public Integer getAhL() {
        return ahL;
    }

    public void setAhL(Integer ahL) {
        this.ahL = ahL;
    }

    public Integer getAhS() {
        return ahS;
    }

    public void setAhS(Integer ahS) {
        this.ahS = ahS;
    }

    public Integer getStL() {
        return stL;
    }

    public void setStL(Integer stL) {
        this.stL = stL;
    }

    public Integer getStS() {
        return stS;
    }

    public void setStS(Integer stS) {
        this.stS = stS;
    }

    public Integer getShL() {
        return shL;
    }

    public void setShL(Integer shL) {
        this.shL = shL;
    }

    public Integer getShS() {
        return shS;
    }

    public void setShS(Integer shS) {
        this.shS = shS;
    }

    public Integer getCo2L() {
        return co2L;
    }

    public void setCo2L(Integer co2L) {
        this.co2L = co2L;
    }

    public Integer getCo2S() {
        return co2S;
    }

    public void setCo2S(Integer co2S) {
        this.co2S = co2S;
    }

    public Double getPhL() {
        return phL;
    }

    public void setPhL(Double phL) {
        this.phL = phL;
    }

    public Double getPhS() {
        return phS;
    }

    public void setPhS(Double phS) {
        this.phS = phS;
    }

    public Double getEcL() {
        return ecL;
    }

    public void setEcL(Double ecL) {
        this.ecL = ecL;
    }

    public Double getEcS() {
        return ecS;
    }

    public void setEcS(Double ecS) {
        this.ecS = ecS;
    }

    public Integer getLucL() {
        return lucL;
    }

    public void setLucL(Integer lucL) {
        this.lucL = lucL;
    }

    public Integer getLucS() {
        return lucS;
    }

    public void setLucS(Integer lucS) {
        this.lucS = lucS;
    }

    public Integer getCoL() {
        return coL;
    }

    public void setCoL(Integer coL) {
        this.coL = coL;
    }

    public Integer getCoS() {
        return coS;
    }

    public void setCoS(Integer coS) {
        this.coS = coS;
    }

    public String getPlotId() {
        return plotId;
    }

    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Builds the text by string concatenation over createBy through plotId, in declaration order.
     * String fields are wrapped in single quotes and the others are not. A null field appears as
     * the word null, so an unset name gives name='null' and an unset atL gives atL=null.
     */
    @Override
    public String toString() {
        return "AlarmFarmModel{" +
                "createBy='" + createBy + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", hasDelete=" + hasDelete +
                ", remarks=" + remarks +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", removeTheLength=" + removeTheLength +
                ", atL=" + atL +
                ", atS=" + atS +
                ", ahL=" + ahL +
                ", ahS=" + ahS +
                ", stL=" + stL +
                ", stS=" + stS +
                ", shL=" + shL +
                ", shS=" + shS +
                ", co2L=" + co2L +
                ", co2S=" + co2S +
                ", phL=" + phL +
                ", phS=" + phS +
                ", ecL=" + ecL +
                ", ecS=" + ecS +
                ", lucL=" + lucL +
                ", lucS=" + lucS +
                ", coL=" + coL +
                ", coS=" + coS +
                ", plotId='" + plotId + '\'' +
                '}';
    }
}
