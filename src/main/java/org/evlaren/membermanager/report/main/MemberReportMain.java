/*
 * Defines a member report screen on the ReportJqMain base. getConditionList declares the search
 * filters, getTableTitle declares the grid columns, and queryDataList fetches one page of rows
 * through the controller service "findMemberBirthDayReport". The three share one value: the
 * questionnaire oid that refreshTableTitle stores in the activity context under
 * "questionnaireoid". getTableTitle reads it to add one column per questionnaire line, and
 * queryDataList passes it to the service. refreshTableTitle must therefore run before the columns
 * are built or data is queried, or no questionnaire columns appear. Paging state lives in the
 * object returned by getPager.
 */
package org.evlaren.membermanager.report.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class MemberReportMain extends ReportJqMain {
	/**
	 * Builds a new list on each call, and filters keep the order in which they are added. The
	 * condition and variable locals are reused, so each block must assign a new object before
	 * calling setters; otherwise it would change an entry that is already in the list.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList=new ArrayList<ReportCondition>();
		ReportCondition condition =null;
		
		//公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Uses the current company's oid as the default, as do roomProject, memberLevel, the nine
		// coded lookups and questionnaire.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//关键字
		condition = new ReportCondition();
		condition.setProperty("keyword");
		condition.setLabel("关键字");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//查空条件
		condition = new ReportCondition();
		condition.setProperty("queryNullType");
		condition.setLabel("查空条件");
		condition.setNullProperty(false);
		// This filter has no data type or lookup; it is rendered from the raw HTML select built
		// here. The submitted value is one of the option values 0 to 4, or empty when "--" is left
		// selected.
		StringBuffer sb = new StringBuffer();
		sb.append("<select name ='queryNullType' class='sel'")
		  .append("style='width:120px;'>")
		  .append("<option value=''>--</option>")
		  .append("<option value='0'>来源项目</option>")
		  .append("<option value='1'>客户类型</option>")
		  .append("<option value='2'>移动电话</option>")
		  .append("<option value='3'>证件号码</option>")
		  .append("<option value='4'>证件地址</option>");
		sb.append("</select>");
		condition.setComp(sb.toString());
		condition.setMulti(false);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//购房项目
		condition=new ReportCondition();
		condition.setProperty("roomProject");
		condition.setLabel("购房项目");
		condition.setNullProperty(true);
		condition.setMulti(false);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//来源项目
		condition=new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("来源项目");
		condition.setNullProperty(true);
		condition.setMulti(true);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		//会员等级
		condition = new ReportCondition();
		condition.setProperty("memberLevel");
		condition.setLabel("会员级别");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setMulti(true);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("MemberLevelQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//入会日期
		condition = new ReportCondition();
		// joinDate_GTE and joinDate_LTE are added next to each other so the lower and upper bounds
		// of one date range sit together. The second one carries only the label "至".
		condition.setProperty("joinDate_GTE");
		condition.setLabel("入会日期");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("joinDate_LTE");
		condition.setLabel("至");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//生日起始日期
		condition = new ReportCondition();
		// Like the join-date pair, startDate and endDate bound one range, but they are named
		// without the _GTE/_LTE suffix.
		condition.setProperty("startDate");
		condition.setLabel("生日");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("至");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		//会员状态
		condition = new ReportCondition();
		condition.setProperty("memberStatus");
		condition.setLabel("会员状态");
		// Values for this filter come from the enum property memberStatus rather than from a query
		// schema, and several may be chosen.
		condition.setDataType((short) 3);
		condition.setEnumProperty("memberStatus");
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//客户类型、购房目的、投资范围、面积区间、价格区间、收入层次、家庭结构、教育程度、兴趣爱好
		String[] codes=new String[]{"customerCategory","housePurpose"
				,"investmentScope","intentionArea","intentionAmount","incomeLevel"
				,"familyStructure","educationLevel","hobby"};
		String[] names=new String[]{"客户类型","购房目的"
				,"投资范围","面积区间","价格区间","收入层次"
				,"家庭结构","教育程度","兴趣爱好"};
		String[] qs=new String[]{"CustomerCategoryQuery","HousePurposeQuery"
				,"InvestmentScopeQuery","IntentionAreaQuery","IntentionAmountQuery","IncomeLevelQuery"
				,"FamilyStructureQuery","EducationLevelQuery","HobbyQuery"};
		for(int i=0;i<codes.length;i++){
			condition =new ReportCondition();
			condition.setProperty(codes[i]);
			condition.setLabel(names[i]);
			condition.setNullProperty(true);
			condition.setMulti(true);
			condition.setDataType((short) 7);
			variable=new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema(qs[i]);
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("oid");
			condition.setRelativeComp(variable);
			condition.setDefalutValue(getCompany().getOid());
			condition.setAdvancedConditio(true);
			conditionList.add(condition);
		}
		
		//积分起始
		condition = new ReportCondition();
		// The points range is entered as plain values of data type 2 under point_GTE and
		// point_LTE. Unlike the date ranges, both ends are nullable.
		condition.setProperty("point_GTE");
		condition.setLabel("有效积分");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("point_LTE");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//问卷  MemberQuestionnaireQuery
		condition=new ReportCondition();
		condition.setProperty("questionnaire");
		condition.setLabel("调查问卷");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("MemberQuestionnaireQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * Columns appear in the order they are added. The hidden oid column comes first, the fixed
	 * columns follow, then the optional questionnaire columns, and the sales and room columns come
	 * last.
	 */
	public  List<ReportQueryTitle>  getTableTitle() {
		ReportQueryTitle tt=null;
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("会员状态");
		tt.setName("memberStatus");
		tt.setWidth(60);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("会员卡号");
		tt.setName("menberNo");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("会员名称");
		tt.setName("name");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("联系电话");
		tt.setName("mobile");
		tt.setWidth(120);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("有效积分");
		tt.setName("effectivePoints");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("入会日期");
		tt.setName("memberDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("会员等级");
		tt.setName("memberLevel");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("出生日期");
		tt.setName("birthday");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("证件号码");
		tt.setName("certificateNum");
		tt.setWidth(180);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("来源项目");
		tt.setName("project");
		tt.setWidth(120);
		list.add(tt);
		
		//客户类型、购房目的、投资范围、面积区间、价格区间、收入层次、家庭结构、教育程度、兴趣爱好
		String[] codes=new String[]{"customerCategory","housePurpose"
				,"investmentScope","intentionArea","intentionAmount","incomeLevel"
				,"familyStructure","educationLevel","hobby"};
		String[] names=new String[]{"客户类型","购房目的"
				,"投资范围","面积区间","价格区间","收入层次"
				,"家庭结构","教育程度","兴趣爱好"};
		
		for(int i=0;i<codes.length;i++){
			tt = new ReportQueryTitle();
			tt.setDisplay(names[i]);
			tt.setName(codes[i]);
			tt.setWidth(100);
			list.add(tt);
		}
		
		tt = new ReportQueryTitle();
		tt.setDisplay("购房区域");
		tt.setName("intentionRegion");
		tt.setWidth(100);
		list.add(tt);
		// When the context holds no questionnaire oid, qoid becomes "". The isNotEmpty check then
		// fails and no answer columns are added.
		String qoid=getBfpActivityContext().get("questionnaireoid")==null?"":
			     getBfpActivityContext().get("questionnaireoid").toString();
		if(StringUtils.isNotEmpty(qoid)){
			// Single quotes in the oid are doubled so it stays inside the SQL string literal.
			// Lines whose fstatus is 7 are left out, and ordering by fid fixes which line becomes
			// which answer column.
			String sql =new StringBuilder(" select fquestionTitle from TQuestionnaireLine ")
						.append("where fParent ='").append(qoid.replace("'", "''")).append("' and fstatus<>7 order by fid asc").toString();
			List l=null;
			try {
				l =findBySQL(sql);
			} catch (BfpException e) {
				// getTableTitle declares no checked exceptions, so a BfpException from the query
				// is rethrown unchecked with the cause kept.
				throw new RuntimeException(e.getMessage(), e);
			}
			if(l!=null && !l.isEmpty()){
				for(int i=0;i<l.size();i++){
					// Each row's text form is trimmed by one character at each end, so "[Age
					// group]" becomes "Age group". A row whose text is shorter than two characters
					// makes substring throw.
					String  str =l.get(i).toString();
					// drop the enclosing brackets of the row text
					str=str.substring(1, str.length()-1);
					tt = new ReportQueryTitle();
					tt.setDisplay(str);
					// The column name uses the row's position counted from 0, not its fid. For
					// example, the third returned line becomes answer_2, so the service's row keys
					// must follow the same order.
					tt.setName("answer_"+i);
					tt.setWidth(120);
					list.add(tt);
				}
			}
		}
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("saleStr");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业务组");
		tt.setName("saleGroupStr");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("所购房号");
		tt.setName("roomStr");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(300);
		list.add(tt);
		return list;
	}
	
	/**
	 * 刷新表格标题
	 */
	public void refreshTableTitle(){
		// Marks the call as a UI event. It then stores the request's questionnaire parameter,
		// possibly null, replacing any earlier choice, so that later title and data requests use
		// it.
		setUiEvent(true);
		String questionnaire=getParameter("questionnaire");
		getBfpActivityContext().put("questionnaireoid", questionnaire);
		// Returns "true" to the caller as returnValue.
		addInitData("returnValue", "true");
	}
	
	@SuppressWarnings({ "unchecked", "deprecation" })
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException 
	{
		 Page page =getPager();
		 // The filter values are turned into a map, and the questionnaire and paging entries are
		 // added to that same map before it is sent.
		 Map<String,Object> ps=(Map)toParameterMap(queryDataList);
		 // This is null when refreshTableTitle has never run in this activity, and the null is
		 // passed to the service as is.
		 String questionnaire=(String)getBfpActivityContext().get("questionnaireoid");
		 ps.put("questionnaire", questionnaire);
		 // Sends the pager's page size and current page so the service returns only that slice,
		 // together with the overall total.
		 ps.put("pageSize", page.getPageSize());   
		 ps.put("page", page.getCurrentPage()); 
		 List paramList = new ArrayList();  
		 paramList.add(new ServiceParam(ps,Map.class)); 
		 // The service receives the single map wrapped as a ServiceParam of type Map. Its result
		 // is read as a map with a "total" count and a "rows" list.
		 Map<String,Object> rs =(Map<String,Object>)InvokeCtrlService("findMemberBirthDayReport", paramList);
		 Integer cnt = (Integer)rs.get("total"); 
		 // The total must be set before autoCalculate, which derives the paging figures from it.
		 // The returned list holds only the current page.
		 page.setTotalNumber(cnt);
	     page.autoCalculate();
		 return (List)rs.get("rows");
	}
	
	/**
	 * Always reports 30 rows per page.
	 */
	public int getPageSize() {
		return 30;
	}
	
	
	/**
	 * Adds no behaviour and only delegates to the base class.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException
	{
	    return super.getJqGridModel(params);
	}
}
