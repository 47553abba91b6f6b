/*
 * Draws the WebView's whole rendered content onto one white bitmap, then cuts it into slices with
 * the Letter page's aspect ratio. Each slice is written as one full-page image in a margin-free
 * PDF. Failures while writing are caught and only printed.
 */
package com.zalvevel.movecoordinator.utilities.crew_functions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.webkit.WebView;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes what a WebView shows to filesDir/<moveId>/<reportName> as a US Letter PDF, one page per
 * page-sized slice of the rendered content.
 */
public class PDFHelp {

    private final Context context;

    public PDFHelp(Context context) {
        this.context = context;
    }

    public void createPDF(WebView webView, String reportName, String moveId) {
        if (webView == null) return;
        float density = context.getResources().getDisplayMetrics().density;
        int width = Math.max(webView.getWidth(), 1);
        // getContentHeight is in CSS pixels, so it is scaled by density to screen pixels. The
        // view's own height is the floor, and both sizes are at least 1 so createBitmap gets no
        // zero size.
        int height = Math.max(Math.max((int) (webView.getContentHeight() * density), webView.getHeight()), 1);
        Bitmap content = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(content);
        canvas.drawColor(Color.WHITE);
        webView.draw(canvas);

        File dir = new File(context.getFilesDir(), moveId);
        if (!dir.exists()) dir.mkdir();
        Rectangle page = PageSize.LETTER;
        Document document = new Document(page, 0, 0, 0, 0);
        try (FileOutputStream out = new FileOutputStream(new File(dir, reportName))) {
            PdfWriter.getInstance(document, out);
            document.open();
            // Letter is 612 by 792 points, so a 1080-wide capture gives slices 1080 × 792 / 612 =
            // 1397 pixels high. A 3000-pixel page then gives slices starting at 0, 1397 and 2794,
            // and the last slice is 206 high.
            int sliceHeight = Math.max((int) (width * page.getHeight() / page.getWidth()), 1);
            for (int top = 0; top < height; top += sliceHeight) {
                // The min keeps the last slice inside the bitmap.
                Bitmap slice = Bitmap.createBitmap(content, 0, top, width, Math.min(sliceHeight, height - top));
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                slice.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image image = Image.getInstance(stream.toByteArray());
                // scaleToFit keeps the aspect ratio, so a full slice fills the page width and a
                // short last slice sits at the top.
                image.scaleToFit(page.getWidth(), page.getHeight());
                document.newPage();
                document.add(image);
            }
            document.close();
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
        }
    }
}
