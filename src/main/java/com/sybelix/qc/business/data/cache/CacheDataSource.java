package com.sybelix.qc.business.data.cache;

import app.user.model.Users;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

/**
 * The cache dependency of the demo repository: the users saved on the device.
 */
public interface CacheDataSource {
    Flow<List<Users>> getAllSavedUsers();
}
