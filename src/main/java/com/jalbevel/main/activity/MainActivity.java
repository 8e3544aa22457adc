/*
 * Hosts the app's four bottom tabs: feeds, recently online, private messages and the user's own
 * page. Each tab runs its own activity. The tab-change listener swaps the tab icons and refreshes
 * the unread-message badge. A local broadcast lets other screens switch tabs or refresh the badge.
 * Back presses are routed to the top activity's widget first and otherwise follow a
 * press-twice-to-exit rule. While resumed, the screen is registered with the message center so
 * chat pushes and user callbacks arrive here.
 */
package com.jalbevel.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.app.activity.YFBaseActivity;
import com.app.activity.callback.ChatCallback;
import com.app.controller.AccountManager;
import com.app.controller.AppController;
import com.app.controller.config.ConfigManager;
import com.app.model.ModelManager;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.bean.NotifiesItemB;
import com.app.msg.MessageCenter;
import com.app.msg.UserInfoCallback;
import com.app.ui.ToastManager;
import com.app.util.AppLog;

@SuppressWarnings("deprecation")
public class MainActivity extends TabActivity implements ChatCallback,UserInfoCallback{
	
	private TabHost tabHost = null;
    private TabWidget tabWidget = null;

    private View yuanfenView = null;
	private ImageView imgCursor;

	private View sixinView = null;
    private TabHost.OnTabChangeListener tabOnChangeListener;
    
    private View feedsView = null;
    private View woView = null;
    
    /**
     * Cursor positions and sizes in pixels, used by onCursorAnimationStart.
     */
    private float endCursorX=0f,startCursorX=0f,offset=0f,tabSubW=0f,cursorW=0f;

