/*
 * Tests of the tutorial: with nothing stored, the menu's Play opens ExplainActivity with fixed
 * tiles and an animated hand. Taps off the hand's letter are ignored, the word CAT ends the
 * tutorial by storing firstLaunch as 0, and Next finishes it and starts the game.
 */
package com.pelvonex.words.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import com.pelvonex.words.AppHost;
import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;
import com.pelvonex.words.ui.activity.ExplainActivity;
import com.pelvonex.words.ui.activity.GameActivity;

import org.junit.Test;

public class ExplainTest extends AppHost {

    /**
     * No preference is set, so this is the first Play and the tutorial opens.
     */
    private Activity openTutorial() {
        Activity menu = launch();
        click(menu, R.id.play_button);
        return next(menu);
    }

    @Test
    public void firstPlayOpensTheTutorialWithFixedTiles() {
        Activity explain = openTutorial();
        assertTrue(explain instanceof ExplainActivity);
        // The tutorial's fixed tile string, in tile order, the same on every run.
        assertEquals("SCLAEMOTRIP", shownLetters(explain));
        assertEquals(View.VISIBLE, explain.findViewById(R.id.hand).getVisibility());
        assertTrue(explain.findViewById(R.id.hand).getAnimation() != null);
    }

    @Test
    public void onlyTheTileThatTheHandShowsIsTaken() {
        Activity explain = openTutorial();
        Animation hand = explain.findViewById(R.id.hand).getAnimation();
        // S is not the word's first letter, so the tap changes neither the row nor the hand's
        // animation.
        tile(explain, 'S').performClick();
        assertEquals("___", answer(explain));
        assertSame(hand, explain.findViewById(R.id.hand).getAnimation());

        tile(explain, 'C').performClick();
        assertEquals("C__", answer(explain));
        // Taking C moves the hand on to its next animation, which is a new object.
        assertNotSame(hand, explain.findViewById(R.id.hand).getAnimation());
    }

    @Test
    public void fullWordEndsTheTutorial() {
        Activity explain = openTutorial();
        spell(explain, "CAT");
        assertEquals(0, Utilities.getPreferenceInt(context, "firstLaunch", 1));
        assertEquals("Well done!", text(explain, R.id.word1));
        assertEquals("Tap Next to start the game.", text(explain, R.id.word2));
        assertEquals(View.GONE, explain.findViewById(R.id.hand).getVisibility());
        assertEquals(View.VISIBLE, explain.findViewById(R.id.letter_select_result).getVisibility());
        // A second Play now goes straight to the game.
        assertTrue(openTutorial() instanceof GameActivity);
    }

    @Test
    public void nextOpensTheGameAndClosesTheTutorial() {
        Activity explain = openTutorial();
        spell(explain, "CAT");
        click(explain, R.id.level_next);
        // Next both finishes the tutorial and starts GameActivity.
        assertTrue(explain.isFinishing());
        assertEquals(GameActivity.class.getName(), shadowOf(explain).getNextStartedActivity().getComponent().getClassName());
    }
}
