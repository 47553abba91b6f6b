/*
 * Holds direct references to the views of the content_inventory_finish_completed layout so callers
 * can reach them without repeated lookups. Callers get an instance from either inflate overload,
 * which inflates the layout and hands the new root to bind, or by calling bind on a view tree they
 * already have. bind looks up each required child by ID in a fixed order and builds the instance
 * only when every one is found. If any is missing, it throws and names the first missing ID. The
 * root must be a ConstraintLayout, and it is exposed both through getRoot and through the lnync
 * field.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentInventoryFinishCompletedBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot; bind always stores this same object in lnync
     * as well.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is final and set once in the constructor from a view that bind found
     * beneath the root, so none is null after construction: bind throws before constructing if a
     * lookup fails.
     */
    @NonNull
    public final Button btnBackToDetailInventory;

    @NonNull
    public final Button btnFinishInventory;

    @NonNull
    public final Button btnJobsInventory;

    @NonNull
    public final ImageView imgInventoryReport;

    @NonNull
    public final ImageView imgInventoryReportDestination;

    @NonNull
    public final LinearLayout llAtDestination;

    @NonNull
    public final LinearLayout llAtOrigin;

    /**
     * Not found by ID: bind casts the root itself into this field, so lnync and getRoot() refer to
     * the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout lnync;

    @NonNull
    public final RelativeLayout lytop;

    @NonNull
    public final ProgressBar pbLoadInventory;

    @NonNull
    public final ConstraintLayout relativeLayout;

    @NonNull
    public final RelativeLayout rlProgressInventory;

    @NonNull
    public final RecyclerView rvReports;

    @NonNull
    public final RecyclerView rvReportsHistory;

    @NonNull
    public final TableLayout tableLayout2;

    @NonNull
    public final TextView txtProgressInventory;

    @NonNull
    public final TextView txtTitleDocument;

    @NonNull
    public final TextView txtTitleDocumentList;

    @NonNull
    public final TextView txtTitleReport;

    @NonNull
    public final TextView txtTitleReportDestination;

    /**
     * Private, so bind is the only way to create an instance; it only stores views that are
     * already resolved and does no lookups or checks of its own.
     */
    private ContentInventoryFinishCompletedBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnBackToDetailInventory, @NonNull Button btnFinishInventory,
            @NonNull Button btnJobsInventory, @NonNull ImageView imgInventoryReport,
            @NonNull ImageView imgInventoryReportDestination, @NonNull LinearLayout llAtDestination,
            @NonNull LinearLayout llAtOrigin, @NonNull ConstraintLayout lnync,
            @NonNull RelativeLayout lytop, @NonNull ProgressBar pbLoadInventory,
            @NonNull ConstraintLayout relativeLayout, @NonNull RelativeLayout rlProgressInventory,
            @NonNull RecyclerView rvReports, @NonNull RecyclerView rvReportsHistory,
            @NonNull TableLayout tableLayout2, @NonNull TextView txtProgressInventory,
            @NonNull TextView txtTitleDocument, @NonNull TextView txtTitleDocumentList,
            @NonNull TextView txtTitleReport, @NonNull TextView txtTitleReportDestination) {
        this.rootView = rootView;
        this.btnBackToDetailInventory = btnBackToDetailInventory;
        this.btnFinishInventory = btnFinishInventory;
        this.btnJobsInventory = btnJobsInventory;
        this.imgInventoryReport = imgInventoryReport;
        this.imgInventoryReportDestination = imgInventoryReportDestination;
        this.llAtDestination = llAtDestination;
        this.llAtOrigin = llAtOrigin;
        this.lnync = lnync;
        this.lytop = lytop;
        this.pbLoadInventory = pbLoadInventory;
        this.relativeLayout = relativeLayout;
        this.rlProgressInventory = rlProgressInventory;
        this.rvReports = rvReports;
        this.rvReportsHistory = rvReportsHistory;
        this.tableLayout2 = tableLayout2;
        this.txtProgressInventory = txtProgressInventory;
        this.txtTitleDocument = txtTitleDocument;
        this.txtTitleDocumentList = txtTitleDocumentList;
        this.txtTitleReport = txtTitleReport;
        this.txtTitleReportDestination = txtTitleReportDestination;
    }

    /**
     * Returns the root view that bind received; for instances made by inflate this is the newly
     * inflated top-level view of the layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere; the caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static ContentInventoryFinishCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * view; passing a parent with attachToParent false only supplies layout parameters for the
     * root.
     */
    @NonNull
    public static ContentInventoryFinishCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand on the next lines rather than here, so that this call returns
        // the layout's own root instead of the parent, and bind receives the view it expects.
        View root = inflater.inflate(R.layout.content_inventory_finish_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so an inflated layout goes through the same
        // missing-view checks as a view passed to bind directly.
        return bind(root);
    }

    /**
     * Resolves every required child of rootView and fails fast on the first one that is absent.
     * The checks run in the order written, so when several views are missing only the first in
     * that order is reported.
     */
    @NonNull
    public static ContentInventoryFinishCompletedBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out of it, skipping the return and falling
        // through to the exception code below with id still holding the ID of the failed lookup.
        missingId: {
            // id is assigned before each lookup rather than passed inline so it is still set after
            // a break. For example, if btn_finish_inventory is absent, the first lookup succeeds,
            // id becomes R.id.btn_finish_inventory, the second check breaks, and the error names
            // that resource.
            id = R.id.btn_back_toDetailInventory;
            Button btnBackToDetailInventory = ViewBindings.findChildViewById(rootView, id);
            if (btnBackToDetailInventory == null) {
                break missingId;
            }

            id = R.id.btn_finish_inventory;
            Button btnFinishInventory = ViewBindings.findChildViewById(rootView, id);
            if (btnFinishInventory == null) {
                break missingId;
            }

            id = R.id.btn_jobsInventory;
            Button btnJobsInventory = ViewBindings.findChildViewById(rootView, id);
            if (btnJobsInventory == null) {
                break missingId;
            }

            id = R.id.imgInventoryReport;
            ImageView imgInventoryReport = ViewBindings.findChildViewById(rootView, id);
            if (imgInventoryReport == null) {
                break missingId;
            }

            id = R.id.imgInventoryReportDestination;
            ImageView imgInventoryReportDestination = ViewBindings.findChildViewById(rootView, id);
            if (imgInventoryReportDestination == null) {
                break missingId;
            }

            id = R.id.llAtDestination;
            LinearLayout llAtDestination = ViewBindings.findChildViewById(rootView, id);
            if (llAtDestination == null) {
                break missingId;
            }

            id = R.id.llAtOrigin;
            LinearLayout llAtOrigin = ViewBindings.findChildViewById(rootView, id);
            if (llAtOrigin == null) {
                break missingId;
            }

            // lnync is taken from rootView itself with no null check because the root cannot be
            // missing. If the root is not a ConstraintLayout, this cast throws ClassCastException
            // instead of the NullPointerException below.
            ConstraintLayout lnync = (ConstraintLayout) rootView;

            id = R.id.lytop;
            RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
            if (lytop == null) {
                break missingId;
            }

            id = R.id.pbLoadInventory;
            ProgressBar pbLoadInventory = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadInventory == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.rlProgressInventory;
            RelativeLayout rlProgressInventory = ViewBindings.findChildViewById(rootView, id);
            if (rlProgressInventory == null) {
                break missingId;
            }

            id = R.id.rvReports;
            RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
            if (rvReports == null) {
                break missingId;
            }

            id = R.id.rvReportsHistory;
            RecyclerView rvReportsHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvReportsHistory == null) {
                break missingId;
            }

            id = R.id.tableLayout2;
            TableLayout tableLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout2 == null) {
                break missingId;
            }

            id = R.id.txtProgressInventory;
            TextView txtProgressInventory = ViewBindings.findChildViewById(rootView, id);
            if (txtProgressInventory == null) {
                break missingId;
            }

            id = R.id.txtTitleDocument;
            TextView txtTitleDocument = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleDocument == null) {
                break missingId;
            }

            id = R.id.txtTitleDocumentList;
            TextView txtTitleDocumentList = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleDocumentList == null) {
                break missingId;
            }

            id = R.id.txtTitleReport;
            TextView txtTitleReport = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleReport == null) {
                break missingId;
            }

            id = R.id.txtTitleReportDestination;
            TextView txtTitleReportDestination = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleReportDestination == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; the cast root is passed both as
            // rootView and, through lnync, as a public field.
            return new ContentInventoryFinishCompletedBinding((ConstraintLayout) rootView,
                    btnBackToDetailInventory, btnFinishInventory, btnJobsInventory,
                    imgInventoryReport, imgInventoryReportDestination, llAtDestination, llAtOrigin,
                    lnync, lytop, pbLoadInventory, relativeLayout, rlProgressInventory, rvReports,
                    rvReportsHistory, tableLayout2, txtProgressInventory, txtTitleDocument,
                    txtTitleDocumentList, txtTitleReport, txtTitleReportDestination);
        }
        // Converts the numeric ID left in id into its resource name, so the message identifies the
        // view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals a layout that lacks a required view, so the problem
        // surfaces at bind time rather than later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
