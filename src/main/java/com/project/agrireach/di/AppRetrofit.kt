/*
 * Hilt qualifier, kept in class files, that separates same-typed bindings it marks.
 */
package com.project.agrireach.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppRetrofit
