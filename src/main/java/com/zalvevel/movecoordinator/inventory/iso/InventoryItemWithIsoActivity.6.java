package com.zalvevel.movecoordinator.inventory.iso;

import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISOPreparationItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows one inventory item with its ISO preparation options. Selection state lives in the boolean
 * fields below. LoadDataItem sets them from the stored row and then uses them to mark the
 * preparation list.
 */
public class InventoryItemWithIsoActivity extends AppCompatActivity implements View.OnClickListener {

    /*
     * Fills the item screen from the loaded inventory and damage cursors, then sets up
     * the photo grid and the preparation list.
     */
    private class LoadDataItem extends AsyncTask<Void, Void, HashMap<String, Cursor>> {

        private String inventoryItemId;

        /**
         * Runs on the UI thread after the load finishes. It copies the first inventory row into
         * the views and selection flags, then builds the photo grid and the preparation list. The
         * preparation list reads those flags, so the cursor part must run first.
         */
        @Override
        protected void onPostExecute(HashMap<String, Cursor> data) {
            super.onPostExecute(data);


            // The map must hold "inventoryData". "damages" is optional and treated as absent when
            // its key is missing.
            Cursor inventoryData = data.get("inventoryData");
            Cursor damages = null;
            if (data.containsKey("damages")) {
                damages = data.get("damages");
            }

            String strDamages = "";

            try {

                String itemId = "";

                if (inventoryData != null) {

                    if (inventoryData.getCount() > 0) {
                        // Only the first row is read.
                        if (inventoryData.moveToNext()) {
                            inventoryData.getString(inventoryData.getColumnIndexOrThrow("roomId"));
                            itemId = inventoryData.getString(inventoryData.getColumnIndexOrThrow("itemId"));

                            String color = inventoryData.getString(inventoryData.getColumnIndexOrThrow("color"));
                            String lot = inventoryData.getString(inventoryData.getColumnIndexOrThrow("lot"));
                            String sticker = inventoryData.getString(inventoryData.getColumnIndexOrThrow("sticker"));
                            String hv = inventoryData.getString(inventoryData.getColumnIndexOrThrow("hv"));
                            String fa = inventoryData.getString(inventoryData.getColumnIndexOrThrow("fa"));
                            String ngo = inventoryData.getString(inventoryData.getColumnIndexOrThrow("ngo"));
                            String cp = inventoryData.getString(inventoryData.getColumnIndexOrThrow("cp"));
                            String pbo = inventoryData.getString(inventoryData.getColumnIndexOrThrow("pbo"));

                            String sp = inventoryData.getString(inventoryData.getColumnIndexOrThrow("sp"));
                            inventoryData.getString(inventoryData.getColumnIndexOrThrow("conditions"));
                            String contents = inventoryData.getString(inventoryData.getColumnIndexOrThrow("contents"));
                            // seal and weight must be stored as integer text. parseInt throws
                            // NumberFormatException for null or other text, and only
                            // SQLiteException is caught, though the finally block still closes
                            // both cursors.
                            int seal = Integer.parseInt(inventoryData.getString(inventoryData.getColumnIndexOrThrow("seal")));
                            int weight = Integer.parseInt(inventoryData.getString(inventoryData.getColumnIndexOrThrow("weight")));
                            String notes = inventoryData.getString(inventoryData.getColumnIndexOrThrow("notes"));
                            typeItem = inventoryData.getString(inventoryData.getColumnIndexOrThrow("typeItem"));
                            InventoryItemWithIsoActivity.this.lot = lot;
                            InventoryItemWithIsoActivity.this.sticker = sticker;
                            InventoryItemWithIsoActivity.this.color = color;

                            String od = inventoryData.getString(inventoryData.getColumnIndexOrThrow("od"));
                            String cd = inventoryData.getString(inventoryData.getColumnIndexOrThrow("cd"));
                            String dbo = inventoryData.getString(inventoryData.getColumnIndexOrThrow("dbo"));
                            String mcu = inventoryData.getString(inventoryData.getColumnIndexOrThrow("mcu"));
                            String locked = inventoryData.getString(inventoryData.getColumnIndexOrThrow("locked"));
                            String other = inventoryData.getString(inventoryData.getColumnIndexOrThrow("other"));
                            String ptp = inventoryData.getString(inventoryData.getColumnIndexOrThrow("ptp"));
                            String co = inventoryData.getString(inventoryData.getColumnIndexOrThrow("co"));
                            String cw = inventoryData.getString(inventoryData.getColumnIndexOrThrow("cw"));
                            String make = inventoryData.getString(inventoryData.getColumnIndexOrThrow("make"));
                            String model = inventoryData.getString(inventoryData.getColumnIndexOrThrow("model"));
                            String serial = inventoryData.getString(inventoryData.getColumnIndexOrThrow("serial"));
                            double cubicFeet = inventoryData.getDouble(inventoryData.getColumnIndexOrThrow("cubic_feet"));

                            Cursor rgbColor = dbHelper.getColors(edcid_login, color);

                            // With no color row the circle stays black, rgb(0, 0, 0).
                            int red = 0, green = 0, blue = 0;

                            if (rgbColor != null) {

                                try {
                                    if (rgbColor.getCount() > 0) {
                                        if (rgbColor.moveToNext()) {
                                            String rgb = rgbColor.getString(rgbColor.getColumnIndexOrThrow("colorCode"));
                                            // colorCode must hold at least three comma-separated
                                            // integers. For example, "255,128,0" gives red 255,
                                            // green 128 and blue 0. Fewer parts throw
                                            // ArrayIndexOutOfBoundsException, which the
                                            // SQLiteException catch does not handle.
                                            String[] rgbArray = rgb.split(",");

                                            red = Integer.parseInt(rgbArray[0]);
                                            green = Integer.parseInt(rgbArray[1]);
                                            blue = Integer.parseInt(rgbArray[2]);
                                        }
                                    }
                                } catch (SQLiteException e) {
                                    e.printStackTrace();
                                } finally {

                                    if (rgbColor != null) {
                                        if (!rgbColor.isClosed()) rgbColor.close();
                                    }
                                }
                            }

                            // The background must be a GradientDrawable or this cast fails.
                            GradientDrawable gd = (GradientDrawable) miniCircle.getBackground();

                            gd.setColor(Color.rgb(red, green, blue));

                            // The mask keeps only the size bits. An undefined size matches no
                            // case, and the circle keeps its current stroke.
                            int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREEN_LAYOUT_SIZE_MASK;

                            switch(screenSize) {
                                case Configuration.SCREEN_LAYOUT_SIZE_SMALL:
                                case Configuration.SCREEN_LAYOUT_SIZE_NORMAL:
                                    // Stroke widths are in pixels: 2 on small and normal screens,
                                    // 4 on large and extra-large ones.
                                    gd.setStroke(2, Color.rgb(128, 128, 128));
                                    break;
                                case Configuration.SCREEN_LAYOUT_SIZE_LARGE:
                                case Configuration.SCREEN_LAYOUT_SIZE_XLARGE:
                                    gd.setStroke(4, Color.rgb(128, 128, 128));
                                    break;
                            }

                            txtLotCorretive.setText(lot + " - " + sticker);

                            // Names are looked up as an item first, then as a carton. Only when
                            // both lookups are empty is the type set to "carton" and the raw id
                            // shown. An empty or null itemId leaves the previous selection in
                            // place.
                            if (itemId != null) {
                                if (!itemId.trim().equals("")) {
                                    selectedItemId = itemId;
                                    selectedItemName = inventoryFunctions.getNamePerItem(edcid_login, itemId);
                                    selectedItemType = "item";

                                    if (selectedItemName.equals("")) {
                                        selectedItemName = inventoryFunctions.getNamePerCarton(edcid_login, itemId);
                                        if (selectedItemName.equals("")) {
                                            selectedItemType = "carton";
                                            selectedItemName = itemId;
                                        }
                                    }
                                }
                            }

                            edtItem.setText(selectedItemName);

                            edtContents.setText(contents);
                            edtMake.setText(make);
                            edtModel.setText(model);
                            edtSerial.setText(serial);
                            // Concatenation prints the double as is, so 12 becomes "12.0".
                            edtCubicFeet.setText("" + cubicFeet);

                            // Zero means unset and shows an empty field. A seal of 1234 shows
                            // "1234".
                            if (seal == 0) edtSeal.setText("");
                            else edtSeal.setText("" + seal);

                            if (weight != 0) edtWeight.setText("" + weight);
                            else edtWeight.setText("");

                            // String concatenation turns a null notes column into the text "null".
                            edtNotes.setText("" + notes);

                            // typeItem and the flag columns below must be non-null, since equals
                            // is called on them. "YES" is the only value that turns a flag on.
                            if (typeItem.equals("pack")) {
                                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_selected);
                                imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                                selectedProgear = false;
                                selectedSP = false;
                                typeItem = "pack";
                                trCubicFeet.setVisibility(View.VISIBLE);
                                tbRow.setVisibility(View.GONE);
                                disableControlItemOptions();
                            } else if (typeItem.equals("item")) {
                                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_unselected);
                                imgItem.setImageResource(R.drawable.ic_icon_furniture_seleted);
                                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                                tbRow.setVisibility(View.GONE);
                                enableControlItemOptions();
                                selectedProgear = false;
                                selectedSP = false;
                                typeItem = "item";
                            } else if (typeItem.equals("progear")) {
                                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_unselected);
                                imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory_progear);
                                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                                selectedProgear = true;
                                selectedSP = false;
                                typeItem = "progear";
                                disableControlItemOptions();

                                // sp is only consulted for progear. The other types force
                                // selectedSP to false.
                                if (sp.equals("YES")) {
                                    selectedSP = true;
                                    imgSp.setImageResource(R.drawable.ic_icon_inventory_sp_selected);
                                } else {
                                    selectedSP = false;
                                    imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                                }

                                // tbRow is shown only for progear. The pack and item branches hide
                                // it.
                                if (tbRow.getVisibility() == View.GONE) {
                                    tbRow.setVisibility(View.VISIBLE);
                                }

                                // For progear, the cubic feet row depends on an ISO carton
                                // existing for the item. Pack always shows it, and item leaves its
                                // visibility unchanged.
                                if (inventoryFunctions.existsISOCarton(edcid_login, itemId)) {
                                    trCubicFeet.setVisibility(View.VISIBLE);
                                } else
                                    trCubicFeet.setVisibility(View.GONE);
                            }

                            if (hv.equals("YES")) {
                                imgHV.setImageResource(R.drawable.ic_icon_over_check_inventory);
                                selectedHighValue = true;
                            } else {
                                imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                                selectedHighValue = false;
                            }

                            if (fa.equals("YES")) {
                                imgFA.setImageResource(R.drawable.ic_icon_over_check_inventory);
                                selectedFirearm = true;

                                // This block runs after the type block, so the firearm controls
                                // are set after the item options that the type branch already
                                // enabled or disabled.
                                if (typeItem.equals("item")) {
                                    enableControlsFirearms();
                                } else {
                                    enableControlsFirearmsPack();
                                }
                            } else {
                                imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                                selectedFirearm = false;
                            }

                            if (ngo.equals("YES")) {
                                imgNoGo.setImageResource(R.drawable.ic_icon_over_check_inventory);
                                selectedNoGo = true;
                            } else {
                                imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                                selectedNoGo = false;
                            }

                            // These flags are only ever set to true here, so a true left from
                            // earlier stays even when the column is not "YES". Both od and dbo
                            // feed selectedOwnerDis.
                            if (ptp.equals("YES")) selectedPTP = true;
                            if (locked.equals("YES")) selectedLocked = true;
                            if (od.equals("YES")) selectedOwnerDis = true;
                            if (other.equals("YES")) selectedOther = true;
                            if (cd.equals("YES")) selectedCD = true;
                            if (dbo.equals("YES")) selectedOwnerDis = true;
                            if (mcu.equals("YES")) selectedMCU = true;
                            if (pbo.equals("YES")) selectedPBO = true;
                            if (cp.equals("YES")) selectedPBC = true;
                            if (co.equals("YES")) selectedCO = true;
                            if (cw.equals("YES")) selectedCW = true;


                        }
                    }
                }

                if (damages != null) {
                    // Rows are joined as "damage/location" with "; " between them and none after
                    // the last. For example, two rows give "Scratch/Top; Dent/Side". An empty
                    // cursor leaves the field blank.
                    while (damages.moveToNext()) {
                        damages.getString(damages.getColumnIndexOrThrow("id"));
                        String damage = damages.getString(damages.getColumnIndexOrThrow("damage")) + "/" + damages.getString(damages.getColumnIndexOrThrow("location"));

                        String semicolon = "; ";

                        if (damages.isLast())
                            semicolon = "";

                        strDamages += damage + semicolon;
                    }

                    edtConditions.setText(strDamages);
                } else
                    edtConditions.setText("");

            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                // Both cursors are closed here whether or not reading them failed, so neither may
                // be used after this block.
                if (inventoryData != null) {
                    inventoryData.close();
                }
                if (damages != null) {
                    damages.close();
                }
            }

            // The old adapter is detached before the picture list is rebuilt.
            gvPhotos.setAdapter(null);
            pictureItem = new ArrayList<>();
            // This reads the task's own inventoryItemId field, which hides the activity field of
            // the same name.
            pictureItem = listPictures(inventoryItemId);

            gridPicture(gvPhotos);

            adapter_pictures = new PicturesItemAdapter(InventoryItemWithIsoActivity.this, pictureItem);
            gvPhotos.setAdapter(adapter_pictures);

            // Each entry is replaced by a copy carrying the matching selected flag. A code that
            // none of the cases match becomes a blank ISOPreparationItem, and getCode() must not
            // return null.
            preparationItems = inventoryFunctions.getPreparationISO(edcid_login);

            int index = 0;

            for (ISOPreparationItem item: preparationItems) {

                ISOPreparationItem isoPreparationItem = new ISOPreparationItem();

                if (item.getCode().equals("01")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedCD);
                }

                if (item.getCode().equals("02")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedOwnerDis);
                }

                if (item.getCode().equals("03")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedLocked);
                }

                if (item.getCode().equals("04")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedMCU);
                }

                if (item.getCode().equals("05")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedPBC);
                }

                if (item.getCode().equals("06")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedPBO);
                }

                if (item.getCode().equals("07")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedPTP);
                }

                if (item.getCode().equals("99")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedOther);
                }

                if (item.getCode().equals("FA")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedFirearm);
                }

                if (item.getCode().equals("HV")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedHighValue);
                }

                if (item.getCode().equals("CO")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedCO);
                }

                if (item.getCode().equals("CW")) {
                    isoPreparationItem.setDisplayName(item.getDisplayName());
                    isoPreparationItem.setCode(item.getCode());
                    isoPreparationItem.setLvl1Name(item.getLvl1Name());
                    isoPreparationItem.setSelected(selectedCW);
                }

                // Replacing elements with set() during the for-each loop is allowed because it
                // does not change the list size, so the iterator does not fail. index must advance
                // once per element to stay aligned with the loop.
                preparationItems.set(index, isoPreparationItem);

                index++;
            }

            // Preparation options are laid out three per row.
            preparationsList.setLayoutManager(new GridLayoutManager(InventoryItemWithIsoActivity.this, 3));
            preparationsISOAdapter = new PreparationsISOAdapter(preparationItems);
            preparationsList.setAdapter(preparationsISOAdapter);

        }
    }

    private List<Pictures> pictureItem;
    private PicturesItemAdapter adapter_pictures;
    private InventoryFunctions inventoryFunctions;
    private List<ISOPreparationItem> preparationItems;
    private PreparationsISOAdapter preparationsISOAdapter;
    private TextView txtLotCorretive;
    private EditText edtItem, edtContents, edtMake, edtModel, edtSerial, edtCubicFeet,
            edtSeal, edtWeight, edtNotes, edtConditions;
    private ImageView imgPack, imgItem, imgProgear, imgSp, imgHV, imgFA, imgNoGo;
    private GridView gvPhotos;
    private TableRow trCubicFeet;
    private RecyclerView preparationsList;
    private RelativeLayout miniCircle;

    /**
     * Each flag mirrors a "YES" column of the stored item. LoadDataItem shows which column feeds
     * which flag.
     */
    private boolean selectedProgear, selectedSP,
            selectedHighValue, selectedFirearm, selectedNoGo,
            selectedCD, selectedPTP, selectedOwnerDis, selectedLocked,
            selectedOther, selectedPBC, selectedPBO, selectedMCU, selectedCO, selectedCW;
    private String edcid_login, inventoryItemId, typeItem, selectedItemId,
            selectedItemType, color, lot, sticker, selectedItemName;
    private MoveDBHelper dbHelper;
    private TableRow tbRow;

}
