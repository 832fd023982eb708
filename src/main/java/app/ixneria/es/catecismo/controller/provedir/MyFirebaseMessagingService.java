/*
 * Turns an incoming push message into a status-bar notification. When the message carries no data
 * map, d takes its title and body from the notification payload, which is parsed from the
 * message's bundle on first use and cached on the message. When data is present, title and body
 * come from the map. A notification on a fixed channel then opens PresentationCatecismoVision with
 * title, body and the day's date as extras. Each notification gets a random id, so messages rarely
 * share an id and replace one another.
 */
package app.ixneria.es.catecismo.controller.provedir;

import notification.NotificationBuilder;

import payload.BundleParser;

import handlers.IncomingMessage;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import app.ixneria.es.catecismo.R;
import app.ixneria.es.catecismo.vision.view.PresentationCatecismoVision;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void d(IncomingMessage message) {

        String title;
        String body;

        // An empty data map marks a notification-only message, so title and body come from the
        // notification payload instead of the map.
        if (message.getData().isEmpty()) {

            // Parse the notification part of the message lazily
            if (message.notification == null) {
                Bundle bundle = message.bundle;
                if (BundleParser.isNotification(bundle)) {
                    message.notification = new IncomingMessage.NotificationPayload(new BundleParser(bundle));
                }
            }
            // payload is null when the bundle holds no notification, which leaves title null.
            IncomingMessage.NotificationPayload payload = message.notification;
            title = payload != null ? payload.title : null;
            if (payload == null) {
                Bundle bundle = message.bundle;
                if (BundleParser.isNotification(bundle)) {
                    message.notification = new IncomingMessage.NotificationPayload(new BundleParser(bundle));
                }
            }
            // Reads through message.notification, which the block above fills in on first use, so
            // body stays null only when the bundle holds no notification.
            body = message.notification != null ? message.notification.body : null;

        } else {

            Map<String, String> data = message.getData();
            // getOrDefault with a null default yields null for a missing key, so a message without
            // "title" or "body" still reaches the notification and passes null on.
            title = data.getOrDefault("title", null);
            Log.d("TAG", "Title : " + title);
            body = data.getOrDefault("body", null);
            Log.d("TAG", "Body : " + body);

            // The default-locale date is passed as a formatted string rather than a timestamp, so
            // the opened screen receives the day of receipt as text.
            DateFormat dateFormat = DateFormat.getDateInstance();

            Date now = new Date();
            String date = dateFormat.format(now);

            Intent intent = new Intent(this, PresentationCatecismoVision.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("title", title);
            intent.putExtra("body", body);
            intent.putExtra("date", date);
            intent.setAction(title);
            intent.setAction(body);
            intent.setAction(date);

            // A random request code keeps each message's PendingIntent, and its extras, apart from
            // another one of the same day (same action).
            PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(), intent,
                    PendingIntent.FLAG_IMMUTABLE);
            NotificationManager notificationManager =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            // The channel has to exist before a notification is posted on it. The same id string
            // is given to the builder below, so the two must stay equal.
            NotificationChannel channel = new NotificationChannel("com.example.firebasecloudmessaging.test",
                    "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Jordan");
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            // The pattern gives off and on durations in milliseconds: start at once, vibrate 1000,
            // pause 500, vibrate 1000.
            channel.setVibrationPattern(new long[] { 0, 1000, 500, 1000 });
            channel.enableLights(true);
            notificationManager.createNotificationChannel(channel);

            NotificationBuilder builder = new NotificationBuilder(this, "com.example.firebasecloudmessaging.test");
            Notification shown = builder.notification;
            builder.setAutoCancel(true);
            // DEFAULT_ALL requests the default sound, vibration and lights for this notification.
            shown.defaults = Notification.DEFAULT_ALL;
            shown.flags |= Notification.FLAG_SHOW_LIGHTS;
            shown.when = System.currentTimeMillis();
            shown.icon = R.mipmap.ic_notification;
            builder.contentTitle = NotificationBuilder.limitLength(title);
            builder.contentText = NotificationBuilder.limitLength(body);
            builder.contentIntent = pendingIntent;
            builder.infoText = NotificationBuilder.limitLength("Infos");

            Notification built = builder.build();
            // Each message gets a fresh random id. Reusing one id would make every new
            // notification replace the previous one.
            Random random = new Random();
            int notificationId = random.nextInt();
            notificationManager.notify(notificationId, built);
        }
    }
}
