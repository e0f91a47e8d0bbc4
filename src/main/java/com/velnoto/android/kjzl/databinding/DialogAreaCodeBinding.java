/*
 * Wraps the dialog_area_code layout in typed view references. inflate builds the view tree from
 * the layout resource and passes its root to bind, which looks up twenty-six lettered LinearLayout
 * containers, A through Z, and then the tv_close TextView by ID, in that order. If every lookup
 * succeeds, bind casts the root to LinearLayout and hands all twenty-eight views to the
 * constructor, which only stores them in final fields. The first lookup that fails stops the walk
 * and throws with that view's resource name, so callers of inflate or bind get either a fully
 * populated binding or an exception.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

/**
 * 区号选择弹窗
 */
public final class DialogAreaCodeBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind fills it by casting the view it
   * receives, so a root that is not a LinearLayout fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * First of the twenty-six lettered containers and the first ID bind checks, so if it is absent
   * no later lookup runs.
   */
  @NonNull
  public final LinearLayout layoutContainerA;

  @NonNull
  public final LinearLayout layoutContainerB;

  @NonNull
  public final LinearLayout layoutContainerC;

  @NonNull
  public final LinearLayout layoutContainerD;

  @NonNull
  public final LinearLayout layoutContainerE;

  @NonNull
  public final LinearLayout layoutContainerF;

  @NonNull
  public final LinearLayout layoutContainerG;

  @NonNull
  public final LinearLayout layoutContainerH;

  @NonNull
  public final LinearLayout layoutContainerI;

  @NonNull
  public final LinearLayout layoutContainerJ;

  @NonNull
  public final LinearLayout layoutContainerK;

  @NonNull
  public final LinearLayout layoutContainerL;

  @NonNull
  public final LinearLayout layoutContainerM;

  @NonNull
  public final LinearLayout layoutContainerN;

  @NonNull
  public final LinearLayout layoutContainerO;

  @NonNull
  public final LinearLayout layoutContainerP;

  @NonNull
  public final LinearLayout layoutContainerQ;

  @NonNull
  public final LinearLayout layoutContainerR;

  @NonNull
  public final LinearLayout layoutContainerS;

  @NonNull
  public final LinearLayout layoutContainerT;

  @NonNull
  public final LinearLayout layoutContainerU;

  @NonNull
  public final LinearLayout layoutContainerV;

  @NonNull
  public final LinearLayout layoutContainerW;

  @NonNull
  public final LinearLayout layoutContainerX;

  @NonNull
  public final LinearLayout layoutContainerY;

  /**
   * Last lettered container; its lookup runs after Y's and before tv_close's, so its absence is
   * reported only when A through Y were all found.
   */
  @NonNull
  public final LinearLayout layoutContainerZ;

  /**
   * Close TextView, looked up after all twenty-six containers; it is the last required view bind
   * checks.
   */
  @NonNull
  public final TextView tvClose;

  /**
   * Stores the given views as they are without checking them; the fields are non-null only because
   * bind reaches this call after every lookup has returned a view.
   */
  public DialogAreaCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainerA, @NonNull LinearLayout layoutContainerB,
      @NonNull LinearLayout layoutContainerC, @NonNull LinearLayout layoutContainerD,
      @NonNull LinearLayout layoutContainerE, @NonNull LinearLayout layoutContainerF,
      @NonNull LinearLayout layoutContainerG, @NonNull LinearLayout layoutContainerH,
      @NonNull LinearLayout layoutContainerI, @NonNull LinearLayout layoutContainerJ,
      @NonNull LinearLayout layoutContainerK, @NonNull LinearLayout layoutContainerL,
      @NonNull LinearLayout layoutContainerM, @NonNull LinearLayout layoutContainerN,
      @NonNull LinearLayout layoutContainerO, @NonNull LinearLayout layoutContainerP,
      @NonNull LinearLayout layoutContainerQ, @NonNull LinearLayout layoutContainerR,
      @NonNull LinearLayout layoutContainerS, @NonNull LinearLayout layoutContainerT,
      @NonNull LinearLayout layoutContainerU, @NonNull LinearLayout layoutContainerV,
      @NonNull LinearLayout layoutContainerW, @NonNull LinearLayout layoutContainerX,
      @NonNull LinearLayout layoutContainerY, @NonNull LinearLayout layoutContainerZ,
      @NonNull TextView tvClose) {
    // Each argument is assigned once to a final field, so a binding refers to the same view
    // objects for its whole life.
    this.rootView = rootView;
    this.layoutContainerA = layoutContainerA;
    this.layoutContainerB = layoutContainerB;
    this.layoutContainerC = layoutContainerC;
    this.layoutContainerD = layoutContainerD;
    this.layoutContainerE = layoutContainerE;
    this.layoutContainerF = layoutContainerF;
    this.layoutContainerG = layoutContainerG;
    this.layoutContainerH = layoutContainerH;
    this.layoutContainerI = layoutContainerI;
    this.layoutContainerJ = layoutContainerJ;
    this.layoutContainerK = layoutContainerK;
    this.layoutContainerL = layoutContainerL;
    this.layoutContainerM = layoutContainerM;
    this.layoutContainerN = layoutContainerN;
    this.layoutContainerO = layoutContainerO;
    this.layoutContainerP = layoutContainerP;
    this.layoutContainerQ = layoutContainerQ;
    this.layoutContainerR = layoutContainerR;
    this.layoutContainerS = layoutContainerS;
    this.layoutContainerT = layoutContainerT;
    this.layoutContainerU = layoutContainerU;
    this.layoutContainerV = layoutContainerV;
    this.layoutContainerW = layoutContainerW;
    this.layoutContainerX = layoutContainerX;
    this.layoutContainerY = layoutContainerY;
    this.layoutContainerZ = layoutContainerZ;
    this.tvClose = tvClose;
  }

  /**
   * Returns the stored root LinearLayout, the same object bind received, as the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates dialog_area_code and binds it in one step; it throws on a missing child ID exactly as
   * bind does.
   */
  @NonNull
  public static DialogAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive the root's layout params
    // from parent without adding it; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_area_code, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly;
    // with false, parent may be null and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Walks the required IDs in a fixed order, A through Z and then tv_close, and builds the binding
   * only if every one resolves to a view under rootView.
   */
  @NonNull
  public static DialogAreaCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that failed, while
    // the success path returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is reassigned before each lookup so the failure path knows which view was missing; e.g.
      // if layout_container_c is absent, A and B are found, id holds R.id.layout_container_c at
      // the break, and the message names that resource.
      id = R.id.layout_container_a;
      LinearLayout layoutContainerA = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerA == null) {
        break missingId;
      }

      id = R.id.layout_container_b;
      LinearLayout layoutContainerB = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerB == null) {
        break missingId;
      }

      id = R.id.layout_container_c;
      LinearLayout layoutContainerC = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerC == null) {
        break missingId;
      }

      id = R.id.layout_container_d;
      LinearLayout layoutContainerD = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerD == null) {
        break missingId;
      }

      id = R.id.layout_container_e;
      LinearLayout layoutContainerE = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerE == null) {
        break missingId;
      }

      id = R.id.layout_container_f;
      LinearLayout layoutContainerF = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerF == null) {
        break missingId;
      }

      id = R.id.layout_container_g;
      LinearLayout layoutContainerG = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerG == null) {
        break missingId;
      }

      id = R.id.layout_container_h;
      LinearLayout layoutContainerH = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerH == null) {
        break missingId;
      }

      id = R.id.layout_container_i;
      LinearLayout layoutContainerI = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerI == null) {
        break missingId;
      }

      id = R.id.layout_container_j;
      LinearLayout layoutContainerJ = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerJ == null) {
        break missingId;
      }

      id = R.id.layout_container_k;
      LinearLayout layoutContainerK = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerK == null) {
        break missingId;
      }

      id = R.id.layout_container_l;
      LinearLayout layoutContainerL = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerL == null) {
        break missingId;
      }

      id = R.id.layout_container_m;
      LinearLayout layoutContainerM = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerM == null) {
        break missingId;
      }

      id = R.id.layout_container_n;
      LinearLayout layoutContainerN = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerN == null) {
        break missingId;
      }

      id = R.id.layout_container_o;
      LinearLayout layoutContainerO = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerO == null) {
        break missingId;
      }

      id = R.id.layout_container_p;
      LinearLayout layoutContainerP = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerP == null) {
        break missingId;
      }

      id = R.id.layout_container_q;
      LinearLayout layoutContainerQ = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerQ == null) {
        break missingId;
      }

      id = R.id.layout_container_r;
      LinearLayout layoutContainerR = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerR == null) {
        break missingId;
      }

      id = R.id.layout_container_s;
      LinearLayout layoutContainerS = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerS == null) {
        break missingId;
      }

      id = R.id.layout_container_t;
      LinearLayout layoutContainerT = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerT == null) {
        break missingId;
      }

      id = R.id.layout_container_u;
      LinearLayout layoutContainerU = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerU == null) {
        break missingId;
      }

      id = R.id.layout_container_v;
      LinearLayout layoutContainerV = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerV == null) {
        break missingId;
      }

      id = R.id.layout_container_w;
      LinearLayout layoutContainerW = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerW == null) {
        break missingId;
      }

      id = R.id.layout_container_x;
      LinearLayout layoutContainerX = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerX == null) {
        break missingId;
      }

      id = R.id.layout_container_y;
      LinearLayout layoutContainerY = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerY == null) {
        break missingId;
      }

      id = R.id.layout_container_z;
      LinearLayout layoutContainerZ = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerZ == null) {
        break missingId;
      }

      // tv_close is the final check; passing it means all twenty-seven child views were found.
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed, so a missing ID is reported
      // ahead of a root of the wrong type.
      return new DialogAreaCodeBinding((LinearLayout) rootView, layoutContainerA, layoutContainerB,
          layoutContainerC, layoutContainerD, layoutContainerE, layoutContainerF, layoutContainerG,
          layoutContainerH, layoutContainerI, layoutContainerJ, layoutContainerK, layoutContainerL,
          layoutContainerM, layoutContainerN, layoutContainerO, layoutContainerP, layoutContainerQ,
          layoutContainerR, layoutContainerS, layoutContainerT, layoutContainerU, layoutContainerV,
          layoutContainerW, layoutContainerX, layoutContainerY, layoutContainerZ, tvClose);
    }
    // Turns the failing numeric ID into its full resource name for the message; this line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks a required view absent from the layout; nothing here catches it,
    // so it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
