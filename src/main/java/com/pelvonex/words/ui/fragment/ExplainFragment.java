/*
 * Runs a tutorial round in which both letter controls get one fixed practice word, and the picker
 * gets a fixed letter set, all from string resources. The same animated hand view is given to both
 * controls, and each control is linked to the other through its initialize call. When the slot
 * layout reports the word correct, the fragment clears the first-launch preference, swaps the two
 * instruction texts, hides the hand and the picker, and shows the result panel. Its next button
 * then finishes this activity and opens GameActivity.
 */
package com.pelvonex.words.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;
import com.pelvonex.words.ui.activity.GameActivity;
import com.pelvonex.words.ui.control.LetterSelectLayout;
import com.pelvonex.words.ui.control.LetterSpaceLayout;

public class ExplainFragment extends Fragment {
	private LetterSpaceLayout 	mLetterSpace;
	private LetterSelectLayout 	mLetterSelect;
	private TextView 			mWord1;
	private TextView 			mWord2;
	private View 				mLetterSelectResult;
	private View 				mLetterSelectContent;
	private ImageView			mLevelNext;
	private View 				mHand;
	

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_explain, container, false);

		mWord1 				= (TextView) view.findViewById(R.id.word1);
		mWord2 				= (TextView) view.findViewById(R.id.word2);
		mLetterSpace 		= (LetterSpaceLayout) view.findViewById(R.id.letter_space);
		mLetterSelect 		= (LetterSelectLayout) view.findViewById(R.id.letter_select);
		mLetterSelectContent= view.findViewById(R.id.letter_select_content);
		mLetterSelectResult = view.findViewById(R.id.letter_select_result);
		mLevelNext 			= (ImageView) view.findViewById(R.id.level_next);
		mHand 				= view.findViewById(R.id.hand);
		
		Utilities.setCustomFont(getActivity(), (TextView) view.findViewById(R.id.word));
		Utilities.setCustomFont(getActivity(), (TextView) view.findViewById(R.id.text));
		Utilities.setCustomFont(getActivity(), mWord1);
		Utilities.setCustomFont(getActivity(), mWord2);
		Utilities.setCustomFont(getActivity(), (TextView) view.findViewById(R.id.level_finished_text));
		
		// Both layouts read the same resource string, so the slots and the picker describe one
		// word.
		mLetterSpace.setWord(getString(R.string.explain_needed));
		
		mLetterSpace.setExplainHand(mHand);
		mLetterSpace.initialize(mLetterSelect);
		
		// Taps on the word slots are turned off for the whole tutorial.
		mLetterSpace.setClickEnabled(false);
		
		mLetterSelect.setWord(getString(R.string.explain_needed));
		mLetterSelect.setLetterList(getString(R.string.letter_list));
		mLetterSelect.setExplainMode(true);
		mLetterSelect.setExplainHand(mHand);
		// The picker's letters come from a fixed resource string here; GameFragment never calls
		// this setter.
		mLetterSelect.setGeneratedLettersArray(getString(R.string.explain_letters));

        mLetterSelect.initialize(mLetterSpace);
        
        Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.hand1);
        // The animation stays attached to mHand, so isWordCorrect can get it back through
        // getAnimation and cancel it.
        mHand.setAnimation(rotation);
        
        return view;
    }
	
	
	@Override
	public void onResume() {
		super.onResume();
		
		mLetterSpace.setResultListener(new LetterSpaceLayout.ResultListener() {
			@Override
			public void isWordCorrect() {
				// Storing 0 makes MenuFragment's play button open GameActivity from now on,
				// because it compares this preference with 1, which is also its default.
				Utilities.setPreferenceInt(getActivity(), Utilities.PREFERENCE_FIRST_LAUNCH, 0);
				
				mWord1.setText(R.string.explain_word1_done);
				mWord2.setText(R.string.explain_word2_done);
				
				// The animation is cancelled before the view is hidden, so nothing keeps running
				// on a view that is gone.
				mHand.getAnimation().cancel();
				mHand.setVisibility(View.GONE);
				mLetterSelectContent.setVisibility(View.GONE);
				mLetterSelectResult.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void isWordWrong() {
			}
		});

		mLevelNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), GameActivity.class);
				// The tutorial activity finishes before the game starts, so Back from the game
				// doesn't return here; with FLAG_ACTIVITY_CLEAR_TOP, any activities above an
				// existing GameActivity in the task are closed.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				getActivity().finish();
		        startActivity(intent);
			}
		});
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// The listener is attached again in onResume.
		mLevelNext.setOnClickListener(null);
	}
}
