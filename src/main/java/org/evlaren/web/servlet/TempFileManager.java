/*
 * Periodically deletes old files and empty folders under a set of configured temp directories on a
 * background thread. The constructor reads a comma-separated directory list from the
 * "hwt.tempfile.dir" parameter and prefixes each entry with the project path. It then hands the
 * instance to ThreadUtils.execute to run. Every 30 minutes run walks each directory depth-first
 * through deleteFolder, and deleteFile removes only what canDeleteFile allows. Setting the stop
 * flag ends the loop at its next check.
 */
package org.evlaren.web.servlet;

import com.fennorex.ris.util.HParameter;

import java.io.File;
import java.util.Date;

import org.apache.log4j.Logger;
import org.evlaren.common.util.StringUtils;
import org.evlaren.common.util.ThreadUtils;

public class TempFileManager implements Runnable {
	private transient Logger logger = Logger.getLogger(TempFileManager.class);

	/**
	 * Shared instance created lazily by getInstance; the projectPath of the first call fixes the
	 * directories for all later callers.
	 */
	private static TempFileManager manager = null;

	/**
	 * Stays null when the parameter is empty, and in that case no cleanup thread is started.
	 */
	private String tempdirs[] = null;

	private static final int MINUTE = 60000;

	/**
	 * 30 × 60000 = 1,800,000 ms pause between sweeps.
	 */
	private static final long SLEEP_TIME = MINUTE * 30;

	/**
	 * Age threshold: anything modified within the last 86,400,000 ms is kept.
	 */
	private static final long INTERVAL_TIME = MINUTE * 60 * 24; // 1天

	private boolean isStop = false;

	private TempFileManager() {
	}

	/**
	 * Entries are not trimmed, so "tmp/a,tmp/b" with projectPath "/app/" gives "/app/tmp/a" and
	 * "/app/tmp/b".
	 */
	private TempFileManager(String projectPath) {
		String dirs = HParameter.getStringParameter("hwt.tempfile.dir");
		if (StringUtils.isEmpty(dirs)) {
			return;
		}
		tempdirs = dirs.split(",");
		for (int i = 0; i < tempdirs.length; i++) {
			tempdirs[i] = projectPath + tempdirs[i];
		}
		// Started last, so tempdirs is fully built before run reads it.
		ThreadUtils.execute(this);
	}

	/**
	 * Later calls return the existing instance and ignore their projectPath argument.
	 */
	public static TempFileManager getInstance(String projectPath) {
		if (manager == null) {
			manager = new TempFileManager(projectPath);
		}
		return manager;
	}

	/**
	 * The loop sees this flag only at the top of an iteration, so a thread that is sleeping exits
	 * up to 30 minutes later.
	 */
	public void stop() {
		this.isStop = true;
	}

	public void run() {
		if (logger.isInfoEnabled()) {
			logger.info(new Date(System.currentTimeMillis()) + ":TempFileListener Thread start.");
		}
		// Thread.interrupted also clears the interrupt flag when it reads it.
		while (!this.isStop && !Thread.interrupted()) {
			for (int i = 0; tempdirs != null && i < tempdirs.length; i++) {
				// An exception in one directory is printed and the remaining directories are still
				// swept.
				try {
					File f = new File(tempdirs[i]);
					this.deleteFolder(f);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			try {
				Thread.sleep(SLEEP_TIME);
			} catch (InterruptedException ie) {
			}
		}
		if (logger.isInfoEnabled()) {
			logger.info(new Date(System.currentTimeMillis()) + ":TempFileListener Thread exit.");
		}
	}

	/**
	 * Exceptions from delete are swallowed, so one undeletable entry does not abort the sweep.
	 */
	public void deleteFile(File file) {
		if (!this.canDeleteFile(file)) {
			return;
		}
		boolean ok = false;
		try {
			ok = file.delete();
		} catch (Exception e) {
		}
	}

	/**
	 * Children are handled before their parent, so a folder emptied in this pass can pass
	 * canDeleteFile's empty check; the configured roots themselves are reached here but are
	 * refused.
	 */
	public void deleteFolder(File folder) {
		if (folder.isDirectory()) {
			File files[] = folder.listFiles();
			for (int i = 0; i < files.length; i++) {
				deleteFolder(files[i]);
			}
		}
		deleteFile(folder);
	}

	/**
	 * A path is deletable only if it exists and is at least a day old. A directory must also be
	 * empty and must not match any configured root. Example: a file last modified 25 hours ago has
	 * lastUpTime ≤ now − 24h and returns true; one modified 2 hours ago returns false.
	 */
	public boolean canDeleteFile(File file) {
		if (!file.exists()) {
			return false;
		}
		if (file.isDirectory()) {
			if (file.listFiles().length > 0) {
				return false;
			}
			for (int i = 0; tempdirs != null && i < tempdirs.length; i++) {
				// Roots are matched by absolute path, ignoring case.
				if (file.getAbsolutePath().equalsIgnoreCase(new File(tempdirs[i]).getAbsolutePath())) {
					return false;
				}
			}
		}
		long lastUpTime = file.lastModified();
		long canDelTime = System.currentTimeMillis() - INTERVAL_TIME;
		if (lastUpTime <= canDelTime) {
			return true;
		} else {
			return false;
		}
	}
}
