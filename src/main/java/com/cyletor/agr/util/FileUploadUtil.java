package com.cyletor.agr.util;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 图片上传。替身：阿里云 OSS 无法获得，图片留在本机，“上传地址”就是本地文件路径
 * （逗号分隔，与 Util.getImageUrls 对应），Glide 可直接加载。
 */
public class FileUploadUtil {

    /** 上传前的准备（OSS 客户端初始化）；替身里无事可做 */
    public static void beforeUpload() {
    }

    /** 返回逗号分隔的图片地址，没有图片时为 null */
    public static String ossUpload(Context context, List<LocalMedia> medias) {
        String[] urls = Util.getImageUrls(medias);
        return urls == null ? null : TextUtils.join(",", urls);
    }
}
