/*
 * Publishes an import template spreadsheet path for this node's data as the exportFilePath init
 * value. exportTemplateFile reads the transfer directory from the bfpweb configuration, joins it
 * to the web root, and reuses InterestManage_data_template.xls if it is already there; otherwise
 * TransferDataUtils builds a template from this node's class into that directory.
 */
package org.evlaren.crm.crm_basedata.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;

import org.evlaren.core.exception.BfpException;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.template.main.GeneralBasicDataMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class InterestManageMain extends GeneralBasicDataMain implements IInterestManageMain {
	
	public void exportTemplateFile() throws BfpException {
		String fileName = "bfpweb";
		BfpPropertiesConfig topconfig = BfpPropertiesConfig
				._sigleton(fileName);
		String templateFilePath = topconfig
				.getConfigProperty("bfp.transferFileHome");
		// 得到服务器真实路径，此路径供功能代码使用
		String realPath = ServletActionContext.getServletContext()
				.getRealPath("/");
		// Plain concatenation with a backslash separator, so the configured directory must already
		// fit between the web root and the file name.
		String oldFilePath = realPath + templateFilePath
				+ "\\InterestManage_data_template.xls";
		File file = new File(oldFilePath);
		// Only the bare file name is published in this branch, whereas the other branch publishes
		// whatever path the generator returns.
		if (file.exists()) {
			// 如果文件存在 直接使用文件 不用重新转
			this.addInitData("exportFilePath",
					"InterestManage_data_template.xls");
		} else {
			String filePath = TransferDataUtils._singleton()
					.exportTemplateFile(this.getMClass(),
							realPath + templateFilePath);
			this.addInitData("exportFilePath", filePath);
		}
	}
}
