/*
 * Generates an XWork action configuration for one project by walking its source tree, collecting
 * classes under "main" directories, instantiating each class whose name contains "Main" and
 * writing one action per class. The result mappings of each action are chosen by the interfaces
 * the instance implements. createWebWorkConfigFile writes the per-project file under CONFIG_PATH.
 * updateConfigFile calls it first, then adds an include for that file to the solution's xwork.xml
 * unless one already points at it. The scan matches backslash separators only, so paths written
 * with forward slashes yield no entries.
 */
package org.evlaren.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.main.IDataWithAttachmentMain;
import org.evlaren.web.main.IHdMain;
import org.evlaren.web.main.ISimpleTreeMain;
import org.evlaren.web.main.component.IReportMain;
import org.evlaren.web.template.main.ISimpleProcessMain;
import org.jdom.Comment;
import org.jdom.DocType;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Create webwork configure file automatic.
 * 
 * 
 */
public class WebWorkConfigUtil {

	/**
	 * Relative to the working directory; both the generated file and the solution's xwork.xml are
	 * resolved under it.
	 */
	private static final String CONFIG_PATH = "../BFPProperty/";

	private static final String CLENT_CLASSPATH = CONFIG_PATH + "web/WEB-INF/classes";

	/**
	 * The location of webwork configure file.
	 */
	private static final String WEBWORK_CONFIG_PATH = "config/web/subsystem";

	/**
	 * updateConfigFile reads and rewrites CONFIG_PATH + this + "/<solution>/xwork.xml".
	 */
	private static final String WEBWORK_SOLUTION_PATH = "config/project";

	/**
	 * Any path containing "CVS" anywhere is skipped, and since directories are skipped too, their
	 * whole subtree is never visited.
	 */
	private static final String CVS = "CVS";
	private static final String MAIN = "main";
	private static final String SRC = "src";

	private static WebWorkConfigUtil _singletonInstance = null;

	/**
	 * Lazily creates one shared instance under the class lock; the class still has its implicit
	 * public constructor, so other instances can be made directly.
	 */
	public static synchronized WebWorkConfigUtil _singleton() {
		if (_singletonInstance == null) {
			_singletonInstance = new WebWorkConfigUtil();
		}
		return _singletonInstance;
	}

