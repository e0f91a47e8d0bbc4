/*
 * Gives typed access to the views of the activity_leida_contacts layout. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks up seven child views by id and
 * stores them, with the root, in one holder whose fields are all final. bind throws at the first
 * absent view, so a binding obtained through bind or inflate never holds a null view.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

public final class ActivityLeidaContactsBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it receives to LinearLayout, so a layout
   * whose top element has another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final LinearLayout imgBack;

  /**
   * layoutContainerSos and layoutSosContainer are two separate views, bound to the ids
   * layout_container_sos and layout_sos_container. Their names differ only in word order, so take
   * care not to mix them up when editing.
   */
  @NonNull
  public final LinearLayout layoutContainerSos;

  @NonNull
  public final LinearLayout layoutSosContainer;

  @NonNull
  public final TextView tvSosAdd;

  @NonNull
  public final TextView tvSosType;

  /**
   * Stores the arguments without checking them. The non-null promise of the annotations holds only
   * for instances built by bind, which checks every view first.
   */
  public ActivityLeidaContactsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView imageView23, @NonNull LinearLayout imgBack,
      @NonNull LinearLayout layoutContainerSos, @NonNull LinearLayout layoutSosContainer,
      @NonNull TextView tvSosAdd, @NonNull TextView tvSosType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imageView23 = imageView23;
    this.imgBack = imgBack;
    this.layoutContainerSos = layoutContainerSos;
    this.layoutSosContainer = layoutSosContainer;
    this.tvSosAdd = tvSosAdd;
    this.tvSosType = tvSosType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeidaContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeidaContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params.
    // Attaching happens separately below, which means a true attachToParent needs a non-null
    // parent, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_leida_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeidaContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_container_sos;
      LinearLayout layoutContainerSos = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerSos == null) {
        break missingId;
      }

      id = R.id.layout_sos_container;
      LinearLayout layoutSosContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSosContainer == null) {
        break missingId;
      }

      id = R.id.tv_sos_add;
      TextView tvSosAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSosAdd == null) {
        break missingId;
      }

      id = R.id.tv_sos_type;
      TextView tvSosType = ViewBindings.findChildViewById(rootView, id);
      if (tvSosType == null) {
        break missingId;
      }

      return new ActivityLeidaContactsBinding((LinearLayout) rootView, btnSubmit, imageView23,
          imgBack, layoutContainerSos, layoutSosContainer, tvSosAdd, tvSosType);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // tv_sos_add is absent but the five views before it exist, the message ends with the resource
    // name of tv_sos_add, and tv_sos_type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
