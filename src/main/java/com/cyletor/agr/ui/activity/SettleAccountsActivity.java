/*
 * Checkout screen that lets the user pick Alipay or WeChat Pay with a radio group and starts the
 * chosen payment when submit is tapped. The radio listener keeps payType in step with the checked
 * button, and startPay reads it to pick the path. The Alipay path calls PayTask on a worker thread
 * and posts the result map to mHandler, which shows a success or failure toast; the WeChat path
 * registers an API instance and sends a PayReq, toasting only if the send fails.
 */
package com.cyletor.agr.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.view.MyRadioGroup;
import com.cyletor.agr.view.RoundImageView;

import java.util.Map;

public class SettleAccountsActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.riv_settle_accounts_image)
    RoundImageView rivSettleAccountsImage;
    @BindView(R.id.tv_settle_accounts_sum)
    TextView tvSettleAccountsSum;
    @BindView(R.id.tv_settle_accounts_content)
    TextView tvSettleAccountsContent;
    @BindView(R.id.cb_settle_accounts_alipay)
    RadioButton cbSettleAccountsAlipay;
    @BindView(R.id.cb_settle_accounts_weixin)
    RadioButton cbSettleAccountsWeixin;
    @BindView(R.id.CustomRadioGroup)
    MyRadioGroup CustomRadioGroup;
    @BindView(R.id.tv_settle_accounts_submit)
    TextView tvSettleAccountsSubmit;

    /**
     * Created anew by regToWX on each WeChat request and used only by requestWXPay.
     */
    private IWXAPI api;

    /**
     * Submit and the left title view both reach this method. The binding calls startPay before this
     * for submit.
     */
    @OnClick({R.id.tv_settle_accounts_submit, R.id.tv_title_bar_left})
    void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_settle_accounts_submit:
                break;
            case R.id.tv_title_bar_left:
                back();
                break;
            default:
                break;
        }
    }

    private String out_trade_no;
    /**
     * 0 selects Alipay and 1 WeChat; the default 0 matches the radio button checked in
     * radioListener.
     */
    private int payType;
    /**
     * Message.what value the Alipay thread uses so mHandler can recognize its result.
     */
    private final int SDK_PAY_FLAG = 100;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_settle_accounts, null);
    }

    @Override
    protected void onInitView() {
        mTvTitle.setText("结算台");
        radioListener();
    }

    private void radioListener() {
        // Alipay is selected by default
        CustomRadioGroup.check(R.id.cb_settle_accounts_alipay);
        // Registered after check(), so the initial selection does not fire this listener and
        // payType keeps its default 0.
        CustomRadioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                switch (checkedId)
                {
                    case R.id.cb_settle_accounts_alipay:
                        payType = 0;
                        break;
                    case R.id.cb_settle_accounts_weixin:
                        payType = 1;
                        break;
                    default:
                        break;

                }
            }
        });
    }

    @Override
    protected void onInitData() {

    }


    @Override
    protected void onInitIntent() {

    }

    @OnClick(R.id.tv_settle_accounts_submit)
    void startPay(){
        // Any payType other than 0 takes the WeChat path.
        if(payType == 0){
            requestALPay("");
        }else{
            requestWXPay(null);
        }
    }
    private void regToWX(){
        String appID = "YOUR_WECHAT_APP_ID";
        api = WXAPIFactory.createWXAPI(this, appID,false);
        //将该app注册到微信
        api.registerApp(appID);
    }

    private void requestALPay(String orderInfo) {
        final String
                orderStr = orderInfo;
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread; the
        // result map is passed back through mHandler for display.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SettleAccountsActivity.this);
                Map<String, String> result = alipay.payV2(orderStr, true);
                KLog.e("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void requestWXPay(Object obj) {
        // Registration happens on every WeChat request, before sendReq, because api is created
        // only here.
        regToWX();
        // 没有微信客户端时调不起支付
        if (!api.sendReq(new PayReq())) {
            tos("支付失败");
        }
    }

    /**
     * Created during activity construction on the main thread, so handleMessage and its toasts run
     * there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // resultStatus 9000 表示支付成功
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // Any other status, including a missing resultStatus key, shows the failure
                    // text.
                    tos("9000".equals(result.get("resultStatus")) ? "支付成功" : "支付失败");
                    break;
                default:
                    break;
            }
        }


    };
}
