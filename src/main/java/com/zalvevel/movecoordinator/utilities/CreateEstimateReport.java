/*
 * Loads the company's stored estimate template and fills it in to give one HTML page. Only the
 * text from "<!doctype html>" through "</html>" is kept. The carton and category row blocks are
 * cut out as templates and removed from the page. Each block is then repeated once per carton or
 * category, and the result is put in place of @cartons@ and @categories@. After that, the data map
 * and a few fixed placeholders are filled across the whole page. When the page refers to
 * logoReport.jpg, the logo is also written to app storage as a side effect.
 */
package com.zalvevel.movecoordinator.utilities;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the estimate report HTML from the estimate template of the company (CompanyFormats of the
 * estimate type, for the job's branch, else for branch "All"): every @key@ of the data map is
 * filled, the carton rows (@rowCarton@...@rowCartonEnd@) go to @cartons@, and the category rows
 * (@rowCategory@...@rowCategoryEnd@, each holding its service rows @rowService@...@rowServiceEnd@
 * at @services@) go to @categories@.
 */
public class CreateEstimateReport {
    private final String TAG = "EstimateReport";
    private Context context;
    private MoveDBHelper dbHelper;
    private String edcid_login;
    private String tariffTypeName;
    private String estimateTypeId;
    private String tariffEDCID = "";
    private HashMap<String, String> data;
    private List<Cartons> cartons;
    private List<Services> services;
    private List<Categories> categories;
    private boolean isSignature;
    /**
     * Money format is fixed to US separators whatever the device locale: 1234.5 gives "1,234.50",
     * 0 gives "0.00".
     */
    private DecimalFormat dfd;

    public CreateEstimateReport(Context context, String edcid_login, String edcid, String tariffTypeName,
                                String estimateId, String estimateTypeId, HashMap<String, String> data,
                                List<Cartons> cartons, List<Services> services, List<Categories> categories,
                                boolean isSignature) {
        this.context = context;
        this.edcid_login = edcid_login;
        this.tariffTypeName = tariffTypeName;
        this.estimateTypeId = estimateTypeId;
        this.data = data;
        this.cartons = cartons;
        this.services = services;
        this.categories = categories;
        this.isSignature = isSignature;
        dbHelper = new MoveDBHelper(context);
        dfd = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        dfd.applyPattern("###,##0.00");
    }

    public void setTariffEDCID(String tariffEDCID) {
        this.tariffEDCID = tariffEDCID;
    }

    /**
     * Returns "" when the company has no estimate template for this estimate type.
     */
    public String createReport() {
        String branchId = data.get("branchId") != null ? data.get("branchId") : "";
        String report = "";
        // The "All" branch template is tried only when this query returns a null cursor, and only
        // its first row is read.
        Cursor cursor = dbHelper.getReportsEstimatePerBranchId(edcid_login, estimateTypeId, branchId);
        if (cursor == null) {
            cursor = dbHelper.getReportsEstimatePerBranchName(edcid_login, estimateTypeId, "All");
        }
        if (cursor != null) {
            if (cursor.moveToNext()) {
                // The column name "resportFormat" must match the stored table exactly; a template
                // with no row leaves report as "".
                report = cursor.getString(cursor.getColumnIndex("resportFormat"));
            }
            cursor.close();
        }
        int init = report.indexOf("<!doctype html>");
        int end = report.indexOf("</html>");
        // The search is case-sensitive, so a template starting with "<!DOCTYPE html>" also ends
        // here with "".
        if (init < 0 || end < 0) {
            Log.d(TAG, "NO Report");
            return "";
        }
        // The 7 added to end keeps the "</html>" tag itself.
        String page = report.substring(init, end + 7);

        // Row templates are cut before their blocks are removed from the page, and the service row
        // is cut from the category row before it is stripped. Changing this order loses the
        // templates. If a marker pair is missing, cut gives "" and remove leaves the text as is,
        // so that kind of row just produces nothing.
        String rowCarton = cut(page, "@rowCarton@", "@rowCartonEnd@");
        String rowCategory = cut(page, "@rowCategory@", "@rowCategoryEnd@");
        String rowService = cut(rowCategory, "@rowService@", "@rowServiceEnd@");
        page = remove(page, "@rowCarton@", "@rowCartonEnd@");
        page = remove(page, "@rowCategory@", "@rowCategoryEnd@");
        rowCategory = remove(rowCategory, "@rowService@", "@rowServiceEnd@");

        StringBuilder cartonRows = new StringBuilder();
        for (Cartons c : cartons) {
            cartonRows.append(rowCarton.replace("@cartonName@", c.name)
                    .replace("@cartonQty@", "" + c.qty)
                    .replace("@cartonPrice@", dfd.format(c.price))
                    .replace("@cartonLabor@", dfd.format(c.laborPrice))
                    .replace("@cartonSubtotalPacking@", dfd.format(c.subTotalPacking))
                    .replace("@unpackQty@", "" + c.unpackQty)
                    .replace("@unpackLabor@", dfd.format(c.unpackLaborPrice))
                    .replace("@subtotalUnpacking@", dfd.format(c.subtotalUnpacking))
                    .replace("@cartonSubtotal@", dfd.format(c.subTotal))
                    .replace("@cartonTax@", dfd.format(c.tax))
                    .replace("@cartonTotal@", dfd.format(c.total)));
        }
        StringBuilder categoryRows = new StringBuilder();
        for (Categories cat : categories) {
            StringBuilder serviceRows = new StringBuilder();
            for (Services s : services) {
                // Services are matched to categories by categoryId. A service with a null
                // categoryId, or one whose category is not in the list, never appears. Every
                // category scans the full services list.
                if (s.categoryId != null && s.categoryId.equals(cat.categoryId)) {
                    serviceRows.append(rowService.replace("@serviceName@", s.itemName)
                            .replace("@serviceQty1@", "" + s.qty1)
                            .replace("@serviceQty2@", "" + s.qty2)
                            .replace("@servicePrice@", dfd.format(s.price))
                            .replace("@serviceSubtotal@", dfd.format(s.subtotal))
                            .replace("@serviceTax@", dfd.format(s.tax))
                            .replace("@serviceDescription@", s.description == null ? "" : s.description)
                            .replace("@serviceTotal@", dfd.format(s.total)));
                }
            }
            categoryRows.append(rowCategory.replace("@categoryName@", cat.catName)
                    .replace("@categorySubtotal@", dfd.format(cat.subtotal))
                    .replace("@services@", serviceRows.toString()));
        }
        // Rows are inserted before the data loop, so @key@ placeholders inside row templates are
        // filled by the data map too.
        page = page.replace("@cartons@", cartonRows.toString());
        page = page.replace("@categories@", categoryRows.toString());
        // The data map is applied before the fixed placeholders below, so a data key such as
        // "tariffName" takes priority over tariffTypeName.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            page = page.replace("@" + entry.getKey() + "@", entry.getValue() == null ? "" : entry.getValue());
        }
        page = page.replace("@tariffName@", tariffTypeName == null ? "" : tariffTypeName);
        page = page.replace("@tariffEDCID@", tariffEDCID == null ? "" : tariffEDCID);
        page = page.replace("@estimateType@", dbHelper.getEstimateTypeName(edcid_login, estimateTypeId));
        // Only the img tag is written here; no signature.png file is produced by this class.
        page = page.replace("@signature@", isSignature ? "<img src=\"signature.png\" width=\"200\"/>" : "");

        if (page.contains("logoReport.jpg")) {
            writeLogo(branchId);
        }
        return page;
    }

    private String cut(String text, String from, String to) {
        int init = text.indexOf(from);
        int end = text.indexOf(to);
        if (init < 0 || end < init) {
            return "";
        }
        return text.substring(init + from.length(), end);
    }

    /**
     * Drops both markers and everything between them; the example above becomes "ab". Only the
     * first pair is handled.
     */
    private String remove(String text, String from, String to) {
        int init = text.indexOf(from);
        int end = text.indexOf(to);
        if (init < 0 || end < init) {
            return text;
        }
        return text.substring(0, init) + text.substring(end + to.length());
    }

    /**
     * The branch logo, else the company logo, Base64 in SQLite, as filesDir/logoReport.jpg.
     */
    private void writeLogo(String branchId) {
        Cursor cursorLogo = dbHelper.getLogoByBranch(edcid_login, branchId);
        if (cursorLogo == null) {
            cursorLogo = dbHelper.getLogo(edcid_login);
        }
        if (cursorLogo == null) {
            return;
        }
        try {
            if (cursorLogo.moveToNext()) {
                // A bad Base64 string or undecodable image throws inside this try, so it is caught
                // and only printed, and createReport still returns the page.
                byte[] imageAsBytes = Base64.decode(cursorLogo.getString(cursorLogo.getColumnIndex("logo")), Base64.DEFAULT);
                Bitmap bm = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                File tmp = new File(context.getFilesDir(), "logoReport.jpg");
                // Each call overwrites the same logoReport.jpg in filesDir.
                FileOutputStream fOut = new FileOutputStream(tmp);
                try {
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                } finally {
                    fOut.close();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs on every path once a cursor was obtained, including after a caught failure.
            cursorLogo.close();
        }
    }

    /**
     * Fields are package-private and read directly by createReport; every money value is formatted
     * with dfd and the counts are written as plain integers.
     */
    public static class Cartons {
        String itemId, name;
        int qty, unpackQty;
        double price, laborPrice, subTotalPacking, unpackLaborPrice, subtotalUnpacking, subTotal, tax, total;

        public Cartons(String itemId, String name, int qty, double price, double laborPrice, double subTotalPacking,
                       int unpackQty, double unpackLaborPrice, double subtotalUnpacking, double subTotal,
                       double tax, double total) {
            this.itemId = itemId;
            this.name = name;
            this.qty = qty;
            this.price = price;
            this.laborPrice = laborPrice;
            this.subTotalPacking = subTotalPacking;
            this.unpackQty = unpackQty;
            this.unpackLaborPrice = unpackLaborPrice;
            this.subtotalUnpacking = subtotalUnpacking;
            this.subTotal = subTotal;
            this.tax = tax;
            this.total = total;
        }
    }

    /**
     * Matched to a category through categoryId. A null description prints as "".
     */
    public static class Services {
        String categoryId, catName, itemId, itemName, description;
        int qty1, qty2;
        double price, subtotal, tax, total;

        public Services(String categoryId, String catName, String itemId, String itemName, int qty1, int qty2,
                        double price, double subtotal, double tax, String description, double total) {
            this.categoryId = categoryId;
            this.catName = catName;
            this.itemId = itemId;
            this.itemName = itemName;
            this.qty1 = qty1;
            this.qty2 = qty2;
            this.price = price;
            this.subtotal = subtotal;
            this.tax = tax;
            this.description = description;
            this.total = total;
        }
    }

    public static class Categories {
        String categoryId, catName;
        double subtotal;

        public Categories(String categoryId, String catName, double subtotal) {
            this.categoryId = categoryId;
            this.catName = catName;
            this.subtotal = subtotal;
        }
    }
}
