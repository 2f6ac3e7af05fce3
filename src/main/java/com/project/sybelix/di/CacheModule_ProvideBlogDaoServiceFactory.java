/*
 * Wraps an AgriDao into an AgriDaoService. get() fetches the DAO from its holder, casts it, and
 * calls the static provideBlogDaoService, which delegates to CacheModule.INSTANCE and checks the
 * result for null. The holder must yield an AgriDao, the type that
 * CacheModule_ProvideBlogDAOFactory.get() returns.
 */
package com.project.sybelix.di;

import com.project.agrireach.di.CacheModule;
import com.project.sybelix.datasource.cache.AgriDaoService;
import com.project.sybelix.datasource.cache.database.AgriDao;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CacheModule_ProvideBlogDaoServiceFactory implements Provider {
  private final Provider agriDaoProvider;

  public CacheModule_ProvideBlogDaoServiceFactory(Provider agriDaoProvider) {
    this.agriDaoProvider = agriDaoProvider;
  }

  @Override
  public AgriDaoService get() {
    return provideBlogDaoService((AgriDao) agriDaoProvider.get());
  }

  public static CacheModule_ProvideBlogDaoServiceFactory create(
      Provider agriDaoProvider) {
    return new CacheModule_ProvideBlogDaoServiceFactory(agriDaoProvider);
  }

  // Static entry point that skips the holder, for callers that already have an AgriDao.
  public static AgriDaoService provideBlogDaoService(AgriDao agriDao) {
    AgriDaoService agriDaoService = CacheModule.INSTANCE.provideBlogDaoService(agriDao);
    // non-null check on the module's result
    dagger.internal.Preconditions.checkNotNullFromProvides(agriDaoService);
    return agriDaoService;
  }
}
