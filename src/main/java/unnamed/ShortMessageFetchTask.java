package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import tj.pardokht.app.LocalizedStrings;

/**
 * Worker task that fetches short messages from the remote server. Sends a
 * <code>ASOM_GET_SHORT_MESSAGE</code> request and, if messages are present,
 * presents them as a {@link MessageListScreen}. If there are no messages the user
 * sees an informational {@link AlertScreen}; on failure an error alert.
 */
public final class ShortMessageFetchTask extends WorkerScreen {

	private final BaseScreen parent;
	private HttpPoster connection;

	/**
	 * Creates a new short message fetch task.
	 *
	 * @param parent the screen to return to when the task is dismissed or
	 *               after displaying the result
	 */
	public ShortMessageFetchTask(BaseScreen parent) {
		super(LocalizedStrings.TitleGettingMessage[AppSettings.languageIndex],
			LocalizedStrings.MessageReceivingInProgress[AppSettings.languageIndex]);
		this.parent = parent;
		setSoftKeys(null, null);
	}

	/**
	 * Called when the worker screen is dismissed.
	 */
	protected final void onDismiss() {
	}

	/**
	 * Returns to the parent screen immediately.
	 */
	public final void onWorkDone() {
		parent.show();
	}

	/**
	 * Performs the short message fetch over the network. Parses the response
	 * XML to check for messages and creates the appropriate child screen.
	 *
	 * @return a {@link MessageListScreen} containing the messages, or an
	 *         {@link AlertScreen} for no messages or an error
	 */
	protected final BaseScreen buildNextScreen() {
		BaseScreen now = null;
		try {
			connection = new HttpPoster();
			if (connection.send("http://gateway.example/monitor.php") == false) {
				throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);
			}

			StringBuffer header = new StringBuffer();
			header.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><request>");
			header.append("<version>2.1</version>");
			header.append("<requestNum>ASOM_GET_SHORT_MESSAGE</requestNum>");
			header.append("<terminalNum>").append(Credentials.terminalNumber).append("</terminalNum>");
			header.append("<login>").append(Credentials.login).append("</login>");
			header.append("<password>").append(Credentials.passwordHash).append("</password>");
			header.append("<clientType>ASOMONITOR</clientType>");
			header.append("</request>");
			String request = header.toString();

			AppSettings.kbSent += request.length() / 1024f;

			connection.writeString(request);

			if (connection.flush() == false) {
				throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
			}

			String message = connection.readAll();

			System.out.println(message);

			connection.close();
			AppSettings.kbReceived += message.length() / 1024f;
			AppSettings.save();

			XmlNode xmlTree = new XmlNode();
			try {
				xmlTree.parse(message);
			} catch (Exception e) {
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			}

			boolean returnValue;
			XmlNode resultCode;
			if ((resultCode = xmlTree.findByPath("response/resultCode")) == null) {
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			} else {
				returnValue = resultCode == null ? false : resultCode.getText().equals("0");

				if (!returnValue) {
					throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);
				}
			}

			XmlNode shortMessage;
			if ((shortMessage = xmlTree.findByPath("response/shortMessage")) == null) {
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			} else {
				Vector children = shortMessage.getChildren();

				if (children.size() > 0) {
					Hashtable messageDetail = shortMessage.toHashtable();
					AppSettings.shortMessage = Integer.parseInt((String) messageDetail.get("count"));

					now = new MessageListScreen(LocalizedStrings.TitleMessageList[AppSettings.languageIndex], children, parent);
				} else {
					now = new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageNoNew[AppSettings.languageIndex], parent);
				}
			}

		} catch (Exception e) {
			connection.close();
			now = new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], e.getMessage(), parent);
		}

		return now;
	}

}
