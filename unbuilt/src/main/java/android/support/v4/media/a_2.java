/*
 * One Parcelable.Creator class serves 30 parcelable types, and the index stored at construction
 * picks the type for both createFromParcel and newArray. Indices 0 to 28 each map to one class,
 * and any other value maps to SelectedPageState. The two switches must keep the same index-to-type
 * mapping, or unparcelling would build one type while array allocation builds another. Most cases
 * pass the parcel straight to the target's constructor. Indices 1, 3 and 6 read the parcel here
 * first.
 */
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.appcompat.widget.t0_2;
import androidx.fragment.app.t;
import androidx.versionedparcelable.ParcelImpl;

import core.CoreSavedState;

import entries.EntrySavedState;

import extras.ExtraSavedState;

import pages.PageEntryState;
import pages.PageGroupState;
import pages.PageInfoState;
import pages.PageItemState;
import pages.PagePositionState;
import pages.PageRecordState;
import pages.PageSavedState;

import recycler.LayoutSavedState;
import recycler.SpanItemState;
import recycler.SpanSavedState;

import stack.StackEntryState;
import stack.StackItemState;
import stack.StackSavedState;

import state.SelectedPageState;

import ui.ContextColors;

import util.CommonUtils;

// Shared creator; the index chosen at construction selects the parcelable type
public final class a_2 implements Parcelable.Creator {
   /**
    * Fixed per instance. For example, an instance built with 8 creates PlaybackStateCompat objects
    * and PlaybackStateCompat arrays.
    */
   public final int a;

   public a_2(int index) {
      this.a = index;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch(this.a) {
      case 0:
         return new MediaBrowserCompat$MediaItem(parcel);
      case 1:
         // Read once and used only to decide whether MediaDescription.getMediaUri exists on this
         // platform.
         int sdkInt = Build.VERSION.SDK_INT;
         // Index 1 reads a framework MediaDescription and converts it. A null framework result
         // yields a null compat object rather than an exception.
         Object frameworkDescription = MediaDescription.CREATOR.createFromParcel(parcel);
         // Stays null when the description carries no extras or no URI under the compat key.
         Uri mediaUri = null;
         MediaDescriptionCompat compat;
         if(frameworkDescription != null) {
            MediaDescription description = (MediaDescription)frameworkDescription;
            String mediaId = description.getMediaId();
            CharSequence title = description.getTitle();
            CharSequence subtitle = description.getSubtitle();
            CharSequence descriptionText = description.getDescription();
            Bitmap iconBitmap = description.getIconBitmap();
            Uri iconUri = description.getIconUri();
            Bundle extras = description.getExtras();
            if(extras != null) {
               // The loader is set before the first read because a Bundle unparcels its contents
               // lazily, using this loader.
               extras.setClassLoader(ContextColors.class.getClassLoader());
               mediaUri = (Uri)extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
            }

            // extras is non-null here, because mediaUri can only have been set inside the extras
            // check above.
            if(mediaUri != null) {
               // Exactly two keys, the URI and the null flag, mean the bundle existed only to
               // carry the URI, so the caller gets null extras. Otherwise both helper keys are
               // stripped and the caller's own entries remain.
               if(extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                  extras = null;
               } else {
                  extras.remove("android.support.v4.media.description.MEDIA_URI");
                  extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
               }
            }

            Uri uri = mediaUri;
            // A URI found in the extras takes priority. Without one, API 23 and above read the
            // framework's own media URI, and older levels get null.
            if(mediaUri == null) {
               if(sdkInt >= 23) {
                  uri = description.getMediaUri();
               } else {
                  uri = null;
               }
            }

            compat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, extras, uri);
            // The framework object is also kept on the result.
            compat.k = frameworkDescription;
         } else {
            compat = null;
         }

         return compat;
      case 2:
         return new MediaMetadataCompat(parcel);
      case 3:
         // Reads an int and then a float, so whatever wrote the parcel must have written them in
         // that order.
         return new RatingCompat(parcel.readInt(), parcel.readFloat());
      case 4:
         return new MediaSessionCompat$QueueItem(parcel);
      case 5:
         return new MediaSessionCompat$ResultReceiverWrapper(parcel);
      case 6:
         // A null class loader makes the parcel use the default loader to rebuild the nested
         // token.
         Parcelable token = parcel.readParcelable((ClassLoader)null);
         return new MediaSessionCompat$Token(token);
      case 7:
         return new ParcelableVolumeInfo(parcel);
      case 8:
         return new PlaybackStateCompat(parcel);
      case 9:
         return new CoreSavedState(parcel);
      case 10:
         return new ExtraSavedState(parcel);
      case 11:
         return new t0_2(parcel);
      case 12:
         return new EntrySavedState(parcel);
      case 13:
         return new androidx.fragment.app.b_2(parcel);
      case 14:
         return new StackSavedState(parcel);
      case 15:
         return new StackEntryState(parcel);
      case 16:
         return new StackItemState(parcel);
      case 17:
         return new t(parcel);
      case 18:
         return new PageSavedState(parcel);
      case 19:
         return new PageItemState(parcel);
      case 20:
         return new PageGroupState(parcel);
      case 21:
         return new PageInfoState(parcel);
      case 22:
         return new PagePositionState(parcel);
      case 23:
         return new PageRecordState(parcel);
      case 24:
         return new PageEntryState(parcel);
      case 25:
         return new LayoutSavedState(parcel);
      case 26:
         return new SpanSavedState(parcel);
      case 27:
         return new SpanItemState(parcel);
      case 28:
         return new ParcelImpl(parcel);
      // Any index above 28, and any negative index, lands here.
      default:
         CommonUtils.checkNotNullParameter(parcel, "in");
         return new SelectedPageState(parcel);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch(this.a) {
      case 0:
         return new MediaBrowserCompat$MediaItem[size];
      case 1:
         return new MediaDescriptionCompat[size];
      case 2:
         return new MediaMetadataCompat[size];
      case 3:
         return new RatingCompat[size];
      case 4:
         return new MediaSessionCompat$QueueItem[size];
      case 5:
         return new MediaSessionCompat$ResultReceiverWrapper[size];
      case 6:
         return new MediaSessionCompat$Token[size];
      case 7:
         return new ParcelableVolumeInfo[size];
      case 8:
         return new PlaybackStateCompat[size];
      case 9:
         return new CoreSavedState[size];
      case 10:
         return new ExtraSavedState[size];
      case 11:
         return new t0_2[size];
      case 12:
         return new EntrySavedState[size];
      case 13:
         return new androidx.fragment.app.b_2[size];
      case 14:
         return new StackSavedState[size];
      case 15:
         return new StackEntryState[size];
      case 16:
         return new StackItemState[size];
      case 17:
         return new t[size];
      case 18:
         return new PageSavedState[size];
      case 19:
         return new PageItemState[size];
      case 20:
         return new PageGroupState[size];
      case 21:
         return new PageInfoState[size];
      case 22:
         return new PagePositionState[size];
      case 23:
         return new PageRecordState[size];
      case 24:
         return new PageEntryState[size];
      case 25:
         return new LayoutSavedState[size];
      case 26:
         return new SpanSavedState[size];
      case 27:
         return new SpanItemState[size];
      case 28:
         return new ParcelImpl[size];
      default:
         return new SelectedPageState[size];
      }
   }
}
