package unnamed;

/**
 * Класс исключения, возникающего при синтаксической ошибке в разборе.
 */
public final class XmlSyntaxException extends Exception {
	public XmlSyntaxException() {
		message = "XML syntax error";
	}

	/**
	 * 
	 * @param message сообщение об ошибке.
	 */
	public XmlSyntaxException(String message) {
		this.message = message;
	}

	public final String getMessage() {
		return message;
	}

	/**
	 * Сообщение об ошибке.
	 */
	private String message;
}
