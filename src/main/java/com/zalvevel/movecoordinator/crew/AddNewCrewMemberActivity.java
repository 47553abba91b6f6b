/*
 * Shows a crew screen whose toolbar has the crew colour, a custom title view reading CREW and a
 * back icon. Both the add button and the toolbar home action close the screen. The home action
 * also returns RESULT_OK with the launching intent. The add button finishes without setting a
 * result, so the caller receives the default RESULT_CANCELED.
 */
package com.zalvevel.movecoordinator.crew;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;

import java.util.Objects;

public class AddNewCrewMemberActivity extends AppCompatActivity {

    private ConstraintLayout btnAddNewCrew;
    private Toolbar tb;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_crew_member);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        ActionBar ab = getSupportActionBar();
        // requireNonNull makes a missing action bar fail here at once; DISPLAY_SHOW_CUSTOM shows
        // only the custom view, which holds the title TextView looked up next.
        Objects.requireNonNull(ab).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));
        // The title view is found by resource name at run time, so if the layout has no id named
        // action_bar_title, title is null and setText throws.
        title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("CREW");
        Drawable xIcon = ContextCompat.getDrawable(this, R.drawable.ic_back_menu);

        tb.setTitle("");

        tb.setNavigationIcon(xIcon);
        setSupportActionBar(tb);

        btnAddNewCrew = findViewById(R.id.btnAddNewCrew);

        btnAddNewCrew.setOnClickListener(v -> {

            finish();

        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the id the framework gives the toolbar's navigation icon; any other
        // item falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            Intent iBack = getIntent();
            setResult(RESULT_OK, iBack);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
