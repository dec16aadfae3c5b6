/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 设备控制: 控制命令、历史、配置.
 * 命令立即改存储中的设备并记入控制历史; 设备执行完的结果稍后经 MQTT 推送 (Server.publish).
 */
package server;

import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.ui.config.DeviceType;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static server.Server.*;

class Devices {

    /** 设备执行一条命令所用的时间(毫秒), 之后推送结果 */
    static final long RUN_MS = 1000;

    private static ScheduledExecutorService device;

    static void routes() {
        if (device != null) {
            device.shutdownNow();
        }
        device = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "agr-device");
            t.setDaemon(true);
            return t;
        });
        long now = System.currentTimeMillis();
        for (JsonObject d : all("devices", o -> o.has("activeMinutesAgo"))) {
            d.getAsJsonObject("deviceData").addProperty("lastActiveTime", now - d.remove("activeMinutesAgo").getAsLong() * 60000);
        }
        for (JsonObject h : all("controlHistory", o -> o.has("daysAgo"))) {
            h.addProperty("createTime", time(startOfToday() - h.remove("daysAgo").getAsLong() * DAY + 60000));
        }
        routes.put(UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_DTNS, (q, b, t) -> typeNameBySn(s(q, "snNumber")));
        routes.put(UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_UPDATE, (q, b, t) -> update(q));
        routes.put(UrlConstant.ACTION_PLANT_POST_LISTSECINDDEVICETYPE, (q, b, t) -> ok("data", list("deviceTypes", o -> eq(o, "parentId", s(q, "parentId"))), ""));
        routes.put(UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_HISTORY, (q, b, t) -> history(q));
        routes.put(UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_CONFIGDATA, (q, b, t) -> b == null ? config(t) : setConfig(t, q));
        routes.put(UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_PENSTOC, (q, b, t) -> channels(t, q));
        routes.put(UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_ATOMIZE, (q, b, t) -> channels(t, q));
        routes.put(UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_GMC, (q, b, t) -> channels(t, q));
        routes.put(UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_SHUTTER, (q, b, t) -> channels(t, q));
        routes.put(UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_SHUTTER_LOCK, (q, b, t) -> lock(s(q, "ie"), q.get("lock").getAsInt()));
        routes.put(UrlConstant.ACTION_BASIC_POST_CONTROL_BATCH_ATOMIZE, (q, b, t) -> batchChannels(b.getAsJsonArray()));
        routes.put(UrlConstant.ACTION_PLANT_POST_CONTROL_BATCH, (q, b, t) -> batchFans(q));
        routes.put(UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL, (q, b, t) -> act(t));
        routes.put(UrlConstant.ACTION_BASIC_GET_DEVICE_CONTROL_DATA, (q, b, t) -> moving(sn(t)));
        routes.put(UrlConstant.ACTION_BASIC_GET_DEVICE_CONTROL_FACILITYING, (q, b, t) -> photos(sn(t)));
        routes.put(UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_TAKEPHOTO, (q, b, t) -> takePhoto(sn(t)));
    }

    private static String sn(String tail) {
        return tail.replaceFirst("^/", "").split("/")[0];
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    private static JsonObject data(JsonObject d) {
        return d.getAsJsonObject("deviceData").getAsJsonObject("data");
    }

    /** 在线的设备, 否则 null */
    private static JsonObject online(String sn) {
        JsonObject d = one("devices", "snNumber", sn);
        return d != null && eq(d, "onlineState", "0") ? d : null;
    }

    /** 记下一次控制(操作用户是请求的 token 所属用户的手机号), 更新设备的活动时间, 执行完后推送设备的新状态 */
    private static void done(JsonObject d, String desc, String cmd, String optr) {
        JsonObject h = new JsonObject();
        h.addProperty("id", nextId("controlHistory"));
        h.add("snNumber", d.get("snNumber"));
        JsonObject user = one("users", "token", token);
        if (user != null) {
            h.add("userId", user.get("mobile"));
        }
        h.addProperty("createTime", time(System.currentTimeMillis()));
        h.addProperty("operateDesc", desc);
        db.getAsJsonArray("controlHistory").add(h);
        d.getAsJsonObject("deviceData").addProperty("lastActiveTime", System.currentTimeMillis());
        String sn = s(d, "snNumber");
        device.schedule(() -> publish(sn, cmd, optr), RUN_MS, TimeUnit.MILLISECONDS);
    }

    private static JsonObject ack(String ack) {
        JsonObject r = new JsonObject();
        r.addProperty("ack", ack);
        return ok("result", r, "");
    }

    private static JsonObject typeNameBySn(String sn) {
        JsonObject d = one("devices", "snNumber", sn);
        if (d == null) {
            return fail("设备不存在");
        }
        JsonObject second = new JsonObject();
        second.add("controlType", d.get("controlType"));
        second.add("name", d.get("name"));
        // 一级类型的 id, 名称是设备自己的类型名(屏幕把它当作设备类型显示)
        JsonObject first = one("deviceTypes", "id", s(d, "firstTheDeviceId")).deepCopy();
        first.add("name", all("deviceTypes", o -> eq(o, "parentId", s(d, "firstTheDeviceId"))
                && eq(o, "controlType", s(d, "controlType"))).get(0).get("name"));
        JsonObject r = new JsonObject();
        r.add("firstTheDevice", first);
        r.add("secondTheDevice", second);
        return ok("data", r, "");
    }

    /** 改设备名(按 id, 没有 id 时按 snNumber) */
    private static JsonObject update(JsonObject q) {
        JsonObject d = s(q, "id").isEmpty() ? one("devices", "snNumber", s(q, "snNumber")) : one("devices", "id", s(q, "id"));
        if (d == null) {
            return fail("设备不存在");
        } else if (s(q, "name").isEmpty()) {
            return fail("设备名称不能为空");
        }
        d.addProperty("name", s(q, "name"));
        return ok("data", null, "修改成功");
    }

    /** 控制历史: snNumber 的记录, 新的在前; 带 startTime、endTime(yyyy-MM-dd, 不含 endTime 当天)时按时间过滤 */
    private static JsonObject history(JsonObject q) {
        String from = s(q, "startTime");
        String to = s(q, "endTime");
        JsonArray r = new JsonArray();
        for (JsonObject h : all("controlHistory", o -> eq(o, "snNumber", s(q, "snNumber"))
                && (from.isEmpty() || s(o, "createTime").compareTo(from) >= 0)
                && (to.isEmpty() || s(o, "createTime").compareTo(to) < 0))) {
            r.add(h);
        }
        JsonArray desc = new JsonArray();
        for (int i = r.size() - 1; i >= 0; i--) {
            desc.add(r.get(i));
        }
        return page(q, desc);
    }

    /** 风机参数, 以 JSON 文本放在 data 里 */
    private static JsonObject config(String tail) {
        JsonObject d = one("devices", "snNumber", sn(tail));
        if (d == null || !d.has("config")) {
            return fail("设备不存在");
        }
        return ok("data", new JsonPrimitive(d.get("config").toString()), "");
    }

    /** 改风机参数: ctrlm 是手动(0)/自动(1), 其他键是 config 里的参数 */
    private static JsonObject setConfig(String tail, JsonObject q) {
        JsonObject d = online(sn(tail));
        if (d == null || !d.has("config")) {
            return ack("error");
        }
        StringBuilder desc = new StringBuilder();
        for (String k : q.keySet()) {
            if ("ctrlm".equals(k)) {
                d.getAsJsonObject("deviceData").add("ctrlm", q.get(k));
                desc.append(q.get(k).getAsInt() == 1 ? "切换为自动 " : "切换为手动 ");
            } else if (d.getAsJsonObject("config").has(k)) {
                d.getAsJsonObject("config").add(k, q.get(k));
                desc.append(k).append('=').append(q.get(k)).append(' ');
            }
        }
        if (desc.length() == 0) {
            return ack("error");
        }
        done(d, desc.toString().trim(), "data", "cmpl");
        clearHeatAlarm(d);
        return ack("ok");
    }

    /** 高温报警(htmp)在报警关闭或限温高于当前温度后解除; 没有别的报警时推送 removeTheAlarm */
    private static void clearHeatAlarm(JsonObject d) {
        JsonObject x = data(d);
        JsonObject c = d.getAsJsonObject("config");
        if (!x.has("alrmlst") || !(c.get("htalarm").getAsInt() == 0 || c.get("lmtemp").getAsDouble() > x.get("at").getAsDouble() * 10)) {
            return;
        }
        JsonArray left = new JsonArray();
        for (JsonElement a : x.getAsJsonArray("alrmlst")) {
            if (!"htmp".equals(s(a.getAsJsonObject(), "alarm"))) {
                left.add(a);
            }
        }
        x.add("alrmlst", left);
        x.addProperty("alrmlcn", left.size());
        if (left.size() == 0) {
            x.addProperty("type", 0);
            d.getAsJsonObject("deviceData").addProperty("type", 0);
            String sn = s(d, "snNumber");
            device.schedule(() -> publish(sn, "removeTheAlarm"), RUN_MS, TimeUnit.MILLISECONDS);
        }
    }

    /** 开关各路: {clcn, clst:[{act, sid}]}, 该路的 sst 变为 act */
    private static JsonObject channels(String tail, JsonObject q) {
        JsonObject d = online(sn(tail));
        return d == null ? ack("error") : ack(setChannels(d, q.getAsJsonArray("clst")) ? "ok" : "error");
    }

    private static boolean setChannels(JsonObject d, JsonArray acts) {
        boolean shutter = DeviceType.isShutter(d.get("controlType").getAsInt());
        String[] names = shutter ? new String[]{"暂停", "上行", "下行"} : new String[]{"关闭", "开启", "开启"};
        StringBuilder desc = new StringBuilder();
        for (JsonElement a : acts) {
            int act = a.getAsJsonObject().get("act").getAsInt();
            if (shutter && act != 0 && data(d).get("lock").getAsInt() == 1) {
                return false;
            }
            for (JsonElement c : data(d).getAsJsonArray("clst")) {
                if (c.getAsJsonObject().get("sid").equals(a.getAsJsonObject().get("sid"))) {
                    c.getAsJsonObject().addProperty("sst", act);
                    desc.append(names[act]).append(c.getAsJsonObject().has("udid") ? s(c.getAsJsonObject(), "udid") : "").append(' ');
                }
            }
        }
        if (desc.length() == 0) {
            return false;
        }
        done(d, desc.toString().trim(), "data", "cmpl");
        return true;
    }

    private static JsonObject batchChannels(JsonArray list) {
        int n = 0;
        for (JsonElement e : list) {
            JsonObject d = online(s(e.getAsJsonObject(), "ie"));
            if (d != null && setChannels(d, e.getAsJsonObject().getAsJsonObject("data").getAsJsonArray("clst"))) {
                n++;
            }
        }
        return ack(n > 0 ? "ok" : "error");
    }

    /** 卷帘机加锁(1)/解锁(0); 解锁后一段时间(agr.server.relock 毫秒, 默认一分钟)自动锁定并推送 */
    private static JsonObject lock(String sn, int lock) {
        JsonObject d = online(sn);
        if (d == null) {
            return ok("data", null, "设备离线");
        }
        data(d).addProperty("lock", lock);
        done(d, lock == 0 ? "解锁" : "锁定", "data", null);
        if (lock == 0) {
            device.schedule(() -> {
                synchronized (Server.class) {
                    if (data(d).get("lock").getAsInt() == 0) {
                        data(d).addProperty("lock", 1);
                        publish(sn, "data", null);
                    }
                }
            }, Long.getLong("agr.server.relock", 60000), TimeUnit.MILLISECONDS);
        }
        JsonObject r = new JsonObject();
        r.addProperty("ack", "ok");
        return ok("data", r, "");
    }

    /** 风机动作: act 0 停, 1 开, 2 关; pos 是目标位置 */
    private static boolean move(JsonObject d, int act, int pos) {
        JsonObject x = data(d);
        int psize = x.get("psize").getAsInt();
        if (act != 0) {
            x.addProperty("ppos", Math.max(0, Math.min(psize, pos)));
        }
        done(d, (act == 0 ? "暂停" : act == 1 ? "开启" : "关闭") + " 位置 " + x.get("ppos") + "/" + psize, "data", "cmpl");
        return true;
    }

    /** 路径: sn/act/mode/pos/lastpos/current */
    private static JsonObject act(String tail) {
        String[] p = tail.replaceFirst("^/", "").split("/");
        JsonObject d = online(p[0]);
        if (d == null || p.length < 4) {
            return ack("error");
        }
        move(d, Integer.parseInt(p[1]), Integer.parseInt(p[3]));
        return ack("ok");
    }

    /** 批量风机: {ie:[sn], mode, act, pos(百分比)}: 开到 pos%, 关闭是从当前开度关掉 pos% */
    private static JsonObject batchFans(JsonObject q) {
        int act = q.get("act").getAsInt();
        int pos = q.get("pos").getAsInt();
        int n = 0;
        for (JsonElement sn : q.getAsJsonArray("ie")) {
            JsonObject d = online(sn.getAsString());
            if (d != null && data(d).has("psize")) {
                int psize = data(d).get("psize").getAsInt();
                n += move(d, act, act == 1 ? psize * pos / 100 : data(d).get("ppos").getAsInt() - psize * pos / 100) ? 1 : 0;
            }
        }
        return ack(n > 0 ? "ok" : "error");
    }

    /** 风机正在执行的动作; 命令一到即执行完, 所以只有位置, 没有进行中的动作(act 0) */
    private static JsonObject moving(String sn) {
        JsonObject d = one("devices", "snNumber", sn);
        if (d == null) {
            return fail("设备不存在");
        }
        JsonObject r = new JsonObject();
        r.add("ie", d.get("snNumber"));
        r.add("psize", data(d).get("psize"));
        r.add("pos", data(d).get("ppos"));
        r.addProperty("act", 0);
        r.addProperty("current", 0);
        return ok("data", r, "");
    }

    private static JsonObject photos(String sn) {
        JsonObject d = one("devices", "snNumber", sn);
        if (d == null || !d.has("photos")) {
            return fail("设备不存在");
        }
        JsonArray r = new JsonArray();
        JsonArray all = d.getAsJsonArray("photos");
        for (int i = all.size() - 1; i >= 0; i--) {
            r.add(all.get(i));
        }
        return ok("data", r, "");
    }

    /** 抓图: 设备拍的照片存进 files 表, 其地址(风机页所用的主机)加入列表, 推送 imginfo */
    private static JsonObject takePhoto(String sn) {
        JsonObject d = online(sn);
        if (d == null || !d.has("photos")) {
            return ack("error");
        }
        String name = sn + "-" + (d.getAsJsonArray("photos").size() + 1) + ".jpg";
        d.getAsJsonArray("photos").add("http://api.agri-cloud.example:8081/" + addFile(name, placeholder(name)));
        done(d, "抓图", "imginfo", null);
        return ack("ok");
    }
}
