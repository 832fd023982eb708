/*
 * Feeds messages to MyFirebaseMessagingService and inspects the shadow NotificationManager. send
 * starts the service with title, body and from extras. The second test also calls the service's d
 * directly with an IncomingMessage built from a Bundle.
 */
package app.ixneria.es.catecismo.controller.provedir;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import app.ixneria.es.catecismo.vision.view.PresentationCatecismoVision;
import handlers.IncomingMessage;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager nm = app.getSystemService(NotificationManager.class);

    void send(String title, String body) {
        Intent i = new Intent(app, MyFirebaseMessagingService.class).putExtra("title", title).putExtra("body", body).putExtra("from", "x");
        Robolectric.buildService(MyFirebaseMessagingService.class, i).create().startCommand(0, 1);
    }

    @Test
    public void dataMessagePostsNotificationOpeningMainMenu() {
        send("Hoy", "Nuevo versículo");
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(1, all.size());
        Notification n = all.get(0);
        // The notification's channel must exist in the manager, since on newer Android a
        // notification on an unknown channel is not shown.
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        assertEquals("Hoy", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Nuevo versículo", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Infos", n.extras.getString(Notification.EXTRA_INFO_TEXT));
        // Auto-cancel is a bit in flags, so it is tested with a mask.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(0x7f0f0001, n.getSmallIcon().getResId());
        // The content intent must open the main menu and carry the same title and body, plus
        // today's date in the default date format.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PresentationCatecismoVision.class.getName(), open.getComponent().getClassName());
        assertEquals("Hoy", open.getStringExtra("title"));
        assertEquals("Nuevo versículo", open.getStringExtra("body"));
        assertEquals(DateFormat.getDateInstance().format(new Date()), open.getStringExtra("date"));
    }

    @Test
    public void twoMessagesOpenTheirOwnAndNotificationOnlyOrEmptyPostsNothing() {
        send("A", "a");
        send("B", "b");
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
        // Each notification's content intent carries its own title, so the second message did not
        // overwrite the pending intent of the first.
        for (Notification n : shadowOf(nm).getAllNotifications())
            assertEquals(n.extras.getString(Notification.EXTRA_TITLE), shadowOf(n.contentIntent).getSavedIntent().getStringExtra("title"));
        Bundle b = new Bundle();
        b.putString("gcm.n.title", "T");
        b.putString("gcm.n.body", "B");
        IncomingMessage m = new IncomingMessage(b);
        // A notification-only message, with keys under gcm.n., is parsed into m.notification but
        // posts nothing. An empty Bundle posts nothing either, so the count stays at 2.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().d(m);
        assertEquals("T", m.notification.title);
        assertEquals("B", m.notification.body);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().d(new IncomingMessage(new Bundle()));
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
    }
}
