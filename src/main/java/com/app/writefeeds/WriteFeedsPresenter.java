/*
 * Drives a feed-publishing screen: it publishes a feed through the shared RequestManager and finds
 * the user's position so the view can show it. requestAddress either goes straight to
 * requestPosition or first fetches coordinates with an AddressRequest, stores them on AppModel,
 * and then calls requestPosition. Each request starts with view.startRequestData. Each callback
 * that handles a result calls view.requestDataFinish before it reports success or failure.
 * checkGpsEnabled stands apart: it returns whether GPS is on and, when it is off, offers a dialog
 * that leads to settings.
 */
package com.app.writefeeds;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;

import com.app.activity.presenter.Presenter;
import com.app.controller.AccountManager;
import com.app.controller.DataCallback;
import com.app.controller.RequestManager;
import com.app.model.AddressRequest;
import com.app.model.AppModel;
import com.app.model.FeedsRequest;
import com.app.model.protocol.bean.FeedsB;
import com.app.model.protocol.bean.MyPositionB;
import com.app.ui.WidgetView;
import com.base.module.R;

public class WriteFeedsPresenter extends Presenter {

	private UserInfoCallback view = null;
	private RequestManager requestManager;
	private DataCallback<FeedsB> feedsCallback = null;
	private DataCallback<MyPositionB> positionCallback = null;
	/**
	 * Created once, in the first publishFeed, and reused by every later publish; the
	 * AddressRequest, in contrast, is rebuilt on each requestAddress call.
	 */
	private FeedsRequest feedsRequest = null;
	private DataCallback<String[]> addressCallback = null;
	private AddressRequest addressRequest = null;

	public WriteFeedsPresenter(UserInfoCallback view) {
		super();
		this.view = view;
		// Taken from AccountManager once, at construction, and used for both the feed request and
		// the position request.
		requestManager = AccountManager.getRequestManager();
	}

	@Override
	public void init() {
	}

	@Override
	public WidgetView getView() {
		return view;
	}

	/**
	 * Returns at once; the server's answer comes later to the callback built below, which replaces
	 * any callback left from an earlier publish.
	 */
	public void publishFeed(String reason,String location) {
		view.startRequestData();
		if (feedsRequest == null) {
			feedsRequest = new FeedsRequest() {
			};
		}
		feedsCallback = new DataCallback<FeedsB>() {
			public void dataCallback(FeedsB obj) {
				super.dataCallback(obj);

				view.requestDataFinish();
				// The error code is read only when checkResult passes; if it fails, progress is
				// still ended but neither postSuccess nor requestDataFail is called.
				if (checkResult(obj, false)) {

					if (obj.getError() == obj.ErrorNone) {

						view.postSuccess(obj);

					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			};
		};
		requestManager.publishFeeds(feedsCallback, reason,location, feedsRequest);
	}

	/**
	 * Asks the server for the user's position and keeps the result on the saved user as the
	 * is_position flag, written through saveUser on both outcomes.
	 */
	public void requestPosition() {
		view.startRequestData();

		positionCallback = new DataCallback<MyPositionB>() {
			public void dataCallback(MyPositionB obj) {
				super.dataCallback(obj);
				view.requestDataFinish();
				if (checkResult(obj, false)) {
					if (obj.getError() == obj.ErrorNone) {
						// On success the user is flagged as positioned and saved before the
						// location is handed to the view.
						AppModel.getInstance().getUser()
								.setIs_position(true);
						AppModel.getInstance().saveUser();
						view.showLocation(obj.location);
					} else {
						view.requestDataFail(obj.getError_reason());//显示提示语

						// On failure the flag is cleared and saved as well, and showLocation
						// receives null instead of a location.
						AppModel.getInstance().getUser().setIs_position(false);
						AppModel.getInstance().saveUser();
						view.showLocation(null);
					}
				}
			};
		};
		requestManager.requestMyPosition(positionCallback);
	}
	

	/**
	 * The returned value is the GPS provider state at call time and does not wait for the dialog;
	 * the dialog appears only when GPS is off, and its button calls view.toSetting.
	 */
	public boolean checkGpsEnabled() {
		String message = "";
		LocationManager manager = (LocationManager) view.getActivity()
				.getSystemService(Context.LOCATION_SERVICE);
		boolean gpsEnabled = manager
				.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
		if (!gpsEnabled) {
			new AlertDialog.Builder(view.getActivity())
					.setMessage(
							AppModel.getInstance().getApplication().getResources()
									.getString(R.string.tips_open_gps_meg)
									+ message)
					.setPositiveButton(
							view.getActivity()
									.getResources()
									.getString(R.string.tips_open_gps),
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int which) {
									view.toSetting();
								}
							}).show();
		}
		return gpsEnabled;
	}


	public void requestAddress() {
		// 已有坐标时直接请求位置，否则先获取地址
		if (!AppModel.getInstance().latitude.equals("")) {
			requestPosition();
		} else {
			view.startRequestData();
			addressRequest = new AddressRequest(
					AppModel.getInstance().getContext());

			addressCallback = new DataCallback<String[]>() {
				public void dataCallback(String[] obj) {
					if(obj!=null){
						// The array is read as latitude at index 0 and longitude at index 1; both
						// are stored on AppModel, and the whole array is passed to setLocation
						// before requestPosition runs.
						AppModel.getInstance().latitude = obj[0];
						AppModel.getInstance().longitude = obj[1];	
						AppModel.getInstance().setLocation(obj);
						requestPosition();
					}else{
						// A null result ends the progress and stops here with a toast; no position
						// request is made.
						view.requestDataFinish();
						view.showsToast(view.getActivity().getResources().getString(R.string.tips_open_gps_fail));
					}
				};
			};
			addressRequest.request(addressCallback);
		}

	}
	

}
