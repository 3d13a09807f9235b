/*
 * Stores three untyped slots and an int tag. Each method casts the slots to the types its job
 * needs: fetching or creating a ViewModel from a store and factory, unregistering an
 * activity-result key, measuring and bounding u.e_2/u.f_2 widgets, or reading sizes from an
 * ExtendedFloatingActionButton. No method reads the tag except toString, so the constructor chosen
 * decides which methods can run without a ClassCastException. Constructors also differ in which
 * argument goes into which slot.
 */
package app.compat

import android.animation.Animator
import android.content.ClipDescription
import android.content.Context
import android.location.LocationManager
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.k_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.q0_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import g.z0_2
import n2.h_2
import q0.g_2
import r0.j_2
import s4.v_2
import kotlin.reflect.KClass

/**
 * Holder shared by several unrelated roles; [constructorParams] tells which role an instance plays
 * and the meaning of [owner], [value] and [extra] depends on it.
 */
class DispatchHolder : j_2, g_2, h0.b_2, h_2 {
    /**
     * Values set by the shown constructors are 0, 2, 3, 4, 7 and 9, plus any kind passed to the
     * general constructors.
     */
    @JvmField
    val constructorParams: Int

    @JvmField
    val owner: Any?

    @JvmField
    var value: Any? = null

    @JvmField
    val extra: Any?

    constructor(context: Context?, locationManager: LocationManager?) {
        // Tag 2: owner is a new z0_2, value the context and extra the location manager.
        constructorParams = 2
        owner = z0_2()
        value = context
        extra = locationManager
    }

    /**
     * Works only when the third slot holds a ClipDescription.
     */
    override fun a(): ClipDescription {
        return extra as ClipDescription
    }

    override fun b() {}

    override fun c(): Int {
        return (owner as ExtendedFloatingActionButton).z
    }

