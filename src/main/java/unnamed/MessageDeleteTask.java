/*
 * Deletes the single message shown by a MessageScreen by sending an ASOM_DONE_SHORT_MESSAGE
 * request with count 1. The HTTP connection is stored in the owner and read back through
 * MessageScreen's static accessors, so the owner holds the connection state. On success the unread
 * count drops by one and an information alert leads to the owner's parent. Any failure produces an
 * error alert that leads back to the message screen, which onWorkDone also shows.
 */
package unnamed;

import java.io.IOException;

import tj.pardokht.app.LocalizedStrings;

final class MessageDeleteTask extends WorkerScreen {
	private final MessageScreen owner;

	MessageDeleteTask(MessageScreen owner, String title, String message) {
		super(title, message);
		this.owner = owner;
	}

	/**
	 * The arguments are ignored, so both soft keys stay empty whatever labels a caller passes.
	 */
	public final void setSoftKeys(String left, String right) {
		super.setSoftKeys(null, null);
	}

	protected final void onDismiss() {
	}

	public final void onWorkDone() {
		MessageScreen.getScreen(this.owner).show();
	}

	protected final BaseScreen buildNextScreen() {
		AlertScreen resultAlert;
		try {
			MessageScreen.setHttp(this.owner, new HttpPoster());
			if(!MessageScreen.getHttp(this.owner).send("http://gateway.example/monitor.php")) {
				throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);
			}

			StringBuffer header = new StringBuffer();
			header.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><request>");
			header.append("<version>2.1</version>");
			header.append("<requestNum>ASOM_DONE_SHORT_MESSAGE</requestNum>");
			header.append("<terminalNum>").append(Credentials.terminalNumber).append("</terminalNum>");
			header.append("<login>").append(Credentials.login).append("</login>");
			header.append("<password>").append(Credentials.passwordHash).append("</password>");
			header.append("<clientType>ASOMONITOR</clientType>");
			header.append("<shortMessage count='1'>");
			// The nid is the entry held by the owning message screen.
			header.append("<message nid='").append(MessageScreen.getEntry(this.owner)).append("' />");
			header.append("</shortMessage>");
			header.append("</request>");
			String request = header.toString();
			// Sizes are counted as characters divided by 1024, the same way as the other requests.
			AppSettings.kbSent += (float)request.length() / 1024.0F;
			MessageScreen.getHttp(this.owner).writeString(request);
			if(!MessageScreen.getHttp(this.owner).flush()) {
				throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
			}

			String message = MessageScreen.getHttp(this.owner).readAll();
			System.out.println(message);
			MessageScreen.getHttp(this.owner).close();
			AppSettings.kbReceived += (float)message.length() / 1024.0F;
			AppSettings.save();
			XmlNode xmlTree = new XmlNode();

			try {
				xmlTree.parse(message);
			} catch (Exception e) {
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			}

			boolean authOK;
			XmlNode resultCode;
			// A missing resultCode and a value other than "0" are both reported as an
			// authorization error.
			if(!(authOK = (resultCode = xmlTree.findByPath("response/resultCode")) == null?false:resultCode.getText().equals("0"))) {
				throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);
			}

			XmlNode news;
			// The reply must contain a message element. Its resultCode attribute "0" confirms the
			// delete, and any other value reports a failed delete.
			if((news = xmlTree.findByPath("/response/shortMessage/message")) == null) {
				throw new Exception(LocalizedStrings.MessageUnknownError[AppSettings.languageIndex]);
			}

			String result;
			if(!(result = (String)(news.toHashtable()).get("resultCode")).equals("0")) {
				throw new Exception(LocalizedStrings.MessageDeleteFailed[AppSettings.languageIndex]);
			}

			// Lowers the unread counter by exactly one, matching count='1' in the request.
			--AppSettings.shortMessage;
			resultAlert = new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageDeleteSuccess[AppSettings.languageIndex], MessageScreen.getParentScreen(this.owner));
		} catch (Exception e) {
			// The connection is closed on every error path.
			MessageScreen.getHttp(this.owner).close();
			resultAlert = new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], e.getMessage(), MessageScreen.getScreen(this.owner));
		}

		return resultAlert;
	}


}
