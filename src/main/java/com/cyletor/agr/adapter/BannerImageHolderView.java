package com.cyletor.agr.adapter;

/**
 * @description: 地块/专家页轮播图ViewHolder，与首页轮播相同（图片取attachment1）
 */
public class BannerImageHolderView extends HomeBannerImageHolderView {
}
