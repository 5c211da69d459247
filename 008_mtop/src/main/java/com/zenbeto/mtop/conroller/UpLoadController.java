/*
 * Accepts multipart uploads, stores each one through CosClientUtil and returns the stored object's
 * URL with its query string removed.
 */
package com.zenbeto.mtop.conroller;

import com.zenbeto.mtop.biz.util.CosClientUtil;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/upload")
public class UpLoadController {

    /**
     * 上传图片
     */
    @PostMapping("/img")
    public MtopResult img(@RequestParam("file") MultipartFile file) throws Exception {
        // The limit is 5 * 1024 * 1024 = 5242880 bytes; a file of exactly that size is accepted
        // because the test is strict.
        if (file.getSize() > (long) (5 * 1024 * 1024)) {
            return MtopResult.of(ExceptionMsgEnum.PICTURE_SIZE_IS_BEYOND_THE_LIMIT.getMsg(), ExceptionMsgEnum.PICTURE_SIZE_IS_BEYOND_THE_LIMIT.getCode());
        }
        CosClientUtil cosClientUtil = new CosClientUtil();
        String name = cosClientUtil.uploadFile2Cos(file);
        String imgUrl = cosClientUtil.getImgUrl(name);
        // Only the part before the first '?' is returned, so a.png?x=1 becomes a.png; a URL
        // without '?' is returned whole.
        String[] split = imgUrl.split("\\?");
        return MtopResult.of(split[0]);
    }

    /**
     * 文件上传
     */
    @PostMapping("/file")
    public MtopResult file(@RequestParam("file") MultipartFile file) throws Exception {
        // The limit here is 10485760 bytes, and an oversize file reports the same picture-size
        // error as img.
        if (file.getSize() > (long) (10 * 1024 * 1024)) {
            return MtopResult.of(ExceptionMsgEnum.PICTURE_SIZE_IS_BEYOND_THE_LIMIT.getMsg(), ExceptionMsgEnum.PICTURE_SIZE_IS_BEYOND_THE_LIMIT.getCode());
        }
        CosClientUtil cosClientUtil = new CosClientUtil();
        String name = cosClientUtil.uploadFile2Cos(file);
        String imgUrl = cosClientUtil.getImgUrl(name);
        String[] split = imgUrl.split("\\?");
        return MtopResult.of(split[0]);
    }
}
