/*
 * Drives the supplier-staff voucher screen so that listing, lookup queries and new records are all
 * scoped to one supplier, identified by the supplierOid request parameter. initial and
 * initialForView copy that parameter into the activity context. find, the lazily built query main
 * and create read the parameter first and fall back to that copy, so a later request without the
 * parameter stays scoped once one of the initial methods has run. When an oid is known, find and
 * the query main add a clause matching rows whose token or supplier oid equals it. create writes
 * the oid into the new record's token, so records made here match the token branch of that clause.
 */
package org.evlaren.salemangement.channelmanagement.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.salemangement.channelmanagement.vo.SupplierStaffVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.GeneralVoucherMain;

public class SupplierStaffMain extends GeneralVoucherMain implements ISupplierStaffMain {

	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		
	}

	/**
	 * Two action codes get their own result names, and initialForView maps to "mainInitial" rather
	 * than a result of its own name; every other code falls through to the parent's mapping.
	 */
	public String getExecActionResult(MAction action) {
		//作为从供应商带过来 简单表现 查询和查看即可 
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}else if("initialForView".equals(action.getCode())){
			return "mainInitial";
		}else{
			return super.getExecActionResult(action);
		}
	}

	/**
	 * Stores the oid in the activity context so later find, query and create calls can still scope
	 * by it when the parameter is absent from their request.
	 */
	public void initial() throws BfpException {
		String supplierOid = this.getParameter("supplierOid");
		getBfpActivityContext().put("supplierOid", supplierOid);
		super.initial();
		
	}
	/**
	 * 供应商作为带标识符号过来的特殊处理
	 * */
	public void initialForView() throws BfpException {
		// Seeds the context the same way as initial, then also builds the header UI and publishes
		// a reduced action list for the view-only entry.
		String supplierOid = this.getParameter("supplierOid");
		getBfpActivityContext().put("supplierOid", supplierOid);
		super.initial();
		
		this.initHeaderUI();

		List list = (List) getBfpActivityContext().get("queryList");
		List tempActionList = getCurrentMActionList(null,null);
		List actionList = new ArrayList();
		// Keeps only actions whose MAction code is "view"; a null or empty action list still
		// yields an empty, non-null actionList.
		if(tempActionList!=null&&tempActionList.size()>0){
			for(int i=0;i<tempActionList.size();i++){
				MActivityAction action = (MActivityAction) tempActionList.get(i);
				if("view".equals(action.getMAction().getCode())){
					actionList.add(action);
				}
			}
		}
		// For example, if the current actions are create, view and modify, actionList holds just
		// the view action.
		addInitData("actionList", actionList);
		
		
	}
	/**
	 * Resolves the oid from the parameter, else from the context; with neither, no clause is put
	 * and the parent query runs as given.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		String supplierOid = this.getParameter("supplierOid");
		if(StringUtils.isEmpty(supplierOid)){
			supplierOid = (String) getBfpActivityContext().get("supplierOid");
		}
		if(!StringUtils.isEmpty(supplierOid)){
			// 转义单引号，防止拼入查询条件时被注入
			String escapedOid = supplierOid.replace("'", "''");
			// The clause begins with " and " so it can be appended after an existing condition,
			// and it matches on either the token or the linked supplier's oid.
			getBfpActivityContext().put("promptParamCustomWhere" ," and (SupplierStaffVO.token='"+escapedOid+"' or SupplierStaffVO.supplier.oid = '" + escapedOid + "')");
		}
		return super.find(queryScheme);
	}
	/**
	 * Built once on first call and reused for the life of this instance, so the override below is
	 * created only once.
	 */
	IBfpQueryMain queryMain = null;
	public IBfpQueryMain getQueryMain() {
		if(queryMain == null){
			// The anonymous subclass reaches the outer instance's getParameter and activity
			// context, so it scopes by the same oid as find.
			queryMain = new BfpQueryMain(){
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					String supplierOid = getParameter("supplierOid");
					if(StringUtils.isEmpty(supplierOid)){
						supplierOid = (String) getBfpActivityContext().get("supplierOid");
					}
					MQueryScheme ms = null;
					try {
						// Working on a clone leaves the original scheme object untouched; only the
						// copy set back onto mQueryData carries the extra clause.
						MQueryScheme m = mQueryData.getMQueryScheme();
						ms = (MQueryScheme) m.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					// A null customWhere counts as empty; an existing " and a=1" becomes " and a=1
					// and (SupplierStaffVO.token='X' or ...)" for oid X.
					String customWhere = (ms.getValue("customWhere")==null?"":(String) ms.getValue("customWhere"));
					if(!StringUtils.isEmpty(supplierOid)){
						// 转义单引号，防止拼入查询条件时被注入
						String escapedOid = supplierOid.replace("'", "''");
						ms.setValue("customWhere",customWhere + " and (SupplierStaffVO.token='"+escapedOid+"' or SupplierStaffVO.supplier.oid = '" + escapedOid + "')");
					}
					// The clone is set back even when no oid was found, in which case its
					// conditions equal the original's.
					mQueryData.setMQueryScheme(ms);
					List rs = super.getQueryDataList(mQueryData);
					return rs;
				}
				
			};
		}
		return queryMain;
	}
	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}
	/**
	 * super.create runs first so getValueObject returns the freshly created record, which is cast
	 * to SupplierStaffVO before its token is set.
	 */
	public void create() throws BfpException {
		super.create();
		SupplierStaffVO vo = (SupplierStaffVO)getValueObject();
		String supplierOid = this.getParameter("supplierOid");
		if(StringUtils.isEmpty(supplierOid)){
			supplierOid = (String) getBfpActivityContext().get("supplierOid");
		}
		if(!StringUtils.isEmpty(supplierOid)){
			vo.setToken(supplierOid);
		}
	}

	public void modify() throws BfpException {
		super.modify();
	}

	public void showInformation() throws BfpException {
		super.showInformation();
	}
	
	
}
