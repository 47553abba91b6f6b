/*
 * Turns one job's inventory, read from SQLite through MoveDBHelper, into a letter-size iText PDF
 * with descriptive, firearms, high-value, container-summary and progear sections. createPDF reads
 * the job header and all inventory rows and sorts copies of them into section lists. It splits the
 * regular and firearm lists into runs that share one color and lot and have consecutive sticker
 * numbers, then cuts each run into fixed-size chunks and hands each chunk to a section method,
 * which writes a header, a symbol legend, a body table and a signature footer. getDataToPdf does
 * the same grouping but returns the chunks in a map keyed by page name instead of drawing them.
 * Signature images are shared state: the constructor loads the driver image, while the owner image
 * is drawn only after setImageSignature has set exists and setSignatureF has stored an image, so
 * both must run before createPDF.
 */
package com.zalvevel.movecoordinator.utilities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Image;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import android.util.Log;
import com.zalvevel.movecoordinator.model.inventory.report.Pages;
import com.zalvevel.movecoordinator.model.inventory.report.itemContainer;
import com.zalvevel.movecoordinator.model.inventory.report.itemsFirearms;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryItem;
import java.util.ArrayList;
import java.util.List;
import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.FileOutputStream;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCellEvent;
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CreateInventoryReport {

    /**
     * signatureI is the driver signature that the constructor loads and the footer signature cells
     * draw. signatureF is the owner signature; it stays null until setSignatureF stores one and is
     * drawn only when exists is also 1.
     */
    private Image signatureI = null,signatureF = null;
    /**
     * setImageSignature sets this to 1 when it finds a signature file, and nothing resets it. A
     * later call that finds no file still leaves owner-signature drawing enabled while signatureF
     * is set.
     */
    private int exists = 0;
    private MoveDBHelper dbHelper;
    /**
     * edcid selects the job rows and the per-job signature folder. edcid_login names the
     * constructor's signature file and is passed together with edcid to most inventory queries.
     */
    private String edcid,edcid_login;
    private Context context;
    private String TAG = "CreateInventoryReport";

    /**
     * Stores the ids and helpers, then loads the driver signature from the app-private file named
     * sg_ plus edcid_login plus .png. If the file is missing, openFileInput throws and the
     * exception is caught here. signatureI then stays null, and the footers leave the driver
     * signature cell without an image.
     */
    public CreateInventoryReport(String edcid_login,String edcid, Context context, MoveDBHelper dbHelper) {
        this.edcid_login = edcid_login;
        this.edcid = edcid;
        this.context = context;
        this.dbHelper = dbHelper;
        FileInputStream fis = null;
        try {
            fis = context.openFileInput("sg_" +  edcid_login + ".png");
            if (fis != null) {
                // The file is decoded to a Bitmap and re-encoded to PNG bytes because
                // Image.getInstance here takes a byte array. PNG is lossless, so the quality value
                // of 90 has no effect on the bytes.
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                signatureI = Image.getInstance(stream.toByteArray());
                // Scaled to 40 percent of its pixel size. When ImageEvent draws it in a footer
                // cell, it is rescaled again to the cell's exact width and height.
                signatureI.scalePercent(40.0f);

            }
        } catch (IOException | BadElementException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not decoding succeeded. A failure to close is only
            // printed, so construction always completes.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads the PNG named sg plus .png from this job's folder and returns it as an iText Image
     * scaled to 40 percent, or null when the file is absent or the conversion fails. The image is
     * not stored in signatureF: the caller has to pass the result to setSignatureF. Finding the
     * file sets exists to 1, which the owner signature cells require.
     */
    public Image setImageSignature(Context context, String sg) {
        Bitmap bitmap = null;
        Image signatureI = null;

        // The folder is the app's internal files directory plus a subfolder named by edcid, so
        // each job keeps its own signature files apart from the others.
        String root = context.getFilesDir().toString() + File.separator + edcid;

        try {
            File to = new File(root, sg + ".png");
            // When the file is missing nothing changes: the method returns null and exists keeps
            // whatever value it had before.
            if (to.exists()) {
                // try-with-resources closes the file stream as soon as the bitmap is decoded,
                // before the bytes are re-encoded and handed to iText.
                try (FileInputStream in = new FileInputStream(to)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                signatureI = Image.getInstance(stream.toByteArray());
                signatureI.scalePercent(40.0f);
                // Set only after the Image has been built. An IOException or BadElementException
                // during conversion jumps past this line and leaves exists unchanged.
                exists = 1;
            }

        } catch (BadElementException | IOException e) {
            e.printStackTrace();
        }

        return signatureI;
    }


    /**
     * Returns the image last stored by setSignatureF, or null if none was stored.
     */
    public Image getSignatureF() {
        return signatureF;
    }

    /**
     * Stores the owner signature for the footer signature cells. Those cells draw it only when
     * exists is also 1, which only setImageSignature sets.
     */
    public void setSignatureF(Image signatureF) {
        this.signatureF = signatureF;
    }

    /**
     * Returns the job header for edcid as a map with the keys reference, shipperName, originAgent,
     * pickupAddress and deliveryAddress. These are the keys the header table methods read. If no
     * job row exists, or the query throws SQLiteException, the map is returned empty.
     */
    public HashMap<String, String> HeaderData() {
        String originAgent;
        String pickupAddress;
        String deliveryAddress;
        String shipperName;
        String reference;
        String FirstName;
        String LastName;
        Cursor jobExist = dbHelper.getJobForEDCID(edcid);
        HashMap<String, String> jobValues = new HashMap<>();
        try {
            if (jobExist != null) {
                // only the first matching job row is used
                if (jobExist.moveToNext()) {
                    reference = jobExist.getString(jobExist.getColumnIndex("reference"));
                    FirstName = jobExist.getString(jobExist.getColumnIndex("FirstName"));
                    LastName = jobExist.getString(jobExist.getColumnIndex("LastName"));
                    pickupAddress = jobExist.getString(jobExist.getColumnIndex("pickUpAddress"));
                    deliveryAddress = jobExist.getString(jobExist.getColumnIndex("deliveryAddress"));
                    originAgent = jobExist.getString(jobExist.getColumnIndex("OriginAgent"));
                    // Plain concatenation with a single space: first name A and last name B give
                    // "A B". A null name part is printed as the text null.
                    shipperName = FirstName + " " + LastName;
                    jobValues.put("reference", reference);
                    jobValues.put("shipperName", shipperName);
                    jobValues.put("originAgent", originAgent);
                    jobValues.put("pickupAddress", pickupAddress);
                    jobValues.put("deliveryAddress", deliveryAddress);
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            // Closed in finally so the cursor is released even when reading a column throws
            // SQLiteException partway through the row.
            if (jobExist != null && !jobExist.isClosed()) {
                jobExist.close();
            }
        }
        // The map is always returned, never null. Callers must expect missing keys when the job
        // lookup found nothing.
        return jobValues;
    }

    /**
     * Builds the report content without drawing it. The map holds one list per page under
     * page_d_N, page_fr_N, page_hv_N and page_c_N, and the progear lists under page_pgy and
     * page_pgn. Under pages it holds a List of Pages naming each page key and number in report
     * order. N comes from one counter shared by all sections, so no two keys collide. Any
     * exception stops the build, and the pages collected up to that point are still returned.
     */
    public HashMap<String, Object> getDataToPdf() {
        HashMap<String, Object> DataToPdf = new HashMap<>();
        // Filled in report order. It is put into the map under the pages key at the end, even when
        // an exception has cut the build short.
        List<Pages> pages = new ArrayList<>();
        try {
            Cursor misc = dbHelper.getJobForEDCID(edcid);
            HashMap<String, String> data_report = new HashMap<>();
            try {
                if (misc != null) {
                    if (misc.moveToNext()) {

                        String reference = misc.getString(misc.getColumnIndex("reference"));
                        String firstName = misc.getString(misc.getColumnIndex("FirstName"));
                        String lastName = misc.getString(misc.getColumnIndex("LastName"));
                        String pickUP = misc.getString(misc.getColumnIndex("pickUpAddress"));
                        String delivery = misc.getString(misc.getColumnIndex("deliveryAddress"));
                        String origin = misc.getString(misc.getColumnIndex("OriginAgent"));
                        String Name = firstName + " " + lastName;

                        data_report.put("reference", reference);
                        data_report.put("shipperName", Name);
                        data_report.put("originAgent", origin);
                        data_report.put("pickupAddress", pickUP);
                        data_report.put("deliveryAddress", delivery);
                    }
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (misc != null) {
                    misc.close();
                }
            }

            // NGOItems receives every row and feeds the descriptive pages. HVItems, FAItems, SPyes
            // and SPnot receive additional copies of rows flagged hv yes, fa yes, or typeItem
            // progear with sp yes or no, so one item can appear in several sections.
            List<InventoryItem> NGOItems = new ArrayList<>();
            List<InventoryItem> HVItems = new ArrayList<>();
            List<InventoryItem> FAItems = new ArrayList<>();
            List<InventoryItem> SPyes = new ArrayList<>();
            List<InventoryItem> SPnot = new ArrayList<>();

            // The strings below are reassigned for every row. Their empty starting values only
            // matter before the first row is read.
            Cursor invetory = dbHelper.getInventoryItemsGroups(edcid_login, edcid);
            String id = "";
            String lot = "";
            String sticker = "";
            String room = "";
            String item = "";
            String color = "";
            String hv = "";
            String fa = "";
            String ngo = "";
            String pbo = "";
            String cp = "";
            String sp = "";
            String bw = "";
            String cd = "";
            String dbo = "";
            String mcu = "";
            String pb = "";
            String pe = "";
            String pp = "";
            String conditions = "";
            String contents = "";
            String notes = "";
            String seal = "";
            String weight = "";
            String typeItem = "";
            String isColorTV = "";
            try {
                if (invetory != null) {
                    // Rows are read only when the cursor reports at least one. An empty inventory
                    // leaves all five lists empty, and the later sections then see empty input.
                    if (invetory.getCount() > 0) {
                        while (invetory.moveToNext()) {
                            id = invetory.getString(invetory.getColumnIndex("id"));
                            sticker = invetory.getString(invetory.getColumnIndex("sticker"));
                            lot = invetory.getString(invetory.getColumnIndex("lot"));
                            color = invetory.getString(invetory.getColumnIndex("color"));
                            // Despite the names, room holds the itemId column and item holds the
                            // roomId column. The room-name lookup below therefore receives the
                            // room id and the item-name lookup receives the item id, matching
                            // createPDF.
                            room = invetory.getString(invetory.getColumnIndex("itemId"));
                            item = invetory.getString(invetory.getColumnIndex("roomId"));
                            hv = invetory.getString(invetory.getColumnIndex("hv"));
                            fa = invetory.getString(invetory.getColumnIndex("fa"));
                            ngo = invetory.getString(invetory.getColumnIndex("ngo"));
                            pbo = invetory.getString(invetory.getColumnIndex("pbo"));
                            cp = invetory.getString(invetory.getColumnIndex("cp"));
                            sp = invetory.getString(invetory.getColumnIndex("sp"));
                            conditions = invetory.getString(invetory.getColumnIndex("conditions"));
                            contents = invetory.getString(invetory.getColumnIndex("contents"));
                            seal = invetory.getString(invetory.getColumnIndex("seal"));
                            weight = invetory.getString(invetory.getColumnIndex("weight"));
                            notes = invetory.getString(invetory.getColumnIndex("notes"));
                            typeItem = invetory.getString(invetory.getColumnIndex("typeItem"));
                            bw = invetory.getString(invetory.getColumnIndex("bw"));
                            isColorTV = invetory.getString(invetory.getColumnIndex("isColorTV"));
                            cd = invetory.getString(invetory.getColumnIndex("cd"));
                            dbo = invetory.getString(invetory.getColumnIndex("dbo"));
                            mcu = invetory.getString(invetory.getColumnIndex("mcu"));
                            pb = invetory.getString(invetory.getColumnIndex("pb"));
                            pe = invetory.getString(invetory.getColumnIndex("pe"));
                            pp = invetory.getString(invetory.getColumnIndex("pp"));


                            // The job-specific room alias takes precedence. Only when it comes
                            // back empty does the code fall back to the general room name stored
                            // for edcid_login.
                            String roomName = dbHelper.getAliasRoomNameInventory(edcid_login, edcid, item);

                            if (roomName.equals("")) {
                                roomName = dbHelper.getRoomName(edcid_login, item);
                            }
                            String IndexName = "";
                            // A null or blank item id leaves the name empty. Otherwise the
                            // item-name lookup is tried first and the carton-name lookup is the
                            // fallback.
                            if (room != null) {
                                if (!room.trim().equals("")) {
                                    IndexName = dbHelper.getNamePerItem(edcid_login, room);
                                    if (IndexName.equals("")) {
                                        IndexName = dbHelper.getNamePerCarton(edcid_login, room);

                                    }
                                }
                            }


                            // The resolved room name and item name go into the slots that
                            // getRoomId and getItemId return later, so every later step and the
                            // report columns work with names rather than ids.
                            InventoryItem mcdata = new InventoryItem(id, roomName, IndexName, color, lot, sticker, hv, fa, ngo, cp, pbo, sp, bw, isColorTV, cd, dbo, mcu, pb, pe, pp, conditions, contents, seal, weight, notes);

                            NGOItems.add(mcdata);
                            // The flags are compared after lower-casing, so yes, Yes and YES all
                            // count. A row with both hv and fa set to yes lands in HVItems and
                            // FAItems as well as NGOItems.
                            if (hv.toLowerCase().equals("yes")) {
                                HVItems.add(new InventoryItem(id, roomName, IndexName, color, lot, sticker, hv, fa, ngo, cp, pbo, sp, bw, isColorTV, cd, dbo, mcu, pb, pe, pp, conditions, contents, seal, weight, notes));
                            }
                            if (fa.toLowerCase().equals("yes")) {
                                FAItems.add(new InventoryItem(id, roomName, IndexName, color, lot, sticker, hv, fa, ngo, cp, pbo, sp, bw, isColorTV, cd, dbo, mcu, pb, pe, pp, conditions, contents, seal, weight, notes));
                            }
                            // Progear rows are split by sp: yes goes to SPyes and no goes to
                            // SPnot. Any other sp value, or a non-progear row, goes to neither
                            // list.
                            if (typeItem.toLowerCase().equals("progear")) {
                                if (sp.toLowerCase().equals("yes")) {
                                    SPyes.add(new InventoryItem(id, roomName, IndexName, color, lot, sticker, hv, fa, ngo, cp, pbo, sp, bw, isColorTV, cd, dbo, mcu, pb, pe, pp, conditions, contents, seal, weight, notes));
                                }
                            }
                            if (typeItem.toLowerCase().equals("progear")) {
                                if (sp.toLowerCase().equals("no")) {
                                    SPnot.add(new InventoryItem(id, roomName, IndexName, color, lot, sticker, hv, fa, ngo, cp, pbo, sp, bw, isColorTV, cd, dbo, mcu, pb, pe, pp, conditions, contents, seal, weight, notes));
                                }
                            }


                        }

                    }

                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (invetory != null) {
                    if (!invetory.isClosed()) {
                        invetory.close();
                    }

                }
            }

            // Numbers pages across every section and is never reset, so the first firearms page
            // continues directly after the last descriptive page, and so on through the container
            // pages.
            int count = 1;

            // Each pass takes one run of consecutive stickers; the rest is handled in the next pass.
            while (NGOItems.size() != 0) {
                // The first item of a pass starts the run. A later item joins only when its color
                // and lot equal the run's and its sticker is exactly one more than the last joined
                // sticker; every other item waits in pageFirst. For list order (red,A,1),
                // (red,A,3), (red,A,2), the first pass keeps stickers 1 and 2, and the second pass
                // reports 3 on its own.
                int prevSticker = 0;
                List<InventoryItem> page = new ArrayList<>();
                List<InventoryItem> pageFirst = new ArrayList<>();
                // Set only by the run's first item. Every item that joins must match these values,
                // so they never need updating after that.
                String previousColor = "";
                String previousLot = "";
                for (InventoryItem itemNgo : NGOItems) {
                    String idItem = itemNgo.getId();
                    String stickerItem = itemNgo.getSticker();
                    String lotItem = itemNgo.getLot();
                    String colorItem = itemNgo.getColor();
                    String IndexName = itemNgo.getItemId();


                    String roomItem = itemNgo.getRoomId();
                    String hvItem = itemNgo.getHv();
                    String faItem = itemNgo.getFa();
                    String ngoItem = itemNgo.getNgo();
                    String pboItem = itemNgo.getPbo();
                    String cpItem = itemNgo.getCp();
                    String spItem = itemNgo.getSp();
                    String bwItem = itemNgo.getBw();
                    String cItem = itemNgo.getC();
                    String cdItem = itemNgo.getCd();
                    String dboItem = itemNgo.getDbo();
                    String mcuItem = itemNgo.getMcu();
                    String pbItem = itemNgo.getPb();
                    String peItem = itemNgo.getPe();
                    String ppItem = itemNgo.getPp();
                    String conditionsItem = itemNgo.getConditions();
                    String contentsItem = itemNgo.getContents();
                    String sealItem = itemNgo.getSeal();
                    String weightItem = itemNgo.getWeight();
                    String notesItem = itemNgo.getNotes();

                    // An empty page marks the first item of the pass. That item takes the else
                    // branch below and starts the run whatever its values are.
                    if (page.size() != 0) {
                        if (colorItem.equals(previousColor)) {
                            if (lotItem.equals(previousLot)) {

                                // Integer.valueOf accepts only a plain integer sticker. Any other
                                // text throws NumberFormatException, which is not caught until the
                                // outer catch, so the rest of the build is skipped.
                                if (Integer.valueOf(stickerItem) - 1 == prevSticker) {
                                    String print = "";
                                    prevSticker = Integer.valueOf(stickerItem);
                                    // CP and PBO exclude each other in the text: when both are
                                    // yes, only CP is written.
                                    if (cpItem.toLowerCase().equals("yes")) {
                                        print += "CP ";
                                    } else if (pboItem.toLowerCase().equals("yes")) {
                                        print += "PBO ";
                                    }

                                    if (hvItem.toLowerCase().equals("yes")) {
                                        print += "HV ";
                                    }
                                    // A seal of 0 or empty is left out. Otherwise it follows any
                                    // earlier text as ~seal with a trailing space; when nothing
                                    // precedes it, the seal alone starts the text.
                                    if (!sealItem.equals("0") && sealItem.length() > 0) {
                                        if (print.equals("") && print.length() <= 0) {
                                            print = print + sealItem;
                                        } else {
                                            print += "~" + sealItem;
                                            print += " ";
                                        }
                                    }
                                    // Flag codes are appended as the code plus a space, with no ~
                                    // before them. Null flag columns are skipped, so with seal 12
                                    // and bw yes the text ends ~12 BW.
                                    if (bwItem != null && bwItem.toLowerCase().equals("yes")) {
                                        print += "BW ";
                                    }
                                    if (cItem != null && cItem.toLowerCase().equals("yes")) {
                                        print += "C ";
                                    }
                                    if (cdItem != null && cdItem.toLowerCase().equals("yes")) {
                                        print += "CD ";
                                    }
                                    if (dboItem != null && dboItem.toLowerCase().equals("yes")) {
                                        print += "DBO ";
                                    }
                                    if (mcuItem != null && mcuItem.toLowerCase().equals("yes")) {
                                        print += "MCU ";
                                    }
                                    if (pbItem != null && pbItem.toLowerCase().equals("yes")) {
                                        print += "PB ";
                                    }
                                    if (peItem != null && peItem.toLowerCase().equals("yes")) {
                                        print += "PE ";
                                    }
                                    if (ppItem != null && ppItem.toLowerCase().equals("yes")) {
                                        print += "PP ";
                                    }
                                    // Unlike the run's first item, items that join the run also
                                    // get their weight, appended as ~weight with no trailing
                                    // space. A weight of 0 or empty is skipped.
                                    if (!weightItem.equals("0") && weightItem.length() > 0) {
                                        if (print.equals("") && print.length() <= 0) {
                                            print = print + weightItem;
                                        } else {
                                            print += "~" + weightItem;
                                        }
                                    }
                                    if (!contentsItem.equals("") && contentsItem.length() > 0) {
                                        if (print.equals("") && print.length() <= 0) {
                                            print = print + contentsItem;
                                        } else {
                                            print += "~" + contentsItem;
                                        }
                                    }
                                    // Items that join a run read their damage rows through
                                    // getInventoryConditionsDetail2, while the run's first item
                                    // uses getInventoryConditionsDetail.
                                    Cursor cur3 = dbHelper.getInventoryConditionsDetail2(edcid_login, edcid, idItem);
                                    String conditionDetail = "";
                                    try {
                                        if (cur3 != null) {
                                            while (cur3.moveToNext()) {
                                                String damageDetail = cur3.getString(cur3.getColumnIndex("damage"));
                                                String locationDetail = cur3.getString(cur3.getColumnIndex("location"));
                                                // Only the first three characters of the damage and
                                                // of each comma-separated location are kept; =
                                                // becomes a space and the result is trimmed. Damage
                                                // ab=x with location cd=y,ef=z gives ab/cd - ef, and
                                                // a second damage row adds ; gh/ij. A value shorter
                                                // than three characters throws
                                                // StringIndexOutOfBoundsException, which the
                                                // SQLiteException catch does not handle.
                                                String col = damageDetail.substring(0, 3);

                                                if (col.contains("=")) {
                                                    col = col.replace("=", " ");
                                                }
                                                col = col.trim();

                                                if (!conditionDetail.equals("")) {
                                                    if (conditionDetail.length() > 0) {
                                                        conditionDetail += "; ";
                                                        conditionDetail += col;
                                                    } else {
                                                        conditionDetail += col;
                                                    }
                                                } else {
                                                    conditionDetail += col;
                                                }
                                                String[] values = locationDetail.split(",");
                                                int len = values.length;
                                                String row = "";
                                                for (int i = 0; i < len; i++) {
                                                    String id7 = values[i];
                                                    String inv7 = id7.substring(0, 3);
                                                    if (inv7.contains("=")) {
                                                        inv7 = inv7.replace("=", " ");
                                                    }
                                                    inv7 = inv7.trim();
                                                    if (!row.equals("")) {
                                                        if (row.length() > 0) {
                                                            row += " - ";
                                                            row += inv7;
                                                        } else {
                                                            row += inv7;
                                                        }

                                                    } else {
                                                        row += inv7;
                                                    }
                                                }
                                                conditionDetail += "/" + row;
                                            }
                                        }
                                    } catch (SQLiteException e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (cur3 != null) {
                                            cur3.close();
                                        }
                                    }
                                    // The damage text comes last: it is preceded by ~ when earlier
                                    // text exists and stands alone otherwise. With no damage rows,
                                    // print is left unchanged.
                                    if (conditionDetail.equals("") && conditionDetail.length() <= 0) {
                                        print = print + conditionDetail;
                                    } else {
                                        if (print.equals("") && print.length() <= 0) {
                                            print = print + conditionDetail;
                                        } else {
                                            print += "~" + conditionDetail;

                                        }


                                    }
                                    // The formatted text takes the conditions slot of the new
                                    // item, the same slot createPDF uses for its Details column.
                                    page.add(new InventoryItem(idItem, roomItem, IndexName, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, print, contentsItem, sealItem, weightItem, notesItem));
                                } else {
                                    // A sticker out of sequence defers the item, copied with its
                                    // raw conditions, so a later pass formats it from the original
                                    // data.
                                    pageFirst.add(new InventoryItem(idItem, roomItem, IndexName, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, conditionsItem, contentsItem, sealItem, weightItem, notesItem));
                                }
                            } else {
                                // A different lot also defers the item. A later pass may start its
                                // own run with it.
                                pageFirst.add(new InventoryItem(idItem, roomItem, IndexName, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, conditionsItem, contentsItem, sealItem, weightItem, notesItem));

                            }
                        } else {
                            pageFirst.add(new InventoryItem(idItem, roomItem, IndexName, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, conditionsItem, contentsItem, sealItem, weightItem, notesItem));

                        }

                    } else {
                        // The first item of a pass always starts the run, and its sticker becomes
                        // the one the next item must follow. Its text leaves out the weight.
                        // Example: cp yes, hv yes, seal 123, contents books and one damage entry
                        // ab/cd give CP HV ~123 ~books~ab/cd.
                        String print = "";
                        prevSticker = Integer.valueOf(stickerItem);
                        if (cpItem.toLowerCase().equals("yes")) {
                            print += "CP ";
                        } else if (pboItem.toLowerCase().equals("yes")) {
                            print += "PBO ";
                        }

                        if (hvItem.toLowerCase().equals("yes")) {
                            print += "HV ";
                        }
                        if (!sealItem.equals("0") && sealItem.length() > 0) {
                            if (print.equals("") && print.length() <= 0) {
                                print = print + sealItem;
                            } else {
                                print += "~" + sealItem;
                                print += " ";
                            }
                        }
                        if (bwItem != null && bwItem.toLowerCase().equals("yes")) {
                            print += "BW ";
                        }
                        if (cItem != null && cItem.toLowerCase().equals("yes")) {
                            print += "C ";
                        }
                        if (cdItem != null && cdItem.toLowerCase().equals("yes")) {
                            print += "CD ";
                        }
                        if (dboItem != null && dboItem.toLowerCase().equals("yes")) {
                            print += "DBO ";
                        }
                        if (mcuItem != null && mcuItem.toLowerCase().equals("yes")) {
                            print += "MCU ";
                        }
                        if (pbItem != null && pbItem.toLowerCase().equals("yes")) {
                            print += "PB ";
                        }
                        if (peItem != null && peItem.toLowerCase().equals("yes")) {
                            print += "PE ";
                        }
                        if (ppItem != null && ppItem.toLowerCase().equals("yes")) {
                            print += "PP ";
                        }
                        if (!contentsItem.equals("") && contentsItem.length() > 0) {
                            if (print.equals("") && print.length() <= 0) {
                                print = print + contentsItem;
                            } else {
                                print += "~" + contentsItem;
                            }
                        }
                        // The run's first item takes its damage rows from
                        // getInventoryConditionsDetail, while joined items use
                        // getInventoryConditionsDetail2. Both are formatted identically
                        // afterwards.
                        Cursor cur3 = dbHelper.getInventoryConditionsDetail(edcid_login, edcid, idItem);
                        String conditionDetail = "";
                        try {
                            if (cur3 != null) {
                                while (cur3.moveToNext()) {
                                    String damageDetail = cur3.getString(cur3.getColumnIndex("damage"));
                                    String locationDetail = cur3.getString(cur3.getColumnIndex("location"));
                                    String col = damageDetail.substring(0, 3);

                                    if (col.contains("=")) {
                                        col = col.replace("=", " ");
                                    }
                                    col = col.trim();

                                    if (!conditionDetail.equals("")) {
                                        if (conditionDetail.length() > 0) {
                                            conditionDetail += "; ";
                                            conditionDetail += col;
                                        } else {
                                            conditionDetail += col;
                                        }
                                    } else {
                                        conditionDetail += col;
                                    }
                                    String[] values = locationDetail.split(",");
                                    int len = values.length;
                                    String row = "";
                                    for (int i = 0; i < len; i++) {
                                        String id7 = values[i];
                                        String inv7 = id7.substring(0, 3);
                                        if (inv7.contains("=")) {
                                            inv7 = inv7.replace("=", " ");
                                        }
                                        inv7 = inv7.trim();
                                        if (!row.equals("")) {
                                            if (row.length() > 0) {
                                                row += " - ";
                                                row += inv7;
                                            } else {
                                                row += inv7;
                                            }

                                        } else {
                                            row += inv7;
                                        }
                                    }
                                    conditionDetail += "/" + row;
                                }
                            }
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        } finally {
                            if (cur3 != null) {
                                cur3.close();
                            }
                        }
                        if (conditionDetail.equals("") && conditionDetail.length() <= 0) {
                            print = print + conditionDetail;
                        } else {
                            if (print.equals("") && print.length() <= 0) {
                                print = print + conditionDetail;
                            } else {
                                print += "~" + conditionDetail;

                            }


                        }
                        page.add(new InventoryItem(idItem, roomItem, IndexName, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, print, contentsItem, sealItem, weightItem, notesItem));

                        // Recorded only here, for the run's first item. All later items are
                        // compared against these to decide whether they join the run.
                        previousColor = colorItem;
                        previousLot = lotItem;
                    }

                }
                // A run longer than 30 items is cut into 30-item subList views, each stored as its
                // own page entry. For 45 items, the first step stores 0 to 30 and leaves amount 15
                // and next 45. The second step stores 30 to 45; amount drops to -15, is set to 0,
                // and the loop ends.
                if (page.size() > 0) {
                    if (page.size() > 30) {

                        int amount = page.size();
                        int from = 0, to;
                        int next = 30;

                        while (amount != 0) {
                            List<InventoryItem> sublist = page.subList(from, next);

                            DataToPdf.put("page_d_" + count, sublist);
                            Pages pg = new Pages("page_d_" + count, count);
                            pages.add(pg);
                            count++;

                            to = next + 30;
                            if (to > page.size()) {

                                to = page.size();
                            }

                            amount = amount - 30;
                            if (amount < 0) {
                                // Subtracting amount from itself yields 0. This is how
                                // overshooting past the last partial page ends the loop.
                                amount = amount - amount;
                            }

                            from = next;
                            next = to;
                        }
                    } else {

                        // A run of 30 items or fewer is stored whole as a single page entry under
                        // the current count.
                        DataToPdf.put("page_d_" + count, page);
                        Pages pg = new Pages("page_d_" + count, count);
                        pages.add(pg);
                        count++;
                    }
                } else {
                    Log.d(TAG, "No Create Report");
                }
                // The deferred items become the list for the next pass. Each pass removes at least
                // its first item, so the loop always terminates.
                NGOItems = pageFirst;
            }


            // High-value items are not grouped into runs. Each one is formatted in query order,
            // and the whole list is paged later at 25 items per page.
            List<InventoryItem> pageHv = new ArrayList<>();
            for (InventoryItem itemHv : HVItems) {
                String idItem = itemHv.getId();
                String stickerItem = itemHv.getSticker();
                String lotItem = itemHv.getLot();
                String colorItem = itemHv.getColor();
                String IndexName = itemHv.getItemId();
                String roomItem = itemHv.getRoomId();
                String hvItem = itemHv.getHv();
                String faItem = itemHv.getFa();
                String ngoItem = itemHv.getNgo();
                String pboItem = itemHv.getPbo();
                String cpItem = itemHv.getCp();
                String spItem = itemHv.getSp();
                String bwItem = itemHv.getBw();
                String cItem = itemHv.getC();
                String cdItem = itemHv.getCd();
                String dboItem = itemHv.getDbo();
                String mcuItem = itemHv.getMcu();
                String pbItem = itemHv.getPb();
                String peItem = itemHv.getPe();
                String ppItem = itemHv.getPp();
                String contentsItem = itemHv.getContents();
                String sealItem = itemHv.getSeal();
                String weightItem = itemHv.getWeight();
                String notesItem = itemHv.getNotes();

                // HV text holds CP or PBO, then the weight as ~weight with a trailing space, the
                // flag codes (CD written as -CD), the contents and the damage entries. HV and seal
                // are not included here.
                String print = "";
                if (cpItem.toLowerCase().equals("yes")) {
                    print += "CP ";
                } else if (pboItem.toLowerCase().equals("yes")) {
                    print += "PBO ";
                }
                // Example: cp yes, weight 40 and contents books give CP ~40 ~books. A weight of 0
                // or empty is skipped.
                if (!weightItem.equals("0") && weightItem.length() > 0) {
                    if (print.equals("") && print.length() <= 0) {
                        print = print + weightItem;
                    } else {
                        print += "~" + weightItem;
                        print += " ";
                    }
                }
                if (bwItem != null && bwItem.toLowerCase().equals("yes")) {
                    print += "BW ";
                }
                if (cItem != null && cItem.toLowerCase().equals("yes")) {
                    print += "C ";
                }
                if (cdItem != null && cdItem.toLowerCase().equals("yes")) {
                    print += "-CD ";
                }
                if (dboItem != null && dboItem.toLowerCase().equals("yes")) {
                    print += "DBO ";
                }
                if (mcuItem != null && mcuItem.toLowerCase().equals("yes")) {
                    print += "MCU ";
                }
                if (pbItem != null && pbItem.toLowerCase().equals("yes")) {
                    print += "PB ";
                }
                if (peItem != null && peItem.toLowerCase().equals("yes")) {
                    print += "PE ";
                }
                if (ppItem != null && ppItem.toLowerCase().equals("yes")) {
                    print += "PP ";
                }
                if (!contentsItem.equals("") && contentsItem.length() > 0) {
                    if (print.equals("") && print.length() <= 0) {
                        print = print + contentsItem;
                    } else {
                        print += "~" + contentsItem;
                    }
                }
                // Damage rows come from getInventoryConditionsDetail3 and are formatted exactly as
                // on the descriptive pages.
                Cursor cur3 = dbHelper.getInventoryConditionsDetail3(edcid_login, edcid, idItem);
                String conditionDetail = "";
                try {
                    if (cur3 != null) {
                        while (cur3.moveToNext()) {
                            String damageDetail = cur3.getString(cur3.getColumnIndex("damage"));
                            String locationDetail = cur3.getString(cur3.getColumnIndex("location"));
                            String col = damageDetail.substring(0, 3);

                            if (col.contains("=")) {
                                col = col.replace("=", " ");
                            }
                            col = col.trim();

                            if (!conditionDetail.equals("")) {
                                if (conditionDetail.length() > 0) {
                                    conditionDetail += "; ";
                                    conditionDetail += col;
                                } else {
                                    conditionDetail += col;
                                }
                            } else {
                                conditionDetail += col;
                            }
                            String[] values = locationDetail.split(",");
                            int len = values.length;
                            String row = "";
                            for (int i = 0; i < len; i++) {
                                String id7 = values[i];
                                String inv7 = id7.substring(0, 3);
                                if (inv7.contains("=")) {
                                    inv7 = inv7.replace("=", " ");
                                }
                                inv7 = inv7.trim();
                                if (!row.equals("")) {
                                    if (row.length() > 0) {
                                        row += " - ";
                                        row += inv7;
                                    } else {
                                        row += inv7;
                                    }

                                } else {
                                    row += inv7;
                                }
                            }
                            conditionDetail += "/" + row;
                        }
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                } finally {
                    if (cur3 != null) {
                        cur3.close();
                    }
                }
                if (conditionDetail.equals("") && conditionDetail.length() <= 0) {
                    print = print + conditionDetail;
                } else {
                    if (print.equals("") && print.length() <= 0) {
                        print = print + conditionDetail;
                    } else {
                        print += "~" + conditionDetail;
                    }
                }
                pageHv.add(new InventoryItem(idItem, roomItem, IndexName, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, print, contentsItem, sealItem, weightItem, notesItem));
            }


            // Firearm pages need the packer initials, so the initials query runs only when at
            // least one firearm exists. Any exception while reading is caught here and the
            // initials stay empty.
            if (FAItems.size() > 0) {
                Cursor signature = dbHelper.getSignatureInitials(edcid_login);
                String nameSignature = "";
                try {
                    if (signature != null) {
                        // Only the first row is used. With no row the initials stay empty and
                        // appear as [] in every firearm description.
                        if (signature.moveToNext()) {
                            nameSignature = signature.getString(signature.getColumnIndex("nameSignature"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (signature != null) {
                        signature.close();
                    }
                }

                // Each pass takes one run of consecutive stickers; the rest is handled in the next pass.
                while (FAItems.size() != 0) {
                    // The same run rule as for descriptive pages applies. Each joined firearm
                    // becomes an itemsFirearms display row instead of a full InventoryItem, while
                    // deferred firearms keep their full data for the next pass.
                    List<itemsFirearms> page = new ArrayList<>();
                    List<InventoryItem> pageFirst = new ArrayList<>();
                    int prevSticker = 0;
                    String previousColor = "";
                    String previousLot = "";

                    for (InventoryItem itemFirearms : FAItems) {
                        String idItem = itemFirearms.getId();
                        String stickerItem = itemFirearms.getSticker();
                        String lotItem = itemFirearms.getLot();
                        String colorItem = itemFirearms.getColor();
                        String itemId = itemFirearms.getItemId();
                        String roomItem = itemFirearms.getRoomId();
                        String hvItem = itemFirearms.getHv();
                        String faItem = itemFirearms.getFa();
                        String ngoItem = itemFirearms.getNgo();
                        String pboItem = itemFirearms.getPbo();
                        String cpItem = itemFirearms.getCp();
                        String spItem = itemFirearms.getSp();
                        String bwItem = itemFirearms.getBw();
                        String cItem = itemFirearms.getC();
                        String cdItem = itemFirearms.getCd();
                        String dboItem = itemFirearms.getDbo();
                        String mcuItem = itemFirearms.getMcu();
                        String pbItem = itemFirearms.getPb();
                        String peItem = itemFirearms.getPe();
                        String ppItem = itemFirearms.getPp();
                        String conditionsItem = itemFirearms.getConditions();
                        String contentsItem = itemFirearms.getContents();
                        String sealItem = itemFirearms.getSeal();
                        String weightItem = itemFirearms.getWeight();
                        String notesItem = itemFirearms.getNotes();
                        String prompt1;
                        String prompt2;
                        String itemFa;


                        if (page.size() != 0) {
                            if (colorItem.equals(previousColor)) {
                                if (lotItem.equals(previousLot)) {
                                    if (Integer.valueOf(stickerItem) - 1 == prevSticker) {
                                        prevSticker = Integer.valueOf(stickerItem);
                                        // Unlike the descriptive text, the label is always one of
                                        // the two values: PBO whenever cp is not yes, even if pbo
                                        // is not yes either.
                                        if (cpItem.toLowerCase().equals("yes")) {
                                            prompt1 = "CP ";
                                        } else {
                                            prompt1 = "PBO ";
                                        }

                                        // For item Rifle, cp yes and initials ab, the description
                                        // is Rifle(CP )[AB]. Notes n become n,/AB when the seal is
                                        // 0, and n,55 /AB when the seal is 55.
                                        itemFa = itemId + "(" + prompt1 + ")[" + nameSignature.toUpperCase() + "]";
                                        if (sealItem.equals("0")) {
                                            prompt2 = notesItem + "," + "/" + nameSignature.toUpperCase();
                                        } else {
                                            prompt2 = notesItem + "," + sealItem + " /" + nameSignature.toUpperCase();
                                        }

                                        // Joined firearms are stored only as lot, color, sticker,
                                        // description and notes strings. That is all the firearm
                                        // table and its footer read.
                                        page.add(new itemsFirearms(lotItem, colorItem, stickerItem, itemFa, prompt2));
                                    } else {
                                        pageFirst.add(new InventoryItem(idItem, roomItem, itemId, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, conditionsItem, contentsItem, sealItem, weightItem, notesItem));

                                    }
                                } else {
                                    pageFirst.add(new InventoryItem(idItem, roomItem, itemId, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, conditionsItem, contentsItem, sealItem, weightItem, notesItem));

                                }
                            } else {
                                pageFirst.add(new InventoryItem(idItem, roomItem, itemId, colorItem, lotItem, stickerItem, hvItem, faItem, ngoItem, cpItem, pboItem, spItem, bwItem, cItem, cdItem, dboItem, mcuItem, pbItem, peItem, ppItem, conditionsItem, contentsItem, sealItem, weightItem, notesItem));
                            }

                        } else {
                            prevSticker = Integer.valueOf(stickerItem);
                            if (cpItem.toLowerCase().equals("yes")) {
                                prompt1 = "CP ";
                            } else {
                                prompt1 = "PBO ";
                            }
                            itemFa = itemId + "(" + prompt1 + ")[" + nameSignature.toUpperCase() + "]";
                            if (sealItem.equals("0")) {
                                prompt2 = notesItem + "," + "/" + nameSignature.toUpperCase();
                            } else {
                                prompt2 = notesItem + "," + sealItem + " /" + nameSignature.toUpperCase();
                            }

                            page.add(new itemsFirearms(lotItem, colorItem, stickerItem, itemFa, prompt2));

                            previousColor = colorItem;
                            previousLot = lotItem;

                        }

                    }


                    // Firearm runs are paged at 10 rows with the same subList steps as the
                    // descriptive pages. A 25-item run becomes pages of 10, 10 and 5.
                    if (page.size() > 0) {
                        if (page.size() > 10) {
                            int amount = page.size();
                            int from = 0, to;
                            int next = 10;
                            while (amount != 0) {
                                List<itemsFirearms> sublist = page.subList(from, next);
                                DataToPdf.put("page_fr_" + count, sublist);
                                Pages pageF = new Pages("page_fr_" + count, count);
                                pages.add(pageF);
                                count++;
                                to = next + 10;
                                if (to > page.size()) {
                                    to = page.size();
                                }
                                amount = amount - 10;
                                if (amount < 0) {
                                    amount = amount - amount;
                                }

                                from = next;
                                next = to;
                            }


                        } else {

                            DataToPdf.put("page_fr_" + count, page);
                            Pages pageF = new Pages("page_fr_" + count, count);
                            pages.add(pageF);
                            count++;
                        }
                    } else {
                        Log.d(TAG, "No Create Report Firearms");
                    }
                    // Deferred firearms become the next pass's list. Each pass takes at least one
                    // item, so the loop ends.
                    FAItems = pageFirst;
                }
            }


            // HV pages hold 25 items. With 25 or fewer, including none, a single page_hv entry is
            // still added, so the pages list always contains an HV page.
            if (pageHv.size() > 25) {
                int amount = pageHv.size();
                int from = 0, to;
                int next = 25;

                while (amount != 0) {
                    List<InventoryItem> sublist = pageHv.subList(from, next);

                    DataToPdf.put("page_hv_" + count, sublist);
                    Pages page = new Pages("page_hv_" + count, count);
                    pages.add(page);
                    count++;

                    to = next + 25;
                    if (to > pageHv.size()) {

                        to = pageHv.size();
                    }

                    amount = amount - 25;
                    if (amount < 0) {
                        amount = amount - amount;
                    }

                    from = next;
                    next = to;
                }
            } else {


                DataToPdf.put("page_hv_" + count, pageHv);
                Pages page = new Pages("page_hv_" + count, count);
                pages.add(page);
                count++;
            }


            // Each row of the pack query names one container item id and carries a count column
            // used as its quantity. The CP and PBO counts come from separate per-item queries.
            Cursor containerP = dbHelper.getItemsPerReportContainer(edcid_login, edcid, "pack");
            List<itemContainer> dataPack = new ArrayList<>();
            int countCp = 0, countPbo = 0;
            try {
                if (containerP != null) {
                    while (containerP.moveToNext()) {
                        String itemId = containerP.getString(containerP.getColumnIndex("itemId"));
                        String cpPack = containerP.getString(containerP.getColumnIndex("cp"));
                        String pboPack = containerP.getString(containerP.getColumnIndex("pbo"));
                        // The count column is looked up by the literal name COUNT(itemId), so the
                        // query must return that expression under exactly that name for
                        // getColumnIndex to find it.
                        int qty = containerP.getInt(containerP.getColumnIndex("COUNT(itemId)"));

                        // The display name is the carton name for the item id. countCp and
                        // countPbo are overwritten on every row, so each itemContainer carries
                        // only its own counts.
                        String nameCarton = dbHelper.getNamePerCarton(edcid_login, itemId);
                        countCp = dbHelper.getTypeContainerPerItem(edcid_login,
                                edcid, itemId, "cp");
                        countPbo = dbHelper.getTypeContainerPerItem(edcid_login,
                                edcid, itemId, "pbo");
                        itemContainer itc = new itemContainer(itemId, nameCarton, countCp, countPbo, qty);
                        dataPack.add(itc);

                    }
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (containerP != null) {
                    if (!containerP.isClosed()) {
                        containerP.close();
                    }

                }
            }


            // Container pages hold 26 rows here, while createPDF pages the same summary at 25
            // rows.
            if (dataPack.size() > 0) {
                if (dataPack.size() > 26) {
                    int amount = dataPack.size();
                    int from = 0, to;
                    int next = 26;

                    while (amount != 0) {
                        List<itemContainer> sublist = dataPack.subList(from, next);

                        DataToPdf.put("page_c_" + count, sublist);
                        Pages page = new Pages("page_c_" + count, count);
                        pages.add(page);
                        count++;

                        to = next + 26;
                        if (to > dataPack.size()) {

                            to = dataPack.size();
                        }

                        amount = amount - 26;
                        if (amount < 0) {
                            amount = amount - amount;
                        }

                        from = next;
                        next = to;
                    }
                } else {

                    DataToPdf.put("page_c_" + count, dataPack);
                    Pages page = new Pages("page_c_" + count, count);
                    pages.add(page);
                    count++;
                }

            } else {
                Log.d(TAG, "No Create Report container");
            }

            // Progear has no paging: both lists go under the fixed keys page_pgy and page_pgn. The
            // Pages entry named page_progear_N only records the position, and count is not
            // advanced after it.
            if (SPyes.size() > 0 || SPnot.size() > 0) {

                DataToPdf.put("page_pgy", SPyes);
                DataToPdf.put("page_pgn", SPnot);

                Pages page = new Pages("page_progear_" + count, count);
                pages.add(page);

            }
        } catch (Exception e) {
            // Parse errors, nulls and index errors from any section end the whole build here. The
            // map is still returned, with the pages list as far as it got.
            e.printStackTrace();
        }
        DataToPdf.put("pages", pages);
        return DataToPdf;
    }
    /**
     * Writes the whole report to sFileName in the app's files directory. Sections follow in this
     * order: descriptive runs, firearm runs, high-value items, container summary and, when progear
     * items exist, one progear page, with pageNumber counting across all of them. Any exception
     * stops further writing, and finally closes the document and the writer.
     */
    public void createPDF(String sFileName) {

        Document document = new Document();
        PdfWriter writer = null;
        try {
            try {
                String filesPath = context.getFilesDir().toString();

                File pdfFile = new File(filesPath, sFileName);

                // The writer must be attached before document.open. Page size and margins are also
                // set before open so that the first page uses them.
                writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
                document.setPageSize(PageSize.LETTER);
                // Margins are 15pt left and right and 20pt top and bottom, on a 612 by 792pt
                // letter page.
                document.setMargins(15, 15, 20, 20);
                document.open();

                //DATA HEADER REPORT GROUPS
                Cursor result = null;
                //USING TO HEADER REPORT GROUPS
                HashMap<String, String> hashMapDataHeaderReport = new HashMap<>();
                // Same lookup as HeaderData. With no job row the map stays empty, each header get
                // returns null, and the header methods' catch-all skips their tables, so the pages
                // have no header.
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
                // One pass over the grouped inventory query fills every section list. Each list
                // gets its own InventoryItem copy of the row, with room and item ids already
                // resolved to names.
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
                                // The job-specific room alias comes first. The general room name
                                // for edcid_login is used only when the alias is empty.
                                String roomName = dbHelper.getAliasRoomNameInventory(edcid_login,edcid,roomId);
                                if (roomName.equals("")){
                                    roomName = dbHelper.getRoomName(edcid_login,roomId);
                                }
                                String nameItem = "";
                                if (itemId != null){
                                    if (!itemId.trim().equals("")) {
                                        nameItem = dbHelper.getNamePerItem(edcid_login, itemId);
                                        if (nameItem.equals("")){
                                            nameItem = dbHelper.getNamePerCarton(edcid_login,itemId);
                                        }
                                    }
                                }

                                // The Output variables only alias the target lists. Every row is
                                // added to the regular list, and flagged rows are added again to
                                // the HV, firearm or progear lists.
                                inventoryItemsListOutput = inventoryItemsListRegular;
                                inventoryItemsListOutput.add(
                                        new InventoryItem(idItem,roomName,nameItem,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,conditions,contents,seal,weight,notes)
                                );
                                if (hv.toLowerCase().equals("yes")){
                                    inventoryItemsListOutput2 = inventoryItemsListHV;
                                    inventoryItemsListOutput2.add(
                                            new InventoryItem(idItem,roomName,nameItem,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,conditions,contents,seal,weight,notes)
                                    );
                                }
                                // Firearm rows also stay in the regular list, so they are printed
                                // on the descriptive pages as well as on the firearm pages.
                                if (fa.toLowerCase().equals("yes")){
                                    inventoryItemsListOutput2 = inventoryItemsListFirearms;
                                    inventoryItemsListOutput2.add(
                                            new InventoryItem(idItem,roomName,nameItem,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,conditions,contents,seal,weight,notes)
                                    );
                                }
                                // Progear rows with sp yes go to inventoryItemsListProgear and
                                // those with sp no to inventoryItemsListProgearCP. Any other sp
                                // value leaves the row off the progear page.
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
                    e.printStackTrace();
                }finally {
                    if (cursorInventoryItemsGroups != null){
                        cursorInventoryItemsGroups.close();
                    }
                }

                //Items For New Inventory Items Build for Condition Details
                List<InventoryItem> newInventoryItems = new ArrayList<>();

                // Cursors are declared once and reused by the sections below. Each one is closed
                // right after its rows have been read.
                Cursor signatureResultCursor = null;
                String signatureName = "";

                Cursor cursorConditionsQueryList = null;

                // Starts at 1 and advances once per page in every section. The same number is
                // printed in the page header.
                int pageNumber = 1;

                Cursor cursorGetItemsPerReportContainer = null;

                //Report Inventory
                //Each pass reports one run of items with the same color and lot and consecutive stickers,
                //the items left out are reported by the following passes
                while (inventoryItemsListRegular.size() != 0){
                    // These hold the state of the run built in this pass. IsSequence becomes true
                    // after the first item, and from then on each item is tested against
                    // lastColor, lastLot and lastSequence.
                    String lastColor = "";
                    String lastLot = "";
                    boolean IsSequence = false;
                    int lastSequence = 0;

                    // remainingInventoryItems collects the items that break the run and becomes
                    // the next pass's list. newInventoryItemsOutput holds this pass's run in list
                    // order.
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
                                    // Example: with lastSequence 7, sticker 8 joins and moves
                                    // lastSequence to 8. Sticker 10 is deferred even if sticker 9
                                    // appears after it in the list, because the check happens when
                                    // each item is reached.
                                    int mySticker = Integer.valueOf(sticker);
                                    if ((mySticker - 1) == lastSequence){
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
                                            // Joined items write the seal as ~seal with no
                                            // trailing space, and they also add the weight, which
                                            // the run's first item leaves out. With pbo yes, seal
                                            // 12, weight 40 and bw yes, the text becomes PBO
                                            // ~12~40BW.
                                            if (SpecialCondition.equals("") && SpecialCondition.length() <= 0){
                                                SpecialCondition = SpecialCondition + seal;
                                            }else{
                                                SpecialCondition = SpecialCondition + "~" + seal;
                                            }
                                        }
                                        //WEIGHT
                                        if (!weight.equals("0") && weight.length() > 0){
                                            // A weight of 0 or empty is skipped; otherwise it
                                            // follows earlier text after ~, or starts the text.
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
                                        // Joined items read their damage rows from
                                        // getInventoryConditionsDetail2. Damage ab=x with
                                        // locations cd=y,ef=z becomes ab/cd - ef, and further rows
                                        // are joined with a semicolon and a space.
                                        String DamagesAndLocations = "";

                                        try {

                                            if (cursorConditionsQueryList != null) {
                                                while (cursorConditionsQueryList.moveToNext()){
                                                    String DamageId = cursorConditionsQueryList.getString(cursorConditionsQueryList.getColumnIndex("damage"));
                                                    String LocationId = cursorConditionsQueryList.getString(cursorConditionsQueryList.getColumnIndex("location"));

                                                    // substring(0, 3) needs at least three characters. A
                                                    // shorter damage or location value throws
                                                    // StringIndexOutOfBoundsException, which passes this
                                                    // SQLiteException catch and reaches the outer catch,
                                                    // stopping the report.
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

                                        // Details joins the two parts with ~ only when both are
                                        // non-empty: CP plus ab/cd gives CP ~ab/cd. If either part
                                        // is empty, the other is used as it is.
                                        if (SpecialCondition.equals("") && SpecialCondition.length() <= 0){
                                            Details = SpecialCondition + DamagesAndLocations;
                                        }else if (DamagesAndLocations.equals("") && DamagesAndLocations.length() <= 0) {
                                            Details = SpecialCondition + DamagesAndLocations;
                                        }else{
                                            Details = SpecialCondition + "~" + DamagesAndLocations;
                                        }

                                        // Details goes into the conditions slot, which
                                        // createTableBodyDescriptive prints in its Details column.
                                        newInventoryItemsOutput.add(
                                                new InventoryItem(id,roomId,itemId,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,Details,contents,seal,weight,notes)
                                        );
                                    }
                                    // NO EQUAL SEQUENCE
                                    else{
                                        // Deferred items keep their raw conditions, so the next
                                        // pass builds their Details from the original data and not
                                        // from text already formatted.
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
                            // The first item of the pass starts the run whatever its color, lot or
                            // sticker, so every pass prints at least one item.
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
                                    // The run's first item gets a space after ~seal. Flag codes
                                    // that follow are therefore separated from the seal, as in CP
                                    // ~12 BW.
                                    SpecialCondition = SpecialCondition + "~" + seal;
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

                            // Set only here, so the run's color and lot are always those of its
                            // first item.
                            lastLot = lot;
                            lastColor = color;
                            IsSequence = true;
                        }
                    }

                    // Runs of more than 30 items print 30 rows per page: 65 items give pages of
                    // 30, 30 and 5, each followed by newPage and its own page number.
                    if (newInventoryItemsOutput.size() > 0){
                        if (newInventoryItemsOutput.size() > 30){
                            int mSize = newInventoryItemsOutput.size();
                            int init = 0;
                            int end = 30;
                            int limit = 30;
                            while (mSize != 0){
                                // end is clamped to the list size after each step, so every
                                // subList stays within bounds, including the short last page.
                                DescriptiveInventoryReport(document,hashMapDataHeaderReport,newInventoryItemsOutput.subList(init,end),true,pageNumber,0);
                                document.newPage();
                                init = end;
                                end += limit;
                                if (end > newInventoryItemsOutput.size()){
                                    end = newInventoryItemsOutput.size();
                                }
                                mSize -= limit;
                                if (mSize < 0){
                                    // mSize minus itself is 0, which ends the loop once the last
                                    // partial page has been printed.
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

                    // Deferred items form the next pass. The loop ends when a pass defers nothing.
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
                    // HV Details hold only CP or PBO, the weight, the contents and the damages.
                    // Seal, HV and the other flag codes are not written here, and the HV table
                    // shows the seal in its own column.
                    String SpecialCondition = "";

                    //CP - IF IS CHECKED
                    if (cp.toLowerCase().equals("yes")){
                        SpecialCondition = SpecialCondition + "CP ";
                    }
                    //PBO -IF IS CHECKED
                    else if (pbo.toLowerCase().equals("yes")){
                        SpecialCondition = SpecialCondition + "PBO ";
                    }

                    //WEIGHT
                    if (!weight.equals("0") && weight.length() > 0){
                        // With cp yes, weight 40 and contents books, the text becomes CP ~40
                        // ~books; the space after the weight comes from the line that follows.
                        if (SpecialCondition.equals("") && SpecialCondition.length() <= 0){
                            SpecialCondition = SpecialCondition + weight;
                        }else{
                            SpecialCondition = SpecialCondition + "~" + weight;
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
                    // HV damage rows come from getInventoryConditionsDetail3 and use the same
                    // three-character formatting as the descriptive pages.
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

                    // Added in query order, with the formatted Details in the conditions slot that
                    // createTableBodyHighvalue prints.
                    newInventoryItems.add(
                            new InventoryItem(id,roomId,itemId,color,lot,sticker,hv,fa,ngo,cp,pbo,sp,bw,isColorTV,cd,dbo,mcu,pb,pe,pp,Details,contents,seal,weight,notes)
                    );

                }

                //Report Equivalent Firearms
                if (inventoryItemsListFirearms.size() > 0){
                    // The packer initials are read once, from the first row, for all firearm
                    // pages. Without a row they are empty and appear as [] in each description.
                    signatureResultCursor = dbHelper.getSignatureInitials(edcid_login);
                    if (signatureResultCursor != null && signatureResultCursor.moveToNext()){
                        signatureName = signatureResultCursor.getString(signatureResultCursor.getColumnIndex("nameSignature"));
                    }else{
                        signatureName = "";
                    }
                    if (signatureResultCursor != null) {
                        signatureResultCursor.close();
                    }

                    //Each pass reports one run of firearms with the same color and lot and consecutive stickers
                    while (inventoryItemsListFirearms.size() != 0){
                        // Same run rule as the descriptive pages. Joined firearms become
                        // itemsFirearms rows and all others wait in remainingFirearms.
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
                                            // For item Rifle with cp yes and initials ab this
                                            // gives Rifle(CP )[AB]. When cp is not yes, the label
                                            // is PBO.
                                            String firearmDescription = itemId + "(" + (cp.toLowerCase().equals("yes") ? "CP " : "PBO ") + ")["
                                                    + signatureName.toUpperCase() + "]";
                                            String firearmNotes = seal.equals("0")
                                                    ? notes + ",/" + signatureName.toUpperCase()
                                                    : notes + "," + seal + " /" + signatureName.toUpperCase();
                                            // Notes n with seal 0 become n,/AB; with seal 55 they
                                            // become n,55 /AB.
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

                        // Up to 10 firearm rows fit on one page. Larger runs print 9 per page: 11
                        // rows give pages of 9 and 2, and 19 rows give 9, 9 and 1.
                        if (itemsFirearmsList.size() > 0){
                            if (itemsFirearmsList.size() > 10){
                                int mSize = itemsFirearmsList.size();
                                int init = 0;
                                // Both the first chunk end and the step are 9, so a paged run
                                // never fills the 10-row table and always leaves at least one
                                // blank row.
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

                        // The deferred firearms become the next pass's list. The loop ends when a
                        // pass defers nothing.
                        inventoryItemsListFirearms = remainingFirearms;
                    }
                }

                //Report HV Inventory
                if (newInventoryItems.size() > 25){
                    // HV pages hold 25 rows. Larger lists are cut with the same clamped subList
                    // steps used for the descriptive pages.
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
                    // With 25 or fewer items, including none, one HV page is still printed, so the
                    // report always contains a high-value page of at least 25 rows.
                    HighValueInventoryReport(document,hashMapDataHeaderReport,newInventoryItems,true,pageNumber,0);
                    pageNumber++;
                    document.newPage();
                }

                //Report Container Summary
                cursorGetItemsPerReportContainer = dbHelper.getItemsPerReportContainer(edcid_login,edcid,"pack");
                List<itemContainer> itemContainerList = new ArrayList<>();
                // totalCP, totalPBO and totalItems sum every container row, so each summary page
                // shows the grand totals. Rows with CP 3, PBO 1, count 4 and CP 0, PBO 2, count 2
                // give totals of 3, 3 and 6.
                int totalCP = 0;
                int totalPBO = 0;
                int totalItems = 0;
                try {
                    if (cursorGetItemsPerReportContainer != null){
                        while (cursorGetItemsPerReportContainer.moveToNext()){
                            String itemId = cursorGetItemsPerReportContainer.getString(cursorGetItemsPerReportContainer.getColumnIndex("itemId"));
                            cursorGetItemsPerReportContainer.getString(cursorGetItemsPerReportContainer.getColumnIndex("cp"));
                            cursorGetItemsPerReportContainer.getString(cursorGetItemsPerReportContainer.getColumnIndex("pbo"));
                            // The count column is found by the literal name COUNT(itemId), so the
                            // query must return it under exactly that name.
                            int countItems = cursorGetItemsPerReportContainer.getInt(cursorGetItemsPerReportContainer.getColumnIndex("COUNT(itemId)"));
                            String nameCarton = dbHelper.getNamePerCarton(edcid_login,itemId);
                            int totalCPPerItem = dbHelper.getTypeContainerPerItem(edcid_login,edcid,itemId,"cp");
                            int totalPBOPerItem = dbHelper.getTypeContainerPerItem(edcid_login,edcid,itemId,"pbo");
                            totalCP += totalCPPerItem;
                            totalPBO += totalPBOPerItem;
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

                // The totals are stored as strings under the keys that createTableBodyContainer
                // reads for its Total row.
                HashMap<String, String> hashMapTotalsContainer = new HashMap<>();
                hashMapTotalsContainer.put("totalItems",String.valueOf(totalItems));
                hashMapTotalsContainer.put("totalCP",String.valueOf(totalCP));
                hashMapTotalsContainer.put("totalPBO",String.valueOf(totalPBO));
                // Container summaries page at 25 rows, and the grand totals are repeated on every
                // page.
                if (itemContainerList.size() > 0){
                    if (itemContainerList.size() > 25){
                        int mSize = itemContainerList.size();
                        int init = 0;
                        int end = 25;
                        int limit = 25;
                        while (mSize != 0){
                            // Each summary page registers a footer page event on the writer. The
                            // event draws when the page ends, which newPage triggers right after.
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
                    // With no containers, the summary prints only the Total row, with zeros, and
                    // no newPage follows. The progear branch starts its own page; otherwise,
                    // closing the document ends this page.
                    ContainerSummaryInventoryReport(document,writer,hashMapDataHeaderReport,itemContainerList,hashMapTotalsContainer,true,pageNumber,0);
                    pageNumber++;
                }

                //Report Progear
                if (inventoryItemsListProgear.size() > 0 || inventoryItemsListProgearCP.size() > 0){
                    // newPage first ends the container page, so the container footer event draws
                    // there. ProgearReport then clears that event and registers its own footer.
                    document.newPage();
                    ProgearReport(document,writer,hashMapDataHeaderReport,inventoryItemsListProgear,inventoryItemsListProgearCP,true,pageNumber,0);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }finally {
            // Closing the document finishes the last page, which fires any registered footer
            // event. The writer is closed afterwards.
            if (document.isOpen()){
                document.close();
            }
            if (writer != null){
                writer.close();
            }
        }
    }

    /*
     *  DESCRIPTIVE INVENTORY REPORT
     */
    public Document DescriptiveInventoryReport(Document document,  HashMap<String, String> FILE_DETAIL, List<InventoryItem> data, boolean multipage, int num_page, int total_page ){
        // Lays out one descriptive page: the header (with a page label when multipage is true),
        // the symbol legend, the body table padded to 30 rows and the footer. data must not be
        // empty, because the footer reads its first and last items. An IndexOutOfBoundsException
        // is not caught here.
        try {
            // One empty Paragraph serves as the spacer between the blocks. Its spacing is set
            // again before each of the three adds.
            Paragraph p = new Paragraph("");
            int lastPosition = data.size()-1;
            // The footer range comes from the first and last items, so data must be in run order.
            // A run of stickers 12 to 15 in lot A shows From 12 and To 15.
            String lotNumber = data.get(0).getLot();
            String stickerColor = data.get(0).getColor();
            String stickerNumber = data.get(0).getSticker();
            String lastSticker = data.get(lastPosition).getSticker();

            HashMap<String, String> FOOTER_DETAIL = new HashMap<>();
            FOOTER_DETAIL.put("lotNumber", lotNumber);
            FOOTER_DETAIL.put("stickerColor", stickerColor);
            FOOTER_DETAIL.put("stickerNumber", stickerNumber);
            FOOTER_DETAIL.put("lastStickerNumber", lastSticker);


            if (multipage) {
                // Add Header Table with paging
                 createHeaderTableWithPaging(document,"DESCRIPTIVE INVENTORY", FILE_DETAIL, num_page, total_page);
            } else {
                // Add Header Table
                 createHeaderTable(document,"DESCRIPTIVE INVENTORY", FILE_DETAIL);
            }


            // Add a few blank lines
            p.setSpacingAfter(2);
            p.setSpacingBefore(2);
            document.add(p);


            // Symbols
            createSymbols(document);

            // Add a few blank lines
            p.setSpacingAfter(2);
            p.setSpacingBefore(2);
            document.add(p);


            // Body table
            createTableBodyDescriptive(document, data);

            // Add a few blank lines
            p.setSpacingAfter(2);
            p.setSpacingBefore(2);
            document.add(p);



            // Footer page
            createTableFooterDescriptive(document,FOOTER_DETAIL);
        } catch (DocumentException e) {
            // Only DocumentException is caught and printed. Any other exception from the parts
            // above reaches createPDF's catch.
            e.printStackTrace();
        }
        return document;
    }

    /*
     * HIGH VALUE INVENTORY REPORT
     */
    public Document HighValueInventoryReport(Document document, HashMap<String, String> FILE_DETAIL, List<InventoryItem> data, boolean multipage, int num_page , int total_pages){
        // Lays out one high-value page: the header, the legend, a five-column table padded to 25
        // rows and the 226pt signature footer. There is no lot or sticker footer, so an empty list
        // works and produces a page of blank rows.
        try {

            Paragraph p = new Paragraph("");

            if (multipage) {
                // Add Header Table
                 createHeaderTableWithPaging(document,"HIGH VALUE", FILE_DETAIL, num_page, total_pages);
            } else {
                // Add Header Table
                 createHeaderTable(document,"HIGH VALUE", FILE_DETAIL);
            }

            // Add a few blank lines
            p.setSpacingAfter(2);
            p.setSpacingBefore(2);
            document.add(p);


            // Symbols
            createSymbols(document);

            // Add a few blank lines
            p.setSpacingAfter(2);
            p.setSpacingBefore(2);
            document.add(p);


            // Body table
            createTableBodyHighvalue(document, data);


            // Add a few blank lines
            p.setSpacingAfter(8);
            p.setSpacingBefore(8);
            document.add(p);

            // Footer page
            createTableFooterHighValue(document);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return document;
    }

    /*
     * CONTAINER SUMMARY INVENTORY REPORT
     */
    public Document ContainerSummaryInventoryReport(Document document, PdfWriter writer, HashMap<String, String> FILE_DETAIL, List<itemContainer> data, HashMap<String, String> SUM_DETAIL, boolean multipage, int num_page, int total_page){
        // Lays out one container summary page. Its footer is not added to the page flow but
        // registered with the writer, so it is drawn at a fixed position when the page ends.
        try {

            Paragraph p = new Paragraph("");

            if (multipage) {
                // Add Header Table
                 createHeaderTableWithPaging(document,"CONTAINER SUMMARY", FILE_DETAIL, num_page, total_page);
            } else {
                // Add Header Table
                 createHeaderTable(document,"CONTAINER SUMMARY", FILE_DETAIL);
            }

            // Add a few blank lines
            p.setSpacingAfter(8);
            p.setSpacingBefore(8);
            document.add(p);


            // Body table
            createTableBodyContainer(document, data, SUM_DETAIL);

            // Add a few blank lines
            p.setSpacingAfter(2);
            p.setSpacingBefore(2);
            document.add(p);

            // Footer page
            createTableFooterContainer(document, writer);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return document;
    }

    /*
     * FIREARMS INVENTORY REPORT
     */
    public Document FirearmsInventoryReport(Document document, HashMap<String, String> FILE_DETAIL, List<itemsFirearms> data, String SUM_NOTE, boolean multipage, int num_page , int total_page){
        // Same layout as the descriptive page, with the firearm statement and a 10-row table.
        // SUM_NOTE is the packer initials printed in that statement. data must not be empty
        // because the footer reads its first and last stickers.
        try {

            int lastPosition = data.size()-1;
            String lotNumber = data.get(0).getLot();
            String stickerColor = data.get(0).getColor();
            String stickerNumber = data.get(0).getSticker();
            String lastSticker = data.get(lastPosition).getSticker();


            HashMap<String, String> FOOTER_DETAIL = new HashMap<>();
            FOOTER_DETAIL.put("lotNumber", lotNumber);
            FOOTER_DETAIL.put("stickerColor", stickerColor);
            FOOTER_DETAIL.put("stickerNumber", stickerNumber);
            FOOTER_DETAIL.put("lastStickerNumber", lastSticker);


            Paragraph p = new Paragraph("");

            if (multipage) {
                // Add Header Table
                 createHeaderTableWithPaging(document,"FIREARMS", FILE_DETAIL, num_page, total_page);
            } else {
                // Add Header Table
                 createHeaderTable(document,"FIREARMS", FILE_DETAIL);
            }

            // Add a few blank lines
            p.setSpacingAfter(2);
            p.setSpacingBefore(2);
            document.add(p);

            // Symbols
            createSymbols(document);

            // Add a few blank lines
            p.setSpacingAfter(2);
            p.setSpacingBefore(2);
            document.add(p);


            // Body table
            createTableBodyFirearms(document, data, SUM_NOTE);

            // Add a few blank lines
            p.setSpacingAfter(2);
            p.setSpacingBefore(2);
            document.add(p);

            // Footer page
            createTableFooterDescriptive(document, FOOTER_DETAIL);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return document;
    }

    /*
     * PROGEAR ITEMS REPORT
     */
    public Document ProgearReport(Document document, PdfWriter writer,  HashMap<String, String> FILE_DETAIL, List<InventoryItem> data, List<InventoryItem> itemsWithoutStickers, boolean multipage, int num_page , int total_page){
        // Lays out the progear page. data holds the sp yes items and itemsWithoutStickers the sp
        // no items, as createPDF passes them. The footer is registered as a page event and drawn
        // when the page ends.
        try {

            HashMap<String, String> FOOTER_DETAIL = new HashMap<>();
            // Every footer key is set to an empty string, so the lot, color and sticker cells of
            // the progear footer stay blank.
            FOOTER_DETAIL.put("lotNumber", "");
            FOOTER_DETAIL.put("stickerColor", "");
            FOOTER_DETAIL.put("stickerNumber", "");
            FOOTER_DETAIL.put("lastStickerNumber", "");

            Paragraph p = new Paragraph("");
            if (multipage) {
                // Add Header Table
                 createHeaderTableWithPaging(document,"PROGEAR ITEMS", FILE_DETAIL, num_page, total_page);
            } else {
                // Add Header Table
                 createHeaderTable(document,"PROGEAR ITEMS", FILE_DETAIL);
            }

            // Add a few blank lines
            p.setSpacingAfter(4);
            p.setSpacingBefore(4);
            document.add(p);

            // Symbols
             createSymbols(document);

            // Add a few blank lines
            p.setSpacingAfter(4);
            p.setSpacingBefore(4);
            document.add(p);

            // Body table
             createTableBodyProgear(document, data, itemsWithoutStickers);
            p.setSpacingAfter(4);
            p.setSpacingBefore(4);


            // Footer page
            createTableFooterProgear(document,writer, FOOTER_DETAIL);


        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return document;
    }

    /*
     * HEADER TABLE
     */
    public Document createHeaderTable(Document document, String TABLE_TYPE, HashMap<String, String> FILE_DETAIL){


        // Writes three tables: the section title, a row with shipper name, origin agent and
        // reference, and a row with the pickup and delivery addresses. The five values must be
        // non-null; otherwise replaceAll throws, the catch-all swallows the exception and the
        // header is skipped entirely.
        try{
            String FILE_REFERNCE = FILE_DETAIL.get("reference");
            String PICKUPADDRESS = FILE_DETAIL.get("pickupAddress");
            String DELIVERYADDRESS = FILE_DETAIL.get("deliveryAddress");
            String ORIGINAGENT = FILE_DETAIL.get("originAgent");
            String SHIPPERS = FILE_DETAIL.get("shipperName");

            // origin agent string
            String ORIGINA= ORIGINAGENT.replaceAll("\n","");
            Log.d(TAG, "size: "+ORIGINA.length()+"");
            // Line breaks are removed first. An origin agent over 45 characters keeps its first 40
            // plus three dots, so a 50-character name prints as 43 characters.
            if(ORIGINA.length()>45){
                String substring = ORIGINA.substring(0, 40);
                ORIGINA = substring+"...";
            }
            // pickup address string
            String PICKUPADD = PICKUPADDRESS.replaceAll("\n","");
            // Addresses over 55 characters keep their first 45 characters plus three dots, so a
            // 60-character address prints as 48. One of exactly 55 characters stays whole.
            if(PICKUPADD.length()>55){
                String substring = PICKUPADD.substring(0,45);
                PICKUPADD = substring+"...";
            }
            // Delivery address string
            String DELIVERYAD = DELIVERYADDRESS.replaceAll("\n","");
            if(DELIVERYAD.length()>55){
                String substring = DELIVERYAD.substring(0,45);
                DELIVERYAD = substring+"...";
            }

            /* Fonts */
            BaseFont bf = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            // The font is loaded from assets/arial.ttf with embedding turned on. Only its family
            // is used for the 9pt bold title and the 7pt body fonts.
            Font minorTitle = new Font(bf, 10);
            Font myFont = new Font(minorTitle.getFamily(), 9f, Font.BOLD ,new BaseColor(0,0,0));
            Font myFontBodyName = new Font(minorTitle.getFamily(), 7f, Font.BOLD ,new BaseColor(0,0,0));
            Font myFontName = new Font(minorTitle.getFamily(), 7f, Font.BOLD ,new BaseColor(0,0,0));
            Font myFontBody = new Font(minorTitle.getFamily(),7f);

            /* Create widths */
            float[] colWidth1 = {7.94f}; // widths column Title
            // Widths are relative: 3.27, 3.27 and 1.38 give shipper name and origin agent about 41
            // percent each and the reference about 17 percent of the page width.
            float[] colWidth3 = {3.27f,3.27f, 1.38f}; // widths column shipperName / orginAgent / reference
            float[] colWidth2 = {3.97f,3.97f}; // widths column pickupAddress / deliveryAddress

            /* Table */
            PdfPTable table = new PdfPTable(colWidth1);
            table.setWidthPercentage(100);

            PdfPTable table3 = new PdfPTable(colWidth3);
            table3.setWidthPercentage(100);

            PdfPTable table2 = new PdfPTable(colWidth2);
            table2.setWidthPercentage(100);


            insertCell(table, TABLE_TYPE, Element.ALIGN_CENTER, 6,myFont);
            document.add(table);

            insertCell(table3, "Shipper Name", Element.ALIGN_LEFT, 1, myFontBody);
            insertCell(table3, "Origin Agent", Element.ALIGN_LEFT, 1, myFontBody);
            insertCell(table3, "Reference", Element.ALIGN_RIGHT, 1, myFontBody);
            insertCell(table3, SHIPPERS, Element.ALIGN_LEFT, 1, myFontBodyName);
            insertCell(table3, ORIGINA, Element.ALIGN_LEFT, 1, myFontBodyName);
            insertCell(table3, FILE_REFERNCE, Element.ALIGN_RIGHT, 1, myFontBodyName);
            document.add(table3);

            insertCell(table2, "Pickup Address", Element.ALIGN_LEFT, 1, myFontBody);
            insertCell(table2, "Delivery Address", Element.ALIGN_LEFT, 1, myFontBody);
            insertCell(table2, PICKUPADD, Element.ALIGN_LEFT, 1, myFontBodyName);
            insertCell(table2, DELIVERYAD, Element.ALIGN_LEFT, 1, myFontBodyName);
            document.add(table2);

        }catch(Exception e){
            e.printStackTrace();
        }
        return document;
    }
    /*
     * HEADER TABLE WITH PAGE NUMBER
     */
    public Document createHeaderTableWithPaging(Document document, String TABLE_TYPE, HashMap<String, String> FILE_DETAIL, int num_page , int total_pages){


        // Same header as createHeaderTable, with a small right-aligned page label added as the
        // first row of the title table.
        try{
            String FILE_REFERNCE = FILE_DETAIL.get("reference");
            String PICKUPADDRESS = FILE_DETAIL.get("pickupAddress");
            String DELIVERYADDRESS = FILE_DETAIL.get("deliveryAddress");
            String ORIGINAGENT = FILE_DETAIL.get("originAgent");
            String SHIPPERS = FILE_DETAIL.get("shipperName");

            // origin agent string
            String ORIGINA= ORIGINAGENT.replaceAll("\n","");
            Log.d(TAG, "size: "+ORIGINA.length()+"");
            if(ORIGINA.length()>45){
                String substring = ORIGINA.substring(0, 40);
                ORIGINA = substring+"...";
            }
            // pickup address string
            String PICKUPADD = PICKUPADDRESS.replaceAll("\n","");
            if(PICKUPADD.length()>55){
                String substring = PICKUPADD.substring(0,45);
                PICKUPADD = substring+"...";
            }
            // Delivery address string
            String DELIVERYAD = DELIVERYADDRESS.replaceAll("\n","");
            if(DELIVERYAD.length()>55){
                String substring = DELIVERYAD.substring(0,45);
                DELIVERYAD = substring+"...";
            }

            /* Fonts */
            BaseFont bf = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font minorTitle = new Font(bf, 10);
            Font myFont = new Font(minorTitle.getFamily(), 9f, Font.BOLD ,new BaseColor(0,0,0));
            Font myFontBodyName = new Font(minorTitle.getFamily(), 7f, Font.BOLD ,new BaseColor(0,0,0));
            Font myFontName = new Font(minorTitle.getFamily(), 7f, Font.BOLD ,new BaseColor(0,0,0));
            Font myFontBody = new Font(minorTitle.getFamily(),7f);

            /* Create widths */
            float[] colWidth1 = {7.94f}; // widths column Title
            float[] colWidth3 = {3.27f,3.27f, 1.38f}; // widths column shipperName / orginAgent / reference
            float[] colWidth2 = {3.97f,3.97f}; // widths column pickupAddress / deliveryAddress

            /* Table */
            PdfPTable table = new PdfPTable(colWidth1);
            table.setWidthPercentage(100);

            PdfPTable table3 = new PdfPTable(colWidth3);
            table3.setWidthPercentage(100);

            PdfPTable table2 = new PdfPTable(colWidth2);
            table2.setWidthPercentage(100);

            // The label is added through the default cell, styled here with white borders and
            // right, middle alignment, so it shows no visible frame on a white page.
            table.getDefaultCell().setBorderColor(BaseColor.WHITE);
            table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            // A total of 0 prints the page number alone. createPDF always passes 0, so its pages
            // read Page 1, Page 2 and so on.
            if(total_pages!=0){
                // This label uses iText's built-in 6pt font, not the embedded font loaded above.
                table.addCell(new Phrase(String.format("Page %d of %d", num_page, total_pages), new Font(Font.FontFamily.HELVETICA, 6)));
            }else{
                table.addCell(new Phrase(String.format("Page %d", num_page), new Font(Font.FontFamily.HELVETICA, 6)));
            }


            insertCell(table, TABLE_TYPE, Element.ALIGN_CENTER, 6,myFont);
            document.add(table);

            insertCell(table3, "Shipper Name", Element.ALIGN_LEFT, 1, myFontBody);
            insertCell(table3, "Origin Agent", Element.ALIGN_LEFT, 1, myFontBody);
            insertCell(table3, "Reference", Element.ALIGN_RIGHT, 1, myFontBody);
            insertCell(table3, SHIPPERS, Element.ALIGN_LEFT, 1, myFontBodyName);
            insertCell(table3, ORIGINA, Element.ALIGN_LEFT, 1, myFontBodyName);
            insertCell(table3, FILE_REFERNCE, Element.ALIGN_RIGHT, 1, myFontBodyName);
            document.add(table3);

            insertCell(table2, "Pickup Address", Element.ALIGN_LEFT, 1, myFontBody);
            insertCell(table2, "Delivery Address", Element.ALIGN_LEFT, 1, myFontBody);
            insertCell(table2, PICKUPADD, Element.ALIGN_LEFT, 1, myFontBodyName);
            insertCell(table2, DELIVERYAD, Element.ALIGN_LEFT, 1, myFontBodyName);
            document.add(table2);

        }catch(Exception e){
            e.printStackTrace();
        }
        return document;
    }
    /*
     *  SYMBOLS DETAIL
     */
    public Document createSymbols(Document document) {
        // Builds the legend table. The fixed descriptive codes go on the left; the carrier's item
        // condition codes go in the middle under Exception Symbols, and its damage location codes
        // on the right under Location Symbols. Both code lists are read for edcid_login, and both
        // cursors are closed in finally.
        Cursor damageLocationOrderCursor = null;
        Cursor itemcon = null;
        try {

            /*
             * Symbols Table
             */

            /* Define Fonts*/
            BaseFont bf = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font symbolsFont = new Font(bf, 9);
            Font myFont = new Font(symbolsFont.getFamily(), 7f, Font.BOLD ,new BaseColor(0,0,0));

            // Descriptive symbols
            String[] rowValues = {"CP - Carrier Packed", "PBO - Packed by owner", "HV - High Value",
                    "B/W - Black & White TV", "C - Color TV", "CD - Carrier disassembled",
                    "DBO - Disassembled by owner", "MCU - Mechanical condition unknown",
                    "PB - Professional books", "PE - Professional equipment", "PP - Professional papers"};

            /* Create widths */
            float[] colHeaderWidths3 = {1.73f,3.97f, 2.23f};

            /* Table */
            PdfPTable table3 = new PdfPTable(colHeaderWidths3);
            // Widths 1.73, 3.97 and 2.23 give the three legend columns about 22, 50 and 28 percent
            // of the width.
            table3.setWidthPercentage(100);



            insertCell(table3, "Descriptive symbols", Element.ALIGN_CENTER, 1, myFont);
            insertCell(table3, "Exception Symbols", Element.ALIGN_CENTER, 1, myFont);
            insertCell(table3, "Location Symbols", Element.ALIGN_CENTER, 1, myFont);


            List<String> listDescriptive = new ArrayList<>();

            List<String> listException = new ArrayList<>();
            // loop to get the damage location codes of the carrier
            damageLocationOrderCursor = dbHelper.getDamageLocationOrderCode(edcid_login);

            if (damageLocationOrderCursor != null) {
                while (damageLocationOrderCursor.moveToNext()) {
                    String ID = damageLocationOrderCursor.getString(damageLocationOrderCursor.getColumnIndex("ID"));
                    String name = damageLocationOrderCursor.getString(damageLocationOrderCursor.getColumnIndex("name"));
                    String itemLocationCode = damageLocationOrderCursor.getString(damageLocationOrderCursor.getColumnIndex("damageLocationCode"));
                    String itemLocationOrder = damageLocationOrderCursor.getString(damageLocationOrderCursor.getColumnIndex("damageLocationOrder"));

                    // Each location entry is its code and name joined by " - ", in cursor order.
                    // The grid later shortens each entry to 13 characters.
                    listException.add(itemLocationCode+" - "+name);

                }
            }
            // loop to get the item condition codes of the carrier
            itemcon = dbHelper.getItemConditions(edcid_login);
            if (itemcon != null) {
                while (itemcon.moveToNext()) {
                    String ID = itemcon.getString(itemcon.getColumnIndex("ID"));
                    String name = itemcon.getString(itemcon.getColumnIndex("name"));
                    String conditionCode = itemcon.getString(itemcon.getColumnIndex("conditionCode"));
                    String conditionOrder = itemcon.getString(itemcon.getColumnIndex("conditionOrder"));


                    String concat = conditionCode+" - "+name;
                    // Condition entries follow the same code - name form and fill the five-column
                    // middle grid, which has room for 30.
                    listDescriptive.add(concat);
                }
            }


            // Build the table rows
            buildNestedRowsHeader(table3, rowValues, listDescriptive, listException, symbolsFont);

            // The legend is added to the document only after both lists are read. A
            // DocumentException or IOException before this point leaves the page without a legend.
            document.add(table3);

        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }finally {
            if (damageLocationOrderCursor != null) {
                damageLocationOrderCursor.close();
            }
            if (itemcon != null) {
                itemcon.close();
            }
        }
        return document;
    }
    /**
     * Method to create a Document Table BODY ITEMS
     * TABLE DESCRIPTIVE INVENTORY
     */
    public Document createTableBodyDescriptive(Document document, List<InventoryItem> data) {
        // Writes a nine-column table: sticker, four empty check columns, item name, Details, room
        // and notes, one row per item, then blank rows up to 30. Every row is 13pt tall.
        try {

            /* Define Fonts*/
            BaseFont bf = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            // Fonts styles
            Font input = new Font(bf, 12);
            // Define column widths titles
            float[] colWidths = {0.39f,0.39f, 0.39f, 0.39f, 0.41f,1.2f,2.75f,0.9f,1f};

            Font MyFontHeader = new Font(input.getFamily(), 6f, Font.BOLD ,new BaseColor(0,0,0));
            Font MyFontSubHeader = new Font(input.getFamily(), 6f, Font.BOLD ,new BaseColor(0,0,0));
            Font MyFontItems = new Font(input.getFamily(), 6f);
            Font MyFontItems1 = new Font(input.getFamily(), 4f);

            // Space
            Paragraph p = new Paragraph("");

            // Nine relative widths that sum to 7.82. Details gets 2.75 of that, about 35 percent,
            // and each check column about 5 percent.
            PdfPTable table = new PdfPTable(colWidths);
            table.setWidthPercentage(100);

            /* Table */
            insertCellDescriptiveHeader(table, "#", Element.ALIGN_CENTER,1, MyFontHeader);
            insertCellDescriptiveHeader(table, "Whse\ncross\nRef.", Element.ALIGN_CENTER,1, MyFontSubHeader);
            insertCellDescriptiveHeader(table, "Driver\ncheck", Element.ALIGN_CENTER,1, MyFontSubHeader);
            insertCellDescriptiveHeader(table, "Whse\ncheck", Element.ALIGN_CENTER,1, MyFontSubHeader);
            insertCellDescriptiveHeader(table, "Shipper\ncheck\nDest.", Element.ALIGN_CENTER,1, MyFontSubHeader);
            insertCellDescriptiveHeader(table, "Item", Element.ALIGN_CENTER,1, MyFontHeader);
            insertCellDescriptiveHeader(table, "Details", Element.ALIGN_CENTER,1, MyFontHeader);
            insertCellDescriptiveHeader(table, "Room", Element.ALIGN_CENTER,1, MyFontHeader);
            insertCellDescriptiveHeader(table, "Notes", Element.ALIGN_CENTER,1, MyFontHeader);

            // loop to acquire ITEMS
            for(int i = 0; i < data.size(); i++){
                InventoryItem itemdetail = data.get(i);

                String sticker = itemdetail.getSticker();
                String item = itemdetail.getItemId();
                String details = itemdetail.getConditions();
                String room = itemdetail.getRoomId();
                String notes = itemdetail.getNotes();

                insertCellItems(table, sticker, Element.ALIGN_CENTER,1, MyFontItems);
                // The four check columns are always written empty, giving one blank box per item
                // in each check column.
                insertCellItems(table, "", Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, "", Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, "", Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, "", Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, item, Element.ALIGN_LEFT,1, MyFontItems);
                // Details go through insertCellItemsDetail, which picks a 5pt or 4pt font by text
                // length instead of using MyFontItems.
                insertCellItemsDetail(table, details, Element.ALIGN_LEFT,1);
                insertCellItems(table, room, Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, notes, Element.ALIGN_LEFT,1, MyFontItems);
            }

            // fill the table up to 30 rows with blank ones
            for(int i = 0; i < (30-data.size()); i++){

                // With more than 30 items the loop bound is negative, so no blank rows are added.
                insertCellItems(table, " ", Element.ALIGN_CENTER,1, MyFontItems);
                insertCellItems(table, " ", Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, " ", Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, " ", Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, " ", Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, " ", Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, " ", Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, " ", Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, " ", Element.ALIGN_LEFT,1, MyFontItems);

            }
            document.add(table);
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }
        return document;
    }

    /**Report Section**/
    public Document createTableBodyHighvalue(Document document, List<InventoryItem> highValueItems) {
        BaseFont fontFamily;
        // Writes the high-value table: sticker, item name, Details, seal number and notes, one row
        // per item, each cell 13pt tall.
        try {
            fontFamily = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font font = new Font(fontFamily, 12);
            float[] columnWidths = {0.4f,1.43f,2.9f,1.11f,2.08f};
            Font fontColumn = new Font(font.getFamily(), 8, Font.BOLD, new BaseColor(0, 0, 0));
            Font fontItems = new Font(font.getFamily(), 8);

            Paragraph paragraph = new Paragraph( "" );
            PdfPTable table = new PdfPTable(columnWidths);
            table.setWidthPercentage(100);
            insertCell(table, "#", Element.ALIGN_CENTER, 1, fontColumn);
            insertCell(table, "Item", Element.ALIGN_CENTER, 1, fontColumn);
            insertCell(table, "Details", Element.ALIGN_CENTER, 1, fontColumn);
            insertCell(table, "Seal #", Element.ALIGN_CENTER, 1, fontColumn);
            insertCell(table, "Notes", Element.ALIGN_CENTER, 1, fontColumn);
            //insert Items
            for(int i=0;i<highValueItems.size();i++){
                InventoryItem inventoryItem = highValueItems.get(i);
                String sticker = inventoryItem.getSticker();
                String itemID = inventoryItem.getItemId();
                String itemDetails = inventoryItem.getConditions();
                String isSealed = inventoryItem.getSeal();
                String notes = inventoryItem.getNotes();
                insertCellItems(table, sticker,Element.ALIGN_LEFT, 1, fontItems);
                insertCellItems(table, itemID,Element.ALIGN_LEFT, 1, fontItems);
                insertCellItems(table, itemDetails,Element.ALIGN_LEFT, 1, fontItems);
                insertCellItems(table,isSealed,Element.ALIGN_LEFT, 1, fontItems);
                insertCellItems(table, notes,Element.ALIGN_LEFT, 1, fontItems);
            }
            //pad the table with empty rows up to a fixed row count
            int totalRows = 25;
            // 25 minus the item count. More than 25 items makes the count negative, and no padding
            // is added.
            int rowSize = totalRows - highValueItems.size();
            for(int i=0;i<rowSize;i++){
                insertCellItems(table," ",Element.ALIGN_LEFT, 1, fontItems);
                insertCellItems(table," ",Element.ALIGN_LEFT, 1, fontItems);
                insertCellItems(table," ",Element.ALIGN_LEFT, 1, fontItems);
                insertCellItems(table," ",Element.ALIGN_LEFT, 1, fontItems);
                insertCellItems(table," ",Element.ALIGN_LEFT, 1, fontItems);
            }
            document.add(table);

        } catch (DocumentException | IOException e) { e.printStackTrace(); }
        return document;
    }
    public Document createTableBodyContainer(Document document, List<itemContainer> listItemContainers, HashMap<String,String> listSummaryContainers) {
        BaseFont fontFamily;
        // Writes one row per container with its name and its CP, PBO and total counts, then a bold
        // Total row from SUM_DETAIL's totalCP, totalPBO and totalItems. Rows are 20pt tall and
        // there is no blank padding.
        try {
            fontFamily = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font font = new Font(fontFamily, 12);
            float[] columnWidths = {1.98f,1.98f,1.98f,1.98f};
            Font fontColumn = new Font(font.getFamily(), 8, Font.BOLD, new BaseColor(0, 0, 0));
            Font fontItems = new Font(font.getFamily(), 8);

            Paragraph paragraph = new Paragraph( "" );
            PdfPTable table = new PdfPTable(columnWidths);
            table.setWidthPercentage(100);
            insertCellItemsContainer(table, "Container", Element.ALIGN_CENTER, 1, fontColumn);
            insertCellItemsContainer(table, "Carrier Packed", Element.ALIGN_CENTER, 1, fontColumn);
            insertCellItemsContainer(table, "Packed by Owner", Element.ALIGN_CENTER, 1, fontColumn);
            insertCellItemsContainer(table, "Total", Element.ALIGN_CENTER, 1, fontColumn);
            //insert Items
            for(int i=0;i<listItemContainers.size();i++){
                itemContainer item = listItemContainers.get(i);
                String itemName = item.getItemName();
                int cpCount = item.getCountCP();
                int pboCount = item.getCountPBO();
                int itemCount = item.getCountItems();
                insertCellItemsContainer(table, itemName,Element.ALIGN_CENTER, 1, fontItems);
                // Counts become text by concatenating them with an empty string, so 3 prints as 3.
                insertCellItemsContainer(table, cpCount+"",Element.ALIGN_CENTER, 1, fontItems);
                insertCellItemsContainer(table, pboCount+"",Element.ALIGN_CENTER, 1, fontItems);
                insertCellItemsContainer(table, itemCount+"",Element.ALIGN_CENTER, 1, fontItems);
            }

            // The Total row shows the grand totals passed in, not sums of the rows on this page.
            insertCellItemsContainer(table, "Total",Element.ALIGN_CENTER, 1, fontColumn);
            insertCellItemsContainer(table, listSummaryContainers.get("totalCP"),Element.ALIGN_CENTER, 1, fontColumn);
            insertCellItemsContainer(table, listSummaryContainers.get("totalPBO"),Element.ALIGN_CENTER, 1, fontColumn);
            insertCellItemsContainer(table, listSummaryContainers.get("totalItems"),Element.ALIGN_CENTER, 1, fontColumn);

            document.add(table);
        } catch (DocumentException | IOException e) { e.printStackTrace(); }
        return document;
    }
    public Document createTableBodyFirearms(Document document, List<itemsFirearms> listFirearms, String lastName) {
        BaseFont fontFamily;
        // Writes the firearm statement paragraphs, then a two-column table of descriptions and
        // notes padded to 10 rows. The YES answer is always marked with an X.
        try {
            fontFamily = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font font = new Font(fontFamily, 12);
            // Widths 3.67 and 4.27 give the Item column about 46 percent and Details about 54
            // percent.
            float[] columnWidths = {3.67f,4.27f};
            Font fontColumn = new Font(font.getFamily(), 10, Font.BOLD, new BaseColor(0, 0, 0));
            Font fontItems = new Font(font.getFamily(), 8);
            Font fontTextBold = new Font(font.getFamily(), 11, Font.BOLD, new BaseColor(0, 0, 0));

            LineSeparator dottedLine = new LineSeparator();
            dottedLine.setOffset(-4);


            PdfPTable table = new PdfPTable(columnWidths);
            table.setWidthPercentage(100);
            String mergeSticker = "";
            // Joins all stickers in list order with a comma and a space: stickers 4, 5 and 6 give
            // 4, 5, 6, printed underlined in the verification sentence.
            for(itemsFirearms value: listFirearms){
                String item = value.getSticker();
                if(mergeSticker.length()>0)item = mergeSticker+", "+item;
                mergeSticker = item;
            }
            Chunk linebreak = new Chunk(dottedLine);
            linebreak.setLineHeight(1);

            Chunk qYes = new Chunk ("  X   ",fontTextBold);
            qYes.setUnderline(0.5f,-1f);
            Phrase phrase0 = new Phrase(qYes);
            Paragraph p0 = new Paragraph("Are there firearms included in this shipment? YES  ",fontTextBold);
            p0.setAlignment(Element.ALIGN_CENTER);
            p0.add(phrase0);
            p0.add("    NO  ");
            Chunk qNo = new Chunk ("        ",fontTextBold);
            qNo.setUnderline(0.5f,-1f);
            p0.add(new Phrase (qNo));
            p0.setSpacingAfter(2f);
            p0.setSpacingBefore(2f);
            document.add(p0);

            // lastName carries the packer initials, printed underlined after Packer Initial. An
            // empty value still leaves an underlined blank of spaces.
            Chunk inboundName =  new Chunk ("  "+lastName+"   ",fontTextBold);
            inboundName.setUnderline(0.5f,-1f);
            Phrase phrase1 = new Phrase(inboundName);
            Paragraph p1 = new Paragraph("Member Initial______         Packer Initial",fontTextBold);
            p1.setAlignment(Element.ALIGN_CENTER);
            p1.add(phrase1);
            p1.setSpacingAfter(2f);
            p1.setSpacingBefore(2f);
            document.add(p1);

            Paragraph p2 = new Paragraph("Driver Initial______      Un-Packer Initial______",fontTextBold);
            p2.setAlignment(Element.ALIGN_CENTER);
            p2.setSpacingAfter(2f);
            p2.setSpacingBefore(2f);
            document.add(p2);

            Chunk firmSticker = new Chunk(mergeSticker,fontTextBold);
            firmSticker.setUnderline(1f,-4f);
            Phrase phrase2 = new Phrase(firmSticker);

            Paragraph p3 = new Paragraph("I verify all firearms include in the inventory are correctly listed (make,model,caliber and serial number) on this inventory. The inventory item number for the firearms are ",fontTextBold);
            p3.setAlignment(Element.ALIGN_JUSTIFIED);
            p3.add(phrase2);
            p3.add(linebreak);
            p3.setSpacingAfter(2f);
            p3.setSpacingBefore(2f);
            document.add(p3);

            Paragraph paragraph = new Paragraph( "" );
            paragraph.setSpacingAfter(4.5f);
            paragraph.setSpacingBefore(4.5f);
            document.add(paragraph);

            insertCellItemsFirearms(table, "Item", Element.ALIGN_CENTER, 1, fontColumn);
            insertCellItemsFirearms(table, "Details", Element.ALIGN_CENTER, 1, fontColumn);

            //insert Items
            for(int i=0;i<listFirearms.size();i++){
                itemsFirearms firearms = listFirearms.get(i);
                // The Item column shows the description built in createPDF and Details the notes
                // with seal and initials.
                String sticker = firearms.getItem();
                String itemDetails = firearms.getDetails();
                insertCellItemsFirearms(table, sticker,Element.ALIGN_CENTER, 1, fontItems);
                insertCellItemsFirearms(table, itemDetails,Element.ALIGN_CENTER, 1, fontItems);
            }

            // 10 minus the row count. More than 10 rows gives no padding, but createPDF never
            // passes more than 10.
            int totalRows = 10;
            int rowSize = totalRows - listFirearms.size();
            for(int i=0;i<rowSize;i++){
                insertCellItemsFirearms(table," ",Element.ALIGN_CENTER, 1, fontItems);
                insertCellItemsFirearms(table," ",Element.ALIGN_CENTER, 1, fontItems);
            }
            document.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return document;
    }
    public Document createTableBodyProgear(Document document, List<InventoryItem> listProgearSpouse, List<InventoryItem> listProgears) {
        BaseFont fontFamily;
        // Writes the sp no items first, labeled (Progear), with a shipper subtotal, then the sp
        // yes items labeled (Progear)(Spouse) with a spouse subtotal, then the grand total.
        // Weights must be whole numbers: text such as 12.5 makes Integer.valueOf throw
        // NumberFormatException, which this catch does not handle.
        try {
            fontFamily = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font font = new Font(fontFamily, 12);
            float[] columnWidths = {0.34f, 3.1f, 3.1f, 1.4f};
            Font fontColumn = new Font(font.getFamily(), 8, Font.BOLD, new BaseColor(0, 0, 0));
            Font fontItems = new Font(font.getFamily(), 8);
            int totalProgear = 0;
            int shipperWeight = 0;
            int counter = 0;

            Paragraph paragraph = new Paragraph( "" );
            PdfPTable table = new PdfPTable(columnWidths);
            table.setWidthPercentage(100);
            insertCellItemsProgear(table, "#", Element.ALIGN_CENTER, 1, fontColumn);
            insertCellItemsProgear(table, "Item", Element.ALIGN_CENTER, 1, fontColumn);
            insertCellItemsProgear(table, "Details", Element.ALIGN_CENTER, 1, fontColumn);
            insertCellItemsProgear(table, "Weight", Element.ALIGN_CENTER, 1, fontColumn);
            //insert Items
            for(int i=0;i<listProgears.size();i++){
                InventoryItem inventoryItem = listProgears.get(i);
                String sticker = inventoryItem.getSticker();
                // Despite the name, itemID holds the item's contents text; with (Progear) appended
                // it fills the Details column.
                String itemID = inventoryItem.getContents();
                String weight = inventoryItem.getWeight();
                String container = inventoryItem.getPbo();
                int progWeight = Integer.valueOf(weight);
                shipperWeight += progWeight;
                totalProgear+=progWeight;

                // The container label is PBO only when pbo is yes and cp is no; every other
                // combination prints CP. Item Box with pbo yes and cp no shows Box(PBO)[].
                container = container.toLowerCase().equals("yes") && inventoryItem.getCp().toLowerCase().equals("no")?"PBO":"CP";
                String tempItemID = inventoryItem.getItemId()+"("+container+")[]";
                itemID = itemID+"(Progear)";
                weight = progWeight+"lbs";
                insertCellItemsProgear(table, sticker,Element.ALIGN_CENTER, 1, fontItems);
                insertCellItemsProgear(table, tempItemID,Element.ALIGN_LEFT, 1, fontItems);
                insertCellItemsProgear(table, itemID,Element.ALIGN_LEFT, 1, fontItems);
                insertCellItemsProgear(table, weight,Element.ALIGN_RIGHT, 1, fontItems);
            }
            insertCellItemsProgear(table, "",Element.ALIGN_CENTER, 1, fontItems);
            insertCellItemsProgear(table, "",Element.ALIGN_LEFT, 1, fontItems);
            insertCellItemsProgear(table, "Total Pro-Gear Weight Shipper",Element.ALIGN_RIGHT, 1, fontItems);
            // Example: sp no weights of 10 and 20 give a shipper total of 30lbs. With one sp yes
            // item of 5, the spouse total is 5lbs and the grand total 35lbs.
            insertCellItemsProgear(table, shipperWeight+"lbs",Element.ALIGN_RIGHT, 1, fontItems);
            //spouse progears
            for(int i=0;i<listProgearSpouse.size();i++){
                InventoryItem inventoryItem = listProgearSpouse.get(i);
                String sticker = inventoryItem.getSticker();
                String contents = inventoryItem.getContents();
                String weight = inventoryItem.getWeight();
                String container = inventoryItem.getPbo();
                int progWeight = Integer.valueOf(weight);
                counter += progWeight;
                totalProgear+= progWeight;

                // Same container rule as above. Spouse items add to counter and to the grand
                // total, never to the shipper total.
                container = container.toLowerCase().equals("yes") && inventoryItem.getCp().toLowerCase().equals("no") ?"PBO":"CP";
                String tempItemID = inventoryItem.getItemId()+"("+container+")[]";
                contents = contents+"(Progear)(Spouse)";
                weight = progWeight+"lbs";

                insertCellItemsProgear(table, sticker,Element.ALIGN_CENTER, 1, fontItems);
                insertCellItemsProgear(table, tempItemID,Element.ALIGN_LEFT, 1, fontItems);
                insertCellItemsProgear(table,contents,Element.ALIGN_LEFT, 1, fontItems);
                insertCellItemsProgear(table,weight,Element.ALIGN_RIGHT, 1, fontItems);
            }

            insertCellItemsProgear(table, "",Element.ALIGN_CENTER, 1, fontItems);
            insertCellItemsProgear(table, "",Element.ALIGN_LEFT, 1, fontItems);
            insertCellItemsProgear(table,"Total Pro-Gear Weight Spouse",Element.ALIGN_RIGHT, 1, fontItems);
            insertCellItemsProgear(table,counter+"lbs",Element.ALIGN_RIGHT, 1, fontItems);

            insertCellItemsProgear(table, "",Element.ALIGN_CENTER, 1, fontItems);
            insertCellItemsProgear(table, "",Element.ALIGN_LEFT, 1, fontItems);
            insertCellItemsProgear(table,"Total Pro-Gear Weight",Element.ALIGN_RIGHT, 1, fontItems);
            insertCellItemsProgear(table,totalProgear+"lbs",Element.ALIGN_RIGHT, 1, fontItems);

            document.add(table);
        } catch (DocumentException | IOException e) { e.printStackTrace(); }
        return document;
    }
    /**Footer Section**/

    public Document createTableFooterDescriptive(Document document, HashMap<String,String> member){
        BaseFont fontFamily;
        // Adds the footer to the page flow as a two-column table. The acknowledgement text sits
        // beside the lot, color and sticker range from member; below it, the origin signature
        // block sits beside the blank destination block. member must hold lotNumber, stickerColor,
        // stickerNumber and lastStickerNumber.
        try {
            fontFamily = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font font = new Font(fontFamily, 12);
            float[] columnWidths = {3.97f,3.97f};

            PdfPTable table = new PdfPTable(columnWidths);
            Paragraph paragraph = new Paragraph( "" );
            table.setWidthPercentage(100);
            insertCellTblR1(table);
            insertCellTblR2(table,member);
            insertCellTblR3(table);
            insertCellTblR4(table);
            document.add(table);
        } catch (DocumentException  e) { e.printStackTrace();
        } catch (IOException e) { e.printStackTrace(); }
        return document;
    }
    public Document createTableFooterHighValue(Document document){
        BaseFont fontFamily;
        // Adds one 226pt row to the page flow: the Origin label, the high-value caution with
        // driver and owner signature cells, the Destination label, and the delivery caution with
        // blank signature cells.
        try {
            fontFamily = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font font = new Font(fontFamily, 12);
            // Widths .9, 3.07, .9 and 3.07 give each label column about 11 percent and each
            // signature block about 39 percent.
            float[] columnWidths = {.9f, 3.07f,.9f, 3.07f};

            PdfPTable table = new PdfPTable(columnWidths);
            Paragraph paragraph = new Paragraph( "" );
            table.setWidthPercentage(100);

            insertCellTblR1HV(table);
            insertCellTblR2HV(table);
            insertCellTblR3HV(table);
            insertCellTblR4HV(table);

            document.add(table);
        } catch (DocumentException  e) { e.printStackTrace();
        } catch (IOException e) { e.printStackTrace(); }
        return document;
    }
    public void createTableFooterContainer(Document document,PdfWriter writer){
        BaseFont fontFamily;
        // Builds a one-row table: Origin label, driver and owner signatures, Destination label and
        // blank signature cells, each 112pt tall. The table is registered as a page event instead
        // of being added to the page.
        try {
            fontFamily = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font font = new Font(fontFamily, 12);
            float[] columnWidths = {.9f, 3.07f,.9f, 3.07f};

            PdfPTable table = new PdfPTable(columnWidths);
            table.setWidthPercentage(100);

            insertCellTblR1C(table);
            insertCellTblR2C(table);
            insertCellTblR3C(table);
            insertCellTblR4C(table);

            // writeSelectedRows needs an absolute width, so the total width is set to 585.2pt.
            // Drawn from x 13, the table reaches x 598.2 on the 612pt letter page.
            table.setTotalWidth(585.2f);
            FooterTable event = new FooterTable(table);
            // setPageEvent adds to any event already registered rather than replacing it. The
            // event fires at every later page end until createTableFooterProgear clears it.
            writer.setPageEvent(event);
        } catch (DocumentException e) { e.printStackTrace();
        } catch (IOException e) { e.printStackTrace();
        }
    }

    /**
     * Builds the same two-column footer as the descriptive pages, with blank lot and sticker
     * fields, and draws it through a page event at a fixed position instead of in the page flow.
     */
    public void createTableFooterProgear(Document document, PdfWriter writer, HashMap<String,String> member){
        BaseFont fontFamily;
        try {
            fontFamily = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font font = new Font(fontFamily, 12);
            float[] columnWidths = {3.97f,3.97f};

            PdfPTable table = new PdfPTable(columnWidths);
            Paragraph paragraph = new Paragraph( "" );
            table.setWidthPercentage(100);

            insertCellTblR1(table);
            insertCellTblR2(table,member);
            insertCellTblR3(table);
            insertCellTblR4(table);

            table.setTotalWidth(585.2f);
            // Passing null removes every page event registered so far, such as the container
            // footer, so only FooterTable2 draws from the progear page on.
            writer.setPageEvent(null);
            FooterTable2 event = new FooterTable2(table);
            writer.setPageEvent(event);
        } catch (DocumentException e) { e.printStackTrace();
        } catch (IOException e) { e.printStackTrace();
        }
    }

    /**Sub Methods Section**/
    private void insertCell(PdfPTable table, String text, int align, int colspan, Font font){

        // The text is trimmed, so a null text throws NullPointerException. Cells get 3pt padding,
        // and empty text gets a 10pt minimum height so its row keeps some height.
        String insert = text.trim();
        PdfPCell cell = new PdfPCell(new Phrase(insert, font));

        //set the cell alignment
        cell.setHorizontalAlignment(align);
        cell.setUseAscender(true);
        cell.setVerticalAlignment(Element.ALIGN_CENTER);

        //set the cell column span in case you want to merge two or more cells
        cell.setColspan(colspan);

        //in case there is no text and you want to create an empty row
        cell.setPadding(3);
        // An empty cell gets a 10pt minimum height; cells with text take the height of their text.
        if(insert.trim().equalsIgnoreCase("")){
            cell.setMinimumHeight(10f);
        }
        //add the cell to the table
        table.addCell(cell);

    }

    private void insertCellDescriptiveHeader(PdfPTable table, String text, int align, int colspan, Font font){

        // Header variant with 3.6pt padding and middle vertical alignment. Line breaks in titles
        // such as Whse, cross and Ref. stack the words inside the cell.
        String insert = text.trim();
        PdfPCell cell = new PdfPCell(new Phrase(insert, font));

        //set the cell alignment
        cell.setHorizontalAlignment(align);
        cell.setUseAscender(true);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

        //set the cell column span in case you want to merge two or more cells
        cell.setColspan(colspan);

        //in case there is no text and you want to create an empty row
        cell.setPadding(3.6f);
        if(insert.trim().equalsIgnoreCase("")){
            cell.setMinimumHeight(10f);
        }
        //add the cell to the table
        table.addCell(cell);

    }

    private void insertCellItems(PdfPTable table, String text, int align, int colspan, Font font){

        // Body cell with 2.5pt padding. The fixed 13pt height takes priority over the 10pt minimum
        // set for empty text, so every row is exactly 13pt.
        String insert = text.trim();
        PdfPCell cell = new PdfPCell(new Phrase(insert, font));

        //set the cell alignment
        cell.setHorizontalAlignment(align);
        cell.setUseAscender(true);
        cell.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);

        //set the cell column span in case you want to merge two or more cells
        cell.setColspan(colspan);

        //in case there is no text and you want to create an empty row
        cell.setPadding(2.5f);
        if(insert.trim().equalsIgnoreCase("")){
            cell.setMinimumHeight(10f);
        }
        // A fixed height keeps all table rows at 13pt, so the 30 or 25 row tables always take the
        // same space on the page.
        cell.setFixedHeight(13);
        //add the cell to the table
        table.addCell(cell);

    }

    private void insertCellItemsDetail(PdfPTable table, String text, int align, int colspan){
        // Details cell: text of up to 128 characters is set in 5pt. Longer text keeps every
        // character but gets a line break after the 128th and drops to 4pt, within the same fixed
        // 13pt cell.
        BaseFont fontFamily = null;
        try {
            fontFamily = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Font font = new Font(fontFamily, 12);
        Font font5 = new Font(font.getFamily(), 5);
        Font font4 = new Font(font.getFamily(), 4);

        Chunk chunk;
        String head = "";
        String tail = "";
        // A 200-character text becomes its first 128 characters, a line break, then the other 72.
        // tail starts with head, so nothing is lost or repeated.
        if(text.length()>128) {
            head = text.substring(0,128)+"\n";
            tail = head+text.substring(128);
        }
        if(tail.equals("")) chunk = new Chunk(text,font5);
        else chunk = new Chunk(tail,font4);

        Paragraph paragraph = new Paragraph();
        paragraph.add(chunk);
        PdfPCell cell = new PdfPCell(paragraph);

        //set the cell alignment
        cell.setHorizontalAlignment(align);
        cell.setUseAscender(true);
        cell.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);

        //set the cell column span in case you want to merge two or more cells
        cell.setColspan(colspan);

        //in case there is no text and you want to create an empty row
        cell.setPadding(2.5f);
        if(text.trim().equalsIgnoreCase("")){
            cell.setMinimumHeight(10f);
        }
        cell.setFixedHeight(13);
        //add the cell to the table
        table.addCell(cell);

    }

    private void insertCellItemsProgear(PdfPTable table, String text, int align, int colspan, Font font){

        // Same as insertCellItems, but middle-aligned vertically for the progear table's 13pt
        // rows.
        String insert = text.trim();
        PdfPCell cell = new PdfPCell(new Phrase(insert, font));

        //set the cell alignment
        cell.setHorizontalAlignment(align);
        cell.setUseAscender(true);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

        //set the cell column span in case you want to merge two or more cells
        cell.setColspan(colspan);

        //in case there is no text and you want to create an empty row
        cell.setPadding(2.5f);
        if(insert.trim().equalsIgnoreCase("")){
            cell.setMinimumHeight(10f);
        }
        cell.setFixedHeight(13);
        //add the cell to the table
        table.addCell(cell);

    }

    private void insertCellItemsFirearms(PdfPTable table, String text, int align, int colspan, Font font){

        // Firearm cell with middle vertical alignment and 2.5pt padding.
        String insert = text.trim();
        PdfPCell cell = new PdfPCell(new Phrase(insert, font));

        //set the cell alignment
        cell.setHorizontalAlignment(align);
        cell.setUseAscender(true);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

        //set the cell column span in case you want to merge two or more cells
        cell.setColspan(colspan);

        //in case there is no text and you want to create an empty row
        cell.setPadding(2.5f);
        if(insert.trim().equalsIgnoreCase("")){
            cell.setMinimumHeight(10f);
        }
        // Firearm rows are fixed at 27pt, twice the 13pt used in the other body tables.
        cell.setFixedHeight(27);
        //add the cell to the table
        table.addCell(cell);

    }

    /**
     * Page event that draws the container footer at the end of every page while it is registered.
     * The table's top edge is placed at x 13 and y 134 in page coordinates, on the direct content
     * above the page body.
     */
    public class FooterTable extends PdfPageEventHelper{
        protected PdfPTable footer;
        public FooterTable(PdfPTable footer){
            this.footer = footer;
        }
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            // Rows 0 to -1 means all rows. The footer's fixed heights add up to 112pt, so with its
            // top at y 134 the table ends near y 22, just above the 20pt bottom margin.
            footer.writeSelectedRows(0, -1, 13f, 134f, writer.getDirectContent());
        }
    }
    /**
     * Same as FooterTable, used for the progear footer, with a higher top edge.
     */
    public class FooterTable2 extends PdfPageEventHelper{
        protected PdfPTable footer;
        public FooterTable2(PdfPTable footer){
            this.footer = footer;
        }
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            // The progear footer rows of 65pt and 112pt add up to 177pt, so with its top at y 199
            // this table also ends near y 22.
            footer.writeSelectedRows(0, -1, 13f, 199f, writer.getDirectContent());
        }
    }

    //stretches the image over the whole cell, drawn on the background canvas
    class ImageEvent implements PdfPCellEvent {

        protected Image img;

        public ImageEvent(Image img) {
            this.img = img;
        }

        /**
         * Resizes the image to the exact cell rectangle without keeping its aspect ratio, places
         * it at the cell's bottom-left corner and draws it on the background canvas, behind the
         * cell text. A DocumentException from addImage is ignored, leaving the cell without an
         * image.
         */
        @Override
        public void cellLayout(
                final PdfPCell cell, final Rectangle rect, final PdfContentByte[] canvas) {
            // Scaling happens at layout time, so the image always fills the cell however the
            // cell's size was reached.
            img.scaleAbsolute(rect.getWidth(), rect.getHeight());
            img.setAbsolutePosition(rect.getLeft(), rect.getBottom());
            PdfContentByte pcb = canvas[PdfPTable.BACKGROUNDCANVAS];
            try {
                pcb.addImage(img);
            } catch (DocumentException e) {
            }
        }
    }

    //draws the phrase at a position given as fractions of the cell's width and height
    class PositionEvent implements PdfPCellEvent {

        protected Phrase content;
        protected float wPct;
        protected float hPct;
        protected int alignment;

        public PositionEvent(Phrase content, float wPct, float hPct, int alignment) {
            this.content = content;
            this.wPct = wPct;
            this.hPct = hPct;
            this.alignment = alignment;
        }

        /**
         * Draws the phrase at a point computed from the cell: x is left plus wPct times width, and
         * y is bottom plus hPct times (height minus leading).
         */
        @Override
        public void cellLayout(
                final PdfPCell cell, final Rectangle rect, final PdfContentByte[] canvas) {
            PdfContentByte pcb = canvas[PdfPTable.TEXTCANVAS];
            float x = rect.getLeft() + wPct * rect.getWidth();
            // For a 100 by 28pt cell at (10, 50), with wPct and hPct of 0.5 and leading 14, x is
            // 60 and y is 50 + 0.5 × 14 = 57.
            float y = rect.getBottom() + hPct * (rect.getHeight() - content.getLeading());
            ColumnText.showTextAligned(pcb, alignment, content, x, y,
                    0);
        }
    }

    /**
     * Container table cell: trimmed text, middle alignment, 2.5pt padding and a fixed 20pt height,
     * which takes priority over the 10pt minimum for empty text.
     */
    private void insertCellItemsContainer(PdfPTable table, String content, int align,
                                          int colspan, Font font) {
        //create a new cell with the specified Text and Font
        PdfPCell cell = new PdfPCell(new Phrase(content.trim(), font));
        cell.setHorizontalAlignment(align);
        cell.setUseAscender(true);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        //set the cell column span in case you want to merge two or more cells
        cell.setColspan(colspan);
        cell.setPadding(2.5f);
        //in case there is no text and you wenat to create an empty row
        if (content.trim().equalsIgnoreCase("")) {
            cell.setMinimumHeight(10f);
        }
        cell.setFixedHeight(20.0f);
        //add the call to the table
        table.addCell(cell);
    }

    /**
     * Borderless cell with 0.5pt padding, used for the stacked legend lines.
     */
    private void insertCell2(PdfPTable table, String text, int align,
                             int colspan, Font font) {

        //create a new cell with the specified Text and Font
        PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
        //set the cell alignment
        cell.setHorizontalAlignment(align);
        //set the cell column span in case you want to merge two or more cells
        cell.setColspan(colspan);
        cell.setPadding(0.5f);
        cell.setBorder(Rectangle.NO_BORDER);
        //in case there is no text and you wenat to create an empty row
        if (text.trim().equalsIgnoreCase("")) {
            cell.setMinimumHeight(10f);
        }
        //add the call to the table
        table.addCell(cell);

    }

    /**
     * Left cell of the first footer row: a nested table with Important on the left and the
     * acknowledgement text on the right. It is fixed at 65pt, the same as the four 16.25pt rows of
     * the lot and sticker block beside it.
     */
    private void insertCellTblR1(PdfPTable table) {
        PdfPTable tableTmp = new PdfPTable(new float[]{1, 2.96f});

        try {
            //Use a font regardless of the language it will always show correctly
            BaseFont bf = BaseFont.createFont("assets/arial.ttf",
                    "UTF-8", true);
            Font normalFont = new Font(bf, 8);
            Font boldFont = new Font(normalFont.getFamily(), 8);
            PdfPCell cellTmp = new PdfPCell();
            Paragraph ph1 = new Paragraph("Important", normalFont);
            ph1.setAlignment(Paragraph.ALIGN_RIGHT);
            Paragraph ph2 = new Paragraph("We have checked all the items listed & " +
                    "numbered inclusively & acknowledge that this is a true and complete list" +
                    " of the goods tendered & of the state of the goods recived. " +
                    "Before signing: check shipment, count items & describe " +
                    "loss or damage in space on the right above", normalFont);
            ph2.setAlignment(Paragraph.ALIGN_JUSTIFIED);
            cellTmp.setBorder(Rectangle.NO_BORDER);
            cellTmp.addElement(ph1);
            cellTmp.setPaddingRight(15f);
            tableTmp.addCell(cellTmp);
            PdfPCell cellTmp1 = new PdfPCell();
            cellTmp1.setBorder(Rectangle.NO_BORDER);
            cellTmp1.addElement(ph2);
            cellTmp1.setPaddingRight(10f);
            cellTmp1.setUseAscender(true);
            cellTmp1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            tableTmp.addCell(cellTmp1);
            PdfPCell cellTmp2 = new PdfPCell(tableTmp);
            // 65pt matches 4 × 16.25pt from insertCellTblR2, so the two halves of the first footer
            // row line up.
            cellTmp2.setFixedHeight(65f);
            table.addCell(cellTmp2);

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Narrow Origin label cell for the high-value footer, 226pt tall to match the 114pt caution
     * plus four 28pt signature rows beside it.
     */
    private void insertCellTblR1HV(PdfPTable table) {
        try {
            //Use a font regardless of the language it will always show correctly
            BaseFont bf = BaseFont.createFont("assets/arial.ttf",
                    "UTF-8", true);
            Font normalFont = new Font(bf, 8);
            PdfPCell cellTmp = new PdfPCell();
            Paragraph ph1 = new Paragraph("Origin", normalFont);
            ph1.setAlignment(Paragraph.ALIGN_RIGHT);
            cellTmp.addElement(ph1);
            cellTmp.setUseAscender(true);
            cellTmp.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp.setPaddingRight(15f);
            cellTmp.setFixedHeight(226f);
            table.addCell(cellTmp);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Origin label for the container footer, 112pt tall like the four 28pt signature rows next to
     * it.
     */
    private void insertCellTblR1C(PdfPTable table) {
        try {
            //Use a font regardless of the language it will always show correctly
            BaseFont bf = BaseFont.createFont("assets/arial.ttf",
                    "UTF-8", true);
            Font normalFont = new Font(bf, 8);
            PdfPCell cellTmp = new PdfPCell();
            Paragraph ph1 = new Paragraph("Origin", normalFont);
            ph1.setAlignment(Paragraph.ALIGN_RIGHT);
            cellTmp.addElement(ph1);
            cellTmp.setUseAscender(true);
            cellTmp.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp.setPaddingRight(15f);
            cellTmp.setFixedHeight(112f);
            table.addCell(cellTmp);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Right block of the first footer row: a two-column nested table of labels and bold values,
     * Lot Number and Sticker Color, then Sticker From and Sticker to. Values come from serials by
     * key. Four rows at 16.25pt make 65pt.
     */
    private void insertCellTblR2(PdfPTable table, HashMap<String, String> serials) {
        PdfPTable tableTmp = new PdfPTable(2);

        try {
            //Use a font regardless of the language it will always show correctly
            BaseFont bf = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font normalFont = new Font(bf, 8);
            Font boldFont = new Font(normalFont.getFamily(), 8);
            Font place_font = new Font(normalFont.getFamily(), 8, Font.BOLD, new BaseColor(0, 0, 0));
            PdfPCell cellTmp = new PdfPCell();
            Paragraph ph1 = new Paragraph("Lot Number", normalFont);
            Paragraph ph2 = new Paragraph("Sticker Color", normalFont);
            ph1.setAlignment(Paragraph.ALIGN_LEFT);
            ph2.setAlignment(Paragraph.ALIGN_LEFT);
            cellTmp.addElement(ph1);
            cellTmp.setUseAscender(true);
            cellTmp.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp.setPaddingLeft(10f);
            tableTmp.addCell(cellTmp);
            cellTmp.setFixedHeight(16.25f);
            cellTmp = new PdfPCell();
            cellTmp.setUseAscender(true);
            cellTmp.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp.addElement(ph2);
            cellTmp.setFixedHeight(16.25f);
            cellTmp.setPaddingLeft(10f);
            tableTmp.addCell(cellTmp);
            cellTmp = new PdfPCell();
            // The values come from the run's first item for lot and color and from its first and
            // last items for the sticker range.
            ph1 = new Paragraph(serials.get("lotNumber"), place_font);
            ph2 = new Paragraph(serials.get("stickerColor"), place_font);
            ph1.setAlignment(Paragraph.ALIGN_LEFT);
            ph2.setAlignment(Paragraph.ALIGN_LEFT);
            cellTmp.addElement(ph1);
            cellTmp.setUseAscender(true);
            cellTmp.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp.setFixedHeight(16.25f);
            cellTmp.setPaddingLeft(10f);
            tableTmp.addCell(cellTmp);
            cellTmp = new PdfPCell();
            cellTmp.addElement(ph2);
            cellTmp.setUseAscender(true);
            cellTmp.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp.setFixedHeight(16.25f);
            cellTmp.setPaddingLeft(10f);
            tableTmp.addCell(cellTmp);
            cellTmp = new PdfPCell();
            ph1 = new Paragraph("Sticker From", normalFont);
            ph2 = new Paragraph("Sticker to", normalFont);
            ph1.setAlignment(Paragraph.ALIGN_LEFT);
            ph2.setAlignment(Paragraph.ALIGN_LEFT);
            cellTmp.addElement(ph1);
            cellTmp.setUseAscender(true);
            cellTmp.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp.setFixedHeight(16.25f);
            cellTmp.setPaddingLeft(10f);
            tableTmp.addCell(cellTmp);
            cellTmp = new PdfPCell();
            cellTmp.addElement(ph2);
            cellTmp.setUseAscender(true);
            cellTmp.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp.setFixedHeight(16.25f);
            cellTmp.setPaddingLeft(10f);
            tableTmp.addCell(cellTmp);
            cellTmp = new PdfPCell();
            ph1 = new Paragraph(serials.get("stickerNumber"), place_font);
            ph2 = new Paragraph(serials.get("lastStickerNumber"), place_font);
            ph1.setAlignment(Paragraph.ALIGN_LEFT);
            ph2.setAlignment(Paragraph.ALIGN_LEFT);
            cellTmp.addElement(ph1);
            cellTmp.setFixedHeight(16.25f);
            cellTmp.setUseAscender(true);
            cellTmp.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp.setPaddingLeft(10f);
            tableTmp.addCell(cellTmp);
            cellTmp = new PdfPCell();
            cellTmp.addElement(ph2);
            cellTmp.setFixedHeight(16.25f);
            cellTmp.setUseAscender(true);
            cellTmp.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp.setPaddingLeft(10f);
            tableTmp.addCell(cellTmp);
            PdfPCell cellTmp2 = new PdfPCell(tableTmp);
            table.addCell(cellTmp2);

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Origin block of the HV footer. The 114pt high-value caution spans both columns; below it
     * come the driver label and Date, the driver signature cell with today's date, the owner label
     * and Date, and the owner signature cell with today's date. 114pt plus four 28pt rows make
     * 226pt.
     */
    private void insertCellTblR2HV(PdfPTable table) {
        PdfPTable tableTmp = new PdfPTable(new float[]{2.06f, .9f});

        try {
            //Use a font regardless of the language it will always show correctly
            BaseFont bf = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font normalFont = new Font(bf, 8);
            PdfPCell cellTmp = new PdfPCell();
            Paragraph ph1 = new Paragraph("CAUTION: READ BEFORE SIGNING. This is a special for high risk/high values items. " +
                    "Shipper and TSP acknwledge by signartures below that TSP has" +
                    " requested a complete list of high risk/high value items and that " +
                    "this is a true and complete list og high risk/high value items " +
                    "tendered", normalFont);
            ph1.setAlignment(Paragraph.ALIGN_JUSTIFIED);
            cellTmp.addElement(ph1);
            cellTmp.setVerticalAlignment(Element.ALIGN_TOP);
            cellTmp.setFixedHeight(114f);
            // The caution spans both columns of the 2.06 to .9 nested table, roughly 70 and 30
            // percent.
            cellTmp.setColspan(2);
            tableTmp.addCell(cellTmp);
            ph1 = new Paragraph("Contractor, carrier or Authorized Agent\n(Driver)", normalFont);
            Paragraph ph2 = new Paragraph("Date", normalFont);
            ph1.setAlignment(Paragraph.ALIGN_CENTER);
            ph2.setAlignment(Paragraph.ALIGN_CENTER);
            PdfPCell cellTmp1 = new PdfPCell();
            cellTmp1.addElement(ph1);
            cellTmp1.setFixedHeight(28f);
            cellTmp1.setUseAscender(true);
            cellTmp1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            tableTmp.addCell(cellTmp1);
            cellTmp1 = new PdfPCell();
            cellTmp1.addElement(ph2);
            cellTmp1.setFixedHeight(28f);
            tableTmp.addCell(cellTmp1);
            cellTmp1 = new PdfPCell();
            ph1 = new Paragraph(" ", normalFont);
            // getDate fills the date cells with the day the PDF is generated, not a date stored
            // with the job.
            ph2 = new Paragraph(getDate(), normalFont);
            ph1.setAlignment(Paragraph.ALIGN_CENTER);
            ph2.setAlignment(Paragraph.ALIGN_CENTER);
            // The driver signature is drawn from signatureI when it is set; the owner signature
            // below falls back to a blank cell.
            cellTmp1.setFixedHeight(28f);
            if (signatureI != null) {
                ImageEvent event1 = new ImageEvent(Image.getInstance(signatureI));
                cellTmp1.setCellEvent(event1);
            }
            cellTmp1.setCellEvent(new PositionEvent(new Phrase(14, ""), 0.5f, 0.5f, Element.ALIGN_CENTER));
            tableTmp.addCell(cellTmp1);
            cellTmp1 = new PdfPCell();
            cellTmp1.addElement(ph2);
            cellTmp1.setFixedHeight(28f);
            tableTmp.addCell(cellTmp1);
            cellTmp1 = new PdfPCell();
            ph1 = new Paragraph("Owner or Authorized Agent", normalFont);
            ph2 = new Paragraph("Date", normalFont);
            ph1.setAlignment(Paragraph.ALIGN_CENTER);
            ph2.setAlignment(Paragraph.ALIGN_CENTER);
            cellTmp1.addElement(ph1);
            cellTmp1.setUseAscender(true);
            cellTmp1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp1.setFixedHeight(28f);
            tableTmp.addCell(cellTmp1);
            cellTmp1 = new PdfPCell();
            cellTmp1.addElement(ph2);
            cellTmp1.setUseAscender(true);
            cellTmp1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp1.setFixedHeight(28f);
            tableTmp.addCell(cellTmp1);
            cellTmp1 = new PdfPCell();
            ph1 = new Paragraph(" ", normalFont);
            ph2 = new Paragraph(getDate(), normalFont);
            ph1.setAlignment(Paragraph.ALIGN_CENTER);
            ph2.setAlignment(Paragraph.ALIGN_CENTER);
            // The owner image needs both exists set by setImageSignature and an image from
            // setSignatureF. If either is missing, this cell gets a blank paragraph.
            if (exists == 1 && signatureF != null) {
                ImageEvent event = new ImageEvent(Image.getInstance(signatureF));
                cellTmp1.setFixedHeight(28f);
                cellTmp1.setCellEvent(event);
                cellTmp1.setCellEvent(new PositionEvent(new Phrase(14, ""), 0.5f, 0.5f, Element.ALIGN_CENTER));
                tableTmp.addCell(cellTmp1);

            } else {
                cellTmp1.addElement(ph1);
                cellTmp1.setFixedHeight(28f);
                tableTmp.addCell(cellTmp1);

            }
            cellTmp1 = new PdfPCell();
            cellTmp1.addElement(ph2);
            cellTmp1.setFixedHeight(28f);
            tableTmp.addCell(cellTmp1);
            PdfPCell cellTmp2 = new PdfPCell(tableTmp);
            table.addCell(cellTmp2);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same driver and owner signature cells as the HV version, without the caution text: four 28pt
     * rows making 112pt.
     */
    private void insertCellTblR2C(PdfPTable table) {
        PdfPTable tableTmp = new PdfPTable(new float[]{2.06f, .9f});

        try {
            //Use a font regardless of the language it will always show correctly
            BaseFont bf = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font normalFont = new Font(bf, 8);
            PdfPCell cellTmp1 = new PdfPCell();
            Paragraph ph1 = new Paragraph("Contractor, carrier or Authorized Agent\n(Driver)", normalFont);
            Paragraph ph2 = new Paragraph("Date", normalFont);
            ph1.setAlignment(Paragraph.ALIGN_CENTER);
            ph2.setAlignment(Paragraph.ALIGN_CENTER);
            cellTmp1 = new PdfPCell();
            cellTmp1.addElement(ph1);
            cellTmp1.setFixedHeight(28f);
            cellTmp1.setUseAscender(true);
            cellTmp1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            tableTmp.addCell(cellTmp1);
            cellTmp1 = new PdfPCell();
            cellTmp1.addElement(ph2);
            cellTmp1.setFixedHeight(28f);
            tableTmp.addCell(cellTmp1);
            cellTmp1 = new PdfPCell();
            ph1 = new Paragraph(" ", normalFont);
            ph2 = new Paragraph(getDate(), normalFont);
            ph1.setAlignment(Paragraph.ALIGN_CENTER);
            ph2.setAlignment(Paragraph.ALIGN_CENTER);
            // As in insertCellTblR2HV, the image event (when signatureI is set) and the position
            // event both run on this 28pt cell.
            cellTmp1.setFixedHeight(28f);
            if (signatureI != null) {
                ImageEvent event1 = new ImageEvent(Image.getInstance(signatureI));
                cellTmp1.setCellEvent(event1);
            }
            cellTmp1.setCellEvent(new PositionEvent(new Phrase(14, ""), 0.5f, 0.5f, Element.ALIGN_CENTER));
            tableTmp.addCell(cellTmp1);
            cellTmp1 = new PdfPCell();
            cellTmp1.addElement(ph2);
            cellTmp1.setFixedHeight(28f);
            tableTmp.addCell(cellTmp1);
            cellTmp1 = new PdfPCell();
            ph1 = new Paragraph("Owner or Authorized Agent", normalFont);
            ph2 = new Paragraph("Date", normalFont);
            ph1.setAlignment(Paragraph.ALIGN_CENTER);
            ph2.setAlignment(Paragraph.ALIGN_CENTER);
            cellTmp1.addElement(ph1);
            cellTmp1.setUseAscender(true);
            cellTmp1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp1.setFixedHeight(28f);
            tableTmp.addCell(cellTmp1);
            cellTmp1 = new PdfPCell();
            cellTmp1.addElement(ph2);
            cellTmp1.setUseAscender(true);
            cellTmp1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp1.setFixedHeight(28f);
            tableTmp.addCell(cellTmp1);
            cellTmp1 = new PdfPCell();
            ph1 = new Paragraph(" ", normalFont);
            ph2 = new Paragraph(getDate(), normalFont);
            ph1.setAlignment(Paragraph.ALIGN_CENTER);
            ph2.setAlignment(Paragraph.ALIGN_CENTER);
            if (exists == 1 && signatureF != null) {
                ImageEvent event = new ImageEvent(Image.getInstance(signatureF));
                cellTmp1.setFixedHeight(28f);
                cellTmp1.setCellEvent(event);
                cellTmp1.setCellEvent(new PositionEvent(new Phrase(14, ""), 0.5f, 0.5f, Element.ALIGN_CENTER));
                tableTmp.addCell(cellTmp1);

            } else {
                cellTmp1.addElement(ph1);
                cellTmp1.setFixedHeight(28f);
                tableTmp.addCell(cellTmp1);
                cellTmp1 = new PdfPCell();
            }
            cellTmp1 = new PdfPCell();
            cellTmp1.addElement(ph2);
            cellTmp1.setFixedHeight(28f);
            tableTmp.addCell(cellTmp1);
            PdfPCell cellTmp2 = new PdfPCell(tableTmp);
            table.addCell(cellTmp2);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Origin row of the descriptive, firearm and progear footers: the Origin label beside the
     * driver and owner signature table from insertInnerCellTbl1, fixed at 112pt.
     */
    private void insertCellTblR3(PdfPTable table) {
        PdfPTable tableTmp = new PdfPTable(new float[]{1, 2.96f});

        try {
            //Use a font regardless of the language it will always show correctly
            BaseFont bf = BaseFont.createFont("assets/arial.ttf",
                    "UTF-8", true);
            Font normalFont = new Font(bf, 8);
            PdfPCell cellTmp = new PdfPCell();
            Paragraph ph1 = new Paragraph("Origin", normalFont);
            ph1.setAlignment(Paragraph.ALIGN_RIGHT);
            cellTmp.addElement(ph1);
            cellTmp.setUseAscender(true);
            cellTmp.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp.setPaddingRight(15f);
            tableTmp.addCell(cellTmp);
            insertInnerCellTbl1(tableTmp);
            PdfPCell cellTmp2 = new PdfPCell(tableTmp);
            cellTmp2.setFixedHeight(112f);
            table.addCell(cellTmp2);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Destination label for the HV footer, 226pt tall like the block beside it.
     */
    private void insertCellTblR3HV(PdfPTable table) {
        try {
            //Use a font regardless of the language it will always show correctly
            BaseFont bf = BaseFont.createFont("assets/arial.ttf",
                    "UTF-8", true);
            Font normalFont = new Font(bf, 8);
            PdfPCell cellTmp = new PdfPCell();
            Paragraph ph1 = new Paragraph("Destination", normalFont);
            ph1.setAlignment(Paragraph.ALIGN_RIGHT);
            cellTmp.addElement(ph1);
            cellTmp.setUseAscender(true);
            cellTmp.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp.setPaddingRight(15f);
            cellTmp.setFixedHeight(226f);
            table.addCell(cellTmp);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Destination label for the container footer, 112pt tall like the blank signature block beside
     * it.
     */
    private void insertCellTblR3C(PdfPTable table) {
        try {
            //Use a font regardless of the language it will always show correctly
            BaseFont bf = BaseFont.createFont("assets/arial.ttf",
                    "UTF-8", true);
            Font normalFont = new Font(bf, 8);
            PdfPCell cellTmp = new PdfPCell();
            Paragraph ph1 = new Paragraph("Destination", normalFont);
            ph1.setAlignment(Paragraph.ALIGN_RIGHT);
            cellTmp.addElement(ph1);
            cellTmp.setUseAscender(true);
            cellTmp.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp.setPaddingRight(15f);
            cellTmp.setFixedHeight(112f);
            table.addCell(cellTmp);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Destination row: the label beside the signature table from insertInnerCellTbl2, fixed at
     * 112pt. All of its signature and date cells are blank.
     */
    private void insertCellTblR4(PdfPTable table) {
        PdfPTable tableTmp = new PdfPTable(new float[]{1, 2.96f});
        try {
            //Use a font regardless of the language it will always show correctly
            BaseFont bf = BaseFont.createFont("assets/arial.ttf",
                    "UTF-8", true);
            Font normalFont = new Font(bf, 8);
            PdfPCell cellTmp = new PdfPCell();
            Paragraph ph1 = new Paragraph("Destination", normalFont);
            ph1.setAlignment(Paragraph.ALIGN_RIGHT);
            cellTmp.addElement(ph1);
            cellTmp.setUseAscender(true);
            cellTmp.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTmp.setPaddingRight(15f);
            tableTmp.addCell(cellTmp);
            insertInnerCellTbl2(tableTmp);
            PdfPCell cellTmp2 = new PdfPCell(tableTmp);
            cellTmp2.setFixedHeight(112f);
            table.addCell(cellTmp2);

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Destination block of the HV footer: the 114pt delivery caution across both columns, then
     * driver and owner label rows, each followed by blank 28pt cells, 226pt in all.
     */
    private void insertCellTblR4HV(PdfPTable table) {

        PdfPTable tbl = new PdfPTable(new float[] {2.06f,0.90f});
        try {

            BaseFont base = BaseFont.createFont("assets/arial.ttf", "UTF-8", BaseFont.EMBEDDED);
            Font font = new Font(base, 8f);

            ///////////////////  INNER Extra Row1 /////////////////////

            PdfPCell rowExRow1 = new PdfPCell();
            Paragraph p16 = new Paragraph("CAUTION: READ BEFORE SIGNING. Before signing below," +
                    "ensure that all items have been delivered and that seals (if used) are intact. " +
                    "Open all cartons, inspect and verify receipt of all contents. " +
                    "Note any loss or damage in Remarks column and on Notification of Loss or " +
                    "Damage ad Delivery form. Your signature acknowledges receipt of all items " +
                    "except as noted. IF YOU INITIAL YOUR RECEIPT YOY MAY NOT CLAIM LATER THAT " +
                    "ITEM IS MISSING WITH EITHER THE TSP OR MCO", font);
            p16.setAlignment(Paragraph.ALIGN_JUSTIFIED);

            rowExRow1.addElement(p16);
            // Fixed at 114pt, the same height as the caution in the origin block, so the signature
            // rows of both blocks line up.
            rowExRow1.setFixedHeight(114);
            rowExRow1.setColspan(2);
            tbl.addCell(rowExRow1);

            ///////////////////  INNER Extra Row2 /////////////////////

            Paragraph f1 = new Paragraph("Contractor, carrier or Authorized Agent\n(Driver)", font);
            Paragraph f2 = new Paragraph("Date", font);

            f1.setAlignment(Paragraph.ALIGN_CENTER);
            f2.setAlignment(Paragraph.ALIGN_CENTER);

            PdfPCell cellR1 = new PdfPCell();
            cellR1.addElement(f1);
            cellR1.setFixedHeight(28);
            cellR1.setUseAscender(true);
            cellR1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            tbl.addCell(cellR1);

            PdfPCell cellR2 = new PdfPCell();
            cellR2.addElement(f2);
            cellR2.setFixedHeight(28);
            cellR2.setUseAscender(true);
            cellR2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            tbl.addCell(cellR2);

            PdfPCell cellR3 = new PdfPCell();
            Paragraph f3 = new Paragraph(" ", font);
            Paragraph f4 = new Paragraph(" ", font);

            f3.setAlignment(Paragraph.ALIGN_CENTER);
            f4.setAlignment(Paragraph.ALIGN_CENTER);

            cellR3.addElement(f3);
            cellR3.setFixedHeight(28);
            tbl.addCell(cellR3);

            PdfPCell cellR4 = new PdfPCell();
            cellR4.addElement(f4);
            cellR4.setFixedHeight(28);
            tbl.addCell(cellR4);

            ///////////////////  INNER Extra Row3 /////////////////////

            PdfPCell c11R1 = new PdfPCell();
            Paragraph r13 = new Paragraph("Owner or Authorized Agent", font);
            Paragraph r14 = new Paragraph("Date", font);
            r13.setAlignment(Paragraph.ALIGN_CENTER);
            r14.setAlignment(Paragraph.ALIGN_CENTER);

            c11R1.addElement(r13);
            c11R1.setUseAscender(true);
            c11R1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c11R1.setFixedHeight(28);

            tbl.addCell(c11R1);

            PdfPCell c11R2 = new PdfPCell();
            c11R2.addElement(r14);
            c11R2.setUseAscender(true);
            c11R2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c11R2.setFixedHeight(28);
            tbl.addCell(c11R2);

            PdfPCell cR13 = new PdfPCell();
            Paragraph ff3 = new Paragraph(" ", font);
            Paragraph ff4 = new Paragraph(" ", font);
            ff3.setAlignment(Paragraph.ALIGN_CENTER);
            ff4.setAlignment(Paragraph.ALIGN_CENTER);
            cR13.addElement(ff3);
            cR13.setFixedHeight(28);
            tbl.addCell(cR13);

            PdfPCell cR14 = new PdfPCell();
            cR14.addElement(ff4);
            cR14.setFixedHeight(28);
            tbl.addCell(cR14);

            table.addCell(new PdfPCell(tbl));

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Destination block of the container footer: the same labels and blank cells as the HV version
     * without the caution, 112pt in all.
     */
    private void insertCellTblR4C(PdfPTable table) {

        PdfPTable tbl = new PdfPTable(new float[] {2.06f,0.90f});
        try {

            BaseFont base = BaseFont.createFont("assets/arial.ttf", "UTF-8", BaseFont.EMBEDDED);
            Font font = new Font(base, 8f);

            ///////////////////  INNER Extra Row2 /////////////////////

            PdfPCell c = new PdfPCell();
            Paragraph f1 = new Paragraph("Contractor, carrier or Authorized Agent\n(Driver)", font);
            Paragraph f2 = new Paragraph("Date", font);

            f1.setAlignment(Paragraph.ALIGN_CENTER);
            f2.setAlignment(Paragraph.ALIGN_CENTER);

            PdfPCell cellR1 = new PdfPCell();
            cellR1.addElement(f1);
            cellR1.setFixedHeight(28);
            cellR1.setUseAscender(true);
            cellR1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            tbl.addCell(cellR1);

            PdfPCell cellR2 = new PdfPCell();
            cellR2.addElement(f2);
            cellR2.setFixedHeight(28);
            cellR2.setUseAscender(true);
            cellR2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            tbl.addCell(cellR2);

            PdfPCell cellR3 = new PdfPCell();
            Paragraph f3 = new Paragraph(" ", font);
            Paragraph f4 = new Paragraph(" ", font);

            f3.setAlignment(Paragraph.ALIGN_CENTER);
            f4.setAlignment(Paragraph.ALIGN_CENTER);

            cellR3.addElement(f3);
            cellR3.setFixedHeight(28);
            tbl.addCell(cellR3);

            PdfPCell cellR4 = new PdfPCell();
            cellR4.addElement(f4);
            cellR4.setFixedHeight(28);
            tbl.addCell(cellR4);

            ///////////////////  INNER Extra Row3 /////////////////////

            PdfPCell c11R1 = new PdfPCell();
            Paragraph r13 = new Paragraph("Owner or Authorized Agent", font);
            Paragraph r14 = new Paragraph("Date", font);
            r13.setAlignment(Paragraph.ALIGN_CENTER);
            r14.setAlignment(Paragraph.ALIGN_CENTER);

            c11R1.addElement(r13);
            c11R1.setUseAscender(true);
            c11R1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c11R1.setFixedHeight(28);

            tbl.addCell(c11R1);

            PdfPCell c11R2 = new PdfPCell();
            c11R2.addElement(r14);
            c11R2.setUseAscender(true);
            c11R2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c11R2.setFixedHeight(28);
            tbl.addCell(c11R2);

            PdfPCell cR13 = new PdfPCell();
            Paragraph ff3 = new Paragraph(" ", font);
            Paragraph ff4 = new Paragraph(" ", font);
            ff3.setAlignment(Paragraph.ALIGN_CENTER);
            ff4.setAlignment(Paragraph.ALIGN_CENTER);
            cR13.addElement(ff3);
            cR13.setFixedHeight(28);
            tbl.addCell(cR13);

            PdfPCell cR14 = new PdfPCell();
            cR14.addElement(ff4);
            cR14.setFixedHeight(28);
            tbl.addCell(cR14);

            table.addCell(new PdfPCell(tbl));

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Origin signature table: driver label and Date, the driver signature cell with today's date,
     * owner label and Date, then the owner signature cell with today's date, in four 28pt rows.
     */
    private void insertInnerCellTbl1(PdfPTable table) {

        PdfPTable tbl1 = new PdfPTable(new float[] {2.06f,0.90f});
        try {

            BaseFont base = BaseFont.createFont("assets/arial.ttf", "UTF-8", BaseFont.EMBEDDED);
            Font font = new Font(base, 8f);

            PdfPCell c9R1 = new PdfPCell();
            Paragraph r9 = new Paragraph("Contractor, carrier or Authorized Agent\n(Driver)", font);
            Paragraph r10 = new Paragraph("Date", font);
            r9.setAlignment(Paragraph.ALIGN_CENTER);
            r10.setAlignment(Paragraph.ALIGN_CENTER);
            c9R1.addElement(r9);
            c9R1.setUseAscender(true);
            c9R1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c9R1.setFixedHeight(28);
            tbl1.addCell(c9R1);

            PdfPCell c10R1 = new PdfPCell();
            c10R1.addElement(r10);
            c10R1.setFixedHeight(28);
            c10R1.setUseAscender(true);
            c10R1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            tbl1.addCell(c10R1);

            PdfPCell cR11 = new PdfPCell();
            Paragraph f1 = new Paragraph(" ", font);
            Paragraph f2 = new Paragraph(getDate(), font);
            f1.setAlignment(Paragraph.ALIGN_CENTER);
            f2.setAlignment(Paragraph.ALIGN_CENTER);

            // The driver signature is drawn when signatureI is set, and the owner signature only
            // when exists is 1.
            cR11.setFixedHeight(28);
            if (signatureI != null) {
                ImageEvent event = new ImageEvent(Image.getInstance(signatureI));
                cR11.setCellEvent(event);
            }
            PositionEvent eventPosition = new PositionEvent(new Phrase(14f, ""), 0.5f, 0.5f, Element.ALIGN_CENTER);
            cR11.setCellEvent(eventPosition);
            tbl1.addCell(cR11);

            PdfPCell cR12 = new PdfPCell();
            cR12.addElement(f2);
            cR12.setUseAscender(true);
            cR12.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cR12.setFixedHeight(28);
            tbl1.addCell(cR12);



            ///////////////////  INNER Extra Row3 /////////////////////

            PdfPCell c11R1 = new PdfPCell();
            Paragraph r13 = new Paragraph("Owner or Authorized Agent", font);
            Paragraph r14 = new Paragraph("Date", font);
            r13.setAlignment(Paragraph.ALIGN_CENTER);
            r14.setAlignment(Paragraph.ALIGN_CENTER);

            c11R1.addElement(r13);
            c11R1.setUseAscender(true);
            c11R1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c11R1.setFixedHeight(28);

            tbl1.addCell(c11R1);

            PdfPCell c11R2 = new PdfPCell();
            c11R2.addElement(r14);
            c11R2.setUseAscender(true);
            c11R2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c11R2.setFixedHeight(28);
            tbl1.addCell(c11R2);

            PdfPCell cR13 = new PdfPCell();
            Paragraph ff3 = new Paragraph(" ", font);
            Paragraph ff4 = new Paragraph(getDate(), font);
            ff3.setAlignment(Paragraph.ALIGN_CENTER);
            ff4.setAlignment(Paragraph.ALIGN_CENTER);
            // signatureF must also be non-null. An owner file found by setImageSignature whose
            // image was never passed to setSignatureF leaves this cell blank.
            if(exists == 1 && signatureF != null) {
                ImageEvent event1 = new ImageEvent(Image.getInstance(signatureF));
                cR13.setFixedHeight(28);
                cR13.setCellEvent(event1);
                PositionEvent eventPosition1 = new PositionEvent(new Phrase(14f, ""), 0.5f, 0.5f, Element.ALIGN_CENTER);
                cR13.setCellEvent(eventPosition1);
                tbl1.addCell(cR13);
                Log.d(TAG, "set signature");
            } else {
                cR13.addElement(ff3);
                cR13.setFixedHeight(28);
                tbl1.addCell(cR13);
                Log.d(TAG, "no set signature");
            }

            PdfPCell cR14 = new PdfPCell();
            cR14.addElement(ff4);
            cR14.setFixedHeight(28);
            cR14.setUseAscender(true);
            cR14.setVerticalAlignment(Element.ALIGN_MIDDLE);
            tbl1.addCell(cR14);

            table.addCell(new PdfPCell(tbl1));

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blank destination signature table with the same labels as insertInnerCellTbl1, but with
     * empty signature and date cells.
     */
    private void insertInnerCellTbl2(PdfPTable table) {

        PdfPTable tbl2 = new PdfPTable(new float[] {2.06f,0.90f});
        try {

            BaseFont base = BaseFont.createFont("assets/arial.ttf", "UTF-8", BaseFont.EMBEDDED);
            Font font = new Font(base, 8f);

            ///////////////////  INNER Extra Row2 /////////////////////

            PdfPCell c2R1c = new PdfPCell();
            Paragraph r3 = new Paragraph("Contractor, carrier or Authorized Agent\n(Driver)", font);
            Paragraph r4 = new Paragraph("Date", font);
            r3.setAlignment(Paragraph.ALIGN_CENTER);
            r4.setAlignment(Paragraph.ALIGN_CENTER);
            c2R1c.addElement(r3);
            c2R1c.setFixedHeight(28);
            c2R1c.setUseAscender(true);
            c2R1c.setVerticalAlignment(Element.ALIGN_MIDDLE);
            tbl2.addCell(c2R1c);

            PdfPCell c2R2c = new PdfPCell();
            c2R2c.addElement(r4);
            c2R2c.setFixedHeight(28);
            c2R2c.setUseAscender(true);
            c2R2c.setVerticalAlignment(Element.ALIGN_MIDDLE);
            tbl2.addCell(c2R2c);

            PdfPCell c2R3c = new PdfPCell();
            Paragraph r27 = new Paragraph(" ", font);
            Paragraph r28 = new Paragraph(" ", font);
            r27.setAlignment(Paragraph.ALIGN_CENTER);
            r28.setAlignment(Paragraph.ALIGN_CENTER);
            c2R3c.addElement(r27);
            c2R3c.setFixedHeight(28);
            tbl2.addCell(c2R3c);

            PdfPCell c2R4c = new PdfPCell();
            c2R4c.addElement(r28);
            c2R4c.setFixedHeight(28);
            tbl2.addCell(c2R4c);

            ///////////////////  INNER Extra Row3 /////////////////////

            PdfPCell c11R1 = new PdfPCell();
            Paragraph r13 = new Paragraph("Owner or Authorized Agent", font);
            Paragraph r14 = new Paragraph("Date", font);
            r13.setAlignment(Paragraph.ALIGN_CENTER);
            r14.setAlignment(Paragraph.ALIGN_CENTER);

            c11R1.addElement(r13);
            c11R1.setUseAscender(true);
            c11R1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c11R1.setFixedHeight(28);

            tbl2.addCell(c11R1);

            PdfPCell c11R2 = new PdfPCell();
            c11R2.addElement(r14);
            c11R2.setUseAscender(true);
            c11R2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            c11R2.setFixedHeight(28);
            tbl2.addCell(c11R2);

            PdfPCell cR13 = new PdfPCell();
            Paragraph ff3 = new Paragraph(" ", font);
            Paragraph ff4 = new Paragraph(" ", font);
            ff3.setAlignment(Paragraph.ALIGN_CENTER);
            ff4.setAlignment(Paragraph.ALIGN_CENTER);
            cR13.addElement(ff3);
            cR13.setFixedHeight(28);
            tbl2.addCell(cR13);

            PdfPCell cR14 = new PdfPCell();
            cR14.addElement(ff4);
            cR14.setFixedHeight(28);
            tbl2.addCell(cR14);

            table.addCell(new PdfPCell(tbl2));

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the three legend cells: the fixed descriptive codes stacked in one 70pt cell, the
     * condition codes in a five-column grid and the location codes in a three-column grid. Each
     * grid column is a nested one-column table built by buildNestedRowsES.
     */
    private void buildNestedRowsHeader(PdfPTable table, String fields[], List<String> receivedFields2, List<String> damagedFields2, Font boldFont) {

        PdfPTable nestedR1 = new PdfPTable(1);
        nestedR1.setWidthPercentage(100);
        nestedR1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        PdfPTable nestedR2 = new PdfPTable(5);
        nestedR2.setWidthPercentage(100);
        PdfPTable nestedR3 = new PdfPTable(3);
        nestedR3.setWidthPercentage(100);

        Font nestedFont1 = new Font(boldFont.getFamily(), 5f);

        for(int i = 0; i < fields.length; i++) {
            insertCell2(nestedR1, fields[i], Element.ALIGN_LEFT, 1, nestedFont1);
        }

        PdfPCell clR1 = new PdfPCell();
        clR1.addElement(nestedR1);
        // The first legend cell is fixed at 70pt for the eleven fixed 5pt lines.
        clR1.setFixedHeight(70);
        table.addCell(clR1);


        // 5 columns of 6 received entries each
        int c = 0;
        // With 8 condition codes, the first column lists codes 1 to 6, the second codes 7 and 8,
        // and the last three columns are empty. Codes after the 30th are not shown.
        for (int i = 0; i < 5; i++) {
            List<String> a = new ArrayList<>();
            if(receivedFields2.size() > 0) {
                for (int ib = 0; ib < 6; ib++) {
                    // Each column reads up to six slots; a shorter list leaves later columns
                    // shorter or empty. A null entry is skipped but still uses up its slot, so
                    // that column shows fewer lines.
                    if(c < receivedFields2.size() && receivedFields2.get(c) != null) {
                        a.add(receivedFields2.get(c));
                    }
                    c++;
                }
            }
            buildNestedRowsES(nestedR2, a, nestedFont1);
        }

        PdfPCell cNext1 = new PdfPCell();
        cNext1.addElement(nestedR2);
        table.addCell(cNext1);

        // 3 columns of up to 7 damaged entries each
        int c2 = 0;
        // With 9 location codes, column one shows codes 1 to 7, column two codes 8 and 9, and
        // column three nothing.
        for (int i = 0; i < 3; i++) {
            List<String> a = new ArrayList<>();
            if(c2 < damagedFields2.size()) {
                for (int ib = 0; ib < 7; ib++) {
                    // The break only leaves the inner loop; the next column starts reading at the
                    // index where it stopped and stays empty once the list is used up. Entries
                    // past the 21st are never shown.
                    a.add(damagedFields2.get(c2));
                    c2++;
                    if(c2 == damagedFields2.size()) {
                        break;
                    }
                }
            }
            buildNestedRowsES(nestedR3, a, nestedFont1);
        }

        PdfPCell cNext2 = new PdfPCell();
        cNext2.addElement(nestedR3);
        table.addCell(cNext2);
    }

    /**
     * Adds one legend column to nestedTable as a borderless cell holding a one-column table with
     * one 6.5pt line per entry. Entries longer than 13 characters are cut to 13 plus three dots,
     * so a 20-character entry prints as 16 characters.
     */
    private void buildNestedRowsES(PdfPTable nestedTable, List<String> receivedFields, Font boldFont) {

        PdfPTable nestedR1 = new PdfPTable(1);
        nestedR1.setWidthPercentage(100);
        nestedR1.getDefaultCell().setBorder(Rectangle.NO_BORDER);

        Font nestedFont1 = new Font(boldFont.getFamily(), 6.5f);

        for(int i = 0; i < receivedFields.size(); i++) {
            String r = receivedFields.get(i);
            // Only the length is checked, so entries of exactly 13 characters print whole.
            if(r.length() > 13) {
                r = r.substring(0, 13) + "...";
            }
            insertCell2(nestedR1, r, Element.ALIGN_LEFT, 1, nestedFont1);
        }

        PdfPCell cl1 = new PdfPCell();
        cl1.addElement(nestedR1);
        cl1.setBorder(Rectangle.NO_BORDER);

        // Exactly one cell is added per call, even for an empty list, so each call fills exactly
        // one column of the grid.
        nestedTable.addCell(cl1);
    }

    /**
     * Returns today's date in the device's default time zone: two-digit month, two-digit day and
     * four-digit year, separated by hyphens.
     */
    public String getDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
        String date = "";
        try {
            date = sdf.format(new java.util.Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Concatenates the PDFs read from list into outputStream, in list order, importing every page
     * of each input onto a fresh page of a new document. The new pages use the default size of an
     * iText Document, and each imported page is drawn unscaled from the bottom-left corner. The
     * output stream is closed before returning, so the caller can't write to it afterwards.
     */
    public static void doMerge(List<InputStream> list, OutputStream outputStream)
            throws DocumentException, IOException {
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, outputStream);
        document.open();
        PdfContentByte cb = writer.getDirectContent();

        for (InputStream in : list) {
            PdfReader reader = new PdfReader(in);
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                // Source pages are numbered from 1, so a 3-page input adds its pages 1, 2 and 3 in
                // order, each on its own new page.
                document.newPage();
                //import the page from source pdf
                PdfImportedPage page = writer.getImportedPage(reader, i);
                //add the page to the destination pdf
                cb.addTemplate(page, 0, 0);
            }
        }
        outputStream.flush();
        // The document is closed before the stream, so all pages are written out before
        // outputStream is closed.
        document.close();
        outputStream.close();
    }

}
