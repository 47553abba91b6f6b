/*
 * Lets the crew pick an ID image from local documents or take one with the camera, then uploads it
 * for a move. Each click handler records which source was chosen and starts an activity for a
 * result. onActivityResult resolves the image, decodes a downscaled and EXIF-rotated preview into
 * bmPhoto, keeps the content URI in imageUri and writes a JPEG copy under app storage. The upload
 * button runs SendFile only once bmPhoto is set and no upload is running. SendFile sends imageUri
 * and, on a non-empty reply, finishes with RESULT_OK. moveId and reportId come from the launching
 * intent and name both the storage folder and the uploaded file.
 */
package com.zalvevel.movecoordinator.crew;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.FilePath;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions;
import com.zalvevel.movecoordinator.webservices.RestfulClientCrew;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.UUID;

public class UploadScanIdActivity extends AppCompatActivity {

    // SharedPreferences
    private SharedPreferences sharedPref;
    /**
     * Login id from preferences, "" when none is stored; SendFile passes it to getCrewMoveById
     * together with moveId.
     */
    private String edcid_login;
    private CrewFunctions crewFunctions;

    // File
    private String filePath = "";
    /**
     * Absolute path of the JPEG copy written by saveFile; it stays "" until a save succeeds.
     */
    private String newFilePath = "";
    private String fileName = "";
    private String fileExtension = "";
    private File filePhoto;
    /**
     * Content URI that SendFile uploads: the picked document's URI, or cameraUri after a
     * successful capture.
     */
    private Uri imageUri;
    /**
     * MediaStore row the camera writes into; on a cancelled capture its row is deleted and the
     * field is cleared.
     */
    private Uri cameraUri;
    /**
     * Decoded preview; the upload button does nothing while this is null.
     */
    private Bitmap bmPhoto;

    // Request codes
    private static final int REQUEST_VIDEO_CAPTURE = 1;
    /**
     * Separates the document chooser's result from the camera's result in onActivityResult.
     */
    private static final int ACTIVITY_CHOOSE_FILE = 99;
    private static final int ACTIVITY_SEE_VIDEO = 300;
    /**
     * Both permission codes share one branch in onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_STORAGE = 2;
    private static final int REQUEST_READ_STORAGE = 3;

    private boolean isCameraSelected = false;
    /**
     * Read after a permission grant to relaunch the same source: the gallery when true, otherwise
     * the camera.
     */
    private boolean isGallerySelected;
    /**
     * True from disableControl until enableControl, so a second tap on upload cannot start another
     * SendFile.
     */
    private boolean inSync = false;

    // String
    private String TAG = "PaperworkVerifyActivity";
    private String moveId;
    private String reportId;
    /**
     * Prefix joined with reportId to name both the local copy and the uploaded file; reportId "42"
     * gives "scan_id_to_42".
     */
    private String nameScanId = "scan_id_to_";

