/*
 * Runs a cost confirmation screen over site visas. Query and prompt actions first put where
 * clauses into the activity context, narrowed by whether the activity runs inside a workflow.
 * Opening or modifying a visa stamps the current user and date as confirmer and, when the visa has
 * no distribution lines, builds them from the contract's subject lines. Saving parses the UI model
 * and gives every line a new oid. The detail result name depends on a "detailView" flag that the
 * showInformation result sets and the next initialDetail reads and removes.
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
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.CostConfirmDistributionVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SiteVisaVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.user.vo.UserVO;

/**
 * Cost confirmation screen for site visas; editable lines live under "costConfirmDistribution".
 */
public class CostConfirmMain extends PVoucherWithAttachmentMain implements ICostConfirmMain {

	/**
	 * This line key is the same one that showInformation, modify and save read and write on the
	 * SiteVisaVO.
	 */
	@Override
	public String getEditDetailProperty() {
		return "costConfirmDistribution";
	}

	@SuppressWarnings("unchecked")
	public void execAction(MAction action) throws BfpException {
		// Only the two query actions get a prompt filter, and it is stored in the context before
		// the superclass runs the action.
		if (action.getCode().equals("commonQuery") || action.getCode().equals("queryData")) {
			// Inside a workflow the prompt only offers visas routed to this user for "成本确认";
			// outside it, visas with status 2.
			if (getMActivity().isInProcess()) {
				// The string returned for the "成本确认" activity is placed inside in(...) as it
				// stands.
				String where = " and SiteVisaVO.oid in(" + findMailSrcOidByUserAndAct("成本确认") + ")";
				getBfpActivityContext().put("promptParamCustomWhere", where);
			} else {
				String where = " and SiteVisaVO.status = 2";
				getBfpActivityContext().put("promptParamCustomWhere", where);
			}
		}
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// The create action goes straight to the mntInput result.
		if (action.getCode().equals("create"))
			return "mntInput";
		if (action.getCode().equals("showInformation")) {
			getBfpActivityContext().put("detailView", "true");
			return "showInformation";

		}
		// The result name is built from parts; for example, the attachments property in view mode
		// gives "mntDetailInitialattachmentsView". The flag is removed after every read, so a
		// later detail load falls back to edit mode.
		if (action.getCode().equals("initialDetail")) {
			String result = "mntDetailInitial";
			if ("attachments".equals(getCurrentProperty()))
				result += "attachments";
			if ("true".equals(getBfpActivityContext().get("detailView"))) {
				result += "View";
				addInitData("editTableActions", null);
			}
			getBfpActivityContext().remove("detailView");
			return result;
		}
		return super.getExecActionResult(action);
	}

	public void initData(MAction action) throws BfpException {
		if ("showInformation".equals(action.getCode())) {
			// In view mode the distribution fields are locked; in modify mode only the subject is
			// locked.
			enrollComponentStatus("costConfirmDistribution.projectSubject_751304231030740101", true, true);
			enrollComponentStatus("costConfirmDistribution.preMoney_751304091513392509", true, true);
			enrollComponentStatus("costConfirmDistribution.remark_75130409151359780A", true, true);
		} else if ("modify".equals(action.getCode())) {
			enrollComponentStatus("costConfirmDistribution.projectSubject_751304231030740101", true, true);
		}
		// The component statuses are enrolled before the superclass builds the page data.
		super.initData(action);
	}

	@SuppressWarnings("unchecked")
	public void showInformation() throws BfpException {
		super.showInformation();
		SiteVisaVO siteVisa = (SiteVisaVO) getValueObject();
		// Opening a visa stamps the current user and today as confirmer, and fills distribution
		// lines from the contract when it has none.
		siteVisa.setConfirmPerson(getUser().getStaff());
		siteVisa.setConfirmDate(new Date(System.currentTimeMillis()));
		// Lines that already exist are kept; a rebuild happens only when the line collection is
		// missing or empty.
		Collection distribution = siteVisa.getLine("costConfirmDistribution");
		if (distribution == null || distribution.isEmpty()) {
			// Passing a null total makes every pre-money zero. A visa with no contract or no
			// subject lines gets null as its line collection.
			Set distriDetails = getSubjectLineByContract(siteVisa, null);
			siteVisa.setLine("costConfirmDistribution", distriDetails);
		}
		addInitData("oprValueObject", siteVisa);
	}

	@SuppressWarnings("unchecked")
	public void create() throws BfpException {
	}

