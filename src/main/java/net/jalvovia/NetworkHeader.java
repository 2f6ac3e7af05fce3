/*
 * Holds one header name and value pair, with value-based equality and a readable string form.
 */
package net.jalvovia;

import android.text.TextUtils;

public final class NetworkHeader {
    /* Header name.*/
    public final String headerName;
    /* Header value. */
    public final String headerValue;

    public NetworkHeader(String headerName, String headerValue) {
        this.headerName = headerName;
        this.headerValue = headerValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NetworkHeader that = (NetworkHeader) o;

        // TextUtils.equals treats two nulls as equal, so headers with null fields can still
        // compare equal.
        return TextUtils.equals(headerName, that.headerName)
                && TextUtils.equals(headerValue, that.headerValue);
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, since a null name or value throws
        // NullPointerException.
        int result = headerName.hashCode();
        result = 31 * result + headerValue.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Header[name=" + headerName + ",value=" + headerValue + "]";
    }
}
