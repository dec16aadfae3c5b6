/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 农事: 任务发布、农事记录、种植日志.
 */
package server;

import com.cyletor.agr.http.UrlConstant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;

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
     * 用了农资时从库存扣掉用量。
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
        JsonObject p = one("properties", "id", s(q, "farmPropertyId"));
        if (p != null && s(q, "dosage").matches("[0-9.]+")) {
            p.addProperty("remaining", Math.max(0, p.get("remaining").getAsDouble() - Double.parseDouble(s(q, "dosage"))));
        }
        if (task == null && !s(q, "farmUserId").isEmpty()) {
            o.addProperty("id", nextId("tasks"));
            o.addProperty("farmUserId", Integer.parseInt(s(q, "farmUserId")));
            o.addProperty("state", 0);
            db.getAsJsonArray("tasks").add(o);
            return ok("content", null, "发布成功");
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

    /** 大棚的各类种植日志: 各类的标准, 设备与记录(替身里没有) */
    private static JsonObject basic(JsonObject q) {
        JsonArray list = new JsonArray();
        for (String type : LOG_TYPES) {
            JsonObject o = guidance(q, type);
            o.addProperty("demo", false);
            o.add("iotDeviceDTO", new JsonArray());
            o.add("iotDateSummaryDTOS", new JsonArray());
            o.add("recordDtoList", new JsonArray());
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("homePageListDTOList", list);
        return ok("result", r, "");
    }

    /** 一类日志: 标准与今天已提交的日志(logNowDtoList) */
    private static JsonObject guidance(JsonObject q, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("standardDtoList", list("logStandards", x -> eq(x, "logType", type)));
        JsonArray now = new JsonArray();
        for (JsonObject log : todaysLogs(q, type)) {
            JsonObject n = new JsonObject();
            n.add("logInfo", log.get("logInfo"));
            now.add(n);
        }
        o.add("logNowDtoList", now);
        return o;
    }

    private static java.util.List<JsonObject> todaysLogs(JsonObject q, String type) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        return all("dailyLogs", x -> eq(x, "ghouseId", s(q, "ghouseId")) && eq(x, "soId", s(q, "soId"))
                && eq(x, "logType", type) && eq(x, "createDate", today));
    }

    /** 新日志或改 id 那条(暂存); 未签单(没有 soId)不收 */
    private static JsonObject postLog(JsonObject q) {
        if (s(q, "soId").isEmpty() || s(q, "ghouseId").isEmpty()) {
            return fail("未签单用户无法提交");
        }
        JsonObject log = s(q, "id").isEmpty() ? null : one("dailyLogs", "id", s(q, "id"));
        if (log == null) {
            log = new JsonObject();
            log.addProperty("id", String.valueOf(nextId("dailyLogs")));
            db.getAsJsonArray("dailyLogs").add(log);
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        for (String k : new String[]{"ghouseId", "soId", "logType", "username"}) {
            log.addProperty(k, s(q, k));
        }
        log.addProperty("createDate", today);
        JsonArray info = com.google.gson.JsonParser.parseString(s(q, "logInfo")).getAsJsonArray();
        info.forEach(e -> e.getAsJsonObject().addProperty("createDate", today));
        log.add("logInfo", info);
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
