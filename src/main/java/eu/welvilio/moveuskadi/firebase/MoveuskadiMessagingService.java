/*
 * Receives Firebase Cloud Messaging messages and turns data messages into stored records plus a
 * system notification. For each message that has a data payload, onMessageReceived opens the
 * default Realm and reads the title, content, date and agency keys. It saves them through
 * DbHelper, then calls sendNotification, which builds a notification that opens TabBarActivity.
 * The Realm is opened and closed within each onMessageReceived call. A new token is only logged.
 */
package eu.welvilio.moveuskadi.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import eu.welvilio.moveuskadi.R;
import eu.welvilio.moveuskadi.TabBarActivity;
import eu.welvilio.moveuskadi.realm.DbHelper;

import io.realm.Realm;

import java.util.Map;

public class MoveuskadiMessagingService extends FirebaseMessagingService {
  private final String TAG = "MoveuskadiFirebaseMess";
  /**
   * Holds a Realm only for the length of one onMessageReceived call. It is reassigned on every
   * message.
   */
  private Realm realm;

  @Override
  public void onNewToken(String token) {
    // Get updated InstanceID token.
    Log.d(TAG, "Refreshed token");
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);

    Log.d(TAG, "From: " + remoteMessage.getFrom());

    // Opened before the payload check and closed at the end, so the open and close stay paired
    // even when a message has no data.
    realm = Realm.getDefaultInstance(); // Obtain a Realm instance

    // Check if message contains a data payload.
    if (remoteMessage.getData().size() > 0) {
      Log.d(TAG, "Message data payload: " + remoteMessage.getData());
      Map<String, String> data = remoteMessage.getData();
      // Map.get returns null for an absent key, so a missing title, content, date or agency
      // reaches storage and the notification as null.
      String title = data.get("title");
      String content = data.get("content");
      String timestamp = data.get("date");
      String agency = data.get("agency");
      DbHelper.addNotification(realm ,title, content, timestamp, agency);
      sendNotification(title, content);
    }
    realm.close();
  }

  private void sendNotification(String title, String content) {
    // Used both as the channel id and as the channel's visible name.
    String NOTIFICATION_CHANNEL_ID = "1001";

    Intent notificationIntent = new Intent("moveuskadi.ACTION.NEWMESSAGE", null, this, TabBarActivity.class);
    notificationIntent.putExtra("INTENT_KEY_EXTRA", "INTENT_OPEN_NOTIFICATIONS");
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Request code 1 and FLAG_ONE_SHOT mean every notification shares one PendingIntent slot. The
    // intent can fire only once, after which it cannot be used again.
    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

    NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    // Notification channels exist only from API 26. Creating a channel whose id already exists
    // does not change the importance the user sees, so calling this on every message is harmless.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_MAX);
      notificationChannel.setDescription("Agency Notification");
      notificationChannel.enableVibration(true);
      mNotificationManager.createNotificationChannel(notificationChannel);
    }

    Uri systemUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_moveuskadi_launch_icon)
        .setContentTitle(title)
        .setContentText(content)
        .setAutoCancel(true)
        .setSound(systemUri)
        .setContentIntent(pendingIntent);

    // Every notification uses id 1, so a new message replaces the one already shown instead of
    // adding a second.
    mNotificationManager.notify(1, notificationBuilder.build());
  }

}
