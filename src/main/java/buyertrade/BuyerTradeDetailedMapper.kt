package buyertrade

/** The detail mapper the buyer trade request source holds; its flow mapper takes it only as the `with` receiver while it builds the detail inline. */
class BuyerTradeDetailedMapper
