/*
 * Loads the print model type tree for its screen. initial fetches a layer of nodes and stores it
 * in the activity context twice, once as tree data and once, through getListClone, as the query
 * list. It sorts the list and builds tree data from it, then sets structId to an empty string. It
 * points the query main at the activity's query scheme and publishes that scheme's table title,
 * the list and the tree data as init data. execAction only delegates to the parent.
 */
package org.evlaren.system.prtmodelmanage.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class PrtModelTypeManageMain extends TreeBasicDataMain implements IPrtModelTypeManageMain{

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public void initial() throws BfpException {
		System.currentTimeMillis();
		
		MActivity mActivity = this.getMActivity();
		mActivity.getCompany();
		List list = this.findNextLayer("");
		this.getBfpActivityContext().put("treeData", list);
		this.getBfpActivityContext().put("queryList", this.getListClone(list));
		
		// The tree data is built from the sorted list, while the list published as valueObjectList
		// is the one returned by findNextLayer.
		List treeDatas = this.getTreeDatas(this.sortTreeDatas(list));
		
		this.getBfpActivityContext().put("structId", "");
		
		this.getQueryMain().setCurrentScheme(mActivity.getMQueryScheme());
		
		this.addInitData("tableTitle", this.getTableTitle(mActivity.getMQueryScheme()));
		this.addInitData("valueObjectList", list);
		this.addInitData("treeDatas", treeDatas);
	}
}
