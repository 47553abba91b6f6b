package com.zalvevel.movecoordinator.inventory.iso;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

// Inventory item screen for ISO inventories. Handles the click actions: adding, copying and saving
// an item, moving between items, and toggling the item options.
public class InventoryItemWithIsoActivity extends AppCompatActivity implements View.OnClickListener {

    private MoveDBHelper dbHelper;
    private String edcid;
    private String edcid_login;
    private String roomId;
    private String selectedItemId;
    private String selectedParentItemId;
    private String selectedItemType;
    private boolean selectedHighValue;
    private boolean selectedNoGo;
    private boolean selectedProgear;
    private boolean selectedFirearm;
    private boolean selectedCD;
    private boolean selectedPBC;
    private boolean selectedPBO;
    private boolean selectedCO;
    private boolean selectedCW;
    private boolean selectedSP;
    private boolean selectedLocked;
    private boolean selectedOther;
    private boolean selectedMCU;
    private boolean selectedOwnerDis;
    private boolean selectedPTP;
    /**
     * Key of the shown item's row. Every insert from this screen is followed by a fresh UUID,
     * except finish, which keeps the item on screen.
     */
    private String inventoryItemId;
    private String lot;
    private String sticker;
    /**
     * The type icons set this to pack, progear or item, and the save paths branch on that text.
     */
    private String typeItem;
    private String color;

    private TableRow tbRow;

    private EditText edtItem;

    private EditText edtContents;
    private EditText edtSeal;
    private EditText edtMake;
    private EditText edtModel;
    private EditText edtSerial;
    private EditText edtWeight;
    private EditText edtNotes;
    private ImageView imgProgear;
    private ImageView imgSp;
    private ImageView imgPack;
    private ImageView imgHV;
    private ImageView imgFA;
    private ImageView imgNoGo;
    private ImageView imgCatalogItem;
    private EditText edtCubicFeet;
    private EditText edtItemInventoryCI;
    private EditText edtItemInventoryCaliber;
    private TableRow trCubicFeet;

    /**
     * Set after finish inserts the shown item. Copy then only starts a new item instead of storing
     * one.
     */
    private boolean isFinishItem;
    private ImageView imgItem;

    /**
     * Ids of the room's items in query order, rebuilt by finish. Previous and next move through
     * this list.
     */
    private List<String> listItemIds;
    private ImageView imgNext;
    private ImageView imgPrev;

    private RelativeLayout miniCircle;
    /**
     * Compared as text with YES and NO.
     */
    private String isNew;

    private InventoryFunctions inventoryFunctions;

