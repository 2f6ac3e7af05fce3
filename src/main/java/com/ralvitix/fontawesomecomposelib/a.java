/*
 * Empty abstract class that declares no members, so it can be extended but not instantiated
 * directly.
 */
package com.ralvitix.fontawesomecomposelib;

public abstract class a {}
