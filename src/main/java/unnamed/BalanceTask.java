/*
 * Fetches the agent's balance. An ASOM_AUTH XML request goes to the gateway, and the reply is
 * checked for resultCode 0. Balance, overdraft, agent id and name are read into a BalanceScreen.
 * Any failure closes the connection and yields an AlertScreen leading back to backScreen. Traffic
 * counters in AppSettings grow by each request and reply and are saved.
 */
package unnamed;

import static tj.pardokht.app.LocalizedStrings.LabelBalanceAlt;
import static tj.pardokht.app.LocalizedStrings.MessageAuthError;
import static tj.pardokht.app.LocalizedStrings.MessageBalanceInProgress;
import static tj.pardokht.app.LocalizedStrings.MessageNoServerAccess;
import static tj.pardokht.app.LocalizedStrings.MessageSendError;
import static tj.pardokht.app.LocalizedStrings.MessageUnknownFormat;
import static tj.pardokht.app.LocalizedStrings.TitleError;

public final class BalanceTask
extends WorkerScreen
{
	private final BaseScreen backScreen;
	private HttpPoster       connection;

	public BalanceTask(BaseScreen returnScreen)
	{
		super(LabelBalanceAlt[AppSettings.languageIndex],
		      MessageBalanceInProgress[AppSettings.languageIndex]);
		backScreen= returnScreen;
		setSoftKeys(null, null);
	}

	protected final void onDismiss()
	{
	}

	public final void onWorkDone()
	{
		ReportsMenu screen= (ReportsMenu)backScreen;
		screen.refresh();
		screen.show();
	}

	protected final BaseScreen buildNextScreen()
	{
		BaseScreen newScreen;

		try
		{
			connection= new HttpPoster();
			// send returns false when the server cannot be reached, which becomes an IOException
			// carrying the localized no-access text.
			boolean flush= connection.send("http://gate.example/monitor.php");
			
			if(!flush)
				throw new java.io.IOException(MessageNoServerAccess[AppSettings.languageIndex]);

			final StringBuffer request= new StringBuffer();
			request.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			request.append("<request>");
			request.append("<version>").append("2.1").append("</version>");
			request.append("<requestNum>ASOM_AUTH").append("</requestNum>");
			request.append("<terminalNum>").append(Credentials.terminalNumber).append("</terminalNum>");
			request.append("<login>").append(Credentials.login).append("</login>");
			request.append("<password>").append(Credentials.passwordHash).append("</password>");
			request.append("<clientType>").append("ASOMONITOR").append("</clientType>");
			request.append("</request>");
			String clob= request.toString();
			// Characters are counted as bytes, so a 2048-character request adds 2.0 to kbSent.
			AppSettings.kbSent+= (float)clob.length() / 1024.0f;
			connection.writeString(clob);
			flush= connection.flush();

			if(!flush)
				throw new java.io.IOException(MessageSendError[AppSettings.languageIndex]);

			clob= connection.readAll();
			System.out.println(clob);	
			connection.close();
			AppSettings.kbReceived+= (float)clob.length() / 1024.0f;
			AppSettings.save();

			final XmlNode tree= new XmlNode();
			// Any parse error is swapped for the localized unknown-format message, so the alert
			// shows readable text.
			try
				{ tree.parse(clob); }
			catch(Exception ex)
				{ throw new Exception(MessageUnknownFormat[AppSettings.languageIndex]); }
			XmlNode keyBranch= tree.findByPath("response/resultCode");
			if(keyBranch == null)
				throw new Exception(MessageUnknownFormat[AppSettings.languageIndex]);

			// resultCode == 0
			flush= keyBranch != null && keyBranch.getText().equals("0");
			if(!flush)
				throw new Exception(MessageAuthError[AppSettings.languageIndex]);

			// isShortMessage is optional; when present, a non-numeric value throws into the catch
			// below.
			keyBranch= tree.findByPath("response/isShortMessage");
			if(keyBranch != null)
				AppSettings.shortMessage= Integer.parseInt(keyBranch.getText());

			keyBranch= tree.findByPath("response/balance");
			if(keyBranch == null)
				throw new Exception(MessageUnknownFormat[AppSettings.languageIndex]);
			final String balance= keyBranch.getText();

			keyBranch= tree.findByPath("response/overdraft");
			if(keyBranch == null)
			throw new Exception(MessageUnknownFormat[AppSettings.languageIndex]);
			final String overdraft= keyBranch.getText();

			keyBranch= tree.findByPath("response/info/id_agent");
			if(keyBranch == null)
			throw new Exception(MessageUnknownFormat[AppSettings.languageIndex]);
			final String identifier= keyBranch.getText();

			keyBranch= tree.findByPath("response/info/name");
			if(keyBranch == null)
			throw new Exception(MessageUnknownFormat[AppSettings.languageIndex]);
			final String accountOwner= keyBranch.getText();

			// Overdraft counts by magnitude: balance "100.5" and overdraft "-20" give 120.5. A
			// non-numeric value throws into the catch.
			final float total= Float.parseFloat(balance) + Math.abs(Float.parseFloat(overdraft));

			// BalanceScreen receives id, owner name, balance, overdraft, then the total as Float
			// text.
			final String[] summary= new String[5];
			summary[0]= identifier;
			summary[1]= accountOwner;
			summary[2]= balance;
			summary[3]= overdraft;
			summary[4]= total + "";

			// Both menu types are checked, so whichever screen opened the task has its data
			// refreshed.
			if(backScreen instanceof ReportsMenu)
			{
				ReportsMenu screen= (ReportsMenu)backScreen;
				screen.refresh();
			}
			if(backScreen instanceof MainMenuScreen)
			{
				MainMenuScreen screen= (MainMenuScreen)backScreen;
				screen.refresh();
			}

			newScreen= new BalanceScreen(getTitle(),
			                              summary,
			                              backScreen);
		}
		catch(Exception ex)
		{
			// Every failure, network or format, ends here and shows the exception message with
			// backScreen as the return target.
			connection.close();
			newScreen= new AlertScreen(TitleError[AppSettings.languageIndex],
			                           ex.getMessage(),
			                           backScreen);
			return newScreen;
		}

		return newScreen;
	}
}
