/*
 * Builds a contract alteration report for the report framework: it declares the filter fields
 * shown to the user, the column layout of the result grid, and a paged query over the
 * V_CONTRACTALTERREPORT view. queryDataList turns the submitted ReportQueryData into a WHERE
 * clause, counts the matching rows, stores that total on the base class's current Page, and then
 * fetches one page ordered by voucherId through findBySql. Condition property names either match
 * view columns listed in CONDITION_COLUMNS or name one of the date or settlement filters that
 * queryDataList maps to other columns.
 */
package org.evlaren.costmanagement.costobject.main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportBaseMain;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

/**
 * 统计合同变更报表MAIN类
 */
public class ContractAlterReportMain extends ReportBaseMain implements IContractReportMain{
	/**
	 * 可按值直接比较的条件列
	 */
	private static final Set<String> CONDITION_COLUMNS = new HashSet<String>(Arrays.asList(
			"orgUnitOid", "projectOid", "contractOid", "partBOid", "implePartBOid",
			"voucherId", "alteName", "alterTypeOid", "professionOid", "alteTime", "status"));

	/**
	 * 获取条件的数据列表
	 */
	@Override
	public List<ReportCondition> getConditionList() {
		// A new list is built on each call, and the order of additions is the order in which the
		// conditions are listed.
		List<ReportCondition> _conditionList = new ArrayList<ReportCondition>();
		ReportCondition _condition;
		RelativeVariable _relative;
		
		//公司
		_condition = new ReportCondition();
		// The property name is also the key queryDataList receives, so it must stay in
		// CONDITION_COLUMNS to be used as a filter.
		_condition.setProperty("orgUnitOid");
		_condition.setLabel("公司");
		_condition.setDataType((short) 7);
		_relative = new RelativeVariable();
		_relative.setCombox(true);
		// The related component takes its choices from the CompanyQuery schema, showing name and
		// carrying code as the hidden property.
		_relative.setQuerySchema("CompanyQuery");
		_relative.setDisplayProperty("name");
		_relative.setHiddenProperty("code");
		_condition.setRelativeComp(_relative);
		_conditionList.add(_condition);
		
		//项目
		_condition = new ReportCondition();
		_condition.setProperty("projectOid");
		_condition.setLabel("项目");
		_condition.setDataType((short) 7);
		_relative = new RelativeVariable();
		_relative.setCombox(true);
		_relative.setQuerySchema("ProjectValiaQ");
		_relative.setDisplayProperty("name");
		_relative.setHiddenProperty("code");
		_condition.setRelativeComp(_relative);
		_conditionList.add(_condition);
		
		//合同
		_condition = new ReportCondition();
		_condition.setProperty("contractOid");
		_condition.setLabel("合同");
		_condition.setDataType((short) 7);
		_relative = new RelativeVariable();
		// Unlike company and project, this picker is not set as a combo box, and it shows
		// voucherID with title as the hidden property.
		_relative.setQuerySchema("ContractValidQ");
		_relative.setDisplayProperty("voucherID");
		_relative.setHiddenProperty("title");
		_condition.setRelativeComp(_relative);
		_conditionList.add(_condition);
		
		//乙方单位
		_condition = new ReportCondition();
		_condition.setProperty("partBOid");
		_condition.setLabel("乙方单位");
		_condition.setDataType((short) 7);
		_relative = new RelativeVariable();
		_relative.setQuerySchema("ProviderDirectoryQuery");
		_relative.setDisplayProperty("name");
		_relative.setHiddenProperty("code");
		_condition.setRelativeComp(_relative);
		_conditionList.add(_condition);
		
		//乙方施工单位
		_condition = new ReportCondition();
		_condition.setProperty("implePartBOid");
		_condition.setLabel("乙方施工单位");
		// This is the only condition that sets nullProperty to true.
		_condition.setNullProperty(true);
		_condition.setDataType((short) 7);
		_relative = new RelativeVariable();
		_relative.setQuerySchema("ProviderDirectoryQuery");
		_relative.setDisplayProperty("name");
		_relative.setHiddenProperty("code");
		_condition.setRelativeComp(_relative);
		_conditionList.add(_condition);
		
		//变更单号
		_condition = new ReportCondition();
		// queryDataList matches this text with '=', so the user must enter the whole voucher
		// number rather than a fragment.
		_condition.setProperty("voucherId");
		_condition.setLabel("变更单号");
		_condition.setDataType((short) 2);
		_conditionList.add(_condition);
		
		//变更名称
		_condition = new ReportCondition();
		_condition.setProperty("alteName");
		_condition.setLabel("变更名称");
		_condition.setDataType((short) 2);
		_conditionList.add(_condition);
		
		//变更类型
		_condition = new ReportCondition();
		_condition.setProperty("alterTypeOid");
		_condition.setLabel("变更类型");
		_condition.setDataType((short) 7);
		_relative = new RelativeVariable();
		_relative.setQuerySchema("AlterationTypeQuery");
		_relative.setDisplayProperty("name");
		_relative.setHiddenProperty("code");
		_relative.setCombox(true);
		_condition.setRelativeComp(_relative);
		_conditionList.add(_condition);
		
		//涉及专业
		_condition = new ReportCondition();
		_condition.setProperty("professionOid");
		_condition.setLabel("涉及专业");
		_condition.setDataType((short) 7);
		_relative = new RelativeVariable();
		_relative.setQuerySchema("ProfessionalQuery");
		_relative.setDisplayProperty("name");
		_relative.setHiddenProperty("code");
		_condition.setRelativeComp(_relative);
		_conditionList.add(_condition);
		
		//变更时效
		_condition = new ReportCondition();
		_condition.setProperty("alteTime");
		_condition.setLabel("变更时效");
		_condition.setDataType((short) 3);
		// Choices come from the alterationEffect enum, and the chosen value is compared for
		// equality against the alteTime column.
		_condition.setEnumProperty("alterationEffect");
		_conditionList.add(_condition);
		
		//变更日期
		_condition = new ReportCondition();
		// alteDateStart and alteDateEnd are not view columns; queryDataList turns them into
		// inclusive bounds on alteDate (>= start, <= end), and either bound may be left empty.
		_condition.setProperty("alteDateStart");
		_condition.setLabel("变更日期");
		_condition.setDataType((short) 6);
		_conditionList.add(_condition);
		
		_condition = new ReportCondition();
		_condition.setProperty("alteDateEnd");
		_condition.setLabel("至");
		_condition.setDataType((short) 6);
		_conditionList.add(_condition);
		
		//结算日期
		_condition = new ReportCondition();
		// Same pattern as the change dates, but the two bounds are applied to the settleDate
		// column.
		_condition.setProperty("settleStart");
		_condition.setLabel("结算日期");
		_condition.setDataType((short) 6);
		_conditionList.add(_condition);
		
		_condition = new ReportCondition();
		_condition.setProperty("settleEnd");
		_condition.setLabel("至");
		_condition.setDataType((short) 6);
		_conditionList.add(_condition);
		
		//结算状态
		_condition = new ReportCondition();
		// queryDataList only understands "0" and "1" here, which it maps to the '否' and '是' values
		// in the view; any other value adds no filter.
		_condition.setProperty("settleStatus");
		_condition.setLabel("结算状态");
		_condition.setDataType((short) 4);
		_conditionList.add(_condition);
		
		//状态
		_condition = new ReportCondition();
		_condition.setProperty("status");
		_condition.setLabel("状态");
		_condition.setDataType((short) 3);
		// The select is written as raw HTML. The "--" option submits an empty string, which
		// queryDataList skips, so there is then no status filter; the other option values are the
		// literal status texts compared against the status column.
		StringBuffer _comp = new StringBuffer();
		_comp.append("<select name ='status' style='width:120px;'>");
		_comp.append("<option value=\"\">--</option>");
		_comp.append("<option value=\"已签约\">已签约</option>");
		_comp.append("<option value=\"已结算\">已结算</option>");
		_comp.append("<option value=\"已终止\">已终止</option>");
		_comp.append("</select>");
		_condition.setComp(_comp.toString());
		_conditionList.add(_condition);		
		return _conditionList;
	}

