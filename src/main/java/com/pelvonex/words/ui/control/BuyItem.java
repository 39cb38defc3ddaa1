/*
 * Shop row view that inflates its own layout into itself, sets the custom font on its two texts
 * and is filled later through setContent.
 */
package com.pelvonex.words.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;

/**
 * One pack of the crystal shop: its crystals and its price.
 */
public class BuyItem extends LinearLayout {
	private TextView mCrystals;
	private TextView mPrice;

	public BuyItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.buy_item, this);

		mCrystals = (TextView) findViewById(R.id.crystals);
		mPrice = (TextView) findViewById(R.id.price);
		Utilities.setCustomFont(context, mCrystals);
		Utilities.setCustomFont(context, mPrice);
	}

	public void setContent(int crystals, int price) {
		mCrystals.setText(String.valueOf(crystals));
		// The price is an int passed as the format argument of R.string.usd, while the crystal
		// count is shown as plain digits.
		mPrice.setText(getContext().getString(R.string.usd, price));
	}
}
