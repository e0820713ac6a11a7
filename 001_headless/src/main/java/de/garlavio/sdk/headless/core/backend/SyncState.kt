/*
 * Pairs whether a sync is running with how many files still await syncing.
 */
package de.garlavio.sdk.headless.core.backend

data class SyncState(
    val isSyncing: Boolean,
    val filesToSync: Int
)
