/*
 * Declares an empty marker interface for network data sources, with no members.
 */
package com.project.sybelix.business.data.network.demo

interface NetworkDataSource
