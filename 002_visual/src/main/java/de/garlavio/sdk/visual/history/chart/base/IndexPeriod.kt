/*
 * Gives each history period its number of chart points and the number of days it covers. Day has
 * 24 points over 1 day, Week has 7 over 7, Month has 31 over 31, and Year has 52 points, one per
 * week, over 365 days.
 */
package de.garlavio.sdk.visual.history.chart.base

internal enum class IndexPeriod {
    Day, Week, Month, Year;

    val pointsCount: Long
        get() = when (this) {
            Day -> DAY_POINTS_COUNT
            Week -> WEEK_POINTS_COUNT
            Month -> MONTH_POINTS_COUNT
            Year -> YEAR_POINTS_COUNT
        }

    val daysCount: Long
        get() = when (this) {
            Day -> DAY_DAYS_COUNT
            Week -> WEEK_DAYS_COUNT
            Month -> MONTH_DAYS_COUNT
            Year -> YEAR_DAYS_COUNT
        }

    companion object {
        private const val DAY_POINTS_COUNT = 24L
        private const val WEEK_POINTS_COUNT = 7L
        private const val MONTH_POINTS_COUNT = 31L
        private const val YEAR_POINTS_COUNT = 52L

        private const val DAY_DAYS_COUNT = 1L
        private const val WEEK_DAYS_COUNT = 7L
        private const val MONTH_DAYS_COUNT = 31L
        private const val YEAR_DAYS_COUNT = 365L
    }

}
