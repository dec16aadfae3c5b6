package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * PictureSelector 的小替代：仓库里的 v2.7.3-rc05 基于 androidx，与本应用用的 support library 28
 * 冲突。这里用系统图片选择器（ACTION_GET_CONTENT）选图，结果复制成本地文件交给调用方。
 */
public final class PictureSelector {
    /** 最近一次 forResult 的设置，obtainMultipleResult 用它处理返回的结果 */
    static PictureSelectionModel pending;

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    /** 已选图片在前，新选的图片在后，总数不超过 maxSelectNum；content:// 的图片复制到 compressSavePath（或缓存目录） */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel model = pending;
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (model != null) result.addAll(model.selectionMedia);
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int max = model != null ? model.maxSelectNum : Integer.MAX_VALUE;
        for (int i = 0; i < uris.size() && result.size() < max; i++) {
            String path = toLocalPath(model, uris.get(i), i);
            if (path == null) continue;
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setCompressPath(path);
            result.add(media);
        }
        return result;
    }

    private static String toLocalPath(PictureSelectionModel model, Uri uri, int index) {
        if (uri == null) return null;
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        if (model == null) return null;
        ContentResolver resolver = model.selector.activity.getContentResolver();
        File dir = model.compressSavePath != null ? new File(model.compressSavePath) : model.selector.activity.getCacheDir();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + "." + (ext != null ? ext : "jpg"));
        dir.mkdirs();
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w("PictureSelector", "图片读取失败 " + uri, e);
            return null;
        }
    }
}
