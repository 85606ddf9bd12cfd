package payments

import androidx.compose.runtime.Composable
import app.addresses.AddCardScreen
import payments.carddetail.AddCardViewModel

/** The card form: a new card, or the saved card its "id" argument names. */
class CardDetailsFragment : ComposeFragment<AddCardViewModel>(AddCardViewModel::class.java) {
    @Composable
    override fun Content(viewModel: AddCardViewModel) = AddCardScreen(viewModel)
}
