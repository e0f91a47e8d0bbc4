/*
 * Browses FAQ entries. Picking the app or device tab, or searching by title, asks the view model
 * for a list, and each list reply rebuilds the container with one clickable TextView per entry.
 * Tapping a row requests that entry's detail, and the detail reply moves the single answer panel
 * to just below the row and shows it. expandedRow ties a tap to its reply and is cleared by
 * collapse, which runs on each rebuild and on a second tap of the open row. faqType remembers the
 * tab so that closing a search reloads it.
 */
package com.velnoto.android.kjzl.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.velnoto.android.kjzl.BaseActivity;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.databinding.ActivityCommonProblemBinding;
import com.velnoto.android.kjzl.ui.viewmodel.CommonProblemViewModel;

import json.ApiResponse;
import json.JsonArray;

import app.common.DimensionUtils;

/**
 * 常见问题：按应用/设备分类或按标题搜索，点击问题在其下方展开答案
 */
public class CommonProblemActivity extends BaseActivity {
    public ActivityCommonProblemBinding binding;
    public CommonProblemViewModel viewModel;
    /**
     * 1 = app questions, 2 = device questions; a search (type 0) covers both.
     */
    public int faqType = 1;
    /**
     * The row whose answer is open below it, or null.
     */
    public View expandedRow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommonProblemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CommonProblemViewModel.class);
        viewModel.getFaqListResult().observe(this, this::onFaqList);
        viewModel.getFaqDetailResult().observe(this, this::onFaqDetail);
        // The title, the answer panel and the result count stay hidden until a detail reply or a
        // search shows them.
        binding.tvComProName.setVisibility(View.GONE);
        binding.layoutComProInfo.setVisibility(View.GONE);
        binding.layoutCommonCount.setVisibility(View.GONE);

        binding.imgBack.setOnClickListener(v -> finish());
        binding.layoutAppProblem.setOnClickListener(v -> selectType(1));
        binding.layoutDeviceProblem.setOnClickListener(v -> selectType(2));
        binding.imgSearch.setOnClickListener(v -> search());
        // Both the keyboard's search and done actions run a search; any other action returns false
        // so the default handling still happens.
        binding.editCommon.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search();
                return true;
            }
            return false;
        });
        binding.imgClearContent.setOnClickListener(v -> binding.editCommon.setText(""));
        binding.tvSearchClose.setOnClickListener(this::closeSearch);
        // The first load uses the default tab, type 1.
        selectType(faqType);
    }

    private void selectType(int type) {
        faqType = type;
        binding.tvAppProblem.setSelected(type == 1);
        binding.tvDeviceProblem.setSelected(type == 2);
        // An empty title with a tab type loads the whole tab.
        disposables.add(viewModel.loadFagList(type, ""));
    }

    private void search() {
        String title = binding.editCommon.getText().toString().trim();
        // An empty query does nothing, so the current tab's list stays shown.
        if (title.isEmpty()) return;
        binding.layoutBtnMenu.setVisibility(View.GONE);
        binding.layoutCommonCount.setVisibility(View.VISIBLE);
        // A search uses type 0 but leaves faqType unchanged, so closeSearch returns to the tab
        // that was open before.
        disposables.add(viewModel.loadFagList(0, title));
    }

    private void closeSearch(View v) {
        binding.editCommon.setText("");
        binding.layoutBtnMenu.setVisibility(View.VISIBLE);
        binding.layoutCommonCount.setVisibility(View.GONE);
        selectType(faqType);
    }

    private void onFaqList(ApiResponse r) {
        // The answer panel may sit inside the container after an expand, so removeAllViews also
        // detaches it. Collapsing first clears expandedRow, so a late detail reply for a removed
        // row is ignored.
        collapse();
        binding.layoutComProContainer.removeAllViews();
        JsonArray list = r.getJsonArray("data");
        // Missing "data" counts as 0 results: the text shows a count of zero and no rows are
        // added.
        int count = list == null ? 0 : list.size();
        binding.tvCommonCount.setText(getString(R.string.faq_result_count, count));
        int padding = (int) DimensionUtils.dpToPx(12);
        for (int i = 0; i < count; i++) {
            ApiResponse faq = list.getJsonObject(i);
            TextView row = new TextView(this);
            row.setText(faq.getString("title"));
            row.setPadding(padding, padding, padding, padding);
            // Each lambda captures its own entry, so a tap requests the id of the tapped row.
            row.setOnClickListener(v -> onRowClick(v, faq.getString("id")));
            binding.layoutComProContainer.addView(row);
        }
    }

    private void onRowClick(View row, String faqId) {
        // A second tap on the open row closes it with no request.
        if (expandedRow == row) {
            collapse();
            return;
        }
        // The row is recorded before the request so the reply knows where to place the answer.
        // Tapping another row moves the panel there when the reply arrives.
        expandedRow = row;
        disposables.add(viewModel.loadFagDetail(faqId));
    }

    private void onFaqDetail(ApiResponse r) {
        ApiResponse faq = r.getJsonObject("data");
        // The reply is dropped if a collapse happened in the meantime or the reply has no data.
        if (expandedRow == null || faq == null) return;
        binding.tvComProName.setText(faq.getString("title"));
        binding.tvComProContent.setText(faq.getString("content"));
        // The answer panel moves right below the tapped row.
        View info = binding.layoutComProInfo;
        // A view can have only one parent, so the panel is detached from its layout parent or from
        // the container before being added; addView would throw otherwise.
        if (info.getParent() != null) ((ViewGroup) info.getParent()).removeView(info);
        // The index is taken after the removal, so the panel's old place does not shift it: a row
        // at index 3 puts the panel at 4.
        binding.layoutComProContainer.addView(info, binding.layoutComProContainer.indexOfChild(expandedRow) + 1);
        info.setVisibility(View.VISIBLE);
        viewModel.setExpanded(true);
    }

    private void collapse() {
        expandedRow = null;
        // Collapse only hides the panel; it stays in the container until the next rebuild or move.
        binding.layoutComProInfo.setVisibility(View.GONE);
        viewModel.setExpanded(false);
    }
}
