/*
 * Shows the estimate favorites notes screen by inflating its layout when the activity is created,
 * and keeps only a constant log tag besides.
 */
package com.zalvevel.movecoordinator.estimates;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvevel.movecoordinator.R;

public class EstimateFavoritesNotesActivity extends AppCompatActivity {

    private final String TAG = "NoteListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estimate_favorites_notes);
    }
}
