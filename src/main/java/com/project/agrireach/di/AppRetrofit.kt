package com.project.agrireach.di

/**
 * Qualifier for the app's own Retrofit binding. BINARY retention keeps it in class files for
 * annotation processing without runtime reflection.
 */
@Retention(AnnotationRetention.BINARY)
annotation class AppRetrofit
