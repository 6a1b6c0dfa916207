package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

// XML узел: элемент с атрибутами (хранятся в самой таблице), текстом и дочерними узлами.
// Корневой узел хранит заголовок XML. При ошибке разбора выбрасывается XmlSyntaxException.
public final class XmlNode extends Hashtable
{
	/**
	 * kind defaults to 0, so a root made by the constructor writes only its children. writeNode
	 * emits tags just for kinds 1 and 2.
	 */
	private int kind; // Тип узла: 0 - заголовок <?...?>, 1 - одиночный тег <tag/>, 2 - тег с закрывающим тегом, -1 - после очистки
	private String text = new String(); // Если есть текст внутри элемента, то он сохраняется в этой строке
	private String header = new String(); // Строка-заголовок XML
	private Vector children = new Vector(); // Дочерние элементы
	private XmlNode parent; // Родительский элемент
	private String tagName = new String(); // Название текущего узла
	
	// Создание, размещение, удаление
	
	// Создаёт новый XmlNode
	public XmlNode()
	{
		super();
		
		// Предустановка заголовка
		header = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	}
	


	// Очищает текущее дерево, делает его 'выбитым' 
	public final void clear()
	{
		super.clear();
		children.removeAllElements();
		parent = null;
		text = new String();
		header = new String();
		tagName = new String();
		// kind -1 makes writeNode output only children, and none remain after clearing.
		kind = -1;
	}

	// Возврат значения внутреннего текста после <tag>текст</tag>
	public final String getText()
	{
		return text;
	}

	// Атрибуты в виде Hashtable: имя -> значение
	public final Hashtable toHashtable()
	{
		// Only each Token's text is copied, and the quote character is dropped.
		Hashtable tbl = new Hashtable();
		// Пробегаемся по элементам
		Object elem;
		for(Enumeration en = keys(); en.hasMoreElements();)
		{
			elem = en.nextElement();
			tbl.put(elem, ((Token)get(elem)).text);
		}
		return tbl;
	}

	// Поиск дочерних узлов с определённым названием, если несколько, то возвращает первый
	public final XmlNode findChild(String name)
	{
		XmlNode fl;
		// Linear scan, and the first child with this name wins.
		for(int i = 0; i < children.size(); i++) if ((fl = (XmlNode) children.elementAt(i)).tagName.equals(name)) return (XmlNode) children.elementAt(i);
		return null;
	}

	// Получение списка дочерних узлов
	public final Vector getChildren()
	{
		return children;
	}

	// Поиск дочерних узлов, находящихся на определенном пути, представленном в виде '/root/name/subname'.
	// Начальный слэш может быть как указан, так и опущен.
	public final XmlNode findByPath(String ipath)
	{
		String path = ipath.replace('\\', '/'); // Нормализация слэшей (если где-то будет указываться обратный слэш)
		int s;

		// Корректировка, убираем двойные слэши
		while((s = path.indexOf("//")) != -1) path = (s > 0 ? path.substring(0, s) : "") + (path.substring(s + 1));

		// Убираем левые 
		while(path.length() > 0)
			if (path.startsWith("/")) path = path.substring(1);
			else break;

		// Убираем правые
		while(path.length() > 0)
			if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
			else break;

		if (path.equals("")) return null; // Запрошен сам корень

		XmlNode cu = this; // Текущий элемент, узел
		String t = new String(); // Текущие данные для разбора
		char c; // текущий считываемый символ
		
		// The trailing slash makes the loop act on the last segment too. For example, "/a//b/"
		// becomes "a/b/" and looks up child a, then its child b.
		path += "/";
				
		// Парсинг пути
		for(int i = 0; i < path.length(); i++)
		{
			if ((c = path.charAt(i)) == '/')
			{
				if (!t.equals(""))
				{
					if ((cu = cu.findChild(t)) == null) return null;
				}
				t = new String();
			}
			else t += c; // Добавляем символ
		}

		return cu;
	}

	// ЧТЕНИЕ
	
