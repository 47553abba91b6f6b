package com.zalvevel.movecoordinator.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Database helper that also assembles a job's inventory as JSON from its local tables and uploads
 * it.
 */
public class MoveDBHelper extends SQLiteOpenHelper {
    int i;
    /**
     * Context passed to the web service call when the inventory is uploaded.
     */
    private Context _context;

    /**
     * Builds the inventory JSON (items, documents, last sticker and move-for-hunger data)
     * and sends it to the web service.
     */
    public void createJsonInventory(String edcjobid, String edcUserNameID) {
        JSONObject jsoninventory = new JSONObject();
        Cursor cur = null;

        try {
            JSONArray itemsarray = new JSONArray();
            int i = 0;
            cur = this.getInventoryItem(edcjobid, edcUserNameID);
            JSONObject itemJSONObject = null;
            // With no rows, inventoryItems is sent as an empty array.
            if (cur != null && cur.getCount() > 0) {
                Log.d("MoveDBHelper", "count items: " + cur.getCount());

                while (cur.moveToNext()) {
                    JSONObject itemEntry = new JSONObject();
                    JSONObject inventoryItem = new JSONObject();
                    itemJSONObject = new JSONObject();
                    String inventoryItemId = cur.getString(cur.getColumnIndex("id"));
                    String roomId = cur.getString(cur.getColumnIndex("roomId"));
                    String itemId = cur.getString(cur.getColumnIndex("itemId"));
                    String color = cur.getString(cur.getColumnIndex("color"));
                    String lot = cur.getString(cur.getColumnIndex("lot"));
                    String sticker = cur.getString(cur.getColumnIndex("sticker"));
                    String hv = cur.getString(cur.getColumnIndex("hv"));
                    String fa = cur.getString(cur.getColumnIndex("fa"));
                    String ngo = cur.getString(cur.getColumnIndex("ngo"));
                    String cp = cur.getString(cur.getColumnIndex("cp"));
                    String pbo = cur.getString(cur.getColumnIndex("pbo"));
                    String sp = cur.getString(cur.getColumnIndex("sp"));
                    cur.getString(cur.getColumnIndex("conditions"));
                    String contents = cur.getString(cur.getColumnIndex("contents"));
                    String seal = cur.getString(cur.getColumnIndex("seal"));
                    String weight = cur.getString(cur.getColumnIndex("weight"));
                    String notes = cur.getString(cur.getColumnIndex("notes"));
                    String typeItem = cur.getString(cur.getColumnIndex("typeItem"));
                    inventoryItem.put("spouseWt", weight);
                    inventoryItem.put("roomID", roomId);
                    inventoryItem.put("sealNumber", seal);
                    inventoryItem.put("note", notes);

                    // Precondition: cp, pbo, fa, typeItem and ngo must be non-null, or toLowerCase
                    // throws NullPointerException. The first rule wins, so cp "no" with pbo "no"
                    // still maps to "cp". If neither rule matches, for example when both are
                    // empty, no packingType key is written.
                    if (cp.toLowerCase().equals("yes") || pbo.toLowerCase().equals("no")) {
                        inventoryItem.put("packingType", "cp");
                    } else if (cp.toLowerCase().equals("no") || pbo.toLowerCase().equals("yes")) {
                        inventoryItem.put("packingType", "pbo");
                    }

                    inventoryItem.put("stickerLot", lot);
                    if (fa.toLowerCase().equals("yes")) {
                        // The stored fa text is sent as is, so "YES" stays "YES". Any value other
                        // than a case-insensitive "yes" becomes "".
                        inventoryItem.put("isFA", fa);
                    } else {
                        inventoryItem.put("isFA", "");
                    }

                    inventoryItem.put("stickerNumber", sticker);
                    // "pack" maps to "carton", "progear" maps to "sprogear" or "progear" depending
                    // on sp, and any other type, including "", maps to "item".
                    if (typeItem.toLowerCase().equals("pack")) {
                        inventoryItem.put("type", "carton");
                    } else if (typeItem.toLowerCase().equals("progear")) {
                        // sp is read only for progear rows, so only there must it be non-null.
                        if (sp.toLowerCase().equals("yes")) {
                            inventoryItem.put("type", "sprogear");
                        } else {
                            inventoryItem.put("type", "progear");
                        }
                    } else {
                        inventoryItem.put("type", "item");
                    }

                    if (ngo.toLowerCase().equals("yes")) {
                        // Unlike isFA and isHV, isNG is normalised to the upper-case values "YES"
                        // and "NO".
                        inventoryItem.put("isNG", "YES");
                    } else {
                        inventoryItem.put("isNG", "NO");
                    }

                    // itemID is left out when it is null or empty.
                    if (itemId != null && !itemId.equals("")) {
                        inventoryItem.put("itemID", itemId);
                    }
                    inventoryItem.put("isHV", hv);

                    String colorId = "";
                    // The color is looked up per item by job and stored color, and only the first
                    // row is used. When no row matches, colorID stays "" and "color" is sent as an
                    // empty object.
                    Cursor colors = getColors(edcjobid, color);
                    try {
                        if (colors != null && colors.moveToNext()) {
                            colorId = colors.getString(colors.getColumnIndex("ID"));
                            String colorName = colors.getString(colors.getColumnIndex("name"));
                            String colorCode = colors.getString(colors.getColumnIndex("colorCode"));
                            // colorOrder must hold numeric text. NumberFormatException is not
                            // caught in this method, and the same applies to the other parseInt
                            // and parseDouble calls.
                            int colorOrder = Integer.parseInt(colors.getString(colors.getColumnIndex("colorOrder")));
                            String colorD = colors.getString(colors.getColumnIndex("d"));
                            String colorE = colors.getString(colors.getColumnIndex("e"));
                            itemJSONObject.put("ID", colorId);
                            itemJSONObject.put("ColorOrder", colorOrder);
                            itemJSONObject.put("d", colorD);
                            itemJSONObject.put("ColorCode", colorCode);
                            itemJSONObject.put("name", colorName);
                            itemJSONObject.put("e", colorE);
                        }
                    } catch (SQLiteException e) {
                        e.printStackTrace();
                    } finally {
                        if (colors != null) {
                            colors.close();
                        }
                    }

                    inventoryItem.put("colorID", colorId);
                    inventoryItem.put("content", contents);
                    JSONArray damagesArray = new JSONArray();
                    Cursor conditionsDetail = getInventoryConditionsDetail(edcjobid, edcUserNameID, inventoryItemId);
                    try {
                        if (conditionsDetail != null && conditionsDetail.getCount() > 0) {
                            Log.d("MoveDBHelper", "details = " + conditionsDetail.getCount());
                            while (conditionsDetail.moveToNext()) {
                                JSONObject damageObject = new JSONObject();
                                JSONArray locationsArray = new JSONArray();
                                new JSONArray();
                                String damage = conditionsDetail.getString(conditionsDetail.getColumnIndex("damage"));
                                String location = conditionsDetail.getString(conditionsDetail.getColumnIndex("location"));
                                Log.d("MoveDBHelper", "damage: " + damage);
                                // the condition code is the text before the first '='
                                String damageCode = damage.substring(0, damage.indexOf("="));
                                if (damageCode.contains("=")) {
                                    damageCode = damageCode.replace("=", " ");
                                }

                                Cursor itemConditions = getItemConditionsPerCode(edcjobid, damageCode.trim());
                                try {
                                    // Only the first matching condition row is used. Without a
                                    // match the damage object has no "damage" key but still gets
                                    // its locations.
                                    if (itemConditions != null && itemConditions.moveToNext()) {
                                        JSONObject conditionObject = new JSONObject();
                                        String conditionId = itemConditions.getString(itemConditions.getColumnIndex("ID"));
                                        String conditionD = itemConditions.getString(itemConditions.getColumnIndex("d"));
                                        String conditionE = itemConditions.getString(itemConditions.getColumnIndex("e"));
                                        String conditionName = itemConditions.getString(itemConditions.getColumnIndex("name"));
                                        String conditionCode = itemConditions.getString(itemConditions.getColumnIndex("conditionCode"));
                                        int conditionOrder = Integer.parseInt(itemConditions.getString(itemConditions.getColumnIndex("conditionOrder")));
                                        conditionObject.put("ID", conditionId);
                                        conditionObject.put("d", conditionD);
                                        conditionObject.put("e", conditionE);
                                        conditionObject.put("name", conditionName);
                                        conditionObject.put("ConditionCode", conditionCode);
                                        conditionObject.put("ConditionOrder", conditionOrder);
                                        damageObject.put("damage", conditionObject);
                                    }
                                } catch (SQLiteException e) {
                                    e.printStackTrace();
                                } finally {
                                    if (itemConditions != null) {
                                        itemConditions.close();
                                    }
                                }

                                Log.d("MoveDBHelper", "---- Location: " + location);
                                // each entry is "code=value", entries are separated by ','
                                String[] locations = location.split(",");
                                for (String locationEntry : locations) {
                                    JSONObject locationObject = new JSONObject();
                                    int separator = locationEntry.indexOf("=");
                                    String locationValue = locationEntry.substring(separator + 1).trim();
                                    String locationCode = locationEntry.substring(0, separator);
                                    if (locationCode.contains("=")) {
                                        locationCode = locationCode.replace("=", " ");
                                    }

                                    Cursor damageLocation = getDamageLocationPerCode(edcjobid, locationCode.trim(), locationValue);
                                    try {
                                        if (damageLocation != null && damageLocation.moveToNext()) {
                                            String damageLocationId = damageLocation.getString(damageLocation.getColumnIndex("ID"));
                                            int damageLocationOrder = Integer.parseInt(damageLocation.getString(damageLocation.getColumnIndex("damageLocationOrder")));
                                            String damageLocationD = damageLocation.getString(damageLocation.getColumnIndex("d"));
                                            String damageLocationE = damageLocation.getString(damageLocation.getColumnIndex("e"));
                                            String damageLocationName = damageLocation.getString(damageLocation.getColumnIndex("name"));
                                            String damageLocationCode = damageLocation.getString(damageLocation.getColumnIndex("damageLocationCode"));
                                            locationObject.put("ID", damageLocationId);
                                            locationObject.put("DamageLocationOrder", damageLocationOrder);
                                            locationObject.put("d", damageLocationD);
                                            locationObject.put("e", damageLocationE);
                                            locationObject.put("name", damageLocationName);
                                            locationObject.put("DamageLocationCode", damageLocationCode);
                                        }
                                        // The location object is added even when no row matches,
                                        // so the array keeps one entry per comma-separated part,
                                        // some of which may be empty objects.
                                        locationsArray.put(locationObject);
                                    } catch (SQLiteException e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (damageLocation != null) {
                                            damageLocation.close();
                                        }
                                    }
                                    // The same array instance is put on every pass, so after the
                                    // loop it holds every location of this damage.
                                    damageObject.put("locations", locationsArray);
                                }
                                damagesArray.put(damageObject);
                            }
                        }
                    } catch (SQLiteException e) {
                        e.printStackTrace();
                    } finally {
                        if (conditionsDetail != null) {
                            conditionsDetail.close();
                        }
                    }

                    HashMap<String, String> pictureParams = new HashMap<>();
                    pictureParams.put("edcidLogin", edcjobid);
                    pictureParams.put("edcid", edcUserNameID);
                    pictureParams.put("inventoryItemId", inventoryItemId);
                    JSONArray picturesArray = new JSONArray();
                    Cursor itemPictures = getInventoryItemPictures(pictureParams);
                    try {
                        // With no pictures, the item's "pictures" value is an empty array.
                        if (itemPictures != null && itemPictures.getCount() > 0) {
                            while (itemPictures.moveToNext()) {
                                new JSONObject();
                                itemPictures.getString(itemPictures.getColumnIndex("id"));
                                String[] nameParts = itemPictures.getString(itemPictures.getColumnIndex("pictureName")).split("_");
                                // the third part of the name is replaced by a running number
                                String fileName = "";
                                for (int part = 0; part < nameParts.length; part++) {
                                    if (part == 2) {
                                        // The counter i is the local declared before the item loop
                                        // and is never reset, so numbering runs across all
                                        // pictures of the job, not per item. For example, a first
                                        // picture "a_b_c" becomes "a_b_0" and a second "x_y_z"
                                        // becomes "x_y_1". A name with fewer than three parts
                                        // never reaches part 2, so "a_b" becomes "a_b_" with no
                                        // number.
                                        nameParts[part] = "" + i;
                                        fileName = fileName + nameParts[part];
                                    } else {
                                        fileName = fileName + nameParts[part] + "_";
                                    }
                                }
                                i++;
                                picturesArray.put(fileName);
                            }
                        }
                    } catch (SQLiteException e) {
                        e.printStackTrace();
                    } finally {
                        if (itemPictures != null) {
                            itemPictures.close();
                        }
                    }

                    JSONObject catalogObject = new JSONObject();
                    if (itemId != null && !itemId.equals("")) {
                        Cursor catalogItem = getCatalogItem(edcjobid, itemId);
                        try {
                            // Only the first catalog row is used. Without a match the "item"
                            // object stays empty.
                            if (catalogItem != null && catalogItem.getCount() > 0 && catalogItem.moveToNext()) {
                                String isBulky = catalogItem.getString(catalogItem.getColumnIndex("isBulky"));
                                double cubicFeet = Double.parseDouble(catalogItem.getString(catalogItem.getColumnIndex("cubicFeet")));
                                String isInventory = catalogItem.getString(catalogItem.getColumnIndex("isInventory"));
                                String isRepair = catalogItem.getString(catalogItem.getColumnIndex("isRepair"));
                                String catalogD = catalogItem.getString(catalogItem.getColumnIndex("d"));
                                String catalogE = catalogItem.getString(catalogItem.getColumnIndex("e"));
                                String isSurvey = catalogItem.getString(catalogItem.getColumnIndex("isSurvey"));
                                String catalogId = catalogItem.getString(catalogItem.getColumnIndex("ID"));
                                String catalogName = catalogItem.getString(catalogItem.getColumnIndex("name"));
                                catalogObject.put("IsBulky", isBulky);
                                catalogObject.put("cubicFeet", cubicFeet);
                                catalogObject.put("IsInventory", isInventory);
                                catalogObject.put("IsRepair", isRepair);
                                catalogObject.put("d", catalogD);
                                catalogObject.put("e", catalogE);
                                catalogObject.put("IsSurvey", isSurvey);
                                catalogObject.put("ID", catalogId);
                                catalogObject.put("name", catalogName);
                            }
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        } finally {
                            if (catalogItem != null) {
                                catalogItem.close();
                            }
                        }

                        // This lookup runs after the catalog item lookup and writes the same keys
                        // into the same object, so when both match, the carton values win.
                        Cursor catalogCarton = getCatalogCarton(edcjobid, itemId);
                        try {
                            if (catalogCarton != null && catalogCarton.getCount() > 0 && catalogCarton.moveToNext()) {
                                String isBulky = catalogCarton.getString(catalogCarton.getColumnIndex("isBulky"));
                                double cubicFeet = Double.parseDouble(catalogCarton.getString(catalogCarton.getColumnIndex("cubicFeet")));
                                String isInventory = catalogCarton.getString(catalogCarton.getColumnIndex("isInventory"));
                                String isRepair = catalogCarton.getString(catalogCarton.getColumnIndex("isRepair"));
                                String cartonD = catalogCarton.getString(catalogCarton.getColumnIndex("d"));
                                String cartonE = catalogCarton.getString(catalogCarton.getColumnIndex("e"));
                                String isSurvey = catalogCarton.getString(catalogCarton.getColumnIndex("isSurvey"));
                                String cartonId = catalogCarton.getString(catalogCarton.getColumnIndex("ID"));
                                String cartonName = catalogCarton.getString(catalogCarton.getColumnIndex("name"));
                                catalogObject.put("IsBulky", isBulky);
                                catalogObject.put("cubicFeet", cubicFeet);
                                catalogObject.put("IsInventory", isInventory);
                                catalogObject.put("IsRepair", isRepair);
                                catalogObject.put("d", cartonD);
                                catalogObject.put("e", cartonE);
                                catalogObject.put("IsSurvey", isSurvey);
                                catalogObject.put("ID", cartonId);
                                catalogObject.put("name", cartonName);
                            }
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        } finally {
                            if (catalogCarton != null) {
                                catalogCarton.close();
                            }
                        }

                        itemEntry.put("inventoryItem", inventoryItem);
                        itemEntry.put("pictures", picturesArray);
                        itemEntry.put("item", catalogObject);
                        itemEntry.put("damages", damagesArray);
                        itemEntry.put("color", itemJSONObject);
                        itemsarray.put(itemEntry);
                    }
                }
            }

            jsoninventory.put("inventoryItems", itemsarray);
            HashMap<String, String> jobParams = new HashMap<>();
            jobParams.put("edcidLogin", edcjobid);
            jobParams.put("edcid", edcUserNameID);
            JSONArray docsArray = new JSONArray();
            Cursor picturesPerJob = getPicturesPerJob(jobParams);
            try {
                if (picturesPerJob != null && picturesPerJob.getCount() > 0) {
                    int docIndex = 0;
                    while (picturesPerJob.moveToNext()) {
                        JSONObject doc = new JSONObject();
                        String docId = picturesPerJob.getString(picturesPerJob.getColumnIndex("id"));
                        String pictureName = picturesPerJob.getString(picturesPerJob.getColumnIndex("pictureName"));
                        String[] idParts = docId.split("_");
                        // the third part is replaced by a running number
                        String fileName = "";
                        for (int part = 0; part < idParts.length; part++) {
                            if (part == 2) {
                                // This uses the same scheme as item pictures, but it is built from
                                // the row id rather than pictureName, and docIndex starts at 0 for
                                // the docs list. For example, a first row with id "j_u_7" gets
                                // fileName "j_u_0".
                                idParts[part] = "" + docIndex;
                                fileName = fileName + idParts[part];
                            } else {
                                fileName = fileName + idParts[part] + "_";
                            }
                        }
                        docIndex++;
                        doc.put("name", pictureName);
                        doc.put("fileName", fileName);
                        docsArray.put(doc);
                    }
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (picturesPerJob != null) {
                    picturesPerJob.close();
                }
            }

            jsoninventory.put("docs", docsArray);
            Cursor preference = getInventoryPreference(edcjobid, edcUserNameID);
            JSONObject actualSticker = new JSONObject();
            try {
                if (preference != null && preference.getCount() > 0 && preference.moveToNext()) {
                    String lastSticker = preference.getString(preference.getColumnIndex("lastSticker"));
                    String lastLot = preference.getString(preference.getColumnIndex("lastLot"));
                    String lastColor = preference.getString(preference.getColumnIndex("lastColor"));
                    actualSticker.put("lot", lastLot);
                    actualSticker.put("number", lastSticker);
                    Cursor lastColorCursor = getColors(edcjobid, lastColor);
                    if (lastColorCursor != null && lastColorCursor.moveToNext()) {
                        itemJSONObject = new JSONObject();
                        String colorId = lastColorCursor.getString(lastColorCursor.getColumnIndex("ID"));
                        String colorName = lastColorCursor.getString(lastColorCursor.getColumnIndex("name"));
                        String colorCode = lastColorCursor.getString(lastColorCursor.getColumnIndex("colorCode"));
                        int colorOrder = Integer.parseInt(lastColorCursor.getString(lastColorCursor.getColumnIndex("colorOrder")));
                        String colorD = lastColorCursor.getString(lastColorCursor.getColumnIndex("d"));
                        String colorE = lastColorCursor.getString(lastColorCursor.getColumnIndex("e"));
                        itemJSONObject.put("ID", colorId);
                        itemJSONObject.put("ColorOrder", colorOrder);
                        itemJSONObject.put("d", colorD);
                        itemJSONObject.put("ColorCode", colorCode);
                        itemJSONObject.put("name", colorName);
                        itemJSONObject.put("e", colorE);
                    }
                    // When the last color has no row, this is the color object of the last item
                    // read. With no items it is null, and put with null removes the key, so
                    // "color" is absent.
                    actualSticker.put("color", itemJSONObject);
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (preference != null) {
                    preference.close();
                }
            }

            boolean moveForHunger = isMoveForHunger(edcjobid, edcUserNameID);
            JSONObject moveForHungerObject = new JSONObject();
            // Without move-for-hunger the boxes count is sent as 0, so both keys are always
            // present.
            if (moveForHunger) {
                int boxes = getBoxesMoveForHunger(edcjobid, edcUserNameID);
                moveForHungerObject.put("isMoveForHunger", "y");
                moveForHungerObject.put("boxes", boxes);
            } else {
                moveForHungerObject.put("isMoveForHunger", "n");
                moveForHungerObject.put("boxes", 0);
            }
            jsoninventory.put("actualSticker", actualSticker);
            jsoninventory.put("moveForHunger", moveForHungerObject);

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The inventory cursor stays open for the whole item loop and is closed here, also
            // after a JSONException.
            if (cur != null) {
                cur.close();
            }
        }

        jsoninventory.toString();
        // This runs even when a JSONException stopped the build early, and whatever had been put
        // by then is sent. The response is only logged.
        JSONObject jsonObj = RestFulClient.jobsFileUpdateInventory(_context, edcUserNameID, jsoninventory.toString());
        if (jsonObj != null) {
            try {
                String statusCode = jsonObj.getString("data");
                Log.d("MoveDBHelper", "Result ws json Inventory: " + jsonObj.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
