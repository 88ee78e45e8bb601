package app.network;

/**
 * Always returns the same ApiPathBuilder, created once as ApiPathBuilderHolder.instance.
 */
public final class ApiPathBuilderProvider extends f.d.b.j implements f.d.a.a_2 {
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
