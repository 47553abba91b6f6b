/*
 * Shows the content entries stored for the logged-in EDCID and lets the user add and delete them.
 * LoadContents reads the rows through MoveDBHelper on a worker thread, and its onPostExecute
 * installs a fresh ItemAdapter. Every change (add, delete, toggling edit mode) ends by running
 * LoadContents again rather than editing the list in place. The showBtnDelete flag is shared
 * state: onClick flips it and getView reads it to show or hide each row's delete button. A delete
 * goes through a confirmation dialog that passes the row's database id to MoveDBHelper.
 */
package com.zalvevel.movecoordinator.survey;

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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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

public class ContentListActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = ContentListActivity.class.getSimpleName();

    private Toolbar tb;
    private SharedPreferences sharedPref;
    private MoveDBHelper dbHelper;
    private String edcid_login;

    private ImageView imgAdd;
    private Button btnEdit;
    private ListView ContentList;

    /**
     * Replaced by each LoadContents run with the list that run built, and emptied in onPreExecute
     * in the meantime.
     */
    private List<Item> contents;
    private ItemAdapter adapter;

    /**
     * Edit mode. When false, rows have no delete button; the Edit/Done button toggles it.
     */
    private boolean showBtnDelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_list);

        tb = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        //set custom title at here...
        int actionBarTitle = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        TextView tvTitle = (TextView) findViewById(actionBarTitle);

        getIntent().getExtras();
        tvTitle.setText("CONTENT LIST");

        Drawable backArrow = ContextCompat.getDrawable(this,R.drawable.ic_icon_backarrow);
        tb.setTitle("");
        tb.setNavigationIcon(backArrow);
        setSupportActionBar(tb);

        sharedPref = getApplicationContext().getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

        dbHelper = new MoveDBHelper(getApplicationContext());


        // Null when no login is stored; the same value is passed to every insert, query and delete
        // below.
        edcid_login = sharedPref.getString("loginEDCID", null);

        imgAdd                  = (ImageView) findViewById(R.id.imgAddContentList);
        btnEdit                 = (Button) findViewById(R.id.btnEditContentList);
        ContentList             = (ListView) findViewById(R.id.list_MainContentList);

        //init list
        contents = new ArrayList<>();

        imgAdd.setOnClickListener(this);
        btnEdit.setOnClickListener(this);

        ContentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        new LoadContents().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        switch (item.getItemId()){
            //Back
            case android.R.id.home:
                // The starting intent goes back unchanged with RESULT_OK, so the caller receives
                // whatever extras it sent.
                setResult(RESULT_OK, getIntent());
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgAddContentList:
            {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ContentListActivity.this);
                LayoutInflater inflater = getLayoutInflater();

                // Not cancelable, so pressing back or touching outside does not close it; only
                // Cancel or Confirm dismiss it.
                dialogBuilder.setCancelable(false);
                // Inflated with a null parent because setView gives the dialog its own container
                // for this view.
                View dialogView = inflater.inflate(R.layout.dialog_add_content, null);
                dialogBuilder.setView(dialogView);

                final AlertDialog alertDialogNote = dialogBuilder.create();

                Button btnCancel = (Button)dialogView.findViewById(R.id.btnCancelContent);
                ImageButton btnConfirm = (ImageButton) dialogView.findViewById(R.id.btnConfirmeContent);
                final EditText edtContent = (EditText)dialogView.findViewById(R.id.editAddContent);

                edtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                btnConfirm.setBackgroundResource(R.drawable.ic_icon_confirm);
                btnCancel.setTextColor(getResources().getColor(R.color.SurveyColorPrimaryDark));

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialogNote.dismiss();
                    }
                });
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The typed text is passed to insertContentList as is; the list is then
                        // reloaded from the database so the new entry appears.
                        String content = edtContent.getText().toString();
                        dbHelper.insertContentList(edcid_login, content);
                        alertDialogNote.dismiss();

                        new LoadContents().execute();
                    }
                });

                alertDialogNote.show();
                // Applied after show() to stretch the dialog to full width while its height wraps
                // its content.
                alertDialogNote.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            }
            break;
            case R.id.btnEditContentList:
            {
                // Toggles edit mode. The reload builds a new adapter, so getView redraws each row
                // with its delete button shown or hidden to match.
                if (showBtnDelete){
                    showBtnDelete = false;
                    btnEdit.setText("Edit");
                    new LoadContents().execute();
                }else {
                    showBtnDelete = true;
                    btnEdit.setText("Done");
                    new LoadContents().execute();
                }
            }
            break;
        }
    }

    //Asynctask loading the contents into the listview
    public class LoadContents extends AsyncTask<Void, Void, List<Item>> {
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the worker starts. The list is emptied and the adapter
            // detached until onPostExecute shows the list the worker built.
            contents.clear();
            ContentList.setAdapter(null);
        }

        @Override
        protected List<Item> doInBackground(Void... params) {
            List<Item> loaded = new ArrayList<>();
            // Each row is read for its "_id" and "content" columns; _id is kept so a delete can
            // target that row.
            Cursor cursor = dbHelper.getContentList(edcid_login);
            // A null or empty cursor gives an empty list, which onPostExecute answers by hiding
            // the Edit button.
            if (cursor != null && cursor.getCount() > 0){
                while (cursor.moveToNext()){
                    int id          = cursor.getInt(cursor.getColumnIndex("_id"));
                    String content  = cursor.getString(cursor.getColumnIndex("content"));

                    loaded.add(new Item(id, content));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            // Returns a new list built on this thread; onPostExecute makes it the contents list.
            return loaded;
        }

        @Override
        protected void onPostExecute(List<Item> result) {
            contents = result;
            // Edit only has something to act on when entries exist. showBtnDelete is left as it
            // was, so edit mode carries over into the next load.
            if (contents.size() != 0){
                btnEdit.setVisibility(View.VISIBLE);
            }else {
                btnEdit.setVisibility(View.GONE);
            }

            //Display contents
            adapter = new ItemAdapter(getBaseContext(), result);
            ContentList.setAdapter(adapter);
        }
    }

    //Adapter Listview
    private class ItemAdapter extends BaseAdapter{
        private Context context;
        private List<Item> items;
        private Item currentItem;

        public ItemAdapter(Context context, List<Item> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the position itself; the database id travels separately inside Item.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null){
                // Row views are recycled, so a view is inflated only when none is passed in, and
                // the text, button visibility and listener below are reset on each call.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_content_list, parent, false);
            }
            TextView txtContent = (TextView) convertView.findViewById(R.id.txtContentListValue);
            ImageButton btnDelete = (ImageButton) convertView.findViewById(R.id.imgDeleteItem);

            // Overwritten on each call, so it holds only the row drawn last.
            currentItem = (Item) getItem(position);

            txtContent.setText(currentItem.getContent());
            // Copied into a final local so the click listener deletes the row it was drawn for,
            // even after currentItem moves on to other rows.
            final int id = currentItem.getId();

            if (showBtnDelete){
                btnDelete.setVisibility(View.VISIBLE);
            }else {
                btnDelete.setVisibility(View.GONE);
            }

            // A new listener is set on each call, replacing the one left from the view's previous
            // row.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteItem(id);
                }
            });

            return convertView;
        }
    }

    /**
     * The parameter named position receives the row's database _id from getView, not its list
     * index; deleteContent gets it together with the login EDCID.
     */
    private void deleteItem(final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(ContentListActivity.this);
        builder.setMessage("Are you sure, delete content?");

        builder.setPositiveButton("YES",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dbHelper.deleteContent(edcid_login, position);
                // Reloads after the delete so the list matches the database; edit mode stays on.
                new LoadContents().execute();
            }
        }).setNegativeButton("NO",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {//if user select "No", just cancel this dialog and continue with app

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * One stored entry: its database _id and its text.
     */
    private class Item{
        private int id;
        private String content;

        Item(int id, String content){
            this.id = id;
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}
