/*
 * Smoke test that launches the app and prints the first screen's title, its class name and every
 * shown text, with no assertions.
 */
package com.pelvonex.words;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start of the app on its host, Robolectric: the package manager gives the launch intent, the
 * activity that it names is started, and the texts that the screen shows are printed.
 * Run: mvn -q test -Dtest=Start
 */
public class Start extends AppHost {

    @Test
    public void start() {
        Activity screen = launch();
        System.out.println(screen.getTitle() + " (" + screen.getClass().getSimpleName() + ")");
        print(screen.getWindow().getDecorView());
    }

    /**
     * Depth first, so the texts print in layout order; isShown drops texts that are invisible or
     * inside an invisible parent.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown())
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        }
    }
}
