/*
 * Tapping rate opens the store listing; either button then pops the parent navigation host back to
 * the pickup-address destination.
 */
package com.belronex.booking.presentation.rating

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.lehweride2.passengerapp.R
import com.lehweride2.passengerapp.booking.R as NavR

/**
 * After a good rating: asks the passenger to rate the app in the store, whose listing opens on yes.
 * Either answer leaves the ride for the home map.
 */
class PlayStoreRatingDialogFragment : DialogFragment() {

    /**
     * On the rate button, openListing runs before home, so the store is launched before the back
     * stack is popped.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.store_rating_title)
            .setMessage(R.string.store_rating_message)
            .setPositiveButton(R.string.store_rating_button_rate) { _, _ -> openListing(); home() }
            .setNegativeButton(R.string.store_rating_button_later) { _, _ -> home() }
            .create()

    private fun openListing() {
        // The running app's package name is the id that both store URIs look up.
        val id = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            // Reached when no app handles the market scheme; the same listing then opens as a web
            // page.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }

    /**
     * Keeps the pickup-address destination itself (inclusive is false); does nothing when the
     * parent is not a NavHostFragment.
     */
    private fun home() {
        (parentFragment as? NavHostFragment)?.navController?.popBackStack(NavR.id.nav_graph_booking_pickup_address, false)
    }
}
