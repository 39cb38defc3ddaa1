package com.pelvonex.words.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.pelvonex.words.AppHost;
import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;

import java.time.Duration;

import org.junit.Test;

public class GameTest extends AppHost {

    @Test
    public void rightWordStoresLevelAndCrystal() {
        Activity game = openGame();
        assertEquals("Man's best friend", text(game, R.id.level_string));
        spell(game, "DOG");
        assertEquals(2, Utilities.getPreferenceInt(context, "level.en", 1));
        assertEquals(View.VISIBLE, game.findViewById(R.id.level_next).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("19", text(game, R.id.crystal_text));
    }
}
