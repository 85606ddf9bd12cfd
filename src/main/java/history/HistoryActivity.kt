package history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import hiltsupport.GeneratedComponentHolder
import androidx.fragment.app.Fragment
import app.di.AppComponent
import app.di.BaseViewModelActivity
import com.lehweride2.passengerapp.R

/**
 * The passenger's bookings, which the side menu opens: the history's tabs (HistoryFragment) in the
 * history nav host, from which a booking's details and a pre-booking's actions open.
 */
class HistoryActivity : BaseViewModelActivity<HistoryViewModel>(HistoryViewModel::class.java), GeneratedComponentHolder {

    override fun injectActivity() {
        AppComponent.of(this).activityComponent().inject(this)
    }

    override fun injectFragment(fragment: Fragment) {
        AppComponent.of(this).fragmentComponent().inject(fragment)
    }

    /** The activity's component, through which the edit's address searches (Hilt's fragment bases) reach the fragment component. */
    override fun generatedComponent(): Any = AppComponent.of(this).activityComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        viewModel.bindToolbar()
    }

    companion object {
        fun intent(context: Context): Intent = Intent(context, HistoryActivity::class.java)
    }
}
