/*
 * Single-method callback through which a caller reports a changed float value.
 */
package app.listeners

interface FloatCallback {
    fun onValueChanged(value: Float)
}
