/*
 * Receives chunked multipart file uploads and writes each chunk at its offset into a target file.
 * A ".conf" sidecar next to that file records the chunk count, the chunk size and which chunks are
 * done, so an interrupted upload can resume. doPost dispatches on request parameters to status
 * polls, chunk checks, downloads with Range support, thumbnails, menu paths, md5 reassignment or
 * size settings; otherwise it parses the multipart body. Progress lives in FileUploadStatus beans
 * held by BeanControler and keyed by md5. When a default-store file has all its chunks,
 * updateAttachmentEvent schedules a repeating task that completes the attachment records and may
 * copy the file to FTP, caching the URL in ftpMap.
 */
package org.evlaren.web.utils.fileupload;

import cn.hutool.core.codec.Base64Decoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.coobird.thumbnailator.Thumbnails;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadBase;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.FileCleanerCleanup;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.FileCleaningTracker;
import org.apache.http.client.HttpResponseException;
import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.FTPUtils;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.Handler;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Encrypt;

/**
 * 文件上传controller
 *
 */
@SuppressWarnings("serial")
public class FileUploadService extends HttpServlet implements Servlet {
	/**
	 * Web-relative root of the default store, where files are named by md5 alone with no
	 * extension. Callers that append it to the host real path drop the leading slash with
	 * substring(1).
	 */
	public static final String upload_dir = "/attachment/store";
	/**
	 * Zero means not loaded yet; the value is read once from the "webwork" config and then shared
	 * by every servlet instance.
	 */
	private static long upload_fileSizeMax = 0;
	private static long upload_requestSizeMax = 0;
	/**
	 * Fixed at 5 MiB (5,242,880 bytes) and not read from config; getConfig reports it to clients
	 * so they split files to match.
	 */
	private static long upload_chunkSize = 1024 * 1024 * 5;
	private static BfpPropertiesConfig CONFIG = null;

	/**
	 * Loads both size limits on first construction. Long.valueOf throws if the property is missing
	 * or not numeric, so the servlet then fails to construct.
	 */
	public FileUploadService() {
		if (CONFIG == null) {
			CONFIG = BfpPropertiesConfig._sigleton("webwork");
		}
		if (upload_requestSizeMax <= 0) {
			upload_requestSizeMax = Long.valueOf(CONFIG
					.getConfigProperty("webwork.multipart.requestMaxSize"));
		}
		getFileSizeMax();
		getChunkSize();
	}

	public static long getChunkSize() {
		return upload_chunkSize;
	}

	/**
	 * Re-reads the property on every call while the stored value is zero or negative, so a
	 * non-positive setting is never cached.
	 */
	public static long getFileSizeMax() {
		if (CONFIG == null) {
			CONFIG = BfpPropertiesConfig._sigleton("webwork");
		}
		if (upload_fileSizeMax <= 0) {
			upload_fileSizeMax = Long.valueOf(CONFIG
					.getConfigProperty("webwork.multipart.maxSize"));
		}
		return upload_fileSizeMax;
	}

	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		// GET shares the POST dispatcher, so every action can also be driven by query-string
		// parameters.
		this.doPost(req, resp);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// Only the presence of each parameter is tested, and the first match wins: a request
		// carrying both "download" and "thumb" is treated as a download. The thumbnail branch is
		// the only one that sets no CORS headers.
		if (request.getParameter("uploadStatus") != null) { // 获取上传状态
			setcross(request, response);
			uploadStatus(request, response);
			return;
		} else if (request.getParameter("download") != null) { // 下载文件
			setcross(request, response);
			download(request, response);
			return;
		} else if (request.getParameter("thumb") != null) { // 缩略图
			this._thumb(request, response);
			return;
		} else if (request.getParameter("getMenuInfo") != null) { // 获取菜单路径
			setcross(request, response);
			getMenuInfo(request, response);
			return;
		} else if (request.getParameter("checkChunk") != null) { // 校验分片，成功不重传
			setcross(request, response);
			checkChunk(request, response);
			return;
		} else if (request.getParameter("changeMd5") != null) { // 修改MD5
			setcross(request, response);
			this.changeMd5(request, response);
			return;
		} else if (request.getParameter("config") != null) { // 文件大小、块大小等配置
			setcross(request, response);
			getConfig(request, response);
			return;
		}

