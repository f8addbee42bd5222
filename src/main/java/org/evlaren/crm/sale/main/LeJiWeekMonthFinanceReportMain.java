/*
 * Produces a sales and collection report with one row per project and property type, for a chosen
 * company and date range. getConditionList defines the filter fields and their defaults.
 * getTableTitle defines the grid columns. queryDataList turns the submitted condition values into
 * one SQL Server query whose aliases match those column names. That query runs once in full to
 * count rows and again through the DAO for the requested page, and the count is written back into
 * the pager; setQeruySchemeParam and changeCompany keep the project prompt and the current company
 * in step with the selected company.
 */
package org.evlaren.crm.sale.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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

public class LeJiWeekMonthFinanceReportMain extends ReportJqMain {


	/**
	 * When the prompt being loaded is the project component, stores a promptParamCustomWhere
	 * clause in the activity context that limits projects to the selected company, then hands over
	 * to the superclass.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		if("project".equals(component)){
			//以项目组件为例   所属公司不能为空
			 String company = this.getParameter("company");
			 if(!StringUtils.isEmpty(company)){
				 // Quotes are doubled so the value stays inside the literal, e.g. a'b becomes
				 // a''b.
				 this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			 }else{
				 // With no company the clause is still set, compared against null rather than
				 // dropped, so the project list is never left without a company filter.
				 this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			 }
		}
		super.setQeruySchemeParam();
	}
	
	/**
	 * 在参照选中后触发该事件
	 * @throws BfpException
	 */
	@Override
	public void changeCompany() throws BfpException{
		// Looks for the selected oid among the CompanyVO entries of the context's initialData
		// "company" list. Only on a match does it switch the current company and add returnValue
		// true; an empty oid, missing initial data, a missing list or no match change nothing and
		// add no returnValue.
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			//获取initdata值
			Map initialdata=(Map)this.getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list =(List)initialdata.get("company");
				CompanyVO company=null;
				if(list!=null){
					for(Object item : list){
						// The instanceof check skips entries of other types, and the first match
						// wins.
						if(item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid())){
							company=(CompanyVO)item;
							break;
						}
					}
				}
				if(company!=null){
					this.setCompany(company); 
					addInitData("returnValue", true);
				}
			}
		}
	}

	 /**
	  * Builds four conditions in display order: company (required, combo box from CompanyPrompt,
	  * stores the oid), project (optional, stores the code), then begin and end dates that default
	  * to the first and last day of the current month. The property names are the keys
	  * queryDataList reads back.
	  */
	 public List<ReportCondition> getConditionList() {
		 List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		 ReportCondition condition=null;
		 RelativeVariable variable=new RelativeVariable();
		 condition=new ReportCondition();
		 condition.setProperty("company");//公司
		 condition.setLabel("公司");
		 condition.setNullProperty(false);
		 condition.setDataType((short) 7);
		 variable.setCombox(true);
		 variable.setQuerySchema("CompanyPrompt");//Query Scheme加载用的公式
		 variable.setDisplayProperty("name");//VO的展示属性值。
		 variable.setHiddenProperty("oid");//VO的隐藏属性值
		 condition.setRelativeComp(variable);
		 // Needs a current company: if getCompany() returns null, this throws a
		 // NullPointerException.
		 condition.setDefalutValue(getCompany().getOid());
		 condition.setAdvancedConditio(false);
		 conditionList.add(condition);
		 
		 condition=new ReportCondition();
		 condition.setProperty("project");//项目
		 condition.setLabel("项目");
		 condition.setNullProperty(true);
		 condition.setDataType((short) 7);
		 variable = new RelativeVariable();
		 variable.setCombox(true);
		 variable.setQuerySchema("ProjectValiaSaleQuerty");//Query Scheme加载用的公式
		 variable.setDisplayProperty("name");//VO的展示属性值。
		 variable.setHiddenProperty("code");//VO的隐藏属性值
		 condition.setRelativeComp(variable);
		 condition.setAdvancedConditio(false);
		 conditionList.add(condition);
		 
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	     Calendar c = Calendar.getInstance();
	     c.add(Calendar.MONTH, 0);
	     c.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
	     String first=sdf.format(c.getTime());

	     Calendar c1 = Calendar.getInstance();
	     // getActualMaximum gives the length of the current month, so in a 30-day month the end
	     // default is day 30, and in February of a leap year it is day 29.
	     c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));//设置为本月最后一天
	     String last=sdf.format(c1.getTime());
		 
		 condition=new ReportCondition();
		 condition.setProperty("begindate");
		 condition.setLabel("日期起始");
		 condition.setNullProperty(true);
		 condition.setDataType((short) 6);
		 // The yyyy-MM-dd format matters: the query compares dates as text against values in the
		 // same shape.
		 condition.setFormat("yyyy-MM-dd");
		 condition.setAdvancedConditio(false);
 		if(StringUtils.isNotEmpty(first)){
 			condition.setDefalutValue(first);
 		}
		 conditionList.add(condition);
		 
		 condition=new ReportCondition();
		 condition.setProperty("enddate");
		 condition.setLabel("日期截止");
		 condition.setNullProperty(true);
		 condition.setDataType((short) 6);
		 condition.setFormat("yyyy-MM-dd");
		 condition.setAdvancedConditio(false);
 		if(StringUtils.isNotEmpty(last)){
 			condition.setDefalutValue(last);
 		}
		 conditionList.add(condition); 
		 
		 
		 return conditionList;
	 }
	 
	 /**
	  * Defines grid columns left to right. Apart from RowNum, each name equals an alias in
	  * queryDataList's SELECT. The first column of each block carries the group header and a count
	  * that matches the columns in that block: 4 for RGArea through RGSaleAmount, 5 for
	  * BeforeRG_QYNum through QYSaleAmount, and 4 for RGSKAmount through AllAmount. Adding or
	  * removing a column inside a block therefore means changing that count.
	  */
	 public List<ReportQueryTitle> getTableTitle() {
		String sumSql="";
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt=new ReportQueryTitle();
		

		tt = new ReportQueryTitle();
		tt.setDisplay("RowNum");
		tt.setName("RowNum");
		tt.setWidth(10);
 		tt.setHidden(true);
 		list.add(tt);
 		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("ProjectName");
		tt.setWidth(100);
 		list.add(tt);
 		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("PropertyName");
		tt.setWidth(120);
 		list.add(tt);
 		
		tt = new ReportQueryTitle();
		tt.setDisplay("总面积(㎡)");
		tt.setName("RGArea");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(4);
		tt.setGroupText2("实际认购");
		tt.setWidth(150);
 		list.add(tt);
 		
		tt = new ReportQueryTitle();
		// Unlike the 万 columns, the average price is not divided by 10000: it is amount divided by
		// area.
		tt.setDisplay("均价(元)");
		tt.setName("RGPrice");
		tt.setWidth(100);
 		list.add(tt);
 		
  		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("RGNum");
		tt.setFormat("###,###");
		tt.setWidth(100);
 		list.add(tt);

		tt = new ReportQueryTitle();
		// Columns labelled 万 hold tens of thousands, because the query divides by 10000 and
		// converts to numeric(18,2), e.g. 1,234,567 becomes 123.46.
		tt.setDisplay("认购金额(万)");
		tt.setName("RGSaleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(150);
 		list.add(tt);
 		
		tt = new ReportQueryTitle();
		tt.setDisplay("当期之前认购签约(套)");
		tt.setName("BeforeRG_QYNum");
		tt.setGroupNumber2(5);
		tt.setGroupText2("实际签约");
		tt.setFormat("###,###");
		tt.setWidth(150);
 		list.add(tt);
 		
		tt = new ReportQueryTitle();
		tt.setDisplay("当期之前认购签约(万)");
		tt.setName("BeforeRG_QYAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(150);
 		list.add(tt);
 		
  		tt = new ReportQueryTitle();
  		tt.setDisplay("当期认购签约(套)");
  		tt.setName("RGQYNum");
  		tt.setFormat("###,###");
  		tt.setWidth(100);
 		list.add(tt);
 		
		tt = new ReportQueryTitle();
		tt.setDisplay("当期认购签约(万)");
		tt.setName("RGQYAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(150);
 		list.add(tt);
 		
		tt = new ReportQueryTitle();
		tt.setDisplay("合计签约金额(万)");
		tt.setName("QYSaleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(150);
 		list.add(tt);
 		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("新认购回款(万)");
		tt.setName("RGSKAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(4);
		tt.setGroupText2("实际回款");
		tt.setWidth(150);
 		list.add(tt);
 		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约房款回款(万)");
		tt.setName("FKAMOUNT");
		tt.setFormat("###,###.00");
		tt.setWidth(150);
 		list.add(tt);
 		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约按揭回款(万)");
		tt.setName("AJAMOUNT");
		tt.setFormat("###,###.00");
		tt.setWidth(150);
 		list.add(tt);
 		
		tt = new ReportQueryTitle();
		tt.setDisplay("合计(万)");
		tt.setName("AllAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(150);
 		list.add(tt);
 		
 		
		tt = new ReportQueryTitle();
		tt.setDisplay("备案金额(万)");
		tt.setName("BAAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(150);
 		list.add(tt);
 		
 		return list;
	 }

	  /**
	   * Collects the four condition values, splices them into one query, counts the full result,
	   * fetches the current page ordered by project and property code, and stores the count in the
	   * pager before returning the page rows.
	   */
	  public List queryDataList(List<ReportQueryData> queryDataList)
	      throws BfpException {

	    String company = null;
	    String project = null;
	    String begindate = null;
	    String enddate = null;

	    Page page = this.getPager();

	    // Null or empty values are skipped, so a blank condition leaves its variable null and its
	    // filter out. Unknown properties are ignored, and a repeated property keeps the last value
	    // seen.
	    if (queryDataList != null) {
		      Iterator<ReportQueryData> it = queryDataList.iterator();
		      while (it.hasNext()) {
			        ReportQueryData qd = it.next();
			        if (qd.getQueryValue() == null
			            || "".equals(qd.getQueryValue())) {
			          continue;
			        }
			        if ("company".equals(qd.getProperty())) {
				          // The cast assumes each condition value is a String; any other type
				          // throws ClassCastException.
				          company = (String)qd.getQueryValue();
				          continue;
			        }
			        if ("project".equals(qd.getProperty())) {
				          project = (String)qd.getQueryValue();
				          continue;
			        }
			        if ("begindate".equals(qd.getProperty())) {
				          begindate = (String)qd.getQueryValue();
				          continue;
			        }
			        if ("enddate".equals(qd.getProperty())) {
				          enddate = (String)qd.getQueryValue();
				          continue;
			        }
		      }
	 	}

	     
	    Map rs = new HashMap();
	    String sql = "";
	    // 单引号转义后拼入 SQL
	    String companyCond =StringUtils.isEmpty(company) ? "" : " and xm.fcompanyOid='"+company.replace("'", "''")+"' ";			
	    String projectCond =StringUtils.isEmpty(project) ? "" : " and xm.fOid='"+project.replace("'", "''")+"' ";
	    // A missing date falls back to the fixed bounds '2000-01-01' and '2100-12-31', with the
	    // quotes already included. Every comparison below uses Convert(varchar(10), x, 21), which
	    // gives yyyy-mm-dd, so the comparisons are textual and only order correctly for input in
	    // that same format.
	    String begindateCond =StringUtils.isEmpty(begindate) ? "'2000-01-01'" : "'"+begindate.replace("'", "''")+"'";
		String enddateCond =StringUtils.isEmpty(enddate) ? "'2100-12-31'" : "'"+enddate.replace("'", "''")+"'";
	    // Every project is paired with every property type (join on 1=1), but only pairs that
	    // share at least one TROOM row are kept, so a pair with no sales still appears with zeros.
	    // Four grouped subqueries are then left-joined on project and property type: rg (voucher
	    // type 2, with its collections in range), qy (voucher type 3), sk (collections split into
	    // FKAMOUNT and AJAMOUNT by expense property) and ba (filing amounts). The isnull calls
	    // turn a missing block into 0. RGPrice guards a zero area, and 1,500,000 over 100 gives
	    // 15000.00. In qy, a row with no linked type-2 row yields '', which sorts before any date
	    // string and so counts as before the period.
	    sql =
	    		 new StringBuilder("Select xm.fCode as ProjectCode,yt.fCode as PropertyCode,xm.fName as ProjectName,yt.fName as PropertyName,rg.FBUILDAREA as RGArea,rg.RGNum,Convert(numeric(18,2),isnull(rg.FsaleRoomAmount,0) / 10000) as RGSaleAmount,rg.RGPrice,Convert(numeric(18,2),isnull(rg.RGSKAmount,0) / 10000) as RGSKAmount,Convert(numeric(18,2),isnull(qy.FsaleRoomAmount,0) / 10000) as QYSaleAmount,qy.BeforeRG_QYNum,Convert(numeric(18,2),isnull(qy.BeforeRG_QYAmount,0) / 10000) as BeforeRG_QYAmount,qy.RGQYNum,Convert(numeric(18,2),isnull(qy.RGQYAmount,0) / 10000) as RGQYAmount,Convert(numeric(18,2),isnull(sk.FKAMOUNT,0) / 10000) as FKAMOUNT,Convert(numeric(18,2),isnull(sk.AJAMOUNT,0) / 10000) as AJAMOUNT,Convert(numeric(18,2),(isnull(rg.RGSKAmount,0) + isnull(sk.FKAMOUNT,0) + isnull(sk.AJAMOUNT,0)) / 10000) as AllAmount,Convert(numeric(18,2),isnull(ba.BAAmount,0) / 10000) as BAAmount ")
	    			
	            .append(" From TPROJECT xm Inner Join TPROPERTYTYPE yt On 1=1 ")
	            .append(" Inner Join ").append(" ( ")
	            .append("	Select distinct FPROJECT,fPropertyType from TROOM ")
	            .append(" ) xmyt On xm.fOid = xmyt.FPROJECT and yt.fOid = xmyt.fPropertyType")
	            .append(" Left Join ").append(" ( ")
	            .append("	Select fw.FPROJECT,fw.fPropertyType,Sum(fw.FBUILDAREA) as FBUILDAREA,Sum(1) as RGNum,Sum(rg.FsaleRoomAmount) as FsaleRoomAmount,")
	            .append("	(Case When Sum(fw.FBUILDAREA) <> 0 then Convert(numeric(18,2),Sum(rg.FsaleRoomAmount) / Sum(fw.FBUILDAREA)) else 0 End) as RGPrice,")
	            .append("	Sum(isnull(rgsk.FAMOUNT,0)) as RGSKAmount ")
	            .append(" 	From TSUBSCRIBEV rg  ")
	            .append(" 	Inner Join TROOM fw On rg.FROOM = fw.fOid ")
	            .append(" 	Left Join ")
	            .append(" 	( ")
	            .append("		Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as FAMOUNT ")
	            .append("		From TSALEFINANCECOLLECTMAKE skd  ")
	            .append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
	            .append("		Where skd.FCOLLECTTYPE in (6,7) and skmx.FLINETYPE in (1,3) and Convert(varchar(10),skmx.FCOLLECTIONDATE,21) between ").append(begindateCond).append(" and ").append(enddateCond).append(" ")
	            .append("		Group by skd.FROOM,skd.FSALEOPPORUNITY ")
	            .append("	) rgsk On rg.FROOM = rgsk.FROOM and rg.FSALEOPPORUNITY = rgsk.FSALEOPPORUNITY ")
	            .append("	Where rg.fStatus = 3 and rg.fsaleVoucherType = 2 ")
	            .append("	and Convert(varchar(10),rg.fVoucherdate,21) between ").append(begindateCond).append(" and ").append(enddateCond).append(" ")
	            .append("	Group by fw.FPROJECT,fw.fPropertyType ")
	            .append(" ) rg On rg.FPROJECT = xm.fOid and yt.fOid = rg.fPropertyType ")
	            .append("Left Join ")
	            .append("( ")
	            .append("	Select fw.FPROJECT,fw.fPropertyType,Sum(qy.FsaleRoomAmount) as FsaleRoomAmount, ")
	            .append("	Sum(Case When isnull(Convert(varchar(10),rg.fVoucherdate,21),'') < ").append(begindateCond).append(" then 1 else 0 End) as BeforeRG_QYNum, ")
	            .append("	Sum(Case When isnull(Convert(varchar(10),rg.fVoucherdate,21),'') < ").append(begindateCond).append(" then qy.FsaleRoomAmount else 0 End) as BeforeRG_QYAmount, ")
	            .append("	Sum(Case When isnull(Convert(varchar(10),rg.fVoucherdate,21),'') between ").append(begindateCond).append(" and ").append(enddateCond).append(" then 1 else 0 End) as RGQYNum, ")
	            .append("	Sum(Case When isnull(Convert(varchar(10),rg.fVoucherdate,21),'') between ").append(begindateCond).append(" and ").append(enddateCond).append(" then qy.FsaleRoomAmount else 0 End) as RGQYAmount ")
	            .append("	From TSUBSCRIBEV qy ")
	            .append("	Inner Join TROOM fw On qy.FROOM = fw.fOid ")
	            .append("	Left Join TSUBSCRIBEV rg On qy.FROOM = rg.FROOM and qy.FSALEOPPORUNITY = rg.FSALEOPPORUNITY and rg.fStatus = 8 and rg.fcloseType = 4 and rg.fsaleVoucherType = 2 ")
	            .append("	Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and Convert(varchar(10),qy.fVoucherdate,21) between ").append(begindateCond).append(" and ").append(enddateCond).append(" ")
	            .append("	Group by fw.FPROJECT,fw.fPropertyType ")
	            .append(") qy On qy.FPROJECT = xm.fOid and yt.fOid = qy.fPropertyType ")
	            .append("Left Join ")
	            .append("( ")
	            .append("	Select fw.FPROJECT,fw.fPropertyType,Sum(Case When kx.finExpenseProperty in (1,4,5,81) then skmx.FAMOUNT else 0 End) as FKAMOUNT, ")
	            .append("	Sum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as AJAMOUNT ")
	            .append("	From TSALEFINANCECOLLECTMAKE skd  ")
	            .append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
	            .append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid  ")
	            .append("	Inner Join TSUBSCRIBEV xsd On skd.FROOM = xsd.FROOM and skd.FSALEOPPORUNITY = xsd.FSALEOPPORUNITY and xsd.fStatus = 3  ")
	            .append("	  and (xsd.fsaleVoucherType = 3 or (xsd.fsaleVoucherType = 2 and (Convert(varchar(10),xsd.fVoucherdate,21) < ").append(begindateCond).append(" or Convert(varchar(10),xsd.fVoucherdate,21) > ").append(enddateCond).append(")) ) ")
	            .append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
	            .append("	Where skd.FCOLLECTTYPE in (6,7) and skmx.FLINETYPE in (1,3) and Convert(varchar(10),skmx.FCOLLECTIONDATE,21) between ").append(begindateCond).append(" and ").append(enddateCond).append(" ")
	            .append("	Group by fw.FPROJECT,fw.fPropertyType ")
	            .append(") sk On sk.FPROJECT = xm.fOid and yt.fOid = sk.fPropertyType ")
	            .append("Left Join ")
	            .append("( ")
	            .append("	Select fw.FPROJECT,fw.fPropertyType,Sum(qy.FsaleRoomAmount) as BAAmount ")
	            .append("	From TCustomerServiceForm ba ")
	            .append("	Inner Join TSCHEDULEMAINTAIN zd On ba.FSCHEDULE = zd.fOid ")
	            .append("	Inner Join TSUBSCRIBEV qy on ba.FSALEVOUCHER = qy.fOid ")
	            .append("	Inner Join TROOM fw On qy.FROOM = fw.fOid ")
	            .append("	Where ba.FSERVICESTATUS = 1 and zd.FCHILDTYPE = 3 and Convert(varchar(10),ba.fVoucherDate ,21) between ").append(begindateCond).append(" and ").append(enddateCond).append(" ")
	            .append("	Group by fw.FPROJECT,fw.fPropertyType ")
	            .append(") ba On ba.FPROJECT = xm.fOid and yt.fOid = ba.fPropertyType ")
	            .append("Where 1=1 ").append(companyCond).append(projectCond).toString();

	    // The paged query goes through a DAO bound to the login number, while the count below uses
	    // this class's own findBySQL.
	    BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
	    // The whole unpaged result is loaded only to take its size, so the count covers every
	    // page.
	    List ds = this.findBySQL(sql);
	    rs.put("totalNumber", ds.size());

	    String sumSql = (String)this.getBfpActivityContext().get("sumSql");

	    IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");

	    // The ordering uses two aliases from the SELECT. Page size and current page come from the
	    // pager.
	    List data = dao.findBySQLPage(sql, " ProjectCode,PropertyCode ", page.getPageSize(), page.getCurrentPage());

	    rs.put("rows", data);


	    int totalNumber = (rs != null) && (rs.get("totalNumber") != null) ? ((Integer)rs.get("totalNumber")).intValue() : 0;

	    	// The pager receives the full row count, not the size of the returned page.
	    	page.setTotalNumber(totalNumber);
	    	page.autoCalculate();
	    	// Only the current page's rows are returned to the caller.
	    	List list = rs == null ? null : (List)rs.get("rows");
	    	return list;
   }

    
    
   /**
    * Starts from the base grid settings and overwrites four keys: a footer row, row numbers 50
    * wide, and no multi-row selection.
    */
   @Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
    
	 /**
	  * Fixed at 50 rows; no request parameter changes it.
	  */
	 public int getPageSize() {
	   return 50;
	 }
	 
	  /**
	   * Delegates to the superclass's grid export and builds no export of its own here.
	   */
	  @Override
	  public void exportToExcel() throws BfpException {
	    super.exportGrid();
	  }
}
