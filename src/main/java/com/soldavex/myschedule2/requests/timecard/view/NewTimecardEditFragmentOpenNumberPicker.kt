/*
 * Wraps a bound reference to openNumberPicker as an (Int) -> Any? function. invoke casts the bound
 * receiver, so that receiver must be a NewTimecardEditFragment.
 */
package com.soldavex.myschedule2.requests.timecard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class NewTimecardEditFragmentOpenNumberPicker(fragment: Any?) : FunctionReferenceImpl(1, fragment, NewTimecardEditFragment::class.java, "openNumberPicker", "openNumberPicker(I)V", 0), Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? =
        (this.receiver as NewTimecardEditFragment).openNumberPicker(p1)
}
