/*
 * Carries the state of a suspended EnzaService.issueUserToken call in its public fields.
 * invokeSuspend stores the resumed result and sets the sign bit of label. It then re-enters
 * issueUserToken with a null String and this object, so anything needed after resumption must live
 * in these fields, not in the argument.
 */
package app.billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(
    c = "jp.co.drecom.tt.EnzaService",
    f = "EnzaService.kt",
    l = {118},
    m = "issueUserToken"
)
public final class IssueUserTokenContinuation extends ContinuationImpl {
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
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return service.issueUserToken((String) null, this);
    }

    public IssueUserTokenContinuation(EnzaService service, Continuation completion) {
        super(completion);
        this.service = service;
    }
}
