// Stand-in for the Cast SDK's MediaNotificationService: shows the cast media notification for what
// is playing (u); nothing is ever cast here, so c() has nothing to show.
package com.google.android.gms.cast.framework.media;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MediaNotificationService extends Service {
    public Object u;

    /** Rebuilds the notification. */
    public void c() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
