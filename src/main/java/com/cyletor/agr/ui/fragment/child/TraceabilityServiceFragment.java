/*
 * Shows one pager page's paged list of traceability log replies for an id pair, loaded only when
 * the page becomes visible. lazyLoad resets the page counter and calls getList, which posts show
 * and hide dialog events over EventBus and fetches five records a page. It replaces or appends
 * adapter data and sets a footer tag that turns tap-to-load-more on ("1") or off ("0"), then asks
 * the pager to resize to this page. Each row shows reply lines, a date with a process description,
 * a growth state and an optional attachment link. Tapping the link opens the file if it is already
 * in the download folder; otherwise it asks first, downloads with OkGo, then opens it.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Paint;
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
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.LogReplys;
import com.cyletor.agr.model.MyBaseListModel;
import com.cyletor.agr.model.ReplyInfoListModel;
import com.cyletor.agr.model.ReplyInfoModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.PlantingTypeUtil;
import com.cyletor.agr.util.SDCardUtils;
import com.cyletor.agr.util.ScreenUtil;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.CustomScrollViewPager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Suppresses the lint check on this argument-taking constructor; the pager, page index and both
 * ids exist only in the fields it sets.
 */
@SuppressLint("ValidFragment")
public class TraceabilityServiceFragment extends BaseLazyFragment {
    /**
     * Created in initHeadView; the footer's tag "1" allows a tap to request the next page, and "0"
     * makes taps do nothing.
     */
    LinearLayout footer;
    TextView footerState;
    /**
     * Sent as soId in getList, while id is sent as langId.
     */
    private String sId;
    private String id;
    /**
     * Position of this page in viewPager, used both to register the root view and to call
     * resetHeight after each load.
     */
    private int index;
    private CustomScrollViewPager viewPager;

