/*
 * KotlinBuiltIns with its own LockBasedStorageManager that builds the built-ins module at
 * construction unless withDefaultParams is false; instance is a shared default.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class DefaultBuiltIns(withDefaultParams : Boolean = true) : KotlinBuiltIns(LockBasedStorageManager("DefaultBuiltIns")) {

    init {
        if (withDefaultParams) {
            createBuiltInsModule(false)
        }
    }
    companion object {
        val instance = DefaultBuiltIns()
            @JvmStatic get
    }
}
