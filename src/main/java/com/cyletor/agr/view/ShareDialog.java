/*
 * Shows a sharing sheet docked at the bottom of an activity and shares a stored bitmap to one of
 * two platform targets, then reports the outcome to an optional caller callback. createShareDialog
 * builds and shows the dialog. Its click handlers call share2Platform, which wraps the bitmap with
 * a launcher-icon thumbnail and passes it to sharePlatform. shareListener turns the share
 * library's callbacks into result codes. The constructor's activity, bitmap and callback are
 * shared by all of these, and createShareDialog must run before onDestroy clears the activity.
 */
package com.cyletor.agr.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.cyletor.agr.R;
import com.cyletor.agr.util.T;

import org.json.JSONException;

public class ShareDialog {
    private Activity mActivity;
    private ShareCallback shareCallback;
    /**
     * Set by createShareDialog and cleared by onDestroy; the click handlers dismiss the dialog
     * through this field, so a later createShareDialog call replaces the reference.
     */
    private Dialog dialog;
    //分享监听器-友盟
    private UMShareListener shareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The callback may be null; then only the code is skipped, and the success toast still
            // shows.
            if (shareCallback != null) {
                shareCallback.result(2);
            }
            T.showShort(mActivity, "分享成功");
        }
        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (shareCallback != null) {
                shareCallback.result(1);
            }
            T.showShort(mActivity, "分享失败");
        }
        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel reports code 0 and, unlike success and error, shows no toast.
            if (shareCallback != null) {
                shareCallback.result(0);
            }
        }
    };
    private Bitmap bitmap;
    /**
     * Each share sends the bitmap stored here.
     */
    public ShareDialog(Activity mActivity, Bitmap bitmap,ShareCallback shareCallback) {
        this.mActivity = mActivity;
        this.shareCallback = shareCallback;
        this.bitmap = bitmap;
    }

    /**
     * A second call does nothing, because both fields are checked for null before they are
     * touched.
     */
    public void onDestroy(){
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (mActivity != null) {
            mActivity = null;
        }
    }

    public void createShareDialog(){
        View decorView = mActivity.getWindow().getDecorView();
        ViewGroup root = (ViewGroup) decorView.findViewById(android.R.id.content);
        // Passing root with attachToRoot false resolves the layout's params against the content
        // view without adding the layout to the activity's views.
        LinearLayout dialogLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_share, root, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,   //设置宽度
                LinearLayout.LayoutParams.MATCH_PARENT);  //设置高度
        dialogLayout.setLayoutParams(lp);
        // The dialog is shown first, so the gravity, animation and width below are applied to its
        // live window before the content is set.
        dialog = new AlertDialog.Builder(mActivity, R.style.custom_dialog2).create();
        dialog.show();
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.mystyle);  //添加动画
        Display display = mActivity.getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams wl = win.getAttributes();
        // Setting the full display width in pixels, together with BOTTOM gravity, makes the sheet
        // span the screen along its bottom edge.
        wl.width = display.getWidth(); //设置宽度
        win.setAttributes(wl);
        dialog.setContentView(dialogLayout);
        TextView shareWX = (TextView) dialogLayout.findViewById(R.id.sharewx);
        TextView shareWXCircle = (TextView) dialogLayout.findViewById(R.id.sharepy);
        ImageView cannel = (ImageView)dialogLayout.findViewById(R.id.cannel);
        shareWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from building or starting the share is printed and swallowed, and
                // the dialog is dismissed either way.
                try {
                    share2Platform(SHARE_MEDIA.WEIXIN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        shareWXCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    share2Platform(SHARE_MEDIA.WEIXIN_CIRCLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 分享：调起客户端进行分享，填充分享内容
     * @param platform 平台类型
     */
    private void sharePlatform(SHARE_MEDIA platform, UMImage image) {
        // Results come back through shareListener, which is how the caller's ShareCallback
        // receives its code.
        new ShareAction(mActivity).setPlatform(platform)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
    }

    private void share2Platform(SHARE_MEDIA share_media) throws JSONException {
        // Each share builds a new image around the stored bitmap and sets the launcher icon as its
        // thumbnail.
        UMImage image = new UMImage(mActivity, bitmap);//图片
        image.setThumb(new UMImage(mActivity, R.drawable.ic_launcher));
        sharePlatform(share_media, image);
    }

    /**
     * onResult reports 2, onError reports 1 and onCancel reports 0.
     */
    public interface ShareCallback{
        /**
         * 结果回调
         * @param code 0：取消分享 1：分享失败 2：分享成功
         */
        void result(int code);
    }
}
