/*
 * Serves a tree-grid report of contract plan books, grouped either by contract catalog (when the
 * node code contains ContractPlanBookCon) or by project or company cost subject. getConditionList
 * and getTableTitle describe the filter widgets and columns, and both switch on isCon().
 * queryDataList turns the submitted conditions into SQL Server statements, then builds group rows
 * with summed amounts and child rows with generated structure ids so the grid can nest them.
 * initial() stores companyStr, projectStr and queryType in the activity context, and the condition
 * list and the query read them from there. exportToExcel re-runs the query over all rows when
 * required and writes the result through exportToExcelAll into a jxl workbook.
 */
package org.evlaren.costmanagement.contractplan.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * Declares no fields; all per-request values handed between the methods here travel through
 * getBfpActivityContext() and the inherited pager.
 */
public class ContractPlanBookQueryEditMain extends ReportJqMain {

	/**
	 * 切换业务实体
	 */
	@Override
	public void changeCompany() throws BfpException {

		super.changeCompany();
	}

	/**
	 * 设置提示属性和动态加载下拉框参数
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Flags the request as a UI event first; the custom prompt filter below is built only when
		// the component being loaded is project.
		setUiEvent(true);
		String component = getParameter("component");
		if ("project".equals(component)) {
			String company = getParameter("company");
			String where = "";
			// The company oid is quote-doubled by escapeSql before it goes into the fragment, e.g.
			// a'b becomes a''b.
			if (!StringUtils.isEmpty(company)) {
				where = new StringBuilder()
						.append(" and ProjectVO.company.oid='").append(escapeSql(company))
						.append("' ").toString();
			}
			// The staff's authorised project ids are appended directly after "in", so the returned
			// string has to be a complete parenthesised list for the fragment to parse.
			String projectids = SaleManagementUtils
					.getProjectAuthorizeOidsByStaff(getUser().getStaff());
			if (!StringUtils.isEmpty(projectids)) {
				where += " or ProjectVO.oid in " + projectids;
			}

			// Placed in the activity context before the superclass call, so that call runs with
			// this entry already present.
			getBfpActivityContext().put("promptParamCustomWhere", where);
		}
		super.setQeruySchemeParam();
		// Reported to the page as true whichever component was requested.
		addInitData("returnValue", true);
	}

	/**
	 * 转义SQL字符串中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles every single quote so the value can sit inside a SQL string literal, e.g. it's
		// becomes it''s; null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 将文本转换为HTML实体
	 */
	private static String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		// Ampersands are replaced first so that the & introduced by the later entities is not
		// escaped a second time, e.g. a<b becomes a&lt;b, not a&amp;lt;b.
		return value.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&#39;");
	}

	/**
	 * 将HTML实体还原为文本
	 */
	private static String unescapeHtml(String value) {
		if (value == null) {
			return null;
		}
		// &amp; is decoded last: decoding it first would turn the text &amp;lt; into &lt; and then
		// into <, while this order yields the literal &lt;.
		return value.replace("&lt;", "<").replace("&gt;", ">")
				.replace("&quot;", "\"").replace("&#39;", "'")
				.replace("&amp;", "&");
	}

	/**
	 * 述条件设置组件项数组
	 * 
	 */
	public List<ReportCondition> getConditionList() {

		// Adds company, project and the free-text search box in that order, plus the cross-period
		// checkbox only when isCon() holds; the list order is the order the widgets appear in.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Company defaults to the current company's oid and is then overridden by companyStr when
		// initial() stored a non-empty value for it.
		condition.setDefalutValue(this.getCompany().getOid());
		String companyStr = (String) getBfpActivityContext().get("companyStr") == null ? ""
				: (String) getBfpActivityContext().get("companyStr");
		if (StringUtils.isNotEmpty(companyStr)) {
			condition.setDefalutValue(companyStr);
		}
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// The project combo displays name and submits code as its hidden value; queryDataList
		// compares that submitted value directly with the book and line project columns.
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setLabelWidth(40);
		condition.setWidth(140);
		// projectStr comes from initial(); an absent key gives an empty string and sets no
		// default.
		String projectStr = getBfpActivityContext().get("projectStr") == null ? ""
				: (String) getBfpActivityContext().get("projectStr");
		if (StringUtils.isNotEmpty(projectStr)) {
			condition.setDefalutValue(projectStr);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("search");
		condition.setLabel("搜索");
		condition.setDataType((short) 2);
		// The placeholder differs per view to match the columns that searchCon searches in each
		// branch of queryDataList.
		String placeholder = isCon() ? "合约规划名称,单据名称(合同名称)"
				: "合约规划名称,科目名称";
		// The widget is raw HTML; its input is named search, the same as the condition property
		// read as cond.get("search").
		condition
				.setComp(new StringBuilder()
						.append("<div class='search'><input type='text' name='search' placeholder='")
						.append(placeholder)
						.append("'/><i></i></div>").toString());
		condition.setLabelWidth(40);
		condition.setWidth(260);
		conditionList.add(condition);

		// The checkbox exists only in the contract view, and hyContractCon is appended only in
		// that branch of queryDataList; any non-empty submitted value switches the filter on.
		if (isCon()) {
			condition = new ReportCondition();
			condition.setProperty("hyContract");
			condition.setLabel("仅显示跨期合约");
			condition.setDataType((short) 2);
			condition
					.setComp("<input type='checkbox' name='hyContract'/>");
			condition.setLabelWidth(90);
			condition.setWidth(50);
			conditionList.add(condition);
		}
		return conditionList;
	}

	/**
	 * True when the node code contains ContractPlanBookCon anywhere, so ContractPlanBookCon and
	 * ContractPlanBookConList both qualify; an empty node code gives false.
	 */
	public boolean isCon() {
		String nodeCode = getNodeCode();
		boolean flag = false;
		if (StringUtils.isNotEmpty(nodeCode)
				&& nodeCode.indexOf("ContractPlanBookCon") != -1) {
			flag = true;
		}
		return flag;
	}

	public List<ReportQueryTitle> getTableTitle() {
		// Column names match the keys that queryDataList puts in each row map, so renaming either
		// side breaks the binding; the hidden columns carry ids, tree structure and the leaf flag.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("bookOid");
		tt.setName("bookOid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("conOids");
		tt.setName("conOids");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("struId");
		tt.setName("struId");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("leaf");
		tt.setName("leaf");
		// queryDataList fills leaf with 1 for detail rows and 0 for group rows.
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("struIdData");
		tt.setName("struIdData");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("审批单id");
		tt.setName("approvOid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("statusCon");
		tt.setWidth(35);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("调整类型");
		tt.setName("adjustType");
		tt.setWidth(60);
		list.add(tt);
		// ---------项目科目/合约规划
		tt = new ReportQueryTitle();
		// getJqGridModel expands the tree on this column, so it holds both the group labels and
		// the plan labels.
		tt.setDisplay(isCon() ? "合同类别/合约规划" : "项目科目/合约规划");
		tt.setName("conType");
		tt.setWidth(isCon() ? 290 : 350);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合同名称");
		tt.setName("name");
		tt.setWidth(300);

		list.add(tt);
		// In the subject view, the planned amount is A and the target appears later as E; inside
		// the else branch isCon() holds, so its ternaries resolve to the planned-amount label and
		// ghAmount.
		if (!isCon()) {
			tt = new ReportQueryTitle();
			tt.setDisplay("规划金额<br/>(A)");
			tt.setName("ghAmount");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
		} else {
			// ---目标及调整或规划金额
			tt = new ReportQueryTitle();
			tt.setDisplay(isCon() ? "规划金额<br/>(A)" : "目标及调整<br/>(A)");
			tt.setName(isCon() ? "ghAmount" : "costAmount");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
		}

		// -------已发生合同成本

		tt = new ReportQueryTitle();
		tt.setDisplay("已发生合同成本<br/>(B)");
		tt.setName("actAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		getNodeCode();
		// The default 1 stays when the settings lookup throws BfpException; the value decides
		// which surplus column is visible.
		short type = 1;
		try {
			type = (Short) ContractSettingsUtil.getInstance()
					.getContractSettingValue(
							ContractSettingsUtil.ContractSettingEnum.planSurplusType, getCompany(),
							null);
		} catch (BfpException e1) {
		}
		tt = new ReportQueryTitle();
		tt.setDisplay("超支节余(含税)<br/>(C)");
		tt.setName("jcAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		// The tax-inclusive surplus is hidden only when the setting is 2, and the tax-exclusive
		// one is hidden for every other value, so exactly one of the pair shows.
		tt.setHidden(!(type != 2));
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("超支节余(不含税)<br/>(C)");
		tt.setName("jcAmountNoTax");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		tt.setHidden(!(type == 2));
		list.add(tt);
		// ---规划余量

		tt = new ReportQueryTitle();
		// The header mirrors the arithmetic in queryDataList, e.g. A=1000, B=600, C=50 gives
		// D=350.
		tt.setDisplay("规划余量<br/>(D=A-B-C)");
		tt.setName("ylAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		if (!isCon()) {
			// ---目标及调整
			tt = new ReportQueryTitle();
			tt.setDisplay("目标及调整<br/>(E)");
			tt.setName("costAmount");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);

			// --- F=E-B 待发生金额

			tt = new ReportQueryTitle();
			tt.setDisplay("待发生金额<br/>(F=E-B)");
			tt.setName("occUrAmount");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			// F=E-B stays hidden; the visible subject-balance column that follows carries the same
			// letter.
			tt.setHidden(true);
			list.add(tt);

			// ---科目余量

			tt = new ReportQueryTitle();
			// queryDataList fills this for group rows as target minus actual minus non-contract
			// spend; detail rows have it cleared.
			tt.setDisplay("科目余量<br/>(F=E-B-非合同)");
			tt.setName("subylAmount");
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
		}
		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {

		// 得到分页情况
		Page page = this.getPager();
		// 得到Dao实例用以执行SQL语句
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", getLoginNo());
		// 得到查询条件
		Map<String, String> cond = toParameterMap(queryDataList);
		String nodeCode = getNodeCode();
		// Project, company and search text are quote-escaped before being concatenated into the
		// SQL below; hyContract is only tested for emptiness and is never concatenated.
		String project = escapeSql(cond.get("project"));
		String company = escapeSql(cond.get("company"));
		short type = 1;
		try {
			type = (Short) ContractSettingsUtil.getInstance()
					.getContractSettingValue(
							ContractSettingsUtil.ContractSettingEnum.planSurplusType, getCompany(),
							null);
		} catch (BfpException e1) {
		}
		// nodecode 判断是否是 合约
		boolean conView = StringUtils.isNotEmpty(nodeCode)
				&& nodeCode.indexOf("ContractPlanBookCon") != -1 ? true : false;
		String search = escapeSql(cond.get("search"));
		String hyContract = cond.get("hyContract");
		// Base filter shared by every statement: version-1 books of the selected company.
		String where = new StringBuilder()
				.append(" where book.fversion=1"
						+ " and book.fcompanyOid='").append(company).append("' ")
				.toString();
		String sql = "";
		// projectB restricts books by project, while projectCon accepts a contract line when
		// either its contract's project or the line's cost project matches.
		String projectB = StringUtils.isEmpty(project) ? "" : new StringBuilder()
				.append(" and  book.fproject='").append(project).append("' ")
				.toString();
		String projectCon = StringUtils.isEmpty(project) ? ""
				: new StringBuilder().append(" and  (par.fproject='")
						.append(project)
						.append("' or  line.fcostProject='")
						.append(project).append("') ").toString();
		// Keeps only books whose subject lines cover more than one distinct cost project; e.g.
		// lines on P1, P1 and P2 count as 2 and pass.
		String hyContractCon = StringUtils.isEmpty(hyContract) ? ""
				: " and 1<(select count(hyc.oid) from (select  fcostproject oid  from tcontractPlanBookSubjectLine  where fparent=book.foid group by fcostproject) hyc) ";
		// Contract-view search matches the book name or code, or any contract whose title contains
		// the text and names this book as its contract plan.
		String searchCon = StringUtils.isEmpty(search) ? ""
				: new StringBuilder()
						.append(" and  (book.fname like '%").append(search)
						.append("%' or book.fcode like '%").append(search)
						.append("%' or 0<> (select count(foid) from tcontract where FTITLE like '%")
						.append(search).append("%' and fcontractPlan=book.foid)) ")
						.toString();

		// result collects the output rows, list holds group rows, nList detail rows, and tree maps
		// a structure id to a project account row loaded when a project is given.
		List result = new ArrayList<Map>();
		List list = new ArrayList<Map>();
		List nList = new ArrayList<Map>();
		Map tree = new HashMap();
		// Status and adjustment codes become labels in SQL, and codes outside the listed cases
		// give NULL. conType is the name followed by (code); the bracketed part drops out when
		// code is NULL, because '('+NULL is NULL.
		String select = " case book.fStatus when 1 then '保存' when 2 then '提交' when 3 then '有效'  when 4 then '回收' when 7 then '作废'  when 8 then '关闭'  end   statusCon, case book.fadjustType when 1 then '新建' when 2 then '修改' when 3 then '删除' end adjustType,"
				+ "isnull(book.FNAME,'')+isnull('('+book.fcode+')','') conType,";
		// Uses the FOR XML PATH('') and STUFF(...,1,1,'') pattern to build comma-joined contract
		// titles and oids for status 2 or 3 contracts that reference the book; STUFF strips the
		// leading comma.
		String conNames = " name=(select(stuff((  select ','"
				+ " +CONVERT(varchar(100),con.FTITLE ,23) from tcontract con "
				+ " where con.foid in (select fparent from tsubjectLine conSub where conSub.fparent=con.foid and conSub.fcontractPLanoid=book.foid) "
				+ " and con.fstatus in (2,3) for xml path('')),1,1,''))), conOids=(select(stuff((  select ','"
				+ " +CONVERT(varchar(100),con.foid ,23) from tcontract con "
				+ " where con.foid in (select fparent from tsubjectLine conSub where conSub.fparent=con.foid and conSub.fcontractPLanoid=book.foid) and con.fstatus in (2,3) for xml path('')),1,1,''))),";
		// ----有效合同金额
		String act = new StringBuilder()
				.append(" select line.FAMOUNT amount,ISNULL(line.fprojectSubject,line.fcompanySubject) subjectOid,par.fOid contractOid,line.fcostproject costProject,line.fcontractPLanoid contractPlan from tSubjectLine line left join tContract par on line.fParent=par.foid where par.fstatus in (2,3)")
				.append(projectCon)
				.append(" union all ")
				.append(" select fmoney amount,ISNULL(line.fprojectSubject,line.fcompanySubject) subjectOid ,par.fcontract  contractOid,line.fcostproject costProject,line.fcontractPLanoid contractPlan")
				.append(" from tContractAlterationVSubjectLine line left join tContractAlterationV par on line.fParent=par.foid where par.fstatus in (2,3)")
				.append(projectCon)
				.append(" union all ")
				.append(" select  case when (estamite>0 and estamite>totalAlterationAmount) then (estamite-totalAlterationAmount) else 0 end amount, FPROJECTSUBJECT subjectOid,foid contractOid,costproject ,contractPLanoid contractPlan from V_ContractSubjectEstimate ")
				.toString();
		// Surplus sums only the lines whose fbalanceHandleMode is 1; jcNoTax does the same with
		// the tax-exclusive field.
		String jc = " select sum(fsavingsTax) from TCONTRACTPLANBOOKSUBJECTLINE line  where line.fbalanceHandleMode=1 and line.fparent=book.foid ";
		String jcNoTax = " select sum(fsavingsNoTax) from TCONTRACTPLANBOOKSUBJECTLINE line  where line.fbalanceHandleMode=1 and line.fparent=book.foid ";
		// Correlated fragment that sums status-3 final cost adjustments on subjects under acct's
		// structure id in the same stage as p; it only parses inside cost and costP, which supply
		// acct and p.
		String adjust = " SELECT \tISNULL(SUM(adjustLine.fadjustMentCost),0) \tFROM tFinalCostAdjustLine adjustLine  \tLEFT JOIN TFINALCOSTADJUST adjust ON adjust.foid = adjustLine.fparent  \tLEFT JOIN TCOSTMEASUREGATHER hz ON hz.fOid = adjust.FPLANPHASE  \tLEFT JOIN TPROJECTACCOUNTLINE km on km.foid=adjustLine.fsubject and km.fParent=acct.FPARENT  \tWHERE km.FSTRUID LIKE acct.FSTRUID+ '%' AND hz.fstage = p.FSTAGE  and adjust.fstatus=3 ";
		// Target amount for a plan line: the cost on the leaf account line in the newest status 2
		// or 3 measure of the line's cost project, plus the adjustments. It refers to bline, so it
		// only works inside the subject-view statement.
		String cost = new StringBuilder("SELECT  costAmount = ISNULL(l.FCOST, 0) + ( ")
				.append(adjust)
				.append(" ) ")
				.append(" FROM TCOSTMEASURELINE l ")
				.append(" LEFT JOIN TCOSTMEASURE p ON l.fParent = p.fOid ")
				.append(" LEFT JOIN TPROJECTACCOUNTLINE acct ON acct.fOid = l.FSUBJECT ")
				.append(" WHERE p.FSTATUS IN (2, 3) ")
				.append(" AND acct.FLEAF = 1 ")
				.append(" and l.FSUBJECT=isnull(bline.fprojectAccount,bline.fcompanyAccount)")
				.append(" and p.foid in (select top 1 foid from TCOSTMEASURE where FPROJECT = bline.fcostproject and fstatus in (2,3)  order by fcreateTime desc)")
				.toString();
		if (conView) {
			// initial() stored queryType; only the value purchaseProgrammeContractPlanLine_create
			// adds the exclusion below.
			String queryType = (String) getBfpActivityContext().get("queryType");
			String queryTypeCon = "";
			if ("purchaseProgrammeContractPlanLine_create".equals(queryType)) {
				// 排除已被采购方案或合同引用的合约规划
				queryTypeCon += " and book.foid not in (select fcontractPlanOid from TpurchaseProgrammeContractPlanLine l left join TpurchaseProgramme p on p.foid=l.fparent where p.fstatus in(2,3,8) and l.fcontractPlanOid is not null ) and book.foid not in (select fcontractPLanoid from TSubjectLine l left join TContract p on p.foid=l.fparent where p.fstatus in (2,3,8)  and l.fcontractPLanoid is not null  ) ";
			}
			// -------分类科目------------------------------------------
			sql = new StringBuilder()
					.append("select cata.foid oid ,cata.fName conType,cata.fCode cataCode,cata.fStruId struId from tContractPlanBook book "
							+ "  left join tContractCatalog cata on book.fcontractCatalog=cata.foid ")
					.append(where).append(projectB).append(searchCon)
					.append(hyContractCon)
					.append(" group by cata.fOid,cata.fName,cata.fCode,cata.fStruId order by cata.fCode ")
					.toString();
			list = dao.findBySQL(sql, true);
			// -------分类科目组织结构------------------------------------------
			sql = "select fCode code,fName name,fStruId struId from tContractCatalog where fLeaf=0";
			List parConTypes = dao.findBySQLMap(sql, null);
			if (CollectionUtils.isNotEmpty(list)
					&& CollectionUtils.isNotEmpty(parConTypes)) {
				for (int i = 0; i < list.size(); i++) {
					Map map = (Map) list.get(i);
					this.getparStruidConName(parConTypes, map);
				}
			}
			select += conNames;
			// Detail rows are one per book, tagged with cataOid so the tree step can attach each
			// to its catalog; actAmount sums the act union for this book.
			sql = new StringBuilder()
					.append("select book.foid oid ,book.foid bookOid,book.FSTRUID struIdData,book.fapprovOid approvOid,isnull(book.famount,0.00) ghAmount,")
					.append(select)
					.append(" book.fcontractCatalog cataOid,")
					.append(" actAmount=isnull((select isnull(sum(dd.amount),0.00) from (")
					.append(act)
					.append(") dd where dd.contractPlan=book.foid),0.00),")
					.append(" jcAmount=isnull((").append(jc)
					.append("),0.00), jcAmountNoTax=isnull((")
					.append(jcNoTax)
					.append("),0.00) ")
					.append(" from tContractPlanBook book ")
					.append(where).append(projectB).append(searchCon)
					.append(hyContractCon).append(queryTypeCon)
					.toString();

			// Wrapping the statement lets ylAmount use the computed aliases; type 1 subtracts the
			// tax-inclusive surplus, any other value the tax-exclusive one.
			sql = new StringBuilder()
					.append(
							"select ylAmount=(ss.ghAmount-ss.actAmount-" + (type == 1 ? "ss.jcAmount" : "ss.jcAmountNoTax") + "),* from (")
					.append(sql).append(") ss ").toString();
			// A page size of Integer.MAX_VALUE loads every detail row at once, because the tree
			// step needs all children of each group.
			nList = dao.findBySQLPage(sql, "struIdData", Integer.MAX_VALUE,
					page.getCurrentPage());
		} else {
			// Subject-view search also matches project account names, accounts under the subtree
			// whose name equals the text exactly, and company account names, each tied to the plan
			// line's account.
			searchCon = StringUtils.isEmpty(search) ? "" : new StringBuilder()
					.append(" and  (book.fname like '%").append(search)
					.append("%' ").append(" or book.fcode like '%")
					.append(search).append("%' ")
					.append(" or 0<> (select count(foid) from tProjectAccountLine where FACCTNAME like '%")
					.append(search)
					.append("%' and foid=bline.fprojectAccount)")
					.append(" or 0<> (select count(foid) from tProjectAccountLine where fstruId like (select top 1 nPa.fstruId from tProjectAccountLine nPa where nPa.fproject=book.FPROJECT and nPa.FACCTNAME='")
					.append(search)
					.append("')+'%' and foid=bline.fprojectAccount)")
					.append(" or 0<> (select count(foid) from tCmpAndProAccountLine where FACCTNAME like '%")
					.append(search)
					.append("%' and foid=bline.fcompanyAccount)) ").toString();
			// ---------规划分录项目类别和组织关系-------------------------------
			sql = " select  isnull(subp.fOid,subc.fOid) oid,isnull(subp.FSTRUID,subc.FSTRUID) struId,isnull(subp.FACCTNAME+':'+subp.FACCTCode,subc.FACCTNAME+':'+subc.FACCTCode) conType from tcontractPlanBookSubjectLine bline  LEFT JOIN tproject pro ON bline.fcostproject = pro.foid  left join tProjectAccountLine subp on subp.fOid=bline.fprojectAccount  left join tCmpAndProAccountLine subc on subc.fOid=bline.fcompanyAccount  left join tcontractPlanBook book on bline.fParent=book.foid "
					+ where
					+ projectB
					+ searchCon
					+ " and book.fadjustType!="
					+ 3
					+ " group by isnull(subp.fOid,subc.fOid),isnull(subp.FSTRUID,subc.FSTRUID),isnull(subp.FACCTNAME+':'+subp.FACCTCode,subc.FACCTNAME+':'+subc.FACCTCode) order by isnull(subp.FSTRUID,subc.FSTRUID)";
			// Group rows are the distinct accounts used by plan lines, taken from the project
			// account or else the company account, ordered by structure id; books with adjustType
			// 3 are left out.
			list = dao.findBySQL(sql, true);
			// -------------------------------------------------------------
			conNames = " name=(select(stuff((  select ','"
					+ " +CONVERT(varchar(100),con.FTITLE ,23) from tcontract con "
					+ " where con.foid in (select fparent from tsubjectLine conSub where conSub.fparent=con.foid and conSub.fcontractPLanoid=book.foid and conSub.fprojectSubject=isnull(bline.fprojectAccount,bline.fcompanyAccount))  for xml path('')),1,1,''))), conOids=(select(stuff((  select ','"
					+ " +CONVERT(varchar(100),con.foid ,23) from tcontract con "
					+ " where con.foid in (select fparent from tsubjectLine conSub where conSub.fparent=con.foid and conSub.fcontractPLanoid=book.foid and conSub.fprojectSubject=isnull(bline.fprojectAccount,bline.fcompanyAccount))  for xml path('')),1,1,''))),";
			// This contract list is narrowed to contracts whose subject line uses the same account
			// as the plan line, and it carries no status filter.
			select += conNames;
			// Detail rows are one per plan subject line. oid joins the book oid and the account
			// oid, so a book spread over several accounts yields distinct ids, and cataOid carries
			// the account oid for grouping.
			sql = new StringBuilder()
					.append(" select  isnull(subp.fOid,subc.fOid) cataOid,book.fOid+isnull(isnull(subp.fOid,subc.fOid),'') oid,book.foid bookOid,book.FSTRUID struIdData,")
					.append(select)
					.append(" isnull(bline.fplanAmount,0.00) ghAmount,"
							+ " costAmount=isnull((select SUM(ds.costAmount) from (")
					.append(cost)
					.append(") ds),0.00),")
					.append(" actAmount=isnull((select isnull(sum(dd.amount),0.00) from (")
					.append(act)
					.append(") dd where dd.contractPlan=book.foid and dd.subjectOid=isnull(bline.fprojectAccount,bline.fcompanyAccount) and dd.costProject=bline.fcostproject),0.00),"
							+ " jcAmount=isnull(bline.fsavingsTax,0.00),jcAmountNoTax=isnull(bline.fsavingsNoTax,0.00) ")
					.append(" from tcontractPlanBookSubjectLine bline ").append(" left join tProjectAccountLine subp on subp.fOid=bline.fprojectAccount ")
					.append(" left join tCmpAndProAccountLine subc on subc.fOid=bline.fcompanyAccount ")
					.append(" left join tcontractPlanBook book on bline.fParent=book.foid ")
					.append(where).append(projectB).append(searchCon)
					.append(" and book.fadjustType!=").append(3)
					.toString();

			// occUrAmount and subylAmount computed here per detail row are summed into the group
			// later, then cleared on the detail row itself.
			sql = new StringBuilder()
					.append("select ylAmount=(ss.ghAmount-ss.actAmount-")
					.append(type == 1 ? "ss.jcAmount" : "ss.jcAmountNoTax")
					.append("),occUrAmount=(ss.costAmount-ss.actAmount),subylAmount=(ss.costAmount-ghAmount),* from (")
					.append(sql).append(") ss ").toString();
			nList = dao.findBySQLPage(sql, "struIdData", Integer.MAX_VALUE,
					page.getCurrentPage());
			// With a project selected, the project's approved account tree is loaded so that group
			// rows and their ancestors can show target cost and non-contract spend.
			if (StringUtils.isNotEmpty(project)) {
				// Like cost, but keyed on the account line itself and limited to the newest
				// status-3 measure.
				String costP = new StringBuilder(
						"SELECT  costAmount = ISNULL(l.FCOST, 0) + ( ")
						.append(adjust)
						.append(" ),acct.fOid oid,acct.FSTRUID struId,acct.FACCTNAME+':'+acct.FACCTCODE conType,acct.FLEAF leaf ")
						.append(" FROM TCOSTMEASURELINE l ")
						.append(" LEFT JOIN TCOSTMEASURE p ON l.fParent = p.fOid ")
						.append(" LEFT JOIN TPROJECTACCOUNTLINE acct ON acct.fOid = l.FSUBJECT ")
						.append(" WHERE p.FSTATUS =3 ")
						.append(" and l.FSUBJECT=line.foid")
						.append(" and p.foid in (select top 1 foid from TCOSTMEASURE where FPROJECT = pacc.FPROJECT and fstatus =3  order by fcreateTime desc)")
						.toString();

				// noContract sums status 2 or 3 staff application lines posted to any account
				// under this line's structure id in the same account set.
				sql = new StringBuilder()
						.append(" select costAmount=isnull((select SUM(ds.costAmount) from (")
						.append(costP)
						.append(") ds),0.00),line.fOid oid,line.FSTRUID struId,line.FACCTNAME+':'+line.FACCTCODE conType,line.FLEAF leaf ,"
								+ "noContract=isnull((select sum(mx.fapplyAmount) from tstaffapplyline mx,tstaffapply sa,TPROJECTACCOUNTLINE km ,tProjectAccount pa ")
						.append(" where mx.fparent=sa.foid and pa.foid=km.fparent and km.foid=mx.fsubjectP  AND km.FSTRUID like  line.FSTRUID+'%' and pa.foid=pacc.foid and sa.fstatus in(2,3) ),0.00) ")
						.append(" from tProjectAccountLine line "
								+ "left join tProjectAccount pacc on line.fparent=pacc.fOid where pacc.FPROJECT='")
						.append(project).append("' and pacc.fstatus=3 ")
						.toString();

				// Keyed by struId. Labels are escaped here because these rows can later be
				// appended to the result as ancestor rows.
				List rs = dao.findBySQL(sql, true);
				for (int i = 0; i < rs.size(); i++) {
					// 循环结构树，把当前节点对应的当前值放入
					Map row = (Map) rs.get(i);
					row.put("conType", escapeHtml((String) row.get("conType")));
					String struId = (String) row.get("struId");
					tree.put(struId, row);
				}
			}
		}
		// 开始组织树
		// ----------科目组结构树

		String parentStruid = "1001";
		// In the contract view, group ids are generated from 1001 onward; in the subject view,
		// each group takes its account's own struId. Children get the group id plus 1000, advanced
		// once per child by StringUtils.updateStruIdValue.
		String leafStruid = "1001";

		// Each group scans the whole detail list, so the work grows with groups times details.
		for (int i = 0; i < list.size(); i++) {

			Map parMap = (Map) list.get(i);
			// 修改父节点ID
			if (conView) {
				// The contract-view id comes from the running counter parentStruid, not from the
				// database.
				leafStruid = parentStruid + "1000";
			} else {
				parentStruid = (String) parMap.get("struId");
				leafStruid = parentStruid + "1000";
			}
			String conType = (String) (parMap.get("conType") == null ? ""
					: parMap.get("conType"));
			String name = (String) (parMap.get("name") == null ? "" : parMap
					.get("name"));
			// Group labels are HTML-escaped because the grid renders this text as markup.
			parMap.put("conType", escapeHtml(conType));
			parMap.put("name", escapeHtml(name));

			BigDecimal ghAmount = BigDecimal.ZERO;
			BigDecimal actAmount = BigDecimal.ZERO;
			BigDecimal jcAmount = BigDecimal.ZERO;
			BigDecimal jcAmountNoTax = BigDecimal.ZERO;
			BigDecimal ylAmount = BigDecimal.ZERO;
			BigDecimal occUrAmount = BigDecimal.ZERO;
			BigDecimal subylAmount = BigDecimal.ZERO;
			BigDecimal costAmount = BigDecimal.ZERO;
			BigDecimal noContract = BigDecimal.ZERO;
			String parOid = (String) parMap.get("oid");
			for (int j = 0; j < nList.size(); j++) {
				Map map = (Map) nList.get(j);
				String cataOid = (String) map.get("cataOid");
				BigDecimal zGh = (BigDecimal) (map.get("ghAmount") == null ? BigDecimal.ZERO
						: map.get("ghAmount"));
				BigDecimal zAc = (BigDecimal) (map.get("actAmount") == null ? BigDecimal.ZERO
						: map.get("actAmount"));
				BigDecimal zJc = (BigDecimal) (map.get("jcAmount") == null ? BigDecimal.ZERO
						: map.get("jcAmount"));
				BigDecimal zJcNoTax = (BigDecimal) (map.get("jcAmountNoTax") == null ? BigDecimal.ZERO
						: map.get("jcAmountNoTax"));
				BigDecimal zYl = (BigDecimal) (map.get("ylAmount") == null ? BigDecimal.ZERO
						: map.get("ylAmount"));
				BigDecimal zOc = (BigDecimal) (map.get("occUrAmount") == null ? BigDecimal.ZERO
						: map.get("occUrAmount"));
				BigDecimal subyl = (BigDecimal) (map.get("subylAmount") == null ? BigDecimal.ZERO
						: map.get("subylAmount"));
				BigDecimal zCo = (BigDecimal) (map.get("costAmount") == null ? BigDecimal.ZERO
						: map.get("costAmount"));
				// A detail row belongs to this group when its cataOid equals the group oid; it
				// then becomes a leaf with the next child id.
				if (parOid.equals(cataOid)) {
					leafStruid = StringUtils.updateStruIdValue(leafStruid, 1);
					map.put("leaf", 1);
					map.put("struId", leafStruid);
					String nconType = (String) (map.get("conType") == null ? ""
							: map.get("conType"));
					String nname = (String) (map.get("name") == null ? ""
							: map.get("name"));
					String conOids = (String) (map.get("conOids") == null ? ""
							: map.get("conOids"));
					// Detail text is wrapped in a coloured font tag; the name becomes one link per
					// contract oid via getHreafByNameOid.
					map.put("conType", new StringBuilder()
							.append("<font color='#0099FF'>").append(escapeHtml(nconType))
							.append("</font>").toString());
					map.put("name", new StringBuilder()
							.append("<font color='#0099FF'>")
							.append(getHreafByNameOid(conOids, nname))
							.append("</font>").toString());
					result.add(map);
					// The sums feed the group row; the detail's own target, pending and
					// subject-balance figures are then cleared so only groups show them.
					ghAmount = ghAmount.add(zGh);
					actAmount = actAmount.add(zAc);
					jcAmount = jcAmount.add(zJc);
					jcAmountNoTax = jcAmountNoTax.add(zJcNoTax);
					ylAmount = ylAmount.add(zYl);
					occUrAmount = occUrAmount.add(zOc);
					subylAmount = subylAmount.add(subyl);
					map.put("occUrAmount", null);
					map.put("subylAmount", null);
					map.put("costAmount", null);
				}
			}
			// Group amounts overwrite whatever the group query returned.
			parMap.put("leaf", 0);
			parMap.put("ghAmount", ghAmount);
			parMap.put("actAmount", actAmount);
			parMap.put("jcAmount", jcAmount);
			parMap.put("jcAmountNoTax", jcAmountNoTax);
			parMap.put("occUrAmount", occUrAmount);
			parMap.put("subylAmount", subylAmount);
			// tree is empty unless a project is selected in the subject view, so costAmount and
			// noContract otherwise stay zero.
			Map pMap = (Map) tree.get(parentStruid);
			if (pMap != null) {
				costAmount = (BigDecimal) (pMap.get("costAmount") == null ? BigDecimal.ZERO
						: pMap.get("costAmount"));
				noContract = (BigDecimal) (pMap.get("noContract") == null ? BigDecimal.ZERO
						: pMap.get("noContract"));
				parMap.put("costAmount", costAmount);
				parMap.put("noContract", noContract);
			}
			parMap.put("struId", parentStruid);
			// e.g. children with gh 1000 and 500, actual 600 and 200, and surplus 50 and 0 give a
			// group yl of 1500-800-50 = 650 when type is 1.
			parMap.put("ylAmount", ghAmount.subtract(actAmount)
					.subtract(type == 1 ? jcAmount : jcAmountNoTax));
			// In the subject view these replace the summed detail values: occUrAmount becomes E-B
			// and subylAmount becomes E-B-noContract.
			if (!isCon()) {
				parMap.put("occUrAmount", costAmount.subtract(actAmount));
				parMap.put("subylAmount", costAmount.subtract(actAmount)
						.subtract(noContract));
			}
			// Advances the counter for the next contract-view group; in the subject view, the next
			// iteration overwrites it from the row.
			parentStruid = StringUtils.updateStruIdValue(parentStruid, 1);
			result.add(parMap);
		}

		// 汇总上级科目节点

		if (!conView) {
			// Only the subject view with a project selected has an account tree to roll group
			// totals into.
			if (StringUtils.isNotEmpty(project)) {
				Map pars = new HashMap<String, Map>();
				for (int i = 0; i < result.size(); i++) {
					Map map = (Map) result.get(i);
					// Every row in result carries leaf as 0 or 1, so the unboxing has a value;
					// only group rows are propagated upward.
					int leaf = (Integer) map.get("leaf");
					if (leaf == 0) {
						String struId = (String) map.get("struId");
						// 加载基础的结构树
						while (struId.length() > 4) {
							struId = struId.substring(0, struId.length() - 4);
							Map pMap = (Map) tree.get(struId);
							// The first group that reaches an ancestor copies its own amounts and
							// takes cost and noContract from the account row; later groups add
							// theirs in the else branch.
							if (pMap != null && !pars.containsKey(struId)) {
								BigDecimal zGh = (BigDecimal) (map
										.get("ghAmount") == null ? BigDecimal.ZERO
										: map.get("ghAmount"));
								BigDecimal zAc = (BigDecimal) (map
										.get("actAmount") == null ? BigDecimal.ZERO
										: map.get("actAmount"));
								BigDecimal zJc = (BigDecimal) (map
										.get("jcAmount") == null ? BigDecimal.ZERO
										: map.get("jcAmount"));
								BigDecimal zJcNoTax = (BigDecimal) (map
										.get("jcAmountNoTax") == null ? BigDecimal.ZERO
										: map.get("jcAmountNoTax"));
								BigDecimal zOc = (BigDecimal) (map
										.get("occUrAmount") == null ? BigDecimal.ZERO
										: map.get("occUrAmount"));
								BigDecimal subyl = (BigDecimal) (map
										.get("subylAmount") == null ? BigDecimal.ZERO
										: map.get("subylAmount"));
								BigDecimal zCo = (BigDecimal) (pMap
										.get("costAmount") == null ? BigDecimal.ZERO
										: pMap.get("costAmount"));
								BigDecimal znoContract = (BigDecimal) (pMap
										.get("noContract") == null ? BigDecimal.ZERO
										: pMap.get("noContract"));
								pMap.put("ghAmount", zGh);
								pMap.put("actAmount", zAc);
								pMap.put("jcAmount", zJc);
								pMap.put("jcAmountNoTax", zJcNoTax);
								pMap.put("occUrAmount", zOc);
								pMap.put("costAmount", zCo);
								// ylAmount at ancestor level subtracts jcAmount whatever the type
								// setting.
								pMap.put("ylAmount",
										zGh.subtract(zAc).subtract(zJc));
								pMap.put("subylAmount",
										zCo.subtract(zAc).subtract(znoContract));
								pars.put(struId, pMap);
							} else if (pMap != null && pars.containsKey(struId)) {
								// nPar is the same map object as the one in tree, so these updates
								// accumulate across groups.
								Map nPar = (Map) pars.get(struId);
								BigDecimal zGh = NumberUtils.add(
										NumberUtils.getBD(map.get("ghAmount")),
										NumberUtils.getBD(nPar
												.get("ghAmount")));
								BigDecimal zAc = NumberUtils.add(
										NumberUtils.getBD(map.get("actAmount")),
										NumberUtils.getBD(nPar
												.get("actAmount")));
								BigDecimal zJc = NumberUtils.add(
										NumberUtils.getBD(map.get("jcAmount")),
										NumberUtils.getBD(nPar.get("jcAmount")));
								BigDecimal zCo = (BigDecimal) (nPar
										.get("costAmount") == null ? BigDecimal.ZERO
										: nPar.get("costAmount"));
								BigDecimal znoContract = (BigDecimal) (nPar
										.get("noContract") == null ? BigDecimal.ZERO
										: nPar.get("noContract"));
								nPar.put("ghAmount", zGh);
								nPar.put("actAmount", zAc);
								nPar.put("jcAmount", zJc);
								nPar.put(
										"jcAmountNoTax",
										NumberUtils.add(
												NumberUtils.getBD(map
														.get("jcAmountNoTax")),
												NumberUtils.getBD(nPar
														.get("jcAmountNoTax"))));
								nPar.put(
										"occUrAmount",
										NumberUtils.add(
												NumberUtils.getBD(map
														.get("occUrAmount")),
												NumberUtils.getBD(nPar
														.get("occUrAmount"))));
								nPar.put("ylAmount",
										zGh.subtract(zAc).subtract(zJc));
								nPar.put("subylAmount",
										zCo.subtract(zAc).subtract(znoContract));
							}

						}

					}
				}
				// Each ancestor row joins the result once, because pars is keyed by struId.
				if (pars.size() != 0) {
					result.addAll(pars.values());
				}
			}
		}

		// The total covers every row built, because the SQL page size was unbounded.
		page.setTotalNumber(result.size());
		page.autoCalculate();
		// Sorting the struId strings places each ancestor before its descendants, e.g. 1001,
		// 10011002, 100110021001, 1002.
		CollectionUtils.sort(result, "struId");
		return result;
	}

	/**
	 * 解析合同名称加上超链接
	 * 
	 * @param oids
	 * @param names
	 * @return
	 */
	public String getHreafByNameOid(String oids, String names) {
		// Both strings must be non-empty; otherwise the result is an empty string, so a detail row
		// without contract oids shows no name.
		if (StringUtils.isNotEmpty(oids) && StringUtils.isNotEmpty(names)) {
			String[] oid = oids.split(",");
			String[] name = names.split(",");
			StringBuilder sb = new StringBuilder();
			// Pairs oids and names by position, and a missing name gives empty link text; e.g.
			// oids a,b with the name X gives link X and an empty link.
			for (int i = 0; i < oid.length; i++) {
				sb.append(new StringBuilder()
						.append("<a href=\"javascript:void(0);\" onclick=\"viewCus('")
						.append(escapeHtml(oid[i])).append("');\">")
						.append("<font color='#0099FF'>").append(escapeHtml(i < name.length ? name[i] : ""))
						.append("</font></a>,").toString());
			}
			// Trims the trailing comma left after the last link.
			if (!StringUtils.isEmpty(sb.toString())) {
				return sb.toString().substring(0,
						sb.toString().length() - 1);
			} else {
				return "";
			}
		}
		return "";
	}

	/**
	 * 计算父级合同类型
	 * 
	 * @param list
	 * @param map
	 * @return
	 */
	public String getparStruidConName(List list, Map map) {
		// Prefixes conType with the names of every ancestor found in list, nearest first: struId
		// 100110021003, with B at 10011002 and A at 1001, becomes "B : A : " + conType. The return
		// value is always empty.
		String struId = (String) map.get("struId");
		String names = "";
		// 加载基础的结构树
		while (struId.length() > 4) {
			struId = struId.substring(0, struId.length() - 4);
			for (int i = 0; i < list.size(); i++) {
				Map mp = (Map) list.get(i);
				String pId = (String) mp.get("struId");
				if (struId.equals(pId)) {
					names += mp.get("name") + " : ";
				}
			}
		}

		String conType = (String) map.get("conType");
		map.put("conType", names + conType);
		return "";
	}

	/**
	 * 将查询条件转换为Map
	 * @param queryDataList
	 * @return
	 */
	@Override
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		// Drops null and empty-string values, so callers see absent keys for unused filters; a
		// null list gives an empty map.
		Map<String, String> m = new HashMap<String, String>();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it
					.hasNext();) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					m.put(qd.getProperty(), qd.getQueryValue().toString());
				}
			}
			return m;
		}
		return m;
	}

	@Override
	public Map getJqGridData(String property) throws BfpException {

		return super.getJqGridData(property);
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Tree-grid settings are put into params before delegating to the superclass; paging is
		// off because queryDataList returns the whole tree in one list.
		params.put("pager", false);
		params.put("sortable", false);
		params.put("treeGrid", true);
		params.put("width", "100%");
		params.put("multiselect", true);
		params.put("expanded", true);
		params.put("ExpandColumn", "conType");
		params = super.getJqGridModel(params);
		return params;
	}

	@Override
	public void initial() throws BfpException {

		// Runs the base setup first, then exposes the user's rights for five ContractPlanBook
		// actions to the page.
		super.initial();
		addInitData("create",
				this.getActionAuthority("create", "ContractPlanBook"));
		addInitData("modify",
				this.getActionAuthority("modify", "ContractPlanBook"));
		addInitData("remove",
				this.getActionAuthority("remove", "ContractPlanBook"));
		addInitData("view", this.getActionAuthority("view", "ContractPlanBook"));
		addInitData("contractApproval",
				this.getActionAuthority("contractApproval", "ContractPlanBook"));
		// 保存页面传递过来的参数
		getBfpActivityContext().put("queryType", getParameter("queryType"));
		// companyStr and projectStr become default values in getConditionList, and queryType is
		// read by queryDataList.
		getBfpActivityContext().put("companyStr", getParameter("companyStr"));
		getBfpActivityContext().put("projectStr", getParameter("projectStr"));
	}

	// 重写导出excel 直接加入所有模板标题数据
	@Override
	public void exportToExcel() throws BfpException {
		// The titles are rebuilt here and passed to loadReportSetting before they are used for the
		// export.
		List<ReportQueryTitle> tableTitles = getTableTitle();
		getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);
		// The exportCurrentPage system parameter is a comma-separated list of activity codes that
		// export only the current page by default.
		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(
					this.getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// currentPageForce sets both flags, so the full re-query below is skipped.
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}

		List<Map> datas = null;
		// Parsed as !isCurrentPage || (all && !currentPage): the full re-query runs unless this is
		// a current-page activity and the request did not ask for all.
		if (!isCurrentPage || all && !currentPage) {
			Page page = getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try {
				// The pager is widened to one unbounded page for queryData and restored in
				// finally, even when the query throws.
				page.setCurrentPage(0);// 取全部数据
				page.setPageSize(Integer.MAX_VALUE);// 取全部数据
				page.autoCalculate();
				queryData();
			} finally {
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		// Reads whatever list the activity context holds under queryList, whether or not it was
		// refreshed above.
		datas = (List<Map>) getBfpActivityContext().get("queryList");
		try {
			String sheetName = this.getMActivityCode();
			List<Map> exportData = new ArrayList<Map>();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb")
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// The path is web root + bfp.transferFileHome + activityCode_loginNo_data.xls, so each
			// user's export for an activity reuses the same file.
			File excelFile = new File(new StringBuilder().append(realPath)
					.append(templateFilePath).append(File.separator)
					.append(sheetName).append("_").append(getLoginNo()).append("_data.xls").toString());
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			// Names of hidden titles are gathered, once per data row, and later excluded from the
			// visible columns.
			StringBuffer excepts = new StringBuffer();
			if (datas != null && datas.size() > 0) {
				for (Iterator it = datas.iterator(); it.hasNext();) {
					Object o = it.next();
					Map data = new HashMap();
					for (Iterator<ReportQueryTitle> it1 = tableTitles
							.iterator(); it1.hasNext();) {
						ReportQueryTitle tt = it1.next();
						if (tt.isHidden()) {
							excepts.append(tt.getName()).append(",");
						}
						Object value = null;
						String propertyPath = tt.getPropertyPth();

						propertyPath = StringUtils.isEmpty(propertyPath) ? tt
								.getName() : propertyPath;
						String expression = tt.getExpression();
						try {
							if (!StringUtils.isEmpty(expression)) {
								// An OGNL expression, when set, takes precedence over the property
								// path; any lookup failure yields an empty string.
								value = Ognl.getValue(expression, o);
							} else {
								value = Ognl.getValue(propertyPath, o);
							}
						} catch (Exception e) {
							value = "";
						}
						if (value != null && !"".equals(value)) {
							try {
								short dataType = tt.getDataType();
								// Converts by title data type: 1 to Integer, 5 to BigDecimal, and
								// 6 parsed as a yyyy-MM-dd date; a failed conversion keeps the
								// original value.
								switch (dataType) {
								case 1: {
									value = new Integer(value.toString());
									break;
								}
								case 5: {
									value = new BigDecimal(value.toString());
									break;
								}
								case 6: {
									// 如果表示日期为时间类型，则设定格式为yyyy-MM-dd
									SimpleDateFormat sdf = new SimpleDateFormat(
											"yyyy-MM-dd");
									value = sdf.parse(value.toString());
									break;
								}

								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						// Stored under the property path, while exportToExcelAll reads cells by
						// title name; the two keys agree when no property path is configured.
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			// With no rows, excepts is empty and the split yields one empty name, which matches no
			// title.
			String[] except = excepts.toString().split(",");
			exportToExcelAll(this.getMActivityCode(), tableTitles, exportData,
					excelFile, null, except);
			// Only the file name, not the full path, is handed to the page.
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// IO failures, including creating the file, are rethrown as BfpException.
			throw new BfpException(e.getMessage(), e);
		}
	}

	// 重写导出excel 直接加入所有模板标题数据
	public void exportToExcelAll(String name, List tableTitles, List data,
			File file, String[] include, String[] except) throws BfpException {
		// Rejects a null or empty title list before any workbook is created.
		if (tableTitles == null || tableTitles.size() == 0)
			throw new IllegalArgumentException("the parameter is invalid!");
		WritableWorkbook wb = null;
		try {

			WritableFont headerFont = new WritableFont(WritableFont
					.createFont("微软雅黑"), 12, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);
			headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			WritableFont titleFont = new WritableFont(WritableFont
					.createFont("微软雅黑"), 10, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			// 设置边框和颜色
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			titleFormat.setBackground(Colour.GREY_25_PERCENT);

			WritableCellFormat titleFormatBg = new WritableCellFormat(
					titleFormat);
			titleFormatBg.setBackground(Colour.GRAY_25);

			WritableFont detFont = new WritableFont(WritableFont
					.createFont("微软雅黑"), 9, WritableFont.NO_BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);
			detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 数量类的数据
			NumberFormat nf = new NumberFormat("#,##0.00");

			// Decimal amounts use #,##0.00, right-aligned, e.g. 1234.5 shows as 1,234.50.
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont,
					nf);
			doubleFormat.setAlignment(Alignment.RIGHT);
			doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 整数类的数据
			NumberFormat nfi = new NumberFormat("#,##0");

			WritableCellFormat intFormat = new WritableCellFormat(detFont,
					nfi);
			intFormat.setAlignment(Alignment.RIGHT);
			intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 日期类的数据
			DateFormat df = new DateFormat("yyyy-MM-dd");

			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);
			dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 日期时间类的数据
			DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");

			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,
					dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 正常显示的格式
			WritableFont NormalFont = new WritableFont(WritableFont
					.createFont("微软雅黑"), 9);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.LEFT);
			normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			/*
			 * 创建Excel工作簿
			 */
			wb = Workbook.createWorkbook(file);

			/**
			 * 创建工作表
			 */
			WritableSheet ws = wb.createSheet(name, 0);

			// Without an include list, titles with width 2 or less are left out; with one, only
			// the named titles are kept, in include order.
			List<TableTitle> includelist = null;
			if (include != null) {
				includelist = new ArrayList<TableTitle>();
				for (int i = 0; i < include.length; i++) {
					for (Iterator<TableTitle> it1 = tableTitles.iterator(); it1
							.hasNext();) {
						TableTitle tt = it1.next();
						if (tt.getName().equals(include[i])) {
							includelist.add(tt);
							break;
						}
					}
				}
			} else {
				includelist = new ArrayList<TableTitle>();
				for (Iterator<TableTitle> it1 = tableTitles.iterator(); it1
						.hasNext();) {
					TableTitle tt = it1.next();
					if (tt.getWidth() <= 2) {
						continue;
					}
					includelist.add(tt);
				}
			}

			// Removes the excepted names from the kept titles.
			if (except != null) {
				for (Iterator<TableTitle> it1 = includelist.iterator(); it1
						.hasNext();) {
					TableTitle tt = it1.next();
					for (int j = 0; j < except.length; j++) {
						if (tt.getName().equals(except[j])) {
							it1.remove();
							break;
						}
					}
				}
			}
			// Kept titles move to the front of the caller's tableTitles and the rest follow; e.g.
			// 10 titles with 7 kept puts those 7 in columns 0 to 6 and the other 3 in 7 to 9.
			if (includelist.size() < tableTitles.size()) {
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0, includelist);
			}
			// Columns from exceptPos onward get width 0 once the data is written.
			int exceptPos = includelist.size();
			int col = 0;
			int row = 0;

			int count = 0;
			col = 0;

			// With count 0, the merge covers only cell A1.
			ws.mergeCells(col, row, col + count, row);

			StringBuffer sb = new StringBuffer();
			sb.append("数据导入文件,");
			sb
					.append("注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
			// Row 0 holds a fixed note, row 1 two empty cells, and row 2 the data name label with
			// the sheet name.
			ws.addCell(new Label(0, row, sb.toString(), normalFormat));
			row++;

			ws.addCell(new Label(col, row, "", titleFormat));
			col++;
			ws.addCell(new Label(col, row, "", normalFormat));
			row++;
			col = 0;

			ws.addCell(new Label(col, row, "数据名称", titleFormat));
			col++;
			ws.addCell(new Label(col, row, name, normalFormat));
			row++;

			// After insertRow(6), row advances to 4: display text goes in row 4 and property names
			// in row 5.
			ws.insertRow(6);
			row++;
			col = 0;
			TableTitle tt = null;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				// <br> and <br/> are removed after lower-casing, so upper-case tags match too, and
				// the text is then upper-cased; e.g. 规划金额<br/>(A) becomes 规划金额(A). A width of 100
				// gives 10+100/10 = 20 characters.
				ws.addCell(new Label(col, row, tt.getDisplay().toLowerCase()
						.replaceAll("<br>", "").replaceAll("<br/>", "")
						.toUpperCase(), titleFormat));
				ws.setColumnView(col, 10 + tt.getWidth() / 10);
				col++;
			}
			row++;
			col = 0;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				ws.addCell(new Label(col, row, tt.getName(), titleFormat));
				ws.setColumnView(col, 10 + tt.getWidth() / 10);
				col++;
			}
			// Rows 5 and 1 are marked collapsed through jxl's setRowView(row, collapsed).
			ws.setRowView(row, true);
			ws.setRowView(1, true);
			Label xlslabel = null;
			// Data rows start at row 6, one per map, with cells read by title name in the
			// reordered title order.
			Iterator it1 = data.iterator();
			for (; it1.hasNext();) {
				Map d = (Map) it1.next();
				col = 0;
				row++;
				for (int k = 0; k < tableTitles.size(); k++) {
					tt = (TableTitle) tableTitles.get(k);
					Object cellData = d.get(tt.getName());
					// 去除第3、4列内容中的HTML标签
					if (cellData != null && (col == 2 || col == 3)) {
						String sx = (String) cellData;
						sx = sx.replaceAll("\\<.*?>", "");
						sx = unescapeHtml(sx);
						cellData = sx;
					}
					if (cellData != null) {
						// Timestamp is tested before Date because it is a subclass of Date; both
						// are shifted forward by 8 × 3600 × 1000 ms before writing.
						if (cellData instanceof Timestamp) {
							Timestamp datetime = new Timestamp(((Timestamp) cellData)
									.getTime()
									+ 8 * 3600 * 1000);
							ws.addCell(new DateTime(col, row, datetime,
									datetimeFormat));
						} else if (cellData instanceof Date) {
							Date date = new Date(((Date) cellData).getTime()
									+ 8 * 3600 * 1000);
							DateTime dateTime = new DateTime(col, row, date,
									dateFormat);
							ws.addCell(dateTime);
						} else if (cellData instanceof Integer) {
							jxl.write.Number number = new jxl.write.Number(
									col, row, ((Number) cellData).doubleValue(),
									intFormat);
							ws.addCell(number);
						} else if (cellData instanceof Double) {
							jxl.write.Number number = new jxl.write.Number(
									col, row, ((Number) cellData).doubleValue(),
									doubleFormat);
							ws.addCell(number);
						} else if (cellData instanceof BigDecimal) {
							jxl.write.Number number = new jxl.write.Number(
									col, row, ((Number) cellData).doubleValue(),
									doubleFormat);
							ws.addCell(number);
						} else if (cellData instanceof byte[]) {
							// Byte arrays and files become images anchored at the cell and
							// spanning 2 columns by 3 rows.
							WritableImage writableImage = new WritableImage(
									col, row, 2, 3, (byte[]) cellData);
							ws.addImage(writableImage);
						} else if (cellData instanceof File) {
							WritableImage writableImage = new WritableImage(
									col, row, 2, 3, (File) cellData);
							ws.addImage(writableImage);
						} else if (cellData instanceof Collection) {
							// An empty collection leaves the cell unwritten, while a null value
							// gets an empty bordered label.
							if (((Collection) cellData).size() > 0) {
								String txt = CollectionUtils.toString(
										(Collection) cellData, "#this");
								xlslabel = new Label(col, row, txt,
										normalFormat);
								ws.addCell(xlslabel);
							}
						} else {
							String txt = cellData.toString();
							xlslabel = new Label(col, row, txt, normalFormat);
							ws.addCell(xlslabel);
						}
					} else {
						xlslabel = new Label(col, row, "", normalFormat);
						ws.addCell(xlslabel);
					}
					col++;
				}
			}
			// With exceptPos 0 no column is narrowed, so a list with every title excluded still
			// shows its columns.
			if (exceptPos > 0) {
				for (int i = exceptPos; i < tableTitles.size(); i++) {
					ws.setColumnView(i, 0);
				}
			}
			// wb is nulled after a successful close so finally does not close it twice; after an
			// exception, finally closes it and prints any close error.
			wb.write();
			wb.close();
			wb = null;
		} catch (WriteException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
