/*
 * Lets the user pick a stored terminal and an action (restart or shutdown) and hands both to
 * TerminalCommandTask. The constructor loads "[id] - name" lines from the terminals record store
 * into terminalEntries. It then builds the terminal group as a placeholder followed by those
 * lines, and the action group as placeholder, restart and shutdown. onSelect rejects a placeholder
 * in either group with an alert. Otherwise it records itself in screen and shows the task. Static
 * accessors expose screen and both groups to other classes in the package.
 */
package unnamed;

import static tj.pardokht.app.LocalizedStrings.ActionRestartTerminal;
import static tj.pardokht.app.LocalizedStrings.ActionShutdownTerminal;
import static tj.pardokht.app.LocalizedStrings.ButtonRun;
import static tj.pardokht.app.LocalizedStrings.ButtonSelectFifth;
import static tj.pardokht.app.LocalizedStrings.LabelAction;
import static tj.pardokht.app.LocalizedStrings.LabelTerminalControl;
import static tj.pardokht.app.LocalizedStrings.MessageFillAllFields;
import static tj.pardokht.app.LocalizedStrings.MessageSendingInProgress;
import static tj.pardokht.app.LocalizedStrings.TitleInformation;
import static tj.pardokht.app.LocalizedStrings.TitleTerminalControl;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import tj.pardokht.app.Labels;

public final class TerminalControlForm
extends ScrollableList
{
	private final BaseScreen backScreen;
	private RadioChoiceItem terminalChoice;
	private RadioChoiceItem settingsForm;
	private Vector terminalEntries= new Vector();
	/**
	 * Null until the first onSelect sets it to this. screenOf returns whatever it holds.
	 */
	private TerminalControlForm screen;

	public TerminalControlForm(String title, BaseScreen returnScreen)
	{
		super();

		setTitle(title);
		setSoftKeys(Labels.labelBack, ButtonRun[AppSettings.languageIndex]);
		backScreen= returnScreen;

		terminalChoice= new RadioChoiceItem();
		terminalChoice.setLabel(LabelTerminalControl[AppSettings.languageIndex]);
		terminalChoice.appendChoice(ButtonSelectFifth[AppSettings.languageIndex]);

		// Must run before the loop below, which reads terminalEntries to fill the choice group.
		loadTerminals();

		for(int i= 0; i < terminalEntries.size(); i++)
		{
			final String entry= (String)terminalEntries.elementAt(i);
			terminalChoice.appendChoice(entry);
		}
		addItem(terminalChoice);

		settingsForm= new RadioChoiceItem();
		settingsForm.setLabel(LabelAction[AppSettings.languageIndex]);
		settingsForm.appendChoice(ButtonSelectFifth[AppSettings.languageIndex]);
		settingsForm.appendChoice(ActionRestartTerminal[AppSettings.languageIndex]);
		settingsForm.appendChoice(ActionShutdownTerminal[AppSettings.languageIndex]);
		addItem(settingsForm);
	}

	protected final void onSelect()
	{
		screen= this;
		// Validation compares displayed text with the placeholder text, not the selected index.
		if(terminalChoice.getSelectedValue().equals(ButtonSelectFifth[AppSettings.languageIndex]) ||
		   settingsForm.getSelectedValue().equals(ButtonSelectFifth[AppSettings.languageIndex]))
		{
			AlertScreen view= new AlertScreen(TitleInformation[AppSettings.languageIndex],
			                                  MessageFillAllFields[AppSettings.languageIndex],
			                                  this);
			view.show();
		}
		else
		{
			// Only reached with a real terminal and action selected. The task receives this form
			// and reads the selections through the accessors.
			TerminalCommandTask view= new TerminalCommandTask(this,
			                                                  TitleTerminalControl[AppSettings.languageIndex],
			                                                  MessageSendingInProgress[AppSettings.languageIndex]);
			view.show();
		}
	}

	protected final void onDismiss()
	{
		backScreen.show();
	}

	// Fills terminalEntries with "[id] - name" lines from the terminals record store.
	private void loadTerminals()
	{
		try
		{
			RecordStore store= null;
			RecordEnumeration pendingList;
			DataInputStream stream= null;
			try
			{
				// Passing true creates the store if it does not exist, so a first run yields an
				// empty list instead of an error.
				store= RecordStore.openRecordStore("tj.pardokht.app.terminals", true);
				RecordOrderComparator comparator= new RecordOrderComparator(this);
				if(AppSettings.showSubagentTerminals)
				{
					// Without a filter, every stored terminal is listed. Otherwise
					// TerminalControlRecordFilter keeps only records whose first UTF field equals
					// InfoStore.agentId.
					pendingList= store.enumerateRecords(null, comparator, false);
				}
				else
				{
					pendingList= store.enumerateRecords(new TerminalControlRecordFilter(this, InfoStore.agentId), comparator, false);
				}

				// Clears any earlier lines so a reload does not duplicate them.
				terminalEntries.setSize(0);

				while(pendingList.hasNextElement())
				{
					final int id= pendingList.nextRecordId();
					stream= new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));

					// Record layout is a UTF key, an int, a UTF id and a UTF name. The first two
					// are read only to move past them. For example, id "105" and name "Main" give
					// "[105] - Main".
					stream.readUTF();
					stream.readInt();

					final String clone= stream.readUTF();
					final String moniker= stream.readUTF();
					final String entry= "[" + clone + "] - " + moniker;

					terminalEntries.addElement(entry);
				}

				pendingList.destroy();
				// Any exception is swallowed. The terminal group then holds only the placeholder
				// and whatever lines were read before the failure.
				store.closeRecordStore();
			}
			catch(RecordStoreException ouch)
			{
			}
			stream.close();
		}
		catch(Exception ex)
		{
		}
	}

	// Accessors used by the helper classes of this screen
	static TerminalControlForm screenOf(TerminalControlForm list)
	{
		return list.screen;
	}

	static RadioChoiceItem settingsFormOf(TerminalControlForm list)
	{
		return list.settingsForm;
	}

	static RadioChoiceItem terminalChoiceOf(TerminalControlForm list)
	{
		return list.terminalChoice;
	}
}
