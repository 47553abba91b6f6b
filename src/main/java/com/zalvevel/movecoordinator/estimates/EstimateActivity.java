/*
 * Edits one estimate of the job named by the edcid extra, creating an estimate row first when no
 * estimateId extra is given. onCreate loads the job's branch and zip codes and the estimate
 * header, and from then on every change funnels into recalculate. recalculate reprices each
 * category's stored items from the local tariff, adds the fuel surcharge, rebuilds the
 * tariff-service rows, reprices the survey's cartons and the protection charge, writes the totals
 * back through crudEstimated and redraws with show. The fields categories and items are parallel
 * lists rebuilt on every pass and read by the expandable list's adapter and click handlers. Each
 * dialog stores its change in the database and then calls recalculate, so subTotal and taxTotal
 * hold meaningful values only after a full pass.
 */
package com.zalvevel.movecoordinator.estimates;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.databinding.DialogDeclaredValuesBinding;
import com.zalvevel.movecoordinator.databinding.DialogFrvpBinding;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.BillingFuelItem;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.estimate_functions.CartonPricesItem;
import com.zalvevel.movecoordinator.utilities.estimate_functions.EstimateFunctionReport;
import com.zalvevel.movecoordinator.utilities.estimate_functions.SaveFromTariffItem;
import com.zalvevel.movecoordinator.utilities.estimate_functions.SaveServiceItem;
import com.zalvevel.movecoordinator.utilities.estimate_functions.TariffServiceItem;
import com.zalvevel.movecoordinator.utilities.estimate_functions.Tariff_Services;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Builds or edits one estimate of a surveyed job: estimate type and tariff type, local tariff
 * items per category, the survey's cartons with the packing discount, protection (FRVP), the fuel
 * surcharge, notes and totals; copy, delete, report and sign.
 */
