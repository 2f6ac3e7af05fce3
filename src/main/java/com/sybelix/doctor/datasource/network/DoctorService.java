package com.sybelix.doctor.datasource.network;

/**
 * Marker interface implemented by the Retrofit-backed service.
 */
public interface DoctorService {}
