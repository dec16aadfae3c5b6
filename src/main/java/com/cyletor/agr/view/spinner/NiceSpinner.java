/*
 * A TextView that shows the chosen entry of its own copy of a string list and opens a
 * ListPopupWindow of all entries when clicked. Choosing a popup row updates selectedIndex before
 * the single stored listener is called.
 */
package com.cyletor.agr.view.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：显示当前选中项，点击弹出全部选项；选中后回调监听，position 为在数据源中的序号。
 * setSelectedIndex 只改显示，不回调监听。
 */
public class NiceSpinner extends TextView {

    private List<String> items = new ArrayList<>();
    private int selectedIndex;
    private AdapterView.OnItemClickListener listener;
    private ListPopupWindow popup;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }

    public void attachDataSource(List<String> list) {
        // Copies the list, so later changes to the caller's list are not seen. The selection
        // resets to the first entry, or to empty text when the list is empty.
        items = new ArrayList<>(list);
        setSelectedIndex(0);
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // An out-of-range index is still stored but shows empty text; for example, -1 on a
        // three-item list.
        setText(index >= 0 && index < items.size() ? items.get(index) : "");
    }

    private void showPopup() {
        if (items.isEmpty()) {
            return;
        }
        // A fresh popup is built on each click. Its rows map one-to-one to items, so position is
        // an index into items.
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is updated before the listener runs, so the listener sees the new
                // getSelectedIndex.
                setSelectedIndex(position);
                popup.dismiss();
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
        popup.show();
    }
}
