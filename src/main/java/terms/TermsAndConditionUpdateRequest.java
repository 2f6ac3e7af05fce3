/*
 * Immutable latitude and longitude pair, compared field by field; toString prints the longitude0
 * field under the label longitude.
 */
package terms;

public final class TermsAndConditionUpdateRequest {
	public final double latitude;
	public final double longitude0;

	public TermsAndConditionUpdateRequest(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude0 = longitude;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TermsAndConditionUpdateRequest)) {
			return false;
		}
		TermsAndConditionUpdateRequest termsAndConditionUpdateRequest = (TermsAndConditionUpdateRequest) obj;
		// Double.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, which matches
		// Double.hashCode, so equal requests hash alike.
		return Double.compare(this.latitude, termsAndConditionUpdateRequest.latitude) == 0 && Double.compare(this.longitude0, termsAndConditionUpdateRequest.longitude0) == 0;
	}

	public final int hashCode() {
		// The hash is 31 times the latitude hash plus the longitude hash.
		int result = Double.hashCode(this.latitude) * 31;
		return Double.hashCode(this.longitude0) + result;
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("UpdateTermsAndConditionRequest(latitude=");
		sb.append(this.latitude);
		sb.append(", longitude=");
		return sb.append(this.longitude0).append(')').toString();
	}
}
