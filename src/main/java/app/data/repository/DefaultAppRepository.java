/*
 * Holds the AppDefaultSource that repositories read from, and exposes one shared lazy holder that
 * creates a single instance.
 */
package app.data.repository;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultAppRepository {
   public final AppDefaultSource dataSource;
   public static final LazyRepositoryHolder repositoryProvider = new LazyRepositoryHolder();

   public DefaultAppRepository(AppDefaultSource dataSource) {
      Intrinsics.checkNotNullParameter(dataSource, "dataSource");
      this.dataSource = dataSource;
   }
}
