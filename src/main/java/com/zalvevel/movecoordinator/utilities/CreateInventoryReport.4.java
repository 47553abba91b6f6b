package com.zalvevel.movecoordinator.utilities;
import android.database.Cursor;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.model.inventory.report.itemContainer;
import com.zalvevel.movecoordinator.model.inventory.report.itemsFirearms;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryItem;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds iText report sections into a Document supplied by the caller. Each report method writes a
 * header, a symbols legend (except container summary), a body table and a footer, in that order,
 * and returns the same Document.
 */
public class CreateInventoryReport {

    private MoveDBHelper dbHelper;
    private String TAG = "CreateInventoryReport";
    private String edcid_login;

    /*
     *  DESCRIPTIVE INVENTORY REPORT
     */
    public Document DescriptiveInventoryReport(Document document,  HashMap<String, String> FILE_DETAIL, List<InventoryItem> data, boolean multipage, int num_page, int total_page ){
        // Only DocumentException is caught. Content already written stays in the document, and
        // later sections are skipped.
        try {
            Paragraph p = new Paragraph("");
            // An empty list throws IndexOutOfBoundsException at data.get(0). That exception is not
            // a DocumentException, so it passes through this method's catch to the caller. The
            // footer range takes lot, color and first sticker from position 0 and the last sticker
            // from the end, so list order decides what the footer shows.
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
            // The same Paragraph object is reused for every gap. Each gap sets its spacing again
            // because the previous setting stays on the shared object.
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
            e.printStackTrace();
        }
        return document;
    }

    /*
     * HIGH VALUE INVENTORY REPORT
     */
    public Document HighValueInventoryReport(Document document, HashMap<String, String> FILE_DETAIL, List<InventoryItem> data, boolean multipage, int num_page , int total_pages){
        try {

            // Unlike the descriptive and firearms reports, this method reads no list positions, so
            // an empty list does not throw here.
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
        try {

            // Same rule as the descriptive report: an empty list throws IndexOutOfBoundsException
            // past the catch. The footer range comes from the first and last list positions.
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
        try {

            // The footer gets the same four keys as the other reports, but with blank values,
            // because this report has no lot or sticker range.
            HashMap<String, String> FOOTER_DETAIL = new HashMap<>();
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


        try{
            String FILE_REFERNCE = FILE_DETAIL.get("reference");
            String PICKUPADDRESS = FILE_DETAIL.get("pickupAddress");
            String DELIVERYADDRESS = FILE_DETAIL.get("deliveryAddress");
            String ORIGINAGENT = FILE_DETAIL.get("originAgent");
            String SHIPPERS = FILE_DETAIL.get("shipperName");

            // origin agent string
            String ORIGINA= ORIGINAGENT.replaceAll("\n","");
            Log.d(TAG, "size: "+ORIGINA.length()+"");
            // Origin agent longer than 45 characters is cut to 40 plus "...". For example, a
            // 50-character name prints as 43 characters. Names of 41 to 45 characters are left
            // whole.
            if(ORIGINA.length()>45){
                String substring = ORIGINA.substring(0, 40);
                ORIGINA = substring+"...";
            }
            // pickup address string
            String PICKUPADD = PICKUPADDRESS.replaceAll("\n","");
            // Addresses longer than 55 characters are cut to 45 plus "...". For example, a
            // 60-character address prints as 48 characters.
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
            // Relative widths: 3.27+3.27+1.38 = 7.92, so Reference takes about 17% of the row. The
            // two address columns split the row evenly.
            float[] colWidth3 = {3.27f,3.27f, 1.38f}; // widths column shipperName / orginAgent / reference
            float[] colWidth2 = {3.97f,3.97f}; // widths column pickupAddress / deliveryAddress

            /* Table */
            PdfPTable table = new PdfPTable(colWidth1);
            // Every header table spans the full width, so the stacked tables line up edge to edge.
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

            // These defaults apply only to the page label added through addCell(Phrase) just
            // below. Because the table has one column, the label takes a full row above the title.
            table.getDefaultCell().setBorderColor(BaseColor.WHITE);
            table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
            // A total of 0 means the total is unknown. Then only the current page prints, as "Page
            // 2" instead of "Page 2 of 5".
            if(total_pages!=0){
                // The label uses Helvetica 6 rather than the Arial asset font used by the rest of
                // the header.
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
        // Both cursors are declared outside the try so the finally block can close them on every
        // path, including exceptions not caught here.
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
            table3.setWidthPercentage(100);



            // The three header cells must match the three widths of colHeaderWidths3 so that each
            // heading sits over its column.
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

                    // Damage location codes fill the Exception Symbols column, in cursor order, as
                    // "code - name".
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
                    // Item condition codes go into the descriptive list, in cursor order, as "code
                    // - name".
                    listDescriptive.add(concat);
                }
            }


            // Build the table rows
            buildNestedRowsHeader(table3, rowValues, listDescriptive, listException, symbolsFont);

            document.add(table3);

        } catch (DocumentException | IOException e) {
            // Only DocumentException and IOException are caught. Other exceptions pass to the
            // caller after the finally block closes the cursors.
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

                // Each item adds exactly nine cells, matching the nine widths and nine header
                // cells. A different count would shift every following cell into the wrong column.
                insertCellItems(table, sticker, Element.ALIGN_CENTER,1, MyFontItems);
                insertCellItems(table, "", Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, "", Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, "", Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, "", Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, item, Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItemsDetail(table, details, Element.ALIGN_LEFT,1);
                insertCellItems(table, room, Element.ALIGN_LEFT,1, MyFontItems);
                insertCellItems(table, notes, Element.ALIGN_LEFT,1, MyFontItems);
            }

            // fill the table up to 30 rows with blank ones
            for(int i = 0; i < (30-data.size()); i++){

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



}
