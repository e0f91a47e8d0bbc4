/*
 * Shows and edits one family's settings: its name, address, time zone and member list, plus
 * sharing an invite and deleting or leaving the family. onCreate seeds FamilyParamViewModel from
 * intent extras on first creation only. setupViews then fills the labels and registers the
 * LiveData observers and the three result launchers, and onResume reloads members and family
 * details each time the screen comes back. Each edit follows the same two steps: a result handler
 * stages new values in the ViewModel, records currentEditType and calls editFamily. The edit
 * observer then copies the staged values into the live fields and PrefsStore, but only on a
 * success code. Invite codes travel over EventBus: a SendInviteCodeEvBus starts the request, and a
 * successful response is reposted as InviteCodeEvBus.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityFamilyParamBinding;
import com.velnoto.android.kjzl.logic.model.bean.ShareApp;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import com.velnoto.android.kjzl.logic.model.enums.PersonnelType;
import com.velnoto.android.kjzl.logic.model.event.InviteCodeEvBus;
import com.velnoto.android.kjzl.logic.model.event.SendInviteCodeEvBus;
import com.velnoto.android.kjzl.ui.dialog.HintDeleteFamilyDialog;
import com.velnoto.android.kjzl.ui.dialog.HintQuitFamilyDialog;
import com.velnoto.android.kjzl.ui.dialog.ShareDialog;
import com.velnoto.android.kjzl.ui.viewmodel.FamilyParamViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import json.ApiResponse;
import json.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.listener.ExpandCallback;
import app.listener.SkipCallback;

import app.common.PrefsStore;

/*
  家庭设置更新
 */
public class FamilyParamActivity extends BaseActivity implements SkipCallback, ExpandCallback {

    /**
     * Used only inside buildShareApps to skip consecutive resolver entries from the same package;
     * buildShareApps resets it to empty before returning, so each call starts fresh.
     */
    public String lastSharePackage = "";
    /**
     * Stays 0 until an edit result arrives. The edit observer reads it to decide which staged
     * values to commit, so it always reflects the most recently started edit.
     */
    public int currentEditType = 0; //1：家庭名称 2：位置 3：时区
    /**
     * Per-instance flag that lets the first tap always show the system permission request; it is
     * not saved, so it resets when the activity is recreated.
     */
    private boolean locationPermissionAsked = false;
    public FamilyParamViewModel viewModel;
    public ActivityFamilyParamBinding binding;
    /**
     * Kept in fields so the delete and withdraw observers can dismiss the open dialog once the
     * server confirms, then clear the reference.
     */
    public HintDeleteFamilyDialog deleteFamilyDialog;
    public HintQuitFamilyDialog quitFamilyDialog;

    /**
     * Registered in setupViews during onCreate, as registerForActivityResult requires before the
     * activity is started; each result lands in onTimeZoneResult, onMapResult or onNameResult.
     */
    public ActivityResultLauncher<Intent> timeZoneLauncher;
    public ActivityResultLauncher<Intent> mapActivityLauncher;
    public ActivityResultLauncher<Intent> editFamilyNameLauncher;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFamilyParamBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // The ViewModel survives configuration changes, so values already staged or committed
        // there outlive a rotation.
        viewModel = new ViewModelProvider(this).get(FamilyParamViewModel.class);
        // Registration is paired with unregister in onDestroy; onEvent receives
        // SendInviteCodeEvBus only between the two.
        EventBus.getDefault().register(this);
        // getFamilyName is null only on the first creation, so intent extras are copied once and
        // later recreations keep the ViewModel's edited values. getFamilyName holds the familyId
        // extra and is used as the key for every PrefsStore lookup and server call here.
        if (viewModel.getFamilyName() == null) {
            String str = getIntent().getStringExtra("familyId");
            viewModel.setFamilyName(str);

            String strFamilyName = getIntent().getStringExtra("familyName");
            viewModel.setFamilyOwner(strFamilyName);
            String strRemark = getIntent().getStringExtra("familyAddress");
            viewModel.setRemark(strRemark);
            String timeZone = getIntent().getStringExtra("timeZone");
            viewModel.setPhone(timeZone);
            String timeZoneName = getIntent().getStringExtra("timeZoneName");
            viewModel.setEmail(timeZoneName);

            // The pairing is crosswise: the lng extra is kept via setLatitude and lat via
            // setLongitude. openMapPicker and the edit observer read them back the same way, so
            // any change must keep all three in step.
            double mLng = getIntent().getDoubleExtra("lng", 0);
            viewModel.setLatitude(mLng);
            double mLat = getIntent().getDoubleExtra("lat", 0);
            viewModel.setLongitude(mLat);
        }

