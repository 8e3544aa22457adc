/*
 * Keeps its own list of rows and the total, so callers pass the full list each time rather than
 * adding pages to it.
 */
package com.app.ui;

import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list's adapter. refresh() asks for the first page and loadMore() for the next one, while
 * fewer rows are shown than the total the last setData gave; subclasses answer through either pair
 * of hooks (requestFirstPage / requestNextPage or onRefresh / onLoadMore).
 */
public abstract class ListViewAdapter<T> extends BaseAdapter {
	/**
	 * Holds its own list: setData replaces the contents, so changes to a caller's list show only
	 * after the next setData.
	 */
	private final List<T> data = new ArrayList<T>();
	private int total = 0;

	public ListViewAdapter(ListView listView) {
	}

	/** Shows the rows; total is how many the list may hold in all (loadMore stops there). */
	public void setData(List<T> list, int total, int start) {
		data.clear();
		data.addAll(list);
		this.total = total;
		notifyDataSetChanged();
	}

	/**
	 * Also resets total to 0, so loadMore returns false until the next setData.
	 */
	public void clearData() {
		data.clear();
		total = 0;
	}

	public void clear() {
		clearData();
	}

	public List<T> getData() {
		return data;
	}

	public T getListItem(int index) {
		return data.get(index);
	}

	public T getDataItem(int position) {
		return data.get(position);
	}

	public void refresh() {
		// Both hook styles run, so a subclass is called whichever one it overrides.
		requestFirstPage();
		onRefresh();
	}

	/** Asks for the next page; false when the list holds the total already and nothing was asked. */
	public boolean loadMore() {
		// For example, 20 rows out of a total of 45 asks for more, but 45 out of 45 does not;
		// after clearData, with total 0, nothing is asked.
		if (data.size() < total) {
			requestNextPage();
			onLoadMore();
			return true;
		}
		return false;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return getDataItem(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not stay with a row across reloads.
		return position;
	}

	protected void requestFirstPage() {
	}

	protected void requestNextPage() {
	}

	protected void onRefresh() {
	}

	protected void onLoadMore() {
	}
}
