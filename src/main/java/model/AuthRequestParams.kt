package model

/**
 * What an authorization request asks for: the response type, the scopes, the prompt (sent only
 * when the login prompt is to be shown) and any further query parameters.
 */
data class AuthRequestParams(
    val responseType: String,
    val scopes: List<String>? = null,
    val prompt: String? = null,
    val additionalParameters: Map<String, String>? = null
)
