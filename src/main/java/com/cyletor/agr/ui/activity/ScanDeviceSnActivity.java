/*
 * Lets the user type or scan a device serial number, asks the server which device type it belongs
 * to, then opens BindDeviceActivity with the greenhouse, serial and type details. The greenhouse
 * id, name and land id arrive in the launching Intent. The right title-bar button starts
 * MyScanActivity for request code 200, and onActivityResult writes the scanned value back into the
 * serial field. Confirm runs dataCheck and, only if it passes, commit, which posts the serial and
 * handles the reply.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DeviceTypeNameBySnModel;
import com.cyletor.agr.util.MyTextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ScanDeviceSnActivity extends BaseActivity {
    @BindView(R.id.et_bind_device_number)
    EditText mEtNumber;
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    /**
     * Is -1 when the launching Intent carries no landId; it is passed on unchanged to
     * BindDeviceActivity.
     */
    private int landId;
    private String ghouseId;
    private String ghouseName;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_scan_device, null);
    }

    @Override
    protected void onInitIntent() {
        ghouseId=getIntent().getStringExtra("ghouseId");
        ghouseName=getIntent().getStringExtra("ghouseName");
        landId=getIntent().getIntExtra("landId",-1);
    }

    @Override
    protected void onInitView() {
        mTvTitle.setText(getString(R.string.bind_device));
        // The scan icon is drawn to the left of the right title-bar text, turning that button into
        // the scan entry point.
        Drawable img_off = getResources().getDrawable(
                R.drawable.scan);
        tvTitleBarRight.setCompoundDrawablesWithIntrinsicBounds(img_off, null, null, null);

    }

    @OnClick({R.id.tv_title_bar_left, R.id.tv_bind_device_confirm,R.id.tv_title_bar_right})
    void clickView(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_bind_device_confirm:
                if (dataCheck()) {
                    commit();
                }
                break;
            case R.id.tv_title_bar_left:
                back();
                break;
            case R.id.tv_title_bar_right:
                intent=new Intent(ScanDeviceSnActivity.this, MyScanActivity.class);
                // Request code 200 is the one onActivityResult matches to read the scanned serial.
                forward2(intent, 200);
                break;
        }
    }

    /**
     * Returns false, after a toast, when MyTextUtils.isNotNull rejects the trimmed serial text, so
     * surrounding spaces are ignored.
     */
    private boolean dataCheck() {
        boolean flag = true;
        if (!MyTextUtils.isNotNull(mEtNumber.getText().toString().trim())) {
            tos("请输入sn码");
            flag = false;
        }
        return flag;
    }

    private void commit() {
        // before() is paired with after() in both callbacks, so it is ended whether the request
        // succeeds or fails.
        before();
        Map<String, String> map = new HashMap<>();
        map.put("snNumber", mEtNumber.getText().toString().trim());
        // The serial is sent as a JSON body under snNumber, and the request is tagged with this
        // activity so it can be cancelled by tag.
        OkGo.<BaseModel<DeviceTypeNameBySnModel>>post("http://prod.api.example:8081/"+UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_DTNS)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyAGRCallback<BaseModel<DeviceTypeNameBySnModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<DeviceTypeNameBySnModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        String msg;
                        if (response.body().success) {

                            Intent intent = new Intent(ScanDeviceSnActivity.this, BindDeviceActivity.class);
                            // "".endsWith(ghouseName) is true only when ghouseName is empty, so a
                            // null or empty name stops here with an error toast and no navigation.
                            if(ghouseName==null||"".endsWith(ghouseName))
                            { tos("数据错误");
                                return;
                            }
                            if(ghouseId==null)
                            {
                                tos("数据错误");
                                return;
                            }

                            intent.putExtra("ghouseName", ghouseName);
                            intent.putExtra("ghouseId", ghouseId);
                            intent.putExtra("sn", mEtNumber.getText().toString().trim());
                            // The device names and ids all come from data, so a null data also
                            // aborts with the same toast.
                            if(response.body().data==null)
                            { tos("数据错误");
                                return;
                            }
                            // The first device supplies the type name and first-type id; the
                            // second supplies the device name and control type.
                            intent.putExtra("typeName",response.body().data.getFirstTheDevice().getName());
                            intent.putExtra("firstType",response.body().data.getFirstTheDevice().getId());
                            intent.putExtra("devName",response.body().data.getSecondTheDevice().getName());
                            intent.putExtra("controlType",response.body().data.getSecondTheDevice().getControlType());
                            intent.putExtra("landId",ScanDeviceSnActivity.this.landId);
                            forward2(intent);

                        } else {
                            msg = response.body().message;
                            tos(msg);
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        tos("请求失败");
                    }
                });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return is handled; a cancelled scan leaves the typed serial as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    String name = data.getStringExtra("name");
                    mEtNumber.setText(name);
                    break;

            }
        }
    }

    /**
     * Nothing is loaded here; all work starts from user clicks.
     */
    @Override
    protected void onInitData() {

    }
}