public class EstimateActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Matched against catalog item names, both to find the fuel item's id in recalculate and to
     * spot it in showItemsDialog.
     */
    public static final String FUEL_SURCHARGE = "Fuel surcharge on transportation";

    private MoveDBHelper dbHelper;
    private EstimateFunctionReport functions;
    /**
     * edcid_login comes from the loginEDCID preference and scopes every catalog query; branchId
     * and the zip codes stay "" when the job row is missing.
     */
    private String edcid_login, edcid, name, estimateId, branchId = "", pickUpZip = "", deliveryZip = "";
    /**
     * estimateType and tariffType hold display names, not ids; each id is looked up again by name
     * whenever it is needed.
     */
    private String estimateType = "", tariffType = "", notes = "", status = "";
    /**
     * subTotal and taxTotal are zeroed at the start of recalculate and built up by saveItem,
     * priceTariffServices, repricePacking and the protection charge.
     */
    private double weight, cubicFeet, totalPacking, subTotal, taxTotal, total;
    /**
     * US grouping and decimal marks regardless of device locale; 1234.5 formats as "1,234.50".
     */
    private DecimalFormat df;
    private ExpandableListView listExp;
    /**
     * Each entry is {category id, name}; index g of items holds the child rows of group g, each
     * {detail id, item name, price text}, with service rows carrying the service id as a fourth
     * element.
     */
    private final List<String[]> categories = new ArrayList<>();
    private final List<List<String[]>> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estimate);
        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        tb.setTitle("");
        tb.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow));
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dbHelper = new MoveDBHelper(getApplicationContext());
        functions = new EstimateFunctionReport(getApplicationContext());
        edcid_login = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename),
                Context.MODE_PRIVATE).getString("loginEDCID", "");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            edcid = extras.getString("edcid", "");
            name = extras.getString("name", "");
            // No default here, so a missing extra leaves estimateId null, which triggers
            // newEstimate below.
            estimateId = extras.getString("estimateId");
        }
        ((TextView) findViewById(R.id.action_bar_title)).setText(name);
        df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        df.applyPattern("###,##0.00");

        // Only the job's first row is read.
        Cursor job = dbHelper.getJobForEDCID(edcid);
        if (job != null) {
            if (job.moveToNext()) {
                branchId = job.getString(job.getColumnIndex("branch"));
                pickUpZip = job.getString(job.getColumnIndex("pickUpZipCode"));
                deliveryZip = job.getString(job.getColumnIndex("deliveryZipCode"));
            }
            job.close();
        }
        if (estimateId == null) {
            estimateId = newEstimate();
        }
        // The header stores ids; estimateType and tariffType are turned into names for display and
        // for later lookups.
        Cursor c = dbHelper.getEstimatedPerID(edcid_login, edcid, estimateId);
        if (c != null) {
            if (c.moveToNext()) {
                estimateType = dbHelper.getEstimateTypeName(edcid_login, c.getString(c.getColumnIndex("estimateType")));
                tariffType = dbHelper.getTypeTariffName(edcid_login, c.getString(c.getColumnIndex("tariffType")));
                weight = c.getDouble(c.getColumnIndex("estimatedWeight"));
                cubicFeet = c.getDouble(c.getColumnIndex("totalCubicFeet"));
                notes = c.getString(c.getColumnIndex("notes"));
                status = c.getString(c.getColumnIndex("status"));
            }
            c.close();
        }

        listExp = findViewById(R.id.listExp);
        // The group with an empty id is the tariff-services group and opens the services dialog;
        // any other group opens its category's items. Returning false lets the group still expand
        // or collapse.
        listExp.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (categories.get(groupPosition)[0].isEmpty()) {
                    showFromTariffDialog();
                } else {
                    showItemsDialog(categories.get(groupPosition)[0]);
                }
                return false;
            }
        });
        listExp.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // row[3] exists only in tariff-service rows, which is why it is read only in the
                // empty-id branch; returning true consumes the click.
                String[] row = items.get(groupPosition).get(childPosition);
                if (categories.get(groupPosition)[0].isEmpty()) {
                    confirmDeleteService(row[0], row[3]);
                } else {
                    confirmDeleteItem(categories.get(groupPosition)[0], row[0]);
                }
                return true;
            }
        });
        // All these views share the one handler in onClick, which dispatches on the view id.
        for (int id : new int[]{R.id.rlyTypeEstimate, R.id.rlyTariff, R.id.txtTotalPacking, R.id.txtValWeight,
                R.id.imgCopyEstimate, R.id.imgDeleteEstimate, R.id.imgFRVPEstimate, R.id.imgFinishEstimate,
                R.id.imgNotesEstimate, R.id.imgReportEstimate, R.id.imgTypeTariff, R.id.imgTariff}) {
            findViewById(id).setOnClickListener(this);
        }
        // Pricing on open replaces whatever prices were stored before and fills the list for the
        // first time.
        recalculate();
    }

    /**
     * A new estimate takes the first estimate type and tariff type of the catalogs.
     */
    private String newEstimate() {
        // A new estimate gets zero totals and the ids of the first estimate type and tariff type
        // by name; an empty catalog leaves the id "".
        List<String> types = names(dbHelper.getEstimateType(edcid_login));
        List<String> tariffs = names(dbHelper.getTypeTariffs(edcid_login));
        HashMap<String, String> map = new HashMap<>();
        for (String key : new String[]{"estimatedWeight", "totalCubicFeet", "totalPacking", "subTotal", "total", "taxTotal"}) {
            map.put(key, "0");
        }
        // The estimate type id goes under the key "estimateId", the same key recalculate uses when
        // it updates the header.
        map.put("estimateId", types.isEmpty() ? "" : dbHelper.getEstimateTypeId(edcid_login, types.get(0)));
        map.put("tariffType", tariffs.isEmpty() ? "" : dbHelper.getTypeTariffId(edcid_login, tariffs.get(0)));
        map.put("status", "inProgress");
        map.put("notes", "");
        map.put("sentEstimate", "NO");
        map.put("isBooked", "NO");
        // The correlative is the next number for this job, taken before the row is created.
        map.put("correlative", String.valueOf(dbHelper.getNextCorrelativeEstimate(edcid_login, edcid)));
        return dbHelper.createEstimate(edcid_login, edcid, map);
    }

    /**
     * Reads the "name" column of every row and closes the cursor; a null cursor gives an empty
     * list.
     */
    private List<String> names(Cursor c) {
        List<String> list = new ArrayList<>();
        if (c != null) {
            while (c.moveToNext()) {
                list.add(c.getString(c.getColumnIndex("name")));
            }
            c.close();
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlyTypeEstimate) {
            // The last argument tells pickName whether the pick sets the estimate type (true) or
            // the tariff type (false).
            pickName(R.layout.dialog_estimate_type, R.id.list_estimateType, R.id.btnBackEstimateType,
                    names(dbHelper.getEstimateType(edcid_login)), true);
        } else if (id == R.id.rlyTariff || id == R.id.imgTypeTariff) {
            pickName(R.layout.dialog_tariff_type, R.id.list_tariffType, R.id.btnBackTariffType,
                    names(dbHelper.getTypeTariffs(edcid_login)), false);
        } else if (id == R.id.txtTotalPacking) {
            showPackingDialog();
        } else if (id == R.id.imgTariff) {
            showFromTariffDialog();
        } else if (id == R.id.txtValWeight) {
            askNumber(getString(R.string.estimate_weight), weight, new NumberListener() {
                @Override
                public void onNumber(double value) {
                    weight = value;
                    // Weight changes must reprice, because per-cwt items and the tariff services
                    // use the weight.
                    recalculate();
                }
            });
        } else if (id == R.id.imgFRVPEstimate) {
            showFRVPDialog();
        } else if (id == R.id.imgNotesEstimate) {
            showNotesDialog();
        } else if (id == R.id.imgCopyEstimate) {
            // The copy gets the next correlative and opens in a new activity; finishing this one
            // keeps back from returning to the original.
            String copy = dbHelper.copyEstimate(edcid_login, estimateId, dbHelper.getNextCorrelativeEstimate(edcid_login, edcid));
            Intent intent = new Intent(this, EstimateActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("edcid", edcid);
            intent.putExtra("estimateId", copy);
            startActivity(intent);
            finish();
        } else if (id == R.id.imgDeleteEstimate) {
            new AlertDialog.Builder(this).setMessage(R.string.estimate_delete_question)
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Mode 2 removes the header; the detail rows and the packing discount
                            // of the estimate are then deleted separately before leaving.
                            dbHelper.crudEstimated(edcid_login, edcid, estimateId, null, 2);
                            functions.deleteEstimateDetail(edcid_login, edcid, estimateId);
                            functions.deleteDiscountPacking(edcid_login, edcid, estimateId);
                            finish();
                        }
                    }).setNegativeButton("NO", null).show();
        } else if (id == R.id.imgReportEstimate || id == R.id.imgFinishEstimate) {
            // Report and signature get the same extras; weight is truncated to int, "tariffId"
            // carries the tariff type name and "tariffEDCID" its id.
            Intent intent = new Intent(this, id == R.id.imgReportEstimate ? EstimatedReportActivity.class
                    : EstimatedSignatureActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("edcid", edcid);
            intent.putExtra("estimateType", dbHelper.getEstimateTypeId(edcid_login, estimateType));
            intent.putExtra("totalweight", (int) weight);
            intent.putExtra("totalcubic", cubicFeet);
            intent.putExtra("estimatedId", estimateId);
            intent.putExtra("tariffId", tariffType);
            intent.putExtra("tariffEDCID", tariffTypeId());
            startActivity(intent);
        }
    }

    /**
     * Looked up by name on every call, so it follows the current tariffType.
     */
    private String tariffTypeId() {
        return dbHelper.getTypeTariffId(edcid_login, tariffType);
    }

    /**
     * Lists catalog names; a pick replaces the current name and reprices, so prices follow the
     * newly chosen type.
     */
    private void pickName(int layout, int listId, int backId, final List<String> values, final boolean isEstimateType) {
        View view = LayoutInflater.from(this).inflate(layout, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        ListView list = view.findViewById(listId);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_list_estimate_and_tariff, R.id.btnEstimatype, values));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (isEstimateType) {
                    estimateType = values.get(position);
                } else {
                    tariffType = values.get(position);
                }
                dialog.dismiss();
                recalculate();
            }
        });
        view.findViewById(backId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private interface NumberListener {
        void onNumber(double value);
    }

    /**
     * Shows the current value, or an empty field when it is 0; OK hands the parsed number to the
     * listener and Cancel does nothing.
     */
    private void askNumber(String title, double current, final NumberListener listener) {
        final EditText edt = new EditText(this);
        edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edt.setText(current == 0 ? "" : String.valueOf(current));
        new AlertDialog.Builder(this).setTitle(title).setView(edt)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNumber(parse(edt.getText().toString()));
                    }
                }).setNegativeButton("Cancel", null).show();
    }

    /**
     * Blank or non-numeric input counts as 0: "" gives 0, " 12.5 " gives 12.5.
     */
    private double parse(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The items of a category's tariff (CatalogDescription); the chosen one is added with its
     * local tariff price: per cwt items take the weight in hundredweights, others ask a quantity.
     */
    private void showItemsDialog(final String categoryId) {
        final List<String[]> descriptions = new ArrayList<>();
        Cursor c = dbHelper.tariffDescriptionForId(edcid_login, categoryId);
        if (c != null) {
            while (c.moveToNext()) {
                // Each entry is {item id, item name}; labels keeps the same order so a list
                // position indexes both.
                descriptions.add(new String[]{c.getString(c.getColumnIndex("EDCID")), c.getString(c.getColumnIndex("name"))});
            }
            c.close();
        }
        List<String> labels = new ArrayList<>();
        for (String[] d : descriptions) {
            labels.add(d[1]);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_list_item_estimate, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        ListView list = view.findViewById(R.id.listItemEstimate);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_list_estimate_and_tariff, R.id.btnEstimatype, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                dialog.dismiss();
                final String itemId = descriptions.get(position)[0];
                // Fuel and per-cwt items take the weight in hundredweights rounded up, so 1,250 lb
                // gives ceil(12.5) = 13; other items ask a quantity starting at 1.
                if (descriptions.get(position)[1].equals(FUEL_SURCHARGE)
                        || functions.isItemCWT(edcid_login, tariffTypeId(), itemId)) {
                    // The price is stored as 0 here; the recalculate that follows fills in the
                    // tariff price.
                    addItem(categoryId, itemId, Math.ceil(weight / 100), 0, "", "NO");
                    recalculate();
                } else {
                    askNumber(getString(R.string.estimate_quantity), 1, new NumberListener() {
                        @Override
                        public void onNumber(double value) {
                            addItem(categoryId, itemId, value, 0, "", "NO");
                            recalculate();
                        }
                    });
                }
            }
        });
        view.findViewById(R.id.btnBackListItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Inserts one detail row with the item as its own parent; subtotal and total are both price
     * times quantity with no tax, and automatic "y" marks rows that recalculate's item loop skips.
     */
    private void addItem(String categoryId, String itemId, double qty, double price, String description, String automatic) {
        HashMap<String, String> map = new HashMap<>();
        map.put("edcidLogin", edcid_login);
        map.put("edcid", edcid);
        map.put("parentId", itemId);
        map.put("estimateId", estimateId);
        map.put("categoryId", categoryId);
        map.put("itemId", itemId);
        map.put("qtySource1", String.valueOf(qty));
        map.put("qtySource2", "0");
        map.put("price", String.valueOf(price));
        map.put("subtotal", String.valueOf(price * qty));
        map.put("tax", "0");
        map.put("description", description);
        map.put("total", String.valueOf(price * qty));
        map.put("isPacking", "0");
        map.put("automatic", automatic);
        dbHelper.createEstimateItemDetail(map);
    }

    private void confirmDeleteItem(final String categoryId, final String detailId) {
        new AlertDialog.Builder(this).setMessage(R.string.estimate_delete_item_question)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dbHelper.deleteEstimatedDetail(edcid, detailId, estimateId, categoryId);
                        recalculate();
                    }
                }).setNegativeButton("NO", null).show();
    }

    private void confirmDeleteService(final String id, final String serviceId) {
        new AlertDialog.Builder(this).setMessage(R.string.estimate_delete_item_question)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("edcidLogin", edcid_login);
                        map.put("edcid", edcid);
                        // The tariff id is resolved from the tariff type name, the same way
                        // priceTariffServices finds the services it lists.
                        map.put("tariffId", functions.getAutomaticTariffPerName(edcid_login, tariffType));
                        map.put("serviceId", serviceId);
                        map.put("Id", id);
                        dbHelper.deleteTariffSaveService(map);
                        // Repricing rebuilds the services group without the removed service.
                        recalculate();
                    }
                }).setNegativeButton("NO", null).show();
    }

    /**
     * Protection (FRVP): the declared value picked from the local protection rows
     * (dialog_declared_values), the protection descriptions with the values of the picked row, the
     * FRVP discount (percent) and whether storage is included, kept in AutomaticTariffs_FRVPSelected.
     * Its charge is Value1 of the protection bracket holding the declared value, less the FRVP
     * discount, kept (as the tariff services are) as an automatic item row of the catalog's first
     * category.
     */
    private void showFRVPDialog() {
        String frvpTariff = dbHelper.getTariffFRVPLocalId(edcid_login);
        // A stored "none" means no local protection tariff, giving 0; other text goes through
        // parse, so non-numeric text also gives 0.
        final int tariffId = frvpTariff.equals("none") ? 0 : (int) parse(frvpTariff);
        final DialogFrvpBinding frvp = DialogFrvpBinding.inflate(LayoutInflater.from(this));
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(frvp.getRoot()).create();
        // One-element arrays let the anonymous listeners below change these values.
        final double[] declaredValue = {0};
        final int[] selected = {0, 0, 0}; // protectionId, includeStorage, a row is kept (1) or not (0)
        Cursor c = dbHelper.getFRVP(edcid_login, edcid, estimateId);
        if (c != null) {
            if (c.moveToNext()) {
                declaredValue[0] = c.getDouble(c.getColumnIndex("declareValue"));
                selected[0] = c.getInt(c.getColumnIndex("protectionId"));
                selected[1] = c.getInt(c.getColumnIndex("includeStorage"));
                // Without a stored row the discount field starts empty and is saved as 0.
                frvp.edtFRVPDiscount.setText(String.valueOf(c.getDouble(c.getColumnIndex("frvpDiscount"))));
                selected[2] = 1;
            }
            c.close();
        }
        showProtection(frvp, tariffId, selected[0], declaredValue[0], selected[1]);
        frvp.txtDeclaredValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<double[]> rows = new ArrayList<>();
                List<String> labels = new ArrayList<>();
                Cursor c = dbHelper.getProtectionLocalDeclaredValue(edcid_login, String.valueOf(tariffId));
                if (c != null) {
                    while (c.moveToNext()) {
                        // The row Id is kept in a double array next to the value and cast back to
                        // int when picked.
                        rows.add(new double[]{c.getInt(c.getColumnIndex("Id")), c.getDouble(c.getColumnIndex("DeclaredValue"))});
                        labels.add(df.format(c.getDouble(c.getColumnIndex("DeclaredValue"))));
                    }
                    c.close();
                }
                final DialogDeclaredValuesBinding declared = DialogDeclaredValuesBinding.inflate(LayoutInflater.from(EstimateActivity.this));
                final AlertDialog values = new AlertDialog.Builder(EstimateActivity.this).setView(declared.getRoot()).create();
                declared.listDeclared.setAdapter(new ArrayAdapter<>(EstimateActivity.this, R.layout.item_declare_value, R.id.txtValue, labels));
                declared.listDeclared.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        selected[0] = (int) rows.get(position)[0];
                        declaredValue[0] = rows.get(position)[1];
                        showProtection(frvp, tariffId, selected[0], declaredValue[0], selected[1]);
                        values.dismiss();
                    }
                });
                declared.btnBackFRVP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        values.dismiss();
                    }
                });
                values.show();
            }
        });
        frvp.imgStorageEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the storage flag between 0 and 1 and redraws the switch.
                selected[1] = 1 - selected[1];
                showProtection(frvp, tariffId, selected[0], declaredValue[0], selected[1]);
            }
        });
        frvp.imgConfirmFrvp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selected[2] tells saveFRVPSelected whether a stored FRVP row was found when the
                // dialog opened.
                dbHelper.saveFRVPSelected(edcid_login, edcid, estimateId, parse(frvp.edtFRVPDiscount.getText().toString()),
                        selected[1], selected[2], tariffId, selected[0], declaredValue[0], 0);
                dialog.dismiss();
                recalculate();
            }
        });
        frvp.btnBackFRVP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The dialog's declared value, storage switch, and the protection descriptions (in their order)
     * each with its value (Value1 to Value5) of the picked protection row.
     */
    private void showProtection(DialogFrvpBinding frvp, int tariffId, int protectionId, double declaredValue, int storage) {
        // Shows the declared value and storage switch of the current choice, then lists the
        // protection descriptions with their values.
        frvp.txtDeclaredValue.setText(getString(R.string.estimate_declared_value) + ": " + df.format(declaredValue));
        frvp.imgStorageEnable.setImageResource(storage == 1 ? R.drawable.ic_icon_switch_on_settings : R.drawable.ic_icon_switch_off);
        List<String> rows = new ArrayList<>();
        Cursor values = dbHelper.getProtectionLocalPerProtectionId(edcid_login, String.valueOf(tariffId), protectionId);
        Cursor descriptions = dbHelper.getProtectionLocalDescription(edcid_login, String.valueOf(tariffId));
        // Only the first protection row is used; each description's _Order picks its column, so
        // _Order "3" reads Value3. A null cursor or no row leaves the list empty.
        if (values != null && descriptions != null && values.moveToNext()) {
            while (descriptions.moveToNext()) {
                rows.add(descriptions.getString(descriptions.getColumnIndex("Description")) + ": $ " + df.format(values.getDouble(
                        values.getColumnIndex("Value" + descriptions.getString(descriptions.getColumnIndex("_Order"))))));
            }
        }
        if (values != null) {
            values.close();
        }
        if (descriptions != null) {
            descriptions.close();
        }
        frvp.listFrvp.setAdapter(new ArrayAdapter<>(this, R.layout.item_list_frvp, R.id.txtfrvp, rows));
    }

    /**
     * Reads the stored FRVP choice; without one the declared value is 0 and the tariff id "", and
     * the bracket lookup still runs with those.
     */
    private double protectionCharge() {
        double declaredValue = 0, discount = 0;
        String tariffId = "";
        Cursor selected = dbHelper.getFRVP(edcid_login, edcid, estimateId);
        if (selected == null) {
            return 0;
        }
        if (selected.moveToNext()) {
            declaredValue = selected.getDouble(selected.getColumnIndex("declareValue"));
            discount = selected.getDouble(selected.getColumnIndex("frvpDiscount"));
            tariffId = selected.getString(selected.getColumnIndex("tariffId"));
        }
        selected.close();
        double charge = 0;
        Cursor bracket = dbHelper.getProtectionLocal(edcid_login, tariffId, declaredValue);
        if (bracket != null) {
            if (bracket.moveToNext()) {
                // Value1 less the discount percent: Value1 200 with a 10 % discount gives 200 *
                // 0.9 = 180.
                charge = bracket.getDouble(bracket.getColumnIndex("Value1")) * (1 - discount / 100);
                // A new item row is written on each pass; recalculate calls this after
                // priceTariffServices, which first calls deleteAllEstimatedDetail for the same
                // category.
                addItem(categories.isEmpty() ? "" : categories.get(0)[0], bracket.getString(bracket.getColumnIndex("Id")), 1, charge,
                        getString(R.string.estimate_declared_value) + " " + df.format(declaredValue), "y");
            }
            bracket.close();
        }
        // The charge is returned rather than saved through saveItem, so it adds no tax and only
        // reaches subTotal in recalculate.
        return charge;
    }

    /**
     * The survey's cartons (CP and PBO that go) priced from CartonPrices of the tariff type, for
     * the job's branch, else for branch "All"; the packing discount (percent) lowers each subtotal,
     * and the carton's sales tax (percent) is added on top.
     */
    private double repricePacking() {
        String tariffTypeId = tariffTypeId();
        double discount = functions.getDiscountPacking(edcid_login, edcid, estimateId, tariffTypeId);
        double sum = 0;
        for (String cartonId : functions.getPackIdDetailsForReport(edcid_login, edcid)) {
            // The quantity is the carton's CP count plus its PBO count, both with the "false"
            // flag.
            int qty = functions.getCountCartonNogo(edcid_login, edcid, cartonId, "CP", "false")
                    + functions.getCountCartonNogo(edcid_login, edcid, cartonId, "PBO", "false");
            CartonPricesItem price = functions.getCartonPrice(edcid_login, cartonId, tariffTypeId, branchId);
            if (price == null) {
                // Falls back from the branch price to the getCartonPriceName lookup, then to an
                // empty CartonPricesItem.
                price = functions.getCartonPriceName(edcid_login, cartonId, tariffTypeId);
            }
            if (price == null) {
                price = new CartonPricesItem();
            }
            EstimatePackingDetailItem detail = functions.existsPackingDetail(estimateId, cartonId);
            // The unpack quantity comes from the stored packing detail and is 0 for a carton not
            // yet stored.
            int unpackQty = detail == null ? 0 : detail.getUnpackQuantity();
            double subTotalPacking = qty * (price.getUnitPrice() + price.getLaborPrice());
            double subtotalUnpacking = unpackQty * price.getUnpackingLaborPrice();
            // Discount first, then tax: 4 cartons at unit 3 and labor 2 give 20, 2 unpacked at 1.5
            // add 3, 10 % off gives 20.7, and 8 % tax makes the row 22.356.
            double subtotal = (subTotalPacking + subtotalUnpacking) * (1 - discount / 100);
            double rowTotal = subtotal * (1 + price.getSalesTax() / 100);
            HashMap<String, String> map = new HashMap<>();
            map.put("estimateId", estimateId);
            map.put("itemId", cartonId);
            map.put("quantity", String.valueOf(qty));
            map.put("price", String.valueOf(price.getUnitPrice()));
            map.put("laborPrice", String.valueOf(price.getLaborPrice()));
            map.put("subTotalPacking", String.valueOf(subTotalPacking));
            map.put("unpackQuantity", String.valueOf(unpackQty));
            map.put("unpackLaborPrice", String.valueOf(price.getUnpackingLaborPrice()));
            map.put("subtotalUnpacking", String.valueOf(subtotalUnpacking));
            map.put("subtotal", String.valueOf(subtotal));
            map.put("tax", String.valueOf(price.getSalesTax()));
            map.put("total", String.valueOf(rowTotal));
            // Inserts the carton's packing detail the first time and updates it, with its totals,
            // afterwards.
            if (detail == null) {
                functions.createPackingDetailEstimate(map);
            } else {
                functions.updatePackingDetailEstimate(estimateId, cartonId, map, "dialog");
                functions.updateTotalInEstimatePacking(estimateId, cartonId, price.getUnitPrice(), rowTotal,
                        subtotal, subTotalPacking, price.getLaborPrice());
            }
            // Packing adds straight to subTotal and taxTotal; the returned sum includes tax and
            // becomes totalPacking.
            subTotal += subtotal;
            taxTotal += rowTotal - subtotal;
            sum += rowTotal;
        }
        return sum;
    }

    /**
     * Prices every item from the local tariff (CompanyTariffs of the tariff type), then the fuel
     * surcharge item (BillingFuel surcharge percent of the other items of its category), the
     * packing and the protection, and stores the totals.
     */
    public void recalculate() {
        // Totals restart from zero because every step below adds to them.
        subTotal = 0;
        taxTotal = 0;
        String tariffTypeId = tariffTypeId();
        // The fuel item is found by its catalog name, so renaming that item in the catalog stops
        // the surcharge.
        String fuelItemId = dbHelper.getCategoryItemIdForName(edcid_login, FUEL_SURCHARGE);
        // The surcharge rate is fetched for the current server-format date.
        BillingFuelItem fuel = functions.getBillingFuel(edcid_login, Util.getDateForServer());
        categories.clear();
        items.clear();
        Cursor cats = dbHelper.getEstimateCategories(edcid_login);
        while (cats.moveToNext()) {
            String categoryId = cats.getString(cats.getColumnIndex("EDCID"));
            categories.add(new String[]{categoryId, cats.getString(cats.getColumnIndex("name"))});
            List<String[]> rows = new ArrayList<>();
            String[] fuelRow = null;
            double categorySubtotal = 0;
            Cursor c = dbHelper.getEstimateItemCategoriesNotPacking(edcid, estimateId, categoryId);
            if (c != null) {
                while (c.moveToNext()) {
                    String id = c.getString(c.getColumnIndex("id"));
                    String itemId = c.getString(c.getColumnIndex("itemId"));
                    double qty = c.getDouble(c.getColumnIndex("qtySource1"));
                    // Rows marked 'y' are neither repriced nor shown here.
                    if ("y".equals(c.getString(c.getColumnIndex("isAutomatic")))) {
                        continue; // a tariff service's charge, priced by priceTariffServices
                    }
                    // The fuel row is held back until every other item of its category has been
                    // summed.
                    if (itemId.equals(fuelItemId)) {
                        fuelRow = new String[]{id, itemId, String.valueOf(qty)};
                        continue;
                    }
                    // Per-cwt items ignore their stored quantity and take the current weight in
                    // hundredweights, rounded up.
                    if (functions.isItemCWT(edcid_login, tariffTypeId(), itemId)) {
                        qty = Math.ceil(weight / 100);
                    }
                    double price = functions.getPriceOfTariffLocal(edcid_login, tariffTypeId, itemId);
                    // The tax percent comes from the job branch's CompanyTariffs row for the item.
                    double tax = salesTax(tariffTypeId, itemId);
                    double subtotal = price * qty;
                    saveItem(categoryId, id, itemId, qty, price, subtotal, tax, false);
                    categorySubtotal += subtotal;
                    rows.add(new String[]{id, dbHelper.getCategoryItemNameForId(edcid_login, itemId),
                            df.format(qty) + " x " + df.format(price) + " = " + df.format(subtotal)});
                }
                c.close();
            }
            if (fuelRow != null) {
                double surcharge = fuel == null ? 0 : fuel.getSurcharge();
                // A percent of the category's other items: items totalling 1,000 with a 12.5
                // surcharge give 125, stored as quantity 1 at price 12.5 with no tax.
                double subtotal = categorySubtotal * surcharge / 100;
                saveItem(categoryId, fuelRow[0], fuelRow[1], 1, surcharge, subtotal, 0, true);
                categorySubtotal += subtotal;
                rows.add(new String[]{fuelRow[0], FUEL_SURCHARGE, df.format(surcharge) + " % = " + df.format(subtotal)});
            }
            items.add(rows);
        }
        cats.close();
        // Order matters: the services group must be appended after every catalog category, and
        // protection is written after the service rows are rebuilt.
        priceTariffServices();
        totalPacking = repricePacking();
        double protection = protectionCharge();
        // Protection enters the subtotal untaxed; tax comes only from items and packing.
        subTotal += protection;
        total = subTotal + taxTotal;

        HashMap<String, String> values = new HashMap<>();
        values.put("estimatedWeight", String.valueOf(weight));
        values.put("totalCubicFeet", String.valueOf(cubicFeet));
        values.put("totalPacking", String.valueOf(totalPacking));
        values.put("subTotal", String.valueOf(subTotal));
        values.put("total", String.valueOf(total));
        values.put("taxTotal", String.valueOf(taxTotal));
        // The estimate type id again goes under "estimateId"; mode 1 of crudEstimated updates the
        // existing header.
        values.put("estimateId", dbHelper.getEstimateTypeId(edcid_login, estimateType));
        values.put("tariffType", tariffTypeId());
        values.put("status", status);
        dbHelper.crudEstimated(edcid_login, edcid, estimateId, values, 1);
        show();
    }

    /**
     * Tax percent of the first matching CompanyTariffs row, 0 when there is none.
     */
    private double salesTax(String tariffTypeId, String itemId) {
        double tax = 0;
        Cursor c = dbHelper.getCompanyTariffs(edcid_login, branchId, tariffTypeId, itemId);
        if (c != null) {
            if (c.moveToNext()) {
                tax = c.getDouble(c.getColumnIndex("salesTax"));
            }
            c.close();
        }
        return tax;
    }

    /**
     * Updates a stored detail row with its new quantity and price and adds it to the totals; fuel
     * rows go through their own update method.
     */
    private void saveItem(String categoryId, String id, String itemId, double qty, double price, double subtotal,
                          double tax, boolean isFuel) {
        HashMap<String, String> values = new HashMap<>();
        values.put("parentId", itemId);
        values.put("itemId", itemId);
        values.put("qtySource1", String.valueOf(qty));
        values.put("qtySource2", "0");
        values.put("price", String.valueOf(price));
        values.put("subtotal", String.valueOf(subtotal));
        values.put("tax", String.valueOf(tax));
        values.put("description", "");
        // The row total carries its tax: a subtotal of 100 at 7 % gives 107.
        values.put("total", String.valueOf(subtotal * (1 + tax / 100)));
        if (isFuel) {
            dbHelper.updateEstimateItemFuelCharge(edcid, estimateId, categoryId, id, values);
        } else {
            dbHelper.updateEstimateItemDetail(edcid, estimateId, categoryId, id, values);
        }
        subTotal += subtotal;
        taxTotal += subtotal * tax / 100;
    }

    private void show() {
        ((TextView) findViewById(R.id.txtEstimateType)).setText(estimateType);
        ((TextView) findViewById(R.id.txtTypeTariff)).setText(tariffType);
        ((TextView) findViewById(R.id.txtValWeight)).setText(df.format(weight));
        ((TextView) findViewById(R.id.txtvalCubic)).setText(df.format(cubicFeet));
        ((TextView) findViewById(R.id.txtTotalPacking)).setText(getString(R.string.estimate_packing, df.format(totalPacking)));
        ((TextView) findViewById(R.id.txtSubTotalEstimate)).setText(getString(R.string.estimate_subtotal, df.format(subTotal)));
        ((TextView) findViewById(R.id.txtTaxEstimate)).setText(getString(R.string.estimate_tax, df.format(taxTotal)));
        ((TextView) findViewById(R.id.txtTotalEstimateP)).setText(getString(R.string.estimate_total, df.format(total)));
        // A new adapter on each redraw; every row view is inflated fresh, and the group detail
        // text is its child count.
        listExp.setAdapter(new BaseExpandableListAdapter() {
            public int getGroupCount() { return categories.size(); }
            public int getChildrenCount(int g) { return items.get(g).size(); }
            public Object getGroup(int g) { return categories.get(g); }
            public Object getChild(int g, int ch) { return items.get(g).get(ch); }
            public long getGroupId(int g) { return g; }
            public long getChildId(int g, int ch) { return ch; }
            public boolean hasStableIds() { return false; }
            public boolean isChildSelectable(int g, int ch) { return true; }

            public View getGroupView(int g, boolean expanded, View convertView, ViewGroup parent) {
                View v = LayoutInflater.from(EstimateActivity.this).inflate(R.layout.item_parent_estimate_list, parent, false);
                ((TextView) v.findViewById(R.id.txtItemParentTitle)).setText(categories.get(g)[1]);
                ((TextView) v.findViewById(R.id.txtItemParentDetail)).setText(String.valueOf(items.get(g).size()));
                return v;
            }

            public View getChildView(int g, int ch, boolean last, View convertView, ViewGroup parent) {
                View v = LayoutInflater.from(EstimateActivity.this).inflate(R.layout.item_child_estimate_list, parent, false);
                String[] row = items.get(g).get(ch);
                ((TextView) v.findViewById(R.id.txtItemChildTitle)).setText(row[1]);
                ((TextView) v.findViewById(R.id.txtItemChildDetail)).setText(row[2]);
                return v;
            }
        });
    }

    /**
     * Services of the automatic tariff of the same name as the tariff type (Automatic_SaveService),
     * each priced by the tariff (calculateServiceSPName) times the saved rate (Automatic_SaveFromTariff,
     * a discount percent). Each charge is kept as an automatic item row (isAutomatic 'y') of the
     * catalog's first category, made again at each pricing, as the report and the estimate sent
     * (createJsonEstimate) read the item rows of the catalog's categories.
     */
    private void priceTariffServices() {
        // Service and protection rows go under the first catalog category, or under "" when the
        // catalog has none.
        String categoryId = categories.isEmpty() ? "" : categories.get(0)[0];
        // This deletion runs before the check for an automatic tariff, so it happens even when no
        // services are priced.
        dbHelper.deleteAllEstimatedDetail(edcid, estimateId, categoryId);
        String tariffId = functions.getAutomaticTariffPerName(edcid_login, tariffType);
        if (tariffId.isEmpty()) {
            return;
        }
        // A rate above 0 multiplies each charge (400 at rate 0.9 gives 360); a rate of 0 or less
        // leaves the charge as priced.
        double rate = functions.getTariffRate(edcid_login, edcid, tariffId);
        List<String[]> rows = new ArrayList<>();
        for (SaveServiceItem saved : functions.getTariffSaveService(edcid_login, edcid, tariffId)) {
            TariffServiceItem service = functions.getSPNameService(edcid_login, tariffId, saved.getSpname());
            // A saved service whose name finds no tariff service is skipped.
            if (service == null) {
                continue;
            }
            // Weight and overtime factor are truncated to int for the tariff calculation.
            double charge = functions.calculateServiceSPName(getApplicationContext(), saved.getServiceId(), saved.getSpname(),
                    service.getPrice(), edcid_login, branchId, tariffId, 1, 0, saved.getOvertime(),
                    (int) saved.getOvertime_factor(), (int) weight, saved.getMiles(), pickUpZip, deliveryZip,
                    service.getServiceType(), saved.getHours());
            if (rate > 0) {
                charge = charge * rate;
            }
            // Charges add to subTotal with no tax.
            subTotal += charge;
            addItem(categoryId, saved.getServiceId(), 1, charge, saved.getServiceName(), "y");
            rows.add(new String[]{saved.getId(), saved.getServiceName(), df.format(charge), saved.getServiceId()});
        }
        // The services group is appended last, with an empty id that the click handlers use to
        // recognize it.
        categories.add(new String[]{"", getString(R.string.estimate_tariff_services)});
        items.add(rows);
    }

    private void showFromTariffDialog() {
        // Shows the rate saved for the tariff and the services already added; it needs an
        // automatic tariff named like the tariff type.
        final String tariffId = functions.getAutomaticTariffPerName(edcid_login, tariffType);
        if (tariffId.isEmpty()) {
            Toast.makeText(this, R.string.estimate_not_automatic, Toast.LENGTH_SHORT).show();
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_get_from_tariff, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        ((TextView) view.findViewById(R.id.txtTariffName)).setText(tariffType);
        final SaveFromTariffItem saved = functions.getFromTariff(edcid_login, edcid, tariffId);
        final EditText edtRate = view.findViewById(R.id.edtRateTariff);
        edtRate.setText(saved == null ? "" : String.valueOf(saved.getRate()));
        List<String> names = new ArrayList<>();
        for (SaveServiceItem item : functions.getTariffSaveService(edcid_login, edcid, tariffId)) {
            names.add(item.getServiceName());
        }
        ((ListView) view.findViewById(R.id.list_services)).setAdapter(new ArrayAdapter<>(this,
                R.layout.item_service, R.id.txtItemService, names));
        view.findViewById(R.id.imgAddServie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showServicesDialog(tariffId);
            }
        });
        view.findViewById(R.id.imgConfirm_getFromTariff).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last flags tell SaveTariffAutomaticSelected whether a saved rate row was
                // found when the dialog opened.
                dbHelper.SaveTariffAutomaticSelected(edcid_login, edcid, tariffId, parse(edtRate.getText().toString()),
                        "", saved == null ? 0 : 1, 0, 0);
                dialog.dismiss();
                recalculate();
            }
        });
        view.findViewById(R.id.btnBackGetFromTariff).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Lists every service of the tariff; picking one opens its detail dialog.
     */
    private void showServicesDialog(final String tariffId) {
        final List<Tariff_Services> services = functions.getTariffServices(edcid_login, tariffId);
        List<String> names = new ArrayList<>();
        for (Tariff_Services service : services) {
            names.add(service.getServiceName());
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_list_services, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        ListView list = view.findViewById(R.id.listServices);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_service, R.id.txtItemService, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                dialog.dismiss();
                showServiceDialog(services.get(position));
            }
        });
        view.findViewById(R.id.btnBackListItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The values the service asks for (its Ask* flags): location, days, miles, weight, hours,
     * discount, zip code.
     */
    private void showServiceDialog(final Tariff_Services service) {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_service, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        ((TextView) view.findViewById(R.id.txtItemName)).setText(service.getServiceName());
        // Each triple is {ask flag, row view, edit field}; a row stays visible only when its flag
        // is 1.
        int[][] asks = {{service.getAsk_location(), R.id.rlyLocation, R.id.edtLocation}, {service.getAsk_day(), R.id.rlyDays, R.id.edtDays},
                {service.getAsk_miles(), R.id.rlyMiles, R.id.edtMiles}, {service.getAsk_weight(), R.id.rlyWeight, R.id.edtWeight},
                {service.getAsk_hours(), R.id.rlyHour, R.id.edtHour}, {service.getAsk_discount(), R.id.rlyDiscount, R.id.edtDiscount},
                {service.getAsk_zipcode(), R.id.rlyZipCode, R.id.edtZipCode}};
        for (int[] ask : asks) {
            if (ask[0] != 1) {
                // Hidden fields stay empty, so they are saved as 0 or "" below.
                view.findViewById(ask[1]).setVisibility(View.GONE);
                view.findViewById(ask[2]).setVisibility(View.GONE);
            }
        }
        view.findViewById(R.id.imgConfirm_ItemDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveServiceItem item = new SaveServiceItem();
                item.setEdcid(edcid);
                item.setTariffId(service.getTariffId());
                item.setServiceId(service.getId());
                item.setServiceName(service.getServiceName());
                item.setServiceType(service.getServiceType());
                item.setSpname(service.getSpname());
                item.setPrice(service.getPrice());
                item.setLocationType(String.valueOf(service.getLocationType()));
                item.setLocation(((EditText) view.findViewById(R.id.edtLocation)).getText().toString());
                // Days, miles, weight and hours are truncated to whole numbers, so "2.7" days is
                // saved as 2.
                item.setDay((int) parse(((EditText) view.findViewById(R.id.edtDays)).getText().toString()));
                item.setMiles((int) parse(((EditText) view.findViewById(R.id.edtMiles)).getText().toString()));
                item.setWeight((int) parse(((EditText) view.findViewById(R.id.edtWeight)).getText().toString()));
                item.setHours((int) parse(((EditText) view.findViewById(R.id.edtHour)).getText().toString()));
                item.setDiscount(parse(((EditText) view.findViewById(R.id.edtDiscount)).getText().toString()));
                item.setZipcode(((EditText) view.findViewById(R.id.edtZipCode)).getText().toString());
                item.setOvertime_factor(service.getAsk_overtime_factor());
                item.setAction("S");
                item.setValue_of_item(service.getPrice());
                // The saved service is priced by the recalculate that follows, through
                // priceTariffServices.
                functions.crudSaveServices(edcid_login, item, 0);
                dialog.dismiss();
                recalculate();
            }
        });
        view.findViewById(R.id.btnBackItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The cartons of the estimate and the packing discount (percent of the packing subtotal).
     */
    private void showPackingDialog() {
        // Lists the packing details as last written by repricePacking, with the total from the
        // last recalculation.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_packing_estimate, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        final List<String> rows = new ArrayList<>();
        for (EstimatePackingDetailItem i : functions.getPackingDetail(estimateId)) {
            rows.add(functions.getNamePerCarton(edcid_login, i.getItemId()) + ": " + i.getQuantity() + " = " + df.format(i.getTotal()));
        }
        ((ListView) view.findViewById(R.id.list_package)).setAdapter(new ArrayAdapter<>(this,
                R.layout.item_package_list, R.id.txtTitlePacking, rows));
        ((TextView) view.findViewById(R.id.txtTotalPack)).setText(df.format(totalPacking));
        final String tariffTypeId = tariffTypeId();
        final EditText edtDiscount = view.findViewById(R.id.edtDiscountPacking);
        edtDiscount.setText(String.valueOf(functions.getDiscountPacking(edcid_login, edcid, estimateId, tariffTypeId)));
        view.findViewById(R.id.btnApplyDiscount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double discount = parse(edtDiscount.getText().toString());
                // The discount is updated when one is stored for this estimate and tariff type,
                // and inserted otherwise; repricing then applies it to every carton.
                functions.crudDiscountPacking(edcid_login, edcid, estimateId, tariffTypeId, discount,
                        functions.existsDiscountPacking(edcid_login, edcid, estimateId, tariffTypeId) ? 1 : 0);
                dialog.dismiss();
                recalculate();
            }
        });
        view.findViewById(R.id.btnBackListPackages).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The estimate's note, with the favourite notes (EstimateFavNotes): pick one to append it, or
     * keep the typed note as a favourite.
     */
    private void showNotesDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_note_comment_estimate, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        final EditText edtNote = view.findViewById(R.id.edtNoteAndCommentEstimate);
        edtNote.setText(notes);
        view.findViewById(R.id.imgConfirm_notesEstimate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the note is saved; totals do not depend on it, so no repricing follows.
                notes = edtNote.getText().toString();
                dbHelper.updateNoteEstimate(edcid_login, edcid, estimateId, notes);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.imgAddNoteList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFavoriteNotes(edtNote);
            }
        });
        view.findViewById(R.id.btnBackNoteCommentEstimate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showFavoriteNotes(final EditText edtNote) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_estimates_list_notes, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        final List<String> favNotes = new ArrayList<>();
        Cursor c = dbHelper.getFavEstimateNoteList(edcid_login);
        if (c != null) {
            while (c.moveToNext()) {
                favNotes.add(c.getString(c.getColumnIndex("note")));
            }
            c.close();
        }
        ListView list = view.findViewById(R.id.list_NoteList);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_simple_text, R.id.txtSimple, favNotes));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                String text = edtNote.getText().toString();
                // A picked favourite goes on a new line after existing text: "A" plus "B" gives
                // "A\nB".
                edtNote.setText(text.isEmpty() ? favNotes.get(position) : text + "\n" + favNotes.get(position));
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btnAddNoteList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank text is not saved, and a saved favourite is stored trimmed.
                if (!edtNote.getText().toString().trim().isEmpty()) {
                    dbHelper.insertEstimateFavNoteList(edcid_login, edtNote.getText().toString().trim());
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btnBackNoteList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
