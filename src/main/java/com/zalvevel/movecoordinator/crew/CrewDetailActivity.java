/*
 * Manages one crew member's description and media files. onCreate reads the extras and the login
 * id from shared preferences, builds the views and loads the member's files from CrewFunctions. To
 * add a file, showOptions stores the typed description and launches a gallery or camera chooser.
 * onActivityResult then copies the picked content into local storage, records it through
 * crudCrewPersonnelFile, reloads the list and uploads it with SendFile. Tapping a row calls
 * showFile directly when the file is marked downloaded, and otherwise goes through LoadFile first.
 * When isCompleted is true, the description is locked and the add and save buttons are hidden.
 */
package com.zalvevel.movecoordinator.crew;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.FilePath;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions;
import com.zalvevel.movecoordinator.webservices.RestfulClientCrew;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

/**
 * A crew member of a service: the description, kept on leaving the screen, and the member's
 * photos and videos. New files come from the camera or the gallery, are copied to
 * filesDir/<moveId>/ and uploaded; a tap shows one, downloading it first if needed, and lets its
 * description be changed.
 */
public class CrewDetailActivity extends AppCompatActivity {

    /**
     * Both request codes go through the same handling in onActivityResult; the checks there use
     * them only to filter out other requests.
     */
    private static final int REQUEST_CAMERA = 1000;
    private static final int REQUEST_GALLERY = 2000;

    private Toolbar tb;
    private TextView title;
    private CrewFunctions crewFunctions;
    /**
     * The login id read from shared preferences; it scopes the file queries and is stored on each
     * new file record.
     */
    private String edcid_login;
    private String moveId = "", serviceId = "", personnelId = "", name = "", personnelType = "", description = "";
    /**
     * When true, the screen is read-only: no description edits and no new files or note changes.
     */
    private boolean isCompleted;

    private EditText edtDescription;
    private RecyclerView rvNotesVideoCrew;
    private RelativeLayout rlProgressSurvey;
    private ProgressBar pbLoadSurvey;
    private TextView txtProgressSurvey;

