package com.cyletor.agr.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.R;
import com.cyletor.agr.util.PlantingTypeUtil;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.DispatchLinearLayout;

/**
 * 懒加载版的 BaseFragment（ViewPager 里的溯源页）：布局和钩子同 BaseFragment，
 * 视图建好后 isInit 为 true；页面可见（或 isFirstView() 为 true 的首页）时才调用 lazyLoad()。
 */
public abstract class BaseLazyFragment extends Fragment {

    protected abstract void onInitIntent();

    protected abstract View addContentView();

    protected abstract void onInitView();

    protected abstract void onInitData();

    /** 是否是进入时就显示的页面 */
    protected abstract boolean isFirstView();

    /** 页面可见时加载数据 */
    protected abstract void lazyLoad();

    public Context mContext;// 上下文

    public View mRootView;// fragment根布局

    public LinearLayout mRootLayout;// 放布局的父容器

    /** 视图已建好 */
    public boolean isInit;

    private DispatchLinearLayout av_layout;
    private AVLoadingIndicatorView mLoading;
    private TextView loadingText;

    public static String BASE_URL = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = getActivity();
    }

    public static String getNetFilePath() {
        return BASE_URL.substring(0, BASE_URL.length() - ":8080".length() - 1);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_base, container, false);
        mRootLayout = (LinearLayout) mRootView.findViewById(R.id.root_layout);

        View view = addContentView();
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mRootLayout.addView(view);
        ButterKnife.bind(this, view);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        av_layout = (DispatchLinearLayout) view.findViewById(R.id.av_layout);
        mLoading = (AVLoadingIndicatorView) view.findViewById(R.id.avi_loading);
        loadingText = (TextView) view.findViewById(R.id.loadingText);
        onInitIntent();
        onInitView();
        onInitData();
        isInit = true;
        if (isFirstView() || getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isInit) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
    }

    /** 日期后面接的说明：记录所属的管理类型 */
    public String getDesp(String siProcess) {
        String desp = PlantingTypeUtil.getCodeStr(siProcess)[1];
        return TextUtils.isEmpty(desp) ? "" : "  " + desp;
    }

    public void tos(String msg) {
        if (TextUtils.isEmpty(msg) || msg.trim().length() <= 0)
            return;
        T.showShort(mContext, msg);
    }

    public void before(final String ss) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                av_layout.setVisibility(View.VISIBLE);
                loadingText.setText(ss);
                mLoading.smoothToShow();
            }
        });
    }

    public void after() {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                av_layout.setVisibility(View.GONE);
                if (mLoading.isShown()) {
                    mLoading.smoothToHide();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
