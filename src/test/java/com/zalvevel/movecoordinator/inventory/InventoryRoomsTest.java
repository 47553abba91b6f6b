/*
 * Exercises a standard job's room screen and the screens it opens: lot, sticker and colour set-up,
 * a new item with its damage, room aliases, item photos, symbol carry-over between items, and the
 * seal that a high-value item requires. details() opens the room screen for the seeded job after
 * fromTheStart has downloaded the catalogs. setUp confirms colour 0, lot A and sticker 7, and
 * newItem then opens the item screen for room RM-1. Each test checks the app's SQLite tables
 * directly through the base class's value and count queries, which read the first column of the
 * first row, or null when there is no row.
 */
package com.zalvevel.movecoordinator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.testsupport.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Rooms of a standard job, lot/sticker/colour set-up, an item and its damage. */
@RunWith(RobolectricTestRunner.class)
public class InventoryRoomsTest extends InventoryTestBase {

    /** From the start: the seeded JOB-0002 (Jordan Kim), the catalogs of seed-start.json downloaded. */
    private InventoryDetailsActivity details() {
        // Only the downloaded data is needed here; the intent it returns is ignored, and the room
        // screen is started directly with the job's name and edcid extras.
        fromTheStart();
        Intent intent = new Intent(context, InventoryDetailsActivity.class).putExtra("name", "Jordan Kim").putExtra("edcid", "JOB-0002");
        return Robolectric.buildActivity(InventoryDetailsActivity.class, intent).setup().get();
    }

    private Inventory_ItemActivity newItem(InventoryDetailsActivity details) {
        // The tests call setUp before this, so a lot and sticker are already confirmed when the
        // add button starts the item screen.
        details.findViewById(R.id.imgAddItemInventory).performClick();
        Intent next = nextStarted(details);
        assertEquals(Inventory_ItemActivity.class.getName(), component(next));
        assertEquals("YES", next.getStringExtra("isNew"));
        // RM-1 is the room the details screen shows first.
        assertEquals("RM-1", next.getStringExtra("roomId"));
        Inventory_ItemActivity item = Robolectric.buildActivity(Inventory_ItemActivity.class, next).setup().get();
        // The header is "lot - sticker", so lot A and sticker 7 give "A - 7"; waiting for it means
        // the item screen has loaded.
        waitFor(() -> ((TextView) item.findViewById(R.id.txtItemInventory)).getText().toString().equals("A - 7"));
        return item;
    }

