package com.zalvevel.movecoordinator.survey;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.survey_functions.Rooms;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity for the details of an item
 */
public class JobDetailsActivity extends AppCompatActivity implements View.OnClickListener, NumberPicker.OnValueChangeListener {
    private SurveyFunctions surveyFunc;
    private RecyclerView rvRooms;
    private String name;
    private String edcid_login;
    private String edcid;
    private String selectedOption;

    private List<Rooms> rooms;
    private RoomsAdapter2 roomsAdapter2;
    private Rooms currentRoomItem;



    private class Room {
        private String id;
        private String name;
        private String room_order;
        private String subtitle, details;

        public Room(String id, String name, String room_order, String subtitle, String details) {
            this.id = id;
            this.name = name;
            this.room_order = room_order;
            this.subtitle = subtitle;
            this.details = details;
        }

        public String getD() {
            return details;
        }

        public void setD(String details) {
            this.details = details;
        }

        public String getE() {
            return subtitle;
        }

        public void setE(String subtitle) {
            this.subtitle = subtitle;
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

        public String getRoom_order() {
            return room_order;
        }

        public void setRoom_order(String room_order) {
            this.room_order = room_order;
        }
    }

    /**
     * Holds one inventory item with its amount, cubic feet, default weight, type selection and the
     * id of its room.
     */
    private class DetailsItem {
        private int amount;
        private double cubic_feet;
        private String details, subtitle;
        private String id;
        private String name;
        private String roomId;
        private double weightDefault;
        private String typeSelection;

