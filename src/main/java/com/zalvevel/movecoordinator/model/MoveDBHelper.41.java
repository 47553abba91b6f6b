package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SQLite helper holding the locally cached catalogs, with every row tagged by the edcidLogin it
 * was downloaded for.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

    private Context _context;
    int i;


    // insert data in database from catalogs download
    public void catalogs(String edcidLogin) {
        // A null result means nothing is written and no transaction is started.
        JSONObject result = RestFulClient.catalogs (_context, edcidLogin);
        SQLiteDatabase db = this.getWritableDatabase();
        if (result != null) {
            try {
                // All sections are written in one transaction, so they become visible to readers
                // together.
                db.beginTransaction();
                // Any status other than "ok" skips every delete and insert, so all tables keep
                // their previous contents.
                if (result.getString("status").equals( "ok" )) {

                    // save catalog branch
                    JSONArray catalogBranch = result.getJSONObject("data").getJSONArray("branch");

                    // delete and insert every time
                    db.delete("CatalogBranches", "edcidLogin=?", new String[]{String.valueOf(edcidLogin)});

                    Log.d("MoveDBHelper", "branch: "+catalogBranch.length());
                    for (int i = 0; i < catalogBranch.length(); i++) {
                        JSONObject obj = catalogBranch.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        // Each getString or getBoolean throws JSONException when a key is missing.
                        // That ends the loop and every later section, in the fixed order branch,
                        // category, description, type, tariff, carton, report, estimateType,
                        // ak_ports.
                        String EDCID = obj.getString("EDCID");

                        // catalogBranch
                        values.put("name", obj.getString("name"));
                        values.put("alias", obj.getString("Alias"));
                        values.put("address", obj.getString("Address"));
                        values.put("phone", obj.getString("Phone"));
                        values.put("email", obj.getString("Email"));
                        values.put("fax", obj.getString("Fax"));
                        // getBoolean also accepts the strings "true" and "false". The value is
                        // stored as 1 or 0, since SQLite has no boolean type.
                        values.put("Default_", obj.getBoolean("Default"));

                        values.put("edcidLogin", edcidLogin);
                        values.put("EDCID", EDCID);

                        // insert
                        db.insert("CatalogBranches", null, values);
                    }

                    // save category
                    JSONArray catalogCategory = result.getJSONObject("data").getJSONArray("category");

                    db.delete("CatalogCategories", "edcidLogin=?", new String[]{String.valueOf(edcidLogin)});

                    Log.d("MoveDBHelper", "category: "+catalogCategory.length());
                    for (int i = 0; i < catalogCategory.length(); i++) {
                        JSONObject obj = catalogCategory.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        String EDCID = obj.getString("EDCID");

                        values.put("name", obj.getString("name"));
                        // getString coerces numbers, so a numeric order of 3 is stored as the text
                        // "3".
                        values.put("order_", obj.getString("order"));

                        values.put("edcidLogin", edcidLogin);
                        values.put("EDCID", EDCID);

                        db.insert("CatalogCategories", null, values);
                    }

                    // save CatalogDescription
                    JSONArray description = result.getJSONObject("data").getJSONArray("description");

                    db.delete("CatalogDescription", "edcidLogin=?", new String[]{String.valueOf(edcidLogin)});

                    Log.d("MoveDBHelper", "description: "+description.length());
                    for (int i = 0; i < description.length(); i++) {
                        JSONObject obj = description.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        String EDCID = obj.getString("EDCID");

                        values.put("categoryId", obj.getString("CategoryId"));
                        values.put("name", obj.getString("name"));
                        values.put("order_", obj.getString("order"));

                        values.put("edcidLogin", edcidLogin);
                        values.put("EDCID", EDCID);

                        db.insert("CatalogDescription", null, values);
                    }

                    // save type
                    JSONArray type = result.getJSONObject("data").getJSONArray("type");

                    db.delete("CatalogsType", "edcidLogin=?", new String[]{String.valueOf(edcidLogin)});

                    Log.d("MoveDBHelper", "type: "+type.length());
                    for (int i = 0; i < type.length(); i++) {
                        JSONObject obj = type.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        String EDCID = obj.getString("EDCID");

                        values.put("name", obj.getString("name"));
                        values.put("order_", obj.getString("order"));

                        values.put("edcidLogin", edcidLogin);
                        values.put("EDCID", EDCID);

                        // sometims this field not exist
                        if (obj.has("deleted")) {
                            values.put("deleted", obj.getBoolean("deleted"));
                        } else {
                            values.put("deleted", 0);
                        }

                        db.insert("CatalogsType", null, values);
                    }

                    // save tariff
                    JSONArray tariff = result.getJSONObject("data").getJSONArray("tariff");

                    db.delete("CompanyTariffs", "edcidLogin=?", new String[]{String.valueOf(edcidLogin)});

                    Log.d("MoveDBHelper", "tariff: "+tariff.length());
                    for (int i = 0; i < tariff.length(); i++) {
                        JSONObject obj = tariff.getJSONObject(i);
                        String EDCID = obj.getString("EDCID");
                        ContentValues values = new ContentValues();

                        values.put("edcidLogin", edcidLogin);
                        values.put("EDCID", EDCID);

                        values.put("branchId", obj.getString("BranchId"));
                        values.put("branchName", obj.getString("BranchName"));
                        values.put("tariffTypeId", obj.getString("TariffTypeId"));
                        values.put("descriptionId", obj.getString("DescriptionId"));
                        values.put("qtySource", obj.getString("QtySource"));
                        values.put("qtySource2", obj.getString("QtySource2"));
                        values.put("prince", obj.getString("Price"));
                        values.put("salesTax", obj.getString("SalesTax"));

                        values.put("edcidLogin", edcidLogin);
                        values.put("EDCID", EDCID);

                        db.insert("CompanyTariffs", null, values);
                    }

                    // save cartons
                    JSONArray carton = result.getJSONObject("data").getJSONArray("carton");

                    db.delete("CartonPrices", "edcidLogin=?", new String[]{String.valueOf(edcidLogin)});

                    Log.d("MoveDBHelper", "carton: "+carton.length());
                    for (int i = 0; i < carton.length(); i++) {
                        JSONObject obj = carton.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        String EDCID = obj.getString("EDCID");

                        values.put("cartonId", obj.getString("CartonId"));
                        values.put("branchId", obj.getString("BranchId"));
                        values.put("branchName", obj.getString("BranchName"));
                        values.put("tariffTypeId", obj.getString("TariffTypeId"));
                        values.put("unitPrice", obj.getString("UnitPrice"));
                        values.put("laborPrice", obj.getString("LaborPrice"));
                        values.put("unpackingLaborPrice", obj.getString("UnpackingLaborPrice"));
                        values.put("salesTax", obj.getString("SalesTax"));

                        values.put("edcidLogin", edcidLogin);
                        values.put("EDCID", EDCID);

                        db.insert("CartonPrices", null, values);
                    }

                    // save report
                    JSONArray report = result.getJSONObject("data").getJSONArray("report");

                    db.delete("CompanyFormats", "edcidLogin=?", new String[]{String.valueOf(edcidLogin)});

                    Log.d("MoveDBHelper", "report: "+report.length());
                    for (int i = 0; i < report.length(); i++) {
                        JSONObject obj = report.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        String EDCID = obj.getString("EDCID");

                        values.put("branchId", obj.getString("BranchId"));
                        values.put("branchName", obj.getString("BranchName"));
                        values.put("estimateTypeId", obj.getString("EstimateTypeId"));
                        values.put("resportFormat", obj.getString("ReportFormat"));
                        values.put("width", obj.getString("Width"));
                        values.put("height", obj.getString("Height"));

                        values.put("edcidLogin", edcidLogin);
                        values.put("EDCID", EDCID);

                        db.insert("CompanyFormats", null, values);
                    }

                    // save estimateType
                    JSONArray estimateType = result.getJSONObject("data").getJSONArray("estimateType");
                    db.delete("CatalogEstimate", "edcidLogin=?", new String[]{String.valueOf(edcidLogin)});

                    Log.d("MoveDBHelper", "estimateType: "+estimateType.length());
                    for (int i = 0; i < estimateType.length(); i++) {
                        JSONObject obj = estimateType.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        String EDCID = obj.getString("EDCID");

                        values.put("edcidLogin", edcidLogin);
                        values.put("EDCID", EDCID);

                        values.put("name", obj.getString("name"));

                        db.insert("CatalogEstimate", null, values);
                    }

                    // save ak_ports
                    if (result.getJSONObject("data").has("ak_ports")) {
                        JSONArray ak_ports = result.getJSONObject("data").getJSONArray("ak_ports");
                        Log.d("MoveDBHelper", "ak_ports: "+ak_ports.length());
                        // The delete sits inside the has() check, so port rows are cleared only
                        // when the response carries a replacement list, even an empty one.
                        db.delete("Tariffs_AK_Ports ", "edcidLogin=?", new String[]{String.valueOf(edcidLogin)});

                        for (int i = 0; i < ak_ports.length(); i++) {
                            JSONObject obj = ak_ports.getJSONObject(i);
                            ContentValues values = new ContentValues();

                            values.put("edcidLogin", edcidLogin);

                            // Port rows are keyed by the response's own Id. Unlike the other
                            // sections they carry no EDCID column.
                            values.put("Id", obj.getString("Id"));
                            values.put("PortName", obj.getString("PortName") );
                            values.put("IsAlaska", obj.getBoolean("IsAlaska") );
                            values.put("PortZip", obj.getString("PortZip"));

                            db.insert("Tariffs_AK_Ports ", null, values);
                        }

                    }


                } else {
                    // This is reached only for a non-null response whose status is not "ok".
                    Log.e("MoveDBHelper", "Catalog download error");
                }

            } catch (JSONException e) {
                // The exception is only printed, and the method returns normally, so callers get
                // no failure signal.
                e.printStackTrace();
            } finally {
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }

    }
    
}
