package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.List;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * Supplies the quick-search condition definitions for the project plan task execution screen, one
 * condition per call, chosen by a numeric type code.
 */
public class ProjectPlanTaskExecuteMain extends GeneralBasicDataMain implements IProjectPlanTaskExecuteMain{
	/**
	 * 得到条件设置列表
	 */
	public List getQuicklyConditionList(int type) {
		// Guarded so a user with no staff record yields a null department instead of a
		// NullPointerException.
		DepartmentVO currentDepartmentVO = getUser().getStaff() == null ? null : getUser().getStaff().getDepartment();

		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

		// Case 1 configures these two initial instances directly. Every other case replaces them
		// with fresh objects before setting properties.
		ReportCondition condition = new ReportCondition();
		RelativeVariable variable = new RelativeVariable();

		switch (type) {

		case 1:// 公司
			condition.setProperty("company");
			condition.setLabel("");
			// Company and project are the only conditions marked not nullable. Every other
			// condition here may be left empty.
			condition.setNullProperty(false);
			condition.setDataType((short) 7);// 数据类型
			// When no company is in context the default stays null, so the company prompt opens
			// with nothing preselected.
			condition.setDefalutValue(getCompany() == null ? null : getCompany().getOid());

			variable.setCombox(true);
			// Drop-down conditions of data type 7 take their choices from the named query schema.
			// They show "name" and submit "code".
			variable.setQuerySchema("CompanyPrompt");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");

			condition.setRelativeComp(variable);
			conditionList.add(condition);
			break;
		case 2:// 所属项目
			condition = new ReportCondition();
			condition.setProperty("project");
			condition.setLabel("");
			condition.getDefalutValue();
			condition.setNullProperty(false);
			condition.setDataType((short) 7);// 数据类型

			variable = new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("ProjectValiaQ");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");

			condition.setRelativeComp(variable);
			conditionList.add(condition);
			break;
		case 3:// 专项分类
			condition = new ReportCondition();
			condition.setProperty("specialType");
			condition.setLabel("");
			// Nullable, unlike company and project, so no special type needs to be chosen.
			condition.setNullProperty(true);
			condition.setDataType((short) 7);// 数据类型

			variable = new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("SpecializedPlanTypeQuery");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");

			condition.setRelativeComp(variable);
			conditionList.add(condition);
			break;
		case 4:// 执行情况
			condition = new ReportCondition();
			condition.setProperty("TaskExecuteQuery");
			condition.setLabel("");
			condition.setNullProperty(true);
			// This condition is typed 3, unlike the other select-based filters, which use 2.
			condition.setDataType((short) 3);
			String TaskExecuteQuery = "<select style='width:200px' name='TaskExecuteQuery' >" + "<option  value='0'>--</option>"
					+ "<option value='1'>本月任务</option>" + "<option value='2'>会议任务</option>" + "</select>";
			// In design mode the whole option set is replaced, not extended. The submitted codes
			// are then 3 to 7 instead of 0 to 2, so whatever reads TaskExecuteQuery must accept
			// both ranges.
			if (isDesign()) {
				TaskExecuteQuery = "<select style='width:200px' name='TaskExecuteQuery' >" + "<option value='7'>--</option>"
						+ "<option value='3'>本年度</option>" 
						+ "<option value='4'>截至本月度</option>"
						+ "<option value='5'>截至本月度未完成</option>"
						+ "<option value='6'>本月之前未完成</option>"
						+ "</select>";
			}
			condition.setComp(TaskExecuteQuery);
			conditionList.add(condition);
			break;
		case 5:// 进展状态
			condition = new ReportCondition();
			condition.setProperty("progressStatus");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			// Each select starts with a "--" option whose value, -1, lies outside the real codes 1
			// to 4. This lets the empty choice be told apart from any status.
			String progressStatus = "<select style='width:200px' name='progressStatus' >" + "<option  value='-1'>--</option>"
					+ "<option value='1'>未开始</option>" + "<option value='2'>执行中</option>" + "<option value='3'>已完成</option>"
					+ "<option value='4'>延期</option>" + "</select>";
			condition.setComp(progressStatus);
			conditionList.add(condition);
			break;
		case 6:// 反馈状态
			condition = new ReportCondition();
			condition.setProperty("feedbackStatus");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			// The feedback status codes 1 to 3 are submitted with -1 for the "--" entry, as in the
			// other status selects.
			String feedbackStatus = "<select style='width:200px' name='feedbackStatus' >" + "<option  value='-1'>--</option>"
					+ "<option value='1'>未反馈</option>" + "<option value='2'>在途反馈</option>" + "<option value='3'>已反馈</option>" + "</select>";
			condition.setComp(feedbackStatus);
			conditionList.add(condition);
			break;
		case 7:// 任务编码
			condition = new ReportCondition();
			// Plain conditions with no comp or relative component rely on the framework's default
			// input for data type 2.
			condition.setProperty("code");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			conditionList.add(condition);
			break;
		case 8:// 任务名称
			condition = new ReportCondition();
			condition.setProperty("name");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			conditionList.add(condition);
			break;
		case 9:// 计划阶段
			condition = new ReportCondition();
			condition.setProperty("stage");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			// The plan stage codes 1 to 3 are submitted as-is, with -1 for the "--" entry.
			String stage = "<select style='width:200px' name='stage'>" + "<option value='-1'>--</option>" + "<option value='1'>前期</option>"
					+ "<option value='2'>中期</option>" + "<option value='3'>后期</option>" + "</select>";
			condition.setComp(stage);
			conditionList.add(condition);
			break;
		case 10:// 专项分类
			condition = new ReportCondition();
			condition.setProperty("specialClass");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			// Option 3 is rendered as selected in design mode. This must stay in step with the
			// default value set below, or the page and the condition would disagree on the initial
			// filter.
			String specialClass="<select style='width:200px' name='specialClass'>" + "<option value='-1'>--</option>"
			+ "<option value='1'>开发</option>" + "<option value='2'>进度</option>"
			+ "<option value='3' "+(isDesign() ? "selected" : "")+">设计</option>"+ "<option value='4'>营销</option>"
			+ "<option value='5'>招采</option>" 
			+ "<option value='6'>会议</option>" 
			+ "</select>";
			// Design mode pins the filter to option 3. The appended script locks the select on the
			// page, and the read-only flag marks the condition as fixed.
			if(isDesign()){
				specialClass+="<script>setReadOnly('specialClass',true);</script>";
				condition.setDefalutValue(3);
				condition.setReadOnly(true);
			}
			condition.setComp(specialClass);
			conditionList.add(condition);
			break;
		case 11:// 控制级别
			condition = new ReportCondition();
			condition.setProperty("controlLevel");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			// The control level codes run from 1 to 5 and follow the displayed level order.
			String controlLevel = "<select style='width:200px' name='controlLevel'>" + "<option  value='-1'>--</option>"
					+ "<option value='1'>一级</option>" + "<option value='2'>二级</option>" + "<option value='3'>三级</option>"
					+ "<option value='4'>四级</option>" + "<option value='5'>五级</option>" + "</select>";
			condition.setComp(controlLevel);
			conditionList.add(condition);
			break;
		case 12:// 关注类型
			condition = new ReportCondition();
			condition.setProperty("attentionType");
			condition.setLabel("");
			condition.setNullProperty(true);
			// Same combo-box arrangement as the company, project and special type lookups, backed
			// by AttentionTypeQuery.
			condition.setDataType((short) 7);// 数据类型

			variable = new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("AttentionTypeQuery");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");

			condition.setRelativeComp(variable);
			conditionList.add(condition);
			break;
		case 13:// 审核人
			condition = new ReportCondition();
			// The property name must equal the hidden input's name at the end of the markup, so
			// the chosen person's oid is what the condition reads.
			condition.setProperty("model.oprDetailValueObject.checkPerson_oid");
			condition.setLabel("");
			condition.setNullProperty(true);
			// The visible field holds only the display name and is read-only. The value is chosen
			// through the popup, which writes the name into the visible field and the oid into the
			// hidden field, then fires the hidden field's onchange. Before the dialog opens, the
			// server event setQeruySchemeParam is called with this component, and the dialog opens
			// only when that call answers 'true'.
			String checkPersonString="<input type='text'  name=\"model.oprDetailValueObject.checkPerson_name\" value=\"\" onchange=\"changeCheckPerson();\"readonly=\"true\" style=\"width:197px;\" /><a class='qy' name='img_checkPerson' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.checkPerson_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=0%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=checkPerson%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=checkPerson%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.checkPerson_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.checkPerson_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.checkPerson_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.checkPerson_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.checkPerson');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.checkPerson';node.name='model.oprDetailValueObject.checkPerson';document.forms[0].appendChild(node);node.value=rs[1];}document.all('model.oprDetailValueObject.checkPerson_oid').onchange();}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=checkPerson',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden'  value=\"\" name='model.oprDetailValueObject.checkPerson_oid' />";
			condition.setDataType((short) 2);// 数据类型
			condition.setComp(checkPersonString);
			conditionList.add(condition);
			break;
		case 14:// 责任人
			condition = new ReportCondition();
			// Same pattern as the reviewer field: the property name matches the hidden
			// dutyPerson_oid input emitted below.
			condition.setProperty("model.oprDetailValueObject.dutyPerson_oid");
			condition.setLabel("");
			condition.setNullProperty(true);
			// The prompt is called with type=0 and component=dutyPerson. The popup's returned pair
			// is written as name first, oid second, like the other organisation prompts here.
			String dutyPersonString="<input type='text'  name=\"model.oprDetailValueObject.dutyPerson_name\" value=\"\" onchange=\"changeDutyPerson();\"readonly=\"true\" style=\"width:197px;\" /><a class='qy' name='img_dutyPerson' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.dutyPerson_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=0%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=dutyPerson%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=dutyPerson%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.dutyPerson_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.dutyPerson_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.dutyPerson_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.dutyPerson_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.dutyPerson');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.dutyPerson';node.name='model.oprDetailValueObject.dutyPerson';document.forms[0].appendChild(node);node.value=rs[1];}document.all('model.oprDetailValueObject.dutyPerson_oid').onchange();}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=dutyPerson',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden'  value=\"\" name='model.oprDetailValueObject.dutyPerson_oid' />";
			condition.setDataType((short) 2);// 数据类型
			condition.setComp(dutyPersonString);
			conditionList.add(condition);
			break;
		case 15:// 责任单位
			condition = new ReportCondition();
			// The property name matches the hidden responseDepart_oid input rendered in the markup
			// below.
			condition.setProperty("model.oprDetailValueObject.responseDepart_oid");
			condition.setLabel("");
			condition.setNullProperty(true);
			// Unlike the person prompts, this one passes type=1 to the organisation prompt.
			String departmentString="<input type='text'  name=\"model.oprDetailValueObject.responseDepart_name\" value=\"\" onchange=\"changeResponseDepart();\"readonly=\"true\" style=\"width:197px;\" /><a class='qy' name='img_responseDepart' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.responseDepart_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=1%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=responseDepart%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=responseDepart%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.responseDepart_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.responseDepart_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.responseDepart_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.responseDepart_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.responseDepart');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.responseDepart';node.name='model.oprDetailValueObject.responseDepart';document.forms[0].appendChild(node);node.value=rs[1];}document.all('model.oprDetailValueObject.responseDepart_oid').onchange();}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=responseDepart',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden'  value=\"\" name='model.oprDetailValueObject.responseDepart_oid' />";
			condition.setDataType((short) 2);// 数据类型
			condition.setComp(departmentString);
			conditionList.add(condition);
			break;
		case 16:// 协办单位
			condition = new ReportCondition();
			// The property name matches the hidden coorDepart_oid input rendered below.
			condition.setProperty("model.oprDetailValueObject.coorDepart_oid");
			condition.setLabel("");
			condition.setNullProperty(true);
			// This field has no onchange handler on the visible input, unlike the other three
			// organisation prompts. Only the hidden oid field's onchange is fired after selection.
			String coorDepartmentString="<input type='text'  name=\"model.oprDetailValueObject.coorDepart_name\" value=\"\" readonly=\"true\"  style=\"width:197px;\" /><a class='qy' name='img_coorDepart' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.coorDepart_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=1%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=coorDepart%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=coorDepart%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.coorDepart_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.coorDepart_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.coorDepart_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.coorDepart_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.coorDepart');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.coorDepart';node.name='model.oprDetailValueObject.coorDepart';document.forms[0].appendChild(node);node.value=rs[1];}document.all('model.oprDetailValueObject.coorDepart_oid').onchange();}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=coorDepart',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden' value=\"\"  name='model.oprDetailValueObject.coorDepart_oid' />";
			condition.setDataType((short) 2);// 数据类型
			condition.setComp(coorDepartmentString);
			conditionList.add(condition);
			break;
		case 17:// 延期
			condition = new ReportCondition();
			condition.setProperty("delay");
			condition.setLabel("");
			condition.setNullProperty(true);
			// Typed 5, a code no other condition in this method uses.
			condition.setDataType((short) 5);// 数据类型
			conditionList.add(condition);
			break;
		case 18:// 计划启动时间
			condition = new ReportCondition();
			// Cases 18 to 25 come in s/e pairs for each date field, such as splanBeginDate and
			// eplanBeginDate. All share data type 6. Together they form a range: planned start,
			// planned finish, actual start and actual finish.
			condition.setProperty("splanBeginDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		case 19:
			condition = new ReportCondition();
			condition.setProperty("eplanBeginDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		case 20:
			condition = new ReportCondition();
			condition.setProperty("splanEndDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		case 21:// 计划完成时间
			condition = new ReportCondition();
			condition.setProperty("eplanEndDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		case 22:
			condition = new ReportCondition();
			condition.setProperty("srealBeginDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		case 23:// 实际启动时间
			condition = new ReportCondition();
			condition.setProperty("erealBeginDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		case 24:
			condition = new ReportCondition();
			condition.setProperty("srealEndDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		case 25:// 实际完成时间
			condition = new ReportCondition();
			condition.setProperty("erealEndDate");
			condition.setLabel("");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);// 数据类型
			conditionList.add(condition);
			break;
		}
		return conditionList;
	}
}
