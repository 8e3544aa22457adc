package com.app.photo;

/** The host of a PhotoPagerWidget: gives the photos and hears of each page shown. */
public interface PhotoPagerController extends PhotoPagerView {
}
