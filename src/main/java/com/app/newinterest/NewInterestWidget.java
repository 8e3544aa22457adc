/*
 * Shows a user's interest profile as seven category rows plus a custom tag, and each row opens a
 * selector through the InterestView. initView reads the saved ids and names from the form, and
 * fillFromForm copies them into the fields. When a SelectionEvent arrives, the values for its
 * category are replaced. The ids and names are kept in two parallel arrays that postSelection
 * publishes as a MessageEvent. The widget is registered with the default EventBus in initView and
 * unregistered in onDetach, so events reach it only between those two calls.
 */
package com.app.newinterest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.activity.presenter.Presenter;
import com.app.model.protocol.UserEditeBackB;
import com.app.resources.AppResources;
import com.app.ui.BaseWidget;
import com.app.ui.WidgetView;
import com.app.util.AppLog;
import com.app.util.MessageEvent;
import com.app.util.SelectionEvent;

import de.greenrobot.event.EventBus;

/**
 * Interest-profile editor: one row per category, each opening a selector whose result comes back
 * as a SelectionEvent. It must have setWidgetView called before initView, because getForm goes
 * through the view.
 */
public class NewInterestWidget extends BaseWidget implements View.OnClickListener {
    private View customTagView;
    private View industryView;
    private View characterView;
    private View constellationView;
    private View foodsView;
    private View sportsView;
    private View musicView;
    private View oppositesView;

    private TextView customTagText;
    private TextView industryText;
    private TextView characterText;
    private TextView constellationText;
    private TextView foodsText;
    private TextView sportsText;
    private TextView musicText;
    private TextView oppositesText;

    /**
     * Parallel result arrays in the category order industry, character, constellation, foods,
     * sports, music, opposites. The ids array has an eighth entry, the custom tag, which the names
     * array lacks.
     */
    private String[] selectedIds;
    private String[] selectedNames;

    private String customTag;
    private InterestView view;
    private String industryId;
    private String characterId;
    private String constellationId;
    private String foodsId;
    private String sportsId;
    private String musicId;
    private String oppositesId;
    private String industryName;
    private String characterName;
    private String constellationName;
    private String foodsName;
    private String sportsName;
    private String musicName;
    private String oppositesName;

    /**
     * Ids and names read from the form. When the form's data is present, fillFromForm expects at
     * least eight ids and seven names.
     */
    private String[] savedIds;
    private String[] savedNames;
    /**
     * Holds the option list for each category. onClick reads it, so every row except the custom
     * tag needs it to be non-null.
     */
    private UserEditeBackB interestData;
    /**
     * Selection modes passed to the selector. InterestAdapter treats 1 as single choice, and any
     * other value gives multiple choice.
     */
    private int singleSelectType = 1;
    private int multiSelectType = 2;

    public NewInterestWidget(Context context) {
        super(context);
    }

