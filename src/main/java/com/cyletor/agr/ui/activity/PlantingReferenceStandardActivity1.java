/*
 * Shows the same planting reference standard, using a TabLayout and CustomViewPager instead of a
 * docking strip. onInitIntent reads the id, the plant name and a time extra and registers for
 * EventBus. onInitData calls getData, which posts the crop name and the formatted time. A
 * successful result goes to setView, which loads the header video fragment into landFrame, sets
 * the pager adapter and links the tabs to it.
 */
package com.cyletor.agr.ui.activity;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PlantingReferenceStandardListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.PlantingReferenceStandardModel;
import com.cyletor.agr.ui.fragment.child.ReferenceStandardHeadVideoFragment;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PlantingReferenceStandardActivity1 extends BaseActivity {
    @BindView(R.id.landFrame)
    FrameLayout landFrame;
    private String id;
    private boolean canJump = true;
    private int mHeight = 0;
    private String plantname;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_planting_reference_standard1, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
        plantname = getIntent().getStringExtra("plantName");
        // Defaults to 0L when the extra is missing, and that value is still formatted into
        // startTime.
        time = getIntent().getLongExtra("time", 0L);
        EventBus.getDefault().register(this);
    }

    /**
     * Receives ScrollBack events while registered but takes no action on them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollBack(EventCenter.ScrollBack scrollBack) {
    }

    @Override
    protected void onInitView() {

    }

    /**
     * replace keeps at most one header fragment in landFrame across repeated setView calls.
     */
    private void loadAddressModel( String video,String is_real_path,int executeDay) {
        ReferenceStandardHeadVideoFragment referenceStandardHeadVideoFragment = ReferenceStandardHeadVideoFragment.newInstance(video,is_real_path,executeDay);
        getSupportFragmentManager().beginTransaction().replace(R.id.landFrame, referenceStandardHeadVideoFragment).commit();
    }
    private long time;

    @Override
    protected void onInitData() {
        before();
        getData();
    }

    @OnClick({
            R.id.tv_title_bar_left,
    })
    void closeBack() {
        back();
    }


    /**
     * In this activity the list only sets the offscreen page limit.
     */
    private List<String> mDataList = Arrays.asList(CONTENT);
    private static final String[] CONTENT = new String[]{"参考环境", "适宜农事"};

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("cropName", plantname);
        // DateUtil.getLongToStringTime turns the long into the startTime string sent in the body.
        params.put("startTime", DateUtil.getLongToStringTime(time));
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<BaseModel<PlantingReferenceStandardModel>>post("http://prod.farm.example:8081/" + UrlConstant.ACTION_PLANT_POST_STANDARD_SONLUTION).tag(this)
                .upJson(jsonObject)
                .execute(new MyAGRCallback<BaseModel<PlantingReferenceStandardModel>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<PlantingReferenceStandardModel>> response) {
                        KLog.w("1" + "1" + response.body());
                        after();
                        // A null body or success false returns after after() has run, leaving the
                        // tabs and pager empty.
                        if (response.body() == null || !response.body().success) {
                            return;
                        }
                        setView(response.body().result);
                    }

                    @Override
                    public void onMyError(Response response) {
                        // The error path shows a toast and then calls after(), so the before()
                        // from onInitData is closed either way.
                        tos(getString(R.string.nodata));
                        after();
                    }
                });
    }

    @BindView(R.id.community_container_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.community_container_tab_container)
    LinearLayout communityContainerTabContainer;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;

    public void setView(PlantingReferenceStandardModel data) {
        // Guards against a successful reply whose result is null.
        if (data == null) {
            return;
        }
        loadAddressModel(data.getVideo(), data.getBirthName(),data.getExecuteDay());
        PlantingReferenceStandardModel.PlantingTemplateBean plantingTemplate = data.getPlantingTemplate();


        // null goes in the pager argument, unlike the other activity, which hands over its own
        // pager.
        PlantingReferenceStandardListAdapter adapter = new PlantingReferenceStandardListAdapter(getSupportFragmentManager(),
                plantingTemplate, null, id, plantname);

        viewPager.setAdapter(adapter);
        // With two titles, this keeps up to two pages on each side of the current one alive, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(mDataList.size());
        // Called after setAdapter so the tabs are built from this adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }


}
