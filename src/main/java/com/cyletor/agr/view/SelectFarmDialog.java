/*
 * Dialog listing farm names from the login result. Tapping a row dismisses the dialog and reports
 * the farmId of the farm in that row. debugDialogShow builds and shows the dialog, once per
 * instance, because the window feature request must come before setContentView.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.cyletor.agr.model.LoginModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录后用户有多个农场时，列出农场名供选择，点中后回调该农场的 farmId。
 */
public class SelectFarmDialog extends Dialog {

    public interface FarmClickListener {
        void userClick(int farmId);
    }

    private final List<LoginModel.FarmsBean> farms;
    private final FarmClickListener listener;

    public SelectFarmDialog(Context context, List<LoginModel.FarmsBean> farms, FarmClickListener listener) {
        super(context);
        this.farms = farms;
        this.listener = listener;
    }

    public void debugDialogShow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = View.inflate(getContext(), R.layout.dialog_select_farm, null);
        ((TextView) layout.findViewById(R.id.select_dialog_title)).setText("请选择农场");
        // Names are added in list order, so a row position maps straight back to an index in
        // farms.
        List<String> names = new ArrayList<>();
        for (LoginModel.FarmsBean farm : farms) {
            names.add(farm.getFarmName());
        }
        ListView list = layout.findViewById(R.id.select_dialog_list);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The farm is looked up in farms by the clicked row's position at click time.
                listener.userClick(farms.get(position).getFarmId());
            }
        });
        setContentView(layout);
        show();
    }
}
