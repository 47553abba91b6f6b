/*
 * Drives the survey screens of job JOB-0001 under Robolectric against the stub server and checks
 * what each touch leaves in the local database. Most tests start from details(), which runs the
 * base class's sync and then opens the job details screen from the intent that the information
 * screen's button starts. Screen loads finish off the main thread, so each step polls with
 * waitFor, mostly until the progress overlay is gone and the list has rows laid out. Unit dialogs
 * are worked with Finger taps, and the pickers, lists and camera they open are answered in place.
 * The results are read back with value() queries and rely on the seed: two carton rows in room
 * RM-1 with CT-1 first, and IT-1 once newFavoriteItems has run.
 */
package com.zalvevel.movecoordinator.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.testsupport.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The survey screens in their order: details, access info, others, notes, additional, density. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS to the replacement server
public class SurveyScreensTest extends SurveyTestBase {

    /** The main menu's survey sync, then the details of JOB-0001 as its information screen opens them. */
    private JobDetailsActivity details() throws Exception {
        // The sync has to come first so that JOB-0001 and its catalogs are in the local database
        // before the information screen reads them.
        sync();
        // The status "scheduled" and editSurvey "NO" extras are the ones this information screen
        // is built with. The details screen then gets whatever extras that screen adds to the
        // intent it starts.
        Intent intent = new Intent(context, SurveyInformationActivity.class).putExtra("name", "Dana Brooks")
                .putExtra("edcid", "JOB-0001").putExtra("status", "scheduled").putExtra("editSurvey", "NO");
        SurveyInformationActivity info = Robolectric.buildActivity(SurveyInformationActivity.class, intent).setup().get();
        // Under Robolectric a click only records the started intent. nextStarted waits for that
        // intent and hands it back, and the details activity is built from it.
        info.findViewById(R.id.btn_job_details).performClick();
        return Robolectric.buildActivity(JobDetailsActivity.class, nextStarted(info)).setup().get();
    }

