package com.cyletor.agr.oss.token;

/**
 * 阿里云 OSS 的 STS 临时凭证。替身：OSS 服务无法获得，不取凭证（上传见 FileUploadUtil 替身）。
 */
public class StsToken {

    public static void getInstance() {
    }
}
