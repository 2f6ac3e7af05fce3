package com.sybelix.common.business.data.network.user;

import app.result.ViewState;
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest;
import com.sybelix.common.datasource.network.models.users.UserNetworkRequest;
import kotlinx.coroutines.flow.Flow;

/**
 * User calls, as UpdateUserNetworkDataSourceImpl implements them; each returns a cold flow of the
 * states the screens collect.
 */
public interface UserNetworkDataSource {
    Flow<ViewState> getUser(String token);

    Flow<ViewState> updateUser(String token, UserNetworkRequest request);

    Flow<ViewState> deactivateUser(String token);

    Flow<ViewState> updateRefer(String token, String referral);

    Flow<ViewState> uploadImageFile(String token, ImageUploadRequest uploadRequest);
}
