/*
 * Resolves the platform API level once, at class initialization, by reading Build.VERSION.SDK_INT
 * through reflection, so the class still loads where that class is absent.
 */
package version;

public abstract class AndroidSdkVersion {
    // Read reflectively; null when the field is missing or not a positive Integer.
    public static final Integer SDK_INT;

    static {
        Object sdkInt;
        Integer version;
        Integer result;
        Integer fallback = null;
        try {
            sdkInt = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
        } catch (Throwable e) {
            sdkInt = null;
        }
        if (sdkInt instanceof Integer) {
            version = (Integer) sdkInt;
        } else {
            version = null;
        }
        if (version != null && version.intValue() > 0) {
            result = version;
        } else {
            result = fallback;
        }
        SDK_INT = result;
    }
}
