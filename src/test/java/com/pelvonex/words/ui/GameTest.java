/*
 * Tests of the level screen, on the first English level unless level.en is set. They cover the
 * level's clue, number and crystal balance, and the eleven stored tiles holding DOG. They also
 * cover moving letters between tiles and slots, right and wrong answers with their delayed
 * effects, the next level, the end past the last level and the crystal button's shake.
 */
package com.pelvonex.words.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.AdView;
import com.pelvonex.words.AppHost;
import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;
import com.pelvonex.words.ui.activity.GameActivity;
import com.pelvonex.words.ui.control.LetterSelectLayout;
import com.pelvonex.words.ui.fragment.GameFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GameTest extends AppHost {

    @Test
    public void levelOpensWithClueNumberBalanceAndBanner() {
        // Level 3 shows its own clue, and 18 is the balance when nothing is stored.
        Utilities.setPreferenceInt(context, "level.en", 3);
        Activity game = openGame();
        assertEquals("You read it", text(game, R.id.level_string));
        assertEquals("3", text(game, R.id.level_text));
        assertEquals("18", text(game, R.id.crystal_text));
        assertTrue(((ViewGroup) game.findViewById(R.id.bannerLayout)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void tilesHoldTheWordInTwoLinesAndKeepThemForTheLevel() {
        Activity game = openGame();
        String letters = shownLetters(game);
        assertEquals(11, letters.length());
        // The children of line one minus the crystal button: five tiles.
        assertEquals(5, ((ViewGroup) ((ViewGroup) game.findViewById(R.id.letter_select)).getChildAt(0)).getChildCount() - 1);
        // Every shown letter, and each of D, O and G, must come from the letter list and have a
        // free tile.
        for (char letter : (letters + "DOG").toCharArray())
            assertTrue(context.getString(R.string.letter_list).indexOf(letter) >= 0 && tile(game, letter) != null);
        // A second game screen reads the stored tiles, so the letters match.
        assertEquals(letters, shownLetters(openGame()));
    }

    @Test
    public void tilesFillTheRowAndSlotsGiveLettersBack() {
        Activity game = openGame();
        TextView d = tile(game, 'D');
        // D is taken first, so it fills slot 0 and its tile turns invisible.
        d.performClick();
        tile(game, 'G').performClick();
        assertEquals("DG_", answer(game));
        assertEquals(View.INVISIBLE, d.getVisibility());

        // Tapping slot 0 frees it, and the next tile, O, fills that first empty slot rather than
        // slot 2.
        slot(game, 0).performClick();
        assertEquals("_G_", answer(game));
        assertEquals(View.VISIBLE, d.getVisibility());
        tile(game, 'O').performClick();
        assertEquals("OG_", answer(game));
    }

    @Test
    public void rightWordStoresLevelAndCrystal() {
        Activity game = openGame();
        spell(game, "DOG");
        // Solving level 1 stores level 2 at once.
        assertEquals(2, Utilities.getPreferenceInt(context, "level.en", 1));
        for (int id : new int[] { R.id.level_result_string, R.id.line, R.id.level_finished_text, R.id.level_next })
            assertEquals(View.VISIBLE, game.findViewById(id).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.letter_select).getVisibility());
        assertEquals("Dogs have lived with people\nfor thousands of years.", text(game, R.id.level_result_string));

        // The balance is read after three seconds of looper time, when it has risen from 18 to 19
        // on screen and in preferences.
        idleFor(3);
        assertEquals("19", text(game, R.id.crystal_text));
        assertEquals(19, Utilities.getPreferenceInt(context, "crystals", 18));
    }

    @Test
    public void wrongWordBlinksThenGivesEveryLetterBack() {
        Activity game = openGame();
        spell(game, "GOD");
        assertEquals("GOD", answer(game));
        // A full row takes no more letters while the wrong word is shown.
        tile(game, shownLetters(game).charAt(0)).performClick();
        assertEquals("GOD", answer(game));

        // After the wait the row is emptied and the tiles come back, so DOG can still be spelled.
        idleFor(3);
        assertEquals("___", answer(game));
        spell(game, "DOG");
        assertEquals(2, Utilities.getPreferenceInt(context, "level.en", 1));
    }

    @Test
    public void nextOpensTheNextLevelAndPastTheLastTheScreenCloses() {
        Activity game = openGame();
        spell(game, "DOG");
        click(game, R.id.level_next);
        // The screen started by Next opens level 2.
        assertEquals("It shines in the day sky", text(next(game), R.id.level_string));

        // 13 is past the last level; create alone is used because the screen finishes during
        // onCreate.
        Utilities.setPreferenceInt(context, "level.en", 13);
        Activity last = Robolectric.buildActivity(GameActivity.class, playIntent()).create().get();
        assertTrue(last.isFinishing());
        assertEquals("You have solved every level!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void crystalButtonShakes() {
        Activity game = openGame();
        // The fragment is found by its tag, game, and CrystalShakeTask is an inner class, so it is
        // built on this fragment and run directly.
        GameFragment fragment = (GameFragment) ((FragmentActivity) game).getSupportFragmentManager().findFragmentByTag("game");
        fragment.new CrystalShakeTask().run();
        assertNotNull(((LetterSelectLayout) game.findViewById(R.id.letter_select)).getCrystalLayout().getAnimation());
    }
}
