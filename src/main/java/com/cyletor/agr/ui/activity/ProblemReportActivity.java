package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;

/**
 * 问题填报 screen. Six clickable views share one handler that dispatches on the view id.
 */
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
     * Builds the launch intent with no extras, matching onInitIntent, which reads none.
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
     * Every id listed here must exist in activity_problem_report, because the binding looks each
     * one up as required.
     */
    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right, R.id.layout_problem_report_attachment1,
            R.id.layout_problem_report_attachment2, R.id.layout_problem_report_attachment3,
            R.id.tv_problem_report_submit})
    public void onViewClicked(View view) {
        // Works because the binding passes the clicked view itself, so getId yields one of the
        // listed ids.
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                // The left title-bar view closes the screen directly, without a confirmation step.
                finish();
                break;
            case R.id.tv_title_bar_right:
                reset();
                break;
            case R.id.layout_problem_report_attachment1:
                break;
            case R.id.layout_problem_report_attachment2:
                break;
            case R.id.layout_problem_report_attachment3:
                break;
            case R.id.tv_problem_report_submit:
                break;
            default:
                break;
        }
    }

    private void reset() {
    }

}
