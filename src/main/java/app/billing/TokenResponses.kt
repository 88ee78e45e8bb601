package app.billing

import kotlinx.serialization.Serializable

/**
 * The platform API's token envelope, {"data":{"token":"..."}}, for the app token and user token requests.
 */
@Serializable
class AppTokenResponse(val data: TokenData)

@Serializable
class UserTokenResponse(val data: TokenData)

@Serializable
class TokenData(val token: String)
