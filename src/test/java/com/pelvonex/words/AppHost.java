/*
 * Shared base of the Robolectric tests: each test starts screens as the launcher and startActivity
 * would, through launch, open and next, drives them by clicks and reads back the tiles and the
 * answer row. The helpers rely on the game layouts' ids, where letter_select holds the tile lines
 * and letter_space holds the slots. click idles the main looper, while direct performClick calls
 * leave posted work to idleFor.
 */
package com.pelvonex.words;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
    /**
     * Robolectric's application for the running test, used for preferences, the package manager
     * and broadcasts.
     */
    protected Context context = RuntimeEnvironment.getApplication();

    @Before
    public void hostSounds() {
        // Every media source gets a length of 100 ms and no preparation delay, so code that plays
        // sounds can prepare its players under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    protected Activity launch() {
        // The package's launcher intent, so the test starts whatever screen the manifest marks for
        // the launcher.
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    // starts the screen that the intent names, as the host does
    protected Activity open(Intent intent) {
        try {
            // The intent must name a component; its class is loaded and checked to be an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume and makes the screen visible, so its views are
            // attached.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of being passed on as a checked exception.
            throw new AssertionError(e);
        }
    }

    // the screen that the activity started last
    protected Activity next(Activity from) {
        // With nothing started, the intent is null and open fails on it.
        return open(shadowOf(from).getNextStartedActivity());
    }

    protected void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs the work that the click posted, such as starting another screen or showing a
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // from the menu's Play, with the tutorial done
    protected Activity openGame() {
        return open(playIntent());
    }

    // what the menu's Play sends, with the tutorial done
    protected Intent playIntent() {
        // A stored 0 skips the tutorial, which the first Play otherwise opens.
        Utilities.setPreferenceInt(context, "firstLaunch", 0);
        Activity menu = launch();
        click(menu, R.id.play_button);
        // The intent is returned unopened, so a test can build the game itself, for example with
        // create only.
        return shadowOf(menu).getNextStartedActivity();
    }

    // the letters of the tiles that are shown, in order
    protected String shownLetters(Activity screen) {
        StringBuilder letters = new StringBuilder();
        // Hidden tiles and tiles moved into slots are invisible, so only free tiles count.
        for (TextView tile : tiles(screen)) {
            if (tile.getVisibility() == View.VISIBLE)
                letters.append(tile.getText());
        }
        return letters.toString();
    }

    protected List<TextView> tiles(Activity screen) {
        List<TextView> tiles = new ArrayList<TextView>();
        ViewGroup lines = (ViewGroup) screen.findViewById(R.id.letter_select);
        for (int line = 0; line < lines.getChildCount(); line++) {
            ViewGroup views = (ViewGroup) lines.getChildAt(line);
            for (int i = 0; i < views.getChildCount(); i++) {
                // The crystal button is an ImageView and is left out.
                if (views.getChildAt(i) instanceof TextView)
                    tiles.add((TextView) views.getChildAt(i));
            }
        }
        return tiles;
    }

    // the first shown tile of the letter
    protected TextView tile(Activity screen, char letter) {
        for (TextView tile : tiles(screen)) {
            if (tile.getVisibility() == View.VISIBLE && tile.getText().charAt(0) == letter)
                return tile;
        }
        return null;
    }

    protected View slot(Activity screen, int index) {
        return ((ViewGroup) screen.findViewById(R.id.letter_space)).getChildAt(index);
    }

    protected void spell(Activity screen, String word) {
        // Each letter takes the first free tile of that letter; a letter with no free tile throws
        // a NullPointerException.
        for (char letter : word.toCharArray())
            tile(screen, letter).performClick();
    }

    // the answer row, "_" for an empty slot
    protected String answer(Activity screen) {
        ViewGroup slots = (ViewGroup) screen.findViewById(R.id.letter_space);
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < slots.getChildCount(); i++) {
            CharSequence letter = ((TextView) slots.getChildAt(i)).getText();
            // An empty slot shows as _, so an empty three-letter row reads ___.
            answer.append(letter.length() == 0 ? "_" : letter);
        }
        return answer.toString();
    }

    // lets the animations run to their end
    protected void idleFor(int seconds) {
        // Advances the main looper's clock so that delayed posts and animations finish, such as
        // the three seconds the tests wait after a word.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
