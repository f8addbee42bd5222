package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.List;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class ProjectPlanTaskExecuteMain extends GeneralBasicDataMain implements
		IProjectPlanTaskExecuteMain {

	/**
	 * Builds the HTML for one group of query conditions chosen by index. An index not handled
	 * below yields an empty list.
	 */
	public String parseCoreConditionHTML1(int index) throws BfpException {
		List conditionList = this.getCoreConditionList1(index);
		// 为3时，每行显示3项。2时，每行显示2项
		return this.parseConditionHTML(conditionList, 3);
	}
	
	/**
	 * Returns the query conditions for one screen group. The groups are 1, 2, 3, 4, 5, 6, 11, 22,
	 * 33, 44, 55 and 445; any other index returns an empty list. Every condition here is optional
	 * except the one in group 6 with no label. Data type 2 is used for selects and text inputs
	 * built here, 6 for all date fields, 5 for the delay field, and 7 for combos backed by a query
	 * schema.
	 */
	public List getCoreConditionList1(int index) {
		List<ReportCondition> conditionList =new ArrayList<ReportCondition>();
		ReportCondition condition=new ReportCondition();
		RelativeVariable variable = new RelativeVariable();
		
		if (index == 1) {
			condition = new ReportCondition();
			condition.setProperty("progressStatus");
			condition.setLabel("&emsp;进度状态&emsp;&emsp;&emsp;"); 
			condition.setNullProperty(true);
			condition.setDataType((short) 2); 
			// The "--" option carries -1, so -1 is what is submitted when nothing is chosen. The
			// name attribute matches the condition property "progressStatus".
			String progressStatus="<select style='width:100px' id='Select_progressStatus' name='progressStatus' >" +
					"<option  value='-1'>--</option>" +
					"<option value='1'>未开始</option><option value='2'>执行中</option>" +
					"<option value='3'>已完成</option><option value='4'>延期</option></select>";
			condition.setComp(progressStatus); 
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setProperty("feedbackStatus");
			condition.setLabel("&emsp;&emsp;反馈状态&emsp;&emsp;"); 
			condition.setNullProperty(true);
			condition.setDataType((short) 2); 
			String feedbackStatus="<select style='width:100px' id='Select_feedbackStatus' name='feedbackStatus' >" +
					"<option  value='-1'>--</option>" +
					"<option value='1'>未反馈</option><option value='2'>在途反馈</option>" +
					"<option value='3'>已反馈</option></select>";
			condition.setComp(feedbackStatus);  
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setProperty("stage");
			condition.setLabel("&emsp;&emsp;阶段&emsp;&emsp;&emsp;&emsp;&emsp;&emsp;"); 
			condition.setNullProperty(true);
			condition.setDataType((short) 2); 
			String stage="<select style='width:100px' id='Select_stage' name='stage'>" +
					"<option value='-1'>--</option>" +
					"<option value='1'>前期</option><option value='2'>中期</option>" +
					"<option value='3'>后期</option></select>";
			condition.setComp(stage);
			conditionList.add(condition);
		} else if (index == 445) {
			// Conditions of data type 7 get their values from a RelativeVariable combo. The code
			// is submitted and the name is shown.
			condition = new ReportCondition();
			condition.setWidth(90);
			condition.setProperty("specialType");
			condition.setLabel("计划分类&emsp;&emsp;&nbsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 7);
			variable = new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("SpecializedPlanTypeQuery");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");
			
				condition.setRelativeComp(variable);
		
				conditionList.add(condition);
			}
		
		else if (index == 11) {
			condition = new ReportCondition();
		
			condition.setProperty("controlLevel");
			condition.setLabel("管控级别&emsp;&emsp;&emsp;&nbsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 2); 
			// This select is 90px wide like the other single-item groups (22, 44, 55, 445); the
			// three-item groups use 100px.
			String controlLevel="<select style='width:90px' id='Select_controlLevel' name='controlLevel'>" +
					"<option  value='-1'>--</option>" +
					"<option value='1'>一级</option>" +
					"<option value='2'>二级</option><option value='3'>三级</option>" +
					"<option value='4'>四级</option><option value='5'>五级</option></select>";
			condition.setComp(controlLevel); 
			conditionList.add(condition);
			
			} 
		else if (index == 2) {
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("code");
			condition.setLabel("&emsp;任务编码&emsp;&emsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("name");
			condition.setLabel("&emsp;&emsp;任务名称&emsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setProperty("specialClass");
			condition.setLabel("&emsp;&emsp;任务分类&emsp;&emsp;&emsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 2); 
			// Option '3' is preselected only when isDesign() is true. That keeps the rendered
			// select in line with the default value and read-only flag set below.
			String specialClass="<select style='width:100px'  id='Select_specialClass' name='specialClass'>" +
					"<option value='-1'>--</option>" +
					"<option value='1'>开发</option><option value='2'>进度</option>" +
					"<option value='3' "+(isDesign()?"selected":"")+">设计</option>"+
					"<option value='4'>营销</option>"+
					"<option value='5'>招采</option>"+
					"<option value='6'>会议</option>"+"</select>";
			// isDesign() is evaluated a second time here, so it must return the same answer as it
			// did when the markup was built. Otherwise the select and the condition's default or
			// read-only state disagree.
			if(isDesign()){
				specialClass=specialClass+"<script>setReadOnly('specialClass',true);</script>";
				// The default 3 must match the value of the design option in the select above.
				condition.setDefalutValue(3);//默认选设计任务
				condition.setReadOnly(true);
			}
			condition.setComp(specialClass);
			conditionList.add(condition);
			
			} else if (index == 22) {
			condition = new ReportCondition();
			condition.setProperty("attentionType");
			condition.setLabel("关注类别&emsp;&emsp;&nbsp;&emsp;");
			condition.setWidth(90);
			condition.setNullProperty(true);
			condition.setDataType((short) 7);
			variable = new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("AttentionTypeQuery");
			variable.setDisplayProperty("name");
			variable.setHiddenProperty("code");
			condition.setRelativeComp(variable);

			conditionList.add(condition);
		} 

			else if (index == 3) {
		
			condition = new ReportCondition();
			// The property must match the name of the hidden input at the end of the markup below,
			// or the picked person is not bound to the condition.
			condition.setProperty("model.oprDetailValueObject.checkPerson_oid");
			condition.setLabel("&emsp;检查人&emsp;&emsp;&emsp;&emsp;");
			condition.setNullProperty(true);
			// The submitted value is the hidden "_oid" input named by this condition's property.
			// The visible text box only shows the chosen name. The dialog opens only after the
			// server answers 'true' to setQeruySchemeParam for this component. It returns rs[0] as
			// the name and rs[1] as the oid. On the first pick it also adds a hidden input with no
			// suffix to the first form.
			String checkPersonString = "<input type='text'  name=\"model.oprDetailValueObject.checkPerson_name\" value=\"\" onchange=\"changeCheckPerson();\"readonly=\"true\" style=\"width:100px;\" /><a class='qy' name='img_checkPerson' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.checkPerson_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=0%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=checkPerson%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=checkPerson%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.checkPerson_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.checkPerson_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.checkPerson_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.checkPerson_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.checkPerson');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.checkPerson';node.name='model.oprDetailValueObject.checkPerson';document.forms[0].appendChild(node);node.value=rs[1];}}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=checkPerson',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden'  value=\"\" name='model.oprDetailValueObject.checkPerson_oid' />";
			condition.setDataType((short) 2);
			condition.setComp(checkPersonString);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setProperty("model.oprDetailValueObject.dutyPerson_oid");
			condition.setLabel("&emsp;责任人&emsp;&nbsp;&nbsp;&nbsp;&emsp;");
			condition.setNullProperty(true);
			String dutyPersonString = "<input type='text'  name=\"model.oprDetailValueObject.dutyPerson_name\" value=\"\" onchange=\"changeDutyPerson();\"readonly=\"true\" style=\"width:100px;\" /><a class='qy' name='img_dutyPerson' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.dutyPerson_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=0%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=dutyPerson%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=dutyPerson%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.dutyPerson_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.dutyPerson_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.dutyPerson_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.dutyPerson_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.dutyPerson');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.dutyPerson';node.name='model.oprDetailValueObject.dutyPerson';document.forms[0].appendChild(node);node.value=rs[1];}}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=dutyPerson',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden'  value=\"\" name='model.oprDetailValueObject.dutyPerson_oid' />";
			condition.setDataType((short) 2);
			condition.setComp(dutyPersonString);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setProperty("model.oprDetailValueObject.responseDepart_oid");
			condition.setLabel("&nbsp;&nbsp;责任部门&emsp;&emsp;&emsp;&emsp;");
			condition.setNullProperty(true);
			// Departments use type=1 in the picker URL, while the two person pickers above use
			// type=0.
			String departmentString = "<input type='text'  name=\"model.oprDetailValueObject.responseDepart_name\" value=\"\" onchange=\"changeResponseDepart();\"readonly=\"true\" style=\"width:100px;\" /><a class='qy' name='img_responseDepart' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.responseDepart_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=1%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=responseDepart%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=responseDepart%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.responseDepart_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.responseDepart_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.responseDepart_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.responseDepart_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.responseDepart');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.responseDepart';node.name='model.oprDetailValueObject.responseDepart';document.forms[0].appendChild(node);node.value=rs[1];}}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=responseDepart',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden'  value=\"\" name='model.oprDetailValueObject.responseDepart_oid' />";
			condition.setDataType((short) 2);
			condition.setComp(departmentString);
			conditionList.add(condition);
		}
			else if (index == 33) {
				condition = new ReportCondition();
				condition.setProperty("model.oprDetailValueObject.coorDepart_oid");
				condition.setLabel("配合部门&emsp;&emsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
				condition.setNullProperty(true);
				// Same picker pattern as the index 3 fields, with type=1 as for the responsible
				// department, and with no onchange handler. The %26 sequences stand for '&' so the
				// inner parameters stay inside the single url parameter of mainFrame.action.
				String coorDepartmentString = "<input type='text'  name=\"model.oprDetailValueObject.coorDepart_name\" value=\"\" readonly=\"true\"  style=\"width:90px;\" /><a class='qy' name='img_coorDepart' href=\"#\" onclick=\"javascript:var promptFunc=function(){\tvar hiddenValue=document.all('model.oprDetailValueObject.coorDepart_oid').value;window.showModalDialog('mainFrame.action?url=OrgPrompt.action?operation=initial%26activitycode=ProjectPlanTaskExecute%26value='+hiddenValue+'%26type=1%26multiSelect=false%26hasCompany=false%26wholeUnit=false%26setParam=true%26depType=false%26component=coorDepart%26hasQuitStaff=false%26advanced=false%26partTimePosition=true%26relative=%26isCasCade=true%26asynchronous=true%26propertyOid=7E1303041505097907%26propertyPath=coorDepart%26relationPropertyCode=name%26multiplicityType=1',null,'status:no;dialogHeight:380px;dialogwidth:350px;scroll=no;',function(rs){if(rs!=null){document.all('model.oprDetailValueObject.coorDepart_name').value=rs[0]==null?(rs[0]==null?document.all('model.oprDetailValueObject.coorDepart_name').value:rs[0]):rs[0];document.all('model.oprDetailValueObject.coorDepart_oid').value= rs[1]==null?document.all('model.oprDetailValueObject.coorDepart_oid').value:rs[1];var node=document.getElementById('model.oprDetailValueObject.coorDepart');if(!node){node=document.createElement('input');node.type='hidden';node.id='model.oprDetailValueObject.coorDepart';node.name='model.oprDetailValueObject.coorDepart';document.forms[0].appendChild(node);node.value=rs[1];}}});};if(!true){promptFunc();}else{responseEvent('ProjectPlanTaskExecute','ProjectPlanTaskExecute','setQeruySchemeParam','&component=coorDepart',function(rs){if('true'==rs)promptFunc();});}\"></a><input type='hidden' value=\"\"  name='model.oprDetailValueObject.coorDepart_oid' />";
				condition.setDataType((short) 2);
				condition.setComp(coorDepartmentString);
				conditionList.add(condition);
			}
				else if (index == 4) {	
			// Date ranges are split across index groups. Group 4 holds the planned start range and
			// the lower bound of the planned end. Group 44 holds the upper bound of the planned
			// end, so both groups are needed for a full range.
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("splanBeginDate");
			condition.setLabel("&emsp;计划开始时间&nbsp;&nbsp;&nbsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("eplanBeginDate");
			condition.setLabel("&emsp;&emsp;&nbsp;到&emsp;&emsp;&emsp;&emsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("splanEndDate");
			condition.setLabel("&emsp;&emsp;计划结束时间&nbsp;&nbsp;&emsp;&nbsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
			} 
			else if (index == 44) {
			condition = new ReportCondition();
			condition.setWidth(90);
			condition.setProperty("eplanEndDate");
			condition.setLabel("到&emsp;&emsp;&emsp;&emsp;&nbsp;&emsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
		} else if (index == 5) {
			// Same split as groups 4 and 44: the upper bound of the actual end date is in group
			// 55.
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("srealBeginDate");
			condition.setLabel("&emsp;实际开始时间&nbsp;&nbsp;&nbsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("erealBeginDate");
			condition.setLabel("&emsp;&emsp;&nbsp;到&emsp;&emsp;&emsp;&emsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
			
			condition = new ReportCondition();
			condition.setWidth(100);
			condition.setProperty("srealEndDate");
			condition.setLabel("&emsp;&emsp;实际结束时间&nbsp;&nbsp;&emsp;&nbsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
			} 
			else if (index == 55) {
			condition = new ReportCondition();
			condition.setWidth(90);
			condition.setProperty("erealEndDate");
			condition.setLabel("到&emsp;&emsp;&emsp;&emsp;&emsp;&nbsp;&emsp;");
			condition.setNullProperty(true);
			condition.setDataType((short) 6);
			conditionList.add(condition);
		}   else if(index==6){
				condition = new ReportCondition();
				condition.setProperty("delay");
				condition.setWidth(100);
				condition.setLabel("&emsp;延期&emsp;&emsp;&emsp;&emsp;&emsp;");
				condition.setNullProperty(true);
				condition.setDataType((short) 5); 
				conditionList.add(condition);
				//隐藏条件
				condition = new ReportCondition();
				condition.setProperty("projectPlanTaskBookCondition");
				condition.setLabel("");
				condition.getDefalutValue();
				condition.setWidth(0);
				condition.setNullProperty(false);
				condition.setDataType((short) 7);
				variable = new RelativeVariable();
				variable.setCombox(true);    
				variable.setQuerySchema("ProjectPlanTaskBookQuery");
				variable.setDisplayProperty("name");
				variable.setHiddenProperty("code");
				condition.setRelativeComp(variable); 
				conditionList.add(condition); 
		}
			
		return conditionList;
	}
	
	IBfpQueryMain queryMain=null;
	/**
	 * Created on first call and then reused by later calls on the same instance. The override only
	 * forwards to the inherited query, so results are the same as those of BfpQueryMain.
	 */
	public IBfpQueryMain getQueryMain() {
		if(queryMain == null) {

			queryMain = new BfpQueryMain(){
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					List rs = super.getQueryDataList(mQueryData);
					return rs;
				}
			};
		}
		return queryMain;
	}
}
