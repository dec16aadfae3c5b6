/*
 * Shows a fertilizing screen for one greenhouse. On start it fetches NUTRITION guidance data and
 * builds rows for standards, environment summaries and control logs. It also pre-fills two groups
 * of up to three products (name, count, application time) from the latest execution log. The user
 * edits the groups with +/- buttons and time pickers. On submit, dataCheck sets editOne/editTwo,
 * createLogsJson reads those flags to build a JSON array, and publish posts it. The id returned by
 * a successful post is kept in logId and sent with every later post.
 */
package com.cyletor.agr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.ControlHistoryModel;
import com.cyletor.agr.model.GuidancePageListDTO;
import com.cyletor.agr.model.IdModel;
import com.cyletor.agr.model.IotDateSummaryModel;
import com.cyletor.agr.model.LogInfoModel;
import com.cyletor.agr.model.LogNowDTO;
import com.cyletor.agr.model.StandardDTO;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.ui.fragment.child.TraceabilityDeviceFragment;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.NumberUtil;
import com.cyletor.agr.util.Util;
import com.cyletor.agr.view.PickUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 智能施肥
 */
public class IntelligentFertilizerActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.layout_add_standard)
    LinearLayout layoutAddStandard;
    @BindView(R.id.layout_intelligent_environment)
    LinearLayout layoutIntelligentEnvironment;
    @BindView(R.id.layout_intelligent_control)
    LinearLayout layoutIntelligentControl;
    @BindView(R.id.tv_intelligent_guidance_name)
    TextView tvIntelligentGuidanceName;
    @BindView(R.id.layout_intelligent_guidance_device)
    LinearLayout layoutIntelligentGuidanceDevice;
    @BindView(R.id.tv_intelligent_guidance_submit)
    TextView tvIntelligentGuidanceSubmit;
    /**
     * Each of the two groups has three rows made of a reduce button, a product name field, an add
     * button and a count field. Fields ending in 1, 2 and 3 form the first group, which is sent as
     * type "0". Fields ending in 11, 21 and 31 form the second group, sent as type "1".
     */
    @BindView(R.id.iv_reduce1)
    ImageView ivReduce1;
    @BindView(R.id.typeName1)
    EditText typeName1;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.tv_count)
    EditText tvCount1;
    @BindView(R.id.iv_reduce2)
    ImageView ivReduce2;
    @BindView(R.id.typeName2)
    EditText typeName2;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.tv_count2)
    EditText tvCount2;
    @BindView(R.id.iv_reduce3)
    ImageView ivReduce3;
    @BindView(R.id.typeName3)
    EditText typeName3;
    @BindView(R.id.iv_add3)
    ImageView ivAdd3;
    @BindView(R.id.tv_count3)
    EditText tvCount3;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line11)
    LinearLayout line11;
    @BindView(R.id.iv_reduce11)
    ImageView ivReduce11;
    @BindView(R.id.typeName11)
    EditText typeName11;
    @BindView(R.id.iv_add11)
    ImageView ivAdd11;
    @BindView(R.id.tv_count11)
    EditText tvCount11;
    @BindView(R.id.iv_reduce21)
    ImageView ivReduce21;
    @BindView(R.id.typeName21)
    EditText typeName21;
    @BindView(R.id.iv_add21)
    ImageView ivAdd21;
    @BindView(R.id.tv_count21)
    EditText tvCount21;
    @BindView(R.id.iv_reduce31)
    ImageView ivReduce31;
    @BindView(R.id.typeName31)
    EditText typeName31;
    @BindView(R.id.iv_add31)
    ImageView ivAdd31;
    @BindView(R.id.tv_count31)
    EditText tvCount31;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.line21)
    LinearLayout line21;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.line31)
    LinearLayout line31;
    /**
     * Holds the first group's application time as displayed text. useTime1 does the same for the
     * second group. Both are validated and sent as createDate exactly as shown, so the picker's
     * output format is what reaches the server.
     */
    @BindView(R.id.use_time)
    TextView useTime;
    @BindView(R.id.use_time1)
    TextView useTime1;
    /**
     * Filled from the launching intent in onInitIntent. sId and id go into both requests as soId
     * and ghouseId. id is also handed to the device fragment.
     */
    private String sId;
    private String state;
    private String id;
    /**
     * Null until a post succeeds; publish then stores the returned id here and adds it to every
     * later post.
     */
    private String logId;
    private boolean isPermission;
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_intelligent_fertilizer, null);
    }

    @Override
    protected void onInitIntent() {
        // A missing isPermission extra defaults to true, so the screen stays editable unless the
        // caller explicitly passes false.
        sId = getIntent().getStringExtra("sId");
        id = getIntent().getStringExtra("id");
        state = getIntent().getStringExtra("state");
        isPermission = getIntent().getBooleanExtra("isPermission",true);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("智能施肥");
        // Uses the isPermission and state fields read by onInitIntent, so a caller that leaves out
        // the permission extra always gets the editable form.
        showEditState(isPermission, state);
    }

    @Override
    protected void onInitData() {
        // The two loads are independent: getData fills this activity's own lists and fields, while
        // loadDevice hands the device section to a fragment.
        getData();
        loadDevice();
    }

    private void loadDevice() {
        // Only the greenhouse id is passed; the other constructor arguments are fixed.
        TraceabilityDeviceFragment fragment = new TraceabilityDeviceFragment(null, 0, id, "");
        // replace puts this fragment in place of whatever fragment currently sits in deviceFrame.
        getSupportFragmentManager().beginTransaction().replace(R.id.deviceFrame, fragment).commit();
    }

    /**
     * Appends one name/value row per standard entry. Nothing clears layoutAddStandard, so each
     * call to setView adds to the rows already shown.
     */
    private void addStandardView(String type, String value) {
        View view = View.inflate(this, R.layout.item_recording, null);
        TextView name = view.findViewById(R.id.tv_recording_name);
        TextView content = view.findViewById(R.id.tv_recording_content);
        name.setText(type);
        content.setText(value);
        layoutAddStandard.addView(view);
    }

    /**
     * 增加历史记录
     *
     */
    private void addRecordingControlView(String desc) {
        // Uses the item_control layout and sets only its content text, unlike
        // addControlRecordingView, which fills both a date and a description.
        View view = View.inflate(this, R.layout.item_control, null);
        TextView content = view.findViewById(R.id.tv_recording_content);
        content.setText(desc);
        layoutIntelligentControl.addView(view);
    }

    /**
     * The device string is not displayed; it is attached as the status view's tag.
     */
    private void addDeviceView(String name, String status, String device) {
        View view = View.inflate(this, R.layout.item_intelligent_guidance_device, null);
        TextView tvName = view.findViewById(R.id.tv_device_name);
        TextView tvStatus = view.findViewById(R.id.tv_device_status);
        tvName.setText(name);
        tvStatus.setText(status);
        tvStatus.setTag(device);
        layoutIntelligentGuidanceDevice.addView(view);
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    private void getData() {
        // before() is paired with exactly one after() on every outcome. On success, setView calls
        // after() itself, both on a null result and at its end. A response with success false, and
        // any error, call after() right here.
        before();
        Map<String, String> mMap = new HashMap<>();
        mMap.put("soId", sId);
        mMap.put("ghouseId", id);
        // The log type must match the "NUTRITION" value that publish and createLogsJson send, so
        // the fetched log is the same kind this screen submits.
        mMap.put("logType", "NUTRITION");
        GetRequest<BaseModel<GuidancePageListDTO>> model = OkGo.<BaseModel<GuidancePageListDTO>>get(BASE_URL + UrlConstant.ACTION_FINDSCIENCE).tag(this);
        model.params(mMap).execute(new MyCallback<BaseModel<GuidancePageListDTO>>() {
            @Override
            public void onSuccess(Response<BaseModel<GuidancePageListDTO>> response) {
                KLog.e( "11" + response.body());
                // Only a successful body reaches setView. Otherwise the screen keeps its empty
                // views and only the loading pairing is closed.
                if (response.body().success) {
                    setView(response.body().result);

                } else {
                    after();
                }
            }
            @Override
            public void onMyError(Response response) {
                after();
            }
        });


    }

    private void setView(GuidancePageListDTO result) {
        // A null result only closes the before/after pairing; all lists and fields stay empty.
        if (result == null) {
            after();
            return;
        }
        if (result.getStandardDtoList() != null) {
            for (int i = 0; i < result.getStandardDtoList().size(); i++) {
                addStandardView(result.getStandardDtoList().get(i).getType(),
                        result.getStandardDtoList().get(i).getDesc());
            }
        }
        if (result.getIotDateSummaryDTOS() != null) {
            String before = "";
            for (int i = 0; i < result.getIotDateSummaryDTOS().size(); i++) {
                IotDateSummaryModel model = result.getIotDateSummaryDTOS().get(i);
                // The returned array is used at two indexes: index 0 is the row label, and index 1
                // is appended after every value.
                String[] name = DeviceType.getDevice(model.getDataType());
                // Wind direction shows only the average, converted by Util.getJDaiDirection. Light
                // (AIRLUX) shows max, min and average through NumberUtil.getUnitProgression. Every
                // other type formats the same three values with Util.format.
                boolean isJD = DeviceType.WINDDIRECTION.equals(model.getDataType());
                String content = "";
                if(isJD){
                    content = Util.getJDaiDirection(model.getAvgValue()) + name[1];
                }else if (DeviceType.AIRLUX.equals(model.getDataType())) {
                    content = "最高: " + NumberUtil.getUnitProgression(model.getMaxValue()) + name[1] + " 最低: " + NumberUtil.getUnitProgression(model.getMinValue()) + name[1]
                            + " 平均: " + NumberUtil.getUnitProgression(model.getAvgValue()) + name[1];
                } else {
                    content = "最高: " + Util.format(model.getMaxValue()) + name[1] + " 最低: " + Util.format(model.getMinValue()) + name[1]
                            + " 平均: " + Util.format(model.getAvgValue()) + name[1];
                }
                // Rows arrive grouped by scope, and a header tag is shown only where a new group
                // starts: on the first row, and whenever the scope differs from the previous
                // row's. For scopes [scope1, scope1, scope3], rows 0 and 2 show a tag and row 1
                // does not.
                String scope = model.getScope();
                boolean isShow = false;
                if (i == 0) {
                    isShow = true;
                } else {
                    if (scope.equals(before)) {
                        isShow = false;
                    } else {
                        isShow = true;
                    }
                }
                before = scope;
                addRecordingView(name[0], content, isShow, scope);
            }
        }
        // An empty or null control log list adds no rows; each entry otherwise becomes one
        // date/description row.
        if (result.getControlLogsDTOS() == null || result.getControlLogsDTOS().size() == 0) {

        } else {
            for (int i = 0; i < result.getControlLogsDTOS().size(); i++) {
                addControlRecordingView(result.getControlLogsDTOS().get(i).getControlDate(),
                        result.getControlLogsDTOS().get(i).getLogDesc());
            }
        }
        //执行记录
        if(result.getLogNowDtoList() != null&& result.getLogNowDtoList().size()>0){
            // Only the first LogNowDto is read. Each of its LogInfo entries fills the first group
            // when the type is "0" and the second group for any other type. A later entry of the
            // same type overwrites an earlier one.
            for (int i = 0; i < result.getLogNowDtoList().get(0).getLogInfo().size(); i++) {
                LogInfoModel model = result.getLogNowDtoList().get(0).getLogInfo().get(i);
                if(model.getType().equals("0")){
                    useTime.setText(model.getCreateDate());
                    // When a product name is empty, only the count is cleared; the name field
                    // keeps whatever text it had.
                    if(MyTextUtils.isNotNull(model.getProduct1())){
                        typeName1.setText(model.getProduct1());
                        tvCount1.setText(model.getProductNum1());
                    }else{
                        tvCount1.setText("");
                    }
                    if(MyTextUtils.isNotNull(model.getProduct2())){
                        typeName2.setText(model.getProduct2());
                        tvCount2.setText(model.getProductNum2());
                    }else{
                        tvCount2.setText("");
                    }
                    if(MyTextUtils.isNotNull(model.getProduct3())){
                        typeName3.setText(model.getProduct3());
                        tvCount3.setText(model.getProductNum3());
                    }else{
                        tvCount3.setText("");
                    }
                }else{
                    useTime1.setText(model.getCreateDate());
                    if(MyTextUtils.isNotNull(model.getProduct1())){
                        typeName11.setText(model.getProduct1());
                        tvCount11.setText(model.getProductNum1());
                    }else{
                        tvCount11.setText("");
                    }
                    if(MyTextUtils.isNotNull(model.getProduct2())){
                        typeName21.setText(model.getProduct2());
                        tvCount21.setText(model.getProductNum2());
                    }else{
                        tvCount21.setText("");
                    }
                    if(MyTextUtils.isNotNull(model.getProduct3())){
                        typeName31.setText(model.getProduct3());
                        tvCount31.setText(model.getProductNum3());
                    }else{
                        tvCount31.setText("");
                    }
                }

            }
        }
        // Reached after all sections are built, closing the before() started in getData.
        after();
    }

    private void addRecordingView(String name, String content, boolean isShow, String isNow) {
        View view = View.inflate(this, R.layout.item_environment, null);
        TextView tvName = view.findViewById(R.id.name);
        TextView tvContent = view.findViewById(R.id.tv_temperature_high);
        tvName.setText(name);
        TextView tagTv = view.findViewById(R.id.tagTv);
        // The tag text is "当日" only for the exact scope "scope3"; any other scope is labelled
        // "最近20分钟".
        if (isShow) {
            tagTv.setVisibility(View.VISIBLE);
            if (isNow.equals("scope3")) {
                tagTv.setText("当日");
            } else {
                tagTv.setText("最近20分钟");
            }
        } else {
            tagTv.setVisibility(View.GONE);
        }

        tvContent.setText(content);
        layoutIntelligentEnvironment.addView(view);
    }

    /**
     * Shares the item_recording layout with addStandardView but adds to the control section, with
     * the date in the name slot.
     */
    private void addControlRecordingView(String date, String desc) {
        View view = View.inflate(this, R.layout.item_recording, null);
        TextView name = view.findViewById(R.id.tv_recording_name);
        TextView content = view.findViewById(R.id.tv_recording_content);
        name.setText(date);
        content.setText(desc);
        layoutIntelligentControl.addView(view);
    }
    private void showEditState(boolean isPermission, String state) {
        // The form locks only when both conditions hold: no permission and a state other than "0".
        // So isPermission=false with state "1" locks it, isPermission=false with state "0" stays
        // editable, and isPermission=true never locks.
        if (!isPermission && !"0".equals(state)) {
            ivReduce1.setVisibility(View.GONE);
            ivAdd1.setVisibility(View.GONE);
            ivReduce2.setVisibility(View.GONE);
            ivAdd2.setVisibility(View.GONE);
            ivReduce3.setVisibility(View.GONE);
            ivAdd3.setVisibility(View.GONE);

            ivReduce11.setVisibility(View.GONE);
            ivAdd11.setVisibility(View.GONE);
            ivReduce21.setVisibility(View.GONE);
            ivAdd21.setVisibility(View.GONE);
            ivReduce31.setVisibility(View.GONE);
            ivAdd31.setVisibility(View.GONE);

            // Besides hiding the +/- buttons, the time fields are made unclickable so the picker
            // cannot open. The submit button is hidden too, so a locked screen can never reach
            // dataCheck or publish.
            useTime.setClickable(false);
            useTime1.setClickable(false);

            unEdit(typeName1);
            unEdit(typeName2);
            unEdit(typeName3);
            unEdit(tvCount1);
            unEdit(tvCount2);
            unEdit(tvCount3);

            unEdit(typeName11);
            unEdit(typeName21);
            unEdit(typeName31);
            unEdit(tvCount11);
            unEdit(tvCount21);
            unEdit(tvCount31);
            tvIntelligentGuidanceSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Removing the key listener stops typing. Turning off focus and clicks stops the field from
     * taking input focus at all, so the values loaded by setView stay as shown.
     */
    private void unEdit(EditText editText) {
        editText.setClickable(false);
        editText.setFocusable(false);
        editText.setKeyListener(null);
    }

    private int parseCount(EditText editText) {
        // Whitespace is trimmed first, so a field holding only spaces also counts as 0.
        String text = editText.getText().toString().trim();
        return MyTextUtils.isNull(text) ? 0 : Integer.parseInt(text);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_reduce1, R.id.iv_add1, R.id.iv_reduce2, R.id.iv_add2, R.id.iv_reduce3, R.id.iv_add3,R.id.use_time,
            R.id.iv_reduce11, R.id.iv_add11, R.id.iv_reduce21, R.id.iv_add21, R.id.iv_reduce31, R.id.iv_add31,R.id.use_time1,
    })
    void clickView(View view) {
        switch (view.getId()) {
            case R.id.use_time:
                // The field's current text is passed along with the listener. The chosen date is
                // written back through DateUtil.getDateLong, and that text is what dataCheck tests
                // and createLogsJson sends.
                PickUtil.selectTime(this, true, useTime.getText().toString(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        useTime.setText(DateUtil.getDateLong(date));
                    }
                });
                break;
            case R.id.use_time1:
                PickUtil.selectTime(this, true, useTime1.getText().toString(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        useTime1.setText(DateUtil.getDateLong(date));
                    }
                });
                break;
            case R.id.iv_reduce1:
                // The +/- buttons keep a count within 0..100, but submission accepts only 1..100.
                // parseCount reads an empty field as 0. A non-numeric field throws
                // NumberFormatException.
                int count1 = parseCount(tvCount1);
                if (count1 > 0) {
                    count1 -= 1;
                }
                tvCount1.setText(count1 + "");
                break;
            case R.id.iv_add1:
                // Worked example: at 100 the add button leaves the value at 100, and at 0 the
                // reduce button leaves it at 0. Either way the field is rewritten as a plain
                // integer.
                int count = parseCount(tvCount1);
                if (count < 100) {
                    count += 1;
                }
                tvCount1.setText(count + "");
                break;
            case R.id.iv_reduce2:
                int count2 = parseCount(tvCount2);
                if (count2 > 0) {
                    count2 -= 1;
                }
                tvCount2.setText(count2 + "");
                break;
            case R.id.iv_add2:
                int count3 = parseCount(tvCount2);
                if (count3 < 100) {
                    count3 += 1;
                }
                tvCount2.setText(count3 + "");
                break;
            case R.id.iv_reduce3:
                int count4 = parseCount(tvCount3);
                if (count4 > 0) {
                    count4 -= 1;
                }
                tvCount3.setText(count4 + "");
                break;
            case R.id.iv_add3:
                int count5 = parseCount(tvCount3);
                if (count5 < 100) {
                    count5 += 1;
                }
                tvCount3.setText(count5 + "");
                break;
            case R.id.iv_reduce11:
                int count11 = parseCount(tvCount11);
                if (count11 > 0) {
                    count11 -= 1;
                }
                tvCount11.setText(count11 + "");
                break;
            case R.id.iv_add11:
                int count12 = parseCount(tvCount11);
                if (count12 < 100) {
                    count12 += 1;
                }
                tvCount11.setText(count12 + "");
                break;
            case R.id.iv_reduce21:
                int count21 = parseCount(tvCount21);
                if (count21 > 0) {
                    count21 -= 1;
                }
                tvCount21.setText(count21 + "");
                break;
            case R.id.iv_add21:
                int count23 = parseCount(tvCount21);
                if (count23 < 100) {
                    count23 += 1;
                }
                tvCount21.setText(count23 + "");
                break;
            case R.id.iv_reduce31:
                int count41 = parseCount(tvCount31);
                if (count41 > 0) {
                    count41 -= 1;
                }
                tvCount31.setText(count41 + "");
                break;
            case R.id.iv_add31:
                int count51 = parseCount(tvCount31);
                if (count51 < 100) {
                    count51 += 1;
                }
                tvCount31.setText(count51 + "");
                break;
        }
    }

    @OnClick(R.id.tv_intelligent_guidance_submit)
    void submit() {
        // dataCheck must run first because createLogsJson reads the editOne and editTwo flags it
        // sets. before() is called only once the check passes, and publish closes it with after()
        // on either outcome.
        if(dataCheck()){
            before();
            publish(createLogsJson());
        }
    }


    boolean editOne = false;
    boolean editTwo = false;
    /**
     * Rules: at least one product name must be filled, each named product needs its group's
     * application time, and its count must be 1 to 100. Sets editOne (first group, 追肥) and editTwo
     * (second group, 叶面肥), which createLogsJson reads. This must run before createLogsJson.
     * Both flags are set back to false at the start of each check.
     */
    private boolean dataCheck() {
        editOne = false;
        editTwo = false;
        // Fails only when all eight fields, both times and all six product names, are empty. A
        // time chosen with no product passes this test.
        if(MyTextUtils.isNull(useTime.getText().toString().trim())&&
                MyTextUtils.isNull(typeName1.getText().toString().trim())&&
                MyTextUtils.isNull(typeName2.getText().toString().trim())&&
                MyTextUtils.isNull(typeName3.getText().toString().trim())&&
                MyTextUtils.isNull(useTime1.getText().toString().trim())&&
                MyTextUtils.isNull(typeName11.getText().toString().trim())&&
                MyTextUtils.isNull(typeName21.getText().toString().trim())&&
                MyTextUtils.isNull(typeName31.getText().toString().trim())){
            tos("至少输入一种肥料");
            return false;
        }


        if(MyTextUtils.isNotNull(useTime.getText().toString().trim())){
            if(MyTextUtils.isNotNull(typeName1.getText().toString().trim())) {
                if(!checkIntOne(tvCount1,100,1,"产品1")){
                    return false;
                }
                editOne= true;
            }
            if(MyTextUtils.isNotNull(typeName2.getText().toString().trim())) {
                if(!checkIntOne(tvCount2,100,1,"产品2")){
                    return false;
                }
                editOne= true;
            }
            if(MyTextUtils.isNotNull(typeName3.getText().toString().trim())) {
                if(!checkIntOne(tvCount3,100,1,"产品3")){
                    return false;
                }
                editOne= true;
            }
            // The prompt is shown, but the method goes on. With the first group's time set and no
            // product names, the result rests on the second group: false unless editTwo is set.
            if(!editOne){
                tos("至少输入一种追肥产品");
            }
        }else{
            // Reached only when the first group has no time, so any filled product name here ends
            // the check with the time prompt. With no names, editOne stays false.
            if(MyTextUtils.isNotNull(typeName1.getText().toString().trim())) {
                if(MyTextUtils.isNull(useTime.getText().toString().trim())){
                    tos("请选择施用时间");
                    return false;
                }
                if(!checkIntOne(tvCount1,100,1,"产品1")){
                    return false;
                }
                editOne= true;
            }
            if(MyTextUtils.isNotNull(typeName2.getText().toString().trim())) {
                if(MyTextUtils.isNull(useTime.getText().toString().trim())){
                    tos("请选择施用时间");
                    return false;
                }
                if(!checkIntOne(tvCount2,100,1,"产品2")){
                    return false;
                }
                editOne= true;
            }
            if(MyTextUtils.isNotNull(typeName3.getText().toString().trim())) {
                if(MyTextUtils.isNull(useTime.getText().toString().trim())){
                    tos("请选择施用时间");
                    return false;
                }
                if(!checkIntOne(tvCount3,100,1,"产品3")){
                    return false;
                }
                editOne= true;
            }
        }

        if(MyTextUtils.isNotNull(useTime1.getText().toString().trim())){
            if(MyTextUtils.isNotNull(typeName11.getText().toString().trim())) {
                if(!checkIntOne(tvCount11,100,1,"产品1")){
                    return false;
                }
                editTwo= true;
            }
            if(MyTextUtils.isNotNull(typeName21.getText().toString().trim())) {
                if(!checkIntOne(tvCount21,100,1,"产品2")){
                    return false;
                }
                editTwo= true;
            }
            if(MyTextUtils.isNotNull(typeName31.getText().toString().trim())) {
                if(!checkIntOne(tvCount31,100,1,"产品3")){
                    return false;
                }
                editTwo= true;
            }
            if(!editTwo){
                tos("至少输入一种叶面肥产品");
            }
        }else{
            // Mirrors the first group's branch: with no second-group time, any filled name fails
            // with the time prompt.
            if(MyTextUtils.isNotNull(typeName11.getText().toString().trim())) {
                if(MyTextUtils.isNull(useTime1.getText().toString().trim())){
                    tos("请选择施用时间");
                    return false;
                }
                if(!checkIntOne(tvCount11,100,1,"产品1")){
                    return false;
                }
                editTwo= true;
            }
            if(MyTextUtils.isNotNull(typeName21.getText().toString().trim())) {
                if(MyTextUtils.isNull(useTime1.getText().toString().trim())){
                    tos("请选择施用时间");
                    return false;
                }
                if(!checkIntOne(tvCount21,100,1,"产品2")){
                    return false;
                }
                editTwo= true;
            }
            if(MyTextUtils.isNotNull(typeName31.getText().toString().trim())) {
                if(MyTextUtils.isNull(useTime1.getText().toString().trim())){
                    tos("请选择施用时间");
                    return false;
                }
                if(!checkIntOne(tvCount31,100,1,"产品3")){
                    return false;
                }
                editTwo= true;
            }
        }

        // True when at least one group had a named product that passed its count check. That
        // group's flag decides which objects createLogsJson emits.
        return editOne || editTwo;
    }

    /**
     * Arguments are passed as max first, then min. With max 100 and min 1, "0" fails with
     * "产品1区间为1-100", "100" passes and "101" fails. Text that is not an integer throws
     * NumberFormatException from parseInt rather than showing a prompt.
     */
    private boolean checkIntOne(EditText editText,int max,int min,String diaTips) {
        String name = "";
        if (!MyTextUtils.isNotNull(editText.getText().toString().trim())) {
            name = "请填写"+diaTips;
            tos(name);
            return false;
        }
        String uvDown = editText.getText().toString().trim();
        if (!MyTextUtils.isNotNull(uvDown)) {
            name = diaTips+"不能为空";
            tos(name);
            return false;
        }
        int count = Integer.parseInt(uvDown);
        if (count > max || count < min) {
            name =diaTips+ "区间为"+min+"-"+max;
            tos(name);
            return false;
        }
        return true;
    }

    private void publish(String logInfos){
        // Every value is a String. logInfo carries the JSON array text from createLogsJson as a
        // single string field inside the posted JSON object.
        Map<String, String> map = new HashMap<>();
        map.put("ghouseId", id);
        map.put("soId", sId);
        map.put("username", getUserName());
        map.put("logInfo", logInfos);
        map.put("logType", "NUTRITION");
        // Leaving out "id" on the first post and adding it once logId is set means later submits
        // from this screen carry the id the server returned.
        if(logId!=null){
            map.put("id", logId);
        }
        PostRequest<BaseModel<IdModel>> request = OkGo.<BaseModel<IdModel>>post(BASE_URL + UrlConstant.ACTION_POSTDAILYLOG).tag(this);
        request.upJson(new JSONObject(map)).execute(new MyCallback<BaseModel<IdModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<IdModel>> response) {
                // after() runs before the body is checked, so loading ends whether or not the
                // server reports success. A response with success false shows no message.
                after();
                KLog.e( "11" + response.body());
                if (response.body().success) {
                    tos("提交成功");
                    logId = response.body().result.getId();
                }
            }
            @Override
            public void onMyError(Response response) {
                after();
                tos("提交失败");
            }
        });

    }




    /**
     * Emits one object per group whose flag is set, the second group (type "1") before the first
     * (type "0"). A product's name and count are added only when its name is non-empty. For
     * example, a first group with only typeName2 = "urea" and count 5 gives {type:"0",
     * createDate:<useTime text>, product2:"urea", productNum2:"5", groupType:"NUTRITION"}.
     */
    private String createLogsJson(){
        JSONArray array = new JSONArray();
        if(editTwo) {
            com.alibaba.fastjson.JSONObject object1 = new com.alibaba.fastjson.JSONObject();
            object1.put("type","1");
            // createDate takes the untrimmed display text of the group's time field, in the format
            // written by the picker.
            object1.put("createDate", useTime1.getText().toString());
            if(MyTextUtils.isNotNull(typeName11.getText().toString().trim())) {
                object1.put("product1", typeName11.getText().toString());
                object1.put("productNum1", tvCount11.getText().toString());
            }
            if(MyTextUtils.isNotNull(typeName21.getText().toString().trim())) {
                object1.put("product2", typeName21.getText().toString());
                object1.put("productNum2", tvCount21.getText().toString());
            }
            if(MyTextUtils.isNotNull(typeName31.getText().toString().trim())) {
                object1.put("product3", typeName31.getText().toString());
                object1.put("productNum3", tvCount31.getText().toString());
            }
            object1.put("groupType", "NUTRITION");
            array.add(object1);
        }
        if(editOne) {
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            object.put("type","0");
            object.put("createDate", useTime.getText().toString());
            if(MyTextUtils.isNotNull(typeName1.getText().toString().trim())) {
                object.put("product1", typeName1.getText().toString());
                object.put("productNum1", tvCount1.getText().toString());
            }
            if(MyTextUtils.isNotNull(typeName2.getText().toString().trim())) {
                object.put("product2", typeName2.getText().toString());
                object.put("productNum2", tvCount2.getText().toString());
            }
            if(MyTextUtils.isNotNull(typeName3.getText().toString().trim())) {
                object.put("product3", typeName3.getText().toString());
                object.put("productNum3", tvCount3.getText().toString());
            }
            object.put("groupType", "NUTRITION");
            array.add(object);
        }
        return array.toString();
    }
}
