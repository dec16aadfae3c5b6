/*
 * Holds one page of NvrModel channels and whether a further page exists, for paged loading.
 */
package com.cyletor.agr.model;

import java.util.List;

public class MonitorModel {
    private List<NvrModel> list;
    private boolean hasNextPage;

    public List<NvrModel> getList() { return list; }
    public boolean isHasNextPage() { return hasNextPage; }
}
