package com.soldavex.productfeedback.view

import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.reactivex.LoadingDisposableSingleObserver

/**
 * Handles the observation of the single initializing view from the view model.
 */
class InitViewObserver(fragment: ProductFeedbackFragment) : LoadingDisposableSingleObserver<Unit>(fragment as BaseFragment)
