package app.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The platform's version check answer: {"app_review":..,"need_update":..,"required_version":..}.
 */
@Serializable
class VersionCheckContent(
    @SerialName("app_review") val appReview: Boolean,
    @SerialName("need_update") val needUpdate: Boolean,
    @SerialName("required_version") val requiredVersion: String
)
