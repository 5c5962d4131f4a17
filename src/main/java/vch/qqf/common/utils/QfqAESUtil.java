package vch.qqf.common.utils;

import app.ads2.AesCipher;

/**
 * AES 加密工具：上报给服务端的标识（视频 id、备注等）加密后再 Base64 编码
 */
public class QfqAESUtil {

    /** 加密失败时返回 null */
    public static String encrypt(String content) {
        return AesCipher.encrypt(content);
    }
}
