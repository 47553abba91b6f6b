/*
 * Exercises the dashboard's charts, summary and custom-filter screens in Robolectric against the
 * in-process stub server, with network work run inline. Each test builds an activity and taps its
 * choices, either by plain clicks or Finger taps on a fixed-size screen. It then reads the bars
 * and rows back through the adapters, or checks the local database. Custom filters are made
 * through the filter editor and fed back to the filter list as an activity result. Those filters
 * then serve as chart choices or as rows to delete.
 */
package com.zalvevel.movecoordinator.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.google.gson.JsonObject;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.testsupport.Finger;
import com.zalvevel.movecoordinator.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.HashMap;

import stubserver.Server;
import stubserver.Store;

/**
 * The dashboard against the replacement server (seed-dashboard.json: ten records per chart, two of
 * them dated today, one Portland and one Eugene): one chart (D2), the summary (D3) and the custom
 * filters (D4), with the dashboard parameters of seed-start.json.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DashboardTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Local database helper shared with the screens under test, used both to load parameters and
     * to inspect stored filters.
     */
    private MoveDBHelper db;

    @Before
    public void setUp() {
        // Makes AsyncTask background work run on the calling thread, so server fetches complete
        // before assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestServer.start();
        JsonObject manager = Store.find(Server.store.list("accounts"), "Username", "manager");
        // Maps the token the app will send to the manager account, so the stub server accepts the
        // dashboard's requests.
        Server.store.sessions.put("dash-token", manager);
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE).edit()
                .putString("token", "dash-token").putString("deviceId", "DEV-DASH").commit();
        db = new MoveDBHelper(context);
        // what the main menu's LoadShipment("dashboard") does before the dashboard opens
        db.getParametersFromServer("dash-token");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a fresh row view from the adapter and clicks it at its own position, with the
     * position also passed as the row id, then idles so the click's effects finish.
     */
    private static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void chartDrawsTheServersGroupsForTheDefaultChoices() {
        Intent intent = new Intent(context, DashboardActivity.class).putExtra("chart", "shipment").putExtra("title", "SHIPMENTS");
        DashboardActivity chart = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        idle();

        // defaults: the first filter (the server's "Portland only"), by month, Today, Count: today's Portland shipment
        ListView bars = chart.findViewById(R.id.charts);
        assertEquals(1, bars.getAdapter().getCount());
        // The by-month label is the year and month in YearMonth's yyyy-MM form, so today's record
        // gives the current month.
        assertEquals(java.time.YearMonth.now().toString(), bar(bars, 0, R.id.txtRow));
        assertEquals("1", bar(bars, 0, R.id.txtRow2));

        // grouped by Branch over this year: still only Portland
        ExpandableListView choices = chart.findViewById(R.id.listfilters);
        pick(choices, 1, "Branch");
        pick(choices, 2, "This year");
        Finger.tap(chart.findViewById(R.id.completedFilter));
        idle();
        bars = chart.findViewById(R.id.charts);
        assertEquals(1, bars.getAdapter().getCount());
        assertEquals("Portland", bar(bars, 0, R.id.txtRow));
        // This year can hold more Portland records than today, so only a lower bound is fixed.
        assertTrue(Integer.parseInt(bar(bars, 0, R.id.txtRow2)) >= 1);

        // confirmed again with the same choices: the same bar, once
        Finger.tap(chart.findViewById(R.id.completedFilter));
        idle();
        // Confirming twice with unchanged choices must replace the bars, not add a second copy.
        assertEquals(1, ((ListView) chart.findViewById(R.id.charts)).getAdapter().getCount());
    }

    private static String bar(ListView bars, int position, int id) {
        // Reads from a row freshly built by the adapter, so it works whether or not the ListView
        // has laid out that row.
        return ((TextView) bars.getAdapter().getView(position, null, bars).findViewById(id)).getText().toString();
    }

    /** Opens a choice group and taps the child with that text, as the user does. */
    private static void pick(ExpandableListView choices, int group, String child) {
        // Clicking a group header in ExpandableListView toggles its expansion; the view may be
        // null because only the flat position and group id are used.
        choices.performItemClick(null, choices.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        idle();
        ExpandableListAdapter adapter = choices.getExpandableListAdapter();
        for (int c = 0; c < adapter.getChildrenCount(group); c++) {
            View row = adapter.getChildView(group, c, false, null, choices);
            if (((TextView) row.findViewById(R.id.txtFilterItem)).getText().toString().equals(child)) {
                // The flat position is taken after the group click so that it counts the newly
                // shown children; the child index doubles as the item id.
                int flat = choices.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, c));
                choices.performItemClick(row, flat, c);
                idle();
                return;
            }
        }
        // Fails the test by name when no child of that group has exactly that text.
        throw new AssertionError("no choice " + child);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void summaryMergesTheFiveChartsPerKey() {
        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        idle();
        // grouped by branch: today's Portland and Eugene records
        ListView rows = summary.findViewById(R.id.listItems);
        // The summary opens grouped by branch for today, and today holds one Portland and one
        // Eugene record.
        assertEquals(2, rows.getAdapter().getCount());

        // confirmed before any period is chosen: still today's two
        Finger.tap(summary.findViewById(R.id.rlDate));
        Finger.tap(summary.findViewById(R.id.completedFilter));
        idle();
        // Confirming with no period picked keeps the default "Today" label and the same two rows.
        assertEquals("Today", ((TextView) summary.findViewById(R.id.txtSelectedDate)).getText().toString());
        assertEquals(2, ((ListView) summary.findViewById(R.id.listItems)).getAdapter().getCount());

        // "This year" holds more months than today
        Finger.tap(summary.findViewById(R.id.rlDate));
        // The seventh visible option of the period list is the "This year" choice in the existing
        // comment.
        Finger.tap(((ListView) summary.findViewById(R.id.listOptions)).getChildAt(6));
        Finger.tap(summary.findViewById(R.id.completedFilter));
        idle();
        assertTrue(((ListView) summary.findViewById(R.id.listItems)).getAdapter().getCount() >= 1);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void summaryLoadsAnOtherRangeConfirmedInItsDialog() {
        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        idle();
        Finger.tap(summary.findViewById(R.id.rlDate));
        // The ninth visible option opens the custom range dialog.
        Finger.tap(((ListView) summary.findViewById(R.id.listOptions)).getChildAt(8));
        // three to two days ago: Eugene's records only
        android.app.Dialog range = ShadowDialog.getLatestDialog();
        // Start is three days ago and end one day later; DatePicker months are zero-based, hence
        // the minus one below.
        java.time.LocalDate start = java.time.LocalDate.now().minusDays(3), end = start.plusDays(1);
        ((DatePicker) range.findViewById(R.id.dpStartDate)).updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        ((DatePicker) range.findViewById(R.id.dpEndDate)).updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        // The start picker must sit wholly above the end picker, so both stay on screen at this
        // size.
        assertTrue(range.findViewById(R.id.dpStartDate).getBottom() <= range.findViewById(R.id.dpEndDate).getTop());
        Finger.tap(range.findViewById(R.id.imgConfirm));
        idle();
        // Only Eugene's record falls in that two-day range, giving a single row.
        assertEquals(1, ((ListView) summary.findViewById(R.id.listItems)).getAdapter().getCount());
    }

    /** New filter from the custom filters' menu: module, then per condition field, operator and the value at that row, name, save. */
    private CustomFiltersActivity createFilter(ActivityController<CustomFiltersActivity> screen, String name, int... values) {
        CustomFiltersActivity filters = screen.get();
        filters.onOptionsItemSelected(new RoboMenuItem(R.id.menu_edit));
        Intent open = shadowOf(filters).getNextStartedActivity();
        assertEquals(NewFilterActivity.class.getName(), open.getComponent().getClassName());
        // Opening the editor from the menu passes an empty module, so the module has to be chosen
        // in the editor.
        assertEquals("", open.getStringExtra("module"));

        ActivityController<NewFilterActivity> editor = Robolectric.buildActivity(NewFilterActivity.class, open).setup();
        NewFilterActivity newFilter = editor.get();
        idle();
        addConditions(newFilter, values);
        ((EditText) newFilter.findViewById(R.id.edtNameFilter)).setText(name);
        newFilter.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();
        assertTrue(newFilter.isFinishing());

        // Hands the editor's result intent back as if the editor had returned, which is how the
        // filter list learns of the new filter.
        shadowOf(filters).receiveResult(open, Activity.RESULT_OK, shadowOf(newFilter).getResultIntent());
        idle();
        return filters;
    }

    /** The filter editor's module, then per condition field, operator and the value at that row, each added. */
    private static void addConditions(NewFilterActivity newFilter, int... values) {
        // Module row 0 is shipment; for each value the field row 0 is branch and the operator row
        // 0 is taken, so value 0 gives Portland and value 1 gives Eugene.
        newFilter.findViewById(R.id.spModule).performClick();
        clickRow(newFilter.findViewById(R.id.listModule), 0);
        for (int value : values) {
            newFilter.findViewById(R.id.rlField).performClick();
            clickRow(newFilter.findViewById(R.id.listField), 0);
            newFilter.findViewById(R.id.rlOperator).performClick();
            clickRow(newFilter.findViewById(R.id.listOperator), 0);
            newFilter.findViewById(R.id.rlValue).performClick();
            clickRow(newFilter.findViewById(R.id.listValues), value);
            // Each condition is committed with addRow before the next field is chosen, so one call
            // adds as many conditions as there are values.
            newFilter.findViewById(R.id.addRow).performClick();
            idle();
        }
    }

    @Test
    public void customFilterIsSavedListedUsedByTheChartAndDeleted() {
        ActivityController<CustomFiltersActivity> screen = Robolectric.buildActivity(CustomFiltersActivity.class).setup();
        CustomFiltersActivity filters = createFilter(screen, "Portland shipments", 0);

        ExpandableListView list = filters.findViewById(R.id.filters);
        // Group 0 of the filter list now has one child, the filter just saved.
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        String filterId = db.getFilterIdPerName("shipment", "Portland shipments");
        Cursor child = db.getFilterChildLocalPerId(filterId);
        assertTrue(child.moveToFirst());
        assertEquals("branch", child.getString(child.getColumnIndex("field")));
        assertEquals("Portland", child.getString(child.getColumnIndex("value")));
        child.close();

        // the stored filter is one of the shipment chart's filters
        Cursor stored = db.getFilter("shipment");
        // Two rows: the new filter plus one shipment filter already stored before the test.
        assertEquals(2, stored.getCount());
        stored.close();

        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        row.findViewById(R.id.imgSelected).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getExpandableListAdapter().getChildrenCount(0));
        // After the delete, no child condition of that filter remains.
        assertNull(db.getFilterChildPerId(filterId));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void chartSendsEveryConditionOfACustomFilter() {
        // Portland and Eugene: each alone holds one of today's shipments, both together none
        createFilter(Robolectric.buildActivity(CustomFiltersActivity.class).setup(), "Portland and Eugene", 0, 1);
        Intent intent = new Intent(context, DashboardActivity.class).putExtra("chart", "shipment").putExtra("title", "SHIPMENTS");
        DashboardActivity chart = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        idle();
        pick(chart.findViewById(R.id.listfilters), 0, "Portland and Eugene");
        Finger.tap(chart.findViewById(R.id.completedFilter));
        idle();
        // Zero bars shows that both conditions reached the query; with the Portland condition
        // alone, today's Portland shipment would give one bar.
        assertEquals(0, ((ListView) chart.findViewById(R.id.charts)).getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void confirmAndChoicesStayInReachUnderAChartOfManyBars() {
        createFilter(Robolectric.buildActivity(CustomFiltersActivity.class).setup(), "Eugene", 1);
        Intent intent = new Intent(context, DashboardActivity.class).putExtra("chart", "shipment").putExtra("title", "SHIPMENTS");
        DashboardActivity chart = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        idle();
        ExpandableListView choices = chart.findViewById(R.id.listfilters);
        pick(choices, 0, "Eugene");
        // from January last year to today: Eugene's shipments of three or four months, a bar each
        pick(choices, 2, "Other");
        android.app.Dialog range = ShadowDialog.getLatestDialog();
        java.time.LocalDate today = java.time.LocalDate.now();
        ((DatePicker) range.findViewById(R.id.dpStartDate)).updateDate(today.getYear() - 1, 0, 1);
        ((DatePicker) range.findViewById(R.id.dpEndDate)).updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        Finger.tap(range.findViewById(R.id.imgConfirm));
        Finger.tap(chart.findViewById(R.id.completedFilter));
        // By month over that range, Eugene's records fall into at least three months, one bar
        // each.
        assertTrue(((ListView) chart.findViewById(R.id.charts)).getAdapter().getCount() >= 3);

        // group by Branch, by the filter list's rows, and confirm: one Eugene bar
        Finger.tap(choices.getChildAt(1));
        Finger.tap(choices.getChildAt(3));
        Finger.tap(chart.findViewById(R.id.completedFilter));
        assertEquals("Eugene", bar(chart.findViewById(R.id.charts), 0, R.id.txtRow));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aBarIsDrawnAtItsWidthInAColourThatShowsOnTheRow() {
        Intent intent = new Intent(context, DashboardActivity.class).putExtra("chart", "shipment").putExtra("title", "SHIPMENTS");
        DashboardActivity chart = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        idle();
        // Portland only, this year: one bar, the widest, a hundred hundredths of the screen's width
        pick(chart.findViewById(R.id.listfilters), 2, "This year");
        Finger.tap(chart.findViewById(R.id.completedFilter));
        View row = ((ListView) chart.findViewById(R.id.charts)).getChildAt(0);
        View inner = row.findViewById(R.id.rlInner);
        assertTrue(inner.getHeight() > 0);
        // Integer division rounds the screen width down to whole hundredths before scaling: a
        // width of 360 pixels gives 360 / 100 = 3 and 3 * 100 = 300.
        assertEquals(chart.getResources().getDisplayMetrics().widthPixels / 100 * 100, inner.getWidth());
        // The bar is drawn above its label, not behind it.
        assertTrue(inner.getBottom() <= row.findViewById(R.id.txtRow).getTop());
        int window = ((ColorDrawable) chart.getWindow().getDecorView().getBackground()).getColor();
        // A contrast ratio of at least 3 against the window background keeps the bar visible; both
        // backgrounds must be plain ColorDrawables for these casts.
        assertTrue(ColorUtils.calculateContrast(((ColorDrawable) inner.getBackground()).getColor(), window) >= 3);
    }

    @Test
    public void billingChartOpensWithTheRevenueOfTheDefaultChoices() {
        Intent intent = new Intent(context, DashboardActivity.class).putExtra("chart", "billing").putExtra("title", "BILLING");
        DashboardActivity chart = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        idle();
        // today's Portland invoice
        ListView bars = chart.findViewById(R.id.charts);
        assertEquals(1, bars.getAdapter().getCount());
        String total = ((TextView) chart.findViewById(R.id.txtTotal)).getText().toString();
        // Passing the text as the message shows the actual total when the check fails.
        assertTrue(total, total.startsWith("RevenueAmount: ") && total.endsWith("5,200.00"));
    }

    @Test
    public void surveyChartTotalsTheAverageOverTheRowsCounts() {
        Intent intent = new Intent(context, DashboardActivity.class).putExtra("chart", "css").putExtra("title", "SURVEYS");
        DashboardActivity chart = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        idle();
        ExpandableListView choices = chart.findViewById(R.id.listfilters);
        pick(choices, 1, "Branch");
        pick(choices, 3, "Average");
        // Other, the last 150 days: Portland's five ratings of 3 to 5, mean 4
        pick(choices, 2, "Other");
        android.app.Dialog range = ShadowDialog.getLatestDialog();
        java.time.LocalDate start = java.time.LocalDate.now().minusDays(150);
        ((DatePicker) range.findViewById(R.id.dpStartDate)).updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        java.time.LocalDate end = java.time.LocalDate.now();
        ((DatePicker) range.findViewById(R.id.dpEndDate)).updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        range.findViewById(R.id.imgConfirm).performClick();
        idle();
        chart.findViewById(R.id.completedFilter).performClick();
        idle();
        // With Average chosen, the total is the mean of the ratings; Portland's five ratings
        // average 4, shown with no decimals.
        assertEquals("Average: 4", ((TextView) chart.findViewById(R.id.txtTotal)).getText().toString());
    }

    @Test
    public void removingOneConditionKeepsTheOtherFilters() {
        HashMap<String, String> other = new HashMap<>();
        other.put("module", "lead");
        other.put("filterName", "Eugene leads");
        other.put("field", "branch");
        other.put("type", "text");
        other.put("op", "equals");
        other.put("value", "Eugene");
        // Inserts a lead filter with one branch-equals-Eugene condition, then runs both
        // stored-update calls on it.
        String otherId = db.insertFilterLocal(other);
        db.updateFilterLocalStored(other, otherId);
        db.updateFilterChildLocalStored(otherId);

        // Copies every condition field, so both filters hold identical conditions and only the
        // child id tells them apart.
        HashMap<String, String> mine = new HashMap<>(other);
        mine.put("module", "shipment");
        mine.put("filterName", "Mine");
        String mineId = db.insertFilterLocal(mine);
        Cursor c = db.getFilterChildPerId(mineId);
        c.moveToFirst();
        // Deletes the single child of Mine by its id.
        db.deleteFilterChild(c.getString(c.getColumnIndex("id")));
        c.close();

        assertNull(db.getFilterChildLocalPerId(mineId));
        Cursor kept = db.getFilterChildLocalPerId(otherId);
        // The lead filter's condition survives, so the delete touched only the child with that id.
        assertEquals(1, kept.getCount());
        kept.close();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aConditionOfANewFilterIsDeletedByItsDeleteImage() {
        CustomFiltersActivity filters = Robolectric.buildActivity(CustomFiltersActivity.class).setup().get();
        filters.onOptionsItemSelected(new RoboMenuItem(R.id.menu_edit));
        NewFilterActivity newFilter = Robolectric.buildActivity(NewFilterActivity.class, shadowOf(filters).getNextStartedActivity()).setup().get();
        idle();
        // Adds two conditions to the unsaved filter; the editor's list shows them in order.
        addConditions(newFilter, 0, 1); // Portland, then Eugene
        ListView conditions = newFilter.findViewById(R.id.list);
        Finger.tap(conditions.getChildAt(0).findViewById(R.id.imgDeleteFilter));
        assertEquals(1, conditions.getAdapter().getCount());
        // Tapping the first row's delete image removed Portland, so Eugene is the only condition
        // left.
        assertEquals("Eugene", ((TextView) conditions.getAdapter().getView(0, null, conditions).findViewById(R.id.txtValue)).getText().toString());
    }
}
