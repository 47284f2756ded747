package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.Optional

/**
 * Input params for search page result queries
 *
 * @param query Required param
 * @param storeId Required param
 * @param shoppingContext Required param
 * @param filter Optional field
 * @param sortBy Optional field
 * @param sortDirection Optional field
 * @param ignoreRules Optional field
 * @param ignoreSynonyms Optional field
 * @param relaxedQuery Optional field
 * @param doNotSuggestPhrase Optional field
 * @param timeSlotStartTime Optional field
 * @param addressAllowAlcohol Optional field
 * @param includeFullCategoryHierarchy Optional field
 * @param includeOutOfStock Optional field
 * @param excludeSponsoredContent Optional field
 * @param cursor Optional field
 * @param pageIndex Optional field
 * @param pageSize Optional field
 * @param excludeProductIds Optional field
 */
data class SearchPageParamsV2(
  val query: String,
  val storeId: Int,
  val shoppingContext: ShoppingContext,
  val filter: Optional<String?> = Optional.Absent,
  val sortBy: Optional<SearchSortBy?> = Optional.Absent,
  val sortDirection: Optional<SearchSortDirection?> = Optional.Absent,
  val ignoreRules: Optional<Boolean?> = Optional.Absent,
  val ignoreSynonyms: Optional<Boolean?> = Optional.Absent,
  val relaxedQuery: Optional<Boolean?> = Optional.Absent,
  val doNotSuggestPhrase: Optional<Boolean?> = Optional.Absent,
  val timeSlotStartTime: Optional<Any?> = Optional.Absent,
  val addressAllowAlcohol: Optional<Boolean?> = Optional.Absent,
  val includeFullCategoryHierarchy: Optional<Boolean?> = Optional.Absent,
  val includeOutOfStock: Optional<Boolean?> = Optional.Absent,
  val excludeSponsoredContent: Optional<Boolean?> = Optional.Absent,
  val cursor: Optional<String?> = Optional.Absent,
  val pageIndex: Optional<Int?> = Optional.Absent,
  val pageSize: Optional<Int?> = Optional.Absent,
  val excludeProductIds: Optional<List<String>?> = Optional.Absent
)
