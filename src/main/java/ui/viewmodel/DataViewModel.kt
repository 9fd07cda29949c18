package ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import data.database.ObjectBoxDatabase
import data.model.DataEntity

/**
 * The LiveData is looked up once, when the model is built, for the id it was given.
 */
class DataViewModel(targetId: Long) : ViewModel() {
    val liveData: LiveData<DataEntity> = ObjectBoxDatabase.database().findById(targetId)
}
