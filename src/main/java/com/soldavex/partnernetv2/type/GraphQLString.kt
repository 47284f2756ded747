package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `String` scalar type represents textual data, represented as UTF-8
 * character sequences. The String type is most often used by GraphQL to
 * represent free-form human-readable text.
 */
class GraphQLString {
  /**
   * Used for ids, names, urls, messages and __typename throughout the search selections.
   */
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
