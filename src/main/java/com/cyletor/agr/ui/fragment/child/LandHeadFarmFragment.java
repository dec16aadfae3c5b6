/*
 * Fetches one plot of land by its serial, passed as landSn, and fills the header card with the
 * returned details. It shows an auto-turning image banner, the land and crop names, the area, the
 * planting date, and a status label worked out from the current time. Tapping the card opens all
 * of the land's images in a dialog. getData sends landSn as form parameters, and on success
 * setView fills the views and setBanner builds the banner. The banner turns only between onResume
 * and onStop.
 */
package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.BannerImageHolderView;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.LandModel;
import com.cyletor.agr.model.TopicModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.ImgViewpagerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandHeadFarmFragment extends BaseFragment {

    private View mView;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_farmland_detail_farmland_name)
    TextView tvFarmlandDetailFarmlandName;
    @BindView(R.id.tv_farmland_detail_user)
    TextView tvFarmlandDetailUser;
    @BindView(R.id.tv_farmland_detail_planting_date)
    TextView tvFarmlandDetailPlantingDate;
    @BindView(R.id.tv_farmland_detail_sign_crop)
    TextView tvFarmlandDetailSignCrop;
    @BindView(R.id.tv_farmland_detail_position)
    TextView tvFarmlandDetailPosition;

    @BindView(R.id.state2)
    TextView state2;
    @BindView(R.id.state2Line)
    LinearLayout state2Line;
    @BindView(R.id.state4)
    TextView state4;
    @BindView(R.id.state4Line)
    LinearLayout state4Line;
    @BindView(R.id.card_view)
    CardView cardView;
    private String landSn;

    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.layout_guide_head_farm, null);
        return mView;
    }

    /**
     * Stores the serial in the arguments, and onInitIntent reads it back under the same key.
     */
    public static LandHeadFarmFragment newInstance(String landSn) {
        Bundle bundle = new Bundle();
        LandHeadFarmFragment fragment = new LandHeadFarmFragment();
        bundle.putString("landSn", landSn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitIntent() {
        landSn = getArguments().getString("landSn");
    }

    @Override
    protected void onInitView() {
    }

    @Override
    protected void onInitData() {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns every 5000 ms while the fragment is resumed; onStop pauses the banner so it does
        // not keep turning in the background.
        banner.startTurning(5000);
    }
    @Override
    public void onStop() {
        super.onStop();
        banner.stopTurning();
    }

    private void getData() {
        Map map = new HashMap<>();
        // Unlike the JSON body used elsewhere, the serial goes as form parameters.
        map.put("landSn", landSn);
        OkGo.<BaseModel<LandModel>>post(BASE_URL + UrlConstant.ACTION_POST_PLANT_LAND_INFO).tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<LandModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<LandModel>> response) {
                        after();
                        // Views are filled only when the success flag is set. Failures and errors
                        // leave the card as it was inflated.
                        if (response.body().success) {
                            setView(response.body().content.getFarmland());
                        }

                    }

                    @Override
                    public void onMyError(Response response) {


                    }
                });
    }

    private void setView(final LandModel.FarmlandBean farmland) {
        setBanner(farmland.getLandInfoPic());
        // A null name falls back to fixed placeholder text, and a fixed time of 0 shows
        // placeholder text instead of a date.
        tvFarmlandDetailSignCrop.setText(farmland.getPlantName() == null ? "未设置" : farmland.getPlantName());
        tvFarmlandDetailFarmlandName.setText(farmland.getLandName() == null ? "" : farmland.getLandName());
        state2.setText(farmland.getLandArea() + " 亩");
        tvFarmlandDetailPlantingDate.setText(farmland.getFixedTime() == 0 ? "暂无" : "" + DateUtil.getLongToStringTime(farmland.getFixedTime()));
        // The first label shows only when the current time is strictly between the fixed time and
        // the end time. Example: with fixed time 1000 and end time 5000, a current time of 3000
        // gives the first label, and 6000 or 1000 gives the second.
        state4.setText(new Date(System.currentTimeMillis()).getTime() < farmland.getEndTime() && new Date(System.currentTimeMillis()).getTime() > farmland.getFixedTime() ? "种植中" : "休棚");
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(farmland.getLandInfoPic())) {
                    // Splits the comma-separated picture list into one entry per image. For
                    // example, "a.jpg,b.jpg" opens the dialog with two pages.
                    String[] split = farmland.getLandInfoPic().toString().split(",");
                    if (split != null && split.length > 0) {
                        List<String> imgs = new ArrayList<>();
                        imgs.addAll(Arrays.asList(split));
                        new ImgViewpagerDialog(mContext, imgs).show();
                    }
                }
            }
        });
    }

    private void setBanner(String landInfoPic) {

        // The background depends only on whether the string is null. An empty string still gets
        // the first drawable, and then returns at the next check.
        banner.setBackgroundResource(landInfoPic != null ? R.drawable.bg_wait_land : R.drawable.bg_default_land);

        // Returns early unless MyTextUtils.isNotNull accepts the text, leaving just the
        // background.
        if (!MyTextUtils.isNotNull(landInfoPic)) return;
        String[] imageUrls = Util.getImageUrls(landInfoPic);
        if (imageUrls != null) {
            List<TopicModel> imgUrls = new ArrayList<>();
            for (int i = 0; i < imageUrls.length; i++) {
                // Each URL is wrapped in a TopicModel as its first attachment, which is the form
                // the banner's holder views receive.
                TopicModel topicModel = new TopicModel();
                topicModel.setAttachment1(imageUrls[i]);
                imgUrls.add(topicModel);
            }
            //设置广告图
            banner.setPages(
                    new CBViewHolderCreator<BannerImageHolderView>() {
                        @Override
                        public BannerImageHolderView createHolder() {
                            return new BannerImageHolderView();
                        }
                    }, imgUrls)
                    //设置两个点图片作为翻页指示器,不设置则没有指示器,可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                    .setPageIndicator(new int[]{R.drawable.select2, R.drawable.select1})
                    //设置点击监听事件
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                        }
                    }).notifyDataSetChanged();
        } else {
            // When no URLs can be extracted, the banner is hidden altogether.
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
