/*
 * Builds or edits a saved filter: a named set of field, operator and value rows for one module,
 * stored through MoveDBHelper. onCreate reads the module and filter name from the intent extras,
 * resolves the filter's id and starts AsyncFilters, which reads the filter's rows off the main
 * thread and hands them to ListAdapter. The module, field, operator and value pickers form a chain
 * held in the selected* strings. Picking an upstream item clears the choices below it; the field
 * header needs a module, and the operator and value headers need a field. The add button writes
 * one row and reloads the list; the save menu item commits the filter, while back and home call
 * the delete methods for the current id. The module name Survey is replaced by the key css before
 * every module-keyed database call on this screen.
 */
package com.zalvevel.movecoordinator.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is the click listener for the module, field, operator and value headers and for the
 * add button, and onClick dispatches on the view id. The dropdown ListViews have their own item
 * listeners, set up in onCreate.
 */
public class NewFilterActivity extends AppCompatActivity implements View.OnClickListener{

    private Toolbar tb;

    /**
     * Log tag used by the addRow branch; the other log calls pass the same text as a literal.
     */
    private final String TAG = "CustomFilters";

    /**
     * Clickable header rows; spModule is the module header, and the field, operator and value rows
     * are moved in onClick to sit below an expanded list.
     */
    private RelativeLayout rlField, rlOperator, rlValue, spModule, rlBody;
    private TextView txtFilterField, txtFilterOperator, txtFilterValue;
    /**
     * Arrow icons that switch to ic_up while their list is expanded and back to ic_down when it
     * collapses or a choice is made.
     */
    private ImageView arrowField, arrowOperator, arrowValue, arrowModule;
    private List<Field> fieldList;
    private ListView listValue, listField, listOperator, listModule;
    private ImageView addRow;
    /**
     * Fixed module names in display order, used by the inline module list and by dialogModuleList.
     * Survey is the one name that is mapped to a different database key, css.
     */
    private String[] modules = {"Shipment", "Lead", "Claim", "Survey", "Billing"};
    /**
     * module, fields, operators and vals are each true while the matching dropdown list is
     * expanded; onClick reads them to decide whether a tap opens or closes the list.
     */
    private boolean fields, operators, vals, module, showInformation;
    private TextView txtModule;

    /**
     * An empty selectedModule means no module is chosen, and the empty-string checks in onClick
     * and addRow rely on that. selectedField holds the field's stored value, not its display text,
     * and typeField holds the field's type, which selects the operators.
     */
    private String moduleEdit = "", selectedModule = "", filterName ="", selectedField = "", typeField = "";
    /**
     * Both are reset to empty whenever a module or field is picked, so a stale operator or value
     * cannot be paired with a new field.
     */
    private String selectedOperator = "", selectedValue = "";
    private EditText edtFilterName;
    private String token, username, loginId;

    //sqlite variables
    private MoveDBHelper dbHelper;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPref;

    //listview
    private List<String> listIds;
    /**
     * Shows the rows of the current filter; AsyncFilters replaces listAdapter with a new adapter
     * on every reload.
     */
    private ListView list;
    private ListAdapter listAdapter;
    private int coordinatorType;

    /**
     * Id of the filter header row that all child rows attach to. addRow treats an empty string as
     * "no header yet" and inserts one, then keeps the returned id here for later rows, deletes and
     * reloads.
     */
    private String filterNameId;
    /**
     * Application context, used for the shared preferences and the database helper.
     */
    private Context context;

    private int keypadOpen;

