/*
 * Shows one card per chicken-shack entry in a RecyclerView. Each card has a title, a live-bird
 * count, three radio tabs and a nested list of breeding records drawn by a FormItemAdapter.
 * Tapping a card's record text looks for today's record, first in the card's own list and then in
 * the database on an IO thread, and passes it to CreateChickenShackRecordActivity.
 * updateRecordItem later merges an edited, hidden or newly saved record back into that card's
 * nested list, keeping it newest-first and at no more than ten rows. The ProgressListener is shown
 * and hidden around the asynchronous lookups.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackRecordActivity;
import cn.evrizo.raise_chicken_lib.view.SimpleDividerItemDecoration;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.chicken.ChickenDatabaseHelper;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 产品记录
 */
public class ProductRecordAdapter extends RecyclerView.Adapter<ProductRecordAdapter.RecordViewHolder> {

    /**
     * Used to read string resources, format titles and start the record activity.
     */
    private Context context;
    /**
     * Stays null until setRecords, addRecord or appendRecords first runs; getItemCount reports
     * zero while it is null.
     */
    private List<RecordItemBean> records;
    private ProgressListener listener;
    /**
     * Scratch state for openTodayRecord: the record found for today, and its index in the card's
     * list, or -1 when the database has to be asked.
     */
    private ChickenBreedRecord todayRecord;
    /**
     * The database callback reads this field when it runs, so a lookup that falls back to the
     * database sends -1 as recordItemPosition.
     */
    private int recordPosition;


    public ProductRecordAdapter(Context context) {
        this.context = context;
    }

    public interface ProgressListener {
        void showProgress();

        void hideProgress();
    }

    /**
     * Replaces the whole list. After clear() the start position is 0, so the range inserted equals
     * the new list's size. A null argument leaves the adapter empty.
     */
    public void setRecords(List<RecordItemBean> list) {
        if (records == null) {
            records = new ArrayList<>();
        }
        records.clear();
        notifyDataSetChanged();
        if (list == null) {
            return;
        }
        int startPosition = records.size();
        records.addAll(list);
        notifyItemRangeInserted(startPosition, records.size());
    }


