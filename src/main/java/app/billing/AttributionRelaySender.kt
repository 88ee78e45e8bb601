/*
 * Passes an Adjust attribution to the relay's channel through a suspending send.
 */
package app.billing

import com.adjust.sdk.AdjustAttribution

internal suspend fun TTAdjustAttributionRelay.send(
    attribution: AdjustAttribution
) = channel.send(attribution)
