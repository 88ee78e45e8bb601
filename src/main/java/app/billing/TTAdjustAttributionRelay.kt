package app.billing

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Hands each attribution Adjust reports to whoever waits on [channel]; only the latest is kept.
 */
class TTAdjustAttributionRelay : OnAttributionChangedListener {
    val channel = Channel<AdjustAttribution>(Channel.CONFLATED)

    override fun onAttributionChanged(attribution: AdjustAttribution) {
        GlobalScope.launch { send(attribution) }
    }
}
