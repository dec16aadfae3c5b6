/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 农事: 任务发布、农事记录、种植日志.
 */
package server;

import com.cyletor.agr.http.UrlConstant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.DoubleSummaryStatistics;
import java.util.List;

import static server.Server.*;

class FarmWork {

    static void routes() {
        Server.routes.put(UrlConstant.ACTION_FARMUSERADDFARMING, (q, b, t) -> addFarming(q));
        Server.routes.put(UrlConstant.ACTION_GETFARMSTAFF, (q, b, t) -> {
            JsonArray r = new JsonArray();
            all("users", u -> !eq(u, "userType", "1") && u.getAsJsonArray("farms").contains(new JsonPrimitive(Integer.parseInt(s(q, "farmId"))))).forEach(u -> r.add(userView(u)));
            return ok("result", r, "");
        });
        Server.routes.put(UrlConstant.ACTION_FINDBASIC, (q, b, t) -> basic(q));
        Server.routes.put(UrlConstant.ACTION_FINDGUIDANCE, (q, b, t) -> ok("result", guidance(q, s(q, "logType")), ""));
        Server.routes.put(UrlConstant.ACTION_FINDSCIENCE, (q, b, t) -> ok("result", guidance(q, s(q, "logType")), ""));
        Server.routes.put(UrlConstant.ACTION_POSTDAILYLOG, (q, b, t) -> postLog(q));
        Server.routes.put(UrlConstant.ACTION_GETFARMPROPERTIES, (q, b, t) -> ok("result",
                list("properties", o -> match(o, q, "farmId") && match(o, q, "type")), ""));
    }

    /**
     * 带 id: 完成该任务, 任务转为农事记录; 带 farmUserId: 管理者给员工发布任务; 否则: 农户记一条农事。
     * 用了农资时, 记下农事(完成任务或农户自记)才从库存扣掉实际用量, 发布任务不扣。
     */
    private static JsonObject addFarming(JsonObject q) {
        JsonObject task = s(q, "id").isEmpty() ? null : one("tasks", "id", s(q, "id"));
        JsonObject user = one("users", "id", s(q, "farmerId"));
        JsonObject land = one("lands", "id", s(q, "landId"));
        if (user == null || land == null) {
            return fail("用户或地块不存在");
        } else if (!s(q, "id").isEmpty() && (task == null || !eq(task, "state", "0"))) {
            return fail("该任务已完成");
        } else if (task == null && !s(q, "farmUserId").isEmpty() && !eq(user, "userType", "1")) {
            return fail("当前角色无法发布农事任务");
        }
        JsonObject o = new JsonObject();
        o.addProperty("farmId", land.get("farmId").getAsInt());
        o.add("landId", land.get("id"));
        o.add("landName", land.get("name"));
        o.addProperty("crupName", s(q, "cropName").isEmpty() ? s(land, "plantName") : s(q, "cropName"));
        for (String k : new String[]{"farmingContentId", "farmingContent", "farmPropertyId", "farmPropertyName",
                "farmPropertyBatch", "dosage", "description", "pics", "lifeType", "plantArea", "completeTimeStr"}) {
            if (q.has(k)) {
                o.add(k, q.get(k));
            }
        }
        o.addProperty("executeTime", time(s(q, "executeTimeStr")));
        if (task == null && !s(q, "farmUserId").isEmpty()) {
            o.addProperty("id", nextId("tasks"));
            o.addProperty("farmUserId", Integer.parseInt(s(q, "farmUserId")));
            o.addProperty("state", 0);
            db.getAsJsonArray("tasks").add(o);
            return ok("content", null, "发布成功");
        }
        JsonObject p = one("properties", "id", s(q, "farmPropertyId"));
        if (p != null && s(q, "dosage").matches("[0-9.]+")) {
            p.addProperty("remaining", Math.max(0, p.get("remaining").getAsDouble() - Double.parseDouble(s(q, "dosage"))));
        }
        if (task != null) {
            task.addProperty("state", 1);
            o.addProperty("taskId", task.get("id").getAsInt());
        }
        o.addProperty("id", nextId("records"));
        o.addProperty("itemType", 1);
        o.add("farmerId", user.get("id"));
        o.add("farmerName", user.get("name"));
        db.getAsJsonArray("records").add(o);
        return ok("content", null, "提交成功");
    }

    static final String[] LOG_TYPES = {"CULTIVATION", "ENVIRONMENTAL", "NUTRITION", "PLANTPROTECTION", "SEEDLING", "SOIL"};

