/*
 * A custom Android view that paints stacked images from seven static picture lists and lets the
 * user drag them with one finger. In allPic, slot 0 holds the dish, slot 1 the background and slot
 * 2 the dish's back image. allPicBack1 to allPicBack6 hold pictures added by addPictureBack1 to
 * addPictureBack6. Each of those adds, and addDish, appends its list number to allPicHistory, and
 * redoHandle takes the newest topping off again by reading that history through allPicArray.
 * onDraw paints the lists in layers, and onTouchEvent picks a picture on ACTION_DOWN and moves it
 * on ACTION_MOVE. The lists are static, so every instance shares them; savePictureGroup hands them
 * to DataRepository, and memoryCheck runs after each change to update stopAddIs.
 */
package com.game.sundaemaker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Debug;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.game.sundaemaker.data.DataRepository;
import com.sunstorm.android.sundae01.R;
import com.tools.pier.DeviceDisplayFinder;

import java.util.ArrayList;

/**
 * All picture state except the drag fields is static, so a second DrawPicture paints and edits the
 * same lists as the first.
 */
public class DrawPicture extends View {

	/**
	 * Written by memoryCheck after every add, undo and reset. It is true when the scaled heap
	 * reading reaches the scaled maximum. This class only writes it.
	 */
	public static boolean stopAddIs;

	private String size;

	/**
	 * x to x6 and y to y6 all receive the same event position at the top of onTouchEvent. The
	 * numbered copies only pair with their list's start and moveID fields.
	 */
	private float x = 0;

	private float y = 0;

	/**
	 * Touch point at the press or at the last accepted move. ACTION_MOVE measures its delta from
	 * here.
	 */
	private float startX = 0;

	private float startY = 0;

	/**
	 * Index in allPic of the picture being dragged, or -1. ACTION_DOWN only accepts indexes 3 and
	 * up, so slots 0 to 2 are never dragged.
	 */
	private int moveID = -1;

	private float x1 = 0;

	private float y1 = 0;

	private float startX1 = 0;

	private float startY1 = 0;

	/**
	 * Same role as moveID for allPicBack1; moveID2 to moveID6 follow the pattern. After
	 * ACTION_DOWN, at most one of the seven is not -1, because each hit clears the others.
	 */
	private int moveID1 = -1;

	private float x2 = 0;

	private float y2 = 0;

	private float startX2 = 0;

	private float startY2 = 0;

	private int moveID2 = -1;

	private float x3 = 0;

	private float y3 = 0;

	private float startX3 = 0;

	private float startY3 = 0;

	private int moveID3 = -1;

	private float x4 = 0;

	private float y4 = 0;

	private float startX4 = 0;

	private float startY4 = 0;

	private int moveID4 = -1;

	private float x5 = 0;

	private float y5 = 0;

	private float startX5 = 0;

	private float startY5 = 0;

	private int moveID5 = -1;

	private float x6 = 0;

	private float y6 = 0;

	private float startX6 = 0;

	private float startY6 = 0;

	private int moveID6 = -1;

	/**
	 * Index in allPicBack1 of the picture held since ACTION_DOWN, or -1. onDraw repaints it on top
	 * until ACTION_UP resets it. Unlike moveID1, it is not cleared when a later list wins the hit
	 * test.
	 */
	private int selected1 = -1;

	private int selected2 = -1;

	private int selected3 = -1;

	private int selected4 = -1;

	private int selected5 = -1;

	private int selected6 = -1;

	/**
	 * Slot 0 is the dish, slot 1 the background, slot 2 the dish's back image, and anything from
	 * slot 3 up is draggable.
	 */
	public static ArrayList<Picture> allPic = new ArrayList<Picture>();

	/**
	 * Toppings for history entry 1; allPicBack2 to allPicBack6 work the same way for entries 2 to
	 * 6. Nulls are skipped when painting and hit testing, so padding slots never show.
	 */
	public static ArrayList<Picture> allPicBack1 = new ArrayList<Picture>();

	public static ArrayList<Picture> allPicBack2 = new ArrayList<Picture>();

	public static ArrayList<Picture> allPicBack3 = new ArrayList<Picture>();

	public static ArrayList<Picture> allPicBack4 = new ArrayList<Picture>();

	public static ArrayList<Picture> allPicBack5 = new ArrayList<Picture>();

	public static ArrayList<Picture> allPicBack6 = new ArrayList<Picture>();

	/**
	 * The index matches the allPicHistory values: 0 is allPic, and 1 to 6 are allPicBack1 to
	 * allPicBack6. It holds the list references current when buildArray last ran, and it is null
	 * before the first call.
	 */
	public static ArrayList[] allPicArray;

	/**
	 * One entry per add, in call order: 1 to 6 for a topping list and 0 for addDish. addBackground
	 * adds nothing here. redoHandle reads it from the end.
	 */
	public static ArrayList<Integer> allPicHistory = new ArrayList<Integer>();

	/**
	 * Display width in pixels from DisplayMetrics, not the view's measured width. It centres new
	 * toppings and bounds drags.
	 */
	private int screenWidth;

	private int screenHeight;

