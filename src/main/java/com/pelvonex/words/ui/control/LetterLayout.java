/*
 * Base of the answer row and the tile area: it keeps the word, the tutorial's hand and a click
 * switch that the subclasses' listeners check, and it builds the letter squares that both use.
 */
package com.pelvonex.words.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;

/**
 * What the answer row and the letter tiles share: the word, the tutorial's hand, the click switch
 * and the letter squares.
 */
public class LetterLayout extends LinearLayout {
	/**
	 * Must be set before either subclass's initialize, which sizes the row or builds the tiles
	 * from it.
	 */
	protected String 	mWord;
	/**
	 * Only LetterSelectLayout uses it, and only in the tutorial.
	 */
	protected View 		mHand;
	/**
	 * False makes the tile and slot listeners ignore taps.
	 */
	protected boolean 	mClickEnabled = true;

	public LetterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setWord(String word) {
		mWord = word;
	}

	public void setExplainHand(View hand) {
		mHand = hand;
	}

	public void setClickEnabled(boolean enabled) {
		mClickEnabled = enabled;
	}

	// adds a letter square, tagged with its index, as one equal share of the line
	protected TextView addLetterView(LinearLayout line, int index, View.OnClickListener listener) {
		TextView letter = new TextView(getContext());
		letter.setBackgroundResource(R.drawable.sqr);
		letter.setGravity(Gravity.CENTER);
		letter.setTextColor(Color.BLACK);
		letter.setTextSize(26);
		// The tag carries the index to the shared listener, which reads it to know which tile or
		// slot was tapped.
		letter.setTag(index);
		letter.setOnClickListener(listener);
		Utilities.setCustomFont(getContext(), letter);

		// Zero width with weight 1 gives every square an equal share of the line's width, and the
		// crystal button gets the same share.
		LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		params.setMargins(2, 2, 2, 2);
		line.addView(letter, params);
		return letter;
	}
}
