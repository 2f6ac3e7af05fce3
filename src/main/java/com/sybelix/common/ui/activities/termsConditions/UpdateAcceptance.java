/*
 * Terms-and-conditions state carrying a latitude and a longitude, compared and hashed by both
 * coordinates.
 */
package com.sybelix.common.ui.activities.termsConditions;

public final class UpdateAcceptance extends TermsConditionsState {
    public final double latitude;

    public final double longitude;

    public UpdateAcceptance(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public java.lang.String toString() {
        return "UpdateAcceptance(latitude=" + this.latitude + ", longitude=" + this.longitude + ')';
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateAcceptance)) return false;
        UpdateAcceptance that = (UpdateAcceptance) other;

        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which matches
        // Double.hashCode below, so equal objects hash alike.
        if (Double.compare(this.latitude, that.latitude) != 0) return false;
        if (Double.compare(this.longitude, that.longitude) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(this.latitude);
        // Combines the two hashes as latitude hash times 31 plus longitude hash, so swapping the
        // coordinates usually changes the result.
        result = result * 31 + Double.hashCode(this.longitude);
        return result;
    }
}
