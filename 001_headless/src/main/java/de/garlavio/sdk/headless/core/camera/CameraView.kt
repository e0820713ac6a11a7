/*
 * Hosts a single camera preview child, a PreviewView for CameraX or a SurfaceView for Camera2,
 * chosen by setupForCamera, and keeps that child sized to this layout. The getters and the size
 * handler all read child index 0, so exactly one child is expected.
 */
package de.garlavio.sdk.headless.core.camera

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import de.garlavio.sdk.headless.domain.model.settings.CameraVersion

class CameraView : FrameLayout {

    constructor(context: Context) : super(context, null, 0) {
        // The layout editor runs no camera, so a black background is shown instead.
        if (isInEditMode) {
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        if (isInEditMode) {
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (isInEditMode) {
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    internal fun setupForCamera(cameraVersion: CameraVersion) {
        // Clearing first keeps the new preview at index 0, where both getters and onSizeChanged
        // look for it.
        removeAllViews()

        when (cameraVersion) {
            CameraVersion.Camera2 -> setupForCamera2()
            CameraVersion.CameraX -> setupForCameraX()
        }
    }

    private fun setupForCameraX() {
        val previewView = PreviewView(context).apply { id = generateViewId() }
        addView(previewView)
    }

    private fun setupForCamera2() {
        val surfaceView = SurfaceView(context).apply { id = generateViewId() }
        addView(surfaceView)
    }

    /**
     * Returns null when there is no child or when the child is the other preview type.
     */
    internal fun getCameraXPreview(): PreviewView? = getChildAt(0) as? PreviewView
    internal fun getCamera2Preview(): SurfaceView? = getChildAt(0) as? SurfaceView

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Stretch the preview child to the new size of this view
        getChildAt(0)?.let { child ->
            val layoutParams = child.layoutParams.apply {
                width = this@CameraView.width
                height = this@CameraView.height
            }
            // Reassigning the params, rather than only mutating them, makes the child request a
            // new layout.
            child.layoutParams = layoutParams
        }
    }
}
