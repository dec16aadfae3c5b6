/*
 * Collects a problem report: a category from a spinner, a title, a description, and a picked image
 * in each of three attachment slots. Submit checks that the title and description are present,
 * then uploads each slot on a worker thread. Back on the UI thread it posts all fields and the
 * returned addresses as one JSON body. A successful reply clears the form through reset, which the
 * right title-bar view also triggers. The attachments array, the three label views and the gallery
 * request codes share one slot index from 0 to 2.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.cyletor.agr.util.MyTextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ProblemReportActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.tv_problem_report_classification)
    Spinner tvProblemReportClassification;
    @BindView(R.id.et_problem_report_title)
    EditText etProblemReportTitle;
    @BindView(R.id.et_problem_report_description)
    EditText etProblemReportDescription;
    @BindView(R.id.tv_problem_report_attachment1)
    TextView tvProblemReportAttachment1;
    @BindView(R.id.tv_problem_report_attachment2)
    TextView tvProblemReportAttachment2;
    @BindView(R.id.tv_problem_report_attachment3)
    TextView tvProblemReportAttachment3;

    /**
     * 三个附件位各自选中的图片
     */
    @SuppressWarnings("unchecked")
    private List<LocalMedia>[] attachments = new List[]{new ArrayList<LocalMedia>(), new ArrayList<LocalMedia>(), new ArrayList<LocalMedia>()};

    /**
     * Intent for starting this screen. It carries no extras, and onInitIntent reads none.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ProblemReportActivity.class);
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_problem_report, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("问题填报");
    }

    @Override
    protected void onInitData() {

    }


    /**
     * ProblemReportActivity_ViewBinding routes every listed view here, so each id needs a case.
     * Any other id falls to default and does nothing.
     */
    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right, R.id.layout_problem_report_attachment1,
            R.id.layout_problem_report_attachment2, R.id.layout_problem_report_attachment3,
            R.id.tv_problem_report_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                finish();
                break;
            case R.id.tv_title_bar_right:
                reset();
                break;
            case R.id.layout_problem_report_attachment1:
                selectAttachment(0);
                break;
            case R.id.layout_problem_report_attachment2:
                selectAttachment(1);
                break;
            case R.id.layout_problem_report_attachment3:
                selectAttachment(2);
                break;
            case R.id.tv_problem_report_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the spinner to its first item, empties both text fields, and gives each slot a new
     * empty list and a blank label.
     */
    private void reset() {
        tvProblemReportClassification.setSelection(0);
        etProblemReportTitle.setText("");
        etProblemReportDescription.setText("");
        for (int i = 0; i < attachments.length; i++) {
            attachments[i] = new ArrayList<>();
            attachmentViews()[i].setText("");
        }
    }

    /**
     * Builds a new array on each call. Its order must match the attachments indices, since slot
     * i's label is found at index i.
     */
    private TextView[] attachmentViews() {
        return new TextView[]{tvProblemReportAttachment1, tvProblemReportAttachment2, tvProblemReportAttachment3};
    }

    /**
     * 每个附件位选一张图片，请求码即附件位
     */
    private void selectAttachment(int slot) {
        // onActivityResult uses the request code as an index into attachments, so slot must stay
        // below attachments.length.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1).forResult(slot);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and request codes of 3 or more are ignored, so results for other
        // requests do not touch the slots.
        if (resultCode == RESULT_OK && requestCode < attachments.length) {
            // The slot takes the whole returned list. An empty list still replaces the previous
            // pick but leaves the old label text.
            attachments[requestCode] = PictureSelector.obtainMultipleResult(data);
            if (attachments[requestCode].size() > 0) {
                // Only the file name is shown; for example, a path ending in /DCIM/a.jpg shows
                // a.jpg.
                attachmentViews()[requestCode].setText(new File(attachments[requestCode].get(0).getPath()).getName());
            }
        }
    }

    private void submit() {
        // Values are trimmed both before the checks and before they are sent.
        final String title = etProblemReportTitle.getText().toString().trim();
        final String description = etProblemReportDescription.getText().toString().trim();
        // Each failed check shows a prompt and returns before before() is called, so no thread or
        // request is started.
        if (!MyTextUtils.isNotNull(title)) {
            tos("请输入标题");
            return;
        }
        if (!MyTextUtils.isNotNull(description)) {
            tos("请输入问题描述");
            return;
        }
        before("正在提交");
        // 附件先上传，再把地址随问题一起提交
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The keys become the fields of the JSON body sent by post; username comes from
                // getMobile().
                final Map<String, Object> map = new HashMap<>();
                map.put("username", getMobile());
                // When the spinner has no selected item, type is sent as an empty string.
                map.put("type", tvProblemReportClassification.getSelectedItem() == null ? "" : tvProblemReportClassification.getSelectedItem().toString());
                map.put("title", title);
                map.put("description", description);
                for (int i = 0; i < attachments.length; i++) {
                    // beforeUpload runs before every slot's upload, including slots whose list is
                    // empty.
                    FileUploadUtil.beforeUpload();
                    // ossUpload returns the address on this worker thread, so the slots upload one
                    // after another, and a null result is sent as an empty string. Slot i goes
                    // under key attachment(i+1); for example, slot 0 is sent as attachment1.
                    String url = FileUploadUtil.ossUpload(ProblemReportActivity.this, attachments[i]);
                    map.put("attachment" + (i + 1), url == null ? "" : url);
                }
                // post starts the request from the UI thread only after all three uploads have
                // returned.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        post(map);
                    }
                });
            }
        }).start();
    }

    private void post(Map<String, Object> map) {
        // The map becomes the request body through org.json's JSONObject. Tagging with this
        // activity lets OkGo cancel the request by that tag.
        OkGo.<BaseModel<JsonObject>>post(BASE_URL + UrlConstant.ACTION_POSTPROBLEM)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyCallback<BaseModel<JsonObject>>() {
                    @Override
                    public void onMyError(Response response) {
                        // after() runs on both failure and success, matching the before() call in
                        // submit.
                        after();
                        tos("提交失败");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<JsonObject>> response) {
                        after();
                        // The server message is shown whatever the outcome; only a true success
                        // flag clears the form.
                        tos(response.body().message);
                        if (response.body().success) {
                            reset();
                        }
                    }
                });
    }

}
