/*
 * Immutable holder of whether the terms were accepted. Two instances are equal when their flags
 * match, the hash is 1 for true and 0 for false, and toString labels it TermsAndConditionData.
 */
package terms;

public final class TermsAndConditionAcceptance {
	public final boolean isTermsAccepted;

	public TermsAndConditionAcceptance(boolean isTermsAccepted) {
		this.isTermsAccepted = isTermsAccepted;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TermsAndConditionAcceptance)) {
			return false;
		}
		return this.isTermsAccepted == ((TermsAndConditionAcceptance) obj).isTermsAccepted;
	}

	public final int hashCode() {
		return this.isTermsAccepted ? 1 : 0;
	}

	public final String toString() {
		return new StringBuilder("TermsAndConditionData(isTermsAccepted=").append(this.isTermsAccepted).append(')').toString();
	}
}
