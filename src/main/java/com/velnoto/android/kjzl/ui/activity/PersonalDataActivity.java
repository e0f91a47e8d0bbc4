/*
 * Shows and edits the user's profile: nickname, avatar, phone and email. onCreate subscribes to
 * four LiveData results of PersonalDataViewModel, sets the role row from intent extras and loads
 * the profile, whose avatar object key becomes objectKey. Changing the avatar runs as a chain: a
 * permission rationale shown once, a storage permission request, a single-image pick that stores
 * localPath and mimeType, a request for a presigned upload URL, an upload of the file to that URL,
 * and finally display of the picked image. Saving sends objectKey with the trimmed nickname, so
 * the old avatar key is kept unless a new upload has replaced it.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityPersonalDataBinding;
import com.velnoto.android.kjzl.logic.model.data.PresignedUrls;
import com.velnoto.android.kjzl.logic.model.data.UserData;
import com.velnoto.android.kjzl.ui.dialog.PermissionRationaleDialog;
import com.velnoto.android.kjzl.ui.viewmodel.PersonalDataViewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;

import app.common.ImageUtils;
import app.common.PictureImageEngine;
import app.common.PrefsStore;
import app.common.UriFileUtils;
import app.listener.StepCallback;

import json.ApiResponse;

import java.util.ArrayList;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 个人资料。
 */
public class PersonalDataActivity extends BaseActivity implements StepCallback {

    public ActivityPersonalDataBinding binding;
    public PersonalDataViewModel viewModel;

    /**
     * Holds the avatar's storage key. It is set from the profile in showUserData, replaced by the
     * presigned entry's key in onPresignedUrlsReceived, and sent with the nickname on save.
     */
    public String objectKey = "";  // 返回桶对象
    /**
     * localPath and mimeType stay empty until an image is picked in openGallery2. They are then
     * read by uploadImage, uploadToPresignedUrl and onAvatarChanged.
     */
    public String localPath = "";
    public String mimeType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonalDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Observers are attached before loadUserData is started below, so the profile result is
        // handled by showUserData.
        observeViewModel();

        // The "from" extra decides whether the role row and its divider appear; the "role" extra
        // picks which member-type label that row shows.
        boolean role = getIntent().getBooleanExtra("from", false);
        if (role) {
            binding.viewRole.setVisibility(View.VISIBLE);
            binding.layoutRole.setVisibility(View.VISIBLE);
        } else {
            binding.viewRole.setVisibility(View.GONE);
            binding.layoutRole.setVisibility(View.GONE);
        }
        boolean role1 = getIntent().getBooleanExtra("role", false);
        if (role1) {
            binding.tvRole.setText(getString(R.string.member_type1));
        } else {
            binding.tvRole.setText(getString(R.string.member_type2));
        }

        setupClickListeners();

