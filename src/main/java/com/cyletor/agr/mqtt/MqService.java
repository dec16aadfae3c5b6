/*
 * Runs a background MQTT subscriber as an Android service and turns each device message into
 * EventBus events. onStartCommand starts one worker thread that builds a Paho async client and
 * loops on connect until it succeeds or the service stops; the running flag, set by onStartCommand
 * and cleared by onDestroy, is shared by both threads and ends that loop. Once connected, the
 * client callback subscribes and hands every arrived message to onPush, which parses topic and
 * JSON and posts the events. onDestroy disconnects a connected client and closes it.
 */
package com.cyletor.agr.mqtt;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.model.MqttMessageModel;
import com.cyletor.agr.ui.config.DeviceType;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

/**
 * 设备状态推送：连接后台主机（BaseActivity.BASE_URL 的主机名）上的 MQTT 服务器，订阅 device/#。
 * 主题为 device/{设备类型码}/{设备序列号}，
 * 消息体是 MqttMessageModel 的 JSON，收到后发出 EventCenter.servicePush(类型码, 消息)。
 * 服务器不在时每 5 秒重试，连上后断线自动重连。
 */
public class MqService extends Service {

    public static final int PORT = 1883;
    /**
     * # is the multi-level wildcard, so this matches every topic under device/, such as
     * device/12/ABC.
     */
    public static final String TOPIC = "device/#";

    /**
     * Assigned by the worker thread in connect and read by onDestroy on the main thread.
     */
    private MqttAsyncClient client;
    /**
     * volatile so the worker loop sees onDestroy clearing it without other locking.
     */
    private volatile boolean running;
    private final Gson gson = new Gson();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each startService call reaches onStartCommand, so this check keeps repeat calls from
        // spawning more connect threads.
        if (!running) {
            running = true;
            // Connecting blocks in waitForCompletion and sleeps between retries, so it runs off
            // the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    connect();
                }
            }, "MqService").start();
        }
        // START_STICKY asks the system to recreate the service after it is killed; the new
        // instance starts with running false and connects again.
        return START_STICKY;
    }

    private void connect() {
        try {
            // The client id appends the current millisecond time so each created client gets a
            // different id; MemoryPersistence keeps in-flight message state only in memory.
            client = new MqttAsyncClient("tcp://" + Uri.parse(BaseActivity.BASE_URL).getHost() + ":" + PORT, "agr-app-" + System.currentTimeMillis(), new MemoryPersistence());
        } catch (MqttException e) {
            KLog.e("MQTT 客户端创建失败 " + e);
            // Without a client there is nothing to connect, so the worker thread ends here.
            return;
        }
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                try {
                    // connectComplete runs after the first connect and after every automatic
                    // reconnect; with a clean session the broker drops subscriptions on
                    // disconnect, so subscribing here restores them each time. QoS 1 is
                    // at-least-once, so a message may arrive twice.
                    client.subscribe(TOPIC, 1);
                } catch (MqttException e) {
                    KLog.e("MQTT 订阅失败 " + e);
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                // Only logged; reconnecting is left to automatic reconnect, which Paho applies
                // once a first connect has succeeded.
                KLog.w("MQTT 连接断开 " + cause);
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                // The payload bytes are decoded with the platform default charset, which is UTF-8
                // on Android.
                onPush(topic, new String(message.getPayload()));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        options.setCleanSession(true);
        // Retries only the first connect; once it succeeds the method returns and automatic
        // reconnect handles later drops.
        while (running) {
            try {
                client.connect(options).waitForCompletion();
                // onDestroy may run while connect is pending and only disconnects a client that is
                // already connected, so the worker shuts down the one it just connected.
                if (!running) {
                    // 服务已在连接期间销毁，连上后立即断开并关闭
                    client.disconnectForcibly(1000);
                    client.close();
                }
                return;
            } catch (MqttException e) {
                KLog.w("MQTT 连接失败，5 秒后重试 " + e);
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException ie) {
                    // An interrupt ends the worker with no further attempts.
                    return;
                }
            }
        }
    }

    private void onPush(String topic, String payload) {
        try {
            // Topic device/12/SN splits into device, 12 and SN, so index 1 gives typeCode 12. A
            // topic with no second segment or a non-numeric one throws here, as does a payload
            // that is not valid JSON for the model; catching RuntimeException covers all of these
            // and drops the message with a log.
            int typeCode = Integer.parseInt(topic.split("/")[1]);
            MqttMessageModel model = gson.fromJson(payload, MqttMessageModel.class);
            // EventBus delivers from the MQTT callback thread by default, so subscribers that
            // touch views need a main-thread mode.
            EventBus.getDefault().post(new EventCenter.servicePush(typeCode, model));
            // For lamp type codes a second event, devicePush with code 14, follows the
            // servicePush.
            if (DeviceType.isLamp(typeCode)) {
                // 光合复用器的控制列表没有按推送改的地方，整表重新加载
                EventBus.getDefault().post(new EventCenter.devicePush(14));
            }
        } catch (RuntimeException e) {
            KLog.e("无法解析的推送 " + topic + " " + payload);
        }
    }

    @Override
    public void onDestroy() {
        // Cleared first so a connect loop still running stops at its next check.
        running = false;
        if (client != null) {
            try {
                // Only a connected client is disconnected; close runs either way and releases the
                // client.
                if (client.isConnected()) {
                    client.disconnectForcibly(1000);
                }
                client.close();
            } catch (MqttException e) {
                KLog.w("MQTT 关闭失败 " + e);
            }
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }
}
