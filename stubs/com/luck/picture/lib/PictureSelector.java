/*
 * PictureSelector 2.x 的替代实现 (replacement of the PictureSelector library; the served one is built on
 * androidx, which clashes with the support library 28): 基于系统的图片选择器和相机.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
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
 * 冲突。这里用系统选择器（ACTION_GET_CONTENT，isCamera 时另有拍照一项）选图，结果存成本地文件交给调用方；
 * compress(true) 时把图片缩小、重新编码成新文件，作为 compressPath。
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
        return new PictureSelectionModel(this, mimeType);
    }

    /**
     * 已选图片在前，新选、新拍的图片在后，总数不超过 maxSelectNum。content:// 的图片复制进缓存目录，
     * 拍照返回的图按 imageFormat 存进缓存目录；compress 时每张另有压缩后的 compressPath。
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel model = pending;
        ArrayList<LocalMedia> result = new ArrayList<>();
        if (model != null) result.addAll(model.selectionMedia);
        List<String> paths = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) paths.add(toLocalPath(model, clip.getItemAt(i).getUri(), i));
            } else if (data.getData() != null) {
                paths.add(toLocalPath(model, data.getData(), 0));
            } else if (model != null && data.getParcelableExtra("data") instanceof Bitmap) {
                // forResult starts the camera without EXTRA_OUTPUT, so the camera returns only a
                // small preview bitmap in the "data" extra, and that bitmap is what gets saved.
                // PictureSelector, by contrast, keeps the full-size photo.
                File file = newFile(model.selector.activity.getCacheDir(), "IMG", model.imageFormat);
                boolean png = PictureMimeType.PNG.equalsIgnoreCase(model.imageFormat);
                paths.add(save((Bitmap) data.getParcelableExtra("data"), file, png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100));
            }
        }
        int max = model != null ? model.maxSelectNum : Integer.MAX_VALUE;
        for (int i = 0; i < paths.size() && result.size() < max; i++) {
            if (paths.get(i) == null) continue;
            LocalMedia media = new LocalMedia();
            media.setPath(paths.get(i));
            if (model != null && model.compress) {
                media.setCompressPath(compress(model, paths.get(i)));
                media.setCompressed(true);
            }
            result.add(media);
        }
        return result;
    }

    private static String toLocalPath(PictureSelectionModel model, Uri uri, int index) {
        if (uri == null) return null;
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        if (model == null) return null;
        ContentResolver resolver = model.selector.activity.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = newFile(model.selector.activity.getCacheDir(), "IMG_" + index, "." + (ext != null ? ext : "jpg"));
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

    /** 不超过 minimumCompressSize 的图片原样；更大的缩到长边不超过 1280 像素，以 JPEG 质量 60 存到 compressSavePath */
    private static String compress(PictureSelectionModel model, String path) {
        if (new File(path).length() <= model.minimumCompressSize * 1024L) return path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        while (Math.max(options.outWidth, options.outHeight) / Math.max(1, options.inSampleSize) > 1280) {
            options.inSampleSize = Math.max(2, options.inSampleSize * 2);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return path;
        File dir = model.compressSavePath != null ? new File(model.compressSavePath) : model.selector.activity.getCacheDir();
        String out = save(bitmap, newFile(dir, "CMP", ".jpg"), Bitmap.CompressFormat.JPEG, 60);
        return out != null ? out : path;
    }

    private static File newFile(File dir, String prefix, String suffix) {
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.nanoTime() + suffix);
    }

    private static String save(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.w("PictureSelector", "图片保存失败 " + file, e);
            return null;
        }
    }
}
