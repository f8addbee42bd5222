/*
 * Supports the cost review of site visa confirmations. It narrows every query to the records that
 * need review, fills in the check money and per-subject cost lines from the linked application and
 * its contract, and answers UI events through the "returnValue" init data. The "detailView" flag
 * in the activity context connects the calls: viewCostConfirm sets it and the following
 * initialDetail consumes it. So the view action has to run before detail initialisation for the
 * read-only layout to be chosen. Cost is split across contract subject lines in proportion to each
 * line's amount over the contract's original effective amount.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.designmanager.designchanging.vo.DesignChangeVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SiteVisaConfirmVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SiteVisaVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.VisaCostConfirmlineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.user.vo.UserVO;

public class CurrentCostConfirmMain extends PVoucherWithAttachmentMain implements ICurrentCostConfirmMain {

	/**
	 * Names both detail line collections edited on this screen, as one comma-separated string.
	 */
	public String getEditDetailProperty() {
		return "currentCostConfirmLine,visaCostConfirmline";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// Both query actions get the same extra filter through "promptParamCustomWhere", which is
		// separate from the "customWhere" key that find sets.
		if (action.getCode().equals("commonQuery")
				|| action.getCode().equals("queryData")) {

			// Inside a workflow, rows are limited to the oids the service returns for the named
			// review activity. Outside one, only status 2 rows are shown.
			if (this.getMActivity().isInProcess()) {
				String where = new StringBuilder(" and SiteVisaConfirmVO.oid in(").append(findMailSrcOidByUserAndAct("现场签证成本复核")).append(")").toString();
				this.getBfpActivityContext().put("promptParamCustomWhere", where);
			} else {
				String where = " and SiteVisaConfirmVO.status = 2";
				this.getBfpActivityContext()
				.put("promptParamCustomWhere", where);
			}

		}
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {

		// Setting the flag here lets the later "initialDetail" call pick the read-only detail
		// result.
		if (action.getCode().equals("viewCostConfirm")) {
			getBfpActivityContext().put("detailView", "true");
			return "showInformation";
		}
		
		// Builds the result name from "mntDetailInitial". With attachments as the current property
		// and the view flag set, it becomes "mntDetailInitialattachmentsView".
		if (action.getCode().equals("initialDetail")) {
			String result = "mntDetailInitial";

			if ("attachments".equals(getCurrentProperty()))
				result = new StringBuilder(result).append("attachments")
						.toString();

			if ("true".equals(getBfpActivityContext().get("detailView"))) {

				result = new StringBuilder(result).append("View").toString();
				// In view mode the table actions are cleared, so detail rows cannot be edited.
				addInitData("editTableActions", null);

			}

			// The flag is cleared after one use, so a later edit does not fall into view mode.
			getBfpActivityContext().remove("detailView");

			return result;
		} else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	public void initData(MAction action) throws BfpException {

		// The view action registers a status for all four cost line columns, while modify
		// registers one only for the subject column.
		if ("showInformation".equals(action.getCode())) {
			enrollComponentStatus("visaCostConfirmline.subject_751304160909471708", true,true);
			enrollComponentStatus("visaCostConfirmline.predictMoney_75130416091122030A", true,true);
			enrollComponentStatus("visaCostConfirmline.confirmMoney_75130416091168930B", true,true);
			enrollComponentStatus("visaCostConfirmline.remark_75130416091204650C", true,true);

		} else if ("modify".equals(action.getCode())) {
			enrollComponentStatus("visaCostConfirmline.subject_751304160909471708", true,true);

		}

		super.initData(action);
	}

	/**
	 * Acts as a guard for the UI. It returns quietly when a "visaConfirmOid" parameter is present
	 * and raises a business error otherwise.
	 */
	public void getCostOidByVisaConfirm() throws BfpException {
		setUiEvent(true);

		String visaConfirmOid = getParameter("visaConfirmOid");

		if (visaConfirmOid != null && !"".equals(visaConfirmOid))
			return;

		throw new BizException("请先申请现场签证确认");
	}
	
	/**
	 * Finds the visa confirmation linked to the "oid" request parameter through the
	 * "getVisaConOidByCost" service. It hands the oid back as "returnValue", and does nothing when
	 * no oid is given.
	 */
	@SuppressWarnings("unchecked")
	public void getVisaConOidByCurrentCostConfirm() throws BfpException {
		setUiEvent(true);
		String currentCostConOid = getParameter("oid");
		if (currentCostConOid == null || "".equals(currentCostConOid))
			return;
		List spList = new ArrayList();
		ServiceParam sp = new ServiceParam(currentCostConOid,
				java.lang.String.class);
		spList.add(sp);
		String visaConfirmOid = (String) InvokeCtrlService(
				"getVisaConOidByCost", spList);
		addInitData("returnValue", visaConfirmOid);
	}

	/**
	 * Looks the confirmation up first in the per-login query cache, keyed by the login number plus
	 * "CurrentCostConfirmQuery". On a miss it loads the record by primary key and writes the
	 * result back into that cache. A null oid or a lookup that yields nothing returns null.
	 */
	@SuppressWarnings("unchecked")
	private SiteVisaConfirmVO getCostConfirmByVisaConfirm(String visaConfirmOid)
			throws BfpException {
		IBfpValueObject valueObject = null;
		if (visaConfirmOid != null) {
			if (getBfpMainContext().getContext(this.getLoginNo()+"CurrentCostConfirmQuery") != null)
				valueObject = (IBfpValueObject) getBfpMainContext()
						.getContext(this.getLoginNo()+"CurrentCostConfirmQuery")
						.get("queryList", visaConfirmOid);

			if (valueObject == null) {

				List paramList = new ArrayList();
				ServiceParam param1 = new ServiceParam();
				param1.setParam("CurrentVisaConfirmVO");
				param1.setParamType(String.class);
				paramList.add(param1);

				ServiceParam param2 = new ServiceParam();
				param2.setParam(visaConfirmOid);
				param2.setParamType(String.class);
				paramList.add(param2);
				try {
					valueObject = (IBfpValueObject) InvokeCtrlService(
							"findByPrimaryKey", paramList);

				} catch (Exception e) {

				}

				// The freshly loaded object is stored in the cached query list so later lookups
				// for the same oid skip the service call.
				if (getBfpMainContext().getContext(this.getLoginNo()+"CurrentCostConfirmQuery") != null)
					getBfpMainContext().getContext(this.getLoginNo()+"CurrentCostConfirmQuery")
							.updateItem("queryList", valueObject);
			}

			if (valueObject == null)
				return null;

		}
		return (SiteVisaConfirmVO) valueObject;
	}

	public void create() throws BfpException {

	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}

	/**
	 * Prepares a confirmation for review. It stamps the current user's staff and today's date as
	 * checker, then fills in missing check money from the originating application. After that it
	 * generates cost lines from the contract when none exist yet.
	 */
	public void modify() throws BfpException {
		super.modify();
		SiteVisaConfirmVO siteVisaConfirm = (SiteVisaConfirmVO) getValueObject();
		ContractVO contract = siteVisaConfirm.getContract();
		IBfpValueObject confirmAudit = siteVisaConfirm.getApplyID();
		siteVisaConfirm.setCheckPerson(this.getUser().getStaff());
		siteVisaConfirm.setCheckDate(new Date(System.currentTimeMillis()));
		// For a design change, its check money is preferred and its confirmed change amount is the
		// fallback. Any check money already entered is never overwritten.
		if(confirmAudit instanceof DesignChangeVO){
			if(siteVisaConfirm.getCheckMoney()==null){
				if(((DesignChangeVO)confirmAudit).getCheckMoney()!=null){
					siteVisaConfirm.setCheckMoney(((DesignChangeVO)confirmAudit).getCheckMoney());
				}else if(((DesignChangeVO)confirmAudit).getConfirmChangeM()!=null){
					siteVisaConfirm.setCheckMoney(((DesignChangeVO)confirmAudit).getConfirmChangeM());
				}
			}			
		}	
		// For a site visa, the application's change money is used only when no check money is set.
		if(confirmAudit instanceof SiteVisaVO){
			if(siteVisaConfirm.getCheckMoney()==null && ((SiteVisaVO)confirmAudit).getChangeMoney()!=null){
				siteVisaConfirm.setCheckMoney(((SiteVisaVO)confirmAudit).getChangeMoney());
			}
		}
		// A missing contract stops the edit. By this point the check person, date and money have
		// already been set on the in-memory object.
		if (contract == null)
			throw new BizException("签证申请合同为空,请核实!");

		Collection visaCostConfirmline = siteVisaConfirm
				.getLine("visaCostConfirmline");

		// Existing lines are kept as they are, so reopening a confirmation does not regenerate or
		// rescale lines the reviewer has already edited.
		if (visaCostConfirmline == null || visaCostConfirmline.isEmpty())
			siteVisaConfirm.setLine(
					"visaCostConfirmline",
					getSubjectLineByContract(contract, siteVisaConfirm
							.getCheckMoney()));

		addInitData("oprValueObject", siteVisaConfirm);

	}

	public void viewCostConfirm() throws BfpException {

	}

	/**
	 * Returns the check money split per contract subject as "code,amount" pairs joined by "|". It
	 * returns nothing when check money is null or the contract has no subject lines.
	 */
	public void setDisMoneyByConfirmMoney() throws BizException {
		setUiEvent(true);
		SiteVisaConfirmVO costConfirm = (SiteVisaConfirmVO) getValueObject();
		if (costConfirm.getCheckMoney() != null) {

			ContractVO contract = null;
			IBfpValueObject confirmAudit = costConfirm.getApplyID();
			
			// The contract comes from the originating application, a design change or a site visa,
			// and not from the confirmation itself as in modify.
			if(confirmAudit instanceof DesignChangeVO){
				contract = ((DesignChangeVO) confirmAudit).getContractID();
			}
				
			if (confirmAudit instanceof SiteVisaVO)
				contract = ((SiteVisaVO) confirmAudit).getCompactID();
			
			if (contract == null)
				throw new BizException("签证申请合同为空,请核实!");

			Collection collection = contract.getLine("subjectLine");

			if (collection == null || collection.isEmpty())
				return;

			StringBuffer sb = new StringBuffer("");
			for (Iterator it = collection.iterator(); it.hasNext();) {
				SubjectLineVO subjectLine = (SubjectLineVO) it.next();

				// Subject lines without a project subject are skipped. A share is checkMoney ×
				// line amount ÷ original effective amount, rounded half-up to two places. For
				// example, 1000 × 300 ÷ 1200 gives 250.00.
				if (subjectLine.getProjectSubject() != null)
					sb.append(subjectLine.getProjectSubject().getCode())
							.append(",").append(
									costConfirm.getCheckMoney().multiply(
											subjectLine.getAmount()).divide(
											contract.getOriginalEffectiveAmount(), 2,
											BigDecimal.ROUND_HALF_UP)).append(
									"|");
			}

			String returnValue = sb.toString();

			// Removes the trailing separator, turning "A,250.00|B,750.00|" into
			// "A,250.00|B,750.00".
			if (returnValue.lastIndexOf("|") > -1)
				returnValue = returnValue.substring(0, returnValue
						.lastIndexOf("|"));

			addInitData("returnValue", returnValue);

		}
	}

	/**
	 * Creates one new cost line for each contract subject line that has a project subject. It
	 * returns null when the contract has no subject lines.
	 */
	private Set getSubjectLineByContract(ContractVO contract,
			BigDecimal confirmMoney) throws BfpException {
		Collection<SubjectLineVO> collection = contract
				.getLine("subjectLine");

		if (collection == null || collection.isEmpty())
			return null;
		Set visaConfirmDetails = new HashSet();
		for (Iterator it = collection.iterator(); it.hasNext();) {
			SubjectLineVO subLine = (SubjectLineVO) it.next();
			if (subLine.getProjectSubject() != null) {

				VisaCostConfirmlineVO visaConfirmLine = new VisaCostConfirmlineVO();
				// Every line gets a fresh oid from the generator on the user's connection and
				// operation status 1, which is what saving treats as a new detail row.
				visaConfirmLine.setOid(ObjectIdGenerator
						.generateId(ServiceContext._singleton()
								.getConnection(this.getLoginNo())));
				visaConfirmLine.setSubject(subLine.getProjectSubject());
				visaConfirmLine.setOprStatus((short) 1);

				// Predicted and confirmed money start equal to the proportional share. With no
				// confirm money both stay unset. Because the result is a HashSet, line order is
				// not kept.
				if (confirmMoney != null) {

					visaConfirmLine.setPredictMoney(confirmMoney.multiply(
							subLine.getAmount()).divide(
							contract.getOriginalEffectiveAmount(), 2,
							BigDecimal.ROUND_HALF_UP));
					visaConfirmLine.setConfirmMoney(confirmMoney.multiply(
							subLine.getAmount()).divide(
							contract.getOriginalEffectiveAmount(), 2,
							BigDecimal.ROUND_HALF_UP));

				}

				visaConfirmDetails.add(visaConfirmLine);

			}
		}

		return visaConfirmDetails;
	}

	/**
	 * Sets "customWhere" and turns off the default class permission filter before delegating, so
	 * only this filter limits the rows.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		
		this.getBfpActivityContext().put("closeDefaultMClassPermission", true);
		
		// In a workflow, rows must be both assigned to the review activity and at status 2.
		if (this.getMActivity().isInProcess()) {
			String where = new StringBuilder(
					" and SiteVisaConfirmVO.oid in(").append(
					findMailSrcOidByUserAndAct("现场签证成本复核"))
					.append(") and SiteVisaConfirmVO.status = 2")
					.toString();
			this.getBfpActivityContext().put("customWhere",
					where);
		} else {
			// Outside a workflow, only unreviewed rows are listed. A confirmation saved after
			// modify has a check person set, so it drops out of this list.
			String where = " and SiteVisaConfirmVO.status = 2 and SiteVisaConfirmVO.checkPerson is null";
			this.getBfpActivityContext().put("customWhere", where);
		}
		return super.find(queryScheme);
	}

	/**
	 * Returns the role string that the "findRoleByUser" service reports for the logged-in user.
	 */
	private String getUserRole() throws BfpException {
		List spList = new ArrayList();
		ServiceParam sp = new ServiceParam(this.getUser(),
				 UserVO.class);
		spList.add(sp);
		return (String) this.InvokeCtrlService("findRoleByUser", spList);

	}

	/**
	 * Returns the comma-ready oid list that the service finds for the current user and the given
	 * activity name. It is pasted directly into an "in(...)" clause.
	 */
	@SuppressWarnings("unchecked")
	private String findMailSrcOidByUserAndAct(String activityname)
			throws BfpException {

		List spList = new ArrayList();
		ServiceParam sp = new ServiceParam(activityname,
				java.lang.String.class);
		spList.add(sp);
		return (String) this.InvokeCtrlService("findMailSrcOidByUserAndAct",
				spList);
	}
}
