/*
 * Keeps one process-wide registry of upload status objects, keyed by md5 (or by key when md5 is
 * empty), so that separate requests for one upload share a single status.
 */
package org.evlaren.web.utils.fileupload;

import javax.servlet.http.HttpServletRequest;

import org.evlaren.common.util.StringUtils;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;

/**
 * 1.存储上传进度信息
 */
public class BeanControler {
	private ConcurrentPutHashMap beans = new ConcurrentPutHashMap();

	private static volatile BeanControler controler = null;

	/**
	 * 实例化
	 */
	public static BeanControler instance() {
		// Double-checked locking: the volatile field makes the instance built inside the lock
		// visible to threads that skip the lock.
		if (controler == null) {
			synchronized (BeanControler.class) {
				if (controler == null) {
					controler = new BeanControler();
				}
			}
		}
		return controler;
	}

	/**
	 * 获取实例
	 */
	public FileUploadStatus getUploadStatus(String md5) {
		if (StringUtils.isEmpty(md5)) {
			return null;
		}

		FileUploadStatus upload = (FileUploadStatus) beans.get(md5);
		return upload;
	}

	/**
	 * 获取实例
	 */
	public FileUploadStatus getUploadStatus(HttpServletRequest request) {
		// Lookup order is the md5 request parameter, then an md5 request attribute if it is a
		// String, then the key parameter; if all are empty the overload returns null.
		String md5 = request.getParameter("md5");
		if (StringUtils.isEmpty(md5)) {
			md5 = (request.getAttribute("md5") instanceof String)
					? (String) request.getAttribute("md5")
					: md5;
		}
		
		md5 = StringUtils.isEmpty(md5)
				? request.getParameter("key")
				: md5;
		return getUploadStatus(md5);
	}

	public void setUploadStatus(FileUploadStatus upload) {
		if (!StringUtils.isEmpty(upload.getMd5())) {
			beans.put(upload.getMd5(), upload);
		}
	}

	public void removeUploadStatus(String key) {
		beans.remove(key);
	}
}
