package app.model

/**
 * A row of the payment and booking summaries: a plain cell ([cell.CellModel]), a notice
 * ([app.notice.NoticeState]) or a ride item. The renderers pick the row's look by its type.
 */
interface PaymentMethod2
