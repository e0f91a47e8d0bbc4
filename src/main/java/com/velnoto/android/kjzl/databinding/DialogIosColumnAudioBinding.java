/*
 * Binds a FrameLayout-rooted layout holding an image and an IosColumnAudioView, so callers can use
 * typed fields. inflate builds the tree and delegates to bind. bind looks up img_volume and then
 * ios_column_audio, and builds the binding only if both exist. Otherwise it throws, naming the
 * first one missing.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.utils.IosColumnAudioView;

public final class DialogIosColumnAudioBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgVolume;

  @NonNull
  public final IosColumnAudioView iosColumnAudio;

  public DialogIosColumnAudioBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgVolume,
      @NonNull IosColumnAudioView iosColumnAudio) {
    this.rootView = rootView;
    this.imgVolume = imgVolume;
    this.iosColumnAudio = iosColumnAudio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosColumnAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added manually when attachToParent is
    // true. A null parent in that case throws.
    View root = inflater.inflate(R.layout.dialog_ios_column_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosColumnAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_volume;
      ImageView imgVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgVolume == null) {
        break missingId;
      }

      id = R.id.ios_column_audio;
      // findChildViewById is generic, so the assignment fixes the type. A view with this ID that
      // is not an IosColumnAudioView fails with ClassCastException here.
      IosColumnAudioView iosColumnAudio = ViewBindings.findChildViewById(rootView, id);
      if (iosColumnAudio == null) {
        break missingId;
      }

      // This assumes the root is a FrameLayout. Any other root type throws ClassCastException.
      return new DialogIosColumnAudioBinding((FrameLayout) rootView, imgVolume, iosColumnAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
