package app.api.error;

import org.jetbrains.annotations.NotNull;

/**
 * The missing "enabled" of notification /autoinit/set: the bridge's name for FieldRequiredError.
 */
public final class AutoInitParamError extends FieldRequiredError {
    public AutoInitParamError(@NotNull String name) {
        super(name);
    }
}
