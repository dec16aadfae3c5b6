/*
 * Shows one guidance record for a site and greenhouse and lets the user attach photos in four
 * groups plus a description, then submit them as a cultivation log. onInitIntent reads the extras,
 * onInitView sets up the video player, the four photo grids and the edit state, and onInitData
 * fetches the record and loads the device fragment. setView fills the video, the standards, the
 * expert reply and any existing log from the response. Each group keeps a LocalMedia list as its
 * source and a derived PhotoModel list that its adapter shows. submit uploads the non-empty groups
 * on a worker thread, builds a JSON array of their URLs and posts it, and keeps the returned id
 * for later submits.
 */
package com.cyletor.agr.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PhotoListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.GuidancePageListDTO;
import com.cyletor.agr.model.IdModel;
import com.cyletor.agr.model.LogReplys;
import com.cyletor.agr.model.PhotoModel;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.play.MonitorDataProvider;
import com.cyletor.agr.play.ReceiverGroupManager;
import com.cyletor.agr.ui.fragment.child.TraceabilityDeviceFragment;
import com.cyletor.agr.util.FileUploadUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.PlantingTypeUtil;
import com.cyletor.agr.util.SDCardUtils;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.ImgViewpagerDialog;
import com.cyletor.agr.view.NoScrollGridLayoutManage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implementing OnPlayerEventListener lets the video view report playback events to onPlayerEvent,
 * which rewrites localState and userPause.
 */
