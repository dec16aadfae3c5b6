/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 地块与种植: 地块、作物、种植计划、参考标准.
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
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static server.Server.*;

class Plots {

    /** 保存地块时表单带来的字段 */
    private static final String[] LAND_FIELDS = {"name", "number", "typeName", "typeCode", "plantName", "sunlightDate",
            "sunlightLength", "sunlightWidth", "farmYear", "province", "city", "district", "address", "landInfoPic"};

    static void routes() {
        routes.put(UrlConstant.ACTION_GETGH, (q, b, t) -> gh(one("lands", "id", s(q, "id"))));
        routes.put(UrlConstant.ACTION_SAVEGH, (q, b, t) -> saveLand(q));
        routes.put(UrlConstant.ACTION_DELGH, (q, b, t) -> deleteLands(s(q, "ids")));
        routes.put(UrlConstant.ACTION_GETDICITEMS, (q, b, t) -> ok("result", list("dicItems", o -> match(o, q, "typeGroupCode")), ""));
        routes.put(UrlConstant.ACTION_POST_PLANT_LAND_INFO, (q, b, t) -> landInfo(one("lands", "landSn", s(q, "landSn"))));
        routes.put(UrlConstant.ACTION_GET_PLANT_GROW_BACK, (q, b, t) -> growBack(q));
        routes.put(UrlConstant.ACTION_PLANT_POST_ENVIRONMENT, (q, b, t) -> ok("data", part(q, environment(s(q, "plotId"))), ""));
        routes.put(UrlConstant.ACTION_PLANT_POST_CONTROLPLANT, (q, b, t) -> ok("data", part(q, controls(s(q, "plotId"))), ""));
        routes.put(UrlConstant.ACTION_GET_CROPS, (q, b, t) -> ok("data", list("crops", o -> eq(o, "farmId", t)), ""));
        routes.put(UrlConstant.ACTION_GET_PLANT, (q, b, t) -> plan(one("plans", "landId", t)));
        routes.put(UrlConstant.ACTION_POST_PLANT, (q, b, t) -> savePlan(q));
        routes.put(UrlConstant.ACTION_POST_DELETE_PLANT, (q, b, t) -> db.getAsJsonArray("plans").remove(one("plans", "id", t))
                ? ok("data", new JsonPrimitive("删除成功"), "") : fail("种植计划不存在"));
        routes.put(UrlConstant.ACTION_POST_START_PLANT, (q, b, t) -> startPlan(one("plans", "id", t)));
        routes.put(UrlConstant.ACTION_PLANT_POST_STANDARD_SONLUTION, (q, b, t) -> standard(q));
    }

    // ---------------- 地块 ----------------

