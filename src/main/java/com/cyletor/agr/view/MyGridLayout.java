/*
 * GridLayout filled from an adapter. setGridAdapter clears the grid, asks the adapter for each
 * item view in order, and places each view in the next cell with equal column weight. Each view's
 * click reports its position to the item listener, which is read at click time, so the listener
 * may be set before or after the adapter.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

/**
 * 等分列宽的网格：由 GridAdapter 提供格子，列数取布局里的 columnCount。
 */
public class MyGridLayout extends GridLayout {

    public interface GridAdapter {
        View getView(int position);

        int getCount();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public MyGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGridAdapter(GridAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so that each click handler keeps its own position.
            final int position = i;
            View view = adapter.getView(i);
            // Column weight 1 combined with zero width gives every column an equal share of the
            // width, whatever each view's own size.
            LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            params.width = 0;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            addView(view, params);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
