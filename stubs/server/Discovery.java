/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 发现: 行情、供求、农资、图像识别.
 */
package server;

import com.cyletor.agr.http.UrlConstant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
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
        // 供求: type 0 全部、1 我的(userId 发布的)、2 我的收藏; supplyType 0 采购、1 供应; 新的在前
        routes.put(UrlConstant.ACTION_GETSUPPLYLIST, (q, b, t) -> {
            List<JsonObject> ps = all("supplies", o -> match(o, q, "supplyType")
                    && ("1".equals(s(q, "type")) ? eq(o, "userId", s(q, "userId"))
                    : !"2".equals(s(q, "type")) || o.getAsJsonArray("collectors").contains(new JsonPrimitive(Integer.valueOf(s(q, "userId"))))));
            ps.sort((x, y) -> Integer.compare(y.get("id").getAsInt(), x.get("id").getAsInt()));
            JsonArray a = new JsonArray();
            ps.forEach(a::add);
            return ok("result", a, "");
        });
        routes.put(UrlConstant.ACTION_POSTSUPPLY, (q, b, t) -> {
            if (s(q, "varitetiesName").isEmpty() || s(q, "quantity").isEmpty() || one("users", "id", s(q, "userId")) == null) {
                return fail("请填写品类和数量");
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", nextId("supplies"));
            p.addProperty("userId", Integer.valueOf(s(q, "userId")));
            for (String k : new String[]{"supplyType", "username", "phone", "varieties", "varitetiesName", "quantity", "price", "address", "remark"}) {
                p.addProperty(k, s(q, k));
            }
            p.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            p.add("collectors", new JsonArray());
            db.getAsJsonArray("supplies").add(p);
            return ok("result", p, "发布成功");
        });
        // 呼叫记录: 谁(username)呼叫了哪条信息(type)
        routes.put(UrlConstant.ACTION_POSTSUPPLYCONTACTLOG, (q, b, t) -> {
            JsonObject l = new JsonObject();
            l.addProperty("id", nextId("contactLogs"));
            l.addProperty("username", s(q, "username"));
            l.addProperty("type", s(q, "type"));
            l.addProperty("time", System.currentTimeMillis());
            db.getAsJsonArray("contactLogs").add(l);
            return ok("result", l, "");
        });
        // 图像识别(替百度 AI 作答): 与存储中同类图片内容相同的给出其名称，否则答"非植物"/"非动物"
        routes.put("rest/2.0/image-classify/v1/plant", (q, b, t) -> recognize("plant", "非植物", s(q, "image")));
        routes.put("rest/2.0/image-classify/v1/animal", (q, b, t) -> recognize("animal", "非动物", s(q, "image")));
    }

    /** Baidu 的应答: {log_id, result:[{name, score}]}，图片为空或不是 base64 时 {error_code, error_msg} */
    private static JsonObject recognize(String kind, String none, String image) {
        JsonObject r = new JsonObject();
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            r.addProperty("error_code", 216201);
            r.addProperty("error_msg", "image format error");
            return r;
        }
        JsonObject item = new JsonObject();
        item.addProperty("name", none);
        item.addProperty("score", 0);
        File dir = new File(System.getProperty("agr.server.data", "stubs/server/data.json")).getAbsoluteFile().getParentFile();
        for (JsonObject o : all("images", o -> eq(o, "kind", kind))) {
            try {
                // Unlike Baidu's image-classify service, which recognises what the picture shows,
                // this stub only checks whether the decoded bytes are identical to a stored image
                // file of the same kind. The answer is always one item: the name and score of the
                // last identical file, or the fallback name with score 0.
                if (Arrays.equals(bytes, Files.readAllBytes(new File(dir, s(o, "file")).toPath()))) {
                    item.add("name", o.get("name"));
                    item.add("score", o.get("score"));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        JsonArray result = new JsonArray();
        result.add(item);
        r.addProperty("log_id", System.currentTimeMillis());
        r.add("result", result);
        return r;
    }

    /** state、varieties、province 相等，priceDate 同一天(yyyy/MM/dd 或 yyyy-MM-dd 开头)；page、limit 分页 -> {data} */
    private static JsonObject prices(JsonObject q) {
        String day = s(q, "priceDate").replace('/', '-');
        List<JsonObject> ps = all("prices", o -> match(o, q, "state") && match(o, q, "varieties") && match(o, q, "province")
                && (day.length() < 10 || s(o, "priceDate").startsWith(day.substring(0, 10))));
        ps.sort(Comparator.comparing((JsonObject o) -> s(o, "priceDate")).thenComparing(o -> o.get("id").getAsInt()).reversed());
        JsonArray a = new JsonArray();
        ps.forEach(a::add);
        JsonObject r = new JsonObject();
        r.add("data", slice(a, Integer.parseInt(s(q, "page").isEmpty() ? "1" : s(q, "page")),
                Integer.parseInt(s(q, "limit").isEmpty() ? "10" : s(q, "limit"))));
        r.addProperty("count", ps.size());
        return ok("result", r, "");
    }
}