    private TextView txtBadge = null;
	private AppController appController = null;
	private TabeChangeReceiver tabReceiver = null;
	/**
	 * Window in milliseconds within which a second back press exits the app.
	 */
	private long waitTime = 2000;
	/**
	 * Time of the last back press that showed the exit toast. It starts at 0, so the first press
	 * always shows the toast.
	 */
	private long touchTime = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Obtained before onAfterCreate because that method calls init and getTabAction on it.
        appController = AccountManager.getInstance();
    	onAfterCreate(savedInstanceState);
    	ModelManager.getInstance().register(this);
    }
        
    protected void onAfterCreate(Bundle savedInstanceState) {
        feedsView = LayoutInflater.from(this).inflate(R.layout.tab_yuanfen, null);
        ((ImageView)feedsView.findViewById(R.id.img_tabIcon)).setImageResource(R.drawable.home_feeds_on);
    	
    	yuanfenView = LayoutInflater.from(this).inflate(R.layout.tab_yuanfen, null);
        ((ImageView)yuanfenView.findViewById(R.id.img_tabIcon)).setImageResource(R.drawable.home_zuijinzaixian_on);
        
    	// This tab uses the badge layout, and it is the only one with a txt_msgCount view.
    	sixinView = LayoutInflater.from(this).inflate(R.layout.tab_yuanfen_badge, null);
        ((ImageView)sixinView.findViewById(R.id.img_tabIcon)).setImageResource(R.drawable.home_sixin_on);
        
        txtBadge = (TextView)sixinView.findViewById(R.id.txt_msgCount);
        
        woView = LayoutInflater.from(this).inflate(R.layout.tab_yuanfen, null);
        ((ImageView)woView.findViewById(R.id.img_tabIcon)).setImageResource(R.drawable.home_me_on);

        tabHost = getTabHost();

        // Tab ids "0" to "3" must match both the onTabChanged checks and the index cases in
        // setTabIcon.
        tabHost.addTab(tabHost
                .newTabSpec("0")
                .setIndicator(feedsView)
                .setContent(new Intent(this,UsersFeedsActivity.class)));
        tabHost.addTab(tabHost
                .newTabSpec("1")
                .setIndicator(yuanfenView)
                .setContent(new Intent(this,YuanFenActivity.class)));
        tabHost.addTab(tabHost
                .newTabSpec("2")
                .setIndicator(sixinView)
                .setContent(new Intent(this,MessageActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("3").setIndicator(woView)
                .setContent(new Intent(this, UserMainActivity.class)));
        
        tabWidget = tabHost.getTabWidget();
        
        // The listener is attached before the first tab is selected.
        addViewAction();
        setCurrTab(0);
        appController.init();
        ConfigManager.getInstance().load();
        tabReceiver = new TabeChangeReceiver();  
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter timeIntentFilter = new IntentFilter();
        // The action name comes from the controller, so senders must use getTabAction for the
        // receiver to match.
        timeIntentFilter.addAction(appController.getTabAction());
        broadcastManager.registerReceiver(tabReceiver, timeIntentFilter);
        
    }

    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Guards the case where onAfterCreate never reached the point of creating the receiver.
		if(tabReceiver != null)
			LocalBroadcastManager.getInstance(this).unregisterReceiver(tabReceiver);
	}

	@Override
    protected void onPause() {
    	super.onPause();
    	// Registration is paired with onResume, so message callbacks only arrive while this screen
    	// is in the foreground.
    	MessageCenter.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	setUnReadMessageBadge();
    	MessageCenter.getInstance().register(this);
    }

    protected void addViewAction() {
        tabOnChangeListener = new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Every tab except "2" refreshes the badge. Tab "3" also notifies the controller
                // before its icon changes.
                if (tabId.equals("0")) {
                    setCurrTabIcon(0,false);
                    setUnReadMessageBadge();
                } else if (tabId.equals("1")) {
                    setCurrTabIcon(1,false);
                    setUnReadMessageBadge();
                } else if (tabId.equals("2")) {
                    setCurrTabIcon(2,false);
                } else if (tabId.equals("3")) {
                	appController.onTabSwitched();
                    setCurrTabIcon(3,false);
                    setUnReadMessageBadge();
                }
            }
        };
        tabHost.setOnTabChangedListener(tabOnChangeListener);
    }
    
    /**
     * Marks the tab at index as focused and every other tab child as unfocused. The flag argument
     * is not read.
     */
    private void setCurrTabIcon(int index, boolean flag){
    	onCursorAnimationStart(index);
    	for(int i=0;i<tabWidget.getChildCount();i++){
    		if(i==index){
    			setTabIcon(i,true);
    		}
    		else{
    			setTabIcon(i,false);
    		}
    	}
    }
    
    private void setCurrTab(int position){
    	tabHost.setCurrentTab(position);
    	setCurrTabIcon(position, true);
    }
    
    private void clearMsgBadge() {
		txtBadge.setText("");
    	txtBadge.setVisibility(View.GONE);
    }
    
    @SuppressLint("ResourceAsColor")
	private void setTabIcon(int index,boolean isFocus){
    	
    	// Indices outside 0 to 3 match no case below, so the icon is left unchanged.
    	ImageView tabIcon = (ImageView)tabHost.getTabWidget().getChildAt(index).findViewById(R.id.img_tabIcon);
    	
    	switch(index){
    	case 0:
    		if(isFocus)
    			tabIcon.setImageResource(R.drawable.home_feeds_ok);
    		else
    			tabIcon.setImageResource(R.drawable.home_feeds_on);
    		break;
    	case 1:
    		if(isFocus)
    			tabIcon.setImageResource(R.drawable.home_zuijinzaixian_ok);
    		else
    			tabIcon.setImageResource(R.drawable.home_zuijinzaixian_on);
    		break;
    	case 2:
    		if(isFocus)
    			tabIcon.setImageResource(R.drawable.home_sixin_ok);
    		else
    			tabIcon.setImageResource(R.drawable.home_sixin_on);
    		break;
    	case 3:
    		
    		if(isFocus)
    			tabIcon.setImageResource(R.drawable.home_me_ok);
    		else
    			tabIcon.setImageResource(R.drawable.home_me_on);
    		break;   		
    	}
    	
     }
    
    private void onCursorAnimationStart(int index){		
 		try {
 			if(tabWidget!=null){
 				endCursorX=offset+index*tabSubW;
 			}
 			TranslateAnimation translateAnimation=new TranslateAnimation(startCursorX, endCursorX, 0, 0);
 			translateAnimation.setFillAfter(true); 
 			translateAnimation.setDuration(200);
 			startCursorX=endCursorX;
 		} catch (Exception e) {
 			e.printStackTrace();
		}
 	}
    
	private void showToast(String msg) {
		 ToastManager.getInstance().show(this, msg,R.layout.toast_msg,R.id.txt_toast_message);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = false;
		// Only back-key down events are taken here. Every other event, including back-key up, goes
		// to the default dispatch.
		if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			Activity act = appController.getTopActivity();
			if(act instanceof YFBaseActivity){
				YFBaseActivity yact=(YFBaseActivity)act;
				// If the top screen's widget does not consume the key, the press counts toward
				// exiting. For example, a widget that returns true keeps the app open.
				if( !yact.onKeyDownWidget(event.getKeyCode(), event)){
					exit();
				}
			}else{
				exit();
			}
			// Back-key down is always reported as handled, so the default back handling never runs
			// for it.
			handled = true;
		}else{
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}
	
    private void exit(){
    	long currentTime = System.currentTimeMillis();
		// Example: with touchTime 10000, a press at 11000 differs by 1000, which is under 2000, so
		// the app exits. A press at 13000 instead shows the toast and becomes the new touchTime.
		if((currentTime-touchTime)>=waitTime){
			ToastManager.getInstance().show(this, R.string.app_exit);
			touchTime=currentTime;
		}else{
			appController.exitApp();
		}
    }

	@Override
	public void netUnable() {
	}

	
	@Override
	public void netUnablePrompt() {
	}

	@Override
	public void startRequestData() {
	}

	public void showRollTip(NotifiesItemB notify){
	}
	

	
	private void setUnReadMessageBadge() {
		// 总未读消息数
		int count = appController.getUnreadCount();
		// The count is capped at 99 so the badge never shows more than two digits. For example,
		// 150 is shown as "99" on the large background, 5 as "5" on the small one, and 0 clears
		// the badge.
		if(count > 99)count = 99;
		if(count > 9){
			txtBadge.setText(Integer.toString(count));
			txtBadge.setBackgroundResource(R.drawable.msg_badge_bg_large);
			txtBadge.setVisibility(View.VISIBLE);
		}else if(count > 0){
			txtBadge.setText(Integer.toString(count));
			txtBadge.setBackgroundResource(R.drawable.msg_badge_bg);
			txtBadge.setVisibility(View.VISIBLE);
		}else{
			clearMsgBadge();
		}
	}


		@Override
	   public void requestDataFail(String msg) {
	    if(TextUtils.isEmpty(msg)){
	    	ToastManager.getInstance().show(this,  
	    			R.string.error_request_fail);
	    }else{
	    	ToastManager.getInstance().show(this,  
	    			msg);
	    }
	    
	   }
	   @Override
	public void requestDataFinish() {
		   
	    }
	
	
	public void showPayFiald(NotifiesItemB notify){
		
	}

	@Override
	public void chat(MChatB push) {
		AppLog.log("");
		// Only a push that was not accepted triggers the controller's chat handling.
		if(!push.accepted){
			appController.handleChat(0);
		}
	}

	@Override
	public void user(ChatUserB user) {
		
	}
	
   private class TabeChangeReceiver extends BroadcastReceiver {
      @Override
	  public void onReceive(Context context, Intent intent) {
         String action = intent.getAction();  
         if (action.equals(appController.getTabAction())){
        	// A tabIndex of 0 or more switches tabs. The readMessageCount extra is checked only
        	// when tabIndex is absent or negative.
        	int tabIndex = intent.getIntExtra("tabIndex", -1);
        	if(tabIndex > -1){
        		setCurrTab(tabIndex);
        	}else{
        		int readCount = intent.getIntExtra("readMessageCount", -1);
        		if(readCount > -1){
        			setUnReadMessageBadge();
        		}
        	}
         }
      }  
   }
}
