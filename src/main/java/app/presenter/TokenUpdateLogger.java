package app.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TokenUpdateLogger extends Lambda implements Function1 {
    /**
     * The class holds no state, so this single shared instance serves every caller.
     */
    public static final TokenUpdateLogger instance = new TokenUpdateLogger();

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // A null token never returns normally: that branch ends in throw null.
        if (str != null) {
            TtAppFragmentPresenter companion = TtAppFragmentPresenter.Companion;
            TtAppFragmentPresenter.getTag();
            String str2 = "User token was updated: " + str;
        } else {
            Intrinsics.checkParameterIsNotNull(str, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public TokenUpdateLogger() {
        super(1);
    }
}
