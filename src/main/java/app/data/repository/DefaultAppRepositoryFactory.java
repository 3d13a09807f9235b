package app.data.repository;

import b4.f_2;

import k4.l_2;

import l4.h_2;

public final class DefaultAppRepositoryFactory extends h_2 implements l_2 {
   /**
    * One shared, stateless instance. LazyRepositoryHolder uses it as its default factory.
    */
   public static final DefaultAppRepositoryFactory INSTANCE = new DefaultAppRepositoryFactory();

   public DefaultAppRepositoryFactory() {
      super(1, DefaultAppRepository.class, "<init>", "<init>(Lcom/example/app/defaultappmanager/repositories/AppDefaultSource;)V", 0);
   }

   @Override
   public final Object g(Object source) {
      AppDefaultSource p0 = (AppDefaultSource) source;
      f_2.t(p0, "p0");
      return new DefaultAppRepository(p0);
   }
}
