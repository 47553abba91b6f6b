package com.zalvevel.movecoordinator;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.BillingFuelItem;
import com.zalvevel.movecoordinator.survey.CompanyParameterItem;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISOCarton;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISODamageItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISODamageLocationItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISOItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISOPreparationItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISORoomItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import com.zalvevel.movecoordinator.utilities.inventory_functions.Specialist;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;
import com.zalvevel.movecoordinator.utilities.survey_functions.TimeOffFunctions;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainMenuActivity extends AppCompatActivity
        implements View.OnClickListener{

    //Shared Preferences
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;

    private MoveDBHelper dbHelper;
    private SurveyFunctions surveyFunctions;
    private InventoryFunctions inventoryFunctions;
    private TimeOffFunctions timeOffFunctions;

    private int isSurvey;
    private String SyncId;
    private boolean isConnected;

    /**
     * Background sync run after login. It downloads catalogs, ISO tables, specialist inventories,
     * tariffs, favorites, jobs and categories into the local database, and uses preference flags
     * so one-time steps are not repeated.
     */
    private class LoadSurvey extends AsyncTask<Void, String, Void> {

        /**
         * The login every downloaded row is stored under. It is also the scope for all exists
         * lookups.
         */
        private String _edcid_login;
        private boolean isSurvey = false;

        /**
         * Runs the steps in a fixed order and reports each through publishProgress. Each step has
         * its own exception handling, so one failure does not stop the others, except inside the
         * blocks noted. It always returns null.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            JSONObject jsonObject;
            SharedPreferences.Editor editor;

            //Cargamos solo si no lo ha hecho antes
            if(isConnected) {
                // A single editor serves every step. apply() updates the in-memory preferences at
                // once, so later contains and getBoolean checks in this run see the new flags.
                editor = sharedPref.edit();
                //Cargamos los catalogos de JOBS
                if (sharedPref.contains("loadCatologs")) {
                    if (!sharedPref.getBoolean("loadCatologs", false)) {
                        //Publish a progress step
                        publishProgress("Synchronizing catalogs");

                        dbHelper.jobCatalogs(_edcid_login);

                        editor.putBoolean("loadCatologs", true);
                        editor.apply();
                    }
                }
                else
                {
                    //Publish a progress step
                    publishProgress("Synchronizing catalogs");

                    dbHelper.jobCatalogs(_edcid_login);

                    editor.putBoolean("loadCatologs", true);
                    editor.apply();
                }

                if(sharedPref.contains("loadEstimatesCatologs"))
                {
                    if(!sharedPref.getBoolean("loadEstimatesCatologs", false))
                    {
                        publishProgress("Synchronizing catalog  of estimates");

                        dbHelper.catalogs(_edcid_login);

                        editor.putBoolean("loadEstimatesCatologs", true);
                        editor.apply();
                    }
                }
                else
                {
                    publishProgress("Synchronizing catalog  of estimates");

                    dbHelper.catalogs(_edcid_login);

                    // Billing fuel is fetched only in the branch where "loadEstimatesCatologs" was
                    // absent. A false flag reloads the estimate catalogs but not billing fuel.
                    jsonObject = RestFulClient.getBillingFuel(MainMenuActivity.this, _edcid_login);

                    if(jsonObject != null)
                    {
                        try {

                            // A status other than "ok" logs the server's description and stores
                            // nothing.
                            if (jsonObject.getString("status").equals("ok")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("data");

                                // An empty "data" array writes no rows, but the flag below is
                                // still set.
                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    JSONObject jsonChildNode = jsonArray.getJSONObject(i);

                                    BillingFuelItem item = new BillingFuelItem();

                                    item.setEdcid_login(_edcid_login);
                                    item.setEdcid(jsonChildNode.getString("EDCID"));
                                    item.setSecid(jsonChildNode.getString("SECID"));
                                    item.setTimestamp(jsonChildNode.getString("Timestamp"));
                                    item.setModifiedOn(jsonChildNode.getString("ModifiedOn"));
                                    item.setFrom_date(jsonChildNode.getString("FromDate"));
                                    item.setTo_date(jsonChildNode.getString("ToDate"));
                                    item.setPrices(jsonChildNode.getDouble("Price"));
                                    item.setSurcharge(jsonChildNode.getDouble("Surcharge"));

                                    // Each fuel row is matched by login and EDCID. The exists
                                    // result tells crudBillingFuel whether to update or insert, so
                                    // repeated runs do not add duplicates.
                                    boolean exist = surveyFunctions.existsBillingFuel(item.getEdcid_login(), item.getEdcid());

                                    surveyFunctions.crudBillingFuel(item, exist);
                                }

                            } else {
                                Log.d("MainMenuActivity", "Description exception: " + jsonObject.getString("description"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    editor.putBoolean("loadEstimatesCatologs", true);
                    editor.apply();
                }

                //TimeOff
                if(!sharedPref.contains("actualDateTimeOff"))
                {
                    timeOffFunctions.getTimeOff(_edcid_login, "");
                }

                //Company Parameters
                if(!sharedPref.contains("loadCompanyParameters"))
                {
                    JSONArray jsonArray = RestFulClient.getCompanyParameters(MainMenuActivity.this);

                    if(jsonArray != null )
                    {
                        try
                        {
                            // A JSONException in any parameter ends the loop. Parameters already
                            // written stay.
                            for(int i = 0; i < jsonArray.length(); i++)
                            {
                                JSONObject object = jsonArray.getJSONObject(i);
                                //Insert CompanyParameters
                                CompanyParameterItem item = new CompanyParameterItem();
                                item.setEdcid_login(_edcid_login);
                                item.setId(object.getString("Id"));
                                item.setTimestamp(object.getString("Timestamp"));
                                item.setModifiedOn(object.getString("ModifiedOn"));
                                item.setParameterName(object.getString("ParameterName"));
                                item.setParameterValue(object.getString("ParameterValue"));
                                item.setDeleted(object.getBoolean("Deleted"));
                                boolean exist = surveyFunctions.existsCompanyParameters(_edcid_login, item.getId(), item.getParameterName());
                                // Parameters are matched by login, Id and ParameterName. The flag
                                // is passed as 1 for update and 0 for insert.
                                surveyFunctions.crudCompanyParameters(item, exist ? 1:0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The flag is set even when the request returned null or threw while parsing.
                    // Later runs skip company parameters as long as the key exists.
                    editor.putBoolean("loadCompanyParameters", true);
                    editor.apply();
                }

                //Catalog of ISO
                if(!sharedPref.contains("loadISOCatalogs"))
                {
                    try
                    {
                        publishProgress("Synchronizing ISO");

                        JSONObject jsonObject1 = RestFulClient.getInventoryISO(MainMenuActivity.this);

                        if (jsonObject1 != null) {

                            if (jsonObject1.getString("status").equals("ok")) {

                                JSONObject jsonObject2 = jsonObject1.getJSONObject("data");

                                JSONArray array1 = jsonObject2.getJSONArray("IsoRooms");
                                JSONArray array2 = jsonObject2.getJSONArray("IsoItems");
                                JSONArray array3 = jsonObject2.getJSONArray("IsoCartons");
                                JSONArray array4 = jsonObject2.getJSONArray("IsoPreparations");
                                JSONArray array5 = jsonObject2.getJSONArray("IsoDamages");
                                JSONArray array6 = jsonObject2.getJSONArray("IsoDamagesLocations");

                                //Insert RoomsISO
                                for(int i = 0; i < array1.length(); i++)
                                {
                                    JSONObject object = array1.getJSONObject(i);

                                    ISORoomItem item = new ISORoomItem();
                                    // Codes are trimmed before the exists lookup and before
                                    // storing. This way the lookup and the stored row use the same
                                    // key.
                                    item.setCode(object.getString("Code").trim());
                                    item.setLvl1Name(object.getString("Level1Name").trim());
                                    item.setLvl1Code(object.getString("Level1Code").trim());
                                    item.setLvl2Name(object.getString("Level2Name").trim());
                                    item.setLvl2Code(object.getString("Level2Code").trim());
                                    item.setLvl3Name(object.getString("Level3Name").trim());
                                    item.setLvl3Code(object.getString("Level3Code").trim());
                                    item.setDisplayName(object.getString("DisplayName").trim());

                                    // Rooms are keyed by login and trimmed code. The exists result
                                    // picks update (1) or insert (0).
                                    boolean exist = inventoryFunctions.existsISORoom(_edcid_login,item.getCode());
                                    inventoryFunctions.crudISORoom(_edcid_login, item,exist ? 1:0);
                                }

                                //Insert ItemsISO
                                for(int i = 0; i < array2.length(); i++){

                                    JSONObject object = array2.getJSONObject(i);

                                    ISOItem item = new ISOItem();
                                    item.setCode(object.getString("Code").trim());
                                    item.setLvl1Name(object.getString("Level1Name").trim());
                                    item.setLvl1Code(object.getString("Level1Code").trim());
                                    item.setLvl2Name(object.getString("Level2Name").trim());
                                    item.setLvl2Code(object.getString("Level2Code").trim());
                                    item.setLvl3Name(object.getString("Level3Name").trim());
                                    item.setLvl3Code(object.getString("Level3Code").trim());
                                    item.setDisplayName(object.getString("DisplayName").trim());

                                    boolean exist = inventoryFunctions.existsISOItem(_edcid_login,item.getCode());
                                    inventoryFunctions.crudISOItem(_edcid_login, item, exist ? 1:0);
                                }

                                //Insert CartonsISO
                                for(int i = 0; i < array3.length(); i++){

                                    JSONObject object = array3.getJSONObject(i);

                                    ISOCarton item = new ISOCarton();
                                    item.setCode(object.getString("Code").trim());
                                    item.setLvl1Name(object.getString("Level1Name").trim());
                                    item.setLvl1Code(object.getString("Level1Code").trim());
                                    item.setLvl2Name(object.getString("Level2Name").trim());
                                    item.setLvl2Code(object.getString("Level2Code").trim());
                                    item.setLvl3Name(object.getString("Level3Name").trim());
                                    item.setLvl3Code(object.getString("Level3Code").trim());
                                    item.setDisplayName(object.getString("DisplayName").trim());
                                    // CubicFeet is optional. When it is present, zero or negative
                                    // values are stored as 0.0. When it is absent, setCubic_feet
                                    // is not called.
                                    if(object.has("CubicFeet")) {
                                        if (object.getDouble("CubicFeet") > 0)
                                            item.setCubic_feet(object.getDouble("CubicFeet"));
                                        else
                                            item.setCubic_feet(0.0);
                                    }

                                    boolean exist = inventoryFunctions.existsISOCarton(_edcid_login,item.getCode());
                                    inventoryFunctions.crudISOCarton(_edcid_login, item, exist ? 1:0);
                                }

                                //Insert PreparationsISO
                                for(int i = 0; i < array4.length(); i++){

                                    JSONObject object = array4.getJSONObject(i);

                                    ISOPreparationItem item = new ISOPreparationItem();
                                    item.setCode(object.getString("Code").trim());
                                    item.setLvl1Name(object.getString("Level1Name").trim());
                                    item.setDisplayName(object.getString("DisplayName").trim());

                                    boolean exist = inventoryFunctions.existsISOPreparations(_edcid_login,item.getCode());
                                    inventoryFunctions.crudISOPreparation(_edcid_login, item, exist ? 1:0);
                                }

                                //Insert DamagesISO
                                for(int i = 0; i < array5.length(); i++){

                                    JSONObject object = array5.getJSONObject(i);

                                    ISODamageItem item = new ISODamageItem();
                                    item.setCode(object.getString("Code").trim());
                                    item.setLvl1Name(object.getString("Level1Name").trim());
                                    item.setDisplayName(object.getString("DisplayName").trim());

                                    boolean exist = inventoryFunctions.existsISODamages(_edcid_login,item.getCode());
                                    inventoryFunctions.crudISODamage(_edcid_login, item, exist ? 1:0);
                                }

                                //Insert DamageLocationsISO
                                for(int i = 0; i < array6.length(); i++){

                                    JSONObject object = array6.getJSONObject(i);

                                    ISODamageLocationItem item = new ISODamageLocationItem();
                                    item.setCode(object.getString("Code").trim());
                                    item.setLvl1Name(object.getString("Level1Name").trim());
                                    item.setDisplayName(object.getString("DisplayName").trim());

                                    boolean exist = inventoryFunctions.existsISODamageLocations(_edcid_login,
                                            item.getCode());
                                    inventoryFunctions.crudISODamageLocation(_edcid_login, item, exist ? 1:0);
                                }
                            }
                        }

                        // The ISO flag is set when the response is null or its status is not "ok".
                        // It is not set when a JSONException escapes, so parse failures are
                        // retried on the next run. Rows written before the failure are upserted
                        // again then.
                        editor.putBoolean("loadISOCatalogs", true);
                        editor.apply();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //Load Specialists signature /*Survey,usuarios móviles*/
                if(!isSurvey)
                {
                    try {
                        //Publish a progress step
                        publishProgress("Synchronizing specialists");

                        List<Specialist> jobList;
                        jobList = inventoryFunctions.getAllJobIdToDownload(_edcid_login, 0);

                        if(jobList.size() >0)
                        {
                            for(Specialist specialist: jobList)
                            {
                                //Inventory information
                                boolean isISO = false;
                                int thisIsISO = inventoryFunctions.getIsISOByJob(specialist.getJobId());

                                // Any positive count from getIsISOByJob marks the job as ISO. Zero
                                // or a negative count uses the non-ISO endpoint and tables.
                                if(thisIsISO > 0) isISO = true;

                                if(isISO){ //For ISO Jobs
                                    jsonObject = RestFulClient.getInventoryInformationISO(MainMenuActivity.this, specialist.getJobId());

                                    if(jsonObject != null) {

                                        // The status is compared case-sensitively. This block and
                                        // line 611 expect "OK", while the catalog responses at
                                        // lines 116 and 203 expect "ok".
                                        if (jsonObject.getString("status").equals("OK")) {

                                            JSONObject data = jsonObject.getJSONObject("data");

                                            //Inventory signature
                                            JSONObject inventory_signature = data.getJSONObject("inventory_signature");

                                            //Fields of signature
                                            String signatureOwner = inventory_signature.getString("signatureOwner");
                                            String signature = inventory_signature.getString("signature");

                                            // An empty signature string means no image file and no
                                            // initial-signature row for this job.
                                            if (!signature.equals("")) {

                                                JSONArray jsonArray = inventory_signature.getJSONArray("signatureBinary");

                                                byte[] byteArray = new byte[jsonArray.length()];

                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    // The cast keeps only the low 8 bits of each int.
                                                    // 200 becomes -56 and 256 becomes 0. Values 0..255
                                                    // therefore land in the file with the same bit
                                                    // pattern the server sent.
                                                    byteArray[i] = (byte) jsonArray.getInt(i);
                                                }
                                                //write the signature image bytes to a file
                                                ByteArrayInputStream inputStream = new ByteArrayInputStream(byteArray);
                                                BufferedInputStream bis = new BufferedInputStream(inputStream);

                                                String root = MainMenuActivity.this.getFilesDir().toString();
                                                // The file name is sg_<signatureOwner>_<jobId>.png,
                                                // so a later sync for the same owner and job
                                                // overwrites the earlier file.
                                                File mypath = new File(root, "sg_" + signatureOwner + "_" + specialist.getJobId() + ".png");

                                                // signatureOwner comes from the server response and
                                                // is part of the file name, so the target is checked
                                                // against getFilesDir() before writing. If the
                                                // resolved path falls outside, nothing is written,
                                                // but the initial signature row below is still
                                                // stored.
                                                if (isInsideDirectory(new File(root), mypath)) {
                                                    FileOutputStream fos = new FileOutputStream(mypath);

                                                    // The image is copied in 512-byte chunks until read
                                                    // returns -1. An empty signatureBinary produces an
                                                    // empty file.
                                                    byte[] data2 = new byte[512];
                                                    int read;
                                                    while ((read = bis.read(data2)) != -1)
                                                        fos.write(data2, 0, read);

                                                    fos.close();
                                                }
                                                // The input stream is closed whether or not the path
                                                // check passed.
                                                bis.close();

                                                //Initial signature database
                                                boolean existInitialSignature = inventoryFunctions.existsInitialSignature(signatureOwner);
                                                inventoryFunctions.crudInitialSignature(signatureOwner, signature, existInitialSignature ? 1 : 0);
                                            }

                                            //Inventory Items
                                            JSONArray inventoryItem = data.getJSONArray("inventory_item");

                                            //Load inventory items
                                            String inventoryItemId;
                                            // These variables are declared once and reassigned for
                                            // every item. Nothing from one item carries into the
                                            // next except through these assignments.
                                            int idItemInt;
                                            String roomId, color, hv, fa, pbc, pbo, sp,
                                                    conditions, contents, seal, weight, notes, typeItem, cd,
                                                    od, mcu, other, l, ptp, specialistId, co, itemTypeSelected, cw,
                                                    make, model, serial, caliber, itemcolor;
                                            String lot, sticker;
                                            double cubicFeet;

                                            for(int i = 0; i < inventoryItem.length(); i++) {
                                                JSONObject child = inventoryItem.getJSONObject(i);

                                                //The name and lot number should be separately
                                                //Separate stickerNo
                                                String stickerString = child.getString("StickerNo");
                                                // StickerNo has the form lot-sticker-color.
                                                // "A-1,234-RED" gives lot "A", sticker "1234"
                                                // (commas removed) and color "RED". "A" alone gives
                                                // lot "A" with empty sticker and color. An empty
                                                // StickerNo splits to one empty part, so all three
                                                // are empty. Parts after the third are ignored.
                                                String[] stickerArray = stickerString.split("-");

                                                lot = stickerArray.length > 0 ? stickerArray[0] : "";
                                                sticker = stickerArray.length > 1 ? stickerArray[1].replace(",", "") : "";
                                                color = stickerArray.length > 2 ? stickerArray[2] : "";

                                                //Actualizar Inventory Item ID
                                                inventoryItemId = inventoryFunctions.getInventoryISOItemId(_edcid_login,
                                                        specialist.getJobId(),lot,sticker,
                                                        specialist.getSpecialistId());

                                                // An empty id means no local row matched (login,
                                                // job, lot, sticker, specialist). A fresh UUID
                                                // becomes the row id and idItemInt = 1 selects
                                                // insert further down. Otherwise the existing id is
                                                // reused and the row is updated.
                                                if(inventoryItemId.equals(""))
                                                {
                                                    inventoryItemId = UUID.randomUUID().toString();
                                                    idItemInt = 1;
                                                }
                                                else
                                                {
                                                    idItemInt = 0;
                                                }

                                                JSONArray jsonArray2 = child.getJSONArray("condition");

                                                // Boolean fields are stored as the strings "YES" or
                                                // "NO".
                                                hv = child.getBoolean("IsHighValueItem")?"YES":"NO";
                                                fa = child.getBoolean("IsFirearmItem")?"YES":"NO";
                                                // pbc and pbo cannot both be "YES", because each
                                                // tests a different exact PackingTypeID.
                                                pbc = child.getString("PackingTypeID").equals("cp")?"YES":"NO";
                                                pbo = child.getString("PackingTypeID").equals("pbo")?"YES":"NO";
                                                // Spouse ownership is taken from generalNote
                                                // containing "Spouse", matched case-sensitively.
                                                sp = child.getString("generalNote").contains("Spouse")?"YES":"NO";
                                                seal = String.valueOf(Util.isNumericInteger(child.getString("SealNumber")));
                                                contents = child.getString("contentNote");
                                                weight = String.valueOf(child.getInt("spouseWt"));
                                                notes = child.getString("Note");
                                                conditions = jsonArray2.length() > 0?"YES":"NO";

                                                roomId = child.getString("AreaID");
                                                specialistId = specialist.getSpecialistId();
                                                cubicFeet = child.getDouble("CubicFeet");

                                                cd = child.getBoolean("IsCarrierDisasembled")?"YES":"NO";
                                                od = child.getBoolean("IsDisassembledByOwner")?"YES":"NO";
                                                mcu = child.getBoolean("IsMechanicalConditionUnknown")?"YES":"NO";
                                                other = child.getBoolean("IsOther")?"YES":"NO";
                                                l = child.getBoolean("IsLocked")?"YES":"NO";
                                                ptp = child.getBoolean("IsPackedByThirdParty")?"YES":"NO";

                                                co = child.getBoolean("ProgearConsumables")?"YES":"NO";
                                                cw = child.getBoolean("ContainerizedWarehouse")?"YES":"NO";

                                                itemcolor = child.getString("ItemColor");
                                                make = child.getString("ItemMake");
                                                model = child.getString("ItemModel");
                                                serial = child.getString("ItemSerial");
                                                caliber = child.getString("ItemCaliber");

                                                // A new map for each item, so keys from the previous
                                                // item do not remain.
                                                HashMap<String, String> values = new HashMap<String, String>();

                                                // The key is read as "ProgrearItem", exactly as
                                                // spelled in the response. A progear item uses
                                                // CartonID as its itemId when that is non-empty,
                                                // otherwise ItemID.
                                                if(child.getBoolean("ProgrearItem"))
                                                {
                                                    typeItem = "progear";

                                                    if(!child.getString("CartonID").equals(""))
                                                    {
                                                        values.put("itemId",child.getString("CartonID").trim());
                                                        itemTypeSelected = "carton";
                                                    }
                                                    else
                                                    {
                                                        values.put("itemId",child.getString("ItemID").trim());
                                                        itemTypeSelected = "item";
                                                    }
                                                }
                                                else if (child.getString("PackingTypeID").equals("cp") ||
                                                        child.getString("PackingTypeID").equals("pbo"))
                                                {
                                                    itemTypeSelected = "carton";
                                                    typeItem = "pack";

                                                    values.put("itemId",child.getString("CartonID").trim());
                                                }
                                                else
                                                {
                                                    itemTypeSelected = "item";
                                                    typeItem = "item";

                                                    values.put("itemId",child.getString("ItemID").trim());
                                                }

                                                // put key/value pairs in a HashMap
                                                values.put("edcidLogin",_edcid_login);
                                                values.put("edcid", specialist.getJobId().trim());
                                                values.put("id", inventoryItemId.trim());
                                                values.put("roomId", roomId.trim());
                                                // CartonID is stored for every ISO item, including
                                                // plain items and progear keyed by ItemID.
                                                values.put("CartonID", child.getString("CartonID").trim());
                                                values.put("color",color.trim());
                                                values.put("lot",String.valueOf(lot));
                                                values.put("sticker",String.valueOf(Util.isNumericInteger(sticker)).trim());
                                                values.put("hv",hv);
                                                values.put("fa",fa);
                                                // The ISO map always stores "NO" for ngo. Only the
                                                // non-ISO path reads IsNoGoItem.
                                                values.put("ngo","NO");
                                                values.put("pbc",pbc);
                                                values.put("pbo",pbo);
                                                values.put("sp",sp);
                                                values.put("conditions",conditions.trim());
                                                values.put("contents",contents.trim());
                                                values.put("seal",seal);
                                                values.put("weight",weight);
                                                values.put("notes",notes.trim());
                                                values.put("typeItem",typeItem.trim());
                                                values.put("cd",cd);
                                                values.put("od",od);
                                                values.put("mcu",mcu);
                                                values.put("other",other);
                                                values.put("l",l);
                                                values.put("ptp",ptp);
                                                values.put("specialistId", specialistId.trim());
                                                values.put("cubicFeet", String.valueOf(cubicFeet));
                                                values.put("itemTypeSelected", itemTypeSelected);
                                                values.put("co", co);
                                                values.put("cw", cw);
                                                values.put("make", make);
                                                values.put("model", model);
                                                values.put("serial", serial);
                                                values.put("caliber", caliber);
                                                values.put("itemcolor", itemcolor);

                                                // Conditions for this item are replaced only when
                                                // the server sends at least one. An empty
                                                // "condition" array leaves the stored conditions
                                                // untouched. The conditions are written before the
                                                // item row, keyed by inventoryItemId.
                                                if(jsonArray2.length() > 0)
                                                {
                                                    inventoryFunctions.deleteAllInventoryItemConditions(_edcid_login,
                                                            specialist.getJobId(), inventoryItemId);

                                                    for (int j = 0; j < jsonArray2.length(); j++)
                                                    {
                                                        String stringDamages = "";

                                                        JSONObject jsonChildNodeCondition = jsonArray2.getJSONObject(j);

                                                        // ISO condition and location ids are trimmed before
                                                        // the lookup. The non-ISO path at line 801 passes
                                                        // them unchanged.
                                                        String itemConditioId = jsonChildNodeCondition.getString("ItemConditionID").trim();
                                                        String damage = inventoryFunctions.getInventoryItemISODamage(_edcid_login, itemConditioId);


                                                        //Inserting locations of damage
                                                        JSONArray jsonArray3  = jsonChildNodeCondition.getJSONArray("locations");

                                                        if(jsonArray3.length() > 0)
                                                        {
                                                            for(int k = 0; k < jsonArray3.length(); k++)
                                                            {
                                                                String detailConditionId = jsonArray3.getJSONObject(k).getString("DamageLocationID").trim();

                                                                String damageLocation = inventoryFunctions.getInventoryItemISODamageLocation(_edcid_login, detailConditionId);

                                                                // Location names are joined with ", " between them.
                                                                // Three locations give "A, B, C". With no locations
                                                                // the string stays empty, and the condition is still
                                                                // inserted.
                                                                if(k > 0) {
                                                                    stringDamages += ", " + damageLocation;
                                                                } else {
                                                                    stringDamages += damageLocation;
                                                                }
                                                            }
                                                        }

                                                        // A new map for each condition row. Only damage and
                                                        // location differ between rows of the same item.
                                                        HashMap<String, String> valuesCondition = new HashMap<String, String>();

                                                        valuesCondition.put("edcidLogin",_edcid_login);
                                                        valuesCondition.put("edcid", specialist.getJobId());
                                                        valuesCondition.put("inventoryItemId",inventoryItemId);
                                                        valuesCondition.put("damage", damage);
                                                        // Only the ISO path trims the joined location
                                                        // string.
                                                        valuesCondition.put("location", stringDamages.trim());

                                                        inventoryFunctions.insertInventoryItemISOConditions(valuesCondition);
                                                    }
                                                }

                                                // idItemInt is 1 only when a new UUID was generated.
                                                // Every other item updates the row it already has.
                                                if(idItemInt != 0)
                                                {
                                                    inventoryFunctions.insertInventoryItemISO(values);
                                                }
                                                else
                                                {
                                                    inventoryFunctions.updateInventoryItemISO(values);
                                                }

                                                //Se utiliza para saber que se descargo bien la info
                                                inventoryFunctions.updateSetDownloadInventorySpecialist(_edcid_login, specialist.getSpecialistId());
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    jsonObject = RestFulClient.getInventoryInformation(
                                            MainMenuActivity.this, specialist.getJobId());

                                    // A null response or a status other than "OK" skips only this
                                    // job. The loop then moves on to the next specialist.
                                    if(jsonObject == null) continue;

                                    if(!jsonObject.getString("status").equals("OK")) continue;

                                    JSONObject data = jsonObject.getJSONObject("data");

                                    //Inventory signature
                                    JSONObject inventory_signature = data.getJSONObject("inventory_signature");

                                    //Fields of signature
                                    String signatureOwner = inventory_signature.getString("signatureOwner");
                                    String signature = inventory_signature.getString("signature");

                                    if(!signature.equals("")) {

                                        JSONArray jsonArray = inventory_signature.getJSONArray("signatureBinary");

                                        byte[] byteArray = new byte[jsonArray.length()];

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            byteArray[i] = (byte) jsonArray.getInt(i);
                                        }
                                        //write the signature image bytes to a file
                                        ByteArrayInputStream inputStream = new ByteArrayInputStream(byteArray);
                                        BufferedInputStream bis = new BufferedInputStream(inputStream);

                                        String root = MainMenuActivity.this.getFilesDir().toString();
                                        File mypath = new File(root, "sg_" + signatureOwner + "_" + specialist.getJobId() + ".png");

                                        if (isInsideDirectory(new File(root), mypath)) {
                                            FileOutputStream fos = new FileOutputStream(mypath);

                                            byte[] data2 = new byte[512];
                                            Log.d("MainMenuActivity", "Save signature file");
                                            int read;
                                            while ((read = bis.read(data2)) != -1)
                                                fos.write(data2, 0, read);

                                            fos.close();
                                            Log.d("MainMenuActivity", "Save signature file completed");
                                        }
                                        bis.close();
                                        //Initial signature database
                                        boolean existInitialSignature = inventoryFunctions.existsInitialSignature(signatureOwner);
                                        inventoryFunctions.crudInitialSignature(signatureOwner, signature, existInitialSignature? 1:0);
                                    }

                                    //Inventory Items
                                    JSONArray inventoryItem = data.getJSONArray("inventory_item");

                                    //Load inventory items
                                    String inventoryItemId;
                                    int idItemInt;
                                    String color, hv, fa, ngo, cp, pbo, sp, conditions, contents,
                                            seal, weight, notes, typeItem, bw, colorTV, cd, dbo, mcu, pb, pe, pp, specialistId, co;
                                    String lot, sticker;

                                    double cubicFeet;
                                    String itemColor, make, model, serial, caliber, containerizedWarehouse;

                                    for(int i = 0; i < inventoryItem.length(); i++) {
                                        JSONObject child = inventoryItem.getJSONObject(i);

                                        //The name and lot number should be separately
                                        //Separate stickerNo
                                        String stickerString = child.getString("StickerNo");
                                        String[] stickerArray = stickerString.split("-");

                                        lot = stickerArray.length > 0 ? stickerArray[0] : "";
                                        sticker = stickerArray.length > 1 ? stickerArray[1].replace(",", "") : "";
                                        color = stickerArray.length > 2 ? stickerArray[2] : "";

                                        //Actualizar Inventory Item ID
                                        inventoryItemId = child.getString("EDCID");
                                        // Id precedence for non-ISO items is the server's EDCID
                                        // first, then the local lookup by lot and sticker, then a
                                        // new UUID. Only the UUID case leads to an insert.
                                        if(inventoryItemId.equals(""))
                                        {
                                            inventoryItemId = inventoryFunctions.getInventoryItemId(_edcid_login,
                                                    specialist.getJobId(),lot,sticker,
                                                    specialist.getSpecialistId());
                                        }

                                        if(inventoryItemId.equals(""))
                                        {
                                            inventoryItemId = UUID.randomUUID().toString();
                                            idItemInt = 1;
                                        }
                                        else
                                        {
                                            idItemInt = 0;
                                        }

                                        JSONArray jsonArray2 = child.getJSONArray("condition");

                                        hv = child.getBoolean("IsHighValueItem")?"YES":"NO";
                                        fa = child.getBoolean("IsFirearmItem")?"YES":"NO";
                                        ngo = child.getBoolean("IsNoGoItem")?"YES":"NO";
                                        cp = child.getString("PackingTypeID").equals("cp")?"YES":"NO";
                                        pbo = child.getString("PackingTypeID").equals("pbo")?"YES":"NO";
                                        sp = child.getString("generalNote").contains("Spouse")?"YES":"NO";
                                        seal = String.valueOf(Util.isNumericInteger(child.getString("SealNumber")));
                                        contents = child.getString("contentNote");
                                        weight = String.valueOf(child.getInt("spouseWt"));
                                        notes = child.getString("Note");
                                        bw = child.getBoolean("IsBlackWhiteTV")?"YES":"NO";
                                        colorTV = child.getBoolean("IsColorTV")?"YES":"NO";

                                        cd = child.getBoolean("IsCarrierDisasembled")?"YES":"NO";
                                        dbo = child.getBoolean("IsDisassembledByOwner")?"YES":"NO";
                                        mcu = child.getBoolean("IsMechanicalConditionUnknown")?"YES":"NO";
                                        pb = child.getBoolean("IsProfessionalBooks")?"YES":"NO";
                                        pe = child.getBoolean("IsProfessionalEquipment")?"YES":"NO";
                                        pp = child.getBoolean("IsProfessionalPapers")?"YES":"NO";
                                        conditions = jsonArray2.length() > 0?"YES":"NO";
                                        specialistId = specialist.getSpecialistId();

                                        cubicFeet = child.getDouble("CubicFeet");

                                        itemColor = child.getString("ItemColor");
                                        make = child.getString("ItemMake");
                                        model = child.getString("ItemModel");
                                        serial = child.getString("ItemSerial");
                                        caliber = child.getString("ItemCaliber");
                                        containerizedWarehouse = child.getBoolean("ContainerizedWarehouse")?"YES":"NO";
                                        co = child.getBoolean("ProgearConsumables")?"YES":"NO";

                                        if(child.getBoolean("ProgrearItem"))
                                        {
                                            // The non-ISO typeItem is chosen as on the ISO path,
                                            // but itemId always comes from ItemID.
                                            typeItem = "progear";
                                        }
                                        else if (child.getString("PackingTypeID").equals("cp") ||
                                                child.getString("PackingTypeID").equals("pbo"))
                                        {
                                            typeItem = "pack";
                                        }
                                        else
                                        {
                                            typeItem = "item";
                                        }

                                        // put key/value pairs in a HashMap
                                        HashMap<String, String> values = new HashMap<String, String>();

                                        values.put("edcidLogin",_edcid_login);
                                        values.put("edcid", specialist.getJobId());
                                        values.put("id", inventoryItemId);
                                        values.put("roomId",child.getString("AreaID").trim());
                                        values.put("itemId",child.getString("ItemID").trim());
                                        values.put("color",color);
                                        values.put("lot",String.valueOf(lot));
                                        values.put("sticker",String.valueOf(Util.isNumericInteger(sticker)));
                                        values.put("hv",hv);
                                        values.put("fa",fa);
                                        values.put("ngo",ngo);
                                        values.put("cp",cp);
                                        values.put("pbo",pbo);
                                        values.put("sp",sp);
                                        values.put("conditions",conditions);
                                        values.put("contents",contents);
                                        values.put("seal",seal);
                                        values.put("weight",weight);
                                        values.put("notes",notes);
                                        values.put("typeItem",typeItem);
                                        values.put("bw",bw);
                                        values.put("isColorTV",colorTV);
                                        values.put("cd",cd);
                                        values.put("dbo",dbo);
                                        values.put("mcu",mcu);
                                        values.put("pb",pb);
                                        values.put("pe",pe);
                                        values.put("pp",pp);
                                        values.put("specialistId", specialistId);
                                        values.put("co",co);
                                        values.put("cw",containerizedWarehouse);

                                        values.put("make", make);
                                        values.put("model", model);
                                        values.put("serial", serial);
                                        values.put("caliber", caliber);
                                        values.put("itemcolor", itemColor);
                                        // The non-ISO map stores cubic feet under "cubifeet",
                                        // while the ISO map uses "cubicFeet".
                                        values.put("cubifeet", String.valueOf(cubicFeet));

                                        if(jsonArray2.length() > 0)
                                        {
                                            inventoryFunctions.deleteAllInventoryItemConditions(_edcid_login,
                                                    specialist.getJobId(), inventoryItemId);

                                            for (int j = 0; j < jsonArray2.length(); j++)
                                            {
                                                String stringDamages = "";

                                                JSONObject jsonChildNodeCondition = jsonArray2.getJSONObject(j);

                                                String itemConditioId = jsonChildNodeCondition.getString("ItemConditionID");
                                                String damage = inventoryFunctions.getInventoryItemDamage(_edcid_login, itemConditioId);

                                                //Inserting locations of damage
                                                JSONArray jsonArray3  = jsonChildNodeCondition.getJSONArray("locations");

                                                if(jsonArray3.length() > 0)
                                                {
                                                    for(int k = 0; k < jsonArray3.length(); k++)
                                                    {
                                                        String detailConditionId = jsonArray3.getJSONObject(k).getString("DamageLocationID");

                                                        String damageLocation = inventoryFunctions.getInventoryItemDamageLocation(_edcid_login, detailConditionId);
                                                        if(k > 0) {
                                                            stringDamages += ", " + damageLocation;
                                                        } else {
                                                            stringDamages += damageLocation;
                                                        }
                                                    }
                                                }

                                                HashMap<String, String> valuesCondition = new HashMap<String, String>();

                                                valuesCondition.put("edcidLogin",_edcid_login);
                                                valuesCondition.put("edcid", specialist.getJobId());
                                                valuesCondition.put("inventoryItemId",inventoryItemId);
                                                valuesCondition.put("damage", damage);
                                                valuesCondition.put("location", stringDamages);

                                                inventoryFunctions.insertInventoryItemConditions(valuesCondition);
                                            }
                                        }

                                        if(idItemInt != 0)
                                        {

                                            inventoryFunctions.insertInventoryItem(values);
                                        }
                                        else
                                        {
                                            inventoryFunctions.updateInventoryItem(values);
                                        }

                                        //Se utiliza para saber que se descargo bien la info
                                        inventoryFunctions.updateSetDownloadInventorySpecialist(_edcid_login, specialist.getSpecialistId());
                                    }
                                }
                            }
                        }
                    }
                    catch (JSONException | IOException e)
                    {
                        e.printStackTrace();
                    }
                }



                // A JSONException anywhere in this block skips every later step in it: jobs,
                // categories, zip codes and miles.
                try {
                    //Cargamos los tarrifs
                    if(isSurvey) {
                        //Publish a progress step
                        publishProgress("Synchronizing tariffs");

                        dbHelper.automaticTarrifs(_edcid_login, "tariff", "0");
                    }

                    //Cargando los favorite items

                    //Publish a progress step
                    publishProgress("Synchronizing favorite items");

                    dbHelper.newFavoriteItems(_edcid_login);

                    //Cargando los jobs
                    //Publish a progress step
                    publishProgress("Synchronizing jobs");

                    // SyncId is stored in preferences before the job download. It keeps this value
                    // even if the download below throws.
                    SyncId = getSyncId();
                    editor.putString("SyncId", SyncId);
                    editor.apply();

                    // Decides between a full and an incremental job download. A full load through
                    // Jobs runs when "loadJobs" is absent, is false, or SyncId is empty.
                    // JobsBySyncLogin runs only when "loadJobs" is true and SyncId is non-empty.
                    if(sharedPref.contains("loadJobs"))
                    {
                        if(sharedPref.getBoolean("loadJobs", false))
                        {
                            if(SyncId.equals(""))
                            {
                                jsonObject = RestFulClient.Jobs(MainMenuActivity.this, _edcid_login);

                                surveyFunctions.jobs(_edcid_login, jsonObject);

                                editor.putBoolean("loadJobs", true);
                                editor.apply();
                            }
                            else
                            {
                                jsonObject = RestFulClient.JobsBySyncLogin(MainMenuActivity.this, _edcid_login, SyncId);

                                surveyFunctions.jobsBySync(_edcid_login, jsonObject);

                            }
                        }
                        else
                        {
                            jsonObject = RestFulClient.Jobs(MainMenuActivity.this, _edcid_login);

                            surveyFunctions.jobs(_edcid_login, jsonObject);

                            editor.putBoolean("loadJobs", true);
                            editor.apply();
                        }
                    }
                    else
                    {
                        jsonObject = RestFulClient.Jobs(MainMenuActivity.this, _edcid_login);

                        surveyFunctions.jobs(_edcid_login, jsonObject);

                        editor.putBoolean("loadJobs", true);
                        editor.apply();
                    }

                    //Cargamos las categorias
                    publishProgress("Synchronizing categories");

                    dbHelper.ItemsCategory(_edcid_login);

                    // Zip codes and miles load once each for survey runs. A missing key counts as
                    // false, so a fresh install loads both.
                    if(isSurvey)
                    {
                        if(!sharedPref.getBoolean("fileZip", false))
                        {
                            //Cargando los zip code a la DB
                            //Publish a progress step
                            publishProgress("Synchronizing Zip Codes");

                            dbHelper.loadZipCode();

                            editor.putBoolean("fileZip", true);
                            editor.apply();
                        }

                        if(!sharedPref.getBoolean("fileMiles", false))
                        {
                            //Cargamos los miles
                            dbHelper.loadMiles();

                            editor.putBoolean("fileMiles", true);
                            editor.apply();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The result is unused and always null.
            return null;
        }

        /**
         * Resolves both paths with getCanonicalPath, so "..", "." and symbolic links are settled
         * before the comparison. The base gets a trailing separator before startsWith, so a
         * sibling whose name only begins with the base name does not match. For example, base
         * "/data/files" and file "/data/files2/x.png" fail, while "/data/files/x.png" passes. The
         * base itself does not pass either, since "/data/files" does not start with
         * "/data/files/". IOException from either canonical path goes to the caller.
         */
        private boolean isInsideDirectory(File base, File file) throws IOException {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        }
    }
}
