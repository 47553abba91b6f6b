/*
 * Lets a crew member attach a note to a move, optionally with one photo or video picked from
 * storage or captured with the camera, and sends it to the server. Intent extras describe an
 * existing record; when an id is present, LoadFile fetches the media if it is not yet local and
 * shows it with the saved note. Picking or capturing media goes through a permission chain, an
 * optional mobile-data warning and then onActivityResult, which fills the shared fileExtension,
 * filePath, fileName, fileVideo and bmPhoto fields. The save button copies that media into a
 * per-move folder under internal storage, writes the record through CrewFunctions, and starts
 * SendFile or SendNotes, which post in the background and then close the screen with RESULT_OK.
 */
package com.zalvevel.movecoordinator.crew;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.FilePath;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions;
import com.zalvevel.movecoordinator.webservices.RestfulClientCrew;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.UUID;

public class CrewAddNoteAndVideoActivity extends AppCompatActivity{
    private final String TAG = "VideoView";
    private CrewFunctions crewFunctions;
    private Toolbar tb;
    private TextView title;
    private ConstraintLayout btnTakePhoto, btnCancelNotes, btnSaveNote;
    private EditText edtDescription;
    private RelativeLayout rlProgressSurvey;
    private ProgressBar pbLoadSurvey;
    private TextView txtProgressSurvey;
    /**
     * Content Uri inserted into the MediaStore by captureVideo before the camera starts; the
     * camera writes its photo there, and onActivityResult reads it back when the capture result
     * carries no data.
     */
    private Uri imageUri;
    private VideoView videoView;
    private ImageView imgCrewPhoto;
    /**
     * Request code shared by the camera permission request and the capture chooser;
     * onActivityResult treats it as a capture only when the result is RESULT_OK.
     */
    private static final int REQUEST_VIDEO_CAPTURE = 1;
    private static final int REQUEST_WRITE_STORAGE = 2;
    private static final int REQUEST_READ_STORAGE = 3;
    private static final int ACTIVITY_CHOOSE_FILE = 99;
    private static final int ACTIVITY_SEE_VIDEO = 300;
    /**
     * Playback offset in milliseconds applied when the player is prepared; a value of zero or less
     * makes initializePlayer seek to 1 instead.
     */
    protected int position = 0;
    /**
     * Copied from the extras; 0 makes LoadFile fetch the file from the server before showing it,
     * any other value skips the download.
     */
    protected int downloaded = 0;
    /**
     * Source files of the currently chosen media; saveVideoToInternalStorage copies fileVideo into
     * the move folder, while photos are saved from bmPhoto instead of filePhoto.
     */
    private File fileVideo, filePhoto;
    /**
     * Downsampled and rotated photo shown on screen; this bitmap, not the original file, is what
     * saveFile writes, so the stored copy has the reduced size.
     */
    private Bitmap bmPhoto;
    private static final String PLAYBACK_TIME = "play_time";
    private SharedPreferences sharedPref;

    /**
     * Path of the picked or captured source file, as resolved by FilePath.getPath.
     */
    private String filePath = "";
    /**
     * Destination path inside the move folder, set only after a save step succeeds; it stays empty
     * for a note without media and is stored in the record.
     */
    private String newFilePath = "";
    private String fileName = "";
    private String fileExtension = "";
    /**
     * Empty for a new note; the save handler then creates a random UUID and inserts a record
     * instead of updating one.
     */
    private String fileId = "";
    private String timeStamp = "";
    private String modifiedOn = "";
    private String note = "";
    /**
     * Passed unchanged to the server download call in LoadFile.
     */
    private String fileRequest = "";
    private String moveId = "";
    private String edcid_login = "";

