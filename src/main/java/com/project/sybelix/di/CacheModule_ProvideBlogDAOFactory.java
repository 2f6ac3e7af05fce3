/*
 * Supplies an AgriDao from an AgriDatabase. get() reads the database from its holder, casts it,
 * and passes it to the static provideBlogDAO. That method asks CacheModule.INSTANCE for the DAO
 * and throws NullPointerException if the module returns null. Nothing is cached here, so repeated
 * get() calls go back to the holder and the module.
 */
package com.project.sybelix.di;

import com.project.agrireach.di.CacheModule;
import com.project.sybelix.datasource.cache.database.AgriDao;
import com.project.sybelix.datasource.cache.database.AgriDatabase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CacheModule_ProvideBlogDAOFactory implements Provider {
  private final Provider agriDatabaseProvider;

  public CacheModule_ProvideBlogDAOFactory(Provider agriDatabaseProvider) {
    this.agriDatabaseProvider = agriDatabaseProvider;
  }

  @Override
  public AgriDao get() {
    return provideBlogDAO((AgriDatabase) agriDatabaseProvider.get());
  }

  public static CacheModule_ProvideBlogDAOFactory create(
      Provider agriDatabaseProvider) {
    return new CacheModule_ProvideBlogDAOFactory(agriDatabaseProvider);
  }

  public static AgriDao provideBlogDAO(AgriDatabase agriDatabase) {
    AgriDao agriDao = CacheModule.INSTANCE.provideBlogDAO(agriDatabase);
    // non-null check on the module's result
    dagger.internal.Preconditions.checkNotNullFromProvides(agriDao);
    return agriDao;
  }
}
