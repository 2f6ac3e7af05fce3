package callbacks;

/**
 * The callback base the screens' own callback types extend (EmdWalletCallback); it holds nothing of its own.
 */
public class BaseCallback {
}
