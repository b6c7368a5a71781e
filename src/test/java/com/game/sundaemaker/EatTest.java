/*
 * Robolectric tests of the eat screen and the freezer, played through Play's helpers. eat builds a
 * sundae in the maker and follows the started Intents into FoodHandler; fridge also saves it, goes
 * home and opens FridgeHandler. Bites are checked by drawing a view into a bitmap and comparing
 * pixels: the wall colour is read at (5, 100), and a bitten spot either shows it or, for some
 * dishes, shows the colour of another part of the dish.
 */
package com.game.sundaemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sundaemaker.ui.DrawPicture;
import com.game.sundaemaker.ui.EatFridgeView;
import com.game.sundaemaker.ui.Picture;
import com.game.sundaemaker.ui.ViewForFoodHandler;
import com.sunstorm.android.sundae01.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * NATIVE graphics make View.draw write real pixels, which every getPixel comparison here depends
 * on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EatTest extends Play {

	/** Makes a sundae on the given dish and wall, with goodies 0 at (82, 420), and opens the eat screen. */
	static ActivityController<FoodHandler> eat(int dish, int wall) {
		FoodMaker maker = maker();
		pick(maker, DISH, dish);
		pick(maker, WALL, wall);
		pick(maker, GOODIES, 0);
		// The goodies just picked are the last element of their layer; moving them to (82, 420)
		// sets where they sit on the eat screen.
		Picture goodies = DrawPicture.allPicBack4.get(DrawPicture.allPicBack4.size() - 1);
		goodies.setCoordX(82);
		goodies.setCoordY(420);
		// The first click turns the maker to its second page and the second starts FoodHandler, as
		// nextAndBackTurnPagesAndFinish checks.
		click(maker, R.id.button5);
		click(maker, R.id.button5);
		return next(maker, FoodHandler.class);
	}

	/** Saves that sundae to the freezer and opens the Fridge from the home screen. */
	static FridgeHandler fridge(int dish, int wall) {
		// The freezer starts empty in each test, so the save gives pic0.png and the freezer later
		// lists exactly one thumbnail.
		click(eat(dish, wall).get(), R.id.fridgeBtn);
		GameStartActivity home = home().get();
		click(home, R.id.FridgeInGamestart);
		return next(home, FridgeHandler.class).get();
	}

	static Bitmap drawn(View view) {
		// Uses the view's laid-out size, so the view must already be laid out, which setup() does.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Sends only a down event, which is enough for one bite; touch idles the looper before the
	 * view is drawn.
	 */
	static Bitmap bite(View view, int x, int y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		return drawn(view);
	}

	static String toast() {
		// Reads the text from the toast's own layout through oftextpop, for toasts built from a
		// view rather than plain text.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.oftextpop)).getText().toString();
	}

	@Test
	public void tapsBiteTheSundae() {
		FoodHandler eat = eat(0, 0).get();
		View view = eat.findViewById(R.id.canvasInHandler);
		Bitmap before = drawn(view);
		int wall = before.getPixel(5, 100);
		assertNotEquals(wall, before.getPixel(160, 390));
		// The bitten pixel equals the wall pixel, so the bite removed the sundae there and shows
		// the background.
		assertEquals(wall, bite(view, 160, 390).getPixel(160, 390));
		assertTrue(shadowOf(app().getSoundPool()).wasResourcePlayed(R.raw.cone_eat));
		assertEquals(1, logs("ChartBoost", "interstitial Finished"));
	}

	@Test
	public void bitesKeepAnInedibleDishAndShowItsBack() {
		View view = eat(1, 0).get().findViewById(R.id.canvasInHandler);
		Bitmap before = drawn(view);
		Bitmap after = bite(view, 90, 430);
		assertEquals(before.getPixel(100, 420), after.getPixel(100, 420));
		// For dish 1 the spot inside the bite changes to the colour found at (235, 440) before the
		// bite, while (100, 420) outside it stays the same.
		assertNotEquals(before.getPixel(86, 434), after.getPixel(86, 434));
		assertEquals(before.getPixel(235, 440), after.getPixel(86, 434));

		view = eat(8, 0).get().findViewById(R.id.canvasInHandler);
		before = drawn(view);
		after = bite(view, 90, 430);
		assertEquals(before.getPixel(100, 420), after.getPixel(100, 420));
		// Dish 8 has no back picture (MakerTest checks that slot is null), so here the bite shows
		// the wall instead.
		assertEquals(before.getPixel(5, 100), after.getPixel(86, 434));
	}

	@Test
	public void freezerSavesToTheNextFreeNumber() throws Exception {
		FoodHandler eat = eat(1, 4).get();
		// An empty pic0.png already exists, so the save must choose the next free number, 1.
		assertTrue(eat.getFileStreamPath("pic0.png").createNewFile());
		click(eat, R.id.fridgeBtn);
		assertTrue(eat.getFileStreamPath("pic1.png").length() > 0);
		assertEquals("Sundae Saved to Freezer", toast());
		SharedPreferences saved = eat.getSharedPreferences("pic1.png", 0);
		// The saved values live in a preferences file named after the picture, with each key
		// prefixed by that same name.
		assertEquals(drawable("front_dish1"), saved.getInt("pic1.pngdishId", 0));
		assertEquals(drawable("back_dish1"), saved.getInt("pic1.pngbackdishId", 0));
		assertEquals(drawable("wall4"), saved.getInt("pic1.pngwallId", 0));
		assertFalse(saved.getBoolean("pic1.pngcanEat", true));
		click(eat, R.id.fridgeBtn);
		assertTrue(eat.getFileStreamPath("pic2.png").exists());

		// After trash there is nothing to save: a plain-text toast appears and no pic3.png is
		// written.
		click(eat, R.id.garbageBoxBtn);
		click(eat, R.id.fridgeBtn);
		assertEquals("Sorry nothing to Save!", ShadowToast.getTextOfLatestToast());
		assertFalse(eat.getFileStreamPath("pic3.png").exists());

		// A files folder that takes no new file: nothing is saved, and no toast says it was.
		eat = eat(1, 4).get();
		File files = eat.getFilesDir();
		// The files folder is moved aside and a plain file takes its name, so the save cannot
		// write; the toast count must not change.
		assertTrue(files.renameTo(new File(files.getParent(), "moved")) && files.createNewFile());
		int toasts = ShadowToast.shownToastCount();
		click(eat, R.id.fridgeBtn);
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void trashClearsThePictureAndTheMaker() {
		FoodHandler eat = eat(3, 2).get();
		click(eat, R.id.garbageBoxBtn);
		assertNull(((ViewForFoodHandler) eat.findViewById(R.id.canvasInHandler)).getStoreBitmap());
		assertEquals(R.drawable.pink_wall, MakerTest.background(eat.findViewById(R.id.canvasInHandler)));
		// userHasDeleted stays set until the next FoodMaker is created, which clears it and starts
		// with an empty allPic.
		assertTrue(FoodMaker.userHasDeleted);
		Robolectric.buildActivity(FoodMaker.class).setup();
		assertFalse(FoodMaker.userHasDeleted);
		assertTrue(DrawPicture.allPic.isEmpty());
	}

	@Test
	public void shareSendsThePictureOrSaysThereIsNone() {
		FoodHandler eat = eat(2, 1).get();
		for (int button : new int[] { R.id.mailBtn, R.id.facebookLinkBtn }) {
			click(eat, button);
			// Both buttons write facebook.png under FoodHandler.outpath; deleting it after each
			// turn makes the length check prove that each button wrote it again.
			File shared = new File(FoodHandler.outpath, "facebook.png");
			assertTrue(shared.length() > 0);
			Intent chooser = shadowOf(eat).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("image/png", send.getType());
			assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
			shared.delete();
		}
		click(eat, R.id.garbageBoxBtn);
		click(eat, R.id.mailBtn);
		// With the picture trashed, sharing shows a dialog with this message and starts no
		// activity.
		assertEquals("picture not exist", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadowOf(eat).getNextStartedActivity());
	}

	@Test
	public void leavingTheEatScreen() {
		FoodHandler eat = eat(0, 0).get();
		click(eat, R.id.backBtn);
		assertTrue(eat.isFinishing());

		eat = eat(0, 0).get();
		click(eat, R.id.adsBtn);
		Intent home = shadowOf(eat).getNextStartedActivity();
		assertEquals(GameStartActivity.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		ActivityController<FoodHandler> controller = eat(0, 0);
		eat = controller.get();
		Configuration keyboard = new Configuration(eat.getResources().getConfiguration());
		keyboard.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_NO;
		// Opening the hard keyboard keeps the same activity and shows a toast; Back is ignored
		// until the keyboard is hidden again.
		controller.configurationChange(keyboard);
		assertEquals(eat, controller.get());
		assertEquals("Your Keyboard is open! ", ShadowToast.getTextOfLatestToast());
		eat.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertFalse(eat.isFinishing());
		keyboard.hardKeyboardHidden = Configuration.HARDKEYBOARDHIDDEN_YES;
		controller.configurationChange(keyboard);
		// Back finishes the screen after the keyboard is hidden, even with the orientation changed
		// to landscape.
		keyboard.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(keyboard);
		eat.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(eat.isFinishing());
	}

	@Test
	public void fridgeListsEatsAndThrowsAwaySavedSundaes() {
		FridgeHandler fridge = fridge(0, 2);
		LinearLayout list = (LinearLayout) fridge.findViewById(R.id.fridgeList);
		assertEquals(1, list.getChildCount());
		list.getChildAt(0).performClick();
		EatFridgeView view = (EatFridgeView) fridge.findViewById(R.id.fridgeView);
		assertNotNull(view.getStoreBitmap());
		assertEquals(drawable("wall2"), MakerTest.background(view));
		Bitmap before = drawn(view);
		assertNotEquals(before.getPixel(5, 100), before.getPixel(160, 400));
		// The freezer view bites like the eat screen: the tapped spot takes the wall colour.
		assertEquals(before.getPixel(5, 100), bite(view, 160, 400).getPixel(160, 400));

		click(fridge, R.id.fridgeTrash);
		assertEquals(0, list.getChildCount());
		assertFalse(fridge.getFileStreamPath("pic0.png").exists());
		click(fridge, R.id.fridgeBack);
		assertTrue(fridge.isFinishing());
	}

	@Test
	public void fridgeShowsAnInedibleDishBackThroughABite() {
		FridgeHandler fridge = fridge(1, 0);
		((LinearLayout) fridge.findViewById(R.id.fridgeList)).getChildAt(0).performClick();
		View view = fridge.findViewById(R.id.fridgeView);
		Bitmap before = drawn(view);
		// Dish 1 again shows the colour from (235, 440) through the bite, this time in the freezer
		// view.
		Bitmap after = bite(view, 55, 403);
		assertNotEquals(before.getPixel(55, 403), after.getPixel(55, 403));
		assertEquals(before.getPixel(235, 440), after.getPixel(55, 403));
	}

	@Test
	public void testScreenSharesTheFirstSavedPicture() {
		click(eat(1, 4).get(), R.id.fridgeBtn);
		// Creating the Test activity starts a chooser at once, and the SEND Intent it wraps
		// carries pic0.png, the first saved sundae.
		com.game.sundaemaker.Test test = Robolectric.buildActivity(com.game.sundaemaker.Test.class).setup().get();
		Intent chooser = shadowOf(test).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri attached = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(Uri.fromFile(test.getFileStreamPath("pic0.png")), attached);
		assertTrue(new File(attached.getPath()).length() > 0);
	}
}
