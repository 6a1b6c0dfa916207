/*
 * Requests the terminal list from the server and rebuilds the local terminal record store from the
 * reply. buildNextScreen posts an ASOM_LIST_TERMINAL XML request and adds sent and received
 * kilobytes to AppSettings. It then parses the reply, checks resultCode, updates the short message
 * count, and replaces the stored terminals with one record per returned terminal. It returns a
 * MonitoringScreen or an information alert on success, and an error alert with the exception
 * message on any failure. onWorkDone shows the parent again.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import tj.pardokht.app.LocalizedStrings;

public final class TerminalListTask extends WorkerScreen {
	private HttpPoster connection;
	private final BaseScreen parent;

	public TerminalListTask(BaseScreen parent) {
		super(LocalizedStrings.ButtonLoadTerminals[AppSettings.languageIndex], LocalizedStrings.MessageLoadingTerminals[AppSettings.languageIndex]);
		this.parent = parent;
		this.setSoftKeys(null, null);
	}

	protected final void onDismiss() {
	}

	public final void onWorkDone() {
		this.parent.show();
	}

	protected final BaseScreen buildNextScreen() {
		Object currentScreen = null;

		ScrollableList resultAlert;
		try {
			this.connection = new HttpPoster();
			if(!this.connection.send("http://gateway.example/monitor.php")) {
				throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);
			}

			// The agent element is 1 when subagent terminals are enabled in settings and 0
			// otherwise.
			int isAgentRequest = 0;
			if(AppSettings.showSubagentTerminals) {
				isAgentRequest = 1;
			}

			StringBuffer header = new StringBuffer();
			header.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><request>");
			header.append("<version>2.1</version>");
			header.append("<requestNum>ASOM_LIST_TERMINAL</requestNum>");
			header.append("<terminalNum>").append(Credentials.terminalNumber).append("</terminalNum>");
			header.append("<login>").append(Credentials.login).append("</login>");
			header.append("<password>").append(Credentials.passwordHash).append("</password>");
			header.append("<clientType>ASOMONITOR</clientType>");
			header.append("<agent>").append(Integer.toString(isAgentRequest)).append("</agent>");
			header.append("</request>");
			String request = header.toString();
			// Counts traffic as characters/1024, e.g. a 2048-character request adds 2.0; totals
			// are saved after the reply is read.
			AppSettings.kbSent += (float)request.length() / 1024.0F;
			this.connection.writeString(request);
			if(!this.connection.flush()) {
				throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
			}

			String message = this.connection.readAll();
			System.out.println(message);
			this.connection.close();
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
			if((resultCode = xmlTree.findByPath("response/resultCode")) == null) {
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			}

			// Only a resultCode text of exactly "0" passes; any other value is reported as an
			// authentication error.
			authOK = resultCode == null?false:resultCode.getText().equals("0");
			if(!authOK) {
				throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);
			}

			XmlNode shortMessageNode;
			// isShortMessage is optional. When present, its integer text becomes the stored count
			// and a MainMenuScreen parent is refreshed; a non-numeric value throws and ends in the
			// error alert.
			if((shortMessageNode = xmlTree.findByPath("response/isShortMessage")) != null) {
				int shortMessageCount = Integer.parseInt(shortMessageNode.getText());
				AppSettings.shortMessage = shortMessageCount;
				if(this.parent instanceof MainMenuScreen) {
					((MainMenuScreen)this.parent).refresh();
				}
			}

			XmlNode terminalNode;
			if((terminalNode = xmlTree.findByPath("response/terminal")) == null) {
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			}

			Vector terminalList;
			// Old records are deleted only when at least one terminal is listed, so an empty list
			// keeps the previously stored terminals and shows the no-terminals alert.
			if((terminalList = terminalNode.getChildren()).size() > 0) {
				clearTerminals();

				for(int i = 0; i < terminalList.size(); ++i) {
					XmlNode tempTerminal;
					// The id and agent come from the node's toHashtable entries, and the name from
					// its text.
					Hashtable tempHash = (tempTerminal = (XmlNode)terminalList.elementAt(i)).toHashtable();
					String tempID = (String)tempHash.get("id");
					String tempName = tempTerminal.getText();
					String tempAgent = (String)tempHash.get("agent");

					try {
						// Record layout in write order: agent (UTF), int 1, id, name, then two "0"
						// strings. Any reader of this store must use the same order.
						ByteArrayOutputStream tempBaos;
						DataOutputStream tempDos;
						byte[] tempData;
						RecordStore tempRS;
						(tempDos = new DataOutputStream(tempBaos = new ByteArrayOutputStream())).writeUTF(tempAgent);
						tempDos.writeInt(1);
						tempDos.writeUTF(tempID);
						tempDos.writeUTF(tempName);
						tempDos.writeUTF("0");
						tempDos.writeUTF("0");
						tempDos.flush();
						tempData = tempBaos.toByteArray();
						(tempRS = RecordStore.openRecordStore("tj.pardokht.app.terminals", true)).addRecord(tempData, 0, tempData.length);
						// The store is opened, created if missing, appended to and closed
						// separately for each terminal.
						tempRS.closeRecordStore();
						tempBaos.reset();
						tempBaos.close();
						tempDos.close();
					} catch (Exception e) {
						// A failed terminal is only printed, and the loop goes on to store the
						// rest.
						System.out.println(e.getMessage());
					}
				}

				// When started from the main menu, success opens the monitoring screen directly;
				// from any other parent it shows a loaded-terminals alert.
				if(this.parent instanceof MainMenuScreen) {
					resultAlert = new MonitoringScreen(LocalizedStrings.MonitoringPair[AppSettings.languageIndex], this.parent);
				} else {
					resultAlert = new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageTerminalsLoaded[AppSettings.languageIndex], this.parent);
				}
			} else {
				resultAlert = new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageNoTerminalsToLoad[AppSettings.languageIndex], this.parent);
			}
		} catch (Exception e) {
			// Every failure, including bad format, auth and parse errors, ends here with an alert
			// titled as an error and showing the exception message.
			this.connection.close();
			resultAlert = new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], e.getMessage(), this.parent);
		}

		return resultAlert;
	}

	/**
	 * Deletes every record in the terminal store, creating the store if absent. Exceptions are
	 * discarded, so a partly failed delete leaves the remaining records, and the caller still
	 * appends new ones.
	 */
	private static void clearTerminals() {
		RecordStore tempRS = null;

		try {
			tempRS = RecordStore.openRecordStore("tj.pardokht.app.terminals", true);
			RecordEnumeration tempRE = tempRS.enumerateRecords(null, null, false);

			while(tempRE.hasNextElement()) {
				tempRS.deleteRecord(tempRE.nextRecordId());
			}

			tempRE.destroy();
			tempRS.closeRecordStore();
		} catch (Exception e) {
		}

	}
}
