/*
 * Serves the edit and view screens for quality-check records attached to a project. It checks
 * required fields on save and builds extra HQL filter fragments for lookup prompts. It handles
 * field-change events by updating dependent fields on the operated value object and sending a
 * short string back through the "returnValue" init data. It also rebuilds edit and detail screen
 * data. State passes between calls through the activity context: showInformation sets "detailView"
 * and the next initialDetail result reads and removes it; viewPreviousProjectQualityCheckInfo
 * stores "previousVO", which initialDetail and the getPrevious getters read later.
 */
package org.evlaren.engineeringmanaging.qualitymanage.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.engineeringmanaging.basedata.vo.CheckLevelVO;
import org.evlaren.engineeringmanaging.basedata.vo.CheckTypeVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ConProcessViewVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessLineVO;
import org.evlaren.engineeringmanaging.managementcontrolsys.vo.ControlProcessVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.ProjectQualityCheckVO;
import org.evlaren.engineeringmanaging.supervisemanager.vo.TaskDivisionVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ProjectQualityCheckMain extends PVoucherWithAttachmentMain
		implements IProjectQualityCheckMain {

	/**
	 * Fixed name of the detail-line collection property of this voucher.
	 */
	public String getDetailProperty() {
		return "projectQualityCheckLine";
	}

	/**
	 * Doubles every single quote so an oid can sit inside the quoted HQL literals built below,
	 * e.g. a'b becomes a''b; null is returned as null.
	 */
	private static String escapeHql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Maps action codes to result names; for initialDetail the name is built from pieces, e.g.
	 * property "attachments" after a showInformation call gives "mntDetailInitialattachmentsView".
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("showInformation")) {
			// Read and cleared by the initialDetail branch below so the detail page that follows
			// opens read-only.
			this.getBfpActivityContext().put("detailView", "true");
			return "showInformation";
		} else if (action.getCode().equals("initialDetail")) {
			String result = "mntDetailInitial";
			if ("attachments".equals(this.getParameter("property"))) {
				result += this.getParameter("property");
			}
			if ("true".equals(this.getBfpActivityContext().get("detailView"))) {
				result += "View";
			}
			// Removed on every detail load, so only the first detail request after showInformation
			// gets the View suffix.
			this.getBfpActivityContext().remove("detailView");
			return result;
		} else if (action.getCode().equals("getTemp")) {
			return "mntInput";
		} else if (action.getCode().equals("getCheck")) {
			return "mntInput";
		} else if (action.getCode().equals("refreshProjectQualityCheck")) {
			return "mntInput";
		} else if (action.getCode().equals("viewPreviousProjectQualityCheckInfo")) {
			return "previousProjectQualityCheckInfo";
		}
		// Any other action code keeps the base class mapping.
		return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * Defaults a new record: current user's staff as gestor and responsible person, department
	 * taken from that staff (null when the user has no staff), limit and planned recheck date
	 * cleared.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectQualityCheckVO tavo = (ProjectQualityCheckVO) super
				.createNewValueObject();
		tavo.setGestor(this.getUser().getStaff());
		tavo.setAbarbeitungLimit(null);
		tavo.setPlanReCheckDate(null);
		tavo.setResponsibilityPerson(this.getUser().getStaff());
		tavo.setDepartment(tavo.getResponsibilityPerson() == null ? null
				: tavo.getResponsibilityPerson().getDepartment());
		return tavo;
	}

	/**
	 * Rejects the record before anything is stored when check level, grade, participant or check
	 * type is missing; the checks run in that order, so only the first missing field is reported.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		ProjectQualityCheckVO vo = (ProjectQualityCheckVO) bfpValueObject;
		if (vo.getCheckLevel() == null)
			throw new BfpException("质量检查登记:检查级别必须录入!");
		if (vo.getCheckGrade() == null)
			throw new BfpException("质量检查登记:检查评分必须录入!");
		if (vo.getJoinPerosn() == null)
			throw new BfpException("质量检查登记:参与人必须录入!");
		if (vo.getCheckType() == null)
			throw new BfpException("质量检查登记:检查类型必须录入!");
		return super.save(vo);
	}

	/**
	 * Starts a fresh record that keeps only the project of the current one, then rebuilds the edit
	 * screen data around it.
	 */
	@Override
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "project");
		IBfpValueObject bfpObject = this.createNewValueObject();
		// The project is set through the IProjectVO signature so the setter is resolved by that
		// type, not by ProjectVO.
		if (project != null)
			BfpBeanUtils.setValue(bfpObject, "project", project,
					new Class[] { IProjectVO.class });
		this.addInitData("oprValueObject", bfpObject);
		// Registering the new object makes it the operated value object for the reload below.
		this.enrollOprValueObject(bfpObject);

		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList",
				this.getCurrentMActionList(mui, null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		ProjectQualityCheckVO vo = (ProjectQualityCheckVO) getValueObject();
		String component = getParameter("component");
		if ("controlProcess".equals(component)) {
			String hql = "";
			// Without a project only rows with no project qualify, rather than all rows.
			if (vo.getProject() != null)
				hql += " and ControlProcessVO.project.oid = '"
						+ escapeHql(vo.getProject().getOid()) + "' ";
			else
				hql += " and ControlProcessVO.project is null ";
			hql += " and ControlProcessVO.status = 3 ";
			hql += " and ControlProcessVO.chargeType = 1 ";

			// Excludes processes with repeatedly = 0 that have no ConProcessViewVO row whose
			// performance differs from 1, which also covers processes with no view row at all.
			hql += " and ControlProcessVO.oid not in( select con.oid from ControlProcessVO con where "
					+ "\tcon.repeatedly = 0 "
					+ " and con.oid not in( select ConProcessViewVO.controlProcess from ConProcessViewVO ConProcessViewVO"
					+ " where ConProcessViewVO.performance <> "
					+ 1 + " )" + ")";

			// With both level and project chosen, an "or" clause brings back processes already
			// used by checks on this project at a different check level, still limited to those
			// repeatedly = 0 processes.
			String hql_ = "";
			if (vo.getCheckLevel() != null && vo.getProject() != null) {
				hql_ = " or ControlProcessVO.oid in("
						+ " select ProjectQualityCheckVO.controlProcess.oid from ProjectQualityCheckVO ProjectQualityCheckVO "
						+ " where ProjectQualityCheckVO.project.oid = '"
						+ escapeHql(vo.getProject().getOid())
						+ "' and ProjectQualityCheckVO.controlProcess.oid in("
						+ " select con.oid from ControlProcessVO con where "
						+ "\tcon.repeatedly = 0 "
						+ " and con.oid not in("
						+ " select ConProcessViewVO.controlProcess from ConProcessViewVO ConProcessViewVO"
						+ " where ConProcessViewVO.performance <> "
						+ 1 + " )" + " )"
						+ " and ProjectQualityCheckVO.checkLevel.oid <> '"
						+ escapeHql(vo.getCheckLevel().getOid()) + "')";

				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(vo, ProjectQualityCheckVO.class));
				// The service result is placed inside not in(...) as is, so it must already be a
				// comma-separated list of quoted oids; null or empty adds nothing.
				String notOids = (String) InvokeCtrlService(
						"getWhetherQualityControlProcess", splist);
				if (notOids != null && !"".equals(notOids)) {
					hql_ += " and ControlProcessVO.oid not in(" + notOids + ")";
				}
			}

			getBfpActivityContext().put("promptParamCustomWhere",
					hql + hql_);

		} else if ("engineering".equals(component)) {
			String hql = "";
			if (vo.getProject() != null)
				hql += " and EngineeringDecomposeVO.project.oid = '"
						+ escapeHql(vo.getProject().getOid()) + "' ";
			else
				hql += " and EngineeringDecomposeVO.project is null ";
			hql += " and EngineeringDecomposeVO.status = 3 ";
			// Once a control process is chosen, only decompositions named as engineering codes on
			// that process's lines are offered.
			if (vo.getControlProcess() != null) {
				hql += " and EngineeringDecomposeVO.oid in "
						+ "(select ControlProcessLineVO.engineeringCode from ControlProcessLineVO ControlProcessLineVO "
						+ "where  ControlProcessLineVO.parent.oid ='"
						+ escapeHql(vo.getControlProcess().getOid()) + "')";
			}

			getBfpActivityContext().put("promptParamCustomWhere", hql);
		} else if ("compactForConstruct".equals(component)) {
			String hql = "";
			if (vo.getProject() != null)
				hql += " and ContractVO.project.oid = '"
						+ escapeHql(vo.getProject().getOid()) + "' ";
			else
				hql += " and ContractVO.project is null ";
			hql += " and ContractVO.status = 3 ";
			getBfpActivityContext().put("promptParamCustomWhere", hql);
		} else if ("compactForSupervision".equals(component)) {
			String hql = "";
			if (vo.getProject() != null)
				hql += " and ContractVO.project.oid = '"
						+ escapeHql(vo.getProject().getOid()) + "' ";
			else
				hql += " and ContractVO.project is null ";
			hql += " and ContractVO.status = 3 ";
			getBfpActivityContext().put("promptParamCustomWhere", hql);
		} else if ("constructionUnit".equals(component)) {
			// Both unit prompts offer only providers with status 3.
			String hql = "";
			hql += " and ProviderDirectoryVO.status = 3 ";
			getBfpActivityContext().put("promptParamCustomWhere", hql);
		} else if ("supervisingUnit".equals(component)) {
			String hql = "";
			hql += " and ProviderDirectoryVO.status = 3 ";
			getBfpActivityContext().put("promptParamCustomWhere", hql);
		} else if ("businessTemplate".equals(component)) {
			// Fixed filter with no leading space, unlike the other fragments.
			getBfpActivityContext()
					.put("promptParamCustomWhere",
							"and DocumentTemplateVO.businessType='6' and DocumentTemplateVO.status=3");
		} else {
			// Unknown components get the base class filtering.
			super.setQeruySchemeParam();
		}

		// Sent back for every component, including the delegated one.
		this.addInitData("returnValue", "true");
	}

	/**
	 *
	 * 责任人修改事件
	 *
	 */
	@SuppressWarnings("unchecked")
	public void changeResponsibilityPerson() throws BfpException {
		// Sends back "oid,name" of the department it sets, or "". A firm position oid posted with
		// the form takes priority; otherwise the responsible person's own department is used, and
		// clearing the person clears the department.
		this.setUiEvent(true);
		String result = "";
		ProjectQualityCheckVO vo = (ProjectQualityCheckVO) this
				.getValueObject();
		if (vo != null) {
			if (vo.getResponsibilityPerson() != null) {
				if (vo.getResponsibilityPerson() != null) {
					StaffVO svo = vo.getResponsibilityPerson();
					String firmPostionOid = getParameter("model.oprValueObject.responsibilityPerson_firmPosition");
					if (!StringUtils.isEmpty(firmPostionOid)) {
						List<ServiceParam> paramList = new ArrayList<ServiceParam>();
						ServiceParam param = new ServiceParam(
								"FirmPositionVO", String.class);
						paramList.add(param);
						param = new ServiceParam(firmPostionOid, String.class);
						paramList.add(param);
						FirmPositionVO firmPositionVO = (FirmPositionVO) this
								.InvokeCtrlService("findByPrimaryKey",
										paramList);
						if (firmPositionVO != null) {
							OrgUnitVO org1 = firmPositionVO.getSuperOrgUnit();
							// Caps the climb through nested positions at 50 steps, so a chain that
							// never leaves positions still ends.
							int i = 50;
							while (org1 instanceof FirmPositionVO && i > 0) {
								org1 = ((FirmPositionVO) org1)
										.getSuperOrgUnit();
								i--;
							}
							// If the climb ends on null, on a non-department unit, or still on a
							// position, the department is left as it was and the result stays
							// empty.
							if (org1 != null && org1 instanceof DepartmentVO) {
								DepartmentVO dept = (DepartmentVO) org1;
								vo.setDepartment(dept);
								result += (dept.getOid() + "," + dept.getName());
							}
						}
					} else if (svo.getDepartment() != null) {
						vo.setDepartment(svo.getDepartment());
						result += svo.getDepartment().getOid() + ","
								+ svo.getDepartment().getName();
					}
				}
			} else
				vo.setDepartment(null);
		}
		// Re-registers the edited object so the department change is kept for the next request.
		this.enrollOprValueObject(vo);
		this.addInitData("returnValue", result);
	}

	/**
	 *
	 * 施工合同修改后更新施工单位
	 *
	 */
	public void changeCompactForConstruct() throws BfpException {
		// Copies the construction contract's partB into the construction unit and sends back
		// "oid,name" only when both are non-empty. A contract without partB leaves the unit
		// unchanged; a cleared contract clears it.
		this.setUiEvent(true);
		String result = "";
		ProjectQualityCheckVO vo = (ProjectQualityCheckVO) this
				.getValueObject();
		if (vo != null) {
			if (vo.getCompactForConstruct() != null) {
				if (vo.getCompactForConstruct().getPartB() != null) {
					ProviderDirectoryVO pvo = vo.getCompactForConstruct()
							.getPartB();
					vo.setConstructionUnit(pvo);
					if (pvo.getOid() != null && !"".equals(pvo.getOid())
							&& pvo.getName() != null
							&& !"".equals(pvo.getName())) {
						result += (pvo.getOid() + "," + pvo.getName());
					}
				}
			} else
				vo.setConstructionUnit(null);
		}
		this.enrollOprValueObject(vo);
		this.addInitData("returnValue", result);
	}

	/**
	 *
	 * 监理合同修改后更新监理单位
	 *
	 */
	public void changeCompactForSupervision() throws BfpException {
		// Same as changeCompactForConstruct, but fills the supervising unit from the supervision
		// contract's partB.
		this.setUiEvent(true);
		String result = "";
		ProjectQualityCheckVO vo = (ProjectQualityCheckVO) this
				.getValueObject();
		if (vo != null) {
			if (vo.getCompactForSupervision() != null) {
				if (vo.getCompactForSupervision().getPartB() != null) {
					ProviderDirectoryVO pvo = vo.getCompactForSupervision()
							.getPartB();
					vo.setSupervisingUnit(pvo);
					if (pvo.getOid() != null && !"".equals(pvo.getOid())
							&& pvo.getName() != null
							&& !"".equals(pvo.getName())) {
						result += (pvo.getOid() + "," + pvo.getName());
					}
				}
			} else
				vo.setSupervisingUnit(null);
		}
		this.enrollOprValueObject(vo);
		this.addInitData("returnValue", result);
	}

	/**
	 * 根据检查类型获取检查表
	 *
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void getTemp() throws BfpException {
		// Rebuilds the edit screen data first, then reloads the chosen check type by oid to take
		// its template and that template's text as the check content.
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList",
				this.getCurrentMActionList(mui, null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();

		ProjectQualityCheckVO pvo = (ProjectQualityCheckVO) this
				.getValueObject();
		if (pvo != null) {
			CheckTypeVO bvo = pvo.getCheckType();
			if (bvo != null) {
				CheckTypeVO checkType = null;
				if (!StringUtils.isEmpty(bvo.getOid())) {
					List<ServiceParam> paramList = new ArrayList<ServiceParam>();
					paramList.add(new ServiceParam("CheckTypeVO", String.class));
					paramList.add(new ServiceParam(bvo.getOid(), String.class));
					checkType = (CheckTypeVO) this.InvokeCtrlService(
							"findByPrimaryKey", paramList);
				}
				// When the type's oid is empty or no row is found, the business template and
				// content are left as they were.
				if (checkType != null) {
					DocumentTemplateVO dvo = checkType.getTemplate();
					pvo.setBusinessTemplate(dvo);
					if (dvo != null)
						pvo.setQualityCheckContext(dvo.getTemplate());
					else
						pvo.setQualityCheckContext(null);
				}
			} else {
				// With no check type both template and content are cleared.
				pvo.setBusinessTemplate(null);
				pvo.setQualityCheckContext(null);
			}
		}
	}

	/**
	 * 根据检查表获取检查内容
	 *
	 * @throws BfpException
	 */
	public void getCheck() throws BfpException {
		// Copies the chosen template's text into the check content; with no template the content
		// is left untouched.
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList",
				this.getCurrentMActionList(mui, null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		ProjectQualityCheckVO pvo = (ProjectQualityCheckVO) this
				.getValueObject();
		if (pvo != null) {
			DocumentTemplateVO dvo = pvo.getBusinessTemplate();
			if (dvo != null)
				pvo.setQualityCheckContext(dvo.getTemplate());
		}
	}

	public void refreshProjectQualityCheck() throws BfpException {
		// Rebuilds the edit screen data only; the same four calls start getTemp and getCheck.
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList",
				this.getCurrentMActionList(mui, null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
	}

	@SuppressWarnings("unchecked")
	public List getAllProjectQualityCheckList() throws BfpException {
		// Checks on the same control process, from findList type 1; null when no process is set or
		// nothing is found.
		ProjectQualityCheckVO pvo = (ProjectQualityCheckVO) this
				.getValueObject();
		if (pvo != null && pvo.getControlProcess() != null) {
			return this.findList(pvo,1);
		}
		return null;
	}

	public List findList(ProjectQualityCheckVO pvo, int type) throws BfpException{
		// Type 1 asks for quality checks and any other type for ConProcessViewVO rows, both for
		// the given record. An empty result becomes null.
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(pvo, ProjectQualityCheckVO.class));
		List list = null;
		if (type == 1) {
			list = (List) InvokeCtrlService(
					"findProjectQualityChecksByCon", splist);
		} else {
			list = (List) InvokeCtrlService(
					"findConProcessViewVOsByCon", splist);
		}
		if (list != null && !list.isEmpty()) {
			return list;
		}
		return null;
	}

	/**
	 * 控制程序的修改事件
	 *
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void changeControlprocess() throws BfpException {
		// Sends back "<performedTogether>," plus an optional flag. Example: process performed
		// together, not repeatable, first view row performance 0 gives "true,true"; performance 1
		// gives "true," plus the record's recheck value; a process not performed together gives
		// "false,".
		this.setUiEvent(true);
		String result = "";
		ProjectQualityCheckVO pvo = (ProjectQualityCheckVO) this
				.getValueObject();
		if (pvo != null) {
			if (pvo.getControlProcess() != null) {
				ControlProcessVO con = pvo.getControlProcess();
				boolean performedTogethe = con.isPerformedTogether();
				boolean repeatedly = con.isRepeatedly();
				result += performedTogethe + ",";
				if (performedTogethe) {
					// A process performed together is not tied to one engineering item, so the
					// item is cleared.
					pvo.setEngineering(null);
					if (!repeatedly) {
						List list = this.findList(pvo, 2);
						if (list != null && !list.isEmpty()) {
							// Only the first view row returned is consulted.
							ConProcessViewVO cvo = (ConProcessViewVO) list
									.get(0);
							if (cvo != null) {
								if (cvo.getPerformance() != 1) {
									result += "true";
								} else {
									result += pvo.isRecheck();
								}
							}
						}
					}
				}
			}
		}
		this.enrollOprValueObject(pvo);
		this.addInitData("returnValue", result);
	}

	/**
	 * 工程环节的修改事件
	 *
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void changeEngineering() throws BfpException {
		// Clears the engineering item when no line of the chosen process names it, and sends back
		// "<cleared>," plus, for processes not performed together and not repeatable, the same
		// view-row flag as changeControlprocess. Example: item found, first row performance 2
		// gives "false,true".
		this.setUiEvent(true);
		String result = "";
		ProjectQualityCheckVO pvo = (ProjectQualityCheckVO) this
				.getValueObject();
		if (pvo != null) {
			if (pvo.getControlProcess() != null) {
				ControlProcessVO con = pvo.getControlProcess();
				boolean performedTogethe = con.isPerformedTogether();
				boolean repeatedly = con.isRepeatedly();
				if (pvo.getEngineering() != null) {
					boolean flag = false;
					if (con.getControlProcessLine() != null) {
						String eng_oid = pvo.getEngineering().getOid();
						Collection<ControlProcessLineVO> con_lines = con
								.getControlProcessLine();
						Iterator it = con_lines.iterator();
						while (it.hasNext()) {
							ControlProcessLineVO conline = (ControlProcessLineVO) it
									.next();
							if (conline != null
									&& conline.getEngineeringCode() != null
									&& conline.getEngineeringCode().getOid()
											.equals(eng_oid)) {
								flag = true;
								break;
							}
						}
					}
					if (!flag) {
						pvo.setEngineering(null);
					}
					// The first part is true when the item was just cleared.
					result += (!flag) + ",";
					if (!performedTogethe) {
						if (!repeatedly) {
							List list = this.findList(pvo, 2);
							if (list != null && !list.isEmpty()) {
								ConProcessViewVO cvo = (ConProcessViewVO) list
										.get(0);
								if (cvo != null) {
									if (cvo.getPerformance() != 1) {
										result += "true";
									} else {
										result += pvo.isRecheck();
									}
								}
							}
						}
					}
				}
			}
		}
		this.enrollOprValueObject(pvo);
		this.addInitData("returnValue", result);
	}

	/**
	 * A check level not tied to a process clears process, engineering item and recheck, and sends
	 * back "true"; otherwise "".
	 */
	public void changeCheckLevel() {
		this.setUiEvent(true);
		String result = "";
		ProjectQualityCheckVO pvo = (ProjectQualityCheckVO) this
				.getValueObject();
		if (pvo != null && pvo.getCheckLevel() != null) {
			CheckLevelVO cvo = pvo.getCheckLevel();
			if (!cvo.isAssociatedProcess()) {
				pvo.setControlProcess(null);
				pvo.setEngineering(null);
				pvo.setRecheck(false);
				result += "true";
			}
		}
		this.enrollOprValueObject(pvo);
		this.addInitData("returnValue", result);
	}

	/**
	 * Only reports and does not re-register the object. "true" means the level needs a process but
	 * none is set; "false" means the level forbids one but one is set; "" means the pair fits.
	 */
	public void checkCheckLevel() {
		this.setUiEvent(true);
		String result = "";
		ProjectQualityCheckVO pvo = (ProjectQualityCheckVO) this
				.getValueObject();
		if (pvo != null && pvo.getCheckLevel() != null) {
			CheckLevelVO cvo = pvo.getCheckLevel();
			if (cvo.isAssociatedProcess()) {
				if (pvo.getControlProcess() == null) {
					result += "true";
				}
			} else {
				if (pvo.getControlProcess() != null) {
					result += "false";
				}
			}
		}
		this.addInitData("returnValue", result);
	}

	/**
	 * Sends back "true" when the process is not performed together and no engineering item is
	 * chosen, which that process requires.
	 */
	public void checkControlProcess() throws BfpException {
		this.setUiEvent(true);
		String result = "";
		ProjectQualityCheckVO pvo = (ProjectQualityCheckVO) this
				.getValueObject();
		if (pvo != null) {
			if (pvo.getControlProcess() != null) {
				ControlProcessVO con = pvo.getControlProcess();
				boolean performedTogethe = con.isPerformedTogether();
				if (!performedTogethe) {
					if (pvo.getEngineering() == null) {
						result += "true";
					}
				}
			}
		}
		this.addInitData("returnValue", result);
	}

	@SuppressWarnings("unchecked")
	public void whetherControlProcessConfrom() throws BfpException {
		this.setUiEvent(true);
		String result = "";
		ProjectQualityCheckVO pvo = (ProjectQualityCheckVO) this
				.getValueObject();
		if (pvo != null) {
			if (pvo.getControlProcess() != null) {
				ControlProcessVO con = pvo.getControlProcess();
				boolean performedTogethe = con.isPerformedTogether();
				boolean repeatedly = con.isRepeatedly();// 要求执行多次
				if (!repeatedly) {
					// View rows are fetched once and used by both branches below.
					List list = this.findList(pvo, 2);
					if (pvo.getEngineering() == null) {
						if (performedTogethe) {
							if (list != null && !list.isEmpty()) {
								ConProcessViewVO cvo = (ConProcessViewVO) list
										.get(0);
								if (cvo != null) {
									if (cvo.getPerformance() == 1) {
										List list_ = this.findList(pvo, 1);// 项目下同一个控制程序存在质检信息
										if (list_ != null && !list_.isEmpty()) {
											for (int i = 0; i < list_.size(); i++) {
												// Assumes the current record has a check level
												// whenever matching checks exist.
												String checkoid = pvo
														.getCheckLevel()
														.getOid();
												String checkoid_ = ((ProjectQualityCheckVO) list_
														.get(i)).getCheckLevel()
														.getOid();
												if (checkoid.equals(checkoid_)) {
													result += "true,";
												}
											}
										}
									}
								}
							}
						}
					} else {
						// With an engineering item the marker is ",true" and is added only for
						// processes not performed together.
						if (!performedTogethe && list != null
								&& !list.isEmpty()) {
							ConProcessViewVO cvo = (ConProcessViewVO) list
									.get(0);
							if (cvo != null) {
								if (cvo.getPerformance() == 1) {
									List list_ = this.findList(pvo, 1);// 项目下同一个控制程序存在质检信息
									if (list_ != null && !list_.isEmpty()) {
										for (int i = 0; i < list_.size(); i++) {
											String checkoid = pvo
													.getCheckLevel()
													.getOid();
											String checkoid_ = ((ProjectQualityCheckVO) list_
													.get(i)).getCheckLevel()
													.getOid();
											if (checkoid.equals(checkoid_)) {
												result += ",true";
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		this.addInitData("returnValue", result);
	}

	@SuppressWarnings("unchecked")
	public void whetherControlProcessPreTask() throws BfpException {
		// Lists, comma-terminated, the names of predecessor processes that have a view row whose
		// performance differs from 1; "" when every predecessor passes or none exist.
		this.setUiEvent(true);
		String result = "";
		ProjectQualityCheckVO pvo = (ProjectQualityCheckVO) this
				.getValueObject();
		if (pvo != null) {
			if (pvo.getControlProcess() != null) {
				ControlProcessVO con = pvo.getControlProcess();
				Collection col = con.getPreTask();
				if (col != null && !col.isEmpty()) {
					String con_oids = "";
					Iterator iters = col.iterator();
					int count = 1;
					while (iters.hasNext()) {
						ControlProcessVO con_ = (ControlProcessVO) iters
								.next();
						if (con_ != null) {
							// Builds a quoted oid list for the service, e.g. predecessors A and B
							// give "'A','B'"; the last comma is dropped by position count.
							if (count != col.size()) {
								con_oids += ("'" + con_.getOid() + "',");
							} else {
								con_oids += ("'" + con_.getOid() + "'");
							}
						}
						count++;
					}
					List<ServiceParam> splist = new ArrayList<ServiceParam>();
					splist.add(new ServiceParam(con_oids, String.class));
					List<ConProcessViewVO> list_views = (List<ConProcessViewVO>) InvokeCtrlService(
							"findConProcessViewVOsByCons", splist);
					if (list_views != null && !list_views.isEmpty()) {
						String oid = "";
						for (int i = 0; i < list_views.size(); i++) {
							ConProcessViewVO cvo = list_views
									.get(i);
							if (cvo != null) {
								// Each row is compared only with the oid added last, so a repeated
								// process is listed once only when its rows come back next to each
								// other.
								if (cvo.getPerformance() != 1
										&& !oid.equals(cvo.getControlProcess()
												.getOid())) {
									result += cvo.getControlProcess()
											.getName() + ",";
									oid = cvo.getControlProcess().getOid();
								}
							}
						}
					}
				}
			}
		}
		this.addInitData("returnValue", result);
	}

	/**
	 * 判断已生效的质检信息是否关联了整改通知单
	 *
	 * @throws BfpException
	 */
	public void checkedProjectQualityCheck() throws BfpException {
		// Only records with status 3 are asked about; "true" means the service reports a linked
		// notice, otherwise "" is sent back.
		this.setUiEvent(true);
		String result = "";
		ProjectQualityCheckVO vo = (ProjectQualityCheckVO) this
				.getCurrentValueObject();
		if (vo != null && vo.getStatus() == 3) {
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(vo.getOid(), String.class));
			boolean flag = (Boolean) InvokeCtrlService(
					"whetherRepairNoticeRelevance", splist);
			if (flag)
				result = "true";
		}
		this.addInitData("returnValue", result);
	}

	/**
	 * Task divisions whose source oid is this record; null for an unsaved record without an oid,
	 * or when none exist.
	 */
	public List getAllTaskDivisionLists() throws BfpException {
		ProjectQualityCheckVO vo = (ProjectQualityCheckVO) this
				.getValueObject();
		if (vo != null) {
			if (vo.getOid() != null && !"".equals(vo.getOid())) {
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(vo.getOid(), String.class));
				List<TaskDivisionVO> lists = (List<TaskDivisionVO>) this
						.InvokeCtrlService("findTaskDivisionsBySrcOid",
								splist);
				if (lists != null && !lists.isEmpty()) {
					return lists;
				}
			}
		}
		return null;
	}

	public void viewPreviousProjectQualityCheckInfo() throws BfpException {
		// A non-empty oid parameter loads the current record as the previous one; it is stored
		// both as init data and in the activity context so later detail and attachment requests
		// can find it.
		String previousOid = this.getParameter("oid");
		ProjectQualityCheckVO previousVO = null;
		if (!StringUtils.isEmpty(previousOid))
			previousVO = (ProjectQualityCheckVO) this
					.getCurrentValueObject();
	    this.addInitData("previousVO", previousVO);
	    this.getBfpActivityContext().put("previousVO", previousVO);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList",this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.setContinueSave();
		// Builds a table title and table data entry for each comma-separated editable detail
		// property, filled from the previous record.
		if (this.getEditDetailProperty() != null && previousVO != null) {
			String[] properties = StringUtils.split(this.getEditDetailProperty(), ",");
			if (properties != null) {
				for (int i = 0; i < properties.length; i++) {
					this.addInitData("tableTitle_"
 + properties[i], this.getTableTitleXML(properties[i]));
					this.addInitData("tableData_"+ properties[i], this.getTableDataXML(previousVO, properties[i]));
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	public List getPreviousAllProjectQualityCheckList() throws BfpException {
		// Same query as getAllProjectQualityCheckList, but for the record the OGNL expression
		// model.previousVO resolves to.
		ProjectQualityCheckVO pvo=(ProjectQualityCheckVO)this.getOgnlValueStack().findValue("model.previousVO");
		if (pvo != null && pvo.getControlProcess() != null) {
			return this.findList(pvo, 1);
		}
		return null;
	}

	public List getPreviousAllTaskDivisionLists() throws BfpException {
		// Same as getAllTaskDivisionLists, but for the record found at model.previousVO.
		ProjectQualityCheckVO vo=(ProjectQualityCheckVO)this.getOgnlValueStack().findValue("model.previousVO");
		if (vo != null) {
			if (vo.getOid() != null && !"".equals(vo.getOid())) {
				List<ServiceParam> splist = new ArrayList<ServiceParam>();
				splist.add(new ServiceParam(vo.getOid(), String.class));
				List<TaskDivisionVO> lists = (List<TaskDivisionVO>) this
						.InvokeCtrlService("findTaskDivisionsBySrcOid",
								splist);
				if (lists != null && !lists.isEmpty()) {
					return lists;
				}
			}
		}
		return null;
	}

	@Override
	public void initialDetail() throws BfpException {
		System.currentTimeMillis();
		// Attachments come from the previous record when the "previous" parameter is present
		// (nothing is loaded if none was stored), otherwise from the parent record.
		if ("attachments".equals(getCurrentProperty())) {
			if(!StringUtils.isEmpty(this.getParameter("previous"))){
				IHdVO hdVO = (IHdVO) this.getBfpActivityContext().get("previousVO");
				if(hdVO != null)
					this.initAttachments(hdVO, "attachments");
			}else{
				this.initAttachments(this.getParentValueObject(), "attachments");
			}
			
		}else {
			// Any other property builds the detail grid: actions, detail UI and column titles,
			// then the parent's lines.
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList", this.getCurrentMActionList(mui,
					this.getCurrentProperty()));
			MClass mclass = this.getDetailMClass();
			if (mclass != null) {
				this.addInitData("ui", this.getCurrentEditMUI(mclass));
				this.addInitData("detailTableTitle", this.getDetailTableList());
			}
			IHdVO hdVO = this.getParentValueObject();
			if (hdVO != null && hdVO.getLine(getCurrentProperty()) != null) {
				List detailTableData = new ArrayList();
				Collection lines = hdVO.getLine(getCurrentProperty());
				@SuppressWarnings("unchecked")
				Iterator<IDetailValueObject> it = lines == null ? null : lines
						.iterator();
				while (it != null && it.hasNext()) {
					IDetailValueObject detailVO = it.next();
					// Lines whose oprStatus is 3 are left out of the table.
					if (detailVO.getOprStatus() != 3) {
						detailTableData.add(detailVO);
					}
				}
				// Orders lines by ascending index; Collections.sort is stable, so lines with equal
				// index keep their collection order.
				Collections.sort(detailTableData, new Comparator() {
					public int compare(Object arg0, Object arg1) {
						if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1)
								.getIndex()) {
							return 1;
						} else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1)
								.getIndex()) {
							return -1;
						} else {
							return 0;
						}
					}
				});
				this.addInitData("detailTableData", detailTableData);
			}
		}
	}

}
