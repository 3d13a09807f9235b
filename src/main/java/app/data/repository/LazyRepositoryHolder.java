package app.data.repository;

import b4.f_2;

import k4.l_2;

public final class LazyRepositoryHolder {
   public l_2 factory;
   /**
    * volatile is required so the unsynchronized first read sees a fully built repository.
    */
   public volatile Object cachedRepository;

   public LazyRepositoryHolder() {
      DefaultAppRepositoryFactory instance = DefaultAppRepositoryFactory.INSTANCE;
      factory = instance;
   }

   // 双重检查锁：首次调用时创建实例并释放工厂
   public final Object getRepository(AppDefaultSource dataSource) {
      // Only the first successful call uses dataSource. Later calls return the cached repository
      // and ignore the argument.
      Object repository = cachedRepository;
      if (repository == null) {
         synchronized(this) {
            repository = cachedRepository;
            if (repository == null) {
               l_2 creator = factory;
               f_2.p(creator);
               repository = creator.g(dataSource);
               cachedRepository = repository;
               // The factory is dropped only after creation succeeds. If g throws, nothing is
               // cached and the next call retries.
               factory = null;
            }
         }
      }
      return repository;
   }
}
