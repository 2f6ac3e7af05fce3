package bidmapper

/**
 * Mapper of the buyer's bid list that the bid details source carries (BidDetailsNetworkDataSourceImpl); its
 * collectors map their records inline, so none of its members is called.
 */
class BidListMapper
