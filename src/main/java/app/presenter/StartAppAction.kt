package app.presenter

import android.util.Log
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
                // The error is logged and shown like a token error; the dialog's answer goes to
                // onResult.
                TtAppFragmentPresenter.getTag()
                val message = "[Error] Version Check failed: ${result.error}"
                Log.e(TtAppFragmentPresenter.getTag(), message)
                ItemUpdateHandler(this).invoke(result.error)
            }
        }
    }
}
