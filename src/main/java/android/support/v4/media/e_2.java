package android.support.v4.media;

/**
 * The shrinker's shared helper class under its short name. B is the receiver check it left before
 * a call it proved can only fail: each caller throws right after it.
 */
public final class e_2 {
    private e_2() {
    }

    public static void B(Object receiver) {
        receiver.getClass();
    }
}
