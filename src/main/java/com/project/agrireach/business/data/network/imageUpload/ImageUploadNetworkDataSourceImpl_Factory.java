/*
 * Supplies ImageUploadNetworkDataSourceImpl instances through javax.inject.Provider. create wraps
 * a provider for the retrofit service and one for the image upload mapper. get pulls one value
 * from each, casts it, and passes both to newInstance, which calls the constructor. Each get call
 * produces a new data source and calls each provider once. A provider that yields the wrong type
 * fails with ClassCastException inside get.
 */
package com.project.agrireach.business.data.network.imageUpload;

import com.project.sybelix.datasource.network.AgriRetrofitService;
import com.project.sybelix.business.data.network.imageUpload.ImageUploadNetworkDataSourceImpl;
import com.project.agrireach.datasource.network.mappers.ImageUploadNetworkMapper;

import javax.inject.Provider;

public final class ImageUploadNetworkDataSourceImpl_Factory implements Provider {
    private final Provider agriRetrofitServiceProvider;
    private final Provider imageUploadNetworkMapperProvider;

    public ImageUploadNetworkDataSourceImpl_Factory(Provider agriRetrofitServiceProvider,
            Provider imageUploadNetworkMapperProvider) {
        this.agriRetrofitServiceProvider = agriRetrofitServiceProvider;
        this.imageUploadNetworkMapperProvider = imageUploadNetworkMapperProvider;
    }

    /**
     * Stores the two providers as given. The first must yield an AgriRetrofitService and the
     * second an ImageUploadNetworkMapper, because get casts them in that order.
     */
    public static ImageUploadNetworkDataSourceImpl_Factory create(Provider agriRetrofitServiceProvider,
            Provider imageUploadNetworkMapperProvider) {
        return new ImageUploadNetworkDataSourceImpl_Factory(agriRetrofitServiceProvider, imageUploadNetworkMapperProvider);
    }

    @Override
    public ImageUploadNetworkDataSourceImpl get() {
        return newInstance((AgriRetrofitService) agriRetrofitServiceProvider.get(),
                (ImageUploadNetworkMapper) imageUploadNetworkMapperProvider.get());
    }

    /**
     * Builds the data source directly from dependencies already in hand, with no providers
     * involved.
     */
    public static ImageUploadNetworkDataSourceImpl newInstance(AgriRetrofitService service,
            ImageUploadNetworkMapper mapper) {
        return new ImageUploadNetworkDataSourceImpl(service, mapper);
    }
}
