/*
 * Draws a black top app bar with a back arrow and a title, then a black half-ellipse hanging below
 * it that rounds off the bar's bottom edge, plus an IDE preview.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun DlsTopAppBar(title: String) {
    // The fixed 68 dp height is split: the TopAppBar is measured first, and the Canvas then fills
    // what is left; with Material's default 56 dp bar height, the canvas gets 12 dp.
    Column(
        modifier = Modifier.height(68.dp)
    ) {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = {}) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Back"
                    )
                }
            },
            backgroundColor = Color.Black,
            contentColor = Color.White,
            elevation = 12.dp
        )

        Canvas(modifier = Modifier.fillMaxSize()) {
            val canvasWidth = size.width
            val canvasHeight = size.height
            // The bounding box is as wide as the canvas, but shifted up by half its height, so its
            // centre sits on the canvas top edge. Angles 0 to 180 run clockwise through the
            // bottom, and useCenter fills the shape, so only the lower half-ellipse is drawn. For
            // a 12 dp canvas, that is a 6 dp deep black curve under the bar.
            drawArc(
                color = Color.Black,
                startAngle = 0f,
                sweepAngle = 180f,
                useCenter = true,
                topLeft = Offset(0f, -canvasHeight / 2),
                size = Size(canvasWidth, canvasHeight)
            )
        }
    }
}

@Preview
@Composable
fun DlsTopAppBarPreview() {
    DlsTopAppBar("Top App Bar Title")
}
