package bidmapper

/**
 * Mapper of received bids that the bid details source carries (BidDetailsNetworkDataSourceImpl); its
 * collectors map their records inline, so none of its members is called.
 */
class BidReceivedMapper
