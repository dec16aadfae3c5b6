/*
 * Builds a screen where an expert writes guidance for one greenhouse log. At startup it shows a
 * header fragment for the greenhouse id and fetches the planting standards. It inflates one
 * editable row per standard into `state`, tagging each EditText with its name and group type. If a
 * logId was passed, it then fetches the earlier reply and fills in the rows, the growth radio and
 * the attached file. Submit walks the rows again into `tags`, groups them by type into JSON and
 * posts them with a growth/file record; an attached file is uploaded first on a worker thread and
 * its returned URL is sent instead of the path.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.GuidancePageListDTO;
import com.cyletor.agr.model.LogReplys;
import com.cyletor.agr.model.PlantingModel;
import com.cyletor.agr.model.ReplyInfoListModel;
import com.cyletor.agr.oss.token.StsToken;
import com.cyletor.agr.ui.fragment.child.LandHeadFragment;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.FileUploadUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.SDCardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpertReplyActivity extends BaseActivity {
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.rb_expert_reply_high)
    RadioButton rbExpertReplyHigh;
    @BindView(R.id.rb_expert_reply_medium)
    RadioButton rbExpertReplyMedium;
    @BindView(R.id.rb_expert_reply_low)
    RadioButton rbExpertReplyLow;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_expert_reply_submit)
    TextView tvExpertReplySubmit;
    @BindView(R.id.landFrame)
    FrameLayout landFrame;
    @BindView(R.id.tv_expert_reply_guide)
    EditText ExpertReplyGuide;
    @BindView(R.id.state)
    LinearLayout state;
    @BindView(R.id.addFile)
    ImageView addFile;

    /**
     * Greenhouse id: passed to the header fragment, sent as ghouseId when loading standards, and
     * written into the file record on submit.
     */
    private String id;
    /**
     * Sent as soId both when loading standards and when publishing.
     */
    private String sId;
    /**
     * When null, no earlier reply is fetched and the form starts from the standards' default
     * texts.
     */
    private String logId;
    /**
     * 1, 2 or 3 for the high, medium and low buttons; written by the radio listener and by
     * setHisData, and sent as growthTrend.
     */
    private int growthState;

    private LogReplys logReplys;
    /**
     * Cleared by traversalView at the first blank field, which also stops the rest of the walk.
     */
    private boolean isEditCheckOk = true;

    /**
     * Rebuilt on every dataCheck, in the depth-first order the rows sit in the layout.
     */
    private ArrayList<Tag> tags = new ArrayList<>();
    /**
     * Id of the loaded earlier reply; when set it is sent as "id" in the file record.
     */
    private String replayId;
    /**
     * Non-null means the file row is in its attached state: either a local path picked in
     * onActivityResult or ext1 from the loaded reply. The addFile button toggles on this value.
     */
    private String filePath = null;
    private String check;


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_expert_reply, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
        sId = getIntent().getStringExtra("sId");
        logId = getIntent().getStringExtra("logId");
        logReplys = getIntent().getParcelableExtra("LogReplys");
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("专家指导");
        // The listener is attached before this check, so the default selection also sets
        // growthState.
        initRadioGroup();
        radioGroup.check(R.id.rb_expert_reply_high);
    }

    @Override
    protected void onInitData() {
        StsToken.getInstance();
        loadLandModel();
        // Rows must exist before history arrives, because setView only fills EditTexts already in
        // `state`; getFarmDetail therefore chains getHistory itself.
        getFarmDetail(id, sId);

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @OnClick(R.id.tv_expert_reply_submit)
    void submit() {
        // dataCheck also refills `tags`, so createLogsJson below always sees the current inputs.
        if (dataCheck()) {
            // With a file attached, the text box holds its display name, which is sent as ext1Name
            // and so must not be blank.
            if (filePath != null) {
                if (MyTextUtils.isNull(ExpertReplyGuide.getText().toString().trim())) {
                    tos("请填写选择的文件名字");
                    return;
                }
                before();
                // The upload runs off the main thread; Looper.prepare gives this worker a message
                // queue, which Android needs before a Handler or toast can be created on it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        FileUploadUtil.beforeUpload();
                        List<LocalMedia> localMedias = new ArrayList<>();
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath(filePath);
                        localMedias.add(localMedia);
                        String url = FileUploadUtil.ossUpload(ExpertReplyActivity.this, localMedias);
                        // An empty URL means the upload gave nothing usable, so the busy state is
                        // closed and nothing is posted.
                        if (MyTextUtils.isNotNull(url)) {
                            publish(createLogsJson(tags), url);
                        } else {
                            after();
                        }
                    }
                }).start();
            } else {
                JSONArray jsonArray = createLogsJson(tags);
                KLog.e(jsonArray);
                publish(jsonArray, null);
            }
        }
    }

    /**
     * Runs only from getFarmDetail, after the rows are built and only when logId is set; its
     * after() calls end the chain that getFarmDetail began with before().
     */
    void getHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("logId", logId);
        OkGo.<BaseModel<LogReplys>>get(BASE_URL + UrlConstant.ACTION_FINDBYLOGID)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<LogReplys>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<LogReplys>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // Restores the radio and file state first, then copies each saved
                        // description into the row whose name matches.
                        if (response.body().success && response.body().result != null) {
                            setHisData(response.body().result);
                            setView(state, response.body().result.getLogReplyInfos());
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                    }
                });
    }

    private void loadLandModel() {
        // replace() puts this fragment in place of any fragment already in landFrame.
        LandHeadFragment fragment = LandHeadFragment.newInstance(id);
        getSupportFragmentManager().beginTransaction().replace(R.id.landFrame, fragment).commit();
    }

    /**
     * Maps high to 1, medium to 2 and low to 3; ids not listed leave growthState unchanged.
     */
    private void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rb_expert_reply_high:
                        growthState = 1;
                        break;
                    case R.id.rb_expert_reply_low:
                        growthState = 3;
                        break;
                    case R.id.rb_expert_reply_medium:
                        growthState = 2;
                        break;
                }
            }
        });
    }

    /**
     * The label shows the standard's name and the EditText is prefilled with its description. The
     * Tag pairs that name with the group type, which createLogsJson later uses for grouping.
     */
    private void addRecordingView(String name, String data, String type, LinearLayout state) {
        View view = View.inflate(this, R.layout.item_replay, null);
        TextView textView = view.findViewById(R.id.name);
        EditText editText = view.findViewById(R.id.et_expert_reply_fertilizer_content);
        textView.setText(name);
        editText.setTag(new Tag(name, type));
        editText.setText(data);
        state.addView(view);
    }

    /**
     * before() is called here and after() on every exit: empty list, failure, error, or after
     * getHistory when a logId exists. Example: a group of type "SOIL" with two standards and a
     * group with an empty standard list yield two rows tagged SOIL and none for the second group.
     */
    private void getFarmDetail(String homeId, String sId) {
        before();
        Map<String, String> map = new HashMap<>();
        map.put("ghouseId", homeId);
        map.put("soId", sId);
        OkGo.<BaseModel<PlantingModel>>get(BASE_URL + UrlConstant.ACTION_FINDBASIC)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<PlantingModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<PlantingModel>> response) {
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            List<GuidancePageListDTO> pageListDTO = response.body().result.getHomePageListDTOList();
                            if (pageListDTO == null || pageListDTO.size() == 0) {
                                after();
                                return;
                            }
                            for (int i = 0; i < pageListDTO.size(); i++) {
                                if (pageListDTO.get(i).getStandardDtoList() == null || pageListDTO.get(i).getStandardDtoList().size() == 0)
                                    continue;
                                for (int j = 0; j < pageListDTO.get(i).getStandardDtoList().size(); j++) {
                                    addRecordingView(pageListDTO.get(i).getStandardDtoList().get(j).getType(), pageListDTO.get(i).getStandardDtoList().get(j).getDesc(), pageListDTO.get(i).getType(), state);
                                }
                            }
                            // Leaves the chain open only when history follows, so the matching
                            // after() happens once.
                            if (logId != null) {
                                getHistory();
                            } else {
                                after();
                            }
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

    /**
     * Returns true only when every visited EditText has non-blank text, and in that case leaves
     * its trimmed text in `tags`.
     */
    private boolean dataCheck() {
        // start each check from a clean state
        isEditCheckOk = true;
        tags.clear();
        traversalView(state);
        return isEditCheckOk;
    }

    /**
     * Depth-first walk that enters only LinearLayout children; EditTexts under any other ViewGroup
     * type are not visited. Each EditText reached is expected to carry the Tag set by
     * addRecordingView. On the first blank field it shows a toast naming that field and returns,
     * leaving only the tags collected before it.
     */
    public void traversalView(ViewGroup layout) {
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Checked on every child so a failure found deep in the recursion also stops the outer
            // loops.
            if (!isEditCheckOk) return;
            View view = layout.getChildAt(i);
            if (view instanceof LinearLayout) {
                traversalView((ViewGroup) view);
            } else {
                if (view instanceof EditText) {
                    Tag tag = (Tag) view.getTag();
                    EditText editText = (EditText) view;
                    if (MyTextUtils.isNull(editText.getText().toString().trim())) {
                        isEditCheckOk = false;
                        tos("请填写 " + ((Tag) view.getTag()).name + " 的指导意见");
                        return;
                    } else {
                        tag.input = editText.getText().toString().trim();
                        tags.add(tag);
                    }
                }
            }
        }
    }

    /**
     * growthTrend is parsed as an int; values other than 1 to 3 are kept in growthState but select
     * no button. check() fires the radio listener, which writes back the same value.
     */
    private void setHisData(LogReplys item) {
        if (item != null) {
            growthState = Integer.parseInt(item.getGrowthTrend());
            replayId = item.getId();
            switch (growthState) {
                case 1:
                    radioGroup.check(R.id.rb_expert_reply_high);
                    break;
                case 2:
                    radioGroup.check(R.id.rb_expert_reply_medium);
                    break;
                case 3:
                    radioGroup.check(R.id.rb_expert_reply_low);
                    break;
            }
            String ext1 = item.getExt1();
            String ext1Name = item.getExt1Name();
            // A saved file puts the row in its attached state with the saved name, so the button
            // now removes it.
            if (MyTextUtils.isNotNull(ext1)) {
                filePath = ext1;
                ExpertReplyGuide.setText(ext1Name);
                addFile.setImageResource(R.drawable.item_reduce);
            }
        }
    }

    /**
     * For each EditText, scans every replyInfo of every group and sets its text for each entry
     * whose logType equals the tag's name. The group type is not compared and the last match wins.
     * Example: a row "pH" with entries SOIL/pH="6.5" then NUTRITION/pH="7" ends showing "7".
     */
    public void setView(ViewGroup layout, List<ReplyInfoListModel> model) {
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = layout.getChildAt(i);
            if (view instanceof LinearLayout) {
                setView((ViewGroup) view, model);
            } else {
                if (view instanceof EditText) {
                    final Tag tag = (Tag) view.getTag();
                    KLog.e(tag.toString());
                    if (model != null) {
                        for (int j = 0; j < model.size(); j++) {
                            if (model.get(j).getReplyInfo() != null && model.get(j).getReplyInfo().size() > 0) {
                                for (int k = 0; k < model.get(j).getReplyInfo().size(); k++) {
                                    KLog.e(model.get(j).getReplyInfo().get(k).getLogType());
                                    if (model.get(j).getReplyInfo().get(k).getLogType().equals(tag.name)) {
                                        EditText editText = (EditText) view;
                                        editText.setText(model.get(j).getReplyInfo().get(k).getDesc());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Body fields: logId, checkDate, soId, expertUserName, a one-element logReplys array and the
     * grouped logReplyInfos. On a reply whose success flag is false, only after() runs and the
     * screen stays open.
     */
    private void publish(JSONArray jsonArray, String filePath) {
        // The same timestamp goes into the top level and the file record so the two agree.
        String checkDate = DateUtil.getTime(new Date());
        JSONObject main = new JSONObject();
        try {
            main.put("logId", logId);
            main.put("checkDate", checkDate);
            main.put("soId", sId);
            main.put("expertUserName", getUserName());
            main.putOpt("logReplys", createFileLogs(checkDate, filePath));
            main.putOpt("logReplyInfos", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.e(main.toString());
        OkGo.<BaseModel<JSONObject>>post(BASE_URL + UrlConstant.ACTION_POSTEXPERTGUIDE)
                .tag(this)
                .upJson(main)
                .execute(new MyCallback<BaseModel<JSONObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            tos("提交成功");
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            back();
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
     * One button both attaches and removes: with a file set it clears the path and name and
     * restores the add icon; otherwise it opens the chooser.
     */
    @OnClick(R.id.addFile)
    void addOrDeleteFile() {
        if (filePath != null) {
            filePath = null;
            ExpertReplyGuide.setText("");
            ExpertReplyGuide.setHint("请选择文件");
            addFile.setImageResource(R.drawable.item_add);
        } else {
            selectFile();
        }
    }

    private JSONArray createFileLogs(String checkDate, String filePath) {
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("checkDate", checkDate);
            object.put("growthTrend", growthState);
            object.put("ghouseId", id);
            if (MyTextUtils.isNotNull(replayId)) {
                object.put("id", replayId);
            }
            KLog.e(filePath);
            if (MyTextUtils.isNotNull(this.filePath)) {
                object.put("ext1Name", ExpertReplyGuide.getText().toString().trim());
                object.put("ext1", filePath);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(object);
        return jsonArray;
    }


    /**
     * Only the six listed types are grouped; a tag of any other type is dropped. Output order is
     * fixed, not input order, and empty groups are left out. Example: tags [SOIL a="x",
     * CULTIVATION b="y"] give [{logType:CULTIVATION, replyInfo:[{logType:b, desc:y}]},
     * {logType:SOIL, replyInfo:[{logType:a, desc:x}]}].
     */
    private JSONArray createLogsJson(ArrayList<Tag> tags) {
        JSONArray jsonArray = new JSONArray();
        JSONArray CULTIVATION = new JSONArray();
        JSONArray ENVIRONMENTAL = new JSONArray();
        JSONArray NUTRITION = new JSONArray();
        JSONArray PLANTPROTECTION = new JSONArray();
        JSONArray SOIL = new JSONArray();
        JSONArray SEEDLING = new JSONArray();

        for (int i = 0; i < tags.size(); i++) {
            final String type = tags.get(i).type;
            if (type.equals("CULTIVATION")) {
                addInput(tags.get(i).name, tags.get(i).input, CULTIVATION);
            }
            if (type.equals("ENVIRONMENTAL")) {
                addInput(tags.get(i).name, tags.get(i).input, ENVIRONMENTAL);
            }
            if (type.equals("NUTRITION")) {
                addInput(tags.get(i).name, tags.get(i).input, NUTRITION);
            }
            if (type.equals("PLANTPROTECTION")) {
                addInput(tags.get(i).name, tags.get(i).input, PLANTPROTECTION);
            }
            if (type.equals("SOIL")) {
                addInput(tags.get(i).name, tags.get(i).input, SOIL);
            }
            if (type.equals("SEEDLING")) {
                addInput(tags.get(i).name, tags.get(i).input, SEEDLING);
            }
        }
        if (CULTIVATION.length() > 0) {
            jsonArray.put(addType("CULTIVATION", CULTIVATION));
        }
        if (ENVIRONMENTAL.length() > 0) {
            jsonArray.put(addType("ENVIRONMENTAL", ENVIRONMENTAL));
        }
        if (NUTRITION.length() > 0) {
            jsonArray.put(addType("NUTRITION", NUTRITION));
        }
        if (PLANTPROTECTION.length() > 0) {
            jsonArray.put(addType("PLANTPROTECTION", PLANTPROTECTION));
        }
        if (SOIL.length() > 0) {
            jsonArray.put(addType("SOIL", SOIL));
        }
        if (SEEDLING.length() > 0) {
            jsonArray.put(addType("SEEDLING", SEEDLING));
        }
        return jsonArray;
    }

    /**
     * One row entry, keyed by the standard's name; this is the same logType/desc pair that setView
     * reads back from history.
     */
    private void addInput(String name, String data, JSONArray jsonArray) {
        JSONObject OfType = new JSONObject();
        try {
            OfType.put("logType", name);
            OfType.put("desc", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(OfType);
    }

    /**
     * Wraps one group's entries under its type name, the nesting that setView expects in
     * ReplyInfoListModel.
     */
    private JSONObject addType(String tag, JSONArray jsonArray) {
        JSONObject main = new JSONObject();
        try {
            main.put("logType", tag);
            main.put("replyInfo", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return main;
    }

    /**
     * Attached to each row's EditText: name is the standard's label, type its group, and input the
     * trimmed text written by traversalView.
     */
    class Tag {
        public String name;
        public String type;
        public String input;

        Tag(String name, String type) {
            this.name = name;
            this.type = type;
        }

        @Override
        public String toString() {
            return "Tag{" +
                    "name='" + name + '\'' +
                    ", type='" + type + '\'' +
                    ", input='" + input + '\'' +
                    '}';
        }
    }

    /**
     * Any MIME type may be chosen here; the extension and size are checked afterwards in
     * onActivityResult, which does not look at the request code.
     */
    private void selectFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 1);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled chooser or missing data changes nothing.
        if (resultCode == -1 && data != null) {
            String path = SDCardUtils.getPath(this, data.getData());
            if (path == null) return;
            final File file = new File(path);
            String name = file.getName();
            // Keeps the text after the last dot, lowercased: "Report.PDF" gives "pdf". A name
            // without a dot gives lastIndexOf -1, so the whole name is tested.
            name = name.substring(name.lastIndexOf(".") + 1, name.length());
            name = name.toLowerCase();
            // accept only supported file types up to 1 MB
            if (!SDCardUtils.isSupportFile(name)) {
                tos("只能选择图片、文档、PDF三种格式");
            } else {
                try {
                    // 1024 * 1024 = 1,048,576 bytes; any exception while reading the size leaves
                    // the previous file state unchanged.
                    if (SDCardUtils.getFileSizes(file) > (1024 * 1024)) {
                        tos("文件大小不能大于1M");
                    } else {
                        // The file name becomes the editable display name that submit requires and
                        // sends as ext1Name.
                        ExpertReplyGuide.setText(file.getName());
                        filePath = path;
                        KLog.e(filePath);
                        addFile.setImageResource(R.drawable.item_reduce);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
