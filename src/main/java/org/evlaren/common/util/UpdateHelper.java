/*
 * Applies an uploaded update package to a running web application and reports progress under the
 * package's md5 key. update waits for the upload to finish, unpacks it, reads the version from the
 * conf file and runs the SQL scripts in one transaction. It then deletes and replaces files under
 * the install root, moving each displaced file into a versioned backup tree, and records the new
 * version. Every added file and every backup is tracked in the shared static updateStatus map,
 * which updateRollback reads on failure and which getUpdateStatus drains for polling clients.
 * Helpers for database backups, restarting and running OS commands share the same path logic.
 */
package org.evlaren.common.util;

import com.fennorex.ris.util.HDateTime;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ProcessBuilder.Redirect;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;

import org.apache.log4j.Logger;
import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.web.main.BfpMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadStatus;
import org.dom4j.Element;

public class UpdateHelper {

	public static final Logger logger = Logger.getLogger(UpdateHelper.class);

	/**
	 * 系统更新
	 * 
	 * @param md5
	 */
	public static void update(String md5, BfpMain main) throws Exception {
		// Stays null unless the package was found and unpacked; it is only used inside the
		// tempPath branch, which needs that same step.
		String backup = null;
		String root = getROOT();
		// 定义需要删除的目录文件
		String zipname = null;
		String tempPath = null;
		File tempDir = null;
		try {
			// Clears any status left from an earlier run with the same key, so added, modified and
			// info entries start fresh.
			if (StringUtils.isNotEmpty(md5)) {
				updateStatus.remove(md5);

				// 查找指定文件上传完成
				FileUploadStatus fileStatus = BeanControler.instance()
						.getUploadStatus(md5);
				// 等待文件上传完成，超时则退出
				int i = 5;
				// Polls until the upload status reaches 4. The counter is checked at 5, 4, 3, 2, 1
				// and 0, so it sleeps at most six times, about 12 seconds, before giving up.
				while ((fileStatus == null || fileStatus.getStatus() != 4)
						&& i-- >= 0) {

					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						// An interrupt ends the wait early; the status check below then decides
						// whether the update goes ahead.
						break;
					}
					fileStatus = BeanControler.instance().getUploadStatus(md5);
					continue;
				}
				if (fileStatus != null
						&& fileStatus.getStatus() == 4) {
					File file = new File(fileStatus.getPath());
					if (file.exists()) {
						zipname = file.getName();
						backup = getBackup();

						// 更新包位置
						tempPath = getUpdate() + File.separator + zipname;
						// Unpacks into update/<zip name>, and removes any earlier unpack of the
						// same name first so stale files are not applied.
						tempDir = new File(tempPath);
						if (tempDir.exists()) {
							FileUtils.delDirectory(tempDir);
						}
						// 解压更新包
						FileUtils.decompress(file.getAbsolutePath(), tempPath);

						setUploadInfo(md5, "解压完毕");
					}

				}
			} else {
				updateStatus.remove(md5);
			}
			setUploadInfo(md5, "----系统更新开始----");

			// If the upload never completed, tempPath is still null, and the run only logs its
			// start and end lines without an error.
			if (tempPath != null) {
				// 查找环境参数
				File[] files = FileUtils.getFiles(tempPath, "conf", false);
				if (files != null && files.length > 0) {

					// The first file that getFiles returns for "conf" must have a /pack root with
					// a version attribute. Without one, the run fails here, before any transaction
					// is started.
					Element pack = XMLUtils.selectFirst(files[0], "/pack");
					String version = pack == null ? null : pack
							.attributeValue("version");
					if (version == null) {
						throw new BfpException("未知的版本,更新失败！");
					}
					// Example: backup /opt/backup, version 1.2.3.4.5 and zip pkg.zip give
					// /opt/backup/1.2.3.4.5/pkg.zip/ROOT. updateRollback locates the
					// separator-ROOT-separator marker in this path to rebuild the relative path.
					backup = backup + File.separator + version + File.separator
							+ zipname + File.separator + "ROOT";

					UpdateHelper helper = new UpdateHelper();
					// The SQL runs inside this transaction, which is committed only after the file
					// changes and the version write succeed, so a file failure also undoes the
					// database changes.
					TransactionManager tm = TransactionManager.start();
					try {
						setUploadInfo(md5, "版本 " + version);

						// 更新数据库
						setUploadInfo(md5, "更新数据库...");
						File sqlDir = new File(tempPath + File.separator
								+ "SQL");
						helper.excuteBySqlFiles(md5, sqlDir);
						setUploadInfo(md5, "更新数据库完毕");

						// 删除文件
						List delList = pack.selectNodes("./delete");
						// Each delete entry is applied by moving the file into the backup tree. It
						// is recorded as modified, so a rollback puts it back.
						for (int i = 0; delList != null && i < delList.size(); i++) {
							Element del = (Element) delList.get(i);
							String file = del.attributeValue("file");
							File f = new File(root + File.separator + file);
							File d = new File(backup + File.separator + file);
							// Rejects entries whose canonical path leaves the install root or the
							// backup tree, for example one containing ../.
							if (!isWithin(new File(root), f)
									|| !isWithin(new File(backup), d)) {
								throw new BfpException("无效的文件路径：" + file);
							}
							if (helper.backupFile(f, d)) {
								helper.addModifyFile(md5, d);
							} else {
								throw new BfpException("文件备份失败：" + file);
							}
						}

						// 更新文件
						File tempRoot = new File(tempPath + File.separator
								+ "ROOT");
						if (tempRoot.exists()) {
							setUploadInfo(md5, "更新并备份文件...");
							File rootDir = new File(root);
							helper.copyDirectory(md5, tempRoot, rootDir,
									backup, rootDir);
							setUploadInfo(md5, "更新并备份文件完毕");
						}
						// 更新完成，修改配置信息
						helper.updateVersion(version);
						tm.commit();
						
					} catch (Exception e) {
						e.printStackTrace();
						setUploadInfo(md5, e.getMessage());
						setUploadInfo(md5, "更新失败！@@error@@");

						setUploadInfo(md5, "回滚开始");
						tm.rollback();
						// File rollback runs after the database rollback and uses the add and
						// modify sets built during this run.
						helper.updateRollback(md5);
						setUploadInfo(md5, "回滚完毕");
					} finally {
						tm.release();
						// The unpacked folder is removed whether the update succeeded or not. The
						// uploaded zip itself is left alone.
						if (tempDir != null && tempDir.exists()) {
							// 删除解压的更新文件夹
							FileUtils.delDirectory(tempDir);
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			setUploadInfo(md5, e.getMessage());
			setUploadInfo(md5, "更新失败！@@error@@");
		}
		saveLogInfo(md5);
		setUploadInfo(md5, "----系统更新结束----@@done@@");
	}

	private static boolean isWithin(File base, File file) throws IOException {
		// Canonical paths resolve .. and links. The trailing separator keeps /a/ROOTX from
		// counting as inside /a/ROOT.
		String basePath = base.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return file.getCanonicalPath().startsWith(basePath);
	}

	public static String getROOT() {
		String base = ServiceContext._singleton().getHostRealPath();
		// Normalises forward slashes to the platform separator and drops a trailing one, so
		// callers can append separator plus name.
		base = base.replaceAll("\\/",
				Matcher.quoteReplacement(File.separator));
		if (base.endsWith(File.separator))
			base = base.substring(0, base.length() - 1);
		// Example: .../server/BFPClient/x becomes .../server, which is cut back to its parent and
		// given Test/webapps/ROOT.
		if (base.contains(File.separator + "BFPClient")) {
			base = base.substring(0,
					base.indexOf(File.separator + "BFPClient"));
			base = base.substring(0, base.lastIndexOf(File.separator))
					+ File.separator + "Test" + File.separator + "webapps"
					+ File.separator + "ROOT";
		}
		return base;
	}

	public static String getBackup() {
		String backup = getROOT();
		// Strips three path segments from the root. For example, /opt/srv/webapps/ROOT becomes
		// /opt, giving /opt/backup.
		backup = backup.substring(0, backup.lastIndexOf(File.separator));
		backup = backup.substring(0, backup.lastIndexOf(File.separator));
		backup = backup.substring(0, backup.lastIndexOf(File.separator));
		backup = backup + File.separator + "backup";
		return backup;
	}

	public static String getUpdate() {
		String backup = getROOT();
		// Same three-level climb as getBackup, so update and backup live side by side;
		// /opt/srv/webapps/ROOT gives /opt/update.
		backup = backup.substring(0, backup.lastIndexOf(File.separator));
		backup = backup.substring(0, backup.lastIndexOf(File.separator));
		backup = backup.substring(0, backup.lastIndexOf(File.separator));
		backup = backup + File.separator + "update";
		return backup;
	}

	/**
	 * 修改version.properties中的版本信息
	 * 
	 * @param version
	 * @throws IOException
	 */
	public void updateVersion(String version) throws IOException {
		URL url = UpdateHelper.class.getResource("/version.properties");
		// The URL path may be percent-encoded, for example with %20 for spaces. The raw path is
		// tried first and decoded only if no file exists there.
		String filename = url.getPath();

		File vFile = new File(filename);
		if (!vFile.exists()) {
			filename = URLDecoder.decode(filename, "utf-8");
			vFile = new File(filename);
		}
		if (!vFile.exists()) {
			vFile.createNewFile();
		}
		Properties prop = FileUtils.toProperties(filename);
		String old = prop.getProperty("rim.product");
		// The file is rewritten and the cached version config refreshed only when the version
		// actually changes.
		if (!version.equals(old)) {
			// 更新版本
			prop.setProperty("rim.product", version);

			FileWriter fw = new FileWriter(filename);
			prop.store(fw, null);
			fw.close();

			// 属性缓存更新
			BfpPropertiesConfig config = BfpPropertiesConfig
					._sigleton("version");
			config.setConfigProperty("rim.product", version);
		}
	}

	/**
	 * 回退文件
	 * 
	 * @param md5
	 */
	private void updateRollback(String md5) {
		// 移除新增的文件
		setUploadInfo(md5, "移除新增文件");
		// Added files are deleted before backups are restored. A file that was replaced is often
		// in both sets, because its original was moved away first, so the restore must come last
		// to win.
		Collection addset = (Collection) getUploadStatus(md5).get("add");
		if (addset != null) {
			Iterator<File> it = addset.iterator();
			while (it.hasNext()) {
				File file = it.next();
				if (file.exists()) {
					file.delete();
					setUploadInfo(md5, file.getAbsolutePath());
				}
			}
		}
		// 还原备份的文件
		setUploadInfo(md5, "还原备份文件");
		String root = getROOT();
		Collection modifyset = (Collection) getUploadStatus(md5).get("modify");
		if (modifyset != null) {
			Iterator<File> it = modifyset.iterator();
			while (it.hasNext()) {
				File file = it.next();
				// Takes the text after the first separator-ROOT-separator marker; the 6 assumes a
				// one-character separator. Example: /opt/backup/1.2/pkg.zip/ROOT/js/a.js gives
				// js/a.js.
				String path = file.getAbsolutePath().substring(
						file.getAbsolutePath().indexOf(
								File.separator + "ROOT" + File.separator) + 6);
				if (file.exists()) {
					File dest = new File(root + File.separator + path);
					// 获取文件的最后修改时间
					long t = file.lastModified();
					FileUtils.copyFile(file, dest);
					// Keeps the backup's modification time, so restored files look as they did
					// before the update.
					dest.setLastModified(t);
					setUploadInfo(md5, file.getAbsolutePath());
				}
			}
		}

	}

	/**
	 * 更新目录
	 * 
	 * @param source
	 * @param destination
	 * @throws IOException
	 * @throws BfpException
	 */
	private void copyDirectory(String md5, File source, File destination,
			String backup, File root) throws IOException, BfpException {
		// Mirrors the source tree under destination by recursion. The root argument stays fixed,
		// so backup paths stay relative to the install root at any depth.
		if (source.exists() && source.isDirectory()) {// 验证目录是否存在
			File[] fileArray = source.listFiles();
			for (int i = 0; i < fileArray.length; i++) {
				if (fileArray[i].isDirectory()) {
					copyDirectory(md5, fileArray[i], new File(destination
							.getPath()
							+ File.separator
							+ fileArray[i].getName()), backup, root);
				} else {
					copyFile(md5, fileArray[i], new File(destination.getPath()
							+ File.separator + fileArray[i].getName()), backup,
							root);
				}
			}
		}
	}

	/**
	 * 更新文件
	 * 
	 * @param source
	 * @param destination
	 * @throws IOException
	 * @throws BfpException
	 */
	private void copyFile(String md5, File source, File destination,
			String backup, File root) throws IOException, BfpException {
		// Copying a file onto itself is skipped, since opening the output stream would truncate
		// it.
		if (source.getAbsolutePath().equals(destination.getAbsolutePath())) {
			return;
		}

		// 目录不存在则创建
		if (destination.getParentFile() != null
				&& !destination.getParentFile().exists()) {
			destination.getParentFile().mkdirs();
		}

		// 更新前备份存在的文件
		if (destination.exists() && StringUtils.isNotEmpty(backup)) {
			String path = null;
			// 确定相对路径
			if (root != null
					&& destination.getAbsolutePath().startsWith(
							root.getAbsolutePath() + File.separator)) {
				path = destination.getAbsolutePath().substring(
						root.getAbsolutePath().length() + 1);
			}
			// 没有相对路径，以文件名称标识
			if (StringUtils.isEmpty(path))
				path = destination.getName();

			if (StringUtils.isNotEmpty(path)) {
				File file = new File(backup + File.separator + path);
				if (backupFile(destination, file)) {
					// 添加备份文件
					addModifyFile(md5, file);
				} else {
					throw new BfpException("文件备份失败：" + path);
				}
			}
		}

		// 添加新文件
		if (!destination.exists()) {
			addNewFile(md5, destination);
		}

		// 更新文件
		FileChannel srcChannel = null;
		FileChannel dstChannel = null;
		try {
			srcChannel = new FileInputStream(source).getChannel();
			dstChannel = new FileOutputStream(destination).getChannel();
			// Copies the whole source in one transfer starting at offset 0. FileOutputStream has
			// already truncated any existing destination.
			dstChannel.transferFrom(srcChannel, 0, srcChannel.size());

			setUploadInfo(md5, destination.getAbsolutePath());
		} finally {
			if (srcChannel != null) {
				try {
					srcChannel.close();
					srcChannel = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (dstChannel != null) {
				try {
					dstChannel.close();
					dstChannel = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 备份源文件
	 * 
	 * @param from
	 * @param to
	 * @return
	 */
	private boolean backupFile(File from, File to) {
		// A missing source counts as a successful backup, because there is nothing to preserve.
		if (from == null || !from.exists()) {
			return true;
		}
		// Prefers a move, so the original path is left empty, and falls back to a copy if the move
		// fails.
		if (FileUtils.move(from, to)) {
			return true;
		}
		// 尝试复制文件
		return FileUtils.copyFile(from, to);
	}

	/**
	 * Fetched lazily once per helper instance by getDao, which sets a fixed system login on it.
	 */
	private BfpDao dao = null;

	/**
	 * 取得系统数据访问接口
	 * 
	 * @return
	 */
	private BfpDao getDao() {
		if (dao == null) {
			dao = (BfpDao) BeanFactoryUtil._singleton()
					.getBean("bfpDao");
			dao.setLoginNo("_SystemServiceInvoker");
		}
		return dao;
	}

	/**
	 * 运行SQL文件脚本
	 * 
	 * @param dir
	 * @throws Exception
	 */
	private void excuteBySqlFiles(String md5, File dir) throws Exception {
		File[] fs = null;
		if (dir != null && dir.exists()) {
			// Every file in the SQL folder is run in the order getFiles returns it, and each
			// statement goes through executeBySQL.
			fs = FileUtils.getFiles(dir.getAbsolutePath(), null, false);
		}
		if (fs == null || fs.length == 0)
			return;

		try {
			for (int i = 0; i < fs.length; i++) {
				File file = fs[i];
				if (file.isFile()) {
					String content = FileUtils.read(file);
					String[] ss = content
							.split("([\r\n]+(go|GO)[\r\n]+)|(;)|(--[^\r\n]*+)");
					for (int j = 0; j < ss.length; j++) {
						String sql = ss[j];
						if (StringUtils.isNotEmpty(sql)
								&& !StringUtils.test(sql, "(go|GO)")) {
							executeBySQL(md5, sql.trim(), null);
						}
					}
				}
			}
		} catch (Exception ex) {
			// The specific error has already been written to the progress log by executeBySQL, so
			// the message here is generic.
			throw new BfpException("执行SQL脚本发生错误！");
		}
	}

	/**
	 * 执行SQL脚本
	 * 
	 * @param sql
	 * @param o
	 */
	private void executeBySQL(String md5, String sql, Object o[])
			throws Exception {
		try {
			setUploadInfo(md5, sql + ";");
			getDao().executeBySQL(sql, o);
		} catch (Exception e) {
			String msg = e.getMessage();
			boolean pass = false;
			// The JDBC SQLException is expected two levels down the cause chain. If it is not
			// there, every error is treated as fatal.
			if (e.getCause() != null
					&& e.getCause().getCause() instanceof SQLException) {
				SQLException ex = (SQLException) e.getCause().getCause();

				// 可忽略的错误
				pass = (ex.getErrorCode() == 2627
						&& "23000".equals(ex.getSQLState()) ||
						(ex.getErrorCode() == 2714
								&& "S0001".equals(ex.getSQLState()) ||
						(ex.getErrorCode() == 3701
								&& "42S02".equals(ex.getSQLState()) ||
						(ex.getErrorCode() == 2705
								&& "S1000".equals(ex.getSQLState()) ||
						(ex.getErrorCode() == 4924
								&& "42S22".equals(ex.getSQLState()) ||
						(ex.getErrorCode() == 15225
								&& "S1000".equals(ex.getSQLState())))))));

				if (!pass) {
					setUploadInfo(md5, "--error：" + "code="
							+ ex.getErrorCode() + ", state="
							+ ex.getSQLState());
				}
			}
			if (!pass) {
				setUploadInfo(md5, "--发生错误已中断：" + msg);
				// Rethrowing lets excuteBySqlFiles abort, which leads update to roll back the
				// transaction.
				throw e;
			} else {
				setUploadInfo(md5, "--发生错误已忽略：" + msg);
			}
		}
	}

	/**
	 * 备份数据库
	 */
	public File backupDB(String path) throws Exception {

		// With no path given, the dump goes to backup/<current version>, the same layout that
		// getBackupDBFiles scans.
		if (StringUtils.isEmpty(path)) {
			path = getBackupDBDir();
		}
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		String filename = getDao().backupDB(path);
		File file = new File(filename);
		// The raw dump is deleted only once its zip exists. Otherwise the uncompressed file is
		// returned. The method returns null when the DAO produced no file.
		if (file.exists()) {
			FileUtils.compress(filename, filename + ".zip");

			File zip = new File(filename + ".zip");
			if (zip.exists()) {
				file.delete();
				file = zip;
			}
			return file;
		}
		return null;
	}

	private String getBackupDBDir() {
		String backup = getBackup();

		String version = BfpPropertiesConfig._sigleton("version")
				.getConfigProperty("rim.product");
		return backup + File.separator + version;
	}

	/**
	 * 备份数据库
	 */
	public File backupDB() throws Exception {
		return backupDB(null);
	}

	/**
	 * 获取备份文件列表
	 * 
	 * @return
	 */
	public static List getBackupDBFiles() {
		String backup = getBackup();
		File file = new File(backup);
		List l = new ArrayList();
		if (file.exists() && file.isDirectory()) {
			// Keeps version folders named as five dot-separated numbers, for example 1.2.3.4.5.
			File[] dirs = file.listFiles(new FileFilter() {
				public boolean accept(File f) {
					if (f.isDirectory()
							&& StringUtils.test(f.getName(),
									"\\d+\\.\\d+\\.\\d+\\.\\d+\\.\\d+")) {
						return true;
					}
					return false;
				}
			});
			for (int i = 0; dirs != null && i < dirs.length; i++) {
				// Keeps files shaped like backup_<name>_<digits>.bak.zip. Version folders without
				// such a file are left out of the result.
				File[] files = dirs[i].listFiles(new FileFilter() {
					public boolean accept(File f) {
						if (f.isFile()
								&& StringUtils.test(f.getName(),
										"backup_[\\w\\W]+_[\\d]+.bak.zip")) {
							return true;
						}
						return false;
					}
				});
				if (files != null && files.length > 0) {
					String ver = dirs[i].getName();
					// Each entry holds ver, the file names (names only, not paths) and dir, the
					// folder that holds them.
					Map m = new LinkedHashMap();
					m.put("ver", ver);
					l.add(m);
					List p = new ArrayList();
					m.put("files", p);
					m.put("dir", backup + File.separator + ver);
					for (int j = 0; j < files.length; j++) {
						String path = files[j].getName();
						p.add(path);
					}
				}
			}
		}
		return l;
	}

	/**
	 * 取得更新状态信息
	 * 
	 * @param md5
	 * @return
	 */
	public static String getUpdateStatus(String md5) throws BfpException {
		if (StringUtils.isNotEmpty(md5)) {
			// Removing info makes each poll return only the text added since the previous poll,
			// while the full log stays under log.
			String status = (String) getUploadStatus(md5).remove("info");
			if (status != null) {
				return status;
			}
		}
		return "";
	}

	/**
	 * 更新进度信息
	 * 
	 * @param md5
	 * @param info
	 */
	public static void setUploadInfo(String md5, String info) {
		if (StringUtils.isEmpty(md5)) {
			return;
		}

		String status = (String) getUploadStatus(md5).get("info");
		String log = (String) getUploadStatus(md5).get("log");
		// The first message of a run starts the log with a timestamp header line.
		if (status == null) {
			status = "";
		}
		if (log == null) {
			log = "----"
					+ HDateTime.format(new Date(System.currentTimeMillis()),
							"yyyy-MM-dd HH:mm:ss") + "----\r\n";
		}
		// 在浏览器中显示文本
		status = status + info + "<br>";

		getUploadStatus(md5).put("info", status);

		// 在日志文件中显示文本
		log = log + info + "\r\n";
		getUploadStatus(md5).put("log", log);
		// 输出到控制台
		System.out.println(info);
	}

	/**
	 * 保存更新日志
	 * 
	 * @param md5
	 */
	public static void saveLogInfo(String md5) {
		if (StringUtils.isEmpty(md5)) {
			return;
		}

		String log = (String) getUploadStatus(md5).get("log");
		if (log == null) {
			return;
		}

		// 在日志文件中显示文本
		try {
			// The host path is concatenated directly, so it must already end with a separator. The
			// file is written in full from the accumulated log.
			String logfile = ServiceContext._singleton().getHostRealPath()
					+ "logs" + File.separator + "update.log";
			FileUtils.write(logfile, log);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String status = (String) getUploadStatus(md5).get("info");
		if (status == null) {
			status = "";
		}
		// Adds a download link as the final info text, after which update appends its end marker
		// containing @@done@@.
		status = status
				+ "<a href=\"javascript:downloadlog('/logs/update.log')\" style='font-size:16px'>下载更新日志</a><br>";
		getUploadStatus(md5).put("info", status);
	}

	/**
	 * 增加新文件
	 * 
	 * @param file
	 */
	private void addNewFile(String md5, File file) {
		// Creates the per-key set on first use. HashSet ignores duplicate File entries.
		Collection set = (Collection) getUploadStatus(md5).get("add");
		if (set == null) {
			set = new HashSet();
			getUploadStatus(md5).put("add", set);
		}
		set.add(file);
	}

	/**
	 * 添加修改的文件
	 * 
	 * @param file
	 */
	private void addModifyFile(String md5, File file) {
		Collection set = (Collection) getUploadStatus(md5).get("modify");
		if (set == null) {
			set = new HashSet();
			getUploadStatus(md5).put("modify", set);
		}
		set.add(file);
	}

	/**
	 * Keyed by upload md5. Each value map holds info, log, add and modify for one update run.
	 */
	private static ConcurrentMap<String, Map> updateStatus = new ConcurrentPutHashMap<String, Map>();

	private static Map getUploadStatus(String md5) {
		// Creates the per-key map on first access, so callers never get null back.
		Map map = updateStatus.get(md5);
		if (map == null) {
			map = new ConcurrentPutHashMap();
			updateStatus.put(md5, map);
		}
		return map;
	}

	/**
	 * 重启应用程序
	 */
	public static void restart(String serverName) throws BfpException {

		String base = ServiceContext._singleton().getHostRealPath();
		String java_home = System.getProperty("java.home");
		String java = null;
		if (StringUtils.isNotEmpty(java_home)) {
			// Example: java.home /usr/lib/jvm/jdk/jre becomes /usr/lib/jvm/jdk/bin/java; without a
			// trailing jre, bin/java is appended.
			if (java_home.endsWith("jre")) {
				java = java_home.substring(0, java_home.length() - 3)
						+ "bin/java";
			} else {
				java = java_home + "/bin/java";
			}
		}
		try {
			// 重新启动程序
			asynExeLocalComand(null, java, "-jar", base + "WEB-INF/rimhelper.jar",
					"restart", serverName);
		} catch (Exception e) {
			throw new BfpException(e);
		}

	}

	/**
	 * 获取当前服务详细信息
	 * 
	 * @return
	 */
	public static Map<String, Object> getServiceDetail() throws BfpException {

		return getServiceDetail(getProcessID());
	}

	/**
	 * 获取指定服务详细信息
	 * 
	 * @return
	 */
	public static Map<String, Object> getServiceDetail(Integer processId)
			throws BfpException {
		// 设置执行命令参数
		String[] cmdStr = new String[] { "cmd", "/C",
				"wmic service where processid='" + processId + "' list full" };

		// 执行命令
		logger.info(Arrays.toString(cmdStr));
		try {
			return execCommand(cmdStr);
		} catch (IOException e) {
			logger.error("获取服务信息失败！", e);
			throw new BfpException(e);
		}

	}

	/**
	 * 执行命令
	 * 
	 * @param cmdStr
	 */
	public static Map<String, Object> execCommand(String[] cmdStr)
			throws IOException {
		Process p = null;
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			// 执行命令
			p = Runtime.getRuntime().exec(cmdStr);
			// 输出错误信息
			String err = printErrorStream(p.getErrorStream());
			if (err != null && !err.isEmpty()) {
				logger.info("错误信息： " + err);
			}
			// 获取执行结果
			map = printStream(p.getInputStream());
		} catch (IOException e) {
			logger.error("执行命令失败！", e);
			throw e;
		} catch (Exception e) {
			logger.error("获取执行结果失败！", e);
			throw e;
		} finally {
			if (p != null) {
				// The process is destroyed in every case once its output has been read.
				p.destroy();
			}
		}

		return map;
	}

	/**
	 * 显示命令输出信息
	 * 
	 * @param input
	 * @throws IOException
	 */
	private static Map<String, Object> printStream(InputStream input)
			throws IOException {
		InputStreamReader isr = new InputStreamReader(input);
		// 将目标数据封装到缓冲区
		BufferedReader br = new BufferedReader(isr);
		Map<String, Object> map = new HashMap<String, Object>();
		// 定义每次读取出的数据存放的字符串对象
		String str = null;
		String[] arrStr = null;
		try {
			// 循环读取缓冲区中的数据
			while ((str = br.readLine()) != null) {
				if (str != null && !str.isEmpty()) {
					if (str.contains("=")) {
						// Splits at the first equals sign only. Name=a=b gives key Name and value
						// a=b, and State= gives an empty value.
						arrStr = str.split("=", 2);
						// 处理没有结果情况
						str = arrStr.length < 2 ? "" : arrStr[1];
						map.put(arrStr[0], str);
					} else {
						// A line without an equals sign becomes a key with a null value.
						map.put(str, null);
					}
				}
			}
		} catch (IOException e) {
			logger.error("关闭文件流失败！", e);
			throw e;
		} finally {
			try {
				if (br != null) {
					br.close();
				}
				if (isr != null) {
					isr.close();
				}
				if (input != null) {
					input.close();
				}
			} catch (IOException e) {
				logger.error("关闭文件流失败！", e);
				throw e;
			}
		}
		return map;
	}

	/**
	 * 显示并返回错误信息
	 * 
	 * @param input
	 * @throws IOException
	 */
	private static String printErrorStream(InputStream input)
			throws IOException {
		InputStreamReader reader = new InputStreamReader(input);
		BufferedReader br = new BufferedReader(reader);
		String msg = "";
		String str = "";
		try {
			while ((str = br.readLine()) != null) {
				if (str != null && !str.isEmpty()) {
					// Joins non-blank lines with commas and trims the last one, so lines a, blank
					// and b give a,b.
					msg += str + ",";
				}
			}
			if (msg.endsWith(",")) {
				msg = msg.substring(0, msg.lastIndexOf(","));
			}
		} catch (IOException e) {
			logger.error("读取错误信息失败！", e);
			throw e;
		} finally {
			try {
				if (br != null) {
					br.close();
				}
				if (reader != null) {
					reader.close();
				}
				if (input != null) {
					input.close();
				}
			} catch (IOException e) {
				logger.error("关闭文件流失败！", e);
				throw e;
			}
		}
		return msg;
	}

	/**
	 * 返回当前进程ID
	 * 
	 * @return
	 */
	public static final int getProcessID() {
		RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
		// Takes the text before @ in the runtime name. For example, 1234@host gives 1234, and a
		// name with no numeric prefix throws NumberFormatException.
		return Integer.valueOf(runtimeMXBean.getName().split("@")[0]);
	}

	public static void asynExeLocalComand(File file, String... command)
			throws IOException {
		ProcessBuilder pb = new ProcessBuilder(command);
		// With an existing file, stdout and stderr are merged and appended to it. Otherwise the
		// child shares this JVM's console streams.
		if (file != null && file.exists()) {
			pb.redirectErrorStream(true);
			pb.redirectOutput(Redirect.appendTo(file));
		} else {
			pb.redirectOutput(Redirect.INHERIT);
			pb.redirectError(Redirect.INHERIT);
			pb.redirectInput(Redirect.INHERIT);
		}
		// The Process handle is dropped, so the call neither waits for the command nor reads its
		// exit code.
		pb.start();
	}

}