	@SuppressWarnings("unchecked")
	public void modify() throws BfpException {
		// The superclass modify runs first, then the same confirmer stamping and line seeding as
		// showInformation.
		super.modify();
		SiteVisaVO siteVisa = (SiteVisaVO) getValueObject();
		siteVisa.setConfirmPerson(getUser().getStaff());
		siteVisa.setConfirmDate(new Date(System.currentTimeMillis()));
		Collection distribution = siteVisa.getLine("costConfirmDistribution");
		if (distribution == null || distribution.isEmpty()) {
			Set distriDetails = getSubjectLineByContract(siteVisa, null);
			siteVisa.setLine("costConfirmDistribution", distriDetails);
		}
		addInitData("oprValueObject", siteVisa);
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// The UI model is parsed first so the distribution lines reflect the latest edits.
		parseModeal(); // 强制更新界面值对象
		checkSubejct();
		// The argument is cast to SiteVisaVO, so this save handles only site visas.
		SiteVisaVO siteVisa = (SiteVisaVO) bfpValueObject;
		Collection distribution = siteVisa.getLine("costConfirmDistribution");
		// Each line gets a new oid on every save, which replaces the subject line oid copied in
		// when the lines were built.
		if (distribution != null)
		for (Iterator it = distribution.iterator(); it.hasNext();) {
			CostConfirmDistributionVO Line = (CostConfirmDistributionVO) it.next();
			// Each id is generated with a connection taken from the service context for this
			// login.
			Line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		}
		return super.save(bfpValueObject);
	}

	public List find(MQueryScheme queryScheme) throws BfpException {
		// Turns off default class permissions; rows are limited by the where clauses below
		// instead.
		getBfpActivityContext().put("closeDefaultMClassPermission", true);
		if (getMActivity().isInProcess()) {
			// Inside a workflow the list needs both conditions: the visa is routed to this user
			// for "成本确认" and its status is 2.
			String where = " and SiteVisaVO.oid in(" + findMailSrcOidByUserAndAct("成本确认") + ") and SiteVisaVO.status = 2";
			getBfpActivityContext().put("customWhere", where);
		} else {
			// Outside a workflow the list keeps only status 2 visas that have no confirmer yet.
			String where = " and SiteVisaVO.status = 2 and SiteVisaVO.confirmPerson is null";
			getBfpActivityContext().put("customWhere", where);
		}
		return super.find(queryScheme);
	}

	@SuppressWarnings("unchecked")
	private Set getSubjectLineByContract(SiteVisaVO currentVisaApply, BigDecimal total) throws BfpException {
		if ((currentVisaApply.getCompactID()) != null) {
			ContractVO contract = currentVisaApply.getCompactID();
			Collection<SubjectLineVO> collection = contract.getLine("subjectLine");

			if (collection != null && !collection.isEmpty()) {
				Set<CostConfirmDistributionVO> distriDetails = new HashSet<CostConfirmDistributionVO>();
				for (Iterator it = collection.iterator(); it.hasNext();) {
					SubjectLineVO subLine = (SubjectLineVO) it.next();
					if (subLine.getProjectSubject() != null) {
						CostConfirmDistributionVO distriLine = new CostConfirmDistributionVO();
						distriLine.setProjectSubject(subLine.getProjectSubject());
						distriLine.setOprStatus((short) 1);
						if (total != null) {
							// Pre-money is total × line amount ÷ original contract amount, rounded
							// half-up to 2 places; e.g. 1000 × 300 ÷ 1200 = 250.00. A null total
							// gives zero.
							distriLine.setPreMoney(total.multiply(subLine.getAmount()).divide(contract.getOriginalEffectiveAmount(), 2, BigDecimal.ROUND_HALF_UP));
						} else {
							distriLine.setPreMoney(BigDecimal.ZERO);
						}
						distriLine.setOid(subLine.getOid());
						distriDetails.add(distriLine);
					}
				}
				return distriDetails;
			}
		}
		return null;
	}

	@SuppressWarnings("unused")
	public void viewCostConfirm() throws BfpException {
	}

	@SuppressWarnings("unchecked")
	public List getAllAuditInfoList() throws BfpException {
		return super.getAllAuditInfoList();
	}

	public String getAllAuditInfoHtml() throws BfpException {
		return super.getAllAuditInfoHtml();
	}

	@SuppressWarnings("unchecked")
	private List getAuditInfo(IBfpValueObject vo) throws BfpException {
		List allAuditInfoList = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		allAuditInfoList = (List) InvokeCtrlService("findAuditByVO", paramList);
		return allAuditInfoList;
	}

