/*
 * Empty interface; the Hilt activity casts its generated component to it.
 */
package com.sybelix.doctor.ui;

public interface DoctorHomeActions {}
