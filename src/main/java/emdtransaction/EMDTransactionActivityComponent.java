package emdtransaction;

/**
 * Injector of a activity that the app's component graph (app.di.ActivityComponentImpl) answers;
 * it declares no members.
 */
public interface EMDTransactionActivityComponent {
}
