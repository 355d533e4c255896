/*
 * Keeps a local SQLite catalog of clock models and the one model the user has chosen. Three tables
 * are in use: one holds each model's drawable, preview, ID and layout names, one maps each model
 * to a category with a copy of its preview name, and a one-row table stores the selection. Callers
 * run initialize first. It opens the database, creates any missing table, and when the options
 * table holds at most one row it upserts the built-in catalog by model name and selects "Simple".
 * Readers then build name and preview arrays sorted by model name, or resolve the selected model's
 * options, ID and layout through exact lookups by name.
 */
package com.obrevo.worldclocks;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

/**
 * One instance wraps one database file. Every public reader calls getWritableDatabase, which
 * SQLiteOpenHelper opens once and then returns again, so the methods here share one open
 * connection rather than each opening its own.
 */
public class WidgetConfigurationDB extends SQLiteOpenHelper {

    /**
     * Static and not final, so setting it once switches debug logging on for every instance. Each
     * Log.d call in this class is guarded by it, and nothing else depends on it.
     */
    static boolean _DEBUG = false;


    // Database Version
    private static final int DATABASE_VERSION = 14;

    // Database Name
    private static final String DATABASE_NAME = "WorldClocks";

// Database Logging Tag
    private static final String TAG = "WidgetConfigurationDB";

    // Configuration table name
    private static final String DB_TABLE_NAME = "ClocksConfig";

    // Clocks Models table name
    private static final String DB_TABLE_CONFIG = "ClocksModels";
// Selected table name
    private static final String DB_TABLE_SELECT = "Selected";
// Options ClocksOptions
    private static final String DB_T_CLOCKS_OPTIONS = "ClockOptions";
// Selected Table Clocks
    private static final String DB_T_CLOCK_SELECTED = "clockselected";
// ClocksCategory
    private static final String DB_T_CLOCK_CATEGORY = "clockcategory";

    // Clocks Table Columns names
    private static final String KEY_WIDGET_ID = "wgID";
    /**
     * These column names are reused across tables, so one constant can name a column in several
     * schemas. Changing a value here renames the column in every table that uses it, and existing
     * files would still hold the old name until their tables are dropped and recreated.
     */
    private static final String KEY_DRAWABLE_MIN = "drawable_min";
    private static final String KEY_DRAWABLE_HOUR = "drawable_hour";
    private static final String KEY_DRAWABLE_DIAL = "drawable_dial";
    /**
     * The model name is the key that saveClockOptions, saveClockCategory and getCOByName match on
     * with an exact "= ?" comparison. It is also the value stored in clockselected, so a selection
     * only resolves if the same string exists in ClockOptions.
     */
    private static final String KEY_MODEL_NAME = "model";
    private static final String KEY_MODEL_IMAGE = "image";
    /**
     * The preview column exists in both ClockOptions and clockcategory. Seeding writes the same
     * string to both, so getAllCOPreviews and getAllCOPreviewsbyCategory return matching values
     * for a given model.
     */
    private static final String KEY_MODEL_PREVIEW = "preview";
    /**
     * Filled from getCOClockID and getCOClockLayout in saveClockOptions, and read back in that
     * column position, so getSelectedClockID and getSelectedClockLayout return what seeding stored
     * for the selected model.
     */
    private static final String KEY_MODEL_ID = "modelID";
    private static final String KEY_MODEL_LAYOUT = "layout";
    private static final String KEY_CATEGORY_NAME = "category";
    private static final String KEY_CHANGES = "changes";


    // Table creation statements
    static final String DB_CLOCKS_CONFIG_TABLE_CREATE =
            "CREATE TABLE " + DB_TABLE_NAME + " (" +
                    KEY_WIDGET_ID    + " TEXT, " +
                    KEY_MODEL_NAME + " TEXT, " +
                    KEY_CHANGES + " INTEGER" +
                    ");";

    static final String DB_CLOCKS_SELECTED_TABLE_CREATE =
            "CREATE TABLE " + DB_TABLE_SELECT + " (" +
                    KEY_WIDGET_ID    + " TEXT, " +
                    KEY_MODEL_NAME + " TEXT, " +
                    KEY_MODEL_ID + " TEXT" +
                    ");";


