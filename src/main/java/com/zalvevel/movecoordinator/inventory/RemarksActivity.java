/*
 * Collects free-text remarks for an inventory document and hands them, with the edcid,
 * documentName and name this screen was started with, to PdfInventoryCompletedActivity. All setup
 * runs in onCreate inside one try block, and the Next button reads the remarks only when tapped.
 */
package com.zalvevel.movecoordinator.inventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.inventory.completePdf.PdfInventoryCompletedActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.util.Objects;

public class RemarksActivity extends AppCompatActivity {
    private String TAG = "RemarksActivity";

    private Toolbar tb;
    private Button btnNext;
    private EditText txtRemarks;
    private String edcid, documentName, name, edcid_login;
    private MoveDBHelper dbHelper;
    private SharedPreferences sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remarks);

        // Any exception during setup is only logged, and the steps after the failing one are
        // skipped, so a failure before the listener is attached leaves Next doing nothing.
        try {
            Bundle extras = getIntent().getExtras();

            // Init database helper
            dbHelper = new MoveDBHelper(this.getApplicationContext());

            // A missing key gives ""; with no extras at all the three fields stay null and are
            // forwarded as null extras.
            if (extras != null) {
                this.documentName = extras.getString("documentName", "");
                this.edcid = extras.getString("edcid", "");
                this.name = extras.getString("name", "");
            }

            // Shared Preference File
            sharedPref = getApplicationContext().getSharedPreferences(
                    getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
            // Gives "" when no login has been stored.
            this.edcid_login = sharedPref.getString("loginEDCID", "");

            this.tb = findViewById(R.id.toolbar);
            setSupportActionBar(tb);


            ActionBar ab = getSupportActionBar();
            Objects.requireNonNull(ab);
            // Only the custom view is shown, so the title text goes on the action_bar_title view
            // found below while the toolbar's own title is cleared.
            ab.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);

            tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));
            @SuppressLint("ResourceType") TextView tv = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
            tv.setText("Remarks");

            Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_icon_back_arrow2);
            tb.setTitle("");
            tb.setNavigationIcon(upArrow);
            setSupportActionBar(tb);

            this.txtRemarks = findViewById(R.id.txtRemarks);
            this.btnNext = findViewById(R.id.btnNextRemark);

            // The remarks are read at tap time, so the latest text is sent; this screen is not
            // finished and stays beneath the PDF screen.
            this.btnNext.setOnClickListener(view -> {
                Intent intent = new Intent(this, PdfInventoryCompletedActivity.class);
                intent.putExtra("edcid", this.edcid);
                intent.putExtra("documentName", this.documentName);
                intent.putExtra("remarks", this.txtRemarks.getText().toString());
                intent.putExtra("name", this.name);

                startActivity(intent);
            });
        } catch (Exception error) {
            Log.d(TAG, "error:: " + error.toString());
        }



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's navigation arrow arrives as android.R.id.home and simply closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
