package com.soldavex.core.compose.dlsbutton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.R
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.theme.DlsColor

/**
 * While we always strive for positive UXs for our users at a high UX level, this will indicate
 * some action that is potentially harmful to the process or may cause errors.
 * For example, removing an item from a list, cancelling an entire process, etc.
 *
 * Recommendation:
 * Consider confirming these actions first before preceding.
 *
 * @param buttonText: String - provide string to display
 * @param onClick: () -> Unit - Lambda function that will be triggered on button click
 * @param modifier: Modifier - provide any modifier on top of the base modifier
 * @param icon: ImageVector - provide icon (null will remove the icon)
 *
 * Shows an [OutlinedButton] with the optional icon followed by the button text.
 */
@Composable
fun DlsButtonNegative(
  buttonText: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  icon: ImageVector? = Icons.Outlined.Delete
) {
  // The padding is appended after the caller's modifier, so it is always added on top of any
  // padding the caller sets. The 50 is a percent of the shorter side, giving fully round ends.
  OutlinedButton(
    onClick = { onClick() },
    modifier = modifier.padding(
      horizontal = PADDINGS.paddingLarge,
      vertical = PADDINGS.paddingMedium
    ),
    border = BorderStroke(2.dp, DlsColor.redVelvet),
    shape = RoundedCornerShape(50),
    colors = ButtonDefaults.outlinedButtonColors(
      contentColor = DlsColor.redVelvet,
    )
  ) {
    // A null icon drops the Icon and its 8 dp end gap, so the text starts at the button's edge.
    icon?.let {
      Icon(
        imageVector = it,
        contentDescription = stringResource(R.string.cancel),
        modifier = Modifier.padding(end = 8.dp)
      )
    }

    // maxLines = 1 keeps the button one line tall. Longer labels are cut off rather than wrapped.
    Text(buttonText, color = DlsColor.redVelvet, maxLines = 1, style = dlsBodyBold())
  }
}

@Preview
@Composable
fun DlsButtonNegativePreview() {
  Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
    DlsButtonSecondary("Delete") {}
  }
}
