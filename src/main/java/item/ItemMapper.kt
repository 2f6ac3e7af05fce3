package item

/**
 * A mapper the DI graph hands to the module network data sources (doctor, refer and reward); the
 * sources hold it and map their responses in their own flow mappers.
 */
class ItemMapper
