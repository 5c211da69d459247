/*
 * Builds a shareable image by drawing a QR code over a background image, encoding the result as
 * JPEG in memory, uploading it and returning the uploaded file's URL without its query string. The
 * background URL is the label of a cached dictionary entry. Both public methods take the same
 * steps: create a layer helper, add the background layer and then the QR layer, compose, encode
 * and upload. They differ only in where the QR content comes from and in how the upload name is
 * built.
 */
package com.zenbeto.uc.util;

import com.zenbeto.base.util.ImageHelper;
import com.zenbeto.base.util.PictureLayerHelper;
import com.zenbeto.base.util.SysCacheUtils;
import com.zenbeto.cmn.domain.SysDict;
import com.zenbeto.phoenix.utils.cosTool.CosFileHandle;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageOutputStream;

public class QrCodeUrl {


	public static String shareImg(String userCode,String dictType,String dictImageType) {
		String designUrl="";
		try {
			// The QR content is this entry's label with the user code appended, so a label "…/r/"
			// and code "12345678" give "…/r/12345678".
			SysDict dict = SysCacheUtils.getDict(dictType, "value", "0");
			SysDict labelDict = SysCacheUtils.getDict(dictImageType, "value", "0");
			String imageUrl = labelDict.getLabel();
			String qrURL=dict.getLabel()+userCode;
			PictureLayerHelper pippicture = PictureLayerHelper.createPictureLayer();
			// The background is added before the QR layer. imageCompose works on this layer list,
			// and the composed image is then read from the same helper.
			pippicture.addUrlPictureLayer(imageUrl);
			pippicture.addQRPictureLayer(qrURL,400, 0, 0, 1.0f);
			String name="share_regist_url_"+userCode;
			ImageHelper.imageCompose(pippicture.getPictureLayerList());
			BufferedImage image=pippicture.getPictureComposeResult();
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			ImageOutputStream imOut;
			imOut = ImageIO.createImageOutputStream(bs);
			try {
				ImageIO.write(image, "jpg", imOut);
			} finally {
				// Closing the image stream in finally flushes it into the byte buffer before
				// toByteArray reads it.
				imOut.close();
			}
			InputStream is = new ByteArrayInputStream(bs.toByteArray());
			designUrl= CosFileHandle.getInstance().upLoadAndGetUrl(is, name+".jpg", "share_core");
			// Keeps only the text before the first "?", so "a.jpg?sign=x" becomes "a.jpg". A URL
			// without "?" is kept whole.
			designUrl=designUrl.split("\\?")[0];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return designUrl;
	
	}
	
	/**
	 * The caller supplies the full QR content, and userType is appended to the upload name, so one
	 * user code can have a separate image per type.
	 */
	public static String shareUrlImg(String url, String userCode,String dictImageType,String userType) {
		String designUrl="";
		try {
			SysDict labelDict = SysCacheUtils.getDict(dictImageType, "value", "0");
			String imageUrl = labelDict.getLabel();
			PictureLayerHelper pippicture = PictureLayerHelper.createPictureLayer();
			pippicture.addUrlPictureLayer(imageUrl);
			pippicture.addQRPictureLayer(url,400, 0, 0, 1.0f);
			String name="share_regist_url_"+userCode+userType;
			ImageHelper.imageCompose(pippicture.getPictureLayerList());
			BufferedImage image=pippicture.getPictureComposeResult();
			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			ImageOutputStream imOut;
			imOut = ImageIO.createImageOutputStream(bs);
			try {
				ImageIO.write(image, "jpg", imOut);
			} finally {
				imOut.close();
			}
			InputStream is = new ByteArrayInputStream(bs.toByteArray());
			designUrl= CosFileHandle.getInstance().upLoadAndGetUrl(is, name+".jpg", "share_core");
			designUrl=designUrl.split("\\?")[0];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return designUrl;
	
	}
	
	/**
	 * Runs shareImg with fixed arguments and prints the resulting URL, or an empty line on
	 * failure.
	 */
	public static void main(String[] args) {
		System.out.println(shareImg("12345678","regist_url","qr_code_url"));
	}

}
