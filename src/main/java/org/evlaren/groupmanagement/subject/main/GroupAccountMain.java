/*
 * Edits a versioned chart of group accounts, held as one header with a flat collection of account
 * lines. Each line's struId is its parent's struId plus a four-character segment, so parents,
 * children and subtrees are found by length and prefix. Action codes go through execAction, and
 * public methods answer page requests by writing JSON trees, grid rows or option lists straight to
 * the response. Adding, saving and removing lines keeps leaf flags, struIds and dotted codes in
 * step, and removed stored lines are marked with oprStatus 3, which the struId lookups skip.
 * Copying keeps a serialized snapshot that save stores as the old version.
 */
package org.evlaren.groupmanagement.subject.main;

import com.fennorex.ris.util.HCommonUtil;
import com.opensymphony.webwork.ServletActionContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.SubjectParamVO;
import org.evlaren.financemanagement.ag_financemanagement.main.BudgetSettingsUtil;
import org.evlaren.groupmanagement.subject.vo.AccountClassifyVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * State is shared through inherited accessors: getValueObject holds the header being edited,
 * getDetailValueObject the selected line, and getBfpActivityContext a map whose initialData and
 * findInitialData entries pair MProperty keys with option lists. Several methods below find such a
 * list by scanning the map for the key whose code or oid matches.
 */
@SuppressWarnings("unchecked")
public class GroupAccountMain extends HdVoucherMain implements IGroupAccountMain {

	/**
	 * Values of the insertWay request parameter read by createNewDetailValueObject and
	 * initialLine. INSERT places the new line at the top level, INSERTAPPEND makes it a child of
	 * the node parameter, and INSERTAFTER makes it a sibling under the node's parent.
	 */
	private static final int INSERT = 0;

	private static final int INSERTAPPEND = 1;

	private static final int INSERTAFTER = 2;

	/**
	 * Names the header's detail collection of account lines for the inherited voucher handling.
	 */
	public String getDetailProperty() {
		return "groupAccountLine";
	}

	/**
	 * Dispatches on the action code. Most branches add page data and then call the inherited
	 * handler. initialAccountPrompt, exportTemplateExcel, importPrompt and importFromGroup are
	 * handled here without it. A second pass below post-processes create and viewScheme once the
	 * inherited work is done.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("initialDetail")) {
			// Passes the property request parameter through so the page knows which detail
			// collection is open. viewStatus is set only when showInformation has earlier left the
			// view marker on the header.
			this.addInitData("property", this.getParameter("property"));
			final BfpValueObject valueObject = (BfpValueObject) this
					.getValueObject();
			final Object view = valueObject.getAddInfo("view");
			if (view != null)
				this.addInitData("viewStatus", true);
			super.execAction(action);
		} else if (action.getCode().equals("initialAccountPrompt")) {
			// Only the cost parameter is forwarded; the inherited handler is not called for this
			// code.
			this.addInitData("cost", getParameter("cost"));
		} else if (action.getCode().equals("modifyDetail")) {
			final ISimpleTreeVO treeVO = (ISimpleTreeVO) this
					.getCurrentDetailValueObject();
			// Only lines below the top level (struId longer than four characters) get the acctCode
			// status and the parent budget check. findParentNode returns the line whose struId is
			// this one minus its last four characters, so 10011002 yields 1001. When that parent
			// already has budget items, the page is told they can't be edited.
			if (treeVO.getStruId().length() != 4) {
				enrollComponentStatus("model.oprDetailValueObject.acctCode",
						true, true);
				final GroupAccountVO groupAccountVO = (GroupAccountVO) this
						.getValueObject();

				final GroupAccountLineVO lineVO = (GroupAccountLineVO) findParentNode(
						groupAccountVO.getGroupAccountLine(), treeVO
								.getStruId());
				if (lineVO.getBudgetItems() != null)
					this.addInitData("canEditBudgetItems", "false");
			}
			// Tells the page that budget settings are on for the current company; with the same
			// switch on, saveDetail requires budget items on each saved line.
			if (enableBudgetSet())
				this.addInitData("enableBudgetSet", "true");
			super.execAction(action);
		} else if ("showInformation".equals(action.getCode())) {
			// The inherited handler runs first so the header is loaded. The view marker it then
			// receives is read by a later initialDetail, and the header and its company are
			// registered again for the page.
			super.execAction(action);
			final BfpValueObject valueObject = (BfpValueObject) this
					.getValueObject();
			valueObject.setAddInfo("view", true);
			this.addInitData("oprValueObject", valueObject);
			this.enrollOprValueObject(valueObject);
			this.enrollCompany(valueObject.getCompany());
		} else if (action.getCode().equals("createDetail")) {
			if (enableBudgetSet())
				this.addInitData("enableBudgetSet", "true");
			super.execAction(action);
		} else if (action.getCode().equals("exportTemplateExcel")) {
			// Builds the export file here; the inherited handler is not called.
			this.exportTemplateExcel();// 下載模板文件
		} else if ("importPrompt".equals(action.getCode())
				|| action.getCode().equals("importFromGroup")) {
			// Import prompts only need the property parameter; no other work is done.
			this.addInitData("property", this.getParameter("property"));
		} else if ("viewScheme".equals(action.getCode())
				|| "queryData".equals(action.getCode())
				|| "commonQuery".equals(action.getCode())) {
			// The closeDefaultMClassPermission flag has to be in the context before the inherited
			// query runs; find sets the same flag when it is called directly.
			this.getBfpActivityContext().put("closeDefaultMClassPermission",
					true);
			super.execAction(action);
		} else {
			super.execAction(action);
		}

		// Runs after the dispatch. filterGroupCompany must come before initVersionNo, because the
		// version number is looked up for whichever company the header is left with, and no number
		// is set when it ends up without one.
		if ("create".equals(action.getCode())) {
			filterGroupCompany();
			this.initVersionNo();
		} else if ("viewScheme".equals(action.getCode())) {
			// For viewScheme, the query page's company options are cut down to group companies.
			// The findInitialData entry keyed by the company MProperty is found, its list is
			// replaced with the filtered one, and the map is stored back.
			final Map initialData = (Map) this.getBfpActivityContext().get(
					"findInitialData");
			if (initialData != null) {
				final List groupList = new ArrayList();
				List plist = null;
				final CompanyVO curCompany = this.getCompany();
				boolean exsits = false;
				MProperty mproperty = null;
				// Scans for the first key that is an MProperty with code company; keys of other
				// types are passed over by the instanceof check.
				final Iterator it = initialData.entrySet().iterator();
				while (it.hasNext()) {
					final Map.Entry entry = (Map.Entry) it.next();
					if (entry.getKey() instanceof MProperty
							&& ((MProperty) entry.getKey()).getCode().equals(
									"company")) {
						mproperty = (MProperty) entry.getKey();
						plist = (List) entry.getValue();
						break;
					}
				}
				if ((plist != null) && (mproperty != null)) {
					// Each option is cast to CompanyVO, and only those with isGroup set are kept,
					// in their original order.
					for (final Object o : plist) {
						final CompanyVO company = (CompanyVO) o;
						if (company.isGroup()) {
							groupList.add(company);
							if (curCompany.getOid().equals(company.getOid()))
								exsits = true;
						}
					}
					initialData.put(mproperty, groupList);
					this.getBfpActivityContext().put("findInitialData",
							initialData);
				}
			}
		}
	}

	/**
	 * Reads the budget-settings switch for the current company from BudgetSettingsUtil;
	 * modifyDetail, createDetail and saveDetail consult it.
	 */
	public boolean enableBudgetSet() throws BfpException {
		return BudgetSettingsUtil.getInstance().enableBudgetSet(getCompany());
	}

	public void initialData() throws BfpException {
		super.initialData();
	}

	/**
	 * Sets closeDefaultMClassPermission in the activity context before delegating, so direct
	 * queries such as the one in fresh run with the same flag as the queryData action.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		this.getBfpActivityContext().put("closeDefaultMClassPermission", true);
		return super.find(queryScheme);
	}

	public void initData(MAction action) throws BfpException {
		super.initData(action);
	}

	/**
	 * After the inherited refresh, a header carrying the copyStatus marker from copy has its
	 * activity's query scheme run again, and the result is put in the context under queryList.
	 * Headers without the marker, and activities without a scheme, are left as they are.
	 */
	public void fresh() throws BfpException {
		super.fresh();
		final GroupAccountVO accountVO = (GroupAccountVO) getValueObject();
		if (accountVO != null && accountVO.getAddInfo("copyStatus") != null) {
			final MActivity mactivity = this.getMActivity();
			if (mactivity != null && mactivity.getMQueryScheme() != null) {
				final List list = find(mactivity.getMQueryScheme());
				this.getBfpActivityContext().put("queryList", list);
			}
		}
	}

	/**
	 * Limits the company options of a new header to companies that appear in the
	 * findGroupAccountByGroup service result and picks a default among them. The controller, the
	 * header and the page data are updated together.
	 */
	private void filterGroupCompany() throws BfpException {
		final List companys = new ArrayList();
		// model.company is read as a list of Node options whose key is a company oid.
		final List list = (List) this.findValue("model.company");
		final GroupAccountVO groupAccount = (GroupAccountVO) this
				.getValueObject();
		// Each element of the service result is itself a list whose first item is compared with
		// the option keys.
		final List groupAccountList = (List) this.InvokeCtrlService(
				"findGroupAccountByGroup", new ArrayList());

		if (groupAccountList.size() > 0 && list.size() > 0) {
			final String poid = this.getCompany().getOid();
			// Keeps every option whose key equals the first item of some result row. For example,
			// options A, B and C with rows starting B and C leave B and C.
			for (final Object obj : list) {
				final Node node = (Node) obj;
				boolean repeat = false;
				for (int i = 0; i < groupAccountList.size(); i++) {
					if (node.getKey().equals(
							(String) ((List) groupAccountList.get(i)).get(0))) {
						repeat = true;
						break;
					}
				}
				if (repeat)
					companys.add(node);
			}
			// If the first kept option is not the current company, the CompanyVO with that oid in
			// the initialData company list becomes the company of both the controller and the
			// header; otherwise the current company stays.
			if (companys.size() > 0) {
				final Node node = (Node) companys.get(0);
				if (!node.getKey().equals(poid)) {
					final Map initialData = (Map) this
							.getBfpActivityContext().get("initialData");
					if (initialData != null) {
						List companyList = new ArrayList();
						final Iterator it = initialData.entrySet().iterator();
						while (it.hasNext()) {
							Map.Entry entry = (Map.Entry) it.next();
							if (entry.getKey() instanceof MProperty
									&& ((MProperty) entry.getKey()).getCode()
											.equals("company")) {
								companyList = (List) entry.getValue();
								break;
							}
						}
						if (companyList.size() > 0) {
							for (int i = 0; i < companyList.size(); i++) {
								CompanyVO company = (CompanyVO) companyList
										.get(i);
								if (company.getOid().equals(node.getKey())) {
									this.setCompany(company);
									groupAccount.setCompany(company);
									break;
								}
							}
						}
					}
				}
			} else {
				// No option matched, so the header is left without a company and initVersionNo
				// will not number it.
				this.setCompany(null);
				groupAccount.setCompany(null);
			}

			// The filtered list replaces the company options, and the header is registered again
			// so the page shows the company chosen above.
			this.addInitData("company", companys);
			if (companys.size() == 0)
				groupAccount.setCompany(null);
			this.addInitData("oprValueObject", groupAccount);
			this.enrollOprValueObject(groupAccount);
		} else {
			// Reached when the service returned no rows or there are no options. Only the second
			// case changes anything: it clears the company and the options.
			if (list.size() == 0) {
				this.addInitData("company", null);
				groupAccount.setCompany(null);
				this.addInitData("oprValueObject", groupAccount);
				this.enrollOprValueObject(groupAccount);
			}
		}
	}

