/*
 * Lets the user confirm binding a device to a farm plot. onInitIntent reads the device serial,
 * name, type label, plot name and ids, and control type from the launching Intent, and onInitView
 * shows them, revealing the video-stream address row only for the two camera types. Confirm runs
 * dataCheck, then commit posts a JSON body to the add-device endpoint. On success the app returns
 * to MainActivity, and otherwise a toast is shown. onInitView reads controlType and the strings,
 * so it needs onInitIntent to have run first.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.MyTextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BindDeviceActivity extends BaseActivity {
  @BindView(R.id.tv_title_bar_center)
  TextView tvTitleBarCenter;
  @BindView(R.id.et_bind_device_video_stream_address)
  EditText etBindDeviceVideoStreamAddress;
  @BindView(R.id.ll_bind_device_video_stream_address)
  LinearLayout llBindDeviceVideoStreamAddress;
  @BindView(R.id.et_bind_device_name)
  EditText etBindDeviceName;
  @BindView(R.id.tv_bind_device_number)
  TextView tvBindDeviceNumber;
  @BindView(R.id.tv_bind_device_type)
  TextView tvBindDeviceType;
  @BindView(R.id.tv_bind_farmland_name)
  TextView tvBindFarmlandName;
  @BindView(R.id.tv_title_bar_left)
  TextView tvTitleBarLeft;
  @BindView(R.id.tv_title_bar_right)
  TextView tvTitleBarRight;
  @BindView(R.id.layout_title)
  RelativeLayout layoutTitle;
  /**
   * The String fields are null when their extra is absent from the Intent.
   */
  private String sn;
  private String devName;
  private String typeName;
  private String ghouseName;
  private String ghouseId;
  /**
   * The int extras fall back to -1 when absent.
   */
  private int firstType;
  private int controlType;
  /**
   * landId is sent to the server as it stands, including -1 if the extra was missing.
   */
  private int landId;

  @Override
  protected View addContentView() {
    return View.inflate(this, R.layout.activity_bind_deivce, null);
  }

  @Override
  protected void onInitIntent() {
    sn = getIntent().getStringExtra("sn");
    devName = getIntent().getStringExtra("devName");
    typeName = getIntent().getStringExtra("typeName");
    ghouseName = getIntent().getStringExtra("ghouseName");
    ghouseId = getIntent().getStringExtra("ghouseId");
    firstType = getIntent().getIntExtra("firstType", -1);
    controlType = getIntent().getIntExtra("controlType", -1);
    landId = getIntent().getIntExtra("landId", -1);
  }

  @Override
  protected void onInitView() {
    tvTitleBarCenter.setText(getString(R.string.bind_device));
    // The address row is shown only when controlType equals one of the two camera constants, and
    // the same test decides validation and the request body.
    llBindDeviceVideoStreamAddress.setVisibility((DeviceType.camera == controlType || DeviceType.camera_1 == controlType) ? View.VISIBLE : View.GONE);
    tvBindDeviceNumber.setText(sn);
    tvBindDeviceType.setText(typeName);
    // The name is prefilled but editable, and the trimmed field text, not devName, is what gets
    // validated and sent.
    etBindDeviceName.setText(devName);
    tvBindFarmlandName.setText(ghouseName);
  }

  @OnClick({R.id.tv_title_bar_left, R.id.tv_bind_device_confirm, R.id.tv_title_bar_right})
  void clickView(View v) {
    // The handler dispatches on the clicked view's id, and ids with no matching case do nothing.
    switch (v.getId()) {
      case R.id.tv_title_bar_left:
        back();
        break;
      case R.id.tv_bind_device_confirm:
        // The request is sent only when every check passes.
        if (dataCheck())
          commit();
        break;
    }
  }

  /**
   * The checks run in order and stop at the first failure, so only one message is toasted. For a
   * camera with a name but an empty address, the first four checks pass and the fifth sets the
   * address message.
   */
  private boolean dataCheck() {
    String tips = "";
    boolean dataCheck = true;
    // The text is trimmed before the check, so spaces-only input is judged as its trimmed form.
    if (!MyTextUtils.isNotNull(etBindDeviceName.getText().toString().trim())) {
      tips = "昵称不能为空";
      dataCheck = false;
    } else if (controlType == 0) {
      tips = "设备类型错误";
      dataCheck = false;
    } else if (ghouseId == null) {
      tips = "地块id错误";
      dataCheck = false;
    } else if (!MyTextUtils.isNotNull(sn)) {
      tips = "设备sn错误";
      dataCheck = false;
    } else if ((DeviceType.camera == controlType || DeviceType.camera_1 == controlType) && !MyTextUtils.isNotNull(etBindDeviceVideoStreamAddress.getText().toString().trim())) {
      tips = "设备视频流地址不能为空";
      dataCheck = false;
    }
    if (!dataCheck)
      tos(tips);
    return dataCheck;
  }

  private void commit() {
    // before() here is paired with after() in both callbacks, so it is undone on success and on
    // error.
    before();
    Map<String, Object> map = new HashMap<>();
    // The "url" key goes into the body only for camera types, so other devices send no URL field.
    if (DeviceType.camera == controlType || DeviceType.camera_1 == controlType)
      map.put("url", etBindDeviceVideoStreamAddress.getText().toString().trim());
    map.put("equipmentId", sn);
    map.put("equipmentName", etBindDeviceName.getText().toString().trim());
    // getFarmId comes from BaseActivity, while landId comes from this Intent.
    map.put("farmId", getFarmId());
    map.put("landId", landId);
    OkGo.<BaseModel<String>>post(BASE_URL + UrlConstant.ACTION_POST_ADD_DEVICE)
        .tag(this)
        .upJson(new JSONObject(map))
        .execute(new MyAGRCallback<BaseModel<String>>() {
          @Override
          public void onSuccess(Response<BaseModel<String>> response) {
            after();
            KLog.e("11" + String.valueOf(response.body()));
            // With a null body, after() has already run but no toast or navigation follows.
            if (response.body() != null)
              if (response.body().success) {
                tos("绑定成功");
                // The activity leaves through back() carrying an Intent for MainActivity.
                back(new Intent(BindDeviceActivity.this, MainActivity.class));
              } else {
                // The server's own message is shown when success is false.
                tos(response.body().message);
              }
          }

          @Override
          public void onMyError(Response<BaseModel<String>> response) {
            after();
            tos("绑定失败");
          }
        });
  }

  @Override
  protected void onInitData() {
  }
}
