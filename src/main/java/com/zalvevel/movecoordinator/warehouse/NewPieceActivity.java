package com.zalvevel.movecoordinator.warehouse;

import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adds a piece to the shipment of a storage, or edits one (extra "pieceId"): item number,
 * description, seal, weights, dimensions, cube and row type. Saved locally and sent to the server
 * (MoveDBHelper.insertPiecesToShipmentStorage / updatePiecesToDetailStorage).
 */
public class NewPieceActivity extends AppCompatActivity {

    private MoveDBHelper dbHelper;
    private String shipmentId = "", pieceId = "";
    private String rowTypeId = "";

    private EditText txtItemNum, txtItemDescription, txtSealNumber, txtGross, txtTare, txtNet, edtLength, edtWidth,
            edtHeight, txtCube;
    private TextView txtType;
    private ListView listType;
    private final List<String> rowTypeIds = new ArrayList<>();
    private boolean saving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_new_piece);
        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.WarehouseBar));
        TextView tv = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        Drawable dImage = ContextCompat.getDrawable(this, R.drawable.ic_left_white);
        tb.setTitle("");
        tb.setNavigationIcon(dImage);
        setSupportActionBar(tb);

        dbHelper = new MoveDBHelper(getApplicationContext());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            shipmentId = extras.getString("shipmentId", "");
            pieceId = extras.getString("pieceId", "");
        }

        txtItemNum = findViewById(R.id.txtItemNum);
        txtItemDescription = findViewById(R.id.txtItemDescription);
        txtSealNumber = findViewById(R.id.txtSealNumber);
        txtGross = findViewById(R.id.txtGross);
        txtTare = findViewById(R.id.txtTare);
        txtNet = findViewById(R.id.txtNet);
        edtLength = findViewById(R.id.edtLength);
        edtWidth = findViewById(R.id.edtWidth);
        edtHeight = findViewById(R.id.edtHeight);
        txtCube = findViewById(R.id.txtCube);
        txtType = findViewById(R.id.txtType);
        listType = findViewById(R.id.listType);

        List<String> names = new ArrayList<>();
        Cursor types = dbHelper.getCatalogRowType();
        if (types != null) {
            while (types.moveToNext()) {
                rowTypeIds.add(types.getString(types.getColumnIndex("Id")));
                names.add(types.getString(types.getColumnIndex("name")));
            }
            types.close();
        }
        listType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listType.setVisibility(View.GONE);
        findViewById(R.id.spType).setOnClickListener(v -> listType.setVisibility(listType.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        listType.setOnItemClickListener((parent, view, position, id) -> {
            rowTypeId = rowTypeIds.get(position);
            txtType.setText(names.get(position));
            listType.setVisibility(View.GONE);
        });

        if (pieceId.equals("")) {
            tv.setText("NEW PIECE");
            txtItemNum.setText(String.valueOf(dbHelper.getMaxNumberPieces(shipmentId)));
        } else {
            tv.setText("EDIT PIECE");
            loadPiece();
        }
    }

    private void loadPiece() {
        Cursor piece = dbHelper.getPieceId(pieceId);
        if (piece != null) {
            if (piece.moveToFirst()) {
                txtItemNum.setText(piece.getString(piece.getColumnIndex("ItemNum")));
                txtItemDescription.setText(piece.getString(piece.getColumnIndex("ItemDescription")));
                txtSealNumber.setText(piece.getString(piece.getColumnIndex("SealNum")));
                txtGross.setText(piece.getString(piece.getColumnIndex("GrossWt")));
                txtTare.setText(piece.getString(piece.getColumnIndex("TareWt")));
                txtNet.setText(piece.getString(piece.getColumnIndex("NetWt")));
                txtCube.setText(piece.getString(piece.getColumnIndex("Cube")));
                // Dimensions are stored as length x width x height, e.g. "7x5x7".
                String[] dimensions = piece.getString(piece.getColumnIndex("Dimensions")).split("x");
                if (dimensions.length == 3) {
                    edtLength.setText(dimensions[0]);
                    edtWidth.setText(dimensions[1]);
                    edtHeight.setText(dimensions[2]);
                }
            }
            piece.close();
        }
        txtType.setText(dbHelper.nameRowTypePerPiece(pieceId));
        rowTypeId = dbHelper.rowTypeIdPerPiece(pieceId);
    }

    private static int number(EditText field) {
        String value = field.getText().toString().trim();
        return value.equals("") ? 0 : Integer.parseInt(value);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_save && !saving) {
            if (txtItemNum.getText().toString().trim().equals("") || txtItemDescription.getText().toString().trim().equals("")) {
                Toast.makeText(this, "Item number and description are required", Toast.LENGTH_SHORT).show();
            } else {
                HashMap<String, Object> piece = new HashMap<>();
                piece.put("rowType", rowTypeId);
                piece.put("itemNumber", txtItemNum.getText().toString().trim());
                piece.put("itemDescription", txtItemDescription.getText().toString().trim());
                piece.put("grossWeight", number(txtGross));
                piece.put("tareWeight", number(txtTare));
                piece.put("netWeight", number(txtNet));
                piece.put("length", number(edtLength));
                piece.put("width", number(edtWidth));
                piece.put("height", number(edtHeight));
                String cube = txtCube.getText().toString().trim();
                piece.put("cube", cube.equals("") ? 0.0 : Double.parseDouble(cube));
                piece.put("sealNumber", number(txtSealNumber));
                saving = true;
                new SavePiece(piece).execute();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the piece and sends it off the main thread, then returns RESULT_OK.
     */
    private class SavePiece extends AsyncTask<Void, Void, Void> {
        private final HashMap<String, Object> piece;

        SavePiece(HashMap<String, Object> piece) {
            this.piece = piece;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (pieceId.equals("")) {
                dbHelper.insertPiecesToShipmentStorage(piece, shipmentId, rowTypeId);
            } else {
                dbHelper.updatePiecesToDetailStorage(piece, shipmentId, pieceId);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }
}
