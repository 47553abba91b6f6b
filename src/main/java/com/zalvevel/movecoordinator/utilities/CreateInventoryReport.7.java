package com.zalvevel.movecoordinator.utilities;
import android.util.Log;
import com.itextpdf.text.Document;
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
import com.itextpdf.text.pdf.PdfImportedPage;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPCellEvent;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// Builds a PDF inventory report: the table-cell builders for signature blocks,
// the nested row helpers, the date helper, the PDF merge routine and the cell
// and page event classes.
public class CreateInventoryReport {

    private String TAG           = CreateInventoryReport.class.getSimpleName();

    private Image signatureI     = null;
    private Image signatureF     = null;
    /**
     * 1 together with a non-null signatureF makes insertInnerCellTbl1 draw the owner signature;
     * any other value leaves that box blank.
     */
    private int   exists         = 0;

    private void insertCellTblR4HV(PdfPTable table) {

        // Relative widths: the signature column gets about 70% (2.06 / 2.96) and the date column
        // about 30%.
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
            // The fixed height does not grow with the text, so the whole caution paragraph must
            // fit in 114 pt at 8 pt.
            rowExRow1.setFixedHeight(114);
            // The caution spans both columns, so this counts as one complete row of the two-column
            // table.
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
            // Using the ascender, together with middle alignment, centres the label from the top
            // of the glyphs instead of the leading.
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
            // The single-space paragraphs leave blank boxes of the fixed height for signing and
            // dating by hand.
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

            // Each builder adds exactly one cell to the caller's table: the whole nested table
            // wrapped in a PdfPCell.
            table.addCell(new PdfPCell(tbl));

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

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
            // The driver date is filled with today's date, unlike the blank date cells of the
            // other builders.
            Paragraph f2 = new Paragraph(getDate(), font);
            f1.setAlignment(Paragraph.ALIGN_CENTER);
            f2.setAlignment(Paragraph.ALIGN_CENTER);

            // signatureI must be set before this method runs. The driver signature is always
            // drawn, and the owner signature only when exists is 1.
            ImageEvent event = new ImageEvent(Image.getInstance(signatureI));
            cR11.setFixedHeight(28);
            // iText combines a second setCellEvent call with the first, so both the image and the
            // position event run for this cell.
            cR11.setCellEvent(event);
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
            // Both branches add exactly one cell, which keeps the owner row at two cells. The date
            // cell that follows shows today's date whether or not a signature was drawn.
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

    private void buildNestedRowsHeader(PdfPTable table, String fields[], List<String> receivedFields2, List<String> damagedFields2, Font boldFont) {

        PdfPTable nestedR1 = new PdfPTable(1);
        nestedR1.setWidthPercentage(100);
        nestedR1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        PdfPTable nestedR2 = new PdfPTable(5);
        nestedR2.setWidthPercentage(100);
        PdfPTable nestedR3 = new PdfPTable(3);
        nestedR3.setWidthPercentage(100);

        // The 5 pt font is also what buildNestedRowsES receives, and it derives its own 6.5 pt
        // font from the family.
        Font nestedFont1 = new Font(boldFont.getFamily(), 5f);

        for(int i = 0; i < fields.length; i++) {
            insertCell2(nestedR1, fields[i], Element.ALIGN_LEFT, 1, nestedFont1);
        }

        PdfPCell clR1 = new PdfPCell();
        clR1.addElement(nestedR1);
        clR1.setFixedHeight(70);
        table.addCell(clR1);


        // 5 columns of 6 received entries each
        int c = 0;
        // Every column calls buildNestedRowsES even when the list is empty, so each row of
        // nestedR2 always receives exactly 5 cells and is complete.
        for (int i = 0; i < 5; i++) {
            List<String> a = new ArrayList<>();
            if(receivedFields2.size() > 0) {
                for (int ib = 0; ib < 6; ib++) {
                    // When the list is non-empty it must hold at least 30 entries, since all five
                    // columns read six slots each. A null entry is skipped but still uses up its
                    // slot, so that column shows fewer lines.
                    if(receivedFields2.get(c) != null) {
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
        for (int i = 0; i < 3; i++) {
            List<String> a = new ArrayList<>();
            if(damagedFields2.size() > 0) {
                for (int ib = 0; ib < 7; ib++) {
                    // A non-empty list must hold at least 21 entries: the break only leaves the
                    // inner loop, and the next column starts reading at the index where it
                    // stopped. Entries past the 21st are never shown.
                    a.add(damagedFields2.get(c2));
                    c2++;
                    if(c2 == damagedFields2.size()) {
                        break;
                    }
                }
            }
            // Always called three times, so nestedR3 gets one cell per column even when the
            // damaged list is empty.
            buildNestedRowsES(nestedR3, a, nestedFont1);
        }

        PdfPCell cNext2 = new PdfPCell();
        cNext2.addElement(nestedR3);
        table.addCell(cNext2);
    }

    private void buildNestedRowsES(PdfPTable nestedTable, List<String> receivedFields, Font boldFont) {

        PdfPTable nestedR1 = new PdfPTable(1);
        nestedR1.setWidthPercentage(100);
        nestedR1.getDefaultCell().setBorder(Rectangle.NO_BORDER);

        // Only the family of the passed font is kept; its style and embedded base font are not
        // carried over.
        Font nestedFont1 = new Font(boldFont.getFamily(), 6.5f);

        for(int i = 0; i < receivedFields.size(); i++) {
            String r = receivedFields.get(i);
            // Longer entries keep their first 13 characters plus an ellipsis. For example,
            // "Refrigerator-large" (18 characters) becomes "Refrigerator-...". Entries must not be
            // null.
            if(r.length() > 13) {
                r = r.substring(0, 13) + "...";
            }
            insertCell2(nestedR1, r, Element.ALIGN_LEFT, 1, nestedFont1);
        }

        PdfPCell cl1 = new PdfPCell();
        cl1.addElement(nestedR1);
        cl1.setBorder(Rectangle.NO_BORDER);

        nestedTable.addCell(cl1);
    }

    /**
     * Returns today's date as two-digit month, two-digit day and four-digit year, joined by
     * hyphens, in the default time zone. If formatting fails, an empty string is returned.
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
     * Concatenates all pages of every input PDF, in list order, into one output document. This
     * closes the output stream, so callers must not write to it afterwards.
     */
    public static void doMerge(List<InputStream> list, OutputStream outputStream)
            throws DocumentException, IOException {
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, outputStream);
        document.open();
        PdfContentByte cb = writer.getDirectContent();

        for (InputStream in : list) {
            PdfReader reader = new PdfReader(in);
            // PdfReader page numbers start at 1, so the loop runs up to and including the page
            // count.
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                document.newPage();
                //import the page from source pdf
                PdfImportedPage page = writer.getImportedPage(reader, i);
                //add the page to the destination pdf
                cb.addTemplate(page, 0, 0);
            }
        }
        outputStream.flush();
        document.close();
        outputStream.close();
    }

    class ImageEvent implements PdfPCellEvent {
        protected Image img;

        public ImageEvent(Image image) {
            this.img = image;
        }

        @Override
        public void cellLayout(PdfPCell cell, Rectangle position,
                               PdfContentByte[] canvases) {
            // The image is stretched to the exact cell size, so its aspect ratio is not kept.
            img.scaleAbsolute(position.getWidth(), position.getHeight());
            img.setAbsolutePosition(position.getLeft(), position.getBottom());
            // Drawing on the background canvas keeps the image under the cell borders and any
            // text.
            PdfContentByte canvas = canvases[PdfPTable.BACKGROUNDCANVAS];
            try {
                canvas.addImage(img);
            } catch (DocumentException de) {
            }
        }
    }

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
        public void cellLayout(PdfPCell cell, Rectangle position, PdfContentByte[] canvases) {
            PdfContentByte canvas = canvases[PdfPTable.TEXTCANVAS];
            // For example, with a 200 pt wide cell and wPct 0.5, the text is anchored 100 pt from
            // the left edge, and the alignment is applied around that point.
            final float x = position.getLeft() + (position.getWidth() * wPct);
            // The vertical position subtracts the leading before scaling. For a 28 pt cell, a 14
            // pt leading and hPct 0.5, the baseline sits 7 pt above the cell bottom.
            final float y = position.getBottom() + ((position.getHeight() - content.getLeading()) * hPct);
            ColumnText.showTextAligned(canvas, alignment, content, x, y, 0);
        }
    }

    public class FooterTable extends PdfPageEventHelper {
        protected PdfPTable footer;

        public FooterTable(PdfPTable footer) {
            this.footer = footer;
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
                // Writes all rows with the table's top-left corner 13 pt from the left and 134 pt
                // above the page bottom on every page. The table needs a total width set for
                // writeSelectedRows to lay it out.
                footer.writeSelectedRows(0, -1, 13, 134, writer.getDirectContent());

        }
    }

    public class FooterTable2 extends PdfPageEventHelper {
        protected PdfPTable footer;

        public FooterTable2(PdfPTable footer) {
            this.footer = footer;
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
                // Same as FooterTable, but the top edge is at 199 pt, which leaves 65 pt more room
                // for a taller footer.
                footer.writeSelectedRows(0, -1, 13, 199, writer.getDirectContent());
        }
    }
}
