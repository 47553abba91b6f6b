/*
 * Firebase Cloud Messaging service. For each incoming message it reads an optional "moveId" from
 * the data payload and, when one is present, passes it with the app preferences to
 * NotificationCenter.executeThread. A notification payload is only logged, and a new token is only
 * logged too. createNotification builds and posts a system notification from a message's
 * notification part.
 */
package com.zalvevel.movecoordinator.notifications_services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.shortfuse.NotificationCenter;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMMessageService extends FirebaseMessagingService {

    private Context context = this;

    /**
     * Fixed notification id, so each notification posted with it replaces the earlier one rather
     * than adding another.
     */
    public static final int MESSAGE_NOTIFICATION_ID = 435345;
    public static String TAG = "FCMMessageService";
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPref;
    private MoveDBHelper dbHelper;

    public FCMMessageService() {
        Log.d(TAG, "Load service");
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d(TAG, "NEW_TOKEN: " + s);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "create service");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // The database helper and the preferences are created again on each message instead of
        // once in onCreate.
        dbHelper = new MoveDBHelper(getApplication());
        sharedPref = getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        editor = sharedPref.edit();

        // The empty string means "no move". For data {"moveId":"42"} executeThread runs with "42";
        // with no data payload, or a payload without that key, it stays "" and nothing runs.
        String moveId = "";
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            if (remoteMessage.getData().containsKey("moveId")){
                moveId = remoteMessage.getData().get("moveId");
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        remoteMessage.getNotification();
        NotificationCenter nc = new NotificationCenter();
        if (!moveId.equals("")) {
            // The service itself is passed as the context, along with the preferences just loaded
            // from the app preferences file.
            nc.executeThread(FCMMessageService.this, sharedPref, false, moveId);
        }
    }

    /**
     * Shows the message body as the short text and as the expanded big text, with the default
     * notification sound, and removes itself once tapped.
     */
    private void createNotification(RemoteMessage.Notification notification) {

        Context context = getBaseContext();

        Intent intent = new Intent();
        // Wraps an empty Intent with request code 0 and is used as both the tap and the dismiss
        // action; FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_task_overdue_circle)
                .setContentTitle("MoveCoordinator")
                .setTicker("Notification MoveCoordinator")
                .setContentText(notification.getBody())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getBody()))
                .setContentIntent(pendingIntent)
                .setDeleteIntent(pendingIntent)
                .setSound(defaultSoundUri)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000, 1000})
                .setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(MESSAGE_NOTIFICATION_ID, mBuilder.build());
    }
}
