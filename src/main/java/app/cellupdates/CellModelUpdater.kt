package app.cellupdates

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.cells.CellModel
import app.driverdetails.DriverDetailsViewModel

/**
 * Rebuilds the driver details' tip cell whenever one of its sources ([kind] 1: the ride, 2: the
 * tips) changes; no cell (null) for a ride paid in cash.
 */
class CellModelUpdater(
    private val cell: MediatorLiveData<CellModel>,
    private val viewModel: DriverDetailsViewModel,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (cell as MutableLiveData<CellModel?>).postValue(viewModel.buildTipAction())
    }
}
