/*
 * Feeds users and advertisement entries into a ListView with two row layouts, chosen per item by
 * infoType. Data comes from the UserInfoModel presenter. refreshData copies the presenter's user
 * list into the adapter or clears it, and the page-request hooks forward to the presenter's
 * loadFirstPage and loadNextPage. Row clicks go back to the same presenter: an ad image calls
 * onAdvClick, the greet button calls greet, and a user row calls visitUser. Images load through
 * one ImageLoader2 built with a default avatar drawable.
 */
package com.app.yuanfen;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.base.ImageLoader2;
import com.app.model.ViewUtils;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.ui.ListViewAdapter;
import com.app.widget.CircleImageView;

public class YuanfenAdapter extends ListViewAdapter<UserSimpleB> {

	private Activity activity = null;
	private UserInfoModel yuanfenPresenter = null;
	private LayoutInflater inflater = null;
	// 头像加载
	private ImageLoader2 avatarLoader;

	public YuanfenAdapter(ListView listView, Activity activity,
			UserInfoModel yuanfenPresenter) {
		super(listView);
		this.activity = activity;
		this.yuanfenPresenter = yuanfenPresenter;
		this.avatarLoader = new ImageLoader2(R.drawable.avatar_default);
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * Meant to run after the presenter's list has changed, as the widget's getDataSuccess does;
	 * with an empty list, setData is skipped, so the rows are cleared and notifyDataSetChanged is
	 * called here.
	 */
	public void refreshData() {
		if (yuanfenPresenter.getUserList().size() > 0) {
			setData(yuanfenPresenter.getUserList(), yuanfenPresenter
					.getUserList().size() * 2, 0);
		} else {
			clear();
			notifyDataSetChanged();

		}

	}

	/**
	 * Returns the position itself, not a UserSimpleB; rows read their item through getDataItem
	 * instead.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Two view types let the ListView recycle ad rows and user rows separately, so the convertView
	 * handed to getAdvView or getUserView comes from a row of the same kind.
	 */
	public int getViewTypeCount() {
		return 2;
	}

	public int getItemViewType(int position) {

		// 广告条目为 0，用户条目为 1
		UserSimpleB simpleB = getDataItem(position);
		// Must use the same test as getView's branch, or a recycled view of one layout would reach
		// the binder of the other.
		if (simpleB.infoType == UserSimpleB.SearchInfoType.ADV) {
			return 0;
		} else {
			return 1;
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		UserSimpleB simpleB = getDataItem(position);
		if (simpleB.infoType == UserSimpleB.SearchInfoType.ADV) {

			convertView = getAdvView(position, convertView, parent);
		} else {

			convertView = getUserView(position, convertView, parent);
		}
		return convertView;
	}

	private View getAdvView(int position, View convertView, ViewGroup parent) {

		// Final so that the click listener below captures this row's item.
		final UserSimpleB simpleB = getDataItem(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_souyuan_adv, parent,
					false);
		}
		ImageView iv_ad = (ImageView) ViewUtils.findView(convertView, R.id.iv_ad);
		if (!TextUtils.isEmpty(simpleB.getImage())) {
			avatarLoader.displayImage(simpleB.getImage(), iv_ad);
		}
		// The height is reset on every bind to one third of the display width, with the width
		// filling the parent; for example, a 1080 px wide display gives 360 px.
		iv_ad.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				getWindowManager().getDefaultDisplay().getWidth() / 3));
		iv_ad.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				yuanfenPresenter
						.onAdvClick(simpleB);
			}
		});
		return convertView;
	}

	/**
	 * Every child view is looked up again through ViewUtils.findView on each call and then filled
	 * from the item, so recycled rows get all their fields rewritten.
	 */
	public View getUserView(int position, View convertView, ViewGroup parent) {

		final UserSimpleB simpleB = getDataItem(position);

		Log.i("val", position + simpleB.getNickname());

		ImageView img_online_sex_1;
		CircleImageView imgAvatar1;
		TextView txt_nickname_1;
		TextView txt_fav_age;
		TextView txt_fav_country;
		ImageView img_is_vip;
		TextView txt_photo_num;
		ImageView img_greet_fav;

		if (convertView == null) {
			convertView = View.inflate(activity,
					R.layout.online_item, null);
		}
		img_online_sex_1 = (ImageView) ViewUtils.findView(convertView,
				R.id.img_online_sex_1);
		imgAvatar1 = (CircleImageView) ViewUtils
				.findView(convertView,
						R.id.img_online_avatar_1);
		txt_nickname_1 = (TextView) ViewUtils
				.findView(convertView,
						R.id.txt_online_username_1);
		txt_fav_age = (TextView) ViewUtils.findView(
				convertView, R.id.txt_fav_age);
		txt_fav_country = (TextView) ViewUtils
				.findView(convertView,
						R.id.txt_fav_country);
		img_is_vip = (ImageView) ViewUtils.findView(
				convertView, R.id.img_is_vip);
		txt_photo_num = (TextView) ViewUtils
				.findView(convertView,
						R.id.txt_photo_num);
		img_greet_fav = (ImageView) ViewUtils
				.findView(convertView,
						R.id.img_greet_fav);

		if (simpleB != null) {
			// The greet button carries the user id as its tag.
			img_greet_fav.setTag(simpleB.getId());
			// The greet drawable is chosen from isHas_ring each time, so a recycled button shows
			// the state of its current user.
			if (simpleB.isHas_ring()) {
				img_greet_fav.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.hi_click));
			} else {
				img_greet_fav.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.hi));
			}
			// A click marks the item as greeted before calling the presenter, then switches the
			// button to the clicked drawable at once; because the item itself changes, the state
			// survives when the row is recycled.
			img_greet_fav.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String uid=simpleB.getId()+"";
					ImageView btn = (ImageView) v;
					simpleB.setHas_ring(true);
					yuanfenPresenter.greet(uid, btn);
					setGreetState(true, btn);
				}
			});
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String uid=simpleB.getId()+"";
					yuanfenPresenter.visitUser(uid);
				}
			});
			
			
			txt_nickname_1.setText(simpleB.getNickname());
			// The age is followed by a slash; for example, age 25 shows as "25/", with the country
			// in the next text view.
			txt_fav_age.setText(simpleB.getAge() + "/");
			txt_fav_country.setText(simpleB.getCountry());
			// The placeholder is set first so a recycled row does not keep the previous user's
			// avatar; it stays when the URL is null or empty.
			imgAvatar1.setImageResource(R.drawable.photo_default);
			if ((simpleB.getAvatar_url() != null)
					&& (!simpleB.getAvatar_url().equals(""))) {
				avatarLoader.displayImage(simpleB.getAvatar_url(),
						imgAvatar1);
			}
			// Sex 0 selects the woman icon; every other value selects the man icon.
			if (simpleB.getSex() == 0) {
				img_online_sex_1.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.online_woman));
			} else {
				img_online_sex_1.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.online_man));
			}
			if (simpleB.IsVip()) {
				img_is_vip.setVisibility(View.VISIBLE);
			} else {
				img_is_vip.setVisibility(View.GONE);
			}
			// The album count is shown as plain text; concatenating with an empty string turns the
			// number into a String.
			txt_photo_num.setText(simpleB.getAlbum_num() + "");
		}
		return convertView;
	}

	/**
	 * Uses the same two drawables as getUserView: hi_click for greeted and hi for not greeted.
	 */
	public void setGreetState(boolean isGreet, ImageView img) {
		if (isGreet) {
			img.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.hi_click));
		} else {
			img.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.hi));
		}
	}

	/**
	 * Override hook of ListViewAdapter; loading is done by the presenter, whose results reach this
	 * adapter through refreshData.
	 */
	@Override
	protected void requestFirstPage() {
		yuanfenPresenter.loadFirstPage();

	}

	@Override
	protected void requestNextPage() {
		yuanfenPresenter.loadNextPage();
	}

	/**
	 * Used by getAdvView to size ad images from the display width.
	 */
	public WindowManager getWindowManager() {
		return activity.getWindowManager();
	}

}
