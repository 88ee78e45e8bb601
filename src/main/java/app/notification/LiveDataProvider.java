/*
 * Zero-argument function object whose b method creates a new, empty MutableLiveData on every call.
 */
package app.notification;

import androidx.lifecycle.MutableLiveData;

import app.support.Lambda0;

public final class LiveDataProvider extends Lambda0 {
    public static final LiveDataProvider instance = new LiveDataProvider();


    public LiveDataProvider() { super(0); }

    @Override
    public Object b() { return new MutableLiveData(); }
}
