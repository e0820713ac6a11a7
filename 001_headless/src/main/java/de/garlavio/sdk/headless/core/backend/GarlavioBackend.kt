/*
 * Wraps a backend client for subject login and file sync. Callers set partner, sdkKey and
 * instanceUUID first, then call login, which stores the returned token and session id. sync needs
 * both of those values and sends them along with the path of filesRootDir. dropSession clears
 * them, so needAuthorize becomes true again.
 */
package de.garlavio.sdk.headless.core.backend

import de.garlavio.sdk.headless.kcl.generated.BackendKCL
import de.garlavio.sdk.headless.kcl.generated.BackendResult
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * @suppress
 */
open class GarlavioBackend {
    companion object {
        const val ANONYMOUS = "anon"
    }

    var partner = ""
    var sdkKey = ""
    var instanceUUID: UUID = UUID.randomUUID()
    var filesRootDir: File = File("/")

    @Suppress("MemberVisibilityCanBePrivate")
    val needAuthorize
        get() = subjectToken.isBlank() || subjectSessionId.isBlank()

    val numberOfFilesToSync get() = backend.number_of_files_to_sync()

    protected var subjectToken = ""
    protected var subjectSessionId = ""

    private val syncing = AtomicInteger(0)

    private val backend = BackendKCL("https://backend.rel.sdk-provider.example")

    /**
     * The ANONYMOUS constant passed as the token selects the anonymous login, and any other string
     * is sent as the subject's own token.
     */
    open fun login(token: String): BackendResult {
        if (loginDataCheck()) throw IllegalArgumentException("One of the required login parameters is missing or incorrect")

        val result = if (token == ANONYMOUS) {
            backend.login_anonymous_subject(
                sdkKey,
                instanceUUID.toString(),
                partner
            )
        } else {
            backend.login_subject(
                sdkKey,
                instanceUUID.toString(),
                partner,
                token
            )
        }

        // A failed result leaves any earlier token and session id in place, so needAuthorize keeps
        // its previous value.
        if (result.isSuccess) {
            subjectToken = result.garlavio_token
            subjectSessionId = result.session_id
        }
        return result
    }

    fun dropSession() {
        subjectToken = ""
        subjectSessionId = ""
    }

    private fun loginDataCheck() = instanceUUID.toString().isBlank() || partner.isBlank() || sdkKey.isBlank()

    fun sync(): BackendResult {
        // Throws before any request if partner, sdkKey or the session from a successful login is
        // blank.
        if (loginDataCheck() || syncDataCheck()) throw IllegalArgumentException("One of the required sync parameters is missing or incorrect")
        // Counts sync calls in progress, and the count goes down again once the backend call
        // returns.
        syncing.incrementAndGet()
        return backend.sync(
            filesRootDir.absolutePath,
            sdkKey,
            instanceUUID.toString(),
            partner,
            subjectSessionId,
            subjectToken
        ).also {
            syncing.decrementAndGet()
        }
    }

    private fun syncDataCheck() = subjectSessionId.isBlank() || subjectToken.isBlank()
}