	private DisplayMetrics dm;

	DeviceDisplayFinder df;

	/**
	 * Leaves dm, screenWidth and screenHeight unset, so screenWidth and screenHeight stay 0. New
	 * toppings are then built at Point(0, 0), and drag bounds are measured against a zero-size
	 * display.
	 */
	public DrawPicture(Context context) {

		super(context);

	}

	/**
	 * This is the constructor Android calls when inflating the view from a layout, and the only
	 * one that reads the display size.
	 */
	public DrawPicture(Context context, AttributeSet attrs) {

		super(context, attrs);

		dm = context.getResources().getDisplayMetrics();

		screenWidth = dm.widthPixels;

		screenHeight = dm.heightPixels;

		df = new DeviceDisplayFinder("Scale", dm,

				dm.widthPixels, dm.heightPixels);

	}

	/**
	 * Both readings are divided as longs before becoming float, so fractions drop. For example, a
	 * native heap of 52,000,000 bytes gives 520 and a maxMemory of 67,108,864 gives 516; since 520
	 * >= 516, stopAddIs is set and the Max Limit toast shows. Any lower reading clears the flag,
	 * so it can return to false after an undo or reset.
	 */
	public void memoryCheck() {

		 float heapSize = Debug.getNativeHeapAllocatedSize() / 100000;

		 float maxMemory = Runtime.getRuntime().maxMemory() / 130000;

		 Log.v("moto", " HeapSize " + heapSize);

		 Log.e("moto", "Max Memory " + maxMemory);

		 if (heapSize >= maxMemory) {

			 Log.i("moto", "its going to crash... ");

			 stopAddIs = true;

			 Toast.makeText(getContext(), "Max Limit", Toast.LENGTH_SHORT).show();

		 } else {

			 stopAddIs = false;

		 }

	 }

	 /**
	  * Pads only empty lists with two nulls. A later addPictureBackN then sees size 2 and appends
	  * its first topping at index 2, the first index onDraw paints. Lists that already have
	  * entries are handed over as they are. The cast throws ClassCastException unless the
	  * Application is a DataRepository.
	  */
	 public void savePictureGroup() {

		 if (allPic.size() == 0) {

			 allPic.add(null);

			 allPic.add(null);

		 }

		 if (allPicBack1.size() == 0) {

			 allPicBack1.add(null);

			 allPicBack1.add(null);

		 }

		 if (allPicBack2.size() == 0) {

			 allPicBack2.add(null);

			 allPicBack2.add(null);

		 }

		 if (allPicBack3.size() == 0) {

			 allPicBack3.add(null);

			 allPicBack3.add(null);

		 }

		 if (allPicBack4.size() == 0) {

			 allPicBack4.add(null);

			 allPicBack4.add(null);

		 }

		 if (allPicBack5.size() == 0) {

			 allPicBack5.add(null);

			 allPicBack5.add(null);

		 }

		 if (allPicBack6.size() == 0) {

			 allPicBack6.add(null);

			 allPicBack6.add(null);

		 }

		 DataRepository dataRepo = (DataRepository) getContext()

				 .getApplicationContext();

		 // allPic goes to setPictureGroup, and allPicBack1 to allPicBack6 go to setPictureGroup2
		 // to setPictureGroup7, each one number higher.
		 dataRepo.setPictureGroup(allPic);

		 dataRepo.setPictureGroup2(allPicBack1);

		 dataRepo.setPictureGroup3(allPicBack2);

		 dataRepo.setPictureGroup4(allPicBack3);

		 dataRepo.setPictureGroup5(allPicBack4);

		 dataRepo.setPictureGroup6(allPicBack5);

		 dataRepo.setPictureGroup7(allPicBack6);

	}

	/**
	 * With two or more entries, slot 1 is overwritten. On an empty list, the three adds give
	 * [null, background, null]; with exactly one entry, they put the background at index 2
	 * instead. No history entry is recorded, so redoHandle never removes it.
	 */
	public void addBackground(int RId) {

		Picture tempPic = new Picture(getContext(), getResources(), RId,

				new Point(0, 0), "Background");

		if (allPic.size() > 1) {

			allPic.set(1, tempPic);

		} else {

			allPic.add(null);

			allPic.add(tempPic);

			allPic.add(null);

		}

		memoryCheck();

	}

	/**
	 * The topping is built at the display centre. Where it is stored depends on the size read
	 * before any padding. With two or more entries it is appended at the end, and with one it
	 * follows an added null at index 2. On an empty list, the first block adds three nulls;
	 * because num still holds 0, the else branch then adds two more, so the topping lands at index
	 * 5.
	 */
	public void addPictureBack1(int RId) {

		Picture tempPic = new Picture(getContext(), getResources(), RId,

				new Point(screenWidth / 2, screenHeight / 2),

				"addPictureBack1");

		int num = allPicBack1.size();

		tempPic.getCenter(tempPic);

		if (num == 0) {

			allPicBack1.add(null);

			allPicBack1.add(null);

			allPicBack1.add(null);

		}

		if (num > 1) {

			allPicBack1.add(tempPic);

		} else if (num == 1) {

			allPicBack1.add(null);

			allPicBack1.add(tempPic);

		} else {

			allPicBack1.add(null);

			allPicBack1.add(null);

			allPicBack1.add(tempPic);

		}

		Log.i("moto", "1 add  " + num);

		// Recorded only after the picture is stored, so redoHandle removes this list's last
		// element while this entry is the newest.
		allPicHistory.add(1);

		memoryCheck();

	}

