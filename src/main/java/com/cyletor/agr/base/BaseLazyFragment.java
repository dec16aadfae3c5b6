/*
 * Delays a page's data loading until its view exists and the page is shown. isInit marks a live
 * view. lazyLoad runs from onViewCreated for the first page or a page that is already visible. It
 * runs again each later time setUserVisibleHint(true) arrives while the view is live.
 */
package com.cyletor.agr.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.cyletor.agr.util.PlantingTypeUtil;

/**
 * 懒加载版的 BaseFragment（ViewPager 里的溯源页）：布局和钩子同 BaseFragment，
 * 视图建好后 isInit 为 true；页面可见（或 isFirstView() 为 true 的首页）时才调用 lazyLoad()。
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /** 是否是进入时就显示的页面 */
    protected abstract boolean isFirstView();

    /** 页面可见时加载数据 */
    protected abstract void lazyLoad();

    /** 视图已建好 */
    public boolean isInit;

    public static String BASE_URL = "";

    public static String getNetFilePath() {
        return BASE_URL.substring(0, BASE_URL.length() - ":8080".length() - 1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isInit = true;
        if (isFirstView() || getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onViewCreated is skipped here; onViewCreated picks it up
        // through getUserVisibleHint.
        if (isVisibleToUser && isInit) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a visibility hint that arrives after the view is gone does not start a load
        // into it.
        isInit = false;
    }

    /** 日期后面接的说明：记录所属的管理类型 */
    public String getDesp(String siProcess) {
        // Takes element 1 of getCodeStr's array; an empty or null value gives "", anything else
        // gets two leading spaces.
        String desp = PlantingTypeUtil.getCodeStr(siProcess)[1];
        return TextUtils.isEmpty(desp) ? "" : "  " + desp;
    }
}
