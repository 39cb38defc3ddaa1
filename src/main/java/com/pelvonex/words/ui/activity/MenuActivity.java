/*
 * Main menu screen, which applies the stored language before inflating its layout so that every
 * text resolves in that language.
 */
package com.pelvonex.words.ui.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;

import java.util.Locale;

public class MenuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // before the layout, so the menu's texts come in the stored language
        setLanguage();
        setContentView(R.layout.activity_menu);
    }

    /**
     * Applies the stored language ("en" or "ru") to the default Locale and to the resources of
     * the application and of this screen. Nothing stored keeps the device's language.
     */
    public void setLanguage() {
        String language = Utilities.getPreferenceString(this, Utilities.PREFERENCE_LANGUAGE);
        // With nothing stored, the Locale and both sets of resources stay as they are.
        if (language.length() == 0)
            return;

        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // Both the application's and this screen's resources are updated, so strings read through
        // either context follow the stored language.
        for (Resources res : new Resources[] { getApplicationContext().getResources(), getResources() }) {
            // A copy is changed and handed to updateConfiguration rather than editing the
            // configuration that the resources hold.
            Configuration config = new Configuration(res.getConfiguration());
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}