    override fun d() {
        (value as Animator).end()
        // 2 is Log.VERBOSE, so the message appears only when FragmentManager verbose logging is
        // on.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + extra + " has been canceled.")
        }
    }

    // Unset (0) dimensions fall back to wrap content (-2).
    override fun e(): ViewGroup.LayoutParams {
        // Example: G = 0 and H = 48 give params of (-2, 48).
        val button = owner as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(
            if (button.G == 0) -2 else button.G,
            if (button.H != 0) button.H else -2
        )
    }

    override fun f(): Uri {
        return owner as Uri
    }

    override fun g(): Any? {
        return null
    }

    // Match parent (-1) asks [value]; unset (0) or wrap content (-2) asks [extra]; anything else is a fixed size.
    override fun h(): Int {
        // Example: G = 120 returns 120. G = -1 returns value's h(), so value or extra must be an
        // h_2 whenever the size is delegated.
        val button = owner as ExtendedFloatingActionButton
        val size: Any?
        if (button.G == -1) {
            size = value
        } else {
            if (button.G != 0 && button.G != -2) {
                return button.G
            }
            size = extra
        }
        return (size as h_2).h()
    }

    /**
     * Same rule as h(), applied to the button's H with delegation to the slots' i().
     */
    override fun i(): Int {
        val button = owner as ExtendedFloatingActionButton
        val size: Any?
        if (button.H == -1) {
            size = value
        } else {
            if (button.H != 0 && button.H != -2) {
                return button.H
            }
            size = extra
        }
        return (size as h_2).i()
    }

    override fun j(): Uri {
        return value as Uri
    }

    override fun k(): Int {
        return (owner as ExtendedFloatingActionButton).A
    }

    /**
     * With the tag-7 slots, returns the model stored under key when it is an instance of
     * modelClass. Otherwise it creates one through the factory, stores it under key and calls b()
     * on whatever it displaced.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getOrCreateViewModel(modelClass: KClass<T>, key: String): T {
        val store = value as ViewModelStore
        val viewModel = store.a[key] as ViewModel?
        val factory = extra as ViewModelProvider.Factory
        // isInstance is false for null, so a missing key falls through to creation. A stored model
        // of another class also falls through and is replaced.
        if (modelClass.isInstance(viewModel)) {
            if (factory is q0_2) {
                val existing = viewModel!!
                val lifecycle = factory.d
                if (lifecycle != null) {
                    // A q0_2 factory with a non-null d must also hold a non-null e, or the !!
                    // throws.
                    val registry = factory.e!!
                    v_2.d(existing, registry, lifecycle)
                }
            }
            return viewModel as T
        }
        // A copy of the stored extras with the key added under a4.d_2.f, so the factory receives
        // the key without the original extras being changed.
        val extras = MutableCreationExtras(owner as CreationExtras)
        extras.a.put(a4.d_2.f, key)
        // Fall back to the older factory methods when the newer ones are left abstract.
        val created: T = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (inner: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        val updatedStore = value as ViewModelStore
        // put returns the entry it replaced, so only a displaced model gets b() called.
        val previous = updatedStore.a.put(key, created) as ViewModel?
        previous?.b()
        return created
    }

    /**
     * Loads the widget's two behaviors, q() and l() into the reused v.b_2 measure in extra, then
     * lets measurer fill in the results. Because the object is shared, each call overwrites the
     * last call's values. Returns the measure's i flag, cleared before measuring.
     */
    fun measureChild(strategy: Int, widget: u.e_2, measurer: v.m_2): Boolean {
        val measure = extra as v.b_2
        val behaviors = widget.p0
        measure.a = behaviors[0]
        measure.b = behaviors[1]
        measure.c = widget.q()
        measure.d = widget.l()
        measure.i = false
        measure.j = strategy
        val horizontalBehavior = measure.a == 3
        val verticalBehavior = measure.b == 3
        val horizontalRatio = horizontalBehavior && widget.W > 0.0f
        val verticalRatio = verticalBehavior && widget.W > 0.0f
        val resolved = widget.t
        // Example: horizontal behavior 3, W = 1.5 and t[0] = 4 send behavior 1 to the measurer
        // instead of 3.
        if (horizontalRatio && resolved[0] == 4) {
            measure.a = 1
        }
        if (verticalRatio && resolved[1] == 4) {
            measure.b = 1
        }
        measurer.b(widget, measure)
        widget.N(measure.e)
        widget.K(measure.f)
        widget.E = measure.h
        widget.a0 = measure.g
        widget.E = widget.a0 > 0
        // Resets the strategy so the shared measure does not carry it into a call that skips this
        // method.
        measure.j = 0
        return measure.i
    }

    /**
     * b0 and c0 are zeroed while N and K apply the new width and height, then restored with
     * negatives clamped: a saved b0 of -5 comes back as 0. The level then goes to the owner's t0
     * before Q() runs.
     */
    fun setConstraintBounds(container: u.f_2, level: Int, width: Int, height: Int) {
        val minHeight = container.b0
        val minWidth = container.c0
        container.b0 = 0
        container.c0 = 0
        container.N(width)
        container.K(height)
        container.b0 = if (minHeight < 0) 0 else minHeight
        container.c0 = if (minWidth < 0) 0 else minWidth
        val root = owner as u.f_2
        root.t0 = level
        root.Q()
    }

    /**
     * With the tag-0 slots, unregisters key from the owner registry. The key's request-code
     * mapping in b and a is removed only when d does not contain the key, while e, f and g always
     * lose the key. Results still pending in f or g are logged as warnings before removal.
     */
    fun destroy() {
        val registry = owner as ActivityResultRegistry
        val key = value as String
        if (!registry.d.contains(key)) {
            val requestCode = registry.b.remove(key) as Int?
            if (requestCode != null) {
                registry.a.remove(requestCode)
            }
        }
        registry.e.remove(key)
        val parsedResults = registry.f
        if (parsedResults.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + parsedResults.get(key))
            parsedResults.remove(key)
        }
        val pendingResults = registry.g
        if (pendingResults.containsKey(key)) {
            Log.w(
                "ActivityResultRegistry",
                "Dropping pending result for request " + key + ": " + pendingResults.getParcelable<Parcelable>(key)
            )
            pendingResults.remove(key)
        }
        android.support.v4.media.b_2.r(registry.c.get(key))
    }

    /**
     * Refills the list in value, so earlier contents are lost. Children of q0 go in when either
     * behavior is 3, and s0.b is then set.
     */
    @Suppress("UNCHECKED_CAST")
    fun collectWrapContentWidgets(container: u.f_2) {
        (value as ArrayList<Any?>).clear()
        val count = container.q0.size
        for (i in 0 until count) {
            val widget = container.q0.get(i) as u.e_2
            val behaviors = widget.p0
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                (value as ArrayList<Any?>).add(widget)
            }
        }
        container.s0.b = true
    }

    override fun toString(): String {
        when (constructorParams) {
            // Only tag 3 prints the nine j entries of value. The row constructor leaves value
            // null, so it yields "[ ] null".
            3 -> {
                val variable = value as s.i_2?
                var result = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        result = result + (value as s.i_2).j[i] + " "
                    }
                }
                return result + "] " + value
            }
            else -> return super.toString()
        }
    }

    /**
     * Tag 7: the slots getOrCreateViewModel reads.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        constructorParams = 7
        value = store
        extra = factory
        owner = extras
    }

    /**
     * Tag 0: the slots destroy reads, with owner as the registry and value as the key.
     */
    constructor(registry: ActivityResultRegistry?, key: String?, contract: ActivityResultContract<*, *>?) {
        constructorParams = 0
        owner = registry
        value = key
        extra = contract
    }

    /**
     * Fills owner, value and extra in argument order.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        constructorParams = kind
        owner = first
        value = second
        extra = third
    }

    /**
     * marker is never read and only selects this overload, which fills value, extra and owner in
     * that order.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, marker: Int) {
        constructorParams = kind
        value = first
        extra = second
        owner = third
    }

    /**
     * Tag 3: value is left null.
     */
    constructor(row: s.g_2?, accessorRow: s.g_2?) {
        constructorParams = 3
        owner = row
        extra = accessorRow
    }

    constructor(first: s1.e_2?, second: k_2?, layout: FrameLayout?) {
        constructorParams = 9
        owner = first
        value = second
        extra = layout
    }

    /**
     * Tag 4: a new list and measure object for collectWrapContentWidgets and measureChild, with
     * the container as owner for setConstraintBounds.
     */
    constructor(container: u.f_2?) {
        constructorParams = 4
        value = ArrayList<Any?>()
        extra = v.b_2()
        owner = container
    }

    companion object {
        @JvmField
        var instance: DispatchHolder? = null
    }
}
