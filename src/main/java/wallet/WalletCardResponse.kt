package wallet

// status and message are accepted but not stored; only the card data is kept
class WalletCardResponse(
    status: String,
    message: String,
    val cardData: WalletCardData
)
