/*
 * Backs the project maintenance screens: a tree-ordered project grid, the edit and detail forms,
 * project closing, moving projects between companies or projects, a company/project tree, and
 * pushes of project documents to the external service behind RIMOpenWangxiaobaoAPIDomain. Grid
 * queries go through CustomQueryMain, which fixes the row order; getJqGridJsonData then regroups
 * parent and child projects and swaps module ids for module names. Many HQL lookups share one
 * hand-off: a method stores a condition under promptParamCustomWhere in the activity context,
 * builds a company filter with addCompany, appends a custom condition with addCustomWhere, and
 * then clears the key. UI-event methods return their result to the page through the returnValue
 * init data.
 */
package org.evlaren.projectmanagement.projectmanagement.main;

import com.fennorex.ris.license.LicenseManager;

import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.axis.server.ParamList;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.newoperationmanagement.newoperationdata.main.OperationSettingUtils;
import org.evlaren.projectmanagement.constant.marketTYpeCon;
import org.evlaren.projectmanagement.projectdata.vo.ProjectLandInformationVO;
import org.evlaren.projectmanagement.projectmanagement.vo.AgencyCompanyLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.CustomCondition;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;
import org.evlaren.web.utils.Page;

/**
 * Controller for ProjectVO vouchers. Each public action method reads request parameters and the
 * current value object, then publishes results through addInitData or writes straight to the
 * response.
 */
