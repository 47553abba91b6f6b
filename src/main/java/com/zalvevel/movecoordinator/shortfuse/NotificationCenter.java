/*
 * Fetches refusal and short-fuse offers from the web service in the background, keeps those whose
 * ids are not yet in the local move history, and posts one notification per new offer.
 * executeThread starts an AsyncOffers task. Its doInBackground reads the refusal list and then the
 * short-fuse list into one list, recording each new id in history as it goes. onPostExecute then
 * calls sendNotification for each item on the main thread. Notification ids come from the static
 * counter lastNotificationId, which every task shares. Nothing is posted when the task came from
 * the system tray or when the stored connect flag is not "YES", but by then the offers are already
 * recorded in history.
 */
package com.zalvevel.movecoordinator.shortfuse;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.SplashActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationCenter {

    public static final int MESSAGE_NOTIFICATION_ID = 435345;

    /**
     * Seeded with the current time in seconds and raised by one before each post. If it holds N, a
     * batch of three offers gets ids N+1, N+2 and N+3.
     */
    private static int lastNotificationId = (int) (System.currentTimeMillis() / 1000);

    /**
     * index is the notification id, so posting again with the same index replaces that
     * notification instead of adding one.
     */
    public static void sendNotification(Context context, SharedPreferences sharedPref, ShipmentData shipmentData, int index) {
        // A tap opens the app's start screen, which records the offers as seen (action=sync).
        Intent resultIntent = new Intent(context, SplashActivity.class);
        resultIntent.putExtra("action", "sync");
        String isConnectVal = "";

        // A missing key counts as "NO", and only the exact value "YES" lets the notification
        // through.
        if (sharedPref.contains(context.getString(R.string.isConnectKey)))
            isConnectVal = sharedPref.getString(context.getString(R.string.isConnectKey), "NO");
        else
            isConnectVal = "NO";

        if (isConnectVal.equals("YES")) {

            // With request code 0 and the same intent, every notification shares one
            // PendingIntent; FLAG_UPDATE_CURRENT refreshes its extras, and recent Android versions
            // require a mutability flag such as FLAG_IMMUTABLE.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The collapsed view shows only title and customer; the large view adds code of
            // service, market and the formatted pickup date.
            RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.notification_text);
            RemoteViews expandedView2 = new RemoteViews(context.getPackageName(), R.layout.notification_large);

            expandedView.setTextViewText(R.id.txtNotificationTitle, "New " + shipmentData.getType() + " offers for " + shipmentData.getScac());
            expandedView.setTextViewText(R.id.txtNotificationTitle2, "Customer: " + shipmentData.getName());


            expandedView2.setTextViewText(R.id.txtNotificationTitle, "New " + shipmentData.getType() + " offers for " + shipmentData.getScac());
            expandedView2.setTextViewText(R.id.txtNotificationTitle2, "Customer: " + shipmentData.getName());
            expandedView2.setTextViewText(R.id.txtNotificationCodeService, "Code Services: " + shipmentData.getCodeService());
            expandedView2.setTextViewText(R.id.txtNotificationMarket, "Market: " + shipmentData.getMarket());
            expandedView2.setTextViewText(R.id.txtNotificationPickupDate, "Pickup date: " + Util.getDateFormatShortfuse(shipmentData.getPickupDate()));

            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context, "Channel1")
                            .setSmallIcon(R.drawable.ic_task_overdue_circle)
                            .setTicker("Notification")
                            .setContentIntent(resultPendingIntent)
                            .setDeleteIntent(null)
                            .setVibrate(new long[]{250, 250, 500, 500, 500, 500})
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setGroup("com.zalvevel.movecoordinator.offers")
                            .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                            .setCustomContentView(expandedView)
                            .setCustomBigContentView(expandedView2)
                            .setGroupSummary(true)
                            .setAutoCancel(true);


            NotificationManager mNotificationManager;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The class-based getSystemService overload exists only from API 23, so older
                // devices use the string lookup.
                mNotificationManager = context.getSystemService(NotificationManager.class);
            } else {
                mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }

            // Channels exist only from API 26; the channel is created before notify so the post
            // has a channel to use.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel("Channel1", "Channel1", importance);
                notificationChannel.setDescription("channel");
                notificationChannel.setShowBadge(true);
                if (mNotificationManager != null)
                    mNotificationManager.createNotificationChannel(notificationChannel);
            }

            if (mNotificationManager != null)
                mNotificationManager.notify(index, builder.build());
        }
    }

    public void executeThread(Context context, SharedPreferences sharedPref, boolean fromSystemTray, String sessionTokenId) {
        AsyncOffers aSync = new AsyncOffers(context, sharedPref, fromSystemTray);
        // AsyncOffers is an inner class, so it is built from this NotificationCenter instance.
        aSync.execute();
    }

    public class AsyncOffers extends AsyncTask<Void, Void, List<ShipmentData>> {

        private Context context;
        /**
         * Filled by both addNewOffers calls, so refusal items come before short-fuse items in the
         * returned list.
         */
        private List<ShipmentData> data = new ArrayList<>();
        private boolean fromSystemTray;
        private MoveDBHelper dbHelper;
        private SharedPreferences sharedPref;

        public AsyncOffers(Context context, SharedPreferences sharedPref, boolean fromSystemTray) {
            this.context = context;
            this.sharedPref = sharedPref;
            this.fromSystemTray = fromSystemTray;
            this.dbHelper = new MoveDBHelper(context);
        }

        @Override
        protected List<ShipmentData> doInBackground(Void... voids) {

            JSONArray refusalArray = RestFulClient.getRefusals(context, "");
            try {
                addNewOffers(refusalArray, 1, 0, "standard");

                JSONArray shortFuseArray = RestFulClient.getShortfuse(context, "");
                addNewOffers(shortFuseArray, 0, 1, "shortfuse");

            } catch (JSONException e) {
                // An element that is not an object makes getJSONObject throw, which stops both
                // loops. Items added before that point are still returned.
                e.printStackTrace();
            }
            return data;
        }

        /**
         * Adds each offer of array whose id is not yet in history, as type, and records it there
         * with the given refusal and short-fuse flags. An offer missing a field is skipped.
         */
        private void addNewOffers(JSONArray array, int refusal, int shortFuse, String type) throws JSONException {
            if (array == null) {
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                try {
                    // If any of the six fields is missing, the offer is left out of history as
                    // well and will be read again on the next run.
                    String id = object.getString("Id");
                    String customerName = object.getString("CustomerName");
                    String scac = object.getString("SCAC");
                    String codeOfService = object.getString("CodeOfService");
                    String market = object.getString("Market");
                    String pickupDate = object.getString("PickupDate");

                    // An id is written to history before it is added, so a later run skips it even
                    // if no notification is shown. A second copy of the same id in one array is
                    // skipped too.
                    if (!dbHelper.existsMoveInHistory(id)) {
                        dbHelper.insertMoveInHistory(id, refusal, shortFuse);
                        data.add(new ShipmentData(id, customerName, scac, codeOfService, market, pickupDate, type));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPostExecute(List<ShipmentData> data) {
            super.onPostExecute(data);
            int index = 0;
            // When the task came from the system tray, nothing is posted, though the new offers
            // were already recorded in history.
            if (!fromSystemTray && data.size() > 0) {
                for (ShipmentData shipment : data) {
                    // Each item takes the next id after the last one posted, so a later batch does
                    // not reuse ids of notifications still shown.
                    index = ++lastNotificationId;
                    // This can still post nothing if the connect flag is not "YES".
                    sendNotification(context, sharedPref, shipment, index);
                }
            }
        }
    }
}
