package app.booking.ui

import l0.g_2

/** [LoadingContent] in compiled form, for the callers written in that form. */
fun LoadingContent(composer: g_2, changed: Int) = composer.call { LoadingContent() }
