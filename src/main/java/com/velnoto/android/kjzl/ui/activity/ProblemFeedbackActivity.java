/*
 * Collects a problem report, either about a chosen home device (mode 1) or about the app (mode 2),
 * with optional images, and sends it through ProblemFeedbackViewModel. Click handlers start
 * view-model requests. The LiveData observers registered in initViewModel receive the results:
 * device models open a type dialog, and device lists fill deviceList. The three dialogs report
 * choices back through onSelect, onPair and onSubmit. On submit, a pool thread asks for one
 * presigned URL per selected image, and each response starts an upload; once the upload count
 * matches the selection, the comma-joined object keys go to submitFeedback. The chosen home,
 * model, device and image keys live in the activity's public fields, which these callbacks share.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityProblemFeedbackBinding;
import com.velnoto.android.kjzl.logic.model.data.Presigned2Urls;
import com.velnoto.android.kjzl.ui.dialog.FeedbackDeviceListDialog;
import com.velnoto.android.kjzl.ui.dialog.FeedbackDeviceTypeDialog;
import com.velnoto.android.kjzl.ui.dialog.FeedbackFamilyNameDialog;
import com.velnoto.android.kjzl.ui.viewmodel.ProblemFeedbackViewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;

import json.JsonArray;
import json.ApiResponse;

import app.common.DeviceNames;
import app.common.ImageUtils;
import app.common.PictureImageEngine;
import app.common.ThreadPoolManager;
import app.common.UriFileUtils;
import app.listener.PairCallback;
import app.listener.SelectCallback;
import app.listener.SubmitCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the three dialog callback interfaces so the family, type and device dialogs can hand
 * the user's choice straight back after setListener(this).
 */
public class ProblemFeedbackActivity extends BaseActivity implements SelectCallback, PairCallback, SubmitCallback {
    // 数据绑定：当前页的完整布局视图
    public ActivityProblemFeedbackBinding binding;
    // 缓存选中家庭ID，用于后续加载设备/提交带上 homeId
    public String familyName = "";
    // 已选设备型号（用于查询设备列表）
    public String deviceType = "";
    // 当前选中设备ID，作为提交反馈的 deviceId
    public String deviceId = "";
    // 已选设备序列号（sn），提交反馈使用 deviceSn
    public String deviceSn = "";
    // 反馈模式：1=设备反馈（需要选择家庭/设备），2=APP反馈（基础反馈，不需要设备）
    public int feedbackMode = 1;
    // 当前选中的设备列表（用于“选择设备”弹窗），每项是 Map：deviceName、deviceSn、deviceId
    public List<Map<String, String>> deviceList;
    // 图片上传成功后返回的对象 Key 列表，用于提交反馈时携带
    public List<String> uploadedKeys;
    // 用户在相册中已选择的图片（可多选）
    public List<LocalMedia> selectedMedia;
    // 本次已上传完成的图片数量，用于判断是否可以提交反馈
    public int uploadCount = 0;

    /**
     * Created in initViewModel; besides running requests it holds the two intent extras read in
     * onCreate, which submitFeedback and requestPresignedUrl read back through its getters.
     */
    public ProblemFeedbackViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProblemFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Created once here; later code only clears, refills or removes from these lists and never
        // replaces them.
        deviceList = new ArrayList<>();
        uploadedKeys = new ArrayList<>();
        selectedMedia = new ArrayList<>();

        initViewModel();

        // The "userId" extra is stored as the view model's device SN and the "nickName" extra as
        // its device ID; requestPresignedUrl sends the former with each upload request and
        // submitFeedback sends the latter as its second argument.
        String userId = getIntent().getStringExtra("userId");
        viewModel.setDeviceSn(userId);

        String nickName = getIntent().getStringExtra("nickName");
        viewModel.setDeviceId(nickName);

