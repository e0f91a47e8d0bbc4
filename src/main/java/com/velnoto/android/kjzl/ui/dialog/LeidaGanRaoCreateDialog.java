/*
 * Shows a bottom-sheet style dialog for editing one area view that has just been placed on a room
 * image. The area has a type, a name, a width and a length, and it can be moved up, down, left or
 * right. Every edit is forwarded at once to a ViewCallback listener as the area view, so the
 * caller can redraw it live. Width and length events posted on EventBus write values back into the
 * two number fields, and those text changes trigger the field watchers again. Submitting checks
 * the type, the size limits and the required fields, then reports the area's final position
 * relative to the container.
 */
package com.velnoto.android.kjzl.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.DialogLeidaGanRaoCreateBinding;
import com.velnoto.android.kjzl.logic.model.enums.GanRaoType;
import com.velnoto.android.kjzl.logic.model.event.GanRaoLenEvent;
import com.velnoto.android.kjzl.logic.model.event.GanRaoWidthEvent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.listener.AcceptCallback;
import app.listener.ConfirmDialogCallback;
import app.listener.ViewCallback;

import app.common.DimensionUtils;

/**
 * Acts as the AcceptCallback for the type picker and as the ConfirmDialogCallback for the
 * close-confirmation dialog, so both child dialogs report back into this fragment.
 */
public class LeidaGanRaoCreateDialog extends DialogFragment implements AcceptCallback, ConfirmDialogCallback {

    /**
     * Holds the inflated views; it is only non-null after onCreateView has run with a non-null
     * areaView.
     */
    public DialogLeidaGanRaoCreateBinding binding;

    /**
     * Holds the selected type code as a string; "0" means no type has been chosen yet, and
     * submitArea rejects it.
     */
    public String areaType = String.valueOf(0);

    public View areaView;

    public ViewCallback listener;
    /**
     * Used in submitArea to move the horizontal origin to the container's center: half of this, by
     * integer division, is subtracted from the view's x.
     */
    public int containerWidth;

    /**
     * Kept so onDestroy can drop the reference to the confirmation dialog.
     */
    public BackSaveDialog backSaveDialog;

    // 基础可用宽度
    public int baseWidth = 0;
    // 限制扩展的额外宽度
    public int extraWidth = 0;
    // 最大高度
    public int maxLength = 0;

    /**
     * Needed so the framework can recreate the fragment; an instance built this way has no
     * areaView, and onCreateView closes it straight away.
     */
    public LeidaGanRaoCreateDialog() {
    }

    /**
     * The three limits feed isAreaOverflow: a width may reach baseWidth + extraWidth, and a length
     * may reach maxLength.
     */
    public LeidaGanRaoCreateDialog(View areaView, int containerWidth,int baseWidth,int extraWidth,int maxLength) {
        this.areaView = areaView;
        // Raises the area view's elevation so it draws above its sibling views while it is being
        // edited.
        areaView.setZ(100);
        this.containerWidth = containerWidth;
        this.baseWidth = baseWidth;
        this.extraWidth = extraWidth;
        this.maxLength = maxLength;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (areaView == null) {
            // Recreated by the system without the area view or listener; close instead of
            // rendering.
            dismiss();
            return null;
        }
        binding = DialogLeidaGanRaoCreateBinding.inflate(inflater, container, false);
        // Paired with the unregister in onDestroy; the @Subscribe handlers touch binding, so
        // registering after inflation keeps events from reaching views that do not exist yet.
        EventBus.getDefault().register(this);

        initDefaults();
        bindListeners();
        return binding.getRoot();
    }

    private void initDefaults() {

    }

