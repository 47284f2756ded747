package com.soldavex.myschedule2.requests.timecard.repository

import com.soldavex.myschedule2.logile.EmployeeDetail
import com.soldavex.myschedule2.logile.EmployeeJobCode
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

object UseCaseStoreId {

    fun getWfmLocationUnitId(storeName: String): String? {

        //format is (#####)


        try{
            // Return null if the name does not start with the bracketed id
            if (storeName[0] != '(') return null
            // For "(12345) Main" the id is "12345"; names shorter than seven characters throw and
            // end up in the catch.
            if (storeName[6] != ')') return null
            return storeName.substring(1, 6)
        }catch(e:Exception){
            // Any index or bounds error is logged and treated as no id.
            Timber.e(e)
            return null
        }

    }

    /**
     * Grab main job code
     *
     * Null is returned if no job code is found
     *
     */
    fun getValidEmployeeJobCode(employeeDetail: EmployeeDetail?): EmployeeJobCode? {
        // A job code with no end date is open-ended and always wins over dated ones.
        val primaryEntitlement = employeeDetail?.jobCodeList?.find {
            it.endDate == null
        }
        return if(primaryEntitlement == null){
            // Go find one in the list that has not ended yet
            employeeDetail?.jobCodeList?.find {
                // A code ending today still counts, while null or empty end dates never match
                // here.
                isTodayOrAfter(it.endDate)

            }
        } else {
            primaryEntitlement
        }
    }

    private fun isTodayOrAfter(dateString: String?): Boolean {
        return if (dateString.isNullOrEmpty()) {
            false
        } else {
            // A date not in yyyy-MM-dd throws here and is not caught.
            val endDate = DateTimeFormat.forPattern("yyyy-MM-dd")
                .parseDateTime(dateString)
            !endDate.isBefore(DateTime.now().withTimeAtStartOfDay())
        }
    }
}
