/*
 * Exposes as LiveData the recorded throwable with the given id, looked up from the throwable
 * repository once, when the view model is constructed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.chucker.repository.RepositoryProvider
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable

class DataViewModel(targetId: Long) : ViewModel() {
    val liveData: LiveData<RecordedThrowable> = RepositoryProvider.getThrowableRepository().getThrowable(targetId)
}
