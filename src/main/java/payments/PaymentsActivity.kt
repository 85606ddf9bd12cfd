package payments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di.AppComponent
import app.di.BaseViewModelActivity
import base.BaseViewModel
import com.lehweride2.passengerapp.R
import navutils.findNavController

/**
 * The payments activity: the passenger's payment methods and cards, on the manage-payment-methods
 * graph. Opened with [EXTRA_ADD_CARD] (or [EXTRA_CARD_ID], a saved card to edit) it starts at the card form,
 * and closes when the card is saved (its result then RESULT_OK).
 */
class PaymentsActivity : BaseViewModelActivity<BaseViewModel>(BaseViewModel::class.java) {

    override fun injectActivity() {
        AppComponent.of(this).activityComponent().inject(this)
    }

    override fun injectFragment(fragment: Fragment) {
        AppComponent.of(this).fragmentComponent().inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments)
        val cardId = intent.getStringExtra(EXTRA_CARD_ID)
        if (savedInstanceState == null && (intent.getBooleanExtra(EXTRA_ADD_CARD, false) || cardId != null)) {
            findNavController(R.id.activity_payments_nav_host)?.navController?.let { nav ->
                val graph = nav.navInflater.inflate(R.navigation.nav_graph_manage_payment_methods).apply {
                    setStartDestination(R.id.nav_graph_manage_payment_methods_card_details)
                }
                nav.setGraph(graph, cardId?.let { Bundle().apply { putString("id", it) } })
            }
        }
    }

    companion object {
        const val EXTRA_ADD_CARD = "addCard"
        const val EXTRA_CARD_ID = "cardId"

        fun intent(context: Context) = Intent(context, PaymentsActivity::class.java)

        /** Opens the card form alone, to add a card. */
        fun addCardIntent(context: Context) = intent(context).putExtra(EXTRA_ADD_CARD, true)

        /** Opens the card form alone, to edit the saved card [cardId]. */
        fun editCardIntent(context: Context, cardId: String) = intent(context).putExtra(EXTRA_CARD_ID, cardId)
    }
}