	/**
	 * Same steps as addPictureBack1, applied to allPicBack2 with history entry 2.
	 */
	public void addPictureBack2(int RId) {

		Picture tempPic = new Picture(getContext(), getResources(), RId,

				new Point(screenWidth / 2, screenHeight / 2),

				"addPictureBack2");

		tempPic.getCenter(tempPic);

		int num = allPicBack2.size();

		if (num == 0) {

			allPicBack2.add(null);

			allPicBack2.add(null);

			allPicBack2.add(null);

		}

		if (num > 1) {

			allPicBack2.add(tempPic);

		} else if (num == 1) {

			allPicBack2.add(null);

			allPicBack2.add(tempPic);

		} else {

			allPicBack2.add(null);

			allPicBack2.add(null);

			allPicBack2.add(tempPic);

		}

		Log.i("moto", "2 add  " + num);

		allPicHistory.add(2);

		memoryCheck();

	}

	/**
	 * Same steps as addPictureBack1, applied to allPicBack3 with history entry 3.
	 */
	public void addPictureBack3(int RId) {

		Picture tempPic = new Picture(getContext(), getResources(), RId,

				new Point(screenWidth / 2, screenHeight / 2),

				"addPictureBack3");

		tempPic.getCenter(tempPic);

		int num = allPicBack3.size();

		if (num == 0) {

			allPicBack3.add(null);

			allPicBack3.add(null);

			allPicBack3.add(null);

		}

		if (num > 1) {

			allPicBack3.add(tempPic);

		} else if (num == 1) {

			allPicBack3.add(null);

			allPicBack3.add(tempPic);

		} else {

			allPicBack3.add(null);

			allPicBack3.add(null);

			allPicBack3.add(tempPic);

		}

		Log.i("moto", "3 add  " + num);

		allPicHistory.add(3);

		memoryCheck();

	}

	/**
	 * Same steps as addPictureBack1, applied to allPicBack4 with history entry 4.
	 */
	public void addPictureBack4(int RId) {

		Picture tempPic = new Picture(getContext(), getResources(), RId,

				new Point(screenWidth / 2, screenHeight / 2),

				"addPictureBack4");

		tempPic.getCenter(tempPic);

		int num = allPicBack4.size();

		if (num == 0) {

			allPicBack4.add(null);

			allPicBack4.add(null);

			allPicBack4.add(null);

		}

		if (num > 1) {

			allPicBack4.add(tempPic);

		} else if (num == 1) {

			allPicBack4.add(null);

			allPicBack4.add(tempPic);

		} else {

			allPicBack4.add(null);

			allPicBack4.add(null);

			allPicBack4.add(tempPic);

		}

		Log.i("moto", "4 add  " + num);

		allPicHistory.add(4);

		memoryCheck();

	}

	/**
	 * Same steps as addPictureBack1, applied to allPicBack5 with history entry 5.
	 */
	public void addPictureBack5(int RId) {

		Picture tempPic = new Picture(getContext(), getResources(), RId,

				new Point(screenWidth / 2, screenHeight / 2),

				"addPictureBack5");

		tempPic.getCenter(tempPic);

		int num = allPicBack5.size();

		if (num == 0) {

			allPicBack5.add(null);

			allPicBack5.add(null);

			allPicBack5.add(null);

		}

		if (num > 1) {

			allPicBack5.add(tempPic);

		} else if (num == 1) {

			allPicBack5.add(null);

			allPicBack5.add(tempPic);

		} else {

			allPicBack5.add(null);

			allPicBack5.add(null);

			allPicBack5.add(tempPic);

		}

		Log.i("moto", "5 add  " + num);

		allPicHistory.add(5);

		memoryCheck();

	}

	/**
	 * Same steps as addPictureBack1, applied to allPicBack6 with history entry 6.
	 */
	public void addPictureBack6(int RId) {

		Picture tempPic = new Picture(getContext(), getResources(), RId,

				new Point(screenWidth / 2, screenHeight / 2),

				"addPictureBack6");

		tempPic.getCenter(tempPic);

		int num = allPicBack6.size();

		if (num == 0) {

			allPicBack6.add(null);

			allPicBack6.add(null);

			allPicBack6.add(null);

		}

		if (num > 1) {

			allPicBack6.add(tempPic);

		} else if (num == 1) {

			allPicBack6.add(null);

			allPicBack6.add(tempPic);

		} else {

			allPicBack6.add(null);

			allPicBack6.add(null);

			allPicBack6.add(tempPic);

		}

		Log.i("moto", "6 add  " + num);

		allPicHistory.add(6);

		memoryCheck();

	}

