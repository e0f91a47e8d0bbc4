/*
 * Shows a bottom-anchored dialog for editing one area drawn by an anchor view: its name, type,
 * width and length, and its position through four move buttons. Each edit is passed to a
 * ViewCallback presenter as it happens. Text changes call onItemClick, while plus/minus buttons,
 * presets and the keyboard Done action call onItemSwipe. Name edits call onItemLongClick, and
 * saving calls onDrag with a position worked out from the anchor's coordinates. Width and length
 * can also arrive as EventBus events, which write into the input fields and so reach the presenter
 * through the same text watchers. The type comes back from a child LeidaQuYuTypeDialog through
 * onAccept, and closing goes through a BackSaveDialog that answers with onConfirm or onCancel.
 */
package com.velnoto.android.kjzl.ui.dialog;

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
import com.velnoto.android.kjzl.databinding.DialogLeidaGanRaoUpdateBinding;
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

public class LeidaGanRaoUpdateDialog extends DialogFragment implements AcceptCallback, ConfirmDialogCallback {

    /**
     * Inflated in onCreateView and null before that, so the event handlers, listeners and helpers
     * below all need onCreateView to have run first.
     */
    public DialogLeidaGanRaoUpdateBinding binding;
    /**
     * The view of the area being edited. Every presenter call passes it back, and submitArea reads
     * its current x/y as the area's position.
     */
    public View anchorView;
    /**
     * typeCode holds a GanRaoType code as decimal text; updateTypeDescription and submitArea parse
     * it with Integer.parseInt, so it must hold an int.
     */
    public String areaName, typeCode = "", areaKey;
    /**
     * width and length only seed the input fields; later values are read back from the fields.
     * containerWidth shifts the x coordinate in submitArea.
     */
    public int width, length, containerWidth;
    public ViewCallback presenter;
    /** 区域尺寸上限：宽度不超过 baseWidth + extraWidth，长度不超过 maxLength */
    public int baseWidth = 0, extraWidth = 0, maxLength = 0;
    /**
     * Holds the confirm dialog from the latest close tap; each tap replaces it with a new one.
     */
    public BackSaveDialog backSaveDialog;

    /**
     * Used when the system recreates the fragment; anchorView stays null, and onCreateView checks
     * for that to close the dialog.
     */
    public LeidaGanRaoUpdateDialog() {
    }

    /**
     * The int type code is stored as text, and the anchor is raised to Z 100 so it draws above
     * views with a lower elevation while it is edited.
     */
    public LeidaGanRaoUpdateDialog(View view, int width, int length, String name, int typeCode, int containerWidth, String key, int baseWidth, int extraWidth, int maxLength) {
        this.anchorView = view;
        anchorView.setZ(100f);
        this.width = width;
        this.length = length;
        this.areaName = name;
        this.typeCode = typeCode + "";
        this.containerWidth = containerWidth;
        this.areaKey = key;
        this.baseWidth = baseWidth;
        this.extraWidth = extraWidth;
        this.maxLength = maxLength;
    }

    /**
     * Called by LeidaQuYuTypeDialog with the chosen code and its display name; the preset panel is
     * switched to match, but the current sizes and preset highlight stay as they are.
     */
    @Override
    public void onAccept(String type, String typeName) {
        typeCode = type;
        binding.quYuTypeText.setText(typeName);
        updateSizePanel(type);
    }

    /**
     * Must be called before the view is created, because every listener and callback below calls
     * presenter directly.
     */
    public void setPresenter(ViewCallback presenter) {
        this.presenter = presenter;
    }

    /**
     * Called when the close confirmation is declined: the presenter closes the page for this
     * anchor and the dialog dismisses, with nothing submitted.
     */
    @Override
    public void onCancel() {
        presenter.onClosePage(anchorView);
        dismiss();
    }

    /**
     * Called when the close confirmation is accepted; it takes the same path as the save button,
     * and this method does not dismiss the dialog itself.
     */
    @Override
    public void onConfirm() {
        submitArea();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (anchorView == null) {
            // Recreated by the system without the anchor view or presenter; close instead of
            // rendering.
            dismiss();
            return null;
        }
        binding = DialogLeidaGanRaoUpdateBinding.inflate(inflater, container, false);
        // Registered only after binding exists, because both onEvent handlers write into binding
        // fields.
        EventBus.getDefault().register(this);
        // These initial setText calls run before bindListeners, so they do not fire the text
        // watchers or send values to the presenter.
        binding.editWidthNumber.setText(String.valueOf(width));
        binding.editLengthNumber.setText(String.valueOf(length));
        binding.editName.setText(areaName);
        updateTypeDescription();
        bindListeners();
        return binding.getRoot();
    }