        bindClickListeners();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ProblemFeedbackViewModel.class);

        // Each observer handles one request type; LiveData delivers on the main thread, so these
        // handlers can update views directly.
        viewModel.getDeviceModelResult().observe(this, this::onDeviceTypesLoaded);
        viewModel.getDeviceAppResult().observe(this, this::onDeviceListLoaded);
        viewModel.getPresigned2Urls().observe(this, this::onPresignedUrlsReceived);
        viewModel.getUploadHeadResult().observe(this, this::onImageUploaded);
        viewModel.getFeedbackAddResult().observe(this, this::onFeedbackSubmitted);
    }

    private void bindClickListeners() {
        binding.backLayout.setOnClickListener(this::onBackClick);

        // 模式切换按钮（1=设备反馈，2=APP反馈）
        binding.deviceProFeedLayout.setOnClickListener(this::selectModeOne);
        binding.appProFeedLayout.setOnClickListener(this::selectModeTwo);

        binding.myFeedbackText.setOnClickListener(this::openMyFeedback);

        // 家庭、设备类型、设备选择
        binding.familyNameLayout.setOnClickListener(this::showFamilyNameDialog);
        // The type row opens no dialog by itself: it requests the model list, and
        // onDeviceTypesLoaded shows the dialog once that response succeeds.
        binding.deviceTypeLayout.setOnClickListener(this::loadDeviceList);
        binding.selDeviceLayout.setOnClickListener(this::showDeviceListDialog);

        // 申请存储权限后打开相册选择图片
        binding.photoAddImage.setOnClickListener(this::onAddImageClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    /**
     * 选择家庭后回调
     * 将homeName在UI展示，homeId用于后续查询设备与提交
     * 清空已选类型与设备
     */
    @Override
    public void onSelect(String homeName, String homeId) {
        // familyName holds the home ID, which onPair and submitFeedback send; only the home name
        // is displayed.
        familyName = homeId;
        binding.familyNameText.setText(homeName);

        // A new home invalidates the chosen type and device, so their texts are cleared and
        // deviceList emptied; a type must be picked again to refetch devices.
        deviceType = "";
        binding.deviceTypeText.setText("");

        deviceList.clear();
        binding.deviceNameText.setText("");
    }

    /**
     * 选择设备类型（模式1）
     */
    @Override
    public void onPair(String deviceTypeName, String deviceModel) {
        // deviceType keeps the model value, which onDeviceTypesLoaded compares against to mark the
        // current choice.
        deviceType = deviceModel;
        binding.deviceTypeText.setText(deviceTypeName);

        String homeId = familyName;
        // Devices are fetched only once a home is chosen; the result arrives in onDeviceListLoaded
        // and refills deviceList, and without a home the list stays as it was.
        if (!homeId.isEmpty()) {
            disposables.add(viewModel.queryDeviceApps(deviceModel, homeId));
        }

        // A new type invalidates the earlier device, so its ID and shown name are cleared and
        // submit validation requires picking a device again.
        deviceId = "";
        binding.deviceNameText.setText("");
    }

    /**
     * 设备列表弹窗选中设备后回调（模式1）
     */
    @Override
    public void onSubmit(String deviceTypeName, String deviceName, String deviceSn) {
        // The dialog's first argument is stored as deviceId, the value showDeviceListDialog passes
        // back to the dialog as the current selection.
        deviceId = deviceTypeName;
        this.deviceSn = deviceSn;
        binding.deviceNameText.setText(deviceName);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void selectModeOne(View view) {
        // Mode 1 shows the home/type/device section, and submitting then requires all three names
        // to be displayed.
        feedbackMode = 1;

        binding.deviceProFeedLayout.setBackgroundResource(R.drawable.four_selected_true);
        binding.deviceProFeedText.setTextColor(Color.parseColor("#ffffff"));

        binding.appProFeedLayout.setBackground(null);
        binding.appProFeedText.setTextColor(Color.parseColor("#666666"));

        binding.deviceProblemLayout.setVisibility(View.VISIBLE);
    }

    private void selectModeTwo(View view) {
        // Mode 2 hides the device section and makes submitFeedback call submitBasicFeedback, which
        // carries no home or device fields; earlier choices stay in the fields.
        feedbackMode = 2;

        binding.appProFeedLayout.setBackgroundResource(R.drawable.four_selected_true);
        binding.appProFeedText.setTextColor(Color.parseColor("#ffffff"));

        binding.deviceProFeedLayout.setBackground(null);
        binding.deviceProFeedText.setTextColor(Color.parseColor("#666666"));

        binding.deviceProblemLayout.setVisibility(View.GONE);
    }

    private void openMyFeedback(View v) {
        startActivity(new Intent(ProblemFeedbackActivity.this, MyFeedbackActivity.class));
    }

    private void showFamilyNameDialog(View view) {
        // Passes the current home ID to the dialog; the user's choice comes back through onSelect.
        FeedbackFamilyNameDialog dialogFragment = new FeedbackFamilyNameDialog(familyName);
        dialogFragment.setCancelable(true);
        dialogFragment.setListener(ProblemFeedbackActivity.this);
        dialogFragment.show(getSupportFragmentManager(), "feedback_family_name_dialog");
    }

    private void loadDeviceList(View v) {
        disposables.add(viewModel.queryDeviceModels());
    }

    private void showDeviceListDialog(View view) {
        // Passes the list filled by onDeviceListLoaded and the current deviceId; the choice
        // returns through onSubmit, and before any type is picked the list is empty.
        FeedbackDeviceListDialog dialogFragment = new FeedbackDeviceListDialog(deviceList, deviceId);
        dialogFragment.setCancelable(true);
        dialogFragment.setListener(ProblemFeedbackActivity.this);
        dialogFragment.show(getSupportFragmentManager(), "feedback_device_list_dialog");
    }

    private void onAddImageClick(View view) {
        checkPermissionAndOpenGallery();
    }

    private void onSubmitClick(View view) {
        // Validation reads the displayed texts rather than the fields, so a home, type or device
        // counts as chosen only while its name is shown.
        if (feedbackMode == 1) {
            // 设备反馈：必须选择家庭、设备类型和设备
            if (binding.familyNameText.getText().toString().trim().length() == 0) {
                Toast.makeText(this, getString(R.string.toast_select_a_family), Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.deviceTypeText.getText().toString().trim().length() == 0) {
                Toast.makeText(this, getString(R.string.toast_select_device_type), Toast.LENGTH_SHORT).show();
                return;
            }
            String deviceName = binding.deviceNameText.getText().toString().trim();
            if (deviceName.length() == 0) {
                Toast.makeText(this, getString(R.string.toast_select_device), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (binding.contentEdit.getText().toString().trim().length() == 0) {
            Toast.makeText(this, getString(R.string.toast_enter_question), Toast.LENGTH_SHORT).show();
            return;
        }

        // Each submit starts a new upload round, so keys and counts from earlier rounds are dropped.
        uploadedKeys.clear();
        uploadCount = 0;
        // 放到子线程处理图片上传，避免阻塞 UI 线程，可以多图上传
        ThreadPoolManager.getInstance().execute(() -> uploadSelectedMedia());
    }

    /**
     * 若未选择图片，则直接提交反馈，不带图片Keys
     */
    private void submitWithoutImages() {
        // An empty key string means no images; uploadSelectedMedia posts this call to the UI
        // thread because it runs on a pool thread.
        submitFeedback("");
    }

    private void checkPermissionAndOpenGallery() {
        // 不同系统版本对媒体权限要求不同，Android 13+(API 33) 使用媒体分类权限
        final String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }

        // Only the first entry is checked, READ_MEDIA_IMAGES on API 33 and newer and
        // READ_EXTERNAL_STORAGE otherwise; the full array is still requested with code 101, which
        // onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 101);
        } else {
            openGallery3();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The gallery opens only when the first requested permission was granted; a denial, an
        // empty result or another request code shows the rationale toast instead.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery3();
        } else {
            Toast.makeText(this, getString(R.string.storage_permission_rationale), Toast.LENGTH_LONG).show();
        }
    }

    private void openGallery3() {
        // Picker setup: up to 6 JPEG or PNG images, no GIF or WebP, size limits of 6291456 bytes
        // (6 MiB) and 5242880 bytes (5 MiB), with the current selection passed in as the starting
        // selection.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureImageEngine.getInstance())
                .setMaxSelectNum(6)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setQueryOnlyMimeType("image/jpeg", "image/png")
                .isGif(false)
                .isWebp(false)
                .setCameraImageFormat(".jpeg")
                .setFilterMaxFileSize(6291456L)
                .setSelectMaxFileSize(5242880L)
                .setSelectedData(selectedMedia)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The picker returns the whole selection, so the old list, keys and
                        // previews are discarded and rebuilt from result.
                        selectedMedia.clear();
                        uploadedKeys.clear();
                        binding.imgListLayout.removeAllViews();
                        selectedMedia.addAll(result);

                        for (int i = 0; i < result.size(); i++) {
                            LocalMedia media = result.get(i);
                            // Missing dimensions are read from the file so later code sees the
                            // image's real width and height.
                            if (media.getWidth() == 0 || media.getHeight() == 0) {
                                MediaExtraInfo info = MediaUtils.getImageSize(ProblemFeedbackActivity.this, media.getPath());
                                media.setWidth(info.getWidth());
                                media.setHeight(info.getHeight());
                            }
                            String filePath = media.getRealPath();
                            String mimeType = media.getMimeType();

                            // 根据路径获取图片 Uri 并加载预览图
                            Uri imgUri = ImageUtils.getImageUri(ProblemFeedbackActivity.this, filePath);
                            Bitmap bitmap = ImageUtils.loadBitmap(ProblemFeedbackActivity.this, imgUri);
                            // The real path is the preview's key, so its delete button can find
                            // the matching LocalMedia.
                            addPreviewImage(bitmap, filePath);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 动态添加预览视图并绑定删除点击
     */
    public final void addPreviewImage(Bitmap bitmap, String key) {
        // Inflated with attachToRoot false so it can be inserted at a chosen index below.
        View rootView = LayoutInflater.from(this).inflate(R.layout.list_feedback_add_img, binding.imgListLayout, false);
        ImageView imgView = rootView.findViewById(R.id.img_feedback);
        imgView.setImageBitmap(bitmap);

        LinearLayout delLayout = rootView.findViewById(R.id.layout_photo_key_del);
        delLayout.setOnClickListener(v -> {
            // Removes only the first item whose real path matches the key, then the preview;
            // uploadedKeys is left alone because each submit clears it.
            for (LocalMedia m : selectedMedia) {
                if (key.equals(m.getRealPath())) {
                    selectedMedia.remove(m);
                    break;
                }
            }
            binding.imgListLayout.removeView(rootView);
        });

        // Inserts before the last child: with 2 children the index is 1, so the new preview goes
        // in front of the last view; after removeAllViews the index is -1, which addView treats as
        // append.
        int index = binding.imgListLayout.getChildCount() - 1;
        binding.imgListLayout.addView(rootView, index);
    }

    /**
     * 将选中图片逐个做上传逻辑
     * 遍历 selectedMedia；补齐尺寸信息；调用 requestPresignedUrl(...) 申请直传凭证；接口成功后会自动触发 uploadImageToUrl(...) 上传；
     * 上传成功后会回调统计 uploadCount,逐步完成全部图片
     */
    public final void uploadSelectedMedia() {
        try {
            // Runs on a pool thread; each image gets its own presigned-URL request, spaced 1500 ms
            // apart, so 3 images take about 4.5 s to dispatch, and with none selected the feedback
            // is submitted at once on the UI thread.
            if (selectedMedia.size() > 0) {
                for (int i = 0; i < selectedMedia.size(); i++) {
                    LocalMedia media = selectedMedia.get(i);
                    if (media.getWidth() == 0 || media.getHeight() == 0) {
                        MediaExtraInfo imageSize = MediaUtils.getImageSize(ProblemFeedbackActivity.this, media.getPath());
                        media.setWidth(imageSize.getWidth());
                        media.setHeight(imageSize.getHeight());
                    }
                    String path = media.getRealPath();
                    String mimeType = media.getMimeType();
                    requestPresignedUrl(mimeType, path);
                    // An interrupt during this sleep ends the loop, and the remaining images then
                    // get no request.
                    Thread.sleep(1500);
                }
            } else {
                runOnUiThread(this::submitWithoutImages);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收后端返回的预签名上传地址，记录第一项的对象 Key，并上传对应图片
     */
    public final void onPresignedUrlsReceived(Presigned2Urls presigned2Urls) {
        // Only the first presigned entry is used; its key joins uploadedKeys in response order,
        // and the path and MIME type carried with it pick the file to send.
        String objectKey = presigned2Urls.getPresignedUrls()[0].getObjectKey();
        uploadedKeys.add(objectKey);
        String url = presigned2Urls.getPresignedUrls()[0].getUrl();
        String filePath = presigned2Urls.getPresignedUrls()[0].getRealPath();
        String mimeType = presigned2Urls.getPresignedUrls()[0].getMimeType();
        uploadImageToUrl(url, mimeType, filePath);
    }

    private void onImageUploaded(ApiResponse data) {
        // Each upload result counts once, and the toast shows the running count, e.g. 2 after the
        // second image.
        uploadCount++;
        String prompt = getString(R.string.image_upload_prompt, "" + uploadCount);
        Toast.makeText(this, prompt, Toast.LENGTH_SHORT).show();

        // When the count equals the selection size, the keys are joined with commas, so [a, b, c]
        // becomes "a,b,c", and submitted; the count restarts at 0 for the next round.
        if (uploadCount == selectedMedia.size()) {
            uploadCount = 0;
            StringBuilder keysBuilder = new StringBuilder();
            for (int i = 0; i < uploadedKeys.size(); i++) {
                keysBuilder.append(uploadedKeys.get(i));
                if (i != uploadedKeys.size() - 1) {
                    keysBuilder.append(",");
                }
            }
            submitFeedback(keysBuilder.toString());
        }
    }

    /**
     * 提交反馈结果：成功则清空图片 Key 并关闭页面，随后按状态码提示
     */
    private void onFeedbackSubmitted(ApiResponse data) {
        String code = data.getString("code");
        // The activity closes only on a success code, while the status toast is shown for every
        // code, success included.
        if (isSuccessCode(code)) {
            uploadedKeys.clear();
            finish();
        }
        showStatusCodeToast(code);
    }

    /**
     * 校验输入后按反馈模式提交内容、联系方式、设备信息和图片 Key
     */
    public final void submitFeedback(String imgNames) {
        // Inputs are validated again because this also runs after the uploads finish, by which
        // time the user may have edited them.
        String message = binding.contentEdit.getText().toString().trim();
        String Phone = binding.contactEdit.getText().toString().trim();
        String deviceBrand = DeviceNames.getDeviceMarketName();
        String systemInfo = Build.VERSION.RELEASE;

        if (message.length() == 0) {
            Toast.makeText(this, getString(R.string.toast_enter_question), Toast.LENGTH_SHORT).show();
            return;
        }

        if (feedbackMode == 1) {
            if (binding.familyNameText.getText().toString().trim().length() == 0) {
                Toast.makeText(this, getString(R.string.toast_select_a_family), Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.deviceTypeText.getText().toString().trim().length() == 0) {
                Toast.makeText(this, getString(R.string.toast_select_device_type), Toast.LENGTH_SHORT).show();
                return;
            }

            String deviceName = binding.deviceNameText.getText().toString().trim();
            if (deviceName.length() == 0) {
                Toast.makeText(this, getString(R.string.toast_select_device), Toast.LENGTH_SHORT).show();
                return;
            }

            // Mode 1 sends the home ID held in familyName, plus the SN and device ID from the
            // device dialog and the displayed device name; a mode other than 1 or 2 sends nothing.
            disposables.add(viewModel.submitFeedback(feedbackMode, viewModel.getDeviceId(), Phone, familyName, deviceSn, deviceId, deviceName, deviceBrand, systemInfo, imgNames, message));
        } else if (feedbackMode == 2) {
            disposables.add(viewModel.submitBasicFeedback(feedbackMode, viewModel.getDeviceId(), Phone, deviceBrand, systemInfo, imgNames, message));
        }
    }

    /**
     * 上传逻辑
     */
    public final void uploadImageToUrl(String uploadUrl, String mimeType, String filePath) {
        // Returns without uploading when the path gives no usable Uri, so no upload result arrives
        // for this file.
        Uri imgUrl = ImageUtils.getImageUri(this, filePath);
        if (imgUrl == null || imgUrl.getPath() == null) {
            return;
        }

        try {
            // The image is copied to the app cache through UriFileUtils and sent as the request
            // body with the given MIME type; a failure is only logged.
            RequestBody requestBody = RequestBody.create(UriFileUtils.copyUriToCache(this, imgUrl), MediaType.parse(mimeType));
            viewModel.uploadHeadImage(requestBody, uploadUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请预签名上传凭证
     */
    public final void requestPresignedUrl(String mimeType, String filePath) {
        Uri imgUrl = ImageUtils.getImageUri(this, filePath);
        if (imgUrl == null || imgUrl.getPath() == null) {
            return;
        }

        try {
            String fileName = queryDisplayName(getContentResolver(), imgUrl);
            // The extension is the text after the last dot: "IMG_01.jpg" gives "jpg", a name
            // without a dot gives the whole name, and an empty name gives "".
            String extName = fileName.substring(fileName.lastIndexOf(".") + 1);
            // A random UUID with its dashes removed, 32 hex characters, is sent as the upload ID.
            String id = UUID.randomUUID().toString().replaceAll("-", "");

            viewModel.requestUploadUrl(id, extName, mimeType, filePath, viewModel.getDeviceSn());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过内容解析器提取文件名
     */
    private String queryDisplayName(ContentResolver resolver, Uri uri) {
        // try-with-resources closes the cursor, and a null or empty cursor yields an empty name.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)) : "";
        }
    }

    private void onDeviceTypesLoaded(ApiResponse response) {
        String code = response.getString("code");

        // 接口成功时构建型号列表并弹出选择框
        if (isSuccessCode(code)) {
            // Each model becomes a map with an empty deviceName, the model and a selected flag; if
            // deviceType is "X1", only the "X1" entry gets "true".
            List<Map<String, String>> modelList = new ArrayList<>();
            JsonArray modelsArray = response.getArray("data");
            for (int i = 0; i < modelsArray.size(); i++) {
                String modelName = modelsArray.getString(i);
                Map<String, String> map = new HashMap<>();
                map.put("deviceName", ""); // 型号列表里没有名称
                map.put("deviceModel", modelName);
                // 标记已选的设备型号
                if (modelName.equals(deviceType)) {
                    map.put("selected", "true");
                } else {
                    map.put("selected", "false");
                }
                modelList.add(map);
            }
            // A new dialog is built on each successful load; on any other code nothing is shown.
            FeedbackDeviceTypeDialog dialogFragment = new FeedbackDeviceTypeDialog(modelList);
            dialogFragment.setCancelable(true);
            dialogFragment.setListener(ProblemFeedbackActivity.this);
            dialogFragment.show(getSupportFragmentManager(), "feedback_device_type_dialog");
        }
    }

    private void onDeviceListLoaded(ApiResponse response) {
        String code = response.getString("code");
        if (isSuccessCode(code)) {
            // The list is cleared only on success, so a failed request keeps the previous devices.
            deviceList.clear();
            JsonArray list = response.getArray("data");
            for (int i = 0; i < list.size(); i++) {
                ApiResponse deviceObj = list.getObject(i);
                // The server's code, name and id fields map to the deviceSn, deviceName and
                // deviceId keys described on the deviceList field.
                String deviceSn = deviceObj.getString("code");
                String deviceModel = deviceObj.getString("name");
                String deviceId = deviceObj.getString("id");
                Map<String, String> device = new HashMap<>();
                device.put("deviceName", deviceModel);
                device.put("deviceSn", deviceSn);
                device.put("deviceId", deviceId);
                deviceList.add(device);
            }
        }
    }
}
