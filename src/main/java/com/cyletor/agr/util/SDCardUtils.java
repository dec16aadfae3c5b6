/*
 * Provides the app's folders on external storage (agr/cache and agr/download), checks on file
 * names and types, and two ways of handing files between this app and others. getPath resolves a
 * picked Uri to a local path and falls back to copying the content into the cache folder. openFile
 * launches a viewer chosen from the file's extension. The folder helpers create their directory on
 * each call.
 */
package com.cyletor.agr.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 外部存储上的应用目录（缓存、下载）与文件操作
 */
public class SDCardUtils {

    private static final List<String> SUPPORT_TYPES = Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "pdf");

    /**
     * Each call creates agr/<name> under external storage if it is absent and returns that File.
     */
    private static File dir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "agr/" + name);
        dir.mkdirs();
        return dir;
    }

    public static File getCacheFile() {
        return dir("cache");
    }

    public static File getDownload() {
        return dir("download");
    }

    /** 地址最后一个 / 之后的文件名 */
    public static String getFileName(String url) {
        // With no slash, lastIndexOf gives -1, so the whole string is returned. A trailing slash
        // gives an empty name.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /** 下载目录里是否已有该文件 */
    public static boolean isFileDownload(String fileName) {
        return new File(getDownload(), fileName).isFile();
    }

    /** 是否是图片、文档或 PDF（参数为小写扩展名） */
    public static boolean isSupportFile(String type) {
        // Matching is exact and case-sensitive, so "JPG" is only accepted after it is lowercased.
        return SUPPORT_TYPES.contains(type);
    }

    public static int getFileSizes(File file) {
        // Returns 0 for a file that does not exist, because File.length does.
        return (int) file.length();
    }

    /** 用系统里能打开该类型的应用打开文件 */
    public static void openFile(Context context, String path) {
        String ext = path.substring(path.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a context that is not an Activity start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), mime == null ? "*/*" : mime);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            T.showShort(context, "没有可以打开该文件的应用");
        }
    }

    /** 选择文件返回的 Uri → 本地路径；拿不到路径时复制到缓存目录 */
    public static String getPath(Context context, Uri uri) {
        // A file: Uri already carries the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks the content provider for its DATA column. A null cursor, an empty result, a null
        // value or any query exception all fall through to the copy below.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        // The copy is named after the last segment of the Uri path and overwrites any file with
        // the same name in the cache folder.
        File file = new File(getCacheFile(), getFileName(uri.getPath()));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end of the stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed copy removes the partial file and returns null.
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }
}
