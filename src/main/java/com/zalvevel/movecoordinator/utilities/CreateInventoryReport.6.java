package com.zalvevel.movecoordinator.utilities;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPCellEvent;
import com.itextpdf.text.pdf.PdfPTable;
import java.io.IOException;
import java.util.HashMap;

/**
 * Builds sections of an inventory report as PDF table cells. Each insert method appends to the
 * table it is given, so the call order fixes where a section lands in the grid.
 */
public class CreateInventoryReport {
    /**
     * This image is drawn in the driver signature cell of both insertCellTblR2 variants.
     */
    private Image signatureI = null;
    /**
     * This image is drawn in the owner signature cell, and only while exists is 1.
     */
    private Image signatureF = null;
    /**
     * Only the value 1 enables the owner signature image.
     */
    private int exists = 0;

    //stretches the image over the whole cell, drawn on the background canvas
    class ImageEvent implements PdfPCellEvent {

        protected Image img;

        public ImageEvent(Image img) {
            this.img = img;
        }

        @Override
        public void cellLayout(
                final PdfPCell cell, final Rectangle rect, final PdfContentByte[] canvas) {
            // The image is stretched to the exact cell rectangle at every layout, so its aspect
            // ratio is not kept.
            img.scaleAbsolute(rect.getWidth(), rect.getHeight());
            img.setAbsolutePosition(rect.getLeft(), rect.getBottom());
            // The background canvas lies under the cell's text, so anything written in the cell
            // stays on top of the image.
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

        @Override
        public void cellLayout(
                final PdfPCell cell, final Rectangle rect, final PdfContentByte[] canvas) {
            PdfContentByte pcb = canvas[PdfPTable.TEXTCANVAS];
            // wPct and hPct are fractions of the cell, so 0.5 puts x at the middle of the width.
            float x = rect.getLeft() + wPct * rect.getWidth();
            // Subtracting the leading leaves room for one line above the baseline. With a 28pt
            // cell, leading 14 and hPct 0.5, y = bottom + 0.5 × (28 − 14) = bottom + 7.
            float y = rect.getBottom() + hPct * (rect.getHeight() - content.getLeading());
            ColumnText.showTextAligned(pcb, alignment, content, x, y,
                    0);
        }
    }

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
        // The fixed 20pt height applies to every cell, empty or not, and text that does not fit is
        // cut off.
        cell.setFixedHeight(20.0f);
        //add the call to the table
        table.addCell(cell);
    }

    private void insertCell2(PdfPTable table, String text, int align,
                             int colspan, Font font) {

        //create a new cell with the specified Text and Font
        PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
        //set the cell alignment
        cell.setHorizontalAlignment(align);
        //set the cell column span in case you want to merge two or more cells
        cell.setColspan(colspan);
        cell.setPadding(0.5f);
        // With no border and only 0.5pt padding, these cells read as plain text rather than as a
        // grid.
        cell.setBorder(0);
        //in case there is no text and you wenat to create an empty row
        if (text.trim().equalsIgnoreCase("")) {
            cell.setMinimumHeight(10f);
        }
        //add the call to the table
        table.addCell(cell);

    }

    private void insertCellTblR1(PdfPTable table) {
        // Column widths are relative: 1 to 2.96 gives the label column about 25% of the width (1 /
        // 3.96).
        PdfPTable tableTmp = new PdfPTable(new float[]{1, 2.96f});

        // If the font file can't be loaded, the stack trace is printed and no cell reaches the
        // outer table, so every later cell there moves up one position. The same holds for each
        // insert method below.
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
            cellTmp.setBorder(0);
            cellTmp.addElement(ph1);
            // Right padding keeps the right-aligned label clear of the text column.
            cellTmp.setPaddingRight(15f);
            tableTmp.addCell(cellTmp);
            PdfPCell cellTmp1 = new PdfPCell();
            cellTmp1.setBorder(0);
            cellTmp1.addElement(ph2);
            cellTmp1.setPaddingRight(10f);
            cellTmp1.setUseAscender(true);
            cellTmp1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            tableTmp.addCell(cellTmp1);
            PdfPCell cellTmp2 = new PdfPCell(tableTmp);
            // The fixed 65pt matches the four 16.25pt rows that insertCellTblR2 builds.
            cellTmp2.setFixedHeight(65f);
            table.addCell(cellTmp2);

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This differs from insertCellTblR1C only in the fixed height: 226pt here, 112pt there.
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
            // The 226pt height matches the block from insertCellTblR2HV: a 114pt caution cell plus
            // four 28pt rows (114 + 4 × 28 = 226), so this label spans the whole section beside
            // it.
            cellTmp.setFixedHeight(226f);
            table.addCell(cellTmp);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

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
            // The 112pt height matches the four 28pt rows of insertCellTblR2C (4 × 28 = 112) and
            // the 112pt cells of insertCellTblR3 and insertCellTblR4.
            cellTmp.setFixedHeight(112f);
            table.addCell(cellTmp);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * serials is read for lotNumber, stickerColor, stickerNumber and lastStickerNumber. The values
     * go into a two-column grid laid out as label row, value row, label row, value row.
     */
    private void insertCellTblR2(PdfPTable table, HashMap<String, String> serials) {
        // Four rows of 16.25pt give 65pt (4 × 16.25 = 65), the same fixed height as the section
        // from insertCellTblR1.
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

    private void insertCellTblR2HV(PdfPTable table) {
        // Relative widths 2.06 to 0.9 give the name column about 70% of the width (2.06 / 2.96)
        // and the date column about 30%.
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
            // Top alignment starts the justified text at the top of the 114pt cell.
            cellTmp.setVerticalAlignment(Element.ALIGN_TOP);
            cellTmp.setFixedHeight(114f);
            // Spanning both columns puts the caution text on a row of its own above the signature
            // rows.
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
            ph2 = new Paragraph(getDate(), normalFont);
            ph1.setAlignment(Paragraph.ALIGN_CENTER);
            ph2.setAlignment(Paragraph.ALIGN_CENTER);
            // The driver signature is always drawn from signatureI; only the owner signature below
            // falls back to a blank cell.
            ImageEvent event1 = new ImageEvent(Image.getInstance(signatureI));
            cellTmp1.setFixedHeight(28f);
            cellTmp1.setCellEvent(event1);
            // A second setCellEvent call adds this event beside the image event instead of
            // replacing it, so both run at layout. The empty phrase draws nothing; its leading of
            // 14 only enters the y position.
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
            // The owner signature is drawn only when exists is 1 and signatureF is set. Otherwise
            // the cell holds a blank paragraph and still keeps its 28pt height.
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
     * These are the same signature rows as insertCellTblR2HV without the caution block, so the
     * section is 4 × 28 = 112pt high.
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
            // As in insertCellTblR2HV, the image event and the position event both run on this
            // 28pt cell.
            ImageEvent event1 = new ImageEvent(Image.getInstance(signatureI));
            cellTmp1.setFixedHeight(28f);
            cellTmp1.setCellEvent(event1);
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
            // The label fills the first of the two columns, and insertInnerCellTbl1 supplies the
            // rest of the row.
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
            // The label fills the first of the two columns, and insertInnerCellTbl2 supplies the
            // rest of the row.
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

}
