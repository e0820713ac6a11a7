/*
 * Caches an auth token supplied by a subclass through onTokenRequest, reading as empty until one
 * arrives.
 */
package de.garlavio.sdk.headless.core.service

public abstract class AuthTokenProvider {

	private var storedToken: String? = null

	public val token: String
		get() = storedToken ?: ""

	public fun hasToken(): Boolean = !storedToken.isNullOrBlank()

	public fun clearToken() {
		storedToken = null
	}

	public fun requestToken() {
		// A blank value throws inside the callback and keeps the previous token.
		onTokenRequest { newToken ->
			require(newToken.isNotBlank()) {
				"Auth token provider returned empty token"
			}
			storedToken = newToken
		}
	}

	public abstract fun onTokenRequest(listener: (String) -> Unit)
}
