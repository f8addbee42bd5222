/*
 * Builds a financial collection summary report on a grid report base: getConditionList declares
 * the company, project and collection-date filters, and queryDataList turns the chosen values into
 * one large SQL Server query. That query stacks six sections with Union All: settlement modes,
 * collect-on-behalf fees, house payments split into non-loan and loan, bank loan receipts, 诚意金 by
 * queue batch, and a line-by-line detail list. Each section is padded with empty columns to a
 * shared width, so every row fits one set of ColumnN headers from getTableTitle. Each row carries
 * a RowNum string whose first digit names its section and whose _0001/_0002 suffix marks caption
 * rows. The page sort and getJqGridJsonData's row colouring both depend on that string.
 */
package org.evlaren.crm.sale.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

/**
 * 财务收款汇总报表
 */
public class RenMeiFinanceReportMain extends ReportJqMain {

	
	/**
	 * 重写设置查询条件
	 * @throws BfpException
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException{
		//查询类型
		String component = getParameter("component");
		// Only the project prompt is narrowed here; any other component reaches the base
		// implementation with nothing added to the context by this method.
		if("project".equals(component)){//如果是查询项目
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// The company oid is embedded as a quoted literal with each single quote doubled,
				// so the value stays inside the literal; the fragment is stored before
				// super.setQeruySchemeParam() runs.
				getBfpActivityContext().put("promptParamCustomWhere"
						  , new StringBuilder(" and ProjectVO.company.oid='")
						  					  .append(company.replace("'", "''"))
						  					  .append("' ")
						  					  .toString());
			}else{
				// With no company chosen, a fragment comparing the company to null is stored, so
				// the project prompt still gets a company clause rather than none.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		super.setQeruySchemeParam();
	}
	
	/**
	 * 修改公司-重写
	 */
	@Override
	public void changeCompany() throws BfpException {
		// The requested oid is matched against the CompanyVO entries cached under
		// "initialData"/"company" in the activity context. The current company is replaced and
		// returnValue true is sent back only on a match. An empty parameter, a missing cache or
		// list, or an unknown oid changes nothing and adds no return value.
		setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List)initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Declares the four filters whose property strings queryDataList compares by name: company
	 * (required, defaulting to the current company), project (optional) and an optional
	 * collection-date range. Renaming a property here without changing queryDataList would make
	 * its value be ignored.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		
		//公司  属性001
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// getCompany() has to return a company here, since its oid is read directly to become the
		// default filter value.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//项目  属性002
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		// A new RelativeVariable is created rather than modifying the instance already passed to
		// the company condition, so the project prompt's schema and hidden property cannot alter
		// the company prompt.
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//日期开始和结束默认日期
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Both date bounds default to today in yyyy-MM-dd form, so an untouched form reports only
		// the current day's collections; this is also the format the SQL date comparison in
		// queryDataList relies on.
		Date date = new Date();
		String begin = format.format(date);//默认当天
		
