/*
 * Opens a stored contract PDF in a zoomable, swipeable viewer. The move id and report name come
 * from the intent. The file is looked up in that move's folder under the app's internal files
 * directory and is shown from its first page only if it exists.
 */
package com.zalvevel.movecoordinator.crew;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.util.Objects;

public class ContractViewerPdfActivity extends AppCompatActivity {


    private Toolbar tb;
    private TextView title;
    private PDFView pdfview;
    private CrewFunctions crewFunctions;

    /**
     * Log tag for the debug lines that print the requested move and report.
     */
    private String TAG = "ContractViewerPdf";
    private String reportName = "";
    private String moveId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_viewer_pdf);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar bar = Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));

        title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("PAPERWORK");

        crewFunctions = new CrewFunctions(this);

        Drawable backArrow = ContextCompat.getDrawable(this, R.drawable.ic_back_menu);
        tb.setTitle("");
        tb.setNavigationIcon(backArrow);
        setSupportActionBar(tb);

        pdfview = findViewById(R.id.pdfView);
        // Zoom levels for the viewer: a middle step at 2x and an upper limit of 3x.
        pdfview.setMaxZoom(3f);
        pdfview.setMidZoom(2f);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            moveId = bundle.getString("moveId", "");
            reportName = bundle.getString("reportName", "");

        }


        // Example: moveId m1 and reportName c.pdf give the file m1/c.pdf inside the app's files
        // directory.
        String path = getFilesDir().toString() + File.separator + moveId;
        File reportFile = new File(path, reportName);
        Log.d(TAG, "moveId: " + moveId);
        Log.d(TAG, "reportName: " + reportName);

        // A missing file is not reported; the viewer simply stays empty.
        if (reportFile.exists()) {

            pdfview.fromFile(reportFile)
                    .enableSwipe(true)
                    .defaultPage(0)
                    .load();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The back arrow returns RESULT_OK with the launching intent and closes the screen.
        if (id == android.R.id.home) {
            setResult(RESULT_OK, getIntent());
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


}