	@Override
	public List<ReportQueryTitle> getTableTitle() {
		// Each name is read as a key from the row maps that queryDataList returns, so it must
		// match a column of the view; list order is column order in the grid.
		List<ReportQueryTitle> _titleList = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle _title;
		
		//状态
		_title = new ReportQueryTitle();
		_title.setName("status");
		_title.setAlign("middle");
		_title.setDisplay("状态");
		_title.setWidth(60);
		_titleList.add(_title);
		
		//项目
		_title = new ReportQueryTitle();
		_title.setName("project");
		_title.setDisplay("项目名称");
		_title.setWidth(100);
		_titleList.add(_title);
		
		//合同编号
		_title = new ReportQueryTitle();
		_title.setName("contractId");
		_title.setDisplay("合同编号");
		_title.setWidth(100);
		_titleList.add(_title);
		
		//合同名称
		_title = new ReportQueryTitle();
		_title.setName("contractTitle");
		_title.setDisplay("合同名称");
		_title.setWidth(100);
		_titleList.add(_title);
		
		//合同金额
		_title = new ReportQueryTitle();
		// The header states ten-thousand-yuan units, but no conversion is done here, so the view
		// must already supply the amount in that unit.
		_title.setName("contractAmount");
		_title.setDisplay("合同金额(万元)");
		_title.setWidth(100);
		_title.setAlign("right");
		_titleList.add(_title);
		
		//变更单号
		_title = new ReportQueryTitle();
		_title.setName("voucherId");
		_title.setDisplay("变更单号");
		_title.setWidth(100);
		_titleList.add(_title);
		
		//变更名称
		_title = new ReportQueryTitle();
		_title.setName("alteName");
		_title.setDisplay("变更名称");
		_title.setWidth(100);
		_titleList.add(_title);
		
		//发起人部门/发起人
		_title = new ReportQueryTitle();
		_title.setName("applyInfo");
		_title.setDisplay("发起人部门/发起人");
		_title.setWidth(100);
		_titleList.add(_title);
		
		//经办部门/经办人
		_title = new ReportQueryTitle();
		_title.setName("handleInfo");
		_title.setDisplay("经办部门/经办人");
		_title.setWidth(100);
		_titleList.add(_title);
		
		//乙方单位
		_title = new ReportQueryTitle();
		_title.setName("partB");
		_title.setDisplay("乙方单位");
		_title.setWidth(100);
		_titleList.add(_title);
		
		//实施乙方单位
		_title = new ReportQueryTitle();
		_title.setName("implePartB");
		_title.setDisplay("实施乙方单位");
		_title.setWidth(100);
		_titleList.add(_title);
		
		//发起日期
		_title = new ReportQueryTitle();
		_title.setName("appDate");
		_title.setDisplay("发起日期");
		_title.setFormat("yyyy-MM-dd");
		_title.setWidth(80);
		_titleList.add(_title);
		
		//变更类型
		_title = new ReportQueryTitle();
		_title.setName("alterType");
		_title.setDisplay("变更类型");
		_title.setWidth(100);
		_titleList.add(_title);
				
		//变更日期
		_title = new ReportQueryTitle();
		_title.setName("alteDate");
		_title.setDisplay("变更日期");
		_title.setFormat("yyyy-MM-dd");
		_title.setWidth(80);
		_titleList.add(_title);
		
		//涉及专业
		_title = new ReportQueryTitle();
		_title.setName("profession");
		_title.setDisplay("涉及专业");
		_title.setWidth(100);
		_titleList.add(_title);
		
		//施工图号
		_title = new ReportQueryTitle();
		_title.setName("implImageNo");
		_title.setDisplay("施工图号");
		_title.setWidth(100);
		_titleList.add(_title);
		
		//变更时效
		_title = new ReportQueryTitle();
		_title.setName("alteTime");
		_title.setDisplay("变更时效");
		_title.setWidth(100);
		_titleList.add(_title);
		
		//测算金额
		_title = new ReportQueryTitle();
		_title.setName("calcuAmount");
		_title.setDisplay("测算金额");
		_title.setWidth(100);
		_title.setAlign("right");
		_titleList.add(_title);
		
		//结算状态
		_title = new ReportQueryTitle();
		_title.setName("settleStatus");
		_title.setDisplay("结算状态");
		_title.setWidth(60);
		_title.setAlign("middle");
		_titleList.add(_title);
		
		//结算金额
		_title = new ReportQueryTitle();
		_title.setName("settleAmount");
		_title.setDisplay("结算金额");
		_title.setAlign("right");
		// Only settleAmount gets a number pattern; contractAmount and calcuAmount are
		// right-aligned but have no format set.
		_title.setFormat("###,##0");
		_title.setWidth(100);
		_titleList.add(_title);
		
		return _titleList;
	}

