package app.api.error

/**
 * The version check's name for ApiException.
 */
typealias AppException = ApiException
