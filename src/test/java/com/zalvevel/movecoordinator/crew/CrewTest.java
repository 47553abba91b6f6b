/*
 * Drives the crew screens end to end under Robolectric against the stub server, then checks both
 * the server's in-memory store and the local crew tables read back through CrewFunctions. setUp
 * runs AsyncTask work inline, starts the server, registers a session for the admin account and
 * writes its token, a device id and the EDCID into the app preferences, so every screen built
 * afterwards sends that token. Most tests call home() first so the crew sync fills the local
 * tables, then build the screen under test with start(), drive it by taps and read the screen it
 * opened with next(). The list helpers measure and lay out a RecyclerView so that its rows have
 * view holders before they are read or tapped.
 */
package com.zalvevel.movecoordinator.crew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvevel.movecoordinator.LoginActivity;
import com.zalvevel.movecoordinator.MainMenuActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.crew.k_signature.SignatureContractActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.testsupport.Finger;
import com.zalvevel.movecoordinator.testsupport.TestServer;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.Server;
import stubserver.Store;

/**
 * The crew module against the replacement server (seed-crew.json: moves CM-1 "MV-1001 Jordan Lee"
 * with service CS-1 Packing today, crew P-1 Sam Ortiz (Driver) and P-2 Lee Chen (Helper), and
 * CM-2 with CS-2 Delivery; contract template CT-1 with the signature slots SHIPPER_SIGNATURE and
 * DRIVER_SIGNATURE). Every test starts from the day's list, whose first visit syncs the crew tables.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class CrewTest {

    /**
     * Written into the preferences as loginEDCID and passed as the first key to every
     * CrewFunctions query, so the local rows the assertions read are the ones kept under this
     * value.
     */
    private static final String EDCID = "EST-0001";
    /**
     * The Robolectric application context; activities built here share it, so the preferences,
     * files directory and database they use are the ones this test reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built in setUp only after the preferences are written, and used afterwards to read the local
     * crew tables that the screens have filled.
     */
    private CrewFunctions crew;

    @Before
    public void setUp() {
        // Makes AsyncTask background work run on the calling thread, so a request started by a
        // click finishes inside that click; work posted back to the main looper still waits for
        // idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Started for each test before Server.store is read and the session is registered below.
        TestServer.start();
        // Looks up, among the store's accounts, the one whose Username is admin; its JSON is what
        // the session token maps to.
        JsonObject admin = Store.find(Server.store.list("accounts"), "Username", "admin");
        // Registers that account under the same token string the preferences below hand to the
        // app.
        Server.store.sessions.put("crew-token", admin);
        // commit() writes synchronously, so the token, device id and EDCID are in place before any
        // activity built later reads them.
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE).edit()
                .putString("token", "crew-token").putString("deviceId", "DEV-CREW").putString("loginEDCID", EDCID).commit();
        // Created after the preferences so that it is built on the same application context the
        // activities use.
        crew = new CrewFunctions(context);
    }

    /**
     * Robolectric's main looper is paused: clicks and lifecycle steps post work that runs only
     * when this drains the queue, so most steps in these tests are followed by idle().
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the day's list through create, start and resume, then drains the looper so the crew
     * sync it starts can finish; many tests call it only for that side effect on the local tables.
     */
    private static CrewHomeActivity home() {
        CrewHomeActivity home = Robolectric.buildActivity(CrewHomeActivity.class).setup().get();
        idle();
        return home;
    }

    /**
     * Extras come as alternating key and value pairs; for example ("moveId", "CM-2",
     * "sendAllMark", true) gives one string extra and one boolean extra, while an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static <T extends Activity> T start(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            // A Boolean must go through the boolean overload, because the screen reading it with
            // getBooleanExtra would get the default from a value stored as a string; any value
            // that is neither Boolean nor String fails the cast.
            if (extras[i + 1] instanceof Boolean) intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        // setup() runs the activity through create, start and resume; idle() then lets what it
        // posted run, such as requests and adapter updates.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * A RecyclerView under Robolectric binds no rows until it is measured and laid out; the exact
     * 1080 by 5000 box gives it room to bind many rows at once.
     */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // Both specs are EXACTLY, so the view takes this size whatever its layout parameters ask
        // for.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    /**
     * Works by adapter position; a row that did not bind inside the laid-out box has no view
     * holder, and this throws NullPointerException.
     */
    private static View row(Activity activity, int id, int position) {
        return list(activity, id).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap on a row, for lists that listen through RecyclerItemClickListener. */
    private static void tap(RecyclerView rv, int position) {
        // The caller must have laid the list out first, as list() does; otherwise no view holder
        // exists for the position.
        View child = rv.findViewHolderForAdapterPosition(position).itemView;
        // The child's left and top are in the RecyclerView's own coordinates, so a point one pixel
        // inside them lands on that child when dispatched to the parent.
        float x = child.getLeft() + 1, y = child.getTop() + 1;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, ten milliseconds apart, make a short tap rather than
        // a long press or a scroll.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Drains the looper so the screen started from the tap is recorded before next() reads it.
        idle();
    }

    /**
     * Each call removes one intent from the shadow's queue of started activities, so one launch
     * can be checked only once; assertNotNull fails when nothing was started.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String today() {
        // The date comes from the app's own utility, so the range below matches the day the app
        // itself treats as today.
        return Util.getActualDateServer();
    }

    /**
     * Scans the local jobs of today for the one with this service id and returns null when none
     * matches, so a caller that goes on to call a getter on the result throws instead of failing
     * an assertion.
     */
    private CrewJobItemList job(String serviceId) {
        // The suffixes bound the date from the start of the day to its last second, the same range
        // for each call.
        for (CrewJobItemList job : crew.getCrewMoveToHome(EDCID, today() + "000000", today() + "235959"))
            if (job.getServiceId().equals(serviceId)) return job;
        return null;
    }

    // The day's jobs after the crew sync; a job not started opens the start screen.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void dayListSyncsTheCrewTablesAndOpensAJob() {
        // Only the first visit syncs, so this home() is what fills the local tables checked below.
        CrewHomeActivity home = home();
        // A non-empty synchronizeCrew preference shows that the sync ran and recorded itself.
        assertFalse(context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE)
                .getString("synchronizeCrew", "").isEmpty());
        RecyclerView rv = home.findViewById(R.id.rvCrewJobs);
        // Two jobs on the list, one for each seeded move and service.
        assertEquals(2, rv.getAdapter().getItemCount());
        // Both crew members of CM-1 and CS-1 reached the local crew table through the sync.
        assertEquals(2, crew.getCrewList(EDCID, "CM-1", "CS-1").size());

        // The row order is not relied on: the loop looks for the row whose service text reads
        // Packing, and throws NullPointerException if it walks past the last child.
        int position = 0;
        while (!((TextView) rv.getChildAt(position).findViewById(R.id.txtServicesJob)).getText().toString().equals("Packing"))
            position++;
        // getChildAt counts the laid-out children, which here match the adapter positions because
        // both rows fit on screen.
        Finger.tap(rv.getChildAt(position));
        Intent intent = next(home, JobInitialActivity.class);
        assertEquals("CM-1", intent.getStringExtra("moveId"));
        assertEquals("CS-1", intent.getStringExtra("serviceId"));
        assertEquals("Jordan Lee", intent.getStringExtra("name"));

        // the list ends inside the window, so rows past the last one shown scroll into reach
        int[] at = new int[2];
        // at[1] is the list's top edge in window pixels; adding its height gives the bottom edge
        // compared against the root view.
        rv.getLocationInWindow(at);
        assertTrue(at[1] + rv.getHeight() <= rv.getRootView().getHeight());

        // Moving to the previous day empties the adapter, so the jobs shown depend on the date
        // picked.
        Finger.tap(home.findViewById(R.id.imgPreviousDate));
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    // No crew screen shows its progress spinner at rest; the code shows it while a request runs.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void progressSpinnersAreHiddenAtRest() {
        // This first home() runs the crew sync; the second one, in the array below, is built with
        // the tables already filled.
        home();
        // Each screen is built and idled in turn, so any request it starts has finished by the
        // time the loop checks it.
        Activity[] screens = {home(), start(ClockInActivity.class, "moveId", "CM-1", "serviceId", "CS-1"),
                start(AdjustTimeActivity.class, "moveId", "CM-1", "serviceId", "CS-1"),
                start(PaperworkVerifyActivity.class, "moveId", "CM-1", "reportId", "CT-1")};
        // The message is the screen's class name, so a failure names the screen; isShown() is
        // false when the spinner or any of its ancestors is not visible.
        for (Activity screen : screens)
            assertFalse(screen.getLocalClassName(), screen.findViewById(R.id.pbLoadSurvey).isShown());
    }

    // Starting a job marks the service started and opens the job hub.
    @Test
    public void startJobMarksTheServiceStarted() {
        // The sync has to come first, since the start screen reads the move's details from the
        // local tables.
        home();
        JobInitialActivity initial = start(JobInitialActivity.class, "moveId", "CM-1", "serviceId", "CS-1", "name", "Jordan Lee", "services", "Packing");
        // The phone shown comes from the synced move data.
        assertEquals("503-555-0142", ((TextView) initial.findViewById(R.id.txtPhoneDetail)).getText().toString());
        initial.findViewById(R.id.btnStartJobCrew).performClick();
        assertEquals("CS-1", next(initial, CrewJobDetailActivity.class).getStringExtra("serviceId"));
        // The local job row now reports the service as started.
        assertTrue(job("CS-1").isStartService());
        // The start screen finishes itself after opening the hub, so going back from the hub does
        // not return to it.
        assertTrue(initial.isFinishing());
    }

    // The job hub's options open paperwork, notes, crew and clock-in.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void jobHubOpensEachOption() {
        CrewJobDetailActivity hub = start(CrewJobDetailActivity.class, "moveId", "CM-1", "serviceId", "CS-1");
        // The two arrays are paired by index: each option's tap must open the screen at the same
        // index, so they must stay the same length and in the same order.
        int[] options = {R.id.clContractOption, R.id.clAmendmentsOption, R.id.clCrewOption, R.id.clPunchCardOption};
        Class<?>[] screens = {PaperworkActivity.class, CrewNotesVideosActivity.class, CrewListActivity.class, ClockInActivity.class};
        for (int i = 0; i < options.length; i++) {
            Finger.tap(hub.findViewById(options[i]));
            // next() consumes the one intent each tap starts, so the next iteration sees only its
            // own launch.
            assertEquals("CM-1", next(hub, screens[i]).getStringExtra("moveId"));
        }
        // On this wide-enough screen the finish button is visible.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.btnFinishJobCrew).getVisibility());
    }

    // One member clocked in from the row, then the whole crew from the batch screen.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void clockInOneMemberThenTheCrew() {
        home();
        ClockInActivity clock = start(ClockInActivity.class, "moveId", "CM-1", "serviceId", "CS-1");
        // Taps the clock-in image of the first crew row to clock in that member alone.
        Finger.tap(((RecyclerView) clock.findViewById(R.id.rvClockIn)).getChildAt(0).findViewById(R.id.imgClockIn));
        // Index 0 of the local crew list is the member with id P-1, as the next line asserts.
        Crew_Contract_Item sam = crew.getCrewList(EDCID, "CM-1", "CS-1").get(0);
        assertEquals("P-1", sam.getId());
        // An open work log: the start time is filled and the end time is the empty string.
        assertFalse(sam.getCurrent_startTime().isEmpty());
        assertEquals("", sam.getCurrent_endTime());
        // The server's log is found by the work log id stored locally, so this shows that the id
        // from the server was kept, and that both sides hold the same check-in time.
        JsonObject posted = Store.find(Server.store.list("crewWorkLogs"), "id", sam.getWorkLogId());
        assertEquals(sam.getCurrent_startTime(), Store.str(posted, "checkInDate"));

        // sendAllMark goes in as a boolean extra through start()'s Boolean branch.
        ClockInStartActivity batch = start(ClockInStartActivity.class, "moveId", "CM-2", "serviceId", "CS-2", "sendAllMark", true);
        Finger.tap(batch.findViewById(R.id.btnClockInStartCrew));
        // The batch screen reports RESULT_OK to whoever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(batch).getResultCode());
        assertFalse(crew.getCrewList(EDCID, "CM-2", "CS-2").get(0).getCurrent_startTime().isEmpty());
        // Exactly one work log for P-3 on the server, so the batch posted that member once.
        assertEquals(1, Store.where(Server.store.list("crewWorkLogs"), "personnelId", "P-3").size());
    }

    // Rule: a clock-out closes the open log and totals its hours.
    @Test
    public void clockOutClosesTheOpenLogAndTotalsItsHours() {
        // Lee Chen's open work log on the server, checked in 90 minutes ago (since midnight at most)
        Calendar now = Calendar.getInstance();
        // Minutes since midnight, capped at 90; at 00:40 this gives 40 and the expected total
        // "00:40", any later hour gives 90 and "01:30".
        int minutes = Math.min(90, now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE));
        home();
        ClockInActivity clock = start(ClockInActivity.class, "moveId", "CM-1", "serviceId", "CS-1");
        // Row 1 is the second member, whose log is already open, so the same clock image now
        // clocks out.
        row(clock, R.id.rvClockIn, 1).findViewById(R.id.imgClockIn).performClick();
        // performClick does not drain the looper, so idle() lets the request and the table update
        // finish.
        idle();
        Crew_Contract_Item lee = crew.getCrewList(EDCID, "CM-1", "CS-1").get(1);
        // The open log WL-1 is the one closed; no new log was created for the clock-out.
        assertEquals("WL-1", lee.getWorkLogId());
        assertFalse(lee.getCurrent_endTime().isEmpty());
        // Hours and minutes, two digits each, from the same minute count as above: 90 gives
        // "01:30".
        assertEquals(String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60), lee.getTotalHours());
        // The check-out time on the server equals the local end time.
        assertEquals(lee.getCurrent_endTime(), Store.str(Store.find(Server.store.list("crewWorkLogs"), "id", "WL-1"), "checkOutDate"));
    }

    // Rule: a member unchecked on the crew's clock-out screen keeps their open log.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void anUncheckedMemberIsNotClockedOut() {
        home();
        // Without sendAllMark, and with a member already clocked in, this screen acts as the
        // crew's clock-out.
        ClockInStartActivity batch = start(ClockInStartActivity.class, "moveId", "CM-1", "serviceId", "CS-1");
        // Lee Chen, clocked in; the clock-out screen's rows say nothing of clocking in
        TextView lee = ((RecyclerView) batch.findViewById(R.id.rvAdjustTime)).getChildAt(1).findViewById(R.id.chkClockIn);
        // The row's text does not mention clocking in, as this screen is clocking out.
        assertFalse(lee.getText().toString().contains("Clock In"));
        // The tap toggles the checkbox off, leaving that member out of the batch.
        Finger.tap(lee);
        Finger.tap(batch.findViewById(R.id.btnClockInStartCrew));
        assertEquals(Activity.RESULT_OK, shadowOf(batch).getResultCode());
        // The empty end time shows the member's log stayed open.
        assertEquals("", crew.getCrewList(EDCID, "CM-1", "CS-1").get(1).getCurrent_endTime());
    }

    // Rule: on the crew's clock-in screen, opened without the send-all flag, a checked member is clocked in.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aCheckedMemberIsClockedIn() {
        home();
        // The crew of CM-2 is not clocked in, so the same screen offers clocking in here.
        ClockInStartActivity batch = start(ClockInStartActivity.class, "moveId", "CM-2", "serviceId", "CS-2");
        // Checks the first member's row before the batch button.
        Finger.tap(((RecyclerView) batch.findViewById(R.id.rvAdjustTime)).getChildAt(0).findViewById(R.id.chkClockIn));
        Finger.tap(batch.findViewById(R.id.btnClockInStartCrew));
        // A filled start time shows the checked member was clocked in.
        assertFalse(crew.getCrewList(EDCID, "CM-2", "CS-2").get(0).getCurrent_startTime().isEmpty());
    }

    // Adjusted time for the checked crew, posted and stored.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void adjustTimeForTheCheckedCrew() {
        home();
        AdjustTimeActivity adjust = start(AdjustTimeActivity.class, "moveId", "CM-1", "serviceId", "CS-1");
        // Checks the whole crew, so the times apply to every member.
        adjust.findViewById(R.id.chkAllCrew).performClick();
        // A start at 08:00, then an end at 09:30, which lies after it and is accepted.
        setTime(adjust, R.id.edtStartTime, 8, 0);
        setTime(adjust, R.id.edtEndTime, 9, 30);
        // The adjust button sends the times for the checked crew.
        adjust.findViewById(R.id.btnAdjustTime).performClick();
        idle();
        // RESULT_OK tells the opening screen that the adjustment was made.
        assertEquals(Activity.RESULT_OK, shadowOf(adjust).getResultCode());
        // One adjustment posted for P-1; its check-in value ends in the 08:00 picked, written as
        // hours, minutes and seconds.
        List<JsonObject> posted = Store.where(Server.store.list("crewAdjustTimes"), "personnelId", "P-1");
        assertEquals(1, posted.size());
        assertEquals("18991230080000", Store.str(posted.get(0), "checkInDate"));
        // 09:30 minus 08:00 gives the stored "01:30:00" for P-2, which shows the second member was
        // covered by the all-crew box too.
        assertEquals("01:30:00", crew.getTotalHoursAdjustTime(EDCID, "CM-1", "CS-1", "P-2", new MoveDBHelper(context).getReadableDatabase()));
    }

    // Rule: after a refused end time, the end shown is the one sent.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void adjustTimeSendsTheEndShownAfterARefusedOne() {
        home();
        AdjustTimeActivity adjust = start(AdjustTimeActivity.class, "moveId", "CM-1", "serviceId", "CS-1");
        // Finger.tap is used here instead of performClick.
        Finger.tap(adjust.findViewById(R.id.chkAllCrew));
        setTime(adjust, R.id.edtStartTime, 8, 0);
        setTime(adjust, R.id.edtEndTime, 9, 30);
        // 07:00 is before the start: refused, and 09:30 stays
        setTime(adjust, R.id.edtEndTime, 7, 0);
        // Confirms the refusal dialog so it closes.
        Finger.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // A start of 06:00 is earlier than the end shown, so it is accepted without touching the
        // end.
        setTime(adjust, R.id.edtStartTime, 6, 0);
        // The end field still shows 09:30 after the refusal and the later start change.
        assertEquals("09:30", ((EditText) adjust.findViewById(R.id.edtEndTime)).getText().toString());
        Finger.tap(adjust.findViewById(R.id.btnAdjustTime));
        idle();
        List<JsonObject> posted = Store.where(Server.store.list("crewAdjustTimes"), "personnelId", "P-1");
        assertEquals(1, posted.size());
        // The posted check-out ends in 093000, the end shown, not the refused 07:00.
        assertEquals("18991230093000", Store.str(posted.get(0), "checkOutDate"));
    }

    /** One finger tap on the time field opens its picker. */
    private static void setTime(Activity activity, int field, int hour, int minute) {
        Finger.tap(activity.findViewById(field));
        // The picker must be the latest dialog; any other dialog throws ClassCastException here.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The hour is in 0 to 23 form; for example 9, 30 sets 09:30.
        dialog.updateTime(hour, minute);
        // The positive button passes the time to the screen's listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the looper so any refusal dialog is showing before the caller looks for it.
        idle();
    }

    // The move's notes, and a new note saved and sent.
    @Test
    public void notesOfAMoveAndANewNote() {
        home();
        CrewNotesVideosActivity notes = start(CrewNotesVideosActivity.class, "moveId", "CM-1");
        // The first note row shows the seeded note text.
        assertEquals("Piano in the living room, needs a dolly",
                ((TextView) row(notes, R.id.rvNotesVideos, 0).findViewById(R.id.txtNameFile)).getText().toString());
        // Clicking the note opens the editor with that note's id.
        row(notes, R.id.rvNotesVideos, 0).performClick();
        assertEquals("CN-1", next(notes, CrewAddNoteAndVideoActivity.class).getStringExtra("id"));

        // Opened without an id, the editor creates a new note.
        CrewAddNoteAndVideoActivity editor = start(CrewAddNoteAndVideoActivity.class, "moveId", "CM-1");
        ((EditText) editor.findViewById(R.id.edtCrewNote)).setText("Two boxes of books stay");
        // Saving posts the note and then stores it locally.
        editor.findViewById(R.id.btnSaveNote).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Exactly one note with this text on the server, so it was sent once.
        assertEquals(1, Store.where(Server.store.list("crewNotes"), "note", "Two boxes of books stay").size());
        // The move now has two local entries: the seeded note and the new one.
        assertEquals(2, crew.getCrewFiles(EDCID, "CM-1").size());
    }

    // Rule: a note with an accented letter reaches the server as typed.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aNoteWithAnAccentReachesTheServerAsTyped() {
        home();
        CrewAddNoteAndVideoActivity editor = start(CrewAddNoteAndVideoActivity.class, "moveId", "CM-1");
        ((EditText) editor.findViewById(R.id.edtCrewNote)).setText("Armoire in the caf\u00e9 corner");
        Finger.tap(editor.findViewById(R.id.btnSaveNote));
        idle();
        // Exactly one server note matches the typed text, accent included.
        assertEquals(1, Store.where(Server.store.list("crewNotes"), "note", "Armoire in the caf\u00e9 corner").size());
    }

    // A photo taken on mobile data is warned of first, in words; the warning closes by its close image.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void mobileDataWarningClosesByItsCloseImage() {
        home();
        CrewNotesVideosActivity notes = start(CrewNotesVideosActivity.class, "moveId", "CM-1");
        // The add menu item opens the editor; its intent is taken and built into a real activity
        // below.
        shadowOf(notes).clickMenuItem(R.id.m_add_note);
        CrewAddNoteAndVideoActivity editor = Robolectric.buildActivity(CrewAddNoteAndVideoActivity.class,
                next(notes, CrewAddNoteAndVideoActivity.class)).setup().get();
        // With the camera and storage permissions granted, the photo button goes on to the network
        // check instead of asking for permission.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Finger.tap(editor.findViewById(R.id.btnTakePhoto)); // the host's network is mobile data
        // The latest dialog is the mobile-data warning, checked by its own views.
        android.app.Dialog warning = ShadowDialog.getLatestDialog();
        assertNotNull(warning.findViewById(R.id.btnMobileSettings));
        // The title and message are real words, not empty or placeholder text.
        assertEquals("Mobile data", ((TextView) warning.findViewById(R.id.txtTitleMobileData)).getText().toString());
        assertTrue(((TextView) warning.findViewById(R.id.txtMgsMobileData)).getText().toString().contains("mobile data"));
        // Tapping the close image must dismiss the dialog.
        Finger.tap(warning.findViewById(R.id.imgClose));
        assertFalse(warning.isShowing());
    }

    // The paperwork list; an unsigned contract opens the signing screen.
    @Test
    public void paperworkListOpensTheContractToSign() {
        home();
        PaperworkActivity paperwork = start(PaperworkActivity.class, "moveId", "CM-1", "serviceId", "CS-1");
        // The contract list listens through RecyclerItemClickListener, so it needs a touch on the
        // laid-out row; performClick on the row view would start nothing.
        tap(list(paperwork, R.id.rvContract), 0);
        Intent intent = next(paperwork, SignatureContractActivity.class);
        assertEquals("CT-1", intent.getStringExtra("reportId"));
        assertEquals("CS-1", intent.getStringExtra("serviceId"));
        // The report passed along still holds the @SHIPPER_SIGNATURE@ marker, so the slot is
        // unsigned.
        assertTrue(intent.getStringExtra("report").contains("@SHIPPER_SIGNATURE@"));
    }

    /**
     * Opens the first contract from the paperwork list and builds the signing screen from the
     * intent that tap started; the caller must have run home() so the list has its contract.
     */
    private static SignatureContractActivity contract() {
        PaperworkActivity paperwork = start(PaperworkActivity.class, "moveId", "CM-1", "serviceId", "CS-1");
        tap(list(paperwork, R.id.rvContract), 0);
        SignatureContractActivity signing = Robolectric.buildActivity(SignatureContractActivity.class,
                shadowOf(paperwork).getNextStartedActivity()).setup().get();
        idle();
        return signing;
    }

    /**
     * Stands in for the user touching a link in the contract page: it hands the page's client a
     * request whose only meaningful field is the URL, and the scheme and host pick the slot or
     * note to open.
     */
    private static void link(SignatureContractActivity signing, String url) {
        WebView web = signing.findViewById(R.id.wvHtml);
        // Uses the client the screen set on its WebView, so this runs the screen's own link
        // handling.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            // No headers come with the request; the client is expected to read only the URL.
            public Map<String, String> getRequestHeaders() { return null; }
        });
        // Drains the looper so a dialog fragment opened by the link is committed and findable by
        // tag.
        idle();
    }

    /** Taps the open signature dialog's pad and confirms it. */
    private static void sign(SignatureContractActivity signing) {
        // Needs a dialog tagged "signature" to be open, or the call on the dialog throws
        // NullPointerException.
        DialogFragment dialog = (DialogFragment) signing.getSupportFragmentManager().findFragmentByTag("signature");
        // A tap on the pad draws a stroke, so the OK button has a signature to save.
        Finger.tap(dialog.getView().findViewById(R.id.signatureView));
        Finger.tap(dialog.getView().findViewById(R.id.buttonOk));
    }

    // Both slots signed (verification first, then a new signature), a note, the PDF sent; the
    // signed contract then opens as a PDF from the paperwork list.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void signEverySlotAndSendTheContract() {
        home();
        SignatureContractActivity signing = contract();
        // The shipper slot first asks for verification, started for a result.
        link(signing, "signature://SHIPPER_SIGNATURE");
        Intent verify = shadowOf(signing).getNextStartedActivityForResult().intent;
        assertEquals(PaperworkVerifyActivity.class.getName(), verify.getComponent().getClassName());
        // Feeding RESULT_OK back makes the screen open the signature dialog.
        shadowOf(signing).receiveResult(verify, Activity.RESULT_OK, null);
        idle();
        sign(signing);
        // The signed image is written under the move's folder in the files directory.
        assertTrue(new File(context.getFilesDir(), "CM-1/SHIPPER_SIGNATURE.jpg").exists());

        link(signing, "signature://DRIVER_SIGNATURE");
        // With the driver slot, a dialog tagged signaturePrev opens and offers the signature from
        // before.
        DialogFragment previous = (DialogFragment) signing.getSupportFragmentManager().findFragmentByTag("signaturePrev");
        Finger.tap(previous.getView().findViewById(R.id.imgClose)); // left unsigned, then opened again
        // Closing that dialog removes the fragment, so the slot stays unsigned.
        assertNull(signing.getSupportFragmentManager().findFragmentByTag("signaturePrev"));
        link(signing, "signature://DRIVER_SIGNATURE");
        previous = (DialogFragment) signing.getSupportFragmentManager().findFragmentByTag("signaturePrev");
        // Choosing New from the offer opens the signature pad again.
        Finger.tap(previous.getView().findViewById(R.id.buttonNew));
        sign(signing);
        // With both slots filled, the title reports the contract as signed.
        assertEquals("The contract has been signed.", ((TextView) signing.findViewById(R.id.txtTitleMissingSignatures)).getText().toString());

        link(signing, "note://SHIPPER_NOTE");
        // The note link opens a dialog tagged NoteFragment.
        DialogFragment note = (DialogFragment) signing.getSupportFragmentManager().findFragmentByTag("NoteFragment");
        Finger.tap(note.getView().findViewById(R.id.edtReportNote));
        ((EditText) note.getView().findViewById(R.id.edtReportNote)).setText("Glass table wrapped");
        Finger.tap(note.getView().findViewById(R.id.buttonNote));
        // The note is stored locally as the first note of this move and contract.
        assertEquals("Glass table wrapped", crew.getReportNotes(EDCID, "CM-1", "CT-1").get(0).getNote());

        // The send menu item reloads the page, and the PDF is written only when loading finishes.
        shadowOf(signing).clickMenuItem(R.id.m_send_pdf);
        WebView web = signing.findViewById(R.id.wvHtml);
        // The WebView gets a real size first, since the PDF is drawn from its layout.
        web.layout(0, 0, 600, 800);
        // Calls the screen's load callback by hand, as the page does not load on its own here.
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        // The PDF file name is the template name followed by the service id.
        assertTrue(new File(context.getFilesDir(), "CM-1/Bill of Lading_CS-1.pdf").exists());
        // Drains the looper so the upload runs before the server store is read.
        idle();
        JsonObject sent = Store.find(Server.store.list("crewContractFiles"), "contractTemplateId", "CT-1");
        assertEquals("Bill of Lading_CS-1.pdf", Store.str(sent, "fileName"));
        // The signing screen finishes after the upload.
        assertTrue(signing.isFinishing());

        PaperworkActivity paperwork = start(PaperworkActivity.class, "moveId", "CM-1", "serviceId", "CS-1");
        tap(list(paperwork, R.id.rvContract), 0);
        // Once signed, the contract row opens the PDF viewer with the file name.
        assertEquals("Bill of Lading_CS-1.pdf", next(paperwork, ContractViewerPdfActivity.class).getStringExtra("reportName"));
    }

    // Rule: the contract is uploaded once the page reloaded by the send tap has written its PDF.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void theContractIsSentOnceItsPageHasLoaded() {
        home();
        // Stores both slots' signatures locally beforehand, through the same call and mode
        // argument, so only the send path is under test.
        crew.crudCrewSignature(new CrewSignatureItem(EDCID, "CM-1", "CT-1", "SHIPPER_SIGNATURE", "SHIPPER_SIGNATURE.jpg", "20250610"), 2);
        crew.crudCrewSignature(new CrewSignatureItem(EDCID, "CM-1", "CT-1", "DRIVER_SIGNATURE", "DRIVER_SIGNATURE.jpg", "20250610"), 2);
        SignatureContractActivity signing = contract();
        shadowOf(signing).clickMenuItem(R.id.m_send_pdf);
        idle();
        // The send tap alone does not finish the screen: it waits for the page to finish loading.
        assertFalse(signing.isFinishing()); // the page is still loading
        WebView web = signing.findViewById(R.id.wvHtml);
        web.layout(0, 0, 600, 800);
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        idle();
        // Exactly one upload, started by the load callback.
        assertEquals(1, Server.store.list("crewContractFiles").size());
        assertTrue(signing.isFinishing());
    }

    // Rule: turning the device with the note dialog open keeps the signing screen, and the note is taken again.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void theSigningScreenTurnsWithTheNoteDialogOpen() {
        home();
        PaperworkActivity paperwork = start(PaperworkActivity.class, "moveId", "CM-1", "serviceId", "CS-1");
        tap(list(paperwork, R.id.rvContract), 0);
        // Kept as a controller so the configuration change can recreate the same screen.
        ActivityController<SignatureContractActivity> screen = Robolectric.buildActivity(SignatureContractActivity.class,
                shadowOf(paperwork).getNextStartedActivity()).setup();
        idle();
        link(screen.get(), "note://SHIPPER_NOTE");
        // Adds landscape to the qualifiers; configurationChange() then recreates the activity.
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        idle();
        // get() returns the activity built by the recreation.
        SignatureContractActivity signing = screen.get();
        // The note dialog is not kept across the turn.
        assertNull(signing.getSupportFragmentManager().findFragmentByTag("NoteFragment"));
        // The link still works after the turn, and a new note dialog opens.
        link(signing, "note://SHIPPER_NOTE");
        DialogFragment note = (DialogFragment) signing.getSupportFragmentManager().findFragmentByTag("NoteFragment");
        ((EditText) note.getView().findViewById(R.id.edtReportNote)).setText("Glass table wrapped");
        Finger.tap(note.getView().findViewById(R.id.buttonNote));
        // The note saved from the new dialog reaches the local table.
        assertEquals("Glass table wrapped", crew.getReportNotes(EDCID, "CM-1", "CT-1").get(0).getNote());
    }

    // Rule: a contract is sent only when every signature slot is filled.
    @Test
    public void aContractWithAnEmptySlotIsNotSent() {
        home();
        // Only the shipper slot is filled beforehand, so one of the two slots is empty.
        crew.crudCrewSignature(new CrewSignatureItem(EDCID, "CM-1", "CT-1", "SHIPPER_SIGNATURE", "SHIPPER_SIGNATURE.jpg", "20250610"), 2);
        SignatureContractActivity signing = contract();
        // The title counts the empty slots against all slots: one of two.
        assertEquals("Missing signatures 1 of 2", ((TextView) signing.findViewById(R.id.txtTitleMissingSignatures)).getText().toString());
        shadowOf(signing).clickMenuItem(R.id.m_send_pdf);
        idle();
        // Sending with an empty slot shows an alert dialog instead of sending.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Nothing was uploaded, and the screen stays open.
        assertEquals(0, Server.store.list("crewContractFiles").size());
        assertFalse(signing.isFinishing());
    }

    // The signer gets a code by cellphone, enters it, and the verification ends with RESULT_OK.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void verifyTheSignerByACode() {
        home();
        PaperworkVerifyActivity verify = start(PaperworkVerifyActivity.class, "moveId", "CM-1", "reportId", "CT-1");
        // Cellphone is the default way to send the code.
        assertTrue(((RadioButton) verify.findViewById(R.id.rbCellphone)).isChecked());
        // This screen reuses the btnFinishJobCrew id for its send button.
        Finger.tap(verify.findViewById(R.id.btnFinishJobCrew));
        // The code screen is started for a result and gets the verification id as an extra.
        Intent codeScreen = shadowOf(verify).getNextStartedActivityForResult().intent;
        // The verification is found on the server by that id; its phone and move reference come
        // from the move.
        JsonObject sent = Store.find(Server.store.list("crewVerifications"), "id", codeScreen.getStringExtra("id"));
        assertEquals("503-555-0142", Store.str(sent, "phone"));
        assertEquals("MV-1001", Store.str(sent, "reference"));

        PaperworkRecieveCodeActivity code = Robolectric.buildActivity(PaperworkRecieveCodeActivity.class, codeScreen).setup().get();
        Finger.tap(code.findViewById(R.id.edtCode));
        ((EditText) code.findViewById(R.id.edtCode)).setText(Store.str(sent, "code"));
        Finger.tap(code.findViewById(R.id.btnVerifyCode));
        Intent success = next(code, PaperworkVerifySuccessfulActivity.class);
        // FORWARD_RESULT passes the success screen's result back to the verify screen, past the
        // code screen.
        assertTrue((success.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);

        PaperworkVerifySuccessfulActivity done = Robolectric.buildActivity(PaperworkVerifySuccessfulActivity.class, success).setup().get();
        Finger.tap(done.findViewById(R.id.btnSuccess));
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        // Feeds the success screen's own result intent back, as the forwarded result would arrive.
        shadowOf(verify).receiveResult(codeScreen, Activity.RESULT_OK, shadowOf(done).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // With that result, the verify screen reports RESULT_OK and finishes.
        assertTrue(verify.isFinishing());
    }

    // Rule: a wrong verification code is refused.
    @Test
    public void aWrongCodeIsRefused() {
        home();
        // Adds a verification with a known code; the code entered below differs from it.
        Server.store.list("crewVerifications").add(Store.obj("id", "VER-1", "phone", "503-555-0142", "code", "123456"));
        PaperworkRecieveCodeActivity code = start(PaperworkRecieveCodeActivity.class, "moveId", "CM-1", "phone", "503-555-0142", "id", "VER-1");
        ((EditText) code.findViewById(R.id.edtCode)).setText("654321");
        code.findViewById(R.id.btnVerifyCode).performClick();
        idle();
        // A wrong code starts no screen and shows an Error toast.
        assertNull(shadowOf(code).getNextStartedActivity());
        assertEquals("Error", ShadowToast.getTextOfLatestToast());

        // leaving the code screen with its back arrow does not count as verified
        PaperworkVerifyActivity verify = start(PaperworkVerifyActivity.class, "moveId", "CM-1", "reportId", "CT-1");
        verify.findViewById(R.id.btnFinishJobCrew).performClick();
        idle();
        // A RESULT_OK with an empty intent, as from leaving the code screen, must not finish the
        // verify screen, unlike the result the success screen sends.
        shadowOf(verify).receiveResult(shadowOf(verify).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertFalse(verify.isFinishing());
    }

    // The crew of a service; a member's description and a new photo from the gallery.
    @Test
    public void crewMemberDetailKeepsDescriptionAndUploadsAPhoto() throws Exception {
        home();
        CrewListActivity crewList = start(CrewListActivity.class, "moveId", "CM-1", "serviceId", "CS-1");
        // The crew list also listens through touches, so its row is tapped with tap().
        tap(list(crewList, R.id.rvCrew), 0);
        Intent intent = next(crewList, CrewDetailActivity.class);
        assertEquals("Sam Ortiz", intent.getStringExtra("name"));

        CrewDetailActivity detail = Robolectric.buildActivity(CrewDetailActivity.class, intent).setup().get();
        // The add button shows a dialog with a choice of sources.
        detail.findViewById(R.id.btnAddFile).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.findViewById(R.id.imgBtnGallery).performClick();
        // The gallery choice starts a picker for a result.
        Intent gallery = shadowOf(detail).getNextStartedActivityForResult().intent;
        File photo = new File(context.getCacheDir(), "crate.jpg");
        // A four-byte file in the cache directory is enough to act as the picked photo.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // The picker's result carries the file's URI as its data.
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        List<JsonObject> uploaded = Store.where(Server.store.list("crewPersonnelFiles"), "personnelId", "P-1");
        assertEquals(1, uploaded.size());
        // One upload for P-1, named from the personnel id and a number.
        assertEquals("P-1_1.jpg", Store.str(uploaded.get(0), "fileName"));
        // The local file row's send value is 1 once the upload is done.
        assertEquals(1, crew.getPersonnelFiles(EDCID, "CM-1", "CS-1", "P-1").get(0).getSend());

        ((EditText) detail.findViewById(R.id.edtDescription)).setText("Lead driver, forklift licence");
        // The up arrow leaves the screen and saves the description on the server and locally.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertEquals("Lead driver, forklift licence", Store.str(Store.find(Server.store.list("crewPersonnel"), "id", "P-1"), "description"));
        assertEquals("Lead driver, forklift licence", crew.getCrewList(EDCID, "CM-1", "CS-1").get(0).getDescription());
    }

    // Rule: the member's description is kept when the screen is left by the back key too.
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void crewMemberDescriptionIsKeptOnBack() {
        home();
        CrewListActivity crewList = start(CrewListActivity.class, "moveId", "CM-1", "serviceId", "CS-1");
        tap(list(crewList, R.id.rvCrew), 0);
        CrewDetailActivity detail = Robolectric.buildActivity(CrewDetailActivity.class, next(crewList, CrewDetailActivity.class)).setup().get();
        ((EditText) detail.findViewById(R.id.edtDescription)).setText("Lead driver, forklift licence");
        // Leaving by the back key must save the description the same way as the up arrow.
        detail.onBackPressed();
        idle();
        assertEquals("Lead driver, forklift licence", Store.str(Store.find(Server.store.list("crewPersonnel"), "id", "P-1"), "description"));
        assertEquals("Lead driver, forklift licence", crew.getCrewList(EDCID, "CM-1", "CS-1").get(0).getDescription());
    }

    // Finishing the job marks the service completed here and on the server, back to the list.
    @Test
    public void finishTheJob() {
        home();
        FinishCrewJobActivity finish = start(FinishCrewJobActivity.class, "moveId", "CM-1", "serviceId", "CS-1", "name", "Jordan Lee");
        // Saving finishes the job and returns to the list.
        finish.findViewById(R.id.btnSaveJobCrew).performClick();
        idle();
        Intent back = next(finish, CrewHomeActivity.class);
        // CLEAR_TOP returns to the list's existing instance and closes the screens above it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The service is completed both in the local job row and on the server.
        assertTrue(job("CS-1").isCompleted());
        assertTrue(Store.find(Server.store.list("crewServices"), "id", "CS-1").get("completed").getAsBoolean());
    }

    // The crew list offers no Add: the crews placeholder screen is reached from no job.
    @Test
    public void crewListHasNoAddMenu() {
        CrewListActivity crewList = start(CrewListActivity.class, "moveId", "CM-1", "serviceId", "CS-1");
        // RoboMenu lets the screen's options menu be built without a visible action bar.
        Menu menu = new RoboMenu(crewList);
        crewList.onCreateOptionsMenu(menu);
        // The Add time-off item is absent from the crew list's menu.
        assertNull(menu.findItem(R.id.m_add_time_off));
    }

    // From the start: a crew supervisor signs in and taps the main menu's crew tile.
    @Test
    public void mainMenuCrewTileOpensTheDayList() {
        // Signs in through the real login screen with the seeded admin account.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtLoginUser)).setText("admin");
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("admin123");
        login.findViewById(R.id.btn_login).performClick();
        idle();
        // The main menu is built from the intent the login started.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, next(login, MainMenuActivity.class)).setup().get();
        idle();
        RecyclerView rv = list(menu, R.id.rvTariff);
        int position = 0;
        // The crew tile is found by its tag, not its position; the loop throws
        // NullPointerException if no tile carries the tag.
        while (!"crew".equals(rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtModule).getTag()))
            position++;
        // The menu list also takes touches, so its tile is tapped with tap().
        tap(rv, position);
        next(menu, CrewHomeActivity.class);
    }
}