    /** 大棚的各类种植日志: 各类的标准、今天的日志与专家的最新回复, 大棚的设备与逐时读数的汇总 */
    private static JsonObject basic(JsonObject q) {
        JsonObject land = one("lands", "id", s(q, "ghouseId"));
        if (land == null) {
            return fail("大棚不存在");
        }
        JsonArray devices = new JsonArray();
        for (JsonObject d : all("devices", o -> eq(o, "plotId", s(land, "landSn")))) {
            JsonObject v = new JsonObject();
            v.add("devName", d.get("name"));
            v.addProperty("devCategory", new String[]{"SENSOR", "RELAY", "CAMERA"}[d.get("firstTheDeviceId").getAsInt() - 13]);
            devices.add(v);
        }
        JsonArray summaries = new JsonArray();
        for (JsonObject h : all("history", o -> eq(o, "plotId", s(land, "landSn")))) {
            DoubleSummaryStatistics st = new DoubleSummaryStatistics();
            h.getAsJsonArray("values").forEach(v -> st.accept(v.getAsDouble()));
            JsonObject p = new JsonObject();
            p.add("dataType", h.get("dataKey"));
            p.addProperty("scope", "scope0");
            p.addProperty("maxValue", String.valueOf(st.getMax()));
            p.addProperty("minValue", String.valueOf(st.getMin()));
            p.addProperty("avgValue", String.format("%.1f", st.getAverage()));
            summaries.add(p);
        }
        JsonArray list = new JsonArray();
        for (String type : LOG_TYPES) {
            JsonObject o = guidance(q, type);
            o.addProperty("demo", false);
            o.add("iotDeviceDTO", devices);
            o.add("iotDateSummaryDTOS", summaries);
            o.add("recordDtoList", new JsonArray());
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("homePageListDTOList", list);
        return ok("result", r, "");
    }

    /** 一类日志: 标准、今天已提交的这类日志(logNowDtoList)与专家对该服务单日志的最新回复(siLogReply) */
    private static JsonObject guidance(JsonObject q, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("standardDtoList", list("logStandards", x -> eq(x, "logType", type)));
        JsonArray now = new JsonArray();
        JsonObject log = todaysLog(q);
        for (JsonElement e : log == null ? new JsonArray() : log.getAsJsonArray("userLogInfosDto")) {
            if (eq(e.getAsJsonObject(), "logType", type)) {
                JsonObject n = new JsonObject();
                n.add("logInfo", e.getAsJsonObject().get("logInfo"));
                now.add(n);
            }
        }
        o.add("logNowDtoList", now);
        List<JsonObject> replys = all("logReplys", x -> eq(x, "langId", s(q, "ghouseId")) && eq(x, "soId", s(q, "soId")));
        replys.sort(Comparator.comparing((JsonObject x) -> s(x, "checkDate")));
        if (!replys.isEmpty()) {
            o.add("siLogReply", replys.get(replys.size() - 1));
        }
        return o;
    }

    /** 大棚在服务单下今天的日志(plantLogs, 专家也读这张表): 每天一条, 各类内容在 userLogInfosDto 里 */
    private static JsonObject todaysLog(JsonObject q) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> r = all("plantLogs", x -> eq(x, "langId", s(q, "ghouseId")) && eq(x, "soId", s(q, "soId"))
                && s(x, "checkDate").startsWith(today));
        return r.isEmpty() ? null : r.get(0);
    }

    /** 今天的日志里记下或换掉一类内容(带 id 时改那一条); 未签单(没有 soId)不收 */
    private static JsonObject postLog(JsonObject q) {
        if (s(q, "soId").isEmpty() || s(q, "ghouseId").isEmpty()) {
            return fail("未签单用户无法提交");
        }
        JsonObject log = s(q, "id").isEmpty() ? todaysLog(q) : one("plantLogs", "id", s(q, "id"));
        if (log == null) {
            log = new JsonObject();
            log.addProperty("id", String.valueOf(nextId("plantLogs")));
            log.addProperty("langId", s(q, "ghouseId"));
            log.addProperty("soId", s(q, "soId"));
            log.addProperty("checkDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            log.add("userLogInfosDto", new JsonArray());
            log.add("averageDatas", new JsonArray());
            log.add("controlLogs", new JsonArray());
            db.getAsJsonArray("plantLogs").add(log);
        }
        log.addProperty("username", s(q, "username"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonArray info = com.google.gson.JsonParser.parseString(s(q, "logInfo")).getAsJsonArray();
        info.forEach(e -> e.getAsJsonObject().addProperty("createDate", today));
        JsonArray types = log.getAsJsonArray("userLogInfosDto");
        for (int i = types.size() - 1; i >= 0; i--) {
            if (eq(types.get(i).getAsJsonObject(), "logType", s(q, "logType"))) {
                types.remove(i);
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("logType", s(q, "logType"));
        t.add("logInfo", info);
        types.add(t);
        JsonObject r = new JsonObject();
        r.add("id", log.get("id"));
        return ok("result", r, "提交成功");
    }

    /** "yyyy-MM-dd HH:mm:ss"、"yyyy/MM/dd HH:mm" 或 "yyyy-MM-dd"; 没有就是现在 */
    static long time(String s) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(s).getTime();
            } catch (ParseException e) {
                // 换下一种格式
            }
        }
        return System.currentTimeMillis();
    }
}
