/*
 * 后台服务替身的一部分 (part of the stand-in for the product's back end): 首页内容: 话题、课堂视频、文件存储(上传)、资讯.
 */
package server;

import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.ui.config.ECMSConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static server.Server.*;

class Content {

    static void routes() {
        // 文件存储(代替阿里云 OSS): 先取 STS 凭证, 凭它上传; 文件由 Server 存进 files 表并按地址取回
        routes.put(UrlConstant.ACTION_STSTOKEN, (q, b, t) -> stsToken());
        routes.put(UrlConstant.ACTION_OSSUPLOAD, (q, b, t) -> !validToken(s(q, "securityToken")) ? fail("凭证无效或已过期")
                : !q.has("file") ? fail("没有上传文件") : ok("result", new JsonPrimitive(addresses(q)), "上传成功"));
        routes.put(UrlConstant.ACTION_SAVEIMG, (q, b, t) -> saveImg(q));
        // 农学院视频
        routes.put(UrlConstant.ACTION_GETVEDIOLIST, (q, b, t) -> videos(q));
        routes.put(UrlConstant.ACTION_SAVEVIDEO, (q, b, t) -> saveVideo(q));
        // 资讯 CMS(另一台主机, 地址见 ECMSConfig): 应答不套 BaseModel, 数据在 funcdata
        routes.put(path(ECMSConfig.CONFIG_GET_COLUMN_LIST_URL), (q, b, t) -> funcdata(list("newsColumns",
                o -> eq(o, "parentid", s(q, "columnid")) && match(o, q, "level"))));
        routes.put(path(ECMSConfig.CONFIG_GET_NEWS_LIST_URL), (q, b, t) -> news(q));
    }

    private static String path(String url) {
        return URI.create(url).getPath().substring(1);
    }

    private static JsonObject funcdata(JsonElement data) {
        JsonObject r = new JsonObject();
        r.add("funcdata", data);
        return r;
    }

    /** 栏目的文章: page 页号, pagesize 每页条数 -> funcdata.list */
    private static JsonObject news(JsonObject q) {
        JsonArray all = list("news", o -> eq(o, "columnid", s(q, "columnid")));
        JsonObject r = new JsonObject();
        r.add("list", slice(all, Integer.parseInt(s(q, "page")), Integer.parseInt(s(q, "pagesize"))));
        r.addProperty("total", all.size());
        return funcdata(r);
    }

    /** STS 凭证: 到期时间加签名, 不存于库, 服务重启后仍有效(同 OSS 的凭证) */
    private static JsonObject stsToken() {
        long expiration = System.currentTimeMillis() + 3600 * 1000L;
        JsonObject token = new JsonObject();
        token.addProperty("securityToken", expiration + "." + sign(expiration));
        token.addProperty("expiration", expiration);
        return ok("result", token, "");
    }

    private static String sign(long expiration) {
        return UUID.nameUUIDFromBytes(("agr-oss:" + expiration).getBytes(StandardCharsets.UTF_8)).toString();
    }

    private static boolean validToken(String token) {
        String[] p = token.split("\\.");
        return p.length == 2 && p[0].matches("\\d+") && p[1].equals(sign(Long.parseLong(p[0])))
                && Long.parseLong(p[0]) > System.currentTimeMillis();
    }

    /** 上传的各文件的地址, 逗号分隔 */
    private static String addresses(JsonObject q) {
        List<String> urls = new ArrayList<>();
        for (JsonElement e : q.getAsJsonArray("file")) {
            urls.add(e.getAsString());
        }
        return String.join(",", urls);
    }

    /** 农事记录的图片: {type, farmerId, file...} -> content.imgurl */
    private static JsonObject saveImg(JsonObject q) {
        if (one("users", "id", s(q, "farmerId")) == null) {
            return fail("用户不存在");
        } else if (!q.has("file")) {
            return fail("请选择图片");
        }
        JsonObject c = new JsonObject();
        c.addProperty("imgurl", addresses(q));
        return ok("content", c, "上传成功");
    }

    /** 已发布(videoState)的视频, 新的在前; page 页号, limit 每页条数 -> result.data */
    private static JsonObject videos(JsonObject q) {
        List<JsonObject> all = all("videos", o -> match(o, q, "videoState"));
        all.sort((x, y) -> y.get("id").getAsInt() - x.get("id").getAsInt());
        JsonArray arr = new JsonArray();
        all.forEach(arr::add);
        JsonObject r = new JsonObject();
        r.add("data", slice(arr, Integer.parseInt(s(q, "page")), Integer.parseInt(s(q, "limit"))));
        r.addProperty("total", arr.size());
        return ok("result", r, "");
    }

    /** 上传的视频: {title, introduction, releaseInformation(视频地址), userId}, 直接发布 */
    private static JsonObject saveVideo(JsonObject q) {
        if (s(q, "title").isEmpty() || s(q, "releaseInformation").isEmpty()) {
            return fail("标题和视频不能为空");
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", nextId("videos"));
        for (String k : new String[]{"title", "introduction", "releaseInformation", "videoImage", "userId"}) {
            v.addProperty(k, s(q, k));
        }
        v.addProperty("videoState", 1);
        db.getAsJsonArray("videos").add(v);
        return ok("result", v, "上传成功");
    }
}
