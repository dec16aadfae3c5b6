/*
 * Binds HtmlWebActivity's twelve annotated views from the given source view, or from the window's
 * decor view. It attaches debouncing click listeners that call closeBack, startVideo and downFile.
 * Each required lookup throws if the view is absent or of another type, naming the field or method
 * in the message. unbind may run only once: it nulls every bound field on the activity, then
 * detaches the three listeners and drops the stored views.
 */
package com.cyletor.agr.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.cyletor.agr.R;

public class HtmlWebActivity_ViewBinding implements Unbinder {
  private HtmlWebActivity target;

  /**
   * The three click targets are kept so that unbind can remove their listeners.
   */
  private View view2131297803;

  private View view2131296310;

  private View view2131296314;

  @UiThread
  public HtmlWebActivity_ViewBinding(HtmlWebActivity target) {
    // Binds against the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlWebActivity_ViewBinding(final HtmlWebActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_center, "field 'tvTitleBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_left, "field 'tvTitleBarLeft' and method 'closeBack'");
    target.tvTitleBarLeft = Utils.castView(view, R.id.tv_title_bar_left, "field 'tvTitleBarLeft'", TextView.class);
    view2131297803 = view;
    // The debouncing listener drops clicks that arrive before its re-enable runnable runs, so a
    // quick double tap calls closeBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBack();
      }
    });
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", BaseVideoView.class);
    target.albumImage = Utils.findRequiredViewAsType(source, R.id.albumImage, "field 'albumImage'", ImageView.class);
    // The album overlay is both a field and the startVideo trigger, so it is looked up once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.album_layout, "field 'albumLayout' and method 'startVideo'");
    target.albumLayout = Utils.castView(view, R.id.album_layout, "field 'albumLayout'", RelativeLayout.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVideo();
      }
    });
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
    target.annexName = Utils.findRequiredViewAsType(source, R.id.annexName, "field 'annexName'", TextView.class);
    // The annex row likewise serves as both a field and the downFile trigger.
    view = Utils.findRequiredView(source, R.id.annex, "field 'annex' and method 'downFile'");
    target.annex = Utils.castView(view, R.id.annex, "field 'annex'", LinearLayout.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downFile();
      }
    });
    target.textWeb = Utils.findRequiredViewAsType(source, R.id.textWeb, "field 'textWeb'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared first; a second unbind finds it null and
    // throws.
    HtmlWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarCenter = null;
    target.tvTitleBarLeft = null;
    target.tvTitleBarRight = null;
    target.layoutTitle = null;
    target.txt = null;
    target.mVideoView = null;
    target.albumImage = null;
    target.albumLayout = null;
    target.videoLayout = null;
    target.annexName = null;
    target.annex = null;
    target.textWeb = null;

    // Listeners are detached after the fields are cleared, through the stored views rather than
    // the now-null fields.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
