/*
 * Shows the finishing screen for one inventory job, identified by the "edcid" extra: a fixed list
 * of four documents plus a history of report files fetched from the server. Taps are routed to
 * other screens. onCreate reads the intent extras, builds both RecyclerViews with their adapters
 * and touch listeners, then starts SyncHistory. SyncHistory fills docsHistory in the background
 * and attaches the history adapter on the UI thread. Tapping a history entry or the report image
 * opens a viewer when the PDF already sits under the app's files directory. Otherwise
 * SyncHistoryReport or SyncReport downloads it as a JSON array of byte values, writes it there and
 * opens the viewer; while they run, the report title and image are dimmed and disabled.
 */
package com.zalvevel.movecoordinator.inventory;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.document_template.DocumentTemplateActivity;
import com.zalvevel.movecoordinator.inventory.completePdf.InventoryItemSelectedActivity;
import com.zalvevel.movecoordinator.inventory.completePdf.PdfInventoryCompletedActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.inventory_functions.DocumentItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InventoryFinishCompletedActivity extends AppCompatActivity implements View.OnClickListener
{
    private static final int ITEMS = 100;
    private final String TAG = "FinishCompletedActivity";
    private MoveDBHelper dbHelper;
    private SharedPreferences sharedPref;
    private Button btn_backToDetail, btn_finish, btn_jobs;
    private RecyclerView rvDocuments, rvReportsHistory;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.LayoutManager layoutManagerHistory;
    private ConnectivityManager connectivity;
    /**
     * Written by SyncHistory.onPreExecute on the UI thread and read by its doInBackground, so the
     * connectivity check happens before the background work starts; only the history fetch
     * consults it.
     */
    private NetworkInfo activeNetwork;
    private boolean isConnected;
    private InventoryDocumentAdapter inventoryDocumentAdapter;
    private InventoryDocumentHistoryAdapter inventoryDocumentHistoryAdapter;
    private ImageView imgInventoryReport, imgInventoryReportDestination;
    private RelativeLayout rlProgressInventory;
    private InventoryFunctions inventoryFunctions;

    private TextView txtTitleReport;

    /**
     * name, edcid, from and status come from the intent extras and default to "" for a missing
     * key, but stay null when the intent carries no extras at all; edcid_login is read from shared
     * preferences in onCreate.
     */
    private String name, edcid, from, edcid_login = "", status="";
    private String service = Context.CONNECTIVITY_SERVICE;
    /**
     * Set to "yes" or "no" in onCreate and passed on as the "isIso" extra when the destination
     * image is tapped.
     */
    private String isISOStandard ="";

    /**
     * Filled on the background thread by SyncHistory and then wrapped, as the same list object, by
     * the history adapter in onPostExecute.
     */
    List<DocumentItem> docsHistory;
    private Toolbar tb;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait, so rotation does not recreate the activity and restart
        // SyncHistory.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_inventory_finish_completed);

        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // requireNonNull throws if no support action bar exists; the setSupportActionBar call just
        // above is what provides one.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        // Only the custom view is displayed, so the job name appears through the title view looked
        // up below rather than the default action bar title.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));

        dbHelper = new MoveDBHelper(getApplicationContext());
        sharedPref = this.getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), MODE_PRIVATE);
        connectivity = (ConnectivityManager) getSystemService(service);
        inventoryFunctions = new InventoryFunctions(this);

        // The title view is resolved by name at runtime instead of through R, so a view with id
        // "action_bar_title" must exist in the inflated layout for the setText call below to
        // succeed.
        TextView txtTitle = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            name = extras.getString("name", "");
            edcid = extras.getString("edcid", "");
            from = extras.getString("from", "");
            status = extras.getString("status", "");
        }

        // A count above zero from getIsISOByJob marks the job as ISO; zero or a negative result
        // gives "no".
        if(inventoryFunctions.getIsISOByJob(edcid) > 0)
            isISOStandard = "yes";
        else
            isISOStandard = "no";


        // Paired with edcid in both download tasks to look up the inventory id; an empty result
        // there stops any download.
        edcid_login = sharedPref.getString("loginEDCID", "");

        txtTitle.setText(name);

        rlProgressInventory = (RelativeLayout) findViewById(R.id.rlProgressInventory);
        txtTitleReport = (TextView)findViewById(R.id.txtTitleReport);
        btn_backToDetail = (Button) findViewById(R.id.btn_back_toDetailInventory);
        btn_finish = (Button) findViewById(R.id.btn_finish_inventory);
        btn_jobs = (Button) findViewById(R.id.btn_jobsInventory);
        rvDocuments = (RecyclerView) findViewById(R.id.rvReports);
        rvReportsHistory = (RecyclerView) findViewById(R.id.rvReportsHistory);
        docsHistory = new ArrayList<>();

        imgInventoryReport = (ImageView)findViewById(R.id.imgInventoryReport);
        imgInventoryReportDestination = (ImageView)findViewById(R.id.imgInventoryReportDestination);


        btn_backToDetail.setOnClickListener(this);
        btn_jobs.setOnClickListener(this);

        // Only the static document list is declared fixed-size; the history list gets its own
        // layout manager because one manager cannot serve two RecyclerViews.
        rvDocuments.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        rvDocuments.setLayoutManager(layoutManager);

        layoutManagerHistory = new LinearLayoutManager(this);
        rvReportsHistory.setLayoutManager(layoutManagerHistory);

        imgInventoryReport.setOnClickListener(this);
        imgInventoryReportDestination.setOnClickListener(this);


        // Four fixed entries with ids "1" to "4". The click routing below matches on these exact
        // name strings, so renaming an entry changes which screen it opens.
        List<DocumentItem> documents = new ArrayList<>();

        DocumentItem d1 = new DocumentItem();
        d1.setId("1");
        d1.setName("DD1850");

        DocumentItem d2 = new DocumentItem();
        d2.setId("2");
        d2.setName("DD619");

        DocumentItem d3 = new DocumentItem();
        d3.setId("3");
        d3.setName("Rider to inventory");

        DocumentItem d4 = new DocumentItem();
        d4.setId("4");
        d4.setName("Bingo sheet");

        documents.add(d1);
        documents.add(d2);
        documents.add(d3);
        documents.add(d4);

        inventoryDocumentAdapter = new InventoryDocumentAdapter(documents);
        rvDocuments.setAdapter(inventoryDocumentAdapter);


        // Taps are resolved by name. "DD619" opens RemarksActivity and "Bingo sheet" opens
        // PdfInventoryCompletedActivity. Anything else, here "DD1850" or "Rider to inventory",
        // opens CompletedInventoryItemsActivity, which also receives from and status. For example,
        // position 2 is "Rider to inventory" and takes the last branch.
        rvDocuments.addOnItemTouchListener(new RecyclerItemClickListener(this, rvDocuments,
                new RecyclerItemClickListener.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(View view, int position)
                    {
                        DocumentItem currentDocument = inventoryDocumentAdapter.getItem(position);

                        Intent intent = null;

                        Log.d(TAG, "document: " + currentDocument.getName());

                        if (currentDocument.getName().equals("DD619"))
                        {
                            intent = new Intent(InventoryFinishCompletedActivity.this, RemarksActivity.class);
                            intent.putExtra("name", name);
                            intent.putExtra("edcid", edcid);
                        }
                        else if (currentDocument.getName().equals("Bingo sheet"))
                        {
                            intent = new Intent(InventoryFinishCompletedActivity.this, PdfInventoryCompletedActivity.class);
                            intent.putExtra("name", name);
                            intent.putExtra("edcid", edcid);
                        }
                        else
                        {
                            intent = new Intent(InventoryFinishCompletedActivity.this, CompletedInventoryItemsActivity.class);
                            intent.putExtra("edcid", edcid);
                            intent.putExtra("name", name);
                            intent.putExtra("from", from);
                            intent.putExtra("status", status);
                        }

                        // intent is non-null here because each of the three branches assigns it;
                        // every target receives the tapped document's name.
                        intent.putExtra("documentName", currentDocument.getName());
                        startActivity(intent);
                    }

                    @Override
                    public void onLongItemClick(View view, int position)
                    {}
                }));



        // inventoryDocumentHistoryAdapter is only assigned in SyncHistory.onPostExecute; before
        // that the history list has no adapter and shows no rows to tap.
        rvReportsHistory.addOnItemTouchListener(new RecyclerItemClickListener(this, rvReportsHistory,
                new RecyclerItemClickListener.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(View view, int position)
                    {
                        DocumentItem currentDocument = inventoryDocumentHistoryAdapter.getItem(position);
                        Intent intent = null;
                        Log.d(TAG, "document: " + currentDocument.getName());

                        String path = InventoryFinishCompletedActivity.this.getFilesDir().toString() + File.separator + currentDocument.getId();

                        File file = new File(path, currentDocument.getName());
                        // Ids or names from the server that would resolve outside the files
                        // directory, for example through "..", make the tap do nothing.
                        if (!isInFilesDir(file))
                            return;

                        if(file.exists())
                        {
                            intent = new Intent(InventoryFinishCompletedActivity.this, PdfInventoryCompletedActivity.class);
                            intent.putExtra("edcid", edcid);
                            intent.putExtra("typeView", "report");
                            intent.putExtra("isFinish", true);
                            // replace removes every ".pdf" in the name, not just a suffix, so
                            // "Move.pdf" is passed as "Move".
                            intent.putExtra("documentName",currentDocument.getName().replace(".pdf", ""));
                            intent.putExtra("inventoryDocumentId",currentDocument.getId());
                            startActivity(intent);
                        }
                        else
                        {
                            // When the file is not cached yet, it is downloaded first; the viewer
                            // then opens from SyncHistoryReport.onPostExecute.
                            new SyncHistoryReport(currentDocument.getId(), currentDocument.getName()).execute();
                        }
                    }

                    @Override
                    public void onLongItemClick(View view, int position)
                    { }
                }));

        // Started once per onCreate; each run appends to docsHistory and replaces the history
        // adapter.
        new SyncHistory().execute();

    }



    /**
     * The system back action is swallowed, so the screen is left only through its buttons, menu or
     * the screens it opens.
     */
    @Override
    public void onBackPressed()
    {
         /*do nothing*/
    }

    /**
     * getCanonicalPath resolves ".." segments and symbolic links before comparing. The trailing
     * separator keeps a sibling such as "files2" from matching the prefix "files". For example,
     * files/42/../../x canonicalizes outside the base and yields false. An IOException from
     * resolution also counts as outside.
     */
    private boolean isInFilesDir(File file)
    {
        try
        {
            String base = getFilesDir().getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_back_toDetailInventory:

                // When opened from a list, finishing returns to that caller. Otherwise
                // InventoryActivity is started with CLEAR_TOP, which removes the activities above
                // an existing InventoryActivity in the task instead of stacking a new copy.
                if (from.equals("list"))
                    finish();
                else
                {
                    Intent intent = new Intent(this, InventoryActivity.class);
                    intent.putExtra("mainmenu", false);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;

            // The job-level report is cached under one fixed name per job,
            // files/<edcid>/InventoryReport.pdf. Once it exists, taps open the cached copy and
            // never download again.
            case R.id.imgInventoryReport:

                String path = InventoryFinishCompletedActivity.this.getFilesDir().toString() + File.separator + edcid;
                File file = new File(path, "InventoryReport.pdf");
                if(file.exists())
                {
                    Intent intent = new Intent(this, InventoryReportActivity.class);
                    intent.putExtra("edcid", edcid);
                    intent.putExtra("typeView", "report");
                    intent.putExtra("isFinish", true);
                    startActivity(intent);
                }
                else
                {
                    Log.d(TAG, "Download file");
                    // No viewer opens here; SyncReport opens it after a successful save.
                    new SyncReport().execute();
                }
                break;

            // Always passes "list" as from, so the next screen can tell it was reached from here
            // rather than from its usual entry point.
            case R.id.imgInventoryReportDestination:
                Intent intent = new Intent(this, InventoryItemSelectedActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("edcid", edcid);
                intent.putExtra("from", "list");
                intent.putExtra("status", status);
                intent.putExtra("isIso", isISOStandard);
                startActivity(intent);
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflaterMenu = getMenuInflater();
        inflaterMenu.inflate(R.menu.menu_inventory_templates, menu);
        // Only the "documents" item is handled in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Opens the template screen with from set to "inventory", together with this job's
            // edcid and name.
            case R.id.documents:
                Intent intent = new Intent(this, DocumentTemplateActivity.class);
                intent.putExtra("from", "inventory");
                intent.putExtra("edcid", edcid);
                intent.putExtra("name", name);
                startActivity(intent);
                break;
        }

        // The superclass is called even after a handled item, so the return value is the default
        // one rather than true.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Binds each server report's name into the simple text row; rows are tapped through the
     * RecyclerItemClickListener added in onCreate, not through listeners in the holder.
     */
    public class InventoryDocumentHistoryAdapter extends RecyclerView.Adapter<InventoryDocumentHistoryAdapter.InventoryDocumentHistoryHolder>
    {
        private List<DocumentItem> mDatasSet;

        /**
         * Overwritten on every bind, so it only ever holds the most recently bound item.
         */
        private DocumentItem currentItem;

        public class InventoryDocumentHistoryHolder extends RecyclerView.ViewHolder
        {
            TextView txtName;

            public InventoryDocumentHistoryHolder(View view)
            {
                super(view);
                txtName = (TextView) view.findViewById(R.id.txtSimple);
            }
        }


        public InventoryDocumentHistoryAdapter(List<DocumentItem> documentItems)
        {
            this.mDatasSet = documentItems;
        }

        @Override
        public InventoryDocumentHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_simple_text_completed, parent, false);

            return new InventoryDocumentHistoryHolder(view);
        }

        @Override
        public void onBindViewHolder(final InventoryDocumentHistoryHolder holder, int position)
        {
            // Uses the holder's adapter position rather than the position argument to pick the
            // item.
            currentItem = mDatasSet.get(holder.getAdapterPosition());

            // Context.getColor needs API 23, so text is forced to black only there; older devices
            // keep the layout's color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                holder.txtName.setTextColor(InventoryFinishCompletedActivity.this.getColor(android.R.color.black));

            holder.txtName.setText(currentItem.getName());
        }

        @Override
        public int getItemCount()
        {
            return mDatasSet.size();
        }


        /**
         * Called by the touch listener with the tapped position; a position outside the list
         * throws IndexOutOfBoundsException.
         */
        public DocumentItem getItem(int position)
        {
            return mDatasSet.get(position);
        }
    }


    /**
     * Same row layout and binding as the history adapter, but over the four fixed documents built
     * in onCreate.
     */
    public class InventoryDocumentAdapter extends RecyclerView.Adapter<InventoryDocumentAdapter.InventoryDocumentHolder>
    {

        private List<DocumentItem> mDatasSet;

        private DocumentItem currentItem;

        public class InventoryDocumentHolder extends RecyclerView.ViewHolder
        {
            TextView txtName;

            public InventoryDocumentHolder(View view)
            {
                super(view);
                txtName = (TextView) view.findViewById(R.id.txtSimple);
            }
        }

        public InventoryDocumentAdapter(List<DocumentItem> documentItems)
        {
            this.mDatasSet = documentItems;
        }

        @Override
        public InventoryDocumentHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_simple_text_completed, parent, false);

            return new InventoryDocumentHolder(view);
        }

        @Override
        public void onBindViewHolder(final InventoryDocumentHolder holder, int position)
        {
            currentItem = mDatasSet.get(holder.getAdapterPosition());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                holder.txtName.setTextColor(InventoryFinishCompletedActivity.this.getColor(android.R.color.black));

            holder.txtName.setText(currentItem.getName());
        }

        @Override
        public int getItemCount()
        {
            return mDatasSet.size();
        }


        public DocumentItem getItem(int position)
        {
            return mDatasSet.get(position);
        }
    }

    /**
     * Loads the report history for edcid and attaches the history adapter.
     */
    private class SyncHistory extends AsyncTask<Void, Void, Void> {

        boolean isOk = true;
        private boolean showMsg = false;

        public SyncHistory() {
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }

        @Override
        protected Void doInBackground(Void... params)
        {

            // When offline, no request is made and onPostExecute still attaches an adapter over an
            // empty or previously filled list.
            if (isConnected)
            {
                JSONObject serverResp;
                // A null response leaves docsHistory unchanged.
                serverResp = RestFulClient.getInventoryDocumentList(getApplicationContext(), edcid);
                if (serverResp != null)
                {
                    try
                    {
                        // Expects "data" to be an array of objects carrying EDCID, ReportName and
                        // ReportDate. Each becomes a DocumentItem whose id is EDCID and whose name
                        // is ReportName. A JSONException on one entry ends the loop, keeping the
                        // entries added before it.
                        JSONArray dataInventory = serverResp.getJSONArray("data");
                        for (int i = 0; i < dataInventory.length(); i++) {
                            JSONObject jobSelect = dataInventory.getJSONObject(i);
                            String InventoryDocumentId = jobSelect.getString("EDCID");
                            String InventoryDocumentName = jobSelect.getString("ReportName");
                            Util.convertDateforMilitaryFormat(jobSelect.getString("ReportDate"));

                            DocumentItem documentItem = new DocumentItem();
                            documentItem.setId(InventoryDocumentId);
                            documentItem.setName(InventoryDocumentName);
                            docsHistory.add(documentItem);
                        }

                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            // Runs on the UI thread, so the list filled in the background is only handed to the
            // RecyclerView once the fetch has finished.
            inventoryDocumentHistoryAdapter = new InventoryDocumentHistoryAdapter(docsHistory);
            rvReportsHistory.setAdapter(inventoryDocumentHistoryAdapter);
        }
    }


    /**
     * Downloads one history document by its id into files/<id>/<name> and then opens it in
     * PdfInventoryCompletedActivity.
     */
    private class SyncHistoryReport extends AsyncTask<Void, Void, Void>
    {

        /**
         * Set true only after the file has been fully written; onPostExecute reads it on the UI
         * thread to decide whether to open the viewer.
         */
        private boolean showPDF = false;

        private String _fileHistoryId;
        private String _fileHistoryName;

        public SyncHistoryReport(String fileHistoryId, String fileHistoryName)
        {
            _fileHistoryId = fileHistoryId;
            _fileHistoryName = fileHistoryName;
        }



        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shows the progress overlay and dims the report title and image to 10% opacity while
            // disabling them; onPostExecute restores both whatever the outcome.
            rlProgressInventory.setVisibility(View.VISIBLE);
            txtTitleReport.setAlpha(.1f);
            txtTitleReport.setEnabled(false);
            imgInventoryReport.setAlpha(.1f);
            imgInventoryReport.setEnabled(false);
        }

        @Override
        protected Void doInBackground(Void... voids)
        {

            String path = InventoryFinishCompletedActivity.this.getFilesDir().toString() + File.separator + _fileHistoryId;
            File f = new File(path, _fileHistoryName);
            // The path is rebuilt from the task's own fields, so it is checked again before any
            // directory or file is created.
            if (!isInFilesDir(f))
                return null;
            File dirs = f.getParentFile();
            // mkdir creates only the per-document folder, since its parent is the files directory;
            // if it cannot be created, the FileOutputStream below throws and the IOException
            // branch runs.
            dirs.mkdir();

            String inventoryID = inventoryFunctions.getInventoryIdFromJobId(edcid_login, edcid);
            Log.d(TAG, "inventoryID: " + inventoryID);
            // An empty inventory id skips the request entirely, so showPDF stays false and only
            // the overlay is removed.
            if (!inventoryID.equals(""))
            {
                // The request is keyed by the history document id, not by the inventory id looked
                // up above.
                JSONObject serverResp = RestFulClient.getInventoryDocument(InventoryFinishCompletedActivity.this, _fileHistoryId);
                if (serverResp != null)
                {

                    try
                    {
                        // Only a "status" of "ok" leads to a save; any other status just logs the
                        // server's "description".
                        if (serverResp.getString("status").equals("ok"))
                        {
                            // The document arrives as a JSON array of byte values
                            JSONArray arrayByte = serverResp.getJSONArray("data");
                            // Each JSON integer is narrowed to a byte, so values 128 to 255 keep
                            // their low eight bits; for example, 255 becomes -1, which is still
                            // 0xFF in the file. The array length is the file size.
                            byte[] bytes = new byte[arrayByte.length()];
                            for (int j = 0; j < arrayByte.length(); j++) {
                                bytes[j] = (byte) arrayByte.getInt(j);
                            }

                            // The bytes are copied in 512-byte chunks; for example, 1300 bytes are
                            // written as 512, 512 and 276, then read returns -1.
                            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(bais);

                            File filePDF = new File(path, _fileHistoryName);
                            FileOutputStream outputStream = new FileOutputStream(filePDF);
                            try
                            {
                                int read = 0;
                                byte[] bytesReading = new byte[512];

                                Log.d(TAG, "Save file");
                                while ((read = bufferedInputStream.read(bytesReading)) != -1) {
                                    outputStream.write(bytesReading, 0, read);
                                }

                                bufferedInputStream.close();
                            }
                            finally
                            {
                                // The output stream is closed even if a write fails, before the
                                // exception reaches the catch below.
                                outputStream.close();
                            }
                            showPDF = true;

                            Log.d(TAG, "Save completed");
                        }
                        else
                        {
                            Log.d(TAG, "Inventoryreport---" +  serverResp.getString("description"));
                        }


                    } catch (JSONException | IOException e) {
                        // A parse or write failure deletes the partial file, unless the save had
                        // already completed, so a later tap does not open a truncated PDF.
                        e.printStackTrace();
                        if (!showPDF)
                            f.delete();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);

            // Restores the overlay, title and image on every outcome; the viewer opens only when
            // the file was saved.
            rlProgressInventory.setVisibility(View.GONE);
            txtTitleReport.setAlpha(1.0f);
            txtTitleReport.setEnabled(true);
            imgInventoryReport.setAlpha(1.0f);
            imgInventoryReport.setEnabled(true);

            if (showPDF)
            {
                Intent intent = new Intent(InventoryFinishCompletedActivity.this, PdfInventoryCompletedActivity.class);
                intent.putExtra("edcid", edcid);
                intent.putExtra("typeView", "report");
                intent.putExtra("isFinish", true);
                intent.putExtra("documentName",_fileHistoryName.replace(".pdf", ""));
                intent.putExtra("inventoryDocumentId",_fileHistoryId);
                startActivity(intent);
            }


        }
    }



    /**
     * Downloads the job-level inventory report into files/<edcid>/InventoryReport.pdf and then
     * opens it in InventoryReportActivity.
     */
    private class SyncReport extends AsyncTask<Void, Void, Void> {

        private boolean showPDF = false;

        public SyncReport() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            rlProgressInventory.setVisibility(View.VISIBLE);
            txtTitleReport.setAlpha(.1f);
            txtTitleReport.setEnabled(false);
            imgInventoryReport.setAlpha(.1f);
            imgInventoryReport.setEnabled(false);

        }

        @Override
        protected Void doInBackground(Void... voids) {

            String path = InventoryFinishCompletedActivity.this.getFilesDir().toString() + File.separator + edcid;
            File f = new File(path, "InventoryReport.pdf");
            File dirs = f.getParentFile();
            // Creates the per-job folder under the files directory; failure surfaces as an
            // IOException when the output stream is opened.
            dirs.mkdir();

            String inventoryID = inventoryFunctions.getInventoryIdFromJobId(edcid_login, edcid);
            Log.d(TAG, "inventoryID: " + inventoryID);
            if (!inventoryID.equals("")) {

                // Unlike the history download, this request is keyed by the inventory id looked up
                // from edcid_login and edcid.
                JSONObject serverResp = RestFulClient.getInventoryReport(InventoryFinishCompletedActivity.this, inventoryID);
                if (serverResp != null) {

                    try {
                        if (serverResp.getString("status").equals("ok")) {
                            // The report arrives as a JSON array of byte values
                            JSONArray arrayByte = serverResp.getJSONArray("data");
                            // Same conversion as in SyncHistoryReport: each JSON integer is
                            // narrowed to one byte of the PDF.
                            byte[] bytes = new byte[arrayByte.length()];
                            for (int i = 0; i < arrayByte.length(); i++) {
                                bytes[i] = (byte) arrayByte.getInt(i);
                            }

                            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(bais);

                            File filePDF = new File(path, "InventoryReport.pdf");
                            FileOutputStream outputStream = new FileOutputStream(filePDF);
                            try {
                                int read = 0;
                                byte[] bytesReading = new byte[512];

                                Log.d(TAG, "Save file");
                                while ((read = bufferedInputStream.read(bytesReading)) != -1) {
                                    outputStream.write(bytesReading, 0, read);
                                }

                                bufferedInputStream.close();
                            } finally {
                                outputStream.close();
                            }
                            showPDF = true;

                            Log.d(TAG, "Save completed");
                        }
                        else
                        {
                            Log.d(TAG, "Inventoryreport---" +  serverResp.getString("description"));
                        }

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        // Removes a partial InventoryReport.pdf after a failure, since an existing
                        // file there would otherwise be opened as the cached report on the next
                        // tap.
                        if (!showPDF)
                            f.delete();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);

            rlProgressInventory.setVisibility(View.GONE);
            txtTitleReport.setAlpha(1.0f);
            txtTitleReport.setEnabled(true);
            imgInventoryReport.setAlpha(1.0f);
            imgInventoryReport.setEnabled(true);

            if (showPDF)
            {

                // The report viewer receives only edcid, not a file name, so it relies on the
                // fixed InventoryReport.pdf location used above.
                Intent intent = new Intent(InventoryFinishCompletedActivity.this, InventoryReportActivity.class);
                intent.putExtra("edcid", edcid);
                intent.putExtra("typeView", "report");
                intent.putExtra("isFinish", true);
                startActivity(intent);
            }
        }
    }


}
