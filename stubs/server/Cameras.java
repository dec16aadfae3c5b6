/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 摄像头, 设备绑定与解绑;
 * 也是萤石云开放接口的替身 (stand-in for the EZVIZ camera cloud's open API that the EZOpenSDK stand-in calls).
 */
package server;

import com.cyletor.agr.http.UrlConstant;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.videogo.openapi.EZOpenSDK;

import java.util.function.Supplier;

import static server.Server.fail;
import static server.Server.ok;
import static server.Server.one;
import static server.Server.s;

class Cameras {

    static void routes() {
        Server.routes.put(EZOpenSDK.CAMERA_LIST, (q, b, t) -> ez(q, false, () -> channels(s(q, "deviceSerial"))));
        // The EZVIZ open API's PTZ start call also takes a speed value; this stub ignores it and
        // only records the direction on the matching monitor record.
        Server.routes.put(EZOpenSDK.PTZ_START, (q, b, t) -> ez(q, true, () -> ptz(q, s(q, "direction"))));
        Server.routes.put(EZOpenSDK.PTZ_STOP, (q, b, t) -> ez(q, true, () -> ptz(q, null)));
        Server.routes.put(UrlConstant.ACTION_POST_ADD_DEVICE, (q, b, t) -> bind(q));
        Server.routes.put(UrlConstant.ACTION_POST_UNBIND_DEVICE, (q, b, t) -> unbind(t.split("/")));
    }

    // ---------------- 萤石云开放接口: {code, msg, data}, code "200" 为成功 ----------------

    /** 先核对 accessToken(YSYTOKEN 发出的那个)和设备序列号(monitors 表里有通道), 再要通道号时核对通道 */
    private static JsonObject ez(JsonObject q, boolean channel, Supplier<Object> data) {
        JsonObject r = new JsonObject();
        if (!s(q, "accessToken").equals(s(Server.db, "ezToken"))) {
            r.addProperty("code", "10002");
            r.addProperty("msg", "accessToken异常或过期");
        } else if (Server.all("monitors", o -> Server.eq(o, "snNumber", s(q, "deviceSerial"))).isEmpty()) {
            r.addProperty("code", "20002");
            r.addProperty("msg", "设备不存在");
        } else if (channel && monitor(q) == null) {
            r.addProperty("code", "20032");
            r.addProperty("msg", "该用户下通道不存在");
        } else {
            r.addProperty("code", "200");
            r.addProperty("msg", "操作成功!");
            r.add("data", new Gson().toJsonTree(data.get()));
        }
        return r;
    }

    private static JsonObject monitor(JsonObject q) {
        return Server.all("monitors", o -> Server.eq(o, "snNumber", s(q, "deviceSerial"))
                && Server.eq(o, "channel", s(q, "channelNo"))).stream().findFirst().orElse(null);
    }

    /** 设备的通道, 按通道号排列 */
    private static JsonArray channels(String serial) {
        JsonArray r = new JsonArray();
        Server.all("monitors", o -> Server.eq(o, "snNumber", serial)).stream()
                .sorted((x, y) -> x.get("channel").getAsInt() - y.get("channel").getAsInt()).forEach(m -> {
                    JsonObject c = new JsonObject();
                    c.addProperty("deviceSerial", serial);
                    c.add("channelNo", m.get("channel"));
                    c.add("channelName", m.get("name"));
                    r.add(c);
                });
        return r;
    }

    /** 云台: 记下通道正在转的方向(0 上 1 下 2 左 3 右), 停止时清掉 */
    private static Object ptz(JsonObject q, String direction) {
        JsonObject m = monitor(q);
        if (direction == null) {
            m.remove("ptz");
        } else {
            m.addProperty("ptz", Integer.parseInt(direction));
        }
        return null;
    }

    // ---------------- 设备绑定 ----------------

    /** 把设备表里未绑定的设备(plotId 为空)绑到 landId 的地块: 记下地块、名称和视频流地址 */
    private static JsonObject bind(JsonObject q) {
        JsonObject d = one("devices", "snNumber", s(q, "equipmentId"));
        JsonObject land = one("lands", "id", s(q, "landId"));
        if (d == null) {
            return fail("设备不存在");
        } else if (!s(d, "plotId").isEmpty()) {
            return fail("该设备已被绑定");
        } else if (land == null) {
            return fail("地块不存在");
        }
        d.add("plotId", land.get("landSn"));
        d.add("name", q.get("equipmentName"));
        d.addProperty("hasPlot", 1);
        if (q.has("url")) {
            d.add("url", q.get("url"));
        }
        return ok("data", null, "绑定成功");
    }

    /** tail: landId/sn; 设备须在该地块上 */
    private static JsonObject unbind(String[] p) {
        JsonObject d = p.length > 1 ? one("devices", "snNumber", p[1]) : null;
        JsonObject land = one("lands", "id", p[0]);
        if (d == null || s(d, "plotId").isEmpty()) {
            return fail("设备不存在或未绑定");
        } else if (land == null || !Server.eq(d, "plotId", s(land, "landSn"))) {
            return fail("设备不在该地块上");
        }
        d.addProperty("plotId", "");
        d.addProperty("hasPlot", 0);
        return ok("data", null, "解绑成功");
    }
}
