/*
 * Shows a pull-to-refresh list of planting log entries for one greenhouse and sends a tapped entry
 * to the matching submission screen. The greenhouse id, signing flag and permission flag arrive in
 * the launching intent during onInitIntent. getFarmDetail sends the id and flag as query
 * parameters, and a tapped entry passes all three on again. onInitData runs the first fetch and
 * each swipe refresh repeats it. Both callback branches stop the refresh spinner, and the error
 * branch empties the list.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PlantingListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.PlantingModel;
import com.cyletor.agr.util.MyTextUtils;

import java.util.HashMap;
import java.util.Map;

public class QuickSubmitLogSelectorActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.rv_quick_my_farmland_selector)
    RecyclerView rvQuickMyFarmlandSelector;
    @BindView(R.id.srl_quick_my_farmland_selector)
    SwipeRefreshLayout srlQuickMyFarmlandSelector;

    private PlantingListAdapter mAdapter;

    /**
     * Read once from the intent extras; getBoolean yields false when the extra is absent, so taps
     * from a signed user then end in the no-permission notice.
     */
    private boolean isPermission;//是否有提交权限
    private String soId;//是否签单的标识
    private String ghouseId;//大棚id

    @Override
    protected View addContentView() {
        return View.inflate(this,R.layout.activity_quick_submit_farmlandlist_selector,null);
    }

    @Override
    protected void onInitIntent() {
        Intent intent = getIntent();
        ghouseId=intent.getExtras().getString("ghouseId");
        soId=intent.getExtras().getString("soId");
        isPermission=intent.getExtras().getBoolean("isPermission");
    }

    @Override
    protected void onInitView() {

        tvTitleBarCenter.setText("日志选择");

        srlQuickMyFarmlandSelector.setColorSchemeColors(Color.rgb(47,223,189));
        srlQuickMyFarmlandSelector.setOnRefreshListener(this);
        rvQuickMyFarmlandSelector.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter=new PlantingListAdapter();
        // 实现动画的载入
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvQuickMyFarmlandSelector.setAdapter(mAdapter);
        //单击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tap handling is ordered. An entry without a type is ignored silently, then an
                // unsigned user (soId judged empty by MyTextUtils.isNull) gets a notice, and only
                // after that does the permission flag choose between opening a screen and the
                // no-permission notice.
                String type=mAdapter.getData().get(position).getType();

                if(type==null){
                    return;
                }else if(MyTextUtils.isNull(soId)){
                    tos("未签单用户无法查看");
                }else if(isPermission){
                    Intent intent = null;
                    // Type codes map to target screens. SEEDLING and SOIL share one activity and
                    // SOIL is told apart by the extra type=1, so a SOIL entry opens
                    // IntelligentSeedlingSoilActivity with type 1 plus the three forwarded extras.
                    if (type.equals("CULTIVATION")) {
                        intent=new Intent(QuickSubmitLogSelectorActivity.this,IntelligentGuidanceActivity.class);
                    } else if (type.equals("ENVIRONMENTAL")) {
                        intent=new Intent(QuickSubmitLogSelectorActivity.this,IntelligentEnvironmentActivity.class);
                    } else if (type.equals("NUTRITION")) {
                        intent=new Intent(QuickSubmitLogSelectorActivity.this,IntelligentFertilizerActivity.class);
                    } else if (type.equals("PLANTPROTECTION")) {
                        intent=new Intent(QuickSubmitLogSelectorActivity.this,IntelligentPlantProtectActivity.class);
                    } else if (type.equals("SEEDLING")) {
                        intent=new Intent(QuickSubmitLogSelectorActivity.this,IntelligentSeedlingSoilActivity.class);
                    } else if(type.equals("SOIL")){
                        //土质
                        intent=new Intent(QuickSubmitLogSelectorActivity.this,IntelligentSeedlingSoilActivity.class);
                        intent.putExtra("type",1);
                    }
                    // A type not matched above leaves intent null, so the tap does nothing.
                    if (intent == null) {
                        return;
                    }
                    // The target screen gets the greenhouse id under the key id and the signing
                    // flag under sId, not under the names this screen reads from its own intent.
                    intent.putExtra("isPermission",isPermission);
                    intent.putExtra("id",ghouseId);
                    intent.putExtra("sId",soId);
                    forward2(intent);
                }else {
                    tos("暂无权限");
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        // before() is paired with the after() call in each callback branch of getFarmDetail; a
        // swipe refresh calls getFarmDetail without before().
        before();
        getFarmDetail();
    }

    @Override
    public void onRefresh() {

        getFarmDetail();
    }

    private void getFarmDetail(){
        // Both values go out as query parameters of a GET to the FINDBASIC action under BASE_URL,
        // and the request is tagged with this activity, the key OkGo uses to group requests by
        // tag.
        Map<String,String> params= new HashMap<>();
        params.put("ghouseId",ghouseId);
        params.put("soId",soId);
        OkGo.<BaseModel<PlantingModel>>get(BaseActivity.BASE_URL+ UrlConstant.ACTION_FINDBASIC)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<PlantingModel>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        // The error branch posts its view work to the UI thread, and setting null
                        // data empties the adapter so entries from an earlier fetch are not left
                        // on screen.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                srlQuickMyFarmlandSelector.setRefreshing(false);
                                mAdapter.setNewData(null);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PlantingModel>> response) {
                        after();
                        KLog.e("11"+String.valueOf(response.body()));
                        // The spinner stops whatever the server flag says, but the list is only
                        // replaced when success is true, so a false flag keeps the entries already
                        // shown.
                        srlQuickMyFarmlandSelector.setRefreshing(false);
                        if(response.body().success){
                            final PlantingModel data = response.body().result;

                            mAdapter.setNewData(response.body().result.getHomePageListDTOList());
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                });
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack(){
        back();
    }

}
