/*
 * Offers hints for the current word in a title-less dialog: opening a random letter, removing five
 * letters, sharing the word, or buying crystals. Paid hints read the balance fresh from
 * preferences, compare it with a price and write the reduced balance back. They then change the
 * letter layouts and ask the target GameFragment to reload its crystal display. Before the buttons
 * are used, the caller must set a GameFragment as target and call setLetterContainers and
 * setTip2Enabled.
 */
package com.pelvonex.words.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;
import com.pelvonex.words.ui.control.LetterSelectLayout;
import com.pelvonex.words.ui.control.LetterSpaceLayout;
import com.pelvonex.words.ui.fragment.GameFragment;

public class TipsDialog extends DialogFragment {
	public static final String TAG = "tips_dialog";
	
	/**
	 * Request code passed, with the target fragment, to the BuyDialog opened from the open-letter
	 * hint.
	 */
	private final int DIALOG_REQUEST = 2;
	
	private View mButtonClose, mButtonOpen, mButtonDel, mButtonShare, mButtonBuy;
	private TextView mBalanceText;
	private LetterSpaceLayout mLetterSpaceLayout;
	private LetterSelectLayout mLetterSelectLayout;
	private String mWord;
	
	private boolean mTip2Enabled;

	/**
	 * Cached balance. Each paid button reloads it through showCurrentBalance before comparing, so
	 * crystals bought in the meantime are counted.
	 */
	private int mCrystalCount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		View view = inflater.inflate(R.layout.dialog_tips, null);

		mBalanceText = (TextView) view.findViewById(R.id.balance_text);

		mButtonClose = view.findViewById(R.id.buttonClose);
		mButtonOpen = view.findViewById(R.id.buttonOpen);
		mButtonDel = view.findViewById(R.id.buttonDel);
		mButtonShare = view.findViewById(R.id.buttonShare);
		mButtonBuy = view.findViewById(R.id.buttonBuy);

		TextView titleText = (TextView) view.findViewById(R.id.tips_title);
		Utilities.setCustomFont(getActivity(), titleText);
		Utilities.setCustomFont(getActivity(), mBalanceText);

		showCurrentBalance();

		return view;
	}
	
	public void showCurrentBalance() {
		mCrystalCount = Utilities.getPreferenceInt(getActivity(), Utilities.PREFERENCE_CRYSTALS, Utilities.SETTING_DEFAULT_CRYSTALS);
		mBalanceText.setText(getString(R.string.tips_balance) + " " + mCrystalCount);
	}
	
    @Override
    public void onResume() {
        super.onResume();


        mButtonClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
        
        mButtonOpen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utilities.playSound(getActivity(), R.raw.hint);
				showCurrentBalance();

				// Example: with a balance of 10 and a price of 3, 7 is written back before the
				// letter is opened.
				if (mCrystalCount >= Utilities.TIP1_PRICE) {
					Utilities.setPreferenceInt(getActivity(), Utilities.PREFERENCE_CRYSTALS, mCrystalCount - Utilities.TIP1_PRICE);
					// The character returned by the answer layout is the one removed from the
					// selectable letters, which keeps both layouts in agreement. checkWord then
					// runs on the updated answer row.
					char randomLetter = mLetterSpaceLayout.openRandomLetter();
					mLetterSelectLayout.hideLetter(randomLetter);

					mLetterSpaceLayout.checkWord();

					((GameFragment) getTargetFragment()).loadCrystalCount();
					dismiss();
				} else {
					Toast.makeText(getActivity(), R.string.tips_no_crystals, Toast.LENGTH_SHORT).show();

					// open shop
					final BuyDialog buyDialog = new BuyDialog();
					buyDialog.setTargetFragment(getTargetFragment(), DIALOG_REQUEST);
					buyDialog.show(getFragmentManager(), "buyDialog");
				}

			}
		});
        
        mButtonDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utilities.playSound(getActivity(), R.raw.hint);
				// Branch order matters: if the hint is enabled but the balance is short, the shop
				// opens; if it is disabled, the used message shows whatever the balance.
				// mTip2Enabled starts false until setTip2Enabled is called.
				showCurrentBalance();

				// 8 crystals needed
				if (mCrystalCount >= Utilities.TIP2_PRICE && mTip2Enabled) {
					Utilities.setPreferenceInt(getActivity(), Utilities.PREFERENCE_CRYSTALS, mCrystalCount - Utilities.TIP2_PRICE);
					mLetterSelectLayout.hideFiveLetters();
					((GameFragment) getTargetFragment()).loadCrystalCount();
					// disable del letter button, becouse tip is used
					((GameFragment) getTargetFragment()).setTip2Enabled(false);
					dismiss();
				} else if (!mTip2Enabled) {
					Toast.makeText(getActivity(), R.string.tips_second_used, Toast.LENGTH_SHORT).show();
					dismiss();
				} else {
					Toast.makeText(getActivity(), R.string.tips_no_crystals, Toast.LENGTH_SHORT).show();

					// open shop
					final BuyDialog buyDialog = new BuyDialog();
					// Unlike the open-letter path, this BuyDialog gets no target fragment.
					buyDialog.show(getFragmentManager(), "buyDialog");
				}
			}
		});
        
        mButtonShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utilities.playSound(getActivity(), R.raw.hint);

				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// Every "%WORD%" in the share text is replaced with the current word, so mWord
				// must be set first.
				shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message).replace("%WORD%", mWord));

				startActivity(Intent.createChooser(shareIntent, getString(R.string.share_intent_title)));

				dismiss();
			}
		});
        
        mButtonBuy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utilities.playSound(getActivity(), R.raw.hint);

				final BuyDialog buyDialog = new BuyDialog();
				// Opened on top of this dialog, which stays showing.
				buyDialog.show(getFragmentManager(), "buyDialog");
			}
		});
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
        // Listeners exist only between onResume and onPause, so no click runs against a paused
        // dialog.
        mButtonClose.setOnClickListener(null);
        mButtonOpen.setOnClickListener(null);
        mButtonDel.setOnClickListener(null);
        mButtonShare.setOnClickListener(null);
        mButtonBuy.setOnClickListener(null);
    }
       
    //cheking if used del 5 letters
    //then we disabled this btn
    public void setTip2Enabled(boolean isEnabled){
        mTip2Enabled = isEnabled;
    }

    /**
     * Keeps references to the game's own layouts, so the hints change the live board directly.
     */
    public void setLetterContainers(LetterSpaceLayout letterSpaceLayout, LetterSelectLayout letterSelectLayout, String word) {
        mLetterSpaceLayout = letterSpaceLayout;
        mLetterSelectLayout = letterSelectLayout;
        mWord = word;
    }
}
