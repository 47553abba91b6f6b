/*
 * Collects a drawn signature plus a typed name, initials and note for one job, and fills the text
 * fields from the stored final-signature row of the logged-in user and job. onCreate reads edcid,
 * signaturePic, currentPage and the title from the extras and the login id from the app
 * preferences, then wires the save button. save needs a drawn signature and writes the PNG before
 * it stores the text fields, so a failed file write leaves the database untouched. On success it
 * hands the caller's own intent back with currentPage, so the caller can reopen the same page.
 */
package com.zalvevel.movecoordinator.inventory;

import com.zalvevel.movecoordinator.crew.k_signature.SignatureView;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Takes the shipper's signature for one page of the inventory report, with name, initials and a
 * note. The signature is written to filesDir/<edcid>/signature_<signaturePic>.png (the file the
 * report builder draws on that page), the name, initials and note to InventorySignatureFinal, and
 * the screen returns RESULT_OK with the page it was opened for (currentPage).
 */
public class InventoryFinishSignatureActivity extends AppCompatActivity {

    /**
     * edcid and signaturePic choose the folder and the file name of the PNG; edcid_login together
     * with edcid keys the stored name, initials and note.
     */
    private String edcid, edcid_login, signaturePic;
    /**
     * Page the caller was showing; this screen only passes it back in the result.
     */
    private int currentPage;
    private EditText edtName, edtInitials, edtNote;
    private SignatureView pad;
    private MoveDBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_finish_signature);

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));
        TextView actionBarTitle = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys fall back to empty strings and page 0, and the title shows the caller's
            // name extra.
            edcid = extras.getString("edcid", "");
            signaturePic = extras.getString("signaturePic", "");
            currentPage = extras.getInt("currentPage", 0);
            actionBarTitle.setText(extras.getString("name", ""));
        }
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        // The login id comes from the app preferences and is empty when none was stored.
        edcid_login = sharedPref.getString("loginEDCID", "");
        dbHelper = new MoveDBHelper(getApplicationContext());

        edtName = findViewById(R.id.edtName);
        edtInitials = findViewById(R.id.edtInitialsSignature);
        edtNote = findViewById(R.id.edtNoteSignature);
        // The pad is built in code, not in the layout, and gets a fixed height of 300 dp in
        // pixels; on a density of 2.0 that is 600 px, with the width filling the holder.
        pad = new SignatureView(this, null);
        pad.setBackgroundColor(Color.WHITE);
        LinearLayout holder = findViewById(R.id.mysignatureSettings);
        holder.addView(pad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (300 * getResources().getDisplayMetrics().density)));

        // Only the first row of the lookup fills the fields; with no row they stay empty.
        Cursor c = dbHelper.getSignatureInitialsFinal(edcid_login, edcid);
        if (c != null) {
            if (c.moveToNext()) {
                edtName.setText(c.getString(c.getColumnIndexOrThrow("signatureName")));
                edtInitials.setText(c.getString(c.getColumnIndexOrThrow("initials")));
                edtNote.setText(c.getString(c.getColumnIndexOrThrow("note")));
            }
            c.close();
        }

        findViewById(R.id.imgSignature_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    private void save() {
        // An empty pad stops the save with a toast, so neither an image nor a row is written.
        if (!pad.hasSignature()) {
            Toast.makeText(this, "Sign first", Toast.LENGTH_SHORT).show();
            return;
        }
        // mkdirs creates filesDir/<edcid> when needed; if the folder cannot be made, opening the
        // stream fails and the IOException branch shows the error toast.
        File dir = new File(getFilesDir(), edcid);
        dir.mkdirs();
        // An empty signaturePic gives signature.png; otherwise "atdestination", for example, gives
        // signature_atdestination.png, the name the at-destination report looks for.
        String file = signaturePic.equals("") ? "signature.png" : "signature_" + signaturePic + ".png";
        try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            pad.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "The signature could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // The lookup is repeated only to pass saveSignatureInitialsFinal 1 when a cursor came back
        // and 0 when it did not.
        Cursor c = dbHelper.getSignatureInitialsFinal(edcid_login, edcid);
        int typeSaved = c != null ? 1 : 0;
        if (c != null) c.close();
        dbHelper.saveSignatureInitialsFinal(edcid_login, edcid, edtInitials.getText().toString(),
                edtNote.getText().toString(), edtName.getText().toString(), typeSaved);

        // The launching intent is reused as the result, so its extras (edcid, name, signaturePic)
        // go back along with currentPage.
        Intent result = getIntent();
        result.putExtra("currentPage", currentPage);
        setResult(RESULT_OK, result);
        finish();
    }
}
