/*
 * Exercises the paid unlock that removes ads. Each test opens the store through the moreGame3
 * button on the home screen, then feeds it billing answers through the stub ResponseHandler
 * (Market) or PurchasingManager (Amazon). It then checks the saved removeads flag, the static
 * GameStartActivity flags, the visible buttons and logged lines. Tests share static state:
 * DataRepository.Api, the default Locale and the billing stubs' registered observers.
 */
package com.game.sundaemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.android.store.Consts;
import com.android.store.ResponseHandler;
import com.game.sundaemaker.data.DataRepository;
import com.sunstorm.android.sundae01.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

public class StoreTest extends Play {
	static final String SKU = "com.sunstorm.android.sundae01.unlockall";

	/**
	 * Reads the flag the game saves after a purchase; it is false until something writes it.
	 */
	static boolean removeads() {
		return app().getSharedPreferences("removeads", 0).getBoolean("removeads", false);
	}

	@Test
	public void googlePlayPurchaseRemovesAds() {
		ActivityController<GameStartActivity> controller = home();
		GameStartActivity home = controller.get();
		click(home, R.id.moreGame3);
		StoreManager store = next(home, StoreManager.class).get();
		assertTrue(store.isFinishing());
		assertFalse(removeads());

		ResponseHandler.purchaseResponse(store, Consts.PurchaseState.PURCHASED, DataRepository.Sku, 1L, null);
		// ResponseHandler posts the answer to a Handler, so it has to run before the flag can be
		// read.
		idle();
		assertTrue(removeads());
		// Stops and restarts the home screen so it sets up again, and the moreGame3 check below
		// sees the unlocked state.
		controller.pause().stop().restart().start().resume();
		assertEquals(View.GONE, home.findViewById(R.id.moreGame3).getVisibility());
		assertEquals(100, FoodMaker.sawAd);
	}

	@Test
	public void storeRestoresAnEarlierPurchaseOnOpening() throws Exception {
		GameStartActivity home = home().get();
		// The purchase is written to PurchaseDatabase before any store screen exists, so only the
		// store's restore on opening can hand it back.
		ResponseHandler.purchaseResponse(home, Consts.PurchaseState.PURCHASED, SKU, 1L, null);
		click(home, R.id.moreGame3);
		next(home, StoreManager.class);
		// Waits at most 50 × 100 ms = 5 s for the restored purchase to set the flag.
		for (int i = 0; i < 50 && !removeads(); i++) {
			Thread.sleep(100);
		}
		assertTrue(removeads());
	}

	@Test
	public void restoreIsAskedOnlyUntilOneSucceeded() {
		GameStartActivity home = home().get();
		click(home, R.id.moreGame3);
		next(home, StoreManager.class);
		click(home, R.id.moreGame3);
		next(home, StoreManager.class);
		// Opens the store twice, yet only one restore may log RESULT_OK.
		assertEquals(1, logs("moto", "RestoreTransactions RESULT_OK"));
	}

	@Test
	public void unsupportedBillingExplainsAndLinksToHelp() {
		// The help link must carry this locale as hl=fr&gl=ca; the default is set back to US at
		// the end.
		Locale.setDefault(Locale.CANADA_FRENCH);
		GameStartActivity home = home().get();
		click(home, R.id.moreGame3);
		StoreManager store = next(home, StoreManager.class).get();
		ResponseHandler.checkBillingSupportedResponse(false);
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(store.getString(R.string.billing_not_supported_message), shadowOf(dialog).getMessage());
		// The negative button is the one that opens the help page in a browser intent.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		Intent help = shadowOf(store).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertTrue(help.getDataString(), help.getDataString().endsWith("hl=fr&gl=ca"));
		Locale.setDefault(Locale.US);
	}

	@Test
	public void amazonUnlocksOnlyOnAPaidAnswer() {
		DataRepository.Api = DataRepository.StoreType.Amazon;
		GameStartActivity home = home().get();
		assertNotNull(home.getCurrentUser());
		click(home, R.id.moreGame3);
		// Under Amazon the stub answers any purchase request as FAILED, so opening the store
		// unlocks nothing.
		assertFalse(GameStartActivity.allUnlock);
		assertFalse(removeads());
		assertEquals(View.VISIBLE, home.findViewById(R.id.moreGame3).getVisibility());

		// Only this call makes the Amazon stub answer SUCCESSFUL.
		PurchasingManager.reportPurchase(home.getString(R.string.removeads_sku));
		idle();
		assertTrue(GameStartActivity.allUnlock);
		assertTrue(removeads());
		assertEquals(View.GONE, home.findViewById(R.id.moreGame3).getVisibility());

		click(home, R.id.startGameButton);
		FoodMaker maker = next(home, FoodMaker.class).get();
		click(maker, R.id.button5);
		click(maker, R.id.button5);
		FoodHandler eat = next(maker, FoodHandler.class).get();
		assertEquals(View.GONE, eat.findViewById(R.id.mailBtn).getVisibility());
		assertEquals(View.GONE, eat.findViewById(R.id.facebookLinkBtn).getVisibility());
	}

	@Test
	public void premiumMeansNoInterstitials() {
		// commit() writes the flag before maker() starts the screen that reads it.
		app().getSharedPreferences("removeads", 0).edit().putBoolean("removeads", true).commit();
		FoodMaker maker = maker();
		assertTrue(GameStartActivity.hasPremium);
		click(maker, R.id.button5);
		click(maker, R.id.button5);
		next(maker, FoodHandler.class);
		assertEquals(0, logs("ChartBoost", "Second Items"));
		assertEquals(0, logs("ChartBoost", "Finished"));
	}
}
