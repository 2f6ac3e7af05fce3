package mappers

/**
 * Held by the bulletin board source; its paging mappers map each page themselves, so nothing is called on it.
 */
class BulletinBoardParamsMapper
