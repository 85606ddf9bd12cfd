/*
 * Refreshes the booking card of one BookingViewModel on every String emission it observes; the
 * emitted text plays no part in the refresh.
 */
package app.booking;

import ad.BookingViewModel;

public final class BookingRefreshObserver implements androidx.lifecycle.Observer {


    public final BookingViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        BookingViewModel viewModel = this.viewModel;
        String s = (String) obj;
        bw.m_2.e(viewModel, "this$0");
        viewModel.updateCard();
    }

    public BookingRefreshObserver(BookingViewModel bookingViewModel) {
        this.viewModel = bookingViewModel;
    }
}
