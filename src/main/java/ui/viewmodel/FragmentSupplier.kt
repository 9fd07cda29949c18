/*
 * Wraps a fragment as a no-argument function that returns it on every call.
 */
package ui.viewmodel

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
