/*
 * Builds one FeedbackMapper_Factory when the class initializes and keeps it in FACTORY for all
 * callers to share.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.FeedbackMapper_Factory;

public abstract class FeedbackMapperFactoryHolder {
    public static final FeedbackMapper_Factory FACTORY;

    static {
        FeedbackMapper_Factory feedbackMapper_Factory;
        feedbackMapper_Factory = new FeedbackMapper_Factory();
        FACTORY = feedbackMapper_Factory;
    }
}
