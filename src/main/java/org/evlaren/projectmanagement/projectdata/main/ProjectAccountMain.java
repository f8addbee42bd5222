/*
 * Drives the screens for a project's account tree. A ProjectAccountVO header holds
 * ProjectAccountLineVO lines in its projectAccountLine collection, and each line's struId adds
 * four characters to its parent's struId. Action handlers change that in-memory tree by adding,
 * renumbering, removing and importing lines, either from the group account tree or from Excel, and
 * they mark each line's oprStatus; the lookup helpers skip lines whose oprStatus is 3. Many
 * handlers build JSON by hand and write it straight to the servlet response for client trees and
 * grids. Per-login context entries such as DataList_<component> and initialData carry state
 * between requests, so selectNode only has data after initPrompt has run. Versions are numbered
 * per project, and copy leaves a cloned snapshot that save later persists as the old version.
 */
package org.evlaren.projectmanagement.projectdata.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.util.HCommonUtil;
import com.opensymphony.webwork.ServletActionContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.basedata.vo.SubjectParamVO;
import org.evlaren.costmanagement.constant.ApportionTypeCon;
import org.evlaren.financemanagement.ag_financemanagement.main.BudgetSettingsUtil;
import org.evlaren.groupmanagement.constant.AcctCtrlGradeCon;
import org.evlaren.groupmanagement.subject.vo.AccountClassifyVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Specializes the header-plus-detail voucher main for project accounts. The detail collection it
 * works on is the one named by getDetailProperty.
 */
public class ProjectAccountMain extends PHdVoucherMain implements IProjectAccountMain {

	/**
	 * insertWay value for a new top-level line. createNewDetailValueObject and initialLine compare
	 * the request's insertWay against it.
	 */
	private static final int INSERT = 0;

	/**
	 * insertWay value for a child of the line named by the node parameter. The new line copies
	 * that parent's settings and takes the next child code.
	 */
	private static final int INSERTAPPEND = 1;

	/**
	 * insertWay value for a sibling placed after the node parameter. The new struId is generated
	 * under that node's parent.
	 */
	private static final int INSERTAFTER = 2;

	/**
	 * Name of the detail collection. The rest of the class also uses the same literal directly, so
	 * both must change together.
	 */
	public String getDetailProperty() {
		return "projectAccountLine";
	}

