/*
 * A function object that turns an AppDefaultSource into a new DefaultAppRepository. Its single
 * INSTANCE is the creator LazyRepositoryHolder calls on first access.
 */
package app.data.repository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultAppRepositoryFactory extends FunctionReferenceImpl implements Function1 {
   public static final DefaultAppRepositoryFactory INSTANCE = new DefaultAppRepositoryFactory();

   public DefaultAppRepositoryFactory() {
      super(1, DefaultAppRepository.class, "<init>", "<init>(Lapp/data/repository/AppDefaultSource;)V", 0);
   }

   @Override
   public final Object invoke(Object source) {
      // The untyped argument is cast, so any other type throws ClassCastException, and null is
      // rejected before construction.
      AppDefaultSource p0 = (AppDefaultSource) source;
      Intrinsics.checkNotNullParameter(p0, "p0");
      return new DefaultAppRepository(p0);
   }
}
