/*
 * Backs a project total-budget voucher screen. It fills a new header from the logged-in user,
 * turns the project's account lines into a tree of set lines (one per account, each with a total
 * target) and year lines (one per account and year), and writes that tree, grid column definitions
 * or edit flags straight to the HTTP response as JSON-like text. State between requests lives in
 * the activity context: the replaced lines under "oldSetLines"/"oldYearLines", the year-column
 * cursor under "currentYear", and account lists keyed by project and department. In modify mode,
 * initTreeList stashes the stored lines before rebuilding them, and save or tempSave later merge
 * them back with oprStatus 3. Account nesting comes from struId, where each level adds four
 * characters to its parent's prefix.
 */
package org.evlaren.budgetmanagement.projectbudgetset.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.apache.axis.server.ParamList;
import org.apache.commons.beanutils.NestedNullException;
import org.evlaren.budgetmanagement.common.main.BudgetAccountMain;
import org.evlaren.budgetmanagement.common.main.BudgetCommonSuperMain;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProjectBudTotalSetLineVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProjectBudTotalSetVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProjectBudTotalYearLineVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.costmanagement.basedata.vo.ProjectParamVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectdata.domain.IProjectAccountDomain;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * @see org.evlaren.budgetmanagement.projectbudgetset.main.IProjectBudTotalSetMain
 */
public class ProjectBudTotalSetMain extends BudgetCommonSuperMain implements IProjectBudTotalSetMain {

	/**
	 * 创建一个新的值对象并设置默认值
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Every default comes from the logged-in user or the clock: the staff's department becomes
		// the duty department, the staff the gestor, the user the creator, the current calendar
		// year the begin year and today the voucher date.
		ProjectBudTotalSetVO projectBudTotalSetVO = (ProjectBudTotalSetVO) super.createNewValueObject();
		projectBudTotalSetVO.setDutyDept(getUser().getStaff().getDepartment());
		projectBudTotalSetVO.setBeginYear(Calendar.getInstance().get(Calendar.YEAR));
		projectBudTotalSetVO.setGestor(getUser().getStaff());
		projectBudTotalSetVO.setCreator(getUser());
		projectBudTotalSetVO.setVoucherDate(new Date(System.currentTimeMillis()));
		return projectBudTotalSetVO;
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// create and changeCompany give the new voucher its version number and drop the
		// year-column cursor. They also tell the page, as isCollect, what the
		// checkProBudTotalIsCollection service answers for the voucher's project.
		if ("create".equals(action.getCode()) || "changeCompany".equals(action.getCode())) {
			super.execAction(action);
			initVersionNo();
			// Without a stored cursor, the next changeYearColumns call recomputes currentYear from
			// beginYear and the voucher's year lines.
			this.getBfpActivityContext().remove("currentYear");
			IProjectVO project = getValueObject().getProject();
			addInitData("isCollect", checkProBudTotalIsCollection(project));
		} else if ("modify".equals(action.getCode())) {
			super.execAction(action);
			this.getBfpActivityContext().remove("currentYear");
		} else if ("initialDetail".equals(action.getCode())) {
			// After the superclass builds the detail, the year columns are recomputed from the
			// request's opr and beginYear parameters, and the property parameter is handed back to
			// the page.
			super.execAction(action);
			changeYearColumns();
			this.addInitData("property",this.getParameter("property"));
		} else if ("commonQuery".equals(action.getCode()) || "queryData".equals(action.getCode())
				|| "viewScheme".equals(action.getCode())) {
			// Query actions clear any customWhere left by find. They give the framework a
			// paramCustomWhere instead, stored under login number plus activity code, that keeps
			// only rows with versionNum 10, the number initVersionNo assigns to a first version.
			this.getBfpActivityContext().remove("customWhere");
			String str = " and ProjectBudTotalSetVO.versionNum = 10";
			getBfpMainContext()
					.getContext(getLoginNo() + getParameter("activitycode"))
					.put("paramCustomWhere", str);
			super.execAction(action);
		} else if ("showInformation".equals(action.getCode())) {
			// fromAudit reaches the page before the superclass runs the action; the year cursor is
			// then reset, as for modify.
			this.addInitData("fromAudit", this.getParameter("fromAudit"));
			super.execAction(action);
			this.getBfpActivityContext().remove("currentYear");
		} else {
			super.execAction(action);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		// initTreeList, checkIsEdit and getColumn write their own text to the response, and
		// updateData answers through init data, so these actions map to the result "none".
		if ("initTreeList".equals(action.getCode()) || "checkIsEdit".equals(action.getCode())) {
			return "none";
		} else if ("updateData".equals(action.getCode())) {
			return "none";
		} else if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else if (action.getCode().equals("initialDetail")) {

			// The same initialDetail action maps to a read-only detail result when the request
			// carries showInformation=true.
			if ("true".equals(this.getParameter("showInformation"))) {
				return "mntDetailInitialInformation";
			} else {
				return "mntDetailInitial";
			}
		} else if ("getColumn".equals(action.getCode())) {
			return "none";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 得到值对象
	 */
	protected ProjectBudTotalSetVO getValueObject() {
		return (ProjectBudTotalSetVO) super.getValueObject();
	}

	/**
	 * 检测项目成本参数是否启用
	 * 
	 */
	public void checkProjectParam() throws BfpException {
		// returnValue is either "true" or a prompt saying the project cost parameter is not
		// enabled, the yearly-sum check against the total target will be skipped, and asking
		// whether to submit anyway.
		setUiEvent(true);
		ProjectBudTotalSetVO vo = getValueObject();
		boolean isEnable = checkProjectParamEnable(vo.getProject());
		if (!isEnable) {
			this.addInitData("returnValue", "项目成本参数未启用,不进行年度金额总和与总目标的校验,是否提交?");
		} else {
			this.addInitData("returnValue", "true");
		}
	}

