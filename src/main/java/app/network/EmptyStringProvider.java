/*
 * Zero-argument function object whose b method returns the empty string on every call.
 */
package app.network;

import app.support.Lambda0;
public final class EmptyStringProvider extends Lambda0<String> {
    public static final EmptyStringProvider instance = new EmptyStringProvider();

    public EmptyStringProvider() {
        super(0);
    }

    @Override
    public Object b() {
        return "";
    }
}