    /** The unit detail dialog's switches, lists and photo by touch: per item, No-Go, the contents and notes lists, the camera. */
    private static void touchUnitDialog(Dialog dialog, int eachItem, int noGo, int units, int contents, int notes, int photo) {
        // Tapping the per-item switch turns on unit-by-unit editing, so the units label must then
        // show the first unit as "# 1".
        Finger.tap(dialog.findViewById(eachItem));
        assertEquals("# 1", ((android.widget.TextView) dialog.findViewById(units)).getText().toString());
        Finger.tap(dialog.findViewById(noGo));
        // The No-Go state is checked through the drawable resource the image was created from,
        // which is ic_icon_switch_on once it is tapped on.
        assertEquals(R.drawable.ic_icon_switch_on, shadowOf(((android.widget.ImageView) dialog.findViewById(noGo)).getDrawable()).getCreatedFromResId());
        // A contents id of 0 means the dialog has no contents list, so only the notes list is
        // tapped. Each list tap must open a dialog other than the unit dialog, and that dialog is
        // dismissed before the next list is tried.
        for (int list : contents == 0 ? new int[]{notes} : new int[]{contents, notes}) {
            Finger.tap(dialog.findViewById(list));
            assertNotSame(dialog, ShadowDialog.getLatestDialog()); // the list's own dialog
            ShadowDialog.getLatestDialog().dismiss();
        }
        // The camera tap is left to the callers to verify, by checking the intent it starts.
        Finger.tap(dialog.findViewById(photo));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void cartonsAreCountedPerRoomAndTheNextScreenIsAccessInfo() throws Exception {
        // Every step below runs against the first row of the carton list that this screen loads.
        JobDetailsActivity details = details();

        RecyclerView items = details.findViewById(R.id.rvDetail);
        // The adapter may be null or empty while the job loads. Waiting for two laid-out children
        // as well makes getChildAt(0) usable.
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2 && items.getChildCount() == 2);
        items.getChildAt(0).findViewById(R.id.imgAdd).performClick();
        items.getChildAt(0).findViewById(R.id.imgAdd).performClick();
        // Two taps on add give one Pack row with count 2, not two rows. The value joins room,
        // item, pack type and count: RM-1, CT-1, CP, 2.
        assertEquals("RM-1|CT-1|CP|2", value("SELECT roomId||'|'||itemId||'|'||typePack||'|'||count FROM Pack WHERE edcid='JOB-0001'"));

        // a photo of the cartons: the camera is the host's, the test hands back its picture
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera permission is granted before the dialog opens, so the photo button goes on to
        // start the capture intent.
        items.getChildAt(0).findViewById(R.id.rlOptionDetail).performClick();
        Dialog cartons = ShadowDialog.getLatestDialog();
        touchUnitDialog(cartons, R.id.imgCP_PBO_switch, R.id.imgCP_PBO_switchNoGo, R.id.txtCP_PBO_Items, R.id.rlContentList, R.id.rlNoteList, R.id.imgPhotoCP_PBO);
        Intent camera = nextStarted(details);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result carries a 40x30 bitmap in the "data" extra, the thumbnail form of an image
        // capture result.
        shadowOf(details).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // The pictureId stored in PictureItemPack names the .jpg file in the files directory. A
        // non-zero length shows the bitmap was written there.
        String picture = value("SELECT pictureId FROM PictureItemPack WHERE edcid='JOB-0001' AND itemId='CT-1'");
        assertTrue(new File(context.getFilesDir(), picture + ".jpg").length() > 0);
        // Cancel drops the picture not confirmed
        Finger.tap(cartons.findViewById(R.id.txtCP_PBO_Cancel));
        assertFalse(cartons.isShowing());
        assertFalse(new File(context.getFilesDir(), picture + ".jpg").exists());

        // The access info button's target is compared by the class name of the started intent's
        // component.
        details.findViewById(R.id.btn_job_accessinfo).performClick();
        assertEquals(AccessInfoActivity.class.getName(), component(nextStarted(details)));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void theTabsAndCategorySearchAreOpaqueOnceTheJobHasLoaded() throws Exception {
        JobDetailsActivity details = details();
        // The progress overlay going to GONE marks the end of the job's load, after which the tabs
        // are checked.
        waitFor(() -> details.findViewById(R.id.rlProgressSurvey).getVisibility() == View.GONE);
        for (int id : new int[]{R.id.imgCP, R.id.imgPBO, R.id.imgItem, R.id.imgBulk, R.id.imgCategory}) {
            android.widget.ImageView tab = details.findViewById(id);
            // Both the view alpha and the image alpha must be full, because either one alone would
            // dim the tab.
            assertEquals(1f, tab.getAlpha(), 0f);
            assertEquals(255, tab.getImageAlpha());
        }
        // switching to the items: the two carton rows on screen are not emptied under it while they load
        RecyclerView items = details.findViewById(R.id.rvDetail);
        RecyclerView.Adapter<?> cartons = items.getAdapter();
        // The items tab swaps in a new adapter instance. The wait below is on that swap, and the
        // carton adapter kept from before must still report its two rows.
        Finger.tap(details.findViewById(R.id.imgItem));
        waitFor(() -> items.getAdapter() != cartons);
        assertEquals(2, cartons.getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void theItemSearchShowsOnlyTheMatchingCartons() throws Exception {
        JobDetailsActivity details = details();
        View progress = details.findViewById(R.id.rlProgressSurvey);
        RecyclerView items = details.findViewById(R.id.rvDetail);
        waitFor(() -> progress.getVisibility() == View.GONE && items.getChildCount() == 2);
        EditText search = details.findViewById(R.id.edtItemDetails);
        // Setting the text is followed by the Done action, as the keyboard sends it, so the search
        // is submitted the way a user submits it.
        search.setText("wardrobe");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's Done
        // Of the two seeded cartons, only one matches "wardrobe".
        waitFor(() -> progress.getVisibility() == View.GONE && items.getChildCount() == 1);
        assertEquals("Wardrobe Box", ((android.widget.TextView) items.getChildAt(0).findViewById(R.id.txtBoxDescription)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aRoomsAliasIsSavedForThatRoom() throws Exception {
        JobDetailsActivity details = details();
        RecyclerView rooms = details.findViewById(R.id.rvRoom);
        waitFor(() -> details.findViewById(R.id.rlProgressSurvey).getVisibility() == View.GONE && rooms.getChildCount() > 0);
        touch(rooms.getChildAt(0).findViewById(R.id.imgEditRoom), true); // held: the strip takes a short tap as a room's pick
        Dialog alias = ShadowDialog.getLatestDialog();
        ((EditText) alias.findViewById(R.id.editChangeAlias)).setText("Lounge");
        Finger.tap(alias.findViewById(R.id.btnConfirmeAlias));
        // The column name roomdId is the table's own. The alias is stored against RM-1, the first
        // room in the strip.
        assertEquals("RM-1|Lounge", value("SELECT roomdId||'|'||alias FROM RoomInformation WHERE edcid='JOB-0001'"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void itemAndBulkyDialogsAreWorkedByTouchAndCancelled() throws Exception {
        db.newFavoriteItems(LOGIN); // the main menu's sync: the favourite items of each room (IT-1 in RM-1)
        JobDetailsActivity details = details();
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        details.findViewById(R.id.imgItem).performClick();
        RecyclerView items = details.findViewById(R.id.rvDetail);
        waitFor(() -> items.getAdapter() != null && items.getChildCount() > 0);
        items.getChildAt(0).findViewById(R.id.rlOptionDetail).performClick();
        Dialog item = ShadowDialog.getLatestDialog();
        // The item dialog has no contents list, so 0 is passed for it.
        touchUnitDialog(item, R.id.imgItem_switch, R.id.imgItem_switchNoGo, R.id.txtItem_Items, 0, R.id.rlNoteList, R.id.imgPhotoItem);
        // The photo tap in the item dialog must start an image capture, just as it does for
        // cartons.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted(details).getAction());
        Finger.tap(item.findViewById(R.id.txtItem_Cancel));
        assertFalse(item.isShowing());

        // the bulky items' dialog alike
        details.findViewById(R.id.imgBulk).performClick();
        waitFor(() -> items.getAdapter() != null && items.getChildCount() > 0);
        items.getChildAt(0).findViewById(R.id.rlOptionDetail).performClick();
        Dialog bulky = ShadowDialog.getLatestDialog();
        // The bulky dialog is worked the same way with its own ids, again with no contents list.
        touchUnitDialog(bulky, R.id.imgBulky_switch, R.id.imgBulky_switchNoGo, R.id.txtBulky_Items, 0, R.id.rlNoteList, R.id.imgPhotoBulky);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted(details).getAction());
        View cancel = bulky.findViewById(R.id.txtBulky_Cancel);
        cancel.requestRectangleOnScreen(new Rect(0, 0, cancel.getWidth(), cancel.getHeight()), true); // the dialog scrolled down
        Finger.tap(cancel);
        assertFalse(bulky.isShowing());
    }

    /** One unit's form in the item dialog, as typed: cubic feet, weight and note. */
    private static void typeUnit(Dialog item, String cubicFeet, String weight, String note) {
        ((EditText) item.findViewById(R.id.edtItem_cubitFeet)).setText(cubicFeet);
        ((EditText) item.findViewById(R.id.edtItem_weight)).setText(weight);
        ((EditText) item.findViewById(R.id.edtItemNoteList)).setText(note);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void eachItemDetailsKeepTheUnitsNotChangedOnALaterConfirm() throws Exception {
        db.newFavoriteItems(LOGIN); // the main menu's sync: the favourite items of each room (IT-1 in RM-1)
        JobDetailsActivity details = details();
        View progress = details.findViewById(R.id.rlProgressSurvey);
        waitFor(() -> progress.getVisibility() == View.GONE);
        Finger.tap(details.findViewById(R.id.imgItem));
        RecyclerView items = details.findViewById(R.id.rvDetail);
        waitFor(() -> progress.getVisibility() == View.GONE && items.getChildCount() > 0);
        assertEquals("Sofa", ((android.widget.TextView) items.getChildAt(0).findViewById(R.id.txtBoxDescription)).getText().toString());
        // Three taps on add set the sofa's quantity to 3, so the dialog has three units to step
        // through.
        for (int n = 0; n < 3; n++) Finger.tap(items.getChildAt(0).findViewById(R.id.imgAdd));

        // each item: #1 30/200, #2 40/300 No-Go, #3 50/400, each with its note
        Finger.tap(items.getChildAt(0).findViewById(R.id.rlOptionDetail));
        Dialog item = ShadowDialog.getLatestDialog();
        // With the per-item switch on, each arrow tap moves to the next unit. The typed values
        // therefore go to units 1, 2 and 3 in turn.
        Finger.tap(item.findViewById(R.id.imgItem_switch));
        typeUnit(item, "30", "200", "sofa unit 1");
        Finger.tap(item.findViewById(R.id.imgItem_ArrowRight));
        typeUnit(item, "40", "300", "sofa unit 2");
        // No-Go is set on unit 2 only, while that unit is shown.
        Finger.tap(item.findViewById(R.id.imgItem_switchNoGo));
        Finger.tap(item.findViewById(R.id.imgItem_ArrowRight));
        typeUnit(item, "50", "400", "sofa unit 3");
        // Confirm saves all three units and reloads the list, so the wait is for the progress
        // overlay to clear and the rows to return.
        Finger.tap(item.findViewById(R.id.imgConfirmItem));
        waitFor(() -> progress.getVisibility() == View.GONE && items.getChildCount() > 0);

        // reopened, only #1's cubic feet changes
        Finger.tap(items.getChildAt(0).findViewById(R.id.rlOptionDetail));
        Dialog again = ShadowDialog.getLatestDialog();
        // Unit 1 reopens with its stored value shown as a real, so "30" comes back as "30.0".
        assertEquals("30.0", ((EditText) again.findViewById(R.id.edtItem_cubitFeet)).getText().toString());
        ((EditText) again.findViewById(R.id.edtItem_cubitFeet)).setText("31");
        Finger.tap(again.findViewById(R.id.imgConfirmItem));
        waitFor(() -> progress.getVisibility() == View.GONE);
        // Only unit 1's cubic feet moves to 31.0. Units 2 and 3 keep their weights, notes and
        // No-Go values, and unit 2 stays true.
        assertEquals("1 31.0 200.0 false sofa unit 1, 2 40.0 300.0 true sofa unit 2, 3 50.0 400.0 false sofa unit 3",
                value("SELECT group_concat(detailsItemId||' '||cubicFeet||' '||weightDefault||' '||noGo||' '||noteList, ', ') FROM"
                        + " (SELECT * FROM DetailsItem WHERE edcid='JOB-0001' AND itemId='IT-1' ORDER BY detailsItemId)"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aNewItemConfirmedForAllItemsGetsARowPerUnitWithTheTypedCubicFeet() throws Exception {
        db.newFavoriteItems(LOGIN); // the main menu's sync: the favourite items of each room (IT-1 in RM-1)
        JobDetailsActivity details = details();
        View progress = details.findViewById(R.id.rlProgressSurvey);
        waitFor(() -> progress.getVisibility() == View.GONE);
        Finger.tap(details.findViewById(R.id.imgItem));
        RecyclerView items = details.findViewById(R.id.rvDetail);
        waitFor(() -> progress.getVisibility() == View.GONE && items.getChildCount() > 0);

        // the sofa, not counted yet: 3 units of 25 cubic feet
        Finger.tap(items.getChildAt(0).findViewById(R.id.rlOptionDetail));
        Dialog item = ShadowDialog.getLatestDialog();
        // The quantity button opens a NumberPicker dialog. The value is set to 3 and confirmed, in
        // place of tapping add three times.
        Finger.tap(item.findViewById(R.id.imgItem_imgQuantity));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.numberPicker)).setValue(3);
        Finger.tap(picker.findViewById(R.id.btnSetNumber));
        // The per-item switch stays off, so the typed values are for all units.
        typeUnit(item, "25", "100", "sofas");
        Finger.tap(item.findViewById(R.id.imgConfirmItem));
        waitFor(() -> progress.getVisibility() == View.GONE);
        // Each of the three rows gets 25.0 cubic feet, but only unit 1 keeps the note. The
        // trailing spaces after units 2 and 3 are their empty notes.
        assertEquals("1 25.0 sofas, 2 25.0 , 3 25.0 ",
                value("SELECT group_concat(detailsItemId||' '||cubicFeet||' '||noteList, ', ') FROM"
                        + " (SELECT * FROM DetailsItem WHERE edcid='JOB-0001' AND itemId='IT-1' ORDER BY detailsItemId)"));

        // the bulky items' first alike: 2 units of 25 cubic feet
        Finger.tap(details.findViewById(R.id.imgBulk));
        waitFor(() -> progress.getVisibility() == View.GONE && items.getChildCount() > 0);
        Finger.tap(items.getChildAt(0).findViewById(R.id.rlOptionDetail));
        Dialog bulky = ShadowDialog.getLatestDialog();
        // The bulky dialog's quantity is set the same way, to 2.
        Finger.tap(bulky.findViewById(R.id.imgBulky_imgQuantity));
        picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.numberPicker)).setValue(2);
        Finger.tap(picker.findViewById(R.id.btnSetNumber));
        ((EditText) bulky.findViewById(R.id.edtBulky_cubicFeet)).setText("25");
        View confirm = bulky.findViewById(R.id.imgConfirmeBulky);
        confirm.requestRectangleOnScreen(new Rect(0, 0, confirm.getWidth(), confirm.getHeight()), true); // the dialog scrolled down
        Finger.tap(confirm);
        waitFor(() -> progress.getVisibility() == View.GONE);
        // Two DetailsItemBulky rows of 25.0 are expected. This query does not filter by item.
        assertEquals("1 25.0, 2 25.0", value("SELECT group_concat(detailsItemId||' '||cubicFeet, ', ') FROM"
                + " (SELECT * FROM DetailsItemBulky WHERE edcid='JOB-0001' ORDER BY detailsItemId)"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void eachCartonKeepsItsNoGoOnALaterConfirm() throws Exception {
        JobDetailsActivity details = details();
        View progress = details.findViewById(R.id.rlProgressSurvey);
        RecyclerView items = details.findViewById(R.id.rvDetail);
        waitFor(() -> progress.getVisibility() == View.GONE && items.getChildCount() > 0);
        // Three cartons are added, giving units 1 to 3 in the dialog.
        for (int n = 0; n < 3; n++) Finger.tap(items.getChildAt(0).findViewById(R.id.imgAdd));

        // each carton: #2 No-Go
        Finger.tap(items.getChildAt(0).findViewById(R.id.rlOptionDetail));
        Dialog cartons = ShadowDialog.getLatestDialog();
        // With the switch on, the first arrow shows unit 2, where No-Go is set, and the second
        // arrow moves on to unit 3 before the confirm.
        Finger.tap(cartons.findViewById(R.id.imgCP_PBO_switch));
        Finger.tap(cartons.findViewById(R.id.imgCP_PBO_ArrowRight));
        Finger.tap(cartons.findViewById(R.id.imgCP_PBO_switchNoGo));
        Finger.tap(cartons.findViewById(R.id.imgCP_PBO_ArrowRight));
        Finger.tap(cartons.findViewById(R.id.imgConfirmCP_PBO));
        waitFor(() -> progress.getVisibility() == View.GONE && items.getChildCount() > 0);

        // reopened, only #1's cubic feet changes
        Finger.tap(items.getChildAt(0).findViewById(R.id.rlOptionDetail));
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.edtCPPBO_cubitFeet)).setText("9");
        Finger.tap(again.findViewById(R.id.imgConfirmCP_PBO));
        waitFor(() -> progress.getVisibility() == View.GONE);
        // Unit 2 is still true and units 1 and 3 are still false after the second save.
        assertEquals("1 false, 2 true, 3 false",
                value("SELECT group_concat(detailsItemId||' '||noGo, ', ') FROM"
                        + " (SELECT * FROM DetailsItemPack WHERE edcid='JOB-0001' AND itemId='CT-1' ORDER BY detailsItemId)"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void cartonsReopenedAfterAnEachItemCancelAreConfirmedForAllItems() throws Exception {
        JobDetailsActivity details = details();
        View progress = details.findViewById(R.id.rlProgressSurvey);
        RecyclerView items = details.findViewById(R.id.rvDetail);
        waitFor(() -> progress.getVisibility() == View.GONE && items.getChildCount() > 0);
        // Two cartons are added, giving two detail rows to update.
        for (int n = 0; n < 2; n++) Finger.tap(items.getChildAt(0).findViewById(R.id.imgAdd));

        // each carton switched on, then cancelled
        Finger.tap(items.getChildAt(0).findViewById(R.id.rlOptionDetail));
        Dialog cartons = ShadowDialog.getLatestDialog();
        Finger.tap(cartons.findViewById(R.id.imgCP_PBO_switch));
        // The switch was turned on but the dialog was cancelled, so the per-item choice must not
        // be kept.
        Finger.tap(cartons.findViewById(R.id.txtCP_PBO_Cancel));

        // reopened with the switch off: 9 cubic feet for all items
        Finger.tap(items.getChildAt(0).findViewById(R.id.rlOptionDetail));
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.edtCPPBO_cubitFeet)).setText("9");
        // The dialog reopens with the switch off, so the 9 applies to both units.
        Finger.tap(again.findViewById(R.id.imgConfirmCP_PBO));
        waitFor(() -> progress.getVisibility() == View.GONE);
        // The Pack row's editEachItem stays "false", and so does each detail row's flag. Both
        // units get 9.0.
        assertEquals("false", value("SELECT editEachItem FROM Pack WHERE edcid='JOB-0001' AND itemId='CT-1'"));
        assertEquals("1 9.0 false, 2 9.0 false",
                value("SELECT group_concat(detailsItemId||' '||cubicFeet||' '||editEachItem, ', ') FROM"
                        + " (SELECT * FROM DetailsItemPack WHERE edcid='JOB-0001' AND itemId='CT-1' ORDER BY detailsItemId)"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void loweringEachCartonsQuantityDropsThePicturesOfEveryRemovedUnit() throws Exception {
        JobDetailsActivity details = details();
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View progress = details.findViewById(R.id.rlProgressSurvey);
        RecyclerView items = details.findViewById(R.id.rvDetail);
        waitFor(() -> progress.getVisibility() == View.GONE && items.getChildCount() > 0);
        // Three cartons are added. The switch below starts the dialog at unit 1.
        for (int n = 0; n < 3; n++) Finger.tap(items.getChildAt(0).findViewById(R.id.imgAdd));

        // each carton: a photo of #2 and of #3, then the quantity down to 1
        Finger.tap(items.getChildAt(0).findViewById(R.id.rlOptionDetail));
        Dialog cartons = ShadowDialog.getLatestDialog();
        Finger.tap(cartons.findViewById(R.id.imgCP_PBO_switch));
        // Each loop step first moves one unit forward, so the two photos belong to units 2 and 3,
        // not to unit 1.
        for (int unit = 2; unit <= 3; unit++) {
            Finger.tap(cartons.findViewById(R.id.imgCP_PBO_ArrowRight));
            Finger.tap(cartons.findViewById(R.id.imgPhotoCP_PBO));
            shadowOf(details).receiveResult(nextStarted(details), Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        }
        // The quantity is lowered from 3 to 1 through the picker dialog.
        Finger.tap(cartons.findViewById(R.id.imgCP_PBO_imgQuantity));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.numberPicker)).setValue(1);
        Finger.tap(picker.findViewById(R.id.btnSetNumber));
        // Both pictures of the removed units stay in PictureItemPack with status "delete", ordered
        // by their unit.
        assertEquals("2 delete, 3 delete", value("SELECT group_concat(detailsItemId||' '||status, ', ') FROM"
                + " (SELECT * FROM PictureItemPack WHERE edcid='JOB-0001' ORDER BY detailsItemId)"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void othersNotesAdditionalAndDensityAreSavedOnTheWayToFinish() throws Exception {
        // This test starts at the access info screen, so only the sync is needed first.
        sync();
        Intent intent = new Intent(context, AccessInfoActivity.class).putExtra("name", "Dana Brooks").putExtra("edcid", "JOB-0001");
        AccessInfoActivity access = Robolectric.buildActivity(AccessInfoActivity.class, intent).setup().get();
        access.findViewById(R.id.btn_others).performClick();
        OthersActivity others = Robolectric.buildActivity(OthersActivity.class, nextStarted(access)).setup().get();

        GridView grid = others.findViewById(R.id.gvOthers);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // The view for position 1 is built and clicked as the grid's second entry. That is the
        // yes/no question.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1); // the yes/no question
        Dialog other = ShadowDialog.getLatestDialog();
        ((Switch) other.findViewById(R.id.swOtherYesNo)).setChecked(true);
        ((EditText) other.findViewById(R.id.editAddCommentOther)).setText("Upright");
        other.findViewById(R.id.btnConfirmeOther).performClick();
        // The checked switch is stored as "yes" in the question column, beside the title and
        // comment.
        assertEquals("Parking permit needed|Upright|yes", value("SELECT title||'|'||comment||'|'||question FROM Others WHERE edcid='JOB-0001'"));
        // "Edit" shows each row's delete once the list's reload shows it; YES deletes that row
        waitFor(() -> others.findViewById(R.id.btnEditOthers).isShown());
        Finger.tap(others.findViewById(R.id.btnEditOthers));
        ListView otherList = others.findViewById(R.id.listOthers);
        waitFor(() -> otherList.getChildCount() > 0 && otherList.getChildAt(0).findViewById(R.id.imgDeleteOther).isShown());
        assertEquals(2, grid.getAdapter().getCount()); // reloaded, the catalog's entries once each
        Finger.tap(otherList.getChildAt(0).findViewById(R.id.imgDeleteOther));
        // The confirmation's positive button deletes the row. The delete is then polled for until
        // the job has no Others row left.
        Finger.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> value("SELECT title FROM Others WHERE edcid='JOB-0001'") == null);

        others.findViewById(R.id.btn_notes).performClick();
        SurveyNotesActivity notes = Robolectric.buildActivity(SurveyNotesActivity.class, nextStarted(others)).setup().get();
        notes.findViewById(R.id.imgAddNote).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.editAddNote)).setText("Fragile glass table");
        // The confirm button stores the note at once, which the query checks right away.
        note.findViewById(R.id.btnConfirmeNote).performClick();
        assertEquals("Fragile glass table", value("SELECT note FROM SurveyNotes WHERE edcid='JOB-0001'"));
        // "Edit" shows each note's delete button (the rows are measured again with it)
        notes.findViewById(R.id.btnEditNotes).performClick();
        ListView noteList = notes.findViewById(R.id.note_list);
        waitFor(() -> noteList.getChildCount() > 0
                && noteList.getChildAt(0).findViewById(R.id.imgDeleteNotes).getVisibility() == View.VISIBLE);
        noteList.getChildAt(0).findViewById(R.id.imgDeleteNotes).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirmed delete is polled for until the job has no SurveyNotes row left.
        waitFor(() -> value("SELECT note FROM SurveyNotes WHERE edcid='JOB-0001'") == null);

        notes.findViewById(R.id.btn_additional).performClick();
        AdditionalActivity additional = Robolectric.buildActivity(AdditionalActivity.class, nextStarted(notes)).setup().get();
        waitFor(() -> true);
        ((EditText) additional.findViewById(R.id.edtExtraPickUp)).setText("Second floor, no lift");
        // The density button saves the additional screen's field before moving on, which is why
        // the query can check it right away.
        additional.findViewById(R.id.btn_density).performClick();
        assertEquals("Second floor, no lift", value("SELECT extraPickUp FROM Additional WHERE edcid='JOB-0001'"));

        DensityActivity density = Robolectric.buildActivity(DensityActivity.class, nextStarted(additional)).setup().get();
        waitFor(() -> true);
        // Density type 3 is chosen. The save stores that type with 7.0 cubic feet, and the typed
        // pro gear values go to the job's row.
        density.findViewById(R.id.btn_weight_3).performClick();
        ((EditText) density.findViewById(R.id.edtProgear)).setText("400");
        ((EditText) density.findViewById(R.id.edtSpousePG)).setText("120");
        density.findViewById(R.id.btn_finish).performClick();
        assertEquals("3|7.0", value("SELECT typeDensity||'|'||cubicFeet FROM Density WHERE edcid='JOB-0001'"));
        // the first save: the cube sheet reads the pro gear of the job's row
        assertEquals("400|120", value("SELECT progear||'|'||sprogear FROM Jobs WHERE EDCID='JOB-0001'"));
        // The finish button leads to FinishActivity, once the saves above have been checked.
        assertEquals(FinishActivity.class.getName(), component(nextStarted(density)));
    }
}
