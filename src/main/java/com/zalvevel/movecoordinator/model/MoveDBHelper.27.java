package com.zalvevel.movecoordinator.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.utilities.EncryptionOperations;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SQLite store for move surveys. createJson reads every section of one job file, selected by the
 * login and edcid pair, and uploads it as one encrypted payload.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

    /**
     * This context is handed to RestFulClient.jobsFileUpdate, so it has to be set before
     * createJson runs.
     */
    private Context _context;

    int i;

    /**
     * Builds the survey payload of a job file from the local tables, encrypts every section
     * and uploads it through RestFulClient.jobsFileUpdate.
     */
    public void createJson( String edcidLogin, String edcid, String keyJobId, String keyFileId ){
        // One instance encrypts all eight sections, each one separately, so the server receives
        // eight independent encrypted strings.
        EncryptionOperations encryptionOperations
                = new EncryptionOperations();

        //Accessorial Items
        Cursor accessRead = null;
        // Every section filters by the same edcidLogin and edcid pair. The values are bound as
        // query arguments rather than written into the SQL text.
        String condition = "edcidLogin=? AND edcid=?";
        JSONArray jsonArrayAA = new JSONArray();

        try {
            // SQLiteOpenHelper keeps its database open once created, so the later
            // getReadableDatabase calls in this method return the same instance.
            SQLiteDatabase db = getReadableDatabase();
            String[] whereArgs = new String[]{edcidLogin, edcid};
            accessRead = db.query("AccessInfo", null, condition, whereArgs, null, null, null);
            if (accessRead != null && accessRead.getCount() > 0) {
                while (accessRead.moveToNext()) {
                    JSONObject jsonObject = new JSONObject();
                    String contentDescription = accessRead.getString(accessRead.getColumnIndex("contentDescription"));
                    String comentary = accessRead.getString(accessRead.getColumnIndex("comments"));
                    String accessId = accessRead.getString(accessRead.getColumnIndex("accessId"));
                    // The accessId column is sent under "EDCID". An empty table still produces
                    // "[]", which is encrypted and sent like any other section.
                    jsonObject.put("EDCID", accessId);
                    jsonObject.put("description", contentDescription);
                    jsonObject.put("comment", comentary);
                    jsonArrayAA.put(jsonObject);
                }
            }
            jsonArrayAA.toString();
            String answersEnc = encryptionOperations.Encrypt( jsonArrayAA.toString() );
            // The payload is a JSON object assembled by hand. Each section is serialised,
            // encrypted on its own and placed between quotes, giving
            // {"SA":"…","SO":"…","SN":"…","SE":"…","SD":"…","SI":"…","RA":"…","SF":"…"}. Encrypt's
            // output is inserted without escaping, so the result parses only while that output
            // holds no double quote or backslash. Each later section first appends the closing
            // quote of the previous value and then its own key, so a new section has to follow the
            // same pattern and sit before the final "\"}".
            String strAA = "{\"SA\":\""+answersEnc;

            //Others Items
            strAA += "\",\"SO\":\"";
            String conditionOthers = "edcidLogin=? AND edcid=?";
            JSONArray arrayAnswerOthers = new JSONArray();
            SQLiteDatabase dbO = getReadableDatabase();
            Cursor keysOthers = null;
            String[] whereArgsOthers = new String[]{edcidLogin,edcid};
            keysOthers = dbO.query("Others",null,conditionOthers,whereArgsOthers,null,null,null);
            if( keysOthers != null && keysOthers.getCount() > 0 ){
                while( keysOthers.moveToNext() ){
                    JSONObject jsonOthers = new JSONObject();
                    String commentAnswer = keysOthers.getString( keysOthers.getColumnIndex("comment") );
                    String idOthers = keysOthers.getString( keysOthers.getColumnIndex("othersId") );
                    String typeOthers = keysOthers.getString( keysOthers.getColumnIndex("type") );
                    String question = keysOthers.getString(keysOthers.getColumnIndex( "question" ) );
                    jsonOthers.put("EDCID", idOthers);
                    jsonOthers.put("comment", commentAnswer);
                    jsonOthers.put("answer", question);

                    // Type text is compared case-insensitively, so "Comment" gives "0" and
                    // "Yes/No" gives "1". Any other value leaves "type" out of the entry. A null
                    // type throws, and through the outer catch this cancels the whole upload.
                    if( typeOthers.toLowerCase().equals("comment") ){
                        jsonOthers.put("type", "0");
                    } else if( typeOthers.toLowerCase().equals("yes/no") ) {
                        jsonOthers.put("type", "1");
                    }

                    arrayAnswerOthers.put( jsonOthers );
                }
            }
            arrayAnswerOthers.toString();
            String answersOthersEnc = encryptionOperations.Encrypt( arrayAnswerOthers.toString() );
            strAA += answersOthersEnc;

            //Survey notes
            strAA += "\",\"SN\":\"";
            String conditionSurveyNotes = "edcidLogin=? AND edcid=?";
            JSONArray arraySurveyNotes = new JSONArray();
            SQLiteDatabase dbSN = getReadableDatabase();
            Cursor keysSNotes = null;
            String[] whereArgsSN = new String[]{edcidLogin,edcid};
            keysSNotes = dbSN.query("SurveyNotes",null,conditionSurveyNotes,whereArgsSN,null,null,null);
            if( keysSNotes != null && keysSNotes.getCount() > 0 ){
                while( keysSNotes.moveToNext() ){
                    String note = keysSNotes.getString( keysSNotes.getColumnIndex("note") );
                    arraySurveyNotes.put( note );
                }
            }
            // Notes are sent as a plain array of strings, for example ["fragile","stairs"], not as
            // objects.
            String surveyNotesEnc = encryptionOperations.Encrypt( arraySurveyNotes.toString() );
            strAA += surveyNotesEnc;

            //SE: extra pickup / delivery
            strAA += "\",\"SE\":\"";
            String conditionEntry = "edcidLogin=? AND edcid=?";
            JSONArray arrayEntry = new JSONArray();
            SQLiteDatabase dbEntry = getReadableDatabase();
            Cursor keysEntry = null;
            String[] whereArgsEntry = new String[]{edcidLogin,edcid};
            keysEntry = dbEntry.query("Additional",null,conditionEntry,whereArgsEntry,null,null,null);
            JSONObject json_entry = new JSONObject();
            if( keysEntry != null && keysEntry.getCount() > 0) {
                // Only the first Additional row is used. With no row, SE is the empty object "{}",
                // and SD is the same text unless a density row exists.
                if( keysEntry.moveToNext() ){
                    String extraPickUp = keysEntry.getString(keysEntry.getColumnIndex("extraPickUp"));
                    String extraDelivery = keysEntry.getString(keysEntry.getColumnIndex("extraDelivery"));
                    json_entry.put("extraPickup", extraPickUp);
                    json_entry.put("extraDelivery", extraDelivery);
                }
            }
            json_entry.toString();
            String entryEnc = encryptionOperations.Encrypt( json_entry.toString() );
            strAA += entryEnc;

            //Density
            strAA += "\",\"SD\":\"";
            String conditionD = "edcidLogin=? AND edcid=?";
            JSONArray arrayD= new JSONArray();
            SQLiteDatabase dbD= getReadableDatabase();
            Cursor keysD= null;
            String[] whereArgsD = new String[]{edcidLogin,edcid};
            keysD = dbD.query("Density",null,conditionD,whereArgsD,null,null,null);
            // without a density row the SE object is sent again as SD
            JSONObject jsonDensity = json_entry;
            // progear and sprogear stay 0 when there is no density row. They are read in this
            // block but sent in SF, so SF must keep being built after this block.
            int progearD = 0;
            int sprogearD = 0;
            if( keysD != null && keysD.getCount() > 0 ){
                // Only the first density row is read.
                if( keysD.moveToNext() ){
                    // A fresh object is made before any put, so the density fields never land in
                    // json_entry. SE has already been encrypted at this point either way.
                    jsonDensity = new JSONObject();
                    String typeDensityS = keysD.getString( keysD.getColumnIndex("typeDensity") );
                    String surveyMethodS = keysD.getString( keysD.getColumnIndex("surveyMethod") );
                    double density = keysD.getDouble( keysD.getColumnIndex("cubicFeet") );
                    int addWeight = keysD.getInt( keysD.getColumnIndex("addWeight") );
                    String reason = keysD.getString( keysD.getColumnIndex("reason") );
                    progearD = keysD.getInt( keysD.getColumnIndex("progear") );
                    sprogearD = keysD.getInt( keysD.getColumnIndex("sprogear") );
                    jsonDensity.put("density", density);
                    String appMet = "";
                    // Method names map to one letter: inPerson to "I", byPhone to "T" and byEmail
                    // to "E". The comparison is case-sensitive, and any other value omits
                    // surveyMethod.
                    if( surveyMethodS.equals("inPerson") ){
                        appMet = "I";
                        jsonDensity.put("surveyMethod", appMet);
                    } else if( surveyMethodS.equals("byPhone") ){
                        appMet = "T";
                        jsonDensity.put("surveyMethod", appMet);
                    } else if( surveyMethodS.equals("byEmail") ){
                        appMet = "E";
                        jsonDensity.put("surveyMethod", appMet);
                    }
                    jsonDensity.put("additionalWeight", addWeight);
                    jsonDensity.put("reasonAdditionalWeight", reason);
                }
            }
            jsonDensity.toString();
            String densityEnc = encryptionOperations.Encrypt( jsonDensity.toString());
            strAA += densityEnc;

            //SI: items per room
            strAA += "\",\"SI\":\"";
            JSONArray jsonArrayEntrie = new JSONArray();
            // Each row of this cursor becomes one SI entry with room, type, EDCID, cubicFeet,
            // hasDetail, qty and iDetail, unless the row is dropped by the rules below.
            Cursor cursorItems = getItemsPerRoom(edcidLogin, edcid);
            if( cursorItems != null && cursorItems.getCount() > 0 ){
                while( cursorItems.moveToNext() ){
                    ++i;
                    // A JSONException while building one item is logged and drops only that item.
                    // The loop carries on with the next row, so SI can silently hold fewer entries
                    // than the cursor had rows.
                    try{
                        JSONObject jsonObjectKey = new JSONObject();
                        String roomId = cursorItems.getString(cursorItems.getColumnIndex("roomId"));
                        String itemId = cursorItems.getString(cursorItems.getColumnIndex("itemId"));
                        String editEachItem = cursorItems.getString(cursorItems.getColumnIndex("editEachItem"));
                        String typePackageAux = cursorItems.getString(cursorItems.getColumnIndex("typePackage"));
                        getRoomName(edcidLogin, roomId);
                        if( getNamePerItem(edcidLogin, itemId).equals("") ){
                            getNamePerCarton(edcidLogin, itemId);
                        }
                        double cubicFeet = 0;
                        String typePackage = "";
                        // CP and PBO take cubic feet from the carton catalog and are renamed
                        // "carton" and "cartonPBO". Bulky and every other value use the item
                        // catalog and keep their name. The renamed value is what qty is counted
                        // with and what is sent as "type", while the detail switch below still
                        // tests the raw typePackageAux.
                        if( typePackageAux.equals("CP") ){
                            cubicFeet = getCubicFeetFromCatalogCartons(edcidLogin, itemId);
                            typePackage = "carton";
                        } else if( typePackageAux.equals("PBO") ) {
                            cubicFeet = getCubicFeetFromCatalogCartons(edcidLogin, itemId);
                            typePackage = "cartonPBO";
                        } else if( typePackageAux.equals("bulky") ){
                            cubicFeet = getCubicFeetFromCatalogItems(edcidLogin, itemId);
                            typePackage = typePackageAux;
                        } else {
                            cubicFeet = getCubicFeetFromCatalogItems(edcidLogin, itemId);
                            typePackage = typePackageAux;
                        }
                        // qty is counted with the mapped name, so for a CP row the count is asked
                        // for "carton", not "CP".
                        int qty = getCountItemsPerType(edcidLogin, edcid, roomId, itemId, typePackage);
                        String hasDetail = "";
                        // Only the exact string "true" counts. Any other text gives "NO" and
                        // selects the branch further down that sends a single detail row.
                        if( editEachItem.equals("true") ){
                            hasDetail = "YES";
                        } else {
                            hasDetail = "NO";
                        }
                        jsonObjectKey.put("room", roomId);
                        jsonObjectKey.put("type", typePackage);
                        jsonObjectKey.put("EDCID", itemId);
                        // Cubic feet go out as text built from the double, so 12.5 becomes "12.5"
                        // and 3 becomes "3.0".
                        jsonObjectKey.put("cubicFeet", cubicFeet+"");
                        jsonObjectKey.put("hasDetail", hasDetail);
                        jsonObjectKey.put("qty", qty);
                        JSONArray jsonArrayIDetail;
                        // With editEachItem set, every detail row becomes one iDetail entry.
                        // Otherwise only the first row is sent, and noGo is not read.
                        if( editEachItem.equals("true") ){

                            // every detail row of the item is sent
                            switch (typePackageAux){
                                case "CP":
                                    try{
                                        jsonArrayIDetail = new JSONArray();
                                        Cursor idetail = getDetailsItemsPack(edcidLogin, edcid, roomId, itemId, typePackageAux, editEachItem);
                                        // A null or empty detail cursor still adds the item to SI,
                                        // with an empty iDetail array.
                                        if (idetail != null ){
                                            if( idetail.getCount() > 0 ){
                                                Log.d("MoveDBHelper", "idetail.getCount(): "+ idetail.getCount());
                                                while (idetail.moveToNext()) {
                                                    JSONObject jsonObjectIDetail = new JSONObject();
                                                    double cubicFeetIDetail = idetail.getDouble(idetail.getColumnIndex("cubicFeet"));
                                                    String contentListIDetail = idetail.getString(idetail.getColumnIndex("contentList"));
                                                    String noteListIDetail = idetail.getString(idetail.getColumnIndex("noteList"));
                                                    String isNoGo = idetail.getString(idetail.getColumnIndex("noGo"));
                                                    int detailsItemId = idetail.getInt( idetail.getColumnIndex("detailsItemId") );
                                                    int defaultWeight = idetail.getInt( idetail.getColumnIndex("weightDefault") );

                                                    if( isNoGo.equals("true") ){
                                                        jsonObjectIDetail.put("isNoGo", "YES");
                                                    } else {
                                                        jsonObjectIDetail.put("isNoGo", "NO");
                                                    }
                                                    jsonObjectIDetail.put("cubicFeet", cubicFeetIDetail+"");
                                                    jsonObjectIDetail.put("note", noteListIDetail);
                                                    jsonObjectIDetail.put("content", contentListIDetail);
                                                    // Packs carry no dimensions, so l, w and h go out as
                                                    // empty strings. Every detail entry in every case
                                                    // carries the same set of keys.
                                                    jsonObjectIDetail.put("l", "");
                                                    jsonObjectIDetail.put("w", "");
                                                    jsonObjectIDetail.put("h", "");
                                                    // This is true only for a positive stored weight, so
                                                    // 0 gives false and 150 gives true. defaultWeight
                                                    // itself is sent either way.
                                                    jsonObjectIDetail.put("isDefaultWeight", (defaultWeight>0));
                                                    jsonObjectIDetail.put("defaultWeight", defaultWeight);
                                                    jsonObjectIDetail.put("itemNumber", 1);
                                                    JSONArray pictures = new JSONArray();
                                                    // Pictures are looked up per detail row by
                                                    // detailsItemId. Pack pictures are also selected
                                                    // with the raw typePackageAux, so CP and PBO each
                                                    // ask with their own code.
                                                    Cursor picDetail = getPicturePack(edcidLogin, edcid, roomId, itemId, typePackageAux, detailsItemId);
                                                    if( picDetail != null ) {
                                                        if (picDetail.getCount() > 0) {
                                                            while ( picDetail.moveToNext() ) {
                                                                pictures.put( picDetail.getString( picDetail.getColumnIndex("pictureId") ) );
                                                            }
                                                            picDetail.close();
                                                        }
                                                    }
                                                    jsonObjectIDetail.put("pictures", pictures);
                                                    jsonArrayIDetail.put(jsonObjectIDetail);
                                                }
                                                idetail.close();
                                            }
                                        }
                                        jsonObjectKey.put("iDetail", jsonArrayIDetail);
                                        jsonArrayEntrie.put(jsonObjectKey);
                                    } catch (JSONException e){
                                        e.printStackTrace();
                                    }
                                    break;
                                case "PBO":
                                    try {
                                        jsonArrayIDetail = new JSONArray();
                                        Cursor idetail = getDetailsItemsPack(edcidLogin, edcid, roomId, itemId, typePackageAux, editEachItem);
                                        if (idetail != null && idetail.getCount() > 0) {
                                            while (idetail.moveToNext()) {
                                                JSONObject jsonObjectIDetail = new JSONObject();
                                                double cubicFeetIDetail = idetail.getDouble(idetail.getColumnIndex("cubicFeet"));
                                                String contentListIDetail = idetail.getString(idetail.getColumnIndex("contentList"));
                                                String noteListIDetail = idetail.getString(idetail.getColumnIndex("noteList"));
                                                String isNoGo = idetail.getString(idetail.getColumnIndex("noGo"));
                                                int detailsItemId = idetail.getInt( idetail.getColumnIndex("detailsItemId") );
                                                int defaultWeight = idetail.getInt( idetail.getColumnIndex("weightDefault") );


                                                if( isNoGo.equals("true") ){
                                                    jsonObjectIDetail.put("isNoGo", "YES");
                                                } else {
                                                    jsonObjectIDetail.put("isNoGo", "NO");
                                                }

                                                jsonObjectIDetail.put("cubicFeet", cubicFeetIDetail + "");
                                                jsonObjectIDetail.put("note", noteListIDetail);
                                                jsonObjectIDetail.put("content", contentListIDetail);
                                                jsonObjectIDetail.put("l", "");
                                                jsonObjectIDetail.put("w", "");
                                                jsonObjectIDetail.put("h", "");
                                                jsonObjectIDetail.put("isDefaultWeight", (defaultWeight>0));
                                                jsonObjectIDetail.put("defaultWeight", defaultWeight);
                                                jsonObjectIDetail.put("itemNumber", 1);
                                                JSONArray pictures = new JSONArray();
                                                Cursor picDetail = getPicturePack(edcidLogin, edcid, roomId, itemId, typePackageAux, detailsItemId);
                                                if( picDetail != null ) {
                                                    if (picDetail.getCount() > 0) {
                                                        while (picDetail.moveToNext()) {
                                                            pictures.put(picDetail.getString(picDetail.getColumnIndex("pictureId")));
                                                        }
                                                        picDetail.close();
                                                    }
                                                }
                                                jsonObjectIDetail.put("pictures", pictures);
                                                jsonArrayIDetail.put(jsonObjectIDetail);

                                            }
                                            idetail.close();
                                        }
                                        jsonObjectKey.put("iDetail", jsonArrayIDetail);
                                        jsonArrayEntrie.put(jsonObjectKey);
                                    } catch (JSONException e){
                                        e.printStackTrace();
                                    }

                                    break;
                                case "item":
                                    // This case has no try of its own. A JSONException here falls
                                    // to the per-item catch and drops the whole item.
                                    jsonArrayIDetail = new JSONArray();
                                    Cursor idetail = getDetailsItems(edcidLogin, edcid, roomId, itemId, editEachItem);
                                    if (idetail != null ){
                                        while (idetail.moveToNext()) {
                                            JSONObject jsonObjectIDetail = new JSONObject();
                                            double cubicFeetIDetail = idetail.getDouble(idetail.getColumnIndex("cubicFeet"));
                                            String noteListIDetail = idetail.getString(idetail.getColumnIndex("noteList"));
                                            String isNoGo = idetail.getString(idetail.getColumnIndex("noGo"));
                                            int detailsItemId = idetail.getInt( idetail.getColumnIndex("detailsItemId") );
                                            int defaultWeight = idetail.getInt( idetail.getColumnIndex("weightDefault") );

                                            if( isNoGo.equals("true") ){
                                                jsonObjectIDetail.put("isNoGo", "YES");
                                            } else {
                                                jsonObjectIDetail.put("isNoGo", "NO");
                                            }
                                            jsonObjectIDetail.put("cubicFeet", cubicFeetIDetail+"");
                                            jsonObjectIDetail.put("note", noteListIDetail);
                                            jsonObjectIDetail.put("content", "");
                                            jsonObjectIDetail.put("l", "");
                                            jsonObjectIDetail.put("w", "");
                                            jsonObjectIDetail.put("h", "");
                                            jsonObjectIDetail.put("isDefaultWeight", (defaultWeight>0));
                                            jsonObjectIDetail.put("defaultWeight", defaultWeight);
                                            jsonObjectIDetail.put("itemNumber", 1);
                                            JSONArray pictures = new JSONArray();
                                            Cursor picDetail = getPictureItem(edcidLogin, edcid, roomId, itemId, detailsItemId);
                                            if( picDetail != null ) {
                                                if (picDetail.getCount() > 0) {
                                                    Log.d("MoveDBHelper", "picDetail: "+picDetail.getCount());
                                                    while (picDetail.moveToNext()) {
                                                        pictures.put(picDetail.getString(picDetail.getColumnIndex("pictureId")));
                                                    }
                                                    picDetail.close();
                                                }
                                            }
                                            jsonObjectIDetail.put("pictures", pictures);
                                            jsonArrayIDetail.put(jsonObjectIDetail);
                                        }
                                    }
                                    idetail.close();
                                    jsonObjectKey.put("iDetail", jsonArrayIDetail);
                                    jsonArrayEntrie.put(jsonObjectKey);
                                    break;
                                case "bulky":
                                    try{
                                        jsonArrayIDetail = new JSONArray();
                                        Cursor idetailBulky = getDetailsItemBulky(edcidLogin, edcid, roomId, itemId, editEachItem);
                                        if (idetailBulky != null && idetailBulky.getCount() > 0) {
                                            while (idetailBulky.moveToNext()) {
                                                JSONObject jsonObjectIDetailBulky = new JSONObject();
                                                double cubicFeetIDetailBulky = idetailBulky.getDouble(idetailBulky.getColumnIndex("cubicFeet"));
                                                // Dimensions are read as ints from the "lenght",
                                                // "width" and "height" columns and sent as text, so
                                                // 24 becomes "24".
                                                int l = idetailBulky.getInt( idetailBulky.getColumnIndex("lenght") );
                                                int w = idetailBulky.getInt( idetailBulky.getColumnIndex("width") );
                                                int h = idetailBulky.getInt( idetailBulky.getColumnIndex("height") );

                                                int detailsItemId = idetailBulky.getInt( idetailBulky.getColumnIndex("detailsItemId") );
                                                String noteListIDetailBulky = idetailBulky.getString(idetailBulky.getColumnIndex("noteList"));
                                                String isNoGo = idetailBulky.getString(idetailBulky.getColumnIndex("noGo"));
                                                int defaultWeight = idetailBulky.getInt( idetailBulky.getColumnIndex("weightDefault") );


                                                if( isNoGo.equals("true") ){
                                                    jsonObjectIDetailBulky.put("isNoGo", "YES");
                                                } else {
                                                    jsonObjectIDetailBulky.put("isNoGo", "NO");
                                                }
                                                jsonObjectIDetailBulky.put("cubicFeet", ""+cubicFeetIDetailBulky);
                                                jsonObjectIDetailBulky.put("note", noteListIDetailBulky);
                                                jsonObjectIDetailBulky.put("content", "");
                                                jsonObjectIDetailBulky.put("l", ""+l);
                                                jsonObjectIDetailBulky.put("w", ""+w);
                                                jsonObjectIDetailBulky.put("h", ""+h);
                                                jsonObjectIDetailBulky.put("isDefaultWeight", (defaultWeight>0));
                                                jsonObjectIDetailBulky.put("defaultWeight", defaultWeight);
                                                jsonObjectIDetailBulky.put("itemNumber", 1);
                                                JSONArray arrayPictures = new JSONArray();
                                                // Bulky pictures are read through getPictureBulky,
                                                // keyed by this row's detailsItemId.
                                                Cursor picDetailBulky = getPictureBulky(edcidLogin, edcid, roomId, itemId, detailsItemId);
                                                if( picDetailBulky != null ){
                                                    if( picDetailBulky.getCount() > 0 ){
                                                        while( picDetailBulky.moveToNext() ){
                                                            arrayPictures.put( picDetailBulky.getString( picDetailBulky.getColumnIndex("pictureId") ) );
                                                        }
                                                        picDetailBulky.close();
                                                    }
                                                }
                                                jsonObjectIDetailBulky.put("pictures", arrayPictures);
                                                jsonArrayIDetail.put(jsonObjectIDetailBulky);
                                            }
                                            idetailBulky.close();
                                        }
                                        jsonObjectKey.put("iDetail", jsonArrayIDetail);
                                        jsonArrayEntrie.put(jsonObjectKey);
                                    } catch (JSONException e){
                                        e.printStackTrace();
                                    }
                                    break;
                            }

                        } else {

                            // only the first detail row of the item is sent
                            switch (typePackageAux){
                                // CP and PBO share one path here. The raw type is still passed on,
                                // so each reads its own detail and picture rows.
                                case "CP":
                                case "PBO":
                                    try{
                                        jsonArrayIDetail = new JSONArray();
                                        Cursor idetail = getDetailsItemsPack(edcidLogin, edcid, roomId, itemId, typePackageAux, editEachItem);
                                        if( idetail != null ) {
                                            if (idetail.getCount() > 0) {
                                                // Only the first detail row is used, and further
                                                // rows of the item are ignored.
                                                if (idetail.moveToNext()) {
                                                    JSONObject jsonObjectIDetail = new JSONObject();
                                                    double cubicFeetIDetail = idetail.getDouble(idetail.getColumnIndex("cubicFeet"));
                                                    String contentListIDetail = idetail.getString(idetail.getColumnIndex("contentList"));
                                                    String noteListIDetail = idetail.getString(idetail.getColumnIndex("noteList"));
                                                    int detailsItemId = idetail.getInt( idetail.getColumnIndex("detailsItemId") );
                                                    int defaultWeight = idetail.getInt( idetail.getColumnIndex("weightDefault") );

                                                    // noGo is not read on this path, so isNoGo is sent
                                                    // as an empty string instead of "YES" or "NO".
                                                    jsonObjectIDetail.put("isNoGo", "");
                                                    jsonObjectIDetail.put("cubicFeet", cubicFeetIDetail + "");
                                                    jsonObjectIDetail.put("note", noteListIDetail);

                                                    jsonObjectIDetail.put("content", contentListIDetail);
                                                    jsonObjectIDetail.put("l", "");
                                                    jsonObjectIDetail.put("w", "");
                                                    jsonObjectIDetail.put("h", "");
                                                    jsonObjectIDetail.put("isDefaultWeight", (defaultWeight>0));
                                                    jsonObjectIDetail.put("defaultWeight", defaultWeight);
                                                    jsonObjectIDetail.put("itemNumber", 1);
                                                    JSONArray pictures = new JSONArray();
                                                    Cursor picDetail = getPicturePack(edcidLogin, edcid, roomId, itemId, typePackageAux, detailsItemId);
                                                    if( picDetail != null ) {
                                                        if (picDetail.getCount() > 0) {
                                                            while (picDetail.moveToNext()) {
                                                                pictures.put(picDetail.getString(picDetail.getColumnIndex("pictureId")));
                                                            }
                                                        }
                                                    }
                                                    jsonObjectIDetail.put("pictures", pictures);
                                                    jsonArrayIDetail.put(jsonObjectIDetail);
                                                }
                                                idetail.close();
                                            }
                                        }
                                        jsonObjectKey.put("iDetail", jsonArrayIDetail);
                                        jsonArrayEntrie.put(jsonObjectKey);
                                    } catch (JSONException e){
                                        e.printStackTrace();
                                    }
                                    break;
                                case "item":
                                    try{
                                        jsonArrayIDetail = new JSONArray();
                                        Cursor idetail = getDetailsItems(edcidLogin, edcid, roomId, itemId, editEachItem);
                                        if( idetail != null && idetail.getCount() > 0 ) {
                                            if (idetail.moveToNext()) {
                                                JSONObject jsonObjectIDetail = new JSONObject();
                                                double cubicFeetIDetail = idetail.getDouble(idetail.getColumnIndex("cubicFeet"));
                                                String noteListIDetail = idetail.getString(idetail.getColumnIndex("noteList"));
                                                int detailsItemId = idetail.getInt( idetail.getColumnIndex("detailsItemId") );
                                                int defaultWeight = idetail.getInt( idetail.getColumnIndex("weightDefault") );

                                                jsonObjectIDetail.put("isNoGo", "");
                                                jsonObjectIDetail.put("cubicFeet", cubicFeetIDetail + "");
                                                jsonObjectIDetail.put("note", noteListIDetail);
                                                jsonObjectIDetail.put("content", "");
                                                jsonObjectIDetail.put("l", "");
                                                jsonObjectIDetail.put("w", "");
                                                jsonObjectIDetail.put("h", "");
                                                jsonObjectIDetail.put("isDefaultWeight", (defaultWeight>0));
                                                // Here defaultWeight goes out as text, so it is sent
                                                // as "150", whereas the other cases send the number
                                                // 150.
                                                jsonObjectIDetail.put("defaultWeight", defaultWeight+"");
                                                jsonObjectIDetail.put("itemNumber", 1);
                                                JSONArray pictures = new JSONArray();
                                                Cursor picDetail = getPictureItem(edcidLogin, edcid, roomId, itemId, detailsItemId);
                                                if( picDetail != null && picDetail.getCount() > 0 ) {
                                                    while (picDetail.moveToNext()) {
                                                        pictures.put(picDetail.getString(picDetail.getColumnIndex("pictureId")));
                                                    }
                                                }
                                                jsonObjectIDetail.put("pictures", pictures);
                                                jsonArrayIDetail.put(jsonObjectIDetail);
                                            }
                                            idetail.close();
                                        }
                                        jsonObjectKey.put("iDetail", jsonArrayIDetail);
                                        jsonArrayEntrie.put(jsonObjectKey);
                                    } catch (JSONException e){
                                        e.printStackTrace();
                                    }
                                    break;
                                case "bulky":
                                    try{
                                        jsonArrayIDetail = new JSONArray();
                                        Cursor idetailBulky = getDetailsItemBulky(edcidLogin, edcid, roomId, itemId, editEachItem);
                                        if (idetailBulky != null && idetailBulky.getCount() > 0) {
                                            if (idetailBulky.moveToNext()) {
                                                JSONObject jsonObjectIDetailBulky = new JSONObject();
                                                double cubicFeetIDetailBulky = idetailBulky.getDouble(idetailBulky.getColumnIndex("cubicFeet"));
                                                int l = idetailBulky.getInt( idetailBulky.getColumnIndex("lenght") );
                                                int w = idetailBulky.getInt( idetailBulky.getColumnIndex("width") );
                                                int h = idetailBulky.getInt( idetailBulky.getColumnIndex("height") );
                                                int detailsItemId = idetailBulky.getInt( idetailBulky.getColumnIndex("detailsItemId") );
                                                String noteListIDetailBulky = idetailBulky.getString(idetailBulky.getColumnIndex("noteList"));
                                                int defaultWeight = idetailBulky.getInt( idetailBulky.getColumnIndex("weightDefault") );

                                                jsonObjectIDetailBulky.put("isNoGo", "");
                                                jsonObjectIDetailBulky.put("cubicFeet", ""+cubicFeetIDetailBulky);
                                                jsonObjectIDetailBulky.put("note", noteListIDetailBulky);
                                                jsonObjectIDetailBulky.put("content", "");
                                                jsonObjectIDetailBulky.put("l", ""+l);
                                                jsonObjectIDetailBulky.put("w", ""+w);
                                                jsonObjectIDetailBulky.put("h", ""+h);
                                                jsonObjectIDetailBulky.put("isDefaultWeight", (defaultWeight>0));
                                                jsonObjectIDetailBulky.put("defaultWeight", defaultWeight);
                                                jsonObjectIDetailBulky.put("itemNumber", 1);
                                                JSONArray arrayPictures = new JSONArray();
                                                Cursor picDetailBulky = getPictureBulky(edcidLogin, edcid, roomId, itemId, detailsItemId);
                                                if( picDetailBulky != null && picDetailBulky.getCount() > 0 ){
                                                    while( picDetailBulky.moveToNext() ){
                                                        arrayPictures.put( picDetailBulky.getString( picDetailBulky.getColumnIndex("pictureId") ) );
                                                    }
                                                }
                                                jsonObjectIDetailBulky.put("pictures", arrayPictures);
                                                jsonArrayIDetail.put(jsonObjectIDetailBulky);
                                            }
                                            idetailBulky.close();
                                        }
                                        jsonObjectKey.put("iDetail", jsonArrayIDetail);
                                        jsonArrayEntrie.put(jsonObjectKey);
                                    } catch (JSONException e){
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        }
                    } catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
            Log.d("MoveDBHelper", "items: "+jsonArrayEntrie.toString());
            String itemsEnc = encryptionOperations.Encrypt( jsonArrayEntrie.toString() );
            strAA += itemsEnc;

            //Rooms
            strAA += "\",\"RA\":\"";
            String condition_rooms = "edcidLogin=? AND edcid=?";
            JSONArray jsonArray_entrie_rooms = new JSONArray();
            SQLiteDatabase db_rooms = getReadableDatabase();
            Cursor keys_rooms = null;
            String[] whereArgs_rooms = new String[]{edcidLogin, edcid};
            keys_rooms = db_rooms.query("RoomInformation", null, condition_rooms, whereArgs_rooms, null, null, null);
            if (keys_rooms != null && keys_rooms.getCount() > 0) {
                while (keys_rooms.moveToNext()) {
                    JSONObject jsonObject_rooms = new JSONObject();
                    // ID comes from the "roomdId" column and name comes from "alias".
                    String room_id = keys_rooms.getString(keys_rooms.getColumnIndex("roomdId"));
                    String room_name = keys_rooms.getString(keys_rooms.getColumnIndex("alias"));
                    jsonObject_rooms.put("name", room_name);
                    jsonObject_rooms.put("ID", room_id);
                    jsonArray_entrie_rooms.put(jsonObject_rooms);
                }
            }
            jsonArray_entrie_rooms.toString();
            String roomsEnc = encryptionOperations.Encrypt( jsonArray_entrie_rooms.toString() );
            strAA += roomsEnc;

            // SF: pro-gear
            strAA += "\",\"SF\":\"";
            // SF is an array holding one object with the pro-gear counts. With no density row it
            // is [{"progear":0,"sprogear":0}].
            JSONObject jsonObjectSE = new JSONObject();
            JSONArray jsonArraySE = new JSONArray();
            jsonObjectSE.put("progear", progearD);
            jsonObjectSE.put("sprogear",sprogearD);
            jsonArraySE.put(jsonObjectSE);
            jsonArraySE.toString();
            String seEnc = encryptionOperations.Encrypt( jsonArraySE.toString() );
            strAA += seEnc;

            // This closes the last value and the outer object. The length logged next is that of
            // the full encrypted payload.
            strAA += "\"}";
            Log.d("MoveDBHelper", "json size: "+strAA.length() );

            // The whole assembled string is sent in one call for this edcid, together with
            // keyJobId and keyFileId. Neither key is used anywhere else in this method.
            JSONObject takeSurvey = RestFulClient.jobsFileUpdate(_context, edcid, strAA, keyJobId, keyFileId );
            // A null response is passed over without any log entry.
            if( takeSurvey != null ) {
                try {
                    // A response lacking "data" lands in the catch below and is only logged. In
                    // every case the method returns normally.
                    String user = takeSurvey.getString("data");
                    Log.d("MoveDBHelper", "Result ws json survey: " + takeSurvey.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