    /**
     * Unregisters in onDestroy so EventBus drops its reference to this fragment; registration
     * happens only on the path where the view was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posting-mode subscriber: it runs on the thread that posts the event and sets view text, so
     * the event has to come from the main thread. The new text fires the width watcher, which
     * reports to presenter.onItemClick.
     */
    @Subscribe
    public void onEvent(GanRaoWidthEvent widthEvent) {
        int widthValue = widthEvent.getWidth();
        binding.editWidthNumber.setText(String.valueOf(widthValue));
    }

    /**
     * Styles the window each time the dialog starts: full screen width, half the screen height,
     * bottom gravity, no dimming and a transparent background. For example, a 1080×2340 display
     * gives a 1080×1170 window.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Throws NullPointerException if the fragment has no dialog, instead of failing later on
        // getWindow.
        Objects.requireNonNull(getDialog());
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(com.velnoto.android.kjzl.R.style.DialogAnimation);

            window.setDimAmount(0.0f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            layoutParams.width = width;
            layoutParams.height = (int) (height / 2f);
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Same flow as the width event: setting the length text fires the length watcher and so the
     * presenter.
     */
    @Subscribe
    public void onEvent(GanRaoLenEvent lenEvent) {
        int len = lenEvent.getLen();
        binding.editLengthNumber.setText(String.valueOf(len));
    }

