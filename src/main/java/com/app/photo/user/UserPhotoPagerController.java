package com.app.photo.user;

/** The host of a UserPhotoPagerWidget: gives the album and hears of each page shown. */
public interface UserPhotoPagerController extends UserPhotoPagerView {
}
