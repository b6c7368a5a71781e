/*
 * Robolectric tests of the home screen: what launch sets up (visible buttons, scale ratio,
 * APP_INFO and Ads39 preferences, logs, ten sounds), the info panel that turns in with
 * Rotate3dAnimation, the exit dialog on Back, and the volume keys on the home, maker and eat
 * screens. Each test starts from Play.home(), which sends the launcher Intent, and asserts on
 * logs, preferences and the shared DataRepository.
 */
package com.game.sundaemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.View;

import com.game.sundaemaker.util.Rotate3dAnimation;
import com.sunstorm.android.sundae01.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class HomeTest extends Play {

	@Test
	public void launchShowsHomeAndPreparesTheApp() {
		ActivityController<GameStartActivity> controller = home();
		GameStartActivity home = controller.get();
		for (int id : new int[] { R.id.startGameButton, R.id.FridgeInGamestart, R.id.info, R.id.moreGame3, R.id.button1 }) {
			assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
		}
		// With Robolectric's default screen the ratio is 1.1; the next test shows other heights.
		assertEquals(1.1f, app().scaleRatio, 0f);
		SharedPreferences info = home.getSharedPreferences("APP_INFO", 0);
		assertEquals(1f, info.getFloat("version", 0), 0f);
		assertTrue(info.getBoolean("hasLoaded", false));
		assertTrue(home.getSharedPreferences("Ads39", 0).contains("downloadUrl"));
		assertEquals(1, logs("ChartBoost", "interstitial Initial Launch"));
		assertEquals(1, logs("FlurryAgent", "session start GameStartActivity"));
		assertEquals(10, app().getSoundPoolMap().size());
		app().playTone("undo");
		SoundPool sounds = app().getSoundPool();
		// Stopping the screen logs the end of its session; after restart and resume the old
		// SoundPool is read through its private mState field.
		controller.pause().stop();
		assertEquals(1, logs("FlurryAgent", "session end GameStartActivity"));
		controller.restart().resume();
		assertEquals(0, (int) ReflectionHelpers.getField(sounds, "mState"));
	}

	@Test
	public void scaleRatioFollowsTheScreenHeight() {
		RuntimeEnvironment.setQualifiers("w480dp-h800dp");
		home();
		// An 800dp-high screen gives 1.3.
		assertEquals(1.3f, app().scaleRatio, 0f);
		RuntimeEnvironment.setQualifiers("w600dp-h1100dp");
		// The ratio is kept on the application object, so it is set to 1.0 first; on the
		// 1100dp-high screen launch leaves it at 1.0.
		app().scaleRatio = 1.0f;
		home();
		assertEquals(1.0f, app().scaleRatio, 0f);
	}

	@Test
	public void infoTurnsToThePanelAndBack() {
		GameStartActivity home = home().get();
		View main = home.findViewById(R.id.relative), panel = home.findViewById(R.id.devInfo);
		home.findViewById(R.id.info).performClick();
		assertTrue(home.findViewById(R.id.Container).getAnimation() instanceof Rotate3dAnimation);
		// Two seconds of idling let the turn finish before the visibilities are read.
		idle();
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(View.GONE, main.getVisibility());
		click(home, R.id.devInfo);
		assertEquals(View.VISIBLE, main.getVisibility());
		home.findViewById(R.id.info).performClick();
		idle();
		// Back while the panel shows turns back to the main view and shows no exit dialog.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		idle();
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backAsksBeforeExit() {
		GameStartActivity home = home().get();
		home.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button only closes the dialog; the positive button below finishes the
		// screen.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void moreGamesAsksChartBoost() {
		click(home().get(), R.id.button1);
		assertEquals(1, logs("ChartBoost", "more apps"));
	}

	@Test
	public void volumeKeysChangeTheMusicStream() {
		AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
		// The music volume starts at 5: home's up key makes it 6, and the maker's and eat screen's
		// down keys take it to 5 and 4, each key handled (true).
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		GameStartActivity home = home().get();
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		FoodMaker maker = maker();
		assertTrue(maker.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		click(maker, R.id.button5);
		click(maker, R.id.button5);
		FoodHandler eat = next(maker, FoodHandler.class).get();
		assertTrue(eat.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