public class A_ProjectMain extends VoucherWithAttachmentMain implements
		IA_ProjectMain {

	private static final long serialVersionUID = 5486501378682109967L;

	/**
	 * Names the detail collections of ProjectVO that the detail view loads. The edit view uses the
	 * same two names.
	 */
	public String getDetailProperty() {
		return "agencyCompanyLine,projectStages";
	}

	public String getEditDetailProperty() {
		return "agencyCompanyLine,projectStages";
	}

	/**
	 * Created lazily by getQueryMain and kept for the life of this controller, so scheme changes
	 * made in initial persist across calls.
	 */
	IBfpQueryMain queryMain;

	/**
	 * Creates the CustomQueryMain on first use and hands back the same instance afterwards, so
	 * every grid query gets the project ordering.
	 */
	public IBfpQueryMain getQueryMain() {

		if (queryMain == null) {

			queryMain = new CustomQueryMain() {

			};
		}
		return queryMain;
	}

	/**
	 * Query helper for the project grid. The parent/child regrouping in getJqGridJsonData needs
	 * parents and children delivered together, so ordering and row limits are forced here.
	 */
	private class CustomQueryMain extends BfpQueryMain {
		@Override
		public List getQueryDataList(MQueryData mQueryData) throws BfpException {
			MQueryScheme scheme = mQueryData.getMQueryScheme();
			// Only schemes on the Project class are reordered. The configured order-by list is
			// dropped and replaced by a raw order: company struId first, then the total project's
			// code joined to the row's own code. For example, child code 02 under total project P1
			// sorts as P102, straight after P1.
			if ("Project".equals(scheme.getMClass().getCode())) {
				scheme.getMOrderByList().clear();
				scheme.setValue(
						"customOrderBy",
						" ProjectVO.company.struId,case when ProjectVO_totalProject.oid is null then ProjectVO.code else concat(ProjectVO_totalProject.code, ProjectVO.code) end ");
				scheme.setValue("noDistinct", true);
			}
			// Paging is overridden: every query starts at row 0 and returns up to 10000 rows. Any
			// larger result is cut off silently, whatever page the grid asked for.
			mQueryData.setFrom(0);
			mQueryData.setCount(10000);
			return super.getQueryDataList(mQueryData);
		}
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {

		return super.getJqGridModel(params);

	}

	/**
	 * Adds two hidden columns, struId and leaf, to the grid titles so that each JSON row carries
	 * its tree position.
	 */
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {

		List titles = super.getTableTitle(queryScheme);

		for (Iterator it = titles.iterator(); it.hasNext();) {
			TableTitle item = (TableTitle) it.next();

			// Columns named oid, and columns whose display is "hidden", stay in the model with
			// width 0. Their values still reach the client, but nothing is shown.
			if ("oid".equals(item.getName()) || "hidden".equals(item.getDisplay())) {
				item.setWidth(0);
				
			}
		}

		// 在集合中存放树形的数据
		TableTitle tableTitle = new TableTitle();
		// Tree data needs these columns to exist in the model even though they are never
		// displayed, so both are added with width 0.
		tableTitle.setDisplay("struId");
		tableTitle.setName("struId");
		tableTitle.setWidth(0);
		titles.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setDisplay("leaf");
		tableTitle.setName("leaf");
		tableTitle.setWidth(0);
		titles.add(tableTitle);

		return titles;
	}

	@Override
	protected String getTableTitleXML(String property) throws BfpException {

		return super.getTableTitleXML(property);
	}

	/**
	 * Rebuilds the row order so each total project (totalProject null) is followed directly by its
	 * children. Every row gets a struId and a leaf flag. Module ids in moduleCon are then replaced
	 * by names, one database query per row.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page)
			throws BfpException {

		List newLists = new ArrayList();

		// CollectionUtils.fetch filters dataList with an expression string. This first call
		// selects the parents; the call inside the loop matches children by their totalProject
		// oid.
		List parents = CollectionUtils.fetch(dataList, "totalProject==null");
		if (parents != null && !parents.isEmpty()) {
			newLists.addAll(parents);

			Map childParent = new HashMap();

			// Numbering example for two parents and one child under the first parent: the parents
			// get struId 1001 and 1002, and the child gets 10011001 (parent id followed by its own
			// counter, which starts again at 1001 for each parent).
			int index = 1000;
			for (Iterator it = parents.iterator(); it.hasNext();) {
				ProjectVO p = (ProjectVO) it.next();
				p.setLeaf(false);
				index++;
				p.setStruId(String.valueOf(index));
				int cIndex = 1000;
				List childs = CollectionUtils.fetch(dataList, "totalProject.oid.equals('"
						+ p.getOid() + "')");
				if (childs != null && !childs.isEmpty()) {
					for (Iterator itt = childs.iterator(); itt.hasNext();) {
						ProjectVO c = (ProjectVO) itt.next();
						c.setLeaf(true);
						cIndex++;
						c.setStruId(String.valueOf(index) + String.valueOf(cIndex));
					}

					// Children are inserted straight after their parent's current position.
					// Parents are processed in order, so each parent's block stays intact even
					// after earlier insertions.
					int pos = newLists.indexOf(p);
					newLists.addAll(pos + 1, childs);
				}
			}
		}
		// Rows not placed yet are children whose total project is absent from this result. They
		// continue the parent numbering: with 2 parents, the first such row gets 1003. They are
		// marked as leaves and appended at the end.
		int oIndex = 1000 + (parents == null ? 0 : parents.size());
		for (Iterator it = dataList.iterator(); it.hasNext();) {
			ProjectVO o = (ProjectVO) it.next();
			// contains and indexOf depend on ProjectVO.equals, so two distinct rows that compare
			// equal would be treated as already placed.
			if (!newLists.contains(o)) {
				o.setLeaf(true);
				oIndex++;
				o.setStruId(String.valueOf(oIndex));
				newLists.add(o);
			}
		}
		JSONObject data = super.getJqGridJsonData(params, newLists, page);

		// Base query that resolves module ids to names through the MenuModule enumeration.
		String sql = "select r.FNAME from tMEnumerationType t "
				+ "left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID "
				+ "left join TMMENU m1 on m1.FCODE=r.FCODE "
				+ "where t.FCODE='MenuModule' ";

		// 按许可证中的模块过滤
		String module = new LicenseManager().checkLicense().getModule();
		// The literal 99 is always added to the licensed module list. When the list contains
		// 999999, no module restriction is added at all.
		module = StringUtils.isEmpty(module) ? "99" : module + ",99";
		if (!module.contains("999999")) {
			sql += " and r.FID in (" + module + ") ";
		}

		// 进行多模块名称的转变
		JSONArray rows = data.getJSONArray("rows");
		for (int i = 0; i < rows.size(); i++) {
			Map row = (Map) rows.get(i);

			if (row.get("moduleCon") != null) {
				String moduleConString = (String) row.get("moduleCon");
				String nameString = "";
				// Names come back ordered by id. The id list is rebuilt by toModuleIdList, so only
				// numeric ids reach the query.
				String where = "and r.FID in (" + toModuleIdList(moduleConString) + ") ORDER BY r.FID ";

				ArrayList paramList = new ArrayList();
				paramList.add(new ServiceParam(sql + where, String.class));
				List resulList = (List) InvokeCtrlService("findBySql", paramList);
				if (resulList != null && resulList.size() > 0) {
					// Each result row is itself a List whose first element is the module name. The
					// names are joined with commas and the trailing comma is cut off, so ids 3 and
					// 12 show as "name3,name12".
					for (java.util.Iterator its = resulList.iterator(); its.hasNext();) {
						resulList = (List) its.next();
						nameString += resulList.get(0) + ",";
					}
					if (!StringUtils.isEmpty(nameString)) {
						nameString = nameString.substring(0, nameString.lastIndexOf(","));
					}
				}
				row.put("moduleCon", nameString);
			} else {
				// A null moduleCon is sent as an empty string so the grid never displays null.
				row.put("moduleCon", "");
			}

		}

		return data;
	}

	/**
	 * Maps an action code to the result name the framework uses to pick the next view. "none"
	 * means the action writes its own response, and the change* UI events return to the edit input
	 * view. Any other code falls back to the superclass mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			if ("true".equals(this.getParameter("simpleInformation"))) {
				return "simpleInformation";

			}
			return "showInformation";
		}

		if ("viewDetailTable".equals(action.getCode()) || action.getCode().equals("getAuditInfo")) {
			return "none";
		}

		if (action.getCode().equals("closeProject")) {
			return "closeProject";
		}

		if ("changeTotalProject".equals(action.getCode())) {
			return "mntInput";
		}

		if ("changeMarketing".equals(action.getCode())) {
			return "mntInput";
		}

		if ("closeProjectSave".equals(action.getCode())) {
			return "mainSuccess";
		}
		if ("getCodeByOid".equals(action.getCode())) {
			return "none";
		}
		if ("changeDevelop".equals(action.getCode())) {
			return "mntInput";
		}
		if ("changeMarketing".equals(action.getCode())) {
			return "mntInput";
		}
		if ("projectChangeCompany".equals(action.getCode())) {
			return "projectChangeCompany";
		}
		if ("projectChangeProject".equals(action.getCode())) {
			return "projectChangeProject";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Besides the standard edit UI set-up, publishes moduleList, the id/name pairs used to choose
	 * the modules a project applies to.
	 */
	@Override
	public void initEditUI() throws BfpException {
		super.initEditUI();
		List moduleList = setUpModuleList();
		this.addInitData("moduleList", moduleList);

	}

	/**
	 * Keeps only the comma-separated parts that parse as long and rebuilds them as a clean id
	 * list. For example "3, x,,12" becomes "3,12". With no valid ids it returns the text null, so
	 * "in (null)" matches no row rather than producing malformed SQL.
	 */
	private static String toModuleIdList(String moduleCon) {
		StringBuilder ids = new StringBuilder();
		for (String part : moduleCon.split(",")) {
			String id = part.trim();
			if (id.length() == 0) {
				continue;
			}
			try {
				long value = Long.parseLong(id);
				if (ids.length() > 0) {
					ids.append(",");
				}
				ids.append(value);
			} catch (NumberFormatException e) {
			}
		}
		return ids.length() > 0 ? ids.toString() : "null";
	}

	/**
	 * Loads every MenuModule literal as a Node. The id column is read as a Double and turned into
	 * an int key, so 12.0 becomes key "12". A different numeric type from the service would fail
	 * the cast. The list is empty when the query returns nothing.
	 */
	private List setUpModuleList() throws BfpException {
		List paramList = new ArrayList();

		List resultList = new ArrayList();

		String sql = "select distinct r.FID FID,r.FNAME from tMEnumerationType t "
				+ "left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID "
				+ "where t.FCODE='MenuModule'";

		paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		List remarkList = (List) InvokeCtrlService("findBySql", paramList);
		if (remarkList != null && remarkList.size() > 0) {
			for (java.util.Iterator its = remarkList.iterator(); its.hasNext();) {
				remarkList = (List) its.next();
				Node node = new Node();
				node.setKey(String.valueOf(((Double) remarkList.get(0)).intValue()));
				node.setValue((String) remarkList.get(1));

				resultList.add(node);
			}

			return resultList;
		}

		return resultList;
	}

	/**
	 * On "create" an existing value object is wiped from model.oprValueObject before the
	 * superclass initialises data, so the new form does not start from the previous record.
	 * subTitle is published for every action.
	 */
	@Override
	public void initData(MAction action) throws BfpException {

		if ("create".equals(action.getCode())) {
			if (this.getValueObject() != null) {
				this.getOgnlValueStack().setValue("model.oprValueObject", null);
			}
		}

		this.addInitData("subTitle", getSubTitleName());

		super.initData(action);
	}

	/**
	 * Only the ProjectQuery scheme is changed: a clone gets an extra "moduleCon" condition and
	 * replaces the original in the activity and in querySchemaList. Every other scheme returns
	 * after super.initial().
	 */
	@Override
	public void initial() throws BfpException {

		try {
			// With no scheme on the activity, the first scheme from the query main is used. This
			// assumes that list has at least one entry.
			MQueryScheme scheme = this.getMActivity().getMQueryScheme();
			if (scheme == null) {
				List list = this.getQueryMain().getQuerySchemeList();
				scheme = (MQueryScheme) list.get(0);
			}

			if (!"ProjectQuery".equals(scheme.getCode())) {
				super.initial();
				return;
			}

			// Works on a clone so the shared scheme definition keeps its own condition list. The
			// clone's list is created when missing so the custom condition can be added.
			scheme = (MQueryScheme) scheme.clone();
			List cs = scheme.getMQueryConditionList();
			cs = cs == null ? new ArrayList() : cs;
			scheme.setMQueryConditionList(cs);

			// 增加自定义条件 - 根据所属模块进行查询
			MQueryCondition conditionTel = new CustomCondition() {

				// Builds the SQL filter for the module text the user typed. An empty value or "-1"
				// yields " 1=1 ", meaning no filter. Any other text is matched against module
				// names, and each matching id becomes a LIKE test on moduleCon.
				public String getWhere(String value) {

					StringBuilder where = new StringBuilder();

					if (StringUtils.isEmpty(value) || "-1".equals(value)) {
						where.append(" 1=1 ");
					} else {
						String oids = "";
						List paramList = new ArrayList();

						// 根据模块名称进行检索
						String sql = "select distinct r.FID FID  from tMEnumerationType t "
								+ "left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID "
								+ " where t.FCODE='MenuModule' and r.fname like '%"
								+ value.trim().replace("'", "''") + "%'";

						paramList = new ArrayList();
						paramList.add(new ServiceParam(sql, String.class));

						List remarkList = null;
						try {
							// A failing lookup is printed and handled like finding no modules, so
							// the condition then matches no rows.
							remarkList = (List) A_ProjectMain.this.InvokeCtrlService("findBySql", paramList);
						} catch (BfpException e) {
							e.printStackTrace();
						}

						String cond = "";

						if (remarkList != null && remarkList.size() > 0) {
							for (java.util.Iterator its = remarkList.iterator(); its.hasNext();) {
								remarkList = (List) its.next();
								String id = String.valueOf(((Double) remarkList.get(0)).intValue());
								id = "," + id + ",";
								if (StringUtils.isEmpty(cond)) {

									// Wrapping moduleCon in commas on both sides makes the test
									// match whole ids only. With moduleCon "3,12", the searched
									// text ",3,12," contains ",12," but not ",2,".
									cond = "((','+ProjectVO.moduleCon+',') like '%" + id + "%')";

								} else {
									cond += " or ((','+ProjectVO.moduleCon+',') like '%" + id
											+ "%')";
								}

							}
						}
						if (!StringUtils.isEmpty(cond)) {
							// No matching module name gives " 1<>1 ", which filters out every row
							// instead of ignoring the condition.
							cond = "(" + cond + ")";
						} else {
							where.append(" 1<>1 ");
						}

						where.append(cond);
					}

					return where.toString();

				}

				// Returning null adds no extra FROM clause, since the condition only tests
				// ProjectVO.moduleCon.
				public String getFrom(String value) {
					return null;
				}

				public String getHTML() {
					StringBuffer sb = new StringBuffer();
					sb.append("<input class=\"text\" type=\"text\" value=\"\" name=\"moduleCon\">");
					return sb.toString();
				}

			};
			// The oid, label and property path tie the condition to the moduleCon input produced
			// by getHTML.
			conditionTel.setOid("moduleCon");
			conditionTel.setLabel("适用范围");
			conditionTel.setPropertyPath("moduleCon");
			conditionTel.setDisplay(true);
			conditionTel.setOperatorType((short) 8);
			conditionTel.setExpression(-1);
			conditionTel.setMProperty(new MProperty());

			// The check relies on MQueryCondition.equals to avoid adding the condition twice when
			// initial runs again.
			if (!cs.contains(conditionTel)) {
				cs.add(cs.size(), conditionTel);
			}

			this.getQueryMain().getCurrentScheme();
			this.getMActivity().setMQueryScheme(scheme);
			this.getQueryMain().setCurrentScheme(scheme);

			// Puts the clone in the slot of the scheme it equals. If none matches, i ends at the
			// list size and the clone is appended.
			List list = (List) this.getBfpActivityContext().get("querySchemaList");
			int i = 0;
			for (Iterator<MQueryScheme> it = list.iterator(); it.hasNext();) {
				MQueryScheme qs = it.next();
				if (qs.equals(scheme)) {
					it.remove();
					break;
				}
				i++;
			}
			list.add(i, scheme);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		super.initial();
	}

	/**
	 * Sets up a new project. When the parentOid parameter names an existing project, the new one
	 * becomes its child and takes over its company and moduleCon. The founder is the current
	 * user's staff record and the found date is today.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectVO pvo = null;
		if (!StringUtils.isEmpty(this.getParameter("parentOid"))) {
			pvo = (ProjectVO) findByPrimaryKey("ProjectVO", this.getParameter("parentOid"));
		}
		ProjectVO vo = (ProjectVO) super.createNewValueObject();
		if (pvo != null) {
			vo.setTotalProject(pvo);
			vo.setCompany(pvo.getCompany());
			vo.setModuleCon(pvo.getModuleCon());
		}
		vo.setFounders(getUser().getStaff());
		vo.setFoundDate(new Date(System.currentTimeMillis()));
		return vo;
	}

	/**
	 * Checks business rules before delegating to the superclass save. Any broken rule throws
	 * BfpException, and nothing is saved.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {

		ProjectVO vo = (ProjectVO) bfpValueObject;

		ProjectLandInformationVO land = vo.getLandCode();
		// 新建时检查地块是否已经立项
		if (vo.getOprStatus() == 1) {
			if (vo.getTotalProject() == null && land != null) {
				if (checkLandIsUsed(vo))
					throw new BfpException("该地块已经立项，请核实！");
			}
		} else if (vo.getOprStatus() == 2) {
			// 分区的时候不需要判断地块是否立项
			if (vo.getTotalProject() == null) {
				if (checkLandIsUsed(vo))
					throw new BfpException("该地块已经立项，请核实！");
			}
		}

		// 日期比较
		if (vo.getCompletedDate() != null && vo.getBeginDate() != null) {
			// Date.compareTo returns only -1, 0 or 1, so this requires a strictly later completion
			// date. Equal begin and completion dates are rejected as well.
			if (vo.getCompletedDate().compareTo(vo.getBeginDate()) != 1)
				throw new BfpException("竣工日期必须大于开工日期！");
		}

		// The check-in date must be strictly after both the completion date and the opening date,
		// but each comparison runs only when that other date is set.
		if (vo.getCheckInDate() != null) {
			if (vo.getCompletedDate() != null) {
				if (vo.getCheckInDate().compareTo(vo.getCompletedDate()) != 1)
					throw new BfpException("交付日期必须大于竣工日期！");
			}

			if (vo.getOpenDate() != null) {
				if (vo.getCheckInDate().compareTo(vo.getOpenDate()) != 1)
					throw new BfpException("交付日期必须大于开盘日期！");
			}
		}

		// 启用运营模块的，拿地日期不能为空
		if (OperationSettingUtils.getInstance().getOperationSetting(vo.getCompany(), null) != null) {
			// When the operation setting for the project's company has operation enabled, a land
			// date is mandatory.
			if (OperationSettingUtils.getInstance().getOperationSetting(vo.getCompany(), null)
					.isEnableOperation()) {
				if (vo.getLandDate() == null) {
					throw new BfpException("拿地日期不能为空,请核实！");
				}
			}
		}

		vo.isDevelop();

		// A project that is not closed loses any close date before it is saved.
		if (!vo.isClose())
			vo.setCloseDate(null);
		return super.save(vo);
	}

	/**
	 * Clears actionList for salesModel 1, and whenever the showInformation parameter is "true", so
	 * those detail views show no actions.
	 */
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		ProjectVO vo = (ProjectVO) getValueObject();
		short type = vo.getSalesModel();
		if (type == 1)
			addInitData("actionList", null);
		if ("true".equals(this.getParameter("showInformation"))) {
			addInitData("actionList", null);
		}
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
		ProjectVO vo = (ProjectVO) this.getCurrentValueObject();
		if (vo.getTotalProject() != null) {
			enrollComponentStatus("model.oprValueObject.develop", true, true);
			enrollComponentStatus("model.oprValueObject.marketing", true, true);
			enrollComponentStatus("model.oprValueObject.tenantry", true, true);
			enrollComponentStatus("model.oprValueObject.tenement", true, true);
			this.enrollComponentStatus("model.oprValueObject.landCode.name", true, true);
		}
	}

	/**
	 * Prepares the prompt dialog for the component named in the request. It stores a custom where
	 * clause, plus any fixed prompt parameters, in the activity context, then answers "true".
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = this.getParameter("component");
		if (component != null && component.equals("landCode")) {
			// Non-admin users are offered only lands not already used by a project in status 2, 3
			// or 8. Admins see every land.
			if (!this.getUser().isAdmin()) {
				getBfpActivityContext()
						.put("promptParamCustomWhere",
								" and ProjectLandInformationVO.oid not in (select ProjectLandInformationVO.oid from ProjectLandInformationVO land where ProjectLandInformationVO in (select landCode from ProjectVO where status in (2,3,8)))");
			}
		} else if ("totalProject".equals(component)) {
			ProjectVO project = (ProjectVO) getValueObject();
			String where = "";
			// When oprStatus is 2 and this project already has children, " 1<>1 " empties the
			// prompt, so a total project cannot be made a child of another.
			if (project.getOprStatus() == 2) {
				String sql = "select ftotalProject totalProject from tproject where ftotalProject='"
						+ project.getOid() + "'";
				List list = this.findBySQLMap(sql);
				if (list != null && !list.isEmpty()) {
					where = " and 1<>1 ";
				}
			}
			// Candidates for total project are status-3 projects that have no total project of
			// their own, excluding this project. The company is preset from the current value
			// object and marked read-only.
			getBfpActivityContext().put(
					"promptParamCustomWhere",
					" and ProjectVO.status=3 and ProjectVO.totalProject.oid is null and ProjectVO.oid<>'"
							+ project.getOid() + "' " + where);
			Map params = new HashMap();
			params.put("company", this.getValueObject().getCompany());
			getBfpActivityContext().put("promptParam", params);
			Map readonly = new HashMap();
			readonly.put("company", true);
			getBfpActivityContext().put("viewSchemeStatus", readonly);
		}
		this.addInitData("returnValue", "true");
	}

	/**
	 * matchProject, getCustomer, pushWangkeOrder and pushWangkeSubAndSign need the wangke.url
	 * parameter. When it is empty, these actions are hidden and their permission is removed before
	 * the superclass groups the list.
	 */
	@Override
	protected List getActionListGroup(List actionList, MUI mui, String property) {

		String url = PropertiesUtil.getHwtwebParameter("wangke.url");

		for (int i = 0; i < actionList.size(); i++) {
			MActivityAction mAction = (MActivityAction) actionList.get(i);
			MAction action = mAction.getMAction();
			if (("matchProject".equals(action.getCode()) || "getCustomer".equals(action.getCode())
					|| "pushWangkeOrder".equals(action.getCode()) || "pushWangkeSubAndSign"
					.equals(action.getCode()))) {

				if (StringUtils.isEmpty(url)) {
					mAction.setHide(true);
					mAction.setPermission(false);
				}
			}

		}

		return super.getActionListGroup(actionList, mui, property);
	}

	/**
	 * Publishes fromAudit, runs the standard detail view, then adds the presentation data for the
	 * simple layout and the module names.
	 */
	@Override
	public void showInformation() throws BfpException {
		this.addInitData("fromAudit", this.getParameter("fromAudit"));
		super.showInformation();
		ProjectVO vo = (ProjectVO) getValueObject();
		// 简约版本
		if ("true".equals(this.getParameter("simpleInformation"))) {
			// 存放图片
			String pic = vo.getAtlasPoject();
			if (!StringUtils.isEmpty(pic)) {
				// atlasPoject is a comma-separated list. "a.jpg,b.jpg,c.jpg" gives e_pic "a.jpg"
				// and p_pic "b.jpg,c.jpg". With a single picture, only e_pic is set.
				String[] pics = pic.split(",");
				this.addInitData("e_pic", pics[0]);
				if (pics.length > 1) {
					pic = pic.substring(pic.indexOf(",") + 1);
					this.addInitData("p_pic", pic);
				}
			}

			if (!StringUtils.isEmpty(vo.getRemark())) {
				// The remark is escaped for HTML before markup is added. Carriage returns are
				// dropped, and every newline together with the whitespace after it becomes a line
				// break followed by an indent span.
				String remark = StringUtils.escapeXMLstr(vo.getRemark()).replaceAll("\\r", "");
				remark = remark.replaceAll("\\n[\\s]*", "<br><span>&emsp;&emsp;</span>");
				String remark1 = "";
				// "^^" splits the remark into two parts, published as remark and remark1. Both get
				// a leading indent, and remark1 is empty when there is no marker.
				if (remark.contains("^^")) {
					String ss[] = remark.split("\\^\\^");
					remark = ss[0];
					remark1 = ss[1];
				}
				this.addInitData("remark", "<span>&emsp;&emsp;</span>" + remark);
				this.addInitData("remark1", "<span>&emsp;&emsp;</span>" + remark1);
			}

		}
		if (!StringUtils.isEmpty(vo.getModuleCon())) {
			// 多模块名称的转变
			String nameString = "";

			String sql = "select r.FNAME from tMEnumerationType t "
					+ "left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID "
					+ "left join TMMENU m1 on m1.FCODE=r.FCODE "
					+ "where t.FCODE='MenuModule' ";
			// Reuses the grid's id-to-name translation but skips the license filter, so every
			// named module is shown.
			String where = "and r.FID in (" + toModuleIdList(vo.getModuleCon()) + ")";

			ArrayList paramList = new ArrayList();
			paramList.add(new ServiceParam(sql + where, String.class));
			List resulList = (List) InvokeCtrlService("findBySql", paramList);
			if (resulList != null && resulList.size() > 0) {
				for (java.util.Iterator its = resulList.iterator(); its.hasNext();) {
					resulList = (List) its.next();
					nameString += resulList.get(0) + ",";
				}

				if (!StringUtils.isEmpty(nameString)) {
					nameString = nameString.substring(0, nameString.lastIndexOf(","));
				}

			}
			this.addInitData("moduleCon", nameString);
		}
	}

	/**
	 * Turns the total-project candidates from getTotalProjects into oid/name Nodes on
	 * model.totalProject for a selection list.
	 */
	private void prepareValue() throws BfpException {

		List<ProjectVO> totalProjects = getTotalProjects();
		List<Node> nodes = new ArrayList<Node>();
		Node node = null;
		for (int i = 0; i < totalProjects.size(); i++) {
			node = new Node(totalProjects.get(i).getOid(), totalProjects.get(i).getName());
			nodes.add(node);
		}

		this.getOgnlValueStack().setValue("model.totalProject", nodes);
	}

	/**
	 * Builds the comma-separated tab titles. As a side effect, publishes whether the project has
	 * the develop and marketing flags so the page can show those sections.
	 */
	public String getSubTitleName() throws BfpException {

		StringBuilder titles = new StringBuilder();

		ProjectVO project = (ProjectVO) this.getValueObject();

		titles.append("基本信息");

		if (project != null) {
			this.addInitData("developTitle", project.isDevelop());
			this.addInitData("marketingTitle", project.isMarketing());
		}

		titles.append(",分区");
		titles.append(",项目图册");
		titles.append(",附件");

		return titles.toString();
	}

	/**
	 * Returns status-3 projects without a total project, limited to the company chosen by
	 * addCompany and to any custom where clause. The current project is excluded.
	 */
	private List<ProjectVO> getTotalProjects() throws BfpException {
		List<ProjectVO> totalProjects = new ArrayList<ProjectVO>();

		String hql = " from ProjectVO ProjectVO";
		hql = addCompany("ProjectVO", hql);

		this.getBfpActivityContext().put("promptParamCustomWhere",
				" and ProjectVO.totalProject is null and ProjectVO.status = 3 ");

		// 新建项目或修改项目，不能把当前项目设置成分区
		ProjectVO valueObject = (ProjectVO) this.getValueObject();
		// Each later put overwrites the earlier one, so the current value object's oid wins over
		// the edited object's oid when both exist.
		if (valueObject != null && valueObject.getOprStatus() == 2)
			this.getBfpActivityContext().put(
					"promptParamCustomWhere",
					" and ProjectVO.totalProject is null and ProjectVO.status = 3 and ProjectVO.oid != '"
							+ valueObject.getOid() + "'");

		ProjectVO vo = (ProjectVO) getCurrentValueObject();
		if (vo != null) {
			this.getBfpActivityContext().put(
					"promptParamCustomWhere",
					" and ProjectVO.totalProject is null and ProjectVO.status = 3 and ProjectVO.oid != '"
							+ vo.getOid() + "'");
		}

		// addCustomWhere appends promptParamCustomWhere from the main context entry for login
		// number plus the activitycode parameter. It appends nothing when that parameter is empty.
		hql = addCustomWhere(hql);

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(hql);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(new Object[] {});
		param.setParamType(Object[].class);
		paramList.add(param);

		totalProjects = (List<ProjectVO>) getServiceInvoker().servcieInvoker(null, "findByHQL",
				paramList);

		// Cleared after the query so the condition does not leak into the next prompt of this
		// activity.
		this.getBfpActivityContext().put("promptParamCustomWhere", null);

		return totalProjects;
	}

	/**
	 * 如果mClassCode为null，则按company过滤；
	 * 如果mClassCode不为null,则按mClassCode.company过滤，此时必须注意sql的优先级可能会被打乱
	 */
	public String addCompany(String mClassCode, String hql) throws SysException {
		// true 进行公司权限控制 添加公司的条件
		boolean hasCompany = true;

		// With a class code, the filter is qualified by that alias and uses the company of the
		// current value object when there is one. Otherwise it uses the login's company. Example:
		// "ProjectVO" with company c1 appends "(ProjectVO.company in ('c1'))".
		if (mClassCode != null)
		{
			mClassCode = mClassCode + ".";
			if (hasCompany) {
				if (getLoginNo() == null || getLoginNo().length() == 0)
					throw new IllegalArgumentException("the login number must not be null!");

				// The company comes from the login first and from the login's user second. A
				// missing login number or company raises IllegalArgumentException.
				CompanyVO company = ServiceContext._singleton().getCompany(getLoginNo());
				if (company == null)
					company = ServiceContext._singleton().getUser(getLoginNo()) == null ? null
							: ServiceContext._singleton().getUser(getLoginNo()).getCompany();

				if (company == null)
					throw new IllegalArgumentException("the company must not be null!");

				String companySQL = "";
				ArrayList arCompany = new ArrayList();
				if (getValueObject() != null) {
					CompanyVO vouchercompany = getValueObject().getCompany();
					arCompany.add(vouchercompany.getOid());
				} else
					arCompany.add(company.getOid());

				try {
					// 1. 判断mClassCode是否为继承过来的单据类型
					if (mClassCode.endsWith("VO.")) {
						String temp1 = mClassCode.substring(0, mClassCode.length() - 3);

						MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton()
								.getBean("mClassDomain");
						MClass mClass = (MClass) (Object) mClassDomain.findAllByCode(getLoginNo(), temp1);
						// 2.
						// 如果是全局拉取的单据，没必要关联公司为[{_DefaultCompanyOId}]
						// 的。所有在这儿为了避免得出
						// 类似这样的sql语句:"((txxx.company in
						// ('_DefaultCompanyOId')) or (txxx.company is null))"。
						// 直接把"_DefaultCompanyOId"放入到公司集合中去
						if (mClass != null && mClass.isGlobalPull()
								&& !"_DefaultCompanyOId".equals(getUser().getCompany().getOid()))
							arCompany.add("_DefaultCompanyOId");
					}
				} catch (Exception e) {

					// Any failure in the metadata lookup is rethrown as SysException, keeping only
					// the message.
					throw new SysException(e.getMessage());
				}

				String temp = new String();
				if (!arCompany.isEmpty())
					for (int i = 0; i < arCompany.size(); i++)
						temp = temp + "'" + arCompany.get(i) + "',";
				// 3. 最后再构造sql语句
				companySQL += "(" + mClassCode + "company in (" + temp.substring(0, temp.length() - 1)
						+ "))";

				// Whether to join with " and " or " where " is decided by searching for " where "
				// with spaces. A where clause written another way would get a second WHERE.
				if (hql.indexOf(" where ") != -1)
					hql += " and " + companySQL;
				else
					hql += " where " + companySQL;
			}
		} else if (hasCompany) {
			// The unqualified variant always filters on the login's company and ignores the value
			// object's company.
			if (getLoginNo() == null || getLoginNo().length() == 0)
				throw new IllegalArgumentException("the login number must not be null!");

			CompanyVO company = ServiceContext._singleton().getCompany(getLoginNo());
			if (company == null)
				company = ServiceContext._singleton().getUser(getLoginNo()) == null ? null
						: ServiceContext._singleton().getUser(getLoginNo()).getCompany();

			if (company == null)
				throw new IllegalArgumentException("the company must not be null!");

			ArrayList arCompany = new ArrayList();

			arCompany.add(company.getOid());

			String temp = new String();
			if (!arCompany.isEmpty())
				for (int i = 0; i < arCompany.size(); i++)
					temp = temp + "'" + arCompany.get(i) + "',";

			String companySQL = "(company in (" + temp.substring(0, temp.length() - 1) + "))";

			if (hql.indexOf(" where ") != -1)
				hql += " and " + companySQL;
			else
				hql += " where " + companySQL;
		}

		return hql;
	}

	/**
	 * Only the promptParamCustomWhere text is appended, and it must start with its own " and ",
	 * since it is concatenated straight onto the HQL.
	 */
	private String addCustomWhere(String hql) {
		if (!StringUtils.isEmpty(this.getParameter("activitycode"))) {
			// 增加客户端传过来的自定义条件
			String customWhere = (String) this.getBfpMainContext()
					.getContext(this.getLoginNo() + this.getParameter("activitycode"))
					.get("promptParamCustomWhere");

			if (!StringUtils.isEmpty(customWhere)) {
				hql += customWhere;
			}
		}
		return hql;
	}

	/**
	 * 根据实体类型的编码，以及实体类型的oid查询相应实体对象的属性值
	 * 
	 * @return 实体对象属性值，没有则为null
	 */
	public IBfpValueObject getIBfpValueObjectByOid(String mClassValueObjectCode, String oid)
			throws BfpException {
		List paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassValueObjectCode);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);

		IBfpValueObject projectVO = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey",
				paramList);
		return projectVO;
	}

	// 根据选择的总项目信息填充对应的数据
	public void changeTotalProject() throws BfpException {

		MUI mui = this.getCurrentEditMUI(getMClass());
		this.addInitData("actionList", getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setPropertyMap(getMClass(), "oprValueObject");
		ProjectVO vo = (ProjectVO) getValueObject();
		// Reloads the total project from the service, so fields come from stored data and not from
		// the lightweight reference on the form.
		if (vo.getTotalProject() != null) {
			String totalProject_oid = vo.getTotalProject().getOid();
			ProjectVO totalProject = (ProjectVO) getIBfpValueObjectByOid(new ProjectVO()
					.getMClassValueObjectCode(), totalProject_oid);
			if (totalProject != null) {
				vo.setDevelop(totalProject.isDevelop());
				vo.setMarketing(totalProject.isMarketing());
				vo.setTenantry(totalProject.isTenantry());
				vo.setTenement(totalProject.isTenement());
				vo.setProjectType(totalProject.getProjectType());
				vo.setInvestCompany(totalProject.getInvestCompany());
				vo.setDevelopers(totalProject.getDevelopers());
				vo.setTenementCompany(totalProject.getTenementCompany());
				vo.setInvestCompanyName(totalProject.getInvestCompanyName());
				vo.setTenementCompanyName(totalProject.getTenementCompanyName());
				vo.setDevelopersName(totalProject.getDevelopersName());
				vo.setProjectLeader(totalProject.getProjectLeader());
				vo.setContractTel(totalProject.getContractTel());
				vo.setMobilePhone(totalProject.getMobilePhone());
				vo.setFax(totalProject.getFax());
				vo.setEmail(totalProject.getEmail());
				vo.setOtherContacts(totalProject.getOtherContacts());
				vo.setBeginDate(totalProject.getBeginDate());
				vo.setOpenDate(totalProject.getOpenDate());
				vo.setCompletedDate(totalProject.getCompletedDate());
				vo.setCheckInDate(totalProject.getCheckInDate());
				vo.setFounders(totalProject.getFounders());
				vo.setFoundDate(totalProject.getFoundDate());
				vo.setClosePeople(totalProject.getClosePeople());
				vo.setCloseDate(totalProject.getCloseDate());
				vo.setCloseReason(totalProject.getCloseReason());
				vo.setRemark(totalProject.getRemark());
				vo.setLandCode(totalProject.getLandCode());
				vo.setSalesMode(totalProject.getSalesMode());
				vo.setSalesModel(totalProject.getSalesModel());
				vo.setSalesHotLine(totalProject.getSalesHotLine());
				vo.setSalesManager(totalProject.getSalesManager());
				vo.setServiceHotLine(totalProject.getServiceHotLine());
				vo.setMarketingRemark(totalProject.getMarketingRemark());
				Collection agencyCompanyLine = totalProject.getAgencyCompanyLine();
				if (agencyCompanyLine != null && !agencyCompanyLine.isEmpty()) {
					// Each agency line's oid is set to null before the collection is attached to
					// the child. These are the same line objects that were loaded with the total
					// project.
					for (Iterator<AgencyCompanyLineVO> it = agencyCompanyLine.iterator(); it
							.hasNext();) {
						AgencyCompanyLineVO line = it.next();
						line.setOid(null);
					}
					vo.setAgencyCompanyLine(agencyCompanyLine);
				}

				// The inherited flags and land are registered with both status flags true, the
				// same set modify registers for child projects.
				enrollComponentStatus("model.oprValueObject.develop", true, true);
				enrollComponentStatus("model.oprValueObject.marketing", true, true);
				enrollComponentStatus("model.oprValueObject.tenantry", true, true);
				enrollComponentStatus("model.oprValueObject.tenement", true, true);
				this.enrollComponentStatus("model.oprValueObject.landCode.name", true, true);

			}

			this.addInitData("oprValueObject", vo);
		} else {
			ProjectVO temp_vo = (ProjectVO) createNewValueObject();
			temp_vo.setCode(vo.getCode());
			temp_vo.setName(vo.getName());
			temp_vo.setSimpleName(vo.getSimpleName());
			this.addInitData("oprValueObject", temp_vo);
		}
		// Re-runs data and edit UI initialisation after the form object is replaced, then marks
		// the form for continued saving.
		initialData();
		initEditUI();
		this.setContinueSave();
	}

	/** 动态更新地块信息 */
	public void changeLandCode() {
		setUiEvent(true);
		ProjectVO vo = (ProjectVO) getValueObject();
		ProjectLandInformationVO land = vo.getLandCode();
		StringBuffer sb = new StringBuffer("");
		if (land == null) {
			for (int i = 0; i < 29; i++) {
				sb.append("^");
			}
		} else {
			sb.append(land.getName() == null ? "" : land.getName()).append("^");// 0
			// 地块名称
			sb.append(land.getGatherer() == null ? "" : land.getGatherer()).append("^");// 1
			// 收集人
			sb.append(land.getGathererDate() == null ? "" : land.getGathererDate()).append("^");// 2
			// 收集日期
			sb.append(land.getArea() == null ? "" : land.getArea()).append("^");// 3
			// 所属地区
			sb.append(land.getLandPosition() == null ? "" : land.getLandPosition()).append("^");// 4
			// 所属域

			sb.append(land.getWhereabouts() == null ? "" : land.getWhereabouts()).append("^");// 5
			// 所属区（县）
			sb.append(land.getTheRingDomain() == null ? "" : land.getTheRingDomain()).append("^");// 6
			// 所属环域
			sb.append(land.getLandAcreage() == null ? "" : land.getLandAcreage()).append("^");// 7
			// 土地面积
			sb.append(land.getAcquisitionMode() == null ? "" : land.getAcquisitionMode()).append(
					"^");// 8
			// 拿地方式
			sb.append(land.getIntentionPrice() == null ? "" : land.getIntentionPrice()).append("^");// 9
			// 意向价格
			sb.append(land.getIntroducer() == null ? "" : land.getIntroducer()).append("^");// 10
			// 介绍人
			sb.append(land.getContact() == null ? "" : land.getContact()).append("^");// 11
			// 联系方式
			sb.append(land.getConstructKind() == null ? "" : land.getConstructKind()).append("^");// 12
			// 规划描述

			sb.append(land.getOtherDemand() == null ? "" : land.getOtherDemand()).append("^");// 13
			// 其他要求
			sb.append(land.getPlotRatio() == null ? "" : land.getPlotRatio()).append("^");// 14
			// 容积率
			sb.append(land.getBusinessRatio() == null ? "" : land.getBusinessRatio()).append("^");// 15
			// 商业比例
			sb.append(land.getBuildDensity() == null ? "" : land.getBuildDensity()).append("^");// 16
			// 建筑密度
			sb.append(land.getBuildMax() == null ? "" : land.getBuildMax()).append("^");// 17
			// 最高建筑高度

			sb.append(land.getOtherIndex() == null ? "" : land.getOtherIndex()).append("^");// 18
			// 其他指标
			sb.append(land.getLandshape() == null ? "" : land.getLandshape()).append("^");// 19
			// 土地形状
			sb.append(land.getLandActuality() == null ? "" : land.getLandActuality()).append("^");// 20
			// 现状描述
			sb.append(land.getTemporaryState() == null ? "" : land.getTemporaryState()).append("^");// 21
			// 临时现状
			sb.append(land.getOther() == null ? "" : land.getOther()).append("^");// 22
			// 其它

			sb.append(land.getTraffic() == null ? "" : land.getTraffic()).append("^");// 23
			// 交通便捷度
			sb.append(land.getInfrastructure() == null ? "" : land.getInfrastructure()).append("^");// 24
			// 地上附属物
			sb.append(land.getCommunalFacility() == null ? "" : land.getCommunalFacility()).append(
					"^");// 25
			// 公共设施
			sb.append(land.getBusinessAir() == null ? "" : land.getBusinessAir()).append("^");// 26
			// 商业氛围
			sb.append(land.getCircumBazaar() == null ? "" : land.getCircumBazaar()).append("^");// 27
			// 周边商业定位
			sb.append(land.getRemarks() == null ? "" : land.getRemarks()).append("^");// 28
			// 备注
		}
		this.addInitData("returnValue", sb.toString());
	}

	// 填充其他数据
	public void changeDevelop() throws BfpException {
		setUiEvent(true);
		initEditUI();
		ProjectVO vo = (ProjectVO) getValueObject();
		if (vo != null)
			vo.setLandCode(null);
		this.addInitData("oprValueObject", vo);

		this.enrollOprValueObject(vo);
		MUI mui = this.getCurrentEditMUI(getMClass());
		this.addInitData("actionList", getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
		if (vo.getOprStatus() == 2)
			enrollComponentStatus("model.oprValueObject.company", true, true);
	}

	// 填充其他数据
	public void changeMarketing() throws BfpException {
		setUiEvent(true);
		initEditUI();
		ProjectVO vo = (ProjectVO) getValueObject();

		if (vo.getOprStatus() == 2)
			enrollComponentStatus("model.oprValueObject.company", true, true);

		this.addInitData("oprValueObject", vo);

		this.enrollOprValueObject(vo);
		MUI mui = this.getCurrentEditMUI(getMClass());
		this.addInitData("actionList", getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
	}

	// 关闭项目
	@Override
	public void closeProject() throws BfpException {

		ProjectVO vo = (ProjectVO) this.getCurrentValueObject();

		if (vo.isClose()) {
			vo.setStatus((short) 3);
			vo.setClose(false);
			vo.setCloseDate(null);
			vo.setClosePeople(null);
			vo.setCloseReason(null);
			enrollComponentStatus("closeDate", true, true);
			enrollComponentStatus("closePeople", true, true);
			enrollComponentStatus("closeReason", true, true);
		} else {
			vo.setStatus((short) 8);
			vo.setClose(true);
			vo.setClosePeople(getUser().getStaff().getName());
			vo.setCloseDate(new Date(System.currentTimeMillis()));
		}
		MUI mui = this.getCurrentEditMUI(getMClass());
		this.addInitData("ui", mui);
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
		// The form data is re-initialised and the superclass modify runs before the changed object
		// is published, so the page shows the switched state.
		initialData();
		super.modify();
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
	}

	/**
	 * Sends the form object to the closeProject service, then re-runs initial() to rebuild the
	 * query scheme and list.
	 */
	public void closeProjectSave() throws BfpException {
		setUiEvent(true);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getValueObject());
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		IVoucherVO vouVO = (IVoucherVO) this.InvokeCtrlService("closeProject", paramList);
		this.initial();
	}

	/**
	 * 获取项目状态
	 */
	public void checkStatus() throws BfpException {
		setUiEvent(true);
		ProjectVO vo = (ProjectVO) getCurrentValueObject();
		String returnValue = "";
		if (vo.getStatus() == 1) {
			returnValue = "save";
		} else if (vo.getStatus() == 2) {
			returnValue = "submit";
		} else if (vo.getStatus() == 8) {
			returnValue = "close";
		} else if (vo.getStatus() == 3) {
			returnValue = "valid";
		}

		this.addInitData("returnValue", returnValue);
	}

	/**
	 * 获取分期项目
	 */
	public List getAllInstalmentProjects() throws BfpException {
		ProjectVO vo = (ProjectVO) this.getCurrentValueObject();
		if (vo != null) {

			List<ProjectVO> totalProjects = new ArrayList<ProjectVO>();

			String hql = " from ProjectVO ProjectVO";
			hql = addCompany("ProjectVO", hql);

			this.getBfpActivityContext().put(
					"promptParamCustomWhere",
					" and ProjectVO.status in (3,8) and ProjectVO.totalProject.oid = '"
							+ vo.getOid() + "'");

			hql = addCustomWhere(hql);

			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(hql);
			param.setParamType(String.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(new Object[] {});
			param.setParamType(Object[].class);
			paramList.add(param);

			List<ProjectVO> projects = (List<ProjectVO>) getServiceInvoker().servcieInvoker(null,
					"findByHQL", paramList);

			this.getBfpActivityContext().put("promptParamCustomWhere", null);

			if (projects != null && !projects.isEmpty()) {

				return projects;
			}

		}
		return null;
	}

	/**
	 * Only "salesModel" is resolved, to its Chinese label through marketTYpeCon. Other keys give
	 * an empty string, and a missing value object gives null.
	 */
	public String getEnumValue(String key) throws BfpException {
		String invStructVO = null;
		ProjectVO vo = (ProjectVO) this.getValueObject();
		if (vo == null)
			return null;

		if (key.equals("salesModel")) {
			invStructVO = marketTYpeCon.getString_zh_CN(vo.getSalesModel());
		} else {
			invStructVO = "";
		}
		return invStructVO;
	}

	/*
	 * 检查该项目的地块是不是已经立项 true.地块已经立项,false.地块未立项
	 */
	private boolean checkLandIsUsed(ProjectVO project) throws BfpException {
		List<ProjectVO> totalProjects = new ArrayList<ProjectVO>();
		String hql = " from ProjectVO ProjectVO";
		hql = addCompany("ProjectVO", hql);

		if (project.getLandCode() == null)
			return false;

		this.getBfpActivityContext().put(
				"promptParamCustomWhere",
				" and ProjectVO.status in (3,2,8) and ProjectVO.landCode.oid = '"
						+ project.getLandCode().getOid() + "' and ProjectVO.oid != '"
						+ project.getOid() + "' and (ProjectVO.totalProject is null or ProjectVO.totalProject.oid!= '"
						+ project.getOid() + "') ");

		hql = addCustomWhere(hql);

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(hql);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(new Object[] {});
		param.setParamType(Object[].class);
		paramList.add(param);

		List<ProjectVO> projects = (List<ProjectVO>) getServiceInvoker().servcieInvoker(null,
				"findByHQL", paramList);

		if (projects.size() > 0)
			return true;
		return false;
	}

	/**
	 * 物业公司变动时带出物业公司名称
	 */
	public void changeTenementCompany() {
		setUiEvent(true);
		ProjectVO project = (ProjectVO) this.getValueObject();
		if (project != null) {
			ProjectPartnerVO partnerVO = project.getTenementCompany();
			if (partnerVO != null) {
				project.setTenementCompanyName(partnerVO.getName());
				this.addInitData("returnValue", partnerVO.getName());
			}
		}
	}

	/**
	 * 开发商变动时带出开发商名称
	 */
	public void changeDevelopers() {
		setUiEvent(true);
		ProjectVO project = (ProjectVO) this.getValueObject();
		if (project != null) {
			ProjectPartnerVO partnerVO = project.getDevelopers();
			if (partnerVO != null) {
				project.setDevelopersName(partnerVO.getName());
				this.addInitData("returnValue", partnerVO.getName());
			}
		}
	}

	/**
	 * Writes the ProjectPartnerVO code for the oid parameter straight into the UTF-8 response. An
	 * empty oid writes an empty body. The action result "none" keeps the framework from rendering
	 * a view on top.
	 */
	public void getCodeByOid() throws BfpException {
		String oid = this.getParameter("oid");
		StringBuffer returnValue = new StringBuffer("");
		if (!"".equals(oid)) {
			ProjectPartnerVO vo = (ProjectPartnerVO) this.findByPrimaryKey("ProjectPartnerVO", oid);
			returnValue.append(vo.getCode());
		}

		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(returnValue.toString());
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Fetches a value object by class code and oid through the findByPrimaryKey service.
	 * createNewValueObject and getCodeByOid depend on it.
	 */
	public IBfpValueObject findByPrimaryKey(String mClassValueObjectCode, String oid)
			throws BfpException {
		List paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassValueObjectCode);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);

		IBfpValueObject projectVO = (IBfpValueObject) this.InvokeCtrlService("findByPrimaryKey",
				paramList);
		return projectVO;
	}

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	/**
	 * Removes agency lines with oprStatus 1 from the collection outright. Every other line gets
	 * oprStatus 3 and stays in the collection. Answers "true" when done.
	 */
	public void clearAgencyCompanyLine() throws BfpException {
		this.setUiEvent(true);
		Collection<ProjectVO> lines = ((ProjectVO) this.getValueObject())
				.getAgencyCompanyLine();
		for (Iterator iter = lines == null ? null : lines.iterator(); iter != null
				&& iter.hasNext();) {
			AgencyCompanyLineVO line = (AgencyCompanyLineVO) iter.next();
			if (line.getOprStatus() == 1)
				iter.remove();
			else
				line.setOprStatus((short) 3);
		}
		this.addInitData("returnValue", "true");

	}

	/**
	 * Loads all companies (ftype 1) once and caches them in the activity context under
	 * all_companyList. Rows are maps with oid, name, struId and mClass "Company".
	 */
	public Collection getAllCompany() throws BfpException {
		Collection companys = (Collection) this.getBfpActivityContext().get("all_companyList");
		if (companys == null) {
			String sql = "select foid oid,fname name,fstruId struId,'Company' mClass from torgunit where ftype=1";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			paramList.add(new ServiceParam("struId", String.class));
			paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
			paramList.add(new ServiceParam(Integer.valueOf(1), int.class));
			companys = (Collection) InvokeCtrlService("findBySQL", paramList);
			this.getBfpActivityContext().put("all_companyList", companys);
		}

		return companys;
	}

	/**
	 * Same caching for projects under all_projctList. projectChangeCompany and
	 * projectChangeProject drop this cache, so the next tree build reloads it.
	 */
	public Collection getAllProject() throws BfpException {
		Collection projects = (Collection) this.getBfpActivityContext().get("all_projctList");
		if (projects == null) {
			String sql = "select foid oid,fname name,fcompanyoid companyOid,'Project' mClass from tproject";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			paramList.add(new ServiceParam("oid", String.class));
			paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
			paramList.add(new ServiceParam(Integer.valueOf(1), int.class));
			projects = (Collection) InvokeCtrlService("findBySQL", paramList);
			this.getBfpActivityContext().put("all_projctList", projects);
		}

		return projects;
	}

	/**
	 * Builds the company/project tree. When mClass is "Company", every company is listed.
	 * Otherwise each company is followed by its projects, and companies without projects are left
	 * out. Nodes are sorted by struId so each company comes before its children.
	 */
	public JSONArray getZTreeNodes(String textName) throws BfpException {

		Collection companys = getAllCompany();
		List nodes = new ArrayList();

		if ("Company".equals(this.getParameter("mClass"))) {
			nodes.addAll(companys);
		} else {

			Collection projects = getAllProject();
			if (companys != null && companys.size() > 0 && projects != null && projects.size() > 0) {
				for (Iterator it = companys.iterator(); it.hasNext();) {
					Map company = (Map) it.next();
					// Project struIds start from the company struId plus "#000" and are advanced
					// by struIdIncrease. They keep the company prefix and add four characters, so
					// parseZTreeNode derives the company struId as their pId.
					String struId = company.get("struId") + "#000";
					boolean hasdata = false;
					for (Iterator it2 = projects.iterator(); it2.hasNext();) {
						Map project = (Map) it2.next();
						if (company.get("oid").equals(project.get("companyOid"))) {
							struId = struIdIncrease(struId);
							// The id is written into the cached project map itself, so later tree
							// builds in the same activity overwrite it again.
							project.put("struId", struId);
							nodes.add(project);
							hasdata = true;
						}
					}
					if (hasdata) {
						nodes.add(company);
					}
				}
			}
		}

		JSONArray treeNodes = new JSONArray();
		if (nodes != null) {
			for (Iterator it = nodes.iterator(); it.hasNext();) {
				Object line = it.next();
				JSONObject node = parseZTreeNode(line, textName);
				if (node != null)
					treeNodes.add(node);
			}

			// String comparison puts a prefix before any longer string that starts with it. A
			// company struId therefore sorts before all its projects' ids.
			Collections.sort(treeNodes, new Comparator<Map>() {

				@Override
				public int compare(Map o1, Map o2) {
					String struId1 = (String) o1.get("struId");
					String struId2 = (String) o2.get("struId");

					return struId1.compareTo(struId2);
				}
			});

			return treeNodes;
		}

		return treeNodes;
	}

	/**
	 * Keeps everything but the last four characters, reads those four with StringUtils.decode36,
	 * adds one, re-encodes in lower case and pads the result through StringUtils.prefix to four
	 * characters with "0".
	 */
	private String struIdIncrease(String struId) {
		String ps = struId;
		String ps0 = ps.substring(0, ps.length() - 4);
		String ps1 = ps.substring(ps.length() - 4, ps.length());
		long lps = StringUtils.decode36(ps1);
		String last = StringUtils.encode36(lps + 1).toLowerCase();
		ps = ps0 + StringUtils.prefix(last, 4, "0");
		return ps;
	}

	/**
	 * Converts one tree row into a zTree node. The struId, oid and leaf values are read with OGNL,
	 * and a missing or unreadable one falls back to "", "" or false.
	 */
	public JSONObject parseZTreeNode(Object data, String textName) {
		JSONObject node = new JSONObject();

		String id = null;
		String oid = null;
		boolean leaf = false;

		try {
			id = (String) Ognl.getValue("struId", data);
		} catch (Exception e) {

		}

		try {
			oid = (String) Ognl.getValue("oid", data);
		} catch (Exception e) {

		}

		try {
			leaf = (Boolean) Ognl.getValue("leaf", data);
		} catch (Exception e) {

		}

		id = id == null ? "" : id;
		oid = oid == null ? "" : oid;

		// The parent id is the struId without its last four characters. Ids of four characters or
		// fewer get an empty pId, which makes them root nodes.
		String pId = id.length() > 4 ? id.substring(0, id.length() - 4) : "";

		String name = id;

		try {
			// textName must be a dotted identifier path, otherwise "name" is used, so only plain
			// property paths reach OGNL. If the read fails, the node's name stays the struId.
			textName = StringUtils.isEmpty(textName) || !textName.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*") ? "name" : textName;
			name = (String) Ognl.getValue(textName, data);
		} catch (OgnlException e) {

		}

		node.put("id", id);
		node.put("pId", pId);
		node.put("name", name);
		node.put("oid", oid);
		node.put("struId", id);
		node.put("isParent", !leaf);
		node.put("open", true);
		// This put replaces the earlier isParent: only company rows are parents. In company-only
		// mode even those are marked as non-parents. The row must be a Map here.
		node.put("isParent", ((Map) data).get("mClass").equals("Company"));
		node.put("mClass", ((Map) data).get("mClass"));
		if ("Company".equals(this.getParameter("mClass")))
			node.put("isParent", false);

		return node;
	}

	/**
	 * Writes the tree JSON straight to the response, declared as GBK-encoded JSON, and flags the
	 * request as an Ajax event.
	 */
	public void getZTreeNodes() throws BfpException {
		JSONArray nodes = getZTreeNodes(this.getParameter("textName"));
		try {
			setAjaxEvent(true);
			if (nodes != null) {
				getResponse().setContentType("text/json;charset=gbk");
				getResponse().getWriter().write(nodes.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empties the project cache and publishes all companies as oid/name Nodes, the targets for
	 * moving a project to another company.
	 */
	public void projectChangeCompany() throws BfpException {
		getBfpActivityContext().remove("all_projctList");
		Collection companys = getAllCompany();
		List nodes = new ArrayList();
		if (companys != null) {
			for (Iterator it = companys.iterator(); it.hasNext();) {
				Map m = (Map) it.next();
				Node n = new Node((String) m.get("oid"), (String) m.get("name"));
				nodes.add(n);
			}
		}

		addInitData("to_companyList", nodes);
	}

	/**
	 * Calls the update service with "Project", the project oid and the target company oid from the
	 * request, then answers true.
	 */
	public void execProjectChangeCompany() throws BfpException {
		setUiEvent(true);

		List paramList = new ArrayList();

		paramList.add(new ServiceParam("Project", String.class));
		paramList.add(new ServiceParam(this.getParameter("project"), String.class));
		paramList.add(new ServiceParam(this.getParameter("company"), String.class));

		InvokeCtrlService("update", paramList);

		addInitData("returnValue", true);
	}

	/**
	 * Same set-up as projectChangeCompany. The page still picks its target from the company list.
	 */
	public void projectChangeProject() throws BfpException {
		getBfpActivityContext().remove("all_projctList");
		Collection companys = getAllCompany();
		List nodes = new ArrayList();
		if (companys != null) {
			for (Iterator it = companys.iterator(); it.hasNext();) {
				Map m = (Map) it.next();
				Node n = new Node((String) m.get("oid"), (String) m.get("name"));
				nodes.add(n);
			}
		}

		addInitData("to_companyList", nodes);
	}

	/**
	 * Calls the update service with "Project", the project oid, the targetProject parameter and a
	 * null fourth argument, then answers true.
	 */
	public void execProjectChangeProject() throws BfpException {
		setUiEvent(true);

		List paramList = new ArrayList();

		paramList.add(new ServiceParam("Project", String.class));
		paramList.add(new ServiceParam(this.getParameter("project"), String.class));
		paramList.add(new ServiceParam(this.getParameter("targetProject"), String.class));
		paramList.add(new ServiceParam(null, String.class));

		InvokeCtrlService("update", paramList);

		addInitData("returnValue", true);
	}

	/**
	 * Asks the external service for estate data and returns its "msg" entry, or an empty string
	 * when there is none.
	 */
	public void matchProject() throws BfpException {
		setUiEvent(true);

		RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain(); 
		Map result = wangkeDomain.getEstateFromWangke();
		String msg = "";
		if (result != null && result.get("msg") != null)
			msg = (String) result.get("msg");
		addInitData("returnValue", msg);
	}

	/**
	 * Sends the current project to the external customer lookup and returns its "msg" entry.
	 */
	public void getCustomer() throws BfpException {
		setUiEvent(true);
		ProjectVO vo = (ProjectVO) this.getCurrentValueObject();

		RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
		Map result = wangkeDomain.getCustomerFromWangke(vo);
		String msg = "";
		if (result != null && result.get("msg") != null)
			msg = (String) result.get("msg");
		addInitData("returnValue", msg);
	}

	/**
	 * Requires the project to carry an outID, otherwise throws. It sends each RowNumberVO of the
	 * project in createTime order and collects voucher id plus message for every reply whose msg
	 * is not "succeeded".
	 */
	public void pushWangkeOrder() throws BfpException {
		setUiEvent(true);
		ProjectVO vo = (ProjectVO) this.getCurrentValueObject();

		RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();

		String msg = "";
		if (StringUtils.isEmpty(vo.getOutID())) {
			throw new BfpException("项目未匹配[" + vo.getName() + "]，请核实！");
		} else {
			try {

				List rowNumberList = this.findByHQL(" from RowNumberVO where project.oid='"
						+ vo.getOid() + "' Order by createTime ");
				if (rowNumberList != null && !rowNumberList.isEmpty() && rowNumberList.size() > 0) {
					for (int i = 0; i < rowNumberList.size(); i++) {
						RowNumberVO rnVO = (RowNumberVO) rowNumberList.get(i);

						Map result = wangkeDomain.addOrderToWangke(rnVO);
						if (result != null) {
							String rMsg = (String) result.get("msg");
							if (StringUtils.isNotEmpty(rMsg) && !rMsg.equals("succeeded")) {
								msg = msg + rnVO.getVoucherID() + rMsg + ";";

							}
						}

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				msg += (e.getMessage() == null ? e.toString() : e.getMessage()) + ";";
			}
		}

		// An empty message means every item was accepted or nothing had to be sent, and either
		// case reports success.
		if (StringUtils.isEmpty(msg)) {
			msg = "抛转成功";
		}
		addInitData("returnValue", msg);
	}

	/**
	 * Same flow as pushWangkeOrder, applied to the project's SubscribeVVO records.
	 */
	public void pushWangkeSubAndSign() throws BfpException {
		setUiEvent(true);
		ProjectVO vo = (ProjectVO) this.getCurrentValueObject();

		RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();

		String msg = "";
		if (StringUtils.isEmpty(vo.getOutID())) {
			throw new BfpException("项目未匹配[" + vo.getName() + "]，请核实！");
		} else {
			try {

				List subscribeVList = this.findByHQL(" from SubscribeVVO where project.oid='"
						+ vo.getOid() + "' Order by createTime ");
				if (subscribeVList != null && !subscribeVList.isEmpty() && subscribeVList.size() > 0) {
					for (int i = 0; i < subscribeVList.size(); i++) {
						SubscribeVVO subVO = (SubscribeVVO) subscribeVList.get(i);

						Map result = wangkeDomain.addSubAndSignToWangke(subVO);
						if (result != null) {
							String rMsg = (String) result.get("msg");
							if (StringUtils.isNotEmpty(rMsg) && !rMsg.equals("succeeded")) {
								msg = msg + subVO.getVoucherID() + rMsg + ";";

							}
						}

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				msg += (e.getMessage() == null ? e.toString() : e.getMessage()) + ";";
			}
		}

		if (StringUtils.isEmpty(msg)) {
			msg = "抛转成功";
		}
		addInitData("returnValue", msg);
	}
}
