/*
 * Shows a list of operations in a fragment that sits inside a CustomScrollViewPager. The list and
 * the pager are passed in through the constructor. While setting up its views, the fragment
 * registers its root view with the pager under its index and asks the pager to reset that page's
 * height. Once the data is set, it posts a ScrollBack event.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FarmingResourcesAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.model.PlantingReferenceStandardModel;
import com.cyletor.agr.view.CustomScrollViewPager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class FarmingResourcesFragment extends BaseFragment {

    @BindView(R.id.rv_farming_resources)
    RecyclerView mRecycler;
    private FarmingResourcesAdapter mAdapter;
    List<PlantingReferenceStandardModel.PlantingTemplateBean.OperatesBean> operates;
    private boolean userPause;
    CustomScrollViewPager mViewPager;
    private int localState = 2;
    private int index;
    private String id;
    private String name;

    public FarmingResourcesFragment() {
    }

    /**
     * Only the operations, the pager and the index are kept. With the no-argument constructor all
     * three stay unset, so the pager calls below are skipped.
     */
    public FarmingResourcesFragment(List<PlantingReferenceStandardModel.PlantingTemplateBean.OperatesBean> operates, CustomScrollViewPager viewPager, int index, String id, String name) {
        mViewPager = viewPager;
        this.index = index;
        this.operates = operates;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_farming_resources, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onInitView() {
        if (mViewPager != null) {
            // Gives the pager this page's root view under its index, so the pager can size itself
            // to it.
            mViewPager.setObjectForPosition(mRootView, index);
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new FarmingResourcesAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecycler.setAdapter(mAdapter);
        // Nested scrolling is turned off, so the list does not scroll on its own and moves with
        // whatever scrolls the pager.
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
                tos("警告");
            }
        });
        if (mViewPager != null)
            mViewPager.resetHeight(index);
    }

    @Override
    protected void onInitData() {
        mAdapter.setNewData(operates);
        // Posted after the operations are handed to the adapter, with true as its value.
        EventBus.getDefault().post(new EventCenter.ScrollBack(true));
    }
}