	/**
	 * Routes each action code. Some codes only prepare init data for a page, some set a query
	 * permission filter before delegating, and the rest fall through to the parent. Once dispatch
	 * is done, create, changeCompany and changeProject also re-filter the project list and number
	 * the version.
	 */
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("initialDetail")) {
			addInitData("property", getParameter("property"));// 参照树列属性
			// 查看时获取当前值对象
			BfpValueObject valueObject = (BfpValueObject) getValueObject();
			// showInformation sets the view flag, so a detail opened from a read-only header is
			// also shown read-only.
			Object view = valueObject.getAddInfo("view");
			if (view != null) {
				addInitData("viewStatus", true);
			}
			super.execAction(action);
		} else if (action.getCode().equals("initialAccountPrompt")) {
			addInitData("cost", getParameter("cost"));// 是否是成本控制节点
		} else if (action.getCode().equals("modifyDetail")) {
			// 获取参数对象
			ISimpleTreeVO treeVO = (ISimpleTreeVO) this.getCurrentDetailValueObject();
			// Top-level struIds are four characters long, so any longer struId belongs to a child
			// line.
			if (treeVO.getStruId().length() != 4) {
				// 非顶级节点编码不允许编辑
				enrollComponentStatus("model.oprDetailValueObject.code", true,
						true);
				// 父节点已设预算科目时不允许编辑预算科目
				ProjectAccountVO projectAccountVO = (ProjectAccountVO) this
						.getValueObject();
				// findParentNode returns the live line whose struId is exactly four characters
				// shorter and a prefix of this one.
				ProjectAccountLineVO lineVO = (ProjectAccountLineVO) findParentNode(
						projectAccountVO.getProjectAccountLine(), treeVO
								.getStruId());
				// autoGenCode copies a parent's budget items to every child, so the child's budget
				// field is locked once the parent has one.
				if (lineVO.getBudgetItems() != null) {
					addInitData("canEditBudgetItems", "false");
				}
			}
			// 集团化预算管控
			boolean budgetSet = this.enableBudgetSet();
			if (budgetSet) {
				addInitData("enableBudgetSet", "true");
			}
			super.execAction(action);
		} else if (action.getCode().equals("createDetail")) {
			 //集团化预算管控
			boolean budgetSet = this.enableBudgetSet();
			if (budgetSet) {
				addInitData("enableBudgetSet", "true");
			}
			super.execAction(action);
		} else if (action.getCode().equals("createDetail")) {
			boolean budgetSet = this.enableBudgetSet();
			if (budgetSet) {
				addInitData("enableBudgetSet", "true");
			}
			super.execAction(action);
		}else if (action.getCode().equals("importFromGroup")) {
			String param="";
			String condtion = "&condition=accountClassify.proAccount";
			String val = "&val=true";
			String oper = "&oper=1";
			// The result is &condition=accountClassify.proAccount&val=true&oper=1, a query-string
			// fragment handed to the group prompt page that limits it to project-account
			// classifications.
			param = condtion + val + oper;
			addInitData("param", param);
			addInitData("property", getParameter("property"));
			// companyOid is added only when a company is in scope; without one the page gets no
			// company filter.
			if (this.getCompany() != null) {
				addInitData("companyOid", this.getCompany().getOid());
			}
		} else if ("importPrompt".equals(action.getCode())) {
			addInitData("property", getParameter("property"));
		} else if ("viewScheme".equals(action.getCode())
				|| "queryData".equals(action.getCode())
				|| "commonQuery".equals(action.getCode())) {// 查询方案
			// Query actions switch off the default class permission and put the HQL fragment from
			// getProjectPermission under paramCustomWhere. That entry lives in the context keyed
			// by login number plus activity code.
			getBfpActivityContext().put("closeDefaultMClassPermission", true);
			getBfpMainContext().getContext(
					getLoginNo() + this.getParameter("activitycode")).put(
					"paramCustomWhere", getProjectPermission(this.getUser()));
			super.execAction(action);
		} else if ("exportToExcel".equals(action.getCode())) {
			exportToExcel();
		} else {
			super.execAction(action);
		}
		// This runs after the base action, so filterProject sees the project list and value object
		// the base created. initVersionNo then numbers the version for whichever project
		// filterProject left selected.
		if ("create".equals(action.getCode()) || "changeCompany".equals(action.getCode()) || "changeProject".equals(action.getCode())) {// 增加-过滤项目
			filterProject();
			initVersionNo();
		}
	}

    /**
     * Asks the budget settings for the current company. The detail actions use the result to show
     * the budget field, and saveDetail uses it to require budget items.
     */
    public boolean enableBudgetSet() throws BfpException {
        boolean budgetset = BudgetSettingsUtil.getInstance().enableBudgetSet(this.getCompany());
        return budgetset;
    }
	
	/**
	 * Builds an HQL fragment to append to a where clause. A user with no staff gets ' and 1<>1 ',
	 * which matches no row. Authorized project oids 'a,b' give " and ProjectAccountVO.project in
	 * ('a','b') ". An empty oid string from the permission domain also gives the match-nothing
	 * clause.
	 */
	public String getProjectPermission(UserVO user) throws BfpException {
		String where = "";
		if (user.getStaff() == null) {
			where += " and 1<>1 ";
		} else {
			IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil
					._singleton().getBean("permissionDomain");
			permissionDomain.setLoginNo(this.getLoginNo());
			String oids = permissionDomain
					.getProjectAuthorizeOidsByStaff(this.getUser().getStaff());
			if (!StringUtils.isEmpty(oids)) {
				String[] array = oids.split(",");
				String projectoids = "";
				for (int i = 0; i < array.length; i++) {
					projectoids += "'" + array[i] + "',";
				}
				// Cuts the trailing comma the loop leaves after the last quoted oid.
				projectoids = projectoids.substring(0, projectoids
						.lastIndexOf(","));
				where += " and ProjectAccountVO.project in (" + projectoids
						+ ") ";
			} else {
				where += " and 1<>1 ";
			}
		}
		return where;
	}

	/**
	 * After the base opens the line for editing, lines that mirror a group line keep their code,
	 * name and classification fixed.
	 */
	public void modifyDetail() throws BfpException {
		super.modifyDetail();
		ProjectAccountLineVO accountLine = (ProjectAccountLineVO) this
				.getDetailValueObject();
		// createAccountLine and updateNodes set isGroupAcct on every line they copy from the group
		// tree.
		if (accountLine.isIsGroupAcct()) {
			// 集团科目不允许修改编码、名称、科目分类
			enrollComponentStatus("model.oprDetailValueObject.code", true, true);
			enrollComponentStatus("model.oprDetailValueObject.name", true, true);
			enrollComponentStatus(
					"model.oprDetailValueObject.accountClassify.name", true,
					true);
		}
	}

	/**
	 * Applies the same project permission filter as the query actions in execAction, so both paths
	 * list only the accounts of authorized projects.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		getBfpActivityContext().put("closeDefaultMClassPermission", true);
		getBfpMainContext().getContext(
				getLoginNo() + this.getParameter("activitycode")).put(
				"paramCustomWhere", getProjectPermission(this.getUser()));
		return super.find(queryScheme);
	}

	/**
	 * Rebuilds the project choice list so that only projects without an account can be chosen, and
	 * keeps the header's project valid against that list. Filtering happens only when some project
	 * already has an account, the list is non-empty and the header has a project; otherwise the
	 * full list is kept. If the header's project was filtered out, the first remaining project
	 * replaces it. If nothing remains, the project is cleared.
	 */
	private void filterProject() throws BfpException {
		List projects = new ArrayList();
		List list = (List) this.findValue("model.project");
		IPDataVO pdata = (IPDataVO) this.getValueObject();
		// Each result row is itself a list whose first element is a project oid.
		List projectList = (List) this.InvokeCtrlService(
				"findProjectAccountExitsProject", new ArrayList());// 获取已存在科目的项目
		// Each Node's key is compared with every row's oid, and only nodes with no match are kept.
		if (projectList.size() > 0 && list.size() > 0&&pdata.getProject() != null) {// 移除已存在科目的项目
			for (Object obj : list) {
				Node node = (Node) obj;
				boolean repeat = false;
				for (int i = 0; i < projectList.size(); i++) {
					if (node.getKey().equals(
							(String) ((List) projectList.get(i)).get(0))) {
						repeat = true;
						break;
					}
				}
				if (!repeat) {
					projects.add(node);
				}
			}
			if (projects.size() > 0) {
				String poid = pdata.getProject() == null ? ""
						: pdata.getProject().getOid();
				if (!poid.equals("")) {
					boolean exits = false;
					for (Object obj : projects) {
						Node node = (Node) obj;
						if (node.getKey().equals(poid)) {
							exits = true;
							break;
						}
					}
					if (!exits) {// 当前项目不在可选项目中，改选第一个可选项目
						List plist = null;
						// The list holds Nodes, which carry only a key. The full ProjectVO is
						// therefore looked up in initialData under the MProperty coded project.
						Map initialData = (Map) this.getBfpActivityContext()
								.get("initialData");
						if(initialData !=null){
							for (Iterator it = initialData.entrySet().iterator(); it
							.hasNext();) {
						Map.Entry entry = (Map.Entry) it.next();
						if (entry.getKey() instanceof MProperty
								&& ((MProperty) entry.getKey()).getCode()
										.equals("project")) {
							plist = (List) entry.getValue();
							break;
						}
					}
						}
						// If initialData has no project entry, the header keeps its current
						// project even though that project is no longer offered.
						if (plist != null) {
							for (Object obj : plist) {
								ProjectVO project = (ProjectVO) obj;
								if (project.getOid().equals(
										((Node) projects.get(0)).getKey())) {
									pdata.setProject(project);
									break;
								}
							}
						}
					}
				}
			} else {
				// Every project already has an account, so no project can be chosen.
				pdata.setProject(null);
			}
		} else {
			projects.addAll(list);
		}
		// The filtered nodes replace the page's project list, and the header, possibly with a new
		// project, is registered again.
		this.addInitData("project", projects);
		this.addInitData("oprValueObject", pdata);
		this.enrollOprValueObject(pdata);
	}

	/**
	 * Maps an action code to a result name. 'none' is returned for actions that write their own
	 * response body, such as initPrompt, getPromptList and initTreeList, so no page is rendered
	 * for them. Several codes pick named prompt pages, and any other code is left to the parent.
	 */
	public String getExecActionResult(MAction action) {
		if ("getDatas".equals(action.getCode())
				|| "getPromptList".equals(action.getCode())
				|| "initSubjectPromptList".equals(action.getCode())
				|| "initialDataList".equals(action.getCode())
				|| "initTreeList".equals(action.getCode())
				|| "initialLine".equals(action.getCode())
				|| "saveDepart".equals(action.getCode())
				|| "initTreePrompt".equals(action.getCode())
				|| "initPrompt".equals(action.getCode())
				|| "initialChooseList".equals(action.getCode())
				|| "setSuperSubject".equals(action.getCode())) {
			return "none";
		} else if ("setDepartment".equals(action.getCode())) {
			return "detiailList";
		} else if ("importPrompt".equals(action.getCode())) {
			return "importPrompt";
		} else if ("importFromGroup".equals(action.getCode())) {
			return "groupPrompt";
		} else if ("initialAccountPrompt".equals(action.getCode())) {
			return "initialAccountPrompt";
		} else if ("importData".equals(action.getCode())) {
			return "subjectPrompt";
		} else if ("promptList".equals(action.getCode())) {
			return "promptList";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * Passes the prompt options on to the prompt page. mutiple and treeComp are true when present
	 * at all, whatever their value. leafOnly is true unless the parameter is present. setParam is
	 * false when absent and otherwise the raw string.
	 */
	public void promptList() {
		addInitData("activity", getParameter("activity"));
		addInitData("project", getParameter("project"));
		addInitData("component", getParameter("component"));
		addInitData("depart", getParameter("depart"));
		addInitData("mutiple", getParameter("mutiple") != null ? true : false);// 是否多选
		addInitData("leafOnly",
				getParameter("leafOnly") != null ? false : true);// 是否只选中子节点，默认是true，只能选末级
		addInitData("duDepart", getParameter("duDepart"));// 责任部门
		addInitData("subjectType", getParameter("subjectType"));// 过滤的科目类型
		addInitData("setParam",
				getParameter("setParam") == null ? false : getParameter("setParam"));// 是否根据前台参数初始化
		addInitData("treeComp", getParameter("treeComp") != null ? true : false);
		addInitData("voExpression", getParameter("voExpression"));
	}

	/**
	 * Loads one account header through the findByPrimaryKey service. It passes the value-object
	 * class code and the oid as two String parameters, in that order.
	 */
	private ProjectAccountVO getProjectAccountByOid(String oid)
			throws BfpException {// 根据主键获取项目科目对象
		ProjectAccountVO accountVO = null;
		List list = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new ProjectAccountVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		list.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		list.add(param);
		accountVO = (ProjectAccountVO) this.InvokeCtrlService(
				"findByPrimaryKey", list);
		return accountVO;
	}

	/**
	 * Picks the enabled leaf lines of the account that pass the optional filters, then returns
	 * them together with all their ancestors so the client tree stays connected. subjectType -1
	 * means no fund-flow filter. setParam=true turns on two one-shot filters taken from the
	 * per-activity context: an OGNL condition and a custom HQL where fragment.
	 */
	private Collection filterAccountByParams(ProjectAccountVO projectAccount,
			String depart, String duDepart, short subjectType)
			throws BfpException {// 根据参数过滤科目
		List subjectList = new ArrayList();
		// 获取明细对象
		Collection accounts = projectAccount.getProjectAccountLine();
		if (accounts != null && accounts.size() > 0) {
			// 是否根据前台参数初始化
			String param = getParameter("setParam");
			// Without setParam=true, the context filters are neither read nor cleared.
			if (param != null && !param.equals("")) {
				boolean setParam = Boolean.parseBoolean(param);
				if (setParam) {
					if (this.getBfpMainContext() != null
							&& this.getBfpMainContext().getContext(
									getLoginNo() + this.getParameter("activity")) != null) {
						String subjectCondtion = (String) this
								.getBfpMainContext().getContext(
										getLoginNo() + this.getParameter("activity")).get(
										"promptSubjectCondition");
						if (subjectCondtion != null) {// 根据查询条件过滤科目
							// In OGNL, #this.{? condition} keeps only the elements for which the
							// condition is true. The condition is removed from the context before
							// it is applied, so it affects one prompt only.
							try {
								this.getBfpMainContext().getContext(
										getLoginNo()
												+ this.getParameter("activity"))
										.remove("promptSubjectCondition");// 取完就清空,
								// 当前只有单次查询
								accounts = (Collection) Ognl.getValue("#this.{? "
										+ subjectCondtion + "}", accounts);
							} catch (OgnlException e) {
								e.printStackTrace();
							}
						}
					}
					// 根据自定义查询条件过滤科目
					String promptParamCustomWhere = (String) this
							.getBfpMainContext().getContext(
									getLoginNo()
											+ this.getParameter("activity")).get(
									"promptParamCustomWhere");
					// 取完就清空, 当前只有单次查询
					this.getBfpMainContext().getContext(
							getLoginNo() + this.getParameter("activity")).remove(
							"promptParamCustomWhere");
					if (!StringUtils.isEmpty(promptParamCustomWhere)) {
						// The custom fragment is appended to an HQL query that returns the oids of
						// this header's lines. The in-memory lines are then narrowed to those
						// oids.
						String hql = "select ProjectAccountLineVO.oid from ProjectAccountLineVO ProjectAccountLineVO where ProjectAccountLineVO.parent.oid=? ";
						hql += promptParamCustomWhere;
						List paramList = new ArrayList();
						paramList.add(new ServiceParam(hql, String.class));
						paramList.add(new ServiceParam(
								new Object[] { projectAccount.getOid() },
								Object[].class));
						List rs = (List) this.InvokeCtrlService("findByHQL",
								paramList);

						if (rs != null && rs.size() > 0) {
							try {
								Map context = new HashMap();
								context.put("oids", rs);
								// #oids comes from the context map passed to Ognl, so only lines
								// whose oid is among the query results are kept.
								accounts = (Collection) Ognl.getValue(
										"#this.{?#this.oid in #oids}", context,
										accounts);
							} catch (OgnlException e) {
								e.printStackTrace();
							}
						} else {
							// When the query finds nothing, there are no candidate lines left.
							accounts.clear();
						}
					}
				}
			}
			Iterator iter = accounts.iterator();
			while (iter.hasNext()) {
				ProjectAccountLineVO account = (ProjectAccountLineVO) iter
						.next();
				// Only enabled leaves are candidates; parents are added back later from the leaves
				// that remain.
				if (!account.isIsEnable() || !account.isLeaf()) {
					continue;
				}
				// A non-empty depart is not compared with anything; only the fund-flow filter
				// applies. When only duDepart is given, the line's duty department oid must equal
				// it. In every branch, a subjectType other than -1 requires an account
				// classification whose fundFlow equals it, and a line without one is skipped.
				if (!depart.equals("")) {
					if (subjectType != -1) {
						if (account.getAccountClassify() == null) {
							continue;
						} else if (account.getAccountClassify().getFundFlow() == subjectType) {
							subjectList.add(account);
						}
					} else {
						subjectList.add(account);
					}

				} else if (!duDepart.equals("")) {
					if (account.getDutyDept() == null) {
						continue;
					} else if (!account.getDutyDept().getOid().equals(duDepart)) {
						continue;
					} else {
						if (subjectType != -1) {
							if (account.getAccountClassify() == null) {
								continue;
							} else if (account.getAccountClassify()
									.getFundFlow() == subjectType) {
								subjectList.add(account);
							}
						} else {
							subjectList.add(account);
						}
					}
				} else if (subjectType != -1) {
					if (account.getAccountClassify() == null) {
						continue;
					} else if (account.getAccountClassify().getFundFlow() == subjectType) {
						subjectList.add(account);
					}
				} else {
					subjectList.add(account);
				}

			}
		}
		// 排序
		subjectList = this.sortTreeDatas(subjectList, new Comparator() {
			// Sorts by struId in descending order, because o2 is compared with o1.
			public int compare(Object o1, Object o2) {
				return ((ProjectAccountLineVO) o2).getStruId().compareTo(
						((ProjectAccountLineVO) o1).getStruId());
			}
		});
		// 根据子节点，获取父节点
		Collection cmpAccount = new HashSet();
		// getParent returns every struId prefix of a line, the line itself included. A leaf at
		// 000100020003 therefore contributes 0001, 00010002 and itself, and the HashSet drops
		// ancestors shared by several leaves. Top-level leaves are added directly.
		for (int i = 0; i < subjectList.size(); i++) {
			ProjectAccountLineVO lineVO = (ProjectAccountLineVO) subjectList
					.get(i);
			if (lineVO.getStruId().length() != 4) {
				Collection parents = this.getParent(projectAccount
						.getProjectAccountLine(), lineVO);
				if (parents != null && parents.size() > 0) {
					cmpAccount.addAll(parents);
				}
			} else {
				cmpAccount.add(lineVO);
			}
		}
		return cmpAccount;
	}

	/**
	 * Writes the account-choice tree for a project as JSON. It holds enabled top-level leaves, and
	 * branches that contain at least one enabled leaf further down. The previous
	 * DataList_<component> entry is removed first and then replaced by the new flat list of
	 * filtered lines, which selectNode later copies into initialData.
	 */
	public void initPrompt() throws BfpException {// 初始化弹出页
		StringBuffer handlers = new StringBuffer();// 所有数据
		StringBuffer treeJson = new StringBuffer();// JSON结构数据
		if (this.getBfpMainContext().getContext(
				getLoginNo() + this.getParameter("activity")) != null) {
			this.getBfpMainContext().getContext(
					getLoginNo() + this.getParameter("activity")).remove(
							"DataList_" + this.getParameter("component"));
		}
		String project = this.getParameter("project");
		String department = this.getParameter("depart"); // 部门
		String duDepart = this.getParameter("duDepart"); // 责任部门
		// An empty subjectType becomes -1, meaning no fund-flow filter. A non-numeric value makes
		// parseShort throw NumberFormatException.
		short subjectType = this.getParameter("subjectType").equals("") ? -1 : Short
				.parseShort(this.getParameter("subjectType"));
		// Always uses the project's latest account version, as returned by the
		// getProjectAccountLatestVer service.
		ProjectAccountVO gavo = this.getProjectAccountMaxVersion(project);
		if (gavo != null) {
			Collection acccounts = new HashSet();
			acccounts.addAll(this.filterAccountByParams(gavo, department,
					duDepart, subjectType));
			List datalist = new ArrayList();
			datalist.addAll(acccounts);
			// The flat list is stored only when the per-activity context exists; without it
			// selectNode has nothing to copy.
			if (this.getBfpMainContext().getContext(
					getLoginNo() + this.getParameter("activity")) != null) {
				this.getBfpMainContext().getContext(
						getLoginNo() + this.getParameter("activity")).put(
						"DataList_" + this.getParameter("component"), datalist);
			}
			if (acccounts != null && acccounts.size() > 0) {
				// An empty struId selects lines whose struId is four characters long, that is the
				// top-level lines among the filtered set.
				List<ISimpleTreeVO> childrens = findLineNextLayer(acccounts, "");
				List<ISimpleTreeVO> list = this.sortTreeDatas(childrens,
						new Comparator() {
							public int compare(Object o1, Object o2) {
								ProjectAccountLineVO vos1 = (ProjectAccountLineVO) o1;
								ProjectAccountLineVO vos2 = (ProjectAccountLineVO) o2;
								return vos1.getStruId().compareTo(
										vos2.getStruId());
							}
						});
				treeJson.append("[");
				for (ISimpleTreeVO treeVO : list) {
					if (treeVO.getMClass() == null) {
						treeVO.setMClass(this.getDetailMClass());
					}
					ProjectAccountLineVO paccount = (ProjectAccountLineVO) treeVO;
					if (!paccount.isIsEnable()) {// 启用项
						continue;
					}
					AccountClassifyVO acvo = paccount.getAccountClassify();
					int preWarnScale = paccount.getPreWarnScale();
					// A leaf becomes a complete node ending in '}},'. The comma after the last
					// node is cut once the loop ends.
					if (paccount.isLeaf()) {
						handlers.append("{\"id\":\"").append(paccount.getOid())
								.append("\",");
						String code = paccount.getCode() == null ? ""
								: paccount.getCode();
						String name = paccount.getName() == null ? ""
								: paccount.getName();
						String text = code + ":" + name;
						handlers.append("\"text\":\"").append(text).append("\",");
						handlers.append("\"attributes\":{");
						handlers.append("\"leaf\":\"").append(paccount.isLeaf())
						.append("\",");
						handlers.append("\"parent\":\"").append(
								gavo.getOid() == null ? "" : gavo.getOid())
								.append("\",");
						handlers.append("\"struId\":\"").append(
								paccount.getStruId() == null ? "" : paccount
										.getStruId()).append("\",");
						handlers.append("\"code\":\"").append(code).append(
								"\",");
						handlers.append("\"name\":\"").append(name).append(
								"\",");
						handlers.append("\"accountClassify\":\"").append(
								acvo == null ? "" : paccount
										.getAccountClassify().getOid()).append(
								"\",");
						handlers.append("\"projectSubject\":").append(
								acvo == null ? false : acvo.isProAccount())
								.append(",");
						// A code of -1 is written as an empty string for ctrlGrade, ctrlType and
						// apportionType.
						handlers.append("\"ctrlGrade\":\"").append(
								paccount.getCtrlGrade() == -1 ? "" : Short
										.valueOf(paccount.getCtrlGrade()))
								.append("\",");
						handlers.append("\"preWarnScale\":\"").append(
								preWarnScale).append("\",");
						handlers.append("\"ctrlType\":\"").append(
								paccount.getCtrlType() == -1 ? "" : Short
										.valueOf(paccount.getCtrlType()))
								.append("\",");
						handlers.append("\"isEnable\":").append(
								paccount.isIsEnable() ? 1 : 0).append(",");
						handlers.append("\"apportionType\":\"").append(
								paccount.getApportionType() == -1 ? "" : Short
										.valueOf(paccount.getApportionType()))
								.append("\",");
						// measureUnit 计量单位
						if (paccount.getUnit() != null) {
							// measureUnit packs the unit's name, code and oid into one
							// comma-separated string, with empty parts for nulls, so a unit with
							// no code gives 'name,,oid'.
							String measureUnit = (paccount.getUnit().getName() == null ? ""
									: paccount.getUnit().getName())
									+ ","
									+ (paccount.getUnit().getCode() == null ? ""
											: paccount.getUnit().getCode())
											+ ","
											+ (paccount.getUnit().getOid() == null ? ""
													: paccount.getUnit().getOid());
							handlers.append("\"measureUnit\":\"").append(
									measureUnit).append("\",");
						}
						// 税率
						if (paccount.getIncomeTax() != null) {
							String taxs = (paccount.getIncomeTax().getName() == null ? ""
									: paccount.getIncomeTax().getName())
									+ ","
									+ (paccount.getIncomeTax().getCode() == null ? ""
											: paccount.getIncomeTax().getCode())
											+ ","
											+ (paccount.getIncomeTax().getOid() == null ? ""
													: paccount.getIncomeTax()
													.getOid());
							handlers.append("\"taxs\":\"").append(taxs).append(
									"\",");
							handlers.append("\"incomeRates\":\"").append(
									paccount.getIncomeTax().getIncomeRates())
									.append("\",");
						}
						handlers.append("\"remark\":\"").append(
								paccount.getRemark() == null ? "" : paccount
										.getRemark()).append("\"}},");
					} else {
						// A branch is built in a temporary buffer and kept only if
						// parseFilterTreeHTML wrote at least one enabled leaf below it. Branches
						// with no usable leaves therefore disappear.
						List<ISimpleTreeVO> lines = findLineNextLayer(
								acccounts, paccount.getStruId());// 下一级
						if (lines != null && lines.size() > 0) {
							StringBuffer temp = new StringBuffer();
							String code = paccount.getCode() == null ? ""
									: paccount.getCode();
							String name = paccount.getName() == null ? ""
									: paccount.getName();
							String text = code + ":" + name;
							temp.append("{\"id\":\"").append(paccount.getOid())
							.append("\",");
							temp.append("\"text\":\"").append(text).append(
									"\",");
							temp.append("\"state\":\"closed\",");
							temp.append("\"attributes\":{");
							temp.append("\"leaf\":\"").append(paccount.isLeaf())
							.append("\",");
							temp.append("\"parent\":\"").append(
									gavo.getOid() == null ? "" : gavo.getOid())
									.append("\",");
							temp.append("\"struId\":\"").append(
									paccount.getStruId() == null ? "" : paccount
											.getStruId()).append("\",");
							temp.append("\"code\":\"").append(code).append(
									"\",");
							temp.append("\"name\":\"").append(name).append(
									"\",");
							temp.append("\"accountClassify\":\"").append(
									acvo == null ? "" : paccount
											.getAccountClassify().getOid())
											.append("\",");
							temp.append("\"projectSubject\":").append(
									acvo == null ? false : acvo.isProAccount())
									.append(",");
							temp.append("\"ctrlGrade\":\"").append(
									paccount.getCtrlGrade() == -1 ? "" : Short
											.valueOf(paccount.getCtrlGrade()))
											.append("\",");
							temp.append("\"preWarnScale\":\"").append(
									preWarnScale).append("\",");
							temp.append("\"ctrlType\":\"").append(
									paccount.getCtrlType() == -1 ? "" : Short
											.valueOf(paccount.getCtrlType()))
											.append("\",");
							temp.append("\"isEnable\":").append(
									paccount.isIsEnable() ? 1 : 0).append(",");
							temp.append("\"apportionType\":\"").append(
									paccount.getApportionType() == -1 ? ""
											: Short.valueOf(paccount
													.getApportionType()))
													.append("\",");
							// measureUnit 计量单位
							if (paccount.getUnit() != null) {
								String measureUnit = (paccount.getUnit()
										.getName() == null ? "" : paccount
												.getUnit().getName())
												+ ","
												+ (paccount.getUnit().getCode() == null ? ""
														: paccount.getUnit().getCode())
														+ ","
														+ (paccount.getUnit().getOid() == null ? ""
																: paccount.getUnit()
																.getOid());
								temp.append("\"measureUnit\":\"").append(
										measureUnit).append("\",");
							}
							// 税率
							if (paccount.getIncomeTax() != null
									&& paccount.isLeaf()) {
								String taxs = (paccount.getIncomeTax()
										.getName() == null ? "" : paccount
												.getIncomeTax().getName())
												+ ","
												+ (paccount.getIncomeTax().getCode() == null ? ""
														: paccount.getIncomeTax()
														.getCode())
														+ ","
														+ (paccount.getIncomeTax().getOid() == null ? ""
																: paccount.getIncomeTax()
																.getOid());
								temp.append("\"taxs\":\"").append(taxs).append(
										"\",");
								temp.append("\"incomeRates\":\"").append(
										paccount.getIncomeTax().getIncomeRates())
										.append("\",");
							}
							temp.append("\"remark\":\"").append(
									paccount.getRemark() == null ? "" : paccount
											.getRemark()).append("\"},");
							temp.append("\"children\":[");
							if (this.parseFilterTreeHTML(lines, temp, acccounts,
									paccount.getStruId())) {
								temp.append("]},");
								handlers.append(temp);
							}
						}
					}
				}
				// Removes the comma after the last top-level node. If nothing was written, the
				// output is just [].
				if (handlers.length() > 0) {
					treeJson.append(handlers.toString().substring(0,
							handlers.toString().lastIndexOf(",")));
				}
				treeJson.append("]");
			} else {
				treeJson = treeJson.append("[]");
			}
		} else {
			treeJson = treeJson.append("[]");
		}
		try {
			HttpServletResponse rep = this.getResponse();
			// Declares a GBK charset, as every JSON writer in this class does.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().write(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	private void checkNodeVisible(){
		
	}
	/**
	 * Copies the flat list that initPrompt stored under DataList_<component> into the initialData
	 * map. The map key is the MProperty whose code equals the component parameter, so that
	 * property's reference data becomes the lines offered in the prompt. Nothing happens when the
	 * context, the value object or a matching property is missing.
	 */
	public void selectNode() {
		this.setUiEvent(true);
		String voExpression = this.getParameter("voExpression");
		// With no voExpression, the operated value object is read from the context.
		voExpression = voExpression.equals("") ? "oprValueObject" : voExpression;
		IBfpValueObject valueObject = null;
		if (this.getBfpMainContext().getContext(
				getLoginNo() + this.getParameter("activity")) != null) {
			valueObject = (IBfpValueObject) this.getBfpMainContext().getContext(
					getLoginNo() + this.getParameter("activity")).get(
					voExpression);
		}
		if (valueObject == null) {
			return;
		}
		MClass mclass = valueObject.getMClass();
		if (mclass != null) {
			MProperty property = null;
			List list = mclass.getMPropertyList();
			for (int i = 0; i < list.size(); i++) {
				MProperty mproperty = (MProperty) list.get(i);
				if (mproperty != null
						&& mproperty.getCode().equals(this.getParameter("component"))) {
					property = mproperty;
					break;
				}
			}
			// An existing initialData map is updated in place and put back; a new one is created
			// only when none exists.
			if (property != null) {
				List subjectList = (List) this.getBfpMainContext().getContext(
						getLoginNo() + this.getParameter("activity")).get(
						"DataList_" + this.getParameter("component"));
				Map map = (Map) this.getBfpMainContext().getContext(
						getLoginNo() + this.getParameter("activity")).get(
						"initialData");
				if (map == null) {
					map = new HashMap();
				}
				map.put(property, subjectList);
				this.getBfpMainContext().getContext(
						getLoginNo() + this.getParameter("activity")).put(
						"initialData", map);
			}
		}
	}

	/**
	 * Writes the full line tree of one account as JSON. The account is the one named by the
	 * subject oid, or otherwise the project's latest version. subjectType, when given, filters
	 * only the top-level lines by fund flow; their children are written unfiltered by
	 * parseTreeHTML.
	 */
	public void initSubjectPromptList() throws BfpException {// 初始化弹出页
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		String project = this.getParameter("project");
		String subjectOid = this.getParameter("subject");
		String subjectType = this.getParameter("subjectType") == null ? ""
				: this.getParameter("subjectType");
		ProjectAccountVO gavo = null;
		// An empty subject oid means the latest version for the project is used.
		if (subjectOid == null || subjectOid.equals("")) {
			gavo = this.getProjectAccountNewVer(project);
		} else {
			gavo = this.getProjectAccountByOid(subjectOid);
		}
		if (gavo != null) {
			Collection lines = gavo.getProjectAccountLine();
			if (lines != null && lines.size() > 0) {
				List<ISimpleTreeVO> childrens = findLineNextLayer(lines, "");
				List<ISimpleTreeVO> list = this.sortTreeDatas(childrens,
						new Comparator() {
							public int compare(Object o1, Object o2) {
								ProjectAccountLineVO vos1 = (ProjectAccountLineVO) o1;
								ProjectAccountLineVO vos2 = (ProjectAccountLineVO) o2;
								return vos1.getStruId().compareTo(
										vos2.getStruId());
							}
						});
				if (list != null && list.size() > 0) {
					MClass accountClass = getDetailMClass("projectAccountLine");
					handlers.append("[");
					for (ISimpleTreeVO treeVO : list) {
						if (treeVO.getMClass() == null) {
							treeVO.setMClass(accountClass);
						}
						ProjectAccountLineVO projectAccount = (ProjectAccountLineVO) treeVO;
						if (!subjectType.equals("")) {
							AccountClassifyVO classify = projectAccount
									.getAccountClassify();
							// Top-level lines without an account classification are skipped when
							// subjectType is given.
							if (classify == null || classify.getFundFlow() != Short
									.parseShort(subjectType)) {
								continue;
							}
						}
						handlers.append("{\"id\":\"").append(
								projectAccount.getOid()).append("\",");
						List<ISimpleTreeVO> accounts = findLineNextLayer(lines,
								projectAccount.getStruId());
						if (accounts != null && accounts.size() > 0) {
							// Top-level nodes are labelled with the name alone, while
							// parseTreeHTML labels children as code:name.
							handlers.append("\"text\":\"").append(
									projectAccount.getName() == null ? ""
											: projectAccount.getName()).append(
											"\",");
							handlers.append("\"state\":\"closed\",");
							handlers.append("\"attributes\":{");
							handlers.append("\"parent\":\"").append(
									gavo.getOid() == null ? "" : gavo.getOid())
									.append("\",");
							handlers.append("\"struId\":\"").append(
									projectAccount.getStruId() == null ? ""
											: projectAccount.getStruId())
											.append("\",");
							handlers.append("\"code\":\"").append(
									projectAccount.getCode() == null ? ""
											: projectAccount.getCode()).append(
											"\",");
							handlers.append("\"name\":\"").append(
									projectAccount.getName() == null ? ""
											: projectAccount.getName()).append(
											"\",");
							handlers.append("\"remark\":\"").append(
									projectAccount.getRemark() == null ? ""
											: projectAccount.getRemark())
									.append("\"},");
							handlers.append("\"children\":[");
							// 递归孩子节点
							parseTreeHTML(accounts, accountClass, handlers,
									lines, projectAccount.getStruId());
							// parseTreeHTML puts commas only between siblings, so the children
							// array can be closed right away.
							handlers.append("]");
						} else {
							handlers.append("\"text\":\"").append(
									projectAccount.getName() == null ? ""
											: projectAccount.getName()).append(
											"\",");
							handlers.append("\"attributes\":{");
							handlers.append("\"parent\":\"").append(
									gavo.getOid() == null ? "" : gavo.getOid())
									.append("\",");
							handlers.append("\"struId\":\"").append(
									projectAccount.getStruId() == null ? ""
											: projectAccount.getStruId())
											.append("\",");
							handlers.append("\"code\":\"").append(
									projectAccount.getCode() == null ? ""
											: projectAccount.getCode()).append(
											"\",");
							handlers.append("\"name\":\"").append(
									projectAccount.getName() == null ? ""
											: projectAccount.getName()).append(
											"\",");
							handlers.append("\"remark\":\"").append(
									projectAccount.getRemark() == null ? ""
											: projectAccount.getRemark())
									.append("\"}");
						}
						// Each top-level node ends with '},', and the comma after the last one is
						// removed after the loop.
						handlers.append("},");
					}
					// Removes the comma after the last top-level node. If every node was filtered
					// out, only "[" remains and is closed with "]".
					int end = handlers.toString().lastIndexOf(",");
					treeJson.append(
							handlers.toString().substring(
									0,
									end < 0 ? handlers.length() : end))
											.append(
											"]");
				}
			} else {
				treeJson = treeJson.append("[]");
			}
		} else {
			treeJson = treeJson.append("[]");
		}
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().write(treeJson.toString());
			// This writer also flushes and closes the response writer after writing.
			rep.getWriter().flush();
			rep.getWriter().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the header's version from the latest saved account of its project: no account, or a
	 * versionNum of 0, gives 10, and otherwise the latest number plus one. Nothing changes when
	 * the header has no project. newVer is set to true.
	 */
	private void initVersionNo() throws BfpException {
		IPDataVO pdata = (IPDataVO) this.getValueObject();
		if (pdata.getProject() != null) {
			String project = pdata.getProject().getOid();
			ProjectAccountVO fevo = this
					.getProjectAccountMaxVersion(project);
			int version;
			if (fevo == null || fevo.getVersionNum() == 0) {
				version = 10;
			} else {
				version = fevo.getVersionNum() + 1;
			}
			String versionStr = version + "";
			// replaceAll with an empty pattern puts a dot at every position, turning 10 into
			// '.1.0.'. The substring trims the outer dots to '1.0', so the label is 'v 1.0'. A
			// latest version of 13 gives 14 and 'v 1.4'.
			versionStr = versionStr.replaceAll("", ".");
			versionStr = versionStr.substring(1, versionStr.length() - 1);
			versionStr = "v " + versionStr;
			ProjectAccountVO gavo = (ProjectAccountVO) this.getValueObject();
			gavo.setVersionNum(version);
			gavo.setVersion(versionStr);
			gavo.setNewVer(true);//设定新版本标识
		}
	}

	/**
	 * Latest account version for the project, taken from the getProjectAccountLatestVer service.
	 * getProjectAccountMaxVersion calls the same service.
	 */
	private ProjectAccountVO getProjectAccountNewVer(String project)
			throws BfpException {
		List list = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		list.add(param);
		ProjectAccountVO gavo = (ProjectAccountVO) this.InvokeCtrlService(
				"getProjectAccountLatestVer", list);
		return gavo;
	}

	/**
	 * Latest version of the group account tree that belongs to the company's group. Returns null
	 * when no group company is found.
	 */
	private GroupAccountVO getGroupAccountNewVer(CompanyVO company)
			throws BfpException {
		GroupAccountVO gavo = null;
		CompanyVO group = getGroupCompany(company);// 获取集团公司.
		if (group != null) {
			List list = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(group.getOid());
			param.setParamType(String.class);
			list.add(param);
			gavo = (GroupAccountVO) this.InvokeCtrlService(
					"getGroupAccountLatestVer", list);
		}
		return gavo;
	}

	/**
	 * Returns the company itself when it is a group. Otherwise it walks the struId prefixes from
	 * the nearest ancestor upward and returns the first group it finds. For 000100020003 it checks
	 * 00010002, then 0001, then the empty prefix. A top-level company that is not a group, or an
	 * empty findAll result, gives null.
	 */
	private CompanyVO getGroupCompany(CompanyVO company) throws BfpException {
		if (company.isGroup()) {
			return company;
		}
		CompanyVO cvo = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new CompanyVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		List<CompanyVO> companyList = (List<CompanyVO>) this.InvokeCtrlService(
				"findAll", paramList);
		if (companyList != null && companyList.size() > 0) {
			List list = new ArrayList();
			String struId = company.getStruId();
			// A top-level company has no ancestors, so there is nothing to search.
			if (struId.length() != 4) {// 不是顶级节点
				int len = struId.length() / 4;
				for (int i = len; i > 0; i--) {
					String tempStruid = struId.substring(0, (i - 1) * 4);
					CompanyVO companyvo = getCompanyByStruId(companyList,
							tempStruid);
					if (companyvo != null && companyvo.isGroup()) {// 如果是集团,则直接返回
						cvo = companyvo;
						break;
					} else {
						continue;
					}
				}
			}
		}
		return cvo;
	}

	/**
	 * Linear search by exact struId. The first match wins, and the result is null when there is no
	 * match or the list is empty.
	 */
	private CompanyVO getCompanyByStruId(List<CompanyVO> list, String struId) {
		CompanyVO comVO = null;
		if (list != null && list.size() > 0) {
			for (CompanyVO company : list) {
				if (company.getStruId().equals(struId)) {
					comVO = company;
					break;
				}
			}
		}
		return comVO;
	}

	/**
	 * Same service as getProjectAccountNewVer. Version numbering, copy and the prompt trees all
	 * read the latest account through it.
	 */
	private ProjectAccountVO getProjectAccountMaxVersion(String project)
			throws BfpException {
		List list = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project);
		param.setParamType(String.class);
		list.add(param);
		ProjectAccountVO gavo = (ProjectAccountVO) this.InvokeCtrlService(
				"getProjectAccountLatestVer", list);
		return gavo;
	}

	/**
	 * Empties the current detail collection. A new header (oprStatus 1) drops all its lines.
	 * Otherwise new lines are removed outright and saved lines are marked 3; they stay in the
	 * collection, and every lookup helper skips them.
	 */
	private void cleanLines(IHdVO hdvo) {
		if (hdvo.getOprStatus() == 1) {
			hdvo.removeAllLine(this.getCurrentProperty());
		} else {
			Collection lines = hdvo.getLine(this.getCurrentProperty());
			if (lines != null && lines.size() > 0) {
				Iterator iter = lines.iterator();
				while (iter.hasNext()) {
					IBfpValueObject detail = (IBfpValueObject) iter.next();
					if (detail.getOprStatus() == 1) {
						iter.remove();
					} else {
						detail.setOprStatus((short) 3);
					}
				}
			}
		}
	}

	/**
	 * After the base change, clears the group-account subject and the lines, since the lines carry
	 * the previous project. The header is then registered again for the page.
	 */
	public void changeProject() throws BfpException {
		super.changeProject();
		ProjectAccountVO account = (ProjectAccountVO) this.getValueObject();
		account.setSubject(null);// 清空科目
		this.cleanLines(account);
		this.addInitData("oprValueObject", account);
		this.enrollOprValueObject(account);
	}

	/**
	 * Takes the group lines the user picked and mirrors them into this account; rows is a JSON
	 * array of {id: group line oid}. The latest group account of the user's company's group
	 * becomes the subject. A new header has all its lines rebuilt, and otherwise updateNodes
	 * refreshes or adds the picked lines. Finally, any missing ancestors of the deepest referenced
	 * leaves are created from the group tree. The response body is 'true' even when no group
	 * account is found.
	 */
	public void getPromptList() throws BfpException, JSONException {
		String rows = "";
		try {
			// Re-reads the parameter's ISO-8859-1 bytes as UTF-8, which recovers UTF-8 text that
			// the container decoded as Latin-1.
			rows = new String(this.getParameter("rows").getBytes("ISO-8859-1"),"UTF-8")
			.toString();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		JSONArray jsonArray = null;
		jsonArray = new JSONArray(rows);
		if (jsonArray.length() > 0) {
			ProjectAccountVO cavo = (ProjectAccountVO) this.getValueObject();
			boolean change = false;
			// The group is looked up from the logged-in user's company, not from the header's
			// company.
			GroupAccountVO account = getGroupAccountNewVer(this.getUser().getCompany());
			if (account != null) {
				cavo.setSubject(account);
				if (cavo.getOprStatus() == 1) {// 新增
					this.cleanLines(cavo);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonJ = jsonArray.getJSONObject(i);
						String oid = jsonJ.getString("id") == null ? "" : jsonJ
								.getString("id");
						createAccountLine(account, cavo, oid, i);// 新增明细对象
					}
				} else if (change) {// 编辑
					this.cleanLines(cavo);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonJ = jsonArray.getJSONObject(i);
						String oid = jsonJ.getString("id") == null ? "" : jsonJ
								.getString("id");
						createAccountLine(account, cavo, oid, i);// 新增明细对象
					}
				} else {// 修改
					updateNodes(account, cavo, jsonArray);
				}
				// getSmallLeafNodes picks one referenced project leaf for each group line. Missing
				// ancestors of those leaves are added below, so the copied tree has no gaps.
				List leafNodes = this.getSmallLeafNodes(account
						.getGroupAccountLine(), cavo.getProjectAccountLine());
				if (leafNodes != null && leafNodes.size() > 0) {// 新增引用节点的父节点
					int count = 0;
					for (Object obj : leafNodes) {
						ProjectAccountLineVO lineVO = (ProjectAccountLineVO) obj;
						String struId = lineVO.getStruId();
						if (struId.length() > 4) {
							int length = struId.length() / 4;
							// Checks prefixes of growing length: for 000100020003 it looks up 0001
							// and 00010002. An ancestor that is already present and not deleted is
							// left alone.
							for (int i = 1; i < length; i++) {
								String parentStruId = struId.substring(0,
										i * 4);
								ProjectAccountLineVO accountLine = (ProjectAccountLineVO) this
										.findTreeByStruId(
												cavo.getProjectAccountLine(),
												parentStruId);
								if (accountLine == null) {
									count++;
									GroupAccountLineVO groupLine = (GroupAccountLineVO) findTreeByStruId(
											account.getGroupAccountLine(),
											parentStruId);
									// The index passed is jsonArray.length()+count, beyond the
									// indexes the picked rows used, so the generated oid suffixes
									// don't repeat during the same request.
									createAccountLine(account, cavo, groupLine
											.getOid(), jsonArray.length() + count);// 新增明细对象
								}
							}
						}
					}
				}
			}
			this.addInitData("oprValueObject", cavo);
			this.enrollOprValueObject(cavo);
		}
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().write("true");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates a project line that mirrors the group line with the given oid and adds it to the
	 * header. Nothing happens if that oid is not among the live group lines. The group line is
	 * kept as shareTypeID, which updateNodes and getSmallLeafNodes use to find the project line
	 * again.
	 */
	private void createAccountLine(GroupAccountVO account,
			ProjectAccountVO projectAccount, String accountId, int i)
	throws BfpException {// 新增明细对象
		// Calls the base detail factory directly, so this class's createNewDetailValueObject
		// defaults (insert position, scales of 100) are not applied.
		ProjectAccountLineVO modelLine = (ProjectAccountLineVO) super
		.createNewDetailValueObject();
		GroupAccountLineVO line = (GroupAccountLineVO) this
		.getSimpleTreeVOByOid(account.getGroupAccountLine(), accountId);
		if (line != null) {
			modelLine.setShareTypeID(line);
			modelLine.setApportionType(line.getApportionType());
			// The oid is the millisecond count with i appended as text; index 3 adds the digit 3
			// at the end.
			modelLine.setOid(String.valueOf(new Date().getTime())
					+ i);
			modelLine.setStruId(line.getStruId());
			modelLine.setCode(line.getAcctCode());
			modelLine.setName(line.getAcctName());
			modelLine.setAccountClassify(line.getAccountClassify());
			modelLine.setCtrlGrade(line.getCtrlGrade());
			modelLine.setPreWarnScale(line.getPreWarnScale());
			modelLine.setForbidScale(line.getForbidScale());
			modelLine.setBugsetForbidScale(line.getBugsetForbidScale());
			modelLine.setBugsetWarnScale(line.getBugsetWarnScale());
			modelLine.setBugsetCtrlLevel(line.isBugsetCtrlLevel());
			modelLine.setCtrlLevel(line.isCtrlLevel());
			modelLine.setIncomeTax(line.getIncomeTax());// 税率
			modelLine.setIsEnable(true);
			modelLine.setIsGroupAcct(true);
			modelLine.setBudgetItems(line.getBudgetItems());
			modelLine.setLeaf(line.isLeaf());
			modelLine.setCompany(projectAccount.getCompany());
			modelLine.setProject((ProjectVO) projectAccount.getProject());
			modelLine.setParent(projectAccount);
			projectAccount.addLine("projectAccountLine", modelLine);
		}
	}

	/**
	 * For each picked group oid, finds the live project line whose shareTypeID has that oid. A
	 * missing line is created; a found line has the group line's settings copied again and is
	 * marked 2 unless it is still new. Lines missing from the array are left as they are. Nothing
	 * is created when the header has no lines at all.
	 */
	private void updateNodes(GroupAccountVO gavo,
			ProjectAccountVO pavo, JSONArray jsonArray) throws BfpException,
			JSONException {// 修改引用的对象属性
		Collection lines = pavo.getProjectAccountLine();// 获取所有的节点对象
		if (lines != null && lines.size() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonJ = jsonArray.getJSONObject(i);
				String id = jsonJ.getString("id") == null ? "" : jsonJ
						.getString("id");
				boolean loop = true;
				ProjectAccountLineVO lineVO = null;
				Iterator<ProjectAccountLineVO> iter = lines.iterator();
				while (iter.hasNext()) {// 判断集团节点被引用
					ProjectAccountLineVO proAccount = iter.next();
					// Deleted lines don't count, so a group line whose only project copy was
					// deleted is created again.
					if (proAccount.getOprStatus() == 3) {
						continue;
					}
					if (proAccount.getShareTypeID() != null
							&& proAccount.getShareTypeID().getOid().equals(id)) {
						lineVO = proAccount;
						loop = false;
						break;
					}
				}
				if (loop) {// 增加节点
					createAccountLine(gavo, pavo, id, i);
				} else {// 更新属性
					GroupAccountLineVO line = (GroupAccountLineVO) this.getSimpleTreeVOByOid(
							gavo.getGroupAccountLine(), id);
					lineVO.setAccountClassify(line.getAccountClassify());
					lineVO.setCtrlGrade(line.getCtrlGrade());
					lineVO.setName(line.getAcctName());
					lineVO.setCode(line.getAcctCode());
					lineVO.setIncomeTax(line.getIncomeTax());// 税率
					lineVO.setPreWarnScale(line.getPreWarnScale());
					lineVO.setForbidScale(line.getForbidScale());
					lineVO.setBugsetForbidScale(line.getBugsetForbidScale());
					lineVO.setBugsetWarnScale(line.getBugsetWarnScale());
					lineVO.setBugsetCtrlLevel(line.isBugsetCtrlLevel());
					lineVO.setCtrlLevel(line.isCtrlLevel());
					lineVO.setIsEnable(true);
					lineVO.setIsGroupAcct(true);
					lineVO.setBudgetItems(line.getBudgetItems());
					lineVO.setLeaf(line.isLeaf());
					if (lineVO.getOprStatus() != 1) {
						lineVO.setOprStatus((short) 2);
					}
				}
			}
		}
	}

	/**
	 * Writes the account's lines as grid JSON {"total":n,"rows":[...]}. Rows come from
	 * parseLineHtml, with each parent followed by its subtree, and total counts every line not
	 * marked 3. Newlines, carriage returns and tabs are turned into backslash escapes before
	 * writing, because names and remarks are copied into the JSON text as they are.
	 */
	public void initTreeList() throws BfpException {// 初始化待选档案树数据
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		ProjectAccountVO gavo = (ProjectAccountVO) this.getValueObject();
		Collection gaLine = gavo.getProjectAccountLine();
		if (gaLine != null && gaLine.size() > 0) {
			MClass accountClass = getDetailMClass("projectAccountLine");
			parseLineHtml(handlers, accountClass, gaLine, "", "");
			int total = countSubjectLines(gaLine);
			// end is negative only when no row was written, which gives an empty rows array.
			int end = handlers.toString().lastIndexOf(",");
			treeJson.append("{\"total\":").append(total).append(",\"rows\":[")
					.append(
							handlers.toString().substring(0,
									end < 0 ? 0 : end))
									.append("]}");
		} else {
			treeJson = treeJson.append("{\"total\":0,\"rows\":[]}");
		}
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			String aa = treeJson.toString().replace("\n", "\\n");
			String bb = aa.toString().replace("\r", "\\r");
			String cc =bb.toString().replace("\t", "\\t");
			rep.getWriter().println(cc);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts the lines not marked 3, the same lines the lookup helpers can return.
	 */
	private int countSubjectLines(Collection lines) {// 统计总共有多少行
		int i = 0;
		if (lines != null && lines.size() > 0) {
			Iterator iter = lines.iterator();
			while (iter.hasNext()) {
				IBfpValueObject valueObject = (IBfpValueObject) iter.next();
				if (valueObject.getOprStatus() != 3) {
					i++;
				}
			}
		}
		return i;
	}

	/**
	 * Depth-first writer. It takes the live lines one level below struId and sorts them by struId;
	 * for each one it appends the row, with parentOid as its parent id, plus a comma, then
	 * recurses into that line's children. Starting from '' lists the whole tree, with each parent
	 * immediately followed by its subtree.
	 */
	private void parseLineHtml(StringBuffer handlers, MClass accountClass,
			Collection lines, String struId, String parentOid)
	throws BfpException {// 递归列表数据
		List<ISimpleTreeVO> list = findLineNextLayer(lines, struId);
		list = this.sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((ProjectAccountLineVO) o1).getStruId().compareTo(
						((ProjectAccountLineVO) o2).getStruId());
			}
		});
		if (list != null && list.size() > 0) {
			for (ISimpleTreeVO gavo : list) {
				if (gavo.getMClass() == null) {
					gavo.setMClass(accountClass);
				}
				handlers.append(this.parseTreeToOpenNode(gavo, parentOid))
				.append(",");
				// The child rows receive this line's oid as their parent id.
				parseLineHtml(handlers, accountClass, lines, gavo.getStruId(),
						gavo.getOid());
			}
		}
	}

	/**
	 * Sorts the given list in place and returns the same list; null is returned unchanged.
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if (treeDatas == null) {
			return treeDatas;
		}
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}

	/**
	 * Builds one flat grid row for a line. Codes of -1 are written as empty strings, and enum
	 * names are resolved for ctrlGrade and apportionType. Related objects such as departments and
	 * budget items are written by name, with their oids in separate fields.
	 */
	private String parseTreeToOpenNode(IBfpValueObject hbdvo, String oid)
	throws BfpException {// 构建点击节点JSON
		StringBuilder node = new StringBuilder();
		ProjectAccountLineVO gavo = (ProjectAccountLineVO) hbdvo;
		int preWarnScale = gavo.getPreWarnScale();
		AccountClassifyVO acvo = gavo.getAccountClassify();
		node.append("{\"id\":\"").append(gavo.getOid()).append("\",");
		node.append("\"code\":\"").append(
				gavo.getCode() == null ? "" : gavo.getCode()).append("\",");
		node.append("\"name\":\"").append(
				gavo.getName() == null ? "" : gavo.getName()).append("\",");
		node.append("\"incomeTax\":\"").append(
				gavo.getIncomeTax() == null ? "" : gavo.getIncomeTax())
				.append("\",");
		node.append("\"ctrlLevel\":\"").append(gavo.isCtrlLevel() ? 1 : 0)
		.append("\",");
		node.append("\"preWarnScale\":\"").append(gavo.getPreWarnScale())
		.append("\",");
		node.append("\"forbidScale\":\"").append(gavo.getForbidScale())
		.append("\",");
		node.append("\"bugsetCtrlLevel\":\"").append(
				gavo.isBugsetCtrlLevel() ? 1 : 0).append("\",");
		node.append("\"ctrlGradeName\":\"").append(
				this.getEnumString(gavo, "ctrlGrade")).append("\",");
		node.append("\"bugsetWarnScale\":\"").append(gavo.getBugsetWarnScale())
		.append("\",");
		node.append("\"bugsetForbidScale\":\"").append(
				gavo.getBugsetForbidScale()).append("\",");
		node.append("\"accountClassify\":\"").append(
				acvo == null ? "" : gavo.getAccountClassify().getOid()).append(
				"\",");
		node.append("\"accountClassifyName\":\"").append(
				acvo == null ? "" : gavo.getAccountClassify().getName())
				.append("\",");
		node.append("\"projectSubject\":").append(
				acvo == null ? false : acvo.isProAccount()).append(",");
		node.append("\"ctrlGrade\":\"").append(
				gavo.getCtrlGrade() == -1 ? "" : Short.valueOf(gavo
						.getCtrlGrade())).append("\",");
		node.append("\"ctrlGradeName\":\"").append(
				AcctCtrlGradeCon.getEnumString(gavo.getCtrlGrade())).append(
				"\",");
		node.append("\"preWarnScale\":\"").append(preWarnScale).append("\",");
		node.append("\"isEnable\":").append(gavo.isIsEnable() ? 1 : 0).append(
				",");
		node.append("\"isGroupAcct\":\"").append(
				gavo.isIsGroupAcct() ? 1 : 0).append("\",");
		node.append("\"apportionType\":\"").append(
				gavo.getApportionType() == -1 ? "" : Short.valueOf(gavo
						.getApportionType())).append("\",");
		node.append("\"apportionTypeName\":\"").append(
				ApportionTypeCon.getEnumString(gavo.getApportionType()))
				.append("\",");
		node.append("\"dutyDep\":\"").append(
				gavo.getDutyDept() == null ? "" : gavo.getDutyDept().getName())
				.append("\",");
		node.append("\"dutyDepOid\":\"").append(
				gavo.getDutyDept() == null ? "" : gavo.getDutyDept().getOid())
				.append("\",");
		node.append("\"handlerDep\":\"").append(
				gavo.getHandlerDep() == null ? "" : gavo.getHandlerDep()
						.getName()).append("\",");
		node.append("\"handlerDepOid\":\"").append(
				gavo.getHandlerDep() == null ? "" : gavo.getHandlerDep()
						.getOid()).append("\",");
		node.append("\"budgetItems\":\"").append(
				gavo.getBudgetItems() == null ? "" : gavo.getBudgetItems()
						.getName()).append("\",");			
		// A non-empty oid adds _parentId, which places this row under that parent. An empty oid
		// makes it a root row.
		if (!oid.equals("")) {
			node.append("\"remark\":\"").append(
					gavo.getRemark() == null ? "" : gavo.getRemark()).append(
			"\",");
			node.append("\"_parentId\":\"").append(oid).append("\"}");
		} else {
			node.append("\"remark\":\"").append(
					gavo.getRemark() == null ? "" : gavo.getRemark()).append(
			"\"}");
		}
		return node.toString();
	}

	/**
	 * A new header gets the logged-in user's staff as gestor.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		HdVoucherVO voucher = (HdVoucherVO) super.createNewValueObject();
		voucher.setGestor(this.getUser().getStaff());
		return voucher;
	}

	/**
	 * Replaces all lines with rows read from an uploaded Excel file. The uploaded items come from
	 * the activity context and are parsed against the detail class into a map. The
	 * getExcelDataByClassAndMap service turns that map into lines plus a message. The service's
	 * message, or on failure the exception text, is put into errLog.
	 */
	public void importDataFromExcel() {// 导入科目明细信息
		StringBuffer sb = new StringBuffer();
		try {
			// importDataFile holds the uploaded file items; an empty or missing list produces the
			// upload-failed message.
			List fileItemList = (List) this.getBfpActivityContext().get(
					"importDataFile");
			if (fileItemList != null && fileItemList.size() > 0) {
				String path = ServletActionContext.getRequest().getSession()
				.getServletContext().getRealPath("/");
				Map dataMap = TransferDataUtils._singleton().getImportData(
						this.createNewDetailValueObject().getMClass(),
						fileItemList, path + "upload");
				ServiceParam sp1 = new ServiceParam();
				ServiceParam sp2 = new ServiceParam();
				sp1.setParam(this.createNewDetailValueObject().getMClass());
				sp1.setParamType(MClass.class);
				sp2.setParam(dataMap);
				sp2.setParamType(Map.class);
				List<ServiceParam> serviceParamList = new ArrayList();
				serviceParamList.add(sp1);
				serviceParamList.add(sp2);
				Map resultMap = (Map) this.InvokeCtrlService(
						"getExcelDataByClassAndMap", serviceParamList);
				List<ProjectAccountLineVO> list = (List<ProjectAccountLineVO>) resultMap
				.get("data");
				String message = (String) resultMap.get("message");
				ProjectAccountVO ptv = (ProjectAccountVO) this.getValueObject();
				Collection col = ptv.getLine("projectAccountLine");
				if (col != null) {
					Iterator<ProjectAccountLineVO> iter = col.iterator();
					while (iter.hasNext()) {
						ProjectAccountLineVO accountLine = iter.next();
						if (accountLine.getOprStatus() == 1) {
							iter.remove();// 移除新增数据
						} else {
							accountLine.setOprStatus((short) 3);// 标记所有数据为删除状态
						}
					}
				} else {
					col = new HashSet();
				}
				int i = 0;
				for (ProjectAccountLineVO ptlv : list) {
					// Here the index is added to the millisecond count as a number, whereas
					// createAccountLine and copyLine append it as text.
					String oid = String
					.valueOf(System.currentTimeMillis() + i);
					ptlv.setOid(oid);
					ptlv.setOprStatus((short) 1);
					// oprStatus 1 marks the line as new. status is a separate field and is set to
					// 3 for every imported line.
					ptlv.setStatus((short) 3);
					ptlv.setProject((ProjectVO) ptv.getProject());
					ptlv.setCompany(ptv.getCompany());
					ptlv.setParent(ptv);
					col.add(ptlv);
					i++;
				}
				// Needed when the header had no collection, because the new set is not attached
				// until setLine is called.
				ptv.setLine("projectAccountLine", col);
				sb.append(message);
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		this.addInitData("errLog", sb == null ? "" : sb.toString());
	}

	/**
	 * Reports the template file name for download. An existing ProjectAccountLineTemplate.xls in
	 * the transfer folder is reused; otherwise TransferDataUtils generates one from the detail
	 * class and the path it returns is reported. The folder comes from bfp.transferFileHome in the
	 * bfpweb properties, relative to the web root.
	 */
	public void exportTemplateFile() throws BfpException {// 导出明细模版
		String fileName = "bfpweb";
		BfpPropertiesConfig topconfig = BfpPropertiesConfig
		._sigleton(fileName);
		String templateFilePath = topconfig
		.getConfigProperty("bfp.transferFileHome");
		String realPath = ServletActionContext.getServletContext().getRealPath(
		"/");
		String oldFilePath = realPath + templateFilePath
		+ "\\ProjectAccountLineTemplate.xls";
		File file = new File(oldFilePath);
		if (file.exists()) {
			this.addInitData("exportFilePath",
			"ProjectAccountLineTemplate.xls");
		} else {
			String filePath = TransferDataUtils._singleton()
			.exportTemplateFile(
					this.createNewDetailValueObject().getMClass(),
					realPath + templateFilePath);
			this.addInitData("exportFilePath", filePath);
		}
	}

	/**
	 * Writes the options of the detail property named by "property" as [{key: id, keyName:
	 * label}]. Options come from the activity's initial data for a relation with association kind
	 * 1, or from the enumeration literals for an enum type. Anything else produces "[]"; a
	 * failure is thrown.
	 */
	public void initialDataList() throws BfpException {// 初始化页面参照数据列表
		String key = this.getParameter("property");
		StringBuffer buffer = new StringBuffer();
		StringBuffer handler = new StringBuffer();
		IBfpValueObject vo = this.getDetailValueObject();
		if (vo != null && vo.getMClass() != null
				&& vo.getMClass().getMPropertyList() != null
				&& vo.getMClass().getMPropertyList().size() > 0) {
			try {
				MProperty property = null;

				// Finds the detail-class property whose code equals the property parameter;
				// without one the output is [].
				for (int i = 0; i < vo.getMClass().getMPropertyList().size(); i++) {
					MProperty tempProperty = vo.getMClass()
					.getMPropertyList().get(i);
					if (tempProperty.getCode().equals(key)) {
						property = tempProperty;
						break;
					}
				}
				if (property != null) {
					// initialData is keyed by MProperty objects, so the matching entry is found by
					// comparing property oids.
					if (property.getMRelation() != null
							&& property.getMRelation().getMAssociationKindCon() == 1) {
						List data = null;
						Map initialData = (Map) this.getBfpActivityContext()
						.get("initialData");
						if (initialData != null) {
							for (Iterator iter = initialData.entrySet()
							.iterator(); iter.hasNext();) {
								Map.Entry entry = (Map.Entry) iter.next();
								MProperty mproperty = (MProperty) entry
								.getKey();
								if (mproperty.getOid().equals(
										property.getOid())) {
									data = (List) entry.getValue();
									break;
								}
							}
						}
						if (data != null && data.size() > 0) {
							buffer.append("[");
							Iterator iter = (data != null && data.size() > 0) ? data
									.listIterator()
									: null;
									while (iter != null && iter.hasNext()) {
										Object o = iter.next();
										// Each option's label is read by reflection from the
										// property that the relation displays. Both value objects
										// and metadata elements are accepted.
										if (o instanceof IBfpValueObject) {
											IBfpValueObject valueObject = (IBfpValueObject) o;
											handler
											.append("{\"")
											.append(key)
											.append("\":\"")
											.append(
													valueObject
													.getOid())
													.append(
													"\",\"")
													.append(key)
													.append("Name\":\"")
													.append(
															BeanUtils
															.getProperty(
																	valueObject,
																	property
																	.getMRelation()
																	.getMProperty()
																	.getCode()))
																	.append(
													"\"},");
										} else if (o instanceof MNameElement) {
											MNameElement element = (MNameElement) o;
											handler
											.append("{\"")
											.append(key)
											.append("\":\"")
											.append(
													element
													.getOid())
													.append(
													"\",\"")
													.append(key)
													.append("Name\":\"")
													.append(
															BeanUtils
															.getProperty(
																	element,
																	property
																	.getMRelation()
																	.getMProperty()
																	.getCode()))
																	.append(
													"\"},");
										}

									}
									// Cuts the trailing comma after the last option.
									buffer
									.append(
											handler
											.toString()
											.substring(
													0,
													handler
													.toString()
													.length() - 1));
									buffer.append("]");
						}
					} else if (property.getMDataType() != null
							&& property.getMDataType().getMEnumerationType() != null) {
						List data = property.getMDataType()
						.getMEnumerationType()
						.getMEnumerationLiteralList();
						if (data != null && data.size() > 0) {
							buffer.append("[");
							Iterator iter = data.iterator();
							while (iter != null && iter.hasNext()) {
								MEnumerationLiteral literal = (MEnumerationLiteral) iter
								.next();
								handler
								.append("{\"")
								.append(key)
								.append("\":\"")
								.append(literal.getId())
								.append("\",\"")
								.append(key)
								.append("Name\":\"")
								.append(literal.getName().trim())
								.append("\"},");
							}
							buffer
							.append(
									handler
									.toString()
									.substring(
											0,
											handler.toString()
											.length() - 1));
							buffer.append("]");
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure, reflection errors included, is rethrown as BfpException, so no
				// response body is written.
				throw BfpException.get(e);
			}
		}
		if (buffer.length() == 0) {
			buffer.append("[]");
		}
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(buffer.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the line named by the oid parameter together with its subtree, unless the
	 * checkAccountRelation service reports that any of them is referenced. In a new header the
	 * lines are dropped outright; in a saved header, new lines are dropped and saved lines are
	 * marked 3. The parent then becomes a leaf if it has no live child left. returnValue is false
	 * when the line is referenced or not found.
	 */
	public void removeNode() throws BfpException {// 移除单个节点
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		IHdVO hdVO = (IHdVO) this.getValueObject();
		IDetailValueObject curVO = null;
		String struid = "";
		boolean rs = true;
		Collection lines = hdVO.getLine(this.getCurrentProperty());
		// This search also visits lines already marked 3, unlike the lookup helpers.
		Iterator it = lines == null ? null : lines.iterator();
		while (it != null && it.hasNext()) {
			IDetailValueObject object = (IDetailValueObject) it.next();
			if (object.getOid().equals(oid)) {
				curVO = object;
				break;
			}
		}
		if (curVO != null) {
			struid = ((ISimpleTreeVO) curVO).getStruId();
			// The reference check receives the line first, followed by all of its live
			// descendants.
			List<ISimpleTreeVO> list = findChilrens(lines, struid);
			list.add(0, (ISimpleTreeVO) curVO);
			if (!this.checkRelation(list)){
				removeChilds((ISimpleTreeVO) curVO);
				if (hdVO.getOprStatus() == 1) {// 新增
					if (curVO != null) {
						lines.remove(curVO);// 新增单据直接移除
						if (hdVO.getLine(this.getCurrentProperty()) != null
								&& hdVO.getLine(this.getCurrentProperty())
								.size() == 0) {
							hdVO.setLine(this.getCurrentProperty(), null);// 没有明细时清空
						}
					}
				}else{
					if(curVO.getOprStatus() == 1){
						lines.remove(curVO);
					}else{
						curVO.setOprStatus((short) 3);
					}
				}
				// Runs after the removal, so the removed line, either gone or marked 3, no longer
				// counts as a child.
				ISimpleTreeVO parent = findParentNode(lines, struid); 
				if (parent != null) {
					List parentList = this
					.findLineNextLayer(lines, parent.getStruId());
					if (parentList.size() == 0) {
						parent.setLeaf(true);
						// A saved parent is marked 2 so that its new leaf flag is stored too; new
						// parents, and parents in new headers, are saved in full anyway.
						if(hdVO.getOprStatus() != 1 && parent.getOprStatus() != 1){
							parent.setOprStatus((short) 2);
						}
					}
				}
			}else {
				rs = false;
			}
		}else {
			rs = false;
		}
		this.addInitData("returnValue", rs);
	}
	
	/**
	 * Sends the lines to the checkAccountRelation service. A true result blocks the removal in
	 * removeNode.
	 */
	private boolean checkRelation(List list)throws BfpException{
		// 检查节点是否已被引用
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(list);
		param.setParamType(List.class);
		paramList.add(param);
		boolean relation = (Boolean)this.InvokeCtrlService("checkAccountRelation", paramList);
		return relation;
	}
	
	/**
	 * Applies department choices from the rows JSON array, where each row names a line id and a
	 * departOid. isDuty 'true' sets the duty department; otherwise isEdit 'true' sets the handler
	 * department. A departOid missing from the cached department list sets null. The response body
	 * is 'true'.
	 */
	public void saveDepart() throws BfpException, JSONException {// 责任部门,制单部门
		ProjectAccountVO cavo = (ProjectAccountVO) this.getValueObject();
		Collection lines = cavo.getLine(this.getCurrentProperty());
		String rows = this.getParameter("rows");
		JSONArray jsonArray = null;
		StringBuffer handlers = new StringBuffer();
		// org.json throws JSONException when rows is missing or is not a JSON array.
		jsonArray = new JSONArray(rows);
		if (jsonArray.length() > 0) {
			handlers = new StringBuffer();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonJ = jsonArray.getJSONObject(i);
				String oid = jsonJ.getString("id");
				String departOid = jsonJ.getString("departOid");
				String parent = jsonJ.getString("parent");
				String isDuty = jsonJ.getString("isDuty");
				String isEdit = jsonJ.getString("isEdit");
				ProjectAccountLineVO capvo = (ProjectAccountLineVO) this
				.getSimpleTreeVOByOid(lines, oid);
				if (isDuty.equals("true")) {
					List list = getDepartmentList();
					DepartmentVO depart = null;
					if (list != null && list.size() > 0) {
						for (int n = 0; n < list.size(); n++) {
							IBfpValueObject valueObject = (IBfpValueObject) list
							.get(n);
							if (valueObject.getOid().equals(departOid)) {
								depart = (DepartmentVO) valueObject;
								break;
							}
						}
					}
					capvo.setDutyDept(depart);
				} else if (isEdit.equals("true")) {
					List list = getDepartmentList();
					DepartmentVO depart = null;
					if (list != null && list.size() > 0) {
						for (int n = 0; n < list.size(); n++) {
							IBfpValueObject valueObject = (IBfpValueObject) list
							.get(n);
							if (valueObject.getOid().equals(departOid)) {
								depart = (DepartmentVO) valueObject;
								break;
							}
						}
					}
					capvo.setHandlerDep(depart);
				}
				// In a saved header, a changed line is marked 2 unless it is new.
				if (cavo.getOprStatus() != 1
						&& capvo.getOprStatus() != 1) {
					capvo.setOprStatus((short) 2);
				}
			}
		}
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println("true");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes or marks every live descendant of the line, that is every struId that is longer and
	 * starts with it, using the same new-or-saved rules as removeNode.
	 */
	private void removeChilds(ISimpleTreeVO treeVO) {
		String struid = treeVO.getStruId();
		IHdVO hdVO = (IHdVO) this.getValueObject();
		Collection lines = hdVO.getLine(this.getCurrentProperty());
		List<ISimpleTreeVO> list = findChilrens(lines, struid);
		if (list != null && list.size() > 0) {
			for (ISimpleTreeVO simpleTree : list) {
				if (hdVO.getOprStatus() == 1) {
					lines.remove(simpleTree);
				} else if (simpleTree.getOprStatus() == 1) {
					lines.remove(simpleTree);
				} else {
					simpleTree.setOprStatus((short) 3);
				}
			}
		}
	}

	/**
	 * Passes the property and the duty/edit flags on to the department page, which later posts its
	 * choices to saveDepart.
	 */
	public void setDepartment() throws BfpException {// 设置部门
		this.addInitData("property",
				this.getParameterValue("property"));
		this.addInitData("isDuty", this.getParameterValue("isDuty"));
		this.addInitData("isEdit", this.getParameterValue("isEdit"));
	}

	/**
	 * Every new line starts as a leaf with ctrlGrade 1, and continue is set to false in init data.
	 * Only requests carrying isAdd go further: the warning and forbid scales default to 100, and
	 * insertWay decides where the line goes. A child insert copies the parent's settings, gets the
	 * parent's code plus the next position, and turns the parent into a non-leaf. The struId is
	 * always generated under the chosen parent.
	 */
	protected IDetailValueObject createNewDetailValueObject()
	throws BfpException {
		this.addInitData("continue", Boolean.FALSE);
		ProjectAccountLineVO account = (ProjectAccountLineVO) super
		.createNewDetailValueObject();
		account.setLeaf(true);
		account.setCtrlGrade((short) 1);// 默认控制级别
		int insertWay = 0;
		if (this.getParameter("isAdd") != null) {
			account.setBugsetWarnScale(100);
			account.setBugsetForbidScale(100);
			account.setPreWarnScale(100);
			account.setForbidScale(100);
			String node = this.getParameter("node") == null ? "" : this
					.getParameter("node");
			// insertWay is required once isAdd is present; a missing or non-numeric value makes
			// parseInt throw NumberFormatException.
			insertWay = Integer.parseInt(this.getParameter("insertWay"));
			String parentStruid = "";
			account.setIsEnable(true);
			IHdVO hdvo = (IHdVO) this.getValueObject();
			// Lines come from the collection named by the property parameter, not from
			// getCurrentProperty.
			Collection lines = hdvo.getLine(this.getParameter("property"));
			if (insertWay == INSERTAPPEND) {// 下级新增
				ProjectAccountLineVO parent = (ProjectAccountLineVO) this
				.getSimpleTreeVOByOid(lines, node);// 获取父对象
				if (parent != null) {
					int lowLevel = 2;// 默认科目下级长度
					SubjectParamVO subjectParam = this
					.findSubjectParamByCompany(this
							.getCompany());// 查找公司科目参数
					if (subjectParam != null) {
						lowLevel = subjectParam.getLowlevel();// 下级编码长度
					}
					if (parent.isLeaf()) {// 叶子节点:非叶子节点
						parent.setLeaf(false);
					}
					parentStruid = parent.getStruId();
					List<ISimpleTreeVO> list = findLineNextLayer(lines,
							parentStruid);
					account.setAccountClassify(parent.getAccountClassify());
					account.setCtrlGrade(parent.getCtrlGrade());
					account.setSubject(parent.getSubject());
					account.setHandlerDep(parent.getHandlerDep());
					account.setApportionType(parent.getApportionType());
					account.setPreWarnScale(parent.getPreWarnScale());
					account.setForbidScale(parent.getForbidScale());
					account.setBugsetForbidScale(parent
							.getBugsetForbidScale());
					account.setBugsetWarnScale(parent.getBugsetWarnScale());
					account.setDutyDept(parent.getDutyDept());
					account.setLeaf(true);
					account.setCtrlType(parent.getCtrlType());
					account.setProject(parent.getProject());
					account.setCode(genCode(lines, parent, list.size() + 1,
							lowLevel));
					parent.setLeaf(false);
				}
				this.enrollComponentStatus(
						"model.oprDetailValueObject.acctCode", true, true);
			} else if (insertWay == INSERTAFTER) {
				// For a sibling insert the struId is generated under the sibling's parent. A
				// top-level sibling has no parent, so '' is kept and a top-level struId follows.
				ISimpleTreeVO sibling = this.getSimpleTreeVOByOid(lines, node);
				ISimpleTreeVO parent = sibling == null ? null : this.findParentNode(lines, sibling.getStruId());
				if (parent != null) {
					parentStruid = parent.getStruId();
				}
			}
			// For top-level inserts parentStruid stays "", so the new line gets the next
			// top-level struId; a sibling insert takes its node's parent.
			account.setStruId(genStruId(lines, parentStruid));
		}
		return account;
	}

	/**
	 * Validates the line and collects every failure before throwing them together as one combined
	 * exception. The checks are: budget items are required when group budget control is on, a
	 * top-level code must have the company's toplevel length, every scale must be non-negative,
	 * and a warning scale must not exceed its forbid scale, for both cost and budget. After the
	 * base save, autoGenCode renumbers the codes of the saved line's subtree and the line's
	 * ancestors are marked non-leaf.
	 */
	public void saveDetail(IDetailValueObject detailValueObject)
	throws BfpException {
		ProjectAccountLineVO lineVO = (ProjectAccountLineVO) detailValueObject;
		// checkProperty throws its own combined exception before any of these checks run.
		this.checkProperty(detailValueObject);// 校验字段
		ArrayList exceptions = new ArrayList();
		boolean budgetSet = this.enableBudgetSet();// 启用集团预算管控
		if(budgetSet && lineVO.getBudgetItems() == null){
			exceptions.add(new BfpException("明细科目的对应预算科目不能为空！"));
		}
		int lowLevel = 2;// 默认科目长度
		String acctcode = "";// 编码
		SubjectParamVO subjectParam = this.findSubjectParamByCompany(this
				.getCompany());// 查询科目参数表
		// The length check covers only top-level lines, and only when the company has subject
		// parameters and the code is non-empty.
		if (lineVO.getStruId() != null && lineVO.getStruId().length() == 4) {
			if (subjectParam != null) {
				int topLevel = subjectParam.getToplevel();
				acctcode = lineVO.getCode();
				if (acctcode != null && !acctcode.equals("")) {
					if (acctcode.length() != topLevel) {
						exceptions.add(new BfpException(
								"科目一级节点编码必须为" + topLevel + "位！"));
					}
				}
			}
		}
		int forbidScale = lineVO.getForbidScale();
		int warnScale = lineVO.getPreWarnScale();
		int bugsetForbidScale = lineVO.getBugsetForbidScale();
		int bugsetWarnScale = lineVO.getBugsetWarnScale();
		if (warnScale < 0) {
			exceptions.add(new BfpException("成本预警设置警告比例不能小于0！"));
		}
		if (forbidScale < 0) {
			exceptions.add(new BfpException("成本预警设置禁止比例不能小于0！"));
		}
		if (bugsetWarnScale < 0) {
			exceptions.add(new BfpException("预算预警设置警告比例不能小于0！"));
		}
		if (bugsetForbidScale < 0) {
			exceptions.add(new BfpException("预算预警设置禁止比例不能小于0！"));
		}
		// For example, a warning scale of 120 with a forbid scale of 100 is rejected.
		if (warnScale > forbidScale) {
			exceptions.add(new BfpException("成本预警设置警告比例不能大于禁止比例！"));
		}
		if (bugsetWarnScale > bugsetForbidScale) {
			exceptions.add(new BfpException("预算预警设置警告比例不能大于禁止比例！"));
		}
		if (exceptions.size() != 0) {
			throw this.getBfpException(exceptions);
		}
		ProjectAccountVO account = (ProjectAccountVO) this.getValueObject();
		if (account.getProject() != null) {
			lineVO.setProject((ProjectVO) account.getProject());
		}
		super.saveDetail(lineVO);
		IHdVO hdvo = (IHdVO) this.getValueObject();
		Collection lines = hdvo.getLine(this.getParameter("property"));
		ISimpleTreeVO treeVO = (ISimpleTreeVO) detailValueObject;
		if (subjectParam != null) {
			lowLevel = subjectParam.getLowlevel();
		}
		// lowLevel stays at two digits per level when the company has no subject parameters.
		autoGenCode(lines, treeVO, lowLevel);
		this.updateParentLeafStatus(treeVO);// 更新父节点是否叶子节点
	}

	/**
	 * Marks every live ancestor of the line as non-leaf. An ancestor is also marked 2 when neither
	 * the header nor the ancestor is new.
	 */
	private void updateParentLeafStatus(ISimpleTreeVO treeVO) {
		ProjectAccountVO account = (ProjectAccountVO) this.getValueObject();
		Collection accountLines = account.getProjectAccountLine();
		if (accountLines != null && accountLines.size() > 0) {
			List list = getParentNodes(accountLines, treeVO);
			if (list != null && list.size() > 0) {
				for (Object obj : list) {
					ProjectAccountLineVO accountLine = (ProjectAccountLineVO) obj;
					int status = accountLine.getOprStatus();
					accountLine.setLeaf(false);
					if (account.getOprStatus() != 1 && status != 1) {
						accountLine.setOprStatus((short) 2);
					}
				}
			}
		}
	}

	/**
	 * Returns the live ancestors from the top down, without the line itself. For 000100020003, len
	 * is 2 and the prefixes 0001 and 00010002 are looked up. Top-level lines have none, and
	 * missing or deleted ancestors are skipped.
	 */
	private List getParentNodes(Collection lines, ISimpleTreeVO treeVO) {// 获取父节点
		List list = new ArrayList();
		String struId = treeVO.getStruId();
		if (struId.length() != 4) {// 不是顶级节点
			int len = struId.length() / 4 - 1;
			for (int i = 0; i < len; i++) {
				String tempStruid = struId.substring(0, (i + 1) * 4);
				ISimpleTreeVO simpleTree = getSimpleTreeVOByStruid(lines,
						tempStruid);
				if (simpleTree != null) {
					list.add(simpleTree);
				}
			}
		}
		return list;
	}

	/**
	 * Returns the first live line with exactly this struId, or null.
	 */
	private ISimpleTreeVO findTreeByStruId(Collection accountLines,
			String struId) {
		ISimpleTreeVO simpleTreeVO = null;
		if (accountLines != null && accountLines.size() > 0) {
			Iterator iter = accountLines.iterator();
			while (iter.hasNext()) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) iter.next();
				if (treeVO.getOprStatus() == 3) {
					continue;
				}
				if (treeVO.getStruId().equals(struId)) {
					simpleTreeVO = treeVO;
					break;
				}
			}
		}
		return simpleTreeVO;
	}

	/**
	 * For every live group line G (findChilrens with '' returns all of them), scans the live,
	 * leaf, group-derived project lines whose shareTypeID struId starts with G's struId. The first
	 * match is kept; a later match replaces it when the kept project line's struId is shorter than
	 * the candidate's group struId. Each G adds at most one line, and the same project leaf can
	 * appear several times.
	 */
	private List getSmallLeafNodes(Collection groupLines,// 获取每个集团顶级节点下引用的最深的叶子节点
			Collection accountLines) {
		List accountList = new ArrayList();
		List groupChilrens = this.findChilrens(groupLines, "");
		if (groupChilrens != null && groupChilrens.size() > 0) {
			for (int i = 0; i < groupChilrens.size(); i++) {
				GroupAccountLineVO lineVO = (GroupAccountLineVO) groupChilrens
				.get(i);
				ProjectAccountLineVO temp = null;
				Iterator iter = accountLines.iterator();
				while (iter.hasNext()) {
					ProjectAccountLineVO account = (ProjectAccountLineVO) iter
					.next();
					if (account.getOprStatus() == 3) {
						continue;
					}
					if (!account.isLeaf()) {
						continue;
					}
					if (!account.isIsGroupAcct()) {
						continue;
					}
					GroupAccountLineVO groupAccount = account.getShareTypeID();
					if (groupAccount != null) {
						String struid = groupAccount.getStruId();
						if (struid.startsWith(lineVO.getStruId())) {// 存在最小的集团节点
							if (temp == null) {
								temp = account;
							} else if (temp.getStruId().length() < struid
									.length()) {// 当前节点struId<正在循环的节点的struId
								temp = account;
							}
						}
					}
				}
				if (temp != null) {
					accountList.add(temp);
				}
			}
		}
		return accountList;
	}

	/**
	 * Unlike getParentNodes, includes the line's own struId: for 000100020003 it checks 0001,
	 * 00010002 and 000100020003. The result is a set, and a top-level line gives an empty one.
	 */
	private Collection getParent(Collection lines, ISimpleTreeVO treeVO) {// 获取上级父节点
		Collection list = new HashSet();
		String struId = treeVO.getStruId();
		if (struId.length() != 4) {// 不是顶级节点
			int len = struId.length() / 4;
			for (int i = 0; i < len; i++) {
				String tempStruid = struId.substring(0, (i + 1) * 4);
				ISimpleTreeVO simpleTree = getSimpleTreeVOByStruid(lines,
						tempStruid);
				if (simpleTree != null) {
					list.add(simpleTree);
				}
			}
		}
		return list;
	}

	/**
	 * Skips lines marked 3 and returns the first live line with that struId.
	 */
	private ISimpleTreeVO getSimpleTreeVOByStruid(Collection lines,
			String struid) {
		ISimpleTreeVO simpleTree = null;
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (treeVO.getOprStatus() == 3) {
					continue;
				}
				if (struid.equals(treeVO.getStruId())) {
					simpleTree = treeVO;
					break;
				}
			}
		}
		return simpleTree;
	}

	/**
	 * Writes the JSON for a line just opened in the grid. The opr parameter is required; 1 means a
	 * new line and 2 means an edit. Any other value writes an empty body.
	 */
	public void initialLine() throws BfpException {// 初始化新增或编辑明细对象
		StringBuffer json = new StringBuffer();
		ISimpleTreeVO detailValueObejct = (ISimpleTreeVO) this
		.getDetailValueObject();
		short oprStatus = Short.parseShort(this.getParameter("opr"));
		if (oprStatus == 1) {// 新增状态打开
			String node = this.getParameter("node") == null ? "" : this
					.getParameter("node");
			String nodeJson = "";
			int insertWay = Integer.parseInt(this.getParameter("insertWay"));
			if (insertWay == 1) {
				nodeJson = parseTreeToOpenNode(detailValueObejct, node);
			} else {
				nodeJson = parseTreeToOpenNode(detailValueObejct, "");
			}
			// insertWay 0 returns {total:1,rows:[row]}. insertWay 1 returns
			// {parent:"node",data:[row]}, with the row carrying _parentId. insertWay 2 returns
			// {after:"node",data:row}. The outer keys are not quoted here.
			if (insertWay == INSERT) {
				json.append("{total:").append(1).append(",rows:[").append(
						nodeJson).append("]}");
			} else if (insertWay == INSERTAPPEND) {
				json.append("{parent:").append(
						"\"" + node + "\"").append(",data:[")
						.append(nodeJson).append("]}");
			} else {
				json.append("{after:").append(
						"\"" + node + "\"").append(",data:").append(
								nodeJson).append("}");
			}
		} else if (oprStatus == 2) {// 修改状态打开
			// An edit returns the line together with its whole live subtree as an array, and the
			// line carries its parent's oid as _parentId.
			json.append("[");
			StringBuffer handlers = new StringBuffer();
			ProjectAccountVO cavo = (ProjectAccountVO) this
			.getValueObject();
			Collection lines = cavo.getProjectAccountLine();
			MClass accountClass = getDetailMClass("projectAccountLine");
			String parentOid = "";
			String struid = detailValueObejct.getStruId();
			if (detailValueObejct.getStruId().length() > 0) {
				ISimpleTreeVO parent = this.findParentNode(lines, struid);
				if (parent != null) {
					parentOid = parent.getOid();
				}
			}
			handlers.append(this
					.parseTreeToOpenNode(detailValueObejct, parentOid)).append(
					",");
			parseLineHtml(handlers, accountClass, lines,
					detailValueObejct.getStruId(), detailValueObejct.getOid());
			// handlers always holds at least the line's own row and its comma, so lastIndexOf
			// always finds one.
			json.append(handlers.toString().substring(0,
					handlers.toString().lastIndexOf(",")));
			json.append("]");
		}
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(json.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Renumbers the codes of the line's whole live subtree, starting from the line's own code.
	 * With length 2, children sorted by struId get code.01, code.02 and so on, grandchildren get
	 * code.01.01, and every descendant takes its parent's budget items. Because this runs after
	 * every saveDetail, a code typed for a child line is overwritten by its position.
	 */
	private void autoGenCode(Collection lines, ISimpleTreeVO parent, int length) {
		ProjectAccountLineVO apvo = (ProjectAccountLineVO) parent;
		String code = apvo.getCode();
		List<ISimpleTreeVO> list = findLineNextLayer(lines, apvo.getStruId());// 获取父节点的下一级节点
		list = this.sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO) o1).getStruId().compareTo(
						((ISimpleTreeVO) o2).getStruId());
			}
		});
		if (list != null && list.size() > 0) {
			int i = 0;
			for (ISimpleTreeVO treeVO : list) {
				i++;
				String currentCode = code + ".";
				if (String.valueOf(i).length() <= length) {
					for (int j = length; j > String.valueOf(i).length(); j--) {
						currentCode += "0";
					}
					currentCode += String.valueOf(i);
				}
				ProjectAccountLineVO capavo = (ProjectAccountLineVO) treeVO;
				capavo.setCode(currentCode);
				// Budget items flow down level by level, which is why modifyDetail locks the field
				// under a parent that has them.
				capavo.setBudgetItems(apvo.getBudgetItems());
				autoGenCode(lines, treeVO, length);
			}
		}
	}
	
	/**
	 * Builds the parent code, a dot, and postion left-padded with zeros to length digits: code 01,
	 * position 3 and length 2 give 01.03.
	 */
	private String genCode(Collection lines, ISimpleTreeVO parent, int postion,
			int length) {
		ProjectAccountLineVO apvo = (ProjectAccountLineVO) parent;
		String code = apvo.getCode();
		String currentCode = code + ".";
		if (String.valueOf(postion).length() <= length) {
			for (int j = length; j > String.valueOf(postion).length(); j--) {
				currentCode += "0";
			}
			currentCode += String.valueOf(postion);
		}
		return currentCode;
	}

	private int getPosition(Collection lines, ISimpleTreeVO parent,
			ISimpleTreeVO tree) {// 获取当前节点的位置
		int postion = 1;
		List<ISimpleTreeVO> list = findLineNextLayer(lines, parent.getStruId());// 获取父节点的所有下一级节点
		list = this.sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO) o1).getStruId().compareTo(
						((ISimpleTreeVO) o2).getStruId());
			}
		});
		if (list != null && list.size() > 0) {
			int i = 0;
			Iterator iterator = list.iterator();
			if (iterator.hasNext()) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) iterator.next();
				i++;
				if (treeVO.getOid().equals(tree.getOid())) {
					postion = i;
				}
			}
		}
		return postion;
	}

	/**
	 * Computes the next struId under the given parent. With no live child it returns the parent
	 * followed by 1001. Otherwise the last four characters of the highest child struId are read as
	 * a base-36 number and increased by one.
	 */
	private String genStruId(Collection lines, String struid) {// 创建最新结构ID
		ISimpleTreeVO treeVO = null;
		String currentStruID = "";
		currentStruID = struid;
		List treeList = findLineNextLayer(lines, struid);
		if (treeList.size() > 0) {
			treeList = this.sortTreeDatas(treeList,new Comparator() {
				public int compare(Object o1, Object o2) {
					return ((ISimpleTreeVO) o1).getStruId().compareTo(
							((ISimpleTreeVO) o2).getStruId());
				}
			});
			treeVO = (ISimpleTreeVO) treeList.get(treeList.size() - 1);
		}
		if (treeVO == null) {
			currentStruID += "1001";
		} else {
			String last4 = "";
			if (treeVO.getStruId().length() > 4) {
				last4 = treeVO.getStruId().substring(
						treeVO.getStruId().length() - 4,
						treeVO.getStruId().length());
			} else {
				last4 = treeVO.getStruId();
			}
			// '1001' in base 36 is 46657, so the next value is 46658, written back in base 36 as
			// '1002'. After '1009' comes '100a'. Results of 9999 or less are written as
			// zero-padded decimal instead.
			int i = Integer.parseInt(last4, 36) + 1;
			if (i > 9999) {
				currentStruID += Integer.toString(i, 36);
			} else if (i >= 0 && i <= 9) {
				currentStruID += "000" + i;
			} else if (i >= 10 && i <= 99) {
				currentStruID += "00" + i;
			} else if (i >= 100 && i <= 999) {
				currentStruID += "0" + i;
			} else if (i >= 1000 && i <= 9999) {
				currentStruID += i;
			}
		}
		return currentStruID;
	}

	/**
	 * Returns the first live line with this oid. Lines marked 3 are invisible, so a deleted line's
	 * oid gives null.
	 */
	private ISimpleTreeVO getSimpleTreeVOByOid(Collection lines, String oid) {
		ISimpleTreeVO simpleTree = null;
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (treeVO.getOprStatus() == 3) {
					continue;
				}
				if (oid.equals(treeVO.getOid())) {
					simpleTree = treeVO;
					break;
				}
			}
		}
		return simpleTree;
	}

	public String getEnumString(IBfpValueObject obj, String key)
	throws BfpException {
		return HCommonUtil.getEnumString(obj, key);
	}

	/**
	 * Finds the live line one level up, whose struId is four characters shorter and a prefix:
	 * 00010002 for 000100020003. A top-level line has no parent and gets null.
	 */
	private ISimpleTreeVO findParentNode(Collection lines, String struid) {
		ISimpleTreeVO simpleTree = null;
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (treeVO.getOprStatus() == 3) {
					continue;
				}
				if ((treeVO.getStruId().length() + 4) == struid.length()
						&& struid.substring(0, treeVO.getStruId().length())
						.equals(treeVO.getStruId())) {
					simpleTree = treeVO;
					break;
				}
			}
		}
		return simpleTree;
	}

	/**
	 * Returns all live descendants at any depth: every struId that is longer and starts with the
	 * given one. With '' it returns every live line.
	 */
	protected List findChilrens(Collection lines, String struid) {
		List<ISimpleTreeVO> list = new ArrayList();
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (treeVO.getOprStatus() == 3) {
					continue;
				}
				if (treeVO.getStruId().length() > struid.length()
						&& treeVO.getStruId().startsWith(struid)) {
					list.add(treeVO);
				}
			}
		}
		return list;
	}

	/**
	 * Returns the live lines exactly one level below: struId four characters longer with the given
	 * prefix. With '' it returns the top-level lines.
	 */
	protected List findLineNextLayer(Collection lines, String struid) {
		List<ISimpleTreeVO> list = new ArrayList();
		if (lines != null && lines.size() > 0) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (treeVO.getOprStatus() == 3) {
					continue;
				}
				if (treeVO.getStruId().length() - 4 == struid.length()
						&& treeVO.getStruId()
						.substring(0, struid.length()).equals(struid)) {
					list.add(treeVO);
				}
			}
		}
		return list;
	}

	/**
	 * 选择科目分类后验证是否项目科目
	 */
	public void checkProjectSubject() {
		this.setUiEvent(true);
		List data = null;
		boolean bool = false;// true为项目科目,false为内部科目
		// The classification options come from initialData under the property coded
		// accountClassify. returnValue is the chosen classification's proAccount flag, and false
		// when the oid is not found. It is not set at all when there are no options.
		Map initialData = (Map) this.getBfpActivityContext().get("initialData");
		if (initialData != null) {
			for (Iterator iter = initialData.entrySet().iterator(); iter
			.hasNext();) {
				Map.Entry entry = (Map.Entry) iter.next();
				MProperty mproperty = (MProperty) entry.getKey();
				if (mproperty.getCode().equals("accountClassify")) {
					data = (List) entry.getValue();
					break;
				}
			}
		}
		if (data != null) {
			String oid = this.getParameter("oid");
			for (Object obj : data) {
				AccountClassifyVO acVO = (AccountClassifyVO) obj;
				if (oid.equals(acVO.getOid())) {
					bool = acVO.isProAccount();
					break;
				}
			}
			this.addInitData("returnValue", bool);
		}
	}

	/**
	 * Linear search by oid; null when there is no match or the list is empty.
	 */
	private AccountClassifyVO getAccountClassifyByOid(List list, String oid) {
		AccountClassifyVO classify = null;
		if (list != null && list.size() > 0) {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				Object obj = iterator.next();
				AccountClassifyVO acvo = (AccountClassifyVO) obj;
				if (acvo.getOid().equals(oid)) {
					classify = acvo;
					break;
				}
			}
		}
		return classify;
	}

	/**
	 * Cached per login in the activity context under the login number plus ClassifyList. The first
	 * call loads it from the findAllExceptCompany service.
	 */
	private List getAccountClassifyList() throws BfpException {
		// 获取科目分类
		List list = new ArrayList();
		if (this.getBfpActivityContext().get(getLoginNo() + "ClassifyList") != null) {
			list = (List) this.getBfpActivityContext().get(
					getLoginNo() + "ClassifyList");
		} else {
			list = (List) this.InvokeCtrlService("findAllExceptCompany",
					new ArrayList());
			this.getBfpActivityContext().put(getLoginNo() + "ClassifyList",
					list);
		}
		return list;
	}

	/**
	 * Same caching pattern for all departments, keyed by the login number plus deparrtment.
	 * saveDepart resolves department oids against this list.
	 */
	private List getDepartmentList() throws BfpException {// 获取部门列表
		List list = new ArrayList();
		if (this.getBfpActivityContext().get(getLoginNo() + "deparrtment") != null) {
			list = (List) this.getBfpActivityContext().get(
					getLoginNo() + "deparrtment");
		} else {
			List listParam = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new DepartmentVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			listParam.add(param);
			list = (List) this.InvokeCtrlService("findAll", listParam);
			this.getBfpActivityContext().put(getLoginNo() + "deparrtment",
					list);
		}
		return list;
	}

	/**
	 * Starts a new version from the current account. A serialized clone with a fresh oid and
	 * status 7 becomes the old-version snapshot, and its lines are renumbered as new. The original
	 * header keeps its oid and becomes the new version: its version is increased, timestamps
	 * cleared, creator and gestor set, and it is marked 2. The snapshot is stored under the login
	 * number plus oldVersion for save to persist, and company and project are locked.
	 */
	public void copy() throws BfpException {
		ProjectAccountVO gavo = (ProjectAccountVO) this.getCurrentValueObject();
		ProjectAccountVO valueObject = null;
		try {
			// Serialization gives an independent copy, so renumbering the clone's lines leaves the
			// header's lines untouched.
			valueObject = (ProjectAccountVO) this.deepClone(gavo);
			valueObject.setStatus((short) 7);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		if (valueObject != null) {
			// If cloning failed, valueObject is null and no snapshot is stored, but the header is
			// still moved to the new version.
			valueObject.setOid(String.valueOf(new Date().getTime()));
			valueObject.setNewVer(false);
			this.copyLine(valueObject);
		}
		// Same numbering as initVersionNo: the latest number plus one, or 10 when there is none.
		ProjectAccountVO fevo = this.getProjectAccountMaxVersion(gavo
				.getProject().getOid());
		int version;
		if (fevo == null || fevo.getVersionNum() == 0) {
			version = 10;
		} else {
			version = fevo.getVersionNum() + 1;
		}
		String versionStr = version + "";
		versionStr = versionStr.replaceAll("", ".");
		versionStr = versionStr.substring(1, versionStr.length() - 1);
		versionStr = "v " + versionStr;
		gavo.setVersionNum(version);
		gavo.setVersion(versionStr);
		gavo.setCreateTime(null);
		gavo.setLastUpdTime(null);
		gavo.setCreator(this.getUser());
		gavo.setGestor(this.getUser().getStaff());
		// Status 2 makes the base save update the existing record under the new version number.
		gavo.setOprStatus((short) 2);
		gavo.setAddInfo("copyStatus", true);
		gavo.setAddInfo(getLoginNo() + "oldVersion", valueObject);
		this.enrollOprValueObject(gavo);
		this.addInitData("oprValueObject", gavo);
		this.enrollComponentStatus("model.oprValueObject.company", true, true);
		this.enrollComponentStatus("model.oprValueObject.project", true, true);
	}
	
	/**
	 * After a copy, runs the activity's query scheme again through find, so the permission filter
	 * applies, and stores the rows as queryList.
	 */
	public void fresh() throws BfpException{
		super.fresh();
		ProjectAccountVO accountVO = (ProjectAccountVO) this.getValueObject();
		if (accountVO != null && accountVO.getAddInfo("copyStatus") != null) {
			MActivity mactivity = this.getMActivity();
			if (mactivity != null
					&& mactivity.getMQueryScheme() != null) {
				List list = this.find(mactivity.getMQueryScheme());
				this.getBfpActivityContext().put("queryList", list);
			}
		}
	}
	
	/**
	 * Opens the header read-only. It sets the view flag that execAction checks for initialDetail
	 * and locks company, project, name, voucher date and gestor.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		BfpValueObject valueObject = (BfpValueObject) this.getValueObject();
		valueObject.setAddInfo("view", true);
		this.addInitData("oprValueObject", valueObject);
		this.enrollOprValueObject(valueObject);
		this.enrollCompany(valueObject.getCompany());
		this.enrollComponentStatus("model.oprValueObject.company", true, true);
		this.enrollComponentStatus("model.oprValueObject.project", true, true);
		this.enrollComponentStatus("model.oprValueObject.name", true, true);
		this.enrollComponentStatus("model.oprValueObject.voucherDate", true,
				true);
		this.enrollComponentStatus("model.oprValueObject.gestor", true, true);
	}

	/**
	 * The snapshot is read before the base save and persisted after it through saveOldVersion, and
	 * only when copy left one on the header.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
	throws BfpException {
		HdVoucherVO oldData = (HdVoucherVO) bfpValueObject
		.getAddInfo(getLoginNo() + "oldVersion");
		IBfpValueObject valueObject = super.save(bfpValueObject);
		if (oldData != null) {
			this.saveOldVersion(oldData);
		}
		return valueObject;
	}

	/**
	 * Hands the snapshot to the saveOldVersion service and returns that service's result.
	 */
	private IBfpValueObject saveOldVersion(HdVoucherVO voucher)
	throws BfpException {
		List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(voucher);
		param.setParamType(HdVoucherVO.class);
		listParam.add(param);
		return (IBfpValueObject) this.InvokeCtrlService("saveOldVersion",
				listParam);
	}

	/**
	 * Gives every detail of the copied header, recursively, a fresh oid made of the millisecond
	 * count followed by a running index. Each detail is pointed at the copy as its parent and
	 * marked new (1). Exceptions are printed and swallowed, so a failure part-way leaves the
	 * remaining details unchanged.
	 */
	private void copyLine(IBfpValueObject bfpValueObject) throws BfpException {
		try {
			if (bfpValueObject instanceof IHdVO && bfpValueObject != null) {
				Map lines = ((IHdVO) bfpValueObject).getAllDetail();
				if (lines != null) {
					for (Iterator it = lines.entrySet().iterator(); it
					.hasNext();) {
						Map.Entry entry = (Map.Entry) it.next();
						Collection line = (Collection) entry.getValue();
						if (line != null) {
							int index = 0;
							Iterator iter = line.iterator();
							while (iter.hasNext()) {
								IDetailValueObject valueObject = (IDetailValueObject) iter
								.next();
								// The index follows the millisecond text, so the oids within one
								// collection stay distinct even when the clock does not advance.
								valueObject.setOid(System
										.currentTimeMillis()
										+ ""
										+ (index++));
								BeanUtils.setProperty(valueObject, "parent",
										bfpValueObject);
								valueObject
								.setOprStatus((short) 1);
								((IHdVO) bfpValueObject).addLine((String) entry
										.getKey(), valueObject);
								this.copyLine(valueObject);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deep copy by a Java serialization round trip, so every object reachable from src must be
	 * Serializable. On I/O or class-loading errors it prints the trace and returns null, and a
	 * null src also gives null.
	 */
	private Object deepClone(Object src) throws CloneNotSupportedException {
		Object o = null;
		try {
			if (src != null) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(src);
				oos.close();
				ByteArrayInputStream bais = new ByteArrayInputStream(baos
						.toByteArray());
				ObjectInputStream ois = new ObjectInputStream(bais);
				o = ois.readObject();
				ois.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return o;
	}

	/**
	 * Checks a value object against its metadata: string length, required values, detail
	 * collections and constraint expressions. Most failures are collected and thrown together at
	 * the end as one combined exception. A null object or a missing class throws
	 * IllegalArgumentException, and a reflection failure on a property throws at once.
	 */
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the value objcet must not be null!");
		}
		Collection exceptions = new ArrayList();
		String mClassCode = valueObject.getMClassCode();
		MClass mClass = valueObject.getMClass();
		if (mClass == null) {
			throw new IllegalArgumentException(
			"the value objcet's mClassCode must not be null!");
		}
		List mPropertyList = mClass.getMPropertyList();
		if (mPropertyList == null || mPropertyList.isEmpty()) {
			return;
		}
		for (Iterator it = mPropertyList.iterator(); it.hasNext();) {
			MProperty mProperty = (MProperty) it.next();

			if (mProperty.getMDataType() != null) {
				// Types 2 and 6 are length-checked. A value whose string form is longer than the
				// property length adds an error, and this property's other checks are skipped.
				if (mProperty.getMDataType().getMPrimitiveTypeCon() == 2
						|| mProperty.getMDataType().getMPrimitiveTypeCon() == 6) {
					try {
						Object o = PropertyUtils.getProperty(valueObject,
								mProperty.getCode());
						if (o != null
								&& o.toString().length() > mProperty
								.getLength()) {
							StringBuffer errInfo = new StringBuffer();
							errInfo
							.append("字段【")
							.append(mProperty.getName())
							.append("】的设计长度应为")
							.append(mProperty.getLength())
							.append("，录入长度为")
							.append(o.toString().length())
							.append(",请重新录入！");
							exceptions.add(this.getBfpException(
									"B-SYS-#BFP#-000099",
									new String[] { errInfo.toString() }));
							continue;
						}
					} catch (Exception e) {
						throw new BfpException("【" + mProperty.getName()
								+ "】  保存时出现未知异常！");
					}
				} else if (mProperty.getMDataType().getMPrimitiveTypeCon() == 7) {
					try {
						Object o = PropertyUtils.getProperty(valueObject,
								mProperty.getCode());
						if (o != null) {
							// TEN raised to length minus scale bounds the integer part: length 10
							// and scale 2 give 10^8.
							BigDecimal tmp = BigDecimal.TEN;
							tmp = tmp.pow(mProperty.getLength()
									- mProperty.getScale());
							if (o instanceof BigDecimal
									&& tmp.compareTo((BigDecimal) o) < 0) {
								// 精度超长只生成提示信息，不作为异常
								StringBuffer errInfo = new StringBuffer();
								errInfo
								.append("字段【")
								.append(mProperty.getName())
								.append("】的设计位数应为")
								.append(
										mProperty.getLength()
										- mProperty.getScale())
										.append("，录入精度超长！");
							}
						}
					} catch (Exception e) {
						if (e instanceof BfpException) {
							throw (BfpException) e;
						}
						throw new BfpException("【" + mProperty.getName()
								+ "】  保存时出现未知异常！");
					}
				}
			}

			boolean autoCrtVoucherId = mClass.isAutoGenerateVId();
			try {
				// Non-derived properties with isNullity() false must not be null or empty.
				// voucherID is exempt when the class generates it, and the attachment property is
				// exempt when attachments are present.
				if (!mProperty.isDerived() && !mProperty.isNullity()) {
					Object propertyValue = PropertyUtils.getProperty(
							valueObject, mProperty.getCode());
					if (propertyValue == null || propertyValue.equals("")) {
						if (mProperty.getCode().equals("voucherID")
								&& autoCrtVoucherId) {
							continue;
						}
						// 附件，特殊处理
						try {
							String attachmentProperty = (String) PropertyUtils
							.getProperty(valueObject, "attachmentProperty");
							if (attachmentProperty != null
									&& mProperty.getCode().equals(
											attachmentProperty)
									&& PropertyUtils.getProperty(valueObject,
											"attachments") != null) {
								continue;
							}
							exceptions
							.add(this.getBfpException(
									"B-SYS-#BFP#-000010",
									new String[] { mClass.getName() + ":"
											+ mProperty.getName() }));
							continue;
						} catch (Exception e) {
							// If reading attachmentProperty fails, the missing value is still
							// reported.
							exceptions
							.add(this
									.getBfpException(
											"B-SYS-#BFP#-000010",
											new String[] { mClass.getName() + ":"
													+ mProperty.getName() }));
							continue;
						}
					}
				}
			} catch (Exception e) {
				throw new BfpException("Could not find Property "
						+ mProperty.getCode());
			}
			MRelation mRelation = mProperty.getMRelation();
			// Properties with association kind 2 hold detail collections. Each detail is checked
			// recursively, nested BfpExceptions are collected, and the constraint check below is
			// skipped for this property.
			if (mRelation != null
					&& mRelation.getMAssociationKindCon() == 2) {
				try {
					Collection detailList = (Collection) PropertyUtils
					.getProperty(valueObject, mProperty.getCode());
					if (detailList != null) {
						for (Iterator it1 = detailList.iterator(); it1
						.hasNext();) {
							IBfpValueObject detailObject = (IBfpValueObject) it1
							.next();
							this.checkProperty(detailObject);
						}
					}
				} catch (Exception e) {

					if (e instanceof BfpException) {
						exceptions.add((BfpException) e);
						continue;
					}
					throw new BfpException("Could not find Property "
							+ mProperty.getCode());
				}
				continue;
			}
			String constraint = mProperty.getConstraint();
			if (constraint == null || constraint.length() == 0) {
				continue;
			}
			ExpressionDomain eLEngine = this.getExpressionDomain();
			// Evaluates the constraint against the value object with the login-bound expression
			// engine.
			Object o = eLEngine.getValue(constraint, valueObject);
			if (o instanceof Boolean) {
				if (!((Boolean) o).booleanValue()) {
					if (mProperty.getBfpException() != null
							&& mProperty.getBfpException().getOid() != null) {
						exceptions.add(this.getBfpException(mProperty
								.getBfpException().getOid(),
								new String[] { mProperty.getName() }));
					} else {
						exceptions
						.add(this
								.getBfpException(
										"B-SYS-#BFP#-000006",
										new String[] { mClass.getName(),
												mProperty.getName(), constraint }));
					}
				}
			} else {
				// A constraint that yields anything other than a Boolean is reported with code
				// B-SYS-#BFP#-000007.
				exceptions.add(this.getBfpException("B-SYS-#BFP#-000007",
						new String[] { mClass.getName(), mProperty.getName(),
								constraint }));
			}
		}
		if (exceptions.size() != 0) {
			throw this.getBfpException(exceptions);
		}
	}

	/**
	 * Looks up a coded exception with its message arguments; an empty code is rejected with
	 * IllegalArgumentException.
	 */
	protected BfpException getBfpException(String exceptionCode, String[] args)
	throws BfpException {
		if (exceptionCode == null || exceptionCode.length() == 0) {
			throw new IllegalArgumentException(
					"the exception code must not be null!");
		}
		return BfpExceptionUtil._singleton()
		.getBfpException(exceptionCode, args);
	}

	/**
	 * Gets the expression engine bean and binds it to the current login before use.
	 */
	protected ExpressionDomain getExpressionDomain() {
		ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
		._singleton().getBean("expressionDomain");
		eLEngine.setLoginNo(this.getLoginNo());
		return eLEngine;
	}

	/**
	 * Merges the exceptions into one BizException. Double quotes in each message are turned into
	 * single quotes, the messages are joined with a literal backslash-n, and the last separator's
	 * two characters are cut. Messages A and B give 'A\nB', and the remarks are joined the same
	 * way. Returns null for an empty collection.
	 */
	protected BfpException getBfpException(Collection bfpExceptions)
	throws BfpException {
		if (bfpExceptions == null || bfpExceptions.isEmpty()) {
			return null;
		} else {
			String message = "";
			String remark = "";
			for (Iterator it = bfpExceptions.iterator(); it.hasNext();) {
				BfpException bfpException = (BfpException) it.next();
				message += bfpException.getMessage().replaceAll("\"", "\'")
				+ "\\n";
				remark += bfpException.getRemark() + "\\n";
			}
			BizException bizException = new BizException(message.substring(0,
					message.length() - 2));
			bizException.setRemark(remark);
			return bizException;
		}
	}

	/**
	 * Writes the header's in-memory lines as a JSON tree, disabled lines included. Top-level nodes
	 * use the name as text, and children are written by parseTreeHTML with code:name labels. A
	 * top-level node's parent attribute is the header oid, while its children get that node's oid.
	 */
	public void initTreePrompt() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		ProjectAccountVO gavo = (ProjectAccountVO) this.getValueObject();
		Collection lines = gavo.getProjectAccountLine();
		if (lines != null && lines.size() > 0) {
			MClass accountClass = getDetailMClass("projectAccountLine");
			List<ISimpleTreeVO> childrens = findLineNextLayer(lines, "");// 下一级
			List<ISimpleTreeVO> list = this.sortTreeDatas(childrens,
					new Comparator() {
						public int compare(Object o1, Object o2) {
							ProjectAccountLineVO vos1 = (ProjectAccountLineVO) o1;
							ProjectAccountLineVO vos2 = (ProjectAccountLineVO) o2;
							return vos1.getStruId().compareTo(vos2.getStruId());
						}
					});
			handlers.append("[");
			for (ISimpleTreeVO treeVO : list) {
				if (treeVO.getMClass() == null) {
					treeVO.setMClass(accountClass);
				}
				ProjectAccountLineVO groupAcount = (ProjectAccountLineVO) treeVO;
				AccountClassifyVO acvo = groupAcount.getAccountClassify();
				int preWarnScale = groupAcount.getPreWarnScale();
				handlers.append("{\"id\":\"").append(groupAcount.getOid())
				.append("\",");
				List<ISimpleTreeVO> accounts = findLineNextLayer(lines,
						groupAcount.getStruId());// 下一级
				if (accounts != null && accounts.size() > 0) {// 存在子节点
					String code = groupAcount.getCode() == null ? ""
							: groupAcount.getCode();
					String name = groupAcount.getName() == null ? ""
							: groupAcount.getName();
					String text = code + ":" + name;// 编码：名称
					handlers.append("\"text\":\"").append(
							groupAcount.getName() == null ? "" : groupAcount
									.getName())
									.append("\",");
					handlers.append("\"state\":\"closed\",");
					handlers.append("\"attributes\":{");
					handlers.append("\"leaf\":\"").append(groupAcount.isLeaf())
					.append("\",");
					handlers.append("\"parent\":\"").append(
							gavo.getOid() == null ? "" : gavo.getOid()).append(
					"\",");
					handlers.append("\"struId\":\"").append(
							groupAcount.getStruId() == null ? "" : groupAcount
									.getStruId()).append("\",");
					handlers.append("\"code\":\"").append(code).append(
					"\",");
					handlers.append("\"name\":\"").append(name).append(
					"\",");
					handlers.append("\"accountClassify\":\"").append(
							acvo == null ? "" : groupAcount
									.getAccountClassify().getOid()).append(
					"\",");
					handlers.append("\"projectSubject\":").append(
							acvo == null ? false : acvo.isProAccount())
					.append(",");
					handlers.append("\"ctrlGrade\":\"").append(
							groupAcount.getCtrlGrade() == -1 ? "" : Short
									.valueOf(groupAcount.getCtrlGrade()))
									.append("\",");
					handlers.append("\"preWarnScale\":\"").append(
							preWarnScale).append("\",");
					handlers.append("\"ctrlType\":\"").append(
							groupAcount.getCtrlType() == -1 ? "" : Short
									.valueOf(groupAcount.getCtrlType()))
									.append("\",");
					handlers.append("\"isEnable\":").append(
							groupAcount.isIsEnable() ? 1 : 0).append(",");
					handlers.append("\"apportionType\":\"").append(
							groupAcount.getApportionType() == -1 ? ""
									: Short.valueOf(groupAcount
											.getApportionType())).append(
					"\",");
					handlers.append("\"remark\":\"").append(
							groupAcount.getRemark() == null ? "" : groupAcount
									.getRemark()).append("\"},");
					handlers.append("\"children\":[");
					parseTreeHTML(accounts, accountClass, handlers, lines,
							groupAcount.getOid());
					handlers.append("]");
				} else {// 不存在子节点
					handlers.append("\"text\":\"").append(
							groupAcount.getName() == null ? "" : groupAcount
									.getName())
									.append("\",");
					handlers.append("\"attributes\":{");
					handlers.append("\"leaf\":\"").append(groupAcount.isLeaf())
					.append("\",");
					handlers.append("\"parent\":\"").append(
							gavo.getOid() == null ? "" : gavo.getOid()).append(
					"\",");
					handlers.append("\"struId\":\"").append(
							groupAcount.getStruId() == null ? "" : groupAcount
									.getStruId()).append("\",");
					handlers
					.append("\"code\":\"")
					.append(
							groupAcount.getCode() == null ? ""
									: groupAcount.getCode())
									.append("\",");
					handlers
					.append("\"name\":\"")
					.append(
							groupAcount.getName() == null ? ""
									: groupAcount.getName())
									.append("\",");
					handlers.append("\"accountClassify\":\"").append(
							acvo == null ? "" : groupAcount
									.getAccountClassify().getOid()).append(
					"\",");
					handlers.append("\"projectSubject\":").append(
							acvo == null ? false : acvo.isProAccount())
					.append(",");
					handlers.append("\"ctrlGrade\":\"").append(
							groupAcount.getCtrlGrade() == -1 ? "" : Short
									.valueOf(groupAcount.getCtrlGrade()))
									.append("\",");
					handlers.append("\"preWarnScale\":\"").append(
							preWarnScale).append("\",");
					handlers.append("\"ctrlType\":\"").append(
							groupAcount.getCtrlType() == -1 ? "" : Short
									.valueOf(groupAcount.getCtrlType()))
									.append("\",");
					handlers.append("\"isEnable\":").append(
							groupAcount.isIsEnable() ? 1 : 0).append(",");
					handlers.append("\"apportionType\":\"").append(
							groupAcount.getApportionType() == -1 ? ""
									: Short.valueOf(groupAcount
											.getApportionType())).append(
					"\",");
					handlers.append("\"remark\":\"").append(
							groupAcount.getRemark() == null ? "" : groupAcount
									.getRemark()).append("\"}");
				}
				handlers.append("},");
			}
			// end is negative only when no top-level line was written, which leaves just [ before
			// the closing bracket.
			int end = handlers.toString().lastIndexOf(",");
			treeJson.append(
					handlers.toString().substring(0,
							end < 0 ? handlers.length() : end)).append("]");
		} else {
			treeJson = treeJson.append("[]");
		}
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().write(treeJson.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes nodes recursively as tree JSON. Lines with live children get state closed and a
	 * children array, and parent goes into every node's attributes. Siblings are separated by
	 * commas and the last one has none, so callers can close the array directly.
	 */
	private void parseTreeHTML(List<ISimpleTreeVO> list,
			MClass accountClass, StringBuffer handlers, Collection lines,
			String parent) {
		list = this.sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((ProjectAccountLineVO) o1).getStruId().compareTo(
						((ProjectAccountLineVO) o2).getStruId());
			}
		});
		if (list != null && list.size() > 0) {
			int i = 0;
			for (ISimpleTreeVO treeVO : list) {
				i++;
				if (treeVO.getMClass() == null) {
					treeVO.setMClass(accountClass);
				}
				ProjectAccountLineVO gavo = (ProjectAccountLineVO) treeVO;
				AccountClassifyVO acvo = gavo.getAccountClassify();
				int preWarnScale = gavo.getPreWarnScale();
				handlers.append("{\"id\":\"").append(gavo.getOid()).append(
				"\",");
				List<ISimpleTreeVO> childrens = findLineNextLayer(lines, gavo
						.getStruId());
				childrens = this.sortTreeDatas(childrens, new Comparator() {
					public int compare(Object o1, Object o2) {
						return ((ProjectAccountLineVO) o1).getStruId()
						.compareTo(
								((ProjectAccountLineVO) o2).getStruId());
					}
				});
				if (childrens != null && childrens.size() > 0) {
					String code = gavo.getCode() == null ? "" : gavo.getCode();
					String name = gavo.getName() == null ? "" : gavo.getName();
					String text = code + ":" + name;
					handlers.append("\"text\":\"").append(text).append(
					"\",");
					handlers.append("\"state\":\"closed\",");
					handlers.append("\"attributes\":{");
					handlers.append("\"leaf\":\"").append(gavo.isLeaf())
					.append("\",");
					handlers.append("\"struId\":\"").append(
							gavo.getStruId() == null ? "" : gavo.getStruId())
							.append("\",");
					handlers.append("\"code\":\"").append(code).append(
					"\",");
					handlers.append("\"name\":\"").append(name).append(
					"\",");
					handlers.append("\"parent\":\"").append(parent).append(
					"\",");
					handlers.append("\"accountClassify\":\"").append(
							acvo == null ? "" : gavo.getAccountClassify()
							.getOid()).append("\",");
					handlers.append("\"projectSubject\":").append(
							acvo == null ? false : acvo.isProAccount())
					.append(",");
					handlers.append("\"ctrlGrade\":\"").append(
							gavo.getCtrlGrade() == -1 ? "" : Short
									.valueOf(gavo.getCtrlGrade())).append(
					"\",");
					handlers.append("\"preWarnScale\":\"").append(
							preWarnScale).append("\",");
					handlers.append("\"ctrlType\":\"").append(
							gavo.getCtrlType() == -1 ? "" : Short.valueOf(gavo
									.getCtrlType())).append("\",");
					handlers.append("\"isEnable\":").append(
							gavo.isIsEnable() ? 1 : 0).append(",");
					handlers.append("\"apportionType\":\"").append(
							gavo.getApportionType() == -1 ? "" : Short
									.valueOf(gavo.getApportionType()))
									.append("\",");
					handlers.append("\"remark\":\"").append(
							gavo.getRemark() == null ? "" : gavo.getRemark())
							.append("\"},");
					handlers.append("\"children\":[");
					parseTreeHTML(childrens, accountClass, handlers, lines,
							gavo.getOid());
					handlers.append("]");
				} else {
					String code = gavo.getCode() == null ? "" : gavo.getCode();
					String name = gavo.getName() == null ? "" : gavo.getName();
					String text = code + ":" + name;
					handlers.append("\"text\":\"").append(text).append(
					"\",");
					handlers.append("\"attributes\":{");
					handlers.append("\"leaf\":\"").append(gavo.isLeaf())
					.append("\",");
					handlers.append("\"struId\":\"").append(
							gavo.getStruId() == null ? "" : gavo.getStruId())
							.append("\",");
					handlers.append("\"code\":\"").append(code).append(
					"\",");
					handlers.append("\"name\":\"").append(name).append(
					"\",");
					handlers.append("\"parent\":\"").append(parent).append(
					"\",");
					handlers.append("\"accountClassify\":\"").append(
							acvo == null ? "" : gavo.getAccountClassify()
							.getOid()).append("\",");
					handlers.append("\"projectSubject\":").append(
							acvo == null ? false : acvo.isProAccount())
					.append(",");
					handlers.append("\"ctrlGrade\":\"").append(
							gavo.getCtrlGrade() == -1 ? "" : Short
									.valueOf(gavo.getCtrlGrade())).append(
					"\",");
					handlers.append("\"preWarnScale\":\"").append(
							preWarnScale).append("\",");
					handlers.append("\"ctrlType\":\"").append(
							gavo.getCtrlType() == -1 ? "" : Short.valueOf(gavo
									.getCtrlType())).append("\",");
					handlers.append("\"isEnable\":").append(
							gavo.isIsEnable() ? 1 : 0).append(",");
					handlers.append("\"apportionType\":\"").append(
							gavo.getApportionType() == -1 ? "" : Short
									.valueOf(gavo.getApportionType()))
									.append("\",");
					handlers.append("\"remark\":\"").append(
							gavo.getRemark() == null ? "" : gavo.getRemark())
							.append("\"}");
				}
				// i counts the siblings written so far; only the last one closes without a comma.
				if (i == list.size()) {
					handlers.append("}");
				} else {
					handlers.append("},");
				}
			}
		}

	}

	/**
	 * Filtered variant used by initPrompt. Only lines whose isEnable() is true are written: leaves
	 * always, branches only when their own recursive call wrote something. Returns whether
	 * anything was written, and only then is the buffer appended to handlers.
	 */
	private boolean parseFilterTreeHTML(List<ISimpleTreeVO> list,		
			StringBuffer handlers, Collection lines, String struId) {
		boolean loop = false;
		StringBuffer buffer = new StringBuffer();
		list = this.sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((ProjectAccountLineVO) o1).getStruId().compareTo(
						((ProjectAccountLineVO) o2).getStruId());
			}
		});
		if (list != null && list.size() > 0) {
			int i = 0;
			for (ISimpleTreeVO treeVO : list) {
				i++;
				ProjectAccountLineVO gavo = (ProjectAccountLineVO) treeVO;
				if (gavo.isEnable()) {
					if (treeVO.getMClass() == null) {
						gavo.setMClass(this.getDetailMClass());// 单据明细类模型
					}
					AccountClassifyVO acvo = gavo.getAccountClassify();
					int preWarnScale = gavo.getPreWarnScale();
					if (gavo.isLeaf()) {
						String code = gavo.getCode() == null ? "" : gavo
								.getCode();
						String name = gavo.getName() == null ? "" : gavo
								.getName();
						String text = code + ":" + name;
						buffer.append("{\"id\":\"").append(gavo.getOid())
						.append("\",");
						buffer.append("\"text\":\"").append(text)
						.append("\",");
						buffer.append("\"attributes\":{");
						buffer.append("\"leaf\":\"").append(gavo.isLeaf())
						.append("\",");
						buffer.append("\"struId\":\"").append(
								gavo.getStruId() == null ? "" : gavo
										.getStruId()).append("\",");
						buffer.append("\"code\":\"").append(code).append(
						"\",");
						buffer.append("\"name\":\"").append(name).append(
						"\",");
						buffer.append("\"accountClassify\":\"").append(
								acvo == null ? "" : gavo
										.getAccountClassify().getOid())
										.append("\",");
						buffer.append("\"projectSubject\":").append(
								acvo == null ? false : acvo.isProAccount())
						.append(",");
						buffer.append("\"ctrlGrade\":\"").append(
								gavo.getCtrlGrade() == -1 ? "" : Short
										.valueOf(gavo.getCtrlGrade()))
										.append("\",");
						buffer.append("\"preWarnScale\":\"").append(
								preWarnScale).append("\",");
						buffer.append("\"ctrlType\":\"").append(
								gavo.getCtrlType() == -1 ? "" : Short
										.valueOf(gavo.getCtrlType()))
										.append("\",");
						buffer.append("\"isEnable\":").append(
								gavo.isIsEnable() ? 1 : 0).append(",");
						buffer.append("\"apportionType\":\"").append(
								gavo.getApportionType() == -1 ? "" : Short
										.valueOf(gavo.getApportionType()))
										.append("\",");
						// measureUnit 计量单位
						if (gavo.getUnit() != null) {
							String measureUnit = (gavo.getUnit().getName() == null ? "" : gavo.getUnit().getName())
							+ ","
							+ (gavo.getUnit().getCode() == null ? "" : gavo.getUnit().getCode())
							+ ","
							+ (gavo.getUnit().getOid() == null ? ""	: gavo.getUnit().getOid());
							buffer.append("\"measureUnit\":\"").append(measureUnit).append("\",");
						}
						// 税率
						if (gavo.getIncomeTax() != null) {
							String taxs = (gavo.getIncomeTax().getName() == null ? "" : gavo.getIncomeTax().getName())
							+ ","
							+ (gavo.getIncomeTax().getCode() == null ? "" : gavo.getIncomeTax().getCode())
							+ ","
							+ (gavo.getIncomeTax().getOid() == null ? "" : gavo.getIncomeTax().getOid());
							buffer.append("\"taxs\":\"").append(taxs).append("\",");
							buffer.append("\"incomeRates\":\"").append(gavo.getIncomeTax().getIncomeRates()).append("\",");
						}
						buffer.append("\"remark\":\"").append(
								gavo.getRemark() == null ? "" : gavo
										.getRemark()).append("\"}},");
						loop = true;
					} else {
						List<ISimpleTreeVO> childrens = findLineNextLayer(
								lines, gavo.getStruId());
						childrens = this.sortTreeDatas(childrens,
								new Comparator() {
									public int compare(Object o1, Object o2) {
										return ((ProjectAccountLineVO) o1)
										.getStruId()
										.compareTo(
												((ProjectAccountLineVO) o2)
												.getStruId());
									}
								});
						if (childrens != null && childrens.size() > 0) {
							String code = gavo.getCode() == null ? "" : gavo
									.getCode();
							String name = gavo.getName() == null ? "" : gavo
									.getName();
							String text = code + ":" + name;
							StringBuffer temp = new StringBuffer();
							temp.append("{\"id\":\"").append(gavo.getOid())
							.append("\",");
							temp.append("\"text\":\"").append(text).append(
							"\",");
							temp.append("\"state\":\"closed\",");
							temp.append("\"attributes\":{");
							temp.append("\"leaf\":\"").append(gavo.isLeaf())
							.append("\",");
							temp.append("\"struId\":\"").append(
									gavo.getStruId() == null ? "" : gavo
											.getStruId()).append("\",");
							temp.append("\"code\":\"").append(code).append(
							"\",");
							temp.append("\"name\":\"").append(name).append(
							"\",");
							temp.append("\"accountClassify\":\"").append(
									acvo == null ? "" : gavo
											.getAccountClassify()
											.getOid()).append("\",");
							temp.append("\"projectSubject\":").append(
									acvo == null ? false : acvo
											.isProAccount()).append(",");
							temp.append("\"ctrlGrade\":\"").append(
									gavo.getCtrlGrade() == -1 ? "" : Short
											.valueOf(gavo.getCtrlGrade()))
											.append("\",");
							temp.append("\"preWarnScale\":\"").append(
									preWarnScale).append("\",");
							temp.append("\"ctrlType\":\"").append(
									gavo.getCtrlType() == -1 ? "" : Short
											.valueOf(gavo.getCtrlType()))
											.append("\",");
							temp.append("\"isEnable\":").append(
									gavo.isIsEnable() ? 1 : 0).append(",");
							temp.append("\"apportionType\":\"").append(
									gavo.getApportionType() == -1 ? "" : Short
											.valueOf(gavo.getApportionType()))
											.append("\",");
							// measureUnit 计量单位
							if (gavo.getUnit() != null) {
								String measureUnit = (gavo.getUnit().getName() == null ? "" : gavo.getUnit().getName())
								+ ","
								+ (gavo.getUnit().getCode() == null ? "" : gavo.getUnit().getCode())
								+ ","
								+ (gavo.getUnit().getOid() == null ? "" : gavo.getUnit().getOid());
								temp.append("\"measureUnit\":\"").append(measureUnit).append("\",");
							}
							// 税率
							if (gavo.getIncomeTax() != null) {
								String taxs = (gavo.getIncomeTax().getName() == null ? "" : gavo.getIncomeTax().getName())
								+ ","
								+ (gavo.getIncomeTax().getCode() == null ? "" : gavo.getIncomeTax().getCode())
								+ ","
								+ (gavo.getIncomeTax().getOid() == null ? "" : gavo.getIncomeTax().getOid());
								temp.append("\"taxs\":\"").append(taxs).append("\",");
								temp.append("\"incomeRates\":\"").append(gavo.getIncomeTax().getIncomeRates()).append("\",");
							}
							temp.append("\"remark\":\"").append(
									gavo.getRemark() == null ? "" : gavo
											.getRemark()).append("\"},");
							temp.append("\"children\":[");
							if (parseFilterTreeHTML(childrens, temp, lines, gavo
									.getStruId())) {
								loop = true;
								temp.append("]},");
								buffer.append(temp);
							}
						}
					}
				}
			}
		}
		if (loop) {
			// The buffer ends with '}},' or ']},', so the last comma is the trailing one.
			handlers.append(buffer.deleteCharAt(buffer.lastIndexOf(",")));
		}
		return loop;
	}


	/**
	 * For the subject component, stores an OGNL condition that selects lines by classification
	 * name under promptSubjectCondition, the key filterAccountByParams reads. Other components use
	 * the parent behaviour, and returnValue is true either way.
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		if (component != null && component.equals("subject")) {// 过滤科目
			this.getBfpActivityContext().put("promptSubjectCondition",
							" accountClassify.name.equals(\"个人借款\") ");
		} else {
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", true);
	}
	
	/**
	 * Writes the ancestor chain of the current detail line as nested JSON, from the top-level
	 * ancestor down to the direct parent, each one the only child of the one before. A top-level
	 * line, or no detail line, gives [].
	 */
	public void initialChooseList() {// 初始化选择区列表
		StringBuffer buffer = new StringBuffer();
		buffer.append("[");
		ProjectAccountLineVO projectAccount = (ProjectAccountLineVO) this
				.getDetailValueObject();
		if (projectAccount != null) {
			ProjectAccountVO accountVO = (ProjectAccountVO) this.getValueObject();
			String struid = projectAccount.getStruId();
			if (struid != null && struid.length() > 4) {
				// 获取当前科目的父节点
				Collection accounts = accountVO.getProjectAccountLine();
				List<ISimpleTreeVO> parents = this.getParentNodes(accounts,
						projectAccount);
				parents.remove(projectAccount);
				// 排序
				List<ISimpleTreeVO> list = this.sortTreeDatas(
						parents, new Comparator() {
							public int compare(Object o1, Object o2) {
								return ((ProjectAccountLineVO) o1)
										.getStruId().compareTo(
												((ProjectAccountLineVO) o2)
														.getStruId());
							}
						});
				// After the ascending sort, index 0 is the top-level ancestor, and parseXMLString
				// continues from index 1. At least one live ancestor must exist for this get to
				// succeed.
				int i = 0;
				ProjectAccountLineVO lineVO = (ProjectAccountLineVO) list
						.get(i);
				// 编码：名称
				String code = lineVO.getCode() == null ? "" : lineVO
						.getCode();
				String name = lineVO.getName() == null ? "" : lineVO
						.getName();
				String text = code + ":" + name;
				buffer.append("{\"id\":\"").append(lineVO.getOid())
						.append("\",");
				buffer.append("\"text\":\"").append(text).append("\",");
				buffer.append("\"state\":\"opened\",");
				buffer.append("\"attributes\":{");
				buffer.append("\"leaf\":\"").append(lineVO.isLeaf())
						.append("\",");
				buffer.append("\"struId\":\"").append(
						lineVO.getStruId() == null ? "" : lineVO
								.getStruId()).append("\",");
				buffer.append("\"code\":\"").append(code).append("\",");
				buffer.append("\"name\":\"").append(name).append("\",");
				buffer.append("\"accountClassify\":\"")
						.append(
								lineVO.getAccountClassify() == null ? "" : lineVO
										.getAccountClassify().getOid())
						.append("\",");
				buffer.append("\"ctrlGrade\":\"").append(
						lineVO.getCtrlGrade() == -1 ? "" : Short
								.valueOf(lineVO.getCtrlGrade())).append(
						"\",");
				buffer.append("\"ctrlType\":\"").append(
						lineVO.getCtrlType() == -1 ? "" : Short
								.valueOf(lineVO.getCtrlType())).append(
						"\",");
				buffer.append("\"isEnable\":").append(
						lineVO.isIsEnable() ? 1 : 0).append(",");
				buffer.append("\"apportionType\":\"").append(
						lineVO.getApportionType() == -1 ? "" : Short
								.valueOf(lineVO.getApportionType()))
						.append("\",");
				buffer.append("\"remark\":\"").append(
						lineVO.getRemark() == null ? "" : lineVO
								.getRemark()).append("\"},");
				buffer.append("\"children\":[");
				// 开始递归
				i++;
				this.parseXMLString(buffer, list, i);
				buffer.append("]}");
			}
		}
		buffer.append("]");
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().write(buffer.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes list[i] and recurses with i+1 inside its children array. The last element gets no
	 * state and no children and closes with '}}'. For ancestors 0001 and 00010002,
	 * initialChooseList writes 0001 and this method nests 00010002 inside it.
	 */
	private void parseXMLString(StringBuffer buffer, List<ISimpleTreeVO> list, int i) {
		if (i <= list.size() - 1) {
			ProjectAccountLineVO lineVO = (ProjectAccountLineVO) list.get(i);
			// 编码：名称
			String code = lineVO.getCode() == null ? "" : lineVO.getCode();
			String name = lineVO.getName() == null ? ""	: lineVO.getName();
			String text = code + ":" + name;
			buffer.append("{\"id\":\"").append(lineVO.getOid()).append("\",");
			buffer.append("\"text\":\"").append(text).append("\",");
			if (i != list.size() - 1) {
				buffer.append("\"state\":\"opened\",");
			}
			buffer.append("\"attributes\":{");
			buffer.append("\"leaf\":\"").append(lineVO.isLeaf()).append("\",");
			buffer.append("\"struId\":\"")
					.append(
							lineVO.getStruId() == null ? ""	: lineVO.getStruId()).append("\",");
			buffer.append("\"code\":\"").append(code).append("\",");
			buffer.append("\"name\":\"").append(name).append("\",");
			buffer.append("\"accountClassify\":\"")
					.append(lineVO.getAccountClassify() == null ? ""	: lineVO.getAccountClassify().getOid()).append("\",");
			buffer.append("\"ctrlGrade\":\"").append(
					lineVO.getCtrlGrade() == -1 ? "" : Short.valueOf(lineVO.getCtrlGrade())).append("\",");
			buffer.append("\"ctrlType\":\"").append(
					lineVO.getCtrlType() == -1 ? "" : Short .valueOf(lineVO.getCtrlType())).append("\",");
			buffer.append("\"isEnable\":").append(lineVO.isIsEnable() ? 1: 0).append(",");
			buffer.append("\"apportionType\":\"").append(lineVO.getApportionType() == -1 ? "": Short
					.valueOf(lineVO.getApportionType())).append("\",");
			if (i != list.size() - 1) {
				buffer.append("\"remark\":\"").append(lineVO.getRemark() == null ? "" : lineVO.getRemark()).append("\"},");
				buffer.append("\"children\":[");
				i++;
				parseXMLString(buffer, list, i);
				buffer.append("]}");
			} else {
				buffer.append("\"remark\":\"").append(lineVO.getRemark() == null ? "" : lineVO.getRemark()).append("\"}}");
			}
		}
	}

	/**
	 * Reports where a control flag already sits relative to the current line: 1 if any live
	 * ancestor has it, otherwise -1 if any live descendant has it, otherwise 0. cost=false checks
	 * bugsetCtrlLevel instead of ctrlLevel.
	 */
	public void checkControlNode() {// 检查成本控制节点使用状态
		this.setUiEvent(true);
		String cost = this.getParameter("cost");
		ProjectAccountLineVO lineVO = (ProjectAccountLineVO) this
				.getDetailValueObject();
		ProjectAccountVO accountVO = (ProjectAccountVO) this.getValueObject();
		Collection accountLines = accountVO.getProjectAccountLine();
		String struid = lineVO.getStruId();
		List parentNodes = this.getParentNodes(accountLines, lineVO);
		List childNodes = this.findChilrens(accountLines, struid);
		int loop = 0;
		boolean costControlNode = true;
		if (cost != null && cost.equals("false")) {
			costControlNode = false;
		}
		if (parentNodes != null && parentNodes.size() > 0) {
			for (int i = 0; i < parentNodes.size(); i++) {
				ProjectAccountLineVO galvo = (ProjectAccountLineVO) parentNodes
						.get(i);
				if (costControlNode) {
					boolean ctrlLevel = galvo.isCtrlLevel();// 成本控制项
					if (ctrlLevel) {
						loop = 1;// 父节点状态
						break;
					}
				} else {
					boolean bugsetCtrlLevel = galvo.isBugsetCtrlLevel();
					if (bugsetCtrlLevel) {
						loop = 1;
						break;
					}
				}
			}
		}
		// Descendants are checked only when no ancestor has the flag, so 1 takes precedence over
		// -1.
		if (loop == 0 && childNodes != null && childNodes.size() > 0) {
			for (int i = 0; i < childNodes.size(); i++) {
				ProjectAccountLineVO galvo = (ProjectAccountLineVO) childNodes
						.get(i);
				if (costControlNode) {
					boolean ctrlLevel = galvo.isCtrlLevel();
					if (ctrlLevel) {
						loop = -1;
						break;
					}
				} else {
					boolean bugsetCtrlLevel = galvo.isBugsetCtrlLevel();
					if (bugsetCtrlLevel) {
						loop = -1;
						break;
					}
				}
			}
		}
		this.addInitData("returnValue", loop);
	}

	/**
	 * Clears the same flag on every live descendant of the current line. The line itself and its
	 * ancestors are not touched, and returnValue is always true.
	 */
	public void clearControlNode() {// 清除节点成本控制状态
		this.setUiEvent(true);
		String cost = this.getParameter("cost");
		ProjectAccountLineVO lineVO = (ProjectAccountLineVO) this
				.getDetailValueObject();
		ProjectAccountVO accountVO = (ProjectAccountVO) this.getValueObject();
		Collection accountLines = accountVO.getProjectAccountLine();
		String struid = lineVO.getStruId();
		List list = this.findChilrens(accountLines, struid);
		boolean costControlNode = true;
		if (cost != null && cost.equals("false")) {
			costControlNode = false;
		}
		Iterator it = accountLines.iterator();
		while (it.hasNext()) {
			ProjectAccountLineVO treeVO = (ProjectAccountLineVO) it.next();
			if (treeVO.getOprStatus() == 3) {
				continue;
			}
			if (treeVO.getStruId().length() > struid.length()
					&& treeVO.getStruId().startsWith(struid)) {
				if (costControlNode) {
					boolean ctrlLevel = treeVO.isCtrlLevel();
					if (ctrlLevel) {
						treeVO.setCtrlLevel(false);
					}
				} else {
					boolean bugsetCtrlLevel = treeVO.isBugsetCtrlLevel();
					if (bugsetCtrlLevel) {
						treeVO.setBugsetCtrlLevel(false);
					}
				}
			}
		}
		this.addInitData("returnValue", true);
	}

	/**
	 * Returns the first subject-parameter row for the company, or null when there is no company or
	 * no row. Callers then fall back to two-digit levels.
	 */
	private SubjectParamVO findSubjectParamByCompany(CompanyVO company)
	throws BfpException {
		SubjectParamVO subejectParam = null;
		if (company != null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(company.getOid());
			param.setParamType(String.class);
			paramList.add(param);
			List list = (List) this.InvokeCtrlService(
					"findSubjectParamByCompany", paramList);
			if (list != null && list.size() > 0) {
				subejectParam = (SubjectParamVO) list.get(0);
			}
		}
		return subejectParam;
	}

	/**
	 * Copies the non-null lines into a new list, so exportToExcel can drop deleted lines without
	 * touching the header's collection.
	 */
	public List<ProjectAccountLineVO> getPCountLines(
			Collection<ProjectAccountLineVO> col) {
		List<ProjectAccountLineVO> list = new ArrayList<ProjectAccountLineVO>();
		if (col != null) {
			Iterator iters = col.iterator();
			ProjectAccountLineVO pslvo = new ProjectAccountLineVO();
			while (iters.hasNext()) {
				pslvo = (ProjectAccountLineVO) iters.next();
				if (pslvo != null)
					list.add(pslvo);
			}

			return list;
		} else
			return list;
	}

	/**
	 * Exports the live lines to an Excel file, sorted by struId, behind a caption row and a title
	 * row. Enum codes become text labels and booleans become yes/no text. The file name is put
	 * into init data for download, and I/O errors are rethrown as BfpException.
	 */
	public void exportToExcel() throws BfpException {
		try {
			BfpPropertiesConfig topconfig = BfpPropertiesConfig
					._sigleton("bfpweb");
			String templateFilePath = topconfig
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// One file per login, named projectAccountLine_<login>.xls and reused on later
			// exports.
			File excelFile = new File(realPath + templateFilePath
					+ File.separator + "projectAccountLine_" + getLoginNo() + ".xls");
			if (!excelFile.exists()) {
				excelFile.createNewFile(); // 如果excel不存在，先创建excel
			}
			List exportData = new ArrayList();
			this.parseModeal();
			ProjectAccountVO mpev = (ProjectAccountVO) this.getValueObject();

			exportData.add("项目科目明细信息");
			Collection<ProjectAccountLineVO> col = (Collection<ProjectAccountLineVO>) mpev
					.getLine("projectAccountLine");
			// There are 24 titles, and each data row below adds 24 values.
			String[] titles = { "控制级别", "上级科目", "禁止比例", "警告比例", "禁止比例", "管控级别",
					"上级科目", "缺省计量单位", "编制部门", "科目编码", "科目分类", "科目名称", "警告比例",
					"控制类型", "控制周期", "启用", "集团科目", "是否集团科目", "责任部门", "分摊类型", "备注",
					"叶子节点", "节点码", "项目" };
			exportData.add(titles);
			List<ProjectAccountLineVO> pcllist = this.getPCountLines(col);
			// Lines marked 3 are left out of the export.
			for (Iterator<ProjectAccountLineVO> it = pcllist.iterator(); it.hasNext();) {
				if (it.next().getOprStatus() == 3) {
					it.remove();
				}
			}
			Collections.sort(pcllist, new Comparator() {
				public int compare(Object o1, Object o2) {
					ProjectAccountLineVO line1 = (ProjectAccountLineVO) o1;
					ProjectAccountLineVO line2 = (ProjectAccountLineVO) o2;
					if (line1 == null || line2 == null) {
						return 0;
					} else {
						String code1 = line1 == null ? "" : line1.getStruId();
						String code2 = line2 == null ? "" : line2.getStruId();
						return code1.compareTo(code2);
					}
				}
			});
			// When no lines remain, nothing is exported and exportFilePath is not set.
			if (pcllist.size() != 0&&!pcllist.isEmpty()) {
				for (int i = 0; i < pcllist.size(); i++) {
					List detailList = new ArrayList();
					ProjectAccountLineVO pclvo = pcllist
							.get(i);
					if (pclvo != null) {
						detailList.add(pclvo.isCtrlLevel() ? "是" : "否");
						detailList.add(pclvo.getSubject() == null ? "" : pclvo
								.getSubject());
						detailList.add(pclvo.getForbidScale());
						detailList.add(pclvo.getBugsetWarnScale());
						detailList.add(pclvo.getBugsetForbidScale());
						detailList.add(pclvo.isBugsetCtrlLevel() ? "是" : "否");
						detailList.add(pclvo.getBugsetSubject() == null ? ""
								: pclvo.getBugsetSubject());
						detailList.add(pclvo.getUnit() == null ? "" : pclvo
								.getUnit());
						detailList.add(pclvo.getHandlerDep() == null ? ""
								: pclvo.getHandlerDep());
						detailList.add(pclvo.getCode() == null ? "" : pclvo
								.getCode());
						detailList
								.add(pclvo.getAccountClassify() == null ? ""
										: pclvo.getAccountClassify());
						detailList.add(pclvo.getName() == null ? "" : pclvo
								.getName());
						detailList.add(pclvo.getPreWarnScale());
						String ctrlType = "";
						// Codes outside the switch leave an empty cell, the same as -1.
						switch (pclvo.getCtrlType()) {
						case -1:
							ctrlType = "";
							break;
						case 1:
							ctrlType = "警告";
							break;
						case 2:
							ctrlType = "禁止";
							break;
						}
						detailList.add(ctrlType);
						String acctCtrlGrade = "";
						switch (pclvo.getCtrlGrade()) {
						case -1:
							acctCtrlGrade = "";
							break;
						case 1:
							acctCtrlGrade = "月度";
							break;
						case 2:
							acctCtrlGrade = "季度";
							break;
						case 3:
							acctCtrlGrade = "半年";
							break;
						case 4:
							acctCtrlGrade = "年";
							break;
						}
						detailList.add(acctCtrlGrade);
						detailList.add(pclvo.isIsEnable() ? "是" : "否");
						detailList
								.add(pclvo.getShareTypeID() == null ? "" : pclvo
										.getShareTypeID());
						detailList.add(pclvo.isGroupAcct() ? "是" : "否");
						detailList
								.add(pclvo.getDutyDept() == null ? "" : pclvo
										.getDutyDept());
						String apportionType = "";
						switch (pclvo.getApportionType()) {
						case -1:
							apportionType = "";
							break;
						case 1:
							apportionType = "建筑面积";
							break;
						case 2:
							apportionType = "占地面积";
							break;
						case 3:
							apportionType = "可售面积";
							break;
						case 4:
							apportionType = "套内面积";
							break;
						}
						detailList.add(apportionType);
						detailList.add(pclvo.getRemark() == null ? "" : pclvo
								.getRemark());
						detailList.add(pclvo.isLeaf() ? "是" : "否");
						detailList.add(pclvo.getStruId() == null ? "" : pclvo
								.getStruId());
						detailList.add(pclvo.getProject() == null ? "" : pclvo
								.getProject());
						exportData.add(detailList);
					}
				}
				TransferDataUtils._singleton().exportToExcel("项目科科明细信息",
						exportData, excelFile);
				this.addInitData("exportFilePath", excelFile.getName());
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}
	
	/**
	 * Refuses to undo the cancellation while another account of the same project has fstatus 2 or
	 * 3. Otherwise the parent handles it.
	 */
	public void unCancel(IVoucherVO voucherVO) throws BfpException {
		ProjectAccountVO vo = (ProjectAccountVO) voucherVO;
		String oid = voucherVO.getOid();
		String project = vo.getProject().getOid();
		String sql = "select foid from TProjectAccount where foid<>'" + quoteLiteral(oid)
				+ "' and fproject='" + quoteLiteral(project) + "' and fstatus in(2,3)";
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		// The oid and the project go into the SQL as quoted literals, escaped by quoteLiteral.
		List list = bfpDao.findBySQL(sql);
		if (list != null && list.size() > 0) {
			throw new BfpException("该项目存在提交或有效状态的项目科目，不能反作废，请核实！");
		}
		super.unCancel(voucherVO);
	}

	/**
	 * Doubles single quotes, so a'b becomes a''b and stays inside one SQL string literal. A null
	 * value stays null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