	// Парсит строку, добавляя узлы в это дерево; при ошибке дерево очищается
	public final void parse(String source) throws XmlSyntaxException
	{
		try
		{
		// Inside parse, text names the source string and shadows the field.
		String text = source; // Текст, подлежащий преобразованию

		XmlNode cnode = this; // Текущий элемент/узел
		char c; // Текущий символ
		String ctoken = new String(); // Текущие данные для считывания, сам тег
		Vector stack = new Vector(); // Стек (элементов XmlNode) при парсинге
		boolean parseText = false; // Находимся ли на уровне считывания тега

		// Пробегаем строку
		for(int i = 0; i < text.length(); i++)
		{
			c = text.charAt(i);
			
			if (c == '<') // Если замечается '<', то начали считывать тег
			{
				if (i + 4 < text.length()) // Проверка на наличие комментариев
					if (text.substring(i, i + 4).equals("<!--")) // Если встретили комментарий, пропускаем его до сущности завершения
					{
						// Поиск следующего вхождения, заканчивающего комментарий
						int end = text.indexOf("-->", i + 4);
						if (end != -1) { i = end + 2; continue; }
						else throw new XmlSyntaxException("XML: Синтаксическая ошибка в символе " + i + "(Комментарий не имеет закрывающего тега)");
					}

				// Начали считывание данных
				parseText = true;
			}
			else if (c == '>') // Если замечается '>', то закончили считывать тег
			{
				// A tag ends at the first '>', even one inside a quoted attribute value.
				if (!parseText) throw new XmlSyntaxException("XML: Синтаксическая ошибка в символе " + i + "(Закрывающий символ до открытого)");
				parseText = false;
				if (ctoken.length() == 0) throw new XmlSyntaxException("XML: Синтаксическая ошибка в символе " + i + "(Пустой тег)");

				XmlNode tn; // Новый узел

				// Определяем тип тега
				String htoken = StringUtil.trim(ctoken);
				if (htoken.startsWith("/"))
				{
					// Запрещаем теги вида </hello/>
					if (stack.isEmpty()) throw new XmlSyntaxException("XML: Синтаксическая ошибка в символе " + i + "(Неоткрытый тег)");
					if (htoken.endsWith("/")) throw new XmlSyntaxException("XML: Синтаксическая ошибка в символе " + i + "(В одном элементе два символа закрывающего тега)");

					// Берём последний открытый элемент из стека
					tn = (XmlNode) stack.lastElement();

					// Проверка на пустоту
					if (htoken.length() == 1) throw new XmlSyntaxException("XML: Синтаксическая ошибка в символе " + i + "(Закрывающий тег пустой)");
					// Проверка на равенство с текущим
					htoken = StringUtil.trim(htoken.substring(1)); // Извлечение имени тега

					// Closing tags must match the innermost open element, which keeps nesting
					// strict.
					if (!tn.tagName.equals(htoken)) throw new XmlSyntaxException("XML: Синтаксическая ошибка в символе " + i + "(Закрывающий тег отличается от открывающего)");
					
					stack.removeElementAt(stack.size() - 1); // Удаление элемента
				}
				else
				{
					// Проверка на заголовки
					boolean isTitle = (htoken.startsWith("?") && htoken.endsWith("?"));

					tn = new XmlNode(); // Создание вложенного узла

					// A <?...?> header replaces this node's header string. It also becomes a kind
					// 0 child carrying its attributes, which writeNode outputs as nothing.
					if (isTitle)
					{
						if (htoken.length() <= 2) throw new XmlSyntaxException("XML: Синтаксическая ошибка в символе " + i + "(Пустой заголовок <??>)");

						cnode.header = "<" + htoken + ">";
						htoken = htoken.substring(1, htoken.length() - 1); // Убираем '?'
					}
			
					// Parsed nodes attach under the innermost open element, or under this node at
					// top level. Parsing therefore adds to any existing children, and on error
					// clear() wipes those too.
					if (!stack.isEmpty()) tn.parent = (XmlNode) stack.lastElement();
					else tn.parent = cnode;
			
					// Присваиваем стандартные значения
					tn.parent = tn.parent;
					tn.header = new String();

					tn.parent.children.addElement(tn); // Назначения родителя

					// Определяем тип узла и запихиваем её в стек, если она открывающая тег
					if (!htoken.endsWith("/") && !isTitle)
					{
						tn.kind = 2;
						stack.addElement(tn);
					}
					else
					{
						if (htoken.length() <= 1) throw new XmlSyntaxException("XML: Синтаксическая ошибка в символе " + i + "(Закрывающий тег пустой)");
						// The slash is cut off before parseTag, so "<a />" parses as the name "a".
						if (!isTitle) htoken = htoken.substring(0, htoken.length() - 1); // Убираем последний '/'
						tn.kind = isTitle ? 0 : 1;
					}
					
					// Парсинг вершины (её токенов, параметров)
					parseTag(htoken, tn);
				}
 
				ctoken = new String(); // Зачищаем токен
			}
			else if (parseText) ctoken += c; // Считываем тег
			else if (!stack.isEmpty()) // Если на уровене элемента - считываем его текст
				((XmlNode) stack.lastElement()).text += c; // Не принимаем во внимание то, что это не в пределах тега считывается
		}

		// Все открытые теги должны быть закрыты
		if (!stack.isEmpty()) throw new XmlSyntaxException("XML: Синтаксическая ошибка (Закрывающий тег отсутствует)");
		}
		catch(XmlSyntaxException e)
		{
			clear();
			throw e;
		}
	}

