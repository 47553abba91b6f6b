/*
 * Lists print templates from the local database for a shipment or job and opens the one the user
 * taps. Rows are filtered by where the screen was opened from ("move", "warehouse", "inventory" or
 * "survey") and by that shipment's or job's type. onCreate copies the intent extras and shared
 * preferences into fields, colours the toolbar for the origin, wires the list click and starts
 * AsyncDocument, which fills the list through DocumentAdapter with Item rows. A tap starts
 * AsyncTemplate for moves and warehouse shipments, AsyncTemplateSurvey for jobs, or
 * WarehouseReportActivity for the labels row. The download tasks write the file name into the
 * shared reportSelected field, and their onPostExecute reopens that name in the app's files
 * directory; every task brackets its work with disableControl and enableControl.
 */
package com.zalvevel.movecoordinator.document_template;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.warehouse.WarehouseReportActivity;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The background tasks read the state that onCreate fills in once, such as the origin, the ids and
 * the database helper, directly from the enclosing activity.
 */
public class DocumentTemplateActivity extends AppCompatActivity {

    private final String TAG = "DocumentTemplateList";

    private Context context;
    private Toolbar tb;

    /**
     * from picks the colours, the filter and the download path; shipmentId is used for moves and
     * warehouse shipments, and edcid with edcid_login is used for jobs.
     */
    private String from, loginId, username, token, shipmentId, edcid_login, edcid;
    /**
     * Holds only the most recently started task. Each tap overwrites it, so back and destroy
     * cancel just that last task.
     */
    private AsyncTask loadTemplate;
    private MoveDBHelper dbHelper;
    private ListView list;
    private TextView txtName;
    private RelativeLayout rl, rlTemplateProgress;
    private ProgressBar pbTemplateLoad;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;

    private ConnectivityManager connectivity;
    private NetworkInfo activeNetwork;
    private boolean isConnected;
    private String service = Context.CONNECTIVITY_SERVICE;

