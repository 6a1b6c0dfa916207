/*
 * Keeps the agent code, name, tax number, phone and dollar rate in static strings. They are loaded
 * from their own record store when the class is first used, and save writes them back. Reading and
 * writing use five UTF strings in the same fixed order, so both places must change together.
 * getInstance returns the single object created during loading.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class InfoStore {
	// aggregations
	private static InfoStore instance;

	// runtime
	public static InfoStore getInstance() {
		return instance;
	}

	// attributes
	/**
	 * Хранилище настроек.
	 */
	private static RecordStore store;

	/**
	 * Код агента.
	 */
	public static String agentId = ""; 
	
	/**
	 * Название агента.
	 */
	public static String agentName = "";
	
	/**
	 * ИНН агента.
	 */
	public static String inn = "";
	
	/**
	 * Телефон агента.
	 */
	public static String phone = "";
	
	/**
	 * Курс доллара.
	 */
	public static String currencyUsd = "";	
		
	// Загружаем сохраненные данные.
	static {
		instance = new InfoStore();

		try {
			// A store separate from the credentials store, so saving agent data never touches
			// login data; a failure here is swallowed and the fields stay empty.
			store = RecordStore.openRecordStore("tj.pardokht.app.info", true);
			RecordEnumeration enumeration = store.enumerateRecords(null, null, false);

			// Пытаемся загрузить существующие настройки.
			while (enumeration.hasNextElement()) {
				// Every record overwrites the five fields, so the last record enumerated
				// determines the loaded values.
				int recordId = enumeration.nextRecordId();

				byte[] buffer = store.getRecord(recordId);
				DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(buffer));
				
				agentId = dataStream.readUTF();
				agentName = dataStream.readUTF();
				inn = dataStream.readUTF();
				phone = dataStream.readUTF();
				currencyUsd = dataStream.readUTF();
			}

			enumeration.destroy();
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Сохраняет текущие настройки.
	 */
	public static void save() {
		try {
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			DataOutputStream dataStream = new DataOutputStream(byteStream);

			// Записываем данные.
			dataStream.writeUTF(InfoStore.agentId);
			dataStream.writeUTF(InfoStore.agentName);
			dataStream.writeUTF(InfoStore.inn);
			dataStream.writeUTF(InfoStore.phone);
			dataStream.writeUTF(InfoStore.currencyUsd);
						
			dataStream.flush();
			byte[] buffer = byteStream.toByteArray();

			// Если хотя бы одна запись в хранилище существует, записываем данные.
			if (store.getNumRecords() > 0) {
				try {
					RecordEnumeration enumeration = store.enumerateRecords(null, null, false);

					// Перезаписываем существующие записи.
					while (enumeration.hasNextElement()) {
						int recordId = enumeration.nextRecordId();
						store.setRecord(recordId, buffer, 0, buffer.length);
					}

					enumeration.destroy();
                } catch (RecordStoreException ex) {
                    System.out.println(ex.getMessage());
                }
			}
			else {
				store.addRecord(buffer, 0, buffer.length);
			}

			byteStream.reset();
			byteStream.close();
			dataStream.close();
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
		}
	}
}
