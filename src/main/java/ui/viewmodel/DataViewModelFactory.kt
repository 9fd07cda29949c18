/*
 * Creates a DataViewModel for one fixed target id; asking it for any other ViewModel class throws
 * IllegalArgumentException.
 */
package ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DataViewModelFactory(private val targetId: Long) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass != DataViewModel::class.java) {
            throw IllegalArgumentException("Cannot create $modelClass")
        }

        return DataViewModel(targetId) as T
    }
}