        // 登录用户Id
        String loginUserId = PrefsStore.getInstance().getStringWithDefault("login_user_id", "");
        // getFamilyId holds the logged-in user id; it is compared with each member's userId to
        // find the current user in the list and in openMemberDetail.
        viewModel.setFamilyId(loginUserId);
        // The time zone display name is read from PrefsStore under the family id, since the intent
        // carries no such extra.
        String displayName = PrefsStore.getInstance().getDisplayName(viewModel.getFamilyName());
        viewModel.setFamilyCode(displayName);
        
        // setupViews must run inside onCreate because it registers the activity result launchers.
        setupViews();
        setupClickListeners();
    }

    private void setupViews() {
        binding.tvFamilyName.setText(viewModel.getFamilyOwner());
        String str = viewModel.getRemark();
        // A null remark, the literal text "null", or the default my-location label all count as
        // unset and show the to-be-set hint.
        if (str == null || str.equals("null") || str.equals(getString(R.string.my_location_label))) {
            str = getString(R.string.to_be_set_hint);
        }
        binding.tvFamilyAddress.setText(str);
        // The time zone label joins the display name and offset with a space, e.g. familyCode
        // "China" and phone "+08" give "China +08". If the offset is null or empty, the hint
        // replaces the whole label, even when a name exists.
        String str2 = viewModel.getFamilyCode() == null ? "" : viewModel.getFamilyCode();
        str2 += " " + viewModel.getPhone();
        if (viewModel.getPhone() == null || viewModel.getPhone().equals("")) {
            str2 = getString(R.string.to_be_set_hint);
        }
        binding.tvTimeZone.setText(str2);
        // Fires with the invite code response requested in onEvent. The code is passed on over
        // EventBus only on success, while a status toast is shown in every case.
        viewModel.getUserListResult().observe(FamilyParamActivity.this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // 收到群组邀请码，邀请他人加入群组
                if (isSuccessCode(apiResponse.getString("code"))) {
                    String strData = apiResponse.getString("data");
                    EventBus.getDefault().post(new InviteCodeEvBus(strData));
                }
                // A message containing "401" gets the login-expired toast instead of the generic
                // status toast.
                if (apiResponse.getString("message").contains("401")) {
                    Toast.makeText(FamilyParamActivity.this, getString(R.string.toast_login_has_expired), Toast.LENGTH_SHORT).show();
                } else {
                    showStatusCodeToast(apiResponse.getString("code"));
                }

            }
        });
        // Commits a pending edit. The values staged by the result handler are moved into the
        // fields the screen reads, saved to PrefsStore under the family id and shown. On failure
        // nothing is copied, so the old values stay in place.
        viewModel.getEditResult().observe(FamilyParamActivity.this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // 更新家庭信息的状态
                String strCode = apiResponse.getString("code");
                if (isSuccessCode(strCode)) {
                    // Name edit: the staged deviceName becomes the family name shown and stored.
                    if (currentEditType == 1) {
                        //更新APP数据
                        viewModel.setFamilyOwner(viewModel.getDeviceName());
                        PrefsStore.getInstance().setFamilyName(viewModel.getFamilyName(), viewModel.getFamilyOwner());
                        binding.tvFamilyName.setText(viewModel.getDeviceName());
                    } else if (currentEditType == 2) {
                        // Location edit, staged in onMapResult: altitude holds the returned mLat
                        // and speed the returned mLng. So getLongitude ends up with mLat and
                        // getLatitude with mLng, and PrefsStore.setLatitude receives mLat,
                        // matching the pairing set up in onCreate.
                        viewModel.setLongitude(viewModel.getAltitude());//纬度
                        viewModel.setLatitude(viewModel.getSpeed());//经度
                        viewModel.setRemark(viewModel.getShopName());
                        viewModel.setTimezone(viewModel.getAddress());
                        //更新APP数据
                        PrefsStore.getInstance().setLatitude(viewModel.getFamilyName(), String.valueOf(viewModel.getLongitude()));
                        PrefsStore.getInstance().setLongitude(viewModel.getFamilyName(), String.valueOf(viewModel.getLatitude()));
                        PrefsStore.getInstance().setFamilyAddress(viewModel.getFamilyName(), viewModel.getRemark());
                        binding.tvFamilyAddress.setText(viewModel.getRemark());
                    } else if (currentEditType == 3) {
                        // Time zone edit, staged in onTimeZoneResult: displayName carries the
                        // offset and becomes phone, and nickname carries the readable name and
                        // becomes familyCode. The label is then rebuilt with the same rule used in
                        // setupViews.
                        viewModel.setPhone(viewModel.getDisplayName());
                        viewModel.setEmail(viewModel.getTimezoneName());
                        viewModel.setFamilyCode(viewModel.getNickname());
                        //更新APP数据
                        PrefsStore.getInstance().setDisplayName(viewModel.getFamilyName(), viewModel.getFamilyCode());
                        PrefsStore.getInstance().setTimeZone(viewModel.getFamilyName(), viewModel.getPhone());
                        PrefsStore.getInstance().setTimeZoneName(viewModel.getFamilyName(), viewModel.getEmail());
                        String str2 = viewModel.getFamilyCode() == null ? "" : viewModel.getFamilyCode();
                        str2 += " " + viewModel.getPhone();
                        if (viewModel.getPhone() == null || viewModel.getPhone().equals("")) {
                            str2 = getString(R.string.to_be_set_hint);
                        }
                        binding.tvTimeZone.setText(str2);
                    }
                }
                // The server message is shown for every edit response, successful or not.
                Toast.makeText(FamilyParamActivity.this, apiResponse.getString("message"), Toast.LENGTH_SHORT).show();
            }
        });
        // 删除家庭，状态处理
        viewModel.getDeleteResult().observe(FamilyParamActivity.this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                String strCode = apiResponse.getString("code");
                // On a successful delete, another family is first stored as the used one, then the
                // dialog is dismissed and the screen closed. The status toast below is still shown
                // afterwards.
                if (isSuccessCode(strCode)) {
                    //家庭删除成功，取另一个家庭作为默认家庭
                    saveUsedFamily();
                    if (deleteFamilyDialog != null) {
                        deleteFamilyDialog.dismiss();
                        deleteFamilyDialog = null;
                    }
                    finish();

                }
                if (apiResponse.getString("message").contains("401")) {
                    Toast.makeText(FamilyParamActivity.this, getString(R.string.toast_login_has_expired), Toast.LENGTH_SHORT).show();
                } else {
                    showStatusCodeToast(strCode);
                }
            }
        });
        // 退出家庭，状态处理
        viewModel.getWithdrawResult().observe(FamilyParamActivity.this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // 退出家庭状态处理
                String strCode = apiResponse.getString("code");
                // Same flow as delete: pick another family, close the quit dialog, then finish.
                if (isSuccessCode(strCode)) {
                    saveUsedFamily();
                    if (quitFamilyDialog != null) {
                        quitFamilyDialog.dismiss();
                        quitFamilyDialog = null;
                    }
                    finish();
                }
                if (apiResponse.getString("message").contains("401")) {
                    Toast.makeText(FamilyParamActivity.this, getString(R.string.toast_login_has_expired), Toast.LENGTH_SHORT).show();
                } else {
                    showStatusCodeToast(strCode);
                }
            }
        });
        // 查询家庭信息，处理查询结果
        viewModel.getFindResult().observe(FamilyParamActivity.this, new Observer<FamilyViewVO>() {
            @Override
            public void onChanged(FamilyViewVO familyFind) {
                // 从查询结果中提取时区信息并更新UI
                String strTimeZone = familyFind.getTimezone();
                String displayName = familyFind.getDisplayName();
                String timezoneName = familyFind.getTimezoneName();
                String shopName = familyFind.getShopName();
                // Refreshes only the time zone related fields from the server copy, without
                // touching PrefsStore. Later edits read getTimezone, getPhone and friends from
                // these values.
                viewModel.setTimezone(shopName);
                viewModel.setPhone(strTimeZone);
                viewModel.setEmail(timezoneName);
                viewModel.setFamilyCode(displayName);//时区

                String str2 = viewModel.getFamilyCode() == null ? "" : viewModel.getFamilyCode();
                str2 += " " + viewModel.getPhone();
                if (viewModel.getPhone() == null || viewModel.getPhone().equals("")) {
                    str2 = getString(R.string.to_be_set_hint);
                }
                binding.tvTimeZone.setText(str2);
            }
        });
        // 加载家庭成员，处理成员数据
        viewModel.getUserList().observe(FamilyParamActivity.this, new Observer<FamilyUser[]>() {
            @Override
            public void onChanged(FamilyUser[] users) {
                // A null array gets only a no-data toast, and any member views already shown stay
                // as they are.
                if (users != null) {
                    // Clearing first matters because onResume reloads the list on every return;
                    // otherwise members would be added again each time.
                    binding.layoutFamilyUsers.removeAllViews();
                    int length = users.length;
                    int balancer = 0;
                    // An empty array hides the member section and leaves the community contact
                    // count as it was.
                    if (length >= 1) {
                        // 当数据不为空时，遍历用户列表，创建并显示每个用户的视图
                        binding.layoutFamilyUsers.setVisibility(View.VISIBLE);
                        PrefsStore.getInstance().setFamilyUsers(viewModel.getFamilyName(), users);
                        for (int i = 0; i < length; i++) {
                            FamilyUser user = users[i];
                            // Entries of the SHE_QU personnel type are only counted for
                            // tvSheQuRenShu and get no row. i and length still count every entry,
                            // so addMemberView's divider rule works on positions in the full
                            // array.
                            if (user.getUserType() == PersonnelType.SHE_QU.getCode()) {//社区联系人
                                balancer++;
                            } else {//家庭成员
                                addMemberView(user, i, length);//家庭成员数据
                                // When the logged-in user is found, their nickname is stored as
                                // userType for the share dialog. Their manager flag sets
                                // isEnabled, which is passed on to the member and permission
                                // screens, and chooses between the delete and quit actions.
                                if (Objects.equals(user.getUserId(), viewModel.getFamilyId())) {//当前登录用户
                                    String nickName = user.getNickName();
                                    viewModel.setUserType(nickName);
                                    if (user.isManager()) {
                                        viewModel.setEnabled(true);
                                        //忽略此家庭
                                        binding.layoutIgnoreThisFamily.setVisibility(View.VISIBLE);
                                        binding.layoutQuitThisFamily.setVisibility(View.GONE);
                                    } else {
                                        viewModel.setEnabled(false);
                                        //退出此家庭
                                        binding.layoutIgnoreThisFamily.setVisibility(View.GONE);
                                        binding.layoutQuitThisFamily.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        // Example: five entries of which two are SHE_QU give three member rows and
                        // a count of "2".
                        binding.tvSheQuRenShu.setText(String.valueOf(balancer));
                    } else {
                        binding.layoutFamilyUsers.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(FamilyParamActivity.this, getString(R.string.toast_no_data), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // 初始化ActivityResultLauncher
        /*时区*/
        timeZoneLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A null result intent, as from a back press, is ignored by each handler.
            onTimeZoneResult(result);
        });
        /*位置*/
        mapActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onMapResult(result);
        });
        /*家庭名称*/
        editFamilyNameLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onNameResult(result);
        });
    }

    /**
     * Each tappable row goes to a method reference. The ignore-family row opens the delete
     * confirmation, and its confirm returns through onSkip.
     */
    private void setupClickListeners() {
        binding.imgBack.setOnClickListener(this::onBackClicked);
        binding.layoutShape.setOnClickListener(this::showShareDialog);
        binding.layoutChangeFamilyName.setOnClickListener(this::openChangeFamilyName);
        binding.layoutHouseAddress.setOnClickListener(this::onLocationClick);
        binding.layoutTimeZone.setOnClickListener(this::openTimeZone);
        binding.layoutSheQuLianXiRen.setOnClickListener(this::openContacts);
        binding.layoutFamilyQuanXian.setOnClickListener(this::openPermissions);
        binding.layoutFamilyInvitationRecord.setOnClickListener(this::openInvitationRecords);
        binding.layoutIgnoreThisFamily.setOnClickListener(this::showDeleteFamilyDialog);
        binding.layoutQuitThisFamily.setOnClickListener(this::showQuitFamilyDialog);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Passes the share targets, the logged-in user's nickname from the member observer, and the
     * family name. userType stays unset until the member list has loaded.
     */
    private void showShareDialog(View v) {
        List<ShareApp> appList = buildShareApps();
        DialogFragment dialog = new ShareDialog(appList, viewModel.getUserType(), viewModel.getFamilyOwner());
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "shareDialog");
    }

    /**
     * Sends the current coordinates, address and place name so the map opens at the saved spot.
     * The answer returns through mapActivityLauncher to onMapResult.
     */
    private void openMapPicker() {
        Intent activityIntent = new Intent(FamilyParamActivity.this, PetalMapActivity.class);
        activityIntent.putExtra("mLat", viewModel.getLongitude());
        activityIntent.putExtra("mLng", viewModel.getLatitude());
        activityIntent.putExtra("familyAddress", viewModel.getRemark());
        activityIntent.putExtra("shopName", viewModel.getTimezone());
        mapActivityLauncher.launch(activityIntent);
    }

    /**
     * The name is taken from the on-screen label, trimmed, rather than from the ViewModel.
     */
    private void openChangeFamilyName(View v) {
        String familyNameText = binding.tvFamilyName.getText().toString().trim();
        Intent activityIntent = new Intent(FamilyParamActivity.this, ChangeFamilyNameActivity.class);
        activityIntent.putExtra("familyName", familyNameText);
        editFamilyNameLauncher.launch(activityIntent);
    }

    /**
     * Tapping one's own row opens the personal data screen. Any other member opens a detail screen
     * carrying that member's fields and whether the logged-in user is a manager.
     */
    public final void openMemberDetail(FamilyUser person, View view) {
        if (Objects.equals(person.getUserId(), viewModel.getFamilyId())) {
            Intent activityIntent = new Intent(FamilyParamActivity.this, PersonalDataActivity.class);
            activityIntent.putExtra("from", true);
            activityIntent.putExtra("role", person.isManager());
            startActivity(activityIntent);

        } else {
            Intent activityIntent = new Intent(FamilyParamActivity.this, FamilyMemberInfoActivity.class);
            activityIntent.putExtra("avatarUrl", person.getAvatarUrl());
            activityIntent.putExtra("nickName", person.getNickName());
            // A null phone is sent as an empty string so the receiving screen always gets a
            // non-null value.
            if (person.getPhone() != null && !person.getPhone().isEmpty()) {
                activityIntent.putExtra("phone", person.getPhone());
            } else {
                activityIntent.putExtra("phone", "");
            }
            activityIntent.putExtra("email", person.getEmail());
            activityIntent.putExtra("role", person.isManager());
            activityIntent.putExtra("userId", person.getUserId());
            activityIntent.putExtra("Id", person.getId());
            activityIntent.putExtra("loginUserIsManager", viewModel.isEnabled());
            startActivity(activityIntent);
        }

    }

    /**
     * 检查位置服务是否启用
     *
     * @return 如果位置服务启用返回true，否则返回false
     */
    public boolean isLocationEnabled() {
        boolean enabled = false;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProviderEnabled = false;
        boolean networkProviderEnabled = false;

        // Each provider is checked in its own try, so a failure on one still lets the other
        // decide. Any exception, including one from a null LocationManager, counts as that
        // provider being off.
        try {
            gpsProviderEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            networkProviderEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Enabled if either provider is on; false when both checks fail.
        enabled = gpsProviderEnabled || networkProviderEnabled;

        return enabled;
    }

    //将另一个家庭保存为当前使用的家庭
    public final void saveUsedFamily() {
        // The family list is cached in PrefsStore as JSON under the login user id; "-1" is the key
        // used when no user id is stored.
        String usedIdStr = PrefsStore.getInstance().getStringWithDefault("login_user_id", "-1");
        String data = PrefsStore.getInstance().getStringValue(usedIdStr);
        // Without a cached list nothing changes, and used_family_id keeps its old value.
        if (data != null) {
            FamilyViewVO[] dataList = JsonUtils.fromJson(data, FamilyViewVO[].class);
            for (FamilyViewVO viewVO : dataList) {
                String str2 = viewVO.getId();
                // The first family whose id differs from the current one is chosen, in list order.
                // If the current family is the only one, nothing is written.
                if (!viewModel.getFamilyName().equals(str2)) {
                    String strFamilyName = viewVO.getFamilyName();
                    double mLng = viewVO.getLng();
                    double mLat = viewVO.getLat();
                    String address = viewVO.getAddress();
                    String timeZone = viewVO.getTimezone();
                    String timezoneName = viewVO.getTimezoneName();
                    PrefsStore.getInstance().setLatitude(str2, String.valueOf(mLat));//纬度
                    PrefsStore.getInstance().setLongitude(str2, String.valueOf(mLng));//经度
                    PrefsStore.getInstance().setTimeZone(str2, timeZone);
                    PrefsStore.getInstance().setTimeZoneName(str2, timezoneName);
                    PrefsStore.getInstance().setFamilyName(str2, strFamilyName);
                    PrefsStore.getInstance().setFamilyAddress(str2, address);
                    //记录上次使用家庭Id
                    PrefsStore.getInstance().setStringPref("used_family_id", str2);
                    break;
                }
            }
        }
    }

    /**
     * Builds the share sheet in a fixed order: a copy entry, then the three listed packages, then
     * every other ACTION_SEND text/plain handler, then a "more" entry. The fourth constructor
     * argument is true for the copy, listed and more entries and false for the rest.
     */
    public final List<ShareApp> buildShareApps() {
        List<ShareApp> shareAppsList = new ArrayList<>();

        Drawable copyIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.img_clipboard, null);
        shareAppsList.add(new ShareApp(getString(R.string.copy_label), "com.clipboard", copyIcon, true));

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfoList = pm.queryIntentActivities(sendIntent, 0);

        // Resolvers from the same package appearing next to each other are collapsed: resolvers
        // [A, A, B] yield A and B, because each kept entry updates lastSharePackage.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (lastSharePackage.equals(packageName)) {
                continue;
            } else {
                lastSharePackage = packageName;
            }
            String appName = resolveInfo.loadLabel(pm).toString();
            Drawable appIcon = resolveInfo.loadIcon(pm);
            Log.e("ShareApps: ", packageName + " -- " + appName);
            // First pass keeps only these three packages, so they come right after the copy entry.
            if (packageName.equals("com.tencent.mm") || packageName.equals("com.tencent.androidqqmail") || packageName.equals("com.tencent.mobileqq")) {
                shareAppsList.add(new ShareApp(appName, packageName, appIcon, true));
            }
        }

        // Second pass adds every package the first pass skipped over. lastSharePackage still holds
        // the last package seen in the first pass when this loop starts.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (lastSharePackage.equals(packageName)) {
                continue;
            } else {
                lastSharePackage = packageName;
            }
            String appName = resolveInfo.loadLabel(pm).toString();
            Drawable appIcon = resolveInfo.loadIcon(pm);
            Log.e("ShareApps: ", packageName + " -- " + appName);
            if (packageName.equals("com.tencent.mm") || packageName.equals("com.tencent.androidqqmail") || packageName.equals("com.tencent.mobileqq")) {
            } else {
                shareAppsList.add(new ShareApp(appName, packageName, appIcon, false));
            }
        }

        Drawable moreIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.img_app_more, null);
        shareAppsList.add(new ShareApp(getString(R.string.more_label), "com.app.more", moreIcon, true));

        // Resetting here keeps the dedupe state from leaking into the next call.
        lastSharePackage = "";

        return shareAppsList;
    }

    /**
     * Inflates one member row, fills avatar, name, contact and role, and appends it to the member
     * layout. index and total decide whether the divider under the row is hidden.
     */
    public final void addMemberView(FamilyUser user, int index, int total) {
        // Inflated with attachToRoot false so the parent's layout params apply, and added
        // explicitly at the end.
        View memberView = LayoutInflater.from(this).inflate(R.layout.list_family_users, binding.layoutFamilyUsers, false);
        CircleImageView avatar = memberView.findViewById(R.id.head_civ);
        Glide.with(memberView.getContext()).load(user.getAvatarUrl()).placeholder(R.drawable.img_default_avatar).into(avatar);
        TextView nameTextView = memberView.findViewById(R.id.tv_name);
        nameTextView.setText(user.getNickName());
        TextView phoneTextView = memberView.findViewById(R.id.tv_phone);
        // The contact line joins country code, area code and phone, e.g. "1", "2" and "555" give
        // "+12 555".
        phoneTextView.setText("+" + user.getCountryCode() + user.getAreaCode() + " " + user.getPhone());
        // With no phone, the email is shown if present, otherwise the to-be-set hint.
        if (user.getPhone() == null || user.getPhone().isEmpty()) {
            phoneTextView.setText(getString(R.string.to_be_set_hint));
            if (user.getEmail() != null && !user.getEmail().isEmpty()) {
                phoneTextView.setText(user.getEmail());
            }
        }
        TextView isManagerTextView = memberView.findViewById(R.id.tv_is_manager);
        String str = user.isManager() ? getString(R.string.member_type1) : getString(R.string.member_type2);
        isManagerTextView.setText(str);
        // The lambda captures this row's user, so each row opens its own member detail.
        memberView.setOnClickListener(view -> openMemberDetail(user, view));
        View lineView = memberView.findViewById(R.id.view_line_between);
        // Only the divider of the last row is hidden. With total 3, index 2 hides it; with total
        // 1, index 0 hides it.
        if (total != 1) {
            if (index == total - 1) {
                lineView.setVisibility(View.GONE);
            }
        } else {
            lineView.setVisibility(View.GONE);
        }
        binding.layoutFamilyUsers.addView(memberView);
    }

    /**
     * Stages the chosen time zone and asks the server to save it; the edit observer commits it on
     * success under currentEditType 3.
     */
    public final void onTimeZoneResult(ActivityResult result) {
        Intent intent = result.getData();
        if (intent != null) {
            currentEditType = 3;
            String timeZone = intent.getStringExtra("timeZone");
            String displayName = intent.getStringExtra("displayName");
            String emailName = intent.getStringExtra("timeZoneName");
            viewModel.setNickname(displayName);//英文
            viewModel.setDisplayName(timeZone);//+08
            viewModel.setTimezoneName(emailName);
            // Coordinates, address and place name are sent from the committed fields, while the
            // three time zone values are the staged ones. The last argument is 2 here, 1 for
            // location and 0 for name.
            viewModel.editFamily(viewModel.getFamilyName(), viewModel.getFamilyOwner(), viewModel.getLatitude(), viewModel.getLongitude(), viewModel.getRemark(), viewModel.getTimezone(), viewModel.getDisplayName(), viewModel.getTimezoneName(), viewModel.getNickname(), 2);
        }
    }

    /**
     * Stages the picked location and sends it; the edit observer commits it under currentEditType
     * 2.
     */
    public final void onMapResult(ActivityResult result) {
        Intent intent = result.getData();
        if (intent != null) {
            currentEditType = 2;
            double mLat = intent.getDoubleExtra("mLat", 0);
            double mLng = intent.getDoubleExtra("mLng", 0);
            String familyAddress = intent.getStringExtra("familyAddress");
            String shopName = intent.getStringExtra("shopName");
            // Staging is crosswise, with mLat in altitude and mLng in speed, matching how the edit
            // observer copies them back.
            viewModel.setAltitude(mLat);
            viewModel.setSpeed(mLng);
            viewModel.setShopName(familyAddress);
            viewModel.setAddress(shopName);
            String strTimeZone = PrefsStore.getInstance().getTimeZone(viewModel.getFamilyName());
            String strTimeZoneName = PrefsStore.getInstance().getTimeZoneName(viewModel.getFamilyName());
            // The time zone values come from PrefsStore, not the ViewModel, so they reflect the
            // last committed time zone edit.
            viewModel.editFamily(viewModel.getFamilyName(), viewModel.getFamilyOwner(), mLng, mLat, familyAddress, shopName, strTimeZone, strTimeZoneName, viewModel.getFamilyCode(), 1);
        }
    }

    /**
     * Stages the new name in deviceName and sends it with the other fields unchanged; committed
     * under currentEditType 1.
     */
    public final void onNameResult(ActivityResult result) {
        Intent intent = result.getData();
        if (intent != null) {
            currentEditType = 1;
            String newFamilyName = intent.getStringExtra("newFamilyName");
            viewModel.setDeviceName(newFamilyName);
            String strTimeZone = PrefsStore.getInstance().getTimeZone(viewModel.getFamilyName());
            String strTimeZoneName = PrefsStore.getInstance().getTimeZoneName(viewModel.getFamilyName());
            viewModel.editFamily(viewModel.getFamilyName(), viewModel.getDeviceName(), viewModel.getLatitude(), viewModel.getLongitude(), viewModel.getRemark(), viewModel.getTimezone(), strTimeZone, strTimeZoneName, viewModel.getFamilyCode(), 0);
        }
    }

    /**
     * Opens this app's system details page, where a permanently denied permission can be granted
     * by hand.
     */
    public final void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    public final void showPermissionDenied(DialogInterface dialog, int which) {
        Toast.makeText(FamilyParamActivity.this, getString(R.string.toast_permission_denied), Toast.LENGTH_SHORT).show();
    }

    /**
     * The location settings screen may be missing on some devices, so its absence ends in a toast
     * instead of a crash.
     */
    public final void openLocationSettings(DialogInterface dialog, int which) {
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        try {
            startActivity(locationIntent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(FamilyParamActivity.this, getString(R.string.toast_cannot_find_location_setting), Toast.LENGTH_SHORT).show();
        }
    }

    public final void showLocationDenied(DialogInterface dialog, int which) {
        Toast.makeText(FamilyParamActivity.this, getString(R.string.toast_permission_denied), Toast.LENGTH_SHORT).show();
    }

    /**
     * Goes to the map only when location is on and fine location is granted. Otherwise it shows a
     * dialog to enable location, asks for the permission, or points to app settings.
     */
    public final void onLocationClick(View v) {
        if (!isLocationEnabled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(FamilyParamActivity.this);
            builder.setTitle(getString(R.string.title_location_off));
            builder.setMessage(getString(R.string.msg_enable_location_to_continue));
            builder.setPositiveButton(getString(R.string.to_start_action), (dialog, which) -> {
                openLocationSettings(dialog, which);
            });
            builder.setNegativeButton(getString(R.string.cancel_button), (dialog, which) -> {
                showLocationDenied(dialog, which);
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            TextView positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setTextColor(ContextCompat.getColor(FamilyParamActivity.this, R.color.color_positive_button_0));
            }
            TextView negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(ContextCompat.getColor(FamilyParamActivity.this, R.color.color_negative_button_0));
            }
        } else if (ContextCompat.checkSelfPermission(FamilyParamActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // On the first ask, or when a rationale is due, the permission is requested with code 1,
            // handled in onRequestPermissionsResult. Otherwise the system will not ask, so the user
            // is sent to app settings.
            if (!locationPermissionAsked || ActivityCompat.shouldShowRequestPermissionRationale(FamilyParamActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                locationPermissionAsked = true;
                ActivityCompat.requestPermissions(FamilyParamActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(FamilyParamActivity.this);
                builder.setTitle(getString(R.string.title_location_permission_denied));
                builder.setMessage(getString(R.string.message_location_permission_denied));
                builder.setPositiveButton(getString(R.string.go_to_settings_action), (dialog, which) -> {
                    openAppSettings(dialog, which);
                });
                builder.setNegativeButton(getString(R.string.cancel_button), (dialog, which) -> {
                    showPermissionDenied(dialog, which);
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                TextView positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (positiveButton != null) {
                    positiveButton.setTextColor(ContextCompat.getColor(FamilyParamActivity.this, R.color.color_positive_button_0));
                }
                TextView negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (negativeButton != null) {
                    negativeButton.setTextColor(ContextCompat.getColor(FamilyParamActivity.this, R.color.color_negative_button_0));
                }
            }
        } else {//打开地图
            // Location is on and permission is held.
            openMapPicker();
        }
    }

    /**
     * The chosen time zone returns through timeZoneLauncher to onTimeZoneResult.
     */
    public final void openTimeZone(View v) {
        Intent timeZoneIntent = new Intent(FamilyParamActivity.this, TimeZoneActivity.class);
        timeZoneLauncher.launch(timeZoneIntent);
    }

    /**
     * The community contact screen gets only the family id.
     */
    public final void openContacts(View v) {
        Intent contactsIntent = new Intent(FamilyParamActivity.this, SheQuLianXiRenActivity.class);
        contactsIntent.putExtra("familyId", viewModel.getFamilyName());
        startActivity(contactsIntent);
    }

    /**
     * The permission screen receives the logged-in user's manager flag found by the member
     * observer, which stays false until the list has loaded.
     */
    public final void openPermissions(View v) {
        Intent permissionsIntent = new Intent(FamilyParamActivity.this, FamilyQuanXianActivity.class);
        permissionsIntent.putExtra("isLoginUserIsManager", viewModel.isEnabled());
        permissionsIntent.putExtra("familyId", viewModel.getFamilyName());
        startActivity(permissionsIntent);
    }

    public final void openInvitationRecords(View v) {
        Intent recordsIntent = new Intent(FamilyParamActivity.this, FamilyInvitationRecordActivity.class);
        recordsIntent.putExtra("familyId", viewModel.getFamilyName());
        startActivity(recordsIntent);
    }

    /**
     * Shown as non-cancelable, so the user must pick a button. Confirming calls onSkip through the
     * listener set here.
     */
    public final void showDeleteFamilyDialog(View v) {
        deleteFamilyDialog = new HintDeleteFamilyDialog();
        deleteFamilyDialog.setCancelable(false);
        deleteFamilyDialog.setListener(FamilyParamActivity.this);
        deleteFamilyDialog.show(getSupportFragmentManager(), "hintDeleteFamily");
    }

    /**
     * Confirm callback of the delete dialog; the outcome arrives in the delete result observer.
     */
    @Override
    public void onSkip() {
        viewModel.deleteFamily(viewModel.getFamilyName());
    }

    /**
     * The quit confirmation reports back through onExpand.
     */
    public final void showQuitFamilyDialog(View v) {
        quitFamilyDialog = new HintQuitFamilyDialog();
        quitFamilyDialog.setCancelable(false);
        quitFamilyDialog.setQuitListener(FamilyParamActivity.this);
        quitFamilyDialog.show(getSupportFragmentManager(), "hintQuitFamily");
    }

    /**
     * Confirm callback of the quit dialog; the outcome arrives in the withdraw result observer.
     */
    @Override
    public void onExpand() {
        viewModel.withdrawFamilyUser(viewModel.getFamilyName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate so the bus stops delivering to a finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered through the default EventBus; the reply comes back in the invite code observer,
     * which posts InviteCodeEvBus on success.
     */
    @Subscribe
    public void onEvent(SendInviteCodeEvBus event) {//Event bus
        viewModel.requestInviteCode(viewModel.getFamilyName());//收到群组邀请码，邀请他人加入群组
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one used in onLocationClick. An empty result array, as when the
        // request is interrupted, is ignored.
        if (requestCode == 1 && grantResults.length > 0) {
            boolean isGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                    break;
                }
            }
            // The map opens only if every requested permission was granted.
            if (isGranted) {
                openMapPicker();
            } else {
                Toast.makeText(FamilyParamActivity.this, getString(R.string.toast_permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so changes made on member, permission or contact screens
        // show up when the user returns. Each returned handle is added to disposables.
        disposables.add(viewModel.loadFamilyUsers(viewModel.getFamilyName(), false, false, 1));
        disposables.add(viewModel.findFamily(viewModel.getFamilyName()));
    }

}