        // 获取当前用户资料
        disposables.add(
                viewModel.loadUserData()
        );
    }

    private void setupClickListeners() {
        binding.imgBack.setOnClickListener(this::onBackClick);  // 返回
        binding.imgHead.setOnClickListener(this::onAvatarClick);  // 头像
        binding.headCiv.setOnClickListener(this::onAvatarEditClick);  // 编辑头像
        binding.btnSubmit.setOnClickListener(this::onSaveNickNameClick);  // 保存昵称
    }

    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(PersonalDataViewModel.class);
        viewModel.getPresignedUrls().observe(this, this::onPresignedUrlsReceived);
        viewModel.getUploadHeadResult().observe(this, this::onAvatarChanged);
        viewModel.getEditResult().observe(this, this::onSaveResult);
        viewModel.getUserData().observe(this, this::showUserData);
    }

    /**
     * 返回。
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 编辑头像。
     */
    private void onAvatarClick(View view) {
        // 检查是否显示过权限解释，如果没显示过（-1），则显示
        final int permissionExplanationFlag = PrefsStore.getInstance().getInt2("camera_and_storage_permission_explanation", -1);
        // The preference stays -1 until onNextStep stores 0. The rationale dialog therefore
        // appears only until the user continues past it once, and later taps go straight to the
        // permission request. onAvatarEditClick repeats this logic for the other avatar view.
        if (permissionExplanationFlag == -1) {
            // 显示解释
            showPermissionRationale();
        } else {
            // 尝试请求权限
            requestStoragePermission();
        }
    }

    private void onAvatarEditClick(View view) {
        // 检查是否显示过权限解释，如果没显示过（-1），则显示
        final int permissionExplanationFlag = PrefsStore.getInstance().getInt2("camera_and_storage_permission_explanation", -1);
        if (permissionExplanationFlag == -1) {
            // 显示解释
            showPermissionRationale();
        } else {
            // 尝试请求权限
            requestStoragePermission();
        }
    }

    /**
     * 保存昵称。
     */
    private void onSaveNickNameClick(View view) {
        String nickName = binding.editNickName.getText().toString().trim();
        // The text is trimmed, so a nickname made only of spaces counts as empty and is rejected
        // with a hint toast.
        if (nickName.length() == 0) {
            Toast.makeText(this, getString(R.string.nick_name_input_hint), Toast.LENGTH_SHORT).show();
            return;
        }

        // 调用API
        viewModel.updateProfile(this.objectKey, nickName);
    }

    /**
     * 头像更换。
     */
    private void onAvatarChanged(ApiResponse result) {
        // Runs when the upload result arrives. The response itself is not read, and the new avatar
        // is shown from the local file rather than downloaded.
        if (!this.localPath.equals("")) {
            final Uri imgUri = ImageUtils.getImageUri(this, localPath);
            Bitmap picture = ImageUtils.loadBitmap(this, imgUri);
            binding.headCiv.setImageBitmap(picture);
        }
    }

    /**
     * 保存结果。
     */
    private void onSaveResult(ApiResponse result) {
        final String status = result.getString("code");
        // The page closes only on a success code; the status toast is shown either way.
        if (isSuccessCode(status)) {
            finish();
        }
        showStatusCodeToast(status);
    }

    /**
     * 权限解释 上一步。
     */
    @Override
    public void onPrevious() {

    }

    /**
     * 权限解释 下一步。
     */
    @Override
    public void onNextStep() {
        // 记录已经显示过权限解释
        PrefsStore.getInstance().setInt("camera_and_storage_permission_explanation", 0);

        // 尝试请求权限
        requestStoragePermission();
    }

    /**
     * Chooses the permission set by API level, with READ_MEDIA_IMAGES first on 33 and above. Only
     * the first entry decides whether to ask: if it is granted the gallery opens at once,
     * otherwise the whole set is requested with code 101.
     */
    public final void requestStoragePermission() {
        // Android 13 (API 33) 及以上使用新的权限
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

        // 检查是否已有权限
        boolean hasPermission = ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            // 请求权限
            ActivityCompat.requestPermissions(this, permissions, 101);
        } else {
            // 直接打开相册
            openGallery2();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. A grant opens the gallery, while a denial or an empty
        // result shows the storage rationale toast.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery2();
        } else {
            Toast.makeText(this, getString(R.string.storage_permission_rationale), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Limits the picker to one JPEG or PNG image. The two size limits evaluate to 3072 * 2048 =
     * 6,291,456 for filtering and 5 * 1024 * 1024 = 5,242,880 for selection.
     */
    public final void openGallery2() {
        // PictureSelector 选择图片
        PictureSelector.create(PersonalDataActivity.this)
                .openGallery(SelectMimeType.ofImage())  // 图片
                .setImageEngine(PictureImageEngine.getInstance())  // 图片加载引擎
                .setMaxSelectNum(1)  // 选择数量
                .setSelectionMode(SelectModeConfig.SINGLE)  // 单选
                .setQueryOnlyMimeType("image/jpeg", "image/png")  // 只查询指定图片类型
                .isGif(false)  // 不选择gif
                .isWebp(false)  // 不选择webp
                .setCameraImageFormat(".jpeg")  // 设置相机拍摄图片的格式
                .setFilterMaxFileSize(3072 * 2048)  // 选择或预览文件允许的最大值
                .setSelectMaxFileSize(5 * 1024 * 1024)  // 选择上传文件允许的最大值
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // With single selection, the first entry is the picked file. When the
                        // picker reports a zero width or height, the size is read from the file,
                        // using the image or video reader according to the MIME type.
                        LocalMedia media = result.get(0);
                        if (media.getWidth() == 0 || media.getHeight() == 0) {  // 处理图片大小尺寸
                            if (PictureMimeType.isHasImage(media.getMimeType())) {  // 是否是图片
                                MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(PersonalDataActivity.this, media.getPath());
                                media.setWidth(imageExtraInfo.getWidth());
                                media.setHeight(imageExtraInfo.getHeight());
                            } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PersonalDataActivity.this, media.getPath());
                                media.setWidth(videoExtraInfo.getWidth());
                                media.setHeight(videoExtraInfo.getHeight());
                            }
                        }
                        // The real path and MIME type are stored before uploadImage runs, because
                        // it and the later upload step read them from these fields.
                        localPath = media.getRealPath();  // 文件真实路径
                        mimeType = media.getMimeType();

                        uploadImage();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 获取预上传地址。
     *
     * @param urls 预上传地址信息
     */
    public final void onPresignedUrlsReceived(PresignedUrls urls) {
        // Only the first presigned entry is used. Its key replaces objectKey, so the next nickname
        // save points at the new avatar.
        objectKey = urls.getPresignedUrls()[0].getObjectKey();
        String presignedUrl = urls.getPresignedUrls()[0].getUrl();
        uploadToPresignedUrl(presignedUrl);
    }

    public final void showUserData(UserData userData) {
        String avatarUrl = userData.getAvatarUrl();  // 头像
        String nickName = userData.getNickName();  // 用户昵称
        String email = userData.getEmail();  // 邮箱
        String avatar = userData.getAvatar();  // 头像对象
        boolean smsEnabled = userData.isSmsEnabled();  // 短信报警
        // The SMS alarm flag from the profile is stored in preferences under "enable_sms".
        PrefsStore.getInstance().setBooleanFlag("enable_sms",smsEnabled);

        // The number is built as "+", country code, area code, a space, then the phone. When the
        // phone is null or empty, the whole text is replaced by the to-be-set hint.
        String phoneNumber = "+" + userData.getCountryCode() + userData.getAreaCode() + " " + userData.getPhone();
        binding.tvPhone.setText(phoneNumber);
        if (userData.getPhone() == null || userData.getPhone().equals("")) {
            binding.tvPhone.setText(getString(R.string.to_be_set_hint));
        }

        binding.tvEmail.setText(email);
        if (userData.getEmail() == null || userData.getEmail().equals("")) {
            binding.tvEmail.setText(getString(R.string.to_be_set_hint));
        }

        // 显示头像
        Glide.with(PersonalDataActivity.this).load(avatarUrl).placeholder(R.drawable.img_default_avatar).into(binding.headCiv);

        // Keeping the current avatar key means a save without picking a new image resends the
        // existing avatar.
        this.objectKey = avatar;
        binding.editNickName.setText(nickName);
    }

    /**
     * 显示权限解释。
     */
    public final void showPermissionRationale() {
        // This activity is the dialog's StepCallback; its onNextStep records the shown flag and
        // then requests permission.
        PermissionRationaleDialog permissionRationaleDialog = new PermissionRationaleDialog();
        permissionRationaleDialog.setCancelable(true);
        permissionRationaleDialog.setListener(this);
        permissionRationaleDialog.show(getSupportFragmentManager(), "PermissionRationaleDialog");
    }

    /**
     * Returns the provider's display name for the uri, or "" when the query yields no row;
     * try-with-resources closes the cursor.
     */
    public final String getFileName(ContentResolver contentResolver, Uri uri) {
        String name = "";

        try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                return cursor.getString(nameIndex);
            }
        }
        return name;
    }

    /**
     * 上传图片到预上传地址。
     */
    public final void uploadToPresignedUrl(String presignedUrl) {
        // The file is copied into the cache and sent as the request body with the stored MIME
        // type. Exceptions are only printed, so in that case no upload starts and no message is
        // shown.
        final Uri imgUri = ImageUtils.getImageUri(this, localPath);
        if (imgUri != null) {
            if (imgUri.getPath() != null) {
                try {
                    RequestBody requestBody = RequestBody.create(
                            UriFileUtils.copyUriToCache(this, imgUri), MediaType.parse(mimeType)
                    );

                    // 上传图片
                    this.viewModel.uploadHead(requestBody, presignedUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 请求预上传地址。
     */
    public final void uploadImage() {
        final Uri imgUri = ImageUtils.getImageUri(this, localPath);
        if (imgUri != null) {
            if (imgUri.getPath() != null) {
                try {
                    String fileName = getFileName(this.getContentResolver(), imgUri);
                    // The extension is everything after the last dot, so "photo.jpg" gives "jpg".
                    // With no dot, lastIndexOf returns -1 and the whole name is used; an empty
                    // name gives "".
                    String extension = fileName.substring(fileName.lastIndexOf(".") + 1);

                    // A random UUID with its four hyphens removed leaves a 32-character hex key
                    // for the upload request.
                    String key = UUID.randomUUID().toString().replaceAll("-", "");

                    // 获取预上传地址
                    this.viewModel.requestUploadUrl(key, extension, mimeType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
