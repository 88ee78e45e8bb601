package app.presenter

import app.billing.AdTrackerInfo
import app.network.VersionCheck
import d.c.a.b.a

internal class StartAppAction(
    private val presenter: TTAppFragmentPresenter,
    private val params: AdTrackerInfo,
    private val onResult: (Any) -> Unit
) {
    suspend fun start() {
        val result = VersionCheck.getInstance().versionCheck()
        // Either outcome of updateTokensToStart reaches onResult: Unit when tokens are ready, the
        // error object otherwise.
        when (result) {
            is a.b -> presenter.updateTokensToStart(
                params,
                { onResult(Unit) },
                { error -> onResult(error) }
            )
            is a.a -> {
                // This branch never calls onResult, so the caller receives no callback here.
                TTAppFragmentPresenter.Companion.tag()
                // 에러 메시지는 만들기만 하고 출력하지 않는다
                val message = "[Error] Version Check failed: ${result.a}"
            }
        }
    }
}
