/*
 * Stand-in for the CKFinder 2 Java connector servlet (com.ckfinder.connector), which no package
 * registry serves. It serves the connector commands on the server's file system: Init, GetFolders,
 * GetFiles, CreateFolder, DeleteFolder, DeleteFile(s), DownloadFile, FileUpload and QuickUpload
 * (the CKEditor upload), answering in CKFinder's XML (uploads: a script for the calling frame).
 * Init-param "configuration" names the Configuration class (constructor taking the ServletConfig).
 */
package com.ckfinder.connector;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

import com.ckfinder.connector.configuration.Configuration;

public class ConnectorServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	static final int ERROR_NONE = 0;
	static final int ERROR_INVALID_COMMAND = 10;
	static final int ERROR_TYPE_NOT_SPECIFIED = 11;
	static final int ERROR_INVALID_TYPE = 12;
	static final int ERROR_INVALID_NAME = 102;
	static final int ERROR_ACCESS_DENIED = 104;
	static final int ERROR_INVALID_EXTENSION = 105;
	static final int ERROR_INVALID_REQUEST = 109;
	static final int ERROR_UNKNOWN = 110;
	static final int ERROR_ALREADY_EXIST = 115;
	static final int ERROR_FOLDER_NOT_FOUND = 116;
	static final int ERROR_FILE_NOT_FOUND = 117;
	static final int ERROR_UPLOADED_FILE_RENAMED = 201;
	static final int ERROR_UPLOADED_INVALID = 202;
	static final int ERROR_UPLOADED_TOO_BIG = 203;
	static final int ERROR_CONNECTOR_DISABLED = 500;

	private static final Pattern FOLDER = Pattern.compile("^/(?:[^/\\\\:*?\"<>|\\x00-\\x1f.][^/\\\\:*?\"<>|\\x00-\\x1f]*/)*$");

	private static final Pattern NAME = Pattern.compile("^[^/\\\\:*?\"<>|\\x00-\\x1f.][^/\\\\:*?\"<>|\\x00-\\x1f]*$");

	private Configuration configuration;

	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		String className = config.getInitParameter("configuration");
		try {
			configuration = className == null || className.trim().length() == 0 ? new Configuration(config)
					: (Configuration) Class.forName(className.trim()).getConstructor(ServletConfig.class).newInstance(config);
		} catch (Exception e) {
			throw new ServletException("Cannot create CKFinder configuration " + className, e);
		}
	}

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		handle(request, response, false);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		handle(request, response, true);
	}

	private static class ConnectorError extends Exception {
		private static final long serialVersionUID = 1L;
		final int number;

		ConnectorError(int number) {
			super("CKFinder error " + number);
			this.number = number;
		}
	}

	private void handle(HttpServletRequest req, HttpServletResponse resp, boolean post) throws IOException {
		String command = req.getParameter("command");
		String type = req.getParameter("type");
		String folder = req.getParameter("currentFolder");
		if (folder == null || folder.length() == 0) {
			folder = "/";
		}
		Configuration conf;
		try {
			conf = configuration.cloneConfiguration();
		} catch (RuntimeException e) {
			log("CKFinder configuration failed", e);
			xml(resp, type, null, null, ERROR_UNKNOWN, "");
			return;
		}
		if ("FileUpload".equals(command) || "QuickUpload".equals(command)) {
			upload(req, resp, conf, type, folder, "QuickUpload".equals(command));
			return;
		}
		if ("DownloadFile".equals(command)) {
			try {
				download(resp, conf, type, folder, req.getParameter("FileName"));
			} catch (ConnectorError e) {
				resp.sendError(e.number == ERROR_FILE_NOT_FOUND ? HttpServletResponse.SC_NOT_FOUND : HttpServletResponse.SC_FORBIDDEN);
			}
			return;
		}
		StringBuilder body = new StringBuilder();
		try {
			if (!conf.isEnabled()) {
				throw new ConnectorError(ERROR_CONNECTOR_DISABLED);
			}
			if ("Init".equals(command)) {
				body.append("<ConnectorInfo enabled=\"true\" s=\"\" c=\"\" thumbsEnabled=\"false\" uploadCheckImages=\"false\" imgWidth=\"0\" imgHeight=\"0\"/>");
				body.append("<ResourceTypes>");
				for (String t : conf.getResourceTypes()) {
					if (type != null && type.length() > 0 && !type.equals(t)) {
						continue;
					}
					File dir = typeDir(conf, t);
					body.append("<ResourceType name=\"").append(esc(t)).append("\" url=\"").append(esc(typeUrl(conf, t)))
							.append("\" allowedExtensions=\"\" deniedExtensions=\"\" hash=\"").append(Integer.toHexString(t.hashCode()))
							.append("\" hasChildren=\"").append(hasSubfolders(dir)).append("\" acl=\"255\" maxSize=\"")
							.append(conf.getMaxSize()).append("\"/>");
				}
				body.append("</ResourceTypes>");
				xml(resp, type, null, null, ERROR_NONE, body.toString());
				return;
			}
			if (type == null || type.length() == 0) {
				throw new ConnectorError(ERROR_TYPE_NOT_SPECIFIED);
			}
			File dir = folderDir(conf, type, folder);
			if ("GetFolders".equals(command)) {
				body.append("<Folders>");
				for (File f : sorted(dir.listFiles())) {
					if (f.isDirectory() && NAME.matcher(f.getName()).matches()) {
						body.append("<Folder name=\"").append(esc(f.getName())).append("\" hasChildren=\"").append(hasSubfolders(f))
								.append("\" acl=\"255\"/>");
					}
				}
				body.append("</Folders>");
			} else if ("GetFiles".equals(command)) {
				SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
				body.append("<Files>");
				for (File f : sorted(dir.listFiles())) {
					if (f.isFile() && NAME.matcher(f.getName()).matches()) {
						body.append("<File name=\"").append(esc(f.getName())).append("\" date=\"").append(df.format(new Date(f.lastModified())))
								.append("\" size=\"").append(f.length() == 0 ? 0 : Math.max(1, (f.length() + 1023) / 1024)).append("\"/>");
					}
				}
				body.append("</Files>");
			} else if ("CreateFolder".equals(command)) {
				requirePost(post);
				String name = checkName(req.getParameter("NewFolderName"));
				File f = new File(dir, name);
				if (f.exists()) {
					throw new ConnectorError(ERROR_ALREADY_EXIST);
				}
				if (!f.mkdir()) {
					throw new ConnectorError(ERROR_ACCESS_DENIED);
				}
				body.append("<NewFolder name=\"").append(esc(name)).append("\"/>");
			} else if ("DeleteFolder".equals(command)) {
				requirePost(post);
				if ("/".equals(folder)) {
					throw new ConnectorError(ERROR_ACCESS_DENIED);
				}
				deleteTree(dir);
			} else if ("DeleteFile".equals(command)) {
				requirePost(post);
				deleteFile(conf, type, folder, req.getParameter("FileName"));
				body.append("<DeletedFile name=\"").append(esc(req.getParameter("FileName"))).append("\"/>");
			} else if ("DeleteFiles".equals(command)) {
				requirePost(post);
				int n = 0;
				for (int i = 0; req.getParameter("files[" + i + "][name]") != null; i++) {
					String t = req.getParameter("files[" + i + "][type]");
					String fo = req.getParameter("files[" + i + "][folder]");
					deleteFile(conf, t == null ? type : t, fo == null ? folder : fo, req.getParameter("files[" + i + "][name]"));
					n++;
				}
				body.append("<DeleteFiles deleted=\"").append(n).append("\"/>");
			} else {
				throw new ConnectorError(ERROR_INVALID_COMMAND);
			}
			xml(resp, type, folder, conf, ERROR_NONE, body.toString());
		} catch (ConnectorError e) {
			xml(resp, type, folder, conf, e.number, "");
		}
	}

	private void requirePost(boolean post) throws ConnectorError {
		if (!post) {
			throw new ConnectorError(ERROR_INVALID_REQUEST);
		}
	}

	private static String checkName(String name) throws ConnectorError {
		if (name == null || !NAME.matcher(name).matches()) {
			throw new ConnectorError(ERROR_INVALID_NAME);
		}
		return name;
	}

	private static File typeDir(Configuration conf, String type) {
		return new File(join(conf.getBaseDir(), type));
	}

	private static String typeUrl(Configuration conf, String type) {
		return join(conf.getBaseURL(), type) + "/";
	}

	private static String join(String base, String name) {
		return base.endsWith("/") || base.endsWith(File.separator) ? base + name : base + "/" + name;
	}

	/** The existing folder of the resource type; the type's root is created when missing. */
	private static File folderDir(Configuration conf, String type, String folder) throws ConnectorError {
		if (!conf.getResourceTypes().contains(type)) {
			throw new ConnectorError(ERROR_INVALID_TYPE);
		}
		if (folder == null || !FOLDER.matcher(folder).matches()) {
			throw new ConnectorError(ERROR_INVALID_NAME);
		}
		File root = typeDir(conf, type);
		if ("/".equals(folder) && !root.exists()) {
			root.mkdirs();
		}
		File dir = new File(root, folder.substring(1));
		if (!dir.isDirectory()) {
			throw new ConnectorError(ERROR_FOLDER_NOT_FOUND);
		}
		return dir;
	}

	private static File existingFile(Configuration conf, String type, String folder, String name) throws ConnectorError {
		File f = new File(folderDir(conf, type, folder), checkName(name));
		if (!f.isFile()) {
			throw new ConnectorError(ERROR_FILE_NOT_FOUND);
		}
		return f;
	}

	private static void deleteFile(Configuration conf, String type, String folder, String name) throws ConnectorError {
		if (!existingFile(conf, type, folder, name).delete()) {
			throw new ConnectorError(ERROR_ACCESS_DENIED);
		}
	}

	private static void deleteTree(File f) throws ConnectorError {
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				deleteTree(c);
			}
		}
		if (!f.delete()) {
			throw new ConnectorError(ERROR_ACCESS_DENIED);
		}
	}

	private static boolean hasSubfolders(File dir) {
		File[] fs = dir.listFiles();
		if (fs != null) {
			for (File f : fs) {
				if (f.isDirectory()) {
					return true;
				}
			}
		}
		return false;
	}

	private static File[] sorted(File[] fs) {
		if (fs == null) {
			return new File[0];
		}
		Arrays.sort(fs);
		return fs;
	}

	private void download(HttpServletResponse resp, Configuration conf, String type, String folder, String name) throws ConnectorError, IOException {
		File f = existingFile(conf, type, folder, name);
		resp.setContentType("application/octet-stream");
		resp.setHeader("Content-Disposition", "attachment; filename*=UTF-8''" + URLEncoder.encode(f.getName(), "UTF-8").replace("+", "%20"));
		resp.setHeader("Content-Length", String.valueOf(f.length()));
		InputStream in = new FileInputStream(f);
		try {
			OutputStream out = resp.getOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			out.flush();
		} finally {
			in.close();
		}
	}

	private void upload(HttpServletRequest req, HttpServletResponse resp, Configuration conf, String type, String folder, boolean quick)
			throws IOException {
		int error = ERROR_NONE;
		String fileName = "";
		String url = "";
		try {
			if (!conf.isEnabled()) {
				throw new ConnectorError(ERROR_CONNECTOR_DISABLED);
			}
			if (type == null || type.length() == 0) {
				throw new ConnectorError(ERROR_TYPE_NOT_SPECIFIED);
			}
			File dir = folderDir(conf, type, folder);
			if (!ServletFileUpload.isMultipartContent(req)) {
				throw new ConnectorError(ERROR_UPLOADED_INVALID);
			}
			ServletFileUpload upload = new ServletFileUpload(new DiskFileItemFactory());
			upload.setHeaderEncoding("UTF-8");
			List<FileItem> items = upload.parseRequest(req);
			FileItem file = null;
			for (FileItem item : items) {
				if (!item.isFormField() && file == null) {
					file = item;
				}
			}
			if (file == null || file.getName() == null || file.getName().length() == 0) {
				throw new ConnectorError(ERROR_UPLOADED_INVALID);
			}
			if (conf.getMaxSize() > 0 && file.getSize() > conf.getMaxSize()) {
				throw new ConnectorError(ERROR_UPLOADED_TOO_BIG);
			}
			String name = file.getName().replace('\\', '/');
			name = name.substring(name.lastIndexOf('/') + 1);
			checkName(name);
			if (!conf.isAllowedExtension(type, name)) {
				throw new ConnectorError(ERROR_INVALID_EXTENSION);
			}
			File target = new File(dir, name);
			int dot = name.lastIndexOf('.');
			for (int i = 1; target.exists(); i++) {
				target = new File(dir, name.substring(0, dot) + "(" + i + ")" + name.substring(dot));
				error = ERROR_UPLOADED_FILE_RENAMED;
			}
			file.write(target);
			fileName = target.getName();
			url = typeUrl(conf, type) + folder.substring(1) + fileName;
		} catch (ConnectorError e) {
			error = e.number;
		} catch (Exception e) {
			log("CKFinder upload failed", e);
			error = ERROR_UNKNOWN;
		}
		resp.setContentType("text/html; charset=UTF-8");
		PrintWriter out = resp.getWriter();
		out.print("<script type=\"text/javascript\">");
		if (quick) {
			String funcNum = req.getParameter("CKEditorFuncNum");
			String message = error == ERROR_NONE ? "" : error == ERROR_UPLOADED_FILE_RENAMED ? "File renamed to " + fileName : "Upload failed (error " + error + ")";
			if (funcNum != null && funcNum.matches("\\d+")) {
				out.print("window.parent.CKEDITOR.tools.callFunction(" + funcNum + ",'" + js(error == ERROR_NONE || error == ERROR_UPLOADED_FILE_RENAMED ? url : "")
						+ "','" + js(message) + "');");
			} else {
				out.print("window.parent.OnUploadCompleted(" + error + ",'" + js(url) + "','" + js(fileName) + "','');");
			}
		} else {
			out.print("window.parent.OnUploadCompleted(" + error + ",'" + js(fileName) + "');");
		}
		out.print("</script>");
		out.flush();
	}

	private void xml(HttpServletResponse resp, String type, String folder, Configuration conf, int error, String body) throws IOException {
		resp.setContentType("text/xml; charset=UTF-8");
		resp.setHeader("Cache-Control", "no-cache");
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><Connector");
		if (type != null && type.length() > 0) {
			sb.append(" resourceType=\"").append(esc(type)).append("\"");
		}
		sb.append("><Error number=\"").append(error).append("\"/>");
		if (error == ERROR_NONE && folder != null && conf != null && type != null && conf.getResourceTypes().contains(type)) {
			sb.append("<CurrentFolder path=\"").append(esc(folder)).append("\" url=\"").append(esc(typeUrl(conf, type) + folder.substring(1)))
					.append("\" acl=\"255\"/>");
		}
		sb.append(body).append("</Connector>");
		PrintWriter out = resp.getWriter();
		out.print(sb);
		out.flush();
	}

	private static String esc(String s) {
		if (s == null) {
			return "";
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	private static String js(String s) {
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '\'' || c == '\\' || c == '"' || c == '<' || c == '>' || c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
