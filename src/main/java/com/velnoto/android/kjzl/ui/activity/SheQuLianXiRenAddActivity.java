/*
 * Adds, edits or deletes one contact, depending on the intent's "behavior" extra ("add" or
 * "update"). Several view-model setters hold values other than their names suggest: setPhone holds
 * the behavior, setAreaId the family id, setNickName the area id and setUserType the required
 * phone length. onSubmitClick and the country dialog read these back. Choosing an avatar runs as a
 * chain: a rationale dialog on first use, then the storage permission, the gallery, a
 * presigned-URL request, the upload of the file, and finally the local bitmap is shown. Submit
 * sends whatever avatarObjectKey holds at that moment.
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
import com.bumptech.glide.signature.ObjectKey;
import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivitySheQuLianXiRenAddBinding;
import com.velnoto.android.kjzl.logic.model.data.CountryNumber;
import com.velnoto.android.kjzl.logic.model.data.PresignedUrls;
import com.velnoto.android.kjzl.logic.model.type.MyDefaultValue;
import com.velnoto.android.kjzl.ui.dialog.CountryCodeDialog;
import com.velnoto.android.kjzl.ui.dialog.FamilyMemberDeleteDialog;
import com.velnoto.android.kjzl.ui.dialog.PermissionRationaleDialog;
import com.velnoto.android.kjzl.ui.viewmodel.SheQuLianXiRenAddViewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;

import json.ApiResponse;
import json.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.listener.CountryCallback;
import app.listener.NextCallback;
import app.listener.StepCallback;

import app.common.ImageUtils;
import app.common.PictureImageEngine;
import app.common.PrefsStore;
import app.common.UriFileUtils;

public class SheQuLianXiRenAddActivity extends BaseActivity implements CountryCallback, NextCallback, StepCallback {
    public ActivitySheQuLianXiRenAddBinding binding;
    public SheQuLianXiRenAddViewModel viewModel;
    /**
     * Sent on submit. It starts empty, takes the intent's "avatar" extra in update mode, and is
     * replaced by the presigned object key once a new picture is chosen.
     */
    public String avatarObjectKey = "";
    /**
     * An empty value means no picture has been picked yet; showLocalAvatar checks for this.
     */
    public String localFilePath = "";
    public String mimeType = "";
    /**
     * Kept so that a successful delete can dismiss the dialog before the screen finishes.
     */
    public FamilyMemberDeleteDialog deleteDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySheQuLianXiRenAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(SheQuLianXiRenAddViewModel.class);
        // Edit results only show the status toast; the screen stays open.
        viewModel.getFamilyUserEditResult().observe(this, this::onErrorResult);
        viewModel.getFamilyUserRemoveResult().observe(this, this::onDeleteResult);

        // Despite its name, this variable holds the behavior extra. The value stored here is what
        // every later "add"/"update" check reads through getPhone.
        String phone = getIntent().getStringExtra("behavior");
        viewModel.setPhone(phone);

        String familyId = getIntent().getStringExtra("familyId");

        // Last-used country preferences supply the add-mode defaults; update mode overwrites them
        // with the member's own values.
        String countryName = PrefsStore.getInstance().getStringWithDefault("country_name", getString(R.string.c_china));
        int countryCode = PrefsStore.getInstance().getInt2("used_country_code", MyDefaultValue.USED_COUNTRY_CODE);
        String areaCode = PrefsStore.getInstance().getStringWithDefault("used_area_code", "");
        String areaId = PrefsStore.getInstance().getStringWithDefault("used_area_id", "1");
        int countryNumberId = PrefsStore.getInstance().getInt2("used_country_code_id", MyDefaultValue.USED_COUNTRY_CODE_ID);
        int phoneLength = PrefsStore.getInstance().getInt2("used_phone_number_len", MyDefaultValue.USED_PHONE_NUMBER_LEN);

        if (viewModel.getPhone().equalsIgnoreCase("add")) {
            // INVISIBLE hides the delete row but keeps its space in the layout.
            binding.layoutDelete.setVisibility(View.INVISIBLE);
        } else if (viewModel.getPhone().equalsIgnoreCase("update")){
            // The country name is found by matching this area id in the cached country list. If
            // the cache is absent or nothing matches, the name from preferences stays.
            areaId = getIntent().getStringExtra("areaId");
            String ss = PrefsStore.getInstance().getString2("country_code_list");
            if (ss != null) {
                CountryNumber[] countryNumbers = JsonUtils.fromJson(ss, CountryNumber[].class);
                for (int i = 0; i < countryNumbers.length; i++) {
                    CountryNumber countryNumber = countryNumbers[i];
                    if (areaId.equals(countryNumber.getAreaId())) {
                        countryName = countryNumber.getCountryName();
                        break;
                    }
                }
            }

            // The fallbacks 86, 1 and 11 apply only when the extra is absent.
            countryCode = getIntent().getIntExtra("countryCode", 86);
            areaCode = getIntent().getStringExtra("areaCode");
            countryNumberId = getIntent().getIntExtra("countryNumberId", 1);
            phoneLength = getIntent().getIntExtra("phoneLength", 11);
            avatarObjectKey = getIntent().getStringExtra("avatar");

            String avatarUrl = getIntent().getStringExtra("avatarUrl");
            // The constant ObjectKey(10) is mixed into Glide's cache key and is the same on every
            // load.
            Glide.with(this)
                    .load(avatarUrl)
                    .signature(new ObjectKey(10))
                    .placeholder(R.drawable.img_default_avatar)
                    .into(binding.headCiv);

            String nickName = getIntent().getStringExtra("nickName");
            binding.editName.setText(nickName);

            phone = getIntent().getStringExtra("phone");
            binding.editPhoneNumber.setText(phone);
        }

        // Stores the family id, which onSubmitClick reads back through getAreaId for an add.
        viewModel.setAreaId(familyId);
        binding.tvCountryName.setText(countryName);
        // For example, country code 86 with area code "" shows "+86".
        String mobileCountryCode = "+" + countryCode + areaCode;
        binding.tvCountryCode.setText(mobileCountryCode);

        // These three values are what validation and submit use; onCountrySelected replaces all
        // three.
        viewModel.setUserType(phoneLength);
        viewModel.setNickName(areaId);
        viewModel.setCountryNumberId(countryNumberId);

        observeViewModel();
        bindClickListeners();
    }

    private void onErrorResult(@NonNull ApiResponse result) {
        String errorCode = result.getString("code");
        showStatusCodeToast(errorCode);
    }

    /**
     * The dialog is dismissed and the screen finished only when isSuccessCode accepts the code;
     * the toast is shown either way.
     */
    private void onDeleteResult(@NonNull ApiResponse result) {
        String errorCode = result.getString("code");
        if (isSuccessCode(errorCode)) {
            if (deleteDialog != null) {
                deleteDialog.dismiss();
                deleteDialog = null;
            }
            finish();
        }
        showStatusCodeToast(errorCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 101 comes from requestStoragePermission, and only the first grant result is
        // checked. Any other code, an empty result or a denial shows the toast instead.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery4();
        } else {
            Toast.makeText(this, "需要存储权限才能访问图片", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Allows one JPEG or PNG image, with GIF and WebP turned off. Files over 6 MB are filtered out
     * of the listing and the selection is capped at 5 MB.
     */
    private void openGallery4() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureImageEngine.getInstance())
                .setMaxSelectNum(1)
                .setSelectionMode(1)
                .setQueryOnlyMimeType("image/jpeg", "image/png")
                .isGif(false)
                .isWebp(false)
                .setCameraImageFormat(".jpeg")
                .setFilterMaxFileSize(6 * 1024 * 1024)
                .setSelectMaxFileSize(5 * 1024 * 1024)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // With a maximum of one selection, index 0 is the picked item.
                        LocalMedia media = result.get(0);

                        // Missing dimensions are read back from the file; nothing later in this
                        // class uses them.
                        if (media.getWidth() == 0 || media.getHeight() == 0) {
                            if (PictureMimeType.isHasImage(media.getMimeType())) {
                                MediaExtraInfo imageSize = MediaUtils.getImageSize(SheQuLianXiRenAddActivity.this, media.getPath());
                                media.setWidth(imageSize.getWidth());
                                media.setHeight(imageSize.getHeight());
                            } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                MediaExtraInfo imageSize = MediaUtils.getVideoSize(SheQuLianXiRenAddActivity.this, media.getPath());
                                media.setWidth(imageSize.getWidth());
                                media.setHeight(imageSize.getHeight());
                            }
                        }
                        // Both values are stored before the upload starts, because uploadImage and
                        // showLocalAvatar read them later, after asynchronous results.
                        localFilePath = media.getRealPath();
                        mimeType = media.getMimeType();

                        uploadLocalFile();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void requestStoragePermission() {
        String[] permissions;
        // On API 33 and above READ_MEDIA_IMAGES comes first. Only permissions[0] decides whether
        // to ask, but all three are requested together.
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
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 101);
        } else {
            openGallery4();
        }
    }

    // 获取文件名
    private String getFileName(ContentResolver resolver, Uri uri) {
        // Returns "" when the query yields no row.
        String name = "";
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        }
        return name;
    }

    /**
     * First upload step. The extension is the display name after its last dot: "photo.jpg" gives
     * "jpg", and a name without a dot is returned whole. The key is a random UUID with its dashes
     * removed, which is 32 hex characters. The result returns through getPresignedUrlsResult to
     * onUrlsReceived, and any exception is printed, which silently stops the chain.
     */
    private void uploadLocalFile() {
        Uri uri = ImageUtils.getImageUri(this, localFilePath);
        if (uri != null && uri.getPath() != null) {
            try {
                String filName = getFileName(getContentResolver(), uri);
                String filExtension = filName.substring(filName.lastIndexOf(".") + 1);
                String fileKey = UUID.randomUUID().toString().replaceAll("-", "");
                viewModel.requestUploadUrl(fileKey, filExtension, mimeType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Second upload step: copies the picked image into a cache file and sends it, with the picked
     * MIME type, to the presigned URL.
     */
    private void uploadImage(String url) {
        Uri uri = ImageUtils.getImageUri(this, localFilePath);
        if (uri != null && uri.getPath() != null) {
            try {
                File file = UriFileUtils.copyUriToCache(this, uri);
                // 创建请求体（指定 MIME 类型）
                RequestBody requestBody = RequestBody.create(
                        file,
                        MediaType.parse(mimeType)
                );

                viewModel.uploadHeadImage(requestBody, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void observeViewModel() {
        viewModel.getPresignedUrlsResult().observe(this, this::onUrlsReceived);

        // When the upload finishes, the avatar view shows the local file instead of reloading it
        // from the server.
        viewModel.getUploadHeadResult().observe(this, this::showLocalAvatar);

        // Any add result, whatever its code, closes the screen and then shows the code's toast.
        viewModel.getFamilyUserAddResult().observe(this, this::onUploadFailed);
    }

    /**
     * Only the first presigned entry is used. Its object key is stored before the upload so that a
     * later submit sends it.
     */
    public final void onUrlsReceived(@NonNull PresignedUrls presignedUrls) {
        avatarObjectKey = presignedUrls.getPresignedUrls()[0].getObjectKey();
        uploadImage(presignedUrls.getPresignedUrls()[0].getUrl());
    }

    private void showLocalAvatar(@NonNull ApiResponse result) {
        if (!localFilePath.equals("")) {
            Bitmap bitmap = ImageUtils.loadBitmap(this, ImageUtils.getImageUri(this, localFilePath));
            binding.headCiv.setImageBitmap(bitmap);
        }
    }

    public final void onUploadFailed(@NonNull ApiResponse result) {
        finish();
        String errCode = result.getString("code");
        showStatusCodeToast(errCode);
    }

    private void bindClickListeners() {
        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.layoutAreaCode.setOnClickListener(this::onCountryCodeClick);
        binding.imgHead.setOnClickListener(this::onAvatarClick);
        binding.headCiv.setOnClickListener(this::onAvatarPickClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        binding.layoutDelete.setOnClickListener(this::onDeleteClick);
    }

    private void onBackClick(@NonNull View v) {
        finish();
    }

    private void onCountryCodeClick(@NonNull View v) {
        // Passes the area id the view model holds under the nickName setter.
        CountryCodeDialog dialog = new CountryCodeDialog(viewModel.getNickName());
        dialog.setCancelable(true);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "login_countryCodeDialog");
    }

    /**
     * Both avatar views behave the same way. The preference stays -1 until onNextStep sets it to
     * 0, so the rationale appears only until it has been accepted once.
     */
    private void onAvatarClick(@NonNull View v) {
        if (PrefsStore.getInstance().getInt2("camera_and_storage_permission_explanation", -1) == -1) {
            showPermissionRationale();
        } else {
            requestStoragePermission();
        }
    }

    private void showPermissionRationale() {
        PermissionRationaleDialog dialog = new PermissionRationaleDialog();
        dialog.setCancelable(true);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "PermissionRationaleDialog");
    }

    private void onAvatarPickClick(@NonNull View v) {
        if (PrefsStore.getInstance().getInt2("camera_and_storage_permission_explanation", -1) == -1) {
            showPermissionRationale();
        } else {
            requestStoragePermission();
        }
    }

    private void onSubmitClick(@NonNull View v) {
        String nickName = binding.editName.getText().toString().trim();
        if (nickName.length() == 0) {
            Toast.makeText(this, getString(R.string.nick_name_input_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = binding.editPhoneNumber.getText().toString().trim();

        // The phone length must exactly equal the selected country's length; with 11, a 10-digit
        // number is rejected.
        if (phone.length() != viewModel.getUserType()) {
            Toast.makeText(this, getString(R.string.error_phone_length, String.valueOf(viewModel.getUserType())), Toast.LENGTH_SHORT).show();
            return;
        }
        // Add sends the family id, while update sends the member id from the "Id" extra.
        if (viewModel.getPhone().equalsIgnoreCase("add")) {
            viewModel.addFamilyUser(viewModel.getAreaId(), nickName, avatarObjectKey, viewModel.getCountryNumberId(), viewModel.getNickName(), phone);
        } else if (viewModel.getPhone().equalsIgnoreCase("update")) {
            String id = getIntent().getStringExtra("Id");
            viewModel.editFamilyUser(id, nickName, avatarObjectKey, viewModel.getCountryNumberId(), viewModel.getNickName(), phone);
        }
    }

    /**
     * Called by the country dialog. It updates the labels and replaces the three view-model values
     * that validation and submit read.
     */
    @Override
    public void onCountrySelected(CountryNumber countryNumber) {
        String countryName = countryNumber.getCountryName();
        binding.tvCountryName.setText(countryName);

        String mobileCountryCode = "+" + countryNumber.getCountryCode().intValue() + countryNumber.getAreaCode();
        binding.tvCountryCode.setText(mobileCountryCode);

        int countryCodeId = countryNumber.getId();
        int userType = countryNumber.getPhoneLength();
        String nickName = countryNumber.getAreaId();
        viewModel.setUserType(userType);
        viewModel.setNickName(nickName);
        viewModel.setCountryNumberId(countryCodeId);
    }

    @Override
    public void onPrevious() {

    }

    private void onDeleteClick(@NonNull View v) {
        // Each click creates a new dialog and replaces the stored reference.
        deleteDialog = new FamilyMemberDeleteDialog();
        deleteDialog.setListener(this);
        deleteDialog.show(getSupportFragmentManager(), "familyMemberDeleteDialog");
    }

    /**
     * Removes the member named by the "Id" extra; the outcome arrives at onDeleteResult.
     */
    @Override
    public void onNext() {
        String removeId = getIntent().getStringExtra("Id");
        viewModel.removeFamilyUser(removeId);
    }

    /**
     * Storing 0, or anything other than -1, makes later avatar taps skip the rationale and go
     * straight to the permission request.
     */
    @Override
    public void onNextStep() {
        PrefsStore.getInstance().setInt("camera_and_storage_permission_explanation", 0);
        requestStoragePermission();
    }
}
