/*
 * Small helpers for display text and images: number formatting, wind-direction names, splitting
 * image address lists, and writing pictures to storage. getImageUrls accepts either a
 * comma-separated string or a list of picked LocalMedia. It returns null rather than an empty
 * array, and getImageUrl relies on that.
 */
package com.cyletor.agr.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 数值、图片地址与图片文件的小工具
 */
public class Util {

    /** 数值最多保留两位小数；不是数字时原样返回 */
    public static String format(String value) {
        if (value == null) {
            return "";
        }
        try {
            // The pattern "0.##" drops trailing zeros and keeps at most two decimals: "3.10" gives
            // "3.1", "5.0" gives "5" and "3.14159" gives "3.14".
            return new DecimalFormat("0.##").format(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** 风向角度（0–360，正北为 0）→ 八方位 */
    public static String getJDaiDirection(String value) {
        String[] names = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        try {
            // The remainder keeps the sign, so -90 % 360 is -90, which is moved up to 270 below.
            double degree = Double.parseDouble(value) % 360;
            if (degree < 0) {
                degree += 360;
            }
            // Each name covers a 45° sector centred on its direction, and adding 22.5 shifts the
            // sector borders to fit. For example, 100° gives 122.5/45 = 2.72, which becomes 2 (东).
            // 350° gives 372.5/45 = 8.27, which becomes 8, and % 8 folds it back to 0 (北).
            return names[(int) ((degree + 22.5) / 45) % 8];
        } catch (NumberFormatException | NullPointerException e) {
            // Text that is not a number is returned unchanged, and null becomes empty.
            return value == null ? "" : value;
        }
    }

    /**
     * 图片地址数组：字符串按逗号分隔；LocalMedia 列表取压缩后路径（没有时取原路径）。没有图片时为 null。
     */
    public static String[] getImageUrls(Object images) {
        List<String> urls = new ArrayList<>();
        if (images instanceof String) {
            for (String url : ((String) images).split(",")) {
                if (MyTextUtils.isNotNull(url.trim())) {
                    urls.add(url.trim());
                }
            }
        } else if (images instanceof List) {
            for (Object o : (List<?>) images) {
                // List items that are not LocalMedia are ignored.
                if (o instanceof LocalMedia) {
                    LocalMedia media = (LocalMedia) o;
                    // Uses the compressed file when one was produced.
                    urls.add(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
                }
            }
        }
        return urls.isEmpty() ? null : urls.toArray(new String[0]);
    }

    /** 第一张图片的地址，没有时为 null */
    public static String getImageUrl(String images) {
        String[] urls = getImageUrls(images);
        // getImageUrls never returns an empty array, so index 0 exists whenever urls is non-null.
        return urls == null ? null : urls[0];
    }

    /** 相册目录下的图片文件地址 */
    public static Uri createImagePathUri(String fileName) {
        // The public Pictures folder on external storage is created if absent, and the returned
        // Uri is a file: Uri.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return Uri.fromFile(new File(dir, fileName));
    }

    /** 把图片以 JPEG 写到 path，返回 path；失败时为 null */
    public static String compressBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality is 90 out of 100. Try-with-resources closes the stream on every path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
