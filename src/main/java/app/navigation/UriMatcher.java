package app.navigation;

/**
 * Picks the pattern that matches a URI, or null; UriPatternMatcher implements it.
 */
public interface UriMatcher {
    String matchUri(String uri, String[] patterns);
}
