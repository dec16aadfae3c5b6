/*
 * Binds each planting-standard operation to an item_farming_resources row. The operating remarks
 * are the name, and Glide loads the first operation photo. A circular badge counts all photos, and
 * tapping the image opens a pager dialog over the whole photo list when any exist. createCircle
 * builds that badge and is public and static.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.model.PlantingReferenceStandardModel;
import com.cyletor.agr.view.BadgeView;
import com.cyletor.agr.view.ImgViewpagerDialog;

import java.util.List;

/**
 * @description: 种植标准的种植农资适配器
 */
public class FarmingResourcesAdapter extends BaseQuickAdapter<PlantingReferenceStandardModel.PlantingTemplateBean.OperatesBean, BaseViewHolder> {
    public FarmingResourcesAdapter() {
        super(R.layout.item_farming_resources);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlantingReferenceStandardModel.PlantingTemplateBean.OperatesBean item) {
        helper.setText(R.id.farming_name, item.getOperatingRemarks());

        //农资图片
        ImageView img = helper.getView(R.id.farming_img);
        List<String> operations = item.getOperationPhotos();
        // A new badge is created and bound to the image on every bind, recycled rows included.
        BadgeView badge = createCircle(mContext);
        badge.setBindView(img);
        // A null list counts as 0, so the badge reads "0" rather than failing.
        badge.setBadgeText((operations == null ? 0 : operations.size()) + "");
        // Only the first photo is shown; the placeholder, fallback and error images cover loading,
        // a null URL and a failed load.
        if(operations != null && operations.size() > 0) {
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.bg_wait_land)
                    .fallback(R.drawable.bg_default_land)
                    .error(R.drawable.bg_err_land);

            Glide.with(mContext).load(operations.get(0)).apply(options).into(img);
        } else {
            // Setting the default image here keeps a recycled row from showing the previous item's
            // photo.
            img.setImageResource(R.drawable.bg_default_land);
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(operations != null && operations.size() > 0) {
                    // 调用照片浏览
                    new ImgViewpagerDialog(mContext, operations).show();
                }
            }
        });
    }

    public static BadgeView createCircle(Context context) {
        return new BadgeView(context).setBadgeLayoutParams(16, 16)
                .setTextSize(14).setTextColor(Color.RED)
                .setBadgeGravity(Gravity.BOTTOM | Gravity.RIGHT)
                .setBackgroundShape(GradientDrawable.OVAL)
                .setBadgeBackgroundColor(context.getResources().getColor(R.color.controller_bg_light));
    }
}
