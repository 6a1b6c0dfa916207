/*
 * Asks the monitoring server for the current terminal states and writes them into the local
 * terminal record store. buildNextScreen posts an XML request built from Credentials and
 * AppSettings, then reads and parses the XML reply. For each terminal element in the reply it
 * calls updateTerminal, which rewrites the matching records in place. On success it refreshes the
 * owner and shows it directly. When the terminal list is empty or anything fails, it returns an
 * AlertScreen that leads back to the owner.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import tj.pardokht.app.LocalizedStrings;

public final class TerminalUpdateTask extends WorkerScreen {

	private final BaseScreen owner;
	private HttpPoster connection;

	public TerminalUpdateTask(BaseScreen main) {

		super(LocalizedStrings.TitleStatusUpdates[AppSettings.languageIndex], LocalizedStrings.MessageStatusUpdating[AppSettings.languageIndex]);
		owner = main;
		// Both soft keys are cleared, so the user has nothing to press while the request runs.
		setSoftKeys(null, null);
	}

	protected final void onDismiss() {

	}

	public final void onWorkDone() {

		owner.show();
	}

	protected final BaseScreen buildNextScreen() {

		try {
			connection = new HttpPoster();
			if(!connection.send("http://server.example/monitor.php"))
				throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);
			int i = 0;
			// The agent element is 1 when subagent terminals are enabled in the settings, and 0
			// otherwise.
			if(AppSettings.showSubagentTerminals)
				i = 1;
			String s = (new StringBuffer()).append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><request><version>2.1</version><requestNum>ASOM_SHORT_MONITOR</requestNum><terminalNum>").append(Credentials.terminalNumber).append("</terminalNum>").append("<login>").append(Credentials.login).append("</login>").append("<password>").append(Credentials.passwordHash).append("</password>").append("<clientType>ASOMONITOR</clientType>").append("<agent>").append(Integer.toString(i)).append("</agent>").append("</request>").toString();
			// Traffic is counted as characters divided by 1024, so a 512-character request adds
			// 0.5 to kbSent.
			AppSettings.kbSent += (float)s.length() / 1024F;
			connection.writeString(s);
			if(!connection.flush())
				throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
			s = connection.readAll();
			System.out.println(s);
			connection.close();
			AppSettings.kbReceived += (float)s.length() / 1024F;
			// The counters are saved right after the reply is read, so the traffic is kept even
			// when the reply then fails to parse or reports an error.
			AppSettings.save();
			XmlNode response = new XmlNode();
			try {
				response.parse(s);
			}
			catch(Exception parseError) {
				System.out.println(parseError.getMessage());
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			}
			XmlNode node = response.findByPath("response/resultCode");
			// Only a resultCode whose text is exactly 0 counts as success. A missing node falls
			// through to the authentication error below.
			boolean success = node == null ? false : node.getText().equals("0");
			if(success) {
				node = response.findByPath("response/isShortMessage");
				if(node != null)
					AppSettings.shortMessage = Integer.parseInt(node.getText());
				node = response.findByPath("response/terminals");
				if(node == null)
					throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
				Vector groups = node.getChildren();
				if(groups.size() > 0) {
					for(int j = 0; j < groups.size(); j++) {
						node = (XmlNode)groups.elementAt(j);
						Hashtable attributes = node.toHashtable();
						Vector terminals = node.getChildren();
						// Each child of a group element is one terminal, and its id, status, num
						// and sum attributes are passed on as strings.
						for(int k = 0; k < terminals.size(); k++) {
							node = (XmlNode)terminals.elementAt(k);
							attributes = node.toHashtable();
							String id = (String)attributes.get("id");
							String status = (String)attributes.get("status");
							String num = (String)attributes.get("num");
							String sum = (String)attributes.get("sum");
							updateTerminal(id, status, num, sum);
						}

					}

					// The owner is cast here, so an owner of another type raises a
					// ClassCastException and ends in the error alert.
					MonitoringScreen listScreen = (MonitoringScreen)owner;
					listScreen.refresh();
					listScreen.enterFullScreen();
					owner.show();
				}
				else
					return new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageNoUpdateData[AppSettings.languageIndex], owner);
			}
			else
				throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);
		}
		catch(Exception error) {
			// Every failure above, including the I/O exceptions thrown with localized messages,
			// becomes an alert whose text is the exception message and which returns to the owner.
			return new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], error.getMessage(), owner);
		}
		// This is reached only after terminals were processed, and by then the owner has already
		// been shown.
		return null;
	}

	private void updateTerminal(String id, String status, String num, String sum) {

		// Statuses 3 and 4 trade places before they are stored: a reply status of 3 is saved as 4
		// and 4 as 3, while other values pass unchanged.
		if(status.equals("3"))
			status = "4";
		else
		if(status.equals("4"))
			status = "3";
		try {
			// The store is created if it does not exist yet, and only the records that
			// RecordNameFilter accepts for this id are visited.
			RecordStore terminals = RecordStore.openRecordStore("tj.pardokht.app.terminals", true);
			RecordEnumeration records = terminals.enumerateRecords(new RecordNameFilter(this,id), null, false);
			ByteArrayOutputStream memb = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(memb);
			while(records.hasNextElement()) {
				int index = records.nextRecordId();
				byte bytes[] = terminals.getRecord(index);
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(bytes));
				// A record holds a UTF string, an int status and four UTF strings. The first,
				// third and fourth values are written back unchanged, while the status, num and
				// sum take the reply's values.
				String terminal = dis.readUTF();
				int _status = dis.readInt();
				String _login = dis.readUTF();
				String _password = dis.readUTF();
				String _num = dis.readUTF();
				String _sum = dis.readUTF();
				dos.writeUTF(terminal);
				// A non-numeric status throws here and is caught below, before setRecord, so that
				// record keeps its old contents.
				dos.writeInt(Integer.parseInt(status));
				dos.writeUTF(_login);
				dos.writeUTF(_password);
				dos.writeUTF(num);
				dos.writeUTF(sum);
				dos.flush();
				bytes = memb.toByteArray();
				terminals.setRecord(index, bytes, 0, bytes.length);
				memb.reset();
				memb.close();
				dos.close();
			}
			records.destroy();
			terminals.closeRecordStore();
		}
		catch(Exception e) {
			// Failures are only printed, so buildNextScreen goes on with the next terminal.
			System.out.println(e.getMessage());
		}
	}
}
