/*
 * Builds the personal-center screen: it inflates the layout, binds its views and routes each tap
 * either to the presenter's function router or to an outer UserMainView given through
 * setWidgetView. The presenter is created lazily in getPresenter and is asked to reload user
 * details on every onResume. showUserDetail fills the counters, avatar, VIP badge and album strip,
 * and caches the detail for the click handlers that need ids, URLs or permission flags. Network
 * state, request progress, toasts, photo capture, sharing and feed navigation are passed on to the
 * outer view, so that view must be set before any of them runs. A local broadcast receiver is
 * registered once in initView and unregistered in onDestroy.
 */
package com.app.userwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.base.ImageLoader2;
import com.app.activity.presenter.Presenter;
import com.app.activity.form.UserListParam;
import com.app.controller.DataCallback;
import com.app.model.form.FeedParam;
import com.app.model.protocol.AvatarUploadResultP;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseWidget;
import com.app.ui.WidgetView;
import com.app.util.AppLog;
import com.app.widget.CircleImageView;

/**
 * @todo 个人中心Widget
 */
public class UserMainWidget extends BaseWidget implements View.OnClickListener,
        UserMainDataView {

    /**
     * Outer screen that receives the delegated calls; it stays null until setWidgetView, and every
     * delegating method dereferences it.
     */
    private UserMainView view = null;

    /**
     * Created in getPresenter; initView, refreshUserInfo, the click handlers and the receiver all
     * dereference it, so it must exist before any of them runs.
     */
    private UserMainPresenter presenter = null;
    private ImageLoader2 imageLoader = null;
    private TextView nicknameView = null;
    private TextView jinbiCountView = null; // 金币数量
    private CircleImageView avatarView = null;
    private TextView myLikeCountView = null; // 我关注的数
    private TextView likeMeCountView = null; // 关注我的数
    private TextView visitorCountView = null; // 访客数
    private ImageView vipIconView = null;
    private LinearLayout myLikeLayout;
    private LinearLayout likeMeLayout;
    private LinearLayout visitorLayout;
    private ImageView defaultPhotoView;// 默认(相册为空时)显示的那个大头像
    private TextView vipUpdateView; // vip/升级
    private TextView userInfoItemsView;
    private View userInfoLayout = null; // 我的资料item
    private LinearLayout userPhotoLayout = null;// 相册item
    private LinearLayout userFeedLayout = null; // 我的动态
    private View updateVipLayout = null; // vip/升级item
    private LinearLayout jinbiLayout = null; // 金币item
    private LinearLayout myGiftLayout = null;// 我的礼物item
    private LinearLayout settingLayout = null; // 设置item
    private LinearLayout shareLayout = null;
    private RelativeLayout feedLayout = null;
    private AlbumPhotoAdapter photoAdapter = null; // 图片墙(相册)的adapter
    private HorizontalListView photoListView = null;
    private RefreshReceiver refreshReceiver = null;
    private IntentFilter intentFilter;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Set only by showUserDetail; the fans, visitors, feed and share taps do nothing while it is
     * still null.
     */
    private UserDetailP userDetail = null; // 为了获取点赞列表和访问列表的地址
    private LinearLayout costItemLayout = null;
    private LinearLayout costDisplayLayout = null;
    private ColorMatrixColorFilter grayscaleFilter = null;
    public UserMainWidget(Context context) {
        super(context);
    }

    public UserMainWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserMainWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * These network and request-lifecycle callbacks pass straight through to the outer view
     * without changing anything.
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
    public void requestDataFail(String msg) {
        view.requestDataFail(msg);
    }

    @Override
    public void requestDataFinish() {
        view.requestDataFinish();
    }

    @Override
    public void startRequestData() {
        view.startRequestData();
    }

    @Override
    protected void initView() {
        // 设置布局文件
        inflateLayout(R.layout.users_main_layout);

        avatarView = (CircleImageView) findViewById(R.id.imgview_user_avatar);
        avatarView.setImageSize(90, 90);
        avatarView.setBorder(Color.WHITE, 2);
        nicknameView = (TextView) findViewById(R.id.txt_user_name);
        jinbiCountView = (TextView) findViewById(R.id.txt_user_jinbi_num);
        myLikeCountView = (TextView) findViewById(R.id.txt_mylike_num);
        likeMeCountView = (TextView) findViewById(R.id.txt_likemy_num);
        visitorCountView = (TextView) findViewById(R.id.txt_vistor_num);
        vipUpdateView = (TextView) findViewById(R.id.txt_update_vip);
        userInfoItemsView = (TextView)findViewById(R.id.txt_userinfo_items);
        myLikeLayout = (LinearLayout) findViewById(R.id.lin_mylike_user);
        likeMeLayout = (LinearLayout) findViewById(R.id.lin_likemy_user);
        visitorLayout = (LinearLayout) findViewById(R.id.lin_vistor_user);
        vipIconView = (ImageView) findViewById(R.id.img_isvip_usermain);
        userInfoLayout = findViewById(R.id.layout_userinfo_items);
        userPhotoLayout = (LinearLayout) findViewById(R.id.layout_userphoto_item);
        userFeedLayout = (LinearLayout) findViewById(R.id.layout_userfeed_item);
        updateVipLayout = findViewById(R.id.layout_update_vip);
        jinbiLayout = (LinearLayout) findViewById(R.id.layout_jinbi_item);
        settingLayout = (LinearLayout) findViewById(R.id.layout_setting_item);
        costDisplayLayout = (LinearLayout)findViewById(R.id.lin_isdisplay_cost);
        myGiftLayout = (LinearLayout)findViewById(R.id.layout_mygift_item);
        shareLayout = (LinearLayout) findViewById(R.id.layout_share_item);
        feedLayout = (RelativeLayout) findViewById(R.id.lin_tofeed);
        imageLoader = new ImageLoader2(R.drawable.avatar_default);
        photoListView = (HorizontalListView) findViewById(R.id.horizontallist_photo);
        defaultPhotoView = (ImageView) findViewById(R.id.img_photos_defu);
        costItemLayout = (LinearLayout)findViewById(R.id.layout_cost_item);
        // Tapping any photo in the strip opens the whole album; the position and id of the tapped
        // item are ignored.
        photoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                openPhotoList(); // 点击列表里的某个Item时，执行相册的点击
            }
        });

        // The null check keeps the receiver from being registered twice if initView runs again.
        // Building the filter reads the refresh action from the presenter's app controller, so the
        // presenter must already exist.
        if (refreshReceiver == null) {
            refreshReceiver = new RefreshReceiver();
            intentFilter = new IntentFilter();
            intentFilter.addAction(presenter.getAppController().getRefreshAction());
            localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);
        }
        // 给个人资料设置图标
        userInfoItemsView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                loadDrawable(R.drawable.personal_data_remind), null);
        // setCompoundDrawablePadding takes pixels, so the gap between the text and the right-hand
        // icon is 25 px.
        userInfoItemsView.setCompoundDrawablePadding(25);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        avatarView.setOnClickListener(this);
        myLikeLayout.setOnClickListener(this);
        likeMeLayout.setOnClickListener(this);
        visitorLayout.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        userPhotoLayout.setOnClickListener(this);
        userFeedLayout.setOnClickListener(this);
        updateVipLayout.setOnClickListener(this);
        jinbiLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        feedLayout.setOnClickListener(this);
        defaultPhotoView.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        myGiftLayout.setOnClickListener(this);
    }

    /**
     * Lazy creation makes repeated calls return the same presenter, which is built with this
     * widget as its view.
     */
    @Override
    public Presenter getPresenter() {
        if (presenter == null) {
            presenter = new UserMainPresenter(this);
        }
        return presenter;
    }

    @Override
    public void setWidgetView(WidgetView iview) {
        // The cast throws ClassCastException if the given view does not implement UserMainView.
        view = (UserMainView) iview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both objects are assigned only inside initView, so the guard covers a widget that was
        // destroyed before it was set up.
        if(localBroadcastManager != null && refreshReceiver != null)
        {
            localBroadcastManager.unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void showUserDetail(UserDetailP currUser) {
        // A null detail is ignored, so the screen keeps whatever it showed before.
        if (currUser != null) {

            userDetail = currUser;
            nicknameView.setText(currUser.nickname);
            // The placeholder is set first, so an empty avatar URL still shows the default picture
            // and a new URL replaces the old image only once it loads.
            avatarView.setImageResource(R.drawable.avatar_default);
            if (!TextUtils.isEmpty(currUser.avatar_url)) {
                imageLoader.displayImage(currUser.avatar_url, avatarView);
            }
            // Each number is joined with an empty string so setText receives text.
            jinbiCountView.setText("" + currUser.money_num);

            myLikeCountView.setText(currUser.follow_num + "");
            likeMeCountView.setText(currUser.fans_num + "");
            visitorCountView.setText(currUser.last_visitor_num + "");
            if (currUser.vip) {
                vipIconView.setVisibility(View.VISIBLE);
            } else {
                vipIconView.setVisibility(View.GONE);
            }
            // A null album list leaves both views as they were. An empty list shows the large
            // default photo and hides the strip. Otherwise a fresh adapter is built on each call;
            // for example, three album entries give a strip of three cells.
            if (currUser.albums != null) {
                if (currUser.albums.size() == 0) {
                    defaultPhotoView.setVisibility(View.VISIBLE); // 显示默认照片，默认那个大的
                    photoListView.setVisibility(View.GONE); // 隐藏listview
                } else {
                    defaultPhotoView.setVisibility(View.GONE);
                    photoListView.setVisibility(View.VISIBLE);
                    photoAdapter = new AlbumPhotoAdapter(this.getContext(), currUser.albums);
                    photoListView.setAdapter(photoAdapter);
                }
            }
            // The cost item is shown only when the detail's is_display_cost flag is set.
            if (currUser.is_display_cost) {
                costItemLayout.setVisibility(View.VISIBLE);
            } else {
                costItemLayout.setVisibility(View.GONE);
            }
            // Paid users get the upgrade icon beside the VIP text; for everyone else all four
            // compound drawables are cleared, which removes any icon set earlier.
            if(currUser.paid) {
                vipUpdateView.setCompoundDrawablesWithIntrinsicBounds(null, null, loadDrawable(R.drawable.iv_updat_vip), null);
                vipUpdateView.setCompoundDrawablePadding(25);
            } else {
                vipUpdateView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

        }
    }

    /**
     * Resolves a drawable from this widget's own resources, for use as a compound drawable.
     */
    public Drawable loadDrawable(int resId) {
        return this.getResources().getDrawable(resId);
    }

    /**
     * @todo 刷新用户信息
     */
    public void refreshUserInfo() {
        // Only asks the presenter to reload the detail; the widget's fields change only when
        // showUserDetail is called.
        presenter.loadUserDetail();
    }

    /**
     * @todo 打开用户信息界面
     */
    public void openUserInfo() {
        presenter.getFunctionRouter().openUserInfo();
    }

    /**
     * @todo 打开相册
     */
    public void openPhotoList() {
        presenter.getFunctionRouter().openAlbum();
    }

    /**
     * @todo 打开设置
     */
    public void openSettings() {
        presenter.getFunctionRouter().openSettings();
    }

    /**
     * @todo 打开vip
     */
    public void openVip() {
        presenter.getFunctionRouter().openVip();
    }

    @Override
    public void takePicture(DataCallback<String> callback) {
        view.takePicture(callback);
    }

    @Override
    public void onClick(View v) {
        // Each id matched here is one of the views given this listener in initListener. Any id not
        // matched falls through and is ignored.
        int id = v.getId();
        if (id == R.id.lin_mylike_user) {// 我关注的
            toMyAttention();
        } else if (id == R.id.lin_likemy_user) {//关注我的
            // The fans URL and the can_view_fans flag both come from the cached detail, so a tap
            // before the first load does nothing.
            if (userDetail != null) {
                UserListParam from = new UserListParam();
                from.setLikeMeUrl(userDetail.getBylikes());
                from.setCanViewLikeMe(userDetail.can_view_fans);
                view.toLikeMe(from);
            }
        } else if (id == R.id.lin_vistor_user) {// 访客
            // Same rule as the fans tap: the visitors URL and can_view_visitor flag come from the
            // cached detail.
            if (userDetail != null) {
                UserListParam from = new UserListParam();
                from.setVisitorUrl(userDetail.getVisitors());
                from.setCanViewVisitor(userDetail.can_view_visitor);
                view.toLookedMe(from);
            }
        } else if (id == R.id.layout_userinfo_items) {// 我的资料
            openUserInfo();
        } else if (id == R.id.layout_userphoto_item) {// 相册
            openPhotoList();
        } else if (id == R.id.layout_update_vip) {// vip/升级
            openVip();
        } else if (id == R.id.layout_jinbi_item) {// 金币
            presenter.getFunctionRouter().openCoins();
        } else if (id == R.id.layout_setting_item) {// 设置
            openSettings();
        } else if (id == R.id.imgview_user_avatar) {
            // The outer view captures a photo and hands back its path. The raw DataCallback type
            // delivers the path as an Object, so it is cast to String before the presenter uploads
            // it, with null as the second argument.
            view.takePicture(new DataCallback()
                    {
                        @Override
                        public void dataCallback(Object data) {
                            uploadAvatar((String) data);
                        }

                        public void uploadAvatar(String path) {
                            presenter.uploadAvatar(path, null);
                        }
                    }); // 头像的点击事件在这里，通过接口
        } else if (id == R.id.lin_tofeed) {
            // 个人动态，点击不做处理
        } else if (id == R.id.layout_userfeed_item) {
            // The feed page is keyed by the cached user's id, so nothing opens before the detail
            // has loaded.
            if(userDetail != null) {
                FeedParam from = new FeedParam();
                from.setUserId(userDetail.id);
                tomyFeed(from);
            }
        } else if (id == R.id.img_photos_defu) {
            openPhotoList();
        } else if (id == R.id.layout_share_item) {
            // Share text and link both come from the cached detail.
            if (userDetail != null) {
                toShare(userDetail.share_content, userDetail.share_url);
            }
        } else if (id == R.id.layout_mygift_item) {
            presenter.getFunctionRouter().openMyGifts();
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        // Error and info messages look the same; both go to the outer view's toast.
        showToast(msg);
    }

    @Override
    public void showInfoMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        view.showToast(msg);
    }

    @Override
    public void toMyAttention() {
        view.toMyAttention();
    }

    @Override
    public void toLookedMe(UserListParam from) {

    }

    @Override
    public void toLikeMe(UserListParam from) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Adds nothing to the base key handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Every resume reloads the detail, so the counters and album are fetched again when the
        // user returns to this screen.
        super.onResume();
        AppLog.debug("onResume = refresh1");
        refreshUserInfo();
    }

    @Override
    public void updateAvatar(AvatarUploadResultP obj) {

        // Only the small image URL is used; an empty URL leaves the current avatar in place.
        if (!TextUtils.isEmpty(obj.getSmall_url())) {
            imageLoader.displayImage(obj.getSmall_url(), avatarView);
        }
    }

    @Override
    public void toMyFeedDetial(FeedParam form) {
        view.toMyFeedDetial(form);
    }

    @Override
    public void tomyFeed(FeedParam form) {
        view.tomyFeed(form);
    }

    /**
     * Call this only after showUserDetail has cached a user, because the feed id is read from that
     * detail.
     */
    public void openMyFeedDetail() {
        FeedParam from = new FeedParam();
        from.setUserId(userDetail.id);
        toMyFeedDetial(from);
    }


    @Override
    public void toShare(String shareContent, String shareUrl) {
        view.toShare(shareContent, shareUrl);
    }

    /**
     * 接收刷新广播，目前只记录日志
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked against the same refresh action the filter was registered
            // with; a match only writes a log line and does not reload the user.
            if (intent.getAction().equals(presenter.getAppController().getRefreshAction())) {
                AppLog.debug("onReceive = refresh2");
            }
        }
    }
}
