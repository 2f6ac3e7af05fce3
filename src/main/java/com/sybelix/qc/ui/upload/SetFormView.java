/*
 * Upload form event that records whether the user is a business user; two events are equal when
 * that flag matches.
 */
package com.sybelix.qc.ui.upload;

public final class SetFormView extends UploadFormEvent {
    public final boolean isBusinessUser;

    public SetFormView(boolean isBusinessUser) {
        this.isBusinessUser = isBusinessUser;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetFormView)) {
            return false;
        }
        return this.isBusinessUser == ((SetFormView) obj).isBusinessUser;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, consistent with equals, so equal events hash alike.
        boolean value = this.isBusinessUser;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        // For true, this yields the string SetFormView(isBusinessUser=true).
        StringBuilder sb = new StringBuilder("SetFormView(isBusinessUser=");
        return sb.append(this.isBusinessUser).append(')').toString();
    }
}
