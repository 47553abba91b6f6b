/*
 * Reuses the parent report's sections and renderers with database helpers that answer some of its
 * queries differently. The constructor gives the parent a BySpecialistDBHelper, whose overrides
 * gather the by-specialist item groups and look conditions up by item alone. The ISO paths build a
 * separate CreateInventoryReport around an IsoDBHelper that also reads the ISO tables and name
 * lookups. Data maps for PDF pages pass through withJobId, which rebuilds the page list with this
 * job's edcid, and the numbered and ISO renderer methods run the parent's renderers on this
 * instance with unchanged arguments.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfWriter;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.model.inventory.report.Pages;
import com.zalvevel.movecoordinator.utilities.CreateInventoryReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The inventory report of a job taken by one or more specialists, standard or ISO. It has the
 * sections and page map of CreateInventoryReport; each page carries the job id, and the ISO
 * variants read the ISO tables and catalogs. The items are those of every specialist of the
 * shipment (InventoryFunctions' by-specialist queries: each specialist's items are kept under its
 * own job id), or the job's own items when it has no specialists.
 */
public class CreateInventoryReportBySpecialist extends CreateInventoryReport {

    /**
     * Kept because the ISO methods build a second report from the same login, job and context
     * rather than reusing this one.
     */
    private String edcid_login, edcid;
    private Context context;

    public CreateInventoryReportBySpecialist(String edcid_login, String edcid, Context context, MoveDBHelper dbHelper) {
        // The parent receives a new BySpecialistDBHelper built from the context, which routes its
        // item-group and condition queries through the overrides below.
        super(edcid_login, edcid, context, new BySpecialistDBHelper(context));
        this.edcid_login = edcid_login;
        this.edcid = edcid;
        this.context = context;
    }

    /**
     * Builds a fresh CreateInventoryReport with an IsoDBHelper and writes its PDF to sFileName;
     * this instance's helper and withJobId take no part in it.
     */
    public void createPDFISO(String sFileName) {
        new CreateInventoryReport(edcid_login, edcid, context, new IsoDBHelper(context)).createPDF(sFileName);
    }

    public HashMap<String, Object> getDataToPdf2() {
        // Uses this instance's own data, gathered through the by-specialist helper, then stamps
        // the job id on each page.
        return withJobId(getDataToPdf());
    }

