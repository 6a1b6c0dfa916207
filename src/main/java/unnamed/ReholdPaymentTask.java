/*
 * Sends a rehold-payment request and turns the server's answer into an alert screen.
 * buildNextScreen assembles an XML request from stored credentials and the owner form's selection,
 * input field and item list, posts it, adds the traffic to stored counters, and checks the
 * response's result code. Whatever the outcome, the alert it returns leads back to the owner's
 * parent screen, which onWorkDone also shows. The screen shows no soft keys and ignores dismissal.
 */
package unnamed;

import java.io.IOException;
import tj.pardokht.app.LocalizedStrings;

/**
 * Окно отправки запроса ASOM_REHOLD_PAY на сервер
 */
final class ReholdPaymentTask extends WorkerScreen
{
	/**
	 * Form supplying the payment fields and the parent screen to return to.
	 */
	private final RepayForm   owner;
	/**
	 * Инициализация окна
	 */
	ReholdPaymentTask(RepayForm owner, String command, String title)
	{
		super(command, title);
		this.owner = owner;
	}

	/**
	 * Программные кнопки в этом окне не отображаются
	 */
	public final void setSoftKeys(String ok, String cancel)
	{
		// Both labels are always replaced by null, whatever the caller passes.
		super.setSoftKeys(null, null);
	}

	/**
	 * Обработка отмены
	 */
	protected final void onDismiss()
	{
		/* Отмена невозможна */		
	}

	/**
	 * Обработка завершения
	 */
	public final void onWorkDone()
	{
		// Goes back to the screen that opened the owner form.
		RepayForm.getParent(this.owner).show();
	}

	/**
	 * Экранирует специальные символы XML
	 */
	private static String escapeXml(Object value)
	{
		// String.valueOf turns a null value into the text "null" instead of failing.
		String text = String.valueOf(value);
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < text.length(); i++)
		{
			char ch = text.charAt(i);
			// Replaces the five XML-special characters one at a time, e.g. a<b becomes a&lt;b;
			// other characters pass through unchanged.
			switch (ch)
			{
				case '&':  buffer.append("&amp;");  break;
				case '<':  buffer.append("&lt;");   break;
				case '>':  buffer.append("&gt;");   break;
				case '"':  buffer.append("&quot;"); break;
				case '\'': buffer.append("&apos;"); break;
				default:   buffer.append(ch);
			}
		}
		return buffer.toString();
	}

	/**
	 * Отправка запроса на сервер
	 */
	protected final BaseScreen buildNextScreen()
	{
		BaseScreen result;
		// Открываем поток соединения
		HttpPoster stream = new HttpPoster();
		try
		{
			// A failed connection becomes an IOException carrying a localized message, which the
			// catch below shows to the user.
			if (!stream.send("http://gateway.example/monitor.php"))
				throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);
			
			// Отправка запроса на сервер
			String request =                 "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
            				                 "<request>" +
                                               "<version>2.1</version>" +
                                               "<requestNum>ASOM_REHOLD_PAY</requestNum>" +
                                               "<terminalNum>" + Credentials.terminalNumber + "</terminalNum>" +
                                               "<login>" + escapeXml(Credentials.login) + "</login>" +
                                               "<password>" + escapeXml(Credentials.passwordHash) + "</password>" +
                                               "<clientType>ASOMONITOR</clientType>" +
                                               "<pay>" +
                                                 "<txn_id>" + RepayForm.getItems(this.owner)[8] + "</txn_id>" +
                                                 "<prv>" + ResultCodes.codeForName(RepayForm.getChoiceGroup(this.owner).getSelectedValue()) + "</prv>" +
                                                 "<account>" + escapeXml(RepayForm.getInputField(this.owner).getText()) + "</account>" +
                                               "</pay>" +
                                             "</request>";
			// Traffic counters are kept in kilobytes as floats and are based on string length in
			// characters, not encoded bytes.
			AppSettings.kbSent += request.length() / 1024.0f;
			stream.writeString(request);
			if (!stream.flush())
				throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
			String response = stream.readAll();
			System.out.println(response);
			stream.close();
			AppSettings.kbReceived += response.length() / 1024.0f;
			// Persists the updated counters before the response is judged, so failed requests are
			// counted too.
			AppSettings.save();
			
			// Разбор ответа
			XmlNode document = new XmlNode();
			try
			{
				document.parse(response);
			}
			catch (Exception e)
			{
				// Any parse failure is replaced by a localized unknown-format message so the alert
				// shows readable text.
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			}
			XmlNode status = document.findByPath("response/resultCode");
			// Succeeds only when resultCode exists and its text is exactly "0"; a missing element
			// or any other code counts as failure.
			boolean success = (status != null ? status.getText().equals("0") : false);
			if (!success)
				throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);
			
			result = new AlertScreen(LocalizedStrings.TitleInformation[AppSettings.languageIndex], LocalizedStrings.MessageRepaymentAccepted[AppSettings.languageIndex], RepayForm.getParent(this.owner));
		}
		catch (Exception e)
		{
			stream.close();
			// The alert shows the exception's message, which for the exceptions raised above is
			// already localized.
			result = new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], e.getMessage(), RepayForm.getParent(this.owner));
		}
		return result;
	}
}
