/*
 * Wraps a list of DevicesParticularsFarmModel entries in a single records field.
 */
package com.cyletor.agr.model;

import java.util.List;

public class DevicesAllListFarmModel {
    private List<DevicesParticularsFarmModel> records;

    public List<DevicesParticularsFarmModel> getRecords() { return records; }
}
