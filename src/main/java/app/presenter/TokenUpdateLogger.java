package app.presenter;

import f.d.a.l;
import f.d.b.i;
import f.d.b.j;
import f.r;

public final class TokenUpdateLogger extends j implements l {
    /**
     * The class holds no state, so this single shared instance serves every caller.
     */
    public static final TokenUpdateLogger instance = new TokenUpdateLogger();

    @Override
    public Object a(Object obj) {
        String str = (String) obj;
        // A null token never returns normally: that branch ends in throw null.
        if (str != null) {
            TtAppFragmentPresenter companion = TtAppFragmentPresenter.Companion;
            TtAppFragmentPresenter.getTag();
            String str2 = "User token was updated: " + str;
        } else {
            i.a("it");
            throw null;
        }
        return r.a;
    }

    public TokenUpdateLogger() {
        super(1);
    }
}
