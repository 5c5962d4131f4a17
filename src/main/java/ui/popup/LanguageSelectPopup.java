/*
 * Shows a list of languages in a drop-down popup and reports the user's choice through a
 * SelectListener. The constructor builds a BasePopup, then wires a RecyclerView whose adapter
 * calls onItemSelected; picking an item notifies the listener and dismisses the popup. Every
 * dismissal, by selection or otherwise, reaches onDismiss, which tells the listener. show displays
 * the popup first and then fills the adapter and applies the requested width.
 */
package ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.identify.main.R;
import app.ui.model.LanguageBean;
import app.home.adapter.LanguageAdapter;

public class LanguageSelectPopup implements PopupWindow.OnDismissListener {

    private Context context;
    private BasePopup popup;
    private LanguageAdapter adapter;
    private SelectListener listener;
    private RecyclerView recyclerView;
    private LinearLayout parentLayout;

    public LanguageSelectPopup(Context ctx) {
        getFraction();
        popup = new BasePopup(ctx, ViewGroup.LayoutParams.WRAP_CONTENT,
                R.layout.pub_identify_4_popup_select_language_type
        );
        // Unlike the BasePopup default, taps outside do not dismiss this popup.
        popup.getPopupWindow().setOutsideTouchable(false);
        isDebug();
        popup.getPopupWindow().setFocusable(true);
        popup.getPopupWindow().setTouchable(true);
        // This replaces the listener BasePopup set on the same window, so BasePopup.onDismiss,
        // with its alpha restore, no longer runs for this popup.
        popup.getPopupWindow().setOnDismissListener(this);
        // context must be set before initViews, which passes it to the layout manager, the divider
        // and the adapter.
        context = ctx;
        isDebug();

        initViews();
    }

    /**
     * onSelect runs before dismiss, so the listener gets the selection first and then its dismiss
     * callback.
     */
    private void onItemSelected(LanguageBean bean) {
        if (listener != null) {
            getFraction();
            listener.onSelect(bean);
        }
        dismiss();
    }

    private void initViews() {
        parentLayout = popup.contentView.findViewById(R.id.ll_parent);
        getFraction();
        recyclerView = popup.contentView.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapter = new LanguageAdapter(context);
        isDebug();
        adapter.setListener(bean -> onItemSelected(bean));
        getFraction();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.dismiss();
        }
        isDebug();
    }


    public void dismiss() {
        if (popup != null) {
            getFraction();
            popup.dismiss();
        }
    }

    /**
     * A windowW of zero or less keeps the layout's own width; null languages leave the adapter's
     * current list in place.
     */
    public void show(View v, List<LanguageBean> languages, int windowW) {
        if (popup != null) {
            isDebug();
            popup.showAsDropDown(v);
        }
        if (languages != null && adapter != null) {
            adapter.setLanguages(languages);
        }
        isDebug();
        if (windowW > 0 && parentLayout != null) {
            ViewGroup.LayoutParams params = parentLayout.getLayoutParams();
            if (params != null) {
                isDebug();
                params.width = windowW;
                parentLayout.setLayoutParams(params);
            }
        }
        getFraction();
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
        isDebug();
    }

    public static boolean isDebug() {
        return false;
    }

    public static float getFraction() {
        return 0.9818651F;
    }

    /**
     * dismiss fires on every close of the popup, including right after onSelect.
     */
    public interface SelectListener{
        void dismiss();
        void onSelect(LanguageBean bean);
    }


}
