/*
 * Holds the suspended state of VersionCheck.versionCheck between resumptions: result keeps the
 * value passed on resume, label the resume point, and the spill fields locals saved across
 * suspension. invokeSuspend stores the result and re-enters versionCheck with this same object.
 */
package app.network;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "jp.co.drecom.tt.network.VersionCheck", f = "VersionCheck.kt", l = {120}, m = "versionCheck")
public final class VersionCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Object spill1;
    public Object spill2;
    public Object spill3;
    public Object spill4;
    public Object spill5;
    public Object spill6;
    public Object spill7;
    public final VersionCheck versionCheck;

    public VersionCheckContinuation(VersionCheck versionCheck, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.versionCheck = versionCheck;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting only the sign bit flags a resumption while the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.versionCheck.versionCheck(this);
    }
}
