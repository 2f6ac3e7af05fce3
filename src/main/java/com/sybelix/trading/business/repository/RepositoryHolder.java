/*
 * Final class with no members, so it holds no state or behavior.
 */
package com.sybelix.trading.business.repository;

public final class RepositoryHolder{
}
