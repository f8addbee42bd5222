/*
 * Builds the filter form of the member birthday report as an ordered list of ReportCondition
 * objects. Each condition of data type 7 gets its own RelativeVariable combobox that points at a
 * named query schema, shows name and stores oid. A Calendar and a yyyy-MM-dd formatter supply the
 * defaults for the birthday range. Only the condition list is overridden; everything else is
 * inherited from MemberReportMain.
 */
package org.evlaren.membermanager.report.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;

public class MemberBirthDayReportMain extends MemberReportMain{
	
	@Override
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		condition= new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable company = new RelativeVariable();
		company.setCombox(true);
		company.setQuerySchema("CompanyPrompt");
		company.setDisplayProperty("name");
		company.setHiddenProperty("oid");
		condition.setRelativeComp(company);
		// Company is marked non-null and defaults to the current company's oid, so the form opens
		// already filtered to it.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition= new ReportCondition();
		condition.setProperty("keyword");
		condition.setLabel("关键字");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition= new ReportCondition();
		condition.setProperty("roomProject");
		condition.setLabel("购房项目");
		condition.setNullProperty(true);
		condition.setMulti(false);
		condition.setDataType((short) 7);
        company = new RelativeVariable();
		company.setCombox(true);
		company.setQuerySchema("ProjectQuery");
		company.setDisplayProperty("name");
		company.setHiddenProperty("oid");
		condition.setRelativeComp(company);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition= new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("来源项目");
		condition.setNullProperty(true);
		// Unlike roomProject, which is set to single-select, the source project accepts several
		// values and is placed among the advanced conditions.
		condition.setMulti(true);
		condition.setDataType((short) 7);
        company = new RelativeVariable();
		company.setCombox(true);
		company.setQuerySchema("ProjectQuery");
		company.setDisplayProperty("name");
		company.setHiddenProperty("oid");
		condition.setRelativeComp(company);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition= new ReportCondition();
		condition.setProperty("memberLevel");
		condition.setLabel("会员级别");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setMulti(true);
        company = new RelativeVariable();
		company.setCombox(true);
		company.setQuerySchema("MemberLevelQuery");
		company.setDisplayProperty("name");
		company.setHiddenProperty("oid");
		condition.setRelativeComp(company);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition= new ReportCondition();
		// The join-date pair is marked non-null (setNullProperty(false)) but is given no default
		// value, so both dates start empty on the form.
		condition.setProperty("joinDate_GTE");
		condition.setLabel("入会日期");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition= new ReportCondition();
		condition.setProperty("joinDate_LTE");
		condition.setLabel("至");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		c.add(Calendar.MONTH, 1);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		// birthday range defaults to today up to one month ahead
		condition= new ReportCondition();
		condition.setProperty("startDate");
		condition.setLabel("生日");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		// Reading the clock again makes the start default today's date, whatever was done to c
		// before. The end default then adds one month to this same instance, and Calendar clamps
		// the day to the month's length, so a start on the 31st of January gives an end on the
		// last day of February.
		c = Calendar.getInstance();
		condition.setAdvancedConditio(false);
		condition.setDefalutValue(df.format(c.getTime()));
		conditionList.add(condition);
		condition= new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("至");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		c.add(Calendar.MONTH, 1);
		condition.setAdvancedConditio(false);
		condition.setDefalutValue(df.format(c.getTime()));
		conditionList.add(condition);
		
		condition= new ReportCondition();
		condition.setProperty("memberStatus");
		condition.setLabel("会员状态");
		// Data type 3 takes its choices from the enum property memberStatus instead of a query
		// schema, and several values may be chosen.
		condition.setDataType((short) 3);
		condition.setEnumProperty("memberStatus");
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		// The three arrays are read by the same index, so entry i of codes, names and qs describes
		// one condition. They must stay the same length and in step: the loop runs to
		// codes.length, and a shorter names or qs array throws ArrayIndexOutOfBoundsException.
		String[] codes = new String[]{"housePurpose","investmentScope","intentionArea","intentionAmount","incomeLevel","familyStructure","educationLevel","hobby"};
		String[] names = new String[]{"购房目的","投资范围","面积区间","价格区间","收入层次","家庭结构","教育程度","兴趣爱好"};
		String[] qs = new String[]{"HousePurposeQuery","InvestmentScopeQuery","IntentionAreaQuery","IntentionAmountQuery","IncomeLevelQuery","FamilyStructureQuery","EducationLevelQuery","HobbyQuery"};
		// Adds eight multi-select advanced combobox conditions, one per code, each with its own
		// query schema.
		for(int i=0;i<codes.length;i++) {
			condition= new ReportCondition();
			condition.setProperty(codes[i]);
			condition.setLabel(names[i]);
			condition.setNullProperty(true);
			condition.setMulti(true);
			condition.setDataType((short) 7);
	        company = new RelativeVariable();
			company.setCombox(true);
			company.setQuerySchema(qs[i]);
			company.setDisplayProperty("name");
			company.setHiddenProperty("oid");
			condition.setRelativeComp(company);
			condition.setDefalutValue(getCompany().getOid());
			condition.setAdvancedConditio(true);
			conditionList.add(condition);
		}
		condition= new ReportCondition();
		// The point bounds are optional and use data type 2, like keyword, with no lookup and no
		// default.
		condition.setProperty("point_GTE");
		condition.setLabel("有效积分");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition= new ReportCondition();
		condition.setProperty("point_LTE");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}

}
