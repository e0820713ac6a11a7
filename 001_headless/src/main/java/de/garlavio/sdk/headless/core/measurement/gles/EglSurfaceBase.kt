/*
 * Holds at most one EGLSurface at a time and forwards drawing calls for it to the EglCore in
 * mEglCore, which stays replaceable from outside.
 */
package de.garlavio.sdk.headless.core.measurement.gles

import android.opengl.EGL14
import android.opengl.EGLSurface

/**
 * One EGL surface (window or offscreen) on an [EglCore].
 */
open class EglSurfaceBase(var mEglCore: EglCore?) {
    private var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE

    /**
     * Throws once mEglCore is null, so every forwarding call fails fast after the core is cleared.
     */
    private val eglCore: EglCore
        get() = mEglCore ?: throw IllegalStateException("No EglCore")

    /**
     * surface is a Surface or a SurfaceTexture.
     */
    fun createWindowSurface(surface: Any?) {
        // A second create without releaseEglSurface in between throws, so the surface already held
        // is never overwritten.
        check(eglSurface == EGL14.EGL_NO_SURFACE) { "Surface already created" }
        eglSurface = eglCore.createWindowSurface(surface ?: throw IllegalArgumentException("No surface"))
    }

    fun createOffscreenSurface(width: Int, height: Int) {
        check(eglSurface == EGL14.EGL_NO_SURFACE) { "Surface already created" }
        eglSurface = eglCore.createOffscreenSurface(width, height)
    }

    fun makeCurrent() = eglCore.makeCurrent(eglSurface)

    fun swapBuffers(): Boolean = eglCore.swapBuffers(eglSurface)

    fun setPresentationTime(nsecs: Long) = eglCore.setPresentationTime(eglSurface, nsecs)

    /**
     * Still works after mEglCore is cleared, in which case the handle is just dropped; a second
     * call does nothing.
     */
    fun releaseEglSurface() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) mEglCore?.releaseSurface(eglSurface)
        eglSurface = EGL14.EGL_NO_SURFACE
    }
}
