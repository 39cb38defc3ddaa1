/*
 * Tutorial screen, opened by the menu's first Play; its onCreate only sets the tutorial layout,
 * which holds the tiles, the answer row and the hand.
 */
package com.pelvonex.words.ui.activity;

import android.os.Bundle;

import com.pelvonex.words.R;

public class ExplainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain);
    }
}
