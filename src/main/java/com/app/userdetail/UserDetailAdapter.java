/*
 * Drives a ListView that shows one user's profile. Row 0 is always a header with an album pager,
 * avatar and tab labels. The rows after it are feed posts, a single no-feed placeholder, or a
 * single profile-detail row, chosen by layoutType and by whether the presenter has feeds. getView
 * inflates a layout per row type, fills the shared holder field through a find*Views method, and
 * then calls the matching bind* method, which reads that holder. Likes, comments, translations,
 * gifts and VIP actions go to the presenter or to the abstract hooks a subclass supplies.
 */
package com.app.userdetail;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.controller.AccountManager;
import com.app.activity.base.ImageLoader2;
import com.app.details.DetailsPresenter;
import com.app.details.DetailsView;
import com.app.details.FlowLayout;
import com.app.details.GiftAdapter;
import com.app.details.HomeAdvertAdapter;
import com.app.model.AppModel;
import com.app.model.params.PhotoParams;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.model.protocol.bean.FeedCommentsB;
import com.app.model.protocol.bean.FeedsB;
import com.app.ui.ListViewAdapter;
import com.app.util.FeedImageGridview;
import com.app.util.AppLog;
import com.app.util.TagUtils;
import com.app.util.UserClickSpan;
import com.app.util.ScreenUtils;
import com.app.widget.CircleImageView;
import com.app.widget.CommentMenuDialog;
import com.app.widget.ReviewDialog;
import com.base.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract: a subclass must supply the tab, review, delete, user and emoji hooks declared near the
 * end. The adapter is itself the OnClickListener for most row buttons, and onClick branches on the
 * clicked view's id.
 */
