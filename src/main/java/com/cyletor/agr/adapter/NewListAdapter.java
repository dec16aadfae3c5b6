package com.cyletor.agr.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.cyletor.agr.model.ECMSColumnModel;

import java.util.List;

/**
 * @description: 新闻栏目页，每个栏目一页。代码中没有栏目文章列表的接口，页面只显示栏目名和“暂无数据”
 */
public class NewListAdapter extends FragmentPagerAdapter {
    private List<ECMSColumnModel> columns;

    public NewListAdapter(FragmentManager fm, List<ECMSColumnModel> columns) {
        super(fm);
        this.columns = columns;
    }

    @Override
    public Fragment getItem(int position) {
        ColumnFragment fragment = new ColumnFragment();
        Bundle args = new Bundle();
        args.putString("name", columns.get(position).getName());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return columns == null ? 0 : columns.size();
    }

    public static class ColumnFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(getArguments().getString("name") + "\n" + getString(R.string.nodata));
            return text;
        }
    }
}