    private void setUp(InventoryDetailsActivity details) {
        GridView colors = details.findViewById(R.id.gvCircles);
        // A real view is passed for position 0, which is the Black colour that later checks look
        // for.
        colors.performItemClick(colors.getAdapter().getView(0, null, colors), 0, 0);
        ((EditText) details.findViewById(R.id.edtLot)).setText("A");
        ((EditText) details.findViewById(R.id.edtSticker)).setText("7");
        // Confirming stores the lot in InventoryJobPreferences, as the first assertion of the next
        // test checks.
        details.findViewById(R.id.imgConfirmLot).performClick();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void itemTakenInARoomWithItsDamage() {
        InventoryDetailsActivity details = details();
        setUp(details);
        assertEquals("A", value("SELECT lastLot FROM InventoryJobPreferences WHERE edcid='JOB-0002'"));

        Inventory_ItemActivity item = newItem(details);
        ((EditText) item.findViewById(R.id.edtItemInventory)).setText("Small Box");
        item.findViewById(R.id.btn_confirmItemInventory).performClick();
        // The confirmed item is keyed by job, lot, room and colour, and takes the sticker that was
        // set.
        assertEquals("7", value("SELECT sticker FROM InventoryItem WHERE edcid='JOB-0002' AND lot='A' AND roomId='RM-1' AND color='Black'"));
        // Saving an item advances lastSticker by one, from 7 to 8, ready for the next item.
        assertEquals("8", value("SELECT lastSticker FROM InventoryJobPreferences WHERE edcid='JOB-0002'"));
        // Taking the first item moves the job to in_progress.
        assertEquals("in_progress", value("SELECT status FROM Jobs WHERE EDCID='JOB-0002'"));
        String itemId = value("SELECT id FROM InventoryItem WHERE edcid='JOB-0002'");

        // back on the room, the item is listed: tapped, it opens for editing; held, it opens its damages
        ListView list = details.findViewById(R.id.listInventory);
        // The room list refreshes only through this result, so it is delivered by hand with the
        // ITEM request code and RM-1.
        details.onActivityResult(InventoryDetailsActivity.ITEM, android.app.Activity.RESULT_OK, new Intent().putExtra("roomId", "RM-1"));
        assertEquals(1, list.getAdapter().getCount());
        waitFor(() -> list.getChildCount() == 1);
        Finger.tap(list.getChildAt(0));
        Intent edit = nextStarted(details);
        assertEquals(Inventory_ItemActivity.class.getName(), component(edit));
        assertEquals("NO", edit.getStringExtra("isNew"));
        // A tap opens the item for editing; a long press on the same row opens its damages
        // instead.
        hold(list, 0);
        Intent damageIntent = nextStarted(details);
        assertEquals(DamagesInventoryActivity.class.getName(), component(damageIntent));

        DamagesInventoryActivity damages = Robolectric.buildActivity(DamagesInventoryActivity.class, damageIntent).setup().get();
        GridView conditions = damages.findViewById(R.id.gvCondition);
        GridView locations = damages.findViewById(R.id.gvDamage);
        // Both grids are filled asynchronously; 30 is the number of conditions in the downloaded
        // catalog.
        waitFor(() -> conditions.getAdapter() != null && conditions.getAdapter().getCount() == 30 && locations.getAdapter() != null);
        // A condition with no location selected writes no row, so value returns null.
        conditions.performItemClick(null, 0, 0);
        damages.findViewById(R.id.addItem).performClick();
        assertNull("a damage needs a location", value("SELECT damage FROM InventoryItemConditions WHERE itemInventoryId=?", itemId));
        locations.performItemClick(null, 0, 0);
        damages.findViewById(R.id.addItem).performClick();
        assertEquals("SC = Scratched", value("SELECT damage FROM InventoryItemConditions WHERE itemInventoryId=?", itemId));
        assertEquals("1 = Top", value("SELECT location FROM InventoryItemConditions WHERE itemInventoryId=?", itemId));
    }

    /** Rooms that hold other jobs' items (Sam Poe's kitchen, JOB-0006's bedroom) are offered to this job too; a room takes an alias. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void everyRoomIsOfferedAndRenamedByItsAlias() {
        fromTheStart();
        // The tile's sync pulls other jobs' items after the catalogs; waiting for all three rows
        // makes sure their rooms exist before the room screen builds its list.
        waitFor(() -> count("SELECT * FROM InventoryItem WHERE edcid IN ('SPJ-2', 'JOB-0006')") == 3);
        Intent intent = new Intent(context, InventoryDetailsActivity.class).putExtra("name", "Jordan Kim").putExtra("edcid", "JOB-0002");
        InventoryDetailsActivity details = Robolectric.buildActivity(InventoryDetailsActivity.class, intent).setup().get();
        GridView rooms = details.findViewById(R.id.horizontal_dv_rooms);
        // RM-1 plus the kitchen and bedroom rooms of the other jobs make three.
        assertEquals(3, rooms.getAdapter().getCount());
        // The room grid draws its children only after this, so the wait below follows it.
        setUp(details); // the rooms show once lot, sticker and colour are set
        waitFor(() -> rooms.getChildCount() > 0);

        // The first room's edit icon opens the alias dialog.
        Finger.tap(rooms.getChildAt(0).findViewById(R.id.imgEditRoom));
        android.app.Dialog alias = ShadowDialog.getLatestDialog();
        ((EditText) alias.findViewById(R.id.editChangeAlias)).setText("Den");
        Finger.tap(alias.findViewById(R.id.btnConfirmeAlias));
        // The header shows the alias upper-cased with " ITEMS" appended: "Den" becomes "DEN
        // ITEMS".
        assertEquals("DEN ITEMS", ((TextView) details.findViewById(R.id.txtApartmentName)).getText().toString());
    }

    /** JOB-0002: an item reopened takes two photos by the camera; a tapped photo shows its delete, which removes it. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aPhotoOfAnItemIsDeletedByFinger() {
        InventoryDetailsActivity details = details();
        Inventory_ItemActivity taken = takeItem(details, "A", "7", "Small Box");
        Finger.tap(taken.findViewById(R.id.imgBackInventoryJob));
        // Robolectric does not deliver the finished item screen's result by itself, so it is
        // passed to the room screen here.
        shadowOf(details).receiveResult(taken.getIntent(), Activity.RESULT_OK, shadowOf(taken).getResultIntent());
        ListView list = details.findViewById(R.id.listInventory);
        waitFor(() -> list.getChildCount() == 1);
        Finger.tap(list.getChildAt(0));
        Inventory_ItemActivity item = Robolectric.buildActivity(Inventory_ItemActivity.class, nextStarted(details)).setup().get();
        waitFor(() -> ((TextView) item.findViewById(R.id.txtItemInventory)).getText().toString().equals("A - 7"));

        // Only the camera is granted first, so the first tap shows that the storage permission is
        // asked for.
        shadowOf(item.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View button = item.findViewById(R.id.btn_cameraInventory);
        tapInView(button); // without storage permission the camera asks for it
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(item).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(item.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two shots, each answered with a 64×48 JPEG registered at the output Uri the app put in
        // the capture intent.
        for (int i = 0; i < 2; i++) {
            tapInView(button);
            Intent camera = shadowOf(item).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            shadowOf(context.getContentResolver()).registerInputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                    new ByteArrayInputStream(jpeg.toByteArray()));
            // The data is null because the photo is read back from the EXTRA_OUTPUT Uri, not from
            // the result intent.
            shadowOf(item).receiveResult(camera, Activity.RESULT_OK, null);
        }
        GridView photos = item.findViewById(R.id.gvPhotos);
        waitFor(() -> photos.getChildCount() == 2);
        // The first tap shows the photo's delete icon; the second tap, on that icon, removes the
        // photo.
        Finger.tap(photos.getChildAt(0));
        Finger.tap(photos.getChildAt(0).findViewById(R.id.imgDeleteImg));
        assertEquals(1, photos.getAdapter().getCount());
        // The delete removes the photo both from the grid and from InventoryItemPicture.
        assertEquals(1, count("SELECT * FROM InventoryItemPicture WHERE edcid='JOB-0002'"));
    }

    /** JOB-0002: from an item with the B&W TV symbol, prev then next back to one without it; that one keeps no B&W TV. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void stepsBackToAnItemWithoutTheOthersSymbol() {
        InventoryDetailsActivity details = details();
        setUp(details);
        Inventory_ItemActivity item = newItem(details);
        GridView symbols = item.findViewById(R.id.glSymbols);
        // The catalog holds 11 symbols.
        waitFor(() -> symbols.getAdapter() != null && symbols.getAdapter().getCount() == 11);
        // Selecting position 3 scrolls B&W TV to the top, so child 0 of the grid is that symbol.
        symbols.setSelection(3); // the grid scrolled to B&W TV
        waitFor(() -> symbols.getFirstVisiblePosition() == 3 && symbols.getChildCount() > 0);
        tapInView(symbols.getChildAt(0));
        EditText name = item.findViewById(R.id.edtItemInventory);
        name.setText("Small Box");
        Finger.tap(item.findViewById(R.id.btn_confirmItemInventory));
        // Adding a new item advances the sticker, and the header moves from "A - 7" to "A - 8".
        tapInView(item.findViewById(R.id.btn_addItemInventory));
        waitFor(() -> ((TextView) item.findViewById(R.id.txtItemInventory)).getText().toString().equals("A - 8"));
        name.setText("Lamp");
        Finger.tap(item.findViewById(R.id.btn_confirmItemInventory));
        assertEquals("NO", value("SELECT bw FROM InventoryItem WHERE edcid='JOB-0002' AND sticker='8'"));

        // Previous loads sticker 7, which has B&W TV, and next returns to sticker 8; the confirm
        // that follows must not copy sticker 7's symbol onto sticker 8.
        tapInView(item.findViewById(R.id.btn_previousItem));
        waitFor(() -> name.getText().toString().equals("Small Box"));
        tapInView(item.findViewById(R.id.btn_nextItem));
        waitFor(() -> name.getText().toString().equals("Lamp"));
        Finger.tap(item.findViewById(R.id.btn_confirmItemInventory));
        assertEquals("NO", value("SELECT bw FROM InventoryItem WHERE edcid='JOB-0002' AND sticker='8'"));
        assertEquals("YES", value("SELECT bw FROM InventoryItem WHERE edcid='JOB-0002' AND sticker='7'"));
    }

    @Test
    public void highValueItemNeedsASeal() {
        InventoryDetailsActivity details = details();
        setUp(details);
        Inventory_ItemActivity item = newItem(details);
        GridView symbols = item.findViewById(R.id.glSymbols);
        waitFor(() -> symbols.getAdapter() != null);
        // Symbol 0 is HV.
        symbols.performItemClick(null, 0, 0); // HV
        ((EditText) item.findViewById(R.id.edtItemInventory)).setText("Small Box");
        item.findViewById(R.id.btn_confirmItemInventory).performClick();
        // A high-value item without a seal number is not saved at all.
        assertNull(value("SELECT id FROM InventoryItem WHERE edcid='JOB-0002'"));
        ((EditText) item.findViewById(R.id.edtSealInventory)).setText("55");
        item.findViewById(R.id.btn_confirmItemInventory).performClick();
        // Once a seal is given, the same confirm saves the item with hv YES and that seal.
        assertEquals("YES", value("SELECT hv FROM InventoryItem WHERE edcid='JOB-0002' AND seal='55'"));
    }
}