	// Разбирает содержимое тега: имя элемента и атрибуты вида имя="значение"
	private static void parseTag(String source, XmlNode node) throws XmlSyntaxException
	{
		String tag;
		if ((tag = StringUtil.trim(source)).indexOf(" ") == -1)
		{
			if (!StringUtil.isSafeString(tag)) throw new XmlSyntaxException("XML: ошибка в парсинге элемента, неверное название (\"" + tag + "\")");
			node.tagName = tag;
			return;
		}

		// Состояние: -2 - имя элемента, -1 - поиск атрибута, 1 - имя атрибута, 2 - пробел после имени атрибута,
		// 3 - ожидание значения, 4 - значение в кавычках, 5 - значение без кавычек
		int state = -2;
		String value = new String();
		String key = new String();
		Token token = null;
		// Each attribute moves through states -1, 1 or 2, 3, then 4 or 5, and back to -1. Only ' '
		// separates, and a repeated attribute name overwrites the earlier value.
		for (int i = 0; i < tag.length(); i++)
		{
			char c = tag.charAt(i);
			if (state == -2)
			{
				if (StringUtil.isSafeChar(c))
				{
					node.tagName += c;
					continue;
				}
				if (c != ' ') throw new XmlSyntaxException("XML: ошибка в парсинге элемента, название элемента отсутствует (\"" + tag + "\")");
				state = -1;
			}
			if (state == -1)
			{
				// Extra spaces between attributes are skipped. A name character falls through and
				// starts the name.
				if (!StringUtil.isSafeChar(c)) continue;
				state = 1;
			}
			if (state != 1 && state != 2)
			{
				if (state == 3)
				{
					if (c == ' ') continue;
					if (c != '"' && c != '\'')
					{
						// The first character of an unquoted value is added by the state 5 block
						// below. Other characters are ignored while waiting for a value.
						if (StringUtil.isSafeChar(c)) state = 5;
					}
					else
					{
						state = 4;
						// The opening quote is kept so writeNode can write the value back with the
						// same quote.
						token.separator = c;
					}
				}
				else if (state == 4)
				{
					if (c == token.separator)
					{
						state = -1;
						token.text = value;
						node.put(key, token);
						value = new String();
						key = new String();
					}
					else
					{
						// Экранированные кавычки и обратный слэш
						char next;
						if (c == '\\' && i + 1 < tag.length() && ((next = tag.charAt(i + 1)) == '"' || next == '\'' || next == '\\'))
						{
							i += 1;
							c = next;
						}
						value += c;
					}
				}
			}
			else if (c == '=')
			{
				if (value.equals("")) throw new XmlSyntaxException("XML: ошибка в парсинге элемента, название параметра отсутствует (\"" + tag + "\")");
				state = 3;
				key = value;
				value = new String();
				token = new Token();
			}
			else if (state == 2)
			{
				if (c != ' ') throw new XmlSyntaxException("XML: ошибка в парсинге элемента, неизвестный символ (\"" + tag + "\")");
			}
			else if (c == ' ') state = 2;
			else
			{
				if (!StringUtil.isSafeChar(c)) throw new XmlSyntaxException("XML: ошибка в парсинге элемента, неверное название (\"" + tag + "\")");
				value += c;
			}

			if (state == 5)
			{
				if (StringUtil.isSafeChar(c)) value += c;
				else
				{
					// In this branch c is never a name character, so this throws only when c is
					// the last character of the tag. Otherwise it ends the value.
					if ((StringUtil.isSafeChar(c) || i + 1 >= tag.length()) && (i + 1 != tag.length() || !StringUtil.isSafeChar(c)))
						throw new XmlSyntaxException("XML: ошибка в парсинге элемента, неизвестный символ (\"" + tag + "\")");
					state = -1;
					token.text = value;
					node.put(key, token);
					value = new String();
					key = new String();
				}
			}
		}
		if (state == 5)
		{
			token.text = value;
			node.put(key, token);
		}
	}

	
	// ЗАПИСЬ
	
