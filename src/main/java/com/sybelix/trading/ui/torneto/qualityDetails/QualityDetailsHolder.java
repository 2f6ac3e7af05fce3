package com.sybelix.trading.ui.torneto.qualityDetails;

/**
 * Empty abstract type with no members.
 */
public abstract class QualityDetailsHolder {

}
