/*
 * Empty abstract root of the create-query screen's state types.
 */
package com.sybelix.doctor.ui.createQuery;

public abstract class CreateQueryState {
}
