/*
 * Describes the fields requested by the productSearchV2 GraphQL query as a nested tree of compiled
 * selections that Apollo's runtime can walk. The private lists are built bottom-up, and each list
 * becomes the selections of its parent field, ending in __root, the only public member. Field
 * types mark nullability with notNull and list shape with list.
 */
package com.soldavex.partnernet.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.soldavex.partnernet.type.GraphQLBoolean
import com.soldavex.partnernet.type.GraphQLInt
import com.soldavex.partnernet.type.GraphQLString
import com.soldavex.partnernet.type.Image
import com.soldavex.partnernet.type.ImageSize
import com.soldavex.partnernet.type.Inventory
import com.soldavex.partnernet.type.InventoryState
import com.soldavex.partnernet.type.LocationAvailabilityType
import com.soldavex.partnernet.type.Product
import com.soldavex.partnernet.type.ProductLocation
import com.soldavex.partnernet.type.RecordId
import com.soldavex.partnernet.type.SearchProduct
import com.soldavex.partnernet.type.SearchProductCollection

@Suppress(
  "RemoveEmptyParenthesesFromAnnotationEntry",
  "RemoveExplicitTypeArguments",
  "RemoveRedundantQualifierName",
  "RemoveSingleExpressionStringTemplate",
  "RedundantVisibilityModifier",
  "SpellCheckingInspection",
  "UNUSED_PARAMETER"
)
object ProductSearchV2QuerySelections {
  /**
   * Both fields are required inside each image. The image list in __product may itself be null or
   * hold null entries.
   */
  private val __productImageUrls = listOf<CompiledSelection>(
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
   * Both inventoryState and the inventory object holding it are nullable, so a missing state can
   * appear at either level.
   */
  private val __inventory = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "inventoryState",
      type = InventoryState.type
    ).build()
  )

  private val __productLocation = listOf<CompiledSelection>(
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
   * Only id and fullDisplayName are required. The boolean and the three nested objects may each
   * come back null.
   */
  private val __product = listOf<CompiledSelection>(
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
    ).selections(__productImageUrls)
        .build(),
    CompiledField.Builder(
      name = "inventory",
      type = Inventory.type
    ).selections(__inventory)
        .build(),
    CompiledField.Builder(
      name = "productLocation",
      type = ProductLocation.type
    ).selections(__productLocation)
        .build()
  )

  /**
   * Each search record wraps exactly one non-null product.
   */
  private val __records = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "product",
      type = Product.type.notNull()
    ).selections(__product)
        .build()
  )

  /**
   * total and hasMoreRecords are required, while both cursors are nullable RecordId scalars.
   * records is a required list whose elements may be null.
   */
  private val __productSearchV2 = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasMoreRecords",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "previousCursor",
      type = RecordId.type
    ).build(),
    CompiledField.Builder(
      name = "nextCursor",
      type = RecordId.type
    ).build(),
    CompiledField.Builder(
      name = "records",
      type = SearchProduct.type.list().notNull()
    ).selections(__records)
        .build()
  )

  /**
   * The map keys are the fields of the params argument, and the CompiledVariable names are
   * operation variables. So the variable limit is sent as pageSize, while the other five keep the
   * same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productSearchV2",
      type = SearchProductCollection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "params",
        value = mapOf(
        "query" to CompiledVariable("query"),
        "storeId" to CompiledVariable("storeId"),
        "sortBy" to CompiledVariable("sortBy"),
        "shoppingContext" to CompiledVariable("shoppingContext"),
        "pageSize" to CompiledVariable("limit"),
        "includeOutOfStock" to CompiledVariable("includeOutOfStock")
        )
      ).build()
    )).selections(__productSearchV2)
        .build()
  )
}
