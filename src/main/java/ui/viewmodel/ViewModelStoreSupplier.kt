/*
 * Returns the view model store of whichever owner the producer yields, calling the producer again
 * on every invoke.
 */
package ui.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val ownerProducer: kotlin.jvm.functions.Function0<ViewModelStoreOwner>) :
    kotlin.jvm.functions.Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
