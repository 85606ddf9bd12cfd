package wallet

/** The wallet the delivery order form may pay with; the form reads nothing from it yet. */
class WalletProvider
