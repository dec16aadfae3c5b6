/*
 * Shows the header of a land detail screen: an auto-turning image banner plus name, creator, crop,
 * planting details and address for one record id. newInstance stores the id in the arguments and
 * onInitIntent reads it back. onInitData then sends a GET request, and its success handler passes
 * the result to setView, which fills the text views and hands the attachment string to setBanner.
 * attachment1 is shared state: setView stores it and the card click handler later splits it to
 * open an image pager. The banner turns between onResume and onStop.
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
import com.cyletor.agr.model.GHsModel;
import com.cyletor.agr.model.TopicModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.ImgViewpagerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class LandHeadFragment extends BaseFragment {

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.tv_farmland_detail_farmland_name)
    TextView tvFarmlandDetailFarmlandName;
    @BindView(R.id.tv_farmland_detail_user)
    TextView tvFarmlandDetailUser;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.tv_farmland_detail_planting_date)
    TextView tvFarmlandDetailPlantingDate;
    @BindView(R.id.tv_farmland_detail_sign_crop)
    TextView tvFarmlandDetailSignCrop;
    @BindView(R.id.tv_farmland_detail_position)
    TextView tvFarmlandDetailPosition;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.state2)
    TextView state2;
    @BindView(R.id.state2Line)
    LinearLayout state2Line;
    @BindView(R.id.state4)
    TextView state4;
    @BindView(R.id.state4Line)
    LinearLayout state4Line;
    /**
     * Holds the layout inflated in addContentView; no other shown method reads it.
     */
    private View mView;

    /**
     * Record id from the arguments, sent by getData as the "id" query parameter.
     */
    private String id;
    /**
     * Comma-separated image URLs from the last successful load; null until then, so card clicks
     * before the response do nothing.
     */
    private String attachment1;


    @Override
    protected View addContentView() {
        mView = View.inflate(mContext, R.layout.layout_guide_head, null);
        return mView;

    }

    /**
     * The id goes under the "id" key, the same key onInitIntent reads, so the two must stay in
     * step.
     */
    public static LandHeadFragment newInstance(String id) {

        Bundle bundle = new Bundle();
        LandHeadFragment fragment = new LandHeadFragment();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        // A card click opens ImgViewpagerDialog with one page per comma-separated URL, so
        // "a.jpg,b.jpg" gives two pages.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null attachment string means there is nothing to show, so the click
                // is ignored.
                if (!TextUtils.isEmpty(attachment1)) {
                    String[] s = attachment1.toString().split(",");
                    if (s == null || s.length <= 0)
                        return;
                    List<String> imgUrls = new ArrayList<>();
                    imgUrls.addAll(Arrays.asList(s));
                    new ImgViewpagerDialog(mContext, imgUrls).show();
                }

            }
        });
    }

    @Override
    protected void onInitIntent() {
        id = getArguments().getString("id");

    }

    /**
     * Auto-turning runs only between onResume and onStop, flipping every 5000 ms, so the banner
     * stays still while the fragment is not visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        banner.startTurning(5000);
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止翻页
        banner.stopTurning();
    }


    @Override
    protected void onInitData() {
        getData();
    }

    private void getData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The request is tagged with this fragment so OkGo can find it by that tag.
        OkGo.<BaseModel<GHsModel>>get("http://prod.example:8081/" + UrlConstant.ACTION_GETGH)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<GHsModel>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<GHsModel>> response) {
                        // after() runs on every success response, before the body's success flag
                        // is checked.
                        after();
                        // Only a body reporting success reaches setView; other responses leave the
                        // views as they are.
                        if (response.body().success) {
                            setView(response.body().result);

                        }

                    }

                    // Errors are dropped, so the header keeps its layout defaults.
                    @Override
                    public void onMyError(Response response) {
                    }

                });
    }

    private void setView(GHsModel result) {
        // A null result leaves every view unchanged.
        if (result == null)
            return;
        // Stored before the banner is built so the card click handler sees the same URLs the
        // banner shows.
        attachment1 = result.getAttachment1();

        setBanner(attachment1);

        tvFarmlandDetailFarmlandName.setText(result.getGhouseFullname());
        tvFarmlandDetailUser.setText(result.getCreateName());
        // With a service id, the definition type picks one of two layouts. Without one, the date
        // and crop views get fixed placeholder texts and the state rows keep their current
        // visibility.
        if (MyTextUtils.isNotNull(result.getServiceId())) {
            // Any type other than "0" relabels the tag and shows the period as a year count. It
            // also hides the state4 row.
            if (!result.getDefinitionType().equals("0")) {
                tag.setText("树龄：");
                tvFarmlandDetailPlantingDate.setText(MyTextUtils.isNull(result.getDayOfPeriod()) ? "" : "第 " + result.getDayOfPeriod() + " 年");
                tvFarmlandDetailSignCrop.setText(MyTextUtils.isNull(result.getCropCategoryName()) ? "" : (result.getCropCategoryName()));
                state2.setText(MyTextUtils.isNull(result.getPeriodName()) ? " " : result.getPeriodName());
                state4Line.setVisibility(View.GONE);
            } else {

                // Keeps the first ten characters, the length of a yyyy-MM-dd date, so a value with
                // a time part shows only its date.
                tvFarmlandDetailPlantingDate.setText(MyTextUtils.isNull(result.getFixPlantDate()) ? "" : result.getFixPlantDate().substring(0, "2018-01-01".length()));
                tvFarmlandDetailSignCrop.setText(MyTextUtils.isNull(result.getCropCategoryName()) ? "" : (result.getCropCategoryName()));
                state2Line.setVisibility(View.VISIBLE);
                state4Line.setVisibility(View.VISIBLE);
                state2.setText(MyTextUtils.isNull(result.getPeriodName()) ? " " : result.getPeriodName());
                // The period and day-to-fix views fall back to a single space rather than an empty
                // string when their value is missing.
                state4.setText(MyTextUtils.isNull(result.getDayToFix()) ? " " : ("定植第" + result.getDayToFix() + "天"));
            }

        } else {
            tvFarmlandDetailPlantingDate.setText("未知");
            tvFarmlandDetailSignCrop.setText("未添加");
        }
        // Province, city, district and address are joined with no separators. They are shown only
        // when a province is present; otherwise the view is cleared.
        tvFarmlandDetailPosition.setText(MyTextUtils.isNull(result.getRegionIdProvince()) ? "" :
                result.getRegionIdProvince() + result.getRegionIdCity()
                        + result.getRegionIdDistrict() + result.getRegionAddr());


    }

    private void setBanner(String str) {
        // A null string picks bg_default_land. Any non-null string, even an empty one, picks
        // bg_wait_land.
        banner.setBackgroundResource(str == null ? R.drawable.bg_default_land : R.drawable.bg_wait_land);
        // With no usable value the method stops after setting the background, so no pages are set.
        if (!MyTextUtils.isNotNull(str)) {
            return;
        }
        // A null result from Util.getImageUrls hides the banner entirely instead of showing empty
        // pages.
        String[] strings = Util.getImageUrls(str);
        if (strings != null) {

            // setPages takes TopicModel items, so each URL is carried in a TopicModel's
            // attachment1.
            List<TopicModel> topicModels = new ArrayList<>();
            for (int i = 0; i < strings.length; i++) {
                TopicModel topicModel = new TopicModel();
                topicModel.setAttachment1(strings[i]);
                topicModels.add(topicModel);
            }
            banner.setPages(
                    new CBViewHolderCreator<BannerImageHolderView>() {
                        @Override
                        public BannerImageHolderView createHolder() {
                            return new BannerImageHolderView();

                        }
                    }, topicModels)
                    .setPageIndicator(new int[]{R.drawable.select2, R.drawable.select1})
                    //设置点击监听事件
                    .setOnItemClickListener(new OnItemClickListener() {
                        // Page clicks do nothing; image viewing goes through the card click
                        // instead.
                        @Override
                        public void onItemClick(int position) {
                        }
                    })
                    .notifyDataSetChanged();
        } else {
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
