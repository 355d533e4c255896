/*
 * Sends broadcasts straight to a new PointlessWidget and reads back what ShadowAppWidgetManager
 * holds for the placed widgets. Each test places widgets with layout clock1, stores Yoda as the
 * selected clock, calls onReceive and then idles the main looper. The root view's id tells which
 * model's layout a widget shows.
 */
package com.obrevo.worldclocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * PointlessWidget's own update action, and one that it leaves alone; WorldClocksTest sends the
 * platform's update and the widget's button.
 */
@RunWith(RobolectricTestRunner.class)
public class PointlessWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void widgetUpdateRefreshesEveryPlacedWidget() {
        // Two widgets start on clock1, and both must end on the layout whose root id is
        // clocknice97.
        int[] ids = widgets.createWidgets(PointlessWidget.class, R.layout.clock1, 2);
        new WidgetConfigurationDB(app).setSelectedClock("Yoda");

        receive(PointlessWidget.WIDGET_UPDATE);
        for (int id : ids) {
            assertEquals(R.id.clocknice97, widgets.getViewFor(id).getId());
        }
    }

    @Test
    public void anotherActionChangesNothing() {
        int id = widgets.createWidgets(PointlessWidget.class, R.layout.clock1, 1)[0];
        new WidgetConfigurationDB(app).setSelectedClock("Yoda");

        // Any action other than WIDGET_UPDATE must leave the widget untouched.
        receive("com.obrevo.worldclocks.OTHER");
        assertEquals(R.id.clocknice1, widgets.getViewFor(id).getId());
        // Besides keeping clocknice1, the foreign action must not start any activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void receive(String action) {
        new PointlessWidget().onReceive(app, new Intent(app, PointlessWidget.class).setAction(action));
        // Idling lets work posted during onReceive finish before the assertions read the views.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
