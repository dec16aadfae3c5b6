/*
 * Holds one item's id, numeric type code, name, batch, remaining quantity and unit.
 */
package com.cyletor.agr.model;

// 农场的一种农资(肥料、农药)及其批次和库存
public class FarmPropertyModel {
    private int id;
    private int type;
    private String name;
    private String farmPropertyBatch;
    /**
     * remaining is a double read in the unit string, so show them together, e.g. remaining 12.5
     * with unit kg reads as 12.5 kg.
     */
    private double remaining;
    private String unit;

    public int getId() { return id; }
    public int getType() { return type; }
    public String getName() { return name; }
    public String getFarmPropertyBatch() { return farmPropertyBatch; }
    public double getRemaining() { return remaining; }
    public String getUnit() { return unit; }
}
