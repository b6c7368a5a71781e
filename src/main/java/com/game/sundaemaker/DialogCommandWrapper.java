package com.game.sundaemaker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds the confirmation dialogs of the store: the yes button runs the given command, the no
 * button only closes the dialog.
 */
public class DialogCommandWrapper {

	public static Dialog createConfirmationDialog(Context context, String message, String yes,
			String no, final Runnable command) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message).setNegativeButton(no, null)
		.setPositiveButton(yes, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				command.run();
			}//end onClick
		});
		return builder.create();
	}//end createConfirmationDialog
}
