/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 发现: 行情、供求、农资、图像识别.
 */
package server;

import com.cyletor.agr.http.UrlConstant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static server.Server.*;

class Discovery {

    static void routes() {
        // 行情: 省市县、价格列表(最新的在前)、详情、上报
        routes.put(UrlConstant.ACTION_GETPROCITY, (q, b, t) -> ok("result", list("regions", o -> eq(o, "pid", s(q, "pid"))), ""));
        routes.put(UrlConstant.ACTION_GETPRICELIST, (q, b, t) -> prices(q));
        routes.put(UrlConstant.ACTION_GETPRICE, (q, b, t) -> {
            JsonObject p = one("prices", "id", s(q, "id"));
            return p == null ? fail("行情不存在") : ok("result", p, "");
        });
        routes.put(UrlConstant.ACTION_POSTPRICE, (q, b, t) -> {
            if (s(q, "varieties").isEmpty() || s(q, "priceDate").trim().isEmpty() || s(q, "province").isEmpty()) {
                return fail("品类、日期和地址不能为空");
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", nextId("prices"));
            p.addProperty("state", "1");
            for (String k : new String[]{"varieties", "varitetiesName", "province", "city", "country",
                    "fineQuality", "generalGoods", "priceDate", "reportperson", "remark"}) {
                p.addProperty(k, s(q, k));
            }
            db.getAsJsonArray("prices").add(p);
            return ok("result", p, "上报成功");
        });
    }

    /** state、varieties、province 相等，priceDate 同一天(yyyy/MM/dd 或 yyyy-MM-dd 开头)；page、limit 分页 -> {data} */
    private static JsonObject prices(JsonObject q) {
        String day = s(q, "priceDate").replace('/', '-');
        List<JsonObject> ps = all("prices", o -> match(o, q, "state") && match(o, q, "varieties") && match(o, q, "province")
                && (day.length() < 10 || s(o, "priceDate").startsWith(day.substring(0, 10))));
        ps.sort((x, y) -> y.get("priceDate").getAsString().compareTo(x.get("priceDate").getAsString()) != 0
                ? y.get("priceDate").getAsString().compareTo(x.get("priceDate").getAsString())
                : Integer.compare(y.get("id").getAsInt(), x.get("id").getAsInt()));
        JsonArray a = new JsonArray();
        ps.forEach(a::add);
        JsonObject r = new JsonObject();
        r.add("data", slice(a, Integer.parseInt(s(q, "page").isEmpty() ? "1" : s(q, "page")),
                Integer.parseInt(s(q, "limit").isEmpty() ? "10" : s(q, "limit"))));
        r.addProperty("count", ps.size());
        return ok("result", r, "");
    }
}
