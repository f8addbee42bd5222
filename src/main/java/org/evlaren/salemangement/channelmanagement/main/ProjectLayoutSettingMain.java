/*
 * Backs the project layout setting voucher screen. It names the "projectLayoutSettingLine"
 * collection as the detail list for both the read and the edit views. It also appends an extra
 * read-only column to that detail table's UI definition and handles requests to move one detail
 * line up or down. In moveLineNode, parseModeal runs first so the value object holds the posted
 * lines, then the indexes are renumbered before two neighbours swap places. The other overrides
 * delegate to the parent unchanged.
 */
package org.evlaren.salemangement.channelmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.salemangement.channelmanagement.vo.ProjectLayoutSettingLineVO;
import org.evlaren.salemangement.channelmanagement.vo.ProjectLayoutSettingVO;

public class ProjectLayoutSettingMain extends PHdVoucherMain implements
		IProjectLayoutSettingMain {
	public String getDetailProperty() {
		return "projectLayoutSettingLine";
	}

	@Override
	public String getEditDetailProperty() {
		return getDetailProperty();
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}

	@Override
	public void create() throws BfpException {
		super.create();
	}

	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// The parent's item is cloned before its child list is changed; if cloning fails, the
		// stack trace is printed and the parent's own item is the one edited.
		MUIItem mui = super.getTableMUIItem(property);
		ProjectLayoutSettingVO vo = (ProjectLayoutSettingVO) getValueObject();
		// No UI item exists for this property, so null is returned before any cloning.
		if (mui == null)
			return mui;
		try {
			mui = (MUIItem) mui.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		// Only the detail table gets the extra column; for any other property the clone is dropped
		// and the parent is asked again.
		if ("projectLayoutSettingLine".equals(property)) {
			MSubClassItem tableItem = (MSubClassItem) mui;
			Collection childs = tableItem.getMSubPropertyItemList();

			// Describes a column 120 wide with an empty label, bound to addInfo.upload, read-only,
			// with tableSeqNo 1000.
			String json = "{name:'addInfo.upload',label:'',width:120,tableSeqNo:1000,readOnly:true,mproperty:{oid:'',code:'addInfo.upload', mdataType:{mprimitiveTypeCon:2}}}";
			MSubPropertyItem item = Jacksons.toObj(json,
					MSubPropertyItem.class);
			childs.add(item);
			return mui;
		} else {
			return super.getTableMUIItem(property);
		}
	}

	@Override
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}

	/**
	 * Reads the "moveType" and "oid" request parameters. The line whose oid matches is the one
	 * moved; the search stops at the first match.
	 */
	public void moveLineNode() throws BfpException {
		setUiEvent(true);
		parseModeal();

		ProjectLayoutSettingVO vo = (ProjectLayoutSettingVO) getValueObject();
		Collection coll = vo.getProjectLayoutSettingLine();

		String moveType = getParameter("moveType");
		String oid = getParameter("oid");

		ProjectLayoutSettingLineVO line = null;
		if (coll != null && oid != null) {
			for (Iterator it = coll.iterator(); it.hasNext();) {
				ProjectLayoutSettingLineVO l = (ProjectLayoutSettingLineVO) it
						.next();
				if (l != null && oid.equals(l.getOid())) {
					line = l;
					break;
				}
			}
		}

		// 当数据保存以后index全部设置正确,将值不一致的进行纠正
		List linesList = CollectionUtils.fetch(coll, "oprStatus!=3");
		// Lines with oprStatus 3 are left out; the rest are sorted by index and renumbered from 1,
		// so each list position equals index minus one. For example, indexes 2, 5, 9 become 1, 2,
		// 3.
		CollectionUtils.sort(linesList, "index");
		int i = 1;
		for (Iterator it = linesList.iterator(); it.hasNext();) {
			ProjectLayoutSettingLineVO l = (ProjectLayoutSettingLineVO) it
					.next();
			l.setIndex(i++);
		}
		// This is the moved line's position in the filtered, renumbered list; position 0 is the
		// first line.
		int index = linesList.indexOf(line);
		ProjectLayoutSettingLineVO ml = null;
		// "moveUp" picks the previous neighbour and "moveDown" the next one, each throwing at the
		// list's edge; any other moveType returns after the renumbering only.
		if ("moveUp".equals(moveType)) {
			if (index == 0) {
				throw new BfpException("该明细行已是第一行，不可上移！");
			}
			ml = (ProjectLayoutSettingLineVO) linesList.get(index - 1);
		} else if ("moveDown".equals(moveType)) {
			if (index == linesList.size() - 1) {
				throw new BfpException("该明细行已是最后一行，不可下移！");
			}
			ml = (ProjectLayoutSettingLineVO) linesList.get(index + 1);
		} else
			return;

		// Swaps the two index values. Moving up a line at index 2 whose neighbour is at 1 leaves
		// the line at 1 and the neighbour at 2.
		int temp = ml.getIndex();
		ml.setIndex(line.getIndex());
		line.setIndex(temp);

		// The neighbour is set to status 2 unless it has status 1 or the moved line has status 3;
		// the moved line is set to 2 unless its own status is 1 or 3.
		if (ml.getOprStatus() != 1)
			if (line.getOprStatus() != 3)
				ml.setOprStatus((short) 2);
		if (line.getOprStatus() != 1)
			if (line.getOprStatus() != 3)
				line.setOprStatus((short) 2);
		addInitData("returnValue", true);
	}
}
