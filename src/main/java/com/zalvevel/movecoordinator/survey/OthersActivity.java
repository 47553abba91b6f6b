/*
 * Lets a surveyor attach free-text comments or yes/no answers to catalog entries for one job, and
 * edit or delete them. onCreate reads the job keys from the launching intent and shared
 * preferences, looks up the job's contact phone and mail, wires the click handlers, and starts
 * OthersAsync. OthersAsync fills the catalog grid and the list of saved entries. Tapping a grid
 * cell, or the add icon after choosing from the catalog picker, opens addComment, which saves
 * through dbHelper and refreshes the list with ReloadList; tapping a saved row opens updateComment
 * the same way. The Edit button toggles showBtnDelete and reloads so AdapterOthers shows or hides
 * each row's delete icon; deleteItem confirms, deletes and reloads. All database calls are keyed
 * by edcid_login and edcid, and the add icon uses the shared otherId, otherTitle and otherType
 * selection.
 */
package com.zalvevel.movecoordinator.survey;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.ActivityAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Registers itself as the click listener for its own buttons, the catalog picker and the add icon,
 * and dispatches them by view id in onClick.
 */
public class OthersActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = OthersActivity.class.getSimpleName();
    private Toolbar tb;
    private TextView txtOther;
    private ImageView imgAddOther, imgArrowDown;
    private RelativeLayout spOthers;
    /**
     * Shared by the navigation menu dialog and the catalog picker dialog; each creation overwrites
     * it, so dismiss calls inside their listeners reach whichever dialog was built last.
     */
    private AlertDialog alertDialog;
    /**
     * Both come from the launching intent extras and are passed on to every screen this one
     * navigates to.
     */
    private String name, edcid;
    private Spinner spCatalogOthers;
    private Button btn_backToAccessInfo, btn_others, btn_notes, txtEdit;
    private GridView grItems;
    private ListView listOthers;
    /**
     * params places a view below the catalog spinner and params2 below the Edit button; the
     * loaders swap them depending on whether any saved entries exist.
     */
    private RelativeLayout.LayoutParams params, params2;
    private SharedPreferences sharedPref;
    /**
     * Read from shared preferences only when the intent carries extras; it keys the catalog query
     * and every saved-entry query, insert, update and delete.
     */
    private String edcid_login;
    private MoveDBHelper dbHelper;
    /**
     * Request code for the CALL_PHONE permission request; onRequestPermissionsResult matches on it
     * to place the deferred call.
     */
    private int TAKE_CALL_CODE = 0;
    /**
     * Edit mode flag; AdapterOthers reads it every time it binds a row, so a change only shows
     * after the list adapter is rebuilt.
     */
    private boolean showBtnDelete = false;
    /**
     * Replaced each time OthersAsync loads a non-empty catalog; the grid click handler uses it to
     * move the highlight.
     */
    private OthersAdapter adapter;
    /**
     * Request code for the edit screen opened from the toolbar home icon; onActivityResult checks
     * it before reloading.
     */
    private final int REQUEST_CODE = 100;
    /**
     * Filled from the job's first matching row in onCreate and used by the call and e-mail menu
     * actions; they stay null when no row matches.
     */
    private String jphone, jemail;
    /**
     * The catalog entry the add icon uses. They start empty, are reset to the first catalog entry
     * on each OthersAsync load, and are overwritten by a pick in the catalog picker dialog.
     */
    private String otherType = "", otherId = "", otherTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others);
        // Both rule sets are built once here and reused by every reload instead of being recreated
        // per load.
        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.spCatalogOthers);
        params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.BELOW, R.id.btnEditOthers);

        btn_backToAccessInfo = findViewById(R.id.btn_back_toAccessInfo);
        btn_others = findViewById(R.id.btn_others_diag);
        btn_notes = findViewById(R.id.btn_notes);
        grItems = findViewById(R.id.gvOthers);
        listOthers = findViewById(R.id.listOthers);
        txtEdit = findViewById(R.id.btnEditOthers);
        spOthers = findViewById(R.id.spCatalogOthers);
        txtOther = findViewById(R.id.txtModuleField);
        imgAddOther = findViewById(R.id.imgAddOther);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // Throws if setSupportActionBar did not produce an action bar, rather than failing later
        // on a null.
        ActionBar bar = Objects.requireNonNull(getSupportActionBar());
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        // The title view is looked up by its resource name at runtime instead of by a compile-time
        // id.
        TextView tv = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        // Private preferences file whose name comes from a string resource; it supplies
        // loginEDCID.
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), MODE_PRIVATE);
        Bundle extras = getIntent().getExtras();

        // Without extras, name, edcid and edcid_login all remain null.
        if (extras != null) {
            name = extras.getString("name");
            edcid = extras.getString("edcid");
            // Falls back to an empty string when the preference key is absent.
            edcid_login = sharedPref.getString("loginEDCID", "");
        }

        tv.setText(name);
        Drawable icn_toolbar = ContextCompat.getDrawable(this, R.drawable.ic_icon_settingscorner);
        // Clears the toolbar's own title so only the custom title view shows, then sets the
        // navigation icon and reattaches the toolbar.
        tb.setTitle("");
        tb.setNavigationIcon(icn_toolbar);
        setSupportActionBar(tb);

        dbHelper = new MoveDBHelper(getApplicationContext());

        // Only the first returned row is read; the mail and phone columns feed invokeEmail and
        // invokeCallPhone.
        Cursor jobExist = dbHelper.getJobForEDCID(edcid);
        try {
            if (jobExist != null && jobExist.moveToNext()) {
                jemail = jobExist.getString(jobExist.getColumnIndex("mail"));
                jphone = jobExist.getString(jobExist.getColumnIndex("phone"));
            }

        } catch (SQLiteException e) {
            // A database error is only printed; the finally block still closes the cursor, and
            // jemail and jphone keep whatever they held.
            e.printStackTrace();
        } finally {
            if (jobExist != null)
                jobExist.close();
        }

        btn_backToAccessInfo.setOnClickListener(this);
        btn_others.setOnClickListener(this);
        btn_notes.setOnClickListener(this);
        txtEdit.setOnClickListener(this);
        spOthers.setOnClickListener(this);
        imgAddOther.setOnClickListener(this);

        // Grid taps highlight the tapped cell and open the add dialog for that catalog entry,
        // taking the title from the cell's text view and the id and type from the bound Others
        // item.
        grItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is stored before notifyDataSetChanged so the redraw in getView
                // paints the new highlight and clears the old one.
                adapter.setSelectedPosition(i);
                adapter.notifyDataSetChanged();

                String Title = ((TextView) view.findViewById(R.id.txtItem_Other)).getText().toString();
                Others others = (Others) adapterView.getItemAtPosition(i);
                String oId = others.getId();
                String oType = others.getType();
                addComment(Title, oId, oType);
            }
        });

        // Row taps open updateComment prefilled with the saved title, comment, type and answer,
        // keyed by the catalog id and the saved row id.
        listOthers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                OthersItems items = (OthersItems) adapterView.getItemAtPosition(i);
                String oId = items.getOthers_id();
                String id = items.getId();
                String title = items.getTitle();
                String comment = items.getComment();
                String type = items.getType();
                String answer = items.getAnswer();
                updateComment(title, comment, oId, id, type, answer);
            }
        });
        // First load of the grid and list, run off the UI thread.
        new OthersAsync().execute();
    }

    @Override
    public void onClick(View view) {
        // Each case matches a view that registered this activity as its click listener in
        // onCreate.
        switch (view.getId()) {
            case R.id.btn_back_toAccessInfo:
                // Back goes to the access info screen with the same job keys; finish removes this
                // screen before the slide animation runs.
                Intent saIntent = new Intent(OthersActivity.this, AccessInfoActivity.class);
                saIntent.putExtra("name", name);
                saIntent.putExtra("edcid", edcid);
                startActivity(saIntent);
                finish();
                new ActivityAnimator().PullLeftPushRight(OthersActivity.this);
                break;

            case R.id.btn_others_diag:
                // Builds the section navigation menu; it is not cancelable, so it closes only
                // through the back arrow or a menu button.
                AlertDialog.Builder builderInternet = new AlertDialog.Builder(OthersActivity.this);
                LayoutInflater inflateInternet = getLayoutInflater();

                builderInternet.setCancelable(false);

                View menuInternet = inflateInternet.inflate(R.layout.navigation_menu_jobs, null);
                builderInternet.setView(menuInternet);
                alertDialog = builderInternet.create();

                ImageView backarrow = menuInternet.findViewById(R.id.img_back_arrow);

                Button menu_jobs = menuInternet.findViewById(R.id.btn_menu_jobs);
                Button menu_information = menuInternet.findViewById(R.id.btn_menu_information);
                Button menu_detail = menuInternet.findViewById(R.id.btn_menu_detail);
                Button menu_access_info = menuInternet.findViewById(R.id.btn_menu_access_info);
                Button menu_others = menuInternet.findViewById(R.id.btn_menu_others);
                Button menu_notes = menuInternet.findViewById(R.id.btn_menu_notes);
                Button menu_additional = menuInternet.findViewById(R.id.btn_menu_additional);
                Button menu_density = menuInternet.findViewById(R.id.btn_menu_density);
                Button menu_finish = menuInternet.findViewById(R.id.btn_menu_finish);

                // The button for this screen is drawn as selected and disabled so it cannot reopen
                // the current section.
                menu_others.setBackgroundResource(R.drawable.button_menu_navigation_selected);
                menu_others.setEnabled(false);

                // Kept so the jobs listener can hand the activity to the animator, because inside
                // the anonymous listener this refers to the listener.
                final OthersActivity activity = this;

                menu_jobs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent jobsIntent = new Intent(OthersActivity.this, SurveyActivity.class);
                        // CLEAR_TOP brings back an existing SurveyActivity in the task and clears
                        // the screens above it instead of stacking a new copy.
                        jobsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        jobsIntent.putExtra("mainmenu", false);
                        startActivity(jobsIntent);
                        alertDialog.dismiss();
                        finish();
                        new ActivityAnimator().PullRightPushLeft(activity);
                    }
                });
                menu_information.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the information screen read-only for this job, with status set to
                        // scheduled and editSurvey set to NO.
                        Intent mapIntent = new Intent(OthersActivity.this, SurveyInformationActivity.class);
                        mapIntent.putExtra("name", name);
                        mapIntent.putExtra("edcid", edcid);
                        mapIntent.putExtra("status", "scheduled");
                        mapIntent.putExtra("editSurvey", "NO");
                        startActivity(mapIntent);
                        alertDialog.dismiss();
                        finish();
                    }
                });
                menu_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent swIntent = new Intent(OthersActivity.this, JobDetailsActivity.class);
                        swIntent.putExtra("name", name);
                        swIntent.putExtra("edcid", edcid);
                        startActivity(swIntent);
                        alertDialog.dismiss();
                        finish();
                    }
                });
                menu_access_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent accessIntent = new Intent(OthersActivity.this, AccessInfoActivity.class);
                        accessIntent.putExtra("name", name);
                        accessIntent.putExtra("edcid", edcid);
                        startActivity(accessIntent);
                        alertDialog.dismiss();
                        finish();
                    }
                });
                menu_notes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent notesIntent = new Intent(OthersActivity.this, SurveyNotesActivity.class);
                        notesIntent.putExtra("name", name);
                        notesIntent.putExtra("edcid", edcid);
                        startActivity(notesIntent);
                        alertDialog.dismiss();
                        finish();
                    }
                });
                menu_additional.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent additionalIntent = new Intent(OthersActivity.this, AdditionalActivity.class);
                        additionalIntent.putExtra("name", name);
                        additionalIntent.putExtra("edcid", edcid);
                        startActivity(additionalIntent);
                        alertDialog.dismiss();
                        finish();
                    }
                });
                menu_density.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent actualIntent = new Intent(OthersActivity.this, DensityActivity.class);
                        actualIntent.putExtra("name", name);
                        actualIntent.putExtra("edcid", edcid);
                        startActivity(actualIntent);
                        alertDialog.dismiss();
                        finish();
                    }
                });
                menu_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent actualIntent = new Intent(OthersActivity.this, FinishActivity.class);
                        actualIntent.putExtra("name", name);
                        actualIntent.putExtra("edcid", edcid);
                        startActivity(actualIntent);
                        alertDialog.dismiss();
                        finish();
                    }
                });
                backarrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only closes the menu and stays on this screen.
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
                break;

            case R.id.btn_notes:
                // Forward to the notes screen with the same job keys, finishing this one first.
                Intent sbIntent = new Intent(OthersActivity.this, SurveyNotesActivity.class);
                sbIntent.putExtra("name", name);
                sbIntent.putExtra("edcid", edcid);
                startActivity(sbIntent);
                finish();
                new ActivityAnimator().PullRightPushLeft(OthersActivity.this);
                break;

            case R.id.btnEditOthers:
                // Toggles edit mode and its label, then reruns OthersAsync so the list adapter is
                // rebuilt and each row's delete icon follows the new flag.
                if (showBtnDelete) {
                    showBtnDelete = false;
                    txtEdit.setText("Edit");
                    new OthersAsync().execute();
                } else {
                    showBtnDelete = true;
                    txtEdit.setText("Done");
                    new OthersAsync().execute();
                }
                break;

            case R.id.spCatalogOthers:
                // Catalog picker dialog; unlike the navigation menu it can be cancelled by back or
                // an outside tap.
                AlertDialog.Builder builderField = new AlertDialog.Builder(OthersActivity.this);
                LayoutInflater inflateField = getLayoutInflater();
                builderField.setCancelable(true);
                View fieldTypeView = inflateField.inflate(R.layout.dialog_list_others, null);
                builderField.setView(fieldTypeView);
                alertDialog = builderField.create();

                ListView listField = fieldTypeView.findViewById(R.id.othersList);
                List<Others> fieldTypes = new ArrayList<>();

                // Runs on the UI thread and reads the same catalog columns as OthersAsync; rows
                // are added in cursor order.
                Cursor others = dbHelper.getCatalogOther(edcid_login);
                if (others != null) {
                    while (others.moveToNext()) {
                        String ID = others.getString(others.getColumnIndex("ID"));
                        String nombre = others.getString(others.getColumnIndex("name"));
                        String detail = others.getString(others.getColumnIndex("e"));
                        String description = others.getString(others.getColumnIndex("d"));
                        String type = others.getString(others.getColumnIndex("type"));
                        Others others_items = new Others(ID, nombre, detail, description, type);
                        fieldTypes.add(others_items);
                    }
                    others.close();
                }
                fieldAdapter adapterField = new fieldAdapter(fieldTypes, OthersActivity.this);
                listField.setAdapter(adapterField);
                listField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String Title = ((TextView) view.findViewById(R.id.txtSimpleText)).getText().toString();
                        Others others = (Others) adapterView.getItemAtPosition(i);
                        String oId = others.getId();
                        String oType = others.getType();

                        otherType = oType;
                        otherId = oId;
                        otherTitle = Title;

                        txtOther.setText(Title);
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();

                break;

            case R.id.imgAddOther:
                // Opens the add dialog for the current selection, which is the first catalog entry
                // after a load unless the picker changed it; before any load all three are empty
                // strings.
                addComment(otherTitle, otherId, otherType);
                break;
        }
    }

    @SuppressLint("IntentReset")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only handled ids act here; every item still falls through to the superclass, whose
        // result is returned.
        switch (item.getItemId()) {

            case R.id.submenu_call:
                invokeCallPhone();
                break;

            // Both e-mail menu entries send to the job's mail address.
            case R.id.submenu_e_mail:
                invokeEmail(jemail);
                break;

            case R.id.email_contact:
                invokeEmail(jemail);
                break;

            case android.R.id.home:
                // The home icon opens the shared edit screen labelled OTHERS and expects a result,
                // handled in onActivityResult.
                Intent submIntent = new Intent(OthersActivity.this, EditAccesinfo_OthersActivity.class);
                submIntent.putExtra("name", "OTHERS");
                startActivityForResult(submIntent, REQUEST_CODE);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the edit screen returned RESULT_OK with a load extra equal to DoLoad;
        // any other result leaves the screen as is.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            String load = data.getStringExtra("load");
            if (load.equals("DoLoad")){
                new OthersAsync().execute();
            }
        }
    }

    private void invokeCallPhone(){
        // On API 23 and later the permission request is asynchronous, so on the first tap the
        // second check still fails and the call is placed later from onRequestPermissionsResult;
        // if the permission is already held, the call starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (OthersActivity.this.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, TAKE_CALL_CODE);
            }
            if (ContextCompat.checkSelfPermission(OthersActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // The number is appended as is, so a jphone of 5551234 gives the URI tel:5551234.
                callIntent.setData(Uri.parse("tel:" + jphone));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        } else {
            // Below API 23 the permission is granted at install time, so the call starts directly.
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + jphone));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callIntent);
        }
    }

    private void invokeEmail(String email) {
        // The message/rfc822 type limits the chooser to mail-capable apps; the address goes in as
        // a one-element array, as EXTRA_EMAIL requires.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(OthersActivity.this, "Error Email", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a new add dialog on each call. The type must be non-null: yes/no shows the switch row
     * and hides the default comment text, while any other type, including the empty default, shows
     * the comment text only.
     */
    public void addComment(String title, String oId, String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(OthersActivity.this);
        LayoutInflater inflate = getLayoutInflater();
        // Not cancelable, so only Cancel or Confirm closes it.
        builder.setCancelable(false);
        View alert_layout = inflate.inflate(R.layout.dialog_add_comment_others, null);
        builder.setView(alert_layout);
        final AlertDialog alertDialogNote = builder.create();

        Button cancelOtherNote = alert_layout.findViewById(R.id.btnCancelOthers);
        ImageButton confirmOtherNote = alert_layout.findViewById(R.id.btnConfirmeOther);
        final EditText editAddCommentOther = alert_layout.findViewById(R.id.editAddCommentOther);
        editAddCommentOther.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        TextView txtTitle = alert_layout.findViewById(R.id.txtAddCommentOthers);
        TextView commentDefault = alert_layout.findViewById(R.id.txtOtheComment);
        final Switch swOtherYesNo = alert_layout.findViewById(R.id.swOtherYesNo);

        RelativeLayout layoutOtherYesNo = alert_layout.findViewById(R.id.isOtherYesNO);

        txtTitle.setText(title);

        if (type.equals("yes/no")) {
            layoutOtherYesNo.setVisibility(View.VISIBLE);
            commentDefault.setVisibility(View.GONE);
            editAddCommentOther.setHint("Additional info");

        } else {
            layoutOtherYesNo.setVisibility(View.GONE);
            commentDefault.setVisibility(View.VISIBLE);
        }

        cancelOtherNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogNote.dismiss();
            }
        });

        confirmOtherNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer is yes or no from the switch only for the yes/no type; for every
                // other type it is an empty string. For example, a yes/no entry with the switch
                // off saves answer no with whatever comment was typed.
                String comment = editAddCommentOther.getText().toString();
                String answer = "";

                if (type.equals("yes/no")) {
                    if (swOtherYesNo.isChecked()) {
                        answer = "yes";
                    } else {
                        answer = "no";
                    }
                } else {
                    answer = "";
                }
                // The dialog closes before the save, so the insert and the list reload happen
                // after it is gone.
                alertDialogNote.dismiss();
                dbHelper.saveOthers(edcid_login, edcid, oId, title, comment, answer, type);
                // Refreshes only the saved-entry list; the grid and its highlight are left
                // unchanged.
                new ReloadList().execute();
            }
        });

        // The size is set after show so the dialog spans the full screen width and wraps its
        // content height.
        alertDialogNote.show();
        Window win = Objects.requireNonNull(alertDialogNote.getWindow());
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Same dialog layout as addComment, but prefilled with the saved comment and switch state. On
     * confirm it updates the existing row instead of inserting a new one.
     */
    public void updateComment(String title, String comment, String oId, String id, String type, String answer) {
        AlertDialog.Builder builder = new AlertDialog.Builder(OthersActivity.this);
        LayoutInflater inflate = getLayoutInflater();
        builder.setCancelable(false);
        View alert_layout = inflate.inflate(R.layout.dialog_add_comment_others, null);
        builder.setView(alert_layout);
        final AlertDialog alertDialogNote = builder.create();

        Button cancelOtherNote = alert_layout.findViewById(R.id.btnCancelOthers);
        ImageButton confirmOtherNote = alert_layout.findViewById(R.id.btnConfirmeOther);
        final EditText editAddCommentOther = alert_layout.findViewById(R.id.editAddCommentOther);
        editAddCommentOther.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        TextView txtTitle = alert_layout.findViewById(R.id.txtAddCommentOthers);
        TextView commentDefault = alert_layout.findViewById(R.id.txtOtheComment);
        final Switch swOtherYesNo = alert_layout.findViewById(R.id.swOtherYesNo);

        RelativeLayout layoutOtherYesNo = alert_layout.findViewById(R.id.isOtherYesNO);

        txtTitle.setText(title);
        editAddCommentOther.setText(comment);

        // The comment branch and the final else show the same views, so only yes/no changes the
        // layout.
        if (type.equals("yes/no")) {
            layoutOtherYesNo.setVisibility(View.VISIBLE);
            commentDefault.setVisibility(View.GONE);
            editAddCommentOther.setHint("Additional info");
        } else if (type.equals("comment")) {
            layoutOtherYesNo.setVisibility(View.GONE);
            commentDefault.setVisibility(View.VISIBLE);
        } else {
            layoutOtherYesNo.setVisibility(View.GONE);
            commentDefault.setVisibility(View.VISIBLE);
        }

        // The switch is checked only for an answer of exactly yes; no, an empty string or any
        // other value leaves it off. The answer must be non-null.
        if (answer.equals("yes")) {
            swOtherYesNo.setChecked(true);
        } else {
            swOtherYesNo.setChecked(false);
        }

        cancelOtherNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogNote.dismiss();
            }
        });

        confirmOtherNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newComment = editAddCommentOther.getText().toString();
                alertDialogNote.dismiss();
                String newAnswer = "";

                // Recomputed from the switch for yes/no entries; other types store an empty answer
                // even if the saved row had one.
                if (type.equals("yes/no")) {
                    if (swOtherYesNo.isChecked()) {
                        newAnswer = "yes";
                    } else {
                        newAnswer = "no";
                    }
                } else {
                    newAnswer = "";
                }
                // The row is identified by catalog id plus saved row id within this job; only the
                // comment and answer are passed, so title and type stay as saved.
                dbHelper.updateOthers(edcid_login, edcid, oId, id, newComment, newAnswer);
                new ReloadList().execute();
            }
        });

        alertDialogNote.show();
        Window win2 = Objects.requireNonNull(alertDialogNote.getWindow());
        win2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == TAKE_CALL_CODE) {
            // An interrupted permission request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Rechecks the permission before the call so ACTION_CALL is only started while it
                // is held.
                if (ContextCompat.checkSelfPermission(OthersActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + jphone));
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(callIntent);
                }

            } else {
                // Shown both on denial and on an empty result array.
                Toast.makeText(getApplicationContext(), "Error call", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu with a call entry is used only on devices with telephony; others get the
        // e-mail-only menu.
        if (checkingForTelephonyHardware()) {
            getMenuInflater().inflate(R.menu.menu_job, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_job_only_email, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * True when FEATURE_TELEPHONY is present with GSM or CDMA support, so a CDMA-only device
     * counts as having telephony.
     */
    private boolean checkingForTelephonyHardware() {
        PackageManager pm = getPackageManager();
        boolean flag = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        boolean flag1 = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM);
        boolean flag2 = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA);
        // Example: telephony plus GSM but no CDMA fails the first test and returns true from the
        // second; telephony with neither GSM nor CDMA returns false.
        if (flag && flag2)
            return true;
        else
            return flag && flag1;
    }

    /**
     * Loads the catalog and the job's saved entries in the background and returns them in a map
     * under the keys others_items and items, then rebuilds the grid, the list and the Edit button
     * layout on the UI thread.
     */
    private class OthersAsync extends AsyncTask<Void, Void, HashMap<String, List>> {

        /**
         * Each task instance has its own lists, so consecutive reloads never accumulate rows from
         * earlier runs.
         */
        List<OthersItems> items = new ArrayList<>();
        List<Others> others_items = new ArrayList<>();

        @Override
        protected HashMap<String, List> doInBackground(Void... voids) {
            HashMap<String, List> map = new HashMap<>();

            Cursor others = dbHelper.getCatalogOther(edcid_login);
            try {
                // An empty or missing catalog leaves others_items empty, and the empty list is
                // still put into the map.
                if (others != null && others.getCount() > 0) {
                    while (others.moveToNext()) {
                        String ID = others.getString(others.getColumnIndex("ID"));
                        String nombre = others.getString(others.getColumnIndex("name"));
                        String detail = others.getString(others.getColumnIndex("e"));
                        String description = others.getString(others.getColumnIndex("d"));
                        String type = others.getString(others.getColumnIndex("type"));
                        // Fills this task's own others_items, so each reload starts empty.
                        others_items.add(new Others(ID, nombre, detail, description, type));
                    }
                }
                map.put("others_items", others_items);

                // The catalog cursor is closed here because the variable is reused for the
                // saved-entry query; the finally block closes only the second cursor.
                if (others != null)
                    others.close();
                others = dbHelper.getOthers(edcid_login, edcid);
                if (others != null && others.getCount() > 0) {
                    while (others.moveToNext()) {
                        String edcidLogin = others.getString(others.getColumnIndex("edcidLogin"));
                        String edcid = others.getString(others.getColumnIndex("edcid"));
                        String othersId = others.getString(others.getColumnIndex("othersId"));
                        String id = others.getString(others.getColumnIndex("Id"));
                        String title = others.getString(others.getColumnIndex("title"));
                        String comment = others.getString(others.getColumnIndex("comment"));
                        String type = others.getString(others.getColumnIndex("type"));
                        // The saved answer is read from the question column.
                        String answer = others.getString(others.getColumnIndex("question"));
                        items.add(new OthersItems(edcidLogin, edcid, othersId, id, title, comment, type, answer));
                    }
                }
                map.put("items", items);
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (others != null)
                    others.close();
            }
            return map;
        }

        @Override
        protected void onPostExecute(HashMap<String, List> stringListHashMap) {
            // The grid, the selection and the list are rebuilt only when the catalog has entries;
            // with an empty catalog both views keep their previous adapters.
            List<Others> other = stringListHashMap.get("others_items");
            if (other != null && other.size() > 0) {
                // The field adapter is replaced so the grid click handler highlights cells in the
                // new adapter, starting with none selected.
                adapter = new OthersAdapter(getApplicationContext(), other);
                grItems.setAdapter(adapter);

                // Every reload, including an Edit toggle or a delete, resets the add-icon
                // selection to the first catalog entry.
                otherId = other.get(0).getId();
                otherTitle = other.get(0).getName();
                otherType = other.get(0).getType();

                List<OthersItems> items = stringListHashMap.get("items");
                if (items == null)
                    items = OthersAsync.this.items;
                listOthers.setAdapter(new AdapterOthers(OthersActivity.this, items));
            }

            // This items is the task's own field, the same list the background step put into the
            // map, so the count matches what the list was given.
            if (items.size() > 0) {
                // With saved entries the Edit button sits under the spinner and the list under the
                // button; with none the button is hidden and the list moves up under the spinner.
                txtEdit.setVisibility(View.VISIBLE);
                txtEdit.setLayoutParams(params);
                listOthers.setLayoutParams(params2);
            } else {
                listOthers.setLayoutParams(params);
                txtEdit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Grid adapter over the catalog entries; it shows each entry's name and highlights the single
     * selected cell.
     */
    private class OthersAdapter extends BaseAdapter {

        private Context context;
        private List<Others> others_items;
        private Others currentItem;
        /**
         * -1 means no cell is highlighted until the grid is tapped.
         */
        private int selectedPosition = -1;

        public OthersAdapter(Context c, List<Others> items) {
            context = c;
            others_items = items;
        }

        @Override
        public int getCount() {
            return others_items.size();
        }

        @Override
        public Object getItem(int i) {
            return others_items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View vistaHolder = view;
            // Recycled cells are reused, so both background branches below must run to clear an
            // old highlight.
            if (vistaHolder == null) {
                vistaHolder = LayoutInflater.from(context).inflate(R.layout.item_others_gridview, viewGroup, false);

            }

            TextView txtFiel = vistaHolder.findViewById(R.id.txtItem_Other);
            LinearLayout lyContentOther = vistaHolder.findViewById(R.id.lyContentOther);

            currentItem = (Others) getItem(position);
            String fName = currentItem.getName();
            txtFiel.setText(fName);
            // Only the stored position gets the pressed border; every other cell is set back to
            // the unpressed border.
            if (position == selectedPosition) {
                lyContentOther.setBackgroundResource(R.drawable.border_layout_pressed);

            } else {
                lyContentOther.setBackgroundResource(R.drawable.border_layout_unpressed);
            }
            return vistaHolder;
        }

        private void setSelectedPosition(int position) {
            selectedPosition = position;
        }
    }

    /**
     * List adapter over the saved entries; each row shows the title, the comment with a prefix,
     * and a delete icon visible only in edit mode.
     */
    public class AdapterOthers extends BaseAdapter {

        private Context _context;
        private List<OthersItems> items;
        private OthersItems currentItem;

        public AdapterOthers(Context ctx, List<OthersItems> lita) {
            _context = ctx;
            items = lita;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View vistaHolder = view;
            if (vistaHolder == null) {
                vistaHolder = LayoutInflater.from(_context).inflate(R.layout.item_list_others, viewGroup, false);
            }
            TextView titleComment = vistaHolder.findViewById(R.id.title_box);
            TextView Comment = vistaHolder.findViewById(R.id.comment_box);
            ImageButton imgDelete = vistaHolder.findViewById(R.id.imgDeleteOther);

            currentItem = (OthersItems) getItem(position);

            String title = currentItem.getTitle();
            String comment = currentItem.getComment();
            // Captured per bind, and the click listener is replaced on every bind, so a recycled
            // row deletes the entry it currently shows.
            final String id = currentItem.getId();

            titleComment.setText(title);
            // The comment is prefixed, so a stored comment of Fragile shows as Comment: Fragile.
            Comment.setText("Comment: " + comment);

            // Read at bind time, which is why the Edit toggle rebuilds the adapter rather than
            // only changing the flag.
            if (showBtnDelete) {
                imgDelete.setVisibility(View.VISIBLE);
            } else {
                imgDelete.setVisibility(View.GONE);
            }

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteItem(id);
                }
            });

            return vistaHolder;
        }
    }

    /**
     * Adapter for the catalog picker dialog; each row shows the catalog entry's name only.
     */
    private class fieldAdapter extends BaseAdapter {

        private List<Others> items;
        private Others currentItem;
        private Context context;

        public fieldAdapter(List<Others> lita, Context c) {
            context = c;
            items = lita;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View vistaHolder = view;
            if (vistaHolder == null) {
                vistaHolder = LayoutInflater.from(context).inflate(R.layout.item_simple_text_list, viewGroup, false);
            }

            TextView txtFiel = vistaHolder.findViewById(R.id.txtSimpleText);

            currentItem = (Others) getItem(position);
            String fName = currentItem.getName();
            txtFiel.setText(fName);
            return vistaHolder;
        }
    }

    /**
     * One catalog entry as read from the catalog cursor; the id, name and type drive the grid, the
     * picker and the saved entries.
     */
    private class Others {

        private String id, name, e, d, type;

        public Others(String id, String name, String e, String d, String type) {
            this.id = id;
            this.name = name;
            this.e = e;
            this.d = d;
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getD() {
            return d;
        }

        public void setD(String d) {
            this.d = d;
        }

        public String getE() {
            return e;
        }

        public void setE(String e) {
            this.e = e;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One saved entry for the job. The answer holds the question column, and both the catalog id
     * and the row id are needed to update it.
     */
    private class OthersItems {

        private String edcid_login, edcid, others_id, id, title, comment, type, answer;

        public OthersItems(String edcid_login, String edcid, String others_id, String id, String title, String comment, String type, String answer) {
            this.edcid_login = edcid_login;
            this.edcid = edcid;
            this.others_id = others_id;
            this.id = id;
            this.title = title;
            this.comment = comment;
            this.type = type;
            this.answer = answer;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getEdcid() {
            return edcid;
        }

        public void setEdcid(String edcid) {
            this.edcid = edcid;
        }

        public String getEdcid_login() {
            return edcid_login;
        }

        public void setEdcid_login(String edcid_login) {
            this.edcid_login = edcid_login;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOthers_id() {
            return others_id;
        }

        public void setOthers_id(String others_id) {
            this.others_id = others_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Asks for confirmation first. YES deletes the row by login key, job key and row id, then runs
     * a full OthersAsync reload, which also resets the add-icon selection. NO does nothing beyond
     * the dialog closing.
     */
    private void deleteItem(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(OthersActivity.this);
        builder.setMessage("Are you sure you want to delete item?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dbHelper.deleteOther(edcid_login, edcid, id);
                new OthersAsync().execute();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * Lighter reload used after adding or editing: it reloads only the saved-entry list and the
     * Edit button layout, and leaves the grid and the selection untouched.
     */
    private class ReloadList extends AsyncTask<Void, Void, List<OthersItems>> {

        List<OthersItems> items = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Clears the list on the UI thread before the query, so old rows disappear while the
            // reload runs.
            listOthers.setAdapter(null);
        }

        @Override
        protected List<OthersItems> doInBackground(Void... voids) {

            Cursor others = dbHelper.getOthers(edcid_login, edcid);
            try {
                // No count check is needed, because moveToNext returns false at once on an empty
                // cursor.
                if (others != null)
                    while (others.moveToNext()) {
                        String edcidLogin = others.getString(others.getColumnIndex("edcidLogin"));
                        String edcid = others.getString(others.getColumnIndex("edcid"));
                        String othersId = others.getString(others.getColumnIndex("othersId"));
                        String id = others.getString(others.getColumnIndex("Id"));
                        String title = others.getString(others.getColumnIndex("title"));
                        String comment = others.getString(others.getColumnIndex("comment"));
                        String answer = others.getString(others.getColumnIndex("question"));
                        String type = others.getString(others.getColumnIndex("type"));
                        items.add(new OthersItems(edcidLogin, edcid, othersId, id, title, comment, type, answer));
                    }
            } catch (
                    SQLiteException e) {
                // On a database error the rows read so far are still returned, and the finally
                // block closes the cursor.
                e.printStackTrace();
            } finally {
                if (others != null)
                    others.close();
            }
            // Returns the task's own list, the same object onPostExecute receives and sizes.
            return items;
        }

        @Override
        protected void onPostExecute(List<OthersItems> othersItems) {
            super.onPostExecute(othersItems);

            listOthers.setAdapter(new AdapterOthers(OthersActivity.this, othersItems));

            // Same layout switch as OthersAsync: the Edit button and the list below it with
            // entries, or the list directly under the spinner without any.
            if (items.size() > 0) {
                txtEdit.setVisibility(View.VISIBLE);
                txtEdit.setLayoutParams(params);
                listOthers.setLayoutParams(params2);
            } else {
                listOthers.setLayoutParams(params);
                txtEdit.setVisibility(View.GONE);
            }
        }
    }
}
