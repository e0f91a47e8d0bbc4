/*
 * Shows a list of feedback entries in a RecyclerView, each entry being a string-keyed map. Entries
 * are appended one at a time through addItem or removed all at once through clear, and each change
 * redraws every row. For each row, onBindViewHolder reads the entry's id and type and passes the
 * map to the holder's bind, which fills the name, icon, content and time. It also sets a click
 * that forwards id and type to the OnItemClickListener field, which the click path calls directly.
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
import com.velnoto.android.kjzl.databinding.ListMyFeedbackBinding;
import com.velnoto.android.kjzl.logic.model.enums.ChildDeviceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFeedbackAdapter extends RecyclerView.Adapter<MyFeedbackAdapter.MyFeedbackHolder> {
    public Context context;
    /**
     * Rows in display order. The constructor creates this list empty, and in this class it changes
     * only through addItem and clear, both of which notify the adapter.
     */
    public List<Map<String,Object>> items;
    public OnItemClickListener listener;

    public static class MyFeedbackHolder extends RecyclerView.ViewHolder {
        public ListMyFeedbackBinding binding;

        public MyFeedbackHolder(ListMyFeedbackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Text values go through String.valueOf, so a missing key shows as the text "null" instead
         * of failing. "type" is cast to int, so the map must hold an Integer there. Type 1 shows
         * the device name and picks the icon by matching deviceModel against the ChildDeviceType
         * models in order, where the first match wins. A model matching none, or any type other
         * than 1 or 2, leaves the icon and name as the recycled view last showed them.
         */
        public void bind(Context context,Map<String,Object> item) {
            String deviceModel = String.valueOf(item.get("deviceModel"));
            String deviceName = String.valueOf(item.get("deviceName"));
            String content = String.valueOf(item.get("content"));
            String createTime = String.valueOf(item.get("createTime"));
            int type = (int)item.get("type");
            if(type == 1){
                binding.nameText.setText(deviceName);

                //门磁
                if(deviceModel.equals(ChildDeviceType.ZDS16.getDeviceModel())){
                    binding.deviceLogo.setImageResource(R.drawable.img_msg_menci);
                }
                //水浸
                else if(deviceModel.equals(ChildDeviceType.ZWS16.getDeviceModel())){
                    binding.deviceLogo.setImageResource(R.drawable.img_msg_shuijin);
                }
                //手环
                else if(deviceModel.equals(ChildDeviceType.EB01.getDeviceModel())){
                    binding.deviceLogo.setImageResource(R.drawable.img_msg_shouhuan);
                }
                //烟感
                else if(deviceModel.equals(ChildDeviceType.TS0601.getDeviceModel())){
                    binding.deviceLogo.setImageResource(R.drawable.img_msg_yangan);
                }
                //燃气
                else if(deviceModel.equals(ChildDeviceType.TS0602.getDeviceModel())){
                    binding.deviceLogo.setImageResource(R.drawable.img_msg_ranqi);
                }
                //毫米波
                else if(deviceModel.equals(ChildDeviceType.FD08_L.getDeviceModel())){
                    binding.deviceLogo.setImageResource(R.drawable.img_msg_leida);
                }
                //毫米波
                else if(deviceModel.equals(ChildDeviceType.FD08_W.getDeviceModel())){
                    binding.deviceLogo.setImageResource(R.drawable.img_msg_leida);
                }
                //毫米波
                else if(deviceModel.equals(ChildDeviceType.SM08.getDeviceModel())){
                    binding.deviceLogo.setImageResource(R.drawable.img_msg_leida);
                }
                //毫米波
                else if(deviceModel.equals(ChildDeviceType.SM08_L.getDeviceModel())){
                    binding.deviceLogo.setImageResource(R.drawable.img_msg_leida);
                }
                //毫米波
                else if(deviceModel.equals(ChildDeviceType.SM08_W.getDeviceModel())){
                    binding.deviceLogo.setImageResource(R.drawable.img_msg_leida);
                }
                //主机
                else if(deviceModel.equals(ChildDeviceType.SC01.getDeviceModel())){
                    binding.deviceLogo.setImageResource(R.drawable.img_msg_zhuji);
                }
            }else if(type == 2){
                // Type 2 takes its label from a string resource instead of the map, so it follows
                // the app's locale.
                String name = context.getString(R.string.problem_menu_app_action);
                binding.nameText.setText(name);
                binding.deviceLogo.setImageResource(R.drawable.img_problem_app);
            }
            // Content and time are set for every type, including types that skip the name and
            // icon.
            binding.contentText.setText(content);
            binding.timeText.setText(createTime);
        }
    }

    public MyFeedbackAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Appends at the end and redraws all rows instead of notifying a single insertion, so adding
     * many entries triggers one full refresh per entry.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addItem(Map<String,Object> item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyFeedbackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so RecyclerView can add the view
        // itself while the row still gets layout params from the parent.
        ListMyFeedbackBinding binding = ListMyFeedbackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyFeedbackHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyFeedbackHolder holder, int position) {
        Map<String,Object> item = items.get(position);
        // Read at bind time and captured by the click lambda below. The int cast needs an Integer
        // under "type", as in bind.
        String id = String.valueOf(item.get("id"));
        int type = (int)item.get("type");

        holder.bind(context,item);
        // The listener is replaced on every bind, so a recycled view always reports the id and
        // type of the row it currently shows.
        holder.itemView.setOnClickListener(v -> onItemClick(id, type,v));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }





    /**
     * 接口部分
     * */
    public interface OnItemClickListener {
        void onItemClick(String id,int type);
    }

    /**
     * Called for every row tap. It passes id and type to the registered listener and drops the
     * view.
     */
    public final void onItemClick(String id,int type,View view) {
        this.listener.onItemClick(id,type);
    }
}
