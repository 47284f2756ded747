/*
 * Describes, as data, the fields the productSearchItems query asks for. The client can walk this
 * tree of fields and fragments to read a response. The root field takes four variables and returns
 * a union. The union is either an error with a code and message, or a result whose search grid
 * holds items. Items that are Products carry id, name, images, inventory and location. Each list
 * is declared before the list that embeds it, because object properties are initialized in
 * declaration order. Only __root is public.
 */
package com.soldavex.partnernetv2.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.soldavex.partnernetv2.type.GraphQLBoolean
import com.soldavex.partnernetv2.type.GraphQLString
import com.soldavex.partnernetv2.type.Image
import com.soldavex.partnernetv2.type.ImageSize
import com.soldavex.partnernetv2.type.Inventory
import com.soldavex.partnernetv2.type.InventoryState
import com.soldavex.partnernetv2.type.LocationAvailabilityType
import com.soldavex.partnernetv2.type.ProductLocation
import com.soldavex.partnernetv2.type.ProductSearchItemsResultOrError
import com.soldavex.partnernetv2.type.SearchGridItem
import com.soldavex.partnernetv2.type.SearchGridV2
import com.soldavex.partnernetv2.type.SearchPageErrorCode

/**
 * Query to fetch product search items including product details, images, inventory, and location information
 */
object ProductSearchItemsQuerySelections {
  /**
   * Read only when the union's __typename is SearchPageError. Both fields are declared non-null.
   */
  private val __onSearchPageError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = SearchPageErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each image gives a URL plus a size parsed as ImageSize, so an unrecognised size maps to
   * ImageSize.UNKNOWN__.
   */
  private val __productImageUrls: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "size",
      type = ImageSize.type.notNull()
    ).build()
  )

  /**
   * inventoryState has no notNull(), so an inventory object may come back without a state.
   */
  private val __inventory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inventoryState",
      type = InventoryState.type
    ).build()
  )

  /**
   * Availability is required, while the location text is optional.
   */
  private val __productLocation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "availability",
      type = LocationAvailabilityType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The last three fields are objects, so each needs its own sub-selection from above.
   * productImageUrls is a nullable list whose elements are also nullable.
   */
  private val __onProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fullDisplayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEbtSnapProduct",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "productImageUrls",
      type = Image.type.list()
    ).selections(__productImageUrls).build(),
    CompiledField.Builder(
      name = "inventory",
      type = Inventory.type
    ).selections(__inventory).build(),
    CompiledField.Builder(
      name = "productLocation",
      type = ProductLocation.type
    ).selections(__productLocation).build()
  )

  /**
   * __typename is selected beside the fragment so each item's concrete type can be checked.
   * Product fields apply only when it equals "Product"; any other item type yields just its
   * __typename.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf(
        "Product"
      )
    ).selections(__onProduct).build()
  )

  /**
   * The calls wrap from the inside out: notNull() on the element, list(), then notNull() on the
   * list. The result is a non-null list of non-null items.
   */
  private val __searchGrid: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type =
          SearchGridItem.type.notNull().list().notNull()
    ).selections(__items).build()
  )

  /**
   * The search grid itself is required whenever the result branch is taken.
   */
  private val __onProductSearchItemsResult: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchGrid",
      type = SearchGridV2.type.notNull()
    ).selections(__searchGrid).build()
  )

  /**
   * One inline fragment per union member. __typename decides which fragment's fields are read.
   */
  private val __productSearchItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchPageError",
      possibleTypes = listOf(
        "SearchPageError"
      )
    ).selections(__onSearchPageError).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductSearchItemsResult",
      possibleTypes = listOf(
        "ProductSearchItemsResult"
      )
    ).selections(__onProductSearchItemsResult).build()
  )

  /**
   * Each argument is bound to a variable of the same name, so its value comes from the variables
   * supplied when the query runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productSearchItems",
      type = ProductSearchItemsResultOrError.type.notNull()
    ).arguments(listOf(
          CompiledArgument.Builder(
            name = "params",
            value = CompiledVariable("params")
          ).build(),
          CompiledArgument.Builder(
            name = "searchContextToken",
            value = CompiledVariable("searchContextToken")
          ).build(),
          CompiledArgument.Builder(
            name = "searchMode",
            value = CompiledVariable("searchMode")
          ).build(),
          CompiledArgument.Builder(
            name = "searchPageLayout",
            value = CompiledVariable("searchPageLayout")
          ).build()
        )).selections(__productSearchItems).build()
  )
}
