/*
 * Banner holder for TopicModel slides. createView inflates item_banner and keeps its title and
 * image views in fields, and UpdateUI then fills those same views, so createView must run first on
 * the same holder.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyletor.agr.R;
import com.cyletor.agr.model.TopicModel;

/**
 * @description: 轮播图ViewHolder
 */
public class HomeBannerImageHolderView implements Holder<TopicModel> {
    private ImageView imageView;
    private TextView title;

    @Override
    public View createView(Context context) {
        LinearLayout ll = (LinearLayout) View.inflate(context, R.layout.item_banner, null);
        title = ll.findViewById(R.id.title);
        imageView = ll.findViewById(R.id.bannerImg);
        return ll;
    }

    @Override
    public void UpdateUI(Context context, int position, TopicModel data) {
        // Disk caching is off, so each slide image is fetched again rather than read from Glide's
        // disk cache; centerCrop fills the banner frame.
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.drawable.bg_wait_land)
                .fallback(R.drawable.bg_default_land)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.bg_err_land);
        Glide.with(context).load(data.getAttachment1()).apply(options).into(imageView);
        title.setText(data.getTopicTitle());
    }
}
