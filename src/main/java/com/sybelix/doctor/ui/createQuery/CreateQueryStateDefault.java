/*
 * Stateless default create-query state, shared through a single static instance.
 */
package com.sybelix.doctor.ui.createQuery;

public final class CreateQueryStateDefault extends CreateQueryState {
    public static final CreateQueryStateDefault instance = new CreateQueryStateDefault();
}
