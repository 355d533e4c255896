/*
 * Runs the app's activities and widget under Robolectric and checks what they start, show, store
 * and log. Helpers at the end build InitialScreen and idle the main looper, and read the
 * GETTING_CLOCK_SELECTED preferences. Others gather screen names from the Tracker log tag, open
 * TabMenu through the menu button, pick a page, tap a grid cell by name and hand a menu's result
 * back to the main screen. assertClockShows draws MyAnalogClock onto a recording Canvas and
 * compares each bitmap and rotation with the expected drawable and the time.
 */
package com.obrevo.worldclocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** What the app does, through the activities and the widget as the manifest joins them. */
@RunWith(RobolectricTestRunner.class)
public class WorldClocksTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadingPageOpensTheMainScreenByItsAction() throws InterruptedException {
        LoadingPage loadingPage = Robolectric.buildActivity(LoadingPage.class).setup().get();
        loadingPage.initialtime.join();

        Intent next = shadowOf(loadingPage).getNextStartedActivity();
        // The intent names an action, not a class; resolving it shows that the manifest routes it
        // to InitialScreen.
        assertEquals("com.obrevo.worldclocks.INITIALSCREEN", next.getAction());
        assertEquals(InitialScreen.class.getName(),
                context.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertTrue(hits().contains("LoadingPage"));
        // Carries no assertion: it passes as long as pausing a freshly set up LoadingPage throws
        // nothing.
        Robolectric.buildActivity(LoadingPage.class).setup().pause();
    }

