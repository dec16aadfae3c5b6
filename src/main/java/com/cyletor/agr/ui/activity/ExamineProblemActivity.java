/*
 * Shows a reported problem from intent extras, lists the notes appended to it with their images,
 * and lets the user append a note with an optional picture or close the problem. selectList is
 * shared state: the gallery result fills it, append uploads it on a background thread and then
 * posts back on the UI thread, and a successful append resets it. post serves both actions. Its
 * close flag decides whether success leaves the screen or resets the append panels and reloads the
 * list through getAppends. The problem id is read from the intent afresh at each request.
 */
package com.cyletor.agr.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.util.FileUploadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 查看上报的问题（extras id、type、time、title、desc）：列出已追加的说明，可追加说明和图片，或关闭问题。
 */
public class ExamineProblemActivity extends BaseActivity {
    /**
     * Request code for the gallery; onActivityResult only acts on this one.
     */
    private static final int REQUEST_IMAGE = 301;
    /**
     * Holds at most one picked image (maxSelectNum 1); it starts empty, so appending without a
     * picture passes an empty list to the upload.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    @BindView(R.id.problem_class)
    TextView problemClass;
    @BindView(R.id.tv_question_time)
    TextView tvQuestionTime;
    @BindView(R.id.task_name)
    TextView taskName;
    @BindView(R.id.task_describe)
    EditText taskDescribe;
    @BindView(R.id.examine_pro_ll_notarize)
    LinearLayout examineProLlNotarize;
    @BindView(R.id.tv_replay_message)
    EditText tvReplayMessage;
    @BindView(R.id.examine_pro_ll_reply_message)
    LinearLayout examineProLlReplyMessage;
    @BindView(R.id.btn_add_questions)
    Button btnAddQuestions;
    @BindView(R.id.btn_close_problem)
    Button btnCloseProblem;
    @BindView(R.id.examine_pro_ll_supply)
    LinearLayout examineProLlSupply;
    @BindView(R.id.item_farming_img)
    ImageView itemFarmingImg;
    @BindView(R.id.item_farming_size)
    TextView itemFarmingSize;
    @BindView(R.id.item_farming_fl)
    FrameLayout itemFarmingFl;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.select_photo)
    TextView selectPhoto;
    @BindView(R.id.recycler_examine_pro)
    RecyclerView recyclerExaminePro;
    private BaseQuickAdapter<JsonObject, BaseViewHolder> mAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_examine_problem, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(R.string.examine_title);
        problemClass.setText(getIntent().getStringExtra("type"));
        tvQuestionTime.setText(getIntent().getStringExtra("time"));
        taskName.setText(getIntent().getStringExtra("title"));
        taskDescribe.setText(getIntent().getStringExtra("desc"));
        recyclerExaminePro.setLayoutManager(new LinearLayoutManager(this));
        // Each row is a JsonObject whose "content" and "img" entries are read as strings.
        mAdapter = new BaseQuickAdapter<JsonObject, BaseViewHolder>(R.layout.item_image_text) {
            @Override
            protected void convert(BaseViewHolder helper, JsonObject item) {
                helper.setText(R.id.tv_item_name, item.get("content").getAsString());
                Glide.with(mContext).load(item.get("img").getAsString()).into((ImageView) helper.getView(R.id.iv_item_img));
            }
        };
        recyclerExaminePro.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
        // Only the appended notes are fetched; the problem's own fields come from the extras.
        getAppends();
    }

    /**
     * 问题已追加的说明和图片
     */
    private void getAppends() {
        OkGo.<BaseModel<List<JsonObject>>>get(BASE_URL + UrlConstant.ACTION_GETPROBLEMAPPENDS)
                .tag(this)
                .params("id", getIntent().getStringExtra("id"))
                .execute(new MyCallback<BaseModel<List<JsonObject>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<JsonObject>>> response) {
                        // A failed or null result leaves the current rows in place, and request
                        // errors are ignored.
                        if (response.body().success && response.body().result != null) {
                            mAdapter.setNewData(response.body().result);
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<List<JsonObject>>> response) {
                    }
                });
    }

    @OnClick({R.id.tv_title_bar_left, R.id.btn_add_questions, R.id.btn_close_problem, R.id.item_farming_img, R.id.select_photo})
    void onClick(View view) {
        // item_farming_img and select_photo also reach this method but fall to default; showImg
        // opens the gallery for them.
        switch (view.getId()) {
            case R.id.btn_add_questions:
                // 第一次点开追加栏，再点提交追加的说明和图片
                if (examineProLlReplyMessage.getVisibility() == View.VISIBLE) {
                    // The panels are made visible again right after this call, but post runs
                    // asynchronously and hides them once the append succeeds.
                    append();
                }
                examineProLlReplyMessage.setVisibility(View.VISIBLE);
                examineProLlSupply.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_title_bar_left:
                back();
                break;
            case R.id.btn_close_problem:
                Map<String, Object> map = new HashMap<>();
                map.put("id", getIntent().getStringExtra("id"));
                // close is true, so a successful response leaves the screen.
                post(UrlConstant.ACTION_CLOSEPROBLEM, map, true);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.item_farming_img, R.id.select_photo})
    void showImg() {
        // Only one image may be picked; the result comes back through onActivityResult with
        // REQUEST_IMAGE.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1).forResult(REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current selection and preview
        // unchanged.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            // Replaces the previous selection; the preview shows the first picked path.
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                Glide.with(this).load(selectList.get(0).getPath()).into(itemFarmingImg);
            }
        }
    }

    /**
     * 图片先上传，再和追加的说明一起提交
     */
    private void append() {
        // The text is read on the UI thread before the worker starts; the worker only uses this
        // final copy.
        final String content = tvReplayMessage.getText().toString().trim();
        // A note is required, while the image is optional.
        if (content.isEmpty()) {
            tos(getString(R.string.examine_supply_hint));
            return;
        }
        before();
        // The upload runs on a new thread, and the request is then issued from the UI thread
        // through runOnUiThread; post's callbacks close the busy state opened above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUploadUtil.beforeUpload();
                String url = FileUploadUtil.ossUpload(ExamineProblemActivity.this, selectList);
                final Map<String, Object> map = new HashMap<>();
                map.put("id", getIntent().getStringExtra("id"));
                map.put("content", content);
                // A null upload result is sent as an empty "img" value, so the note is still
                // appended.
                map.put("img", url == null ? "" : url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        post(UrlConstant.ACTION_APPENDPROBLEM, map, false);
                    }
                });
            }
        }).start();
    }

    /**
     * 关闭成功后离开；追加成功后收起追加栏，重新列出追加的说明
     */
    private void post(String action, Map<String, Object> map, final boolean close) {
        // Both actions send the map as a JSON body to BASE_URL plus the action path.
        OkGo.<BaseModel<JsonObject>>post(BASE_URL + action)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<JsonObject>>() {
                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("提交失败");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<JsonObject>> response) {
                        after();
                        tos(response.body().message);
                        // The server message is always toasted. A successful close calls back(). A
                        // successful append clears the text, the selection and the preview, hides
                        // both panels and reloads the list. When success is false nothing else
                        // happens.
                        if (response.body().success && close) {
                            back();
                        } else if (response.body().success) {
                            tvReplayMessage.setText("");
                            // A new empty list means the next append does not upload the previous
                            // picture again.
                            selectList = new ArrayList<>();
                            itemFarmingImg.setImageDrawable(null);
                            examineProLlReplyMessage.setVisibility(View.GONE);
                            examineProLlSupply.setVisibility(View.GONE);
                            getAppends();
                        }
                    }
                });
    }
}
