/*
 * Stores each upload under a random name in the upload folder and remembers that name's access URL
 * in this instance. getImgUrl therefore only knows files uploaded through the same object and
 * returns null for any other name.
 */
package com.zenbeto.mtop.biz.util;

import com.zenbeto.phoenix.utils.cosTool.CosFileHandle;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上传文件到对象存储(经CosFileHandle)
 */
public class CosClientUtil {

    /**
     * 上传文件所在目录
     */
    private static final String FOLDER = "upload";

    /**
     * 本实例上传过的文件名 -> 访问地址
     */
    private final Map<String, String> urls = new HashMap<>();

    /**
     * 上传文件, 返回存储的文件名(随机名+原扩展名)
     */
    public String uploadFile2Cos(MultipartFile file) throws IOException {
        String extension = StringUtils.substringAfterLast(file.getOriginalFilename(), ".");
        // For example, an original name a.b.png gives the extension png and a 32-character
        // hyphen-free UUID plus .png; a name without a dot gets no extension.
        String name = StringUtils.remove(UUID.randomUUID().toString(), "-")
                + (StringUtils.isEmpty(extension) ? "" : "." + extension);
        try (InputStream in = file.getInputStream()) {
            urls.put(name, CosFileHandle.getInstance().upLoadAndGetUrl(in, name, FOLDER));
        }
        return name;
    }

    /**
     * 已上传文件的访问地址
     */
    public String getImgUrl(String name) {
        return urls.get(name);
    }
}
