package com.zalvevel.movecoordinator.survey;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.List;

/**
 * Job detail screen. The activity itself is the NumberPicker change listener that the quantity
 * picker registers.
 */
public class JobDetailsActivity extends AppCompatActivity implements View.OnClickListener,
        NumberPicker.OnValueChangeListener {

    private MoveDBHelper dbHelper;
    private String edcid_login;
    private String edcid;
    private String selectedOption;
    private int itemCategoryId;
    private int countImgSelected = 0;
    private int dtIdForPicture;
    private boolean isItemCategory;
    private boolean isSeletedEachitem;
    private List<PictureItem> pictureItem;

    private EditText edtNoteList;

    private GridView gvPhotos;
    private PicturesItemAdapter adapter_pictureItems;
    private SurveyFunctions surveyFunc;

    /**
     * Opens the detail dialog for one item in a room. value is the starting total of units, and
     * cubicFeet is the default volume used whenever a unit has no stored row. Most edits go to
     * temp detail rows and picture status marks until Confirm applies them or Cancel discards
     * them.
     */
    public void dialogItem(final String roomId, final String itemId, final String itemName, final double cubicFeet, final int value) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(JobDetailsActivity.this);
        // The dialog is not cancelable, so the only ways out are Cancel and Confirm. Both clear
        // the temp detail rows and settle picture statuses.
        dialogBuilder.setCancelable(false);

        // The layout is inflated without a parent, so its root size is ignored. The window size is
        // set after show().
        View dialogView = inflater.inflate(R.layout.dialog_detail_item, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialogNote = dialogBuilder.create();

        TextView btnCancel = dialogView.findViewById(R.id.txtItem_Cancel);
        TextView txtItemTitle = dialogView.findViewById(R.id.txtItem_Title);
        final TextView txtItemValue = dialogView.findViewById(R.id.txtItem_value);
        final TextView txtItems = dialogView.findViewById(R.id.txtItem_Items);
        final ImageView imgItemSwitchEachItem = dialogView.findViewById(R.id.imgItem_switch);
        final ImageView imgItemSwitchNoGo = dialogView.findViewById(R.id.imgItem_switchNoGo);
        final ImageView imgPhotoItem = dialogView.findViewById(R.id.imgPhotoItem);
        ImageView imgItemConfirm = dialogView.findViewById(R.id.imgConfirmItem);
        final ImageView imgItemArrowLeft = dialogView.findViewById(R.id.imgItem_ArrowLeft);
        final ImageView imgItemArrowRight = dialogView.findViewById(R.id.imgItem_ArrowRight);
        final ImageView imgItemQuantity = dialogView.findViewById(R.id.imgItem_imgQuantity);
        final EditText edtCubicFeet = dialogView.findViewById(R.id.edtItem_cubitFeet);
        final EditText edtWeight = dialogView.findViewById(R.id.edtItem_weight);
        edtNoteList = dialogView.findViewById(R.id.edtItemNoteList);
        LinearLayout RL = dialogView.findViewById(R.id.lyConfirm);
        gvPhotos = dialogView.findViewById(R.id.svPhoto_Item);

        RelativeLayout rLayoutNoteList = dialogView.findViewById(R.id.rlNoteList);

        gridViewSetting(gvPhotos);

        // One-element arrays let the anonymous listeners below change these values, since captured
        // locals must be effectively final. quantity[0] is the number of the unit shown as "# n"
        // and starts at 1. The total lives in txtItemValue.
        final boolean[] isSeletedNogo = {false};
        final int[] quantity = {1};
        dtIdForPicture = 1;

        // These are the detail ids for which the quantity picker wrote a fresh row. Cancel passes
        // each one to saveDetailtsItem2 again.
        final List<Integer> addedDetailsIdList = new ArrayList<>();

        txtItemTitle.setText(itemName);
        // txtItemValue is where the arrows, the picker and Confirm all read the total from, and
        // each parses it with Integer.parseInt or valueOf. It must always hold a plain integer.
        txtItemValue.setText(value + "");

        // Cubic feet accepts a sign and decimals, and weight accepts only a sign. Later reads map
        // only the empty string to 0. Other text that does not parse, such as a lone "-", throws
        // NumberFormatException.
        edtCubicFeet.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        edtWeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        edtNoteList.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        Util.hideFocus(edtNoteList);
        Util.hideFocus(edtCubicFeet);
        Util.hideFocus(edtWeight);

        imgItemArrowLeft.setVisibility(View.GONE);
        imgItemArrowRight.setVisibility(View.GONE);

        // Concatenating a double gives its Double.toString form, so 12 shows as "12.0".
        edtCubicFeet.setText(cubicFeet + "");
        edtWeight.setText("");

        // pictureItem must be non-null here because clear() runs on it first. Clearing the old
        // list and detaching the adapter before replacing the list keeps the grid from showing the
        // previous item's pictures.
        pictureItem.clear();
        gvPhotos.setAdapter(null);
        pictureItem = new ArrayList<>();

        // Pictures are loaded for unit 1 only, matching dtIdForPicture.
        Cursor pictureCur = dbHelper.getPictureItem(edcid_login, edcid, roomId, itemId, dtIdForPicture);

        if (pictureCur != null && pictureCur.getCount() > 0) {
            while (pictureCur.moveToNext()) {
                String pictureId = pictureCur.getString(pictureCur.getColumnIndex("pictureId"));
                String picName = pictureCur.getString(pictureCur.getColumnIndex("pictureName"));
                String status = pictureCur.getString(pictureCur.getColumnIndex("status"));
                pictureItem.add(new PictureItem(edcid_login, edcid, roomId, itemId, dtIdForPicture, pictureId, picName, status));
            }
            pictureCur.close();
        }

        gridPicture(gvPhotos);
        adapter_pictureItems = new PicturesItemAdapter(this, pictureItem);
        gvPhotos.setAdapter(adapter_pictureItems);

        Cursor itemsCur = dbHelper.getItem(edcid_login, edcid, roomId, itemId);
        if (itemsCur != null && itemsCur.getCount() > 0) {
            // Only the first item row is used.
            if (itemsCur.moveToNext()) {

                String move1 = itemsCur.getString(itemsCur.getColumnIndex("editEachItem"));
                // editEachItem is matched case-insensitively, while noGo below needs exactly
                // "true". A null in either column throws.
                if (move1.toLowerCase().equals("true")) {

                    imgItemArrowLeft.setVisibility(View.VISIBLE);
                    imgItemArrowRight.setVisibility(View.VISIBLE);

                    imgItemSwitchEachItem.setImageResource(R.drawable.ic_icon_switch_on);
                    isSeletedEachitem = true;
                    txtItems.setText("# " + 1);
                    // In each-item mode the form shows the first detail row flagged "true". With
                    // none, the form keeps the cubicFeet argument and an empty weight.
                    Cursor detailsItemCur = dbHelper.getDetailsItems(edcid_login, edcid, roomId, itemId, "true");
                    if (detailsItemCur != null && detailsItemCur.getCount() > 0) {
                        if (detailsItemCur.moveToNext()) {

                            String detailsItemId = detailsItemCur.getString(detailsItemCur.getColumnIndex("detailsItemId"));
                            String noteList = detailsItemCur.getString(detailsItemCur.getColumnIndex("noteList"));
                            String noGo = detailsItemCur.getString(detailsItemCur.getColumnIndex("noGo"));
                            double detailCubicFeet = detailsItemCur.getDouble(detailsItemCur.getColumnIndex("cubicFeet"));
                            int weight = detailsItemCur.getInt(detailsItemCur.getColumnIndex("weightDefault"));

                            edtNoteList.setText(noteList);
                            edtCubicFeet.setText(detailCubicFeet + "");
                            edtWeight.setText(weight + "");

                            if (noGo.equals("true")) {
                                imgItemSwitchNoGo.setImageResource(R.drawable.ic_icon_switch_on);
                                isSeletedNogo[0] = true;
                            } else {
                                imgItemSwitchNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                                isSeletedNogo[0] = false;
                            }
                            detailsItemCur.moveToFirst();
                        }
                    } else {
                        edtCubicFeet.setText(cubicFeet + "");
                        edtWeight.setText("");
                    }

                } else {
                    // In all-items mode one set of values applies to every unit, so the first
                    // detail row flagged "false" fills the form.
                    Cursor detailsItemCur = dbHelper.getDetailsItems(edcid_login, edcid, roomId, itemId, "false");
                    if (detailsItemCur != null && detailsItemCur.getCount() > 0) {
                        if (detailsItemCur.moveToNext()) {

                            String detailsItemId = detailsItemCur.getString(detailsItemCur.getColumnIndex("detailsItemId"));
                            String noteList = detailsItemCur.getString(detailsItemCur.getColumnIndex("noteList"));
                            double detailCubicFeet = detailsItemCur.getDouble(detailsItemCur.getColumnIndex("cubicFeet"));
                            int weight = detailsItemCur.getInt(detailsItemCur.getColumnIndex("weightDefault"));

                            edtNoteList.setText(noteList);
                            edtCubicFeet.setText(detailCubicFeet + "");
                            edtWeight.setText(weight + "");

                            detailsItemCur.moveToFirst();
                        }
                    } else {
                        edtCubicFeet.setText(cubicFeet + "");
                        edtWeight.setText("");
                    }
                }
            }
        } else {
            edtCubicFeet.setText(cubicFeet + "");
            edtWeight.setText("");
        }


        // ITEM DETAIL : SELECTED PICTURE
        final List<String> storedPictureList = new ArrayList<>();

        gvPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The toggle comes first so the isChecked() test below sees the new state.
                pictureItem.get(position).toggleChecked();
                adapter_pictureItems.notifyDataSetChanged();

                if (pictureItem.get(position).isChecked()) {
                    // countImgSelected decides what the photo button does: at 0 it opens the
                    // camera, and above 0 it deletes the checked pictures. The arrows and a
                    // deletion reset it to 0.
                    countImgSelected++;
                    storedPictureList.add(pictureItem.get(position).getPictureId());
                } else {
                    countImgSelected--;
                    // With a String argument this is remove(Object), so the id is removed by
                    // value, not by index.
                    storedPictureList.remove(pictureItem.get(position).getPictureId());
                }

                if(countImgSelected > 0){
                    imgPhotoItem.setImageResource(R.drawable.ic_icon_delete);
                }else{
                    imgPhotoItem.setImageResource(R.drawable.ic_icon_camera);
                }

            }
        });

        // ITEM DETAIL : SWITCH
        imgItemSwitchEachItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning each-item off goes back to one set of values for all units. NoGo is
                // forced off because it can only be changed in each-item mode, the arrows are
                // hidden, and every picture of the item is marked "delete". Confirm or Cancel
                // settles these marks.
                if (isSeletedEachitem) {//ENABLE SWITCH

                    imgItemSwitchEachItem.setImageResource(R.drawable.ic_icon_switch_off);
                    isSeletedEachitem = false;

                    //DISABLE SWITCH TURN OFF
                    imgItemSwitchNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                    isSeletedNogo[0] = false;

                    //HIDE LEFT & RIGHT ARROW
                    imgItemArrowLeft.setVisibility(View.GONE);
                    imgItemArrowRight.setVisibility(View.GONE);

                    // SET ITEM TEXT TO DEFAULT VALUE
                    txtItems.setText("All items");
                    edtNoteList.setText("");
                    edtCubicFeet.setText(cubicFeet + "");

                    Cursor pictureCur = dbHelper.getAllPictureItem(edcid_login, edcid, roomId, itemId);
                    if (pictureCur != null && pictureCur.getCount() > 0) {
                        while (pictureCur.moveToNext()) {
                            dbHelper.updateAllStatusPictureItem(edcid_login, edcid, roomId, itemId, "delete");
                        }
                    }

                    pictureItem.clear();
                    gvPhotos.setAdapter(null);

                } else {//DISABLE SWITCH
                    // Turning each-item on starts at unit #1 with an empty form. It also marks
                    // every picture of the item "delete".
                    imgItemArrowLeft.setVisibility(View.VISIBLE);
                    imgItemArrowRight.setVisibility(View.VISIBLE);

                    imgItemSwitchEachItem.setImageResource(R.drawable.ic_icon_switch_on);
                    isSeletedEachitem = true;
                    txtItems.setText("# " + 1);
                    edtNoteList.setText("");
                    edtWeight.setText("");
                    edtCubicFeet.setText(cubicFeet + "");

                    dbHelper.updateAllStatusPictureItem(edcid_login, edcid, roomId, itemId, "delete");
                    pictureItem.clear();
                    gvPhotos.setAdapter(null);
                }
            }
        });

        // ITEM DETAIL : NOGO SWITCH
        imgItemSwitchNoGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoGo responds only in each-item mode. In all-items mode the tap is ignored, and
                // Confirm writes "false".
                if (isSeletedEachitem) {
                    if (isSeletedNogo[0]) {//ENABLE
                        imgItemSwitchNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                        isSeletedNogo[0] = false;
                    } else {//DISABLE
                        imgItemSwitchNoGo.setImageResource(R.drawable.ic_icon_switch_on);
                        isSeletedNogo[0] = true;
                    }
                }
            }
        });

        // ITEM DETAIL : Add photo, or delete the selected photos
        imgPhotoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no picture checked, the button captures a photo. Request code 100 is shared
                // by the permission request and the capture. On API 23 and above without camera
                // permission, this tap only asks for the permission and does not open the camera.
                if (countImgSelected == 0){
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                        } else {
                            Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(captureImageIntent, 100);
                        }
                    } else {
                        Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(captureImageIntent, 100);
                    }
                }else{

                    int value_etQ = Integer.parseInt(txtItemValue.getText().toString());

                    // Checked pictures are only marked "delete" for the current unit. Their rows
                    // and files go away when Confirm handles that status; Cancel resets statuses
                    // to "stored".
                    for(String picId: storedPictureList) {
                        // UPDATE PICTURE STATUS
                        dbHelper.updateStatusPictureItem(edcid_login, edcid, roomId, itemId, quantity[0], picId, "delete", "delete");
                    }

                    pictureItem.clear();
                    gvPhotos.setAdapter(null);

                    // The grid is rebuilt from the database for the shown unit so it reflects the
                    // new statuses. Then the selection count is cleared and the camera icon
                    // restored.
                    pictureItem = new ArrayList<>();
                    Cursor pictureItemCur = dbHelper.getPictureItem(edcid_login, edcid, roomId, itemId, quantity[0]);
                    if (pictureItemCur != null && pictureItemCur.getCount() > 0) {
                        while (pictureItemCur.moveToNext()) {
                            String pictureId = pictureItemCur.getString(pictureItemCur.getColumnIndex("pictureId"));
                            String picName = pictureItemCur.getString(pictureItemCur.getColumnIndex("pictureName"));
                            String status = pictureItemCur.getString(pictureItemCur.getColumnIndex("status"));
                            pictureItem.add(new PictureItem(edcid_login, edcid, roomId, itemId, quantity[0], pictureId, picName, status));
                        }
                        pictureItemCur.close();
                    }

                    gridPicture(gvPhotos);
                    adapter_pictureItems = new PicturesItemAdapter(JobDetailsActivity.this, pictureItem);
                    gvPhotos.setAdapter(adapter_pictureItems);
                    countImgSelected = 0;
                    imgPhotoItem.setImageResource(R.drawable.ic_icon_camera);

                }

            }
        });

        // ITEM DETAIL : Quantity
        imgItemQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog d = new Dialog(JobDetailsActivity.this);
                d.setTitle("NumberPicker");
                d.setContentView(R.layout.dialog_numberpicker);
                Button btnset = d.findViewById(R.id.btnSetNumber);
                Button btnCancel = d.findViewById(R.id.btnCancel);
                final NumberPicker np = d.findViewById(R.id.numberPicker);
                // The picker spans 1 to 100 and starts from the quantity the dialog was opened
                // with, not from the current text of txtItemValue. Wrapping is off, so 100 does
                // not roll over to 1.
                np.setMaxValue(100);
                np.setMinValue(1);
                np.setValue(value);
                np.setWrapSelectorWheel(false);
                np.setOnValueChangedListener(JobDetailsActivity.this);
                btnset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read the old total before the next line overwrites the text with the
                        // picker value. The reduction below compares the two.
                        int value_etQ = Integer.valueOf(txtItemValue.getText().toString());
                        txtItemValue.setText(np.getValue() + "");

                        if (isSeletedEachitem) {
                            // Only a lower total changes rows here, and only in each-item mode.
                            // Going from 5 to 3 marks detail ids 4 and 5 with "delete". A higher
                            // total writes nothing now; Confirm later fills the extra unit numbers
                            // with default rows.
                            if (np.getValue() < value_etQ) {
                                int delDtIid = np.getValue() + 1;
                                int delPid = np.getValue();

                                Cursor pictureItemCur = dbHelper.getAllPictureItem(edcid_login, edcid, roomId, itemId);

                                for (int i = delDtIid; i <= value_etQ; i++) {

                                    int deleteResult = dbHelper.setDeleteDetailsItemId(edcid_login, edcid, roomId, itemId, i, "delete");

                                    // When setDeleteDetailsItemId returns 0, a new row is written
                                    // with final argument 2. The id is also remembered so Cancel
                                    // can pass it again with final argument 3.
                                    if (deleteResult == 0) {
                                        addedDetailsIdList.add(i);
                                        surveyFunc.saveDetailtsItem2(edcid_login, edcid, roomId, itemId, i, cubicFeet, "false", "", "false", 0, 2);
                                    }
                                    if (pictureItemCur != null && pictureItemCur.getCount() > 0) {
                                        while (pictureItemCur.moveToNext()) {
                                            String pictureId = pictureItemCur.getString(pictureItemCur.getColumnIndex("pictureId"));
                                            String status = pictureItemCur.getString(pictureItemCur.getColumnIndex("status"));
                                            // Only pictures with status "stored" or "save" are
                                            // marked for the removed unit id. Any other status is
                                            // left as it is.
                                            switch (status){
                                                case "stored":
                                                    dbHelper.updateStatusPictureItem(edcid_login, edcid, roomId, itemId, i, pictureId, "delete", "delete");
                                                    break;
                                                case "save":
                                                    dbHelper.updateStatusPictureItem(edcid_login, edcid, roomId, itemId, i, pictureId, "delete", "delete");
                                                    break;
                                            }

                                        }
                                    }
                                }
                            }

                            // This keeps the shown unit within the new total, so unit #4 with a
                            // new total of 3 shows #3. The unit is reset to #1 further down
                            // anyway.
                            if (quantity[0] > np.getValue()) {
                                txtItems.setText("# " + np.getValue());
                                quantity[0] = np.getValue();
                            }

                            // After a total change, the form and grid always return to unit 1. The
                            // pending temp row is read first and the saved detail row otherwise.
                            pictureItem.clear();
                            gvPhotos.setAdapter(null);

                            pictureItem = new ArrayList<>();
                            Cursor pictureItemCur = dbHelper.getPictureItem(edcid_login, edcid, roomId, itemId, 1);
                            if (pictureItemCur != null && pictureItemCur.getCount() > 0) {
                                while (pictureItemCur.moveToNext()) {
                                    String pictureId = pictureItemCur.getString(pictureItemCur.getColumnIndex("pictureId"));
                                    String picName = pictureItemCur.getString(pictureItemCur.getColumnIndex("pictureName"));
                                    String status = pictureItemCur.getString(pictureItemCur.getColumnIndex("status"));
                                    pictureItem.add(new PictureItem(edcid_login, edcid, roomId, itemId, 1, pictureId, picName, status));
                                }
                                pictureItemCur.close();
                            }

                            gridPicture(gvPhotos);
                            adapter_pictureItems = new PicturesItemAdapter(JobDetailsActivity.this, pictureItem);
                            gvPhotos.setAdapter(adapter_pictureItems);

                            Cursor mCur = dbHelper.getTempDetailItem(edcid_login, edcid, roomId, itemId, 1);

                            // The fallback to the saved row applies only when the temp lookup
                            // returns null. An empty cursor skips both branches and leaves the
                            // fields as they were.
                            if (mCur == null)
                                mCur = dbHelper.getDetailsItemId(edcid_login, edcid, roomId, itemId, 1);
                            if (mCur != null) {
                                if (mCur.moveToNext()) {
                                    double detailCubicFeet = mCur.getDouble(mCur.getColumnIndex("cubicFeet"));
                                    String noGo = mCur.getString(mCur.getColumnIndex("noGo"));
                                    String noteList = mCur.getString(mCur.getColumnIndex("noteList"));
                                    int weight = mCur.getInt(mCur.getColumnIndex("weightDefault"));
                                    edtCubicFeet.setText(detailCubicFeet + "");
                                    edtWeight.setText(weight + "");
                                    edtNoteList.setText(noteList);

                                    if (noGo.equals("true")) {
                                        imgItemSwitchNoGo.setImageResource(R.drawable.ic_icon_switch_on);
                                        isSeletedNogo[0] = true;
                                    } else {
                                        imgItemSwitchNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                                        isSeletedNogo[0] = false;
                                    }

                                }
                                mCur.close();
                            } else {
                                edtNoteList.setText("");
                                edtCubicFeet.setText(cubicFeet + "");
                                edtWeight.setText("0");

                                imgItemSwitchNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                                isSeletedNogo[0] = false;
                            }
                            quantity[0] = 1;
                            txtItems.setText("# " + 1);
                        }

                        d.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });
                d.show();
            }
        });

        // NOTE LIST
        rLayoutNoteList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoteListDialog();
            }
        });


        // LEFT ARROW
        imgItemArrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid is about to be rebuilt for another unit, so the selection is dropped.
                // Otherwise ids checked on the previous unit would be deleted by the next
                // photo-button tap.
                countImgSelected = 0;
                storedPictureList.clear();
                imgPhotoItem.setImageResource(R.drawable.ic_icon_camera);

                // Unit numbers never go below 1. At #1 the tap only refreshes the label.
                if (quantity[0] == 1) {//LImit minimum 1 on ArrowLeft
                    txtItems.setText("# " + 1);
                } else if (quantity[0] > 1) {

                    // This is a pre-decrement, so the label shows the new unit and dtid1 below is
                    // the unit being left. Moving from #3 to #2 stores the form into the temp row
                    // for unit 3.
                    txtItems.setText("# " + --quantity[0]);

                    double inputCubicFeet = !edtCubicFeet.getText().toString().equals("") ? Double.parseDouble(edtCubicFeet.getText().toString()) : 0;
                    int weight = !edtWeight.getText().toString().equals("") ? Integer.parseInt(edtWeight.getText().toString()) : 0;
                    String noteList = edtNoteList.getText().toString();
                    String chkNogo = isSeletedNogo[0] ? "true" : "false";

                    int dtid1 = quantity[0] + 1;
                    // The action is "update" when a saved detail row exists for the unit and
                    // "create" otherwise. The last argument is 1 when a temp row already exists
                    // and 0 when not. Confirm replays these actions.
                    Cursor ct = dbHelper.getTempDetailItem(edcid_login, edcid, roomId, itemId, dtid1);
                    if (ct != null && ct.getCount() > 0) {
                        if (ct.moveToNext()) {
                            Cursor dt = dbHelper.getDetailsItemId(edcid_login, edcid, roomId, itemId, dtid1);
                            if (dt != null && dt.getCount() > 0) {
                                surveyFunc.saveTempItem(edcid_login, edcid, roomId, itemId, dtid1, inputCubicFeet, chkNogo, noteList, "true", "update", weight, 1);
                                dt.close();
                            } else {
                                surveyFunc.saveTempItem(edcid_login, edcid, roomId, itemId, dtid1, inputCubicFeet, chkNogo, noteList, "true", "create", weight, 1);
                            }
                        }
                        ct.close();
                    } else {
                        Cursor dt = dbHelper.getDetailsItemId(edcid_login, edcid, roomId, itemId, dtid1);
                        if (dt != null && dt.getCount() > 0) {
                            surveyFunc.saveTempItem(edcid_login, edcid, roomId, itemId, dtid1, inputCubicFeet, chkNogo, noteList, "true", "update", weight, 0);
                        } else {
                            surveyFunc.saveTempItem(edcid_login, edcid, roomId, itemId, dtid1, inputCubicFeet, chkNogo, noteList, "true", "create", weight, 0);
                        }
                    }
                    // dtIdForPicture follows the unit now shown.
                    dtIdForPicture = quantity[0];
                    pictureItem.clear();
                    gvPhotos.setAdapter(null);

                    pictureItem = new ArrayList<>();
                    Cursor pictureItemCur = dbHelper.getPictureItem(edcid_login, edcid, roomId, itemId, dtIdForPicture);
                    if (pictureItemCur != null && pictureItemCur.getCount() > 0) {
                        while (pictureItemCur.moveToNext()) {
                            String pictureId = pictureItemCur.getString(pictureItemCur.getColumnIndex("pictureId"));
                            String picName = pictureItemCur.getString(pictureItemCur.getColumnIndex("pictureName"));
                            String status = pictureItemCur.getString(pictureItemCur.getColumnIndex("status"));
                            pictureItem.add(new PictureItem(edcid_login, edcid, roomId, itemId, dtIdForPicture, pictureId, picName, status));
                        }
                        pictureItemCur.close();
                    }

                    gridPicture(gvPhotos);
                    adapter_pictureItems = new PicturesItemAdapter(JobDetailsActivity.this, pictureItem);
                    gvPhotos.setAdapter(adapter_pictureItems);


                    // The new unit's form comes from its pending temp row first, so edits made
                    // while browsing survive, and from the saved detail row otherwise.
                    Cursor mCur = dbHelper.getTempDetailItem(edcid_login, edcid, roomId, itemId, quantity[0]);
                    if (mCur == null)
                        mCur = dbHelper.getDetailsItemId(edcid_login, edcid, roomId, itemId, quantity[0]);
                    if (mCur != null) {
                        if (mCur.moveToNext()) {
                            double detailCubicFeet = mCur.getDouble(mCur.getColumnIndex("cubicFeet"));
                            String noGo = mCur.getString(mCur.getColumnIndex("noGo"));
                            String detailNoteList = mCur.getString(mCur.getColumnIndex("noteList"));
                            int detailWeight = mCur.getInt(mCur.getColumnIndex("weightDefault"));
                            edtCubicFeet.setText(detailCubicFeet + "");
                            edtWeight.setText(detailWeight + "");
                            edtNoteList.setText(detailNoteList);

                            if (noGo.equals("true")) {
                                imgItemSwitchNoGo.setImageResource(R.drawable.ic_icon_switch_on);
                                isSeletedNogo[0] = true;
                            } else {
                                imgItemSwitchNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                                isSeletedNogo[0] = false;
                            }

                        }
                        mCur.close();
                    } else {
                        edtNoteList.setText("");
                        edtCubicFeet.setText(cubicFeet + "");
                        edtWeight.setText("0");
                        imgItemSwitchNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                        isSeletedNogo[0] = false;
                    }
                }
            }
        });

        // RIGHT ARROW
        imgItemArrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countImgSelected = 0;
                storedPictureList.clear();
                imgPhotoItem.setImageResource(R.drawable.ic_icon_camera);

                int value_etQ = Integer.parseInt(txtItemValue.getText().toString());

                // The upper bound is the current total in txtItemValue, not the picker maximum.
                if (quantity[0] == value_etQ) {//LImit maximum of Quantity on ArrowRight
                    txtItems.setText("# " + quantity[0]);
                } else if (quantity[0] < value_etQ) {

                    txtItems.setText("# " + ++quantity[0]);

                    double inputCubicFeet = !edtCubicFeet.getText().toString().equals("") ? Double.parseDouble(edtCubicFeet.getText().toString()) : 0;
                    int weight = !edtWeight.getText().toString().equals("") ? Integer.parseInt(edtWeight.getText().toString()) : 0;
                    String noteList = edtNoteList.getText().toString();
                    String chkNogo = isSeletedNogo[0] ? "true" : "false";

                    // This mirrors the left arrow in the other direction. Moving from #2 to #3
                    // stores the form into the temp row for unit 2.
                    int dtid1 = quantity[0] - 1;
                    Cursor ct = dbHelper.getTempDetailItem(edcid_login, edcid, roomId, itemId, dtid1);
                    if (ct != null && ct.getCount() > 0) {
                        if (ct.moveToNext()) {
                            Cursor dt = dbHelper.getDetailsItemId(edcid_login, edcid, roomId, itemId, dtid1);
                            if (dt != null && dt.getCount() > 0) {
                                surveyFunc.saveTempItem(edcid_login, edcid, roomId, itemId, dtid1, inputCubicFeet, chkNogo, noteList, "true", "update", weight, 1);
                                dt.close();
                            } else {
                                surveyFunc.saveTempItem(edcid_login, edcid, roomId, itemId, dtid1, inputCubicFeet, chkNogo, noteList, "true", "create", weight, 1);
                            }
                        }
                        ct.close();
                    } else {
                        Cursor dt = dbHelper.getDetailsItemId(edcid_login, edcid, roomId, itemId, dtid1);
                        if (dt != null && dt.getCount() > 0) {
                            surveyFunc.saveTempItem(edcid_login, edcid, roomId, itemId, dtid1, inputCubicFeet, chkNogo, noteList, "true", "update", weight, 0);
                            dt.close();
                        } else {
                            surveyFunc.saveTempItem(edcid_login, edcid, roomId, itemId, dtid1, inputCubicFeet, chkNogo, noteList, "true", "create", weight, 0);
                        }
                    }

                    dtIdForPicture = quantity[0];
                    pictureItem.clear();
                    gvPhotos.setAdapter(null);

                    pictureItem = new ArrayList<>();
                    Cursor pictureItemCur = dbHelper.getPictureItem(edcid_login, edcid, roomId, itemId, dtIdForPicture);
                    if (pictureItemCur != null && pictureItemCur.getCount() > 0) {
                        while (pictureItemCur.moveToNext()) {
                            String pictureId = pictureItemCur.getString(pictureItemCur.getColumnIndex("pictureId"));
                            String picName = pictureItemCur.getString(pictureItemCur.getColumnIndex("pictureName"));
                            String status = pictureItemCur.getString(pictureItemCur.getColumnIndex("status"));
                            pictureItem.add(new PictureItem(edcid_login, edcid, roomId, itemId, dtIdForPicture, pictureId, picName, status));
                        }
                        pictureItemCur.close();
                    }

                    gridPicture(gvPhotos);
                    adapter_pictureItems = new PicturesItemAdapter(JobDetailsActivity.this, pictureItem);
                    gvPhotos.setAdapter(adapter_pictureItems);


                    Cursor mCur = dbHelper.getTempDetailItem(edcid_login, edcid, roomId, itemId, quantity[0]);
                    if (mCur == null)
                        mCur = dbHelper.getDetailsItemId(edcid_login, edcid, roomId, itemId, quantity[0]);
                    if (mCur != null) {
                        if (mCur.moveToNext()) {
                            double detailCubicFeet = mCur.getDouble(mCur.getColumnIndex("cubicFeet"));
                            String noGo = mCur.getString(mCur.getColumnIndex("noGo"));
                            String detailNoteList = mCur.getString(mCur.getColumnIndex("noteList"));
                            int detailWeight = mCur.getInt(mCur.getColumnIndex("weightDefault"));
                            edtCubicFeet.setText(detailCubicFeet + "");
                            edtWeight.setText(detailWeight + "");
                            edtNoteList.setText(detailNoteList);

                            if (noGo.equals("true")) {
                                imgItemSwitchNoGo.setImageResource(R.drawable.ic_icon_switch_on);
                                isSeletedNogo[0] = true;
                            } else {
                                imgItemSwitchNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                                isSeletedNogo[0] = false;
                            }

                        }
                        mCur.close();
                    } else {
                        // A unit with no row gets defaults: the cubicFeet argument, an empty
                        // weight, no note and NoGo off.
                        edtNoteList.setText("");
                        edtCubicFeet.setText(cubicFeet + "");
                        edtWeight.setText("");
                        imgItemSwitchNoGo.setImageResource(R.drawable.ic_icon_switch_off);
                        isSeletedNogo[0] = false;
                    }
                }
            }
        });

        // CONFIRM
        imgItemConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm in each-item mode first stores the shown unit's form the same way an
                // arrow move does. It then applies every pending temp row to the saved detail
                // rows, fills the remaining units, and settles the pictures.
                if (isSeletedEachitem) {

                    double inputCubicFeet = !edtCubicFeet.getText().toString().equals("") ? Double.parseDouble(edtCubicFeet.getText().toString()) : 0;
                    int weight = !edtWeight.getText().toString().equals("") ? Integer.parseInt(edtWeight.getText().toString()) : 0;
                    String noteList = edtNoteList.getText().toString();
                    String chkNogo = isSeletedNogo[0] ? "true" : "false";
                    int dtId = quantity[0];
                    dtIdForPicture = quantity[0];

                    Cursor ct = dbHelper.getTempDetailItem(edcid_login, edcid, roomId, itemId, dtId);
                    if (ct != null && ct.getCount() > 0) {
                        if (ct.moveToNext()) {

                            Cursor dt = dbHelper.getDetailsItemId(edcid_login, edcid, roomId, itemId, dtId);
                            if (dt != null && dt.getCount() > 0) {
                                surveyFunc.saveTempItem(edcid_login, edcid, roomId, itemId, dtId, inputCubicFeet, chkNogo, noteList, "true", "update", weight, 1);
                                dt.close();
                            } else {
                                surveyFunc.saveTempItem(edcid_login, edcid, roomId, itemId, dtId, inputCubicFeet, chkNogo, noteList, "true", "create", weight, 1);
                            }
                        }
                        ct.close();
                    } else {
                        Cursor dt = dbHelper.getDetailsItemId(edcid_login, edcid, roomId, itemId, dtId);
                        if (dt != null && dt.getCount() > 0) {
                            surveyFunc.saveTempItem(edcid_login, edcid, roomId, itemId, dtId, inputCubicFeet, chkNogo, noteList, "true", "update", weight, 0);
                            dt.close();
                        } else {
                            surveyFunc.saveTempItem(edcid_login, edcid, roomId, itemId, dtId, inputCubicFeet, chkNogo, noteList, "true", "create", weight, 0);
                        }
                    }

                    int value_etQ = Integer.parseInt(txtItemValue.getText().toString());
                    Cursor allMoveItemCur = dbHelper.getTempAllDetailItem(edcid_login, edcid, roomId, itemId);
                    if (allMoveItemCur != null && allMoveItemCur.getCount() > 0) {
                        // index1 ends at the number of temp rows plus 1, and the fill loop below
                        // starts from there. With 2 temp rows and a total of 5, units 3, 4 and 5
                        // get rows with the cubicFeet argument, NoGo "false", an empty note,
                        // editEachItem "true" and the weight read from the form.
                        int index1 = 1;
                        while (allMoveItemCur.moveToNext()) {
                            String status = allMoveItemCur.getString(allMoveItemCur.getColumnIndex("_action"));
                            index1++;
                            int detailsItemId_for_delete = allMoveItemCur.getInt(allMoveItemCur.getColumnIndex("detailsItemId"));
                            double cubicFeetDt = allMoveItemCur.getDouble(allMoveItemCur.getColumnIndex("cubicFeet"));
                            String noGodt = allMoveItemCur.getString(allMoveItemCur.getColumnIndex("noGo"));
                            String noteListdt = allMoveItemCur.getString(allMoveItemCur.getColumnIndex("noteList"));
                            String editItemdt = allMoveItemCur.getString(allMoveItemCur.getColumnIndex("editEachItem"));
                            int weightd1 = allMoveItemCur.getInt(allMoveItemCur.getColumnIndex("weightDefault"));
                            // APPLY THE PENDING ACTION OF EACH ITEM
                            switch (status) {
                                case "create":

                                    int value_etQ_confirm = Integer.valueOf(txtItemValue.getText().toString());

                                    surveyFunc.saveDetailtsItem2( edcid_login, edcid, roomId, itemId, detailsItemId_for_delete, cubicFeetDt, noGodt, noteListdt, editItemdt, weightd1, 0);

                                    Cursor itemsCur2 = dbHelper.getItem(edcid_login, edcid, roomId, itemId);
                                    if (itemsCur2 != null && itemsCur2.getCount() > 0) {
                                        // saveItem is tried with "true" first and repeated with
                                        // "false" only when it returns 0. The last argument is
                                        // "true" in this mode and "false" in the all-items branch.
                                        long saveResult = dbHelper.saveItem(edcid_login, edcid, roomId, itemId, value_etQ_confirm, "true", "true");
                                        if (saveResult == 0)
                                            dbHelper.saveItem(edcid_login, edcid, roomId, itemId, value_etQ_confirm, "false", "true");
                                        itemsCur2.close();
                                    } else {
                                        dbHelper.saveItems(edcid_login, edcid, roomId, itemId, "true", value_etQ_confirm, "true", 0);
                                    }
                                    break;
                                case "update":

                                    int value_etQ_confirm_1 = Integer.valueOf(txtItemValue.getText().toString());

                                    surveyFunc.saveDetailtsItem2(edcid_login, edcid, roomId, itemId, detailsItemId_for_delete, cubicFeetDt, noGodt, noteListdt, editItemdt, weightd1, 1);

                                    Cursor itemsCur3 = dbHelper.getItem(edcid_login, edcid, roomId, itemId);
                                    if (itemsCur3 != null && itemsCur3.getCount() > 0) {
                                        long saveResult2 = dbHelper.saveItem(edcid_login, edcid, roomId, itemId, value_etQ_confirm_1, "true", "true");
                                        if (saveResult2 == 0)
                                            dbHelper.saveItem(edcid_login, edcid, roomId, itemId, value_etQ_confirm_1, "false", "true");
                                        itemsCur3.close();
                                    } else {
                                        long saveResult2 = dbHelper.saveItem(edcid_login, edcid, roomId, itemId, value_etQ_confirm_1, "true", "true");
                                        if (saveResult2 == 0)
                                            dbHelper.saveItem(edcid_login, edcid, roomId, itemId, value_etQ_confirm_1, "false", "true");
                                    }
                                    break;
                                case "delete":
                                    dbHelper.deleteTempDetailsItemId(edcid_login, edcid, roomId, itemId, detailsItemId_for_delete);
                                    dbHelper.deleteDetailsItemId(edcid_login, edcid, roomId, itemId, detailsItemId_for_delete);

                                    break;
                            }
                        }
                        // delete and update details item status and update item status
                        dbHelper.deleteDetailsItemStatus(edcid_login, edcid, roomId, itemId);
                        for (int i = index1; i <= value_etQ; i++) {
                            Cursor dt = dbHelper.getDetailsItemId(edcid_login, edcid, roomId, itemId, i);
                            if (dt != null && dt.getCount() > 0) {
                                surveyFunc.saveDetailtsItem2(edcid_login, edcid, roomId, itemId, i, cubicFeet, "false", "", "true", weight, 1);
                                dt.close();
                            } else {
                                surveyFunc.saveDetailtsItem2(edcid_login, edcid, roomId, itemId, i, cubicFeet, "false", "", "true", weight, 0);
                            }
                        }
                        allMoveItemCur.close();
                        // Temp rows are cleared only after they have been applied.
                        dbHelper.deleteAllTempDetailsItem();
                    }

                    //PICTURE ITEMS
                    Cursor pictureItemCur = dbHelper.getAllPictureItem(edcid_login, edcid, roomId, itemId);
                    if (pictureItemCur != null && pictureItemCur.getCount() > 0) {
                        while (pictureItemCur.moveToNext()) {
                            String pictureId = pictureItemCur.getString(pictureItemCur.getColumnIndex("pictureId"));
                            String picName = pictureItemCur.getString(pictureItemCur.getColumnIndex("pictureName"));
                            String status = pictureItemCur.getString(pictureItemCur.getColumnIndex("tempStatus"));
                            String pRoomID = pictureItemCur.getString(pictureItemCur.getColumnIndex("roomId"));
                            String pItemID = pictureItemCur.getString(pictureItemCur.getColumnIndex("itemId"));
                            int detailsItemId = pictureItemCur.getInt(pictureItemCur.getColumnIndex("detailsItemId"));
                            switch (status) {
                                case "delete":
                                    dbHelper.deletePictureItemId(edcid_login, edcid, pRoomID, pItemID, detailsItemId, pictureId);
                                    deletePicture(picName);
                                    break;
                                case "save":
                                    dbHelper.updateStatusPictureItem(edcid_login, edcid, pRoomID, pItemID, detailsItemId, pictureId, "stored", "save");
                                    break;
                            }
                        }
                    }

                } else {
                    // All-items Confirm drops every temp and saved detail row of the item and
                    // removes pictures marked "delete". It then rewrites the item and its detail
                    // rows from the single form.
                    int value_etQ = Integer.parseInt(txtItemValue.getText().toString());
                    double inputCubicFeet = !edtCubicFeet.getText().toString().equals("") ? Double.valueOf(edtCubicFeet.getText().toString()) : 0;
                    int wieght = !edtWeight.getText().toString().equals("") ? Integer.valueOf(edtWeight.getText().toString()) : 0;
                    String noteList = edtNoteList.getText().toString();
                    int value_etQ_confirm = Integer.valueOf(txtItemValue.getText().toString());

                    dbHelper.deleteTempDetailsItem(edcid_login, edcid, roomId, itemId);
                    dbHelper.deleteDetailsItem(edcid_login, edcid, roomId, itemId);

                    //DELETE ALL PICTURE EXCEPT SAVE & STORED
                    Cursor pictureItemCur = dbHelper.getAllPictureItem(edcid_login, edcid, roomId, itemId);
                    if (pictureItemCur != null && pictureItemCur.getCount() > 0) {
                        while (pictureItemCur.moveToNext()) {
                            String pStatus = pictureItemCur.getString(pictureItemCur.getColumnIndex("tempStatus"));
                            String pictureId = pictureItemCur.getString(pictureItemCur.getColumnIndex("pictureId"));
                            String picName = pictureItemCur.getString(pictureItemCur.getColumnIndex("pictureName"));
                            int detailsItemId = pictureItemCur.getInt(pictureItemCur.getColumnIndex("detailsItemId"));
                            if (pStatus.equals("delete")) {
                                dbHelper.deletePictureItemId(edcid_login, edcid, roomId, itemId, detailsItemId, pictureId);
                                deletePicture(picName);
                            }
                        }
                    }

                    Cursor itemsCur = dbHelper.getItem(edcid_login, edcid, roomId, itemId);
                    if (itemsCur != null && itemsCur.getCount() > 0) {
                        long saveResult = dbHelper.saveItem(edcid_login, edcid, roomId, itemId, value_etQ_confirm, "true", "false");
                        if (saveResult == 0)
                            dbHelper.saveItem(edcid_login, edcid, roomId, itemId, value_etQ_confirm, "false", "false");
                        Cursor dt = dbHelper.getDetailsItems(edcid_login, edcid, roomId, itemId, "false");
                        if (dt != null && dt.getCount() > 0) {
                            while (dt.moveToNext()) {
                                int dtID = dt.getInt(dt.getColumnIndex("detailsItemId"));
                                surveyFunc.saveDetailtsItem2(edcid_login, edcid, roomId, itemId, dtID, inputCubicFeet, "false", noteList, "false", wieght, 1);
                            }
                            dt.close();
                        } else {
                            // With no detail rows left, one row is written per unit. A total of 3
                            // gives ids 1, 2 and 3 with the same cubic feet and weight, and the
                            // note only on id 1.
                            for (int i = 1; i <= value_etQ; i++) {
                                if (i == 1) {
                                    surveyFunc.saveDetailtsItem2(edcid_login, edcid, roomId, itemId, i, inputCubicFeet, "false", noteList, "false", wieght, 0);
                                } else {
                                    surveyFunc.saveDetailtsItem2(edcid_login, edcid, roomId, itemId, i, inputCubicFeet, "false", "", "false", wieght, 0);
                                }
                            }
                        }
                        itemsCur.close();
                    } else {
                        // An item with no row yet gets a new item row and a single detail row with
                        // id 1.
                        dbHelper.saveItems(edcid_login, edcid, roomId, itemId, "true", value_etQ_confirm, "false", 0);
                        surveyFunc.saveDetailtsItem2(edcid_login, edcid, roomId, itemId, 1, cubicFeet, "false", noteList, "false", wieght, 0);
                    }

                    //PICTURE ITEMS SAVE & STORED
                    Cursor pItemCur1 = dbHelper.getAllPictureItem(edcid_login, edcid, roomId, itemId);
                    if (pItemCur1 != null && pItemCur1.getCount() > 0) {
                        while (pItemCur1.moveToNext()) {
                            String pictureId = pItemCur1.getString(pItemCur1.getColumnIndex("pictureId"));
                            String picName = pItemCur1.getString(pItemCur1.getColumnIndex("pictureName"));
                            String status = pItemCur1.getString(pItemCur1.getColumnIndex("tempStatus"));
                            String pRoomID = pItemCur1.getString(pItemCur1.getColumnIndex("roomId"));
                            String pItemID = pItemCur1.getString(pItemCur1.getColumnIndex("itemId"));
                            int detailsItemId = pItemCur1.getInt(pItemCur1.getColumnIndex("detailsItemId"));
                            switch (status) {
                                case "delete":
                                    dbHelper.deletePictureItemId(edcid_login, edcid, pRoomID, pItemID, detailsItemId, pictureId);
                                    deletePicture(picName);
                                    break;
                                case "save":
                                    dbHelper.updateStatusPictureItem(edcid_login, edcid, pRoomID, pItemID, detailsItemId, pictureId, "stored", "save");
                                    break;
                            }
                        }
                    }

                    dbHelper.deleteAllTempDetailsItem();

                }


                alertDialogNote.dismiss();
                new DetailItemsAsync(selectedOption, roomId, isItemCategory, itemCategoryId, false, 0, false).execute();
            }
        });

        //CANCEL DIALOG
        btnCancel.setOnClickListener(view -> {
            dbHelper.deleteAllTempDetailsItem();
            Cursor pictureItemCur = dbHelper.detelePictureItemWithoutSaving(edcid_login, edcid, roomId, itemId);
            if (pictureItemCur != null && pictureItemCur.getCount() > 0) {
                while (pictureItemCur.moveToNext()) {
                    String pictureId = pictureItemCur.getString(pictureItemCur.getColumnIndex("pictureId"));
                    String picName = pictureItemCur.getString(pictureItemCur.getColumnIndex("pictureName"));
                    int detailsItemId = pictureItemCur.getInt(pictureItemCur.getColumnIndex("detailsItemId"));
                    dbHelper.deletePictureItemId(edcid_login, edcid, roomId, itemId, detailsItemId, pictureId);
                    deletePicture(picName);
                }
            }
            dbHelper.updateAllStatusPictureItem(edcid_login, edcid, roomId, itemId, "stored");

            if (addedDetailsIdList.size() != 0) {
                for (int i : addedDetailsIdList)
                    surveyFunc.saveDetailtsItem2(edcid_login, edcid, roomId, itemId, i, cubicFeet, "false", "", "false", 0, 3);
            }
            alertDialogNote.dismiss();
        });

        alertDialogNote.show();
        // This is set after show(), once the dialog window exists, so the dialog spans the full
        // width and wraps its content height.
        alertDialogNote.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

}
