/*
 * Stand-in for the display helper library the game's pictures use. It works its values out of
 * the display metrics: the screen size in pixels, the density bucket and Android's screen size
 * class, named by the literals Picture compares against.
 */
package com.tools.pier;

import android.util.DisplayMetrics;
import android.util.Log;

public class DeviceDisplayFinder {
	public int screenRezWidth;
	public int screenRezHeight;
	public int DensityDPI;
	public float ScaledDensitySet;
	public String TypeName;

	private final String tag;

	public DeviceDisplayFinder(String tag, DisplayMetrics dm, int width, int height) {
		this.tag = tag;
		screenRezWidth = width;
		screenRezHeight = height;
		DensityDPI = dm.densityDpi;
		if (DensityDPI <= DisplayMetrics.DENSITY_LOW) {
			ScaledDensitySet = 0.75f;
		} else if (DensityDPI <= DisplayMetrics.DENSITY_MEDIUM) {
			ScaledDensitySet = 1.0f;
		} else if (DensityDPI <= DisplayMetrics.DENSITY_TV) {
			ScaledDensitySet = 1.33f;
		} else if (DensityDPI <= DisplayMetrics.DENSITY_HIGH) {
			ScaledDensitySet = 1.5f;
		} else {
			ScaledDensitySet = 2.0f;
		}
		// Android's screen size classes, by the long and short side in dp.
		float longSide = Math.max(width, height) / dm.density;
		float shortSide = Math.min(width, height) / dm.density;
		if (longSide >= 960 && shortSide >= 720) {
			TypeName = "ExtraLargeScreen";
		} else if (longSide >= 640 && shortSide >= 480) {
			TypeName = "LargeScreen";
		} else if (longSide >= 470 && shortSide >= 320) {
			TypeName = "NormalScreen";
		} else {
			TypeName = "SmallScreen";
		}
		Log.i(tag, width + "x" + height + " " + TypeName + " at " + ScaledDensitySet);
	}

	/**
	 * How many baseline phone widths (320 dp) the short side of the screen holds.
	 */
	public float setScale(DisplayMetrics dm) {
		float scale = Math.min(dm.widthPixels, dm.heightPixels) / dm.density / 320f;
		Log.i(tag, "scale " + scale);
		return scale;
	}
}
