/*
 * Binds the pairing code layout to PairingCodeValidationViewModel. The view model is started from
 * the navigation arguments only on a fresh creation, and the code is pushed into its pairingCode
 * after each edit. Its LiveData then drive the input's length limit, the submit button's
 * enablement, the progress spinner, the error line and the driver and vehicle details. The
 * driver's photo is loaded with Coil into a DriverImageTarget, and every resume asks the view
 * model to refresh.
 */
package com.belronex.booking.presentation.pairing.codevalidation

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import app.booking.BaseFragment
import app.booking.OfferPairingObserver
import app.databinding.PairingCodeValidationBinding
import app.pairing.ui.DriverImageTarget
import app.pairing.ui.PairingActionClickListener
import app.pairing.ui.PairingClickListener
import app.pairing.ui.PairingCodeValidationFragmentArgs
import app.pairing.ui.PairingCodeValidationViewModel
import app.pairing.ui.ResendMenuItemListener
import coil.imageLoader
import coil.request.ImageRequest
import com.lehweride2.passengerapp.R

/**
 * The pairing code screen (PairingCodeValidationFragmentArgs): the driver and vehicle paired with, the
 * code the vehicle shows, confirm, and the toolbar's resend.
 */
class PairingCodeValidationFragment :
    BaseFragment<PairingCodeValidationViewModel>(PairingCodeValidationViewModel::class.java) {

    /**
     * Set in onCreateView, so every use must come after inflation; reading it earlier throws.
     */
    lateinit var binding: PairingCodeValidationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = PairingCodeValidationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored instance skips the start, so a configuration change does not start the
        // pairing again with the same arguments.
        if (savedInstanceState == null) {
            val args = PairingCodeValidationFragmentArgs.fromBundle(requireArguments())
            viewModel.start(args.pairingInfo, args.pairingIntentId)
        }
        binding.toolbar.inflateMenu(R.menu.pairing_code_validation)
        binding.toolbar.setOnMenuItemClickListener(ResendMenuItemListener(this))
        binding.toolbar.setNavigationOnClickListener(PairingClickListener(this, 0))
        binding.codeSubmit.setOnClickListener(PairingActionClickListener(this, 0))
        // Null text becomes an empty string, so pairingCode never receives null from here.
        binding.codeInput.doAfterTextChanged { viewModel.pairingCode.value = it?.toString().orEmpty() }
        // Each new length replaces every filter on the field with a single LengthFilter, so longer
        // input is cut and any other filter set before is dropped.
        viewModel.codeLength.observe(viewLifecycleOwner) { binding.codeInput.filters = arrayOf(InputFilter.LengthFilter(it)) }
        viewModel.buttonState.observe(viewLifecycleOwner) { binding.codeSubmit.isEnabled = it.enabled }
        viewModel.isSubmitEnabled.observe(viewLifecycleOwner, OfferPairingObserver(this, 2))
        // While progress shows, the input is locked; GONE rather than INVISIBLE also frees the
        // spinner's space when it hides.
        viewModel.isProgressShown.observe(viewLifecycleOwner) { shown ->
            binding.codeInput.isEnabled = !shown
            binding.codeProgress.visibility = if (shown) View.VISIBLE else View.GONE
        }
        // A null error hides the line; a non-null one shows its message.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            binding.codeError.text = it?.message
            binding.codeError.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        viewModel.driverInfo.observe(viewLifecycleOwner) { info ->
            binding.driverName.text = info.driverName?.value
            binding.vehicleDescription.text = info.vehicleDescription?.value
            // Without a URL nothing is requested and the image view keeps what it had.
            info.driverImageUrl?.let { url ->
                lateinit var target: DriverImageTarget
                // The local is declared lateinit first so the callback can read the drawable of
                // the very target it is handed to.
                target = DriverImageTarget(this) { binding.driverImage.setImageDrawable(target.drawable) }
                // Coil enqueues the request asynchronously, and each driverInfo emission that
                // carries a URL starts another request.
                requireContext().imageLoader.enqueue(ImageRequest.Builder(requireContext()).data(url).target(target).build())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; on a fresh creation it comes after the start above.
        viewModel.refresh()
    }

    companion object {
        /** The fragment's id in the flow's tasks. */
        const val CLASS_ID = 0
    }
}
