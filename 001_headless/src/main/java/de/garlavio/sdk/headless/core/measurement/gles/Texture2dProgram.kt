/*
 * Compiles and links a shader program that samples an external OES texture through a 4x4 texture
 * matrix, and draws it on vertex data the caller supplies. The constructor creates the program and
 * looks up its locations at once, so it needs a current GL context. createTextureObject makes a
 * texture for the same target. draw binds that texture, sets the matrix and attributes, draws a
 * triangle strip, unbinds everything and then checks for GL errors.
 */
package de.garlavio.sdk.headless.core.measurement.gles

import android.opengl.GLES11Ext
import android.opengl.GLES20
import java.nio.FloatBuffer

/**
 * GL program drawing a texture of [programType] through a texture matrix.
 */
class Texture2dProgram(programType: ProgramType) {

    enum class ProgramType { TEXTURE_EXT }

    /**
     * TEXTURE_EXT is the only type, so every texture here binds to GL_TEXTURE_EXTERNAL_OES, and
     * the fragment shader always uses samplerExternalOES.
     */
    private val textureTarget = when (programType) {
        ProgramType.TEXTURE_EXT -> GLES11Ext.GL_TEXTURE_EXTERNAL_OES
    }
    private val program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER_EXT)
    private val positionLocation = GLES20.glGetAttribLocation(program, "aPosition")
    private val textureCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord")
    private val texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix")

    fun createTextureObject(): Int {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        GLES20.glBindTexture(textureTarget, textures[0])
        // External textures accept only CLAMP_TO_EDGE wrapping and NEAREST or LINEAR filtering, so
        // these settings have to stay within those values.
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        checkGlError("createTextureObject")
        return textures[0]
    }

    /**
     * Draws the triangle strip of vertexCount 2D vertices with their texture coordinates.
     */
    fun draw(textureId: Int, texMatrix: FloatArray, vertices: FloatBuffer, texCoords: FloatBuffer, vertexCount: Int) {
        GLES20.glUseProgram(program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(textureTarget, textureId)
        // GLES 2 requires transpose to be false, so texMatrix must be in column-major order.
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0)
        GLES20.glEnableVertexAttribArray(positionLocation)
        // Each vertex is two floats, giving an 8-byte stride; both buffers must hold vertexCount
        // pairs starting at their current position.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 8, vertices)
        GLES20.glEnableVertexAttribArray(textureCoordLocation)
        GLES20.glVertexAttribPointer(textureCoordLocation, 2, GLES20.GL_FLOAT, false, 8, texCoords)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount)
        // Afterwards no program, texture or enabled attribute is left behind for later drawing on
        // the same context.
        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(textureCoordLocation)
        GLES20.glBindTexture(textureTarget, 0)
        GLES20.glUseProgram(0)
        checkGlError("draw")
    }

    private fun createProgram(vertexSource: String, fragmentSource: String): Int {
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource))
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource))
        GLES20.glLinkProgram(program)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        // A failed link throws with the driver's info log, so a bad shader source surfaces when
        // the object is constructed.
        if (status[0] != GLES20.GL_TRUE) {
            throw RuntimeException("Could not link program: " + GLES20.glGetProgramInfoLog(program))
        }
        return program
    }

    private fun loadShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        // A status of 0 is GL_FALSE; the message carries the shader type constant and the compiler
        // log.
        if (status[0] == 0) {
            throw RuntimeException("Could not compile shader $type: " + GLES20.glGetShaderInfoLog(shader))
        }
        return shader
    }

    private fun checkGlError(operation: String) {
        // glGetError returns one pending error flag, so an error left by earlier GL calls is also
        // reported here under this operation's name.
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            throw RuntimeException("$operation: GL error 0x${Integer.toHexString(error)}")
        }
    }

    private companion object {
        /**
         * aTextureCoord receives only two components per vertex, so GLSL fills in z as 0 and w as
         * 1. This lets the matrix's translation column apply before .xy is taken.
         */
        const val VERTEX_SHADER = """
            uniform mat4 uTexMatrix;
            attribute vec4 aPosition;
            attribute vec4 aTextureCoord;
            varying vec2 vTextureCoord;
            void main() {
                gl_Position = aPosition;
                vTextureCoord = (uTexMatrix * aTextureCoord).xy;
            }
        """

        /**
         * The extension directive and samplerExternalOES are required to sample a
         * GL_TEXTURE_EXTERNAL_OES texture.
         */
        const val FRAGMENT_SHADER_EXT = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            varying vec2 vTextureCoord;
            uniform samplerExternalOES sTexture;
            void main() {
                gl_FragColor = texture2D(sTexture, vTextureCoord);
            }
        """
    }
}
