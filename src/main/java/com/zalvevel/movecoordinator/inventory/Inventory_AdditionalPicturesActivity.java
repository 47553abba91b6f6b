/*
 * Takes camera pictures for one job, names them, and lists them in a grid with a delete button on
 * each. takePicture asks for the camera permission first and calls itself again once it is
 * granted; it then reserves a MediaStore entry and sends the camera app there. When the camera
 * returns OK, savePicture reads that entry back, shrinks it, inserts a row to get an id and writes
 * the JPEG under that id. loadPictures then refills the shared pictures list from the rows of this
 * login and job and sets a fresh adapter on the grid. Every save or delete ends in that reload.
 */
package com.zalvevel.movecoordinator.inventory;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Additional pictures of an inventory job (InventoryJobPicture): each camera picture is kept as
 * filesDir/<id>.jpg under the name typed for it, shown in the grid and can be deleted. They go to
 * the server with the finished inventory.
 */
public class Inventory_AdditionalPicturesActivity extends AppCompatActivity {

    /**
     * Request codes: PHOTO_CAPTURE marks the camera result and PERMISSIONS the answer to the
     * camera permission request.
     */
    static final int PHOTO_CAPTURE = 1;
    private static final int PERMISSIONS = 2;

    private String edcid, edcid_login;
    private EditText edtPictureName;
    private GridView gvAddPhotos;
    private MoveDBHelper dbHelper;
    /**
     * Content Uri reserved for the camera output; it is set before the camera starts and read back
     * in savePicture, and it stays null until the first picture is requested.
     */
    private Uri imageUri;
    /**
     * Each entry is {row id, picture name} in cursor order; the adapter reads this list directly,
     * so loadPictures refills it before it sets a new adapter.
     */
    private final List<String[]> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory__additional_pictures);

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));
        TextView actionBarTitle = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        actionBarTitle.setText("Additional pictures");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            edcid = extras.getString("edcid", "");
        }
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");
        dbHelper = new MoveDBHelper(getApplicationContext());

        edtPictureName = findViewById(R.id.edtPictureName);
        gvAddPhotos = findViewById(R.id.gvAddPhotos);
        findViewById(R.id.imgAddPicture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePicture();
            }
        });
        // The grid is filled at start from the rows already stored for this job.
        loadPictures();
    }

    private void takePicture() {
        // Without the permission, the request is sent and the method returns;
        // onRequestPermissionsResult calls it again once the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS);
            return;
        }
        // The insert creates an image entry whose Uri the camera writes to through EXTRA_OUTPUT,
        // so the full-size picture comes back through that Uri rather than as a thumbnail in the
        // result intent.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, PHOTO_CAPTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked because a single permission was asked for; a
        // denial leaves the screen as it is.
        if (requestCode == PERMISSIONS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePicture();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures are ignored.
        if (requestCode == PHOTO_CAPTURE && resultCode == RESULT_OK && imageUri != null) {
            savePicture();
        }
    }

    /**
     * The picture, scaled to at most 1024 px, is stored under the id of its InventoryJobPicture
     * row; an empty name becomes "Picture N".
     */
    private void savePicture() {
        Bitmap bitmap;
        // A null stream, data that decodeStream cannot decode and an IOException all end with
        // bitmap set to null.
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            Toast.makeText(this, "The picture could not be read", Toast.LENGTH_SHORT).show();
            return;
        }
        // scale is 1024 divided by the longer side, capped at 1 so small pictures are not
        // enlarged: 4032x3024 gives about 0.254 and roughly 1024x768, while 800x600 keeps scale
        // 1.0. Math.max(1, ...) keeps a very thin picture from reaching a width or height of 0.
        float scale = Math.min(1f, 1024f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        String name = edtPictureName.getText().toString().trim();
        HashMap<String, String> map = new HashMap<>();
        map.put("edcidLogin", edcid_login);
        map.put("edcid", edcid);
        // The default number is the current count plus one, so three stored pictures give "Picture
        // 4"; because it follows the list size, a number can repeat after a delete.
        map.put("pictureName", name.equals("") ? "Picture " + (pictures.size() + 1) : name);
        // The row comes first because its id names the file; if the write fails, the row and any
        // partial file are removed again so that neither is left alone.
        String id = dbHelper.insertAdditionalPictureInventory(map);
        try (FileOutputStream out = openFileOutput(id + ".jpg", MODE_PRIVATE)) {
            // compress signals failure by returning false, not by throwing, so that case is turned
            // into an IOException to share the cleanup below.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("JPEG not written");
        } catch (IOException e) {
            e.printStackTrace();
            dbHelper.deleteAdditionalPicture(edcid_login, edcid, id);
            new File(getFilesDir(), id + ".jpg").delete();
            Toast.makeText(this, "The picture could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // The name field is cleared, so the next picture is numbered unless a new name is typed.
        edtPictureName.setText("");
        loadPictures();
    }

    private void loadPictures() {
        pictures.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("edcidLogin", edcid_login);
        map.put("edcid", edcid);
        Cursor c = dbHelper.getPicturesPerJob(map);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    pictures.add(new String[]{c.getString(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("pictureName"))});
                }
            } finally {
                c.close();
            }
        }
        // A new adapter is set after each reload instead of notifying the old one.
        gvAddPhotos.setAdapter(new PicturesAdapter());
    }

    /**
     * Adapter over the shared pictures list; the item id is just the position.
     */
    private class PicturesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            // Row views are recycled, and each bind decodes the stored JPEG, which is at most 1024
            // px on its longer side.
            if (v == null) v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_picture_inventory, parent, false);
            final String[] picture = pictures.get(position);
            ((TextView) v.findViewById(R.id.txtPicture)).setText(picture[1]);
            ((ImageView) v.findViewById(R.id.img_add_picture)).setImageBitmap(
                    BitmapFactory.decodeFile(new File(getFilesDir(), picture[0] + ".jpg").getPath()));
            // The listener is set again on every bind, so a recycled view deletes the picture it
            // now shows: first the row, then the file, then the grid is reloaded.
            v.findViewById(R.id.imgDeleteImg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dbHelper.deleteAdditionalPicture(edcid_login, edcid, picture[0]);
                    new File(getFilesDir(), picture[0] + ".jpg").delete();
                    loadPictures();
                }
            });
            return v;
        }
    }
}