		//收款日期起始  属性003
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("收款日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short)6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		if(StringUtils.isNotEmpty(begin)) condition.setDefalutValue(begin);
		conditionList.add(condition);
		
		//收款日期截止  属性004
		condition = new ReportCondition();
		condition.setProperty("enddate");
		condition.setLabel("收款日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short)6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		if(StringUtils.isNotEmpty(begin)) condition.setDefalutValue(begin);
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * Produces the grid's column headers: a hidden RowNum key, Column1..Column11 with generic
	 * captions, then extra ColumnN headers when settlement modes or collect-on-behalf fees need
	 * more than eleven columns. The readable section captions arrive as data in the query's _0001
	 * and _0002 rows, so these titles mainly fix column names and widths.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql="";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

		ReportQueryTitle tt = new ReportQueryTitle();
		//行号，前端不显示
		tt = new ReportQueryTitle();
		// RowNum stays a column even though hidden, because the page sort in queryDataList and the
		// header-row colouring in getJqGridJsonData both read it.
		tt.setDisplay("RowNum");
		tt.setName("RowNum");
		tt.setWidth(10);
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("Column1");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("分类");
		tt.setName("Column2");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("数据1");
		tt.setName("Column3");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("数据2");
		tt.setName("Column4");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("数据3");
		tt.setName("Column5");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("数据4");
		tt.setName("Column6");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("数据5");
		tt.setName("Column7");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("数据6");
		tt.setName("Column8");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("数据7");
		tt.setName("Column9");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("数据8");
		tt.setName("Column10");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("数据9");
		tt.setName("Column11");
		tt.setWidth(100);
		list.add(tt);
		
		//前11字段
		int maxNum = 11;
		int colNum = 11;
		
		//结算方式标题辅助录入
		String sqljsfs = " select fOid,fName from TbalanceMode Where fStatus = 3 Order by fCode";
		// The count is modes plus three (Column1, Column2 and a total column), the same width the
		// settlement section uses in queryDataList. A failed lookup prints its stack trace and
		// leaves the count at 0, so the fee count or the floor of 11 decides the width.
		int jsfsNum = 0;
		try {
			List jsfs = this.findBySQLMap(sqljsfs);
			if(jsfs != null && !jsfs.isEmpty()){
				jsfsNum = jsfs.size()+3;//列数：前两列、各结算方式列、合计列
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		if(maxNum<jsfsNum) maxNum = jsfsNum;
		
		//代收费用标题辅助录入
		String sqldsf = " select fOid,fName from TMONEYNAME Where fStatus = 3 and finExpenseProperty = 6 Order by fCode";
		int dsfNum = 0;
		try {
			List dsf = this.findBySQLMap(sqldsf);
			if(dsf != null && !dsf.isEmpty()){
				dsfNum = dsf.size()+3;//列数：前两列、各代收费列、合计列
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		if(maxNum<dsfNum) maxNum = dsfNum;

		//处理动态列
		for(int i=colNum;i<maxNum;i++){
			tt = new ReportQueryTitle();
			tt.setDisplay(new StringBuilder("数据")
					.append(String.valueOf(i-1))
					.toString());
			tt.setName(new StringBuilder("Column")
					.append(String.valueOf(i+1))
					.toString());
			tt.setWidth(100);
			list.add(tt);
		}
		
		return list;
	}

	/**
	 * Reads the filters and turns each into an optional SQL fragment. It then builds the six
	 * sections, joins them with Union All and counts the full result for the pager. Only the
	 * current page, ordered by RowNum, is returned. Section widths come from lookups run on every
	 * call, so the number of active settlement modes or fee items changes the report width without
	 * code changes.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String begindate = null;
		String enddate = null;
		Page page = this.getPager();
		//获取查询条件 并且赋值
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, which leaves that filter null, later yields an
				// empty fragment and so applies no restriction.
				if (qd.getQueryValue() == null ||
						"".equals(qd.getQueryValue())) {
					continue;
				}
				if("company".equals(qd.getProperty())){//公司
					company =  (String) qd.getQueryValue();
					continue;
				}
				if("project".equals(qd.getProperty())){//项目
					project =  (String) qd.getQueryValue();
					continue;	
				}
				if("begindate".equals(qd.getProperty())){//收款日期起始
					begindate = (String)qd.getQueryValue();
					continue;
				}
				if("enddate".equals(qd.getProperty())){//收款日期截止
					enddate = (String)qd.getQueryValue();
					continue;
				}
			}
		}
		// 结果集
		Map rs = new HashMap();
		String sql = "";
		
		// Each fragment is an empty string when its filter is unset, so it can be appended to
		// every query unconditionally; set values have single quotes doubled.
		String companyCond = StringUtils.isEmpty(company)?"":new StringBuilder(" and xm.fcompanyOid='").append(company.replace("'", "''")).append("' ").toString();
		String projectCond = StringUtils.isEmpty(project)?"":new StringBuilder(" and xm.fOid='").append(project.replace("'", "''")).append("' ").toString();
		// Convert style 21 gives yyyy-mm-dd hh:mi:ss.mmm, so varchar(10) keeps only the date part
		// and the test becomes a string comparison with the yyyy-MM-dd input. Both bounds are
		// inclusive whole days.
		String begindateCond = StringUtils.isEmpty(begindate)?"":new StringBuilder(" and Convert(varchar(10),skmx.FCOLLECTIONDATE,21) >= '").append(begindate.replace("'", "''")).append("' ").toString();
		String enddateCond = StringUtils.isEmpty(enddate)?"":new StringBuilder(" and Convert(varchar(10),skmx.FCOLLECTIONDATE,21) <='").append(enddate.replace("'", "''")).append("' ").toString();
		
		//生成结算方式标题辅助录入
		int maxNum = 0;
		//前11字段
		int mxbNum = 11;
		//诚意金前3字段
		int cyjNum = 3;
		String sqljsfs = " select fOid,fName from TbalanceMode Where fStatus = 3 Order by fCode";
		String sql1_1="";
		String sql1_2="";
		String sql1_3="";
		String sql1_4="";
		String sql1_5="";
		int jsfsNum = 0;
		try {
			// For n modes, sql1_2 builds one SUM per mode in Column3..Column(n+2) and an overall
			// total in Column(n+3). sql1_3 selects those columns, sql1_4 forms the _0002 caption
			// row with mode names, and sql1_5 forms the _0001 row with the section title over
			// Column3 only. Example: 4 modes fill Column3..Column6, put the total in Column7 and
			// set jsfsNum 7.
			List jsfs = this.findBySQLMap(sqljsfs);
			if(jsfs != null && !jsfs.isEmpty()){
				jsfsNum = jsfs.size()+3;//列数：前两列、各结算方式列、最后的“合计”列
				for(int i=0;i<jsfs.size();i++){
					Map maps = (Map) jsfs.get(i);
					String ois = (String) maps.get("fOid");
					String name = (String) maps.get("fName");
					//结算方式明细表结构  从Column3开始的动态列
					sql1_2+=",Convert(varchar(18),Sum(Case When skmx.FSETTLEMENTMODES = '"+ois+"' then skmx.FAMOUNT else 0 End)) as [Column"+String.valueOf(i+3)+"]";
					sql1_3+=",[Column"+String.valueOf(i+3)+"]";
					sql1_4+=",'"+name+"' as [Column"+String.valueOf(i+3)+"]";
					if(i==0){
						sql1_5+=",'结算方式' as [Column"+String.valueOf(i+3)+"]";
					}else{
						sql1_5+=",'' as [Column"+String.valueOf(i+3)+"]";
					}
				}
				//结算方式明细表结构  合计Column值
				sql1_2+=",Convert(varchar(18),Sum(skmx.FAMOUNT)) as [Column"+String.valueOf(jsfs.size()+3)+"]";
				sql1_3+=",[Column"+String.valueOf(jsfs.size()+3)+"]";
				sql1_4+=",'合计' as [Column"+String.valueOf(jsfs.size()+3)+"]";
				sql1_5+=",'' as [Column"+String.valueOf(jsfs.size()+3)+"]";
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		// maxNum ends as the widest of the settlement, fee and house payment sections, and each
		// section later pads itself with empty columns up to that width.
		if(jsfsNum>maxNum) maxNum = jsfsNum; 
		
		//生成代收费标题辅助录入
		String sqldsf = " select fOid,fName from TMONEYNAME Where fStatus = 3 and finExpenseProperty = 6 Order by fCode";
		int dsfNum = 0;
		String sql2_1="";
		String sql2_2="";
		String sql2_3="";
		String sql2_4="";
		String sql2_5="";
		try {
			List dsf = this.findBySQLMap(sqldsf);
			if(dsf != null && !dsf.isEmpty()){
				dsfNum = dsf.size()+3;//列数：前两列、各代收费列、最后的“合计”列
				for(int i=0;i<dsf.size();i++){
					Map maps = (Map) dsf.get(i);
					String ois = (String) maps.get("fOid");
					String name = (String) maps.get("fName");
					//代收费明细表结构  从Column3开始的动态列
					sql2_2+=",Convert(varchar(18),Sum(Case When skmx.FMONEYNAME = '"+ois+"' then skmx.FAMOUNT else 0 End)) as [Column"+String.valueOf(i+3)+"]";
					sql2_3+=",[Column"+String.valueOf(i+3)+"]";
					sql2_4+=",'"+name+"' as [Column"+String.valueOf(i+3)+"]";
					if(i==0){
						sql2_5+=",'代收费' as [Column"+String.valueOf(i+3)+"]";
					}else{
						sql2_5+=",'' as [Column"+String.valueOf(i+3)+"]";
					}
				}
				//代收费明细表结构  合计Column值
				sql2_2+=",Convert(varchar(18),Sum(skmx.FAMOUNT)) as [Column"+String.valueOf(dsf.size()+3)+"]";
				sql2_3+=",[Column"+String.valueOf(dsf.size()+3)+"]";
				sql2_4+=",'合计' as [Column"+String.valueOf(dsf.size()+3)+"]";
				sql2_5+=",'' as [Column"+String.valueOf(dsf.size()+3)+"]";
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		if(dsfNum>maxNum) maxNum = dsfNum; 
		
		//生成房款标题辅助录入
		String sqlfdk = " select fOid,fName from (Select '1' as fOid,2 as fCode,'首付房款' as fName Union All Select '4' as fOid,3 as fCode,'房款' as fName Union All Select '5' as fOid,5 as fCode,'补差款' as fName Union All Select '81' as fOid,1 as fCode,'定金' as fName) A Order by fCode ";//首付房款、房款、补差款、定金
		int fkNum = 0;
		String sql3_1="";
		String sql3_2="";
		String sql3_3="";
		String sql3_4="";
		String sql3_5="";
		try {
			List fdk = this.findBySQLMap(sqlfdk);
			if(fdk != null && !fdk.isEmpty()){
				fkNum = fdk.size()+3;//列数：前两列、各房款列、最后的“合计”列
				for(int i=0;i<fdk.size();i++){
					Map maps = (Map) fdk.get(i);
					String ois = (String) maps.get("fOid");
					String name = (String) maps.get("fName");
					//房款明细表结构  从Column3开始的动态列
					sql3_2+=",Convert(varchar(18),Sum(Case When kx.finExpenseProperty = "+ois+" then skmx.FAMOUNT else 0 End)) as [Column"+String.valueOf(i+3)+"]";
					sql3_3+=",[Column"+String.valueOf(i+3)+"]";
					sql3_4+=",'"+name+"' as [Column"+String.valueOf(i+3)+"]";
					if(i==0){
						sql3_5+=",'非贷款类' as [Column"+String.valueOf(i+3)+"]";
					}else{
						sql3_5+=",'' as [Column"+String.valueOf(i+3)+"]";
					}
				}
				//房款明细表结构  合计Column值
				sql3_2+=",Convert(varchar(18),Sum(Case When kx.finExpenseProperty in (1,4,5,81) then skmx.FAMOUNT else 0 End)) as [Column"+String.valueOf(fdk.size()+3)+"]";
				sql3_3+=",[Column"+String.valueOf(fdk.size()+3)+"]";
				sql3_4+=",'合计' as [Column"+String.valueOf(fdk.size()+3)+"]";
				sql3_5+=",'' as [Column"+String.valueOf(fdk.size()+3)+"]";
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		//生成贷款标题辅助录入
		String sqldk = " select fOid,fName from (Select '2' as fOid,1 as fCode,'商业贷款' as fName Union All Select '3' as fOid,2 as fCode,'公积金贷款' as fName) A Order by fCode ";
		try {
			List dk = this.findBySQLMap(sqldk);
			if(dk != null && !dk.isEmpty()){
				for(int i=0;i<dk.size();i++){
					Map maps = (Map) dk.get(i);
					String ois = (String) maps.get("fOid");
					String name = (String) maps.get("fName");
					//房款明细表结构  贷款类动态列，接在非贷款类之后
					sql3_2+=",Convert(varchar(18),Sum(Case When kx.finExpenseProperty = "+ois+" then skmx.FAMOUNT else 0 End)) as [Column"+String.valueOf(fkNum+i+1)+"]";
					sql3_3+=",[Column"+String.valueOf(fkNum+i+1)+"]";
					sql3_4+=",'"+name+"' as [Column"+String.valueOf(fkNum+i+1)+"]";
					if(i==0){
						sql3_5+=",'贷款类' as [Column"+String.valueOf(fkNum+i+1)+"]";
					}else{
						sql3_5+=",'' as [Column"+String.valueOf(fkNum+i+1)+"]";
					}
				}
				//房款明细表结构  贷款类合计Column值
				sql3_2+=",Convert(varchar(18),Sum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End)) as [Column"+String.valueOf(fkNum+dk.size()+1)+"]";
				sql3_3+=",[Column"+String.valueOf(fkNum+dk.size()+1)+"]";
				sql3_4+=",'合计' as [Column"+String.valueOf(fkNum+dk.size()+1)+"]";
				sql3_5+=",'' as [Column"+String.valueOf(fkNum+dk.size()+1)+"]";
				
				//房款明细表结构  总合计Column值
				sql3_2+=",Convert(varchar(18),Sum(Case When kx.finExpenseProperty in (1,4,5,81,2,3) then skmx.FAMOUNT else 0 End)) as [Column"+String.valueOf(fkNum+dk.size()+2)+"]";
				sql3_3+=",[Column"+String.valueOf(fkNum+dk.size()+2)+"]";
				sql3_4+=",'总合计' as [Column"+String.valueOf(fkNum+dk.size()+2)+"]";
				sql3_5+=",'总合计' as [Column"+String.valueOf(fkNum+dk.size()+2)+"]";
				
				// fkNum moves to the last column used by this section: 7 + 2 + 2 = 11.
				fkNum = fkNum+dk.size()+2;
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		if(fkNum>maxNum) maxNum = fkNum; 
		
		//生成银行放款标题辅助录入
		String sqlyh = " select fOid,fName from (Select '2' as fOid,1 as fCode,'商业贷款' as fName Union All Select '3' as fOid,2 as fCode,'公积金贷款' as fName ) B Order by fCode";
		String sql4_1="";
		String sql4_2="";
		String sql4_3="";
		String sql4_4="";
		String sql4_5="";
		int yhNum = 0;
		try {
			List yh = this.findBySQLMap(sqlyh);
			if(yh != null && !yh.isEmpty()){
				yhNum = yh.size()+3;//列数：前两列、各贷款列、最后的“合计”列
				for(int i=0;i<yh.size();i++){
					Map maps = (Map) yh.get(i);
					String ois = (String) maps.get("fOid");
					String name = (String) maps.get("fName");
					//银行放款明细表结构  从Column3开始的动态列
					sql4_2+=",Convert(varchar(18),Sum(Case When kx.finExpenseProperty = '"+ois+"' then skmx.FAMOUNT else 0 End)) as [Column"+String.valueOf(i+3)+"]";
					sql4_3+=",[Column"+String.valueOf(i+3)+"]";
					sql4_4+=",'"+name+"' as [Column"+String.valueOf(i+3)+"]";
					if(i==0){
						sql4_5+=",'银行放款' as [Column"+String.valueOf(i+3)+"]";
					}else{
						sql4_5+=",'' as [Column"+String.valueOf(i+3)+"]";
					}
				}
				//银行放款明细表结构  合计Column值
				sql4_2+=",Convert(varchar(18),Sum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End)) as [Column"+String.valueOf(yh.size()+3)+"]";
				sql4_3+=",[Column"+String.valueOf(yh.size()+3)+"]";
				sql4_4+=",'合计' as [Column"+String.valueOf(yh.size()+3)+"]";
				sql4_5+=",'' as [Column"+String.valueOf(yh.size()+3)+"]";
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		//生成明细表sql
		String sql5_1="";//诚意金明细表
		String sql6_1="";//业务明细表
		//补齐空列至最大列数
		String sqltemp = "";
		// Pads the settlement section with empty Column(jsfsNum+1)..Column(maxNum) so every union
		// branch returns the same column count; with jsfsNum 7 and maxNum 11, Column8..Column11
		// are added.
		for(int i=jsfsNum;i<maxNum;i++){
			sqltemp+=",'' as [Column"+String.valueOf(i+1)+"]";
		}
		//结算方式明细表结构
		sql1_1="Select table1.* "+sqltemp+" From ("
				+" Select '1_0001' as RowNum, '' as Column1,'' as Column2"+sql1_5
				+" Union All Select '1_0002' as RowNum, '项目' as Column1,'类型' as Column2"+sql1_4
				+" Union All Select '1_' + FORMAT(ROW_NUMBER () Over (Order by xm.fCode,jsfs.VOUCHERTYPE),'000') as RowNum,xm.fName as Column1,jsfs.VOUCHERTYPENAME as Column2"+sql1_3
				+" From (Select 1 as VOUCHERTYPE,'收款单' as VOUCHERTYPENAME Union All Select 2 as VOUCHERTYPE,'换票单' as VOUCHERTYPENAME " 
				+"  Union All Select 3 as VOUCHERTYPE,'退款单' as VOUCHERTYPENAME Union All Select 999 as VOUCHERTYPE,'合计' as VOUCHERTYPENAME "
				+" ) jsfs Inner Join TPROJECT xm On xm.fStatus = 3 "+projectCond+companyCond
				+" Inner Join (Select skmx.FLINETYPE as FVOUCHERTYPE,skd.fproject"+sql1_2
				+"  from TSALEFINANCECOLLECTMAKE skd Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
				+"  Where skd.fStatus in (2,3) "+begindateCond+enddateCond
				+"  Group by skmx.FLINETYPE,skd.fproject "
				+"  Union All Select 999 as FVOUCHERTYPE,skd.fproject"+sql1_2
				+"  from TSALEFINANCECOLLECTMAKE skd Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
				+"  Where skd.fStatus in (2,3) "+begindateCond+enddateCond
				+"  Group by skd.fproject) main On jsfs.VOUCHERTYPE = main.FVOUCHERTYPE and xm.fOid = main.fproject"
				+" ) table1 ";
		
		//补齐空列至最大列数
		sqltemp = "";
		for(int i=dsfNum;i<maxNum;i++){
			sqltemp+=",'' as [Column"+String.valueOf(i+1)+"]";
		}
		//代收费明细表结构
		sql2_1=" Union All Select table2.* "+sqltemp+" From ("
				+" Select '2_0001' as RowNum, '' as Column1,'' as Column2"+sql2_5
				+" Union All Select '2_0002' as RowNum, '项目' as Column1,'业态' as Column2"+sql2_4
				+" Union All Select '2_' + FORMAT(ROW_NUMBER () Over (Order by xm.fCode,yt.fCode),'000') as RowNum,xm.fName as Column1,yt.fName as Column2"+sql2_3
				+" From (select fOid,fName,fCode from TPROPERTYTYPE Where fStatus = 3 Union All Select 'ZZZ' as fOid,'合计' as fName,'ZZZ' as fCode " 
				+" ) yt Inner Join TPROJECT xm On xm.fStatus = 3 "+projectCond+companyCond
				+" Inner Join (Select fw.fPropertyType,skd.fproject"+sql2_2
				+"  from TSALEFINANCECOLLECTMAKE skd Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent Inner Join TROOM fw On skd.FROOM = fw.fOid "
				+"  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid and kx.finExpenseProperty = 6 "
				+"  Where skd.fStatus in (2,3) "+begindateCond+enddateCond
				+"  Group by fw.fPropertyType,skd.fproject "
				+"  Union All Select 'ZZZ' as fPropertyType,skd.fproject"+sql2_2
				+"  from TSALEFINANCECOLLECTMAKE skd Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent Inner Join TROOM fw On skd.FROOM = fw.fOid "
				+"  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid and kx.finExpenseProperty = 6 "
				+"  Where skd.fStatus in (2,3) "+begindateCond+enddateCond
				+"  Group by skd.fproject) main On yt.fOid = main.fPropertyType and xm.fOid = main.fproject "
				+" ) table2 ";
		
		//补齐空列至最大列数
		sqltemp = "";
		for(int i=fkNum;i<maxNum;i++){
			sqltemp+=",'' as [Column"+String.valueOf(i+1)+"]";
		}
		//房款明细表结构
		sql3_1=" Union All Select table3.* "+sqltemp+" From ("
				+" Select '3_0001' as RowNum, '' as Column1,'' as Column2"+sql3_5
				+" Union All Select '3_0002' as RowNum, '项目' as Column1,'业态' as Column2"+sql3_4
				+" Union All Select '3_' + FORMAT(ROW_NUMBER () Over (Order by xm.fCode,yt.fCode),'000') as RowNum,xm.fName as Column1,yt.fName as Column2"+sql3_3
				+" From (select fOid,fName,fCode from TPROPERTYTYPE Where fStatus = 3 Union All Select 'ZZZ' as fOid,'合计' as fName,'ZZZ' as fCode " 
				+" ) yt Inner Join TPROJECT xm On xm.fStatus = 3 "+projectCond+companyCond
				+" Inner Join (Select fw.fPropertyType,skd.fproject"+sql3_2
				+"  from TSALEFINANCECOLLECTMAKE skd Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent Inner Join TROOM fw On skd.FROOM = fw.fOid "
				+"  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid and kx.finExpenseProperty in (1,2,3,4,5,81) "
				+"  Where skd.fStatus in (2,3) "+begindateCond+enddateCond
				+"  Group by fw.fPropertyType,skd.fproject "
				+"  Union All Select 'ZZZ' as fPropertyType,skd.fproject"+sql3_2
				+"  from TSALEFINANCECOLLECTMAKE skd Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent Inner Join TROOM fw On skd.FROOM = fw.fOid "
				+"  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid and kx.finExpenseProperty in (1,2,3,4,5,81) "
				+"  Where skd.fStatus in (2,3) "+begindateCond+enddateCond
				+"  Group by skd.fproject) main On yt.fOid = main.fPropertyType and xm.fOid = main.fproject "
				+" ) table3 ";
		
		//补齐空列至最大列数
		sqltemp = "";
		for(int i=yhNum;i<maxNum;i++){
			sqltemp+=",'' as [Column"+String.valueOf(i+1)+"]";
		}
		//银行明细表结构
		sql4_1=" Union All Select table4.* "+sqltemp+" From ("
				+" Select '4_0001' as RowNum, '' as Column1,'' as Column2"+sql4_5
				+" Union All Select '4_0002' as RowNum, '项目' as Column1,'银行' as Column2"+sql4_4
				+" Union All Select '4_' + FORMAT(ROW_NUMBER () Over (Order by xm.fCode,yh.fCode),'000') as RowNum,xm.fName as Column1,yh.fName as Column2"+sql4_3
				+" From (Select xm.fOid,xm.fName,xm.fCode from TBANK xm Where xm.fStatus = 3 "+companyCond
				+"  Union All Select 'ZZZ' as fOid,'合计' as fName,'ZZZ' as fCode  " 
				+" ) yh Inner Join TPROJECT xm On xm.fStatus = 3 "+projectCond+companyCond
				+" Inner Join (Select yhzh.fParent,skd.fproject"+sql4_2
				+"  from TSALEFINANCECOLLECTMAKE skd Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent inner join TBANKACCOUNT yhzh On skmx.FBANKACCOUNT = yhzh.fOid "
				+"  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid and kx.finExpenseProperty in (2,3) "
				+"  Where skd.fStatus in (2,3) "+begindateCond+enddateCond
				+"  Group by yhzh.fParent,skd.fproject "
				+"  Union All Select 'ZZZ' as fParent,skd.fproject"+sql4_2
				+"  from TSALEFINANCECOLLECTMAKE skd Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent inner join TBANKACCOUNT yhzh On skmx.FBANKACCOUNT = yhzh.fOid "
				+"  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid and kx.finExpenseProperty in (2,3) "
				+"  Where skd.fStatus in (2,3) "+begindateCond+enddateCond
				+"  Group by skd.fproject) main On yh.fOid = main.fParent and xm.fOid = main.fproject "
				+" ) table4 ";
		
		//补齐空列至最大列数
		sqltemp = "";
		// This section has one amount column, Column3, so with cyjNum 3 the padding starts at
		// Column4.
		for(int i=cyjNum;i<maxNum;i++){
			sqltemp+=",'' as [Column"+String.valueOf(i+1)+"]";
		}
		//诚意金明细表结构
		sql5_1=" Union All Select table5.* "+sqltemp+" From ("
				+"  Select '5_0001' as RowNum, '' as Column1,'' as Column2,'诚意金' as Column3"
				+"  Union All Select '5_0002' as RowNum, '项目' as Column1,'排号分组' as Column2,'诚意金' as Column3"
				+" Union All Select '5_' + FORMAT(ROW_NUMBER () Over (Order by xm.fCode,yh.fCode),'000') as RowNum,xm.fName as Column1,yh.fName as Column2,Column3"
				+" From (Select xm.fOid,xm.fName,xm.fCode from TBATCHNUMBER xm Where xm.fStatus = 3 "+companyCond
				+"  Union All Select 'ZZZ' as fOid,'合计' as fName,'ZZZ' as fCode  " 
				+" ) yh Inner Join TPROJECT xm On xm.fStatus = 3 "+projectCond+companyCond
				+" Inner Join (Select ph.FBATCHNUMBER,skd.fproject,Convert(varchar(18),Sum(skmx.FAMOUNT)) as [Column3] "
				+"  from TSALEFINANCECOLLECTMAKE skd Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent inner join tRowNumber ph On skd.FVOUCHEROID = ph.fOid "
				+"  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid and kx.finExpenseProperty in (7) "
				+"  Where skd.fStatus in (2,3) "+begindateCond+enddateCond
				+"  Group by ph.FBATCHNUMBER,skd.fproject "
				+"  Union All Select 'ZZZ' as FBATCHNUMBER,skd.fproject,Convert(varchar(18),Sum(skmx.FAMOUNT)) as [Column3] "
				+"  from TSALEFINANCECOLLECTMAKE skd Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent inner join tRowNumber ph On skd.FVOUCHEROID = ph.fOid "
				+"  Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid and kx.finExpenseProperty in (7) "
				+"  Where skd.fStatus in (2,3) "+begindateCond+enddateCond
				+"  Group by skd.fproject) main On yh.fOid = main.FBATCHNUMBER and xm.fOid = main.fproject "
				+" ) table5 ";
		
		//补齐空列至最大列数
		sqltemp = "";
		for(int i=mxbNum;i<maxNum;i++){
			sqltemp+=",'' as [Column"+String.valueOf(i+1)+"]";
		}
		//业务明细表结构
		sql6_1=" Union All Select table6.* "+sqltemp+" From ("
				+"  Select '6_0001' as RowNum, '' as Column1,'' as Column2,'业务明细表' as Column3,'' as Column4,'' as Column5,'' as Column6,'' as Column7,'' as Column8,'' as Column9,'' as Column10,'' as Column11"
				+"  Union All Select '6_0002' as RowNum, '项目' as Column1,'单据日期' as Column2,'房号' as Column3,'客户名称' as Column4,'收款类型' as Column5,'票据类型' as Column6,'票据号' as Column7,'款项名称' as Column8,'金额' as Column9,'结算方式' as Column10,'银行账号' as Column11"
				+"  Union All Select '6_1' + FORMAT(ROW_NUMBER () Over (Order by skxx.fCode,skxx.Voucherdate),'000000000') as RowNum,skxx.ProjectName as Column1,skxx.Voucherdate as Column2,skxx.RoomName as Column3,"
				+"   skxx.CustomerName as Column4,skxx.VOUCHERTYPEName as Column5,skxx.BillTypeName as Column6,skxx.FBILLNO as Column7,skxx.MoneyName as Column8,skxx.FAMOUNT as Column9,skxx.BalanceModeName as Column10,skxx.FACCOUNT as Column11 "
				+"  From (Select skd.fproject,xm.fCode,xm.fName as ProjectName,Convert(varchar(10),skmx.FCOLLECTIONDATE,21) as Voucherdate,fw.fName as RoomName,skd.FPAYER as CustomerName, "
				+"   (Case skmx.FLINETYPE When 1 then '收款单' When 2 then '换票单' When 3 then '退款单' End) as VOUCHERTYPEName, "
				+"   (Case skd.FBILLTYPE When 0 then '无票据' When 1 then '普通发票' When 2 then '收据' When 3 then '专用发票' End) as BillTypeName, "
				+"   skd.FBILLNO,Convert(varchar,skmx.FAMOUNT) as FAMOUNT,jsfs.fName as BalanceModeName,yhzh.FACCOUNT,kx.fName as MoneyName "
				+"  from TSALEFINANCECOLLECTMAKE skd Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent Inner Join TPROJECT xm On skd.fproject = xm.fOid "
				+"  Inner Join TSALEOPPORUNITY sj On skd.FSALEOPPORUNITY = sj.fOid Inner Join TCUSTOMER kh On sj.FCUSTOMER = kh.fOid Left Join TROOM fw On skd.FROOM = fw.fOid "
				+"  inner join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid Left Join TBALANCEMODE jsfs On skmx.FSETTLEMENTMODES = jsfs.fOid Left Join TBANKACCOUNT yhzh On skmx.FBANKACCOUNT = yhzh.fOid "
				+"  Where skd.fStatus in (2,3) "+projectCond+begindateCond+enddateCond+companyCond
				+"  ) skxx "
				+" ) table6 ";
		
		//拼接为最终sql
		sql = sql1_1+sql2_1+sql3_1+sql4_1+sql5_1+sql6_1;
		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton()
				.getBeanBfpDao("bfpDao", this.getLoginNo());
		// The unpaged result is fetched only to count rows for totalNumber; the page query below
		// runs the same SQL again.
		List ds = this.findBySQL(sql);
		// 设置条数
		rs.put("totalNumber", ds.size());
		
		String sumSql = (String)this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Sorting RowNum as a string keeps the sections in prefix order 1 to 6. It also puts each
		// section's caption rows before its data rows: '1_0002' sorts below '1_001' because of
		// their fifth characters.
		List data = dao.findBySQLPage(sql,
				" RowNum asc ", page.getPageSize(), page
							.getCurrentPage());
        // 当前页数据
        rs.put("rows", data);
        int totalNumber = rs != null && rs.get("totalNumber")!=null? ((Integer)rs.get("totalNumber")).intValue(): 0;
        // The full-result count is set before autoCalculate is called, so the pager holds the
        // total row count, not just this page's size.
        page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null?null:(List)rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Switches off the footer and row selection and turns on the grid's own row numbers at
		// width 50, on top of the base settings.
		setting.put("footer", false);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	public int getPageSize() {
		// The page size is fixed at 1000 rows regardless of any request value.
		return 1000;
	}
	
	 @Override
	 protected JSONObject getJqGridJsonData(JSONObject params,
				Collection dataList, Page page) throws BfpException{
		 // Takes the base JSON and only adds colour keys to rows; caption rows are recognised by
		 // their RowNum suffix, not their position, so this works the same on any page.
		 JSONObject jsonObject = super.getJqGridJsonData(params , dataList, page);
		 JSONArray jsonArray = (JSONArray)jsonObject.get("rows");
		 if(jsonArray!=null&&!jsonArray.isEmpty()){
			 String columnname = "";
			 for(int i=0;i<jsonArray.size();i++){
				 JSONObject obj = (JSONObject)jsonArray.get(i);
				 String rowNumValue = obj.getString("RowNum");//获取行号数据值
				 // Only section header rows end in _0001 or _0002. Data rows use three digits,
				 // like '1_001', or a leading 1 and nine digits in the detail list, like
				 // '6_1000000001', so they never match. Only Column1..Column11 are tinted, not the
				 // dynamic columns beyond them.
				 if(rowNumValue.endsWith("_0001")||rowNumValue.endsWith("_0002")){
					 obj.accumulate("Column1Color", "#FFEBCD"); 
					 obj.accumulate("Column2Color", "#FFEBCD");
					 obj.accumulate("Column3Color", "#FFEBCD");
					 obj.accumulate("Column4Color", "#FFEBCD");
					 obj.accumulate("Column5Color", "#FFEBCD");
					 obj.accumulate("Column6Color", "#FFEBCD");
					 obj.accumulate("Column7Color", "#FFEBCD");
					 obj.accumulate("Column8Color", "#FFEBCD");
					 obj.accumulate("Column9Color", "#FFEBCD");
					 obj.accumulate("Column10Color", "#FFEBCD");
					 obj.accumulate("Column11Color", "#FFEBCD");
				 }
			 }
			 return  jsonObject;
		 }
		 return jsonObject;
	 }
	 
	 /**
	  * Export is routed to the base exportGrid() rather than a report-specific implementation.
	  */
	 @Override
		public void exportToExcel() throws BfpException {
			//直接使用报表导出公共方法
			super.exportGrid();
		}

}
