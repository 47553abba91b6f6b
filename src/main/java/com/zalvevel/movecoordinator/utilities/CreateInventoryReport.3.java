package com.zalvevel.movecoordinator.utilities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.model.inventory.report.itemContainer;
import com.zalvevel.movecoordinator.model.inventory.report.itemsFirearms;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryItem;
import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Builds the inventory PDF report.
public class CreateInventoryReport {
    private String TAG = "CreateInventoryReport";

    private Context context;
    private String edcid,edcid_login;
    private MoveDBHelper dbHelper;
    /**
     * Writes the whole inventory report to sFileName under the app files directory. The sections
     * come in a fixed order: descriptive runs, firearms, high value, container summary and
     * progear. context, dbHelper, edcid and edcid_login must be set first.
     */
    public void createPDF(String sFileName) {

        // The outer try/finally closes the document and writer on every path. The inner catch logs
        // any exception and stops drawing, so pages added before the failure stay in the file.
        Document document = new Document();
        PdfWriter writer = null;
        try {
            try {
                String filesPath = context.getFilesDir().toString();

                // sFileName is resolved relative to the app's private files directory.
                // FileOutputStream truncates any existing file with that name.
                File pdfFile = new File(filesPath, sFileName);

                writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
                // The page size is set before open() so that it applies to the first page as well.
                document.setPageSize(PageSize.LETTER);
                // iText takes the margins in the order left, right, top, bottom, in points.
                document.setMargins(15, 15, 20, 20);
                document.open();

                //DATA HEADER REPORT GROUPS
                Cursor result = null;
                //USING TO HEADER REPORT GROUPS
                HashMap<String, String> hashMapDataHeaderReport = new HashMap<>();
                // Only the first job row is used for the header. If there is no row, the header
                // map stays empty.
                result = dbHelper.getJobForEDCID(edcid);
                try {
                    if (result != null) {
                        if (result.moveToNext()){
                            String reference = result.getString(result.getColumnIndex("reference"));
                            String firstName = result.getString(result.getColumnIndex("FirstName"));
                            String lastName = result.getString(result.getColumnIndex("LastName"));
                            String pickUpAddress = result.getString(result.getColumnIndex("pickUpAddress"));
                            String deliveryAddress = result.getString(result.getColumnIndex("deliveryAddress"));
                            String OriginAgent = result.getString(result.getColumnIndex("OriginAgent"));
                            String nameShipper = firstName + " " + lastName;
                            hashMapDataHeaderReport.put("reference",reference);
                            hashMapDataHeaderReport.put("shipperName",nameShipper);
                            hashMapDataHeaderReport.put("originAgent",OriginAgent);
                            hashMapDataHeaderReport.put("pickupAddress",pickUpAddress);
                            hashMapDataHeaderReport.put("deliveryAddress",deliveryAddress);
                        }
                    }
                }catch (SQLiteException e){
                    // A failed header query is only logged, and the report continues with whatever
                    // header entries were set.
                    e.printStackTrace();
                }finally{
                    if (result != null){
                        result.close();
                    }
                }
                //Initialize lists and cursor inventory items groups by lot color
                List<InventoryItem> inventoryItemsListRegular, inventoryItemsListHV, inventoryItemsListFirearms, inventoryItemsListProgear,
                        inventoryItemsListProgearCP;
                List<InventoryItem> inventoryItemsListOutput = null;
                List<InventoryItem> inventoryItemsListOutput2 = null;
                inventoryItemsListRegular = new ArrayList<>();
                inventoryItemsListHV = new ArrayList<>();
                inventoryItemsListFirearms = new ArrayList<>();
                inventoryItemsListProgear = new ArrayList<>();
                inventoryItemsListProgearCP = new ArrayList<>();
                Cursor cursorInventoryItemsGroups = null;
                // The order of the rows from this query becomes the list order, which decides how
                // sticker runs are grouped below.
                cursorInventoryItemsGroups = dbHelper.getInventoryItemsGroups(edcid_login,edcid);
                try {
                    if (cursorInventoryItemsGroups != null) {
                        if (cursorInventoryItemsGroups.getCount() > 0){
                            while (cursorInventoryItemsGroups.moveToNext()) {
                                String idItem = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("id"));
                                String sticker = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("sticker"));
                                String lot = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("lot"));
                                String color = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("color"));
                                String itemId = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("itemId"));
                                String roomId = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("roomId"));
                                String hv = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("hv"));
                                String fa = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("fa"));
                                String ngo = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("ngo"));
                                String pbo = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("pbo"));
                                String cp = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("cp"));
                                String sp = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("sp"));
                                String conditions = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("conditions"));
                                String contents = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("contents"));
                                String seal = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("seal"));
                                String weight = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("weight"));
                                String notes = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("notes"));
                                String typeItem = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("typeItem"));
                                String bw = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("bw"));
                                String isColorTV = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("isColorTV"));
                                String cd = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("cd"));
                                String dbo = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("dbo"));
                                String mcu = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("mcu"));
                                String pb = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("pb"));
                                String pe = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("pe"));
                                String pp = cursorInventoryItemsGroups.getString(cursorInventoryItemsGroups.getColumnIndex("pp"));
                                // The inventory alias is used when one exists. An empty alias
                                // falls back to the plain room name.
                                String roomName = dbHelper.getAliasRoomNameInventory(edcid_login,edcid,roomId);
                                if (roomName.equals("")){
                                    roomName = dbHelper.getRoomName(edcid_login,roomId);
                                }
                                // A null or blank itemId leaves the name empty. Otherwise the item
                                // name is tried first and then the carton name.
                                String nameItem = "";
                                if (itemId != null){
                                    if (!itemId.trim().equals("")) {
                                        nameItem = dbHelper.getNamePerItem(edcid_login, itemId);
                                        if (nameItem.equals("")){
                                            nameItem = dbHelper.getNamePerCarton(edcid_login,itemId);
                                        }
                                    }
                                }

                                // Every row goes into the regular list. The room name and item
                                // name fill the argument slots that later code fills from
                                // getRoomId and getItemId, so from here on those values carry
                                // names.
                                inventoryItemsListOutput = inventoryItemsListRegular;
                                inventoryItemsListOutput.add(
                                        new InventoryItem(idItem,roomName,nameItem,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,conditions,contents,seal,weight,notes)
                                );
                                // The hv, fa and typeItem checks are independent, so one row can
                                // also appear in the HV, firearm and progear lists. hv, fa,
                                // typeItem and sp must be non-null, because toLowerCase is called
                                // on them directly.
                                if (hv.toLowerCase().equals("yes")){
                                    inventoryItemsListOutput2 = inventoryItemsListHV;
                                    inventoryItemsListOutput2.add(
                                            new InventoryItem(idItem,roomName,nameItem,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,conditions,contents,seal,weight,notes)
                                    );
                                }
                                if (fa.toLowerCase().equals("yes")){
                                    inventoryItemsListOutput2 = inventoryItemsListFirearms;
                                    inventoryItemsListOutput2.add(
                                            new InventoryItem(idItem,roomName,nameItem,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,conditions,contents,seal,weight,notes)
                                    );
                                }
                                // Progear rows are split by sp. "yes" goes to the progear list and
                                // "no" to the CP list. Any other sp value leaves the row out of
                                // both lists.
                                if (typeItem.toLowerCase().equals("progear")){
                                    inventoryItemsListOutput2 = inventoryItemsListProgear;
                                    if (sp.toLowerCase().equals("yes")){
                                        inventoryItemsListOutput2.add(
                                                new InventoryItem(idItem,roomName,nameItem,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,conditions,contents,seal,weight,notes)
                                        );
                                    }
                                }
                                if (typeItem.toLowerCase().equals("progear")){
                                    inventoryItemsListOutput2 = inventoryItemsListProgearCP;
                                    if (sp.toLowerCase().equals("no")){
                                        inventoryItemsListOutput2.add(
                                                new InventoryItem(idItem,roomName,nameItem,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,conditions,contents,seal,weight,notes)
                                        );
                                    }
                                }
                            }
                        }
                    }
                }catch (SQLiteException e){
                    // A failed item query leaves the lists with the rows read so far, and the
                    // report still draws every section.
                    e.printStackTrace();
                }finally {
                    if (cursorInventoryItemsGroups != null){
                        cursorInventoryItemsGroups.close();
                    }
                }

                //Items For New Inventory Items Build for Condition Details
                List<InventoryItem> newInventoryItems = new ArrayList<>();

                Cursor signatureResultCursor = null;
                String signatureName = "";

                Cursor cursorConditionsQueryList = null;

                // Page numbers run continuously across all sections of the report.
                int pageNumber = 1;

                Cursor cursorGetItemsPerReportContainer = null;

                //Report Inventory
                //Each pass reports one run of items with the same color and lot and consecutive stickers,
                //the items left out are reported by the following passes
                while (inventoryItemsListRegular.size() != 0){
                    // Run state is reset each pass, so every pass starts a fresh run from the head
                    // of the remaining list.
                    String lastColor = "";
                    String lastLot = "";
                    boolean IsSequence = false;
                    int lastSequence = 0;

                    // Items that fall outside the current run are collected here and become the
                    // input to the next pass.
                    List<InventoryItem> remainingInventoryItems = new ArrayList<>();
                    List<InventoryItem> newInventoryItemsOutput = new ArrayList<>();

                    for (InventoryItem inventoryItem: inventoryItemsListRegular){

                        //Get items
                        String id = inventoryItem.getId();
                        String sticker = inventoryItem.getSticker();
                        String lot = inventoryItem.getLot();
                        String color = inventoryItem.getColor();
                        String itemId = inventoryItem.getItemId();
                        String roomId = inventoryItem.getRoomId();
                        String hv = inventoryItem.getHv();
                        String fa = inventoryItem.getFa();
                        String ngo = inventoryItem.getNgo();
                        String pbo = inventoryItem.getPbo();
                        String cp = inventoryItem.getCp();
                        String sp = inventoryItem.getSp();
                        String bw = inventoryItem.getBw();
                        String isColorTV = inventoryItem.getC();
                        String cd = inventoryItem.getCd();
                        String dbo = inventoryItem.getDbo();
                        String mcu = inventoryItem.getMcu();
                        String pb = inventoryItem.getPb();
                        String pe = inventoryItem.getPe();
                        String pp = inventoryItem.getPp();
                        String conditions = inventoryItem.getConditions();
                        String contents = inventoryItem.getContents();
                        String seal = inventoryItem.getSeal();
                        String weight = inventoryItem.getWeight();
                        String notes = inventoryItem.getNotes();
                        String SpecialCondition = "";

                        // EQUAL LOT AND COLOR AND SEQUENCE
                        if (IsSequence != false){
                            if (color.equals(lastColor)){
                                if (lot.equals(lastLot)){
                                    // Stickers must be numeric text. A NumberFormatException here
                                    // is not an SQLiteException, so it skips the rest of the
                                    // report through the outer catch.
                                    int mySticker = Integer.valueOf(sticker);
                                    // A row joins the current run only when its sticker is exactly
                                    // one more than the last accepted sticker. Example: stickers
                                    // 1, 2, 4, 3 in one lot and color give a first pass of 1, 2, 3
                                    // and a second pass of 4. The order of the list therefore
                                    // decides how runs form.
                                    if ((mySticker - 1) == lastSequence){
                                        lastSequence = Integer.valueOf(sticker);

                                        //CP - IF IS CHECKED
                                        if (cp.toLowerCase().equals("yes")){
                                            // CP takes precedence over PBO, so an item marked both
                                            // shows only "CP ". Flag codes end with a space, which
                                            // also separates them from the next flag.
                                            SpecialCondition = SpecialCondition + "CP ";
                                        }
                                        //PBO -IF IS CHECKED
                                        else if (pbo.toLowerCase().equals("yes")){
                                            SpecialCondition = SpecialCondition + "PBO ";
                                        }
                                        //HV IF IS CHECKED
                                        if (hv.toLowerCase().equals("yes")){
                                            SpecialCondition = SpecialCondition + "HV ";
                                        }
                                        //SEAL NUMBER
                                        if (!seal.equals("0") && seal.length() > 0 ){
                                            // Seal, weight and contents are joined to earlier text
                                            // with "~". Example: cp yes, hv yes, seal "123" and
                                            // weight "40" give "CP HV ~123~40". A seal or weight
                                            // of "0" or "" is left out.
                                            if (SpecialCondition.equals("") && SpecialCondition.length() <= 0){
                                                SpecialCondition = SpecialCondition + seal;
                                            }else{
                                                SpecialCondition = SpecialCondition + "~" + seal;
                                            }
                                        }
                                        //WEIGHT
                                        if (!weight.equals("0") && weight.length() > 0){
                                            if (SpecialCondition.equals("") && SpecialCondition.length() <= 0){
                                                SpecialCondition = SpecialCondition + weight;
                                            }else{
                                                SpecialCondition = SpecialCondition + "~" + weight;
                                            }
                                        }
                                        //BW- IF IS CHECED
                                        if (bw != null){if (bw.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "BW ";}}
                                        //C - IF IS CHECED
                                        if (isColorTV != null){if (isColorTV.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "C ";}}
                                        //CD - IF IS CHECED
                                        if (cd != null){if (cd.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "CD ";}}
                                        // bw through pp may be null; a null flag is skipped rather
                                        // than read.
                                        if (dbo != null){if (dbo.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "DBO ";}}
                                        if (mcu != null){if (mcu.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "MCU ";}}
                                        if (pb != null){if (pb.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "PB ";}}
                                        if (pe != null){if (pe.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "PE ";}}
                                        if (pp != null){if (pp.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "PP ";}}
                                        //CONTENT
                                        if (!contents.equals("") && contents.length() > 0){
                                            if (SpecialCondition.equals("") && SpecialCondition.length() <= 0){
                                                SpecialCondition = SpecialCondition + contents;
                                            }else{
                                                SpecialCondition = SpecialCondition + "~" + contents;
                                            }
                                        }

                                        // DAMAGES AND LOCATIONS AND DISCREPANCIES
                                        cursorConditionsQueryList = dbHelper.getInventoryConditionsDetail2(edcid_login,edcid,id);
                                        // Items that continue a run read their conditions through
                                        // getInventoryConditionsDetail2. The item that starts a
                                        // run uses getInventoryConditionsDetail.
                                        String DamagesAndLocations = "";

                                        try {

                                            if (cursorConditionsQueryList != null) {
                                                while (cursorConditionsQueryList.moveToNext()){
                                                    String DamageId = cursorConditionsQueryList.getString(cursorConditionsQueryList.getColumnIndex("damage"));
                                                    String LocationId = cursorConditionsQueryList.getString(cursorConditionsQueryList.getColumnIndex("location"));

                                                    // Each damage code must be at least three characters
                                                    // long, or substring(0, 3) throws
                                                    // StringIndexOutOfBoundsException. That exception
                                                    // reaches the outer catch, not the SQLiteException
                                                    // handler.
                                                    String DamageName = DamageId.substring(0, 3);
                                                    if (DamageName.contains("=")) {
                                                        DamageName = DamageName.replace("=", " ");
                                                    }
                                                    DamageName = DamageName.trim();
                                                    if (DamagesAndLocations.equals("") || DamagesAndLocations.length() <= 0){
                                                        DamagesAndLocations = DamagesAndLocations + DamageName;
                                                    }else {
                                                        DamagesAndLocations = DamagesAndLocations + "; " +  DamageName;
                                                    }

                                                    // Locations are a comma list, and each piece is cut
                                                    // to its first three characters with '=' turned into
                                                    // a space and trimmed. Every piece must also be at
                                                    // least three characters long.
                                                    String locationsDetails[] = LocationId.split(",");
                                                    String str = "";
                                                    for (String s : locationsDetails) {
                                                        String locationName = s.substring(0, 3);
                                                        if (locationName.contains("=")) {
                                                            locationName = locationName.replace("=", " ");
                                                        }
                                                        locationName = locationName.trim();
                                                        if (str.equals("") || str.length() <= 0){
                                                            str = str + locationName;
                                                        } else {
                                                            str = str + " - " + locationName;
                                                        }
                                                    }
                                                    // Each condition row adds "damage/locations", and
                                                    // rows are joined by "; ". Example: rows ("AB=x",
                                                    // "CDE,F=G") and ("XY1", "ZZZ") give "AB/CDE - F G;
                                                    // XY1/ZZZ".
                                                    DamagesAndLocations = DamagesAndLocations + "/" + str;
                                                }
                                            }

                                        }catch (SQLiteException e){
                                            e.printStackTrace();
                                        }finally {
                                            if (cursorConditionsQueryList != null){
                                                cursorConditionsQueryList.close();
                                            }
                                        }

                                        //DESCRIP DETAILS SPECIAL CONDITIONS DETAILS
                                        String Details;

                                        // The "~" separator is inserted only when both parts are
                                        // non-empty. Example: "CP " and "AB/CDE" give "CP
                                        // ~AB/CDE", while "" and "AB/CDE" give "AB/CDE".
                                        if (SpecialCondition.equals("") && SpecialCondition.length() <= 0){
                                            Details = SpecialCondition + DamagesAndLocations;
                                        }else if (DamagesAndLocations.equals("") && DamagesAndLocations.length() <= 0) {
                                            Details = SpecialCondition + DamagesAndLocations;
                                        }else{
                                            Details = SpecialCondition + "~" + DamagesAndLocations;
                                        }

                                        // The combined Details string takes the conditions slot,
                                        // so the page shows it in place of the stored conditions
                                        // text.
                                        newInventoryItemsOutput.add(
                                                new InventoryItem(id,roomId,itemId,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,Details,contents,seal,weight,notes)
                                        );
                                    }
                                    // NO EQUAL SEQUENCE
                                    else{
                                        // This row breaks the run, so it is deferred unchanged to
                                        // a later pass, keeping its original conditions.
                                        remainingInventoryItems.add(
                                                new InventoryItem(id,roomId,itemId,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,conditions,contents,seal,weight,notes)
                                        );
                                    }
                                }
                                // NO EQUAL LOT
                                else{
                                    remainingInventoryItems.add(
                                            new InventoryItem(id,roomId,itemId,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,conditions,contents,seal,weight,notes)
                                    );
                                }
                                //NO EQUAL COLOR
                            }else{
                                remainingInventoryItems.add(
                                        new InventoryItem(id,roomId,itemId,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,conditions,contents,seal,weight,notes)
                                );
                            }
                        }
                        //IS SEQUENCE FALSE
                        else{
                            // The first item of every pass always starts a new run and sets the
                            // sticker the next item must follow.
                            lastSequence = Integer.valueOf(sticker);

                            //CP - IF IS CHECKED
                            if (cp.toLowerCase().equals("yes")){
                                SpecialCondition = SpecialCondition + "CP ";
                            }
                            //PBO -IF IS CHECKED
                            else if (pbo.toLowerCase().equals("yes")){
                                SpecialCondition = SpecialCondition + "PBO ";
                            }
                            //HV IF IS CHECKED
                            if (hv.toLowerCase().equals("yes")){
                                SpecialCondition = SpecialCondition + "HV ";
                            }
                            //SEAL NUMBER
                            if (!seal.equals("0") && seal.length() > 0 ){
                                if (SpecialCondition.equals("") && SpecialCondition.length() <= 0){
                                    SpecialCondition = SpecialCondition + seal;
                                }else{
                                    SpecialCondition = SpecialCondition + "~" + seal;
                                    // When a seal follows earlier text, a trailing space is added
                                    // after it on this path.
                                    SpecialCondition = SpecialCondition + " ";
                                }
                            }
                            //BW- IF IS CHECED
                            if (bw != null){if (bw.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "BW ";}}
                            //C - IF IS CHECED
                            if (isColorTV != null){if (isColorTV.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "C ";}}
                            //CD - IF IS CHECED
                            if (cd != null){if (cd.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "CD ";}}
                            if (dbo != null){if (dbo.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "DBO ";}}
                            if (mcu != null){if (mcu.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "MCU ";}}
                            if (pb != null){if (pb.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "PB ";}}
                            if (pe != null){if (pe.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "PE ";}}
                            if (pp != null){if (pp.toLowerCase().equals("yes")){SpecialCondition = SpecialCondition + "PP ";}}
                            //CONTENT
                            if (!contents.equals("") && contents.length() > 0){
                                if (SpecialCondition.equals("") && SpecialCondition.length() <= 0){
                                    SpecialCondition = SpecialCondition + contents;
                                }else{
                                    SpecialCondition = SpecialCondition + "~" + contents;
                                }
                            }

                            // DAMAGES AND LOCATIONS AND DISCREPANCIES
                            cursorConditionsQueryList = dbHelper.getInventoryConditionsDetail(edcid_login,edcid,id);
                            // Conditions for the item that starts a run come from
                            // getInventoryConditionsDetail.
                            String DamagesAndLocations = "";

                            try {

                                if (cursorConditionsQueryList != null) {
                                    while (cursorConditionsQueryList.moveToNext()){
                                        String DamageId = cursorConditionsQueryList.getString(cursorConditionsQueryList.getColumnIndex("damage"));
                                        String LocationId = cursorConditionsQueryList.getString(cursorConditionsQueryList.getColumnIndex("location"));

                                        String DamageName = DamageId.substring(0, 3);
                                        if (DamageName.contains("=")) {
                                            DamageName = DamageName.replace("=", " ");
                                        }
                                        DamageName = DamageName.trim();
                                        if (DamagesAndLocations.equals("") || DamagesAndLocations.length() <= 0){
                                            DamagesAndLocations = DamagesAndLocations + DamageName;
                                        }else {
                                            DamagesAndLocations = DamagesAndLocations + "; " +  DamageName;
                                        }

                                        String locationsDetails[] = LocationId.split(",");
                                        String str = "";
                                        for (String s : locationsDetails) {
                                            String locationName = s.substring(0, 3);
                                            if (locationName.contains("=")) {
                                                locationName = locationName.replace("=", " ");
                                            }
                                            locationName = locationName.trim();
                                            if (str.equals("") || str.length() <= 0){
                                                str = str + locationName;
                                            } else {
                                                str = str + " - " + locationName;
                                            }
                                        }
                                        DamagesAndLocations = DamagesAndLocations + "/" + str;
                                    }
                                }

                            }catch (SQLiteException e){
                                e.printStackTrace();
                            }finally {
                                if (cursorConditionsQueryList != null){
                                    cursorConditionsQueryList.close();
                                }
                            }

                            //DESCRIP DETAILS SPECIAL CONDITIONS DETAILS
                            String Details;

                            if (SpecialCondition.equals("") && SpecialCondition.length() <= 0){
                                Details = SpecialCondition + DamagesAndLocations;
                            }else if (DamagesAndLocations.equals("") && DamagesAndLocations.length() <= 0) {
                                Details = SpecialCondition + DamagesAndLocations;
                            }else{
                                Details = SpecialCondition + "~" + DamagesAndLocations;
                            }

                            newInventoryItemsOutput.add(
                                    new InventoryItem(id,roomId,itemId,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,Details,contents,seal,weight,notes)
                            );

                            // The run key is recorded only here, once per pass. Later items must
                            // match this lot and color exactly, case included.
                            lastLot = lot;
                            lastColor = color;
                            IsSequence = true;
                        }
                    }

                    if (newInventoryItemsOutput.size() > 0){
                        // Runs longer than 30 rows are split into pages of 30. A run of 30 or
                        // fewer fills a single page.
                        if (newInventoryItemsOutput.size() > 30){
                            int mSize = newInventoryItemsOutput.size();
                            int init = 0;
                            int end = 30;
                            int limit = 30;
                            // pageNumber rises once per page drawn and carries over into the
                            // following sections.
                            while (mSize != 0){
                                DescriptiveInventoryReport(document,hashMapDataHeaderReport,newInventoryItemsOutput.subList(init,end),true,pageNumber,0);
                                document.newPage();
                                init = end;
                                end += limit;
                                if (end > newInventoryItemsOutput.size()){
                                    end = newInventoryItemsOutput.size();
                                }
                                mSize -= limit;
                                if (mSize < 0){
                                    // When the last chunk held fewer rows than the limit, mSize
                                    // went negative, and subtracting it from itself sets it to 0,
                                    // which ends the loop. Example: 31 items give pages of 30 and
                                    // 1, while mSize goes 31, 1, -29, 0.
                                    mSize -= mSize;
                                }
                                pageNumber++;
                            }
                        }else{
                            DescriptiveInventoryReport(document,hashMapDataHeaderReport,newInventoryItemsOutput,true,pageNumber,0);
                            document.newPage();
                            pageNumber++;
                        }
                    }else{
                        Log.d(TAG,"No Create Report");
                    }

                    // Each pass always moves its first item into the output, so the list gets
                    // shorter on every pass. The loop ends once every item has been reported in
                    // some run.
                    inventoryItemsListRegular = remainingInventoryItems;
                }

                //Build HV Inventory
                for (InventoryItem inventoryItem: inventoryItemsListHV) {

                    //Get items
                    String id = inventoryItem.getId();
                    String sticker = inventoryItem.getSticker();
                    String lot = inventoryItem.getLot();
                    String color = inventoryItem.getColor();
                    String itemId = inventoryItem.getItemId();
                    String roomId = inventoryItem.getRoomId();
                    String hv = inventoryItem.getHv();
                    String fa = inventoryItem.getFa();
                    String ngo = inventoryItem.getNgo();
                    String pbo = inventoryItem.getPbo();
                    String cp = inventoryItem.getCp();
                    String sp = inventoryItem.getSp();
                    String bw = inventoryItem.getBw();
                    String isColorTV = inventoryItem.getC();
                    String cd = inventoryItem.getCd();
                    String dbo = inventoryItem.getDbo();
                    String mcu = inventoryItem.getMcu();
                    String pb = inventoryItem.getPb();
                    String pe = inventoryItem.getPe();
                    String pp = inventoryItem.getPp();
                    String conditions = inventoryItem.getConditions();
                    String contents = inventoryItem.getContents();
                    String seal = inventoryItem.getSeal();
                    String weight = inventoryItem.getWeight();
                    String notes = inventoryItem.getNotes();
                    String SpecialCondition = "";

                    //CP - IF IS CHECKED
                    if (cp.toLowerCase().equals("yes")){
                        // HV details keep only CP/PBO, weight and contents. Seal and the bw to pp
                        // flags are not added in this section.
                        SpecialCondition = SpecialCondition + "CP ";
                    }
                    //PBO -IF IS CHECKED
                    else if (pbo.toLowerCase().equals("yes")){
                        SpecialCondition = SpecialCondition + "PBO ";
                    }

                    //WEIGHT
                    if (!weight.equals("0") && weight.length() > 0){
                        if (SpecialCondition.equals("") && SpecialCondition.length() <= 0){
                            SpecialCondition = SpecialCondition + weight;
                        }else{
                            SpecialCondition = SpecialCondition + "~" + weight;
                            // A weight that follows earlier text gets a trailing space before any
                            // contents are appended.
                            SpecialCondition = SpecialCondition + " ";
                        }
                    }
                    //CONTENT
                    if (!contents.equals("") && contents.length() > 0){
                        if (SpecialCondition.equals("") && SpecialCondition.length() <= 0){
                            SpecialCondition = SpecialCondition + contents;
                        }else{
                            SpecialCondition = SpecialCondition + "~" + contents;
                        }
                    }

                    // DAMAGES AND LOCATIONS AND DISCREPANCIES
                    cursorConditionsQueryList = dbHelper.getInventoryConditionsDetail3(edcid_login,edcid,id);
                    // HV conditions come from getInventoryConditionsDetail3.
                    String DamagesAndLocations = "";

                    try {

                        if (cursorConditionsQueryList != null) {
                            while (cursorConditionsQueryList.moveToNext()){
                                String DamageId = cursorConditionsQueryList.getString(cursorConditionsQueryList.getColumnIndex("damage"));
                                String LocationId = cursorConditionsQueryList.getString(cursorConditionsQueryList.getColumnIndex("location"));

                                String DamageName = DamageId.substring(0, 3);
                                if (DamageName.contains("=")) {
                                    DamageName = DamageName.replace("=", " ");
                                }
                                DamageName = DamageName.trim();
                                if (DamagesAndLocations.equals("") || DamagesAndLocations.length() <= 0){
                                    DamagesAndLocations = DamagesAndLocations + DamageName;
                                }else {
                                    DamagesAndLocations = DamagesAndLocations + "; " +  DamageName;
                                }

                                String locationsDetails[] = LocationId.split(",");
                                String str = "";
                                for (String s : locationsDetails) {
                                    String locationName = s.substring(0, 3);
                                    if (locationName.contains("=")) {
                                        locationName = locationName.replace("=", " ");
                                    }
                                    locationName = locationName.trim();
                                    if (str.equals("") || str.length() <= 0){
                                        str = str + locationName;
                                    } else {
                                        str = str + " - " + locationName;
                                    }
                                }
                                DamagesAndLocations = DamagesAndLocations + "/" + str;
                            }
                        }

                    }catch (SQLiteException e){
                        e.printStackTrace();
                    }finally {
                        if (cursorConditionsQueryList != null){
                            cursorConditionsQueryList.close();
                        }
                    }

                    //DESCRIP DETAILS SPECIAL CONDITIONS DETAILS
                    String Details;

                    if (SpecialCondition.equals("") && SpecialCondition.length() <= 0){
                        Details = SpecialCondition + DamagesAndLocations;
                    }else if (DamagesAndLocations.equals("") && DamagesAndLocations.length() <= 0) {
                        Details = SpecialCondition + DamagesAndLocations;
                    }else{
                        Details = SpecialCondition + "~" + DamagesAndLocations;
                    }

                    // HV rows are collected here and are drawn only after the firearm pages.
                    newInventoryItems.add(
                            new InventoryItem(id,roomId,itemId,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,Details,contents,seal,weight,notes)
                    );

                }

                //Report Equivalent Firearms
                if (inventoryItemsListFirearms.size() > 0){
                    // The signature is read once and reused for every firearm line. When the query
                    // returns no row, it stays "".
                    signatureResultCursor = dbHelper.getSignatureInitials(edcid_login);
                    if (signatureResultCursor != null && signatureResultCursor.moveToNext()){
                        signatureName = signatureResultCursor.getString(signatureResultCursor.getColumnIndex("nameSignature"));
                    }else{
                        signatureName = "";
                    }

                    //Each pass reports one run of firearms with the same color and lot and consecutive stickers
                    while (inventoryItemsListFirearms.size() != 0){
                        // Each firearm pass builds its own run with the same lot, color and
                        // consecutive-sticker rule as the regular report.
                        List<InventoryItem> remainingFirearms = new ArrayList<>();
                        List<itemsFirearms> itemsFirearmsList = new ArrayList<>();
                        String lastLot = "";
                        String lastColor = "";
                        int lastSequence = 0;
                        boolean IsSequence = false;

                        for (InventoryItem inventoryItem: inventoryItemsListFirearms){

                            //Get items
                            String id = inventoryItem.getId();
                            String sticker = inventoryItem.getSticker();
                            String lot = inventoryItem.getLot();
                            String color = inventoryItem.getColor();
                            String itemId = inventoryItem.getItemId();
                            String roomId = inventoryItem.getRoomId();
                            String hv = inventoryItem.getHv();
                            String fa = inventoryItem.getFa();
                            String ngo = inventoryItem.getNgo();
                            String pbo = inventoryItem.getPbo();
                            String cp = inventoryItem.getCp();
                            String sp = inventoryItem.getSp();
                            String bw = inventoryItem.getBw();
                            String isColorTV = inventoryItem.getC();
                            String cd = inventoryItem.getCd();
                            String dbo = inventoryItem.getDbo();
                            String mcu = inventoryItem.getMcu();
                            String pb = inventoryItem.getPb();
                            String pe = inventoryItem.getPe();
                            String pp = inventoryItem.getPp();
                            String conditions = inventoryItem.getConditions();
                            String contents = inventoryItem.getContents();
                            String seal = inventoryItem.getSeal();
                            String weight = inventoryItem.getWeight();
                            String notes = inventoryItem.getNotes();

                            // EQUAL LOT AND COLOR AND SEQUENCE
                            if (IsSequence != false){
                                if (color.equals(lastColor)){
                                    if (lot.equals(lastLot)){
                                        if ((Integer.valueOf(sticker) - 1) == lastSequence){
                                            lastSequence = Integer.valueOf(sticker);
                                            // Any firearm not marked CP is labelled PBO. Example:
                                            // item "Rifle", cp "yes", signature "ab" gives
                                            // "Rifle(CP )[AB]".
                                            String firearmDescription = itemId + "(" + (cp.toLowerCase().equals("yes") ? "CP " : "PBO ") + ")["
                                                    + signatureName.toUpperCase() + "]";
                                            // A seal of "0" is left out of the notes. Example:
                                            // notes "case", seal "77", signature "ab" give
                                            // "case,77 /AB", while seal "0" gives "case,/AB".
                                            String firearmNotes = seal.equals("0")
                                                    ? notes + ",/" + signatureName.toUpperCase()
                                                    : notes + "," + seal + " /" + signatureName.toUpperCase();
                                            itemsFirearmsList.add(new itemsFirearms(lot, color, sticker, firearmDescription, firearmNotes));
                                        }else{
                                            remainingFirearms.add(
                                                    new InventoryItem(id,roomId,itemId,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,conditions,contents,seal,weight,notes)
                                            );
                                        }
                                    }else{
                                        remainingFirearms.add(
                                                new InventoryItem(id,roomId,itemId,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,conditions,contents,seal,weight,notes)
                                        );
                                    }
                                }else{
                                    remainingFirearms.add(
                                            new InventoryItem(id,roomId,itemId,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,conditions,contents,seal,weight,notes)
                                    );
                                }
                            }
                            //IS SEQUENCE FALSE
                            else{
                                // The first firearm of every pass starts the run. Its lot and
                                // color become the key that later firearms must match.
                                lastSequence = Integer.valueOf(sticker);
                                String firearmDescription = itemId + "(" + (cp.toLowerCase().equals("yes") ? "CP " : "PBO ") + ")["
                                        + signatureName.toUpperCase() + "]";
                                String firearmNotes = seal.equals("0")
                                        ? notes + ",/" + signatureName.toUpperCase()
                                        : notes + "," + seal + " /" + signatureName.toUpperCase();
                                itemsFirearmsList.add(new itemsFirearms(lot, color, sticker, firearmDescription, firearmNotes));
                                lastColor = color;
                                IsSequence = true;
                                lastLot = lot;
                            }
                        }

                        if (itemsFirearmsList.size() > 0){
                            // Up to 10 firearms go on one page, and longer lists are split into
                            // pages of 9. Example: 11 firearms give pages of 9 and 2.
                            if (itemsFirearmsList.size() > 10){
                                int mSize = itemsFirearmsList.size();
                                int init = 0;
                                int end = 9;
                                int limit = 9;
                                while (mSize != 0){
                                    FirearmsInventoryReport(document,hashMapDataHeaderReport,itemsFirearmsList.subList(init,end),signatureName,true,pageNumber,0);
                                    pageNumber++;
                                    document.newPage();
                                    init = end;
                                    end += limit;
                                    if (end > itemsFirearmsList.size()){
                                        end = itemsFirearmsList.size();
                                    }
                                    mSize -= limit;
                                    if (mSize < 0){
                                        mSize -= mSize;
                                    }
                                }
                            }else{
                                FirearmsInventoryReport(document,hashMapDataHeaderReport,itemsFirearmsList,signatureName,true,pageNumber,0);
                                pageNumber++;
                                document.newPage();
                            }
                        }else{
                            Log.d(TAG,"No Create Report Firearms");
                        }

                        // The pass consumed at least its first firearm, so this loop always ends.
                        inventoryItemsListFirearms = remainingFirearms;
                    }
                }

                //Report HV Inventory
                if (newInventoryItems.size() > 25){
                    // HV items are paged 25 at a time. Example: 26 items give pages of 25 and 1.
                    int mSize = newInventoryItems.size();
                    int init = 0;
                    int end = 25;
                    int limit = 25;
                    while (mSize != 0){
                        HighValueInventoryReport(document,hashMapDataHeaderReport,newInventoryItems.subList(init,end),true,pageNumber,0);
                        document.newPage();
                        init = end;
                        end += limit;
                        if (end > newInventoryItems.size()){
                            end = newInventoryItems.size();
                        }
                        mSize -= limit;
                        if (mSize < 0){
                            mSize -= mSize;
                        }
                        pageNumber++;
                    }
                }else{
                    // The HV page is drawn even when no item is HV, so the report always has at
                    // least this page.
                    HighValueInventoryReport(document,hashMapDataHeaderReport,newInventoryItems,true,pageNumber,0);
                    pageNumber++;
                    document.newPage();
                }

                //Report Container Summary
                cursorGetItemsPerReportContainer = dbHelper.getItemsPerReportContainer(edcid_login,edcid,"pack");
                List<itemContainer> itemContainerList = new ArrayList<>();
                int totalCP = 0;
                int totalPBO = 0;
                int totalItems = 0;
                try {
                    if (cursorGetItemsPerReportContainer != null){
                        while (cursorGetItemsPerReportContainer.moveToNext()){
                            String itemId = cursorGetItemsPerReportContainer.getString(cursorGetItemsPerReportContainer.getColumnIndex("itemId"));
                            cursorGetItemsPerReportContainer.getString(cursorGetItemsPerReportContainer.getColumnIndex("cp"));
                            cursorGetItemsPerReportContainer.getString(cursorGetItemsPerReportContainer.getColumnIndex("pbo"));
                            // The column name must match the aggregate expression in the query
                            // text exactly, or getColumnIndex finds no column.
                            int countItems = cursorGetItemsPerReportContainer.getInt(cursorGetItemsPerReportContainer.getColumnIndex("COUNT(itemId)"));
                            String nameCarton = dbHelper.getNamePerCarton(edcid_login,itemId);
                            // CP and PBO counts are looked up per carton item. The totals below
                            // are the sums of these counts.
                            int totalCPPerItem = dbHelper.getTypeContainerPerItem(edcid_login,edcid,itemId,"cp");
                            int totalPBOPerItem = dbHelper.getTypeContainerPerItem(edcid_login,edcid,itemId,"pbo");
                            totalCP += totalCPPerItem;
                            totalPBO += totalPBOPerItem;
                            // totalItems sums the per-carton COUNT values, not the number of
                            // carton rows.
                            totalItems += countItems;
                            itemContainerList.add(new itemContainer(itemId,nameCarton,totalCPPerItem,totalPBOPerItem,countItems));
                        }
                    }
                }catch (SQLiteException e){
                    e.printStackTrace();
                }finally {
                    if (cursorGetItemsPerReportContainer != null){
                        cursorGetItemsPerReportContainer.close();
                    }
                }

                // The totals are stored as strings and passed unchanged with every summary page.
                HashMap<String, String> hashMapTotalsContainer = new HashMap<>();
                hashMapTotalsContainer.put("totalItems",String.valueOf(totalItems));
                hashMapTotalsContainer.put("totalCP",String.valueOf(totalCP));
                hashMapTotalsContainer.put("totalPBO",String.valueOf(totalPBO));
                if (itemContainerList.size() > 0){
                    // Carton rows are paged 25 at a time, and the same totals map goes with each
                    // page.
                    if (itemContainerList.size() > 25){
                        int mSize = itemContainerList.size();
                        int init = 0;
                        int end = 25;
                        int limit = 25;
                        while (mSize != 0){
                            ContainerSummaryInventoryReport(document,writer,hashMapDataHeaderReport,itemContainerList.subList(init,end),hashMapTotalsContainer,true,pageNumber,0);
                            document.newPage();
                            init = end;
                            end += limit;
                            if (end > itemContainerList.size()){
                                end = itemContainerList.size();
                            }
                            mSize -= limit;
                            if (mSize < 0){
                                mSize -= mSize;
                            }
                            pageNumber++;
                        }
                    }else{
                        ContainerSummaryInventoryReport(document,writer,hashMapDataHeaderReport,itemContainerList,hashMapTotalsContainer,true,pageNumber,0);
                        pageNumber++;
                        document.newPage();
                    }
                }else{
                    Log.d(TAG,"No Create Report container");
                    // The summary is drawn even with no containers, so the totals show as 0. No
                    // newPage follows here; the progear section below starts its own page.
                    ContainerSummaryInventoryReport(document,writer,hashMapDataHeaderReport,itemContainerList,hashMapTotalsContainer,true,pageNumber,0);
                    pageNumber++;
                }

                //Report Progear
                if (inventoryItemsListProgear.size() > 0 || inventoryItemsListProgearCP.size() > 0){
                    // Progear is drawn only when either list has rows. Both lists go to a single
                    // call without paging here.
                    document.newPage();
                    ProgearReport(document,writer,hashMapDataHeaderReport,inventoryItemsListProgear,inventoryItemsListProgearCP,true,pageNumber,0);
                }
            }catch (Exception e){
                // Any exception ends drawing at that point, and the pages already added remain in
                // the file.
                e.printStackTrace();
            }
        }finally {
            // close() is called only when open() was reached, which it is not when the file could
            // not be created.
            if (document.isOpen()){
                document.close();
            }
            if (writer != null){
                // The writer is closed after the document, and only when getInstance succeeded.
                writer.close();
            }
        }
    }

}
