/*
 * Shows a radar's coverage area as a white rectangle on a grid, and lets the user create, resize,
 * nudge, rename, edit and delete interference zones drawn on top of it. onCreate seeds the view
 * model from intent extras, draws the coverage area and grid, and requests device info. Each
 * fetchAppFind result reaches applyDeviceSettings, which stores the margins and rebuilds both the
 * zone list and the zone rectangles. Dialogs call back through the ViewCallback methods to resize,
 * move or rename a label view and to submit adds or edits. Each successful add, edit or delete
 * reloads the device config and device info, so the screen is redrawn. View-model distances are
 * multiplied by 100 and then halved, so one stored unit is drawn as 50 dp and a zone of 100 cm as
 * 50 dp.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import device.widget.GridCellView;
import device.widget.GridLineView;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityLeidaGanRaoBinding;
import com.velnoto.android.kjzl.logic.model.data.DeviceAppFind;
import com.velnoto.android.kjzl.logic.model.event.GanRaoLenEvent;
import com.velnoto.android.kjzl.logic.model.event.GanRaoWidthEvent;
import com.velnoto.android.kjzl.ui.dialog.LeidaGanRaoCreateDialog;
import com.velnoto.android.kjzl.ui.dialog.LeidaGanRaoUpdateDialog;
import com.velnoto.android.kjzl.ui.view.SwipeDeleteView;
import com.velnoto.android.kjzl.ui.viewmodel.LeidaGanRaoViewModel;

import json.ApiResponse;

import org.greenrobot.eventbus.EventBus;

import app.listener.ViewCallback;

import app.common.DimensionUtils;

/**
 * 雷达干扰区域设置页面
 * 负责新增区域、拖拽更新、删除区域以及与服务端同步区域配置
 */
public class LeidaGanRaoActivity extends BaseActivity implements ViewCallback {

