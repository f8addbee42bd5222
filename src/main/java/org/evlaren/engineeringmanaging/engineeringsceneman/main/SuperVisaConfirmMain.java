/*
 * Builds the site visa confirmation list. On start it picks and flags the query scheme, and it
 * runs queries through the query main. After each initial load, query or refresh it fills every
 * row of the "queryList" context entry with a display target built from that row's application.
 * Rows are read from and written back to the activity context, so initialResultLists only has work
 * once that list is loaded. On initial load the list is also sorted and published as
 * "valueObjectList", and extra columns are spliced into the inherited table titles.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.main;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.designmanager.designchanging.vo.DesignChangeVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.CurrentVisaConfirmTarget;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SiteVisaConfirmVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SiteVisaVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.action.core.IBfpAction;
import org.evlaren.web.taglib.data.TableTitle;

public class SuperVisaConfirmMain extends ContractBaseMain {

	@Override
	public void execAction(MAction action) throws BfpException {
		if ("initial".equals(action.getCode())) {
			// The scheme is fixed and flagged before the inherited handling of the initial action
			// runs.
			alterMQueryScheme();
			super.execAction(action);
		}else if (action.getCode().equals("queryData")) {
			((IBfpAction) getQueryMain()).execAction(action);
			this.initialResultLists();
	    } else if (action.getCode().equals("commonQuery")) {
			((IBfpAction) getQueryMain()).execAction(action);
			this.initialResultLists();
	    } else {
	        super.execAction(action);
	    }
	}
	
	/**
	 * 用在 initial 中，设置当前查询方案（没有时取第一个），并给所有查询方案设置 findObjectAllInfo
	 * 
	 * @throws BfpException
	 */
	private void alterMQueryScheme() throws BfpException {
		// A scheme already on the activity wins; otherwise the first listed scheme becomes current
		// and is also stored on the activity so later reads agree.
		MQueryScheme qScheme = getMActivity().getMQueryScheme();
		List list = getQueryMain().getQuerySchemeList();
		if (qScheme != null) {
			this.getQueryMain().setCurrentScheme(qScheme);
		} else if (list != null && list.size() > 0) {
			// Only reached with a non-empty scheme list, so the first entry can be taken.
			this.getQueryMain().setCurrentScheme(((MQueryScheme) list.get(0)));
			getMActivity().setMQueryScheme((MQueryScheme) list.get(0));
		}
		// Re-read because the branch above may have just assigned it. With no activity scheme and
		// an empty list it stays null, and the check below returns before it is used.
		qScheme = getMActivity().getMQueryScheme();
		if (list != null && list.size() > 0) {
			// The current scheme is flagged on its own because it may be an object outside the
			// list. With an empty list nothing is flagged, even when a current scheme exists.
			qScheme.setAddInfo("findObjectAllInfo", true);
			for(Object o:list){
				MQueryScheme q = (MQueryScheme)o;
				q.setAddInfo("findObjectAllInfo", true);	
			}
		} else {
			return;
		}
	}
	
	private void initialResultLists(){
		// Rows are shared through the activity context, so each target is set on the row in place
		// and the row is also pushed back with updateItem.
		List<SiteVisaConfirmVO> dataList = (List<SiteVisaConfirmVO>)this.getBfpActivityContext().get("queryList");
		if (dataList == null || dataList.isEmpty()) {
			return;
		}
		for (SiteVisaConfirmVO currentVisaConfirm : dataList) {
			// Rows without an application are skipped and keep whatever target they already had.
			if (null != currentVisaConfirm.getApplyID()) {
				CurrentVisaConfirmTarget confirmTarget = this.initValueObjectByAppID(currentVisaConfirm
						.getApplyID());
				currentVisaConfirm.setConfirmTarget(confirmTarget);
				this.getBfpActivityContext().updateItem("queryList", currentVisaConfirm);
			}
		}
	}


	/**
	 * 根据申请单初始化签证确认表中的vo
	 * 
	 * @param visaConfirmTarget
	 */
	protected CurrentVisaConfirmTarget initValueObjectByAppID(IBfpValueObject visaConfirmTarget) {

		// Any other input type, including null, yields a target with no fields set.
		CurrentVisaConfirmTarget confirmTarget = new CurrentVisaConfirmTarget();
		if (visaConfirmTarget instanceof DesignChangeVO) {
			DesignChangeVO designVO = (DesignChangeVO) visaConfirmTarget;
			confirmTarget.setAppDate(designVO.getAppDate());
			confirmTarget.setVisaName(designVO.getName());
			confirmTarget.setVisaType("设计变更");
			confirmTarget.setResourseType("");
			confirmTarget.setAppCom("");
			if (designVO.getCheckMoney() != null)
				confirmTarget.setChangMoney(designVO.getCheckMoney());
			if (designVO.getAppDept() != null)
				confirmTarget.setAppDept(designVO.getAppDept());
			if (designVO.getGestor() != null)
				confirmTarget.setAppPerson(designVO.getGestor().getName());
			// Contract and its partB are read unguarded, so a design change here must have both;
			// only money, department, gestor and remark are optional.
			confirmTarget.setContract(designVO.getContractID().getTitle());
			confirmTarget.setPartB(designVO.getContractID().getPartB()
					.getName());
			if(designVO.getChangeRemark() != null){
				confirmTarget.setVisaContent(designVO.getChangeRemark());	// 变更说明
			}
		}

		if (visaConfirmTarget instanceof SiteVisaVO) {
			SiteVisaVO currentVisaApp = (SiteVisaVO) visaConfirmTarget;
			confirmTarget.setAppDate(currentVisaApp.getVisaApplyDate());
			confirmTarget.setVisaName(currentVisaApp.getName());
			// Visa type, resource company, apply company and contract are read unguarded and must
			// be set; department, person and comment are optional.
			confirmTarget.setVisaType(currentVisaApp.getVisaType().getName());
			confirmTarget.setResourseType(currentVisaApp.getResourceCompany().getName());
			confirmTarget.setAppCom(currentVisaApp.getApplyCompany().toString());
			confirmTarget.setChangMoney(currentVisaApp.getChangeMoney());
			if (currentVisaApp.getApplyDepartment() != null)
				confirmTarget.setAppDept(currentVisaApp.getApplyDepartment().getName());
			if (currentVisaApp.getApplyPerson() != null)
				confirmTarget.setAppPerson(currentVisaApp.getApplyPerson().getName());
			confirmTarget.setContract(currentVisaApp.getCompactID().getTitle());
			confirmTarget.setPartB(currentVisaApp.getCompactID().getPartB()
					.getName());
			if(currentVisaApp.getVisaComment() != null){
				confirmTarget.setVisaContent(currentVisaApp.getVisaComment());// 签证内容
			}
		}
		return confirmTarget;
	}


	@Override
	public void initial() throws BfpException {
		super.initial();
		initialResultLists();
		// The same list object is sorted in place, then handed to the page and put back under
		// queryList, so both hold the sorted order.
		List<SiteVisaConfirmVO> list = (List<SiteVisaConfirmVO>)this.getBfpActivityContext().get("queryList");
		if(list != null && !list.isEmpty()){
			Collections.sort(list, new Comparator<SiteVisaConfirmVO>(){
				@Override
				public int compare(SiteVisaConfirmVO o1, SiteVisaConfirmVO o2) {
					// Order is company code, then apply date, then check date. Within a company,
					// rows without a target come first; rows without a check date come before
					// those with one.
					int companyOrder = o1.getCompany().getCode().compareTo(o2.getCompany().getCode());
					// Example: same company code, o1 without a target and o2 with one gives -1, so
					// o1 sorts first; both without gives 0.
					if(companyOrder == 0 && (o1.getConfirmTarget() == null || o2.getConfirmTarget() == null)){
						return o1.getConfirmTarget() == null ? (o2.getConfirmTarget() == null ? 0 : -1) : 1;
					}
					if(companyOrder == 0 && o1.getConfirmTarget() != null && o2.getConfirmTarget() != null){
						// Apply dates are compared without null checks, so every target compared
						// here needs one.
						int dateOrder = o1.getConfirmTarget().getAppDate().compareTo(o2.getConfirmTarget().getAppDate());
						if(dateOrder == 0){
							java.sql.Date confirmDate1 = o1.getCheckDate();
							java.sql.Date confirmDate2 = o2.getCheckDate();
							if(confirmDate1 != null && confirmDate2 != null){
								dateOrder = confirmDate1.compareTo(confirmDate2);
							} else if (confirmDate1 != confirmDate2) {
								dateOrder = confirmDate1 == null ? -1 : 1;
							}
						}
						return dateOrder;
					}
					
					// Rows from different companies return here; every row needs a company with a
					// non-null code.
					return companyOrder;
				}
				
			});
		}
		addInitData("valueObjectList", list);
		this.getBfpActivityContext().put("queryList", list);
	}

	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		// Each add shifts later entries, so the indices are positions in the growing list. appDate
		// goes to 4, the inherited title that was at 4 ends at 5, and the rest fill 6 to 11. The
		// inherited list needs at least five titles or add(6) throws IndexOutOfBoundsException.
		List list = super.getTableTitle(queryScheme);
		TableTitle tt = new TableTitle();
		tt.setName("appDate");
		tt.setDisplay("申请日期");
		tt.setWidth(80);
		list.add(4, tt);
		
		tt = new TableTitle();
		tt.setName("visaName");
		tt.setDisplay("签证名称");
		tt.setWidth(180);
		list.add(6, tt);
		
		tt = new TableTitle();
		tt.setName("visaType");
		tt.setDisplay("签证类型");
		tt.setWidth(80);
		list.add(7, tt);
		
		tt = new TableTitle();
		tt.setName("changeMoney");
		tt.setDisplay("确认变动金额");
		tt.setWidth(120);
		list.add(8, tt);
		
		tt = new TableTitle();
		tt.setName("partB");
		tt.setDisplay("施工单位");
		tt.setWidth(120);
		list.add(9, tt);
		
		tt = new TableTitle();
		tt.setName("visaCompent");
		tt.setDisplay("签证内容");
		tt.setWidth(300);
		list.add(10, tt);
		
		tt = new TableTitle();
		tt.setName("currentCostConfirm.confirmDate");
		tt.setDisplay("确认日期");
		tt.setWidth(80);
		list.add(11, tt);
		
		return list;
	}

	@Override
	public void fresh() throws BfpException {
		super.fresh();
		// Refreshed rows get their targets rebuilt, but unlike initial() the list is not
		// re-sorted.
		initialResultLists();
	}

}
