/*
 * Extends the list view of design change applications. It adds contractor, proposing-unit and
 * cost-check-date columns to the parent's table titles. On the "initial" action it fixes the
 * current query scheme and sets findObjectAllInfo on every scheme, then lets the parent run.
 * initial() hands the query result from the activity context to the page as valueObjectList.
 */
package org.evlaren.designmanager.designchanging.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.designmanager.designchanging.vo.DesignChangeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.taglib.data.TableTitle;

public class SuperCostAndDesignMain extends PVoucherWithAttachmentMain
		implements IDesignChangingAppMain {

	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List list = super.getTableTitle(queryScheme);
		TableTitle tt = new TableTitle();

		tt = new TableTitle();
		tt.setName("costCheck.contractID.partB.name");
		tt.setDisplay("施工单位");
		tt.setWidth(100);
		// Indexes are absolute and each insert shifts later entries, so the parent list must
		// already hold at least 8 entries, or List.add throws IndexOutOfBoundsException.
		list.add(8, tt);

		tt = new TableTitle();
		tt.setName("targetName");
		tt.setDisplay("提出单位");
		tt.setWidth(150);
		list.add(10, tt);

		tt = new TableTitle();
		tt.setName("costCheck.checkDate");
		tt.setDisplay("成本复核日期");
		tt.setWidth(100);
		list.add(12, tt);

		return list;
	}

	public void execAction(MAction action) throws BfpException {
		if ("initial".equals(action.getCode())) {
			// The scheme is set before the parent's execAction, so the parent's initial query runs
			// with it.
			alterMQueryScheme();
		}
		super.execAction(action);
	}

	/**
	 * 设置当前查询方案，并让所有查询方案返回对象的全部信息
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private void alterMQueryScheme() throws BfpException {
		MQueryScheme qScheme = getMActivity().getMQueryScheme();
		List list = getQueryMain().getQuerySchemeList();
		// 查询方案中设置findObjectAllInfo==true，则显示查询中的对象全部信息;false则显示重点信息
		if (qScheme != null) {
			// The activity's own scheme wins; otherwise the first listed scheme becomes both the
			// current one and the activity's.
			getQueryMain().setCurrentScheme(qScheme);
		} else {
			getQueryMain().setCurrentScheme((MQueryScheme) list.get(0));
			getMActivity().setMQueryScheme((MQueryScheme) list.get(0));
		}
		qScheme = getMActivity().getMQueryScheme();
		if (list != null && list.size() > 0) {
			qScheme.setAddInfo("findObjectAllInfo", true);
			for (Object o : list) {
				MQueryScheme q = (MQueryScheme) o;
				q.setAddInfo("findObjectAllInfo", true);
			}
		} else {
			return;
		}

	}

	/*
	 * 从容器中获取数据传给页面
	 */
	public void initial() throws BfpException {
		super.initial();
		List<DesignChangeVO> list = (List<DesignChangeVO>) getBfpActivityContext()
				.get("queryList");
		if (list != null && !list.isEmpty()) {
		}
		// The same list is passed to the page and put back into the activity context unchanged.
		this.addInitData("valueObjectList", list);
		this.getBfpActivityContext().put("queryList", list);
	}

}
