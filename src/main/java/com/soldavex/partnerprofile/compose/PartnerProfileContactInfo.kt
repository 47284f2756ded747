/*
 * Shows a partner's phone, email and mailing address as read-only text fields in a vertically
 * scrolling column, with a button below the address that hands control to the view model.
 * ContactInfoScreen seeds the view model from the given PartnerProfile, reads its uiState and
 * passes that same state to ContactInfoContent and MailingAddressContent, which only display it.
 * The button is the only way back into the view model after initialisation, and it passes the
 * current Android context to goToUpdateContactInfo.
 */
package com.soldavex.partnerprofile.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.DlsTextField
import com.soldavex.core.compose.dlsbutton.DlsButtonSecondary
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.partnerprofile.R
import com.soldavex.partnerprofile.models.ContactInfoUiState
import com.soldavex.partnerprofile.models.ContactInfoViewModel
import com.soldavex.partnerprofile.models.partnerprofile.PartnerProfile

/**
 * The view model defaults to a Hilt-provided instance scoped to the current ViewModelStoreOwner,
 * so callers or previews can pass their own instead.
 */
@Composable
fun ContactInfoScreen(
    partnerProfile: PartnerProfile,
    modifier: Modifier = Modifier,
    viewModel: ContactInfoViewModel = hiltViewModel(),
) {

    val uiState = viewModel.uiState
    // Read here during composition because a CompositionLocal can only be read inside a
    // composable; the click lambda below runs outside composition and uses this captured value.
    val context = LocalContext.current

    // Keyed on partnerProfile, so initState runs when the screen enters composition and again only
    // when a profile that is not equal to the previous one is passed, not on every recomposition.
    LaunchedEffect(partnerProfile) {
        viewModel.initState(partnerProfile)
    }

    // verticalScroll lets the contact and address sections together exceed the screen height
    // instead of being clipped.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ContactInfoContent(
                uiState = uiState,
                modifier = modifier
            )
        }
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MailingAddressContent(
                uiState = uiState,
                modifier = modifier,
                onButtonClick = { viewModel.goToUpdateContactInfo(context) }
            )
        }
    }
}

@Composable
fun ContactInfoContent(uiState: ContactInfoUiState, modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(PADDINGS.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // enabled = false together with the empty onValueChange makes each field display-only, so
        // typing never changes uiState; the only action on this screen is the button in
        // MailingAddressContent.
        DlsTextField(
            value = uiState.phone,
            onValueChange = { _ -> },
            modifier = modifier.fillMaxWidth(),
            enabled = false,
            label = { Text(text = "Phone") },
            singleLine = true
        )
        // A fixed 10 dp gap separates consecutive fields; the same spacing is repeated in the
        // address section.
        Spacer(modifier = Modifier.height(10.dp))
        DlsTextField(
            value = uiState.email,
            onValueChange = { _ -> },
            modifier = modifier.fillMaxWidth(),
            enabled = false,
            label = { Text(text = "Email") },
            singleLine = true
        )
    }
}

@Composable
fun MailingAddressContent(
    uiState: ContactInfoUiState,
    modifier: Modifier,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(PADDINGS.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        DlsTextField(
            value = uiState.address,
            onValueChange = { _ -> },
            modifier = modifier.fillMaxWidth(),
            enabled = false,
            label = { Text(text = "Address") },
            singleLine = true
        )
        Spacer(modifier = Modifier.height(10.dp))
        DlsTextField(
            value = uiState.city,
            onValueChange = { _ -> },
            modifier = modifier.fillMaxWidth(),
            enabled = false,
            label = { Text(text = "City") },
            singleLine = true
        )
        Spacer(modifier = Modifier.height(10.dp))
        DlsTextField(
            value = uiState.state,
            onValueChange = { _ -> },
            modifier = modifier.fillMaxWidth(),
            enabled = false,
            label = { Text(text = "State") },
            singleLine = true
        )
        Spacer(modifier = Modifier.height(10.dp))
        DlsTextField(
            value = uiState.postal,
            onValueChange = { _ -> },
            modifier = modifier.fillMaxWidth(),
            enabled = false,
            label = { Text(text = "Postal Code") },
            singleLine = true
        )

        // A larger 40 dp gap sets the button apart from the last address field.
        Spacer(modifier = Modifier.height(40.dp))
        // Resolved from resources, unlike the hard-coded field labels, so the button text follows
        // the device locale.
        val label = stringResource(
            id = R.string.partnerprofile_peoplesoft_button_label,
        )

        // Built on a fresh Modifier rather than the passed one, so only full width applies to the
        // button.
        DlsButtonSecondary(
            text = label,
            modifier = Modifier
                .fillMaxWidth(),
            onClick = onButtonClick
        )
    }
}

/**
 * Renders an empty AppTheme, so the preview needs neither a view model nor a PartnerProfile.
 */
@Preview(
    showBackground = true,
)
@Composable
fun PartnerProfileContactInfoPreview() {
    AppTheme {
    }
}
