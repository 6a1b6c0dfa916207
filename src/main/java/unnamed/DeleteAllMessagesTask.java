/*
 * A worker screen that asks the server to delete all messages for the stored credentials and
 * reports the result. buildNextScreen posts an XML request and reads the reply, adds the traffic
 * to the kilobyte counters and saves settings. It then requires resultCode "0" and reads
 * StatusDelete, clearing the local message count and cache when that is "0". Every failure becomes
 * an error AlertScreen that returns to the context screen. onWorkDone refreshes and shows that
 * context screen.
 */
package unnamed;

import static tj.pardokht.app.LocalizedStrings.ButtonRemoveAll;
import static tj.pardokht.app.LocalizedStrings.MessageAllDeleted;
import static tj.pardokht.app.LocalizedStrings.MessageAuthError;
import static tj.pardokht.app.LocalizedStrings.MessageDeleteAllFailed;
import static tj.pardokht.app.LocalizedStrings.MessageDeletingAllInProgress;
import static tj.pardokht.app.LocalizedStrings.MessageNoServerAccess;
import static tj.pardokht.app.LocalizedStrings.MessageSendError;
import static tj.pardokht.app.LocalizedStrings.MessageUnknownFormat;
import static tj.pardokht.app.LocalizedStrings.TitleError;
import static tj.pardokht.app.LocalizedStrings.TitleInformation;

public final class DeleteAllMessagesTask
extends WorkerScreen
{
	private final BaseScreen returnScreen;
	private HttpPoster connection;

	public DeleteAllMessagesTask(BaseScreen contextScreen)
	{
		super(ButtonRemoveAll[AppSettings.languageIndex],
		      MessageDeletingAllInProgress[AppSettings.languageIndex]);
		returnScreen= contextScreen;
		// No soft key labels are set, and onDismiss does nothing while the request runs.
		setSoftKeys(null, null);
	}

	protected final void onDismiss()
	{
	}

	public final void onWorkDone()
	{
		// The context screen must be a ReportsMenu; any other type fails this cast.
		ReportsMenu screen= (ReportsMenu)returnScreen;
		screen.refresh();
		screen.show();
	}

	protected final BaseScreen buildNextScreen()
	{
		BaseScreen newScreen= null;

		try
		{
			connection= new HttpPoster();
			boolean flush= connection.send("http://gate.example/monitor.php");

			// A false result from send is reported as having no server access.
			if(!flush)
				throw new java.io.IOException(MessageNoServerAccess[AppSettings.languageIndex]);

			final StringBuffer request= new StringBuffer();
			request.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			request.append("<request>");
			request.append("<version>").append("2.1").append("</version>");
			request.append("<requestNum>ASOM_DELETE_ALL_MESSAGE").append("</requestNum>");
			request.append("<terminalNum>").append(Credentials.terminalNumber).append("</terminalNum>");
			request.append("<login>").append(Credentials.login).append("</login>");
			request.append("<password>").append(Credentials.passwordHash).append("</password>");
			request.append("<clientType>").append("ASOMONITOR").append("</clientType>");
			request.append("</request>");
			String clob= request.toString();
			// Counts characters, not encoded bytes, as kilobytes; a 512-character request adds
			// 0.5.
			AppSettings.kbSent+= (float)clob.length() / 1024.0f;
			connection.writeString(clob);
			flush= connection.flush();

			if(!flush)
				throw new java.io.IOException(MessageSendError[AppSettings.languageIndex]);

			clob= connection.readAll();
			System.out.println(clob);	
			connection.close();
			AppSettings.kbReceived+= (float)clob.length() / 1024.0f;
			// The counters are saved before parsing, so traffic is recorded even if the reply is
			// then rejected.
			AppSettings.save();

			final XmlNode tree= new XmlNode();
			// Any parse failure is replaced by the unknown-format message, so the user never sees
			// the parser's own text.
			try
				{ tree.parse(clob); }
			catch(Exception ex)
				{ throw new Exception(MessageUnknownFormat[AppSettings.languageIndex]); }
			XmlNode keyBranch= tree.findByPath("response/resultCode");
			if(keyBranch == null)
				throw new Exception(MessageUnknownFormat[AppSettings.languageIndex]);

			// resultCode == 0
			flush= keyBranch != null && keyBranch.getText().equals("0");
			// A nonzero resultCode is reported as an authentication error.
			if(!flush)
				throw new Exception(MessageAuthError[AppSettings.languageIndex]);

			keyBranch= tree.findByPath("response/StatusDelete");
			if(keyBranch == null)
				throw new Exception(MessageUnknownFormat[AppSettings.languageIndex]);

			flush= keyBranch != null && keyBranch.getText().equals("0");
			// Any StatusDelete other than "0" yields a failure alert, not an exception.
			if(flush)
			{
				// Only a confirmed deletion clears the local count and cached items.
				AppSettings.shortMessage= 0;
				AppSettings.cachedItems= new String[0];
				newScreen= new AlertScreen(TitleInformation[AppSettings.languageIndex],
				                           MessageAllDeleted[AppSettings.languageIndex],
				                           returnScreen);
			}
			else
			{
				// error in deleting messages
				newScreen= new AlertScreen(TitleError[AppSettings.languageIndex],
				                           MessageDeleteAllFailed[AppSettings.languageIndex],
				                           returnScreen);
			}
		}
		catch(Exception ex)
		{
			connection.close();
			// The exception's message becomes the alert text, so each throw above chooses what the
			// user reads.
			newScreen= new AlertScreen(TitleError[AppSettings.languageIndex],
			                           ex.getMessage(),
			                           returnScreen);
			return newScreen;
		}

		return newScreen;
	}
}
