package app.billing

import d.a.a.H

/**
 * Suspends the caller while the channel cannot accept another value.
 */
internal suspend fun TTAdjustAttributionRelay.send(
    attribution: H,
) = channel.send(attribution)
