/*
 * Status-500 exception with a fixed message but no cause, so its inherited detail reads "500:
 * null".
 */
package app.api.error;

public final class AppTokenMissingException extends ApiException {
    public AppTokenMissingException() {
        super("App token is required.");
    }

    @Override
    public int getStatusCode() {
        return 500;
    }
}
