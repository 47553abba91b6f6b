/*
 * Robolectric tests of two inventory settings screens: the settings grid with its catalog editor,
 * and the initials-and-signature screen. Each test builds an activity from an Intent and drives
 * its views directly with clicks, typed text and a drawn stroke. It then checks the intent the
 * screen started, whether it finished or what result it set, the files under the app's files
 * directory, and rows read back through the base class's value query. Catalog writes made from the
 * editor dialog are polled with waitFor. The signature checks are read once, right after the save
 * click.
 */
package com.zalvevel.movecoordinator.inventorycompleted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.SettingsActivity;
import com.zalvevel.movecoordinator.SettingsItemsCrudActivity;
import com.zalvevel.movecoordinator.inventory.Settings_InitialsSignatureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Conscrypt is switched off, so Robolectric uses the JDK's own security provider.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SettingsTest extends CompletedTestBase {

    /** Job 6: the inventory catalog tiles; a new inventory item goes into the local catalog. */
    @Test
    public void inventoryCatalogAddsAnItem() {
        // The "app" extra set to "inventory" selects the inventory tiles. No AllowEditInventory
        // preference is written first, and under that condition the grid shows five tiles.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(context, SettingsActivity.class).putExtra("app", "inventory")).setup().get();
        GridView grid = settings.findViewById(R.id.gvSettings);
        assertEquals(5, grid.getAdapter().getCount());
        // A null view with position 0 fires the grid's item listener as a tap on the first tile
        // would. The shadow records the resulting startActivity instead of launching it, so
        // getNextStartedActivity can return it.
        grid.performItemClick(null, 0, 0);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingsItemsCrudActivity.class.getName(), next.getComponent().getClassName());
        // The "name" extra carries the tapped tile's title to the editor.
        assertEquals("Inv. Items", next.getStringExtra("name"));

        // The editor is built from the exact intent the grid started, so it receives the same
        // extras the grid put on it.
        SettingsItemsCrudActivity crud = Robolectric.buildActivity(SettingsItemsCrudActivity.class, next).setup().get();
        // The edit icon opens a detail dialog; getLatestDialog returns the one most recently
        // shown.
        crud.findViewById(R.id.imgEditSettingItems).performClick();
        // The description field is where the cubic feet go: "70" must land in the cubicFeet
        // column, as the query below checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtNameDetail)).setText("Piano");
        ((EditText) dialog.findViewById(R.id.edtDescriptionDetail)).setText("70");
        dialog.findViewById(R.id.btnConfirmDetail).performClick();
        // The row is polled until it appears. Filtering on the login keeps rows of other logins
        // from matching.
        waitFor(() -> "Piano".equals(value("SELECT name FROM CatalogItem WHERE cubicFeet=70 AND isInventory='YES' AND edcidLogin=?", LOGIN)));

        // a description of only a decimal point counts as none
        crud.findViewById(R.id.imgEditSettingItems).performClick();
        // The dialog is fetched again after the second tap so the newly opened one is filled, not
        // the one already confirmed.
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.edtNameDetail)).setText("Lamp");
        ((EditText) again.findViewById(R.id.edtDescriptionDetail)).setText(".");
        again.findViewById(R.id.btnConfirmDetail).performClick();
        // Same catalog and login filter as the first check, but now expecting cubicFeet 0.
        waitFor(() -> "Lamp".equals(value("SELECT name FROM CatalogItem WHERE cubicFeet=0 AND isInventory='YES' AND edcidLogin=?", LOGIN)));
    }

    /** Without AllowEditInventory only the signature tile is left; it opens the signature screen. */
    @Test
    public void noEditRightsLeaveOnlyTheSignature() {
        // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the activity built next already
        // reads "NO" when it sets up its grid.
        context.getSharedPreferences(context.getString(R.string.app_preferences_filename), 0).edit().putString("AllowEditInventory", "NO").commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(context, SettingsActivity.class).putExtra("app", "inventory")).setup().get();
        GridView grid = settings.findViewById(R.id.gvSettings);
        // With only one tile left, position 0 is the signature tile.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals(Settings_InitialsSignatureActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the signature screen from the given intent, types the initials, draws on the pad and
     * taps save. The screen is returned so callers can check whether it finished or what result it
     * set. The stroke goes to the pad's first child, the view the drawing is made on.
     */
    private Settings_InitialsSignatureActivity sign(Intent intent, String initials) {
        Settings_InitialsSignatureActivity screen = Robolectric.buildActivity(Settings_InitialsSignatureActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edtNameSignature)).setText(initials);
        LinearLayout pad = screen.findViewById(R.id.mysignatureSettings);
        stroke(pad.getChildAt(0));
        screen.findViewById(R.id.imgSignature_save).performClick();
        return screen;
    }

    /** Job 5: the login's initials and signature, as the main menu asks for them. */
    @Test
    public void initialsAndSignatureOfTheLogin() {
        Settings_InitialsSignatureActivity screen = sign(new Intent(context, Settings_InitialsSignatureActivity.class)
                .putExtra("name", "Initials and signature"), "AB");
        // With initials, a drawn stroke and a login, saving finishes the screen.
        assertTrue(screen.isFinishing());
        // The image is named sg_ plus the login id. A length above zero shows that image bytes
        // were written, not only that a file was created.
        assertTrue(new File(context.getFilesDir(), "sg_" + LOGIN + ".png").length() > 0);
        assertEquals("AB", value("SELECT nameSignature FROM InitialSignature WHERE edcidLogin=?", LOGIN));

        // a second save changes the row, it adds none
        sign(new Intent(context, Settings_InitialsSignatureActivity.class), "CD");
        // value returns COUNT(*) as the string "1". A second save under the same login must leave
        // exactly one row.
        assertEquals("1", value("SELECT COUNT(*) FROM InitialSignature WHERE edcidLogin=?", LOGIN));
        assertEquals("CD", value("SELECT nameSignature FROM InitialSignature WHERE edcidLogin=?", LOGIN));
    }

    /** From the GOgistix profile, before any login: the file and initials wait for the login. */
    @Test
    public void gogistixProfileGetsTheSignatureBack() {
        // The "from" extra switches the screen to the profile path: the result is handed back and
        // no database row is written.
        Settings_InitialsSignatureActivity screen = sign(new Intent(context, Settings_InitialsSignatureActivity.class)
                .putExtra("from", "gogistixView"), "EF");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isSignature", false));
        // On this path the file is named after the "from" value instead of the login.
        assertTrue(new File(context.getFilesDir(), "sg_gogistixView.png").exists());
        // The initials are kept in the shared preference signatureInitials, to be stored once a
        // login exists.
        assertEquals("EF", context.getSharedPreferences(context.getString(R.string.app_preferences_filename), 0).getString("signatureInitials", ""));
        // value returns null when the query finds no row, so the table holds no initials from any
        // login.
        assertEquals(null, value("SELECT nameSignature FROM InitialSignature"));
    }

    /** Nothing is saved without a drawn signature. */
    @Test
    public void noSignatureNoSave() {
        Settings_InitialsSignatureActivity screen = Robolectric.buildActivity(Settings_InitialsSignatureActivity.class,
                new Intent(context, Settings_InitialsSignatureActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.edtNameSignature)).setText("AB");
        screen.findViewById(R.id.imgSignature_save).performClick();
        // Without a stroke the save click leaves the screen open and writes no image file.
        assertFalse(screen.isFinishing());
        assertFalse(new File(context.getFilesDir(), "sg_" + LOGIN + ".png").exists());
    }
}
