package app.notification;

import b.j.r;

import f.d.b.j;

public final class LiveDataProvider extends j implements f.d.a.a_2 {
    public static final LiveDataProvider instance = new LiveDataProvider();


    public LiveDataProvider() { super(0); }

    /**
     * Each call creates a new, separate r instance.
     */
    @Override
    public Object b() { return new r(); }
}
