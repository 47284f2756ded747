/*
 * Holds two reusable composable lambdas that together draw a back-arrow icon button.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDlsTopAppBar {
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "Back"
    )
  }
  /**
   * Reuses lambda-1 as the button's content, so the icon is defined once; the click handler does
   * nothing.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    IconButton(
        onClick = { },
        content = `lambda-1`
    )
  }
}
