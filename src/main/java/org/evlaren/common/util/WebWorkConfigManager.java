package org.evlaren.common.util;

/**
 * 更新webwork的配置文件命令行实用程序
 */
public class WebWorkConfigManager {
	/**
	 * Launches the application.
	 * 
	 * @param args
	 *            the command line arguments.
	 */
	public static void main(String[] args) {
		try {
			String solution = args[0];
			String project = args[1];

			WebWorkConfigUtil.
			_singleton().updateConfigFile(solution, project);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
