/*
 * Drives the game screen's tips dialog through Robolectric. It checks that each tip spends from
 * the "crystals" preference, and that when the balance is short it refuses and opens the shop
 * instead. It also checks that sharing sends the clue through a chooser, and that buying packs
 * adds crystals and clears the "adv" preference only when the billing helper pays. Each test opens
 * the game with AppHost helpers and opens the dialog from the crystal control. It calls idleFor(0)
 * after each click so posted work runs before it asserts.
 */
package com.pelvonex.words.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvonex.words.AppHost;
import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;
import com.pelvonex.words.ui.activity.GameActivity;
import com.pelvonex.words.ui.control.LetterSelectLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TipsTest extends AppHost {

    // the crystal button opens the tips dialog
    private Dialog tips(Activity game) {
        ((LetterSelectLayout) game.findViewById(R.id.letter_select)).getCrystalLayout().performClick();
        idleFor(0);
        // This is the latest dialog Robolectric saw shown, so it is the tips dialog only if the
        // click above just showed one.
        return ShadowDialog.getLatestDialog();
    }

    private void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idleFor(0);
    }

    private int crystals() {
        // Reads the balance with 18 as the fallback, the balance every test below starts from
        // unless it sets one.
        return Utilities.getPreferenceInt(context, "crystals", 18);
    }

    @Test
    public void tipsDialogShowsTheBalance() {
        Utilities.setPreferenceInt(context, "crystals", 7);
        assertEquals("Crystals: 7", ((TextView) tips(openGame()).findViewById(R.id.balance_text)).getText().toString());
    }

    @Test
    public void openLetterStandsAndTheWordIsJudged() {
        Activity game = openGame();
        press(tips(game), R.id.buttonOpen);
        // Opening a letter costs 5, so 18 drops to 13, and the counter on the game screen must
        // show the same figure.
        assertEquals(13, crystals());
        assertEquals("13", text(game, R.id.crystal_text));
        assertEquals(10, shownLetters(game).length());
        // The answer row shows the opened letter at its place in DOG and underscores elsewhere, so
        // stripping the underscores leaves exactly that letter.
        String opened = answer(game);
        String letter = opened.replace("_", "");
        assertEquals(1, letter.length());
        assertEquals("DOG".indexOf(letter), opened.indexOf(letter));

        // a wrong word gives back all letters but the opened one, and not the tile that it took
        String rest = "DOG".replace(letter, "");
        // DOG has three different letters, so the two left, reversed, always make a wrong word:
        // with O opened, "GD" is spelled instead of "DG".
        spell(game, new StringBuilder(rest).reverse().toString());
        // Lets the delayed handling of the wrong word run before the answer row and board are
        // checked.
        idleFor(3);
        assertEquals(opened, answer(game));
        assertEquals(10, shownLetters(game).length());

        // The right order completes the word, which moves the "level.en" preference from its
        // fallback 1 to 2.
        spell(game, rest);
        assertEquals(2, Utilities.getPreferenceInt(context, "level.en", 1));
    }

    @Test
    public void removeLettersLeavesTheWordAndWorksOncePerLevel() {
        Activity game = openGame();
        // D is put into the answer first, so removal has to cope with a word letter that sits in a
        // slot rather than on the board.
        tile(game, 'D').performClick();
        press(tips(game), R.id.buttonDel);
        // Removing letters costs 8, so 18 drops to 10.
        assertEquals(10, crystals());
        // Clicking the first slot sends D back to the board, so all three word letters can be
        // counted among the six left.
        slot(game, 0).performClick();
        String shown = shownLetters(game);
        assertEquals(6, shown.length());
        assertTrue(shown.contains("D") && shown.contains("O") && shown.contains("G"));

        // A second removal on the same level is refused with a toast and leaves the balance at 10.
        press(tips(game), R.id.buttonDel);
        assertEquals("This tip is already used on this level", ShadowToast.getTextOfLatestToast());
        assertEquals(10, crystals());
    }

    @Test
    public void tooFewCrystalsOpenTheShop() {
        // A balance of 7 is below the 8 that removal costs.
        Utilities.setPreferenceInt(context, "crystals", 7);
        Activity game = openGame();
        Dialog tips = tips(game);
        press(tips, R.id.buttonDel);
        assertEquals("Not enough crystals", ShadowToast.getTextOfLatestToast());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.buy1));

        // A balance of 4 is below the 5 that opening a letter costs. The toast is cleared first so
        // the check below sees a new one.
        Utilities.setPreferenceInt(context, "crystals", 4);
        ShadowToast.reset();
        press(tips(game), R.id.buttonOpen);
        assertEquals("Not enough crystals", ShadowToast.getTextOfLatestToast());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.buy1));
        assertEquals(4, crystals());
    }

    @Test
    public void shareSendsTheClue() {
        Activity game = openGame();
        press(tips(game), R.id.buttonShare);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, whose text carries the clue.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Help me find the word: Man's best friend", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void packsAddCrystalsAndEndAdsOnlyWhenPaid() {
        Activity game = openGame();
        press(tips(game), R.id.buttonBuy);
        press(ShadowDialog.getLatestDialog(), R.id.buy1);
        // The billing stub answers unpaid by default, so buy1 adds nothing and "adv" is still
        // unset, reading as its fallback 1.
        assertEquals(18, crystals());
        assertEquals(1, Utilities.getPreferenceInt(context, "adv", 1));

        ((GameActivity) game).getShop().getIabHelper().setPaidForTest(true);
        Dialog tips = tips(game);
        press(tips, R.id.buttonBuy);
        press(ShadowDialog.getLatestDialog(), R.id.buy2);
        // Now that the helper pays, buy2 adds 55 to the 18.
        assertEquals(18 + 55, crystals());
        // a tip in the still-open tips dialog spends from the new balance
        press(tips, R.id.buttonOpen);
        assertEquals(18 + 55 - 5, crystals());
        // A paid pack sets "adv" to 0, and a freshly opened game then puts no banner into its
        // banner layout.
        assertEquals(0, Utilities.getPreferenceInt(context, "adv", 1));
        assertEquals(0, ((ViewGroup) openGame().findViewById(R.id.bannerLayout)).getChildCount());
    }
}
