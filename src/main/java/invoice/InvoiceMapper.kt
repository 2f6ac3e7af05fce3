package invoice

/**
 * The invoice mapper the trading network data source is given; the data source keeps it but calls
 * none of its members (invoices are mapped inline where they are read).
 */
class InvoiceMapper
