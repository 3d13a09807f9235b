package app.data.repository;

import b4.f_2;

public final class DefaultAppRepository {
   public final AppDefaultSource dataSource;
   /**
    * The single process-wide holder from which the shared repository is obtained.
    */
   public static final LazyRepositoryHolder repositoryProvider = new LazyRepositoryHolder();

   public DefaultAppRepository(AppDefaultSource dataSource) {
      f_2.t(dataSource, "dataSource");
      this.dataSource = dataSource;
   }
}
