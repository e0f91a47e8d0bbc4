/*
 * Shows and edits the SOS emergency contacts of one device, identified by the deviceSn intent
 * extra. onCreate registers view model observers, sets the message-only call type and loads the
 * saved contacts, whose bodies then set the call type and fill familyMembers and the matching rows
 * in layoutSosContainer together. The dialogs opened from the add and type buttons get this
 * activity as their callback. The member callbacks add or remove rows, and onSizeChanged switches
 * the call type, which clears all rows and fetches contacts again. Submitting turns familyMembers
 * into one ContactsData and hands it to saveAsrConfig.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityLeidaContactsBinding;
import com.velnoto.android.kjzl.logic.model.bean.ConfigList;
import com.velnoto.android.kjzl.logic.model.bean.ContactsData;
import com.velnoto.android.kjzl.logic.model.bean.ContactsList;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;
import com.velnoto.android.kjzl.logic.model.data.JinJiLianXiRenBody;
import com.velnoto.android.kjzl.logic.model.enums.EmergencySubType;
import com.velnoto.android.kjzl.logic.model.enums.EmergencyType;
import com.velnoto.android.kjzl.logic.model.event.DataOneTransmission;
import com.velnoto.android.kjzl.ui.dialog.ChangeEmergencyCallTypeDialog;
import com.velnoto.android.kjzl.ui.dialog.EmergencyContactDialog;
import com.velnoto.android.kjzl.ui.viewmodel.LeidaContactsViewModel;

import app.common.PrefsStore;
import app.listener.FamilyMemberCallback;
import app.listener.LayoutCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import json.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * "联系人"界面
 */
public class LeidaContactsActivity extends BaseActivity implements FamilyMemberCallback, LayoutCallback {

    public ActivityLeidaContactsBinding binding;
    public LeidaContactsViewModel viewModel;

    /**
     * Device serial from the intent, reused for the initial load and for every refetch after a
     * call-type change.
     */
    public String deviceSn;
    /**
     * Non-null while the member dialog is held; only onRefreshList clears it, and until then
     * further taps on the add button do nothing.
     */
    public EmergencyContactDialog emergencyContactDialog;
    /**
     * Selected contacts in the order they were added; each entry has a row in layoutSosContainer,
     * and addSosMember, removeSosMember, removeContactView and updateCallType change both
     * together. The initial capacity of 5 is not a limit, since the list grows past it.
     */
    public final List<FamilyUser> familyMembers = new ArrayList<>(5);
    /**
     * Starts as NORMAL_CALL, but onCreate overwrites it with MSG_INFORM through setDefaultState
     * before any click can read it.
     */
    public int callType = EmergencySubType.NORMAL_CALL.getCode();
    /**
     * The null check in showCallTypeDialog uses this to stop a second call-type dialog;
     * onSizeChanged and onReset set it back to null.
     */
    public ChangeEmergencyCallTypeDialog changeCallTypeDialog = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeidaContactsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before setEmergencyUserId below, because this is where viewModel is assigned;
        // calling the setter first would throw a NullPointerException.
        observeViewModel();

        deviceSn = getIntent().getStringExtra("deviceSn");
        getIntent().getStringExtra("deviceId");
        String model = getIntent().getStringExtra("deviceModel");
        viewModel.setEmergencyUserId(model);

        // Sets MSG_INFORM, which disables the add button until loaded contacts or the type dialog
        // choose another call type.
        setDefaultState();
        bindClickListeners();

