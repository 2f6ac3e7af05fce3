/*
 * Holds an event's fields as plain public fields; unlike the generated AutoValue class, it extends
 * no EventInternal and defines no field-based equals, hashCode or toString.
 */
package transport;

import com.google.android.datatransport.runtime.EncodedPayload;

import java.util.Map;

/**
 * Stand-in: the data-transport library's event value (AutoValue_EventInternal), whose constructor
 * the library keeps private; holds what the recovered event builder passes.
 */
public final class TransportEvent {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final Map autoMetadata;
    public final Integer productId;
    public final String pseudonymousId;
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;

    public TransportEvent(String transportName, Integer code, EncodedPayload encodedPayload, Long eventMillis,
            Long uptimeMillis, Map autoMetadata, Integer productId, String pseudonymousId,
            byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
    }
}
