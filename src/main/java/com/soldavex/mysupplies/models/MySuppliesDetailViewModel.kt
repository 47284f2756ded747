/*
 * Fetches a supply item's image as a Bitmap from the repository and publishes it through LiveData
 * for the view to observe.
 */
package com.soldavex.mysupplies.models

import android.graphics.Bitmap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.soldavex.core.reactivex.addTo
import com.soldavex.mysupplies.repository.MySuppliesRepository
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MySuppliesDetailViewModel @Inject constructor(private val mySuppliesRepository: MySuppliesRepository) : ViewModel() {
  val supplyItemImageUrl: MediatorLiveData<Bitmap> = MediatorLiveData()

  fun refreshContentImage(id: String) {
    mySuppliesRepository.getMySuppliesImage(id).subscribe {
      // postValue lets the Bitmap be delivered from whatever thread the repository stream emits
      // on.
      supplyItemImageUrl.postValue(it)
    }.addTo(CompositeDisposable())
  }

  companion object {
    /**
     * The base TAG to use for this object.
     */
    private const val TAG = "MySuppliesDetailViewModel"
  }
}
