/*
 * Draws a texture across the whole viewport, using one fixed quad in normalized device coordinates
 * and matching texture coordinates, both handed to the program.
 */
package de.garlavio.sdk.headless.core.measurement.gles

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * A quad filling the whole viewport, drawn with [program].
 */
class FullFrameRect(private val program: Texture2dProgram) {

    fun createTextureObject(): Int = program.createTextureObject()

    /**
     * texMatrix maps the quad's texture coordinates, (0, 0) at the bottom left, into the texture.
     */
    fun drawFrame(textureId: Int, texMatrix: FloatArray) =
        program.draw(textureId, texMatrix, VERTICES, TEX_COORDS, 4)

    private companion object {
        // The corners are in strip order: bottom-left, bottom-right, top-left, top-right. Together
        // they form two triangles spanning -1..1.
        val VERTICES = floatBuffer(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
        val TEX_COORDS = floatBuffer(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)

        // Direct, native-order buffers at 4 bytes per float, rewound to 0 so that GL reads from
        // the start.
        fun floatBuffer(vararg values: Float): FloatBuffer =
            ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
                .apply { put(values).position(0) }
    }
}
