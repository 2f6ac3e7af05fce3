/*
 * Obtains an AgriDatabase from an Android Context. get() casts the holder's value to Context and
 * calls the static provideBlogDb, which asks CacheModule.INSTANCE for the database and throws
 * NullPointerException on a null result. Its output type is the input that
 * CacheModule_ProvideBlogDAOFactory expects, so the two chain Context to database to DAO.
 */
package com.project.sybelix.di;

import com.project.agrireach.di.CacheModule;
import android.content.Context;

import com.project.sybelix.datasource.cache.database.AgriDatabase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CacheModule_ProvideBlogDbFactory implements Provider {
  private final Provider contextProvider;

  public CacheModule_ProvideBlogDbFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AgriDatabase get() {
    return provideBlogDb((Context) contextProvider.get());
  }

  public static CacheModule_ProvideBlogDbFactory create(Provider contextProvider) {
    return new CacheModule_ProvideBlogDbFactory(contextProvider);
  }

  public static AgriDatabase provideBlogDb(Context context) {
    AgriDatabase agriDatabase = CacheModule.INSTANCE.provideBlogDb(context);
    // non-null check on the module's result
    dagger.internal.Preconditions.checkNotNullFromProvides(agriDatabase);
    return agriDatabase;
  }
}
