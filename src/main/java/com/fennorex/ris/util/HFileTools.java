package com.fennorex.ris.util;

import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * Reads settings kept in the "hwtweb" configuration file.
 */
public class HFileTools {

	/**
	 * 任务计划超级权限用户: oids of the users, comma separated, who may handle any work plan
	 * (key workPlanAllowException); null when the key is not set.
	 */
	public static String getWorkPlanAllowException() {
		try {
			return new BfpPropertiesConfig("hwtweb").getConfigProperty("workPlanAllowException");
		} catch (Exception e) {
			return null;
		}
	}
}
