package app.navigation;

/**
 * Declares no members; UriPatternMatcher implements it with matchUri.
 */
public interface UriMatcher {
}
