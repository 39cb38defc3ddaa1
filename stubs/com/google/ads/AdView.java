package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the AdMob banner view: no ad service is reached here. It is a plain grey view of
 * the banner's size, and loading an ad shows nothing more.
 */
public class AdView extends View {

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * This body is empty here, whereas the AdMob view fetches an ad and shows it.
     */
    public void loadAd(AdRequest request) {
    }
}
