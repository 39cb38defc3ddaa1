/*
 * Information screen that inflates its layout and then sets the custom font on each TextView
 * directly under the layout's root.
 */
package com.pelvonex.words.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;

public class InfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        // The content frame's first child is the inflated root; only its direct TextView children
        // are reached, and views nested deeper keep their font.
        ViewGroup root = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TextView)
                Utilities.setCustomFont(this, (TextView) root.getChildAt(i));
        }
    }
}
