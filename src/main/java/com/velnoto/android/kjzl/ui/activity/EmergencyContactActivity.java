/*
 * Lets the user set up three emergency contact slots for a device (SOS, call one and call two),
 * each holding a call type and a list of family members shown as removable rows. onCreate wires
 * the LiveData observers, reads the device serial and family id from the intent, resets every slot
 * to MSG_INFORM and asks the ViewModel to load the saved contacts; onEmergencyContactsLoaded turns
 * those back into slot state. The per-slot list and call type fields are shared by every method
 * here, and setSlotCallType clears a known slot's members and rows, so member rows are added only
 * after it runs. The two dialogs report back through the FamilyMemberCallback and LayoutCallback
 * methods. onSaveClick validates the slots and sends them in SOS, call one, call two order.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityEmergencyContactBinding;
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
import com.velnoto.android.kjzl.ui.viewmodel.EmergencyContactViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import json.ApiResponse;
import json.JsonUtils;

import app.common.PrefsStore;
import app.listener.FamilyMemberCallback;
import app.listener.LayoutCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmergencyContactActivity extends BaseActivity implements FamilyMemberCallback, LayoutCallback {

    // ViewModel for emergency contact data and operations
    public EmergencyContactViewModel viewModel;

    // ViewBinding for the main layout
    public ActivityEmergencyContactBinding binding;

    // Currently selected emergency type (SOS, CALL_ONE, CALL_TWO)
    public int selectedType;

    // Dialog for selecting family members
    public EmergencyContactDialog contactDialog;

    // Device serial number (SN)
    public String deviceSn;

    // Family member lists for each emergency type
    public final List<FamilyUser> sosMembers = new ArrayList<>(5);
    /**
     * Each slot pairs a member list with a call type. The ArrayList capacity of 5 is only a sizing
     * hint, not a limit. The NORMAL_CALL defaults are replaced with MSG_INFORM by initDefaultState
     * in onCreate before anything is loaded.
     */
    public int sosCallType = EmergencySubType.NORMAL_CALL.getCode(); // Default call type for SOS
    public final List<FamilyUser> callOneMembers = new ArrayList<>(5);
    public int callOneCallType = EmergencySubType.NORMAL_CALL.getCode(); // Default call type for Call 1
    public final List<FamilyUser> callTwoMembers = new ArrayList<>(5);
    public int callTwoCallType = EmergencySubType.NORMAL_CALL.getCode(); // Default call type for Call 2

    // Dialog for changing emergency call type (normal/traffic)
    public ChangeEmergencyCallTypeDialog callTypeDialog = null;

    /**
     * The order matters: initViewModel must run before the intent values are read, because it
     * creates the viewModel they are stored on, and the defaults must be set before the load so
     * that loaded contacts are not wiped by the reset.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the main layout
        binding = ActivityEmergencyContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize observers
        initViewModel();

        // Get device info from intent
        deviceSn = getIntent().getStringExtra("deviceSn");
        getIntent().getStringExtra("deviceId");
        String deviceId = getIntent().getStringExtra("deviceModel");
        // This family id is what each ChangeEmergencyCallTypeDialog receives through
        // viewModel.getFamilyId().
        viewModel.setFamilyId(deviceId);

        // Set up initial UI state
        initDefaultState();

        // Bind click listeners
        initListeners();

        // The saved contacts are loaded by device serial after the defaults are applied. The
        // returned handle is kept in disposables.
        disposables.add(viewModel.loadContacts(deviceSn));
    }

    /**
     * Set up default UI state (disable add buttons, set text)
     */
    private void initDefaultState() {
        // Each call clears the slot and disables its add button, because MSG_INFORM is the one
        // call type for which setSlotCallType disables it. So no member can be added until loaded
        // data or a type change picks another call type.
        setSlotCallType(EmergencyType.SOS.getCode(),
                EmergencySubType.MSG_INFORM.getCode());
        setSlotCallType(EmergencyType.CALL_ONE.getCode(),
                EmergencySubType.MSG_INFORM.getCode());
        setSlotCallType(EmergencyType.CALL_TWO.getCode(),
                EmergencySubType.MSG_INFORM.getCode());

        onDefaultStateSet();
    }

    /**
     * Called after the default slot state is applied; does nothing.
     */
    public final void onDefaultStateSet() {}

    /**
     * Bind click listeners to UI elements
     */
    private void initListeners() {
        // Back button
        binding.imgBack.setOnClickListener(this::onBackClick);

        // Add button for SOS
        binding.tvSosAdd.setOnClickListener(this::showSosDialog);
        // Add button for Call 1
        binding.tvCallOneAdd.setOnClickListener(this::showCallOneDialog);
        // Add button for Call 2
        binding.tvCallTwoAdd.setOnClickListener(this::showCallTwoDialog);

        // Call type selection for SOS
        binding.tvSosType.setOnClickListener(this::showSosCallTypeDialog);
        // Call type selection for Call 1
        binding.tvCallOneType.setOnClickListener(this::showCallOneCallTypeDialog);
        // Call type selection for Call 2
        binding.tvCallTwoType.setOnClickListener(this::showCallTwoCallTypeDialog);

        // Save button
        binding.btnSubmit.setOnClickListener(this::onSaveClick);
    }

    /**
     * Initialize and observe ViewModel LiveData
     */
    private void initViewModel() {
        // The ViewModelProvider is scoped to this activity, so the same ViewModel instance is
        // returned across configuration changes. Each observer below is tied to this activity's
        // lifecycle.
        viewModel = new ViewModelProvider(this).get(EmergencyContactViewModel.class);
        // Observe family users list
        viewModel.getFamilyUsers().observe(this, (FamilyUser[] emergencyContactData) -> onFamilyUsersLoaded(emergencyContactData));

        // Observe emergency contact list result
        viewModel.getContactListResult().observe(this, (JinJiLianXiRenBody[] emergencyContactData) -> onEmergencyContactsLoaded(emergencyContactData));

        // Observe other contact list
        viewModel.getOtherContactList().observe(this, (JinJiLianXiRenBody[] emergencyContactData) -> onContactsFiltered(emergencyContactData));

        // Every save result, whatever its code, is passed to showStatusCodeToast.
        viewModel.getSaveResult().observe(this, this::onResultError);
    }

    /**
     * Handle back button click
     * @param view The clicked view
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Show dialog to add SOS family member
     * @param view The clicked view
     */
    private void showSosDialog(View view) {
        // One contactDialog reference is shared by all three add buttons, so a second member
        // dialog cannot open while one is showing. onRefreshList is the only place in this class
        // that sets it back to null. setCancelable(false) stops back or an outside touch from
        // closing it without that reset.
        if (contactDialog == null) {
            // The dialog gets the live sosMembers list and the current call type, not copies made
            // here.
            contactDialog = new EmergencyContactDialog(EmergencyType.SOS.getCode(), sosMembers, sosCallType);
            contactDialog.setCancelable(false);
            contactDialog.setPresenter(this);
            contactDialog.show(getSupportFragmentManager(), "sosDialog");
        }
    }

    /**
     * Show dialog to add Call 1 family member
     * @param view The clicked view
     */
    private void showCallOneDialog(View view) {
        // Same flow as showSosDialog, for the call one slot and its own list, call type and tag.
        if (contactDialog == null) {
            contactDialog = new EmergencyContactDialog(EmergencyType.CALL_ONE.getCode(), callOneMembers, callOneCallType);
            contactDialog.setCancelable(false);
            contactDialog.setPresenter(this);
            contactDialog.show(getSupportFragmentManager(), "cOneDialog");
        }
    }

    /**
     * Show dialog to add Call 2 family member
     * @param view The clicked view
     */
    private void showCallTwoDialog(View view) {
        // Same flow as showSosDialog, for the call two slot and its own list, call type and tag.
        if (contactDialog == null) {
            contactDialog = new EmergencyContactDialog(EmergencyType.CALL_TWO.getCode(), callTwoMembers, callTwoCallType);
            contactDialog.setCancelable(false);
            contactDialog.setPresenter(this);
            contactDialog.show(getSupportFragmentManager(), "cTwoDialog");
        }
    }

    /**
     * Show dialog to change SOS call type
     * @param view The clicked view
     */
    private void showSosCallTypeDialog(View view) {
        // One callTypeDialog reference is shared by the three type buttons. onReset and
        // onSizeChanged set it back to null so that another one can open.
        if (callTypeDialog == null) {
            // The dialog is given the slot code and the family id stored from the intent in
            // onCreate.
            callTypeDialog = new ChangeEmergencyCallTypeDialog(
                    EmergencyType.SOS.getCode(), viewModel.getFamilyId());
            callTypeDialog.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.MyDialogStyle);
            callTypeDialog.setCancelable(true);
            callTypeDialog.setListener(this);
            callTypeDialog.show(getSupportFragmentManager(), "call_type_dialog");
        }
    }

    /**
     * Show dialog to change Call 1 call type
     * @param view The clicked view
     */
    private void showCallOneCallTypeDialog(View view) {
        if (callTypeDialog == null) {
            callTypeDialog = new ChangeEmergencyCallTypeDialog(
                    EmergencyType.CALL_ONE.getCode(), viewModel.getFamilyId());
            callTypeDialog.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.MyDialogStyle);
            callTypeDialog.setCancelable(true);
            callTypeDialog.setListener(this);
            callTypeDialog.show(getSupportFragmentManager(), "call_type_dialog");
        }
    }

    /**
     * Show dialog to change Call 2 call type
     * @param view The clicked view
     */
    private void showCallTwoCallTypeDialog(View view) {
        if (callTypeDialog == null) {
            callTypeDialog = new ChangeEmergencyCallTypeDialog(
                    EmergencyType.CALL_TWO.getCode(), viewModel.getFamilyId());
            callTypeDialog.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.MyDialogStyle);
            callTypeDialog.setCancelable(true);
            callTypeDialog.setListener(this);
            callTypeDialog.show(getSupportFragmentManager(), "call_type_dialog");
        }
    }


    /**
     * Handle save button click
     * @param view The clicked view
     */
    private void onSaveClick(View view) {
        // Validate SOS contacts
        if (sosCallType != EmergencySubType.MSG_INFORM.getCode()) {
            // A slot set to any call type other than MSG_INFORM needs at least one member. The
            // checks run in slot order and stop at the first failure. For example, with SOS and
            // call two both empty and non-MSG_INFORM, only the SOS toast shows and nothing is
            // sent.
            if (sosMembers.size() == 0) {
                Toast.makeText(EmergencyContactActivity.this,
                        R.string.toast_add_contacts1, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Validate Call 1 contacts
        if (callOneCallType != EmergencySubType.MSG_INFORM.getCode()) {
            if (callOneMembers.size() == 0) {
                Toast.makeText(EmergencyContactActivity.this,
                        R.string.toast_add_contacts2, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Validate Call 2 contacts
        if (callTwoCallType != EmergencySubType.MSG_INFORM.getCode()) {
            if (callTwoMembers.size() == 0) {
                Toast.makeText(EmergencyContactActivity.this,
                        R.string.toast_add_contacts3, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Build SOS contact list data
        List<ContactsList> sosContactList = new ArrayList<>();
        // Only each member's id and user type go into the request; names, phones and avatars stay
        // local.
        for (int i = 0; i < sosMembers.size(); i++) {
            ContactsList contact = new ContactsList();
            contact.setFamilyUserId(sosMembers.get(i).getId());
            contact.setUserType(sosMembers.get(i).getUserType());
            sosContactList.add(contact);
        }
        ContactsData sosData = new ContactsData();
        // The SOS entry's server id comes from viewModel.getContactName, which
        // onEmergencyContactsLoaded sets from the "emergency" entry.
        sosData.setId(viewModel.getContactName());
        sosData.setCallType(sosCallType);
        sosData.setContactList(sosContactList);

        // Build Call 1 contact data
        List<ContactsList> callOneContactList = new ArrayList<>();
        for (int i = 0; i < callOneMembers.size(); i++) {
            ContactsList contact = new ContactsList();
            contact.setFamilyUserId(callOneMembers.get(i).getId());
            contact.setUserType(callOneMembers.get(i).getUserType());
            callOneContactList.add(contact);
        }
        ContactsData callOneData = new ContactsData();
        // The call one id comes from getContactPhone, set from the "help" entry when contacts
        // load.
        callOneData.setId(viewModel.getContactPhone());
        callOneData.setCallType(callOneCallType);
        callOneData.setContactList(callOneContactList);

        // Build Call 2 contact data
        List<ContactsList> callTwoContactList = new ArrayList<>();
        for (int i = 0; i < callTwoMembers.size(); i++) {
            ContactsList contact = new ContactsList();
            contact.setFamilyUserId(callTwoMembers.get(i).getId());
            contact.setUserType(callTwoMembers.get(i).getUserType());
            callTwoContactList.add(contact);
        }
        ContactsData callTwoData = new ContactsData();
        // The call two id comes from getContactRelation, set from the "family" entry when contacts
        // load.
        callTwoData.setId(viewModel.getContactRelation());
        callTwoData.setCallType(callTwoCallType);
        callTwoData.setContactList(callTwoContactList);

        // Aggregate all emergency contact data
        List<ContactsData> allEmergencyData = new ArrayList<>();
        // All three slots are always sent in this fixed order, including MSG_INFORM slots with
        // empty contact lists.
        allEmergencyData.add(sosData);
        allEmergencyData.add(callOneData);
        allEmergencyData.add(callTwoData);
        // Build main body object
        ConfigList configList = new ConfigList();
        configList.setConfigList(allEmergencyData);
        // Logs the full request JSON at error level under the tag "emergencyBody: ".
        Log.e("emergencyBody: ", JsonUtils.toJson(configList));
        disposables.add(viewModel.saveConfig(configList));
    }

    /**
     * Handle family user list load response
     * @param data Family user list
     */
    public final void onFamilyUsersLoaded(FamilyUser[] data) {
        // A null array and an empty array both give the same no-data toast. A non-empty array is
        // posted whole on the default EventBus, and nothing from it is kept in this activity.
        if (null == data) {
            Toast.makeText(this, getString(R.string.toast_no_data), Toast.LENGTH_SHORT).show();
            return;
        }
        if (data.length >= 1) {
            DataOneTransmission dataOneTransmission = new DataOneTransmission(data);
            EventBus.getDefault().post(dataOneTransmission);
        } else {
            Toast.makeText(this, getString(R.string.toast_no_data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handle emergency contact list load response
     * @param data Contact list
     */
    public final void onEmergencyContactsLoaded(JinJiLianXiRenBody[] data) {
        // Iterate through all contacts
        for (JinJiLianXiRenBody contact : data) {
            // The keyword picks the slot: "emergency" maps to SOS, "help" to call one and "family"
            // to call two. The entry's id is stored on the ViewModel for the save body, and its
            // call type becomes the slot's.
            int callTypeValue = contact.getCallType();
            // An unrecognized keyword leaves buttonType at 0, so setSlotCallType and
            // addMemberToGroup below change a slot only if its code is 0.
            int buttonType = 0;
            switch (contact.getKeyword()) {
                case "emergency":
                    buttonType = EmergencyType.SOS.getCode();
                    viewModel.setContactName(contact.getId());
                    sosCallType = callTypeValue;
                    break;
                case "help":
                    buttonType = EmergencyType.CALL_ONE.getCode();
                    viewModel.setContactPhone(contact.getId());
                    callOneCallType = callTypeValue;
                    break;
                case "family":
                    buttonType = EmergencyType.CALL_TWO.getCode();
                    viewModel.setContactRelation(contact.getId());
                    callTwoCallType = callTypeValue;
                    break;

            }
            JinJiLianXiRenBody.JinJiLianXi[] familyList = contact.getFamilyUserList();

            // This must run before the members are added, because it clears the slot's list and
            // rows. It also sets the call type that createMemberView reads to format each row
            // label.
            setSlotCallType(buttonType, callTypeValue);
            // A null family list leaves the slot empty after the reset above.
            if (null != familyList) {
                for (JinJiLianXiRenBody.JinJiLianXi family : familyList) {
                    // Each server entry is copied into a FamilyUser, so loaded members are held in
                    // the same type that onMemberUpdated receives from the dialog.
                    FamilyUser member = new FamilyUser();
                    member.setId(family.getFamilyUserId());
                    member.setNickName(family.getNickName());
                    member.setPhone(family.getPhone());
                    member.setAvatarUrl(family.getAvatarUrl());
                    member.setUserType(family.getUserType());
                    member.setManager(family.isManager());
                    member.setCountryCode(family.getCountryCode());
                    member.setCountryNumberId(family.getCountryNumberId());
                    member.setAreaId(family.getAreaId());
                    member.setAreaCode(family.getAreaCode());
                    addMemberToGroup(buttonType, member);
                }
            }
        }
    }

    /**
     * Works like onEmergencyContactsLoaded but filters twice. An entry is kept only if its call
     * type equals the slot's current local call type, and only the slot equal to selectedType is
     * rebuilt. For example, after onSizeChanged sets call one to TRAFFIC_CALL, a "help" entry with
     * NORMAL_CALL is skipped, while a "help" entry with TRAFFIC_CALL refills the call one rows.
     * Matching "emergency" and "family" entries fail the selectedType test.
     */
    public final void onContactsFiltered(JinJiLianXiRenBody[] data) {
        for (JinJiLianXiRenBody contact : data) {
            int callTypeValue = contact.getCallType();
            int buttonType = 0;
            switch (contact.getKeyword()) {
                case "emergency":
                    buttonType = EmergencyType.SOS.getCode();
                    // The id is stored before the call type check, so skipped entries still update
                    // the id used in the save body.
                    viewModel.setContactName(contact.getId());
                    if (sosCallType != callTypeValue) {
                        continue;
                    }
                    break;
                case "help":
                    buttonType = EmergencyType.CALL_ONE.getCode();
                    viewModel.setContactPhone(contact.getId());
                    if (callOneCallType != callTypeValue) {
                        continue;
                    }
                    break;
                case "family":
                    buttonType = EmergencyType.CALL_TWO.getCode();
                    viewModel.setContactRelation(contact.getId());
                    if (callTwoCallType != callTypeValue) {
                        continue;
                    }
                    break;

            }
            // Rebuilding clears the slot again before adding members. If the result has no
            // matching entry, the slot stays as empty as onSizeChanged left it.
            if (selectedType == buttonType) {
                JinJiLianXiRenBody.JinJiLianXi[] familyList = contact.getFamilyUserList();

                setSlotCallType(buttonType, callTypeValue);
                if (null != familyList) {
                    for (JinJiLianXiRenBody.JinJiLianXi family : familyList) {
                        FamilyUser member = new FamilyUser();
                        member.setId(family.getFamilyUserId());
                        member.setNickName(family.getNickName());
                        member.setPhone(family.getPhone());
                        member.setAvatarUrl(family.getAvatarUrl());
                        member.setUserType(family.getUserType());
                        member.setManager(family.isManager());
                        member.setCountryCode(family.getCountryCode());
                        member.setCountryNumberId(family.getCountryNumberId());
                        member.setAreaId(family.getAreaId());
                        member.setAreaCode(family.getAreaCode());
                        addMemberToGroup(buttonType, member);
                    }
                }
            }
        }
    }

    public final void onResultError(ApiResponse response) {
        // The response's "code" value is handed to showStatusCodeToast.
        showStatusCodeToast(response.getValue("code"));
    }

    @Override
    public void onMemberAdded(int type, FamilyUser member) {
        // Despite its name, this callback removes: it takes the member's row and list entry out of
        // the slot through removeMemberView.
        removeMemberView(type, member);
    }


    /**
     * @param type Emergency type (SOS, CALL_ONE, CALL_TWO)
     * @param member Family member to remove
     */
    public final void removeMemberView(int type, FamilyUser member) {
        // An unknown type code leaves targetView null, and the method returns without changing
        // anything.
        ViewGroup targetView = null;
        if (type == EmergencyType.SOS.getCode()) {
            targetView = binding.layoutSosContainer;
        } else if (type == EmergencyType.CALL_ONE.getCode()) {
            targetView = binding.layoutCallOneContainer;
        } else if (type == EmergencyType.CALL_TWO.getCode()) {
            targetView = binding.layoutCallTwoContainer;
        }
        if (null == targetView) {
            return;
        }
        // Rows are matched on their tv_user_id text, which createMemberView fills with
        // member.getId(). Only the first matching row is removed.
        for (int i = 0; i < targetView.getChildCount(); i++) {
            View itemView = targetView.getChildAt(i);
            TextView tvId = itemView.findViewById(R.id.tv_user_id);
            String memberId = tvId.getText().toString().trim();
            if  (member.getId().equals(memberId)) {
                targetView.removeView(itemView);
                if (type ==  EmergencyType.SOS.getCode()) {
                    // This relies on FamilyUser equality. If equals is not overridden, only the
                    // same instance is removed from the list even though the row matched by id.
                    sosMembers.remove(member);
                } else if (type ==  EmergencyType.CALL_ONE.getCode()) {
                    callOneMembers.remove(member);
                } else {
                    callTwoMembers.remove(member);
                }
                // Returning right after removeView stops the loop before it reads the child
                // indexes that the removal shifted.
                return;
            }
        }
    }


    @Override
    public void onMemberRemoved(int subType) {
        // The family id here comes from the stored "used_family_id" preference, not from
        // viewModel.getFamilyId().
        String familyId = PrefsStore.getInstance().getTextOrEmpty("used_family_id");
        // NORMAL_CALL and TRAFFIC_CALL load family users with different flags and a mode of 0 or
        // 1. Any other sub type loads nothing.
        if (subType == EmergencySubType.NORMAL_CALL.getCode()) {
            disposables.add(viewModel.loadFamilyUsers(familyId, false, true, 0));
        } else if (subType == EmergencySubType.TRAFFIC_CALL.getCode()) {
            disposables.add(viewModel.loadFamilyUsers(familyId, false, false, 1));
        }
    }

    /**
     * Clears the call type dialog reference so it can be shown again
     */
    @Override
    public void onReset() {
        callTypeDialog = null;
    }

    @Override
    public void onSizeChanged(int type, int changeType) {
        // Dropping the reference lets a type button open a new call type dialog.
        if (null != callTypeDialog) {
            callTypeDialog = null;
        }
        // Recorded before the reload, so that onContactsFiltered knows which slot to rebuild.
        selectedType = type;
        // Resets the slot to the new call type, which discards its members and rows and updates
        // its add button.
        setSlotCallType(type, changeType);

        // Reloads the contacts by device serial. Only entries matching the new call type and
        // selectedType are applied in onContactsFiltered.
        disposables.add(viewModel.loadOtherContacts(deviceSn));
    }

    @Override
    public void onMemberUpdated(int type, FamilyUser member) {
        // The member is added with no duplicate check, so a member passed twice gets two rows and
        // two list entries.
        addMemberToGroup(type, member);
    }

    @Override
    public void onRefreshList() {
        // Dismisses and clears the member dialog so that any add button can open a new one.
        if (null != contactDialog) {
            contactDialog.dismiss();
            contactDialog = null;
        }
    }

    public final void addMemberToGroup(int type, FamilyUser member) {
        // The row is built before the member joins the list. An unknown type code does neither.
        if (type == EmergencyType.SOS.getCode()) {
            createMemberView(binding.layoutSosContainer, member, type);
            sosMembers.add(member);
        } else if (type == EmergencyType.CALL_ONE.getCode()) {
            createMemberView(binding.layoutCallOneContainer, member, type);
            callOneMembers.add(member);
        } else if (type == EmergencyType.CALL_TWO.getCode()) {
            createMemberView(binding.layoutCallTwoContainer, member, type);
            callTwoMembers.add(member);
        }
    }

    public final void createMemberView(ViewGroup container, FamilyUser member, int type) {
        // The row is inflated without attaching to the container (false), so the addView at the
        // end places it exactly once.
        View memberItem = LayoutInflater.from(EmergencyContactActivity.this)
                .inflate(R.layout.list_emergency_contact_selected_list, container, false);

        CircleImageView ivAvatar = memberItem.findViewById(R.id.head_civ);
        // ObjectKey(10) is a fixed signature, so every load of the same URL uses the same Glide
        // cache key. The default avatar shows until the image loads.
        Glide.with(binding.getRoot())
                .load(member.getAvatarUrl())
                .signature(new ObjectKey(10))
                .placeholder(R.drawable.img_default_avatar)
                .into(ivAvatar);
        TextView tvName = memberItem.findViewById(R.id.tv_title);
        // The label depends on the slot's current call type. NORMAL_CALL shows a dial string: for
        // example, country code 44, area code 20 and phone 1234 give "+44201234", and an empty
        // phone shows the to-be-set hint instead. TRAFFIC_CALL shows the nickname. MSG_INFORM
        // keeps the layout's own text.
        if (type == EmergencyType.SOS.getCode() && sosCallType == EmergencySubType.NORMAL_CALL.getCode()) {
            tvName.setText("+" + member.getCountryCode() + member.getAreaCode() + member.getPhone());
            if (member.getPhone().isEmpty()) {
                tvName.setText(this.getString(R.string.to_be_set_hint));
            }
        } else if (type == EmergencyType.SOS.getCode() && sosCallType == EmergencySubType.TRAFFIC_CALL.getCode()) {
            tvName.setText(member.getNickName());
        } else if (type == EmergencyType.CALL_ONE.getCode() && callOneCallType == EmergencySubType.NORMAL_CALL.getCode()) {
            tvName.setText("+" + member.getCountryCode() + member.getAreaCode() + member.getPhone());
            if (member.getPhone().isEmpty()) {
                tvName.setText(this.getString(R.string.to_be_set_hint));
            }
        } else if (type == EmergencyType.CALL_ONE.getCode() && callOneCallType == EmergencySubType.TRAFFIC_CALL.getCode()) {
            tvName.setText(member.getNickName());
        } else if (type == EmergencyType.CALL_TWO.getCode() && callTwoCallType == EmergencySubType.NORMAL_CALL.getCode()) {
            tvName.setText("+" + member.getCountryCode() + member.getAreaCode() + member.getPhone());
            if (member.getPhone().isEmpty()) {
                tvName.setText(this.getString(R.string.to_be_set_hint));
            }
        } else if (type == EmergencyType.CALL_TWO.getCode() && callTwoCallType == EmergencySubType.TRAFFIC_CALL.getCode()) {
            tvName.setText(member.getNickName());
        }

        // This text is the key that removeMemberView matches rows on, so it must hold the member
        // id.
        TextView tvPhone = memberItem.findViewById(R.id.tv_user_id);
        tvPhone.setText(String.valueOf(member.getId()));

        TextView btnRemove = memberItem.findViewById(R.id.tv_delete);
        // The lambda captures this row and this member, so the delete button removes exactly them.
        btnRemove.setOnClickListener(v -> removeMemberFromGroup(container, memberItem, type, member, v));

        container.addView(memberItem);
    }

    /**
     * Resets one slot. It stores the call type and sets the label: the call action for
     * TRAFFIC_CALL, the normal call action for NORMAL_CALL, and the notifications string for
     * anything else. It then drops all members and rows, and enables the add button for every type
     * except MSG_INFORM. Callers add members only after this.
     */
    public final void setSlotCallType(int type, int callType) {
        if (type == EmergencyType.SOS.getCode()) {
            sosCallType = callType;
            String callTypeText = getString(R.string.profile_nav_notifications);
            if (sosCallType == EmergencySubType.TRAFFIC_CALL.getCode()) {
                callTypeText = getString(R.string.contacts_call_action);
            } else if (sosCallType == EmergencySubType.NORMAL_CALL.getCode()) {
                callTypeText = getString(R.string.contacts_normal_call_action);
            }
            binding.tvSosType.setText(callTypeText);

            // Because the slot is cleared here, switching call type discards the members picked
            // for the old type.
            sosMembers.clear();
            binding.layoutSosContainer.removeAllViews();
            // A disabled add button uses the _0 color and an enabled one uses the _1 color.
            if (callType == EmergencySubType.MSG_INFORM.getCode()) {
                binding.tvSosAdd.setEnabled(false);
                binding.tvSosAdd.setTextColor(getResources().getColor(R.color.color_emergency_contact_tv_add_0, null));
            } else {
                binding.tvSosAdd.setEnabled(true);
                binding.tvSosAdd.setTextColor(getResources().getColor(R.color.color_emergency_contact_tv_add_1, null));
            }
        } else if (type == EmergencyType.CALL_ONE.getCode()) {
            callOneCallType = callType;
            String callTypeText = getString(R.string.profile_nav_notifications);
            if (callOneCallType == EmergencySubType.TRAFFIC_CALL.getCode()) {
                callTypeText = getString(R.string.contacts_call_action);
            } else if (callOneCallType == EmergencySubType.NORMAL_CALL.getCode()) {
                callTypeText = getString(R.string.contacts_normal_call_action);
            }
            binding.tvCallOneType.setText(callTypeText);

            callOneMembers.clear();
            binding.layoutCallOneContainer.removeAllViews();
            if (callType == EmergencySubType.MSG_INFORM.getCode()) {
                binding.tvCallOneAdd.setEnabled(false);
                binding.tvCallOneAdd.setTextColor(getResources().getColor(R.color.color_emergency_contact_tv_add_0, null));
            } else {
                binding.tvCallOneAdd.setEnabled(true);
                binding.tvCallOneAdd.setTextColor(getResources().getColor(R.color.color_emergency_contact_tv_add_1, null));
            }
        } else if (type == EmergencyType.CALL_TWO.getCode()) {
            callTwoCallType = callType;
            String callTypeText = getString(R.string.profile_nav_notifications);
            if (callTwoCallType == EmergencySubType.TRAFFIC_CALL.getCode()) {
                callTypeText = getString(R.string.contacts_call_action);
            } else if (callTwoCallType == EmergencySubType.NORMAL_CALL.getCode()) {
                callTypeText = getString(R.string.contacts_normal_call_action);
            }
            binding.tvCallTwoType.setText(callTypeText);


            callTwoMembers.clear();
            binding.layoutCallTwoContainer.removeAllViews();
            if (callType == EmergencySubType.MSG_INFORM.getCode()) {
                binding.tvCallTwoAdd.setEnabled(false);
                binding.tvCallTwoAdd.setTextColor(getResources().getColor(R.color.color_emergency_contact_tv_add_0, null));
            } else {
                binding.tvCallTwoAdd.setEnabled(true);
                binding.tvCallTwoAdd.setTextColor(getResources().getColor(R.color.color_emergency_contact_tv_add_1, null));
            }
        }
    }

    /**
     * The view argument is unused. The list entry is removed by FamilyUser equality.
     */
    public final void removeMemberFromGroup(ViewGroup container, View memberView, int type, FamilyUser member, View v) {
        // Removes the given row view directly, instead of searching by id the way removeMemberView
        // does.
        container.removeView(memberView);
        if (type == EmergencyType.SOS.getCode()) {
            sosMembers.remove(member);
        } else if (type == EmergencyType.CALL_ONE.getCode()) {
            callOneMembers.remove(member);
        } else if (type == EmergencyType.CALL_TWO.getCode()) {
            callTwoMembers.remove(member);
        }
    }
}
