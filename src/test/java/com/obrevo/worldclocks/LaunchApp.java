/*
 * Drives the launch path under Robolectric: it builds LoadingPage from a launcher intent, waits
 * for its initialtime thread and resolves the activity it started through the package manager. It
 * checks that the activity is InitialScreen, builds InitialScreen with that same intent, and
 * prints the clock name and the three button labels. The only assertion is on the resolved target;
 * the printed line is for reading.
 */
package com.obrevo.worldclocks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does, from LoadingPage through to InitialScreen, and prints what
 * the main screen shows. The README's start command runs it alone: mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws InterruptedException {
        // ACTION_MAIN with CATEGORY_LAUNCHER is what a launcher sends; setPackage keeps resolution
        // inside this app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.obrevo.worldclocks");
        LoadingPage loadingPage = Robolectric.buildActivity(LoadingPage.class, launcher).setup().get();
        // Waits for LoadingPage's initialtime thread to end before the started intent is read.
        loadingPage.initialtime.join();

        Intent next = shadowOf(loadingPage).getNextStartedActivity();
        // Resolving through the package manager checks the manifest's routing of the intent, not
        // only a class named in it.
        ResolveInfo target = loadingPage.getPackageManager().resolveActivity(next, 0);
        assertEquals(InitialScreen.class.getName(), target.activityInfo.name);
        InitialScreen screen = Robolectric.buildActivity(InitialScreen.class, next).setup().get();

        System.out.println("Main screen: clock \"" + text(screen, R.id.tvclockname) + "\"; buttons \""
                + text(screen, R.id.btnOpenMenu) + "\", \"" + text(screen, R.id.btnUpdateWidget) + "\", \""
                + text(screen, R.id.btnShare) + "\"");
    }

    private static CharSequence text(InitialScreen screen, int id) {
        // Button extends TextView, so the cast reads the clock name and the button labels alike.
        return ((TextView) screen.findViewById(id)).getText();
    }
}