    /** GHsModel: 地块本身的字段，加上大棚详情页读的名字 */
    private static JsonObject gh(JsonObject land) {
        if (land == null) {
            return fail("地块不存在");
        }
        JsonObject v = land.deepCopy();
        JsonObject farmer = one("users", "id", s(land, "farmerId"));
        v.add("ghouseFullname", land.get("name"));
        v.addProperty("createName", farmer == null ? "" : s(farmer, "name"));
        v.add("attachment1", land.get("landInfoPic"));
        v.addProperty("definitionType", "0");
        v.add("cropCategoryName", land.get("plantName"));
        if (!s(land, "plantName").isEmpty()) {
            v.add("serviceId", land.get("landSn"));
        }
        long fixed = land.get("fixedTime").getAsLong();
        if (fixed > 0) {
            v.addProperty("fixPlantDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(fixed)));
            v.addProperty("dayToFix", String.valueOf((System.currentTimeMillis() - fixed) / DAY + 1));
        }
        v.add("regionIdProvince", land.get("province"));
        v.add("regionIdCity", land.get("city"));
        v.add("regionIdDistrict", land.get("district"));
        v.add("regionAddr", land.get("address"));
        return ok("result", v, "");
    }

    /** 新增(id 为 0 或不存在)或修改地块 */
    private static JsonObject saveLand(JsonObject q) {
        if (s(q, "name").isEmpty()) {
            return fail("请输入地块名称");
        }
        JsonObject land = one("lands", "id", s(q, "id"));
        if (land == null) {
            land = new JsonObject();
            int id = nextId("lands");
            land.addProperty("id", id);
            land.addProperty("landSn", String.format("GH%03d", id));
            land.add("farmId", q.get("farmId"));
            land.add("farmerId", q.get("farmerId"));
            land.addProperty("fixedTime", 0);
            land.addProperty("pickTime", 0);
            land.addProperty("endTime", 0);
            db.getAsJsonArray("lands").add(land);
        }
        for (String k : LAND_FIELDS) {
            if (s(q, k).isEmpty()) {
                land.remove(k);
            } else {
                land.addProperty(k, s(q, k));
            }
        }
        land.addProperty("plantArea", s(q, "plantArea").isEmpty() ? 0 : Double.parseDouble(s(q, "plantArea")));
        JsonObject crop = one("crops", "cropname", s(land, "plantName"));
        if (crop != null) {
            land.add("cropPicture", crop.get("picture"));
        }
        return ok("result", land, "保存成功");
    }

    private static JsonObject deleteLands(String ids) {
        int n = 0;
        for (String sn : ids.split(",")) {
            n += db.getAsJsonArray("lands").remove(one("lands", "landSn", sn)) ? 1 : 0;
        }
        return n == 0 ? fail("地块不存在") : ok("result", null, "删除成功");
    }

    /** LandModel: {farmland:{landName, plantName, landArea, landInfoPic, fixedTime, endTime}} */
    private static JsonObject landInfo(JsonObject land) {
        if (land == null) {
            return fail("地块不存在");
        }
        JsonObject f = new JsonObject();
        f.add("landName", land.get("name"));
        f.add("plantName", land.get("plantName"));
        f.add("landArea", land.get("plantArea"));
        f.add("landInfoPic", land.get("landInfoPic"));
        f.add("fixedTime", land.get("fixedTime"));
        f.add("endTime", land.get("endTime"));
        return content("farmland", f);
    }

    // ---------------- 追溯 ----------------

    /** 该地块的农事记录，按天分组: {farmLandPlantList:[{localDate, farmingPlantModelList}]} */
    private static JsonObject growBack(JsonObject q) {
        JsonObject land = one("lands", "landSn", s(q, "landSn"));
        List<JsonObject> rs = all("records", o -> land != null && eq(o, "landId", s(land, "id")));
        return content("farmLandPlantList", part(q, byDay(rs, "executeTime", "farmingPlantModelList", o -> {
            JsonObject v = o.deepCopy();
            v.add("finishTime", o.get("executeTime"));
            return v;
        })));
    }

    /** 该地块设备的控制记录(controlHistory)，按天分组: [{localDate, yyOperateRecordList}] */
    private static JsonArray controls(String plotId) {
        List<JsonObject> rs = new ArrayList<>();
        for (JsonObject h : all("controlHistory", o -> true)) {
            JsonObject d = one("devices", "snNumber", s(h, "snNumber"));
            if (d != null && eq(d, "plotId", plotId)) {
                JsonObject v = h.deepCopy();
                v.add("name", d.get("name"));
                v.addProperty("time", time(s(h, "createTime")));
                rs.add(v);
            }
        }
        return byDay(rs, "time", "yyOperateRecordList", Function.identity());
    }

    /** 按 time 的日期分组(新的在前): [{localDate, key:[...]}] */
    private static JsonArray byDay(List<JsonObject> rs, String time, String key, Function<JsonObject, JsonObject> view) {
        rs.sort((a, c) -> Long.compare(c.get(time).getAsLong(), a.get(time).getAsLong()));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject o : rs) {
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(o.get(time).getAsLong()));
            days.computeIfAbsent(day, d -> new JsonArray()).add(view.apply(o));
        }
        JsonArray r = new JsonArray();
        days.forEach((d, a) -> {
            JsonObject g = new JsonObject();
            g.addProperty("localDate", d);
            g.add(key, a);
            r.add(g);
        });
        return r;
    }

    /** history 的监测项与 RetrospectEnvironmentalModel 的字段 */
    private static final List<String> ENV = Arrays.asList("AIRTEMPRATURE", "at", "AIRHUMIDITY", "ah",
            "SOILTEMPRATURE", "st", "SOILHUMIDITY", "sh", "SOILEC", "ec", "SOILPH", "ph");

    /** history 的逐时读数(最后一个是当前整点)按天统计最大、最小、平均: [{date, maxat, minat, avgat, ...}] */
    private static JsonArray environment(String plotId) {
        long hour = 3600 * 1000L, now = System.currentTimeMillis() / hour * hour;
        List<JsonObject> readings = new ArrayList<>();
        for (JsonObject h : all("history", o -> eq(o, "plotId", plotId) && ENV.contains(s(o, "dataKey")))) {
            JsonArray values = h.getAsJsonArray("values");
            for (int i = 0; i < values.size(); i++) {
                JsonObject r = new JsonObject();
                r.addProperty("time", now - (values.size() - 1 - i) * hour);
                r.add(ENV.get(ENV.indexOf(s(h, "dataKey")) + 1), values.get(i));
                readings.add(r);
            }
        }
        JsonArray r = new JsonArray();
        for (JsonElement e : byDay(readings, "time", "list", Function.identity())) {
            JsonObject g = new JsonObject();
            g.add("date", e.getAsJsonObject().get("localDate"));
            for (int k = 1; k < ENV.size(); k += 2) {
                String key = ENV.get(k);
                double max = -Double.MAX_VALUE, min = Double.MAX_VALUE, sum = 0;
                int n = 0;
                for (JsonElement x : e.getAsJsonObject().getAsJsonArray("list")) {
                    if (x.getAsJsonObject().has(key)) {
                        double v = x.getAsJsonObject().get(key).getAsDouble();
                        max = Math.max(max, v);
                        min = Math.min(min, v);
                        sum += v;
                        n++;
                    }
                }
                if (n > 0) {
                    g.addProperty("max" + key, String.format("%.1f", max));
                    g.addProperty("min" + key, String.format("%.1f", min));
                    g.addProperty("avg" + key, String.format("%.1f", sum / n));
                }
            }
            r.add(g);
        }
        return r;
    }

    /** current 页号, size 每页条数 */
    private static JsonArray part(JsonObject q, JsonArray a) {
        return slice(a, s(q, "current").isEmpty() ? 1 : Integer.parseInt(s(q, "current")),
                s(q, "size").isEmpty() ? 10 : Integer.parseInt(s(q, "size")));
    }

    // ---------------- 种植计划 ----------------

    private static JsonObject plan(JsonObject p) {
        if (p == null) {
            return fail("该地块没有种植计划");
        }
        JsonObject v = p.deepCopy();
        v.add("landName", one("lands", "id", s(p, "landId")).get("name"));
        v.add("plantName", one("crops", "cropId", s(p, "plantId")).get("cropname"));
        return ok("data", v, "");
    }

    /** 一个地块只有一个种植计划，新的替换旧的 */
    private static JsonObject savePlan(JsonObject q) {
        if (one("lands", "id", s(q, "landId")) == null || one("crops", "cropId", s(q, "plantId")) == null) {
            return fail("地块或作物不存在");
        }
        db.getAsJsonArray("plans").remove(one("plans", "landId", s(q, "landId")));
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId("plans"));
        for (String k : new String[]{"farmId", "farmerId", "landId", "landSn", "plantArea", "plantId"}) {
            p.add(k, q.get(k));
        }
        for (String k : new String[]{"fixedTime", "pickTime", "endTime"}) {
            p.addProperty(k, time(s(q, k)));
        }
        db.getAsJsonArray("plans").add(p);
        return ok("data", new JsonPrimitive("保存成功"), "");
    }

    /** 开始种植: 计划成为地块当前的作物与日期 */
    private static JsonObject startPlan(JsonObject p) {
        if (p == null) {
            return fail("种植计划不存在");
        }
        JsonObject land = one("lands", "id", s(p, "landId"));
        JsonObject crop = one("crops", "cropId", s(p, "plantId"));
        land.add("plantName", crop.get("cropname"));
        land.add("cropPicture", crop.get("picture"));
        for (String k : new String[]{"fixedTime", "pickTime", "endTime"}) {
            land.add(k, p.get(k));
        }
        db.getAsJsonArray("plans").remove(p);
        return ok("data", new JsonPrimitive("已开始种植"), "");
    }

    private static long time(String s) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(s).getTime();
            } catch (ParseException e) {
                // 换下一种格式
            }
        }
        throw new IllegalArgumentException("时间格式不对: " + s);
    }

    // ---------------- 参考标准 ----------------

    /** 作物从 startTime 起第几天，落在哪个生育期，就答那个生育期的标准 */
    private static JsonObject standard(JsonObject q) {
        int day = (int) ((System.currentTimeMillis() - time(s(q, "startTime"))) / DAY) + 1;
        JsonObject stage = null;
        for (JsonObject o : all("standards", o -> eq(o, "cropName", s(q, "cropName")) && o.get("fromDay").getAsInt() <= day)) {
            if (stage == null || o.get("fromDay").getAsInt() > stage.get("fromDay").getAsInt()) {
                stage = o;
            }
        }
        if (stage == null) {
            return fail("暂无该作物的种植标准");
        }
        JsonObject r = new JsonObject();
        r.add("birthName", stage.get("birthName"));
        r.addProperty("executeDay", day);
        r.add("video", stage.get("video"));
        r.add("plantingTemplate", stage.get("plantingTemplate"));
        return ok("result", r, "");
    }
}
