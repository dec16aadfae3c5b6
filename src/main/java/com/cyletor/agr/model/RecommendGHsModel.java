/*
 * Holds one recommended item's ids, name, category and attachment string, and plugs into a
 * multi-type adapter through MultiItemEntity.
 */
package com.cyletor.agr.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

// 首页推荐大棚
public class RecommendGHsModel implements MultiItemEntity {
    private String id;
    private String serviceId;
    private String cropCategoryDefine;
    private String ghouseFullname;
    private String attachment1;
    /**
     * Defaults to 1; setSpanSize is the only setter, so this is the one value a caller can change
     * after loading.
     */
    private int spanSize = 1;

    public String getId() { return id; }
    public String getServiceId() { return serviceId; }
    public String getCropCategoryDefine() { return cropCategoryDefine; }
    public String getGhouseFullname() { return ghouseFullname; }
    public String getAttachment1() { return attachment1; }
    public int getSpanSize() { return spanSize; }
    public void setSpanSize(int spanSize) { this.spanSize = spanSize; }

    /**
     * Fixed at 1 for every instance, so a multi-type adapter gives all these items the same view
     * type.
     */
    @Override
    public int getItemType() { return 1; }
}