public class IntelligentGuidanceActivity extends BaseActivity implements OnPlayerEventListener {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_intelligent_guidance_add_photo1)
    TextView tvIntelligentGuidanceAddPhoto1;
    @BindView(R.id.rv_intelligent_guidance_photo1)
    RecyclerView rvIntelligentGuidancePhoto1;
    @BindView(R.id.tv_intelligent_guidance_add_photo2)
    TextView tvIntelligentGuidanceAddPhoto2;
    @BindView(R.id.rv_intelligent_guidance_photo2)
    RecyclerView rvIntelligentGuidancePhoto2;
    @BindView(R.id.tv_intelligent_guidance_add_photo3)
    TextView tvIntelligentGuidanceAddPhoto3;
    @BindView(R.id.rv_intelligent_guidance_photo3)
    RecyclerView rvIntelligentGuidancePhoto3;
    @BindView(R.id.tv_intelligent_guidance_add_photo4)
    TextView tvIntelligentGuidanceAddPhoto4;
    @BindView(R.id.rv_intelligent_guidance_photo4)
    RecyclerView rvIntelligentGuidancePhoto4;
    @BindView(R.id.et_intelligent_guidance_description)
    EditText etIntelligentGuidanceDescription;
    @BindView(R.id.tv_intelligent_guidance_submit)
    TextView tvIntelligentGuidanceSubmit;
    @BindView(R.id.layout_add_standard)
    LinearLayout layoutAddStandard;
    @BindView(R.id.layout_intelligent_guidance_recording)
    LinearLayout layoutIntelligentGuidanceRecording;
    @BindView(R.id.tv_intelligent_guidance_recommend)
    TextView tvIntelligentGuidanceRecommend;
    @BindView(R.id.tv_intelligent_guidance_name)
    TextView tvIntelligentGuidanceName;
    @BindView(R.id.tv_intelligent_guidance_state)
    TextView tvState;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;
    @BindView(R.id.layout_intelligent_guidance_device)
    LinearLayout layoutIntelligentGuidanceDevice;
    @BindView(R.id.deviceFrame)
    FrameLayout deviceFrame;
    @BindView(R.id.albumImage)
    ImageView albumImage;
    @BindView(R.id.videoView)
    BaseVideoView mVideoView;
    @BindView(R.id.album_layout)
    RelativeLayout albumLayout;
    @BindView(R.id.expertName)
    TextView expertName;
    @BindView(R.id.expertTime)
    TextView expertTime;
    @BindView(R.id.expertLayout)
    LinearLayout expertLayout;
    @BindView(R.id.growthLayout)
    LinearLayout growthLayout;
    @BindView(R.id.recommendLayout)
    LinearLayout recommendLayout;

    /**
     * Built in initPlayer from the shared ReceiverGroupManager lite group. Its flags are set
     * before it is attached to mVideoView.
     */
    private ReceiverGroup mReceiverGroup;

    /**
     * Starts at 2 and is set to 0, 1 or 2 by onPlayerEvent, depending on the player event code.
     */
    private int localState = 2;
    /**
     * Set true by assist event -66001 and cleared by player event -99006. While it is true,
     * onResume does not resume the video.
     */
    private boolean userPause;

    /**
     * Sent as soId both in the query in getData and in the body in publish.
     */
    private String sId;//现场ID
    /**
     * Sent as ghouseId in both requests, and passed to TraceabilityDeviceFragment by loadDevice.
     */
    private String id;
    /**
     * Only the value "0" matters, in showEditState, where it keeps the form editable even without
     * permission.
     */
    private String state;
    private boolean isPermission;
    /**
     * Null until the first successful publish, which stores the id the server returns. Later
     * submits then send it back as the id parameter.
     */
    private String logId;
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_intelligent_guidance, null);
    }

    @Override
    protected void onInitIntent() {
        // A missing string extra leaves the matching field null.
        sId=getIntent().getStringExtra("sId");
        state=getIntent().getStringExtra("state");
        id=getIntent().getStringExtra("id");
        // The default of true means the edit controls stay visible unless the caller passes false.
        isPermission=getIntent().getBooleanExtra("isPermission",true);
    }

    /**
     * One LocalMedia list per photo group. Group index 0–3 matches the adapters slot, the request
     * code 200–203 and the imageType sent on submit. After an upload these lists hold the uploaded
     * URLs as compress paths.
     */
    private ArrayList<LocalMedia> seletList1=new ArrayList<>();
    private ArrayList<LocalMedia> seletList2=new ArrayList<>();
    private ArrayList<LocalMedia> seletList3=new ArrayList<>();
    private ArrayList<LocalMedia> seletList4=new ArrayList<>();

    /**
     * PhotoModel lists rebuilt from the matching LocalMedia list by the three-argument setPhoto.
     * The adapters show them and dataCheck counts them.
     */
    private ArrayList<PhotoModel> seletPhotoList1=new ArrayList<>();
    private ArrayList<PhotoModel> seletPhotoList2=new ArrayList<>();
    private ArrayList<PhotoModel> seletPhotoList3=new ArrayList<>();
    private ArrayList<PhotoModel> seletPhotoList4=new ArrayList<>();
    /**
     * Stays true until setView finds an existing log for this record. While it is false, delete
     * returns before showing its dialog.
     */
    private boolean isEdit=true;
    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("智能指导");
        // The player and the four adapters must exist before setView runs. showEditState relies on
        // the intent fields being filled already.
        initPlayer();
        setPhotoAdapter();
        showEditState(isPermission,state);
    }
    @Override
    protected void onInitData() {
        // getData is asynchronous, so setView runs later in its success callback. loadDevice does
        // not wait for it.
        getData();
        loadDevice();
    }
    private void initPlayer(){
        // Player events go to onPlayerEvent. Assist events such as controller actions go to
        // mOnEventAssistHandler.
        mVideoView.setOnPlayerEventListener(this);
        mVideoView.setEventHandler(mOnEventAssistHandler);
        mReceiverGroup = ReceiverGroupManager.get().getLiteReceiverGroup(this,null);
        // The group values are written before setReceiverGroup attaches the group, so the
        // receivers see them when they are attached.
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable",false);
        mReceiverGroup.getGroupValue().putBoolean("is_has_next", false);
        mReceiverGroup.getGroupValue().putBoolean("screen_switch_enable",false);
        mVideoView.setReceiverGroup(mReceiverGroup);
    }
    /**
     * Index is the photo group: 0–3 for the four grids and the four selection lists.
     */
    private PhotoListAdapter adapters[]=new PhotoListAdapter[4];

    /**
     * Builds four identical grids, one per group, each with four columns. Every adapter gets a
     * span size lookup, a long press that asks delete to remove the photo, and a tap that opens a
     * full-screen preview.
     */
    private void setPhotoAdapter(){
        adapters[0]=new PhotoListAdapter(IntelligentGuidanceActivity.this, Util.getImageUrls(seletList1));
        NoScrollGridLayoutManage manager=new NoScrollGridLayoutManage(this,4);
        rvIntelligentGuidancePhoto1.setLayoutManager(manager);
        adapters[0].setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // The span for each cell comes from that item's own model, so an item can take
                // more than one of the four columns.
                return adapters[0].getData().get(i).getSpanSize();
            }
        });
        adapters[0].setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
              // The second argument tells delete which group's lists and adapter to change.
              delete(i,0);
                return true;
            }
        });

        adapters[0].setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Previews use the adapter's URL array, which setPhoto sets, not its PhotoModel
                // data. Nothing opens when that array is null or empty.
                String[] urls1=adapters[0].getUrls1();
                if(urls1!=null&&urls1.length>0) {
                    List<String> list=new ArrayList<>();
                    list.addAll(Arrays.asList(urls1));
                    ImgViewpagerDialog imgViewpagerDialog = new ImgViewpagerDialog(IntelligentGuidanceActivity.this, list);
                    imgViewpagerDialog.show();
                    // Starts the preview at the tapped position, so the adapter position has to
                    // match the index in the URL array.
                    imgViewpagerDialog.setIndex(i);
                }
            }
        });

        rvIntelligentGuidancePhoto1.setAdapter(adapters[0]);
        // Same setup as group 0, for the second group.
        adapters[1]=new PhotoListAdapter(IntelligentGuidanceActivity.this, Util.getImageUrls(seletList2));
        NoScrollGridLayoutManage manager1=new NoScrollGridLayoutManage(this,4);
        rvIntelligentGuidancePhoto2.setLayoutManager(manager1);
        adapters[1].setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                return adapters[1].getData().get(i).getSpanSize();
            }
        });
        adapters[1].setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                delete(i,1);
                return true;
            }
        });
        adapters[1].setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                String[] urls1=adapters[1].getUrls1();
                if(urls1!=null&&urls1.length>0) {
                    List<String> list=new ArrayList<>();
                    list.addAll(Arrays.asList(urls1));
                    ImgViewpagerDialog imgViewpagerDialog = new ImgViewpagerDialog(IntelligentGuidanceActivity.this, list);
                    imgViewpagerDialog.show();
                    imgViewpagerDialog.setIndex(i);
                }
            }
        });
        rvIntelligentGuidancePhoto2.setAdapter(adapters[1]);
        // Same setup as group 0, for the third group.
        adapters[2]=new PhotoListAdapter(IntelligentGuidanceActivity.this, Util.getImageUrls(seletList3));
        NoScrollGridLayoutManage manager2=new NoScrollGridLayoutManage(this,4);
        rvIntelligentGuidancePhoto3.setLayoutManager(manager2);
        adapters[2].setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                return adapters[2].getData().get(i).getSpanSize();
            }
        });
        adapters[2].setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                delete(i,2);
                return true;
            }
        });
        adapters[2].setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                String[] urls1=adapters[2].getUrls1();
                if(urls1!=null&&urls1.length>0) {
                    List<String> list=new ArrayList<>();
                    list.addAll(Arrays.asList(urls1));
                    ImgViewpagerDialog imgViewpagerDialog = new ImgViewpagerDialog(IntelligentGuidanceActivity.this, list);
                    imgViewpagerDialog.show();
                    imgViewpagerDialog.setIndex(i);
                }
            }
        });
        rvIntelligentGuidancePhoto3.setAdapter(adapters[2]);
        // Same setup as group 0, for the fourth group.
        adapters[3]=new PhotoListAdapter(IntelligentGuidanceActivity.this, Util.getImageUrls(seletList4));
        NoScrollGridLayoutManage manager3=new NoScrollGridLayoutManage(this,4);
        rvIntelligentGuidancePhoto4.setLayoutManager(manager3);
        adapters[3].setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                return adapters[3].getData().get(i).getSpanSize();
            }
        });
        adapters[3].setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                delete(i,3);
                return true;
            }
        });
        adapters[3].setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                String[] urls1=adapters[3].getUrls1();
                if(urls1!=null&&urls1.length>0) {
                    List<String> list=new ArrayList<>();
                    list.addAll(Arrays.asList(urls1));
                    ImgViewpagerDialog imgViewpagerDialog = new ImgViewpagerDialog(IntelligentGuidanceActivity.this, list);
                    imgViewpagerDialog.show();
                    imgViewpagerDialog.setIndex(i);
                }
            }
        });
        rvIntelligentGuidancePhoto4.setAdapter(adapters[3]);
    }
    /**
     * Asks for confirmation and then removes the photo at postion from group type. It returns at
     * once when an existing log made the record read-only. A type outside 0–3 matches no case and
     * changes nothing.
     */
    public void delete(int postion,int type){
        if(!isEdit) return;
        CustomDialog.Builder builder = new CustomDialog.Builder(this);


        builder.setTitle("删除");
        builder.setMessage("确定删除本张图片？");
        // The positive button only dismisses the dialog. The deletion runs from the negative
        // button, which carries the confirm label.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Each case passes that group's selection list, display list and adapter, so
                // deletePhoto can rebuild the grid after the removal.
                switch (type){
                    case 0:
                        deletePhoto(seletList1,postion,seletPhotoList1,adapters[type]);
                        break;
                    case 1:
                        deletePhoto(seletList2,postion,seletPhotoList2,adapters[type]);
                        break;
                    case 2:
                        deletePhoto(seletList3,postion,seletPhotoList3,adapters[type]);
                        break;
                    case 3:
                        deletePhoto(seletList4,postion,seletPhotoList4,adapters[type]);
                        break;
                }

            }
        });
        builder.create().show();
    }
    //开始播放
    @OnClick(R.id.albumImage)
    void startVideo() {
        // Hides the cover picture that setVideoData loaded, then plays the data source that
        // setVideoData set.
        albumLayout.setVisibility(View.GONE);
        mVideoView.start();
    }

    /**
     * Inflates one item_recording row with the title and content and appends it. Rows are never
     * cleared here, so each setView call adds more.
     */
    private void addStandardView(String title, String content) {
        View view = View.inflate(this, R.layout.item_recording, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_recording_name);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_recording_content);
        tvName.setText(title);
        tvContent.setText(content);
        layoutAddStandard.addView(view);
    }

    private void loadDevice() {
        // Replaces whatever is in deviceFrame with a new device fragment for this greenhouse id.
        TraceabilityDeviceFragment fragment = new TraceabilityDeviceFragment(null, 0, id, "");
        getSupportFragmentManager().beginTransaction().replace(R.id.deviceFrame, fragment).commit();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    /**
     * Fetches the guidance page for this site and greenhouse with logType CULTIVATION. The result
     * goes to setView only when the response reports success.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("soId", sId);
        params.put("ghouseId", id);
        params.put("logType", "CULTIVATION");
        OkGo.<BaseModel<GuidancePageListDTO>>get(BASE_URL + UrlConstant.ACTION_FINDGUIDANCE).tag(this).params(params).execute(new MyCallback<BaseModel<GuidancePageListDTO>>() {
            @Override
            public void onSuccess(Response<BaseModel<GuidancePageListDTO>> response) {
                // The loading indicator is closed first. setView then opens and closes its own
                // around the UI work.
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    setView(response.body().result);
                }
            }

            @Override
            public void onMyError(Response response) {

            }
        });
    }

    /**
     * Fills the page from the response and returns at once on a null dto. Only the first video
     * entry counts: the video area is shown only when that entry has a non-empty videoId. A null
     * list, an empty list or a blank id hides it.
     */
    private void setView(GuidancePageListDTO dto) {

        if(dto==null) return;
        before();
        if(dto.getVideoDtoList()==null) layoutVideo.setVisibility(View.GONE);
        else if(dto.getVideoDtoList()!=null&&dto.getVideoDtoList().size()>0) {
            if (MyTextUtils.isNotNull(dto.getVideoDtoList().get(0).getVideoId())) {
                layoutVideo.setVisibility(View.VISIBLE);
                RecommendVideosModel model = new RecommendVideosModel();
                // The video id travels in releaseInformation, which is the field the model hands
                // to MonitorDataProvider.
                model.setReleaseInformation(dto.getVideoDtoList().get(0).getVideoId());
                model.setVideoImage(dto.getVideoDtoList().get(0).getVideoImage());
                setVideoData(model);
            } else {
                layoutVideo.setVisibility(View.GONE);
            }
        } else{
            layoutVideo.setVisibility(View.GONE);
        }


        // Adds one row per standard, with its type as the title and its desc as the content.
        if(dto.getStandardDtoList()!=null) {
            for (int i = 0; i < dto.getStandardDtoList().size(); i++) {
                addStandardView(dto.getStandardDtoList().get(i).getType(), dto.getStandardDtoList().get(i).getDesc());
            }
        }
        // With no expert reply, both the growth section and the recommendation section are hidden.
        if(dto.getSiLogReply()==null){
            growthLayout.setVisibility(View.GONE);
            recommendLayout.setVisibility(View.GONE);
        }else{
            growthLayout.setVisibility(View.VISIBLE);
            recommendLayout.setVisibility(View.VISIBLE);
            LogReplys logReply=dto.getSiLogReply();
            // Keeps the first ten characters of checkDate, the length of the literal date. For
            // example, "2019-05-03 10:20:00" becomes "2019-05-03" followed by the label.
            tvIntelligentGuidanceName.setText(logReply.getCheckDate().substring(0,"2018-01-01".length())+" 指导意见");

            if(logReply!=null){
                // growthTrend must be a decimal integer string for parseInt. The number is mapped
                // to display text by PlantingTypeUtil.getGrowState.
                tvState.setText(PlantingTypeUtil.getGrowState(Integer.parseInt(logReply.getGrowthTrend())));
            }

            // When ext1 is present, its display name is shown underlined and the ext1 value is
            // kept as the view's tag. Otherwise the recommendation section is hidden.
            if(MyTextUtils.isNotNull(logReply.getExt1())){
                tvIntelligentGuidanceRecommend.setText(logReply.getExt1Name());
                tvIntelligentGuidanceRecommend.setTag(logReply.getExt1());
                tvIntelligentGuidanceRecommend.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
            }else{
                recommendLayout.setVisibility(View.GONE);
            }

            // Clears the reply rows, then flattens the nested lists. Each replyInfo item of each
            // log reply info becomes one row, in list order.
            if(logReply!=null&&logReply.getLogReplyInfos()!=null&&logReply.getLogReplyInfos().size()>0){
                layoutIntelligentGuidanceRecording.removeAllViews();
                for(int i=0;i<logReply.getLogReplyInfos().size();i++) {
                    if(logReply.getLogReplyInfos().get(i).getReplyInfo()!=null&&logReply.getLogReplyInfos().get(i).getReplyInfo().size()>0){
                        for(int j=0;j<logReply.getLogReplyInfos().get(i).getReplyInfo().size();j++){
                            addLogView(logReply.getLogReplyInfos().get(i).getReplyInfo().get(j).getLogType(),logReply.getLogReplyInfos().get(i).getReplyInfo().get(j).getDesc(),layoutIntelligentGuidanceRecording);
                        }
                    }
                }
            }
            expertLayout.setVisibility(View.VISIBLE);
            expertName.setText("指导人："+logReply.getCreateUser());
            expertTime.setText(" "+logReply.getCheckDate());
        }


        // If an existing log is present, the form is read-only and only the first log's entries
        // are shown. Each entry's imageType gives its group, its image URL string is split into an
        // array, and its description overwrites the text box. As a result the last entry's
        // description is the one left.
        if(dto.getLogNowDtoList()!=null&&dto.getLogNowDtoList().size()>0) {
            isEdit=false;
            for (int i = 0; i < dto.getLogNowDtoList().get(0).getLogInfo().size(); i++) {
                String[] type=Util.getImageUrls(dto.getLogNowDtoList().get(0).getLogInfo().get(i).getImageUrl());
                String describe=dto.getLogNowDtoList().get(0).getLogInfo().get(i).getDesc();
                etIntelligentGuidanceDescription.setText(MyTextUtils.isNotNull(describe)?describe:"");
                ArrayList<PhotoModel> data=new ArrayList<>();
                // imageType is parsed as an int and used directly as an index into adapters, so it
                // has to be 0–3.
                int kind=Integer.parseInt(dto.getLogNowDtoList().get(0).getLogInfo().get(i).getImageType());
                // Only group 0 is cleared before it is refilled. Entries for the other groups are
                // appended to their current lists.
                if(kind==0) seletList1.clear();
                if(type!=null) {
                    for (int j = 0; j < type.length; j++) {
                        PhotoModel model = new PhotoModel();
                        model.setPhotoUrl(type[j]);
                        data.add(model);
                        LocalMedia ml = new LocalMedia();
                        ml.setCompressPath(type[j]);
                        switch (kind) {
                            case 0:
                                seletList1.add(ml);
                                break;
                            case 1:
                                seletList2.add(ml);
                                break;
                            case 2:
                                seletList3.add(ml);
                                break;
                            case 3:
                                seletList4.add(ml);
                                break;
                        }
                    }
                    // The adapter gets the URL array for previews and the new PhotoModel list
                    // directly. The seletPhotoList lists are not filled on this path.
                    adapters[kind].setUrls1(type);
                    setPhoto(adapters[kind], data);
                }
            }
        }else{
            // With no existing log, long-press deletion stays enabled.
            isEdit=true;
        }


        after();
    }

    /**
     * Same row layout as addStandardView, but added to the layout passed in. setView uses it for
     * the expert reply rows.
     */
    private void addLogView(String type, String content, LinearLayout layout) {
        View view = View.inflate(this, R.layout.item_recording, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_recording_name);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_recording_content);
        tvName.setText(type);
        tvContent.setText(content);
        layout.addView(view);
    }

    /**
     * Locks the form only when the caller has no permission and state is not "0". Then the add
     * buttons and submit are hidden and the description stops taking input. For example, false
     * with "1" or null locks the form, while false with "0" leaves it editable.
     */
    private void showEditState(boolean isPermission,String state){
        if(!isPermission&&!"0".equals(state)){
            tvIntelligentGuidanceAddPhoto1.setVisibility(View.GONE);
            tvIntelligentGuidanceAddPhoto2.setVisibility(View.GONE);
            tvIntelligentGuidanceAddPhoto3.setVisibility(View.GONE);
            tvIntelligentGuidanceAddPhoto4.setVisibility(View.GONE);
            etIntelligentGuidanceDescription.setClickable(false);
            etIntelligentGuidanceDescription.setFocusable(false);
            etIntelligentGuidanceDescription.setKeyListener(null);
            tvIntelligentGuidanceSubmit.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.tv_intelligent_guidance_add_photo1,R.id.tv_intelligent_guidance_add_photo2,R.id.tv_intelligent_guidance_add_photo3,R.id.tv_intelligent_guidance_add_photo4})
    void selectPhoto(View view){
        // Opens the picker with the group's current selection. The request code is 200 plus the
        // group index, and onActivityResult maps it back.
        Intent intent=new Intent(IntelligentGuidanceActivity.this,SelectPhotoActivity.class);
        switch (view.getId()){
            case R.id.tv_intelligent_guidance_add_photo1:
                intent.putExtra("LocalMedia",seletList1);
                forward2(intent,200);
                break;
            case R.id.tv_intelligent_guidance_add_photo2:
                intent.putExtra("LocalMedia",seletList2);
                forward2(intent,201);
                break;
            case R.id.tv_intelligent_guidance_add_photo3:
                intent.putExtra("LocalMedia",seletList3);
                forward2(intent,202);
                break;
            case R.id.tv_intelligent_guidance_add_photo4:
                intent.putExtra("LocalMedia",seletList4);
                forward2(intent,203);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         if (resultCode == RESULT_OK) {
             switch (requestCode){
                 case 200:
                     // The picker sends back the whole selection under the same "LocalMedia" key,
                     // so this replaces the list rather than adding to it.
                     seletList1=data.getParcelableArrayListExtra("LocalMedia");
                     setPhoto(seletList1,adapters[0],seletPhotoList1);
                     break;
                 case 201:
                     seletList2=data.getParcelableArrayListExtra("LocalMedia");
                     setPhoto(seletList2,adapters[1],seletPhotoList2);
                     break;
                 case 202:
                     seletList3=data.getParcelableArrayListExtra("LocalMedia");
                     setPhoto(seletList3,adapters[2],seletPhotoList3);
                     break;
                 case 203:
                     seletList4=data.getParcelableArrayListExtra("LocalMedia");
                     setPhoto(seletList4,adapters[3],seletPhotoList4);
                     break;
             }
         }
    }

    /**
     * Removes the item only when postion is inside the list, then rebuilds that group's display
     * list and adapter. A position out of range changes nothing. The position comes from the
     * adapter, so it has to match the list index.
     */
    private void deletePhoto(ArrayList<LocalMedia> seletList1,int postion,ArrayList<PhotoModel> seletPhotoList1,PhotoListAdapter adapter){
      if(seletList1!=null&&seletList1.size()>postion){
        seletList1.remove(postion);
        setPhoto(seletList1,adapter,seletPhotoList1);
        }
    }

    /**
     * The PhotoModel list is rebuilt from each item's compress path, and the adapter receives both
     * the URL array used for preview and the new data. A null selection returns without
     * touching either.
     */
    private void setPhoto(ArrayList<LocalMedia> seletList1,PhotoListAdapter adapter,ArrayList<PhotoModel> seletPhotoList1){
        if(seletList1!=null){
            seletPhotoList1.clear();
            for(int i=0;i<seletList1.size();i++){
               PhotoModel model=new PhotoModel();
               model.setPhotoUrl(seletList1.get(i).getCompressPath());
               seletPhotoList1.add(model);
            }
            adapter.setUrls1(Util.getImageUrls(seletList1));
            adapter.setNewData(seletPhotoList1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the given models as they are. It does not touch the selection lists or the preview
     * URLs.
     */
    private void setPhoto(PhotoListAdapter adapter,ArrayList<PhotoModel> data){
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Hands the video view a data provider over a one-element list and a DataSource with id 0. It
     * also loads the model's cover image into albumImage, which startVideo hides on tap.
     */
    private void setVideoData(RecommendVideosModel model) {
        List<RecommendVideosModel> list = new ArrayList<>();
        list.add(model);
        MonitorDataProvider dataProvider = new MonitorDataProvider(list);
        mVideoView.setDataProvider(dataProvider);
        DataSource dataSource = new DataSource();
        dataSource.setId(0L);
        mVideoView.setDataSource(dataSource);
        Glide.with(this).load(model.getVideoImage()).into(albumImage);
    }

    @OnClick(R.id.tv_intelligent_guidance_recommend)
    void openFile() {
      tvIntelligentGuidanceRecommend.getTag();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pause made through the controller sets userPause, so returning to the activity does
        // not restart that video.
        if (!userPause)
            mVideoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback when the activity is destroyed.
        mVideoView.stopPlayback();
    }

    @OnClick(R.id.tv_intelligent_guidance_submit)
    void submit(){
        if(!dataCheck()) return;
        before();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An empty group keeps a null URL and is left out of the JSON by createLogsJson.
                // A failed upload ends the submit without publishing.
                String url1 = null,url2=null,url3=null,url4=null;
                if (seletList1.size() > 0) {
                    // beforeUpload is called again before each group's upload.
                    FileUploadUtil.beforeUpload();
                    url1 = FileUploadUtil.ossUpload(IntelligentGuidanceActivity.this, seletList1);
                    if(url1!=null){
                        // The returned string is split into URLs, and they replace the group's
                        // local files. If the split yields null, the list keeps its previous
                        // items.
                        String[] type=Util.getImageUrls(url1);
                        if(type!=null) seletList1.clear();
                        if(type!=null)
                        for(int j=0;j<type.length;j++) {
                            LocalMedia ml=new LocalMedia();
                            ml.setCompressPath(type[j]);
                            seletList1.add(ml);
                        }
                    }else{
                        after();
                        tos("提交失败");
                        return;
                    }
                }
                if (seletList2.size() > 0) {
                    FileUploadUtil.beforeUpload();
                    url2 = FileUploadUtil.ossUpload(IntelligentGuidanceActivity.this, seletList2);
                    if(url2!=null){
                        String[] type=Util.getImageUrls(url2);
                        if(type!=null) seletList2.clear();
                        if(type!=null)
                        for(int j=0;j<type.length;j++) {
                            LocalMedia ml=new LocalMedia();
                            ml.setCompressPath(type[j]);
                            seletList2.add(ml);
                        }
                    }else{
                        after();
                        tos("提交失败");
                        return;
                    }
                }
                if (seletList3.size() > 0) {
                    FileUploadUtil.beforeUpload();
                    url3 = FileUploadUtil.ossUpload(IntelligentGuidanceActivity.this, seletList3);
                    if(url3!=null){
                        String[] type=Util.getImageUrls(url3);
                        if(type!=null) seletList3.clear();
                        if(type!=null)
                        for(int j=0;j<type.length;j++) {
                            LocalMedia ml=new LocalMedia();
                            ml.setCompressPath(type[j]);
                            seletList3.add(ml);
                        }
                 }else{
                     after();
                     tos("提交失败");
                     return;
                    }
                }
                if (seletList4.size() > 0) {
                    FileUploadUtil.beforeUpload();
                    url4 = FileUploadUtil.ossUpload(IntelligentGuidanceActivity.this, seletList4);
                    if(url4!=null){
                        String[] type=Util.getImageUrls(url4);
                        if(type!=null) seletList4.clear();
                        if(type!=null)
                        for(int j=0;j<type.length;j++) {
                            LocalMedia ml=new LocalMedia();
                            ml.setCompressPath(type[j]);
                            seletList4.add(ml);
                        }
                    }else{
                        after();
                        tos("提交失败");
                        return;
                    }
                }
                // The URL array keeps group order, so createLogsJson turns each position into that
                // group's imageType. The description is read at this point.
                publish(createLogsJson(new String[]{url1,url2,url3,url4},etIntelligentGuidanceDescription.getText().toString()));
            }
        }).start();
    }
    /**
     * Checks the PhotoModel display lists. At least one of the four groups must hold a photo, or a
     * message is shown and false is returned.
     */
    private boolean dataCheck(){
      if(seletPhotoList1.size()==0&&seletPhotoList2.size()==0&&seletPhotoList3.size()==0&&seletPhotoList4.size()==0){
        tos("至少添加一组照片");
        return false;
      }
      return true;
    }
    /**
     * Posts the log with the greenhouse, user name, the JSON array string as logInfo, the log type
     * and the site id. The stored logId is added when one is known. On success the returned id
     * becomes the new logId.
     */
    private void publish(String info){
        Map<String, Object> params = new HashMap<>();
        params.put("ghouseId", id);
        params.put("username", getUserName());
        params.put("logInfo", info);
        params.put("logType", "CULTIVATION");
        params.put("soId", sId);
        if(logId!=null) params.put("id",logId);//暂存的ID
        KLog.e(info);
        // The org.json JSONObject is built from the map, so logInfo goes out as a string value,
        // not a nested array.
        JSONObject js=new JSONObject(params);
        OkGo.<BaseModel<IdModel>>post(BASE_URL + UrlConstant.ACTION_POSTDAILYLOG).tag(this).upJson(js).execute(new MyCallback<BaseModel<IdModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<IdModel>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    tos("提交成功");
                    logId=response.body().result.getId();
                }
            }

            @Override
            public void onMyError(Response response) {
                after();
                tos("提交失败");
            }
        });
    }

    /**
     * Builds one object per group that has a URL, skipping nulls. The group's position becomes a
     * string imageType, and every object carries the same description and the CULTIVATION group
     * type. For example, {null,"a",null,"b"} with "d" gives two objects: imageType "1" with "a"
     * and imageType "3" with "b", each with desc "d".
     */
    private String createLogsJson(String[] url,String describe){
        JSONArray array=new JSONArray();
           for(int i=0;i<url.length;i++){
               if(url[i]==null) continue;
               com.alibaba.fastjson.JSONObject object=new com.alibaba.fastjson.JSONObject();
               object.put("imageType",""+i);
               object.put("imageUrl",url[i]);
               object.put("desc",describe);
               object.put("groupType","CULTIVATION");
               array.add(object);
           }
           return array.toString();
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99016:
                localState = 2;
                break;
            case -99006:
                userPause = false;
                localState = 0;
                break;
            case -99005:
                localState = 1;
                break;
            case -99004:
                localState = 0;
                break;
        }
    }
    /**
     * super runs first so the default handling still applies. Then -66001 records a pause made by
     * the user and -111 stops the view.
     */
    private OnVideoViewEventHandler mOnEventAssistHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
            super.onAssistHandle(assist, eventCode, bundle);
            switch (eventCode) {
                case -66001:
                    userPause = true;
                    break;
                case -111:
                    mVideoView.stop();
                    break;
            }
        }
    };
    /**
     * If the file is already present, it opens destFileDir/destFileName straight away with no
     * request. Otherwise it shows a progress message, downloads to that path and opens the file
     * after checking it is there. Progress is printed to standard output.
     */
    private void downLoad(String url,String destFileDir,final String destFileName) {
        if(SDCardUtils.isFileDownload(destFileName)){
            SDCardUtils.openFile(IntelligentGuidanceActivity.this,destFileDir+"/"+destFileName);
            return;
        }
        before("正在下载文件");
        OkGo.<File>get(url).tag(this).execute(new FileCallback(destFileDir,destFileName) {
            @Override
            public void onSuccess(Response<File> response) {
                if (SDCardUtils.isFileDownload(destFileName)) {
                    SDCardUtils.openFile(IntelligentGuidanceActivity.this,destFileDir+"/"+destFileName);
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
                System.out.println(progress);
            }
        });
    }
}
