/*
 * Adapts a Message_View: an item's state is the notification icon id for its position, and reload
 * sets the session page to pageIndex before giving the session the view's items.
 */
package com.MitaZa.Virnauta;

import com.MitaZa.Common.CustomActivity.ItemStateSource;

final class MessageViewHandler
    implements ItemStateSource {

    MessageViewHandler(Message_View messageView)
    {
        view = messageView;
    }

    @Override
    public final int getItemState(int i)
    {
        return view.getResourceIds().getNotificationIcon(i);
    }

    @Override
    public final void reload()
    {
        view.getSession().setPage(view.pageIndex);
        view.getSession().setItems(view.getItems());
    }

    final Message_View view;
}
