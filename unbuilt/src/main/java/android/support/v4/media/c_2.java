/*
 * Has two unrelated uses that share eight untyped fields, and the constructor chosen decides what
 * each field holds. The Context constructor resolves the material calendar style and stores values
 * built from its attributes along with a Paint. The RecyclerAdapter constructor sets up state for
 * an adapter that lays the items of the wrappers in list e end to end. Methods a to d cast the
 * fields to the second layout, so they are only valid on objects built that way. A global position
 * maps to a wrapper by subtracting item counts in list order.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.appcompat.widget.s_2;
import androidx.recyclerview.widget.i_2;

import app.defaultappmanager.pro.R;

import com.google.android.material.datepicker.MaterialCalendar;

import lookup.IdLookup;

import recycler.AdapterWrapper;
import recycler.RecyclerAdapter;
import recycler.RestorePolicy;
import recycler.StableIdsMode;
import recycler.ViewTypeStore;

import resources.styleable.StyleableIds;

import util.CommonUtils;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

// Holds either calendar styles or the state of an adapter that combines wrapped adapters
public final class c_2 {
   public Object a;
   public Object g;
   public Object b;
   public Object c;
   public Object d;
   public Object e;
   public Object f;
   public Object h;


   public c_2(Context context) {
      // Resolves the materialCalendarStyle theme attribute and reads the calendar styleable
      // against that style resource. Any entry not set gives resource id 0.
      TypedArray array = context.obtainStyledAttributes(CommonUtils.resolveAttribute(R.attr.materialCalendarStyle, context, MaterialCalendar.class.getCanonicalName()).data, StyleableIds.materialCalendar);
      this.a = s_2.b(context, array.getResourceId(4, 0));
      this.g = s_2.b(context, array.getResourceId(2, 0));
      this.b = s_2.b(context, array.getResourceId(3, 0));
      this.c = s_2.b(context, array.getResourceId(5, 0));
      // Index 7 is read as a colour list, and only its default colour reaches the paint.
      ColorStateList colors = CommonUtils.readColorStateList(context, array, 7);
      this.d = s_2.b(context, array.getResourceId(9, 0));
      this.e = s_2.b(context, array.getResourceId(8, 0));
      this.f = s_2.b(context, array.getResourceId(10, 0));
      Paint paint = new Paint();
      this.h = paint;
      paint.setColor(colors.getDefaultColor());
      // Recycled after the last read, so the array must not be touched afterwards.
      array.recycle();
   }

   public c_2(RecyclerAdapter adapter) {
      this.c = new ArrayList();
      // Keyed by object identity, so two distinct holders that compare equal still map to their
      // own wrappers.
      this.d = new IdentityHashMap();
      this.e = new ArrayList();
      this.f = new androidx.appcompat.widget.a_2();
      this.a = adapter;
      this.b = new IdLookup();
      // Starts without stable ids.
      this.g = StableIdsMode.NO_STABLE_IDS;
      this.h = new ViewTypeStore();
   }

   // Prevents restoring while any wrapped adapter prevents it
   public final void a() {
      // Ends with PREVENT at the first wrapper whose policy is PREVENT, or is PREVENT_WHEN_EMPTY
      // with zero items. Otherwise, including for an empty list, it ends with ALLOW. For example,
      // an ALLOW wrapper followed by an empty PREVENT_WHEN_EMPTY wrapper yields PREVENT.
      Iterator iterator = ((List)this.e).iterator();

      AdapterWrapper wrapper;
      RestorePolicy wrapperPolicy;
      RestorePolicy policy;
      do {
         if(!iterator.hasNext()) {
            policy = RestorePolicy.ALLOW;
            break;
         }

         wrapper = (AdapterWrapper)iterator.next();
         wrapperPolicy = wrapper.adapter.getRestorePolicy();
         policy = RestorePolicy.PREVENT;
      } while(wrapperPolicy != policy && (wrapperPolicy != RestorePolicy.PREVENT_WHEN_EMPTY || wrapper.itemCount != 0));

      // The outer adapter is updated only on a change, so repeated calls with the same outcome set
      // nothing.
      if(policy != ((RecyclerAdapter)this.a).getRestorePolicy()) {
         ((RecyclerAdapter)this.a).setRestorePolicy(policy);
      }

   }

   /**
    * Returns the sum of item counts of the wrappers before target. With counts 3, 5 and 2, the
    * third wrapper starts at 8. A target not in the list gets the total of all counts.
    */
   public final int b(AdapterWrapper target) {
      Iterator iterator = ((List)this.e).iterator();

      int offset = 0;
      while(iterator.hasNext()) {
         AdapterWrapper wrapper = (AdapterWrapper)iterator.next();
         if(wrapper == target) {
            break;
         }
         offset += wrapper.itemCount;
      }

      return offset;
   }

   public final androidx.appcompat.widget.a_2 c(int position) {
      // The object in f is handed out once. While its a flag is set, each call allocates a fresh
      // result instead.
      androidx.appcompat.widget.a_2 result = (androidx.appcompat.widget.a_2)this.f;
      if(result.a) {
         result = new androidx.appcompat.widget.a_2();
      } else {
         result.a = true;
      }

      Iterator iterator = ((List)this.e).iterator();
      int localPosition = position;
      while(iterator.hasNext()) {
         AdapterWrapper wrapper = (AdapterWrapper)iterator.next();
         int count = wrapper.itemCount;
         // Walks the wrappers, subtracting each count until one exceeds what remains. With counts
         // 3, 5 and 2, position 4 skips the first wrapper (4 − 3 = 1) and lands in the second
         // wrapper at local position 1.
         if(count > localPosition) {
            result.c = wrapper;
            result.b = localPosition;
            break;
         }

         localPosition -= count;
      }

      if((AdapterWrapper)result.c == null) {
         throw new IllegalArgumentException(b_2.h("Cannot find wrapper for ", position));
      } else {
         return result;
      }
   }

   public final AdapterWrapper d(i_2 holder) {
      // Only holders recorded in d are found. Any other holder, including null, throws
      // IllegalStateException.
      AdapterWrapper wrapper = (AdapterWrapper)((IdentityHashMap)this.d).get(holder);
      if(wrapper == null) {
         throw new IllegalStateException("Cannot find wrapper for " + holder + ", seems like" + " it is not bound by this adapter: " + this);
      } else {
         return wrapper;
      }
   }
}
