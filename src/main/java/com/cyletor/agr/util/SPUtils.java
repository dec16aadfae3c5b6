/*
 * Wraps one private SharedPreferences file, share_data, and chooses the typed getter or setter
 * from the runtime type of the value or default passed in. Values that are not Integer, Boolean,
 * Float or Long are stored as their toString text. saveObject and readObject build on this by
 * storing Java-serialized objects as Base64 strings. Writes go through apply, so they reach memory
 * at once and reach disk asynchronously.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 读写：值的类型由传入的值（或默认值）决定；对象序列化后以 Base64 字符串保存。
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key instead of storing anything.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            // Double, String and every other type are stored here as text, so a stored Double can
            // only be read back through a String default in get.
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * The default decides both which getter runs and the type returned. If the key holds a
     * different stored type, SharedPreferences throws ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default reads the key as a string that falls back to null.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    /** 保存 Serializable 对象 */
    public static void saveObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            // Base64.DEFAULT inserts line breaks. readObject decodes with the same flag, so the
            // value round-trips.
            put(context, key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            // Serialization failures, such as a non-Serializable object, are only logged, and
            // nothing is stored.
            e.printStackTrace();
        }
    }

    /** 读取 saveObject 保存的对象，没有时返回 null */
    public static Object readObject(Context context, String key) {
        // The "" default makes a missing key read as empty, which is treated as no object.
        String str = (String) get(context, key, "");
        if (str.isEmpty()) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
