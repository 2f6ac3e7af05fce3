/*
 * Creates one ApprovedFeedbackMapper_Factory during class initialization and keeps it in FACTORY
 * for every caller to share.
 */
package factories;

import com.project.sybelix.datasource.network.mappers.ApprovedFeedbackMapper_Factory;

public abstract class ApprovedFeedbackMapperFactoryHolder {
    public static final ApprovedFeedbackMapper_Factory FACTORY;

    static {
        ApprovedFeedbackMapper_Factory approvedFeedbackMapper_Factory;
        approvedFeedbackMapper_Factory = new ApprovedFeedbackMapper_Factory();
        FACTORY = approvedFeedbackMapper_Factory;
    }
}
