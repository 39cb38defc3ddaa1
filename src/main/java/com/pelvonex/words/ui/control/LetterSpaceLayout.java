/*
 * Answer row paired with LetterSelectLayout: it holds one slot per letter of mWord and, for each
 * slot, the tile that filled it. Tiles add letters through nextSlot and addLetter; once every slot
 * is filled, checkWord compares the row to the word and calls the result listener. Slot taps and
 * openRandomLetter send letters back through LetterSelectLayout.returnLetter, and a slot that a
 * tip OPENED is never cleared.
 */
package com.pelvonex.words.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer row: one slot a letter of the word.
 */
public class LetterSpaceLayout extends LetterLayout {
	public interface ResultListener {
		public void isWordCorrect();
		public void isWordWrong();
	}

	/**
	 * Negative, so it never clashes with a tile index, which starts at 0.
	 */
	private static final int EMPTY = -1;
	private static final int OPENED = -2;

	private LetterSelectLayout 	mLetterSelect;
	private ResultListener 		mResultListener;
	private TextView[] 			mSlots;
	// the tile whose letter stands in each slot, EMPTY, or OPENED by a tip (it stays)
	private int[] 				mTiles;

	public LetterSpaceLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(LetterSelectLayout letterSelect) {
		mLetterSelect = letterSelect;
		// mWord must be set first; the row has exactly as many slots as the word has letters.
		mSlots = new TextView[mWord.length()];
		mTiles = new int[mWord.length()];
		for (int i = 0; i < mSlots.length; i++) {
			mSlots[i] = addLetterView(this, i, mSlotListener);
			mTiles[i] = EMPTY;
		}
	}

	public void setResultListener(ResultListener listener) {
		mResultListener = listener;
	}

	// the first empty slot, or -1 when the row is full
	int nextSlot() {
		// Filled and opened slots are skipped, so for a row showing D, empty, G the result is 1.
		for (int i = 0; i < mTiles.length; i++) {
			if (mTiles[i] == EMPTY)
				return i;
		}
		return -1;
	}

	// puts the letter of a tile into the next empty slot
	void addLetter(char letter, int tile) {
		// Callers must make sure a slot is free; the tile listener checks nextSlot for -1 before
		// calling.
		int slot = nextSlot();
		mSlots[slot].setText(String.valueOf(letter));
		mTiles[slot] = tile;
		checkWord();
	}

	// judges the word when the last slot is filled
	public void checkWord() {
		// Opened slots count as filled, and with no listener a full row is not judged.
		if (nextSlot() != -1 || mResultListener == null)
			return;

		StringBuilder word = new StringBuilder();
		for (TextView slot : mSlots)
			word.append(slot.getText());

		// Example: tiles D, O, G in that order give DOG and call isWordCorrect, while GOD calls
		// isWordWrong.
		if (word.toString().equals(mWord))
			mResultListener.isWordCorrect();
		else
			mResultListener.isWordWrong();
	}

	// empties every slot but the opened ones
	public void returnAllLetters() {
		for (int i = 0; i < mSlots.length; i++) {
			// The tiles are not shown again here; LetterSelectLayout.returnAllLetters does that.
			if (mTiles[i] != OPENED)
				clearSlot(i);
		}
	}

	private void clearSlot(int slot) {
		mSlots[slot].setText("");
		mTiles[slot] = EMPTY;
	}

	/**
	 * Puts the right letter into a random slot that has not got it yet, where it stays, and
	 * returns that letter. A letter that stood there goes back to its tile.
	 */
	public char openRandomLetter() {
		List<Integer> slots = new ArrayList<Integer>();
		for (int i = 0; i < mSlots.length; i++) {
			// Empty slots and slots holding a wrong letter are candidates; a slot that the player
			// filled correctly is not.
			if (!mSlots[i].getText().toString().equals(mWord.substring(i, i + 1)))
				slots.add(i);
		}
		// For DOG with the row D, G, empty, slot 0 already holds D, so slot 1 or 2 is drawn; if
		// slot 1, the G goes back to its tile and the slot shows O.
		int slot = slots.get((int) (Math.random() * slots.size()));

		// Only a player's tile index is sent back, never EMPTY or OPENED.
		if (mTiles[slot] >= 0)
			mLetterSelect.returnLetter(mTiles[slot]);
		mSlots[slot].setText(mWord.substring(slot, slot + 1));
		mTiles[slot] = OPENED;
		// The row is not judged here, even when this fills its last slot.
		return mWord.charAt(slot);
	}

	// a tap on a filled slot gives its letter back to the tile
	private final View.OnClickListener mSlotListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int slot = (Integer) v.getTag();
			// Empty and opened slots ignore taps.
			if (mClickEnabled && mTiles[slot] >= 0) {
				// The tile is returned before clearSlot, which overwrites the stored index.
				mLetterSelect.returnLetter(mTiles[slot]);
				clearSlot(slot);
			}
		}
	};
}
