package com.zalvevel.movecoordinator.model;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoveDBHelper extends SQLiteOpenHelper {

    int i;
    private Context _context;

    // Stores the access, other, note, additional comment, density, item and estimate data
    // of a completed survey received from the server, then marks the survey as completed.
     public void insertInformationCompletedSurvey(JSONObject response, String idLogin, String edcId) {
        // Detail rows for packs, special items and bulky items are written through this object,
        // built on the helper's context.
        SurveyFunctions surveyFunctions = new SurveyFunctions(_context);
        String strDigitalAccess = "";
        if (response != null) {
            try {
                // A missing "status" key throws JSONException, which the catch below handles.
                if (response.getString("status").equals("ok")) {

                    if (!response.has("data")) {
                        return;
                    }

                    JSONObject movingToAnswerServer = response.getJSONObject("data");
                    if (movingToAnswerServer == null) {
                        return;
                    }

                    // All rows written below are keyed by the login id and this survey id.
                    String _idToSurvey = edcId;

                    if (movingToAnswerServer.has("SA")) {
                        JSONArray access = movingToAnswerServer.getJSONArray("SA");
                        for (int i = 0; i < access.length(); i++) {
                            JSONObject _access = access.getJSONObject(i);
                            String accessId = _access.getString("AccessEDCID");
                            // This is the server's description of the access. accessDescription
                            // holds the catalog's description, and both are saved.
                            strDigitalAccess = _access.getString("description");
                            String accessComment = _access.getString("comment");

                            String accessName = "";
                            String accessDescription = "";
                            // When the catalog has no row for this access, the name and
                            // description stay empty and the access is still saved. Only the first
                            // row is read, and the cursor is always closed in finally.
                            Cursor cursorMoveId = getCatalogAccessInfoPerId(idLogin, accessId);
                            if (cursorMoveId != null) {
                                try {
                                    if ((cursorMoveId.getCount() > 0)) {
                                        if (cursorMoveId.moveToNext()) {
                                            accessName = cursorMoveId.getString(cursorMoveId.getColumnIndex("name"));
                                            accessDescription = cursorMoveId.getString(cursorMoveId.getColumnIndex("description"));
                                        }
                                    }
                                } catch (SQLiteException sqlite3) {
                                    sqlite3.printStackTrace();
                                } finally {
                                    if (cursorMoveId != null) {
                                        cursorMoveId.close();
                                    }
                                }
                            }
                            saveAccessInfo(idLogin, _idToSurvey, accessId, accessName, accessDescription, strDigitalAccess, accessComment);
                        }
                    }

                    if (movingToAnswerServer.has("SO")) {
                        JSONArray other = movingToAnswerServer.getJSONArray("SO");
                        for (int j = 0; j < other.length(); j++) {

                            JSONObject _other = other.getJSONObject(j);
                            String otherID = _other.getString("OtherEDCID");
                            String otherComment = _other.getString("comment");
                            String otherAnswer = _other.getString("answer");
                            // Type 0 maps to "comment" and any other value maps to "yes/no". The
                            // same string also filters the catalog lookup.
                            String otherType = (_other.getInt("type") == 0 ? "comment" : "yes/no");

                            String otherName = "";
                            // When there is no catalog match, the name stays empty and the entry
                            // is still saved.
                            Cursor cursorOtherId = getCatalogOtherbyId(idLogin, otherID, otherType);
                            if (cursorOtherId != null) {
                                try {
                                    if ((cursorOtherId.getCount() > 0)) {
                                        if (cursorOtherId.moveToNext()) {
                                            otherName = cursorOtherId.getString(cursorOtherId.getColumnIndex("name"));
                                        }
                                    }
                                } catch (SQLException sqlite3) {
                                    sqlite3.printStackTrace();
                                } finally {
                                    if (cursorOtherId != null) {
                                        cursorOtherId.close();
                                    }
                                }
                            }
                            saveOthers(idLogin, _idToSurvey, otherID, otherName, otherComment, otherAnswer, otherType);
                        }
                    }

                    if (movingToAnswerServer.has("SN")) {
                        JSONArray note = movingToAnswerServer.getJSONArray("SN");
                        for (int k = 0; k < note.length(); k++) {
                            // Notes are saved one per array entry, in array order.
                            saveNotes(idLogin, _idToSurvey, note.getString(k));
                        }
                    }

                    if (movingToAnswerServer.has("SE")) {
                        JSONObject addintionalComments = movingToAnswerServer.getJSONObject("SE");
                        String pickupAdditionalComment = addintionalComments.getString("extraPickup");
                        String deliverAdditionalComment = addintionalComments.getString("extraDelivery");
                        // Additional comments are saved only if at least one of them is non-blank
                        // after trimming. If both are "  ", nothing is written.
                        if (!(pickupAdditionalComment.trim().equals("")) || !(deliverAdditionalComment.trim().equals(""))) {
                            saveAdditionalComments(idLogin, _idToSurvey, pickupAdditionalComment, deliverAdditionalComment, 0);
                        }
                    }

                    movingToAnswerServer.has("RA");

                    // These default to 0 when SF is absent or empty. When SF holds several
                    // entries, the last one wins. They must be read before SD because saveDensity
                    // stores them, so without SD they are never saved.
                    int progear = 0, sProgear = 0;
                    if (movingToAnswerServer.has("SF")) {
                        JSONArray finalProgear = movingToAnswerServer.getJSONArray("SF");
                        for (int l = 0; l < finalProgear.length(); l++) {
                            JSONObject _finalProgear = finalProgear.getJSONObject(l);
                            progear = _finalProgear.getInt("progear");
                            sProgear = _finalProgear.getInt("sprogear");
                        }
                    }

                    if (movingToAnswerServer.has("SD")) {
                        JSONObject density = movingToAnswerServer.getJSONObject("SD");
                        double moveDensity = density.getDouble("density");
                        int aditionalWeight = 0;
                        aditionalWeight = density.getInt("additionalWeight");
                        String surveyMethod = density.getString("surveyMethod");
                        String reasonWeight = density.getString("reasonAdditionalWeight");

                        // Only the exact values 6.0, 6.5, 7.0, 7.5 and 8.0 map to positions 1 to
                        // 5. Any other density, such as 6.25, maps to 0 and is still saved with
                        // its raw value. Exact equality holds because these halves are exactly
                        // representable as doubles.
                        int densityPosition = 0;
                        if (moveDensity == 6.0) {
                            densityPosition = 1;
                        } else if (moveDensity == 6.5) {
                            densityPosition = 2;
                        } else if (moveDensity == 7.0) {
                            densityPosition = 3;
                        } else if (moveDensity == 7.5) {
                            densityPosition = 4;
                        } else if (moveDensity == 8.0) {
                            densityPosition = 5;
                        } else {
                            densityPosition = 0;
                        }
                        saveDensity(idLogin, _idToSurvey, densityPosition, moveDensity, surveyMethod, aditionalWeight, reasonWeight, progear, sProgear);
                    }

                    if (movingToAnswerServer.has("SI")) {

                        JSONArray items = movingToAnswerServer.getJSONArray("SI");
                        for (int i = 0; i < items.length(); i++) {

                            JSONObject _items = items.getJSONObject(i);
                            String roomId = _items.getString("room");
                            String itemId = _items.getString("type");
                            String itemEDCID = _items.getString("EDCID");
                            double cubicFoot = _items.getDouble("cubicFeet");
                            String isEachItem = _items.getString("hasDetail");
                            int cartonQty = _items.getInt("qty");

                            // iDetail is required on every item. If it is absent, the whole import
                            // stops.
                            JSONArray iDetail = _items.getJSONArray("iDetail");

                            // The package type starts as "CP" and changes only for "cartonPBO". It
                            // is used only by the carton branches.
                            String typePackage = "CP";
                            switch (itemId) {
                                case "carton":
                                    typePackage = "CP";
                                    break;
                                case "cartonPBO":
                                    typePackage = "PBO";
                                    break;
                            }

                            // A quantity of 0 that still carries detail entries counts as one
                            // unit. Without this, the else branch below would write no detail row.
                            if (((cartonQty == 0) && (iDetail.length() > 0))) {
                                cartonQty = 1;
                            }

                            // Only the exact, case-sensitive "YES" becomes "true". Every other
                            // hasDetail value, including "yes", becomes "false" and takes the
                            // repeat-first-entry path below.
                            final String isEachItemFinal = (isEachItem.equals("YES") ? "true" : "false");
                            // Types other than carton, cartonPBO, specialItem and bulky get no
                            // header row here. The detail switches below skip them too, so such
                            // items are dropped.
                            switch (itemId) {
                                case "carton":
                                    saveItemPack(idLogin, _idToSurvey, roomId, itemEDCID, typePackage, cartonQty, isEachItemFinal, 0);
                                    break;
                                case "cartonPBO":
                                    saveItemPack(idLogin, _idToSurvey, roomId, itemEDCID, typePackage, cartonQty, isEachItemFinal, 0);
                                    break;
                                case "specialItem":
                                    saveItems(idLogin, _idToSurvey, roomId, itemEDCID, "true", cartonQty, isEachItemFinal, 0);
                                    break;
                                case "bulky":
                                    saveItemBulky(idLogin, _idToSurvey, roomId, itemEDCID, cartonQty, isEachItemFinal, 0);
                                    break;
                            }

                            if (isEachItem.equals("YES")) {
                                // One detail row is written per iDetail entry, numbered from 1 in
                                // array order.
                                for (int j = 0; j < iDetail.length(); j++) {

                                    JSONObject _iDetail = iDetail.getJSONObject(j);
                                    int isNoGo = _iDetail.getInt("isNogo");
                                    double iDetailCubicFoot = _iDetail.getDouble("cubicFeet");
                                    String iDtailNote = _iDetail.getString("note");
                                    String content = _iDetail.getString("content");
                                    int defaultWeight = 0;
                                    if (_iDetail.has("defaultWeight")) {
                                        defaultWeight = _iDetail.getInt("defaultWeight");
                                    }
                                    boolean isDefaultWeight = false;
                                    if (_iDetail.has("isDefaultWeight")) {
                                        isDefaultWeight = _iDetail.getBoolean("isDefaultWeight");
                                    }
                                    int l = _iDetail.getInt("l");
                                    int w = _iDetail.getInt("w");
                                    int h = _iDetail.getInt("h");
                                    int index = j + 1;

                                    switch (itemId) {
                                        case "carton":
                                        case "cartonPBO": {
                                            HashMap<String, String> packDetail = new HashMap<>();
                                            packDetail.put("edcid_login", idLogin);
                                            packDetail.put("edcid", _idToSurvey);
                                            packDetail.put("roomId", roomId);
                                            packDetail.put("itemId", itemEDCID);
                                            packDetail.put("typePackage", typePackage);
                                            packDetail.put("noGo", (isNoGo == 0 ? "false" : "true"));
                                            packDetail.put("contentList", content);
                                            packDetail.put("noteList", iDtailNote);
                                            packDetail.put("edtEachItem", isEachItemFinal);
                                            // The default weight is passed only when
                                            // isDefaultWeight is true. For example, defaultWeight
                                            // 40 with isDefaultWeight false stores 0.
                                            surveyFunctions.saveDetailtsItemPack2(packDetail, index, iDetailCubicFoot, (isDefaultWeight ? defaultWeight : 0), 0);
                                            break;
                                        }
                                        case "specialItem":
                                            surveyFunctions.saveDetailtsItem2(idLogin, _idToSurvey, roomId, itemEDCID, index, iDetailCubicFoot, (isNoGo == 0 ? "false" : "true"), iDtailNote, isEachItemFinal, (isDefaultWeight ? defaultWeight : 0), 0);
                                            break;
                                        case "bulky":
                                            surveyFunctions.saveDetailtsItemBulky2(idLogin, _idToSurvey, roomId, itemEDCID, index, iDetailCubicFoot, (isNoGo == 0 ? "false" : "true"), iDtailNote, l, w, h, isEachItemFinal, (isDefaultWeight ? defaultWeight : 0), 0);
                                            break;
                                    }
                                }
                            } else {
                                // Without per-item detail, the first detail entry is repeated for each unit
                                for (int j = 0; j < cartonQty; j++) {
                                    // Index 0 is read on every pass, so an empty iDetail with a
                                    // positive quantity throws JSONException and stops the rest of
                                    // the import. An empty iDetail with quantity 0 writes nothing.
                                    // For a quantity of 3, rows 1, 2 and 3 are all copies of entry
                                    // 0.
                                    JSONObject _iDetail = iDetail.getJSONObject(0);
                                    int isNoGo = _iDetail.getInt("isNogo");
                                    double iDetailCubicFoot = _iDetail.getDouble("cubicFeet");
                                    String iDtailNote = _iDetail.getString("note");
                                    String content = _iDetail.getString("content");
                                    int l = _iDetail.getInt("l");
                                    int w = _iDetail.getInt("w");
                                    int h = _iDetail.getInt("h");
                                    int defaultWeight = 0;
                                    if (_iDetail.has("defaultWeight")) {
                                        defaultWeight = _iDetail.getInt("defaultWeight");
                                    }
                                    boolean isDefaultWeight = false;
                                    if (_iDetail.has("isDefaultWeight")) {
                                        isDefaultWeight = _iDetail.getBoolean("isDefaultWeight");
                                    }
                                    int index = j + 1;

                                    switch (itemId) {
                                        case "carton":
                                        case "cartonPBO": {
                                            HashMap<String, String> packDetail = new HashMap<>();
                                            packDetail.put("edcid_login", idLogin);
                                            packDetail.put("edcid", _idToSurvey);
                                            packDetail.put("roomId", roomId);
                                            packDetail.put("itemId", itemEDCID);
                                            packDetail.put("typePackage", typePackage);
                                            packDetail.put("noGo", (isNoGo == 0 ? "false" : "true"));
                                            packDetail.put("contentList", content);
                                            packDetail.put("noteList", iDtailNote);
                                            packDetail.put("edtEachItem", isEachItemFinal);
                                            surveyFunctions.saveDetailtsItemPack2(packDetail, index, iDetailCubicFoot, (isDefaultWeight ? defaultWeight : 0), 0);
                                            break;
                                        }
                                        case "specialItem":
                                            surveyFunctions.saveDetailtsItem2(idLogin, _idToSurvey, roomId, itemEDCID, index, iDetailCubicFoot, (isNoGo == 0 ? "false" : "true"), iDtailNote, isEachItemFinal, (isDefaultWeight ? defaultWeight : 0), 0);
                                            break;
                                        case "bulky":
                                            surveyFunctions.saveDetailtsItemBulky2(idLogin, _idToSurvey, roomId, itemEDCID, index, iDetailCubicFoot, (isNoGo == 0 ? "false" : "true"), iDtailNote, l, w, h, isEachItemFinal, (isDefaultWeight ? defaultWeight : 0), 0);
                                            break;
                                    }
                                }
                            }
                        }
                    }

                    if (movingToAnswerServer.has("E")) {
                        JSONArray array = movingToAnswerServer.getJSONArray("E");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject array0 = array.getJSONObject(i);


                            // Every total in the estimate header is written as "0.0". The summed
                            // value is stored afterwards through updateValueEstimate.
                            double value = 0;

                            String note = array0.getString("finish");
                            int frvp = array0.getInt("frvpDiscount");
                            int targetRate = array0.getInt("rate");
                            String noteEstimate = array0.getString("note");

                            String storageDays = array0.getString("includeStorage");
                            String booked = array0.getString("booked");
                            int declareValue = array0.getInt("declaredValue");

                            // isNull is true both for a missing key and for a JSON null. Either
                            // case gives null here instead of an exception, and the matching block
                            // below is skipped.
                            JSONArray estimateItems = ((array0.isNull("estimateItems")) ? null : array0.getJSONArray("estimateItems"));
                            JSONArray estimatePacking = ((array0.isNull("estimatePacking")) ? null : array0.getJSONArray("estimatePacking"));
                            JSONObject estimateType = ((array0.isNull("estimateType")) ? null : array0.getJSONObject("estimateType"));
                            JSONObject tariffType = ((array0.isNull("tariffType")) ? null : array0.getJSONObject("tariffType"));

                            String estimateTypeName = "";
                            if (estimateType != null) {
                                estimateTypeName = estimateType.getString("EDCID");
                                String _estimateTypeName = estimateType.getString("name");
                            }

                            String tariffTypeName = "";
                            if (tariffType != null) {
                                tariffTypeName = tariffType.getString("EDCID");
                                String d = tariffType.getString("d");
                                int order = tariffType.getInt("order");
                                String _tariffType = tariffType.getString("name");
                            }

                            HashMap<String, String> data = new HashMap<>();
                            data.put("estimatedWeight", String.valueOf(value));
                            data.put("totalCubicFeet", String.valueOf(value));
                            data.put("totalPacking", String.valueOf(value));
                            data.put("subTotal", String.valueOf(value));
                            data.put("total", String.valueOf(value));
                            data.put("taxTotal", String.valueOf(value));
                            data.put("tariffType", tariffTypeName);
                            data.put("estimateId", estimateTypeName);
                            data.put("status", "finalized");
                            data.put("notes", noteEstimate);
                            // The same booked value fills both sentEstimate and isBooked.
                            data.put("sentEstimate", booked);
                            data.put("isBooked", booked);
                            // The correlative is read before this estimate is created, so it has
                            // to stay ahead of createEstimate.
                            int correlative = getNextCorrelativeEstimate(idLogin, _idToSurvey);
                            data.put("correlative", String.valueOf(correlative));

                            // The returned id links every item and packing row below to this
                            // estimate.
                            String typeNameEstimate = createEstimate(idLogin, _idToSurvey, data);

                            // Reset for each estimate. It collects the item and packing totals
                            // that belong to this estimate only.
                            double finalPrice = 0;
                            if (estimateItems != null) {

                                for (int l = 0; l < estimateItems.length(); l++) {
                                    JSONObject _estimateItems = estimateItems.getJSONObject(l);
                                    JSONObject tariffCategory = _estimateItems.getJSONObject("tariffCategory");

                                    String tariffCategoryName = "";
                                    if (tariffCategory != null) {
                                        tariffCategoryName = tariffCategory.getString("EDCID");
                                    }

                                    JSONArray items1 = _estimateItems.getJSONArray("items");
                                    if ((items1 != null) && (items1.length() != 0)) {

                                        for (int i1 = 0; i1 < items1.length(); i1++) {

                                            JSONObject _items1 = items1.getJSONObject(i1);
                                            JSONObject item = _items1.getJSONObject("item");
                                            JSONObject tariffDescription = _items1.getJSONObject("tariffDescription");

                                            double price = 0;
                                            String customDescription = "";
                                            double tax = 0;
                                            int qtySource1 = 0;
                                            double total = 0;
                                            double subTotal = 0;
                                            double qtySource2 = 0;

                                            // An empty item object leaves the row at zero values
                                            // with an empty description, and the row is still
                                            // created.
                                            if ((item != null) && (item.length() > 0)) {
                                                String _qty = item.getString("qtySource1");
                                                customDescription = item.getString("customDescription");
                                                price = item.getDouble("price");
                                                tax = item.getDouble("salesTax");
                                                qtySource1 = item.getInt("qty1");
                                                subTotal = item.getDouble("subtotal");
                                                total = item.getDouble("total");
                                                qtySource2 = item.getDouble("qty2");
                                                String _qty2 = item.getString("qtySource2");
                                            }

                                            String tariffDescriptionString = "";
                                            if ((tariffDescription != null) && (tariffDescription.length() > 0)) {
                                                tariffDescriptionString = tariffDescription.getString("EDCID");
                                            }

                                            HashMap<String, String> item_estimate = new HashMap<>();
                                            item_estimate.put("edcidLogin", idLogin);
                                            item_estimate.put("edcid", _idToSurvey);
                                            item_estimate.put("parentId", "NO");
                                            item_estimate.put("estimateId", typeNameEstimate);
                                            item_estimate.put("categoryId", tariffCategoryName);
                                            item_estimate.put("itemId", tariffDescriptionString);
                                            item_estimate.put("qtySource1", String.valueOf(qtySource1));
                                            item_estimate.put("qtySource2", String.valueOf(qtySource2));
                                            item_estimate.put("price", String.valueOf(price));
                                            item_estimate.put("tax", String.valueOf(tax));
                                            item_estimate.put("description", customDescription);
                                            item_estimate.put("subtotal", String.valueOf(subTotal));
                                            item_estimate.put("total", String.valueOf(total));
                                            item_estimate.put("automatic", "n");

                                            // The item total is added to the estimate sum whether
                                            // or not the item object was empty.
                                            finalPrice = finalPrice + total;
                                            String itemDetailId = createEstimateItemDetail(item_estimate);

                                        }
                                    }
                                }
                            }

                            if (estimatePacking != null) {
                                for (int j = 0; j < estimatePacking.length(); j++) {
                                    JSONObject json_estimatePacking = estimatePacking.getJSONObject(j);
                                    JSONObject carton = json_estimatePacking.getJSONObject("carton");
                                    JSONObject cartonEstimate = json_estimatePacking.getJSONObject("cartonEstimate");

                                    double cartonPrice = 0;
                                    double laborValue = 0;
                                    int qtyPack = 0;
                                    double subTotal = 0;
                                    double tax = 0;
                                    double total = 0;
                                    int qtyUnPack = 0;
                                    double subTotalUnPack = 0;
                                    double finalSubtotal = 0;

                                    HashMap<String, String> data_packing = new HashMap<>();
                                    // A packing row is written only when the carton object is
                                    // non-empty. Its quantities and prices are the zero values set
                                    // above.
                                    if ((carton != null) && (carton.length() > 0)) {
                                        data_packing.put("estimateId", typeNameEstimate);
                                        String cartonIdString = "";
                                        data_packing.put("itemId", cartonIdString);
                                        data_packing.put("quantity", String.valueOf(qtyPack));
                                        data_packing.put("price", String.valueOf(cartonPrice));
                                        data_packing.put("laborPrice", String.valueOf(laborValue));
                                        data_packing.put("subTotalPacking", String.valueOf(subTotal));
                                        data_packing.put("unpackLaborPrice", String.valueOf(laborValue));
                                        data_packing.put("unpackQuantity", String.valueOf(qtyUnPack));
                                        data_packing.put("subtotalUnpacking", String.valueOf(subTotalUnPack));
                                        data_packing.put("subtotal", String.valueOf(finalSubtotal));
                                        data_packing.put("tax", String.valueOf(tax));
                                        data_packing.put("total", String.valueOf(total));
                                        finalPrice = finalPrice + total;
                                        String pack_estimate = createPackingDetailEstimate(data_packing);
                                    }
                                }

                                // This runs only when estimatePacking is present. The sum passed
                                // then includes the item totals added above as well as the packing
                                // totals.
                                updateValueEstimate(idLogin, typeNameEstimate, finalPrice);
                            }
                        }
                    }

                    // The surveyId is only logged. Completion below is keyed by edcId.
                    if (movingToAnswerServer.has("surveyId")) {
                        String surveyId = movingToAnswerServer.getString("surveyId");
                        Log.d("MoveDBHelper", "surveyId: " + surveyId);
                    } else {
                        Log.d("MoveDBHelper", "surveyId: ");
                    }

                    // This is reached only when no JSONException was thrown. A failure in any
                    // section leaves the rows saved before it in place, but the survey is not
                    // marked completed.
                    updateFinish(edcId, "completed", "NO");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
