/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 分享、溯源、访客、订单、问题反馈.
 */
package server;

import com.cyletor.agr.http.UrlConstant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static server.Server.*;

public class Orders {

    static void routes() {
        // 访客
        routes.put(UrlConstant.ACTION_GETVISITORS, (q, b, t) -> ok("result", list("visitors", o -> eq(o, "username", s(q, "userName"))), ""));
        routes.put(UrlConstant.ACTION_FINDUSERS, (q, b, t) -> ok("result", findUsers(q), ""));
        routes.put(UrlConstant.ACTION_BINDVISTORS, (q, b, t) -> bind(q));
        routes.put(UrlConstant.ACTION_GETVISITORLANDS, (q, b, t) -> visitorLands(q));
        // 服务订单与他人大棚的溯源
        routes.put(UrlConstant.ACTION_GETSERVICEORDERLISTOFUSER, (q, b, t) -> ok("result",
                data(q, list("orders", o -> eq(o, "createUser", s(q, "createUser")))), ""));
        routes.put(UrlConstant.ACTION_GETREALTIMEDEVICESOFGH, (q, b, t) -> realtimeDevices(s(q, "ghouseId")));
        routes.put(UrlConstant.ACTION_GETPLANTHISTORYOFSO, (q, b, t) -> ok("result", slice(list("plantHistory",
                o -> eq(o, "ghouseId", s(q, "ghouseId")) && match(o, q, "serviceId")), num(q, "page", 1), num(q, "limit", 10)), ""));
        routes.put(UrlConstant.ACTION_GETRETROSPECT, (q, b, t) -> ok("result",
                data(q, list("retrospect", o -> eq(o, "dataType", s(q, "dataType")) && match(o, q, "ghouseId"))), ""));
        // 问题填报
        routes.put(UrlConstant.ACTION_POSTPROBLEM, (q, b, t) -> postProblem(q));
        routes.put(UrlConstant.ACTION_CLOSEPROBLEM, (q, b, t) -> problem(q, false));
        routes.put(UrlConstant.ACTION_APPENDPROBLEM, (q, b, t) -> problem(q, true));
        routes.put(UrlConstant.ACTION_GETPROBLEMAPPENDS, (q, b, t) -> appends(q));
        // 分享: 最新版本与它的下载地址
        routes.put(UrlConstant.ACTION_GETNEWVERSION, (q, b, t) -> ok("result", newest(), ""));
    }

    static int num(JsonObject q, String key, int def) {
        return s(q, key).isEmpty() ? def : Integer.parseInt(s(q, key));
    }

    /** MyBaseListModel: {data: 第 page 页, 每页 limit 条} */
    static JsonObject data(JsonObject q, JsonArray a) {
        JsonObject r = new JsonObject();
        r.add("data", slice(a, num(q, "page", 1), num(q, "limit", 10)));
        return r;
    }

    /** 版本号最大的版本 {versionCode, versionName, url} */
    private static JsonObject newest() {
        JsonObject r = null;
        for (JsonObject v : all("versions", o -> true)) {
            r = r == null || v.get("versionCode").getAsInt() > r.get("versionCode").getAsInt() ? v : r;
        }
        return r;
    }

    // ---------------- 访客 ----------------

    private static JsonArray findUsers(JsonObject q) {
        JsonArray r = new JsonArray();
        for (JsonObject u : all("users", o -> eq(o, "mobile", s(q, "mobile")) || eq(o, "name", s(q, "username")))) {
            JsonObject f = new JsonObject();
            f.add("username", u.get("name"));
            f.add("mobile", u.get("mobile"));
            r.add(f);
        }
        return r;
    }