	@Override
	public List<Map<String, Object>> queryDataList(
			List<ReportQueryData> queryDataList) throws BfpException {
		// Stays empty when there is no query data, so both the count and the page query then cover
		// the whole view.
		StringBuffer _where = new StringBuffer();
		if(queryDataList!=null && queryDataList.size()>0){
			// The always-true clause lets every following filter start with " and " no matter
			// which filters are present.
			_where.append(" where 1=1");
			for(ReportQueryData _queryData: queryDataList){
				String _property = _queryData.getProperty();
				Object _value = _queryData.getQueryValue();
				// These five properties do not match view columns, so each one is translated here
				// instead of going through the generic equality branch.
				if(_property.equals("alteDateStart") || _property.equals("alteDateEnd")
						||_property.equals("settleStart") || _property.equals("settleEnd")
						||_property.equals("settleStatus")){
					if(_property.equals("alteDateStart")){
						if(_value!=null && !_value.equals("")){
							_where.append(" and alteDate>='"+escapeSql(_value)+"'");
						}
					}else if(_property.equals("alteDateEnd")){
						if(_value!=null && !_value.equals("")){
							_where.append(" and alteDate<='"+escapeSql(_value)+"'");
						}
					}else if(_property.equals("settleStart")){
						if(_value!=null && !_value.equals("")){
							_where.append(" and settleDate>='"+escapeSql(_value)+"'");
						}
					}else if(_property.equals("settleEnd")){
						if(_value!=null && !_value.equals("")){
							_where.append(" and settleDate<='"+escapeSql(_value)+"'");
						}
					}else if(_property.equals("settleStatus")){
						if(_value!=null && !_value.equals("")){
							// Object.equals is used, so the value must be the String "0" or "1";
							// an Integer 1 would add no filter.
							if(_value.equals("0")){
								_where.append(" and settleStatus='否'");
							}else if(_value.equals("1")){
								_where.append(" and settleStatus='是'");
							}
						}
					}
				}else{
					// A value of "-1" counts as no selection. A property not in CONDITION_COLUMNS
					// is ignored, so only listed names are ever placed into the SQL as column
					// names.
					if(_value!=null && !_value.equals("") && !_value.equals("-1")
							&& CONDITION_COLUMNS.contains(_property)){
						_where.append(" and "+_property+"='"+escapeSql(_value)+"'");
					}
				}
			}
		}
		Page page = this.getCurrentPage();
		int index = page.getCurrentPage();
		// Zero-based offset of the first row: with a page size of 20 on page 3, startIndex is 20 ×
		// 2 = 40, so rows 41 to 60 are fetched.
		int startIndex = page.getPageSize() * (index-1);
		String totalSql = "SELECT COUNT(*) totalPage from V_CONTRACTALTERREPORT"+_where.toString();
		List<Map<String, Object>> countList = this.findBySql(totalSql, null);
		// The count query returns a single row, and its value is read through the totalPage alias.
		int total = (Integer) countList.get(0).get("totalPage");
		page.setTotalNumber(total);
		// The total is stored on the page before autoCalculate runs, and startIndex was already
		// taken from the current page number as it stood.
		page.autoCalculate();
		// ROW_NUMBER numbers the filtered rows by voucherId, the outer query keeps those past
		// startIndex, and TOP limits them to one page in rowNum order.
		String sql = "SELECT TOP "+page.getPageSize()+" * FROM (SELECT ROW_NUMBER() " +
				"OVER (ORDER BY voucherId) as rowNum,* from V_CONTRACTALTERREPORT"+_where.toString()+") a " +
				"WHERE rowNum>"+startIndex+" ORDER BY rowNum";
		List<Map<String, Object>> resultList = this.findBySql(sql, null);
		return resultList;
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(Object value) {
		// Doubling each single quote keeps the value inside its quoted literal, for example O'Neil
		// becomes O''Neil; a null would become the text "null", but the callers skip null values.
		return String.valueOf(value).replace("'", "''");
	}

	@Override
	public String getMActivityCode() {
		// The report is identified by this activity code, while getMClass and getMClassCode return
		// null, so no metadata class is tied to it.
		return "ContractAlterReport";
	}

	@Override
	public MClass getMClass(String mClassCode) {
		return null;
	}

	@Override
	public String getMClassCode() {
		return null;
	}

}
