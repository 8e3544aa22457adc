/*
 * Lists the chat users that ModelManager keeps on the device, through a private ChatAdapter.
 * refresh reads them again and hands them to the adapter, so the list changes only when refresh is
 * called. Tapping a row clears that user's unread count, reports the cleared count to
 * AccountManager.handleChat, then asks the host to open the chat. There is no presenter, and the
 * empty view's button opens the profile editor.
 */
package com.app.message.sixinlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.base.ImageLoader2;
import com.app.activity.presenter.Presenter;
import com.app.controller.AccountManager;
import com.app.model.ModelManager;
import com.app.model.dao.bean.ChatUserB;
import com.app.ui.BaseWidget;
import com.app.ui.ListViewAdapter;
import com.app.ui.WidgetView;
import com.app.util.ScreenUtils;
import com.jalbevel.main.activity.R;

import java.util.List;

/**
 * The chat list: each chat user with the last message and the unread count, read from the device
 * on refresh(). Opening a chat marks it read; an empty list offers the profile editor.
 */
public class PrivateMessageWidget extends BaseWidget {
	private PrivateMessageView view;
	private ListView listView;
	private ChatAdapter adapter;

	public PrivateMessageWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Presenter getPresenter() {
		return null;
	}

	@Override
	public void setWidgetView(WidgetView widgetView) {
		view = (PrivateMessageView) widgetView;
	}

	@Override
	protected void initView() {
		setContentView(R.layout.widget_private_message);
		listView = (ListView) findViewById(R.id.lst_message);
		// The ListView shows this empty view whenever the adapter has no rows. The profile button
		// lives inside it.
		listView.setEmptyView(findViewById(R.id.layout_nullview));
		adapter = new ChatAdapter(listView);
		listView.setAdapter(adapter);
	}

	@Override
	protected void bindListeners() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				ChatUserB user = adapter.getDataItem(position);
				// markRead returns how many messages were unread, and only a count above zero is
				// reported. For example, a user with 3 unread reports 3, and a second tap reports
				// nothing.
				int read = ModelManager.getInstance().markRead(user.id);
				if (read > 0) {
					AccountManager.getInstance().handleChat(read);
				}
				view.goChatActivity(user);
			}
		});
		findViewById(R.id.btn_null_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.toProfileEidt();
			}
		});
	}

	public void refresh() {
		List<ChatUserB> list = ModelManager.getInstance().getChatUsers();
		adapter.setData(list, list.size(), 0);
	}

	private class ChatAdapter extends ListViewAdapter<ChatUserB> {
		/**
		 * One image loader serves every row of the adapter.
		 */
		private final ImageLoader2 imageLoader = new ImageLoader2(R.drawable.avatar_default);

		ChatAdapter(ListView listView) {
			super(listView);
		}

		@Override
		public View getView(int position, View row, ViewGroup parent) {
			if (row == null) {
				// The row is inflated against the parent without attaching it, so the row layout's
				// own layout parameters apply.
				row = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_user, parent, false);
			}
			ChatUserB user = getDataItem(position);
			imageLoader.displayImage(user.avatar_url, (ImageView) row.findViewById(R.id.img_chat_avatar));
			((TextView) row.findViewById(R.id.txt_chat_name)).setText(user.nickname);
			((TextView) row.findViewById(R.id.txt_chat_content)).setText(user.last_message);
			((TextView) row.findViewById(R.id.txt_chat_time)).setText(ScreenUtils.formatTime(user.last_time));
			TextView unread = (TextView) row.findViewById(R.id.txt_chat_unread);
			unread.setText(String.valueOf(user.unread_count));
			// The badge is hidden at zero, so a reused row never shows a stale count.
			unread.setVisibility(user.unread_count > 0 ? View.VISIBLE : View.GONE);
			return row;
		}
	}
}
