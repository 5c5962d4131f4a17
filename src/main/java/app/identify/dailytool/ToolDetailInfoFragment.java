/*
 * Shows a vertical list of tool detail items read from a JSON asset, chosen by an integer content
 * type. newInstance stores the type in the arguments under "type". onCreateView reads it back,
 * finds the RecyclerView and calls loadToolList. That method maps the type to an asset path,
 * parses the file into ToolDetailItem objects and sets the layout manager, spacing decoration and
 * adapter.
 */
package app.identify.dailytool;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.camera.FileHelper;
import app.camera.JsonUtils;

import app.base.dialog.BaseFragment;

import app.model.tool.ToolDetailItem;
import app.suite.identify.R;
import app.ui.decoration.EdgeSpacingDecoration;

import app.identify.core.ui.tool.adapter.ToolDetailAdapter;

public class ToolDetailInfoFragment extends BaseFragment {
    private RecyclerView recyclerView;
    /**
     * Stays 0 when there are no arguments and becomes -1 when the key is absent. Neither value
     * maps to an asset.
     */
    private int contentType;

    private void findViews() {
        recyclerView = findViewById(R.id.rv_content);
    }

    public static ToolDetailInfoFragment newInstance(int contentType) {
        Bundle args = new Bundle();
        args.putInt("type", contentType);
        ToolDetailInfoFragment fragment = new ToolDetailInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_tool_detail_info;
    }

    private void loadToolList() {
        String jsonPath = null;
        // Type 3 picks the compass data and type 4 the gradienter data. Any other value leaves
        // jsonPath null, so no file is read and no parsing happens.
        switch (contentType) {
            case 3:
                jsonPath = "data/compassData.json";
                break;
            case 4:
                jsonPath = "data/gradienterData.json";
                break;
        }
        // Stays null when no asset was chosen, and the adapter is given that null.
        List<ToolDetailItem> toolList = null;
        if (!StringUtils.isEmpty(jsonPath)) {
            String jsonStr = FileHelper.readAsset(jsonPath);
            // The anonymous TypeToken subclass keeps the generic List<ToolDetailItem> type at
            // runtime, which Gson needs to build ToolDetailItem elements.
            toolList = JsonUtils.fromJson(jsonStr, new TypeToken<List<ToolDetailItem>>() {
            }.getType());
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 15dp of spacing, converted to pixels, is applied along the vertical axis.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(15f), RecyclerView.VERTICAL, false));

        ToolDetailAdapter adapter = new ToolDetailAdapter(toolList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean shouldPadContent() {
        return false;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // -1 is the fallback when the bundle exists but has no "type" key.
            contentType = getArguments().getInt("type", -1);
        }
        findViews();
        loadToolList();
    }
}