    /**
     * 是否超出允许的尺寸范围，超出时弹toast
     * @param width 宽度
     * @param length 长度
     * @return true 表示超出
     */
    private boolean isAreaOverflow(int width, int length) {
        // Both limits are inclusive. For example, baseWidth 150 and extraWidth 30 allow widths up
        // to 180, so 181 shows the toast. With the no-arg defaults of 0, any positive size counts
        // as an overflow.
        int maxWidth = baseWidth + extraWidth;
        if (width > maxWidth || length > maxLength) {
            Toast.makeText(requireContext(), getString(R.string.toast_area_overflow), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /** 根据预设尺寸高亮选中的尺寸按钮，其余按钮恢复未选中样式 */
    private void highlightSizeButton(int size) {
        // 恢复全部为未选中样式
        binding.layout80.setBackgroundResource(R.drawable.shape_border_chicun2);
        // Every preset is reset before one is selected, so at most one stays highlighted; a size
        // other than 80, 90, 100, 150 or 180 leaves all of them unselected.
        binding.layout90.setBackgroundResource(R.drawable.shape_border_chicun2);
        binding.layout100.setBackgroundResource(R.drawable.shape_border_chicun2);
        binding.layout150.setBackgroundResource(R.drawable.shape_border_chicun2);
        binding.layout180.setBackgroundResource(R.drawable.shape_border_chicun2);
        binding.text80.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_chi_cun_0, null));
        binding.text90.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_chi_cun_0, null));
        binding.text100.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_chi_cun_0, null));
        binding.text150.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_chi_cun_0, null));
        binding.text180.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_chi_cun_0, null));

        // 选中当前选项
        if (size == 80) {
            binding.layout80.setBackgroundResource(R.drawable.shape_border_chicun);
            binding.text80.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_chi_cun_1, null));
        } else if (size == 90) {
            binding.layout90.setBackgroundResource(R.drawable.shape_border_chicun);
            binding.text90.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_chi_cun_1, null));
        } else if (size == 100) {
            binding.layout100.setBackgroundResource(R.drawable.shape_border_chicun);
            binding.text100.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_chi_cun_1, null));
        } else if (size == 150) {
            binding.layout150.setBackgroundResource(R.drawable.shape_border_chicun);
            binding.text150.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_chi_cun_1, null));
        } else if (size == 180) {
            binding.layout180.setBackgroundResource(R.drawable.shape_border_chicun);
            binding.text180.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_chi_cun_1, null));
        }
    }

    /** 更新区域类型描述文字，并根据类型更新尺寸面板 */
    private void updateTypeDescription() {
        // Called from onCreateView, so the label and preset panel match the type passed to the
        // constructor.
        binding.quYuTypeText.setText(GanRaoType.getDescriptionByCode(requireContext(), Integer.parseInt(typeCode)));
        updateSizePanel(typeCode);
    }

    /** 绑定所有按钮和输入框的点击/文本监听器 */
    private void bindListeners() {
        // 关闭弹框，弹出保存确认弹框
        binding.closeText.setOnClickListener(this::showBackSaveDialog);
        // 保存区域
        binding.saveButton.setOnClickListener(this::onConfirmClick);
        // 类型选择
        binding.layoutQuYuType.setOnClickListener(this::showTypeDialog);
        // 四方向移动
        binding.upBtn.setOnClickListener(this::onMoveUp);
        binding.downBtn.setOnClickListener(this::onMoveDown);
        binding.leftBtn.setOnClickListener(this::onMoveLeft);
        binding.rightBtn.setOnClickListener(this::onMoveRight);
        // 长/宽加减
        binding.lengthAddBtn.setOnClickListener(this::onLengthIncrease);
        binding.lengthMinusBtn.setOnClickListener(this::onLengthDecrease);
        binding.widthAddBtn.setOnClickListener(this::onWidthIncrease);
        binding.widthMinusBtn.setOnClickListener(this::onWidthDecrease);
        // 名称变化时实时刷新
        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void afterTextChanged(Editable editable) {
                // Sends the trimmed name on every edit, including an empty one; an empty name is
                // rejected only by submitArea.
                String name = binding.editName.getText().toString().trim();
                presenter.onItemLongClick(anchorView, name);
            }
        });
        // 快捷预设尺寸
        binding.layout80.setOnClickListener(this::onPreset80Click);
        binding.layout90.setOnClickListener(this::onPreset90Click);
        binding.layout100.setOnClickListener(this::onPreset100Click);
        binding.layout150.setOnClickListener(this::onPreset150Click);
        binding.layout180.setOnClickListener(this::onPreset180Click);
        // 键盘完成事件
        binding.editLengthNumber.setOnEditorActionListener(this::onLengthEditorAction);
        binding.editWidthNumber.setOnEditorActionListener(this::onWidthEditorAction);
        // 长/宽输入变化时实时刷新
        binding.editLengthNumber.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void afterTextChanged(Editable editable) {
                // Reads both fields on every length change. Empty or "0" counts as 0 and greys out
                // that field's minus icon. Any other text must parse as an int, or
                // Integer.parseInt throws.
                String widthInput = binding.editWidthNumber.getText().toString().trim();
                if (widthInput.isEmpty() || widthInput.equals("0")) {
                    binding.widthMinusBtn.setImageResource(R.drawable.img_minus_false_0);
                    widthInput = "0";
                } else {
                    binding.widthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
                }
                int width = Integer.parseInt(widthInput);

                String lengthInput = binding.editLengthNumber.getText().toString().trim();
                if (lengthInput.isEmpty() || lengthInput.equals("0")) {
                    binding.lengthMinusBtn.setImageResource(R.drawable.img_minus_false_0);
                    lengthInput = "0";
                } else {
                    binding.lengthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
                }
                int length = Integer.parseInt(lengthInput);

                // The presenter takes length before width here and in every onItemSwipe call.
                presenter.onItemClick(anchorView, length, width);
            }
        });
        // Same logic as the length watcher. It also fires when GanRaoWidthEvent or onWidthDecrease
        // writes the width text.
        binding.editWidthNumber.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void afterTextChanged(Editable editable) {
                String widthInput = binding.editWidthNumber.getText().toString().trim();
                if (widthInput.isEmpty() || widthInput.equals("0")) {
                    binding.widthMinusBtn.setImageResource(R.drawable.img_minus_false_0);
                    widthInput = "0";
                } else {
                    binding.widthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
                }
                int width = Integer.parseInt(widthInput);

                String lengthInput = binding.editLengthNumber.getText().toString().trim();
                if (lengthInput.isEmpty() || lengthInput.equals("0")) {
                    binding.lengthMinusBtn.setImageResource(R.drawable.img_minus_false_0);
                    lengthInput = "0";
                } else {
                    binding.lengthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
                }
                int length = Integer.parseInt(lengthInput);

                presenter.onItemClick(anchorView, length, width);
            }
        });
    }

    /**
     * A new BackSaveDialog is shown each time, with this fragment as its callback, so its answer
     * comes back through onConfirm or onCancel.
     */
    private void showBackSaveDialog(View v) {
        backSaveDialog = new BackSaveDialog();
        backSaveDialog.setCallback(this);
        backSaveDialog.show(getChildFragmentManager(), "backSaveDialog");
    }

    private void onConfirmClick(View v) {
        submitArea();
    }

    /**
     * Lowers width by 10 and clamps it at 0. For example, 25 gives 15, while 5 gives -5, which is
     * clamped to 0 and greys out the minus icon. Writing the new width fires the width watcher
     * (onItemClick) before the explicit onItemSwipe below.
     */
    private void onWidthDecrease(View v) {
        String lengthInput = binding.editLengthNumber.getText().toString().trim();
        if (lengthInput.isEmpty()) {
            // Filling an empty length field with "0" also fires the length watcher.
            binding.editLengthNumber.setText("0");
            lengthInput = "0";
        }
        int length = Integer.parseInt(lengthInput);

        String widthInput = binding.editWidthNumber.getText().toString().trim();
        if (widthInput.isEmpty()) {
            widthInput = "0";
        }
        int width = Integer.parseInt(widthInput);
        width -= 10;
        if (width <= 0) {
            binding.widthMinusBtn.setImageResource(R.drawable.img_minus_false_0);
            width = 0;
        }
        binding.editWidthNumber.setText(String.valueOf(width));
        presenter.onItemSwipe(anchorView, length, width);
    }

    /**
     * Presets check the limits with their fixed sizes, here width 80 and length 200. For example,
     * maxLength 199 shows the toast and changes nothing. They send the size straight to the
     * presenter without writing it into the input fields.
     */
    private void onPreset80Click(View v) {
        if (isAreaOverflow(80, 200)) return;
        // Both minus icons are enabled because the preset sizes are above zero.
        binding.lengthMinusBtn.setImageResource(R.drawable.img_minus_true_0);   // 预设尺寸时长宽都可减少
        binding.widthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
        presenter.onItemSwipe(anchorView, 200, 80);
        highlightSizeButton(80);
    }

    private void onPreset90Click(View v) {
        if (isAreaOverflow(90, 220)) return;
        binding.lengthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
        binding.widthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
        presenter.onItemSwipe(anchorView, 220, 90);
        highlightSizeButton(90);
    }

    private void onPreset100Click(View v) {
        // The 100 preset uses length 220, the same as the 90 preset.
        if (isAreaOverflow(100, 220)) return;
        binding.lengthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
        binding.widthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
        presenter.onItemSwipe(anchorView, 220, 100);
        highlightSizeButton(100);
    }

    private void onPreset150Click(View v) {
        // The 150 and 180 presets both use length 200.
        if (isAreaOverflow(150, 200)) return;
        binding.lengthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
        binding.widthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
        presenter.onItemSwipe(anchorView, 200, 150);
        highlightSizeButton(150);
    }

    private void onPreset180Click(View v) {
        if (isAreaOverflow(180, 200)) return;
        binding.lengthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
        binding.widthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
        presenter.onItemSwipe(anchorView, 200, 180);
        highlightSizeButton(180);
    }

    /** 长度输入框按键事件（完成时刷新区域尺寸） */
    private boolean onLengthEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is handled, and returning true consumes it. Unlike the text
        // watchers, only empty text greys out a minus icon here, so "0" leaves it enabled.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.editLengthNumber.clearFocus();
            // Clears focus from the length field; the width-field handler below also clears focus
            // from both fields.
            binding.editLengthNumber.clearFocus();   // 清除焦点
            String widthInput = binding.editWidthNumber.getText().toString().trim();
            if (widthInput.isEmpty()) {
                binding.widthMinusBtn.setImageResource(R.drawable.img_minus_false_0);
                widthInput = "0";
            } else {
                binding.widthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
            }
            int width = Integer.parseInt(widthInput);

            String lengthInput = binding.editLengthNumber.getText().toString().trim();
            if (lengthInput.isEmpty()) {
                binding.lengthMinusBtn.setImageResource(R.drawable.img_minus_false_0);
                lengthInput = "0";
            } else {
                binding.lengthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
            }
            int length = Integer.parseInt(lengthInput);

            // The keyboard path reports through onItemSwipe, while the watchers for the same
            // fields report through onItemClick.
            presenter.onItemSwipe(anchorView, length, width);
            return true;
        }
        return false;
    }

    /** 宽度输入框按键事件（完成时刷新区域尺寸） */
    private boolean onWidthEditorAction(TextView v, int actionId, KeyEvent event) {
        // Same handling as the length field's Done action, with the same width-then-length parsing
        // and minus-icon updates.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.editWidthNumber.clearFocus();
            binding.editLengthNumber.clearFocus();   // 清除焦点
            String widthInput = binding.editWidthNumber.getText().toString().trim();
            if (widthInput.isEmpty()) {
                binding.widthMinusBtn.setImageResource(R.drawable.img_minus_false_0);
                widthInput = "0";
            } else {
                binding.widthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
            }
            int width = Integer.parseInt(widthInput);

            String lengthInput = binding.editLengthNumber.getText().toString().trim();
            if (lengthInput.isEmpty()) {
                binding.lengthMinusBtn.setImageResource(R.drawable.img_minus_false_0);
                lengthInput = "0";
            } else {
                binding.lengthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
            }
            int length = Integer.parseInt(lengthInput);

            presenter.onItemSwipe(anchorView, length, width);
            return true;
        }
        return false;
    }

    private void showTypeDialog(View v) {
        // Passes the current code to the type dialog; the chosen type comes back through onAccept
        // because this fragment is set as its listener.
        LeidaQuYuTypeDialog typeDialog = new LeidaQuYuTypeDialog(typeCode);
        typeDialog.setCancelable(true);
        typeDialog.setListener(this);
        typeDialog.show(getChildFragmentManager(), "leidaQuYuTypeDialog");
    }

    /** 将区域向上移动 */
    private void onMoveUp(View v) {
        // Movement is left entirely to the presenter; the dialog keeps no position and reads the
        // anchor's x/y only when submitting.
        presenter.onLeidaNewAreaUp(anchorView);
    }

    /** 将区域向下移动 */
    private void onMoveDown(View v) {
        presenter.onLeidaNewAreaDown(anchorView);
    }

    /** 将区域向左移动 */
    private void onMoveLeft(View v) {
        presenter.onLeidaNewAreaLeft(anchorView);
    }

    /** 将区域向右移动 */
    private void onMoveRight(View v) {
        presenter.onLeidaNewAreaRight(anchorView);
    }

    /** 点击长度加号，长度 +10，宽度保持当前值 */
    private void onLengthIncrease(View v) {
        // Sends length+10 to the presenter without writing it to the length field. For example, 40
        // sends 50 while the field still shows 40 until something else sets it, such as a
        // GanRaoLenEvent.
        String lengthInput = binding.editLengthNumber.getText().toString().trim();
        if (lengthInput.isEmpty()) {
            lengthInput = "0";
        }
        int length = Integer.parseInt(lengthInput);
        length += 10;
        binding.lengthMinusBtn.setImageResource(R.drawable.img_minus_true_0);

        String widthInput = binding.editWidthNumber.getText().toString().trim();
        if (widthInput.isEmpty()) {
            widthInput = "0";
            // Writing "0" into an empty width field fires the width watcher before the onItemSwipe
            // call.
            binding.editWidthNumber.setText("0");
        }
        int width = Integer.parseInt(widthInput);

        presenter.onItemSwipe(anchorView, length, width);
    }

    /** 点击长度减号，长度 -10（最小为0），宽度保持当前值 */
    private void onLengthDecrease(View v) {
        // Lowers length by 10 and clamps it at 0. For example, 15 gives 5, and 10 gives 0, which
        // also greys out the minus icon. Writing the result fires the length watcher (onItemClick)
        // before onItemSwipe.
        String lengthInput = binding.editLengthNumber.getText().toString().trim();
        if (lengthInput.isEmpty()) {
            lengthInput = "0";
        }
        int length = Integer.parseInt(lengthInput);
        length -= 10;
        if (length <= 0) {
            binding.lengthMinusBtn.setImageResource(R.drawable.img_minus_false_0);
            length = 0;
        }
        binding.editLengthNumber.setText(String.valueOf(length));

        String widthInput = binding.editWidthNumber.getText().toString().trim();
        if (widthInput.isEmpty()) {
            widthInput = "0";
            binding.editWidthNumber.setText("0");
        }
        int width = Integer.parseInt(widthInput);

        presenter.onItemSwipe(anchorView, length, width);
    }

    /** 点击宽度加号，宽度 +10，长度保持当前值 */
    private void onWidthIncrease(View v) {
        // Mirrors onLengthIncrease: width+10 is sent to the presenter and not written to the width
        // field, while an empty length field is filled with "0".
        String lengthInput = binding.editLengthNumber.getText().toString().trim();
        if (lengthInput.isEmpty()) {
            binding.editLengthNumber.setText("0");
            lengthInput = "0";
        }
        int length = Integer.parseInt(lengthInput);

        String widthInput = binding.editWidthNumber.getText().toString().trim();
        if (widthInput.isEmpty()) {
            widthInput = "0";
        }
        int width = Integer.parseInt(widthInput);
        width += 10;
        binding.widthMinusBtn.setImageResource(R.drawable.img_minus_true_0);
        presenter.onItemSwipe(anchorView, length, width);
    }

    /** 提交区域数据：校验后计算坐标并回调 presenter */
    private void submitArea() {
        // Empty size fields count as 0. The size limit is checked first, so an oversized area
        // shows the overflow toast even when the name is empty. After that, name, width and length
        // are checked in that order, and only the first missing value gets a toast.
        int type = Integer.parseInt(typeCode);
        String name = binding.editName.getText().toString().trim();
        String widthInput = binding.editWidthNumber.getText().toString().trim();
        int width = widthInput.isEmpty() ? 0 : Integer.parseInt(widthInput);
        String lengthInput = binding.editLengthNumber.getText().toString().trim();
        int length = lengthInput.isEmpty() ? 0 : Integer.parseInt(lengthInput);
        if (isAreaOverflow(width, length)) return;
        float anchorX = anchorView.getX();
        float anchorY = anchorView.getY();

        // x is measured from the container's horizontal centre, and containerWidth / 2 is integer
        // division. For example, anchorX 600 with containerWidth 801 gives 600 − 400 = 200 px
        // before conversion. An anchor left of centre gives a negative left, and both coordinates
        // are doubled after the dp conversion.
        float left = 2f * DimensionUtils.pxToDp(anchorX - containerWidth / 2, requireContext());
        float top = 2f * DimensionUtils.pxToDp(anchorY, requireContext());

        if (name.length() == 0) {
            Toast.makeText(requireContext(), getString(R.string.set_area_name_hint), Toast.LENGTH_SHORT).show();
        } else if (width == 0) {
            Toast.makeText(requireContext(), getString(R.string.set_area_width), Toast.LENGTH_SHORT).show();
        } else if (length == 0) {
            Toast.makeText(requireContext(), getString(R.string.set_area_lenght), Toast.LENGTH_SHORT).show();
        } else {
            // Only reached with a non-empty name and non-zero sizes within the limits; onDrag
            // receives the key given to the constructor and the parsed type.
            presenter.onDrag(anchorView, areaKey, type, name, width, length, left, top);
        }
    }

    /** 隐藏快捷尺寸按钮区域 */
    private void hideSizePanel() {
        // Hides the whole preset row; the individual preset visibilities stay as they were.
        binding.layoutShortcut.setVisibility(View.GONE);
    }

    /** 显示小尺寸预设（80/90/100），用于门 */
    private void showSmallSizePanel() {
        // The row is shown, then only the 80/90/100 presets are made visible.
        binding.layoutShortcut.setVisibility(View.VISIBLE);
        binding.layout80.setVisibility(View.VISIBLE);
        binding.layout90.setVisibility(View.VISIBLE);
        binding.layout100.setVisibility(View.VISIBLE);
        binding.layout150.setVisibility(View.GONE);
        binding.layout180.setVisibility(View.GONE);
    }

    /** 显示大尺寸预设（150/180），用于普通窗 */
    private void showLargeSizePanel() {
        // The row is shown, then only the 150/180 presets are made visible.
        binding.layoutShortcut.setVisibility(View.VISIBLE);
        binding.layout80.setVisibility(View.GONE);
        binding.layout90.setVisibility(View.GONE);
        binding.layout100.setVisibility(View.GONE);
        binding.layout150.setVisibility(View.VISIBLE);
        binding.layout180.setVisibility(View.VISIBLE);
    }

    /** 根据区域类型切换显示对应的尺寸快捷按钮面板 */
    private void updateSizePanel(String type) {
        // Matches the code as text against three GanRaoType values; any other code leaves the
        // panel as it was, and no preset highlight is changed.
        if (type.equals("" + GanRaoType.MEN.getCode())) {
            showSmallSizePanel();
        } else if (type.equals("" + GanRaoType.PU_TONG_CHUANG.getCode())) {
            showLargeSizePanel();
        } else if (type.equals("" + GanRaoType.GAN_RAO_QU_YU.getCode())) {
            hideSizePanel();
        }
    }
}
