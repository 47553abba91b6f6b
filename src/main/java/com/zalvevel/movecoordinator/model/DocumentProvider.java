package com.zalvevel.movecoordinator.model;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

/**
 * This provider only serves files through openFile. The table methods below return null or zero
 * and touch no data.
 */
public class DocumentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String fileName = uri.getLastPathSegment();
        // A URI with no path segments throws NullPointerException here, before any file is opened.
        Objects.requireNonNull(fileName);

        // The whole path counts: the inventory report is <edcid>/InventoryReport.pdf.
        File requestedFile = new File(getContext().getFilesDir(), uri.getPath());

        // Reject names that resolve outside the app's files directory.
        try {
            // The trailing separator stops a sibling such as "files2/x" from passing the prefix
            // test. For example, "../x" canonicalizes outside "files/" and is rejected.
            if (!requestedFile.getCanonicalPath().startsWith(getContext().getFilesDir().getCanonicalPath() + File.separator)) {
                throw new IllegalArgumentException();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Open the file read-only.
        return ParcelFileDescriptor.open(requestedFile,
                ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