    private static JsonObject bind(JsonObject q) {
        if (one("users", "name", s(q, "username")) == null) {
            return fail("用户不存在");
        } else if (!all("visitors", o -> eq(o, "username", s(q, "username")) && eq(o, "phoneNumber", s(q, "phoneNumber"))).isEmpty()) {
            return fail("该用户已是访客");
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", String.valueOf(nextId("visitors")));
        v.addProperty("username", s(q, "username"));
        v.addProperty("visitorName", s(q, "visitorName"));
        v.addProperty("phoneNumber", s(q, "phoneNumber"));
        v.add("lands", new JsonArray());
        db.getAsJsonArray("visitors").add(v);
        return ok("result", new JsonObject(), "添加成功");
    }

    /** 访客所属用户的农场里，访客已授权(authorized=1)或未授权(0)的地块: [{id, ghouseFullname}] */
    private static JsonObject visitorLands(JsonObject q) {
        JsonObject v = one("visitors", "id", s(q, "id"));
        JsonObject owner = v == null ? null : one("users", "name", s(v, "username"));
        if (owner == null) {
            return fail("访客不存在");
        }
        JsonArray farms = owner.getAsJsonArray("farms");
        JsonArray r = new JsonArray();
        for (JsonObject land : all("lands", o -> farms.contains(o.get("farmId")))) {
            if (v.getAsJsonArray("lands").contains(land.get("id")) == "1".equals(s(q, "authorized"))) {
                JsonObject g = new JsonObject();
                g.add("id", land.get("id"));
                g.add("ghouseFullname", land.get("name"));
                r.add(g);
            }
        }
        return ok("result", r, "");
    }

    // ---------------- 大棚实时设备 ----------------

    private static final String[][] KEYS = {{"at", "AIRTEMPRATURE"}, {"ah", "AIRHUMIDITY"}, {"st", "SOILTEMPRATURE"},
            {"sh", "SOILHUMIDITY"}, {"lx", "AIRLUX"}, {"co2", "AIRCO2"}, {"ph", "SOILPH"}, {"rain", "RAINFALL"},
            {"ws", "WINDSPEED"}, {"wd", "WINDDIRECTION"}, {"pa", "AIRPRESSURE"}};

    /** DevicesAllListModel: 传感器(13)、控制器(14)、摄像头(15) 三组 */
    private static JsonObject realtimeDevices(String ghouseId) {
        JsonObject land = one("lands", "id", ghouseId);
        if (land == null) {
            return fail("大棚不存在");
        }
        String[] groups = {"reSensorDevice", "reControllerEntity", "reSmartgateInfos"};
        JsonObject r = new JsonObject();
        for (int g = 0; g < 3; g++) {
            String first = String.valueOf(13 + g);
            JsonArray a = new JsonArray();
            for (JsonObject d : all("devices", o -> eq(o, "plotId", s(land, "landSn")) && eq(o, "firstTheDeviceId", first))) {
                a.add(particulars(d, first));
            }
            r.addProperty(groups[g] + "Size", a.size());
            r.add(groups[g] + "List", a);
        }
        return ok("result", r, "");
    }

    /** DevicesParticularsModel: 传感器带读数，控制器带手控/自动(switchs)与第一路状态(status) */
    private static JsonObject particulars(JsonObject d, String first) {
        JsonObject dd = d.getAsJsonObject("deviceData");
        JsonObject data = dd.getAsJsonObject("data");
        JsonObject p = new JsonObject();
        p.add("sn", d.get("snNumber"));
        p.add("devName", d.get("name"));
        p.addProperty("devType", "15".equals(first) ? "cameraip" : "14".equals(first) ? "erelay" : "sensor");
        p.addProperty("onlineState", eq(d, "onlineState", "0") ? "online" : "offline");
        if (dd.has("lastActiveTime")) {
            p.addProperty("updateDt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(dd.get("lastActiveTime").getAsLong())));
        }
        JsonArray values = new JsonArray();
        for (String[] k : KEYS) {
            if (data.has(k[0])) {
                JsonObject v = new JsonObject();
                v.addProperty("dataType", k[1]);
                v.add("dataValue", data.get(k[0]));
                values.add(v);
            }
        }
        p.add("listvalue", values);
        if (data.has("clst")) {
            p.addProperty("switchs", eq(dd, "ctrlm", "0") ? "11" : "10");
            p.addProperty("status", data.getAsJsonArray("clst").get(0).getAsJsonObject().get("sst").getAsString());
        }
        return p;
    }

    // ---------------- 问题填报 ----------------

    private static JsonObject postProblem(JsonObject q) {
        if (s(q, "title").isEmpty() || s(q, "description").isEmpty()) {
            return fail("请填写问题标题和描述");
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", String.valueOf(nextId("problems")));
        for (String k : new String[]{"username", "type", "title", "description", "attachment1", "attachment2", "attachment3"}) {
            p.addProperty(k, s(q, k));
        }
        p.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        p.addProperty("state", "0");
        p.add("appends", new JsonArray());
        db.getAsJsonArray("problems").add(p);
        return ok("result", p, "提交成功");
    }

    /** 关闭问题(state=1)或追加说明(appends 加一条 {content, img}) */
    private static JsonObject problem(JsonObject q, boolean append) {
        JsonObject p = one("problems", "id", s(q, "id"));
        if (p == null) {
            return fail("问题不存在");
        } else if (!append) {
            p.addProperty("state", "1");
            return ok("result", p, "问题已关闭");
        } else if (s(q, "content").isEmpty()) {
            return fail("请输入追加说明");
        }
        JsonObject a = new JsonObject();
        a.addProperty("content", s(q, "content"));
        a.addProperty("img", s(q, "img"));
        p.getAsJsonArray("appends").add(a);
        return ok("result", p, "追加成功");
    }

    /** 问题追加的说明 {content, img} */
    private static JsonObject appends(JsonObject q) {
        JsonObject p = one("problems", "id", s(q, "id"));
        return p == null ? fail("问题不存在") : ok("result", p.get("appends"), "");
    }

    /** 存储中的一张表(测试查看访客、问题的存储结果用) */
    public static JsonArray table(String name) {
        synchronized (Server.class) {
            return db.getAsJsonArray(name).deepCopy();
        }
    }
}
