/*
 * Lists messages from a vector of XmlNode elements, one MessageItem per node, in vector order. A
 * node whose nid appears in AppSettings.cachedItems is built with the flag set. Key -5, or a tap
 * without dragging, opens MessageScreen for the focused row, and MessageScreen calls reloadItems
 * on return so the flags reflect the entries it cached. Dismissing refreshes a MessagesMenu parent
 * before showing it.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class MessageListScreen extends ScrollableList {
	private BaseScreen parent;
	private Vector newsData;
	
	public MessageListScreen(String screenTitle, Vector messages, BaseScreen previous) {
		parent = previous;
		newsData = messages;
		setTitle(screenTitle);
		setSoftKeys(Labels.labelBack, Labels.labelRead);
		clearItems();
		for(int j = 0; j < newsData.size(); j++) {
			XmlNode xmlnode;
			xmlnode = (XmlNode)newsData.elementAt(j);
			Hashtable hashtable = xmlnode.toHashtable();
			String nid = (String)hashtable.get("nid");
			boolean not_read = false;
			// Each node must carry a nid, or equals is called on null; a nid listed twice in
			// cachedItems still only sets the flag.
			for(int k = 0; k < AppSettings.cachedItems.length; k++) {
				if(nid.equals(AppSettings.cachedItems[k])) {
					not_read = true;
				}
			}

			String title = (String)hashtable.get("title");
			String date = (String)hashtable.get("dt");
			String body = (String)hashtable.get("body");
			addItem(new MessageItem(this, nid, title, date, body, not_read));
		}
	}

	/**
	 * Does the same rebuild as the constructor, from the vector kept at construction, so the flags
	 * pick up the current cachedItems.
	 */
	public final void reloadItems() {
		clearItems();
		for(int i = 0; i < newsData.size(); i++) {
			XmlNode xmlnode;
			xmlnode = (XmlNode)newsData.elementAt(i);
			Hashtable hashtable = xmlnode.toHashtable();
			String nid = (String)hashtable.get("nid");
			boolean not_read = false;
			for(int j = 0; j < AppSettings.cachedItems.length; j++) {
				if(nid.equals(AppSettings.cachedItems[j])) {
					not_read = true;
				}
			}

			String title = (String)hashtable.get("title");
			String date = (String)hashtable.get("dt");
			String body = (String)hashtable.get("body");
			addItem(new MessageItem(this, nid, title, date, body, not_read));
		}
	}
	
	protected final void onPointerReleased(int i, int j) {
		super.onPointerReleased(i, j);
		if(dragging == false)
			onKeyPressed(-5);
	}
	
	protected final void onKeyPressed(int i) {
		super.onKeyPressed(i);
		if(i == -5)
				onSelect();
	}

	protected final void onSelect() {
		MessageItem item = (MessageItem)getItem(getSelectedIndex());
		(new MessageScreen(item.nid, item.title, item.body, this)).show();
	}

	protected final void onDismiss() {
		if(parent instanceof MessagesMenu) {
			MessagesMenu menu = (MessagesMenu)parent;
			menu.refresh();
			// The title becomes the localized label followed by AppSettings.shortMessage in
			// parentheses.
			menu.setTitle(LocalizedStrings.TitleMessagesAlt[AppSettings.languageIndex] + " (" + AppSettings.shortMessage + ")");
		}
		parent.show();
	}
}
