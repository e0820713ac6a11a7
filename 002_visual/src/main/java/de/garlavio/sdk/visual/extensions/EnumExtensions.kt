package de.garlavio.sdk.visual.extensions

/**
 *  Get next value of a enum
 */
inline fun <reified T : Enum<T>> T.next(): T {
    val values = enumValues<T>()
    // The last constant returns itself; there is no wrap-around.
    val nextOrdinal = (ordinal + 1).coerceAtMost(values.lastIndex)
    return values[nextOrdinal]
}
