package app.push.confirm;

// Stored answer to the push notification prompt.
public enum PushConfirmationState {
    NOT_ANSWERED(0),
    REJECTED(1),
    ALLOWED(2);
    
    /**
     * Persisted with putInt, so existing codes must not be renumbered.
     */
    public final int code;

    PushConfirmationState(int i) {
        this.code = i;
    }
}
