package bidmapper

/**
 * Mapper of the buyer's acceptance of a trade request that the bid details source carries (BidDetailsNetworkDataSourceImpl); its
 * collectors map their records inline, so none of its members is called.
 */
class TradeMapper
