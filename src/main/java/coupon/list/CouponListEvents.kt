package coupon.list

import androidx.lifecycle.MutableLiveData
import app.di.FeedbackMessage
import base.BaseViewModel
import common.Event

/** The feedback shown once a code was applied (the screen's feedback messages). */
internal val BaseViewModel.appliedEvent: MutableLiveData<Event<FeedbackMessage>> get() = feedbackEvent