    public ActivityLeidaGanRaoBinding binding;
    public LeidaGanRaoViewModel viewModel;
    public float designWidth = 562.5f;
    /**
     * designHeight, 375 dp, equals the width of the grid built by addBoundaryViews (12.5 + 350 +
     * 12.5). addCoverageArea halves it to find the horizontal centre.
     */
    public float designHeight = 375f;
    /**
     * Pixel x of the coverage area's left edge, set by addCoverageArea. The nudge and resize
     * bounds and each placeholder label are measured from it.
     */
    public int baseX;
    /**
     * The three margins are the device-info margins times 100, rounded in applyDeviceSettings (1.5
     * becomes 150). They stay 0 until the first device info arrives, and they are passed to both
     * dialogs.
     */
    public int marginLeft = 0;
    public int marginRight = 0;
    public int marginFront = 0;
    public LeidaGanRaoCreateDialog createDialog;
    public LeidaGanRaoUpdateDialog updateDialog;
    /**
     * Label views waiting for a server reply. onItemMoved and onDrag set them; the success
     * handlers reset their Z to 0 and clear them.
     */
    public View createView;
    public View updateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeidaGanRaoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the setters below, because it is what creates viewModel.
        observeViewModel();
        // 读取基础配置并拉取设备信息
        String deviceName = getIntent().getStringExtra("leidaSn");
        viewModel.setDeviceName(deviceName);
        // The result reaches applyDeviceSettings through the observer registered in
        // observeViewModel.
        disposables.add(viewModel.fetchAppFind());
        String id = getIntent().getStringExtra("leidaId");
        viewModel.setDeviceId(id);
        // 几何配置参数
        double marginRight = getIntent().getDoubleExtra("marginRight", 0);
        // The extras are stored crosswise: marginRight into positionY, marginLeft into positionX,
        // installationHeight into zoneWidth and zhengQianFang into zoneHeight. applyDeviceSettings
        // uses the same mapping.
        viewModel.setPositionY(marginRight);
        double marginLeft = getIntent().getDoubleExtra("marginLeft", 0);
        viewModel.setPositionX(marginLeft);
        double installationHeight = getIntent().getDoubleExtra("installationHeight", 0);
        viewModel.setZoneWidth(installationHeight);
        double zhengQianFang = getIntent().getDoubleExtra("zhengQianFang", 0);
        viewModel.setZoneHeight(zhengQianFang);
        bindClickListeners();
        // Runs after the four setters because it reads positionX, positionY and zoneHeight. It
        // also sets baseX, which the placeholder labels and the bounds checks rely on.
        addCoverageArea();
        addBoundaryViews();
    }

    /**
     * 绑定页面按钮的点击逻辑
     */
    private void bindClickListeners() {
        binding.btnCreateInterferenceArea.setOnClickListener(this::showCreateDialog);
        binding.imgBack.setOnClickListener(this::closeActivity);
    }

    /**
     * 引入ViewModel并监听各类接口结果
     */
    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(LeidaGanRaoViewModel.class);
        viewModel.getAddZoneResult().observe(this, this::handleCreateResult);
        viewModel.getDevConfigResult().observe(this, o -> ignoreResult(o));
        viewModel.getEditZoneResult().observe(this, this::handleUpdateResult);
        viewModel.getDeleteZoneResult().observe(this, this::handleDeleteResult);
        viewModel.getAppFindResult().observe(this, this::applyDeviceSettings);
    }

    /**
     * 打开新建干扰区域弹窗
     */
    private void showCreateDialog(View view){
        // Container width in pixels, passed to the dialog. It is 0 if the container has not been
        // laid out yet.
        int width = binding.layoutMaximumChild.getWidth();
        // Every time the dialog opens, a new zero-size placeholder label is added to the canvas
        // and handed to it.
        createDialog = new LeidaGanRaoCreateDialog(addPlaceholderLabel(), width, marginLeft, marginRight, marginFront);
        createDialog.setCancelable(false);
        createDialog.setListener(this);
        createDialog.show(getSupportFragmentManager(), "leidaGanRaoCreateDialog");
    }

    /**
     * 关闭当前页面，配合返回按钮
     */
    private void closeActivity(View view) {
        finish();
    }

    /**
     * 处理新建结果，成功后同步最新配置
     */
    private void handleCreateResult(ApiResponse response) {
        // On success the pending label's Z is reset and the dialog closed before the config and
        // device info are reloaded. fetchAppFind then rebuilds every zone through
        // applyDeviceSettings.
        String status = response.getString("code");
        if (isSuccessCode(status)) {
            if (createView != null) {
                createView.setZ(0);
                createView = null;
            }
            if (createDialog != null) {
                createDialog.dismiss();
                createDialog = null;
            }
            // 雷达配置
            disposables.add(viewModel.loadDevConfig(viewModel.getDeviceId()));
            // 雷达基础信息
            disposables.add(viewModel.fetchAppFind());
        }
        // The toast runs on success and failure alike. A message containing "401" shows the
        // login-expired text; anything else shows the text for the status code.
        String message = response.getString("message");
        if (message.contains("401")) {
            Toast.makeText(this, this.getString(R.string.toast_login_has_expired), Toast.LENGTH_SHORT).show();
        } else {
            showStatusCodeToast(status);
        }
    }

    private static void ignoreResult(ApiResponse response) {
    }

    /**
     * 处理更新结果
     */
    private void handleUpdateResult(ApiResponse response) {
        // Works like handleCreateResult, but for edits, using updateView and updateDialog.
        String status = response.getString("code");
        if (isSuccessCode(status)) {
            if (updateView != null) {
                updateView.setZ(0);
                updateView = null;
            }
            if (updateDialog != null) {
                updateDialog.dismiss();
                updateDialog = null;
            }
            disposables.add(viewModel.loadDevConfig(viewModel.getDeviceId()));
            disposables.add(viewModel.fetchAppFind());
        }
        String message = response.getString("message");
        if (message.contains("401")) {
            Toast.makeText(this, this.getString(R.string.toast_login_has_expired), Toast.LENGTH_SHORT).show();
        } else {
            showStatusCodeToast(status);
        }
    }

    /**
     * 处理删除结果并刷新界面
     */
    private void handleDeleteResult(ApiResponse response) {
        // A delete leaves no pending view or dialog to clear. A success only triggers the reload,
        // which rebuilds the list without the removed zone.
        String status = response.getString("code");
        if (isSuccessCode(status)) {
            disposables.add(viewModel.loadDevConfig(viewModel.getDeviceId()));
            disposables.add(viewModel.fetchAppFind());
        }
        String message = response.getString("message");
        if (message.contains("401")) {
            Toast.makeText(this, this.getString(R.string.toast_login_has_expired), Toast.LENGTH_SHORT).show();
        } else {
            showStatusCodeToast(status);
        }
    }

    /**
     * 提交新建的区域
     */
    @Override
    public void onItemMoved(View view, int type, String name, int lengthCm, int widthCm, float topCm,
                            float leftCm) {
        // Kept so handleCreateResult can reset the label's Z once the server accepts the new zone.
        // The arguments go to the view model unchanged.
        createView = view;
        disposables.add(viewModel.addInterferenceZone(
                type,
                name,
                lengthCm,
                widthCm,
                topCm,
                leftCm));
    }

    /**
     * 按长宽调整区域视图的尺寸，不超出覆盖范围
     */
    @Override
    public void onItemClick(View view, int lengthCm, int widthCm) {
        // Each dimension is checked on its own against the coverage area. The new right edge (x
        // plus widthCm/2 dp) must not pass baseX plus 50·positionX + 50·positionY dp, and the new
        // bottom (y plus lengthCm/2 dp) must not pass 50·zoneHeight dp. A dimension that fails
        // keeps its old size.
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            float getWidth = 100.0f * (float) viewModel.getPositionX() / 2.0f + 100.0f * (float) viewModel.getPositionY() / 2.0f;
            getWidth = DimensionUtils.dpToPx(getWidth) + baseX;
            float v = ((float) widthCm) / 2f;
            float getLeft = DimensionUtils.dpToPx(v);
            getLeft = getLeft + view.getX();
            float getHeight = (100*((float) viewModel.getZoneHeight())/2);
            getHeight = DimensionUtils.dpToPx(getHeight);
            float v1 = ((float) lengthCm) / 2f;
            float getTop = DimensionUtils.dpToPx(v1);
            getTop = getTop + view.getY();
            // Example: with zoneHeight 3 the limit is 150 dp. At y 0, a lengthCm of 280 gives 140
            // dp and is applied, while 320 gives 160 dp and is ignored.
            if (getTop <= getHeight){
                layoutParams.height = (int) (DimensionUtils.dpToPx(((float) lengthCm)/2f));
            }
            if (getLeft <= getWidth){
                layoutParams.width = (int) (DimensionUtils.dpToPx(((float) widthCm)/2f));
            }
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }
    }

    @Override
    public void onItemLongClick(View view, String zoneName) {
        // The view must be a LinearLayout whose first child is the name TextView, as built by
        // addAreaLabel and addPlaceholderLabel. Any other view type makes the cast throw.
        if (view != null){
            LinearLayout linearLayout = (LinearLayout) view;
            View myView = linearLayout.getChildAt(0);
            if (myView instanceof TextView){
                ((TextView) myView).setText(zoneName);
            }
            view.requestLayout();
        }
    }

    /**
     * 根据配置信息渲染已有干扰区域，并区分越界状态
     */
    public final void addZoneView(int index, int total, int frequencyType, int leftCm, int topCm, int widthCm, int lengthCm,
                            String zoneName, String zoneId, boolean createView) {
        // Builds one list row and one canvas rectangle per zone. The row's delete, update and
        // swipe listeners capture this zone's values in their lambdas.
        View show = LayoutInflater.from(this).inflate(R.layout.view_ce_hua_delete, binding.layoutAllQuYu, false);
        View areaLabel = addAreaLabel(leftCm, topCm, widthCm, lengthCm, zoneName);

        TextView mTvQuYuName = show.findViewById(R.id.tv_qu_yu_name);
        mTvQuYuName.setText(zoneName);
        TextView mTvLengthAndWidth = show.findViewById(R.id.tv_length_and_width);
        // Width comes first, so a zone 120 cm wide and 80 cm long reads 120*80cm.
        mTvLengthAndWidth.setText(widthCm + "*" + lengthCm + "cm");
        View mViewLineBetween = show.findViewById(R.id.view_line_between);
        LinearLayout mLayoutDelete = show.findViewById(R.id.layout_delete);
        mLayoutDelete.setOnClickListener(v -> deleteZone(zoneId, v));
        // Row corners depend on position. A single row gets the fully rounded shape. Otherwise the
        // first row gets the top shape, the last gets the bottom shape and loses its divider, and
        // the rest get the centre shape; for 3 rows that is top, centre, bottom.
        if (total != 1) {
            if (index == 0) {
                mLayoutDelete.setBackgroundResource(R.drawable.shape_leida_ganrao_list_top);
            } else if (index == total-1) {
                mLayoutDelete.setBackgroundResource(R.drawable.shape_leida_ganrao_list_bottom);
                mViewLineBetween.setVisibility(View.GONE);
            } else {
                mLayoutDelete.setBackgroundResource(R.drawable.shape_leida_ganrao_list_center);
            }
        } else {
            mLayoutDelete.setBackgroundResource(R.drawable.shape_leida_ganrao_list_top_bottom);
            mViewLineBetween.setVisibility(View.GONE);
        }
        ImageView mImgUpDate = show.findViewById(R.id.img_update);
        // Here createView is the boolean parameter, not the field. True marks a zone outside the
        // margins: its row is greyed out and gets no update listeners, while delete stays wired.
        if (!createView) {
            LinearLayout mLayoutUpdate = show.findViewById(R.id.layout_update);
            mLayoutUpdate.setOnClickListener(v -> launchUpdateDialog(
                    this, areaLabel, widthCm, lengthCm, zoneName, frequencyType, zoneId, v
            ));
            SwipeDeleteView mSwipeDeleteView = show.findViewById(R.id.swipe_delete_view);
            mSwipeDeleteView.setOnClickListener(v -> showUpdateDialogOnClick(
                    areaLabel, widthCm, lengthCm, zoneName, frequencyType, zoneId, v
            ));
        } else {
            mTvQuYuName.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_set_to_gray, null));
            mTvLengthAndWidth.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_set_to_gray, null));
            mImgUpDate.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.color_set_to_gray, null));
        }
        binding.layoutAllQuYu.addView(show);
    }

    /**
     * 添加两侧与中心的网格视图
     */
    public final void addBoundaryViews() {
        // Two 12.5 × 300 dp grid strips are pinned to the left and right edges of layoutMaximum,
        // and a 350 × 300 dp grid is centred between them.
        GridLineView mGridLineView1 = new GridLineView(this);
        RelativeLayout.LayoutParams mLayoutParams1 = new RelativeLayout.LayoutParams((int) DimensionUtils.dpToPx(12.5f), (int) DimensionUtils.dpToPx(300));
        mLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mGridLineView1.setLayoutParams(mLayoutParams1);
        binding.layoutMaximum.addView(mGridLineView1);

        GridLineView mGridLineView2 = new GridLineView(this);
        RelativeLayout.LayoutParams mLayoutParams2 = new RelativeLayout.LayoutParams((int) DimensionUtils.dpToPx(12.5f), (int) DimensionUtils.dpToPx(300));
        mLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mGridLineView2.setLayoutParams(mLayoutParams2);
        binding.layoutMaximum.addView(mGridLineView2);
        // 中心区域
        GridCellView mGridCellView = new GridCellView(this);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams((int) DimensionUtils.dpToPx(350), (int) DimensionUtils.dpToPx(300));
        mLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mGridCellView.setLayoutParams(mLayoutParams);
        binding.layoutMaximum.addView(mGridCellView);
    }

    /**
     * 绘制雷达覆盖范围的白色背景区域，并记录其左侧起点
     */
    public final void addCoverageArea() {
        // Example: positionX 1.5, positionY 2 and zoneHeight 3 give leftWidth 150, rightWidth 200
        // and len 300. So left is 187.5 − 75 = 112.5 dp, the width is 75 + 100 = 175 dp and the
        // height is 150 dp.
        float leftWidth = 100f * (float) viewModel.getPositionX();
        float rightWidth = 100f * (float) viewModel.getPositionY();
        float len = 100f * (float) viewModel.getZoneHeight();
        float left = (designHeight / 2.0f) - leftWidth / 2.0f;
        float top = 0;
        float width_w = rightWidth / 2.0f + (leftWidth / 2.0f);
        float height = len / 2.0f;

        int top_w = (int) DimensionUtils.dpToPx(top);
        // The int casts drop fractions of a dp before conversion, so a width of 112.5 would become
        // 112.
        int width_h = (int) DimensionUtils.dpToPx((int)width_w);
        int height_h = (int) DimensionUtils.dpToPx((int)height);
        // baseX is converted from the unrounded left value. The other methods treat it as the
        // coverage area's left boundary.
        baseX = (int) DimensionUtils.dpToPx(left);

        // This rectangle goes into layoutMaximum, which applyDeviceSettings never clears. It
        // therefore keeps the size drawn from the intent extras.
        View mView = new View(this);
        mView.setBackgroundColor(Color.parseColor("#ffffff"));

        // 创建RelativeLayout.LayoutParams并设置宽高
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width_h,
                height_h
        );
        // 设置topMargin，这将在垂直方向上应用
        params.topMargin = top_w;
        params.leftMargin = baseX;

        // 将View及其LayoutParams添加到RelativeLayout中
        binding.layoutMaximum.addView(mView, params);
    }

    public View addAreaLabel(float left, float top, int width, int len, String zoneName) {
        // Integer truncation: a length of 75 cm becomes 37 dp, not 37.5.
        int newLen = (int) (len/2f);
        int newWidth = (int) (width/2f);
        // 获取布局宽度
        int realContainerWidth = binding.layoutMaximumChild.getWidth();

        // 区域尺寸
        int length = (int) DimensionUtils.dpToPx(newLen);
        int widths = (int) DimensionUtils.dpToPx(newWidth);

        // x is measured from the container's horizontal centre, so a negative left places the zone
        // left of centre. Example: left −60 and top 40 put the label at dpToPx(−30) plus half the
        // container width, and dpToPx(20) down.
        float fixedLeft = DimensionUtils.dpToPx(left/2f);
        float fixedTop = DimensionUtils.dpToPx(top / 2f);

        LinearLayout mView = new LinearLayout(this);
        mView.setOrientation(LinearLayout.VERTICAL); // 设置垂直排列
        mView.setGravity(Gravity.CENTER); // 内容居中
        // 设置 LinearLayout 的位置
        mView.setX(fixedLeft + (realContainerWidth/2));
        mView.setY(fixedTop);
        mView.setBackgroundColor(getResources().getColor(R.color.color_leida_new_area, null));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                widths,
                length
        );

        // 添加 TextView 到 LinearLayout
        TextView mTextView = new TextView(this);
        mTextView.setText(zoneName);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTextView.setTextColor(getResources().getColor(R.color.color_leida_new_area_text, null));
        mTextView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        mView.addView(mTextView);

        // 将 LinearLayout 添加到父布局
        binding.layoutMaximumChild.addView(mView, params);

        // Returned so addZoneView can pass the same rectangle to the update dialog.
        return mView;
    }

    /**
     * 提交区域的修改
     */
    @Override
    public void onDrag(View view, String zoneId, int frequencyType, String zoneName, int lengthCm, int widthCm, float topCm, float leftCm) {
        // Kept so handleUpdateResult can reset the label's Z after a successful edit.
        updateView = view;
        disposables.add(viewModel.editInterferenceZone(
                zoneId,
                frequencyType,
                zoneName,
                lengthCm,
                widthCm,
                topCm,
                leftCm));
    }

    /**
     * Starts at the coverage area's top-left corner (baseX, 0) with zero size and no text. It
     * becomes visible only once something sets its layout size, as onItemClick and onItemSwipe do
     * for the view they receive.
     */
    public View addPlaceholderLabel(){
        LinearLayout mView = new LinearLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                0,
                0
        );
        mView.setLayoutParams(params);
        mView.setOrientation(LinearLayout.VERTICAL); // 设置垂直排列
        mView.setX(baseX);
        mView.setY(0);
        mView.setGravity(Gravity.CENTER); // 内容居中
        mView.setBackgroundColor(getResources().getColor(R.color.color_leida_new_area, null));

        // 添加 TextView 到 LinearLayout
        TextView mTextView = new TextView(this);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTextView.setTextColor(getResources().getColor(R.color.color_leida_new_area_text, null));
        mTextView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        mView.addView(mTextView);

        binding.layoutMaximumChild.addView(mView);

        return mView;
    }

    /**
     * 关闭弹窗后移除临时视图并刷新区域列表
     */
    @Override
    public void onClosePage(View view) {
        // Removes the view handed back from the zone canvas, then reloads device info, which
        // rebuilds the zones through applyDeviceSettings.
        binding.layoutMaximumChild.removeView(view);
        // 区域列表
        disposables.add(viewModel.fetchAppFind());
    }


    @Override
    public void onLeidaNewAreaDown(View editText) {
        if (editText != null) {
            // Moves the view 5 dp down only if its bottom edge would stay within 50·zoneHeight dp.
            // With zoneHeight 3 (150 dp), a 40 dp tall view at 110 dp stays put, since 110 + 40 +
            // 5 = 155.
            float height = 100f * (float) viewModel.getZoneHeight();
            float getHeight = height/2f;
            getHeight = DimensionUtils.dpToPx(getHeight);
            float getTop = DimensionUtils.dpToPx(5);
            float getHeightTwo = editText.getHeight();

            if ((editText.getY() + getHeightTwo + getTop) <= getHeight) {
                editText.setY(editText.getY()+getTop);
                editText.requestLayout();
            }
        }
    }

    @Override
    public void onLeidaNewAreaLeft(View editText) {
        if (editText != null) {
            float getLeft = DimensionUtils.dpToPx(5);
            // Moves the view 5 dp left while its left edge is still right of baseX. The check is
            // made before the step.
            if (editText.getX() > baseX) {
                editText.setX(editText.getX()-getLeft);
                editText.requestLayout();
            }
        }
    }

    @Override
    public void onLeidaNewAreaRight(View editText) {
        if (editText != null) {
            // Moves the view 5 dp right only if its right edge would stay within the coverage
            // area's right edge, which is baseX plus 50·positionX + 50·positionY dp.
            float width = 100f * (float) viewModel.getPositionX() / 2.0f + 100f * (float) viewModel.getPositionY() / 2.0f;
            float getWidth = DimensionUtils.dpToPx(width) + baseX;
            float getLeft = DimensionUtils.dpToPx(5);
            float getWidthTwo = editText.getWidth();
            if ((editText.getX() + getWidthTwo + getLeft) <= getWidth) {
                editText.setX(editText.getX()+getLeft);
                editText.requestLayout();
            }
        }
    }

    @Override
    public void onLeidaNewAreaUp(View editText) {
        // Moves the view 5 dp up whenever its y is not exactly 0.
        if (editText != null && editText.getY() != 0) {
            float getTop = DimensionUtils.dpToPx(5);
            editText.setY(editText.getY()-getTop);
            editText.requestLayout();
        }
    }

    public final void deleteZone(String zoneId, View clickedView) {
        // The result arrives at handleDeleteResult, which reloads the zones on success.
        disposables.add(viewModel.deleteInterferenceZone(zoneId));
    }

    /**
     * Opens the edit dialog for one zone with the current container width and margins. The dialog
     * reports back to this activity through setPresenter.
     */
    public final void showUpdateDialog(View view, int mLengthCm, int mWidthCm, String zoneName, int frequencyType,String mZoneId, View clickedView) {
        int width = binding.layoutMaximumChild.getWidth();
        updateDialog = new LeidaGanRaoUpdateDialog(view, mLengthCm, mWidthCm, zoneName, frequencyType, width, mZoneId, marginLeft, marginRight, marginFront);
        updateDialog.setCancelable(false);
        updateDialog.setPresenter(this);
        updateDialog.show(getSupportFragmentManager(), "leidaGanRaoUpdateDialog");
    }

    /**
     * Builds the same dialog as showUpdateDialog. This path is taken when the row's swipe view is
     * tapped; the update button goes through launchUpdateDialog.
     */
    public final void showUpdateDialogOnClick(View view, int mLengthCm, int mWidthCm, String zoneName, int frequencyType, String mZoneId, View clickedView){
        int width = binding.layoutMaximumChild.getWidth();
        updateDialog = new LeidaGanRaoUpdateDialog(view, mLengthCm, mWidthCm, zoneName, frequencyType, width, mZoneId, marginLeft, marginRight, marginFront);
        updateDialog.setCancelable(false);
        updateDialog.setPresenter(this);
        updateDialog.show(getSupportFragmentManager(), "leidaGanRaoUpdateDialog");
    }

    /**
     * Static wrapper that forwards to the given activity's showUpdateDialog.
     */
    public static void launchUpdateDialog(LeidaGanRaoActivity activity, View view, int mLengthCm, int mWidthCm,
                                          String zoneName, int frequencyType, String mZoneId, View clickedView) {
        activity.showUpdateDialog(view, mLengthCm, mWidthCm, zoneName, frequencyType, mZoneId, clickedView);
    }

    @Override
    public void onItemSwipe(View view, int len, int width) {
        // Uses the same bounds as onItemClick. In addition, each dimension that is applied is
        // posted in cm on the default EventBus, as a GanRaoLenEvent for length and a
        // GanRaoWidthEvent for width. Rejected dimensions post nothing.
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            float getWidth = 100.0f * (float) viewModel.getPositionX() / 2.0f + 100.0f * (float) viewModel.getPositionY() / 2.0f;
            getWidth = DimensionUtils.dpToPx(getWidth) + baseX;
            float v = ((float) width) / 2f;
            float getLeft = DimensionUtils.dpToPx(v);
            getLeft = getLeft + view.getX();
            float getHeight = (100*((float) viewModel.getZoneHeight())/2);
            getHeight = DimensionUtils.dpToPx(getHeight);
            float v1 = ((float) len) / 2f;
            float getTop = DimensionUtils.dpToPx(v1);
            getTop = getTop + view.getY();
            if (getTop <= getHeight) {
                layoutParams.height = (int) (DimensionUtils.dpToPx(((float) len)/2f));
                EventBus.getDefault().post(new GanRaoLenEvent(len));
            }
            if (getLeft <= getWidth) {
                layoutParams.width = (int) (DimensionUtils.dpToPx(((float) width)/2f));
                EventBus.getDefault().post(new GanRaoWidthEvent(width));
            }
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }
    }

    /**
     * 将雷达对齐参数应用到页面并渲染区域列表
     */
    public final void applyDeviceSettings(DeviceAppFind deviceAppFind) {
        // 更新雷达边距参数
        double mMarginRight = deviceAppFind.getMarginRight();
        // Uses the same crosswise mapping as onCreate, so the bounds in onItemClick, onItemSwipe
        // and the nudge callbacks follow the latest device info.
        viewModel.setPositionY(mMarginRight);
        double mMarginLeft = deviceAppFind.getMarginLeft();
        viewModel.setPositionX(mMarginLeft);
        double mInstallHeight = deviceAppFind.getInstallHeight();
        viewModel.setZoneWidth(mInstallHeight);
        double mMarginFront = deviceAppFind.getMarginFront();
        viewModel.setZoneHeight(mMarginFront);
        // Rounded to whole hundredths, so 1.234 becomes 123.
        marginLeft = (int) Math.round(mMarginLeft * 100);
        marginRight = (int) Math.round(mMarginRight * 100);
        marginFront = (int) Math.round(mMarginFront * 100);
        // 显示列表
        DeviceAppFind.InterferenceZone[] interferenceZone = deviceAppFind.getInterferenceZone();
        // A null zone array leaves the existing list and rectangles in place. An empty array
        // clears both and adds nothing.
        if (interferenceZone != null) {
            binding.layoutAllQuYu.removeAllViews();
            // Only the two zone containers are cleared. The coverage rectangle and grids were
            // added to layoutMaximum, so they stay.
            binding.layoutMaximumChild.removeAllViews();
            int total = interferenceZone.length;
            for (int i = 0; i < interferenceZone.length; i++) {
                DeviceAppFind.InterferenceZone zone = interferenceZone[i];
                int width = zone.getWidth();
                int height = zone.getHeight();
                String name = zone.getName();
                int x = zone.getX();
                int y = zone.getY();
                int frequencyType = zone.getType();
                String zoneID = zone.getZoneId();
                // 区域超出雷达左右边距或正前方范围时，设为不可编辑
                boolean s = false;
                // Compares how far x lies left of centre with the left margin, so a zone extending left
                // of centre is checked against the left margin. x + width is checked against the
                // right margin and y + height against the front range.
                int moveX = 0;
                if (x < 0){
                    moveX = -x;
                }
                // Example: with margins 150, 200 and 300, x −160 gives moveX 160 > 150, and x 50
                // with width 160 reaches 210 > 200, so both zones are greyed. A zone at x −100
                // with width 250, y 0 and height 300 passes all three checks.
                if (marginLeft < moveX || (x+width) > marginRight || (y+height) > marginFront){
                    s = true;
                }
                addZoneView(
                        i, total,
                        frequencyType, x, y, width, height, name, zoneID, s);
            }
        }
    }
}
