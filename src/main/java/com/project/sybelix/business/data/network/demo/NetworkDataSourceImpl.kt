/*
 * Implements the empty NetworkDataSource interface; the class adds no state or behaviour.
 */
package com.project.sybelix.business.data.network.demo

class NetworkDataSourceImpl : NetworkDataSource