	// Сгенерировать XML текст
	public final String toXml()
	{
		// Only a parentless node with a non-empty header gets the header line, so after clear()
		// none is written.
		return (parent == null && !header.equals("") ? header + "\n" : "") + writeNode(this, "");
	}

	// Сгенерировать XML текст узла
	private String writeNode(XmlNode nn, String tab)
	{
		String ht = new String();
		String iv = new String();
		String m = new String();
		
		String kx = new String();
		String va = new String();
		
		// Children are indented one space deeper than their parent.
		for(int i = 0; i < nn.children.size(); i++) iv += writeNode((XmlNode) nn.children.elementAt(i), tab + " "); // Для каждого дочернего элемента

		if((nn.kind == 1) || (nn.kind == 2))
		{
			// Есть ли параметры (size() возвращает число дочерних узлов, поэтому проверяем ключи)
			boolean p = nn.tagName.length() > 0 && nn.keys().hasMoreElements();
			
			ht = tab + "<" + nn.tagName + (p ? " " : "");
		
			for(Enumeration en = nn.keys(); en.hasMoreElements();)
			{
				// Текущий ключ, параметр
				kx = (String) en.nextElement();
				// Его токен, значение
				Token vat = (Token) nn.get(kx);
				va = vat.text; // Значение
				
				// Добавляем элемент поиска
				ht += kx + "=" + (vat.separator != 0 ? vat.separator + "" : "") + (vat.separator != 0 ? StringUtil.escapeChar(va, vat.separator) : va) + (vat.separator != 0 ? vat.separator + "" : "") + (en.hasMoreElements() ? " " : "");
			}
		
 			// Теперь интересует только, закрыт или открыт этот тег
			if (nn.children.isEmpty()) // Закрыт, значит, без внутренностей
			{
				// Text is written only for elements without children, and it is written as is.
				// Attribute values are escaped for their quote.
				if (!nn.text.equals("")) // Если содержит текст...
					ht += ">" + nn.text + "</" + nn.tagName + ">\n";
				else ht += "/>\n";
			}
			else // Открыт
				ht += ">\n" + iv + tab + "</" + nn.tagName + ">\n";
		}
		else ht += iv;

		return ht;
	}
	
	// Количество дочерних узлов (а не атрибутов)
	public final int size()
	{
		// This overrides Hashtable.size, so it counts children, not attributes. Test for
		// attributes with keys().
		return children.size();
	}
}
