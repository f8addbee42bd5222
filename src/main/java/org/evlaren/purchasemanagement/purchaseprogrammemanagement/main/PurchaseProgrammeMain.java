/*
 * Drives the tender-planning voucher, a purchase programme with attachments, node, review-group
 * and contract-plan detail lines, on top of the voucher-with-attachments base class. A new voucher
 * is prefilled from a purchase plan given by request parameter, or an open edit voucher for that
 * plan is reused. Its flow node lines are then built from the company/project purchase settings,
 * filtered by the purchase form type. Modify, remove and revise are refused once downstream marked
 * records in status 2 or 3 exist. UI-event methods read the current value object held by the base
 * class, change it in place and hand a result back through the "returnValue" init data. Grid
 * requests write JSON straight to the HTTP response.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.main;

import cn.hutool.core.bean.BeanUtil;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONFunction;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseFormVO;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseSettingNodeLineVO;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseSettingVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.BasePurchaseProgrammeContractPlanLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.BasePurchaseProgrammeGroupLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.BasePurchaseProgrammeNodeLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.BasePurchaseProgrammeVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeEditNodeLineVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeEditVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeNodeLineVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.Page;

public class PurchaseProgrammeMain extends PVoucherWithAttachmentMain implements IPurchaseProgrammeMain {

	/* 从表的属性名称 */
	public String getDetailProperty() {
		// Comma-separated names of the detail collections the voucher carries: attachments plus
		// the node, review-group and contract-plan lines.
		return "attachments,purchaseProgrammeNodeLine,purchaseProgrammeGroupLine,purchaseProgrammeContractPlanLine";
	}
	
	/* 修改时出现的结转表体属性名称 */
	public String getEditDetailProperty() {
		// Editing works on the same detail collections as viewing, so both lists must change
		// together.
		return getDetailProperty();
	}

	/**
	 * Doubles every single quote so an oid stays inside the single-quoted SQL literal it is
	 * concatenated into, e.g. O'B becomes O''B; null comes back as null.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Guards only the modify and remove actions: the three tables are checked in order, and the
	 * first one holding a row in status 2 or 3 for this programme throws before super.execAction
	 * runs, so the action never starts; with no current value object the checks are skipped.
	 */
	public void execAction(MAction action) throws BfpException {
		if ("modify".equals(action.getCode())
				|| "remove".equals(action.getCode())) {
			BasePurchaseProgrammeVO vo = (BasePurchaseProgrammeVO) getCurrentValueObject();
			if(vo != null){
				// Each query only needs to know whether at least one matching row exists; the
				// selected oid column itself is not used.
				List lists = findBySQLMap("select foid oid from TOutMarkedContorl where fstatus in (2,3) and fpurchaseProgramme='" + escapeSql(vo.getOid()) + "'");
				if (lists.size() > 0)
					throw new BfpException("招标策划方案已经进行发标不可进行此操作,请核实!");
			
				lists = findBySQLMap("select foid oid from TSendMarked where fstatus in (2,3) and fpurchaseProgramme='" + escapeSql(vo.getOid()) + "'");
				if (lists.size() > 0)
					throw new BfpException("招标策划方案已经进行回标不可进行此操作,请核实!");
				
				lists = findBySQLMap("select foid oid from TDecideMarked where fstatus in (2,3) and fpurchaseProgramme='" + escapeSql(vo.getOid()) + "'");
				if (lists.size() > 0)
					throw new BfpException("招标策划方案已经进行定标不可进行此操作,请核实!");
			}
		}
		// Other actions, and guarded actions that passed every check, go on to the base class
		// unchanged.
		super.execAction(action);
	}
	
	public String getExecActionResult(MAction action) {
		// The purchase setting for the voucher's company and project is put on the value object
		// under "setting" for the result page; a lookup failure is only printed, so a result name
		// is still returned.
		BasePurchaseProgrammeVO vo = (BasePurchaseProgrammeVO)getValueObject();
		if(vo != null) {
			try {
				PurchaseSettingVO ps = PurchaseSettingUtil
						.getInstance()
						.getPurchaseSetting(vo.getCompany(),
								(ProjectVO) vo.getProject());
				if (ps != null)
					vo.setAddInfo("setting", ps);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		
		// The action code is tested before oprType, so showInformation and changePurchasePlan win
		// even when oprType is tempSave.
		String oprType = getParameter("oprType");
		if ("showInformation".equals(action.getCode())) { 
			return "showInformation";
		} else if("changePurchasePlan".equals(action.getCode())) {		
			return "mntInput";
		} else if("tempSave".equals(oprType)) {		
			return "mntInputTempSave";
		} else
			return super.getExecActionResult(action);
	}
	
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// The title is set only when the base execution has registered an oprValueObject.
		if (hasInitData("oprValueObject"))
			addInitData("title", "招标策划方案");
	}
	
	public void create() throws BfpException {
		super.create();
	}

	/** 新建时候的事件 */
	@SuppressWarnings("unchecked")
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// oprType is kept on the value object as add-info because tempSave later reads it back
		// from there rather than from the request.
		String oprType = getParameter("oprType");
		
		BasePurchaseProgrammeVO vo = (BasePurchaseProgrammeVO) super.createNewValueObject();
		vo.setAddInfo("oprType", oprType); 
		
		String purPlanOid = getParameter("purPlanOid");
		// With a purchase plan oid, an existing edit voucher for that plan whose status is not 7
		// or 8 is reused; otherwise a new voucher is filled from the plan.
		if(purPlanOid != null) {
			List lists = findByHQL(" from PurchaseProgrammeEditVO where " +
					"status not in(7,8) and purchasePlan='"
					+ purPlanOid.replace("'", "''") + "'");
			if (lists.size() > 0) {
				// The freshly created voucher is replaced by the first match, marked with
				// operation status 2 and registered as the operating value object, so that voucher
				// is loaded for editing instead of a new one.
				vo = (BasePurchaseProgrammeVO) lists.get(0);
				vo.setOprStatus((short) 2);
				vo.setAddInfo("oprType", oprType); 
				enrollOprValueObject(vo);
			} else {
				PurchasePlanVO palvo = (PurchasePlanVO) findByPrimaryKey(
						"PurchasePlanVO", purPlanOid);
				// If the plan cannot be found, the new voucher keeps its defaults with no plan
				// data copied.
				if(palvo != null){
					vo.setNeedName(palvo.getName());
					vo.setCompany(palvo.getCompany());
					vo.setProject(palvo.getProject());
					vo.setPartA(palvo.getConstructionUnit());
					vo.setPurchasePlan(palvo);
					vo.setApplyDepartment(palvo.getFormulateDepart());
					vo.setPurcureAmount(palvo.getGetAmount());
					vo.setBuyerCategory(palvo.getBuyerCategory());
					vo.setPurchasePatternD(palvo.getPurchaseFormD());
					vo.setSupplier(palvo.getSupplier());

					// Purchase pattern code follows the form type: type 2 gives 4, any other type
					// or no form gives 1.
					if (vo.getPurchasePatternD() == null
							|| vo.getPurchasePatternD().getType() != 2)
						vo.setPurchasePattern((short) 1);
					else
						vo.setPurchasePattern((short) 4);

					// 附件
					Collection planAttas = palvo.getAttachments();
					if (planAttas != null) {
						Collection attas = new HashSet();
						for (Iterator it = planAttas.iterator(); it.hasNext();) {
							AttachmentVO item = (AttachmentVO) it.next();
							// Plan attachments without an MD5 are skipped; every other one is
							// copied into a new AttachmentVO with a new oid and operation status
							// 1, so the programme stores its own attachment rows and keeps the
							// plan's index order.
							if (StringUtils.isEmpty(item.getMd5()))
								continue;
							AttachmentVO newItem = new AttachmentVO();
							BeanUtil.copyProperties(item, newItem);
							newItem.setOprStatus((short) 1);
							newItem.setOid(StringUtils.gennerateCode());
							newItem.setIndex(item.getIndex());
							attas.add(newItem);
						}
						vo.setAttachments(attas);
					}

					// 设置操作公司信息
					setCompany(vo.getCompany());
					enrollCompany(vo.getCompany());
				}
			}
		} else {
			// Without a plan the default form is the first status-3 PurchaseFormVO in code order;
			// if none exists the form stays empty.
			List purchaseForms = findByHQL(" from PurchaseFormVO where status=3 order by code asc");
			if (purchaseForms.size() > 0)
				vo.setPurchasePatternD((PurchaseFormVO) purchaseForms.get(0));
		}

		// Defaults applied to both new and reused vouchers: one section, contract required, the
		// current user's staff as handler and today's date.
		vo.setSectionDivision("1个标段");
		vo.setWhetherContract(true);
		vo.setGestor(getUser() == null ? null : getUser().getStaff());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));

		// 新增的版本为V1.0
		vo.setVersionNum(10);

		// The version number is stored in tenths and shown with integer division: 10 gives "V1.0",
		// and the 20 that copy produces gives "V2.0".
		String version = "V" + (vo.getVersionNum()/10) +".0";
		vo.setVersion(version);

		//初始化设置信息
		PurchaseSettingVO ps = PurchaseSettingUtil
				.getInstance()
				.getPurchaseSetting(vo.getCompany(), (ProjectVO) vo.getProject());
		// Portal use and evaluation type come from the purchase setting; with no setting they keep
		// whatever the voucher already holds.
		if (ps != null) {
			vo.setUsePortal(ps.isUsePortal());
			vo.setEvaluationType(ps.getEvaluationType());
		}

		// 招标流程节点
		if ((vo.getPurchaseProgrammeNodeLine() == null || vo.getPurchaseProgrammeNodeLine().isEmpty())
				&& ps != null) {
			Collection nodes = vo.getPurchaseProgrammeNodeLine();
			if (nodes == null)
				nodes = new HashSet();
			Collection setingNodes = ps.getPurchaseSettingNodeLine();
			if (setingNodes != null && vo.getPurchasePatternD() != null) {
				int index = 1;
				List ns = new ArrayList(setingNodes);
				// Setting nodes are copied to a list and sorted by their index property, so the
				// new lines are numbered from 1 in that order.
				CollectionUtils.sort(ns, "index", false);
				for (Iterator it = ns.iterator(); it.hasNext();) {
					PurchaseSettingNodeLineVO item = (PurchaseSettingNodeLineVO) it.next();
					// Form type 2 keeps only nodes flagged direct and type 1 only nodes flagged
					// bidinviting; other types keep every node. For example, with nodes A
					// (direct), B (bidinviting) and C (both) under type 2, lines A and C are made
					// with indexes 1 and 2.
					if(vo.getPurchasePatternD() != null
							&& ((vo.getPurchasePatternD().getType() == 2 && !item.isDirect())
							|| (vo.getPurchasePatternD().getType() == 1 && !item.isBidinviting())))
						continue;
					
					BasePurchaseProgrammeNodeLineVO line = null;
					// The node line class follows the voucher class, so an edit voucher gets edit
					// node lines.
					if (vo instanceof PurchaseProgrammeEditVO)
						line = new PurchaseProgrammeEditNodeLineVO();
					else
						line = new PurchaseProgrammeNodeLineVO();
					line.setIndex(index++);
					line.setOprStatus((short) 1);
					line.setName(item.getName());
					line.setStep(item.getStep());
					nodes.add(line);
				}
			}
			vo.setPurchaseProgrammeNodeLine(nodes);
		}

		// A type-2 form always turns portal use off, overriding the value taken from the setting
		// above.
		if (vo.getPurchasePatternD() != null
				&& vo.getPurchasePatternD().getType() == 2)
			vo.setUsePortal(false);
		
		// Temporary saves skip defaulting the person in charge and node duties; in every other
		// case the current user's staff and that staff's department fill an empty person in
		// charge.
		if (!"tempSave".equals(oprType)) {
			if (getUser() != null && vo.getPurchaseChargeMan() == null) {
				vo.setPurchaseChargeMan(getUser().getStaff());
				vo.setProcureDepartment(vo.getPurchaseChargeMan() != null ? vo
						.getPurchaseChargeMan().getDepartment() : null);
			}

			// 设置节点的责任人与责任部门
			Collection nodes = vo.getPurchaseProgrammeNodeLine();
			if (nodes != null) {
				for (Iterator it = nodes.iterator(); it.hasNext();) {
					BasePurchaseProgrammeNodeLineVO line = (BasePurchaseProgrammeNodeLineVO) it.next();
					// Only node lines without a duty person get the person in charge and the
					// procurement department, so lines already assigned keep their values.
					if (line.getDutyPerson() == null) {
						line.setDutyPerson(vo.getPurchaseChargeMan());
						line.setDutyDept(vo.getProcureDepartment());
					}
				}
				return vo;
			}
		}
		return vo;
	}

	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// For the purchase-plan picker, the prompt is limited to plans in status 3 that no
		// programme in status 2 or 3 already references; other components use the base query
		// scheme.
		if (component.equals("purchasePlan")) {
			String where_ = " and PurchasePlanVO.status = 3 " +
					" and PurchasePlanVO.oid not in " +
					"( select BasePurchaseProgrammeVO.purchasePlan.oid from BasePurchaseProgrammeVO BasePurchaseProgrammeVO" +
					"  where BasePurchaseProgrammeVO.status in (3,2) " +
					" )";

			getBfpActivityContext().put("promptParamCustomWhere", where_);
		} else
			super.setQeruySchemeParam();
		addInitData("returnValue", true);
	}
	
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		BasePurchaseProgrammeVO vo = (BasePurchaseProgrammeVO) bfpValueObject;
		// The tempSave oprType was stored as add-info when the voucher was created, so the check
		// follows the voucher rather than the current request.
		String oprType = (String) vo.getAddInfo("oprType");
		if ("tempSave".equals(oprType)) {
			// For a temporary save the handler becomes the person in charge, and the creator
			// becomes the first user linked to that staff member, if there is one.
			vo.setGestor(vo.getPurchaseChargeMan());
			List users = findByHQL(" from UserVO UserVO where UserVO.staff.oid='" + escapeSql(vo.getGestor().getOid()) + "'");
			if (users.size() > 0)
				vo.setCreator((UserVO) users.get(0));

			if (CollectionUtils.isNotEmpty(vo.getAttachments())) {
				Collection detailList = vo.getAttachments();
				for (Iterator it = detailList.iterator(); it.hasNext();) {
					AttachmentVO attachment = (AttachmentVO) it.next();
					// Attachments with operation status 3 are left alone; every other attachment
					// is set to status 2 and given the voucher's creator.
					if (attachment.getOprStatus() == 3)
						continue;
					attachment.setOprStatus((short) 2);
					attachment.setCreator(vo.getCreator());
				}
			}
		}
		bfpValueObject = super.tempSave(bfpValueObject);
		return bfpValueObject;
	}
	
	/** 保存前校验合约规划金额 */
	public void checkBeforeSave() throws BfpException {
		// Results go back as JSON with one "msg" key: an empty message means no problems, control
		// level 1 throws on the first problem, and control level 2 collects numbered warnings for
		// the client to confirm.
		setUiEvent(true); parseModeal();
		
		Map res = new HashMap();
		BasePurchaseProgrammeVO vo = (BasePurchaseProgrammeVO) getValueObject();
		PurchaseSettingVO ps = PurchaseSettingUtil
				.getInstance()
				.getPurchaseSetting(vo.getCompany(), (ProjectVO) vo.getProject());
		String msg = "";
		int index = 1;
		if (ps != null && ps.isUseContractPlan()) {
			BigDecimal gh = BigDecimal.ZERO;
			BigDecimal bc = BigDecimal.ZERO;
			Collection plans = vo.getPurchaseProgrammeContractPlanLine();
			if (plans != null) {
				for (Iterator it = plans.iterator(); it.hasNext();) {
					BasePurchaseProgrammeContractPlanLineVO pl = (BasePurchaseProgrammeContractPlanLineVO) it.next();
					// A line is over when its amount exceeds the remaining planned amount, e.g.
					// amount 120 against surplus 100; under level 2 it adds one numbered warning
					// and moves the counter on.
					if (pl.getAmount().compareTo(pl.getSurplusAmount()) > 0) {
						if (ps.getControlLevel() == 1)
							throw new BfpException("第" + pl.getIndex()
									+ "行本次金额的超出合约规划["
									+ pl.getContractPlan() + "]的规划余额,请核实!");
						else if (ps.getControlLevel() == 2) {
							msg += index + ".第" + pl.getIndex() + "行本次金额的超出合约规划["
									+ pl.getContractPlan()
									+ "]的规划余额!<br>";
							index++;
						}
					}
					gh = gh.add(pl.getSurplusAmount());
					bc = bc.add(pl.getAmount());
				}
			}
			// The line amounts must add up exactly to the estimated amount; compareTo ignores
			// scale, so 100.00 and 100 count as equal.
			if (bc.compareTo(vo.getPurcureAmount()) != 0) {
				if (ps.getControlLevel() == 1)
					throw new BfpException("预估金额（" + vo.getPurcureAmount()
							+ "元）没有正确分配到合约规划中去,请核实!");
				else if (ps.getControlLevel() == 2)
					msg += index + ".预估金额（" + vo.getPurcureAmount()
							+ "元）没有正确分配到合约规划中!<br>";
			}
			
			// The closing question is added only when at least one warning was collected.
			if(StringUtils.isNotEmpty(msg))
				msg += "合约规划的金额信息存在问题,是否继续提交保存?";
		}
		res.put("msg", msg);
		addInitData("returnValue", Jacksons.toJson(res));
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		BasePurchaseProgrammeVO vo = (BasePurchaseProgrammeVO) bfpValueObject;
		
		// Template names are the text after the last colon of each path: "x:y:plan.doc" gives
		// "plan.doc", and a path without a colon is used whole. The two paths are handled
		// independently.
		if(StringUtils.isNotEmpty(vo.getTechTempPath())) {
			String[] vs = vo.getTechTempPath().split(":");
			vo.setTechTempName(vs[vs.length - 1]);
		} if(StringUtils.isNotEmpty(vo.getBusinessTempPath())) {
			String[] vs = vo.getBusinessTempPath().split(":");
			vo.setBusinessTempName(vs[vs.length - 1]);
		} 
		bfpValueObject = super.save(bfpValueObject);
		return bfpValueObject;
	}
	
	/** 校验修订后的方案是否需要重新审批 */
	public void whetherVerify() throws BfpException {
		setUiEvent(true);

		// The client always receives an empty JSON object from this method.
		Map res = new HashMap();

		addInitData("returnValue", Jacksons.toJson(res));
	}
		
	public void modify() throws BfpException {
		super.modify();
		BasePurchaseProgrammeVO vo = (BasePurchaseProgrammeVO) getValueObject();
		// A revision carries the oid of the programme it came from, so the downstream checks run
		// against that source programme rather than the copy.
		String purchaseProgrammeOid = vo.getOid();
		if(StringUtils.isNotEmpty(vo.getSrcVoucherOid()))
			purchaseProgrammeOid = vo.getSrcVoucherOid();
		
		// Unlike execAction, this check runs after super.modify, so the base modify has already
		// run when an award record throws.
		List dbs = findBySQLMap("select foid oid from TDECIDEMARKED " +
				"where fstatus in (2,3) and fpurchaseProgramme='"
				+ escapeSql(purchaseProgrammeOid) + "'");
		if (dbs.size() > 0)
			throw new BfpException("招标策划方案已经进行定标不可进行修改,请核实!");
		
		// 以下开始控制界面编辑项
		List lists = findBySQLMap("select foid oid from TSupplierQualificationPredict " +
				"where fstatus in (2,3) and fpurchaseProgramme='"
				+ escapeSql(purchaseProgrammeOid) + "'");
		if (lists.size() > 0)
			enrollComponentStatus("model.oprValueObject.purchasePatternD", true,
					true);

		lists = findBySQLMap("select foid oid from TEXEGETICMARKED " +
				"where fstatus in (2,3) and fpurchaseProgramme='"
				+ escapeSql(purchaseProgrammeOid) + "'");
		// The flag is put on the value object for the page; when it is set, every listed header
		// field is registered as locked in the same way.
		boolean outMarkedContorl = lists.size() > 0;
		vo.setAddInfo("outMarkedContorl", outMarkedContorl);
		if (outMarkedContorl) {
			String[] codes = { "company" ,"project","needName","voucherID","buyerCategory","purchaseChargeMan.name","procureDepartment.name",
					"remark","partA.name","purchasePatternD","contractPricingType","purcureAmount","usePortal","sectionDivision","bidSample","designSample",
					"evaluationMethod","evaluationType","bidBondAmount","collectUnit.name","collectBankAccount.account","collectBank.name",
					"supplier.name","projectRemark","bidScope","durationRemark","winnerRemark","paymodeRemark","otherRemark"} ;
			for (String code : codes) {
				enrollComponentStatus("model.oprValueObject."+code, true,true);
			}
		}
	}
	
	public void copy() throws BfpException {
		BasePurchaseProgrammeVO old = (BasePurchaseProgrammeVO) getCurrentValueObject();
		// Only vouchers in status 3 can be revised.
		if (old.getStatus() != 3)
			throw new BfpException("招标策划方案非有效状态不可进行修订,请核实!");
		
		String purchaseProgrammeOid = old.getOid();
		// The revision keeps pointing at the root programme: copying B, whose source is A, gives a
		// new voucher whose source is still A.
		if(StringUtils.isNotEmpty(old.getSrcVoucherOid()))
			purchaseProgrammeOid = old.getSrcVoucherOid();
		
		List dbs = findBySQLMap("select foid oid from TDECIDEMARKED " +
				"where fstatus in (2,3) and fpurchaseProgramme='"
				+ escapeSql(purchaseProgrammeOid) + "'");
		if (dbs.size() > 0)
			throw new BfpException("招标策划方案已经进行定标不可进行修订,请核实!");
		
		// Checks run before super.copy, so nothing is copied when an award record exists; the copy
		// then starts as status 1 with its version raised by 10, e.g. 20 becomes 30 and "V3.0".
		super.copy();
		BasePurchaseProgrammeVO vo = (BasePurchaseProgrammeVO) getValueObject();
		vo.setStatus((short) 1);
		vo.setVersionNum(vo.getVersionNum()+10);
		String version = "V" + (vo.getVersionNum()/10) +".0";
		vo.setVersion(version);
		vo.setSrcVoucherOid(purchaseProgrammeOid);
		
		// 以下开始控制界面编辑项
		List lists = findBySQLMap("select foid oid from TSupplierQualificationPredict " +
				"where fstatus in (2,3) and fpurchaseProgramme='"
				+ escapeSql(purchaseProgrammeOid) + "'");
		if (lists.size() > 0)
			enrollComponentStatus("model.oprValueObject.purchasePatternD", true,
					true);

		lists = findBySQLMap("select foid oid from TEXEGETICMARKED " +
				"where fstatus in (2,3) and fpurchaseProgramme='"
				+ escapeSql(purchaseProgrammeOid) + "'");
		boolean outMarkedContorl = lists.size() > 0;
		vo.setAddInfo("outMarkedContorl", outMarkedContorl);
		if (outMarkedContorl) {
			String[] codes = { "company" ,"project","needName","voucherID","buyerCategory","purchaseChargeMan.name","procureDepartment.name",
					"remark","partA.name","purchasePatternD","contractPricingType","purcureAmount","usePortal","sectionDivision","bidSample","designSample",
					"evaluationMethod","evaluationType","bidBondAmount","collectUnit.name","collectBankAccount.account","collectBank.name",
					"supplier.name","projectRemark","bidScope","durationRemark","winnerRemark","paymodeRemark","otherRemark"} ;
			for (String code : codes) {
				enrollComponentStatus("model.oprValueObject."+code, true,true);
			}
		}
	}
	
	public void getJqGridData() throws BfpException {
		String property = getParameter("property");
		// Grid parameters are stored in the activity context per property, and the call below
		// reads them even when property is empty.
		JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (!StringUtils.isEmpty(property)) {
			// A detail grid takes its rows from the context entry named by dataKey, then from the
			// value stack under that key, and finally from model.detailTableData.
			initialDetail();
			Collection dataList = null;
			if (!StringUtils.isEmpty(params.getString("dataKey")) && !"queryList".equals(params.getString("dataKey"))) {
				dataList = (List) getBfpActivityContext().get(params.getString("dataKey"));
				dataList = dataList == null ? (Collection) ActionContext.getContext().getValueStack()
						.findValue(params.getString("dataKey")) : dataList;
			} 
			dataList = dataList == null ? (Collection) ActionContext.getContext().getValueStack()
					.findValue("model.detailTableData") : dataList;
			Page page = null;
			// Paging is used only when pageKey is not "queryPage"; otherwise page stays null.
			if (!"queryPage".equals(params.getString("pageKey"))) {
				page = (Page) getBfpActivityContext().get(params.getString("pageKey"));
			}
			JSONObject tb = getJqGridJsonData(params, dataList, page,property,  getMActivity());
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/json;charset=gbk");
			try {
				// The serializer writes "</" as "<\/"; the regex turns it back so the browser
				// receives plain closing tags.
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				// A stored jqGridInitial marker holds back one query: that request removes the
				// marker and serves the stored list, and later requests run the query again.
				if (getBfpActivityContext().get("jqGridInitial_" + property) == null
						&& "queryList".equals(params.getString("dataKey"))) {
					getQueryMain().queryData();
				} else {
					getBfpActivityContext().remove("jqGridInitial_" + property);
				}

				Page page = (Page) getBfpActivityContext().get(params.getString("pageKey"));
				// A missing page is created and stored under pageKey so later requests reuse it.
				if (page == null) {
					page = new Page();
					getBfpActivityContext().put(params.getString("pageKey"), page);
				}

				Collection dataList = (List) getBfpActivityContext().get(params.getString("dataKey"));
				JSONObject tb = getJqGridJsonData(params, dataList, page);
				HttpServletResponse rep = getResponse();
				rep.setContentType("text/json;charset=gbk");
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** 修改项目负责人 */
	public void changeStaff() throws BfpException {
		setUiEvent(true); 
		BasePurchaseProgrammeVO vo = (BasePurchaseProgrammeVO)getValueObject();
		
		// The department follows the chosen person in charge; the JSON carries its oid and name,
		// or is empty when there is no department.
		if(vo.getPurchaseChargeMan() != null)
			vo.setProcureDepartment(vo.getPurchaseChargeMan().getDepartment());
		
		Map res = new HashMap();
		if(vo.getProcureDepartment() != null) {
			res.put("oid", vo.getProcureDepartment().getOid());
			res.put("name", vo.getProcureDepartment().getName());
		} addInitData("returnValue", Jacksons.toJson(res));	
	}
	
	/** 修改采购模式 */
	public void changePurchasePatternD() throws BfpException {
		setUiEvent(true); parseModeal(); 
		BasePurchaseProgrammeVO vo = (BasePurchaseProgrammeVO)getValueObject();
		String purchasePatternD = getParameter("purchasePatternD");
		// "type" defaults to 1 and takes the chosen form's type when the oid is found; the client
		// reads it.
		Map res = new HashMap();	res.put("type", 1);
		if (StringUtils.isNotEmpty(purchasePatternD)) {
			PurchaseFormVO pf = (PurchaseFormVO) findByPrimaryKey("PurchaseFormVO", purchasePatternD);
			if (pf != null) {
				vo.setPurchasePatternD(pf);
				res.put("type", pf.getType());
			}
		} 

		String type = getParameter("type");

		// With type "init" only the form type is reported, and the pattern and node lines are left
		// unchanged.
		if (!"init".equals(type)) {
			if (vo.getPurchasePatternD() == null
					|| vo.getPurchasePatternD().getType() != 2)
				vo.setPurchasePattern((short) 1);
			else
				vo.setPurchasePattern((short) 4);

			// 同步流程节点

			Collection nodes = vo.getPurchaseProgrammeNodeLine();
			// A new voucher (operation status 1) drops all its node lines. An edited one (status
			// 2) removes lines added in this session and marks stored lines with status 3, so they
			// stay in the collection beside the rebuilt lines.
			if (vo.getOprStatus() == 1)
				nodes.clear();
			else if (vo.getOprStatus() == 2) {
				for (Iterator it = nodes.iterator(); it.hasNext();) {
					BasePurchaseProgrammeNodeLineVO line = (BasePurchaseProgrammeNodeLineVO) it
							.next();
					if (line.getOprStatus() == 1)
						it.remove();
					else
						line.setOprStatus((short) 3);
				}
			}

			PurchaseSettingVO ps = PurchaseSettingUtil
					.getInstance()
					.getPurchaseSetting(vo.getCompany(), (ProjectVO) vo.getProject());
			Collection setingNodes = ps.getPurchaseSettingNodeLine();
			if (setingNodes != null && vo.getPurchasePatternD() != null) {
				int index = 1;
				List ns = new ArrayList(setingNodes);
				CollectionUtils.sort(ns, "index", false);
				// Node lines are rebuilt with the same filter and numbering as on creation, but
				// always as PurchaseProgrammeNodeLineVO.
				Calendar now = Calendar.getInstance();
				for (Iterator it = ns.iterator(); it.hasNext();) {
					PurchaseSettingNodeLineVO item = (PurchaseSettingNodeLineVO) it.next();
					if(vo.getPurchasePatternD() != null
							&& ((vo.getPurchasePatternD().getType() == 2 && !item.isDirect())
							|| (vo.getPurchasePatternD().getType() == 1 && !item.isBidinviting())))
						continue;
					PurchaseProgrammeNodeLineVO line = new PurchaseProgrammeNodeLineVO();
					line.setIndex(index++);
					line.setOprStatus((short) 1);
					line.setName(item.getName());
					line.setStep(item.getStep());
					// A new line never has a duty person yet, so every rebuilt line gets the
					// person in charge and the procurement department.
					if (line.getDutyPerson() == null) {
						line.setDutyPerson(vo.getPurchaseChargeMan());
						line.setDutyDept(vo.getProcureDepartment());
					}
					nodes.add(line);
				}
			}
			vo.setPurchaseProgrammeNodeLine(nodes);
		}

		addInitData("returnValue", Jacksons.toJson(res));
	}
	
	/** 修改收款账户 */
	public void changeBankAccount() throws BfpException {
		setUiEvent(true); 
		BasePurchaseProgrammeVO vo = (BasePurchaseProgrammeVO)getValueObject();
		
		String bankAccount = getParameter("bankAccount");
		// With no bankAccount parameter the account already on the voucher is used; the collecting
		// bank is the account's parent.
		if(StringUtils.isEmpty(bankAccount) && vo.getCollectBankAccount() != null)
			bankAccount = vo.getCollectBankAccount().getOid();
		
		Map res = new HashMap();
		if(StringUtils.isNotEmpty(bankAccount)) {
			BankAccountVO bc = (BankAccountVO) findByPrimaryKey("BankAccountVO", bankAccount);
			vo.setCollectBank(bc.getParent());
		} if(vo.getCollectBank() != null) {
			res.put("oid", vo.getCollectBank().getOid());
			res.put("name", vo.getCollectBank().getName());
		} addInitData("returnValue", Jacksons.toJson(res));	
	}
	
	/** 新增参与评审人员 */
	public void addGroupLine() throws BfpException {
		setUiEvent(true);
		parseModeal();
		
		BasePurchaseProgrammeVO vo = (BasePurchaseProgrammeVO) getValueObject();

		String oids = getParameter("oids");
		// The comma-separated oids become an IN list, e.g. "a,b" gives ('a','b'), after their
		// single quotes are doubled.
		List staffs = findByHQL(" from StaffVO where oid in ('"
				+ oids.replace("'", "''").replaceAll(",", "','") + "')");
		Collection groupLines = vo.getPurchaseProgrammeGroupLine();
		Map ms = new HashMap();
		if (groupLines == null) {
			groupLines = new HashSet();
			vo.setPurchaseProgrammeGroupLine(groupLines);
		}

		boolean hasLeader = false;
		int index = 1;
		// Existing lines are renumbered from 1 and indexed by staff oid, so staff already in the
		// group are not added again and new lines continue the numbering.
		for (Iterator it = groupLines.iterator(); it.hasNext();) {
			BasePurchaseProgrammeGroupLineVO l = (BasePurchaseProgrammeGroupLineVO) it
					.next();
			l.setIndex(index++);
			ms.put(l.getStaff().getOid(), l);
			if (!hasLeader)
				hasLeader = l.isLeader();
		}

		for (Iterator it = staffs.iterator(); it.hasNext();) {
			StaffVO s = (StaffVO) it.next();
			if (ms.get(s.getOid()) == null) {
				BasePurchaseProgrammeGroupLineVO l = (BasePurchaseProgrammeGroupLineVO) createNewDetailValueObject(getMClass("PurchaseProgrammeGroupLine"));
				l.setStaff(s);
				l.setIndex(index++);
				l.setCompany(s.getCompany());
				l.setDept(s.getDepartment());
				// The first new member becomes leader only when no existing line has a leader, so
				// the group gets at most one leader from this call.
				if (!hasLeader) {
					hasLeader = true;
					l.setLeader(hasLeader);
				}
				groupLines.add(l);
			}
		}
		addInitData("returnValue", true);
	}
	
	/** 更改责任人，同时更改责任部门 */
	public void changeDutyPerson() throws BfpException {
		setUiEvent(true); 
		String rs = "";
		String dutyPerson = getParameter("dutyPerson");
		// The result is the department JSON, or an empty string when the person, their department
		// or the parameter is missing.
		if(StringUtils.isNotEmpty(dutyPerson)) {
			StaffVO s = (StaffVO) findByPrimaryKey("StaffVO", dutyPerson);
			Map res = new HashMap();
			if(s != null && s.getDepartment() != null) {
				res.put("oid", s.getDepartment().getOid());
				res.put("name", s.getDepartment().getName());
			} if(res != null && !res.isEmpty()) {
				rs = Jacksons.toJson(res);
			}
		} addInitData("returnValue", rs);	
	}

	/** 新增合约规划行 */
	public void addContractPlanLine() throws BfpException {
		setUiEvent(true);
		parseModeal();
		
		BasePurchaseProgrammeVO vo = (BasePurchaseProgrammeVO) getValueObject();
		Collection plans = vo.getPurchaseProgrammeContractPlanLine();
		if (plans == null) {
			plans = new HashSet();
			vo.setPurchaseProgrammeContractPlanLine(plans);
		}
		Map pm = new HashMap();
		int index = 1;
		// index ends at the existing line count plus one, so new lines continue the numbering.
		for (Iterator it = plans.iterator(); it.hasNext();) {
			BasePurchaseProgrammeContractPlanLineVO l = (BasePurchaseProgrammeContractPlanLineVO) it
					.next();
			pm.put(l.getContractPlanOid(), l);
			index++;
		} String str = getParameter("str");
		String[] rs = str.split(",");
		if (rs.length > 0) {
			for (String s : rs) {
				if (StringUtils.isNotEmpty(s)) {
					// Each comma-separated entry is "contractPlanOid$planAmount"; plans already on
					// the voucher are skipped.
					String[] vs = s.split("\\$");
					String poid = vs[0];
					if (pm.get(poid) == null) {
						BasePurchaseProgrammeContractPlanLineVO l = (BasePurchaseProgrammeContractPlanLineVO) createNewDetailValueObject(getMClass("PurchaseProgrammeContractPlanLine"));
						l.setPlanAmount(new BigDecimal(vs[1]));
						l.setSurplusAmount(l.getPlanAmount());
						l.setAmount(l.getPlanAmount());
						// With no existing lines and a single entry, the line takes the estimated
						// amount instead of the plan amount: "p1$500" with an estimate of 300
						// gives plan and surplus 500 and amount 300.
						if (index == 1 && rs.length == 1)
							l.setAmount(vo.getPurcureAmount());
						l.setContractPlanOid(poid);
						ContractPlanBookVO cpb = (ContractPlanBookVO) findByPrimaryKey(
								"ContractPlanBookVO", l.getContractPlanOid());
						if (cpb != null) {
							l.setProject((ProjectVO) cpb.getProject());
							l.setContractPlan(cpb.getName());
						} l.setIndex(index++);
						plans.add(l);
					}
				}
			}
		} addInitData("returnValue", true);
	}
	
	/**
	 * The base edit grid model is changed so the duty person and department pickers pass
	 * hasCompany=false, and the planned start and end columns use "yyyy-MM-dd HH:mm" with a
	 * date-time picker as their dataInit.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected Map getJqGridEditModel(String property,JSONObject params) throws BfpException {
		Map model = super.getJqGridEditModel(property, params);
		List colModel = (List) model.get("colModel");
		if (colModel != null) {
			for (Iterator it = colModel.iterator(); it.hasNext();) {
				Map item = (Map) it.next();
				String name = (String) item.get("name");
				if ("dutyPerson".equals(name) || "dutyDept".equals(name)) {
					Map editoptions = (Map) item.get("editoptions");
					String param = (String) editoptions.get("param");
					editoptions.put("param", param.replaceAll(
							"hasCompany=true", "hasCompany=false"));
				}

				if("planStartDate".equals(name) || "planEndDate".equals(name)) {
					Map editoptions = (Map) item.get("editoptions");
					item.put("dateTimeFormat", "yyyy-MM-dd HH:mm");
					JSONFunction dataInit = (JSONFunction) editoptions.get("dataInit");
					JSONFunction fun = new JSONFunction(
							new String[] { "element" },
							"DateTimePicker.create(element,{dateFormat:'yy-mm-dd',timeFormat:'HH:mm'});");
					editoptions.put("dataInit", fun);
				}
			} return model;
		} else {
			return model;
		}
	}
}
