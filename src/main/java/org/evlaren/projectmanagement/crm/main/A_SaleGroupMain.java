/*
 * Handles a sale group record and its staff member lines. Member-line UI events read the group
 * with parseModeal, check for repeated staff inside the group or in other groups through the
 * "findAllSaleGroupByStaff" control service, or add lines from a comma-separated list of staff
 * oids. Each of these events, like the query-scheme and header-submit events, hands its answer
 * back with addInitData("returnValue", ...). A new group record gets a default project from the
 * "project" entry of the context's initialData. The company sale parameter that decides this
 * default is cached in the activity context. The lazily built query main filters project choice
 * data and narrows sale groups by opportunity type.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PHdBasicDataMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;

public class A_SaleGroupMain extends PHdBasicDataMain implements
		IA_SaleGroupMain {
	/**
	 * Names the detail collection that is edited. It is the same "saleGroupMemberLine" key that
	 * setSaleGroupMemberLine passes to addLine.
	 */
	public String getEditDetailProperty() {
		return "saleGroupMemberLine";
	}

	@Override
	public String getExecActionResult(MAction action) {
		// The "showInformation" action maps to a result of the same name. Every other action code
		// takes the parent's result.
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public void modifyRefresh() {
		SaleGroupVO vo = (SaleGroupVO) this.getValueObject();
		if (vo != null) {
			// Only a value object whose oprStatus is 2 re-enrolls both components. The project
			// component gets the flags (false, true) and the company component gets (true, true).
			if (vo.getOprStatus() == 2) {
				this.enrollComponentStatus("model.oprValueObject.project",
						false, true);
				this.enrollComponentStatus("model.oprValueObject.company",
						true, true);
			}
		}
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		SaleGroupVO vo = (SaleGroupVO) this.getValueObject();
		// A group bound to a project is forced out of public mode. Clearing the project leaves
		// publicGroup as it was.
		if (vo.getProject() != null) {
			vo.setPublicGroup(false);
		}

	}

	/**
	 * Reports the first staff member who appears twice in this group with the same department
	 * string, as "name,". An empty string means no repeat was found. Lines whose oprStatus is 3
	 * are ignored on both sides of the comparison.
	 */
	public void whetherRepeat() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		String result = "";
		SaleGroupVO sgvo = (SaleGroupVO) this.getValueObject();
		if (sgvo != null) {
			Collection<SaleGroupMemberLineVO> col = sgvo
					.getSaleGroupMemberLine();
			if (col != null) {
				// This is a copy of the member lines without null entries. Each line of the
				// collection is compared against the whole copy, including itself.
				List<SaleGroupMemberLineVO> list = this
						.getSaleGroupMemberLines(col);
				Iterator iters = col.iterator();
				SaleGroupMemberLineVO sgmlvo = new SaleGroupMemberLineVO();
				while (iters.hasNext()) {
					sgmlvo = (SaleGroupMemberLineVO) iters.next();
					if (sgmlvo.getOprStatus() == 3) {
						continue;
					}
					// Counts the lines in the copy that have the same staff oid and the same
					// deptStr as the current line. The current line always matches itself once.
					int flag = 0;
					for (SaleGroupMemberLineVO sgmlvo_ : list) {
						if (sgmlvo.getProjectStaff() != null) {
							if (sgmlvo_.getProjectStaff() != null) {
								if (sgmlvo_.getOprStatus() != 3) {
									if (sgmlvo.getProjectStaff().getOid()
											.equals(sgmlvo_.getProjectStaff()
													.getOid())) {
										if (sgmlvo.getDeptStr().equals(
												sgmlvo_.getDeptStr())) {
											flag++;
										}
									}
								}

							}
						}
					}
					// A count of 2 or more means at least one other line repeats this staff and
					// department. For example, lines A(s1, D) and B(s1, D) give A a count of 2.
					// The loop then stops, so at most one name is returned.
					if (flag >= 2) {
						result += sgmlvo.getProjectStaff().getName() + ",";
						break;
					}

				}
			}
		}
		this.addInitData("returnValue", result);
	}

	/**
	 * For each line with a staff member and an oprStatus other than 3, the control service is
	 * asked for the sale groups holding that staff. The arguments are the staff oid, this group's
	 * project oid (or null) and the request parameter "param". Every match appends a message
	 * naming the staff, the project and the group. The empty string means no conflict.
	 */
	public void whetherOtherRepeat() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		String result = "";
		String param = this.getParameter("param");
		SaleGroupVO sgvo = (SaleGroupVO) this.getValueObject();
		if (sgvo != null) {
			Collection<SaleGroupMemberLineVO> col = sgvo
					.getSaleGroupMemberLine();
			if (col != null) {
				Iterator iters = col.iterator();
				SaleGroupMemberLineVO sgmlvo = new SaleGroupMemberLineVO();
				while (iters.hasNext()) {
					sgmlvo = (SaleGroupMemberLineVO) iters.next();
					if (sgmlvo != null) {
						if (sgmlvo.getOprStatus() != 3) {
							StaffVO svo = sgmlvo.getProjectStaff();
							if (svo != null) {
								List<ServiceParam> list_sp = new ArrayList<ServiceParam>();
								list_sp.add(setParamStr(svo.getOid()));
								list_sp.add(setParamStr(sgvo.getProject() != null ? sgvo
										.getProject().getOid()
										: null));
								list_sp.add(setParamStr(param));
								List<SaleGroupVO> list_sgvo = (List<SaleGroupVO>) InvokeCtrlService(
										"findAllSaleGroupByStaff", list_sp);
								if (list_sgvo != null) {
									for (SaleGroupVO sgvo_ : list_sgvo) {
										// Groups are told apart by name only. If the current group
										// has no name, every returned group counts as a conflict.
										if (sgvo.getName() == null || !sgvo.getName().equals(
												sgvo_.getName())) {
											result += svo.getName() + "员工已经在 "
													+ ((ProjectVO) sgvo_
															.getProject())
															.getName()
													+ "项目的 " + sgvo_.getName()
													+ "销售组,";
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

	/**
	 * Splits the "oids" parameter on commas; a missing or empty parameter adds nothing. Each staff
	 * that loads yields a new member line that is attached to the group. For example, "a,b" makes
	 * two lookups and adds up to two lines. The event always returns true.
	 */
	public void setSaleGroupMemberLine() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		String result = this.getParameter("oids");
		String[] oids = new String[0];
		if (result != null && !"".equals(result)) {
			oids = result.split(",");
		}
		SaleGroupVO sgvo = (SaleGroupVO) this.getValueObject();
		if (sgvo != null) {
			if (oids != null) {
				for (int i = 0; i < oids.length; i++) {
					StaffVO svo = this.getStaffvo(oids[i]);
					if (svo != null) {
						SaleGroupMemberLineVO sgmlvo = (SaleGroupMemberLineVO) this
								.createNewDetailValueObject(this.getMClass(
										new SaleGroupMemberLineVO()
												.getMClassCode()));
						// Each line gets a freshly generated oid, not the staff oid. Adding the
						// same staff twice therefore creates two lines, which whetherRepeat then
						// reports.
						sgmlvo.setOid(StringUtils.gennerateCode());
						sgmlvo.setProjectStaff(svo);
						sgmlvo.setName(svo.getName());
						sgmlvo.setInGroup(true);
						// Missing department, position or duty objects become empty strings. The
						// department string is the value whetherRepeat compares.
						sgmlvo.setDeptStr(svo.getDepartment() == null ? ""
								: svo.getDepartment().getName());
						sgmlvo.setPosition(svo.getFirmPosition() == null ? ""
								: svo.getFirmPosition().getName());
						sgmlvo.setPost(svo.getDuties() == null ? "" : svo
								.getDuties().getName());
						sgmlvo.setParent(sgvo);
						sgvo.addLine("saleGroupMemberLine", sgmlvo);
					}
				}
			}
		}
		this.addInitData("returnValue", true);
	}

	/**
	 * Looks the staff up by primary key through "findByPrimaryKey", passing the class name and the
	 * oid. For a null or empty oid no service call is made and a new blank StaffVO is returned
	 * instead of null.
	 */
	public StaffVO getStaffvo(String oid) throws BfpException {
		StaffVO svo = new StaffVO();
		if (oid != null && !"".equals(oid)) {
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(this.setParamStr("StaffVO"));
			splist.add(this.setParamStr(oid));
			svo = (StaffVO) this.InvokeCtrlService("findByPrimaryKey", splist);
		}
		return svo;
	}

	/**
	 * Wraps a value, which may be null, as a String-typed ServiceParam for InvokeCtrlService
	 * argument lists.
	 */
	public ServiceParam setParamStr(String value) {
		ServiceParam spl = new ServiceParam();
		spl.setParam(value);
		spl.setParamType(String.class);
		return spl;
	}

	/**
	 * Builds a new list of the non-null elements. A null collection gives an empty list.
	 */
	public List<SaleGroupMemberLineVO> getSaleGroupMemberLines(
			Collection<SaleGroupMemberLineVO> col) {
		List<SaleGroupMemberLineVO> list = new ArrayList<SaleGroupMemberLineVO>();
		if (col != null) {
			Iterator iters = col.iterator();
			SaleGroupMemberLineVO sgmlvo = new SaleGroupMemberLineVO();
			while (iters.hasNext()) {
				sgmlvo = (SaleGroupMemberLineVO) iters.next();
				if (sgmlvo != null) {
					list.add(sgmlvo);
				}
			}
		} else {
			return list;
		}
		return list;
	}


	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		SaleGroupVO vo = (SaleGroupVO) this.getValueObject();
		if (component != null && component.equals("project")) {
			if (vo.getCompany() == null) {
				throw new BizException("请选择公司!");
			}
			String where = "and  ProjectVO.develop!=1 ";
			this.getBfpActivityContext().put("paramCustomWhere", where);
		}
		if (component != null) {
			if (component.equals("menber")) {
			}
		}
		this.addInitData("returnValue", "true");
	}

	/**
	 * Does nothing but mark the request as a UI event and answer "true".
	 */
	public void submitHeaderData() throws BfpException {
		this.setUiEvent(true);
		this.addInitData("returnValue", "true");
	}

	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}

	/**
	 * Built once per instance by getQueryMain and reused for every later query.
	 */
	BfpQueryMain bqm = null;

	public IBfpQueryMain getQueryMain() {
		if (bqm == null) {
			bqm = new BfpQueryMain() {
				// Finds the list in "findInitialData" whose key equals the condition's property;
				// if several keys match, the last one wins. ProjectVO entries that are neither
				// marketing nor tenantry are removed from that list in place, so later readers of
				// the shared map see the filtered list too.
				protected String getConditionValue(
						MQueryCondition mQueryCondition) throws BfpException {
					List data = null;
					Map initialData = (Map) this.getBfpActivityContext()
							.get("findInitialData");
					if (initialData != null) {
						for (Object obj : initialData.keySet()) {
							if (obj.equals(mQueryCondition.getMProperty())) {
								data = (List) initialData.get(obj);
							}
						}
					}
					Iterator iter = data != null && data.size() > 0 ? data
							.listIterator() : null;
					while (iter != null && iter.hasNext()) {
						Object o = iter.next();
						if (o instanceof ProjectVO) {
							ProjectVO pvo = (ProjectVO) o;
							if (!pvo.isMarketing() && !pvo.isTenantry()
									&& !pvo.isTenantry()) {
								iter.remove();
							}
						}
					}
					return super.getConditionValue(mQueryCondition);
				}

				@Override
				public List getQueryDataList(boolean isFromPage,
						boolean isPagination) throws BfpException {
					MQueryData mQueryData = this.getMQueryData(isFromPage,
							isPagination);
					MQueryScheme queryScheme = mQueryData.getMQueryScheme();
					// The node code selects opportunity type 1 or 2 for the where clause. Any
					// other node leaves customWhere untouched.
					if (this.getNodeCode().equals(
							"671305101003839001$SaleGroup")) {
						queryScheme.setValue("customWhere",
								" and SaleGroupVO.opporunityType=1");
					} else if (this.getNodeCode().equals(
							"67130510100383900X$SaleGroup")) {

						queryScheme.setValue("customWhere",
								" and SaleGroupVO.opporunityType=2");
					}
					return this.getQueryDataList(mQueryData);
				}
			};

		}
		return bqm;
	}

	/**
	 * The result is cached under "companySaleParameter" with no company in the key. The first
	 * parameter loaded is returned for any later companyOid in the same context. A null service
	 * result is stored but not reused, so the service is called again next time.
	 */
	private ProjectSaleParameterVO getCompanySaleParameter(String companyOid)
			throws BfpException {
		ProjectSaleParameterVO parameter = (ProjectSaleParameterVO) getBfpActivityContext()
				.get("companySaleParameter");
		if (parameter == null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(companyOid, String.class));
			paramList.add(new ServiceParam(null, String.class));
			parameter = (ProjectSaleParameterVO) this.InvokeCtrlService(
					"findSaleParameter", paramList);
			getBfpActivityContext().put("companySaleParameter", parameter);
		}
		return parameter;
	}

	/**
	 * When "continueSave" is "true" and the previous record is an IPDataVO, the previous project
	 * oid is read with OGNL. An OGNL failure leaves it null.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		String continueSave = this.getParameter("continueSave");
		String prevProject = null;
		if ("true".equals(continueSave) && getValueObject() != null) {
			IBfpValueObject prev = getValueObject();
			if (prev instanceof IPDataVO)
				try {
					prevProject = (String) Ognl.getValue("project.oid", prev);
				} catch (OgnlException e) {
				}
		}
		SaleGroupVO pVO = (SaleGroupVO) super.createNewValueObject();
		Map initialData = (Map) this.getBfpActivityContext().get("initialData");
		if (initialData != null && initialData.entrySet() != null
				&& !initialData.entrySet().isEmpty()) {
			// Only the first initialData entry keyed by an MProperty with code "project" and a
			// non-null value is used, because of the break after it.
			for (Iterator it = initialData.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				if (entry.getKey() instanceof MProperty
						&& "project".equals(((MProperty) entry.getKey())
								.getCode()) && entry.getValue() != null) {
					IProjectVO project = null;
					if (prevProject != null) {
						// The previous oid is escaped into a quoted OGNL literal. Backslashes are
						// escaped before quotes, otherwise the backslashes added for quotes would
						// be doubled; for example, a'b becomes 'a\'b'.equals(oid). If no element
						// matches, the project is set to null and the fallback below applies.
						project = (IProjectVO) CollectionUtils.fetchFirst(
								(List) entry.getValue(), new StringBuilder()
										.append("'").append(prevProject.replace("\\", "\\\\").replace("'", "\\'"))
										.append("'.equals(oid)").toString());
						pVO.setProject(project);
					}
					if (project == null) {
						// If the company allows several projects per sale, no default project is
						// set. Otherwise the first listed project is used; an empty list leaves
						// the project unset.
						ProjectSaleParameterVO psp = getCompanySaleParameter(this
								.getCompany().getOid());
						if (psp != null && psp.isAllowSaleMultiProject()) {
							pVO.setProject(null);
							return pVO;
						}
						if (!((List) entry.getValue()).isEmpty()) {
							project = (IProjectVO) ((List) entry.getValue()).get(0);
							pVO.setProject(project);
						}
					}
					break;
				}
			}
		}
		return pVO;
	}

	public void modify() throws BfpException {
		super.modify();
		// After the parent's modify, the project component is enrolled with (false, true), the
		// same flags modifyRefresh uses for oprStatus 2.
		enrollComponentStatus("model.oprValueObject.project", false, true);
	}

}