    /**
     * Requires intent extras with the keys module and filterName. toLowerCase is called on the
     * module string, so a missing module extra ends in a NullPointerException; an empty module
     * marks a new filter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_new_filter);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // Only the custom-view display option is set, so the action bar draws its custom view
        // instead of its default title.
        getSupportActionBar().setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // The title view is looked up by resource name at runtime. If the layout has no view with
        // that id, findViewById returns null and the setText call below throws.
        int actionBarTitleId = getResources().getIdentifier("action_bar_title", "id", getPackageName());

        TextView actionBarTitle = findViewById(actionBarTitleId);
        actionBarTitle.setText("NEW FILTER");

        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_left_white);

        // The title is blanked and the navigation icon set before the toolbar is registered again
        // as the support action bar, so the home button shows the white left arrow.
        tb.setTitle("");
        tb.setNavigationIcon(upArrow);
        setSupportActionBar(tb);

        context = this.getApplicationContext();
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();

        Bundle bundle = getIntent().getExtras();

        spModule = findViewById(R.id.spModule);
        edtFilterName = findViewById(R.id.edtNameFilter);
        rlBody = findViewById(R.id.rlBody);
        rlField = findViewById(R.id.rlField);
        rlOperator = findViewById(R.id.rlOperator);
        rlValue = findViewById(R.id.rlValue);
        txtFilterField = findViewById(R.id.txtFilterField);
        txtFilterOperator = findViewById(R.id.txtFilterOperator);
        txtFilterValue = findViewById(R.id.txtFilterValue);
        list = findViewById(R.id.list);
        addRow = findViewById(R.id.addRow);
        txtModule = findViewById(R.id.txtModuleField);
        listModule = findViewById(R.id.listModule);
        listField = findViewById(R.id.listField);
        listOperator = findViewById(R.id.listOperator);
        listValue = findViewById(R.id.listValues);
        arrowModule = findViewById(R.id.imgModuleField);
        arrowField = findViewById(R.id.imgField);
        arrowOperator = findViewById(R.id.imgOperator);
        arrowValue = findViewById(R.id.imgValue);

        // All four expanded flags start false to match collapsed lists. Only the module list is
        // hidden here; the other lists start from the visibility set in the layout.
        module = false;
        fields = false;
        operators = false;
        vals = false;
        listModule.setVisibility(View.GONE);

        listIds = new ArrayList<>();

        // Runs on every global layout pass of the window, which includes the keyboard sliding in
        // or out, so the height comparison below tracks keyboard changes.
        edtFilterName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                edtFilterName.getWindowVisibleDisplayFrame(r);
                int screenHeight = edtFilterName.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;

                // keypadOpen holds the last measured keyboard height in pixels, not a flag. For
                // example, a root height of 1920 and a visible bottom of 1200 give 720. The cursor
                // shows when that height grows and hides when it shrinks.
                if (keypadHeight > keypadOpen) {
                    // keyboard is opened
                    keypadOpen = keypadHeight;
                    edtFilterName.setCursorVisible(true);
                }
                else if (keypadHeight < keypadOpen) {
                    // keyboard is closed
                    keypadOpen = keypadHeight;
                    edtFilterName.setCursorVisible(false);
                }
            }
        });

        showInformation = false;

        // A new module invalidates the field, operator and value lists, so their selections and
        // labels go back to the placeholders. typeField is left as it was and is overwritten on
        // the next field pick.
        listModule.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Field item = (Field) parent.getItemAtPosition(position);
                txtModule.setText(item.getValue());
                selectedModule = item.getValue();
                selectedField = "";
                selectedOperator = "";
                selectedValue = "";
                txtFilterField.setText("Select field");
                txtFilterOperator.setText("Select operator");
                txtFilterValue.setText("Select value");
                module = false;

                listModule.setVisibility(View.GONE);
                arrowModule.setImageResource(R.drawable.ic_down);
            }
        });

        // The label shows the display text, but selectedField keeps the value and typeField the
        // type, because the operator and value queries look fields up by those two. Operator and
        // value are cleared, since both depend on the field.
        listField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Field item = (Field) parent.getItemAtPosition(position);
                txtFilterField.setText(item.getDisplay());
                selectedField = item.getValue();
                typeField = item.getType();
                txtFilterOperator.setText("Select operator");
                txtFilterValue.setText("Select value");
                selectedOperator = "";
                selectedValue = "";
                fields = false;

                listField.setVisibility(View.GONE);
                arrowField.setImageResource(R.drawable.ic_down);
            }
        });

        // Choosing an operator leaves the chosen value in place; only a field or module change
        // clears it.
        listOperator.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Field item = (Field) parent.getItemAtPosition(position);
                txtFilterOperator.setText(item.getValue());
                selectedOperator = item.getValue();
                operators = false;

                listOperator.setVisibility(View.GONE);
                arrowOperator.setImageResource(R.drawable.ic_down);
            }
        });


        listValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Value items are built with the same text for display and value, so either getter
                // gives the shown text.
                Field item = (Field) parent.getItemAtPosition(position);
                txtFilterValue.setText(item.getValue());
                selectedValue = item.getValue();
                vals = false;

                listValue.setVisibility(View.GONE);
                arrowValue.setImageResource(R.drawable.ic_down);
            }
        });

        spModule.setOnClickListener(this);
        rlField.setOnClickListener(this);
        rlOperator.setOnClickListener(this);
        rlValue.setOnClickListener(this);
        addRow.setOnClickListener(this);

        // moduleEdit and selectedModule both start from the same extra; only selectedModule
        // changes later as the user picks.
        moduleEdit = bundle.getString("module");
        selectedModule = bundle.getString("module");
        filterName = bundle.getString("filterName");

        // The id is looked up by module key and filter name. For example, module Shipment and name
        // Open gives the lookup key shipment, and module Survey gives css. The result decides
        // whether addRow inserts a new header or updates this one.
        if(selectedModule.toLowerCase().equals("survey")){
            filterNameId = dbHelper.getFilterIdPerName("css", filterName);

            Log.d("CustomFilters", "exists id: " + filterNameId);
        } else{
            filterNameId = dbHelper.getFilterIdPerName(selectedModule.toLowerCase(), filterName);

            Log.d("CustomFilters", "exists id: " + filterNameId);
        }

        // A non-empty module means an existing filter was passed in, so the title becomes EDIT
        // FILTER and the module label is pre-filled.
        if(!selectedModule.equals("")){
            txtModule.setText(selectedModule);
            actionBarTitle.setText("EDIT FILTER");
        }

        edtFilterName.setText(filterName);

        // Loads the rows already stored for this filter id into the list below the pickers.
        new AsyncFilters(selectedModule, filterNameId).execute();
    }

    /**
     * Handles the four picker headers and the add button. Each header toggles its dropdown,
     * rebuilding the list from the database every time it opens, and shows a toast instead when
     * the choice it depends on is missing.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.spModule:

                // params is used only when the module list opens, to anchor that list under its
                // header.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                if(module){
                    module = false;

                    listModule.setVisibility(View.GONE);
                    arrowModule.setImageResource(R.drawable.ic_down);
                }
                else{
                    module = true;

                    listModule.setVisibility(View.VISIBLE);
                    arrowModule.setImageResource(R.drawable.ic_up);

                    // This local list shadows the listModule field, which is why the ListView is
                    // reached through this.listModule; the loop variable module likewise shadows
                    // the boolean flag.
                    List<Field> listModule = new ArrayList<>();

                    for(String s: modules){
                        Field module = new Field(s, s, "");
                        listModule.add(module);
                    }

                    fieldAdapter fieldAdapter = new fieldAdapter(listModule, this);

                    this.listModule.setAdapter(fieldAdapter);

                    // The module list is placed below its header, and the filter-name field is
                    // moved below the list, so the open list pushes the name field down instead of
                    // covering it.
                    params.addRule(RelativeLayout.BELOW, R.id.spModule);
                    this.listModule.setLayoutParams(params);

                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

                    params1.addRule(RelativeLayout.BELOW, R.id.listModule);
                    params1.addRule(RelativeLayout.ALIGN_PARENT_END);
                    params1.addRule(RelativeLayout.ALIGN_PARENT_START);
                    params1.setMargins(0, 5, 0, 0);
                    edtFilterName.setLayoutParams(params1);
                }
                break;
            case R.id.rlField:
                // The keyboard is hidden first so the dropdown is not covered by it.
                Util.hideSoftKeyboard(this);
                if(selectedModule.equals(""))
                    Toast.makeText(this, "Selected module", Toast.LENGTH_LONG).show();
                else{

                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

                    // Each opening queries the fields again for the current module, so a module
                    // change shows the new module's fields the next time the list opens.
                    if(!fields){
                        fields = true;

                        listField.setVisibility(View.VISIBLE);

                        List<Field> listModule = new ArrayList<>();

                        arrowField.setImageResource(R.drawable.ic_up);

                        Cursor cursorField;

                        if(selectedModule.toLowerCase().equals("survey")){
                            cursorField = dbHelper.getFields("css");
                        }else{
                            cursorField = dbHelper.getFields(selectedModule.toLowerCase());
                        }

                        // Each row yields display, value and type. A null cursor leaves the list
                        // empty, and the header still opens with no items.
                        if(cursorField != null){
                            while(cursorField.moveToNext()){
                                String display = "", value = "", type = "";
                                display = cursorField.getString(cursorField.getColumnIndex("display"));
                                value = cursorField.getString(cursorField.getColumnIndex("value"));
                                type = cursorField.getString(cursorField.getColumnIndex("type"));

                                Field field = new Field(display, value, type);
                                listModule.add(field);
                            }
                            cursorField.close();
                        }

                        fieldAdapter fieldAdapter = new fieldAdapter(listModule, this);

                        listField.setAdapter(fieldAdapter);

                        // The field list goes below the view v2, and the operator row is moved
                        // below the list with a height of Util.dpToPx(this, 40) and a 2 pixel top
                        // margin, so the list opens between the two headers.
                        params2.addRule(RelativeLayout.BELOW, R.id.v2);
                        listField.setLayoutParams(params2);

                        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                Util.dpToPx(this, 40));

                        params3.addRule(RelativeLayout.BELOW, R.id.listField);
                        params3.setMargins(0,2,0,0);
                        rlOperator.setLayoutParams(params3);
                    }
                    else{
                        fields = false;
                        listField.setVisibility(View.GONE);
                        arrowField.setImageResource(R.drawable.ic_down);
                    }

                }
                break;
            case R.id.rlOperator:
                Util.hideSoftKeyboard(this);
                // Operators depend on the field's type, so the operator list needs a chosen field.
                if(selectedField.equals(""))
                    Toast.makeText(this, "Selected field", Toast.LENGTH_LONG).show();
                else{

                    RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

                    if(!operators){

                        operators = true;
                        listOperator.setVisibility(View.VISIBLE);

                        arrowOperator.setImageResource(R.drawable.ic_up);

                        List<Field> listOp = new ArrayList<>();

                        // Operators are found in two steps: the field type, lowercased, is turned
                        // into a type id, and the operators are read by that id. The module plays
                        // no part, so fields of the same type share operators.
                        String typeId = dbHelper.getTypeId(typeField.toLowerCase());
                        Cursor cursorOperators = dbHelper.getOperator(typeId);

                        if(cursorOperators != null){
                            while(cursorOperators.moveToNext()){
                                String idO, op;
                                idO = cursorOperators.getString(cursorOperators.getColumnIndex("Id"));
                                op = cursorOperators.getString(cursorOperators.getColumnIndex("operator"));

                                // The operator text is both the display text and the value stored
                                // in selectedOperator.
                                Field field = new Field(op, op, "");
                                listOp.add(field);
                            }
                            cursorOperators.close();
                        }

                        fieldAdapter fieldAdapter = new fieldAdapter(listOp, this);

                        listOperator.setAdapter(fieldAdapter);

                        // The operator list goes below the view v3, and the value row is moved
                        // below the list at the same 40 dp height, as with the field list.
                        params4.addRule(RelativeLayout.BELOW, R.id.v3);
                        listOperator.setLayoutParams(params4);

                        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                Util.dpToPx(this, 40));

                        params5.addRule(RelativeLayout.BELOW, R.id.listOperator);
                        params5.setMargins(0,2,0,0);
                        rlValue.setLayoutParams(params5);
                    }
                    else{
                        operators = false;
                        listOperator.setVisibility(View.GONE);
                        arrowOperator.setImageResource(R.drawable.ic_down);
                    }

                }
                break;
            case R.id.rlValue:
                Util.hideSoftKeyboard(this);
                // The value list needs only a chosen field, not an operator, because values are
                // looked up by field.
                if(selectedField.equals(""))
                    Toast.makeText(this, "Selected field", Toast.LENGTH_LONG).show();
                else{

                    if(!vals){
                        vals = true;

                        listValue.setVisibility(View.VISIBLE);

                        arrowValue.setImageResource(R.drawable.ic_up);

                        List<Field> listVal = new ArrayList<>();

                        // The field id comes from the field value, its type and the module key,
                        // with Survey mapped to css; the allowed values are then read by that id.
                        String fieldId = "";

                        if(selectedModule.toLowerCase().equals("survey")){
                            fieldId = dbHelper.getFieldIdForFilters(selectedField, typeField, "css");
                        }else{
                            fieldId = dbHelper.getFieldIdForFilters(selectedField, typeField, selectedModule.toLowerCase());
                        }

                        Cursor cursorValue = dbHelper.getFieldValuesPerId(fieldId);

                        if(cursorValue != null){
                            while (cursorValue.moveToNext()){
                                String val = "";
                                val = cursorValue.getString(cursorValue.getColumnIndex("value"));
                                Field field = new Field(val, val, "");
                                listVal.add(field);
                            }
                            cursorValue.close();
                        }

                        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);

                        fieldAdapter fieldAdapter = new fieldAdapter(listVal, this);

                        listValue.setAdapter(fieldAdapter);
                        // The value list is the last picker, so it is anchored under rlValue and
                        // no other row is moved.
                        params6.addRule(RelativeLayout.BELOW, R.id.rlValue);
                        listValue.setLayoutParams(params6);
                    }
                    else{
                        vals = false;
                        listValue.setVisibility(View.GONE);
                        arrowValue.setImageResource(R.drawable.ic_down);
                    }

                }
                break;
            case R.id.addRow:
                // The name is read from the text box at the moment a row is added, so later edits
                // to the name reach the header only on the next add or on save.
                String nameFilter = edtFilterName.getText().toString();

                // Checks module, field, operator and value in that order; the first empty one
                // shows a toast, and nothing is written unless all four are set.
                if(!selectedModule.equals("")){
                    if(!selectedField.equals("")){
                        if(!selectedOperator.equals("")){
                            if(!selectedValue.equals("")){
                                HashMap<String, String> items = new HashMap<>();
                                String module, field, type, op, value;
                                module = selectedModule;
                                field = selectedField;
                                type = typeField;
                                op = selectedOperator;
                                value = selectedValue;

                                // The module stored in the row is css for Survey and otherwise the
                                // name as picked, with its case kept, for example Shipment.
                                if(module.toLowerCase().equals("survey"))
                                    items.put("module", "css");
                                else
                                    items.put("module", module);

                                items.put("filterName", nameFilter);
                                items.put("field", field);
                                items.put("type", type);
                                items.put("op", op);
                                items.put("value", value);

                                // With no header yet, insertFilterLocal creates one and its
                                // returned id becomes filterNameId, so every later add takes the
                                // else branch. With an id, the header is updated with the current
                                // name and a child row is inserted under that id.
                                if(filterNameId.equals("")){
                                    filterNameId = dbHelper.insertFilterLocal(items);
                                    Log.d(TAG, "new filter");
                                }
                                else{
                                    Log.d(TAG, "exist filter");
                                    dbHelper.updateFilterLocal(items, filterNameId);
                                    dbHelper.insertFilterChildLocal(items, filterNameId);

                                }

                                // Field, operator and value are cleared and their lists collapsed,
                                // while module and name stay, so the user can go straight on to
                                // the next row.
                                selectedField = "";
                                selectedOperator = "";
                                selectedValue = "";
                                txtFilterField.setText("Select field");
                                txtFilterOperator.setText("Select operator");
                                txtFilterValue.setText("Select value");

                                listValue.setVisibility(View.GONE);
                                arrowValue.setImageResource(R.drawable.ic_down);

                                listOperator.setVisibility(View.GONE);
                                arrowOperator.setImageResource(R.drawable.ic_down);

                                listField.setVisibility(View.GONE);
                                arrowField.setImageResource(R.drawable.ic_down);

                                // Reloads the list with the updated filter id so the new row shows
                                // up.
                                if(module.toLowerCase().equals("survey"))
                                    new AsyncFilters("css", filterNameId).execute();
                                else
                                    new AsyncFilters(module, filterNameId).execute();

                            }
                            else
                                Toast.makeText(this, "Selected value", Toast.LENGTH_LONG).show();
                        }
                        else
                            Toast.makeText(this, "Selected operator", Toast.LENGTH_LONG).show();
                    }
                    else
                        Toast.makeText(this, "Selected field", Toast.LENGTH_LONG).show();
                }
                else
                    Toast.makeText(this, "Selected module", Toast.LENGTH_LONG).show();

                break;
        }
    }

    /**
     * The home arrow and the save item are the menu actions; after either one, control still
     * reaches the super call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The child rows are deleted before the header for the current id, then RESULT_OK
                // is returned and the screen closes.
                dbHelper.deleteFiltersChild(filterNameId);
                dbHelper.deleteFilters(filterNameId);

                setResult(Activity.RESULT_OK,getIntent());
                finish();

                break;
            // Save needs a non-empty name and a chosen module. An empty name shows a toast; an
            // empty module does nothing and leaves the screen open.
            case R.id.menu_save:
                HashMap<String, String> items = new HashMap<>();

                if(edtFilterName.getText().toString().equals("") || edtFilterName.getText().toString().length() <= 0){
                    Toast.makeText(this, "Type a filter name", Toast.LENGTH_LONG).show();
                }
                else{
                    if(!selectedModule.equals("")){
                        String nameFilter = edtFilterName.getText().toString();

                        if(selectedModule.toLowerCase().equals("survey"))
                            items.put("module", "css");
                        else
                            items.put("module", selectedModule);

                        items.put("filterName", nameFilter);

                        // The header is updated with the name and module key and the children are
                        // marked through the stored variants, then deleteFiltersChild runs for the
                        // same id before the screen closes with RESULT_OK.
                        dbHelper.updateFilterLocalStored(items, filterNameId);
                        dbHelper.updateFilterChildLocalStored(filterNameId);
                        dbHelper.deleteFiltersChild(filterNameId);

                        setResult(Activity.RESULT_OK,getIntent());
                        finish();
                    }
                }

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the menu_save item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_save, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Shared adapter for every Field list here: the four inline dropdowns and dialogFieldList.
     * Each row shows only the display text.
     */
    private class fieldAdapter extends BaseAdapter{

