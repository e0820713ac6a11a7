/*
 * Runs backend synchronization on IO coroutines, one pass at a time under a mutex, and publishes
 * progress through syncState. Each pass makes sure there is a partner token, logs in if the
 * backend needs it, then syncs files. Result codes decide what happens next: expired tokens get
 * one retry, some codes record a blocking error that checkBlockingError rethrows, and the rest are
 * ignored.
 */
package de.garlavio.sdk.headless.core.backend

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.garlavio.sdk.headless.core.GarlavioSharedPrefs
import de.garlavio.sdk.headless.core.errors.ErrorOverlayActivity
import de.garlavio.sdk.headless.core.service.AuthTokenProvider
import de.garlavio.sdk.headless.kcl.generated.BackendResult

import java.io.File
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AndroidGarlavioBackend(
    private val sharedPrefs: GarlavioSharedPrefs,
    private val tokenProvider: AuthTokenProvider,
    private val appContext: Context,
    sdkKey: String,
    partnerName: String,
    filesRootDir: String
) {

    /**
     * Written with postValue from IO threads; each pass posts a running state first and a stopped
     * state last.
     */
    private val syncStateLiveData = MutableLiveData<SyncState>()
    private val mutex = Mutex()
    private val scope = CoroutineScope(Job())
    private val backend = GarlavioBackend()
    /**
     * Set by invalid-token, invalid-argument or missing-account results, and cleared at the start
     * of every sync.
     */
    private var criticalError: String? = null

    val syncState: LiveData<SyncState> get() = syncStateLiveData

    init {
        backend.sdkKey = sdkKey
        backend.partner = partnerName
        // The instance id is persisted, so it stays the same across restarts.
        backend.instanceUUID = sharedPrefs.getInstanceId()
        backend.filesRootDir = File(filesRootDir)
    }

    /**
     * Coroutines still waiting for the lock don't count; this is true only while one holds it.
     */
    fun isSyncRunning() = mutex.isLocked

    /**
     * Returns null when no blocking error is recorded; otherwise it throws with that description
     * until a later sync clears it.
     */
    fun checkBlockingError() = criticalError?.let { throw IllegalStateException(criticalError) }

    fun sync(retryOnError: Boolean = true) {
        scope.launch(Dispatchers.IO) {
            // A sync launched while another runs waits here, so retries from handleBackendError
            // start only after the current pass finishes.
            mutex.withLock {
                syncStateLiveData.postValue(SyncState(true, backend.numberOfFilesToSync))
                criticalError = null
                try {
                    if (!tokenProvider.hasToken()) {
                        tokenProvider.requestToken()
                    }

                    // Null means no login was needed, so the pass falls through to the file sync;
                    // a failed login skips syncing entirely.
                    var result = if (backend.needAuthorize) backend.login(tokenProvider.token) else null

                    if (result != null && !result.isSuccess) {
                        syncStateLiveData.postValue(SyncState(false, backend.numberOfFilesToSync))
                        handleBackendError(result, retryOnError)
                    } else {
                        result = backend.sync()
                        if (!result.isSuccess) {
                            handleBackendError(result, retryOnError)
                        }
                    }
                } catch (e: UnknownHostException) {
                    // No network: skip this sync silently
                } catch (e: Exception) {
                    showErrorDialog("Unhandled critical exception. Pls, notify Northwind developers:\n${e.message ?: ""}")
                } finally {
                    // Runs after success, failure or exception, so each pass ends with a stopped
                    // state.
                    syncStateLiveData.postValue(SyncState(false, backend.numberOfFilesToSync))
                }
            }
        }
    }

    /**
     * Runs only inside the sync lock; retries launch new passes with retryOnError false, so each
     * chain retries at most once.
     */
    private fun handleBackendError(error: BackendResult, retryOnError: Boolean) {
        when (error.code) {
            BackendResult.Code.GENERIC, BackendResult.Code.INVALID_JSON, BackendResult.Code.INVALID_FILE_UPLOAD -> {
                showErrorDialog(error.description)
            }
            BackendResult.Code.EXPIRED_PARTNER_TOKEN -> {
                if (retryOnError) {
                    // Both the token and the session are discarded before the single retry pass.
                    tokenProvider.clearToken()
                    backend.dropSession()
                    sync(false)
                } else {
                    showErrorDialog(error.description)
                }
            }
            BackendResult.Code.EXPIRED_GARLAVIO_TOKEN -> {
                if (retryOnError) {
                    // Only the session is dropped; the partner token is kept for the retry login.
                    backend.dropSession()
                    sync(false)
                } else {
                    showErrorDialog(error.description)
                }
            }
            BackendResult.Code.INVALID_PARTNER_TOKEN, BackendResult.Code.INVALID_ARGUMENT, BackendResult.Code.ACCOUNT_NOT_FOUND -> {
                criticalError = error.description

                // Only ACCOUNT_NOT_FOUND forces the overlay; the other two codes just record the
                // error.
                showErrorDialog(error.description, error.code == BackendResult.Code.ACCOUNT_NOT_FOUND)
            }
            BackendResult.Code.DUPLICATE -> {
                // Ignored
            }
            BackendResult.Code.CONNECTION_DROPPED -> {
                // Ignored
            }
        }
    }

    // Only forced errors are shown, as an overlay activity on the main thread
    private fun showErrorDialog(description: String, force: Boolean = false) {
        if(force) {
            scope.launch(Dispatchers.Main) {
                appContext.startActivity(ErrorOverlayActivity.create(appContext, description))
            }
        }
    }
}
