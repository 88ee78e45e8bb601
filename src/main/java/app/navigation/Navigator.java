package app.navigation;

/**
 * Dispatches a bridge URI, with optional data, to its registered handler; registerRoutes requires
 * the instance to be a DeepLinkRouter.
 */
public interface Navigator {
    boolean dispatch(String uri);

    boolean dispatch(String uri, Object data);
}
