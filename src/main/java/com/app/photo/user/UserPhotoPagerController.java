package com.app.photo.user;

import com.app.photo.PhotoPagerController;

/** The host of a UserPhotoPagerWidget: gives the album and hears of each page shown. */
public interface UserPhotoPagerController extends PhotoPagerController {
}
