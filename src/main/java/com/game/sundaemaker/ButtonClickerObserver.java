package com.game.sundaemaker;

import android.util.Log;

import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingObserver;
import com.sunstorm.android.sundae01.R;

/**
 * Hears the Amazon store's answers for the start screen: the user id, and the purchase of the
 * remove-ads sku, which unlocks everything only when it succeeded.
 */
public class ButtonClickerObserver extends PurchasingObserver
{
	private final GameStartActivity baseActivity;

	public ButtonClickerObserver(GameStartActivity buttonClickerActivity)
	{
		this.baseActivity = buttonClickerActivity;
	}//end ButtonClickerObserver

	@Override
	public void onGetUserIdResponse(GetUserIdResponse response)
	{
		baseActivity.setCurrentUser(response.getUserId());
	}//end onGetUserIdResponse

	@Override
	public void onPurchaseResponse(PurchaseResponse response)
	{
		Log.v("moto", "purchase " + response.getSku() + " " + response.getPurchaseRequestStatus());
		if (response.getPurchaseRequestStatus() == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL
				&& baseActivity.getString(R.string.removeads_sku).equals(response.getSku()))
		{
			baseActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					baseActivity.setUnlock(true);
					baseActivity.update();
				}//end run
			});
		}//end if
	}//end onPurchaseResponse
}
