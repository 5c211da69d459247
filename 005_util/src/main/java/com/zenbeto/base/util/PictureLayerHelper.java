/*
 * Builds an ordered list of layers whose first entry serves as the background.
 * ImageHelper.imageCompose draws them in that order and writes the result back into the first
 * layer, which getPictureComposeResult returns. getPictureLayerList hands out the list itself, so
 * callers can change layers before composing. The background must be added first, since nothing
 * reorders the list.
 */
package com.zenbeto.base.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * 收集要合成的图层（第一层为底图），交 ImageHelper.imageCompose 合成后取结果。
 */
public class PictureLayerHelper {

	/**
	 * 一个图层：图片、左上角在底图上的位置、透明度（0~1）及合成时的裁剪形状
	 */
	public static class PictureLayer {
		BufferedImage image;
		int x;
		int y;
		float alpha;
		ImageHelper.CutShape cutShape = ImageHelper.CutShape.rectangle;

		PictureLayer(BufferedImage image, int x, int y, float alpha) {
			this.image = image;
			this.x = x;
			this.y = y;
			this.alpha = alpha;
		}
	}

	private final List<PictureLayer> pictureLayerList = new ArrayList<>();

	public static PictureLayerHelper createPictureLayer() {
		return new PictureLayerHelper();
	}

	/**
	 * 加一层从地址读取的图片，放在左上角，不透明
	 */
	public void addUrlPictureLayer(String url) throws IOException {
		// ImageIO.read returns null when no reader handles the data, and that null only fails
		// later, when the layer is composed.
		pictureLayerList.add(new PictureLayer(ImageIO.read(new URL(url)), 0, 0, 1.0f));
	}

	/**
	 * 加一层二维码
	 * @param text 二维码内容
	 * @param size 边长（像素）
	 * @param x 左上角横坐标
	 * @param y 左上角纵坐标
	 * @param alpha 透明度，1 为不透明
	 */
	public void addQRPictureLayer(String text, int size, int x, int y, float alpha) throws WriterException {
		// The same size is used for width and height, and the text is encoded as UTF-8.
		BufferedImage qr = MatrixToImageWriter.toBufferedImage(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE,
				size, size, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8")));
		pictureLayerList.add(new PictureLayer(qr, x, y, alpha));
	}

	public List<PictureLayer> getPictureLayerList() {
		return pictureLayerList;
	}

	/**
	 * 合成结果：ImageHelper.imageCompose 之后底图层的图片
	 */
	public BufferedImage getPictureComposeResult() {
		return pictureLayerList.get(0).image;
	}
}
