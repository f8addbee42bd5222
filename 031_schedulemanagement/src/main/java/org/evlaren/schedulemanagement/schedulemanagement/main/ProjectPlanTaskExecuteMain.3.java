package org.evlaren.schedulemanagement.schedulemanagement.main;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class ProjectPlanTaskExecuteMain extends GeneralBasicDataMain implements
		IProjectPlanTaskExecuteMain {
	//封装报表条件文字
	public String parseConditionHTML(List conditionList,int brInt)
			throws BfpException {
		StringBuffer buffer = new StringBuffer();
		try{
			if (conditionList != null && conditionList.size()>0){
				buffer.append("<table border='0' cellpadding='0' align='left' cellspacing='0'><tr>");

				for (int i = 0; i < conditionList.size(); i++){
					if(i != 0 && i%brInt == 0){
						buffer.append("</tr><tr>").append("<td>").
								append("<div style='padding-left:0px;word-wrap:break-word; word-break:break-all;display:block;width:100%;'>");
					}else{
						buffer.append("<td>").
								append("<div style='padding-left:0px;word-wrap:break-word; word-break:break-all;display:block;width:100%;'>");
					}
					Object obj = (Object) conditionList.get(i);
					ReportCondition condition = (ReportCondition)obj;
					String property = condition.getProperty();
					int width  = condition.getWidth();
					boolean visible = condition.isVisible();
					String comp = condition.getComp();
					Object defaultValue = condition.getDefalutValue();
					if(property == null || property.equals(""))
						continue;
					if(comp != null){
						buffer.append("<span id='").append(property).
								append("' style='display:inline;margin-left:0px;'>").
								append(condition.getLabel()).append(comp).
								append("</span>");
					}else if(!visible){
						buffer.append("<span style='display:inline'>");
						buffer.append("<input  type='hidden' name='").append(property).append("'").
								append(" value='");
						if(defaultValue != null && !"".equals(defaultValue)){
							buffer.append(escapeAttribute(defaultValue)).append("' >");
						}else{
							buffer.append("' >");
						}
						buffer.append("</span>");
						buffer.append("</div>").append("</td>");
					}else{
						boolean readOnly = condition.isReadOnly();
						short dataType = condition.getDataType();
						String display = condition.getLabel();
						switch(dataType){
							case 1://Integer
								//简单类型
								buffer.append("<span  id='").append(property).append("' style='display:inline;margin-left:0px;'>");
								buffer.append(display);
								buffer.append("<input width='70' onblur=\"this.value=this.value.replace(/[^0-9-]+/,'');\" class='text' style='width:100px' type='text'");
								buffer.append("onfocus=\"setImeMode('Integer');\"" +"onkeypress=\"return checkString('Integer')\"");
								if(readOnly){
									buffer.append("  readonly ").append(" style=\"color:gray\" ");
								}
								if(defaultValue != null && !"".equals(defaultValue)){
									buffer.append(" value='").append(escapeAttribute(defaultValue)).append("' name='").append(property).append("'>");
								}else{
									buffer.append("name='").append(property).append("'>");
								}
								buffer.append("</span>");
								break;
							case 2://String
								buffer.append("<span  id='span_").append(property).append("'style='display:inline;margin-left:0px;'>");
								buffer.append(display);
								buffer.append("<input width='70' id='").append(property).append("' class='text' style='width:").append(width).append("px' type='text'");
								if(readOnly){
									buffer.append("  readonly ").append(" style=\"color:gray\" ");
								}
								if(defaultValue != null && !"".equals(defaultValue)){
									buffer.append(" value='").append(escapeAttribute(defaultValue)).append("' name='").append(property).append("'>");
								}else{
									buffer.append("name='").append(property).append("'>");
								}
								buffer.append("</span>");
								
								break;
							case 3://Enum
								buffer.append("<span  id='").append(property).append("' style='display:inline;margin-left:0px;'>");
								buffer.append(display);
								if(readOnly){
									if(defaultValue != null && !"".equals(defaultValue)){
										buffer.append("<input type='hidden' name ='").append(property).append("' value='").
												append(escapeAttribute(defaultValue)).append("'>");
									}else{
										buffer.append("<input type='hidden' name ='").append(property).append("' value='-1'>");
									}
									buffer.append("<select name ='Select_").append(property).append("' disabled style='width:120px;'>");
								}else{
									buffer.append("<select name ='").append(property).append("' style='width:120px;'>");
								}
								String enmuCode = condition.getEnumProperty();
								if(enmuCode != null && !"".equals(enmuCode)){
									try{
										Map enumVals = findEnumByCode(enmuCode);
										if(enumVals != null && enumVals.size()>0){
											buffer.append("<option value='-1'>--</option>");
											Iterator<Map.Entry<Short,String>> iter = enumVals.entrySet().iterator();
											while(iter.hasNext()){
												Map.Entry<Short,String> entry = iter.next();
												if(defaultValue != null && !"".equals(defaultValue)){
													if(entry.getKey() == defaultValue){
														buffer.append("<option selected value='").append(entry.getKey()).append("'>").append(entry.getValue()).append("</option>");
													}else{
														buffer.append("<option value='").append(entry.getKey()).append("'>").append(entry.getValue()).append("</option>");
													}
												}else{
													buffer.append("<option value='").append(entry.getKey()).append("'>").append(entry.getValue()).append("</option>");
												}
											}
										}
									}catch(BfpException e){
										e.printStackTrace();
									}
								}
								buffer.append("</select>");
								buffer.append("</span>");
								break;
							case 4://Radio
								buffer.append("<span  id='").append(property).append("' style='display:inline;margin-left:0px;'>");
								buffer.append(display);
								if(defaultValue != null && !"".equals(defaultValue)){
									if(readOnly){
										buffer.append("<input type='radio' value=1 name='Radio_").
												append(property).append("' ").
												append("1".equals(defaultValue.toString().trim())? "checked":"").
												append(" disabled>是");
										buffer.append("<input type='radio' value=0 name='Radio_").
												append(property).append("' ").
												append("0".equals(defaultValue.toString().trim())? "checked":"").
												append(" disabled> 否");
										buffer.append("<input type='hidden' name='")
												.append(property).append("' value='").append(escapeAttribute(defaultValue)).append("'>");
									}else{
										buffer.append("<input type='radio' value=1 name='").
												append(property).append("' ").
												append("1".equals(defaultValue.toString().trim())? "checked":"").
												append("> 是");	
										buffer.append("<input type='radio' value=0 name='").
												append(property).append("' ").
												append("0".equals(defaultValue.toString().trim())? "checked":"").
												append(">");
									}
								}else{
									buffer.append("<input type='radio' value=1 name='").append(property).append("' >是");
									buffer.append("<input type='radio' value=0 name='").append(property).append("' >否");
								}
								buffer.append("</span>");
								break;
							case 5://Float
								buffer.append("<span id='").append(property).append("' style='display:inline;margin-left:0px;'>");
								buffer.append(display);
								buffer.append("<input width='70' id='Select_").append(property).append("' onblur=\"this.value=this.value.replace(/[^0-9-]+/,'');\" class='text' style='width:").append(width).append("px;' type='text'");
								buffer.append("onfocus=\"setImeMode('Float');\"" +"onkeypress=\"return checkString('Float')\"");
								if(readOnly){
									buffer.append("  readonly ").append(" style=\"color:gray\" ");
								}
								if(defaultValue != null && !"".equals(defaultValue)){
									buffer.append(" value='").append(escapeAttribute(defaultValue)).append("' name='").append(property).append("'>");
								}else{
									buffer.append("name='").append(property).append("'>");
								}
								buffer.append("</span>");
								break;
							case 6:{
								//Date
								buffer.append(display);
								buffer.append("<input class=\"Wdate\" name=\"").append(property).append("\"  type=\"text\"  style=\"width:").append(width).append("px;\"  ");
								if(readOnly){
									buffer.append("  readonly ").append(" style=\"color:gray\" ");
								}
								if(defaultValue != null && !"".equals(defaultValue)){
									buffer.append(" value='").append(escapeAttribute(defaultValue)).append("' name='").append(property).append("'>");
								}else{
									buffer.append("name='").append(property).append("'>");
								}
								buffer.append("<script>DateTimePicker.create('").append(property).append("');</script>");
								break;
							}
							case 7:{
								//ValueObject
								buffer.append("<span   id='").append(property).append("' style='display:inline;margin-left:0px;'>");
								buffer.append(display);
								RelativeVariable variable = condition.getRelativeVariable();
								String displayProperty = variable.getDisplayProperty();
								String hiddenProperty = variable.getHiddenProperty();
								boolean combox = variable.isCombox();
								boolean tree = variable.isTree();
								String querySchema = variable.getQuerySchema();
								//通过方案code查找方案对象
								MQueryScheme mQueryScheme = findMquerySchemeByCode(querySchema);
								//当前用户是否有关联到公司
								if(mQueryScheme.getCode().equals("ProjectPrompt") && getCompany() != null){
									mQueryScheme.setValue("customWhere"," and ProjectVO.company.oid='"+getCompany().getOid()+"'");
								}
								MClass mclass = mQueryScheme.getMClass();
								if(combox && (!combox || !tree)){
									if(defaultValue != null){
										if(readOnly){
											if(defaultValue instanceof IBfpValueObject){
												buffer.append("<input type='hidden' name='").append(property).
														append("' value='").append(((IBfpValueObject) defaultValue).getOid()).
														append("'>");
											}else{
												buffer.append("<input type='hidden' name='").append(property).
														append("' value='").append(escapeAttribute(defaultValue)).
														append("'>");
											}
											buffer.append("<select style='width:").append("80px'  id='Select_").
													append(property).append("' name='Select_").
													append(property).append("' disabled>");
										}
										else{
											if(property.equals("company")){
												buffer.append("<select style='width:").append("100px' name='").
													append(property).append("'  id='Select_company' onchange='conpanyChange();'>");
											}else if(property.equals("project")){
												buffer.append("<select style='width:").append("100px' name='Select_").
													append(property).append("' id='Select_project' >");
											}else {
												buffer.append("<select style='width:").append(width).
												append("px' id='Select_").append(property).append("' name='").
												append(property).append("'>");
											}
										}
									}else{
										if(readOnly){
											if(property.equals("company")){
												buffer.append("<select style='width:").append("100px' name='Select_").
													append(property).append("' id='Select_company'  onchange='conpanyChange();'>");
											}else if(property.equals("project")){
												buffer.append("<select style='width:").append("100px' name='Select_").
													append(property).append("' id='Select_project'  >");
											}else {
												buffer.append("<select style='width:").append("80px'  id='Select_").
													append(property).append("' name='Select_").
													append(property).append("' disabled>");
											}
										}else{
											if(property.equals("company")){
												buffer.append("<select style='width:").append("100px' name='").
													append(property).append("'  id='Select_company' onchange='conpanyChange();'>");
											}else if(property.equals("project")){
												buffer.append("<select style='width:").append("100px' name='Select_").
													append(property).append("' id='Select_project' >");
											}else {
												buffer.append("<select style='width:").append(width).
													append("px' id='Select_").append(property).append("' name='").
													append(property).append("'>");
											}
										}
									}
									buffer.append("<option  value='-1'>--</option>");
									getQueryMain().setCurrentScheme(mQueryScheme);
									List dataList = getQueryMain().getQueryDataList(false,true);
									if(dataList != null && dataList.size()>0){
										for(Object o : dataList){
											if(o instanceof IBfpValueObject){
												IBfpValueObject valueObject = (IBfpValueObject)o;
												//逐个比较
												if (defaultValue != null && defaultValue instanceof IBfpValueObject){
													if(((IBfpValueObject)defaultValue).getOid().trim().equals(valueObject.getOid())){
														buffer.append("<option selected value='").
																append(valueObject.getOid()).append("'>").
																append(BeanUtils.getProperty(valueObject,displayProperty)).
																append("</option>");
													}
												}
												if (defaultValue != null && defaultValue.toString().trim().equals(valueObject.getOid())){
													buffer.append("<option selected value='").
															append(valueObject.getOid()).append("'>").
															append(BeanUtils.getProperty(valueObject,displayProperty)).
															append("</option>");
												}else if(defaultValue != null && defaultValue instanceof IBfpValueObject && ((IBfpValueObject)defaultValue).getOid().equals(valueObject.getOid().trim())){
													buffer.append("<option selected value='").
															append(valueObject.getOid()).append("'>").
															append(BeanUtils.getProperty(valueObject,displayProperty)).
															append("</option>");
												}else{
													buffer.append("<option value='").
															append(valueObject.getOid()).append("'>").
															append(BeanUtils.getProperty(valueObject,displayProperty)).
															append("</option>");
												}
											}else if(o instanceof MNameElement){
												MNameElement element =  (MNameElement)o;
												//逐个比较
												if (defaultValue != null && defaultValue.toString().trim().equals(element.getOid())){
													buffer.append("<option selected value='").
															append(element.getOid()).append("'>").
															append(BeanUtils.getProperty(element,displayProperty)).
															append("</option>");
												}else if(defaultValue != null && defaultValue instanceof IBfpValueObject && ((IBfpValueObject)defaultValue).getOid().equals(element.getOid().trim())){
														buffer.append("<option selected value='").
																append(element.getOid()).append("'>").
																append(BeanUtils.getProperty(element,displayProperty)).
																append("</option>");
												}else{
                                                    buffer.append("<option value='").
                                                            append(element.getOid()).append("'>").
                                                            append(BeanUtils.getProperty(element, displayProperty)).
                                                            append("</option>");
                                                }
											}
										}
									}
									buffer.append("</select></span>");
									break;
								}
								//不以下拉列表展示
								buffer.append("<input type='hidden' name='").append(property).append("' value=''>");
								buffer.append("<input class='text' type='text' style='width:100px' name='display").append(property).append("' value='");
								if(defaultValue != null && !"".equals(defaultValue)){
									buffer.append(escapeAttribute(defaultValue));
								}
								buffer.append("'")
										  .append(" onfocus='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;")
										  .append("event.srcElement.value=event.srcElement.hiddenValue;")
										  .append("event.srcElement.hiddenValue=temp;}' ")
										  .append(" onblur='if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;")
										  .append("event.srcElement.value=event.srcElement.hiddenValue;")
										  .append("event.srcElement.hiddenValue=temp;}' ");
								if(!tree){
									String activityCode = getParameter("activitycode");
									if(activityCode != null){
										activityCode = URLEncoder.encode(activityCode, "UTF-8");
									}
									StringBuffer jsChange = new StringBuffer();
									jsChange.append("onchange=\"if(event.srcElement.value!=''||event.srcElement.hiddenValue!=''){")
											.append("var rs = window.showModalDialog('mainFrame.action?url=prompt.action?operation=findByProperty%26activitycode=").append(activityCode)
											.append("%26MClassCode=").append(mclass.getCode()).append("%26property=").append(hiddenProperty+","+displayProperty)
											.append("%26value='+encodeURI(encodeURI(event.srcElement.value))")
											.append(");event.srcElement.value=rs==null?'':rs[1]==null?'':rs[1]; event.srcElement.hiddenValue=rs==null?'':rs[2]==null?'':rs[2];if(event.srcElement.parentElement.children(1)!=null){event.srcElement.parentElement.children(1).value=rs==null?'':rs[0]==null?'':rs[0];}}\" ");
									buffer.append(jsChange);
									
								}
								
								
								buffer.append(" onkeydown=\"if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent('onclick');}catch(e){}}\"");
								if(readOnly){
									buffer.append("disabled");
								}
								
								buffer.append(">")
										  .append("<img src='images/lookup.gif' style='cursor:hand'");
								if(readOnly){
									buffer.append("%26disabled%26");
								}
								
								if(tree){
									buffer.append("onclick='var rs =invoker(\"treePrompt\",\"initial\",null,null,\"%26property=");
								}else{
									buffer.append("onclick='var rs =invoker(\"prompt\",\"initial\",null,null,\"%26property=");
									buffer.append(hiddenProperty).append(",");
								}
								buffer.append(displayProperty)
										  .append("%26MClassCode=").append(mclass.getCode())
										  .append("%26schemeCode=").append(querySchema)
										  .append("\");if(rs!=null){document.all(\"display").append(property).
										  append("\").value=rs[2]==null?\"\":rs[2];document.all(\"").append(property).
										  append("\").value=rs[0]==null?\"\":rs[0];document.all(\"").
										  append("display").append(property).
										  append("\").hiddenValue=rs[1]==null?\"\":rs[1];}'>");
								break;
							}
						}
						buffer.append("</div>").append("</td>");
					}
				}
				buffer.append("</tr></table>");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return buffer.toString();
		
	}
	
	//处理快速查询
	public String parseQuicklyConditionHTML(int type)
				throws BfpException {
		List conditionList = getQuicklyConditionList(type);
		return parseQuicklyHTML(conditionList,1);
	}
	
	private static String escapeAttribute(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	

}
