/*
 * A Serializable holder pairing a String farmerId with an int landId, set through plain setters,
 * with a toString that prints both.
 */
package com.cyletor.agr.model;

import java.io.Serializable;

public class FarmerModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field changes.
     */
    private static final long serialVersionUID = -7029873769786008475L;

    private String farmerId;
    private int landId;
    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public int getLandId() {
        return landId;
    }

    public void setLandId(int landId) {
        this.landId = landId;
    }

    @Override
    public String toString() {
        return "FarmerModel{" +
                "farmerId='" + farmerId + '\'' +
                ", landId=" + landId +
                '}';
    }
}
