/*
 * Holds one order: its id, land and species ids, ghouseFullname, subscription date, state, amount
 * and species name and image, all as strings.
 */
package com.cyletor.agr.model;

public class OrderModel {
    private String id;
    private String landId;
    private String speciesId;
    private String ghouseFullname;
    private String subscriptionDate;
    private String state;
    /**
     * amount and state are text, so parse amount before arithmetic and compare state by its string
     * value.
     */
    private String amount;
    private String speciesName;
    private String speciesImag;

    public String getId() { return id; }
    public String getLandId() { return landId; }
    public String getSpeciesId() { return speciesId; }
    public String getGhouseFullname() { return ghouseFullname; }
    public String getSubscriptionDate() { return subscriptionDate; }
    public String getState() { return state; }
    public String getAmount() { return amount; }
    public String getSpeciesName() { return speciesName; }
    public String getSpeciesImag() { return speciesImag; }
}
