/*
 * Immutable result of validating a commodity, its variant and its QC standard, held as three flags
 * compared by value.
 */
package app.validation;

public final class ValidateCommodityStandardResponse {

    /**
     * True if a valid commodity
     */
    public final boolean isValidCommodityId;

    /**
     * True if a valid variant
     */
    public final boolean isValidCommodityVariantId;

    /**
     * True if a valid std
     */
    public final boolean isValidQcStandardId;

    public ValidateCommodityStandardResponse(boolean isValidCommodityId,
                                             boolean isValidCommodityVariantId,
                                             boolean isValidQcStandardId) {
        this.isValidCommodityId = isValidCommodityId;
        this.isValidCommodityVariantId = isValidCommodityVariantId;
        this.isValidQcStandardId = isValidQcStandardId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValidateCommodityStandardResponse)) return false;
        ValidateCommodityStandardResponse that = (ValidateCommodityStandardResponse) o;
        // Equal only when all three flags match, which is why hashCode combines all three.
        return isValidCommodityId == that.isValidCommodityId &&
                isValidCommodityVariantId == that.isValidCommodityVariantId &&
                isValidQcStandardId == that.isValidQcStandardId;
    }

    @Override
    public int hashCode() {
        // Combines the flags with the usual 31 multiplier; true, false, true gives (1*31+0)*31+1 =
        // 962.
        int result = isValidCommodityId ? 1 : 0;
        result = 31 * result + (isValidCommodityVariantId ? 1 : 0);
        result = 31 * result + (isValidQcStandardId ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ValidateCommodityStandardResponse(" +
                "isValidCommodityId=" + isValidCommodityId +
                ", isValidCommodityVariantId=" + isValidCommodityVariantId +
                ", isValidQcStandardId=" + isValidQcStandardId +
                ')';
    }
}
