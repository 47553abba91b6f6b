/*
 * Shows and edits one of two catalogs for the logged-in user, picked by the "name" extra:
 * "service" entries or "others" entries, both read through MoveDBHelper. Each load runs an
 * AsyncTask that reads a cursor off the main thread, builds AccessInfo or Others rows and sets a
 * fresh adapter on the single ListView. The add icon opens a dialog whose confirm writes a row and
 * starts a reload. The Edit/Done text flips showBtnDelete and reloads, so rows whose source is
 * "app" show a delete icon that removes the row and reloads again. Pressing home returns the
 * launching intent with a "load" extra saying whether anything was added.
 */
package com.zalvevel.movecoordinator.survey;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

/**
 * Handles the add icon and the Edit text itself through onClick; the string in name decides which
 * catalog, dialog fields and load task every later step uses.
 */
public class EditAccesinfo_OthersActivity extends AppCompatActivity implements View.OnClickListener{

    //variables//
    private final String TAG = "EditAccess_Other";
    /**
     * Opened in onCreate from the app preferences file and used only to read the login id.
     */
    private SharedPreferences sharedPref;
    private Toolbar tb;
    private ListView list;
    /**
     * edcid_login comes from the "loginEDCID" preference, or null when none is stored, and is
     * passed to every database call; name is the uppercased "name" extra, compared lowercased
     * against "service" and "others".
     */
    private String edcid_login, name;
    private MoveDBHelper dbHelper;
    private ImageView imgAdd;
    private TextView txtEdit;
    /**
     * Sent back as the "load" extra when the user presses home; only the add dialog's confirm
     * changes it, to "DoLoad", while deletes leave it as it is.
     */
    private String load="DoNotLoad";
    /**
     * Both adapters read this in getView, so a change shows or hides delete icons only once the
     * list gets a new adapter from a reload.
     */
    private boolean showBtnDelete = false;
    //variables//

    //models
    private class AccessInfo{
        /**
         * One row of the service catalog; from holds the "_from" column, which the adapter
         * compares with "app" to decide whether the row may be deleted, and description is kept
         * but never shown in the list.
         */
        private String id, name, description,from;

        public AccessInfo(String id, String name, String description, String from){
            this.id = id;
            this.name = name;
            this.description = description;
            this.from = from;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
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
    //Adapters for type access info
    private class AdapterAccesInfo extends BaseAdapter {
        private Context _context;
        /**
         * The list the load task built, used as given by getCount and getItem.
         */
        private List<AccessInfo> _list_access;

        public AdapterAccesInfo(Context context, List<AccessInfo> item){
            _context = context;
            _list_access = item;
        }

        @Override
        public int getCount() {
            return _list_access.size();
        }

        @Override
        public Object getItem(int position) {
            return _list_access.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no numeric key here, so the position serves as the id; the database id
            // stays a string inside AccessInfo.
            return position;
        }

        /**
         * Overwritten on every getView call; the delete listener uses the local id captured below
         * instead, so later rows never change what a given click deletes.
         */
        private AccessInfo currentItem;
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when ListView has no recycled view to hand back.
            if(convertView == null){
                convertView = LayoutInflater.from(_context).inflate(R.layout.item_simple_text_survey,parent,false);
            }

            TextView txtText = (TextView) convertView.findViewById(R.id.txtSimpleText);
            ImageView imgDelete = (ImageView) convertView.findViewById(R.id.imgDeleteText);

            currentItem = (AccessInfo) getItem(position);
            String txtShow = currentItem.getName();
            final String from = currentItem.getFrom();
            final String id = currentItem.getId();

            txtText.setText(txtShow);

            // The icon shows only in edit mode and only for rows whose source is "app"; all other
            // rows keep it GONE even while editing.
            if(showBtnDelete && from.equals("app")){
                imgDelete.setVisibility(ImageView.VISIBLE);
            }else {
                imgDelete.setVisibility(ImageView.GONE);
            }

            // A new listener is set on each call, so a recycled view always deletes the item it
            // currently shows.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by id alone, then reloads the whole list through a new task instead
                    // of removing the row from this adapter.
                    dbHelper.deleteItemCatalogAccess(id);
                    new AccessInfoAsync().execute();
                }
            });

