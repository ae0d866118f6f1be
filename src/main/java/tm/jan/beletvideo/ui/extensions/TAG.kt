/*
 * Log tag taken from the receiver's simple class name, offered as a function or a property.
 */
package tm.jan.beletvideo.ui.extensions

@Suppress("FunctionName")
fun Any.TAG(): String = javaClass.simpleName

val Any.TAG: String
    get() = javaClass.simpleName
