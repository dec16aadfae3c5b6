/*
 * Shows a paged, timeline-style list of environmental data summaries for one greenhouse inside one
 * page of a CustomScrollViewPager. lazyLoad resets the page counter to 1 and calls getList, which
 * posts a loading-dialog event on EventBus, fetches one page with OkGo, and then either replaces
 * or appends the adapter's data. The footer built in initHeadView works as a load-more button:
 * getList tags it "1" after a full page and "0" otherwise, and a click fetches again only while
 * the tag is "1". Each record's sensor summaries become rows inflated by addRecordingView, and
 * mFooterView must already exist when onInitData attaches it to the adapter.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.IotDateSummaryModel;
import com.cyletor.agr.model.MyBaseListModel;
import com.cyletor.agr.model.RetrospectDTOModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.NumberUtil;
import com.cyletor.agr.util.ScreenUtil;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.CustomScrollViewPager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class TraceabilityEnvironmentalFragment extends BaseLazyFragment {

    /**
     * Sent as the "limit" parameter; a page with fewer items than this is treated as the last one.
     */
    private final int PAGE_SIZE = 5;
    @BindView(R.id.rv_traceability)
    RecyclerView mRecyclerView;
    View  mFooterView;
    TextView footerState;
    LinearLayout footer;

    private CustomScrollViewPager viewPager;
    private Adapter mAdapter;
    /**
     * index is this fragment's position in the pager; mIndex is the next page number to request,
     * starting at 1.
     */
    private int index, mIndex = 1;
    /**
     * id is sent as the ghouseId request parameter.
     */
    private String id,sId;

    /**
     * The pager is kept so the root view can be registered for this position and its height reset
     * after each load.
     */
    public TraceabilityEnvironmentalFragment(CustomScrollViewPager viewPager,int index,String id,String sId) {
        this.index = index;
        this.id = id;
        this.sId = sId;
        this.viewPager = viewPager;
    }



    @Override
    protected boolean isFirstView() {
        return false;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_traceability, null);
    }

    @Override
    protected void onInitView() {
        // Registers the root view under this position, which resetHeight(index) in getList depends
        // on.
        viewPager.setObjectForPosition(mRootView, index);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls together with its scrolling parent instead
        // of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        initHeadView();


    }
    /**
     * Builds the footer view and its click handler; the view is only attached to the adapter
     * later, in onInitData.
     */
    private void initHeadView() {
        mFooterView = View.inflate(getActivity(), R.layout.item_footer, null);
        footer= (LinearLayout) mFooterView.findViewById(R.id.footer);
        footerState = (TextView) mFooterView.findViewById(R.id.footerState);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tag "1" means more pages can be loaded
                if (footer.getTag().equals("1")){
                    getList();
                } 
            }
        }); 
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitData() {
        mAdapter = new Adapter();
        // The footer is added before setAdapter, so it sits below the data rows from the first
        // render.
        mAdapter.addFooterView(mFooterView);
        mRecyclerView.setAdapter(mAdapter);
        KLog.e("new Adapter()");
    }

    @Override
    protected void lazyLoad() {
        // Runs only after the view is set up; each load restarts at page 1, so the list is
        // replaced rather than extended.
        if (isInit) {
            mIndex = 1;
            getList();
        }
    }

    public class Adapter extends BaseQuickAdapter<RetrospectDTOModel, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_fragment_environment_traceability);
        }

        @Override
        protected void convert(BaseViewHolder helper, RetrospectDTOModel item) {
            LinearLayout item_temperature = helper.getView(R.id.layout_temperature);
            View reHeight = helper.getView(R.id.reHeight);
            View lienView = helper.getView(R.id.lienView);
            // The date is cut to the length of a yyyy-MM-dd string (10 characters) and followed by
            // the text getDesp returns for siProcess.
            helper.setText(R.id.tv_date_and_description, item.getDataDate().substring(0, "2018-01-01".length()) + getDesp(item.getSiProcess()));
            // Rows are cleared first because a recycled holder still holds the rows of the item it
            // showed before.
            item_temperature.removeAllViews(); 
            if (item.getIotDateSummaries() != null) {
                String scp="";
                for (int i=0;i<item.getIotDateSummaries().size();i++){
                    IotDateSummaryModel iotDateSummaryModel = item.getIotDateSummaries().get(i);
                    // desp[0] is the display name and desp[1] the unit suffix appended after every
                    // value.
                    String desp[] = DeviceType.getDevice(iotDateSummaryModel.getDataType());
                    String name = desp[0];
                    String tem = "";
                    // Wind direction shows only the average, converted by Util.getJDaiDirection;
                    // light shows maximum, minimum and average via NumberUtil.getUnitProgression;
                    // all other types use Util.format.
                    if (DeviceType.WINDDIRECTION.equals(iotDateSummaryModel.getDataType())){
                        tem = Util.getJDaiDirection(iotDateSummaryModel.getAvgValue()) + desp[1];
                    } else if (DeviceType.AIRLUX.equals(iotDateSummaryModel.getDataType())) {
                        tem = "最高: " + NumberUtil.getUnitProgression(iotDateSummaryModel.getMaxValue()) + desp[1] + " 最低: " + NumberUtil.getUnitProgression(iotDateSummaryModel.getMinValue()) + desp[1]
                                + " 平均: " + NumberUtil.getUnitProgression(iotDateSummaryModel.getAvgValue()) + desp[1];
                    } else {
                        tem = "最高: " + Util.format(iotDateSummaryModel.getMaxValue()) + desp[1] + " 最低: " + Util.format(iotDateSummaryModel.getMinValue()) + desp[1]
                                + " 平均: " + Util.format(iotDateSummaryModel.getAvgValue()) + desp[1];
                    }
                    String scopeTemp = item.getIotDateSummaries().get(i).getScope();
                    // show the scope tag only when the scope changes
                    boolean isShow =  (i==0 ||(!scopeTemp.equals(scp)));
                    // For scopes scope3, scope3 and another value, the tag appears on rows 0 and 2
                    // only.
                    addRecordingView(name, tem, item_temperature,isShow,scopeTemp);
                    scp = scopeTemp;

                }
            }
            // Sizes the vertical timeline line to 2 px wide and as tall as reHeight's measured
            // height, inset 20 dp from the left.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(2, ScreenUtil.getViewHeight(reHeight));
            lp.setMargins(ScreenUtil.dp2px(mContext, 20), 0, 0, 0);
            lienView.setLayoutParams(lp);
        }
    }

    /**
     * Inflates one summary row into layout; when isShow is set, the tag shows one label for
     * "scope3" and another for any other scope.
     */
    private void addRecordingView(String name, String temperature, LinearLayout layout,boolean isShow, String scopeTemp) {
        View view = View.inflate(mContext, R.layout.item_environment, null);
        TextView tv_name = (TextView) view.findViewById(R.id.name);
        TextView tv_temperature_high = (TextView) view.findViewById(R.id.tv_temperature_high);
        TextView tag = (TextView) view.findViewById(R.id.tagTv);
        if (isShow){
            tag.setVisibility(View.VISIBLE);
            tag.setText(scopeTemp.equals("scope3")? "当日":"最近20分钟");
        }else {
            tag.setVisibility(View.GONE);
        }
        tv_name.setText(name);
        tv_temperature_high.setText(temperature);
        layout.addView(view);
    }

    void getList() {
        // The dialog is hidden again on both the success and the error path.
        EventBus.getDefault().post(new EventCenter.ShowDialog(true)); 
        Map<String, String> map = new HashMap<>();
        map.put("ghouseId", id);
        map.put("dataType", "data_summary");
        map.put("page", "" + mIndex);
        map.put("limit", "" + PAGE_SIZE);
        OkGo.<BaseModel<MyBaseListModel<RetrospectDTOModel>>>get("http://api.example:8081/" + UrlConstant.ACTION_GETRETROSPECT)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<MyBaseListModel<RetrospectDTOModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<MyBaseListModel<RetrospectDTOModel>>> response) {
                        EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                        if (response.body().success) {
                            // Page 1 replaces the adapter's contents, with null when result is
                            // missing; later pages append only when a result exists.
                            if (mIndex == 1)
                                mAdapter.setNewData(response.body().result != null ? response.body().result.getData() : null);
                            else if (response.body().result != null)
                                mAdapter.addData(response.body().result.getData());

                            // With PAGE_SIZE 5, a page of 5 items tags the footer "1" and offers
                            // more data; 3 items or none tag it "0" and show that no more data
                            // exists.
                            if (response.body().result!=null&&
                                    response.body().result.getData().size()>0&&
                                    response.body().result.getData().size() >= PAGE_SIZE){
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("1");
                                footerState.setText("点击加载更多数据");
                            }else {
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("0");
                                footerState.setText("没有更多数据了");
                            }
                            mAdapter.notifyDataSetChanged();
                            // The pager is resized so its height fits the page's new content.
                            viewPager.resetHeight(index);
                            if (mIndex==1){
                                // ScrollBack is posted only for the first page, not when later
                                // pages are appended.
                                EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                            }
                            // The page number advances only after a successful response.
                            mIndex++;
                        } else {
                            // On an unsuccessful result with an empty list, a toast is shown and
                            // the footer is hidden; rows already loaded stay, and the footer
                            // reports that no more data exists.
                            if (mAdapter.getData().size()==0){
                                tos(getString(R.string.nodata));
                                footer.setVisibility(View.GONE);
                                footer.setTag("0");
                            }else {
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("0");
                                footerState.setText("没有更多数据了");
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // Any error hides the footer and tags it "0", so further loading stops
                        // even when earlier pages are shown.
                        tos(getString(R.string.nodata));
                        footer.setVisibility(View.GONE);
                        footer.setTag("0");
                        EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                        if (mIndex==1){
                            EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                        } 
                    }
                });
    }

}
