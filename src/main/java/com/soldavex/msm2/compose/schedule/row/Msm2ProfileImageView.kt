/*
 * Draws a 35dp circular avatar for a person. When UseCaseDefaultImage.shouldShowDefaultImage
 * rejects the URL, it shows a red circle with initials. Otherwise Coil loads the photo
 * asynchronously and crops it to a circle. Both branches use the same clip and size, so the avatar
 * takes the same space either way.
 */
package com.soldavex.msm2.compose.schedule.row

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.usecases.UseCaseDefaultImage

@Composable
fun ProfileImageView(
    firstName: String?,
    lastName: String?,
    profileImageURL: String?
) {
    if (UseCaseDefaultImage.shouldShowDefaultImage(profileImageURL)) {
        InitialsImage(firstName, lastName)
    } else {
        val context = LocalContext.current
        // The request turns off hardware bitmaps and turns on a crossfade, so the photo fades in
        // once it loads.
        val imageRequest = ImageRequest.Builder(context)
            .data(profileImageURL)
            .allowHardware(false)
            .crossfade(true)
            .build()
        AsyncImage(
            model = imageRequest,
            contentDescription = "Profile Photo",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .clip(CircleShape)
                .size(35.dp)
        )
    }
}

@Composable
fun InitialsImage(firstName: String?, lastName: String?) {
    // firstOrNull gives a Char or null, so a null or empty name adds nothing. For example, "Ana"
    // with a null last name gives "A", and two null names give an empty circle.
    val firstInitial = firstName?.firstOrNull() ?: ""
    val lastInitial = lastName?.firstOrNull() ?: ""
    val initialsString = "$firstInitial$lastInitial"
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .size(35.dp)
            .background(DlsColor.RedVelvet)
        ,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = initialsString,
            textAlign = TextAlign.Center,
            color = DlsColor.White
        )
    }
}
