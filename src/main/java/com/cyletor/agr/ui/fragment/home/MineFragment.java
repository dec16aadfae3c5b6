/*
 * Drives the "me" tab: it shows the signed-in user's avatar, name and masked phone, two live
 * counters and a six-cell menu grid. onInitView sets the title, loads grid labels, builds the grid
 * and registers for EventBus count events; getUserInfo runs on first data load and on every
 * onResume. getUserInfo picks an endpoint by user type, posts the user id, then hands the returned
 * UsersModel to setView and caches it with SPUtils. Click handlers and grid cells open other
 * activities, run a version check or exit the account. The EventBus registration made in
 * onInitView is released in onDestroy.
 */
package com.cyletor.agr.ui.fragment.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.BaseUsersModel;
import com.cyletor.agr.model.UsersModel;
import com.cyletor.agr.ui.activity.AboutUsActivity;
import com.cyletor.agr.ui.activity.MyAccountActivity;
import com.cyletor.agr.ui.activity.MyCampusActivity;
import com.cyletor.agr.ui.activity.MyDeviceManageActivity;
import com.cyletor.agr.ui.activity.MyFarmlandActivity;
import com.cyletor.agr.ui.activity.ShareActivity;
import com.cyletor.agr.util.AppManager;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.VersionUtil;
import com.cyletor.agr.view.MyGridLayout;
import com.cyletor.agr.view.RoundImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */

