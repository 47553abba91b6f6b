package com.zalvevel.movecoordinator.utilities;
import com.zalvevel.movecoordinator.model.inventory.report.itemContainer;
import com.zalvevel.movecoordinator.model.inventory.report.itemsFirearms;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryItem;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class CreateInventoryReport {

    /**Report Section**/
    public Document createTableBodyHighvalue(Document document, List<InventoryItem> highValueItems) {
        BaseFont fontFamily;
        try {
            // Loads Arial from the assets path with embedding on. If loading fails, the error is
            // printed and the same document is returned with no table added.
            fontFamily = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font font = new Font(fontFamily, 12);
            // The widths are relative and are scaled to the full page width; for example the "#"
            // column gets 0.4 of 7.92, about 5%.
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
            // For example, 7 items give 18 blank rows. With more than 25 items this is negative,
            // the loop never runs and no blank rows are added.
            int rowSize = totalRows - highValueItems.size();
            for(int i=0;i<rowSize;i++){
                // A single space trims to empty, so these cells take the empty-cell minimum
                // height.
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
        try {
            fontFamily = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font font = new Font(fontFamily, 12);
            // Four equal widths, so each column takes a quarter of the page.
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
                insertCellItemsContainer(table, cpCount+"",Element.ALIGN_CENTER, 1, fontItems);
                insertCellItemsContainer(table, pboCount+"",Element.ALIGN_CENTER, 1, fontItems);
                insertCellItemsContainer(table, itemCount+"",Element.ALIGN_CENTER, 1, fontItems);
            }

            insertCellItemsContainer(table, "Total",Element.ALIGN_CENTER, 1, fontColumn);
            // The totals come from the map, not from summing the list, so they show whatever the
            // caller stored under these keys; a missing key yields null.
            insertCellItemsContainer(table, listSummaryContainers.get("totalCP"),Element.ALIGN_CENTER, 1, fontColumn);
            insertCellItemsContainer(table, listSummaryContainers.get("totalPBO"),Element.ALIGN_CENTER, 1, fontColumn);
            insertCellItemsContainer(table, listSummaryContainers.get("totalItems"),Element.ALIGN_CENTER, 1, fontColumn);

            document.add(table);
        } catch (DocumentException | IOException e) { e.printStackTrace(); }
        return document;
    }
    public Document createTableBodyFirearms(Document document, List<itemsFirearms> listFirearms, String lastName) {
        BaseFont fontFamily;
        try {
            fontFamily = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font font = new Font(fontFamily, 12);
            // The widths are relative; for example the Item column gets 3.67 of 7.94, about 46% of
            // the page.
            float[] columnWidths = {3.67f,4.27f};
            Font fontColumn = new Font(font.getFamily(), 10, Font.BOLD, new BaseColor(0, 0, 0));
            Font fontItems = new Font(font.getFamily(), 8);
            Font fontTextBold = new Font(font.getFamily(), 11, Font.BOLD, new BaseColor(0, 0, 0));

            LineSeparator dottedLine = new LineSeparator();
            // A negative offset draws the dotted line below the text baseline, so it sits under
            // the sticker list.
            dottedLine.setOffset(-4);


            PdfPTable table = new PdfPTable(columnWidths);
            table.setWidthPercentage(100);
            String mergeSticker = "";
            // Joins every sticker with ", " in list order. For example "A1" and "B2" give "A1,
            // B2", and an empty list leaves an empty string.
            for(itemsFirearms value: listFirearms){
                String item = value.getSticker();
                if(mergeSticker.length()>0)item = mergeSticker+", "+item;
                mergeSticker = item;
            }
            Chunk linebreak = new Chunk(dottedLine);
            linebreak.setLineHeight(1);

            // The YES answer is always pre-marked with an X, and NO gets an empty underlined
            // blank.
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

            // A null lastName prints as the word "null", because Java string concatenation turns
            // null into that word.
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

            // The joined sticker list is underlined lower than the other answers (offset -4) so
            // that it clears the text above it.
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

            // The empty paragraph only adds 9pt of vertical space between the statement and the
            // table.
            Paragraph paragraph = new Paragraph( "" );
            paragraph.setSpacingAfter(4.5f);
            paragraph.setSpacingBefore(4.5f);
            document.add(paragraph);

            // The paragraphs are added to the document before the table, so the table always
            // appears below the statement.
            insertCellItemsFirearms(table, "Item", Element.ALIGN_CENTER, 1, fontColumn);
            insertCellItemsFirearms(table, "Details", Element.ALIGN_CENTER, 1, fontColumn);

            //insert Items
            for(int i=0;i<listFirearms.size();i++){
                itemsFirearms firearms = listFirearms.get(i);
                String sticker = firearms.getItem();
                String itemDetails = firearms.getDetails();
                insertCellItemsFirearms(table, sticker,Element.ALIGN_CENTER, 1, fontItems);
                insertCellItemsFirearms(table, itemDetails,Element.ALIGN_CENTER, 1, fontItems);
            }

            int totalRows = 10;
            // For example, 3 firearms give 7 blank rows. With more than 10 this is negative and no
            // blank rows are added.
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
                String itemID = inventoryItem.getContents();
                String weight = inventoryItem.getWeight();
                String container = inventoryItem.getPbo();
                // A null or non-numeric weight throws NumberFormatException, which the catch below
                // does not handle, so it leaves this method before the table is added.
                int progWeight = Integer.valueOf(weight);
                // shipperWeight counts only the shipper's items, while totalProgear also gets the
                // spouse's items below; for example shipper 50 and 30 with spouse 20 gives 80, 20
                // and 100.
                shipperWeight += progWeight;
                totalProgear+=progWeight;

                // The label is PBO only when pbo is "yes" and cp is "no", ignoring case; every
                // other combination is CP. A null pbo or cp throws here.
                container = container.toLowerCase().equals("yes") && inventoryItem.getCp().toLowerCase().equals("no")?"PBO":"CP";
                // For example, an item id "Desk" labelled PBO becomes "Desk(PBO)[]".
                String tempItemID = inventoryItem.getItemId()+"("+container+")[]";
                itemID = itemID+"(Progear)";
                weight = progWeight+"lbs";
                insertCellItemsProgear(table, sticker,Element.ALIGN_CENTER, 1, fontItems);
                insertCellItemsProgear(table, tempItemID,Element.ALIGN_LEFT, 1, fontItems);
                insertCellItemsProgear(table, itemID,Element.ALIGN_LEFT, 1, fontItems);
                insertCellItemsProgear(table, weight,Element.ALIGN_RIGHT, 1, fontItems);
            }
            // The two blank cells push the label into the Details column, so the subtotal lines up
            // under Weight.
            insertCellItemsProgear(table, "",Element.ALIGN_CENTER, 1, fontItems);
            insertCellItemsProgear(table, "",Element.ALIGN_LEFT, 1, fontItems);
            insertCellItemsProgear(table, "Total Pro-Gear Weight Shipper",Element.ALIGN_RIGHT, 1, fontItems);
            insertCellItemsProgear(table, shipperWeight+"lbs",Element.ALIGN_RIGHT, 1, fontItems);
            //spouse progears
            for(int i=0;i<listProgearSpouse.size();i++){
                InventoryItem inventoryItem = listProgearSpouse.get(i);
                String sticker = inventoryItem.getSticker();
                String contents = inventoryItem.getContents();
                String weight = inventoryItem.getWeight();
                String container = inventoryItem.getPbo();
                // A null or non-numeric weight throws NumberFormatException, which the catch below
                // does not handle.
                int progWeight = Integer.valueOf(weight);
                counter += progWeight;
                totalProgear+= progWeight;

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
        try {
            fontFamily = BaseFont.createFont("assets/arial.ttf", "UTF-8", true);
            Font font = new Font(fontFamily, 12);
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

            // writeSelectedRows draws at absolute positions and needs the table's total width set;
            // the width percentage only applies when the table is added to the document flow.
            table.setTotalWidth(585.2f);
            FooterTable event = new FooterTable(table);
            // This adds to any page event already registered on the writer and draws the footer at
            // the end of every later page; it does not clear earlier events.
            writer.setPageEvent(event);
        } catch (DocumentException e) { e.printStackTrace();
        } catch (IOException e) { e.printStackTrace();
        }
    }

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

            // writeSelectedRows draws at absolute positions and needs the table's total width set;
            // the width percentage only applies when the table is added to the document flow.
            table.setTotalWidth(585.2f);
            // In iText 5, passing null to setPageEvent clears every page event already registered;
            // a non-null call only adds to them, so without this line the earlier footer would
            // keep drawing on top of this one.
            writer.setPageEvent(null);
            FooterTable2 event = new FooterTable2(table);
            writer.setPageEvent(event);
        } catch (DocumentException e) { e.printStackTrace();
        } catch (IOException e) { e.printStackTrace();
        }
    }

    /**Sub Methods Section**/
    private void insertCell(PdfPTable table, String text, int align, int colspan, Font font){

        // The text must not be null, because trim throws before any cell is made.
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
        if(insert.trim().equalsIgnoreCase("")){
            cell.setMinimumHeight(10f);
        }
        //add the cell to the table
        table.addCell(cell);

    }

    private void insertCellDescriptiveHeader(PdfPTable table, String text, int align, int colspan, Font font){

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
        // Text made only of whitespace trims to empty and gets a 10pt minimum height, so blank
        // rows keep their height.
        if(insert.trim().equalsIgnoreCase("")){
            cell.setMinimumHeight(10f);
        }
        //add the cell to the table
        table.addCell(cell);

    }

    private void insertCellItems(PdfPTable table, String text, int align, int colspan, Font font){

        // Every getter value passed in must be non-null, because trim throws a
        // NullPointerException that the callers' catches do not handle.
        String insert = text.trim();
        PdfPCell cell = new PdfPCell(new Phrase(insert, font));

        //set the cell alignment
        cell.setHorizontalAlignment(align);
        cell.setUseAscender(true);
        // Item cells use the same 2.5pt padding and 10pt empty minimum as the other item tables,
        // but are fixed at 13pt below.
        cell.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);

        //set the cell column span in case you want to merge two or more cells
        cell.setColspan(colspan);

        //in case there is no text and you want to create an empty row
        cell.setPadding(2.5f);
        if(insert.trim().equalsIgnoreCase("")){
            cell.setMinimumHeight(10f);
        }
        // Every row is held at 13pt, so the 10pt minimum above only matters if this line is
        // removed.
        cell.setFixedHeight(13);
        //add the cell to the table
        table.addCell(cell);

    }

    private void insertCellItemsDetail(PdfPTable table, String text, int align, int colspan){
        BaseFont fontFamily = null;
        try {
            // If the font cannot be loaded, the error is only printed and fontFamily stays null
            // for the Font built below.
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
        // Text over 128 characters is kept whole, with a line break after the 128th character, and
        // drawn at 4pt instead of 5pt. For example, 200 characters become 128, a newline, then 72.
        // Exactly 128 stays on one line at 5pt.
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
        // Firearm rows are fixed at 27pt, twice the height of the other item tables.
        cell.setFixedHeight(27);
        //add the cell to the table
        table.addCell(cell);

    }

    /**
     * Inner non-static class, so it can only be created through an instance of
     * CreateInventoryReport.
     */
    public class FooterTable extends PdfPageEventHelper{
        protected PdfPTable footer;
        public FooterTable(PdfPTable footer){
            this.footer = footer;
        }
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            // Writes all rows (0 to -1 means to the last row) with the table's top-left corner
            // 13pt from the left edge and 134pt up from the bottom of the page.
            footer.writeSelectedRows(0, -1, 13f, 134f, writer.getDirectContent());
        }
    }
    public class FooterTable2 extends PdfPageEventHelper{
        protected PdfPTable footer;
        public FooterTable2(PdfPTable footer){
            this.footer = footer;
        }
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            // Same as FooterTable, but the top edge sits at 199pt, leaving room for a taller
            // footer.
            footer.writeSelectedRows(0, -1, 13f, 199f, writer.getDirectContent());
        }
    }
}
