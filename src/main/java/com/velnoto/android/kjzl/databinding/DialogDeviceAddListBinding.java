/*
 * Gives typed access to the views of the device-type list dialog: six images, ten row containers,
 * a close text and a title text. inflate builds the tree and passes its root to bind. bind
 * searches eighteen distinct ids first, then searches twelve of them again for a second set of
 * field names. It builds the binding only if every search succeeds, and otherwise throws naming
 * the first id that was missing. The six images have one field each; every container and both text
 * views have two fields holding the same view.
 */
package com.velnoto.android.kjzl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoto.android.kjzl.R;

/**
 * 配网，设备列表
 */
public final class DialogDeviceAddListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The six image fields are each looked up once and have no twin under another name.
     */
    @NonNull
    public final ImageView imgMenCi;

    @NonNull
    public final ImageView imgRanQi;

    @NonNull
    public final ImageView imgShouHuan;

    @NonNull
    public final ImageView imgShuiJin;

    @NonNull
    public final ImageView imgYanGan;

    @NonNull
    public final ImageView imgZhuJi;

    /**
     * The ten layout fields from layoutAll to layoutZhuji are the first lookups of the row
     * containers. Each has a twin further down with the words reversed, such as allLayout for
     * layoutAll.
     */
    @NonNull
    public final LinearLayout layoutAll;

    @NonNull
    public final LinearLayout layoutLeiDa;

    @NonNull
    public final LinearLayout layoutLeidaSleep;

    @NonNull
    public final LinearLayout layoutMenCi;

    @NonNull
    public final LinearLayout layoutRanQi;

    @NonNull
    public final LinearLayout layoutSelectedZhuji;

    @NonNull
    public final LinearLayout layoutShouHuan;

    @NonNull
    public final LinearLayout layoutShuiJin;

    @NonNull
    public final LinearLayout layoutYanGan;

    @NonNull
    public final LinearLayout layoutZhuji;

    /**
     * tvClose and tvDialogTitle are each found again as closeText and dialogTitleText, so setting
     * the title through either field changes the same TextView.
     */
    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvDialogTitle;

    /**
     * From allLayout to zhujiLayout, every field repeats a lookup made earlier in bind. allLayout,
     * for example, is the same view as layoutAll, and a click listener set on one is the listener
     * of the other.
     */
    @NonNull
    public final LinearLayout allLayout;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final TextView dialogTitleText;

    @NonNull
    public final LinearLayout leiDaLayout;

    @NonNull
    public final LinearLayout leidaSleepLayout;

    @NonNull
    public final LinearLayout menCiLayout;

    @NonNull
    public final LinearLayout ranQiLayout;

    @NonNull
    public final LinearLayout selectedZhujiLayout;

    @NonNull
    public final LinearLayout shouHuanLayout;

    @NonNull
    public final LinearLayout shuiJinLayout;

    @NonNull
    public final LinearLayout yanGanLayout;

    @NonNull
    public final LinearLayout zhujiLayout;

    /**
     * The constructor takes the root and thirty child views, in the same order as the field
     * declarations. It stores them without checking, relying on bind to pass only non-null views.
     */
    public DialogDeviceAddListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMenCi,
            @NonNull ImageView imgRanQi, @NonNull ImageView imgShouHuan,
            @NonNull ImageView imgShuiJin, @NonNull ImageView imgYanGan,
            @NonNull ImageView imgZhuJi, @NonNull LinearLayout layoutAll,
            @NonNull LinearLayout layoutLeiDa, @NonNull LinearLayout layoutLeidaSleep,
            @NonNull LinearLayout layoutMenCi, @NonNull LinearLayout layoutRanQi,
            @NonNull LinearLayout layoutSelectedZhuji, @NonNull LinearLayout layoutShouHuan,
            @NonNull LinearLayout layoutShuiJin, @NonNull LinearLayout layoutYanGan,
            @NonNull LinearLayout layoutZhuji, @NonNull TextView tvClose,
            @NonNull TextView tvDialogTitle,
            @NonNull LinearLayout allLayout, @NonNull TextView closeText,
            @NonNull TextView dialogTitleText, @NonNull LinearLayout leiDaLayout,
            @NonNull LinearLayout leidaSleepLayout, @NonNull LinearLayout menCiLayout,
            @NonNull LinearLayout ranQiLayout, @NonNull LinearLayout selectedZhujiLayout,
            @NonNull LinearLayout shouHuanLayout, @NonNull LinearLayout shuiJinLayout,
            @NonNull LinearLayout yanGanLayout, @NonNull LinearLayout zhujiLayout) {
        this.rootView = rootView;
        this.imgMenCi = imgMenCi;
        this.imgRanQi = imgRanQi;
        this.imgShouHuan = imgShouHuan;
        this.imgShuiJin = imgShuiJin;
        this.imgYanGan = imgYanGan;
        this.imgZhuJi = imgZhuJi;
        this.layoutAll = layoutAll;
        this.layoutLeiDa = layoutLeiDa;
        this.layoutLeidaSleep = layoutLeidaSleep;
        this.layoutMenCi = layoutMenCi;
        this.layoutRanQi = layoutRanQi;
        this.layoutSelectedZhuji = layoutSelectedZhuji;
        this.layoutShouHuan = layoutShouHuan;
        this.layoutShuiJin = layoutShuiJin;
        this.layoutYanGan = layoutYanGan;
        this.layoutZhuji = layoutZhuji;
        this.tvClose = tvClose;
        this.tvDialogTitle = tvDialogTitle;
        this.allLayout = allLayout;
        this.closeText = closeText;
        this.dialogTitleText = dialogTitleText;
        this.leiDaLayout = leiDaLayout;
        this.leidaSleepLayout = leidaSleepLayout;
        this.menCiLayout = menCiLayout;
        this.ranQiLayout = ranQiLayout;
        this.selectedZhujiLayout = selectedZhujiLayout;
        this.shouHuanLayout = shouHuanLayout;
        this.shuiJinLayout = shuiJinLayout;
        this.yanGanLayout = yanGanLayout;
        this.zhujiLayout = zhujiLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeviceAddListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent
        // while still returning the root itself; attaching is done separately below. If
        // attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_device_add_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeviceAddListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before each of the thirty searches. When one returns null, the break
        // leaves id set to that view's id for the message after this block.
        missingId: {
            // The image lookups come first, so if both an image and a container are absent, the
            // image id is the one reported.
            id = R.id.img_men_ci;
            ImageView imgMenCi = ViewBindings.findChildViewById(rootView, id);
            if (imgMenCi == null) {
                break missingId;
            }

            id = R.id.img_ran_qi;
            ImageView imgRanQi = ViewBindings.findChildViewById(rootView, id);
            if (imgRanQi == null) {
                break missingId;
            }

            id = R.id.img_shou_huan;
            ImageView imgShouHuan = ViewBindings.findChildViewById(rootView, id);
            if (imgShouHuan == null) {
                break missingId;
            }

            id = R.id.img_shui_jin;
            ImageView imgShuiJin = ViewBindings.findChildViewById(rootView, id);
            if (imgShuiJin == null) {
                break missingId;
            }

            id = R.id.img_yan_gan;
            ImageView imgYanGan = ViewBindings.findChildViewById(rootView, id);
            if (imgYanGan == null) {
                break missingId;
            }

            id = R.id.img_zhu_ji;
            ImageView imgZhuJi = ViewBindings.findChildViewById(rootView, id);
            if (imgZhuJi == null) {
                break missingId;
            }

            // Ten container lookups follow in order from layout_all to layout_zhuji. Each has a
            // null check that ends the binding on the first absent one.
            id = R.id.layout_all;
            LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
            if (layoutAll == null) {
                break missingId;
            }

            id = R.id.layout_lei_da;
            LinearLayout layoutLeiDa = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeiDa == null) {
                break missingId;
            }

            id = R.id.layout_leida_sleep;
            LinearLayout layoutLeidaSleep = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeidaSleep == null) {
                break missingId;
            }

            id = R.id.layout_men_ci;
            LinearLayout layoutMenCi = ViewBindings.findChildViewById(rootView, id);
            if (layoutMenCi == null) {
                break missingId;
            }

            id = R.id.layout_ran_qi;
            LinearLayout layoutRanQi = ViewBindings.findChildViewById(rootView, id);
            if (layoutRanQi == null) {
                break missingId;
            }

            id = R.id.layout_selected_zhuji;
            LinearLayout layoutSelectedZhuji = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectedZhuji == null) {
                break missingId;
            }

            id = R.id.layout_shou_huan;
            LinearLayout layoutShouHuan = ViewBindings.findChildViewById(rootView, id);
            if (layoutShouHuan == null) {
                break missingId;
            }

            id = R.id.layout_shui_jin;
            LinearLayout layoutShuiJin = ViewBindings.findChildViewById(rootView, id);
            if (layoutShuiJin == null) {
                break missingId;
            }

            id = R.id.layout_yan_gan;
            LinearLayout layoutYanGan = ViewBindings.findChildViewById(rootView, id);
            if (layoutYanGan == null) {
                break missingId;
            }

            id = R.id.layout_zhuji;
            LinearLayout layoutZhuji = ViewBindings.findChildViewById(rootView, id);
            if (layoutZhuji == null) {
                break missingId;
            }

            // The two text views are the last distinct ids; after them bind only repeats searches
            // already made.
            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // This second pass searches layout_all and the other ids again. On the same tree each
            // search returns the view found before, so a tree that got past the first pass also
            // gets past these checks.
            id = R.id.layout_all;
            LinearLayout allLayout = ViewBindings.findChildViewById(rootView, id);
            if (allLayout == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView closeText = ViewBindings.findChildViewById(rootView, id);
            if (closeText == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitleText == null) {
                break missingId;
            }

            id = R.id.layout_lei_da;
            LinearLayout leiDaLayout = ViewBindings.findChildViewById(rootView, id);
            if (leiDaLayout == null) {
                break missingId;
            }

            id = R.id.layout_leida_sleep;
            LinearLayout leidaSleepLayout = ViewBindings.findChildViewById(rootView, id);
            if (leidaSleepLayout == null) {
                break missingId;
            }

            id = R.id.layout_men_ci;
            LinearLayout menCiLayout = ViewBindings.findChildViewById(rootView, id);
            if (menCiLayout == null) {
                break missingId;
            }

            id = R.id.layout_ran_qi;
            LinearLayout ranQiLayout = ViewBindings.findChildViewById(rootView, id);
            if (ranQiLayout == null) {
                break missingId;
            }

            id = R.id.layout_selected_zhuji;
            LinearLayout selectedZhujiLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedZhujiLayout == null) {
                break missingId;
            }

            id = R.id.layout_shou_huan;
            LinearLayout shouHuanLayout = ViewBindings.findChildViewById(rootView, id);
            if (shouHuanLayout == null) {
                break missingId;
            }

            id = R.id.layout_shui_jin;
            LinearLayout shuiJinLayout = ViewBindings.findChildViewById(rootView, id);
            if (shuiJinLayout == null) {
                break missingId;
            }

            id = R.id.layout_yan_gan;
            LinearLayout yanGanLayout = ViewBindings.findChildViewById(rootView, id);
            if (yanGanLayout == null) {
                break missingId;
            }

            // This is the last of the thirty lookups; reaching the return below means every
            // required view exists in the tree.
            id = R.id.layout_zhuji;
            LinearLayout zhujiLayout = ViewBindings.findChildViewById(rootView, id);
            if (zhujiLayout == null) {
                break missingId;
            }

            // Arguments go to the constructor by position. Most are LinearLayouts, so a swap would
            // compile and silently bind a field to another row. The cast requires the layout's top
            // element to be a LinearLayout, or ClassCastException is thrown.
            return new DialogDeviceAddListBinding((LinearLayout) rootView, imgMenCi, imgRanQi,
                    imgShouHuan, imgShuiJin, imgYanGan, imgZhuJi, layoutAll, layoutLeiDa,
                    layoutLeidaSleep, layoutMenCi, layoutRanQi, layoutSelectedZhuji,
                    layoutShouHuan, layoutShuiJin, layoutYanGan, layoutZhuji, tvClose,
                    tvDialogTitle, allLayout, closeText, dialogTitleText, leiDaLayout, leidaSleepLayout, menCiLayout, ranQiLayout, selectedZhujiLayout, shouHuanLayout, shuiJinLayout, yanGanLayout, zhujiLayout);
        }
        // Reached only after a break. getResourceName turns the stored numeric id into its
        // resource name, so the exception names the layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