    public NewInterestWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewInterestWidget(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    @Override
    protected void initView() {
        setContentView(AppResources.LayoutRes.layout_user_interest);
        customTagView = findViewById(AppResources.IdRes.layout_custom_tag);
        industryView = findViewById(AppResources.IdRes.layout_user_industry);
        characterView = findViewById(AppResources.IdRes.layout_user_character);
        constellationView = findViewById(AppResources.IdRes.layout_user_constellation);
        foodsView = findViewById(AppResources.IdRes.layout_user_foods);
        sportsView = findViewById(AppResources.IdRes.layout_user_sports);
        musicView = findViewById(AppResources.IdRes.layout_user_music);
        oppositesView = findViewById(AppResources.IdRes.layout_user_opposites);
        customTagText = (TextView) findViewById(AppResources.IdRes.txt_tag_content);
        industryText = (TextView) findViewById(AppResources.IdRes.txt_user_industry);
        characterText = (TextView) findViewById(AppResources.IdRes.txt_user_character);
        constellationText = (TextView) findViewById(AppResources.IdRes.txt_user_constellation);
        foodsText = (TextView) findViewById(AppResources.IdRes.txt_user_foods);
        sportsText = (TextView) findViewById(AppResources.IdRes.txt_user_sports);
        musicText = (TextView) findViewById(AppResources.IdRes.txt_user_music);
        oppositesText = (TextView) findViewById(AppResources.IdRes.txt_user_opposites);
        // getForm goes through view, so setWidgetView must already have run. The form values are
        // copied once here, and bindData works from these copies.
        interestData = (UserEditeBackB) getForm().getData();
        savedIds = getForm().getDatas();
        savedNames = getForm().getNames();

        /**
         * 注册事件接收
         */
        EventBus.getDefault().register(this);
    }

    private InterestForm getForm() {
        return view.getForm();
    }

    @Override
    public void setWidgetView(WidgetView widgetView) {
        // The cast means the view passed in must implement InterestView.
        this.view = (InterestView) widgetView;
    }

    @Override
    protected void bindData() {
        fillFromForm();
    }

    /**
     * 接收选择结果并显示
     * @param event 选择结果
     */
    public void onEventMainThread(SelectionEvent event) {
        // The event key is the title of the selector that produced it, and it is compared with
        // each category's localized title. Values hold the comma-separated ids at index 0 and the
        // names at index 1. For example, a key equal to the music title with values {"3,8,",
        // "Rock,Jazz,"} sets musicId and musicName and shows "Rock,Jazz,".
        if (event != null) {
            if (event.getKey().equals(getString2(AppResources.StringRes.string_interest_industry_title))) {
                industryId = "";
                industryId = event.getValues()[0];
                industryName = "";
                industryName = event.getValues()[1];
                industryText.setText(industryName);
            } else if (event.getKey().equals(getString2(AppResources.StringRes.string_interest_character_title))) {
                characterId = "";
                characterId = event.getValues()[0];
                characterName = "";
                characterName = event.getValues()[1];
                characterText.setText(characterName);
            } else if (event.getKey().equals(getString2(AppResources.StringRes.string_interest_constellation_title))) {
                constellationId = "";
                constellationId = event.getValues()[0];
                constellationName = "";
                constellationName = event.getValues()[1];
                constellationText.setText(constellationName);
            } else if (event.getKey().equals(getString2(AppResources.StringRes.string_interest_foods_title))) {
                foodsId = "";
                foodsId = event.getValues()[0];
                foodsName = "";
                foodsName = event.getValues()[1];
                foodsText.setText(foodsName);
            } else if (event.getKey().equals(getString2(AppResources.StringRes.string_interest_sports_title))) {
                sportsId = "";
                sportsId = event.getValues()[0];
                sportsName = "";
                sportsName = event.getValues()[1];
                sportsText.setText(sportsName);
            } else if (event.getKey().equals(getString2(AppResources.StringRes.string_interest_music_title))) {
                musicId = "";
                musicId = event.getValues()[0];
                musicName = "";
                musicName = event.getValues()[1];
                musicText.setText(musicName);
            } else if (event.getKey().equals(getString2(AppResources.StringRes.string_interest_opposites_title))) {
                oppositesId = "";
                oppositesId = event.getValues()[0];
                oppositesName = "";
                oppositesName = event.getValues()[1];
                oppositesText.setText(oppositesName);
            } else {
                // A key that matches no category title is taken as the custom tag text itself.
                customTag = "";
                customTag = event.getKey();
                customTagText.setText(customTag);
                AppLog.log("" + event, ""+customTag);
            }
            selectedIds = null;
            // Both arrays are rebuilt after every event, so they carry the latest value of every
            // category, whichever one changed.
            selectedIds = (new String[]{industryId, characterId, constellationId, foodsId, sportsId, musicId, oppositesId, customTag});

            savedNames = null;
            selectedNames = (new String[]{industryName, characterName, constellationName, foodsName, sportsName, musicName, oppositesName});
        }
    }

    private void fillFromForm() {
        // Runs only when the form supplied option data; otherwise the fields stay null and the
        // rows keep their initial text.
        if (interestData != null) {
            // The indices are fixed. Ids 0 to 6 and names 0 to 6 follow the category order of the
            // result arrays, and id 7 is the custom tag.
            industryId = savedIds[0];
            characterId = savedIds[1];
            constellationId = savedIds[2];
            foodsId = savedIds[3];
            sportsId = savedIds[4];
            musicId = savedIds[5];
            oppositesId = savedIds[6];
            customTag = savedIds[7];
            industryName = savedNames[0];
            characterName = savedNames[1];
            constellationName = savedNames[2];
            foodsName = savedNames[3];
            sportsName = savedNames[4];
            musicName = savedNames[5];
            oppositesName = savedNames[6];
            customTagText.setText(safeText(customTag));
            industryText.setText(safeText(industryName));
            characterText.setText(safeText(characterName));
            constellationText.setText(safeText(constellationName));
            foodsText.setText(safeText(foodsName));
            sportsText.setText(safeText(sportsName));
            musicText.setText(safeText(musicName));
            oppositesText.setText(safeText(oppositesName));
            // Seeds the result arrays, so postSelection sends the saved values even if the user
            // changes nothing.
            selectedIds = (new String[]{industryId, characterId, constellationId, foodsId, sportsId, musicId, oppositesId, customTag});
            selectedNames = (new String[]{industryName, characterName, constellationName, foodsName, sportsName, musicName, oppositesName});
        }
    }

    /**
     * Returns its argument unchanged, null included.
     */
    public String safeText(String text) {
        if (text == null) {
            return null;
        } else
            return text;
    }

    @Override
    protected void bindListeners() {
        // All eight rows share this widget as their click listener, and onClick tells them apart
        // by view id.
        customTagView.setOnClickListener(this);
        industryView.setOnClickListener(this);
        characterView.setOnClickListener(this);
        constellationView.setOnClickListener(this);
        foodsView.setOnClickListener(this);
        sportsView.setOnClickListener(this);
        musicView.setOnClickListener(this);
        oppositesView.setOnClickListener(this);
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    /**
     * 根据不同点击事件进行不同的操作
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.IdRes.layout_custom_tag) {
            // The current custom tag is handed over so the tag screen can start from it.
            view.toCustom_tag(customTag);
        } else if (id == AppResources.IdRes.layout_user_industry) {
            // Each category passes four things: its option list, its current comma-separated ids
            // for pre-checking, its title, and the selection mode. onEventMainThread later matches
            // that title against the returned event key. Industry and constellation are single
            // choice, and the rest are multiple choice.
            view.toMainChar(interestData.getIndustry_options(), industryId, getString2(AppResources.StringRes.string_interest_industry_title), singleSelectType);
        } else if (id == AppResources.IdRes.layout_user_character) {
            view.toMainChar(interestData.getCharacters_options(), characterId, getString2(AppResources.StringRes.string_interest_character_title), multiSelectType);
        } else if (id == AppResources.IdRes.layout_user_constellation) {
            view.toMainChar(interestData.getConstellation_options(), constellationId, getString2(AppResources.StringRes.string_interest_constellation_title), singleSelectType);
        } else if (id == AppResources.IdRes.layout_user_foods) {
            view.toMainChar(interestData.getFoods_options(), foodsId, getString2(AppResources.StringRes.string_interest_foods_title), multiSelectType);
        } else if (id == AppResources.IdRes.layout_user_sports) {
            view.toMainChar(interestData.getSports_options(), sportsId, getString2(AppResources.StringRes.string_interest_sports_title), multiSelectType);
        } else if (id == AppResources.IdRes.layout_user_music) {
            view.toMainChar(interestData.getMusics_options(), musicId, getString2(AppResources.StringRes.string_interest_music_title), multiSelectType);
        } else if (id == AppResources.IdRes.layout_user_opposites) {
            view.toMainChar(interestData.getOpposites_options(), oppositesId, getString2(AppResources.StringRes.string_interest_opposites_title), multiSelectType);
        }
    }

    /**
     * 解除事件注册
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering here stops the bus from calling onEventMainThread once the widget is
        // detached.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getString2(int resid) {
        // Resolves a string resource through the widget's context. It is used for the category
        // titles that route clicks and events.
        return this.getContext().getResources().getString(resid);
    }

    /**
     * 发送当前选中的id和名称
     */
    public void postSelection() {
        // Sends the current id and name arrays. They stay null until fillFromForm finds data or a
        // SelectionEvent arrives.
        EventBus.getDefault().post(new MessageEvent(selectedIds, selectedNames));
    }
}
