package com.cyletor.agr.adapter;

/**
 * @description: 同 AddPhotoListAdapter（已选图片宫格）
 */
public class AddPhotoListAdapterQ1 extends AddPhotoListAdapter {
}
