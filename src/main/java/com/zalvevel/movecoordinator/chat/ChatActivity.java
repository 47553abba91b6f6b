package com.zalvevel.movecoordinator.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.NotListActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.document_template.DocumentTemplateActivity;
import com.zalvevel.movecoordinator.documents.DocumentListActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.tasks.TaskListActivity;
import com.zalvevel.movecoordinator.utilities.Messages;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Chat with the shipper of a shipment (extras shipmentId, reference). Messages come from
 * ChatHistory, filled by XmppService and by the server's chat history since the last
 * synchronization; new ones go out over Util.connection. The shipment's details and the detail
 * screen's actions sit above the conversation.
 */
public class ChatActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int TIME_DELAY = 3000;
    private MoveDBHelper dbHelper;
    private SharedPreferences sharedPref;
    private String shipmentId = "", reference = "", jidShipper = "", jidLogin = "";
    private ListView msgList, listDetails;
    private EditText edtmessage;
    private final List<HashMap<String, String>> messages = new ArrayList<>();
    private final List<String> phones = new ArrayList<>(), emails = new ArrayList<>();
    private BaseAdapter messageAdapter;
    private Handler handler;
    private Runnable refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_chat);

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        TextView title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("CHAT");
        tb.setTitle("");
        tb.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_left_white));
        setSupportActionBar(tb);

        dbHelper = new MoveDBHelper(getApplicationContext());
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        jidLogin = sharedPref.getString("jidLogin", "");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            shipmentId = extras.getString("shipmentId", "");
            reference = extras.getString("reference", "");
        }
        jidShipper = dbHelper.getJIDPerShipmentId(shipmentId).toLowerCase(Locale.US);

        ((TextView) findViewById(R.id.txtName)).setText(dbHelper.getShipperPerShimentId(shipmentId));
        ((TextView) findViewById(R.id.txtDetailShipmentReference)).setText(reference);
        ((TextView) findViewById(R.id.txtDetailShipmentStatus)).setText("Status: " + dbHelper.getStatusPerShipmentId(shipmentId));
        listDetails = findViewById(R.id.listDetails);
        listDetails.setAdapter(new DetailAdapter(loadDetails()));
        msgList = findViewById(R.id.msgList);
        edtmessage = findViewById(R.id.edtmessage);
        messageAdapter = new MessageAdapter();
        msgList.setAdapter(messageAdapter);

        for (int id : new int[]{R.id.btnSendMessage, R.id.imgShow, R.id.imgCall, R.id.imgEmail, R.id.imgOK,
                R.id.imgNote, R.id.imgDocument, R.id.imgDocumentTemplate}) {
            findViewById(id).setOnClickListener(this);
        }

        loadMessages();
        new ChatHistorySync().execute();

        // Messages stored by XmppService show up at the next poll.
        handler = new Handler();
        refresh = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, TIME_DELAY);
                if (sharedPref.getBoolean("newChat", false)) {
                    sharedPref.edit().putBoolean("newChat", false).commit();
                    loadMessages();
                }
            }
        };
        handler.postDelayed(refresh, TIME_DELAY);
    }

    /**
     * Dates and locations of the shipment; collects its phones and e-mails for the action icons.
     */
    private List<String[]> loadDetails() {
        List<String[]> items = new ArrayList<>();
        Cursor dates = dbHelper.getDatesPerShipment(shipmentId);
        if (dates != null) {
            while (dates.moveToNext()) {
                items.add(new String[]{dates.getString(dates.getColumnIndex("DateType")),
                        Util.getDateFormatCoordinator(dates.getString(dates.getColumnIndex("Date")))});
            }
            dates.close();
        }
        Cursor locations = dbHelper.getLocationsPerShipment(shipmentId);
        if (locations != null) {
            while (locations.moveToNext()) {
                items.add(new String[]{locations.getString(locations.getColumnIndex("LocationType")),
                        locations.getString(locations.getColumnIndex("Address1")) + ", "
                                + locations.getString(locations.getColumnIndex("City"))});
            }
            locations.close();
        }
        Cursor myInfo = dbHelper.getMyInfoPerShipmentId(shipmentId);
        if (myInfo != null) {
            while (myInfo.moveToNext()) {
                String type = myInfo.getString(myInfo.getColumnIndex("ContactType")).toLowerCase(Locale.US);
                String info = myInfo.getString(myInfo.getColumnIndex("ContactInformation"));
                if (!info.trim().equals("")) {
                    if (type.endsWith("phone")) {
                        phones.add(info);
                    } else if (type.endsWith("email")) {
                        emails.add(info);
                    }
                }
            }
            myInfo.close();
        }
        return items;
    }

    /**
     * Reads the conversation and marks the shipper's messages as read.
     */
    void loadMessages() {
        messages.clear();
        Cursor c = jidShipper.equals("") ? null : dbHelper.getChats(jidShipper);
        if (c != null) {
            while (c.moveToNext()) {
                HashMap<String, String> message = new HashMap<>();
                message.put("messageId", c.getString(c.getColumnIndex("messageId")));
                message.put("message", c.getString(c.getColumnIndex("message")));
                message.put("timestamp", c.getString(c.getColumnIndex("timestamp")));
                message.put("from", c.getString(c.getColumnIndex("_from")));
                messages.add(message);
                if (c.getInt(c.getColumnIndex("read")) == 0) {
                    dbHelper.updateReadChat(jidShipper, message.get("messageId"));
                }
            }
            c.close();
        }
        messageAdapter.notifyDataSetChanged();
        msgList.setSelection(messages.size() - 1);
    }

    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.btnSendMessage:
                sendMessage(edtmessage.getText().toString().trim());
                break;
            case R.id.imgShow:
                listDetails.setVisibility(listDetails.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.imgCall:
                if (!phones.isEmpty()) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones.get(0))));
                }
                break;
            case R.id.imgEmail:
                if (!emails.isEmpty()) {
                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emails.get(0))));
                }
                break;
            case R.id.imgOK:
                i = new Intent(this, TaskListActivity.class);
                i.putExtra("from", "shipment");
                i.putExtra("filter", "none");
                i.putExtra("shipmentId", shipmentId);
                startActivity(i);
                break;
            case R.id.imgNote:
                i = new Intent(this, NotListActivity.class);
                i.putExtra("from", "shipment");
                i.putExtra("shipmentId", shipmentId);
                startActivity(i);
                break;
            case R.id.imgDocument:
                i = new Intent(this, DocumentListActivity.class);
                i.putExtra("shipmentId", shipmentId);
                startActivity(i);
                break;
            case R.id.imgDocumentTemplate:
                i = new Intent(this, DocumentTemplateActivity.class);
                i.putExtra("shipmentId", shipmentId);
                i.putExtra("from", "move");
                startActivity(i);
                break;
        }
    }

    /**
     * Sends over the shared XMPP connection and keeps the message in ChatHistory as read.
     */
    private void sendMessage(String text) {
        if (text.equals("") || jidShipper.equals("")) {
            return;
        }
        if (Util.connection == null || !Util.connection.isAuthenticated()) {
            Messages.messageError("Chat", "The chat is not connected", this);
            return;
        }
        try {
            Message message = new Message(JidCreate.entityBareFrom(jidShipper), text);
            message.setType(Message.Type.chat);
            ChatManager.getInstanceFor(Util.connection).chatWith(JidCreate.entityBareFrom(jidShipper)).send(message);
            HashMap<String, String> extras = new HashMap<>();
            extras.put("messageId", message.getStanzaId());
            extras.put("message", text);
            extras.put("date", Util.getDateForServer());
            extras.put("from", jidLogin);
            extras.put("jidShipper", jidShipper);
            extras.put("read", "1");
            extras.put("subject", reference);
            dbHelper.insertMessageChat(extras);
            edtmessage.setText("");
            loadMessages();
        } catch (Exception e) {
            e.printStackTrace();
            Messages.messageError("Chat", "The message could not be sent", this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishChat();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finishChat();
    }

    private void finishChat() {
        handler.removeCallbacks(refresh);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(refresh);
        super.onDestroy();
    }

    /**
     * Fetches the messages exchanged since the last synchronization of this shipment and stores
     * those not stored yet.
     */
    private class ChatHistorySync extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            if (jidShipper.equals("")) {
                return false;
            }
            String lastDate = dbHelper.getLastDateSynchronizeChat(shipmentId);
            JSONArray history = RestFulClient.getChatHistory(ChatActivity.this, shipmentId, jidLogin, jidShipper, lastDate);
            if (history == null) {
                return false;
            }
            boolean stored = false;
            for (int i = 0; i < history.length(); i++) {
                JSONObject m = history.optJSONObject(i);
                String messageId = m.optString("Id");
                if (!dbHelper.existsMessageChat(jidShipper, messageId)) {
                    HashMap<String, String> extras = new HashMap<>();
                    extras.put("messageId", messageId);
                    extras.put("message", m.optString("Message"));
                    extras.put("date", m.optString("Date"));
                    extras.put("from", m.optString("From").toLowerCase(Locale.US));
                    extras.put("jidShipper", jidShipper);
                    extras.put("read", "0");
                    extras.put("subject", m.optString("Subject"));
                    dbHelper.insertMessageChat(extras);
                    stored = true;
                }
            }
            if (dbHelper.getSynchronizeChat(shipmentId) == 0) {
                dbHelper.insertSynchronizeChat(shipmentId);
            } else {
                dbHelper.updateSynchronizeChat(shipmentId);
            }
            return stored;
        }

        @Override
        protected void onPostExecute(Boolean stored) {
            if (stored) {
                loadMessages();
            }
        }
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            if (row == null) {
                row = LayoutInflater.from(ChatActivity.this).inflate(R.layout.item_messages_chat, parent, false);
            }
            HashMap<String, String> message = messages.get(position);
            boolean mine = String.valueOf(message.get("from")).equalsIgnoreCase(jidLogin);
            ((TextView) row.findViewById(R.id.username)).setText(mine ? "Me" : dbHelper.getShipperPerShimentId(shipmentId));
            ((TextView) row.findViewById(R.id.message_text)).setText(message.get("message"));
            ((TextView) row.findViewById(R.id.hour_text)).setText(Util.getDateFormatCoordinator(String.valueOf(message.get("timestamp"))));
            // My messages sit on the right, the shipper's on the left.
            row.findViewById(R.id.viewChatLeft).setVisibility(mine ? View.VISIBLE : View.GONE);
            row.findViewById(R.id.viewChatRight).setVisibility(mine ? View.GONE : View.VISIBLE);
            return row;
        }
    }

    private class DetailAdapter extends BaseAdapter {
        private final List<String[]> items;

        DetailAdapter(List<String[]> items) {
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
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            if (row == null) {
                row = LayoutInflater.from(ChatActivity.this).inflate(R.layout.item_details_shipment_chat, parent, false);
            }
            ((TextView) row.findViewById(R.id.txtTitle1)).setText(items.get(position)[0]);
            ((TextView) row.findViewById(R.id.txtTitle2)).setText(items.get(position)[1]);
            return row;
        }
    }
}