	/**
	 * Recursively fills fileMap with simple class name to fully qualified name. The start
	 * directory must exist, because listFiles returns null otherwise and files.length then throws.
	 */
	private void getMainMapping(Map fileMap, File file) {

		File[] files = file.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].getPath().indexOf(CVS) < 0) {
				// Directory
				if (files[i].isDirectory()) {
					getMainMapping(fileMap, files[i]);
				}
				// java file
				if (files[i].isFile()) {
					String filePath = files[i].getPath();
					// Finds the first "\main" in the path; the name starts 6 characters later,
					// after "\main\". For "..\p\src\org\x\main\OrderMain.java" the name is
					// "OrderMain.java".
					int index = filePath.indexOf("\\" + MAIN);
					if (index > -1) {
						String name = filePath.substring(index + MAIN.length()
								+ 2);
						// skip interfaces named "I" followed by an upper-case letter
						if (!name.startsWith("I")
								|| filePath.substring(index + MAIN.length() + 3)
										.compareTo("a") >= 0) {
							// class name
							name = name.substring(0, name.indexOf("."));

							// package
							String path = filePath.substring(filePath
									.indexOf(SRC) + SRC.length() + 1);
							// The package path is taken after the first "src\" and cut at the
							// first dot, so "org\x\main\OrderMain.java" becomes
							// "org\x\main\OrderMain".
							path = path.substring(0, path.indexOf("."));
							// The regex matches one backslash, giving "org.x.main.OrderMain".
							path = path.replaceAll("\\\\", ".");

							// Two classes with the same simple name in different packages collide;
							// the one visited later replaces the earlier entry.
							fileMap.put(name, path);
						}
					}
				}
			}
		}
	}

	public void createWebWorkConfigFile(String solution, String projectName)
			throws BfpException {

		// The source root is ../<projectName>/src relative to the working directory; the repeated
		// slashes resolve to single separators.
		String resourceDir = "../" + "/" + projectName + "//" + SRC;
		File resourceFile = new File(resourceDir);
		Map actions = new HashMap();
		// The scan runs outside the try below, so an exception from a missing source directory
		// leaves this method instead of being printed.
		getMainMapping(actions, resourceFile);

		// Any failure while building or writing the document is only printed, and no file may be
		// written.
		try {
			// root elements
			Element root = new Element("xwork");
			Document doc = new Document(root);
			// doctype
			DocType type = new DocType("xwork");
			type
					.setPublicID("-//OpenSymphony Group//XWork 1.0//EN");
			type
					.setSystemID("http://www.opensymphony.com/xwork/xwork-1.0.dtd");
			doc.setDocType(type);

			// include elements
			Element include = new Element("include");
			include.setAttribute("file", "config/web/platform/bfp-core-xwork.xml");
			root.addContent(include);

			// package elements
			Element pack = new Element("package");
			pack.setAttribute("name", projectName);
			pack.setAttribute("extends", "bfp-core-xwork");
			root.addContent(pack);

			// HashMap iteration order is unspecified, so the order of actions in the output file
			// can differ between runs.
			Iterator i = actions.entrySet().iterator();
			while (i.hasNext()) {
				Map.Entry e = (Map.Entry) i.next();
				// Only classes whose names contain "Main" become actions; other classes found
				// under "main" are ignored.
				if (e.getKey().toString().indexOf("Main") < 0) {
					continue;
				}
				Object obj = null;
				// create instance
				try {
					// Each class must be loadable and have an accessible no-argument constructor,
					// and its constructor runs here. Any failure is printed and the class gets no
					// action.
					obj = Class.forName(e.getValue().toString()).newInstance();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				if (obj == null) {
					continue;
				} else {
					System.out.println(e.getKey().toString()
							+ " has been created!");
				}

				// summary
				StringBuffer summ = new StringBuffer("====================");
				// The class name framed by "=" runs becomes an XML comment that separates the
				// actions in the output.
				summ.append(e.getKey().toString()).append(
						"====================");
				Comment summary = new Comment(summ.toString());
				pack.addContent(summary);

				// action elements
				Element action = new Element("action");
				// Keys without "Main" were skipped above, so indexOf finds it here.
				action.setAttribute("name", e.getKey().toString().substring(0,
						e.getKey().toString().indexOf("Main")));
				action.setAttribute("class", e.getValue().toString());
				pack.addContent(action);

				// get jsp file path
				String[] dir = StringUtils.split(e.getValue().toString(), ".");
				StringBuffer jspPath = new StringBuffer("/jsp");
				// Drops the first two and last two package segments. Example:
				// "org.evlaren.sales.order.main.OrderMain" gives "/jsp/sales/order" and then
				// "/jsp/sales/order/Order".
				for (int j = 2; dir != null && j < dir.length - 2; j++) {
					jspPath.append("/").append(dir[j]);
				}
				// The action's page base is the JSP directory plus the class name without "Main",
				// e.g. "/jsp/sales/order/Order"; the suffixes below are appended to it.
				jspPath.append("/").append(
						e.getKey().toString().substring(0,
								e.getKey().toString().indexOf("Main")));

				// The checks run in this order, so an instance that is both ISimpleProcessMain and
				// IReportMain gets only the single mainInitial result.
				if (obj instanceof ISimpleProcessMain) {
					// Main initial
					Element result = new Element("result");
					result.setAttribute("name", "mainInitial");
					result.setAttribute("type", "dispatcher");
					Element param = new Element("param");
					param.setAttribute("name", "location");
					Text text = new Text(jspPath.toString() + "Info.jsp");
					param.addContent(text);
					result.addContent(param);
					action.addContent(result);
				} else if (obj instanceof IReportMain) {
					// Main initial
					Element result = new Element("result");
					result.setAttribute("name", "mainInitial");
					result.setAttribute("type", "dispatcher");
					Element param = new Element("param");
					param.setAttribute("name", "location");
					Text text = new Text(jspPath.toString() + "Info.jsp");
					param.addContent(text);
					result.addContent(param);
					action.addContent(result);

					// Main success
					result = new Element("result");
					result.setAttribute("name", "mainSuccess");
					result.setAttribute("type", "dispatcher");
					param = new Element("param");
					param.setAttribute("name", "location");
					text = new Text("/jsp/query/viewReport.jsp");
					param.addContent(text);
					result.addContent(param);
					action.addContent(result);
				} else {
					// Maintain input init
					Element result = new Element("result");
					result.setAttribute("name", "mntInput");
					result.setAttribute("type", "dispatcher");
					Element param = new Element("param");
					param.setAttribute("name", "location");
					Text text = new Text(jspPath.toString() + "Info.jsp");
					param.addContent(text);
					result.addContent(param);
					action.addContent(result);
					// All other instances first get mntInput on the Info page. Tree instances then
					// get the shared tree list page as mainInitial; the rest get the shared header
					// list.
					if (obj instanceof ISimpleTreeMain) {
						result = new Element("result");
						result.setAttribute("name", "mainInitial");
						result.setAttribute("type", "dispatcher");
						param = new Element("param");
						param.setAttribute("name", "location");
						text = new Text("/jsp/include/TreeList.jsp");
						param.addContent(text);
						result.addContent(param);
						action.addContent(result);
					} else {
						// Main initial
						result = new Element("result");
						result.setAttribute("name", "mainInitial");
						result.setAttribute("type", "dispatcher");
						param = new Element("param");
						param.setAttribute("name", "location");
						text = new Text("/jsp/include/headerlist.jsp");
						param.addContent(text);
						result.addContent(param);
						action.addContent(result);

						// Header-detail instances without attachments get a detail list and one
						// input result per detail property. Those with attachments get the
						// attachment list and upload dialog instead.
						if (obj instanceof IHdMain) {
							if (!(obj instanceof IDataWithAttachmentMain)) {
								// Detail initial
								result = new Element("result");
								result.setAttribute("name", "mntDetailInitial");
								result.setAttribute("type", "dispatcher");
								param = new Element("param");
								param.setAttribute("name", "location");
								text = new Text("/jsp/include/detaillist.jsp");
								param.addContent(text);
								result.addContent(param);
								action.addContent(result);

								// A null property list becomes a single empty entry, giving one
								// result named "mntDetailInput" at "<base>DetailInfo.jsp". Entries
								// are not trimmed, so spaces after commas stay in the names.
								String[] property = (((IHdMain) obj)
										.getDetailProperty() == null ? new String[] { "" }
										: ((IHdMain) obj).getDetailProperty()
												.split(","));
								for (int j = 0; j < property.length; j++) {
									// Detail maintain input init
									result = new Element("result");
									result
											.setAttribute("name",
													"mntDetailInput"
															+ property[j]);
									result.setAttribute("type", "dispatcher");
									param = new Element("param");
									param.setAttribute("name", "location");
									String jspProperty = property[j];
									// Only the text after the last dot names the page. For
									// "lines,com.x.Item" with base "/jsp/s/Order", the pages are
									// "/jsp/s/OrderlinesDetailInfo.jsp" and
									// "/jsp/s/OrderItemDetailInfo.jsp".
									if (jspProperty.indexOf(".") > -1) {
										jspProperty = jspProperty
												.substring(jspProperty
														.lastIndexOf(".") + 1);
									}
									text = new Text(jspPath.toString()
											+ jspProperty + "DetailInfo.jsp");
									param.addContent(text);
									result.addContent(param);
									action.addContent(result);
								}
							} else {
								result = new Element("result");
								result.setAttribute("name", "mntDetailInitial");
								result.setAttribute("type", "dispatcher");
								param = new Element("param");
								param.setAttribute("name", "location");
								text = new Text("/jsp/document/attachmentList.jsp");
								param.addContent(text);
								result.addContent(param);
								action.addContent(result);

								result = new Element("result");
								result
										.setAttribute("name",
												"mntAttachmentInput");
								result.setAttribute("type", "dispatcher");
								param = new Element("param");
								param.setAttribute("name", "location");
								text = new Text("/jsp/document/attachFileDlg.jsp");
								param.addContent(text);
								result.addContent(param);
								action.addContent(result);
							}
						}
					}
				}
				// interceptorref
				Element interceptor = new Element("interceptor-ref");
				// Every action ends with this interceptor reference, after its results.
				interceptor.setAttribute("name", "bfp-stack");
				action.addContent(interceptor);
			}

			// output document
			Format format = Format.getPrettyFormat();
			// XMLOutputter writes the bytes in this encoding and declares the same one in the XML
			// header.
			format.setEncoding("UTF-8");
			format.setIndent("\t");
			format.setLineSeparator("\n");
			XMLOutputter XMLOut = new XMLOutputter(format);

			StringBuffer fileName = new StringBuffer(CONFIG_PATH);
			// The doubled slash is harmless in a file path. The directory must already exist,
			// since FileOutputStream does not create it.
			fileName.append(WEBWORK_CONFIG_PATH).append("//bfp-")
					.append(projectName).append("-xwork.xml");

			// Any existing file of the same name is overwritten.
			FileOutputStream out = new FileOutputStream(fileName.toString());
			try {
				XMLOut.output(doc, out);
			} finally {
				// Closing in finally releases the file even when output throws.
				out.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void updateConfigFile(String solution, String project)
			throws BfpException {

		System.out.println("Generate WebWork config file start....");
		// Errors during generation are printed inside createWebWorkConfigFile, so the include
		// below may still be added when no file was written.
		createWebWorkConfigFile(solution, project);
		System.out.println("WebWork config file has generated!");
		System.out.println();

		try {
			SAXBuilder builder = new SAXBuilder();
			// do not resolve external entities
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			String xwork = CONFIG_PATH + WEBWORK_SOLUTION_PATH + "/" + solution
					+ "/xwork.xml";
			File file = new File(xwork);

			Document doc = builder.build(file);
			// Every direct child of the root is checked, not only include elements.
			List includes = doc.getRootElement().getChildren();
			boolean flag = false;
			// A root child without a "file" attribute returns null here and is passed over.
			for (int i = 0; includes != null && i < includes.size(); i++) {
				String fileName = ((Element) includes.get(i))
						.getAttributeValue("file");
				// Matching on the file name suffix means an include with any directory prefix
				// counts, so repeated runs add no duplicate include.
				if (fileName != null && fileName.endsWith("bfp-" + project + "-xwork.xml")) {
					flag = true;
					break;
				}
			}

			if (!flag) {
				System.out.println("update xwork.xml file");
				// reference config file to xwork entity config file.
				Element include = new Element("include");
				// This path matches where createWebWorkConfigFile writes the project file under
				// CONFIG_PATH.
				include.setAttribute("file", "config/web/subsystem/bfp-"
						+ project + "-xwork.xml");
				doc.getRootElement().addContent(include);
				Format format = Format.getPrettyFormat();
				format.setEncoding("UTF-8");
				format.setIndent("\t");
				format.setLineSeparator("\n");
				XMLOutputter outp = new XMLOutputter(format);
				// The whole solution file is rewritten in pretty format, so its original
				// whitespace layout is not kept.
				FileOutputStream out = new FileOutputStream(xwork);
				try {
					outp.output(doc, out);
				} finally {
					out.close();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