    /**
     * Replaced as a whole by loadFiles; the adapter and the row tap handler read it by position.
     */
    private List<CrewPersonnelFile> files = new ArrayList<>();
    /**
     * The MediaStore entry the camera writes into. It is saved in the instance state because the
     * activity can be recreated while the camera app is open, and onActivityResult needs it when
     * the camera returns no data URI.
     */
    private Uri imageUri;
    /**
     * The description typed in the options dialog; it is held until the picked file arrives in
     * onActivityResult.
     */
    private String newFileDescription = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera URI before any result is delivered.
        if (savedInstanceState != null) imageUri = savedInstanceState.getParcelable("imageUri");
        setContentView(R.layout.activity_crew_detail);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));
        title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("CREW");
        Drawable backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.ic_back_menu);
        tb.setTitle("");
        tb.setNavigationIcon(backgroundDrawable);
        setSupportActionBar(tb);

        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");
        crewFunctions = new CrewFunctions(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            moveId = extras.getString("moveId", "");
            serviceId = extras.getString("serviceId", "");
            personnelId = extras.getString("id", "");
            name = extras.getString("name", "");
            personnelType = extras.getString("personnelType", "");
            description = extras.getString("description", "");
            isCompleted = extras.getBoolean("isCompleted", false);
        }

        ((TextView) findViewById(R.id.txtCrewDetail)).setText(name);
        ((TextView) findViewById(R.id.txtSubTitleCrewDetail)).setText(personnelType);
        edtDescription = findViewById(R.id.edtDescription);
        edtDescription.setText(description);
        edtDescription.setEnabled(!isCompleted);
        View btnAddFile = findViewById(R.id.btnAddFile);
        btnAddFile.setVisibility(isCompleted ? View.INVISIBLE : View.VISIBLE);
        btnAddFile.setOnClickListener(v -> showOptions());
        rlProgressSurvey = findViewById(R.id.rlProgressSurvey);
        pbLoadSurvey = findViewById(R.id.pbLoadSurvey);
        txtProgressSurvey = findViewById(R.id.txtProgressSurvey);
        showProgress(false);

        rvNotesVideoCrew = findViewById(R.id.rvNotesVideoCrew);
        rvNotesVideoCrew.setLayoutManager(new LinearLayoutManager(this));
        rvNotesVideoCrew.setAdapter(new FileAdapter());
        loadFiles();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Compared with the description received in the extras; nothing is saved or sent when
            // the text is unchanged.
            String newDescription = edtDescription.getText().toString();
            if (!newDescription.equals(description)) {
                crewFunctions.updatePersonnelDescription(moveId, serviceId, personnelId, newDescription);
                // Saves locally first, then posts in the background; the task keeps running after
                // finish().
                new SendDescription().execute(newDescription);
            }
            // Returns the launching intent unchanged as the result data.
            setResult(RESULT_OK, getIntent());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Same save-if-changed step as Up, so both ways of leaving the screen keep the edit.
        String newDescription = edtDescription.getText().toString();
        if (!newDescription.equals(description)) {
            crewFunctions.updatePersonnelDescription(moveId, serviceId, personnelId, newDescription);
            new SendDescription().execute(newDescription);
        }
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    private void loadFiles() {
        // Assigns a new list object and refreshes the whole adapter, since no positions are known.
        files = crewFunctions.getPersonnelFiles(edcid_login, moveId, serviceId, personnelId);
        Objects.requireNonNull(rvNotesVideoCrew.getAdapter()).notifyDataSetChanged();
    }

    private void showProgress(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        rlProgressSurvey.setVisibility(visibility);
        pbLoadSurvey.setVisibility(visibility);
        txtProgressSurvey.setVisibility(visibility);
        // The text is set on every call, whether the overlay is shown or hidden.
        txtProgressSurvey.setText("Wait a moment please");
    }

    private void showOptions() {
        View customDialog = getLayoutInflater().inflate(R.layout.select_a_option_crew_detail, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(customDialog).create();
        EditText edtPersonnelFileDescription = customDialog.findViewById(R.id.edtPersonnelFileDescription);
        customDialog.findViewById(R.id.imgClose).setOnClickListener(view -> dialog.dismiss());
        customDialog.findViewById(R.id.imgBtnGallery).setOnClickListener(view -> {
            // The description is read before dismissing, because the dialog's view goes away with
            // it.
            newFileDescription = edtPersonnelFileDescription.getText().toString();
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            // The generic type with EXTRA_MIME_TYPES lets the picker offer both images and videos.
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            startActivityForResult(Intent.createChooser(intent, "Choose a file"), REQUEST_GALLERY);
        });
        customDialog.findViewById(R.id.imgBtnCamera).setOnClickListener(view -> {
            newFileDescription = edtPersonnelFileDescription.getText().toString();
            dialog.dismiss();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "New Picture");
            // Inserts an empty MediaStore image entry to get a URI that the still camera writes
            // its picture into.
            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            Intent chooserIntent = Intent.createChooser(takePictureIntent, "Capture Image or Video");
            // Adds video capture to the chooser next to the still camera; a video app returns its
            // own URI in the result data.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_VIDEO_CAPTURE)});
            startActivityForResult(chooserIntent, REQUEST_CAMERA);
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores unrelated requests and cancelled picks.
        if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) || resultCode != RESULT_OK) return;
        // Gallery picks and video captures return their URI in the data; a still capture with
        // EXTRA_OUTPUT may return none, so the saved imageUri is used.
        Uri uri = data != null && data.getData() != null ? data.getData() : imageUri;
        String path = FilePath.getPath(this, uri);
        // The path is used only to take the extension, so a path without a dot drops the pick.
        if (path == null || !path.contains(".")) return;

        // The next file number is the value returned plus one. If it returns 3, with personnelId
        // "P1" and a path ending in "clip.mp4", the file is named "P1_4.mp4".
        int correlative = crewFunctions.getPersonnelFileCorrelative(edcid_login, moveId) + 1;
        // Takes the text from the last dot, dot included: ".../a.b.jpg" gives ".jpg".
        String extension = path.substring(path.lastIndexOf("."));
        String fileName = personnelId + "_" + correlative + extension;
        File dir = new File(getFilesDir(), moveId);
        File target = new File(dir, fileName);
        // Copies from the content URI itself; the resolved path was needed only for the extension.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // mkdir creates only the moveId folder, which is enough because getFilesDir() already
            // exists.
            if (!dir.exists()) dir.mkdir();
            try (OutputStream out = new FileOutputStream(target)) {
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = Objects.requireNonNull(in).read(buffer)) != -1) out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // On a copy failure, no record is created and nothing is uploaded.
            e.printStackTrace();
            return;
        }
        String timestamp = Util.getUTCLocalDate();
        // A random UUID becomes the file's id, which SendFile and LoadFile pass to the server.
        CrewPersonnelFile file = new CrewPersonnelFile(UUID.randomUUID().toString(), moveId, serviceId, personnelId, edcid_login,
                timestamp, timestamp, fileName, "", newFileDescription, target.getAbsolutePath(), extension, correlative, 0, 0, 1);
        // The second argument selects the operation; this screen passes 0 for a new file, 6 after
        // a note edit, 4 after an upload and 5 after a download.
        crewFunctions.crudCrewPersonnelFile(file, 0);
        // Reloads first so the new row appears while the upload is still running.
        loadFiles();
        new SendFile(file).execute();
    }

    private void showFile(CrewPersonnelFile file) {
        View customDialog = getLayoutInflater().inflate(R.layout.dialog_update_crew_file, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(customDialog).create();
        ImageView imgCrewPhoto = customDialog.findViewById(R.id.imgCrewPhoto);
        VideoView videoView = customDialog.findViewById(R.id.videoView);
        EditText edtCrewNote = customDialog.findViewById(R.id.edtCrewNote);
        View btnSaveNote = customDialog.findViewById(R.id.btnSaveNote);
        edtCrewNote.setText(file.getDescription());
        btnSaveNote.setVisibility(isCompleted ? View.INVISIBLE : View.VISIBLE);
        customDialog.findViewById(R.id.imgClose).setOnClickListener(view -> dialog.dismiss());
        btnSaveNote.setOnClickListener(view -> {
            file.setDescription(edtCrewNote.getText().toString());
            crewFunctions.crudCrewPersonnelFile(file, 6);
            loadFiles();
            new SendFile(file).execute();
            dialog.dismiss();
        });
        // Rebuilds the local path from moveId and the file name, the same layout onActivityResult
        // writes to.
        File local = new File(new File(getFilesDir(), moveId), file.getFilename());
        if (isVideo(file)) {
            imgCrewPhoto.setVisibility(View.GONE);
            videoView.setVideoPath(local.getAbsolutePath());
            videoView.setMediaController(new MediaController(this));
            // Playback starts as soon as the dialog opens; MediaController supplies the pause and
            // seek controls.
            videoView.start();
        } else {
            videoView.setVisibility(View.GONE);
            imgCrewPhoto.setImageBitmap(BitmapFactory.decodeFile(local.getAbsolutePath()));
        }
        dialog.show();
    }

    private static boolean isVideo(CrewPersonnelFile file) {
        // Strips the dot and lowercases the extension: ".MP4" becomes "mp4".
        String ext = file.getExtension().replace(".", "").toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // mp4 and mov count as video even when the MIME map has no type for them.
        return ext.equals("mp4") || ext.equals("mov") || (mime != null && mime.startsWith("video/"));
    }

    private class SendDescription extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... description) {
            // The new description arrives as the single vararg passed to execute.
            RestfulClientCrew.postPersonnelDescription(getApplicationContext(), moveId, serviceId, personnelId, description[0]);
            return null;
        }
    }

    /**
     * Uploads a file with its description; a reply marks it sent.
     */
    private class SendFile extends AsyncTask<Void, Void, String> {
        private final CrewPersonnelFile file;

        SendFile(CrewPersonnelFile file) {
            this.file = file;
        }

        @Override
        protected void onPreExecute() {
            // The overlay stays up until the server replies.
            showProgress(true);
        }

        @Override
        protected String doInBackground(Void... voids) {
            return RestfulClientCrew.postPersonnelFileId(CrewDetailActivity.this, moveId, serviceId, personnelId, file.getId(),
                    file.getTimestamp(), Util.getUTCLocalDate(), file.getDescription(), file.getFilename());
        }

        @Override
        protected void onPostExecute(String result) {
            showProgress(false);
            // An empty reply leaves the file's send flag unchanged.
            if (!result.equals("")) {
                file.setSend(1);
                crewFunctions.crudCrewPersonnelFile(file, 4);
            }
        }
    }

    /**
     * Fetches a file that the sync listed but did not download, then shows it.
     */
    private class LoadFile extends AsyncTask<Void, Void, Boolean> {
        private final CrewPersonnelFile file;

        LoadFile(CrewPersonnelFile file) {
            this.file = file;
        }

        @Override
        protected void onPreExecute() {
            showProgress(true);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return RestfulClientCrew.getPersonnelVideoAndPictureFile(CrewDetailActivity.this, moveId, serviceId, personnelId, file.getId(), file.getFilename());
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            showProgress(false);
            // On a failed download the dialog is not opened and the file stays unmarked, so the
            // next tap tries again.
            if (ok) {
                file.setDownloaded(1);
                crewFunctions.crudCrewPersonnelFile(file, 5);
                showFile(file);
            }
        }
    }

    private class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileHolder> {

        class FileHolder extends RecyclerView.ViewHolder {
            ImageView imgCrewPhoto, imgPlayVideo;
            TextView txtDescription;

            FileHolder(View v) {
                super(v);
                imgCrewPhoto = v.findViewById(R.id.imgCrewPhoto);
                imgPlayVideo = v.findViewById(R.id.imgPlayVideo);
                txtDescription = v.findViewById(R.id.txtDescription);
                v.setOnClickListener(view -> {
                    // getAdapterPosition gives the holder's current position, so the tap maps to
                    // the right file after the list is reloaded.
                    CrewPersonnelFile file = files.get(getAdapterPosition());
                    if (file.getDownloaded() == 1) showFile(file);
                    else new LoadFile(file).execute();
                });
            }
        }

        @Override
        public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnel_file, parent, false));
        }

        @Override
        public void onBindViewHolder(FileHolder holder, int position) {
            CrewPersonnelFile file = files.get(position);
            holder.txtDescription.setText(file.getDescription());
            // The same extension test picks both the play overlay and the placeholder icon; no
            // thumbnail is loaded.
            holder.imgPlayVideo.setVisibility(isVideo(file) ? View.VISIBLE : View.GONE);
            holder.imgCrewPhoto.setImageResource(isVideo(file) ? R.drawable.ic_crew_video : R.drawable.ic_crew_photo);
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
