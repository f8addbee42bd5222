/*
 * Builds a questionnaire survey report. queryDataList fetches option rows from the
 * findSatisfactionSurveyAnalysis service for the chosen company, survey type and questionnaire,
 * and the same rows feed both a table and a set of pie charts. getOptions groups option counts per
 * question title and hands each group to setEchartDatas, which fills a fresh EChartsHelper for
 * each chart. The result map holds the charts under numbered keys, together with their count.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.EChartsHelper;
import org.evlaren.web.utils.Page;

/**
 * description:问题调查单查询
 *
 */
public class SatisfactionSurveyAnalysisMain extends ReportEChartsMain{

	public boolean isTableEnable() {
		return true;
	}

	public int getPageSize() {
		// Integer.MAX_VALUE is the page size that queryDataList passes to the service.
		return Integer.MAX_VALUE;
	}


	public Map getOptions(List dataList) throws BfpException {
		// Stays null when there are no rows, so callers get null rather than an empty map.
		Map multiMap = null;
		//按调查题目排序
		if(dataList != null && dataList.size()>0){
			// The single pass below expects rows ordered by struid, and it starts with 1001 as the
			// current question's struid.
			CollectionUtils.sort(dataList, "struid");
			String struid = "1001";
			String  titleName = "";
			// datas collects the current group's options keyed by checkName. datasAll maps each
			// question title to a copy of its group.
			Map datas = new LinkedHashMap();
			Map datasAll = new LinkedHashMap();
			for(Iterator it=dataList.iterator();it.hasNext();){
				Map data = (Map)it.next();
				if(data.get("questionTitle")!= null){
					// The title is refreshed from every row that carries one, so a group is saved
					// under the latest title seen.
					titleName = data.get("questionTitle").toString();
				}
				// Each row of the current question adds one {value, name} entry per option. A
				// repeated checkName keeps its first count, and a null checkNum counts as 0.
				if(struid.equals(data.get("struid").toString())){//同一题目不同项
					int checkNum = (Integer)(data.get("checkNum")==null?0:data.get("checkNum"));
					String legend = (String)data.get("checkName");
					Map d = (Map)datas.get(legend);
					if(d==null){
						d = new LinkedHashMap();
						d.put("value", checkNum);
						d.put("name", legend);
						datas.put(legend, d);
					}
				}else{
					// A struid ending in M closes the group: its options go into datasAll under
					// the current title, and datas is emptied. Options reach a chart only once
					// such an M row follows them, and a repeated title replaces the earlier group.
					if(data.get("struid").toString().
							lastIndexOf("M")==data.get("struid").toString().length()-1){
						// A copy is stored because datas is cleared next. Being a HashMap, the
						// copy's option order follows hash order, not row order.
						datasAll.put(titleName,new HashMap(datas));//每个图单独复制一份
						datas.clear();
					}else{
						// Any other new struid becomes the current question. Its row is added to
						// datas without clearing it, so options gathered since the last M row stay
						// in the same group.
						struid = (String)data.get("struid");
						if(data.get("questionTitle")!= null){
							titleName = data.get("questionTitle").toString();
						}
						int checkNum = (Integer)(data.get("checkNum")==null?0:data.get("checkNum"));
						String legend = (String)data.get("checkName");
						Map d = (Map)datas.get(legend);
						if(d==null){
							d = new LinkedHashMap();
							d.put("value", checkNum);
							d.put("name", legend);
							datas.put(legend, d);
						}
					}
					
				}
				
			}
			
			multiMap = new LinkedHashMap();
			// Charts are numbered from 1 in title order; for example, three groups give keys
			// echarts1 to echarts3 and size 3.
			int Mon = 1;
			for(Iterator it= datasAll.keySet().iterator();it.hasNext();){
				// Each chart gets its own helper, so settings from one chart do not carry into the
				// next.
				EChartsHelper  echart = new EChartsHelper(this);
				titleName = it.next().toString();
				multiMap.put("echarts"+(Mon++), setEchartDatas(echart,titleName,(Map)datasAll.get(titleName)));
			}
			multiMap.put("size", Mon-1);
		}
		return multiMap;
	}

