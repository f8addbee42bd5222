/*
 * Converts project schedules between MPXJ ProjectFile objects, MSPDI XML text, JSON text and files
 * on disk. Every conversion between ProjectFile and the Project bean goes through MSPDI XML. Going
 * out, MSPDIWriter produces XML that the Jackson XML mapper reads into a Project, which is then
 * formatted for JSON or graph output. Going in, JSON is parsed into a Project, setTree is applied,
 * it is formatted for XML and MSPDIReader parses it back into a ProjectFile. Files named .txt or
 * .json use the JSON path and all other files use MPXJ readers and writers. Failures are logged
 * and rethrown as BfpException with a fixed message.
 */
package org.evlaren.office.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import net.sf.mpxj.MPXJException;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.mspdi.MSPDIReader;
import net.sf.mpxj.mspdi.MSPDIWriter;
import net.sf.mpxj.reader.ProjectReader;
import net.sf.mpxj.reader.ProjectReaderUtility;
import net.sf.mpxj.writer.ProjectWriter;
import net.sf.mpxj.writer.ProjectWriterUtility;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.core.exception.BfpException;
import org.evlaren.office.utils.mpp.Project;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class POIProject {

	/**
	 * Shared by every static method and created on the first logger() call, so read it through
	 * logger() rather than directly.
	 */
	public static Logger curlogger = null;

	public static Logger logger() {
		if (curlogger == null) {
			curlogger = Logger.getLogger(POIProject.class);
			// In develop mode the level is raised to DEBUG so the branch traces in readFile and
			// writeFile are printed.
			if (SystemParametersUtil.isDevelopMode())
				curlogger.setLevel(Level.DEBUG);
		}
		return curlogger;
	}

	/**从文件中读取信息
	 * @throws BfpException */
	public static ProjectFile readFile(String fileName) throws BfpException {
		File file = new File(fileName);
		// A missing path or a directory returns null instead of throwing, so callers must check
		// the result.
		if (!file.exists() || !file.isFile())
			return null;
		try {
			// The match ignores case, so "plan.Json" and "notes.TXT" both take the JSON branch.
			String ext = org.evlaren.common.util.FileUtils.getExtension(fileName);
			if ("TXT".equalsIgnoreCase(ext) || "JSON".equalsIgnoreCase(ext)) {
				logger().debug("POIProject.readFile: JSON");
				String json = FileUtils.read(file, "utf-8");
				return fromJSON(json);
			} else {
				logger().debug("POIProject.readFile: MPXJ");
				// Any other extension lets MPXJ pick a reader from the file name, and an error
				// there falls into the catch blocks below.
				ProjectReader mppRead = ProjectReaderUtility
						.getProjectReader(fileName);
				return mppRead.read(file);
			}
		} catch (MPXJException e) {
			logger().error("POIProject.readFile: MPXJException-" + e);
			throw new BfpException("文件格式错误！");
		} catch (Exception e) {
			logger().error("POIProject.readFile: MPXJException-" + e);
			throw new BfpException("文件格式错误！");
		}
	}

	/**将文件写出
	 * @throws BfpException */
	public static void writeFile(ProjectFile projectFile, String fileName)
			throws BfpException {
		try {
			// Takes the text after the last dot; with no dot, lastIndexOf gives -1, so a name like
			// "json" becomes the whole extension and is written as JSON.
			String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
			if (ext.equalsIgnoreCase("TXT") || ext.equalsIgnoreCase("JSON")) {
				logger().debug("POIProject.writeFile: JSON");
				org.evlaren.common.util.FileUtils.write(fileName,
						toJSON(projectFile));
			} else {
				logger().debug("POIProject.writeFile: MPXJ");
				ProjectWriter writer = ProjectWriterUtility
						.getProjectWriter(fileName);
				// Timephased data is switched off, as in toXML, so both XML outputs carry the same
				// content.
				if (writer instanceof MSPDIWriter) {
					((MSPDIWriter) writer).setWriteTimephasedData(false);
				}
				writer.write(projectFile, fileName);
			}
		} catch (Exception e) {
			logger().error("POIProject.writeFile: Exception-" + e);
			throw new BfpException("文件格式错误！");
		}
	}

	/**转XML
	 * @throws BfpException */
	public static String toXML(ProjectFile projectFile) throws BfpException {
		try {
			MSPDIWriter msw = new MSPDIWriter();
			// Timephased data is never written, so toProject and everything built on it leave it
			// out.
			msw.setWriteTimephasedData(false);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			msw.write(projectFile, stream);
			// Decoded as UTF-8 to match the UTF-8 encoding fromXML uses, keeping the XML round
			// trip symmetric.
			return stream.toString("utf-8");
		} catch (Exception e) {
			logger().error("POIProject.toXML: Exception-" + e);
			throw new BfpException("ProjectFile-XML转换失败！");
		}
	}

	/**JSON转XML
	 * @throws BfpException */
	public static String jsonToXML(String json) throws BfpException {
		try {
			// Goes from JSON to a Project and straight to XML, without building a ProjectFile or
			// calling MSPDIReader.
			String xml = convertToXML(convertFromJSON(json));
			return xml;
		} catch (Exception e) {
			logger().error("POIProject.jsonToXML: Exception-" + e);
			throw new BfpException("JSON-XML转换失败！");
		}
	}

	/**XML转ProjectFile
	 * @throws BfpException */
	public static ProjectFile fromXML(String xml) throws BfpException {
		try {
			MSPDIReader reader = new MSPDIReader();
			ByteArrayInputStream bis = new ByteArrayInputStream(
					xml.getBytes("utf-8"));
			return reader.read(bis);
		} catch (MPXJException e) {
			logger().error("POIProject.fromXML: MPXJException-" + e);
			throw new BfpException("XML-ProjectFile转换失败！");
		} catch (Exception e) {
			logger().error("POIProject.fromXML: Exception-" + e);
			throw new BfpException("XML-ProjectFile转换失败！");
		}
	}

	/**转JSON
	 * @throws BfpException */
	public static String toJSON(ProjectFile projectFile) throws BfpException {
		try {
			return convertToJSON(toProject(projectFile));
		} catch (Exception e) {
			logger().error("POIProject.toJSON: Exception-" + e);
			throw new BfpException("ProjectFile-JSON转换失败！");
		}
	}

	/**转图形JSON
	 * @throws BfpException */
	public static String toGraphJSON(ProjectFile projectFile)
			throws BfpException {
		try {
			// Uses the same ProjectFile to XML to Project path as toJSON, but serializes
			// formatForGraph instead of formatForJSON.
			return Jacksons.instanceNormal().obj2Json(
					toProject(projectFile).formatForGraph());
		} catch (Exception e) {
			logger().error("POIProject.toGraphJSON: Exception-" + e);
			throw new BfpException("ProjectFile-JSON转换失败！");
		}
	}

	/**JSON转ProjectFile
	 * @throws BfpException */
	public static ProjectFile fromJSON(String json) throws BfpException {
		try {
			return fromProject(convertFromJSON(json));
		} catch (Exception e) {
			logger().error("POIProject.fromJSON: Exception-" + e);
			throw new BfpException("JSON-ProjectFile转换失败！");
		}
	}

	/**
	 * The bridge is textual: MSPDIWriter output is mapped onto the Project bean by the Jackson XML
	 * mapper.
	 */
	private static Project toProject(ProjectFile projectFile)
			throws BfpException {
		return convertFromXML(toXML(projectFile));
	}

	/**
	 * Project is formatted for XML first, then parsed by MSPDIReader, so it must yield valid MSPDI
	 * XML.
	 */
	private static ProjectFile fromProject(Project project) throws BfpException {
		return fromXML(convertToXML(project));
	}

	private static Project convertFromXML(String xml) throws BfpException {
		return Jacksons.instancexml().json2Obj(xml, Project.class);
	}

	private static String convertToXML(Project project) throws BfpException {
		return Jacksons.instancexml().obj2Json(project.formatForXML());
	}

	/**
	 * setTree runs on the parsed bean before it is returned; both convertFromJSON callers receive
	 * it afterwards.
	 */
	private static Project convertFromJSON(String json) throws BfpException {
		return Jacksons.instanceNormal().json2Obj(json,
				Project.class).setTree();
	}

	private static String convertToJSON(Project project) throws BfpException {
		return Jacksons.instanceNormal().obj2Json(project.formatForJSON());
	}

	public static void main(String[] args) {
		// readFile returns null if this file is absent, and that null is passed on to the
		// conversions.
		String fileName = "E:\\test1.xml";
		try {
			ProjectFile projectFile = readFile(fileName);
			System.out.println("xml:");
			System.out.println(toXML(projectFile));
			System.out.println("json:");
			System.out.println(toJSON(projectFile));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
