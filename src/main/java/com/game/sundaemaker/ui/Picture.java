/*
 * Wraps one drawable resource as a positioned sprite whose bitmap is decoded on demand and scaled
 * for the device's density and screen size. The constructor opens the resource once to record
 * position and size. getImg decodes, scales and caches the bitmap, and it also creates
 * displayFinder, which getCenter and getCenterDish read, so both call getImg first. Native heap
 * use is checked against a scaled share of max memory, and when it is high the bitmap is returned
 * without caching or the cache is dropped.
 */
package com.game.sundaemaker.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Debug;
import android.util.DisplayMetrics;
import android.util.Log;

import com.game.sundaemaker.data.DataRepository;
import com.tools.pier.DeviceDisplayFinder;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class Picture implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean canEat = true;
	private float coordX;
	private float coordY;

	private float width;
	private float height;
	/**
	 * Raw resource id that getImg reopens each time it rebuilds the bitmap.
	 */
	private int Rid;
	private boolean stopAddIs;

	/**
	 * Holds the constructor's name argument, while name holds the drawable's resource entry name.
	 */
	public String groupName;
	public String name;
	
	private Context context;
	private Resources resources;
	private Bitmap img;
	/**
	 * Target pixel length for the longer side of the bitmap on screens that getImg bounds.
	 */
	private int bounding;
	/**
	 * Divisor applied to each decoded side before bounding is computed, so larger values give a
	 * smaller image.
	 */
	private int powerTimes;
	private DeviceDisplayFinder displayFinder;

	/**
	 * The context's application context must be a DataRepository, or the cast throws
	 * ClassCastException.
	 */
	public Picture(Context context, Resources resources, int drawable,
			Point location, String name) {

		this.Rid = drawable;
		this.coordX = location.x;
		this.coordY = location.y;
		this.name = resources.getResourceEntryName(drawable);
		this.context = context;
		this.resources = resources;
		this.groupName = name;
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 stores two bytes per pixel and has no alpha channel.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		opt.inSampleSize = 1;
		opt.inTempStorage = new byte[16 * 1024];

		InputStream is = resources.openRawResource(drawable);
		DataRepository dataRepo = (DataRepository) context
				.getApplicationContext();

		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		Matrix matrix = new Matrix();
		// Exact float comparisons, so any other density leaves the matrix as identity and the
		// bitmap unscaled.
		if (dm.scaledDensity == 0.75) {
			matrix.postScale(dataRepo.scaleRatio + 0.040f,
					dataRepo.scaleRatio + 0.040f);
		} else if (dm.scaledDensity == 1.0) {
			matrix.postScale(dataRepo.scaleRatio - 0.300f,
					dataRepo.scaleRatio - 0.300f);
		} else if (dm.scaledDensity == 1.5) {
			matrix.postScale(dataRepo.scaleRatio, dataRepo.scaleRatio);
		} else if (dm.scaledDensity == 2.0) {
			matrix.postScale(dataRepo.scaleRatio, dataRepo.scaleRatio);
		}
		// This decode only records the unscaled width and height, which getImg replaces with the
		// scaled size on screens that it bounds.
		Bitmap image = BitmapFactory.decodeStream(is, null, opt);
		Bitmap scaledImage = Bitmap.createBitmap(image, 0, 0, image.getWidth(),
				image.getHeight(), matrix, true);

		this.coordX = location.x;
		this.coordY = location.y;
		this.name = resources.getResourceEntryName(drawable);
		this.width = image.getWidth();
		this.height = image.getHeight();
		image.recycle();

		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Integer division happens before the float conversion, so both values are whole numbers
		// in different units, as traced in getImg.
		float heapSize = Debug.getNativeHeapAllocatedSize() / 100000;
		float maxMemory = Runtime.getRuntime().maxMemory() / 130000;
		if (heapSize > (maxMemory * 0.8)) {
			scaledImage.recycle();
		}
	}

	public float getCoordX() {
		return coordX;
	}

	public void setCoordX(float coordX) {
		this.coordX = coordX;
	}

	public float getCoordY() {
		return coordY;
	}

	public void setCoordY(float coordY) {
		this.coordY = coordY;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
	/**
	 * Multiplies by display density and rounds, e.g. 74 dp at density 1.5 gives 111 px.
	 */
	private int dpToPx(int dp) {
		float px = dp * context.getApplicationContext().getResources().getDisplayMetrics().density;
		return Math.round(px);
	}

	/**
	 * Centres this picture horizontally by bg's bitmap size and shifts it down by half of
	 * DensityDPI.
	 */
	public void getCenter(Picture bg) {
		getImg();
		this.setCoordX(displayFinder.screenRezWidth/2 - bg.getImg().getWidth()/2);
		this.setCoordY(displayFinder.screenRezHeight/2 + displayFinder.DensityDPI/2 - bg.getImg().getHeight()/2);
	}

	/**
	 * Centres horizontally and puts bg's bitmap bottom edge on the screen's bottom edge.
	 */
	public void getCenterDish(Picture bg) {
		getImg();
		this.setCoordX(displayFinder.screenRezWidth/2 - bg.getImg().getWidth()/2);
		this.setCoordY(displayFinder.screenRezHeight - bg.getImg().getHeight());
	}

	/**
	 * Returns the cached bitmap, or decodes and scales a new one. On that path it also resets
	 * displayFinder, powerTimes and, on bounded screens, bounding, width and height.
	 */
	public Bitmap getImg() {
		Bitmap image;
		if (img == null || img.isRecycled()) {
			
			
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			opt.inSampleSize = 1;
			opt.inTempStorage = new byte[16 * 1024];

			powerTimes=1;
			InputStream is = resources.openRawResource(Rid);
			DataRepository dataRepo = (DataRepository) context
					.getApplicationContext();

			Matrix matrix = new Matrix();

			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			
			displayFinder = new DeviceDisplayFinder("Scale", dm,
					dm.widthPixels, dm.heightPixels);
			if (dm.scaledDensity == 0.75) {
				matrix.postScale(dataRepo.scaleRatio + 0.040f,
						dataRepo.scaleRatio + 0.040f);
			} else if (dm.scaledDensity == 1.0) {
				matrix.postScale(dataRepo.scaleRatio - 0.300f,
						dataRepo.scaleRatio - 0.300f);
			} else if (dm.scaledDensity == 1.5) {
				matrix.postScale(dataRepo.scaleRatio, dataRepo.scaleRatio);
			} else if (dm.scaledDensity == 2.0) {
				matrix.postScale(dataRepo.scaleRatio, dataRepo.scaleRatio);
			}
			
			// Unlisted density and screen combinations fall through to a divisor of 1.
			if (displayFinder.ScaledDensitySet == 1.5f
					&& displayFinder.TypeName == "LargeScreen"
					|| displayFinder.ScaledDensitySet == 1.5f
					&& displayFinder.TypeName == "ExtraLargeScreen") {
				powerTimes=8;
			} else if (displayFinder.ScaledDensitySet == 1.0f
					&& displayFinder.TypeName == "ExtraLargeScreen") {
				powerTimes=7;
			} else if (displayFinder.ScaledDensitySet == 1.0f
					&& displayFinder.TypeName == "LargeScreen") {
				powerTimes=6;
			} else if (displayFinder.ScaledDensitySet == 1.33f
					&& displayFinder.TypeName == "LargeScreen"
					|| displayFinder.ScaledDensitySet == 1.33f
					&& displayFinder.TypeName == "ExtraLargeScreen") {
				powerTimes=8;
			} else if (displayFinder.ScaledDensitySet == 2.0f
					&& displayFinder.TypeName == "LargeScreen"
					|| displayFinder.ScaledDensitySet == 2.0f
					&& displayFinder.TypeName == "ExtraLargeScreen") {
				powerTimes=9;
			} else if (displayFinder.ScaledDensitySet == 0.75f
					&& displayFinder.TypeName == "SmallScreen"
					|| displayFinder.ScaledDensitySet == 0.75f
					&& displayFinder.TypeName == "NormalScreen") {
				powerTimes=1;
			} else {
				powerTimes=1;
			}
			
			image = BitmapFactory.decodeStream(is, null, opt);

			// On these small and normal screen combinations only the density matrix applies, and
			// width and height stay at the decoded size.
			if (displayFinder.ScaledDensitySet == 0.75f
					&& displayFinder.TypeName == "SmallScreen"
					|| displayFinder.ScaledDensitySet == 0.75f
					&& displayFinder.TypeName == "NormalScreen"
					|| displayFinder.ScaledDensitySet == 1.0f
					&& displayFinder.TypeName == "SmallScreen"
					|| displayFinder.ScaledDensitySet == 1.0f
					&& displayFinder.TypeName == "NormalScreen"
					|| displayFinder.ScaledDensitySet == 1.33f
					&& displayFinder.TypeName == "NormalScreen"
					|| displayFinder.ScaledDensitySet == 1.33f
					&& displayFinder.TypeName == "SmallScreen"
					|| displayFinder.ScaledDensitySet == 1.5f
					&& displayFinder.TypeName == "SmallScreen"
					|| displayFinder.ScaledDensitySet == 1.5f
					&& displayFinder.TypeName == "NormalScreen") {
				this.width = image.getWidth();
				this.height = image.getHeight();
			} else {
				// With a 200x100 decode, powerTimes 8 and setScale 2: 100/8 + 200/8 = 12 + 25 =
				// 37, times 2 is 74 dp, which is 74 px at density 1.0. The (int) cast drops any
				// fraction of setScale.
				bounding = dpToPx((int) (((image.getHeight()/powerTimes) + (image.getWidth()/powerTimes)) * (int) displayFinder
						.setScale(dm)));
				Log.i("Scale", "bmp.getDensity() "+ ((image.getHeight()/powerTimes) + (image.getWidth()/powerTimes)));
				// Scaled from the decoded size, so a rebuilt image gets the same scale.
				float xScale = ((float) bounding / image.getWidth());
				float yScale = ((float) bounding / image.getHeight());
				// Taking the smaller ratio fits the longer side to bounding: 74/200 = 0.37 beats
				// 74/100 = 0.74, giving 74x37.
				if (xScale <= yScale) {
					yScale = xScale;
				} else {
					xScale = yScale;
				}

				// Composed after the density scale, so the final bitmap carries both, while width
				// and height reflect only this one.
				matrix.postScale(xScale, yScale);
				width = (int) (image.getWidth() * xScale);
				height = (int) (image.getHeight() * yScale);

			}

			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// With maxMemory of 65,000,000 bytes the limit is 500 * 0.8 = 400, reached once native
			// heap passes about 40 MB.
			float heapSize = Debug.getNativeHeapAllocatedSize() / 100000;
			float maxMemory = Runtime.getRuntime().maxMemory() / 130000;
			if (heapSize > (maxMemory * 0.8)) {
				// Under pressure the result is not cached, so the next call decodes again.
				image = Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, true);

			} else {
				img = Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), matrix, true);
				image = img;

			}

		} else {
			// Under pressure the caller gets an ARGB_8888 copy while the cached bitmap is recycled
			// and cleared.
			image = img;

			float heapSize = Debug.getNativeHeapAllocatedSize() / 100000;
			float maxMemory = Runtime.getRuntime().maxMemory() / 130000;
			if (heapSize > (maxMemory * 0.8)) {
				image = image.copy(Bitmap.Config.ARGB_8888, false);
				img.recycle();
				img = null;
			}

		}
		return image;

	}

	public boolean isCanEat() {
		return canEat;
	}

	public void setCanEat(boolean canEat) {
		this.canEat = canEat;
	}

	public int getRid() {
		return Rid;
	}

	/**
	 * Uses the same scaled values as getImg, but trips at the full limit, not 80% of it, and keeps
	 * the result in stopAddIs.
	 */
	public boolean memoryCheck() {

		float heapSize = Debug.getNativeHeapAllocatedSize() / 100000;
		float maxMemory = Runtime.getRuntime().maxMemory() / 130000;

		Log.v("moto", " HeapSize " + heapSize);
		Log.e("moto", "Max Memory " + maxMemory);

		if (heapSize >= maxMemory) {
			Log.i("Moto", "its going to crash... ");
			stopAddIs = true;
		} else {
			stopAddIs = false;
		}

		return stopAddIs;
	}

	/**
	 * bm must be non-null; after recycling, a collection is requested.
	 */
	public static void clearBitmap(Bitmap bm) {
		bm.recycle();
		System.gc();
	}

	/**
	 * Can be called repeatedly, and the next getImg decodes the bitmap again.
	 */
	public void clearImg() {
		if (img != null) {
			img.recycle();

		}
		img = null;
	}

}
