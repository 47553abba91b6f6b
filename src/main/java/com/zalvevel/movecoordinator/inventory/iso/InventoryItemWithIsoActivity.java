package com.zalvevel.movecoordinator.inventory.iso;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISOPreparationItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class InventoryItemWithIsoActivity extends AppCompatActivity implements View.OnClickListener {


	private final String TAG = "InventoryItemISO";
	private EditText edtModel, edtMake, edtContents, edtCubicFeet, edtNotes, edtWeight, edtSerial, edtConditions, edtItemInventoryCaliber, edtItemInventoryCI, edtSeal, edtItem;
	private ImageView imgItem, imgSp, imgProgear, imgCamera, imgCopy, imgAdd;
	private ImageView imgCatalogContidion, imgCatalogItem;
	private ImageView imgPack, imgBack;
	private GridView gvPhotos;
	private LinearLayout ll1, ll2, ll3;
	private ImageView imgHV, imgFA, imgNoGo, imgConfirm;
	private TextView txtLotCorretive, txtItemInv;
	/**
	 * Shares the value 100 with PHOTO_CAPTURE, so a result cannot be told apart by request code
	 * alone.
	 */
	protected static final int REQUEST_IMAGE_CAPTURE = 100;
	private RelativeLayout miniCircle;
	private boolean selectedCD, selectedPBC, selectedPBO, selectedMCU, selectedLocked, selectedOther, selectedOwnerDis, selectedPTP ,
			selectedCO, selectedCW;
	private InventoryFunctions inventoryFunctions;
	private TableRow tbRow, trMake, trModel, trSerial, trCubicFeet, trCI, trCaliber;
	private String color, lot, isNew, selectedItemName, sticker, edcid, roomId, typeItem, edcid_login;

	private static final int PHOTO_CAPTURE = 100;
	private static final int CONDITIONS = 200;
	private PicturesItemAdapter adapter_pictures;

	private boolean selectedSP, selectedProgear, selectedHighValue, selectedFirearm, selectedNoGo;

	private List<Pictures> pictureItem;
	private EditText edt;
	private SharedPreferences sharedPref;
	private Uri imageUri;
	private final String JPG = ".jpg";
	private MoveDBHelper dbHelper;

	private ImageView imgPrev, imgNext;
	private PopupWindow popup, popupListItems, popupListItemsLinked;

	/**
	 * Empty until set from the extras or replaced by a new UUID for a new item.
	 */
	private String inventoryItemId = "";
	
	private List<String> listItemIds;

	private List<ISOPreparationItem> preparationItems = new ArrayList<>();

	private String selectedParentItemId = "";
	private String selectedItemId = "";
	private String selectedItemType = "";
	private boolean isFinishItem = false;
	private RecyclerView preparationsList;
	private PreparationsISOAdapter preparationsISOAdapter;
	private ColorCircle Coloradapter;
	private SymbolsAdapter symbolsAdapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_inventory_item_with_iso);

		miniCircle = (RelativeLayout) findViewById(R.id.miniCircle);
		imgCatalogContidion = findViewById(R.id.imgCatalogCondition);
		imgCatalogItem = (ImageView) findViewById(R.id.imgCatalogItem);
		imgBack = findViewById(R.id.imgback);
		imgPack = (ImageView) findViewById(R.id.imgpack);
		imgItem = (ImageView) findViewById(R.id.imgItem);
		imgProgear = (ImageView) findViewById(R.id.imgProgear);
		imgSp = (ImageView) findViewById(R.id.imgsp);
		imgCamera = (ImageView) findViewById(R.id.btn_cameraInventory);
		imgCopy = (ImageView) findViewById(R.id.btn_copyItemInventory);
		imgAdd = (ImageView) findViewById(R.id.btn_addItemInventory);
		imgConfirm = (ImageView) findViewById(R.id.imgConfirm);
		imgHV = (ImageView) findViewById(R.id.imgHVInventory);
		imgFA = (ImageView) findViewById(R.id.imgFAInventory);
		imgNoGo = (ImageView) findViewById(R.id.imgNGInventory);
		imgPrev = (ImageView) findViewById(R.id.btn_previousItem);
		imgNext = (ImageView) findViewById(R.id.btn_nextItem);
		tbRow = (TableRow) findViewById(R.id.tbrWeight);
		txtLotCorretive = (TextView) findViewById(R.id.txtItemInventory);

		txtItemInv = (TextView) findViewById(R.id.txtItemInv);
		ll1 = (LinearLayout) findViewById(R.id.ly1);
		ll2 = (LinearLayout) findViewById(R.id.ly2);
		ll3 = (LinearLayout) findViewById(R.id.ly3);
		edtItem = (EditText) findViewById(R.id.edtItemInventory);
		edtContents = (EditText) findViewById(R.id.edtContentInventory);
		edtSeal = (EditText) findViewById(R.id.edtSealInventory);
		edtWeight = (EditText) findViewById(R.id.edtWeightInventory);
		edtConditions = (EditText) findViewById(R.id.edtConditionInventory);
		edtNotes = (EditText) findViewById(R.id.edtNotesInventory);
		trMake = (TableRow) findViewById(R.id.trMake);
		trModel = (TableRow) findViewById(R.id.trModel);
		trSerial = (TableRow) findViewById(R.id.trSerial);
		trCubicFeet = (TableRow) findViewById(R.id.trCf);
		edtCubicFeet = (EditText) findViewById(R.id.edtItemInventoryCF);
		edtMake = (EditText) findViewById(R.id.edtItemInventoryMake);
		edtModel = (EditText) findViewById(R.id.edtItemInventoryModel);
		edtSerial = (EditText) findViewById(R.id.edtItemInventorySerial);
		trCI = (TableRow) findViewById(R.id.trCI);
		trCaliber = (TableRow) findViewById(R.id.trCaliber);
		edtItemInventoryCaliber = (EditText) findViewById(R.id.edtItemInventoryCaliber);
		edtItemInventoryCI = (EditText) findViewById(R.id.edtItemInventoryCI);

		// These rows start hidden. The enable/disable helpers below show them again depending on
		// item type and flags.
		trMake.setVisibility(View.GONE);
		trModel.setVisibility(View.GONE);
		trSerial.setVisibility(View.GONE);
		trCI.setVisibility(View.GONE);
		trCaliber.setVisibility(View.GONE);

		preparationsList = findViewById(R.id.rvPreparations);

		Util.hideFocus(edtItem);
		Util.hideFocus(edtContents);
		Util.hideFocus(edtSeal);
		Util.hideFocus(edtWeight);
		Util.hideFocus(edtConditions);
		Util.hideFocus(edtNotes);
		Util.hideFocus(edtCubicFeet);
		Util.hideFocus(edtMake);
		Util.hideFocus(edtModel);
		Util.hideFocus(edtSerial);

		gvPhotos = (GridView) findViewById(R.id.gvPhotos);

		sharedPref = this.getApplicationContext().getSharedPreferences(
				getString(R.string.app_preferences_filename),
				Context.MODE_PRIVATE);

		dbHelper = new MoveDBHelper(this.getApplicationContext());
		pictureItem = new ArrayList<>();
		popup = new PopupWindow(this);
		popupListItems = new PopupWindow(this);
		popupListItemsLinked = new PopupWindow(this);
		inventoryFunctions = new InventoryFunctions(this);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			// Each missing key falls back to "", never null. When there are no extras at all,
			// these fields keep their initial values.
			edcid = bundle.getString("edcid", "");
			roomId = bundle.getString("roomId", "");
			isNew = bundle.getString("isNew", "");
			selectedParentItemId = bundle.getString("parentItemId", "");
			inventoryItemId = bundle.getString("inventoryItemId", "");

		}

		// An empty value is passed on unchanged to the preparation and room queries.
		edcid_login = sharedPref.getString("loginEDCID", "");

		imgCatalogContidion.setOnClickListener(this);
		imgCatalogItem.setOnClickListener(this);
		miniCircle.setOnClickListener(this);
		imgBack.setOnClickListener(this);
		imgPack.setOnClickListener(this);
		imgItem.setOnClickListener(this);
		imgProgear.setOnClickListener(this);
		imgSp.setOnClickListener(this);
		imgCamera.setOnClickListener(this);
		imgCopy.setOnClickListener(this);
		imgAdd.setOnClickListener(this);
		imgConfirm.setOnClickListener(this);
		imgHV.setOnClickListener(this);
		imgFA.setOnClickListener(this);
		imgNoGo.setOnClickListener(this);
		imgPrev.setOnClickListener(this);
		imgNext.setOnClickListener(this);
		ll1.setOnClickListener(this);
		ll2.setOnClickListener(this);
		ll3.setOnClickListener(this);

		imgItem.setImageResource(R.drawable.ic_icon_furniture_inventory);
		imgProgear.setImageResource(R.drawable.ic_icon_progear_inventory);

		imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
		imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);

		imgHV.setImageResource(R.drawable.ic_icon_disable_check_inventory);
		imgFA.setImageResource(R.drawable.ic_icon_disable_check_inventory);
		imgNoGo.setImageResource(R.drawable.ic_icon_disable_check_inventory);

		listItemIds = new ArrayList<>();

		selectedHighValue = false;
		selectedFirearm = false;
		selectedNoGo = false;

		selectedSP = false;
		selectedProgear = false;



		// Only the Done action runs the search and hides the keyboard. Returning false for other
		// actions leaves them to default handling.
		edtItem.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				if (i == EditorInfo.IME_ACTION_DONE) {
					String filterStr = edtItem.getText().toString();

					if (filterStr.equals("")) {
						filterStr = "";
					} else if (filterStr.length() > 0) {
						filterStr = filterStr;
					}
					initiateListItems(InventoryItemWithIsoActivity.this, filterStr, typeItem);

					Util.hideSoftKeyboard(InventoryItemWithIsoActivity.this);
					return true;
				}
				return false;
			}
		});

		// The preparation list for the logged-in user must be loaded before the adapter is built.
		// The click handler works on this same list instance.
		preparationItems = inventoryFunctions.getPreparationISO(edcid_login);
		// Preparations are laid out in three columns.
		preparationsList.setLayoutManager(new GridLayoutManager(this, 3));
		preparationsISOAdapter = new PreparationsISOAdapter(preparationItems);
		preparationsList.setAdapter(preparationsISOAdapter);

		preparationsList.addOnItemTouchListener(new RecyclerItemClickListener(this, preparationsList, new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				preparationsISOAdapter.setSelectedPosition(position);

				ISOPreparationItem preparationItem = preparationsISOAdapter.getItem(position);

				// Every tap hides the caliber row first. Only the FA case below shows it again, so
				// tapping any other item hides it even while FA stays selected.
				disableControlsFirearms();

				// "05" and "06" exclude each other: selecting one clears the other
				if(preparationItem.getCode().equals("05")){
					// Tapping an already selected "05" does nothing, so it can only be cleared by
					// choosing "06", and the reverse.
					if(!preparationItem.isSelected()){
						preparationItem.setSelected(true);
						selectedPBC = true;
						for (ISOPreparationItem preparationItem1 : preparationItems) {
							if(preparationItem1.getCode().equals("06")){
								preparationItem1.setSelected(false);
								selectedPBO = false;
								int indexOfItem = preparationItems.indexOf(preparationItem1);
								preparationItems.set(indexOfItem, preparationItem1);
								break;
							}
						}
					}
				}else if(preparationItem.getCode().equals("06")){
					if(!preparationItem.isSelected()){
						preparationItem.setSelected(true);
						selectedPBO = true;
						for (ISOPreparationItem preparationItem1 : preparationItems) {
							if(preparationItem1.getCode().equals("05")){
								preparationItem1.setSelected(false);
								selectedPBC = false;
								int indexOfItem = preparationItems.indexOf(preparationItem1);
								preparationItems.set(indexOfItem, preparationItem1);
								break;
							}
						}
					}

				}else{
					// All other codes toggle on each tap and are independent of one another.
					if(preparationItem.isSelected()){
						preparationItem.setSelected(false);
					}else{
						preparationItem.setSelected(true);
					}

					// Codes with no case here change only the item's selected state and set no
					// flag field.
					switch (preparationItem.getCode()){
						case "01":
							selectedCD = preparationItem.isSelected();
							break;
						case "02":
							selectedOwnerDis = preparationItem.isSelected();
							break;
						case "04":
							selectedMCU = preparationItem.isSelected();
							break;
						case "03":
							selectedLocked = preparationItem.isSelected();
							break;
						case "07":
							selectedPTP = preparationItem.isSelected();
							break;
						case "99":
							selectedOther = preparationItem.isSelected();
							break;
						case "HV":
							selectedHighValue = preparationItem.isSelected();
							break;
						case "CO":
							selectedCO = preparationItem.isSelected();
							break;
						case "CW":
							selectedCW = preparationItem.isSelected();
							break;
						case "FA":
							selectedFirearm = preparationItem.isSelected();
							if(selectedFirearm){
								enableControlsFirearms();
							}else{
								disableControlsFirearms();
							}
							break;
					}


				}


				// Redraws the whole grid because a tap can change two items at once.
				int indexOfItem = preparationItems.indexOf(preparationItem);
				preparationItems.set(indexOfItem, preparationItem);
				preparationsISOAdapter.notifyDataSetChanged();

			}

			@Override
			public void onLongItemClick(View view, int position) {

			}
		}));


		// Any other value, including the empty default from missing extras, skips both branches.
		// No item is loaded, and the arrows keep the disabled icons set above.
		if (isNew.equals("YES")) {

			miniCircle.setEnabled(true);
			imgNext.setEnabled(false);
			imgPrev.setEnabled(false);

			// A new item always gets a fresh id, replacing any inventoryItemId passed in the
			// extras.
			inventoryItemId = UUID.randomUUID().toString();

			// New items start with "05" on and "06" off, which matches the mutual exclusion in the
			// grid handler.
			selectedPBO = false;
			selectedPBC = true;



			trCubicFeet.setVisibility(View.VISIBLE);

			imgPack.setImageResource(R.drawable.ic_icon_box_inventory_selected);
			typeItem = "pack";
			// The weight row is hidden while the item type is "pack".
			tbRow.setVisibility(View.GONE);

			// Runs last, after typeItem, the flags and the visible rows have been set.
			new LoadDataNewItem2().execute();

		} else if (isNew.equals("NO")) {

			miniCircle.setEnabled(false);

			Cursor c = dbHelper.getInventoryItemsPerRoomISO(edcid_login, edcid, roomId);
			// Stays 0 when inventoryItemId is not among the room's rows.
			int currentPosition = 0;
			// The finally block closes the cursor even if reading the rows throws.
			try {
				if (c != null) {
					int cont = 0;
					try {
						while(c.moveToNext()) {
							// A missing "id" column throws IllegalArgumentException, which the
							// SQLiteException catch does not handle. The finally block still
							// closes the cursor.
							String id = c.getString(c.getColumnIndexOrThrow("id"));
							cont += 1;
							listItemIds.add(id);
							if (inventoryItemId.equals(id)) {
								currentPosition = cont;
							}
						}
					} catch (SQLiteException e) {
						e.printStackTrace();
					}
				}
			} finally {
				if (c != null && !c.isClosed()) {
					c.close();
				}

			}

			// currentPosition is 1-based because cont is incremented before the id comparison.
			// With three rows and a match on the second, it is 2 and both arrows are enabled. With
			// no match it stays 0 and no branch for the first item applies. With no rows, 0 equals
			// the count, so the last-item branch runs.
			if (currentPosition == 1 && currentPosition == c.getCount()) {
				imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
				imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);
				imgPrev.setEnabled(false);
				imgNext.setEnabled(false);
			} else if (currentPosition == 1) {
				imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory_disable);
				imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
				imgPrev.setEnabled(false);
				imgNext.setEnabled(true);
			} else if (currentPosition == c.getCount()) {
				imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
				imgNext.setImageResource(R.drawable.ic_icon_next_disable_item_inventory);
				imgPrev.setEnabled(true);
				imgNext.setEnabled(false);
			} else {
				imgPrev.setImageResource(R.drawable.ic_icon_previous_item_inventory);
				imgNext.setImageResource(R.drawable.ic_icon_next_item_inventory);
				imgPrev.setEnabled(true);
				imgNext.setEnabled(true);
			}

			// Photo selection is wired only for existing items.
			gvPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					adapter_pictures.setSelectedPosition(position);
					adapter_pictures.notifyDataSetChanged();
				}
			});

			new LoadDataItem(inventoryItemId).execute();

		}

		// Empty text shows a prompt instead of opening the linked item list.
		txtItemInv.setOnClickListener(view -> {

			String filterStr = edtItem.getText().toString();

			if (filterStr.equals("")) {
				filterStr = "";
				showMessage("an item");
			} else if (filterStr.length() > 0) {
				filterStr = filterStr;
				initiateListItemsLinked(InventoryItemWithIsoActivity.this, filterStr, typeItem);
			}

		});



	}

	/**
	 * Hides only the caliber row. Make, model, serial and CI stay as they are.
	 */
	private void disableControlsFirearms(){
		trCaliber.setVisibility(View.GONE);
	}

	private void enableControlsFirearms(){
		trCaliber.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the item detail rows but leaves the caliber row unchanged.
	 */
	private void enableControlItemOptions(){
		trCI.setVisibility(View.VISIBLE);
		trMake.setVisibility(View.VISIBLE);
		trModel.setVisibility(View.VISIBLE);
		trSerial.setVisibility(View.VISIBLE);
	}

	private void disableControlItemOptions(){
		trCI.setVisibility(View.GONE);
		trMake.setVisibility(View.GONE);
		trModel.setVisibility(View.GONE);
		trSerial.setVisibility(View.GONE);
	}

	/**
	 * Unlike disableControlItemOptions, this also hides caliber and leaves the CI row as it is.
	 */
	private void disableControlsFirearmsPack(){
		trMake.setVisibility(View.GONE);
		trModel.setVisibility(View.GONE);
		trSerial.setVisibility(View.GONE);
		trCaliber.setVisibility(View.GONE);
	}

	/**
	 * Counterpart of disableControlsFirearmsPack. It shows caliber together with make, model and
	 * serial, but not CI.
	 */
	private void enableControlsFirearmsPack(){
		trMake.setVisibility(View.VISIBLE);
		trModel.setVisibility(View.VISIBLE);
		trSerial.setVisibility(View.VISIBLE);
		trCaliber.setVisibility(View.VISIBLE);
	}



	/**
	 * Pairs a picture id with its file name.
	 */
	private class Pictures {
		private String pictureId;
		private String pictureName;

		public Pictures(String pictureId, String pictureName) {
			this.pictureId = pictureId;
			this.pictureName = pictureName;
		}

		public String getPictureId() {
			return pictureId;
		}

		public void setPictureId(String pictureId) {
			this.pictureId = pictureId;
		}

		public String getPictureName() {
			return pictureName;
		}

		public void setPictureName(String pictureName) {
			this.pictureName = pictureName;
		}

	}

}
