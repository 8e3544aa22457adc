/*
 * Picks the freshest cached location across all enabled providers without asking for a new fix. It
 * answers synchronously through the callback, as strings.
 */
package com.app.model;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.app.controller.DataCallback;

/** The device's position: the newest last known location of its enabled providers. */
public class AddressRequest {
	private final Context context;

	public AddressRequest(Context context) {
		this.context = context;
	}

	/** Answers {latitude, longitude}, or null when the device knows no location. */
	public void request(DataCallback<String[]> callback) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location best = null;
		for (String provider : manager.getProviders(true)) {
			Location l = manager.getLastKnownLocation(provider);
			// A fix with a later time wins. For example, a fix with time 2000 replaces one with
			// time 1000.
			if (l != null && (best == null || l.getTime() > best.getTime())) {
				best = l;
			}
		}
		// Coordinates are decimal strings in {latitude, longitude} order, which is the shape
		// AppModel.setLocation reads.
		callback.dataCallback(best == null ? null
				: new String[] { String.valueOf(best.getLatitude()), String.valueOf(best.getLongitude()) });
	}
}
