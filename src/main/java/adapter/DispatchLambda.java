/*
 * Implements several one-argument functions in one class, chosen by kind and closing over target0.
 * Kinds 0 and 2 add launch extras to an Intent through putLaunchArgs. Kinds 1 and 3 observe list
 * UI states and drive a fragment's StateLayout and list adapter. Kinds 4 to 6 format or slice
 * strings, and any other kind filters a Throwable mapped by another function. The side-effect
 * kinds return Unit, the others a computed value, and target0 is fixed at construction and read by
 * every branch.
 */
package adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.defaultappmanager.pro.R;

import app.zalteria.statelayout.StateLayout;

import com.zalteria.app.defaultappmanager.ui.category.CategoryFragment;
import com.zalteria.app.defaultappmanager.ui.filetype.FileTypeFragment;

import databinding.ContentBinding;

import app.defaults.AppDefaultUI;
import app.defaults.FileTypeDefaultUI;

import errors.AppError;
import errors.NoDataError;
import errors.NoError;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

import app.filetypes.CategoryUiState;
import app.filetypes.FileTypeUiState;
import app.filetypes.FileTypesEmpty;
import app.filetypes.FileTypesFailure;
import app.filetypes.FileTypesLoading;
import app.filetypes.FileTypesSuccess;
import app.filetypes.OutcomeFailure;
import app.filetypes.OutcomeIdle;
import app.filetypes.OutcomeLoading;
import app.filetypes.OutcomeSuccess;

// One class for several small lambdas; kind selects which body runs.
public final class DispatchLambda extends Lambda implements Function1 {

  /**
   * kind chooses the body in invoke: 0 and 2 fill launch extras, 1 and 3 handle UI states, 4 to 6 map
   * values, and any other kind maps a Throwable. target0 must have the type its kind expects,
   * since every branch casts it without a check.
   */
  public final int kind;
  public final Object target0;

  /**
   * super(1) records an arity of one for the Kotlin Lambda base, matching the single argument
   * invoke takes.
   */
  public DispatchLambda(int kind, Object target0) {
    super(1);
    this.kind = kind;
    this.target0 = target0;
  }

  /**
   * Both branches write the item's uid under ARG_APP_DEFAULT_UID, and only the file-type branch
   * also sets ARG_APP_TYPE to true. invoke calls this only for kinds 0 and 2, so the default
   * branch serves kind 2.
   */
  public final void putLaunchArgs(Intent intent) {
    switch (kind) {
      case 0: {
        intent.putExtra("ARG_APP_DEFAULT_UID", ((AppDefaultUI) this.target0).uid);
        return;
      }
      default: {
        intent.putExtra("ARG_APP_DEFAULT_UID", ((FileTypeDefaultUI) this.target0).uid);
        intent.putExtra("ARG_APP_TYPE", true);
        return;
      }
    }
  }

