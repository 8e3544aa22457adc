/*
 * Runs an Android profile-editing screen: it shows the current user's profile fields and lets each
 * one be changed through a choice popup, a date picker, a multi-select dialog or another screen
 * reached through the view. The presenter loads the profile and hands it to setCurrUserData, which
 * fills the option lists, labels, backing fields and presenter values. After that, onClick routes
 * each row tap to showSelectPopup, showLanguageDialog, the date picker or view navigation, and
 * every choice writes back to a label, a field and the presenter together. Results from other
 * screens come back as EventBus events to the two onEventMainThread overloads; registration
 * happens in initViews and is undone in onDestroy. The static selectedIds and selectedNames
 * strings and the two static name lists hold the pending multi-select state that
 * onSelectionChanged builds and confirmSelection reads.
 */
package com.app.userinfowidget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.activity.presenter.Presenter;
import com.app.model.form.FeedParam;
import com.app.model.protocol.EditListSexB;
import com.app.model.protocol.UserEditeBackB;
import com.app.model.protocol.bean.EditListB;
import com.app.resources.AppResources;
import com.app.ui.BaseWidget;
import com.app.ui.WidgetView;
import com.app.util.MessageEvent;
import com.app.util.ScreenUtils;
import com.bigkoo.pickerview.TimePickerView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's UserInfoCallback, forwarding most callbacks to the UserInfoView set in
 * setWidgetView, and as the click listener for every editable row.
 */
public class UserInfoWidget extends BaseWidget implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, UserInfoCallback {
	private TextView idText;// ID
	private TextView nicknameText;
	private TextView birthdayText;// 出生年月
	private TextView regionText;// 所在地
	private TextView heightLabel;// 身高
	private TextView weightLabel;// 体重
	private TextView wantText;// 择偶目的
	private TextView interestsText;// 爱好
	private TextView monologueText;// 自白
	private RelativeLayout monologueRow;
	private RelativeLayout nicknameRow;
	private RelativeLayout birthdayRow;
	private RelativeLayout heightRow;
	private RelativeLayout weightRow;
	private RelativeLayout wantRow;
	private RelativeLayout interestsRow;
	private RelativeLayout oftenRegionRow;//常去地
	private ScrollView scrollView;

	/**
	 * Rebuilt on each showSelectPopup call for the list being shown.
	 */
	private SelectPopupAdapter selectAdapter;
	
	private RelativeLayout sexyRow;// 性取向
	private TextView sexyText;
	private RelativeLayout countryRow;// 国家
	private TextView countryText;
	private TextView sexText;// 性别
	private RelativeLayout regionRow;// 所在地
	private RelativeLayout weddingRow;//婚姻 状态
	private TextView weddingText;
	private TextView speakingText;// 说话
	private RelativeLayout languageRow;// 语言
	private TextView languageText;
	private TextView oftenRegionText;//常去地
	/**
	 * The next four fields are rebuilt by each showLanguageDialog call and refer to the dialog
	 * opened last.
	 */
	private View dialogContent = null;
	private Button submitButton = null;
	private ListView selectList = null;
	private Dialog dialog = null;
	private InterestAdapter interestAdapter = null;// 语言选择器适配器
	private List<Map<String, Object>> listdata = null;
	private PopupWindow selectPopup, interestPopup;
	private RelativeLayout motherLanguageRow;// 母语

	/**
	 * Stays null until setCurrUserData receives a profile; popups, the interests screen and
	 * navigation to the text editors do nothing while it is null.
	 */
	private UserEditeBackB currUser = null;// 账号设置信息
	/**
	 * The option lists below are taken from the loaded profile; languageOptions and
	 * speakingOptions are both read from getSpeaking_options().
	 */
	private List<EditListSexB> sexOptions = null;// 性别
	private List<EditListB> orientationOptions = null;// 性取向
	private List<EditListB> purposeOptions = null;// 择偶目的
	private List<EditListB> interestOptions = null;// 兴趣爱好
	private List<EditListB> marriageOptions = null;// 婚姻状态
	private List<EditListSexB> countryOptions = null;// 国家
	private List<EditListB> speakingOptions = null;// 说话
	private List<EditListB> languageOptions = null;// 语言
	
	/**
	 * Ids of the spoken languages, parsed from a comma-separated string; showLanguageDialog reads
	 * it to pre-check boxes and onSelectionChanged rewrites it.
	 */
	private String[] speakingIds;// 说话语言的ID
	/**
	 * Parallel to speakingOptions by index and sized to it in setCurrUserData; the language
	 * dialog's adapter gets this same array.
	 */
	private boolean checkedItems[];// 对应选择情况
	private boolean interestChecked[];
	private String[] interestsIds;
	/**
	 * Static, so every instance shares these name lists; they are filled by splitInterests and
	 * splitSpeaking and counted by confirmSelection.
	 */
	private static ArrayList<String> interestSelectedNames = new ArrayList<String>();// ListView中已经选中的条目名称
	private static ArrayList<String> speakingSelectedNames = new ArrayList<String>();// ListView中已经选中的条目名称
	/**
	 * The list shown by the current popup for types 1 to 4; the item click handler reads the
	 * chosen entry from it by position.
	 */
	private List<EditListB> selectOptions = new ArrayList<EditListB>();
	private List<EditListSexB> countrySelectOptions = new ArrayList<EditListSexB>();
	/**
	 * The generated weight or height labels; showSelectPopup regenerates them for types 6 and 7.
	 */
	private String[] repeatValues = null;// 体重/身高选项