	/**
	 * Centres the dish between left and right and rests it on buttom. The dish goes in allPic slot
	 * 0 and the optional back image in slot 2.
	 */
	public void addDish(int RId, int buttom, int left, int right, int backRid, int index) {

		Picture tempPic = new Picture(getContext(), getResources(), RId,

				new Point(50, 50), "Dish");

		float width = tempPic.getWidth();

		float height = tempPic.getHeight();

		// (left + right) / 2 is integer division: left 100 and right 301 give 200, and a width of
		// 80 then puts the dish at x 160. This local startX is unrelated to the touch field of the
		// same name.
		float startX = (left + right) / 2 - width / 2;

		tempPic.setCoordX(startX);

		// For index 0 the dish sits a third of its height lower; both scaleRatio branches set the
		// same value. For example, buttom 900 and height 300 give y 700 here, against 600 for
		// other indexes.
		if (index == 0) {

			DataRepository d = (DataRepository) getContext().getApplicationContext();

			if (d.scaleRatio <= 0.5) {

				tempPic.setCoordY(buttom - height + height / 3);

			} else {

				tempPic.setCoordY(buttom - height + height / 3);

			}

		} else {

			tempPic.setCoordY(buttom - height);

		}

		// The eat flag is decided again below, where only indexes 0, 3, 5 and 6 end with true.
		tempPic.setCanEat(false);

		// A second dish replaces the first in slot 0 rather than stacking.
		if (allPic.size() > 0) {

			allPic.set(0, tempPic);

		} else {

			allPic.add(tempPic);

		}

		if (index == 0 || index == 3 || index == 5 || index == 6) {

			tempPic.setCanEat(true);

		} else {

			tempPic.setCanEat(false);

		}

		// Makes sure slot 1 exists before slot 2 is written. The else branch writes slot 1 back
		// unchanged, so any background is kept.
		if (allPic.size() == 1) {

			allPic.add(null);

		} else {

			allPic.set(1, allPic.get(1));

		}

		// Stays null when backRid is -1. That null is still written to slot 2 below, which clears
		// any earlier back image.
		Picture backPic = null;

		if (backRid != -1) {

			 backPic = new Picture(getContext(), getResources(), backRid,

					new Point(50, 50), "Dish");

			 // the back image is placed using the dish's own size
			 backPic.setCoordX((left + right) / 2 - width / 2);

			 // Unlike the dish, no third-of-height offset is applied here, so the back image's
			 // bottom sits on buttom even for index 0.
			 backPic.setCoordY(buttom - height);

		}

		tempPic.getCenterDish(tempPic);

		if (backRid != -1) {

			backPic.getCenterDish(backPic);

		}

			// By this point allPic has at least two entries. Size 2 means slot 2 does not exist
			// yet, so it is added; otherwise it is overwritten.
			if (allPic.size() == 2) {

					allPic.add(backPic);

				} else {

					allPic.set(2, backPic);

				}

		// The 0 marks a dish. redoHandle never pops such an entry.
		allPicHistory.add(0);

		memoryCheck();

	}

	/**
	 * Reads the newest history value, removes the last element of the list with that index, then
	 * pops the value. For example, history [0, 1, 3] loses the last picture of allPicBack3 and
	 * becomes [0, 1]. When the newest value is 0, nothing is removed and the entry stays, so later
	 * calls stop at it.
	 */
	public void redoHandle() {

		buildArray();

		if (allPicHistory.size() > 0) {

			int indexNumber = allPicHistory.get(allPicHistory.size() - 1);

			if (indexNumber > 0) {

				allPicArray[indexNumber].remove(allPicArray[indexNumber]

						.get(allPicArray[indexNumber].size() - 1));

				allPicHistory.remove(allPicHistory.size() - 1);

			}

		}

		// Reached once the history is empty: the view's own background becomes the pink_wall
		// drawable.
		if (allPicHistory.size() == 0) {

			setBackgroundResource(R.drawable.pink_wall);

		}

		memoryCheck();

	}

	public void resetPictureQuene() {

		// Rebuilt first so that clear() reaches the current allPic and not one that setAllPic has
		// replaced. Each picture's image is released before the lists are emptied.
		buildArray();

		for (Picture a : allPic) {

			if (a != null) {

			a.clearImg();

			}

		}

		for (Picture a : allPicBack1) {

			if (a != null) {

			a.clearImg();

			}

		}

		for (Picture a : allPicBack2) {

			if (a != null) {

			a.clearImg();

			}

		}

		for (Picture a : allPicBack3) {

			if (a != null) {

			a.clearImg();

			}

		}
			
		for (Picture a : allPicBack4) {
			if (a != null) {
			a.clearImg();}
		}
		for (Picture a : allPicBack5) {
			if (a != null) {
			a.clearImg();
			}
		}
		for (Picture a : allPicBack6) {
			if (a != null) {
			a.clearImg(); }
		}

		// Clears through allPicArray, so the lists emptied are the ones referenced when buildArray
		// ran at the start of this method.
		for (ArrayList a : allPicArray) {

			a.clear();

		}
		 
		// With the history empty, a following redoHandle removes nothing and sets the pink_wall
		// background.
		if (!allPicHistory.isEmpty()) allPicHistory.clear();
		
		// stopAddIs is recomputed after the images are released and the lists emptied.
		memoryCheck();

	}

