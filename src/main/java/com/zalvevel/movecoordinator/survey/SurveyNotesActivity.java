/*
 * Lets the user view, add, edit and delete text notes for one job, keyed by the edcid passed in
 * the extras and the login id kept in shared preferences, and links to the other survey screens.
 * onCreate reads the extras, looks up the job's mail and phone through MoveDBHelper, wires the
 * listeners and starts a LoadNotes task. Each change (the add dialog, the update dialog opened by
 * tapping a row, a confirmed delete, or the Edit/Done toggle) goes through dbHelper or the
 * showBtnDelete flag and then starts a fresh LoadNotes. LoadNotes reads rows on a worker thread,
 * then refills the shared notes list and installs a new NoteAdapter, whose getView reads
 * showBtnDelete. The options menu calls or emails the job contact using the stored phone and mail.
 */
package com.zalvevel.movecoordinator.survey;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.ActivityAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The activity is its own click listener for the add image and the four buttons wired in onCreate,
 * and onClick tells them apart by view id.
 */
public class SurveyNotesActivity extends AppCompatActivity implements View.OnClickListener {

    //VARIABLES
    private final String TAG = "NotesActivity";
    /**
     * Kept as a field, though it is only used in onCreate to install and colour the support action
     * bar.
     */
    private Toolbar tb;
    private Button btn_backToOthers;
    private Button btn_additional;
    private Button btn_notes;
    private Button btn_edit;
    /**
     * Holds the navigation dialog last built in onClick so the anonymous listeners inside it can
     * dismiss it; opening the menu again replaces it.
     */
    private AlertDialog alertDialog;
    private MoveDBHelper dbHelper;
    private SharedPreferences sharedPref;
    private String edcid_login;
    /**
     * name and edcid come from the launching intent's extras and stay null when there are none;
     * both are forwarded to every screen this one opens.
     */
    private String name;
    private String edcid;
    /**
     * Filled from the first job row in onCreate and used by the email and call actions; they stay
     * null when no row is found.
     */
    private String jemail;
    private String jphone;

    //CONTROLS
    private List<Items> notes;
    private ListView noteList;
    private ImageView imgAddNote;
    /**
     * Request code sent with the CALL_PHONE permission request and matched in
     * onRequestPermissionsResult to tell that result apart.
     */
    private int TAKE_CALL_CODE = 0;

