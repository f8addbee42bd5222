/*
 * Prepares document-search init data. After the base initialisation, the "initialList" action also
 * gets its action list, the current edit UI and a dialog feature string sized from that UI.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.main.MntMain;

public class SearchDocumentMain extends MntMain
		implements
			ISearchDocumentMain {
	@Override
	public void initData(MAction action) throws BfpException {
		
		super.initData(action);
		
		if (action.getCode().equals("initialList")) {

			addInitData("actionList", getCurrentMActionList(null, null));

			MUI mui = getCurrentEditMUI(getMClass());
			addInitData("ui", mui);
			// A missing UI, or a zero height or width, falls back to 768 and 1024 pixels. For
			// example, a height of 600 with width 0 gives dialogHeight:600px;dialogwidth:1024px;.
			StringBuffer sFeatures = new StringBuffer();
			sFeatures.append("status:no;scroll=no;")
					.append(
							"dialogHeight:"
									+ (mui != null && mui.getHeight() != 0
											? (int)mui.getHeight()
											: 768) + "px;").append(
							"dialogwidth:"
									+ (mui != null && mui.getWidth() != 0
											? (int)mui.getWidth()
											: 1024) + "px;");
			addInitData("viewFeatures", sFeatures.toString());// 页面初始化时打开的窗口大小

		}
	}


}