    /**
     * Column order here fixes positions 0 to 6, which getAllClocksOptions and getCOByName read
     * with getString and pass to setClocksOptions as name, minute, hour, dial, preview, ID,
     * layout. That is the same order saveClockOptions takes from the getters. Adding or reordering
     * a column shifts every positional read.
     */
    static final String DB_CLOCKS_OPTIONS =
            "CREATE TABLE " + DB_T_CLOCKS_OPTIONS + " (" +
                    KEY_MODEL_NAME + " TEXT, " +
                    KEY_DRAWABLE_MIN    + " TEXT, " +
                    KEY_DRAWABLE_HOUR    + " TEXT, " +
                    KEY_DRAWABLE_DIAL    + " TEXT, " +
                    KEY_MODEL_PREVIEW    + " TEXT, " +
                    KEY_MODEL_ID + " TEXT, " +
                    KEY_MODEL_LAYOUT + " TEXT" +
                    ");";
    /**
     * Holds the current selection. saveSelectedClock only ever inserts or updates the row whose
     * wgID is "1", and getSelectedClock reads whichever row comes first, so the table is used as a
     * single slot.
     */
    static final String DB_CLOCKS_SELECTED = "CREATE TABLE " + DB_T_CLOCK_SELECTED + " (" +
            KEY_WIDGET_ID    + " TEXT, " +
            KEY_MODEL_NAME + " TEXT" +
            ");";
    /**
     * One row per model name, as written by saveClockCategory. Category is matched exactly, so
     * "Flags" and "Flags 1" are separate groups, and a model with no row here appears in no
     * category list.
     */
    static final String DB_CLOCKS_CATEGORY = "CREATE TABLE " + DB_T_CLOCK_CATEGORY + " (" +
            KEY_MODEL_NAME + " TEXT, " +
            KEY_MODEL_PREVIEW + " TEXT, " +
            KEY_CATEGORY_NAME + " TEXT" +
            ");";

    static final String DB_CLOCKS_DRAWABLES_TABLE_CREATE =
            "CREATE TABLE " + DB_TABLE_CONFIG + " (" +
                    KEY_WIDGET_ID    + " TEXT, " +
                    KEY_DRAWABLE_MIN + " TEXT, " +
                    KEY_DRAWABLE_HOUR + " TEXT, " +
                    KEY_DRAWABLE_DIAL + " TEXT, " +
                    KEY_MODEL_NAME + " TEXT, " +
                    KEY_MODEL_IMAGE + " TEXT" +
                    ");";
    private String selectedClockSaved;

