/*
 * Stores a notification's JSON payload, timestamp, id and restoring flag in an Android Bundle
 * behind the j_2 interface.
 */
package app.core;

import android.os.Bundle;

import com.onesignal.j_2;

public final class NotificationBundle implements j_2 {
    public Object bundle;

    public NotificationBundle() {
        this.bundle = new Bundle();
    }

    @Override
    public final void h(String notificationBody) {
        ((Bundle) bundle).putString("json_payload", notificationBody);
    }

    @Override
    public final void g(Long timestamp) {
        ((Bundle) bundle).putLong("timestamp", timestamp);
    }

    @Override
    public final Object e() {
        return bundle;
    }

    @Override
    public final Long c() {
        // Bundle.getLong gives 0 when no timestamp was stored.
        return ((Bundle) bundle).getLong("timestamp");
    }

    @Override
    public final String a() {
        return ((Bundle) bundle).getString("json_payload");
    }

    @Override
    public final boolean d() {
        return ((Bundle) bundle).getBoolean("is_restoring", false);
    }

    @Override
    public final Integer f() {
        // Bundle.getInt gives 0 when no id is stored, so b() is the way to tell a real id of 0
        // from a missing one.
        return ((Bundle) bundle).getInt("android_notif_id");
    }

    @Override
    public final boolean b() {
        return ((Bundle) bundle).containsKey("android_notif_id");
    }

}
