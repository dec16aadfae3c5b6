/*
 * Shows video covers and plays a video inside its own row when its play button is tapped, leaving
 * playback to a ListPlayLogic built from the RecyclerView and a player. The public constructor
 * uses AssistPlayer and fetches the first ten videos at once. The protected one only wires the
 * player, so subclasses choose their own player and supply data themselves. setHasHead keeps the
 * header offset the same in this adapter's position math and in ListPlayLogic.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.VideoListModel;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.play.ListPlayLogic;
import com.cyletor.agr.play.home.AssistPlayer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 视频列表，点击播放按钮在该行内播放（首页用AssistPlayer）
 */
public class HomeVideoAdapter extends BaseQuickAdapter<RecommendVideosModel, BaseViewHolder> {
    private final ListPlayLogic mListPlayLogic;
    /**
     * True when the list has one header row; tapped positions are shifted by it to become data
     * indexes.
     */
    private boolean hasHead;

    public HomeVideoAdapter(Context context, RecyclerView recyclerView) {
        this(context, recyclerView, AssistPlayer.get());
        getVideos();
    }

    protected HomeVideoAdapter(Context context, RecyclerView recyclerView, AssistPlayer player) {
        super(R.layout.item_video);
        mContext = context;
        mListPlayLogic = new ListPlayLogic(recyclerView, player);
    }

    public void setHasHead(boolean hasHead) {
        this.hasHead = hasHead;
        // The header count given to ListPlayLogic matches the offset used in convert, so both
        // treat row 1 as data item 0 when a header exists.
        mListPlayLogic.setHeadCount(hasHead ? 1 : 0);
    }

    public ListPlayLogic getListPlayLogic() {
        return mListPlayLogic;
    }

    /**
     * 首页视频：农学院视频的第一页
     */
    private void getVideos() {
        Map<String, String> map = new HashMap<>();
        map.put("videoState", "1");
        map.put("page", "1");
        map.put("limit", "10");
        // Tagged with this adapter, so OkGo can cancel the request by that tag.
        OkGo.<BaseModel<VideoListModel>>get("http://api.example:8081/" + UrlConstant.ACTION_GETVEDIOLIST)
                .tag(this)
                .params(map)
                .execute(new MyAGRCallback<BaseModel<VideoListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<VideoListModel>> response) {
                        // Only a successful body with a result replaces the list; otherwise the
                        // current data stays.
                        if (response.body().success && response.body().result != null) {
                            setNewData(response.body().result.getData());
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // 取不到时列表为空，只显示头部
                    }
                });
    }

    @Override
    protected void convert(final BaseViewHolder helper, RecommendVideosModel item) {
        ImageView cover = helper.getView(R.id.iv_video_cover);
        Glide.with(mContext).load(item.getVideoImage())
                .apply(new RequestOptions().centerCrop().error(R.drawable.bg_err_land)).into(cover);
        helper.getView(R.id.iv_video_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position counts the header. With a header, tapping row 3 plays data
                // item 2; without one, the position is used as is.
                mListPlayLogic.playPosition(getData(), helper.getLayoutPosition() - (hasHead ? 1 : 0));
            }
        });
    }
}
