/*
 * Records access details of a survey job against a catalog. load reads the catalog and the job's
 * saved rows from MoveDBHelper into two lists, which the grid and list adapters draw by index.
 * Every change writes through dbHelper and then calls load again to rebuild both lists: an add, an
 * edit, a delete, or the catalog editor returning DoLoad. The job is identified by the name and
 * edcid extras together with the login edcid from preferences, and screen() forwards name and
 * edcid to the other survey screens.
 */
package com.zalvevel.movecoordinator.survey;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import java.util.List;
import java.util.Objects;

/**
 * Access information of a survey job. The grid holds the access catalog; tapping an entry adds
 * it to the job with a description and a comment. Saved entries are listed below, edited by a tap
 * and deleted in edit mode. The toolbar button edits the catalog.
 */
public class AccessInfoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tags the catalog editor launch so that onActivityResult reloads only for that result.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * name and edcid stay null when the intent has no extras. Both are forwarded by screen().
     */
    private String name, edcid, edcid_login;
    private MoveDBHelper dbHelper;
    private GridView gvAccessInfo;
    private ListView listAccessInfo;
    private Button btnEditAccessInfo;
    /**
     * Edit mode flag. SavedAdapter reads it on every getView to show or hide the delete buttons.
     */
    private boolean showBtnDelete = false;
    /**
     * Catalog rows are {ID, name, description}; saved rows have the six fields listed on load.
     * Fields are read by index everywhere, so this order must not change.
     */
    private final List<String[]> catalog = new ArrayList<>();
    private final List<String[]> saved = new ArrayList<>();
    /**
     * -1 means no grid cell is highlighted. load does not reset it, so after a reload the
     * highlight stays on the same index.
     */
    private int selectedPosition = -1;
    /**
     * Holds the navigation dialog so that onDestroy can dismiss it.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_info);

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // The action bar was set on the line above, so requireNonNull expects it to exist.
        ActionBar bar = Objects.requireNonNull(getSupportActionBar());
        // Shows only the custom view, which hides the default title.
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        // The title view is looked up by resource name at run time, not through a compile-time id.
        TextView tv = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), MODE_PRIVATE);
        // Defaults to an empty string. It scopes every dbHelper read and write on this screen.
        edcid_login = sharedPref.getString("loginEDCID", "");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            name = extras.getString("name", "");
            edcid = extras.getString("edcid", "");
        }
        tv.setText(name);
        Drawable icn_toolbar = ContextCompat.getDrawable(this, R.drawable.ic_icon_settingscorner);
        tb.setTitle("");
        tb.setNavigationIcon(icn_toolbar);
        setSupportActionBar(tb);

        dbHelper = new MoveDBHelper(getApplicationContext());
        gvAccessInfo = findViewById(R.id.gvAccessInfo);
        listAccessInfo = findViewById(R.id.listAccessInfo);
        btnEditAccessInfo = findViewById(R.id.btnEditAccessInfo);
        btnEditAccessInfo.setOnClickListener(this);
        findViewById(R.id.btn_back_toDetail).setOnClickListener(this);
        findViewById(R.id.btn_others).setOnClickListener(this);
        findViewById(R.id.btn_access_info).setOnClickListener(this);

        gvAccessInfo.setAdapter(new CatalogAdapter());
        listAccessInfo.setAdapter(new SavedAdapter());
        // A catalog tap highlights the cell and opens the dialog with a null id, so confirming
        // inserts a new row. Example: catalog row {"7", "Stairs", "..."} opens a dialog titled
        // Stairs with empty fields, and confirming saves accessId 7.
        gvAccessInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectedPosition = i;
                ((BaseAdapter) gvAccessInfo.getAdapter()).notifyDataSetChanged();
                String[] access = catalog.get(i);
                accessDialog(access[0], null, access[1], access[2], "", "");
            }
        });
        // A saved-row tap passes row[0] as a non-null id and pre-fills both text fields, so
        // confirming updates that row instead of inserting one.
        listAccessInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String[] row = saved.get(i);
                accessDialog(row[1], row[0], row[2], row[3], row[4], row[5]);
            }
        });
        load();
    }

    /**
     * A missing column (index -1) and an SQL NULL both become "". As a result, the row arrays
     * never hold null for the adapters and the dialog.
     */
    private static String value(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        String value = index < 0 ? null : cursor.getString(index);
        return value == null ? "" : value;
    }

    /**
     * Reads the catalog as {ID, name, description} and the job's rows as
     * {id, accessId, title, description, contentDescription, comments}.
     */
    private void load() {
        // Both lists are cleared first so that a reload does not append duplicates.
        catalog.clear();
        saved.clear();
        Cursor c = dbHelper.getCatalogAccess(edcid_login);
        // A null cursor is skipped, leaving that list empty.
        if (c != null) {
            while (c.moveToNext()) {
                catalog.add(new String[]{value(c, "ID"), value(c, "name"), value(c, "description")});
            }
            // Closed once read; the lists keep the string values read from it.
            c.close();
        }
        Cursor a = dbHelper.getAccessInfo(edcid_login, edcid);
        if (a != null) {
            while (a.moveToNext()) {
                saved.add(new String[]{value(a, "id"), value(a, "accessId"), value(a, "title"), value(a, "description"),
                        value(a, "contentDescription"), value(a, "comments")});
            }
            a.close();
        }
        // The edit button is hidden when nothing is saved. showBtnDelete is not reset here, so
        // edit mode carries over if rows appear again.
        btnEditAccessInfo.setVisibility(saved.isEmpty() ? View.GONE : View.VISIBLE);
        ((BaseAdapter) gvAccessInfo.getAdapter()).notifyDataSetChanged();
        ((BaseAdapter) listAccessInfo.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Adds an access entry to the job (id null) or edits the saved one with that id.
     */
    private void accessDialog(final String accessId, final String id, final String title, final String description,
                              String contDesc, String comments) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Only the Cancel and Confirm buttons close the dialog; back and outside taps do not.
        builder.setCancelable(false);
        // Inflated with no parent because the dialog supplies the container.
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_item_access_info, null);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        final EditText editText = layout.findViewById(R.id.editAddText_AccessInfo);
        final EditText editComment = layout.findViewById(R.id.editAddComment_AccessInfo);
        ((TextView) layout.findViewById(R.id.txtAddComment_AccessInfo)).setText(title);
        ((TextView) layout.findViewById(R.id.txtSecondaryText_AccesInfo)).setText(description);
        // Only the content description and the comment can be edited; the title and description
        // are shown as labels.
        editText.setText(contDesc);
        editComment.setText(comments);
        layout.findViewById(R.id.btnCancel_AccessInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.btnConfirme_AccesInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the write and the reload.
                dialog.dismiss();
                String newDesc = editText.getText().toString();
                String newComment = editComment.getText().toString();
                // An insert stores the catalog title and description with the new texts. An update
                // sends only the new texts, keyed by accessId and id.
                if (id == null) {
                    dbHelper.saveAccessInfo(edcid_login, edcid, accessId, title, description, newDesc, newComment);
                } else {
                    dbHelper.updateAccessInfo(edcid_login, edcid, accessId, id, newDesc, newComment);
                }
                // Refreshes both lists and the edit button's visibility.
                load();
            }
        });
        dialog.show();
    }

    /**
     * Builds an intent to another survey screen that carries this job's name and edcid.
     */
    private Intent screen(Class<?> activity) {
        Intent intent = new Intent(AccessInfoActivity.this, activity);
        intent.putExtra("name", name);
        intent.putExtra("edcid", edcid);
        return intent;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_toDetail:
                startActivity(screen(JobDetailsActivity.class));
                // Finishing after startActivity takes this screen off the back stack. The
                // transition animation is applied after that.
                finish();
                new ActivityAnimator().PullLeftPushRight(this);
                break;
            case R.id.btn_others:
                startActivity(screen(OthersActivity.class));
                finish();
                new ActivityAnimator().PullRightPushLeft(this);
                break;
            case R.id.btnEditAccessInfo:
                // Toggles edit mode and relabels the button. The list is redrawn so every row
                // shows or hides its delete button.
                showBtnDelete = !showBtnDelete;
                btnEditAccessInfo.setText(showBtnDelete ? "Done" : "Edit");
                ((BaseAdapter) listAccessInfo.getAdapter()).notifyDataSetChanged();
                break;
            case R.id.btn_access_info:
                showNavigation();
                break;
        }
    }

    /**
     * The survey screens' navigation dialog; this screen's entry is shown selected and disabled.
     */
    private void showNavigation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View menu = LayoutInflater.from(this).inflate(R.layout.navigation_menu_jobs, null);
        builder.setView(menu);
        alertDialog = builder.create();

        // The entry for this screen is highlighted and disabled so that it cannot reopen itself.
        Button menu_access_info = menu.findViewById(R.id.btn_menu_access_info);
        menu_access_info.setBackgroundResource(R.drawable.button_menu_navigation_selected);
        menu_access_info.setEnabled(false);

        menu.findViewById(R.id.btn_menu_jobs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jobsIntent = new Intent(AccessInfoActivity.this, SurveyActivity.class);
                // CLEAR_TOP removes the activities above SurveyActivity if it is already in the
                // stack. The mainmenu extra is false.
                jobsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                jobsIntent.putExtra("mainmenu", false);
                startActivity(jobsIntent);
                alertDialog.dismiss();
                finish();
                new ActivityAnimator().PullRightPushLeft(AccessInfoActivity.this);
            }
        });
        menu.findViewById(R.id.btn_menu_information).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the information screen as a scheduled survey with editSurvey set to NO.
                Intent intent = screen(SurveyInformationActivity.class);
                intent.putExtra("status", "scheduled");
                intent.putExtra("editSurvey", "NO");
                startActivity(intent);
                alertDialog.dismiss();
                finish();
            }
        });
        // buttons and screens are parallel arrays: the button at index i opens the screen at index
        // i. Any new entry must go into both arrays at the same index.
        int[] buttons = {R.id.btn_menu_detail, R.id.btn_menu_others, R.id.btn_menu_notes,
                R.id.btn_menu_additional, R.id.btn_menu_density, R.id.btn_menu_finish};
        final Class<?>[] screens = {JobDetailsActivity.class, OthersActivity.class, SurveyNotesActivity.class,
                AdditionalActivity.class, DensityActivity.class, FinishActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // A per-iteration final copy so that each listener captures its own target.
            final Class<?> target = screens[i];
            menu.findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(screen(target));
                    alertDialog.dismiss();
                    finish();
                }
            });
        }
        ImageView backarrow = menu.findViewById(R.id.img_back_arrow);
        // The back arrow only closes the menu and stays on this screen.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (navigation) icon opens the catalog editor with name SERVICE and waits for its
        // result. super still handles the item, and its return value is passed back.
        if (item.getItemId() == android.R.id.home) {
            Intent submIntent = new Intent(AccessInfoActivity.this, EditAccesinfo_OthersActivity.class);
            submIntent.putExtra("name", "SERVICE");
            startActivityForResult(submIntent, REQUEST_CODE);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the editor returns RESULT_OK with load set to "DoLoad". Any other
        // result leaves the lists as they are.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null
                && "DoLoad".equals(data.getStringExtra("load"))) {
            load();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the navigation dialog if it is still showing when the screen is destroyed.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * One grid cell per catalog row. The position serves as the item id.
     */
    private class CatalogAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return catalog.size();
        }

        @Override
        public Object getItem(int i) {
            return catalog.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Reuses the recycled view and inflates only when none is given.
            if (view == null) {
                view = LayoutInflater.from(AccessInfoActivity.this).inflate(R.layout.item_others_gridview, viewGroup, false);
            }
            ((TextView) view.findViewById(R.id.txtItem_Other)).setText(catalog.get(position)[1]);
            LinearLayout cell = view.findViewById(R.id.lyContentOther);
            // The background is set on every bind because a recycled cell keeps whatever
            // background it had before.
            cell.setBackgroundResource(position == selectedPosition
                    ? R.drawable.border_layout_pressed : R.drawable.border_layout_unpressed);
            return view;
        }
    }

    /**
     * One list row per saved access entry, showing its title, content description and comment.
     */
    private class SavedAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return saved.size();
        }

        @Override
        public Object getItem(int i) {
            return saved.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(AccessInfoActivity.this).inflate(R.layout.item_list_accessinfo, viewGroup, false);
            }
            // Final so that the delete listener below can capture this row.
            final String[] row = saved.get(position);
            ((TextView) view.findViewById(R.id.title_box)).setText(row[2]);
            ((TextView) view.findViewById(R.id.description_box)).setText(row[4]);
            ((TextView) view.findViewById(R.id.comment_box)).setText(row[5]);
            ImageButton delete = view.findViewById(R.id.imgDeleteAccesInfo);
            // Recomputed on each bind from the edit mode flag.
            delete.setVisibility(showBtnDelete ? View.VISIBLE : View.GONE);
            // A new listener on each bind replaces the one left on the recycled view, so a delete
            // always targets the row now shown.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes by the saved row's id (row[0]), then reloads both lists.
                    dbHelper.deleteAccesInfo(edcid_login, edcid, row[0]);
                    load();
                }
            });
            return view;
        }
    }
}
