/*
 * Sorts partner IPM rows for a tapped column and works out the next sort state. The caller passes
 * the current IpmSort and the tapped Category to getUpdatedSortOrder, then gives the result to
 * sortIpm. sortIpm pairs each row with that column's text value and hands the pairs to the private
 * sort, which sets dash entries aside, orders the rest and rejoins them.
 */
package com.soldavex.core.features.ipm.models.viewModels.usecases.onclick

import com.soldavex.core.features.ipm.models.PartnerIpmDetails

object UseCaseSortIpm {
    data class IpmSort(val category: Category, val sortType: SortType)

    enum class Category {
        NAME,
        TODAY,
        WTD,
        LCW
    }

    enum class SortType {
        ASCENDING,
        DESCENDING
    }

    /**
     * Builds a new list on each call and leaves the input unchanged; NAME compares keys as text,
     * while TODAY, WTD and LCW compare them as integers.
     */
    fun sortIpm(partnerDetailsList: List<PartnerIpmDetails>, newSort: IpmSort): List<PartnerIpmDetails> {
        val keyValuePair = ArrayList<Pair<String, PartnerIpmDetails>>()
        return when (newSort.category) {
            Category.NAME -> {
                partnerDetailsList.forEach { keyValuePair.add(Pair(it.partnerName, it)) }
                sort(keyValuePair, newSort.sortType, SortKeyDataType.STRING)
            }
            Category.TODAY -> {
                partnerDetailsList.forEach { keyValuePair.add(Pair(it.todayIpm, it)) }
                sort(keyValuePair, newSort.sortType, SortKeyDataType.INT)
            }

            Category.WTD -> {
                partnerDetailsList.forEach { keyValuePair.add(Pair(it.wtdIpm, it)) }
                sort(keyValuePair, newSort.sortType, SortKeyDataType.INT)
            }

            Category.LCW -> {
                partnerDetailsList.forEach { keyValuePair.add(Pair(it.lcwIpm, it)) }
                sort(keyValuePair, newSort.sortType, SortKeyDataType.INT)
            }
        }
    }

    // Entries keyed by "-" are kept out of the sort and appended at the end.
    private fun sort(unsortedList: List<Pair<String, PartnerIpmDetails>>, sortType: SortType, sortKeyDataType: SortKeyDataType): List<PartnerIpmDetails> {
        val partners = ArrayList<Pair<String, PartnerIpmDetails>>()
        val dashes = ArrayList<Pair<String, PartnerIpmDetails>>()
        unsortedList.forEach {
            when (it.first) {
                "-" -> dashes.add(it)
                else -> partners.add(it)
            }
        }
        val sortedList = ArrayList<PartnerIpmDetails>()
        // Lists of zero or one entries are left as they are. The INT branch needs every key other
        // than "-" to parse with toInt, or a NumberFormatException is thrown; keys "5", "-", "12"
        // ascending give 5, 12 and then the dash row, whereas STRING order would put "12" before
        // "5".
        when (sortType) {
            SortType.ASCENDING -> {
                when (sortKeyDataType) {
                    SortKeyDataType.STRING -> if (partners.size > 1) partners.sortBy { it.first }
                    SortKeyDataType.INT -> if (partners.size > 1) partners.sortBy { it.first.toInt() }
                }
            }

            SortType.DESCENDING -> {
                when (sortKeyDataType) {
                    SortKeyDataType.STRING -> if (partners.size > 1) partners.sortByDescending { it.first }
                    SortKeyDataType.INT -> if (partners.size > 1) partners.sortByDescending { it.first.toInt() }
                }
            }
        }

        partners.forEach { sortedList.add(it.second) }
        // Dash rows always follow the sorted rows, in their input order, whichever direction is
        // chosen.
        dashes.forEach { sortedList.add(it.second) }
        return sortedList
    }

    /**
     * Tapping the current category flips its direction, and any other category starts ascending:
     * (NAME, ASCENDING) tapped on NAME gives (NAME, DESCENDING), and on WTD it gives (WTD,
     * ASCENDING).
     */
    fun getUpdatedSortOrder(oldSort: IpmSort, newCategory: Category): IpmSort {
        return when (newCategory == oldSort.category) {
            true -> IpmSort(newCategory, if (oldSort.sortType == SortType.ASCENDING) SortType.DESCENDING else SortType.ASCENDING)
            false -> IpmSort(newCategory, SortType.ASCENDING)
        }
    }

    private enum class SortKeyDataType {
        INT,
        STRING
    }
}
