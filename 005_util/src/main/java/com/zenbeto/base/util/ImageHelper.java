/*
 * Draws a list of layers, in list order, onto a new RGB canvas the size of the first layer. It
 * then swaps that canvas into the first layer, where PictureLayerHelper.getPictureComposeResult
 * reads it. Each layer is clipped by cutShape and blended with its own alpha.
 */
package com.zenbeto.base.util;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.util.List;

/**
 * 图片合成：把各图层按位置、透明度和裁剪形状画到第一层（底图）上。
 */
public class ImageHelper {

	/**
	 * 图层合成时的裁剪形状
	 */
	public enum CutShape {
		/** 图层的内切椭圆（正方形图层即圆形） */
		ellipse,
		/** 图层的整个矩形 */
		rectangle,
		/** 只留图层矩形的边线一圈，宽为短边的 1/20（至少 1 像素），用作边框 */
		line
	}

	/**
	 * 以第一层为底图，依次画上各层；合成结果为 RGB 图片（可直接存为 jpg），
	 * 替换底图层的图片，由 PictureLayerHelper.getPictureComposeResult 取得。
	 */
	public static void imageCompose(List<PictureLayerHelper.PictureLayer> layers) {
		PictureLayerHelper.PictureLayer background = layers.get(0);
		// The canvas has no alpha channel, so any part that no layer covers stays black.
		BufferedImage result = new BufferedImage(background.image.getWidth(), background.image.getHeight(),
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = result.createGraphics();
		for (PictureLayerHelper.PictureLayer layer : layers) {
			g.setClip(cutShape(layer.cutShape, layer.x, layer.y, layer.image.getWidth(), layer.image.getHeight()));
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, layer.alpha));
			g.drawImage(layer.image, layer.x, layer.y, null);
		}
		g.dispose();
		background.image = result;
	}

	/**
	 * 位于 (x, y)、宽 w 高 h 的图层按 shape 裁剪后留下的区域
	 */
	private static Shape cutShape(CutShape shape, int x, int y, int w, int h) {
		Rectangle bounds = new Rectangle(x, y, w, h);
		switch (shape) {
		case ellipse:
			return new Ellipse2D.Float(x, y, w, h);
		case rectangle:
			break;
		case line:
			// A 200x100 layer gets a 5-pixel stroke; a 10x10 layer would get 0.5, which is raised
			// to 1.
			return new BasicStroke(Math.max(1, Math.min(w, h) / 20f)).createStrokedShape(bounds);
		}
		return bounds;
	}
}
