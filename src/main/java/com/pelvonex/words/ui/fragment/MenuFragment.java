/*
 * Drives the main menu. Four clickable items are wired to listeners in onResume and unwired in
 * onPause, and two labels show the crystal count and the level for the current language, both read
 * from preferences. Play opens the tutorial, ExplainActivity, while the first-launch preference is
 * 1, its default, and opens GameActivity once ExplainFragment has stored 0. The sound item flips
 * the stored sound setting and its icon. The language item swaps between "ru" and "en" and opens
 * MenuActivity again, whose resume path applies the language before anything else.
 */
package com.pelvonex.words.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;
import com.pelvonex.words.ui.activity.BaseActivity;
import com.pelvonex.words.ui.activity.ExplainActivity;
import com.pelvonex.words.ui.activity.GameActivity;
import com.pelvonex.words.ui.activity.InfoActivity;
import com.pelvonex.words.ui.activity.MenuActivity;

import java.util.Locale;

public class MenuFragment extends Fragment {
	private ImageView 		mPlayButton;
	private TextView 		mInfoText;
	private TextView 		mSoundSwitch;
	private TextView 		mLanguageSwitch;
	private TextView 		mCrystalText;
	private TextView 		mLevelText;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.fragment_menu, container, false);

        mCrystalText 		= (TextView) view.findViewById(R.id.crystal_text);
        mLevelText 			= (TextView) view.findViewById(R.id.level_text);
        mPlayButton 		= (ImageView) view.findViewById(R.id.play_button);
        mInfoText 			= (TextView) view.findViewById(R.id.info_text);
        mSoundSwitch 		= (TextView) view.findViewById(R.id.sound_text);
        mLanguageSwitch 	= (TextView) view.findViewById(R.id.language_text);

        Utilities.setCustomFont(getActivity(), mCrystalText);
        Utilities.setCustomFont(getActivity(), mLevelText);
        Utilities.setCustomFont(getActivity(), mInfoText);
        Utilities.setCustomFont(getActivity(), mSoundSwitch);
        Utilities.setCustomFont(getActivity(), mLanguageSwitch);
        
        return view;
    }

    @Override
    public void onResume() {
    	((MenuActivity) getActivity()).setLanguage();
    	
        super.onResume();
        
        // The play button's background is set again on every resume.
        mPlayButton.setBackgroundResource(R.drawable.playbt);
        
        boolean soundEnabled = ((BaseActivity) getActivity()).isSoundEnabled();
        setSoundSwitchDrawable(soundEnabled);
        mLanguageSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, 
        																	getResources().getDrawable(R.drawable.lang));
        
        // The listeners are attached here and removed in onPause, so the buttons respond only
        // while the fragment is resumed.
        mPlayButton.setOnClickListener(mPlayButtonListener);
        mInfoText.setOnClickListener(mInfoTextListener);
        mSoundSwitch.setOnClickListener(mSoundSwitchListener);
        mLanguageSwitch.setOnClickListener(mLanguageSwitchListener);
        
        // Both labels are read again on every resume, so progress and crystals earned in the game
        // show on return; the level key is the same per-language key that GameFragment uses.
        mCrystalText.setText(String.valueOf(Utilities.getPreferenceInt(getActivity(), Utilities.PREFERENCE_CRYSTALS, Utilities.SETTING_DEFAULT_CRYSTALS)));
        mLevelText.setText(String.valueOf(Utilities.getPreferenceInt(getActivity(), 
        		Utilities.PREFERENCE_LEVEL + Locale.getDefault().getLanguage(), Utilities.SETTING_DEFAULT_LEVEL)));
	}

    
    @Override
    public void onPause() {
        super.onPause();
        
        mPlayButton.setOnClickListener(null);
        mInfoText.setOnClickListener(null);
        mSoundSwitch.setOnClickListener(null);
        mLanguageSwitch.setOnClickListener(null);
    }

    
    // switch sound button image
    private void setSoundSwitchDrawable(boolean enabled) {
        if (enabled)
    		mSoundSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.on));
    	else
    		mSoundSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.off));
    }
    
    
    private final View.OnClickListener mPlayButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        	Utilities.playSound(getActivity(), R.raw.play);
        	
        	Intent intent;
        	// Returns 1 until ExplainFragment stores 0, so a player sees the tutorial until they
        	// solve it.
        	if (Utilities.getPreferenceInt(getActivity(), Utilities.PREFERENCE_FIRST_LAUNCH, 1) == 1) {
        		intent = new Intent(getActivity(), ExplainActivity.class);
        	} else {
        		intent = new Intent(getActivity(), GameActivity.class);
        	}
        	
        	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        startActivity(intent);
        }
    };
    
    
    private final View.OnClickListener mInfoTextListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        	Utilities.playSound(getActivity(), R.raw.info);
        	
            Intent intent = new Intent(getActivity(), InfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        startActivity(intent);
        }
    };
  
    
    private final View.OnClickListener mSoundSwitchListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        	Utilities.playSound(getActivity(), R.raw.switcher);
        	
        	// The stored value is the inverse of the current state: enabled writes 0 and disabled
        	// writes 1, and the icon takes the same inverted state without reading the preference
        	// again.
        	boolean currentSwitchState = ((BaseActivity) getActivity()).isSoundEnabled();
        	Utilities.setPreferenceInt(getActivity(), Utilities.PREFERENCE_SOUND, (currentSwitchState) ? 0 : 1);
        	
        	setSoundSwitchDrawable(!currentSwitchState);
        }
    };
    
    
    private final View.OnClickListener mLanguageSwitchListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        	// Only an exact "ru" switches to "en"; any other stored value switches to "ru".
        	String currentLanguage = Utilities.getPreferenceString(getActivity(), Utilities.PREFERENCE_LANGUAGE);
        	
        	if (currentLanguage.equals("ru"))
        		Utilities.setPreferenceString(getActivity(), Utilities.PREFERENCE_LANGUAGE, "en");
        	else
        		Utilities.setPreferenceString(getActivity(), Utilities.PREFERENCE_LANGUAGE, "ru");
        	
        	// MenuActivity is opened again with FLAG_ACTIVITY_CLEAR_TOP, which closes activities
        	// above it, so the menu comes back through onResume, where setLanguage applies the new
        	// choice.
        	Intent intent = new Intent(getActivity(), MenuActivity.class);
        	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivity(intent);
        }
    };
}
