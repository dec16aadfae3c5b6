/*
 * Shows expert replies to planting logs: a header banner built from one record's image
 * attachments, above a paged list of log entries, each with its growth state, reply lines and an
 * optional attachment. onInitIntent reads id and sId from the launching intent. onInitView wires
 * the list, header and click handling. onInitData then starts getData for the banner and getList
 * for the first page. mIndex is the shared page cursor: getList requests it and advances it after
 * each successful page, onRefresh resets it to 1, and load-more asks for its current value.
 * Tapping an attachment opens a local copy if one exists; otherwise the user is asked before it is
 * downloaded.
 */
package com.cyletor.agr.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.BannerImageHolderView;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ExpertReplyListModel;
import com.cyletor.agr.model.GHsModel;
import com.cyletor.agr.model.LogReplys;
import com.cyletor.agr.model.MyBaseListModel;
import com.cyletor.agr.model.TopicModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.PlantingTypeUtil;
import com.cyletor.agr.util.SDCardUtils;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专家建议
 */
public class ExpertOpinionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These view fields are assigned and cleared by ExpertOpinionActivity_ViewBinding, so they
     * hold null until binding and again after unbind.
     */
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rv_expert_opinion)
    RecyclerView recycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Used only to judge whether another page may exist; getList sends its own literal "2" as the
     * limit, so both must change together.
     */
    private final int PAGE_SIZE = 2;
    /**
     * One-based number of the next page getList will request.
     */
    private int mIndex = 1;
    private Adapter mAdapter;
    /**
     * id is sent as "id" for the banner record and as "langId" for the list; sId is sent as
     * "soId".
     */
    private String id;
    private String sId;
    /**
     * Inflated once and kept so setBanner can find the banner inside it after the header has been
     * attached.
     */
    private View headView;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_expert_opinion, null);
    }

    @Override
    protected void onInitIntent() {
        // getStringExtra returns null when an extra is absent, and these values go straight into
        // request parameters.
        id = getIntent().getStringExtra("id");
        sId = getIntent().getStringExtra("sId");
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("专家意见");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new Adapter();
        // Binding load-more to the RecyclerView makes reaching the end of the list call
        // onLoadMoreRequested, which fetches page mIndex.
        mAdapter.setOnLoadMoreListener(this, recycler);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        headView = View.inflate(this, R.layout.layout_guide_head, null);
        // The header is added before the adapter is set, so it takes the first row and data rows
        // follow it.
        mAdapter.addHeaderView(headView);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_guide_see:
                        Intent intent = new Intent(ExpertOpinionActivity.this, PlantingLogsActivity.class);
                        // The viewer gets the entry's langId as "id" and the entry's own id as
                        // "logId".
                        intent.putExtra("id", mAdapter.getData().get(position).getLangId());
                        intent.putExtra("logId", mAdapter.getData().get(position).getId());
                        forward2(intent);
                        break;
                    case R.id.tv_guide_reply:
                        Intent intent1 = new Intent(ExpertOpinionActivity.this, ExpertReplyActivity.class);
                        intent1.putExtra("id",  mAdapter.getData().get(position).getLangId());
                        intent1.putExtra("sId", mAdapter.getData().get(position).getSoId());
                        intent1.putExtra("logId", mAdapter.getData().get(position).getId());
                        intent1.putExtra("LogReplys", mAdapter.getData().get(position).getSiLogReply());
                        // Request code 200 starts the reply screen; onActivityResult reloads the
                        // list from page 1 whenever that screen returns RESULT_OK.
                        forward2(intent1, 200);
                        break;
                    case R.id.tv_guide_upload_file:
                        // convert registers this click only when the row's siLogReply is non-null
                        // and ext1 is non-empty, so siLogReply is present here.
                        String ext1 = mAdapter.getData().get(position).getSiLogReply().getExt1();
                        if (ext1 != null) {
                            // The local copy is looked up by the file name taken from the URL; if
                            // it exists it opens at once, otherwise the user is asked first.
                            if (SDCardUtils.isFileDownload(SDCardUtils.getFileName(ext1))) {
                                SDCardUtils.openFile(ExpertOpinionActivity.this, SDCardUtils.getDownload().getAbsolutePath() + "/" + SDCardUtils.getFileName(ext1));
                            } else {
                                askDownload(ext1);
                            }

                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        // The banner and list requests are independent and may finish in either order.
        getData();
        getList();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkGo.<BaseModel<GHsModel>>get(BASE_URL + UrlConstant.ACTION_GETGH)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<GHsModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<GHsModel>> response) {
                        // after() runs before the success check, so it runs for every response
                        // that reaches onSuccess.
                        after();
                        if (response.body().success) {
                            setView(response.body().result);
                            // Redraws the list so the header row picks up the new banner pages.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    private void setView(GHsModel model) {
        // Only attachment1 of the record feeds the banner.
        setBanner(model.getAttachment1());
    }

    private void setBanner(String urls) {
        // With null or empty urls the method returns early and the banner keeps its layout state.
        if (!MyTextUtils.isNotNull(urls)){
            return;
        }
        ConvenientBanner<TopicModel> banner = headView.findViewById(R.id.banner);
        // A null array hides the banner; otherwise each URL becomes one page, so three URLs give
        // three pages.
        String[] imageUrls = Util.getImageUrls(urls);
        if (imageUrls != null){
            List<TopicModel> banners = new ArrayList<TopicModel>();
            for (int i = 0; i < imageUrls.length; i++) {
                TopicModel bannerModel = new TopicModel();
                bannerModel.setAttachment1(imageUrls[i]);
                banners.add(bannerModel);
            }
            // Pages use a two-drawable indicator; the item click listener is empty, so taps on the
            // banner do nothing.
            banner.setPages(new CBViewHolderCreator<BannerImageHolderView>() {
                @Override
                public BannerImageHolderView createHolder() {
                    return new BannerImageHolderView();
                }
            }, banners).setPageIndicator(new int[]{R.drawable.select2, R.drawable.select1})
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                        }
                    }).notifyDataSetChanged();
        }else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * The positive button only dismisses the dialog; the negative button dismisses it and starts
     * the download.
     */
    private void askDownload(final String filePath) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否下载查看附件")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The file is saved in the download directory under the name derived from
                        // the URL, the same name the open check uses.
                        downLoad(filePath, SDCardUtils.getDownload().getAbsolutePath(), SDCardUtils.getFileName(filePath));
                    }
                });
        builder.create().show();
    }

    private void downLoad(String url, final String destFileDir, final String destFileName) {
        // Checked again here so a file that already exists is opened rather than fetched a second
        // time.
        if (SDCardUtils.isFileDownload(destFileName)) {
            SDCardUtils.openFile(this, destFileDir + "/" + destFileName);
        } else {
            // before() is paired with after() in both onSuccess and onError, so each download
            // outcome closes what it opened.
            before("正在下载文件");
            OkGo.<File>get(url)
                    .tag(this)
                    .execute(new FileCallback(destFileDir, destFileName) {  //文件下载时，可以指定下载的文件目录和文件名
                        @Override
                        public void onSuccess(Response<File> response) {
                            // The file is opened only if it is found under the expected name after
                            // the download.
                            if (SDCardUtils.isFileDownload(destFileName)) {
                                SDCardUtils.openFile(ExpertOpinionActivity.this, destFileDir + "/" + destFileName);
                            }
                            after();
                        }

                        @Override
                        public void onError(Response<File> response) {
                            tos("下载失败");
                            after();
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            // Progress is only printed to standard output.
                            System.out.println(progress);
                        }
                    });
        }
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();

    }

    /**
     * Requests page mIndex of the log entries for langId and soId, two per page, then either
     * replaces the list (page 1) or appends to it.
     */
    void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("langId", id);
        params.put("soId", sId);
        params.put("page", mIndex + "");
        params.put("limit", "2");
        OkGo.<BaseModel<MyBaseListModel<ExpertReplyListModel>>>get(BASE_URL + UrlConstant.ACTION_GETPLANTLOGLISTOFSO)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<MyBaseListModel<ExpertReplyListModel>>>() {
                    @Override
                    public void onMyError(Response response) {
                        // mIndex is not advanced on error, so a retry asks for the same page
                        // again.
                        swipeRefreshLayout.setRefreshing(false);
                        mAdapter.loadMoreEnd(false);
                        tos(getString(R.string.nodata));
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<MyBaseListModel<ExpertReplyListModel>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            // Page 1 replaces the whole list, which is how a refresh drops old
                            // rows; later pages are appended.
                            if (mIndex == 1) {
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setNewData(response.body().result != null ? response.body().result.getData() : null);
                            } else {
                                swipeRefreshLayout.setEnabled(true);
                                if (response.body().result != null) {
                                    mAdapter.addData(response.body().result.getData());
                                }
                            }
                            // Example: page 1 returns 2 entries, so load-more stays open and
                            // mIndex becomes 2; page 2 returns 1 entry, which is below PAGE_SIZE,
                            // so loading ends and mIndex becomes 3.
                            if (response.body().result != null && response.body().result.getData().size() > 0
                                    && response.body().result.getData().size() >= PAGE_SIZE) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            // Advanced only after a successful response, so the cursor always
                            // points at the next page not yet shown.
                            mIndex++;
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // When the server reports failure, an empty list gets a no-data
                            // message; otherwise load-more is ended.
                            if (mAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
                            if (mIndex == 1) {
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreEnd(false);
                                swipeRefreshLayout.setEnabled(true);
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        mIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        getList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the list from page 1, whatever the request code.
        if (resultCode == RESULT_OK){
            onRefresh();
        }
    }

    /**
     * Binds one ExpertReplyListModel to item_expert_opinion and registers the child views whose
     * taps reach onItemChildClick.
     */
    public class Adapter extends BaseQuickAdapter<ExpertReplyListModel, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_expert_opinion);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExpertReplyListModel item) {
            // Keeps the first ten characters, the length of "2018-01-01", so "2018-03-05 08:00:00"
            // shows as "2018-03-05"; checkDate must have at least ten characters.
            helper.setText(R.id.tv_guide_date, item.getCheckDate().substring(0, "2018-01-01".length()));
            LogReplys siLogReply = item.getSiLogReply();
            if (siLogReply != null){
                // growthTrend must be a numeric string for Integer.parseInt, which turns it into
                // the code passed to getGrowState.
                helper.setText(R.id.tv_growth, "长势：" + PlantingTypeUtil.getGrowState(Integer.parseInt(siLogReply.getGrowthTrend())));
            }

            if (siLogReply != null && MyTextUtils.isNotNull(siLogReply.getExt1())) {
                helper.setGone(R.id.layout_guide_upload, true);
                helper.setText(R.id.tv_guide_upload_file, siLogReply.getExt1Name());
                ((TextView) helper.getView(R.id.tv_guide_upload_file)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                // Without this registration the tv_guide_upload_file case in onItemChildClick
                // never fires for the row.
                helper.addOnClickListener(R.id.tv_guide_upload_file);
            }else {
                helper.setGone(R.id.layout_guide_upload, false);
            }

            helper.setVisible(R.id.replayed, true);
            helper.setGone(R.id.noReplay, false);
            if (siLogReply != null && siLogReply.getLogReplyInfos() != null && siLogReply.getLogReplyInfos().size() > 0){
                LinearLayout layout = (LinearLayout) helper.getView(R.id.replayed_item);
                // Rows are recycled, so earlier reply views are removed first; otherwise another
                // item's replies would remain in the row.
                layout.removeAllViews();
                // One recording view is added for each reply info across all groups; groups with 1
                // and 3 infos give 4 views, and empty groups add none.
                for (int i = 0; i < siLogReply.getLogReplyInfos().size(); i++) {
                    if (siLogReply.getLogReplyInfos().get(i).getReplyInfo() != null && siLogReply.getLogReplyInfos().get(i).getReplyInfo().size() > 0){
                        for (int j = 0; j < siLogReply.getLogReplyInfos().get(i).getReplyInfo().size(); j++) {
                            addRecordingView(siLogReply.getLogReplyInfos().get(i).getReplyInfo().get(j).getLogType(),
                                    siLogReply.getLogReplyInfos().get(i).getReplyInfo().get(j).getDesc(),
                                    layout);
                        }
                    }
                }
            } else {
                ((LinearLayout) helper.getView(R.id.replayed_item)).removeAllViews();
            }
            helper.setVisible(R.id.noReplay, true);
            helper.addOnClickListener(R.id.tv_guide_see);
            helper.addOnClickListener(R.id.tv_guide_reply);
        }

        /**
         * Inflates one item_recording row showing the log type and its description, and appends it
         * to the given layout.
         */
        private void addRecordingView(String logType, String desc, LinearLayout layout) {
            View view = View.inflate(mContext, R.layout.item_recording, null);
            TextView t1 = view.findViewById(R.id.tv_recording_name);
            TextView t2 = view.findViewById(R.id.tv_recording_content);
            t1.setText(logType);
            t2.setText(desc);
            layout.addView(view);
        }
    }
}