  @Override
  public final Object invoke(Object receiver) {
    // Every side-effect branch returns this Unit, since Function1.invoke must return an Object.
    Unit result = Unit.INSTANCE;
    switch (kind) {
      case 0: {
        this.putLaunchArgs((Intent) receiver);
        return result;
      }
      case 1: {
        // Loading shows state 1, a no-data failure shows state 2, and success submits the list and
        // then shows state 0. Any other state leaves the layout unchanged.
        CategoryUiState it = (CategoryUiState) receiver;
        if (it instanceof FileTypesLoading) {
          Log.i("CategoryFragment", "initObservers: FIRST LOADING");
          ContentBinding fragmentCategoryBinding = ((CategoryFragment) target0).binding;
          // checkNotNull throws if the fragment's binding is null, so this must run only while the
          // binding is set.
          Intrinsics.checkNotNull(fragmentCategoryBinding);
          StateLayout layoutState = fragmentCategoryBinding.layoutState;
          layoutState.setState(1, false);
        } else if (it instanceof FileTypesEmpty) {
          Log.i("CategoryFragment", "initObservers: LOADING");
        } else if (it instanceof FileTypesFailure) {
          Log.i("CategoryFragment", "initObservers: FAILURE");
          CategoryFragment fragment = (CategoryFragment) target0;
          AppError error = ((FileTypesFailure) it).error;
          // areEqual compares against the singleton errors. Any other AppError leaves the layout
          // as it is, and NoError only logs.
          if (Intrinsics.areEqual(error, NoDataError.INSTANCE)) {
            Log.w("CategoryFragment", "processErrorUI: NODATA");
            ContentBinding fragmentCategoryBinding = fragment.binding;
            Intrinsics.checkNotNull(fragmentCategoryBinding);
            StateLayout layoutState = fragmentCategoryBinding.layoutState;
            layoutState.setState(2, false);
          } else if (Intrinsics.areEqual(error, NoError.INSTANCE)) {
            Log.w("CategoryFragment", "processErrorUI: NONE");
          }
        } else if (it instanceof FileTypesSuccess) {
          Log.i("CategoryFragment", "initObservers: SUCCESS");
          FileTypesSuccess success = (FileTypesSuccess) it;
          Log.d("CategoryFragment", "initObservers: " + success.data);
          CategoryFragment fragment = (CategoryFragment) target0;
          ListAdapter listAdapter = fragment.listAdapter;
          // A null listAdapter never reaches submitList; this branch ends by throwing.
          if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
          }
          // The list is handed to the adapter before the layout switches to state 0.
          listAdapter.submitList(success.data);
          ContentBinding fragmentCategoryBinding = fragment.binding;
          Intrinsics.checkNotNull(fragmentCategoryBinding);
          StateLayout layoutState = fragmentCategoryBinding.layoutState;
          layoutState.setState(0, false);
        }
        return result;
      }
      case 2: {
        this.putLaunchArgs((Intent) receiver);
        return result;
      }
      case 3: {
        // Mirrors kind 1 for the file-type screen, except that a no-data failure first fills the
        // error view's texts and icon.
        FileTypeUiState it = (FileTypeUiState) receiver;
        if (it instanceof OutcomeIdle) {
          Log.i("FileTypeFragment", "initObservers: FIRST LOADING");
          ContentBinding fragmentFileTypeBinding = ((FileTypeFragment) target0).binding;
          Intrinsics.checkNotNull(fragmentFileTypeBinding);
          StateLayout layoutState = fragmentFileTypeBinding.layoutState;
          layoutState.setState(1, false);
        } else if (it instanceof OutcomeLoading) {
          Log.i("FileTypeFragment", "initObservers: LOADING");
        } else if (it instanceof OutcomeFailure) {
          Log.i("FileTypeFragment", "initObservers: FAILURE");
          FileTypeFragment fragment = (FileTypeFragment) target0;
          AppError error = ((OutcomeFailure) it).error;
          if (Intrinsics.areEqual(error, NoDataError.INSTANCE)) {
            Log.w("FileTypeFragment", "processErrorUI: NODATA");
            String title = fragment.getString(R.string.file_type_empty_title);
            String summary = fragment.getString(R.string.file_type_empty_summary);
            // icon holds a resource id here, so in the icon check below only errorView can be
            // null.
            Integer icon = R.drawable.ic_cactus2;
            ContentBinding fragmentFileTypeBinding = fragment.binding;
            Intrinsics.checkNotNull(fragmentFileTypeBinding);
            StateLayout layoutState = fragmentFileTypeBinding.layoutState;
            // View registered for the error state
            View errorView = layoutState.stateViews.get(2);
            TextView titleView;
            // Each lookup is guarded: a missing error view or missing child view is skipped rather
            // than failing, and the other fields are still set.
            if (errorView != null) {
              titleView = (TextView) errorView.findViewById(R.id.error_title);
            } else {
              titleView = null;
            }
            if (titleView != null) {
              titleView.setText(title);
            }
            TextView summaryView;
            if (errorView != null) {
              summaryView = (TextView) errorView.findViewById(R.id.error_summary);
            } else {
              summaryView = null;
            }
            if (summaryView != null) {
              summaryView.setText(summary);
            }
            if (icon != null && errorView != null) {
              ImageView iconView = (ImageView) errorView.findViewById(R.id.error_icon);
              if (iconView != null) {
                iconView.setImageResource(icon);
              }
            }
            // The state switches only after the error view holds the file-type texts, so it
            // appears already filled.
            layoutState.setState(2, false);
          } else if (Intrinsics.areEqual(error, NoError.INSTANCE)) {
            Log.w("FileTypeFragment", "processErrorUI: NONE");
          }
        } else if (it instanceof OutcomeSuccess) {
          Log.i("FileTypeFragment", "initObservers: SUCCESS");
          OutcomeSuccess success = (OutcomeSuccess) it;
          Log.d("FileTypeFragment", "initObservers: " + success.data);
          FileTypeFragment fragment = (FileTypeFragment) target0;
          ListAdapter listAdapter = fragment.listAdapter;
          if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
          }
          listAdapter.submitList(success.data);
          ContentBinding fragmentFileTypeBinding = fragment.binding;
          Intrinsics.checkNotNull(fragmentFileTypeBinding);
          StateLayout layoutState = fragmentFileTypeBinding.layoutState;
          layoutState.setState(0, false);
        }
        return result;
      }
      case 4: {
        // Compares by reference, so only the very object in target0 prints as the placeholder. An
        // equal but distinct object prints through String.valueOf, and null prints as "null".
        return receiver == this.target0 ? "(this Collection)" : String.valueOf(receiver);
      }
      case 5: {
        String it = (String) receiver;
        // target0 comes first: target0 "ab" and it "cd" give "abcd".
        return ((String) this.target0) + it;
      }
      case 6: {
        IntRange it = (IntRange) receiver;
        CharSequence sequence = (CharSequence) this.target0;
        // last is an inclusive end, hence the +1. For example, first = 2 and last = 4 give the three
        // characters at 2, 3 and 4.
        return sequence.subSequence(it.getFirst(), it.getLast() + 1).toString();
      }
      default: {
        Throwable it = (Throwable) receiver;
        Function1 function = (Function1) this.target0;
        Object outcome;
        // The try also covers the cast and the getMessage calls, so a mapping that returns null or
        // a non-Throwable also ends as a failure.
        try {
          Throwable mapped = (Throwable) function.invoke(it);
          // mapped is kept only when its message equals the original's message or the original's
          // toString. For an IOException with message "disk full", a mapped message of "disk full"
          // or "java.io.IOException: disk full" keeps it, while "other" gives null.
          if (!Intrinsics.areEqual(it.getMessage(), mapped.getMessage()) && !Intrinsics.areEqual(mapped.getMessage(), it.toString())) {
            outcome = null;
          } else {
            outcome = mapped;
          }
        } catch (Throwable throwable) {
          outcome = ResultKt.createFailure(throwable);
        }
        // When the mapping throws, the failure from createFailure becomes null.
        return (Throwable) (outcome instanceof Result.Failure ? null : outcome);
      }
    }
  }
}
