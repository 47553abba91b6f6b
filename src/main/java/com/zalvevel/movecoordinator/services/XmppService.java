package com.zalvevel.movecoordinator.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import java.util.HashMap;
import java.util.Locale;

/**
 * Keeps the user's chat connection: logs in over XMPP as pref jidLogin (the login token is the
 * password), shares the connection in Util.connection for ChatActivity to send, and stores each
 * incoming message once in ChatHistory, setting pref newChat for the screens that poll it.
 * The server is the JID's domain on port 5222 unless the setting movecoordinator.xmpp
 * ("host" or "host:port") names another; movecoordinator.xmppSecurity "disabled" turns TLS off.
 */
public class XmppService extends Service {

    private static final String TAG = "XmppService";
    private MoveDBHelper dbHelper;
    private SharedPreferences sharedPref;
    private XMPPTCPConnection connection;
    private Thread worker;

    @Override
    public void onCreate() {
        super.onCreate();
        dbHelper = new MoveDBHelper(getApplicationContext());
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (worker == null || !worker.isAlive()) {
            worker = new Thread(this::connect, "xmpp");
            worker.start();
        }
        return START_STICKY;
    }

    private void connect() {
        String jid = sharedPref.getString("jidLogin", "");
        if (jid == null || !jid.contains("@")) {
            Log.d(TAG, "No JID, chat stays off");
            return;
        }
        String domain = jid.substring(jid.indexOf('@') + 1);
        String server = System.getProperty("movecoordinator.xmpp", domain);
        String host = server.contains(":") ? server.substring(0, server.lastIndexOf(':')) : server;
        int port = server.contains(":") ? Integer.parseInt(server.substring(server.lastIndexOf(':') + 1)) : 5222;
        try {
            XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain(domain)
                    .setHost(host)
                    .setPort(port)
                    .setUsernameAndPassword(jid.substring(0, jid.indexOf('@')), sharedPref.getString("token", ""))
                    .setResource("movecoordinator")
                    .setSecurityMode("disabled".equals(System.getProperty("movecoordinator.xmppSecurity"))
                            ? ConnectionConfiguration.SecurityMode.disabled : ConnectionConfiguration.SecurityMode.required)
                    .build();
            connection = new XMPPTCPConnection(config);
            ChatManager.getInstanceFor(connection).addIncomingListener(
                    (from, message, chat) -> storeMessage(from.toString(), message));
            connection.connect().login();
            Util.connection = connection;
            Log.d(TAG, "Logged in as " + jid);
        } catch (Exception e) {
            Log.e(TAG, "XMPP login failed: " + e);
            if (connection != null && connection != Util.connection) {
                connection.disconnect();
            }
        }
    }

    /**
     * Stores an incoming message from the shipper's bare JID unless a message with the same id is
     * already stored, and flags newChat. Returns whether a row was written.
     */
    public boolean storeMessage(String from, Message message) {
        String jidShipper = from.toLowerCase(Locale.US);
        String messageId = message.getStanzaId();
        if (messageId == null || message.getBody() == null || dbHelper.existsMessageChat(jidShipper, messageId)) {
            return false;
        }
        HashMap<String, String> extras = new HashMap<>();
        extras.put("messageId", messageId);
        extras.put("message", message.getBody());
        extras.put("date", Util.getDateForServer());
        extras.put("from", jidShipper);
        extras.put("jidShipper", jidShipper);
        extras.put("read", "0");
        extras.put("subject", message.getSubject() == null ? "" : message.getSubject());
        dbHelper.insertMessageChat(extras);
        sharedPref.edit().putBoolean("newChat", true).commit();
        return true;
    }

    @Override
    public void onDestroy() {
        if (connection != null) {
            connection.disconnect();
            if (Util.connection == connection) {
                Util.connection = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
