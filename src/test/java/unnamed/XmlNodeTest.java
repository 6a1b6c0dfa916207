/*
 * Parses small replies with XmlNode and checks path lookup, attribute tables and writing back to
 * XML.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The reply parser that every job reads the server's answers with. */
public class XmlNodeTest {
	@Test
	public void aCommentIsSkippedAndAnUnquotedLastValueIsKept() throws Exception {
		XmlNode root = new XmlNode();
		// The comment must be skipped without ending the element. The last unquoted value, 15,
		// sits right before "/>" and must still be read whole.
		root.parse("<response><!-- note --><resultCode>0</resultCode><agent id=7 balance=15/></response>");
		assertEquals("0", root.findByPath("response/resultCode").getText());
		assertEquals("7", root.findByPath("response/agent").toHashtable().get("id"));
		assertEquals("15", root.findByPath("response/agent").toHashtable().get("balance"));
	}

	@Test
	public void quotesInARowAreEachEscapedWhenWritten() throws Exception {
		XmlNode root = new XmlNode();
		// The attribute value holds two backslash-escaped quotes in a row. Writing it back must
		// reproduce both escapes, not only the first.
		root.parse("<a v=\"x\\\"\\\"y\"/>");
		String xml = root.toXml();
		assertTrue(xml, xml.endsWith("<a v=\"x\\\"\\\"y\"/>\n"));
	}
}
