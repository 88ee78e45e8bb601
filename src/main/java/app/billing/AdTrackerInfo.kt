package app.billing

/**
 * The ad attribution the app token request carries (adid and tracker name; empty when none arrived).
 */
data class AdTrackerInfo(@JvmField val adid: String?, @JvmField val trackerName: String?)
