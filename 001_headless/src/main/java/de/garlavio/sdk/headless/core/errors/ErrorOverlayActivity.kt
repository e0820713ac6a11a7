/*
 * Shows a native-code error description in a modal dialog hosted by its own activity. Callers
 * build the launch Intent with create, which stores the text under a private extra key. onCreate
 * reads that text back, and the Close button dismisses the dialog and finishes the activity.
 */
package de.garlavio.sdk.headless.core.errors

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

class ErrorOverlayActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setTitle("C++ error (debug only)")
        alertDialog.setMessage(intent.getStringExtra(KEY_DESCRIPTION))
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            "Close",
            DialogInterface.OnClickListener { _, _ ->
                alertDialog.dismiss()
                finish()
            })
        alertDialog.show()
    }

    companion object {
        private const val KEY_DESCRIPTION = "description"

        fun create(context: Context, description: String): Intent {
            val intent = Intent(context, ErrorOverlayActivity::class.java)
            intent.putExtra(KEY_DESCRIPTION, description)
            // NEW_TASK lets the Intent be started from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }
}