	/**
	 * Paints in layers: allPic from slot 2 up, then allPicBack1 to allPicBack6 from index 2 up,
	 * then slot 0, then each held picture again. Index 1 of a list is painted only in that last
	 * pass, when it is the held picture, and nulls are skipped throughout.
	 */
	@Override

	protected void onDraw(Canvas canvas) {

		if (!allPic.isEmpty()) {

			for (int i = 2; i < allPic.size(); i++) {

				Picture tempPic = allPic.get(i);

				if (tempPic != null)

					canvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),

							tempPic.getCoordY(), null);

			}

		}

		if (!allPicBack1.isEmpty()) {

			for (int i = 2; i < allPicBack1.size(); i++) {

				Picture tempPic = allPicBack1.get(i);

				if (tempPic != null)

					canvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),

							tempPic.getCoordY(), null);

			}

		}

		if (!allPicBack2.isEmpty()) {

			for (int i = 2; i < allPicBack2.size(); i++) {

				Picture tempPic = allPicBack2.get(i);

				if (tempPic != null)

					canvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),

							tempPic.getCoordY(), null);

			}

		}

		if (!allPicBack3.isEmpty()) {

			for (int i = 2; i < allPicBack3.size(); i++) {

				Picture tempPic = allPicBack3.get(i);

				if (tempPic != null)

					canvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),

							tempPic.getCoordY(), null);

			}

		}

		if (!allPicBack4.isEmpty()) {

			for (int i = 2; i < allPicBack4.size(); i++) {

				Picture tempPic = allPicBack4.get(i);

				if (tempPic != null)

					canvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),

							tempPic.getCoordY(), null);

			}

		}

		if (!allPicBack5.isEmpty()) {

			for (int i = 2; i < allPicBack5.size(); i++) {

				Picture tempPic = allPicBack5.get(i);

				if (tempPic != null) {

					canvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),

							tempPic.getCoordY(), null);

			} }

		}

		if (!allPicBack6.isEmpty()) {

			for (int i = 2; i < allPicBack6.size(); i++) {

				Picture tempPic = allPicBack6.get(i);

				if (tempPic != null)

					canvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),

							tempPic.getCoordY(), null);

			}

		}

		// the dish is drawn over the toppings
		if (!allPic.isEmpty()) {

			Picture tempPic = allPic.get(0);

			if (tempPic != null)

				canvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),

						tempPic.getCoordY(), null);

		}

		// the picture being dragged is drawn on top of everything
		if (!allPicBack1.isEmpty()) {

			for (int i = 2; i < allPicBack1.size(); i++) {

				Picture tempPic = allPicBack1.get(i);

				if ((tempPic != null) && (selected1 == i)) {

					canvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),

							tempPic.getCoordY(), null);

					// Calling invalidate inside onDraw requests another frame, so while a picture
					// is held the view keeps redrawing until ACTION_UP sets selected1 back to -1.
					invalidate();

				}

			}

		}

		if (!allPicBack2.isEmpty()) {

			for (int i = 2; i < allPicBack2.size(); i++) {

				Picture tempPic = allPicBack2.get(i);

				if ((tempPic != null) && (selected2 == i)) {

					canvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),

							tempPic.getCoordY(), null);

					invalidate();

				}

			}

		}

		if (!allPicBack3.isEmpty()) {

			for (int i = 0; i < allPicBack3.size(); i++) {

				Picture tempPic = allPicBack3.get(i);

				if ((tempPic != null) && (selected3 == i)) {

					canvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),

							tempPic.getCoordY(), null);

					invalidate();

				}

			}

		}

		if (!allPicBack4.isEmpty()) {

			for (int i = 0; i < allPicBack4.size(); i++) {

				Picture tempPic = allPicBack4.get(i);

				if ((tempPic != null) && (selected4 == i)) {

					canvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),

							tempPic.getCoordY(), null);

					invalidate();

				}

			}

		}

		if (!allPicBack5.isEmpty()) {

			for (int i = 0; i < allPicBack5.size(); i++) {

				Picture tempPic = allPicBack5.get(i);

				if ((tempPic != null) && (selected5 == i)) {

					canvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),

							tempPic.getCoordY(), null);

					invalidate();

				}

			}

		}

		if (!allPicBack6.isEmpty()) {

			for (int i = 0; i < allPicBack6.size(); i++) {

				Picture tempPic = allPicBack6.get(i);

				if ((tempPic != null) && (selected6 == i)) {

					canvas.drawBitmap(tempPic.getImg(), tempPic.getCoordX(),

							tempPic.getCoordY(), null);

					invalidate();

				}

			}

		}

	}

	/**
	 * Uses getX and getY of the first pointer. Secondary-pointer actions do not match the cases
	 * below and fall to default.
	 */
	@Override

	public boolean onTouchEvent(MotionEvent event) {

		x = event.getX();

		y = event.getY();

		x1 = event.getX();

		y1 = event.getY();

		x2 = event.getX();

		y2 = event.getY();

		x3 = event.getX();

		y3 = event.getY();

		x4 = event.getX();

		y4 = event.getY();

		x5 = event.getX();

		y5 = event.getY();

		x6 = event.getX();

		y6 = event.getY();

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:// find the topmost picture under the touch in every list

			moveID = -1;

			moveID1 = -1;

			moveID2 = -1;

			moveID3 = -1;

			moveID4 = -1;

			moveID5 = -1;

			moveID6 = -1;

			// Scans allPic from the top down to slot 3, and the first hit wins. Edges are
			// excluded: a picture at x 100 with width 50 is hit only for 100 < x < 150.
			for (int i = allPic.size() - 1; i >= 3; i--) {

				Picture tempPic = allPic.get(i);

				if (tempPic != null) {

					float width = tempPic.getWidth();

					float height = tempPic.getHeight();

					float coordX = tempPic.getCoordX();

					float coordY = tempPic.getCoordY();

					if (x > coordX && x < coordX + width) {

						if (y > coordY && y < coordY + height) {

							startX = x;

							startY = y;

							moveID = i;

							moveID1 = -1;

							moveID2 = -1;

							moveID3 = -1;

							moveID4 = -1;

							moveID5 = -1;

							moveID6 = -1;

							break;

						}

					}

				}

			}

			// The topping lists are checked after allPic, in the order onDraw paints them, down to
			// index 1. A hit in a later list clears an earlier list's moveID, so allPicBack6 beats
			// allPicBack1 under the same finger. The earlier list's selected value stays set until
			// ACTION_UP.
			for (int i = allPicBack1.size() - 1; i >= 1; i--) {

				Log.v("moto", "add back to 1 pic  " + (allPicBack1.size() - 1)

						+ " i " + i);

				Picture tempPic = allPicBack1.get(i);

				if (tempPic != null) {

					float width = tempPic.getWidth();

					float height = tempPic.getHeight();

					float coordX = tempPic.getCoordX();

					float coordY = tempPic.getCoordY();

					if (x1 > coordX && x1 < coordX + width) {

						if (y1 > coordY && y1 < coordY + height) {

							startX1 = x1;// case they touched on picture coodinate

							startY1 = y1;

							moveID1 = i;

							selected1 = i;

							moveID = -1;

							moveID2 = -1;

							moveID3 = -1;

							moveID4 = -1;

							moveID5 = -1;

							moveID6 = -1;

							break;

						}

					}

				}

			}

			for (int i = allPicBack2.size() - 1; i >= 1; i--) {

				Log.v("moto", "add back to 2 pic  " + (allPicBack2.size() - 1)

						+ " i  " + i);

				Picture tempPic = allPicBack2.get(i);

				if (tempPic != null) {

					float width = tempPic.getWidth();

					float height = tempPic.getHeight();

					float coordX = tempPic.getCoordX();

					float coordY = tempPic.getCoordY();

					if (x2 > coordX && x2 < coordX + width) {

						if (y2 > coordY && y2 < coordY + height) {

							startX2 = x2;// case they touched on picture coodinate

							startY2 = y2;

							moveID2 = i;

							selected2 = i;

							moveID = -1;

							moveID1 = -1;

							moveID3 = -1;

							moveID4 = -1;

							moveID5 = -1;

							moveID6 = -1;

							break;

						}

					}

				}

			}

			for (int i = allPicBack3.size() - 1; i >= 1; i--) {

				Log.v("moto", "add back to 3 pic  " + (allPicBack3.size() - 1)

						+ " i  " + i);

				Picture tempPic = allPicBack3.get(i);

				if (tempPic != null) {

					float width = tempPic.getWidth();

					float height = tempPic.getHeight();

					float coordX = tempPic.getCoordX();

					float coordY = tempPic.getCoordY();

					if (x3 > coordX && x3 < coordX + width) {

						if (y3 > coordY && y3 < coordY + height) {

							startX3 = x3;// case they touched on picture coodinate

							startY3 = y3;

							moveID3 = i;

							selected3 = i;

							moveID = -1;

							moveID1 = -1;

							moveID2 = -1;

							moveID4 = -1;

							moveID5 = -1;

							moveID6 = -1;

							break;

						}

					}

				}

			}

			for (int i = allPicBack4.size() - 1; i >= 1; i--) {

				Log.v("moto", "add back to 4 pic  " + (allPicBack4.size() - 1)

						+ " i  " + i);

				Picture tempPic = allPicBack4.get(i);

				if (tempPic != null) {

					float width = tempPic.getWidth();

					float height = tempPic.getHeight();

					float coordX = tempPic.getCoordX();

					float coordY = tempPic.getCoordY();

					if (x4 > coordX && x4 < coordX + width) {

						if (y4 > coordY && y4 < coordY + height) {

							startX4 = x4;// case they touched on picture coodinate

							startY4 = y4;

							moveID4 = i;

							selected4 = i;

							moveID = -1;

							moveID1 = -1;

							moveID2 = -1;

							moveID3 = -1;

							moveID5 = -1;

							moveID6 = -1;

							break;

						}

					}

				}

			}

			for (int i = allPicBack5.size() - 1; i >= 1; i--) {

				Log.v("moto", "add back to 5 pic  " + (allPicBack5.size() - 1)

						+ " i  " + i);

				Picture tempPic = allPicBack5.get(i);

				if (tempPic != null) {

					float width = tempPic.getWidth();

					float height = tempPic.getHeight();

					float coordX = tempPic.getCoordX();

					float coordY = tempPic.getCoordY();

					if (x5 > coordX && x5 < coordX + width) {

						if (y5 > coordY && y5 < coordY + height) {

							startX5 = x5;// case they touched on picture coodinate

							startY5 = y5;

							moveID5 = i;

							selected5 = i;

							moveID = -1;

							moveID1 = -1;

							moveID2 = -1;

							moveID3 = -1;

							moveID4 = -1;

							moveID6 = -1;

							break;

						}

					}

				}

			}

			for (int i = allPicBack6.size() - 1; i >= 1; i--) {

				Picture tempPic = allPicBack6.get(i);

				if (tempPic != null) {

					float width = tempPic.getWidth();

					float height = tempPic.getHeight();

					float coordX = tempPic.getCoordX();

					float coordY = tempPic.getCoordY();

					if (x6 > coordX && x6 < coordX + width) {

						if (y6 > coordY && y6 < coordY + height) {

							startX6 = x6;// case they touched on picture coodinate

							startY6 = y6;

							moveID6 = i;

							selected6 = i;

							moveID = -1;

							moveID1 = -1;

							moveID2 = -1;

							moveID3 = -1;

							moveID4 = -1;

							moveID5 = -1;

							break;

						}

					}

				}

			}

			break;

		// Only the list whose moveID is set moves. The delta is truncated to int: a start of 100
		// and a touch at 103.7 move the picture 3 pixels, and startX becomes 103.7, so the
		// fraction is dropped for that step.
		case MotionEvent.ACTION_MOVE:// drag the touched picture within its bounds

			if (moveID > 0) {

				int moveX = (int) (x - startX);// distance moved since the last event

				int moveY = (int) (y - startY);

				float picStartX = allPic.get(moveID).getCoordX();

				float picStartY = allPic.get(moveID).getCoordY();

				float picWidth = allPic.get(moveID).getWidth();

				float picHeight = allPic.get(moveID).getHeight();

				// The step is accepted only if the whole picture stays strictly inside the
				// display. On a 720-pixel-wide display, a picture at x 600 that is 100 wide can
				// move 19 pixels right but not 20. A rejected step leaves startX unchanged, so the
				// next event measures from the last accepted point.
				if (((moveX + picStartX + picWidth) < screenWidth) && ((moveY + picStartY + picHeight) < screenHeight)

						&& ((moveX + picStartX) > 0) && ((moveY + picStartY) > 0)) {

				startX = x;// and set the coordinate as the new coordinate

				startY = y;

				allPic.get(moveID).setCoordX(moveX + picStartX);

				allPic.get(moveID).setCoordY(moveY + picStartY);

				invalidate();// redraw and bring it up

			}}

			if (moveID1 > 0) {

				int moveX1 = (int) (x1 - startX1);

				int moveY1 = (int) (y1 - startY1);

				float picStartX1 = allPicBack1.get(moveID1).getCoordX();

				float picStartY1 = allPicBack1.get(moveID1).getCoordY();

				float picWidth1 = allPicBack1.get(moveID1).getWidth();

				float picHeight1 = allPicBack1.get(moveID1).getHeight();

				// allPicBack1 and allPicBack2 may overhang each display edge by up to 200 pixels.
				// The same 720-pixel case now allows up to 219 pixels to the right.
				if (((moveX1 + picStartX1 + picWidth1) < screenWidth + 200) && ((moveY1 + picStartY1 + picHeight1) < screenHeight + 200)

						&& ((moveX1 + picStartX1) > - 200) && ((moveY1 + picStartY1) > - 200)) {

				startX1 = x1;

				startY1 = y1;

				allPicBack1.get(moveID1).setCoordX(moveX1 + picStartX1);

				allPicBack1.get(moveID1).setCoordY(moveY1 + picStartY1);

				invalidate();

			}}

			if (moveID2 > 0) {

				int moveX2 = (int) (x2 - startX2);

				int moveY2 = (int) (y2 - startY2);

				float picStartX2 = allPicBack2.get(moveID2).getCoordX();

				float picStartY2 = allPicBack2.get(moveID2).getCoordY();

				float picWidth2 = allPicBack2.get(moveID2).getWidth();

				float picHeight2 = allPicBack2.get(moveID2).getHeight();

				if (((moveX2 + picStartX2 + picWidth2) < screenWidth + 200) && ((moveY2 + picStartY2 + picHeight2) < screenHeight + 200)

						&& ((moveX2 + picStartX2) > - 200) && ((moveY2 + picStartY2) > - 200)) {

				startX2 = x2;

				startY2 = y2;

				allPicBack2.get(moveID2).setCoordX(moveX2 + picStartX2);

				allPicBack2.get(moveID2).setCoordY(moveY2 + picStartY2);

				invalidate();

			}}

			if (moveID3 > 0) {

				int moveX3 = (int) (x3 - startX3);

				int moveY3 = (int) (y3 - startY3);

				float picStartX3 = allPicBack3.get(moveID3).getCoordX();

				float picStartY3 = allPicBack3.get(moveID3).getCoordY();

				float picWidth3 = allPicBack3.get(moveID3).getWidth();

				float picHeight3 = allPicBack3.get(moveID3).getHeight();

				// allPicBack3 to allPicBack6 go back to the strict on-screen bounds used for
				// allPic.
				if (((moveX3 + picStartX3 + picWidth3) < screenWidth) && ((moveY3 + picStartY3 + picHeight3) < screenHeight)

						&& ((moveX3 + picStartX3) > 0) && ((moveY3 + picStartY3) > 0)) {

				startX3 = x3;

				startY3 = y3;

				allPicBack3.get(moveID3).setCoordX(moveX3 + picStartX3);

				allPicBack3.get(moveID3).setCoordY(moveY3 + picStartY3);

				invalidate();

			}}

			if (moveID4 > 0) {

				int moveX4 = (int) (x4 - startX4);

				int moveY4 = (int) (y4 - startY4);

				float picStartX4 = allPicBack4.get(moveID4).getCoordX();

				float picStartY4 = allPicBack4.get(moveID4).getCoordY();

				float picWidth4 = allPicBack4.get(moveID4).getWidth();

				float picHeight4 = allPicBack4.get(moveID4).getHeight();

				if (((moveX4 + picStartX4 + picWidth4) < screenWidth) && ((moveY4 + picStartY4 + picHeight4) < screenHeight)

						&& ((moveX4 + picStartX4) > 0) && ((moveY4 + picStartY4) > 0)) {

				startX4 = x4;

				startY4 = y4;

				allPicBack4.get(moveID4).setCoordX(moveX4 + picStartX4);

				allPicBack4.get(moveID4).setCoordY(moveY4 + picStartY4);

				invalidate();

			}}

			if (moveID5 > 0) {

				int moveX5 = (int) (x5 - startX5);

				int moveY5 = (int) (y5 - startY5);

				float picStartX5 = allPicBack5.get(moveID5).getCoordX();

				float picStartY5 = allPicBack5.get(moveID5).getCoordY();

				float picWidth5 = allPicBack5.get(moveID5).getWidth();

				float picHeight5 = allPicBack5.get(moveID5).getHeight();

				if (((moveX5 + picStartX5 + picWidth5) < screenWidth) && ((moveY5 + picStartY5 + picHeight5) < screenHeight)

						&& ((moveX5 + picStartX5) > 0) && ((moveY5 + picStartY5) > 0)) {

				startX5 = x5;

				startY5 = y5;

				allPicBack5.get(moveID5).setCoordX(moveX5 + picStartX5);

				allPicBack5.get(moveID5).setCoordY(moveY5 + picStartY5);

				invalidate();

			}}

			if (moveID6 > 0) {

				int moveX6 = (int) (x6 - startX6);

				int moveY6 = (int) (y6 - startY6);

				float picStartX6 = allPicBack6.get(moveID6).getCoordX();

				float picStartY6 = allPicBack6.get(moveID6).getCoordY();

				float picWidth6 = allPicBack6.get(moveID6).getWidth();

				float picHeight6 = allPicBack6.get(moveID6).getHeight();

				if (((moveX6 + picStartX6 + picWidth6) < screenWidth) && ((moveY6 + picStartY6 + picHeight6) < screenHeight)

						&& ((moveX6 + picStartX6) > 0) && ((moveY6 + picStartY6) > 0)) {

				startX6 = x6;

				startY6 = y6;

				allPicBack6.get(moveID6).setCoordX(moveX6 + picStartX6);

				allPicBack6.get(moveID6).setCoordY(moveY6 + picStartY6);

				invalidate();

			}}

			break;

		// Only the selected values are reset. The moveID values stay until the next ACTION_DOWN,
		// which clears them before any move in the new gesture.
		case MotionEvent.ACTION_UP:// take away the select

			selected1 = -1;

			selected2 = -1;

			selected3 = -1;

			selected4 = -1;

			selected5 = -1;

			selected6 = -1;

			break;

		default:

			// nothing to be done

			break;

		}

		// Returning true for every action keeps the MOVE and UP events of the gesture coming to
		// this view.
		return true;

	}

	// collects all picture lists so they can be accessed by index
	public static void buildArray() {

		// The array order follows the history numbering, so entry n from allPicHistory indexes
		// list n here. It must run again after setAllPic, or index 0 still refers to the old list.
		allPicArray = new ArrayList[] { allPic, allPicBack1, allPicBack2,

				allPicBack3, allPicBack4, allPicBack5, allPicBack6,};

	}

	/**
	 * An instance method that changes class-wide state shared by every instance. allPicArray keeps
	 * the old reference until buildArray runs, and no redraw is requested here.
	 */
	public void setAllPic(ArrayList<Picture> allPic) {

		DrawPicture.allPic = allPic;

	}
}
