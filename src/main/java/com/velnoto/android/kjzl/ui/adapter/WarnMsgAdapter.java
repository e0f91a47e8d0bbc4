/*
 * Binds message maps from a public items list into ListMessageBinding rows. The binding and
 * selection logic matches FamilyMsgAdapter line for line, except that toggleChecked here is
 * private and is reached only through the check-icon listener. onBindViewHolder hands each
 * non-null map to WarnMsgViewHolder.bind, which derives the texts from msgType and the family,
 * nick and device fields, and chooses icons from "checked", "showQuanXuan" and "deviceType".
 * Tapping the check icon flips the map's "checked" flag and requests a rebind of that position,
 * which redraws the icon.
 */
package com.velnoto.android.kjzl.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ListMessageBinding;
import com.velnoto.android.kjzl.logic.model.enums.AlarmDeviceType;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;
import com.velnoto.android.kjzl.logic.model.enums.FamilyUserMsgType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WarnMsgAdapter extends RecyclerView.Adapter<WarnMsgAdapter.WarnMsgViewHolder> {


    /**
     * Owned by callers, who must notify the adapter after changing it. Only toggleChecked
     * notifies, and only for one position.
     */
    public List<Map<String, Object>> items = new ArrayList<>();

    /**
     * An absent "checked" entry counts as false, so the first tap marks the row as selected. Later
     * taps alternate true and false.
     */
    private void toggleChecked(Map item, int position, View view) {
        Boolean isChecked = (Boolean) item.get("checked");
        if (null != isChecked) {
            // Indexes the list by the position captured at bind time. This reaches the same map
            // only while no rows have been inserted or removed since then.
            items.get(position).put("checked", !isChecked);
        } else {
            items.get(position).put("checked", true);
        }
        // Rebinding is what refreshes the check image, because bind alone reads the flag.
        notifyItemChanged(position);
    }


    @Override
    public void onBindViewHolder(@NonNull WarnMsgViewHolder holder, int position) {
        Map item = items.get(position);
        // Null maps are left out: no bind runs and the click listener from the holder's earlier
        // use stays.
        if (null != item) {
            holder.bind(items.get(position));

            // Set anew on each bind so a recycled holder's listener points at its current item and
            // position.
            WarnMsgViewHolder.getBinding(holder).imgCheck.setOnClickListener(view -> {
                toggleChecked(item, position, view);
            });
        }
    }

    @NonNull
    @Override
    public WarnMsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches the row to the parent itself.
        ListMessageBinding binding = ListMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WarnMsgViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class WarnMsgViewHolder extends RecyclerView.ViewHolder {

        public ListMessageBinding binding;

        public WarnMsgViewHolder(ListMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Static route to a holder's binding, used by onBindViewHolder to reach imgCheck.
         */
        public static ListMessageBinding getBinding(WarnMsgViewHolder holder) {
            return holder.binding;
        }

        /**
         * Fills the title, content, time, check icon and device icon in that order. Any exception
         * stops at the failing step and leaves the later views unchanged.
         */
        public void bind(Map<String, Object> item) {
            try {
                String deviceModel = (String) item.get("deviceModel");
                String deviceModelName = "";
                // Turns a known ChildDeviceType model string into a display name. Null, empty or
                // unmatched models give "".
                if (deviceModel != null && !deviceModel.isEmpty()) {
                    if (deviceModel.equals(ChildDeviceType.ZDS16.getDeviceModel())) {
                        deviceModelName = "门磁";
                    } else if (deviceModel.equals(ChildDeviceType.ZWS16.getDeviceModel())) {
                        deviceModelName = "水浸";
                    } else if (deviceModel.equals(ChildDeviceType.EB01.getDeviceModel())) {
                        deviceModelName = "智能手环";
                    } else if (deviceModel.equals(ChildDeviceType.TS0601.getDeviceModel())) {
                        deviceModelName = "烟感";
                    } else if (deviceModel.equals(ChildDeviceType.TS0602.getDeviceModel())) {
                        deviceModelName = "燃气";
                    } else if (deviceModel.equals(ChildDeviceType.FD08_L.getDeviceModel())) {
                        deviceModelName = "跌倒检测仪（4G）";
                    } else if (deviceModel.equals(ChildDeviceType.FD08_W.getDeviceModel())) {
                        deviceModelName = "跌倒检测仪（Wi-Fi）";
                    } else if (deviceModel.equals(ChildDeviceType.SM08.getDeviceModel())) {
                        deviceModelName = "无感式睡眠监测仪";
                    } else if (deviceModel.equals(ChildDeviceType.SM08_L.getDeviceModel())) {
                        deviceModelName = "无感式睡眠监测仪（4G）";
                    } else if (deviceModel.equals(ChildDeviceType.SM08_W.getDeviceModel())) {
                        deviceModelName = "无感式睡眠监测仪（Wi-Fi）";
                    } else if (deviceModel.equals(ChildDeviceType.SC01.getDeviceModel())) {
                        deviceModelName = "语音报警器";
                    } else {
                        deviceModelName = "";
                    }
                }

                String familyName = (String) item.get("familyName");
                String nickName = (String) item.get("nickName");
                // The unboxing cast throws if msgType is absent or is not an Integer. The catch
                // then skips all later view updates.
                int msgType = (int) item.get("msgType");
                String title = "";
                String desc = "";
                // Compares msgType in sequence against the FamilyUserMsgType codes. Only
                // FAMILY_JOIN reads its title from resources, and an unmatched code clears both
                // texts.
                if (msgType == FamilyUserMsgType.FAMILY_JOIN.getCode()) {
                    //家庭新成员加入
                    title = binding.getRoot().getContext().getString(R.string.xinchengyuanjiaru);
                    desc = "家庭[" + familyName + "] 新加入[" + nickName + "]成员";
                } else if (msgType == FamilyUserMsgType.FAMILY_REMOVE.getCode()) {
                    //家庭被删除
                    title = "家庭被删除";
                    desc = "[" + nickName + "] 删除了家庭[" + familyName + "]";
                } else if (msgType == FamilyUserMsgType.FAMILY_MAKEOVER.getCode()) {
                    //家庭管理权转让
                    title = "家庭管理权转让";
                    desc = "[" + nickName + "] 已被设为[" + familyName + "]家庭的管理员，家庭管理员权限：包括管理设备、管理家庭、管理成员等全部权限";
                } else if (msgType == FamilyUserMsgType.FAMILY_REMOVED.getCode()) {
                    //移出家庭
                    title = "移出家庭";
                    desc = "[" + nickName + "] 已被管理员移出家庭[" + familyName + "]";
                } else if (msgType == FamilyUserMsgType.FAMILY_WITHDRAW.getCode()) {
                    //退出家庭
                    title = "退出家庭";
                    desc = "[" + nickName + "] 退出了家庭[" + familyName + "]";
                } else if (msgType == FamilyUserMsgType.DEVICE_ADD.getCode()) {
                    //添加新设备
                    title = "添加新设备";
                    // With an unknown model, deviceModelName is empty and the sentence is built
                    // around nothing.
                    desc = "家庭[" + familyName + "]管理员新添加了" + deviceModelName + "]设备";
                } else if (msgType == FamilyUserMsgType.DEVICE_UNBIND.getCode()) {
                    //设备被解绑
                    title = "设备被解绑";
                    desc = "家庭[" + familyName + "]管理员解绑了" + deviceModelName + "]设备";
                } else {
                    title = "";
                    desc = "";
                }

                binding.tvTitle.setText(title);
                binding.tvContent.setText(desc);
                String msgTime = (String) item.get("msgTime");
                // The time string is displayed as stored, with no parsing or formatting.
                binding.tvTime.setText(msgTime);

                Boolean isChecked = (Boolean) item.get("checked");
                // Boolean.TRUE selects the true image; false and null both give the false image.
                if (null != isChecked && isChecked) {
                    binding.imgCheck.setImageResource(R.drawable.img_msg_gou_xuan_true);
                } else {
                    binding.imgCheck.setImageResource(R.drawable.img_msg_gou_xuan_false);
                }

                Boolean quanxuanShow = (Boolean) item.get("showQuanXuan");
                // Visibility follows showQuanXuan. GONE frees the icon's space rather than just
                // hiding it.
                if (null != quanxuanShow && quanxuanShow) {
                    binding.imgCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.imgCheck.setVisibility(View.GONE);
                }
                Integer deviceTypeValue = (Integer) item.get("deviceType");
                // Defaults a missing deviceType to -1 so the int comparisons below cannot throw on
                // null.
                int deviceType = deviceTypeValue != null ? deviceTypeValue : -1;
                // Each device code picks its icon. A code not listed, including -1, falls through
                // to the family icon.
                if (deviceType == AlarmDeviceType.ZHU_JI.getCode()) {
                    binding.imgDeviceType.setImageResource(R.drawable.img_msg_zhuji);
                } else if (deviceType == AlarmDeviceType.SHOU_HUAN.getCode()) {
                    binding.imgDeviceType.setImageResource(R.drawable.img_msg_shouhuan);
                } else if (deviceType == AlarmDeviceType.MEN_CI.getCode()) {
                    binding.imgDeviceType.setImageResource(R.drawable.img_msg_menci);
                } else if (deviceType == AlarmDeviceType.SHUI_JIN.getCode()) {
                    binding.imgDeviceType.setImageResource(R.drawable.img_msg_shuijin);
                } else if (deviceType == AlarmDeviceType.YAN_GAN.getCode()) {
                    binding.imgDeviceType.setImageResource(R.drawable.img_msg_yangan);
                } else if (deviceType == AlarmDeviceType.RAN_QI.getCode()) {
                    binding.imgDeviceType.setImageResource(R.drawable.img_msg_ranqi);
                } else if (deviceType == AlarmDeviceType.LEI_DA.getCode()) {
                    binding.imgDeviceType.setImageResource(R.drawable.img_msg_leida);
                } else {
                    binding.imgDeviceType.setImageResource(R.drawable.img_msg_family);
                }


            } catch (Exception ex) {
                // The exception is printed and then swallowed, so a bad map affects only its own
                // row.
                ex.printStackTrace();
            }

        }
    }
}
