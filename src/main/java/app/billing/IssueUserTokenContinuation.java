package app.billing;

import f.b.b.a.c_2;
import f.b.b.a.e_2;
import f.b.d_2;

@e_2(
    c = "jp.co.drecom.tt.EnzaService",
    f = "EnzaService.kt",
    l = {118},
    m = "issueUserToken"
)
public final class IssueUserTokenContinuation extends c_2 {
    public Object callback;
    public Object userToken;
    public Object tokenRequest;
    public Object config;
    public Object prefs;
    public Object appToken;
    public Object result;
    public final EnzaService service;
    public Object requestTag;
    public Object state;
    public int label;

    @Override
    public final Object b(Object result) {
        this.result = result;
        // The sign bit of label marks a resumed call. issueUserToken is re-entered with a null
        // String and this object, which holds the saved fields.
        this.label |= Integer.MIN_VALUE;
        return service.issueUserToken((String) null, this);
    }

    public IssueUserTokenContinuation(EnzaService service, d_2 completion) {
        super(completion);
        this.service = service;
    }
}
