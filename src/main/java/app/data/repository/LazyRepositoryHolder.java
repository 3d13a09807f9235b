package app.data.repository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LazyRepositoryHolder {
   public Function1 factory;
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
               Function1 creator = factory;
               Intrinsics.checkNotNull(creator);
               repository = creator.invoke(dataSource);
               cachedRepository = repository;
               // The factory is dropped only after creation succeeds. If invoke throws, nothing is
               // cached and the next call retries.
               factory = null;
            }
         }
      }
      return repository;
   }
}
