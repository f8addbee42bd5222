/*
 * Drives a sales and collection summary grid on the report framework. getConditionList offers a
 * company condition and a project condition, setQeruySchemeParam narrows the project picker to the
 * chosen company, and changeCompany swaps the current company using cached initial data.
 * queryDataList turns the chosen project codes, or the user's authorized projects, into one SQL
 * statement of 31 labelled items, counts the result and fetches one page ordered by orderNum and
 * saleInfo. getTableTitle's column names must match that statement's aliases. exportGrid re-runs
 * the query over all rows when needed, restores the paging and cached rows, and writes the sheet
 * through its overload into an xlsx whose URL goes back to the page.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Sales and collection summary report. It builds one SQL statement, runs it once to count rows and
 * once paged for the grid, and exports the grid to an xlsx file.
 */
public class RunchengSaleAndCollectionReportMain extends ReportJqMain {

	/**
	 * Before the prompt query runs, limits the project picker to the company currently chosen in
	 * the company condition.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The component parameter says which prompt is being filled. For any component other than
		// "project", this method adds nothing to the context and only the parent call below runs.
		String component = getParameter("component");		//组件id
		if("project".equals(component)){	//项目
			// The company value comes from the same request as the prompt, so the picker follows
			// whatever company the page sends at that moment, not the default set in
			// getConditionList.
			String company = getParameter("company");	//公司id
			if(!StringUtils.isEmpty(company)){
				// Single quotes in the company id are doubled so the value stays inside the quoted
				// literal of the filter.
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}else{
				// With no company chosen, the filter compares against null, which matches no
				// project, so the picker lists nothing until a company is picked.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		// The filter must be in the context before the parent builds the prompt query, so this
		// call comes last.
		super.setQeruySchemeParam();
	}

	/**
	 * Switches the current company to the one picked on the page. It looks the company up in the
	 * cached initial data instead of querying again.
	 */
	@Override
	public void changeCompany() throws BfpException {		
		// Marks the request as a UI event before any early return, so even an empty or unknown
		// company is handled as one.
		setUiEvent(true);
		// This is the same "company" request parameter that setQeruySchemeParam reads to filter
		// the project picker.
		String companyoid = getParameter("company");	//公司id
		// An empty company leaves the current company and the page's return data untouched; only
		// the UI event flag set above remains.
		if(!StringUtils.isEmpty(companyoid)){
			// Without initial data the method does nothing, and no returnValue is sent back.
			Map initialdata = (Map)getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				// The "company" entry of the initial data is read as a raw List. Items that are
				// not CompanyVO are skipped by the lookup, so a mixed list causes no cast failure.
				List list = (List)initialdata.get("company");
				// The lookup compares the oid of each list item. If no cached company has
				// that oid, the current company stays unchanged.
				CompanyVO company = findCompanyByOid(list, companyoid);//根据公司oid从初始数据中取公司
				// A null result covers three cases: a missing "company" entry, an empty list, and
				// no item with a matching oid.
				if(company!=null){
					setCompany(company);
					// The page only gets returnValue=true when the company was actually found and
					// set.
					addInitData("returnValue", true);
				}
			}		
		}
	}
	
	/**
	 * Returns the first company in the list whose oid equals the given oid, or null.
	 */
	private CompanyVO findCompanyByOid(List list, String oid) {
		// A missing list is treated like a list with no match, so the caller sees the same null
		// either way.
		if(list==null){
			return null;
		}
		// The scan is linear and stops at the first hit, so if two cached companies share an oid,
		// the earlier one in the list wins.
		for(Object o : list){
			// The comparison calls equals on the given oid, so a CompanyVO whose own oid is null
			// simply does not match.
			if(o instanceof CompanyVO && oid.equals(((CompanyVO)o).getOid())){
				return (CompanyVO)o;
			}
		}
		return null;
	}

	/**
	 * Builds the two query conditions, company and project, in the order they are shown. Their
	 * property names "company" and "project" are the keys that queryDataList reads back.
	 */
	public List<ReportCondition> getConditionList() {
		// The list order is the order the conditions appear on the page: company first, then
		// project.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// This first RelativeVariable belongs to the company condition only. The project condition
		// gets its own instance further down.
		RelativeVariable variable = new RelativeVariable();
		
		//所属公司
		condition = new ReportCondition();			
		// queryDataList matches on this exact property string, so renaming it here without
		// changing the check there would drop the value.
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		// The company picker uses the CompanyPrompt scheme; the value queryDataList receives is
		// the hidden oid, while the user sees the name.
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);	
		// The default is the current company's oid. A non-empty companyCond in the activity
		// context replaces it just below.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		// The value from the activity context is cast to String, so a non-String entry under
		// companyCond would throw ClassCastException here.
		String companyCond = (String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		// The company condition is added only after its default is final, so the override from
		// companyCond is already in place.
		conditionList.add(condition);
		
		
		//所属项目
		condition = new ReportCondition();			
		// As with "company", this string is the key queryDataList checks to pick up the project
		// value.
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// A fresh RelativeVariable is needed here. Reusing the company one would overwrite its
		// prompt settings, because the company condition holds a reference to that object.
		variable = new RelativeVariable();
		variable.setCombox(true);
		// The project picker runs the ProjectValiaSaleQuerty scheme; setQeruySchemeParam adds its
		// company filter when the component is "project".
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project prompt returns the project code, not the oid, and that code goes into the
		// FPROJECT IN list in the SQL.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Only one project can be picked, but queryDataList still accepts a comma-separated value.
		condition.setMulti(false);
		conditionList.add(condition);
		
		// The returned list always has exactly two conditions; no path adds or removes one.
		return conditionList;
	}
	
	/**
	 * Column model for the grid. Each name must match a column alias in the SQL from
	 * queryDataList, or that column stays empty.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Columns are appended in the order they should appear, with the four hidden columns first
		// and the seven visible ones after.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		//-----------------------------//隐藏属性start
		
		//物业的id
		tt = new ReportQueryTitle();
		// The four hidden columns have width 0 and are never shown. They carry the property type,
		// item number, sort order and detail menu oid for each row, so a row can be traced to its
		// detail report.
		tt.setDisplay("隐藏id");
		// propertyType holds the TPROPERTYTYPE oid on the per-type rows and an empty string on the
		// 产权类, 使用权类 and 回款 rows, so only per-type rows carry a type to trace.
		tt.setName("propertyType");
		tt.setAlign("center");
		tt.setWidth(0);
		tt.setHidden(true);		
		list.add(tt);		
		
		//统计项类型
		tt = new ReportQueryTitle();
		tt.setDisplay("隐藏type");
		// saleInfo is the item number from the fixed label list in the SQL, 1 to 31. It is also
		// the second sort key of the paged query.
		tt.setName("saleInfo");
		tt.setAlign("center");
		tt.setWidth(0);	
		tt.setHidden(true);		
		list.add(tt);		
		
		//业态的order
		tt = new ReportQueryTitle();
		tt.setDisplay("隐藏order");
		// On per-type rows orderNum is ROW_NUMBER over the distinct fPropertyType values in
		// ascending order, so with three types they get 1, 2 and 3.
		tt.setName("orderNum");
		tt.setAlign("center");
		tt.setWidth(0);	
		tt.setHidden(true);		
		list.add(tt);	
		
		//明细报表菜单oid
		tt = new ReportQueryTitle();
		tt.setDisplay("隐藏menuOid");
		// menuOid comes from a scalar subquery on TMMENU by a fixed menu code, so every row
		// carries the same value, and the value is NULL when no menu has that code.
		tt.setName("menuOid");
		tt.setAlign("center");
		tt.setWidth(0);	
		tt.setHidden(true);		
		list.add(tt);
		
		//-----------------------------//隐藏属性end
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		// termName is the property type name on per-type rows. On class rows it is 使用权类 when the
		// type name contains 使用权 and 产权类 otherwise. On the collection rows it is 回款.
		tt.setName("termName");
		tt.setWidth(100);
		list.add(tt);
		
		//统计项
		tt = new ReportQueryTitle();
		tt.setDisplay("统计项");
		// typeText, saleTypeText and isDelay come straight from the fixed label list, so they are
		// filled even when no data matched an item.
		tt.setName("typeText");
		tt.setWidth(200);
		list.add(tt);
		
		//销售类型
		tt = new ReportQueryTitle();
		tt.setDisplay("销售类型");
		tt.setName("saleTypeText");
		tt.setWidth(200);
		list.add(tt);
		
		//逾期否
		tt = new ReportQueryTitle();
		tt.setDisplay("逾期否");
		// isDelay is 逾期 or 未逾期 only on items 4, 5 and 15 to 20; every other item shows '/'.
		tt.setName("isDelay");
		tt.setWidth(100);
		list.add(tt);
		
		//户数
		tt = new ReportQueryTitle();
		tt.setDisplay("户数");
		// subNum is Sum(1) and is not wrapped in isnull in the outer select, so an item with no
		// matched room shows an empty count while subAmount still shows 0.
		tt.setName("subNum");
		// Counts are shown with the same two-decimal pattern as amounts, so 3 rooms display as
		// 3.00.
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		//金额
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(元)");
		tt.setName("subAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		//备注
		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("comment");
		tt.setWidth(200);
		list.add(tt);		
		
		// The same list defines the columns for every query, so any column added here also needs a
		// matching alias in the SQL.
		return list;
	}

	/**
	 * Reads the company and project conditions, builds the report SQL, sets the page's total from
	 * an unpaged run and returns the requested page of rows.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// Both stay null when the condition is missing, or when its value is null or an empty
		// string.
		String company = null;
		String project = null;
		// The pager supplies the page size and current page for the paged fetch below, and it
		// receives the total count once the count query has run.
		Page page = this.getPager();// 获取page对象
		
		// A null condition list skips the loop and leaves both values null, so the SQL falls back
		// to the projects the user is authorized for.
		if(queryDataList!=null) {  
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()) {
				ReportQueryData qd = it.next();
				// Empty condition values are skipped, so they never override an earlier value. A
				// non-empty later value for the same property replaces the earlier one.
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())){
					
				}else{
					if("company".equals(qd.getProperty())) {
						// Condition values are cast to String; a value of any other type would
						// throw ClassCastException here.
						company = (String)qd.getQueryValue();
					} else if("project".equals(qd.getProperty())){
						project = (String)qd.getQueryValue();
					}
				}
			}
		}	
		
		// rs carries totalNumber and rows between the count and the paged fetch. In the statement
		// below, item 1 counts rooms in status 5 to 8 that have a subscription with status 2 or 3.
		// It values rooms in status 6 to 8 at the subscription's FsaleRoomAmount and status 5
		// rooms at the room's FAMOUNT. Item 3 keeps only voucher type 3 on rooms in status 7 or 8.
		// Items 4 and 5 split rooms in status 5 and 6 by whether fshouldHandleDate is before
		// GETDATE(), so a date of yesterday lands in item 4 and one of tomorrow in item 5.
		Map rs = new HashMap();
		String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and xsd.fcompanyOid='").append(company).append("' ").toString();
		// With no project chosen, the IN list becomes a subquery over the projects the current
		// user is authorized for. With a project chosen, the value is split on commas into an IN
		// list. In both cases single quotes are doubled first: a user code of ab'c becomes
		// 'ab''c'.
		String projectCond = StringUtils.isEmpty(project) ? 
									new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(String.valueOf(getUser().getCode()).replace("'", "''")).append("')) ").toString() 
								: StringUtils.commaStrToSqlInValue(project.replace("'", "''"));
		// Layout of the statement. "main" is a fixed list of labelled items keyed by saleInfo. It
		// is left-joined to detailInfo, so every label appears even when nothing was counted for
		// it. detailInfo is a union of three blocks: per property type (items 1 to 11), totals for
		// the two property classes (items 1 to 11), and the collection block (items 12 to 31).
		// Each label therefore repeats once for every property type or class that produced a row
		// for its item.
		String sql = new StringBuilder("Select main.saleInfo,main.typeText,main.saleTypeText,main.isDelay,detailInfo.termName,detailInfo.orderNum,detailInfo.saleType,detailInfo.subNum,isnull(detailInfo.subAmount,0) as subAmount,propertyType, ")
				.append(" (select FOID from TMMENU Where FCODE = 'RunchengSaleAndCollectionDetailReport') as menuOid ")
				.append("From ( ")
				//基础数据
				.append("	Select 1 as saleInfo,'已签定单' as typeText,'认购/小订+签约' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 2 as saleInfo,'已签定单' as typeText,'预约' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 3 as saleInfo,'已签合同' as typeText,'/' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 4 as saleInfo,'未签合同(已认购/小订未签约)' as typeText,'/' as saleTypeText,'逾期' as isDelay ")
				.append("	Union All ")
				.append("	Select 5 as saleInfo,'未签合同(已认购/小订未签约)' as typeText,'/' as saleTypeText,'未逾期' as isDelay ")
				.append("	Union All ")
				.append("	Select 6 as saleInfo,'未签合同(预约选房未签约)' as typeText,'/' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 7 as saleInfo,'已签合同总回款' as typeText,'/' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 8 as saleInfo,'已做认购未签约回款' as typeText,'/' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 9 as saleInfo,'已签合同未回款总额' as typeText,'/' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 10 as saleInfo,'已做认购/小订未签约未回款' as typeText,'认购/小订' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 11 as saleInfo,'已做认购/小订未签约未回款' as typeText,'预约' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 12 as saleInfo,'未签合同未回款总额总计' as typeText,'认购/小订' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 13 as saleInfo,'未签合同未回款总额总计' as typeText,'预约' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 14 as saleInfo,'已签合同未回款总额合计' as typeText,'/' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 15 as saleInfo,'已签合同未回款的分布情况' as typeText,'一次性付款欠款' as saleTypeText,'逾期' as isDelay ")
				.append("	Union All ")
				.append("	Select 16 as saleInfo,'已签合同未回款的分布情况' as typeText,'一次性付款欠款' as saleTypeText,'未逾期' as isDelay ")
				.append("	Union All ")
				.append("	Select 17 as saleInfo,'已签合同未回款的分布情况' as typeText,'分期付款欠款' as saleTypeText,'逾期' as isDelay ")
				.append("	Union All ")
				.append("	Select 18 as saleInfo,'已签合同未回款的分布情况' as typeText,'分期付款欠款' as saleTypeText,'未逾期' as isDelay ")
				.append("	Union All ")
				.append("	Select 19 as saleInfo,'已签合同未回款的分布情况' as typeText,'欠首付款' as saleTypeText,'逾期' as isDelay ")
				.append("	Union All ")
				.append("	Select 20 as saleInfo,'已签合同未回款的分布情况' as typeText,'欠首付款' as saleTypeText,'未逾期' as isDelay ")
				.append("	Union All ")
				.append("	Select 21 as saleInfo,'已签合同未回款的分布情况' as typeText,'小计' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 22 as saleInfo,'已签合同未回款的分布情况' as typeText,'正在受理商业按揭资料' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 23 as saleInfo,'已签合同未回款的分布情况' as typeText,'正在受理公积金资料' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 24 as saleInfo,'已签合同未回款的分布情况' as typeText,'小计' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 25 as saleInfo,'已签合同未回款的分布情况' as typeText,'未办理按揭/公积金' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 26 as saleInfo,'补差款情况' as typeText,'应收补差款' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 27 as saleInfo,'补差款情况' as typeText,'实收补差款' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 28 as saleInfo,'补差款情况' as typeText,'未收补差款' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 29 as saleInfo,'预约排号' as typeText,'应收预约款' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 30 as saleInfo,'预约排号' as typeText,'实收预约款' as saleTypeText,'/' as isDelay ")
				.append("	Union All ")
				.append("	Select 31 as saleInfo,'预约排号' as typeText,'未收预约款' as saleTypeText,'/' as isDelay ")
				.append(") main ")
				//数据主要部分
				.append("Left Join ( ")
				//按房源业态统计
				.append("	Select yt.fName as termName,fwyt.orderNum,main1.saleInfo as saleType,saleInfo.subNum,saleInfo.subAmount,fwyt.fPropertyType as propertyType ")
				.append(" 	From ( ")
				.append("		Select ROW_NUMBER () Over (Order by fPropertyType) as orderNum,* ")
				.append("		From ( ")
				.append("			Select distinct fPropertyType ")
				.append("			From TROOM Where FROOMSTATUS > 1 and FPROJECT in ").append(projectCond).append(" ")
				.append("		) fw ")
				.append("	) fwyt ")
				//基础业务项
				.append(" 	Inner Join	( ")
				.append(" 		Select 1 as saleInfo ")
				.append(" 		Union All ")
				.append(" 		Select 2 as saleInfo ")
				.append(" 		Union All ")
				.append(" 		Select 3 as saleInfo ")
				.append(" 		Union All ")
				.append(" 		Select 4 as saleInfo ")
				.append(" 		Union All ")
				.append(" 		Select 5 as saleInfo ")
				.append(" 		Union All ")
				.append(" 		Select 6 as saleInfo ")
				.append(" 		Union All ")
				.append(" 		Select 7 as saleInfo ")
				.append(" 		Union All ")
				.append(" 		Select 8 as saleInfo ")
				.append(" 		Union All ")
				.append(" 		Select 9 as saleInfo ")
				.append(" 		Union All ")
				.append(" 		Select 10 as saleInfo ")
				.append(" 		Union All ")
				.append(" 		Select 11 as saleInfo ")
				.append("	) main1 On 1=1 ")
				
				.append("	Inner Join TPROPERTYTYPE yt On fwyt.fPropertyType = yt.fOid ")				
				.append("	Left Join ( ")
				//已签定单
				.append("		select 1 as saleType,fw.fPropertyType,Sum(1) as subNum,Sum(Case When fw.FROOMSTATUS in (6,7,8) then xsd.FsaleRoomAmount else fw.FAMOUNT End) as subAmount ")
				.append("		From TROOM fw ")
				.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) ")
				.append("		Where fw.FROOMSTATUS in (5,6,7,8) and fw.FPROJECT in ").append(projectCond).append(" ")
				.append("		Group by fw.fPropertyType ")
				//预约排号 直接从房源取
				.append("		Union All ")
				.append("		select 2 as saleType,fw.fPropertyType,Sum(1) as subNum,Sum(fw.FAMOUNT) as subAmount ")
				.append("		From TROOM fw ")
				.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("		Inner Join TRowNumberRoomRel phfw On phfw.fRoomId = fw.fOid ")
				.append("		Inner Join tRowNumber ph On phfw.fRowNumberOid = ph.fOid ")
				.append("		Where ph.fStatus in (2,3) and fw.FPROJECT in ").append(projectCond).append(" ")
				.append("		Group by fw.fPropertyType ")
				//实体合同 从实体合同取
				.append("		Union All ")
				.append("		select 3 as saleType,fw.fPropertyType,Sum(1) as subNum,Sum(xsd.FsaleRoomAmount) as subAmount ")
				.append("		From TROOM fw ")
				.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 ")
				.append("		Where fw.FROOMSTATUS in (7,8) and fw.FPROJECT in ").append(projectCond).append(" ")
				.append("		Group by fw.fPropertyType ")
				//未做实体合同(已认购/小订未签约)
				.append("		Union All ")
				.append("		select (Case When xsd.fshouldHandleDate < GETDATE() then 4 else 5 End) as saleType,fw.fPropertyType,Sum(1) as subNum,Sum(xsd.FsaleRoomAmount) as subAmount ")
				.append("		From TROOM fw  ")
				.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) ")
				.append("		Where fw.FROOMSTATUS in (5,6) and fw.FPROJECT in ").append(projectCond).append(" ")
				.append("		Group by (Case When xsd.fshouldHandleDate < GETDATE() then 4 else 5 End),fw.fPropertyType ")
				//未做实体合同(预约选房未签约)
				.append("		Union All ")
				.append("		select 6 as saleType,fw.fPropertyType,Sum(1) as subNum,Sum(fw.FAMOUNT) as subAmount ")
				.append("		From TROOM fw  ")
				.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("		Inner Join TRowNumberRoomRel phfw On phfw.fRoomId = fw.fOid ")
				.append("		Inner Join tRowNumber ph On phfw.fRowNumberOid = ph.fOid ")
				.append("		Where ph.fStatus in (2,3) and fw.FPROJECT in ").append(projectCond).append(" ")
				.append("		Group by fw.fPropertyType ")
				//已签合同总回款
				.append("		Union All ")
				.append("		select 7 as saleType,fw.fPropertyType,Sum(1) as subNum,Sum(isnull(sk.skAmount,0)) as subAmount ")
				.append("		From TROOM fw  ")
				.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 ")
				.append("		Left Join ( ")
				.append("			Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount ")
				.append("			From TSALEFINANCECOLLECTMAKE skd ")
				.append("			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("			Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) ")
				.append("			Group by skd.FROOM,skd.FSALEOPPORUNITY ")
				.append("		) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY ")
				.append("		Where fw.FROOMSTATUS in (7,8) and fw.FPROJECT in ").append(projectCond).append(" ")
				.append("		Group by fw.fPropertyType ")
				//已做认购未签约回款
				.append("		Union All ")
				.append("		select 8 as saleType,fw.fPropertyType,Sum(1) as subNum,Sum(isnull(sk.skAmount,0)) as subAmount ")
				.append("		From TROOM fw  ")
				.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 2 ")
				.append("		Left Join ( ")
				.append("			Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount ")
				.append("			From TSALEFINANCECOLLECTMAKE skd ")
				.append("			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("			Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) ")
				.append("			Group by skd.FROOM,skd.FSALEOPPORUNITY ")
				.append("		) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY ")
				.append("		Where fw.FROOMSTATUS in (6) and fw.FPROJECT in ").append(projectCond).append(" ")
				.append("		Group by fw.fPropertyType ")
				//已签合同未回款总额
				.append("		Union All ")
				.append("		select 9 as saleType,fw.fPropertyType,Sum(1) as subNum,Sum(xsd.FsaleRoomAmount + xsd.fareaDiffAmount - isnull(sk.skAmount,0)) as subAmount ")
				.append("		From TROOM fw  ")
				.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 ")
				.append("		Left Join ( ")
				.append("			Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount ")
				.append("			From TSALEFINANCECOLLECTMAKE skd ")
				.append("			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("			Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) ")
				.append("			Group by skd.FROOM,skd.FSALEOPPORUNITY ")
				.append("		) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY ")
				.append("		Where fw.FROOMSTATUS in (7,8) and fw.FPROJECT in ").append(projectCond).append(" ")
				.append("		Group by fw.fPropertyType ")
				.append("		Union All ")
				.append("		select 10 as saleType,fw.fPropertyType,Sum(1) as subNum,Sum(xsd.FsaleRoomAmount + xsd.fareaDiffAmount - isnull(sk.skAmount,0)) as subAmount ")
				.append("		From TROOM fw ")
				.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 2 ")
				.append("		Left Join ( ")
				.append("			Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount ")
				.append("			From TSALEFINANCECOLLECTMAKE skd ")
				.append("			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("			Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) ")
				.append("			Group by skd.FROOM,skd.FSALEOPPORUNITY ")
				.append("		) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY ")
				.append("		Where fw.FROOMSTATUS in (6) and fw.FPROJECT in ").append(projectCond).append(" ")
				.append("		Group by fw.fPropertyType ")
				.append("		Union All ")
				.append("		select 11 as saleType,fw.fPropertyType,Sum(1) as subNum,Sum(fw.FAMOUNT) as subAmount ")
				.append("		From TROOM fw ")
				.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("		Inner Join TRowNumberRoomRel phfw On phfw.fRoomId = fw.fOid ")
				.append("		Inner Join tRowNumber ph On phfw.fRowNumberOid = ph.fOid ")
				.append("		Where ph.fStatus in (2,3) and fw.FPROJECT in ").append(projectCond).append(" ")
				.append("		Group by fw.fPropertyType ")
				.append("	) saleInfo On fwyt.fPropertyType = saleInfo.fPropertyType and main1.saleInfo = saleInfo.saleType ").toString();
				
				//按产权类/使用权类汇总
				sql += " Union All "
				//基础数据产权类
					+" Select tempName as termName,orderNum,main1.saleInfo as saleType,saleInfo.subNum,saleInfo.subAmount,'' as propertyType "
					+" From ( "
					+" 	Select 1 as saleInfo,'产权类' as tempName,100 as orderNum "
					+" 	Union All "
					+" 	Select 2 as saleInfo,'产权类' as tempName,100 as orderNum "
					+" 	Union All "
					+" 	Select 3 as saleInfo,'产权类' as tempName,100 as orderNum "
					+" 	Union All "
					+" 	Select 4 as saleInfo,'产权类' as tempName,100 as orderNum "
					+" 	Union All "
					+" 	Select 5 as saleInfo,'产权类' as tempName,100 as orderNum "
					+" 	Union All "
					+" 	Select 6 as saleInfo,'产权类' as tempName,100 as orderNum "
					+" 	Union All "
					+" 	Select 7 as saleInfo,'产权类' as tempName,100 as orderNum "
					+" 	Union All "
					+" 	Select 8 as saleInfo,'产权类' as tempName,100 as orderNum "
					+" 	Union All "
					+" 	Select 9 as saleInfo,'产权类' as tempName,100 as orderNum "
					+" 	Union All "
					+" 	Select 10 as saleInfo,'产权类' as tempName,100 as orderNum "
					+" 	Union All "
					+" 	Select 11 as saleInfo,'产权类' as tempName,100 as orderNum "
					+" 	Union All "
					+" 	Select 1 as saleInfo,'使用权类' as tempName,101 as orderNum "
					+" 	Union All "
					+" 	Select 2 as saleInfo,'使用权类' as tempName,101 as orderNum "
					+" 	Union All "
					+" 	Select 3 as saleInfo,'使用权类' as tempName,101 as orderNum "
					+" 	Union All "
					+" 	Select 4 as saleInfo,'使用权类' as tempName,101 as orderNum "
					+" 	Union All "
					+" 	Select 5 as saleInfo,'使用权类' as tempName,101 as orderNum "
					+" 	Union All "
					+" 	Select 6 as saleInfo,'使用权类' as tempName,101 as orderNum "
					+" 	Union All "
					+" 	Select 7 as saleInfo,'使用权类' as tempName,101 as orderNum "
					+" 	Union All "
					+" 	Select 8 as saleInfo,'使用权类' as tempName,101 as orderNum "
					+" 	Union All "
					+" 	Select 9 as saleInfo,'使用权类' as tempName,101 as orderNum "
					+" 	Union All "
					+" 	Select 10 as saleInfo,'使用权类' as tempName,101 as orderNum "
					+" 	Union All "
					+" 	Select 11 as saleInfo,'使用权类' as tempName,101 as orderNum "
					+" ) main1 "
					+" Left Join ( "
					+" 	select 1 as saleType,(Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) as propertyName,Sum(1) as subNum,Sum(Case When fw.FROOMSTATUS in (6,7,8) then xsd.FsaleRoomAmount else fw.FAMOUNT End) as subAmount "
					+" 	From TROOM fw "
					+" 	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
					+" 	Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) "
					+" 	Where fw.FROOMSTATUS in (5,6,7,8) and fw.FPROJECT in "+projectCond
					+" 	Group by (Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) "
					//预约排号 直接从房源取
					+" 	Union All "
					+" 	select 2 as saleType,(Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) as propertyName,Sum(1) as subNum,Sum(fw.FAMOUNT) as subAmount "
					+" 	From TROOM fw "
					+" 	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
					+" 	Inner Join TRowNumberRoomRel phfw On phfw.fRoomId = fw.fOid "
					+" 	Inner Join tRowNumber ph On phfw.fRowNumberOid = ph.fOid "
					+" 	Where ph.fStatus in (2,3) and fw.FPROJECT in "+projectCond
					+" 	Group by (Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) "
					//实体合同 从实体合同取
					+" 	Union All "
					+" 	select 3 as saleType,(Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) as propertyName,Sum(1) as subNum,Sum(xsd.FsaleRoomAmount) as subAmount "
					+" 	From TROOM fw "
					+" 	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
					+" 	Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 "
					+" 	Where fw.FROOMSTATUS in (7,8) and fw.FPROJECT in "+projectCond
					+" 	Group by (Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) "
					//未做实体合同(已认购/小订未签约)
					+" 	Union All "
					+" 	select (Case When xsd.fshouldHandleDate < GETDATE() then 4 else 5 End) as saleType,(Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) as propertyName,Sum(1) as subNum,Sum(xsd.FsaleRoomAmount) as subAmount "
					+" 	From TROOM fw  "
					+" 	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
					+" 	Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) "
					+" 	Where fw.FROOMSTATUS in (5,6) and fw.FPROJECT in "+projectCond
					+" 	Group by (Case When xsd.fshouldHandleDate < GETDATE() then 4 else 5 End),(Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) "
					//未做实体合同(预约选房未签约)
					+" 	Union All "
					+" 	select 6 as saleType,(Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) as propertyName,Sum(1) as subNum,Sum(fw.FAMOUNT) as subAmount "
					+" 	From TROOM fw  "
					+" 	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
					+" 	Inner Join TRowNumberRoomRel phfw On phfw.fRoomId = fw.fOid "
					+" 	Inner Join tRowNumber ph On phfw.fRowNumberOid = ph.fOid "
					+" 	Where ph.fStatus in (2,3) and fw.FPROJECT in "+projectCond
					+" 	Group by (Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) "
					//已签合同总回款
					+" 	Union All "
					+" 	select 7 as saleType,(Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) as propertyName,Sum(1) as subNum,Sum(isnull(sk.skAmount,0)) as subAmount "
					+" 	From TROOM fw  "
					+" 	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
					+" 	Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 "
					+" 	Left Join ( "
					+" 		Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount "
					+" 		From TSALEFINANCECOLLECTMAKE skd "
					+" 		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
					+" 		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "
					+" 		Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) "
					+" 		Group by skd.FROOM,skd.FSALEOPPORUNITY "
					+" 	) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY "
					+" 	Where fw.FROOMSTATUS in (7,8) and fw.FPROJECT in "+projectCond
					+" 	Group by (Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) "
					//已做认购未签约回款
					+" 	Union All "
					+" 	select 8 as saleType,(Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) as propertyName,Sum(1) as subNum,Sum(isnull(sk.skAmount,0)) as subAmount "
					+" 	From TROOM fw  "
					+" 	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
					+" 	Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 2 "
					+" 	Left Join ( "
					+" 		Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount "
					+" 		From TSALEFINANCECOLLECTMAKE skd "
					+" 		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
					+" 		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "
					+" 		Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) "
					+" 		Group by skd.FROOM,skd.FSALEOPPORUNITY "
					+" 	) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY "
					+" 	Where fw.FROOMSTATUS in (6) and fw.FPROJECT in "+projectCond
					+" 	Group by (Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) "
					//已签合同未回款总额
					+" 	Union All "
					+" 	select 9 as saleType,(Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) as propertyName,Sum(1) as subNum,Sum(xsd.FsaleRoomAmount + xsd.fareaDiffAmount - isnull(sk.skAmount,0)) as subAmount "
					+" 	From TROOM fw  "
					+" 	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
					+" 	Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 "
					+" 	Left Join ( "
					+" 		Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount "
					+" 		From TSALEFINANCECOLLECTMAKE skd "
					+" 		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
					+" 		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "
					+" 		Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) "
					+" 		Group by skd.FROOM,skd.FSALEOPPORUNITY "
					+" 	) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY "
					+" 	Where fw.FROOMSTATUS in (7,8) and fw.FPROJECT in "+projectCond
					+" 	Group by (Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) "
					+" 	Union All "
					+" 	select 10 as saleType,(Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) as propertyName,Sum(1) as subNum,Sum(xsd.FsaleRoomAmount + xsd.fareaDiffAmount - isnull(sk.skAmount,0)) as subAmount "
					+" 	From TROOM fw "
					+" 	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
					+" 	Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 2 "
					+" 	Left Join ( "
					+" 		Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount "
					+" 		From TSALEFINANCECOLLECTMAKE skd "
					+" 		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
					+" 		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "
					+" 		Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) "
					+" 		Group by skd.FROOM,skd.FSALEOPPORUNITY "
					+" 	) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY "
					+" 	Where fw.FROOMSTATUS in (6) and fw.FPROJECT in "+projectCond
					+" 	Group by (Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) "
					+" 	Union All "
					+" 	select 11 as saleType,(Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) as propertyName,Sum(1) as subNum,Sum(fw.FAMOUNT) as subAmount "
					+" 	From TROOM fw "
					+" 	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
					+" 	Inner Join TRowNumberRoomRel phfw On phfw.fRoomId = fw.fOid "
					+" 	Inner Join tRowNumber ph On phfw.fRowNumberOid = ph.fOid "
					+" 	Where ph.fStatus in (2,3) and fw.FPROJECT in "+projectCond
					+" 	Group by (Case When yt.fName like '%使用权%' then '使用权类' else '产权类' End) "
					+" ) saleInfo On main1.saleInfo = saleInfo.saleType and main1.tempName = saleInfo.propertyName ";
				
				// The collection block always uses orderNum 200, so it sorts after both property
				// classes. These branches have no Group by, so each returns exactly one row, with
				// null sum and count when nothing matches.
				sql += "	Union All " +
						//收款情况
						"	Select '回款' as termName,200 as orderNum,main2.saleInfo as saleType,hkInfo.subNum,hkInfo.subAmount,'' as propertyType " +
						"	From ( " +
						//基础数据
						"		Select 12 as saleInfo " +
						"		Union All " +
						"		Select 13 as saleInfo " +
						"		Union All " +
						"		Select 14 as saleInfo " +
						"		Union All " +
						"		Select 15 as saleInfo " +
						"		Union All " +
						"		Select 16 as saleInfo " +
						"		Union All " +
						"		Select 17 as saleInfo " +
						"		Union All " +
						"		Select 18 as saleInfo " +
						"		Union All " +
						"		Select 19 as saleInfo " +
						"		Union All " +
						"		Select 20 as saleInfo " +
						"		Union All " +
						"		Select 21 as saleInfo " +
						"		Union All " +
						"		Select 22 as saleInfo " +
						"		Union All " +
						"		Select 23 as saleInfo " +
						"		Union All " +
						"		Select 24 as saleInfo " +
						"		Union All " +
						"		Select 25 as saleInfo " +
						"		Union All " +
						"		Select 26 as saleInfo " +
						"		Union All " +
						"		Select 27 as saleInfo " +
						"		Union All " +
						"		Select 28 as saleInfo " +
						"		Union All " +
						"		Select 29 as saleInfo " +
						"		Union All " +
						"		Select 30 as saleInfo " +
						"		Union All " +
						"		Select 31 as saleInfo " +
						"	) main2 " +
						//数据主要部分
						"	Left Join ( " +
						//未签合同未回款总额
						"		select 12 as saleType,Sum(1) as subNum,Sum(xsd.FsaleRoomAmount - isnull(sk.skAmount,0)) as subAmount " +
						"		From TROOM fw " +
						"		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3)  " +
						"		Left Join ( " +
						"			Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount " +
						"			From TSALEFINANCECOLLECTMAKE skd " +
						"			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
						"			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " +
						"			Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) " +
						"			Group by skd.FROOM,skd.FSALEOPPORUNITY " +
						"		) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY " +
						"		Where fw.FROOMSTATUS in (5,6) and fw.FPROJECT in "+projectCond+" and xsd.FsaleRoomAmount - isnull(sk.skAmount,0) > 0 " +
						//预约排号项
						"		Union All " +
						"		select 13 as saleType,Sum(1) as subNum,Sum(fw.FAMOUNT) as subAmount " +
						"		From TROOM fw " +
						"		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid " +
						"		Inner Join TRowNumberRoomRel phfw On phfw.fRoomId = fw.fOid " +
						"		Inner Join tRowNumber ph On phfw.fRowNumberOid = ph.fOid " +
						"		Where ph.fStatus in (2,3) and fw.FPROJECT in "+projectCond +
						//已签合同未回款总额合计
						"		Union All " +
						"		select 14 as saleType,Sum(1) as subNum,Sum(xsd.FsaleRoomAmount - isnull(sk.skAmount,0)) as subAmount " +
						"		From TROOM fw " +
						"		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 " +
						"		Left Join ( " +
						"			Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount " +
						"			From TSALEFINANCECOLLECTMAKE skd " +
						"			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
						"			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " +
						"			Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) " +
						"			Group by skd.FROOM,skd.FSALEOPPORUNITY " +
						"		) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY " +
						"		Where fw.FROOMSTATUS in (7,8) and fw.FPROJECT in "+projectCond+" and xsd.FsaleRoomAmount - isnull(sk.skAmount,0) > 0 " +
						//已签合同未回款的分布情况
						"		Union All " +
						"		select (Case When fkfs.FTYPE = 1 and isnull(jh.isDelay,0) > 0 then 15 When fkfs.FTYPE = 1 and isnull(jh.isDelay,0) = 0 then 16 " +
						"			When fkfs.FTYPE = 5 and isnull(jh.isDelay,0) > 0 then 17 When fkfs.FTYPE = 5 and isnull(jh.isDelay,0) = 0 then 18 " +
						"			When fkfs.FTYPE in (2,3,4) and isnull(jh.isDelay,0) > 0 then 19 When fkfs.FTYPE in (2,3,4) and isnull(jh.isDelay,0) = 0 then 20 End) as saleType,Sum(1) as subNum,Sum(isnull(jh.notPayedAmount,0)) as subAmount " +
						"		From TROOM fw " +
						"		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 " +
						"		Inner Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid " +
						"		Left Join ( " +
						"			Select jh.froom,jh.fsaleOpporunity,Sum(Case When planAmount > isnull(sk.skAmount,0) and planDate < GETDATE() then 1 else 0 End) as isDelay,Sum(planAmount - isnull(sk.skAmount,0)) as notPayedAmount " +
						"			From ( " +
						"				Select froom,fsaleOpporunity,jh.fmoneyName,max(jh.FPLANDATE) as planDate,Sum(FAMOUNT) as planAmount " +
						"				From TSalePayPlan jh " +
						"				Inner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid " +
						"				Where kx.finExpenseProperty in (1,4,81) " +
						"				Group by froom,fsaleOpporunity,jh.fmoneyName " +
						"			) jh " +
						"			Left Join ( " +
						"				Select skd.FROOM,skd.FSALEOPPORUNITY,skmx.FMONEYNAME,Sum(skmx.FAMOUNT) as skAmount " +
						"				From TSALEFINANCECOLLECTMAKE skd " +
						"				Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
						"				Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " +
						"				Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,4,81) " +
						"				Group by skd.FROOM,skd.FSALEOPPORUNITY,skmx.FMONEYNAME " +
						"			) sk On jh.froom = sk.FROOM and jh.fsaleOpporunity = sk.FSALEOPPORUNITY and jh.fmoneyName = sk.FMONEYNAME " +
						"			Group by jh.froom,jh.fsaleOpporunity " +
						"		) jh on xsd.FROOM = jh.froom and xsd.FSALEOPPORUNITY = jh.fsaleOpporunity " +
						"		Where fw.FROOMSTATUS in (7,8) and isnull(jh.notPayedAmount,0) > 0 and fw.FPROJECT in "+projectCond +
						"		Group by (Case When fkfs.FTYPE = 1 and isnull(jh.isDelay,0) > 0 then 15 When fkfs.FTYPE = 1 and isnull(jh.isDelay,0) = 0 then 16 " +
						"			When fkfs.FTYPE = 5 and isnull(jh.isDelay,0) > 0 then 17 When fkfs.FTYPE = 5 and isnull(jh.isDelay,0) = 0 then 18 " +
						"			When fkfs.FTYPE in (2,3,4) and isnull(jh.isDelay,0) > 0 then 19 When fkfs.FTYPE in (2,3,4) and isnull(jh.isDelay,0) = 0 then 20 End) " +
						//小计项
						"		Union All " +
						"		select 21 as saleType,Sum(1) as subNum,Sum(isnull(sk.notPayedAmount,0)) as subAmount " +
						"		From TROOM fw " +
						"		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 " +
						"		Left Join ( " +
						"			Select jh.froom,jh.fsaleOpporunity,Sum(Case When planAmount > isnull(sk.skAmount,0) and planDate < GETDATE() then 1 else 0 End) as isDelay,Sum(planAmount - isnull(sk.skAmount,0)) as notPayedAmount " +
						"			From ( " +
						"				Select froom,fsaleOpporunity,jh.fmoneyName,max(jh.FPLANDATE) as planDate,Sum(FAMOUNT) as planAmount " +
						"				From TSalePayPlan jh " +
						"				Inner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid " +
						"				Where kx.finExpenseProperty in (1,4,81) " +
						"				Group by froom,fsaleOpporunity,jh.fmoneyName " +
						"			) jh " +
						"			Left Join ( " +
						"				Select skd.FROOM,skd.FSALEOPPORUNITY,skmx.FMONEYNAME,Sum(skmx.FAMOUNT) as skAmount " +
						"				From TSALEFINANCECOLLECTMAKE skd " +
						"				Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
						"				Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " +
						"				Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,4,81) " +
						"				Group by skd.FROOM,skd.FSALEOPPORUNITY,skmx.FMONEYNAME " +
						"			) sk On jh.froom = sk.FROOM and jh.fsaleOpporunity = sk.FSALEOPPORUNITY and jh.fmoneyName = sk.FMONEYNAME " +
						"			Group by jh.froom,jh.fsaleOpporunity " +
						"		) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY " +
						"		Where fw.FROOMSTATUS in (7,8) and isnull(sk.notPayedAmount,0) > 0 and fw.FPROJECT in "+projectCond +
						//按揭/公积金受理情况
						"		Union All " +
						"		select 22 as saleType,Sum(1) as subNum,Sum(isnull(jh.jhAmount,0) - isnull(sk.skAmount,0)) as subAmount " +
						"		From TROOM fw " +
						"		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 " +
						"		Left Join ( " +
						"			Select jh.FROOM,jh.FSALEOPPORUNITY,Sum(Case When kx.finExpenseProperty in (1,4,81) then jh.FAMOUNT else 0 End) as roomShouldAmount,Sum(Case When kx.finExpenseProperty = 2 then jh.FAMOUNT else 0 End) as jhAmount " +
						"			From TSalePayPlan jh  " +
						"			Inner Join TMONEYNAME kx On jh.FMONEYNAME = kx.fOid  " +
						"			Where kx.finExpenseProperty in (1,2,4,81) " +
						"			Group by jh.FROOM,jh.FSALEOPPORUNITY  " +
						"		) jh On xsd.FROOM = jh.FROOM and xsd.FSALEOPPORUNITY = jh.FSALEOPPORUNITY  " +
						"		Left Join ( " +
						"			Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(Case When kx.finExpenseProperty in (1,4,81) then skmx.FAMOUNT else 0 End) as roomSkAmount,Sum(Case When kx.finExpenseProperty = 2 then skmx.FAMOUNT else 0 End) as skAmount " +
						"			From TSALEFINANCECOLLECTMAKE skd " +
						"			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
						"			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " +
						"			Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,4,81)  " +
						"			Group by skd.FROOM,skd.FSALEOPPORUNITY " +
						"		) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY  " +
						"		Left Join ( " +
						"			Select ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER Order by kf.fVoucherDate desc) as rowNum,Convert(varchar,kf.fVoucherDate,23) as syajDate,jd.fName as syajName,kf.FSALEVOUCHER,jd.FCHILDTYPE as syChildType " +
						"			From TCustomerServiceForm kf  " +
						"			Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid  " +
						"			Where kf.fStatus in (2,3) and kf.FSERVICESTATUS = 3 and kf.FLOANTYPE = 1  " +
						"		) syaj On xsd.fOid = syaj.FSALEVOUCHER and syaj.rowNum = 1  " +
						"		Where fw.FROOMSTATUS in (7,8) and isnull(jh.roomShouldAmount,0) <= isnull(sk.roomSkAmount,0) and isnull(syaj.syChildType,1) = 2 " +
						"			and fw.FPROJECT in "+projectCond+" " +
						"		Union All " +
						"		select 23 as saleType,Sum(1) as subNum,Sum(isnull(jh.jhAmount,0) - isnull(sk.skAmount,0)) as subAmount " +
						"		From TROOM fw " +
						"		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 " +
						"		Left Join ( " +
						"			Select jh.FROOM,jh.FSALEOPPORUNITY,Sum(Case When kx.finExpenseProperty in (1,4,81) then jh.FAMOUNT else 0 End) as roomShouldAmount,Sum(Case When kx.finExpenseProperty = 3 then jh.FAMOUNT else 0 End) as jhAmount " +
						"			From TSalePayPlan jh  " +
						"			Inner Join TMONEYNAME kx On jh.FMONEYNAME = kx.fOid  " +
						"			Where kx.finExpenseProperty in (1,3,4,81) " +
						"			Group by jh.FROOM,jh.FSALEOPPORUNITY  " +
						"		) jh On xsd.FROOM = jh.FROOM and xsd.FSALEOPPORUNITY = jh.FSALEOPPORUNITY  " +
						"		Left Join ( " +
						"			Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(Case When kx.finExpenseProperty in (1,4,81) then skmx.FAMOUNT else 0 End) as roomSkAmount,Sum(Case When kx.finExpenseProperty = 3 then skmx.FAMOUNT else 0 End) as skAmount " +
						"			From TSALEFINANCECOLLECTMAKE skd " +
						"			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
						"			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " +
						"			Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,3,4,81)  " +
						"			Group by skd.FROOM,skd.FSALEOPPORUNITY " +
						"		) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY  " +
						"		Left Join ( " +
						"			Select ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER Order by kf.fVoucherDate desc) as rowNum,Convert(varchar,kf.fVoucherDate,23) as gjjajDate,jd.fName as gjjajName,kf.FSALEVOUCHER,jd.FCHILDTYPE as gjjChildType " +
						"			From TCustomerServiceForm kf  " +
						"			Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid  " +
						"			Where kf.fStatus in (2,3) and kf.FSERVICESTATUS = 3 and kf.FLOANTYPE = 2  " +
						"		) gjjaj On xsd.fOid = gjjaj.FSALEVOUCHER and gjjaj.rowNum = 1  " +
						"		Where fw.FROOMSTATUS in (7,8) and isnull(jh.roomShouldAmount,0) <= isnull(sk.roomSkAmount,0) and isnull(gjjaj.gjjChildType,1) = 2 " +
						"			and fw.FPROJECT in "+projectCond+" " +
						"		Union All " +
						"		select 24 as saleType,Sum(1) as subNum,Sum(Case When isnull(syaj.syChildType,1) = 2 then isnull(jh.syjhAmount,0) - isnull(sk.syskAmount,0) " +
						"			When isnull(gjjaj.gjjChildType,1) = 2 then isnull(jh.gjjjhAmount,0) - isnull(sk.gjjskAmount,0) else 0 End) as subAmount " +
						"		From TROOM fw " +
						"		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3  " +
						"		Left Join (  " +
						"			Select jh.FROOM,jh.FSALEOPPORUNITY,Sum(Case When kx.finExpenseProperty in (1,4,81) then jh.FAMOUNT else 0 End) as roomShouldAmount, " +
						"				Sum(Case When kx.finExpenseProperty = 2 then jh.FAMOUNT else 0 End) as syjhAmount,Sum(Case When kx.finExpenseProperty = 3 then jh.FAMOUNT else 0 End) as gjjjhAmount " +
						"			From TSalePayPlan jh  " +
						"			Inner Join TMONEYNAME kx On jh.FMONEYNAME = kx.fOid  " +
						"			Where kx.finExpenseProperty in (1,2,3,4,81) " +
						"			Group by jh.FROOM,jh.FSALEOPPORUNITY " +
						"		) jh On xsd.FROOM = jh.FROOM and xsd.FSALEOPPORUNITY = jh.FSALEOPPORUNITY " +
						"		Left Join ( " +
						"			Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(Case When kx.finExpenseProperty in (1,4,81) then skmx.FAMOUNT else 0 End) as roomSkAmount, " +
						"				Sum(Case When kx.finExpenseProperty = 2 then skmx.FAMOUNT else 0 End) as syskAmount,Sum(Case When kx.finExpenseProperty = 3 then skmx.FAMOUNT else 0 End) as gjjskAmount " +
						"			From TSALEFINANCECOLLECTMAKE skd " +
						"			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
						"			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid  " +
						"			Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) " +
						"			Group by skd.FROOM,skd.FSALEOPPORUNITY " +
						"		) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY  " +
						"		Left Join ( " +
						"			Select ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER Order by kf.fVoucherDate desc) as rowNum,Convert(varchar,kf.fVoucherDate,23) as syajDate,jd.fName as syajName,kf.FSALEVOUCHER,jd.FCHILDTYPE as syChildType " +
						"			From TCustomerServiceForm kf " +
						"			Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid  " +
						"			Where kf.fStatus in (2,3) and kf.FSERVICESTATUS = 3 and kf.FLOANTYPE = 1 " +
						"		) syaj On xsd.fOid = syaj.FSALEVOUCHER and syaj.rowNum = 1  " +
						"		Left Join (  " +
						"			Select ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER Order by kf.fVoucherDate desc) as rowNum,Convert(varchar,kf.fVoucherDate,23) as gjjajDate,jd.fName as gjjajName,kf.FSALEVOUCHER,jd.FCHILDTYPE as gjjChildType " +
						"			From TCustomerServiceForm kf  " +
						"			Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid  " +
						"			Where kf.fStatus in (2,3) and kf.FSERVICESTATUS = 3 and kf.FLOANTYPE = 2  " +
						"		) gjjaj On xsd.fOid = gjjaj.FSALEVOUCHER and gjjaj.rowNum = 1  " +
						"		Where fw.FROOMSTATUS in (7,8) and isnull(jh.roomShouldAmount,0) <= isnull(sk.roomSkAmount,0) and (isnull(syaj.syChildType,1) = 2 or isnull(gjjaj.gjjChildType,1) = 2) " +
						"			and fw.FPROJECT in "+projectCond +
						"		Union All " +
						"		select 25 as saleType,Sum(1) as subNum,Sum(isnull(jh.jhAmount,0) - isnull(sk.skAmount,0)) as subAmount  " +
						"		From TROOM fw " +
						"		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3  " +
						"		Left Join ( " +
						"			Select jh.FROOM,jh.FSALEOPPORUNITY,Sum(Case When kx.finExpenseProperty in (1,4,81) then jh.FAMOUNT else 0 End) as roomShouldAmount, " +
						"				Sum(Case When kx.finExpenseProperty in (2,3) then jh.FAMOUNT else 0 End) as jhAmount " +
						"			From TSalePayPlan jh  " +
						"			Inner Join TMONEYNAME kx On jh.FMONEYNAME = kx.fOid " +
						"			Where kx.finExpenseProperty in (1,2,3,4,81)   " +
						"			Group by jh.FROOM,jh.FSALEOPPORUNITY  " +
						"		) jh On xsd.FROOM = jh.FROOM and xsd.FSALEOPPORUNITY = jh.FSALEOPPORUNITY  " +
						"		Left Join ( " +
						"			Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(Case When kx.finExpenseProperty in (1,4,81) then skmx.FAMOUNT else 0 End) as roomSkAmount, " +
						"				Sum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as skAmount " +
						"			From TSALEFINANCECOLLECTMAKE skd  " +
						"			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent  " +
						"			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid  " +
						"			Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) " +
						"			Group by skd.FROOM,skd.FSALEOPPORUNITY " +
						"		) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY " +
						"		Left Join (  " +
						"			Select ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER Order by kf.fVoucherDate desc) as rowNum,Convert(varchar,kf.fVoucherDate,23) as syajDate,jd.fName as syajName,kf.FSALEVOUCHER,jd.FCHILDTYPE as syChildType " +
						"			From TCustomerServiceForm kf  " +
						"			Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid " +
						"			Where kf.fStatus in (2,3) and kf.FSERVICESTATUS = 3 and kf.FLOANTYPE = 1  " +
						"		) syaj On xsd.fOid = syaj.FSALEVOUCHER and syaj.rowNum = 1  " +
						"		Left Join ( " +
						"			Select ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER Order by kf.fVoucherDate desc) as rowNum,Convert(varchar,kf.fVoucherDate,23) as gjjajDate,jd.fName as gjjajName,kf.FSALEVOUCHER,jd.FCHILDTYPE as gjjChildType " +
						"			From TCustomerServiceForm kf  " +
						"			Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid  " +
						"			Where kf.fStatus in (2,3) and kf.FSERVICESTATUS = 3 and kf.FLOANTYPE = 2 " +
						"		) gjjaj On xsd.fOid = gjjaj.FSALEVOUCHER and gjjaj.rowNum = 1 " +
						"		Where fw.FROOMSTATUS in (7,8) and isnull(jh.roomShouldAmount,0) <= isnull(sk.roomSkAmount,0) and (isnull(syaj.syChildType,1) = 1 and isnull(gjjaj.gjjChildType,1) = 1) " +
						"			and fw.FPROJECT in "+projectCond +
						"		Union All " +
						"		select 26 as saleType,Sum(1) as subNum,Sum(isnull(jh.jhAmount,0)) as subAmount " +
						"		From TROOM fw " +
						"		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 " +
						"		Left Join ( " +
						"			Select jh.FROOM,jh.FSALEOPPORUNITY,kx.finExpenseProperty,Sum(jh.FAMOUNT) as jhAmount " +
						"			From TSalePayPlan jh " +
						"			Inner Join TMONEYNAME kx On jh.FMONEYNAME = kx.fOid " +
						"			Where kx.finExpenseProperty in (5) " +
						"			Group by jh.FROOM,jh.FSALEOPPORUNITY,kx.finExpenseProperty " +
						"		) jh On xsd.FROOM = jh.FROOM and xsd.FSALEOPPORUNITY = jh.FSALEOPPORUNITY " +
						"		Where fw.FROOMSTATUS in (7,8) and fw.FPROJECT in "+projectCond+" and isnull(jh.jhAmount,0) <> 0 " +
						"		Union All " +
						"		select 27 as saleType,Sum(1) as subNum,Sum(isnull(sk.skAmount,0)) as subAmount " +
						"		From TROOM fw " +
						"		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 " +
						"		Left Join ( " +
						"			Select skd.FROOM,skd.FSALEOPPORUNITY,kx.finExpenseProperty,Sum(skmx.FAMOUNT) as skAmount " +
						"			From TSALEFINANCECOLLECTMAKE skd " +
						"			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
						"			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " +
						"			Where skd.fStatus in (2,3) and kx.finExpenseProperty in (5) " +
						"			Group by skd.FROOM,skd.FSALEOPPORUNITY,kx.finExpenseProperty " +
						"		) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY " +
						"		Where fw.FROOMSTATUS in (7,8) and fw.FPROJECT in "+projectCond+" and isnull(sk.skAmount,0) <> 0 " +
						"		Union All " +
						"		select 28 as saleType,Sum(1) as subNum,Sum(isnull(jh.jhAmount,0) - isnull(sk.skAmount,0)) as subAmount " +
						"		From TROOM fw " +
						"		Inner Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 " +
						"		Left Join ( " +
						"			Select jh.FROOM,jh.FSALEOPPORUNITY,kx.finExpenseProperty,Sum(jh.FAMOUNT) as jhAmount " +
						"			From TSalePayPlan jh " +
						"			Inner Join TMONEYNAME kx On jh.FMONEYNAME = kx.fOid " +
						"			Where kx.finExpenseProperty in (5) " +
						"			Group by jh.FROOM,jh.FSALEOPPORUNITY,kx.finExpenseProperty " +
						"		) jh On xsd.FROOM = jh.FROOM and xsd.FSALEOPPORUNITY = jh.FSALEOPPORUNITY " +
						"		Left Join ( " +
						"			Select skd.FROOM,skd.FSALEOPPORUNITY,kx.finExpenseProperty,Sum(skmx.FAMOUNT) as skAmount " +
						"			From TSALEFINANCECOLLECTMAKE skd " +
						"			Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
						"			Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " +
						"			Where skd.fStatus in (2,3) and kx.finExpenseProperty in (5) " +
						"			Group by skd.FROOM,skd.FSALEOPPORUNITY,kx.finExpenseProperty " +
						"		) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY and jh.finExpenseProperty = sk.finExpenseProperty " +
						"		Where fw.FROOMSTATUS in (7,8) and fw.FPROJECT in "+projectCond+" and isnull(jh.jhAmount,0) - isnull(sk.skAmount,0) <> 0 " +
						"		Union All " +
						"		select 29 as saleType,Sum(1) as subNum,Sum(ph.frowNumberFees) as subAmount " +
						"		From tRowNumber ph " +
						"		Where ph.fStatus in (2,3) and ph.FPROJECT in "+projectCond +
						"		Union All " +
						"		select 30 as saleType,Sum(1) as subNum,Sum(ph.fpaidAmount) as subAmount " +
						"		From tRowNumber ph " +
						"		Where ph.fStatus in (2,3) and ph.FPROJECT in "+projectCond +
						"		Union All " +
						"		select 31 as saleType,Sum(1) as subNum,Sum(ph.frowNumberFees - ph.fpaidAmount) as subAmount " +
						"		From tRowNumber ph " +
						"		Where ph.fStatus in (2,3) and ph.FPROJECT in "+projectCond +
						"	) hkInfo On main2.saleInfo = hkInfo.saleType " +
						") detailInfo On main.saleInfo = detailInfo.saleType "
				;
				

		// The DAO is obtained for the login number, so the paged query runs under the current
		// user's connection settings.
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		
		// The whole statement is run unpaged only to get the row count, so every page load
		// executes the report SQL twice.
		List ds = findBySQL(sql);
		// ds.size() is the full row count. Items 1 to 11 each match one row per property type in
		// fwyt that exists in TPROPERTYTYPE, plus the two class rows. Items 12 to 31 match one row
		// each, because the class and collection blocks start from fixed lists. With N types the
		// count is 11 × (N + 2) + 20: three types give 11 × 5 + 20 = 75 rows, which is one page of
		// 100, and eight types give 130 rows, which is two pages.
		rs.put("totalNumber", ds.size());
		
		// Sorting by orderNum and then saleInfo keeps the per-type rows first, then 产权类 (100),
		// 使用权类 (101), and the collection rows (200) last.
		List data = dao.findBySQLPage(sql, " orderNum,saleInfo ", page.getPageSize(), page.getCurrentPage());
		// The collected amount sk sums collection lines from documents in status 2 or 3 whose
		// money name has finExpenseProperty 1, 2, 3, 4, 5 or 81, matched on room and sale
		// opportunity. Item 9 is FsaleRoomAmount + fareaDiffAmount − collected: a sale of
		// 1,000,000 with an area difference of 5,000 and 300,000 collected adds 705,000. Item 10
		// applies the same formula to voucher type 2 on status 6 rooms. Items 12 and 14 use the
		// set 1, 2, 3, 4, 81, leave out fareaDiffAmount and count only rooms whose balance is
		// above 0.
		rs.put("rows", data);

		// rs always holds an Integer count here, so the guards never fall back to 0.
		int totalNumber = (rs != null && rs.get("totalNumber") != null) ? ((Integer)rs.get("totalNumber")).intValue() : 0;
		// Items 15 to 20 sort contract rooms with an outstanding planned balance by payment mode
		// and delay. Plans and collections are summed per money name with finExpenseProperty 1, 4
		// or 81. A room is delayed when any money name has more planned than collected and its
		// latest plan date is before GETDATE(). FTYPE 1 goes to 15 or 16, FTYPE 5 to 17 or 18, and
		// FTYPE 2, 3 or 4 to 19 or 20, the lower number when delayed. Any other FTYPE gives a null
		// item that matches no label. Item 21 sums the same balances with no mode split.
		page.setTotalNumber(totalNumber);
		// The total must be set before autoCalculate so the page count reflects this query.
		page.autoCalculate();
		
		// Items 22 to 25 cover contract rooms in status 7 or 8 whose collections for properties 1,
		// 4 and 81 have reached the planned amount. Per loan type, each voucher's latest completed
		// service form is picked by ROW_NUMBER over fVoucherDate descending. Item 22 takes loan
		// type 1 forms whose schedule FCHILDTYPE is 2 and sums planned minus collected for
		// property 2. Item 23 does the same with loan type 2 and property 3. Item 24 takes rooms
		// meeting either rule, and item 25 takes rooms meeting neither, with properties 2 and 3
		// combined. A room with no form counts as child type 1.
		List list = (rs==null)?null:(List)rs.get("rows");
		
		// Items 26 to 28 use finExpenseProperty 5 on contract rooms: 26 sums planned, 27
		// collected, and 28 planned minus collected. Each counts only rooms where its own figure
		// is not 0, so a room with 2,000 planned and 2,000 collected appears in 26 and 27 but not
		// in 28. Items 29 to 31 read tRowNumber records with status 2 or 3 directly, giving fees,
		// paid amount, and fees minus paid.
		return list;
	}

	/**
	 * Takes the parent's grid settings and overrides four keys. exportGrid also calls this method
	 * when no settings are cached for the requested property, so the export columns follow the
	 * same model.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The footer row is turned on for the grid.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		// With multiselect off, jqGrid adds no checkbox column, so the first grid columns are the
		// row number and the hidden columns.
		setting.put("multiselect", false);				
		setting.put("rownumWidth", 50);//设置rownum宽度
		// jqGrid's rownumbers option adds a numbering column, and the rownumWidth of 50 set just
		// above gives it room for three-digit numbers such as 100 on a full page.
		setting.put("rownumbers", true);//设置是否显示rownum
		return setting;
	}
	
	/**
	 * The grid shows 100 rows per page.
	 */
	public int getPageSize(){
		// With 100 rows per page, a project set with three property types (75 rows, per the count
		// in queryDataList) fits on one page.
		return 100;
	}
	/**
	 * The grid's footer data is left empty.
	 */
	public void getFooterData() {
		
	}
	
	/**
	 * Exports the grid to Excel. Unless the current page is forced, it re-queries all rows, then
	 * puts the paging and the cached grid data back as they were.
	 */
	@Override
	public void exportGrid() throws BfpException {
		// The parameter is split on commas and compared exactly, so "A,B" lists activity B, while
		// "A, B" yields " B" and does not.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			// Activities whose codes are listed in the exportCurrentPage parameter
			// (comma-separated) export only the page on screen by default.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		// all and currentPage both come from the single exportPage parameter, so the request can
		// make at most one of them true; only currentPageForce below can set currentPage on its
		// own.
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// currentPageForce makes any activity export only the current page.
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		// A missing property becomes an empty string, so the settings key is just jqgridParams_
		// and the class code below has no suffix.
		String property = getParameter("property");	//属性名称
		property = property==null?"":property;	//属性名称
		// Grid settings are cached per property under jqgridParams_<property>. When none are
		// cached, they are rebuilt for this property.
		JSONObject setting = (JSONObject) getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());	//获取jqgrid参数
		if(setting==null){
			// Settings rebuilt here exist only for this export and are not put back into the
			// activity context.
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		// The current page and size are saved so the finally block can restore the view the user
		// was on.
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		// dataKey names the context entry that holds the grid rows; the same key is read after any
		// re-query and restored in the finally block.
		String dataKey = (String)setting.get("dataKey");
		// The cached rows are kept so the finally block can put them back after the full-data
		// query replaces them.
		List oldList = (List)getBfpActivityContext().get(dataKey);
		try {
			// Because && binds tighter than ||, this reads as !isCurrentPage || (all &&
			// !currentPage). A listed activity therefore re-queries only when "all" is requested.
			// Any other activity always re-queries unless currentPageForce was given.
			if(!isCurrentPage || all && !currentPage){
				// Page 0 combined with the maximum size below makes the next query cover every
				// row.
				page.setCurrentPage(0);
				// A page size of Integer.MAX_VALUE starting at page 0 makes queryData return every
				// row in one page.
				page.setPageSize(Integer.MAX_VALUE);
				// autoCalculate runs after both changes, the same order queryDataList uses after
				// setting the total.
				page.autoCalculate();
				// queryData is inherited. The export then reads its rows from the context under
				// dataKey, so it uses whatever that call stored there.
				queryData();
			}			
			List dataList = (List)getBfpActivityContext().get(dataKey);
			// The totals row is taken from the context's "sum" entry; when that entry is null, the
			// export has data rows only.
			Map sum = (Map)getBfpActivityContext().get("sum");
			if(sum!=null){
				// The totals map is labelled 共计 and appended as the last exported row, to a copy
				// of the context's list, which the finally block then puts back as it was.
				sum.put("statusStr", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}

			// When a re-query happened, the page passed here still has the full size, so the JSON
			// covers every row and not only the screen page.
			tb = getJqGridJsonData(setting, dataList, page);
		
		} finally {
			// The restore runs even when the query or conversion throws, and that exception still
			// propagates to the caller afterwards.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			// oldList is put back even when it was null, so the context ends up exactly as it was
			// before the export.
			getBfpActivityContext().put(dataKey, oldList);
		}
		//组装为模板格式
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() 
						: new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();	//获取类名称
		// The sheet is named after the activity. A null tb yields null rows, which the overload
		// would fail on when it reads their size.
		Map sheetData = getSheetData(getMActivity().getName(),mClassCode,setting,tb==null?null:(List)tb.get("rows"));
		// One sheet goes into a file named after the activity code, so activity code X gives
		// X_data.xlsx.
		String filePath = exportGrid(new StringBuilder(String.valueOf(getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
		// The page receives the file's URL under exportFilePath; the file itself stays in the temp
		// directory.
		addInitData("exportFilePath", filePath);
	}

	/**
	 * Writes each sheet map (sheetName, setting.colModelTemp, rows, protection) into a new xlsx
	 * file and returns a URL for it under the host URL.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException{
		// A null or empty sheet list is rejected before any file is created.
		if(sheetDatas==null || sheetDatas.isEmpty()){
			// This exception is thrown before the try block, so it reaches the caller as
			// IllegalArgumentException rather than wrapped in BfpException, and no workbook is
			// opened.
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		// tool stays null until _instance returns, which is why the finally block checks it before
		// closing.
		POIExcel tool = null;
		try {
			//组装excel文件路径			
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");	//获取配置的临时文件存放路径
			// One leading slash or backslash is removed, so the configured directory is appended
			// to the host real path as a relative part.
			tempfile = tempfile.startsWith("\\")||tempfile.startsWith("/")?tempfile.substring(1):tempfile;
			// Example: host real path H and parameter "/temp" give H + "temp/" + a new uuid + "/"
			// + name + ".xlsx". The uuid folder keeps two exports with the same name from
			// colliding. A null parameter fails on startsWith before this point and is rethrown as
			// BfpException.
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile)
				.append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
			// The POIExcel instance holds the single workbook that every sheet below is added to
			// and that save writes out.
			tool = POIExcel._instance();
			//创建excel文件
			tool.createExcel(filePath);
			// Each entry is a Map; a missing setting, colModelTemp or rows entry throws
			// NullPointerException, which the catch rethrows as BfpException.
			Iterator it = sheetDatas.iterator();
			while(it.hasNext()){
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting");
				// colModelTemp is the column list the loop below walks; column i of the model sets
				// width and visibility for sheet column i.
				List colModel = (List)setting.get("colModelTemp");
				// Column widths and hidden flags follow the column model by index, so hidden grid
				// columns stay in the file but are hidden.
				for(int i=0; i<colModel.size(); i++){
					Map model = (Map)colModel.get(i);
					if(model.get("width")!=null){
						// Widths are applied in pixels after converting the model's value with
						// NumberUtils.getInt; a model without width keeps the default.
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				List rows = (List)sheetData.get("rows");
				// List index i is used directly as the sheet row index, and cell index j as the
				// column index, so the sheet layout mirrors the list layout exactly.
				for(int i=0; i<rows.size(); i++){
					Map row = (Map)rows.get(i);
					// Null rows and null cells are skipped, but their index is still used, so they
					// leave blank rows or cells behind.
					if(row==null){
						continue;
					}
					List cells = (List)row.get("cells");
					// cellstyle is the row's default for all its cells, and each cell's own style
					// is added after it.
					String cellstyle = (String)row.get("cellstyle");
					for(int j=0; j<cells.size(); j++){
						Map cell = (Map)cells.get(j);
						if(cell==null){
							continue;
						}
						String style = cellstyle==null?"":cellstyle;
						// The cell's own style is appended after the row's cell style, separated
						// by ";", so the cell's settings come later in the string. Example: "a"
						// and "b" give "a;b".
						style = cell.get("style")==null?style:new StringBuilder(String.valueOf(style)).append(";").append(cell.get("style")).toString();
						tool.setValue(i, j, cell.get("value"), style);
					}
					// The row's own style is set after its cells are written, once per non-null
					// row.
					tool.setRowStyle(i, (String)row.get("style"));
				}
				// Only a Boolean TRUE enables protection; a string "true" or a missing value
				// leaves the sheet unprotected.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// Protected sheets get the password stored in the tkey system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// The freeze pane call comes once, after every sheet is written, and not once per
			// sheet.
			tool.setCreateFreezePane(4, 0, 4, 0);
			// save returns the written File, whose absolute path is turned into the URL below.
			File file = tool.save();
			// The host real path is removed from the absolute file path, and backslashes become
			// slashes, to turn the file path into a URL path.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			// Example: host real path H and a file at H + "temp/u/X_data.xlsx" give the host URL
			// followed by "/temp/u/X_data.xlsx".
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl()))
				.append("/").append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			// The stack trace is printed before wrapping, so it still shows in the logs if the
			// caller drops the exception.
			e.printStackTrace();
			// Any failure is rethrown as BfpException with the message of the original
			// exception and that exception as its cause.
			throw new BfpException(e.getMessage(), e);
		} finally{
			// The workbook is closed in every case. A failure while closing is only printed, so it
			// never hides the result or the first error.
			try {
				// tool is null when the failure came before _instance returned, for example when
				// the temp directory parameter was missing.
				if(tool!=null){
					tool.close();
				}
			} catch (IOException e1) {
				// A close failure is only printed, so the URL from the try block or its exception
				// is what the caller gets.
				e1.printStackTrace();
			}
		}
	}
}
