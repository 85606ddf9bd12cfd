/*
 * Routes LiveData emissions to one of four handlers, selected by kind, each of which casts target
 * to the type its branch expects. Kind 0 collapses the BookingActivity bottom sheet. Kind 1
 * rebuilds the combined offers whenever the fare list changes. Kind 2 shows a dialog built from a
 * PairingDialogEvent, and any other kind forwards a PickupSelection to the booking details view
 * model. The three Event branches act only when getContentIfNotHandled yields non-null content.
 */
package app.booking;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belronex.booking.presentation.BookingActivity;
import com.belronex.booking.presentation.pairing.finalization.PairingFinalizationFragment;
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment;

import app.booking.details.BookingDetailsViewModel;
import app.bookingdetails.UpdatePickupCoroutine;
import common.Event;
import app.di.PairingDialogEvent;
import app.dialog.DialogBuilder;
import app.fares.FareList;
import app.offer.OfferViewModelImpl;
import app.pickupaddress.PickupAddressViewModel;

import java.util.Objects;

public final class BookingEventObserver implements androidx.lifecycle.Observer {

    /**
     * Values other than 0, 1 and 2 fall through to the pickup handler, so for them target must be
     * a PickupAddressFragment.
     */
    public final int kind;
    public final Object target;

    public BookingEventObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                BookingActivity bookingActivity = (BookingActivity) this.target;
                Event event = (Event) obj;
                int i2 = BookingActivity.CLASS_ID;
                bw.m_2.e(bookingActivity, "this$0");
                // Only whether the content is non-null matters here; the SharedEmptyHolderQ value
                // itself is not read.
                if (((SharedEmptyHolderQ) event.getContentIfNotHandled()) != null) {
                    BottomSheetBehavior bottomSheetBehavior = bookingActivity.bottomSheetBehaviour;
                    // If bottomSheetBehaviour is still null when an event arrives, the branch
                    // throws instead of touching the sheet.
                    if (bottomSheetBehavior == null) {
                        bw.m_2.o("bottomSheetBehaviour");
                        throw null;
                    }
                    // State 4 is BottomSheetBehavior.STATE_COLLAPSED, so the sheet drops back to
                    // its peek height.
                    bottomSheetBehavior.setState(4);
                    break;
                }
                break;
            case 1:
                OfferViewModelImpl offerViewModelImpl = (OfferViewModelImpl) this.target;
                FareList fareList = (FareList) obj;
                bw.m_2.e(offerViewModelImpl, "this$0");
                // Every fare list emission triggers a full recomputation of the combined offers,
                // whatever the list holds.
                offerViewModelImpl.updateCombinedOffers();
                break;
            case 2:
                PairingFinalizationFragment pairingFinalizationFragment = (PairingFinalizationFragment) this.target;
                Event dialogEvent = (Event) obj;
                int i3 = PairingFinalizationFragment.CLASS_ID;
                bw.m_2.e(pairingFinalizationFragment, "this$0");
                PairingDialogEvent dialogEvent2 = (PairingDialogEvent) dialogEvent.getContentIfNotHandled();
                if (dialogEvent2 != null) {
                    // The dialog uses the fragment's current context, which can be null if the
                    // fragment is detached. The title, message and button labels are passed as
                    // resource ids taken straight from the event.
                    Context context = pairingFinalizationFragment.getContext();
                    Integer title = dialogEvent2.titleRes;
                    Integer description = dialogEvent2.messageRes;
                    Integer primaryActionRes = dialogEvent2.primaryActionRes;
                    Integer secondaryActionRes = dialogEvent2.secondaryActionRes;
                    // The four callbacks from the event go to DialogBuilder alongside the label
                    // resource ids they pair with.
                    aw.a_2<kotlin.Unit> primaryAction = dialogEvent2.getPrimaryAction();
                    aw.a_2<kotlin.Unit> secondaryAction = dialogEvent2.getSecondaryAction();
                    aw.a_2<kotlin.Unit> dismissAction = dialogEvent2.getDismissAction();
                    aw.a_2<kotlin.Unit> cancelAction = dialogEvent2.getCancelAction();
                    // 2346 is the mask of the arguments left at their defaults
                    DialogBuilder dialog = new DialogBuilder(context, null, title, null, description, null, primaryActionRes, primaryAction, null, secondaryActionRes, secondaryAction, null, dismissAction, cancelAction, 2346);
                    dialog.show();
                    break;
                }
                break;
            default:
                PickupAddressFragment pickupAddressFragment = (PickupAddressFragment) this.target;
                Event pickupEvent = (Event) obj;
                int i4 = PickupAddressFragment.CLASS_ID;
                bw.m_2.e(pickupAddressFragment, "this$0");
                PickupSelection pickupSelection = (PickupSelection) pickupEvent.getContentIfNotHandled();
                if (pickupSelection != null) {
                    PickupAddressViewModel pickupAddressViewModel = (PickupAddressViewModel) pickupAddressFragment.getViewModel();
                    Objects.requireNonNull(pickupAddressViewModel);
                    // Only the first constant of the mode enum (ordinal 0) updates the booking
                    // details; in every other mode the selection is dropped.
                    if (pickupAddressViewModel.mode.ordinal() == 0) {
                        BookingDetailsViewModel bookingDetailsViewModel = pickupAddressViewModel.pickupViewModel;
                        Objects.requireNonNull(bookingDetailsViewModel);
                        // The selection is first stored on the details view model and then also
                        // handed to UpdatePickupCoroutine, together with that same view model.
                        bookingDetailsViewModel.pickupSelection = pickupSelection;
                        ry.e0_2 scope = f.n_2.m(bookingDetailsViewModel);
                        ry.c0_2 defaultDispatcher = ry.p0_2.a;
                        a0.o_2.C(scope, wy.n_2.a, 0, new UpdatePickupCoroutine(pickupSelection, bookingDetailsViewModel, null), 2, null);
                    }
                }
                break;
        }
    }
}
