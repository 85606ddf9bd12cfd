package payment

/** The payment methods flow: add or edit a card, finish a step, go back. */
interface PaymentFlowNavigator {
    fun goBack()

    fun goToAddCreditCard()

    fun goToEditCreditCard(cardId: String)

    suspend fun onStepCompleted()
}
