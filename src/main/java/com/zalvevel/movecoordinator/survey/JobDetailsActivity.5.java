package com.zalvevel.movecoordinator.survey;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Activity for a job's survey details. It also acts as the click and number-picker listener for
 * its own views.
 */
public class JobDetailsActivity extends AppCompatActivity implements
        View.OnClickListener, NumberPicker.OnValueChangeListener {

    private String edcid_login, edcid;
    private MoveDBHelper dbHelper;
    private EditText edtNoteList;
    private GridView gvPhotos;
    private List<PictureItem> pictureItem;
    private PicturesItemAdapter adapter_pictureItems;
    private SurveyFunctions surveyFunc;
    private int countImgSelected,dtIdForPicture,itemCategoryId;
    private boolean isSeletedEachitem,isItemCategory;
    private String selectedOption;


    /**
     * Opens the detail dialog for one bulky item in a room. It edits the quantity, cubic feet,
     * dimensions in inches, weight, note list, no-go flag and photos. With "each item" on, every
     * unit gets its own detail row, kept in a temp table while editing; confirm writes those rows
     * and commits picture status, and cancel discards them.
     */
    public void dialogBulky(final String roomId , final String itemId, final String itemTitle, final double cubic_feet,final int itemQuantity  ){

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(JobDetailsActivity.this);
        LayoutInflater inflater = (LayoutInflater) JobDetailsActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Not cancelable, so the dialog can only be left through confirm or cancel, and both
        // resolve the pending temp rows and picture marks.
        dialogBuilder.setCancelable(false);
        View dialogView = inflater.inflate(R.layout.dialog_detail_bulky, null);
        dialogBuilder.setView(dialogView);


       // The item name decides the crate behaviour below. It must be non-null, since it is
       // lower-cased in the text watchers.
       final String ItemName = dbHelper.getNamePerItem(edcid_login,itemId);
        Log.d("JobDetailActivity","Item name: "+ItemName);

        final boolean[] isSeletedNogo = {false};
        // One-element arrays let the anonymous listeners below change these values. quantity[0] is
        // the 1-based number of the unit on screen, not the total; the total lives in txtValue.
        final int[] quantity = {1};
        // The form opens on unit 1, so photos load and attach to detail id 1.
        dtIdForPicture = 1;
        // Detail ids that the quantity picker had to create while lowering the count. Cancel
        // replays them with mode 3 so those rows are undone.
        final List<Integer> newDetailIds = new ArrayList<>();
        // Picture ids checked in the grid. They are kept in step with countImgSelected, and the
        // photo button deletes them when it is non-zero.
        final List<String> pictureIds = new ArrayList<>();
        final AlertDialog alertDialogNote = dialogBuilder.create();
        final TextView txtCancel = dialogView.findViewById(R.id.txtBulky_Cancel);
        final TextView txtTitle = dialogView.findViewById(R.id.txtBulky_Title);
        final TextView txtValue = dialogView.findViewById(R.id.txtBulky_value);
        final TextView txtItems = dialogView.findViewById(R.id.txtBulky_Items);
        final ImageView imgEachItem = dialogView.findViewById(R.id.imgBulky_switch);
        final ImageView imgNoGo = dialogView.findViewById(R.id.imgBulky_switchNoGo);
        final ImageView imgPhoto = dialogView.findViewById(R.id.imgPhotoBulky);
        final ImageView imgConfirm = dialogView.findViewById(R.id.imgConfirmeBulky);
        final ImageView imgArrowLeft= dialogView.findViewById(R.id.img_bulky_arrowleft);
        final ImageView imgArrowRight= dialogView.findViewById(R.id.img_bulky_arrowright);
        final ImageView imgQuantuty= dialogView.findViewById(R.id.imgBulky_imgQuantity);
        final EditText edtCubicFeet = dialogView.findViewById(R.id.edtBulky_cubicFeet);
        final EditText edtHight = dialogView.findViewById(R.id.edthight);
        final EditText edtWidth = dialogView.findViewById(R.id.edtWidth);
        final EditText edtLength = dialogView.findViewById(R.id.edtLength);
        final EditText edtWeight = dialogView.findViewById(R.id.edtBulky_weight);
        edtNoteList = dialogView.findViewById(R.id.edtbulky_notelist);
        gvPhotos = dialogView.findViewById(R.id.svphoto_bulky);
        final RelativeLayout noteListLayout = dialogView.findViewById(R.id.rlNoteList);

        gridViewSetting(gvPhotos);

        txtTitle.setText(itemTitle);


        // Dimension fields accept digits only, so the Integer.parseInt calls on them never see a
        // sign or a decimal point. Cubic feet may hold a signed decimal and weight a signed whole
        // number.
        edtCubicFeet.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtWeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        edtLength.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtWidth.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtHight.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtNoteList.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        Util.hideFocus(edtCubicFeet);
        Util.hideFocus(edtLength);
        Util.hideFocus(edtWidth);
        Util.hideFocus(edtHight);
        Util.hideFocus(edtWeight);
        Util.hideFocus(edtNoteList);


        // The arrows only appear in per-item mode, which is switched on below if the stored item
        // says so.
        imgArrowLeft.setVisibility(View.GONE);
        imgArrowRight.setVisibility(View.GONE);

        txtValue.setText(""+itemQuantity);

        // A cubic-feet value of zero or below leaves the field blank here. The fallbacks further
        // down write the raw value even when it is 0.
        if (cubic_feet > 0){
            edtCubicFeet.setText(""+cubic_feet);
        }else {
            edtCubicFeet.setText("");
        }

        // The grid is detached before the list is replaced, so it never draws from the old list.
        pictureItem.clear();
        gvPhotos.setAdapter(null);
        pictureItem = new ArrayList<>();
        Cursor  cP = dbHelper.getPictureBulky(edcid_login, edcid,roomId,itemId,dtIdForPicture);

        // Crates: cubic feet from inches (1728 cubic inches per cubic foot)
        edtLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // contains() means any name holding "crate" anywhere gets the derived value. The
                // recalculation runs only when all three dimensions are filled.
                if (ItemName.toLowerCase().contains("crate")){
                    // Formatting with Locale.US keeps the decimal point a '.', so the
                    // Double.parseDouble calls that read this field back on save can parse it
                    // whatever the device locale.
                    DecimalFormat df= (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                    df.applyPattern("####0.00");
                    if (!edtWidth.getText().toString().equals("") &&
                            !edtHight.getText().toString().equals("") &&
                            !s.toString().equals("")){

                        String width = edtWidth.getText().toString();
                        String hight = edtHight.getText().toString();
                        String length = s.toString();
                        int w= Integer.parseInt(width);
                        int h=Integer.parseInt(hight);
                        int l=Integer.parseInt(length);

                        // The product is taken in int before dividing by 1728 cubic inches per
                        // cubic foot. Example: 24 x 18 x 12 = 5184 in³, and 5184 / 1728.00 = 3.00
                        // ft³.
                        double calculateCubicFeet = (w*h*l)/1728.00 ;
                        edtCubicFeet.setText(df.format(calculateCubicFeet));

                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ItemName.toLowerCase().contains("crate")){
                    DecimalFormat df= (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                    df.applyPattern("####0.00");
                    if ( !edtLength.getText().toString().equals("") &&
                            !edtHight.getText().toString().equals("") &&
                            !s.toString().equals("") ){

                        String hight = edtHight.getText().toString();
                        String length = edtLength.getText().toString();
                        String width = s.toString();
                        int w= Integer.parseInt(width);
                        int h=Integer.parseInt(hight);
                        int l=Integer.parseInt(length);

                        double calculateCubicFeet = (w*h*l)/1728.00 ;
                        edtCubicFeet.setText(""+df.format(calculateCubicFeet));

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtHight.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ItemName.toLowerCase().contains("crate")){
                    DecimalFormat df= (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
                    df.applyPattern("####0.00");
                    if ( !edtLength.getText().toString().equals("") &&
                            !edtWidth.getText().toString().equals("") &&
                            !s.toString().equals("") ){

                        String width = edtWidth.getText().toString();
                        String length = edtLength.getText().toString();
                        String hight = s.toString();
                        int w= Integer.parseInt(width);
                        int h=Integer.parseInt(hight);
                        int l=Integer.parseInt(length);

                        double calculateCubicFeet = (l*w*h)/1728.00 ;

                        edtCubicFeet.setText(""+df.format(calculateCubicFeet));

                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        if  (cP!=null){
            if (cP.getCount()>0){
                while (cP.moveToNext()){
                    String pictureId = cP.getString(cP.getColumnIndex("pictureId"));
                    String pictureName= cP.getString(cP.getColumnIndex("pictureName"));
                    String status= cP.getString(cP.getColumnIndex("status"));
                    pictureItem.add(new PictureItem(edcid_login,edcid,roomId,itemId,dtIdForPicture,pictureId,pictureName,status));
                }
                cP.close();
            }
        }


        gridPicture(gvPhotos);
        adapter_pictureItems = new PicturesItemAdapter(JobDetailsActivity.this, pictureItem);
        gvPhotos.setAdapter(adapter_pictureItems);

        Cursor cItem = dbHelper.getItemBulky(edcid_login,edcid,roomId,itemId);

        if (cItem!=null && cItem.getCount()>0){
            if (cItem.moveToNext()){
                // editEachItem is stored as the text "true" or "false" and must be non-null here.
                // "true" means each unit has its own detail row and the arrows step between them.
                String edit = cItem.getString(cItem.getColumnIndex("editEachItem"));
                if (edit.toLowerCase().equals("true")){
                    imgArrowLeft.setVisibility(View.VISIBLE);
                    imgArrowRight.setVisibility(View.VISIBLE);
                    imgEachItem.setImageResource(R.drawable.ic_icon_switch_on);
                    isSeletedEachitem = true;
                    txtItems.setText("# "+1);

                    // Only the first per-unit row fills the form, matching the "# 1" label.
                    Cursor cEachItem = dbHelper.getDetailsItemBulky(edcid_login,edcid,roomId,itemId,"true");
                    if  (cEachItem!=null && cEachItem.getCount()>0){
                        if (cEachItem.moveToNext()){
                            String detailsItemId = cEachItem.getString(cEachItem.getColumnIndex("detailsItemId"));
                            String noteList = cEachItem.getString(cEachItem.getColumnIndex("noteList"));
                            String noGo = cEachItem.getString(cEachItem.getColumnIndex("noGo"));
                            double cubicFeet = cEachItem.getDouble(cEachItem.getColumnIndex("cubicFeet"));
                            int edtW = cEachItem.getInt(cEachItem.getColumnIndex("width"));
                            int edtL = cEachItem.getInt(cEachItem.getColumnIndex("lenght"));
                            int edtH = cEachItem.getInt(cEachItem.getColumnIndex("height"));
                            int weightDefault = cEachItem.getInt(cEachItem.getColumnIndex("weightDefault"));

                            edtNoteList.setText(noteList);
                            edtCubicFeet.setText(""+cubicFeet);
                            edtWeight.setText(""+weightDefault);
                            // Dimensions are cleared first and refilled only when non-zero, so 0
                            // is treated as not entered.
                            edtWidth.setText("");
                            edtLength.setText("");
                            edtHight.setText("");
                            if (edtW!=0){
                                edtWidth.setText(""+edtW);
                            }
                            if (edtL!=0){
                                edtLength.setText(""+edtL);
                            }
                            if (edtH!=0){
                                edtHight.setText(""+edtH);
                            }


                            if (noGo.equals("true")){
                                imgNoGo.setImageResource(R.drawable.ic_icon_switch_on);
                                isSeletedNogo[0] = true;
                            }else {
                                imgNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                                isSeletedNogo[0] = false;
                            }
                            cEachItem.moveToFirst();
                        }
                    }else {
                        // With no detail rows the form falls back to the cubic feet passed in.
                        edtCubicFeet.setText(""+cubic_feet);
                    }

                }else {
                    Cursor cDetails = dbHelper.getDetailsItemBulky(edcid_login,edcid,roomId,itemId,"false");
                    if  (cDetails!=null && cDetails.getCount()>0){
                        if (cDetails.moveToNext()){
                            String detailsItemId = cDetails.getString(cDetails.getColumnIndex("detailsItemId"));
                            String noteList = cDetails.getString(cDetails.getColumnIndex("noteList"));
                            double cubicFeet2 = cDetails.getDouble(cDetails.getColumnIndex("cubicFeet"));
                            int edtW = cDetails.getInt(cDetails.getColumnIndex("width"));
                            int edtL = cDetails.getInt(cDetails.getColumnIndex("lenght"));
                            int edtH = cDetails.getInt(cDetails.getColumnIndex("height"));
                            int weightDefault = cDetails.getInt(cDetails.getColumnIndex("weightDefault"));

                            edtNoteList.setText(""+noteList);
                            edtCubicFeet.setText(""+cubicFeet2);
                            edtWeight.setText(""+weightDefault);
                            edtWidth.setText("");
                            edtLength.setText("");
                            edtHight.setText("");
                            if (edtW!=0){
                                edtWidth.setText(""+edtW);
                            }
                            if (edtL!=0){
                                edtLength.setText(""+edtL);
                            }
                            if (edtH!=0){
                                edtHight.setText(""+edtH);
                            }

                            cDetails.moveToFirst();
                        }
                    }else {
                        edtCubicFeet.setText(""+cubic_feet);
                    }
                }
            }
        }else {
            // With no item row the passed-in cubic feet is shown as is, so 0 appears as "0.0"
            // rather than blank.
            edtCubicFeet.setText(""+cubic_feet);
        }

        // Toggling a photo updates the selection count. The camera button turns into a delete
        // button while anything is selected.
        gvPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                pictureItem.get(position).toggleChecked();
                adapter_pictureItems.notifyDataSetChanged();

                if (pictureItem.get(position).isChecked()){
                    countImgSelected += 1;
                    pictureIds.add(pictureItem.get(position).getPictureId());
                }else {
                    countImgSelected  -= 1;
                    pictureIds.remove(pictureItem.get(position).getPictureId());
                }

                if (countImgSelected > 0){
                    imgPhoto.setImageResource(R.drawable.ic_icon_delete);
                }else {
                    imgPhoto.setImageResource(R.drawable.ic_icon_camera);
                }

            }
        });

        // Either way the switch resets the form to the passed-in cubic feet and marks all of this
        // item's pictures "delete". Nothing is removed until confirm, and cancel restores them to
        // "stored".
        imgEachItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switching off returns to one set of values for all units and also clears no-go,
                // which only applies per unit.
                if (isSeletedEachitem){
                    imgEachItem.setImageResource(R.drawable.ic_icon_switch_off);
                    isSeletedEachitem = false;
                    imgNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                    isSeletedNogo[0] = false;
                    imgArrowLeft.setVisibility(View.GONE);
                    imgArrowRight.setVisibility(View.GONE);
                    txtItems.setText("All items");
                    edtNoteList.setText("");
                    edtLength.setText("");
                    edtWidth.setText("");
                    edtHight.setText("");
                    edtCubicFeet.setText(""+cubic_feet);

                    Cursor cAl = dbHelper.getAllPictureBulky(edcid_login,edcid,roomId,itemId);
                    if (cAl!=null){
                        if (cAl.getCount()>0){
                            while (cAl.moveToNext()){
                                dbHelper.updateAllStatusPictureBulky(edcid_login,edcid,roomId,itemId,"delete");
                            }
                        }
                    }

                    pictureItem.clear();
                    gvPhotos.setAdapter(null);

                }else {
                    imgArrowLeft.setVisibility(View.VISIBLE);
                    imgArrowRight.setVisibility(View.VISIBLE);
                    imgEachItem.setImageResource(R.drawable.ic_icon_switch_on);
                    isSeletedEachitem = true;
                    txtItems.setText("# "+1);
                    edtNoteList.setText("");
                    edtLength.setText("");
                    edtWidth.setText("");
                    edtHight.setText("");
                    edtCubicFeet.setText(""+cubic_feet);

                    dbHelper.updateAllStatusPictureBulky(edcid_login,edcid,roomId,itemId,"delete");
                    pictureItem.clear();
                    gvPhotos.setAdapter(null);

                }
            }
        });



        // No-go can only be changed in per-item mode.
        imgNoGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isSeletedEachitem){
                    if (isSeletedNogo[0]){
                        imgNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                        isSeletedNogo[0] = false;
                    }else {
                        imgNoGo.setImageResource(R.drawable.ic_icon_switch_on);
                        isSeletedNogo[0] = true;
                    }
                }

            }
        });

        // With nothing selected this takes a photo, first asking for the camera permission on API
        // 23+. After a grant the user has to tap again. With a selection, the selected pictures
        // are marked for deletion instead.
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (countImgSelected == 0){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                            requestPermissions(new String[]{Manifest.permission.CAMERA},100);
                        }else {
                            // create intent
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(cameraIntent, 100);
                        }
                    }else {
                        // create intent
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(cameraIntent, 100);
                    }
                }else {

                    int value = Integer.parseInt(txtValue.getText().toString());

                    for (String pictureId : pictureIds){

                        // Marks each selected picture of the unit on screen (quantity[0]) for
                        // deletion, then reloads that unit's grid and clears the selection.
                        dbHelper.updateStatusPictureBulky(edcid_login,edcid,roomId,itemId,quantity[0],pictureId,"delete","delete");
                    }

                    pictureItem.clear();
                    gvPhotos.setAdapter(null);

                    pictureItem = new ArrayList<>();
                    Cursor cP = dbHelper.getPictureBulky(edcid_login, edcid, roomId, itemId, quantity[0]);
                    if (cP!=null){
                        if (cP.getCount()>0){
                            while (cP.moveToNext()){
                                String pictureId = cP.getString(cP.getColumnIndex("pictureId"));
                                String pictureName = cP.getString(cP.getColumnIndex("pictureName"));
                                String status = cP.getString(cP.getColumnIndex("status"));
                                pictureItem.add(new PictureItem(edcid_login, edcid, roomId, itemId, quantity[0], pictureId, pictureName, status));
                            }
                            cP.close();
                        }
                    }

                    adapter_pictureItems = new PicturesItemAdapter(JobDetailsActivity.this, pictureItem);
                    gvPhotos.setAdapter(adapter_pictureItems);

                    gridPicture(gvPhotos);

                    countImgSelected = 0;
                    imgPhoto.setImageResource(R.drawable.ic_icon_camera);

                }

            }
        });

        // The picker is limited to 1..100 without wrapping and starts at the current total.
        imgQuantuty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog d = new Dialog(JobDetailsActivity.this);
                d.setTitle("NumberPicker");
                d.setContentView(R.layout.dialog_numberpicker);
                Button btnSetNumber = (Button) d.findViewById(R.id.btnSetNumber);
                Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
                final NumberPicker np = (NumberPicker) d.findViewById(R.id.numberPicker);
                np.setMaxValue(100);
                np.setMinValue(1);
                np.setValue(Integer.valueOf(txtValue.getText().toString()));
                np.setWrapSelectorWheel(false);
                np.setOnValueChangedListener(JobDetailsActivity.this);
                btnSetNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int quantityValue = Integer.valueOf(txtValue.getText().toString());
                        txtValue.setText("" + np.getValue());


                        // Units are removed only in per-item mode and only when the count goes
                        // down. Raising the count, or all-items mode, just changes the total,
                        // which confirm applies later.
                        if (isSeletedEachitem){
                            if (np.getValue()<quantityValue){

                                // Units above the new count are dropped. Example: lowering 5 to 3
                                // runs i = 4 and 5.
                                int separateValue  = np.getValue()+1;
                                int separateValue2  = np.getValue();

                                Cursor cAl = dbHelper.getAllPictureBulky(edcid_login,edcid,roomId,itemId);
                                for (int i=separateValue ;i<=quantityValue;i++){
                                    int resultDetailsItem = dbHelper.setDeleteDetailsItemBulkyId(edcid_login,edcid,roomId,itemId,i,"delete");

                                    // A result of 0 means no row was updated for unit i. A row is
                                    // then written with mode 2, and its id is remembered so cancel
                                    // can reverse it.
                                    if (resultDetailsItem==0){
                                        newDetailIds.add(i);
                                        surveyFunc.saveDetailtsItemBulky2(edcid_login,edcid,roomId,itemId,i,cubic_feet,"false","",0,0,0,"false",0,2);
                                    }

                                    if (cAl!=null){
                                        if (cAl.getCount()>0){
                                            while (cAl.moveToNext()){
                                                String pictureId = cAl.getString(cAl.getColumnIndex("pictureId"));
                                                String pictureStatus= cAl.getString(cAl.getColumnIndex("status"));

                                                switch (pictureStatus){
                                                    case "stored":
                                                        dbHelper.updateStatusPictureBulky(
                                                                edcid_login,edcid,roomId, itemId,i,pictureId,"delete","delete");

                                                        break;

                                                    case "save":
                                                        dbHelper.updateStatusPictureBulky(
                                                                edcid_login,edcid,roomId, itemId,i,pictureId,"delete", "delete");
                                                        break;
                                                }

                                            }
                                        }
                                    }
                                }
                            }else {
                                Log.d("JobDetailActivity","Nothing");
                            }



                        }
                        // This only matters when the unit on screen is past the new count. Further
                        // down the view is always reset to unit 1 regardless.
                        if (quantity[0]>np.getValue()){
                            txtItems.setText("# "+np.getValue());
                            quantity[0] = np.getValue();
                        }

                        pictureItem.clear();
                        gvPhotos.setAdapter(null);

                        pictureItem = new ArrayList<>();
                        Cursor cP = dbHelper.getPictureBulky(edcid_login, edcid, roomId, itemId,1);
                        if (cP!=null){
                            if (cP.getCount()>0){
                                while (cP.moveToNext()){
                                    String pictureId = cP.getString(cP.getColumnIndex("pictureId"));
                                    String pictureName = cP.getString(cP.getColumnIndex("pictureName"));
                                    String status = cP.getString(cP.getColumnIndex("status"));
                                    pictureItem.add(new PictureItem(edcid_login,edcid,roomId, itemId, 1, pictureId, pictureName, status));
                                }
                                cP.close();
                            }
                        }

                        gridPicture(gvPhotos);
                        adapter_pictureItems = new PicturesItemAdapter(JobDetailsActivity.this, pictureItem);
                        gvPhotos.setAdapter(adapter_pictureItems);


                        // A pending temp row for unit 1 wins over the stored detail row. The
                        // fallback runs only when the helper returns null; an empty temp cursor
                        // leaves the form as it was.
                        Cursor tempcursor = dbHelper.getTempDetailItemBulky(edcid_login,edcid,roomId,itemId,1);
                        if(tempcursor==null){
                            tempcursor = dbHelper.getDetailsItemIdBulky(edcid_login,edcid,roomId,itemId,1);
                        }
                        if (tempcursor!=null){
                            if (tempcursor.moveToNext()){

                                double cubic_feet2 = tempcursor.getDouble(tempcursor.getColumnIndex("cubicFeet"));
                                int length = tempcursor.getInt(tempcursor.getColumnIndex("lenght"));
                                int width = tempcursor.getInt(tempcursor.getColumnIndex("width"));
                                int hight = tempcursor.getInt(tempcursor.getColumnIndex("height"));
                                String noGo = tempcursor.getString(tempcursor.getColumnIndex("noGo"));
                                String noteList = tempcursor.getString(tempcursor.getColumnIndex("noteList"));
                                int weight = tempcursor.getInt(tempcursor.getColumnIndex("weightDefault"));

                                edtCubicFeet.setText(cubic_feet2+"");
                                edtWeight.setText("" + weight);
                                edtLength.setText("");
                                edtWidth.setText("");
                                edtHight.setText("");

                                if (length!=0){
                                    edtLength.setText(""+length);
                                }
                                if (width !=0){
                                    edtWidth.setText(""+width);
                                }
                                if (hight !=0){
                                    edtHight.setText(""+hight);
                                }
                                edtNoteList.setText(noteList);

                                if (noGo.equals("true")){
                                    imgNoGo.setImageResource(R.drawable.ic_icon_switch_on);
                                    isSeletedNogo[0] = true;
                                }else {
                                    imgNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                                    isSeletedNogo[0] = false;
                                }

                            }
                            tempcursor.close();
                        }else {
                            edtNoteList.setText("");
                            edtCubicFeet.setText(""+cubic_feet);
                            edtLength.setText("");
                            edtWidth.setText("");
                            edtHight.setText("");
                            imgNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                            isSeletedNogo[0] = false;
                        }

                        // After any count change the view returns to unit 1.
                        quantity[0] = 1;
                        txtItems.setText("# "+1);

                        d.dismiss(); // dismiss the dialog
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss(); // dismiss the dialog
                    }
                });
                d.show();
            }
        });

        noteListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NoteListDialog();
            }
        });

        // Changing unit drops the photo selection, because the grid is reloaded for the new unit.
        imgArrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                countImgSelected = 0;
                pictureIds.clear();
                imgPhoto.setImageResource(R.drawable.ic_icon_camera);

                // Left does nothing at unit 1.
                if (quantity[0]==1){
                    txtItems.setText("# "+quantity[0]);
                }else if (quantity[0]>1){

                    txtItems.setText("# "+--quantity[0]);

                    int length = 0,width =0,hight = 0;
                    double cubicFeetValue = 0;
                    int weight = 0;

                    if (!edtLength.getText().toString().equals("")){
                        length = Integer.parseInt(edtLength.getText().toString());
                    }
                    if (!edtWidth.getText().toString().equals("")){
                        width = Integer.parseInt(edtWidth.getText().toString());
                    }
                    if (!edtHight.getText().toString().equals("")){
                        hight = Integer.parseInt(edtHight.getText().toString());
                    }

                    // Here the derived cubic feet applies only when the name is exactly "crate".
                    // Otherwise the typed value is used, or 0 when the field is blank.
                    if (ItemName.toLowerCase().equals("crate")){
                        cubicFeetValue = (length * width *hight)/1728.00;
                    }else {
                        if (!edtCubicFeet.getText().toString().equals("")){
                            cubicFeetValue = Double.parseDouble(edtCubicFeet.getText().toString());
                        }
                    }

                    if (!edtWeight.getText().toString().equals("")){
                        weight = Integer.parseInt(edtWeight.getText().toString());
                    }

                    String note = edtNoteList.getText().toString();
                    String noGo ="";
                    if (isSeletedNogo[0]){
                        noGo = "true";
                    }else {
                        noGo = "false";
                    }
                    // quantity[0] has already been decremented, so the unit being left is one
                    // higher. Example: showing #3 and pressing left makes quantity[0] 2, saves
                    // unit 3 here, then loads unit 2 below.
                    int detailsItemId = quantity[0]+1;

                    // Save the entry being left before showing the previous one
                    Cursor tempcursor = dbHelper.getTempDetailItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId);
                    if (tempcursor!=null && tempcursor.getCount()>0){
                        if (tempcursor.moveToNext()){
                            Cursor getDetailsItemIdBulky = dbHelper.getDetailsItemIdBulky(edcid_login,edcid,roomId,itemId,detailsItemId);

                            if (getDetailsItemIdBulky!=null && getDetailsItemIdBulky.getCount()>0){
                                surveyFunc.saveTempItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId,cubicFeetValue,length,width,hight
                                        ,noGo,note,"true","update",weight,1);
                                getDetailsItemIdBulky.close();
                            }else {
                                surveyFunc.saveTempItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId,cubicFeetValue,length,width,hight
                                        ,noGo,note,"true","create",weight,1);
                            }

                        }
                        tempcursor.close();

                    }else {
                        Cursor getDetailsItemIdBulky = dbHelper.getDetailsItemIdBulky(edcid_login,edcid,roomId,itemId,detailsItemId);

                        if (getDetailsItemIdBulky!=null && getDetailsItemIdBulky.getCount()>0){

                            surveyFunc.saveTempItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId,cubicFeetValue,length,width,hight
                                    ,noGo,note,"true","update",weight,0);

                            getDetailsItemIdBulky.close();
                        }else {
                            surveyFunc.saveTempItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId,cubicFeetValue,length,width,hight
                                    ,noGo,note,"true","create",weight,0);
                        }

                    }

                    // Keeps the picture unit in step with the unit now shown.
                    dtIdForPicture = detailsItemId-1;

                    pictureItem.clear();
                    gvPhotos.setAdapter(null);
                    pictureItem = new ArrayList<>();
                    Cursor cP = dbHelper.getPictureBulky(edcid_login, edcid, roomId, itemId,detailsItemId-1);
                    if (cP!=null){
                        if (cP.getCount()>0){
                            while (cP.moveToNext()){
                                String pictureId = cP.getString(cP.getColumnIndex("pictureId"));
                                String pictureName = cP.getString(cP.getColumnIndex("pictureName"));
                                String status = cP.getString(cP.getColumnIndex("status"));
                                pictureItem.add(new PictureItem(edcid_login,edcid,roomId, itemId, detailsItemId-1, pictureId, pictureName, status));
                            }
                            cP.close();
                        }
                    }
                    gridPicture(gvPhotos);
                    adapter_pictureItems = new PicturesItemAdapter(JobDetailsActivity.this, pictureItem);
                    gvPhotos.setAdapter(adapter_pictureItems);

                    // The shown unit's pending temp row is preferred over its stored row. When
                    // neither cursor is returned, the form falls back to defaults with blank
                    // weight.
                    Cursor tempcursor2 = dbHelper.getTempDetailItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId-1);

                    if(tempcursor2==null){
                        tempcursor2 = dbHelper.getDetailsItemIdBulky(edcid_login,edcid,roomId,itemId,detailsItemId-1);
                    }

                    if (tempcursor2!=null){
                        if (tempcursor2.moveToNext()){

                            double cubic_feet2 = tempcursor2.getDouble(tempcursor2.getColumnIndex("cubicFeet"));
                            int length2 = tempcursor2.getInt(tempcursor2.getColumnIndex("lenght"));
                            int width2 = tempcursor2.getInt(tempcursor2.getColumnIndex("width"));
                            int hight2 = tempcursor2.getInt(tempcursor2.getColumnIndex("height"));
                            String noGo2 = tempcursor2.getString(tempcursor2.getColumnIndex("noGo"));
                            String noteList2 = tempcursor2.getString(tempcursor2.getColumnIndex("noteList"));
                            int weight2 = tempcursor2.getInt(tempcursor2.getColumnIndex("weightDefault"));

                            Log.d("JobDetailActivity","edtWidth: "+ width2);
                            Log.d("JobDetailActivity","edtLength: "+ length2);
                            Log.d("JobDetailActivity","edtHight: "+ hight2);
                            Log.d("JobDetailActivity","cubic_feet: "+ cubic_feet2);

                            edtCubicFeet.setText(cubic_feet2+"");
                            edtWeight.setText(weight2+"");
                            edtLength.setText("");
                            edtWidth.setText("");
                            edtHight.setText("");

                            if (length2!=0){
                                edtLength.setText(""+length2);
                            }
                            if (width2 !=0){
                                edtWidth.setText(""+width2);
                            }
                            if (hight2 !=0){
                                edtHight.setText(""+hight2);
                            }

                            edtNoteList.setText(noteList2);

                            if (noGo2.equals("true")){
                                imgNoGo.setImageResource(R.drawable.ic_icon_switch_on);
                                isSeletedNogo[0] = true;
                            }else {
                                imgNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                                isSeletedNogo[0] = false;
                            }

                        }
                        tempcursor2.close();
                    }else {
                        edtNoteList.setText("");
                        edtCubicFeet.setText(""+cubic_feet);
                        edtLength.setText("");
                        edtWidth.setText("");
                        edtHight.setText("");
                        edtWeight.setText("");
                        imgNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                        isSeletedNogo[0] = false;
                    }

                }
            }
        });

        imgArrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countImgSelected = 0;
                pictureIds.clear();
                imgPhoto.setImageResource(R.drawable.ic_icon_camera);

                int quantityValue = Integer.parseInt(txtValue.getText().toString());

                // Right does nothing at the last unit, the total in txtValue.
                if (quantity[0]==quantityValue){
                    txtItems.setText("# "+ quantity[0]);
                }else if (quantity[0]<quantityValue){

                    txtItems.setText("# "+ ++quantity[0]);

                    int length = 0,width =0,hight = 0;
                    double cubicFeetValue = 0;
                    int weight = 0;

                    if (!edtLength.getText().toString().equals("")){
                        length = Integer.parseInt(edtLength.getText().toString());
                    }
                    if (!edtWidth.getText().toString().equals("")){
                        width = Integer.parseInt(edtWidth.getText().toString());
                    }
                    if (!edtHight.getText().toString().equals("")){
                        hight = Integer.parseInt(edtHight.getText().toString());
                    }

                    // For this item id the cubic feet are derived from the dimensions; every other
                    // item takes the typed value.
                    if (itemId.equals("ITEM000000000000000000000000WS")){
                        cubicFeetValue = (length * width *hight)/1728.00;
                    }else {
                        if (!edtCubicFeet.getText().toString().equals("")){
                            cubicFeetValue = Double.parseDouble(edtCubicFeet.getText().toString());
                        }
                    }

                    if (!edtWeight.getText().toString().equals("")){
                        weight = Integer.parseInt(edtWeight.getText().toString());
                    }

                    String note = edtNoteList.getText().toString();
                    String noGo ="";
                    if (isSeletedNogo[0]){
                        noGo = "true";
                    }else {
                        noGo = "false";
                    }
                    // quantity[0] has already been incremented, so the unit being left is one
                    // lower. Example: showing #2 and pressing right makes quantity[0] 3, saves
                    // unit 2 here, then loads unit 3 below.
                    int detailsItemId = quantity[0]-1;

                    // Save the entry being left before showing the next one
                    Cursor tempcursor = dbHelper.getTempDetailItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId);
                    if (tempcursor!=null && tempcursor.getCount()>0){
                        if (tempcursor.moveToNext()){

                            Cursor getDetailsItemIdBulky = dbHelper.getDetailsItemIdBulky(edcid_login,edcid,roomId,itemId,detailsItemId);

                            if (getDetailsItemIdBulky!=null && getDetailsItemIdBulky.getCount()>0){
                                surveyFunc.saveTempItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId,cubicFeetValue,length,width,hight
                                        ,noGo,note,"true","update",weight,1);
                                getDetailsItemIdBulky.close();
                            }else {
                                surveyFunc.saveTempItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId,cubicFeetValue,length,width,hight
                                        ,noGo,note,"true","create",weight,1);
                            }
                        }
                        tempcursor.close();

                    }else {
                        Cursor getDetailsItemIdBulky = dbHelper.getDetailsItemIdBulky(edcid_login,edcid,roomId,itemId,detailsItemId);

                        if (getDetailsItemIdBulky!=null && getDetailsItemIdBulky.getCount()>0){

                            surveyFunc.saveTempItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId,cubicFeetValue,length,width,hight
                                    ,noGo,note,"true","update",weight,0);

                            getDetailsItemIdBulky.close();
                        }else {
                            surveyFunc.saveTempItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId,cubicFeetValue,length,width,hight
                                    ,noGo,note,"true","create",weight,0);
                        }
                    }

                    dtIdForPicture = detailsItemId+1;

                    pictureItem.clear();
                    gvPhotos.setAdapter(null);
                    pictureItem = new ArrayList<>();
                    Cursor cP = dbHelper.getPictureBulky(edcid_login, edcid, roomId, itemId,detailsItemId+1);
                    if (cP!=null){
                        if (cP.getCount()>0){
                            while (cP.moveToNext()){
                                String pictureId = cP.getString(cP.getColumnIndex("pictureId"));
                                String pictureName = cP.getString(cP.getColumnIndex("pictureName"));
                                String status = cP.getString(cP.getColumnIndex("status"));
                                pictureItem.add(new PictureItem(edcid_login,edcid,roomId, itemId, detailsItemId+1, pictureId, pictureName, status));
                            }
                            cP.close();
                        }
                    }

                    gridPicture(gvPhotos);

                    adapter_pictureItems = new PicturesItemAdapter(JobDetailsActivity.this, pictureItem);
                    gvPhotos.setAdapter(adapter_pictureItems);

                    Cursor tempcursor2 = dbHelper.getTempDetailItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId+1);

                    if(tempcursor2==null){
                        tempcursor2 = dbHelper.getDetailsItemIdBulky(edcid_login,edcid,roomId,itemId,detailsItemId+1);
                    }

                    if (tempcursor2!=null){
                        if (tempcursor2.moveToNext()){

                            double cubic_feet2 = tempcursor2.getDouble(tempcursor2.getColumnIndex("cubicFeet"));
                            int length2 = tempcursor2.getInt(tempcursor2.getColumnIndex("lenght"));
                            int width2 = tempcursor2.getInt(tempcursor2.getColumnIndex("width"));
                            int hight2 = tempcursor2.getInt(tempcursor2.getColumnIndex("height"));
                            String noGo2 = tempcursor2.getString(tempcursor2.getColumnIndex("noGo"));
                            String noteList2 = tempcursor2.getString(tempcursor2.getColumnIndex("noteList"));
                            int weight2 = tempcursor2.getInt(tempcursor2.getColumnIndex("weightDefault"));

                            Log.d("JobDetailActivity","edtWidth: "+ width2);
                            Log.d("JobDetailActivity","edtLength: "+ length2);
                            Log.d("JobDetailActivity","edtHight: "+ hight2);
                            Log.d("JobDetailActivity","cubic_feet: "+ cubic_feet2);

                            edtCubicFeet.setText(cubic_feet2+"");
                            edtWeight.setText(weight2+"");
                            edtLength.setText("");
                            edtWidth.setText("");
                            edtHight.setText("");

                            // The ints are compared with 0.00, which is the same test as != 0.
                            if (length2!=0.00){
                                edtLength.setText(""+length2);
                            }
                            if (width2!=0.00){
                                edtWidth.setText(""+width2);
                            }
                            if (hight2!=0.00){
                                edtHight.setText(""+hight2);
                            }
                            edtNoteList.setText(noteList2);

                            if (noGo2.equals("true")){
                                imgNoGo.setImageResource(R.drawable.ic_icon_switch_on);
                                isSeletedNogo[0] = true;
                            }else {
                                imgNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                                isSeletedNogo[0] = false;
                            }

                        }
                        tempcursor2.close();
                    }else {
                        edtNoteList.setText("");
                        edtCubicFeet.setText(""+cubic_feet);
                        edtLength.setText("");
                        edtWidth.setText("");
                        edtHight.setText("");
                        edtWeight.setText("");
                        imgNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                        isSeletedNogo[0] = false;
                    }

                }
            }
        });



        imgConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Per-item mode commits the pending temp rows unit by unit. The else branch writes
                // one set of values across all units.
                if (isSeletedEachitem){ // show arrow

                    int length = 0,width =0,hight = 0;
                    double cubicFeetValue = 0;
                    int weight = 0;

                    if (!edtLength.getText().toString().equals("")){
                        length = Integer.parseInt(edtLength.getText().toString());
                    }
                    if (!edtWidth.getText().toString().equals("")){
                        width = Integer.parseInt(edtWidth.getText().toString());
                    }
                    if (!edtHight.getText().toString().equals("")){
                        hight = Integer.parseInt(edtHight.getText().toString());
                    }

                    if (itemId.equals("ITEM000000000000000000000000WS")){
                        cubicFeetValue = (length * width *hight)/1728.00;
                    }else {
                        if (!edtCubicFeet.getText().toString().equals("")){
                            cubicFeetValue = Double.parseDouble(edtCubicFeet.getText().toString());
                        }
                    }

                    if (!edtWeight.getText().toString().equals("")){
                        weight = Integer.parseInt(edtWeight.getText().toString());
                    }

                    String note = edtNoteList.getText().toString();
                    String noGo ="";
                    if (isSeletedNogo[0]){
                        noGo = "true";
                    }else {
                        noGo = "false";
                    }
                    // The unit on screen is saved last, and its number also becomes the picture
                    // unit.
                    int detailsItemId = quantity[0];
                    dtIdForPicture = detailsItemId;

                    // Saves the unit on screen into the temp table before all temp rows are
                    // applied, so the last edits are included. The action is "update" when a
                    // stored detail row exists and "create" otherwise. The last argument is 1 when
                    // a temp row already exists and 0 when it does not.
                    Cursor tempcursor = dbHelper.getTempDetailItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId);
                    if (tempcursor!=null && tempcursor.getCount()>0){
                        if (tempcursor.moveToNext()){
                            Cursor getDetailsItemIdBulky = dbHelper.getDetailsItemIdBulky(edcid_login,edcid,roomId,itemId,detailsItemId);

                            if (getDetailsItemIdBulky!=null && getDetailsItemIdBulky.getCount()>0){
                                surveyFunc.saveTempItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId,cubicFeetValue,length,width,hight
                                        ,noGo,note,"true","update",weight,1);
                                getDetailsItemIdBulky.close();
                            }else {
                                surveyFunc.saveTempItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId,cubicFeetValue,length,width,hight
                                        ,noGo,note,"true","create",weight,1);
                            }

                        }
                        tempcursor.close();

                    }else {
                        Cursor getDetailsItemIdBulky = dbHelper.getDetailsItemIdBulky(edcid_login,edcid,roomId,itemId,detailsItemId);

                        if (getDetailsItemIdBulky!=null && getDetailsItemIdBulky.getCount()>0){

                            surveyFunc.saveTempItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId,cubicFeetValue,length,width,hight
                                    ,noGo,note,"true","update",weight,0);

                            getDetailsItemIdBulky.close();
                        }else {
                            surveyFunc.saveTempItemBulky(edcid_login,edcid,roomId,itemId,detailsItemId,cubicFeetValue,length,width,hight
                                    ,noGo,note,"true","create",weight,0);
                        }
                    }


                    // From here on this local quantity holds the total unit count from txtValue.
                    // It shadows the quantity array, whose single element is the index of the unit
                    // on screen.
                    int quantity = Integer.parseInt(txtValue.getText().toString());

                    // Apply the pending per-item edits, then fill the remaining items with defaults
                    Cursor cTemp = dbHelper.getTempAllDetailItemBulky(edcid_login,edcid,roomId,itemId);
                    if (cTemp!=null){
                        if (cTemp.getCount()>0){
                            // k counts the pending temp rows, and the loop after it fills units
                            // k+1 up to the total, so the temp rows are taken to cover units 1..k
                            // in order. Example: total 5 with temp rows for units 1 and 2 gives k
                            // = 2, and units 3, 4 and 5 get default rows.
                            int k = 0;
                            while (cTemp.moveToNext()){
                                k++;
                                String action = cTemp.getString(cTemp.getColumnIndex("_action"));
                                String noGoedt = cTemp.getString(cTemp.getColumnIndex("noGo"));
                                String noteListEdt = cTemp.getString(cTemp.getColumnIndex("noteList"));
                                String editEachItem = cTemp.getString(cTemp.getColumnIndex("editEachItem"));
                                int    detailsItemId2 = cTemp.getInt(cTemp.getColumnIndex("detailsItemId"));
                                double cubicfeetEdt = cTemp.getDouble(cTemp.getColumnIndex("cubicFeet"));
                                double lengthEdt = cTemp.getDouble(cTemp.getColumnIndex("lenght"));
                                double widthEdt = cTemp.getDouble(cTemp.getColumnIndex("width"));
                                double hightEdt = cTemp.getDouble(cTemp.getColumnIndex("height"));
                                int weightDefault = cTemp.getInt(cTemp.getColumnIndex("weightDefault"));

                                // "update" and "create" write the detail row and mark the item row
                                // as edited per unit with the current total. "delete" removes both
                                // the temp row and the stored row for that unit.
                                switch (action){
                                    case "update":
                                        int qty = Integer.valueOf(txtValue.getText().toString());

                                        surveyFunc.saveDetailtsItemBulky2(edcid_login,edcid,roomId,itemId,detailsItemId2,cubicfeetEdt,noGoedt,noteListEdt,
                                                lengthEdt,widthEdt,hightEdt,editEachItem,weightDefault,1);

                                        Cursor iCursor2 = dbHelper.getItemBulky(edcid_login,edcid,roomId,itemId);
                                        if (iCursor2!=null && iCursor2.getCount()>0){
                                            dbHelper.saveItemBulky(edcid_login,edcid,roomId,itemId,qty,"true",1);
                                            iCursor2.close();
                                        }else {
                                            dbHelper.saveItemBulky(edcid_login,edcid,roomId,itemId,qty,"true",0);
                                        }

                                        break;

                                    case "create":
                                        int qty2 = Integer.valueOf(txtValue.getText().toString());

                                        surveyFunc.saveDetailtsItemBulky2(edcid_login,edcid,roomId,itemId,detailsItemId2,cubicfeetEdt,noGoedt,noteListEdt,
                                                lengthEdt,widthEdt,hightEdt,editEachItem,weightDefault,0);

                                        Cursor iCursor = dbHelper.getItemBulky(edcid_login,edcid,roomId,itemId);
                                        if (iCursor!=null && iCursor.getCount()>0){
                                            dbHelper.saveItemBulky(edcid_login,edcid,roomId,itemId,qty2,"true",1);
                                            iCursor.close();
                                        }else {
                                            dbHelper.saveItemBulky(edcid_login,edcid,roomId,itemId,qty2,"true",0);
                                        }
                                        break;

                                    case "delete":
                                        dbHelper.deleteTempDetailsItemBulkyId(edcid_login,edcid,roomId,itemId,detailsItemId2);
                                        dbHelper.deleteDetailsItemBulkyId(edcid_login,edcid,roomId,itemId,detailsItemId2);
                                        break;
                                }
                            }

                            dbHelper.deleteDetailsItemBulkyStatus(edcid_login,edcid,roomId,itemId);

                            // Each default unit gets the passed-in cubic feet, blank dimensions,
                            // no note and no-go "false". It also gets the weight typed for the
                            // unit on screen, since weight still holds the form value read above.
                            // The last argument is 1 when a stored row for that unit already
                            // exists and 0 when it does not.
                            for (int i=k+1;i<=quantity;i++){
                                Cursor cDetailsItem = dbHelper.getDetailsItemIdBulky(edcid_login,edcid,roomId,itemId,i);
                                if (cDetailsItem!=null && cDetailsItem.getCount()>0){

                                    surveyFunc.saveDetailtsItemBulky2(edcid_login,edcid,roomId,itemId,i,cubic_feet,"false","",0,0,0,"true",weight,1);
                                    cDetailsItem.close();
                                }else {
                                    surveyFunc.saveDetailtsItemBulky2(edcid_login,edcid,roomId,itemId,i,cubic_feet,"false","",0,0,0,"true",weight,0);
                                }
                            }

                            cTemp.close();
                            // Clears pending temp rows for all items once they have been applied.
                            dbHelper.deleteAllTempDetailsItemBulky();
                        }
                    }


                    Cursor cAlvar = dbHelper.getAllPictureBulky(edcid_login,edcid,roomId,itemId);
                    if (cAlvar!=null){
                        if (cAlvar.getCount()>0){
                            while (cAlvar.moveToNext()){
                                String pictureId = cAlvar.getString(cAlvar.getColumnIndex("pictureId"));
                                String pictureName = cAlvar.getString(cAlvar.getColumnIndex("pictureName"));
                                String status = cAlvar.getString(cAlvar.getColumnIndex("tempStatus"));
                                // Inside this loop roomId and itemId come from each picture row,
                                // shadowing the method parameters.
                                String roomId = cAlvar.getString(cAlvar.getColumnIndex("roomId"));
                                String itemId = cAlvar.getString(cAlvar.getColumnIndex("itemId"));
                                int detailsItemId2 = cAlvar.getInt(cAlvar.getColumnIndex("detailsItemId"));

                                // tempStatus drives the commit: "save" becomes "stored", and
                                // "delete" removes the row and the image file.
                                switch (status){
                                    case "save":
                                        dbHelper.updateStatusPictureBulky(edcid_login,edcid,roomId,itemId,detailsItemId2,pictureId,"stored","save");
                                        break;

                                    case "delete":
                                        dbHelper.deletePictureBulkyId(edcid_login,edcid,roomId,itemId,detailsItemId2,pictureId);
                                        deletePicture(pictureName);
                                        break;

                                }
                            }
                        }
                    }
                }else {
                    int quantity = Integer.parseInt(txtValue.getText().toString());

                    int length = 0,width =0,hight = 0;
                    double cubicFeetValue = 0;

                    int weight = 0;

                    if (!edtLength.getText().toString().equals("")){
                        length = Integer.parseInt(edtLength.getText().toString());
                    }
                    if (!edtWidth.getText().toString().equals("")){
                        width = Integer.parseInt(edtWidth.getText().toString());
                    }
                    if (!edtHight.getText().toString().equals("")){
                        hight = Integer.parseInt(edtHight.getText().toString());
                    }

                    if (itemId.equals("ITEM000000000000000000000000WS")){
                        cubicFeetValue = (length * width *hight)/1728.00;
                    }else {
                        if (!edtCubicFeet.getText().toString().equals("")){
                            cubicFeetValue = Double.parseDouble(edtCubicFeet.getText().toString());
                        }
                    }

                    if (!edtWeight.getText().toString().equals("")){
                        weight = Integer.parseInt(edtWeight.getText().toString());
                    }

                    String note = edtNoteList.getText().toString();


                    // In all-items mode the per-unit data is rebuilt, so pending temp rows and
                    // stored detail rows for this item are removed first.
                    dbHelper.deleteTempDetailsItemBulky(edcid_login,edcid,roomId,itemId);
                    dbHelper.deleteDetailsItemBulky(edcid_login,edcid,roomId,itemId);

                    Cursor cAlvar = dbHelper.getAllPictureBulky(edcid_login,edcid,roomId,itemId);
                    if (cAlvar!=null){
                        if (cAlvar.getCount()>0){
                            while (cAlvar.moveToNext()){
                                String status = cAlvar.getString(cAlvar.getColumnIndex("tempStatus"));
                                String pictureId = cAlvar.getString(cAlvar.getColumnIndex("pictureId"));
                                String pictureName = cAlvar.getString(cAlvar.getColumnIndex("pictureName"));
                                int detailsItemId = cAlvar.getInt(cAlvar.getColumnIndex("detailsItemId"));

                                if (status.equals("delete")){
                                    dbHelper.deletePictureBulkyId(edcid_login,edcid,roomId,itemId,detailsItemId,pictureId);
                                    deletePicture(pictureName);
                                }

                            }
                        }
                    }

                   // When the item row exists it is updated with editEachItem "false" and the
                   // detail rows are rewritten. Otherwise the item row is created and units
                   // 1..quantity are written fresh.
                   Cursor iCursor = dbHelper.getItemBulky(edcid_login,edcid,roomId,itemId);
                   if (iCursor!=null && iCursor.getCount()>0){
                        dbHelper.saveItemBulky(edcid_login,edcid,roomId,itemId,quantity,"false",1);

                        Cursor cDetail = dbHelper.getDetailsItemBulky(edcid_login,edcid,roomId,itemId,"false");
                        if (cDetail != null && cDetail.getCount()>0){
                            while (cDetail.moveToNext()){
                                int detailsItemId = cDetail.getInt(cDetail.getColumnIndex("detailsItemId"));
                                surveyFunc.saveDetailtsItemBulky2(edcid_login,edcid,roomId,itemId,detailsItemId,cubicFeetValue,"false",note,
                                        length,width,hight,"false",weight,1);
                            }
                            cDetail.close();
                        }else {
                            // Only unit 1 keeps the typed note and dimensions. The other units get
                            // blank dimensions and no note, but share the typed cubic feet and
                            // weight.
                            for (int i=1;i<=quantity;i++){
                                if (i==1){
                                    surveyFunc.saveDetailtsItemBulky2(edcid_login,edcid,roomId,itemId,i,cubicFeetValue,"false",note,
                                            length,width,hight,"false",weight,0);
                                }else {
                                    surveyFunc.saveDetailtsItemBulky2(edcid_login,edcid,roomId,itemId,i,cubicFeetValue,"false","",0,0,0,"false",weight,0);
                                }
                            }
                        }
                        iCursor.close();
                    }else {
                        dbHelper.saveItemBulky(edcid_login,edcid,roomId,itemId,quantity,"false",0);
                        for (int i=1;i<=quantity;i++){
                            if (i==1){
                                surveyFunc.saveDetailtsItemBulky2(edcid_login,edcid,roomId,itemId,i,cubicFeetValue,"false",note,
                                        length,width,hight,"false",weight,0);
                            }else {
                                // For a newly created item row, units after the first take the
                                // passed-in cubic feet rather than the typed value.
                                surveyFunc.saveDetailtsItemBulky2(edcid_login,edcid,roomId,itemId,i,cubic_feet,"false","",0,0,0,"false",weight,0);
                            }
                        }
                    }


                    Cursor cAl = dbHelper.getAllPictureBulky(edcid_login,edcid,roomId,itemId);
                    if (cAl!=null){
                        if (cAl.getCount()>0){
                            while (cAl.moveToNext()){
                                String pictureId = cAl.getString(cAl.getColumnIndex("pictureId"));
                                String pictureName = cAl.getString(cAl.getColumnIndex("pictureName"));
                                String status = cAl.getString(cAl.getColumnIndex("tempStatus"));
                                String roomId = cAl.getString(cAl.getColumnIndex("roomId"));
                                String itemId = cAl.getString(cAl.getColumnIndex("itemId"));
                                int detailsItemId2 = cAl.getInt(cAl.getColumnIndex("detailsItemId"));

                                switch (status){
                                    case "save":
                                        dbHelper.updateStatusPictureBulky(edcid_login,edcid,roomId,itemId,detailsItemId2,pictureId,"stored", "save");
                                        break;

                                    case "delete":
                                        dbHelper.deletePictureBulkyId(edcid_login,edcid,roomId,itemId,detailsItemId2,pictureId);
                                        deletePicture(pictureName);
                                        break;

                                }
                            }
                        }
                    }
                    dbHelper.deleteAllTempDetailsItemBulky();
                }

                alertDialogNote.dismiss();
                // Refreshes the room's item list once the dialog is gone.
                new DetailItemsAsync(selectedOption, roomId, isItemCategory, itemCategoryId,false,0, false).execute();

            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel drops every pending temp detail row, not only this item's. It then
                // removes the pictures the helper reports as never saved, both the database row
                // and the file.
                dbHelper.deleteAllTempDetailsItemBulky();

                Cursor dPCursor = dbHelper.detelePictureBulkyWithoutSaving(edcid_login,edcid,roomId,itemId);
                if (dPCursor!=null){
                    if (dPCursor.getCount()>0){
                        while (dPCursor.moveToNext()){
                            String pictureId = dPCursor.getString(dPCursor.getColumnIndex("pictureId"));
                            String pictureName = dPCursor.getString(dPCursor.getColumnIndex("pictureName"));
                            int detailsItemId = dPCursor.getInt(dPCursor.getColumnIndex("detailsItemId"));

                            dbHelper.deletePictureBulkyId(edcid_login,edcid,roomId,itemId,detailsItemId,pictureId);
                            deletePicture(pictureName);
                        }
                    }
                }

                // Pictures still present go back to "stored", which clears the pending "delete"
                // marks set by the switch and the photo button.
                dbHelper.updateAllStatusPictureBulky(edcid_login,edcid,roomId,itemId,"stored");

               // Undoes the detail rows the quantity picker created during this dialog, so
               // cancelling leaves the stored unit count as it was.
               if (newDetailIds.size()!=0){
                   for (int d : newDetailIds){
                       surveyFunc.saveDetailtsItemBulky2(edcid_login,edcid,roomId,itemId,d,cubic_feet,"false","",0,0,0,"",0,3);
                   }
               }

                alertDialogNote.dismiss();

            }
        });

        // The width is set after show(), because the dialog window applies its own layout when
        // shown and would replace an earlier setting.
        alertDialogNote.show();
        alertDialogNote.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }

}
