/*
 * Copies uploaded files into the upload directory, which is the web application's real path
 * followed by bfp.uploadFileHome and is created when absent. It also deletes files under the web
 * root. Every write target goes through resolveUploadFile, which throws BfpException when the
 * canonical path of the name leaves the upload directory. isInside compares canonical paths, so
 * "../" segments are resolved before the prefix check.
 */
package org.evlaren.web.utils;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.fileupload.FileItem;
import org.evlaren.core.exception.BfpException;

public class UploadFileTools {

	/**
	 * 上传附件
	 * 
	 * @param fileName
	 *            附件名称
	 * @param obj
	 *            附件对象
	 */
	 public static void upload(String fileName, Object obj) throws Exception {

		// Objects that are not FileItem are ignored without error.
		if (obj instanceof FileItem) {
			FileItem item = (FileItem) obj;
			item.write(resolveUploadFile(fileName));
		}

	}
	 
	 public static String getUploadPath() throws BfpException {
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.uploadFileHome");
			String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
			// Plain concatenation adds no separator between the real path and the configured home.
			String fullPath = path+templateFilePath;
			File dir = new File(fullPath);
			if (dir == null) {
				throw new BfpException("file path " + dir.getAbsoluteFile() + " is error!");
			} else {
				if (!dir.exists()) {
					// A failing mkdirs raises BfpException instead of returning an unusable path.
					boolean result = dir.mkdirs();
					if (!result)
						throw new BfpException("file path " + dir.getAbsoluteFile() + " is error!");
				}
			}
			return fullPath;
		}
	 
	 public static void remove(String fileName){
			String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
			// The name is relative to the web root, not the upload directory. Only an existing
			// file inside the root is deleted, and the result of delete is not checked.
			File file = new File(path+fileName);
			if(isInside(new File(path), file) && file.exists()){
				file.delete();
			}
		}

	/**
	 * 上传附件
	 * 
	 * @param fileName
	 * @param obj
	 * @throws Exception
	 */
	public static void upload(String fileName, File obj) throws Exception {
		if (obj != null) {
			int bytesum = 0;
			int byteread = 0;
			// The target is resolved before the source is opened, so a rejected name opens no
			// stream.
			File target = resolveUploadFile(fileName);
			// Both streams are closed whether or not the copy completes.
			InputStream inStream = new FileInputStream(obj); // 读入原文件
			try {
				FileOutputStream fs = new FileOutputStream(target);
				try {
					byte[] buffer = new byte[1444];
					while ((byteread = inStream.read(buffer)) != -1) {
						bytesum += byteread; // 字节数 文件大小
						fs.write(buffer, 0, byteread);
					}
				} finally {
					fs.close();
				}
			} finally {
				inStream.close();
			}
		}

	}

	/**
	 * 另存文件
	 * 
	 * @param file
	 * @param toFileName
	 * @throws BfpException
	 */
	public static void saveAs(java.io.File file, String toFileName) throws BfpException {
		try {
			if (file != null) {
				int bytesum = 0;
				int byteread = 0;
				// A null file is skipped; every failure inside, path rejection included, becomes a
				// BfpException.
				File target = resolveUploadFile(toFileName);
				InputStream inStream = new FileInputStream(file); // 读入原文件
				try {
					FileOutputStream fs = new FileOutputStream(target);
					try {
						byte[] buffer = new byte[1444];
						while ((byteread = inStream.read(buffer)) != -1) {
							bytesum += byteread; // 字节数 文件大小
							fs.write(buffer, 0, byteread);
						}
					} finally {
						fs.close();
					}
				} finally {
					inStream.close();
				}
			}
		} catch (Exception ex) {
			// The original exception is kept as the cause, so its stack goes with the rethrow.
			throw new BfpException(ex.getMessage(), ex);
		}
	}

	private static File resolveUploadFile(String fileName) throws BfpException {
		File dir = new File(getUploadPath());
		File target = new File(dir, fileName);
		if (!isInside(dir, target)) {
			throw new BfpException("file path " + target.getAbsoluteFile() + " is error!");
		}
		return target;
	}

	public static boolean isInside(File dir, File file) {
		try {
			String dirPath = dir.getCanonicalPath();
			// The trailing separator keeps a sibling such as "/upload2/x" from matching the
			// directory "/upload".
			if (!dirPath.endsWith(File.separator)) {
				dirPath = dirPath + File.separator;
			}
			return file.getCanonicalPath().startsWith(dirPath);
		} catch (IOException e) {
			// A path that cannot be canonicalized counts as outside.
			return false;
		}
	}

}