    /**
     * Mirrors whether the list is disabled: disableControl sets it and enableControl clears it.
     */
    private boolean inProgress = false;
    private String storageId;
    private int coordinatorType;
    /**
     * File name plus lowercase extension, shared between each download task and its onPostExecute.
     * For example, report "Inventory" with format "PDF" becomes "Inventory.pdf".
     */
    private String reportSelected = "";
    /**
     * Request code for the label report screen; onActivityResult only passes the result to super.
     */
    private int CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_document_template);
        // Replaces the thread policy with one that permits everything, so StrictMode imposes no
        // penalty for disk or network work on the main thread, such as the database reads later in
        // onCreate.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Missing keys default to empty strings; these fields stay null only when the intent
        // carries no extras at all.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            from = extras.getString("from", "");
            storageId = extras.getString("storageId", "");
            shipmentId = extras.getString("shipmentId", "");
            edcid = extras.getString("edcid", "");
        }

        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        ActionBar actionBar = getSupportActionBar();
        // Throws at once if the theme provides no action bar, rather than failing later at
        // setDisplayOptions.
        Objects.requireNonNull(actionBar);
        // Showing only the custom view hides the default title, so the custom title view carries
        // the text.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // Looks the title view up by resource name at runtime; getIdentifier returns 0 for an
        // unknown name, and findViewById then returns null.
        TextView actionTitle = findViewById(this.getResources()
                .getIdentifier("action_bar_title", "id", this.getPackageName()));
        actionTitle.setText("PRINT TEMPLATES");


        // Default back arrow; the inventory and survey cases replace it with their own drawables.
        Drawable back = ContextCompat.getDrawable(this, R.drawable.ic_left_white);

        list = (ListView) findViewById(R.id.documentTemplateList);
        txtName = (TextView) findViewById(R.id.txtName);
        rl = (RelativeLayout) findViewById(R.id.rl_Template1);
        rlTemplateProgress = (RelativeLayout) findViewById(R.id.rlTemplateProgress);
        pbTemplateLoad = (ProgressBar) findViewById(R.id.pbTemplateLoad);

        connectivity = (ConnectivityManager)
                getSystemService(service);


        context = getApplicationContext();
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();
        loginId = sharedPref.getString("loginId", "");
        // coordinatorType defaults to 0 when the preference has never been stored.
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        token = sharedPref.getString("token", "");
        username = sharedPref.getString("username", "");
        // The login EDCID is paired with the job's edcid when AsyncDocument looks up a job's
        // shipment type.
        edcid_login = sharedPref.getString("loginEDCID", "");

        // An origin matching no case keeps the layout's colours and leaves the header name unset.
        // Inventory and survey hide the rl bar, while warehouse recolours it.
        switch (from) {
            case "move":
                tb.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
                actionTitle.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
                // For moves and warehouse shipments, the header shows the shipper that the
                // database returns for the shipment id.
                txtName.setText(dbHelper.getShipperPerShimentId(shipmentId));
                break;
            case "warehouse":
                tb.setBackgroundColor(this.getResources().getColor(R.color.WarehouseBar));
                actionTitle.setBackgroundColor(this.getResources().getColor(R.color.WarehouseBar));
                rl.setBackgroundColor(this.getResources().getColor(R.color.WarehouseSearch));
                txtName.setText(dbHelper.getShipperPerWarehouseShimentId(shipmentId));
                break;
            case "inventory":
                tb.setBackgroundColor(this.getResources().getColor(R.color.InventoryColorPrimary));
                actionTitle.setBackgroundColor(this.getResources().getColor(R.color.InventoryColorPrimary));
                back = ContextCompat.getDrawable(this, R.drawable.ic_icon_back_arrow2);

                // Jobs are named from edcid, because they have no shipment id.
                txtName.setText(dbHelper.getFullNameOfJob(edcid));
                rl.setVisibility(View.GONE);

                break;
            case "survey":
                tb.setBackgroundColor(this.getResources().getColor(R.color.SurveyColorPrimary));
                actionTitle.setBackgroundColor(this.getResources().getColor(R.color.SurveyColorPrimary));
                back = ContextCompat.getDrawable(this, R.drawable.ic_icon_back_arrow);

                txtName.setText(dbHelper.getFullNameOfJob(edcid));
                rl.setVisibility(View.GONE);
                break;
        }
        // Empties the toolbar's own title so only the custom title view shows text.
        tb.setTitle("");
        tb.setNavigationIcon(back);
        setSupportActionBar(tb);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows are Item objects supplied by DocumentAdapter.getItem.
                Item item = (Item) adapterView.getItemAtPosition(i);
                String templateId = item.getId();
                String reportName = item.getName();

                // "labels" is the extra row that AsyncDocument adds for warehouse shipments. It
                // opens the label report, passing the shipment and storage ids and using CODE as
                // the request code.
                if (templateId.equals("labels")) {
                    DocumentTemplateActivity.this.startActivityForResult(new Intent(DocumentTemplateActivity.this, WarehouseReportActivity.class)
                            .putExtra("shipmentId", shipmentId).putExtra("storageId", storageId), CODE);
                } else if (from.equals("survey") || from.equals("inventory")) {
                    // A job has no shipment id: its templates come through the job's file call.
                    loadTemplate = new AsyncTemplateSurvey(templateId).execute();
                } else {
                    // The AsyncTemplate constructor runs here on the main thread, reads the
                    // template's file format and sets reportSelected before the task starts.
                    loadTemplate = new AsyncTemplate(shipmentId, templateId, reportName).execute();
                }
            }
        });

        // Initial load of the template list; until it finishes, the list stays dimmed behind the
        // progress overlay.
        loadTemplate = new AsyncDocument().execute();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's navigation icon arrives as android.R.id.home and returns RESULT_OK with
        // the original intent. Unlike onBackPressed, this path does not call cancel on
        // loadTemplate.
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_OK, getIntent());
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * One list row. id is a template id or the literal "labels", and name is the text shown. Every
     * Item built in this class passes 0 for all three availability flags.
     */
    private class Item {
        private String id;
        private String name;
        private int availableMovestar;
        private int availableInventory;
        private int availableSurvey;

        public Item(String id, String name, int availableMovestar, int availableInventory, int availableSurvey) {
            this.id = id;
            this.name = name;
            this.availableMovestar = availableMovestar;
            this.availableInventory = availableInventory;
            this.availableSurvey = availableSurvey;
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

        public int getAvailableMovestar() {
            return availableMovestar;
        }

        public void setAvailableMovestar(int availableMovestar) {
            this.availableMovestar = availableMovestar;
        }

        public int getAvailableInventory() {
            return availableInventory;
        }

        public void setAvailableInventory(int availableInventory) {
            this.availableInventory = availableInventory;
        }

        public int getAvailableSurvey() {
            return availableSurvey;
        }

        public void setAvailableSurvey(int availableSurvey) {
            this.availableSurvey = availableSurvey;
        }
    }

    /**
     * Adapter over a fixed list that AsyncDocument builds; each row's id is simply its position.
     */
    private class DocumentAdapter extends BaseAdapter {
        private List<Item> items;
        private Item currentItem;
        private Context context;

        public DocumentAdapter(Context context, List<Item> items) {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles convertView when the ListView offers one and inflates a new row only when
            // it is null; passing false lets the ListView attach the row itself.
            View vi = convertView;
            if (vi == null)
                vi = LayoutInflater.from(context).inflate(R.layout.item_simple_text, parent, false);

            // currentItem is overwritten on every call, so it holds only the row bound most
            // recently.
            currentItem = (Item) getItem(position);
            TextView txtName = (TextView) vi.findViewById(R.id.txtSimple);

            txtName.setText(currentItem.getName());
            // The colour is set on every bind, so a recycled view always shows black text.
            txtName.setTextColor(getResources().getColor(android.R.color.black));

            return vi;
        }
    }

    /**
     * Builds the row list off the main thread from the template table, then installs it in
     * onPostExecute.
     */
    private class AsyncDocument extends AsyncTask<Void, Void, List<Item>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected List<Item> doInBackground(Void... voids) {
            List<Item> itemList = new ArrayList<>();

            // A null cursor yields a list that holds only the labels row for warehouse shipments,
            // and an empty list for the other origins.
            Cursor rs = dbHelper.getDocumentTemplate();
            // Added before any database row, so "Shipment Labels" is always first for warehouse
            // shipments.
            if (from.equals("warehouse"))
                itemList.add(new Item("labels", "Shipment Labels", 0, 0, 0));
            if (rs != null) {
                while (rs.moveToNext()) {
                    String id = rs.getString(rs.getColumnIndex("Id"));
                    String name = rs.getString(rs.getColumnIndex("Name"));
                    // allowed shipment types, separated by "@@@"
                    String shipmentTypes = rs.getString(rs.getColumnIndex("ShipmentType"));
                    int availableMovestar = rs.getInt(rs.getColumnIndex("AvailableMovestarMobile"));
                    int availableWarehouse = rs.getInt(rs.getColumnIndex("AvailableWarehouse"));
                    int availableInventory = rs.getInt(rs.getColumnIndex("AvailableInventory"));
                    int availableSurvey = rs.getInt(rs.getColumnIndex("AvailableSurvey"));

                    // Moves and warehouse shipments require a non-empty type list, while inventory
                    // and survey skip that check. For example, types "HHG@@@AUTO" and a shipment
                    // of type "AUTO" split into ["HHG", "AUTO"] and add the row once; a type
                    // repeated in the list adds the row once per repeat.
                    if (from.equals("move") && (availableMovestar == 1 && !shipmentTypes.equals(""))) {
                        // The shipment's type is fetched from the database again for every
                        // matching template row.
                        String shipmentType = dbHelper.getShipmentType(shipmentId);
                        String[] arrShipmentType = shipmentTypes.split("@@@");
                        for (String type : arrShipmentType) {
                            Log.d(TAG, "type: " + type);
                            if (shipmentType.equals(type)) {
                                itemList.add(new Item(id, name, 0, 0, 0));
                            }
                        }
                    } else if (from.equals("warehouse") && (availableWarehouse == 1 && !shipmentTypes.equals(""))) {
                        String shipmentType = dbHelper.getWarehouseShipmentType(shipmentId);
                        String[] arrShipmentType = shipmentTypes.split("@@@");
                        for (String type : arrShipmentType) {
                            Log.d(TAG, "type: " + type);
                            if (shipmentType.equals(type)) {
                                itemList.add(new Item(id, name, 0, 0, 0));
                            }
                        }
                    } else if (from.equals("inventory") && (availableInventory == 1)) {
                        // A job's type comes from the login EDCID together with the job's edcid.
                        // An empty ShipmentType splits into [""], so it matches only a job whose
                        // type is also empty.
                        String shipmentType = dbHelper.getShipmentTypeOfJob(edcid_login, edcid);
                        String[] arrShipmentType = shipmentTypes.split("@@@");
                        for (String type : arrShipmentType) {
                            if (shipmentType.equals(type)) {
                                itemList.add(new Item(id, name, 0, 0, 0));
                            }
                        }
                    } else if (from.equals("survey") && (availableSurvey == 1)) {
                        String shipmentType = dbHelper.getShipmentTypeOfJob(edcid_login, edcid);
                        String[] arrShipmentType = shipmentTypes.split("@@@");
                        for (String type : arrShipmentType) {
                            Log.d(TAG, "type: " + type);
                            if (shipmentType.equals(type)) {
                                itemList.add(new Item(id, name, 0, 0, 0));
                            }
                        }
                    }
                }
                // The cursor is closed only after all of its rows have been read.
                rs.close();
            }

            return itemList;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            enableControl();
        }

        @Override
        protected void onPostExecute(List<Item> itemList) {
            super.onPostExecute(itemList);
            enableControl();

            // Each load installs a fresh adapter over the new list.
            DocumentAdapter arrayAdapter = new DocumentAdapter(DocumentTemplateActivity.this, itemList);
            list.setAdapter(arrayAdapter);

        }
    }

    /**
     * Move and warehouse path: asks RestFulClient for the template under the name in
     * reportSelected, then opens the file of that name from the files directory.
     */
    private class AsyncTemplate extends AsyncTask<Void, Void, Void> {
        private String moveId;
        private String templateId;
        String ext = "";

        /**
         * Runs on the caller's main thread. It lowercases the stored file format so the extension
         * checks in onPostExecute match, for example "PDF" becomes "pdf".
         */
        public AsyncTemplate(String moveId, String templateId, String reportName) {
            this.moveId = moveId;
            this.templateId = templateId;
            ext = dbHelper.getFileFormat(templateId).toLowerCase();
            reportSelected = reportName + "." + ext;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The call's result is not checked here, so onPostExecute goes on to open
            // reportSelected in any case.
            RestFulClient.getDocumentTemplate(DocumentTemplateActivity.this, templateId, moveId, reportSelected);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The viewer code looks for the file at getFilesDir()/reportSelected.
            String file_path = DocumentTemplateActivity.this.getFilesDir().toString();
            enableControl();
            File file = new File(file_path, reportSelected);

            Uri path = Uri.fromFile(file);
            // Takes the extension from the file URI, for example "pdf" from ".../Inventory.pdf",
            // and then its MIME type.
            String extension = MimeTypeMap.getFileExtensionFromUrl(path.toString());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // Viewer apps get a content URI on the app's package authority, and
            // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read it.
            Uri uri = Uri.parse("content://com.zalvevel.movecoordinator/" + reportSelected);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            String filePath = file.getAbsolutePath();
            String filename = FilenameUtils.getExtension(filePath);
            Log.d(TAG, "filename: " + reportSelected);
            Log.d(TAG, "extension: " + extension);
            // An empty extension or one with no known MIME type falls back to opening the file as
            // plain text through a chooser.
            if (extension.equalsIgnoreCase("") || type == null) {
                intent.setDataAndType(uri, "text/plain");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Choose an Application:"));
            } else {
                // Matches are exact lowercase extensions. A known extension outside these
                // branches, such as png, reaches no branch and opens nothing.
                if (extension.equals("jpg")) {
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Choose an Application:"));
                } else if (extension.equals("pdf")) {
                    // PDFs open in the in-app ViewTemplateActivity, which receives the origin and
                    // the file name instead of going through an external chooser.
                    Intent viewer = new Intent(DocumentTemplateActivity.this, ViewTemplateActivity.class);
                    viewer.putExtra("from", from);
                    viewer.putExtra("filename", reportSelected);
                    startActivity(viewer);
                } else if (extension.equals("doc") || extension.equals("docx")) {
                    intent.setDataAndType(uri, "application/msword");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Choose an Application:"));
                } else if (extension.equals("xlsx") || extension.equals("xls")) {
                    intent.setDataAndType(uri, "application/vnd.ms-excel");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Choose an Application:"));
                } else if (extension.equals("ppt") || extension.equals("pptx")) {
                    intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Choose an Application:"));
                } else if (extension.equals("txt")) {
                    intent.setDataAndType(uri, "text/plain");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Choose an Application:"));
                } else if (extension.equals("csv")) {
                    // CSV alone also adds CATEGORY_OPENABLE to the view intent.
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setDataAndType(uri, "text/csv");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Choose an Application:"));
                }
            }
        }
    }

    /**
     * Job path: fetches the file as JSON, writes it into the files directory, and opens it only if
     * the write completed.
     */
    private class AsyncTemplateSurvey extends AsyncTask<Void, Void, Void> {
        private String moveId;
        private String templateId;

        /**
         * Stays false unless every byte has been written and both streams are closed;
         * onPostExecute returns early while it is false.
         */
        private boolean saved = false;

        public AsyncTemplateSurvey(String templateId) {
            this.templateId = templateId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // A null response skips saving entirely, so saved stays false.
            JSONObject response = RestFulClient.jobsGetFile(DocumentTemplateActivity.this, templateId, edcid);
            if (response != null) {
                try {
                    String status = response.getString("status");
                    // Any status other than "ok" leaves nothing written and saved false.
                    if (status.equals("ok")) {
                        // The "filename:" prefix is replaced by a space rather than removed, so
                        // "filename:Report" becomes " Report" and the name keeps that leading
                        // space.
                        String reportName = response.getString("description").replace("filename:", " ");
                        // The extension comes from the local template table, not from the
                        // response, and is lowercased before it is appended.
                        String ext = dbHelper.getFileFormat(templateId);
                        reportSelected = reportName + "." + ext.toLowerCase();

                        // file content arrives as a JSON array of byte values
                        JSONArray datas = response.getJSONArray("data");
                        // Each int is cast to a byte, which keeps its low 8 bits, so 200 becomes
                        // -56 and 255 becomes -1.
                        byte[] value = new byte[datas.length()];
                        for (int i = 0; i < datas.length(); ++i) {
                            value[i] = (byte) datas.getInt(i);
                        }

                        ByteArrayInputStream inputStream = new ByteArrayInputStream(value);
                        BufferedInputStream in = new BufferedInputStream(inputStream);
                        String file_path = DocumentTemplateActivity.this.getFilesDir().toString();
                        // Resolving the canonical path catches names such as "../x.pdf" that land
                        // outside the files directory; the IOException is caught below and saved
                        // stays false.
                        File file = new File(file_path, reportSelected);
                        String basePath = DocumentTemplateActivity.this.getFilesDir().getCanonicalPath();
                        if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
                            throw new IOException("File name outside files directory: " + reportSelected);
                        }

                        // Overwrites any earlier file of the same name. The 512-byte buffer is
                        // copied until read returns -1.
                        FileOutputStream fileOut = new FileOutputStream(file);
                        byte[] buffer = new byte[512];
                        int count = 0;

                        Log.d(TAG, "Save file");
                        while ((count = in.read(buffer)) != -1) {
                            fileOut.write(buffer, 0, count);
                        }
                        in.close();
                        fileOut.close();
                        Log.d(TAG, "Save completed");
                        saved = true;

                    }
                } catch (JSONException | IOException e) {
                    // JSON and I/O errors are only logged. Because saved is set after both streams
                    // close, any failure leaves it false.
                    e.printStackTrace();
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            enableControl();
            // Nothing is opened when the file was not fully saved; the controls have already been
            // re-enabled above.
            if (!saved) {
                Log.d(TAG, "Job file not saved");
                return;
            }

            String file_path = DocumentTemplateActivity.this.getFilesDir().toString();

            File file = new File(file_path, reportSelected);

            Uri path = Uri.fromFile(file);
            String extension = MimeTypeMap.getFileExtensionFromUrl(path.toString());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Uri uri = Uri.parse("content://com.zalvevel.movecoordinator/" + reportSelected);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Log.d(TAG, "filename=>: " + reportSelected);
            Log.d(TAG, "extension: " + extension);
            // Same dispatch as AsyncTemplate: an empty extension or unknown MIME type falls back
            // to plain text.
            if (extension.equalsIgnoreCase("") || type == null) {
                intent.setDataAndType(uri, "text/plain");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Choose an Application:"));
            } else {
                if (extension.equals("jpg")) {
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Choose an Application:"));
                } else if (extension.equals("pdf")) {
                    Intent viewer = new Intent(DocumentTemplateActivity.this, ViewTemplateActivity.class);
                    viewer.putExtra("from", from);
                    // As in AsyncTemplate, the name already carries its extension and is passed
                    // unchanged.
                    viewer.putExtra("filename", reportSelected);
                    startActivity(viewer);
                } else if (extension.equals("doc") || extension.equals("docx")) {
                    intent.setDataAndType(uri, "application/msword");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Choose an Application:"));
                } else if (extension.equals("xlsx") || extension.equals("xls")) {
                    intent.setDataAndType(uri, "application/vnd.ms-excel");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Choose an Application:"));
                } else if (extension.equals("ppt") || extension.equals("pptx")) {
                    intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Choose an Application:"));
                } else if (extension.equals("txt")) {
                    intent.setDataAndType(uri, "text/plain");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Choose an Application:"));
                } else if (extension.equals("csv")) {
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setDataAndType(uri, "text/csv");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Choose an Application:"));
                }
            }
        }
    }

    /**
     * Undoes disableControl: restores full opacity and clicks, and hides the overlay and spinner.
     * onPostExecute calls it, and so does AsyncDocument's onCancelled.
     */
    private void enableControl() {
        list.setEnabled(true);
        list.setAlpha(1f);

        rlTemplateProgress.setVisibility(View.GONE);
        pbTemplateLoad.setVisibility(View.GONE);

        inProgress = false;
    }

    /**
     * Called from every task's onPreExecute. It dims the list to 10% opacity, blocks clicks, and
     * shows the progress overlay so no second template is requested mid-load.
     */
    private void disableControl() {
        list.setEnabled(false);
        list.setAlpha(0.1f);

        rlTemplateProgress.setVisibility(View.VISIBLE);
        pbTemplateLoad.setVisibility(View.VISIBLE);

        inProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (loadTemplate != null) {
            // isCancelled only reads the task's state, so a running task continues through the
            // pause.
            loadTemplate.isCancelled();
        }
    }

    @Override
    public void onBackPressed() {

        if (loadTemplate != null) {
            // cancel(true) may interrupt the background thread; the activity then returns
            // RESULT_OK with its original intent and finishes.
            loadTemplate.cancel(true);
        }
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy means a cancelled task's onPostExecute does not run,
        // so it does not touch this activity's views.
        if (loadTemplate != null) {
            loadTemplate.cancel(true);
        }
        super.onDestroy();
    }

}
