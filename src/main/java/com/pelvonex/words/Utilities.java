/*
 * Static helpers and constants shared by the game: purchase pack sizes, tip prices, defaults and
 * preference keys. Preference reads and writes all go through one private store named by
 * PREFERENCE, reopened on each call. Other helpers read one level row from a CSV asset, shuffle
 * letters, play a sound only when the sound setting allows it, and slide a view by a pixel offset.
 */
package com.pelvonex.words;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Utilities {
    public static final String CRITTERCISM_APP_ID = "YOUR_CRITTERCISM_APP_ID";
    public static final String AD_MOB_ID = "YOUR_ADMOB_ID";
    public static final String APP_URI = "https://play.google.com/store/apps/details?id=com.pelvonex.words";
    public static final String BILLING_ID = "YOUR_BILLING_PUBLIC_KEY";

    public static final int BUY1_CRYSTALS = 25;
    public static final String BUY1_CRYSTALS_NAME = "2buy25";
    public static final int BUY2_CRYSTALS = 55;
    public static final String BUY2_CRYSTALS_NAME = "buy55";
    public static final int BUY3_CRYSTALS = 140;
    public static final String BUY3_CRYSTALS_NAME = "buy140";
    public static final int BUY4_CRYSTALS = 315;
    public static final String BUY4_CRYSTALS_NAME = "buy315";
    public static final int BUY5_CRYSTALS = 725;
    public static final String BUY5_CRYSTALS_NAME = "buy725";

    public static final int TIP1_PRICE = 5;
    public static final int TIP2_PRICE = 8;

    public static final int SETTING_CRYSTAL_SHAKE_DELAY = 25000;
    public static final int SETTING_DEFAULT_LEVEL = 1;
    public static final int SETTING_DEFAULT_CRYSTALS = 18;

    public static final String PREFERENCE = "com.pelvonex.words.preferences";
    public static final String PREFERENCE_LEVEL = "level.";
    public static final String PREFERENCE_LEVEL_WORDS = "levelWords.";
    public static final String PREFERENCE_CRYSTALS = "crystals";
    public static final String PREFERENCE_SOUND = "sound";
    public static final String PREFERENCE_LANGUAGE = "language";
    public static final String PREFERENCE_RATE_PERFORMED = "ratePerformed";
    public static final String PREFERENCE_FIRST_LAUNCH = "firstLaunch";
    public static final String PREFERENCE_ADV = "adv";

    public static final int LETTERS_NUMBER = 11;
    /**
     * Integer division, so with 11 letters this is 5.
     */
    public static final int LETTERS_1LINE = LETTERS_NUMBER/2;

    public static void setCustomFont(Context ctx, TextView view){
        // The font file is loaded from assets again on every call; nothing is cached.
        Typeface font = Typeface.createFromAsset(ctx.getAssets(), "font.ttf");
        view.setTypeface(font);
    }

    public static String getPreferenceString(Context ctx, String field){
        SharedPreferences sharedPref = ctx.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        // Returns the empty string when the key has never been stored.
        return sharedPref.getString(field, "");
    }

    public static int getPreferenceInt(Context ctx, String field, int defValue){
        SharedPreferences sharedPref = ctx.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        // defValue is returned when the key is absent.
        return sharedPref.getInt(field, defValue);
    }

    public static void setPreferenceString(Context ctx, String field, String data){
        SharedPreferences sharedPref = ctx.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPref.edit();
        prefEditor.putString(field, data);
        // commit writes synchronously before returning, so a read made right after sees the new
        // value.
        prefEditor.commit();
    }
    
    public static void setPreferenceInt(Context ctx, String field, int data){
        SharedPreferences sharedPref = ctx.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPref.edit();
        prefEditor.putInt(field, data);
        prefEditor.commit();
    }

    /**
     * Returns the comma-split fields of the line at lineNumber in the CSV asset named by csv_file,
     * counting from 1. A lineNumber of 0 or less still yields the first line, because the loop
     * body runs once before the test. Any failure is swallowed and returns null, including a
     * lineNumber past the end, where readLine gives null and split throws.
     */
    public static String[] loadLevel(Context ctx, int lineNumber){
        int currentLine = 0;
        BufferedReader levelData;
        String line;
        String[] fields = null;
        
        try {
            levelData= new BufferedReader(new InputStreamReader(ctx.getAssets().open(ctx.getString(R.string.csv_file))));
            do{line = levelData.readLine();
            }
            while (++currentLine < lineNumber);
            
            levelData.close();
            // String.split drops trailing empty fields, so "a,b," gives two fields, not three.
            fields = line.split(",");
        } catch (Exception e) {}
        
        return fields;
    }

    /**
     * Builds a random permutation by repeatedly removing a random remaining character. Every
     * character appears exactly once, and an empty input gives an empty string.
     */
    public static String shuffleString(String input){
        List<Character> characters = new ArrayList<Character>();
        for(char c:input.toCharArray()){
            characters.add(c);
        }
        StringBuilder output = new StringBuilder(input.length());
        while(characters.size()!=0){
            // Math.random is below 1, so the index stays within 0 to size-1.
            int randPicker = (int)(Math.random()*characters.size());
            output.append(characters.remove(randPicker));
        }
        return output.toString();
    }

    //play sound from resource.
    public static void playSound(Context ctx, int resourceSound){
        //play sound only if setting enabled by user
        if (getPreferenceInt(ctx, PREFERENCE_SOUND, 1) != 0){
            // Sound plays unless the setting was stored as 0; a setting never stored counts as on
            // through the default 1.
            MediaPlayer mp  = MediaPlayer.create(ctx, resourceSound);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing on completion frees each player once its sound ends, since the
                    // caller keeps no reference to it.
                    mp.release();   //release resources
                }
            });
            mp.start();
        }
    }

    //move the view by (x, y) and keep it at the final position
    public static void replaceAnimation(View v, int x, int y, int duration){
        AnimationSet replaceAnimation = new AnimationSet(false);
        // Fill-after keeps the view drawn at the end offset, but the view's layout position itself
        // does not change.
        replaceAnimation.setFillAfter(true);
        // ABSOLUTE values are pixels, moving from the current place (0, 0) to (x, y).
        Animation trans = new TranslateAnimation( // move to selected area 
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, x,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, y);
        trans.setDuration(duration);

        replaceAnimation.addAnimation(trans);
        // A later call starts again from the layout position, because the earlier offset was only
        // drawn, not applied.
        v.startAnimation(replaceAnimation);
    }
}
