/*
 * Shows a confirmation screen with the crew-colored toolbar and a "PAPERWORK" title. Tapping the
 * success button returns RESULT_OK to the launching activity, with the boolean extra "verified"
 * set to true, and closes the screen.
 */
package com.zalvevel.movecoordinator.crew;

import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;

import java.util.Objects;

public class PaperworkVerifySuccessfulActivity extends AppCompatActivity {

    // UI
    private Toolbar tb;
    private TextView title;
    private ConstraintLayout btnSuccess;

    // String
    private String TAG = "VerifySuccessful";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paperwork_verify_successful);

        //Toolbar
        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        ActionBar ab = Objects.requireNonNull(getSupportActionBar());
        // Passing only DISPLAY_SHOW_CUSTOM replaces every display option, so the bar's own title
        // and home button are hidden and only the custom view shows.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));

        // The title view is looked up by resource name at run time; getIdentifier returns 0 when
        // no id has that name.
        title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("PAPERWORK");

        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_back_menu);
        tb.setTitle("");
        tb.setNavigationIcon(icon);
        setSupportActionBar(tb);

        btnSuccess = findViewById(R.id.btnSuccess);
        btnSuccess.setOnClickListener(view -> {
            // The caller gets this intent in its onActivityResult and reads "verified" from it.
            setResult(RESULT_OK, new Intent().putExtra("verified", true));
            finish();
        });
    }


}
