package viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import domain.DomainNavigationParams
import kotlinx.coroutines.launch
import session.SessionRepository

/**
 * A flow's view model. The flow's host hands it the params it was opened with ([params]);
 * [startFlow] hands them to the flow's navigator ([navigate]), which shows the flow's first screen
 * for them. [sessionRepository] is the passenger's session that the flow runs in.
 */
abstract class BaseNavViewModel(
    application: Application,
    val sessionRepository: SessionRepository,
    private val navigate: suspend (DomainNavigationParams) -> Unit,
) : BaseViewModel(application) {

    /** The params the flow was opened with; without them the flow shows its graph's first screen. */
    var params: DomainNavigationParams? = null

    fun startFlow() {
        val params = params ?: return
        viewModelScope.launch { navigate(params) }
    }
}
