package org.evlaren.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.List;

import org.dom4j.Branch;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

/**
 * XML Utils for DOM4J
 * 
 * 
 */
public class XMLUtils {

	/**
	 * Create an empty Document
	 */
	public static Document createDocument() {
		return DocumentHelper.createDocument();
	}

	/**
	 * Create a reader that does not resolve external entities.
	 */
	private static SAXReader createReader() {
		// A failure to set a feature is only printed. The reader is still returned with default
		// entity handling.
		SAXReader reader = new SAXReader();
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return reader;
	}

	/**
	 * Parse a XML file to Document
	 */
	public static Document generateDocument(File inputXml) {
		Document document = null;
		SAXReader saxReader = createReader();
		try {
			// Returns null on a parse failure, so callers must check for null.
			document = saxReader.read(inputXml);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		return document;
	}

	/**
	 * 将传入的字符串转换成 XML 文档对象
	 * 
	 * @param xmlString
	 *            XML 格式字符串
	 * @param encoding
	 *            目标编码
	 * @return Document
	 */
	public static Document generateDocument(String xmlString, String encoding) {
		Document document = null;

		// Null or blank input gives an empty document rather than null. A parse failure returns
		// null.
		if (xmlString == null || xmlString.trim().isEmpty()) {
			document = DocumentHelper.createDocument();
		} else {
			// 添加 XML 版本声明
			if (!xmlString.trim().startsWith("<?xml ")) {
				// 编码处理
				if (encoding == null || encoding.trim().isEmpty()) {
					encoding = "UTF-8";
				}
				xmlString = new StringBuilder("<?xml version=\"1.0\" encoding=\"")
						.append(encoding).append("\"?>").append(xmlString)
						.toString();
			}
			try {
				document = createReader().read(new StringReader(xmlString));
			} catch (DocumentException e) {
				e.printStackTrace();
			}
		}
		return document;
	}

	/**
	 * 输出Document到指定文件
	 * 
	 * @param document
	 *            需要输出的Document
	 * @param outputXml
	 *            指定文件
	 */
	public static void saveDocument(Document document, File outputXml) {
		// With a null encoding, the format's default encoding is used.
		saveDocument(document, outputXml, null, false);
	}

	/**
	 * 输出Document到指定文件
	 * 
	 * @param document
	 *            需要输出的Document
	 * @param outputXml
	 *            指定文件
	 * @param encoding
	 *            目标编码
	 * @param compact
	 *            紧凑格式
	 */
	public static void saveDocument(Document document, File outputXml,
			String encoding, boolean compact) {
		try {
			// 输出格式
			OutputFormat format = null;
			if (compact) {
				format = OutputFormat.createCompactFormat();
			} else {
				format = OutputFormat.createPrettyPrint();
			}
			// The encoding is declared in the output, and the writer encodes with the same
			// charset.
			if (encoding != null && !encoding.trim().isEmpty()) {
				format.setEncoding(encoding);
			}

			// 保证目录存在
			File parent = outputXml.getParentFile();
			// The mkdirs result is ignored. If creating the directory fails, the output stream below
			// throws and the error is only printed.
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}

			// 输出XML
			try (OutputStream out = new FileOutputStream(outputXml)) {
				XMLWriter output = new XMLWriter(out, format);
				output.write(document);
				// The stream is closed even when write throws.
				output.flush();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Selects the first element node matches the given XPath expression.
	 */
	public static Element selectFirst(Branch branch, String xpath) {
		List<?> l = branch.selectNodes(xpath);
		if (l != null && !l.isEmpty()) {
			// Throws ClassCastException if the first match is an attribute or text node rather
			// than an element.
			return (Element) l.get(0);
		}
		return null;
	}

	/**
	 * Selects the last element node matches the given XPath expression.
	 */
	public static Element selectLast(Branch branch, String xpath) {
		List<?> l = branch.selectNodes(xpath);
		if (l != null && !l.isEmpty()) {
			return (Element) l.get(l.size() - 1);
		}
		return null;
	}

	/**
	 * Selects the first element node matches the given XPath expression.
	 */
	public static Element selectFirst(File inputXml, String xpath) {
		// Parses the file on every call, and returns null when the file cannot be parsed or
		// nothing matches.
		Document doc = generateDocument(inputXml);
		if (doc != null) {
			List<?> l = doc.selectNodes(xpath);
			if (l != null && !l.isEmpty()) {
				return (Element) l.get(0);
			}
		}
		return null;
	}

	/**
	 * Selects the last element node matches the given XPath expression.
	 */
	public static Element selectLast(File inputXml, String xpath) {
		Document doc = generateDocument(inputXml);
		if (doc != null) {
			List<?> l = doc.selectNodes(xpath);
			if (l != null && !l.isEmpty()) {
				return (Element) l.get(l.size() - 1);
			}
		}
		return null;
	}
}
