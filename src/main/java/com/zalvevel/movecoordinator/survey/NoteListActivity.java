/*
 * Lists the logged-in user's notes and lets the user add and delete them. A load task clears the
 * list, reads the notes from the database off the UI thread, and then binds a fresh adapter. The
 * add dialog, the delete confirmation and the Edit/Done toggle each finish by starting a new load,
 * so the ListView always shows freshly read notes. The showBtnDelete flag is read by the adapter
 * while binding rows, which is why the toggle reloads rather than only changing the button text.
 */
package com.zalvevel.movecoordinator.survey;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NoteListActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "NoteListActivity";
    private MoveDBHelper dbHelper;
    private SharedPreferences sharedPref;
    private String edcid_login;

    private Toolbar tb;
    private ImageView imgAdd;
    private Button btnEdit;
    private ListView NoteList;
    private ItemAdapter adapter;
    private List<Item> notes;
    /**
     * Read in the adapter's getView to show or hide each row's delete button; flipped by the
     * Edit/Done button.
     */
    private boolean showBtnDelete = false;

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_list_survey);

        //Toolbar
        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        TextView title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        getIntent().getExtras();
        title.setText("NOTE LIST");

        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow);
        tb.setTitle("");
        tb.setNavigationIcon(icon);
        setSupportActionBar(tb);

        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        // Null when no login id is stored; it scopes every note query, insert and delete.
        edcid_login = sharedPref.getString("loginEDCID",null);

        imgAdd = findViewById(R.id.imgAddNoteList);
        btnEdit = findViewById(R.id.btnEditNoteList);
        NoteList = findViewById(R.id.list_MainNoteList);
        notes = new ArrayList<>();

        imgAdd.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        NoteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {

            }
        });
        // First load, after the views and the empty notes list exist, because onPreExecute clears
        // notes and detaches the adapter.
        new LoadNotes().execute();
    }

    @Override
    public void onClick (View v) {
        switch (v.getId()) {
            case R.id.imgAddNoteList:
                final AlertDialog.Builder builder1;
                builder1 = new AlertDialog.Builder(this);
                LayoutInflater layoutInflater = this.getLayoutInflater();
                builder1.setCancelable(false);
                // Inflated without a parent because the dialog supplies its own container once
                // setView is called.
                View view = layoutInflater.inflate(R.layout.dialog_add_note, null);
                builder1.setView(view);
                final AlertDialog alertDialogNote = builder1.create();
                final Button btnCancel = view.findViewById(R.id.btnCancelNote);
                final ImageButton btnConfirm = view.findViewById(R.id.btnConfirmeNote);
                final EditText edtContent = view.findViewById(R.id.editAddNote);

                // Multi-line text without suggestions.
                edtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialogNote.dismiss();
                    }
                });
                //BUTTON ADD
                btnConfirm.setBackgroundResource(R.drawable.ic_icon_confirm);
                btnCancel.setTextColor(getResources().getColor(R.color.colorPrimary));
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is stored as typed, empty text included, and the list is
                        // reloaded after the dialog closes.
                        String msg = edtContent.getText().toString();
                        dbHelper.insertSurveyItemDetNoteList(edcid_login, msg);
                        alertDialogNote.dismiss();
                        new LoadNotes().execute();
                    }
                });
                alertDialogNote.show();
                // Width and height apply only after show, because the dialog window is set up
                // while showing; this widens the dialog to full screen width.
                alertDialogNote.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                break;
            //END IMAGE BTN ADD

            case R.id.btnEditNoteList:
                // Both branches reload, because a new adapter makes every row rebind with the new
                // showBtnDelete value.
                if (showBtnDelete) {
                    showBtnDelete = false;
                    btnEdit.setText("Edit");
                    new LoadNotes().execute();
                } else {
                    showBtnDelete = true;
                    btnEdit.setText("Done");
                    new LoadNotes().execute();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch(menuItem.getItemId())
        {
            case android.R.id.home:
                // Returns RESULT_OK with the original intent to the caller before closing.
                setResult(Activity.RESULT_OK, getIntent());
                finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Receives the note's database _id taken from the row, not its list index.
     */
    private void deleteItem (final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(NoteListActivity.this);
        builder.setMessage("Are you sure you want to delete the note?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick (DialogInterface dialog, int which) {
                // Deletes by login id and note _id, then reloads so the removed row disappears.
                dbHelper.deleteNote(edcid_login,position);
                new LoadNotes().execute();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick (DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Refills the activity's notes list and rebinds the ListView. doInBackground builds a new
     * list, which replaces the notes field in onPostExecute.
     */
    public class LoadNotes extends AsyncTask<Void, Void, List<Item>> {
        @Override
        protected void onPreExecute () {
            // The current adapter holds the same list object as notes, so it is detached before
            // the list is cleared, and the ListView is never left bound to a list that changed
            // underneath it.
            notes.clear();
            NoteList.setAdapter(null);
        }

        @Override
        protected List<Item> doInBackground (Void... params) {
            // Each row gives an Item of its _id and note text; a null or empty cursor gives an
            // empty list, and the cursor is closed in both cases.
            Cursor getNote = dbHelper.getNoteList(edcid_login);
            List<Item> loaded = new ArrayList<>();

            if (getNote != null && getNote.getCount() > 0) {
                while (getNote.moveToNext()) {
                    int id = getNote.getInt(getNote.getColumnIndex("_id"));
                    String note = getNote.getString(getNote.getColumnIndex("note"));
                    loaded.add(new Item(id, note));
                }
            }
            if (getNote != null) {
                getNote.close();
            }
            return loaded;
        }

        @Override
        protected void onPostExecute (List<Item> MainmatrixNotes) {
            notes = MainmatrixNotes;
            // Edit is hidden when there are no notes, since there is nothing to delete.
            if (notes.size() != 0) {
                btnEdit.setVisibility(View.VISIBLE);
            } else {
                btnEdit.setVisibility(View.GONE);
            }

            // The new list becomes both the notes field and the adapter's data, so the next
            // onPreExecute clears the list that this adapter shows.
            adapter = new ItemAdapter(getBaseContext(), MainmatrixNotes);
            NoteList.setAdapter(adapter);
        }
    }

    /**
     * Binds Items to rows of item_content_list, and shows each row's delete button only while
     * showBtnDelete is set.
     */
    private class ItemAdapter extends BaseAdapter {
        private Context context;
        private List<Item> items;
        private Item currentItem;

        public ItemAdapter (Context c, List<Item> matrix) {
            this.context = c;
            this.items   = matrix;
        }

        @Override
        public int getCount () {
            return items.size();
        }

        @Override
        public Object getItem (int pos) {
            return items.get(pos);
        }

        @Override
        public View getView (int pos, View v, ViewGroup parent) {
            // A recycled row is reused, so every field below is set again on each call, the delete
            // listener included.
            if (v == null) {
                v = LayoutInflater.from(context).inflate(R.layout.item_content_list,parent,false);
            }

            final TextView txt = v.findViewById(R.id.txtContentListValue);
            final ImageButton btnddeleteItem = v.findViewById(R.id.imgDeleteItem);

            // currentItem is overwritten on every bind; the id is copied into a final local so
            // each row's listener keeps its own note.
            currentItem = (Item) getItem(pos);
            txt.setText(currentItem.getContent());
            final int id = currentItem.getId();

            if (showBtnDelete) {
                btnddeleteItem.setVisibility(View.VISIBLE);
            } else {
                btnddeleteItem.setVisibility(View.GONE);
            }

            btnddeleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteItem(id);
                }
            });
            return v;
        }

        @Override
        public long getItemId(int pos) {
            // Row ids are list positions, not note _ids.
            return pos;
        }
    }

    /**
     * One note row: its database _id and its text.
     */
    private class Item {
        private int id;
        private String content;

        Item(int id, String content) {
            this.id = id;
            this.content = content;
        }

        public String getContent () {
            return content;
        }

        public void setContent (String content) {
            this.content = content;
        }

        public int getId () {
            return id;
        }

        public void setId (int id) {
            this.id = id;
        }
    }
}
