/*
 * Robolectric tests of the maker screen, run through Play's pick, click and touch helpers. Picks
 * are checked against the static DrawPicture lists: allPic holds the dish, the wall and the dish
 * back in slots 0, 1 and 2, and allPicBack1 to allPicBack6 hold the other categories in category
 * order. Other tests cover the mirror, undo, reset, dragging, bitmap rebuild on a large screen,
 * page turns and recreation.
 */
package com.game.sundaemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.ViewFlipper;

import com.game.sundaemaker.ui.DrawPicture;
import com.game.sundaemaker.ui.Picture;
import com.sunstorm.android.sundae01.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MakerTest extends Play {
	/**
	 * Indexed by the category constants in Play; item num of a category is the drawable
	 * NAMES[category] + num, e.g. icecream110 is the last ice cream.
	 */
	static final String[] NAMES = { "front_dish", "icecream", "skrups", "toppings", "goodies", "grossout", "extras", "wall" };
	/**
	 * How many items each category offers, so SIZES[category] - 1 is the last item picked below.
	 */
	static final int[] SIZES = { 22, 111, 40, 27, 38, 42, 53, 19 };

	static int lastRid(List<Picture> layer) {
		return layer.get(layer.size() - 1).getRid();
	}

	/**
	 * Index 0 is allPic and index c holds category c for ICECREAM to EXTRAS, which is why
	 * layers().get(category) finds a pick.
	 */
	static List<List<Picture>> layers() {
		List<List<Picture>> layers = new ArrayList<List<Picture>>();
		layers.add(DrawPicture.allPic);
		layers.add(DrawPicture.allPicBack1);
		layers.add(DrawPicture.allPicBack2);
		layers.add(DrawPicture.allPicBack3);
		layers.add(DrawPicture.allPicBack4);
		layers.add(DrawPicture.allPicBack5);
		layers.add(DrawPicture.allPicBack6);
		return layers;
	}

	/**
	 * The resource id Robolectric recorded when the background drawable was created.
	 */
	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void makingASundaePutsEachItemInItsSlot() {
		FoodMaker maker = maker();
		ViewFlipper flipper = (ViewFlipper) maker.findViewById(R.id.flipper);
		assertEquals(4, ((ViewGroup) flipper.getChildAt(0)).getChildCount());
		assertEquals(4, ((ViewGroup) flipper.getChildAt(1)).getChildCount());
		View selector = maker.findViewById(R.id.materialSelector);
		assertEquals(View.VISIBLE, selector.getVisibility());
		// The 22 dishes at four per row fill 6 rows (the last, index 5, holding 2), plus one more
		// child in the table.
		assertEquals(6 + 1, table(maker).getChildCount());
		assertEquals(4, ((TableRow) table(maker).getChildAt(0)).getChildCount());
		assertEquals(2, ((TableRow) table(maker).getChildAt(5)).getChildCount());
		// The maker opens with the dish table showing, so tapping the dish category hides it; the
		// second skrups tap below closes that table again.
		categoryButton(maker, DISH).performClick();
		assertEquals(View.INVISIBLE, selector.getVisibility());
		categoryButton(maker, SKRUPS).performClick();
		// The 40 skrups fill 10 rows of four, plus the same extra child.
		assertEquals(10 + 1, table(maker).getChildCount());
		categoryButton(maker, SKRUPS).performClick();

		DrawPicture canvas = (DrawPicture) maker.findViewById(R.id.canvas);
		for (int category = DISH; category <= WALL; category++) {
			for (int num : new int[] { 0, SIZES[category] - 1 }) {
				pick(maker, category, num);
				int rid = drawable(NAMES[category] + num);
				if (category == DISH) {
					assertEquals(rid, DrawPicture.allPic.get(0).getRid());
				} else if (category == WALL) {
					assertEquals(rid, DrawPicture.allPic.get(1).getRid());
					assertEquals(rid, background(canvas));
				} else {
					assertEquals(rid, lastRid(layers().get(category)));
				}
			}
		}
		// Slots 0 and 1 of each other layer are null, so only allPic uses them for the dish and
		// the wall.
		for (List<Picture> layer : layers().subList(1, 7)) {
			assertNull(layer.get(0));
			assertNull(layer.get(1));
		}
		assertEquals(drawable("back_dish21"), DrawPicture.allPic.get(2).getRid());
		pick(maker, DISH, 8);
		// Dish 8 leaves the dish back slot null, while dish 21 fills it with back_dish21.
		assertNull(DrawPicture.allPic.get(2));
	}

	@Test
	public void mirrorAddsTheLastItemAgain() {
		FoodMaker maker = maker();
		pick(maker, GOODIES, 3);
		categoryButton(maker, TOPPINGS).performClick();
		// The mirror repeats the last picked goodies even with the toppings category open, so the
		// goodies layer ends with two equal ids and toppings stays empty.
		click(maker, R.id.button3);
		assertTrue(DrawPicture.allPicBack3.isEmpty());
		List<Picture> goodies = DrawPicture.allPicBack4;
		assertEquals(goodies.get(goodies.size() - 2).getRid(), lastRid(goodies));
		assertEquals(drawable("goodies3"), lastRid(goodies));
	}

	@Test
	public void undoTakesTheNewestLayerButNeverTheDish() {
		FoodMaker maker = maker();
		pick(maker, DISH, 1);
		pick(maker, ICECREAM, 2);
		pick(maker, EXTRAS, 4);
		int icecreams = DrawPicture.allPicBack1.size(), extras = DrawPicture.allPicBack6.size();
		// Undo takes the newest item first: one click removes the extras, two more reach the ice
		// cream, and the dish and its back stay.
		click(maker, R.id.button4);
		assertEquals(extras - 1, DrawPicture.allPicBack6.size());
		assertEquals(icecreams, DrawPicture.allPicBack1.size());
		click(maker, R.id.button4);
		click(maker, R.id.button4);
		assertEquals(icecreams - 1, DrawPicture.allPicBack1.size());
		assertEquals(drawable("front_dish1"), DrawPicture.allPic.get(0).getRid());
		assertEquals(drawable("back_dish1"), DrawPicture.allPic.get(2).getRid());

		// With history cleared, undo after a wall pick still brings the background back to
		// pink_wall.
		DrawPicture.allPicHistory.clear();
		pick(maker, WALL, 3);
		click(maker, R.id.button4);
		assertEquals(R.drawable.pink_wall, background(maker.findViewById(R.id.canvas)));
	}

	@Test
	public void resetClearsEveryLayer() {
		FoodMaker maker = maker();
		pick(maker, DISH, 2);
		pick(maker, WALL, 1);
		pick(maker, TOPPINGS, 1);
		Bitmap topping = DrawPicture.allPicBack3.get(DrawPicture.allPicBack3.size() - 1).getImg();
		click(maker, R.id.button2);
		// Reset recycles the layer bitmaps, empties every layer and sets backgroundID to 0.
		assertTrue(topping.isRecycled());
		for (List<Picture> layer : layers()) {
			assertTrue(layer.isEmpty());
		}
		assertEquals(0, FoodMaker.backgroundID);
		assertEquals(R.drawable.pink_wall, background(maker.findViewById(R.id.canvas)));
	}

	@Test
	public void aRebuiltPictureKeepsItsSizeOnALargeScreen() {
		RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
		FoodMaker maker = maker();
		pick(maker, ICECREAM, 0);
		Picture icecream = DrawPicture.allPicBack1.get(DrawPicture.allPicBack1.size() - 1);
		int width = icecream.getImg().getWidth();
		// On an 800 x 1280dp screen a cleared image is built again at the same width.
		icecream.clearImg();
		assertEquals(width, icecream.getImg().getWidth());
	}

	@Test
	public void dragMovesAPictureWithinTheScreen() {
		FoodMaker maker = maker();
		View canvas = maker.findViewById(R.id.canvas);
		pick(maker, TOPPINGS, 0);
		Picture topping = DrawPicture.allPicBack3.get(DrawPicture.allPicBack3.size() - 1);
		float x = topping.getCoordX(), y = topping.getCoordY();
		// Grabbing 5 pixels inside and moving to (+35, +25) moves the topping by (30, 20); the
		// next move asks for x = -5 and the topping stays put.
		touch(canvas, MotionEvent.ACTION_DOWN, x + 5, y + 5);
		touch(canvas, MotionEvent.ACTION_MOVE, x + 35, y + 25);
		assertEquals(x + 30, topping.getCoordX(), 0f);
		assertEquals(y + 20, topping.getCoordY(), 0f);
		touch(canvas, MotionEvent.ACTION_MOVE, x + 35 - x - 40, y + 25);
		assertEquals(x + 30, topping.getCoordX(), 0f);
		touch(canvas, MotionEvent.ACTION_UP, x + 35, y + 25);

		pick(maker, ICECREAM, 0);
		Picture icecream = DrawPicture.allPicBack1.get(DrawPicture.allPicBack1.size() - 1);
		x = icecream.getCoordX();
		y = icecream.getCoordY();
		touch(canvas, MotionEvent.ACTION_DOWN, x + 5, y + 5);
		// The ice cream grabbed 5 pixels inside and moved to x = -95 lands at -100, so it may go
		// past the left edge.
		touch(canvas, MotionEvent.ACTION_MOVE, x + 5 - x - 100, y + 5);
		assertEquals(-100, icecream.getCoordX(), 0f);
	}

	@Test
	public void nextAndBackTurnPagesAndFinish() {
		FoodMaker maker = maker();
		ViewFlipper flipper = (ViewFlipper) maker.findViewById(R.id.flipper);
		// The first next click turns the page; on the second page next starts FoodHandler with the
		// from and canvasHeight extras and finishes the maker.
		click(maker, R.id.button5);
		assertEquals(1, flipper.getDisplayedChild());
		click(maker, R.id.button1);
		assertEquals(0, flipper.getDisplayedChild());
		click(maker, R.id.button5);
		assertEquals(1, logs("ChartBoost", "Second Items"));
		pick(maker, DISH, 3);
		click(maker, R.id.button5);
		Intent eat = shadowOf(maker).getNextStartedActivity();
		assertEquals(FoodHandler.class.getName(), eat.getComponent().getClassName());
		assertEquals("maker", eat.getStringExtra("from"));
		assertTrue(eat.getIntExtra("canvasHeight", -1) > 0);
		assertEquals(drawable("front_dish3"), app().getPictureGroup().get(0).getRid());
		assertTrue(maker.isFinishing());

		maker = maker();
		click(maker, R.id.button1);
		Intent home = shadowOf(maker).getNextStartedActivity();
		assertEquals(GameStartActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(maker.isFinishing());
	}

	@Test
	public void recreatedMakerKeepsMirrorAndPage() {
		GameStartActivity home = home().get();
		click(home, R.id.startGameButton);
		ActivityController<FoodMaker> controller = next(home, FoodMaker.class);
		pick(controller.get(), SKRUPS, 5);
		click(controller.get(), R.id.button5);
		// The sound map is emptied before recreation; the rebuilt maker loads ten sounds again and
		// keeps the page and the mirror's skrups5.
		app().setSoundPoolMap(new HashMap<String, Integer>());
		controller.recreate();
		FoodMaker maker = controller.get();
		assertEquals(1, ((ViewFlipper) maker.findViewById(R.id.flipper)).getDisplayedChild());
		assertEquals(drawable("skrups5"), shadowOf(((ImageButton) maker.findViewById(R.id.button3)).getDrawable()).getCreatedFromResId());
		assertEquals(10, app().getSoundPoolMap().size());
		int skrups = DrawPicture.allPicBack2.size();
		click(maker, R.id.button3);
		assertEquals(skrups + 1, DrawPicture.allPicBack2.size());
	}
}