    /**
     * New entries go to the top, matching notifyItemInserted(0). A null item is ignored.
     */
    public void addRecord(RecordItemBean item) {
        if (item == null) {
            return;
        }
        if (records == null) {
            records = new ArrayList<>();
        }
        records.add(0, item);
        notifyItemInserted(0);
    }


    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecordViewHolder holder, int position) {
        // A null entry returns early, so the holder keeps whatever it showed before.
        RecordItemBean bean = records.get(position);
        if (bean == null) {
            return;
        }
        // Factory id 1 gets special title text. The name plus a suffix is shown only when the name
        // equals the reference_template string; otherwise the title is formatted with an empty
        // name. Other factories show the name, and a null name concatenated with "" prints as
        // "null".
        if (bean.getFactoryId() == 1) {
            if (StringUtils.isEmpty(bean.getName()) || !bean.getName().equals(context.getResources().getString(R.string.reference_template))) {
                holder.getShackNameText().setText(String.format(context.getResources().getString(R.string.record_form_title), ""));
            } else {
                holder.getShackNameText().setText(String.format(context.getResources().getString(R.string.record_form_title), bean.getName() + "，请您新进鸡群"));
            }
        } else {
            holder.getShackNameText().setText(String.format(context.getResources().getString(R.string.record_form_title), bean.getName() + ""));
        }
        holder.getAliveText().setText(String.format(context.getResources().getString(R.string.record_form_alive), bean.getSurvivalCount() + ""));
        // The listener is attached before check() below. A check() that changes the selection then
        // runs onTabChanged, which stores the tab and restyles the card.
        holder.getTabGroup().setOnCheckedChangeListener((RadioGroup group, int checkedId) -> onTabChanged(bean, holder, group, checkedId));
        holder.getTabLineGroup().setOnCheckedChangeListener((group, checkId) -> {

        });
        // Any position outside 1 and 2 falls to the first tab. For example, tabPosition 5 checks
        // rb_tab_1, and onTabChanged then stores 0, which the nested adapter receives below.
        switch (bean.getTabPosition()) {
            case 0:
            default:
                holder.getTabGroup().check(R.id.rb_tab_1);
                break;
            case 1:
                holder.getTabGroup().check(R.id.rb_tab_2);
                break;
            case 2:
                holder.getTabGroup().check(R.id.rb_tab_3);
                break;
        }
        // A null or empty record list shows the empty placeholder instead of the nested list.
        if (bean.getRecordList() == null || bean.getRecordList().size() <= 0) {
            holder.getEmptyView().setVisibility(View.VISIBLE);
            holder.getContentList().setVisibility(View.GONE);
        } else {
            holder.getEmptyView().setVisibility(View.GONE);
            holder.getContentList().setVisibility(View.VISIBLE);
        }
        // Decorations pile up on a reused RecyclerView, so the divider is added only when none
        // exists; the layout manager is replaced on every bind.
        holder.getContentList().setLayoutManager(new LinearLayoutManager(context));
        if (holder.getContentList().getItemDecorationCount() == 0) {
            holder.getContentList().addItemDecoration(new SimpleDividerItemDecoration(context));
        }
        // Each bind builds a fresh nested adapter, loaded with the current tab type and this
        // card's record list. updateRecordItem later edits that list and notifies this adapter.
        FormItemAdapter adapter = new FormItemAdapter();
        adapter.replaceRecords(bean.getTabPosition(), bean.getRecordList());

        holder.getContentList().setAdapter(adapter);
        // The position is read at click time and sent on as itemPosition.
        QfqFunctionUtil.setClickEvent(holder.getRecordText(), () -> {
            openTodayRecord(bean, holder.getAdapterPosition());
        });
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecordViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // With no payload this defers to the base class, which runs the full bind above. With
        // payloads, only the alive-count line is redrawn and everything else is left untouched.
        if (payloads.isEmpty()) {
            //payloads为空
            super.onBindViewHolder(holder, position, payloads);
        } else {
            RecordItemBean bean = records.get(position);

            // Several notifyItemChanged calls can arrive merged into one payload list, so each
            // entry is checked. Only the string sent by updateSurvivalCount has an effect.
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i) instanceof String) {
                    //仅对payloads中的这个位置做部分刷新
                    String diffString = (String) payloads.get(i);
                    if (!StringUtils.isEmpty(diffString)) {
                        if (diffString.equals("更新存栏量")) {
                            holder.getAliveText().setText(String.format(context.getResources().getString(R.string.record_form_alive), bean.getSurvivalCount() + ""));
                        }
                    }
                }
            }
        }
    }

    @NonNull
    @NotNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Passing the parent with attach=false lets the layout params from the XML apply, while
        // RecyclerView does the attaching itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chicken_production_records, parent, false);
        return new RecordViewHolder(itemView);
    }

    /**
     * Caches the card's child views once per inflated item so that binding and the update methods
     * avoid repeated lookups.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {


        private TextView recordText;
        private TextView aliveText;
        private TextView shackNameText;

        private RadioGroup tabGroup;
        private RadioGroup tabLineGroup;
        private LinearLayout emptyView;
        private LinearLayout contentLayout;
        private TextView row1Text;
        private TextView row2Text;
        private TextView row3Text;
        private RecyclerView contentList;

        public RecordViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            recordText = itemView.findViewById(R.id.tv_record);
            shackNameText = itemView.findViewById(R.id.tv_shack_name);
            aliveText = itemView.findViewById(R.id.tv_alive);
            tabGroup = itemView.findViewById(R.id.rg_tab);
            tabLineGroup = itemView.findViewById(R.id.rg_tab_line);
            row1Text = itemView.findViewById(R.id.tv_row1);
            row2Text = itemView.findViewById(R.id.tv_row2);
            row3Text = itemView.findViewById(R.id.tv_row3);
            contentList = itemView.findViewById(R.id.rv_content);
            contentLayout = itemView.findViewById(R.id.ll_content);

            emptyView = itemView.findViewById(R.id.empty_view);

        }

        public TextView getRecordText() {
            return recordText;
        }

        public TextView getShackNameText() {
            return shackNameText;
        }

        public TextView getAliveText() {
            return aliveText;
        }

        public RadioGroup getTabGroup() {
            return tabGroup;
        }


        public RadioGroup getTabLineGroup() {
            return tabLineGroup;
        }


        public LinearLayout getEmptyView() {
            return emptyView;
        }


        public LinearLayout getContentLayout() {
            return contentLayout;
        }

        public TextView getRow1Text() {
            return row1Text;
        }

        public TextView getRow2Text() {
            return row2Text;
        }

        public TextView getRow3Text() {
            return row3Text;
        }

        public RecyclerView getContentList() {
            return contentList;
        }
    }

    /**
     * Styles the card for a tab: it checks the matching underline radio, picks the card
     * background, and sets the column headers. Tab 2 hides the third column. Values outside 0 to 2
     * change nothing.
     */
    public void selectTab(RecordViewHolder holder, int tab) {
        if (tab == 0) {
            holder.getTabLineGroup().check(R.id.rb_tab_line_1);
            holder.getContentLayout().setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card_left);
            holder.getRow2Text().setVisibility(View.VISIBLE);
            holder.getRow3Text().setVisibility(View.VISIBLE);
            holder.getRow2Text().setText(context.getString(R.string.total_unit_kg));
            holder.getRow3Text().setText(context.getString(R.string.average_g));
        } else if (tab == 1) {
            holder.getTabLineGroup().check(R.id.rb_tab_line_2);
            holder.getContentLayout().setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card);
            holder.getRow2Text().setVisibility(View.VISIBLE);
            holder.getRow3Text().setVisibility(View.VISIBLE);
            holder.getRow2Text().setText(context.getString(R.string.total_unit_ge));
            holder.getRow3Text().setText(context.getString(R.string.average_ge));
        } else if (tab == 2) {
            holder.getTabLineGroup().check(R.id.rb_tab_line_3);
            holder.getContentLayout().setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card_right);
            holder.getRow2Text().setVisibility(View.VISIBLE);
            holder.getRow3Text().setVisibility(View.GONE);
            holder.getRow2Text().setText(context.getString(R.string.total_unit_single));
        }
    }

    /**
     * Saves the chosen tab on the bean so a later rebind restores it. It then restyles the header
     * and switches the attached nested adapter to the same record type. An unknown id keeps the
     * stored tab but still resends it to the nested adapter.
     */
    private void onTabChanged(RecordItemBean bean, RecordViewHolder holder, RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_tab_1) {
            bean.setTabPosition(0);
            selectTab(holder, 0);
        } else if (checkedId == R.id.rb_tab_2) {
            bean.setTabPosition(1);
            selectTab(holder, 1);
        } else if (checkedId == R.id.rb_tab_3) {
            bean.setTabPosition(2);
            selectTab(holder, 2);
        }
        if (holder.getContentList().getAdapter() != null && (holder.getContentList().getAdapter() instanceof FormItemAdapter)) {
            ((FormItemAdapter) holder.getContentList().getAdapter()).setRecordType(bean.getTabPosition());
        }
    }

    /**
     * Shows progress, then looks for a record dated today. When one is in the card's list, the
     * activity starts at once with that record and both positions. Otherwise it asks the database
     * off the main thread and opens the activity from onSuccess.
     */
    private void openTodayRecord(RecordItemBean bean, int position) {
        if (listener != null) {
            listener.showProgress();
        }
        // Days are compared as "yyyy/MM/dd" strings in the device time zone. Any record time on
        // today's calendar date matches, whatever its hour.
        String today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd");
        // 查找列表中是否有今天的记录
        todayRecord = null;
        recordPosition = -1;
        // The scan stops at the first match. Null entries and entries without a time are skipped.
        if (bean.getRecordList() != null) {
            for (int i = 0; i < bean.getRecordList().size(); i++) {
                ChickenBreedRecord item = bean.getRecordList().get(i);
                if (item == null) {
                    continue;
                }
                if (item.getRecordTime() == null) {
                    continue;
                }
                if (today.equals(TimeUtils.millis2String(item.getRecordTime(), "yyyy/MM/dd"))) {
                    todayRecord = item;
                    recordPosition = i;
                    break;
                }
            }
        }
        if (recordPosition != -1) {
            Intent intent = new Intent(context, CreateChickenShackRecordActivity.class);
            intent.putExtra("factoryId", bean.getFactoryId());
            intent.putExtra("factoryName", bean.getName());
            intent.putExtra("data", todayRecord);
            intent.putExtra("itemPosition", position);
            intent.putExtra("recordItemPosition", recordPosition);
            context.startActivity(intent);
            if (listener != null) {
                listener.hideProgress();
            }
        } else {
            // 没有则查询数据库
            ThreadUtils.executeByIo(new ThreadUtils.Task<ChickenBreedRecord>() {
                @Override
                public ChickenBreedRecord doInBackground() throws Throwable {
                    // Formatting and then parsing "today" gives the millis of local midnight, so
                    // the query gets the start of the day, not the current instant.
                    return ChickenDatabaseHelper.getInstance().findBreedByFactoryAndDay(bean.getFactoryId(), TimeUtils.string2Millis(today, "yyyy/MM/dd"));
                }

                @Override
                public void onSuccess(ChickenBreedRecord result) {
                    // The activity opens even when the query returns null; it then receives a null
                    // data extra.
                    if (listener != null) {
                        listener.hideProgress();
                    }
                    Intent intent = new Intent(ProductRecordAdapter.this.context, CreateChickenShackRecordActivity.class);
                    intent.putExtra("factoryId", bean.getFactoryId());
                    intent.putExtra("factoryName", bean.getName());
                    intent.putExtra("data", result);
                    intent.putExtra("itemPosition", position);
                    intent.putExtra("recordItemPosition", recordPosition);
                    ProductRecordAdapter.this.context.startActivity(intent);
                }

                @Override
                public void onFail(Throwable t) {
                    // Any failure only shows a short toast and hides the progress indicator. No
                    // activity is opened.
                    ToastUtils.showShort("查询出错");
                    if (listener != null) {
                        listener.hideProgress();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Merges a saved record into a card's nested list. Here position is the row inside that list,
     * or -1 for a new record, and hide == 1 marks a removal. The card is taken from the holder's
     * current adapter position, not from position.
     */
    public void updateRecordItem(RecordViewHolder holder, int position, ChickenBreedRecord data) {
        if (holder == null) {
            return;
        }
        if (data == null) {
            return;
        }
        // A visible record will be in the list afterwards, so the list is shown and the empty view
        // hidden before the list is edited.
        if (data.getHide() == 0) {
            holder.getContentList().setVisibility(View.VISIBLE);
            holder.getEmptyView().setVisibility(View.GONE);
        }
        // 如果是列表增加操作 如果个数达到10个 需要排序移除最后一条
        if (records != null) {
            // A card with no list yet gets a new empty list stored on its bean, so later steps
            // never see null.
            List<ChickenBreedRecord> list = records.get(holder.getAdapterPosition()).getRecordList();
            if (list == null) {
                list = new ArrayList<>();
                records.get(holder.getAdapterPosition()).setRecordList(list);
            }
            if (position != -1) {
                if (data.getHide() == 1) {
                    if (holder.getContentList().getAdapter() != null) {
                        list.remove(position);
                        holder.getContentList().getAdapter().notifyItemRemoved(position);
                        if (list.isEmpty()) {
                            holder.getContentList().setVisibility(View.GONE);
                            holder.getEmptyView().setVisibility(View.VISIBLE);
                        }
                    }
                    // Nine left means the list was full at ten before this removal. Only then are
                    // recent records fetched to refill the gap.
                    if (list.size() != 9) {
                        return;
                    }
                    RecordItemBean bean = records.get(holder.getAdapterPosition());
                    // 查询最近的记录
                    if (bean != null) {
                        if (listener != null) {
                            listener.showProgress();
                        }
                        ThreadUtils.executeByIo(new ThreadUtils.Task<List<ChickenBreedRecord>>() {
                            @Override
                            public List<ChickenBreedRecord> doInBackground() throws Throwable {
                                return ChickenDatabaseHelper.getInstance().getRecentBreedRecords(bean.getFactoryId());
                            }

                            @Override
                            public void onSuccess(List<ChickenBreedRecord> result) {
                                if (listener != null) {
                                    listener.hideProgress();
                                }
                                if (result == null) {
                                    return;
                                }
                                // The refill happens only when the database returned more rows
                                // than the card now holds. In that case the result's last entry is
                                // appended.
                                if (bean.getRecordList().size() < result.size()) {
                                    List<ChickenBreedRecord> temp = bean.getRecordList();
                                    temp.add(result.get(result.size() - 1));
                                    int holderPosition = holder.getAdapterPosition();
                                    // The holder may have been recycled during the query. The row
                                    // is announced only when it still shows the same bean.
                                    if (holderPosition != RecyclerView.NO_POSITION && records.get(holderPosition) == bean && holder.getContentList().getAdapter() != null) {
                                        holder.getContentList().getAdapter().notifyItemInserted(temp.size() - 1);
                                    }
                                }
                            }

                            @Override
                            public void onFail(Throwable t) {
                                if (listener != null) {
                                    listener.hideProgress();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                } else {
                    // An edit to an existing row replaces that row in place and refreshes just
                    // that position.
                    if (position >= 0) {
                        if (holder.getContentList().getAdapter() != null) {
                            records.get(holder.getAdapterPosition()).getRecordList().set(position, data);
                            holder.getContentList().getAdapter().notifyItemChanged(position);
                        }
                    }
                }
                // 全部按新增处理
            } else {
                // A hidden record that was never in the list needs no change.
                if (data.getHide() == 1) {
                    return;
                }
                // The list is kept newest first, so its first and last entries bound the range of
                // record times.
                int size = list.size();
                if (size > 0) {
                    Long firstChildStamp = list.get(0).getRecordTime();
                    Long lastChildStamp = list.get(size - 1).getRecordTime();
                    // At ten rows the list is full. A record newer than the first row replaces the
                    // last row and goes on top. A record inside the range is inserted in order and
                    // the last row is dropped. A record no newer than the last row is not shown.
                    if (size >= 10) {
                        if (data.getRecordTime() <= firstChildStamp) {
                            if (data.getRecordTime() > lastChildStamp) {
                                // 新增
                                int index = -1;
                                for (int i = 0; i < list.size(); i++) {
                                    ChickenBreedRecord item = list.get(i);
                                    if (data.getRecordTime() > item.getRecordTime()) {
                                        index = i;
                                        break;
                                    }
                                }
                                if (index != -1) {
                                    if (holder.getContentList().getAdapter() != null) {
                                        list.add(index, data);
                                        holder.getContentList().getAdapter().notifyItemInserted(index);
                                        int lastIndex = list.size() - 1;
                                        list.remove(lastIndex);
                                        holder.getContentList().getAdapter().notifyItemRemoved(lastIndex);
                                    }
                                }
                            }
                        } else {
                            // 顶替第一条 数据变化 界面变化
                            if (holder.getContentList().getAdapter() != null) {
                                int lastIndex = list.size() - 1;
                                list.remove(lastIndex);
                                holder.getContentList().getAdapter().notifyItemRemoved(lastIndex);
                                list.add(0, data);
                                holder.getContentList().getAdapter().notifyItemInserted(0);
                            }
                        }
                    } else {
                        //排序 根据日期排
                        if (data.getRecordTime() > firstChildStamp) {
                            if (holder.getContentList().getAdapter() != null) {
                                list.add(0, data);
                                holder.getContentList().getAdapter().notifyItemInserted(0);
                            }
                        } else if (data.getRecordTime() > lastChildStamp) {
                            int index = -1;
                            for (int i = 0; i < list.size(); i++) {
                                ChickenBreedRecord item = list.get(i);
                                if (data.getRecordTime() > item.getRecordTime()) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index != -1) {
                                if (holder.getContentList().getAdapter() != null) {
                                    list.add(index, data);
                                    holder.getContentList().getAdapter().notifyItemInserted(index);
                                }
                            }
                        } else {
                            if (holder.getContentList().getAdapter() != null) {
                                list.add(data);
                                holder.getContentList().getAdapter().notifyItemInserted(list.size() - 1);
                            }
                        }
                    }
                } else {
                    // 添加第一条
                    // 无需排序
                    if (holder.getContentList().getAdapter() != null && (holder.getContentList().getAdapter() instanceof FormItemAdapter)) {
                        // The first record in an empty list is loaded with replaceRecords, which
                        // reloads the nested adapter with the card's current tab type.
                        list.add(0, data);
                        FormItemAdapter adapter = (FormItemAdapter) holder.getContentList().getAdapter();
                        adapter.replaceRecords(records.get(holder.getAdapterPosition()).getTabPosition(), list);
                    }
                }
            }
        }
    }

    /**
     * 更新记录中的存栏量
     *
     * @param position
     * @param survivalCount
     */
    public void updateSurvivalCount(int position, long survivalCount) {
        // Stores the new count and notifies with the string payload, so the payload bind redraws
        // only the alive text. position must be a valid card index.
        if (records == null) {
            return;
        }
        records.get(position).setSurvivalCount(survivalCount);
        notifyItemChanged(position, "更新存栏量");
    }


    /**
     * Adds cards at the end and announces only the new range, starting at the old size. A null
     * list is ignored.
     */
    public void appendRecords(List<RecordItemBean> recordItemBeans) {
        if (recordItemBeans == null) {
            return;
        }
        if (records == null) {
            records = new ArrayList<>();
        }
        int start = records.size();
        records.addAll(recordItemBeans);
        notifyItemRangeInserted(start, recordItemBeans.size());
    }
}