    // UI
    private Toolbar tb;
    private TextView title;
    private ImageView imgBtnGallery;
    private ImageView imgBtnCamera;
    private ConstraintLayout btnUploadScanId;
    private ImageView imgScanId;
    private TextView txtProgressSurvey;
    private RelativeLayout rlProgressSurvey;
    private ProgressBar pbLoadSurvey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_scan_id);

        //Toolbar
        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        ActionBar ab = Objects.requireNonNull(getSupportActionBar());
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));

        // Title view found by resource name at run time, as the custom action bar view.
        title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("Upload Id");

        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_back_menu);
        tb.setTitle("");
        tb.setNavigationIcon(icon);
        setSupportActionBar(tb);

        imgBtnGallery = findViewById(R.id.imgBtnGallery);
        imgBtnCamera =  findViewById(R.id.imgBtnCamera);
        btnUploadScanId = findViewById(R.id.btnUploadScanId);
        imgScanId = findViewById(R.id.imgScanId);

        rlProgressSurvey = findViewById(R.id.rlProgressSurvey);
        pbLoadSurvey = findViewById(R.id.pbLoadSurvey);
        txtProgressSurvey = findViewById(R.id.txtProgressSurvey);

        //region SharedPreferences
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");
        //endregion

        //region CrewFunctions
        crewFunctions = new CrewFunctions(UploadScanIdActivity.this);
        //endregion

        imgBtnCamera.setOnClickListener(arg0 -> {
            isCameraSelected = true;
            isGallerySelected = false;

            captureVideo();
        });

        imgBtnGallery.setOnClickListener(arg0 -> {
            isCameraSelected = false;
            isGallerySelected = true;

            captureGallery();
        });

        btnUploadScanId.setOnClickListener(v -> {

            // Both checks run on the UI thread, and inSync is set in onPreExecute before any
            // background work, so rapid taps start one upload.
            if(bmPhoto != null && !inSync) {
                // Send File
                new SendFile().execute();
            }

        });

        Bundle bundle = getIntent().getExtras();
        // Without extras, moveId and reportId stay null and are used that way in the folder and
        // file names.
        if(bundle != null) {
            moveId = bundle.getString("moveId", "");
            reportId = bundle.getString("reportId", "");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The navigation icon arrives as android.R.id.home; finishing here sets no result, so the
        // caller sees RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void captureGallery() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*"});
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), ACTIVITY_CHOOSE_FILE);
    }

    /**
     * Launches the still-image camera, not video. A MediaStore row is created first so the camera
     * writes a full-size image to cameraUri; the result intent carries no data, so the URI must be
     * kept in a field.
     */
    private void captureVideo() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera");
        // The returned URI points at an empty image row that the camera app fills through
        // EXTRA_OUTPUT.
        cameraUri = UploadScanIdActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // On a grant, the chosen source is relaunched only on Wi-Fi; on mobile data the settings
        // dialog opens instead and nothing is relaunched.
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE:
            case REQUEST_READ_STORAGE: {
                if(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    boolean wifiUsing = Util.wifiUsing(UploadScanIdActivity.this);

                    if(wifiUsing) {
                        if(isGallerySelected) {
                            captureGallery();
                        } else {
                            captureVideo();
                        }
                    } else {
                        showWarning();
                    }

                } else {
                    Toast.makeText(UploadScanIdActivity.this, "Permission Denied - REQUEST CODE: " + requestCode, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not checked here; a cancelled chooser usually brings null data, which
        // is only logged.
        if(requestCode == ACTIVITY_CHOOSE_FILE) {

            try {
                if(data != null) {
                    Uri uri = data.getData();
                    if(uri != null) {
                        String path = FilePath.getPath(UploadScanIdActivity.this, uri);
                        if(path != null) {

                            // Check File Extension
                            fileExtension = path.substring(path.lastIndexOf("."));

                            // The comparison is case-sensitive, so ".JPG" or any other type is
                            // ignored and the previous image, URI and preview stay as they were.
                            if (fileExtension.equals(".jpg") || fileExtension.equals(".png") || fileExtension.equals(".jpeg")) {

                                // Sampling and rotation bitmap
                                Bitmap bitmap = handleSamplingAndRotationBitmap(this, uri);

                                // Update photo
                                bmPhoto = bitmap;

                                // Create File Photo
                                filePath = path;
                                filePhoto = new File(path);
                                fileName = filePhoto.getName();

                                imageUri = uri;
                                imgScanId.setImageBitmap(bitmap);

                                // Save Photo into internal storage
                                saveFile(nameScanId + reportId, bitmap);
                            }
                        }
                    }
                } else {
                    Log.d(TAG, "null data");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if(requestCode == REQUEST_VIDEO_CAPTURE && resultCode == RESULT_OK) {

            // Unlike the chooser branch, the camera result is not filtered by extension.
            imageUri = cameraUri;
            if(imageUri != null) {
                // A null path leaves the previous preview and imageUri unchanged, although
                // imageUri was already replaced above.
                String path = FilePath.getPath(UploadScanIdActivity.this, imageUri);

                if(path != null) {

                    try {

                        // Check File Extension
                        fileExtension = path.substring(path.lastIndexOf("."));

                        // Sampling and rotation bitmap
                        Bitmap bitmap = handleSamplingAndRotationBitmap(this, imageUri);

                        // Update photo
                        bmPhoto = bitmap;

                        // Create File Photo
                        filePath = path;
                        filePhoto = new File(path);
                        fileName = filePhoto.getName();

                        imgScanId.setImageBitmap(bitmap);

                        // Save Photo into internal storage
                        saveFile(nameScanId + reportId, bitmap);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if(requestCode == REQUEST_VIDEO_CAPTURE && cameraUri != null) {
            // The camera was cancelled, so the empty row created for it is removed.
            getContentResolver().delete(cameraUri, null, null);
            cameraUri = null;
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to filesDir/moveId/nameFile and records its absolute
     * path in newFilePath; a null bitmap writes nothing, and an IOException is only logged,
     * leaving newFilePath unchanged.
     */
    public void saveFile(String nameFile, Bitmap bitmapData) {
        File fileSaveMedia = null;
        FileOutputStream osSaveMedia;
        String locationFiles = getFilesDir().toString() + File.separator + moveId;

        if (bitmapData != null) {

            try {
                File directory = new File(locationFiles);
                if (!directory.exists()) {
                    // mkdir creates only the last level, which suffices because filesDir already
                    // exists.
                    directory.mkdir();
                }

                fileSaveMedia = new File(locationFiles, nameFile);
                if (!fileSaveMedia.exists()) {
                    fileSaveMedia.delete();
                }

                // Opening the stream truncates any existing file of that name, so a new pick
                // replaces the old copy.
                osSaveMedia = new FileOutputStream(fileSaveMedia);
                // Every image is saved as JPEG, including one picked as PNG.
                bitmapData.compress(Bitmap.CompressFormat.JPEG, 100, osSaveMedia);
                osSaveMedia.close();

                newFilePath = fileSaveMedia.getAbsolutePath();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both "continue" and the close icon only dismiss the dialog, and the settings button opens
     * wireless settings, so none of the three starts the pending camera or gallery launch.
     */
    private void showWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(UploadScanIdActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        builder.setCancelable(true);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_setting_mobile_data, null);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        ImageView imgClose = dialogView.findViewById(R.id.imgClose);
        Button btnContinue = dialogView.findViewById(R.id.btnContinue);
        Button btnMobileSettings = dialogView.findViewById(R.id.btnMobileSettings);

        imgClose.setOnClickListener(view -> alertDialog.dismiss());

        btnContinue.setOnClickListener(view -> alertDialog.dismiss());

        btnMobileSettings.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            startActivity(intent);
            alertDialog.dismiss();
        });

        alertDialog.show();

        // The window is resized after show(), so the dialog fills the screen width and its height
        // wraps the content.
        Window window = alertDialog.getWindow();
        Objects.requireNonNull(window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Decodes the image at most about twice 512x512 in area, then applies the EXIF rotation. It
     * can return null if the image cannot be decoded.
     */
    public static Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage) throws IOException {
        int MAX_HEIGHT = 512;
        int MAX_WIDTH = 512;

        InputStream input;
        Bitmap imgBitmap = null;

        //region First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight and returns no bitmap; the stream is
        // consumed, so it is opened again for the real decode.
        options.inJustDecodeBounds = true;
        input = context.getContentResolver().openInputStream(selectedImage);
        try {
            BitmapFactory.decodeStream(input, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null)
                input.close();
        }
        //endregion

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        input = context
                .getContentResolver()
                .openInputStream(selectedImage);
        try {
            imgBitmap = BitmapFactory.decodeStream(input, null, options);
        } finally {
            if (input != null)
                input.close();
        }

        // Rotate according to EXIF data
        imgBitmap = rotateImageIfRequired(context, imgBitmap, selectedImage);

        return imgBitmap;
    }

    /**
     * Picks the smaller of the rounded height and width ratios, then raises it until the decoded
     * area fits within twice reqWidth times reqHeight. For 1000x600 at 512x512: ratios
     * round(1.17)=1 and round(1.95)=2 give 1; 600000 exceeds the 524288 cap, so it becomes 2, and
     * 150000 fits.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height & width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Choose smallest ratio
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            // Increase inSampleSize until the pixel count is within twice the requested area
            final float totalPixels = width * height;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;
            while ((totalPixels / (inSampleSize * inSampleSize)) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Returns a new bitmap for 90/180/270 and the same bitmap for any other orientation. It
     * returns the same bitmap if the stream cannot be opened or an exception is thrown.
     */
    private static Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage) {
        Bitmap imgBitmap = img;
        InputStream input = null;

        try {
            input = context.getContentResolver().openInputStream(selectedImage);
            if (input != null) {
                //ensure thisImage InputStream is valid, the openInputStream method returns an InputStream instance or null
                //ExifInterface.TAG_ORIENTATION :  embedded EXIF metadata in a captured JPEG image
                ExifInterface ei;
                // Above API 23 ExifInterface reads the stream directly; below that it needs a file
                // path, and a null path throws, which is caught so the unrotated bitmap is
                // returned.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                    ei = new ExifInterface(input);
                else
                    ei = new ExifInterface(Objects.requireNonNull(FilePath.getPath(context, selectedImage)));

                // A missing orientation tag reads as normal and falls to the default branch.
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90 :
                        imgBitmap = rotateImage(img, 90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180 :
                        imgBitmap = rotateImage(img, 180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270 :
                        imgBitmap = rotateImage(img, 270);
                        break;
                    default:
                        //return original bitmap
                        imgBitmap = img;
                        break;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return imgBitmap;
    }

    /**
     * Returns a new bitmap rotated by degree with filtering; 90 and 270 swap width and height, and
     * the source is recycled, so callers must use only the returned bitmap.
     */
    private static Bitmap rotateImage(Bitmap img, int degree) {

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();

        return rotatedImg;
    }

    /**
     * Runs the upload off the UI thread: onPreExecute locks the controls, doInBackground posts the
     * image, and onPostExecute unlocks them and closes the screen when the server replied.
     */
    private class SendFile extends AsyncTask<Void, Void, Void> {

        private String isOk;
        private String name;
        private String reference;

        public SendFile() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The move's customer name and reference are looked up in the background and sent with
            // the image.
            CrewJobItemList crewJobItemList = crewFunctions.getCrewMoveById(edcid_login, moveId);
            name = crewJobItemList.getFirstname() + " " + crewJobItemList.getLastname();
            reference = crewJobItemList.getReference();

            // A fresh id for each attempt, so a retry posts as a new media item.
            String mediaId = UUID.randomUUID().toString();
            String dateForServer = Util.getDateForServer();

            // Send File
            if(imageUri != null) {
                // The same timestamp fills both date parameters; the file is named from reportId,
                // matching the local copy.
                isOk = RestfulClientCrew.postScanId(UploadScanIdActivity.this, moveId,
                        mediaId, dateForServer, dateForServer, name, reference, nameScanId + reportId, imageUri);
            }

            Log.d(TAG, "isOk: " + isOk);

            return null;
        }

        @Override
        protected void onPostExecute(Void integer) {
            super.onPostExecute(integer);
            enableControl();

            // An empty reply leaves the screen open with controls re-enabled, so the user can tap
            // upload again.
            if (!isOk.equals("")) {
                Intent return_intent = getIntent();
                // The launching intent itself is returned as the result data.
                setResult(Activity.RESULT_OK, return_intent);
                finish();
            }
        }

    }

    /**
     * Dims and disables the pick, preview and upload controls and shows the progress overlay;
     * enableControl reverses each step.
     */
    public void disableControl() {

        imgBtnGallery.setAlpha((float) 0.1);
        imgBtnCamera.setAlpha((float) 0.1);
        imgScanId.setAlpha((float) 0.1);
        btnUploadScanId.setAlpha((float) 0.1);

        imgBtnGallery.setEnabled(false);
        imgBtnCamera.setEnabled(false);
        imgScanId.setEnabled(false);
        btnUploadScanId.setEnabled(false);

        // Set here on the UI thread before doInBackground starts, which is what makes the upload
        // button's inSync check effective.
        inSync = true;

        txtProgressSurvey.setVisibility(View.VISIBLE);
        txtProgressSurvey.setText("Wait a moment please");
        rlProgressSurvey.setVisibility(View.VISIBLE);
        pbLoadSurvey.setVisibility(View.VISIBLE);
    }

    public void enableControl() {

        imgBtnGallery.setAlpha((float) 1.0);
        imgBtnCamera.setAlpha((float) 1.0);
        imgScanId.setAlpha((float) 1.0);
        btnUploadScanId.setAlpha((float) 1.0);

        imgBtnGallery.setEnabled(true);
        imgBtnCamera.setEnabled(true);
        imgScanId.setEnabled(true);
        btnUploadScanId.setEnabled(true);

        // Cleared on every completion, success or not, since enableControl is called before the
        // reply is checked.
        inSync = false;

        txtProgressSurvey.setVisibility(View.GONE);
        rlProgressSurvey.setVisibility(View.GONE);
        pbLoadSurvey.setVisibility(View.GONE);
    }

}
