/*
 * Lists the ResettableLazy wrappers whose values have already been computed.
 */
package tm.jan.beletvideo.api

import java.util.LinkedList

class ResettableLazyManager {
    val managedDelegates = LinkedList<ResettableLazy<*>>()
}