        private Field currentItem;
        private List<Field> items;
        private Context context;

        public fieldAdapter(List<Field> items, Context context) {
            super();
            this.context = context;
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
            // The id is just the position; the click listeners read items with getItemAtPosition,
            // not by id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views may be reused, so the background and the hidden selection icon are set
            // again on every bind, not only when the view is first inflated.
            if(convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_child_filter, parent,false);
            }

            TextView title = convertView.findViewById(R.id.txtTitleChild);
            RelativeLayout relativeLayout = convertView.findViewById(R.id.rlFilter);
            ImageView imgSelected = convertView.findViewById(R.id.imgSelected);
            relativeLayout.setBackgroundResource(R.color.colorItemList);
            imgSelected.setVisibility(View.INVISIBLE);

            currentItem = (Field) getItem(position);

            title.setText(currentItem.getDisplay());

            return convertView;
        }
    }

    /**
     * Shows one line per filter row, with its field, operator and value and a delete icon.
     */
    private class ListAdapter extends BaseAdapter {
        private Context context;
        private List<ChildItem> items;
        private ChildItem currentItem;

        public ListAdapter(Context context, List<ChildItem> items) {
            super();
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if(convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_custom_filter_list, parent,false);
            }

            TextView txtField = convertView.findViewById(R.id.txtField);
            TextView txtOp = convertView.findViewById(R.id.txtop);
            TextView txtVal = convertView.findViewById(R.id.txtValue);
            ImageView imgDelete = convertView.findViewById(R.id.imgDeleteFilter);

            // The row's child id is copied into a final local for the delete listener. Because the
            // listener is set again on every bind, a reused view deletes the row it currently
            // shows.
            currentItem = (ChildItem) getItem(position);

            final String field = currentItem.getField();
            final String op = currentItem.getOp();
            final String val = currentItem.getValue();
            final String id = currentItem.getId();

            txtField.setText(field);
            txtOp.setText(op);
            txtVal.setText(val);

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes that one child row, then reloads the whole list for the current
                    // filter id.
                    dbHelper.deleteFilterChild(id);
                    new AsyncFilters(selectedModule, filterNameId).execute();
                }
            });

            return convertView;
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
    }

    /**
     * Reloads the filter rows: onPreExecute clears the list on the main thread, doInBackground
     * reads the database, and onPostExecute installs a new ListAdapter. The module and id are
     * copied at construction, so later changes to the activity's fields do not affect a running
     * task.
     */
    private class AsyncFilters extends AsyncTask<Void, Void, List<ChildItem>> {

        private String module, filterNameId;
        public AsyncFilters(String module, String filterNameId) {
            this.module = module;
            this.filterNameId = filterNameId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Clearing the adapter first keeps the old rows, whose delete buttons point at old
            // ids, from staying on screen while the query runs.
            listAdapter = null;
            list.setAdapter(listAdapter);
        }

        @Override
        protected List<ChildItem> doInBackground(Void... voids) {
            List<ChildItem> lists = new ArrayList<>();
            Cursor cursor;

            // The same Survey to css mapping as elsewhere; a module passed in already as css is
            // only lowercased and gives the same key.
            if(module.toLowerCase().equals("survey")){
                cursor = dbHelper.getFilterFromApp("css", filterNameId);
            }else{
                cursor = dbHelper.getFilterFromApp(module.toLowerCase(), filterNameId);
            }

            if(cursor != null){
                // For each header row, the child rows are fetched by the task's filterNameId; the
                // header row supplies only the name copied into each ChildItem.
                while (cursor.moveToNext()){
                    String id, name;
                    id = cursor.getString(cursor.getColumnIndex("Id"));
                    name = cursor.getString(cursor.getColumnIndex("name"));

                    Cursor cursor1 = dbHelper.getFilterChildLocalPerId(filterNameId);

                    if(cursor1 != null){
                        while (cursor1.moveToNext()){
                            String filterid, childId, field, type, op, val, status;
                            filterid = cursor1.getString(cursor1.getColumnIndex("filterId"));
                            childId = cursor1.getString(cursor1.getColumnIndex("id"));
                            field = cursor1.getString(cursor1.getColumnIndex("field"));
                            type = cursor1.getString(cursor1.getColumnIndex("type"));
                            op = cursor1.getString(cursor1.getColumnIndex("op"));
                            val = cursor1.getString(cursor1.getColumnIndex("value"));
                            status = cursor1.getString(cursor1.getColumnIndex("status"));
                            Log.d("CustomFilters", "filterid: " + filterid);
                            Log.d("CustomFilters", "childid: " + childId);
                            Log.d("CustomFilters", "Status: " + status);

                            // The child id is kept so the delete icon in ListAdapter can remove
                            // exactly this row.
                            ChildItem childItem = new ChildItem(childId, name, field, type, op, val);
                            lists.add(childItem);
                        }
                        cursor1.close();
                    }

                }
                cursor.close();
            }

            return lists;
        }

        @Override
        protected void onPostExecute(List<ChildItem> childItems) {

            // Runs on the main thread; an empty result gives an adapter with no rows, so the list
            // shows blank.
            listAdapter = new ListAdapter(NewFilterActivity.this, childItems);

            list.setAdapter(listAdapter);
        }

    }

    /**
     * One pickable item. display is the shown text, value is what gets stored or queried, and type
     * matters only for fields, where it selects the operators. Modules, operators and values use
     * the same text for display and value and an empty type.
     */
    private class Field{
        private String display, value, type;

        public Field(String display, String value, String type) {
            this.display = display;
            this.value = value;
            this.type = type;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One stored filter row as shown in ListAdapter: the child id, the header name, and the field,
     * type, operator and value.
     */
    private class ChildItem {
        private String id;
        private String name;
        private String field;
        private String type;
        private String op;
        private String value;

        public ChildItem(String id, String name, String field, String type, String op, String value) {
            this.id = id;
            this.name = name;
            this.field = field;
            this.type = type;
            this.op = op;
            this.value = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOp() {
            return op;
        }

        public void setOp(String op) {
            this.op = op;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Back does what the home arrow does: it calls the delete methods for the current id, returns
     * RESULT_OK and finishes, without calling super.
     */
    @Override
    public void onBackPressed() {

        dbHelper.deleteFiltersChild(filterNameId);
        dbHelper.deleteFilters(filterNameId);
        setResult(Activity.RESULT_OK,getIntent());
        finish();
    }

    /**
     * Module picker in a dialog. On a pick it resets the downstream choices the way the inline
     * module list does, but it leaves the inline list's flag and arrow unchanged.
     */
    public void dialogModuleList(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = inflater.inflate(R.layout.item_selected_module, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();
        ListView itemList = dialogView.findViewById(R.id.itemList);

        // The module names are shown as plain strings, so the click handler reads a String, not a
        // Field.
        ArrayAdapter<String> arrayModuleAdapters = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, modules);
        itemList.setAdapter(arrayModuleAdapters);

        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String item = (String) parent.getItemAtPosition(position);
                txtModule.setText(item);
                selectedModule = item;
                selectedField = "";
                selectedOperator = "";
                selectedValue = "";
                txtFilterField.setText("Select field");
                txtFilterOperator.setText("Select operator");
                txtFilterValue.setText("Select value");

                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    /**
     * Field picker in a dialog for the given module, using the same Survey to css mapping. A pick
     * sets the field value and type and clears the operator and value.
     */
    public void dialogFieldList(String module){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = inflater.inflate(R.layout.item_selected_module, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();

        // Built from the field cursor exactly like the inline field list, with display, value and
        // type taken from each row.
        List<Field> listModule = new ArrayList<>();

        Cursor cursorField;

        if(module.toLowerCase().equals("survey")){
            cursorField = dbHelper.getFields("css");
        }else{
            cursorField = dbHelper.getFields(module.toLowerCase());
        }

        if(cursorField != null){
            while(cursorField.moveToNext()){
                String display = "", value = "", type = "";
                display = cursorField.getString(cursorField.getColumnIndex("display"));
                value = cursorField.getString(cursorField.getColumnIndex("value"));
                type = cursorField.getString(cursorField.getColumnIndex("type"));

                Field field = new Field(display, value, type);
                listModule.add(field);
            }
        }

        ListView itemList = dialogView.findViewById(R.id.itemList);
        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);

        fieldAdapter fieldAdapter = new fieldAdapter(listModule, this);

        itemList.setAdapter(fieldAdapter);
        txtTitle.setText("Select field");

        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Field item = (Field) parent.getItemAtPosition(position);
                txtFilterField.setText(item.getDisplay());
                selectedField = item.getValue();
                typeField = item.getType();
                txtFilterOperator.setText("Select operator");
                txtFilterValue.setText("Select value");
                selectedOperator = "";
                selectedValue = "";
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Operator picker in a dialog. It uses the current typeField, so a field should be chosen
     * first; the operators are shown as plain strings.
     */
    public void dialogOperatorList(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = inflater.inflate(R.layout.item_selected_module, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();

        List<String> listOp = new ArrayList<>();

        String typeId = dbHelper.getTypeId(typeField.toLowerCase());
        Cursor cursorOperators = dbHelper.getOperator(typeId);

        if(cursorOperators != null){
            while(cursorOperators.moveToNext()){
                String op;
                op = cursorOperators.getString(cursorOperators.getColumnIndex("operator"));
                listOp.add(op);

            }
        }

        ListView itemList = dialogView.findViewById(R.id.itemList);
        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);

        // Plain strings are enough here, because the operator text serves as both label and stored
        // value.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, listOp);

        itemList.setAdapter(arrayAdapter);
        txtTitle.setText("Select operator");

        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String item = (String) parent.getItemAtPosition(position);
                txtFilterOperator.setText(item);
                selectedOperator = item;
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Value picker in a dialog. It finds the field id from the selected field, its type and the
     * module key, and lists that field's values as plain strings.
     */
    public void dialogValueList(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = inflater.inflate(R.layout.item_selected_module, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();

        List<String> listVal = new ArrayList<>();

        String fieldId = "";

        if(selectedModule.toLowerCase().equals("survey")){
            fieldId = dbHelper.getFieldIdForFilters(selectedField, typeField, "css");
        }else{
            fieldId = dbHelper.getFieldIdForFilters(selectedField, typeField, selectedModule.toLowerCase());
        }

        // The allowed values are read by field id, the same lookup the inline value list uses.
        Cursor cursorValue = dbHelper.getFieldValuesPerId(fieldId);

        if(cursorValue != null){
            while (cursorValue.moveToNext()){
                String val = "";
                val = cursorValue.getString(cursorValue.getColumnIndex("value"));
                listVal.add(val);
            }

        }

        ListView itemList = dialogView.findViewById(R.id.itemList);
        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, listVal);

        itemList.setAdapter(arrayAdapter);
        txtTitle.setText("Select value");

        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The picked text becomes both the label and selectedValue; no other selection
                // changes.
                String item = (String) parent.getItemAtPosition(position);
                txtFilterValue.setText(item);
                selectedValue = item;
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }
}