        // The returned subscription is kept in disposables, the inherited container that also
        // receives every later request.
        disposables.add(viewModel.loadEmergencyContacts(deviceSn));

    }

    private void bindClickListeners() {
        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.tvSosAdd.setOnClickListener(this::showEmergencyDialog);
        binding.tvSosType.setOnClickListener(this::showCallTypeDialog);
        binding.btnSubmit.setOnClickListener(this::submitContacts);
    }

    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(LeidaContactsViewModel.class);
        viewModel.getFamilyUsers().observe(this, this::onUsersLoaded);
        viewModel.getContactsResult().observe(this, this::onCallBodiesLoaded);
        viewModel.getContactList().observe(this, this::onCallBodiesFiltered);
        viewModel.getSaveResult().observe(this, this::handleResponse);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void setDefaultState() {
        updateCallType(EmergencyType.SOS.getCode(), EmergencySubType.MSG_INFORM.getCode());
        resetState();
    }

    private void resetState() {
    }

    private void showEmergencyDialog(View view) {
        // The dialog built here gets the familyMembers list and the callType value as they are at
        // creation, and it stays the one shown until onRefreshList drops it.
        if (emergencyContactDialog == null) {
            emergencyContactDialog = new EmergencyContactDialog(
                    EmergencyType.SOS.getCode(), familyMembers, callType);
            emergencyContactDialog.setCancelable(false);
            emergencyContactDialog.setPresenter(this);
            emergencyContactDialog.show(getSupportFragmentManager(), "sosDialog");
        }
    }

    private void showCallTypeDialog(View view) {
        if (changeCallTypeDialog == null) {
            changeCallTypeDialog = new ChangeEmergencyCallTypeDialog(
                    EmergencyType.SOS.getCode(), viewModel.getEmergencyUserId());
            changeCallTypeDialog.setStyle(0, R.style.MyDialogStyle);
            changeCallTypeDialog.setCancelable(true);
            changeCallTypeDialog.setListener(this);
            changeCallTypeDialog.show(getSupportFragmentManager(), "call_type_dialog");
        }
    }

    @Override
    public void onSizeChanged(int type, int size) {
        if (changeCallTypeDialog != null) {
            changeCallTypeDialog = null;
        }

        // The size argument carries the chosen call sub-type code: it becomes callType, which
        // clears every row and member, and the contacts are then fetched again for the device.
        updateCallType(type, size);
        disposables.add(viewModel.fetchEmergencyContacts(deviceSn));
    }

    @Override
    public void onMemberAdded(int type, FamilyUser member) {
        // Removes the member's row and list entry; rows are added through onMemberUpdated.
        removeSosMember(type, member);
    }

    @Override
    public void onMemberRemoved(int type) {
        // Reads the family id saved in preferences. NORMAL_CALL and TRAFFIC_CALL request the
        // family user list with different flags and a different last argument, and any other type
        // requests nothing.
        String id = PrefsStore.getInstance().getTextOrEmpty("used_family_id");
        if (type == EmergencySubType.NORMAL_CALL.getCode()) {
            disposables.add(viewModel.loadFamilyUserList(id, false, true, 0));
        } else if (type == EmergencySubType.TRAFFIC_CALL.getCode()) {
            disposables.add(viewModel.loadFamilyUserList(id, false, false, 1));
        }
    }

    @Override
    public void onReset() {
        changeCallTypeDialog = null;
    }

    @Override
    public void onMemberUpdated(int type, FamilyUser member) {
        addSosMember(type, member);
    }

    /**
     * Finds the row whose hidden tv_user_id text, trimmed, equals member.getId(), then removes
     * that row and the member. Because of the break, only the first match goes; a non-SOS type or
     * no match changes nothing.
     */
    private void removeSosMember(int type, FamilyUser member) {
        ViewGroup parentLayout = null;
        if (type == EmergencyType.SOS.getCode()) {
            parentLayout = binding.layoutSosContainer;
        }

        if (parentLayout != null) {
            for (int i = 0; i < parentLayout.getChildCount(); i++) {
                View childView = parentLayout.getChildAt(i);
                TextView tvId = childView.findViewById(R.id.tv_user_id);
                String userIdStr = tvId.getText().toString().trim();

                if (member.getId().equals(userIdStr)) {
                    parentLayout.removeView(childView);
                    familyMembers.remove(member);
                    break;
                }
            }
        }
    }

    private void addSosMember(int type, FamilyUser member) {
        // Nothing checks for an existing id, so delivering the same member twice gives two rows
        // and two list entries, and both are submitted.
        if (type == EmergencyType.SOS.getCode()) {
            addContactView(binding.layoutSosContainer, member, type);
            familyMembers.add(member);
        }
    }

    private void addContactView(ViewGroup container, FamilyUser member, int type) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View contactView = inflater.inflate(R.layout.list_emergency_contact_selected_list, container, false);

        CircleImageView headImageView = contactView.findViewById(R.id.head_civ);

        Glide.with(binding.getRoot())
                .load(member.getAvatarUrl())
                .signature(new ObjectKey(10))
                .placeholder(R.drawable.img_default_avatar)
                .into(headImageView);

        TextView nickName = contactView.findViewById(R.id.tv_title);
        // For NORMAL_CALL the label is the full number: country code 86, an empty area code and
        // phone 123456 give +86123456, and an empty phone shows the to-be-set hint instead.
        // TRAFFIC_CALL shows the nickname, and MSG_INFORM leaves the layout's default text.
        if (type == EmergencyType.SOS.getCode() && callType == EmergencySubType.NORMAL_CALL.getCode()) {
            nickName.setText("+" + member.getCountryCode() + member.getAreaCode() + member.getPhone());
            if (member.getPhone().isEmpty()) {
                nickName.setText(getString(R.string.to_be_set_hint));
            }
        } else if (type == EmergencyType.SOS.getCode() && callType == EmergencySubType.TRAFFIC_CALL.getCode()) {
            nickName.setText(member.getNickName());
        }

        TextView userId = contactView.findViewById(R.id.tv_user_id);
        // The id is stored as text in the row so that removeSosMember can find this row later by
        // string comparison.
        userId.setText(String.valueOf(member.getId()));

        TextView deleteButton = contactView.findViewById(R.id.tv_delete);
        // The lambda captures this row and this member, so delete removes exactly this row even
        // after other rows have gone.
        deleteButton.setOnClickListener(v ->
                removeContactView(container, contactView, type, member, v));

        container.addView(contactView);
    }

    /**
     * Removes the given view directly instead of searching by id, and drops the member from
     * familyMembers only for the SOS type.
     */
    public final void removeContactView(ViewGroup container, View contactView, int type, FamilyUser member, View v) {
        container.removeView(contactView);
        if (type == EmergencyType.SOS.getCode()) {
            familyMembers.remove(member);
        }
    }

    private void submitContacts(View view) {
        // Only MSG_INFORM may be saved with no contacts; any other type with an empty list shows a
        // toast and sends nothing.
        if (callType != EmergencySubType.MSG_INFORM.getCode() && familyMembers.isEmpty()) {
            Toast.makeText(this, R.string.toast_add_contacts1, Toast.LENGTH_SHORT).show();
            return;
        }

        List<ContactsList> contactsList = new ArrayList<>();
        // Each member becomes one entry that holds only its id and user type, in selection order.
        for (int i = 0; i < familyMembers.size(); i++) {
            ContactsList contact = new ContactsList();
            contact.setFamilyUserId(familyMembers.get(i).getId());
            contact.setUserType(familyMembers.get(i).getUserType());
            contactsList.add(contact);
        }

        ContactsData data = new ContactsData();
        // The id is the one recorded by the last body handled in onCallBodiesLoaded or
        // onCallBodiesFiltered.
        data.setId(viewModel.getContactName());
        data.setCallType(callType);
        data.setContactList(contactsList);

        List<ContactsData> contactsDataList = new ArrayList<>();
        // All contacts go in as a single ContactsData inside a one-element list.
        contactsDataList.add(data);

        ConfigList asrConfigList = new ConfigList();
        asrConfigList.setConfigList(contactsDataList);
        disposables.add(viewModel.saveAsrConfig(asrConfigList));
    }

    private void onUsersLoaded(FamilyUser[] familyUser) {
        // A null array and an empty array both show the no-data toast; only a non-empty one is
        // posted on the EventBus as a DataOneTransmission.
        if (familyUser == null) {
            Toast.makeText(this, getString(R.string.toast_no_data), Toast.LENGTH_SHORT).show();
            return;
        }

        if (familyUser.length >= 1) {
            EventBus.getDefault().post(new DataOneTransmission(familyUser));
        } else {
            Toast.makeText(this, getString(R.string.toast_no_data), Toast.LENGTH_SHORT).show();
        }
    }

    private void onCallBodiesLoaded(JinJiLianXiRenBody[] body) {
        // Each body calls updateCallType, which clears every row and member, so with several
        // bodies only the last one's type and contacts remain. A body with a null user list still
        // resets the type and leaves the list empty.
        for (JinJiLianXiRenBody jinJiLianXiRenBody : body) {
            JinJiLianXiRenBody.JinJiLianXi[] familyUsers = jinJiLianXiRenBody.getFamilyUserList();
            viewModel.setContactName(jinJiLianXiRenBody.getId());
            callType = jinJiLianXiRenBody.getCallType();
            updateCallType(EmergencyType.SOS.getCode(), callType);

            if (familyUsers == null) continue;

            for (JinJiLianXiRenBody.JinJiLianXi familyUser : familyUsers) {
                FamilyUser sos = new FamilyUser();
                sos.setId(familyUser.getFamilyUserId());
                sos.setNickName(familyUser.getNickName());
                sos.setPhone(familyUser.getPhone());
                sos.setAvatarUrl(familyUser.getAvatarUrl());
                sos.setUserType(familyUser.getUserType());
                sos.setManager(familyUser.isManager());
                sos.setCountryCode(familyUser.getCountryCode());
                sos.setCountryNumberId(familyUser.getCountryNumberId());
                sos.setAreaId(familyUser.getAreaId());
                sos.setAreaCode(familyUser.getAreaCode());
                addSosMember(EmergencyType.SOS.getCode(), sos);
            }
        }
    }

    private void onCallBodiesFiltered(JinJiLianXiRenBody[] body) {
        for (JinJiLianXiRenBody jinJiLianXiRenBody : body) {
            JinJiLianXiRenBody.JinJiLianXi[] contacts = jinJiLianXiRenBody.getFamilyUserList();
            int type = jinJiLianXiRenBody.getCallType();

            // Unlike onCallBodiesLoaded, this neither sets callType nor clears anything. It skips
            // bodies of other call types and appends the contacts of matching ones, so the rows
            // start empty only if updateCallType cleared them first, as onSizeChanged does.
            if (callType != type) continue;

            viewModel.setContactName(jinJiLianXiRenBody.getId());
            if (contacts == null) continue;

            for (JinJiLianXiRenBody.JinJiLianXi contact : contacts) {
                FamilyUser sos = new FamilyUser();
                sos.setId(contact.getFamilyUserId());
                sos.setNickName(contact.getNickName());
                sos.setPhone(contact.getPhone());
                sos.setAvatarUrl(contact.getAvatarUrl());
                sos.setUserType(contact.getUserType());
                sos.setManager(contact.isManager());
                sos.setCountryCode(contact.getCountryCode());
                sos.setCountryNumberId(contact.getCountryNumberId());
                sos.setAreaId(contact.getAreaId());
                sos.setAreaCode(contact.getAreaCode());
                addSosMember(EmergencyType.SOS.getCode(), sos);
            }
        }
    }

    private void handleResponse(ApiResponse resp) {
        // Reads the numeric code field of the save response and leaves the message to
        // showStatusCodeToast.
        int code = resp.getInt("code");
        showStatusCodeToast(code);
    }

    private void updateCallType(int type, int callTypeEntity) {
        // Any type other than SOS is ignored. The label defaults to the notifications text, which
        // covers MSG_INFORM and any unknown code.
        if (type == EmergencyType.SOS.getCode()) {
            callType = callTypeEntity;

            String callTypeResource = getString(R.string.profile_nav_notifications);
            if (callType == EmergencySubType.TRAFFIC_CALL.getCode()) {
                callTypeResource = getString(R.string.contacts_call_action);
            } else if (callType == EmergencySubType.NORMAL_CALL.getCode()) {
                callTypeResource = getString(R.string.contacts_normal_call_action);
            }
            binding.tvSosType.setText(callTypeResource);

            // Clears all members and rows on every call, even when the code is unchanged, so
            // contacts must be added again afterwards.
            familyMembers.clear();
            binding.layoutSosContainer.removeAllViews();

            // The add button is disabled with the _0 color only for MSG_INFORM; every other code
            // enables it with the _1 color.
            if (callTypeEntity == EmergencySubType.MSG_INFORM.getCode()) {
                binding.tvSosAdd.setEnabled(false);
                binding.tvSosAdd.setTextColor(getResources().getColor(R.color.color_emergency_contact_tv_add_0, null));
            } else {
                binding.tvSosAdd.setEnabled(true);
                binding.tvSosAdd.setTextColor(getResources().getColor(R.color.color_emergency_contact_tv_add_1, null));
            }
        }
    }

    @Override
    public void onRefreshList() {
        // Dismisses and forgets the member dialog, so the next tap on the add button builds a new
        // one with the current list and call type.
        if (emergencyContactDialog != null) {
            emergencyContactDialog.dismiss();
            emergencyContactDialog = null;
        }
    }
}
