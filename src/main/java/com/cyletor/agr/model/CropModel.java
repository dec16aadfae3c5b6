/*
 * Crop id and name; a missing cropId reads as 0 because it is an int.
 */
package com.cyletor.agr.model;

public class CropModel {
    private int cropId;
    private String cropname;

    public int getCropId() { return cropId; }
    public String getCropname() { return cropname; }
}