		// 检测是否拥有上传组件(文件)
		boolean isMultipart = ServletFileUpload.isMultipartContent(request);
		if (isMultipart) {
			processFileUpload(request, response);
		} else {
			// Status 3 is the same error code that uploadExceptionHandle sets on failed uploads,
			// so clients treat both the same way.
			response.getWriter().write("{\"info\":\"error:is not Multipart!\",\"status\":3}");
		}
	}

	/**
	 * Skips the CORS headers only when the response already carries XDomainRequestAllowed set to
	 * "1". In every other case it allows any origin for POST and GET.
	 */
	private void setcross(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		String allowed = response.getHeader("XDomainRequestAllowed");
		if ("1".equals(allowed))
			;
		else {
			response.setHeader("Access-Control-Allow-Origin", "*");
			response.setHeader("Access-Control-Allow-Methods", "POST,GET");
			response.setHeader("Access-Control-Allow-Headers", "x-requested-with,content-type");
		}
	}

	/**
	 * 去除路径获取文件名称
	 *
	 * @param filePath
	 * @return
	 */
	private String takeOutFileName(String filePath) {
		// Splits on the server's File.separator. Because pos must be above 0, a name whose only
		// separator is its first character is returned unchanged; on Unix "dir/a.txt" gives
		// "a.txt".
		int pos = filePath.lastIndexOf(File.separator); // 文件路径里的最后一个分隔符
		if (pos > 0) {
			return filePath.substring(pos + 1);
		}
		return filePath;
	}

	/**
	 * Compares canonical paths, so ".." segments and links are resolved before the prefix test.
	 * Appending the separator stops "/store2" from matching root "/store". An IOException while
	 * resolving yields false, which callers treat as outside.
	 */
	private static boolean isUnder(String base, File file) {
		try {
			String root = new File(base).getCanonicalPath();
			String target = file.getCanonicalPath();
			return target.equals(root) || target.startsWith(root + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Returns null when no bean is registered under the md5 that getMd5 resolves.
	 */
	public static FileUploadStatus getStatusBean(HttpServletRequest request) {
		return BeanControler.instance().getUploadStatus(getMd5(request));
	}

	/**
	 * A null bean is ignored. Callers may override status 3 afterwards, as the cancel branch does
	 * with status 5.
	 */
	private void uploadExceptionHandle(FileUploadStatus satusBean, String errMsg)
			throws ServletException, IOException {
		if (satusBean == null) {
			return;
		}
		System.err.println(errMsg);
		satusBean.setInfo(errMsg);
		satusBean.setStatus(3);
	}

	/**
	 * 文件上传处理
	 *
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	private void processFileUpload(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// 创建文件工厂
		DiskFileItemFactory factory = new DiskFileItemFactory();
		// 设置上传文件缓存大小。对于小于缓存大小的文件，将保存在内存中，而不再生成临时文件。
		factory.setSizeThreshold(1024 * 1024 * 5);// 5M
		// Lets commons-fileupload delete the temporary files behind FileItems once they are no
		// longer referenced, using the tracker stored in the servlet context.
		FileCleaningTracker pTracker = FileCleanerCleanup.getFileCleaningTracker(this.getServletContext());
		factory.setFileCleaningTracker(pTracker);
		// Temporary files for parts above the 5 MB memory threshold go under "/_tmp" in the web
		// app, which is created on first use.
		File tmp = new File(request.getRealPath("/_tmp"));
		if (!tmp.exists()) {
			tmp.mkdirs();
		}
		factory.setRepository(tmp); // 将临时文件的存储位置设置为临时目录

		// 创建上传文件解析器
		ServletFileUpload upload = new ServletFileUpload(factory);
		// 设置单个文件的大小限制
		upload.setFileSizeMax(upload_fileSizeMax);
		// 设置整个上传文件的大小的限制
		upload.setSizeMax(upload_requestSizeMax);
		// Holds progress while the body is parsed; the md5 and other form fields are only known
		// after parseRequest, and the bean is then replaced.
		FileUploadStatus satusBean = this.createStatusBean();
		try {
			FileUploadListener listener = new FileUploadListener(satusBean);
			// 设置上传事件进行监听
			upload.setProgressListener(listener);
			// 开始上传处理
			// 获取上传的文件集
			List<FileItem> items = upload.parseRequest(request);
			// An empty body is turned into a BfpException, so its message reaches the client
			// through the BfpException handler below.
			if (items == null || items.size() == 0) {
				throw new BfpException("上传失败，未接收到客户端数据！");
			}
			// Finds or creates the md5-keyed bean from the form fields. updateStatusBean then
			// copies the parse progress into it and points the listener at it, so later status
			// polls see the same bean.
			satusBean = initStatusBean(request, items);
			updateStatusBean(listener, satusBean);

			// 处理上传文件
			for (int i = 0; i < items.size(); i++) {
				FileItem item = items.get(i);
				// 如果不是表单字段元素
				if (!item.isFormField() && item.getName().length() > 0) {
					String fileName = takeOutFileName(item.getName());
					satusBean.setName(fileName);
					String md5 = satusBean.getMd5();
					String filepath = null;
					// Default store: the name is the bare md5. Custom dir: the original name when
					// norename is set, otherwise md5 plus the original extension, with the
					// extension dropped when the dir ends in "/md5". For md5 "abc", "report.pdf"
					// and dir "/x/docs" this gives "/x/docs/abc.pdf".
					if (StringUtils.isEmpty(satusBean.getDir())) {
						String store = request.getRealPath(upload_dir);
						filepath = store + File.separator + md5;
					} else {
						String ext = FileUtils.getExtension(satusBean.getName());
						if (satusBean.getDir().endsWith("/md5")) {
							ext = null;
						}
						String name = satusBean.isNorename() ? satusBean.getName() : (StringUtils
								.isEmpty(ext) ? md5 : (md5 + "." + ext));
						filepath = satusBean.getDir() + File.separator + name;
						// Reloads the sidecar of this exact file, so chunks recorded by earlier
						// requests or before a restart are known before chunkFiles checks the
						// current one.
						loadConfFile(satusBean, name);
					}
					// Two checks confine the write: the target file must lie inside its base
					// directory, and that base must lie inside the web app root. Otherwise the
					// upload fails with a BfpException.
					String base = StringUtils.isEmpty(satusBean.getDir()) ? request
							.getRealPath(upload_dir) : satusBean.getDir();
					if (!isUnder(base, new File(filepath))
							|| !isUnder(request.getRealPath("/"), new File(base))) {
						throw new BfpException("上传路径无效！");
					}
					// Writes the chunk named by the bean's chunk index, or only refreshes
					// completion if that chunk is already marked.
					chunkFiles(filepath, satusBean, item);
				}
			}
		} catch (FileUploadBase.FileSizeLimitExceededException e) { // 超出单个文件上传的大小限制
			// Every handler makes sure a bean exists, because the JSON reply after the try block
			// is always built from one, even on failure.
			satusBean = satusBean == null ? new FileUploadStatus() : satusBean;
			uploadExceptionHandle(satusBean, "上传文件超长错误，系统允许上传的单个文件大小为："
					+ (upload_fileSizeMax / (1024 * 1024)) + "M");
		} catch (FileUploadBase.SizeLimitExceededException e) { // 超出整个上传文件的大小限制
			satusBean = satusBean == null ? new FileUploadStatus() : satusBean;
			uploadExceptionHandle(satusBean, "上传文件超长错误，系统允许一次上传的文件总大小为："
					+ (upload_requestSizeMax / (1024 * 1024)) + "M");
		} catch (FileUploadException e) { // 上传文件时发生未知错误
			satusBean = satusBean == null ? new FileUploadStatus() : satusBean;
			uploadExceptionHandle(satusBean, "上传文件时发生错误!");
			e.printStackTrace();
			// Commons-fileupload wraps an early end of the stream in a FileUploadException; this
			// is treated as a client cancel and reported as status 5.
			if (e.getCause() instanceof EOFException) { // 可能的取消
				uploadExceptionHandle(satusBean, "上传文件已取消!");
				satusBean.setStatus(5);
			}
		} catch (BfpException e) {
			satusBean = satusBean == null ? new FileUploadStatus() : satusBean;
			uploadExceptionHandle(satusBean, e.getMessage());
		} catch (Throwable e) {
			satusBean = satusBean == null ? new FileUploadStatus() : satusBean;
			uploadExceptionHandle(satusBean, "上传文件时发生系统错误!");
		}
		// 执行收尾工作,主要是write操作;
		satusBean = satusBean == null ? new FileUploadStatus() : satusBean;
		response.setContentType("text/html;charset=utf-8");
		response.getWriter().write(satusBean.toJSon());
	}

	/**
	 * Always builds a new bean and registers it, replacing any bean already stored under the same
	 * md5.
	 */
	public static FileUploadStatus initStatusBean(HttpServletRequest request) {
		return initStatusBean(getMd5(request), request.getParameter("path"));
	}

	/**
	 * Resolution order: the "md5" parameter, then a String request attribute "md5", then the "key"
	 * parameter. With no md5 parameter or attribute and key=k1, the result is "k1".
	 */
	private static String getMd5(HttpServletRequest request) {
		String md5 = request.getParameter("md5");
		if (StringUtils.isEmpty(md5)) {
			md5 = request.getAttribute("md5") instanceof String ? (String) request
					.getAttribute("md5") : md5;
		}
		return StringUtils.isEmpty(md5) ? request.getParameter("key") : md5;
	}

	/**
	 * The dir is the host real path with the raw path appended and no separator added. Registering
	 * the bean in BeanControler is what lets later chunk, status and event calls find it by md5.
	 */
	public static FileUploadStatus initStatusBean(String md5, String path) {
		FileUploadStatus statusBean = createStatusBean();
		statusBean.setMd5(md5);
		if (!StringUtils.isEmpty(path)) {
			// Only a non-empty path sets a dir; otherwise the bean stays on the default store and
			// completion can start the attachment event.
			statusBean.setDir(ServiceContext._singleton().getHostRealPath() + path);
		}
		loadConfFile(statusBean, null);

		BeanControler.instance().setUploadStatus(statusBean);
		return statusBean;
	}

	/**
	 * Status 1 with info "准备处理" is the initial state before any bytes are read.
	 */
	private static FileUploadStatus createStatusBean() {
		FileUploadStatus statusBean = new FileUploadStatus();
		statusBean.setBaseDir(upload_dir);
		statusBean.setInfo("准备处理");
		statusBean.setStatus(1);
		return statusBean;
	}

	/**
	 * Sidecar layout: bytes 0-3 hold the chunk count as an int, bytes 4-11 the chunk size as a
	 * long, then one flag byte per chunk, where 0x7f means written. With a custom dir and no name
	 * the method returns before touching the bean's file.
	 */
	private static void loadConfFile(FileUploadStatus statusBean, String name) {
		File file = null;
		if (StringUtils.isEmpty(statusBean.getDir())) {
			String store = ServiceContext._singleton().getHostRealPath()
					+ upload_dir.substring(1);
			file = new File(store + File.separator + statusBean.getMd5());
		} else {
			if (StringUtils.isEmpty(name))
				return;
			file = new File(statusBean.getDir(), name);
		}

		statusBean.setFile(file);
		File confFile = new File(file.getAbsolutePath() + ".conf");
		if (confFile.exists()) {
			byte[] bytes = FileUtils.readMap(confFile, 0, -1);
			if (bytes != null) {
				int chunks = FileUtils.bytesToInt(bytes, 0);
				long chunkSize = FileUtils.bytesToLong(bytes, 4);
				statusBean.setChunks(chunks);
				statusBean.setChunkSize(chunkSize);
				// The bound stops at the last byte of the array when the sidecar is shorter than
				// the chunk count. For 3 chunks in a 15-byte file, flags are read from bytes 12,
				// 13 and 14.
				for (int i = 0; i < chunks && i + 12 <= bytes.length - 1; i++) {
					if (bytes[i + 12] == 0x7f)
						statusBean.putChunk(i);
				}
			}
		}
	}

	/**
	 * Numeric fields go through Integer.valueOf or Long.valueOf, so a non-numeric value throws and
	 * ends up in processFileUpload's generic handler. A path field is mapped to a real path under
	 * the web app.
	 */
	private FileUploadStatus initStatusBean(HttpServletRequest request, List<FileItem> items)
			throws FileUploadException, BfpException {
		if (items != null) {
			String md5 = null;
			String data = null;
			String path = null;
			int chunks = 0;
			int chunk = 0;
			long chunkSize = 0;
			long size = 0;
			long itemSize = -1;
			boolean norename = false;

			for (FileItem item : items) {
				if (item.isFormField()) {
					try {
						if ("md5".equals(item.getFieldName())) {
							md5 = item.getString("utf-8");
						} else if ("data".equals(item.getFieldName())) {
							data = item.getString("utf-8");
						} else if ("path".equals(item.getFieldName())) {
							path = item.getString("utf-8");
							if (!StringUtils.isEmpty(path)) {
								path = request.getRealPath(path);
							}
						} else if ("chunks".equals(item.getFieldName())) {
							chunks = Integer.valueOf(item.getString("utf-8"));
						} else if ("chunk".equals(item.getFieldName())) {
							chunk = Integer.valueOf(item.getString("utf-8"));
						} else if ("chunkSize".equals(item.getFieldName())) {
							chunkSize = Long.valueOf(item.getString("utf-8"));
						} else if ("size".equals(item.getFieldName())) {
							size = Long.valueOf(item.getString("utf-8"));
						} else if ("norename".equals(item.getFieldName())) {
							norename = "true".equals(item.getString("utf-8"));
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				} else {
					if (item.getName().length() > 0) {
						// A second file part with a name, following one that had data, is rejected
						// with a BfpException.
						if (itemSize > 0) {
							throw new BfpException("不支持批量上传，一次只能提交一个文件");
						} else {
							itemSize = item.getSize();
						}
					}
				}
			}
			// Query parameters act as fallbacks when the multipart body lacks norename, path or
			// md5.
			norename = norename || "true".equals(request.getParameter("norename"));
			if (StringUtils.isEmpty(path) && !StringUtils.isEmpty(request.getParameter("path"))) {
				path = request.getRealPath(request.getParameter("path"));
			}
			md5 = StringUtils.isEmpty(md5) ? FileUploadService.getMd5(request) : md5;
			// A plain upload without chunk fields becomes one chunk covering the whole file. A
			// 307,200-byte file gives chunks 1, chunk 0 and chunkSize = size = 307200.
			if (itemSize > 0 && chunks <= 0) {
				chunks = 1;
				chunk = 0;
				chunkSize = itemSize;
				size = itemSize;
			}
			// With neither md5 nor path, the content itself is hashed when the single item is the
			// whole file; otherwise a random uuid is hashed. The dir becomes the store's "md5"
			// subfolder, so the file is named by md5 with no extension.
			if (md5 == null && path == null) {
				if (items.size() == 1 && size == itemSize) {
					md5 = Encrypt.MD5(items.get(0).get());
				} else {
					md5 = Encrypt.MD5("uuid_" + StringUtils.uuid());
				}
				String store = ServiceContext._singleton().getHostRealPath()
						+ upload_dir.substring(1);
				path = store + "/md5";
			}
			// Reuses a registered bean so chunks from earlier requests accumulate, and keeps its
			// first start time. Every other field is overwritten from this request, including dir,
			// which is set to null when no path was sent.
			FileUploadStatus statusBean = (BeanControler.instance().getUploadStatus(md5));
			if (statusBean == null) {
				statusBean = initStatusBean(md5, path);
			}
			if (statusBean.getStartTime() == 0)
				statusBean.setStartTime(System.currentTimeMillis());
			statusBean.setMd5(md5);
			statusBean.setData(data);
			statusBean.setDir(path);
			statusBean.setChunks(chunks);
			statusBean.setChunk(chunk);
			statusBean.setChunkSize(chunkSize);
			statusBean.setSize(size);
			statusBean.setNorename(norename);
			return statusBean;
		}
		return null;
	}

	/**
	 * Carries the counters the listener gathered on the temporary bean over to the persistent one,
	 * then redirects further progress to it.
	 */
	private void updateStatusBean(FileUploadListener listener, FileUploadStatus statusBean) {
		statusBean.setTotalSize(listener.getStatusBean().getTotalSize());
		statusBean.setReadSize(listener.getStatusBean().getReadSize());
		statusBean.setInfo(listener.getStatusBean().getInfo());
		statusBean.setStatus(listener.getStatusBean().getStatus());
		listener.setStatusBean(statusBean);
	}

	/**
	 * The reply starts as -1/false defaults and stays that way if anything fails, for example a
	 * missing chunk parameter that makes Integer.valueOf throw.
	 */
	private void checkChunk(HttpServletRequest request, HttpServletResponse response) {
		int chunk = -1;
		int chunks = -1;
		Map rs = new HashMap();
		rs.put("allComplete", false);
		rs.put("chunkComplete", false);
		rs.put("chunks", chunks);
		rs.put("chunk", chunk);

		FileUploadStatus statusBean = getStatusBean(request);
		try {
			if (statusBean == null)
				statusBean = initStatusBean(request);
			statusBean.setData(request.getParameter("data"));
			chunk = Integer.valueOf(request.getParameter("chunk"));
			chunks = statusBean.getChunks();
			rs.put("chunk", chunk);
			rs.put("chunks", chunks);
			rs.put("chunkComplete", statusBean.checkChunk(chunk));
			boolean allComplete = statusBean.checkChunkAll();
			rs.put("allComplete", allComplete);
			// Only default-store files, which have an empty dir, start the attachment completion
			// event.
			if (allComplete && StringUtils.isEmpty(statusBean.getDir())) {
				updateAttachmentEvent(statusBean.getMd5());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		response.setContentType("text/html;charset=utf-8");
		try {
			response.getWriter().write(Jacksons.toJson(rs));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates and registers a bean when none exists, so polling before the first chunk still
	 * returns a status. An empty bean is sent if even that fails.
	 */
	private void uploadStatus(HttpServletRequest request, HttpServletResponse response) {
		FileUploadStatus statusBean = getStatusBean(request);
		try {
			if (statusBean == null)
				statusBean = initStatusBean(request);
			statusBean.setData(request.getParameter("data"));
			if (statusBean.checkChunkAll() && StringUtils.isEmpty(statusBean.getDir())) {
				updateAttachmentEvent(statusBean.getMd5());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		response.setContentType("text/html;charset=utf-8");
		try {
			statusBean = statusBean == null ? new FileUploadStatus() : statusBean;
			response.getWriter().write(statusBean.toJSon());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The order of steps matters: the sidecar header is written once with all flags zero, then the
	 * chunk data, then its flag. A failure between data and flag leaves the chunk unmarked, so it
	 * is sent again. For chunkSize 5,242,880 and chunk 2, the data starts at byte 10,485,760 and
	 * the flag sits at sidecar byte 14.
	 */
	private void chunkFiles(String filepath, FileUploadStatus statusBean, FileItem item)
			throws Exception {
		File file = new File(filepath);
		if (file.getParentFile() != null && !file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		File confFile = new File(file.getAbsolutePath() + ".conf");
		if (confFile.getParentFile() != null && !confFile.getParentFile().exists()) {
			confFile.getParentFile().mkdirs();
		}

		int chunk = statusBean.getChunk();
		long chunkSize = statusBean.getChunkSize();
		// A chunk that is already present is not rewritten; only the bean's completion check is
		// refreshed.
		if (statusBean.checkChunk(chunk)) {
			statusBean.checkChunkAll();
		} else {
			if (!confFile.exists()) {
				byte[] b1 = FileUtils.intToBytes(statusBean.getChunks());
				byte[] b2 = FileUtils.longToBytes(chunkSize);
				// A zero-filled array marks every chunk as pending in the new sidecar.
				byte[] b3 = new byte[statusBean.getChunks()];
				byte[] conf = new byte[12 + statusBean.getChunks()];
				System.arraycopy(b1, 0, conf, 0, 4);
				System.arraycopy(b2, 0, conf, 4, 8);
				System.arraycopy(b3, 0, conf, 12, statusBean.getChunks());
				FileUtils.writeMap(conf, confFile, 0, 12 + statusBean.getChunks());
			}
			long position = chunkSize * chunk;
			long size = item.getSize();
			FileUtils.writeMap(item.getInputStream(), file, position, size);
			// The in-memory mark serves this process; the 0x7f flag written below lets
			// loadConfFile restore the mark after a restart.
			statusBean.putChunk(chunk);
			statusBean.setFile(file);
			long cposition = 12L + 1 * chunk;
			FileUtils.writeMap(new byte[] { 0x7f }, confFile, cposition, 1L);
			statusBean.checkChunkAll();
			// Only uploads into the default store start the attachment completion event.
			if (StringUtils.isEmpty(statusBean.getDir())) {
				updateAttachmentEvent(statusBean.getMd5());
			}
		}
	}

	/**
	 * 文件下载
	 *
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	private void download(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		// Names and paths may be Base64-encoded and are URL-decoded afterwards with the "encode"
		// charset, which defaults to utf-8.
		String name = request.getParameter("name");
		String encode = request.getParameter("encode");
		String base64 = request.getParameter("base64");
		String md5 = getMd5(request);
		String path = request.getParameter("path");
		String dir = request.getParameter("dir");
		String sessionID = request.getParameter("sessionID");// 无需用户（注册webservice)互动时，用于日志记录用户身份
		boolean ftp = "true".equals(request.getParameter("ftp"));
		if ("true".equals(base64)) {
			path = path == null ? null : Base64Decoder.decodeStr(path, Charset.forName("utf-8"));
			name = name == null ? null : Base64Decoder.decodeStr(name, Charset.forName("utf-8"));
		}
		encode = StringUtils.isEmpty(encode) ? "utf-8" : encode;
		path = path == null ? null : URLDecoder.decode(path, encode);
		name = name == null ? null : URLDecoder.decode(name, encode);
		File file = null;
		// Three cases: no path uses store/md5; a path with dir uses dir plus path as given;
		// otherwise the path is mapped under the web app. The confinement root is the store in the
		// first case and the web app root in the others.
		if (StringUtils.isEmpty(path)) { // 没有传入path就用md5到默认目录找附件
			String store = request.getRealPath(upload_dir);
			file = new File(store + File.separator + md5);
		} else if (!StringUtils.isEmpty(dir)) {
			path = dir + File.separator + path;
			file = new File(path);
		} else {
			path = request.getRealPath(path);
			file = new File(path);
		}
		String root = request.getRealPath(StringUtils.isEmpty(path) ? upload_dir : "/");
		BufferedInputStream bis = null;
		String error = "";
		try {
			// A local file is served only when it exists, is a regular file, lies under the root
			// and "ftp" is not "true"; otherwise the FTP copy is tried.
			if (file.exists() && file.isFile() && !(ftp) && isUnder(root, file)) {
				String contentType = request.getParameter("type");
				if (StringUtils.isEmpty(name)){
					name = file.getName();
				}
				// Without an explicit "type" parameter the content type is probed from the file
				// name; a null result falls back to application/octet-stream.
				if(StringUtils.isEmpty(contentType)) {
					try {
						if (name.contains(".")) {
							String s = name.substring(name.lastIndexOf("."));
							contentType = Files.probeContentType(Paths.get("tmp"+s));
						}
						contentType = Files.probeContentType(Paths.get(name));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				contentType = contentType == null ? "application/octet-stream" : contentType;
				response.setCharacterEncoding("utf-8");
				response.setContentType(contentType);
				// The filename in Content-Disposition is URL-encoded as UTF-8 so that non-ASCII
				// names reach the browser.
				String filename = URLEncoder.encode(name, "utf-8");
				long length = file.length();
				response.setHeader("Content-Disposition", "attachment; filename=" + filename);
				response.setHeader("Content-Length", String.valueOf(length));
				// Only the start offset is read, taken from the text between '=' and '-'.
				// "bytes=1000-" on a 5,000-byte file gives status 206, Content-Length 4000 and
				// "bytes 1000-4999/5000". A start of 0 or at or past the length sends the whole
				// file with the normal status.
				String range = request.getHeader("Range");
				long start = 0;
				if (StringUtils.isNotEmpty(range)) {
					long r = NumberUtils.getLong(range.substring(range.indexOf("=") + 1,
							range.indexOf("-")));
					if (r > 0 && r < length) {
						start = r;
						response.setStatus(HttpServletResponse.SC_PARTIAL_CONTENT);
						response.setHeader("Content-Length", String.valueOf(length - r));
						response.setHeader("Content-Range", "bytes " + r + "-" + (length - 1) + "/" + length);
					}
					response.setHeader("Accept-Ranges", "bytes");
				}
				// Copies in 1 KB blocks and flushes after each block, starting after the skipped
				// Range offset.
				byte[] b =new byte[1024];
				bis = new BufferedInputStream(new FileInputStream(file));
				bis.skip(start);
				int i = -1;
				BufferedOutputStream bos = new BufferedOutputStream(response.getOutputStream());
				while ((i = bis.read(b)) != -1) {
					bos.write(b, 0, i);
					bos.flush();
				}
			} else if (StringUtils.isNotEmpty(md5) && this.hasFtp()) {// 本地没找到附件，ftp服务器上找
				String ftpUrl = this.getFtpUrl(md5);
				if (StringUtils.isNotEmpty(ftpUrl)) {
					this.downloadFtp(ftpUrl, new BufferedOutputStream(response.getOutputStream()));
				}
			} else {// 源文件不存在
				error = "源文件不存在！";
			}
		} catch (IOException e) {
			// IO异常不作为下载错误处理
		} catch (Throwable ex) {
			error = "下载文件出现异常!";
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
				}
			}
			// Ajax requests, and requests without a login or with a webservice sessionID, get the
			// message as plain text with status 500. Other requests are forwarded to an error JSP,
			// or to the callback JSP when a callback is given. Any throw here becomes an
			// HttpResponseException with status 500.
			if (StringUtils.isNotEmpty(error)) {
				try {
					request.setAttribute("error", error);
					if ("true".equals(request.getParameter("isAjaxEvent"))) {
						response.setCharacterEncoding("utf-8");
						response.getWriter().println(error);
						response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
						throw new Exception(error);
					} else {
						if (StringUtils.isEmpty(ServiceContext._singleton().getLogInNo())
								|| StringUtils.isNotEmpty(request.getParameter("sessionID"))) {// 适配webservice
							response.setCharacterEncoding("utf-8");
							response.getWriter().println(error);
							response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
							throw new Exception(error);
						}
						if (!StringUtils.isEmpty(request.getParameter("callback"))) {
							request.getRequestDispatcher("/jsp/document/callback.jsp").forward(
									request, response);
						} else {
							request.getRequestDispatcher("/jsp/document/downloadError.jsp").forward(
									request, response);
						}
					}
				} catch (Throwable e) {
					throw new HttpResponseException(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
				}

			} else {
				try {
					// Without an md5 the path is logged in the md5 column.
					log(md5 == null ? path : md5, name, request.getRemoteAddr(), sessionID);
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 下载日志
	 *
	 * @param md5
	 * @param name
	 * @param ip
	 * @param sessionID
	 * @throws BfpException
	 */
	private void log(String md5, String name, String ip, String sessionID) throws BfpException {
		// A logged-in user supplies the user, a generated object id and the current activity code.
		// Otherwise a generated code is used and the user is taken from the webservice session's
		// "WS_UserInfo" map.
		String logInNo = ServiceContext._singleton().getLogInNo();
		String oid = null;
		String userOid = null;
		String activitycode = null;
		if (StringUtils.isNotEmpty(logInNo)) {
			UserVO user = ServiceContext._singleton().getUser(logInNo);
			userOid = user.getOid();
			oid = ObjectIdGenerator.generateId(ServiceContext
					._singleton().getConnection(logInNo));
			MActivity ma = ServiceContext._singleton().getActivity(logInNo);
			activitycode = ma == null ? null : ma.getCode();
		} else {
			oid = StringUtils.gennerateCode();
			Map userInfo = (Map) WebServiceContext.instance().getSession(sessionID)
					.get("WS_UserInfo");
			if (userInfo != null) {
				UserVO user = (UserVO) userInfo.get("user");
				if (user != null) {
					userOid = user.getOid();
				}
			}
		}
		// The seven values go in positional order: id, md5 or path, name, time, client IP,
		// activity code, user oid.
		String sql = "insert into TDownloadLog values(?,?,?,?,?,?,?)";
		this.getBfpDao().executeBySQL(sql,
				new Object[] { oid, md5, name, new Timestamp(System.currentTimeMillis()), ip,
						activitycode, userOid });
	}

	/**
	 * Prints a path as plain text. Without width or height, or when the file is missing or outside
	 * the root, it echoes the decoded path unchanged. Otherwise it returns the relative path of
	 * "<name without extension>_<w>_<h>_thumb.png", creating the thumbnail only if it does not
	 * exist. For a.jpg with width 100 this is a_100_auto_thumb.png.
	 */
	private void _thumb(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		String width = request.getParameter("width");
		String height = request.getParameter("height");
		String encode = request.getParameter("encode");
		String md5 = getMd5(request);
		String path = request.getParameter("path");
		if (encode != null && path != null) {
			path = URLDecoder.decode(path, encode);
		}
		File file = null;
		if (StringUtils.isEmpty(path)) {
			String store = request.getRealPath(upload_dir);
			file = new File(store + File.separator + md5);
		} else {
			path = request.getRealPath(path);
			file = new File(path);
		}
		String thumb = path;
		String temp = StringUtils.isEmpty(path) ? file.getPath() : path;
		String root = request.getRealPath(StringUtils.isEmpty(path) ? upload_dir : "/");
		if ((!StringUtils.isEmpty(width) || !StringUtils.isEmpty(height)) && file.exists()
				&& file.isFile() && isUnder(root, file)) {
			String ap = file.getAbsolutePath();
			if (file.getName().contains(".")) {
				int i = ap.lastIndexOf(".");
				thumb = ap.substring(0, i);
				int j = temp.lastIndexOf(".");
				temp = temp.substring(0, j);
			} else {
				thumb = file.getAbsolutePath();
			}
			// Non-numeric sizes become "auto" and are not passed to the builder, which then scales
			// from the other dimension.
			width = StringUtils.checkNumber(width) ? width : "auto";
			height = StringUtils.checkNumber(height) ? height : "auto";
			thumb += "_" + width + "_" + height + "_thumb.png";
			temp += "_" + width + "_" + height + "_thumb.png";
			File thumFile = new File(temp);
			if (!thumFile.exists()) {
				Thumbnails.Builder b = Thumbnails.of(new File[] { file });
				if (!"auto".equals(width)) {
					b.width(Integer.valueOf(width));
				}
				if (!"auto".equals(height)) {
					b.height(Integer.valueOf(height));
				}
				b.toFile(thumb);
			}
			thumb = FileUploadStatus.getRelativePath(temp, null);
		}
		response.setCharacterEncoding("utf-8");
		response.getWriter().println(thumb);
	}

	/**
	 * Looked up once per servlet instance, using the login number current at first use.
	 */
	private IBfpDao bfpDao;

	public IBfpDao getBfpDao() {
		if (bfpDao == null)
			bfpDao = ((IBfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
					ServiceContext._singleton().getLogInNo()));
		return bfpDao;
	}

	/**
	 * Synchronized and keyed "upload_"+md5, so one md5 gets only one listener. Every 10 seconds
	 * the handler waits until the file exists and all chunks are present. While no TATTACHMENT row
	 * exists it keeps waiting, and drops itself after 10 minutes. Otherwise it completes the
	 * records, uploads to FTP, commits and removes itself. A failure rolls back and retries on the
	 * next tick.
	 */
	public synchronized static void
			updateAttachmentEvent(final String md5) throws BfpException {
		if (StringUtils.isEmpty(md5))
			return;
		if (EventEngine.global().hasEvent("upload_" + md5, "onInterval"))
			return;
		final Event event = EventEngine.global().addEventListener("upload_" + md5, "onInterval",
				new Handler() {
					public Object on(Event event, Object... args) {
						FileUploadStatus statusBean = (BeanControler.instance().getUploadStatus(md5));
						if (statusBean == null) {
							statusBean = initStatusBean(md5, null);
						}
						File file = statusBean.getFile();
						if (file == null || !file.exists()) {
							return null;
						}
						if (!statusBean.checkChunkAll())
							return null;
						try {
							IBfpDao bfpDao = ((IBfpDao) BeanFactoryUtil._singleton()
									.getBeanBfpDao("bfpDao",
											ServiceContext._singleton().getLogInNo()));
							List rs = bfpDao.findBySQL(
									"select count(foid) from TATTACHMENT where FMD5=?",
									new Object[] { statusBean.getMd5() }, false);
							int count = NumberUtils.getInt(((List) rs.get(0)).get(0));
							if (count == 0) {// md5对应的附件已经删除，取消事件
								if (System.currentTimeMillis() - event.getStartTime() > (10 * 60 * 1000)) {// 出现异常发送的事件，MD5附件对应关系也不存在，会一直运行下去，所以要销毁
									EventEngine.global().removeEventListener(event);
								}
								return null;
							}
							Timestamp time = new Timestamp(System.currentTimeMillis());
							TransactionManager tm = TransactionManager.start();
							try {
								// Runs before status is set to 3, so only rows finishing now get
								// this timestamp; the later update fills completeTime only where
								// it is still null.
								String h = "update AttachmentVO set completeTime=? where md5=? and status<>3";
								bfpDao.executeByHQL(h, new Object[] { time, statusBean.getMd5() });
								if (!StringUtils.isEmpty(statusBean.getName())) {
									String ext = FileUtils.getExtension(statusBean.getName());
									String hql = "update AttachmentVO set realName=?,fileSize=?,fileExt=?,status=? where md5=?";
									bfpDao.executeByHQL(hql,
											new Object[] { file.getAbsolutePath(),
													statusBean.getSize(), ext,
													(short) 3, statusBean.getMd5() });
								} else {
									String hql = "update AttachmentVO set realName=?,fileSize=?,status=? where md5=?";
									bfpDao.executeByHQL(hql,
											new Object[] { file.getAbsolutePath(),
													statusBean.getSize(), (short) 3,
													statusBean.getMd5() });
								}
								String hql = "update AttachmentVO set completeTime=? where md5=? and completeTime is null";
								bfpDao.executeByHQL(hql, new Object[] {
										new Date(System.currentTimeMillis()),
										statusBean.getMd5() });

								// The FTP URL goes into ftpMap here and is persisted by saveFtp in
								// the finally block, in its own transaction after this one is
								// released.
								FileUploadService.uploadFtp(md5, file);
								tm.commit();
								EventEngine.global().removeEventListener(event);
							} catch (Exception e) {
								e.printStackTrace();
								tm.rollback();
							} finally {
								tm.release();
								saveFtp(md5);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						return null;
					}
				});
		long executeTime = 10000L;
		// The interval is tied to the current request's session through ServiceContext, so this
		// method needs to be called within a request.
		EventEngine.global().interval(event, executeTime, null,
				ServiceContext._singleton().getRequest().getSession());
	}

	public static boolean hasFtp() {
		if (MessageCenter.getFtp() != null)
			return true;
		return false;
	}

	/**
	 * Shared md5-to-URL cache. Entries are only added, either after an upload or after a database
	 * lookup.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static ConcurrentPutHashMap<String, String> ftpMap = new ConcurrentPutHashMap();

	/**
	 * Returns true when a URL is already known or the upload succeeded. A missing local file is
	 * printed and gives false.
	 */
	public static boolean uploadFtp(String md5, File file) throws BfpException {
		if (!hasFtp())
			return false;
		boolean uploaded = false;
		String ftp = getFtpUrl(md5);
		if (StringUtils.isEmpty(ftp)) {
			try {
				ftp = uploadFtp(file.getAbsolutePath(), md5);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			if (StringUtils.isNotEmpty(ftp)) {
				uploaded = true;
				ftpMap.put(md5, ftp);
			}
		} else {
			uploaded = true;
		}
		return uploaded;
	}

	/**
	 * Checks the cache first, then the first AttachmentVO row with a non-empty ftp column for the
	 * md5, caching any hit. Returns null when FTP is not configured.
	 */
	public static String getFtpUrl(String md5) throws BfpException {
		if (!hasFtp()) {
			return null;
		}
		String ftp = ftpMap.get(md5);
		if (StringUtils.isEmpty(ftp)) {
			String hql = "select ftp from AttachmentVO where md5=? and ftp is not null and ftp!=''";
			IBfpDao bfpDao = ((IBfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
					ServiceContext._singleton().getLogInNo()));
			List rs = bfpDao.findByHQLPage(hql, new Object[] { md5 }, 0, 1);
			if (rs != null && !rs.isEmpty()) {
				ftp = (String) rs.get(0);
			}
			if (StringUtils.isNotEmpty(ftp)) {
				ftpMap.put(md5, ftp);
			}
		}
		return ftp;
	}

	/**
	 * Writes the cached URL only to rows that have no ftp value yet, so existing URLs are kept.
	 */
	private static void saveFtp(String md5) {
		String ftp = ftpMap.get(md5);
		if (StringUtils.isNotEmpty(ftp)) {
			TransactionManager tm = TransactionManager.start();
			try {
				IBfpDao bfpDao = ((IBfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
						ServiceContext._singleton().getLogInNo()));
				String hql = "update AttachmentVO set ftp=? where md5=? and (ftp is null or ftp='')";
				bfpDao.executeByHQL(hql, new Object[] { ftp, md5 });
				tm.commit();
			} catch (Exception e) {
				e.printStackTrace();
				tm.rollback();
			} finally {
				tm.release();
			}
		}
	}

	/**
	 * 上传文件到ftp
	 * 
	 * @param fullFileName 文件本地全路径
	 * @param saveName 上传保存存路径（非全路径）
	 * @return
	 * @throws FileNotFoundException
	 */
	public static String uploadFtp(String fullFileName, String saveName)
			throws FileNotFoundException {

		InputStream inputStream = new FileInputStream(new File(fullFileName));
		return uploadFtp(inputStream, saveName);
	}

	/**
	 * 上传文件到ftp
	 * 
	 * @param inputStream
	 * @param saveName
	 * @return
	 */
	public static String uploadFtp(InputStream inputStream, String saveName) {
		Map ftp = MessageCenter.getFtp();
		if(ftp==null) {
			return null;
		}
		String host = (String) ftp.get("host");
		int port = NumberUtils.getInt(ftp.get("port"));
		port = port <= 0 ? 21 : port;
		String workingPath = (String) ftp.get("workingPath");
		String username = (String) ftp.get("username");
		String password = (String) ftp.get("password");

		if (!workingPath.startsWith("/") && !workingPath.startsWith("\\")) {
			workingPath = "/" + workingPath;
		}
		if (!saveName.startsWith("/") && !saveName.startsWith("\\")) {
			saveName = "/" + saveName;
		}

		if (FTPUtils.upload(host, port, username, password, workingPath, inputStream, saveName)) {
			return "ftp://" + host + ":" + port + workingPath + saveName;
		}
		return null;
	}

	/**
	 * 从ftp下载文件
	 * 
	 * @param ftpUrl ftp全路径
	 * @param outputStream 文件输出流
	 * @return
	 * @throws IOException
	 */
	public static boolean downloadFtp(String ftpUrl, OutputStream outputStream) throws IOException {
		// The URL already carries host, port and path, so only the credentials are read from the
		// settings.
		Map ftp = MessageCenter.getFtp();
		if(ftp==null) {
			return false;
		}
		String username = (String) ftp.get("username");
		String password = (String) ftp.get("password");
		return FTPUtils.download(ftpUrl, outputStream, username, password, null);
	}
	
	/**
	 * Points the attachment oid at a new md5 and clears its file fields with status 0, so the file
	 * is uploaded again. With data, the third '^'-separated field becomes the fileName:
	 * "a^b^report.pdf" gives report.pdf. Fewer than three fields throw, roll back and reply
	 * "false". "true" means the commit succeeded, even if no row matched.
	 */
	private void changeMd5(HttpServletRequest request, HttpServletResponse response) {
		String oid = request.getParameter("oid");
		String md5 = request.getParameter("md5");
		String info = request.getParameter("data");
		String success = "false";
		try {
			if (!StringUtils.isEmpty(oid) && !StringUtils.isEmpty(md5)) {
				TransactionManager tm = TransactionManager.start();
				try {
					if (!StringUtils.isEmpty(info)) {
						String[] infos = info.split("\\^");
						String hql = "update AttachmentVO set md5=?,realName=null,fileSize=0,fileExt=null,status=0,fileName=?,info=?,completeTime=null where oid=? and md5<>?";
						getBfpDao().executeByHQL(hql, new Object[] { md5, infos[2], info, oid, md5 });
					} else {
						String hql = "update AttachmentVO set md5=?,realName=null,fileSize=0,fileExt=null,status=0,completeTime=null where oid=? and md5<>?";
						getBfpDao().executeByHQL(hql, new Object[] { md5, oid, md5 });
					}
					tm.commit();
					success = "true";
				} catch (Exception e) {
					tm.rollback();
				} finally {
					tm.release();
				}
			}
		} catch (Exception e) {
		}
		response.setContentType("text/html;charset=utf-8");
		try {
			response.getWriter().write(success);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replies with the limits a client needs to split files: the per-file maximum and the fixed
	 * chunk size.
	 */
	private void getConfig(HttpServletRequest request, HttpServletResponse response) {
		response.setContentType("text/html;charset=utf-8");
		try {
			Map m = new HashMap();
			m.put("fileSizeMax", getFileSizeMax());
			m.put("chunkSize", getChunkSize());
			response.getWriter().write(Jacksons.toJson(m));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Everything before "$" in nodeCode is the menu oid. The second query selects every menu whose
	 * structure id is a prefix of this one, sorted by structure id, so ancestors come first. For
	 * ids "01" named A and "0101" named B the title is "A/B", with the trailing slash removed.
	 */
	private void getMenuInfo(HttpServletRequest request, HttpServletResponse response) {
		String nodeCode = request.getParameter("nodeCode");
		String menupath = "";
		try {
			if (!StringUtils.isEmpty(nodeCode)) {
				int pos = nodeCode.indexOf("$");
				String menuOid = nodeCode.substring(0, pos < 0 ? nodeCode.length() : pos);
				if ("officeDesk_UnhandledTask".equals(menuOid)) {
					menupath = "审批/";
				} else {
					String sql = "select FSTRUTID from TMMENU where FOID=?";
					List rs = getBfpDao().findBySQL(sql, new Object[] { menuOid });
					if (rs != null && rs.size() > 0) {
						String struId = (String) ((List) rs.get(0)).get(0);
						sql = "select FNAME from TMMENU where ? like (FSTRUTID+'%') order by FSTRUTID";
						rs = getBfpDao().findBySQL(sql, new Object[] { struId });
						if (rs != null && rs.size() > 0) {
							for (Iterator<List> it = rs.iterator(); it.hasNext();) {
								menupath += it.next().get(0) + "/";
							}
						}
					}
				}
			}
			if (!StringUtils.isEmpty(menupath))
				menupath = menupath.substring(0, menupath.length() - 1);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		response.setContentType("text/html;charset=utf-8");
		try {
			response.getWriter().write("{\"title\":\"" + menupath + "\"}");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	

	/**
	 * Default-store location for an md5, matching the bare-md5 naming used when an upload has no
	 * dir.
	 */
	public static File getFile(String md5) {
		String store = ServiceContext._singleton().getHostRealPath() + upload_dir.substring(1);
		return new File(store + File.separator + md5);
	}

}
