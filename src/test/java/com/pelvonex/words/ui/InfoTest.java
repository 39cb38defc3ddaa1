/*
 * Tests of the information screen, the rating prompt and the notification broadcast. They check
 * the info screen's icon, name and font, and the prompt at level 10, which comes back until rated
 * and then opens APP_URI. Two broadcasts to NotificationReciever leave one notification that opens
 * the menu.
 */
package com.pelvonex.words.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvonex.words.AppHost;
import com.pelvonex.words.NotificationReciever;
import com.pelvonex.words.R;
import com.pelvonex.words.Utilities;
import com.pelvonex.words.ui.activity.GameActivity;
import com.pelvonex.words.ui.activity.MenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class InfoTest extends AppHost {

    @Test
    public void informationShowsIconNameAndTexts() {
        Activity menu = launch();
        click(menu, R.id.info_text);
        Activity info = next(menu);
        // The icon is checked by the resource it was created from.
        assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) info.findViewById(R.id.app_icon)).getDrawable()).getCreatedFromResId());
        assertEquals("Words", text(info, R.id.app_name));
        // The typeface comes from the custom font loop in InfoActivity.
        assertNotNull(((TextView) info.findViewById(R.id.app_name)).getTypeface());
    }

    @Test
    public void tenthLevelAsksToRateUntilRated() {
        Utilities.setPreferenceInt(context, "level.en", 10);
        // Level 10 with the tutorial done; setup shows the prompt while the screen starts.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, playIntent()).setup();

        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal finish before the screen pauses and resumes.
        idleFor(0);
        // Coming back to the screen asks again, because cancel stored nothing.
        game.pause().resume();
        idleFor(0);
        rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());

        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        Intent viewer = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Utilities.APP_URI, viewer.getDataString());
        // The positive button stored the rated flag as 1.
        assertEquals(1, Utilities.getPreferenceInt(context, "ratePerformed", 0));

        game.pause().resume();
        idleFor(0);
        // After rating, resuming shows no prompt, so no fragment with the tag rateDialog exists.
        assertNull(game.get().getSupportFragmentManager().findFragmentByTag("rateDialog"));
    }

    @Test
    public void broadcastPostsOneNotificationThatOpensTheMenu() {
        context.sendBroadcast(new Intent(context, NotificationReciever.class));
        idleFor(0);
        context.sendBroadcast(new Intent(context, NotificationReciever.class));
        idleFor(0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two broadcasts leave one notification, found under id 1.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getNotification(1);
        // Its content intent targets MenuActivity.
        assertEquals(MenuActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
