/*
 * Dialog listing two environment modes with an optional MAC address field. debugDialogShow builds
 * the content and shows it. Tapping a row dismisses the dialog and passes the row index and the
 * trimmed address to the listener.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyletor.agr.R;

/**
 * 调试用：选择运行环境（企业模式/农户模式，序号同登录页的模式下拉框），可附带填写的 MAC 地址。
 */
public class SelectEnvironmentDialog extends Dialog {

    public interface EnvironmentClickListener {
        void userClick(int environment, String mac);
    }

    /**
     * The row order defines the index passed to the listener: 0 for the first entry and 1 for the
     * second.
     */
    private static final String[] ENVIRONMENTS = {"企业模式", "农户模式"};
    private final EnvironmentClickListener listener;

    public SelectEnvironmentDialog(Context context, EnvironmentClickListener listener) {
        super(context);
        this.listener = listener;
    }

    public void debugDialogShow() {
        // Window features must be requested before setContentView, so this method can build and
        // show the dialog only once per instance.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = View.inflate(getContext(), R.layout.dialog_select_farm, null);
        ((TextView) layout.findViewById(R.id.select_dialog_title)).setText("选择环境");
        final EditText mac = layout.findViewById(R.id.select_dialog_input);
        mac.setVisibility(View.VISIBLE);
        mac.setHint("MAC地址（可不填）");
        ListView list = layout.findViewById(R.id.select_dialog_list);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, ENVIRONMENTS));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // An empty field gives an empty string, not null. The dialog is dismissed before
                // the callback runs.
                listener.userClick(position, mac.getText().toString().trim());
            }
        });
        setContentView(layout);
        show();
    }
}
