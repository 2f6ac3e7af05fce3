package contracts

/** Marks the buyer's trade status screen; it declares no members. */
interface TradeScreenContract