    private boolean inSync = false;
    private boolean isCompleted = false;
    /**
     * Set before a video copy starts and cleared once the copy finishes, so an exception during
     * the copy leaves it true for the save handler to read and reset.
     */
    private boolean videoCopyFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crew_add_note_and_video);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // requireNonNull turns a missing action bar into an immediate exception rather than a
        // later null dereference.
        ActionBar bar = Objects.requireNonNull(getSupportActionBar());
        // Only the custom view is shown, so the visible title comes from the layout's
        // action_bar_title view; the toolbar's own title is cleared below.
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));

        // The title view is resolved by resource name at runtime through getIdentifier; if no view
        // with that name is in the layout, findViewById returns null and setText throws.
        title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("Add note");

        Drawable up = ContextCompat.getDrawable(this,R.drawable.ic_back_menu);
        tb.setTitle("");
        tb.setNavigationIcon(up);
        setSupportActionBar(tb);
        // Restores the playback offset when the activity is recreated; on a first launch position
        // stays 0.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(PLAYBACK_TIME);
        }

        init();
    }

    private void init() {
        crewFunctions = new CrewFunctions(this);
        Bundle bundle = getIntent().getExtras();
        // Missing extras leave every field at its default, which makes the screen behave as a new,
        // empty note.
        if (bundle != null) {
            moveId = bundle.getString("moveId","");
            edcid_login = bundle.getString("edcid_login","");
            fileId = bundle.getString("id", "");
            fileName = bundle.getString("fileName", "");
            filePath = bundle.getString("filePath", "");
            fileExtension = bundle.getString("fileExtension", "");
            note = bundle.getString("description", "");
            downloaded = bundle.getInt("downloaded", 0);
            fileRequest = bundle.getString("file", "");
            isCompleted = bundle.getBoolean("isCompleted", false);
        }

        sharedPref = getApplicationContext().getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        // The login id from preferences replaces any edcid_login extra read above; an absent key
        // gives an empty string.
        edcid_login = sharedPref.getString("loginEDCID", "");

        btnTakePhoto = findViewById(R.id.btnTakePhoto);
        btnCancelNotes = findViewById(R.id.btnCancelNotes);
        btnSaveNote = findViewById(R.id.btnSaveNote);
        edtDescription = findViewById(R.id.edtCrewNote);
        rlProgressSurvey = findViewById(R.id.rlProgressSurvey);
        pbLoadSurvey = findViewById(R.id.pbLoadSurvey);
        txtProgressSurvey = findViewById(R.id.txtProgressSurvey);
        videoView = findViewById(R.id.videoView);
        imgCrewPhoto = findViewById(R.id.imgCrewPhoto);

        // Both media views start hidden; onActivityResult or LoadFile reveals the one that matches
        // the chosen file.
        videoView.setVisibility(View.GONE);
        imgCrewPhoto.setVisibility(View.GONE);

        // A completed move opens read-only: the media, cancel and save buttons are hidden, while
        // LoadFile can still show the stored note and media.
        if (isCompleted) {
            btnTakePhoto.setVisibility(View.INVISIBLE);
            btnCancelNotes.setVisibility(View.INVISIBLE);
            btnSaveNote.setVisibility(View.INVISIBLE);
        }

        // Checks camera, then write storage, then read storage, requesting only the first missing
        // permission per tap. Storage grants continue straight to the media dialog through
        // onRequestPermissionsResult; a camera grant is not handled there, so the next tap moves
        // on to the following check.
        btnTakePhoto.setOnClickListener(view -> {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_VIDEO_CAPTURE);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_VIDEO_CAPTURE);
                }
            } else {
                permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
                    }
                } else {
                    permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
                        } else {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
                        }
                    } else {
                        // With every permission held, a false from Util.wifiUsing shows the
                        // mobile-data warning first; otherwise the gallery or camera choice opens
                        // directly.
                        if (!Util.wifiUsing(this)) {
                            showWarning();
                        } else {
                            showOptions();
                        }
                    }
                }
            }
        });


        // One MediaController is attached for the activity's lifetime; any exception while wiring
        // it is only logged, leaving the video without on-screen controls.
        MediaController controller = new MediaController(this);
        try {
            controller.setMediaPlayer(videoView);
            videoView.setMediaController(controller);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }

        // For a new note (empty fileId), any file with the current name in the folder named after
        // the login id is deleted before closing; existing notes keep their files. No activity
        // result is set on this path.
        btnCancelNotes.setOnClickListener(view -> {
            String mediaFileLoad = "";
            if (fileId.equals("")) {
                mediaFileLoad = getFilesDir().toString() + File.separator + edcid_login;
                File file = new File(mediaFileLoad, fileName);
                if (file.exists()) file.delete();
            }
            CrewAddNoteAndVideoActivity.this.finish();
        });

        btnSaveNote.setOnClickListener(view -> {
            String description = edtDescription.getText().toString();

            // The extension chosen in onActivityResult decides the copy step: video files are
            // copied byte for byte, photos are re-encoded from bmPhoto, and an empty extension
            // saves a text-only note.
            if (fileExtension.equals(".mp4") || fileExtension.equals(".MOV")) {
                saveVideoToInternalStorage(fileVideo);
                // A failed copy stops the save before any record is written or sent, and the flag
                // is cleared so the next tap starts fresh.
                if (videoCopyFailed) {
                    videoCopyFailed = false;
                    Toast.makeText(this, "The video could not be saved", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (fileExtension.equals(".jpg") || fileExtension.equals(".png") || fileExtension.equals(".jpeg")) {
                    saveFile(fileName, bmPhoto);
                }
            }

            // 0 inserts a new record, 1 updates the existing one
            int action = 1;
            CrewMoveFileItem crewMoveFileItem = new CrewMoveFileItem();
            // A new note gets a random UUID, and one UTC time string from getUTCLocalDate fills
            // both the creation and the modification field; an existing note only refreshes
            // modifiedOn.
            if (fileId.equals("")) {
                action = 0;
                fileId = UUID.randomUUID().toString();
                timeStamp = Util.getUTCLocalDate();
                modifiedOn = timeStamp;
            } else {
                modifiedOn = Util.getUTCLocalDate();
            }

            crewMoveFileItem.setId(fileId);
            crewMoveFileItem.setMoveId(moveId);
            crewMoveFileItem.setEdcid(edcid_login);
            crewMoveFileItem.setTimestamp(timeStamp);
            crewMoveFileItem.setModifiedOn(modifiedOn);
            crewMoveFileItem.setFile("");
            crewMoveFileItem.setDescription(description);
            crewMoveFileItem.setFilename(fileName);
            // Points the record at the internal-storage copy made above rather than at the picked
            // source; for a text-only note this is the empty string.
            crewMoveFileItem.setFilePath(newFilePath);
            crewMoveFileItem.setExtension(fileExtension);
            crewMoveFileItem.setSend(0);
            crewMoveFileItem.setDeleted(0);
            crewMoveFileItem.setDownloaded(1);

            // The record is written locally first and the chosen task then posts it; both tasks
            // finish the activity when they end, so each screen saves at most once.
            crewFunctions.crudCrewMoveFiles(crewMoveFileItem, action);
            if (!fileExtension.equals("")) {
                new SendFile(crewMoveFileItem).execute();
            } else {
                new SendNotes(crewMoveFileItem).execute();
            }
        });

        // An existing record is loaded, and downloaded if needed, as soon as the screen opens; a
        // new note waits for the user to pick media.
        if(!fileId.equals("")){
            new LoadFile().execute();
        }
    }

    /**
     * Reverses disableControl by restoring full opacity, re-enabling input, clearing inSync and
     * hiding the progress overlay. LoadFile, SendNotes and SendFile call it at the end of their
     * work.
     */
    public void enableControl() {
        edtDescription.setAlpha(1f);
        btnSaveNote.setAlpha(1f);
        btnCancelNotes.setAlpha(1f);
        btnTakePhoto.setAlpha(1f);
        videoView.setAlpha(1f);
        imgCrewPhoto.setAlpha(1f);

        edtDescription.setEnabled(true);
        btnSaveNote.setEnabled(true);
        btnCancelNotes.setEnabled(true);
        btnTakePhoto.setEnabled(true);
        videoView.setEnabled(true);
        imgCrewPhoto.setEnabled(true);
        inSync = false;
        //Loading
        txtProgressSurvey.setVisibility(View.GONE);
        rlProgressSurvey.setVisibility(View.GONE);
        pbLoadSurvey.setVisibility(View.GONE);
    }

    /**
     * Dims every control to 10% opacity and disables it while a background task runs, so no second
     * save or capture can start mid-transfer; inSync records that state.
     */
    public void disableControl() {
        edtDescription.setAlpha(0.1f);
        btnSaveNote.setAlpha(0.1f);
        btnCancelNotes.setAlpha(0.1f);
        btnTakePhoto.setAlpha(0.1f);
        videoView.setAlpha(0.1f);
        imgCrewPhoto.setAlpha(0.1f);

        edtDescription.setEnabled(false);
        btnSaveNote.setEnabled(false);
        btnCancelNotes.setEnabled(false);
        btnTakePhoto.setEnabled(false);
        videoView.setEnabled(false);
        imgCrewPhoto.setEnabled(false);
        inSync = true;
        //Loading
        txtProgressSurvey.setVisibility(View.VISIBLE);
        txtProgressSurvey.setText("Wait a moment please");
        rlProgressSurvey.setVisibility(View.VISIBLE);
        pbLoadSurvey.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen with RESULT_OK and the launching intent, the same
        // result the send tasks return.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK, getIntent());
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Custom dialog offering gallery or camera; each choice dismisses the dialog before launching
     * its picker, and the close icon only dismisses.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showOptions() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();

        builder.setCancelable(true);
        View customDialog = inflater.inflate(R.layout.dialog_select_options, null);

        builder.setView(customDialog);
        AlertDialog dialog = builder.create();

        ImageView imgClose = customDialog.findViewById(R.id.imgClose);
        ImageButton btnGallery = customDialog.findViewById(R.id.imgBtnGallery);
        ImageButton btnCamera = customDialog.findViewById(R.id.imgBtnCamera);

        imgClose.setOnClickListener(view -> dialog.dismiss());
        btnGallery.setOnClickListener(view -> {
            dialog.dismiss();
            captureGallery();
        });

        btnCamera.setOnClickListener(view -> {
            dialog.dismiss();
            captureVideo();
        });

        dialog.show();
        // Sized after show() so the full-width layout replaces the dialog's default width.
        Window window = Objects.requireNonNull(dialog.getWindow());
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

    }
    /**
     * Shown when Util.wifiUsing returns false: Continue proceeds to the gallery or camera dialog,
     * while the settings button opens the system wireless settings and leaves the media dialog
     * unopened.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showWarning() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();

        builder.setCancelable(true);
        View customDialog = inflater.inflate(R.layout.dialog_setting_mobile_data, null);

        builder.setView(customDialog);
        AlertDialog dialog = builder.create();

        ImageView imgClose = customDialog.findViewById(R.id.imgClose);
        Button btnContinue = customDialog.findViewById(R.id.btnContinue);
        Button btnMobileSettings = customDialog.findViewById(R.id.btnMobileSettings);

        imgClose.setOnClickListener(view -> dialog.dismiss());
        btnContinue.setOnClickListener(view -> {
            dialog.dismiss();
            showOptions();
        });

        btnMobileSettings.setOnClickListener(view -> {
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            dialog.dismiss();
        });

        dialog.show();
        Window window = Objects.requireNonNull(dialog.getWindow());
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Opens the document picker limited to images and videos through EXTRA_MIME_TYPES, with
     * EXTRA_LOCAL_ONLY asking for on-device files; the result arrives as ACTIVITY_CHOOSE_FILE and
     * is resolved to a path by FilePath.getPath.
     */
    private void captureGallery() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), ACTIVITY_CHOOSE_FILE);
    }

    /**
     * Builds a chooser whose main entry takes a photo into a new MediaStore row and whose extra
     * entry records a video. Photo results come back through imageUri, video results through the
     * data of the returned Intent.
     */
    private void captureVideo() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera");
        // The row is inserted first so the camera has a content Uri to write to; insert can return
        // null, in which case the photo branch of onActivityResult is skipped.
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        Intent chooserIntent = Intent.createChooser(takePictureIntent, "Capture Image or Video");
        takeVideoIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takeVideoIntent});

        // The chooser starts only when some app handles video capture; otherwise the tap has no
        // visible effect. The extras are added after takeVideoIntent went into the chooser array,
        // and still apply because the array holds that same Intent object until
        // startActivityForResult sends it. Quality 0 requests low quality, and the size limit is
        // given in bytes.
        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
            takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 25260992L);
            startActivityForResult(chooserIntent, REQUEST_VIDEO_CAPTURE);
        }
    }

    /**
     * Only storage grants continue the flow, opening the warning or media dialog as the button
     * would; a denial shows the request code in a toast. Results for the camera request fall
     * through the switch with no action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE:
            case REQUEST_READ_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!Util.wifiUsing(this)) {
                        showWarning();
                    } else {
                        showOptions();
                    }
                } else {
                    Toast.makeText(this, "Permission Denied - REQUEST CODE: " + requestCode, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Stops any current playback first, since a new selection replaces whatever the VideoView was
     * showing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        releasePlayer();
        // The picker branch ignores resultCode; a cancelled picker gives null data, which is only
        // logged, and any exception while resolving the file is caught and printed.
        if (requestCode == ACTIVITY_CHOOSE_FILE) {
            try {
                if (data == null) {
                    Log.d(TAG, "null data");
                } else {
                    Uri returnUri;
                    if ((returnUri = data.getData()) != null) {
                        String pFile = FilePath.getPath(this, returnUri);
                        Log.d(TAG, "pFile: " + pFile);
                        if (pFile != null) {
                            // The extension keeps its leading dot, e.g. "clip.mp4" gives ".mp4".
                            // Comparisons below are exact and case-sensitive, so ".MP4" or ".mov"
                            // match neither branch.
                            fileExtension = pFile.substring(pFile.lastIndexOf("."));
                            if (fileExtension.equals(".mp4") || fileExtension.equals(".MOV")) {
                                filePath = pFile;
                                fileVideo = new File(filePath);
                                fileName = fileVideo.getName();
                                initializePlayer(pFile);
                                imgCrewPhoto.setVisibility(View.GONE);
                                videoView.setVisibility(View.VISIBLE);
                            } else if (fileExtension.equals(".jpg") || fileExtension.equals(".png") || fileExtension.equals(".jpeg")) {
                                // The photo is decoded from the content Uri rather than the path,
                                // so the sampled and rotated bitmap is what gets shown and later
                                // saved.
                                bmPhoto = handleSamplingAndRotationBitmap(this, returnUri);
                                filePath = pFile;
                                filePhoto = new File(filePath);
                                fileName = filePhoto.getName();
                                imgCrewPhoto.setImageBitmap(bmPhoto);
                                imgCrewPhoto.setVisibility(View.VISIBLE);
                                videoView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == REQUEST_VIDEO_CAPTURE && resultCode == RESULT_OK) {
            // A video capture returns its Uri in data; a photo capture with EXTRA_OUTPUT typically
            // returns no data, so the null-data case falls back to imageUri.
            Uri returnUri;
            if (data != null) {
                if ((returnUri = data.getData()) != null) {
                    // An optional "position" extra on the capture result becomes the start offset;
                    // without it playback starts at the beginning.
                    position = data.getIntExtra("position", 0);
                    String pFile = FilePath.getPath(this, returnUri);
                    if (pFile != null) {
                        fileExtension = pFile.substring(pFile.lastIndexOf("."));
                        filePath = pFile;
                        fileVideo = new File(filePath);
                        fileName = fileVideo.getName();
                        initializePlayer(pFile);
                        imgCrewPhoto.setVisibility(View.GONE);
                        videoView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (imageUri != null) {
                String pFile = FilePath.getPath(this, imageUri);
                if(pFile != null) {
                    fileExtension = pFile.substring(pFile.lastIndexOf("."));
                    // If decoding throws, bitmap stays null: the image view is cleared, while
                    // bmPhoto, filePath and fileName keep their earlier values even though
                    // fileExtension has already changed.
                    Bitmap bitmap = null;
                    try {
                        bitmap = handleSamplingAndRotationBitmap(this, imageUri);
                        bmPhoto = bitmap;
                        filePath = pFile;
                        filePhoto = new File(filePath);
                        fileName = filePhoto.getName();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    imgCrewPhoto.setImageBitmap(bitmap);
                    imgCrewPhoto.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                }
            }

        }

    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into getFilesDir()/moveId under the given name,
     * whatever extension that name has; newFilePath is set only after the stream closes without
     * error. A null bitmap writes nothing and leaves newFilePath unchanged.
     */
    public void saveFile(String fileName, Bitmap bitmap) {
        String mediaFileLoad = getFilesDir().toString() + File.separator+moveId;
        if (bitmap != null) {
            try {
                File dir = new File(mediaFileLoad);
                if (!dir.exists()) {
                    // mkdir creates only the last level, which is enough because getFilesDir
                    // creates its own directory when needed.
                    dir.mkdir();
                }

                File file = new File(mediaFileLoad, fileName);
                FileOutputStream fos = new FileOutputStream(file);

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                newFilePath = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the picked video into getFilesDir()/moveId under the same name and records the
     * destination in newFilePath. A missing source is only logged and leaves newFilePath as it
     * was.
     */
    private void saveVideoToInternalStorage(File fileVideo) {
        String mediaFileLoad = getFilesDir().toString() + File.separator+moveId;
        try {

            String fileName = fileVideo.getName();
            File videoFileToSend = new File(mediaFileLoad, fileName);
            if (fileVideo.exists()) {
                File dir = new File(mediaFileLoad);
                if (!dir.exists()) {
                    dir.mkdir();
                }

                // A video loaded from the move folder is already in place; copying it onto itself would empty it
                if (!fileVideo.getCanonicalPath().equals(videoFileToSend.getCanonicalPath())) {
                    videoCopyFailed = true;
                    try (InputStream in = new FileInputStream(fileVideo);
                         OutputStream out = new FileOutputStream(videoFileToSend)) {

                        // Copies in 1 KB chunks; read returns -1 at the end of the stream, which
                        // ends the loop.
                        byte[] buff = new byte[1024];
                        int len;

                        while ((len = in.read(buff)) > 0) {
                            out.write(buff, 0, len);
                        }
                    }
                    videoCopyFailed = false;
                }
                // Set both after a fresh copy and for a file already in place, so an edited note
                // keeps pointing at the move folder.
                newFilePath = videoFileToSend.getAbsolutePath();
                Log.d(TAG, "Video file saved successfully.");
            } else {
                Log.d(TAG, "Video saving failed. Source file missing.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Before Android 7.0 the video is paused here; from 7.0 on, where an activity can stay
        // visible in multi-window mode while paused, playback continues until onStop releases the
        // player.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            videoView.pause();
        }
    }

    /**
     * Playback starts only once the player is prepared, at position when it is positive and at 1
     * ms otherwise; when playback completes, the view seeks back to 0 so it can be replayed.
     */
    private void initializePlayer(String pFile) {
        videoView.setVideoPath(pFile);
        videoView.setOnPreparedListener(mp -> {
            if (position > 0) {
                videoView.seekTo(position);
            } else {
                videoView.seekTo(1);
            }
            videoView.start();
        });

        videoView.setOnCompletionListener(mediaPlayer -> videoView.seekTo(0));
    }

    /**
     * Called from onStop and before each new selection; stopPlayback releases the player, so
     * initializePlayer must run again before the view can play.
     */
    private void releasePlayer() {
        videoView.stopPlayback();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The offset is saved under "Position", the key onRestoreInstanceState reads back.
        savedInstanceState.putInt("Position", videoView.getCurrentPosition());
        videoView.pause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key yields 0, which seeks to the start.
        position = savedInstanceState.getInt("Position");
        videoView.seekTo(position);

    }

    /**
     * This method is responsible for solving the rotation issue if exist. Also scale the images to
     * 512x512 resolution
     *
     * @param context       The current context
     * @param selectedImage The Image URI
     * @return Bitmap image results
     * @throws IOException
     */
    public static Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage)
            throws IOException {
        // The limits only guide the sample size; the image is downsampled by a whole factor, not
        // resized to exactly 512 by 512.
        int MAX_HEIGH = 512;
        int MAX_WIDTH = 512;

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
        // allocated. That decode uses up the stream, so a second stream is opened for the real
        // decode.
        options.inJustDecodeBounds = true;
        InputStream imageStream = context.getContentResolver().openInputStream(selectedImage);
        try {
            BitmapFactory.decodeStream(imageStream, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (imageStream != null) imageStream.close();
        }

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGH);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        imageStream = context.getContentResolver().openInputStream(selectedImage);
        Bitmap img;
        try {
            // decodeStream returns null for data it cannot decode, and that null is passed on to
            // rotateImageIfRequired.
            img = BitmapFactory.decodeStream(imageStream, null, options);
        } finally {
            if (imageStream != null) imageStream.close();
        }

        // Rotation runs on the already downsampled bitmap, so the rotated copy stays small.
        img = rotateImageIfRequired(context, img, selectedImage);
        return img;
    }


    /**
     * Calculate an inSampleSize for use in a {@link BitmapFactory.Options} object when decoding
     * bitmaps using the decode* methods from {@link BitmapFactory}. This implementation calculates
     * the closest inSampleSize that will result in the final decoded bitmap having a width and
     * height equal to or larger than the requested width and height. This implementation does not
     * ensure a power of 2 is returned for inSampleSize which can be faster when decoding but
     * results in a larger bitmap which isn't as useful for caching purposes.
     *
     * @param options   An options object with out* params already populated (run through a decode*
     *                  method with inJustDecodeBounds==true
     * @param reqWidth  The requested width of the resulting bitmap
     * @param reqHeight The requested height of the resulting bitmap
     * @return The value to be used for inSampleSize
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth,
                                             int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example with 512 by 512: a 1000x600 image gives round(600/512)=1 and round(1000/512)=2,
        // so the start value is 1; 600000 pixels exceed the cap of 524288, so the loop raises it
        // to 2, where 150000 pixels fit. An image within 512 on both sides keeps 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / reqHeight);
            final int halfWidth = Math.round((float) width / reqWidth);
            inSampleSize = Math.min(halfHeight, halfWidth);
            // The cap allows twice the requested pixel count. For 4000x3000 the start value is
            // min(6, 8) = 6, and 12000000 / 36 = 333333 is already under 524288, so no increment
            // follows.
            final float totalPixels = width * height;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Rotate an image if required.
     *
     * @param context     The current context
     * @param img         The image bitmap
     * @param selectedImage The image URI
     * @return The resulted Bitmap after manipulation
     */
    @SuppressLint("LongLogTag")
    private static Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage) {
        // A null Uri returns null instead of the input bitmap.
        if (selectedImage != null) {
            try (InputStream input = context.getContentResolver().openInputStream(selectedImage)) {
                if (input != null) {
                    ExifInterface ei;
                    // The ExifInterface(InputStream) constructor exists from API 24. Older
                    // versions read EXIF from the file path that the Uri resolves to.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                        ei = new ExifInterface(input);
                    else
                        ei = new ExifInterface(Objects.requireNonNull(FilePath.getPath(context, selectedImage)));

                    // A missing orientation tag reads as ORIENTATION_NORMAL, which takes the
                    // default branch and returns img unchanged; mirrored orientations take the
                    // default as well.
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            return rotateImage(img, 90);
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            return rotateImage(img, 180);
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            return rotateImage(img, 270);
                        default:
                            return img;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return null;
        }
        // Reached when the stream cannot be opened or EXIF reading fails. The caller then receives
        // the decoded image without rotation.
        return img;

    }

    /**
     * Creates a rotated copy with filtering and recycles the input, so callers must use only the
     * returned bitmap; for 90 and 270 degrees width and height swap.
     */
    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();
        return rotatedImg;
    }

    private class DownloadFile extends AsyncTask<Void, Void, Void> {
        private CrewMoveFileItem data;
        private String type;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }

        @Override
        protected Void doInBackground(Void... voids) {

            return null;
        }
    }

    /**
     * Runs when the screen opens on an existing record. The background step downloads the file if
     * the record is not yet local; the UI step then looks for the file in getFilesDir()/moveId,
     * shows it as video or photo, and fills in the saved note.
     */
    private class LoadFile extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            enableControl();
            // The path is rebuilt from moveId and fileName, the folder that saveFile and
            // saveVideoToInternalStorage write to, so files saved there earlier are found again.
            String mediaFileLoad = getFilesDir().toString() + File.separator+moveId;
            File file = new File(mediaFileLoad, fileName);
            String pFile = FilePath.getPath(CrewAddNoteAndVideoActivity.this,Uri.fromFile(file));

            // Media is shown only if the file exists and the record has an extension; text-only
            // notes go straight to the description.
            if ((new File(pFile)).exists() && !fileExtension.equals("")){
                if (fileExtension.equals(".mp4") || fileExtension.equals(".MOV")) {
                    Log.d(TAG, "fileExtension: " + fileExtension);
                    fileVideo = new File(pFile);

                    fileName = fileVideo.getName();

                    initializePlayer(pFile);
                    imgCrewPhoto.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                } else if (fileExtension.equals(".jpg") || fileExtension.equals(".png") || fileExtension.equals(".jpeg")) {
                    Log.d(TAG, "fileExtension: " + fileExtension);
                    filePhoto = new File(pFile);
                    try {
                        // Decoded through a file Uri with the same sampling and rotation as a
                        // picked photo, so bmPhoto is ready if the note is saved again.
                        bmPhoto = handleSamplingAndRotationBitmap(CrewAddNoteAndVideoActivity.this, Uri.fromFile(file));
                        fileName = filePhoto.getName();

                        imgCrewPhoto.setImageBitmap(bmPhoto);
                        imgCrewPhoto.setVisibility(View.VISIBLE);
                        videoView.setVisibility(View.GONE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The note from the extras is restored in every case, even when no media could be
            // shown.
            edtDescription.setText(note);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A nonzero downloaded flag means the file is expected to be local already, so no
            // network call is made.
            if(downloaded == 0) {
                // Only a true result from the download updates the local record.
                if(RestfulClientCrew.getMoveVideoAndPicturesFile(CrewAddNoteAndVideoActivity.this, moveId, fileName, fileRequest, fileId)){
                    CrewMoveFileItem crewMoveFileItem = new CrewMoveFileItem();
                    crewMoveFileItem.setDownloaded(1);
                    crewMoveFileItem.setId(fileId);
                    crewMoveFileItem.setEdcid(edcid_login);
                    crewMoveFileItem.setMoveId(moveId);
                    // 5 updates the downloaded flag of the record
                    crewFunctions.crudCrewMoveFiles(crewMoveFileItem, 5);
                }
            }
            return null;
        }
    }


    /**
     * Posts a text-only note in the background, then closes the screen with RESULT_OK; the result
     * of postNotes is not read.
     */
    private class SendNotes extends AsyncTask<Void, Void, Void> {
        private CrewMoveFileItem data;

        public SendNotes(CrewMoveFileItem data) {
            this.data = data;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            enableControl();
            Intent intent = getIntent();
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            RestfulClientCrew.postNotes(CrewAddNoteAndVideoActivity.this, moveId, data);
            return null;
        }
    }


    /**
     * Posts the media record with a type derived from its extension in the background, then closes
     * with RESULT_OK as SendNotes does.
     */
    private class SendFile extends AsyncTask<Void, Void, Void> {
        private CrewMoveFileItem data;
        private String type;

        public SendFile(CrewMoveFileItem data) {
            this.data = data;
            type = "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            enableControl();
            Intent intent = getIntent();
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // An extension outside both lists leaves type empty, the value set in the constructor.
            if(data.getExtension().equals(".mp4") || data.getExtension().equals(".MOV")){
                type = "video";
            } else if (data.getExtension().equals(".jpg") || data.getExtension().equals(".png") || data.getExtension().equals(".jpeg")) {
                type = "photo";
            }
            // fileName and edcid_login are read from the activity fields when the task runs, and
            // the server date is taken at send time rather than at save time.
            RestfulClientCrew.postMoveFile(CrewAddNoteAndVideoActivity.this, moveId, edcid_login, fileName, type, Util.getDateForServer(), data);
            return null;
        }
    }
}
