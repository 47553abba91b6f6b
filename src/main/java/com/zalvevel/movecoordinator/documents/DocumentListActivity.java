/*
 * Lists the documents stored for one shipment and opens a tapped one, downloading it first when
 * needed. onCreate reads the shipmentId extra, fills the list from loadDocuments and routes each
 * tap: dbHelper.isDownloadDoc chooses between calling openDocument at once and starting a
 * DownloadDocument task. That task fetches the file with RestFulClient.getFile, records the
 * document as downloaded on success and then opens it. The shared inProgress flag is set before a
 * download starts and cleared when it ends, and while it is set taps and the home button do
 * nothing.
 */
package com.zalvevel.movecoordinator.documents;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Messages;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Documents of a shipment (extra shipmentId). A tap downloads the file once (RestFulClient.getFile
 * into the app's files) and opens it through model/DocumentProvider.
 */
public class DocumentListActivity extends AppCompatActivity {

    /**
     * Authority of model/DocumentProvider, which serves the app's files by name.
     */
    public static final String AUTHORITY = "com.zalvevel.movecoordinator";

    private MoveDBHelper dbHelper;
    /**
     * Stays "" when the activity is started without the extra, so the shipper and document queries
     * then run with an empty id.
     */
    private String shipmentId = "";
    private ListView documentsList;
    /**
     * Only read and written on the main thread (click handlers, onPreExecute, onPostExecute), so
     * no synchronization is needed.
     */
    private boolean inProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_document_list);

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull turns a missing support action bar into an immediate NullPointerException
        // rather than a later one.
        Objects.requireNonNull(actionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The title view is found by its resource name "action_bar_title" in this package,
        // resolved at run time instead of through R.id.
        TextView title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("DOCUMENTS");
        tb.setTitle("");
        tb.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_left_white));
        setSupportActionBar(tb);

        dbHelper = new MoveDBHelper(getApplicationContext());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            shipmentId = extras.getString("shipmentId", "");
        }
        ((TextView) findViewById(R.id.txtName)).setText(dbHelper.getShipperPerShimentId(shipmentId));

        documentsList = findViewById(R.id.documentsList);
        documentsList.setEmptyView(findViewById(R.id.empty));
        // The adapter is built once from the database; rows carry no downloaded state, so nothing
        // needs refreshing after a download.
        documentsList.setAdapter(new DocumentAdapter(loadDocuments()));
        documentsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that arrive while a download runs are dropped, not queued.
                if (!inProgress) {
                    // The item is one of the maps built by loadDocuments and returned unchanged by
                    // DocumentAdapter.getItem.
                    HashMap<String, String> document = (HashMap<String, String>) parent.getItemAtPosition(position);
                    if (dbHelper.isDownloadDoc(document.get("id"))) {
                        openDocument(document.get("filename"));
                    } else {
                        // A fresh task per tap, because an AsyncTask instance can be executed only
                        // once.
                        new DownloadDocument(document.get("id"), document.get("filename")).execute();
                    }
                }
            }
        });
    }

    /**
     * Turns each document row into a map with keys id, filename, description and date; a null
     * cursor gives an empty list, which makes the list show its empty view.
     */
    private List<HashMap<String, String>> loadDocuments() {
        List<HashMap<String, String>> list = new ArrayList<>();
        Cursor c = dbHelper.getDocumentsPerShipment(shipmentId);
        if (c != null) {
            while (c.moveToNext()) {
                HashMap<String, String> document = new HashMap<>();
                document.put("id", c.getString(c.getColumnIndex("Id")));
                // The trimmed name is used both as the stored file name for getFile and in the
                // content URI, so both must agree.
                document.put("filename", c.getString(c.getColumnIndex("filename")).trim());
                document.put("description", c.getString(c.getColumnIndex("description")));
                document.put("date", Util.getDateFormatCoordinator(c.getString(c.getColumnIndex("date"))));
                list.add(document);
            }
            c.close();
        }
        return list;
    }

    /**
     * Hands the stored file to a viewer through the document provider.
     */
    private void openDocument(String filename) {
        // Takes the text after the last dot, lowercased with Locale.US so the device locale cannot
        // change the letters; "Inventory.PDF" gives "pdf", and a name with no dot gives
        // lastIndexOf -1 + 1 = 0, the whole name.
        String extension = filename.substring(filename.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.encode escapes spaces and slashes so the file name stays one path segment; an
        // extension MimeTypeMap does not know falls back to text/plain.
        intent.setDataAndType(Uri.parse("content://" + AUTHORITY + "/" + Uri.encode(filename)), type == null ? "text/plain" : type);
        // Without this grant the chosen viewer could not read the URI from the provider.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(intent, "Choose an Application:"));
        } catch (ActivityNotFoundException e) {
            Messages.messageError("Document", "No application can open " + filename, this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Back is ignored while a download runs, but the event still goes to super either way.
        if (item.getItemId() == android.R.id.home && !inProgress) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Downloads one document; onPreExecute and onPostExecute run on the main thread,
     * doInBackground on a worker thread.
     */
    private class DownloadDocument extends AsyncTask<Void, Void, Boolean> {
        private final String documentId, filename;

        DownloadDocument(String documentId, String filename) {
            this.documentId = documentId;
            this.filename = filename;
        }

        @Override
        protected void onPreExecute() {
            inProgress = true;
            // Dimming the list is the only busy sign shown during the download.
            documentsList.setAlpha(0.1f);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean ok = RestFulClient.getFile(DocumentListActivity.this, documentId, filename);
            if (ok) {
                // The flag is written only when getFile succeeds, so a failed document is
                // downloaded again on its next tap.
                dbHelper.setItsDownloadDocument(documentId);
            }
            return ok;
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            // Reset before the outcome is checked so the list works again after success or
            // failure.
            inProgress = false;
            documentsList.setAlpha(1f);
            if (ok) {
                openDocument(filename);
            } else {
                Messages.messageError("Document", "The document could not be downloaded", DocumentListActivity.this);
            }
        }
    }

    /**
     * Read-only adapter over the list from loadDocuments; its item ids are just positions.
     */
    private class DocumentAdapter extends BaseAdapter {
        private final List<HashMap<String, String>> list;

        DocumentAdapter(List<HashMap<String, String>> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            // Reuses the recycled row when given one and inflates only otherwise.
            if (row == null) {
                row = LayoutInflater.from(DocumentListActivity.this).inflate(R.layout.item_document_list, parent, false);
            }
            HashMap<String, String> document = list.get(position);
            ((TextView) row.findViewById(R.id.txtDescription)).setText(document.get("description") + " (" + document.get("filename") + ")");
            ((TextView) row.findViewById(R.id.txtDate)).setText(document.get("date"));
            // The delete icon of the shared row layout is hidden because this list offers no
            // deletion.
            row.findViewById(R.id.imgDelete).setVisibility(View.GONE);
            return row;
        }
    }
}
