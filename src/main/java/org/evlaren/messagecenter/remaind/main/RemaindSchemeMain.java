/*
 * Serves the reminder scheme form. When a record is loaded, its participator, color and
 * color-expression lists become JSON strings stored as add-info. On save, the same add-info keys
 * are parsed back into the lists, checkBeforeSave validates and trims the record, and the
 * inherited save runs. checkBeforeSave relies on save having made those lists non-null first.
 * getComboBoxHTML renders enumerated properties as HTML, and the two endpoints without a return
 * value write their results straight to the response in GBK.
 */
package org.evlaren.messagecenter.remaind.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JsonConfig;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.remaind.vo.RemaindParticipator;
import org.evlaren.messagecenter.remaind.vo.RemaindSchemeVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MSysMacro;
import org.evlaren.system.organization.vo.PositionVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 消息提醒主处理
 */
public class RemaindSchemeMain extends GeneralBasicDataMain implements
		IRemaindSchemeMain {
	
	@Override
	public String execute() throws Exception {
		return super.execute();
	}	

	@Override
	protected IBfpValueObject getCurrentValueObject() throws BfpException {
		RemaindSchemeVO vo = (RemaindSchemeVO) super.getCurrentValueObject();
		// Maps each class to the property names handed to getJsonArray: the participator's own
		// fields, and oid, code and name for nested users, roles, macros, services and positions.
		Map<Class, List<String>> includes = new HashMap<Class, List<String>>();
		includes.put(RemaindParticipator.class, Arrays.asList(new String[]{"oid", "type", "expression", "user", "role", "macro", "service", "position"}));
		includes.put(UserVO.class, Arrays.asList(new String[]{"oid", "code", "name"}));
		includes.put(RoleVO.class, Arrays.asList(new String[]{"oid", "code", "name"}));
		includes.put(MSysMacro.class, Arrays.asList(new String[]{"oid", "code", "name"}));
		includes.put(MBusinessService.class, Arrays.asList(new String[]{"oid", "code", "name"}));
		includes.put(PositionVO.class, Arrays.asList(new String[]{"oid", "code", "name"}));
		String participatorString = StringUtils.getJsonArray(vo.getParticipators(), includes).toString();
		vo.setAddInfo("participatorString", participatorString);
		// A null list becomes an empty string, which save reads as no entries; only the two color
		// strings are JSON-escaped before storing.
		String colorString = vo.getColors() == null ? "" : StringUtils.getJsonArray(vo.getColors(), null).toString();
		String colorExpressionString = vo.getColorExpressions() == null ? "" : StringUtils.getJsonArray(vo.getColorExpressions(), null).toString();
		vo.setAddInfo("colorString", StringUtils.escapeForJson(colorString));
		vo.setAddInfo("colorExpressionString", StringUtils.escapeForJson(colorExpressionString));
		return vo;
	}
	
	/**
	 * 保存方法
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		String participatorString = (String) bfpValueObject.getAddInfo("participatorString");
		RemaindSchemeVO vo = (RemaindSchemeVO) bfpValueObject;
		if(vo.getParticipators() == null){
			vo.setParticipators(new ArrayList());
		}
		// Clearing before refilling makes the submitted JSON replace the stored participators; a
		// missing or empty string leaves the list empty.
		vo.getParticipators().clear();
		if(participatorString != null && participatorString.length() > 0){
			JSONArray ja = JSONArray.fromObject(participatorString);
			List<RemaindParticipator> l = (List<RemaindParticipator>) JSONArray.toList(ja, new RemaindParticipator(), new JsonConfig());
			if(l != null && l.size() > 0){
				Iterator<RemaindParticipator> it = l.iterator();
				while(it.hasNext()){
					RemaindParticipator rp = it.next();
					// Each parsed participator is linked back to this scheme before it is added,
					// so the rebuilt list points at its parent.
					rp.setParent(vo);
				}
				vo.getParticipators().addAll(l);
			}
		}
		String colorString = (String) bfpValueObject.getAddInfo("colorString");
		String colorExpressionString = (String) bfpValueObject.getAddInfo("colorExpressionString");
		// Both lists must be non-null and cleared before parsing; checkBeforeSave clears colors
		// for remaind types 1 and 2 and would fail on a null list.
		if(vo.getColors() == null){
			vo.setColors(new ArrayList());
		}
		if(vo.getColorExpressions() == null){
			vo.setColorExpressions(new ArrayList());
		}
		vo.getColors().clear();
		vo.getColorExpressions().clear();
		if(colorString != null && colorString.length() > 0){
			JSONArray ja = JSONArray.fromObject(colorString);
			List<String> l = (List<String>) JSONArray.toList(ja, new String(), new JsonConfig());
			if(l != null && l.size() > 0){
				vo.getColors().addAll(l);
			}
		}
		if(colorExpressionString != null && colorExpressionString.length() > 0){
			JSONArray ja = JSONArray.fromObject(colorExpressionString);
			List<String> l = (List<String>) JSONArray.toList(ja, new String(), new JsonConfig());
			if(l != null && l.size() > 0){
				vo.getColorExpressions().addAll(l);
			}
		}
		// Validation runs after the lists are rebuilt because it inspects and clears them; a
		// thrown BfpException stops the save before super.save.
		checkBeforeSave(bfpValueObject);
		return super.save(bfpValueObject);
	}

	/**
	 * 保存前，对表单元素验证
	 * @param bfpValueObject
	 * @throws BfpException
	 */
	public void checkBeforeSave(IBfpValueObject bfpValueObject) throws BfpException{
		RemaindSchemeVO vo = (RemaindSchemeVO)bfpValueObject;
		// Each failed check appends its message and a <br>, so every problem is reported in the
		// one exception thrown at the end.
		String error = "";
		// Each remaind type first blanks the fields it does not use, then checks the ones it
		// needs; any other value skips both steps.
		switch(vo.getRemaindType()){
			case 1://定时提醒
				vo.setMetaClass(null);
				vo.setActivity(null);
				vo.setRemaindEvent((short)-1);
				vo.getColors().clear();
				if (vo.getMessageType() == null) {
					error += "消息类别不能为空<br>";
				}
				if (vo.getTaskType() <= 0) {
					error += "任务类型不能为空<br>";
				}
				// Task type 2 needs no execute time; for any other task type an empty time is an
				// error.
				if (StringUtils.isEmpty(vo.getExecuteTime()) && vo.getTaskType() != 2) {
					error += "执行时间不能为空<br>";
				}
				if (vo.getSendType() == null || vo.getSendType().size() == 0) {
					error += "消息类型不能为空<br>";
				}
				if (StringUtils.isNotEmpty(vo.getExecuteTime()) && vo.getTaskType() == 1) {
					if (!vo.getExecuteTime().contains(":")) {
						error += "循环任务间隔 格式错误<br>";
					} else {
						String[] vs = vo.getExecuteTime().split(",")[0].split(":");	//如：“00:15,00:30,01:00”，只取“00:15”分析
						if (vs.length < 2) {
							error += "循环任务间隔 格式错误<br>";
						} else if (NumberUtils.getInt(vs[0]) <= 0 && NumberUtils.getInt(vs[1]) < 1) {
							error += "循环任务间隔不能小于1分钟<br>";
						}
					}
				}
			break;
			case 2://即时提醒
				vo.setActivity(null);
				vo.setTaskType((short)-1);
				vo.getColors().clear();
				vo.setExecuteTime(null);
				if (vo.getMessageType() == null) {
					error += "消息类别不能为空<br>";
				}
				if (vo.getRemaindEvent() <= 0) {
					error += "提醒事件不能为空<br>";
				}
				if (vo.getMetaClass() == null) {
					error += "单据类型不能为空<br>";
				}
				if (vo.getSendType() == null || vo.getSendType().size() == 0) {
					error += "消息类型不能为空<br>";
				}
			break;
			case 3://流程工作项提醒
				// Work item reminders use only the activity, so the message type, participators,
				// execute time and URL are cleared.
				vo.setMetaClass(null);
				vo.setTaskType((short)-1);
				vo.setRemaindEvent((short)-1);
				vo.setSendType(null);
				vo.getParticipators().clear();
				vo.setExecuteTime(null);
				vo.setUrl(null);
				if (vo.getActivity() == null) {
					error += "业务工作不能为空<br>";
				}
			break;
		}
		// Mode 1 keeps the expressions and drops the business service, mode 2 the reverse; other
		// modes are neither trimmed nor checked.
		switch(vo.getValueMode()){
			case 1://表达式
				vo.setBusinessService(null);
				if (vo.getResultExpression() == null || vo.getResultExpression().length() == 0) {
					error += "表达式不能为空<br>";
				}
			break;
			case 2://业务服务
				vo.setConditionExpression(null);
				vo.setResultExpression(null);
				if (vo.getBusinessService() == null) {
					error += "业务服务不能为空<br>";
				}
			break;
		}
		if (error.length() > 0) {
			throw new BfpException(error);
		}
		
	}
	

	/**
	 * Builds HTML for the first property of the current metadata class whose code equals the part
	 * of name after the last dot, e.g. "model.oprValueObject.valueMode" matches "valueMode"; it
	 * returns an empty string if nothing matches or the match is not enumerated.
	 */
	public String getComboBoxHTML(String name) throws BfpException {
		StringBuffer sb = new StringBuffer();
		StringBuffer rs = new StringBuffer();
		MClass mClass = getMClass();
		for (MProperty mProperty : mClass.getMPropertyList()) {
			if (!mProperty.getCode().equals(name.substring(name.lastIndexOf(".") + 1, name.length()))) {
				continue;
			}
			// Only the full sendType path gets checkboxes, since its value is a list; any other
			// enumerated property gets a single-choice select.
			if ("model.oprValueObject.sendType".equals(name)) {
				if (mProperty.getMDataType()!=null 
						&& mProperty.getMDataType().getMEnumerationType()!=null) {
					// 取枚举值
					List list=mProperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
					// The current value comes from the OGNL value stack by the full name; a null
					// list leaves every box unchecked.
					List<Short> factValue = getOgnlValueStack().findValue(name) == null ? null : (List<Short>) getOgnlValueStack().findValue(name);
					for (Iterator<MEnumerationLiteral> it1 = list.iterator(); it1.hasNext();) {
						MEnumerationLiteral literal = it1.next();
						if (factValue != null && factValue.contains(literal.getId())) {
							sb.append("<label><input type='checkbox' checked name='" + escapeHtml(name) + "' value='"+ literal.getId() +"'/>" + literal.getName() + "&nbsp;</label>");

						} else {
							sb.append("<label><input type='checkbox' name='" + escapeHtml(name) + "' value='"+ literal.getId() +"'/>" + literal.getName() + "&nbsp;</label>");
						}
					}
					rs=sb;
				}
			} else {
				if (mProperty.getMDataType()!=null 
						&& mProperty.getMDataType().getMEnumerationType()!=null) {
					// 取枚举值
					List list=mProperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
					// A missing value reads as -1 and then falls back to 1, so literal 1 is
					// preselected by default.
					short factValue = getOgnlValueStack().findValue(name) == null ? -1 : (Short) getOgnlValueStack().findValue(name);
					if (factValue == -1) {
						factValue = 1;	//设置默认值
					}
					for (Iterator<MEnumerationLiteral> it1 = list.iterator(); it1.hasNext();) {
						MEnumerationLiteral literal = it1.next();
						//当表单提醒类型为 定时提醒(1) 时，不能选取 表达式(1) 方式
						if ("model.oprValueObject.valueMode".equals(name)) {
							// Example: with request parameter remaindType "1" and a current
							// valueMode of 1, literal 1 is skipped and the value moves to 2, so
							// option 2 is selected and the hidden field carries 2.
							String remaindType = getParameter("remaindType");
							if (!StringUtils.isEmpty(remaindType) && remaindType.equals(String.valueOf(1))
									&& literal.getId() == 1) {
								if (factValue == 1) {
									factValue = 2;
								}
								continue;
							}
						}
						if (factValue == literal.getId()) {
							sb.append("<option selected value='"+ literal.getId() +"'>"+literal.getName()+"</option>");

						} else {
							sb.append("<option value='"+ literal.getId() +"'>"+literal.getName()+"</option>");
						}
					}
					
					// The name is JavaScript-escaped for the quoted string in the handler, and the
					// whole handler is HTML-escaped below because it sits in a double-quoted
					// attribute; the browser decodes the attribute before running the script.
					String onchange = "javascript:document.all('"+escapeJs(name)+"').value=this.value;";
					if ("model.oprValueObject.valueMode".equals(name)) {
						onchange += "valueModeChange();";
					}
					// The hidden field carries the value under the real name and the select uses a
					// _select suffix; its onchange handler copies the chosen option into the
					// hidden field.
					rs
						.append("<input type='hidden' name='"+escapeHtml(name)+"' value='"+factValue+"'>")
						.append("<select name=\""+escapeHtml(name)+"_select\" "+
							"onfocus=\"javascript:combobox_old_index=this.selectedIndex;\" "+ 
							"onchange=\""+escapeHtml(onchange)+"\" />")
						.append(sb)
						.append("</select>");
				}
			}
			// Stops at the first property whose code matches, even if it produced no HTML.
			break;
		}
		return rs.toString();
	}

	/**
	 * Replaces the five HTML-special characters with entities, e.g. a'b becomes a&#39;b, so the
	 * text can sit inside quoted attributes.
	 */
	private static String escapeHtml(String s) {
		StringBuilder out = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Backslash-escapes backslashes and both quote kinds, e.g. a'b becomes a\'b, for use inside a
	 * quoted JavaScript string.
	 */
	private static String escapeJs(String s) {
		StringBuilder out = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			if (c == '\\' || c == '\'' || c == '"') {
				out.append('\\').append(c);
			} else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}
	
	/**
	 * 供Ajax调用
	 */
	public void getComboBoxHTMLAjax() {
		// Writes the HTML for the name request parameter to the response; on an IO or metadata
		// error the trace is printed and the body may be empty or partial.
		try {
			getResponse().setHeader("Content-type", "text/html;charset=GBK");
			getResponse().getWriter().print(getComboBoxHTML(getParameter("name")));
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}
	
	public void getCurrentMetaClass() {
		try {
			String metaClass = "";
			// The activity is looked up by the currentactivitycode parameter and the login number
			// through the service invoker; any failure is printed and leaves the empty string, so
			// a response is still written.
			try{
		 		List paramList = new ArrayList();
			 	paramList.add(new ServiceParam(getLoginNo(), String.class));
			 	paramList.add(new ServiceParam(getParameter("currentactivitycode"), String.class));
			 	MActivity activity = (MActivity)getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
			 	if (activity != null) {
			 		activity = (MActivity)activity.clone();
			 		metaClass = activity.getMClass().getCode();
			 	}
			} catch(Exception ex){
			 	ex.printStackTrace();
			}
			getResponse().setHeader("Content-type", "text/html;charset=GBK");
			getResponse().getWriter().print(metaClass);
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
