/*
 * Shared helpers for the Robolectric tests. A test starts from home(), clicks a button, then
 * next() builds the screen from the Intent that click started, so extras pass on as in the app.
 * click, pick and touch each idle the main looper afterwards, so posted work and animations run
 * before the test asserts. maker() chains these to reach FoodMaker, and pick() finds an item by
 * category and index in the maker's flipper and table.
 */
package com.game.sundaemaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.ViewFlipper;

import com.game.sundaemaker.data.DataRepository;
import com.sunstorm.android.sundae01.R;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Plays the game as a user does: the launcher starts the home screen, and each next screen is
 * built from the Intent the previous one started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Play {
	/**
	 * Categories in flipper order: four buttons per page, and the same order as MakerTest's layers
	 * and names.
	 */
	static final int DISH = 0, ICECREAM = 1, SKRUPS = 2, TOPPINGS = 3, GOODIES = 4, GROSSOUT = 5, EXTRAS = 6, WALL = 7;

	@After
	public void storeBack() {
		// Api is a static field, so it is set back to the Android store after every test.
		DataRepository.Api = DataRepository.StoreType.Android;
	}

	static DataRepository app() {
		return (DataRepository) RuntimeEnvironment.getApplication();
	}

	static ActivityController<GameStartActivity> home() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(GameStartActivity.class, main).setup();
	}

	static void idle() {
		// Runs main-looper work due within the next two simulated seconds, enough for the
		// animations these tests wait on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Starts the screen that the last click asked for. */
	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
		// Takes the oldest Intent started since the last call and checks its target class before
		// building the screen from it.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	static FoodMaker maker() {
		GameStartActivity home = home().get();
		click(home, R.id.startGameButton);
		return next(home, FoodMaker.class).get();
	}

	static View categoryButton(FoodMaker maker, int category) {
		ViewFlipper flipper = (ViewFlipper) maker.findViewById(R.id.flipper);
		// The page is category / 4 and the button is category % 4, e.g. GOODIES (4) is the first
		// button of page 1.
		return ((ViewGroup) flipper.getChildAt(category / 4)).getChildAt(category % 4);
	}

	static TableLayout table(FoodMaker maker) {
		return (TableLayout) ((ScrollView) maker.findViewById(R.id.materialSelector)).getChildAt(0);
	}

	/** Taps the category's button, unless the maker opened its dish table by itself, then item num. */
	static void pick(FoodMaker maker, int category, int num) {
		// The maker opens with the dish table showing, so tapping dish then would close it; any
		// other category is tapped to open its table, then row num / 4, column num % 4 is picked.
		if (category != DISH || maker.findViewById(R.id.materialSelector).getVisibility() != View.VISIBLE) {
			categoryButton(maker, category).performClick();
		}
		((TableRow) table(maker).getChildAt(num / 4)).getChildAt(num % 4).performClick();
		idle();
	}

	static int drawable(String name) {
		// Returns 0 for an unknown name, which fails the equality checks that use it.
		return app().getResources().getIdentifier(name, "drawable", app().getPackageName());
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Sends one event with both down time and event time set to now and no meta keys.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		idle();
	}

	/**
	 * Counts the log messages under tag that contain text, so 0 means the event was never logged.
	 */
	static int logs(String tag, String text) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				n++;
			}
		}
		return n;
	}
}
