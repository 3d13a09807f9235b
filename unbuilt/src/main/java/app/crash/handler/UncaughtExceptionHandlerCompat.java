/*
 * On API 26 and 27 only, forwards an exception to the thread's uncaught-exception pre-handler,
 * which is found by reflection. The Thread method is looked up once and cached in _preHandler.
 * Later calls reuse that result, including null when the method is missing or is not public and
 * static.
 */
package app.crash.handler;

import android.os.Build;

import app.ratethisapp.d_2;

import d4.a_2;
import d4.i_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import s4.r_2;

public final class UncaughtExceptionHandlerCompat extends a_2 implements r_2 {
   // 值为 this 时表示尚未通过反射查找
   private volatile Object _preHandler;

   public UncaughtExceptionHandlerCompat() {
      super(d_2.i);
      this._preHandler = this;
   }

   // 仅在 API 26–27 上把异常交给线程的预处理器
   public void b(i_2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
      boolean supported;
      if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
         supported = true;
      } else {
         supported = false;
      }

      if (supported) {
         Object cached = this._preHandler;
         Method preHandlerMethod;
         if (cached != this) {
            preHandlerMethod = (Method) cached;
         } else {
            Method resolved;
            try {
               // getDeclaredMethod also finds non-public methods, so the public-and-static test
               // decides whether the method can be called without a receiver. Any lookup failure
               // is caught and cached as null, so the lookup is not repeated.
               Method found = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
               boolean accessible;
               if (Modifier.isPublic(found.getModifiers()) && Modifier.isStatic(found.getModifiers())) {
                  accessible = true;
               } else {
                  accessible = false;
               }

               resolved = accessible ? found : null;
            } catch (Throwable t) {
               resolved = null;
            }

            this._preHandler = resolved;
            preHandlerMethod = resolved;
         }

         Object result;
         if (preHandlerMethod != null) {
            // The method is static, so the receiver is null. Exceptions thrown by invoke propagate
            // out of b as declared.
            result = preHandlerMethod.invoke(null);
         } else {
            result = null;
         }

         Thread.UncaughtExceptionHandler handler;
         if (result instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler) result;
         } else {
            handler = null;
         }

         if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), exception);
         }
      }

   }
}
