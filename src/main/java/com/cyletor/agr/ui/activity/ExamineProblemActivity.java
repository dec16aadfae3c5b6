package com.cyletor.agr.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

/**
 * 查看上报的问题（extras type、time、title、desc）：可追加说明和图片，或关闭问题。
 * 和 ProblemReportActivity 一样，后台没有问题接口，内容不上传。
 */
public class ExamineProblemActivity extends BaseActivity {
    private static final int REQUEST_IMAGE = 301;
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
    }

    @Override
    protected void onInitData() {

    }

    @OnClick({R.id.tv_title_bar_left, R.id.btn_add_questions, R.id.btn_close_problem, R.id.item_farming_img, R.id.select_photo})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_questions:
                examineProLlReplyMessage.setVisibility(View.VISIBLE);
                examineProLlSupply.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_title_bar_left:
            case R.id.btn_close_problem:
                back();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.item_farming_img, R.id.select_photo})
    void showImg() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            Glide.with(this).load(data.getData()).into(itemFarmingImg);
        }
    }
}
