/*
 * Connects FoundFragment's fields and click handlers to views found under a root view. The
 * constructor looks up all fourteen fields by id. The seven entries that have a handler are first
 * fetched as plain views, then cast to TextView, kept in their own field on this binding and given
 * a debounced listener that calls the matching fragment method. unbind clears the target, nulls
 * each field and then strips those seven listeners, so it can be called only once, after the
 * fragment's views are no longer used.
 */
package com.cyletor.agr.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyletor.agr.R;

public class FoundFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here marks the binding as already
   * released.
   */
  private FoundFragment target;

  /**
   * Each stored view is a clickable entry kept so unbind can remove its listener. There is none
   * for found3, found9 or found10, which have no handler.
   */
  private View found1View;

  private View found2View;

  private View found4View;

  private View found5View;

  private View found6View;

  private View found7View;

  private View found8View;

  @UiThread
  public FoundFragment_ViewBinding(final FoundFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // type, and the quoted text goes into that error.
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    target.tvTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // Clickable entries are found once as a View and then cast, so one object serves the field,
    // the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.found1, "field 'found1' and method 'd'");
    target.found1 = Utils.castView(view, R.id.found1, "field 'found1'", TextView.class);
    found1View = view;
    // The debouncing listener skips clicks that arrive before the main thread runs the re-enable
    // task posted by the last click. That flag is shared by all such listeners, so a tap on one
    // entry briefly blocks taps on the others as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.d();
      }
    });
    view = Utils.findRequiredView(source, R.id.found2, "field 'found2' and method 'diagnosis'");
    target.found2 = Utils.castView(view, R.id.found2, "field 'found2'", TextView.class);
    found2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.diagnosis();
      }
    });
    // found3 is only bound as a field with no listener set, so taps on it do nothing here.
    target.found3 = Utils.findRequiredViewAsType(source, R.id.found3, "field 'found3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.found4, "field 'found4' and method 'college'");
    target.found4 = Utils.castView(view, R.id.found4, "field 'found4'", TextView.class);
    found4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.college();
      }
    });
    view = Utils.findRequiredView(source, R.id.found5, "field 'found5' and method 'expert'");
    target.found5 = Utils.castView(view, R.id.found5, "field 'found5'", TextView.class);
    found5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expert();
      }
    });
    view = Utils.findRequiredView(source, R.id.found6, "field 'found6' and method 'supplyDemand'");
    target.found6 = Utils.castView(view, R.id.found6, "field 'found6'", TextView.class);
    found6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supplyDemand();
      }
    });
    view = Utils.findRequiredView(source, R.id.found7, "field 'found7' and method 'market'");
    target.found7 = Utils.castView(view, R.id.found7, "field 'found7'", TextView.class);
    found7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.market();
      }
    });
    view = Utils.findRequiredView(source, R.id.found8, "field 'found8' and method 'agricultural'");
    target.found8 = Utils.castView(view, R.id.found8, "field 'found8'", TextView.class);
    found8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agricultural();
      }
    });
    // found9 and found10 are likewise bound as fields without any click handler.
    target.found9 = Utils.findRequiredViewAsType(source, R.id.found9, "field 'found9'", TextView.class);
    target.found10 = Utils.findRequiredViewAsType(source, R.id.found10, "field 'found10'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    // A second call fails fast here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.found1 = null;
    target.found2 = null;
    target.found3 = null;
    target.found4 = null;
    target.found5 = null;
    target.found6 = null;
    target.found7 = null;
    target.found8 = null;
    target.found9 = null;
    target.found10 = null;

    // Only the seven stored entries received listeners, so only they are cleared here. Each
    // reference is then dropped so the binding itself holds no views.
    found1View.setOnClickListener(null);
    found1View = null;
    found2View.setOnClickListener(null);
    found2View = null;
    found4View.setOnClickListener(null);
    found4View = null;
    found5View.setOnClickListener(null);
    found5View = null;
    found6View.setOnClickListener(null);
    found6View = null;
    found7View.setOnClickListener(null);
    found7View = null;
    found8View.setOnClickListener(null);
    found8View = null;
  }
}