        public DetailsItem(int amount, String id, String name, double cubicFeet, String subtitle, String details, String typeSelection, String roomId) {
            this.amount = amount;
            this.name = name;
            this.cubic_feet = cubicFeet;
            this.id = id;
            this.subtitle = subtitle;
            this.details = details;
            this.typeSelection = typeSelection;
            this.roomId = roomId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getTypeSelection() {
            return typeSelection;
        }

        public void setTypeSelection(String typeSelection) {
            this.typeSelection = typeSelection;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public double getCubic_feet() {
            return cubic_feet;
        }

        public void setCubic_feet(double cubic_feet) {
            this.cubic_feet = cubic_feet;
        }

        public String getD() {
            return details;
        }

        public void setD(String details) {
            this.details = details;
        }

        public String getE() {
            return subtitle;
        }

        public void setE(String subtitle) {
            this.subtitle = subtitle;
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

        public double getWeightDefault() {
            return weightDefault;
        }

        public void setWeightDefault(double weightDefault) {
            this.weightDefault = weightDefault;
        }

    }

    private class Picture {
        private String description;
        private Bitmap file;
        private String filename;

        public Picture(String description, Bitmap file, String filename) {
            this.description = description;
            this.file = file;
            this.filename = filename;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public Bitmap getFile() {
            return file;
        }

        public void setFile(Bitmap file) {
            this.file = file;
        }


    }

    /**
     * Links a picture to the login, edcid, room and item it belongs to, with a check state used
     * for selection.
     */
    private class PictureItem {

        private String edcid_login;
        private String edcid;
        private Bitmap file;
        private String itemId;
        private int detailsItemId;
        private String pictureId;
        private String pictureName;
        private String roomId;
        private String status;
        /**
         * Starts unchecked; toggleChecked flips it and nothing else here resets it.
         */
        boolean isChecked = false;


        public PictureItem(String piclogin, String picedcid, String roomId, String itemId, int detailsItemId, String pictureId, String picName, String status) {

            this.file = file;
            this.edcid_login = piclogin;
            this.edcid = picedcid;
            this.roomId = roomId;
            this.itemId = itemId;
            this.detailsItemId = detailsItemId;
            this.pictureId = pictureId;
            this.pictureName = picName;
            this.status = status;

        }

        public boolean isChecked() {
            return isChecked;
        }

        public void toggleChecked() {
            isChecked = !isChecked;
        }

        public Bitmap getFile() {
            return file;
        }

        public void setFile(Bitmap file) {
            this.file = file;
        }

        public int getDetailsItemId() {
            return detailsItemId;
        }

        public void setDetailsItemId(int detailsItemId) {
            this.detailsItemId = detailsItemId;
        }

        public String getEdcid() {
            return edcid;
        }

        public void setEdcid(String edcid) {
            this.edcid = edcid;
        }

        public String getEdcid_login() {
            return edcid_login;
        }

        public void setEdcid_login(String edcid_login) {
            this.edcid_login = edcid_login;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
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

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Rebuilds the rooms adapter and reselects roomPosition once it is attached.
     */
    private class RoomAsync extends AsyncTask<Void, Void, Void> {
        private int roomPosition;

        public RoomAsync(int roomPosition) {
            this.roomPosition = roomPosition;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(Void... voids) {
            // The adapter is only built here, off the UI thread. It is attached to rvRooms in
            // onPostExecute, which runs on the UI thread, so the RecyclerView is touched only
            // there.
            roomsAdapter2 = new RoomsAdapter2(getDataSet());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The selection is stored before the adapter is attached, so the first bind already
            // draws the chosen row in the selected colours without a later notify call.
            roomsAdapter2.setSelectedPosition(roomPosition, true);
            rvRooms.setAdapter(roomsAdapter2);
        }
    }

    /**
     * List adapter that labels each room with its item count for the current selectedOption,
     * querying surveyFunc on every getView call.
     */
    private class RoomsAdapter extends BaseAdapter {
        /**
         * -1 means no row is selected: no position matches, so every row draws in the unselected
         * colours.
         */
        private int selectedPosition = -1;
        private Context context;
        private List<Rooms> roomList;
        private Room currentRoom;

        public RoomsAdapter(Context context, List<Rooms> roomList) {
            this.context = context;
            this.roomList = roomList;
        }

        @Override
        public int getCount() {
            return roomList.size();
        }

        @Override
        public Object getItem(int position) {
            return roomList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            // A recycled row is reused as is; a new one is inflated only when none is offered.
            // attachToRoot is false because the list attaches the row itself.
            if (convertView == null) {
                LayoutInflater li = LayoutInflater.from(context);
                rowView = li.inflate(R.layout.item_list_rooms, parent, false);
            }

            TextView txtRoomName = (TextView) rowView.findViewById(R.id.room_name);
            ImageView imgChangeAlias = (ImageView) rowView.findViewById(R.id.imgEditRoom);
            RelativeLayout ryItem = (RelativeLayout) rowView.findViewById(R.id.lyItemRoom);

            // This overwrites the activity-wide currentRoomItem on every row bind. It ends up
            // holding the last row drawn, which is not necessarily the selected one.
            currentRoomItem = (Rooms) getItem(position);
            final String roomName = currentRoomItem.getRoomName();
            final String roomId = currentRoomItem.getRoomId();


            txtRoomName.setText(roomName);

            imgChangeAlias.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // roomName and roomId are captured when the row is bound. selectedPosition is
                    // read when the icon is clicked, so the dialog gets the selection current at
                    // that moment.
                    dialogRoom(roomName, roomId, selectedPosition);

                }
            });

            // The selected row gets the accent background and the yellow icon. The count checks
            // below only recolour unselected rows, so the selection colour always wins over the
            // highlight.
            if (position == selectedPosition) {
                ryItem.setBackgroundResource(R.color.SurveyColorAccent);
                imgChangeAlias.setImageResource(R.drawable.ic_icon_alias_yellow);
            } else {
                ryItem.setBackgroundResource(R.color.SurveyColorPrimary);
                imgChangeAlias.setImageResource(R.drawable.ic_icon_alias_green);
            }


            // selectedOption must be non-null here or equals throws. "CP" and "PBO" count pack
            // items, "I" counts all items and "B" counts bulky items. Any other value leaves the
            // bare room name and no highlight.
            if (selectedOption.equals("CP") || selectedOption.equals("PBO")) {
                int countItemsPerRoom = surveyFunc.getCountItemsPack(edcid_login, edcid, roomId, selectedOption);

                if (countItemsPerRoom > 0) {
                    // For example, a room named "Kitchen" with 3 counted items shows "Kitchen
                    // (3)". A count of zero shows only the name.
                    txtRoomName.setText(roomName + " (" + countItemsPerRoom + ")");

                    if (position != selectedPosition) {
                        ryItem.setBackgroundResource(R.color.SurveyColorHighlight);
                    }
                }
            } else {
                if (selectedOption.equals("I")) {
                    int countItemsPerRoom = surveyFunc.getFullCountItemsPerRoom(edcid_login, edcid, roomId);

                    if (countItemsPerRoom > 0) {
                        txtRoomName.setText(roomName + " (" + countItemsPerRoom + ")");

                        if (position != selectedPosition) {
                            ryItem.setBackgroundResource(R.color.SurveyColorHighlight);
                        }
                    }
                } else if (selectedOption.equals("B")) {
                    int countItemsPerRoom = surveyFunc.getFullCountBulkyItemsPerRoom(edcid_login, edcid, roomId);

                    if (countItemsPerRoom > 0) {
                        txtRoomName.setText(roomName + " (" + countItemsPerRoom + ")");

                        if (position != selectedPosition) {
                            ryItem.setBackgroundResource(R.color.SurveyColorHighlight);
                        }
                    }
                }

            }


            return rowView;
        }

        private void setSelectedPosition(int pos) {
            selectedPosition = pos;
        }


    }

    /**
     * RecyclerView adapter for the rooms that supports filtering by name and keeps a per-room
     * count used in the label.
     */
    public class RoomsAdapter2 extends RecyclerView.Adapter<RoomsAdapter2.RoomHolder> {
        private Rooms surveyItem2;
        private List<Rooms> mDatasSet;
        private boolean isSelected = false;
        private int selectedPosition = -1, box;
        private boolean isClickable = true;
        private ArrayList<Rooms> arraylist;
        String roomId, itemId, typeSelection;

        public RoomsAdapter2(List<Rooms> mDatasSet) {
            this.mDatasSet = mDatasSet;
            this.arraylist = new ArrayList<Rooms>();
            // arraylist is a separate copy of the starting rooms and is the source every filter
            // reads from. mDatasSet is the list passed in, and filter clears and refills it in
            // place, so the caller's list changes too.
            this.arraylist.addAll(mDatasSet);
        }

        @Override
        public RoomsAdapter2.RoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //engancha con el layout de cada rooms (el contendor(titulo))
            View view;
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_rooms, parent, false);
            return new RoomsAdapter2.RoomHolder(view); // esto es el holder

        }


        @Override
        public void onBindViewHolder(RoomHolder holder, int position) {
            surveyItem2 = mDatasSet.get(holder.getAdapterPosition());
            final String roomName = surveyItem2.getRoomName();
            // The count comes from the Rooms object and is not queried on each bind. Changes made
            // through setBoxCount show only once the row is bound again.
            final int countItemsPerRoom2 = surveyItem2.getCount();


            holder.txtRoomName.setText(roomName);

            if (position == selectedPosition) {
                holder.ryItem.setBackgroundResource(R.color.SurveyColorAccent);
                holder.imgChangeAlias.setImageResource(R.drawable.ic_icon_alias_yellow);
            } else {

                holder.ryItem.setBackgroundResource(R.color.SurveyColorPrimary);
                holder.imgChangeAlias.setImageResource(R.drawable.ic_icon_alias_green);

            }

            if (countItemsPerRoom2 > 0) {
                holder.txtRoomName.setText(roomName + " (" + countItemsPerRoom2 + ")");
                if (position != selectedPosition) {
                    holder.ryItem.setBackgroundResource(R.color.SurveyColorHighlight);

                }
            }


        }

        @Override
        public int getItemCount() {
            return mDatasSet.size();
        }

        @Override
        public long getItemId(int position) {
            // The id equals the position, so after filtering the same room can get a different id.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports its own view type, so RecyclerView never hands a holder built
            // for one row to another row. Each row keeps a dedicated holder, and
            // onCreateViewHolder runs once per row.
            return position;
        }


        public Rooms getItem(int position) {

            return mDatasSet.get(position);

        }

        /**
         * This only stores the state and does not notify. Rows already on screen keep their old
         * colours until they are rebound or the data set is refreshed.
         */
        private void setSelectedPosition(int pos, boolean isSelected) {
            this.selectedPosition = pos;
            this.isSelected = isSelected;


        }

        private void setBoxCount(int pos, int count) {
            // pos indexes the list as it is currently shown, which may be filtered. The Rooms
            // object is shared with the arraylist copy, so the new count survives clearing the
            // filter.
            mDatasSet.get(pos).setCount(count);

        }

        public void setIsClickable(boolean clickable) {
            isClickable = clickable;
        }

        public boolean isClickable() {
            return isClickable;
        }


        public class RoomHolder extends RecyclerView.ViewHolder {
            TextView txtRoomName;
            ImageView imgChangeAlias;
            RelativeLayout ryItem;

            public RoomHolder(View itemView) {
                super(itemView);

                txtRoomName = (TextView) itemView.findViewById(R.id.room_name);
                imgChangeAlias = (ImageView) itemView.findViewById(R.id.imgEditRoom);
                ryItem = (RelativeLayout) itemView.findViewById(R.id.lyItemRoom);


                imgChangeAlias.setOnClickListener(v -> {
                    final int position = getAdapterPosition();
                    final String roomName = mDatasSet.get(position).getRoomName();
                    dialogRoom(roomName, roomId, selectedPosition);

                });

            }

        }

        public void filter(String charText) {
            // Matching is case-insensitive. For example, "kit" keeps "Kitchen" and "Kit Room" and
            // drops "Bath".
            charText = charText.toLowerCase(Resources.getSystem().getConfiguration().locale);
            List<Rooms> mDatasSet2 = new ArrayList<Rooms>();

            // An empty query restores every room from the arraylist copy, in its original order.
            if (charText.isEmpty()) {
                mDatasSet.clear();
                mDatasSet.addAll(arraylist);
            } else {
                String query = charText.toLowerCase();

                for (Rooms filter : arraylist) {
                    if (filter.getRoomName().toLowerCase().contains(query)) {
                        mDatasSet2.add(filter);
                    }
                }

                // The same list instance is cleared and refilled instead of being replaced, so
                // anything already holding mDatasSet sees the filtered rooms.
                mDatasSet.clear();
                mDatasSet.addAll(mDatasSet2);

            }

            // A full refresh is needed because the list can shrink, grow or reorder in one step.
            notifyDataSetChanged();
        }
    }
}