    @Test
    public void firstStartShowsSimpleAndALaterStartTheSavedClock() {
        InitialScreen screen = start();
        // With empty preferences the main screen falls back to Simple, drawn with dial, hr and
        // min.
        assertEquals("Simple", text(screen, R.id.tvclockname));
        assertClockShows(screen, "dial", "hr", "min");
        assertTrue(hits().contains("InitialScreen"));

        View banner = ((ViewGroup) screen.findViewById(R.id.llAds)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        // getRules() holds a non-zero entry at ALIGN_PARENT_BOTTOM only when that rule is set.
        assertTrue(((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
        // By AdSize's thresholds, a screen 470dp tall at density 1 gives 50dp, which is 50 pixels
        // of bottom margin.
        assertEquals(AdSize.SMART_BANNER.getHeightInPixels(screen),
                ((ViewGroup.MarginLayoutParams) screen.findViewById(R.id.scrollview12).getLayoutParams()).bottomMargin);

        // Writes the key the app reads, as if Zebra had been saved on an earlier run.
        prefs().edit().putString("clockSelected", "Zebra").commit();
        screen = start();
        assertEquals("Zebra", text(screen, R.id.tvclockname));
        assertClockShows(screen, "dial29", "hr28", "min30");
    }

    @Test
    public void aClockChosenInTheMenuIsShownAndKept() {
        InitialScreen screen = start();
        TabMenu menu = openMenu(screen);
        assertEquals("Popular", menu.getActionBar().getTabAt(3).getText());
        ((ViewPager) menu.findViewById(R.id.pager)).setCurrentItem(5);
        assertEquals(5, menu.getActionBar().getSelectedNavigationIndex());
        tap(page(menu, 3, R.id.gvClocks3), "Barcelona");
        // Robolectric does not pass a finished activity's result back on its own, so returnResult
        // hands it over.
        returnResult(menu, screen);

        assertEquals("Barcelona", text(screen, R.id.tvclockname));
        assertClockShows(screen, "dialbarcelona", "hr21", "min23");
        // A fresh start still shows Barcelona, so the choice was saved.
        assertEquals("Barcelona", text(start(), R.id.tvclockname));
    }

    @Test
    public void shareClocksOpenOnlyAfterSharing() {
        ActivityController<InitialScreen> controller = Robolectric.buildActivity(InitialScreen.class).setup();
        InitialScreen screen = controller.get();
        TabMenu menu = openMenu(screen);
        assertEquals("Share", menu.getActionBar().getTabAt(6).getText());
        tap(page(menu, 6, R.id.gvClocks7), "Yoda");
        // Before any share, a Share-tab clock gives the shareComment toast and the menu stays
        // open.
        assertEquals(context.getString(R.string.shareComment), ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());

        screen.findViewById(R.id.btnShare).performClick();
        // The share click followed by pause and resume unlocks the Share tab, so the second tap
        // returns Yoda.
        controller.pause().resume();
        menu = openMenu(screen);
        tap(page(menu, 6, R.id.gvClocks7), "Yoda");
        returnResult(menu, screen);
        assertEquals("Yoda", text(screen, R.id.tvclockname));
    }

    @Test
    public void shareSendsTheStoreLink() {
        InitialScreen screen = start();
        screen.findViewById(R.id.btnShare).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("ObreVo WorldClocks", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is shareBody, a space, the app's store page link and a trailing space.
        assertEquals(context.getString(R.string.shareBody)
                        + " https://play.google.com/store/apps/details?id=com.obrevo.worldclocks ",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void updateWidgetPutsTheChosenModelInThePlacedWidget() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int widgetId = shadowOf(manager).createWidgets(PointlessWidget.class, R.layout.clock1, 1)[0];
        prefs().edit().putString("clockSelected", "Zebra").commit();

        // Zebra was saved beforehand, so the button must put clock51's AnalogClock, id
        // clocknice51, in the placed widget.
        start().findViewById(R.id.btnUpdateWidget).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View widget = shadowOf(manager).getViewFor(widgetId);
        assertTrue(widget instanceof AnalogClock);
        assertEquals(R.id.clocknice51, widget.getId());
    }

    @Test
    public void aTapOnTheWidgetOpensTheMainScreen() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int widgetId = shadowOf(manager).createWidgets(PointlessWidget.class, R.layout.clock1, 1)[0];

        // Clicks the clock inside the placed widget's inflated view, which fires its pending
        // intent.
        shadowOf(manager).getViewFor(widgetId).findViewById(R.id.clocknice1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InitialScreen.class.getName(), opened.getComponent().getClassName());
        // Masking tests that bit alone, whatever other flags are set; a start from outside an
        // activity requires NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void clocksMenusHandBackTheTappedName() {
        // Opened before any start, on a new database: it has the tables, not yet the catalogue.
        ClocksMenu first = Robolectric.buildActivity(ClocksMenu.class).setup().get();
        assertEquals(0, ((GridView) first.findViewById(R.id.gvClocks)).getCount());
        // start() runs InitialScreen, after which the second ClocksMenu finds the catalogue.
        start();
        ClocksMenu menu = Robolectric.buildActivity(ClocksMenu.class).setup().get();
        tap((GridView) menu.findViewById(R.id.gvClocks), "Cow");
        assertEquals("Cow", shadowOf(menu).getResultIntent().getStringExtra("clockSelected"));
        assertEquals(AdSize.SMART_BANNER.getHeightInPixels(menu),
                ((ViewGroup.MarginLayoutParams) menu.findViewById(R.id.gvClocks).getLayoutParams()).bottomMargin);
        assertTrue(((ViewGroup) menu.findViewById(R.id.llAdsCM)).getChildAt(0) instanceof AdView);

        ClocksMenuFlags flags = Robolectric.buildActivity(ClocksMenuFlags.class).setup().get();
        GridView grid = (GridView) flags.findViewById(R.id.gvClocks1);
        // The Flags grid holds 26 models; tapping Uruguay must set RESULT_OK with the name under
        // clockSelected.
        assertEquals(26, grid.getCount());
        tap(grid, "Uruguay");
        assertEquals(Activity.RESULT_OK, shadowOf(flags).getResultCode());
        assertEquals("Uruguay", shadowOf(flags).getResultIntent().getStringExtra("clockSelected"));
        assertTrue(hits().contains("ClocksMenu") && hits().contains("ClocksMenuFlags"));
    }

    @Test
    public void everySeventhStartShowsTheInterstitial() {
        // Counter at 5: the next start raises it to 6 and shows nothing, and the one after shows
        // the interstitial once and resets it to 0.
        prefs().edit().putInt("vecesabierta", 5).commit();
        start();
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        assertEquals(6, prefs().getInt("vecesabierta", -1));

        start();
        // InterstitialAd logs one line under its tag for each show call.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals(0, prefs().getInt("vecesabierta", -1));
    }

    @Test
    public void aDatabaseOfAnOlderVersionIsDroppedAndReseeded() {
        // Version 13 under the app's database name, seeded, with Zebra selected and clockcategory
        // emptied, so the upgrade must undo all three.
        WidgetConfigurationDB old = new WidgetConfigurationDB(context, "WorldClocks", null, 13);
        old.initialize();
        old.setSelectedClock("Zebra");
        old.getWritableDatabase().execSQL("DELETE FROM clockcategory");
        old.close();

        WidgetConfigurationDB db = new WidgetConfigurationDB(context);
        db.initialize();
        assertEquals("Simple", db.getClockSelectedOption().getCOName());
        assertEquals(99, db.getAllClocksOptions().size());
        // Popular holding its 11 models again proves clockcategory was refilled.
        assertEquals(11, db.getAllClocksOptionsNamesbyCategory("Popular").length);
    }

    private InitialScreen start() {
        InitialScreen screen = Robolectric.buildActivity(InitialScreen.class).setup().get();
        // Idling runs work posted to the main looper, such as InterstitialAd's onAdLoaded, before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the file holds clockSelected and vecesabierta.
        return context.getSharedPreferences("GETTING_CLOCK_SELECTED", 0);
    }

    private static List<String> hits() {
        List<String> screens = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            // Tracker logs the tracking id, the screen name and the hit, separated by spaces, so
            // the second word is the screen name.
            screens.add(item.msg.split(" ")[1]);
        }
        return screens;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static TabMenu openMenu(InitialScreen screen) {
        screen.findViewById(R.id.btnOpenMenu).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        // Building from the started intent gives TabMenu the same extras the button sent.
        return Robolectric.buildActivity(TabMenu.class, open).setup().get();
    }

    private static GridView page(TabMenu menu, int tab, int gridId) {
        // Selecting the tab moves the pager through onTabSelected, and idling lets that page's
        // fragment build its grid.
        menu.getActionBar().setSelectedNavigationItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return (GridView) menu.findViewById(gridId);
    }

    private static void tap(GridView grid, String name) {
        for (int i = 0; i < grid.getCount(); i++) {
            // Matching uses equals on the adapter item, so items must be the model names as
            // Strings.
            if (name.equals(grid.getItemAtPosition(i))) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return;
            }
        }
        // Reached only when no cell matches.
        fail(name + " is not in the grid");
    }

    private static void returnResult(Activity menu, InitialScreen screen) {
        // The tap must have made the menu finish.
        assertTrue(menu.isFinishing());
        shadowOf(screen).receiveResult(new Intent(screen, TabMenu.class),
                shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
    }

    /** Draws the clock and checks the dial, then each hand turned to the time of the drawing. */
    private void assertClockShows(InitialScreen screen, String dial, String hour, String minute) {
        MyAnalogClock clock = (MyAnalogClock) screen.findViewById(R.id.aClock);
        final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        final List<Float> angles = new ArrayList<Float>();
        Calendar before;
        Calendar after;
        // Draws again if the minute changed during the draw, so the expected angles use the minute
        // the drawing used.
        do {
            bitmaps.clear();
            angles.clear();
            before = Calendar.getInstance();
            clock.draw(new Canvas() {
                float degrees;

                @Override
                public void rotate(float d) {
                    degrees += d;
                }

                @Override
                public void restore() {
                    degrees = 0;
                }

                @Override
                public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                    bitmaps.add(bitmap);
                    angles.add(degrees);
                }

                @Override
                public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                    // Forwards so a drawable that uses the positional overload is recorded too.
                    drawBitmap(bitmap, null, (Rect) null, paint);
                }
            });
            after = Calendar.getInstance();
        } while (before.get(Calendar.MINUTE) != after.get(Calendar.MINUTE));

        // Three draws in order: dial, hour hand, minute hand.
        assertEquals(3, bitmaps.size());
        String[] names = {dial, hour, minute};
        for (int i = 0; i < 3; i++) {
            int id = context.getResources().getIdentifier(names[i], "drawable", context.getPackageName());
            // sameAs compares pixels, so each drawn bitmap must be the named drawable's art.
            assertTrue(names[i], BitmapFactory.decodeResource(context.getResources(), id).sameAs(bitmaps.get(i)));
        }
        int minutes = after.get(Calendar.MINUTE);
        // At 3:20 the hour hand turns 3*30+20*0.5 = 100 degrees and the minute hand 20*6 = 120;
        // Calendar.HOUR runs 0 to 11, so at twelve the hour hand sits at 0.
        assertEquals(Arrays.asList(0f, after.get(Calendar.HOUR) * 30 + minutes * 0.5f, minutes * 6f), angles);
    }
}
