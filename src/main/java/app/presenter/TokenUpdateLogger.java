/*
 * Stateless one-argument callback shared through the static instance; it accepts the updated user
 * token string and returns Unit.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.support.Lambda1;

public final class TokenUpdateLogger extends Lambda1 {
    public static final TokenUpdateLogger instance = new TokenUpdateLogger();

    @Override
    public Object a(Object obj) {
        String str = (String) obj;
        if (str != null) {
            TtAppFragmentPresenter companion = TtAppFragmentPresenter.Companion;
            TtAppFragmentPresenter.getTag();
            String str2 = "User token was updated: " + str;
        } else {
            // A null token fails this check, which throws, so the throw below is not reached.
            Intrinsics.checkParameterIsNotNull(str, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public TokenUpdateLogger() {
        super(1);
    }
}
