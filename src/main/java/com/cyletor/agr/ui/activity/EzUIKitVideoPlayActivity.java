/*
 * Plays a camera stream through the EZUIKit player. The intent supplies an access token and a play
 * URL, preparePlay registers this activity as the callback and sets the URL, and onPrepared starts
 * playback. The play button stops or starts the stream depending on the player's status, and
 * onStop and onResume pause and resume it across backgrounding through the isResumePlay flag. An
 * orientation listener releases a fixed portrait or landscape request when the device turns, and
 * setSurfaceSize resizes the player surface on configuration or window-size changes. onDestroy
 * releases the player and nulls the field, which the null checks in the ratio and resize handlers
 * rely on.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ezvizuikit.open.EZUIError;
import com.ezvizuikit.open.EZUIKit;
import com.ezvizuikit.open.EZUIPlayer;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.util.WindowSizeChangeNotifier;

import java.util.Calendar;

//拉起播放
public class EzUIKitVideoPlayActivity extends BaseActivity implements WindowSizeChangeNotifier.OnWindowSizeChangedListener, EZUIPlayer.EZUIPlayerCallBack {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.player_ui)
    EZUIPlayer mEZUIPlayer;
    @BindView(R.id.player_layout)
    RelativeLayout playerLayout;
    @BindView(R.id.btn_16_9)
    Button btn169;
    @BindView(R.id.btn_3_4)
    Button btn34;
    @BindView(R.id.ratio_layout)
    LinearLayout ratioLayout;
    @BindView(R.id.btn_play)
    Button btnPlay;
    @BindView(R.id.activity_play)
    RelativeLayout activityPlay;



    /**
     * Read from intent extras in onInitIntent; it stays null if the caller did not supply it.
     */
    private String accesstoken;

    private String playUrl;
    /**
     * Video width and height used by setSurfaceSize. While width is 0, the portrait height passed
     * to the player is 0.
     */
    private int width;
    private int height;

    /**
     * Set by onStop when the player was not stopped, so onResume restarts only a stream that was
     * running when the activity left the screen.
     */
    private boolean isResumePlay = false;
    private MyOrientationDetector mOrientationDetector;


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_video_uikit, null);
    }

    @Override
    protected void onInitIntent() {
        accesstoken = getIntent().getStringExtra("accesstoken");
        playUrl = getIntent().getStringExtra("playUrl");
        KLog.e(playUrl);
    }

    @Override
    protected void onInitView() {
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onInitData() {
        mOrientationDetector = new MyOrientationDetector(this);
        WindowSizeChangeNotifier notifier = new WindowSizeChangeNotifier(this, this);


        mOrientationDetector = new MyOrientationDetector(this);
        WindowSizeChangeNotifier notifier1 = new WindowSizeChangeNotifier(this, this);


        // The loading view is installed before preparePlay gives the player its URL, so it is in
        // place when loading begins.
        mEZUIPlayer.setLoadingView(initProgressBar());
        mEZUIPlayer.setRatio(16.0f / 9.0f);
        // The label starts as stop because onPrepared begins playback without any user action.
        btnPlay.setText(R.string.string_stop_play);
        preparePlay();
        setSurfaceSize();
    }

    /**
     * Watches device rotation to release a fixed orientation request. It also tells setSurfaceSize
     * whether the screen is currently wider than it is tall.
     */
    public class MyOrientationDetector extends OrientationEventListener {
        private WindowManager mWindowManager;
        private int mLastOrientation = 0;//last orientation bucket in degrees

        public MyOrientationDetector(Context context) {
            super(context);
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        }

        /**
         * wide screen or not
         *
         * @return wide screen
         */
        public boolean isWideScrren() {
            // Compares the default display's current pixel size, so the result follows the actual
            // rotation: 1920x1080 is wide, 1080x1920 is not.
            Display display = mWindowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            return (size.x > size.y);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            int curentOrientationEx = getCurentOrientationEx(orientation);//按45度划分四个方向
            // Acts only when the rotation enters a new quarter-turn bucket, so small tilts within
            // one bucket do not repeat the request.
            if (curentOrientationEx != mLastOrientation) {
                mLastOrientation = curentOrientationEx;
                int currentOrientation = getRequestedOrientation();
                // Only a fixed portrait or landscape request is replaced with sensor-driven
                // rotation; any other requested mode is left as it is.
                if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || currentOrientation ==
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }
        }

        /**
         * Maps degrees to the nearest quarter turn: 350 gives 0, 100 gives 90, 200 gives 180 and
         * 300 gives 270. A negative value, such as the -1 reported when the device lies flat, also
         * gives 0 through the first test.
         */
        private int getCurentOrientationEx(int orientation) {
            if (orientation >= 315 || orientation < 45) {
                return 0;
            }
            if (orientation >= 45 && orientation < 135) {
                return 90;
            }
            if (orientation >= 135 && orientation < 225) {
                return 180;
            }
            if (orientation >= 225 && orientation < 315) {
                return 270;
            }
            return 0;
        }
    }

    /**
     * Builds the player's loading view: a black layout filling its parent, with a progress bar
     * using the progress drawable at its center.
     */
    private View initProgressBar() {
        RelativeLayout layout = new RelativeLayout(this);
        layout.setBackgroundColor(Color.parseColor("#000000"));
        ViewGroup.LayoutParams replayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(replayParams);
        RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        menuParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ProgressBar progressBar = new ProgressBar(this);
        Drawable drawable = getResources().getDrawable(R.drawable.progress);
        progressBar.setIndeterminateDrawable(drawable);
        layout.addView(progressBar, menuParams);
        return layout;
    }

    /**
     * One handler serves all five bound views and tells them apart by view id. The right title
     * view has no action.
     */
    @OnClick({R.id.btn_16_9, R.id.btn_3_4, R.id.btn_play,  R.id.tv_title_bar_left, R.id.tv_title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_16_9:
                // Ratio changes are skipped once onDestroy has nulled the player.
                if (mEZUIPlayer != null) {
                    mEZUIPlayer.setRatio(16f / 9f);//宽高比例
                }
                break;
            case R.id.btn_3_4:
                if (mEZUIPlayer != null) {
                    mEZUIPlayer.setRatio(3f / 4f);//宽高比例
                }
                break;
            // Any status other than playing or stopped leaves both the label and the player
            // unchanged.
            case R.id.btn_play:
                // player status 3: playing, 2: stopped
                if (mEZUIPlayer.getStatus() == 3) {
                    btnPlay.setText(R.string.string_start_play);
                    mEZUIPlayer.stopPlay();
                } else if (mEZUIPlayer.getStatus() == 2) {
                    btnPlay.setText(R.string.string_stop_play);
                    mEZUIPlayer.startPlay();
                }
                break;
            case R.id.tv_title_bar_left:
                back();
                break;
            case R.id.tv_title_bar_right:
                break;
        }
    }

    /**
     * Sets up SDK logging, the app key and the access token before touching the player.
     * setCallBack comes before setUrl so this activity is registered before the player can report
     * back.
     */
    private void preparePlay() {
        EZUIKit.setDebug(true);//开启SDK日志输出
        EZUIKit.initWithAppKey(getApplication(), "YOUR_EZVIZ_APP_KEY");
        KLog.e(playUrl);
        //设置播放凭证
        EZUIKit.setAccessToken(accesstoken);
        mEZUIPlayer.setCallBack(this);
        mEZUIPlayer.setUrl(playUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sensor listening runs only between onResume and onPause, so rotation is not tracked
        // while the activity is in the background.
        mOrientationDetector.enable();
        // Restarts only when onStop found the stream running, and clears the flag so a later
        // resume without a stop does nothing.
        if (isResumePlay) {
            isResumePlay = false;
            btnPlay.setText(R.string.string_stop_play);
            mEZUIPlayer.startPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mOrientationDetector.disable();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // status 2: stopped
        if (mEZUIPlayer.getStatus() != 2) {
            isResumePlay = true;
        }
        // The stop call comes after the status check because stopping first would make the check
        // always see the stopped status.
        mEZUIPlayer.stopPlay();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放播放器
        mEZUIPlayer.releasePlayer();
        // Nulling the field lets the ratio and window-size handlers see that the player is gone.
        mEZUIPlayer = null;
    }

    @Override
    public void onPlaySuccess() {
        // The label now offers pausing because the stream is running.
        btnPlay.setText(R.string.string_pause_play);
    }

    @Override
    public void onPlayFail(EZUIError ezuiError) {
        btnPlay.setText(R.string.string_start_play);
        // Shows the SDK's error string as the toast text, after the label has been reset so the
        // user can start again.
        Toast.makeText(this, ezuiError.getErrorString(), Toast.LENGTH_SHORT).show();
        if (ezuiError.getErrorString().equals("UE104")) {
        } else if (ezuiError.getErrorString().equalsIgnoreCase("UE108")) {
        }

    }

    @Override
    public void onPlayFinish() {

    }

    @Override
    public void onPlayTime(Calendar calendar) {

    }

    @Override
    public void onPrepared() {
        // Playback starts as soon as the player reports the URL is prepared.
        mEZUIPlayer.startPlay();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the surface when a configuration change such as a rotation reaches this
        // activity instead of recreating it.
        setSurfaceSize();
    }

    /**
     * In portrait the surface keeps the screen width and takes its height from the video aspect:
     * with a 1080-pixel screen and a 1280x720 video, the height is 1080*720/1280 = 607 after
     * integer division. In landscape it takes the full display width and height.
     */
    private void setSurfaceSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = 0;
        int mScreenHeight = 0;
        if (!mOrientationDetector.isWideScrren()) {
            mScreenWidth = dm.widthPixels;
            if (width == 0) {//视频宽高未知时
                mEZUIPlayer.setSurfaceSize(mScreenWidth,0);
            } else {
                mEZUIPlayer.setSurfaceSize(mScreenWidth,(mScreenWidth * height / width));
            }
        } else {//横屏
            mScreenWidth = dm.widthPixels;
            mScreenHeight = dm.heightPixels;
            mEZUIPlayer.setSurfaceSize(mScreenWidth,mScreenHeight);
        }
    }

    @Override
    public void onVideoSizeChange(int width, int height) {

    }

    @Override
    public void onWindowSizeChanged(int w, int h, int oldw, int oldh) {
        // Window-size callbacks can arrive after onDestroy has nulled the player, so resizing is
        // skipped in that case.
        if (mEZUIPlayer != null) {
            setSurfaceSize();
        }
    }
}
