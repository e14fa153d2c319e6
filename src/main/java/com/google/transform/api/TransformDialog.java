/*
 * The constructor sets the message, the cancelable flag and both buttons. buttonTexts[0] labels
 * the positive button and buttonTexts[1] the negative, so the array needs two entries.
 */
package com.google.transform.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with two buttons; each button closes the dialog and tells the listener.
 */
public class TransformDialog extends AlertDialog
{
	public TransformDialog(Context context, String msg, final MsgDialogListener listener, boolean cancelable, String[] buttonTexts)
	{
		super(context);
		setMessage(msg);
		setCancelable(cancelable);
		setButton(BUTTON_POSITIVE, buttonTexts[0], new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// The dialog itself is passed on, so the listener can act on it directly.
				listener.onPosBtnClicked(TransformDialog.this);
			}
		});
		setButton(BUTTON_NEGATIVE, buttonTexts[1], new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				listener.onNegBtnClicked(TransformDialog.this);
			}
		});
	}
}
