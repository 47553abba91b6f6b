package com.zalvevel.movecoordinator.survey;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Activity that edits the packing details of a room item. It implements the click and
 * number-picker listeners so that dialogs can register it directly.
 */
public class JobDetailsActivity extends AppCompatActivity implements View.OnClickListener, NumberPicker.OnValueChangeListener {
    private PicturesItemAdapter adapter_pictureItems;

    private EditText edtContentList, edtNoteList;

    private List<PictureItem> pictureItem;

    private GridView gvPhotos;

    private RelativeLayout.LayoutParams params;

    private String selectedOption;
    private String edcid, edcid_login;
    private int itemCategoryId;
    private boolean isItemCategory, isSeletedEachitem;

    private MoveDBHelper dbHelper;
    private SurveyFunctions surveyFunc;

    /**
     * Number of thumbnails currently checked in the photo grid. While it is above 0, the photo
     * button deletes instead of capturing.
     */
    private int countImgSelected;
    /**
     * Index of the detail row whose pictures the grid shows. It follows the per-item selector.
     */
    private int dtIdForPicture;

    @SuppressLint("ClickableViewAccessibility")
    public void dialogCPPBO(final String roomId, final String itemId, String titleItem, final double cubicFeet, final int quantity, final String typePackage) {
        LayoutInflater mInflaterService = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(JobDetailsActivity.this);
        // Back and outside taps cannot close the dialog. Only Confirm or Cancel end it, and each
        // of them resolves the temp rows and picture flags.
        mBuilder.setCancelable(false);
        Objects.requireNonNull(mInflaterService);
        // The root is null because the builder hosts the view; the layout's own root layout params
        // are not applied.
        @SuppressLint("InflateParams") final View mView = mInflaterService.inflate(R.layout.dialog_detail_cppbo, null);
        mBuilder.setView(mView);

        // One-element arrays let the anonymous listeners below change these values, since captured
        // locals must be effectively final.
        final boolean[] isSeletedNogo = new boolean[]{false};
        // 1-based index of the item shown in per-item mode, kept between 1 and the quantity.
        final int[] valueTextSelector = new int[]{1};
        // The grid starts on the first item's pictures.
        dtIdForPicture = 1;
        // Indexes whose detail rows were handled by a quantity shrink; Cancel replays them.
        final List<Integer> list_id = new ArrayList<>();
        // Ids of the checked thumbnails. This list is kept in step with countImgSelected.
        final List<String> listIdPicture = new ArrayList<>();
        // The dialog is created before the listeners so that Confirm and Cancel can dismiss it.
        final AlertDialog dialogDetail = mBuilder.create();
        // init view
        TextView txtCancel = mView.findViewById(R.id.txtCP_PBO_Cancel),
                txtTitleItem = mView.findViewById(R.id.txtCP_PBO_Title),
                txtQuantity = mView.findViewById(R.id.txtCP_PBO_value),
                txtValueTimes = mView.findViewById(R.id.txtCP_PBO_Items);

        ImageView imgBtnSwitchEachItem = mView.findViewById(R.id.imgCP_PBO_switch),
                imgBtnNoGo = mView.findViewById(R.id.imgCP_PBO_switchNoGo),
                imgBtnPhoto = mView.findViewById(R.id.imgPhotoCP_PBO),
                imgBtnConfirm = mView.findViewById(R.id.imgConfirmCP_PBO),
                imgCalculatorLeft = mView.findViewById(R.id.imgCP_PBO_ArrowLeft),
                imgCalculatorRight = mView.findViewById(R.id.imgCP_PBO_ArrowRight),
                imgValueQuantity = mView.findViewById(R.id.imgCP_PBO_imgQuantity);

        final EditText edtWeight = mView.findViewById(R.id.edtCPPBO_weight);
        EditText edtCubicFeet = mView.findViewById(R.id.edtCPPBO_cubitFeet);
        edtContentList = mView.findViewById(R.id.edtContentList);
        edtNoteList = mView.findViewById(R.id.edtNoteList);
        gvPhotos = mView.findViewById(R.id.svPhoto_CPPBO);

        RelativeLayout rl_contentList = mView.findViewById(R.id.rlContentList);
        RelativeLayout rl_noteList = mView.findViewById(R.id.rlNoteList);

        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);

        gridViewSetting(gvPhotos);
        //set default value
        txtQuantity.setText(quantity + "");
        txtTitleItem.setText(titleItem);

