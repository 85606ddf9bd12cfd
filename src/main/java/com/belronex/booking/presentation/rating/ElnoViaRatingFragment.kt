/*
 * Shows the rating form in Compose over RatingViewModel: a star row capped at MAX_STARS, a comment
 * field, and a submit button drawn once submitState has a value. refresh runs in onCreate, and
 * only on a fresh creation. Star choices go to onStarsSelected, and comment edits go through a
 * CommentChangeHandler made once per view.
 */
package com.belronex.booking.presentation.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.model.ProgressModel
import app.ride.FormInputTextField
import app.ride.PrimaryButton
import app.ride.StarRow
import app.theme.Dimens
import app.theme.PassengerAppTheme
import com.lehweride2.passengerapp.R
import elnovia.ElnoViaFragment
import model.EmailFormState
import rating.CommentChangeHandler
import rating.RatingViewModel

/**
 * The rating of the ride just ended, on the booking host: the stars, a comment and the button that
 * sends them (RatingViewModel); then the store's prompt or the home map.
 */
class ElnoViaRatingFragment : ElnoViaFragment<RatingViewModel>(RatingViewModel::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept in onCreate rather than in onResume, so returning to the screen does not reload it;
        // a restored instance skips it too.
        if (savedInstanceState == null) viewModel.refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Made outside setContent, so recomposition reuses one handler for the view's
            // lifetime.
            val onComment = CommentChangeHandler(viewModel)
            setContent {
                val form = viewModel.commentState.value
                val submit by viewModel.submitState.observeAsState()
                PassengerAppTheme {
                    Column(Modifier.padding(Dimens.dimen16Alt1), verticalArrangement = Arrangement.spacedBy(Dimens.dimen16Alt1)) {
                        Text(stringResource(R.string.rating_screen_title))
                        // The star row gets the current rating, the maximum of 5 and the callback
                        // for a new choice.
                        StarRow(ProgressModel(form.rating, MAX_STARS, viewModel::onStarsSelected))
                        FormInputTextField(
                            formState = EmailFormState(text = form.comment, hint = stringResource(R.string.rating_screen_hint_comment)),
                            onValueChanged = { onComment(it, null) },
                        )
                        submit?.let { PrimaryButton(Modifier.fillMaxWidth(), it) }
                    }
                }
            }
        }

    private companion object {
        /**
         * The star row's maximum, passed to ProgressModel.
         */
        const val MAX_STARS = 5
    }
}
