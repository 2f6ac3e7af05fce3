package mapper

import javax.inject.Inject

/**
 * Network mapper the graph hands to SellOfferDetailsNetworkDataSourceImpl; the source keeps it but
 * maps nothing through it (its responses pass on as the service gives them).
 */
class NetworkMapper @Inject constructor()
