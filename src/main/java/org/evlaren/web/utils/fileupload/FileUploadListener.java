/*
 * Copies Commons FileUpload parsing progress into a status object, marking it as in progress on
 * every callback.
 */
package org.evlaren.web.utils.fileupload;

import org.apache.commons.fileupload.ProgressListener;

/**
 * 用于跟踪上传进度
 */
public class FileUploadListener implements ProgressListener {
	private FileUploadStatus statusBean = null;

	public FileUploadListener(FileUploadStatus uploadBean) {
		this.statusBean = uploadBean;

	}
	
	public void setStatusBean(FileUploadStatus bean) {
		statusBean = bean;
	}

	public FileUploadStatus getStatusBean() {
		return statusBean;
	}

	/**
	 * Byte counts cover the whole request, and pContentLength is stored as -1 when the request
	 * length is unknown. pItems is ignored, and with no status bean the call does nothing.
	 */
	public void update(long pBytesRead, long pContentLength, int pItems) {
		if (statusBean == null) {
			return;
		}

		statusBean.setTotalSize(pContentLength);
		statusBean.setReadSize(pBytesRead);
		statusBean.setInfo("上传中");
		statusBean.setStatus(FileUploadStatus.PROGRESS);
	}

}
