/*
 * Shows one topic fetched by id. The title comes from the Parcelable passed in the intent, the
 * HTML body is rendered into a text view, and a single attachment appears either as a downloadable
 * file link or as an inline video. initPlayer connects the video view to this activity's event
 * listener, to an assist handler, and to a receiver group whose group values the orientation
 * handling later updates. getData's success callback chooses between the annex row and the video
 * layout by the attachment's file extension; the annex row's tag then carries the file URL that
 * downFile and the download dialog use.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.model.TopicModel;
import com.cyletor.agr.play.MonitorDataProvider;
import com.cyletor.agr.play.ReceiverGroupManager;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SDCardUtils;
import com.cyletor.agr.util.ScreenUtil;
import com.cyletor.agr.view.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives raw player events itself through onPlayerEvent, in addition to the controller events
 * handled by mOnEventAssistHandler.
 */
@SuppressLint("NewApi")
public class HtmlWebActivity extends BaseActivity implements OnPlayerEventListener {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.videoView)
    BaseVideoView mVideoView;
    /**
     * Read from the intent extra "TopicModel"; when it is null, onInitData sets no title and never
     * requests the content.
     */
    private TopicModel topicModel;
    /**
     * Mirrors the last orientation seen in onConfigurationChanged; the screen-switch case requests
     * the opposite orientation from it, so it must stay current.
     */
    private boolean isLandscape;
    /**
     * Starts at 2 and is set to 0, 1 or 2 by onPlayerEvent depending on the event code.
     */
    private int localState = 2;
    /**
     * Becomes true on the controller's pause event and false again on player event -99006; while
     * it is true, onResume leaves the video paused, so returning to the activity keeps a pause the
     * user chose.
     */
    private boolean userPause;
    @BindView(R.id.albumImage)
    ImageView albumImage;
    @BindView(R.id.album_layout)
    RelativeLayout albumLayout;
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;
    @BindView(R.id.annexName)
    TextView annexName;
    @BindView(R.id.annex)
    LinearLayout annex;
    @BindView(R.id.textWeb)
    ScrollView textWeb;

    /**
     * Created in initPlayer; onConfigurationChanged writes into its group values, so it must exist
     * before any orientation change while the video is visible.
     */
    private ReceiverGroup mReceiverGroup;

    /**
     * Handles controller actions forwarded by the video view; the superclass call runs first so
     * the library's default handling still happens before the cases below.
     */
    private OnVideoViewEventHandler mOnEventAssistHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
            super.onAssistHandle(assist, eventCode, bundle);
            switch (eventCode) {
                case -66001: // 暂停播放
                    userPause = true;
                    break;
                case -111: // 停止播放
                    mVideoView.stop();
                    break;
                case -104: // 切换屏幕
                    // Requests the orientation opposite to isLandscape; any resulting call to
                    // onConfigurationChanged then resizes the player.
                    setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case -100: // 关闭播放器
                    // Routes the close action through onBackPressed, so it behaves like the system
                    // back key.
                    HtmlWebActivity.this.onBackPressed();
                    break;
            }
        }
    };

    @Override
    protected View addContentView() {
        // The views bound by HtmlWebActivity_ViewBinding must all exist in this layout, or binding
        // throws.
        return View.inflate(this, R.layout.activity_ad, null);
    }

    @Override
    protected void onInitIntent() {
        topicModel = getIntent().getParcelableExtra("TopicModel");
    }

    @Override
    protected void onInitView() {
        initPlayer();
    }

    @Override
    protected void onInitData() {
        if (topicModel != null) {
            tvTitleBarCenter.setText(topicModel.getTopicTitle());
            tvTitleBarCenter.setMaxLines(1);
            tvTitleBarCenter.setEms(10);
            // Single line, about ten ems wide, with a 13-character length filter and an end
            // ellipsis for long topic titles.
            tvTitleBarCenter.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            tvTitleBarCenter.setEllipsize(TextUtils.TruncateAt.END);
            // Content is requested only when an intent model exists, since the request path needs
            // its id.
            getData();
        }

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    private void getData() {
        // Shows the loading state; both outcome callbacks below call after() to end it.
        before();
        // Fetches the full topic by the intent model's id; tagging the request with this activity
        // lets OkGo cancel it by tag.
        OkGo.<BaseModel<TopicModel>>get("http://prod.example:8081/assist/topic/get/" + topicModel.getId())//
                .tag(this)//
                .execute(new MyCallback<BaseModel<TopicModel>>() {

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<TopicModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Nothing is shown unless the body reports success and carries a result.
                        if (response.body().success) {
                            if (response.body().result != null) {
                                // Posts the rendering to the looper of the thread running this
                                // callback, so it runs after onSuccess returns.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        MyTextUtils.setHtmlText(response.body().result.getTopicContent(), txt, HtmlWebActivity.this);
                                        // Only attachment2 decides what is shown; attachment1
                                        // serves only as the video cover image.
                                        if (MyTextUtils.isNotNull(response.body().result.getAttachment2())) {
                                            String fileName2 = response.body().result.getAttachment2();
                                            // Takes the text after the last dot: for
                                            // "docs/report.PDF", fileType is "PDF" and is checked
                                            // as "pdf". With no dot, lastIndexOf returns -1 and
                                            // the whole string is used.
                                            String fileType = fileName2.substring(fileName2.lastIndexOf(".") + 1, fileName2.length());
                                            // A supported file type gets the underlined annex
                                            // link; any other extension is treated as a video
                                            // address.
                                            if (SDCardUtils.isSupportFile(fileType.toLowerCase())) {
                                                annex.setVisibility(View.VISIBLE);
                                                // Takes the text after the last slash as the
                                                // displayed name, e.g. "report.PDF".
                                                String annexName2 = fileName2.substring(fileName2.lastIndexOf("/") + 1, fileName2.length());
                                                annexName.setText(annexName2);
                                                annexName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                                // The full URL kept as the tag is read back by
                                                // downFile, and by updateVideo to decide whether the
                                                // annex row returns in portrait.
                                                annex.setTag(fileName2);
                                            } else {
                                                // Wraps the attachment as a one-item video model:
                                                // attachment2 is the play address and attachment1
                                                // the cover image.
                                                RecommendVideosModel recommendVideosModel = new RecommendVideosModel();
                                                recommendVideosModel.setReleaseInformation(response.body().result.getAttachment2());
                                                recommendVideosModel.setVideoImage(response.body().result.getAttachment1());
                                                setVideoData(recommendVideosModel);
                                                videoLayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                });

    }


    private void setVideoData(RecommendVideosModel recommendVideosModel) {
        // Playback data comes from a MonitorDataProvider built over this one-item list; the
        // DataSource set afterwards carries only id 0.
        List<RecommendVideosModel> list = new ArrayList<>();
        list.add(recommendVideosModel);
        MonitorDataProvider dataProvider = new MonitorDataProvider(list);
        mVideoView.setDataProvider(dataProvider);
        DataSource dataSource = new DataSource();
        dataSource.setId(0);
        mVideoView.setDataSource(dataSource);
        // Loads the cover image into the album overlay, which stays visible until startVideo hides
        // it.
        Glide.with(this).load(recommendVideosModel.getVideoImage()).into(albumImage);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation matters only when the video layout is showing; text-only topics keep their
        // layout.
        if (videoLayout.getVisibility() != View.VISIBLE) return;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            //横屏
            updateVideo(true);
        } else {
            isLandscape = false;
            //竖屏
            updateVideo(false);
        }
        // Publishes the new orientation to the receiver group so that its receivers can read it
        // from the shared group values.
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);

    }

    @OnClick(R.id.album_layout)
    void startVideo() {
        // Hides the cover overlay, then starts playing the source set in setVideoData.
        albumLayout.setVisibility(View.GONE);
        mVideoView.start();
    }

    /**
     * When b is true, the player takes the full screen width and height, and the title, text and
     * annex are hidden. When b is false, the title and text return, the annex returns only if it
     * holds a file URL tag, and the player is screen-wide and 200 pixels tall.
     */
    private void updateVideo(boolean b) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoView.getLayoutParams();
        if (b) {
            params.width = ScreenUtil.getScreenWidth(this);//获取屏幕的宽
            params.height = ScreenUtil.getScreenHeight(this);//获取屏幕的高
            layoutTitle.setVisibility(View.GONE);
            txt.setVisibility(View.GONE);
            annex.setVisibility(View.GONE);
        } else {
            layoutTitle.setVisibility(View.VISIBLE);
            txt.setVisibility(View.VISIBLE);
            annex.setVisibility(annex.getTag() != null ? View.VISIBLE : View.GONE);
            params.width = ScreenUtil.getScreenWidth(this);//获取屏幕的宽
            params.height = 200;
        }
        mVideoView.setLayoutParams(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pause from onPause does not set userPause, so it is undone here; only a user pause
        // survives.
        if (!userPause) {
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases playback when the activity is destroyed.
        mVideoView.stopPlayback();
    }

    /**
     * Registers this activity for player events and the assist handler, then gets a lite receiver
     * group and sets its flags before attaching it to the video view.
     */
    private void initPlayer() {
        mVideoView.setOnPlayerEventListener(this);
        mVideoView.setEventHandler(mOnEventAssistHandler);
        mReceiverGroup = ReceiverGroupManager.get().getLiteReceiverGroup(this, null);
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", true);
        mReceiverGroup.getGroupValue().putBoolean("is_has_next", false);
        mReceiverGroup.getGroupValue().putBoolean("screen_switch_enable", true);
        mVideoView.setReceiverGroup(mReceiverGroup);
    }

    @Override
    public void onPlayerEvent(int i, Bundle bundle) {
        // Maps player event codes to localState; -99006 also clears userPause, so a later onResume
        // resumes playback again.
        switch (i) {
            case -99006:
                userPause = false;
                localState = 0;
                break;
            case -99005:
                localState = 1;
                break;
            case -99016:
                localState = 2;
                break;
            case -99004:
                localState = 0;
                break;
        }
    }

    @OnClick(R.id.annex)
    void downFile() {
        // The tag holds a URL only when getData set it for a supported file.
        String fileUrl = (String) annex.getTag();
        // Opens the local copy if a file with the URL's file name already exists in the download
        // directory; otherwise asks before downloading.
        if (SDCardUtils.isFileDownload(SDCardUtils.getFileName(fileUrl))) {
            SDCardUtils.openFile(this, SDCardUtils.getDownload().getAbsolutePath() + "/" + SDCardUtils.getFileName(fileUrl));
        } else {
            askDownload(fileUrl);
        }
    }

    private void askDownload(final String fileUrl) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        // The button labelled 取消 only dismisses the dialog; the one labelled 确认 downloads into the
        // download directory under the URL's file name.
        builder.setMessage("是否下载查看附件").setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downLoad(fileUrl, SDCardUtils.getDownload().getAbsolutePath(), SDCardUtils.getFileName(fileUrl));
            }
        }).create().show();
    }

    private void downLoad(final String fileUrl, final String destFileDir, final String destFileName) {
        // Checks again for an existing file, so a direct call also opens the local copy instead of
        // downloading.
        if (SDCardUtils.isFileDownload(destFileName)) {
            SDCardUtils.openFile(this, destFileDir + "/" + destFileName);
        } else {
            before("正在下载文件");
            OkGo.<File>get(fileUrl)//
                    .tag(this)//
                    .execute(new FileCallback(destFileDir, destFileName) {  //文件下载时，可以指定下载的文件目录和文件名

                        @Override
                        public void onSuccess(Response<File> response) {
                            // Opens the file only if the existence check now finds it; after()
                            // runs either way to end the loading state.
                            if (SDCardUtils.isFileDownload(destFileName)) {
                                SDCardUtils.openFile(HtmlWebActivity.this, destFileDir + "/" + destFileName);
                            }
                            after();
                        }

                        @Override
                        public void onError(Response<File> response) {
                            tos("下载失败");
                            after();
                        }

                        @Override
                        public void onStart(Request<File, ? extends Request> request) {

                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            // Progress is only printed to standard output; nothing is shown in the
                            // UI.
                            System.out.println(progress);
                        }
                    });
        }
    }

}
