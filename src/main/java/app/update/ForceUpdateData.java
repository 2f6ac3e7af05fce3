/*
 * Immutable value type wrapping one flag. equals and hashCode depend only on
 * isRequiredForceUpdate, so two instances with the same flag are interchangeable as map keys.
 */
package app.update;

public final class ForceUpdateData {

    public final boolean isRequiredForceUpdate;

    public ForceUpdateData(boolean isRequiredForceUpdate) {
        this.isRequiredForceUpdate = isRequiredForceUpdate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // null and objects of other types are never equal to this one.
        if (!(obj instanceof ForceUpdateData)) {
            return false;
        }
        return this.isRequiredForceUpdate == ((ForceUpdateData) obj).isRequiredForceUpdate;
    }

    @Override
    public final int hashCode() {
        boolean isRequiredForceUpdate = this.isRequiredForceUpdate;
        // true hashes to 1 and false to 0, consistent with equals.
        if (isRequiredForceUpdate) {
            return 1;
        }
        return isRequiredForceUpdate ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ForceUpdateData(isRequiredForceUpdate=" + this.isRequiredForceUpdate + ')';
    }
}
