/*
 * Backs the selector list: each row shows an option name and a check box. The check box state
 * lives in a position-keyed map seeded from the caller's boolean array. Clicking a box updates the
 * map; in single choice (type 1) every other row is cleared first. The map is then copied back
 * into that same array and reported through the listener.
 */
package com.app.newinterest.show;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.resources.AppResources;
import com.app.util.AppLog;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class InterestAdapter extends BaseAdapter implements View.OnClickListener {
    Context context;
    public OnCheckChangedListener listener;
    private boolean[] selection;
    private List<Map<String, Object>> datas;
    /**
     * The TreeMap keeps positions in ascending order, which onClick relies on when it copies
     * values back into selection by index.
     */
    private TreeMap<Integer, Boolean> checkedMap = new TreeMap<Integer, Boolean>();
    private int type;

    public InterestAdapter(Context context, boolean[] all_seletor,
                           List<Map<String, Object>> datas, int type) {
        this.context = context;
        this.selection = all_seletor;
        this.datas = datas;
        this.type = type;
        initChecked();
    }

    private void initChecked() {
        // selection must have an entry for every row, because getView unboxes the map value for
        // each position it shows.
        for (int i = 0; i < selection.length; i++) {
            checkedMap.put(i, selection[i]);
        }
        AppLog.log("" + checkedMap);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    AppResources.LayoutRes.list_item_interest, parent, false);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(AppResources.IdRes.cbx_item);
            holder.textView = (TextView) convertView
                    .findViewById(AppResources.IdRes.txt_selector_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Type 1 gets the single-choice check box background, and any other type gets the
        // multiple-choice one.
        if (type == 1) {
            holder.checkBox
                    .setBackground(context.getResources().getDrawable(
                            AppResources.DrawableRes.shape_seletor_single));
        } else {
            holder.checkBox.setBackground(context.getResources().getDrawable(
                    AppResources.DrawableRes.shape_seletor_more));
        }
        String currentValue = (String) datas.get(position).get("value");
        // Names arrive with a trailing comma from ShowInterestWidget, so "Rock," is shown as "Rock
        // ".
        currentValue = currentValue.replace(',', ' ');
        holder.textView.setText(currentValue);
        // The row position stored in the tag tells the shared click handler which row's box was
        // pressed.
        holder.checkBox.setTag(position);

        /**
         * 设置监听点击事件
         */
        // 绑定listener
        holder.checkBox.setOnClickListener(this);
        // 设置CBox的状态
        holder.checkBox.setChecked(checkedMap.get(position));
        return convertView;
    }

    /**
     * 切换点击项的选中状态，单选时先清除其他选中项
     *
     * @param v
     */

    @Override
    public void onClick(View v) {
        // 改变CheckBox的状态
        int position = (Integer) v.getTag();
        boolean isCheck = checkedMap.get(position);
        // Single choice clears all rows and then toggles the pressed one, so pressing the already
        // checked row leaves none checked. Multiple choice just toggles the pressed row.
        if (type == 1) {
            for (int i : checkedMap.keySet()) {
                checkedMap.put(i, false);
            }
            checkedMap.put(position, !isCheck);
        } else {
            checkedMap.put(position, !isCheck ? true : false);
        }

        notifyDataSetChanged();//刷新列表
        // Writes the map values in key order into the caller's array, so the listener gets the
        // same array object the adapter was built with. A listener must be set before the first
        // click reaches here.
        int dex = -1;
        for (boolean value : checkedMap.values()) {
            selection[++dex] = value;
        }
        listener.onCheckChanged(selection);//选中情况的数据进行保存
    }

    public void setOnCheckChangedListener(OnCheckChangedListener mOncheckChanged) {
        this.listener = mOncheckChanged;
    }

    public interface OnCheckChangedListener {
        void onCheckChanged(boolean[] seletion);
    }

    public class ViewHolder {
        CheckBox checkBox;
        TextView textView;
    }
}