    /**
     * Wires every control to the listener; setListener must have been called before any user
     * interaction, because each handler dereferences listener without a check.
     */
    private void bindListeners() {
        // 关闭对话框
        binding.textClose.setOnClickListener(this::onBackSaveClick);

        // 区域类型
        binding.layoutQuYuType.setOnClickListener(this::onAreaTypeClick);

        // 方向控制按钮
        binding.imgBtnUp.setOnClickListener(this::onAreaUpClick);
        binding.imgBtnDown.setOnClickListener(this::onAreaDownClick);
        binding.imgBtnLeft.setOnClickListener(this::onAreaLeftClick);
        binding.imgBtnRight.setOnClickListener(this::onAreaRightClick);

        // 宽度和长度操作按钮
        binding.imgLengthAddition.setOnClickListener(this::onWidthPlusClick);
        binding.imgLengthMinus.setOnClickListener(this::onWidthMinusClick);
        binding.imgWidthAddition.setOnClickListener(this::onLengthPlusClick);
        binding.imgWidthMinus.setOnClickListener(this::onLengthMinusClick);

        // 名称输入监听
        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every keystroke sends the trimmed name to the listener through onItemLongClick, so
            // the area's label follows the text as it is typed.
            @Override
            public void afterTextChanged(Editable s) {
                String areaName = binding.editName.getText().toString().trim();
                listener.onItemLongClick(areaView, areaName);
            }
        });

        // 快捷尺寸选择
        binding.layout80.setOnClickListener(this::chooseSize80);
        binding.layout90.setOnClickListener(this::chooseSize90);
        binding.layout100.setOnClickListener(this::chooseSize100);
        binding.layout150.setOnClickListener(this::chooseSize150);
        binding.layout180.setOnClickListener(this::chooseSize180);

        // 提交按钮
        binding.saveButton.setOnClickListener(this::onSubmitClick);

        binding.editLengthNumber.setOnEditorActionListener(this::onWidthEditorAction);
        binding.editWidthNumber.setOnEditorActionListener(this::onLengthEditorAction);

        // Both number watchers do the same work whichever field changed: they re-read both fields,
        // treat empty or "0" as 0 and show the disabled minus icon, then send (length field, width
        // field) through onItemClick.
        binding.editLengthNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-reads the other field as well, so the listener always gets a consistent pair
                // and not just the value that changed.
                String widthNumber = binding.editWidthNumber.getText().toString().trim();
                if (widthNumber.isEmpty() || widthNumber.equals("0")) {
                    widthNumber = "0";
                    binding.imgWidthMinus.setImageResource(R.drawable.img_minus_false_0);
                } else {
                    binding.imgWidthMinus.setImageResource(R.drawable.img_minus_true_0);
                }
                int width = Integer.parseInt(widthNumber);

                String lengthNumber = binding.editLengthNumber.getText().toString().trim();
                if (lengthNumber.isEmpty() || lengthNumber.equals("0")) {
                    lengthNumber = "0";
                    binding.imgLengthMinus.setImageResource(R.drawable.img_minus_false_0);
                } else {
                    binding.imgLengthMinus.setImageResource(R.drawable.img_minus_true_0);
                }

                int length = Integer.parseInt(lengthNumber);
                // Setting text from code (the minus buttons or the EventBus handlers) also lands
                // here, so a listener can get an onItemClick call as well as the explicit
                // onItemSwipe.
                listener.onItemClick(areaView, length, width);
            }
        });

        // Mirror of the length-field watcher; keeping them identical means the order in which
        // fields are edited does not affect what the listener gets.
        binding.editWidthNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String widthNumber = binding.editWidthNumber.getText().toString().trim();
                if (widthNumber.isEmpty() || widthNumber.equals("0")) {
                    widthNumber = "0";
                    binding.imgWidthMinus.setImageResource(R.drawable.img_minus_false_0);
                } else {
                    binding.imgWidthMinus.setImageResource(R.drawable.img_minus_true_0);
                }
                int width = Integer.parseInt(widthNumber);

                String lengthNumber = binding.editLengthNumber.getText().toString().trim();
                if (lengthNumber.isEmpty() || lengthNumber.equals("0")) {
                    lengthNumber = "0";
                    binding.imgLengthMinus.setImageResource(R.drawable.img_minus_false_0);
                } else {
                    binding.imgLengthMinus.setImageResource(R.drawable.img_minus_true_0);
                }

                int length = Integer.parseInt(lengthNumber);
                listener.onItemClick(areaView, length, width);
            }
        });

    }

    // 保存返回对话框显示
    private void onBackSaveClick(View view) {
        // Closing does not dismiss right away; it opens a confirmation dialog whose callbacks come
        // back to onCancel or onConfirm below.
        backSaveDialog = new BackSaveDialog();
        backSaveDialog.setCallback(this);
        backSaveDialog.show(getChildFragmentManager(), "backSaveDialog");
    }

    // 类型选择框显示
    private void onAreaTypeClick(View view) {
        // Passes the current type code so the picker can mark it; the choice comes back through
        // onAccept.
        LeidaQuYuTypeDialog dialog = new LeidaQuYuTypeDialog(areaType);
        dialog.setCancelable(true);
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "leidaQuYuTypeDialog");
    }

    // 快捷选择尺寸 80
    private void chooseSize80(View view) {
        // Preset sizes pass (width, length) to the overflow check; for 80 that is width 80 and
        // length 200. If the limits allow baseWidth + extraWidth of 60, the toast shows and
        // nothing changes.
        if (isAreaOverflow(80, 200)) return;
        binding.imgLengthMinus.setImageResource(R.drawable.img_minus_true_0);
        binding.imgWidthMinus.setImageResource(R.drawable.img_minus_true_0);
        // The listener gets the length field's value first, here 200, and the width field's value
        // second, 80; this matches the argument order used by the plus and minus buttons.
        listener.onItemSwipe(areaView,200,80);
        // The highlight is only moved after the size has been sent, so a rejected preset leaves
        // the earlier highlight as it was.
        updateSizeSelection(80);
    }

    // 快捷选择尺寸 90
    private void chooseSize90(View view) {
        // Same flow as the 80 preset, with width 90 and length 220.
        if (isAreaOverflow(90, 220)) return;
        binding.imgLengthMinus.setImageResource(R.drawable.img_minus_true_0);
        binding.imgWidthMinus.setImageResource(R.drawable.img_minus_true_0);
        listener.onItemSwipe(areaView,220,90);
        updateSizeSelection(90);
    }

    // 快捷选择尺寸 100
    private void chooseSize100(View view) {
        // Same flow, with width 100 and length 220.
        if (isAreaOverflow(100, 220)) return;
        binding.imgLengthMinus.setImageResource(R.drawable.img_minus_true_0);
        binding.imgWidthMinus.setImageResource(R.drawable.img_minus_true_0);
        listener.onItemSwipe(areaView,220,100);
        updateSizeSelection(100);
    }

    // 快捷选择尺寸 150
    private void chooseSize150(View view) {
        // Same flow, with width 150 and length 200; this button is only shown for the ordinary bed
        // type.
        if (isAreaOverflow(150, 200)) return;
        binding.imgLengthMinus.setImageResource(R.drawable.img_minus_true_0);
        binding.imgWidthMinus.setImageResource(R.drawable.img_minus_true_0);
        listener.onItemSwipe(areaView,200,150);
        updateSizeSelection(150);
    }

    // 快捷选择尺寸 180
    private void chooseSize180(View view) {
        // Same flow, with width 180 and length 200.
        if (isAreaOverflow(180, 200)) return;
        binding.imgLengthMinus.setImageResource(R.drawable.img_minus_true_0);
        binding.imgWidthMinus.setImageResource(R.drawable.img_minus_true_0);
        listener.onItemSwipe(areaView,200,180);
        updateSizeSelection(180);
    }

    // 提交创建区域
    private void onSubmitClick(View view) {
        submitArea();
    }

    /**
     * Moving is left entirely to the listener; this dialog keeps no position of its own, and
     * submitArea reads the view's x and y directly.
     */
    private void onAreaUpClick(View view) {
        listener.onLeidaNewAreaUp(areaView);
    }

    private void onAreaDownClick(View view) {
        listener.onLeidaNewAreaDown(areaView);
    }

    private void onAreaLeftClick(View view) {
        listener.onLeidaNewAreaLeft(areaView);
    }

    private void onAreaRightClick(View view) {
        listener.onLeidaNewAreaRight(areaView);
    }

    // 长度＋
    private void onWidthPlusClick(View view) {
        // Despite the local name, this value comes from the length field and is sent as the first
        // onItemSwipe argument; an empty field counts as 0.
        String s1 = binding.editLengthNumber.getText().toString().trim();
        if (s1.isEmpty()) {
            s1 = "0";
        }
        int width = Integer.parseInt(s1);
        // Steps by 10, so an empty field becomes 10. This handler writes nothing back into the
        // field; only the listener receives the new value.
        width += 10;
        binding.imgLengthMinus.setImageResource(R.drawable.img_minus_true_0);

        // The other field is normalized to "0" on screen if empty, so the pair sent is always two
        // numbers.
        String s2 = binding.editWidthNumber.getText().toString().trim();
        String s3 = s2;
        if (s2.isEmpty()) {
            binding.editWidthNumber.setText("0");
            s3 = "0";
        }
        int length = Integer.parseInt(s3);
        // Sends no overflow check; unlike the presets and submitArea, the plus buttons can push
        // the size past the limits, and those limits are only enforced on submit.
        listener.onItemSwipe(areaView, width, length);
    }

    // 长度－
    private void onWidthMinusClick(View view) {
        String s1 = binding.editLengthNumber.getText().toString().trim();
        if (s1.isEmpty()) {
            s1 = "0";
        }
        int width = Integer.parseInt(s1);
        // Clamps at 0: a value of 5 minus 10 gives 0, not -5, and the minus icon switches to its
        // disabled image.
        width -= 10;
        if (width <= 0) {
            width = 0;
            binding.imgLengthMinus.setImageResource(R.drawable.img_minus_false_0);
        }
        // Writing the field here fires the length watcher, which sends onItemClick before the
        // onItemSwipe below.
        binding.editLengthNumber.setText(String.valueOf(width));

        String s2 = binding.editWidthNumber.getText().toString().trim();
        String s3 = s2;
        if (s2.isEmpty()) {
            binding.editWidthNumber.setText("0");
            s3 = "0";
        }
        int length = Integer.parseInt(s3);
        listener.onItemSwipe(areaView, width, length);
    }


    // 宽度＋
    private void onLengthPlusClick(View view) {
        // The first onItemSwipe argument again comes from the length field; an empty field is
        // written back as "0".
        String s1 = binding.editLengthNumber.getText().toString().trim();
        String s2 = s1;
        if (s1.isEmpty()) {
            binding.editLengthNumber.setText("0");
            s2 = "0";
        }
        int width = Integer.parseInt(s2);

        String s3 = binding.editWidthNumber.getText().toString().trim();
        String s4 = s3;
        if (s3.isEmpty()) {
            s4 = "0";
        }
        int length = Integer.parseInt(s4);
        // Adds 10 to the width field's value, so an empty width becomes 10; like the other plus
        // button, it does not write the field.
        length += 10;
        binding.imgWidthMinus.setImageResource(R.drawable.img_minus_true_0);
        listener.onItemSwipe(areaView, width, length);
    }

    // 宽度－
    private void onLengthMinusClick(View view) {
        // Reads both fields the same way as the width plus button, and only the width value
        // changes.
        String s1 = binding.editLengthNumber.getText().toString().trim();
        String s2 = s1;
        if (s1.isEmpty()) {
            binding.editLengthNumber.setText("0");
            s2 = "0";
        }
        int width = Integer.parseInt(s2);

        String s3 = binding.editWidthNumber.getText().toString().trim();
        String s4 = s3;
        if (s3.isEmpty()) {
            s4 = "0";
        }
        int length = Integer.parseInt(s4);
        // Clamps at 0 and disables the width minus icon; for example 15 becomes 5, and 8 becomes
        // 0.
        length -= 10;
        if (length <= 0) {
            length = 0;
            binding.imgWidthMinus.setImageResource(R.drawable.img_minus_false_0);
        }
        // Triggers the width watcher before the explicit onItemSwipe call below.
        binding.editWidthNumber.setText(String.valueOf(length));
        listener.onItemSwipe(areaView, width, length);
    }

    // 判断当前输入是否会导致区域超出边界
    public final boolean isAreaOverflow(int cmWidth, int cmHeight) {

        // Width is checked against the base plus the extra allowance, and length against
        // maxLength. With 300, 50 and 400, a 350 by 400 area passes, while 351 wide or 401 long
        // shows the toast and returns true.
        if (cmWidth > baseWidth + extraWidth || cmHeight > maxLength) {
            Toast.makeText(requireContext(), getString(R.string.toast_area_overflow), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    // 更新快捷尺寸选择背景
    public final void updateSizeSelection(int selectedSize) {
        // Every preset is first reset to the plain border and normal text color; any size other
        // than the five presets leaves none highlighted.
        int borderRes = R.drawable.shape_border_chicun2;
        int borderSelectedRes = R.drawable.shape_border_chicun;

        // 重置背景和文字颜色
        binding.layout80.setBackgroundResource(borderRes);
        binding.layout90.setBackgroundResource(borderRes);
        binding.layout100.setBackgroundResource(borderRes);
        binding.layout150.setBackgroundResource(borderRes);
        binding.layout180.setBackgroundResource(borderRes);

        int textColorNormal = ResourcesCompat.getColor(getResources(), R.color.color_chi_cun_0, null);
        int textColorSelected = ResourcesCompat.getColor(getResources(), R.color.color_chi_cun_1, null);

        binding.text80.setTextColor(textColorNormal);
        binding.text90.setTextColor(textColorNormal);
        binding.text100.setTextColor(textColorNormal);
        binding.text150.setTextColor(textColorNormal);
        binding.text180.setTextColor(textColorNormal);

        // 设置选中项
        if (selectedSize == 80) {
            binding.layout80.setBackgroundResource(borderSelectedRes);
            binding.text80.setTextColor(textColorSelected);
        } else if (selectedSize == 90) {
            binding.layout90.setBackgroundResource(borderSelectedRes);
            binding.text90.setTextColor(textColorSelected);
        } else if (selectedSize == 100) {
            binding.layout100.setBackgroundResource(borderSelectedRes);
            binding.text100.setTextColor(textColorSelected);
        } else if (selectedSize == 150) {
            binding.layout150.setBackgroundResource(borderSelectedRes);
            binding.text150.setTextColor(textColorSelected);
        } else if (selectedSize == 180) {
            binding.layout180.setBackgroundResource(borderSelectedRes);
            binding.text180.setTextColor(textColorSelected);
        }
    }

    // 长度编辑完成
    public final boolean onWidthEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the IME "done" action is handled; returning false for other actions lets the
        // keyboard keep its default behavior.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.editLengthNumber.clearFocus();
            binding.editLengthNumber.clearFocus();
            String s2 = binding.editWidthNumber.getText().toString().trim();
            int width = 0;
            if (s2.isEmpty()) {
                width = 0;
                binding.imgWidthMinus.setImageResource(R.drawable.img_minus_false_0);
            } else {
                binding.imgWidthMinus.setImageResource(R.drawable.img_minus_true_0);
                width = Integer.parseInt(s2);
            }

            String s3 = binding.editLengthNumber.getText().toString().trim();
            int length = 0;
            if (s3.isEmpty()) {
                binding.imgLengthMinus.setImageResource(R.drawable.img_minus_false_0);
            } else {
                binding.imgLengthMinus.setImageResource(R.drawable.img_minus_true_0);
                length = Integer.parseInt(s3);
            }
            // Unlike the watchers, this resends the pair through onItemSwipe, in length-then-width
            // order, after focus has left the fields.
            listener.onItemSwipe(areaView, length, width);
            return true;
        }
        return false;
    }

    // 宽度编辑完成
    public final boolean onLengthEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Same flow as the length field's done action, clearing focus from both fields.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.editWidthNumber.clearFocus();
            binding.editLengthNumber.clearFocus();
            String s2 = binding.editWidthNumber.getText().toString().trim();
            int width = 0;
            if (s2.isEmpty()) {
                width = 0;
                binding.imgWidthMinus.setImageResource(R.drawable.img_minus_false_0);
            } else {
                binding.imgWidthMinus.setImageResource(R.drawable.img_minus_true_0);
                width = Integer.parseInt(s2);
            }

            String s3 = binding.editLengthNumber.getText().toString().trim();
            int length = 0;
            if (s3.isEmpty()) {
                binding.imgLengthMinus.setImageResource(R.drawable.img_minus_false_0);
            } else {
                binding.imgLengthMinus.setImageResource(R.drawable.img_minus_true_0);
                length = Integer.parseInt(s3);
            }
            // Sends the same (length, width) order as the length-field handler, so either field's
            // done key produces an identical call.
            listener.onItemSwipe(areaView, length, width);
            return true;
        }
        return false;
    }


    /**
     * With the default EventBus thread mode this runs on the posting thread, so these events must
     * be posted from the main thread because they change views.
     */
    @Subscribe
    public void onEvent(GanRaoWidthEvent event) {
        // Setting the text fires the width watcher, which in turn reports both sizes to the
        // listener.
        binding.editWidthNumber.setText(String.valueOf(event.getWidth()));
    }

    @Subscribe
    public void onEvent(GanRaoLenEvent event) {
        // Fires the length watcher in the same way.
        binding.editLengthNumber.setText(String.valueOf(event.getLen()));
    }

    // 区域类型选择回调
    @Override
    public void onAccept(String content1, String content2) {
        // The first value is the type code that submitArea parses; the second is only the label
        // shown to the user.
        areaType = content1;
        binding.textQuYuType.setText(content2);
        applyTypeLayout(content1);
    }

    // 提交区域数据
    public final void submitArea() {
        // The type is checked first, so with the default "0" nothing else is validated and only
        // the type toast appears.
        int areaTypeInt = Integer.parseInt(areaType);
        if (areaTypeInt == 0) {
            Toast.makeText(requireContext(), getString(R.string.Please_select_area_type), Toast.LENGTH_SHORT).show();
            return;
        }
        String areaName = binding.editName.getText().toString().trim();
        String s2 = binding.editWidthNumber.getText().toString().trim();
        int width = 0;
        if (!s2.isEmpty()) {
            width = Integer.parseInt(s2);
        }
        String s3 = binding.editLengthNumber.getText().toString().trim();
        int length = 0;
        if (!s3.isEmpty()) {
            length = Integer.parseInt(s3);
        }
        // Runs before the name and zero checks; an oversized area shows the overflow toast even if
        // its name is still empty.
        if (isAreaOverflow(width, length)) return;

        // The x offset is measured from the container's center and the y offset from the top. For
        // example, x 700 in a 1080-wide container gives 160 px, which is converted through
        // DimensionUtils.pxToDp and then doubled.
        float x = areaView.getX();
        float y = areaView.getY();

        // 算区域在房间图像中的真实坐标
        float realX = DimensionUtils.pxToDp(x - containerWidth/2, requireContext()) * 2;
        float realY = DimensionUtils.pxToDp(y, requireContext()) * 2;

        // Name, width and length are each required in turn; only the first missing one is
        // reported.
        if (areaName.length() == 0) {
            Toast.makeText(requireContext(), getString(R.string.set_area_name_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        if (width == 0) {
            Toast.makeText(requireContext(), getString(R.string.set_area_width), Toast.LENGTH_SHORT).show();
            return;
        }
        if (length == 0) {
            Toast.makeText(requireContext(), getString(R.string.set_area_lenght), Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is not dismissed here; what happens after a successful submit is left to the
        // listener.
        listener.onItemMoved(areaView, areaTypeInt, areaName, width, length, realX, realY);
    }

    /**
     * Must be called before the dialog is shown, because onCreateView wires handlers that use it.
     */
    public void setListener(ViewCallback listener) {
        this.listener = listener;
    }

    // 隐藏快捷尺寸布局
    public final void hideTypeLayout() {
        binding.layoutKuaijie.setVisibility(View.GONE);
    }

    // 显示门窗类型布局
    public final void showMenLayout() {
        // Shows the preset row with only the 80, 90 and 100 sizes.
        binding.layoutKuaijie.setVisibility(View.VISIBLE);

        binding.layout80.setVisibility(View.VISIBLE);
        binding.layout90.setVisibility(View.VISIBLE);
        binding.layout100.setVisibility(View.VISIBLE);

        binding.layout150.setVisibility(View.GONE);
        binding.layout180.setVisibility(View.GONE);
    }

    // 显示普通床类型布局
    public final void showPuTongLayout() {
        // Shows the preset row with only the 150 and 180 sizes.
        binding.layoutKuaijie.setVisibility(View.VISIBLE);

        binding.layout80.setVisibility(View.GONE);
        binding.layout90.setVisibility(View.GONE);
        binding.layout100.setVisibility(View.GONE);

        binding.layout150.setVisibility(View.VISIBLE);
        binding.layout180.setVisibility(View.VISIBLE);
    }

    // 根据类型调整布局显示
    public final void applyTypeLayout(String type) {
        // Codes are compared as strings. A code matching none of the three types leaves the preset
        // row exactly as it was.
        if (type.equals("" + GanRaoType.MEN.getCode())) {
            showMenLayout();
        } else if (type.equals("" + GanRaoType.PU_TONG_CHUANG.getCode())) {
            showPuTongLayout();
        } else if (type.equals("" + GanRaoType.GAN_RAO_QU_YU.getCode())) {
            hideTypeLayout();
        }
    }

    // 取消对话框
    @Override
    public void onCancel() {
        // Tells the listener to drop the area view before this dialog closes itself.
        listener.onClosePage(areaView);
        dismiss();
    }

    // 确认对话框
    @Override
    public void onConfirm() {
        // Confirming close submits with the same checks as the save button; if a check fails, the
        // dialog stays open.
        submitArea();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        backSaveDialog = null;
        // Balances the registration in onCreateView so the bus holds no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    // 设置对话框样式
    @Override
    public void onStart() {
        // Window settings are applied here because the dialog window exists only once the dialog
        // has started.
        super.onStart();
        Dialog dlg = getDialog();
        Objects.requireNonNull(dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
            // No dimming and a transparent background, so the room image and the area view behind
            // stay fully visible during editing.
            window.setDimAmount(0.0f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = window.getAttributes();
            DisplayMetrics d = getResources().getDisplayMetrics();
            int width = d.widthPixels;
            int height = d.heightPixels;
            attrs.width = width;
            // The window spans the full screen width and half the screen height, and is anchored
            // to the bottom edge.
            attrs.height = (int) (height / 2f);
            attrs.gravity = Gravity.BOTTOM;
            window.setAttributes(attrs);
        }
    }
}
