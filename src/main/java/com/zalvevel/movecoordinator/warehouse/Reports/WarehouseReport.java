/*
 * Builds a landscape PDF of shipping labels, one page per item, in the app's files directory.
 * createPDF reads the client strings once and then, for each item, fills six tables using four
 * cell helpers that differ only in vertical alignment. The title table is added through the
 * document flow, and the other five tables are drawn at fixed coordinates on the page's direct
 * content. Each item ends with a page break. The document and writer are closed in every case, and
 * the result reports success as a boolean.
 */
package com.zalvevel.movecoordinator.warehouse.Reports;

import android.content.Context;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.warehouse.WarehouseReportActivity;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPage;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WarehouseReport {

    private MoveDBHelper dbHelper;
    private Context context;
    private String TAG = "CreateInventoryReport";
    protected PdfNumber orientation = PdfPage.LANDSCAPE;

    /**
     * Starts empty and is replaced by the list passed to each createPDF call.
     */
    private List<WarehouseReportActivity.Item> items;

    public WarehouseReport(Context context, MoveDBHelper dbHelper) {
        this.context = context;
        this.dbHelper = dbHelper;
        items = new ArrayList<>();
    }


    /**
     * Writes one landscape letter page per item to Shipment_Label.pdf in the app's files
     * directory, replacing any earlier file. The values map must hold String entries for shipper,
     * reference, from, to and code. Returns false when the file could not be written whole.
     */
    public boolean createPDF(HashMap<String, Object> values, List<WarehouseReportActivity.Item> items) {
        // Rotated letter is 792 points wide and 612 high, so the absolute y values below (510,
        // 400, 325, 280, 80) count up from the bottom of a 612-point-high page.
        Document document = new Document(PageSize.LETTER.rotate());

        this.items = items;

        //Valores para información de cliente
        final String shipper = (String) values.get("shipper");
        final String reference = (String) values.get("reference");
        final String from = (String) values.get("from");
        final String to = (String) values.get("to");
        final String code = (String) values.get("code");

        PdfWriter writer = null;
        try {
            String path = context.getFilesDir().toString();
            // Creating Font
            BaseFont arial = BaseFont.createFont("assets/fonts/arial.ttf", "UTF-8", true);

            // Getting reference to the font.
            Font baseFont = new Font(arial, 12f);

            // Getting reference to the Output File.
            File outputFile = new File(path, "Shipment_Label.pdf");
            // Getting instance of the PdfWriter class to write to the output stream.
            writer = PdfWriter.getInstance(document, new FileOutputStream(outputFile));
            // Margins are left 15, right 15, top 20, bottom 20. Only tableTitle1 goes through the
            // document flow and uses them; the absolutely placed tables ignore them.
            document.setMargins(15, 15, 20, 20);
            document.open();
            // Marks the first page as used so close() succeeds even when no label is written.
            writer.setPageEmpty(false);

            for (WarehouseReportActivity.Item i : items) {
                Font fontTitle = new Font(baseFont.getFamily(), 60f, Font.BOLD, new BaseColor(0, 0, 0));
                Font fontCode = new Font(baseFont.getFamily(), 50f, Font.BOLD, new BaseColor(0, 0, 0));
                Font fontBold = new Font(baseFont.getFamily(), 12f, Font.BOLD, new BaseColor(0, 0, 0));
                Font fontNormal = new Font(baseFont.getFamily(), 12f, Font.NORMAL, new BaseColor(0, 0, 0));

                //Configuracion tablas
                float[] columnWidths1 = {7.94f};
                float[] columnWidths2 = {1f, 6.5f};
                float[] columnWidths3 = {2f, 1.5f};

                // Creating the Pdf table for Title.
                PdfPTable tableTitle1 = new PdfPTable(columnWidths1);
                PdfPTable tableSubTitle = new PdfPTable(columnWidths2);
                PdfPTable tableTitle2 = new PdfPTable(columnWidths1);
                PdfPTable tableData = new PdfPTable(columnWidths3);
                PdfPTable tableCode = new PdfPTable(columnWidths1);
                PdfPTable tableBox = new PdfPTable(columnWidths1);

                // Setting the Pdf Table Width Percentage.
                tableTitle1.setWidthPercentage(100);
                tableSubTitle.setWidthPercentage(100);
                tableTitle2.setWidthPercentage(100);
                // Width percentages apply only to tables added with document.add. The tables drawn
                // with writeSelectedRows take their width from setTotalWidth instead.
                tableData.setWidthPercentage(10);
                tableCode.setWidthPercentage(100);
                tableBox.setWidthPercentage(90);

                // A null shipper, from, to or reference throws here or in trim(). The general
                // catch takes it, so later labels are not written, the document is still closed
                // and false is returned.
                insertTitle1(tableTitle1, shipper.toUpperCase(), Element.ALIGN_LEFT, 1, fontTitle);
                // The subtitle table has two columns, so each label/value pair fills one row:
                // Shipper, From, To.
                insertSubtitleBold(tableSubTitle, "Shipper: ", Element.ALIGN_RIGHT, 1, fontBold);
                insertSubtitle(tableSubTitle, shipper.toUpperCase(), Element.ALIGN_LEFT, 1, fontNormal);
                insertSubtitleBold(tableSubTitle, "From:", Element.ALIGN_RIGHT, 1, fontBold);
                insertSubtitle(tableSubTitle, from, Element.ALIGN_LEFT, 1, fontNormal);
                insertSubtitleBold(tableSubTitle, "To: ", Element.ALIGN_RIGHT, 1, fontBold);
                insertSubtitle(tableSubTitle, to, Element.ALIGN_LEFT, 1, fontNormal);
                insertTitle1(tableTitle2, reference, Element.ALIGN_LEFT, 1, fontTitle);
                insertSubtitleBold(tableData, "GROSS LBS: ", Element.ALIGN_RIGHT, 1, fontBold);
                // Concatenating with "" turns the numeric getter result into text, which the cell
                // helpers then trim.
                insertSubtitle2(tableData, "" + i.getGross(), Element.ALIGN_RIGHT, 2, fontNormal);
                insertSubtitleBold(tableData, "TARE LBS: ", Element.ALIGN_RIGHT, 1, fontBold);
                insertSubtitle2(tableData, "" + i.getTare(), Element.ALIGN_RIGHT, 2, fontNormal);
                insertSubtitleBold(tableData, "NET LBS: ", Element.ALIGN_RIGHT, 1, fontBold);
                insertSubtitle2(tableData, "" + i.getNet(), Element.ALIGN_RIGHT, 2, fontNormal);
                insertSubtitleBold(tableData, "CUFT: ", Element.ALIGN_RIGHT, 1, fontBold);
                insertSubtitle2(tableData, "" + i.getCube(), Element.ALIGN_RIGHT, 2, fontNormal);
                insertTitle1(tableCode, "CODE - " + code, Element.ALIGN_RIGHT, 1, fontCode);
                // The box number comes from the item's own id, not its position in the list. With
                // three items, an item with id 2 prints "BOX 2 - 3".
                insertTitle1(tableBox, "BOX " + i.getId() + " - " + items.size(), Element.ALIGN_RIGHT, 1, fontCode);

                // Flows at the top margin of the current page. Everything below is drawn at fixed
                // positions regardless of how much space this title used.
                document.add(tableTitle1);
                tableSubTitle.setTotalWidth(600);
                // Rows -1 to -1 write every row. The x and y give the table's top-left corner:
                // this 600-point-wide table starts 50 points from the left edge, with its top 510
                // points above the bottom edge.
                tableSubTitle.writeSelectedRows(-1, -1, 50f, 510f, writer.getDirectContent());
                tableTitle2.setTotalWidth(600);
                tableTitle2.writeSelectedRows(-1, -1, 30f, 400f, writer.getDirectContent());
                tableData.setTotalWidth(200);
                tableData.writeSelectedRows(-1, -1, 15f, 325f, writer.getDirectContent());
                tableCode.setTotalWidth(600);
                // The negative x moves the table partly off the left edge. It spans x -20 to 580,
                // so the right-aligned code ends near 576 after the 3.6 padding.
                tableCode.writeSelectedRows(-1, -1, -20f, 280f, writer.getDirectContent());
                tableBox.setTotalWidth(600);
                // Rows 0 to -1 also cover every row. The box line spans x -70 to 530, with its top
                // 80 points above the page bottom.
                tableBox.writeSelectedRows(0, -1, -70f, 80f, writer.getDirectContent());
                // Starts a fresh page so the next item's fixed-position tables do not draw over
                // this one.
                document.newPage();
            }
        } catch (DocumentException ex) {
            ex.printStackTrace();
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            // Closing the document finishes the PDF. The writer is null when the failure came
            // before PdfWriter.getInstance.
            document.close();
            if (writer != null)
                writer.close();
        }
        // Reached only when every item was written without an exception.
        return true;
    }

    /**
     * Makes one borderless cell with 3.6 padding on all sides and the given column span. A value
     * that is blank after trimming still gets a 10-point minimum height, so its row keeps space.
     * insertSubtitle does exactly the same.
     */
    private void insertTitle1(PdfPTable table, String value, int align, int cols, Font baseFont) {
        PdfPCell cell = new PdfPCell(new Phrase(value.trim(), baseFont));
        cell.setHorizontalAlignment(align);
        cell.setUseAscender(true);
        cell.setVerticalAlignment(0);
        cell.setColspan(cols);
        cell.setPadding(3.6f);
        cell.setBorder(Rectangle.NO_BORDER);
        if (value.trim().equalsIgnoreCase(""))
            cell.setMinimumHeight(10f);
        table.addCell(cell);
    }

    /**
     * Same as insertTitle1, but the text sits at the bottom of its cell.
     */
    private void insertSubtitleBold(PdfPTable table, String value, int align, int cols, Font baseFont) {
        PdfPCell cell = new PdfPCell(new Phrase(value.trim(), baseFont));
        cell.setHorizontalAlignment(align);
        cell.setUseAscender(true);
        cell.setVerticalAlignment(Element.ALIGN_BOTTOM);
        cell.setColspan(cols);
        cell.setPadding(3.6f);
        cell.setBorder(Rectangle.NO_BORDER);
        if (value.trim().equalsIgnoreCase(""))
            cell.setMinimumHeight(10f);
        table.addCell(cell);
    }

    private void insertSubtitle(PdfPTable table, String value, int align, int cols, Font baseFont) {
        PdfPCell cell = new PdfPCell(new Phrase(value.trim(), baseFont));
        cell.setHorizontalAlignment(align);
        cell.setUseAscender(true);
        cell.setVerticalAlignment(0);
        cell.setColspan(cols);
        cell.setPadding(3.6f);
        cell.setBorder(Rectangle.NO_BORDER);
        if (value.trim().equalsIgnoreCase(""))
            cell.setMinimumHeight(10f);
        table.addCell(cell);
    }

    /**
     * Same as insertTitle1, but the text is centred vertically. It is used for the weight and cube
     * values that span two columns.
     */
    private void insertSubtitle2(PdfPTable table, String value, int align, int cols, Font baseFont) {
        PdfPCell cell = new PdfPCell(new Phrase(value.trim(), baseFont));
        cell.setHorizontalAlignment(align);
        cell.setUseAscender(true);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setColspan(cols);
        cell.setPadding(3.6f);
        cell.setBorder(Rectangle.NO_BORDER);
        if (value.trim().equalsIgnoreCase(""))
            cell.setMinimumHeight(10f);
        table.addCell(cell);
    }
}
