/*
 * Plays one level. The level number comes from a preference kept per language, and
 * Utilities.loadLevel turns it into an array: index 1 is the word shared by both letter controls,
 * index 0 is shown as the level text and passed to the tips dialog, and indices 2 and 3 form the
 * result text. Each onResume starts a timer that shakes the crystal layout, reloads the crystal
 * count and attaches the result listener; onPause cancels the timer and detaches the listeners. A
 * correct word saves the next level number, shows the finish panel and plays a crystal reward that
 * adds one crystal when it ends. A wrong word blinks and then sends every letter back.
 */
package com.pelvonex.words.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;
import com.pelvonex.words.ui.activity.GameActivity;
import com.pelvonex.words.ui.control.LetterSelectLayout;
import com.pelvonex.words.ui.control.LetterSpaceLayout;
import com.pelvonex.words.ui.dialog.RateDialog;
import com.pelvonex.words.ui.dialog.Shop;
import com.pelvonex.words.ui.dialog.TipsDialog;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class GameFragment extends Fragment {
	private LetterSpaceLayout 	mLetterSpace;
	private LetterSelectLayout 	mLetterSelect;
	private TextView 			mLevelResultString;
	private TextView 			mLevelFinishedText;
	private TextView 			mLevelText;
	private TextView 			mLevelString;
	private TextView 			mCrystalText;
	private ImageView 			mLevelNext;
	private ImageView			mLine;
	private View				mCrystalAdd;
	
	/**
	 * Level number for the current language; once solved, mLevel+1 is stored but this field keeps
	 * its value.
	 */
	private int 				mLevel;
	private int 				mCrystalCount;
	/**
	 * Null when loadLevel has no level for mLevel; otherwise indices 0 to 3 are read.
	 */
	private String[]			mLevelArray;
	/**
	 * Created anew on each resume, because a cancelled java.util.Timer can't schedule tasks again.
	 */
	private Timer				mAnimationTimer;
	/**
	 * Forwarded to each new TipsDialog; changed only through setTip2Enabled.
	 */
	private boolean				mTip2Enabled = true;
	
	/**
	 * Request code given with setTargetFragment, so the dialog's results can be matched to this
	 * fragment.
	 */
	private final int			DIALOG_REQUEST = 1;
	
	/**
	 * Runs on the Timer's background thread and posts the shake to the UI thread, since views may
	 * only be changed there.
	 */
	public class CrystalShakeTask extends TimerTask {
        @Override
        public void run() {
            getActivity().runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                        	Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                	        mLetterSelect.getCrystalLayout().startAnimation(shake);
                        }
                    }
            );
        }
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_game, container, false);
		
		mCrystalText = (TextView) view.findViewById(R.id.crystal_text);
		mLevelText = (TextView) view.findViewById(R.id.level_text);
		mLevelString = (TextView) view.findViewById(R.id.level_string);
		mLevelResultString = (TextView) view.findViewById(R.id.level_result_string);
		mCrystalAdd = view.findViewById(R.id.crystal_add);
		mLetterSpace = (LetterSpaceLayout) view.findViewById(R.id.letter_space);
		mLetterSelect = (LetterSelectLayout) view.findViewById(R.id.letter_select);
		mLine = (ImageView) view.findViewById(R.id.line);
		mLevelFinishedText = (TextView) view.findViewById(R.id.level_finished_text);
		mLevelNext = (ImageView) view.findViewById(R.id.level_next);

		Utilities.setCustomFont(getActivity(), mCrystalText);
		Utilities.setCustomFont(getActivity(), mLevelText);
		Utilities.setCustomFont(getActivity(), mLevelString);
		Utilities.setCustomFont(getActivity(), mLevelResultString);
		Utilities.setCustomFont(getActivity(), (TextView) view.findViewById(R.id.crystal_add_text));
		Utilities.setCustomFont(getActivity(), mLevelFinishedText);

		// The key is PREFERENCE_LEVEL with the language code, such as "en", appended, so each
		// language keeps its own progress.
		mLevel = Utilities.getPreferenceInt(getActivity(), Utilities.PREFERENCE_LEVEL + Locale.getDefault().getLanguage(), Utilities.SETTING_DEFAULT_LEVEL);
		
		mLevelArray = Utilities.loadLevel(getActivity(), mLevel);
		
		// A null array means there is no level for this number, so the activity closes with a
		// message.
		if (mLevelArray == null) {	// Game finished
			getActivity().finish();
			Toast.makeText(getActivity(), R.string.game_finished, Toast.LENGTH_LONG).show();
		} else {
			// The "<br />" puts entries 2 and 3 on separate lines once Html.fromHtml parses them.
			mLevelResultString.setText(Html.fromHtml(mLevelArray[2] + "<br />" + mLevelArray[3]));
			
			mLetterSpace.setWord(mLevelArray[1]);
			mLetterSpace.initialize(mLetterSelect);
			mLetterSelect.setWord(mLevelArray[1]);
			mLetterSelect.setLevel(mLevel);
	        mLetterSelect.setLetterList(getString(R.string.letter_list));
	        mLetterSelect.setTipsOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Utilities.playSound(getActivity(), R.raw.crystal);
					
					showTipDialog();
				}
			});
	        
	        mLetterSelect.initialize(mLetterSpace);
	        
	        // The default of 1 means the banner is shown unless the preference holds some other
	        // value.
	        int adv = Utilities.getPreferenceInt(getActivity(), Utilities.PREFERENCE_ADV, 1);
	        
	        if (adv == 1) {
	        	AdView ad = new AdView(getActivity(), AdSize.BANNER, "YOUR_AD_UNIT_ID");
	            
	        	LinearLayout adLayout = (LinearLayout) view.findViewById(R.id.bannerLayout);
	            adLayout.addView(ad);
	        
	            ad.loadAd(new AdRequest());
	        }
		}
		
		return view;
	}

	
	/**
	 * Gives the dialog this fragment as its target, both letter containers, the level text at
	 * index 0 and the current tip-2 flag, which is read only here.
	 */
	public void showTipDialog() {
		Log.d(Shop.TAG, "GameFragment: show TipsDialog");
		
		TipsDialog dialog = new TipsDialog();
		dialog.setTargetFragment(GameFragment.this, DIALOG_REQUEST);
		dialog.setLetterContainers(mLetterSpace, mLetterSelect, mLevelArray[0]);
		dialog.setTip2Enabled(mTip2Enabled);
		dialog.show(getFragmentManager(), "tips_dialog");
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		Log.d(Shop.TAG, "GameFragment: onResume");
		
		mAnimationTimer = new Timer();
        // Delay and period are the same constant, so the first shake comes after one interval and
        // then once per interval.
        mAnimationTimer.scheduleAtFixedRate(new CrystalShakeTask(), Utilities.SETTING_CRYSTAL_SHAKE_DELAY, Utilities.SETTING_CRYSTAL_SHAKE_DELAY);
		
		// Read again on every resume, so a count changed in the preferences while paused is shown.
		loadCrystalCount();
		
		mLevelText.setText(String.valueOf(mLevel));
		mLevelString.setText(mLevelArray[0]);
		mLevelNext.setOnClickListener(mLevelNextListener);
		
		mLetterSpace.setResultListener(new LetterSpaceLayout.ResultListener() {
			@Override
			public void isWordCorrect() {
				Utilities.playSound(getActivity(), R.raw.right);
				// Saved at once, before the reward animation: solving level 7 stores 8.
				Utilities.setPreferenceInt(getActivity(), Utilities.PREFERENCE_LEVEL + Locale.getDefault().getLanguage(), mLevel+1);
				
				mLevelResultString.setVisibility(View.VISIBLE);
				mLetterSelect.setVisibility(View.GONE);
				mLine.setVisibility(View.VISIBLE);
				mLevelFinishedText.setVisibility(View.VISIBLE);
				mLevelNext.setVisibility(View.VISIBLE);
				// Slot taps are turned off so the solved word can't be changed.
				mLetterSpace.setClickEnabled(false);
		        mCrystalAdd.setVisibility(View.VISIBLE);
		        
		        Animation crystalAdd = AnimationUtils.loadAnimation(getActivity(), R.anim.crystal_add);
		        crystalAdd.setAnimationListener(new Animation.AnimationListener() {
		        	@Override
		        	public void onAnimationStart(Animation animation) {}
		        	@Override
		        	public void onAnimationRepeat(Animation animation) {}
		        	
		        	
		        	@Override
		        	public void onAnimationEnd(Animation animation) {
		        		mCrystalAdd.setVisibility(View.GONE);
		        		
		        		// The crystal is added to the count and saved only when the reward
		        		// animation ends, and then the label is updated.
		        		mCrystalCount++;
		        		Utilities.setPreferenceInt(getActivity(), Utilities.PREFERENCE_CRYSTALS, mCrystalCount);
		        		mCrystalText.setText(String.valueOf(mCrystalCount));
					}
		        });
		        mCrystalAdd.setAnimation(crystalAdd);
			}
			
			@Override
			public void isWordWrong() {
        		Animation blink = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        		blink.setAnimationListener(new Animation.AnimationListener() {
        			@Override
        			public void onAnimationStart(Animation animation) {
        				// Both controls ignore taps while the wrong word blinks; taps are turned
        				// back on only after every letter has been returned.
        				mLetterSelect.setClickEnabled(false);
        				mLetterSpace.setClickEnabled(false);
        			}
					
					@Override
					public void onAnimationRepeat(Animation animation) {}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						Utilities.playSound(getActivity(), R.raw.delete);
						
						mLetterSelect.returnAllLetters();
						mLetterSpace.returnAllLetters();
						mLetterSelect.setClickEnabled(true);
        				mLetterSpace.setClickEnabled(true);
					}
				});
        		mLetterSpace.setAnimation(blink);
        	}
		});
		
		// On levels 10, 20, 30 and so on, the rate dialog opens on every resume until
		// PREFERENCE_RATE_PERFORMED is non-zero.
		if ((mLevel % 10 == 0) && (Utilities.getPreferenceInt(getActivity(), Utilities.PREFERENCE_RATE_PERFORMED, 0)) == 0) {
			RateDialog dialog = new RateDialog();
			dialog.show(getFragmentManager(), "rateDialog");
		}
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		Log.d(Shop.TAG, "GameFragment: onPause");
		
		// The timer can't be restarted after cancel; onResume makes a new one.
		mAnimationTimer.cancel();
		
		mLetterSpace.setResultListener(null);
		mLevelNext.setOnClickListener(null);
	}
	
	
	/**
	 * Takes effect only the next time showTipDialog builds a dialog.
	 */
	public void setTip2Enabled(boolean enabled) {
		mTip2Enabled = enabled;
	}

	
	/**
	 * Public, so the crystal label can be refreshed from outside as well as from onResume; it
	 * falls back to SETTING_DEFAULT_CRYSTALS when nothing is stored.
	 */
	public void loadCrystalCount() {
		Log.d(Shop.TAG, "  ..loadCrystalCount()");
		mCrystalCount = Utilities.getPreferenceInt(getActivity(), Utilities.PREFERENCE_CRYSTALS, Utilities.SETTING_DEFAULT_CRYSTALS);
		mCrystalText.setText(String.valueOf(mCrystalCount));
	}
	
	/**
	 * Unlike ExplainFragment, this listener doesn't finish the current activity; it only starts
	 * GameActivity with FLAG_ACTIVITY_CLEAR_TOP, which closes any activities above an existing
	 * instance in the task.
	 */
	private View.OnClickListener mLevelNextListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Utilities.playSound(getActivity(), R.raw.next);
			
			Intent intent = new Intent(getActivity(), GameActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(intent);
		}
	};
}
