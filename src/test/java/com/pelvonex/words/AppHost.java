package com.pelvonex.words;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part for the tests: sounds that Robolectric can play, the start from the launcher and
 * the screens that the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected Context context = RuntimeEnvironment.getApplication();

    @Before
    public void hostSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    protected Activity launch() {
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    // starts the screen that the intent names, as the host does
    protected Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // the screen that the activity started last
    protected Activity next(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    protected void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // from the menu's Play, with the tutorial done
    protected Activity openGame() {
        Utilities.setPreferenceInt(context, "firstLaunch", 0);
        Activity menu = launch();
        click(menu, R.id.play_button);
        return next(menu);
    }

    // the first shown tile of the letter
    protected TextView tile(Activity screen, char letter) {
        ViewGroup tiles = (ViewGroup) screen.findViewById(R.id.letter_select);
        for (int line = 0; line < 2; line++) {
            ViewGroup views = (ViewGroup) tiles.getChildAt(line);
            for (int i = 0; i < views.getChildCount(); i++) {
                View view = views.getChildAt(i);
                if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                        && ((TextView) view).getText().charAt(0) == letter)
                    return (TextView) view;
            }
        }
        return null;
    }

    protected void spell(Activity screen, String word) {
        for (char letter : word.toCharArray())
            tile(screen, letter).performClick();
    }

    protected String answer(Activity screen) {
        ViewGroup slots = (ViewGroup) screen.findViewById(R.id.letter_space);
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < slots.getChildCount(); i++)
            answer.append(((TextView) slots.getChildAt(i)).getText().length() == 0 ? "_" : ((TextView) slots.getChildAt(i)).getText());
        return answer.toString();
    }
}