	/**
	 * Maps action codes to result names. The codes listed first return none; among them are the
	 * methods here that write JSON straight to the response (getLatestList, initialDataList,
	 * initTreeList, initialLine, initialChooseList). Prompt and export codes get their own names,
	 * and every other code defers to the inherited mapping.
	 */
	public String getExecActionResult(MAction action) {
		if ("getDatas".equals(action.getCode())
				|| "getLatestList".equals(action.getCode())
				|| "initialDataList".equals(action.getCode())
				|| "initTreeList".equals(action.getCode())
				|| "initialLine".equals(action.getCode())
				|| "saveDepart".equals(action.getCode())
				|| "initialChooseList".equals(action.getCode())
				|| "setSuperSubject".equals(action.getCode())) {
			return "none";
		} else if ("importPrompt".equals(action.getCode())) {
			return "importPrompt";
		} else if ("initialAccountPrompt".equals(action.getCode())) {
			return "initialAccountPrompt";
		} else if ("importData".equals(action.getCode())) {
			return "subjectPrompt";
		} else if ("exportTemplateExcel".equals(action.getCode())) {
			return "mntexportFile";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * Extends the inherited new header with the current user's staff as gestor and the current day
	 * as a java.sql.Date voucher date.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		HdVoucherVO voucher = (HdVoucherVO) super.createNewValueObject();
		voucher.setGestor(getUser().getStaff());
		voucher.setVoucherDate(new Date(System.currentTimeMillis()));
		return voucher;
	}

	/**
	 * Gives a new header that has a company its next version number: one more than the latest
	 * stored version of that company's group accounts, or 10 when there is none or its number is
	 * 0. Headers without a company are left unnumbered.
	 */
	private void initVersionNo() throws BfpException {
		final GroupAccountVO gavo = (GroupAccountVO) getValueObject();
		if (gavo.getCompany() != null) {
			final GroupAccountVO fevo = this.getGroupAccountNewVer(gavo
					.getCompany().getOid());
			int version;

			if ((fevo != null) && (fevo.getVersionNum() != 0))
				version = fevo.getVersionNum() + 1;
			else
				version = 10;

			// Turns the number into a dotted label. replaceAll with an empty pattern puts a dot at
			// every position, so 11 becomes .1.1., and the substring strips the outer dots to give
			// 1.1, shown as v 1.1. Likewise 10 gives v 1.0 and 105 gives v 1.0.5.
			String versionStr = version + "";
			versionStr = versionStr.replaceAll("", ".");
			versionStr = versionStr.substring(1, versionStr.length() - 1);
			versionStr = "v " + versionStr;
			gavo.setVersionNum(version);
			gavo.setVersion(versionStr);
			// The header is flagged as a new version; copy clears this flag on the snapshot it
			// keeps.
			gavo.setNewVer(true);
		}
	}

	/**
	 * Asks the getGroupAccountLatestVer service for the newest header of the given company oid,
	 * passed as a single String parameter. Callers treat a null result as having no earlier
	 * version.
	 */
	private GroupAccountVO getGroupAccountNewVer(String company)
			throws BfpException {
		final List list = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(company);
		param.setParamType(String.class);
		list.add(param);

		final GroupAccountVO gavo = (GroupAccountVO) this.InvokeCtrlService(
				"getGroupAccountLatestVer", list);
		return gavo;
	}

	// by oid find CompanyVO
	private CompanyVO getCompanyByOid(String oid) throws BfpException {
		// Loads a company through the generic findByPrimaryKey service, whose two parameters are
		// the CompanyVO class code and the oid, in that order.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new CompanyVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);

		final CompanyVO company = (CompanyVO) this.InvokeCtrlService(
				"findByPrimaryKey", paramList);
		return company;
	}

	// 獲取最新版本的按公司的集團科目信息
	public void getLatestList() throws BfpException {
		// Answers a tree request with the latest group accounts for a company. The company is
		// resolved to its group company, the newest header of that group is loaded, and its lines
		// are optionally filtered. A nested JSON array of nodes with id, text, state, checked and
		// attributes is then written to the response. A missing company oid, header or line
		// collection produces [].
		final String companyOid = getParameter("companyOid") == null ? ""
				: this.getParameter("companyOid");
		final String checkOid = getParameter("checkedOid") == null ? ""
				: this.getParameter("checkedOid");
		final StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		if (!companyOid.equals("")) {
			// getGroupCompany returns the company itself when it is a group, otherwise the nearest
			// ancestor that is one.
			final GroupAccountVO gavo = getGroupAccountNewVer(getGroupCompany(
					this.getCompanyByOid(companyOid)).getOid());
			if (gavo != null) {
				// A set collects the lines to show, so an ancestor shared by several matching
				// leaves is added only once.
				final Collection lines = new HashSet();
				final Collection gaLine = gavo.getGroupAccountLine();
				// 多条件查询
				final String condition = getParameter("condition") == null ? ""
						: this.getParameter("condition");
				final String val = getParameter("val") == null ? "" : this
						.getParameter("val");
				final String oper = getParameter("oper") == null ? ""
						: this.getParameter("oper");

				if ((gaLine != null) && (gaLine.size() > 0)) {
					// The filter is three comma-separated lists read in parallel: condition names
					// a line property, val the text to compare and oper the test, 1 for equal and
					// 2 for not equal. Only leaves are tested, and every pair must pass; any other
					// oper leaves its pair unchecked. For example, condition isEnable,acctCode
					// with val true,5001 and oper 1,2 keeps enabled leaves whose code isn't 5001.
					if (!condition.equals("")) {
						final List list = new ArrayList();
						Iterator iter = gaLine.iterator();
						while (iter.hasNext()) {
							final GroupAccountLineVO galvo = (GroupAccountLineVO) iter
									.next();
							if (galvo.isLeaf()) {
								boolean loop = true;
								final String[] conds = condition.split("\\,");
								final String[] vals = val.split("\\,");
								final String[] opers = oper.split("\\,");
								for (int i = 0; i < conds.length; i++) {
									Object obj = null;
									// A property that can't be read leaves obj null, which fails
									// an equality test and passes an inequality test.
									try {
										obj = BeanUtils.getProperty(galvo,
												conds[i]);
									} catch (final Exception e) {
										e.printStackTrace();
									}
									if (opers[i].equals("1")) {
										if (obj == null || !obj.toString().equals(vals[i])) {
											loop = false;
											break;
										}
									} else if (opers[i].equals("2")) {
										if (obj != null && obj.toString().equals(vals[i])) {
											loop = false;
										}
									}
								}
								if (loop)
									list.add(galvo);
							}
						}
						// Each matching leaf is added with its whole ancestor chain, so the tree
						// can be rebuilt from the top level down to it.
						if (list.size() > 0) {
							for (int i = 0; i < list.size(); i++) {
								lines.add((ISimpleTreeVO) list.get(i));
								this.getAccountList(lines, gaLine,
										(ISimpleTreeVO) list.get(i));
							}
						}
					} else {
						// Without a condition, every line of the header is shown.
						lines.addAll(gaLine);
					}
					if ((lines != null) && (lines.size() > 0)) {

						// An empty struId selects the top-level lines, whose struIds are four
						// characters long; they are emitted in struId order.
						List<ISimpleTreeVO> childrens = this.findLineNextLayer(
								lines, "");
						List<ISimpleTreeVO> list = this.sortTreeDatas(
								childrens, new Comparator() {

									public int compare(Object o1, Object o2) {
										return ((GroupAccountLineVO) o1)
												.getStruId().compareTo(
														((GroupAccountLineVO) o2)
																.getStruId());
									}

								});

						if ((list != null) && (list.size() > 0)) {
							handlers.append("[");
							for (ISimpleTreeVO treeVO : list) {
								// Lines without metadata get the detail class assigned; the
								// attribute values below are read from the line itself.
								if (treeVO.getMClass() == null)
									treeVO.setMClass(this.getDetailMClass());
								final GroupAccountLineVO groupAcount = (GroupAccountLineVO) treeVO;
								final AccountClassifyVO acvo = groupAcount
										.getAccountClassify();
								final int preWarnScale = groupAcount
										.getPreWarnScale();
								handlers.append("{\"id\":\"")
										.append(groupAcount.getOid())
										.append("\",");
								// Children are looked up only within the chosen set, so in
								// filtered mode a node shows only children that matched or lead to
								// a match.
								final List<ISimpleTreeVO> accounts = this
										.findLineNextLayer(lines, groupAcount
												.getStruId());
								// A node with children is emitted collapsed, with a children array
								// built by parseTreeHTML. The else branch writes the same
								// attributes for a childless node but without state or children.
								// Both mark the node checked when its oid occurs in the checkedOid
								// parameter text.
								if ((accounts != null) && (accounts.size() > 0)) {
									handlers
											.append("\"text\":\"")
											.append(StringUtils.string2Json(
													groupAcount.getAcctName() == null ? ""
															: groupAcount
																	.getAcctCode()
																	+ groupAcount
																			.getAcctName()))
											.append("\",");
									handlers.append("\"state\":\"closed\",");
									if (checkOid.contains(groupAcount.getOid()))
										handlers.append("\"checked\":\"").append(
												true).append("\",");
									handlers.append("\"attributes\":{");
									handlers.append("\"leaf\":\"").append(
											groupAcount.isLeaf()).append("\",");
									handlers.append("\"parent\":\"").append(
											gavo.getOid() == null ? "" : gavo
													.getOid()).append("\",");
									handlers
											.append("\"struId\":\"")
											.append(
													groupAcount.getStruId() == null ? ""
															: groupAcount
																	.getStruId())
											.append("\",");
									handlers
											.append("\"code\":\"")
											.append(StringUtils.string2Json(
													groupAcount.getAcctCode() == null ? ""
															: groupAcount
																	.getAcctCode()))
											.append("\",");
									handlers
											.append("\"name\":\"")
											.append(StringUtils.string2Json(
													groupAcount.getAcctName() == null ? ""
															: groupAcount
																	.getAcctName()))
											.append("\",");
									handlers
											.append("\"accountClassify\":\"")
											.append(
													acvo == null ? ""
															: groupAcount
																	.getAccountClassify()
																	.getOid())
											.append("\",");

									handlers.append("\"projectSubject\":")
											.append(
													acvo == null ? false : acvo
															.isProAccount())
											.append(",");
									// A value of -1 in ctrlGrade, ctrlType or apportionType is
									// written as an empty string, as the Excel export also does.
									// isEnable is written as 1 or 0, and projectSubject as a JSON
									// boolean taken from the account classification.
									handlers
											.append("\"ctrlGrade\":\"")
											.append(
													groupAcount.getCtrlGrade() == -1 ? ""
															: groupAcount
																	.getCtrlGrade())
											.append("\",");
									handlers.append("\"preWarnScale\":\"")
											.append(preWarnScale).append("\",");
									handlers
											.append("\"ctrlType\":\"")
											.append(
													groupAcount.getCtrlType() == -1 ? ""
															: groupAcount
																	.getCtrlType())
											.append("\",");
									handlers.append("\"isEnable\":").append(
											groupAcount.isIsEnable() ? 1 : 0)
											.append(",");
									handlers
											.append("\"apportionType\":\"")
											.append(
													groupAcount
															.getApportionType() == -1 ? ""
															: groupAcount
																	.getApportionType())
											.append("\",");
									handlers
											.append("\"budgetItems\":\"")
											.append(
													groupAcount
															.getBudgetItems() == null ? ""
															: groupAcount
																	.getBudgetItems()
																	.getName())
											.append("\",");
									handlers
											.append("\"remark\":\"")
											.append(StringUtils.string2Json(
													groupAcount.getRemark() == null ? ""
															: groupAcount
																	.getRemark()))
											.append("\"},");
									handlers.append("\"children\":[");
									this.parseTreeHTML(accounts, handlers,
											lines, groupAcount.getStruId(),
											checkOid);
									handlers.append("]");
								} else {
									handlers
											.append("\"text\":\"")
											.append(StringUtils.string2Json(
													groupAcount.getAcctName() == null ? ""
															: groupAcount
																	.getAcctCode()
																	+ groupAcount
																			.getAcctName()))
											.append("\",");
									if (checkOid.contains(groupAcount.getOid()))
										handlers.append("\"checked\":\"").append(
												true).append("\",");
									handlers.append("\"attributes\":{");
									handlers.append("\"leaf\":\"").append(
											groupAcount.isLeaf()).append("\",");
									handlers.append("\"parent\":\"").append(
											gavo.getOid() == null ? "" : gavo
													.getOid()).append("\",");
									handlers
											.append("\"struId\":\"")
											.append(
													groupAcount.getStruId() == null ? ""
															: groupAcount
																	.getStruId())
											.append("\",");
									handlers
											.append("\"code\":\"")
											.append(StringUtils.string2Json(
													groupAcount.getAcctCode() == null ? ""
															: groupAcount
																	.getAcctCode()))
											.append("\",");
									handlers
											.append("\"name\":\"")
											.append(StringUtils.string2Json(
													groupAcount.getAcctName() == null ? ""
															: groupAcount
																	.getAcctName()))
											.append("\",");
									handlers
											.append("\"accountClassify\":\"")
											.append(
													acvo == null ? ""
															: groupAcount
																	.getAccountClassify()
																	.getOid())
											.append("\",");

									handlers.append("\"projectSubject\":")
											.append(
													acvo == null ? false : acvo
															.isProAccount())
											.append(",");
									handlers
											.append("\"ctrlGrade\":\"")
											.append(
													groupAcount.getCtrlGrade() == -1 ? ""
															: groupAcount
																	.getCtrlGrade())
											.append("\",");
									handlers.append("\"preWarnScale\":\"")
											.append(preWarnScale).append("\",");
									handlers
											.append("\"ctrlType\":\"")
											.append(
													groupAcount.getCtrlType() == -1 ? ""
															: groupAcount
																	.getCtrlType())
											.append("\",");
									handlers.append("\"isEnable\":").append(
											groupAcount.isIsEnable() ? 1 : 0)
											.append(",");
									handlers
											.append("\"apportionType\":\"")
											.append(
													groupAcount
															.getApportionType() == -1 ? ""
															: groupAcount
																	.getApportionType())
											.append("\",");
									handlers
											.append("\"budgetItems\":\"")
											.append(
													groupAcount
															.getBudgetItems() == null ? ""
															: groupAcount
																	.getBudgetItems()
																	.getName())
											.append("\",");
									handlers
											.append("\"remark\":\"")
											.append(StringUtils.string2Json(
													groupAcount.getRemark() == null ? ""
															: groupAcount
																	.getRemark()))
											.append("\"}");
								}
								// Every node is followed by a comma. The one after the last node
								// is cut off below by keeping the text up to the last comma and
								// then closing the array.
								handlers.append("},");
							}
							treeJson
									.append(
											handlers.toString().substring(
													0,
													handlers.toString()
															.lastIndexOf(",")))
									.append("]");
						}
					} else {
						treeJson = treeJson.append("[]");
					}
				} else {
					treeJson = treeJson.append("[]");
				}
			} else {
				treeJson = treeJson.append("[]");
			}
		} else {
			treeJson = treeJson.append("[]");
		}
		try {
			// The body is sent as text/html in GBK. Write failures are printed and otherwise
			// ignored.
			final HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			System.out.println(treeJson);
			rep.getWriter().write(treeJson.toString());
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Finds the group company that owns a company: the company itself when it is flagged as group,
	 * else the nearest ancestor flagged as group. Ancestors are found by cutting four characters
	 * at a time off the company's struId and matching the result against the full company list
	 * from findAll. A top-level company (struId of four characters) that isn't a group gives null.
	 */
	private CompanyVO getGroupCompany(CompanyVO company) throws BfpException {
		if (company.isGroup()) {
			return company;
		} else {
			CompanyVO cvo = null;
			final List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new CompanyVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			final List<CompanyVO> companyList = (List<CompanyVO>) this
					.InvokeCtrlService("findAll", paramList);
			if (companyList != null && companyList.size() > 0) {
				final List<CompanyVO> groupCompany = new ArrayList<CompanyVO>();
				final String struId = company.getStruId();
				if (struId.length() != 4) {
					final int len = struId.length() / 4;
					// Walks from the nearest ancestor upward; for a struId of twelve characters,
					// the first two prefixes tried are eight and then four characters long.
					for (int i = len; i > 0; i--) {
						final String tempStruid = struId.substring(0,
								(i - 1) * 4);
						final CompanyVO companyvo = getCompanyByStruId(
								companyList, tempStruid);
						if (companyvo.isGroup()) {
							cvo = companyvo;
							break;
						}
					}
				}
			}
			return cvo;
		}

	}

	/**
	 * Linear search that returns the first company with exactly this struId, or null when none
	 * matches or the list is empty.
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

	// 初始化 集團科目樹列表
	public void initTreeList() throws BfpException {
		// Writes the whole line tree of the current header as flat grid JSON,
		// {"total":n,"rows":[...]}. Rows come depth first from parseLineHtml, and each child row
		// names its parent in _parentId. total counts the lines not marked with oprStatus 3.
		final StringBuffer handlers = new StringBuffer();
		final StringBuffer treeJson = new StringBuffer();
		final GroupAccountVO gavo = (GroupAccountVO) getValueObject();
		final Collection gaLine = gavo.getGroupAccountLine();
		if ((gaLine != null) && (gaLine.size() > 0)) {
			this.parseLineHtml(handlers, gaLine, "", "");

			// Every row is followed by a comma, so the text up to the last comma drops the
			// trailing one. end is clamped at 0 for the case where no row was written, for example
			// when every line is marked with oprStatus 3.
			final int end = handlers.toString().lastIndexOf(",");
			treeJson.append("{\"total\":").append(getLinesSize(gaLine))
					.append(",\"rows\":[").append(
							handlers.toString().substring(0,
									end < 0 ? 0 : end))
							.append("]}");
		} else {
			treeJson.append("{\"total\":0,\"rows\":[]}");
		}
		try {
			final HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	// Got集團DTLsize
	private int getLinesSize(Collection lines) {
		// Counts the lines not marked with oprStatus 3, the same lines findLineNextLayer lets into
		// the grid; an empty or null collection gives 0.
		int i = 0;
		if ((lines != null) && (lines.size() > 0)) {
			final Iterator<GroupAccountLineVO> iter = lines.iterator();
			while (iter.hasNext()) {
				final GroupAccountLineVO account = iter.next();
				if (account.getOprStatus() != 3) {
					i++;
				}
			}
			return i;
		} else {
			return i;
		}

	}

	// 生成JSON string
	private void parseTreeHTML(List<ISimpleTreeVO> list,
			StringBuffer handlers, Collection lines, String struId,
			String checkedOid) {
		// Appends the JSON for one level of the tree in struId order, recursing into each node's
		// children within lines. Unlike getLatestList it writes no parent attribute, and it joins
		// the siblings itself, putting a comma after every node but the last. checkedOid is
		// matched as substring text, as in the caller.
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((GroupAccountLineVO) o1).getStruId().compareTo(
						((GroupAccountLineVO) o2).getStruId());
			}
		});
		if ((list != null) && (list.size() > 0)) {
			// i counts the nodes written so far at this level, so the last one can be closed
			// without a trailing comma.
			int i = 0;
			for (ISimpleTreeVO treeVO : list) {
				i++;
				if (treeVO.getMClass() == null)
					treeVO.setMClass(this.getDetailMClass());
				final GroupAccountLineVO gavo = (GroupAccountLineVO) treeVO;
				final AccountClassifyVO acvo = gavo.getAccountClassify();
				final int preWarnScale = gavo.getPreWarnScale();
				handlers.append("{\"id\":\"").append(gavo.getOid()).append(
						"\",");
				// Children are looked up in the lines collection passed down from the caller,
				// which in getLatestList is the possibly filtered set.
				List<ISimpleTreeVO> childrens = this.findLineNextLayer(lines,
						gavo.getStruId());
				childrens = sortTreeDatas(childrens, new Comparator() {
					public int compare(Object o1, Object o2) {
						return ((GroupAccountLineVO) o1).getStruId()
								.compareTo(((GroupAccountLineVO) o2).getStruId());
					}
				});
				if ((childrens != null) && (childrens.size() > 0)) {
					handlers
							.append("\"text\":\"")
							.append(StringUtils.string2Json(
									gavo.getAcctName() == null ? ""
											: gavo.getAcctCode()
													+ gavo.getAcctName()))
							.append("\",");
					handlers.append("\"state\":\"closed\",");
					if (checkedOid.contains(gavo.getOid()))
						handlers.append("\"checked\":\"").append(true).append(
								"\",");
					handlers.append("\"attributes\":{");
					handlers.append("\"leaf\":\"").append(gavo.isLeaf())
							.append("\",");
					handlers.append("\"struId\":\"").append(
							gavo.getStruId() == null ? "" : gavo.getStruId())
							.append("\",");
					handlers.append("\"code\":\"").append(StringUtils.string2Json(
							gavo.getAcctCode() == null ? "" : gavo
									.getAcctCode())).append("\",");
					handlers.append("\"name\":\"").append(StringUtils.string2Json(
							gavo.getAcctName() == null ? "" : gavo.getAcctName()))
							.append("\",");
					handlers.append("\"accountClassify\":\"").append(
							acvo == null ? "" : gavo.getAccountClassify()
									.getOid()).append("\",");
					handlers.append("\"projectSubject\":").append(
							acvo == null ? false : acvo.isProAccount()).append(
							",");
					handlers.append("\"ctrlGrade\":\"").append(
							gavo.getCtrlGrade() == -1 ? "" : gavo
									.getCtrlGrade()).append("\",");
					handlers.append("\"preWarnScale\":\"").append(preWarnScale)
							.append("\",");
					handlers.append("\"ctrlType\":\"").append(
							gavo.getCtrlType() == -1 ? "" : gavo.getCtrlType())
							.append("\",");
					handlers.append("\"isEnable\":").append(
							gavo.isIsEnable() ? 1 : 0).append(",");
					handlers.append("\"apportionType\":\"").append(
							gavo.getApportionType() == -1 ? "" : gavo
									.getApportionType()).append("\",");
					handlers.append("\"budgetItems\":\"").append(
							gavo.getBudgetItems() == null ? "" : gavo
									.getBudgetItems().getName()).append("\",");
					handlers.append("\"remark\":\"").append(StringUtils.string2Json(
							gavo.getRemark() == null ? "" : gavo.getRemark()))
							.append("\"},");
					handlers.append("\"children\":[");
					this.parseTreeHTML(childrens, handlers, lines, gavo
							.getStruId(), checkedOid);
					handlers.append("]");
				} else {
					handlers
							.append("\"text\":\"")
							.append(StringUtils.string2Json(
									gavo.getAcctName() == null ? ""
											: gavo.getAcctCode()
													+ gavo.getAcctName()))
							.append("\",");
					if (checkedOid.contains(gavo.getOid()))
						handlers.append("\"checked\":\"").append(true).append(
								"\",");
					handlers.append("\"attributes\":{");
					handlers.append("\"leaf\":\"").append(gavo.isLeaf())
							.append("\",");
					handlers.append("\"struId\":\"").append(
							gavo.getStruId() == null ? "" : gavo.getStruId())
							.append("\",");
					handlers.append("\"code\":\"").append(StringUtils.string2Json(
							gavo.getAcctCode() == null ? "" : gavo
									.getAcctCode())).append("\",");
					handlers.append("\"name\":\"").append(StringUtils.string2Json(
							gavo.getAcctName() == null ? "" : gavo.getAcctName()))
							.append("\",");
					handlers.append("\"accountClassify\":\"").append(
							acvo == null ? "" : gavo.getAccountClassify()
									.getOid()).append("\",");
					handlers.append("\"projectSubject\":").append(
							acvo == null ? false : acvo.isProAccount()).append(
							",");
					handlers.append("\"ctrlGrade\":\"").append(
							gavo.getCtrlGrade() == -1 ? "" : gavo
									.getCtrlGrade()).append("\",");
					handlers.append("\"preWarnScale\":\"").append(preWarnScale)
							.append("\",");
					handlers.append("\"ctrlType\":\"").append(
							gavo.getCtrlType() == -1 ? "" : gavo.getCtrlType())
							.append("\",");
					handlers.append("\"isEnable\":").append(
							gavo.isIsEnable() ? 1 : 0).append(",");
					handlers.append("\"apportionType\":\"").append(
							gavo.getApportionType() == -1 ? "" : gavo
									.getApportionType()).append("\",");
					handlers.append("\"budgetItems\":\"").append(
							gavo.getBudgetItems() == null ? "" : gavo
									.getBudgetItems().getName()).append("\",");
					handlers.append("\"remark\":\"").append(StringUtils.string2Json(
							gavo.getRemark() == null ? "" : gavo.getRemark()))
							.append("\"}");
				}
				if (i == list.size()) {
					handlers.append("}");
				} else {
					handlers.append("},");
				}
			}
		}
	}

	// 生成集團Grid JSON string
	private void parseLineHtml(StringBuffer handlers, Collection lines,
			String struId, String parentOid) throws BfpException {
		List<ISimpleTreeVO> list = this.findLineNextLayer(lines, struId);
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((GroupAccountLineVO) o1).getStruId().compareTo(
						((GroupAccountLineVO) o2).getStruId());
			}
		});
		if ((list != null) && (list.size() > 0)) {
			for (final ISimpleTreeVO gavo : list) {
				if (gavo.getMClass() == null)
					gavo.setMClass(this.getDetailMClass());
				handlers.append(parseTreeToOpenNode(gavo, parentOid)).append(
						",");
				this.parseLineHtml(handlers, lines, gavo.getStruId(), gavo
						.getOid());
			}
		}
	}

	/**
	 * Sorts the given list in place and returns the same list; null is passed through unchanged.
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if (treeDatas == null)
			return treeDatas;

		Collections.sort(treeDatas, compare);
		return treeDatas;
	}

	/**
	 * Builds one grid row as JSON. The line's fields go into an insertion-ordered map that
	 * Jacksons serializes, so keys appear in the order they were put. Enum fields at -1 become
	 * empty strings, booleans become 1 or 0, and readable names come from getEnumString. _parentId
	 * is added only for a non-empty oid, so top-level rows carry none.
	 */
	private String parseTreeToOpenNode(IBfpValueObject hbdvo, String oid)
			throws BfpException {
		final StringBuilder handlers = new StringBuilder();

		final GroupAccountLineVO gavo = (GroupAccountLineVO) hbdvo;
		final int preWarnScale = gavo.getPreWarnScale();
		final AccountClassifyVO acvo = gavo.getAccountClassify();
		final Map m = new LinkedHashMap();
		m.put("id", gavo.getOid());
		m.put("parent", gavo.getParent() == null ? "" : gavo.getParent()
				.getOid());
		m.put("struId", gavo.getStruId() == null ? "" : gavo.getStruId());
		m.put("code", gavo.getAcctCode() == null ? "" : gavo.getAcctCode());
		m.put("name", gavo.getAcctName() == null ? "" : gavo.getAcctName());
		m.put("incomeTax", gavo.getIncomeTax() == null ? "" : gavo
				.getIncomeTax().getName());
		m.put("ctrlLevel", gavo.isCtrlLevel() ? 1 : 0);
		m.put("preWarnScale", gavo.getPreWarnScale());
		m.put("forbidScale", gavo.getForbidScale());
		m.put("bugsetCtrlLevel", gavo.isBugsetCtrlLevel() ? 1 : 0);
		m.put("bugsetWarnScale", gavo.getBugsetWarnScale());
		m.put("bugsetForbidScale", gavo.getBugsetForbidScale());
		m.put("accountClassify", acvo == null ? "" : gavo
				.getAccountClassify().getOid());
		m.put("accountClassifyName", acvo == null ? "" : gavo
				.getAccountClassify().getName());
		m.put("projectSubject", acvo == null ? false : acvo.isProAccount());
		m.put("ctrlGrade", gavo.getCtrlGrade() == -1 ? "" : gavo.getCtrlGrade()
				+ "");
		m.put("ctrlGradeName", this.getEnumString(gavo, "ctrlGrade"));
		m.put("isEnable", gavo.isIsEnable() ? 1 : 0);
		m.put("apportionType", gavo.getApportionType() == -1 ? "" : gavo
				.getApportionType()
				+ "");
		m.put("apportionTypeName", this.getEnumString(gavo, "apportionType") == null ? ""
				: this.getEnumString(gavo, "apportionType"));
		m.put("budgetItems", gavo.getBudgetItems() == null ? "" : gavo
				.getBudgetItems().getName());
		if (!oid.equals("")) {
			m.put("_parentId", oid);
		}
		final String s = Jacksons.instance().obj2Json(m);
		handlers.append(s);
		return s;
	}

	// 初始化 下拉框列表
	public void initialDataList() throws BfpException {
		// Answers a drop-down request for the property named by the property parameter on the
		// current detail line's class. It writes an array of objects with two keys: the property
		// code, and the code plus Name. For a relation of association kind 1, options come from
		// the matching initialData list as oid and related display value. For an enumeration they
		// are literal ids and trimmed names. Anything else, or no options, gives [].
		final String key = this.getParameter("property");
		final StringBuffer buffer = new StringBuffer();
		StringBuffer handler = new StringBuffer();
		final IBfpValueObject vo = this.getDetailValueObject();
		if ((vo != null) && (vo.getMClass() != null)
				&& (vo.getMClass().getMPropertyList() != null)
				&& (vo.getMClass().getMPropertyList().size() > 0)) {
			try {
				MProperty property = null;
				for (int i = 0; i < vo.getMClass().getMPropertyList().size(); i++) {
					final MProperty tempProperty = vo.getMClass()
							.getMPropertyList().get(i);
					if (tempProperty.getCode().equals(key)) {
						property = tempProperty;
						break;
					}
				}
				if (property != null) {
					if ((property.getMRelation() != null)
							&& (property.getMRelation().getMAssociationKindCon() == 1)) {
						List data = null;
						final Map initialData = (Map) this
								.getBfpActivityContext().get("initialData");
						if (initialData != null) {
							final Iterator iter = initialData.entrySet()
									.iterator();
							while (iter.hasNext()) {
								final Map.Entry entry = (Map.Entry) iter.next();
								final MProperty mproperty = (MProperty) entry
										.getKey();
								// initialData keys are matched here by MProperty oid rather than
								// by code.
								if (mproperty.getOid().equals(property.getOid())) {
									data = (List) entry.getValue();
									break;
								}
							}
						}
						if ((data != null) && (data.size() > 0)) {
							buffer.append("[");
							final Iterator iter = (data != null)
									&& (data.size() > 0) ? data.listIterator()
									: null;
							while ((iter != null) && (iter.hasNext())) {
								final Object o = iter.next();
								IBfpValueObject valueObject;
								MNameElement element;
								if (o instanceof IBfpValueObject) {
									valueObject = (IBfpValueObject) o;
									// For key accountClassify, each option reads like
									// {"accountClassify":"oid","accountClassifyName":"label"},
									// followed by a comma that is cut off below.
									handler = handler.append(
											new StringBuilder("{\"").append(
													key).append("\":\"").append(
													valueObject.getOid())
													.append("\",\"").append(
															key).append(
															"Name\":\"").append(
															BeanUtils
																	.getProperty(
																			valueObject,
																			property
																					.getMRelation()
																					.getMProperty()
																					.getCode()))
													.append("\"},").toString());

								} else if (o instanceof MNameElement) {
									element = (MNameElement) o;
									handler = handler
											.append(
													new StringBuilder("{\"")
															.append(key)
															.append("\":\"")
															.append(
																	element
																			.getOid())
															.append("\",\"")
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
															.append("\"},")
															.toString());
								}
							}
							// The last character of handler is the comma after the final option,
							// so dropping it leaves a valid list.
							buffer.append(handler.toString().substring(0,
									handler.toString().length() - 1));
							buffer.append("]");
						}
					} else if ((property.getMDataType() != null)
							&& (property.getMDataType().getMEnumerationType() != null)) {// 枚舉類型
						// Enumeration properties use the literal ids as values and their trimmed
						// names as labels, in the literal list's order.
						final List data = property.getMDataType()
								.getMEnumerationType()
								.getMEnumerationLiteralList();
						if ((data != null) && (data.size() > 0)) {
							buffer.append("[");
							final Iterator iter = data.iterator();
							while ((iter != null) && (iter.hasNext())) {
								final MEnumerationLiteral literal = (MEnumerationLiteral) iter
										.next();
								handler = handler.append(
										new StringBuilder("{\"")
												.append(key)
												.append("\":\"").append(
														literal.getId()).append(
														"\",\"").append(key)
												.append("Name\":\"").append(
														literal.getName().trim())
												.append("\"},").toString());
							}
							buffer.append(handler.toString().substring(0,
									handler.toString().length() - 1));
							buffer.append("]");
						}
					}

				}
			} catch (final Exception e) {
				// Reflection and other failures are printed and rethrown wrapped by
				// BfpException.get, so nothing is written to the response in that case.
				e.printStackTrace();
				throw BfpException.get(e);
			}
		}
		if (buffer.length() == 0)
			buffer.append("[]");
		try {
			final HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(buffer.toString());
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	// 上傳文件
	public void importDataFromExcel() {
		// Replaces the header's lines with rows from uploaded spreadsheet files. The files listed
		// under importDataFile are parsed for the detail class into a map. The
		// getExcelDataByClassAndMap service turns that map into line objects plus a message. The
		// message, or any error text, is left in the errLog page data.
		final StringBuffer sb = new StringBuffer();
		try {
			final List fileItemList = (List) this.getBfpActivityContext().get(
					"importDataFile");
			if ((fileItemList != null) && (fileItemList.size() > 0)) {
				final String path = ServletActionContext.getRequest()
						.getSession().getServletContext().getRealPath("/");
				// Uploaded files are handled under the upload folder of the web application's real
				// path.
				final Map dataMap = TransferDataUtils._singleton()
						.getImportData(
								this.createNewDetailValueObject().getMClass(),
								fileItemList, path + "upload");

				ServiceParam sp1 = new ServiceParam();
				ServiceParam sp2 = new ServiceParam();
				sp1.setParam(this.createNewDetailValueObject().getMClass());
				sp1.setParamType(MClass.class);
				sp2.setParam(dataMap);
				sp2.setParamType(Map.class);
				final List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList.add(sp1);
				serviceParamList.add(sp2);
				final Map resultMap = (Map) this.InvokeCtrlService(
						"getExcelDataByClassAndMap", serviceParamList);
				final List<GroupAccountLineVO> list = (List<GroupAccountLineVO>) resultMap
						.get("data");
				final String message = (String) resultMap.get("message");
				final GroupAccountVO ptv = (GroupAccountVO) getValueObject();
				Collection<GroupAccountLineVO> col = ptv
						.getLine("groupAccountLine");

				// Existing lines are replaced, not merged. Lines that are still new (oprStatus 1)
				// are dropped from the collection, while stored lines stay in it marked with
				// oprStatus 3, which the struId lookups here skip.
				if (col != null) {
					final Iterator<GroupAccountLineVO> iter = col.iterator();
					while (iter.hasNext()) {
						final GroupAccountLineVO accountLine = iter.next();
						if (accountLine.getOprStatus() == 1) {
							iter.remove();
						} else {
							accountLine.setOprStatus((short) 3);
						}
					}
				} else {
					col = new HashSet<GroupAccountLineVO>();
				}
				int i = 0;
				for (final GroupAccountLineVO ptlv : list) {
					// Each imported line gets a temporary oid made from the clock plus its index,
					// is marked new with oprStatus 1, gets status 3 and is attached to the header.
					// The collection is then stored back.
					final String oid = (System.currentTimeMillis() + i) + "";
					ptlv.setOid(oid);
					ptlv.setOprStatus((short) 1);
					ptlv.setStatus((short) 3);
					ptlv.setParent(ptv);
					col.add(ptlv);
					i++;
				}
				ptv.setLine("groupAccountLine", col);
				sb.append(message);
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (final Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		this.addInitData("errLog", sb == null ? "" : sb.toString());
	}

	/**
	 * Copies the non-null lines of a collection into a new list, so the caller can sort it without
	 * touching the header's collection; null gives an empty list.
	 */
	public List<GroupAccountLineVO> getPCountLines(
			Collection<GroupAccountLineVO> col) {
		final List<GroupAccountLineVO> list = new ArrayList<GroupAccountLineVO>();
		if (col != null) {
			final Iterator iters = col.iterator();
			GroupAccountLineVO pslvo = new GroupAccountLineVO();
			while (iters.hasNext()) {

				pslvo = (GroupAccountLineVO) iters.next();

				if (pslvo != null) {
					list.add(pslvo);
				}

			}
			return list;
		}
		return list;

	}

	
	// 輸出模板文件
	public void exportTemplateExcel() throws BfpException {
		// Exports the current header's lines to a per-login .xls file under the configured
		// transfer folder of the web root and publishes the file name as exportFilePath. The data
		// list handed to TransferDataUtils holds, in order, a title string, the array of column
		// titles and one list per line. Each row's values sit in the same positions as the titles.
		try {
			final String templateFilePath = BfpPropertiesConfig._sigleton(
					"bfpweb").getConfigProperty("bfp.transferFileHome");
			final String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");

			// The file name includes the login number, so each login writes its own file; an
			// existing file is reused rather than created again.
			final File excelFile = new File(realPath + templateFilePath
					+ File.separator + "grouplineExcel_" + getLoginNo() + ".xls");
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			final List exportData = new ArrayList();
			parseModeal();
			final GroupAccountVO mpev = ((GroupAccountVO) this.getValueObject());
			exportData.add("集团科目明细信息");
			final Collection<GroupAccountLineVO> col = mpev
					.getLine("groupAccountLine");
			final String[] titles = { "警告比例","成本禁止比例", "预算禁止比例", "预算控制节点","成本控制节点", "预算上级科目",
					"成本上级科目", "父对象","科目编码", "科目名称", "科目分类", "控制周期", "警告比例", "控制类型", "启用",
					"备注", "分摊类型", "是否叶子节点","节点码" };
			exportData.add(titles);
			
			List<GroupAccountLineVO> pcllist = getPCountLines(col);
			// Rows are ordered by struId, which puts every line directly before its descendants,
			// for example 1001, 10011001, 1002.
			Collections.sort(pcllist, new java.util.Comparator() {

				public int compare(Object o1, Object o2) {
					GroupAccountLineVO line1 = (GroupAccountLineVO) o1;
					GroupAccountLineVO line2 = (GroupAccountLineVO) o2;
					if (line1 != null && line2 != null) {

						String code1 = line1 == null ? "" : line1.getStruId();
						String code2 = line2 == null ? "" : line2.getStruId();
						return code1.compareTo(code2);
					}
					return 0;

				}
			});
			// With no lines the method returns before exporting, so exportFilePath is not set.
			if(pcllist.size()==0||pcllist.isEmpty()){
				return;
			}
			
			for (int i = 0; i < pcllist.size(); i++) {
				List detailList=new ArrayList();
				final GroupAccountLineVO pclvo = pcllist.get(i);
				if (pclvo != null) {
					detailList.add(pclvo.getBugsetWarnScale());
					detailList.add(pclvo.getForbidScale());
					detailList.add(pclvo.getBugsetForbidScale());
					detailList.add(pclvo.isBugsetCtrlLevel()==true?"是":"否");
					detailList.add(pclvo.isCtrlLevel()==true?"是":"否");
					detailList.add(pclvo.getBugsetSubject()==null?"":pclvo.getBugsetSubject());
					detailList.add(pclvo.getSubject()==null?"":pclvo.getSubject());
					detailList.add(pclvo.getParent()==null?"":pclvo.getParent().getName());
					detailList.add(pclvo.getAcctCode()==null?"":pclvo.getAcctCode());
					detailList.add(pclvo.getAcctName()==null?"":pclvo.getAcctName());
					detailList.add(pclvo.getAccountClassify()==null?"":pclvo.getAccountClassify());
					String acctCtrlGrade = "";
					// Enum codes become text cells. ctrlGrade 1 to 4 become monthly, quarterly,
					// half-yearly and yearly labels, ctrlType 1 and 2 become warning and
					// forbidding, and apportionType 1 to 4 become four kinds of area. -1 or any
					// other value gives an empty cell.
					switch (pclvo.getCtrlGrade()) {	
					case -1:
						acctCtrlGrade="";
						break;
					case 1:
						acctCtrlGrade="月度";
						break;
					case 2:
						acctCtrlGrade="季度";
						break;
					case 3:
						acctCtrlGrade="半年";
						break;
					case 4:
						acctCtrlGrade="年";
						break;
					}
					detailList.add(acctCtrlGrade);
					detailList.add(pclvo.getPreWarnScale());
					String ctrlType = "";
					switch (pclvo.getCtrlType()) {
					case -1:
						ctrlType="";
						break;
					case 1:
						ctrlType="警告";
						break;
					case 2:
						ctrlType="禁止";
						break;
					}
					detailList.add(ctrlType);
					detailList.add(pclvo.isIsEnable()==true?"是":"否");
					detailList.add(pclvo.getRemark()==null?"":pclvo.getRemark());
					String apportionType = "";
					switch (pclvo.getApportionType()) {
					case -1:
						apportionType="";
						break;
					case 1:
						apportionType="建筑面积";
						break;
					case 2:
						apportionType="占地面积";
						break;
					case 3:
						apportionType="可售面积";
						break;
					case 4:
						apportionType="套内面积";
						break;
					}
					detailList.add(apportionType);
					detailList.add(pclvo.isLeaf()==true?"是":"否");
					detailList.add(pclvo.getStruId()==null?"":pclvo.getStruId());
					exportData.add(detailList);
				}
			}
			TransferDataUtils._singleton().exportToExcel("集团科科明细信息",
					exportData, excelFile);
			this.addInitData("exportFilePath", excelFile.getName());
		} catch (final IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}

	}

	// 輸出模板文件
	public void exportTemplateFile() throws BfpException {
		// Points the page at a blank import template. An existing GroupAccountLine.xls in the
		// transfer folder is reused by name; otherwise TransferDataUtils builds one from the
		// detail class, and the path it returns is published instead.
		final String fileName = "bfpweb";
		final BfpPropertiesConfig topconfig = BfpPropertiesConfig
				._sigleton(fileName);
		final String templateFilePath = topconfig
				.getConfigProperty("bfp.transferFileHome");
		final String realPath = ServletActionContext.getServletContext()
				.getRealPath("/");
		String filePath;
		String oldFilePath = realPath + templateFilePath
				+ "\\GroupAccountLine.xls";
		final File file = new File(oldFilePath);
		if (file.exists()) {
			this.addInitData("exportFilePath", "GroupAccountLine.xls");
		} else {
			filePath = TransferDataUtils._singleton().exportTemplateFile(
					this.createNewDetailValueObject().getMClass(),
					realPath + templateFilePath);
			this.addInitData("exportFilePath", filePath);
		}
	}

	/**
	 * Removes the line whose oid is the oid parameter, together with all its descendants, from the
	 * current property's collection. The former parent then becomes a leaf if it has no children
	 * left, and returnValue true is set in every case. When the oid matches nothing, struid stays
	 * empty, so no parent is found and the collection is untouched.
	 */
	public void removeNode() {
		this.setUiEvent(true);
		final String oid = this.getParameter("oid");
		final IHdVO hdVO = (IHdVO) this.getValueObject();
		IDetailValueObject curVO = null;
		String struid = "";
		final Collection lines = hdVO.getLine(this.getCurrentProperty());
		Iterator it = lines == null ? null : lines.iterator();
		while ((it != null) && (it.hasNext())) {
			final IDetailValueObject object = (IDetailValueObject) it.next();
			if (object.getOid().equals(oid)) {
				curVO = object;
				break;
			}
		}
		if (curVO != null) {
			struid = ((ISimpleTreeVO) curVO).getStruId();
			this.removeChilds((ISimpleTreeVO) curVO);
			// On a header that is itself new (oprStatus 1), the line is simply dropped, and an
			// emptied collection is set to null. On a stored header, only new lines are dropped;
			// stored ones are marked with oprStatus 3, staying in the collection but skipped by
			// the struId lookups.
			if (hdVO.getOprStatus() == 1) {
				if (curVO != null) {
					lines.remove(curVO);
					if ((hdVO.getLine(this.getCurrentProperty()) != null)
							&& (hdVO.getLine(this.getCurrentProperty()).size() == 0)) {
						hdVO.setLine(getCurrentProperty(), null);
					}

				}
			} else {
				if (curVO.getOprStatus() == 1) {
					lines.remove(curVO);
				} else {
					curVO.setOprStatus((short) 3);
				}
			}
		}
		// The parent is looked up after removal, so the removed line and its descendants no longer
		// count as its children. The parent is also marked modified with oprStatus 2, unless it or
		// the header is new.
		final ISimpleTreeVO parent = findParentNode(lines, struid);
		if (parent != null) {
			final List list = this.findLineNextLayer(lines, parent.getStruId());
			if (list.size() == 0) {
				parent.setLeaf(true);
				if ((hdVO.getOprStatus() != 1)
						&& (parent.getOprStatus() != 1))
					parent.setOprStatus((short) 2);
			}
		}
		this.addInitData("returnValue", true);
	}

	/**
	 * Applies the same drop-or-mark rule as removeNode to every descendant of treeVO, found by
	 * struId prefix. The descendants are collected into a separate list first, so the loop does
	 * not iterate the collection it removes from.
	 */
	private void removeChilds(ISimpleTreeVO treeVO) {
		final String struid = treeVO.getStruId();
		final IHdVO hdVO = (IHdVO) this.getValueObject();
		final Collection lines = hdVO.getLine(this.getCurrentProperty());
		final List<ISimpleTreeVO> list = findChilrens(lines, struid);
		if ((list != null) && (list.size() > 0)) {
			for (final ISimpleTreeVO simpleTree : list) {
				if (hdVO.getOprStatus() == 1) {
					lines.remove(simpleTree);
				} else {
					if (simpleTree.getOprStatus() == 1) {
						lines.remove(simpleTree);
					} else {
						simpleTree.setOprStatus((short) 3);
					}
				}
			}
		}
	}

	/**
	 * Creates a blank line marked as a leaf. When the isAdd parameter is present, the line is also
	 * placed in the tree according to insertWay and node, and insertWay must then be a valid
	 * integer. All four scales default to 100, and an appended child copies classification, scales
	 * and control settings from its parent and gets the next dotted code. Every added line gets
	 * the next free struId under its parent.
	 */
	@Override
	protected IDetailValueObject createNewDetailValueObject()
			throws BfpException {
		this.addInitData("continueSave", Boolean.FALSE);
		final IDetailValueObject detailValueObject = super
				.createNewDetailValueObject();
		final GroupAccountLineVO account = (GroupAccountLineVO) detailValueObject;
		account.setLeaf(true);
		if (this.getParameter("isAdd") != null) {
			account.setPreWarnScale(100);
			account.setForbidScale(100);
			account.setBugsetForbidScale(100);
			account.setBugsetWarnScale(100);
			final String node = getParameter("node") == null ? "" : this
					.getParameter("node");
			final int insertWay = Integer.parseInt(this
					.getParameter("insertWay"));
			String parentStruid = "";
			account.setIsEnable(true);
			final IHdVO hdvo = (IHdVO) this.getValueObject();
			final Collection lines = hdvo.getLine(this.getParameter("property"));
			// Appending under node turns that node into a parent. The child's code is the parent's
			// code, a dot and the sibling position padded to lowLevel digits; lowLevel comes from
			// the company's subject parameters and defaults to 2. With parent code 5001 and two
			// existing children, the new line gets 5001.03.
			if (insertWay == INSERTAPPEND) {
				final GroupAccountLineVO parent = (GroupAccountLineVO) this
						.getSimpleTreeVOByOid(lines, node);
				if (parent != null) {
					int lowLevel = 2;
					final SubjectParamVO subjectParam = this
							.findSubjectParamByCompany(this.getCompany());
					if (subjectParam != null) {
						lowLevel = subjectParam.getLowlevel();
					}
					if (parent.isLeaf()) {
						parent.setLeaf(false);
					}
					parentStruid = parent.getStruId();
					// The sibling list is read before the new line joins the collection, so its
					// size plus one is the new position.
					final List<ISimpleTreeVO> list = this.findLineNextLayer(
							lines, parentStruid);
					account.setAccountClassify(parent.getAccountClassify());
					account.setPreWarnScale(parent.getPreWarnScale());
					account.setForbidScale(parent.getForbidScale());
					account.setBugsetForbidScale(parent.getBugsetForbidScale());
					account.setBugsetWarnScale(parent.getBugsetWarnScale());
					account.setCtrlGrade(parent.getCtrlGrade());
					account.setCtrlType(parent.getCtrlType());
					account.setAcctCode(this.genCode(lines, parent,
							list.size() + 1, lowLevel));
				}
				// The acctCode field status is registered only when neither finance engine flag of
				// MessageCenter is on.
				if (!MessageCenter.isFinanceCollectEnginEnable()
						&& !MessageCenter.isFinanceEnginEnable())
					enrollComponentStatus("model.oprDetailValueObject.acctCode",
							true, true);
			} else if (insertWay == INSERTAFTER) {
				// Inserting after node puts the line under node's parent. A node with no parent,
				// or an unknown node, leaves the parent struId empty, so the line becomes top
				// level, as with INSERT.
				final ISimpleTreeVO sibling = this.getSimpleTreeVOByOid(lines,
						node);
				final ISimpleTreeVO parent = sibling == null ? null : this
						.findParentNode(lines, sibling.getStruId());
				if (parent != null)
					parentStruid = parent.getStruId();
			}
			// genStruId picks the next free segment under the parent; for example, children
			// 10011001 and 10011002 of 1001 give 10011003.
			account.setStruId(this.genStruId(lines, parentStruid));
		}
		return account;
	}

	/**
	 * Validates a line before storing it, collecting every failure and throwing them together as
	 * one exception. The checks are: metadata rules via checkProperty, the top-level code length,
	 * budget items when budget settings are on, non-negative scales with warning not above
	 * forbidding for both cost and budget, and an apportion type for project classifications.
	 * After the inherited save it renumbers the line's descendants and marks its ancestors as
	 * non-leaves.
	 */
	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		final GroupAccountLineVO gavo = (GroupAccountLineVO) detailValueObject;
		this.checkProperty(gavo);
		final ArrayList exceptions = new ArrayList();
		int lowLevel = 2;
		final SubjectParamVO subjectParam = this
				.findSubjectParamByCompany(this.getCompany());
		// Only top-level lines (struId of four characters) have their code length checked, against
		// the company's toplevel setting; with toplevel 4, code 50011 fails. Lines without a code,
		// and companies without subject parameters, skip this check.
		if ((gavo.getStruId() != null) && (gavo.getStruId().length() == 4)
				&& (subjectParam != null)) {// 监测只有在一级节点上的编码才做校验
			final String acctcode = gavo.getAcctCode();
			if ((acctcode != null) && !acctcode.equals("")) {
				int topLevel = subjectParam.getToplevel();
				if (acctcode.length() != topLevel) {
					exceptions.add(new BfpException("科目一级节点编码必须为"
							+ topLevel + "位！"));
				}
			}

		}

		if ((this.enableBudgetSet() == true)
				&& (gavo.getBudgetItems() == null)) {
			exceptions.add(new BfpException("明细科目的对应预算科目不能为空！"));
		}
		final GroupAccountLineVO lienVO = (GroupAccountLineVO) detailValueObject;
		final int forbidScale = lienVO.getForbidScale();
		final int warnScale = lienVO.getPreWarnScale();

		// 預算
		final int bugsetForbidScale = lienVO.getBugsetForbidScale();
		final int bugsetWarnScale = lienVO.getBugsetWarnScale();
		if (warnScale < 0) {
			exceptions.add((new BfpException("成本预警设置警告比例不能小于0！")));
		}
		if (forbidScale < 0) {
			exceptions.add((new BfpException("成本预警设置禁止比例不能小于0！")));
		}
		if (bugsetWarnScale < 0) {
			exceptions.add((new BfpException("预算预警设置警告比例不能小于0！")));
		}
		if (bugsetForbidScale < 0) {
			exceptions.add((new BfpException("预算预警设置禁止比例不能小于0！")));
		}
		// Both pairs require warning at most equal to forbidding: warning 80 with forbidding 100
		// passes, while 120 with 100 fails.
		if (warnScale > forbidScale) {
			exceptions.add((new BfpException("成本预警设置警告比例不能大于禁止比例！")));
		}
		if (bugsetWarnScale > bugsetForbidScale) {
			exceptions.add((new BfpException("预算预警设置警告比例不能大于禁止比例！")));
		}
		final AccountClassifyVO avo = gavo.getAccountClassify();
		// -1 is the unset apportionType, so lines with a project classification must have one
		// chosen.
		if ((avo != null) && (avo.isProAccount() == true)
				&& (gavo.getApportionType() == -1)) {
			exceptions.add(new BfpException("分摊类型不能为空"));
		}
		if (exceptions.size() != 0) {
			throw this.getBfpException(exceptions);
		}
		// Codes are regenerated only after the inherited save succeeds. The saved line is treated
		// as the parent, so its descendants get fresh dotted codes and its budget items, using
		// lowLevel digits per level.
		super.saveDetail(gavo);
		final IHdVO hdvo = (IHdVO) this.getValueObject();
		final Collection lines = hdvo.getLine(this.getParameter("property"));
		final ISimpleTreeVO treeVO = (ISimpleTreeVO) detailValueObject;

		if (subjectParam != null) {
			lowLevel = subjectParam.getLowlevel();
		}
		this.autoGenCode(lines, treeVO, lowLevel);
		this.updateParentLeafStatus(treeVO);
	}

	// 通過公司編碼查找預算科目參數表,存在參數表中的設置
	private SubjectParamVO findSubjectParamByCompany(CompanyVO company)
			throws BfpException {
		// Reads the company's subject parameter records through the findSubjectParamByCompany
		// service and returns the first one. It returns null for a null company or an empty
		// result, and callers then fall back to a lowlevel of 2.
		SubjectParamVO subejectParam = null;
		if (company != null) {
			final List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(company.getOid());
			param.setParamType(String.class);
			paramList.add(param);
			final List list = (List) this.InvokeCtrlService(
					"findSubjectParamByCompany", paramList);
			if ((list != null) && (list.size() > 0)) {
				subejectParam = (SubjectParamVO) list.get(0);
			}
		}
		return subejectParam;
	}

	/**
	 * Marks every ancestor of treeVO in the header's lines as a non-leaf, so a line saved deep in
	 * the tree leaves every line above it flagged as having children.
	 */
	private void updateParentLeafStatus(ISimpleTreeVO treeVO) {
		final GroupAccountVO account = (GroupAccountVO) this.getValueObject();
		final Collection accountLines = account.getGroupAccountLine();
		if ((accountLines != null) && (accountLines.size() > 0)) {
			List list = this.getParentNodes(accountLines, treeVO);
			if ((list != null) && (list.size() > 0)) {
				for (final Object obj : list) {
					final GroupAccountLineVO accountLine = (GroupAccountLineVO) obj;
					accountLine.setLeaf(false);
				}
			}
		}
	}

	/**
	 * Returns the existing ancestors of treeVO from the top down, one for each four-character
	 * prefix shorter than its struId; for 100110021003 those are 1001 and 10011002. Top-level
	 * lines, and ancestors that are missing or marked with oprStatus 3, contribute nothing, and
	 * the line itself is never included.
	 */
	private List getParentNodes(Collection lines, ISimpleTreeVO treeVO) {
		List list = new ArrayList();
		final String struId = treeVO.getStruId();
		if (struId.length() != 4) {
			final int len = struId.length() / 4;
			for (int i = 0; i < len - 1; i++) {
				final String tempStruid = struId.substring(0, (i + 1) * 4);
				ISimpleTreeVO simpleTree = getSimpleTreeVOByStruid(lines,
						tempStruid);
				if (simpleTree != null)
					list.add(simpleTree);
			}
		}
		return list;
	}

	/**
	 * Finds the line with exactly this struId, skipping lines marked with oprStatus 3; returns
	 * null when none matches.
	 */
	private ISimpleTreeVO getSimpleTreeVOByStruid(Collection lines,
			String struid) {
		ISimpleTreeVO simpleTree = null;
		if ((lines != null) && (lines.size() > 0)) {
			final Iterator it = lines.iterator();
			while (it.hasNext()) {
				final ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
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
	 * Answers the grid after a line is saved. For opr 1 (a new line) it writes the line's row as
	 * {total:1,rows:[row]} for INSERT, {parent:node,data:[row]} for INSERTAPPEND, and
	 * {after:node,data:row} otherwise; only an appended row gets node as _parentId. For opr 2 it
	 * writes an array with the line's row followed by all its descendants' rows. Any other opr
	 * writes nothing.
	 */
	public void initialLine() throws BfpException {
		final StringBuffer json = new StringBuffer();
		final ISimpleTreeVO detailValueObejct = (ISimpleTreeVO) this
				.getDetailValueObject();
		final short oprStatus = Short.parseShort(this.getParameter("opr"));
		if (oprStatus == 1) {
			final String node = getParameter("node") == null ? "" : this
					.getParameter("node");
			String nodeJson = "";
			final int insertWay = Integer.parseInt(this
					.getParameter("insertWay"));
			if (insertWay == INSERTAPPEND) {
				nodeJson = parseTreeToOpenNode(detailValueObejct, node);
			} else {
				nodeJson = parseTreeToOpenNode(detailValueObejct, "");
			}
			if (insertWay == INSERT) {
				json.append("{total:").append(1).append(",rows:[").append(
						nodeJson).append("]}");
			} else if (insertWay == INSERTAPPEND) {
				json.append("{parent:").append(toJsonString(node)).append(
						",data:[").append(nodeJson).append("]}");
			} else {
				json.append("{after:").append(toJsonString(node)).append(
						",data:").append(nodeJson).append("}");
			}
		} else if (oprStatus == 2) {
			json.append("[");
			final StringBuffer handlers = new StringBuffer();
			final GroupAccountVO cavo = (GroupAccountVO) this.getValueObject();
			final Collection lines = cavo.getGroupAccountLine();
			String parentOid = "";
			final String struid = detailValueObejct.getStruId();
			// The edited row keeps its place by naming its current parent's oid; a top-level line
			// has no parent and gets no _parentId.
			if (detailValueObejct.getStruId().length() > 0) {
				final ISimpleTreeVO parent = findParentNode(lines, struid);
				if (parent != null)
					parentOid = parent.getOid();
			}
			handlers.append(this.parseTreeToOpenNode(detailValueObejct,
					parentOid)).append(",");
			this.parseLineHtml(handlers, lines,
					detailValueObejct.getStruId(), detailValueObejct.getOid());

			json.append(handlers.toString().substring(0,
					handlers.toString().lastIndexOf(",")));
			json.append("]");
		}
		try {
			final HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(
					json.toString().replace("<", "\\u003c").replace(">",
							"\\u003e").replace("&", "\\u0026"));
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	private static String toJsonString(String value) {
		final StringBuilder sb = new StringBuilder("\"");
		for (int i = 0; i < value.length(); i++) {
			final char c = value.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c == '<' || c == '>' || c == '&'
					|| c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.append('"').toString();
	}

	/**
	 * Renumbers the whole subtree under parent. Its direct children, in struId order, get the
	 * parent's code, a dot and their position padded to length digits, inherit the parent's budget
	 * items, and then have their own children renumbered the same way. With code 5001 and length
	 * 2, the children become 5001.01, 5001.02 and so on, and the first child's children become
	 * 5001.01.01 onward.
	 */
	private void autoGenCode(Collection lines, ISimpleTreeVO parent, int length) {
		final GroupAccountLineVO apvo = (GroupAccountLineVO) parent;
		final String code = apvo.getAcctCode();
		List<ISimpleTreeVO> list = this.findLineNextLayer(lines, apvo
				.getStruId());
		list = sortTreeDatas(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO) o1).getStruId().compareTo(
						((ISimpleTreeVO) o2).getStruId());
			}
		});
		if ((list != null) && (list.size() > 0)) {

			int i = 0;
			for (final ISimpleTreeVO treeVO : list) {
				i++;
				String currentCode = code + ".";
				if (String.valueOf(i).length() <= length) {
					for (int j = length; j > String.valueOf(i).length(); j--) {
						currentCode += "0";
					}
					currentCode += String.valueOf(i);
				}
				final GroupAccountLineVO capavo = (GroupAccountLineVO) treeVO;
				capavo.setAcctCode(currentCode);
				capavo.setBudgetItems(apvo.getBudgetItems());
				autoGenCode(lines, treeVO, length);
			}
		}
	}

	/**
	 * Builds one dotted code from the parent's code and a position, padding the position with
	 * zeros to length digits; parent 5001, position 3 and length 2 give 5001.03.
	 */
	private String genCode(Collection lines, ISimpleTreeVO parent,
			int postion, int length) {
		final GroupAccountLineVO apvo = (GroupAccountLineVO) parent;
		final String code = apvo.getAcctCode();
		String currentCode = code + ".";
		if (String.valueOf(postion).length() <= length) {
			for (int j = length; j > String.valueOf(postion).length(); j--) {
				currentCode += "0";
			}
			currentCode += String.valueOf(postion);
			return currentCode;
		}
		return currentCode;
	}

	@SuppressWarnings( { "unused", "unchecked" })
	private int getPosition(Collection lines, ISimpleTreeVO parent,
			ISimpleTreeVO tree) {
		int postion = 1;
		List<ISimpleTreeVO> list = this.findLineNextLayer(lines, parent
				.getStruId());
		list = sortTreeDatas(list, new Comparator() {

			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO) o1).getStruId().compareTo(
						((ISimpleTreeVO) o2).getStruId());
			}
		});
		if ((list != null) && (list.size() > 0)) {
			int i = 0;
			final Iterator iterator = list.iterator();
			if (iterator.hasNext()) {
				final ISimpleTreeVO treeVO = (ISimpleTreeVO) iterator.next();
				i++;
				if (treeVO.getOid().equals(tree.getOid())) {
					postion = i;
				}
			}
		}
		return postion;
	}

	/**
	 * Returns the struId for a new last child of struid. With no children yet, it is the parent's
	 * struId plus 1001. Otherwise the last child's final four characters are read as base 36 and
	 * increased by one. For segments made here, which start at 1001, that value is above 9999 and
	 * is written back in base 36, so 1009 is followed by 100a, and 100z by 1010.
	 */
	private String genStruId(Collection lines, String struid) {
		ISimpleTreeVO treeVO = null;
		String currentStruID = "";
		currentStruID = struid;
		List treeList = this.findLineNextLayer(lines, struid);
		if (treeList.size() > 0) {
			treeList = sortTreeDatas(treeList, new Comparator() {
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
			final int i = Integer.parseInt(last4, 36) + 1;
			if (i > 9999) {
				currentStruID += Integer.toString(i, 36);
			} else if ((i >= 0) && (i <= 9)) {
				currentStruID += "000" + i;
			} else if ((i >= 10) && (i <= 99)) {
				currentStruID += "00" + i;
			} else if ((i >= 100) && (i <= 999)) {
				currentStruID += "0" + i;
			} else if ((i >= 1000) && (i <= 9999)) {
				currentStruID += i;
			}
		}
		return currentStruID;
	}

	/**
	 * Finds a line by oid without skipping lines marked with oprStatus 3, unlike the struId
	 * lookups; oid must not be null.
	 */
	private ISimpleTreeVO getSimpleTreeVOByOid(Collection lines, String oid) {
		ISimpleTreeVO simpleTree = null;
		if ((lines != null) && (lines.size() > 0)) {
			final Iterator it = lines.iterator();
			while (it.hasNext()) {
				final ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (oid.equals(treeVO.getOid())) {
					simpleTree = treeVO;
					break;
				}
			}
		}
		return simpleTree;
	}

	/**
	 * Delegates to HCommonUtil to get the display name of the enum value held in property key.
	 */
	public String getEnumString(IBfpValueObject obj, String key)
			throws BfpException {
		return HCommonUtil.getEnumString(obj, key);
	}

	// 遞歸獲取父節點
	private void getAccountList(Collection accounts, Collection lines,
			ISimpleTreeVO treeVO) {
		// Adds every ancestor of treeVO to accounts, nearest first, through repeated
		// findParentNode calls, stopping at a top-level line or a missing parent.
		if (treeVO.getStruId().length() != 4) {
			final ISimpleTreeVO simpleTree = this.findParentNode(lines,
					treeVO.getStruId());
			if (simpleTree != null) {
				accounts.add(simpleTree);
				this.getAccountList(accounts, lines, simpleTree);
			}
		}
	}

	// 獲取父節點
	private ISimpleTreeVO findParentNode(Collection lines, String struid) {
		// Returns the line whose struId is struid minus its last four characters, for example 1001
		// for 10011002, skipping lines marked with oprStatus 3. An empty struid gives null.
		ISimpleTreeVO simpleTree = null;
		if ((lines != null) && (lines.size() > 0)) {
			final Iterator it = lines.iterator();
			while (it.hasNext()) {
				final ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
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

	// 獲取下一級節點
	protected List findLineNextLayer(Collection lines, String struid) {
		// Returns the direct children of struid: lines whose struId is exactly four characters
		// longer and starts with it, skipping lines marked with oprStatus 3. An empty struid
		// selects the top level. The list is new and unsorted, so callers sort it when order
		// matters.
		final List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if ((lines != null) && (lines.size() > 0)) {
			final Iterator it = lines.iterator();
			while (it.hasNext()) {
				final ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (treeVO.getOprStatus() == 3) {
					continue;
				}

				if (((treeVO.getStruId().length() - 4) == struid.length())
						&& (treeVO.getStruId().substring(0, struid.length())
								.equals(struid))) {
					list.add(treeVO);
				}
			}
			return list;
		} else {
			return list;
		}
	}

	// 獲取該節點下所有子節點
	protected List findChilrens(Collection lines, String struid) {
		// Returns all descendants of struid at any depth, meaning every longer line whose struId
		// starts with it, skipping lines marked with oprStatus 3; the order follows the
		// collection.
		final List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if ((lines != null) && (lines.size() > 0)) {
			final Iterator it = lines.iterator();
			while (it.hasNext()) {
				final ISimpleTreeVO treeVO = (ISimpleTreeVO) it.next();
				if (treeVO.getOprStatus() == 3) {
					continue;
				}
				if ((treeVO.getStruId().length() > struid.length())
						&& (treeVO.getStruId().startsWith(struid))) {
					list.add(treeVO);
				}
			}
			return list;
		} else {
			return list;
		}
	}

	// 驗證當前科目是否為項目科目
	public void checkProjectSubject() {
		// Answers whether the account classification with the oid parameter is a project account
		// by looking it up in the accountClassify option list of initialData. returnValue is false
		// when the oid is not in that list, and is not set at all when there is no such list.
		this.setUiEvent(true);
		List data = null;
		boolean bool = false;
		final Map initialData = (Map) this.getBfpActivityContext().get(
				"initialData");
		if (initialData != null) {
			final Iterator iter = initialData.entrySet().iterator();
			while (iter.hasNext()) {
				final Map.Entry entry = (Map.Entry) iter.next();
				final MProperty mproperty = (MProperty) entry.getKey();
				if (mproperty.getCode().equals("accountClassify")) {
					data = (List) entry.getValue();
					break;
				}
			}
		}
		if (data != null) {
			final String oid = this.getParameter("oid");

			for (final Object obj : data) {
				final AccountClassifyVO acVO = (AccountClassifyVO) obj;
				if (oid.equals(acVO.getOid())) {
					bool = acVO.isProAccount();
					break;
				}
			}
			this.addInitData("returnValue", bool);
		}
	}

	private AccountClassifyVO getAccountClassifyByOid(List list, String oid) {
		AccountClassifyVO classify = null;
		if (list != null && list.size() > 0) {
			for (Object obj : list) {
				AccountClassifyVO acvo = (AccountClassifyVO) obj;
				if (acvo.getOid().equals(oid)) {
					classify = acvo;
					break;
				}
			}
		}
		return classify;
	}

	// 科目分類清單
	@SuppressWarnings("unused")
	private List getAccountClassifyList() throws BfpException {
		List list = new ArrayList();
		if (this.getBfpActivityContext().get(
				this.getLoginNo() + "ClassifyList") != null) {
			list = (List) this.getBfpActivityContext().get(
					this.getLoginNo() + "ClassifyList");
		} else {
			final List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new AccountClassifyVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			list = (List) this.InvokeCtrlService("findAll", paramList);
			this.getBfpActivityContext().put(this.getLoginNo() + "ClassifyList",
					list);
		}
		return list;
	}

	// 复制
	public void copy() throws BfpException {
		// Starts a new version from the current header. A serialization deep clone is kept on the
		// header under the login-specific oldVersion key, with status 7, a clock-based oid, newVer
		// off and fresh line oids. The header gets the next version number of the user's group
		// company, cleared timestamps, the current user as creator and gestor, oprStatus 2 and the
		// copyStatus marker. save stores the snapshot, and fresh reruns the query.
		final GroupAccountVO gavo = (GroupAccountVO) this
				.getCurrentValueObject();
		GroupAccountVO valueObject = null;
		try {
			// The clone is taken before the header is changed below, so it holds the values of the
			// version being copied.
			valueObject = (GroupAccountVO) deepClone(gavo);
			valueObject.setStatus((short) 7);
		} catch (final CloneNotSupportedException e) {
			e.printStackTrace();
		}
		if (valueObject != null) {
			valueObject.setOid(new java.util.Date().getTime() + "");
			valueObject.setNewVer(false);
			this.copyLine(valueObject);
		}
		final GroupAccountVO fevo = this.getGroupAccountNewVer(this
				.getGroupCompany(this.getUser().getCompany()).getOid());
		int version;

		// Numbering follows initVersionNo: latest version plus one, or 10 when there is none,
		// shown as v 1.0, v 1.1 and so on.
		if ((fevo != null) && (fevo.getVersionNum() != 0))
			version = fevo.getVersionNum() + 1;
		else
			version = 10;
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
		gavo.setOprStatus((short) 2);
		gavo.setAddInfo("copyStatus", true);// 復制標志
		gavo.setAddInfo(this.getLoginNo() + "oldVersion", valueObject);
		this.enrollOprValueObject(gavo);
		this.addInitData("oprValueObject", gavo);
		this.enrollComponentStatus("model.oprValueObject.company", true, true);
	}

	/**
	 * Before the inherited save, lines whose name and struId are both empty are dropped. The
	 * oldVersion snapshot left by copy is read from the header before saving and, once the header
	 * is saved, stored through saveOldVersion. Without a snapshot, only the header is saved.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		GroupAccountVO vo = (GroupAccountVO) bfpValueObject;
		Collection<GroupAccountLineVO> collection = vo.getGroupAccountLine();
		Iterator it = collection.iterator();
		while (it.hasNext()) {
			GroupAccountLineVO lineVO = (GroupAccountLineVO) it.next();
			lineVO.getBudgetItems();
			if (StringUtils.isEmpty(lineVO.getName())
					&& StringUtils.isEmpty(lineVO.getStruId())) {
				it.remove();
			}
		}
		HdVoucherVO oldData = (HdVoucherVO) bfpValueObject
				.getAddInfo(this.getLoginNo() + "oldVersion");
		IBfpValueObject object = super.save(bfpValueObject);
		if (oldData != null) {// 保存老版本數據
			saveOldVersion(oldData);
		}
		return object;
	}

	/**
	 * Sends the snapshot header to the saveOldVersion service as a single HdVoucherVO parameter
	 * and returns what the service returns.
	 */
	private IBfpValueObject saveOldVersion(HdVoucherVO voucher)
			throws BfpException {
		final List listParam = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(voucher);
		param.setParamType(HdVoucherVO.class);
		listParam.add(param);
		return (IBfpValueObject) this.InvokeCtrlService("saveOldVersion",
				listParam);
	}

	/**
	 * Gives every line in every detail collection of a copied header a new oid, made from the
	 * clock text followed by a running index (so the third line ends in 2). Each line's parent is
	 * set to the copy and it is marked new with oprStatus 1. Lines that are headers themselves are
	 * processed the same way. Failures are printed and end the walk without being rethrown.
	 */
	private void copyLine(IBfpValueObject bfpValueObject) throws BfpException {
		try {
			if ((bfpValueObject instanceof IHdVO) && (bfpValueObject != null)) {
				final Map lines = ((IHdVO) bfpValueObject).getAllDetail();
				if (lines != null) {
					final Iterator it = lines.entrySet().iterator();
					while (it.hasNext()) {
						final Map.Entry entry = (Map.Entry) it.next();
						final Collection line = (Collection) entry.getValue();
						if (line != null) {
							int index = 0;
							final Iterator iter = line.iterator();
							while (iter.hasNext()) {
								final IDetailValueObject valueObject1 = (IDetailValueObject) iter
										.next();
								valueObject1.setOid(System.currentTimeMillis()
										+ "" + (index++));
								BeanUtils.setProperty(valueObject1, "parent",
										bfpValueObject);
								valueObject1
										.setOprStatus((short) 1);

								((IHdVO) bfpValueObject).addLine((String) entry
										.getKey(), valueObject1);
								this.copyLine(valueObject1);
							}
						}
					}
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies an object graph by writing it with Java serialization and reading it back, so every
	 * reachable object must be serializable. Returns null for a null source, and also when writing
	 * or reading fails, because those exceptions are only printed. The declared
	 * CloneNotSupportedException is not thrown by this body.
	 */
	private Object deepClone(Object src) throws CloneNotSupportedException {
		Object o = null;
		try {
			if (src != null) {

				final ByteArrayOutputStream baos = new ByteArrayOutputStream();
				final ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(src);
				oos.close();
				final ByteArrayInputStream bais = new ByteArrayInputStream(
						baos.toByteArray());
				final ObjectInputStream ois = new ObjectInputStream(bais);
				o = ois.readObject();
				ois.close();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final ClassNotFoundException e) {
			e.printStackTrace();
		}

		return o;
	}

	// 驗證保存數據
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		// Validates a value object against its metadata class and throws all failures together.
		// Properties of primitive type code 2 or 6 may not exceed their declared length, required
		// non-derived properties may not be null or empty, and constraint expressions must
		// evaluate to true. Detail collections (association kind 2) are checked line by line,
		// recursively. Before throwing, it sets returnValue to error for the page.
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the value objcet must not be null!");
		}
		ArrayList exceptions = new ArrayList();

		String mClassCode = valueObject.getMClassCode();
		final MClass mClass = valueObject.getMClass();

		if (mClass == null) {
			throw new IllegalArgumentException(
					"the value objcet's mClassCode must not be null!");
		}
		final List mPropertyList = mClass.getMPropertyList();

		if (mPropertyList == null || mPropertyList.isEmpty()) {
			return;
		}
		for (Iterator it = mPropertyList.iterator(); it.hasNext();) {
			final MProperty mProperty = (MProperty) it.next();
			if (mProperty.getMDataType() != null) {
				if (mProperty.getMDataType().getMPrimitiveTypeCon() == 2
						|| mProperty.getMDataType().getMPrimitiveTypeCon() == 6) {
					// 警告數據長度是否合法
					try {
						Object o = PropertyUtils.getProperty(valueObject,
								mProperty.getCode());
						// A value longer than the declared length adds the B-SYS-#BFP#-000099
						// error and moves on to the next property, skipping that property's
						// required and constraint checks.
						if (o != null && o.toString().length() > mProperty.getLength()) {
							StringBuffer errInfo = new StringBuffer();
							errInfo.append("字段【").append(mProperty.getName())
									.append("】的设计长度应为").append(
											mProperty.getLength()).append("，录入长度为").append(
											o.toString().length()).append(",请重新录入！");
							exceptions
									.add(getBfpException("B-SYS-#BFP#-000099",
											new String[] { errInfo.toString() }));
							continue;
						}
					} catch (Exception e) {
						throw new BfpException("【" + mProperty.getName() + "】  保存时出现未知异常！");
					}

				} else if (mProperty.getMDataType().getMPrimitiveTypeCon() == 7) {
					try {
						Object o = PropertyUtils.getProperty(valueObject,
								mProperty.getCode());
						if (o != null) {
							BigDecimal tmp = BigDecimal.TEN;
							tmp = tmp.pow(mProperty.getLength()
									- mProperty.getScale());
							if (o instanceof BigDecimal) {
								if (tmp.compareTo((BigDecimal) o) < 0) {
									StringBuffer errInfo = new StringBuffer();
									errInfo.append("字段【").append(
											mProperty.getName()).append("】的设计位数应为").append(
											(mProperty.getLength() - mProperty
													.getScale())).append("，录入精度超长！");
								}
							}
						}
					} catch (Exception e) {
						if (e instanceof BfpException) {
							throw (BfpException) e;
						}

						throw new BfpException("【" + mProperty.getName() + "】  保存时出现未知异常！");

					}
				}
			}
			boolean autoCrtVoucherId = mClass.isAutoGenerateVId();
			// 是否為空
			try {

				if (!mProperty.isDerived() && !mProperty.isNullity()) {
					// 是否為空字符串
					Object propertyValue = PropertyUtils.getProperty(
							valueObject, mProperty.getCode());
					if (propertyValue == null || propertyValue.equals("")) {
						// An empty voucherID is accepted when the class generates voucher ids
						// itself. An empty attachment property is accepted when the object has
						// attachments. Otherwise B-SYS-#BFP#-000010 is recorded, and it is also
						// recorded when the attachment properties can't be read.
						if (mProperty.getCode().equals("voucherID")
								&& autoCrtVoucherId) {
							continue;
						}
						String attachmentProperty = null;
						try {
							attachmentProperty = (String) PropertyUtils
									.getProperty(valueObject,
											"attachmentProperty");
							if (attachmentProperty == null
									|| !mProperty.getCode().equals(
											attachmentProperty)
									|| PropertyUtils.getProperty(valueObject,
											"attachments") == null) {
								exceptions.add(getBfpException(
										"B-SYS-#BFP#-000010",
										new String[] {
												mClass.getName() + ":"
														+ mProperty.getName(),
												}));
								continue;

							} else {
								continue;
							}

						} catch (Exception e) {
							exceptions.add(getBfpException(
									"B-SYS-#BFP#-000010",
									new String[] {
											mClass.getName() + ":"
													+ mProperty.getName(),
											}));
							continue;
						}

					}
				}
			} catch (Exception e) {
				throw new BfpException("Could not find Property "
						+ mProperty.getCode());
			}
			final MRelation mRelation = mProperty.getMRelation();

			// For non-detail properties that have a constraint, the constraint is evaluated on the
			// object. A false result records the property's own exception code when it has one,
			// else B-SYS-#BFP#-000006; a non-boolean result records B-SYS-#BFP#-000007.
			if ((mRelation == null) || (mRelation != null)
					&& (mRelation.getMAssociationKindCon() != (short) 2)) {
				final String constraint = mProperty.getConstraint();
				if ((constraint != null) && (constraint.length() != 0)) {
					ExpressionDomain eLEngine = getExpressionDomain();
					Object o = eLEngine.getValue(constraint, valueObject);
					if (o instanceof Boolean) {
						if (!((Boolean) o).booleanValue()) {
							if (mProperty.getBfpException() != null
									&& mProperty.getBfpException().getOid() != null) {
								exceptions.add(getBfpException(mProperty
										.getBfpException().getOid(),
										new String[] { mProperty.getName() }));
							} else {
								exceptions.add(getBfpException(
										"B-SYS-#BFP#-000006", new String[] {
												mClass.getName(),
												mProperty.getName(),
												constraint }));
							}

						}
					} else {

						exceptions.add(getBfpException("B-SYS-#BFP#-000007",
								new String[] { mClass.getName(),
										mProperty.getName(), constraint }));

					}
				}
			} else if ((mRelation != null)
					&& (mRelation.getMAssociationKindCon() == (short) 2)) {
				// Detail lines are validated recursively. A combined failure from a line is
				// recorded and checking continues, while any other exception aborts with a
				// property error.
				try {
					final Collection detailList = (Collection) PropertyUtils
							.getProperty(valueObject, mProperty.getCode());
					if (detailList != null) {
						for (final Iterator it1 = detailList.iterator(); it1
								.hasNext();) {
							final IBfpValueObject detailObject = (IBfpValueObject) it1
									.next();
							this.checkProperty(detailObject);
						}

					}

				} catch (final Exception e) {
					if (e instanceof BfpException) {
						exceptions.add((BfpException) e);
						continue;
					} else {
						throw new BfpException("Could not find Property "
								+ mProperty.getCode());
					}

				}
			}
		}
		if (exceptions.size() != 0) {
			this.addInitData("returnValue", "error");
			throw this.getBfpException(exceptions);
		}

	}

	/**
	 * Builds a coded exception from BfpExceptionUtil with the given message arguments; a null or
	 * empty code is rejected.
	 */
	protected BfpException getBfpException(String exceptionCode, String[] args)
			throws BfpException {
		if ((exceptionCode == null) || (exceptionCode.length() == 0)) {
			throw new IllegalArgumentException(
					"the exception code must not be null!");
		}

		return BfpExceptionUtil._singleton().getBfpException(exceptionCode,
				args);

	}

	/**
	 * Fetches the expressionDomain bean and sets the current login number on it each time it is
	 * requested.
	 */
	protected ExpressionDomain getExpressionDomain() {
		ExpressionDomain eLEngine = (ExpressionDomain) BeanFactoryUtil
				._singleton().getBean("expressionDomain");
		eLEngine.setLoginNo(this.getLoginNo());
		return eLEngine;
	}

	/**
	 * Merges exceptions into one BizException. Double quotes in messages become single quotes, and
	 * messages are joined by a literal backslash-n with the final one cut off, so messages A and B
	 * give A\nB. Remarks are joined the same way but keep the trailing separator. An empty or null
	 * collection gives null.
	 */
	protected BfpException getBfpException(Collection bfpExceptions)
			throws BfpException {
		if ((bfpExceptions == null) || bfpExceptions.isEmpty()) {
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
	 * Writes the ancestor chain of the current detail line as a nested JSON tree. Each ancestor,
	 * top level first, is an opened node whose only child is the next ancestor, built by
	 * parseXMLString; for 100110021003 the root is 1001, holding 10011002. The line itself is not
	 * included, and a top-level line or no line gives [].
	 */
	public void initialChooseList() {
		final StringBuffer buffer = new StringBuffer();
		buffer.append("[");
		final GroupAccountLineVO projectAccount = (GroupAccountLineVO) this
				.getDetailValueObject();
		if (projectAccount != null) {
			final GroupAccountVO accountVO = (GroupAccountVO) this
					.getValueObject();
			String struid = projectAccount.getStruId();
			if ((struid != null) && (struid.length() > 4)) {
				Collection accounts = accountVO.getGroupAccountLine();
				final List<ISimpleTreeVO> parents = this.getParentNodes(
						accounts, projectAccount);
				parents.remove(projectAccount);
				final List<ISimpleTreeVO> list = this.sortTreeDatas(parents,
						new Comparator() {
							public int compare(Object o1, Object o2) {
								return ((GroupAccountLineVO) o1)
										.getStruId()
										.compareTo(
												((GroupAccountLineVO) o2)
														.getStruId());
							}
						});
				// The first ancestor is written here, and the rest are nested by recursion
				// starting at index 1; the closing ]} ends its children array and its object.
				int i = 0;
				GroupAccountLineVO lineVO = (GroupAccountLineVO) list.get(i);
				String code = lineVO.getAcctCode() == null ? "" : lineVO
						.getAcctCode();
				String name = lineVO.getAcctName() == null ? "" : lineVO
						.getAcctName();
				String text = code + ":" + name;
				buffer.append("{\"id\":\"").append(lineVO.getOid())
						.append("\",");
				buffer.append("\"text\":\"").append(StringUtils.string2Json(text)).append("\",");
				buffer.append("\"state\":\"opened\",");
				buffer.append("\"attributes\":{");
				buffer.append("\"leaf\":\"").append(lineVO.isLeaf()).append(
						"\",");
				buffer.append("\"struId\":\"").append(
						lineVO.getStruId() == null ? "" : lineVO.getStruId())
						.append("\",");
				buffer.append("\"code\":\"").append(StringUtils.string2Json(code)).append("\",");
				buffer.append("\"name\":\"").append(StringUtils.string2Json(name)).append("\",");
				buffer.append("\"accountClassify\":\"").append(
						lineVO.getAccountClassify() == null ? "" : lineVO.getAccountClassify()
								.getOid()).append("\",");
				buffer.append("\"ctrlGrade\":\"").append(
						lineVO.getCtrlGrade() == -1 ? "" : lineVO
								.getCtrlGrade()).append("\",");
				buffer.append("\"ctrlType\":\"").append(
						lineVO.getCtrlType() == -1 ? "" : lineVO.getCtrlType())
						.append("\",");
				buffer.append("\"isEnable\":").append(
						lineVO.isIsEnable() ? 1 : 0).append(",");
				buffer.append("\"apportionType\":\"").append(
						lineVO.getApportionType() == -1 ? "" : lineVO
								.getApportionType()).append("\",");
				buffer.append("\"remark\":\"").append(StringUtils.string2Json(
						lineVO.getRemark() == null ? "" : lineVO.getRemark()))
						.append("\"},");
				buffer.append("\"children\":[");
				i++;
				parseXMLString(buffer, list, i);
				buffer.append("]}");
			}
		}
		buffer.append("]");
		try {
			final HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().write(buffer.toString());
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the ancestor at index i and nests the following ones inside it. Every node but the
	 * last is opened and gets a children array, while the last one closes its attributes and
	 * itself with }} and ends the recursion. An index past the end writes nothing, leaving an
	 * empty children array.
	 */
	private void parseXMLString(StringBuffer buffer,
			List<ISimpleTreeVO> list, int i) {
		if (i <= (list.size() - 1)) {
			final GroupAccountLineVO lineVO = (GroupAccountLineVO) list.get(i);
			final String code = lineVO.getAcctCode() == null ? "" : lineVO
					.getAcctCode();
			final String name = lineVO.getAcctName() == null ? "" : lineVO
					.getAcctName();
			final String text = code + ":" + name;
			buffer.append("{\"id\":\"").append(lineVO.getOid()).append("\",");
			buffer.append("\"text\":\"").append(StringUtils.string2Json(text)).append("\",");
			if (i != (list.size() - 1)) {
				buffer.append("\"state\":\"opened\",");
			}
			buffer.append("\"attributes\":{");
			buffer.append("\"leaf\":\"").append(lineVO.isLeaf()).append("\",");
			buffer.append("\"struId\":\"").append(
					lineVO.getStruId() == null ? "" : lineVO.getStruId())
					.append("\",");
			buffer.append("\"code\":\"").append(StringUtils.string2Json(code)).append("\",");
			buffer.append("\"name\":\"").append(StringUtils.string2Json(name)).append("\",");
			buffer.append("\"accountClassify\":\"").append(
					lineVO.getAccountClassify() == null ? "" : lineVO.getAccountClassify().getOid())
					.append("\",");
			buffer.append("\"ctrlGrade\":\"").append(
					lineVO.getCtrlGrade() == -1 ? "" : lineVO.getCtrlGrade())
					.append("\",");
			buffer.append("\"ctrlType\":\"").append(
					lineVO.getCtrlType() == -1 ? "" : lineVO.getCtrlType())
					.append("\",");
			buffer.append("\"isEnable\":").append(lineVO.isIsEnable() ? 1 : 0)
					.append(",");
			buffer.append("\"apportionType\":\"").append(
					lineVO.getApportionType() == -1 ? "" : lineVO
							.getApportionType()).append("\",");
			if (i != (list.size() - 1)) {
				buffer
						.append("\"remark\":\"")
						.append(StringUtils.string2Json(
								lineVO.getRemark() == null ? "" : lineVO
										.getRemark())).append("\"},");
				buffer.append("\"children\":[");
				i++;
				parseXMLString(buffer, list, i);
				buffer.append("]}");
			} else {
				buffer
						.append("\"remark\":\"")
						.append(StringUtils.string2Json(
								lineVO.getRemark() == null ? "" : lineVO
										.getRemark())).append("\"}}");
			}
		}
	}

	// 判斷成本/預算聯動控制節點
	public void checkControlNode() {
		// Reports whether a control node lies above or below the current line: returnValue is 1
		// when an ancestor is one, -1 when a descendant is, and 0 otherwise, with ancestors
		// checked first. The cost parameter selects the flag: false means the budget flag
		// bugsetCtrlLevel, and anything else, including a missing parameter, means the cost flag
		// ctrlLevel.
		this.setUiEvent(true);

		String cost = this.getParameter("cost");
		GroupAccountLineVO lineVO = (GroupAccountLineVO) this
				.getDetailValueObject();

		GroupAccountVO accountVO = (GroupAccountVO) this.getValueObject();
		Collection accountLines = accountVO.getGroupAccountLine();
		String struid = lineVO.getStruId();
		List parentNodes = getParentNodes(accountLines, lineVO);
		List childNodes = findChilrens(accountLines, struid);
		int loop = 0;
		boolean costControlNode = true;
		if (cost != null && cost.equals("false")) {
			costControlNode = false;
		}
		if (parentNodes != null && parentNodes.size() > 0) {
			for (int i = 0; i < parentNodes.size(); i++) {
				GroupAccountLineVO galvo = (GroupAccountLineVO) parentNodes
						.get(i);

				if (costControlNode) {
					boolean ctrlLevel = galvo.isCtrlLevel();
					if (ctrlLevel) {
						loop = 1;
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

		if (loop == 0 && childNodes != null && childNodes.size() > 0) {
			for (int i = 0; i < childNodes.size(); i++) {
				GroupAccountLineVO galvo = (GroupAccountLineVO) childNodes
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

	// 清除指定的節點的聯動控制狀態
	public void clearControlNode() {
		// Clears the control flag on every descendant of the current line, choosing the cost or
		// budget flag by the cost parameter as checkControlNode does. Lines marked with oprStatus
		// 3, and the line itself, are left alone; returnValue is set to true afterwards.
		this.setUiEvent(true);
		String cost = this.getParameter("cost");
		GroupAccountLineVO lineVO = (GroupAccountLineVO) this
				.getDetailValueObject();
		GroupAccountVO accountVO = (GroupAccountVO) this.getValueObject();
		Collection accountLines = accountVO.getGroupAccountLine();
		String struid = lineVO.getStruId();
		List childNodes = findChilrens(accountLines, struid);
		boolean costControlNode = true;
		if (cost != null && cost.equals("false")) {
			costControlNode = false;
		}

		Iterator it = accountLines.iterator();
		while (it.hasNext()) {
			GroupAccountLineVO treeVO = (GroupAccountLineVO) it.next();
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
}
