package app.navigation;

/**
 * Declares no members; registerRoutes requires the instance to be a DeepLinkRouter.
 */
public interface Navigator {
}
