/*
 * Tests of the menu: the first launch shows a balance of 18, level 1 and the English labels, and
 * the sound switch flips the stored flag and its icon. The language switch stores ru, reopens the
 * menu in Russian with the Russian level, and switches back.
 */
package com.pelvonex.words.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.pelvonex.words.AppHost;
import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;
import com.pelvonex.words.ui.activity.MenuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MenuTest extends AppHost {

    @Test
    public void startShowsBalanceLevelAndControls() {
        Activity menu = launch();
        assertTrue(menu instanceof MenuActivity);
        assertEquals("18", text(menu, R.id.crystal_text));
        assertEquals("1", text(menu, R.id.level_text));
        assertEquals("Information", text(menu, R.id.info_text));
        assertEquals("Sound", text(menu, R.id.sound_text));
        assertEquals("Language", text(menu, R.id.language_text));
    }

    @Test
    public void soundSwitchFlipsPreferenceIconAndSounds() {
        int[] played = {0};
        // Counts every MediaPlayer created, whether by a click or by playSound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0]++);
        Activity menu = launch();
        TextView sound = (TextView) menu.findViewById(R.id.sound_text);

        click(menu, R.id.sound_text);
        // The first click turns sound off, stored as 0, with the off icon as the bottom drawable.
        assertEquals(0, Utilities.getPreferenceInt(context, "sound", 1));
        assertEquals(R.drawable.off, shadowOf(sound.getCompoundDrawables()[3]).getCreatedFromResId());
        Utilities.playSound(menu, R.raw.play);
        // One player in total after the click and a playSound with sound off.
        assertEquals(1, played[0]);

        click(menu, R.id.sound_text);
        assertEquals(1, Utilities.getPreferenceInt(context, "sound", 1));
        // The second click stores 1 again and puts back the on icon.
        assertEquals(R.drawable.on, shadowOf(sound.getCompoundDrawables()[3]).getCreatedFromResId());
        Utilities.playSound(menu, R.raw.play);
        assertEquals(2, played[0]);
    }

    @Test
    public void languageSwitchShowsRussianThenEnglish() {
        Utilities.setPreferenceInt(context, "level.ru", 4);
        Activity menu = launch();
        click(menu, R.id.language_text);
        // The choice is stored as a language string, and the menu starts itself again.
        assertEquals("ru", Utilities.getPreferenceString(context, "language"));

        Activity russian = next(menu);
        assertEquals("Язык", text(russian, R.id.language_text));
        // The level shown follows the language: level.ru holds 4, while level.en still gives 1
        // below.
        assertEquals("4", text(russian, R.id.level_text));

        click(russian, R.id.language_text);
        Activity english = next(russian);
        assertEquals("Language", text(english, R.id.language_text));
        assertEquals("1", text(english, R.id.level_text));
    }
}
