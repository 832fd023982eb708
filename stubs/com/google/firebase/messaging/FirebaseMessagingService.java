// Stand-in for Firebase Cloud Messaging's service: the extras of the intent that starts it are
// the incoming message, handed to d.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import handlers.IncomingMessage;

public abstract class FirebaseMessagingService extends Service {

    /** Called with each incoming message. */
    public abstract void d(IncomingMessage message);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            d(new IncomingMessage(extras == null ? new Bundle() : extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
