/*
 * Server answer to a feeds request; UserFeedsPresenter appends feeds and keeps its paging state
 * from it.
 */
package com.app.model.protocol;

import java.util.ArrayList;
import java.util.List;

import com.app.model.protocol.bean.FeedsB;

/** One page of feeds, newest first; total_entries counts them all. */
public class UserFeedsP extends BaseProtocol {
	private static final long serialVersionUID = 1L;
	public List<FeedsB> feeds = new ArrayList<FeedsB>();
	public int total_entries;
	/**
	 * Kept as the presenter's page, so the next request asks for current_page + 1.
	 */
	public int current_page;
}
