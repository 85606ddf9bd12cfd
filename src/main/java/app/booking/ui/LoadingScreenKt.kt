/*
 * Draws the loading state: a padded box holding a title with annotated text from a string
 * resource. LoadingPreview wraps the same content in the app theme so it can render on its own.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lehweride2.passengerapp.R
import text.TitleWithAnnotatedText
import app.theme.Dimens
import app.theme.PassengerAppTheme

@Composable
fun LoadingPreview() {
    PassengerAppTheme {
        LoadingContent()
    }
}

@Composable
fun LoadingContent() {
    // Horizontal padding is the same on both sides, while top and bottom use their own dimens.
    Box(
        modifier = Modifier.padding(
            start = Dimens.loadingHorizontalPadding,
            top = Dimens.loadingTopPadding,
            end = Dimens.loadingHorizontalPadding,
            bottom = Dimens.loadingBottomPadding
        )
    ) {
        // The trailing content slot is empty, so only the title text is supplied.
        TitleWithAnnotatedText(
            stringResource(R.string.elnoVia_screen_loadingText_sendingBookingInformation),
            spacing = Dimens.sectionPadding
        ) {
        }
    }
}
