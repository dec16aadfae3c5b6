/*
 * Full-screen dialog holding a ViewPager. Its adapter creates one ImageView per address when a
 * page is needed, loads the image with Glide, and removes the view when the pager drops the page.
 * Tapping any image closes the dialog. setIndex jumps to a page without animation.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 全屏看图：左右滑动浏览一组图片地址，点图片关闭。
 */
public class ImgViewpagerDialog extends Dialog {

    private final ViewPager pager;

    public ImgViewpagerDialog(Context context, final List<String> urls) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so matching a view
                // to its key is an identity check.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                // FIT_CENTER keeps the whole image visible and preserves its aspect ratio.
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide loads each address asynchronously into its view.
                Glide.with(getContext()).load(String.valueOf(urls.get(position))).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Dropped pages are removed, so only the pages the pager keeps stay attached to
                // the container.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }

    public void setIndex(int index) {
        // false skips the slide animation. ViewPager clamps an index that falls outside the list.
        pager.setCurrentItem(index, false);
    }
}
