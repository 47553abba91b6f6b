/*
 * Builds the settings screen as a grid of icon-and-label tiles and sends each tap to the screen
 * that edits that setting. onCreate reads the "app" intent extra (default "survey") and the
 * "AllowEditInventory" preference (default "yes") to choose which tiles go into the list, then
 * hands that list to GridAdapter, which draws each Item. The click listener reads the tapped
 * Item's label, picks a target activity from it, and passes the label on as the "name" extra. The
 * toolbar's home button closes the screen.
 */
package com.zalvevel.movecoordinator;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.inventory.Settings_InitialsSignatureActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SettingsActivity extends AppCompatActivity {
    private GridView gvSettings;
    /**
     * Tiles in display order; the adapter reads this same list, so a grid position equals a list
     * index.
     */
    private List<Item> items;
    private Toolbar tb;
    private ProgressDialog uDialog;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private MoveDBHelper dbHelper;
    private ConnectivityManager connectivity;
    private NetworkInfo activeNetwork;
    private String service = Context.CONNECTIVITY_SERVICE;
    private boolean isConnected;
    private String edcid_login;
    /**
     * Compared after lowercasing, so "YES" or "Yes" enable the editing tiles just as "yes" does,
     * and a missing preference counts as "yes".
     */
    private String AllowEditInventory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        tb = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar ab = Objects.requireNonNull(getSupportActionBar());
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimarySettings));

        // permitAll turns off every StrictMode thread check for the main thread, so disk or
        // network work done on it is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        dbHelper=new MoveDBHelper(this.getApplicationContext());
        connectivity = (ConnectivityManager) getSystemService(service);
        // Con esto obtenemos descriptor de SharedPreferences para que la aplicación pueda almacenar
        // y leer valores clave-valor en un fichero, creando el fichero si no existe previamente
        sharedPref=this.getApplicationContext().getSharedPreferences(
                getString(R.string.app_preferences_filename), MODE_PRIVATE);
        // Con esto obtenemos el Editor de ese descriptor de preferencias para poder escribir en él
        editor=sharedPref.edit();

        // Looks the title view up by resource name at runtime; getIdentifier returns 0 when no id
        // has that name.
        TextView title = findViewById(this.getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        Bundle extras = getIntent().getExtras();
        edcid_login = sharedPref.getString("loginEDCID", "");

        title.setText("Settings");
        Drawable top_back_arrow = ContextCompat.getDrawable(this,R.drawable.ic_icon_back_arrow2);
        top_back_arrow.setBounds(45, 45, 45, 45);

        tb.setTitle("");
        tb.setNavigationIcon(top_back_arrow);


        setSupportActionBar(tb);
        String app = "survey";

        // Without extras the screen falls back to the survey tile set.
        if (extras != null){
            app = extras.getString("app", "survey");
        }

        AllowEditInventory = sharedPref.getString("AllowEditInventory","yes");

        gvSettings = (GridView) findViewById(R.id.gvSettings);
        items = new ArrayList<>();

        // Example: with app "inventory" and AllowEditInventory "no", only "Initials and signature"
        // is shown; with "yes", the three inventory tiles, signature and Rooms give five tiles.
        // Any other app value gives the six survey tiles, plus Rooms when editing is allowed.
        if(app.equals("inventory")){
            if(AllowEditInventory.toLowerCase(Locale.ROOT).equals("yes")){
                items.add(new Item(R.drawable.icon_set_items, "Inv. Items"));
                items.add(new Item(R.drawable.icon_set_cartons, "Inv. Cartons"));
                items.add(new Item(R.drawable.icon_set_bulky, "Inv. Bulky Items"));
            }
            items.add(new Item(R.drawable.icon_set_signature, "Initials and signature"));
        }else{
            items.add(new Item(R.drawable.icon_set_items, "Survey Items"));
            items.add(new Item(R.drawable.icon_set_cartons, "Survey Cartons"));
            items.add(new Item(R.drawable.icon_set_bulky, "Survey Bulky Items"));
            items.add(new Item(R.drawable.icon_set_favorite_contents, "Favorite Contents"));
            items.add(new Item(R.drawable.icon_set_favorite_notes, "Favorite Notes"));
            items.add(new Item(R.drawable.icon_set_favorite_items, "Favorite Items"));
        }

        // Rooms is added last for both tile sets and is gated by the same preference.
        if(AllowEditInventory.toLowerCase(Locale.ROOT).equals("yes")){
            items.add(new Item(R.drawable.icon_set_rooms, "Rooms"));
        }

        GridAdapter adapter = new GridAdapter(this, items);
        gvSettings.setAdapter(adapter);

        gvSettings.setOnItemClickListener((parent, view, position, id) -> {
            Item clickedItem = (Item) parent.getItemAtPosition(position);
            Intent intent;

            // Routing matches the exact label text, so renaming a label above changes which
            // activity it opens; every label except these two goes to SettingsItemsCrudActivity.
            if(clickedItem.getImageName().equals("Initials and signature")){
                intent = new Intent(SettingsActivity.this, Settings_InitialsSignatureActivity.class);
            } else if (clickedItem.getImageName().equals("Favorite Items")) {
                intent = new Intent(SettingsActivity.this, SettingsFavoriteItems.class);
            }else {
                intent = new Intent(SettingsActivity.this, SettingsItemsCrudActivity.class);
            }
            // The label is the only data passed on, so the target activity must recognise the same
            // strings.
            intent.putExtra("name", clickedItem.getImageName());
            startActivity(intent);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id belongs to the toolbar's navigation icon; after finish the call still falls
        // through to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (uDialog!=null)
            if (uDialog.isShowing())
                uDialog.dismiss();
    }

    /**
     * Pairs a drawable resource id with the label that is both shown on the tile and used for
     * click routing.
     */
    private class Item {
        private int imageId;
        private String imageName;

        public Item(int imageId, String imageName) {
            this.imageId = imageId;
            this.imageName = imageName;
        }

        public int getImageId() {
            return imageId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }
    }

    /**
     * Adapts the tile list to the GridView; each item's position also serves as its id.
     */
    private class GridAdapter extends BaseAdapter {
        private List<Item> items;
        private Context context;
        private Item currentItem;

        public GridAdapter(Context context, List<Item> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when the grid offers no recycled view; a recycled view keeps its old
            // contents, so the image and text are set again below for every position.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.item_gv_settings, parent, false);
            }

            // Stored in a field, but each getView call overwrites it, so it only holds the item of
            // the most recent call.
            currentItem = (Item) getItem(position);

            TextView textView = (TextView) convertView.findViewById(R.id.txt_text_settings);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.img_settings);

            // The icon is applied as the view's background, not as its image source.
            imageView.setBackgroundResource(currentItem.getImageId());
            textView.setText(currentItem.getImageName());

            return convertView;
        }
    }
}
