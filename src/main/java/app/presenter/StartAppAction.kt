package app.presenter

import app.billing.AdTrackerInfo
import app.network.VersionCheck
import com.github.kittinunf.result.Result

internal class StartAppAction(
    @JvmField val presenter: TtAppFragmentPresenter,
    private val params: AdTrackerInfo?,
    @JvmField val onResult: (Boolean) -> Unit
) {
    suspend fun start() {
        val result = VersionCheck.instance.versionCheck()
        // Ready tokens open the game URL (RefreshStarter); an error shows a dialog whose answer
        // goes to onResult (ItemUpdateHandler).
        when (result) {
            is Result.Success -> presenter.handlePurchaseResult(
                params,
                RefreshStarter(this),
                ItemUpdateHandler(this)
            )
            is Result.Failure -> {
                // This branch never calls onResult, so the caller receives no callback here.
                TtAppFragmentPresenter.getTag()
                // 에러 메시지는 만들기만 하고 출력하지 않는다
                val message = "[Error] Version Check failed: ${result.error}"
            }
        }
    }
}
