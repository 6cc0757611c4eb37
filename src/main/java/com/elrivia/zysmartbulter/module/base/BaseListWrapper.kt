package com.elrivia.zysmartbulter.module.base

/**
 * One page of a paged list as the server returns it inside BaseData.data: the page's records,
 * the page number (current, from 1), the page count, the total record count and the page size.
 */
class BaseListWrapper<T> {
    var records: List<T> = emptyList()

    var current: Long = 0

    var pages: Long = 0

    var total: Long = 0

    var size: Long = 0
}