	@SuppressWarnings("unchecked")
	public void getVisaAppOidByCostConfirm() throws BfpException {
		setUiEvent(true);
		String costConfirmOid = getParameter("oid");

		if (costConfirmOid == null || "".equals(costConfirmOid))
			return;
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		String visaAppOid;

		ServiceParam sp = new ServiceParam(costConfirmOid, String.class);
		spList.add(sp);

		visaAppOid = (String) InvokeCtrlService("getVisaAppOidByCost", spList);

		addInitData("returnValue", visaAppOid);
	}

	private void checkSubejct() throws BfpException {
		return;
	}

	@SuppressWarnings({ "unchecked", "unused" })
	public void setDisMoneyByChangeMoney() throws BizException {
		setUiEvent(true);
		SiteVisaVO siteVisa = (SiteVisaVO) getValueObject();
		if (siteVisa.getChangeMoney() == null)
			return;
		ContractVO contract = siteVisa.getCompactID();
		if (contract == null)
			throw new BizException("签证申请合同为空,请核实!");
		Collection collection = contract.getLine("subjectLine");
		if (collection != null && !collection.isEmpty()) {
			StringBuffer sb = new StringBuffer("");
			for (Iterator it = collection.iterator(); it.hasNext();) {
				SubjectLineVO subjectLine = (SubjectLineVO) it.next();
				if (subjectLine.getProjectSubject() != null) {
					// Reply format is "oid,amount|oid,amount" using the same proportional split;
					// the trailing "|" is removed below.
					sb.append(subjectLine.getOid() + "," + siteVisa.getChangeMoney().multiply(subjectLine.getAmount()).divide(contract.getOriginalEffectiveAmount(), 2, BigDecimal.ROUND_HALF_UP) + "|");
				}
			}
			String returnValue = sb.toString();
			// Drops only the last separator, so "a,150.00|b,450.00|" becomes "a,150.00|b,450.00".
			if (returnValue.lastIndexOf("|") > -1)
				returnValue = returnValue.substring(0, returnValue.lastIndexOf("|"));
			addInitData("returnValue", returnValue);

		}
	}

	/**
	 * The cache key is the login number followed by "CostConfirmQuery". The service fallback
	 * passes the class name "CurrentVisaApplyVO" and the oid as two String params.
	 */
	private SiteVisaVO findCurrentVisaByOid(String currentVisaApplyOid) throws BfpException {
		SiteVisaVO currentVisaApply = null;
		// Tries the cached list from the cost confirm query screen of this login first, then loads
		// by primary key.
		if (getBfpMainContext().getContext(getLoginNo() + "CostConfirmQuery") != null) {
			currentVisaApply = (SiteVisaVO) getBfpMainContext().getContext(getLoginNo() + "CostConfirmQuery").get("queryList", currentVisaApplyOid);
		}
		if (currentVisaApply == null) {
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam("CurrentVisaApplyVO", String.class);
			spList.add(sp);
			sp = new ServiceParam(currentVisaApplyOid, String.class);
			spList.add(sp);
			currentVisaApply = (SiteVisaVO) InvokeCtrlService("findByPrimaryKey", spList);
		}
		return currentVisaApply;
	}

	public void getCostConfirmByVisa() throws BfpException {
		setUiEvent(true);
	}

	/**
	 * Looks in this activity's own queryList first, then loads by primary key with the class name
	 * "SiteVisaVO".
	 */
	private SiteVisaVO findVisaAppByOid(String oid) throws BfpException {
		SiteVisaVO currentVisaApply = (SiteVisaVO) getBfpActivityContext().get("queryList", oid);
		if (currentVisaApply == null) {
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam("SiteVisaVO", String.class);
			spList.add(sp);
			sp = new ServiceParam(oid, String.class);
			spList.add(sp);
			currentVisaApply = (SiteVisaVO) InvokeCtrlService("findByPrimaryKey", spList);
		}
		return currentVisaApply;
	}

	@SuppressWarnings("unchecked")
	private String getUserRole() throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(getUser(), UserVO.class);
		spList.add(sp);
		return (String) InvokeCtrlService("findRoleByUser", spList);
	}

	@SuppressWarnings("unchecked")
	private String findMailSrcOidByUserAndAct(String activityname) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(activityname, String.class);
		spList.add(sp);
		return (String) InvokeCtrlService("findMailSrcOidByUserAndAct", spList);
	}
}
