/*
 * Answers every token request immediately with the backend's anonymous constant.
 */
package de.garlavio.sdk.headless.core.backend

import de.garlavio.sdk.headless.core.service.AuthTokenProvider

class AnonymousAuthTokenProvider: AuthTokenProvider() {
    override fun onTokenRequest(listener: (token: String) -> Unit) {
        listener(GarlavioBackend.ANONYMOUS)
    }
}
