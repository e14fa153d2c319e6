/*
 * Receives a TransformDialog's positive or negative button tap, together with the dialog itself.
 */
package com.google.transform.api;

public interface MsgDialogListener
{
	void onPosBtnClicked(TransformDialog dialog);

	void onNegBtnClicked(TransformDialog dialog);
}