public class MineFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    private View mView;

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.head_img)
    RoundImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.grid_mine)
    MyGridLayout gridMine;
    @BindView(R.id.num_greenhouse)
    TextView numGreenhouse;
    @BindView(R.id.num_campus)
    TextView numCampus;
    @BindView(R.id.num_device)
    TextView numDevice;


    //我的表格资源
    private int[] gridImg = {R.drawable.grid9, R.drawable.grid10, R.drawable.grid11,
            R.drawable.grid12, R.drawable.grid13, R.drawable.grid14};
    /**
     * Filled from the tab_mine string array in onInitView before the grid is built; its length is
     * the grid's cell count, so gridImg must have at least as many drawables or getView indexes
     * past its end.
     */
    private String[] gridNames;

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected View addContentView() {
        // Inflated with no parent; the reference is kept in mView and returned as this fragment's
        // content.
        mView = View.inflate(mContext, R.layout.fragment_mine, null);
        return mView;
    }

    @Override
    protected void onInitView() {
        tvTitleBarLeft.setVisibility(View.GONE);
        tvTitleBarCenter.setText(getString(R.string.me));
        // Must run before setGridAdapter, because the adapter's getCount and getView read
        // gridNames.
        gridNames = getResources().getStringArray(R.array.tab_mine);
        setGridAdapter();
        // The isRegistered check stops a second register call when the view is set up again, which
        // EventBus would reject for an already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitData() {
getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches on every resume, so edits made in the opened activities show up when the user
        // returns to this tab.
        getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onInitView; skipping it would keep delivering count events
        // to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Delivered on the main thread because the handler writes to a TextView; this one updates the
     * greenhouse count, Devstate below updates the device count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.LandCount event) {
        numGreenhouse.setText(""+event.getCont());

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Devstate(EventCenter.DevCount event) {
        numDevice.setText(""+event.getCont());

    }


    @OnClick(R.id.layout_greenhouse)
    void myLand() {
        forward2(MyFarmlandActivity.class);
    }

    @OnClick(R.id.account)
    void myAccount() {
        forward2(MyAccountActivity.class);
    }

    @OnClick(R.id.layout_device)
    void clickDevice() {
        forward2(MyDeviceManageActivity.class);
    }

    @OnClick(R.id.layout_campus)
    void clickCampus() {
        forward2(MyCampusActivity.class);
    }

    /***
     * 查看版本
     */
    @OnLongClick(R.id.layout_campus)
    boolean Longclick() {
        // Shows a fixed toast; returning true consumes the long press so clickCampus does not also
        // fire.
        tos("阿里生产版本");
        return true;
    }

    /***************************************
     * 设置表格数据
     *****************************************/
    private void setGridAdapter() {

        gridMine.setGridAdapter(new MyGridLayout.GridAdapter() {
            @Override
            public View getView(int position) {

                // Each cell is a new item_gridview view, given the drawable and label at the same
                // index.
                View inflate = LayoutInflater.from(MineFragment.this.getActivity()).inflate(R.layout.item_gridview, null);
                ImageView imgurl = (ImageView) inflate.findViewById(R.id.imgUrl);
                TextView proName = (TextView) inflate.findViewById(R.id.proName);

                imgurl.setImageResource(gridImg[position]);
                proName.setText(gridNames[position]);

                return inflate;
            }

            @Override
            public int getCount() {
                return gridNames.length;
            }

        });

        gridMine.setOnItemClickListener(new MyGridLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position maps to action: 0, 1 and 3 open AboutUsActivity with type 2, 1 and 3; 2
                // checks for a new version; 4 opens ShareActivity; 5 exits the account. Any other
                // position does nothing.
                switch (position) {
                    case 0:
                        Intent intent3 = new Intent(mContext, AboutUsActivity.class);
                        intent3.putExtra("type", 2);
                        forward2(intent3);
                        break;
                    case 1:
                        Intent intentMseeage = new Intent(mContext, AboutUsActivity.class);
                        intentMseeage.putExtra("type", 1);
                        forward2(intentMseeage);
                        break;
                    case 2:/*** 版本更新*/
                        VersionUtil.getNewVersion(mContext, true);
                        break;
                    case 3:/*** 关于我们*/
                        Intent intent = new Intent(mContext, AboutUsActivity.class);
                        intent.putExtra("type", 3);
                        forward2(intent);
                        break;
                    case 4:/*** 分享APP*/
                        forward2(ShareActivity.class);
                        break;
                    case 5:/*** 退出登录*/
                        AppManager.getAppManager().accountExit();
                        break;

                }
            }
        });

    }

    /***
     * 获取个人信息
     */
    private void getUserInfo() {
        String requestUrl = "";
        // Type 1 uses the farm-manager user-info path and type 2 the ordinary one; only these two
        // types select a path.
        if (getUserType() == 1) {//用户为管理员
            requestUrl = UrlConstant.ACTION_FARMMANAGER_USERINFO;
        } else if (getUserType() == 2) {//用户为农场主人
            requestUrl = UrlConstant.ACTION_USERINFO;
        }

        // The request is tagged with this fragment so it can be looked up or cancelled by tag; the
        // user id is sent as an int under farmerId.
        OkGo.<BaseModel<BaseUsersModel>>post(BaseActivity.BASE_URL + requestUrl).tag(this)
                .params("farmerId", getUserId().intValue())
                .execute(new MyCallback<BaseModel<BaseUsersModel>>() {
                    @Override
                    public void onMyError(Response<BaseModel<BaseUsersModel>> response) {

                    }

                    @Override
                    public void onSuccess(Response<BaseModel<BaseUsersModel>> response) {
                        KLog.w("11" + response.body());
                        // Comparing from the literal means a null errMsg goes to the else branch
                        // instead of throwing. On success the view is filled first, then the same
                        // UsersModel is cached under "userInfo".
                        if ("success".equals(response.body().errMsg)) {
                            setView(response.body().content.getUserInfo());
                            //缓存用户信息
                            SPUtils.saveObject(getActivity(), "userInfo", response.body().content.getUserInfo());
                        } else {
                            tos(response.body().message);
                        }
                    }

                });
    }

    /***
     * 设置值
     * @param usersModel
     */
    private void setView(UsersModel usersModel) {
        Glide.with(getActivity()).load(usersModel.getImg()).into(headImg);
        // Falls back to the phone number when MyTextUtils.isNotNull rejects the name.
        name.setText(MyTextUtils.isNotNull(usersModel.getName()) ? usersModel.getName() : usersModel.getPhone());

        if (MyTextUtils.isNotNull(usersModel.getPhone())) {
            String phone = usersModel.getPhone();
            // Masks the middle of the number: "13812345678" gives "138" + "****" + "5678",
            // characters 3 to 6 being replaced.
            company.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        } else {
            company.setText("");
        }
        //判断用户是否有头像
        if (usersModel.getImg() != null) {
            // Only a non-null image gets this second load, whose options add centre cropping plus
            // fallback, error and placeholder drawables.
            RequestOptions options = new RequestOptions()
                    .frame(9216)
                    .centerCrop()
                    .fallback(R.drawable.myhead)
                    .error(R.drawable.bg_err_land)
                    .placeholder(R.drawable.bg_wait_land);
            Glide.with(mContext)
                    .setDefaultRequestOptions(options)
                    .load((usersModel.getImg()))
                    .into(headImg);
        }
    }
}
