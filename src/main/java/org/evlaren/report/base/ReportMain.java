/*
 * Serves as the base for report screens: a subclass supplies its condition definitions, column
 * titles and query, and this class renders the condition form, collects the submitted values, runs
 * the query, and exports or prints the results. search (through initQueryCondition) stores the
 * parsed ReportQueryData list in the activity context under "queryDataList_" plus the request's
 * "property" parameter. queryData reads that list back, calls the subclass query and stores the
 * rows under "queryList", which exportToExcel and getPrintData then read. For this reason the
 * conditions must be built before queryData runs. Query metadata lookups go through an inner
 * decorator that answers with this action's activity and context.
 */
package org.evlaren.report.base;

import com.fennorex.ris.util.HDateTime;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.VO;
import org.evlaren.messagecenter.engine.webservice.support.UIHelper;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MAuditActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.VirtualMain;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

public abstract class ReportMain extends VirtualMain{
	/**
	 * Result name that getExecActionResult returns for the exportToExcel action.
	 */
	public static final String MNTEXPORTFile = "mntexportFile";
	
	/**
	 * Key prefix for the stored condition list. The full key is this prefix, "_" and the request's
	 * "property" parameter, so an absent parameter gives "queryDataList_".
	 */
	public static final String QUERYDATACONDITIONS = "queryDataList";


	
	/**
	 * Created on first use by getQueryMain and then reused for the life of this action instance.
	 */
	private BfpQueryMain queryMainDecorator = null;
	
	public BfpQueryMain getQueryMain() {
		if(queryMainDecorator == null){
			queryMainDecorator = new BfpQueryMainDecorator(this);
		}
		return queryMainDecorator;
	}
	
	
	/**
	 * Subclasses BfpQueryMain and forwards its activity and context lookups to the owning report.
	 * Query building in getQueryDataList therefore runs against the report's metadata and context.
	 * Both getBfpActivityContext and getCurrentBfpActivityContext return the owner's
	 * getBfpActivityContext.
	 */
	class BfpQueryMainDecorator extends BfpQueryMain{
		ReportMain owner = null;
		public BfpQueryMainDecorator(ReportMain owner){
			this.owner = owner;
		}
		@Override
		public MActivity getMActivity() {
			return owner.getMActivity();
		}
		@Override
		public MActivity getMActivity(CompanyVO company) {
			return owner.getMActivity(company);
		}
		@Override
		public IBfpActivityContext getBfpActivityContext() {
			return owner.getBfpActivityContext();
		}
		@Override
		public IBfpActivityContext getCurrentBfpActivityContext() {
			return owner.getBfpActivityContext();
		}
		
		
		
	}


	@Override
	public String execute() throws Exception {
		// The activity code is published as init data "main" before the base execution runs, so it
		// is already set while the rest of execute proceeds.
		addInitData("main", getMActivityCode());
		String result = super.execute();
		return result;
	}
	
	
	@Override
	public String getExecActionResult(MAction action) {
		// exportToExcel always maps to the export-file result. printModel maps to "printModel"
		// only when init data "printhtml" has been set to a non-null value (tracked by
		// initDataKey), and otherwise to "none".
		if(action.getCode().equals("exportToExcel"))
			return MNTEXPORTFile;
		if(action.getCode().equals("printModel")){
			return hasInitData("printhtml")?"printModel":"none";
		}
		return super.getExecActionResult(action);
	}


