/*
 * Binds ProblemReportActivity to its window. It finds each required view under the source, assigns
 * the activity's view fields, and gives six views a debounced click listener that calls
 * onViewClicked with the tapped view. onViewClicked tells the views apart by id, so each listener
 * passes p0 unchanged. unbind nulls the fields, removes all six listeners through the kept views
 * and refuses to run a second time.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class ProblemReportActivity_ViewBinding implements Unbinder
{
    private ProblemReportActivity target;
    /**
     * Each of these six fields keeps one clickable view only so that unbind can detach its
     * listener; five of them have no matching field on the activity.
     */
    private View view2131297804;
    private View view2131297803;
    private View view2131296856;
    private View view2131296857;
    private View view2131296858;
    private View view2131297723;
    @UiThread
    public ProblemReportActivity_ViewBinding(ProblemReportActivity target)
    {
        // Using the decor view searches the whole window, so the content view must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public ProblemReportActivity_ViewBinding(final ProblemReportActivity target, View source)
    {
        this.target = target;
        View view;
        target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
        // The right title-bar view is both a field and a click source, so it is looked up once and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
        target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        view2131297804 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // Passing p0 lets onViewClicked switch on the view id; a tap here resets the form.
                target.onViewClicked(p0);
            }
        });
        // Required lookups with a type check: a missing id or a view of another class fails
        // binding.
        target.tvProblemReportClassification = Utils.findRequiredViewAsType(source, R.id.tv_problem_report_classification, "field 'tvProblemReportClassification'", Spinner.class);
        target.etProblemReportTitle = Utils.findRequiredViewAsType(source, R.id.et_problem_report_title, "field 'etProblemReportTitle'", EditText.class);
        target.etProblemReportDescription = Utils.findRequiredViewAsType(source, R.id.et_problem_report_description, "field 'etProblemReportDescription'", EditText.class);
        target.tvProblemReportAttachment1 = Utils.findRequiredViewAsType(source, R.id.tv_problem_report_attachment1, "field 'tvProblemReportAttachment1'", TextView.class);
        target.tvProblemReportAttachment2 = Utils.findRequiredViewAsType(source, R.id.tv_problem_report_attachment2, "field 'tvProblemReportAttachment2'", TextView.class);
        target.tvProblemReportAttachment3 = Utils.findRequiredViewAsType(source, R.id.tv_problem_report_attachment3, "field 'tvProblemReportAttachment3'", TextView.class);
        // The left title-bar view, the three attachment layouts and the submit view serve only as
        // click sources. They are looked up without a cast and stored nowhere on the activity.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "method 'onViewClicked'");
        view2131297803 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // Inside onViewClicked, attachment layouts 1 to 3 map to slots 0 to 2.
        view = Utils.findRequiredView(source, R.id.layout_problem_report_attachment1, "method 'onViewClicked'");
        view2131296856 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_problem_report_attachment2, "method 'onViewClicked'");
        view2131296857 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_problem_report_attachment3, "method 'onViewClicked'");
        view2131296858 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // Tapping submit reaches submit() through onViewClicked. The debounced listener drops a
        // repeat tap that lands before the main thread re-enables clicks.
        view = Utils.findRequiredView(source, R.id.tv_problem_report_submit, "method 'onViewClicked'");
        view2131297723 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }
    @Override
    @CallSuper
    public void unbind()
    {
        ProblemReportActivity target = this.target;
        // A second unbind throws because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the eight view fields are nulled here; onViewClicked stays reachable until the
        // listeners below are removed.
        target.tvTitleBarCenter = null;
        target.tvTitleBarRight = null;
        target.tvProblemReportClassification = null;
        target.etProblemReportTitle = null;
        target.etProblemReportDescription = null;
        target.tvProblemReportAttachment1 = null;
        target.tvProblemReportAttachment2 = null;
        target.tvProblemReportAttachment3 = null;
        // Listeners are removed through the kept views, since five of these views have no activity
        // field to reach them by.
        view2131297804.setOnClickListener(null);
        view2131297804 = null;
        view2131297803.setOnClickListener(null);
        view2131297803 = null;
        view2131296856.setOnClickListener(null);
        view2131296856 = null;
        view2131296857.setOnClickListener(null);
        view2131296857 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
        view2131297723.setOnClickListener(null);
        view2131297723 = null;
    }
}
