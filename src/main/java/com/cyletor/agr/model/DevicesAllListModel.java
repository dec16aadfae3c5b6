/*
 * Groups devices into six families, reSensorDevice, reNbiotDeviceEntity, reGprsDeviceEntity,
 * reSmartgateInfos, reControllerEntity and reVentilationEntity, each given as an int count beside
 * a list of DevicesParticularsModel entries.
 */
package com.cyletor.agr.model;

import java.util.List;

public class DevicesAllListModel {
    /**
     * Each count is its own field and nothing here sets it from its list, so a count and the
     * list's size() can differ; loop over the list itself, not up to the count.
     */
    private int reSensorDeviceSize;
    /**
     * All six lists share one element type, so code that handles one list handles all six.
     */
    private List<DevicesParticularsModel> reSensorDeviceList;
    private int reNbiotDeviceEntitySize;
    private List<DevicesParticularsModel> reNbiotDeviceEntityList;
    private int reGprsDeviceEntitySize;
    private List<DevicesParticularsModel> reGprsDeviceEntityList;
    private int reSmartgateInfosSize;
    private List<DevicesParticularsModel> reSmartgateInfosList;
    private int reControllerEntitySize;
    private List<DevicesParticularsModel> reControllerEntityList;
    private int reVentilationEntitySize;
    private List<DevicesParticularsModel> reVentilationEntityList;

    public int getReSensorDeviceSize() { return reSensorDeviceSize; }
    public List<DevicesParticularsModel> getReSensorDeviceList() { return reSensorDeviceList; }
    public int getReNbiotDeviceEntitySize() { return reNbiotDeviceEntitySize; }
    public List<DevicesParticularsModel> getReNbiotDeviceEntityList() { return reNbiotDeviceEntityList; }
    public int getReGprsDeviceEntitySize() { return reGprsDeviceEntitySize; }
    public List<DevicesParticularsModel> getReGprsDeviceEntityList() { return reGprsDeviceEntityList; }
    public int getReSmartgateInfosSize() { return reSmartgateInfosSize; }
    public List<DevicesParticularsModel> getReSmartgateInfosList() { return reSmartgateInfosList; }
    public int getReControllerEntitySize() { return reControllerEntitySize; }
    public List<DevicesParticularsModel> getReControllerEntityList() { return reControllerEntityList; }
    public int getReVentilationEntitySize() { return reVentilationEntitySize; }
    public List<DevicesParticularsModel> getReVentilationEntityList() { return reVentilationEntityList; }
}
