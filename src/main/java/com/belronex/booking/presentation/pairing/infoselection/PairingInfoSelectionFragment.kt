/*
 * Wires a plain inflated layout, found by view ids, to PairingInfoSelectionViewModel. Typed text
 * goes into inputLiveData, and the error LiveData shows or hides the error line. A
 * MediatorLiveData built from the input and the loading flag enables Continue. initScreen runs
 * only on a fresh creation.
 */
package com.belronex.booking.presentation.pairing.infoselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MediatorLiveData
import app.booking.BaseFragment
import app.pairing.ui.PairingActionClickListener
import app.pairing.ui.LiveDataObserver
import app.pairing.ui.PairingClickListener
import com.lehweride2.passengerapp.R
import infoselection.PairingInfoSelectionViewModel

/** The start of a pairing: the passenger types the vehicle's registration and continues. */
class PairingInfoSelectionFragment : BaseFragment<PairingInfoSelectionViewModel>(PairingInfoSelectionViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.pairing_info_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws when the layout lacks the id, so a renamed view fails here at
        // once rather than later.
        val input = view.requireViewById<EditText>(R.id.pairing_vehicle_input)
        val error = view.requireViewById<TextView>(R.id.pairing_vehicle_error)
        val button = view.requireViewById<Button>(R.id.pairing_vehicle_continue)
        view.requireViewById<Toolbar>(R.id.pairing_info_toolbar).setNavigationOnClickListener(PairingClickListener(this, 1))
        button.setOnClickListener(PairingActionClickListener(this, 1))
        // Null text becomes an empty string before it reaches the view model.
        input.doAfterTextChanged { viewModel.inputLiveData.value = it?.toString().orEmpty() }
        // Continue takes a tap while the registration is valid and no pairing is being started.
        MediatorLiveData<Boolean>().apply {
            // Gives true only for valid input while isLoading is not true, whether it is false or
            // still null. For example, a valid registration while isLoading is true gives false.
            val update = { _: Any? -> value = viewModel.validator.isValid(viewModel.inputLiveData.value) && viewModel.isLoading.value != true }
            addSource(viewModel.inputLiveData, update)
            addSource(viewModel.isLoading, LiveDataObserver(this, viewModel, 1))
        }.observe(viewLifecycleOwner) { button.isEnabled = it }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            error.text = it?.message
            error.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        // Only on a fresh creation, so a restore does not initialise the screen again.
        if (savedInstanceState == null) viewModel.initScreen()
    }
}
