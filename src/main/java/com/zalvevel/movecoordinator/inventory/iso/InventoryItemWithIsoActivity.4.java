package com.zalvevel.movecoordinator.inventory.iso;
import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISOPreparationItem;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class InventoryItemWithIsoActivity extends AppCompatActivity implements View.OnClickListener {

    private PopupWindow popupListItemsLinked;

    private Uri imageUri;
    private String typeItem;
    private String selectedParentItemId;
    private TableRow trCubicFeet;
    private String color;

    private EditText edtCubicFeet;

    private List<ISOPreparationItem> preparationItems;
    private boolean selectedCD;
    private boolean selectedOwnerDis;
    private boolean selectedLocked;
    private boolean selectedMCU;
    private boolean selectedPBC;
    private boolean selectedPBO;
    private boolean selectedPTP;
    private boolean selectedOther;
    private boolean selectedFirearm;
    private boolean selectedHighValue;
    private PreparationsISOAdapter preparationsISOAdapter;
    private boolean selectedCO;
    private boolean selectedCW;


    /**
     * Runs only on API 23 and above, and only when write permission is already granted; otherwise
     * it returns without asking or launching anything. The MediaStore row is created first so the
     * camera can write the full-size photo into it through EXTRA_OUTPUT. imageUri keeps that
     * address for the result that arrives under request code 100.
     */
    private void dispatchTakePictureIntent() {
        boolean result;
        if (Build.VERSION.SDK_INT >= 23) {
            result = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED;
            if (result) {

                ContentValues values = new ContentValues();

                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera");
                imageUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(cameraIntent, 100);
            }
        }
    }

    /**
     * Decodes the image in two passes. The first only reads its size; the second decodes at
     * roughly 512x512 or less, and EXIF rotation is applied after that. The result is null, not
     * the unrotated bitmap, whenever rotateImageIfRequired cannot read the orientation.
     */
    public static Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage) throws IOException {
        int MAX_HEIGHT = 512;
        int MAX_WIDTH = 512;

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream imageStream = context.getContentResolver().openInputStream(selectedImage);
        try {
            BitmapFactory.decodeStream(imageStream, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (imageStream != null) {
                imageStream.close();
            }
        }

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The stream is opened again because the bounds pass has already consumed the first one.
        imageStream = context.getContentResolver().openInputStream(selectedImage);
        Bitmap img = BitmapFactory.decodeStream(imageStream, null, options);

        img = rotateImageIfRequired(context, img, selectedImage);
        return img;
    }


    /**
     * Picks the decode divisor so the bitmap lands near reqWidth x reqHeight. It expects options
     * already filled by a bounds-only decode. If that decode got no size, outWidth and outHeight
     * are not positive and the result is 1, which means no downsampling. BitmapFactory rounds a
     * value that is not a power of two down to one, so 6 decodes as 4 and 3 as 2.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            // This offers some additional logic in case the image has a strange aspect ratio. For example, a panorama may have a much larger width than height. In these cases the total pixels might still end up being too large to fit into memory. So we should be more aggressive with sample down the image (=larger inSampleSize)
            final float totalPixels = width * height;
            // Anything more than 2x the requested pixels we'll sample down further
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Worked example with a 4000x3000 photo and a 512x512 target: the ratios round to 6
            // and 8, so the loop starts at 6. Then 12,000,000 / 36 is about 333,333, which is
            // under the 524,288 cap, so 6 stands. An 8000x1000 panorama starts at 2 and climbs to
            // 4, where 8,000,000 / 16 = 500,000 is the first value under the cap.
            while ((totalPixels / (inSampleSize * inSampleSize)) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Rotate an image if required.
     *
     * @param img           The image bitmap
     * @param selectedImage Image URI
     * @return The resulted Bitmap after manipulation
     */
    private static Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage) {

        // Returns null when the URI is null, the stream cannot be opened, or reading EXIF throws.
        // Callers must treat null as a failure even when img itself decoded fine.
        if (selectedImage != null) {
            try {
                InputStream input = context.getContentResolver().openInputStream(selectedImage);
                if (input != null) {
                    ExifInterface ei;
                    // The InputStream constructor of ExifInterface exists only from API 24, so
                    // older devices read the tags from the URI's path instead.
                    if (Build.VERSION.SDK_INT > 23)
                        ei = new ExifInterface(input);
                    else
                        ei = new ExifInterface(Objects.requireNonNull(selectedImage.getPath()));

                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    // Only the three plain rotations are handled. Mirrored and transposed
                    // orientations fall to default and come back unchanged.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            return rotateImage(img, 90);

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            return rotateImage(img, 180);

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            return rotateImage(img, 270);

                        default:
                            return img;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        return null;
    }

    /**
     * The input bitmap is recycled here, so callers must use only the returned bitmap afterwards.
     * Filtering is on to smooth the rotated pixels.
     */
    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();
        return rotatedImg;
    }

    /**
     * Returns 0 for null or unparsable text, so a 0 result cannot tell "0" apart from bad input.
     */
    public int isNumericInteger(String str) {
        int result = 0;

        if (str != null) {
            try {
                result = Integer.parseInt(str);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Rebuilds every preparation entry from its code and the matching selected flag, replacing the
     * objects in place. set() does not change the list size, so the enhanced for loop can keep
     * iterating. An entry whose code matches none of the listed codes becomes a new
     * ISOPreparationItem on which no setter has been called. A null code throws.
     */
    private void resetPreparationList() {
        int count = 0;
        for (ISOPreparationItem isoPreparationItem : preparationItems) {
            ISOPreparationItem mIsoPreparationItem = new ISOPreparationItem();
            if (isoPreparationItem.getCode().equals("01")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedCD);
            }
            if (isoPreparationItem.getCode().equals("02")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedOwnerDis);
            }
            if (isoPreparationItem.getCode().equals("03")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedLocked);
            }
            if (isoPreparationItem.getCode().equals("04")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedMCU);
            }
            if (isoPreparationItem.getCode().equals("05")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedPBC);
            }
            if (isoPreparationItem.getCode().equals("06")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedPBO);
            }
            if (isoPreparationItem.getCode().equals("07")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedPTP);
            }
            if (isoPreparationItem.getCode().equals("99")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedOther);
            }
            if (isoPreparationItem.getCode().equals("FA")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedFirearm);
            }
            if (isoPreparationItem.getCode().equals("HV")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedHighValue);
            }
            if (isoPreparationItem.getCode().equals("CO")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedCO);
            }

            if (isoPreparationItem.getCode().equals("CW")) {
                mIsoPreparationItem.setDisplayName(isoPreparationItem.getDisplayName());
                mIsoPreparationItem.setCode(isoPreparationItem.getCode());
                mIsoPreparationItem.setLvl1Name(isoPreparationItem.getLvl1Name());
                mIsoPreparationItem.setSelected(selectedCW);
            }


            preparationItems.set(count, mIsoPreparationItem);
            count++;
        }

        // Entries were replaced rather than changed, so every row has to be redrawn.
        preparationsISOAdapter.notifyDataSetChanged();
    }


    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

    /**
     * One item that can be linked. The from value is compared with "progear-pack" and
     * "progear-item" when the item is picked.
     */
    private class Item {

        private int id;
        private String nameId;
        private String name;
        private String from;
        private double cubic_feet;
        private String typeItem;

        public Item() {
            super();
        }

        Item(int id, String nameId, String name, String from) {
            this.id = id;
            this.nameId = nameId;
            this.name = name;
            this.from = from;
        }

        public double getCubic_feet() {
            return cubic_feet;
        }

        public void setCubic_feet(double cubic_feet) {
            this.cubic_feet = cubic_feet;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNameId() {
            return nameId;
        }

        public void setNameId(String nameId) {
            this.nameId = nameId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }


        public String getTypeItem() {
            return typeItem;
        }

        public void setTypeItem(String typeItem) {
            this.typeItem = typeItem;
        }
    }

    /**
     * Backs the popup list of items an entry can be linked to. Picking one stores its nameId in
     * selectedParentItemId and closes the popup.
     */
    private class ListItemLinkedAdapter extends BaseAdapter {

        private Context context;
        private Item currentItem;
        private List<Item> items;
        private ArrayList<Item> arraylist;

        public ListItemLinkedAdapter(Context context, List<Item> items) {
            this.context = context;
            this.items = items;

            // Kept separate so filter() can restore the full set after items has been cleared.
            arraylist = new ArrayList<>();
            arraylist.addAll(items);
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
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_list_inventory_item_linked, parent, false);
            }

            currentItem = (Item) getItem(position);

            // currentItem is a field that the next getView call overwrites. The click handler
            // therefore captures its own copies here instead of reading the field later.
            final Item boundItem = currentItem;
            final String name = currentItem.getName();
            final String itemId = currentItem.getNameId();

            final double cf = currentItem.getCubic_feet();

            Button btnItem = view.findViewById(R.id.btnItem);
            btnItem.setText(name);
            btnItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An item built without cubic feet keeps 0.0, so the field is cleared rather
                    // than showing 0. A value of 12.5 shows as "12.5".
                    if (cf > 0) {
                        edtCubicFeet.setText(cf + "");
                    } else {
                        edtCubicFeet.setText("");
                    }

                    // Only "progear-pack" and "progear-item" change the row's visibility; any
                    // other source leaves it as it was.
                    if (boundItem.getFrom().equals("progear-pack")) {
                        trCubicFeet.setVisibility(View.VISIBLE);
                    } else if (boundItem.getFrom().equals("progear-item")) {
                        trCubicFeet.setVisibility(View.GONE);
                    }
                    selectedParentItemId = itemId;
                    popupListItemsLinked.dismiss();
                }
            });

            final Drawable mDrawableLink = btnItem.getContext().getResources().getDrawable(R.drawable.link_hdpi);
            // Recycled views can carry an earlier row's look, so both branches set the background
            // and the link icon.
            if (itemId.equals(selectedParentItemId)) {
                btnItem.setBackground(getResources().getDrawable(R.drawable.button_inventoryparentselected_pressed));
                btnItem.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawableLink, null);
            } else {
                btnItem.setBackground(getResources().getDrawable(R.drawable.button_estimatetype_unpressed));
                btnItem.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            return view;

        }

        /**
         * Rebuilds items in place from the copy taken in the constructor. items is the list that
         * was passed in, so the caller's list changes too. Matching is a case-insensitive
         * substring test, with the default locale used on both sides. Returns the number of
         * matches, but 0 for an empty query even though every item is then shown.
         */
        public int filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            items.clear();
            int count;
            if (charText.length() == 0) {
                items.addAll(arraylist);
                count = 0;
            } else {
                for (Item item : arraylist) {
                    if (item.getName().toLowerCase(Locale.getDefault())
                            .contains(charText)) {
                        items.add(item);
                    }
                }
                count = items.size();

            }
            notifyDataSetChanged();
            return count;

        }

    }

    private class SymbolsAdapter extends BaseAdapter {

        private Context context;
        private List<Symbols> list;

        private Symbols currentItem;

        public SymbolsAdapter(Context context, List<Symbols> list) {
            this.context = context;
            this.list = list;
        }

        private boolean isSelected = false;
        private int selectedPosition = -1;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null)
                view = LayoutInflater.from(context).inflate(R.layout.item_symbols, viewGroup, false);

            TextView txtSymbol = view.findViewById(R.id.txtSymbol);
            ImageView imgSymbol = view.findViewById(R.id.imgNewSymbolInv);

            currentItem = (Symbols) getItem(i);

            // Both branches set the image so a recycled row never keeps the check state of an
            // earlier row.
            if (currentItem.isSelect()) {
                imgSymbol.setImageResource(R.drawable.ic_icon_over_check_inventory);
            } else {
                imgSymbol.setImageResource(R.drawable.ic_icon_disable_check_inventory);
            }
            txtSymbol.setText(currentItem.getName());

            return view;


        }

    }

    private class Symbols {
        private String Id;
        private String name;
        private boolean select;

        public Symbols(String Id, String name, boolean select) {

            super();
            this.Id = Id;
            this.name = name;
            this.select = select;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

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

    /**
     * Adapter for the color choices. The row at selectedPosition gets the accent stroke; every
     * other row gets a grey one.
     */
    private class ColorCircle extends BaseAdapter {
        private Context context;
        private List<Colors> items;

        private Colors currentItem;

        public ColorCircle(Context context, List<Colors> items) {
            this.items = items;
            this.context = context;
        }

        private int selectedPosition = -1;

        private void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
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
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_circle_color_setup, viewGroup, false);
            }

            currentItem = (Colors) getItem(i);
            TextView textColor = view.findViewById(R.id.textColor);
            RelativeLayout container_circle = view.findViewById(R.id.container_circle);
            // The container background in the row layout must be a GradientDrawable, or this cast
            // throws.
            GradientDrawable drawable = (GradientDrawable) container_circle.getBackground();

            int red = currentItem.getColorR();
            int green = currentItem.getColorG();
            int blue = currentItem.getColorB();
            String colorName = currentItem.getColorName();


            drawable.setColor(Color.rgb(red, green, blue));
            textColor.setText(colorName);

            final int screenSize = getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK;

            // Stroke widths are in pixels: 4 on large and extra-large screens, 3 on normal and
            // small ones. An undefined size class matches no case, so the stroke is left as it
            // was.
            if (i == selectedPosition) {
                // Context.getColor exists from API 23; older devices use the Resources form.
                if (Build.VERSION.SDK_INT >= 23) {
                    switch (screenSize) {
                        case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                            drawable.setStroke(4, getColor(R.color.InventoryColorPrimaryLight));
                            break;
                        case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                        case Configuration.SCREENLAYOUT_SIZE_SMALL:
                            drawable.setStroke(3, getColor(R.color.InventoryColorPrimaryLight));
                            break;

                    }

                } else {

                    switch (screenSize) {
                        case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                            drawable.setStroke(4, getResources().getColor(R.color.InventoryColorPrimaryLight));
                            break;
                        case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                        case Configuration.SCREENLAYOUT_SIZE_SMALL:
                            drawable.setStroke(3, getResources().getColor(R.color.InventoryColorPrimaryLight));
                            break;

                    }
                }

            } else {
                switch (screenSize) {
                    case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        drawable.setStroke(4, Color.rgb(128, 128, 128));
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                        drawable.setStroke(4, Color.rgb(128, 128, 128));
                        break;
                    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                    case Configuration.SCREENLAYOUT_SIZE_SMALL:
                        drawable.setStroke(3, Color.rgb(128, 128, 128));
                        break;

                }
            }

            // White and yellow circles get black labels so the text stays readable on them. The
            // name is lower-cased first, so its case does not matter.
            if (colorName.toLowerCase().equals("white")) {
                textColor.setTextColor(Color.BLACK);
            } else if (colorName.toLowerCase().equals("yellow")) {
                textColor.setTextColor(Color.BLACK);
            } else {
                textColor.setTextColor(Color.WHITE);
            }

            return view;
        }
    }

    private class Colors {
        private String colorName;
        private String colorCode;
        private String colorHex;
        private int colorR;
        private int colorG;
        private int colorB;

        public Colors(String colorName, String colorCode, String colorHex, int colorR, int colorG, int colorB) {
            this.colorName = colorName;
            this.colorCode = colorCode;
            this.colorHex = colorHex;
            this.colorR = colorR;
            this.colorG = colorG;
            this.colorB = colorB;
        }

        public String getColorName() {
            return colorName;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName;
        }

        public String getColorCode() {
            return colorCode;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public String getColorHex() {
            return colorHex;
        }

        public void setColorHex(String colorHex) {
            this.colorHex = colorHex;
        }

        public int getColorR() {
            return colorR;
        }

        public void setColorR(int colorR) {
            this.colorR = colorR;
        }

        public int getColorG() {
            return colorG;
        }

        public void setColorG(int colorG) {
            this.colorG = colorG;
        }

        public int getColorB() {
            return colorB;
        }

        public void setColorB(int colorB) {
            this.colorB = colorB;
        }
    }

    /**
     * Shows each ISOPreparationItem with its display name and a checked or unchecked icon taken
     * from isSelected().
     */
    public class PreparationsISOAdapter extends RecyclerView.Adapter<PreparationsISOAdapter.PreparationHolder>
    {

        private List<ISOPreparationItem> mDatasSet;
        private ISOPreparationItem currentItem;

        public PreparationsISOAdapter(List<ISOPreparationItem> isoPreparationItems) {

            mDatasSet = isoPreparationItems;
        }

        public class PreparationHolder extends RecyclerView.ViewHolder
        {
            TextView txtSymbol;
            ImageView imgSymbol;

            public PreparationHolder(View itemView) {
                super(itemView);

                txtSymbol = itemView.findViewById(R.id.txtSymbol);
                imgSymbol =  itemView.findViewById(R.id.imgNewSymbolInv);

            }

        }

        @Override
        public PreparationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_symbols, parent, false);
            return new PreparationHolder(view);
        }

        @Override
        public void onBindViewHolder(PreparationHolder holder, int position) {

            currentItem = mDatasSet.get(holder.getAdapterPosition());

            holder.txtSymbol.setText(currentItem.getDisplayName());

            // Both branches set the icon so a recycled holder does not keep the state of an
            // earlier row.
            if (currentItem.isSelected()) {
                holder.imgSymbol.setImageResource(R.drawable.ic_icon_over_check_inventory);
            } else {
                holder.imgSymbol.setImageResource(R.drawable.ic_icon_disable_check_inventory);
            }


        }

        @Override
        public int getItemCount() {
            return mDatasSet.size();
        }

        private boolean isSelected = false;
        private int selectedPosition = -1;

        private void setSelectedPosition(int selectedPosition, boolean isSelected) {
            this.selectedPosition = selectedPosition;
            this.isSelected = isSelected;
        }

        private boolean isClickable = true;

        public void setIsClickable(boolean isClickable) {
            this.isClickable = isClickable;
        }

        public boolean isClickable() {
            return isClickable;
        }


        private void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public ISOPreparationItem getItem(int position) {

            return mDatasSet.get(position);
        }

    }

}
