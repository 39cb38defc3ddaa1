/*
 * Base of the app's screens; it reads the stored sound switch, where a missing value counts as on
 * and only zero turns it off.
 */
package com.pelvonex.words.ui.activity;

import android.support.v4.app.FragmentActivity;

import com.pelvonex.words.Utilities;

public class BaseActivity extends FragmentActivity {

    // the same preference and default that Utilities.playSound reads
    public boolean isSoundEnabled() {
        return Utilities.getPreferenceInt(this, Utilities.PREFERENCE_SOUND, 1) != 0;
    }
}
