package com.zenbeto.base.util;

/**
 * Holds, for each CutShape constant's ordinal, a fixed case number for a switch: ellipse 1,
 * rectangle 2, line 3. A constant missing at run time is skipped, so its slot stays 0.
 */
class ImageHelper$1 {
	static final int[] $SwitchMap$com$zenbeto$base$util$ImageHelper$CutShape = new int[ImageHelper.CutShape.values().length];

	static {
		try {
			$SwitchMap$com$zenbeto$base$util$ImageHelper$CutShape[ImageHelper.CutShape.ellipse.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$zenbeto$base$util$ImageHelper$CutShape[ImageHelper.CutShape.rectangle.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$zenbeto$base$util$ImageHelper$CutShape[ImageHelper.CutShape.line.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
