/*
 * Shows a standard-cultivation screen for one plant. It reads the plant id and names from the
 * launching intent, puts the plant name in the title and fills a vertical list with three fixed
 * day rows. Tapping any row opens PlantingReferenceStandardActivity with the same id and plant
 * name. A GET request for a topic list, tagged with this activity, is also declared here; it logs
 * the response body.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PlantingStandardListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.TopicModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 标准栽培
 */
@SuppressLint("NewApi")
public class PlantingStandardActivity extends BaseActivity {
    @BindView(R.id.Recycler)
    RecyclerView Recycler;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.albumImage)
    ImageView albumImage;
    @BindView(R.id.album_layout)
    RelativeLayout albumLayout;
    @BindView(R.id.layoutContainer)
    FrameLayout layoutContainer;
    @BindView(R.id.layBox)
    RelativeLayout layBox;
    @BindView(R.id.card)
    RelativeLayout card;
    @BindView(R.id.card_view)
    CardView cardView;
    private PlantingStandardListAdapter mAdapter;

    /**
     * Filled from intent extras. getStringExtra yields null when an extra is absent, and id and
     * plantName go unchanged to the reference screen.
     */
    private String id;
    private String plantName;
    private String ghouseName;
    /**
     * Row data for the adapter. Each LocalMedia carries a day label in its path and a growth-stage
     * text in its cut path, not a media file.
     */
    List<LocalMedia> list = new ArrayList<>();

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_planting_standard, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
        plantName = getIntent().getStringExtra("plantName");
        ghouseName = getIntent().getStringExtra("ghouseName");
    }

    @Override
    protected void onInitView() {
        // With no plantName extra, string concatenation puts the literal text null after the dash.
        tvTitleBarCenter.setText("种植标准-" + plantName);
        Recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new PlantingStandardListAdapter();
        mAdapter.openLoadAnimation(4);
        // Every row opens the same reference screen with the same id and plant name. The
        // tapped position is not used.
        Recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PlantingStandardActivity.this, PlantingReferenceStandardActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("plantName", plantName);
                forward(intent);
            }
        });
        Recycler.setAdapter(mAdapter);

        // Fills the list with fixed placeholder entries
        for (int i = 0; i < 3; i++) {
            // Only the pass with i equal to 0 matches these checks, so each block adds its row
            // exactly once and passes 1 and 2 add nothing. The list ends with three rows, for day
            // 200, 201 and 202 in that order.
            if (i == 0) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath("今天");
                localMedia.setCutPath("初花期,第200天");
                list.add(localMedia);
            }
            if (i == 0) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath("明天");
                localMedia.setCutPath("初花期,第201天");
                list.add(localMedia);
            }
            if (i == 0) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath("后天");
                localMedia.setCutPath("初花期,第202天");
                list.add(localMedia);
            }
        }
        mAdapter.setNewData(list);
    }

    @Override
    protected void onInitData() {
        // before() and after() run back to back here with no request between them.
        before();
        after();
    }

    /**
     * PlantingStandardActivity_ViewBinding binds this to the left title-bar view through a
     * debounced click listener.
     */
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    /**
     * Builds the URL from a fixed host plus UrlConstant.ACTION_GETTOPICS and parses the reply into
     * a BaseModel wrapping a list of TopicModel.
     */
    private void getUs() {
        String url = "http://prod.example:8081/" + UrlConstant.ACTION_GETTOPICS;
        // Tagging the request with this activity lets OkGo cancel it by that tag.
        OkGo.<BaseModel<List<TopicModel>>>get(url)
                .tag(this)
                .execute(new MyAGRCallback<BaseModel<List<TopicModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<TopicModel>>> response) {
                        // after() runs before the body is read, on every successful response,
                        // whatever its success flag.
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {

                        } else {

                        }
                    }

                    @Override
                    public void onMyError(Response response) {

                    }
                });

    }
}
