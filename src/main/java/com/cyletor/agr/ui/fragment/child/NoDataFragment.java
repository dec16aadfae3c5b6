/*
 * Placeholder page whose whole content is one centred TextView built in code, with no layout file,
 * showing the shared no-data string.
 */
package com.cyletor.agr.ui.fragment.child;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyletor.agr.R;

/**
 * 没有数据来源的分页：只显示"暂无数据"
 */
public class NoDataFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is built on each onCreateView call, and the fragment keeps no fields to
        // restore.
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.nodata);
        return textView;
    }
}
