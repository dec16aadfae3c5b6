/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 报警与策略: 报警、报警策略、控制策略、环境汇总.
 */
package server;

import com.cyletor.agr.http.UrlConstant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import static server.Server.*;

class Alarms {

    /** 监测项: 编码、读数键、地块策略的阈值前缀、名称 */
    static final String[][] ITEMS = {
            {"AIRTEMPRATURE", "at", "at", "空气温度"}, {"AIRHUMIDITY", "ah", "ah", "空气湿度"},
            {"AIRLUX", "lx", "luc", "光照强度"}, {"AIRCO2", "co2", "co2", "二氧化碳浓度"},
            {"AIRCO", "co", "co", "一氧化碳浓度"}, {"SOILTEMPRATURE", "st", "st", "土壤温度"},
            {"SOILHUMIDITY", "sh", "sh", "土壤湿度"}, {"SOILEC", "ec", "ec", "土壤EC值"}, {"SOILPH", "ph", "ph", "土壤PH值"}};

    static void routes() {
        // 报警: 先按存储的阈值由设备读数产生, 再列出或计数
        routes.put(UrlConstant.ACTION_BASIC_POST_FARM_TODAYEVENTS_LISTALRMSDATA, (q, b, t) -> {
            raise();
            return page(q, list("alarms", o -> match(o, q, "plotId") && match(o, q, "hasRead") && (s(q, "numberOfDays").isEmpty()
                    || o.get("time").getAsLong() > System.currentTimeMillis() - Long.parseLong(s(q, "numberOfDays")) * DAY)));
        });
        routes.put(UrlConstant.ACTION_GETCOUNTUNREAD, (q, b, t) -> {
            raise();
            return ok("result", new JsonPrimitive(all("alarms", o -> eq(o, "hasRead", s(q, "isReade").isEmpty() ? "0" : s(q, "isReade"))).size()), "");
        });
        routes.put(UrlConstant.ACTION_BASIC_POST_FARM_ALARMS_READ, (q, b, t) -> {
            JsonObject a = one("alarms", "id", s(q, "id"));
            if (a == null) {
                return fail("告警不存在");
            }
            a.addProperty("hasRead", 1);
            return ok("data", null, "");
        });
        // 地块告警策略 (每个地块一条)
        routes.put(UrlConstant.ACTION_BASIC_GET_FARM_ALARMSTRATEGY, (q, b, t) -> ok("data", one("strategies", "plotId", t), ""));
        routes.put(UrlConstant.ACTION_BASIC_GET_FARM_ALARMSTRATEGY_DELETE, (q, b, t) -> remove("strategies", t) ? ok("data", null, "删除成功") : fail("策略不存在"));
        routes.put(UrlConstant.ACTION_BASIC_POST_FARM_ALARMSTRATEGY_INSERT, (q, b, t) -> {
            if (s(q, "name").isEmpty() || s(q, "plotId").isEmpty()) {
                return fail("请填写策略名称");
            } else if (one("strategies", "plotId", s(q, "plotId")) != null) {
                return fail("该地块已有告警策略");
            }
            q.addProperty("id", nextId("strategies"));
            db.getAsJsonArray("strategies").add(q);
            return ok("data", new JsonPrimitive(s(q, "id")), "设置成功");
        });
        routes.put(UrlConstant.ACTION_BASIC_POST_FARM_ALARMSTRATEGY_UPDATE, (q, b, t) -> {
            JsonObject o = one("strategies", "id", s(q, "id"));
            if (o == null) {
                return fail("策略不存在");
            }
            // App 发来整条策略; 取消勾选的上下限不在其中, 不再保留
            new ArrayList<>(o.keySet()).forEach(o::remove);
            q.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return ok("data", new JsonPrimitive(s(o, "id")), "设置成功");
        });
        // 大棚告警规则 (旧版, 每个大棚一条)
        routes.put(UrlConstant.ACTION_GETALARMRULE, (q, b, t) -> {
            JsonObject r = one("rules", "greenId", s(q, "ghouseId"));
            return r == null ? fail("暂无告警规则") : ok("result", r, "");
        });
        routes.put(UrlConstant.ACTION_POSTALARMRULE, (q, b, t) -> {
            JsonObject o = s(q, "id").isEmpty() ? null : one("rules", "id", s(q, "id"));
            if (o == null) {
                q.addProperty("id", String.valueOf(nextId("rules")));
                db.getAsJsonArray("rules").add(q);
                return ok("result", q, "设置成功");
            }
            q.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return ok("result", o, "设置成功");
        });
        routes.put(UrlConstant.ACTION_DELALARMRULE, (q, b, t) -> remove("rules", s(q, "id")) ? ok("result", null, "删除成功") : fail("规则不存在"));
        // 规则忽略的设备: {plotId, warnId, snNumber}
        routes.put(UrlConstant.ACTION_GETIGNOREDEVICES, (q, b, t) -> {
            JsonArray r = new JsonArray();
            all("ignores", o -> eq(o, "plotId", s(q, "plotId")) && eq(o, "warnId", s(q, "warnId"))).forEach(o -> r.add(o.get("snNumber")));
            return ok("data", r, "");
        });
        routes.put(UrlConstant.ACTION_SETIGNOREDEVICE, (q, b, t) -> {
            JsonArray a = db.getAsJsonArray("ignores");
            for (JsonObject o : all("ignores", o -> eq(o, "plotId", s(q, "plotId")) && eq(o, "warnId", s(q, "warnId")) && eq(o, "snNumber", s(q, "snNumber")))) {
                a.remove(o);
            }
            if ("true".equals(s(q, "ignore"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"plotId", "warnId", "snNumber"}) {
                    o.addProperty(k, s(q, k));
                }
                a.add(o);
            }
            return ok("data", null, "设置成功");
        });
        // 控制策略
        routes.put(UrlConstant.ACTION_GETCTRLRULESOFGH, (q, b, t) -> {
            JsonArray r = list("ctrlRules", o -> match(o, q, "ghouseId") && match(o, q, "id"));
            return ok("result", slice(r, s(q, "page").isEmpty() ? 1 : Integer.parseInt(s(q, "page")), s(q, "limit").isEmpty() ? 10 : Integer.parseInt(s(q, "limit"))), "");
        });
        routes.put(UrlConstant.ACTION_SETCTRLRULESTATUS, (q, b, t) -> {
            JsonObject o = one("ctrlRules", "id", s(q, "id"));
            if (o == null) {
                return fail("策略不存在");
            }
            o.addProperty("state", s(q, "state"));
            return ok("result", new JsonObject(), "提交成功");
        });
        routes.put(UrlConstant.ACTION_POSTCTRLRULE, (q, b, t) -> {
            JsonObject o = s(q, "id").isEmpty() ? null : one("ctrlRules", "id", s(q, "id"));
            if (o == null) {
                q.addProperty("id", String.valueOf(nextId("ctrlRules")));
                q.addProperty("createCate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                db.getAsJsonArray("ctrlRules").add(q);
                return ok("result", new JsonObject(), "提交成功");
            }
            q.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return ok("result", new JsonObject(), "提交成功");
        });
        // 环境汇总: 按 scope (5、20、60 分钟) 汇总存储的逐时读数
        routes.put(UrlConstant.ACTION_GETSUMMARYDATASOFGH, (q, b, t) -> summary(q));
    }

    private static boolean remove(String table, String id) {
        JsonObject o = one(table, "id", id);
        return o != null && db.getAsJsonArray(table).remove(o);
    }

    /** 启用的策略与规则对其地块中未被忽略的设备的读数逐项比较, 越限而尚无同样告警时新增一条未读告警 */
    static void raise() {
        for (JsonObject st : all("strategies", o -> !eq(o, "state", "0"))) {
            for (String[] it : ITEMS) {
                check(st, s(st, "plotId"), it, st.get(it[2] + "L"), st.get(it[2] + "S"));
            }
        }
        for (JsonObject r : all("rules", o -> !eq(o, "state", "0"))) {
            for (JsonElement e : r.has("alarmitems") ? r.getAsJsonArray("alarmitems") : new JsonArray()) {
                JsonElement top = null, bottom = null;
                for (JsonElement f : e.getAsJsonObject().getAsJsonArray("filedList")) {
                    if ("top".equals(s(f.getAsJsonObject(), "fieldKey"))) {
                        top = f.getAsJsonObject().get("fieldVal");
                    } else {
                        bottom = f.getAsJsonObject().get("fieldVal");
                    }
                }
                for (String[] it : ITEMS) {
                    if (it[0].equals(s(e.getAsJsonObject(), "itemCode"))) {
                        check(r, s(r, "greenId"), it, top, bottom);
                    }
                }
            }
        }
    }

    private static void check(JsonObject rule, String plotId, String[] it, JsonElement up, JsonElement down) {
        for (JsonObject d : all("devices", o -> eq(o, "plotId", plotId))) {
            JsonObject data = d.getAsJsonObject("deviceData").getAsJsonObject("data");
            if (!data.has(it[1]) || !all("ignores", o -> eq(o, "plotId", plotId) && eq(o, "warnId", s(rule, "id")) && eq(o, "snNumber", s(d, "snNumber"))).isEmpty()) {
                continue;
            }
            double v = data.get(it[1]).getAsDouble();
            String topic = null, remarks = null;
            if (number(up) && v > up.getAsDouble()) {
                topic = it[3] + "过高";
                remarks = it[3] + " " + s(data, it[1]) + " 超过上限 " + up.getAsString();
            } else if (number(down) && v < down.getAsDouble()) {
                topic = it[3] + "过低";
                remarks = it[3] + " " + s(data, it[1]) + " 低于下限 " + down.getAsString();
            }
            String t = topic;
            if (t == null || !all("alarms", o -> eq(o, "warnId", s(rule, "id")) && eq(o, "plotId", plotId) && eq(o, "snNumber", s(d, "snNumber")) && eq(o, "topic", t)).isEmpty()) {
                continue;
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId("alarms"));
            a.addProperty("plotId", plotId);
            a.add("snNumber", d.get("snNumber"));
            a.addProperty("topic", topic);
            a.addProperty("remarks", remarks);
            a.addProperty("time", System.currentTimeMillis());
            a.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            a.addProperty("hasRead", 0);
            a.addProperty("warnId", s(rule, "id"));
            db.getAsJsonArray("alarms").add(a);
        }
    }

    private static boolean number(JsonElement e) {
        return e != null && e.isJsonPrimitive() && e.getAsString().matches("-?\\d+(\\.\\d+)?");
    }

    /** history: 每条是一个地块一个监测项的逐时读数, 最后一个是当前整点 */
    private static JsonObject summary(JsonObject q) {
        SimpleDateFormat in = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long begin, end;
        try {
            begin = in.parse(s(q, "beginDate")).getTime();
            end = in.parse(s(q, "endDate")).getTime();
        } catch (ParseException e) {
            return fail("时间格式有误");
        }
        long step = new long[]{5, 20, 60}[Integer.parseInt(s(q, "scope").replace("scope", ""))] * 60 * 1000L;
        long now = System.currentTimeMillis() / (3600 * 1000L) * 3600 * 1000L;
        JsonArray r = new JsonArray();
        for (JsonObject h : all("history", o -> eq(o, "plotId", s(q, "serviceId")))) {
            JsonArray values = h.getAsJsonArray("values");
            JsonArray points = new JsonArray();
            for (long t = begin; t < end && t <= now; t += step) {
                int i = values.size() - 1 - (int) ((now - t + 3600 * 1000L - 1) / (3600 * 1000L));
                if (i < 0) {
                    continue;
                }
                JsonObject p = new JsonObject();
                p.addProperty("dataType", s(h, "dataKey"));
                p.addProperty("scope", s(q, "scope"));
                for (String k : new String[]{"avgValue", "maxValue", "minValue"}) {
                    p.add(k, values.get(i));
                }
                p.addProperty("createdAt", out.format(new Date(t)));
                points.add(p);
            }
            if (points.size() > 0) {
                JsonObject line = new JsonObject();
                line.add("dataKey", h.get("dataKey"));
                line.add("iotDateSummaries", points);
                r.add(line);
            }
        }
        return ok("result", r, "");
    }
}
