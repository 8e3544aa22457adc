package com.app.photo.user;

import com.app.photo.PhotoPagerView;

/** The album pager: whose photos to show, and which one is shown. */
public interface UserPhotoPagerView extends PhotoPagerView {
}
