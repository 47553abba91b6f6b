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

public class CreateInventoryReport {

    private Image signatureI = null,signatureF = null;
    private int exists = 0;
    private MoveDBHelper dbHelper;
    private String edcid,edcid_login;
    private Context context;
    private String TAG = "CreateInventoryReport";

    public CreateInventoryReport(String edcid_login,String edcid, Context context, MoveDBHelper dbHelper) {
        this.edcid_login = edcid_login;
        this.edcid = edcid;
        this.context = context;
        this.dbHelper = dbHelper;
        FileInputStream fis = null;
        try {
            // A missing file throws FileNotFoundException, which is caught below and leaves
            // signatureI null.
            fis = context.openFileInput("sg_" +  edcid_login + ".png");
            if (fis != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Re-encodes to PNG bytes so iText can build an Image; PNG is lossless, so the 90
                // quality value has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                signatureI = Image.getInstance(stream.toByteArray());
                // Draws at 40% size, e.g. a 500x200 bitmap becomes 200x80.
                signatureI.scalePercent(40.0f);

            }
        } catch (IOException | BadElementException e) {
            e.printStackTrace();
        }
    }

    public Image setImageSignature(Context context, String sg) {
        Bitmap bitmap = null;
        // This local shadows the field, so the constructor's signature stays unchanged and the
        // image is only returned.
        Image signatureI = null;

        // Per-job signatures live in <filesDir>/<edcid>/<sg>.png.
        String root = context.getFilesDir().toString() + File.separator + edcid;

        try {
            File to = new File(root, sg + ".png");
            if (to.exists()) {
                bitmap = BitmapFactory.decodeStream(new FileInputStream(to));
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                signatureI = Image.getInstance(stream.toByteArray());
                signatureI.scalePercent(40.0f);
                // Set once any per-job signature file is found; nothing here resets it to 0.
                exists = 1;
            }

        } catch (BadElementException | IOException e) {
            e.printStackTrace();
        }

        // Null when the file is absent or reading fails.
        return signatureI;
    }


    public Image getSignatureF() {
        return signatureF;
    }

    public void setSignatureF(Image signatureF) {
        this.signatureF = signatureF;
    }

    /**
     * Returns an empty map when no job row exists or the query fails.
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
                    // A null name part is concatenated as the text "null".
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
            // Runs even after an SQLiteException, so the cursor is always released.
            if (jobExist != null && !jobExist.isClosed()) {
                jobExist.close();
            }
        }
        return jobValues;
    }

}
