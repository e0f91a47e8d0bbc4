/*
 * Shows a list of messages, each held as a string-keyed map, and keeps track of which messages the
 * user has ticked. Every map carries a "checked" flag and a "showQuanXuan" flag: the adapter
 * writes them and the holder reads them on each bind. Counting, id collection and removal all walk
 * the same items list, reading "checked" and "Id". The holder picks a logo, a title and content by
 * "msgClickType", then by "msgType" or "warning", and fills them from string resources. A tap on a
 * row's check image flips its flag, redraws that row and calls the listener, so
 * setOnItemCheckListener has to run before any tap.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ListMessageBinding;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.logic.model.enums.FamilyUserMsgType;
import com.velnoto.android.kjzl.logic.model.enums.MsgClickType;
import com.velnoto.android.kjzl.logic.model.enums.WarningEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    /**
     * Public backing list, and every row position is an index into it. The check methods write
     * into each map in place rather than replacing it, so callers holding a map see the new flags.
     */
    public List<Map<String, Object>> items = new ArrayList<>();

    // 定义回调接口
    public interface OnItemCheckListener {
        /**
         * 当选项被点击时回调
         */
        void onItemCheck();
    }

    // 用于存储回调的实例
    public MessageAdapter.OnItemCheckListener listener;
    /**
     * The adapter's own context, which is handed to every bind call to resolve string resources
     * and format arguments.
     */
    public Context context;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends without any notify call, so nothing is redrawn here and the new row appears only
     * once the caller notifies the RecyclerView.
     */
    public void addItem(Map<String, Object> item) {
        items.add(item);

    }

    /**
     * Counts items whose "checked" value is Boolean true, and a missing key counts as unchecked.
     * For example, flags [true, null, false, true] give 2. A non-Boolean value under "checked"
     * throws ClassCastException, which is printed, and the count reached up to that item is
     * returned.
     */
    public int getCheckedCount() {
        int count = 0;
        try {
            for (int i = 0; i < items.size(); i++) {
                Boolean isCheck = (Boolean) items.get(i).get("checked");
                if(isCheck != null && isCheck) {
                    count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Returns true at the first item whose flag is missing or false. For [true, null] it stops at
     * index 1. An empty list returns false, so to this method an empty list reads the same as one
     * where every item is checked.
     */
    public boolean hasUnchecked() {
        try {
            for (int i = 0; i < items.size(); i++) {
                Boolean isCheck = (Boolean) items.get(i).get("checked");
                if(isCheck == null || !isCheck) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearItems() {
        items.clear();
        // A full refresh, because all positions disappear at once.
        notifyDataSetChanged();
    }

    /**
     * Sizes the array with getCheckedCount, then fills it in list order with each checked item's
     * "Id" string. Both passes have to see the same flags for the sizes to line up. For [A
     * checked, B unchecked, C checked] the result is {A, C}. If a cast fails partway, the
     * exception is printed and the slots after that point stay null.
     */
    public String[] getCheckedIds() {
        String[] ids = null;
        try {
            ids = new String[getCheckedCount()];
            int idx = 0;
            for (int i = 0; i < items.size(); i++) {
                Boolean isCheck = (Boolean) items.get(i).get("checked");
                if(isCheck != null && isCheck) {
                    ids[idx] = (String) items.get(i).get("Id");
                    idx++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeItems(String[] ids) {
        try {
            // For each id, scans from the start of the list and removes only the first item whose
            // "Id" matches. An id with no match changes nothing. A null array, or a null entry
            // reaching equals, throws; the exception is printed and the ids after it are not
            // processed.
            for (String id : ids) {
                for (int i = 0; i < items.size(); i++) {
                    // Calling equals on the given id lets an item with no "Id" key simply fail to
                    // match.
                    if(id.equals((String) items.get(i).get("Id"))) {
                        items.remove(i);
                        // The whole list is refreshed once for each item removed, right after the
                        // removal.
                        notifyDataSetChanged();
                        // Leaving the scan at once stops the index from running on over entries
                        // that remove has just shifted down by one.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row itself.
        ListMessageBinding binding = ListMessageBinding.inflate(inflater, parent, false);
        return new MessageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A null map at this position skips both binding and installing the click listener for
        // this row.
        Map<String, Object> item = items.get(position);
        if (item != null) {
            MessageViewHolder viewHolder = holder;
            viewHolder.bind(item, context);
            // The lambda captures this bind's item and position. The notifyItemChanged in
            // toggleChecked rebinds the row, and that installs a fresh lambda.
            MessageViewHolder.getBinding(holder).checkedImage.setOnClickListener(v -> toggleChecked(item, position, v));
        }
    }

    // 切换选中状态的逻辑
    public final void toggleChecked(Map<String, Object> item, int position, View view) {
        // 获取当前选中状态
        Boolean isChecked = (Boolean) item.get("checked");
        // A missing flag counts as unchecked, so the first tap on such an item stores true. The
        // new value is written through items.get(position) and then redrawn by notifyItemChanged.
        if (isChecked == null) {
            isChecked = false;
        }

        // 切换选中状态
        items.get(position).put("checked", !isChecked);

        // 更新图像
        notifyItemChanged(position);

        // 调用 Adapter 内部的回调
        listener.onItemCheck();
    }

    /**
     * Writes false into every map and notifies each row on its own. Afterwards getCheckedCount
     * returns 0, and hasUnchecked returns true unless the list is empty. The listener is not
     * called, unlike a tap.
     */
    public void uncheckAll() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).put("checked", false);
            notifyItemChanged(i);
        }
    }

    /**
     * Writes true into every map and notifies each row. Afterwards getCheckedCount equals
     * getItemCount and hasUnchecked returns false. The listener is not called here either.
     */
    public void checkAll() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).put("checked", true);
            notifyItemChanged(i);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 设置回调监听器
    public void setOnItemCheckListener(MessageAdapter.OnItemCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Sets "showQuanXuan" to true on every current item, which bind turns into a visible check
     * image. Nothing in this class sets it back to false. Items added later start without the key,
     * so their check image stays hidden.
     */
    public void showSelectAll() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).put("showQuanXuan", true);
            notifyItemChanged(i);
        }
    }

    /**
     * Wraps the generated binding for one row. bind sets the title, content, time, check image and
     * the image's visibility from the map on each call.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public ListMessageBinding binding;

        public MessageViewHolder(ListMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ListMessageBinding getBinding(MessageViewHolder holder) {
            return holder.binding;
        }

        /**
         * Reads "msgClickType" as an int, so the map has to hold an Integer there. A missing key
         * or another type throws, the catch prints it, and none of the row's views are changed by
         * this call.
         */
        public void bind(Map<String, Object> item, Context context) {
            try {
                int msgClickType = (int) item.get("msgClickType");
                String familyName = (String) item.get("familyName");
                String nickName = (String) item.get("nickName");

                String title = "";
                String content = "";
                // For FAMILY messages the logo is fixed. A device name is looked up from the model
                // for use in the text, and then msgType picks the title and content templates.
                if (msgClickType == MsgClickType.FAMILY.getCode()) {
                    binding.deviceLogo.setImageResource(R.drawable.img_msg_family);
                    String deviceName = "";
                    String deviceModel = (String) item.get("deviceModel");
                    // A missing or empty model leaves deviceName empty, and the DEVICE_ADD branch
                    // formats that empty name into its content.
                    if(deviceModel != null && !deviceModel.isEmpty()) {
                        if (deviceModel.equals(ChildDeviceType.ZDS16.getDeviceModel())) {
                            deviceName = context.getString(R.string.msg_dev_name_1);
                        } else if (deviceModel.equals(ChildDeviceType.ZWS16.getDeviceModel())) {
                            deviceName = context.getString(R.string.msg_dev_name_2);
                        } else if (deviceModel.equals(ChildDeviceType.EB01.getDeviceModel())) {
                            deviceName = context.getString(R.string.msg_dev_name_3);
                        } else if (deviceModel.equals(ChildDeviceType.TS0601.getDeviceModel())) {
                            deviceName = context.getString(R.string.msg_dev_name_4);
                        } else if (deviceModel.equals(ChildDeviceType.TS0602.getDeviceModel())) {
                            deviceName = context.getString(R.string.msg_dev_name_5);
                        } else if (deviceModel.equals(ChildDeviceType.FD08_L.getDeviceModel())) {
                            deviceName = context.getString(R.string.msg_dev_name_6);
                        } else if (deviceModel.equals(ChildDeviceType.FD08_W.getDeviceModel())) {
                            deviceName = context.getString(R.string.msg_dev_name_7);
                        } else if (deviceModel.equals(ChildDeviceType.SM08.getDeviceModel())) {
                            deviceName = context.getString(R.string.msg_dev_name_8);
                        } else if (deviceModel.equals(ChildDeviceType.SM08_L.getDeviceModel())) {
                            deviceName = context.getString(R.string.msg_dev_name_9);
                        } else if (deviceModel.equals(ChildDeviceType.SM08_W.getDeviceModel())) {
                            deviceName = context.getString(R.string.msg_dev_name_10);
                        } else if (deviceModel.equals(ChildDeviceType.SC01.getDeviceModel())) {
                            deviceName = context.getString(R.string.msg_dev_name_11);
                        }
                    }
                    // Each family message type passes its arguments in its own order. FAMILY_JOIN
                    // passes familyName and then nickName, FAMILY_REMOVE passes nickName and then
                    // familyName, and FAMILY_MAKEOVER and FAMILY_REMOVED pass only familyName. A
                    // msgType that matches none of these leaves title and content empty.
                    int msgType = (int) item.get("msgType");
                    if (msgType == FamilyUserMsgType.FAMILY_JOIN.getCode()) {
                        title = context.getString(R.string.msg_family_title_1);
                        content = context.getString(R.string.msg_family_content_1, familyName, nickName);
                    } else if (msgType == FamilyUserMsgType.FAMILY_REMOVE.getCode()) {
                        title = context.getString(R.string.msg_family_title_2);
                        content = context.getString(R.string.msg_family_content_2, nickName, familyName);
                    } else if (msgType == FamilyUserMsgType.FAMILY_MAKEOVER.getCode()) {
                        title = context.getString(R.string.msg_family_title_3);
                        content = context.getString(R.string.msg_family_content_3_1, familyName);
                    } else if (msgType == FamilyUserMsgType.FAMILY_REMOVED.getCode()) {
                        title = context.getString(R.string.msg_family_title_4);
                        content = context.getString(R.string.msg_family_content_4, familyName);
                    } else if (msgType == FamilyUserMsgType.FAMILY_WITHDRAW.getCode()) {
                        title = context.getString(R.string.msg_family_title_5);
                        content = context.getString(R.string.msg_family_content_5, nickName, familyName);
                    } else if (msgType == FamilyUserMsgType.DEVICE_ADD.getCode()) {
                        title = context.getString(R.string.msg_family_title_6);
                        content = context.getString(R.string.msg_family_content_6_1, familyName, deviceName);
                    } else if (msgType == FamilyUserMsgType.DEVICE_UNBIND.getCode()) {
                        title = context.getString(R.string.msg_family_title_7);
                        // DEVICE_UNBIND uses the map's own "deviceName" value, not the name
                        // derived from the model above.
                        content = context.getString(R.string.msg_family_content_7_1, familyName, (String) item.get("deviceName"));
                    }
                } else if (msgClickType == MsgClickType.GAO_JING.getCode()) {
                    // The logo comes from the device model. FD08_L, FD08_W, SM08, SM08_L and
                    // SM08_W all share img_msg_leida, and a model outside the list leaves the logo
                    // from the view's previous bind.
                    String deviceModel = (String) item.get("deviceModel");
                    if (deviceModel.equals(ChildDeviceType.ZDS16.getDeviceModel())) {
                        binding.deviceLogo.setImageResource(R.drawable.img_msg_menci);
                    } else if (deviceModel.equals(ChildDeviceType.ZWS16.getDeviceModel())) {
                        binding.deviceLogo.setImageResource(R.drawable.img_msg_shuijin);
                    } else if (deviceModel.equals(ChildDeviceType.EB01.getDeviceModel())) {
                        binding.deviceLogo.setImageResource(R.drawable.img_msg_shouhuan);
                    } else if (deviceModel.equals(ChildDeviceType.TS0601.getDeviceModel())) {
                        binding.deviceLogo.setImageResource(R.drawable.img_msg_yangan);
                    } else if (deviceModel.equals(ChildDeviceType.TS0602.getDeviceModel())) {
                        binding.deviceLogo.setImageResource(R.drawable.img_msg_ranqi);
                    } else if (deviceModel.equals(ChildDeviceType.FD08_L.getDeviceModel())) {
                        binding.deviceLogo.setImageResource(R.drawable.img_msg_leida);
                    } else if (deviceModel.equals(ChildDeviceType.FD08_W.getDeviceModel())) {
                        binding.deviceLogo.setImageResource(R.drawable.img_msg_leida);
                    } else if (deviceModel.equals(ChildDeviceType.SM08.getDeviceModel())) {
                        binding.deviceLogo.setImageResource(R.drawable.img_msg_leida);
                    } else if (deviceModel.equals(ChildDeviceType.SM08_L.getDeviceModel())) {
                        binding.deviceLogo.setImageResource(R.drawable.img_msg_leida);
                    } else if (deviceModel.equals(ChildDeviceType.SM08_W.getDeviceModel())) {
                        binding.deviceLogo.setImageResource(R.drawable.img_msg_leida);
                    } else if (deviceModel.equals(ChildDeviceType.SC01.getDeviceModel())) {
                        binding.deviceLogo.setImageResource(R.drawable.img_msg_zhuji);
                    }
                    String warning = (String) item.get("warning");
                    // A missing warning is replaced so the equals calls below are never made on
                    // null.
                    if(warning == null) {
                        warning = "";
                    }
                    // For asr, alarmType picks a sub-label that is appended to the base title in
                    // full-width parentheses. For example, 10102 gives the text of
                    // msg_alarm_title_1 followed by （ plus the text of msg_alarm_type_1 plus ）.
                    // Any other alarmType leaves title empty, so the parentheses come out empty.
                    if (warning.equals(WarningEnum.asr.code)) {
                        int alarmType = (int) item.get("alarmType");
                        if (alarmType == 10102) {
                            title = context.getString(R.string.msg_alarm_type_1);
                        } else if (alarmType == 10103) {
                            title = context.getString(R.string.msg_alarm_type_2);
                        } else if (alarmType == 10101) {
                            title = context.getString(R.string.msg_alarm_type_3_1);
                        }
                        title = context.getString(R.string.msg_alarm_title_1) + "（" + title + "）";
                    } else if (warning.equals(WarningEnum.lowBattery.code)) {
                        title = context.getString(R.string.msg_alarm_title_2);
                    } else if (warning.equals(WarningEnum.lowTemperature.code)) {
                        title = context.getString(R.string.msg_alarm_title_3);
                    } else if (warning.equals(WarningEnum.dismantle.code)) {
                        title = context.getString(R.string.msg_alarm_title_4);
                    } else if (warning.equals(WarningEnum.button.code)) {
                        // The same sub-label scheme as asr, using 10202, 10203 and 10201 with
                        // msg_alarm_title_5 as the base title.
                        int alarmType = (int) item.get("alarmType");
                        if (alarmType == 10202) {
                            title = context.getString(R.string.msg_alarm_type_1);
                        } else if (alarmType == 10203) {
                            title = context.getString(R.string.msg_alarm_type_2);
                        } else if (alarmType == 10201) {
                            title = context.getString(R.string.msg_alarm_type_3_1);
                        }
                        title = context.getString(R.string.msg_alarm_title_5) + "（" + title + "）";
                    } else if (warning.equals(WarningEnum.outage.code)) {
                        title = context.getString(R.string.msg_alarm_title_6);
                    } else if (warning.equals(WarningEnum.adiaphoria.code)) {
                        title = context.getString(R.string.msg_alarm_title_7);
                    } else if (warning.equals(WarningEnum.water.code)) {
                        title = context.getString(R.string.msg_alarm_title_8);
                    } else if (warning.equals(WarningEnum.smoke.code)) {
                        title = context.getString(R.string.msg_alarm_title_9);
                    } else if (warning.equals(WarningEnum.fuelGas.code)) {
                        title = context.getString(R.string.msg_alarm_title_10);
                    } else if (warning.equals(WarningEnum.offline.code)) {
                        title = context.getString(R.string.msg_alarm_title_11);
                    } else if (warning.equals(WarningEnum.tumble.code)) {
                        title = context.getString(R.string.msg_alarm_title_12);
                    } else if (warning.equals(WarningEnum.stay.code)) {
                        title = context.getString(R.string.msg_alarm_title_13);
                    } else if (warning.equals(WarningEnum.lowHumidity.code)) {
                        title = context.getString(R.string.msg_alarm_title_14);
                    } else if (warning.equals(WarningEnum.highHumidity.code)) {
                        title = context.getString(R.string.msg_alarm_title_15);
                    } else if (warning.equals(WarningEnum.highTemperature.code)) {
                        title = context.getString(R.string.msg_alarm_title_16);
                    } else if (warning.equals(WarningEnum.breathRate.code)) {
                        title = context.getString(R.string.msg_alarm_title_17);
                    } else if (warning.equals(WarningEnum.heartRate.code)) {
                        title = context.getString(R.string.msg_alarm_title_18);
                    } else if (warning.equals(WarningEnum.outBed.code)) {
                        title = context.getString(R.string.msg_alarm_title_19);
                    }
                    // Every alarm's content uses one template, filled with familyName and the
                    // map's "deviceName", whatever the warning.
                    String deviceName = (String) item.get("deviceName");
                    content = context.getString(R.string.msg_alarm_content_1_1, familyName, deviceName);
                } else if (msgClickType == MsgClickType.TONG_ZHI.getCode()) {
                    // For TONG_ZHI, title and content come straight from "noticeTitle" and
                    // "remark" with no resource lookup, and the logo is fixed.
                    title = (String) item.get("noticeTitle");
                    content = (String) item.get("remark");
                    binding.deviceLogo.setImageResource(R.drawable.img_msg_tongzhi);
                }
                // Any other msgClickType leaves title and content empty and keeps the logo from
                // the view's previous bind.
                binding.nameText.setText(title);
                binding.contentText.setText(content);
                String msgTime = (String) item.get("msgTime");
                binding.timeText.setText(msgTime);
                // The check image is redrawn from "checked" on every bind. This is how the
                // notifyItemChanged calls in toggleChecked, checkAll and uncheckAll show the new
                // state.
                Boolean isCheck = (Boolean) item.get("checked");
                if(isCheck != null && isCheck) {
                    binding.checkedImage.setImageResource(R.drawable.img_msg_gou_xuan_true);
                } else {
                    binding.checkedImage.setImageResource(R.drawable.img_msg_gou_xuan_false);
                }

                // The check image stays GONE unless showSelectAll has stored true under
                // "showQuanXuan" for this item.
                Boolean showQuanXuan = (Boolean) item.get("showQuanXuan");
                if(showQuanXuan != null && showQuanXuan) {
                    binding.checkedImage.setVisibility(View.VISIBLE);
                } else {
                    binding.checkedImage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // A failure at any step above is printed and stops binding there. Views set before
                // that step keep their new values, and later views keep their old ones.
                e.printStackTrace();
            }
        }
    }
}
