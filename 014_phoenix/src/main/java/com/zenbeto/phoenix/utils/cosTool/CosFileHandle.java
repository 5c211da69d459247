/*
 * Uploads files through the Tencent COS SDK with anonymous credentials, aimed at whatever host and
 * path the outside.cos setting names. A lazily built singleton parses that setting once. Each
 * upload then buffers the stream, PUTs it under the prefixed key and returns the SDK's URL for the
 * object.
 */
package com.zenbeto.phoenix.utils.cosTool;

import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.AnonymousCOSCredentials;
import com.qcloud.cos.endpoint.EndpointBuilder;
import com.qcloud.cos.http.HttpProtocol;
import com.qcloud.cos.model.ObjectMetadata;
import com.qcloud.cos.region.Region;
import com.zenbeto.phoenix.utils.SpringBeanUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import org.springframework.core.env.Environment;
import org.springframework.util.StreamUtils;

/**
 * 对象存储上传. 存储桶地址取自设置 outside.cos (如 http://127.0.0.1:18080/cos):
 * 对象 folder/fileName 以 PUT 存到 &lt;outside.cos&gt;/folder/fileName, 返回该地址.
 */
public class CosFileHandle {

    /** 存储桶名; 地址由 outside.cos 决定, 不由桶名拼出 */
    private static final String BUCKET = "phoenix";

    /**
     * This is built on the first getInstance call, so later changes to outside.cos are not seen.
     */
    private static CosFileHandle instance;

    private final COSClient cosClient;
    /** outside.cos 的路径部分 (去掉开头的 "/"), 作为对象键的前缀 */
    private final String keyPrefix;

    private CosFileHandle(URI base) {
        final String endpoint = base.getRawAuthority();
        ClientConfig config = new ClientConfig(new Region("local"));
        // valueOf needs the URI scheme to match an enum constant name exactly; any other scheme
        // throws IllegalArgumentException.
        config.setHttpProtocol(HttpProtocol.valueOf(base.getScheme()));
        // Both builders return the same fixed host, so neither the bucket name nor the region
        // shapes where requests go.
        config.setEndpointBuilder(new EndpointBuilder() {
            @Override
            public String buildGeneralApiEndpoint(String bucketName) {
                return endpoint;
            }

            @Override
            public String buildGetServiceApiEndpoint() {
                return endpoint;
            }
        });
        cosClient = new COSClient(new AnonymousCOSCredentials(), config);
        // Leading and trailing slashes are stripped. "/cos" gives prefix "cos/", "/a/b/" gives
        // "a/b/", and a URI with no path gives "".
        String path = base.getRawPath() == null ? "" : base.getRawPath().replaceAll("^/+|/+$", "");
        keyPrefix = path.isEmpty() ? "" : path + "/";
    }

    /**
     * Synchronized so that concurrent first calls create only one client.
     */
    public static synchronized CosFileHandle getInstance() {
        if (instance == null) {
            // If the setting is absent, URI.create(null) throws NullPointerException and no
            // instance is kept, so the next call tries again.
            String base = SpringBeanUtils.getBean("environment", Environment.class).getProperty("outside.cos");
            instance = new CosFileHandle(URI.create(base));
        }
        return instance;
    }

    /**
     * 上传到 folder 下, 返回文件地址
     */
    public String upLoadAndGetUrl(InputStream in, String fileName, String folder) throws IOException {
        // The whole stream is read into memory so the content length is known before the PUT.
        // StreamUtils leaves the caller's stream open.
        byte[] bytes = StreamUtils.copyToByteArray(in);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentLength(bytes.length);
        // With prefix "cos/", folder "avatar" and fileName "a.jpg", the key is "cos/avatar/a.jpg".
        String key = keyPrefix + folder + "/" + fileName;
        cosClient.putObject(BUCKET, key, new ByteArrayInputStream(bytes), metadata);
        return cosClient.getObjectUrl(BUCKET, key).toString();
    }
}