	/**
	 * Set by setWidgetView; every forwarded callback and navigation call goes through it.
	 */
	private UserInfoView view;
	// 性取向
	private String sexualOrientation;
	// 择偶目的
	private String purpose;
	// 所在地
	private String region;// 所在地
	//常去地
	private String oftenRegions;//常去地
	// 自白
	private String monologue;
	// 国家
	private String country;
	// 婚姻状态
	private String marriage;
	
	// 昵称
	private String nickname;
	private String language;
	/**
	 * Hold the current height and weight with units, such as "170cm", and are passed as the check
	 * value to the height or weight popup.
	 */
	private String heightText;
	private String weightText;
	private String[] repeatValues2 = new String[271];
	private String[] repeatValues3 = new String[96];
	/**
	 * Created lazily in getPresenter; every method that calls the presenter relies on that having
	 * happened first.
	 */
	private UserInfoPresenter presenter = null;
	private TimePickerView datePicker;
	
	/**
	 * The id strings and display names for each interest group; setCurrUserData seeds them, a
	 * MessageEvent replaces them, and the interests row passes them to the interests screen.
	 */
	private String industryIds;
	private String constellationIds;
	private String characterIds;
	private String foodIds;
	private String sportIds;
	private String musicIds;
	private String oppositeIds;
	private String customInterests;
	private String interests;//兴趣爱好
	private String customTags;//自组交友标签
	private String industryNames;
	private String constellationNames;
	private String characterNames;
	private String foodNames;
	private String sportNames;
	private String musicNames;
	private String oppositeNames;
	
	/**
	 * The three constructors only delegate to BaseWidget, which calls initViews and addListeners.
	 */
	public UserInfoWidget(Context context) {
		super(context);
	}

	public UserInfoWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserInfoWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Calls from here through startRequestData pass straight on to the view.
	 */
	@Override
	public void netUnable() {
		view.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		view.netUnablePrompt();
	}

	@Override
	public void requestDataFail(String error) {
		view.requestDataFail(error);
	}

	@Override
	public void requestDataFinish() {
		view.requestDataFinish();
	}

	@Override
	public void startRequestData() {
		view.startRequestData();
	}

