/*
 * The constructor builds three stacked buttons and labels the paid rows with subject and price
 * from TransformUtil. canDismiss reports whether the dialog is still showing.
 */
package com.google.transform.api;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.transform.TransformUtil;

/**
 * The shop: row 0 is free (a reward video), rows 1 and 2 are paid products.
 * A tap closes the shop and hands the row's type to the listener.
 */
public class TransShopDialog extends Dialog
{
	public interface ShopDialogListener
	{
		void onItemClicked(TransShopDialog dialog, int type);
	}

	public TransShopDialog(Context context, final ShopDialogListener listener)
	{
		super(context);
		setTitle("商店");
		LinearLayout rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < 3; i++)
		{
			// Copied into a final local so each click listener keeps its own row number; the loop
			// variable itself can't be captured.
			final int type = i;
			Button row = new Button(context);
			// A paid row reads subject, a space, ￥ and amount; for example, subject X with amount
			// 6 shows "X ￥6".
			row.setText(type == 0 ? "免费领取" : TransformUtil.getProductSubjectByType(type) + " ￥" + TransformUtil.getAmountByType(type));
			row.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// dismiss runs before the listener, so the listener sees the shop already
					// closed and may open another dialog.
					dismiss();
					listener.onItemClicked(TransShopDialog.this, type);
				}
			});
			rows.addView(row);
		}
		setContentView(rows);
	}

	public boolean canDismiss()
	{
		return isShowing();
	}
}
