package com.soldavex.core.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.soldavex.core.extensions.mutation
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Job

class ViewModelLoadingUtil @Inject constructor() {

  private val _isLoading = MediatorLiveData<Boolean>()
  val isLoading : LiveData<Boolean>
    get() = _isLoading

  /** [isLoading] as a call, the way most view models read it. */
  @JvmName("isLoadingLiveData")
  fun isLoading(): LiveData<Boolean> = _isLoading

  /**
   * The set of jobs still running. Loading is true while this list is not empty. Jobs complete on
   * their dispatchers' threads, so the list is changed from several threads at once.
   */
  private val runningJobs = MutableLiveData<MutableList<Job>>(Collections.synchronizedList(mutableListOf()))

  init {
    _isLoading.addSource(runningJobs) {
      _isLoading.value = it.isNotEmpty()
    }
  }

  /**
   * The job is removed on completion, and that includes cancellation and failure. If the job has
   * already finished, the handler runs at once, so the job never stays in the list.
   */
  fun addToLoadingListenerUntilComplete(job: Job) {
    runningJobs.mutation {
      this?.add(job)
    }
    job.invokeOnCompletion {
      runningJobs.mutation {
        this?.remove(job)
      }
    }
  }
}
