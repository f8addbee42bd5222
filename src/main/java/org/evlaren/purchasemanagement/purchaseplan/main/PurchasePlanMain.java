/*
 * Drives the purchase plan voucher screens on top of a voucher-with-attachment base controller. It
 * answers UI events, prepares init data for pages and adjusts the voucher before it is saved. Most
 * event handlers call setUiEvent(true), read the operated or current value object, compute a small
 * result and publish it under the "returnValue" init-data key, often re-registering the edited
 * object through enrollOprValueObject. New plans get preset staff, dates and two attachment rows.
 * save and tempSave derive nameNo and the purchaseForm code, and save also runs the decided-mark
 * and duplicate-subject checks. Subject pickers and the subject table switch between project
 * subjects and company subjects depending on whether the plan has a project.
 */
package org.evlaren.purchasemanagement.purchaseplan.main;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.opensymphony.util.BeanUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.financemanagement.ag_financemanagement.main.BudgetSettingsUtil;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseFormVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.subjectbase.main.PSubjectVoucherWithAttachmentMain;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.utils.AttachmentUI;

/**
 * 采购申请单主文件
 */
public class PurchasePlanMain extends PSubjectVoucherWithAttachmentMain implements
		            IPurchasePlanMain {

	/**
	 * Adds a dynamic "documentType" column labelled 类型 to the attachment grid, backed by a combo
	 * box with options keyed 1 to 3; the attachment rows preset in createNewValueObject use keys 1
	 * and 2 of this list.
	 */
	@Override
	public AttachmentUI getAttachmentUI() {
		AttachmentUI attachmentUI = super.getAttachmentUI();
		attachmentUI.addDynamicItem(2, "documentType",
                "类型", "100", "left", attachmentUI.getComboBoxUIComponent((short) 11, "1,技术要求;2,招标图纸;3,其他资料"), 
                "1", "false", "false");
		return attachmentUI;
	}
	
	/**
	 * The detail line collection edited on this screen; checkSubjectRepeat and getTableMUIItem
	 * work on the same "purchaseSubjectLine" property.
	 */
	public String getEditDetailProperty() {
		return "purchaseSubjectLine";
	}
	
	/**
	 * Maps the two custom actions to their views: changePurchaseForm goes back to "mntInput", so
	 * the edit form is rendered again after execAction has recomputed the form type. Every other
	 * code uses the base mapping.
	 */
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		if ("changePurchaseForm".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * After the base init, scans the "initialData" map for the property coded
	 * "proposedProcurementD" and turns its PurchaseFormVO choices into an oid-to-type map,
	 * published as JSON under "purchaseFormParam" so the page can look up a form's type. Example:
	 * forms with oids "a" and "b" and types 1 and 3 give a map of a→1 and b→3. Null list entries
	 * are skipped, and an empty map is still published when the property is absent. Every key is
	 * cast to MProperty.
	 */
	public void initData(MAction action) throws BfpException {
		super.initData(action);
		HashMap destMap = (HashMap) this.getBfpActivityContext().get("initialData");
		if (destMap != null) {
			Map pfMap = new HashMap();
			Iterator iter = destMap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry)iter.next();
				Object key = entry.getKey();
				if (((MProperty)key).getCode().equals("proposedProcurementD")) {
					List<PurchaseFormVO> list = (List)entry.getValue();
					for (int i = 0; list != null && i < list.size(); i++) {
						PurchaseFormVO pfVO = list.get(i);
						if (pfVO != null) {
							pfMap.put(pfVO.getOid(), pfVO.getType());
						}
					}
				}
			}
			addInitData("purchaseFormParam", Jacksons.toJson(pfMap));
		}
	}

	/**
	 * 返回通用科目的参数选择的prompt参数中的特殊信息
	 */
	public Map getCompanySubjectPromptpicker() {
		Map map = new HashMap();
		// Fills the company-subject picker only when there is no value object or no project.
		// Example: company C1 and formulating department D7 give
		// "&company=C1&depart=D7&subjectType=2". With no plan, the user's staff department is used
		// instead. If there is neither a plan nor a staff record, only the company part is sent.
		if ((getValueObject() == null) || (((IPDataVO) getValueObject()).getProject() == null)) {
			PurchasePlanVO plan = (PurchasePlanVO)getValueObject();
			String param = "&company=" + getCompany().getOid();
			if (plan != null) {
				String depOid = plan.getFormulateDepart() == null ? "" : plan.getFormulateDepart().getOid();
				if (!depOid.equals("")) {
					param = param + "&depart=" + depOid;
				}
				param = param + "&subjectType=" + 2;
			} else if ((getUser() != null) && (getUser().getStaff() != null)) {
				if (getUser().getStaff().getDepartment() != null) {
					param = param + "&depart=" + getUser().getStaff().getDepartment().getOid();
					param = param + "&subjectType=" + 2;
				} else {
					param = param + "&subjectType=" + 2;
				}
			}
			map.put("purchaseSubjectLine.companySubjectCode", param);
		}
		return map;
	}

	/**
	 * 返回项目科目的参数选择的prompt参数中的特殊信息
	 */
	public Map getProjectSubjectPromptpicker() {
		Map map = new HashMap();
		// Mirror of the company picker, keyed on the project oid. Its condition is the exact
		// negation of the company picker's condition, so for any plan only one of the two methods
		// returns an entry.
		if ((getValueObject() != null) && (((IPDataVO) getValueObject()).getProject() != null)) {
			PurchasePlanVO plan = (PurchasePlanVO)getValueObject();
			String param = "&project=" + plan.getProject().getOid();
			if (plan != null) {
				String depOid = plan.getFormulateDepart() == null ? "" : plan.getFormulateDepart().getOid();
				if (!depOid.equals("")) {
					param = param + "&depart=" + depOid;
				}
				param = param + "&subjectType=" + 2;
			} else if ((getUser() != null) && (getUser().getStaff() != null)) {
				if (getUser().getStaff().getDepartment() != null) {
					param = param + "&depart=" + getUser().getStaff().getDepartment().getOid();
					param = param + "&subjectType=" + 2;
				} else {
					param = param + "&subjectType=" + 2;
				}
			}
			map.put("purchaseSubjectLine.projectsubjectCode", param);
		}
		return map;
	}

	/**
	 * parseModeal runs first so that the warning check sees the values just posted from the form
	 * and not the last stored ones.
	 */
	public void checkWarnInfo() throws BfpException {
		setUiEvent(true);
		parseModeal();
		addInitData("returnValue", super.checkWarnInfo((IShareObject) getValueObject()));
	}

	/**
	 * showInformation prepares the detail data before the base runs the action. changePurchaseForm
	 * is handled entirely here and never reaches the base execAction.
	 */
	public void execAction(MAction action) throws BfpException {
		if ("showInformation".equals(action.getCode())) {
			initialDetail();
			super.execAction(action);
		} else if ((action.getCode().equals("queryData")) || (action.getCode().equals("commonQuery"))) {
			super.execAction(action);
		} else if ("changePurchaseForm".equals(action.getCode())) {
			changePurchaseForm();
		} else {
			super.execAction(action);
		}
	}
	/**
	 * Runs only when an operated value object exists. It reads the REGISTERPURCHASESCHEME purchase
	 * setting for the plan's company and publishes whetherProgramme. When the setting is on, it
	 * also publishes hidePurchaseProgramTab as "true" for purchaseForm 3 or 4 and "" otherwise.
	 */
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if (this.hasInitData("oprValueObject")) {
			//判断是否启用招标策划方案
			PurchasePlanVO vo = (PurchasePlanVO)getValueObject();
			boolean registerPurchseScheme = (boolean)PurchaseSettingUtil.getInstance().getPurchaseSettingValue(
					PurchaseSettingUtil.PurchaseSettingEnum.REGISTERPURCHASESCHEME, vo.getCompany(), null);
			if (registerPurchseScheme) {
				this.addInitData("whetherProgramme", true);
				if (hasInitData("oprValueObject")) {
					//采购方式为3或4时，隐藏招标策划方案
					 if (vo.getPurchaseForm() == 3 || vo.getPurchaseForm() == 4) {
						this.addInitData("hidePurchaseProgramTab", "true");
		            } else {
		            	this.addInitData("hidePurchaseProgramTab", "");
		            }
				}
			} else {
				this.addInitData("whetherProgramme", false);
			}
			// Ensures the page always receives hidePurchaseProgramTab, with "" meaning the tab
			// stays visible, including when the setting is off.
			if (!hasInitData("hidePurchaseProgramTab")) {
				addInitData("hidePurchaseProgramTab", "");
			}
		}
		
		
	}

	public void initialDetail() throws BfpException {
		super.initialDetail();
		// Publishes a null actionList after the base detail init, overriding whatever the base put
		// under that key.
		addInitData("actionList", null);
	}

	public List find(MQueryScheme queryScheme) throws BfpException {
		if (queryScheme.getCode().equals("PurchasePlanQuery")) {
			getUser().isAdmin();
		}
		return super.find(queryScheme);
	}

	/**
	 * Builds an HQL fragment that limits plans to the user's main department, any part-time
	 * departments, or plans where the user is the gestor. It returns "" when the user has no
	 * department, so no restriction is added. The fragment starts with " and" and is meant to be
	 * appended to an existing condition.
	 */
	public String getCustomWhereValue(StaffVO userman) {
		DepartmentVO dvo = userman.getDepartment();
		String where_ = "";
		if (dvo != null) {
			String d_oid = " PurchasePlanVO.purchaseDepartment.oid = '" + dvo.getOid() + "' ";
			String dept_oids = "";
			// Part-time entries with a null department or a null or empty department oid are
			// skipped. Example: main department D1, part-time D2 and staff S9 give "and ( …oid =
			// 'D1' or …oid = 'D2' or PurchasePlanVO.gestor.oid = 'S9' )".
			Collection part = userman.getPartTimeInformation();
			if (part != null) {
				PartTimeInformationVO pt = new PartTimeInformationVO();
				Iterator iters = part.iterator();
				while (iters.hasNext()) {
					pt = (PartTimeInformationVO) iters.next();
					if ((pt == null) || (pt.getPartTimeDepartment() == null) || (pt.getPartTimeDepartment().getOid() == null) || ("".equals(pt.getPartTimeDepartment().getOid())))
						continue;
					dept_oids = dept_oids + " or PurchasePlanVO.purchaseDepartment.oid = '" + pt.getPartTimeDepartment().getOid() + "' ";
				}
			}

			if (("".equals(dept_oids)) || (dept_oids == null)) {
				d_oid = " and (" + d_oid + "or PurchasePlanVO.gestor.oid = '" + userman.getOid() + "' )";
			} else {
				d_oid = " and ( " + d_oid + dept_oids + " or PurchasePlanVO.gestor.oid = '" + userman.getOid() + "'  )";
			}

			where_ = where_ + d_oid;
		}
		return where_;
	}

	/**
	 * Presets the gestor and the formulating man to the current user's staff, and the formulating
	 * department to that staff's department, which may be null.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		PurchasePlanVO ppvo = (PurchasePlanVO) super.createNewValueObject();
		ppvo.setGestor(getUser().getStaff());
		// Formatting to yyyy-MM-dd and parsing back drops the time of day, so the voucher date and
		// demand time hold only today's date.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		ppvo.setVoucherDate(java.sql.Date.valueOf(date));
		ppvo.setDemandTime(java.sql.Date.valueOf(date));
		ppvo.setWhetherSign(true);
		ppvo.setFormulateMan(getUser().getStaff());
		ppvo.setFormulateDepart(getUser().getStaff().getDepartment() == null ? null : getUser().getStaff().getDepartment());
		// 预置文件类型为1、2的附件行
		for (short i = 1; i <= 2; ++i) {
			AttachmentVO attachment = new AttachmentVO();
			attachment.setOprStatus((short) 1);
			attachment.setSource("本单据");
			attachment.setDynamicValue("documentType", i);
			attachment.setUpload(true);
			attachment.setIndex(i);

			ppvo.addLine("attachments", attachment);
		}
		return ppvo;
	}

	public void changeProject() throws BfpException {
		super.changeProject();
	}

	/**
	 * Guards task allocation. It throws unless the plan has status 3. It then reloads the stored
	 * plan and throws if any TPurchaseProgramme row references it with fstatus outside 7 and 8. If
	 * no exception is raised, including when there is no current object, it returns true.
	 */
	public void checkToProgramme() throws BfpException{
		setUiEvent(true);
		PurchasePlanVO vo = (PurchasePlanVO)this.getCurrentValueObject();
		if (vo != null) {
			if (vo.getStatus() != 3) {
				throw new BfpException("招标申请单据尚未生效,不可进行任务分配,请核实!");
			} else {
				PurchasePlanVO storedPlan = (PurchasePlanVO)findByPrimaryKey("PurchasePlanVO", vo.getOid());
				if (storedPlan != null) {
					List lists = this.findBySQLMap("select foid oid from TPurchaseProgramme where fpurchasePlan='" + storedPlan.getOid() 
					           + "' and fstatus not in(7,8)");
					if (lists.size() > 0) {
						throw new BfpException("招标申请已经进行过任务分配,请核实!");
					}
				}
			}
		}
		this.addInitData("returnValue", true);
	}
	
	/**
	 * Returns JSON with the type of the purchase form whose oid is posted. The type defaults to 1
	 * when the parameter is empty or no form is found.
	 */
	public void changePurchaseFormD() throws BfpException {
		setUiEvent(true);
		String purchaseFormD = getParameter("purchaseFormD");
		Map res = new HashMap();
		res.put("type", 1);
		if (StringUtils.isNotEmpty(purchaseFormD)) {
			PurchaseFormVO pf = (PurchaseFormVO)findByPrimaryKey("PurchaseFormVO", purchaseFormD);
			if (pf != null) {
				res.put("type", pf.getType());
			}
		}
		addInitData("returnValue", Jacksons.toJson(res));
	}
	
	/**
	 * Looks up the display name of a subject line by oid. Any flag other than the empty string,
	 * including a missing one, selects a project account line; only an empty flag selects a
	 * company account line. It returns "" when the oid is empty or nothing is found.
	 */
	public void changeSubjectLine()
			throws BfpException {

		setUiEvent(true);
		String result = "";
		String oid = getParameter("oid");
		String flag = getParameter("flag");
		if ((oid != null) && (!"".equals(oid))) {
			if (!"".equals(flag)) {
				// 项目科目
				ProjectAccountLineVO palvo = (ProjectAccountLineVO) InvokeCtrlService(
						"findByPrimaryKey", setParamProperty(
								"ProjectAccountLineVO", oid));
				if (palvo != null) {
					result = palvo.getName();
				}
			} else {
				// 通用科目
				CmpAndProAccountLineVO capalvo = (CmpAndProAccountLineVO) InvokeCtrlService(
						"findByPrimaryKey", setParamProperty(
								"CmpAndProAccountLineVO", oid));
				if (capalvo != null) {
					result = capalvo.getName();
				}
			}
		}
		addInitData("returnValue", result);
		return;
	}
	/**
	 * Builds the two String-typed service parameters, entity name first and key second, that the
	 * findByPrimaryKey calls in this class pass.
	 */
	public List<ServiceParam> setParamProperty(String property, String value) {
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		ServiceParam sp1 = new ServiceParam();
		sp1.setParamType(String.class);
		sp1.setParam(property);
		splist.add(sp1);

		ServiceParam sp2 = new ServiceParam();
		sp2.setParamType(String.class);
		sp2.setParam(value);
		splist.add(sp2);
		return splist;
	}

	/**
	 * Fills the formulating department. If a firm position oid is posted, it climbs the
	 * superOrgUnit chain past nested firm positions to the owning department. Otherwise it takes
	 * the formulating man's staff department. The result is "name,oid", or "," when the department
	 * is cleared. It stays "" when there is no formulating man or when no department is found, and
	 * in that last case the department is left unchanged.
	 */
	public void getFormulateDepartInfo()
			throws BfpException {
		setUiEvent(true);
		String result = "";
		PurchasePlanVO ppvo = (PurchasePlanVO) getValueObject();
		if (ppvo != null) {
			if (ppvo.getFormulateMan() != null) {
				String firmPostionOid = getParameter("model.oprValueObject.formulateMan_firmPosition");
				if (!StringUtils.isEmpty(firmPostionOid)) {
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam("FirmPositionVO",
							String.class);
					paramList.add(param);
					param = new ServiceParam(firmPostionOid, String.class);
					paramList.add(param);
					FirmPositionVO firmPositionVO = (FirmPositionVO) InvokeCtrlService(
							"findByPrimaryKey", paramList);
					if (firmPositionVO != null) {
						OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
						// 沿上级组织向上查找所属部门，最多50层
						int i = 50;
						while ((org instanceof FirmPositionVO) && (i > 0)) {
							org = ((FirmPositionVO) org).getSuperOrgUnit();
							i--;
						}
						if ((org != null) && ((org instanceof DepartmentVO))) {
							ppvo.setFormulateDepart((DepartmentVO) org);
							result = ((DepartmentVO) org).getName() + ","
									+ ((DepartmentVO) org).getOid();
						}
					}
				} else {
					StaffVO sv = ppvo.getFormulateMan();
					if ((sv != null) && (sv.getDepartment() != null)) {
						DepartmentVO formulateDepart = sv.getDepartment();
						ppvo.setFormulateDepart(formulateDepart);
						result = formulateDepart.getName() + ","
								+ formulateDepart.getOid();
					} else {
						ppvo.setFormulateDepart(null);
						result = ",";
					}
				}
			} else {
				ppvo.setFormulateDepart(null);
			}
		}
		addInitData("returnValue", result);
		enrollOprValueObject(ppvo);
		return;
	}

	/**
	 * Copies the contract catalog's purchase department only when the plan has no dept yet. The
	 * label comes from getResult, and the result is "" if nothing was copied.
	 */
	public void getPurchasedept()
			throws BfpException {
		setUiEvent(true);
		String result = "";
		PurchasePlanVO ppvo = (PurchasePlanVO) getValueObject();
		if ((ppvo != null) && (ppvo.getContractCatalog() != null)
				&& (ppvo.getContractCatalog().getPurchaseDept() != null)
				&& (ppvo.getDept() == null)) {
			ppvo.setPurchaseDepartment(ppvo.getContractCatalog().getPurchaseDept());
			result = getResult(ppvo.getContractCatalog().getPurchaseDept());
		}
		addInitData("returnValue", result);
		enrollOprValueObject(ppvo);
		return;
	}
	/**
	 * Returns the company-department label for the plan's current purchase department, or "" when
	 * there is none.
	 */
	public void getCompanyInfo() throws BfpException {
		setUiEvent(true);
		String result = "";
		PurchasePlanVO ppvo = (PurchasePlanVO)getValueObject();
		if ((ppvo != null) && (ppvo.getPurchaseDepartment() != null)) {
			ppvo.setPurchaseDepartment(ppvo.getPurchaseDepartment());
			result = getResult(ppvo.getPurchaseDepartment());
		}
		addInitData("returnValue", result);
		enrollOprValueObject(ppvo);
	}

	/**
	 * Builds a "company-department" label. If the department has no company loaded, the department
	 * is reloaded by oid to obtain it. Example: company "North" and department "Sales" give
	 * "North-Sales". With no company the label is "Sales", and with no department name it is just
	 * "North".
	 */
	public String getResult(DepartmentVO deptvo)
			throws BfpException {
		String result = "";
		if (deptvo.getCompany() != null) {
			result = deptvo.getCompany().getName();
		} else {
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam("DepartmentVO", String.class));
			splist.add(new ServiceParam(deptvo.getOid(), String.class));
			DepartmentVO dtvo = (DepartmentVO) InvokeCtrlService(
					"findByPrimaryKey", splist);
			if ((dtvo != null) && (dtvo.getCompany() != null)) {
				result = dtvo.getCompany().getName();
			}
		}
		if ((deptvo.getName() != null) && (!"".equals(deptvo.getName()))) {
			if ((result != null) && (!"".equals(result))) {
				result = result + "-" + deptvo.getName();
			} else {
				result = deptvo.getName();
			}
		}
		return result;
	}
	/**
	 * Adds to the detail page the purchase department label and the voucher and demand dates
	 * formatted as yyyy-MM-dd, each only when present.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		PurchasePlanVO ppvo = (PurchasePlanVO)getCurrentValueObject();
		if (ppvo != null) {
			DepartmentVO deptvo = ppvo.getPurchaseDepartment();
			if (deptvo != null) {
				this.addInitData("purchaseDepartment", getResult(deptvo));
			}
		}
		if (ppvo != null && ppvo.getVoucherDate() != null) {
			String voucherDate = new SimpleDateFormat("yyyy-MM-dd").format(ppvo.getVoucherDate());
			this.addInitData("voucherDate", voucherDate);
		}
		if (ppvo != null && ppvo.getDemandTime() != null) {
			String demandTime = new SimpleDateFormat("yyyy-MM-dd").format(ppvo.getDemandTime());
			this.addInitData("demandTime", demandTime);
		}
	}
	
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		PurchasePlanVO ppvo = (PurchasePlanVO)getValueObject();
		String component = getParameter("component");
		// For the supplier picker, puts a promptParam map into the activity context that restricts
		// the prompt to certified providers; other components use the base behaviour. The
		// returnValue is "true" in both cases.
		if (component != null && "supplier".equals(component)) {
			Map params = new HashMap();
			params.put("certifiedProvider", true);
			this.getBfpActivityContext().put("promptParam", params);
		} else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}
	
	public void changeWhetherSign(){
		setUiEvent(true);
		PurchasePlanVO ppvo = (PurchasePlanVO)getValueObject();
		if (ppvo != null) {
			// Unticking whetherSign clears the contract catalog; ticking it leaves the catalog as
			// it is.
			if (!ppvo.isWhetherSign()) {
				ppvo.setContractCatalog(null);
			}
		}
		enrollOprValueObject(ppvo);
	}
	
	public void modify() throws BfpException {
		super.modify();
	}

	/**
	 * The order of steps matters here. An empty proposed form first defaults to the actual
	 * purchase form. A missing construction unit is filled with the first ProjectPartnerVO whose
	 * name equals the company name. The decided-mark check runs on the object as passed in, before
	 * parseModeal merges the posted data, and the duplicate check runs after it.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		PurchasePlanVO vo = (PurchasePlanVO)bfpValueObject;
		if (vo.getProposedProcurementD() == null) {
			vo.setProposedProcurementD(vo.getPurchaseFormD());
		}
		if (vo.getConstructionUnit() == null) {
			List listParam = new ArrayList();
			listParam.add(new ServiceParam(" from ProjectPartnerVO ProjectPartnerVO where ProjectPartnerVO.name=?", String.class));
			listParam.add(new ServiceParam(new Object[]{vo.getCompany().getName()}, Object[].class));
			List lists = (List)InvokeCtrlService("findByHQL", listParam);
			if (lists.size() > 0) {
				vo.setConstructionUnit((ProjectPartnerVO)lists.get(0));
			}
		}
		this.checkIsDecideMarkedAtSave(vo);
		super.parseModeal();
		this.checkSubjectRepeat(vo);
		// Example: voucherID "PP001" with name "Pumps" gives nameNo "PP001_Pumps"; without a
		// voucherID it becomes "_Pumps".
		if (vo.getVoucherID() == null) {
			vo.setNameNo("_" + (vo.getName() == null ? "" : vo.getName()));
		} else {
			vo.setNameNo(vo.getVoucherID() + "_" + (vo.getName() == null ? "" : vo.getName()));
		}
		if (vo.getProposedProcurementD() != null) {
			vo.setPurchaseForm(vo.getProposedProcurementD().getType());
		}
		// purchaseFormD is applied last, so when both forms are set its type wins over the
		// proposed form's type.
		if (vo.getPurchaseFormD() != null) {
			vo.setPurchaseForm(vo.getPurchaseFormD().getType());
		}
		return super.save(vo);
	}
	
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
    throws BfpException
	{
		// Same nameNo and purchaseForm derivation as save, but without the construction unit,
		// decided-mark or duplicate checks, so drafts can be stored incomplete.
		PurchasePlanVO vo = (PurchasePlanVO)bfpValueObject;
		if (vo.getVoucherID() == null) {
			vo.setNameNo("_" + (vo.getName() == null ? "" : vo.getName()));
		} else {
			vo.setNameNo(vo.getVoucherID() + "_" + (vo.getName() == null ? "" : vo.getName()));
		}
		if (vo.getProposedProcurementD() != null) {
			vo.setPurchaseForm(vo.getProposedProcurementD().getType());
		}
		if (vo.getPurchaseFormD() != null) {
			vo.setPurchaseForm(vo.getPurchaseFormD().getType());
		}
		return super.tempSave(vo);
	}
	
	private void checkIsDecideMarkedAtSave(PurchasePlanVO vo) throws BfpException {
		// Only plans with status 3 are checked; a decided plan cannot be saved again.
		if (vo.getStatus() == 3) {
			if (this.checkIsDecideMarked(vo)) {
				throw new BizException("该采购申请已定标,请核实!");
			}
		}
	}
	
	/**
	 * For each line whose oprStatus is not 3, counts the lines, also not in status 3, that
	 * reference the same account oid. The project account is used when the plan has a project and
	 * the company account otherwise. Lines without that account are ignored. Example: lines on
	 * accounts A, A and B give one message for A. The repeats set stops the second A line from
	 * adding a duplicate message, and all messages are thrown together as one exception.
	 */
	private void checkSubjectRepeat(IBfpValueObject vo) throws BfpException {
		Collection<IAccountLineVO> subjectLines = ((PVoucherWithAttachmentVO)vo).getLine("purchaseSubjectLine");
		if ((subjectLines != null) && (!subjectLines.isEmpty())) {
			Set<String> repeats = new HashSet();
			List<BfpException> exceptions = new ArrayList<BfpException>();
			int i = 0;
			if (((PVoucherWithAttachmentVO)vo).getProject() != null) {
				for (IAccountLineVO subjectLine : subjectLines) {
					if (subjectLine.getOprStatus() != 3 ) {
						i = 0;
						if(subjectLine.getProAccount() != null){
							for (IAccountLineVO subjectLine2 : subjectLines) {
								if ((subjectLine2.getOprStatus() != 3 ) && (subjectLine2.getProAccount() != null)
										&& (subjectLine2.getProAccount().getOid().equals(subjectLine.getProAccount().getOid()))) {
									i++;
								}
							}
							if (i >= 2) {
								if (!repeats.contains(subjectLine.getProAccount().getOid())) {
									repeats.add(subjectLine.getProAccount().getOid());
									exceptions.add(new BfpException("科目【" + subjectLine.getProAccount().getCode() + ":" + subjectLine.getProAccount().getName() + "】重复"));
								}
							}
						}
					}
				}
			} else {
				for (IAccountLineVO subjectLine : subjectLines) {
					if (subjectLine.getOprStatus() != 3) {
						i = 0;
						if (subjectLine.getCmpAccount() != null) {
							for (IAccountLineVO subjectLine2 : subjectLines) {
								if (( subjectLine2.getOprStatus() != 3) && (subjectLine2.getCmpAccount() != null)
									 && (subjectLine2.getCmpAccount().getOid().equals(subjectLine.getCmpAccount().getOid()))) {
									i++;
								}
							}
							if (i >= 2) {
								if (!repeats.contains(subjectLine.getCmpAccount().getOid())) {
									repeats.add(subjectLine.getCmpAccount().getOid());
									exceptions.add(new BfpException("科目【" + subjectLine.getCmpAccount().getCode() + ":" + subjectLine.getCmpAccount().getName() + "】重复"));
								}
							}
						}
					}
				}
			}
			if (exceptions.size() != 0)
				throw this.getBfpException(exceptions);
		}
	}
	
	/**
	 * Merges the exceptions into one BizException, or returns null when given none. Messages are
	 * joined with a literal backslash-n (two characters), double quotes become single quotes, and
	 * the final two-character separator is cut off. Example: "X" and "Y" give the message X\nY.
	 * The remarks keep their trailing separator.
	 */
	protected BfpException getBfpException(Collection bfpExceptions)
			throws BfpException {
		if ((bfpExceptions == null) || (bfpExceptions.isEmpty())) {
			return null;
		}
		String message = "";
		String remark = "";

		for (Iterator it = bfpExceptions.iterator(); it.hasNext();) {
			BfpException bfpException = (BfpException) it.next();
			message = message + bfpException.getMessage().replaceAll("\"", "'")
					+ "\\n";
			remark = remark + bfpException.getRemark() + "\\n";
		}
		BizException bizException = new BizException(message.substring(0,
				message.length() - 2));
		bizException.setRemark(remark);
		return bizException;
	}
	
	/**
	 * Tells the page, as the string "true" or "false", whether the current plan is already
	 * decided; only plans with status 3 are sent to the service.
	 */
	public void checkIsDecideMarkedAtModify() throws BfpException{
		setUiEvent(true);
		PurchasePlanVO vo = (PurchasePlanVO)this.getCurrentValueObject();
		if (vo.getStatus() == 3) {
			if (this.checkIsDecideMarked(vo)) {
				addInitData("returnValue", "true");
			} else {
				addInitData("returnValue", "false");
			}
		} else {
			addInitData("returnValue", "false");
		}
		
	}
	
	private boolean checkIsDecideMarked(PurchasePlanVO vo) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp= new ServiceParam(vo, PurchasePlanVO.class);
		spList.add(sp);
		// The service result is unboxed to a primitive boolean.
		return (boolean)InvokeCtrlService("checkIsDecideMarked", spList);
	}
	
	
	/**
	 * Returns whether budget settings are enabled for the plan's company, and false when there is
	 * no plan or company.
	 */
	public void checkenableBudgetSet() throws BfpException {
		setUiEvent(true);
		boolean flag = false;
		PurchasePlanVO vo = (PurchasePlanVO)this.getValueObject();
		if ((vo != null) && (vo.getCompany() != null)) {
			flag = BudgetSettingsUtil.getInstance().enableBudgetSet(vo.getCompany());
		}
		addInitData("returnValue", flag);
		
	}
	
	/**
	 * Uses the operated object when one is registered and the current object otherwise, and always
	 * publishes enableBudget.
	 */
	public void initEditUI() throws BfpException {
		super.initEditUI();
		PurchasePlanVO vo = null;
		boolean flag = false;
		if (this.hasInitData("oprValueObject")) {
			vo = (PurchasePlanVO)this.getValueObject();
		} else {
			vo = (PurchasePlanVO)this.getCurrentValueObject();
		}
		if ((vo != null) && (vo.getCompany() != null)) {
			flag = BudgetSettingsUtil.getInstance().enableBudgetSet(vo.getCompany());
		}
		this.addInitData("enableBudget", flag);
	}
	
	/**
	 * Unlike initEditUI, publishes enableBudget only when an operated value object exists.
	 */
	public void initInformationUI() throws BfpException {
		super.initInformationUI();
		if (this.hasInitData("oprValueObject")) {
			boolean flag = false;
			PurchasePlanVO vo = (PurchasePlanVO)this.getValueObject();
			if ((vo != null) && (vo.getCompany() != null)) {
				flag = BudgetSettingsUtil.getInstance().enableBudgetSet(vo.getCompany());
			}
			this.addInitData("enableBudget", flag);
		}
	}
	
	
	/**
	 * For the subject line table, decides whether the plan has a project and hides the column that
	 * does not apply. Detail actions use the session "detailData" object when its oid matches the
	 * posted oid. Otherwise they count the plan's project through HQL, which yields 0 or 1. Other
	 * actions read "project" from the value object.
	 */
	protected MUIItem getTableMUIItem(String property) throws BfpException{
		MUIItem tableItem = super.getTableMUIItem(property);
		if("purchaseSubjectLine".equals(property)) {
			boolean hasProject=false;
			if(getAction().getCode().equals("showInformation") || getAction().getCode().equals("viewDetail")) {
			IBfpValueObject bfpValueObject=null;
			if(bfpValueObject==null) {
				bfpValueObject =(IBfpValueObject) getSession().get("detailData");
				if (!StringUtils.isEmpty(this.getParameter("oid")) && bfpValueObject != null && !this.getParameter("oid").equals(bfpValueObject.getOid()))
					bfpValueObject = null;

					if(bfpValueObject==null) {
					String oid = this.getParameter("oid");
					if (!StringUtils.isEmpty(oid) ) {
					String hql = "select count(vo.project.oid) from PurchasePlanVO vo where vo.oid=?";
					List listParam=new ArrayList();
					listParam.add(new ServiceParam(hql,String.class));
					listParam.add(new ServiceParam(new Object[]{oid},Object[].class));
					List rs=(List)InvokeCtrlService("findByHQL",listParam);
					long count=(Long)rs.get(0);
					hasProject=count>0;
					}
				}
			}
			if(bfpValueObject!=null) {
				hasProject =BeanUtils.getValue(bfpValueObject, "project") != null;
				}
			}
			else{
			hasProject= getValueObject() == null?false:BeanUtils.getValue(
            getValueObject(), "project") != null;	
			}
			try {
				// Width changes are made on a clone of the base item, not on the item the base
				// returned.
				tableItem=(MUIItem)tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			List subPropertyItemList = ((MSubClassItem) tableItem).getMSubPropertyItemList();		
			for(int i=0;subPropertyItemList!=null && i<subPropertyItemList.size();i++) {
				MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
						if ("projectsubjectCode".equals(item.getMProperty()
								.getCode())) {
							// 没项目的情况下隐藏项目科目，有项目的情况下显示
							if (!hasProject) {
								item.setWidth ( 0);
							}
						} else if ("companySubjectCode".equals(item.getMProperty()
								.getCode())) {
							// 有项目的情况下隐藏通用科目，没项目的情况下显示
							if (hasProject) {
								item.setWidth ( 0);
							}
						}
						
				}
		}
		return tableItem;
	}	
	
	/**
	 * Copies the proposed form into the actual form and updates purchaseForm from its type. It
	 * then registers and republishes the object and reruns initEditUI so that enableBudget is
	 * refreshed for the mntInput view.
	 */
	private void changePurchaseForm() throws BfpException {
		parseModeal();
		PurchasePlanVO vo = (PurchasePlanVO)this.getValueObject();
		vo.setPurchaseFormD(vo.getProposedProcurementD());
		if (vo.getPurchaseFormD() != null) {
			vo.setPurchaseForm(vo.getPurchaseFormD().getType());
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
	}
	
	/**
	 * A non-empty "remove" parameter means a delete check on the operated object; otherwise a
	 * modify check runs on the current object. The returnValue is empty when the plan is not
	 * linked to a purchase programme, and holds the matching refusal message when it is.
	 */
	public void checkModify() throws BfpException{
		setUiEvent(true);
		String returnValue = "";
		String isRemove = getParameter("remove");
		PurchasePlanVO vo = null;
		if (!StringUtils.isEmpty(isRemove)) {
			vo = (PurchasePlanVO)this.getValueObject();
		} else {
			vo = (PurchasePlanVO)this.getCurrentValueObject();
		}
		List spList = new ArrayList();
		spList.add(new ServiceParam(vo, PurchasePlanVO.class));
		Boolean isRelationPurchaseProgramme = (Boolean)InvokeCtrlService("checkPurchasePlanIsRelationOther", spList);
		if (isRelationPurchaseProgramme) {
			if (StringUtils.isEmpty(isRemove)) {
				returnValue = "招标申请已经关联招标策划方案，不允许修改！";
			} else {
				returnValue = "招标申请已经关联招标策划方案，不允许删除！";
			}
		}
		this.addInitData("returnValue", returnValue);
	}
	
	/**
	 * Resets the formulating department to the formulating man's department, which may be null. It
	 * returns JSON with that department's oid and name, or an empty map when there is none.
	 */
	public void changeStaff() throws BfpException {
		setUiEvent(true);
		PurchasePlanVO vo = (PurchasePlanVO)this.getValueObject();
		Map res = new HashMap();
		if (vo.getFormulateMan() != null) {
			vo.setFormulateDepart(vo.getFormulateMan().getDepartment());
		}
		if (vo.getFormulateDepart() != null) {
			res.put("oid", vo.getFormulateDepart().getOid());
			res.put("name", vo.getFormulateDepart().getName());
		}
		addInitData("returnValue", Jacksons.toJson(res));
	}
}