public abstract class UserDetailAdapter extends
		ListViewAdapter<FeedsB> implements OnClickListener {

	/**
	 * Built from the view's activity in the constructor and used by getView for every row layout.
	 */
	private LayoutInflater inflater = null;
	private DetailsPresenter presenter = null;
	/**
	 * Replaced by a new adapter each time a feed row with likes is bound, so it only ever refers
	 * to the most recently bound row.
	 */
	private LikeUserAdapter likeAdapter = null;
	/**
	 * Replaced per bound feed row that has images, like likeAdapter.
	 */
	private FeedImageAdapter imageAdapter = null;
	/**
	 * Created with the default avatar drawable and used for feed avatars, the header avatar and
	 * album photos loaded by URL.
	 */
	private ImageLoader2 imageLoader = null;
	/** 顶部类型 **/
	private final int TYPE_TOP = 0;
	/** 动态类型 **/
	private final int TYPE_FEEDS = 1;
	/** 资料类型 **/
	private final int TYPE_DETAIL = 2;
	/** 无动态数据时 **/
	private final int TYPE_NO_FEED = 3;
	/**
	 * One dot per album page, in pager order, so dotViews.get(page) is the dot for that page. It
	 * is rebuilt on every header bind.
	 */
	private ArrayList<View> dotViews = null;
	/**
	 * Holds the last dot view created by findHeaderViews or addPointDots.
	 */
	private View dotView = null;
	/**
	 * Created in findHeaderViews and kept on the adapter, so bindHeader can only run after a
	 * header row has been inflated at least once.
	 */
	private ViewPager pager = null;
	/**
	 * Album page views built by loadAlbumImages. Its size also sets the number of dots.
	 */
	private ArrayList<ImageView> albumImages = null;
	private ImageView albumImage = null;
	/**
	 * Rebuilt on each album photo tap and handed to the view.
	 */
	private PhotoParams photoParams = null;
	/**
	 * Index of the album page on screen. The page listener writes it and the album photo click
	 * reads it.
	 */
	private int currentPage = 0;
	private HomeAdvertAdapter advertAdapter = null;
	// 用来作为回复留言的详细内容的dialog
	private ReviewDialog reviewDialog = null;
	private boolean isLoading = false;
	private CommentMenuDialog commentDialog = null;
	/**
	 * Passed to the presenter when more feeds are loaded or the feeds are refreshed.
	 */
	private String userId;
	/**
	 * Either "feed" or "detial" selects which rows follow the header. Any other value makes
	 * getCount return 0.
	 */
	private String layoutType;
	private DetailsView view;
	/**
	 * Taken from the presenter once, in the constructor. Header, detail and feed binding read
	 * profile fields from this object.
	 */
	private UserDetailP userDetail;
	/**
	 * Square placeholder image shown instead of the pager when the user has no album photos.
	 */
	private ImageView mainBgImage;
	/**
	 * Overlay button on the album pager. It is visible only on the last page of an album of six or
	 * more photos.
	 */
	private Button moreButton;
	/**
	 * Static, so every instance shares these lists. The split methods refill a list right before
	 * bindDetail renders it.
	 */
	private static ArrayList<String> sportsTags = new ArrayList<String>();
	private static ArrayList<String> musicTags = new ArrayList<String>();
	private static ArrayList<String> foodTags = new ArrayList<String>();
	private static ArrayList<String> oppositeTags = new ArrayList<String>();
	private static ArrayList<String> customTags = new ArrayList<String>();
	/**
	 * Set by getView for the row being built or recycled. The bind and find methods all work on
	 * whatever holder it points to at the moment.
	 */
	private ViewHolder holder;
	GiftAdapter giftAdapter;
	Activity activity;

	/**
	 * The list view goes to the base adapter. Both the inflater and the activity field come from
	 * view.getActivity().
	 */
	public UserDetailAdapter(ListView listView, DetailsPresenter presenter,
			String userId, String layoutType, DetailsView view) {
		super(listView);
		this.presenter = presenter;
		inflater = LayoutInflater.from(view.getActivity());
		imageLoader = new ImageLoader2(R.drawable.avatar_default);
		this.userId = userId;
		this.layoutType = layoutType;
		this.view = view;
		userDetail = presenter.getUserDetail();
		activity = view.getActivity();
	}

	/***
	 * 有动态数据时填充列表，否则清空并刷新
	 */
	public void refreshData() {
		// With no feeds object or an empty list, the stored rows are cleared and the list redrawn.
		// In feed mode getCount then falls back to the header plus a placeholder row.
		if (presenter.getFeedsData() == null || presenter.getFeedsData().feeds.size() <= 0) {
			clearData();
			notifyDataSetChanged();
		} else {
			setData(this.presenter.getFeedsData().feeds, 40, 0);
		}

	}

	/**
	 * Public wrapper that lets callers outside the adapter redraw the list.
	 */
	public void notifyDataChanged() {
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Feed mode: with 5 stored feeds the count is 6 (header plus 5 posts). With a null or
		// empty feeds object it is 2 (header plus the no-feed placeholder). Detail mode is always
		// header plus one detail row.
		if (this.layoutType.equals("feed")) {
			return presenter.getFeedsData() == null ? 2 : presenter.getFeedsData().feeds.size() == 0 ? 2
					: getData().size() + 1;
		} else if (this.layoutType.equals("detial")) {
			return 2;
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a feed. Feed rows fetch their data through
		// getListItem(position - 1).
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Four types, TYPE_TOP through TYPE_NO_FEED, so the ListView only hands a recycled view to
		// a row of the same type.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {

		// Position 0 is always the header. In feed mode every other row is TYPE_FEEDS when feeds
		// exist, otherwise TYPE_NO_FEED. In any other mode it is TYPE_DETAIL.
		return position == 0 ? TYPE_TOP
				: this.layoutType.equals("feed") ? presenter.getFeedsData() == null ? TYPE_NO_FEED
						: presenter.getFeedsData().feeds.size() == 0 ? TYPE_NO_FEED
								: TYPE_FEEDS
						: TYPE_DETAIL;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// A new row gets a fresh holder whose fields are filled by the find method for its type. A
		// recycled row gets its holder back from the view's tag. In both cases the holder field
		// ends up pointing at this row's views before binding.
		if (convertView == null) {
			holder = new ViewHolder();
			switch (type) {
			case TYPE_TOP:
				convertView = inflater.inflate(R.layout.item_layout_top,
						parent, false);
				findHeaderViews(convertView, parent);
				break;
			case TYPE_FEEDS:
				convertView = inflater.inflate(R.layout.item_layout_feeds,
						parent, false);
				findFeedViews(convertView, parent);
				break;
			case TYPE_DETAIL:
				convertView = inflater.inflate(R.layout.item_layout_detial,
						parent, false);
				findDetailViews(convertView, parent);
				break;
			case TYPE_NO_FEED:
				convertView = inflater.inflate(R.layout.item_layout_nofeeddata,
						parent, false);
				break;
			}
			// The no-feed layout gets an empty holder, since nothing is bound on it.
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		// Every row is rebound on each call because recycled views still show the previous row's
		// data. TYPE_NO_FEED needs no binding.
		switch (type) {
		case TYPE_TOP:
			bindHeader();
			break;
		case TYPE_FEEDS:
			bindFeedItem(position, parent);
			break;
		case TYPE_DETAIL:
			bindDetail();
			break;

		}
		return convertView;
	}

	/**
	 * Fills the profile-detail row from userDetail. Any empty text or zero number shows the shared
	 * txt_say_me string instead. Each tag section is hidden when its source string is empty, and
	 * otherwise split into its static list and drawn as chips.
	 */
	private void bindDetail() {

		// Empty or null text falls back to the txt_say_me string. The same rule is used for every
		// text field below.
		if (!TextUtils.isEmpty(userDetail.speaking)) {
			holder.languageText.setText(userDetail.speaking);
		} else {

			holder.languageText.setText(view.getActivity().getResources()
					.getString(R.string.txt_say_me));
		}
		if (!TextUtils.isEmpty(userDetail.often_regions)) {
			holder.regionsText.setText(userDetail.often_regions);
		} else {
			holder.regionsText.setText(view.getActivity().getResources()
					.getString(R.string.txt_say_me));

		}

		// Merges four profile fields into one separated string. If the result is empty, the whole
		// custom-tag section is hidden.
		String str_custom_tags = TagUtils.joinTags(
				userDetail.custom_tags, userDetail.constellation,
				userDetail.industry, userDetail.characters);

		if (TextUtils.isEmpty(str_custom_tags)) {
			holder.customTagsLayout.setVisibility(View.GONE);
		} else {

			holder.customTagsLayout.setVisibility(View.VISIBLE);
			// joinTags is run again with the same inputs and split on "," into customTags, which
			// the chip loop further down reads.
			splitCustomTags(
					TagUtils.joinTags(userDetail.custom_tags,
							userDetail.constellation, userDetail.industry,
							userDetail.characters), ",");
		}
		// The hobbies container stays visible as long as any one of its four sections has data.
		if (TextUtils.isEmpty(userDetail.opposites)
				&& TextUtils.isEmpty(userDetail.sports)
				&& TextUtils.isEmpty(userDetail.musics)
				&& TextUtils.isEmpty(userDetail.foods)) {
			holder.hobbiesLayout.setVisibility(View.GONE);
		} else {
			holder.hobbiesLayout.setVisibility(View.VISIBLE);
		}

		// Each section parses its string into its static list only when it is shown. The chip loop
		// below runs under the same non-empty check, so it never reads a list left over from
		// another profile.
		if (TextUtils.isEmpty(userDetail.sports)) {
			holder.sportsLayout.setVisibility(View.GONE);
		} else {
			holder.sportsLayout.setVisibility(View.VISIBLE);
			splitSports(userDetail.sports, ",");
		}
		if (TextUtils.isEmpty(userDetail.musics)) {
			holder.musicLayout.setVisibility(View.GONE);
		} else {
			holder.musicLayout.setVisibility(View.VISIBLE);
			splitMusics(userDetail.musics, ",");
		}
		if (TextUtils.isEmpty(userDetail.foods)) {
			holder.foodLayout.setVisibility(View.GONE);
		} else {
			holder.foodLayout.setVisibility(View.VISIBLE);
			splitFoods(userDetail.foods, ",");
		}
		if (TextUtils.isEmpty(userDetail.opposites)) {
			holder.oppositesLayout.setVisibility(View.GONE);
		} else {
			holder.oppositesLayout.setVisibility(View.VISIBLE);
			splitOpposites(userDetail.opposites, ",");
		}

		/** 设置资料 **/
		if (userDetail.age == 0) {
			holder.ageText.setText(view.getActivity().getResources()
					.getString(R.string.txt_say_me));
		} else {
			holder.ageText.setText(userDetail.age + "");
		}
		if (userDetail.height == 0) {
			holder.heightText.setText(view.getActivity().getResources()
					.getString(R.string.txt_say_me));
		} else {
			holder.heightText.setText(userDetail.height + "");
		}
		if (userDetail.weight == 0) {
			holder.weightText.setText(view.getActivity().getResources()
					.getString(R.string.txt_say_me));
		} else {
			holder.weightText.setText(userDetail.weight + "");

		}

		if (TextUtils.isEmpty(userDetail.monologue)) {
			holder.monologueText.setText(view.getActivity().getResources()
					.getString(R.string.txt_say_me));

		} else {
			holder.monologueText.setText(userDetail.monologue);
		}
		if (TextUtils.isEmpty(userDetail.marriage)) {
			holder.marriageText.setText(view.getActivity().getResources()
					.getString(R.string.txt_say_me));
		} else {
			holder.marriageText.setText(userDetail.marriage);
		}

		if (TextUtils.isEmpty(userDetail.purpose)) {
			holder.purposeText.setText(view.getActivity().getResources()
					.getString(R.string.txt_say_me));
		} else {
			holder.purposeText.setText(userDetail.purpose);
		}
		if (TextUtils.isEmpty(userDetail.sexual_orientation)) {
			holder.sexualOrientationText.setText(view.getActivity()
					.getResources().getString(R.string.txt_say_me));
		} else {
			holder.sexualOrientationText
					.setText(userDetail.sexual_orientation);
		}

		if (TextUtils.isEmpty(userDetail.region)) {
			holder.regionText.setText(view.getActivity().getResources()
					.getString(R.string.txt_say_me));

		} else {
			holder.regionText.setText(userDetail.region);

		}
		// The flow layout is emptied first because a recycled row still holds the chips from its
		// last bind. Each tag becomes one TextView with the margins set here.
		if (!TextUtils.isEmpty(str_custom_tags)) {
			MarginLayoutParams lp = new MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = 5;
			lp.rightMargin = 10;
			lp.topMargin = 10;
			lp.bottomMargin = 10;
			holder.customTagsFlow.removeAllViews();
			for (int i = 0; i < customTags.size(); i++) {
				TextView wt = new TextView(view.getActivity());
				// One space on each side keeps the text off the edges of the rounded background.
				wt.setText(" " + customTags.get(i) + " ");
				wt.setTextColor(Color.WHITE);
				wt.setBackgroundDrawable(view.getActivity().getResources()
						.getDrawable(R.drawable.corners_bg_custom_label));
				wt.setTextSize(12);
				wt.setGravity(Gravity.CENTER_VERTICAL);
				// Long tags are limited to 20 ems and end with an ellipsis.
				wt.setMaxEms(20);
				wt.setEllipsize(TextUtils.TruncateAt.END);

				holder.customTagsFlow.addView(wt, lp);

			}
		}
		// Same chip build as the custom tags, with the sports background and a 5-pixel top margin.
		if (!TextUtils.isEmpty(userDetail.sports)) {
			MarginLayoutParams lp = new MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = 5;
			lp.rightMargin = 5;
			lp.topMargin = 5;
			lp.bottomMargin = 10;
			holder.sportsFlow.removeAllViews();
			for (int i = 0; i < sportsTags.size(); i++) {
				TextView wt = new TextView(view.getActivity());
				wt.setText(" " + sportsTags.get(i) + " ");
				wt.setTextColor(Color.WHITE);
				wt.setBackgroundDrawable(view.getActivity().getResources()
						.getDrawable(R.drawable.corners_bg_sports));
				wt.setTextSize(12);
				wt.setGravity(Gravity.CENTER_VERTICAL);
				wt.setMaxEms(20);
				wt.setEllipsize(TextUtils.TruncateAt.END);

				holder.sportsFlow.addView(wt, lp);
			}
		}
		// Music chips, built like the sports chips.
		if (!TextUtils.isEmpty(userDetail.musics)) {
			MarginLayoutParams lp = new MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = 5;
			lp.rightMargin = 5;
			lp.topMargin = 5;
			lp.bottomMargin = 10;
			holder.musicFlow.removeAllViews();
			for (int i = 0; i < musicTags.size(); i++) {
				TextView wt = new TextView(view.getActivity());
				wt.setText(" " + musicTags.get(i) + " ");
				wt.setTextColor(Color.WHITE);
				wt.setBackgroundDrawable(view.getActivity().getResources()
						.getDrawable(R.drawable.corners_bg_music));
				wt.setTextSize(12);
				wt.setGravity(Gravity.CENTER_VERTICAL);
				wt.setMaxEms(20);
				wt.setEllipsize(TextUtils.TruncateAt.END);

				holder.musicFlow.addView(wt, lp);
			}
		}
		// Food chips, built like the sports chips.
		if (!TextUtils.isEmpty(userDetail.foods)) {
			MarginLayoutParams lp = new MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = 5;
			lp.rightMargin = 5;
			lp.topMargin = 5;
			lp.bottomMargin = 10;
			holder.foodFlow.removeAllViews();
			for (int i = 0; i < foodTags.size(); i++) {
				TextView wt = new TextView(view.getActivity());
				wt.setText(" " + foodTags.get(i) + " ");
				wt.setTextColor(Color.WHITE);
				wt.setBackgroundDrawable(view.getActivity().getResources()
						.getDrawable(R.drawable.corners_bg_food));
				wt.setTextSize(12);
				wt.setGravity(Gravity.CENTER_VERTICAL);
				wt.setMaxEms(20);
				wt.setEllipsize(TextUtils.TruncateAt.END);

				holder.foodFlow.addView(wt, lp);
			}
		}
		// Opposite-sex chips, built like the sports chips.
		if (!TextUtils.isEmpty(userDetail.opposites)) {
			MarginLayoutParams lp = new MarginLayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = 5;
			lp.rightMargin = 5;
			lp.topMargin = 5;
			lp.bottomMargin = 10;
			holder.oppositesFlow.removeAllViews();
			for (int i = 0; i < oppositeTags.size(); i++) {
				TextView wt = new TextView(view.getActivity());
				wt.setText(" " + oppositeTags.get(i) + " ");
				wt.setTextColor(Color.WHITE);
				wt.setBackgroundDrawable(view.getActivity().getResources()
						.getDrawable(R.drawable.corners_bg_opposite));
				wt.setTextSize(12);
				wt.setGravity(Gravity.CENTER_VERTICAL);
				wt.setMaxEms(20);
				wt.setEllipsize(TextUtils.TruncateAt.END);

				holder.oppositesFlow.addView(wt, lp);
			}
		}

		// 赠送VIP
		if (TextUtils.equals(presenter.getUserDetail().id, AccountManager.getInstance()
				.getCurrentUser().id)) {
			holder.vipView.setVisibility(View.GONE);

		} else {
			if (userDetail.can_give_vip) {
				holder.vipView.setVisibility(View.VISIBLE);

				// Sex 0 picks the girl wording. Any other value picks the boy wording.
				if (userDetail.sex == 0) {
					holder.vipContentText.setText(activity.getResources()
							.getString(R.string.details_view_vip_girl));

				} else {
					holder.vipContentText.setText(activity.getResources()
							.getString(R.string.details_view_vip_boy));

				}
				holder.vipView.setOnClickListener(this);
			} else {
				holder.vipView.setVisibility(View.GONE);
			}

		}
		// The gift section shows only when the user has at least one gift. A new GiftAdapter is
		// attached on every bind.
		holder.giftLayout
				.setVisibility(userDetail.getGifts().size() > 0 ? View.VISIBLE
						: View.GONE);
		giftAdapter = new GiftAdapter(activity, presenter);
		holder.giftGrid.setAdapter(giftAdapter);

	}

	/**
	 * Binds one feed post. List position p maps to stored feed p - 1 because row 0 is the header.
	 * Listeners are anonymous classes that capture the final position and feedsB, so they stay
	 * tied to this row after the holder field moves on to another row.
	 */
	private void bindFeedItem(final int position, final ViewGroup parent) {
		final FeedsB feedsB = getListItem(position - 1);
		// onClick subtracts 1 from this tag to find the feed to translate.
		holder.translateButton.setTag(position);
		holder.translateButton.setOnClickListener(this);
		// The image grid is a square 70% of the screen width. For example, a 1080-pixel-wide
		// screen gives 756 × 756.
		DisplayMetrics dm = new DisplayMetrics();
		view.getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) (dm.widthPixels * 0.7), (int) (dm.widthPixels * 0.7));
		holder.feedImageGrid.setLayoutParams(params);
		holder.feedAvatar.setTag(feedsB.user_id);
		// The default avatar is set first so a recycled row never shows the previous post's avatar
		// while the new one loads or when the URL is empty.
		holder.feedAvatar.setImageResource(R.drawable.avatar_default);
		if (feedsB.user_avatar_url != null
				&& !feedsB.user_avatar_url.equals("")) {
			imageLoader.displayImage(feedsB.user_avatar_url,
					holder.feedAvatar);
		}
		holder.feedNickName.setTag(feedsB.user_id);
		holder.feedNickName.setText(feedsB.user_nickname);
		if (feedsB.user_vip) {
			holder.feedVipIcon.setVisibility(View.VISIBLE);
		} else {
			holder.feedVipIcon.setVisibility(View.GONE);
		}

		// Only the string "0" selects the woman icon. Null or any other value shows the man icon.
		if (feedsB.user_sex != null && feedsB.user_sex.equals("0")) {
			holder.feedSexIcon
					.setBackgroundDrawable(this.view.getActivity()
							.getResources()
							.getDrawable(R.drawable.souyuan_woman));
		} else {
			holder.feedSexIcon
					.setBackgroundDrawable(this.view.getActivity()
							.getResources()
							.getDrawable(R.drawable.souyuan_man));

		}
		holder.feedTimeText
				.setText(ScreenUtils.formatTime(feedsB.created_at));
		// content must be non-null here. An empty string hides the text view.
		if (feedsB.content.equals("")) {
			holder.feedContentText.setVisibility(View.GONE);
		} else {
			holder.feedContentText.setVisibility(View.VISIBLE);
			holder.feedContentText.setText(feedsB.content);
		}

		// The like button's tag is the feed id, and its background shows the current like state.
		holder.zanButton.setTag(feedsB.id);
		if (feedsB.is_like) {
			holder.zanButton
					.setBackgroundDrawable(this.view.getActivity()
							.getResources()
							.getDrawable(R.drawable.img_zan_ok));
		} else {
			holder.zanButton.setBackgroundDrawable(this.view
					.getActivity().getResources()
					.getDrawable(R.drawable.img_zan_on));

		}
		if (feedsB.location != null && !feedsB.location.equals("")) {
			holder.positionLayout.setVisibility(View.VISIBLE);
			holder.positionText.setText(feedsB.location);
		} else {
			holder.positionLayout.setVisibility(View.GONE);

		}

		holder.reviewButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hands the subclass this row's list position and the ListView's measured height.
				onReviewClick(position, parent.getMeasuredHeight());

			}
		});
		holder.zanButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppLog.debug("feedsB.is_like = " + feedsB.is_like);
				// Toggles based on the state captured at bind time. The presenter gets the feed
				// index (position - 1) and the feed id.
				if (feedsB.is_like) {
					presenter.cancelLike(position - 1, feedsB.id);
				} else {

					presenter.addLike(position - 1, feedsB.id);
				}

			}
		});

		holder.feedAvatar.setOnClickListener(this);
		holder.feedNickName.setOnClickListener(this);
		holder.feedImageGrid.setTag(position);
		/** 图片显示 **/
		if (feedsB.feed_images != null && feedsB.feed_images.size() > 0) {
			holder.feedImageLayout.setVisibility(View.VISIBLE);
			holder.feedImageGrid.setVisibility(View.VISIBLE);
			// A single image gets 1 column, exactly 2 images get 2 columns, and 3 or more get 3.
			// The first test can only be true for a size of 1, because the list is known to be
			// non-empty.
			if (feedsB.feed_images.size() < 3
					&& feedsB.feed_images.size() != 2) {
				holder.feedImageGrid.setNumColumns(1);
			} else if (feedsB.feed_images.size() == 2) {
				holder.feedImageGrid.setNumColumns(2);

			} else {
				holder.feedImageGrid.setNumColumns(3);

			}
			imageAdapter = new FeedImageAdapter(view.getActivity(),
					feedsB.feed_images);
			holder.feedImageGrid.setAdapter(imageAdapter);
			holder.feedImageGrid
					.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int index, long arg3) {
							// Passes the feed index and the index of the tapped image inside that
							// feed.
							presenter.showFeedImage(position - 1, index);

						}
					});
		} else {
			holder.feedImageLayout.setVisibility(View.GONE);
			holder.feedImageGrid.setVisibility(View.GONE);
		}

		// The like count's tag is the feed id, which onClick passes to presenter.showLikeUsers.
		holder.zanCountText.setTag(feedsB.id);
		holder.zanCountText.setOnClickListener(this);

		if (feedsB.like_users.size() > 0) {
			holder.zanLayout.setVisibility(View.VISIBLE);
			if (feedsB.like_users_num != null
					&& !feedsB.like_users_num.equals("")) {
				// like_users_num must parse as an integer when it is non-empty. A count above 100
				// shows "···", 11 to 100 shows the number, and 10 or fewer hides the count.
				if (Integer.parseInt(feedsB.like_users_num) > 10) {
					holder.zanCountText.setVisibility(View.VISIBLE);
					if (Integer.parseInt(feedsB.like_users_num) > 100) {
						holder.zanCountText.setText("···");
					} else {

						holder.zanCountText
								.setText(feedsB.like_users_num);
					}
				} else {
					holder.zanCountText.setVisibility(View.GONE);

				}
			} else {
				holder.zanCountText.setVisibility(View.GONE);
			}

			likeAdapter = new LikeUserAdapter(view.getActivity(),
					feedsB.like_users);
			holder.zanGrid.setAdapter(likeAdapter);

			holder.zanGrid.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int index, long arg3) {
					// The tapped grid index selects the liker from the same like_users list the
					// grid adapter was built from.
					String user_id = feedsB.like_users.get(index).id;
					onUserClick(user_id);

				}
			});
		} else {

			holder.zanLayout.setVisibility(View.GONE);
		}

		holder.sendReviewText.setTag(position);
		holder.sendReviewText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				onReviewClick(position, parent.getMeasuredHeight());

			}
		});
		// These tags use different bases. moreCommentText holds the feed index (position - 1),
		// while contextCommentLayout holds the list position that a comment's long-press passes on
		// as its index.
		holder.commentLayout.setTag(position); // 评论布局
		holder.moreCommentText.setTag(position - 1); // 查看更多
		holder.contextCommentLayout.setTag(position);// 评论内容
		if (feedsB.feed_comments != null
				&& feedsB.feed_comments.size() > 0) {
			holder.commentLayout.setVisibility(View.VISIBLE);

			if (feedsB.feed_comments_num != null
					&& !feedsB.feed_comments_num.equals("")) {
				// The "more comments" link appears only when the total comment count is above 10.
				// feed_comments_num must be numeric when it is non-empty.
				if (Integer.parseInt(feedsB.feed_comments_num) > 10) {
					holder.moreCommentText.setVisibility(View.VISIBLE);
					holder.moreCommentText.setText(view.getActivity()
							.getResources()
							.getString(
									R.string.txt_userfeeds_morereview));
				} else {
					holder.moreCommentText.setVisibility(View.GONE);

				}

			} else {
				holder.moreCommentText.setVisibility(View.GONE);

			}
			// Passes the feed author's user_id as the first argument. bindComments forwards it to
			// the comment menu.
			bindComments(feedsB.user_id, feedsB.feed_comments,
					holder.contextCommentLayout);

		} else {
			holder.commentLayout.setVisibility(View.GONE);
		}

		holder.moreCommentText.setOnClickListener(this);

		holder.emojiButton.setOnClickListener(this);

		// The delete icon is made visible only when the signed-in user is the profile owner.
		if (AppModel.getInstance().getUserInfo().getUid()
				.equals(userDetail.id)) {
			holder.deleteFeedIcon.setVisibility(View.VISIBLE);
		}
		holder.deleteFeedIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Unlike the like calls, the delete hook gets the list position itself, header row
				// included, along with the feed id.
				onDeleteFeed(position, feedsB.id);

			}
		});
	}

	/**
	 * Binds the header. With no album photos it shows a sex-specific background. Otherwise it
	 * rebuilds the pager pages, dots and page listener on every bind. It relies on pager,
	 * mainBgImage and moreButton having been created by findHeaderViews.
	 */
	private void bindHeader() {
		if (userDetail.albums.size() == 0) {
			// Sex 1 picks the man background. Any other value picks the default one.
			if (userDetail.sex == 1) {
				mainBgImage.setBackgroundDrawable(this.view.getActivity()
						.getResources()
						.getDrawable(R.drawable.userdetail_main_bg_man));

			} else {

				mainBgImage.setBackgroundDrawable(this.view.getActivity()
						.getResources()
						.getDrawable(R.drawable.userdetail_main_bg));
			}
			mainBgImage.setVisibility(View.VISIBLE);
			pager.setVisibility(View.GONE);
		} else {
			pager.setVisibility(View.VISIBLE);
			mainBgImage.setVisibility(View.GONE);
			// The "more" button starts hidden and is styled here. Only the page listener makes it
			// visible again.
			moreButton.setVisibility(View.GONE);

			moreButton.setText(R.string.txt_checkmore_photo);
			moreButton.setTextColor(this.view.getActivity().getResources()
					.getColor(R.color.truewrite));
			moreButton.setTextSize(20);

			moreButton.setBackgroundResource(R.drawable.btn_more_album);

			// Order matters: loadAlbumImages fills albumImages before both the pager adapter and
			// addPointDots read it.
			loadAlbumImages(userDetail.albums);
			advertAdapter = new HomeAdvertAdapter(this.view.getActivity(),
					albumImages, userDetail.albums);
			pager.setAdapter(advertAdapter);
			// A new adapter puts the pager back on page 0, so the page a photo tap opens follows.
			currentPage = 0;
			// A new list is needed before addPointDots, which only appends to it.
			dotViews = new ArrayList<View>();
			addPointDots(holder.pointsLayout);
			pager.setOnPageChangeListener(new OnPageChangeListener() {

				// Starts at 0 to match the dot that addPointDots marks as focused.
				int oldPosition = 0;

				@Override
				public void onPageScrollStateChanged(int arg0) {

				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}

				@Override
				public void onPageSelected(int position) {
					Log.i("val", "....position" + position + "oldposition"
							+ oldPosition);

					// Marks the new page's dot as focused and the previous one as normal, then
					// remembers the new page for the next change.
					currentPage = position;
					dotViews.get(position).setBackgroundResource(
							R.drawable.home_point_focused);
					dotViews.get(oldPosition).setBackgroundResource(
							R.drawable.home_point_normal);
					oldPosition = position;

					// The button appears only on the last page of an album with at least six
					// photos. With 6 photos, selecting page 5 gives 5 + 1 == 6 and 6 >= 6, so it
					// shows. With 5 photos it never shows.
					if (position + 1 == userDetail.albums.size()
							&& userDetail.albums.size() >= 6) {
						moreButton.setVisibility(View.VISIBLE);
						moreButton.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								PhotoParams params = new PhotoParams();
								params.setUserId(userDetail
										.getUid());
								view.toLookMorePhoto(params);
							}
						});
					} else {
						moreButton.setVisibility(View.GONE);
					}
				}
			});

		}

		// INVISIBLE rather than GONE keeps the icon's space, so the header layout does not shift
		// between VIP and non-VIP users.
		if (userDetail.vip) { // vip 明星
			holder.vipIcon.setVisibility(View.VISIBLE);
		} else {
			holder.vipIcon.setVisibility(View.INVISIBLE);
		}
		// On the signed-in user's own profile only the tab labels are set. For any other user
		// view.showRightPic() is also called. Both sex branches set the same two strings.
		if (userDetail.id.equals(AppModel.getInstance().getUserInfo().getUid())) {
			holder.feedTabText.setText(view.getActivity().getResources()
					.getString(R.string.txt_usersfeeds_title));
			holder.detailTabText
					.setText(view.getActivity().getResources()
							.getString(R.string.txt_userfeeds_infos));

		} else {
			view.showRightPic();
			if (userDetail.sex == 0) {
				holder.feedTabText.setText(view.getActivity().getResources()
						.getString(R.string.txt_usersfeeds_title));
				holder.detailTabText.setText(view.getActivity().getResources()
						.getString(R.string.txt_userfeeds_infos));

			} else {

				holder.feedTabText.setText(view.getActivity().getResources()
						.getString(R.string.txt_usersfeeds_title));
				holder.detailTabText.setText(view.getActivity().getResources()
						.getString(R.string.txt_userfeeds_infos));
			}

		}

		if (userDetail.sex == 0) { // 性别
			holder.sexIcon.setBackgroundDrawable(view.getActivity()
					.getResources().getDrawable(R.drawable.souyuan_woman));
		} else {
			holder.sexIcon.setBackgroundDrawable(view.getActivity()
					.getResources().getDrawable(R.drawable.souyuan_man));
		}

		// The default avatar is set before any load so a rebind never keeps a stale image.
		holder.avatarImage.setImageResource(R.drawable.avatar_default); // 头像
		if (!TextUtils.isEmpty(userDetail.avatar_url)) {
			imageLoader.displayImage(userDetail.avatar_url,
					holder.avatarImage);
		}

		holder.countryText.setText(userDetail.country); // 国家
		holder.nickNameText.setText(userDetail.nickname);// 昵称
		// The screen title follows the profile's nickname on every header bind.
		view.setTitleText(userDetail.nickname);
	}

	/**
	 * Looks up every view the detail row binds and stores it in the current holder. Each id
	 * belongs to item_layout_detial.
	 */
	private void findDetailViews(View convertView, ViewGroup parent) {
		holder.ageText = (TextView) convertView
				.findViewById(R.id.txt_age_detial);
		holder.heightText = (TextView) convertView
				.findViewById(R.id.txt_heigh_detial);
		holder.weightText = (TextView) convertView
				.findViewById(R.id.txt_weight_detial);
		holder.monologueText = (TextView) convertView
				.findViewById(R.id.txt_dubai_detial);
		holder.marriageText = (TextView) convertView
				.findViewById(R.id.txt_hunyin_detial);
		holder.purposeText = (TextView) convertView
				.findViewById(R.id.txt_xiang_detial);
		holder.sexualOrientationText = (TextView) convertView
				.findViewById(R.id.txt_made_love_detial);
		holder.languageText = (TextView) convertView
				.findViewById(R.id.txt_made_language_detial);
		holder.vipView = convertView
				.findViewById(R.id.view_details_vip);
		holder.vipContentText = (TextView) convertView
				.findViewById(R.id.txt_vip_content);
		holder.regionsText = (TextView) convertView
				.findViewById(R.id.txt_made_regions_detial);
		holder.regionText = (TextView) convertView
				.findViewById(R.id.txt_hometown_details);
		holder.giftGrid = (FeedImageGridview) convertView
				.findViewById(R.id.gv_userreceive_gift_detailes);
		holder.customTagsLayout = (LinearLayout) convertView
				.findViewById(R.id.lin_userdetails_customhobbise);
		holder.hobbiesLayout = (LinearLayout) convertView
				.findViewById(R.id.lin_userdetails_hobbise);
		holder.musicLayout = (LinearLayout) convertView
				.findViewById(R.id.lin_userdetails_music);
		holder.foodLayout = (LinearLayout) convertView
				.findViewById(R.id.linea_userdetails_likefood);
		holder.sportsLayout = (LinearLayout) convertView
				.findViewById(R.id.lin_userdetails_exercise);
		holder.oppositesLayout = (LinearLayout) convertView
				.findViewById(R.id.line_userdetails_isomerismcharacter);
		holder.giftLayout = (LinearLayout) convertView
				.findViewById(R.id.lin_userreceive_gift_detailes);
		holder.customTagsFlow = (FlowLayout) convertView
				.findViewById(R.id.customhobbise_flowlayout);
		holder.musicFlow = (FlowLayout) convertView
				.findViewById(R.id.music_flowlayout);
		holder.foodFlow = (FlowLayout) convertView
				.findViewById(R.id.likefood_flowlayout);
		holder.sportsFlow = (FlowLayout) convertView
				.findViewById(R.id.exercise_flowlayout);
		holder.oppositesFlow = (FlowLayout) convertView
				.findViewById(R.id.isomerismcharacter_flowlayout);
	}

	/**
	 * Looks up the feed-row views in item_layout_feeds and stores them in the current holder.
	 */
	private void findFeedViews(View convertView, ViewGroup parent) {
		holder.feedAvatar = (ImageView) convertView
				.findViewById(R.id.img_usersfeed_avatar);
		holder.feedNickName = (TextView) convertView
				.findViewById(R.id.txt_usersfeed_name);
		holder.feedSexIcon = (ImageView) convertView
				.findViewById(R.id.img_sex_usersfeed);
		holder.feedVipIcon = (ImageView) convertView
				.findViewById(R.id.img_user_vip);
		holder.feedTimeText = (TextView) convertView
				.findViewById(R.id.txt_usersfeed_time);
		holder.feedContentText = (TextView) convertView
				.findViewById(R.id.txt_usersfeed_context);
		holder.translateButton = (Button) convertView
				.findViewById(R.id.btn_usersfeed_translation);
		holder.reviewButton = (Button) convertView
				.findViewById(R.id.btn_usersfeed_review);
		holder.zanButton = (Button) convertView
				.findViewById(R.id.btn_usersfeed_zan);
		holder.zanIcon = (ImageView) convertView
				.findViewById(R.id.img_usersfeeds_zan);
		holder.zanGrid = (GridView) convertView
				.findViewById(R.id.gv_usersfeeds_zan);
		holder.zanCountText = (TextView) convertView
				.findViewById(R.id.txt_zan_count);
		holder.moreCommentText = (TextView) convertView
				.findViewById(R.id.txt_more_comment);
		holder.sendReviewText = (TextView) convertView
				.findViewById(R.id.txt_send_review);
		holder.feedImageGrid = (FeedImageGridview) convertView
				.findViewById(R.id.gv_usersfeeds_feedimg);
		holder.contextCommentLayout = (LinearLayout) convertView
				.findViewById(R.id.lin_context_comment);
		holder.commentLayout = (LinearLayout) convertView
				.findViewById(R.id.lin_comment);
		holder.zanLayout = (LinearLayout) convertView
				.findViewById(R.id.lin_zan);
		holder.emojiButton = (Button) convertView
				.findViewById(R.id.btn_emjio_usersfeeds);
		holder.deleteFeedIcon = (ImageView) convertView
				.findViewById(R.id.img_delete_feed);
		holder.feedImageLayout = (LinearLayout) convertView
				.findViewById(R.id.lin_usersdetailes_feedimg);
		holder.positionLayout = (RelativeLayout) convertView
				.findViewById(R.id.rel_position_userdetailesfeeds);
		holder.positionText = (TextView) convertView
				.findViewById(R.id.txt_position_userdetailesfeeds);

	}

	/**
	 * Runs only when a header row is inflated. Besides storing lookups, it styles the tabs for the
	 * current layoutType, wires the avatar and tab clicks, and builds the pager, background image
	 * and "more" button in code as adapter fields.
	 */
	private void findHeaderViews(View convertView, ViewGroup parent) {
		/** TOP **/
		holder.topLayout = (LinearLayout) convertView
				.findViewById(R.id.linear_top);
		holder.viewPagerLayout = (RelativeLayout) convertView
				.findViewById(R.id.lin_viewpager_home);
		holder.pointsLayout = (LinearLayout) convertView
				.findViewById(R.id.lin_points_home);
		holder.avatarImage = (CircleImageView) convertView
				.findViewById(R.id.img_details_avatar);
		holder.vipIcon = (ImageView) convertView
				.findViewById(R.id.img_isvip_user);
		holder.nickNameText = (TextView) convertView
				.findViewById(R.id.tv_details_nickName);
		holder.sexIcon = (ImageView) convertView
				.findViewById(R.id.img_user_sex);
		holder.countryText = (TextView) convertView
				.findViewById(R.id.txt_user_countrys);
		holder.feedTabText = (TextView) convertView
				.findViewById(R.id.txt_user_feed);
		holder.detailTabText = (TextView) convertView
				.findViewById(R.id.txt_user_detials);
		holder.feedTabIndicator = (ImageView) convertView
				.findViewById(R.id.view_user_feed);
		holder.detailTabIndicator = (ImageView) convertView
				.findViewById(R.id.view_user_detial);

		// Tab highlighting is set only here, at inflate time, so it reflects the layoutType the
		// adapter was constructed with.
		if (this.layoutType.equals("feed")) {

			holder.feedTabIndicator.setBackgroundDrawable(this.view
					.getActivity().getResources()
					.getDrawable(R.drawable.dating_select_tab));
			holder.detailTabIndicator.setBackgroundDrawable(this.view
					.getActivity().getResources()
					.getDrawable(R.drawable.user_detial_tab_defal));
			holder.feedTabText.setTextColor(this.view.getActivity()
					.getResources().getColor(R.color.tab_select_bg));
			holder.detailTabText.setTextColor(this.view.getActivity()
					.getResources().getColor(R.color.tab_normal_bg));

		} else if (this.layoutType.equals("detial")) {

			holder.feedTabText.setTextColor(this.view.getActivity()
					.getResources().getColor(R.color.tab_normal_bg));
			holder.detailTabText.setTextColor(this.view.getActivity()
					.getResources().getColor(R.color.tab_select_bg));
			holder.feedTabIndicator.setBackgroundDrawable(this.view
					.getActivity().getResources()
					.getDrawable(R.drawable.user_detial_tab_defal));
			holder.detailTabIndicator.setBackgroundDrawable(this.view
					.getActivity().getResources()
					.getDrawable(R.drawable.dating_select_tab));
		}

		holder.avatarImage.setOnClickListener(this);
		holder.feedTabText.setOnClickListener(this);
		holder.detailTabText.setOnClickListener(this);
		// The avatar size is set to 90 × 90 with a 2-pixel white border.
		holder.avatarImage.setImageSize(90, 90);
		holder.avatarImage.setBorder(Color.WHITE, 2);
		dotView = new View(view.getActivity());

		pager = new ViewPager(view.getActivity());
		mainBgImage = new ImageView(view.getActivity());
		moreButton = new Button(view.getActivity());
		// dm is filled from the default display further down, before its width is first read.
		DisplayMetrics dm = new DisplayMetrics();
		RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// Centers the "more" button both ways over the pager area.
		sp_params.addRule(RelativeLayout.CENTER_HORIZONTAL,
				RelativeLayout.TRUE);
		sp_params.addRule(RelativeLayout.CENTER_VERTICAL,
				RelativeLayout.TRUE);
		moreButton.setLayoutParams(sp_params);

		moreButton.setVisibility(View.GONE);
		view.getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		// The pager and the background image are squares as wide as the screen.
		pager.setLayoutParams(new ViewGroup.LayoutParams(dm.widthPixels,
				dm.widthPixels));
		mainBgImage.setLayoutParams(new ViewGroup.LayoutParams(
				dm.widthPixels, dm.widthPixels));

		mainBgImage.setBackgroundDrawable(this.view.getActivity()
				.getResources()
				.getDrawable(R.drawable.userdetail_main_bg));
		mainBgImage.setVisibility(View.GONE);
		// Children added later are drawn on top, so the button added last sits over the pager and
		// the image.
		holder.viewPagerLayout.addView(mainBgImage);
		holder.viewPagerLayout.addView(pager);
		holder.viewPagerLayout.addView(moreButton);

		pager.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Stops the parent ListView from taking over touch events, so horizontal swipes
				// reach the pager. Returning false lets the pager handle the event as usual.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});

	}

	/**
	 * Adds one 15 × 15 pixel dot, with 5-pixel side margins, per album page and records it in
	 * dotViews. The first dot starts focused. dotViews must already be a fresh list.
	 */
	private void addPointDots(LinearLayout lin_points_home) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				15, 15);
		layoutParams.setMargins(5, 0, 5, 0);
		// Dots from a previous bind are removed so the count always matches the current album.
		lin_points_home.removeAllViews();
		for (int i = 0; i < albumImages.size(); i++) {
			dotView = new View(view.getActivity());
			if (i == 0) {
				dotView.setBackgroundResource(R.drawable.home_point_focused);

			} else {
				dotView.setBackgroundResource(R.drawable.home_point_normal);
			}
			dotView.setLayoutParams(layoutParams);
			lin_points_home.addView(dotView);
			dotViews.add(dotView);

		}

	}

	/**
	 * Builds one center-cropped ImageView per album photo, in album order. albumImages is
	 * replaced, not appended to.
	 */
	private void loadAlbumImages(List<AlbumPhotoB> albums) {
		albumImages = new ArrayList<ImageView>();
		for (int i = 0; i < albums.size(); i++) {
			albumImage = new ImageView(view.getActivity());
			// Each page's view id is its album index.
			albumImage.setId(i);
			albumImage.setImageDrawable(this.view.getActivity()
					.getResources().getDrawable(R.drawable.photo_default));
			albumImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The photo viewer opens at currentPage, the page on screen, with the whole
					// album attached.
					photoParams = new PhotoParams();
					photoParams.setPosition(currentPage);
					photoParams.setUserId(userDetail.id);
					photoParams.setAlbums(userDetail.albums);
					view.checkPhoto(photoParams);

				}
			});
			// A photo with no large URL shows the default background. Otherwise the large image is
			// loaded by URL over the placeholder.
			if (TextUtils.isEmpty(albums.get(i).getBig_url())) {
				albumImage.setBackgroundDrawable(this.view.getActivity()
						.getResources()
						.getDrawable(R.drawable.userdetail_main_bg));
			} else {
				imageLoader.displayImage(albums.get(i).getBig_url(),
						albumImage);
			}
			albumImage.setScaleType(ScaleType.CENTER_CROP);
			albumImages.add(albumImage);
		}
	}

	/**
	 * Splits on every occurrence of the separator and keeps empty pieces. For example, "run,,swim"
	 * gives "run", "", "swim", and "run," gives "run", "". A string without the separator gives
	 * one element. The separator must be non-empty, because an empty one matches at index 0 and
	 * the loop would never advance.
	 */
	public void splitSports(String str, String splitsign) {
		sportsTags.clear();
		int index;
		while ((index = str.indexOf(splitsign)) != -1) {

			sportsTags.add(str.substring(0, index));
			str = str.substring(index + splitsign.length());
		}
		sportsTags.add(str);
	}

	/**
	 * Same splitting rules as splitSports, filling musicTags.
	 */
	public void splitMusics(String str, String splitsign) {
		musicTags.clear();
		int index;
		while ((index = str.indexOf(splitsign)) != -1) {

			musicTags.add(str.substring(0, index));
			str = str.substring(index + splitsign.length());
		}
		musicTags.add(str);
	}

	/**
	 * Same splitting rules as splitSports, filling foodTags.
	 */
	public void splitFoods(String str, String splitsign) {
		foodTags.clear();
		int index;
		while ((index = str.indexOf(splitsign)) != -1) {

			foodTags.add(str.substring(0, index));
			str = str.substring(index + splitsign.length());
		}
		foodTags.add(str);
	}

	/**
	 * Same splitting rules as splitSports, filling oppositeTags.
	 */
	public void splitOpposites(String str, String splitsign) {
		oppositeTags.clear();
		int index;
		while ((index = str.indexOf(splitsign)) != -1) {

			oppositeTags.add(str.substring(0, index));
			str = str.substring(index + splitsign.length());
		}
		oppositeTags.add(str);
	}

	/**
	 * Same splitting rules as splitSports, filling customTags for the custom-tag chips.
	 */
	public void splitCustomTags(String str, String splitsign) {
		customTags.clear();
		int index;
		while ((index = str.indexOf(splitsign)) != -1) {

			customTags.add(str.substring(0, index));
			str = str.substring(index + splitsign.length());
		}
		customTags.add(str);
	}

	@Override
	protected void onLoadMore() {

		this.presenter.loadMoreFeeds(userId);

	}

	@Override
	protected void onRefresh() {
		this.presenter.refreshFeeds(userId);

	}

	/**
	 * Rebuilds the comment list of one feed row. Each comment becomes a TextView reading
	 * "name：content", where the name part opens that commenter's profile. A long-press opens the
	 * comment menu, using the layout's tag as the row index.
	 */
	private void bindComments(final String userId,
			final ArrayList<FeedCommentsB> list, final LinearLayout layout) {
		// Old comment views are removed first because the layout belongs to a recycled row. An
		// empty or null list hides the layout.
		layout.removeAllViews();
		if (list == null || list.size() <= 0) {
			layout.setVisibility(View.GONE);
			return;
		}
		View rootView = null;
		TextView contentText = null;
		for (int i = 0; i < list.size(); i++) {
			rootView = new TextView(this.view.getActivity());

			contentText = (TextView) rootView;
			contentText.setTextSize(12);
			contentText.setGravity(Gravity.CENTER_VERTICAL);
			// A link movement method is needed so taps on spans inside the text reach the span's
			// click handler.
			contentText.setMovementMethod(LinkMovementMethod.getInstance());
			String shownName = list.get(i).user_nickname;
			int start = 1;
			int spanEnd = list.get(i).user_nickname.length() + start;
			// Names over 10 characters are cut to their first 10 characters plus "...".
			if (list.get(i).user_nickname.length() > 10) {
				shownName = list.get(i).user_nickname.substring(0, 10) + "...";
				start = 1;
				spanEnd = shownName.length() + start;
			}

			// The span covers the shown name plus the full-width colon. spanEnd is the shown name
			// length + 1, e.g. "Alexander" (9 chars) gives spanEnd = 10, which covers "Alexander：". A
			// 12-character name is cut to its first 10 chars plus "...", so 13 chars and spanEnd =
			// 14.
			SpannableString spannableString = new SpannableString(shownName + "："
					+ list.get(i).content);
			spannableString.setSpan(
					new UserClickSpan(list.get(i).user_id) {

						@Override
						public void onSpanClick(String id) {
							onUserClick(id);
						}
					}, 0, spanEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			contentText.setText(spannableString);
			contentText.setTag(i);
			// Each listener captures its own comment, so long-pressing any line opens the menu for
			// that comment.
			final FeedCommentsB comment = list.get(i);

			contentText.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					showCommentMenu(userId, comment, v,
							(Integer) layout.getTag());
					// Returning false leaves the long-press unconsumed.
					return false;
				}
			});

			layout.addView(rootView);

		}

	}

	/**
	 * Shows the per-comment menu. A delete goes straight to the presenter. A translate of blank
	 * text shows a toast; otherwise it opens the review dialog in comment mode.
	 */
	private void showCommentMenu(final String feedId,
			FeedCommentsB comment, View v, int index) {
		new CommentMenuDialog(feedId, v, comment, index) {

			@Override
			public void onDelete(String feedid, int type, int index) {
				presenter.deleteComment(feedid, type, index);
			}

			@Override
			public void onTranslate(String content, int comment_id, int index) {
				if (content.trim().equals("")) {
					presenter
							.showToast(UserDetailAdapter.this.view.getActivity().getResources()
									.getString(R.string.txt_notranceform_tip));
				} else {
					// The first argument 1 selects comment translation, per showReviewDialog's
					// doc.
					showReviewDialog(1, comment_id, index);
				}

			}
		};
	}

	/**
	 * A single handler for every view that registered this adapter, branching on view id. Tags
	 * carry the needed data: list positions, feed indexes, feed ids or user ids, depending on the
	 * view.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_usersfeed_translation) {
			// The button's tag is the list position, so subtracting 1 gives the feed index. Blank
			// content only shows a toast; otherwise the dialog opens in feed mode (0).
			FeedsB feed = getListItem((Integer) v
					.getTag() - 1);
			if (feed.content.trim().equals("")) {
				presenter.showToast(view.getActivity().getResources()
						.getString(R.string.txt_notranceform_tip));
			} else {
				showReviewDialog(0, 0,
						(Integer) v.getTag() - 1);
			}
		} else if (id == R.id.txt_zan_count) {
			presenter.showLikeUsers((String) v.getTag());
		} else if (id == R.id.txt_more_comment) {
			// This tag is already the feed index (position - 1), so it is used directly both to
			// look up the feed id and as the index passed on.
			presenter.showMoreComments(
					presenter.getFeedsData().feeds.get((Integer) v.getTag()).id,
					(Integer) v.getTag());
		} else if (id == R.id.img_usersfeed_avatar) {// 动态用户头像
			// The feed avatar's tag is the post author's user id.
			onUserClick((String) v.getTag());
		} else if (id == R.id.img_details_avatar) {
			/** 头像 大图显示 **/
			this.view.lookAvatar(userDetail);
		} else if (id == R.id.txt_user_detials) {
			onDetailTabClick();
		} else if (id == R.id.txt_user_feed) {
			onFeedTabClick();
		} else if (id == R.id.btn_emjio_usersfeeds) {
			onEmojiClick();
		} else if (id == R.id.view_details_vip) {
			// Gives VIP to the user whose profile is shown.
			presenter.giveVip(userDetail.id);
		}

	}

	/***
	 * 
	 * @param index
	 *            0 为动态翻译，1 为评论翻译
	 * @param comment_id
	 *          
	 * @param position
	 *            对应数组位置
	 * 
	 */
	public void showReviewDialog(int index, int comment_id, int position) {
		// Opens a fresh dialog for each request. On submit it closes and passes the mode, the
		// comment id, the array position and the typed text to the presenter.
		this.reviewDialog = new ReviewDialog(position, view.getActivity()) {

			@Override
			public void onSubmit(int position, String contentstr) {
				// The field is read when the dialog is submitted, and it is assigned before
				// show(), so it refers to this dialog by then.
				reviewDialog.dismiss();
				presenter.submitReview(index, comment_id, position, contentstr);
			}
		};

		// The title bar is removed before show().
		this.reviewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.reviewDialog.show();
	}

	/**
	 * Hooks the subclass implements. The adapter calls them from tab clicks, review and
	 * send-review taps, the delete icon, user avatar, name or comment-name taps, and the emoji
	 * button.
	 */
	public abstract void onDetailTabClick();

	public abstract void onReviewClick(int position, int height);

	public abstract void onDeleteFeed(int feedPosition, String id);

	public abstract void onUserClick(String id);

	public abstract void onFeedTabClick();

	public abstract void onEmojiClick();

	/**
	 * One holder type serves all row layouts. Each find method fills only the fields for its row
	 * type, so the other fields stay null in that holder.
	 */
	private class ViewHolder {

		TextView ageText, heightText, weightText, monologueText, marriageText,
				purposeText, sexualOrientationText, regionText, languageText,
				regionsText;
		View vipView;
		TextView vipContentText;
		FeedImageGridview giftGrid;
		LinearLayout topLayout, pointsLayout, customTagsLayout, hobbiesLayout,
				musicLayout, foodLayout, sportsLayout, oppositesLayout,
				giftLayout;

		FlowLayout customTagsFlow, musicFlow, foodFlow, sportsFlow,
				oppositesFlow;
		CircleImageView avatarImage;
		ImageView vipIcon, sexIcon, feedTabIndicator,
				detailTabIndicator, feedAvatar, feedSexIcon, feedVipIcon,
				zanIcon, deleteFeedIcon;

		TextView nickNameText, countryText, feedTabText, detailTabText,
				feedNickName, feedTimeText, feedContentText, zanCountText,
				moreCommentText, sendReviewText, positionText;
		FeedImageGridview feedImageGrid;
		RelativeLayout viewPagerLayout;
		Button translateButton, reviewButton, zanButton, emojiButton;
		GridView zanGrid;
		LinearLayout contextCommentLayout, commentLayout, zanLayout,
				feedImageLayout;
		RelativeLayout positionLayout;

	}

}