    /**
     * Opens the WorldClocks file at DATABASE_VERSION. On the first getWritableDatabase call the
     * helper runs onCreate for a new file and onUpgrade when the stored version is lower.
     */
    public WidgetConfigurationDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }



    /**
     * The caller chooses file name, cursor factory and version. A different name means a separate
     * file with its own tables, which still needs its own initialize call to be seeded.
     */
    public WidgetConfigurationDB(Context context, String name,
                                 SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * The helper runs this inside its own transaction when the file has no version yet. It only
     * creates the three tables the readers use and leaves seed data to initialize.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // A new database is still at version 0 here (the helper sets it after onCreate), so it
        // gets its tables. needUpgrade only compares the stored version with DATABASE_VERSION and
        // returns the result. It changes neither the schema nor the version.
        if (db.getVersion() > 0 && db.getVersion() < DATABASE_VERSION ) {
            db.needUpgrade(DATABASE_VERSION);
        } else {
            // Each create is guarded by isTableExists, so the same steps work on a file that
            // already has some of these tables. A plain CREATE TABLE would throw on a table that
            // already exists.
            if (!isTableExists(DB_T_CLOCKS_OPTIONS, db)) {
                db.execSQL(DB_CLOCKS_OPTIONS);
            }
            if (!isTableExists(DB_T_CLOCK_SELECTED, db)) {
                db.execSQL(DB_CLOCKS_SELECTED);
            }

            if (!isTableExists(DB_T_CLOCK_CATEGORY, db)) {
                db.execSQL(DB_CLOCKS_CATEGORY);
            }
        }
    }

    /**
     * Looks the name up in sqlite_master with a bound parameter. An index row there carries its
     * table's name in tbl_name, so DISTINCT folds those rows together, and any row at all means
     * the table exists. The comparison is exact, so case must match the constants.
     */
    public boolean isTableExists (String tableName, SQLiteDatabase sqlLitedatabase)
    {
        String select = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
        Cursor cursor = sqlLitedatabase.rawQuery(select, new String[]{String.valueOf(tableName)});
        // The cursor is closed on both branches before returning, so repeated checks during
        // initialize leave no cursors open.
        if(cursor!=null)
        {
            if(cursor.getCount()>0)
            {
                cursor.close();
                return true;
            }
            else
            {
                cursor.close();
            }

        }

        return false;
    }

    /**
     * Must run before any reader. Opening the database may run onUpgrade, which drops every table,
     * and the guarded creates below put back the three in use. After that it seeds the catalog if
     * the options table is nearly empty.
     */
    public void initialize()
    {
        if (_DEBUG){Log.d(TAG, "Initialize Method: Setting the widget to the database!!! 2");}
        SQLiteDatabase db = this.getWritableDatabase();

        // Same guarded creates as onCreate. This is the step that restores the tables after
        // onUpgrade has dropped them, because onUpgrade creates nothing itself.
        if (!isTableExists(DB_T_CLOCKS_OPTIONS,db)) {

            db.execSQL(DB_CLOCKS_OPTIONS);

        }
        if (!isTableExists(DB_T_CLOCK_SELECTED,db)) {

            db.execSQL(DB_CLOCKS_SELECTED);

        }
        if (!isTableExists(DB_T_CLOCK_CATEGORY,db)) {

            db.execSQL(DB_CLOCKS_CATEGORY);

        }

        // Seeds only when ClockOptions holds zero or one row. Each save is an upsert keyed on
        // model name, so rerunning the block updates rows rather than duplicating them. Example:
        // with only "Simple" present the count is 1, so that row is updated to the values listed
        // below and every other model is inserted.
        if (countClockOptions(db) <= 1) {
            // One ClocksOptions object is reused for the whole list. This works because
            // saveClockOptions copies its fields into ContentValues and writes them before the
            // next setClocksOptions call replaces them.
            ClocksOptions co1 = new ClocksOptions("Time shift black", "min22", "hr20",
                    "dial16", "preview38", "clocknice37", "clock37");
            // Options are written before the category row, and the category row takes co1's
            // preview, so both tables hold the same preview string for this model.
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            // setClocksOptions replaces all seven fields on co1, name included, so each following
            // save and category write applies to the new model only.
            co1.setClocksOptions("Superman", "min26",
                    "hr24", "dialsuper", "preview37", "clocknice36","clock36");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Popular", co1.getCOPreview());
            co1.setClocksOptions("Spiderman", "min25",
                    "hr23", "dialspiderman", "preview36", "clocknice35","clock35");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Popular", co1.getCOPreview());
            co1.setClocksOptions("Real Madrid", "min24",
                    "hr22", "dialmadrid", "preview35", "clocknice34","clock34");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Popular", co1.getCOPreview());
            co1.setClocksOptions("Barcelona", "min23",
                    "hr21", "dialbarcelona", "preview34", "clocknice33","clock33");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Popular", co1.getCOPreview());
            co1.setClocksOptions("Time shift red", "min18",
                    "hr18", "dial16", "preview33", "clocknice32","clock32");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            co1.setClocksOptions("Time shift blue", "min19",
                    "hr19", "dial16", "preview39", "clocknice38","clock38");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            // For this entry the preview argument repeats the dial string, so any reader of the
            // preview column gets that dial name back for this model.
            co1.setClocksOptions("UK", "min14",
                    "hr14", "dialuk", "dialuk", "clocknice31","clock31");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("USA", "min14",
                    "hr14", "dialusa", "dialusa", "clocknice30","clock30");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("Poland", "min14",
                    "hr14", "dialpoland", "dialpoland", "clocknice29","clock29");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("Colombia", "min14",
                    "hr14", "dialcolombia", "dialcolombia", "clocknice28","clock28");
            saveClockOptions(db, co1);
            // Category strings are exact-match keys. This one is "Flags", not "Flags 1", so it
            // lists under a different group from the entries just above.
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Square", "min14",
                    "hr14", "dial14", "preview26", "clocknice27","clock27");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Squares", co1.getCOPreview());
            co1.setClocksOptions("England", "min14",
                    "hr14", "dialingland", "preview25", "clocknice26","clock26");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Finland", "min14",
                    "hr14", "dialfinland", "preview24", "clocknice25","clock25");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Sweden", "min14",
                    "hr14", "dialsuecia", "preview23", "clocknice24","clock24");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("Europe", "min14",
                    "hr14", "dialeurope", "preview22", "clocknice23","clock23");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Spain", "min14",
                    "hr14", "dialespana", "preview21", "clocknice22","clock22");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("Nederlands", "min14",
                    "hr14", "dialholanda", "preview20", "clocknice21","clock21");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("Russia", "min14",
                    "hr14", "dialrusia", "preview19", "clocknice20","clock20");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("Deutschland", "min14",
                    "hr14", "dialalemania", "preview18", "clocknice19","clock19");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Venezuela", "min14",
                    "hr14", "dialvenezuela", "preview17", "clocknice18","clock18");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("Melt 2", "min12",
                    "hr12", "dial13", "preview16", "clocknice17","clock17");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            co1.setClocksOptions("Melt", "min13",
                    "hr13", "dial12", "preview15", "clocknice16","clock16");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            co1.setClocksOptions("Comic 2", "min13",
                    "hr13", "dialbatman7", "preview14", "clocknice15","clock15");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Popular", co1.getCOPreview());
            co1.setClocksOptions("Comic", "min13",
                    "hr13", "dialbatman6", "preview13", "clocknice14","clock14");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Popular", co1.getCOPreview());
            co1.setClocksOptions("Clasic", "min12",
                    "hr12", "dial9", "preview12", "clocknice13","clock13");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            co1.setClocksOptions("Wood", "min11",
                    "hr11", "dial8", "preview11", "clocknice12","clock12");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            co1.setClocksOptions("Roman II", "min10",
                    "hr10", "dial7", "preview10", "clocknice11","clock11");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            co1.setClocksOptions("Roman", "min8",
                    "hr9", "dial6", "preview9", "clocknice10","clock10");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            co1.setClocksOptions("Standard", "min7",
                    "hr8", "dial5", "preview8", "clocknice9","clock9");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            co1.setClocksOptions("Cilinder 2", "min6",
                    "hr7", "dial3", "preview7", "clocknice8","clock8");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            // Shares its minute and dial names with "Cilinder 2". Rows are keyed by model name
            // only, so identical drawables under different names still give separate rows.
            co1.setClocksOptions("Cilinder", "min6",
                    "hr6", "dial3", "preview6", "clocknice7","clock7");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            co1.setClocksOptions("Eclipse blue", "min5",
                    "hr5", "dial3", "preview5", "clocknice6","clock6");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            co1.setClocksOptions("Eclipse red", "min4",
                    "hr4", "dial3", "preview4", "clocknice5","clock5");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            co1.setClocksOptions("Eclipse", "min3",
                    "hr3", "dial3", "preview3", "clocknice4","clock4");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            co1.setClocksOptions("Simple red", "min2",
                    "hr2", "dial2", "preview2", "clocknice3","clock3");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            co1.setClocksOptions("Simple 2", "min1",
                    "hr1", "dial1", "preview1", "clocknice2","clock2");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            co1.setClocksOptions("Simple", "min",
                    "hr", "dial", "preview", "clocknice1","clock1");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Round", co1.getCOPreview());
            // Entries from here on follow the same save-then-categorize pair. Their order only
            // sets insertion order, because the array readers sort by model name.
            co1.setClocksOptions("Square Red", "min27", "hr25", "dial17", "preview40","clocknice39","clock39");
            saveClockOptions(db,co1);
            saveClockCategory(db, co1.getCOName(), "Squares", co1.getCOPreview());
            co1.setClocksOptions("Square Blue", "min27", "hr25","dial18", "preview41","clocknice40","clock40");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Squares", co1.getCOPreview());
            co1.setClocksOptions("Square Red 2", "min27", "hr25","dial19", "preview42","clocknice41","clock41");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Squares", co1.getCOPreview());
            co1.setClocksOptions("Square Blue 2", "min27", "hr25","dial20", "preview43","clocknice42","clock42");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Squares", co1.getCOPreview());
            co1.setClocksOptions("Square Black 2", "min27", "hr25","dial21", "preview44","clocknice43","clock43");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Squares", co1.getCOPreview());
            co1.setClocksOptions("Mosaic", "min28", "hr26","dial22", "preview45","clocknice44","clock44");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Popular", co1.getCOPreview());
            co1.setClocksOptions("Minimalistic WS", "min28", "hr26","dial23", "preview46","clocknice45","clock45");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Minimalistic", co1.getCOPreview());
            co1.setClocksOptions("Minimalistic BS", "min28", "hr26","dial24", "preview47","clocknice46","clock46");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Minimalistic", co1.getCOPreview());
            co1.setClocksOptions("Minimalistic RS", "min28", "hr26","dial25", "preview48","clocknice47","clock47");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Minimalistic", co1.getCOPreview());
            co1.setClocksOptions("Minimalistic RB", "min29", "hr27","dial26", "preview49","clocknice48","clock48");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Minimalistic", co1.getCOPreview());
            co1.setClocksOptions("Minimalistic BB", "min29", "hr27","dial27", "preview50","clocknice49","clock49");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Minimalistic", co1.getCOPreview());
            co1.setClocksOptions("Minimalistic WB", "min29", "hr27","dial28", "preview51","clocknice50","clock50");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Minimalistic", co1.getCOPreview());
            co1.setClocksOptions("Zebra", "min30", "hr28","dial29", "preview52","clocknice51","clock51");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Squares", co1.getCOPreview());
            co1.setClocksOptions("Cow", "min31", "hr29","dial30", "preview53","clocknice52","clock52");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Squares", co1.getCOPreview());
            co1.setClocksOptions("Jaguar", "min31", "hr29","dial31", "preview54","clocknice53","clock53");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Squares", co1.getCOPreview());
            co1.setClocksOptions("Giraffe", "min31", "hr29","dial32", "preview55","clocknice54","clock54");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Squares", co1.getCOPreview());
            co1.setClocksOptions("Futbol Court", "min32", "hr30","dial33", "preview56","clocknice55","clock55");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Squares", co1.getCOPreview());
            co1.setClocksOptions("Algeria", "min28", "hr26","dialalgeria", "preview82","clocknice56","clock56");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Argentina", "min28", "hr26","dialargentina", "preview67","clocknice57","clock57");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Australia", "min28", "hr26","dialaustralia", "preview78","clocknice58","clock58");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Belgium", "min28", "hr26","dialbelgium", "preview73","clocknice59","clock59");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Bosnia", "min28", "hr26","dialbosnia", "preview74","clocknice60","clock60");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Brasil", "min28", "hr26","dialbrasil", "preview66","clocknice61","clock61");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Cameroon", "min28", "hr26","dialcameroom", "preview83","clocknice62","clock62");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Chile", "min28", "hr26","dialchile", "preview68","clocknice63","clock63");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Ivory Coast", "min28", "hr26","dialcostamarfil", "preview84","clocknice64","clock64");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Costa Rica", "min28", "hr26","dialcostarica", "preview70","clocknice65","clock65");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Hrvatska", "min28", "hr26","dialcroatia", "preview64","clocknice66","clock66");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Ecuador", "min28", "hr26","dialecuador", "preview65","clocknice67","clock67");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("France", "min28", "hr26","dialfrancia", "preview62","clocknice68","clock68");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Ghana", "min28", "hr26","dialghana", "preview85","clocknice69","clock69");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Greece", "min28", "hr26","dialgrecia", "preview75","clocknice70","clock70");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Honduras", "min28", "hr26","dialhonduras", "preview71","clocknice71","clock71");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags", co1.getCOPreview());
            co1.setClocksOptions("Iran", "min28", "hr26","dialiran", "preview79","clocknice72","clock72");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("Italia", "min28", "hr26","dialitaly", "preview63","clocknice73","clock73");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("Japan", "min28", "hr26","dialjapan", "preview80","clocknice74","clock74");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("Korea", "min28", "hr26","dialkorea", "preview81","clocknice75","clock75");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            // The name contains a Unicode escape for an accented letter. getCOByName and the
            // category filter compare exact characters, so callers must pass the accented form to
            // find this model.
            co1.setClocksOptions("M\u00e9xico", "min28", "hr26","dialmexico", "preview72","clocknice76","clock76");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("Monaco", "min28", "hr26","dialmonaco", "dialmonaco","clocknice77","clock77");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("Nigeria", "min28", "hr26","dialnigeria", "preview86","clocknice78","clock78");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("Portugal", "min28", "hr26","dialportugal", "preview76","clocknice79","clock79");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("Schweiz", "min28", "hr26","dialsuiza", "preview77","clocknice80","clock80");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            co1.setClocksOptions("Uruguay", "min28", "hr26","dialuruguay", "preview69","clocknice81","clock81");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Flags 1", co1.getCOPreview());
            // From here several entries share the same minute and hour strings. They stay distinct
            // because only the model name is used as the key.
            co1.setClocksOptions("Jedi Order", "minsw", "hrsw","dialjediorder", "preview87","clocknice87","clock87");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Share", co1.getCOPreview());
            co1.setClocksOptions("Imperial", "minsw", "hrsw","dialimperial", "preview88","clocknice88","clock88");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Share", co1.getCOPreview());
            co1.setClocksOptions("Rebels", "minsw", "hrsw","dialswrebel", "preview89","clocknice89","clock89");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Share", co1.getCOPreview());
            co1.setClocksOptions("Republic", "minsw", "hrsw","dialswrepublic", "preview90","clocknice90","clock90");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Share", co1.getCOPreview());
            co1.setClocksOptions("Guardians", "minsw", "hrsw","dialswguardians", "preview91","clocknice91","clock91");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Share", co1.getCOPreview());
            co1.setClocksOptions("Empire", "minsw", "hrsw","dialswempire", "preview92","clocknice92","clock92");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Share", co1.getCOPreview());
            co1.setClocksOptions("Darth Vader", "min34", "hr32","dialswdarth", "preview93","clocknice93","clock93");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Share", co1.getCOPreview());
            co1.setClocksOptions("Stormtrooper", "min34", "hr32","dialswstorm", "preview94","clocknice94","clock94");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Share", co1.getCOPreview());
            co1.setClocksOptions("3PO", "min34", "hr32","dialsw3po", "preview95","clocknice95","clock95");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Share", co1.getCOPreview());
            co1.setClocksOptions("Chewbacca", "min34", "hr32","dialswshowaka", "preview96","clocknice96","clock96");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Share", co1.getCOPreview());
            co1.setClocksOptions("Yoda", "min34", "hr32","dialswyoda", "preview97","clocknice97","clock97");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Share", co1.getCOPreview());
            co1.setClocksOptions("Death Star", "minsw2", "hrsw02","dialswdeathstar", "preview98","clocknice98","clock98");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Share", co1.getCOPreview());
            // Uses the same dial string as the entry before it, but under a distinct name, so it
            // gets its own options and category rows.
            co1.setClocksOptions("Death Star 2", "min34", "hr32","dialswdeathstar", "preview99","clocknice99","clock99");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Share", co1.getCOPreview());
            co1.setClocksOptions("Darth Vader 2", "min34", "hr32","dialswdarth02", "preview100","clocknice100","clock100");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Share", co1.getCOPreview());
            co1.setClocksOptions("Dancer", "min34", "hr32","dialpsy", "preview101","clocknice101","clock101");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Popular", co1.getCOPreview());
            co1.setClocksOptions("Dancer 2", "min34", "hr32","dialpsy02", "preview102","clocknice102","clock102");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Popular", co1.getCOPreview());
            co1.setClocksOptions("CapoT", "min34", "hr32","dialcapotapps", "preview103","clocknice103","clock103");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Popular", co1.getCOPreview());
            co1.setClocksOptions("CapEd", "min34", "hr32","dialcaped", "preview104","clocknice104","clock104");
            saveClockOptions(db, co1);
            saveClockCategory(db, co1.getCOName(), "Popular", co1.getCOPreview());
            // Runs last, after every option exists, and stores "Simple", the same name
            // getSelectedClock falls back to. It gets the database again through
            // getWritableDatabase, which returns the helper's already open instance.
            setSelectedClock("Simple");
        }
    }

    /**
     * Counts every ClockOptions row by fetching all of them and reading getCount, so an empty
     * table gives 0. The count sizes the arrays in getAllClocksOptionsNames and getAllCOPreviews
     * and drives the seeding check.
     */
    private int countClockOptions(SQLiteDatabase db) {
        String query = "SELECT * FROM " + DB_T_CLOCKS_OPTIONS;
        Cursor mCount= db.rawQuery(query, null);
        mCount.moveToFirst();
        int row = mCount.getCount();
        mCount.close();
        return row;
    }
    /**
     * Returns the number of ClockOptions rows with exactly this model name. saveClockOptions
     * treats 0 as insert and any other count as update.
     */
    private int countClockOptionsByName(SQLiteDatabase db, String name) {
        String query = "SELECT * FROM " + DB_T_CLOCKS_OPTIONS + " WHERE " + KEY_MODEL_NAME + " = ?";
        Cursor mCount= db.rawQuery(query, new String[]{String.valueOf(name)});
        mCount.moveToFirst();
        int row = mCount.getCount();
        mCount.close();
        return row;
    }

    private void saveClockOptions(SQLiteDatabase db, String name, int min, int hr, int dial, int preview, int clockID, int clockLO) {
        int row = countClockOptionsByName(db, name);
        if (_DEBUG) {Log.d(TAG, "saveClockOptions, ROWS: " + String.valueOf(row));}
        if (row == 0) {
            ContentValues values = new ContentValues();
            values.put(KEY_MODEL_NAME, name);
            values.put(KEY_DRAWABLE_MIN, String.valueOf(min));
            values.put(KEY_DRAWABLE_HOUR, String.valueOf(hr));
            values.put(KEY_DRAWABLE_DIAL, String.valueOf(dial));
            values.put(KEY_MODEL_PREVIEW, String.valueOf(preview));
            values.put(KEY_MODEL_ID,  String.valueOf(clockID));
            values.put(KEY_MODEL_LAYOUT, String.valueOf(clockLO));
            db.insert(DB_T_CLOCKS_OPTIONS, null, values);
        } else {
            ContentValues values = new ContentValues();
            values.put(KEY_DRAWABLE_MIN, String.valueOf(min));
            values.put(KEY_DRAWABLE_HOUR, String.valueOf(hr));
            values.put(KEY_DRAWABLE_DIAL, String.valueOf(dial));
            values.put(KEY_MODEL_PREVIEW, String.valueOf(preview));
            values.put(KEY_MODEL_ID,  String.valueOf(clockID));
            values.put(KEY_MODEL_LAYOUT, String.valueOf(clockLO));
            db.update(DB_T_CLOCKS_OPTIONS, values, KEY_MODEL_NAME + " = ?",
                    new String[]{name});
        }
    }

    /**
     * Keeps one selection. When clockselected is empty it inserts wgID "1" with the name.
     * Otherwise it overwrites the model column of the wgID "1" row. Example: a first call with
     * "Simple" inserts, and a later call with "Melt" turns that row's model into "Melt".
     */
    private void saveSelectedClock(SQLiteDatabase db, String name) {
        int row = countSelectedClock(db);
        if (_DEBUG) {Log.d(TAG, "saveSelectedClock, ROWS: " + String.valueOf(row));}
        if (row == 0) {
            ContentValues values = new ContentValues();
            values.put(KEY_WIDGET_ID, String.valueOf(1));
            values.put(KEY_MODEL_NAME, name);
            db.insert(DB_T_CLOCK_SELECTED, null, values);
        } else {
            ContentValues values = new ContentValues();
            values.put(KEY_MODEL_NAME, name);
            db.update(DB_T_CLOCK_SELECTED, values, KEY_WIDGET_ID + " = ?",
                    new String[]{String.valueOf(1)});
        }
    }

    /**
     * Upserts the category row for a model. It counts rows with that name, inserts name, category
     * and preview when there are none, and otherwise updates category and preview on every row
     * with that name. Saving an existing model under a new category therefore moves it rather than
     * listing it twice.
     */
    private void saveClockCategory(SQLiteDatabase db, String name, String category, String preview) {
        String query = "SELECT * FROM " + DB_T_CLOCK_CATEGORY + " WHERE " + KEY_MODEL_NAME + " = ?";
        Cursor mCount= db.rawQuery(query, new String[]{String.valueOf(name)});
        mCount.moveToFirst();
        int row = mCount.getCount();
        mCount.close();
        if (_DEBUG) {Log.d(TAG, "saveClockCategory, ROWS: " + String.valueOf(row));}
        if (row == 0) {
            ContentValues values = new ContentValues();
            values.put(KEY_MODEL_NAME, name);
            values.put(KEY_CATEGORY_NAME, category);
            values.put(KEY_MODEL_PREVIEW, preview);
            db.insert(DB_T_CLOCK_CATEGORY, null, values);
        } else {
            ContentValues values = new ContentValues();
            values.put(KEY_CATEGORY_NAME, category);
            values.put(KEY_MODEL_PREVIEW, preview);
            db.update(DB_T_CLOCK_CATEGORY, values, KEY_MODEL_NAME + " = ?",
                    new String[]{name});
        }
    }

    /**
     * Counts clockselected rows. saveSelectedClock only tests the result against zero.
     */
    private int countSelectedClock(SQLiteDatabase db) {
        String query = "SELECT * FROM " + DB_T_CLOCK_SELECTED;
        Cursor mCount= db.rawQuery(query, null);
        mCount.moveToFirst();
        int row = mCount.getCount();
        mCount.close();
        return row;
    }

    /**
     * The upsert used by seeding. Getter values are stored through String.valueOf, so a null
     * object result would become the text "null" rather than SQL NULL. The update branch leaves
     * the name column alone and changes every row that has this name.
     */
    private void saveClockOptions(SQLiteDatabase db, ClocksOptions clocksoptions) {
        int row = countClockOptionsByName(db, clocksoptions.getCOName());
        if (_DEBUG) {Log.d(TAG, "saveClockOptions, ROWS: " + String.valueOf(row));}
        if (row == 0) {
            ContentValues values = new ContentValues();
            values.put(KEY_MODEL_NAME, clocksoptions.getCOName());
            values.put(KEY_DRAWABLE_MIN, String.valueOf(clocksoptions.getCOMinutes()));
            values.put(KEY_DRAWABLE_HOUR, String.valueOf(clocksoptions.getCOHour()));
            values.put(KEY_DRAWABLE_DIAL, String.valueOf(clocksoptions.getCODial()));
            values.put(KEY_MODEL_PREVIEW, String.valueOf(clocksoptions.getCOPreview()));
            values.put(KEY_MODEL_ID,  String.valueOf(clocksoptions.getCOClockID()));
            values.put(KEY_MODEL_LAYOUT, String.valueOf(clocksoptions.getCOClockLayout()));
            db.insert(DB_T_CLOCKS_OPTIONS, null, values);
        } else {
            ContentValues values = new ContentValues();
            values.put(KEY_DRAWABLE_MIN, String.valueOf(clocksoptions.getCOMinutes()));
            values.put(KEY_DRAWABLE_HOUR, String.valueOf(clocksoptions.getCOHour()));
            values.put(KEY_DRAWABLE_DIAL, String.valueOf(clocksoptions.getCODial()));
            values.put(KEY_MODEL_PREVIEW, String.valueOf(clocksoptions.getCOPreview()));
            values.put(KEY_MODEL_ID,  String.valueOf(clocksoptions.getCOClockID()));
            values.put(KEY_MODEL_LAYOUT, String.valueOf(clocksoptions.getCOClockLayout()));
            db.update(DB_T_CLOCKS_OPTIONS, values, KEY_MODEL_NAME + " = ?",
                    new String[]{clocksoptions.getCOName()});
        }
    }

    /**
     * Builds one ClocksOptions per ClockOptions row by reading columns 0 to 6 by position, which
     * follows the table's create order. The query has no ORDER BY, so list order is whatever
     * SQLite returns. An empty table gives an empty list because moveToFirst returns false.
     */
    public List<ClocksOptions> getAllClocksOptions() {
        List<ClocksOptions> clocksOptions = new LinkedList<ClocksOptions>();

        String query = "SELECT  * FROM " + DB_T_CLOCKS_OPTIONS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                ClocksOptions cks = new ClocksOptions();
                cks.setClocksOptions(cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6));
                clocksOptions.add(cks);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return clocksOptions;
    }

    /**
     * Fills an array sized by countClockOptions with model names sorted in ascending order.
     * getAllCOPreviews uses the same sort, so index i of the two arrays refers to the same model
     * as long as nothing is written between the two calls.
     */
    public String[] getAllClocksOptionsNames() {
        SQLiteDatabase db = this.getWritableDatabase();
        int total = countClockOptions(db);
        String[] strarray = new String[total];
        Cursor csrs  = db.query(DB_T_CLOCKS_OPTIONS, null, null, null, null, null,
                KEY_MODEL_NAME + " ASC");
        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty array is returned.
        csrs .moveToFirst();
        int index = 0;
        while (!csrs.isAfterLast()) {

            strarray[index] = csrs.getString(csrs
                    .getColumnIndex(KEY_MODEL_NAME));
            index++;
            csrs.moveToNext();

        }
        csrs.close();
        return strarray;
    }

    /**
     * Returns the names of models whose category equals the argument exactly, sorted in ascending
     * order. Example: "Minimalistic" yields the six seeded names ending in BB, BS, RB, RS, WB, WS,
     * in that order.
     */
    public String[]  getAllClocksOptionsNamesbyCategory(String category) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The array size comes from a separate count with the same WHERE clause. The count and the
        // query must keep matching filters, or the loop no longer fits the array.
        int total = countClockOptionsCategory(db, category);
        String[] strarray = new String[total];
        Cursor csrs  = db.query(DB_T_CLOCK_CATEGORY, null, KEY_CATEGORY_NAME + " = ?",
                new String[]{category}, null, null,
                KEY_MODEL_NAME + " ASC");
        csrs .moveToFirst();
        int index = 0;
        while (!csrs.isAfterLast()) {

            strarray[index] = csrs.getString(csrs
                    .getColumnIndex(KEY_MODEL_NAME));
            index++;
            csrs.moveToNext();

        }
        csrs.close();
        return strarray;
    }

    /**
     * Counts clockcategory rows for one category. An unknown category gives 0, so the callers
     * return an empty array.
     */
    private int countClockOptionsCategory(SQLiteDatabase db, String category) {
        String query = "SELECT * FROM " + DB_T_CLOCK_CATEGORY + " WHERE " + KEY_CATEGORY_NAME + " = ?";
        Cursor mCount= db.rawQuery(query, new String[]{String.valueOf(category)});
        mCount.moveToFirst();
        int row = mCount.getCount();
        mCount.close();
        return row;
    }

    /**
     * Uses the same filter and order as getAllClocksOptionsNamesbyCategory but returns the preview
     * copy stored in clockcategory, so the two arrays line up index by index for one category.
     */
    public String[] getAllCOPreviewsbyCategory(String category) {
        SQLiteDatabase db = this.getWritableDatabase();
        int total = countClockOptionsCategory(db, category);
        String[] strarray = new String[total];
        Cursor csrs  = db.query(DB_T_CLOCK_CATEGORY, null, KEY_CATEGORY_NAME + " = ?",
                new String[]{category}, null, null,
                KEY_MODEL_NAME + " ASC");
        csrs .moveToFirst();
        int index = 0;
        while (!csrs.isAfterLast()) {

            strarray[index] = csrs.getString(csrs
                    .getColumnIndex(KEY_MODEL_PREVIEW));
            index++;
            csrs.moveToNext();

        }
        csrs.close();
        return strarray;
    }

    /**
     * Returns the first ClockOptions row whose name matches exactly, read by column position, or
     * null when no row matches.
     */
    public ClocksOptions getCOByName(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(DB_T_CLOCKS_OPTIONS, null, KEY_MODEL_NAME + " = ?",
                new String[]{name}, null, null,
                null, null);
        ClocksOptions cks = null;

        if (cursor.moveToFirst()) {
            cks = new ClocksOptions();
            cks.setClocksOptions(cursor.getString(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6));
        }
        cursor.close();
        return cks;
    }

    /**
     * Returns previews from ClockOptions in model-name order, sized by countClockOptions just like
     * the names array, so the two arrays pair up by index.
     */
    public String[] getAllCOPreviews() {
        SQLiteDatabase db = this.getWritableDatabase();
        int total = countClockOptions(db);
        String[] strarray = new String[total];
        Cursor csrs  = db.query(DB_T_CLOCKS_OPTIONS, null, null, null, null, null,
                KEY_MODEL_NAME + " ASC");
        csrs .moveToFirst();
        int index = 0;
        while (!csrs.isAfterLast()) {

            strarray[index] = csrs.getString(csrs
                    .getColumnIndex(KEY_MODEL_PREVIEW));
            index++;
            csrs.moveToNext();

        }
        csrs.close();
        return strarray;
    }

    /**
     * Works in two steps: it reads the stored selection name, then fetches that model's options
     * row. The result is null when the name has no ClockOptions row.
     */
    public ClocksOptions getClockSelectedOption() {
        String selectedName = getSelectedClock();
        return getCOByName(selectedName);
    }

    /**
     * Reads the model from the first clockselected row, found by column name rather than position.
     * An empty table gives "Simple", the same name that seeding selects.
     */
    private String getSelectedClock() {
        SQLiteDatabase db = this.getWritableDatabase();
        String modelName = null;
        Cursor cursor = db.query(DB_T_CLOCK_SELECTED, null, null, null, null, null,
                null, null);

        // A non-empty cursor always has a first row, so a name is read whenever the count is
        // positive.
        if(cursor.getCount()>0){
            if(cursor.moveToFirst()) {
                modelName = cursor.getString(cursor.getColumnIndex(KEY_MODEL_NAME));

            }
        } else {
            modelName = "Simple";
        }
        cursor.close();
        return modelName;
    }

    /**
     * Re-reads both tables on each call. It needs the selected name to have a ClockOptions row,
     * because getClockSelectedOption returns null otherwise.
     */
    public String getSelectedClockID() {
        ClocksOptions selectedClock = getClockSelectedOption();
        return selectedClock.getCOClockID();
    }

    /**
     * Follows the same lookup as getSelectedClockID but ends at the layout column instead of the
     * ID.
     */
    public String getSelectedClockLayout() {
        ClocksOptions selectedClock = getClockSelectedOption();
        return selectedClock.getCOClockLayout();
    }


    /**
     * Writes the selection without checking the name against ClockOptions. A later
     * getClockSelectedOption returns null for a name that has no options row.
     */
    public void setSelectedClock(String selectedName) {
        SQLiteDatabase db = getWritableDatabase();
        saveSelectedClock(db, selectedName);

    }

    /**
     * Drops each table name this class defines and creates none. The next initialize call
     * recreates the three tables in use and reseeds them, since ClockOptions is then empty. The
     * stored selection is lost, so until seeding sets it again the reads fall back to "Simple".
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_CONFIG);
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_SELECT);
        db.execSQL("DROP TABLE IF EXISTS " + DB_T_CLOCKS_OPTIONS);
        db.execSQL("DROP TABLE IF EXISTS " + DB_T_CLOCK_SELECTED);
        db.execSQL("DROP TABLE IF EXISTS " + DB_T_CLOCK_CATEGORY);
    }


}