	@Override
	public void changeCompany() throws BfpException {
		// Flags the call as a UI event. If the "company" parameter is empty nothing else happens,
		// and "returnValue" is not set.
		setUiEvent(true);
		String companyoid = getParameter("company");
		
		if(!StringUtils.isEmpty(companyoid)){
			// initialComboboxDatas stores each combobox's option list in "initialData" under its
			// property name, so a condition named "company" provides the list searched here.
			Map initialdata = (Map)getBfpActivityContext().get("initialData");
			CompanyVO company = null;
			
			if(initialdata != null){
				List list = (List)initialdata.get("company");
				// Backslashes are escaped before quotes so the oid stays inside the single-quoted
				// literal of the fetchFirst expression. For example, a'b becomes a\'b. Reversing
				// the two replacements would double the backslash that was added in front of the
				// quote.
				company = (CompanyVO)CollectionUtils.fetchFirst(list, 
						"oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
			}
			// No cached company matched, or no initialData exists yet. A CompanyVO carrying only
			// the requested oid is used instead.
			if(company == null){
				company = VO.build(CompanyVO.class)
									.setOid(companyoid).get();
			}
			
			setCompany(company);
			addInitData("returnValue", true);
		}
	}


	public abstract List<ReportCondition> getConditionList();
	
	public abstract List<ReportQueryTitle> getTableTitle();

	/**
	 * Turns an enumeration into a chained conditional expression over the given code. For code
	 * "status" with entries 1→Open and 2→Closed, it returns
	 * status==1?'Open':status==2?'Closed':''. Entries appear in the map's iteration order, and ''
	 * is the fallback. If findEnumByCode throws a BfpException, the code is returned unchanged.
	 */
	protected String getEnumExpressionByCode(String code){
		try{
			Map m = findEnumByCode(code);
			String exp = "";
			for(Iterator it = m.entrySet().iterator();it.hasNext();){
				Map.Entry e = (Map.Entry) it.next();
				
				exp += code+"=="+e.getKey()+"?"+"'"+e.getValue()+"':";
			}
			exp += "''";
			code = exp;
		}catch(BfpException e){
			
		}
		return code;
	}
	public abstract List queryDataList(List<ReportQueryData> queryDataList)throws BfpException;
	
	/**
	 * 分页查询时:重写：认定返回是一个list，即queryList
	 * @throws BfpException
	 */
	public void queryData()throws BfpException{
		
		
		// Uses the same "property" key as initQueryCondition, so the list found here is the one
		// the last search stored. If no search ran for that key, the subclass receives null.
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> conditions = (List<ReportQueryData>) getBfpActivityContext().get(QUERYDATACONDITIONS+"_"+property);
		
		
		List dataList = queryDataList(conditions);
		// The result is stored under "queryList", which exportToExcel and getPrintData read.
		getBfpActivityContext().put("queryList", dataList);
	}
	
	@Override
	public void initial()throws BfpException{
		super.initial();
		
		getBfpActivityContext();
		
		// Exposes the filtered, ordered action list to the page as init data "actionList".
		addInitData("actionList", getActionList());
	}
	
	/**
	 * Returns only the activity's exportToExcel actions. The metadata action list is first sorted
	 * in place by seqNo in ascending order, so the returned list keeps that order. Returns an
	 * empty list when the activity has no actions.
	 */
	public List getActionList(){
		List actionList = new ArrayList();
		
		//处理按钮
		List mActivityActionList = getMActivity(getCompany()).getMActivityActionList();
		if(mActivityActionList != null){
			// The comparator subtracts seqNo values, so a lower number sorts first. For example,
			// seqNo 2 against 5 gives -3.
			Collections.sort(mActivityActionList, new Comparator(){
				public int compare(Object o1,Object o2){
					return ((MActivityAction)o1).getSeqNo() -
						((MActivityAction)o2).getSeqNo();
				}
			});
			for(int i = 0; mActivityActionList != null && i < mActivityActionList.size(); i ++){
				MActivityAction action = (MActivityAction) mActivityActionList.get(i);
				if("exportToExcel".equals(action.getMAction().getCode()))
					actionList.add(action);
			}
		}
		
		return actionList;
	}
	
	/**
	 * Builds and stores the conditions from the request. Because the current action is "search",
	 * any missing required value makes initQueryCondition throw before returnValue is set.
	 */
	public void search() throws BfpException {
		setUiEvent(true);
		initQueryCondition();
		addInitData("returnValue", true);
	}
	
	public List initQueryCondition()throws BfpException{
		// The protected overload has already stored this same list under the same key, so the put
		// below writes an identical entry.
		List list = initQueryCondition(getConditionList());

		String property = getParameter("property") == null ? "" : getParameter("property");
		getBfpActivityContext().put(QUERYDATACONDITIONS+"_"+property, list);
		
		return list;
	}

	/**
	 * Builds one ReportQueryData per property named by each condition and reads each value from
	 * the request. Missing required values are collected rather than thrown at once, so every
	 * empty field is reported together. The list is stored in the context before any error is
	 * raised. It is thrown only when the current action code is "search"; for other actions the
	 * list is returned with its empty values.
	 */
	protected List<ReportQueryData> initQueryCondition(List<ReportCondition> list)throws BfpException{
		List<ReportQueryData> queryDataList = new ArrayList<ReportQueryData>();
		
		List<Exception> exceptions = new ArrayList<Exception>();
		if(list!=null&&list.size()>0){
			if(list!=null&&list.size()>0){
				for(ReportCondition condition : list){
					// Conditions without a property produce no query data and are never validated.
					if(StringUtils.isEmpty(condition.getProperty()))
						continue;
					// A comma-separated property yields one entry per name. For example,
					// "startDate,endDate" reads two request parameters and adds two
					// ReportQueryData items that share the same condition.
					String[] arr = condition.getProperty().split(",");
					for(int n=0;n<arr.length;n++){
						String property = arr[n];
						String val = getParameter(property);
						
						short type = condition.getDataType();
						// For select-style conditions (type 3, or type 7 rendered as a combobox),
						// "-1" also counts as empty. This matches the value of the "--" option
						// that parseConditionHTML puts in single-value enum selects.
						if(type == 3 ||
						 (type == 7
								&&condition.getRelativeVariable()!=null
								&&condition.getRelativeVariable().isCombox())){
							if((StringUtils.isEmpty(val)||"-1".equals(val))&&!condition.isNullProperty()){
								exceptions.add(new BfpException(condition.getLabel()+"不能为空！"));
							}
						}else if(StringUtils.isEmpty(val)&&!condition.isNullProperty()){
							exceptions.add(new BfpException(condition.getLabel()+"不能为空！"));
						}
						
						// Multi-value is enabled either by the condition itself or by its relative
						// variable.
						boolean multi = condition.isMulti()||(condition.getRelativeVariable()!=null
								&&condition.getRelativeVariable().isMulti());
						
						if(multi){
							// All submitted values are joined with commas and replace the single
							// value read above. For example, ["a","b","c"] becomes "a,b,c". If the
							// array is null or empty, the earlier value stays.
							String[] vs = getRequest().getParameterValues(property);
							if((vs!=null)&&vs.length>0){
								val = "";
								for(int i=0;i< vs.length;i++){
									val += vs[i];
									if(i<vs.length-1)
										val +=",";
								}
							}
						}
						
						ReportQueryData queryData = new ReportQueryData();
						queryData.setProperty(property);
						queryData.setQueryValue(val);
						queryData.setCondition(condition);
						queryDataList.add(queryData);
					}
				}
			}
		}
		
		String property = getParameter("property") == null ? "" : getParameter("property");
		// Stored before the validation check, so the context holds the list even when the search
		// is rejected.
		getBfpActivityContext().put(QUERYDATACONDITIONS+"_"+property, queryDataList);
		
		if(exceptions!=null&&exceptions.size()>0){
			// The exceptions are merged into one BizException. Because the list is non-empty here,
			// getBfpException never returns null on this path.
			if("search".equals(getAction().getCode()))
				throw getBfpException(exceptions);
		}
		return queryDataList;
	}
	
	/**
	 * Copies the non-empty query values into a property→value map, using toString on each value.
	 * When two entries share a property, the later one overwrites the earlier. A null list gives
	 * an empty map.
	 */
	public Map<String,String> toParameterMap( List<ReportQueryData> queryDataList){
		Map<String,String> m = new HashMap<String, String>();
		if(queryDataList!=null){
			
			for(Iterator<ReportQueryData> it = queryDataList.iterator();it.hasNext();){
				ReportQueryData qd = it.next();
				if(qd.getQueryValue()!=null
						&&!"".equals(qd.getQueryValue())){
					m.put(qd.getProperty(), qd.getQueryValue().toString());	
					
				}
			}
			return m;
		}
		return m;

	}
	
	/**
	 * Renders every condition inside a span wrapper whose condName attribute equals the property,
	 * which the hiding scripts in the per-condition renderer select on. Any exception is wrapped
	 * in a BfpException that carries the same message. An empty or null condition list gives an
	 * empty string.
	 */
	public String parseConditionHTML() throws BfpException{
		StringBuffer buffer = new StringBuffer();
		List<ReportCondition> conditionList = getConditionList();
		try{
			if(conditionList!=null&&conditionList.size()>0){
				buffer.append("<span class='condition_box'>");
				
				
					for(Iterator it = conditionList.iterator();it.hasNext();){
						ReportCondition condition = (ReportCondition) it.next();
						
						// The wrapper width adds a fixed 38px to the input and label widths. For
						// example, 120 + 80 + 38 gives a 238px span.
						int width = condition.getWidth()+condition.getLabelWidth()+38;
						boolean advancedCondition = condition.getAdvancedCondition();
						
						buffer.append("<span advanceCondition= "+advancedCondition+" class='condition_span' condName='"+condition.getProperty()+"' " +
								"style='margin-left:12px;display:"+(advancedCondition?"none":"inline-block")+";width:"+width+"px;'>");
						buffer.append(parseConditionHTML(condition));
						buffer.append("</span>");
					}
				
				
				buffer.append("</span>");
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
		return buffer.toString();
	}
	
	/**
	 * Div-based version of the condition form. It first records "_flex_page" in the context so
	 * that later single-condition refreshes through getConditionHTML use the flex renderer too.
	 */
	public String parseConditionHTMLFlex() throws BfpException{
		getBfpActivityContext().put("_flex_page", true);
		StringBuffer buffer = new StringBuffer();
		List<ReportCondition> conditionList = getConditionList();
		try{
			if(conditionList!=null&&conditionList.size()>0){
				buffer.append("<div class='condition_box ui-w'>");
				
				
					for(Iterator it = conditionList.iterator();it.hasNext();){
						ReportCondition condition = (ReportCondition) it.next();
						
						int width = 0;
						// isAddWidth drops the extra 38px that the other branch adds. For example,
						// 120 + 80 gives 200px here instead of 238px.
						if(condition.isAddWidth())
							width = condition.getWidth()+condition.getLabelWidth();
						else
							width = condition.getWidth()+condition.getLabelWidth()+38;
						boolean advancedCondition = condition.getAdvancedCondition();
						
						buffer.append("<div advanceCondition= "+advancedCondition+" class='condition_span ui-c' condName='"+condition.getProperty()+"' " +
								"style='width:"+width+"px;'>");
						buffer.append(parseConditionHTMLFlex(condition));
						buffer.append("</div>");
					}
				
				
				buffer.append("</div>");
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
		return buffer.toString();
	}
	
	/**
	 * Re-renders one condition, named by the "condition" parameter, for an asynchronous refresh.
	 * The HTML is written to the response as UTF-8 and also returned. Only the first condition
	 * whose property matches is rendered. If rendering fails or nothing matches, null is returned
	 * and nothing is written.
	 */
	public String getConditionHTML()throws BfpException{
		String property = getParameter("condition");
		if(!StringUtils.isEmpty(property)){
			
		
			List<ReportCondition> conditionList = getConditionList();
			if(conditionList!=null){
				// Set by parseConditionHTMLFlex. When the flag is absent, the span-based renderer
				// is used.
				Boolean flex = (Boolean)getBfpActivityContext().get("_flex_page");
				for(Iterator it = conditionList.iterator();it.hasNext();){
					ReportCondition condition = (ReportCondition) it.next();
					if(property.equals(condition.getProperty())){
						
						String html = null;
						try {
							if(flex!=null&&flex){
								html = parseConditionHTMLFlex(condition);
							}else{
								html = parseConditionHTML(condition);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						if(html!=null){
							try {
								getResponse().setCharacterEncoding("utf-8");
								getResponse().getWriter().print(html);
							} catch (IOException e) {
								e.printStackTrace();
							}
							return html;
						}
						break;
					}
				}
				
				
				
			}
		}
		return null;
	}
	
	/**
	 * Builds the markup for one condition, checking in this order: an empty property gives ""; a
	 * custom comp fragment is emitted as-is after the label; an invisible condition becomes a
	 * hidden input plus a script that hides its wrapper; otherwise the control is chosen by data
	 * type. A data type with no matching case produces an empty string, with no label either.
	 */
	public String parseConditionHTML(ReportCondition condition) 
			throws BfpException,IllegalAccessException, InvocationTargetException, NoSuchMethodException{
		StringBuffer buffer = new StringBuffer();
				
				String property = condition.getProperty();
				boolean visible = condition.isVisible();
				String comp = condition.getComp();
				Object defaultValue = condition.getDefalutValue();
				boolean nullPropery = condition.isNullProperty();
				
				if(property == null || property.equals(""))return "";
				
				if(comp != null){//有指定的表达时,按照表达式显示
					
					String display = condition.getLabel();
					display = "<span style='display:inline-block;width:"+condition.getLabelWidth()+"px;'>"+display+"</span>";
					
					buffer.append(display).append(comp);
					// Hides the wrapper span whose condName equals this property, which is the
					// span that parseConditionHTML() put around the condition.
					if(!visible)//隐藏时
						buffer.append("<script>$(\"span[condName='"+property+"']\").hide();" +
								"$(\"span[condName='"+property+"']\").addClass('hidden')</script>");
					return buffer.toString();
				}
				
				if(!visible){
					// The default value still submits under the property name, so the hidden
					// condition takes part in initQueryCondition.
					buffer.append("<input type='hidden' name='").append(property).append("'").append(" value='");
					if(defaultValue != null && !"".equals(defaultValue)){
						buffer.append(defaultValue).append("' >");
					}else{
						buffer.append("' >");
					}
					buffer.append("<script>$(\"input[name='"+property+"']\").parent().hide();" +
							"$(\"input[name='"+property+"']\").parent().addClass('hidden')</script>");
				}else{
					boolean readOnly = condition.isReadOnly();
					short dataType = condition.getDataType();
					String display = condition.getLabel();
					display = "<span style='display:inline-block;width:"+condition.getLabelWidth()+"px;'>"+display+"</span>";
					boolean multi = condition.isMulti()||(condition.getRelativeVariable()!=null
							&&condition.getRelativeVariable().isMulti());
					
					// Case 2 is a plain text box, 3 an enum select, 4 a checkbox or yes/no radios,
					// 6 a date picker, 1 and 5 numeric text boxes, and 7 a prompt picker or
					// data-backed combobox.
					switch(dataType){
						case 2:{
							//简单html表达式
							buffer.append(display);
							buffer.append("<input class='text' style='width:"+condition.getWidth()+"px' type='text'");
							if(readOnly)
								buffer.append(" readonly ");
							if(defaultValue != null && !"".equals(defaultValue)){
								buffer.append(" value='").append(defaultValue).append("' name='").append(property).append("'>");
							}else{
								buffer.append("name='").append(property).append("'>");
							}
							
							if(readOnly)
								buffer.append("<script>setReadOnly('"+property+"',true);</script>");
							
							break;
						}
						// When read-only, a hidden input carries the real value under the property
						// name (the default, or -1 when there is none). The visible select is
						// renamed Select_property, so only the hidden field submits under the
						// property.
						case 3:{
							
							buffer.append(display);
							if(readOnly){
								if(defaultValue != null && !"".equals(defaultValue)){
									buffer.append("<input type='hidden' name ='").append(property)
										.append("' value='").append(defaultValue).append("'>");
								}else{
									buffer.append("<input type='hidden' name ='").append(property)
										.append("' value='-1'>");
								}
								buffer.append("<select name ='Select_").append(property)
									.append("' class='sel' readonly style='width:"+condition.getWidth()+"px;'");
							}else{
								buffer.append("<select name ='").append(property)
									.append("' class='sel' style='width:"+condition.getWidth()+"px;'");
							}
							
							if(multi)
								buffer.append(" multiple ");
							buffer.append(">");
							
							
							
							
							//加枚举的下拉表达式
							String enmuCode = condition.getEnumProperty();
							if((enmuCode!=null
									&&!"".equals(enmuCode))){
								try {
									Map enumVals = findEnumByCode(enmuCode);
									if(enumVals != null && enumVals.size() > 0){
										// Single selects get a "--" option with value -1, which
										// initQueryCondition treats as empty for required fields.
										if(!multi)
											buffer.append("<option value='-1'>--</option>");
										
										// For a multi select, the default is split on commas, so
										// "1,3" preselects enum keys 1 and 3. A single select
										// compares against the default's string form.
										List dvset = new ArrayList();
										if(defaultValue!=null){
											if(multi){
												String[] vs = ((String)defaultValue).split(",");
												for(int i=0;i<vs.length;i++){
													dvset.add(vs[i]);
												}
											}else{
												dvset.add(defaultValue.toString());
											}
										}
										
										for(Iterator<Map.Entry<Object,String>> iter = enumVals.entrySet().iterator();iter.hasNext();){
											Map.Entry<Object,String> entry = iter.next();
											if(defaultValue != null && !"".equals(defaultValue)){
												if(dvset.contains(entry.getKey().toString())){
													buffer.append("<option selected value='").append(entry.getKey())
														.append("'>").append(entry.getValue()).append("</option>");
												}else{
													buffer.append("<option value='").append(entry.getKey())
														.append("'>").append(entry.getValue()).append("</option>");
												}
											}else{
												buffer.append("<option value='").append(entry.getKey())
													.append("'>").append(entry.getValue()).append("</option>");
											}
										}
									}
									
								} catch (BfpException e) {
									// A failed enum lookup is only printed. The select is still
									// closed below and stays without options.
									e.printStackTrace();
								}
							}
							
							
							
							buffer.append("</select>");
							
							buffer.append("<script>");
							if(readOnly){
								// In read-only mode the script addresses the renamed Select_
								// element, not the hidden input.
								buffer.append("setReadOnly('Select_"+property+"',true);");
								buffer.append("freshSelecter(document.all('Select_"+property+"'));");
							}else{
								buffer.append("freshSelecter(document.all('"+property+"'));");
							}
							buffer.append("</script>");
							break;
						}
						case 4:{
					
							buffer.append(display);
							// A "checkbox" format renders a single checkbox with value 1. Any
							// other format falls through to a pair of radios with values 1 and 0.
							if("checkbox".equals(condition.getFormat())){
								if(defaultValue != null && !"".equals(defaultValue)){
									if(readOnly){
										// A read-only checkbox is disabled and named ck_property,
										// so the hidden input below carries the submitted value.
										// Its onclick handler writes 1 or 0 into that hidden
										// field.
										buffer.append("<input type='checkbox' value=1 name='ck_").append(property).append("' ")
										.append("1".equals(defaultValue.toString().trim())?"checked":"").append(" disabled ")
										.append("onclick='document.all(\"")
										.append(property).append("\").value=(this.checked ? 1 : 0);'").append(">");
										
										buffer.append("<input type='hidden' name='").append(property).
																			append("' value='").append(defaultValue.toString()).append("'>");
										
										buffer.append("<script>setReadOnly('ck_"+property+"',true);</script>");
									}else{
										buffer.append("<input type='checkbox' value=1 name='").append(property).append("' ")
										.append("1".equals(defaultValue.toString().trim())?"checked":"").append(">");
									}
									
								}else{
									buffer.append("<input type='checkbox' value=1 name='").append(property).append("' >");
									if(readOnly)
										buffer.append("<script>setReadOnly('"+property+"',true);</script>");
								}
								// Ends the case so the radio markup below is produced only for
								// non-checkbox formats.
								break;
							}
							
							
							if(defaultValue != null && !"".equals(defaultValue)){
								if(readOnly){
									// The read-only radios use the Radio_ name and are disabled.
									// Their onclick copies the checked radio's value into the
									// hidden field named after the property.
									buffer.append("<label><input type='radio' value=1 name='Radio_").append(property).append("' ")
									.append("1".equals(defaultValue.toString().trim())?"checked":"").append(" disabled ")
									.append("onclick='document.all(\"")
									.append(property).append("\").value=$(\"input[name=\\'Radio_")
									.append(property).append("\\']:checked\").val();'")
									.append("> 是</label>");
									
									buffer.append("<label><input type='radio' value=0 name='Radio_").append(property).append("' ")
									.append("0".equals(defaultValue.toString().trim())?"checked":"").append(" disabled ")
									.append("onclick='document.all(\"")
									.append(property).append("\").value=$(\"input[name=\\'Radio_")
									.append(property).append("\\']:checked\").val();'")
									.append("> 否</label>");
									
									buffer.append("<input type='hidden' name='").append(property).
																		append("' value='").append(defaultValue.toString()).append("'>");
									
									
									buffer.append("<script>setReadOnly('Radio_"+property+"',true);</script>");
								}else{
									buffer.append("<label><input type='radio' value=1 name='").append(property).append("' ")
									.append("1".equals(defaultValue.toString().trim())?"checked":"").append("> 是</label>")
									.append("<label><input type='radio' value=0 name='").append(property).append("' ")
									.append("0".equals(defaultValue.toString().trim())?"checked":"").append("> 否</label>");
								}
							}else{
								buffer.append("<label><input type='radio' value=1 name='").append(property).append("' > 是</label>")
								.append("<label><input type='radio' value=0 name='").append(property).append("' > 否</label>");
								if(readOnly)
									buffer.append("<script>setReadOnly('"+property+"',true);</script>");
							}
							
							
							break;
						}	
						// Date condition: a text input whose id equals the property, plus a script
						// that loads dtpicker.js from the host URL and then creates a
						// DateTimePicker on that id.
						case 6:{
							
							buffer.append(display);
							buffer.append("<input class=\"text\" name=\"").append(property).append("\" ").append(" type=\"text\" style='width:"+condition.getWidth()+"px;' ");
							if(readOnly)
								buffer.append(" readonly ");
							if(defaultValue != null && !"".equals(defaultValue)){
								buffer.append(" value='").append(defaultValue).append("' id='").append(property).append("'>");
							}else{
								buffer.append("id='").append(property).append("'>");
							}
							buffer.append("<script language='JavaScript'>")
							.append("jsLoader(['" + ServiceContext._singleton().getHostUrl() + "/js/dtpicker.js'],function(){")
							.append("var temp_={");
							String format = condition.getFormat();
							// With no format the pattern is yyyy-MM-dd.
							if(StringUtils.isEmpty(format))
								format = "yyyy-MM-dd";
							buffer.append("commonFormat:'").append(format).append("'");
							// The picker format replaces yyyy with yy and lowercases everything.
							// For example, "yyyy-MM-dd HH:mm" becomes "yy-mm-dd hh:mm", which
							// splits at the space into dateFormat "yy-mm-dd" and timeFormat
							// "hh:mm". Formats with no "hh" or no space go entirely into
							// dateFormat.
							String df = format.replace("yyyy", "yy").toLowerCase();
							if(df.contains("hh")&&df.indexOf(' ')>-1){
								buffer.append(",dateFormat:'").append(df.split(" ")[0]).append("'");
								buffer.append(",timeFormat:'").append(df.split(" ")[1]).append("'");
							}else{
								buffer.append(",dateFormat:'").append(df).append("'");
							}
							// Only the condition's own multi flag is checked here, not its
							// relative variable's.
							if(condition.isMulti())
								buffer.append(",multiple:true");
							
				
							if(nullPropery)
								buffer.append(",nullPropery:true");
				
							// The picker refuses to open when the target input carries a readonly
							// attribute.
							buffer.append(",beforeShow:function(){var inp=event.target||event.srcElement;return $(inp).attr('readonly')?false:true;}")
							.append("};");
				
							buffer.append("DateTimePicker.create('").append(property).append("',temp_,'"+property+"');")
							.append("},null,'seriel');")
							.append("</script>");
							if(readOnly)
								buffer.append("<script>setReadOnly('"+property+"',true);</script>");
							break;
						}
						// Integer input. The focus and keypress handlers restrict typing through
						// the page's setImeMode and checkString functions with the 'Integer' mode.
						case 1:{
							buffer.append(display);
							buffer.append("<input class='text' style='width:"+condition.getWidth()+"px' type='text'");
							buffer.append("onfocus=\"setImeMode('Integer');\"");
							buffer.append("onkeypress=\"return checkString('Integer')\"");
							if(readOnly)
								buffer.append(" readonly ");
							if(defaultValue != null && !"".equals(defaultValue)){
								buffer.append(" value='").append(defaultValue).append("' name='").append(property).append("'>");
							}else{
								buffer.append("name='").append(property).append("'>");
							}
							if(readOnly)
								buffer.append("<script>setReadOnly('"+property+"',true);</script>");
							break;
						}
						// Same as the integer box but with the 'Float' mode.
						case 5:{
							buffer.append(display);
							buffer.append("<input class='text' style='width:"+condition.getWidth()+"px;' type='text'");
							buffer.append("onfocus=\"setImeMode('Float');\"");
							buffer.append("onkeypress=\"return checkString('Float')\"");
							if(readOnly)
								buffer.append(" readonly ");
							if(defaultValue != null && !"".equals(defaultValue)){
								buffer.append(" value='").append(defaultValue).append("' name='").append(property).append("'>");
							}else{
								buffer.append("name='").append(property).append("'>");
							}
							if(readOnly)
								buffer.append("<script>setReadOnly('"+property+"',true);</script>");
							break;
						}
						// Relative-variable condition. The query scheme is fetched by code through
						// a service call on every render, and hiddenProperty falls back to
						// displayProperty.
						case 7:{
							
							buffer.append(display);
							RelativeVariable variable = condition.getRelativeVariable();
							String displayProperty = variable.getDisplayProperty();
							String hiddenProperty = variable.getHiddenProperty();
							hiddenProperty = hiddenProperty==null?displayProperty:hiddenProperty;
							boolean combox = variable.isCombox();
							boolean tree = variable.isTree();
							String querySchema = variable.getQuerySchema();
							MQueryScheme mQueryScheme = findMquerySchemeByCode(querySchema);
							MClass mclass = mQueryScheme.getMClass();
							
							// A non-combobox variable, or a combobox that is also a tree, renders
							// as a prompt picker. A plain combobox renders as the select further
							// down.
							if(!combox||(combox&&tree)){//generaltext弹出框
								
								String name = property+"_name";
								buffer.append("<span name='prompt_")
										.append(name).append("' ")
										.append(" id='prompt_").append(name).append("' ")
										.append(" class='prompt-tb' style='display: inline-block'>");
								
								String v = null;
								String disp = null;
								// A default of the form "oid,label" splits into the submitted oid
								// and the shown text. For example, "o1,Alpha" gives oids o1 and
								// value Alpha. When the label part is empty, the oid is shown; a
								// default without a comma serves as both.
								if(defaultValue!=null){
									
									if(defaultValue.toString().contains(",")){
										String[] vs = defaultValue.toString().split(",");
										v = vs[0];
										disp = StringUtils.isEmpty(vs[1]) ? vs[0]:vs[1];
									}else{
										v = defaultValue.toString();
										disp = v;
									}
								}
								
								buffer.append("<script>")
							    .append("$.fn.promptpicker.init($(document.all('prompt_").append(name).append("')),$.extend({")
							 	.append("name:'").append(name).append("'")
							 	.append(",domtype:'span'")
							 	.append(",displayProperty:'").append(displayProperty+","+hiddenProperty).append("'")
							 	.append(",action:'").append((String)findValue("model.main")).append("'")
							 	.append(",activityCode:'").append(getMActivity().getCode()).append("'")
							 	.append(",mClassCode:'").append(mclass.getCode()).append("'")
							 	.append(",property:'").append(property).append("'")
							 	.append(",promptType:'").append(multi?"Multi":"").append("'")
							 	.append(",schemeCode:'").append(querySchema).append("'")
							 	.append(",setParam:").append(true).append("")
							 	.append(",value:'").append(disp==null?"":disp).append("'")
							 	.append(",oidValue:'").append(property).append("'")
							 	.append(",oids:'").append(v==null?"":v).append("'")
							 	.append(",style:'").append("width:").append(condition.getWidth()).append("px;'")
							 	.append(",readonly:").append(readOnly).append("")
							 	.append(",useDom:'").append("text").append("'")
							 	.append(",postData:{async:true}")
							 	.append(",disabled:").append(false).append("")
							 	.append("},");
								// A format written as a JSON-like object ({...}) is passed to
								// $.extend after the built options, so its keys override them. For
								// example, a format of {readonly:true} wins over the computed
								// readonly flag.
								String orgprompt = "{}";
								if(condition.getFormat()!=null
										&&condition.getFormat().startsWith("{")
										&&condition.getFormat().endsWith("}")){
									orgprompt = condition.getFormat();
								}
								
								
								buffer.append(orgprompt).append("));")
								.append("</script>");
								
								buffer.append("</span>");
								
								break;
							}
							
							if(combox){
								
								// A read-only combobox submits through a hidden input (the oid of
								// a value object, or the default's string form) and renames the
								// visible select to Select_property.
								if(defaultValue != null&&readOnly){
									
									if(defaultValue instanceof IBfpValueObject){
										buffer.append("<input type='hidden' name='").append(property).append("' value='")
											.append(((IBfpValueObject)defaultValue).getOid()).append("'>");
									}else{
										buffer.append("<input type='hidden' name='").append(property).append("' value='")
										.append(defaultValue.toString()).append("'>");
									}
									buffer.append("<select style='width:"+condition.getWidth()+"px' class='sel' name='Select_")
											.append(property).append("' readonly");
								}else if(defaultValue == null&&readOnly){
									buffer.append("<select style='width:"+condition.getWidth()+"px' class='sel' name='Select_")
											.append(property).append("' readonly");
								}else{
									buffer.append("<select style='width:"+condition.getWidth()+"px' class='sel' name='")
									.append(property)
									.append("'");
								}
								if(multi)
									buffer.append(" multiple ");
								buffer.append(">");
								// A nullable single select gets an empty-valued "--" option first.
								if(nullPropery&&!multi)
									buffer.append("<option  value=''>--</option>");
								
								// Loads the options and also caches them in "initialData" under
								// the property name. The result then passes through
								// parseTreeSelect with the scheme's class and display property.
								List dataList = initComboboxDatas(property, mQueryScheme);
								
								dataList = parseTreeSelect(dataList,mQueryScheme.getMClass(),displayProperty);
								if(dataList != null && dataList.size()>0){
									for(int i=0;i<dataList.size();i++){
										Object o = dataList.get(i);
										if(o instanceof IBfpValueObject){
											IBfpValueObject valueObject = (IBfpValueObject)o;
											// An option is selected when it matches the default,
											// either as a value object with the same oid or as a
											// trimmed string equal to the oid. Otherwise, when the
											// condition is not nullable, the first item is
											// selected too, so a single select has a value without
											// the "--" entry.
											if(defaultValue != null&&(defaultValue instanceof IBfpValueObject)
													&&((IBfpValueObject)defaultValue).getOid().trim().equals(valueObject.getOid())){
												buffer.append("<option selected value='").append(valueObject.getOid())
												.append("'>").append(BeanUtils.getProperty(valueObject,displayProperty))
												.append("</option>");
											}else if(defaultValue!=null&&defaultValue.toString().trim().equals(valueObject.getOid())){
												buffer.append("<option selected value='").append(valueObject.getOid())
												.append("'>").append(BeanUtils.getProperty(valueObject,displayProperty))
												.append("</option>");
											}
											else if(!nullPropery&&i==0){
												buffer.append("<option selected value='").append(valueObject.getOid())
												.append("'>").append(BeanUtils.getProperty(valueObject,displayProperty))
												.append("</option>");
											}
											else{
												buffer.append("<option value='").append(valueObject.getOid())
												.append("'>").append(BeanUtils.getProperty(valueObject,displayProperty))
												.append("</option>");
											}
										}else if(o instanceof MNameElement){
											MNameElement element = (MNameElement)o;
											if(defaultValue!=null&&defaultValue.toString().trim().equals(element.getOid())){
												buffer.append("<option selected value='").append(element.getOid())
												.append("'>").append(BeanUtils.getProperty(element,displayProperty))
												.append("</option>");
											}else if(defaultValue != null&&defaultValue instanceof IBfpValueObject
														&&((IBfpValueObject)defaultValue).getOid().equals(element.getOid().trim())){
												buffer.append("<option selected value='").append(element.getOid())
												.append("'>").append(BeanUtils.getProperty(element,displayProperty))
												.append("</option>");
											}else{
												buffer.append("<option value='").append(element.getOid())
												.append("'>").append(BeanUtils.getProperty(element,displayProperty))
												.append("</option>");
											}
										}else if(o instanceof Map){
											Map map = (Map) o;
											String key = (String) map.get("key");
											String v = (String) map.get("value");
											// Map items supply their own key and value. Their
											// optional id, pId, isParent and disabled entries
											// become t_id, t_pid, t_isparent and disabled
											// attributes on the option, and are left out when
											// absent or not true.
											String id = map.get("id") == null?"":
												new StringBuilder(" t_id='").append(map.get("id")).append("'").toString();
											String pId = map.get("pId") == null?"":
												new StringBuilder(" t_pid='").append(map.get("pId")).append("'").toString();
											String isParent = Boolean.TRUE.equals(map.get("isParent"))? " t_isparent='true'":"";
											String disabled = Boolean.TRUE.equals(map.get("disabled"))? " disabled":"";
											if(defaultValue!=null&&defaultValue.toString().trim().equals(key)){
												buffer.append("<option selected value='").append(key)
												.append("'")
												.append(id)
												.append(pId)
												.append(isParent)
												.append(disabled)
												.append(">").append(v)
												.append("</option>");
											}else if(defaultValue != null&&defaultValue instanceof IBfpValueObject
													&&((IBfpValueObject)defaultValue).getOid().equals(key.trim())){
												buffer.append("<option selected value='").append(key)
												.append("'")
												.append(id)
												.append(pId)
												.append(isParent)
												.append(disabled)
												.append(">").append(v)
												.append("</option>");
											}else{
												buffer.append("<option value='").append(key)
												.append("'")
												.append(id)
												.append(pId)
												.append(isParent)
												.append(disabled)
												.append(">").append(v)
												.append("</option>");
											}
										}
									}
								}
								buffer.append("</select>");
								
								buffer.append("<script>");
								if(readOnly){
									buffer.append("setReadOnly('Select_"+property+"',true);");
									// The read-only select is marked read-only through the page's
									// setReadOnly before freshSelecter runs on the renamed
									// element.
									buffer.append("freshSelecter(document.all('Select_"+property+"'));");
								}else{
									buffer.append("freshSelecter(document.all('"+property+"'));");
								}
								buffer.append("</script>");
								
								break;
							}
							
							break;
						}
					}
				}	
		
		return buffer.toString();
	}
	
	/**
	 * Div-based counterpart of the per-condition renderer, with the same ordering of empty, comp,
	 * hidden and typed cases. The differences are: each control sits in an item div that carries a
	 * readonly attribute; text boxes may get a placeholder; most setReadOnly scripts are not
	 * emitted; tree comboboxes render as selects; and combobox defaults may list several
	 * comma-separated oids.
	 */
	public String parseConditionHTMLFlex(ReportCondition condition) 
		throws BfpException,IllegalAccessException, InvocationTargetException, NoSuchMethodException{
			StringBuffer buffer = new StringBuffer();
			
			String property = condition.getProperty();
			boolean visible = condition.isVisible();
			String comp = condition.getComp();
			Object defaultValue = condition.getDefalutValue();
			boolean nullPropery = condition.isNullProperty();
			
			if(property == null || property.equals(""))return "";
			
			if(comp != null){//有指定的表达时,按照表达式显示
				
				String display = condition.getLabel();
				display = "<div class='label' style='width:"+condition.getLabelWidth()+"px;'>"+display+"</div>";
				
				buffer.append(display)
				.append("<div class='item'>"+comp+"</div>");
				// Selects the wrapper div emitted by parseConditionHTMLFlex, which uses the same
				// condName attribute.
				if(!visible)//隐藏时
					buffer.append("<script>$(\"div[condName='"+property+"']\").hide();" +
					"$(\"div[condName='"+property+"']\").addClass('hidden')</script>");
				return buffer.toString();
			}
			
			if(!visible){
				buffer.append("<input type='hidden' name='").append(property).append("'").append(" value='");
				if(defaultValue != null && !"".equals(defaultValue)){
					buffer.append(defaultValue).append("' >");
				}else{
					buffer.append("' >");
				}
				buffer.append("<script>$(\"input[name='"+property+"']\").parent().hide();" +
				"$(\"input[name='"+property+"']\").parent().addClass('hidden')</script>");
			}else{
				boolean readOnly = condition.isReadOnly();
				short dataType = condition.getDataType();
				String display = condition.getLabel();
				display = "<div class='label' style='width:"+condition.getLabelWidth()+"px;'>"+display+"</div>";
				boolean multi = condition.isMulti()||(condition.getRelativeVariable()!=null
						&&condition.getRelativeVariable().isMulti());
				
				buffer.append(display);
				// The readonly marker goes on the wrapping div instead of each control, and it is
				// closed after the switch.
				buffer.append("<div class='item' "+(readOnly?"readonly":"")+">");
				switch(dataType){
					case 2:{
						//简单html表达式
						buffer.append("<input class='text' style='width:"+condition.getWidth()+"px' type='text'");
						// The placeholder is added only when the condition has a non-empty one.
						if(StringUtils.isNotEmpty(condition.getPlaceholder()))
							buffer.append(" placeholder='").append(condition.getPlaceholder()).append("'");
						if(defaultValue != null && !"".equals(defaultValue)){
							buffer.append(" value='").append(defaultValue).append("' name='").append(property).append("'>");
						}else{
							buffer.append("name='").append(property).append("'>");
						}
						break;
					}
					case 3:{
						
						if(readOnly){
							if(defaultValue != null && !"".equals(defaultValue)){
								buffer.append("<input type='hidden' name ='").append(property)
									.append("' value='").append(defaultValue).append("'>");
							}else{
								buffer.append("<input type='hidden' name ='").append(property)
									.append("' value='-1'>");
							}
							// The read-only select is renamed so the hidden input carries the
							// value. No setReadOnly script is added here; the freshSelecter call
							// below targets the renamed element.
							buffer.append("<select name ='Select_").append(property)
								.append("' class='sel' style='width:"+condition.getWidth()+"px;'");
						}else{
							buffer.append("<select name ='").append(property)
								.append("' class='sel' style='width:"+condition.getWidth()+"px;'");
						}
						
						if(multi)
							buffer.append(" multiple ");
						buffer.append(">");
						
						
						//加枚举的下拉表达式
						String enmuCode = condition.getEnumProperty();
						if((enmuCode!=null
								&&!"".equals(enmuCode))){
							try {
								Map enumVals = findEnumByCode(enmuCode);
								if(enumVals != null && enumVals.size() > 0){
									if(!multi)
										buffer.append("<option value='-1'>--</option>");
									
									List dvset = new ArrayList();
									if(defaultValue!=null){
										if(multi){
											String[] vs = ((String)defaultValue).split(",");
											for(int i=0;i<vs.length;i++){
												dvset.add(vs[i]);
											}
										}else{
											dvset.add(defaultValue.toString());
										}
									}
									
									// Same option-selection rule as the span renderer: keys found
									// in the split default list are marked selected.
									for(Iterator<Map.Entry> iter = enumVals.entrySet().iterator();iter.hasNext();){
										Map.Entry entry = iter.next();
										if(defaultValue != null && !"".equals(defaultValue)){
											if(dvset.contains(entry.getKey().toString())){
												buffer.append("<option selected value='").append(entry.getKey())
														.append("'>").append(entry.getValue()).append("</option>");
											}else{
												buffer.append("<option value='").append(entry.getKey())
														.append("'>").append(entry.getValue()).append("</option>");
											}
										}else{
											buffer.append("<option value='").append(entry.getKey())
													.append("'>").append(entry.getValue()).append("</option>");
										}
									}
								}
								
							} catch (BfpException e) {
								e.printStackTrace();
							}
						}
						
						
						
						buffer.append("</select>");
						
						buffer.append("<script>");
						if(readOnly){
							buffer.append("freshSelecter(document.all('Select_"+property+"'));");
						}else{
							buffer.append("freshSelecter(document.all('"+property+"'));");
						}
						buffer.append("</script>");
						break;
					}
					case 4:{
						if("checkbox".equals(condition.getFormat())){
							if(defaultValue != null && !"".equals(defaultValue)){
								if(readOnly){
									buffer.append("<input type='checkbox' value=1 name='ck_").append(property).append("' ")
									.append("1".equals(defaultValue.toString().trim())?"checked":"").append(" disabled ")
									.append("onclick='document.all(\"")
									.append(property).append("\").value=(this.checked ? 1 : 0);'").append(">");
									
									buffer.append("<input type='hidden' name='").append(property).
																		append("' value='").append(defaultValue.toString()).append("'>");
								}else{
									buffer.append("<input type='checkbox' value=1 name='").append(property).append("' ")
									.append("1".equals(defaultValue.toString().trim())?"checked":"").append(">");
								}
								
							}else{
								buffer.append("<input type='checkbox' value=1 name='").append(property).append("' >");
							}
							break;
						}
						
						
						if(defaultValue != null && !"".equals(defaultValue)){
							if(readOnly){
								buffer.append("<label><input type='radio' value=1 name='Radio_").append(property).append("' ")
								.append("1".equals(defaultValue.toString().trim())?"checked":"").append(" disabled ")
								.append("onclick='document.all(\"")
								.append(property).append("\").value=$(\"input[name=\\'Radio_")
								.append(property).append("\\']:checked\").val();'")
								.append("> 是</label>");
								
								buffer.append("<label><input type='radio' value=0 name='Radio_").append(property).append("' ")
								.append("0".equals(defaultValue.toString().trim())?"checked":"").append(" disabled ")
								.append("onclick='document.all(\"")
								.append(property).append("\").value=$(\"input[name=\\'Radio_")
								.append(property).append("\\']:checked\").val();'")
								.append("> 否</label>");
								
								buffer.append("<input type='hidden' name='").append(property).
																	append("' value='").append(defaultValue.toString()).append("'>");
								
							}else{
								buffer.append("<label><input type='radio' value=1 name='").append(property).append("' ")
								.append("1".equals(defaultValue.toString().trim())?"checked":"").append("> 是</label>")
								.append("<label><input type='radio' value=0 name='").append(property).append("' ")
								.append("0".equals(defaultValue.toString().trim())?"checked":"").append("> 否</label>");
							}
						}else{
							buffer.append("<label><input type='radio' value=1 name='").append(property).append("' > 是</label>")
							.append("<label><input type='radio' value=0 name='").append(property).append("' > 否</label>");
							
						}
						
						
						break;
					}	
					case 6:{
						
						// The date input takes no readonly attribute here. The beforeShow handler
						// still reads readonly from the input itself.
						buffer.append("<input class=\"text\" name=\"").append(property).append("\" ").append(" type=\"text\" style='width:"+condition.getWidth()+"px;' ");
						if(defaultValue != null && !"".equals(defaultValue)){
							buffer.append(" value='").append(defaultValue).append("' id='").append(property).append("'>");
						}else{
							buffer.append("id='").append(property).append("'>");
						}
						
						// Unlike the span renderer, DateTimePicker is created directly without
						// loading dtpicker.js through jsLoader.
						buffer.append("<script language='JavaScript'>")
						.append("var temp_={");
						String format = condition.getFormat();
						if(StringUtils.isEmpty(format))
							format = "yyyy-MM-dd";
						buffer.append("commonFormat:'").append(format).append("'");
						String df = format.replace("yyyy", "yy").toLowerCase();
						if(df.contains("hh")&&df.indexOf(' ')>-1){
							buffer.append(",dateFormat:'").append(df.split(" ")[0]).append("'");
							buffer.append(",timeFormat:'").append(df.split(" ")[1]).append("'");
						}else{
							buffer.append(",dateFormat:'").append(df).append("'");
						}
						if(condition.isMulti())
							buffer.append(",multiple:true");
							
				
						if(nullPropery)
							buffer.append(",nullPropery:true");
				
						buffer.append(",beforeShow:function(){var inp=event.target||event.srcElement;return $(inp).attr('readonly')?false:true;}")
						.append("};");
				
						buffer.append("DateTimePicker.create('").append(property).append("',temp_,'"+property+"');")
						.append("</script>");
						break;
					}
					case 1:{
						buffer.append("<input class='text' style='width:"+condition.getWidth()+"px' type='text'");
						buffer.append("onfocus=\"setImeMode('Integer');\"");
						buffer.append("onkeypress=\"return checkString('Integer')\"");
						if(readOnly)
							buffer.append(" readonly ");
						if(defaultValue != null && !"".equals(defaultValue)){
							buffer.append(" value='").append(defaultValue).append("' name='").append(property).append("'>");
						}else{
							buffer.append("name='").append(property).append("'>");
						}
						break;
					}
					case 5:{
						// The float box ignores the readOnly flag, apart from the readonly
						// attribute on the wrapping div.
						buffer.append("<input class='text' style='width:"+condition.getWidth()+"px;' type='text'");
						buffer.append("onfocus=\"setImeMode('Float');\"");
						buffer.append("onkeypress=\"return checkString('Float')\"");
						if(defaultValue != null && !"".equals(defaultValue)){
							buffer.append(" value='").append(defaultValue).append("' name='").append(property).append("'>");
						}else{
							buffer.append("name='").append(property).append("'>");
						}
						break;
					}
					case 7:{
						
						RelativeVariable variable = condition.getRelativeVariable();
						String displayProperty = variable.getDisplayProperty();
						String hiddenProperty = variable.getHiddenProperty();
						hiddenProperty = hiddenProperty==null?displayProperty:hiddenProperty;
						boolean combox = variable.isCombox();
						boolean tree = variable.isTree();
						String querySchema = variable.getQuerySchema();
						MQueryScheme mQueryScheme = findMquerySchemeByCode(querySchema);
						MClass mclass = mQueryScheme.getMClass();
						
						// Only a non-combobox variable becomes a prompt picker here. Tree
						// comboboxes fall through to the select below.
						if(!combox){//generaltext弹出框
							
							String name = property+"_name";
							buffer.append("<div name='prompt_")
							.append(name).append("' ")
							.append(" id='prompt_").append(name).append("' ")
							.append(" class='prompt-tb'></div>");
							
							String v = null;
							String disp = null;
							if(defaultValue!=null){
								
								if(defaultValue.toString().contains(",")){
									String[] vs = defaultValue.toString().split(",");
									v = vs[0];
									disp = StringUtils.isEmpty(vs[1]) ? vs[0]:vs[1];
								}else{
									v = defaultValue.toString();
									disp = v;
								}
							}
							
							buffer.append("<script>")
							.append("$.fn.promptpicker.init($(document.all('prompt_").append(name).append("')),$.extend({")
							.append("name:'").append(name).append("'")
							.append(",displayProperty:'").append(displayProperty+","+hiddenProperty).append("'")
							.append(",action:'").append((String)findValue("model.main")).append("'")
							.append(",activityCode:'").append(getMActivity().getCode()).append("'")
							.append(",mClassCode:'").append(mclass.getCode()).append("'")
							.append(",property:'").append(property).append("'")
							.append(",promptType:'").append(multi?"Multi":"").append("'")
							.append(",schemeCode:'").append(querySchema).append("'")
							.append(",setParam:").append(true).append("")
							.append(",value:'").append(disp==null?"":disp).append("'")
							.append(",oidValue:'").append(property).append("'")
							.append(",oids:'").append(v==null?"":v).append("'")
							.append(",style:'").append("width:").append(condition.getWidth()).append("px;'")
							.append(",readonly:").append(readOnly).append("")
							.append(",useDom:'").append("text").append("'")
							.append(",postData:{async:true}")
							.append(",disabled:").append(false).append("")
							.append("},");
							String orgprompt = "{}";
							if(condition.getFormat()!=null
									&&condition.getFormat().startsWith("{")
									&&condition.getFormat().endsWith("}")){
								orgprompt = condition.getFormat();
							}
							
							
							buffer.append(orgprompt).append("));")
							.append("</script>");
							
							
							break;
						}
						
						if(combox){
							
							if(defaultValue != null&&readOnly){
								
								if(defaultValue instanceof IBfpValueObject){
									buffer.append("<input type='hidden' name='").append(property).append("' value='")
									.append(((IBfpValueObject)defaultValue).getOid()).append("'>");
								}else{
									buffer.append("<input type='hidden' name='").append(property).append("' value='")
									.append(defaultValue.toString()).append("'>");
								}
								// A read-only select is also disabled in this renderer, so only
								// the hidden input submits a value.
								buffer.append("<select style='width:"+condition.getWidth()+"px' class='sel' name='Select_")
								.append(property).append("' readonly disabled ");
							}else if(defaultValue == null&&readOnly){
								buffer.append("<select style='width:"+condition.getWidth()+"px' class='sel' name='Select_")
								.append(property).append("' readonly disabled");
							}else{
								buffer.append("<select style='width:"+condition.getWidth()+"px' class='sel' name='")
								.append(property)
								.append("'");
							}
							if(multi)
								buffer.append(" multiple ");
							buffer.append(">");
							if(nullPropery&&!multi)
								buffer.append("<option  value=''>--</option>");
							
							List dataList = initComboboxDatas(property, mQueryScheme);
							
							dataList = parseTreeSelect(dataList,mQueryScheme.getMClass(),displayProperty);
							if(dataList != null && dataList.size()>0){
								for(int i=0;i<dataList.size();i++){
									Object o = dataList.get(i);
									if(o instanceof IBfpValueObject){
										IBfpValueObject valueObject = (IBfpValueObject)o;
										if(defaultValue != null&&(defaultValue instanceof IBfpValueObject)
												&&((IBfpValueObject)defaultValue).getOid().trim().equals(valueObject.getOid())){
											buffer.append("<option selected value='").append(valueObject.getOid())
											.append("'>").append(BeanUtils.getProperty(valueObject,displayProperty))
											.append("</option>");
										}else if(defaultValue!=null&&Arrays.asList(defaultValue.toString().trim().split("\\s*,\\s*")).contains(valueObject.getOid())){
											buffer.append("<option selected value='").append(valueObject.getOid())
											.append("'>").append(BeanUtils.getProperty(valueObject,displayProperty))
											.append("</option>");
										}
										else if(!nullPropery&&i==0){
											buffer.append("<option selected value='").append(valueObject.getOid())
											.append("'>").append(BeanUtils.getProperty(valueObject,displayProperty))
											.append("</option>");
										}
										else{
											buffer.append("<option value='").append(valueObject.getOid())
											.append("'>").append(BeanUtils.getProperty(valueObject,displayProperty))
											.append("</option>");
										}
									}else if(o instanceof MNameElement){
										MNameElement element = (MNameElement)o;
										if(defaultValue!=null&&defaultValue.toString().trim().equals(element.getOid())){
											buffer.append("<option selected value='").append(element.getOid())
											.append("'>").append(BeanUtils.getProperty(element,displayProperty))
											.append("</option>");
										}else if(defaultValue != null&&defaultValue instanceof IBfpValueObject
												&&((IBfpValueObject)defaultValue).getOid().equals(element.getOid().trim())){
											buffer.append("<option selected value='").append(element.getOid())
											.append("'>").append(BeanUtils.getProperty(element,displayProperty))
											.append("</option>");
										}else{
											buffer.append("<option value='").append(element.getOid())
											.append("'>").append(BeanUtils.getProperty(element,displayProperty))
											.append("</option>");
										}
									}else if(o instanceof Map){
										Map map = (Map) o;
										String key = (String) map.get("key");
										String v = (String) map.get("value");
										String id = map.get("id") == null?"":
											new StringBuilder(" t_id='").append(map.get("id")).append("'").toString();
										String pId = map.get("pId") == null?"":
											new StringBuilder(" t_pid='").append(map.get("pId")).append("'").toString();
										String isParent = Boolean.TRUE.equals(map.get("isParent"))? " t_isparent='true'":"";
										String disabled = Boolean.TRUE.equals(map.get("disabled"))? " disabled":"";
										// Map keys use the same comma-list match as value objects,
										// so several keys can be preselected.
										if(defaultValue!=null&&Arrays.asList(defaultValue.toString().trim().split("\\s*,\\s*")).contains(key)){
											buffer.append("<option selected value='").append(key)
											.append("'")
											.append(id)
											.append(pId)
											.append(isParent)
											.append(disabled)
											.append(">").append(v)
											.append("</option>");
										}else if(defaultValue != null&&defaultValue instanceof IBfpValueObject
												&&((IBfpValueObject)defaultValue).getOid().equals(key.trim())){
											buffer.append("<option selected value='").append(key)
											.append("'")
											.append(id)
											.append(pId)
											.append(isParent)
											.append(disabled)
											.append(">").append(v)
											.append("</option>");
										}else{
											buffer.append("<option value='").append(key)
											.append("'")
											.append(id)
											.append(pId)
											.append(isParent)
											.append(disabled)
											.append(">").append(v)
											.append("</option>");
										}
									}
								}
							}
							buffer.append("</select>");
							
							buffer.append("<script>");
							if(readOnly){
								// Renamed only after all markup has been built with the original
								// name, so the script below addresses the visible Select_ element
								// in read-only mode.
								property = "Select_"+property;
							
							}
							if(condition.getFormat()!=null
									&&condition.getFormat().startsWith("{")
									&&condition.getFormat().endsWith("}")){
								// A JSON-object format is parsed and re-serialized as
								// freshSelecter's second argument. In the prompt branch, the same
								// format instead serves as extra picker options.
								Map option = Jacksons.toMap(condition.getFormat());
								buffer.append("freshSelecter(document.all('"+property+"'),")
									.append(Jacksons.toJson(option))
									.append(");");
							}else{
								buffer.append("freshSelecter(document.all('"+property+"'));");
							}
							buffer.append("</script>");
							
						}
						
						break;
					}
				}
				buffer.append("</div>");
			}	
		
		return buffer.toString();
	}

	/**
	 * 查询下拉框
	 * @param mQueryScheme
	 * @throws BfpException 
	 */
	protected List initComboboxDatas(String property,MQueryScheme mQueryScheme) throws BfpException {
		List dataList = null;
		Object acrossBusiness = getBfpActivityContext().get("acrossBusiness");
		if(mQueryScheme.getMClass() != null && "Company".equals(mQueryScheme.getMClass().getCode())&&acrossBusiness==null){
			//查询公司,组织结构.
			Collection c = (Collection)InvokeCtrlService("getAuthorizableCompany", null);
			if(c != null){
				dataList = new ArrayList();
				// The current company is put first, and only when it is among the authorized ones.
				// The loop then adds the others in collection order, skipping the current one.
				if(c.contains(getCompany())){
					dataList.add(getCompany());
				}
				for(Iterator it = c.iterator();it.hasNext();){
					CompanyVO companyVO = (CompanyVO)it.next();
					if(companyVO.equals(getCompany()))
						continue;
					dataList.add(companyVO);
				}
			}
		}else{
			MQueryData queryData = new MQueryData();
			Set set = new HashSet();
			List conditonList = mQueryScheme.getMQueryConditionList();
			for(int j = 0;conditonList != null && j < conditonList.size();j ++){
				MQueryCondition mQueryCondition = (MQueryCondition)conditonList.get(j);
				// Only conditions with a non-empty expression become fixed parameters. Those with
				// processComponent 2 that are marked hasNotBlank are also skipped.
				if(mQueryCondition.getExpression() == null || 
						"".equals(mQueryCondition.getExpression()))continue;
				if((mQueryCondition.getProcessComponent() == 2) && mQueryCondition.isHasNotBlank())continue;
	
				MQueryDataParam mQueryDataParam = new MQueryDataParam();
				mQueryDataParam.setMQueryCondition(mQueryCondition);
				mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
				mQueryDataParam.setValue(mQueryCondition.getExpression());
				set.add(mQueryDataParam);
			}
			queryData.setMQueryScheme(mQueryScheme);
			try{
				// "promptParamCustomFrom" and "promptParamCustomWhere" are one-shot context
				// values. They are applied to the scheme and then removed in the finally block,
				// even if applying them fails, so they never leak into the next combobox.
				String customFrom = (String)getBfpActivityContext().get("promptParamCustomFrom");
				if(customFrom != null){
					queryData.getMQueryScheme().setValue("customFrom", customFrom);
					getBfpActivityContext().put("promptParamCustomFrom",null);
				}
				String customWhere = (String)getBfpActivityContext().get("promptParamCustomWhere");
				if(customWhere != null){
					String customWhereStr = queryData.getMQueryScheme().getValue("customWhere") == null?"":
						(String)queryData.getMQueryScheme().getValue("customWhere");
					boolean flag = getBfpActivityContext().get("customWhere_Authoriz") == null?false:
						((Boolean)getBfpActivityContext().get("customWhere_Authoriz")).booleanValue();
					// With "customWhere_Authoriz" true, the extra clause is appended to the
					// scheme's existing customWhere unless that text already contains it, so
					// repeated renders do not stack it. Otherwise the clause replaces customWhere.
					if(flag){
						if(customWhereStr.contains(customWhere)){
							queryData.getMQueryScheme().setValue("customWhere", customWhereStr);
						}else{
							queryData.getMQueryScheme().setValue("customWhere", customWhereStr + customWhere);
						}
					}else{
						queryData.getMQueryScheme().setValue("customWhere", customWhere);
					}
					getBfpActivityContext().put("promptParamCustomWhere",null);
				}
			}finally{
				getBfpActivityContext().remove("promptParamCustomFrom");
				getBfpActivityContext().remove("promptParamCustomWhere");
			}
			
			queryData.setMQueryDataParams(set);
			
	
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(queryData, MQueryData.class));
			List queryList = (List)getServiceInvoker().servcieInvoker(getMActivity().getCode(),"findByCond", paramList);
			//处理返回结果
			if(queryList!=null&&!queryList.isEmpty()){
				// The last element of the findByCond result is dropped, so the options contain
				// every element except the final one. An empty or null result is left as is.
				queryList.remove(queryList.size()-1);
			}
			dataList = queryList;
		}
		Map initaldata = (Map)getBfpActivityContext().get("initialData");
		if(initaldata == null){
			// The map is created on demand so the first cached combobox has a place to go.
			initaldata = new HashMap();
			getBfpActivityContext().put("initialData", initaldata);
		}
		initaldata.put(property, dataList);
		return dataList;
	}
	
	/**
	 * Builds the query from the decorator, limits it to count rows starting at from, and runs it.
	 * For audit activities, a parameter with operator code 1 and this activity's oid is added to
	 * the first scheme condition whose path is activity.oid.
	 */
	protected List getQueryDataList(int from,int count,boolean isFromPage,boolean isPagination)throws BfpException{
		MQueryData mQueryData = getQueryMain().getMQueryData(isFromPage,isPagination);
		mQueryData.setFrom(from);
		mQueryData.setCount(count);
		if(getMActivity() instanceof MAuditActivity 
				&& mQueryData != null){
			Set mQueryDataParams = mQueryData.getMQueryDataParams();
			MQueryDataParam mQueryDataParam = new MQueryDataParam();
			for(Iterator it = mQueryData.getMQueryScheme().getMQueryConditionList().iterator();it.hasNext();){
				MQueryCondition mQueryCondition = (MQueryCondition)it.next();
				if(mQueryCondition.getPropertyPath().equals("activity.oid")){
					mQueryDataParam.setMQueryCondition(mQueryCondition);
					mQueryDataParam.setOperator((short)1);
					mQueryDataParam.setValue(getMActivity().getOid());
					mQueryDataParams.add(mQueryDataParam);
					break;
				}
			}
		}
		return getQueryMain().getQueryDataList(mQueryData);
	}
	

	/**
	 * Writes the current results to an .xls file, named after the activity code and login number,
	 * under the transfer directory. The file's name is then published as init data
	 * "exportFilePath". Each row becomes a map from a title's property path (or name) to a value,
	 * read through OGNL and converted by the title's data type.
	 */
	public void exportToExcel()throws BfpException{
		
		List<ReportQueryTitle> tableTitles = getTableTitle();
		getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);
		
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			// The exportCurrentPage system parameter is a comma-separated list of activity codes
			// that export only the page already shown.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// "currentPageForce" turns on current-page mode for any activity, which skips the re-query
		// below.
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		List datas = null;
		// Re-queries all rows unless current-page mode applies, and "all" overrides that mode. For
		// example, a listed activity with exportPage=all re-queries, while the same activity with
		// no exportPage uses the stored "queryList".
		if(!isCurrentPage||(all&&!currentPage)){
			Page page = getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try{
				// Page 0 and a page size of Integer.MAX_VALUE fetch everything in one page. The
				// finally block restores the user's paging even when queryData throws.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}finally{
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		datas = (List)getBfpActivityContext().get("queryList");
		
		try {
			
			String sheetName = getMActivityCode();
			
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			
			// The name depends only on the activity and the login, so a user's repeated exports of
			// one report reuse the same file.
			File excelFile = new File(realPath+templateFilePath+File.separator+sheetName+"_"+getLoginNo()+"_data.xls");
			if(!excelFile.exists()){
				excelFile.createNewFile();
			}
			
			if(datas != null && datas.size() > 0){
				for(Iterator it = datas.iterator();it.hasNext();){
					
					Object o = it.next();
					Map data = new HashMap();
					
					for(Iterator<ReportQueryTitle> it1 = tableTitles.iterator();it1.hasNext();){
						
						ReportQueryTitle tt = it1.next();
						Object value= null;
						
						
						// Rows are keyed by propertyPath, falling back to the title's name. Two
						// titles with the same path therefore overwrite each other within a row.
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ?
								tt.getName() : propertyPath;
						String expression  = tt.getExpression();
						try{
							// An expression takes precedence over the path. Any OGNL failure
							// yields an empty string instead of stopping the export.
							if(!StringUtils.isEmpty(expression))
								value = Ognl.getValue(expression, o);
							else
								value = Ognl.getValue(propertyPath, o);
						}catch (Exception e) {
							value ="";
						}
						if(value != null && !"".equals(value)){
							try{
								short dataType = tt.getDataType();
								// Type 1 becomes an Integer, 5 a BigDecimal, and 6 a Date parsed
								// as yyyy-MM-dd. If conversion fails, the value is printed and
								// kept unconverted. For example, "2.5" under type 1 stays the
								// string "2.5".
								switch(dataType){
									case 1:{
										value = Integer.parseInt(value.toString());
										break;
									}
									case 5:{
										value = new BigDecimal(value.toString());
										break;
									}
									case 6:{
										SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
										value = sdf.parse(value.toString());
										break;
									}
								}
							}catch (Exception e) {
								e.printStackTrace();
							}
							
						}
						data.put(propertyPath, value);
					}
					
					exportData.add(data);
				}
			}
			
			// The activity name and the loaded titles are passed together with the row maps and
			// the target file.
			TransferDataUtils._singleton().exportToExcelAll(getMActivity().getName(), tableTitles, exportData, excelFile, null, null);
			
			addInitData("exportFilePath",excelFile.getName());
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
	}
	
	/**
	 * Asks the control service for an enumeration's key→label map. The enum selects render that
	 * map as options, and getEnumExpressionByCode turns it into an expression.
	 */
	protected Map findEnumByCode(String enumCode) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(enumCode);
		param.setParamType(String.class);
		paramList.add(param);
		Map map = (Map)InvokeCtrlService("findEnumByCode", paramList);
		return map;
	}
	
	/**
	 * Caches the enumeration type in the context under "MEnumerationType_" plus the code, storing
	 * a clone of the service's result. A null result returns null without caching, so the next
	 * call asks again. Other exceptions are only printed and leave the result null.
	 */
	public MEnumerationType getMEnumerationTypeByCode(String code) throws BfpException{
		MEnumerationType menum = (MEnumerationType)getBfpActivityContext().get("MEnumerationType_"+code);
		if(menum == null){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getLoginNo(),String.class));
			paramList.add(new ServiceParam(code,String.class));
			try {
				MEnumerationType menum1 = (MEnumerationType)InvokeCtrlService("findMenumByCode", paramList);
				if(menum1 != null){
					menum = (MEnumerationType)menum1.clone();
					getBfpActivityContext().put("MEnumerationType_"+code,menum);
				}else{
					return null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		return menum;
	}
	
	/**
	 * Not cached: every call asks the service, passing the login number and the scheme code.
	 */
	protected MQueryScheme findMquerySchemeByCode(String code) throws BfpException{
		
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(getLoginNo(),String.class));
		paramList.add(new ServiceParam(code,String.class));
		return (MQueryScheme)getServiceInvoker().servcieInvoker(getMActivity().getCode(),"findQuerySchemeByCode", paramList);
	}
	

	/**
	 * Merges several BfpExceptions into one BizException. Messages have double quotes turned into
	 * single quotes and are joined with the two characters \ and n. substring then removes the
	 * final two characters, so "A" and "B" give A\nB. Remarks keep their trailing separator. Null
	 * or empty input returns null.
	 */
	protected BfpException getBfpException(Collection bfpExceptions) throws BfpException{
		if(bfpExceptions == null || bfpExceptions.isEmpty())return null;
		String message = "";
		String remark = "";
		for(Iterator it = bfpExceptions.iterator();it.hasNext();){
			BfpException bfpException = (BfpException)it.next();
			// The literal backslash-n separator is two characters long, which is why the substring
			// below cuts exactly two.
			message += bfpException.getMessage().replaceAll("\"", "\'") + "\\n";
			remark += bfpException.getRemark() + "\\n";
		}
		
		BizException bizException = new BizException(message.substring(0, message.length()-2));
		bizException.setRemark(remark);
		return bizException;
	}
	
	
	private UIHelper uiHelper;


	public UIHelper getUIHelper() {
		if (uiHelper == null) {
			// Fetched from the bean factory on first use and then kept for this instance.
			uiHelper = (UIHelper) BeanFactoryUtil._singleton().getBean("uiHelper");
		}
		return uiHelper;
	}
	
	public Page getPager() {
        // Kept in the context under "queryPage" so paging state outlives the request.
        // exportToExcel temporarily resizes this same object.
        Page page = (Page) getBfpActivityContext().get("queryPage");
        if (page == null) {
        	page = new Page();
            getBfpActivityContext().put("queryPage", page);
        }
        return page;
    }
	
	/**
	 * Names of init data keys whose latest value is non-null. hasInitData reads this set, for
	 * example when getExecActionResult checks "printhtml".
	 */
	private Set initDataKey = new HashSet();
	
	
	public boolean hasInitData(String key){
		return initDataKey.contains(key);
	}
	@Override
	public void addInitData(String key, Object value) {
		// A null value removes the key, so hasInitData reports false once a key is cleared. The
		// value is still forwarded to the base class.
		if(value != null){
			initDataKey.add(key);
		}else{
			initDataKey.remove(key);
		}
		super.addInitData(key, value);
	}
	
	/**
	 * 打印
	 * @throws BfpException
	 */
	public void printModel() throws BfpException{
		
		// modelId "batch" prints with all of the activity's print models; "printExport" prints the
		// freshly exported spreadsheet; any other value is treated as a single model's oid.
		String modelId = getParameter("modelId");
		
		if(!StringUtils.isEmpty(modelId)&&modelId.equals("batch")){
			
			ArrayList<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(getMActivityCode(),String.class);
			spList.add(sp);
			List<ContractPrtModelVO> list = (List<ContractPrtModelVO>)InvokeCtrlService("getPrtModelByMActivity",spList);
			
			
			Map map = new HashMap();
			
			if(list!=null&&!list.isEmpty()){
				for(ContractPrtModelVO prtVO : list){
					if(prtVO.getCompany()!=null && prtVO.getProject()!=null){
						// A model tied to a company and project is stored under activity code +
						// company oid + project oid, for example "RPTc1p1". A default-view model
						// is also stored under company + project ("c1p1"). The first model for
						// each key wins, and models without a company are ignored.
						if(!map.containsKey(prtVO.getActivity().getCode()+prtVO.getCompany().getOid()+prtVO.getProject().getOid())){
							map.put(prtVO.getActivity().getCode()+prtVO.getCompany().getOid()+prtVO.getProject().getOid(), prtVO);
						}
						if(prtVO.isDefaultView()){
							if(!map.containsKey(prtVO.getCompany().getOid()+prtVO.getProject().getOid())){
								map.put(prtVO.getCompany().getOid()+prtVO.getProject().getOid(), prtVO);
							}
						}
					}else if(prtVO.getCompany()!=null && prtVO.getProject()==null){
						if(!map.containsKey(prtVO.getActivity().getCode()+prtVO.getCompany().getOid())){
							map.put(prtVO.getActivity().getCode()+prtVO.getCompany().getOid(), prtVO);
						}
						if(prtVO.isDefaultView()){
							if(!map.containsKey(prtVO.getCompany().getOid())){
								map.put(prtVO.getCompany().getOid(), prtVO);
							}
						}
					}
				}
			}
			
			if(map.size()>0)
				addInitData("printinfo", new PrtModelUtils(this).replaceFileContext(map,getPrintDatas(),null));
		}else if("printExport".equals(modelId)){
			exportToExcel();
			// Reads back the file name that exportToExcel has just published under the same key,
			// then builds the file's path from the transfer directory.
			String exportFilePath = (String)findValue("exportFilePath");
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			File officeFile = new File(realPath+templateFilePath+"/"+exportFilePath);
			if(officeFile.exists()){
				addInitData("returnValue","0");
				addInitData("printinfo", new PrtModelUtils(this).getFileContext(officeFile,null,null));
			}
			
		}else{
			// Only a model found by id sets returnValue to "0" and the print content.
			IHdVO cpmvo = getPrintModelVO(modelId);
			if(cpmvo!=null){
				addInitData("returnValue","0");
				addInitData("printinfo", new PrtModelUtils(this).replaceFileContext(cpmvo,getPrintData(),null));
			}
		}
	}
	
	/**
	 * Looks up a ContractPrtModelVO by oid through findByPrimaryKey. An empty id or any exception
	 * gives null.
	 */
	private ContractPrtModelVO getPrintModelVO(String modelId){
		if(StringUtils.isNotEmpty(modelId)){
			//查询
			ArrayList paramList = new ArrayList();
			ServiceParam mclass = new ServiceParam();
			mclass.setParam("ContractPrtModelVO");
			mclass.setParamType(String.class);
			paramList.add(mclass);
			
			ServiceParam oid = new ServiceParam();
			oid.setParam(modelId);
			oid.setParamType(String.class);
			paramList.add(oid);
			
			try{
				Object prtModelObject = InvokeCtrlService("findByPrimaryKey", paramList);
				return  (ContractPrtModelVO)prtModelObject;
			}
			catch(Exception e){
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Builds the print data map: creator (the staff name, falling back to the user name), the
	 * current time as yyyy/MM/dd, the activity name as sheetName, and the stored "queryList" as
	 * rows when present.
	 */
	protected Object getPrintData() throws BfpException{
		List rs = (List)getBfpActivityContext().get("queryList");

		Map data = new HashMap();
		Date createTime = new Date(System.currentTimeMillis());
		data.put("creator", getUser().getStaff()!=null?getUser().getStaff().getName():getUser().getName());
		data.put("createTime", new SimpleDateFormat("yyyy/MM/dd").format(createTime));
		data.put("sheetName",getMActivity().getName());
		
		try{
			if(rs!=null)
				data.put("rows", rs);
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		return data;
	}
	
	/**
	 * Hook for batch printing. It returns null here, and subclasses supply the rows.
	 */
	protected List getPrintDatas() throws BfpException{
		return null;
	}
	
	/**
	 * Uses type 4, so with a format the value is treated as a Date.
	 */
	public String formatToString(String expression,String format)throws BfpException{
		return formatToString(expression,format,(short)4);
	}
	
	/**
	 * Formats the value found for the expression. A null value gives "". Without a format, for
	 * types other than 0 and 3, the value's toString is used, and a collection is comma-joined
	 * with nulls left empty, so [a,null,b] gives "a,,b". Otherwise the type chooses the formatter,
	 * and a type with no case gives "".
	 */
	public String formatToString(String expression,String format,short modelDataTypeCon)throws BfpException{
		
		Object o = findValue(expression);
		if(o==null)
			return "";
		if(StringUtils.isEmpty(format)&&modelDataTypeCon!=0 && modelDataTypeCon!=3){
			
			if(o instanceof Collection){
				StringBuilder sb = new StringBuilder();
				for(Iterator it = ((Collection)o).iterator();it.hasNext();){
					Object obj = it.next();
					sb.append(obj==null?"":obj.toString());
					if(it.hasNext())
						sb.append(",");
				}
				return sb.toString();
			}
			
			return o.toString();
		}else{
			String rs = "";
			switch(modelDataTypeCon){
				case 1:
				case 7:{
					
					rs = StringUtils.formatNumber(o.toString(), format);
					break;
				}
				case 4:
				case 5:{
					// Types 4 and 5 cast the value to Date, so a non-Date value throws
					// ClassCastException.
					rs = HDateTime.format((Date)o, format);
					break;
				}
				case 2:
				case 6:{
					rs = String.format(format, o);
					break;
				}
				case 3:{
					// Type 3 shows 是 only for Boolean.TRUE; any other value shows 否.
					rs = Boolean.TRUE.equals(o)?"是":"否";
					break;
				}
				case 0:{//枚举

					
					// Looks up the model property by the expression's last segment. For example,
					// "order.status" uses "status". The value is then matched as a short against
					// each literal id, and the name of the last match is used.
					String property = expression;
					if(property.indexOf(".")>-1)property = property.substring(property.lastIndexOf(".")+1);
					
					MProperty mproperty = (MProperty)findValue("model.property."+property);
					if(mproperty!=null &&mproperty.getMDataType()!=null
							&&mproperty.getMDataType().getMEnumerationType()!=null){
						
						List l = mproperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
						if(l!=null){
							for(int i=0;i<l.size();i++){
								MEnumerationLiteral m = (MEnumerationLiteral)l.get(i);
								short value = (Short)o;
								if(value == m.getId()){
									rs = m.getName();
								}
							}
						}
					}
					
					break;
				}
			}
			
			return rs;
		}
	}
}