    //VALIDATIONS
    private boolean showBtnDelete = false;
    /**
     * One LayoutParams instance shared by every row: NoteAdapter assigns it to a row's note image
     * whenever delete buttons are shown.
     */
    private RelativeLayout.LayoutParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_notes);

        //set layoutParams if btnDeleteNote is GONE or not
        params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // width
                ViewGroup.LayoutParams.WRAP_CONTENT // height
        );
        // Places the note image to the right of the row's delete button and below viewTopNote, so
        // the image makes room for the button when it is visible.
        params.addRule(RelativeLayout.RIGHT_OF, R.id.imgDeleteNotes);
        params.addRule(RelativeLayout.BELOW, R.id.viewTopNote);
        params.setMargins(10, 0, 10, 0);

        //CUSTOM ACTION BAR
        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar supportActionBar = getSupportActionBar();
        // Fails fast with a NullPointerException if the theme gives no support action bar, before
        // setDisplayOptions is called on it.
        Objects.requireNonNull(supportActionBar);
        // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, so the title is shown
        // through the custom view's TextView rather than the default title.
        supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        // The title view is found by resource name at run time, so the toolbar layout must contain
        // a view with the id name action_bar_title or the setText call below fails.
        final TextView tv = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        sharedPref = getApplicationContext().getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        // Without extras, name and edcid stay null, and the title and all the queries below use
        // null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            name = b.getString("name");
            edcid = b.getString("edcid");
        }
        // The login id falls back to the default given here when no login has been stored; it is
        // the first key of every note query and write.
        edcid_login = sharedPref.getString("loginEDCID", "");

        tv.setText(name);

        btn_backToOthers = (Button) findViewById(R.id.btn_back_toOthers);
        btn_additional = (Button) findViewById(R.id.btn_additional);
        btn_notes = (Button) findViewById(R.id.btn_notes_diag);
        btn_edit = (Button) findViewById(R.id.btnEditNotes);
        noteList = (ListView) findViewById(R.id.note_list);
        imgAddNote = (ImageView) findViewById(R.id.imgAddNote);
        noteList.setDivider(null);
        notes = new ArrayList<>();

        imgAddNote.setOnClickListener(this);
        btn_backToOthers.setOnClickListener(this);
        btn_notes.setOnClickListener(this);
        btn_additional.setOnClickListener(this);
        btn_edit.setOnClickListener(this);

        //GET EMAIL AND PHONE
        Cursor c = dbHelper.getJobForEDCID(edcid);
        // Only the first job row is read. If the cursor is empty, the mail and phone fields keep
        // their earlier values. A SQLiteException is only logged, and the finally block closes the
        // cursor on every path.
        try {
            if (c != null) {
                if (c.moveToNext()) {
                    jemail = c.getString(c.getColumnIndex("mail"));
                    jphone = c.getString(c.getColumnIndex("phone"));
                    c.close();
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // Tapping a row opens the update dialog with the row's database id and the text it
        // currently shows.
        noteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition goes through the adapter's getItem, so the cast matches the
                // Items objects NoteAdapter holds.
                Items item = (Items) parent.getItemAtPosition(position);
                TextView note = (TextView) view.findViewById(R.id.txtNoteItem);
                String _note = note.getText().toString();
                updateNote(item.getId(), _note);
            }
        });

        // First load; the list stays empty, and the Edit button stays in its layout state, until
        // this task's onPostExecute runs.
        new LoadNotes(edcid_login, edcid).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens OthersActivity with the same name and edcid and finishes this screen; the
            // transition animation is applied after finish().
            case R.id.btn_back_toOthers:
                Intent intentOthers = new Intent(this, OthersActivity.class);
                intentOthers.putExtra("name", name);
                intentOthers.putExtra("edcid", edcid);
                startActivity(intentOthers);
                finish();
                new ActivityAnimator().PullLeftPushRight(this);
                break;
            // Flips showBtnDelete and the button label, then reloads so a new adapter rebuilds
            // every row with the delete buttons shown or hidden. For example, a tap while the
            // label reads "Edit" sets the flag to true, sets the label to "Done" and reloads with
            // delete buttons visible.
            case R.id.btnEditNotes:
                if (showBtnDelete) {
                    showBtnDelete = false;
                    btn_edit.setText("Edit");
                    new LoadNotes(edcid_login, edcid).execute();
                } else {
                    showBtnDelete = true;

                    btn_edit.setText("Done");

                    new LoadNotes(edcid_login, edcid).execute();
                }
                break;
            case R.id.btn_additional:
                Intent intent2 = new Intent(this, AdditionalActivity.class);
                intent2.putExtra("name", name);
                intent2.putExtra("edcid", edcid);
                startActivity(intent2);
                finish();
                new ActivityAnimator().PullRightPushLeft(this);
                break;
            // Builds the navigation dialog each time the menu button is pressed. The notes entry
            // is highlighted and disabled because it is the current screen. Every other entry
            // sends name and edcid, then dismisses the dialog and finishes this activity.
            case R.id.btn_notes_diag:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                // Non-cancelable, so back and outside taps do not close it; only the back arrow or
                // a navigation choice does.
                builder.setCancelable(false);
                View dialogView = inflater.inflate(R.layout.navigation_menu_jobs, null);
                builder.setView(dialogView);
                alertDialog = builder.create();

                ImageView back_arrow = (ImageView) dialogView.findViewById(R.id.img_back_arrow);
                Button btn_menu_jobs = (Button) dialogView.findViewById(R.id.btn_menu_jobs);
                Button btn_menu_information = (Button) dialogView.findViewById(R.id.btn_menu_information);
                Button btn_menu_detail = (Button) dialogView.findViewById(R.id.btn_menu_detail);
                Button btn_menu_access_info = (Button) dialogView.findViewById(R.id.btn_menu_access_info);
                Button btn_menu_others = (Button) dialogView.findViewById(R.id.btn_menu_others);
                Button btn_menu_notes = (Button) dialogView.findViewById(R.id.btn_menu_notes);
                Button btn_menu_additional = (Button) dialogView.findViewById(R.id.btn_menu_additional);
                Button btn_menu_density = (Button) dialogView.findViewById(R.id.btn_menu_density);
                Button btn_menu_finish = (Button) dialogView.findViewById(R.id.btn_menu_finish);

                btn_menu_notes.setBackgroundResource(R.drawable.button_menu_navigation_selected);
                btn_menu_notes.setEnabled(false);
                // The activity is captured in a final local so the anonymous listener below can
                // pass it to the animator.
                final Activity activity = this;
                btn_menu_jobs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent clear_intent = new Intent(SurveyNotesActivity.this, SurveyActivity.class);
                        // CLEAR_TOP removes any activities above an existing SurveyActivity in the
                        // task instead of stacking a new copy, and the mainmenu extra is sent as
                        // false.
                        clear_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        clear_intent.putExtra("mainmenu", false);
                        startActivity(clear_intent);
                        finish();
                        new ActivityAnimator().PullRightPushLeft(activity);
                    }
                });

                btn_menu_information.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(SurveyNotesActivity.this, SurveyInformationActivity.class);
                        i.putExtra("name", name);
                        i.putExtra("edcid", edcid);
                        // The information screen is opened with fixed status and editSurvey extras
                        // in addition to name and edcid.
                        i.putExtra("status", "scheduled");
                        i.putExtra("editSurvey", "NO");
                        startActivity(i);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btn_menu_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(SurveyNotesActivity.this, JobDetailsActivity.class);
                        i.putExtra("name", name);
                        i.putExtra("edcid", edcid);
                        startActivity(i);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btn_menu_access_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(SurveyNotesActivity.this, AccessInfoActivity.class);
                        i.putExtra("name", name);
                        i.putExtra("edcid", edcid);
                        startActivity(i);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btn_menu_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(SurveyNotesActivity.this, FinishActivity.class);
                        i.putExtra("name", name);
                        i.putExtra("edcid", edcid);
                        startActivity(i);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btn_menu_additional.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(SurveyNotesActivity.this, AdditionalActivity.class);
                        i.putExtra("name", name);
                        i.putExtra("edcid", edcid);
                        startActivity(i);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btn_menu_density.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(SurveyNotesActivity.this, DensityActivity.class);
                        i.putExtra("name", name);
                        i.putExtra("edcid", edcid);
                        startActivity(i);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btn_menu_others.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(SurveyNotesActivity.this, OthersActivity.class);
                        i.putExtra("name", name);
                        i.putExtra("edcid", edcid);
                        startActivity(i);
                        alertDialog.dismiss();
                        finish();
                    }
                });
                back_arrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow only closes the dialog and leaves this screen as it is.
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
                break;
            // Add-note dialog: confirming saves the typed text as a new note and reloads the list,
            // and cancelling just closes the dialog.
            case R.id.imgAddNote:
                AlertDialog.Builder builderNote = new AlertDialog.Builder(this);
                LayoutInflater inflaterNote = getLayoutInflater();
                builderNote.setCancelable(false);
                View viewNote = inflaterNote.inflate(R.layout.dialog_add_note, null);
                builderNote.setView(viewNote);
                final AlertDialog alertDialogNote = builderNote.create();
                Button btnCancelNote = viewNote.findViewById(R.id.btnCancelNote);
                ImageButton btnConfirmNote = viewNote.findViewById(R.id.btnConfirmeNote);
                final EditText edtNote = viewNote.findViewById(R.id.editAddNote);
                // Plain text that may span several lines, with keyboard suggestions turned off.
                edtNote.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                btnCancelNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialogNote.dismiss();
                    }
                });

                btnConfirmNote.setBackgroundResource(R.drawable.ic_icon_confirm);
                btnCancelNote.setTextColor(getResources().getColor(R.color.SurveyColorPrimary));
                btnConfirmNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String note = edtNote.getText().toString();
                        // The text is stored exactly as typed, with no trimming and no check for
                        // empty input.
                        dbHelper.saveNotes(edcid_login, edcid, note);
                        alertDialogNote.dismiss();
                        new LoadNotes(edcid_login, edcid).execute();
                    }
                });

                // setLayout is called after show() so the full-width size applies to the window
                // that is actually shown.
                alertDialogNote.show();
                Window window = alertDialogNote.getWindow();
                Objects.requireNonNull(window);
                window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                break;
        }
    }

    //FUNCTIONS
    public void updateNote(final int id, String note) {
        AlertDialog.Builder builderNote = new AlertDialog.Builder(this);
        LayoutInflater inflaterNote = getLayoutInflater();
        builderNote.setCancelable(false);
        View viewNote = inflaterNote.inflate(R.layout.dialog_add_note, null);
        builderNote.setView(viewNote);
        final AlertDialog alertDialogNote = builderNote.create();
        Button btnCancelNote = viewNote.findViewById(R.id.btnCancelNote);
        ImageButton btnConfirmNote = viewNote.findViewById(R.id.btnConfirmeNote);
        final EditText edtNote = viewNote.findViewById(R.id.editAddNote);
        edtNote.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        TextView txtAddNote = viewNote.findViewById(R.id.txtAddNote);
        txtAddNote.setText("Update note");
        edtNote.setText(note);
        btnCancelNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogNote.dismiss();
            }
        });

        btnConfirmNote.setBackgroundResource(R.drawable.ic_icon_confirm);
        btnCancelNote.setTextColor(getResources().getColor(R.color.SurveyColorPrimary));
        btnConfirmNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String note = edtNote.getText().toString();
                // The note is matched by the login id, edcid and the row's database id, not by its
                // position in the list.
                dbHelper.updateNotes(edcid_login, edcid, id, note);
                alertDialogNote.dismiss();
                new LoadNotes(edcid_login, edcid).execute();
            }
        });

        alertDialogNote.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Devices that pass the telephony check get the menu that includes calling, and all others
        // get the email-only menu.
        if (checkingForTelephonyHardware() == true) {
            getMenuInflater().inflate(R.menu.menu_job, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_job_only_email, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The two email ids come from the two menu variants and do the same thing. Call and email
        // both use the contact details loaded in onCreate.
        switch (item.getItemId()) {
            case R.id.submenu_call:
                invokeCallPhone();
                break;
            case R.id.submenu_e_mail:
                invokeEmail(jemail);
                break;
            case R.id.email_contact:
                invokeEmail(jemail);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // When the user grants the permission, the call is placed from here. When the result is
        // empty or denied, only a toast is shown.
        if (requestCode == TAKE_CALL_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission is checked once more before calling, and ACTION_CALL then dials
                // jphone directly without the dialer confirming.
                int permission = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE);

                if (permission == PackageManager.PERMISSION_GRANTED) {
                    Intent call = new Intent(Intent.ACTION_CALL);
                    call.setData(Uri.parse("tel:" + jphone));
                    call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(call);
                }
            } else {
                Toast.makeText(getApplicationContext(), "Error call", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void invokeCallPhone() {
        // From Android M on, CALL_PHONE must be granted at run time. requestPermissions returns at
        // once without waiting, so the check below only passes if the permission was already held.
        // Otherwise the call is placed later in onRequestPermissionsResult. Below M, the
        // install-time grant lets the call go straight out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, TAKE_CALL_CODE);
            }
            int permission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE);

            if (permission == PackageManager.PERMISSION_GRANTED) {
                Intent call = new Intent(Intent.ACTION_CALL);
                call.setData(Uri.parse("tel:" + jphone));
                // NEW_TASK starts the call activity in its own task, apart from this screen's back
                // stack.
                call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(call);
            }
        } else {
            Intent call = new Intent(Intent.ACTION_CALL);
            call.setData(Uri.parse("tel:" + jphone));
            call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(call);
        }
    }

    /**
     * The message/rfc822 type steers the chooser toward mail apps. EXTRA_EMAIL takes an array, so
     * the single address is wrapped. When no app can handle the intent, a toast is shown and the
     * activity keeps running.
     */
    private void invokeEmail(String to) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        try {
            startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Error Email", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true when the device reports generic telephony together with GSM or CDMA. A device
     * with no telephony at all gets the email-only menu.
     */
    private boolean checkingForTelephonyHardware() {
        PackageManager pm = getPackageManager();
        String withGSMandCDMA = "android.hardware.telephony";
        String withGSM = "android.hardware.telephony.gsm";
        String withCDMA = "android.hardware.telephony.cdma";

        boolean phoneType1 = pm.hasSystemFeature(withGSMandCDMA);
        boolean phoneType2 = pm.hasSystemFeature(withGSM);
        boolean phoneType3 = pm.hasSystemFeature(withCDMA);

        // phoneType2 is never checked alone, so a device that reports GSM but not the general
        // telephony feature still gets false. For example, telephony plus CDMA returns at this
        // check; telephony with neither GSM nor CDMA fails both checks and returns false.
        if (phoneType1 && phoneType3)
            return true;

        if (phoneType1 && phoneType2)
            return true;

        return false;
    }

    /**
     * Asks for confirmation first. YES deletes the note by its database id, then reloads the list.
     * NO has an empty handler, so the dialog just closes.
     */
    private void deleteItem(final int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure delete the note?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dbHelper.deleteSurveyNote(edcid_login, edcid, id);
                new LoadNotes(edcid_login, edcid).execute();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    //NOTES ADAPTER CLASS FOR LISTVIEW
    private class NoteAdapter extends BaseAdapter {
        /**
         * The same list object as the activity's notes field, so clearing or refilling that field
         * changes what this adapter reports.
         */
        private List<Items> notes;
        private Items currentItem;
        private Context context;

        public NoteAdapter(Context ctx, List<Items> notes) {
            this.notes = notes;
            this.context = ctx;
        }

        @Override
        public int getCount() {
            return notes.size();
        }

        @Override
        public Object getItem(int i) {
            return notes.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Returns the position, not the database id. The row-click handler and the delete
            // button use Items.getId instead.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles convertView when the ListView offers one and only inflates a new row view
            // when it passes null.
            View itemView = convertView;
            if (convertView == null) {
                itemView = LayoutInflater.from(context).inflate(R.layout.item_surveynote, parent, false);
            }

            // currentItem is overwritten on every call, so the id is copied into a final local and
            // each row's delete listener keeps its own note's id.
            currentItem = (Items) getItem(position);
            TextView txtNote = (TextView) itemView.findViewById(R.id.txtNoteItem);
            ImageButton imgDeleteNotes = (ImageButton) itemView.findViewById(R.id.imgDeleteNotes);
            ImageView imgNote = (ImageView) itemView.findViewById(R.id.imgNote);
            String note = currentItem.getNote();
            final int id = currentItem.getId();
            txtNote.setText(note);

            // Visible delete buttons move the note image with the shared params. When they are
            // hidden, the image's layout params are left as they are.
            if (showBtnDelete) {
                imgDeleteNotes.setVisibility(View.VISIBLE);
                imgNote.setLayoutParams(params);
            } else {
                imgDeleteNotes.setVisibility(View.GONE);
            }
            // The listener is set again on every bind, so a recycled row always deletes the note
            // it now shows.
            imgDeleteNotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteItem(id);
                }
            });
            return itemView;
        }
    }

    //NOTE MODEL
    private class Items {
        /**
         * Database _id of the note row, used for updates and deletes.
         */
        private int id;
        private String note;

        public Items(int id, String note) {
            this.id = id;
            this.note = note;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }

    //ASYNCTASK LOADING NOTES
    public class LoadNotes extends AsyncTask<Void, Void, List<Items>> {
        //PARAMETERS
        String _edcid_login;
        /**
         * Copies of the keys taken when the task is created, so a task already running keeps the
         * login id and edcid it started with.
         */
        String _edcid;

        public LoadNotes(String _edcid_login, String _edcid) {
            this._edcid_login = _edcid_login;
            this._edcid = _edcid;
        }

        /**
         * Runs on the main thread before the query. It empties the shared list and detaches the
         * adapter, so the ListView shows nothing while loading.
         */
        @Override
        protected void onPreExecute() {
            notes.clear();
            noteList.setAdapter(null);
        }

        @Override
        protected List<Items> doInBackground(Void... voids) {
            List<Items> rows = new ArrayList<>();
            Cursor c = dbHelper.getNotes(_edcid_login, _edcid);
            try {
                if (c != null) {
                    while (c.moveToNext()) {
                        int mId = c.getInt(c.getColumnIndex("_id"));
                        String mNotes = c.getString(c.getColumnIndex("note"));
                        rows.add(new Items(mId, mNotes));
                    }
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            return rows;
        }

        @Override
        protected void onPostExecute(List<Items> items) {
            // The rows go into the activity's notes field here, on the main thread, while a
            // shown list's adapter may still hold it; the adapter below and the field are one list.
            notes.clear();
            notes.addAll(items);

            // The Edit button is shown only when at least one note exists; with zero notes it is
            // hidden.
            if (notes.size() != 0) {
                btn_edit.setVisibility(View.VISIBLE);
            } else {
                btn_edit.setVisibility(View.GONE);
            }
            // A new adapter is made on every load, so each row is rebuilt with the current
            // showBtnDelete value.
            NoteAdapter adapter = new NoteAdapter(SurveyNotesActivity.this, notes);
            noteList.setAdapter(adapter);

        }
    }
}