	/**
	 * 保存方法
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		ProjectBudTotalSetVO projectBudTotalSetVO = (ProjectBudTotalSetVO) bfpValueObject;
		// && binds tighter than ||, so the duplicate check runs when oprStatus is 1, or when
		// status is 1 and oprStatus is 2; checkIsRep throws if a matching budget exists.
		if (projectBudTotalSetVO.getOprStatus() == 1 || projectBudTotalSetVO.getStatus() == 1
				&& projectBudTotalSetVO.getOprStatus() == 2) {
			checkIsRep(bfpValueObject);
		}
		// The total-target check applies only when the project's cost parameter is enabled.
		// Otherwise leaf balances may be non-zero and the save still goes through.
		boolean isEnable = checkProjectParamEnable(projectBudTotalSetVO.getProject());
		if (isEnable && !checkEqualTotalTarget(projectBudTotalSetVO)) {
			throw BfpExceptionUtil._singleton().getBfpException("B-BUD-#BUD#-000003");
		}
		// When modifying, the lines that initTreeList stashed before rebuilding are flagged with
		// oprStatus 3 and added to the new collections. The saved voucher then carries both the
		// replacement lines and the replaced ones.
		if (bfpValueObject.getOprStatus() == 2) {
			Collection oldSetLines = (Collection) this.getBfpActivityContext().get("oldSetLines");
			Iterator iter = oldSetLines == null ? null : oldSetLines.iterator();
			// A null collection becomes an empty HashSet so the stashed lines still have somewhere
			// to go.
			Collection newSetLines = projectBudTotalSetVO.getProjectBudTotalSetLine() == null ? new HashSet()
					: projectBudTotalSetVO.getProjectBudTotalSetLine();
			while (iter != null && iter.hasNext()) {
				BfpValueObject old = (BfpValueObject) iter.next();
				old.setOprStatus((short) 3);
				newSetLines.add(old);
			}
			projectBudTotalSetVO.setProjectBudTotalSetLine(newSetLines);
			// Clearing the stash keeps a later save in the same activity from adding the same old
			// lines a second time.
			if (oldSetLines != null) {
				this.getBfpActivityContext().put("oldSetLines", null);
			}
			// Year lines follow the same merge as the set lines above, with their own stash key.
			Collection oldYearLines = (Collection) this.getBfpActivityContext().get("oldYearLines");
			iter = oldYearLines == null ? null : oldYearLines.iterator();
			Collection newYearLines = projectBudTotalSetVO.getProjectBudTotalYearLine() == null ? new HashSet()
					: projectBudTotalSetVO.getProjectBudTotalYearLine();
			while (iter != null && iter.hasNext()) {
				BfpValueObject old = (BfpValueObject) iter.next();
				old.setOprStatus((short) 3);
				newYearLines.add(old);
			}
			projectBudTotalSetVO.setProjectBudTotalYearLine(newYearLines);
			if (oldYearLines != null) {
				this.getBfpActivityContext().put("oldYearLines", null);
			}
		}
		return super.save(projectBudTotalSetVO);
	}

	/**
	 * Merges the stashed old lines exactly as save does, but runs neither the duplicate check nor
	 * the total-target check before handing the voucher to the superclass.
	 */
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		ProjectBudTotalSetVO projectBudTotalSetVO = (ProjectBudTotalSetVO) bfpValueObject;
		if (bfpValueObject.getOprStatus() == 2) {
			Collection oldSetLines = (Collection) this.getBfpActivityContext().get("oldSetLines");
			Iterator iter = oldSetLines == null ? null : oldSetLines.iterator();
			Collection newSetLines = projectBudTotalSetVO.getProjectBudTotalSetLine() == null ? new HashSet()
					: projectBudTotalSetVO.getProjectBudTotalSetLine();
			while (iter != null && iter.hasNext()) {
				BfpValueObject old = (BfpValueObject) iter.next();
				old.setOprStatus((short) 3);
				newSetLines.add(old);
			}
			projectBudTotalSetVO.setProjectBudTotalSetLine(newSetLines);
			if (oldSetLines != null) {
				this.getBfpActivityContext().put("oldSetLines", null);
			}
			Collection oldYearLines = (Collection) this.getBfpActivityContext().get("oldYearLines");
			iter = oldYearLines == null ? null : oldYearLines.iterator();
			Collection newYearLines = projectBudTotalSetVO.getProjectBudTotalYearLine() == null ? new HashSet()
					: projectBudTotalSetVO.getProjectBudTotalYearLine();
			while (iter != null && iter.hasNext()) {
				BfpValueObject old = (BfpValueObject) iter.next();
				old.setOprStatus((short) 3);
				newYearLines.add(old);
			}
			projectBudTotalSetVO.setProjectBudTotalYearLine(newYearLines);
			if (oldYearLines != null) {
				this.getBfpActivityContext().put("oldYearLines", null);
			}
		}
		return super.tempSave(bfpValueObject);
	}

	/**
	 * 判断年度累计与总目标是否相等
	 * 
	 * @param projectBudTotalSetVO
	 * @return
	 */
	private boolean checkEqualTotalTarget(ProjectBudTotalSetVO projectBudTotalSetVO) {
		// For each set line, sums the amounts of the year lines with the same account oid (a null
		// amount counts as zero) and stores totalTarget minus that sum as the line's balance. Only
		// leaf accounts can fail: for example, a target of 1000 with year amounts 400 and 500
		// leaves a balance of 100 and returns false. Non-zero balances on parent accounts are
		// ignored. The method returns at the first failing leaf, so lines after it keep their
		// previous balance. A voucher with no set lines passes.
		Collection<ProjectBudTotalSetLineVO> lines = projectBudTotalSetVO.getProjectBudTotalSetLine();
		Collection<ProjectBudTotalYearLineVO> years = projectBudTotalSetVO.getProjectBudTotalYearLine();
		if (lines == null || lines.isEmpty()) {
			return true;
		}
		for (ProjectBudTotalSetLineVO line : lines) {
			BigDecimal totalTarget = BigDecimal.ZERO;
			if (years != null && !years.isEmpty()) {
				for (ProjectBudTotalYearLineVO year : years) {
					if (line.getAcctOid().getOid().equals(year.getAcctOid().getOid())) {
						totalTarget = totalTarget.add(year.getAmount() == null ? BigDecimal.ZERO : year.getAmount());
					}
				}
			}
			line.setBalance(line.getTotalTarget().subtract(totalTarget));
			if (line.getBalance().compareTo(BigDecimal.ZERO) != 0 && line.getAcctOid().isLeaf()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 成本参数是否启用
	 * 
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	public boolean checkProjectParamEnable(IProjectVO project) throws BfpException {
		// A null project, a missing parameter record or a record that is not enabled all yield
		// false.
		if (project != null) {
			ProjectParamVO pp = getProjectParam(project.getOid());
			if (pp != null && pp.isEnable()) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * 取得项目成本参数
	 * 
	 * @param project
	 * @throws BfpException
	 */
	private ProjectParamVO getProjectParam(String project) throws BfpException {
		// Looks first in the activity context under "ProjectParam_" plus the project oid.
		// Otherwise it runs an HQL query for the project's parameter records with status 3 and
		// takes the first row; no rows gives null.
		ProjectParamVO projectParamVO = (ProjectParamVO) this.getBfpActivityContext().get(
				"ProjectParam_" + project);
		if (projectParamVO == null) {
			List paramList = new ArrayList();
			paramList
					.add(new ServiceParam(
							"from ProjectParamVO param where  param.project.oid=? and param.status=3",
							String.class));
			paramList.add(new ServiceParam(new Object[] { project }, Object[].class));
			List list = (List) InvokeCtrlService("findByHQL", paramList);
			if (list != null && list.size() > 0) {
				projectParamVO = (ProjectParamVO) list.get(0);
			}
		}
		return projectParamVO;
	}

	/**
	 * 检测预算是否已经存在
	 */
	private void checkIsRep(IBfpValueObject bfpValueObject) throws BfpException {
		// Passes the voucher and the status array {2, 3} to the checkProjectBudgetIsRep service. A
		// true answer raises an error saying the budget already exists.
		List paramList2 = new ArrayList();
		ServiceParam servicePA = new ServiceParam();
		servicePA.setParam(bfpValueObject);
		servicePA.setParamType(IBfpValueObject.class);
		paramList2.add(servicePA);
		servicePA = new ServiceParam();

		Short[] statuses = new Short[2];
		statuses[0] = 2;
		statuses[1] = 3;
		servicePA.setParam(statuses);
		servicePA.setParamType(Short[].class);
		paramList2.add(servicePA);
		boolean isRep = ((Boolean) InvokeCtrlService("checkProjectBudgetIsRep", paramList2))
				.booleanValue();
		if (isRep) {
			throw new BfpException("预算已经存在，请核实");
		}
	}

	/**
	 * 初始化项目成本预算的版本号和版本信息
	 * 
	 * @throws BfpException
	 */
	private void initVersionNo() throws BfpException {
		// Version numbers start at 10 and grow by one from the current value object's number. The
		// label puts a dot between every digit: 10 becomes "v 1.0", 11 becomes "v 1.1" and 100
		// becomes "v 1.0.0".
		int verNo;
		ProjectBudTotalSetVO projectBudTotalSetVO = (ProjectBudTotalSetVO) this.getCurrentValueObject();
		if (projectBudTotalSetVO == null || projectBudTotalSetVO.getVersionNum() == 0) {
			verNo = 10;
		} else {
			verNo = projectBudTotalSetVO.getVersionNum() + 1;
		}
		String version = verNo + "";
		// An empty regex matches before every character and at the end, so "10" turns into
		// ".1.0."; the substring then drops the outer dots.
		version = version.replaceAll("", ".");
		version = version.substring(1, version.length() - 1);
		version = "v " + version;
		ProjectBudTotalSetVO newVO = getValueObject();
		newVO.setVersionNum(verNo);
		newVO.setVersion(version);
		this.enrollOprValueObject(newVO);
	}

	/**
	 * Builds the tree grid data and writes it to the response as one array of nodes. If the
	 * voucher already has set lines for the requested project and department, they are sorted by
	 * struId and copied by getTreeData with fresh oids. Otherwise new lines are generated from the
	 * project's account lines for that department. In both branches the voucher's two line
	 * collections are replaced when there is data.
	 */
	public void initTreeList() throws BfpException {
		StringBuffer handlers = new StringBuffer("[");
		// Missing parameters become empty strings so the comparison with the voucher's project and
		// department below cannot hit null.
		String dutyDept = this.getParameter("dutyDept") == null ? "" : this.getParameter("dutyDept");
		String project = this.getParameter("project") == null ? "" : this.getParameter("project");
		ProjectBudTotalSetVO parent = getValueObject();
		Collection<ProjectBudTotalSetLineVO> setLines = parent.getProjectBudTotalSetLine();
		Collection<ProjectBudTotalYearLineVO> yearLines = parent.getProjectBudTotalYearLine();
		// In modify mode, the lines loaded with the voucher are stashed once, before they are
		// replaced. An existing stash is kept, so a repeated tree load does not overwrite it with
		// generated lines.
		if (parent.getOprStatus() == 2) {
			Collection oldSetLines = (Collection) this.getBfpActivityContext().get("oldSetLines");
			if (oldSetLines == null) {
				this.getBfpActivityContext().put("oldSetLines",
						setLines == null ? new HashSet() : setLines);
			}
			Collection oldYearLines = (Collection) this.getBfpActivityContext().get("oldYearLines");
			if (oldYearLines == null) {
				this.getBfpActivityContext().put("oldYearLines",
						yearLines == null ? new HashSet() : yearLines);
			}
		}
		// A different project or department makes the existing lines unusable. Both collections
		// are dropped so the account-based branch regenerates them, and the duty department is
		// reloaded from the requested oid.
		if (!project.equals(parent.getProject() == null ? "" : parent.getProject().getOid())
				|| !dutyDept.equals(parent.getDutyDept() == null ? "" : parent.getDutyDept().getOid())) {
			setLines = null;
			yearLines = null;
			DepartmentVO dept = (DepartmentVO) this.findByPrimaryKey("DepartmentVO", dutyDept);
			parent.setDutyDept(dept);
		}
		if (setLines != null && setLines.size() > 0) {
			Set setLineSet = new HashSet();
			// Sorting by struId sets the order of siblings in the copied tree, because getTreeData
			// visits the list in its given order at every level.
			setLines = sortTreeDatas(new ArrayList(setLines), new Comparator() {
				public int compare(Object arg1, Object arg2) {
					return ((ProjectBudTotalSetLineVO) arg1).getAcctOid().getStruId().compareTo(
							((ProjectBudTotalSetLineVO) arg2).getAcctOid().getStruId());
				}
			});
			List _tempSetList = new ArrayList();
			List _tempYearList = new ArrayList();
			getTreeData(new ArrayList(setLines), _tempSetList, _tempYearList,
					dutyDept, project, "", "");
			for (Iterator iter = _tempSetList.iterator(); iter.hasNext();) {
				ProjectBudTotalSetLineVO lineVo = (ProjectBudTotalSetLineVO) iter.next();
				lineVo.setParent(parent);
				setLineSet.add(lineVo);
				// Only root accounts, whose struId is four characters long, open a node here;
				// parseChileNode writes their descendants inside the children array.
				if (lineVo.getAcctOid().getStruId().length() == 4) {
					handlers.append(parseTreeToOpenNode(lineVo, yearLines)).append(",");
					handlers.append("children:[");
					if (lineVo.getAcctOid().isLeaf() == false) {
						parseChileNode(handlers, _tempSetList,
								yearLines == null ? null : new ArrayList(yearLines), lineVo.getAcctOid()
										.getStruId());
						// parseChileNode leaves a comma after each child node, and that last comma
						// is removed before the children array is closed.
						handlers.deleteCharAt(handlers.length() - 1);
					}
					handlers.append("]},");
				}
			}
			// Each year line is copied into a new object with a fresh oid, oprStatus 1 and status
			// 3, keeping its account, year and amount, and is attached to the voucher.
			Set yearLineSet = new HashSet();
			if (yearLines != null && yearLines.size() > 0) {
				for (ProjectBudTotalYearLineVO yearlineVo : yearLines) {
					ProjectBudTotalYearLineVO vo = new ProjectBudTotalYearLineVO();
					vo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					vo.setAcctOid(yearlineVo.getAcctOid());
					vo.setParent(parent);
					vo.setYear(yearlineVo.getYear());
					vo.setOprStatus((short) 1);
					vo.setStatus((short) 3);
					vo.setAmount(yearlineVo.getAmount());
					yearLineSet.add(vo);
				}
			}
			// Removes the comma after the last root node.
			handlers.deleteCharAt(handlers.length() - 1);
			parent.setProjectBudTotalSetLine(setLineSet);
			parent.setProjectBudTotalYearLine(yearLineSet);
			// The rebuilt lines are kept under the voucher id, where exportToExcelFile reads them.
			getBfpActivityContext().put(
					parent.getVoucherID() + "projectBudTotalSetLine", _tempSetList);
			getBfpActivityContext()
					.put(parent.getVoucherID() + "projectBudTotalYearLine", yearLineSet);
		} else {
			// getAccountListByDept also caches this list for changeYearColumns. parseLineHtml then
			// both generates the set lines and writes the tree into handlers.
			List<ProjectAccountLineVO> cmpVOs = getAccountListByDept(project, dutyDept);
			if (cmpVOs != null && cmpVOs.size() > 0) {
				Set setLineList = new HashSet();
				Set yearLineList = new HashSet();
				List _tempList = new ArrayList();
				List _tempYearList = new ArrayList();
				parseLineHtml(handlers, cmpVOs, _tempList, _tempYearList, dutyDept, project, "", "");
				for (Iterator iter = _tempList.iterator(); iter.hasNext();) {
					ProjectBudTotalSetLineVO lineVo = (ProjectBudTotalSetLineVO) iter.next();
					lineVo.setParent(parent);
					setLineList.add(lineVo);
				}
				for (Iterator iter = _tempYearList.iterator(); iter.hasNext();) {
					ProjectBudTotalYearLineVO lineVo = (ProjectBudTotalYearLineVO) iter.next();
					lineVo.setParent(parent);
					yearLineList.add(lineVo);
				}
				parent.setProjectBudTotalSetLine(setLineList);
				parent.setProjectBudTotalYearLine(yearLineList);
			}
		}
		// 写输出流
		try {
			// The opening bracket was written when handlers was created, so with no nodes the
			// output is "[]".
			handlers.append("]");
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			PrintWriter w = rep.getWriter();
			w.println(handlers.toString());
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * <p>
	 * Description:对树形数据的排序
	 * </p>
	 * 
	 * @param treeDatas
	 *            树形结构数据
	 * @param compare
	 *            排序标准
	 * @return 树形结构数据
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		// Sorts the list in place and returns the same list; a null list is returned unchanged.
		if (treeDatas == null) {
			return treeDatas;
		}
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}

	/**
	 * Recursively copies the set lines that are direct children of struid into _tempSetList in
	 * depth-first order. Each copy gets a fresh oid, oprStatus 1, status 3 and a parentId pointing
	 * at its parent's copy. Leaves keep their stored totalTarget, a parent's target becomes the
	 * sum of its children's, and the method returns the sum for the level it was called at. For
	 * example, children "00010001" at 300 and "00010002" at 200 give the copy of "0001" a target
	 * of 500.
	 */
	private BigDecimal getTreeData(List<ProjectBudTotalSetLineVO> lines,
			List<ProjectBudTotalSetLineVO> _tempSetList,
			List<ProjectBudTotalYearLineVO> _tempYearList, String dutyDept, String project,
			String struid, String parentOid) throws BfpException {
		BigDecimal total = new BigDecimal(0);
		if (lines != null && lines.size() > 0) {
			for (ProjectBudTotalSetLineVO treeVO : lines) {
				ProjectAccountLineVO cmpLine = treeVO.getAcctOid();
				// A direct child's struId is exactly four characters longer than struid and starts
				// with it. With the empty struid of the top call, every four-character struId
				// matches.
				if (cmpLine.getStruId().length() - 4 == struid.length()
						&& cmpLine.getStruId().substring(0, struid.length()).equals(struid)) {
					ProjectBudTotalSetLineVO line = new ProjectBudTotalSetLineVO();
					line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					line.setMClass(this.getDetailMClass());
					line.setOprStatus((short) 1);
					line.setAcctOid(cmpLine);
					line.setAcctCode(cmpLine.getCode());
					line.setAcctName(cmpLine.getName());
					line.setBalance(treeVO.getBalance());
					line.setParentId(parentOid);
					line.setStruId(cmpLine.getStruId());
					line.setStatus((short) 3);
					_tempSetList.add(line);
					if (cmpLine.isLeaf()) {
						line.setTotalTarget(treeVO.getTotalTarget());
					} else {
						BigDecimal _total = getTreeData(lines, _tempSetList, _tempYearList, dutyDept,
								project, cmpLine.getStruId(), line.getOid());
						line.setTotalTarget(_total);
					}
					total = total.add(line.getTotalTarget() == null ? BigDecimal.ZERO
							: line.getTotalTarget());
				}
			}
			return total;
		}
		return total;
	}

	/**
	 * A leaf account's target comes from the projectAccountDomain bean, which is looked up in the
	 * bean factory on each call.
	 */
	private BigDecimal getFinaleCost(ProjectAccountLineVO cmpLine) throws BfpException {
		IProjectAccountDomain projectAccountDomain = (IProjectAccountDomain) BeanFactoryUtil._singleton()
				.getBean("projectAccountDomain");
		return projectAccountDomain.getFinaleCost(cmpLine);
	}

	/**
	 * 封装JSON型树节点
	 * 
	 * @param setLineVo
	 * @param yearLines
	 * @return
	 * @throws BfpException
	 */
	private String parseTreeToOpenNode(IBfpValueObject setLineVo,
			Collection<ProjectBudTotalYearLineVO> yearLines) throws BfpException {
		// Produces an open node: the object text without its closing brace, so the caller can
		// append a children array and close it. Each year line of the same account adds a property
		// named by its year, holding the amount formatted with grouping and two decimals; 12345.6
		// becomes "12,345.60". balance is totalTarget minus the sum of those amounts.
		StringBuilder node = new StringBuilder();
		DecimalFormat df = new DecimalFormat("###,##0.00");
		ProjectBudTotalSetLineVO lineVo = (ProjectBudTotalSetLineVO) setLineVo;
		node.append("{\"oid\":\"").append(lineVo.getOid()).append("\",")
				.append("\"acctOid\":\"").append(lineVo.getAcctOid().getOid()).append("\",")
				.append("\"acctCode\":\"").append(lineVo.getAcctCode() == null ? "" : lineVo.getAcctCode())
				.append("\",").append("\"struId\":\"")
				.append(lineVo.getStruId() == null ? "" : lineVo.getStruId()).append("\",");
		BigDecimal yearAmountSum = BigDecimal.ZERO;
		if (yearLines != null && !yearLines.isEmpty()) {
			for (ProjectBudTotalYearLineVO yearLine : yearLines) {
				if (yearLine.getAcctOid().getOid().equals(lineVo.getAcctOid().getOid())) {
					node.append(
							"\"" + yearLine.getYear() + "\":\""
									+ (yearLine.getAmount() == null ? BigDecimal.ZERO : df.format(yearLine
											.getAmount())) + "\",").toString();
					yearAmountSum = yearAmountSum.add(yearLine.getAmount() == null ? BigDecimal.ZERO
							: yearLine.getAmount());
				}
			}
		}
		// A null target is written as 0 for both totalTarget and balance, without subtracting the
		// yearly sum.
		BigDecimal finaleCost = lineVo.getTotalTarget();
		node.append("\"totalTarget\":\"").append(
				finaleCost == null ? BigDecimal.ZERO : df.format(finaleCost)).append("\",");
		node.append("\"balance\":\"").append(
				finaleCost == null ? BigDecimal.ZERO : df.format(finaleCost
						.subtract(yearAmountSum))).append("\",");
		// The account name goes through string2Json before being embedded; oids, codes and struId
		// are appended as they are.
		node.append("\"acctName\":\"").append(
				lineVo.getAcctOid().getName() == null ? "" : StringUtils.string2Json(lineVo.getAcctOid().getName()));
		// Lines with a parent get a _parentId property. Root lines carry an empty parentId and
		// just close the acctName string.
		if (!"".equals(lineVo.getParentId())) {
			node.append("\",\"_parentId\":\"").append(lineVo.getParentId()).append("\"");
		} else {
			// 树顶层节点
			node.append("\"");
		}
		return node.toString();
	}

	/**
	 * Writes every direct child of struId as a complete node with a children array, recursing into
	 * non-leaf accounts. It leaves a comma after each node for the caller to trim. The whole list
	 * is scanned at each level, so list order decides sibling order.
	 */
	private void parseChileNode(StringBuffer handlers, List<ProjectBudTotalSetLineVO> lines,
			List<ProjectBudTotalYearLineVO> yearLines, String struId) throws BfpException {
		DecimalFormat df = new DecimalFormat("###,##0.00");
		for (ProjectBudTotalSetLineVO line : lines) {
			ProjectBudTotalSetLineVO lineVo = line;
			// A child's struId is four characters longer and, with its last four characters
			// removed, equals the parent's struId; "00010002" sits under "0001".
			if (line.getAcctOid().getStruId().length() - 4 == struId.length()
					&& line.getAcctOid().getStruId().substring(0, line.getAcctOid().getStruId().length() - 4)
							.equals(struId)) {
				handlers.append("{\"oid\":\"").append(line.getOid()).append("\",")
						.append("\"acctOid\":\"").append(line.getAcctOid().getOid()).append("\",")
						.append("\"acctCode\":\"")
						.append(line.getAcctCode() == null ? "" : line.getAcctCode()).append("\",")
						.append("\"struId\":\"").append(line.getAcctOid().getStruId()).append("\",");
				BigDecimal yearAmountSum = BigDecimal.ZERO;
				if (yearLines != null && !yearLines.isEmpty()) {
					for (ProjectBudTotalYearLineVO yearLine : yearLines) {
						if (yearLine.getAcctOid().getOid().equals(lineVo.getAcctOid().getOid())) {
							handlers.append(
									"\"" + yearLine.getYear() + "\":\""
											+ (yearLine.getAmount() == null ? BigDecimal.ZERO : df
													.format(yearLine.getAmount())) + "\",").toString();
							yearAmountSum = yearAmountSum.add(yearLine.getAmount() == null ? BigDecimal.ZERO
									: yearLine.getAmount());
						}
					}
				}
				BigDecimal finaleCost = lineVo.getTotalTarget();
				handlers.append("\"totalTarget\":\"").append(
						finaleCost == null ? BigDecimal.ZERO : df.format(finaleCost)).append("\",");
				handlers.append("\"balance\":\"").append(
						finaleCost == null ? BigDecimal.ZERO : df.format(finaleCost
								.subtract(yearAmountSum))).append("\",");
				handlers
						.append("\"acctName\":\"")
						.append(line.getAcctOid().getName() == null ? "" : StringUtils.string2Json(line.getAcctOid().getName()));
				// The children key is written without quotes, matching the open nodes the callers
				// write.
				handlers.append("\",children:[");
				if (line.getAcctOid().isLeaf() == false) {
					parseChileNode(handlers, lines, yearLines, line.getAcctOid().getStruId());
					handlers.deleteCharAt(handlers.length() - 1);
				}
				handlers.append("]},");
			}
		}
	}

	/**
	 * 根据项目和部门取得关联科目
	 * 
	 * @param projectId
	 * @param deptId
	 * @throws BfpException
	 */
	private List<ProjectAccountLineVO> getAccountListByDept(String projectId, String deptId)
			throws BfpException {
		// Calls findProjectAccountLineByDeptID with the project and department oids. The result is
		// cached in the activity context under "ProjectAccountLineVO_<project>_<dept>", the key
		// changeYearColumns reads before calling here.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(projectId);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(deptId);
		param.setParamType(String.class);
		paramList.add(param);
		List<ProjectAccountLineVO> deptAccountList = (List<ProjectAccountLineVO>) InvokeCtrlService(
				"findProjectAccountLineByDeptID", paramList);
		this.getBfpActivityContext().put(
				"ProjectAccountLineVO_" + projectId + "_" + deptId, deptAccountList);
		return deptAccountList;
	}

	private void parseLineHtml(StringBuffer handlers, List<ProjectAccountLineVO> cmpLines,
			List<ProjectBudTotalSetLineVO> setLines, List<ProjectBudTotalYearLineVO> yearLines,
			String dutyDept, String project, String struId, String parentOid) throws BfpException {
		// Sorts the account lines by struId in place, generates set lines from the root level
		// down, then writes one open node per root account with its descendants nested. The final
		// trailing comma is removed only when set lines were generated.
		cmpLines = sortTreeDatas(cmpLines, new Comparator() {
			public int compare(Object arg1, Object arg2) {
				return ((ProjectAccountLineVO) arg1).getStruId().compareTo(
						((ProjectAccountLineVO) arg2).getStruId());
			}
		});
		// genernatorLineData does not add to yearLines, and initTreeList passes an empty list, so
		// a freshly generated tree shows no year amounts.
		genernatorLineData(cmpLines, setLines, yearLines, dutyDept, project, struId, parentOid);
		if (setLines != null && setLines.size() > 0) {
			for (ProjectBudTotalSetLineVO lineVo : setLines) {
				if (lineVo.getAcctOid().getStruId().length() == 4) {
					handlers.append(parseTreeToOpenNode(lineVo, yearLines));
					handlers.append(",children:[");
					if (lineVo.getAcctOid().isLeaf() == false) {
						parseChileNode(handlers, setLines, yearLines, lineVo.getAcctOid().getStruId());
						handlers.deleteCharAt(handlers.length() - 1);
					}
					handlers.append("]},");
				}
			}
			handlers.deleteCharAt(handlers.length() - 1);
		}
	}

	/**
	 * Follows the same recursive walk as getTreeData but starts from account lines. Each direct
	 * child of struid becomes a new set line with a fresh oid and oprStatus 1. A leaf's target is
	 * its final cost from getFinaleCost, and a parent's target is the sum of its children's.
	 * Returns the total for the requested level; status and balance are left unset.
	 */
	protected BigDecimal genernatorLineData(Collection<ProjectAccountLineVO> cmpLines, List setLines,
			List yearLines, String dutyDept, String project, String struid, String parentOid)
			throws BfpException {
		BigDecimal total = new BigDecimal(0);
		if (cmpLines != null && cmpLines.size() > 0) {
			for (ProjectAccountLineVO treeVO : cmpLines) {
				if (treeVO.getStruId().length() - 4 == struid.length()
						&& treeVO.getStruId().substring(0, struid.length()).equals(struid)) {
					ProjectBudTotalSetLineVO line = new ProjectBudTotalSetLineVO();
					line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					line.setMClass(this.getDetailMClass());
					line.setOprStatus((short) 1);
					line.setAcctOid(treeVO);
					line.setAcctCode(treeVO.getCode());
					line.setAcctName(treeVO.getName());
					line.setParentId(parentOid);
					line.setStruId(treeVO.getStruId());
					setLines.add(line);
					if (treeVO.isLeaf()) {
						line.setTotalTarget(getFinaleCost(treeVO));
					} else {
						BigDecimal _total = genernatorLineData(cmpLines, setLines, yearLines, dutyDept,
								project, treeVO.getStruId(), line.getOid());
						line.setTotalTarget(_total);
					}
					total = total.add(line.getTotalTarget() == null ? BigDecimal.ZERO
							: line.getTotalTarget());
				}
			}
			return total;
		}
		return total;
	}

	/**
	 * 取得数据库联接
	 * 
	 * @return
	 * @throws BfpException
	 */
	protected Connection getConnection() throws BfpException {
		// Every generated line oid goes through here. The connection is looked up in
		// ServiceContext by login number, so an empty login is rejected first.
		if (this.getLoginNo() == null || this.getLoginNo().length() == 0)
			throw new IllegalArgumentException("the login number must not be null!");
		return ServiceContext._singleton().getConnection(this.getLoginNo());
	}

	/**
	 * 改变年度 <br>
	 * 设定当前年度,添加属性years<br>
	 * opr为addYear时为关联科目生成新年度的行,否则删除最后一个年度的行
	 * 
	 */
	public void changeYearColumns() throws BfpException {
		// Keeps the shown year columns as the range from beginYear up to, but not including,
		// currentYear, and stores both ends in the activity context. A changed beginYear parameter
		// moves both ends to that year. currentYear is then pushed past any year line that is not
		// marked 3 and is at or beyond it. For example, with beginYear B and live lines for B and
		// B+1, currentYear becomes B+2 and years is "B,B+1"; addYear then adds lines for B+2.
		String opr = getParameter("opr");
		String beginYearStr = this.getParameter("beginYear");
		ProjectBudTotalSetVO projectBudTotalSetVO = getValueObject();
		int beginYear = projectBudTotalSetVO.getBeginYear();
		// Without a stored cursor, currentYear starts at 0 and is raised to beginYear just below.
		int currentYear = (Integer) (this.getBfpActivityContext().get("currentYear") == null ? 0
				: this.getBfpActivityContext().get("currentYear"));
		if (beginYearStr != null && !"".equals(beginYearStr)
				&& Integer.parseInt(beginYearStr) != beginYear) {
			beginYear = Integer.parseInt(beginYearStr);
			projectBudTotalSetVO.setBeginYear(beginYear);
			currentYear = Integer.parseInt(beginYearStr);
		}
		if (currentYear <= beginYear) {
			currentYear = beginYear;
		}
		ProjectBudTotalSetVO vo = getValueObject();
		Collection<ProjectBudTotalYearLineVO> yearLines = vo.getProjectBudTotalYearLine();
		if (yearLines != null && !yearLines.isEmpty()) {
			for (ProjectBudTotalYearLineVO yearLineObj : yearLines) {
				if (yearLineObj.getYear() >= currentYear && yearLineObj.getOprStatus() != 3) {
					currentYear = yearLineObj.getYear() + 1;
				}
			}
		}
		if (opr != null && !"".equals(opr)) {
			if ("addYear".equals(opr)) {
				// 根据项目和部门得到关联科目
				List<ProjectAccountLineVO> cmpVOs = (List<ProjectAccountLineVO>) this
						.getBfpActivityContext().get(
								"ProjectAccountLineVO_" + vo.getProject().getOid() + "_"
										+ vo.getDutyDept().getOid());
				// Reuses the account list cached for this project and department, and fetches it
				// when absent or empty.
				if (cmpVOs == null || cmpVOs.isEmpty()) {
					cmpVOs = getAccountListByDept(vo.getProject().getOid(), vo.getDutyDept().getOid());
				}
				if (cmpVOs != null && cmpVOs.size() > 0) {
					// Each account gets a year line for currentYear, and the range then widens by
					// one.
					Collection<ProjectBudTotalYearLineVO> newYearList = genernatorYearLineData(cmpVOs,
							currentYear);
					if (vo.getProjectBudTotalYearLine() == null) {
						vo.setProjectBudTotalYearLine(newYearList);
					} else {
						vo.getProjectBudTotalYearLine().addAll(newYearList);
					}
				}
				currentYear++;
			} else {
				// Any opr other than addYear steps back to the last shown year and removes its
				// lines.
				currentYear--;
				Collection<ProjectBudTotalYearLineVO> yearLists = vo.getProjectBudTotalYearLine();
				if (yearLists != null && !yearLists.isEmpty()) {
					removeYearLine(yearLists, currentYear);
				}
			}
		}
		this.getBfpActivityContext().put("currentYear", currentYear);
		this.getBfpActivityContext().put("beginYear", beginYear);
		StringBuffer years = new StringBuffer();
		// years lists beginYear through currentYear minus one, separated by commas; it stays empty
		// when both ends are equal.
		for (int i = beginYear; i < currentYear; i++) {
			years = years.append(i).append(",");
		}
		if (currentYear > beginYear) {
			years = years.deleteCharAt(years.toString().length() - 1);
		}
		this.addInitData("years", years);
	}

	/**
	 * 删除yearlines
	 * 
	 * @param yearLists
	 * @param currentYear
	 */
	private void removeYearLine(Collection<ProjectBudTotalYearLineVO> yearLists, int currentYear) {
		// Lines of that year with oprStatus 1 are removed from the collection; the others stay and
		// get oprStatus 3.
		Iterator<ProjectBudTotalYearLineVO> iterator = yearLists.iterator();
		while (iterator.hasNext()) {
			ProjectBudTotalYearLineVO yearLineObj = iterator.next();
			if (yearLineObj.getYear() == currentYear) {
				if (yearLineObj.getOprStatus() == 1) {
					iterator.remove();
				} else {
					yearLineObj.setOprStatus((short) 3);
				}
			}
		}
	}

	/**
	 * 
	 * <p>
	 * Description: 生成年度累计行VO
	 * </p>
	 * 
	 * @param cmpLines
	 * @param currentYear
	 * @return
	 * @throws BfpException
	 */
	protected Collection genernatorYearLineData(Collection<ProjectAccountLineVO> cmpLines,
			int currentYear) throws BfpException {
		// Creates one year line per account line, each with a fresh oid, the given year, oprStatus
		// 1, status 3 and no amount, parented on the current voucher. A null or empty input yields
		// an empty set.
		Set addyearLines = new HashSet();
		if (cmpLines != null && cmpLines.size() > 0) {
			for (ProjectAccountLineVO treeVO : cmpLines) {
				ProjectBudTotalYearLineVO line = new ProjectBudTotalYearLineVO();
				line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
				line.setAcctOid(treeVO);
				line.setParent(this.getValueObject());
				line.setYear(currentYear);
				line.setOprStatus((short) 1);
				line.setStatus((short) 3);
				addyearLines.add(line);
			}
			return addyearLines;
		}
		return addyearLines;
	}

	/**
	 * 检查该field是否可以编辑
	 * 
	 * @throws BfpException
	 */
	public void checkIsEdit() throws BfpException {
		// Writes true only when the column is totalTarget and some set line for the given account
		// has an account classification whose fund flow is neither 2 nor 4. Any other column or a
		// missing parameter writes false.
		boolean ret = false;
		String colIndex = getParameter("colIndex");
		String acctOid = getParameter("acctOid");
		ProjectBudTotalSetVO setVO = getValueObject();
		if (acctOid != null && !acctOid.equals("") && colIndex != null && "totalTarget".equals(colIndex)) {
			Collection<ProjectBudTotalSetLineVO> c = setVO.getProjectBudTotalSetLine();
			for (Iterator iter = c.iterator(); iter.hasNext();) {
				ProjectBudTotalSetLineVO p = (ProjectBudTotalSetLineVO) iter.next();
				if (p.getAcctOid().getOid().equals(acctOid)
						&& p.getAcctOid().getAccountClassify().getFundFlow() != 2
						&& p.getAcctOid().getAccountClassify().getFundFlow() != 4) {
					ret = true;
					break;
				}
			}
		}
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			PrintWriter w = rep.getWriter();
			w.println(ret);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 根据变化过的数据，更新单据
	 * 
	 * @throws BfpException
	 * 
	 */
	@SuppressWarnings("unchecked")
	public void updateData() throws BfpException {
		// ids and budgetDatas are parallel comma-separated lists: the i-th value belongs to the
		// set line with the i-th oid. budgetYear 0 means the values are total targets; any other
		// year updates that year's amount on year lines of the same account. Empty values count as
		// 0.
		String[] ids = getParameter("ids").split(",");
		String[] budgetDatas = getParameter("budgetDatas").split(",");
		int budgetYear = Integer.parseInt(getParameter("budgetYear"));
		ProjectBudTotalSetVO setVO = getValueObject();
		Collection<ProjectBudTotalSetLineVO> setLines = setVO.getProjectBudTotalSetLine();
		// Account oids are kept by position because year lines are matched by account, not by
		// set-line oid.
		String[] AcctOid = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			for (ProjectBudTotalSetLineVO setLine : setLines) {
				if (ids[i].equals(setLine.getOid())) {
					AcctOid[i] = setLine.getAcctOid().getOid();
					if (budgetYear == 0) {
						setLine.setTotalTarget(new BigDecimal(budgetDatas[i].equals("") ? "0"
								: budgetDatas[i]));
					}
				}
			}
		}
		if (budgetYear != 0) {
			// 按年度修改
			Collection<ProjectBudTotalYearLineVO> yearLines = setVO.getProjectBudTotalYearLine();
			if (yearLines != null && !yearLines.isEmpty()) {
				// The sorted copy holds the same year-line objects as the voucher, so amounts set
				// through it change the voucher's lines.
				yearLines = sortTreeDatas(new ArrayList(yearLines), new Comparator() {
					public int compare(Object arg1, Object arg2) {
						return ((ProjectBudTotalYearLineVO) arg1).getYear()
								- ((ProjectBudTotalYearLineVO) arg2).getYear();
					}
				});
				for (int i = 0; i < ids.length; i++) {
					for (ProjectBudTotalYearLineVO line : yearLines) {
						if (line.getAcctOid().getOid().equals(AcctOid[i])
								&& line.getYear() == budgetYear) {
							line.setAmount(new BigDecimal(budgetDatas[i].equals("") ? "0"
									: budgetDatas[i]));
						}
					}
				}
			}
		}
		// The updated voucher goes back to the page as oprValueObject.
		this.addInitData("oprValueObject", setVO);
		this.enrollOprValueObject(setVO);
	}

	@Override
	protected void initProjectData() throws BfpException {
		super.initProjectData();
	}

	/**
	 * Discards the current lines, where new ones are removed and stored ones marked 3, and then
	 * sets the year-line collection to null. The collect flag is recomputed for the voucher's
	 * project before the superclass handles the change.
	 */
	public void changeProject() throws BfpException {
		clearLines(this.getValueObject());
		ProjectBudTotalSetVO vo = getValueObject();
		vo.setProjectBudTotalYearLine(null);
		IProjectVO project = getValueObject().getProject();
		addInitData("isCollect", checkProBudTotalIsCollection(project));
		super.changeProject();
	}

	/**
	 * Clears the lines for a new department the same way changeProject does and answers "true" as
	 * a UI event.
	 */
	public void changeDepart() {
		this.setUiEvent(true);
		clearLines(this.getValueObject());
		ProjectBudTotalSetVO vo = getValueObject();
		vo.setProjectBudTotalYearLine(null);
		this.addInitData("returnValue", "true");
	}

	/**
	 * Walks every detail collection of a header VO, recursing into each detail first. Details with
	 * oprStatus 1 are removed from their collection and all others are marked 3. The year cursor
	 * is forgotten as well. Any exception is printed and swallowed, which can leave the clearing
	 * partly done.
	 */
	private void clearLines(IBfpValueObject bfpValueObject) {
		try {
			if (bfpValueObject instanceof IHdVO) {
				if (bfpValueObject != null) {
					Map lines = ((IHdVO) bfpValueObject).getAllDetail();
					if (lines != null) {
						Iterator it = lines.entrySet().iterator();
						while (it.hasNext()) {
							Map.Entry entry = (Map.Entry) it.next();
							Collection line = (Collection) entry.getValue();
							if (line != null) {
								Iterator iter = line.iterator();
								while (iter.hasNext()) {
									IDetailValueObject valueObject = (IDetailValueObject) iter.next();
									// The recursive call changes something only when the detail is
									// itself an IHdVO.
									clearLines(valueObject);
									if (valueObject.getOprStatus() != 1
											&& valueObject.getOprStatus() != 1) {
										valueObject.setOprStatus((short) 3);
									} else {
										iter.remove();
									}
								}
							}
						}
					}
					this.getBfpActivityContext().remove("currentYear");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Limits search results to rows with versionNum 10 and status 3 through customWhere, which
	 * execAction clears again for query actions.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		String condition = " and ProjectBudTotalSetVO.versionNum = 10 and ProjectBudTotalSetVO.status=3";
		this.getBfpActivityContext().put("customWhere", condition);
		return super.find(queryScheme);
	}

	/**
	 * 取得参数内的年度来生成Column信息
	 * 
	 * @throws BfpException
	 */
	public void getColumn() throws BfpException {
		// Writes the grid column model. It starts with fixed columns: row number, hidden oid,
		// account oid and struId, visible code and name, an editable total target and balance. It
		// then adds one editable, right-aligned column per year in the years parameter, whose
		// dataIndex matches the year property names written into tree nodes.
		String yearsStr = this.getParameter("years");
		String[] years = yearsStr.split(",");
		StringBuffer columnJson = new StringBuffer();
		columnJson.append("");
		columnJson = columnJson.append("{\"columns\":[");
		columnJson = columnJson
				.append("{\"header\":\"\",\"width\":\"40\",\"dataIndex\":\"index\",\"enableMove\":false,\"renderer\":\"function(v, r, c, rowIndex){return rowIndex+1;}\"},");
		columnJson = columnJson
				.append("{\"header\":\"OID\",\"dataIndex\":\"oid\",\"width\":\"100\",\"visible\":false},");
		columnJson = columnJson
				.append("{\"header\":\"科目ID\",\"dataIndex\":\"acctOid\",\"width\":\"120\",\"visible\":false},");
		columnJson = columnJson
				.append("{\"header\":\"struId\",\"dataIndex\":\"struId\",\"width\":\"120\",\"visible\":false},");
		columnJson = columnJson
				.append("{\"header\":\"科目编码\",\"dataIndex\":\"acctCode\",\"id\":\"acctCode\",\"width\":\"150\",\"visible\":true},");
		columnJson = columnJson
				.append("{\"header\":\"科目名称\",\"dataIndex\":\"acctName\",\"width\":\"120\",\"visible\":true},");
		columnJson = columnJson
				.append("{\"header\":\"总目标\",\"dataIndex\":\"totalTarget\",\"width\":\"100\",\"editor\":{\"type\":\"text\"},\"visible\":true,\"align\":\"right\"},");
		columnJson = columnJson
				.append("{\"header\":\"差额\",\"dataIndex\":\"balance\",\"width\":\"100\",\"visible\":true,\"align\":\"right\"}");
		// An empty years parameter adds no year columns; splitting it would give a single empty
		// name.
		if (!yearsStr.equals("")) {
			for (String rawYear : years) {
				// Each year is escaped before it goes inside JSON strings, because it comes
				// straight from the request.
				String year = BudgetAccountMain.escapeJson(rawYear);
				columnJson = columnJson.append(",{\"dataIndex\":\"" + year + "\",\"header\":\"" + year
						+ "\",\"width\":\"100\",\"editor\":{\"type\":\"text\"},"
						+ "\"visible\":true,\"align\":\"right\"}");
			}
		}
		columnJson = columnJson.append("]}");
		// 写输出流
		try {
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			PrintWriter w = rep.getWriter();
			w.println(columnJson.toString());
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 调用checkProBudTotalIsCollection服务检测该项目的总预算
	 * 
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	private boolean checkProBudTotalIsCollection(IProjectVO project) throws BfpException {
		// Asks the checkProBudTotalIsCollection service about the project and unboxes the Boolean
		// it returns.
		List paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(IProjectVO.class);
		paramList.add(param);
		return (Boolean) InvokeCtrlService("checkProBudTotalIsCollection", paramList);
	}

	// 检测该项目总预算是否已经设定了全部年预算【结束年预算】
	public void checkProBudTotalIsSetYearBud() throws BfpException {
		// The stored cursor is one past the last shown year, so decrementing it gives the last
		// year column. With no stored cursor the service receives -1. The service's Boolean goes
		// back to the page as returnValue.
		this.setUiEvent(true);
		ProjectBudTotalSetVO projectBudTotalSetVO = getValueObject();
		int currentYear = (Integer) (this.getBfpActivityContext().get("currentYear") == null ? 0
				: this.getBfpActivityContext().get("currentYear"));
		currentYear--;
		List paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(projectBudTotalSetVO);
		param.setParamType(ProjectBudTotalSetVO.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(currentYear);
		param.setParamType(int.class);
		paramList.add(param);
		Boolean result = (Boolean) InvokeCtrlService("checkProBudTotalIsSetYearBud", paramList);
		this.addInitData("returnValue", result);
	}

	/**
	 * 导出excel
	 * 
	 * @throws BfpException
	 */
	public void exportToExcelFile() throws BfpException {
		// Exports the tree that initTreeList rebuilt, read from the activity context by voucher
		// id, to an .xls file under the configured transfer directory, and returns the file name.
		// The rows are a title, the column names, then one list per set line with a value for each
		// requested column code. Without a rebuilt tree, only the two header rows are written.
		try {
			String columns_code = this.getParameter("columns_code");
			String columns_name = this.getParameter("columns_name");
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty(
					"bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file name combines the class code and login number, so each login reuses one
			// file per class.
			File excelFile = new File(realPath + templateFilePath + File.separator + getMClass().getCode()
					+ "_" + getLoginNo() + "_data.xls");
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			List exportData = new ArrayList();
			exportData.add(getMClass().getName() + "_" + getQueryMain().getCurrentScheme().getName());
			getTableTitle(getQueryMain().getCurrentScheme());
			String[] titles = null;
			if (columns_name != null && !"".equals(columns_name)) {
				titles = columns_name.split(",");
			}
			String[] titles_code = null;
			if (columns_code != null && !"".equals(columns_code)) {
				titles_code = columns_code.split(",");
			}
			exportData.add(titles);

			// 导出数据
			List<ProjectBudTotalSetLineVO> queryData = (List<ProjectBudTotalSetLineVO>) this
					.getBfpActivityContext()
					.get(this.getValueObject().getVoucherID() + "projectBudTotalSetLine");
			Collection<ProjectBudTotalYearLineVO> queryYearData = (Collection<ProjectBudTotalYearLineVO>) this
					.getBfpActivityContext().get(
							this.getValueObject().getVoucherID() + "projectBudTotalYearLine");
			if (queryData != null && queryData.size() > 0) {
				for (int i = 0; i < queryData.size(); i++) {
					IBfpValueObject bfpValueObject = (IBfpValueObject) queryData.get(i);
					List detailList = new ArrayList();
					if (titles_code != null && titles_code.length > 0) {
						for (int j = 0; j < titles_code.length; j++) {
							String title_code = titles_code[j];
							Object value = null;
							try {
								// The first four codes are bean properties of the set line, with
								// acctCode read through acctOid.code. Later codes are years,
								// filled from the year line of the same account whose year equals
								// the code, or left null.
								if (j <= 3) {
									if ("acctCode".equals(title_code.trim().toString())) {
										value = BfpBeanUtils.getValueByProperty(bfpValueObject, "acctOid.code");
									} else {
										value = BfpBeanUtils.getValueByProperty(bfpValueObject,
												titles_code[j]);
									}
								} else {
									String acctOid = ((ProjectBudTotalSetLineVO) bfpValueObject).getAcctOid()
											.getOid();
									if (queryYearData != null && !queryYearData.isEmpty()) {
										for (ProjectBudTotalYearLineVO yearLine : queryYearData) {
											if (acctOid.equals(yearLine.getAcctOid().getOid())) {
												String s = titles_code[j];
												new String();
												if (s.equals(String.valueOf(yearLine.getYear()))) {
													value = yearLine.getAmount();
												}
											}
										}
									}
								}
							} catch (NestedNullException e) {
								// A null inside a nested property path gives an empty cell instead
								// of failing the export.
								value = "";
							}
							if ((value == null || "".equals(value))) {
								detailList.add(value);
							} else {
								detailList.add(value);
							}
						}
					}
					exportData.add(detailList);
				}
			}
			this.exportToExcel(getQueryMain().getCurrentScheme().getName(), exportData, excelFile);
			this.addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * 修改前的判断逻辑，已生效或已作废的单据不能修改
	 * 
	 * @param bfpValueObject
	 * @throws BfpException
	 */
	protected void beforeModify(IBfpValueObject bfpValueObject) throws BfpException {
		if (bfpValueObject.getStatus() == 3) {
			throw new BfpException("已生效单据不允许修改！");
		} else if (bfpValueObject.getStatus() == 7) {
			throw new BfpException("已作废单据不允许修改！");
		} else {
			// Any other status falls through to the superclass checks.
			super.beforeModify(bfpValueObject);
		}
	}

	/**
	 * Applies the rule from removeYearLine to the detail collections named projectBudTotalSetLine
	 * and projectBudTotalYearLine: lines with oprStatus 1 are removed, and the others are marked
	 * 3. Unlike clearLines, it does not recurse or touch the year cursor.
	 */
	private void removeAllDetail(IBfpValueObject valueobject) {
		Collection<IDetailValueObject> lines = ((IHdVO) valueobject).getLine("projectBudTotalSetLine");
		Iterator iter;
		IDetailValueObject line;
		Collection<IDetailValueObject> yearLines = ((IHdVO) valueobject)
				.getLine("projectBudTotalYearLine");
		if (lines != null && lines.size() > 0) {
			iter = lines.iterator();
			while (iter.hasNext()) {
				line = (IDetailValueObject) iter.next();
				if (line.getOprStatus() == 1) {
					iter.remove();
				} else {
					line.setOprStatus((short) 3);
				}
			}
		}
		if (yearLines != null && yearLines.size() > 0) {
			iter = yearLines.iterator();
			while (iter.hasNext()) {
				line = (IDetailValueObject) iter.next();
				if (line.getOprStatus() == 1) {
					iter.remove();
				} else {
					line.setOprStatus((short) 3);
				}
			}
		}
	}
}
