/*
 * Zero-argument function object used as the initializer of ApiPathBuilder's lazy instance; b
 * returns the holder's eagerly built ApiPathBuilder.
 */
package app.network;

import app.support.Lambda0;
public final class ApiPathBuilderProvider extends Lambda0 {
    public static final ApiPathBuilderProvider instance = new ApiPathBuilderProvider();

    public ApiPathBuilderProvider() {
        super(0);
    }

    @Override
    public Object b() {
        ApiPathBuilder.ApiPathBuilderHolder holder = ApiPathBuilder.ApiPathBuilderHolder.Companion;
        return ApiPathBuilder.ApiPathBuilderHolder.getInstance();
    }
}