            return convertView;
        }
    }//end adapter access info
    //End Adapters
    //end models

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_accesinfo__others);
        tb=findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // Throws here if no support action bar is installed.
        ActionBar ab=Objects.requireNonNull(getSupportActionBar());
        // Shows only the custom view, so the visible title is the action_bar_title TextView filled
        // below.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        // The view id is looked up by name at run time in this package.
        TextView title=findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        Bundle bundle= getIntent().getExtras();
        // Uppercased for display, so "service" shows as "SERVICE"; every later check lowercases it
        // again.
        if(bundle!=null) name=bundle.getString("name","").toUpperCase();
        title.setText(name);

        Drawable backArrow= ContextCompat.getDrawable(this,R.drawable.ic_icon_backarrow);
        // Clears the toolbar's own title and sets the back arrow, whose press reaches
        // onOptionsItemSelected as android.R.id.home.
        tb.setTitle("");
        tb.setNavigationIcon(backArrow);
        setSupportActionBar(tb);

        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        list = (ListView) findViewById(R.id.list_accessinfo_others);
        imgAdd = (ImageView) findViewById(R.id.imgAddAccess_Others);
        txtEdit = (TextView) findViewById(R.id.txtEditAccess_Others);

        edcid_login = sharedPref.getString("loginEDCID", null);
        list.setDivider(null);

        imgAdd.setOnClickListener(this);
        txtEdit.setOnClickListener(this);

        // Picks the first load; any other name loads nothing and the list stays empty.
        if (name.toLowerCase().equals("service")){
            new AccessInfoAsync().execute();
        }else if (name.toLowerCase().equals("others")){
            new OthersAsync().execute();
        }


    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialogAlert = null;
        switch (v.getId()){
            case R.id.imgAddAccess_Others:

                dialogAlert = new AlertDialog.Builder(this);
                LayoutInflater inflater1 = getLayoutInflater();
                // Not cancelable, so only the cancel and confirm buttons close the dialog.
                dialogAlert.setCancelable(false);
                View dialogData1 = inflater1.inflate(R.layout.dialog_add_access_others,null);
                dialogAlert.setView(dialogData1);
                final AlertDialog alertDialogNote = dialogAlert.create();
                final TextView txt = (TextView) dialogData1.findViewById(R.id.txtAddAccess_Others);
                Button btnCancel = (Button) dialogData1.findViewById(R.id.btnCancel_AccessOthers);
                ImageButton btnConfirm = (ImageButton) dialogData1.findViewById(R.id.btnConfirm_NewAccessOthers);

                final EditText edtName = (EditText) dialogData1.findViewById(R.id.edtNameAccess_Others);
                final EditText edtDescription = (EditText) dialogData1.findViewById(R.id.edtDescriptionAccess_Others);
                RelativeLayout layoutYN = (RelativeLayout) dialogData1.findViewById(R.id.isYesNO);
                final Spinner swyn = (Spinner) dialogData1.findViewById(R.id.swYesNo);

                //Hide suggestions of keyboard
                edtName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                edtDescription.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

                //open list switchyn
                String[] types = new String[]{"comment","yes/no"};
                // The two spinner choices; for an "others" item the chosen text is what gets
                // stored.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,types);
                swyn.setAdapter(adapter);

                //verify to edit service or others
                if (name.toLowerCase().equals("service")){
                    txt.setText("Add service");
                    layoutYN.setVisibility(View.GONE);
                }else if (name.toLowerCase().equals("others")){
                    txt.setText("Add other");
                    edtDescription.setVisibility(View.GONE);
                }

                //action add new access info
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialogNote.dismiss();
                    }
                });//end cancel

                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (name.toLowerCase().equals("service")){
                            txt.setText("Add service");
                            String service_name = edtName.getText().toString();
                            String service_description = edtDescription.getText().toString();
                            // The second argument joins name and description with "---###---", so
                            // "Gate" and "Code 12" give "Gate---###---Code 12"; both are also
                            // passed separately, and empty fields go in as empty strings since
                            // nothing checks them.
                            dbHelper.createItemCatalogAccessInfo(edcid_login,service_name+"---###---"+service_description,service_name,service_description);
                            load = "DoLoad";
                            new AccessInfoAsync().execute();

                        }else if (name.toLowerCase().equals("others")){
                            txt.setText("Add other");
                            edtDescription.setVisibility(View.GONE);
                            String other_name = edtName.getText().toString();
                            String yesno = swyn.getSelectedItem().toString();
                            // The name is passed twice, followed by the spinner text, "comment" or
                            // "yes/no".
                            dbHelper.createItemCatalogOthers(edcid_login,other_name,other_name,yesno);
                            // Marks that the caller should reload, then refreshes this screen's
                            // list.
                            load = "DoLoad";
                            new OthersAsync().execute();
                        }

                        // Runs after either branch; with any other name, confirm only closes the
                        // dialog.
                        alertDialogNote.dismiss();
                    }
                });//end confirm

                alertDialogNote.show();
                // Sized after show so the dialog spans the full screen width, with height
                // following its content.
                Window window = Objects.requireNonNull(alertDialogNote.getWindow());
                window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                break;
            case R.id.txtEditAccess_Others:
                Log.d(TAG, "add");
                // Leaving edit mode sets the text back to "Edit" and entering it sets "Done"; both
                // branches then reload the current catalog so a new adapter picks up the flag.
                if (showBtnDelete){
                    showBtnDelete = false;
                    txtEdit.setText("Edit");

                    if (name.toLowerCase().equals("service")){
                        new AccessInfoAsync().execute();
                    }else if (name.toLowerCase().equals("others")){
                        new OthersAsync().execute();
                    }

                }else {
                    showBtnDelete = true;
                    txtEdit.setText("Done");

                    if (name.toLowerCase().equals("service")){
                        new AccessInfoAsync().execute();
                    }else if (name.toLowerCase().equals("others")){
                        new OthersAsync().execute();
                    }

                }
                break;
        }
    }

    //models others
    private class Others{
        /**
         * One row of the others catalog; like AccessInfo but without a description, and from is
         * again compared with "app".
         */
        private String id, name,from;

        public Others(String id, String name, String from){
            this.id = id;
            this.name = name;
            this.from = from;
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

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }
    }
    //adapters list others
    private class AdapterOthers extends BaseAdapter  {
        private Context _context;
        private List<Others> _others;

        public AdapterOthers(Context context, List<Others> item){
            _context = context;
            _others = item;
        }

        @Override
        public int getCount() {
            return _others.size();
        }

        @Override
        public Object getItem(int position) {
            return _others.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private Others currentItem;
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if(convertView == null){
                // Uses the item_simple_survey layout, which must also hold the txtSimpleText and
                // imgDeleteText ids looked up below.
                convertView = LayoutInflater.from(_context).inflate(R.layout.item_simple_survey,parent,false);
            }

            TextView txtText = (TextView) convertView.findViewById(R.id.txtSimpleText);
            ImageView imgDelete = (ImageView) convertView.findViewById(R.id.imgDeleteText);

            currentItem = (Others) getItem(position);
            String txtShow = currentItem.getName();
            final String type = currentItem.getFrom();
            final String id = currentItem.getId();



            // Same rule as the service list: delete icon only in edit mode and only for "app"
            // rows.
            if(showBtnDelete && type.equals("app")){
                imgDelete.setVisibility(ImageView.VISIBLE);
            }else {
                imgDelete.setVisibility(ImageView.GONE);

            }

            txtText.setText(txtShow);

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the service delete, this passes the login id as well as the item id,
                    // then reloads the list.
                    dbHelper.deleteCatalogOthers(edcid_login,id);
                    new OthersAsync().execute();
                }
            });

            return convertView;
        }
    }//end adapter list others
    //end models

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Reuses the launching intent, so its extras, including name, go back to the
                // caller along with "load".
                Intent intent=getIntent();
                intent.putExtra("load",load);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
        // super still runs after finish and supplies the return value.
        return super.onOptionsItemSelected(item);
    }

    //Asynctasks
    private class AccessInfoAsync extends AsyncTask<Void,Void,List<AccessInfo>>{
        /**
         * An AsyncTask runs only once, so every reload creates a new task, and with it a new list.
         */
        private List<AccessInfo> items = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Detaching the old adapter leaves the list empty while the query runs.
            list.setAdapter(null);
            items.clear();
        }

        @Override
        protected List<AccessInfo> doInBackground(Void... voids) {
            // Runs on a background thread and reads the columns by name: "ID", "name",
            // "description" and "_from"; a null cursor yields an empty list.
            Cursor cursor = dbHelper.getCatalogAccess(edcid_login);

            if (cursor !=null){
                while (cursor.moveToNext()){
                    String id = cursor.getString(cursor.getColumnIndex("ID"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String description = cursor.getString(cursor.getColumnIndex("description"));
                    String from = cursor.getString(cursor.getColumnIndex("_from"));

                    items.add(new AccessInfo(id,name,description,from));
                }
                cursor.close();
            }
            return items;
        }

        @Override
        protected void onPostExecute(List<AccessInfo> accessInfos) {
            // Back on the main thread, a new adapter wraps the rows, and showBtnDelete as it
            // stands now decides icon visibility.
            list.setAdapter(new AdapterAccesInfo(EditAccesinfo_OthersActivity.this, accessInfos));
        }
    }//end asycn to show ites register access info

    private class OthersAsync extends AsyncTask<Void,Void,List<Others>>{
        private List<Others> items = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Detaching the old adapter leaves the list empty while the query runs.
            list.setAdapter(null);
            items.clear();
        }

        @Override
        protected List<Others> doInBackground(Void... voids) {

            // Same loading pattern with getCatalogOther, reading only "ID", "name" and "_from"; a
            // null cursor yields an empty list.
            Cursor cursor = dbHelper.getCatalogOther(edcid_login);

            if (cursor !=null){
                while (cursor.moveToNext()){
                    String id = cursor.getString(cursor.getColumnIndex("ID"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String from = cursor.getString(cursor.getColumnIndex("_from"));

                    items.add(new Others(id,name,from));
                }
                cursor.close();
            }
            return items;
        }

        @Override
        protected void onPostExecute(List<Others> others) {
            // Back on the main thread, a new adapter wraps the rows, and showBtnDelete as it
            // stands now decides icon visibility.
            list.setAdapter(new AdapterOthers(EditAccesinfo_OthersActivity.this,others));
        }
    }//End asytask to show others
    //End Asynctasks
}
