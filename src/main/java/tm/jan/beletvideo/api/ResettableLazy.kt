/*
 * The first read of lazyHolder registers this wrapper in the manager's list, then computes init.
 */
package tm.jan.beletvideo.api

class ResettableLazy<PROPTYPE>(val manager: ResettableLazyManager, val init: () -> PROPTYPE) {
    @Volatile
    var lazyHolder: Lazy<PROPTYPE> = lazy {
        synchronized(manager.managedDelegates) {
            manager.managedDelegates.add(this)
        }
        init()
    }
}
