package de.garlavio.sdk.headless.core.measurement

/**
 * Detects whether a finger is placed on a camera by analysing the RGB values
 */
class FingerDetectionHelper {

    companion object {

        // threshold for red over blue/green dominance methods
        private const val THETA = 0.125F

        fun checkFingerDetected(rgb: Triple<Double, Double, Double>): Boolean {
            val red = normalize(rgb.first)
            val green = normalize(rgb.second)
            val blue = normalize(rgb.third)
            return checkFingerDetected(red, green, blue)
        }

        private fun checkFingerDetected(normalizedRed: Double, normalizedGreen: Double, normalizedBlue: Double): Boolean {

            // red applied at second power
            val red2 = normalizedRed * normalizedRed
            val red4 = red2 * red2

            // one minus theta applied at second power
            val const2 = (1 - THETA) * (1 - THETA)
            // 0.875 to the fourth power, about 0.586.
            val const4 = const2 * const2

            val green2 = (1 - normalizedGreen) * (1 - normalizedGreen)
            val green4 = green2 * green2
            val blue2 = (1 - normalizedBlue) * (1 - normalizedBlue)
            val blue4 = blue2 * blue2

            // Raw red must exceed about 31.9 out of 255.
            val isRed = normalizedRed > THETA
            // Red against one minus green in the 4-norm: gray 128 sums to about 0.125 and fails,
            // while (200, 50, 40) sums to about 0.80 and passes.
            val redDominantOverGreen = red4 + green4 > const4
            val redDominantOverBlue = red4 + blue4 > const4

            return isRed && redDominantOverGreen && redDominantOverBlue
        }

        /**
         * Expects channels in 0..255; larger values are not clamped.
         */
        private fun normalize(value: Double): Double {
            return value / 255
        }
    }
}