	public EChartsHelper  setEchartDatas(EChartsHelper  echarts,
			String titleName,Map map){
		Map datas = (Map) map.get(titleName);
		// The title passes through escapeForJson before it is embedded in the JSON text that
		// Jacksons.toMap parses.
		Map title = Jacksons
				.toMap("{text:'"+StringUtils.escapeForJson(titleName)+"', textStyle:{fontSize:14},x:'right'}");
		Map legend = Jacksons
				.toMap("{x:'center',type: 'scroll', orient: 'vertical',"
						+ "   left:100}");
		legend.put("data", new ArrayList(map.keySet()));
		// The formatter shows series name, option name, count and percentage, using the
		// placeholders ECharts fills for pie items.
		Map tooltip = Jacksons.toMap("{trigger:'item',formatter:'{a} <br/>{b} : {c} ({d}%)'}");
		
		// All toolbox features are switched off for these charts.
		echarts.setTitle(title).setTooltip(tooltip)
		.setToolbox(false,false,null,false,false);
		
		// The pie series is added only when the group has options. Its data are the {value, name}
		// maps built in getOptions, drawn as a ring between 40% and 70% radius.
		if(map.size()>0){
			Map serie = Jacksons.toMap("{name:'"+StringUtils.escapeForJson(titleName)+"',type:'pie',radius:['40%','70%']}");
			Map itemStyle = Jacksons.toMap("{emphasis:{shadowBlur:2,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}}");
			serie.put("itemStyle",itemStyle);
			serie.put("data",new ArrayList(map.values()));
			echarts.addSerie(serie);
			
			
		}
		// Returns the same helper it was given, now filled, which getOptions stores under its
		// echarts key.
		return echarts;
	}
	
	
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		condition = new ReportCondition();//公司 company
		// All three filters are optional combo boxes that display name and submit oid. Company
		// defaults to the current company's oid, so getCompany() must not return null.
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();//调查类型 selectType
		condition.setProperty("selectType");
		condition.setLabel("调查类型");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("QuestionnaireTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();//问卷调查 question
		condition.setProperty("question");
		condition.setLabel("问卷调查");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("QuestionnaireEditorQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	
	public List<ReportQueryTitle> getTableTitle() {
		// Column names must match keys of the service's row maps; the oid column is hidden.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();//主键
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();//序号
		tt.setDisplay("序号");
		tt.setName("index");
		tt.setWidth(35);
		list.add(tt);
		tt = new ReportQueryTitle();//调查标题
		tt.setDisplay("调查标题");
		tt.setName("questionTitle");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();//调查内容
		tt.setDisplay("调查内容");
		tt.setName("questionContent");
		tt.setWidth(175);
		list.add(tt);
		tt = new ReportQueryTitle();//选项类型
		tt.setDisplay("选项类型");
		tt.setName("selectType");
		tt.setWidth(70);
		list.add(tt);
		tt = new ReportQueryTitle();//选项
		tt.setDisplay("选项");
		tt.setName("checkName");
		tt.setWidth(180);
		list.add(tt);
		tt = new ReportQueryTitle();//选中数
		tt.setDisplay("选中数");
		tt.setName("checkNum");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();//占比
		tt.setDisplay("占比%");
		tt.setName("checkRate");
		tt.setWidth(80);
		list.add(tt);
		return list;
	}
	
	

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Marks the request as a UI event before the base class sets up the query scheme.
		setUiEvent(true);
		super.setQeruySchemeParam();
	}

	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company = null;		
		String selectType = null;		
		String question = null;
		Page page = getPager();
		// Only non-null, non-empty values of company, selectType and question are read. Other
		// properties are ignored, and a filter left empty is passed as null.
		if(queryDataList !=null){
			for(Iterator<ReportQueryData> it = queryDataList.iterator();it.hasNext();) {
				ReportQueryData qd = it.next();
				if(qd.getQueryValue()!=null && !"".equals(qd.getQueryValue())) {
					if("company".equals(qd.getProperty())) {
						company = (String)qd.getQueryValue();
					}else if("selectType".equals(qd.getProperty())) {
						selectType = (String)qd.getQueryValue();
					}else if("question".equals(qd.getProperty())) {
						question = (String)qd.getQueryValue();
					}
				}
			}
		}
		
		// Parameters are positional: company, selectType, question, page size, then current page.
		List paramList =new ArrayList();
		paramList.add(new ServiceParam(company,String.class));
		paramList.add(new ServiceParam(selectType,String.class));
		paramList.add(new ServiceParam(question,String.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		Map<String,Object> rs = (Map<String,Object>) InvokeCtrlService("findSatisfactionSurveyAnalysis", paramList);
		// A null result or a missing totalNumber counts as 0 rows. The total is set before
		// autoCalculate so the pager computes its pages from it.
		int totalNumber= rs==null || rs.get("totalNumber")==null ?0:(Integer)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		// Returns null rather than an empty list when the service result is null.
		List list = rs==null ? null : (List)rs.get("rows");
		
		return list;
	}


	
}
