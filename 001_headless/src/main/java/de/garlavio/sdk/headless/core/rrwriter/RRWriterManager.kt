package de.garlavio.sdk.headless.core.rrwriter

import android.content.Context
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Class for writing RR data to a file.
 *
 * @param context The application's context.
 */
class RRWriterManager(private val context: Context) {
    /**
     * Fixed once per instance at construction time, so every start on the same instance reopens
     * the same file.
     */
    private val fileName = "${getFileName()}.csv"
    private var fileOutputStream: FileOutputStream? = null
    private var initTimestamp = 0L

    /**
     * Starts writing RR data to the file.
     */
    fun startFileWriting() {
        try {
            // MODE_PRIVATE truncates an existing file, so earlier rows are lost and the header is
            // always the first line.
            fileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE).apply {
                write(fileHeader().toByteArray())
            }
        } catch (e: Exception) {
            // On failure the stream stays unassigned and later appends write nothing.
            e.printStackTrace()
        }
    }

    /**
     * Stops writing RR data to the file.
     */
    fun closeFileWriting() {
        fileOutputStream?.let { fileOutputStream ->
            try {
                fileOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Write the given timestamp to the file.
     *
     * @param timestamp The timestamp of the beat.
     */
    private fun appendRr(timestamp: Long) {
        val data = "$timestamp\n"
        fileOutputStream?.write(data.toByteArray())
    }

    /**
     * Write the given RR data to the file.
     *
     * @param timestamp The timestamp of the beat.
     * @param rr The RR interval.
     */
    fun appendRr(timestamp: Long, rr: Long) {
        // One row per beat in header order, e.g. timestamp 1200 and rr 850 give "1200, 850".
        val data = "$timestamp, $rr\n"
        fileOutputStream?.write(data.toByteArray())
    }

    private fun getFileName(): String {
        // Local time to the second. Locale.ENGLISH keeps the digits ASCII on any device locale.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
    }

    private fun fileHeader(): String {
        return "timestamp, rr\n"
    }

    companion object {
        private val TAG = RRWriterManager::class.simpleName
    }
}