    /**
     * Handles every clickable view of the screen. The add, copy and finish paths validate the form
     * the same way. An item counts as saved exactly when a row with inventoryItemId exists.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_addItemInventory:

                // No row means the shown item is unsaved, so it is validated and inserted. An item
                // already stored is not written again here; the form is only cleared for a new
                // one.
                if (dbHelper.getInventoryItemISO(edcid_login, edcid, inventoryItemId) == null) {

                    String makeValue = "";
                    String modelValue = "";
                    String serialValue = "";
                    String caliberValue = "";
                    // itemId and parentItemId come from the selection fields, not from the typed
                    // item text.
                    String itemId = selectedItemId;
                    String parentItemId = selectedParentItemId;
                    // Stays 0 when the cubic feet field is empty, and is then stored as "0.0".
                    double cubicFeet = 0;

                    // Only the length is checked, so text of only spaces passes. The break leaves
                    // the switch without saving or clearing anything.
                    if (edtItem.getText().length() <= 0) {
                        showMessage("an item");
                        break;
                    }

                    // Both stay 0 unless read below. Weight is read only for progear, so a weight
                    // typed for a pack or item is stored as 0.
                    int seal = 0;
                    int weight = 0;

                    // Flags are stored as the text YES or NO. On every branch hv ends up YES
                    // exactly when high value is selected, even when the save is then refused.
                    String hv = "NO";
                    String fa = "NO";
                    String sp = "NO";
                    String pbc = "NO";
                    String pbo = "NO";
                    String co = "NO";
                    String cw = "NO";
                    String od = "NO";
                    String cd = "NO";
                    String mcu = "NO";
                    String l = "NO";
                    String ptp = "NO";
                    String other = "NO";
                    String conditions = "NO";
                    String contents = "";
                    String notes = "";
                    String colorItem = "";
                    // Cleared by the first missing required field. The checks are nested, so each
                    // message names only that first gap, and the user finds the next one on the
                    // next tap.
                    boolean insert = true;
                    // Progear needs a weight before anything else is checked. High value then
                    // takes precedence over firearm: with both selected only the seal is required,
                    // and make, model, serial and caliber are not.
                    if (selectedProgear) {
                        if (edtWeight.getText().length() > 0) {
                            // parseInt throws NumberFormatException for text that is not a whole
                            // number, and nothing in this method catches it.
                            weight = Integer.parseInt(edtWeight.getText().toString());

                            if (selectedHighValue) {
                                if (edtSeal.getText().length() > 0) {
                                    seal = Integer.parseInt(edtSeal.getText().toString());
                                    hv = "YES";
                                    insert = true;
                                } else {
                                    insert = false;
                                    showMessage("a seal number");
                                    hv = "YES";
                                }
                            } else if (selectedFirearm) {
                                // Firearm fields are checked in the order make, model, serial,
                                // caliber. trim makes a field of only spaces count as empty, but
                                // the untrimmed text is what gets stored.
                                if (!edtMake.getText().toString().trim().equals("")) {
                                    makeValue = edtMake.getText().toString();
                                    if (!edtModel.getText().toString().trim().equals("")) {
                                        modelValue  = edtModel.getText().toString();
                                        if (!edtSerial.getText().toString().trim().equals("")) {
                                            serialValue = edtSerial.getText().toString();
                                            if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {

                                                caliberValue = edtItemInventoryCaliber.getText().toString();
                                                hv = "NO";
                                                insert = true;
                                            } else {
                                                insert = false;
                                                showMessage("a Caliber");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a Serial number");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = false;
                                        showMessage("a model");
                                        hv = "NO";
                                    }
                                } else {
                                    insert = false;
                                    showMessage("a make");
                                    hv = "NO";
                                }
                            } else {
                                insert = true;
                                hv = "NO";
                            }

                        } else {
                            insert = false;
                            showMessage("a weight");
                            hv = "NO";

                        }
                    } else {
                        // Without progear no weight is required. The same high value and firearm
                        // rules then apply.
                        if (selectedHighValue) {
                            if (edtSeal.getText().length() > 0) {
                                seal = Integer.parseInt(edtSeal.getText().toString());
                                hv = "YES";
                                insert = true;
                            } else {
                                insert = false;
                                showMessage("a seal number");
                                hv = "YES";

                            }
                        } else {
                            if (selectedFirearm) {
                                if (!edtMake.getText().toString().trim().equals("")) {
                                    makeValue = edtMake.getText().toString();
                                    if (!edtModel.getText().toString().trim().equals("")) {
                                        modelValue  = edtModel.getText().toString();
                                        if (!edtSerial.getText().toString().trim().equals("")) {
                                            serialValue = edtSerial.getText().toString();
                                            if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {
                                                caliberValue = edtItemInventoryCaliber.getText().toString();
                                                hv = "NO";
                                                insert = true;
                                            } else {
                                                insert = false;
                                                showMessage("a Caliber");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a Serial number");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = false;
                                        showMessage("a model");
                                        hv = "NO";
                                    }
                                } else {
                                    insert = false;
                                    showMessage("a make");
                                    hv = "NO";
                                }
                            } else {
                                insert = true;
                                hv = "NO";
                            }
                        }
                    }

                    // Unlike the copy and finish paths, a typed seal is stored here even when high
                    // value is not selected. parseInt throws on text that is not a whole number.
                    if (edtSeal.getText().length() > 0) {
                        seal = Integer.parseInt(edtSeal.getText().toString());
                    }

                    if (edtContents.getText().length() > 0) {
                        contents = edtContents.getText().toString();
                    }

                    if (edtNotes.getText().length() > 0) {
                        notes = edtNotes.getText().toString();
                    }

                    // parseDouble accepts forms such as "12" or "12.5" and throws on other text.
                    // The value is stored as text, so 12 becomes "12.0".
                    if (edtCubicFeet.getText().length() > 0) {
                        cubicFeet = Double.parseDouble(edtCubicFeet.getText().toString());
                    }


                    // For catalog items the colour, make, model and serial are taken whenever
                    // filled, firearm or not. For pack and progear they are only kept through the
                    // firearm checks above.
                    if (typeItem.equals("item")) {
                        if (edtItemInventoryCI.getText().length() > 0) {
                            colorItem = edtItemInventoryCI.getText().toString();
                        }

                        if (edtMake.getText().length() > 0) {
                            makeValue = edtMake.getText().toString();
                        }

                        if (edtModel.getText().length() > 0) {
                            modelValue  = edtModel.getText().toString();
                        }

                        if (edtSerial.getText().length() > 0) {
                            serialValue = edtSerial.getText().toString();
                        }

                    }


                    // fa follows the firearm toggle by itself. With high value also selected, an
                    // item is flagged as a firearm without its firearm fields having been
                    // required.
                    if (selectedFirearm) {
                        fa = "YES";
                    } else {
                        fa = "NO";
                    }

                    if (selectedSP) {
                        sp = "YES";
                    } else {
                        sp = "NO";
                    }

                    if (selectedCD) {
                        cd = "YES";
                    } else {
                        cd = "NO";
                    }

                    if (selectedOwnerDis) {
                        od = "YES";
                    } else {
                        od = "NO";
                    }

                    if (selectedMCU) {
                        mcu = "YES";
                    } else {
                        mcu = "NO";
                    }

                    if (selectedLocked) {
                        l = "YES";
                    } else {
                        l = "NO";
                    }

                    if (selectedOther) {
                        other = "YES";
                    } else {
                        other = "NO";
                    }

                    if (selectedPTP) {
                        ptp = "YES";
                    } else {
                        ptp = "NO";
                    }
                    if (selectedPBC) {
                        pbc = "YES";
                    } else {
                        pbc = "NO";
                    }
                    if (selectedPBO) {
                        pbo = "YES";
                    } else {
                        pbo = "NO";
                    }
                    if (selectedCO) {
                        co = "YES";
                    } else {
                        co = "NO";
                    }
                    if (selectedCW) {
                        cw = "YES";
                    } else {
                        cw = "NO";
                    }
                    // Nothing is stored while a required field is missing. The form keeps its
                    // content, so the user can complete it and tap again.
                    if (insert) {

                        HashMap<String, String> hashConditions = new HashMap<>();
                        hashConditions.put("edcidLogin", edcid_login);
                        hashConditions.put("edcid", edcid);
                        hashConditions.put("inventoryItemId", inventoryItemId);
                        // conditions is YES whenever the helper returns a cursor, whatever its row
                        // count. The copy path counts rows instead.
                        Cursor resultConditions = dbHelper.getInventoryItemConditionsISO(hashConditions);
                        if (resultConditions != null) {

                            conditions = "YES";
                        } else {
                            conditions = "NO";
                        }

                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("edcidLogin", edcid_login);
                        hashMap.put("edcid", edcid);
                        // The insert key is "id", while the update on finish sends the same value
                        // under "inventoryItemId".
                        hashMap.put("id", inventoryItemId);
                        hashMap.put("roomId", roomId);
                        hashMap.put("itemId", itemId);
                        hashMap.put("color", color);
                        // String.valueOf on a null String gives the text "null", so a missing lot
                        // or sticker is stored as that word.
                        hashMap.put("lot", String.valueOf(lot));
                        hashMap.put("sticker", String.valueOf(sticker));
                        hashMap.put("hv", hv);
                        hashMap.put("fa", fa);
                        hashMap.put("sp", sp);
                        hashMap.put("conditions", conditions);
                        hashMap.put("contents", contents);
                        hashMap.put("seal", String.valueOf(seal));
                        hashMap.put("weight", String.valueOf(weight));
                        hashMap.put("notes", notes);
                        hashMap.put("typeItem", typeItem);
                        hashMap.put("od", od);
                        hashMap.put("cd", cd);
                        hashMap.put("mcu", mcu);
                        hashMap.put("ptp", ptp);
                        hashMap.put("other", other);
                        hashMap.put("l", l);
                        // The logged-in id doubles as the specialist id.
                        hashMap.put("specialistId", edcid_login);
                        hashMap.put("pbc", pbc);
                        hashMap.put("pbo", pbo);
                        hashMap.put("co", co);
                        hashMap.put("cw", cw);
                        hashMap.put("make", makeValue);
                        hashMap.put("model", modelValue);
                        hashMap.put("serial", serialValue);
                        hashMap.put("caliber", caliberValue);
                        hashMap.put("colorItem", colorItem);
                        hashMap.put("cubicFeet", String.valueOf(cubicFeet));
                        hashMap.put("itemTypeSelected", selectedItemType);
                        hashMap.put("parentItemId", parentItemId);

                        inventoryFunctions.insertInventoryItemISO(hashMap);

                        // Stores the defaults for the next item: the same lot and colour, and a
                        // sticker one past this item's. If isNumericInteger(sticker) yields 41,
                        // lastSticker becomes "42".
                        HashMap<String,String> hashPreference = new HashMap<>();
                        hashPreference.put("edcidLogin",edcid_login);
                        hashPreference.put("edcid",edcid);
                        hashPreference.put("lastLot", String.valueOf(lot));
                        hashPreference.put("lastSticker",String.valueOf(isNumericInteger(sticker)+1));
                        hashPreference.put("lastColor",color);
                        dbHelper.updateInventoryPreference(hashPreference);

                        // Resets the form for the next item. Pack becomes the selected type and
                        // PBC starts checked; the other listed flags start off.
                        imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                        imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                        imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                        imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                        imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                        imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                        selectedHighValue = false;
                        selectedFirearm = false;
                        selectedNoGo = false;
                        selectedSP = false;
                        selectedProgear = false;
                        selectedCD = false;
                        selectedOwnerDis = false;
                        selectedMCU = false;
                        selectedPBC = true;
                        selectedPBO = false;
                        selectedLocked = false;
                        selectedCO = false;
                        selectedCW = false;
                        resetPreparationList();
                        disableControlsFirearms();
                        miniCircle.setEnabled(true);
                        isFinishItem = false;
                        // A fresh id makes the next save an insert rather than a match with the
                        // row just stored. Conditions opened from the form attach to this new id.
                        inventoryItemId = UUID.randomUUID().toString();

                        edtItem.setText("");
                        edtContents.setText("");
                        edtSeal.setText("");
                        edtWeight.setText("");
                        edtNotes.setText("");
                        edtMake.setText("");
                        edtModel.setText("");
                        edtSerial.setText("");
                        edtItemInventoryCaliber.setText("");
                        edtItemInventoryCI.setText("");
                        edtCubicFeet.setText("");

                        imgPack.setImageResource(R.drawable.ic_icon_box_inventory_selected);
                        // typeItem has to match the highlighted icon, since the save paths branch
                        // on its value.
                        typeItem = "pack";

                        selectedItemId = "";
                        // Pack hides tbRow and shows the cubic feet row, as the pack icon does.
                        tbRow.setVisibility(View.GONE);
                        trCubicFeet.setVisibility(View.VISIBLE);
                        // Called after every insert, on the add, copy and finish paths alike, but
                        // not after an update.
                        dbHelper.updateFinish(edcid, "in_progress", "NO");
                        new InventoryItemWithIsoActivity.LoadDataNewItem2().execute();
                    }
                } else {
                    // Clears the form for a new item without writing the stored one again, and
                    // without calling updateFinish.
                    imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                    imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                    imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                    imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    selectedHighValue = false;
                    selectedFirearm = false;
                    selectedNoGo = false;
                    selectedSP = false;
                    selectedProgear = false;
                    selectedCD = false;
                    selectedOwnerDis = false;
                    selectedMCU = false;
                    selectedPBC = true;
                    selectedPBO = false;
                    selectedLocked = false;
                    resetPreparationList();
                    miniCircle.setEnabled(true);
                    isFinishItem = false;
                    inventoryItemId = UUID.randomUUID().toString();

                    edtItem.setText("");
                    edtContents.setText("");
                    edtSeal.setText("");
                    edtWeight.setText("");
                    edtNotes.setText("");
                    edtMake.setText("");
                    edtModel.setText("");
                    edtSerial.setText("");
                    edtCubicFeet.setText("");

                    edtItemInventoryCaliber.setText("");
                    edtItemInventoryCI.setText("");

                    imgPack.setImageResource(R.drawable.ic_icon_box_inventory_selected);
                    typeItem = "pack";

                    selectedItemId = "";
                    tbRow.setVisibility(View.GONE);
                    new InventoryItemWithIsoActivity.LoadDataNewItem2().execute();

                }

                break;
            case R.id.btn_backItemInventory: {
                // An item that was never saved leaves no conditions behind
                if (dbHelper.getInventoryItemISO(edcid_login, edcid, inventoryItemId) == null) {
                    dbHelper.deleteAllConditionsPerInventoryItem(edcid_login, edcid, inventoryItemId);
                    inventoryFunctions.deleteAllConditionsPerInventoryItemISO(edcid_login, edcid, inventoryItemId);
                }
                // The result always carries roomId and RESULT_OK, whether or not the item was
                // saved.
                Intent intent = getIntent();
                intent.putExtra("roomId", roomId);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.btn_copyItemInventory:
                // The query only tells whether the shown item already has a row. The database and
                // cursor are closed in the finally block, which also runs on the early return
                // below.
                SQLiteDatabase database = dbHelper.getReadableDatabase();
                Cursor cursor = database.query("InventoryItemIso", null,
                        "edcidLogin=? AND edcid=? AND id=? ", new String[]{edcid_login, edcid, inventoryItemId},
                        null, null, null);
                // An unsaved item is stored first; the form keeps its values for the next item
                if (!isFinishItem && !isNew.equals("NO")) {

                    String makeValue = "";
                    String modelValue = "";
                    String serialValue = "";
                    String caliberValue = "";


                    String itemId = selectedItemId;
                    String parentItemId = selectedParentItemId;
                    double cubicFeet = 0;

                    try {
                        // When the row already exists, nothing is stored or reset on this path. A
                        // null cursor also skips the save.
                        if (cursor != null && cursor.getCount() <= 0) {
                            Log.d("InventoryItemISO", "inventoryItemId: " + inventoryItemId);
                            if (edtItem.getText().length() <= 0) {
                                showMessage("an item");
                                // return instead of break. The finally block still closes the
                                // database and cursor.
                                return;
                            }

                            int seal = 0;
                            int weight = 0;

                            String hv = "NO";
                            String fa = "NO";
                            String sp = "NO";

                            String od = "NO";
                            String cd = "NO";
                            String mcu = "NO";
                            String l = "NO";
                            String ptp = "NO";
                            String other = "NO";
                            String conditions = "NO";
                            String contents = "";
                            String notes = "";
                            String colorItem = "";


                            String pbc = "NO";
                            String pbo = "NO";
                            String co = "NO";
                            String cw = "NO";
                            boolean insert = true;
                            // Same validation as the add path: a weight for progear, then a seal
                            // for high value, otherwise make, model, serial and caliber for
                            // firearms.
                            if (selectedProgear) {
                                if (edtWeight.getText().length() > 0) {
                                    weight = Integer.parseInt(edtWeight.getText().toString());
                                    if (selectedHighValue) {
                                        if (edtSeal.getText().length() > 0) {
                                            seal = Integer.parseInt(edtSeal.getText().toString());
                                            hv = "YES";
                                            insert = true;
                                        } else {
                                            insert = false;
                                            showMessage("a seal number");
                                            hv = "YES";

                                        }
                                    } else if (selectedFirearm) {
                                        if (!edtMake.getText().toString().trim().equals("")) {
                                            makeValue = edtMake.getText().toString();
                                            if (!edtModel.getText().toString().trim().equals("")) {
                                                modelValue = edtModel.getText().toString();
                                                if (!edtSerial.getText().toString().trim().equals("")) {
                                                    serialValue = edtSerial.getText().toString();
                                                    if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {
                                                        caliberValue = edtItemInventoryCaliber.getText().toString();
                                                        hv = "NO";
                                                        insert = true;
                                                    } else {
                                                        insert = false;
                                                        showMessage("a Caliber");
                                                        hv = "NO";
                                                    }
                                                } else {
                                                    insert = false;
                                                    showMessage("a Serial number");
                                                    hv = "NO";
                                                }
                                            } else {
                                                insert = false;
                                                showMessage("a model");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a make");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = true;
                                        hv = "NO";
                                    }

                                } else {
                                    insert = false;
                                    showMessage("a weight");
                                    hv = "NO";
                                }
                            } else {
                                if (selectedHighValue) {
                                    if (edtSeal.getText().length() > 0) {
                                        seal = Integer.parseInt(edtSeal.getText().toString());
                                        hv = "YES";
                                        insert = true;
                                    } else {
                                        insert = false;
                                        showMessage("a seal number");
                                        hv = "YES";
                                    }
                                } else {
                                    if (selectedFirearm) {
                                        if (!edtMake.getText().toString().trim().equals("")) {
                                            makeValue = edtMake.getText().toString();
                                            if (!edtModel.getText().toString().trim().equals("")) {
                                                modelValue = edtModel.getText().toString();
                                                if (!edtSerial.getText().toString().trim().equals("")) {
                                                    serialValue = edtSerial.getText().toString();
                                                    if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {
                                                        caliberValue = edtItemInventoryCaliber.getText().toString();
                                                        hv = "NO";
                                                        insert = true;
                                                    } else {
                                                        insert = false;
                                                        showMessage("a Caliber");
                                                        hv = "NO";
                                                    }
                                                } else {
                                                    insert = false;
                                                    showMessage("a Serial number");
                                                    hv = "NO";
                                                }
                                            } else {
                                                insert = false;
                                                showMessage("a model");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a make");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = true;
                                        hv = "NO";
                                    }
                                }
                            }


                            // Here a seal is kept only when high value is selected, unlike the add
                            // path.
                            if (edtContents.getText().length() > 0) {
                                contents = edtContents.getText().toString();
                            }

                            if (edtNotes.getText().length() > 0) {
                                notes = edtNotes.getText().toString();
                            }

                            if (edtCubicFeet.getText().length() > 0) {
                                cubicFeet = Double.parseDouble(edtCubicFeet.getText().toString());
                            }

                            if (typeItem.equals("item")) {
                                if (edtItemInventoryCI.getText().length() > 0) {
                                    colorItem = edtItemInventoryCI.getText().toString();
                                }

                                if (edtMake.getText().length() > 0) {
                                    makeValue = edtMake.getText().toString();
                                }

                                if (edtModel.getText().length() > 0) {
                                    modelValue  = edtModel.getText().toString();
                                }

                                if (edtSerial.getText().length() > 0) {
                                    serialValue = edtSerial.getText().toString();
                                }

                            }


                            if (selectedFirearm) {
                                fa = "YES";
                            } else {
                                fa = "NO";
                            }

                            if (selectedSP) {
                                sp = "YES";
                            } else {
                                sp = "NO";
                            }

                            if (selectedCD) {
                                cd = "YES";
                            } else {
                                cd = "NO";
                            }

                            if (selectedOwnerDis) {
                                od = "YES";
                            } else {
                                od = "NO";
                            }

                            if (selectedMCU) {
                                mcu = "YES";
                            } else {
                                mcu = "NO";
                            }

                            if (selectedLocked) {
                                l = "YES";
                            } else {
                                l = "NO";
                            }

                            if (selectedOther) {
                                other = "YES";
                            } else {
                                other = "NO";
                            }

                            if (selectedPTP) {
                                ptp = "YES";
                            } else {
                                ptp = "NO";
                            }
                            if (selectedPBC) {
                                pbc = "YES";
                            } else {
                                pbc = "NO";
                            }
                            if (selectedPBO) {
                                pbo = "YES";
                            } else {
                                pbo = "NO";
                            }
                            if (selectedCO) {
                                co = "YES";
                            } else {
                                co = "NO";
                            }
                            if (selectedCW) {
                                cw = "YES";
                            } else {
                                cw = "NO";
                            }
                            if (insert) {

                                HashMap<String, String> hashConditions = new HashMap<>();
                                hashConditions.put("edcidLogin", edcid_login);
                                hashConditions.put("edcid", edcid);
                                hashConditions.put("inventoryItemId", inventoryItemId);
                                Cursor resultConditions = dbHelper.getInventoryItemConditionsISO(hashConditions);
                                // Counts rows, so conditions is YES only when at least one
                                // condition exists for the id. The cursor is closed afterwards.
                                if (resultConditions != null) {
                                    try {
                                        if (resultConditions.getCount() > 0) {
                                            conditions = "YES";
                                        } else {
                                            conditions = "NO";
                                        }
                                    } catch (SQLiteException e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (resultConditions != null && !resultConditions.isClosed()) {
                                            resultConditions.close();
                                        }
                                    }
                                } else {
                                    conditions = "NO";
                                }


                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("edcidLogin", edcid_login);
                                hashMap.put("edcid", edcid);
                                hashMap.put("id", inventoryItemId);
                                hashMap.put("roomId", roomId);
                                hashMap.put("itemId", itemId);
                                hashMap.put("color", color);
                                hashMap.put("lot", String.valueOf(lot));
                                // This path stores the result of isNumericInteger(sticker), while
                                // add and finish store the sticker text as it stands.
                                hashMap.put("sticker", String.valueOf(isNumericInteger(sticker)));
                                hashMap.put("hv", hv);
                                hashMap.put("fa", fa);
                                hashMap.put("sp", sp);
                                hashMap.put("conditions", conditions);
                                hashMap.put("contents", contents);
                                hashMap.put("seal", String.valueOf(seal));
                                hashMap.put("weight", String.valueOf(weight));
                                hashMap.put("notes", notes);
                                hashMap.put("typeItem", typeItem);
                                hashMap.put("od", od);
                                hashMap.put("cd", cd);
                                hashMap.put("l", l);
                                hashMap.put("mcu", mcu);
                                hashMap.put("other", other);
                                hashMap.put("ptp", ptp);
                                hashMap.put("specialistId", edcid_login);
                                hashMap.put("pbc", pbc);
                                hashMap.put("pbo", pbo);
                                hashMap.put("co", co);
                                hashMap.put("cw", cw);
                                hashMap.put("make", makeValue);
                                hashMap.put("model", modelValue);
                                hashMap.put("serial", serialValue);
                                hashMap.put("caliber", caliberValue);
                                hashMap.put("colorItem", colorItem);
                                hashMap.put("cubicFeet", String.valueOf(cubicFeet));
                                hashMap.put("itemTypeSelected", selectedItemType);
                                hashMap.put("parentItemId", parentItemId);

                                inventoryFunctions.insertInventoryItemISO(hashMap);

                                HashMap<String, String> hashPreference = new HashMap<>();
                                hashPreference.put("edcidLogin", edcid_login);
                                hashPreference.put("edcid", edcid);
                                hashPreference.put("lastLot", String.valueOf(lot));
                                hashPreference.put("lastSticker", String.valueOf(isNumericInteger(sticker) + 1));
                                hashPreference.put("lastColor", color);
                                dbHelper.updateInventoryPreference(hashPreference);

                                // Only contents, seal, weight, notes, make, model and serial are
                                // cleared here. Item text, type, flags, caliber, colour and cubic
                                // feet are not cleared here, so the next item starts from the same
                                // values under a new id.
                                isFinishItem = false;
                                inventoryItemId = UUID.randomUUID().toString();

                                edtContents.setText("");
                                edtSeal.setText("");
                                edtWeight.setText("");
                                edtNotes.setText("");
                                edtMake.setText("");
                                edtModel.setText("");
                                edtSerial.setText("");

                                miniCircle.setEnabled(true);

                                dbHelper.updateFinish(edcid, "in_progress", "NO");
                                new InventoryItemWithIsoActivity.LoadDataNewItem2().execute();
                            }
                        }
                    } catch (SQLiteException ex) {
                        // An SQLite error skips the save with only a stack trace.
                        ex.printStackTrace();
                    } finally {
                        if (database.isOpen()) {
                            database.close();
                        }
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                } else {
                    // After a finish, or when the shown item is not new, nothing is stored. A
                    // fresh id and isNew YES make the next save an insert.
                    isFinishItem = false;
                    isNew = "YES";
                    inventoryItemId = UUID.randomUUID().toString();
                    new InventoryItemWithIsoActivity.LoadDataNewItem2().execute();
                }
                break;
            case R.id.btn_cameraInventory:
                // The runtime camera permission exists from API 23; below that it is granted at
                // install. Request code 100 identifies this request in the permission result.
                if (Build.VERSION.SDK_INT >= 23) {

                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                    } else {
                        dispatchTakePictureIntent();
                    }
                } else {
                    dispatchTakePictureIntent();
                }
                break;
            case R.id.imgCatalogItem:
                String obj = edtItem.getText().toString();
                String search = "";
                if (obj.length() > 0 || !obj.equals("")) {
                    search = obj;
                }
                // An empty field searches with an empty string. The search also gets the current
                // type.
                initiateListItems(this, search, typeItem);
                break;
            case R.id.ly2:
            // The row and its icon toggle the same flag. Icon and flag flip together because saves
            // read only the flag.
            case R.id.imgFAInventory:
                if (selectedFirearm) {
                    imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    selectedFirearm = false;
                } else {
                    imgFA.setImageResource(R.drawable.ic_icon_over_check_inventory);
                    selectedFirearm = true;
                }
                break;
            case R.id.imgNGInventory:
            // selectedNoGo is reset after saves, but no save in this method stores it.
            case R.id.ly3:
                if (selectedNoGo) {
                    imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    selectedNoGo = false;
                } else {
                    imgNoGo.setImageResource(R.drawable.ic_icon_over_check_inventory);
                    selectedNoGo = true;
                }
                break;
            case R.id.ly1:
            // When on, saves require a seal and skip the firearm field checks.
            case R.id.imgHVInventory:
                if (selectedHighValue) {
                    imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
                    selectedHighValue = false;
                } else {
                    imgHV.setImageResource(R.drawable.ic_icon_over_check_inventory);
                    selectedHighValue = true;
                }
                break;
            case R.id.btn_finishItemInventory:
                // Hides the keyboard before any validation message appears.
                Util.hideSoftKeyboard(this);



                String makeValue = "";
                String modelValue = "";
                String serialValue = "";
                String caliberValue = "";
                // An empty id for a new, unfinished item is replaced, so the lookup and insert
                // below have a key.
                if (!isFinishItem && isNew.equals("YES") && inventoryItemId.equals("")) {
                    inventoryItemId = UUID.randomUUID().toString();
                }
                // No row: validate and insert, then keep the item on screen. A row: validate and
                // update it in place.
                if (dbHelper.getInventoryItemISO(edcid_login, edcid, inventoryItemId) == null) {


                    String itemId = selectedItemId;

                    String parentItemId = selectedParentItemId;
                    double cubicFeet = 0;
                    if (edtItem.getText().length() <= 0) {
                        showMessage("an item");
                        break;
                    }


                    int seal = 0;
                    int weight = 0;

                    String hv = "NO";
                    String fa = "NO";
                    String sp = "NO";

                    String od = "NO";
                    String cd = "NO";
                    String mcu = "NO";
                    String l = "NO";
                    String ptp = "NO";
                    String other = "NO";
                    String conditions = "NO";
                    String contents = "";
                    String notes = "";
                    String colorItem = "";
                    boolean insert = true;

                    String pbc = "NO";
                    String pbo = "NO";
                    String co = "NO";
                    String cw = "NO";
                    if (selectedProgear) {
                        if (edtWeight.getText().length() > 0) {
                            weight = Integer.parseInt(edtWeight.getText().toString());
                            if (selectedHighValue) {
                                if (edtSeal.getText().length() > 0) {
                                    seal = Integer.parseInt(edtSeal.getText().toString());
                                    hv = "YES";
                                    insert = true;
                                } else {
                                    insert = false;
                                    showMessage("a seal number");
                                    hv = "YES";

                                }
                            } else if (selectedFirearm) {
                                if (!edtMake.getText().toString().trim().equals("")) {
                                    makeValue = edtMake.getText().toString();
                                    if (!edtModel.getText().toString().trim().equals("")) {
                                        modelValue  = edtModel.getText().toString();
                                        if (!edtSerial.getText().toString().trim().equals("")) {
                                            serialValue = edtSerial.getText().toString();
                                            if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {
                                                caliberValue = edtItemInventoryCaliber.getText().toString();
                                                hv = "NO";
                                                insert = true;
                                            } else {
                                                insert = false;
                                                showMessage("a Caliber");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a Serial number");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = false;
                                        showMessage("a model");
                                        hv = "NO";
                                    }
                                } else {
                                    insert = false;
                                    showMessage("a make");
                                    hv = "NO";
                                }
                            } else {
                                insert = true;
                                hv = "NO";
                            }

                        } else {
                            insert = false;
                            showMessage("a weight");
                            hv = "NO";
                        }
                    } else {
                        if (selectedHighValue) {
                            if (edtSeal.getText().length() > 0) {
                                seal = Integer.parseInt(edtSeal.getText().toString());
                                hv = "YES";
                                insert = true;
                            } else {
                                insert = false;
                                showMessage("a seal number");
                                hv = "YES";

                            }
                        } else {
                            if (selectedFirearm) {
                                if (!edtMake.getText().toString().trim().equals("")) {
                                    makeValue = edtMake.getText().toString();
                                    if (!edtModel.getText().toString().trim().equals("")) {
                                        modelValue  = edtModel.getText().toString();
                                        if (!edtSerial.getText().toString().trim().equals("")) {
                                            serialValue = edtSerial.getText().toString();
                                            if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {
                                                caliberValue = edtItemInventoryCaliber.getText().toString();
                                                hv = "NO";
                                                insert = true;
                                            } else {
                                                insert = false;
                                                showMessage("a Caliber");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a Serial number");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = false;
                                        showMessage("a model");
                                        hv = "NO";
                                    }
                                } else {
                                    insert = false;
                                    showMessage("a make");
                                    hv = "NO";
                                }
                            } else {
                                insert = true;
                                hv = "NO";
                            }

                        }
                    }

                    if (edtContents.getText().length() > 0) {
                        contents = edtContents.getText().toString();
                    }

                    if (edtNotes.getText().length() > 0) {
                        notes = edtNotes.getText().toString();
                    }

                    if (edtCubicFeet.getText().length() > 0) {
                        cubicFeet = Double.parseDouble(edtCubicFeet.getText().toString());
                    }
                    if (typeItem.equals("item")) {
                        if (edtItemInventoryCI.getText().length() > 0) {
                            colorItem = edtItemInventoryCI.getText().toString();
                        }

                        if (edtMake.getText().length() > 0) {
                            makeValue = edtMake.getText().toString();
                        }

                        if (edtModel.getText().length() > 0) {
                            modelValue  = edtModel.getText().toString();
                        }

                        if (edtSerial.getText().length() > 0) {
                            serialValue = edtSerial.getText().toString();
                        }
                    }


                    if (selectedFirearm) {
                        fa = "YES";
                    } else {
                        fa = "NO";
                    }

                    if (selectedSP) {
                        sp = "YES";
                    } else {
                        sp = "NO";
                    }

                    if (selectedCD) {
                        cd = "YES";
                    } else {
                        cd = "NO";
                    }

                    if (selectedOwnerDis) {
                        od = "YES";
                    } else {
                        od = "NO";
                    }

                    if (selectedMCU) {
                        mcu = "YES";
                    } else {
                        mcu = "NO";
                    }

                    if (selectedLocked) {
                        l = "YES";
                    } else {
                        l = "NO";
                    }

                    if (selectedOther) {
                        other = "YES";
                    } else {
                        other = "NO";
                    }

                    if (selectedPTP) {
                        ptp = "YES";
                    } else {
                        ptp = "NO";
                    }

                    if (selectedPBC) {
                        pbc = "YES";
                    } else {
                        pbc = "NO";
                    }
                    if (selectedPBO) {
                        pbo = "YES";
                    } else {
                        pbo = "NO";
                    }
                    if (selectedCO) {
                        co = "YES";
                    } else {
                        co = "NO";
                    }
                    if (selectedCW) {
                        cw = "YES";
                    } else {
                        cw = "NO";
                    }
                    if (insert) {

                        HashMap<String, String> hashConditions = new HashMap<>();
                        hashConditions.put("edcidLogin", edcid_login);
                        hashConditions.put("edcid", edcid);
                        hashConditions.put("inventoryItemId", inventoryItemId);
                        Cursor resultConditions = dbHelper.getInventoryItemConditionsISO(hashConditions);
                        // As on the add path, any returned cursor counts as YES.
                        if (resultConditions != null) {

                            conditions = "YES";
                        } else {
                            conditions = "NO";
                        }

                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("edcidLogin", edcid_login);
                        hashMap.put("edcid", edcid);
                        hashMap.put("id", inventoryItemId);
                        hashMap.put("roomId", roomId);
                        hashMap.put("itemId", itemId);
                        hashMap.put("color", color);
                        hashMap.put("lot", String.valueOf(lot));
                        // The sticker text is stored as it stands, while the preference below gets
                        // the incremented number.
                        hashMap.put("sticker", String.valueOf(sticker));
                        hashMap.put("hv", hv);
                        hashMap.put("fa", fa);
                        hashMap.put("sp", sp);
                        hashMap.put("conditions", conditions);
                        hashMap.put("contents", contents);
                        hashMap.put("seal", String.valueOf(seal));
                        hashMap.put("weight", String.valueOf(weight));
                        hashMap.put("notes", notes);
                        hashMap.put("typeItem", typeItem);
                        hashMap.put("cd", cd);
                        hashMap.put("mcu", mcu);
                        hashMap.put("od", od);
                        hashMap.put("ptp", ptp);
                        hashMap.put("other", other);
                        hashMap.put("l", l);
                        hashMap.put("specialistId", edcid_login);
                        hashMap.put("pbc", pbc);
                        hashMap.put("pbo", pbo);
                        hashMap.put("co", co);
                        hashMap.put("cw", cw);
                        hashMap.put("make", makeValue);
                        hashMap.put("model", modelValue);
                        hashMap.put("serial", serialValue);
                        hashMap.put("caliber", caliberValue);
                        hashMap.put("colorItem", colorItem);
                        hashMap.put("cubicFeet", String.valueOf(cubicFeet));
                        hashMap.put("itemTypeSelected", selectedItemType);
                        hashMap.put("parentItemId", parentItemId);

                        inventoryFunctions.insertInventoryItemISO(hashMap);

                        HashMap<String,String> hashPreference = new HashMap<>();
                        hashPreference.put("edcidLogin",edcid_login);
                        hashPreference.put("edcid",edcid);
                        hashPreference.put("lastLot", String.valueOf(lot));
                        hashPreference.put("lastSticker",String.valueOf(isNumericInteger(sticker)+1));
                        hashPreference.put("lastColor",color);
                        dbHelper.updateInventoryPreference(hashPreference);



                        // The form is not cleared and the id is kept, so tapping finish again
                        // finds the row and takes the update branch.
                        dbHelper.updateFinish(edcid, "in_progress", "NO");

                        // position counts from 1 because i is incremented before the comparison.
                        // It stays 0 when the saved id is absent.
                        listItemIds = new ArrayList<>();
                        int position = 0;
                        Cursor list = dbHelper.getInventoryItemsPerRoomISO(edcid_login, edcid, roomId);
                        if (list != null) {

                            int i = 0;
                            while (list.moveToNext()) {
                                String id_elem = list.getString(list.getColumnIndexOrThrow("id"));
                                i++;
                                listItemIds.add(id_elem);
                                if (inventoryItemId.equals(id_elem)) {
                                    position = i;
                                }
                            }
                        }

                        // Enable the navigation arrows by the saved item's position in the room
                        if (position == 1 && position == list.getCount()) {

                            imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
                            imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);

                            imgPrev.setEnabled(false);
                            imgNext.setEnabled(false);

                        } else if (position == 1) {

                            imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
                            imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);

                            imgPrev.setEnabled(false);
                            imgNext.setEnabled(true);

                        } else if (position == list.getCount()) {

                            // Last item, for example position 3 of 3: only previous stays enabled.
                            imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                            imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);

                            imgPrev.setEnabled(true);
                            imgNext.setEnabled(false);

                        } else {
                            // A middle item, for example position 2 of 3, enables both arrows.
                            imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                            imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);

                            imgPrev.setEnabled(true);
                            imgNext.setEnabled(true);

                        }

                        // Marks the shown item as finished, so copy creates a fresh id instead of
                        // storing it again.
                        isFinishItem = true;

                    }
                    // The break sits inside the branch, so an insert never falls through into the
                    // update.
                    break;
                } else {
                    // Same validation as the insert; only the write differs.
                    String itemId = selectedItemId;
                    String parentItemId = selectedParentItemId;
                    double cubicFeet = 0;

                    if (edtItem.getText().length() <= 0) {
                        showMessage("an item");
                        break;
                    }


                    int seal = 0;
                    int weight = 0;

                    String hv = "NO";
                    String fa = "NO";
                    String sp = "NO";

                    String od = "NO";
                    String cd = "NO";
                    String mcu = "NO";
                    String l = "NO";
                    String ptp = "NO";
                    String other = "NO";
                    String conditions = "NO";
                    String contents = "";
                    String notes = "";
                    String colorItem = "";
                    boolean insert = true;

                    String pbc = "NO";
                    String pbo = "NO";
                    String co = "NO";
                    String cw = "NO";
                    if (selectedProgear) {
                        if (edtWeight.getText().length() > 0) {
                            weight = Integer.parseInt(edtWeight.getText().toString());
                            if (selectedHighValue) {
                                if (edtSeal.getText().length() > 0) {
                                    seal = Integer.parseInt(edtSeal.getText().toString());
                                    hv = "YES";
                                    insert = true;
                                } else {
                                    insert = false;
                                    showMessage("a seal number");
                                    hv = "YES";

                                }
                            } else if (selectedFirearm) {
                                if (!edtMake.getText().toString().trim().equals("")) {
                                    makeValue = edtMake.getText().toString();
                                    if (!edtModel.getText().toString().trim().equals("")) {
                                        modelValue  = edtModel.getText().toString();
                                        if (!edtSerial.getText().toString().trim().equals("")) {
                                            serialValue = edtSerial.getText().toString();
                                            if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {
                                                caliberValue = edtItemInventoryCaliber.getText().toString();
                                                hv = "NO";
                                                insert = true;
                                            } else {
                                                insert = false;
                                                showMessage("a Caliber");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a Serial number");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = false;
                                        showMessage("a model");
                                        hv = "NO";
                                    }
                                } else {
                                    insert = false;
                                    showMessage("a make");
                                    hv = "NO";
                                }
                            } else {
                                insert = true;
                                hv = "NO";
                            }

                        } else {
                            insert = false;
                            showMessage("a weight");
                            hv = "NO";
                        }
                    } else {
                        if (selectedHighValue) {
                            if (edtSeal.getText().length() > 0) {
                                seal = Integer.parseInt(edtSeal.getText().toString());
                                hv = "YES";
                                insert = true;
                            } else {
                                insert = false;
                                showMessage("a seal number");
                                hv = "YES";

                            }
                        } else {
                            if (selectedFirearm) {
                                if (!edtMake.getText().toString().trim().equals("")) {
                                    makeValue = edtMake.getText().toString();
                                    if (!edtModel.getText().toString().trim().equals("")) {
                                        modelValue  = edtModel.getText().toString();
                                        if (!edtSerial.getText().toString().trim().equals("")) {
                                            serialValue = edtSerial.getText().toString();
                                            if (!edtItemInventoryCaliber.getText().toString().trim().equals("")) {
                                                caliberValue = edtItemInventoryCaliber.getText().toString();
                                                hv = "NO";
                                                insert = true;
                                            } else {
                                                insert = false;
                                                showMessage("a Caliber");
                                                hv = "NO";
                                            }
                                        } else {
                                            insert = false;
                                            showMessage("a Serial number");
                                            hv = "NO";
                                        }
                                    } else {
                                        insert = false;
                                        showMessage("a model");
                                        hv = "NO";
                                    }
                                } else {
                                    insert = false;
                                    showMessage("a make");
                                    hv = "NO";
                                }
                            } else {
                                insert = true;
                                hv = "NO";
                            }

                        }
                    }

                    if (edtContents.getText().length() > 0) {
                        contents = edtContents.getText().toString();
                    }

                    if (edtNotes.getText().length() > 0) {
                        notes = edtNotes.getText().toString();
                    }

                    if (edtCubicFeet.getText().length() > 0) {
                        cubicFeet = Double.parseDouble(edtCubicFeet.getText().toString());
                    }

                    // On update, make, model and serial are taken whenever filled, for any type.
                    // The colour field is only taken for catalog items.
                    if (edtMake.getText().length() > 0) {
                        makeValue = edtMake.getText().toString();
                    }

                    if (edtModel.getText().length() > 0) {
                        modelValue  = edtModel.getText().toString();
                    }

                    if (edtSerial.getText().length() > 0) {
                        serialValue = edtSerial.getText().toString();
                    }

                    if (typeItem.equals("item") && edtItemInventoryCI.getText().length() > 0) {
                        colorItem = edtItemInventoryCI.getText().toString();
                    }


                    if (selectedFirearm) {
                        fa = "YES";
                    } else {
                        fa = "NO";
                    }

                    if (selectedSP) {
                        sp = "YES";
                    } else {
                        sp = "NO";
                    }

                    if (selectedCD) {
                        cd = "YES";
                    } else {
                        cd = "NO";
                    }

                    if (selectedOwnerDis) {
                        od = "YES";
                    } else {
                        od = "NO";
                    }

                    if (selectedMCU) {
                        mcu = "YES";
                    } else {
                        mcu = "NO";
                    }

                    if (selectedLocked) {
                        l = "YES";
                    } else {
                        l = "NO";
                    }

                    if (selectedOther) {
                        other = "YES";
                    } else {
                        other = "NO";
                    }

                    if (selectedPTP) {
                        ptp = "YES";
                    } else {
                        ptp = "NO";
                    }

                    if (selectedPBC) {
                        pbc = "YES";
                    } else {
                        pbc = "NO";
                    }
                    if (selectedPBO) {
                        pbo = "YES";
                    } else {
                        pbo = "NO";
                    }
                    if (selectedCO) {
                        co = "YES";
                    } else {
                        co = "NO";
                    }
                    if (selectedCW) {
                        cw = "YES";
                    } else {
                        cw = "NO";
                    }
                    if (insert) {

                        HashMap<String, String> hashConditions = new HashMap<>();
                        hashConditions.put("edcidLogin", edcid_login);
                        hashConditions.put("edcid", edcid);
                        hashConditions.put("inventoryItemId", inventoryItemId);
                        Cursor resultConditions = dbHelper.getInventoryItemConditionsISO(hashConditions);
                        if (resultConditions != null) {

                            conditions = "YES";
                        } else {
                            conditions = "NO";
                        }

                        // The item is already stored, so its row is updated
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("edcidLogin", edcid_login);
                        hashMap.put("edcid", edcid);
                        // The row is matched by this key. Lot, sticker, colour and specialist id
                        // are not in this map.
                        hashMap.put("inventoryItemId", inventoryItemId);
                        hashMap.put("roomId", roomId);
                        hashMap.put("itemId", itemId);
                        hashMap.put("hv", hv);
                        hashMap.put("fa", fa);
                        hashMap.put("sp", sp);
                        hashMap.put("conditions", conditions);
                        hashMap.put("contents", contents);
                        hashMap.put("seal", String.valueOf(seal));
                        hashMap.put("weight", String.valueOf(weight));
                        hashMap.put("notes", notes);
                        hashMap.put("typeItem", typeItem);
                        hashMap.put("cd", cd);
                        hashMap.put("mcu", mcu);
                        hashMap.put("od", od);
                        hashMap.put("ptp", ptp);
                        hashMap.put("other", other);
                        hashMap.put("l", l);
                        hashMap.put("pbc", pbc);
                        hashMap.put("pbo", pbo);
                        hashMap.put("co", co);
                        hashMap.put("cw", cw);
                        hashMap.put("make", makeValue);
                        hashMap.put("model", modelValue);
                        hashMap.put("serial", serialValue);
                        hashMap.put("caliber", caliberValue);
                        hashMap.put("colorItem", colorItem);
                        hashMap.put("cubicFeet", String.valueOf(cubicFeet));
                        hashMap.put("itemTypeSelected", selectedItemType);
                        hashMap.put("parentItemId", parentItemId);

                        // No sticker preference or updateFinish call follows an update.
                        dbHelper.updateInventoryItemISO(hashMap);
                    }

                }
                break;
            case R.id.imgProgear:
                // Progear shows tbRow, hides cubic feet and disables the item options. SP is
                // cleared because it can only be set while progear is the type. Unlike pack and
                // item, the item text is kept.
                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_unselected);
                imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory_progear);
                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                disableControlItemOptions();
                selectedProgear = true;
                selectedSP = false;
                typeItem = "progear";
                trCubicFeet.setVisibility(View.GONE);
                if (tbRow.getVisibility() == View.GONE) {
                    tbRow.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.imgsp:

                // SP toggles only while progear is selected. Taps for other types are ignored.
                if(selectedProgear) {
                    if(selectedSP) {
                        imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                        selectedSP = false;
                    } else {
                        imgSp.setImageResource(R.drawable.ic_icon_inventory_sp_selected);
                        selectedSP = true;
                    }
                }

                break;
            case R.id.imgpack:

                // Switching to pack or item clears the item text. The catalog search is filtered
                // by typeItem.
                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_selected);
                imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                selectedProgear = false;
                selectedSP = false;
                typeItem = "pack";
                tbRow.setVisibility(View.GONE);
                disableControlItemOptions();
                trCubicFeet.setVisibility(View.VISIBLE);
                edtItem.setText("");
                break;
            case R.id.imgItem:

                // A catalog item hides both tbRow and the cubic feet row and enables the item
                // options.
                imgPack.setImageResource(R.drawable.ic_icon_box_inventory_unselected);
                imgItem.setImageResource(R.drawable.ic_icon_furniture_seleted);
                imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);
                imgSp.setImageResource(R.drawable.ic_icon_inventory_sp);
                tbRow.setVisibility(View.GONE);
                trCubicFeet.setVisibility(View.GONE);
                enableControlItemOptions();
                selectedProgear = false;
                selectedSP = false;
                typeItem = "item";
                edtItem.setText("");
                break;
            case R.id.imgCatalogCondition:
                // Conditions are keyed by the current id even before the item is saved. Back
                // deletes them if the item never gets a row. Request code 200 identifies the
                // result.
                Intent intent = new Intent(this, InventoryDamagesWithIsoActivity.class);
                intent.putExtra("itemId", inventoryItemId);
                intent.putExtra("edcid", edcid);
                startActivityForResult(intent, 200);
                break;
            case R.id.miniCircle:
                // miniCircle is enabled again after every insert on the add and copy paths.
                initiateStickerSetup(this);
                break;
            case R.id.btn_nextItem:
                // indexOf gives -1 for an id not in the list, so posNext + 1 is 0 and the first
                // item loads. With four ids and the shown one at index 2, index 3 loads.
                int posNext = listItemIds.indexOf(inventoryItemId);
                if (posNext < listItemIds.size()) {
                    imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                    imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);

                    inventoryItemId = listItemIds.get(posNext + 1);

                    imgPrev.setEnabled(true);
                    imgNext.setEnabled(true);
                    new InventoryItemWithIsoActivity.LoadDataItem(inventoryItemId).execute();
                    // Both arrows are enabled first. Next is disabled again when the loaded item
                    // is the last one, for example index 3 of size 4.
                    if (posNext + 1 == listItemIds.size() - 1) {
                        imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                        imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);
                        imgPrev.setEnabled(true);
                        imgNext.setEnabled(false);
                    }
                } else {
                    imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                    imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);
                    imgPrev.setEnabled(true);
                    imgNext.setEnabled(false);
                }
                break;
            case R.id.btn_previousItem:
                // A posPrev of 0 or -1 (first item, or id not in the list) loads nothing and
                // disables previous. From index 1, index 0 loads and previous is disabled.
                int posPrev = listItemIds.indexOf(inventoryItemId);
                if (posPrev > 0) {

                    imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
                    imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
                    inventoryItemId = listItemIds.get(posPrev - 1);
                    imgPrev.setEnabled(true);
                    imgNext.setEnabled(true);
                    new InventoryItemWithIsoActivity.LoadDataItem(inventoryItemId).execute();

                    if (posPrev - 1 == 0) {
                        imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
                        imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
                        imgPrev.setEnabled(false);
                        imgNext.setEnabled(true);
                    }
                } else {
                    imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
                    imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
                    imgPrev.setEnabled(false);
                    imgNext.setEnabled(true);
                }
                break;



        }


    }

}
