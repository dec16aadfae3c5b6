/*
 * Wraps a list of GuidancePageListDTO entries in one field.
 */
package com.cyletor.agr.model;

import java.util.List;

public class PlantingModel {
    private List<GuidancePageListDTO> homePageListDTOList;

    public List<GuidancePageListDTO> getHomePageListDTOList() { return homePageListDTOList; }
}
