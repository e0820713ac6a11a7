/*
 * Two-way lookup over an ordered list of Int and value pairs. The first match wins; a miss returns
 * default or -1.
 */
package de.garlavio.sdk.visual.utils

class IdMap<T>(vararg pairs: Pair<Int, T>, private val default: T? = null) {

    private val ids = pairs.toList()

    fun getSecond(first: Int): T? = ids.firstOrNull { it.first == first }?.second ?: default

    fun getFirst(second: T?): Int = ids.firstOrNull { it.second == second }?.first ?: -1
}
