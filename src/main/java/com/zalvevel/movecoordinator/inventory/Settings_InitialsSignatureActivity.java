/*
 * Captures the user's initials and a drawn signature in one of two modes, chosen by the from
 * extra. In gogistixView mode the initials are read from and saved to the app preferences, and the
 * result carries isSignature. In the other mode they go through the initials-signature row of the
 * login id, and the screen closes with a toast and sets no result. In both modes save checks the
 * initials, then the pad, writes the PNG, and only then stores the text, so a failed write stores
 * nothing.
 */
package com.zalvevel.movecoordinator.inventory;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.crew.k_signature.SignatureView;
import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * The user's initials and signature for the inventory reports. Saved as filesDir/sg_<loginEDCID>.png
 * plus the InitialSignature row of the login. Opened from the GOgistix profile (from=gogistixView),
 * before there is a login, it saves sg_gogistixView.png and the initials in the preferences
 * instead, and returns isSignature.
 */
public class Settings_InitialsSignatureActivity extends AppCompatActivity {

    /**
     * The from value that switches to the preference-based mode; it also appears in the file name,
     * giving sg_gogistixView.png.
     */
    private static final String GOGISTIX_VIEW = "gogistixView";
    private String edcid_login, from;
    private EditText edtNameSignature;
    private SignatureView signatureView;
    private SharedPreferences sharedPref;
    private MoveDBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initials_signature);

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        // DISPLAY_HOME_AS_UP shows the up arrow, which onOptionsItemSelected handles as a plain
        // finish without saving.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);
        TextView title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        String name = getIntent().getStringExtra("name");
        from = getIntent().getStringExtra("from");
        // Without a name extra, the title falls back to a fixed text.
        title.setText(name != null ? name : "Initials and signature");

        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");
        dbHelper = new MoveDBHelper(getApplicationContext());

        edtNameSignature = findViewById(R.id.edtNameSignature);
        // The pad is added in code and fills the holder in both directions.
        signatureView = new SignatureView(this, null);
        LinearLayout holder = findViewById(R.id.mysignatureSettings);
        holder.addView(signatureView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The field is filled from the same store the chosen mode saves to, so reopening the
        // screen shows the last saved initials.
        if (GOGISTIX_VIEW.equals(from)) {
            edtNameSignature.setText(sharedPref.getString("signatureInitials", ""));
        } else {
            Cursor cursor = dbHelper.getSignatureInitials(edcid_login);
            if (cursor != null) {
                if (cursor.moveToNext())
                    edtNameSignature.setText(cursor.getString(cursor.getColumnIndexOrThrow("nameSignature")));
                cursor.close();
            }
        }

        // Clear empties only the pad; the typed initials stay.
        findViewById(R.id.imgSignature_clear).setOnClickListener(v -> signatureView.clearSignature());
        findViewById(R.id.imgSignature_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Initials are trimmed, so input made only of spaces counts as empty and is refused with
        // an error on the field.
        String initials = edtNameSignature.getText().toString().trim();
        if (initials.isEmpty()) {
            edtNameSignature.setError("Write your initials");
            return;
        }
        if (!signatureView.hasSignature()) {
            Toast.makeText(this, "Sign first", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean gogistixView = GOGISTIX_VIEW.equals(from);
        // A login id of L7 gives sg_L7.png; in gogistixView mode the name is always
        // sg_gogistixView.png, whatever the login.
        String fileName = "sg_" + (gogistixView ? GOGISTIX_VIEW : edcid_login) + ".png";
        try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), fileName))) {
            signatureView.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "The signature could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }

        if (gogistixView) {
            // apply writes the preferences in the background; signatureNameImg records which file
            // holds the image.
            sharedPref.edit().putString("signatureInitials", initials).putString("signatureNameImg", fileName).apply();
            Intent result = new Intent();
            result.putExtra("isSignature", true);
            setResult(RESULT_OK, result);
        } else {
            // The lookup only tells saveSignatureInitials whether a cursor came back (1) or not
            // (0).
            Cursor cursor = dbHelper.getSignatureInitials(edcid_login);
            dbHelper.saveSignatureInitials(edcid_login, initials, cursor != null ? 1 : 0);
            if (cursor != null) cursor.close();
            // No result is set in this branch, so a caller waiting for a result receives
            // RESULT_CANCELED.
            Toast.makeText(this, "Initials and signature saved", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
