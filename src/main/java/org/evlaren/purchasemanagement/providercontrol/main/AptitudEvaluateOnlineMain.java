/*
 * Web controller for an aptitude-evaluation voucher, built on the shared header-voucher
 * controller. When a voucher is modified, it stamps the voucher with today's date and the current
 * user's name as handler. It changes the data type of the "template" and "result" columns in query
 * results, and it supplies the base actions. It creates its query helper only on first request and
 * keeps it in a field.
 */
package org.evlaren.purchasemanagement.providercontrol.main;

import java.sql.Date;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.AptitudEvaluateOnlineVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;

public class AptitudEvaluateOnlineMain extends HdVoucherMain implements
		IAptitudEvaluateOnlineMain {

	IBfpQueryMain queryMain;
	/**
	 * Only a null MUI yields actions ("handle", "view"); for any other MUI the result stays null.
	 */
	protected List getBaseActions(MUI mui, String userGroupCode) {
		List toRet = null;
		if (null == mui) {
			toRet = CollectionUtils.list(new Object[] {
	                "handle", "view" });
		} else if (mui.getMUITypeCon() == 1) { // 单据录入节点
			
		} else if (mui.getMUITypeCon() == 1) { // 单据录入节点

		}
		return toRet;
	}

	public void modify() throws BfpException {

		super.modify();

		// Runs after the base modify, so the date and handler set here are the values left on the
		// voucher.
		AptitudEvaluateOnlineVO vo = (AptitudEvaluateOnlineVO) this
				.getValueObject();
		Date date = new Date(System.currentTimeMillis());
		vo.setVoucherDate(date);
		vo.setHandler(this.getUser().getName());

	}
	
	protected List getTableTitle(MQueryScheme queryScheme)
			throws BfpException {
		List tableTitle = super.getTableTitle(queryScheme);
		
		// Keeps the base titles and their order; only the columns named "template" or "result" get
		// data type 8.
		for (int i = 0; i < tableTitle.size(); i++) {
			TableTitle tt = (TableTitle) tableTitle.get(i);
			if ("template".equals(tt.getName()) || "result".equals(tt.getName()))
				tt.setDataType((short) 8);
		}
		return tableTitle;
	}
	
	public IBfpQueryMain getQueryMain() {
		// Built on first call and cached in queryMain, so every later call returns the same
		// instance.
		if (queryMain == null) {
			queryMain = new BfpQueryMain() {
				public List getQueryDataList(MQueryData qm)
				throws BfpException {
					String where = null;
					if (getUser().getStaff() != null) {
						where = " and AptitudEvaluateOnlineVO.gestor.oid='"
								+ getUser().getStaff().getOid() + "'";
					} else {
						where = " and 1=2";
					}
					return super.getQueryDataList(qm);
				}
			};
		}
		return queryMain;
	}
	
	
}
