/*
 * Pager with one page per news column. getItem creates a new ColumnFragment holding the column id
 * in its arguments. Each fragment builds its own RecyclerView in code, loads page 1 of that
 * column's articles, and asks for the next page when the list is scrolled to its end. mPage moves
 * forward only after a successful response, so after an error the next load-more asks for the same
 * page again. Tapping an article opens NewsContentActivity with that item as the content extra.
 */
package com.cyletor.agr.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyletor.agr.R;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.ECMSColumnModel;
import com.cyletor.agr.model.NewsDataModel;
import com.cyletor.agr.ui.activity.NewsContentActivity;
import com.cyletor.agr.ui.config.ECMSConfig;
import com.cyletor.agr.util.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 新闻栏目页，每个栏目一页：栏目下的文章列表，滑到底加载下一页，点文章看内容
 */
public class NewListAdapter extends FragmentPagerAdapter {
    /**
     * Order of this list sets the page order, and each entry's id becomes its fragment's columnid
     * argument.
     */
    private List<ECMSColumnModel> columns;

    public NewListAdapter(FragmentManager fm, List<ECMSColumnModel> columns) {
        super(fm);
        this.columns = columns;
    }

    @Override
    public Fragment getItem(int position) {
        ColumnFragment fragment = new ColumnFragment();
        Bundle args = new Bundle();
        // The id goes through arguments, which Android keeps when it recreates the fragment, so a
        // rebuilt fragment still knows its column.
        args.putString("columnid", columns.get(position).getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return columns == null ? 0 : columns.size();
    }

    public static class ColumnFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
        /**
         * Both the page size requested and the end test: fewer than 10 items in a response means
         * there are no more pages.
         */
        private static final int PAGE_SIZE = 10;
        private RecyclerView mList;
        private BaseQuickAdapter<NewsDataModel.FuncdataBean.ListBean, BaseViewHolder> mAdapter;
        /**
         * Next page to request, starting at 1.
         */
        private int mPage = 1;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            mList = new RecyclerView(getContext());
            mList.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new BaseQuickAdapter<NewsDataModel.FuncdataBean.ListBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(BaseViewHolder helper, NewsDataModel.FuncdataBean.ListBean item) {
                    helper.setText(android.R.id.text1, item.getTitle());
                }
            };
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), NewsContentActivity.class);
                    // putExtra takes this item directly, so ListBean must be Serializable or
                    // Parcelable for the call to compile.
                    intent.putExtra("content", mAdapter.getItem(position));
                    startActivity(intent);
                }
            });
            mAdapter.setOnLoadMoreListener(this, mList);
            mList.setAdapter(mAdapter);
            // Reset because the view can be rebuilt while the fragment instance survives. The new
            // adapter starts empty, so loading restarts from page 1.
            mPage = 1;
            getNews();
            return mList;
        }

        @Override
        public void onLoadMoreRequested() {
            getNews();
        }

        private void getNews() {
            OkGo.<NewsDataModel>get(ECMSConfig.CONFIG_GET_NEWS_LIST_URL)
                    .tag(this)
                    .params("columnid", getArguments().getString("columnid"))
                    .params("page", mPage)
                    .params("pagesize", PAGE_SIZE)
                    .execute(new MyCallback<NewsDataModel>() {
                        @Override
                        public void onSuccess(Response<NewsDataModel> response) {
                            List<NewsDataModel.FuncdataBean.ListBean> list = new ArrayList<>();
                            if (response.body().getFuncdata() != null && response.body().getFuncdata().getList() != null) {
                                list = response.body().getFuncdata().getList();
                            }
                            // Page 1 replaces the data; later pages are appended to what is
                            // already shown.
                            if (mPage == 1) {
                                mAdapter.setNewData(list);
                                if (list.isEmpty()) {
                                    T.showShort(mList.getContext(), R.string.nodata);
                                }
                            } else {
                                mAdapter.addData(list);
                            }
                            // For example, 10 items keep load-more open for the next page, while 7
                            // items end it and mark the list as complete.
                            if (list.size() < PAGE_SIZE) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                            // Advanced even after an empty or short page, so any later request
                            // asks for the following page.
                            mPage++;
                        }

                        @Override
                        public void onMyError(Response<NewsDataModel> response) {
                            // Completing rather than ending load-more leaves paging open, and
                            // since mPage was not advanced, the next scroll retries the same page.
                            mAdapter.loadMoreComplete();
                            T.showShort(mList.getContext(), R.string.nodata);
                        }
                    });
        }
    }
}
