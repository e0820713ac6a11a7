package de.garlavio.sdk.headless.core.rrwriter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException

/**
 * Utility class for sharing RR data files.
 */
class RRShareUtil {
    companion object {
        /**
         * Appended to the package name. It must match a declared FileProvider authority, or
         * getUriForFile throws.
         */
        private const val AUTHORITY_SUFFIX = ".de.garlavio.sdk.provider"

        /**
         * Checks if there are any RR data files available.
         *
         * @param context The application's context.
         * @return true if there are any RR data files, false otherwise.
         */
        fun isRrDataAvailable(context: Context): Boolean {
            // listFiles returns null when the directory cannot be read. That counts as no data.
            val files = context.filesDir.listFiles() ?: return false

            return files.any { it.absolutePath.endsWith(".csv") }
        }

        /**
         * Shares the most recent RR data file.
         *
         * @param activity The activity to use for the share intent.
         *
         * @throws FileNotFoundException If no RR data files have been found.
         */
        fun share(activity: Activity) {
            // getLatestCsv throws before any intent is built when no CSV file exists.
            val uri: Uri = FileProvider.getUriForFile(
                activity,
                activity.packageName + AUTHORITY_SUFFIX,
                getLatestCsv(activity)
            )

            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/*"
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            // Read access is granted to every app that resolves the chooser intent, because other
            // apps cannot open the content URI without it.
            val shareIntent = Intent.createChooser(intent, null).apply {
                val resInfoList = activity.packageManager
                    .queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY)
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    activity.grantUriPermission(
                        packageName,
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
            activity.startActivity(shareIntent)
        }

        /**
         * Picks the newest file by modification time. Throws FileNotFoundException when the
         * directory is unreadable or holds no CSV file.
         */
        private fun getLatestCsv(activity: Activity): File {
            return activity.filesDir
                .listFiles(File::isFile)
                ?.filter { it.absolutePath.endsWith(".csv") }
                ?.maxByOrNull { it.lastModified() }
                ?: throw FileNotFoundException("No CSV files have been found")
        }
    }
}