    public TraceabilityServiceFragment(CustomScrollViewPager viewPager,int index,String id, String sId) {
        this.id = id;
        this.sId = sId;
        this.index=index;
        this.viewPager=viewPager;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_traceability, null);
    }

    @BindView(R.id.rv_traceability)
    RecyclerView mRecyclerView;
    private Adapter mAdapter;
    /**
     * Matches the hard-coded limit "5" in getList; a page with at least this many rows is treated
     * as possibly followed by more.
     */
    private final int PAGE_SIZE = 5;
    /**
     * 1-based number of the next page to request; it is advanced only after a successful response.
     */
    private int mIndex = 1;
    private boolean loaded;

    @Override
    protected void onInitView() {
        // Registers this page's root view under its index; getList later calls resetHeight with
        // the same index.
        viewPager.setObjectForPosition(mRootView,index);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        // Must run before addFooterView below, because mFooterView is only created here.
        initHeadView();
        // Scrolling is left to the enclosing scrollable parent rather than this list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new Adapter();
        mAdapter.addFooterView(mFooterView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_guide_upload_file:
                        // ext1 holds the attachment URL for the row at this position; rows without
                        // one have no clickable link.
                        String url = mAdapter.getData().get(position).getExt1();
                        if (url != null) {
                            String filePath = SDCardUtils.getDownload().getAbsolutePath() + "/" + SDCardUtils.getFileName(url);
                            // The local name is derived from the URL, so an earlier download of
                            // the same name is opened directly without a prompt.
                            if (!SDCardUtils.isFileDownload(SDCardUtils.getFileName(url))) {
                                showDownFile(url);
                            } else {
                                SDCardUtils.openFile(getActivity(), filePath);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    View mFooterView;

    private void initHeadView() {
        mFooterView = View.inflate(getActivity(), R.layout.item_footer, null);
        footer = (LinearLayout) mFooterView.findViewById(R.id.footer);
        footerState = (TextView) mFooterView.findViewById(R.id.footerState);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tag "1" is set only after a full page, so a short page or an error leaves later
                // taps doing nothing.
                if (footer.getTag().equals("1"))
                    getList();

            }
        });
    }

    private void showDownFile(final String url) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setTitle("提示");
        // The positive button carries 取消 and only dismisses, while the negative button carries 确认
        // and starts the download.
        builder.setMessage("是否下载查看附件").setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downLoad(url, SDCardUtils.getDownload().getAbsolutePath(), SDCardUtils.getFileName(url));
            }
        }).create().show();
    }

    /**
     * Rechecks for an existing file so a second download is skipped; before and after bracket the
     * request, and tag(this) groups it with this fragment's other requests.
     */
    private void downLoad(final String url, final String destFileDir, final String destFileName) {
        if (!SDCardUtils.isFileDownload(destFileName)) { //判断文件是否存在
            before("正在下载文件");
            OkGo.<File>get(url)
                    .tag(this)
                    .execute(new FileCallback(destFileDir, destFileName) {
                        @Override
                        public void onStart(Request<File, ? extends Request> request) {

                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            // Opens the file only if it is present after the download; after runs
                            // on both the success and the error path.
                            if (SDCardUtils.isFileDownload(destFileName)) {
                                SDCardUtils.openFile(getActivity(), destFileDir + "/" + destFileName);
                            }
                            after();
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            System.out.println(progress);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            tos("下载失败");
                            after();
                        }
                    });
        } else {
            SDCardUtils.openFile(getActivity(), destFileDir + "/" + destFileName);
        }
    }

    @Override
    protected boolean isFirstView() {
        return false;
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void lazyLoad() {
        // Loads only once the view is initialized, and always restarts at page 1 so the first page
        // replaces any shown rows.
        if (isInit) {
            loaded = true;
            mIndex = 1;
            getList();
        }
    }

    /**
     * Renders one LogReplys per row into item_fragment_service_traceability.
     */
    public class Adapter extends BaseQuickAdapter<LogReplys, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_fragment_service_traceability);
        }

        @Override
        protected void convert(BaseViewHolder helper, LogReplys item) {
            LinearLayout mLayoutRecord = helper.getView(R.id.layout_intelligent_guidance_recording);
            //左右线的长度自定义
            View reHeightView = helper.getView(R.id.reHeight);
            final View mView = helper.getView(R.id.lienView);
            // Rows are recycled, so earlier reply lines are cleared before new ones are added.
            mLayoutRecord.removeAllViews();
            if (item.getLogReplyInfos() != null) {
                if (item.getLogReplyInfos().size() != 0) {
                    // Only the first ReplyInfoListModel is shown; each of its entries adds one
                    // line with logType as the name and desc as the content.
                    ReplyInfoListModel infoModelList = item.getLogReplyInfos().get(0);
                    for (int i = 0; i < infoModelList.getReplyInfo().size(); i++) {
                        KLog.e(infoModelList.getReplyInfo().get(i));
                        addRecordingView(
                                infoModelList.getReplyInfo().get(i).getLogType(),
                                infoModelList.getReplyInfo().get(i).getDesc(),
                                mLayoutRecord
                        );
                    }
                }
            }


            // Keeps the first ten characters of checkUserDate, e.g. "2019-05-03 10:22:00" becomes
            // "2019-05-03", followed by the process description.
            helper.setText(R.id.tv_date_and_description, item.getCheckUserDate().substring(0, "2018-01-01".length()) + getDesp(item.getSiProcess()));
            if (MyTextUtils.isNotNull(item.getGrowthTrend())) {
                // growthTrend is parsed as an integer code and mapped to a growth-state label.
                helper.setText(R.id.tv_growth, "长势：" + PlantingTypeUtil.getGrowState(Integer.parseInt(item.getGrowthTrend())
                ));
            } else {
                helper.setText(R.id.tv_growth, "");
            }

            if (MyTextUtils.isNotNull(item.getExt1())) {
                // With BaseQuickAdapter, setGone(id, true) makes the view visible, so the upload
                // row shows only when ext1 is present.
                helper.setGone(R.id.layout_guide_upload, true);
                helper.setText(R.id.tv_guide_upload_file, item.getExt1Name());
                TextView v = helper.getView(R.id.tv_guide_upload_file);
                v.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                // Registers the link as a child click so it reaches the onItemChildClick handler
                // set in onInitView.
                helper.addOnClickListener(R.id.tv_guide_upload_file);
            } else {
                helper.setGone(R.id.layout_guide_upload, false);
            }
            //适配不同的分辨率
            RelativeLayout.LayoutParams pa = new RelativeLayout.LayoutParams(2, ScreenUtil.getViewHeight(reHeightView));
            pa.setMargins(ScreenUtil.dp2px(mContext, 20), 0, 0, 0);
            mView.setLayoutParams(pa);
        }
    }

    /**
     * Adds one name and content line to the row's container, in call order.
     */
    private void addRecordingView(String content, String sContent, LinearLayout mLayoutRecord) {
        View itemLayoutRecord = View.inflate(mContext, R.layout.item_recording, null);
        TextView contentName = (TextView) itemLayoutRecord.findViewById(R.id.tv_recording_name);
        TextView contentRecord = (TextView) itemLayoutRecord.findViewById(R.id.tv_recording_content);
        contentName.setText(content);
        contentRecord.setText(sContent);
        mLayoutRecord.addView(itemLayoutRecord);
    }

    /**
     * The page number, the two ids and a fixed limit of 5 go as query parameters; the loading
     * dialog is shown here and hidden on both success and error.
     */
    void getList() {
        EventBus.getDefault().post(new EventCenter.ShowDialog(true));
        Map<String, String> params = new HashMap();
        params.put("langId", id);
        params.put("soId", sId);
        params.put("page", mIndex + "");
        params.put("limit", "5");
        OkGo.<BaseModel<MyBaseListModel<LogReplys>>>get("http://api.example:8081/" + UrlConstant.ACTION_GETFINDASCLOGREPLYPAGE)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<MyBaseListModel<LogReplys>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<MyBaseListModel<LogReplys>>> response) {
                        EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                        if (response.body().success) {
                            // Page 1 replaces the data, even with a null list when result is null;
                            // later pages append only when result is non-null.
                            if (mIndex == 1) {
                                mAdapter.setNewData(response.body().result != null ? response.body().result.getData() : null);
                            } else if (response.body().result != null) {
                                mAdapter.addData(response.body().result.getData());
                            }
                            // A full page offers more, e.g. 5 rows set tag "1" with 点击加载更多数据,
                            // while 3 rows set tag "0" with 没有更多数据了.
                            if (response.body().result != null && response.body().result.getData().size() > 0 && response.body().result.getData().size() >= PAGE_SIZE) {
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("1");
                                footerState.setText("点击加载更多数据");
                            } else {
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("0");
                                footerState.setText("没有更多数据了");
                            }
                            mAdapter.notifyDataSetChanged();
                            // Resizes the pager after the data change so it fits this page's new
                            // content.
                            viewPager.resetHeight(index);
                            // The scroll-back event is posted only for the first page, both here
                            // and on the failure paths.
                            if(mIndex==1){
                                EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                            }
                            mIndex++;
                        } else {
                            // An unsuccessful body with no rows shows the no-data toast and hides
                            // the footer; with rows it keeps the footer and shows the end text.
                            if (mAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));
                                footer.setVisibility(View.GONE);
                                footer.setTag("0");
                            } else {
                                footer.setVisibility(View.VISIBLE);
                                footer.setTag("0");
                                footerState.setText("没有更多数据了");
                            }
                            if(mIndex==1){
                                EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // On error the footer is hidden and tagged "0", and mIndex is left
                        // unchanged.
                        tos(getString(R.string.nodata));
                        footer.setVisibility(View.GONE);
                        footer.setTag("0");
                        EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                        if(mIndex==1){
                            EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                        }
                    }
                });
    }
}
