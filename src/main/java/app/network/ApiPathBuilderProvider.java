package app.network;

/**
 * Always returns the same ApiPathBuilder, created once as ApiPathBuilderHolder.instance.
 */
public final class ApiPathBuilderProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ApiPathBuilderProvider instance = new ApiPathBuilderProvider();

    public ApiPathBuilderProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ApiPathBuilder.ApiPathBuilderHolder holder = ApiPathBuilder.ApiPathBuilderHolder.Companion;
        return ApiPathBuilder.ApiPathBuilderHolder.getInstance();
    }
}
