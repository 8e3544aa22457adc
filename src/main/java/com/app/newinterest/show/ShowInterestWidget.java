/*
 * Shows one category's options as a checkable list and returns the choice to the interest editor.
 * initView reads the options, title, selection mode and previously chosen ids from the form.
 * bindData marks the matching rows and hands a shared flag array to InterestAdapter.
 * confirmSelection turns the flags into comma-terminated id and name strings and checks the count
 * against the options' maximum. It then either reports an error through the view or posts a
 * SelectionEvent keyed by the title and closes the screen.
 */
package com.app.newinterest.show;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.app.activity.presenter.Presenter;
import com.app.model.protocol.ItemoptionB;
import com.app.model.protocol.bean.EditListB;
import com.app.newinterest.InterestForm;
import com.app.resources.AppResources;
import com.app.ui.BaseWidget;
import com.app.ui.WidgetView;
import com.app.util.SelectionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class ShowInterestWidget extends BaseWidget {
    /**
     * Static, so every instance shares it. It holds the last split of the selected names and is
     * used only to count them.
     */
    private static ArrayList<String> splitResults = new ArrayList<String>();
    private ListView listView;
    private InterestAdapter adapter;
    private String[] previousIds = null;
    private boolean[] selectedFlags;
    private List<Map<String, Object>> items = null;
    private String title;
    private ShowInterestView view;
    private int selectType;
    private String selectedIds = "";
    private String selectedNames = "";
    private String[] resultValues = {"", ""};
    private ItemoptionB options;

    public ShowInterestWidget(Context context) {
        super(context);
    }

    public ShowInterestWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowInterestWidget(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    /**
     * 初始化页面，接收数据以及属性，初始化选中状态数组以及已选的id
     */
    @Override
    protected void initView() {
        setContentView(AppResources.LayoutRes.layout_interest_seletor);
        listView = (ListView) findViewById(AppResources.IdRes.lst_seletor);
        options = (ItemoptionB) getForm().getData();
        // One flag per option in list order. This same array is later handed to the adapter, which
        // fills it. The form data must be an ItemoptionB.
        selectedFlags = new boolean[options.getList().size()];
        title = getForm().getTitle();
        selectType = getForm().getType();
        resultValues = null;
        // Previously chosen ids arrive as one comma-separated string. For example, "3,8," becomes
        // {"3", "8"} because split drops trailing empty strings.
        if (view.getForm().getExitedValue() != null) {
            previousIds = getForm().getExitedValue().split(",");
        }
    }

    @Override
    public void setWidgetView(WidgetView widgetView) {
        this.view = (ShowInterestView) widgetView;
    }

    /**
     * 绑定数据：
     * 初始化列表；绑定适配器并且初始化选中
     */
    @Override
    protected void bindData() {
        /**
         * selectedFlags:记录选中位置的信息，是一个boolean类型的数组
         * items:每条数据的显示内容
         * selectType:单选/多选
         */
        buildItems();
        // Relies on initView having run, because buildItems reads the options and previous ids set
        // there.
        adapter = new InterestAdapter(getContext(), selectedFlags, items, selectType);
        listView.setAdapter(adapter);

        /**
         * 记录选中状态
         */
        adapter.setOnCheckChangedListener(new InterestAdapter.OnCheckChangedListener() {
            @Override
            public void onCheckChanged(boolean[] selection) {
                // The adapter reports the array it was built with, so this keeps the same
                // reference and confirmSelection sees every click.
                selectedFlags = selection;
            }
        });
    }

    /**
     * 生成列表数据，并按已选的id标记每项是否选中：
     * true 选中
     * false 未选中
     */
    private void buildItems() {
        items = new ArrayList<Map<String, Object>>();
        /** 设置各项显示的名称 */
        for (int i = 0; i < options.getList().size(); i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            // A comma is appended to each name, and InterestAdapter turns it into a space for
            // display.
            item.put("value", ((EditListB) options.getList().get(i)).getName() + ",");
            items.add(item);
        }
        /** 是否被选中*/
        if (previousIds != null) {
            for (int i = 0; i < options.getList().size(); i++) {
                // A row is checked when its id equals any previously chosen id; chosen ids that
                // match no option are ignored.
                for (int j = 0; j < previousIds.length; j++) {
                    if (((EditListB) options.getList().get(i)).getId().equals(previousIds[j])) {
                        selectedFlags[i] = true;
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < options.getList().size(); i++) {
                selectedFlags[i] = false;
            }
        }
    }

    /**
     * selectedIds:以逗号拼接选中项的id
     * selectedNames:以逗号拼接选中项的名称
     * splitResults:拆分后的选中项名称
     * @param selection 每项是否选中
     */
    public void updateSelection(boolean[] selection) {
        if (selection != null) {
            selectedIds = "";
            selectedNames = "";
            splitResults.clear();
            for (int i = 0; i < selection.length; i++) {
                if (selection[i] == true) {

                    // Builds comma-terminated strings in list order. For example, flags {true,
                    // false, true} over ids 3, 5, 8 and names A, B, C give "3,8," and "A,C,".
                    selectedIds = selectedIds
                            + ((EditListB) options.getList().get(i)).getId()
                            + ",";
                    selectedNames = selectedNames
                            + ((EditListB) options.getList().get(i)).getName()
                            + ",";
                    // Runs for each selected row over the whole names string so far. After the
                    // loop, splitResults therefore holds every selected name plus one trailing
                    // empty entry.
                    splitToList(selectedNames, ",");
                }
            }

        }
    }

    @Override
    protected void bindListeners() {
    }

    public InterestForm getForm() {
        return view.getForm();
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void splitToList(String text, String separator) {
        splitResults.clear();
        // Splits at each separator occurrence and keeps empty pieces, so "A,C," gives ["A", "C",
        // ""].
        do {
            int index = text.indexOf(separator);
            if (index != -1) {
                splitResults.add(text.substring(0, index));
                text = text.substring(index + separator.length());
            } else {
                splitResults.add(text);
                return;
            }
        } while (true);
    }

    /**
     * 当点击确认的时候，将数据进行判断，并且存入返回的数据结构里，最后显示出来
     */
    public void confirmSelection() {
        updateSelection(selectedFlags);
        // splitResults has one more entry than the number of selected names because of the
        // trailing empty piece, hence the minus one. With nothing selected it stays empty, so the
        // check passes for any non-negative maximum and empty strings are posted.
        if (splitResults.size() - 1 > options.getMax()) {
            view.requestDataFail(getResources().getString(
                    AppResources.StringRes.txt_chose_num)
                    + options.getMax()
                    + getResources()
                    .getString(AppResources.StringRes.txt_chose_ge));
        } else {
            resultValues = new String[]{selectedIds, selectedNames};
            // NewInterestWidget matches this title to a category, and finish is called only after
            // the event has been posted.
            EventBus.getDefault().post(new SelectionEvent(title, resultValues));
            view.finish();
        }
    }
}
