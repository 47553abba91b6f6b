package com.zalvevel.movecoordinator.warehouse;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.document_template.DocumentTemplateActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * One storage of a shipment (extras "id" = storage Id, "shipmentId"): shipment header, the
 * locations its pieces are stored in, and the Receive, Release and Print actions. Receive and
 * Release open PieceListActivity; Print opens the document templates of the warehouse; add and
 * edit (the piece of the tapped location) open NewPieceActivity.
 */
public class ReceiveActivity extends AppCompatActivity implements View.OnClickListener {

    private final int CODE = 100;

    private MoveDBHelper dbHelper;
    private String storageId = "", shipmentId = "", selectedPieceId = "";

    private TextView txtName, txtReference, txtOrigin, txtDestination, txtWeight, txtDate, txtTypeDate,
            txtStorageType, txtType, btnReceive, btnRelease;
    private ListView listLocations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_receive);
        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.WarehouseBar));
        TextView tv = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        tv.setText("STORAGE");
        Drawable dImage = ContextCompat.getDrawable(this, R.drawable.ic_left_white);
        tb.setTitle("");
        tb.setNavigationIcon(dImage);
        setSupportActionBar(tb);

        dbHelper = new MoveDBHelper(getApplicationContext());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            storageId = extras.getString("id", "");
            shipmentId = extras.getString("shipmentId", "");
        }

        txtName = findViewById(R.id.txtName);
        txtReference = findViewById(R.id.txtReference);
        txtOrigin = findViewById(R.id.txtOrigin);
        txtDestination = findViewById(R.id.txtDestination);
        txtWeight = findViewById(R.id.txtWeight);
        txtDate = findViewById(R.id.txtDate);
        txtTypeDate = findViewById(R.id.txtTypeDate);
        txtStorageType = findViewById(R.id.txtStorageType);
        txtType = findViewById(R.id.imgTypeShipment);
        btnReceive = findViewById(R.id.btnReceive);
        btnRelease = findViewById(R.id.btnRelease);
        listLocations = findViewById(R.id.listLocations);

        btnReceive.setOnClickListener(this);
        btnRelease.setOnClickListener(this);
        findViewById(R.id.imgPrint).setOnClickListener(this);
        findViewById(R.id.imgAdd).setOnClickListener(this);
        findViewById(R.id.imgEdit).setOnClickListener(this);
        listLocations.setOnItemClickListener((parent, view, position, id) -> selectedPieceId = ((Location) parent.getItemAtPosition(position)).pieceId);

        loadStorage();
    }

    /**
     * Reads the storage, its shipment and the locations of the pieces in its details from the
     * local tables. A release storage ("WO") offers no Receive or Release.
     */
    private void loadStorage() {
        Cursor shipment = dbHelper.getShipmentPerStorageId(storageId);
        if (shipment != null) {
            if (shipment.moveToFirst()) {
                txtName.setText(shipment.getString(shipment.getColumnIndex("FullName")));
                txtReference.setText(shipment.getString(shipment.getColumnIndex("Reference")));
                txtOrigin.setText(shipment.getString(shipment.getColumnIndex("PickupCity")) + ", " + shipment.getString(shipment.getColumnIndex("pickupState")));
                txtDestination.setText(shipment.getString(shipment.getColumnIndex("DeliveryCity")) + ", " + shipment.getString(shipment.getColumnIndex("deliveryState")));
                txtWeight.setText(shipment.getInt(shipment.getColumnIndex("BookedWeight")) + " lbs");
                txtType.setText(shipment.getInt(shipment.getColumnIndex("IsDomestic")) == 1 ? "Domestic" : "International");
            }
            shipment.close();
        }

        Cursor storage = dbHelper.getShipmentWarehouseStoragePerId(storageId);
        if (storage != null) {
            if (storage.moveToFirst()) {
                String type = storage.getString(storage.getColumnIndex("TransactionType"));
                txtTypeDate.setText(type.equalsIgnoreCase("WO") ? "Date out:" : "Date in:");
                txtDate.setText(Util.getShortDateFormatCoordinator2(storage.getString(storage.getColumnIndex("Date"))));
            }
            storage.close();
        }

        Cursor storageType = dbHelper.getStorageTypePerStorageId(storageId);
        if (storageType != null) {
            if (storageType.moveToFirst()) {
                txtStorageType.setText(storageType.getString(storageType.getColumnIndex("name")));
            }
            storageType.close();
        }

        boolean isRelease = dbHelper.getStorageRelease(storageId);
        btnReceive.setVisibility(isRelease ? View.GONE : View.VISIBLE);
        btnRelease.setVisibility(isRelease ? View.GONE : View.VISIBLE);

        List<Location> locations = new ArrayList<>();
        Cursor details = dbHelper.getDetailWarehouseStoragePerId(storageId);
        if (details != null) {
            while (details.moveToNext()) {
                String detailId = details.getString(details.getColumnIndex("Id"));
                String piece = firstValue(dbHelper.getPiecePerDetailId(detailId), "itemNum");
                if (!piece.equals("")) {
                    locations.add(new Location(firstValue(dbHelper.getBayPerDetailIdForList(detailId), "name"),
                            firstValue(dbHelper.getRowPerDetailIdForList(detailId), "name"),
                            firstValue(dbHelper.getTierPerDetailIdForList(detailId), "name"), piece,
                            firstValue(dbHelper.getPiecePerDetailId(detailId), "Id")));
                }
            }
            details.close();
        }
        listLocations.setAdapter(new LocationAdapter(locations));
    }

    /**
     * The column of the first row, or "" for no rows. Closes the cursor.
     */
    private String firstValue(Cursor cursor, String column) {
        String value = "";
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                value = cursor.getString(cursor.getColumnIndex(column));
            }
            cursor.close();
        }
        return value;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnReceive || id == R.id.btnRelease) {
            Intent intent = new Intent(this, PieceListActivity.class);
            intent.putExtra("from", id == R.id.btnReceive ? "receive" : "release");
            intent.putExtra("shipmentId", shipmentId);
            intent.putExtra("storageId", storageId);
            startActivityForResult(intent, CODE);
        } else if (id == R.id.imgPrint) {
            Intent intent = new Intent(this, DocumentTemplateActivity.class);
            intent.putExtra("from", "warehouse");
            intent.putExtra("shipmentId", shipmentId);
            intent.putExtra("storageId", storageId);
            startActivity(intent);
        } else if (id == R.id.imgAdd || id == R.id.imgEdit) {
            if (id == R.id.imgEdit && selectedPieceId.equals("")) {
                Toast.makeText(this, "Select a piece", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, NewPieceActivity.class);
            intent.putExtra("shipmentId", shipmentId);
            intent.putExtra("storageId", storageId);
            if (id == R.id.imgEdit) {
                intent.putExtra("pieceId", selectedPieceId);
            }
            startActivityForResult(intent, CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE && resultCode == RESULT_OK) {
            loadStorage();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK, getIntent());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private static class Location {
        private final String bay, row, tier, piece, pieceId;

        Location(String bay, String row, String tier, String piece, String pieceId) {
            this.bay = bay;
            this.row = row;
            this.tier = tier;
            this.piece = piece;
            this.pieceId = pieceId;
        }
    }

    private class LocationAdapter extends BaseAdapter {
        private final List<Location> items;

        LocationAdapter(List<Location> items) {
            this.items = items;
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
            if (convertView == null) {
                convertView = LayoutInflater.from(ReceiveActivity.this).inflate(R.layout.item_locate_list, parent, false);
            }
            Location location = items.get(position);
            ((TextView) convertView.findViewById(R.id.txtBay)).setText(location.bay);
            ((TextView) convertView.findViewById(R.id.txtRow)).setText(location.row);
            ((TextView) convertView.findViewById(R.id.txtSlot)).setText(location.tier);
            ((TextView) convertView.findViewById(R.id.txtType)).setText(location.piece);
            return convertView;
        }
    }
}
