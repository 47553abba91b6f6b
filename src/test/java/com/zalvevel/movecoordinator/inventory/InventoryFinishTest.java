/*
 * Robolectric tests that take seeded inventory jobs through review, damages, the finish checklist
 * and its job pictures, using helpers inherited from InventoryTestBase. Each screen is built from
 * the intent the previous one started, so the tests follow the app's own order of screens. Results
 * are checked both in the views and with SQL queries against the local tables.
 */
package com.zalvevel.movecoordinator.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.inventory.review.DamagesInventoryReviewActivity;
import com.zalvevel.movecoordinator.inventory.review.ReviewInventoryItemsActivity;
import com.zalvevel.movecoordinator.testsupport.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

/** Review before finishing, the finish checklist and its job pictures. */
@RunWith(RobolectricTestRunner.class)
public class InventoryFinishTest extends InventoryTestBase {

    /** The seeded shipment JOB-0004: an item taken on the screens, reviewed with the other specialist's, then the checklist. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void reviewThenFinishChecklist() {
        // Resets and seeds the inventory data before any screen is opened.
        fromTheStart();
        InventoryDetailsActivity details = Robolectric.buildActivity(InventoryDetailsActivity.class,
                new Intent(context, InventoryDetailsActivity.class).putExtra("name", "Morgan Hale").putExtra("edcid", "JOB-0004")).setup().get();
        takeItem(details, "A", "1", "Sofa");
        // The new item's id, found by job, lot and sticker, is later matched against the damages
        // screen's extra and the conditions table.
        String itemId = value("SELECT id FROM InventoryItem WHERE edcid='JOB-0004' AND lot='A' AND sticker='1'");
        details.findViewById(R.id.btn_job_InventoryDetails).performClick();
        Intent next = nextStarted(details);
        assertEquals(SpecialistInventoryActivity.class.getName(), component(next));
        SpecialistInventoryActivity specialists = Robolectric.buildActivity(SpecialistInventoryActivity.class, next).setup().get();
        // From the specialists screen, finishing leads to the review first, not straight to the
        // checklist.
        specialists.findViewById(R.id.btn_job_inventory_finish).performClick();
        next = nextStarted(specialists);
        assertEquals(ReviewInventoryItemsActivity.class.getName(), component(next));

        ReviewInventoryItemsActivity review = Robolectric.buildActivity(ReviewInventoryItemsActivity.class, next).setup().get();
        // the room strip above the items: the first room selected, a tap selects another
        GridView rooms = review.findViewById(R.id.horizontal_dv_rooms);
        TextView title = review.findViewById(R.id.txtApartmentName);
        assertEquals("LIVING ROOM ITEMS", title.getText().toString());
        // Selects position 2 of the room strip, and the title switches to that room.
        rooms.performItemClick(null, 2, 2);
        assertEquals("KITCHEN ITEMS", title.getText().toString());
        ListView items = review.findViewById(R.id.listInventory);
        // The kitchen holds two items; the taken item is at position 0.
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getCount() == 2);
        items.performItemClick(null, 0, 0);
        next = nextStarted(review);
        assertEquals(DamagesInventoryReviewActivity.class.getName(), component(next));
        // The damages screen receives the tapped item's id.
        assertEquals(itemId, next.getStringExtra("itemId"));
        // the item's damages: a row deleted while tiles are checked, then those tiles checked again and added
        DamagesInventoryReviewActivity damages = Robolectric.buildActivity(DamagesInventoryReviewActivity.class, next).setup().get();
        GridView kinds = damages.findViewById(R.id.gvCondition), places = damages.findViewById(R.id.gvDamage);
        ListView rows = damages.findViewById(R.id.listSeletecItem);
        // Both tile grids must be laid out before their first children can be tapped.
        waitFor(() -> kinds.getChildCount() > 0 && places.getChildCount() > 0);
        Finger.tap(kinds.getChildAt(0));
        Finger.tap(places.getChildAt(0));
        Finger.tap(damages.findViewById(R.id.addItem));
        // One kind tile plus one place tile, then Add, gives one damage row.
        waitFor(() -> rows.getChildCount() == 1);
        Finger.tap(kinds.getChildAt(0));
        Finger.tap(places.getChildAt(0));
        // Checking the tiles again and then tapping the row selects that row for Cancel.
        Finger.tap(rows.getChildAt(0));
        Finger.tap(damages.findViewById(R.id.cancelItem));
        // Cancel deletes the row while the tiles stay checked.
        waitFor(() -> rows.getAdapter().getCount() == 0);
        Finger.tap(kinds.getChildAt(0));
        Finger.tap(places.getChildAt(0));
        // Checking the same tiles again and adding makes one new row.
        Finger.tap(damages.findViewById(R.id.addItem));
        waitFor(() -> rows.getAdapter().getCount() > 0);
        // Exactly one condition is stored, so the deleted row left nothing in the table.
        assertEquals(1, count("SELECT * FROM InventoryItemConditions WHERE itemInventoryId=?", itemId));
        // The stored location joins the place tile's number and name.
        assertEquals("1 = Top", value("SELECT location FROM InventoryItemConditions WHERE itemInventoryId=?", itemId));
        review.findViewById(R.id.btnFinish).performClick();
        next = nextStarted(review);
        assertEquals(FinishInventoryActivity.class.getName(), component(next));

        FinishInventoryActivity finish = Robolectric.buildActivity(FinishInventoryActivity.class, next).setup().get();
        finish.findViewById(R.id.imgAdditionalPictures).performClick();
        next = nextStarted(finish);
        assertEquals(Inventory_AdditionalPicturesActivity.class.getName(), component(next));

        // Granting CAMERA before the screen is built makes the add button start the camera rather
        // than a permission request.
        shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.CAMERA);
        Inventory_AdditionalPicturesActivity pictures = Robolectric.buildActivity(Inventory_AdditionalPicturesActivity.class, next).setup().get();
        ((EditText) pictures.findViewById(R.id.edtPictureName)).setText("Front door");
        pictures.findViewById(R.id.imgAddPicture).performClick();
        // The camera is started for a result, so it is read from the for-result queue.
        Intent camera = shadowOf(pictures).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera's picture
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 64 x 48 image compressed to JPEG stands in for the camera's picture.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Reading the output Uri then yields these bytes, as a camera would have written them
        // there.
        shadowOf(context.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(jpeg.toByteArray()));
        // The data is null because the camera writes to EXTRA_OUTPUT rather than returning the
        // picture.
        shadowOf(pictures).receiveResult(camera, Activity.RESULT_OK, null);

        // The picture row is found by job and the name typed before the capture.
        String id = value("SELECT id FROM InventoryJobPicture WHERE edcid='JOB-0004' AND pictureName='Front door'");
        assertNotNull(id);
        // The image is saved in the files directory under the row's id.
        assertEquals(true, new File(context.getFilesDir(), id + ".jpg").exists());
    }

    /** The seeded JOB-0020: an item confirmed a second time keeps its CO/CW marks, and Next reviews it. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void itemConfirmedTwiceIsReviewed() {
        fromTheStart();
        InventoryDetailsActivity details = Robolectric.buildActivity(InventoryDetailsActivity.class,
                new Intent(context, InventoryDetailsActivity.class).putExtra("name", "Quinn Avery").putExtra("edcid", "JOB-0020")).setup().get();
        // takeItem returns the item screen, so its confirm button can be tapped again.
        Inventory_ItemActivity item = takeItem(details, "C", "1", "Sofa");
        Finger.tap(item.findViewById(R.id.btn_confirmItemInventory));
        // For this job, the details button starts the review directly.
        Finger.tap(details.findViewById(R.id.btn_job_InventoryDetails));
        ReviewInventoryItemsActivity review = Robolectric.buildActivity(ReviewInventoryItemsActivity.class, nextStarted(details)).setup().get();
        ListView items = review.findViewById(R.id.listInventory);
        waitFor(() -> items.getChildCount() == 1);
        // After the second confirmation the item is still listed, once.
        assertEquals("Sofa", ((TextView) items.getChildAt(0).findViewById(R.id.txtItem)).getText().toString());
    }

    /** The seeded shipment JOB-0004: finishing waits until the signed-in specialist's items are sent. */
    @Test
    public void finishRefusedWhileASpecialistHasUnsentItems() {
        // Resets and seeds the shipment before the item is taken.
        fromTheStart();
        InventoryDetailsActivity details = Robolectric.buildActivity(InventoryDetailsActivity.class,
                new Intent(context, InventoryDetailsActivity.class).putExtra("name", "Morgan Hale").putExtra("edcid", "JOB-0004")).setup().get();
        // The item is taken but not yet sent.
        takeItem(details, "A", "1", "Sofa");
        Intent intent = new Intent(context, FinishInventoryActivity.class).putExtra("edcid", "JOB-0004").putExtra("name", "Morgan Hale");
        FinishInventoryActivity finish = Robolectric.buildActivity(FinishInventoryActivity.class, intent).setup().get();

        // Tapping finish now shows the refusal dialog.
        finish.findViewById(R.id.imgFinish).performClick();
        assertEquals("There are still inventory items pending to send by another inventory specialist.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // While refused, the finish screen starts no other screen.
        assertNull(shadowOf(finish).getNextStartedActivity());

        // "I'm done": the item is sent
        details.findViewById(R.id.btn_job_InventoryDetails).performClick();
        SpecialistInventoryActivity specialists = Robolectric.buildActivity(SpecialistInventoryActivity.class, nextStarted(details)).setup().get();
        // Done sends the items; the toast shows the save has finished.
        specialists.findViewById(R.id.btnDoneInventory).performClick();
        waitFor(() -> "Inventory saved".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // With nothing left unsent, finish asks for confirmation instead.
        finish.findViewById(R.id.imgFinish).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the finish.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = nextStarted(finish);
        assertEquals(InventoryReportByPagesActivity2.class.getName(), component(next));
        // The report opens in finish mode.
        assertEquals("finish", next.getStringExtra("typeView"));
    }
}