    public HashMap<String, Object> getDataToPdfISO() {
        // Builds a throwaway ISO report only to gather its data map, then stamps the job id on its
        // pages; nothing else of that report is kept.
        return withJobId(new CreateInventoryReport(edcid_login, edcid, context, new IsoDBHelper(context)).getDataToPdf());
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, Object> withJobId(HashMap<String, Object> data) {
        // Builds a new list rather than editing the Pages objects: each entry becomes a Pages with
        // the same name and page and this job's edcid, and the list replaces "pages" in the same
        // map, which is returned. A map without "pages" makes the loop throw NullPointerException,
        // and a value or entry of another type throws ClassCastException.
        List<Pages> pages = new ArrayList<>();
        for (Pages page : (List<Pages>) data.get("pages"))
            pages.add(new Pages(page.getName(), page.getPage(), edcid));
        data.put("pages", pages);
        return data;
    }

    public Document HighValueInventoryReport2(Document document, HashMap<String, String> FILE_DETAIL, List data, boolean multipage, int num_page, int total_pages) {
        // The numbered and ISO forms of each renderer here call the same parent method on this
        // instance with the arguments unchanged, so both draw through this report's
        // BySpecialistDBHelper.
        return HighValueInventoryReport(document, FILE_DETAIL, data, multipage, num_page, total_pages);
    }

    public Document HighValueInventoryReportISO(Document document, HashMap<String, String> FILE_DETAIL, List data, boolean multipage, int num_page, int total_pages) {
        return HighValueInventoryReport(document, FILE_DETAIL, data, multipage, num_page, total_pages);
    }

    public Document ProgearReport2(Document document, PdfWriter writer, HashMap<String, String> FILE_DETAIL, List data, List itemsWithoutStickers, boolean multipage, int num_page, int total_page) {
        return ProgearReport(document, writer, FILE_DETAIL, data, itemsWithoutStickers, multipage, num_page, total_page);
    }

    public Document ProgearReportISO(Document document, PdfWriter writer, HashMap<String, String> FILE_DETAIL, List data, List itemsWithoutStickers, boolean multipage, int num_page, int total_page) {
        return ProgearReport(document, writer, FILE_DETAIL, data, itemsWithoutStickers, multipage, num_page, total_page);
    }

    public Document FirearmsInventoryReport2(Document document, HashMap<String, String> FILE_DETAIL, List data, String SUM_NOTE, boolean multipage, int num_page, int total_page) {
        return FirearmsInventoryReport(document, FILE_DETAIL, data, SUM_NOTE, multipage, num_page, total_page);
    }

    public Document DescriptiveInventoryReportBySpecialist2(Document document, HashMap<String, String> FILE_DETAIL, List data, boolean multipage, int num_page, int total_page) {
        return DescriptiveInventoryReport(document, FILE_DETAIL, data, multipage, num_page, total_page);
    }

    public Document DescriptiveInventoryReportBySpecialistISO(Document document, HashMap<String, String> FILE_DETAIL, List data, boolean multipage, int num_page, int total_page) {
        return DescriptiveInventoryReport(document, FILE_DETAIL, data, multipage, num_page, total_page);
    }

    public Document ContainerSummaryInventoryReport2(Document document, PdfWriter writer, HashMap<String, String> FILE_DETAIL, List data, HashMap<String, String> SUM_DETAIL, boolean multipage, int num_page, int total_page) {
        return ContainerSummaryInventoryReport(document, writer, FILE_DETAIL, data, SUM_DETAIL, multipage, num_page, total_page);
    }

    public Document ContainerSummaryInventoryReportISO(Document document, PdfWriter writer, HashMap<String, String> FILE_DETAIL, List data, HashMap<String, String> SUM_DETAIL, boolean multipage, int num_page, int total_page) {
        return ContainerSummaryInventoryReport(document, writer, FILE_DETAIL, data, SUM_DETAIL, multipage, num_page, total_page);
    }

    /**
     * The report's queries answered for all the specialists of a shipment: their items grouped per
     * specialist, lot, colour and sticker, and each item's conditions under whichever job it is kept.
     */
    static class BySpecialistDBHelper extends MoveDBHelper {

        final InventoryFunctions inventoryFunctions;

        BySpecialistDBHelper(Context context) {
            super(context);
            inventoryFunctions = new InventoryFunctions(context);
        }

        @Override
        public Cursor getInventoryItemsGroups(String edcidLogin, String edcid) {
            // Only a null from the by-specialist query falls back to the parent query; an empty
            // non-null cursor is returned as it is.
            Cursor cursor = inventoryFunctions.getInventoryItemsGroupsBySpecialist2(edcidLogin, edcid);
            return cursor != null ? cursor : super.getInventoryItemsGroups(edcidLogin, edcid);
        }

        @Override
        public Cursor getInventoryConditionsDetail(String edcidLogin, String edcid, String itemInventoryId) {
            // The three condition-detail overrides drop edcid and go through conditions(), so
            // overriding that one method, as IsoDBHelper does, changes all three at once.
            return conditions(edcidLogin, itemInventoryId);
        }

        @Override
        public Cursor getInventoryConditionsDetail2(String edcidLogin, String edcid, String itemInventoryId) {
            return conditions(edcidLogin, itemInventoryId);
        }

        @Override
        public Cursor getInventoryConditionsDetail3(String edcidLogin, String edcid, String itemInventoryId) {
            return conditions(edcidLogin, itemInventoryId);
        }

        /** An item's conditions, whichever job it is kept under (the three report variants alike). */
        Cursor conditions(String edcidLogin, String itemInventoryId) {
            return getInventoryConditionsDetailByItem(edcidLogin, itemInventoryId);
        }
    }

    /**
     * The report's queries answered from the ISO tables: items of InventoryItemIso (the symbols
     * ISO has not come back empty), names from the ISO catalogs.
     */
    static class IsoDBHelper extends BySpecialistDBHelper {

        IsoDBHelper(Context context) {
            super(context);
        }

        @Override
        public Cursor getInventoryItemsGroups(String edcidLogin, String edcid) {
            Cursor bySpecialist = inventoryFunctions.getInventoryItemsGroupsBySpecialist_ISO(edcidLogin, edcid);
            // The ISO by-specialist cursor lacks the bw, isColorTV, pb, pe and pp columns, so its
            // rows are copied into an in-memory MatrixCursor with those five columns appended.
            if (bySpecialist != null) {
                // the symbols ISO has not, empty
                String[] columns = Arrays.copyOf(bySpecialist.getColumnNames(), bySpecialist.getColumnCount() + 5);
                System.arraycopy(new String[]{"bw", "isColorTV", "pb", "pe", "pp"}, 0, columns, bySpecialist.getColumnCount(), 5);
                MatrixCursor items = new MatrixCursor(columns);
                while (bySpecialist.moveToNext()) {
                    Object[] row = new Object[columns.length];
                    // Every cell starts as an empty string, which the five extra columns keep;
                    // source cells are then overwritten through getString, so numbers arrive as
                    // text and a SQL NULL becomes a null cell.
                    Arrays.fill(row, "");
                    for (int i = 0; i < bySpecialist.getColumnCount(); i++)
                        row[i] = bySpecialist.getString(i);
                    items.addRow(row);
                }
                // The source cursor is closed here because only the copied MatrixCursor is handed
                // back, its rows held in memory.
                bySpecialist.close();
                return items;
            }
            SQLiteDatabase db = getReadableDatabase();
            // Fallback for the job's own ISO rows: the literal '' columns give the same five extra
            // columns as the copied path, and GROUP BY lot, color, sticker leaves one row per
            // combination, ordered by lot then sticker.
            Cursor cursor = db.rawQuery("SELECT *, '' AS bw, '' AS isColorTV, '' AS pb, '' AS pe, '' AS pp FROM InventoryItemIso"
                    + " WHERE edcidLogin=? AND edcid=? GROUP BY lot, color, sticker ORDER BY lot ASC, sticker ASC", new String[]{edcidLogin, edcid});
            // An empty result is closed and reported as null rather than as an empty cursor.
            if (cursor.getCount() > 0) return cursor;
            cursor.close();
            return null;
        }

        @Override
        public Cursor getItemsPerReportContainer(String edcidLogin, String edcid, String typeItem) {
            SQLiteDatabase db = getReadableDatabase();
            // Returns one row per itemId with its count as the fourth column; cp and pbo are bare
            // columns in an aggregate, so SQLite takes them from one row of each group.
            Cursor cursor = db.query("InventoryItemIso", new String[]{"itemId", "cp", "pbo", "COUNT(itemId)"},
                    "edcidLogin=? AND edcid=? AND typeItem=?", new String[]{edcidLogin, edcid, typeItem.toLowerCase()}, "itemId", null, null);
            if (cursor.getCount() > 0) return cursor;
            cursor.close();
            return null;
        }

        @Override
        public int getTypeContainerPerItem(String edcidLogin, String edcid, String itemId, String type) {
            return getTypeContainerPerItemISO(edcidLogin, edcid, itemId, type);
        }

        @Override
        Cursor conditions(String edcidLogin, String itemInventoryId) {
            return getInventoryConditionsDetailISOByItem(edcidLogin, itemInventoryId);
        }

        @Override
        public String getRoomName(String edcidLogin, String roomId) {
            return getRoomNameISO(edcidLogin, roomId);
        }

        @Override
        public String getNamePerItem(String edcidLogin, String itemId) {
            return getNamePerItemISO(edcidLogin, itemId);
        }

        @Override
        public String getNamePerCarton(String edcidLogin, String cartonId) {
            return getNamePerCartonISO(edcidLogin, cartonId);
        }
    }
}
