/*
 * Wraps one EGL display, one RGBA8888 GLES 2 config and one context, and builds window and pbuffer
 * surfaces on them. The constructor initializes EGL and picks the first matching config. Callers
 * then create a surface, make it current, draw, and either swap or stamp a presentation time.
 * Every surface shares the single config and context, and a sharedContext passed in shares its GL
 * objects, such as textures, with the new context.
 */
package de.garlavio.sdk.headless.core.measurement.gles

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.view.Surface

/**
 * EGL display, config and GLES 2 context shared by the surfaces built on it.
 *
 * With [FLAG_RECORDABLE] in flags the config can feed a video encoder.
 */
class EglCore(sharedContext: EGLContext?, flags: Int) {
    private val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
    private val config: EGLConfig
    private val context: EGLContext

    init {
        val version = IntArray(2)
        // version receives the major number at index 0 and the minor at index 1; a failed
        // initialize throws before any config is chosen.
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw RuntimeException("Unable to initialize EGL14")
        }
        // EGL_RECORDABLE_ANDROID is requested only when FLAG_RECORDABLE is set; without it, the
        // chosen config need not be able to feed an encoder.
        val recordable = if ((flags and FLAG_RECORDABLE) != 0) {
            intArrayOf(EGLExt.EGL_RECORDABLE_ANDROID, 1)
        } else {
            IntArray(0)
        }
        // EGL_NONE has to follow the optional recordable pair to end the list; PBUFFER_BIT lets
        // the same config also serve createOffscreenSurface.
        val attributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT or EGL14.EGL_PBUFFER_BIT
        ) + recordable + EGL14.EGL_NONE
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        // Only one config is asked for; a count[0] of 0 means nothing matched, even though the
        // call itself succeeded.
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw RuntimeException("No matching EGL config")
        }
        config = configs[0]!!
        context = EGL14.eglCreateContext(
            display,
            config,
            sharedContext ?: EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE),
            0
        )
        // eglCreateContext signals failure through eglGetError, so this check throws instead of
        // keeping EGL_NO_CONTEXT.
        checkEglError("eglCreateContext")
    }

    /**
     * surface is a [Surface] or a [SurfaceTexture].
     */
    fun createWindowSurface(surface: Any): EGLSurface {
        if (surface !is Surface && surface !is SurfaceTexture) {
            throw RuntimeException("Invalid surface: $surface")
        }
        val eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, intArrayOf(EGL14.EGL_NONE), 0)
        checkEglError("eglCreateWindowSurface")
        return eglSurface ?: throw RuntimeException("Surface was null")
    }

    fun createOffscreenSurface(width: Int, height: Int): EGLSurface {
        val attributes = intArrayOf(EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE)
        val eglSurface = EGL14.eglCreatePbufferSurface(display, config, attributes, 0)
        checkEglError("eglCreatePbufferSurface")
        return eglSurface ?: throw RuntimeException("Surface was null")
    }

    fun makeCurrent(eglSurface: EGLSurface) {
        // Binds one surface for both drawing and reading on the calling thread; the GL calls that
        // follow on that thread go to it.
        if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, context)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    /**
     * Reports failure as false instead of throwing.
     */
    fun swapBuffers(eglSurface: EGLSurface): Boolean = EGL14.eglSwapBuffers(display, eglSurface)

    /**
     * nsecs is the frame's presentation time in nanoseconds, handed to the encoder.
     */
    fun setPresentationTime(eglSurface: EGLSurface, nsecs: Long) {
        EGLExt.eglPresentationTimeANDROID(display, eglSurface, nsecs)
    }

    fun releaseSurface(eglSurface: EGLSurface) {
        EGL14.eglDestroySurface(display, eglSurface)
    }

    /** Frees the context and display; the surfaces built on this core must be released first. */
    fun release() {
        // The context is unbound first, so that destroying it frees it at once instead of when it
        // stops being current.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        EGL14.eglDestroyContext(display, context)
        EGL14.eglReleaseThread()
        EGL14.eglTerminate(display)
    }

    private fun checkEglError(message: String) {
        val error = EGL14.eglGetError()
        if (error != EGL14.EGL_SUCCESS) {
            throw RuntimeException("$message: EGL error 0x${Integer.toHexString(error)}")
        }
    }

    companion object {
        const val FLAG_RECORDABLE = 1
    }
}
