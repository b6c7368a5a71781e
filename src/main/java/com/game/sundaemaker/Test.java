package com.game.sundaemaker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;

public class Test extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.i("test", "test test");
		
		Intent it = new Intent(Intent.ACTION_SEND);
		
		File file = getFileStreamPath("pic0.png");
		
		it.putExtra(Intent.EXTRA_EMAIL, new String[]{"user@mail.example"});
		it.putExtra(Intent.EXTRA_TEXT, "wo de ge qu");
		it.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		it.setType("application/octet-stream");
		// Wrapping the send intent in a chooser lets the user pick the app. The attachment is
		// pic0.png from the files folder where FoodHandler saves it, sent as generic binary data.
		it = Intent.createChooser(it, null);
		startActivity(it);
	}
	
}
