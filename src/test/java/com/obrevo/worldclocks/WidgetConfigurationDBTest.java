/*
 * Checks WidgetConfigurationDB against the app's resources, on a new Robolectric database that
 * initialize seeds before each test. The tests cover the name and preview arrays, both per
 * category and overall, and the exact match on category text. They also check that a second
 * initialize neither duplicates models nor loses the selection, that unknown names give null, and
 * that each model's names resolve to a preview drawable and to a layout whose AnalogClock root
 * refers to that model's own id, dial and hands.
 */
package com.obrevo.worldclocks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The catalogue's rules that the grids, the main screen and the widget rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetConfigurationDBTest {

    /**
     * Namespace of the android: attributes, needed to read the id, dial and hand references from a
     * parsed layout.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final Context context = RuntimeEnvironment.getApplication();
    private WidgetConfigurationDB db;

    @Before
    public void seed() {
        db = new WidgetConfigurationDB(context);
        db.initialize();
    }

    @Test
    public void namesAndPreviewsLineUpSortedByName() {
        String[] names = db.getAllClocksOptionsNamesbyCategory("Squares");
        String[] previews = db.getAllCOPreviewsbyCategory("Squares");
        // One category first, then the whole catalogue, where 99 models are expected.
        assertPairedAndSorted(names, previews);

        names = db.getAllClocksOptionsNames();
        previews = db.getAllCOPreviews();
        assertEquals(99, names.length);
        assertPairedAndSorted(names, previews);
    }

    @Test
    public void aCategoryIsMatchedExactly() {
        List<String> flags = Arrays.asList(db.getAllClocksOptionsNamesbyCategory("Flags"));
        List<String> flags1 = Arrays.asList(db.getAllClocksOptionsNamesbyCategory("Flags 1"));
        assertTrue(flags.contains("Colombia") && !flags.contains("UK"));
        assertTrue(flags1.contains("UK") && !flags1.contains("Colombia"));
        // Lower-case flags gives nothing, and Flags does not pick up Flags 1, so a category
        // matches only its exact, case-sensitive text.
        assertEquals(0, db.getAllClocksOptionsNamesbyCategory("flags").length);

        int shown = 0;
        // Summing over the tab titles gives 99, so the tabs together list as many entries as there
        // are models.
        for (String tab : context.getResources().getStringArray(R.array.tabs)) {
            shown += db.getAllClocksOptionsNamesbyCategory(tab).length;
        }
        assertEquals(99, shown);
    }

    @Test
    public void initializeAgainKeepsOneRowAModelAndTheSelection() {
        // Set before the second initialize, so the test shows that re-seeding keeps the choice;
        // Zebra maps to id clocknice51 and layout clock51.
        db.setSelectedClock("Zebra");
        db.initialize();

        List<ClocksOptions> models = db.getAllClocksOptions();
        Set<String> names = new HashSet<String>();
        for (ClocksOptions model : models) {
            names.add(model.getCOName());
        }
        // 99 distinct names and 99 rows mean no model was inserted twice.
        assertEquals(99, names.size());
        assertEquals(99, models.size());
        assertEquals("Zebra", db.getClockSelectedOption().getCOName());
        assertEquals("clocknice51", db.getSelectedClockID());
        assertEquals("clock51", db.getSelectedClockLayout());
    }

    @Test
    public void aSelectedNameWithNoModelGivesNull() {
        // Atlantis has no model, so both lookups give null rather than a default.
        db.setSelectedClock("Atlantis");
        assertNull(db.getClockSelectedOption());
        assertNull(db.getCOByName("Atlantis"));
    }

    @Test
    public void everyModelHasItsPreviewAndAWidgetLayoutOfItsOwnArt() throws Exception {
        for (ClocksOptions model : db.getAllClocksOptions()) {
            assertNotEquals(model.getCOPreview(), 0, id(model.getCOPreview(), "drawable"));
            XmlResourceParser layout = context.getResources().getLayout(id(model.getCOClockLayout(), "layout"));
            // Skips to the first start tag, the layout's root element.
            while (layout.next() != XmlPullParser.START_TAG) {
            }
            assertEquals("AnalogClock", layout.getName());
            String[] attributes = {"id", "dial", "hand_hour", "hand_minute"};
            int[] expected = {id(model.getCOClockID(), "id"), id(model.getCODial(), "drawable"),
                    id(model.getCOHour(), "drawable"), id(model.getCOMinutes(), "drawable")};
            for (int i = 0; i < attributes.length; i++) {
                // A zero means a name in the model has no resource; the model's name serves as the
                // failure message.
                assertNotEquals(model.getCOName(), 0, expected[i]);
                // getAttributeResourceValue gives the referenced id, or 0 when the attribute is
                // missing, so a layout that points at another model's art fails here.
                assertEquals(model.getCOName(), expected[i], layout.getAttributeResourceValue(ANDROID, attributes[i], 0));
            }
        }
    }

    private int id(String name, String type) {
        // getIdentifier returns 0 when no resource of that name and type exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    private void assertPairedAndSorted(String[] names, String[] previews) {
        assertEquals(names.length, previews.length);
        for (int i = 0; i < names.length; i++) {
            // Pairs by index: the preview at i must be the preview of the model named at i.
            assertEquals(db.getCOByName(names[i]).getCOPreview(), previews[i]);
        }
        String[] sorted = names.clone();
        // Sorting a copy and comparing shows the names already come in String natural order, which
        // is case-sensitive.
        Arrays.sort(sorted);
        assertArrayEquals(sorted, names);
    }
}
