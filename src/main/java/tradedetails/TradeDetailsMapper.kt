package tradedetails

/** The trade details mapper the buyer trade request source holds; no call reads it. */
class TradeDetailsMapper
