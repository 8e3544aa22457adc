/*
 * Holds the profile editor's pending edits in a key-value map and uses the request manager to load
 * and save. loadData fetches the profile and hands it to the callback. Each setter only records a
 * server field name and value, overwriting any earlier value for the same key, and nothing is sent
 * until onBack posts the whole map. Checklist changes from the adapter pass straight through to
 * the callback.
 */
package com.app.userinfowidget;

import com.app.activity.presenter.Presenter;
import com.app.controller.AccountManager;
import com.app.controller.DataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserEditeBackB;
import com.app.ui.WidgetView;

import java.util.HashMap;
import java.util.Map;

/** Loads my editable profile, keeps every value the widget sets, and saves them all on back. */
public class UserInfoPresenter extends Presenter {
	private final UserInfoCallback callback;
	/**
	 * Only fields set since creation are present, so onBack sends just the edited fields;
	 * country_id, height and weight hold Integer values, the rest strings.
	 */
	private final Map<String, Object> fields = new HashMap<String, Object>();

	public UserInfoPresenter(UserInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void init() {
	}

	@Override
	public WidgetView getView() {
		return callback;
	}

	public void loadData() {
		callback.startRequestData();
		AccountManager.getRequestManager().getProfile(new DataCallback<UserEditeBackB>() {
			@Override
			public void dataCallback(UserEditeBackB user) {
				// Progress ends before the result is checked, so it also stops on failures; the
				// profile reaches the callback only when checkCallbackData accepts it and the
				// error code is ErrorNone.
				callback.requestDataFinish();
				if (checkCallbackData(user, true)) {
					if (user.getError() == BaseProtocol.ErrorNone) {
						callback.setCurrUserData(user);
					} else {
						callback.requestDataFail(user.getError_reason());
					}
				}
			}
		});
	}

	/** Leaving the profile: every value held is sent to the server. */
	public void onBack() {
		// A copy of the map is sent, so setters called while the request is in flight do not alter
		// it; on success nothing is reported, and only an error reason is shown.
		AccountManager.getRequestManager().saveProfile(new HashMap<String, Object>(fields), new DataCallback<BaseProtocol>() {
			@Override
			public void dataCallback(BaseProtocol result) {
				if (checkCallbackData(result, true) && result.getError() != BaseProtocol.ErrorNone) {
					callback.requestDataFail(result.getError_reason());
				}
			}
		});
	}

	/** The language checklist's toggles reach the widget here. */
	public void selectionChanged(int num, boolean[] selections) {
		callback.onSelectionChanged(num, selections);
	}

	public void setNickname(String v) {
		fields.put("nickname", v);
	}

	public void setBirthday(String v) {
		fields.put("birthday", v);
	}

	public void setCountryId(int v) {
		fields.put("country_id", v);
	}

	public void setRegion(String v) {
		fields.put("region", v);
	}

	public void setOftenRegions(String v) {
		fields.put("often_regions", v);
	}

	public void setMonologue(String v) {
		fields.put("monologue", v);
	}

	public void setHeight(int v) {
		fields.put("height", v);
	}

	public void setWeight(int v) {
		fields.put("weight", v);
	}

	public void setMarriageIds(String v) {
		fields.put("marriage_ids", v);
	}

	public void setSexualOrientationIds(String v) {
		fields.put("sexual_orientation_ids", v);
	}

	public void setPurposeIds(String v) {
		fields.put("purpose_ids", v);
	}

	public void setLanguageIds(String v) {
		fields.put("language_ids", v);
	}

	public void setSpeakingIds(String v) {
		fields.put("speaking_ids", v);
	}

	public void setInterestsIds(String v) {
		fields.put("interests_ids", v);
	}

	public void setCustomInterests(String v) {
		fields.put("custom_interests", v);
	}

	public void setIndustryIds(String v) {
		fields.put("industry_ids", v);
	}

	public void setCharactersIds(String v) {
		fields.put("characters_ids", v);
	}

	public void setConstellationIds(String v) {
		fields.put("constellation_ids", v);
	}

	public void setFoodsIds(String v) {
		fields.put("foods_ids", v);
	}

	public void setSportsIds(String v) {
		fields.put("sports_ids", v);
	}

	public void setMusicsIds(String v) {
		fields.put("musics_ids", v);
	}

	public void setOppositesIds(String v) {
		fields.put("opposites_ids", v);
	}

	public void setCustomTags(String v) {
		fields.put("custom_tags", v);
	}
}
