package com.project.sybelix.di;

import com.project.sybelix.datasource.cache.database.AgriDao;
import com.project.sybelix.datasource.cache.database.AgriDatabase;

import jg.a;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CacheModule_ProvideBlogDAOFactory implements a {
  private final a agriDatabaseProvider;

  public CacheModule_ProvideBlogDAOFactory(a agriDatabaseProvider) {
    this.agriDatabaseProvider = agriDatabaseProvider;
  }

  @Override
  public AgriDao get() {
    // If the holder yields the wrong type, the ClassCastException appears here rather than at
    // construction.
    return provideBlogDAO((AgriDatabase) agriDatabaseProvider.get());
  }

  public static CacheModule_ProvideBlogDAOFactory create(
      a agriDatabaseProvider) {
    return new CacheModule_ProvideBlogDAOFactory(agriDatabaseProvider);
  }

  // Usable without a holder when an AgriDatabase is already at hand.
  public static AgriDao provideBlogDAO(AgriDatabase agriDatabase) {
    AgriDao agriDao = CacheModule.INSTANCE.provideBlogDAO(agriDatabase);
    // non-null check on the module's result
    com.google.gson.internal.a.o(agriDao);
    return agriDao;
  }
}
