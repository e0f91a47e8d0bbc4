/*
 * Shows one of three message lists (family, GAO_JING alarm or TONG_ZHI system), chosen by
 * msgClickType, as a paged list grouped under sticky date headers, with a multi-select mode for
 * deleting rows. A tab click or onCreate calls switchMsgType, which resets the list state and
 * fetches page 1. The view model's LiveData results then reach showFamilyMessages,
 * showAlarmMessages or showSystemMessages. These turn each record into a map row for
 * MessageAdapter and record where each date starts in dateIndexMap, which FloatingItemDecoration
 * draws from. itemIndex, lastDate and dateIndexMap describe the same rows and must be reset or
 * adjusted together. After each page, scheduleReload refreshes the three unread flags that repaint
 * the tab icons.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import json.ApiResponse;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityMessageBinding;
import com.velnoto.android.kjzl.logic.model.data.AlarmMsg;
import com.velnoto.android.kjzl.logic.model.data.AlarmMsgBody;
import com.velnoto.android.kjzl.logic.model.data.FamilyMsg;
import com.velnoto.android.kjzl.logic.model.data.FamilyMsgBody;
import com.velnoto.android.kjzl.logic.model.data.SystemMsg;
import com.velnoto.android.kjzl.logic.model.data.SystemMsgBody;
import com.velnoto.android.kjzl.logic.model.enums.MsgClickType;
import com.velnoto.android.kjzl.ui.adapter.MessageAdapter;
import com.velnoto.android.kjzl.ui.view.FloatingItemDecoration;
import com.velnoto.android.kjzl.ui.viewmodel.MessageViewModel;

import connect.Connector;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import com.scwang.smart.refresh.header.ClassicsHeader;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.common.ChineseDateFormat;
import app.common.DateTimeUtils;
import app.common.ThreadPoolManager;

public class MessageActivity extends BaseActivity{
    public ActivityMessageBinding binding;
    public MessageViewModel viewModel;
    public MessageAdapter adapter;
    /**
     * Keys are row positions where a new date section begins and values are the date text; the
     * same map instance is handed to itemDecoration, so clearing or rebuilding it here changes the
     * headers it draws.
     */
    public final Map<Integer, String> dateIndexMap = new HashMap<>();
    /**
     * Count of rows appended for the current kind across all loaded pages; it is also the position
     * key given to the next appended row's section.
     */
    public int itemIndex=0;
    /**
     * Date of the most recently appended row; a new section key is written only when an incoming
     * row's date differs from it.
     */
    public String lastDate;
    public FloatingItemDecoration itemDecoration;
    /**
     * Code of the kind shown now; it picks the fetch and remove calls and which tab icon gets the
     * selected variant.
     */
    public int msgClickType;
    /**
     * Captured at delete time and kept until onDeleteResult, because the remove request answers
     * asynchronously and the rebuild there needs the same ids.
     */
    public String[] selectedIds = null;
    public boolean allSelected = false;
    /**
     * Binds each clickable view to its handler; binding must already be inflated.
     */
    private void initViews() {
        binding.duoXuanImage.setOnClickListener(this::onEditClick);
        binding.gaoJinImage.setOnClickListener(this::onGaoJingClick);
        binding.familyMsgImage.setOnClickListener(this::onFamilyClick);
        binding.tongZhiImage.setOnClickListener(this::onTongZhiClick);
        binding.backLayout.setOnClickListener(this::onBackClick);
        binding.deleteLayout.setOnClickListener(this::onDeleteClick);
        binding.selectAllText.setOnClickListener(this::onSelectAllClick);
    }

    /**
     * The view model is scoped to this activity, and each observer is tied to its lifecycle.
     * Results therefore reach the handlers only while the activity is started.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        viewModel.setDateTime(getNowIsoTimestamp());
        viewModel.getFamilyMsgBody().observe(this, this::showFamilyMessages);
        viewModel.getRemoveResult().observe(this, this::onDeleteResult);
        viewModel.getAlarmMsgBody().observe(this, this::showAlarmMessages);
        viewModel.getSystemMsgBody().observe(this, this::showSystemMessages);
        viewModel.getFamilyUnreadResult().observe(this, this::updateFamilyDot);
        viewModel.getAlarmUnreadResult().observe(this, this::updateGaoJingDot);
        viewModel.getSystemUnreadResult().observe(this, this::updateTongZhiDot);
        viewModel.getReadResult().observe(this, MessageActivity::checkCodeHasDash);
    }

    /**
     * Enters multi-select mode only when the delete bar is hidden, so repeated taps do nothing.
     * setCleanAll(true) makes rows appended later carry showQuanXuan true as well.
     */
    private void onEditClick(View v) {
        if(binding.deleteLayout.getVisibility()==View.GONE){
            binding.deleteLayout.setVisibility(View.VISIBLE);
            binding.duoXuanImage.setVisibility(View.GONE);
            binding.selectAllText.setVisibility(View.VISIBLE);
            viewModel.setCleanAll(true);
            adapter.showSelectAll();
        }
    }
    /**
     * The GAO_JING, family and TONG_ZHI handlers store the code before switching, because the dot
     * updaters and load-more read msgClickType later.
     */
    private void onGaoJingClick(View v) {
        msgClickType = MsgClickType.GAO_JING.getCode();
        switchMsgType(msgClickType);
    }
    private void onFamilyClick(View v) {
             msgClickType = MsgClickType.FAMILY.getCode();
             switchMsgType(msgClickType);
    }
    private void onTongZhiClick(View v) {
        msgClickType = MsgClickType.TONG_ZHI.getCode();
        switchMsgType(msgClickType);
    }
    private void onBackClick(View v) {
        finish();
    }
    /**
     * Nothing is sent when no row is checked. Otherwise the ids and the current select-all flag go
     * to the remove call for the shown kind, and the result arrives in onDeleteResult.
     */
    private void onDeleteClick(View v) {
        selectedIds = adapter.getCheckedIds();
        if (selectedIds == null || selectedIds.length == 0) {
            return;
        }
        if(msgClickType==MsgClickType.FAMILY.getCode()){ // 家庭消息
            disposables.add(viewModel.removeFamilyMsg(selectedIds,viewModel.isUnreadOnly()));
        }else if(msgClickType==MsgClickType.GAO_JING.getCode()){ // 高警提醒
            disposables.add(viewModel.removeAlarmMsg(selectedIds,viewModel.isUnreadOnly()));
        }else if(msgClickType==MsgClickType.TONG_ZHI.getCode()){ // 通知消息
            disposables.add(viewModel.removeSystemMsg(selectedIds,viewModel.isUnreadOnly()));
        }
    }
    /**
     * Toggles select-all. The view model's unreadOnly flag mirrors allSelected. It is sent with
     * remove requests and becomes the initial "checked" value of rows appended afterwards, so
     * pages loaded while everything is selected arrive checked too.
     */
    private void onSelectAllClick(View v) {
        if (allSelected) {
            // 当前是全选状态 -> 清除全选
            adapter.uncheckAll();
            binding.deleteText.setTextColor(getResources().getColor(R.color.color_tv_delete_0, null));
            binding.deleteLayout.setBackgroundResource(R.drawable.shape_btn_del_msg_0);
            allSelected = false;
            viewModel.setUnreadOnly(false);
            binding.selectAllText.setText(getString(R.string.msg_btn_quanxuan));
        } else {
            // 当前是未全选状态 -> 执行全选
            adapter.checkAll();
            binding.deleteText.setTextColor(getResources().getColor(R.color.color_tv_delete_1, null));
            binding.deleteLayout.setBackgroundResource(R.drawable.shape_btn_del_msg_1);
            allSelected = true;
            viewModel.setUnreadOnly(true);
            binding.selectAllText.setText(getString(R.string.msg_btn_clean_quanxuan));
        }
    }
    /**
     * Runs for every remove result, but the list and sections change only on a success code.
     */
    private void onDeleteResult(ApiResponse response) {
        String code = response.getString("code");
        if (isSuccessCode(code)) {
            // itemIndex counts the rows added so far and is the next position used as a section
            // key. It is reduced by the deleted count so later pages keep appending at the right
            // position. Example: 10 rows minus 3 deleted gives 7. The section keys move with the
            // rows that stay: a header opens on the first row left of each date.
            if(selectedIds!=null && selectedIds.length>0){
                itemIndex -= selectedIds.length;
                // A TreeMap copy lets floorEntry find, for any old position, the date of the
                // section containing it. Example: sections {0:A, 3:B} over rows 0..4 with rows 0
                // and 3 deleted. Old row 1 opens A at new row 0, old row 2 stays in A, and old row
                // 4 opens B at new row 2, giving {0:A, 2:B}.
                TreeMap<Integer, String> sections = new TreeMap<>(dateIndexMap);
                List<String> deletedIds = Arrays.asList(selectedIds);
                dateIndexMap.clear();
                String previousDate = null;
                // Walks the adapter items before removeItems, so old positions still match the old
                // keys; row advances only for rows that survive.
                for (int i = 0, row = 0; i < adapter.items.size(); i++) {
                    if (deletedIds.contains(adapter.items.get(i).get("Id"))) {
                        continue;
                    }
                    String date = sections.floorEntry(i).getValue();
                    if (!date.equals(previousDate)) {
                        dateIndexMap.put(row, date);
                    }
                    previousDate = date;
                    row++;
                }
                // If every row was deleted, previousDate stays null and lastDate keeps its old
                // value.
                if (previousDate != null) {
                    lastDate = previousDate;
                }
                adapter.removeItems(selectedIds);
            }
            binding.deleteText.setTextColor(getResources().getColor(R.color.color_tv_delete_0, null));
            // After deleting with select-all on, the whole multi-select bar is hidden, edit icon
            // included.
            if(viewModel.isUnreadOnly()){
                binding.deleteLayout.setVisibility(View.GONE);
                binding.duoXuanImage.setVisibility(View.GONE);
                binding.selectAllText.setVisibility(View.GONE);
            }
        }
        // The toast is shown for every code, including failures.
        showStatusCodeToast(code);
    }
    /**
     * Acts only on a success code. The boolean data toggles a separate red dot, and the family
     * icon uses variant 1 when family is the shown kind, otherwise 0.
     */
    private void updateFamilyDot(ApiResponse response) {
        if(isSuccessCode(response.getString("code"))){
            if(response.getBoolean("data")) {// 家庭的红点消息
                binding.redImage.setVisibility(View.VISIBLE);
            }else {
                binding.redImage.setVisibility(View.GONE);
            }
            if(msgClickType==MsgClickType.FAMILY.getCode()){ // 家庭的通知高亮
                binding.familyMsgImage.setImageResource(R.drawable.img_msg_family_msg_1);
            }else{
                binding.familyMsgImage.setImageResource(R.drawable.img_msg_family_msg_0);
            }
        }
    }

    /**
     * Picks one of four icon variants from the unread flag and whether GAO_JING is shown. Example:
     * unread true while family is shown gives variant 2; unread false while GAO_JING is shown
     * gives 1.
     */
    private void updateGaoJingDot(ApiResponse response) {
        if (isSuccessCode(response.getString("code"))) {
            if (response.getBoolean("data")) { // 设备的红点消息
                if(msgClickType==MsgClickType.GAO_JING.getCode()) { // 当前是在设备页面
                    binding.gaoJinImage.setImageResource(R.drawable.img_msg_gao_jin_3);
                }else { // 当前不是在设备页面
                    binding.gaoJinImage.setImageResource(R.drawable.img_msg_gao_jin_2);
                }
            } else { // 设备的高亮消息
                if (msgClickType == MsgClickType.GAO_JING.getCode()) { // 设备的通知高亮
                    binding.gaoJinImage.setImageResource(R.drawable.img_msg_gao_jin_1);
                } else {
                    binding.gaoJinImage.setImageResource(R.drawable.img_msg_gao_jin_0);
                }
            }
        }
    }
    /**
     * Same four-way choice as the GAO_JING icon, applied to the TONG_ZHI icon.
     */
    private void updateTongZhiDot(ApiResponse response) {
        if (isSuccessCode(response.getString("code"))) {
            if (response.getBoolean("data")) {
                // 通知的红点消息
                if (msgClickType == MsgClickType.TONG_ZHI.getCode()) {
                    binding.tongZhiImage.setImageResource(R.drawable.img_msg_tong_zhi_3);
                } else {
                    binding.tongZhiImage.setImageResource(R.drawable.img_msg_tong_zhi_2);
                }
            } else {
                // 通知的高亮消息
                if (msgClickType == MsgClickType.TONG_ZHI.getCode()) {
                    binding.tongZhiImage.setImageResource(R.drawable.img_msg_tong_zhi_1);
                } else {
                    binding.tongZhiImage.setImageResource(R.drawable.img_msg_tong_zhi_0);
                }
            }
        }
    }

    public static void checkCodeHasDash(ApiResponse response) {
        String codeStr = response.getString("code");
        if(codeStr.contains("-")){

        }
    }
    /**
     * Returns the current instant in UTC with a trailing Z. On API 26 and up, ISO_INSTANT prints
     * fractional seconds only as needed. The older branch always prints exactly three millisecond
     * digits, so the two paths can differ in length.
     */
    public final String getNowIsoTimestamp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Instant instant = Instant.now();
            return DateTimeFormatter.ISO_INSTANT.format(instant);
        } else {
            java.text.DateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            return df.format(new java.util.Date());
        }
    }
    /**
     * Creates the adapter through initAdapter, so it must run before switchMsgType. The decoration
     * reads the dateIndexMap instance directly, and the 45dp header height is converted to pixels
     * with the screen's display metrics.
     */
    public final void initRecyclerView(){

        itemDecoration = new FloatingItemDecoration(this,getColor(R.color.page_bottom_colour),0f,0f,
                getColor(R.color.color_xiding_title),getColor(R.color.page_bottom_colour));
        itemDecoration.setSectionTitles(dateIndexMap);
        // 分组标题高度 45dp
        itemDecoration.setSectionHeaderHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 45,
                getResources().getDisplayMetrics()));
        // 应用到 RecyclerView
        binding.recyclerView.addItemDecoration(itemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        initAdapter();
    }

    /**
     * Header and footer are built with MyAc.getInstance() as their context. Both listeners fetch
     * only for a recognised msgClickType; any other code fetches nothing.
     */
    public final void initRefreshLayout(){
        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(MyAc.getInstance()));
        binding.smartRefreshLayout.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(MyAc.getInstance()));

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The indicator is closed after 1500 ms whatever the request does. The page index
                // is raised before fetching, and the new rows append after the existing ones, so
                // itemIndex and lastDate carry on from the previous page.
                binding.smartRefreshLayout.finishLoadMore(1500);
                int nextPage = viewModel.getPageIndex()+1;
                viewModel.setPageIndex(nextPage);
                if(msgClickType==MsgClickType.FAMILY.getCode()){ // 家庭消息
                    disposables.add(viewModel.fetchFamilyMsg());
                }else if(msgClickType==MsgClickType.GAO_JING.getCode()){ // 高警提醒
                    disposables.add(viewModel.fetchAlarmMsg());
                }else if(msgClickType==MsgClickType.TONG_ZHI.getCode()){ //通知消息
                    disposables.add(viewModel.fetchSystemMsg());
                }
            }

            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Unlike load-more, refresh drops all rows and sections and restarts at page 1.
                // lastDate is not cleared here, but the itemIndex == 0 branch resets it on the
                // first new row.
                binding.smartRefreshLayout.finishRefresh(1500);
                // 清空之前的数据
                dateIndexMap.clear();
                itemIndex = 0;
                adapter.clearItems();
                // 重置页码
                viewModel.setPageIndex(1);
                if(msgClickType==MsgClickType.FAMILY.getCode()){ // 家庭消息
                    disposables.add(viewModel.fetchFamilyMsg());
                }else if(msgClickType==MsgClickType.GAO_JING.getCode()){ // 高警提醒
                    disposables.add(viewModel.fetchAlarmMsg());
                }else if(msgClickType==MsgClickType.TONG_ZHI.getCode()){ //通知消息
                    disposables.add(viewModel.fetchSystemMsg());
                }
            }
        });
        // The cast assumes the header set above; the null check covers a layout that returns none.
        ClassicsHeader header = (ClassicsHeader)binding.smartRefreshLayout.getRefreshHeader();
        if(header!=null) {
            header.setTimeFormat(new ChineseDateFormat(getString(R.string.shangcigengxin)+" %s"));
        }
    }

    /**
     * When the adapter is empty and the body has no rows, the multi-select controls are hidden.
     * Each record's time is converted to its own time zone and split at the first space into date
     * and time. Example: rows dated A, A, B starting from itemIndex 0 write keys 0:A and 2:B. Any
     * exception, such as unparseable msgContent JSON, is printed and stops the loop; rows already
     * added stay, and finally still schedules the unread reload.
     */
    public final void showFamilyMessages(FamilyMsgBody body) {
        try {
            if((adapter.getItemCount()==0 && body==null)
                    || (adapter.getItemCount()==0 && body.getDataList()==null)
                    || (adapter.getItemCount()==0 && body.getDataList().length==0)){
                binding.deleteLayout.setVisibility(View.GONE);
                binding.duoXuanImage.setVisibility(View.GONE);
                binding.selectAllText.setVisibility(View.GONE);
            }
            FamilyMsg[] list = body.getDataList();
            for (FamilyMsg msg : list) {
                String timezoneStr = msg.getTimezoneName();
                String timeUtc = DateTimeUtils.convertTimeZone(msg.getCreateTime(), timezoneStr);
                String[] timeInfo = timeUtc.split(" ");
                String date = timeInfo[0];
                String msgTime = timeInfo[1];
                if (itemIndex == 0) {
                    lastDate = date;
                    dateIndexMap.put(itemIndex, lastDate);
                }
                if (!lastDate.equals(date)) {
                    lastDate = date;
                    dateIndexMap.put(itemIndex, lastDate);
                }
                itemIndex+=1;
                String msgContent = msg.getMsgContent();
                JSONObject jsonObject = new JSONObject(msgContent);
                // optString falls back to an empty string when the content JSON lacks the key.
                String nickName = jsonObject.optString("nickName","");
                String deviceModel = jsonObject.optString("deviceModel","");
                String deviceName = jsonObject.optString("deviceName","");
                Map<String, Object> item = new HashMap<>();
                // "checked" and "showQuanXuan" copy the current select-all and multi-select state,
                // so rows from later pages match what is already on screen.
                item.put("msgClickType",msgClickType);
                item.put("checked",viewModel.isUnreadOnly());
                item.put("msgTime", msgTime);
                item.put("msgType", msg.getMsgType());
                item.put("nickName", nickName);
                item.put("familyName", msg.getFamilyName());
                item.put("deviceModel", deviceModel);
                item.put("deviceName", deviceName);
                item.put("Id",msg.getId());
                item.put("showQuanXuan", viewModel.isCleanAll());
                adapter.addItem(item);
            }
            // Headers are drawn from the map, so the decorations are invalidated to redraw them
            // for the new rows.
            itemDecoration.setSectionTitles(dateIndexMap);
            binding.recyclerView.invalidateItemDecorations();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            scheduleReload();
        }
    }
    /**
     * Same row and section flow as family messages, but the fields come straight from getters; the
     * alarm type is stored under both msgType and alarmType.
     */
    public final void showAlarmMessages(AlarmMsgBody body) {
        try {
            if((adapter.getItemCount()==0 && body==null)
                    || (adapter.getItemCount()==0 && body.getDataList()==null)
                    || (adapter.getItemCount()==0 && body.getDataList().length==0)){
                binding.deleteLayout.setVisibility(View.GONE);
                binding.duoXuanImage.setVisibility(View.GONE);
                binding.selectAllText.setVisibility(View.GONE);
            }
            AlarmMsg[] list = body.getDataList();
            for (AlarmMsg msg : list) {
                String timezoneStr = msg.getTimezoneName();
                String timeUtc = DateTimeUtils.convertTimeZone(msg.getCreateTime(), timezoneStr);
                String[] timeInfo = timeUtc.split(" ");
                String date = timeInfo[0];
                String msgTime = timeInfo[1];
                if (itemIndex == 0) {
                    lastDate = date;
                    dateIndexMap.put(itemIndex, lastDate);
                }
                if (!lastDate.equals(date)) {
                    lastDate = date;
                    dateIndexMap.put(itemIndex, lastDate);
                }
                itemIndex+=1;
                String deviceName = msg.getDeviceName();
                String deviceModel = msg.getDeviceModel();
                Map<String, Object> item = new HashMap<>();
                item.put("msgClickType",msgClickType);
                item.put("checked",viewModel.isUnreadOnly());
                item.put("msgTime", msgTime);// 时间
                item.put("msgType", msg.getAlarmType());
                item.put("alarmType", msg.getAlarmType()); // 报警类型
                item.put("familyName", msg.getFamilyName()); // 家庭名称
                item.put("deviceName", deviceName); // 设备名
                item.put("deviceModel", deviceModel); // 设备型号
                item.put("warning", msg.getWarning()); // 告警信息
                item.put("Id",msg.getId());
                item.put("showQuanXuan", viewModel.isCleanAll());
                adapter.addItem(item);
            }
            itemDecoration.setSectionTitles(dateIndexMap);
            binding.recyclerView.invalidateItemDecorations();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            scheduleReload();
        }
    }
    /**
     * Same flow, except the time comes from formatIso8601 with no per-record time zone, and a row
     * carries only a title and a remark.
     */
    public final void showSystemMessages(SystemMsgBody data) {
        try {
            if((adapter.getItemCount()==0 && data==null)
                    || (adapter.getItemCount()==0 && data.getDataList()==null)
                    || (adapter.getItemCount()==0 && data.getDataList().length==0)){
                binding.deleteLayout.setVisibility(View.GONE);
                binding.duoXuanImage.setVisibility(View.GONE);
                binding.selectAllText.setVisibility(View.GONE);
            }
            SystemMsg[] list = data.getDataList();
            for (SystemMsg msg : list) {
                String timeUtc = DateTimeUtils.formatIso8601(msg.getCreateTime());
                String[] timeInfo = timeUtc.split(" ");
                String date = timeInfo[0];
                String msgTime = timeInfo[1];
                if (itemIndex == 0) {
                    lastDate = date;
                    dateIndexMap.put(itemIndex, lastDate);
                }
                if (!lastDate.equals(date)) {
                    lastDate = date;
                    dateIndexMap.put(itemIndex, lastDate);
                }
                itemIndex+=1;
                Map<String, Object> item = new HashMap<>();
                item.put("msgClickType",msgClickType);
                item.put("checked",viewModel.isUnreadOnly());
                item.put("msgTime", msgTime);// 时间
                item.put("noticeTitle", msg.getNoticeTitle());
                item.put("remark", msg.getRemark());
                item.put("Id",msg.getId());
                item.put("showQuanXuan", viewModel.isCleanAll());
                adapter.addItem(item);
            }
            itemDecoration.setSectionTitles(dateIndexMap);
            binding.recyclerView.invalidateItemDecorations();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            scheduleReload();
        }
    }


    /**
     * Sends the three unread requests; their results reach the three dot updaters.
     */
    public final void loadMessages(){
        disposables.add(viewModel.fetchFamilyUnread());
        disposables.add(viewModel.fetchAlarmUnread());
        disposables.add(viewModel.fetchSystemUnread());
    }
    /**
     * Sleeps the calling thread for 500 ms, so it must run off the UI thread, as scheduleReload
     * arranges; loadMessages is then posted back to the UI thread. If interrupted, the stack trace
     * is printed and no reload happens.
     */
    public final void reloadMessagesDelayed(){
        try {
            Thread.sleep(500);
            this.runOnUiThread(()-> loadMessages());
        }catch (InterruptedException e){
            e.printStackTrace();
        }
    }
    /**
     * Called by the adapter whenever a row's check changes. The delete button looks active once at
     * least one row is checked. Any unchecked row drops the select-all state; checking every row
     * by hand does not set it.
     */
    public final void updateDeleteState(){
        if(adapter.getCheckedCount()>0){
            binding.deleteText.setTextColor(getResources().getColor(R.color.color_tv_delete_1, null));
            binding.deleteLayout.setBackgroundResource(R.drawable.shape_btn_del_msg_1);
        }else{
            binding.deleteText.setTextColor(getResources().getColor(R.color.color_tv_delete_0, null));
            binding.deleteLayout.setBackgroundResource(R.drawable.shape_btn_del_msg_0);
        }
        if(adapter.hasUnchecked()){
            allSelected = false;
            viewModel.setUnreadOnly(false);
            binding.selectAllText.setText(getString(R.string.msg_btn_quanxuan));
        }
    }
    public final void scheduleReload(){
        ThreadPoolManager.getInstance().execute(()->reloadMessagesDelayed());
    }
    /**
     * Resets sections, row count, items, page index and multi-select state before fetching, so the
     * new kind's rows start again at key 0. Each branch marks its kind read, sets the title and
     * tab icons, records the click type on the view model and fetches page 1. An unrecognised code
     * only resets the list.
     */
    public final void switchMsgType(int selectType){
        dateIndexMap.clear();
        itemIndex = 0;
        adapter.clearItems();
        viewModel.setPageIndex(1);
        viewModel.setCleanAll(false);
        binding.duoXuanImage.setVisibility(View.VISIBLE);
        binding.selectAllText.setVisibility(View.GONE);
        binding.deleteLayout.setVisibility(View.GONE);
        viewModel.setUnreadOnly(false);
        allSelected = false;
        if(selectType==MsgClickType.GAO_JING.getCode()){ // 高警
            disposables.add(viewModel.readAlarm());
            binding.titleText.setText(getString(R.string.msg_menu_1));
            binding.gaoJinImage.setImageResource(R.drawable.img_msg_gao_jin_1);
            binding.familyMsgImage.setImageResource(R.drawable.img_msg_family_msg_0);
            binding.tongZhiImage.setImageResource(R.drawable.img_msg_tong_zhi_0);
            viewModel.setClickType(selectType);
            disposables.add(viewModel.fetchAlarmMsg());
        }else if(selectType==MsgClickType.FAMILY.getCode()){ // 家庭
            disposables.add(viewModel.readFamily());
            binding.titleText.setText(getString(R.string.msg_menu_2));
            binding.gaoJinImage.setImageResource(R.drawable.img_msg_gao_jin_0);
            binding.familyMsgImage.setImageResource(R.drawable.img_msg_family_msg_1);
            binding.tongZhiImage.setImageResource(R.drawable.img_msg_tong_zhi_0);
            viewModel.setClickType(selectType);
            disposables.add(viewModel.fetchFamilyMsg());
        }else if(selectType==MsgClickType.TONG_ZHI.getCode()){ // 通知
            disposables.add(viewModel.readSystem());
            binding.titleText.setText(getString(R.string.msg_menu_3));
            binding.gaoJinImage.setImageResource(R.drawable.img_msg_gao_jin_0);
            binding.familyMsgImage.setImageResource(R.drawable.img_msg_family_msg_0);
            binding.tongZhiImage.setImageResource(R.drawable.img_msg_tong_zhi_1);
            viewModel.setClickType(selectType);
            disposables.add(viewModel.fetchSystemMsg());
        }
    }
    /**
     * The check listener keeps the delete button and select-all text in step with the rows'
     * checks.
     */
    public final void initAdapter(){
        adapter = new MessageAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemCheckListener(this::updateDeleteState);
    }
    /**
     * initRecyclerView must come before switchMsgType because the switch clears and fills the
     * adapter it creates. The starting kind comes from the "MsgClickType" intent extra and
     * defaults to GAO_JING.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViewModel();
        initRefreshLayout();
        initRecyclerView();
        initViews();
        msgClickType = getIntent().getIntExtra("MsgClickType",MsgClickType.GAO_JING.getCode());
        switchMsgType(msgClickType);
        Connector.connect(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume stores a fresh current UTC timestamp on the view model.
        viewModel.setDateTime(getNowIsoTimestamp());
    }



}