	/**
	 * Inflates the layout, binds the labels and tappable rows, sets up the birthday picker and
	 * registers for EventBus events.
	 */
	@Override
	protected void initViews() {
		setContentView(AppResources.LayoutRes.user_info_layout);

		sexyText = (TextView) findViewById(AppResources.IdRes.txt_user_info_sexy);
		countryText = (TextView) findViewById(AppResources.IdRes.txt_user_info_country);
		monologueText = (TextView) findViewById(AppResources.IdRes.txt_user_info_monologue);
		idText = (TextView) findViewById(AppResources.IdRes.txt_user_info_id);
		nicknameText = (TextView) findViewById(AppResources.IdRes.txt_user_info_nickname);
		birthdayText = (TextView) findViewById(AppResources.IdRes.txt_user_info_birthday);
		wantText = (TextView) findViewById(AppResources.IdRes.txt_user_info_want);
		interestsText = (TextView) findViewById(AppResources.IdRes.txt_user_info_aihao);
		heightLabel = (TextView) findViewById(AppResources.IdRes.txt_user_info_high);
		weightLabel = (TextView) findViewById(AppResources.IdRes.txt_user_info_weight);
		weddingText = (TextView) findViewById(AppResources.IdRes.txt_user_info_wedding);
		speakingText = (TextView) findViewById(AppResources.IdRes.txt_user_info_kids);
		sexText = (TextView) findViewById(AppResources.IdRes.txt_user_info_sex);
		languageText = (TextView) findViewById(AppResources.IdRes.txt_user_mother_language);
		oftenRegionText=(TextView) findViewById(AppResources.IdRes.txt_user_often_region);

		sexyRow = (RelativeLayout) findViewById(AppResources.IdRes.click_user_info_sexy);
		languageRow = (RelativeLayout) findViewById(AppResources.IdRes.click_user_info_language);
		countryRow = (RelativeLayout) findViewById(AppResources.IdRes.click_user_info_country);
		monologueRow = (RelativeLayout) findViewById(AppResources.IdRes.click_user_info_monologue);
		nicknameRow = (RelativeLayout) findViewById(AppResources.IdRes.click_user_info_nickname);
		birthdayRow = (RelativeLayout) findViewById(AppResources.IdRes.click_user_info_birthday);
		heightRow = (RelativeLayout) findViewById(AppResources.IdRes.click_user_info_high);
		weightRow = (RelativeLayout) findViewById(AppResources.IdRes.click_user_info_weight);
		weddingRow = (RelativeLayout) findViewById(AppResources.IdRes.click_user_info_weeding);
		wantRow = (RelativeLayout) findViewById(AppResources.IdRes.click_user_info_want);
		interestsRow = (RelativeLayout) findViewById(AppResources.IdRes.click_user_info_aihao);
		motherLanguageRow = (RelativeLayout) findViewById(AppResources.IdRes.click_info_mother_language);
		regionRow = (RelativeLayout) findViewById(AppResources.IdRes.click_user_info_region);
		regionText = (TextView) findViewById(AppResources.IdRes.txt_user_info_region);
		
		oftenRegionRow=(RelativeLayout) findViewById(AppResources.IdRes.click_user_often_region);
		scrollView = (ScrollView) findViewById(AppResources.IdRes.scroll_view);
		datePicker = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
		Calendar calendar = Calendar.getInstance();
		// Only years from 65 years ago up to 18 years ago can be picked; if the current year is Y,
		// the range is Y-65 to Y-18.
		datePicker.setRange(calendar.get(Calendar.YEAR) - 65, calendar.get(Calendar.YEAR) - 18);
		// The picker opens on today's month and day, 65 years back, at the start of its range.
		calendar.add(Calendar.YEAR, -65);
		datePicker.setTime(calendar.getTime());
        datePicker.setCyclic(false);
        datePicker.setCancelable(true);
		datePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The same yyyy-MM-dd text goes to the label and to the presenter, so what is
                // shown matches what is saved.
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                birthdayText.setText(s.format(date));
                presenter.setBirthday(s.format(date));
            }


        });

		// Needed for both onEventMainThread overloads; if it were missing, results from the
		// interests, text editor and regions screens would never arrive.
		EventBus.getDefault().register(this);

	}

	/**
	 * Handles the interests screen's result, whose getIds() has eight entries in the order
	 * industry, characters, constellation, foods, sports, musics, opposites and custom tags, and
	 * whose getNames() has at least seven. Ids go to the presenter, while ids and names are kept
	 * in fields so a later tap on the interests row passes them back.
	 */
	public void onEventMainThread(MessageEvent msgUtils) {
		if (msgUtils != null) {
			presenter.setIndustryIds(msgUtils.getIds()[0].toString());
			presenter.setCharactersIds(msgUtils.getIds()[1].toString());
			presenter.setConstellationIds(msgUtils.getIds()[2].toString());
			presenter.setFoodsIds(msgUtils.getIds()[3].toString());
			presenter.setSportsIds(msgUtils.getIds()[4].toString());
			presenter.setMusicsIds(msgUtils.getIds()[5].toString());
			presenter.setOppositesIds(msgUtils.getIds()[6].toString());
			// The presenter gets the custom tags without a trailing comma, while the customTags
			// field below keeps the raw string.
			presenter.setCustomTags(trimTrailingComma(msgUtils.getIds()[7]
					.toString().trim()));
			// Only the raw custom tags string is stored here, with no name entry, because the
			// names array used in onClick has seven slots.
			industryIds=msgUtils.getIds()[0].toString();
			characterIds=msgUtils.getIds()[1].toString();
			constellationIds=msgUtils.getIds()[2].toString();
			foodIds=msgUtils.getIds()[3].toString();
			sportIds=msgUtils.getIds()[4].toString();
			musicIds=msgUtils.getIds()[5].toString();
			oppositeIds=msgUtils.getIds()[6].toString();
			customTags=msgUtils.getIds()[7].toString();
			
			industryNames=msgUtils.getNames()[0].toString();
			characterNames=msgUtils.getNames()[1].toString();
			constellationNames=msgUtils.getNames()[2].toString();
			foodNames=msgUtils.getNames()[3].toString();
			sportNames=msgUtils.getNames()[4].toString();
			musicNames=msgUtils.getNames()[5].toString();
			oppositeNames=msgUtils.getNames()[6].toString();

			// The interests label shows a completeness percentage, not the chosen names.
			interestsText.setText(computeIntegrity(industryIds,characterIds,constellationIds, 
					foodIds, sportIds, musicIds, oppositeIds, customTags));
			
		}
	}

	/** A text editor's or the regions screen's result: {"monologue" | "region" | "nickname" | "2" (often regions), text}. */
	public void onEventMainThread(String[] result) {
		// Each branch keeps the field, the label and the presenter in step; the field becomes the
		// starting text the next time that editor is opened. A key matching no branch is ignored.
		if ("2".equals(result[0])) {
			oftenRegions = result[1];
			oftenRegionText.setText(oftenRegions);
			presenter.setOftenRegions(oftenRegions);
		} else if ("monologue".equals(result[0])) {
			monologue = result[1];
			monologueText.setText(monologue);
			presenter.setMonologue(monologue);
		} else if ("region".equals(result[0])) {
			region = result[1];
			regionText.setText(region);
			presenter.setRegion(region);
		} else if ("nickname".equals(result[0])) {
			nickname = result[1];
			nicknameText.setText(nickname);
			presenter.setNickname(nickname);
		}
	}

	/**
	 * scrollToBottom only posts the scroll, so it does not wait for loadData's result.
	 */
	@Override
	protected void loadData() {
		presenter.loadData();
		scrollToBottom();
	}
	
	/**
	 * 表单带有内容时滚动到底部
	 */
	private void scrollToBottom() {
		if (view.getForm() != null && !TextUtils.isEmpty(view.getForm().getTarget())) {
			// Posted to the scroll view so the scroll runs once it is laid out. It only scrolls
			// when the form has a non-empty target.
			scrollView.post(new Runnable() {
			    @Override
			    public void run() {
			    	scrollView.fullScroll(ScrollView.FOCUS_DOWN);
			    }
			});
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * All fourteen rows share onClick; the ID and sex labels have no row and cannot be edited
	 * here.
	 */
	@Override
	protected void addListeners() {
		languageRow.setOnClickListener(this);
		countryRow.setOnClickListener(this);
		monologueRow.setOnClickListener(this);
		nicknameRow.setOnClickListener(this);
		birthdayRow.setOnClickListener(this);
		heightRow.setOnClickListener(this);
		weightRow.setOnClickListener(this);
		weddingRow.setOnClickListener(this);
		sexyRow.setOnClickListener(this);
		wantRow.setOnClickListener(this);
		interestsRow.setOnClickListener(this);
		motherLanguageRow.setOnClickListener(this);
		regionRow.setOnClickListener(this);
		oftenRegionRow.setOnClickListener(this);
	}

	/**
	 * Returns the same presenter on later calls.
	 */
	@Override
	public Presenter getPresenter() {
		if (presenter == null) {
			presenter = new UserInfoPresenter(this);
		}
		return presenter;
	}

	/**
	 * The view must be a UserInfoView; any other WidgetView fails the cast here.
	 */
	@Override
	public void setWidgetView(WidgetView iview) {
		view = (UserInfoView) iview;
	}

	/**
	 * Popup type codes are 1 marriage, 2 orientation, 3 purpose, 4 mother language, 5 country, 6
	 * weight and 7 height. Editor marks are 0 monologue, 1 region and 2 nickname. The current
	 * field value is passed along as the initial choice or text.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == AppResources.IdRes.click_user_info_monologue) {// 自白
			toMobologueOrRegionsOrNickName(monologue, 0);
		}  else if (id == AppResources.IdRes.click_user_info_nickname) {// 昵称
			toMobologueOrRegionsOrNickName(nickname, 2);
		} else if (id == AppResources.IdRes.click_user_info_country) {// 国家
			showSelectPopup(5, country, getResources().getString(
					AppResources.StringRes.txt_select_country));
		} else if (id == AppResources.IdRes.click_user_info_birthday) {// 生日
			datePicker.show();
		} else if (id == AppResources.IdRes.click_user_info_high) {// 身高
			showSelectPopup(7, heightText, getResources().getString(
					AppResources.StringRes.string_user_info_heigh));
		} else if (id == AppResources.IdRes.click_user_info_weeding) {// 婚姻状态
			showSelectPopup(1, marriage, getResources().getString(
					AppResources.StringRes.txt_info_ganaing));
		} else if (id == AppResources.IdRes.click_user_info_language) {// 语言选择
			// The dialog needs speakingOptions, so the tap does nothing until the profile has
			// loaded.
			if (speakingOptions != null) {
				showLanguageDialog();

			}
		} else if (id == AppResources.IdRes.click_user_info_weight) {// 体重
			showSelectPopup(6, weightText, getResources().getString(
					AppResources.StringRes.string_user_info_weight));
		} else if (id == AppResources.IdRes.click_user_info_sexy) {// 性向
			showSelectPopup(2, sexualOrientation, getResources().getString(
					AppResources.StringRes.txt_info_sexy));
		} else if (id == AppResources.IdRes.click_user_info_want) {// 择偶目的
			showSelectPopup(3, purpose, getResources().getString(
					AppResources.StringRes.txt_info_want));
		} else if (id == AppResources.IdRes.click_user_info_aihao) {// 兴趣爱好
			
			// Hands eight id strings (the eighth is custom tags) and seven name strings to the
			// interests screen, which replies with a MessageEvent.
			if (currUser != null) {
				String[] Ids_array={industryIds,characterIds,constellationIds,foodIds,sportIds,musicIds,oppositeIds,customTags};
				String[] Names_array = { industryNames, characterNames,
						constellationNames, foodNames, sportNames, musicNames,
						oppositeNames };
				view.toNewinterest(currUser,Ids_array, Names_array);
			}
		} else if (id == AppResources.IdRes.click_info_mother_language) {// 母语
			showSelectPopup(4, language, getResources().getString(
					AppResources.StringRes.txt_mother_language));
		}else if (id == AppResources.IdRes.click_user_info_region) {// 所在地
			toMobologueOrRegionsOrNickName(region, 1);
		}else if (id == AppResources.IdRes.click_user_often_region) {// 常去地
			// Often regions uses the regions screen with mark 1, and its result comes back with
			// key "2" in onEventMainThread.
			if(currUser!=null){
                view.toSetRegions(oftenRegions, 1);
            }
		}
	}

	/**
	 * Builds a new full-screen list popup on each call, titled with title and marking check as the
	 * current value. The chosen row updates a field, a label and the presenter according to type.
	 * It shows nothing before the profile has loaded.
	 */
	private void showSelectPopup(final int type, String check, String title) {
		if (currUser != null) {
			switch (type) {
			case 1:
				selectOptions = marriageOptions;
				break;
			case 2:
				selectOptions = orientationOptions;
				break;
			case 3:
				selectOptions = purposeOptions;
				break;
			case 4:
				selectOptions = languageOptions;
				break;
			// Country uses its own list because its items are EditListSexB, not EditListB.
			case 5:
				countrySelectOptions = countryOptions;
				break;
			case 6:
				// 30-300千克
				repeatValues = new String[271];
				for (int i = 0; i < repeatValues.length; i++) {
					int temp = i + 30;
					repeatValues[i] = String.valueOf(temp) + "kg";
				}
				break;
			case 7:
				// 145-240cm
				repeatValues = new String[96];
				for (int i = 0; i < repeatValues.length; i++) {
					int temp = 145 + i;
					repeatValues[i] = String.valueOf(temp) + "cm";
				}
				break;
			default:
				break;
			}

			LayoutInflater inflater = LayoutInflater.from(getContext());
			View layout = inflater.inflate(
					AppResources.LayoutRes.layout_showmultiple, null);
			int width = ScreenUtils.getScreenWidth(getContext());
			// The popup fills the screen except for the status bar.
			int height = ScreenUtils.getScreenHeight(getContext())
					- ScreenUtils.getStatusBarHeight(getContext());
			selectPopup = new PopupWindow(layout, width, height);
			selectPopup
					.setAnimationStyle(AppResources.StyleRes.Translate_dialog_show);
			selectPopup.setFocusable(true);
			final ListView list = (ListView) layout
					.findViewById(AppResources.IdRes.lst_multiple);
			ImageView iv_multiple_back = (ImageView) layout
					.findViewById(AppResources.IdRes.iv_multiple_back);
			TextView txt_multiple_title = (TextView) layout
					.findViewById(AppResources.IdRes.txt_multiple_title);
			txt_multiple_title.setText(title);
			// The adapter constructor depends on type: option beans for 1 to 4, country beans for
			// 5, plain strings for 6 and 7.
			if (type < 5) {
				selectAdapter = new SelectPopupAdapter(getContext(),
						selectOptions, check);
			} else if (type == 5) {
				selectAdapter = new SelectPopupAdapter(getContext(),
						countrySelectOptions, check, "country");
			} else {
				selectAdapter = new SelectPopupAdapter(getContext(),
						repeatValues, check, "wh");
			}
			list.setAdapter(selectAdapter);
			// The position indexes the same list given to the adapter, so the entry picked is the
			// row tapped.
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View v, int position,
                        long arg3) {
                    switch (type) {
                        case 1:
                            marriage = selectOptions.get(position).getName();
                            weddingText.setText(marriage);
                            presenter.setMarriageIds(selectOptions.get(position).getId());
                            break;
                        case 2:
                            sexualOrientation = selectOptions.get(position).getName();
                            sexyText.setText(sexualOrientation);

                            presenter.setSexualOrientationIds(selectOptions.get(position).getId());
                            break;
                        case 3:
                            purpose = selectOptions.get(position).getName();
                            wantText.setText(purpose);
                            presenter.setPurposeIds(selectOptions.get(position).getId());
                            break;
                        case 4:
                            language = selectOptions.get(position).getName();
                            languageText.setText(language);
                            presenter.setLanguageIds(selectOptions.get(position).getId());
                            break;
                        case 5:
                            country = countrySelectOptions.get(position).getName();
                            countryText.setText(country);
                            presenter.setCountryId(countrySelectOptions.get(position).getId());
                            break;
                        case 6:
                            weightText = repeatValues[position];
                            weightLabel.setText(weightText);
                            // The unit is stripped before parsing, so "72kg" sends 72; labels
                            // always come from repeatValues, so parsing sees only digits.
                            presenter.setWeight(Integer.parseInt(weightText.replace("kg", "")));
                            break;
                        case 7:
                            heightText = repeatValues[position];
                            heightLabel.setText(heightText);
                            presenter.setHeight(Integer.parseInt(heightText.replaceAll("cm",
                                    "")));
                            break;
                        default:
                            break;
                    }

                    // Every choice closes the popup, including types the switch does not handle.
                    selectPopup.dismiss();
                }
            });
			iv_multiple_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    selectPopup.dismiss();
                }
            });
			// The back arrow in the header and the back key in onKeyDown also close this popup.
			selectPopup.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
		}

	}

	/**
	 * 说话语言选择对话框
	 */
	public void showLanguageDialog() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		dialogContent = inflater.inflate(
				AppResources.LayoutRes.user_select_list, null);
		submitButton = (Button) dialogContent
				.findViewById(AppResources.IdRes.btn_submit_select);
		selectList = (ListView) dialogContent
				.findViewById(AppResources.IdRes.select_list);

		// Compares each option id with every saved id and sets the box once a match is found.
		// Boxes are only ever set to true here.
		for (int i = 0; i < speakingOptions.size(); i++) {
			for (int j = 0; j < speakingIds.length; j++) {
				if ((speakingOptions.get(i).getId()).equals(speakingIds[j])) {
					checkedItems[i] = true;
					break;
				}
			}
		}
		// The selected ids and names start from the boxes checked here, so OK without a change keeps them.
		onSelectionChanged(1, checkedItems);

		// Each row's text is the option name followed by a comma, stored under the key "value".
		listdata = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < speakingOptions.size(); i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("value", speakingOptions.get(i).getName() + ",");
			listdata.add(item);
		}

		interestAdapter = new InterestAdapter(getContext(), listdata,
				checkedItems, presenter);
		selectList.setAdapter(interestAdapter);

		// A plain Dialog with its title bar removed, so only the inflated list and OK button show.
		dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogContent);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				confirmSelection(1);// 选择确定之后所有数据
			}
		});
		dialog.show();
	}

	/**
	 * 保存选择结果
	 */
	public void confirmSelection(int num) {

		if (num == 1) {
			// The name list ends with an empty entry from the trailing comma, so size minus one is
			// the number picked. With max 3 and four picks, the size is 5, 4 > 3, and the toast
			// shows.
			if (speakingSelectedNames.size() - 1 > currUser
					.getSpeaking_options().getMax()) {
				view.showToast(getResources().getString(
						AppResources.StringRes.txt_chose_num)
						+ currUser.getSpeaking_options().getMax()
						+ getResources().getString(
								AppResources.StringRes.txt_chose_ge));
				return;
			}

			// The label shows the names with their trailing comma, such as "A,C,", and the
			// presenter gets the ids string in the same form.
			speakingText.setText(selectedNames);
			presenter.setSpeakingIds(selectedIds);
			dialog.cancel();

		} else if (num == 2) {
			if (interestSelectedNames.size() - 1 > currUser
					.getInterests_options().getMax()) {
				view.showToast(getResources().getString(
						AppResources.StringRes.txt_chose_num)
						+ currUser.getInterests_options().getMax()
						+ getResources().getString(
								AppResources.StringRes.txt_chose_ge));
				return;
			}
			// Custom interest text is appended after the chosen names only when the label already
			// had text; "A,B," with custom text "x" shows "A,B,x".
			interestsIds = selectedIds.split(",");
			interests = selectedNames;
			presenter.setInterestsIds(selectedIds);
			String str_aihao = interestsText.getText().toString().trim();
			if (!TextUtils.isEmpty(str_aihao)) {
				StringBuffer sb = new StringBuffer(selectedNames);
				interestsText.setText(sb.append(customInterests).toString());
			} else {
				interestsText.setText(selectedNames);
			}

			interestPopup.dismiss();
		}
	}

	/**
	 * 已经勾选语言列表
	 */
	public void splitSpeaking(String str, String splitsign) {
		speakingSelectedNames.clear();
		int index;
		while ((index = str.indexOf(splitsign)) != -1) {
			speakingSelectedNames.add(str.substring(0, index));
			str = str.substring(index + splitsign.length());
		}
		speakingSelectedNames.add(str);
	}

	/**
	 * 已经勾选兴趣列表
	 */
	public void splitInterests(String str, String splitsign) {
		interestSelectedNames.clear();
		int index;
		while ((index = str.indexOf(splitsign)) != -1) {
			interestSelectedNames.add(str.substring(0, index));
			str = str.substring(index + splitsign.length());
		}
		interestSelectedNames.add(str);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}

	/**
	 * Ignores null. Otherwise it copies the profile into the option lists, labels, backing fields
	 * and presenter, so a save carries unchanged values as well as edited ones.
	 */
	@Override
	public void setCurrUserData(UserEditeBackB curruser) {
		if (curruser != null) {
			this.currUser = curruser;
			sexOptions = curruser.getSex_options().getList();// 性别选择
			orientationOptions = curruser.getSexual_orientation_options()
					.getList();// 性取向
			purposeOptions = curruser.getPurpose_options().getList();// 择偶目的
			interestOptions = curruser.getInterests_options().getList();
			marriageOptions = curruser.getMarriage_options().getList();
			countryOptions = curruser.getCountry_id_options().getList();
			speakingOptions = curruser.getSpeaking_options().getList();
			languageOptions = curruser.getSpeaking_options().getList();
			// Java's split drops trailing empty strings, so "3,7," and "3,7" both give ["3", "7"],
			// while an empty string gives [""].
			speakingIds = curruser.getSpeaking_ids().split(",");
			checkedItems = new boolean[curruser.getSpeaking_options().getList()
					.size()];// 语言列表
			interestsIds = curruser.getInterests_ids().split(",");
			interestChecked = new boolean[curruser.getInterests_options()
					.getList().size()];// 兴趣爱好列表
			idText.setText(curruser.getId() + "");
			sexText.setText(curruser.getSex_text());
			// 国家
			countryText.setText(curruser.getCountry());
            //所在地
			regionText.setText(curruser.getRegion());
			nicknameText.setText(curruser.getNickname());
			birthdayText.setText(curruser.getBirthday());
			// A height or weight of 0 shows the default text instead of "0cm" or "0kg".
			if(curruser.getHeight()==0){
				heightLabel.setText(getResources().getString(
						AppResources.StringRes.string_user_info_default));
			}else{
					heightLabel.setText(curruser.getHeight() + "cm");
			}

			if(curruser.getWeight()==0){
				weightLabel.setText(getResources().getString(
						AppResources.StringRes.string_user_info_default));
			}else{
					weightLabel.setText(curruser.getWeight() + "kg");
			}
			
			weddingText.setText(curruser.getMarriage());
			speakingText.setText(curruser.getSpeaking());
			wantText.setText(curruser.getPurpose());
			sexyText.setText(curruser.getSexual_orientation());
			customInterests = curruser.getCustom_interests();
			interests=curruser.getInterests();
			marriage = curruser.getMarriage();
			sexualOrientation = curruser.getSexual_orientation();
			purpose = curruser.getPurpose();
			language = curruser.getLanguage();
			country = curruser.getCountry();
			// These are set even when the value is 0, giving "0kg" and "0cm", which match no popup
			// row.
			weightText = String.valueOf(curruser.getWeight()) + "kg";
			heightText = String.valueOf(curruser.getHeight()) + "cm";
			languageText.setText(curruser.getLanguage());
			monologueText.setText(curruser.getMonologue());
			oftenRegionText.setText(curruser.getOften_regions());
			
			oftenRegions=curruser.getOften_regions();
			region=curruser.getRegion();
			monologue=curruser.getMonologue();
			nickname=curruser.getNickname();
			
			industryIds=curruser.getIndustry_ids();
			characterIds=curruser.getCharacters_ids();
			constellationIds=curruser.getConstellation_ids();
			foodIds=curruser.getFoods_ids();
			sportIds=curruser.getSports_ids();
			musicIds=curruser.getMusics_ids();
			oppositeIds=curruser.getOpposites_ids();
			customTags=curruser.getCustom_tags();
			
			industryNames=curruser.getIndustry();
			characterNames=curruser.getCharacters();
			constellationNames=curruser.getConstellation();
			foodNames=curruser.getFoods();
			sportNames=curruser.getSports();
			musicNames=curruser.getMusics();
			oppositeNames=curruser.getOpposites();
			
			// The percentage is computed from the raw id strings, with null and empty both
			// counting as unset.
			interestsText.setText(computeIntegrity(curruser.getIndustry_ids()
					,curruser.getCharacters_ids(),curruser.getConstellation_ids()
					, curruser.getFoods_ids(), curruser.getSports_ids()
					, curruser.getMusics_ids(), curruser.getOpposites_ids()
					, curruser.getCustom_tags()));
			// The presenter is seeded with every loaded value, so fields the user never touches
			// are still sent as they were.
			presenter.setInterestsIds(curruser.getInterests_ids());
			presenter.setSpeakingIds(curruser.getSpeaking_ids());
			presenter.setPurposeIds(curruser.getPurpose_ids());
			presenter.setSexualOrientationIds(curruser.getSexual_orientation_ids());
			presenter.setLanguageIds(curruser.getLanguage_ids());
			presenter.setMarriageIds(curruser.getMarriage_ids());
			presenter.setHeight(curruser.getHeight());
			presenter.setWeight(curruser.getWeight());
			presenter.setMonologue(curruser.getMonologue());
			presenter.setRegion(curruser.getRegion());
			presenter.setOftenRegions(curruser.getOften_regions());
			presenter.setCustomInterests(curruser.getCustom_interests());
			
			presenter.setIndustryIds(curruser.getIndustry_ids());
			presenter.setCharactersIds(curruser.getCharacters_ids());
			presenter.setConstellationIds(curruser.getConstellation_ids());
			presenter.setFoodsIds(curruser.getFoods_ids());
			presenter.setSportsIds(curruser.getSports_ids());
			presenter.setMusicsIds(curruser.getMusics_ids());
			presenter.setOppositesIds(curruser.getOpposites_ids());
			presenter.setCustomTags(curruser.getCustom_tags());
			
		}
	}
	
	/**
	 * Counts how many of the eight strings are non-empty and divides by 0.08, so each field adds
	 * about 12.5 percent; three filled fields give about 37.5. The result is a label string plus
	 * the double as Java prints it, followed by "%".
	 */
	private String computeIntegrity(String industry_ids,
			String characters_ids, String constellation_ids,
			String foods_ids, String sports_ids, String musics_ids,
			String opposites_ids, String custom_tags) {
		String s="";
		int Industry=hasValue(industry_ids);
		int Character=hasValue(characters_ids);
		int Constellation=hasValue(constellation_ids);
		int Food=hasValue(foods_ids);
		int Sport=hasValue(sports_ids);
		int Music=hasValue(musics_ids);
		int Opposites=hasValue(opposites_ids);
		int Custom_tag=hasValue(custom_tags);
		double IntegrityNums=
				(Industry+Character+Constellation+
				Food+Sport+Music+Opposites+Custom_tag)/
				0.08;
		StringBuffer sb = new StringBuffer(s);
		sb.append(getResources().getString(
				AppResources.StringRes.string_custom_integrity_nums)).append(IntegrityNums).append("%");
		
		return sb.toString();
	}
	
	/**
	 * Returns 1 for a non-empty string and 0 for null or empty, so the values can be summed as a
	 * count.
	 */
	public int hasValue(String s){
		int orNo=0;
		if (!TextUtils.isEmpty(s)) {
			orNo=1;
		}else {
			orNo=0;
		}
		return orNo;
	}
	
	/**
	 * Drops a trailing comma, and only that: "a,b," becomes "a,b" and "a" stays "a". Null or
	 * empty input gives "".
	 */
	public  String trimTrailingComma(String s) {
		if (!TextUtils.isEmpty(s) && s.endsWith(",")) {
			return s.substring(0, s.length() - 1);
		}else {
			return TextUtils.isEmpty(s) ? "" : s;
		}
	}

	@Override
	public void finish() {
		view.finish();
	}

	@Override
	public void showToast(String msg) {
	}

	/**
	 * Back closes an open choice popup first. Only when none is showing does it tell the presenter
	 * and finish. Back is always reported as handled, and other keys go to the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (selectPopup != null && selectPopup.isShowing()) {
				selectPopup.dismiss();
			} else {
				presenter.onBack();
				finish();
			}

		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public void toSetRegions(String regions, int mark) {
		view.toSetRegions(regions,mark);
	}

	@Override
	public FeedParam getForm() {
		return view.getForm();
	}

	/**
	 * Unregisters from EventBus here; otherwise the bus keeps a reference to this widget and keeps
	 * sending it events.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Static, so one value is shared by all instances and by both kinds of selection. It is null
	 * until onSelectionChanged first runs, and confirmSelection commits whichever was built last.
	 */
	public static String selectedIds = null;// 用这个字符串保存ListView中已选中条目的ID
	public static String selectedNames="";//用这个字符串保存ListView中已选中条目的名称
	/**
	 * 选择情况改变时更新已选条目
	 */
	@Override
	public void onSelectionChanged(int num, boolean[] selections) {//获取选中情况
		if (selections != null) {
			if (num == 1) {//语言选择改变
				selectedIds = "";
				//存放说话选择值
				selectedNames = "";
				speakingSelectedNames.clear();
				for (int i = 0; i < selections.length; i++) {
					if (selections[i]) {
						selectedIds += speakingOptions.get(i).getId() + ",";
						selectedNames += speakingOptions.get(i).getName() + ",";
						// Re-splits the names so far after each addition, so the list ends up as
						// the split of the full string, such as ["A", "C", ""].
						splitSpeaking(selectedNames, ",");
					}
				}
				// Keeps speakingIds in step with the boxes, so the next showLanguageDialog
				// pre-checks what was chosen last.
				speakingIds = selectedIds.split(",");
			} else {
				//兴趣爱好选择改变
				interestSelectedNames.clear();
				selectedIds = "";
				selectedNames = "";
				for (int i = 0; i < selections.length; i++) {
					if (selections[i]) {
						selectedIds += interestOptions.get(i).getId() + ",";
						selectedNames += interestOptions.get(i).getName() + ",";
						splitInterests(selectedNames, ",");
					}
				}
			}
		}

	}

	@Override
	public void toNewinterest(UserEditeBackB userInfo, String[] ids , String[] names_array) {
		view.toNewinterest(userInfo, ids ,names_array);
	}

	/**
	 * Opens the editor only after the profile has loaded; the mark tells the view which text is
	 * being edited.
	 */
	@Override
	public void toMobologueOrRegionsOrNickName(String str_Regions, int mark) {
		if (currUser != null) {
			view.toMobologueOrRegionsOrNickName(str_Regions , mark);
		}
	}

}
