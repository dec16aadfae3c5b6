/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 专家与日志: 专家、服务单、日志回复.
 */
package server;

import com.cyletor.agr.http.UrlConstant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static server.Server.*;

class Experts {

    static void routes() {
        // 专家
        routes.put(UrlConstant.ACTION_GETEXPERTLIST, (q, b, t) -> data(q, all("experts", o -> true)));
        routes.put(UrlConstant.ACTION_GETEXPERT, (q, b, t) -> {
            JsonObject e = one("experts", "id", s(q, "id"));
            return e == null ? fail("专家不存在") : ok("result", e, "");
        });
        // 专家的服务单; 服务单下农户的日志(新的在前)与专家的回复
        routes.put(UrlConstant.ACTION_GETSERVICEORDERLISTOFEXPERT, (q, b, t) -> data(q,
                all("serviceOrders", o -> eq(o, "experId", s(q, "experId")) && match(o, q, "state"))));
        routes.put(UrlConstant.ACTION_GETPLANTLOGLISTOFSO, (q, b, t) -> {
            List<JsonObject> logs = all("plantLogs", o -> eq(o, "langId", s(q, "langId")) && eq(o, "soId", s(q, "soId")));
            logs.sort(Comparator.comparing((JsonObject o) -> s(o, "checkDate")).reversed());
            for (int i = 0; i < logs.size(); i++) {
                logs.set(i, logs.get(i).deepCopy());
                logs.get(i).add("siLogReply", one("logReplys", "logId", s(logs.get(i), "id")));
            }
            return data(q, logs);
        });
        routes.put(UrlConstant.ACTION_FINDBYUSERLOGID, (q, b, t) -> {
            JsonObject log = one("plantLogs", "id", s(q, "logId"));
            return log == null ? fail("日志不存在") : ok("result", log, "");
        });
        routes.put(UrlConstant.ACTION_FINDBYLOGID, (q, b, t) -> ok("result", one("logReplys", "logId", s(q, "logId")), ""));
        routes.put(UrlConstant.ACTION_POSTEXPERTGUIDE, (q, b, t) -> guide(q));
        // 溯源: 服务单的专家回复(按农户日志日期先后)
        routes.put(UrlConstant.ACTION_GETFINDASCLOGREPLYPAGE, (q, b, t) -> {
            List<JsonObject> rs = all("logReplys", o -> eq(o, "langId", s(q, "langId")) && eq(o, "soId", s(q, "soId")));
            rs.sort(Comparator.comparing((JsonObject o) -> s(o, "checkUserDate")));
            return data(q, rs);
        });
    }

    /** MyBaseListModel {data: 第 page 页, 每页 limit 条}; 这一页没有数据时答"暂无数据" */
    static JsonObject data(JsonObject q, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        JsonArray part = slice(a, s(q, "page").isEmpty() ? 1 : Integer.parseInt(s(q, "page")),
                s(q, "limit").isEmpty() ? 10 : Integer.parseInt(s(q, "limit")));
        if (part.size() == 0) {
            return fail("暂无数据");
        }
        JsonObject r = new JsonObject();
        r.add("data", part);
        return ok("result", r, "");
    }

    /** 专家对一条日志的指导: 长势、各类意见和附件(siProcess 为日志的管理类型); 已有回复的改那一条 */
    private static JsonObject guide(JsonObject q) {
        JsonObject log = one("plantLogs", "id", s(q, "logId"));
        JsonArray replys = q.has("logReplys") ? q.getAsJsonArray("logReplys") : new JsonArray();
        JsonObject in = replys.size() > 0 ? replys.get(0).getAsJsonObject() : new JsonObject();
        JsonArray infos = q.has("logReplyInfos") ? q.getAsJsonArray("logReplyInfos") : new JsonArray();
        if (log == null || !eq(log, "soId", s(q, "soId"))) {
            return fail("日志不存在");
        }
        JsonObject r = one("logReplys", "logId", s(log, "id"));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("id", String.valueOf(nextId("logReplys")));
            r.add("logId", log.get("id"));
            r.add("langId", log.get("langId"));
            r.add("soId", log.get("soId"));
            r.add("checkUserDate", log.get("checkDate"));
            db.getAsJsonArray("logReplys").add(r);
        }
        r.addProperty("checkDate", s(q, "checkDate").isEmpty()
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) : s(q, "checkDate"));
        r.addProperty("createUser", s(q, "expertUserName"));
        r.addProperty("growthTrend", s(in, "growthTrend"));
        r.addProperty("ext1", s(in, "ext1"));
        r.addProperty("ext1Name", s(in, "ext1Name"));
        JsonArray types = log.getAsJsonArray("userLogInfosDto");
        r.addProperty("siProcess", types.size() > 0 ? s(types.get(0).getAsJsonObject(), "logType") : "");
        r.add("logReplyInfos", infos);
        JsonObject id = new JsonObject();
        id.add("id", r.get("id"));
        return ok("result", id, "提交成功");
    }
}
