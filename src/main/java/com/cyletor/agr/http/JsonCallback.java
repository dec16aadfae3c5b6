/*
 * Converts an OkHttp response into the type named by the subclass's type argument. convertResponse
 * reads the generic superclass and streams the body into the shared GSON. For example, new
 * MyCallback<BaseModel<LoginModel>>(){} yields BaseModel<LoginModel>. GSON adds one adapter, for
 * org.json.JSONObject.
 */
package com.cyletor.agr.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.lzy.okgo.callback.AbsCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * 把响应体按匿名子类的泛型参数（如 BaseModel&lt;LoginModel&gt;）用 Gson 解析。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    // org.json.JSONObject 没有 Gson 能填的字段，按 JSON 文本重建
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(JSONObject.class, (JsonDeserializer<JSONObject>) (json, type, context) -> {
                try {
                    // Only JSON objects are rebuilt; arrays, primitives, JSON null and unparsable
                    // text become null.
                    return json.isJsonObject() ? new JSONObject(json.toString()) : null;
                } catch (JSONException e) {
                    return null;
                }
            })
            .create();

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // Falls back to Object when the direct superclass has no type argument, e.g. a non-generic
        // class extending a concrete subclass; Gson then returns maps, lists and primitives.
        Type type = Object.class;
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            type = ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return GSON.fromJson(body.charStream(), type);
    }
}