        //set input types
        edtCubicFeet.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
        edtContentList.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edtNoteList.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edtWeight.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);
        Util.hideFocus(edtContentList);
        Util.hideFocus(edtNoteList);
        Util.hideFocus(edtCubicFeet);
        Util.hideFocus(edtWeight);

        // The arrows step between items, so they are shown only in per-item mode.
        imgCalculatorLeft.setVisibility(View.GONE);
        imgCalculatorRight.setVisibility(View.GONE);

        // pictureItem must already be non-null here, because it is cleared before being replaced.
        // The adapter is detached before the new list is attached.
        pictureItem.clear();
        gvPhotos.setAdapter(null);
        pictureItem = new ArrayList<>();
        pictureItem = listPictures(dtIdForPicture);
        gridPicture(gvPhotos);
        adapter_pictureItems = new PicturesItemAdapter(JobDetailsActivity.this, pictureItem);
        gvPhotos.setAdapter(adapter_pictureItems);

        //load the saved details of this item pack
        Cursor itemPackCursor = dbHelper.getItemPack(edcid_login,edcid, roomId, itemId, typePackage);
        // Three start states: no item pack row shows the default cubic feet, editEachItem "true"
        // loads the first per-item row, and anything else loads the first all-items row.
        if (itemPackCursor != null && itemPackCursor.getCount() > 0) {
            if (itemPackCursor.moveToNext()) {
                String editEachItem = itemPackCursor.getString(itemPackCursor.getColumnIndex("editEachItem"));
                // The match is case-insensitive, so "TRUE" also opens in per-item mode.
                if(editEachItem.toLowerCase().equals("true")){
                    imgCalculatorLeft.setVisibility(View.VISIBLE);
                    imgCalculatorRight.setVisibility(View.VISIBLE);
                    imgBtnSwitchEachItem.setImageResource(R.drawable.ic_icon_switch_on);
                    isSeletedEachitem = true;
                    txtValueTimes.setText("# 1");
                    Cursor dtcursor = dbHelper.getDetailsItemsPack(edcid_login,edcid, roomId, itemId, typePackage, "true");
                    if(dtcursor != null && dtcursor.getCount() > 0){
                        if (dtcursor.moveToNext()){
                            int detailsItemId = dtcursor.getInt(dtcursor.getColumnIndex("detailsItemId"));
                            String contentList = dtcursor.getString(dtcursor.getColumnIndex("contentList"));
                            String noteList = dtcursor.getString(dtcursor.getColumnIndex("noteList"));
                            String isNoGo = dtcursor.getString(dtcursor.getColumnIndex("noGo"));
                            double ft3 = dtcursor.getDouble(dtcursor.getColumnIndex("cubicFeet"));
                            int weightValue = dtcursor.getInt(dtcursor.getColumnIndex("weightDefault"));

                            // The first saved row's detailsItemId becomes the current picture
                            // index.
                            dtIdForPicture = detailsItemId;
                            edtContentList.setText(contentList);
                            edtNoteList.setText(noteList);
                            // Concatenating a double always yields a decimal point, e.g. 12
                            // becomes "12.0". The decimal input type accepts this and
                            // Double.parseDouble reads it back.
                            edtCubicFeet.setText(ft3 + "");
                            edtWeight.setText("");
                            // A stored weight of 0 is shown as an empty field, which parses back
                            // to 0 on save.
                            if(weightValue != 0){
                                edtWeight.setText(weightValue + "");
                            }
                            // Only the exact lowercase string "true" turns No Go on.
                            if(isNoGo.equals("true")) {
                                imgBtnNoGo.setImageResource(R.drawable.ic_icon_switch_on);
                                isSeletedNogo[0] = true;
                            } else {
                                imgBtnNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                                isSeletedNogo[0] = false;
                            }
                            dtcursor.moveToFirst();
                        }

                    } else {
                        // Per-item mode with no saved rows falls back to the default cubic feet.
                        edtCubicFeet.setText(cubicFeet + "");
                    }
                } else {
                    Cursor dtcursor = dbHelper.getDetailsItemsPack(edcid_login,edcid, roomId, itemId, typePackage, "false");
                    if(dtcursor != null && dtcursor.getCount() > 0){
                        if (dtcursor.moveToNext()){
                            int detailsItemId = dtcursor.getInt(dtcursor.getColumnIndex("detailsItemId"));
                            String contentList = dtcursor.getString(dtcursor.getColumnIndex("contentList"));
                            String noteList = dtcursor.getString(dtcursor.getColumnIndex("noteList"));
                            double ft3 = dtcursor.getDouble(dtcursor.getColumnIndex("cubicFeet"));
                            int weightValue = dtcursor.getInt(dtcursor.getColumnIndex("weightDefault"));

                            dtIdForPicture = detailsItemId;
                            edtContentList.setText(contentList);
                            edtNoteList.setText(noteList);
                            edtCubicFeet.setText(ft3 + "");
                            edtWeight.setText("");
                            if(weightValue != 0){
                                edtWeight.setText(weightValue + "");
                            }

                            dtcursor.moveToFirst();
                        }
                    } else {
                        edtCubicFeet.setText(cubicFeet + "");
                    }
                }
            }
        } else {
            edtCubicFeet.setText(cubicFeet + "");
        }

        gvPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The check state is flipped first and the grid redrawn before the count and id
                // list are updated from the new state.
                pictureItem.get(position).toggleChecked();
                adapter_pictureItems.notifyDataSetChanged();

                if(pictureItem.get(position).isChecked()){
                    countImgSelected = countImgSelected + 1;
                    listIdPicture.add(pictureItem.get(position).getPictureId());
                } else {
                    countImgSelected = countImgSelected - 1;
                    // This removes one occurrence of the id, matching the single add made when the
                    // thumbnail was checked.
                    listIdPicture.remove(pictureItem.get(position).getPictureId());
                }

                // While any thumbnail is checked, the photo button shows a delete icon and
                // deletes.
                if(countImgSelected > 0){
                    imgBtnPhoto.setImageResource(R.drawable.ic_icon_delete);
                } else {
                    imgBtnPhoto.setImageResource(R.drawable.ic_icon_camera);
                }
            }
        });

        //set Event button
        imgBtnSwitchEachItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching per-item mode off resets No Go, hides the arrows and clears the fields
                // to defaults.
                if(isSeletedEachitem){
                    imgBtnSwitchEachItem.setImageResource(R.drawable.ic_icon_switch_off);
                    isSeletedEachitem = false;

                    //switch for isNoGo
                    imgBtnNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                    isSeletedNogo[0] = false;

                    imgCalculatorLeft.setVisibility(View.GONE);
                    imgCalculatorRight.setVisibility(View.GONE);
                    txtValueTimes.setText("All items");
                    edtContentList.setText("");
                    edtNoteList.setText("");
                    edtCubicFeet.setText(cubicFeet + "");

                    // Every picture of the pack is flagged "delete". Confirm removes the flagged
                    // pictures, and Cancel resets them to "stored".
                    Cursor dtcur = dbHelper.getAllPicturePack(edcid_login,edcid, roomId, itemId, typePackage);
                    if(dtcur != null && dtcur.getCount() > 0){
                        while (dtcur.moveToNext()){
                            dbHelper.updateAllStatusPicturePack(edcid_login,edcid, roomId, itemId, typePackage, "delete");
                        }
                    }

                    pictureItem.clear();
                    gvPhotos.setAdapter(null);
                }else {
                    imgCalculatorLeft.setVisibility(View.VISIBLE);
                    imgCalculatorRight.setVisibility(View.VISIBLE);
                    imgBtnSwitchEachItem.setImageResource(R.drawable.ic_icon_switch_on);
                    isSeletedEachitem = true;
                    txtValueTimes.setText("# 1");
                    edtContentList.setText("");
                    edtNoteList.setText("");
                    edtCubicFeet.setText(cubicFeet + "");
                    edtWeight.setText("");

                    // Entering per-item mode also flags all existing pack pictures for deletion,
                    // so pictures taken in all-items mode do not carry over.
                    dbHelper.updateAllStatusPicturePack(edcid_login,edcid, roomId, itemId, typePackage, "delete");
                    pictureItem.clear();
                    gvPhotos.setAdapter(null);
                }
            }
        });

        imgBtnNoGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No Go can be toggled only in per-item mode. In all-items mode Confirm always
                // writes "false".
                if(isSeletedEachitem){
                    if(isSeletedNogo[0]){
                        imgBtnNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                        isSeletedNogo[0] = false;
                    } else {
                        imgBtnNoGo.setImageResource(R.drawable.ic_icon_switch_on);
                        isSeletedNogo[0] = true;
                    }
                }
            }
        });

        imgBtnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, the button captures a photo. The same request code 100 is
                // used for the permission request and the capture; their results arrive through
                // separate callbacks.
                if(countImgSelected == 0){
                    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // From API 23 the camera permission is granted at runtime. When it is
                        // missing, this click only asks for it, and the user must tap again to
                        // capture.
                        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                        } else {
                            Intent captureImg = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            startActivityForResult(captureImg, 100);
                        }
                    } else {
                        Intent captureImg = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        startActivityForResult(captureImg, 100);
                    }
                }else {
                    Integer.parseInt(txtQuantity.getText().toString());
                    for (String x : listIdPicture){
                        // Each checked picture of the current index is flagged "delete" in both
                        // status fields, and the grid is then rebuilt from the database.
                        dbHelper.updateStatusPicturePack(edcid_login,edcid, roomId, itemId, valueTextSelector[0],typePackage, x, "delete", "delete");
                    }
                    pictureItem.clear();
                    gvPhotos.setAdapter(null);
                    pictureItem = new ArrayList<>();
                    Cursor cursoreach = dbHelper.getPicturePack(edcid_login,edcid, roomId, itemId, typePackage, valueTextSelector[0]);
                    // The cursor is closed in finally, so it is released even when the query
                    // throws an SQLiteException.
                    try {
                        if(cursoreach != null && cursoreach.getCount() > 0){
                            while (cursoreach.moveToNext()){
                                String pictureId = cursoreach.getString(cursoreach.getColumnIndex("pictureId"));
                                String pictureName = cursoreach.getString(cursoreach.getColumnIndex("pictureName"));
                                String pImageStatus = cursoreach.getString(cursoreach.getColumnIndex("status"));

                                pictureItem.add(new PictureItem(edcid_login, edcid, roomId, itemId, valueTextSelector[0], pictureId, pictureName, pImageStatus));
                            }
                        }
                    } catch (SQLiteException e){
                        e.printStackTrace();
                    } finally {
                        if (cursoreach != null) {
                            cursoreach.close();
                        }
                    }
                    adapter_pictureItems = new PicturesItemAdapter(JobDetailsActivity.this, pictureItem);
                    gvPhotos.setAdapter(adapter_pictureItems);
                    gridPicture(gvPhotos);
                    // The rebuilt grid has nothing checked, so the count and icon return to
                    // capture mode.
                    countImgSelected = 0;
                    imgBtnPhoto.setImageResource(R.drawable.ic_icon_camera);
                }
            }
        });

        //Set event Quantity
        imgValueQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // custom dialog
                final Dialog dialog = new Dialog(JobDetailsActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_numberpicker);

                // set the custom dialog components
                Button btnSet = dialog.findViewById(R.id.btnSetNumber);
                Button btnCancel = dialog.findViewById(R.id.btnCancel);

                final NumberPicker numberPicker = dialog.findViewById(R.id.numberPicker);
                // The quantity can be set from 1 to 100. The wheel does not wrap past either end.
                numberPicker.setMaxValue(100);
                numberPicker.setMinValue(1);
                numberPicker.setValue(Integer.valueOf(txtQuantity.getText().toString()));
                numberPicker.setWrapSelectorWheel(false);
                numberPicker.setOnValueChangedListener(JobDetailsActivity.this);

                btnSet.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The old value is read before the label is overwritten, because shrinking
                        // needs both values.
                        int oldValue = Integer.valueOf(txtQuantity.getText().toString());
                        int newValue = numberPicker.getValue();
                        txtQuantity.setText(numberPicker.getValue() + "");
                        //check whether isSeletedEachItem is true or false
                        if(isSeletedEachitem){
                            //check whether new value < old value is true of false
                            if(newValue < oldValue){
                                // Indexes above the new quantity are dropped. For example, going
                                // from 5 to 3 processes indexes 4 and 5.
                                int firstRemovedValue = newValue + 1;

                                Cursor cursorPicture = dbHelper.getAllPicturePack(edcid_login,edcid, roomId, itemId, typePackage);
                                for (int i = firstRemovedValue; i <= oldValue; i++) {
                                    // When flagging the detail row returns 0, a row is saved for
                                    // that index with mode 2 and the index is remembered in
                                    // list_id. Cancel then saves those indexes again with mode 3.
                                    if(dbHelper.setDeleteDetailsItemPackId(edcid_login,edcid, roomId, itemId, i, "delete") == 0){
                                        list_id.add(i);
                                        HashMap<String,String> params = new HashMap<>();
                                        params.put("edcid_login", edcid_login);
                                        params.put("edcid", edcid);
                                        params.put("roomId", roomId);
                                        params.put("itemId", itemId);
                                        params.put("typePackage", typePackage);
                                        params.put("noGo", "false");
                                        params.put("contentList", "");
                                        params.put("noteList", "");
                                        params.put("edtEachItem", "false");

                                        surveyFunc.saveDetailtsItemPack2(params, i, cubicFeet, 0, 2);
                                    }

                                    if(cursorPicture != null && cursorPicture.getCount() > 0){
                                        while (cursorPicture.moveToNext()){
                                            String picturePackId = cursorPicture.getString(cursorPicture.getColumnIndex("pictureId"));
                                            String pictureStatus = cursorPicture.getString(cursorPicture.getColumnIndex("status"));

                                            // Only pictures whose status is "stored" or "save" are
                                            // flagged. Pictures in any other status are left as
                                            // they are. The call passes the removed index i, not
                                            // the picture row's own detail id.
                                            switch (pictureStatus){
                                                case "stored":
                                                case "save":
                                                    dbHelper.updateStatusPicturePack(edcid_login,edcid, roomId, itemId, i, typePackage,
                                                            picturePackId, "delete", "delete");
                                                    break;
                                            }
                                        }
                                    }
                                }

                                // After shrinking, the view always returns to index 1. Its
                                // pictures are reloaded here and its details just below.
                                pictureItem.clear();
                                gvPhotos.setAdapter(null);
                                pictureItem = new ArrayList<>();
                                Cursor cursoreach = dbHelper.getPicturePack(edcid_login,edcid, roomId, itemId, typePackage, 1);
                                if(cursoreach != null && cursoreach.getCount() > 0){
                                    while (cursoreach.moveToNext()){
                                        String pictureId = cursoreach.getString(cursoreach.getColumnIndex("pictureId"));
                                        String pictureName = cursoreach.getString(cursoreach.getColumnIndex("pictureName"));
                                        String pImageStatus = cursoreach.getString(cursoreach.getColumnIndex("status"));

                                        pictureItem.add(new PictureItem(edcid_login, edcid, roomId, itemId, 1, pictureId, pictureName, pImageStatus));
                                    }
                                    cursoreach.close();
                                }
                                gridPicture(gvPhotos);
                                adapter_pictureItems = new PicturesItemAdapter(JobDetailsActivity.this, pictureItem);
                                gvPhotos.setAdapter(adapter_pictureItems);

                                // A temp row holds unconfirmed edits, so it is preferred over the
                                // saved row. The saved row is used only when the temp query
                                // returns null; an empty temp cursor does not fall back.
                                Cursor cursorDTItem = dbHelper.getTempDetailItemPack(edcid_login,edcid, roomId, itemId, 1, typePackage);
                                if(cursorDTItem == null){
                                    cursorDTItem = dbHelper.getDetailsItemIdPack(edcid_login,edcid, roomId, itemId, 1, typePackage);
                                }
                                if(cursorDTItem != null){
                                    if (cursorDTItem.moveToNext()){
                                        double cubicfeet = cursorDTItem.getDouble(cursorDTItem.getColumnIndex("cubicFeet"));
                                        String isNoGo = cursorDTItem.getString(cursorDTItem.getColumnIndex("noGo"));
                                        String contentList = cursorDTItem.getString(cursorDTItem.getColumnIndex("contentList"));
                                        String noteList = cursorDTItem.getString(cursorDTItem.getColumnIndex("noteList"));

                                        edtCubicFeet.setText(cubicfeet + "");
                                        edtContentList.setText(contentList);
                                        edtNoteList.setText(noteList);

                                        if(isNoGo.equals("true")){
                                            imgBtnNoGo.setImageResource(R.drawable.ic_icon_switch_on);
                                            isSeletedNogo[0] = true;
                                        } else {
                                            imgBtnNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                                            isSeletedNogo[0] = false;
                                        }
                                    }
                                    cursorDTItem.close();
                                } else {
                                    edtContentList.setText("");
                                    edtNoteList.setText("");
                                    edtCubicFeet.setText(cubicFeet + "");
                                    imgBtnNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                                    isSeletedNogo[0] = false;
                                }

                                //reset to valueTextSelector is one
                                valueTextSelector[0] = 1;
                                txtValueTimes.setText("# " + 1);
                            } else {
                                // Raising the quantity changes only the label here. Rows for the
                                // new indexes are written when Confirm runs its loop up to the
                                // quantity.
                                Log.d("JobDetailActivity", "new value: "+numberPicker.getValue());
                            }
                        }
                        dialog.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        //set Content List
        rl_contentList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentListDialog();
            }
        });

        //set Note List
        rl_noteList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoteListDialog();
            }
        });

        //set event left
        imgCalculatorLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving to another index reloads the grid, so any thumbnail selection is dropped
                // first.
                countImgSelected = 0;
                listIdPicture.clear();
                imgBtnPhoto.setImageResource(R.drawable.ic_icon_camera);
                // At the first index nothing is saved or reloaded; the fields keep what was typed.
                // Only the confirm button persists them.
                if(valueTextSelector[0] == 1){
                    txtValueTimes.setText("# " + 1);
                } else if(valueTextSelector[0] > 1){
                    // The pre-decrement moves the selector first, so valueTextSelector now holds
                    // the target index. For example, pressing left on "# 3" shows "# 2".
                    txtValueTimes.setText("# " + (--valueTextSelector[0]));
                    double cubicFT = 0;
                    int weightValue = 0;
                    // Empty cubic feet and weight fields save as 0.
                    if(!edtCubicFeet.getText().toString().equals("")){
                        cubicFT = Double.parseDouble(edtCubicFeet.getText().toString());
                    }
                    if(!edtWeight.getText().toString().equals("")){
                        weightValue = Integer.parseInt(edtWeight.getText().toString());
                    }
                    String contentList = edtContentList.getText().toString();
                    String noteList = edtNoteList.getText().toString();

                    String isNoGo = "";

                    if(isSeletedNogo[0]){
                       isNoGo = "true";
                    } else {
                        isNoGo = "false";
                    }

                    // preVal is the index being left, i.e. the one whose on-screen values are
                    // saved. From "# 3" it is 3.
                    int preVal = valueTextSelector[0] + 1;
                    Cursor cursor = dbHelper.getTempDetailItemPack(edcid_login,edcid, roomId, itemId, preVal, typePackage);
                    // Saving the index being left follows one rule. The final argument is 1 when a
                    // temp row for that index already exists and 0 when it does not. The
                    // "transaction" entry is "update" when a saved detail row exists and "create"
                    // when it does not. Confirm later reads each temp row's _action to decide how
                    // to persist it.
                    if(cursor != null && cursor.getCount() > 0){
                        if (cursor.moveToNext()){
                            Cursor dtPackCursor = dbHelper.getDetailsItemIdPack(edcid_login,edcid, roomId, itemId, preVal, typePackage);
                            if(dtPackCursor != null && dtPackCursor.getCount() > 0){
                                HashMap<String,String> params = new HashMap<>();
                                params.put("edcid_login", edcid_login);
                                params.put("edcid", edcid);
                                params.put("roomId", roomId);
                                params.put("itemId", itemId);
                                params.put("typePackage", typePackage);
                                params.put("noGo", isNoGo);
                                params.put("contentList", contentList);
                                params.put("noteList", noteList);
                                params.put("edtEachItem", "true");
                                params.put("transaction", "update");

                                surveyFunc.saveTempItemPack(params, preVal, cubicFT, weightValue, 1);
                                dtPackCursor.close();
                            } else {
                                HashMap<String,String> params = new HashMap<>();
                                params.put("edcid_login", edcid_login);
                                params.put("edcid", edcid);
                                params.put("roomId", roomId);
                                params.put("itemId", itemId);
                                params.put("typePackage", typePackage);
                                params.put("noGo", isNoGo);
                                params.put("contentList", contentList);
                                params.put("noteList", noteList);
                                params.put("edtEachItem", "true");
                                params.put("transaction", "create");

                                surveyFunc.saveTempItemPack(params, preVal, cubicFT, weightValue, 1);
                            }
                        }
                        cursor.close();
                    } else {
                        Cursor dtPackCursor = dbHelper.getDetailsItemIdPack(edcid_login,edcid, roomId, itemId, preVal, typePackage);
                        if(dtPackCursor != null && dtPackCursor.getCount() > 0){
                            HashMap<String,String> params = new HashMap<>();
                            params.put("edcid_login", edcid_login);
                            params.put("edcid", edcid);
                            params.put("roomId", roomId);
                            params.put("itemId", itemId);
                            params.put("typePackage", typePackage);
                            params.put("noGo", isNoGo);
                            params.put("contentList", contentList);
                            params.put("noteList", noteList);
                            params.put("edtEachItem", "true");
                            params.put("transaction", "update");

                            surveyFunc.saveTempItemPack(params, preVal, cubicFT, weightValue, 0);
                            dtPackCursor.close();
                        } else {
                            HashMap<String,String> params = new HashMap<>();
                            params.put("edcid_login", edcid_login);
                            params.put("edcid", edcid);
                            params.put("roomId", roomId);
                            params.put("itemId", itemId);
                            params.put("typePackage", typePackage);
                            params.put("noGo", isNoGo);
                            params.put("contentList", contentList);
                            params.put("noteList", noteList);
                            params.put("edtEachItem", "true");
                            params.put("transaction", "create");

                            surveyFunc.saveTempItemPack(params, preVal, cubicFT, weightValue, 0);
                        }
                    }

                    // preVal - 1 equals the new selector value, so the grid and fields below load
                    // the index now shown.
                    dtIdForPicture = ( preVal - 1);
                    pictureItem.clear();
                    gvPhotos.setAdapter(null);
                    pictureItem = new ArrayList<>();
                    Cursor cursoreach = dbHelper.getPicturePack(edcid_login,edcid, roomId, itemId, typePackage, dtIdForPicture);
                    if(cursoreach != null && cursoreach.getCount() > 0){
                        while (cursoreach.moveToNext()){
                            String pictureId = cursoreach.getString(cursoreach.getColumnIndex("pictureId"));
                            String pictureName = cursoreach.getString(cursoreach.getColumnIndex("pictureName"));
                            String pImageStatus = cursoreach.getString(cursoreach.getColumnIndex("status"));

                            pictureItem.add(new PictureItem(edcid_login, edcid, roomId, itemId, dtIdForPicture, pictureId, pictureName, pImageStatus));
                        }
                        cursoreach.close();
                    }

                    gridPicture(gvPhotos);
                    adapter_pictureItems = new PicturesItemAdapter(JobDetailsActivity.this, pictureItem);
                    gvPhotos.setAdapter(adapter_pictureItems);

                    // Unconfirmed temp values win over saved ones; the saved row is read only when
                    // the temp query returns null.
                    Cursor cursorDTItem = dbHelper.getTempDetailItemPack(edcid_login,edcid, roomId, itemId, dtIdForPicture, typePackage);
                    if(cursorDTItem == null){
                        cursorDTItem = dbHelper.getDetailsItemIdPack(edcid_login,edcid, roomId, itemId, dtIdForPicture, typePackage);
                    }
                    if(cursorDTItem != null){
                        if (cursorDTItem.moveToNext()){
                            double cubicfeet = cursorDTItem.getDouble(cursorDTItem.getColumnIndex("cubicFeet"));
                            String savedNoGo = cursorDTItem.getString(cursorDTItem.getColumnIndex("noGo"));
                            String savedContentList = cursorDTItem.getString(cursorDTItem.getColumnIndex("contentList"));
                            String savedNoteList = cursorDTItem.getString(cursorDTItem.getColumnIndex("noteList"));
                            int savedWeight = cursorDTItem.getInt(cursorDTItem.getColumnIndex("weightDefault"));

                            edtCubicFeet.setText(cubicfeet + "");
                            edtWeight.setText(savedWeight + "");
                            edtContentList.setText(savedContentList);
                            edtNoteList.setText(savedNoteList);
                            if(savedNoGo.equals("true")){
                                imgBtnNoGo.setImageResource(R.drawable.ic_icon_switch_on);
                                isSeletedNogo[0] = true;
                            } else {
                                imgBtnNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                                isSeletedNogo[0] = false;
                            }
                        }
                        cursorDTItem.close();
                    } else {
                        edtContentList.setText("");
                        edtNoteList.setText("");
                        edtCubicFeet.setText(cubicFeet + "");
                        edtWeight.setText("");
                        imgBtnNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                        isSeletedNogo[0] = false;
                    }
                }
            }
        });

        //set event right
        imgCalculatorRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countImgSelected = 0;
                listIdPicture.clear();
                imgBtnPhoto.setImageResource(R.drawable.ic_icon_camera);
                //get value quantity
                int maxValue = Integer.parseInt(txtQuantity.getText().toString());
                // At the last index (the current quantity) nothing is saved or reloaded, so the
                // selector never passes the quantity.
                if(valueTextSelector[0] == maxValue) {
                    txtValueTimes.setText("# " + valueTextSelector[0]);
                } else if (valueTextSelector[0] < maxValue){
                    // The pre-increment moves to the next index before anything is saved. For
                    // example, with a quantity of 4, pressing right on "# 2" shows "# 3".
                    txtValueTimes.setText("# " + (++valueTextSelector[0]));

                    double cubicFT = 0;
                    int weightValue = 0;
                    if(!edtCubicFeet.getText().toString().equals("")){
                        cubicFT = Double.parseDouble(edtCubicFeet.getText().toString());
                    }
                    if(!edtWeight.getText().toString().equals("")){
                        weightValue = Integer.parseInt(edtWeight.getText().toString());
                    }
                    String contentList = edtContentList.getText().toString();
                    String noteList = edtNoteList.getText().toString();

                    String isNoGo = "";

                    if(isSeletedNogo[0]){
                        isNoGo = "true";
                    } else {
                        isNoGo = "false";
                    }
                    // prevVal is the index being left. From "# 2" to "# 3" it is 2.
                    int prevVal = valueTextSelector[0] - 1;
                    Cursor cursor = dbHelper.getTempDetailItemPack(edcid_login,edcid, roomId, itemId, prevVal, typePackage);
                    // Same temp/saved rule as the left arrow, applied to the index being left on
                    // the way right.
                    if(cursor != null && cursor.getCount() > 0){
                        if (cursor.moveToNext()){
                            Cursor dtPackCursor = dbHelper.getDetailsItemIdPack(edcid_login,edcid, roomId, itemId, prevVal, typePackage);
                            if(dtPackCursor != null && dtPackCursor.getCount() > 0){
                                HashMap<String,String> params = new HashMap<>();
                                params.put("edcid_login", edcid_login);
                                params.put("edcid", edcid);
                                params.put("roomId", roomId);
                                params.put("itemId", itemId);
                                params.put("typePackage", typePackage);
                                params.put("noGo", isNoGo);
                                params.put("contentList", contentList);
                                params.put("noteList", noteList);
                                params.put("edtEachItem", "true");
                                params.put("transaction", "update");

                                surveyFunc.saveTempItemPack(params, prevVal, cubicFT, weightValue, 1);
                                dtPackCursor.close();
                            } else {
                                HashMap<String,String> params = new HashMap<>();
                                params.put("edcid_login", edcid_login);
                                params.put("edcid", edcid);
                                params.put("roomId", roomId);
                                params.put("itemId", itemId);
                                params.put("typePackage", typePackage);
                                params.put("noGo", isNoGo);
                                params.put("contentList", contentList);
                                params.put("noteList", noteList);
                                params.put("edtEachItem", "true");
                                params.put("transaction", "create");

                                surveyFunc.saveTempItemPack(params, prevVal, cubicFT, weightValue, 1);
                            }
                        }
                        cursor.close();
                    } else {
                        Cursor dtPackCursor = dbHelper.getDetailsItemIdPack(edcid_login,edcid, roomId, itemId, prevVal, typePackage);
                        if(dtPackCursor != null && dtPackCursor.getCount() > 0){
                            HashMap<String,String> params = new HashMap<>();
                            params.put("edcid_login", edcid_login);
                            params.put("edcid", edcid);
                            params.put("roomId", roomId);
                            params.put("itemId", itemId);
                            params.put("typePackage", typePackage);
                            params.put("noGo", isNoGo);
                            params.put("contentList", contentList);
                            params.put("noteList", noteList);
                            params.put("edtEachItem", "true");
                            params.put("transaction", "update");

                            surveyFunc.saveTempItemPack(params, prevVal, cubicFT, weightValue, 0);
                            dtPackCursor.close();
                        } else {
                            HashMap<String,String> params = new HashMap<>();
                            params.put("edcid_login", edcid_login);
                            params.put("edcid", edcid);
                            params.put("roomId", roomId);
                            params.put("itemId", itemId);
                            params.put("typePackage", typePackage);
                            params.put("noGo", isNoGo);
                            params.put("contentList", contentList);
                            params.put("noteList", noteList);
                            params.put("edtEachItem", "true");
                            params.put("transaction", "create");

                            surveyFunc.saveTempItemPack(params, prevVal, cubicFT, weightValue, 0);
                        }
                    }

                    // prevVal + 1 equals the new selector value, which is the index whose pictures
                    // and details are loaded next.
                    dtIdForPicture = (prevVal + 1);
                    pictureItem.clear();
                    gvPhotos.setAdapter(null);
                    pictureItem = new ArrayList<>();
                    Cursor cursoreach = dbHelper.getPicturePack(edcid_login, edcid, roomId, itemId, typePackage, dtIdForPicture);
                    if (cursoreach != null && cursoreach.getCount() > 0) {
                        while (cursoreach.moveToNext()) {
                            String pictureId = cursoreach.getString(cursoreach.getColumnIndex("pictureId"));
                            String pictureName = cursoreach.getString(cursoreach.getColumnIndex("pictureName"));
                            String pImageStatus = cursoreach.getString(cursoreach.getColumnIndex("status"));

                            pictureItem.add(new PictureItem(edcid_login, edcid, roomId, itemId, dtIdForPicture, pictureId, pictureName, pImageStatus));
                        }
                        cursoreach.close();
                    }

                    gridPicture(gvPhotos);
                    adapter_pictureItems = new PicturesItemAdapter(JobDetailsActivity.this, pictureItem);
                    gvPhotos.setAdapter(adapter_pictureItems);

                    // Same temp-first lookup as the left arrow. Here an empty cursor also resets
                    // the fields to defaults.
                    Cursor cursorDTItem = dbHelper.getTempDetailItemPack(edcid_login,edcid, roomId, itemId, dtIdForPicture, typePackage);
                        if(cursorDTItem == null){
                            cursorDTItem = dbHelper.getDetailsItemIdPack(edcid_login,edcid, roomId, itemId, dtIdForPicture, typePackage);
                        }
                    if(cursorDTItem != null && cursorDTItem.getCount() > 0){
                        if (cursorDTItem.moveToNext()){
                            double cubicfeet = cursorDTItem.getDouble(cursorDTItem.getColumnIndex("cubicFeet"));
                            String savedNoGo = cursorDTItem.getString(cursorDTItem.getColumnIndex("noGo"));
                            String savedContentList = cursorDTItem.getString(cursorDTItem.getColumnIndex("contentList"));
                            String savedNoteList = cursorDTItem.getString(cursorDTItem.getColumnIndex("noteList"));
                            int savedWeight = cursorDTItem.getInt(cursorDTItem.getColumnIndex("weightDefault"));

                            edtCubicFeet.setText(cubicfeet + "");
                            edtWeight.setText(savedWeight + "");
                            edtContentList.setText(savedContentList);
                            edtNoteList.setText(savedNoteList);
                            if(savedNoGo.equals("true")){
                                imgBtnNoGo.setImageResource(R.drawable.ic_icon_switch_on);
                                isSeletedNogo[0] = true;
                            } else {
                                imgBtnNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                                isSeletedNogo[0] = false;
                            }
                        }
                        cursorDTItem.close();
                    } else {
                        edtContentList.setText("");
                        edtNoteList.setText("");
                        edtCubicFeet.setText(cubicFeet + "");
                        edtWeight.setText("");
                        imgBtnNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                        isSeletedNogo[0] = false;
                    }
                }
            }
        });

        //set confirm event
        imgBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Per-item mode keeps one detail row per index from 1 to the quantity. All-items
                // mode rewrites every index with the same values.
                if(isSeletedEachitem){
                    double cubicFT = 0;
                    int weightValue = 0;
                    if(!edtCubicFeet.getText().toString().equals("")){
                        cubicFT = Double.parseDouble(edtCubicFeet.getText().toString());
                    }
                    if(!edtWeight.getText().toString().equals("")){
                        weightValue = Integer.parseInt(edtWeight.getText().toString());
                    }
                    String contentList = edtContentList.getText().toString();
                    String noteList = edtNoteList.getText().toString();

                    String isNoGo = "";

                    if(isSeletedNogo[0]){
                        isNoGo = "true";
                    } else {
                        isNoGo = "false";
                    }
                    int currentVal = valueTextSelector[0];
                    dtIdForPicture =currentVal;

                    Cursor cursor = dbHelper.getTempDetailItemPack(edcid_login,edcid, roomId, itemId, currentVal, typePackage);
                    // Same temp/saved rule as the arrows, applied to the index on screen. The
                    // arrows only save an index when leaving it, so without this step the last
                    // edits would be lost.
                    if(cursor != null && cursor.getCount() > 0){
                        if (cursor.moveToNext()){
                            Cursor dtPackCursor = dbHelper.getDetailsItemIdPack(edcid_login,edcid, roomId, itemId, currentVal, typePackage);
                            if(dtPackCursor != null && dtPackCursor.getCount() > 0){
                                HashMap<String,String> params = new HashMap<>();
                                params.put("edcid_login", edcid_login);
                                params.put("edcid", edcid);
                                params.put("roomId", roomId);
                                params.put("itemId", itemId);
                                params.put("typePackage", typePackage);
                                params.put("noGo", isNoGo);
                                params.put("contentList", contentList);
                                params.put("noteList", noteList);
                                params.put("edtEachItem", "true");
                                params.put("transaction", "update");

                                surveyFunc.saveTempItemPack(params, currentVal, cubicFT, weightValue, 1);
                                dtPackCursor.close();
                            } else {
                                HashMap<String,String> params = new HashMap<>();
                                params.put("edcid_login", edcid_login);
                                params.put("edcid", edcid);
                                params.put("roomId", roomId);
                                params.put("itemId", itemId);
                                params.put("typePackage", typePackage);
                                params.put("noGo", isNoGo);
                                params.put("contentList", contentList);
                                params.put("noteList", noteList);
                                params.put("edtEachItem", "true");
                                params.put("transaction", "create");

                                surveyFunc.saveTempItemPack(params, currentVal, cubicFT, weightValue, 1);
                            }
                        }
                        cursor.close();
                    } else {
                        Cursor dtPackCursor = dbHelper.getDetailsItemIdPack(edcid_login,edcid, roomId, itemId, currentVal, typePackage);
                        if(dtPackCursor != null && dtPackCursor.getCount() > 0){
                            HashMap<String,String> params = new HashMap<>();
                            params.put("edcid_login", edcid_login);
                            params.put("edcid", edcid);
                            params.put("roomId", roomId);
                            params.put("itemId", itemId);
                            params.put("typePackage", typePackage);
                            params.put("noGo", isNoGo);
                            params.put("contentList", contentList);
                            params.put("noteList", noteList);
                            params.put("edtEachItem", "true");
                            params.put("transaction", "update");

                            surveyFunc.saveTempItemPack(params, currentVal, cubicFT, weightValue, 0);
                            dtPackCursor.close();
                        } else {
                            HashMap<String,String> params = new HashMap<>();
                            params.put("edcid_login", edcid_login);
                            params.put("edcid", edcid);
                            params.put("roomId", roomId);
                            params.put("itemId", itemId);
                            params.put("typePackage", typePackage);
                            params.put("noGo", isNoGo);
                            params.put("contentList", contentList);
                            params.put("noteList", noteList);
                            params.put("edtEachItem", "true");
                            params.put("transaction", "create");

                            surveyFunc.saveTempItemPack(params, currentVal, cubicFT, weightValue, 0);
                        }
                    }

                    int totalQuantity = Integer.parseInt(txtQuantity.getText().toString());

                    //get details item pack for temp store
                    Cursor getAllTempDtPack = dbHelper.getTempAllDetailItemPack(edcid_login,edcid, roomId, itemId, typePackage);
                    if(getAllTempDtPack != null && getAllTempDtPack.getCount() > 0){
                        // count starts at 1 and rises once per temp row, so after the loop it is
                        // one past the number of temp rows. The loop further down treats every
                        // index below count as already handled by the temp rows. For example, 2
                        // temp rows and a quantity of 5 leave count at 3, so only indexes 3, 4 and
                        // 5 are rewritten or created there.
                        int count = 1;
                        while (getAllTempDtPack.moveToNext()) {
                            count ++;
                            String dt_action = getAllTempDtPack.getString(getAllTempDtPack.getColumnIndex("_action"));
                            int dt_dtItemId = getAllTempDtPack.getInt(getAllTempDtPack.getColumnIndex("detailsItemId"));
                            String dt_typePack = getAllTempDtPack.getString(getAllTempDtPack.getColumnIndex("typePack"));
                            double dt_cubicFeet = getAllTempDtPack.getDouble(getAllTempDtPack.getColumnIndex("cubicFeet"));
                            String dt_isNoGO = getAllTempDtPack.getString(getAllTempDtPack.getColumnIndex("noGo"));
                            String dt_contentList = getAllTempDtPack.getString(getAllTempDtPack.getColumnIndex("contentList"));
                            String dt_noteList = getAllTempDtPack.getString(getAllTempDtPack.getColumnIndex("noteList"));
                            String dt_isEdtEachItem = getAllTempDtPack.getString(getAllTempDtPack.getColumnIndex("editEachItem"));
                            int dt_weightDefault = getAllTempDtPack.getInt(getAllTempDtPack.getColumnIndex("weightDefault"));
                            // Each temp row's _action decides its fate. "create" and "update"
                            // write the detail row and the item pack row with editEachItem "true".
                            // "delete" removes both the temp and the saved row for that index. Any
                            // other action is ignored.
                            switch (dt_action){
                                case "create":
                                    int totalCreate = Integer.valueOf(txtQuantity.getText().toString());

                                    HashMap<String,String> params = new HashMap<>();
                                    params.put("edcid_login", edcid_login);
                                    params.put("edcid", edcid);
                                    params.put("roomId", roomId);
                                    params.put("itemId", itemId);
                                    params.put("typePackage", dt_typePack);
                                    params.put("noGo", dt_isNoGO);
                                    params.put("contentList", dt_contentList);
                                    params.put("noteList", dt_noteList);
                                    params.put("edtEachItem", dt_isEdtEachItem);

                                    surveyFunc.saveDetailtsItemPack2(params, dt_dtItemId, dt_cubicFeet, dt_weightDefault, 0);

                                    Cursor itemPackCursor1 = dbHelper.getItemPack(edcid_login,edcid, roomId, itemId, typePackage);
                                    if(itemPackCursor1 != null && itemPackCursor1.getCount() > 0) {
                                        // As elsewhere, the final argument is 1 when an item pack
                                        // row already exists and 0 when one must be created.
                                        dbHelper.saveItemPack(edcid_login,edcid, roomId, itemId, typePackage, totalCreate, "true", 1);
                                        itemPackCursor1.close();
                                    } else {
                                        dbHelper.saveItemPack(edcid_login,edcid, roomId, itemId, typePackage, totalCreate, "true", 0);
                                    }

                                    break;
                                case "update":
                                    int totalUpdate = Integer.valueOf(txtQuantity.getText().toString());

                                    HashMap<String,String> params2 = new HashMap<>();
                                    params2.put("edcid_login", edcid_login);
                                    params2.put("edcid", edcid);
                                    params2.put("roomId", roomId);
                                    params2.put("itemId", itemId);
                                    params2.put("typePackage", dt_typePack);
                                    params2.put("noGo", dt_isNoGO);
                                    params2.put("contentList", dt_contentList);
                                    params2.put("noteList", dt_noteList);
                                    params2.put("edtEachItem", dt_isEdtEachItem);

                                    surveyFunc.saveDetailtsItemPack2(params2, dt_dtItemId, dt_cubicFeet, dt_weightDefault, 1);

                                    Cursor itemPackCursor2 = dbHelper.getItemPack(edcid_login,edcid, roomId, itemId, typePackage);
                                    if(itemPackCursor2 != null && itemPackCursor2.getCount() > 0) {
                                        dbHelper.saveItemPack(edcid_login,edcid, roomId, itemId, typePackage, totalUpdate, "true", 1);
                                        itemPackCursor2.close();
                                    } else {
                                        dbHelper.saveItemPack(edcid_login,edcid, roomId, itemId, typePackage, totalUpdate, "true", 0);
                                    }

                                    break;
                                case "delete":

                                    dbHelper.deleteTempDetailsItemPackId(edcid_login,edcid, roomId, itemId, typePackage, dt_dtItemId);
                                    dbHelper.deleteDetailsItemPackId(edcid_login,edcid, roomId, itemId, typePackage, dt_dtItemId);

                                    break;
                            }
                        }

                        dbHelper.deleteDetailsItemPackStatus(edcid_login,edcid, roomId, itemId, typePackage);

                        // Indexes from count up to the current quantity are rebuilt from their
                        // saved detail row when one exists. Otherwise a new row is created with No
                        // Go off, empty lists, the default cubicFeet argument and the weight typed
                        // on the visible index.
                        for (int i = count; i <= totalQuantity; i++) {
                            Cursor getDetailTempPack = dbHelper.getDetailsItemIdPack(edcid_login,edcid, roomId, itemId, i, typePackage);
                            if(getDetailTempPack != null && getDetailTempPack.getCount() > 0) {
                                while (getDetailTempPack.moveToNext()) {
                                    double cubicFT2 = getDetailTempPack.getDouble(getDetailTempPack.getColumnIndex("cubicFeet"));
                                    String isNoGO2 = getDetailTempPack.getString(getDetailTempPack.getColumnIndex("noGo"));
                                    String contentList2 = getDetailTempPack.getString(getDetailTempPack.getColumnIndex("contentList"));
                                    String noteList2 = getDetailTempPack.getString(getDetailTempPack.getColumnIndex("noteList"));
                                    int weightValue2 = getDetailTempPack.getInt(getDetailTempPack.getColumnIndex("weightDefault"));

                                    HashMap<String,String> params3 = new HashMap<>();
                                    params3.put("edcid_login", edcid_login);
                                    params3.put("edcid", edcid);
                                    params3.put("roomId", roomId);
                                    params3.put("itemId", itemId);
                                    params3.put("typePackage", typePackage);
                                    params3.put("noGo", isNoGO2);
                                    params3.put("contentList", contentList2);
                                    params3.put("noteList", noteList2);
                                    params3.put("edtEachItem", "true");

                                    surveyFunc.saveDetailtsItemPack2(params3, i, cubicFT2, weightValue2, 1);
                                }
                                getDetailTempPack.close();
                            } else {
                                HashMap<String,String> params4 = new HashMap<>();
                                params4.put("edcid_login", edcid_login);
                                params4.put("edcid", edcid);
                                params4.put("roomId", roomId);
                                params4.put("itemId", itemId);
                                params4.put("typePackage", typePackage);
                                params4.put("noGo", "false");
                                params4.put("contentList", "");
                                params4.put("noteList", "");
                                params4.put("edtEachItem", "true");

                                // A missing index gets the dialog's default cubic feet but the
                                // weight parsed from the screen, not a default weight.
                                surveyFunc.saveDetailtsItemPack2(params4, i, cubicFeet, weightValue, 0);
                            }
                        }

                        getAllTempDtPack.close();
                        // All temp detail rows are cleared, not only those of this item, once they
                        // have been replayed.
                        dbHelper.deleteAllTempDetailsItemPack();
                    } else {

                        for (int i = 1; i <= totalQuantity; i++) {
                            Cursor getDetailTempPack = dbHelper.getDetailsItemIdPack(edcid_login,edcid, roomId, itemId, i, typePackage);
                            if(getDetailTempPack != null && getDetailTempPack.getCount() > 0) {
                                while (getDetailTempPack.moveToNext()) {
                                    double cubicFT2 = getDetailTempPack.getDouble(getDetailTempPack.getColumnIndex("cubicFeet"));
                                    String isNoGO2 = getDetailTempPack.getString(getDetailTempPack.getColumnIndex("noGo"));
                                    String contentList2 = getDetailTempPack.getString(getDetailTempPack.getColumnIndex("contentList"));
                                    String noteList2 = getDetailTempPack.getString(getDetailTempPack.getColumnIndex("noteList"));
                                    int weightValue2 = getDetailTempPack.getInt(getDetailTempPack.getColumnIndex("weightDefault"));

                                    HashMap<String,String> params3 = new HashMap<>();
                                    params3.put("edcid_login", edcid_login);
                                    params3.put("edcid", edcid);
                                    params3.put("roomId", roomId);
                                    params3.put("itemId", itemId);
                                    params3.put("typePackage", typePackage);
                                    params3.put("noGo", isNoGO2);
                                    params3.put("contentList", contentList2);
                                    params3.put("noteList", noteList2);
                                    params3.put("edtEachItem", "true");

                                    surveyFunc.saveDetailtsItemPack2(params3, i, cubicFT2, weightValue2, 1);
                                }
                                getDetailTempPack.close();
                            } else {
                                HashMap<String,String> params4 = new HashMap<>();
                                params4.put("edcid_login", edcid_login);
                                params4.put("edcid", edcid);
                                params4.put("roomId", roomId);
                                params4.put("itemId", itemId);
                                params4.put("typePackage", typePackage);
                                params4.put("noGo", "false");
                                params4.put("contentList", "");
                                params4.put("noteList", "");
                                params4.put("edtEachItem", "true");

                                surveyFunc.saveDetailtsItemPack2(params4, i, cubicFeet, weightValue, 0);
                            }

                            Cursor itemPackCursor5 = dbHelper.getItemPack(edcid_login,edcid, roomId, itemId, typePackage);
                            if(itemPackCursor5 != null && itemPackCursor5.getCount() > 0) {
                                dbHelper.saveItemPack(edcid_login,edcid, roomId, itemId, typePackage, totalQuantity, "true", 1);
                                itemPackCursor5.close();
                            } else {
                                dbHelper.saveItemPack(edcid_login,edcid, roomId, itemId, typePackage, totalQuantity, "true", 0);
                            }
                        }
                    }

                    // Pictures are finalised only on confirm. tempStatus "save" becomes status
                    // "stored", and "delete" removes both the row and the picture file.
                    Cursor dtPostCursor = dbHelper.getAllPicturePack(edcid_login,edcid, roomId, itemId, typePackage);

                    if (dtPostCursor != null) {
                        while (dtPostCursor.moveToNext()){
                            String pictureId = dtPostCursor.getString(dtPostCursor.getColumnIndex("pictureId"));
                            String pictureName = dtPostCursor.getString(dtPostCursor.getColumnIndex("pictureName"));
                            String tempStatus = dtPostCursor.getString(dtPostCursor.getColumnIndex("tempStatus"));
                            // These locals shadow the roomId and itemId parameters for the rest of
                            // the loop body. The status update and delete below therefore act on
                            // the room and item stored in each picture row, not on the ones passed
                            // to the dialog.
                            String roomId = dtPostCursor.getString(dtPostCursor.getColumnIndex("roomId"));
                            String itemId = dtPostCursor.getString(dtPostCursor.getColumnIndex("itemId"));
                            int dtIdPicture = dtPostCursor.getInt(dtPostCursor.getColumnIndex("detailsItemId"));

                            switch (tempStatus){
                                case "save":
                                    dbHelper.updateStatusPicturePack(edcid_login,edcid, roomId, itemId, dtIdPicture, typePackage, pictureId, "stored", "save");
                                    break;
                                case "delete":

                                    dbHelper.deletePicturePackId(edcid_login,edcid, roomId, itemId, dtIdPicture, typePackage, pictureId);
                                    deletePicture(pictureName);
                                    break;
                            }
                        }
                    }
                } else {
                    double cubicFT = 0;
                    int weightValue = 0;
                    int totalQuantity = Integer.parseInt(txtQuantity.getText().toString());
                    if(!edtCubicFeet.getText().toString().equals("")){
                        cubicFT = Double.valueOf(edtCubicFeet.getText().toString());
                    }
                    if(!edtWeight.getText().toString().equals("")){
                        weightValue = Integer.valueOf(edtWeight.getText().toString());
                    }
                    String contentList = edtContentList.getText().toString();
                    String noteList = edtNoteList.getText().toString();
                    int totalQui = Integer.valueOf(txtQuantity.getText().toString());

                    // The temp and saved detail rows of this pack are removed before the all-items
                    // rows are written, so that no per-item values survive.
                    dbHelper.deleteTempDetailsItemPack(edcid_login,edcid, roomId, itemId, typePackage);
                    dbHelper.deleteDetailsItemPack(edcid_login,edcid, roomId, itemId, typePackage);
                    Cursor dtPostCursor = dbHelper.getAllPicturePack(edcid_login,edcid, roomId, itemId, typePackage);

                    // This pass only removes pictures flagged "delete", using the dialog's own
                    // roomId and itemId. The pass after the rows are written handles both "save"
                    // and "delete".
                    if (dtPostCursor != null) {
                        while (dtPostCursor.moveToNext()){
                            String tempStatus = dtPostCursor.getString(dtPostCursor.getColumnIndex("tempStatus"));
                            String pictureId = dtPostCursor.getString(dtPostCursor.getColumnIndex("pictureId"));
                            String pictureName = dtPostCursor.getString(dtPostCursor.getColumnIndex("pictureName"));
                            int dtIdPicture = dtPostCursor.getInt(dtPostCursor.getColumnIndex("detailsItemId"));

                            switch (tempStatus){
                                case "delete":
                                    dbHelper.deletePicturePackId(edcid_login,edcid, roomId, itemId, dtIdPicture, typePackage, pictureId);
                                    deletePicture(pictureName);
                                    break;
                            }
                        }
                    }

                    Cursor itemPackCursor3 = dbHelper.getItemPack(edcid_login,edcid, roomId, itemId, typePackage);
                    if(itemPackCursor3 != null && itemPackCursor3.getCount() > 0) {
                        // editEachItem "false" records all-items mode, which the next opening of
                        // the dialog reads to choose which detail rows to load.
                        dbHelper.saveItemPack(edcid_login,edcid, roomId, itemId, typePackage, totalQui,"false", 1);
                        Cursor cursorDetailTemp = dbHelper.getDetailsItemsPack(edcid_login,edcid, roomId, itemId, typePackage, "false");
                        if(cursorDetailTemp != null && cursorDetailTemp.getCount() > 0){
                            while (cursorDetailTemp.moveToNext()){
                                int ItemDetailId = cursorDetailTemp.getInt(cursorDetailTemp.getColumnIndex("detailsItemId"));

                                HashMap<String,String> params4 = new HashMap<>();
                                params4.put("edcid_login", edcid_login);
                                params4.put("edcid", edcid);
                                params4.put("roomId", roomId);
                                params4.put("itemId", itemId);
                                params4.put("typePackage", typePackage);
                                params4.put("noGo", "false");
                                params4.put("contentList", contentList);
                                params4.put("noteList", noteList);
                                params4.put("edtEachItem", "false");

                                // Existing rows each receive the typed content and note lists,
                                // with No Go forced off.
                                surveyFunc.saveDetailtsItemPack2(params4, ItemDetailId, cubicFT, weightValue, 1);
                            }
                            cursorDetailTemp.close();
                        } else {
                            for (int i = 1; i <= totalQuantity; i++) {
                                // When rows are created fresh, only index 1 carries the content
                                // and note lists. Every index gets the same cubic feet and weight.
                                // For example, a quantity of 3 gives three rows with equal cubic
                                // feet, and only row 1 has lists.
                                if(i == 1){
                                    HashMap<String,String> params = new HashMap<>();
                                    params.put("edcid_login", edcid_login);
                                    params.put("edcid", edcid);
                                    params.put("roomId", roomId);
                                    params.put("itemId", itemId);
                                    params.put("typePackage", typePackage);
                                    params.put("noGo", "false");
                                    params.put("contentList", contentList);
                                    params.put("noteList", noteList);
                                    params.put("edtEachItem", "false");

                                    surveyFunc.saveDetailtsItemPack2(params, i, cubicFT, weightValue, 0);
                                } else {
                                    HashMap<String,String> params = new HashMap<>();
                                    params.put("edcid_login", edcid_login);
                                    params.put("edcid", edcid);
                                    params.put("roomId", roomId);
                                    params.put("itemId", itemId);
                                    params.put("typePackage", typePackage);
                                    params.put("noGo", "false");
                                    params.put("contentList", "");
                                    params.put("noteList", "");
                                    params.put("edtEachItem", "false");

                                    surveyFunc.saveDetailtsItemPack2(params, i, cubicFT, weightValue, 0);
                                }
                            }
                        }
                        itemPackCursor3.close();
                    } else {
                        dbHelper.saveItemPack(edcid_login,edcid, roomId, itemId, typePackage, totalQui,"false", 0);
                        for (int i = 1; i <= totalQuantity; i++) {
                            if(i == 1){
                                HashMap<String,String> params = new HashMap<>();
                                params.put("edcid_login", edcid_login);
                                params.put("edcid", edcid);
                                params.put("roomId", roomId);
                                params.put("itemId", itemId);
                                params.put("typePackage", typePackage);
                                params.put("noGo", "false");
                                params.put("contentList", contentList);
                                params.put("noteList", noteList);
                                params.put("edtEachItem", "false");

                                surveyFunc.saveDetailtsItemPack2(params, i, cubicFT, weightValue, 0);
                            } else {
                                HashMap<String,String> params = new HashMap<>();
                                params.put("edcid_login", edcid_login);
                                params.put("edcid", edcid);
                                params.put("roomId", roomId);
                                params.put("itemId", itemId);
                                params.put("typePackage", typePackage);
                                params.put("noGo", "false");
                                params.put("contentList", "");
                                params.put("noteList", "");
                                params.put("edtEachItem", "false");

                                surveyFunc.saveDetailtsItemPack2(params, i, cubicFT, weightValue, 0);
                            }
                        }
                    }
                    Cursor dtPostCursor2 = dbHelper.getAllPicturePack(edcid_login,edcid, roomId, itemId, typePackage);

                    if (dtPostCursor2 != null && dtPostCursor2.getCount() > 0) {
                        while (dtPostCursor2.moveToNext()){
                            String pictureId = dtPostCursor2.getString(dtPostCursor2.getColumnIndex("pictureId"));
                            String pictureName = dtPostCursor2.getString(dtPostCursor2.getColumnIndex("pictureName"));
                            String tempStatus = dtPostCursor2.getString(dtPostCursor2.getColumnIndex("tempStatus"));
                            // As in the per-item branch, these locals shadow the roomId and itemId
                            // parameters. Each picture row is finalised against its own room and
                            // item.
                            String roomId = dtPostCursor2.getString(dtPostCursor2.getColumnIndex("roomId"));
                            String itemId = dtPostCursor2.getString(dtPostCursor2.getColumnIndex("itemId"));
                            int dtIdPicture = dtPostCursor2.getInt(dtPostCursor2.getColumnIndex("detailsItemId"));

                            switch (tempStatus){
                                case "save":
                                    dbHelper.updateStatusPicturePack(edcid_login,edcid, roomId, itemId, dtIdPicture, typePackage, pictureId, "stored", "save");
                                    break;
                                case "delete":

                                    dbHelper.deletePicturePackId(edcid_login,edcid, roomId, itemId, dtIdPicture, typePackage, pictureId);
                                    deletePicture(pictureName);
                                    break;
                            }
                        }
                    }

                    // Temp detail rows are cleared for every item, not only this one.
                    dbHelper.deleteAllTempDetailsItemPack();
                }
                // The dialog is dismissed before the background task is started with this pack's
                // type and room.
                dialogDetail.dismiss();
                new DetailItemsAsync(typePackage, roomId, isItemCategory, itemCategoryId, false, 0, false).execute();
            }
        });

        //set cancel events
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards every temp detail row, so unconfirmed per-index edits never
                // reach the saved rows.
                dbHelper.deleteAllTempDetailsItemPack();
                // Every row this returns is deleted together with its picture file.
                Cursor getAllDetailedPack2 = dbHelper.detelePictureWithoutSaving(edcid_login,edcid, roomId, itemId, typePackage);
                if(getAllDetailedPack2 != null && getAllDetailedPack2.getCount() > 0){
                    while (getAllDetailedPack2.moveToNext()) {
                        String picturePackId = getAllDetailedPack2.getString(getAllDetailedPack2.getColumnIndex("pictureId"));
                        String picturePackName = getAllDetailedPack2.getString(getAllDetailedPack2.getColumnIndex("pictureName"));
                        int dtIdPicture = getAllDetailedPack2.getInt(getAllDetailedPack2.getColumnIndex("detailsItemId"));

                        dbHelper.deletePicturePackId(edcid_login,edcid, roomId, itemId, dtIdPicture, typePackage, picturePackId);
                        deletePicture(picturePackName);
                    }
                }
                // Remaining pictures are reset to "stored", which undoes the "delete" flags set by
                // the switch, the delete button or a quantity shrink.
                dbHelper.updateAllStatusPicturePack(edcid_login,edcid, roomId, itemId, typePackage, "stored");

                // Indexes removed by shrinking the quantity are saved again with mode 3. The
                // package type comes from the selectedOption field, not from the typePackage
                // argument.
                if(list_id.size() != 0){
                    for (int x : list_id){
                        HashMap<String,String> params = new HashMap<>();
                        params.put("edcid_login", edcid_login);
                        params.put("edcid", edcid);
                        params.put("roomId", roomId);
                        params.put("itemId", itemId);
                        params.put("typePackage", selectedOption);
                        params.put("noGo", "false");
                        params.put("contentList", "");
                        params.put("noteList", "");
                        params.put("edtEachItem", "false");

                        surveyFunc.saveDetailtsItemPack2(params, x, cubicFeet, 0, 3);
                    }
                }

                dialogDetail.dismiss();
            }
        });

        dialogDetail.show();

        // The width is set after show(). The dialog applies its own window size when shown, so a
        // layout set earlier would be overridden.
        Window window = dialogDetail.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
