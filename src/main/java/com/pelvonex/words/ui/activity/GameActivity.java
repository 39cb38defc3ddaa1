/*
 * Level screen that owns one Shop for its whole life: it is made in onCreate, handed out by
 * getShop and destroyed after super.onDestroy.
 */
package com.pelvonex.words.ui.activity;

import android.os.Bundle;

import com.pelvonex.words.R;
import com.pelvonex.words.ui.dialog.Shop;

public class GameActivity extends BaseActivity {
    private Shop mShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before setContentView, so getShop already returns it while the layout creates its
        // fragment.
        mShop = new Shop(this);
        // GameFragment is created by this layout, inside onCreate: past the last level it
        // finishes the screen before it resumes.
        setContentView(R.layout.activity_game);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mShop.destroy();
    }

    public Shop getShop() {
        return mShop;
    }
}
