package offermapper

/** The create-offer mapper the sell offer source holds; its flows build the request inline and read it only for its class. */
class CreateSellOfferMapper
