/*
 * Starts an in-app purchase of DataRepository.Sku as soon as the activity is created, and grants
 * it once billing confirms the purchase. onCreate wires up the Handler, the observer,
 * BillingService and PurchaseDatabase, then starts a worker-thread read of stored purchases and
 * calls unlockAll. Two paths lead to deliverProduct: a PURCHASED state change for that SKU, or a
 * stored row carrying the literal unlockall id. deliverProduct sets a static flag, saves a
 * preference and finishes the activity. The observer is registered in onCreate, onStart and
 * onResume, and unregistered in onStop.
 */
package com.game.sundaemaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;

import com.android.store.BillingService;
import com.android.store.Consts;
import com.android.store.PurchaseDatabase;
import com.android.store.PurchaseObserver;
import com.android.store.ResponseHandler;
import com.game.sundaemaker.data.DataRepository;
import com.sunstorm.android.sundae01.R;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class StoreManager extends Activity {
	private static final String TAG = "SunstormStore";

	private SunstormPurchaseObserver mSunstormPurchaseObserver;
	private Handler mHandler;

	private BillingService mBillingService;
	private PurchaseDatabase mPurchaseDatabase;
	private Cursor mOwnedItemsCursor;
	/**
	 * doInitializeOwnedItems builds its set on a worker thread and adds it here only through
	 * mHandler.post, so that writer never touches this HashSet off the handler's thread.
	 */
	private Set<String> mOwnedItems = new HashSet<String>();

	private static final int DIALOG_CANNOT_CONNECT_ID = 1;
	private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;

	private String mItemName;
	private String mSku;
	
	public static boolean hasPremium = false;
	public static boolean fromButton = false;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Logs the display size as width x height, for example 1080x1920.
		Log.i("screensize", new StringBuilder(String.valueOf(dm.widthPixels)).append("x").append(dm.heightPixels).toString());

		mHandler = new Handler();
		mSunstormPurchaseObserver = new SunstormPurchaseObserver(mHandler);
		mBillingService = new BillingService();
		mBillingService.setContext(this);
		// Initialize the DB
		mPurchaseDatabase = new PurchaseDatabase(this);
		// Register when the app starts or switches to foreground
		ResponseHandler.register(mSunstormPurchaseObserver);
		// Check if in-app billing is supported
		if (!mBillingService.checkBillingSupported()) {
			showDialog(DIALOG_CANNOT_CONNECT_ID);
		}
		
		// The stored-purchase read runs on its own thread, so unlockAll does not wait for it.
		// onStart and onResume start the same read again, which makes three reads on a fresh
		// launch.
		initializeOwnedItems();
		unlockAll();
	} 

	@Override
	protected void onResume() {
		super.onResume();
		ResponseHandler.register(mSunstormPurchaseObserver);
		initializeOwnedItems();
	}

	@Override
	public void onStart() {
		super.onStart();
		ResponseHandler.register(mSunstormPurchaseObserver);
		initializeOwnedItems();	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		// Back finishes the activity with no exit animation and reports the key as consumed; any
		// other key returns false without going to super.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			finish();
			overridePendingTransition(0, 0);
			consumed = true;
			break;
		}
		}
		return consumed;
	}

	public void unlockAll() {
		mItemName = "Remove all ads";
		mSku = DataRepository.Sku;
		
		// The request carries no developer payload. A false return shows the billing-not-supported
		// dialog and leaves the activity open.
		if(!mBillingService.requestPurchase(mSku, null)) {
			showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
		}
	}

	/**
	 * Grants the purchase through the static flag for the running process and the removeads
	 * preference for later launches. It then finishes and also calls onDestroy itself, which
	 * closes the database and unbinds billing at once. When called from doInitializeOwnedItems, it
	 * runs on that worker thread inside the cursor loop.
	 */
	public void deliverProduct() {
		GameStartActivity.hasPremium = true;
		SharedPreferences sett = getSharedPreferences("removeads", 0);
		SharedPreferences.Editor editor = sett.edit();
		editor.putBoolean("removeads", true);
		editor.commit();
		finish();
		StoreManager.this.onDestroy();
		Log.i("moto","deliverProduct() is running.... true");
	}

	@Override
	protected void onStop() {
		super.onStop();
		ResponseHandler.unregister(mSunstormPurchaseObserver);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	  
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	 
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_CANNOT_CONNECT_ID:
			dialog = createDialog(R.string.cannot_connect_title,
					R.string.cannot_connect_message);
			break;
		case DIALOG_BILLING_NOT_SUPPORTED_ID:
			dialog = createDialog(R.string.billing_not_supported_title,
					R.string.billing_not_supported_message);
			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	private Dialog createDialog(int titleId, int messageId) {
		String helpUrl = replaceLanguageAndRegion(getString(R.string.help_url));
		final Uri helpUri = Uri.parse(helpUrl);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(titleId)
				.setIcon(android.R.drawable.stat_sys_warning)
				.setMessage(messageId).setCancelable(false)
				.setPositiveButton(android.R.string.ok, null)
				.setNegativeButton(R.string.learn_more,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

								Intent intent = new Intent(Intent.ACTION_VIEW,
										helpUri);
								startActivity(intent);
							}
						});
		return builder.create();
	}

	/**
	 * Fills in the default locale in lower case: under en_US, "%lang%/%region%" becomes "en/us". A
	 * string with neither token is returned unchanged.
	 */
	private String replaceLanguageAndRegion(String str) {
		if (str.contains("%lang%") || str.contains("%region%")) {
			Locale locale = Locale.getDefault();
			str = str.replace("%lang%", locale.getLanguage().toLowerCase());
			str = str.replace("%region%", locale.getCountry().toLowerCase());
		}
		return str;
	}

	// Requests a restore of transactions if the purchase database has not been initialized yet.
	public void restoreDatabase() {
		boolean initialized = getPreferences(MODE_PRIVATE).getBoolean(
				DB_INITIALIZED, false);
		// Transactions are restored only until DB_INITIALIZED is set, which
		// onRestoreTransactionsResponse does on RESULT_OK.
		if (!initialized) {
			mBillingService.restoreTransactions();
		}
	}

	private static final String DB_INITIALIZED = "db_initialized";

	private void initializeOwnedItems() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				doInitializeOwnedItems();
			}
		}).start();
	}

	private void doInitializeOwnedItems() {

		Cursor cursor = mPurchaseDatabase.queryAllPurchasedItems();
		if (cursor == null) {
			return;
		}

		final Set<String> ownedItems = new HashSet<String>();

		try {
			// The finally block closes the cursor even when the _id column is missing and
			// getColumnIndexOrThrow throws.
			int productIdCol = cursor.getColumnIndexOrThrow("_id");
			while (cursor.moveToNext()) {

				String productId = cursor.getString(productIdCol);
				String ourProduct = "com.sunstorm.android.sundae01.unlockall";
				
				// Compares against a literal product id, not DataRepository.Sku, so a stored row
				// triggers deliverProduct only when it carries exactly this id.
				if (productId.equals(ourProduct)) {
					Log.d("sunstorm", " Restore Unlock All Item.");
					deliverProduct();
				}
				ownedItems.add(productId);
				Log.i("sunstorm", "ownedItems " + ownedItems);
			}
		} finally {
			cursor.close();
		}

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mOwnedItems.addAll(ownedItems);
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPurchaseDatabase.close();
		mBillingService.unbind();
	}

	/**
	 * Listens for updates from BillingService.
	 */
	private class SunstormPurchaseObserver extends PurchaseObserver {

		public SunstormPurchaseObserver(Handler handler) {
			super(StoreManager.this, handler);
		}

		@Override
		public void onBillingSupported(boolean supported) {
			// When billing is supported, restoreDatabase runs the one-time restore; otherwise the
			// same dialog appears as for a failed requestPurchase.
			if (supported) {
				restoreDatabase();
			} else {
				showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
			}
		}

		@Override
		public void onPurchaseStateChange(Consts.PurchaseState purchaseState,
				String itemId, int quantity, long purchaseTime,
				String developerPayload) {
			// Only PURCHASED adds the item, and only the DataRepository.Sku item is delivered.
			if (purchaseState == Consts.PurchaseState.PURCHASED) {
				mOwnedItems.add(itemId);
				if (DataRepository.Sku.equals(itemId)) {
					deliverProduct();
				}
			}

			if (mOwnedItemsCursor != null) {
				mOwnedItemsCursor.requery();
			}
		}

		@Override
		public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
				Consts.ResponseCode responseCode) {
			
			String result_code = "RESULT_OK";
			
			Consts.ResponseCode code = Consts.ResponseCode.RESULT_DEVELOPER_ERROR;
			Log.d("moto","onRequestPurchaseResponse() reached:  " + request.mProductId + ": " + responseCode);

			Log.d("moto", "Response Registered: " + request.mProductId + ": "
					+ responseCode);

			Log.i("sunstorm","turn Ads Off " + GameStartActivity.hasPremium);
			// On RESULT_OK the activity stays open for the PURCHASED state change that delivers
			// the product. Every other code, a user cancel included, finishes it without
			// animation.
			if (responseCode == Consts.ResponseCode.RESULT_OK) {
				// The product is delivered once the purchase state change arrives.
				return;
			} else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
				
			}
			finish();
			overridePendingTransition(0, 0);
		}

		@Override
		public void onRestoreTransactionsResponse(
				BillingService.RestoreTransactions request, Consts.ResponseCode responseCode) {
			
			Log.d("moto", "RestoreTransactions " + responseCode);
			// Only RESULT_OK marks the database as initialized, so a failed restore is tried again
			// the next time restoreDatabase runs.
			if (responseCode == Consts.ResponseCode.RESULT_OK) {

				SharedPreferences prefs = getPreferences(MODE_PRIVATE);
				SharedPreferences.Editor edit = prefs.edit();
				edit.putBoolean(DB_INITIALIZED, true);
				edit.commit();
			}
		}

	}
}
