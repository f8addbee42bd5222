package org.evlaren.schedulemanagement.schedulemanagement.main;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanWarnSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTaskBookVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class ProjectPlanTaskExecuteMain extends GeneralBasicDataMain implements
		IProjectPlanTaskExecuteMain {

	@Override
	public String parseQuicklyHTML(List conditionList, int brInt)
			throws BfpException {
		StringBuffer buffer = new StringBuffer();
		try{
			if(conditionList != null && conditionList.size() > 0){
				for(int index = 0; index < conditionList.size(); index ++){
					Object obj = conditionList.get(index);
					ReportCondition condition = (ReportCondition)obj;
					String property = condition.getProperty();
					boolean visible = condition.isVisible();
					String comp = condition.getComp();//当comp不为空，则直接输出标签和comp
					Object defaultValue = condition.getDefalutValue();
					
					if(comp != null)
					{
						buffer.append(condition.getLabel()).append(comp);
						
					}
					else if(!visible){
						buffer.append("<input  type='hidden' name='").append(property).append("'").append(" value='");
						if(defaultValue != null && !"".equals(defaultValue)){
							buffer.append(defaultValue).append("' >");
						}else{
							buffer.append("' >");
						}
					}
					else{
						boolean readOnly = condition.isReadOnly();
						short dataType = condition.getDataType();
						String display = condition.getLabel();
						switch(dataType){
							case 1:
								buffer.append(display);
								buffer.append("<input onblur=\"this.value=this.value.replace(/[^0-9-]+/,'');\" style='width:197px' type='text'");
								buffer.append("onfocus=\"setImeMode('Integer');\"onkeypress=\"return checkString('Integer')\"");
								if(readOnly){
									buffer.append("  readonly ");
									buffer.append(" style=\"color:gray\" ");
								}
								if(defaultValue != null && !"".equals(defaultValue)){
									buffer.append(" value='").append(defaultValue).append("' name='").append(property).append("'>");
								}
								else{
									buffer.append("name='").append(property).append("'>");
								}
								break;
								
							case 2:
								buffer.append(display);
								buffer.append("<input style='width:197px' type='text'");
								if(readOnly){
									buffer.append("  readonly ");
									buffer.append(" style=\"color:gray\" ");
								}
							
								if(defaultValue != null && !"".equals(defaultValue))
									buffer.append(" value='").append(defaultValue).append("' name='").append(property).append("'>");
								else
									buffer.append("name='").append(property).append("'>");
								break;
								
							case 3:
								buffer.append(display);
								
								if(readOnly){
									if(defaultValue != null && !"".equals(defaultValue)){
										buffer.append("<input type='hidden' name ='").append(property).append("' value='").append(defaultValue).append("'>");
									}
									else{
										buffer.append("<input type='hidden' name ='").append(property).append("' value='-1'>");
									}
									buffer.append("<select name ='Select_").append(property).append("' disabled style='width:200px;'>");
								}else{
									buffer.append("<select name ='").append(property).append("' style='width:200px;'>");
								}
								
								//根据code查找MEnum,填下拉框
								String enmuCode = condition.getEnumProperty();
								if(enmuCode != null && !"".equals(enmuCode)){
									try {
										Map enumVals = findEnumByCode(enmuCode);
										if(enumVals != null && enumVals.size() > 0 ){
											buffer.append("<option value='-1'>--</option>");
											Iterator<Map.Entry<Short, String>> iter = enumVals.entrySet().iterator();
											while(iter.hasNext()){
												Map.Entry<Short, String> entry = iter.next();
												if(defaultValue != null && !"".equals(defaultValue)){
													buffer.append(entry.getKey()==defaultValue?"<option selected value='":"<option value='").append(entry.getKey()).append("'>").append(entry.getValue()).append("</option>");
												}
												else{
													buffer.append("<option value='").append(entry.getKey()).append("'>").append(entry.getValue()).append("</option>");
												}
											}
										}
									} 
									catch (BfpException e) 
									{
										e.printStackTrace();
									}
								}
								buffer.append("</select>");
								break;
								
							case 4:
								buffer.append(display);
								if(defaultValue!=null && !"".equals(defaultValue)){
									if(readOnly){
										buffer.append("<input type='radio' value=1 name='Radio_").append(property).append("' ").append("1".equals(defaultValue.toString().trim()) ? "checked" : "").append(" disabled>是") 
										.append("<input type='radio' value=0 name='Radio_").append(property).append("' ").append("0".equals(defaultValue.toString().trim()) ? "checked" : "").append(" disabled> 否");
										buffer.append("<input type='hidden' name='").append(property).append("' value='").append(defaultValue.toString()).append("'>");
									}else{
										buffer.append("<input type='radio' value=1 name='").append(property).append("' ").append("1".equals(defaultValue.toString().trim()) ? "checked" : "").append("> 是") 
										.append("<input type='radio' value=0 name='").append(property).append("' ").append("0".equals(defaultValue.toString().trim()) ? "checked" : "").append(">"); 
									}
									
								}else{
									buffer.append("<input type='radio' value=1 name='").append(property).append("' >是") 
									.append("<input type='radio' value=0 name='").append(property).append("' >否"); 
								}
									
									
								break;
								
							case 7:
								//控制对照表
								//1、查找query scheme  2、构造模型框  3、填默认值。
								buffer.append(display);
								
								
								RelativeVariable variable = condition.getRelativeVariable();
								String displayProperty = variable.getDisplayProperty();//查询、显示名称。
							
								String hiddenProperty = variable.getHiddenProperty();//查询值
								boolean combox = variable.isCombox();
								boolean tree = variable.isTree();
								String querySchema = variable.getQuerySchema();
								MQueryScheme mQueryScheme = findMquerySchemeByCode(querySchema);
								//增加横向获取  项目
								if(mQueryScheme.getCode().equals("ProjectPrompt") && this.getCompany()!=null){
									//项目查询  按company的oid过滤
									mQueryScheme.setValue("customWhere", new StringBuilder(" and ProjectVO.company.oid='").append(this.getCompany().getOid()).append("'").toString());
								}
								
								MClass mclass = mQueryScheme.getMClass();
								//下拉框形式
								if(combox && !tree){
									if(defaultValue != null&&readOnly)
									{
										if(defaultValue instanceof org.evlaren.core.vo.IBfpValueObject)
										{
											buffer.append("<input type='hidden' name='Query").append(property).append("' value='").append(((IBfpValueObject)defaultValue).getOid()).append("'>");
										}else
										{
											buffer.append("<input type='hidden' name='Query").append(property).append("' value='").append(defaultValue.toString()).append("'>");
										}
										buffer.append("<select style='width:200px' name='Select_Query").append(property).append("' disabled>");
									}else if(defaultValue == null&&readOnly)
									{
										if(property.equals("company")){
										
											buffer.append("<select style='width:200px' name='Select_Query").append(property).append("' id='Select_Querycompany'  onchange='companyChange();'>");
										}else if(property.equals("project")){
											
											buffer.append("<select style='width:200px' name='Select_Query").append(property).append("' id='Select_Queryproject'  >");
										}
										else{
										buffer.append("<select style='width:200px' name='Select_Query").append(property).append("' disabled>");
										}
									}else
									{
										if(property.equals("company")){
										
											buffer.append("<select style='width:200px' name='Query").append(property).append("'  id='Select_Querycompany' onchange='companyChange();'>");
										}else if(property.equals("project")){
											buffer.append("<select style='width:200px' name='Select_Query").append(property).append("' id='Select_Queryproject' >");
										}
										else{
										buffer.append("<select style='width:200px' name='Query").append(property).append("'>");
										}
									}
									
									buffer.append("<option  value='-1'>--</option>");
									
									getQueryMain().setCurrentScheme(mQueryScheme);
									List dataList = getQueryMain().getQueryDataList(false, true);
									
									if(dataList != null && dataList.size() > 0){
										for(Object o : dataList){
											if(o instanceof IBfpValueObject){
												IBfpValueObject valueObject = (IBfpValueObject) o;		
												
											
												if(defaultValue!=null&&defaultValue instanceof org.evlaren.core.vo.IBfpValueObject&&((IBfpValueObject)defaultValue).getOid().trim().equals(valueObject.getOid()))
												{
													buffer.append("<option selected value='").append(valueObject.getOid()).append("'>").append(BeanUtils.getProperty(valueObject, displayProperty)).append("</option>");
													
												} 
												if(defaultValue != null && defaultValue.toString().trim().equals(valueObject.getOid())){
													buffer.append("<option selected value='").append(valueObject.getOid()).append("'>").append(BeanUtils.getProperty(valueObject, displayProperty)).append("</option>");
													
												}else if(defaultValue != null&&defaultValue instanceof org.evlaren.core.vo.IBfpValueObject&&((IBfpValueObject)defaultValue).getOid().equals(valueObject.getOid().trim())){
													
													buffer.append("<option selected value='").append(valueObject.getOid()).append("'>").append(BeanUtils.getProperty(valueObject, displayProperty)).append("</option>");
													
												}
												else{
													buffer.append("<option value='").append(valueObject.getOid()).append("'>").append(BeanUtils.getProperty(valueObject, displayProperty)).append("</option>");
													
												}
											}
											else if(o instanceof MNameElement){
												MNameElement element = (MNameElement) o;		
												if(defaultValue != null && defaultValue.toString().trim().equals(element.getOid())){
													buffer.append("<option selected value='").append(element.getOid()).append("'>").append(BeanUtils.getProperty(element, displayProperty)).append("</option>");
													
												}else if(defaultValue != null&&defaultValue instanceof org.evlaren.core.vo.IBfpValueObject&&((IBfpValueObject)defaultValue).getOid().equals(element.getOid().trim())){
													buffer.append("<option selected value='").append(element.getOid()).append("'>").append(BeanUtils.getProperty(element, displayProperty)).append("</option>");
													
												}
												else{     
													buffer.append("<option value='").append(element.getOid()).append("'>").append(BeanUtils.getProperty(element, displayProperty)).append("</option>");
													
												}
											}
										}
									}
									break;
								}
								
								buffer.append("<input type='hidden' name='").append(property).append("' value=''>")		 
									  .append("<input  type='text' style='width:200px' name='display").append(property).append("' value='");
								
								//辅助，默认值。
								if(defaultValue != null && !"".equals(defaultValue)){
									buffer.append(defaultValue.toString());
								}
								buffer.append("'").append(" onfocus='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}' ")
								   .append(" onblur='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}' ");
							
								if(!tree){
									String activitycode=java.net.URLEncoder.encode(String.valueOf(this.getParameter("activitycode")), "UTF-8");
									StringBuffer jsChange = new StringBuffer();
									jsChange.append("onchange=\"if(event.srcElement.value!=''||event.srcElement.hiddenValue!='')")		
											.append("{var rs = window.showModalDialog('mainFrame.action?url=prompt.action?operation=findByProperty%26activitycode=")
											.append(activitycode)
											.append("%26MClassCode=")
											.append(mclass.getCode())
											.append("%26property=").append(hiddenProperty + "," + displayProperty)
											.append("%26value='+encodeURI(encodeURI(event.srcElement.value))").append(")")
											.append(";event.srcElement.value=rs==null?'':rs[1]==null?'':rs[1];")
											.append(" event.srcElement.hiddenValue=rs==null?'':rs[2]==null?'':rs[2];")
											.append("if(event.srcElement.parentElement.children(1)!=null){")
											.append("event.srcElement.parentElement.children(1).value=rs==null?'':rs[0]==null?'':rs[0];")
											.append("}}\" ");
									buffer.append(jsChange);
								}
								
								buffer.append(" onkeydown=\"if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent('onclick');}catch(e){}}\"");
								if(readOnly )
									buffer.append("disabled");
								buffer.append(">").append("<img src='images/lookup.gif' style='cursor:hand'");
								if(readOnly)
									buffer.append("%26disabled%26");
								if(tree)
									buffer.append("onclick='var rs =invoker(\"treePrompt\",\"initial\",null,null,\"%26property=");		
								else
									buffer.append("onclick='var rs =invoker(\"prompt\",\"initial\",null,null,\"%26property=").append(hiddenProperty).append(",");
								buffer.append(displayProperty).append("%26MClassCode=").append(mclass.getCode()).
								append("%26schemeCode=").append(querySchema).append("\");")
								.append("if(rs!=null){document.all(\"display").append(property)
								.append("\").value=rs[2]==null?\"\":rs[2];")
								.append("document.all(\"").append(property).append("\").value=rs[0]==null?\"\":rs[0];")
								.append("document.all(\"display").append(property).append("\").hiddenValue=rs[1]==null?\"\":rs[1];")
								.append("}'").append(">");
								
								
								 
								break;
								
							case 5:
								buffer.append(display);
								buffer.append("<input onblur=\"this.value=this.value.replace(/[^0-9-]+/,'');\"  style='width:197px;' type='text'");
								buffer.append("onfocus=\"setImeMode('Float');\"onkeypress=\"return checkString('Float')\"");
								
								
								
								if(readOnly){
									buffer.append("  readonly ");
									buffer.append(" style=\"color:gray\" ");
								}
								if(defaultValue != null && !"".equals(defaultValue)){		
									buffer.append(" value='").append(defaultValue).append("' name='").append(property).append("'>");
								}
								else
									buffer.append("name='").append(property).append("'>");
								break;
								
							case 6: 
								buffer.append(display);
								buffer.append("<input class=\"Wdate\" name=\"").append(property).append("\"  type=\"text\"  style=\"width:200px;\"  ");
								if(readOnly){
									buffer.append("  readonly ");
									buffer.append(" style=\"color:gray\" ");
								}
								if(defaultValue != null && !"".equals(defaultValue))
									buffer.append(" value='").append(defaultValue).append("' name='").append(property).append("'>");
								else
									buffer.append("name='").append(property).append("'>");
								buffer.append("<script>DateTimePicker.create('")
								.append(property)
								.append("');</script>");
								break;
								
							default:
						}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
        }
		return buffer.toString();
	}
	
	
	private Map findEnumByCode(String enumCode) throws BfpException
	{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(enumCode);
		param.setParamType(String.class);
		paramList.add(param);
		Map map = (Map)InvokeCtrlService("findEnumByCode", paramList);
		return map;
	}
	

	private MQueryScheme findMquerySchemeByCode(String code) throws BfpException {
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil
				._singleton().getBean("mQuerySchemeDomain");
		 MQueryScheme queryScheme = (MQueryScheme) (Object) mQuerySchemeDomain.findAllByCode(getLoginNo(), code);
		return queryScheme;
	}
	
	
	//获取页面初始化数据转换成树结构json字符串函数
	@Override
	public void initNewTreeList() throws BfpException {
		this.setUiEvent(true);
		List<ProjectPlanTaskBookVO> newList = (List<ProjectPlanTaskBookVO>)this.getBfpActivityContext().get("planList");
		if(newList==null)
		{
			queryTask();
		}
		//再取一次，在queryTask执行中可能为newList赋值
		newList = (List<ProjectPlanTaskBookVO>)this.getBfpActivityContext().get("planList");
		//对传入的任务树数据进行json格式转换
		try {
			String rs = "[]";
			StringBuffer sb = new StringBuffer();
			if(newList!=null&&!newList.isEmpty()&&newList.size()>0)
			{
				//排序
				newList = sortTreeDatas(newList);
				boolean flag=newList.get(0).isMaster();
				int executeType_TaskExecueQueryValue =  (int)(this.getBfpActivityContext().get("executeType_TaskExecuteQueryValue") == null?0:this.getBfpActivityContext().get("executeType_TaskExecuteQueryValue"));
				String projectOid = this.getBfpActivityContext().get("projectOid") == null?"":this.getBfpActivityContext().get("projectOid").toString();
				if(executeType_TaskExecueQueryValue != 0 || projectOid == null || "".equals(projectOid)||"-1".equals(projectOid)||"null".equals(projectOid)){
					//直接查询到的数据是固定结构 如果查询条件为全部则去掉层级关系
					sb.append("[");
					for(ProjectPlanTaskBookVO ptlv : newList)
					{
						flag=ptlv.isMaster();
						sb.append("{");
						PlanWarnSetVO planWarnSet = null;
						sb.append(this.parseJasonDataText(ptlv, ptlv.getStruid(), planWarnSet));
		    			sb.append("[]");
		    			sb.append("},");
		    		}
		    		sb.setLength(sb.length() - 1);
		    		sb.append("]");
				}else{
					//获取指定项目层结构
		    		this.getJasonText(sb,newList,"","",flag,"");
				}
	    		rs=sb.toString();
			}
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(StringUtils.string2Json(rs));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	
	//递归获取任务树json字符串函数
	private void getJasonText(StringBuffer sb,Collection<ProjectPlanTaskBookVO> planline,
			String struId,String code,boolean flag,String projectOid) throws BfpException 
	{
		//根据传入的父节点struId找到下一层子节点集合
		List<ProjectPlanTaskBookVO> list=this.findLineNextLayer(planline,struId,flag,projectOid);
		//排序
		list = this.sortTreeDatas(list);
		if(list != null&&list.size()>0)
		{
			sb.append("[");
			for(ProjectPlanTaskBookVO ptlv : list)
			{
				String projectStr = ptlv.getProject()== null?"":ptlv.getProject().getOid();
				flag=ptlv.isMaster();
				sb.append("{");
				PlanWarnSetVO planWarnSet = null;
				sb.append(this.parseJasonDataText(ptlv,struId,planWarnSet));
				planline.remove(ptlv);
				this.getJasonText(sb,planline,ptlv.getStruid(),ptlv.getCode(),flag,projectStr);
    			sb.append("},");
    		}
    		sb.setLength(sb.length() - 1);
    		sb.append("]");
		}
		else
		{
			sb.append("[]");
		}
	}
	
}
