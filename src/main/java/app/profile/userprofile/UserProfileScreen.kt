/*
 * Draws the profile screen in Compose from the view model's LiveData, redrawing whenever the view
 * model posts a new value. The screen only reads state: every action (the navigation icon, a field
 * tap, log-out, delete) runs a lambda that the view model placed in the state objects. The
 * toolbar, an error line, one ProfileRow per field and the two buttons are stacked in a single
 * scrolling column. ProfileRow draws one field, which is tappable only when the field carries an
 * onClick.
 */
package app.profile.userprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import app.theme.PassengerAppTheme
import com.lehweride2.passengerapp.R

/**
 * The profile screen: the toolbar, a row per profile field (a tap on one that can be changed opens
 * its screen), the log-out button and the delete-account button.
 */
@Composable
fun UserProfileScreen(viewModel: UserProfileViewModel) {
    // The defaults let the screen draw before the first value arrives: an empty toolbar and no
    // rows.
    val toolbar by viewModel.toolbarState.observeAsState(ToolbarState())
    val fields by viewModel.userFields.observeAsState(emptyList())
    // These two have no initial value, so each button stays off the screen until the view model
    // sets its state.
    val logout by viewModel.logoutState.observeAsState()
    val delete by viewModel.deleteAccountState.observeAsState()
    val isError by viewModel.isError.observeAsState(false)
    PassengerAppTheme {
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon's onClick is nullable, so a tap on an icon with no action does nothing.
                toolbar.navigationIcon?.let { icon ->
                    IconButton(onClick = { icon.onClick?.invoke() }) { Icon(painterResource(icon.iconRes), icon.contentDescription) }
                }
                toolbar.title?.let { Text(it, style = MaterialTheme.typography.h6) }
            }
            // The error line goes above the rows; any fields already posted are still drawn under
            // it.
            if (isError) Text(stringResource(R.string.generic_error_title), Modifier.padding(Dimens.dimen12), color = MaterialTheme.colors.error)
            fields.forEach { field -> ProfileRow(field) }
            logout?.let {
                OutlinedButton(onClick = it.onClick, Modifier.fillMaxWidth().padding(Dimens.dimen12)) { Text(it.text) }
            }
            delete?.let {
                TextButton(onClick = it.onClick, Modifier.fillMaxWidth().padding(horizontal = Dimens.dimen12)) {
                    // The danger flag picks the theme's error colour over the primary colour, e.g.
                    // for a destructive delete.
                    Text(it.title, color = if (it.danger) MaterialTheme.colors.error else MaterialTheme.colors.primary)
                }
            }
        }
    }
}

@Composable
private fun ProfileRow(field: EmailFormState) {
    val click = field.onClick
    // The row gets the clickable modifier only when the field has an action, so read-only rows get
    // no click handling. Because it comes before the padding, the padded area responds to taps
    // too.
    Row(
        Modifier.fillMaxWidth().then(if (click != null) Modifier.clickable(onClick = click) else Modifier).padding(Dimens.dimen12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text column all the width left over, which keeps the icon at the
        // row's end.
        Column(Modifier.weight(1f)) {
            field.label?.let { Text(it, style = MaterialTheme.typography.caption) }
            Text(field.text, style = MaterialTheme.typography.body1)
            field.info?.let { Text(it, style = MaterialTheme.typography.caption) }
        }
        field.icon?.let { Image(painterResource(it.iconRes), it.contentDescription) }
    }
}
