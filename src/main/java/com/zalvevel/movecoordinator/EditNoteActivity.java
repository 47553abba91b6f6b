/*
 * Lets the user write a subject and note for a shipment and store it in the local database, either
 * as a new note or as an update to an existing one. onCreate reads login details from shared
 * preferences and the shipment and note ids from the launching intent. A non-empty note id
 * switches the screen to edit mode and starts AsyncEditNote to fill the fields from the stored
 * row. The save menu item checks both fields and connectivity, then runs AsynNote, which disables
 * input while it writes, returns RESULT_OK to the caller and finishes. The inProgress flag, set by
 * disableControl and cleared by enableControl, makes menu taps do nothing while a save runs.
 */
package com.zalvevel.movecoordinator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Messages;
import com.zalvevel.movecoordinator.utilities.Util;

import java.util.HashMap;
import java.util.Objects;

public class EditNoteActivity extends AppCompatActivity implements View.OnClickListener{

    private TextView txtName;
    private String service = Context.CONNECTIVITY_SERVICE;
    private EditText edtNote, edtSubject;
    /**
     * keypadOpens and keypadOpenn hold the last measured hidden height below the visible frame,
     * for the subject and note fields respectively; each layout listener compares against its own
     * value and then overwrites it.
     */
    private int keypadOpens, keypadOpenn, coordinatorType;
    private Toolbar tb;
    private SharedPreferences sharedPref;
    private Context context;
    /**
     * An empty noteId means add mode and any other value means edit mode, and it is the id passed
     * to the database calls.
     */
    private String loginId, noteId, shipmentId, token, username;
    private RelativeLayout lny, rlNoteProgress;
    private ProgressBar pbNoteLoad;
    /**
     * Handle to the running save task, kept so onDestroy and onBackPressed can cancel it; it stays
     * null until the first save.
     */
    private AsyncTask loadNote;
    private MoveDBHelper dbHelper;
    private final String TAG = "EditNotes";
    private ConnectivityManager connectivity;
    private NetworkInfo activeNetwork;
    /**
     * isConnected is recomputed on every menu selection; inProgress is true from disableControl
     * until enableControl.
     */
    private boolean isConnected, inProgress = false;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_edit_note);
        // Replaces the main thread's StrictMode policy with one that permits every operation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        tb = findViewById(R.id.toolbar);

        setSupportActionBar(tb);
        ActionBar actionBar = getSupportActionBar();

        Objects.requireNonNull(actionBar).setDisplayOptions(actionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // The title view is looked up by resource name at run time; its text is set to EDIT NOTE
        // or ADD NOTE at the end of onCreate.
        TextView mTitleTextView = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        Drawable leftDrawable = ContextCompat.getDrawable(this, R.drawable.ic_left_white);
        tb.setTitle("");
        tb.setNavigationIcon(leftDrawable);
        setSupportActionBar(tb);
        connectivity = (ConnectivityManager) getSystemService(service);
        context = getApplicationContext();
        // Keys missing from the preferences file fall back to an empty string, or to 0 for
        // coordinatorType.
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();
        loginId = sharedPref.getString("loginId", "");
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        token = sharedPref.getString("token", "");
        username = sharedPref.getString("username", "");

        txtName = findViewById(R.id.txtName);
        edtNote = findViewById(R.id.edtNote);
        edtSubject = findViewById(R.id.edtSubject);
        lny = findViewById(R.id.lnync);
        rlNoteProgress = findViewById(R.id.rlEditNoteProgress);
        pbNoteLoad = findViewById(R.id.pbEditNoteLoad);

        Bundle extra = getIntent().getExtras();

        // When the extras are present, a missing shipmentId or noteId defaults to an empty string.
        if (extra != null){
            shipmentId = extra.getString("shipmentId", "");
            noteId = extra.getString("noteId", "");
        }

        txtName.setText(dbHelper.getShipperPerShimentId(shipmentId));

        // Show the cursor only while the soft keyboard grows the hidden area
        edtSubject.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rectSubject = new Rect();

                edtSubject.getWindowVisibleDisplayFrame(rectSubject);

                // heightDiff is the root view height minus the bottom of the visible frame, that
                // is, the area hidden below it. With a root of 1920 and a visible bottom of 1200
                // it is 720; a rise over the stored value shows the cursor, and an equal or
                // smaller value hides it. Both branches store the new value for the next pass.
                int heightDiff = edtSubject.getRootView().getHeight() - rectSubject.bottom;
                if (heightDiff > keypadOpens) {
                    keypadOpens = heightDiff;
                    edtSubject.setCursorVisible(true);
                } else {
                    keypadOpens = heightDiff;
                    edtSubject.setCursorVisible(false);
                }
            }
        });

        edtNote.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rectNote = new Rect();

                edtNote.getWindowVisibleDisplayFrame(rectNote);

                // Same measurement for the note field, kept in keypadOpenn so the two fields are
                // tracked independently.
                int heightDiff = edtNote.getRootView().getHeight() - rectNote.bottom;
                if (heightDiff > keypadOpenn) {
                    keypadOpenn = heightDiff;
                    edtNote.setCursorVisible(true);
                } else {
                    keypadOpenn = heightDiff;
                    edtNote.setCursorVisible(false);
                }
            }
        });

        // Edit mode loads the stored note asynchronously; disableControl is not called here, so
        // the fields stay editable while it loads.
        if (!noteId.equals("")) {
            mTitleTextView.setText("EDIT NOTE");
            new AsyncEditNote().execute();
        } else {
            mTitleTextView.setText("ADD NOTE");
        }
    }

    /**
     * Reverses disableControl: restores full opacity, hides the progress overlay and clears
     * inProgress so the menu responds again.
     */
    private void enableControl(){
        edtSubject.setEnabled(true);
        edtNote.setEnabled(true);
        edtSubject.setAlpha(1);
        edtNote.setAlpha(1);
        rlNoteProgress.setVisibility(View.GONE);
        pbNoteLoad.setVisibility(View.GONE);
        inProgress = false;
    }

    /**
     * Runs before a save starts; it fades both fields to 10% opacity, shows the progress overlay
     * and sets inProgress.
     */
    private void disableControl(){
        edtSubject.setEnabled(false);
        edtNote.setEnabled(false);
        edtSubject.setAlpha((float) 0.1);
        edtNote.setAlpha((float) 0.1);
        rlNoteProgress.setVisibility(View.VISIBLE);
        pbNoteLoad.setVisibility(View.VISIBLE);
        inProgress = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Connectivity is read fresh on each selection; a save goes ahead only when a network is
        // connected or connecting.
        activeNetwork = connectivity.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        // While a save runs, home and save taps do nothing here, but the call still reaches the
        // superclass.
        if (!inProgress) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    setResult(RESULT_OK, getIntent());
                    finish();
                    break;
                case R.id.menu_save:
                    // The subject is checked first, so with both fields empty only the subject
                    // error shows. Only an exactly empty string is rejected, so whitespace counts
                    // as text.
                    if (!edtSubject.getText().toString().equals("")) {
                        if (!edtNote.getText().toString().equals("")) {
                            if (isConnected) {
                                String subject = edtSubject.getText().toString();
                                String note = edtNote.getText().toString();
                                // The keys shipmentId, subject, user and note form the map passed
                                // to insertNoteToDB or updateNoteToDB.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("shipmentId", shipmentId);
                                map.put("subject", subject);
                                map.put("user", username);
                                map.put("note", note);
                                loadNote = new AsynNote(map).execute();
                            } else {
                                Messages.messageError("No internet connection", "Problem connecting to MoveCoordinator\u00AE", EditNoteActivity.this);
                                Util.hideSoftKeyboard(EditNoteActivity.this);
                            }
                        } else {
                            edtNote.setError("Please type a note");
                        }
                    } else {
                        edtSubject.setError("Please type a subject");
                    }
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (loadNote != null) {
            // Cancelling means AsyncTask calls onCancelled instead of onPostExecute, so the task
            // does not call finish or setResult afterwards.
            loadNote.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (loadNote != null) {
            loadNote.cancel(true);
        }

        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives RESULT_OK.
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Writes the map to the database on a background thread, with the controls disabled from
     * onPreExecute until the write ends or is cancelled.
     */
    private class AsynNote extends AsyncTask<Void, Void, Void> {

        private HashMap<String, String> map;

        public AsynNote(HashMap<String, String> map) {
            this.map = map;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // An empty noteId inserts a new row; otherwise the row with that id is updated from
            // the same map.
            if (noteId.equals("")) {
                dbHelper.insertNoteToDB(map);
            } else {
                dbHelper.updateNoteToDB(noteId, map);
            }

            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Re-enables the fields and clears inProgress when the save is cancelled.
            enableControl();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            enableControl();
            Util.hideSoftKeyboard(EditNoteActivity.this);
            // The fields are emptied before the result is set and the activity finishes.
            edtSubject.setText("");
            edtNote.setText("");
            Intent resultIntent = getIntent();
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Loads the note row for noteId and copies its subject and note columns into the fields.
     */
    public class AsyncEditNote extends AsyncTask<Void, Void, Cursor> {

        @Override
        protected Cursor doInBackground(Void... voids) {
            return dbHelper.getNotesPerId(noteId);
        }

        @Override
        protected void onPostExecute(Cursor cursor) {
            super.onPostExecute(cursor);

            // On a fresh cursor moveToNext moves to the first row, so only that row is read; an
            // empty or null result leaves the fields blank.
            if (cursor != null && cursor.moveToNext()) {
                String subject = cursor.getString(cursor.getColumnIndex("subject"));
                String note = cursor.getString(cursor.getColumnIndex("note"));
                edtSubject.setText(subject);
                edtNote.setText(note);
            }
            // The cursor is closed whether or not it held a row.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
