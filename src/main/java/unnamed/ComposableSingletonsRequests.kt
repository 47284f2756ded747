/*
 * Holds composable lambdas for request lists: one takes a count and draws nothing, the other shows
 * an empty-state message for a tab name.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.myschedule3.R

internal object ComposableSingletonsRequests {
  internal val `lambda-1`: @Composable (Int) -> Unit = { count: Int ->
  }
  internal val `lambda-2`: @Composable (String) -> Unit = { tabName: String ->
    when {
      tabName == "Pending" -> Text(
          text = stringResource(id = R.string.you_dont_have_any_pending_requests),
          style = dlsBody()
      )

      tabName == "Closed" -> Text(
          text = stringResource(id = R.string.you_dont_have_any_closed_requests),
          style = dlsBody()
      )
    }
  }
}
