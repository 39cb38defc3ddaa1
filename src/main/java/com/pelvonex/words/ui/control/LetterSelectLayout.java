/*
 * Tile area of the puzzle, paired with LetterSpaceLayout as its answer row. initialize takes the
 * fixed or generated letters, lays the tiles out in two lines and adds the crystal button; a
 * tapped tile turns invisible and its letter and index go to the row. Tips hide tiles for good
 * through mHidden, while returnLetter and returnAllLetters bring back only tiles that are not
 * hidden. initialize reads the word, level, letter list and tips listener, so those setters must
 * be called first.
 */
package com.pelvonex.words.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;

import java.util.Locale;

/**
 * The letter tiles in two lines, the first with the crystal button at its end.
 */
public class LetterSelectLayout extends LetterLayout {
	// where the tutorial's hand points, one animation a letter of the word
	private static final int[] HAND_ANIMATIONS = { R.anim.hand1, R.anim.hand2, R.anim.hand3 };

	private LetterSpaceLayout 		mLetterSpace;
	private String 					mLetterList;
	private String 					mGeneratedLetters;
	private int 					mLevel;
	private boolean 				mExplainMode;
	private View.OnClickListener 	mTipsListener;
	private ImageView 				mCrystal;
	private TextView[] 				mTiles;
	// tiles taken away by a tip
	private boolean[] 				mHidden;

	public LetterSelectLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setLetterList(String letterList) {
		mLetterList = letterList;
	}

	public void setLevel(int level) {
		mLevel = level;
	}

	public void setExplainMode(boolean explainMode) {
		mExplainMode = explainMode;
	}

	// fixed tiles instead of generated ones
	public void setGeneratedLettersArray(String letters) {
		mGeneratedLetters = letters;
	}

	public void setTipsOnClickListener(View.OnClickListener listener) {
		mTipsListener = listener;
	}

	public View getCrystalLayout() {
		return mCrystal;
	}

	public void initialize(LetterSpaceLayout letterSpace) {
		mLetterSpace = letterSpace;
		// Fixed letters from setGeneratedLettersArray win; otherwise the level's stored tiles or
		// newly generated ones are used.
		String letters = (mGeneratedLetters != null) ? mGeneratedLetters : generateLetters();

		LinearLayout line1 = new LinearLayout(getContext());
		LinearLayout line2 = new LinearLayout(getContext());
		addView(line1);
		addView(line2);

		mTiles = new TextView[letters.length()];
		mHidden = new boolean[letters.length()];
		for (int i = 0; i < mTiles.length; i++) {
			// The first LETTERS_1LINE tiles go on line one and the rest on line two; the game test
			// expects five above and six below, out of eleven.
			mTiles[i] = addLetterView((i < Utilities.LETTERS_1LINE) ? line1 : line2, i, mTileListener);
			mTiles[i].setText(letters.substring(i, i + 1));
		}

		mCrystal = new ImageView(getContext());
		mCrystal.setImageResource(R.drawable.smlcrystal);
		mCrystal.setOnClickListener(mTipsListener);
		// Added after the tiles, so it closes line one and takes one equal share, like a tile.
		line1.addView(mCrystal, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	/**
	 * The word's letters and random ones from the letter list, shuffled. They are stored per
	 * language and level, so a level shows the same tiles each time it opens.
	 */
	private String generateLetters() {
		String key = Utilities.PREFERENCE_LEVEL_WORDS + Locale.getDefault().getLanguage() + "." + mLevel;
		String letters = Utilities.getPreferenceString(getContext(), key);
		// A stored string counts only if its length is exactly LETTERS_NUMBER; any other length,
		// including nothing stored, builds new tiles.
		if (letters.length() == Utilities.LETTERS_NUMBER)
			return letters;

		StringBuilder generated = new StringBuilder(mWord);
		// Example with eleven tiles and the word DOG: the three letters of the word plus eight
		// random picks from the letter list, which may repeat.
		while (generated.length() < Utilities.LETTERS_NUMBER)
			generated.append(mLetterList.charAt((int) (Math.random() * mLetterList.length())));

		// Shuffled so the word's letters are not at the front, then stored under the key, so
		// reopening the level gives the same string.
		letters = Utilities.shuffleString(generated.toString());
		Utilities.setPreferenceString(getContext(), key, letters);
		return letters;
	}

	/**
	 * Package-private for LetterSpaceLayout; a hidden tile stays invisible even when its letter
	 * leaves a slot.
	 */
	void returnLetter(int tile) {
		if (!mHidden[tile])
			mTiles[tile].setVisibility(VISIBLE);
	}

	// every tile comes back but those a tip took away
	public void returnAllLetters() {
		for (int i = 0; i < mTiles.length; i++)
			returnLetter(i);
	}

	private void hideTile(int tile) {
		mHidden[tile] = true;
		mTiles[tile].setVisibility(INVISIBLE);
	}

	// takes away one free tile of the letter
	public void hideLetter(char letter) {
		for (int i = 0; i < mTiles.length; i++) {
			// Tiles standing in a slot are invisible too, so only a free tile of the letter is
			// hidden; with none free, nothing happens.
			if (mTiles[i].getVisibility() == VISIBLE && mTiles[i].getText().charAt(0) == letter) {
				hideTile(i);
				return;
			}
		}
	}

	// takes away five tiles whose letters the word does not need
	public void hideFiveLetters() {
		StringBuilder needed = new StringBuilder(mWord);
		int hidden = 0;
		// Walks the tiles in order; a tile whose letter is still needed uses up one copy in
		// needed, so for DOG with tiles D, O, O the second O counts as spare.
		for (int i = 0; i < mTiles.length && hidden < 5; i++) {
			int at = needed.indexOf(mTiles[i].getText().toString());
			if (at >= 0) {
				needed.deleteCharAt(at);
			} else if (!mHidden[i]) {
				// Tiles that are already hidden are neither hidden again nor counted, so up to
				// five new tiles go, and fewer go when fewer spares remain.
				hideTile(i);
				hidden++;
			}
		}
	}

	// a tap on a tile moves its letter into the next empty slot
	private final View.OnClickListener mTileListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int slot = mLetterSpace.nextSlot();
			// The checks below test slot == -1 before mWord.charAt(slot), so a full row returns
			// without indexing the word at -1.
			char letter = ((TextView) v).getText().charAt(0);
			// in the tutorial only the tile that the hand shows can be taken
			if (!mClickEnabled || slot == -1 || (mExplainMode && letter != mWord.charAt(slot)))
				return;

			// Hidden before addLetter, which may fill the last slot and call the result listener.
			v.setVisibility(INVISIBLE);
			// HAND_ANIMATIONS is indexed by the slot to fill next, so after the tile for slot 0 is
			// taken HAND_ANIMATIONS[1] starts; after the last letter no animation follows.
			if (mExplainMode && slot + 1 < mWord.length())
				mHand.startAnimation(AnimationUtils.loadAnimation(getContext(), HAND_ANIMATIONS[slot + 1]));
			// The tag is the tile's index, stored with the slot so the letter can later go back to
			// this tile.
			mLetterSpace.addLetter(letter, (Integer) v.getTag());
		}
	};
}
