package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import tj.pardokht.app.LocalizedStrings;

final class BankHistoryTask extends WorkerScreen {
	/**
	 * Ссылка на контроллер.
	 */
	private final BankHistoryForm controller;

	/**
	 * 
	 * @param owner владелец.
	 */
	BankHistoryTask(BankHistoryForm owner, String title, String message) {
		super(title, message);
		this.controller = owner;
	}

	public final void setSoftKeys(String softKey1, String softKey2) {
		super.setSoftKeys(null, null);
	}

	protected final void onDismiss() {
		
	}

	public final void onWorkDone() {
		// Переходим на следующую страницу.
		BankHistoryForm.getTargetForm(controller).show();
	}

	/**
	 * Блок действий для выполнения асинхронного задания.
	 * <p>
	 * Возвращает страницу для отображения результата задания.
	 */
	protected final BaseScreen buildNextScreen() {
		// Для хранения конечной страницы.
		ScrollableList page = null;

		try {
			BankHistoryForm.setConnection(controller, new HttpPoster());

			// Пытаемся открыть соединение с удаленным сервером.
			if (!BankHistoryForm.getConnection(controller).send("http://gateway.example/monitor.php")) {
				throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);
			}

			// Формируем строку запроса.
			StringBuffer buffer = new StringBuffer();
			buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
					+ "<request>" + "<version>2.1</version>"

							+ "<requestNum>ASOM_HISTORY_BANK</requestNum>"
							+ "<terminalNum>"
							+ Credentials.terminalNumber
							+ "</terminalNum>"

							+ "<login>" + Credentials.login + "</login>"
							+ "<password>" + Credentials.passwordHash + "</password>"

							+ "<clientType>ASOMONITOR</clientType>"
							+ "<inDate>"
							+ BankHistoryForm.getDateItem(controller).getText()
							+ "</inDate>"
							+ "</request>");

			String request = buffer.toString();

			// Вычисляем объем переданной информации и добавляем его к счетчику.
			AppSettings.kbSent += request.length() / 1024.0f;

			// Формируем тело запроса. 
			BankHistoryForm.getConnection(controller).writeString(request);

			// Пытаемся отправить запрос.
			if (!BankHistoryForm.getConnection(controller).flush()) {
				throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
			}

			String response = BankHistoryForm.getConnection(controller).readAll();
			System.out.println(response);
			BankHistoryForm.getConnection(controller).close();

			// Вычисляем объем полученной информации и добавляем его к счетчику.
			AppSettings.kbReceived += response.length() / 1024.0f;
			AppSettings.save();

			// Парсим принятый ответ. В случае неверного формата выбрасываем исключение. 
			XmlNode root = new XmlNode();

			try {
				root.parse(response);
			} catch (Exception ex) {				
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			}

			boolean ok = false;

			XmlNode resultCode = root.findByPath("response/resultCode");

			if (resultCode != null) {
				if (resultCode.getText().equals("0")) {
					ok = true;
				}
			}

			// Если код результата не равен "0", выбрасываем исключение.
			if (!ok) {
				throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);
			}
			
			XmlNode isShortMessage = root.findByPath("response/isShortMessage");
			
			if(isShortMessage != null) {
				AppSettings.shortMessage = Integer.parseInt(isShortMessage.getText());
			}

			// Список последних операций.
			XmlNode requestList = root.findByPath("response/list");

			// Если нет такого узла, выбрасываем исключение.
			if (requestList == null) {
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			}

			// Массив вложенных уровнем ниже узлов.
			Vector children = requestList.getChildren();
			
			Hashtable attrs = requestList.toHashtable();
			
			String openingBalance = (String)attrs.get("opening_balance");
			
			// Формируем страницу отображения списка транзакций.
			if (children.size() > 0) {
				// Массив для вносимых в таблицу данных.
				String[][] details = new String[children.size()][5];

				for (int i = 0; i < children.size(); i++) {
					XmlNode item = (XmlNode) children.elementAt(i);
					Hashtable node = item.toHashtable();
					
					details[i][0] = (String) node.get("sender");
					details[i][1] = (String) node.get("reciever");
					details[i][2] = (String) node.get("rashod");
					details[i][3] = (String) node.get("prihod");
					details[i][4] = (String) node.get("time");
				}

				page = new BankHistoryScreen(getTitle(), BankHistoryForm.getDateItem(controller).getText(), openingBalance, details, BankHistoryForm.getTargetForm(controller));
			}
			else {
				page = new AlertScreen(
						LocalizedStrings.TitleInformation[AppSettings.languageIndex],
						LocalizedStrings.MessageNotFoundFourth[AppSettings.languageIndex],	
						BankHistoryForm.getTargetForm(controller));
			}
		}
		catch (Exception ex) {
			BankHistoryForm.getConnection(controller).close();
			page = new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], ex.getMessage(), BankHistoryForm.getTargetForm(controller));
		}

		// Возвращаем созданную страницу.
		return page;
	}
}
