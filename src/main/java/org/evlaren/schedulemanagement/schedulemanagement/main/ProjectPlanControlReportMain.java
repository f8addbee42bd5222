/*
 * Serves a project-plan control report for one project as a table, an ECharts chain of task nodes
 * and an Excel export. queryDataList builds SQL over the plan lines of the project named by the
 * request parameter oid, narrows it by the queryType condition and runs it through the findBySQL
 * service. It then stamps each row with its finish status, a colour and an HTML status icon.
 * getOptions reads those rows, including the _itemColor key that queryDataList adds, so it expects
 * rows that have already passed through queryDataList. exportToExcel writes the rows held under
 * queryList in the activity context, column by column as getTableTitle defines, and getZTreeNodes
 * builds a company/project tree whose parent links come from struId prefixes.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class ProjectPlanControlReportMain extends ReportEChartsMain {

    public boolean isTableEnable() {
        return true;
	}
	/**
	 * 复写设置每页显示行数的方法,不进行分页展现
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	/**
	 * 绘制示意图,为{@link ReportEChartsMain}提供的接口,若不绘制示意图,可以抛出BfpException("not support yet!");异常阻止示意图绘制区域的显示
	 * @param dataList 查询到的示意图数据
	 * @return 返回关系图渲染参数
	 * @throws BfpException 不支持的操作
	 */
	public Map getOptions(List dataList) throws BfpException {
		// Sets the horizontal spacing between nodes: node i is placed at x=(i+1)*w, so the third
		// row (i=2) sits at 360. h only sets the y of the date boxes, 60*1/2 = 30.
		int w = 120;
		int h = 60;
		// 设置为关系图类型
		String json="{type:'graph',layout:'none',roam:true,left:60,symbolSize:20,edgeSymbol:'none',lineStyle:{width:10,color:'#65a1fa'}}";
		Map serie = Jacksons.toMap(json);
		List links = new ArrayList();
		List times = new ArrayList();
		// Holds the x of the latest node, so after the loop it is n*120 for n rows. With 3 rows
		// that is 360, below 400, so the series width becomes "auto"; 4 rows give 480, which is
		// used as the width.
		int width = 0;
		//按照给定的节点排列选择项目
		for (int i = 0; i < dataList.size(); i++) {
			Map d = (Map) dataList.get(i);
			// 按照一定长度对节点名称换行
			String name = (String) d.get("name");
			// A row whose name is null throws NullPointerException here, so every row needs a
			// name.
			char[] ca = name.toCharArray();
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < ca.length; j++) {
				sb.append(ca[j]);
				// Breaks after the characters at index 9, 18, 27 and so on, so the first line
				// holds ten characters and later lines nine. A 12-character name becomes 10
				// characters, a newline, then 2.
				if (j > 0 && j % 9 == 0) {
					sb.append("\n");
				}
			}
			// 重新设置节点位置 x,y
			width = (i + 1) * w;
			// The name is replaced before the tooltip is built, so the "任务名称" entry below shows
			// the wrapped text with its line breaks.
			d.put("name", sb.toString());
			d.put("x", (i + 1) * w);
			d.put("y", 0);
			// 添加节点悬浮提示：value可以设置为 string,list
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String planBeginDate = d.get("planBeginDate") == null ? "" : sdf.format(d.get("planBeginDate"));
			String planEndDate = d.get("planEndDate") == null ? "" : sdf.format(d.get("planEndDate"));
			String realBeginDate = d.get("realBeginDate") == null ? "" : sdf.format(d.get("realBeginDate"));
			String realEndDate = d.get("realEndDate") == null ? "" : sdf.format(d.get("realEndDate"));
			String responseDepart = d.get("responseDepart") == null ? "" : (String) d.get("responseDepart");
			String dutyPerson = d.get("dutyPerson") == null ? "" : (String) d.get("dutyPerson");
			String finallyRemark = d.get("finallyRemark") == null ? "" : (String) d.get("finallyRemark");
			String delay = d.get("delay") == null ? "" : d.get("delay").toString();
			String expecteEndDate = d.get("expecteEndDate")==null?"":sdf.format(d.get("expecteEndDate"));
			java.math.BigDecimal progress = NumberUtils.round(NumberUtils.getBD(d.get("progress")),0);
			// Tooltip rows are label/item pairs kept in this fixed order, and LinkedHashMap keeps
			// label ahead of item in each pair.
			List tipData = new ArrayList();
			Map m = new LinkedHashMap();
			m.put("label", "WBS编码");
			m.put("item", d.get("code"));
			tipData.add(m);
			
			m = new LinkedHashMap();
			m.put("label", "任务名称");
			m.put("item", d.get("name"));
			tipData.add(m);
			
			m = new LinkedHashMap();
			m.put("label", "计划开始日期");
			m.put("item", planBeginDate);
			tipData.add(m);
			
			m = new LinkedHashMap();
			m.put("label", "计划完成日期");
			m.put("item", planEndDate);
			tipData.add(m);
			
			m = new LinkedHashMap();
			m.put("label", "工期(天)");
			m.put("item", d.get("duration"));
			tipData.add(m);
			
			m = new LinkedHashMap();
			m.put("label", "责任部门");
			m.put("item", responseDepart);
			tipData.add(m);
			
			m = new LinkedHashMap();
			m.put("label", "责任人");
			m.put("item", dutyPerson);
			tipData.add(m);

			m = new LinkedHashMap();
			m.put("label", "完成状态");
			m.put("item", d.get("progressStatusName"));
			tipData.add(m);
			
			m = new LinkedHashMap();
			m.put("label", "完成进度");
			m.put("item", progress);
			tipData.add(m);
			
			m = new LinkedHashMap();
			m.put("label", "实际开始日期");
			m.put("item", realBeginDate);
			tipData.add(m);

			m = new LinkedHashMap();
			m.put("label", "实际完成日期");
			m.put("item", realEndDate);
			tipData.add(m);
			
			m = new LinkedHashMap();
			m.put("label", "预计结束日期");
			m.put("item", expecteEndDate);
			tipData.add(m);
			
			m = new LinkedHashMap();
			m.put("label", "延迟(天)");
			m.put("item", delay);
			tipData.add(m);
			
			m = new LinkedHashMap();
			m.put("label", "完成说明");
			m.put("item", finallyRemark);
			tipData.add(m);

			// "value" is overwritten with the tooltip list, so anything the query returned under
			// that key is lost.
			d.put("value", tipData);
			//扩展设置为任务节点
			d.put("task", true);
			//扩展,按照顺序对图形进行连接
			if (i > 0) {
				Map link = new LinkedHashMap();
				link.put("source", i - 1);
				link.put("target", i);
				links.add(link);
			}
			// 为节点设置特殊样式：label字体颜色统一为黑色,节点颜色取状态颜色
			Map label = Jacksons.toMap("{show:true,position:'top',color:'#333'}");
			d.put("label", label);
			// The 'red' is only a placeholder: the next line overwrites it with _itemColor, which
			// is null for a row that lacks that key.
			Map itemStyle = Jacksons.toMap("{color:'red'}");
			d.put("itemStyle", itemStyle);
			itemStyle.put("color", d.get("_itemColor"));
			//添加时间项
			Map time = Jacksons.toMap("{symbol: 'rect',symbolSize: [80,16],label: {show:true,position:'inside',color:'#333',formatter:'{c}',padding:2,borderColor:'#333',borderWidth:0.5},tooltip: {show:false},itemStyle:{color:'none'}}");
			time.put("x", width);
			time.put("y", h*1/2);
			time.put("value", planBeginDate);
			times.add(time);
		}
		//添加日期
		dataList.addAll(times);
		serie.put("data", dataList);
		serie.put("links", links);
		serie.put("width",width<400?"auto":width);
		getHelper().addSerie(serie);
		
		List colors=new ArrayList();
		Map color = null;
		String name = null;
		// Builds legend colours for status ids 1 to 7, each with its name and colour from
		// progressStatusCon, and returns them as colorList beside the chart option.
		for(short i=1;i<=7;i++){
			color=new LinkedHashMap();
			name = progressStatusCon.getName(i);
			color.put("id", i);
			color.put("name", name);
			color.put("color", progressStatusCon.getStatusColor(name));
			colors.add(color);
		}
		Map option = getHelper().getOption();
		option.put("colorList", colors);
		return option;
	}
	private void setTreeData(Map data){
		int type = data.get("type")==null?0:(Integer)data.get("type");
		Map tooltip = new HashMap();
		Map label = new HashMap();
		if(type==3){
			tooltip.put("formatter","计划:{b}");
			label.put("color", "#66b3ff");
			data.put("label",label);
			data.put("tooltip",tooltip);
		}else{
			tooltip.put("formatter",type==1?"责任人:{b}":"KPI:{b}");
			label.put("color", "#333");
			data.put("label",label);
			data.put("tooltip",tooltip);
		}
		data.put("collapsed",false);

		if(data.get("children")!=null){
			List children = (List)data.get("children");
			for(Map m:(List<Map>)children ){
				setTreeData(m);
			}
		}else{
			return;
		}
	}

	/**
	 * Builds two filters. The first is the company combobox, which defaults to the current
	 * company's oid, so getCompany() must not be null. The second is a hand-written select for
	 * queryType whose default option 1 matches the default queryDataList uses when the parameter
	 * is missing.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		//公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);
		
		//查询方式
		condition = new ReportCondition();
		condition.setProperty("queryType");
		condition.setLabel("查询方式");
		//1:关键节点；2：关键路径；3：一级节点；4：二级节点；5：三级节点
		StringBuffer sb=new StringBuffer();
		sb.append("<select name ='queryType'  class='sel' style='width:120px;'>")
		.append("<option selected value='1'>关键节点</option>")
		.append("<option value='2'>关键路径</option>")
		.append("<option value='3'>一级节点</option>")
		.append("<option value='4'>二级节点</option>")
		.append("<option value='5'>三级节点</option>");
		sb.append("</select>");
		condition.setComp(sb.toString());
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * The order of this list is the column order both in the table and in exportToExcel. The
	 * hidden oid column carries the row key, and the statusTag column shows the HTML icon that
	 * queryDataList puts on each row.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt =null;
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("任务状态");
		tt.setName("statusTag");
		tt.setWidth(50+5);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("任务编码");
		tt.setName("code");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("任务名称");
		tt.setName("name");
		tt.setWidth(120+30);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("计划进度");
		tt.setName("progress");
		tt.setWidth(50+10);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("计划开始日期");
		tt.setName("planBeginDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划完成日期");
		tt.setName("planEndDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("实际开始日期");
		tt.setName("realBeginDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("实际完成日期");
		tt.setName("realEndDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("延迟(天)");
		tt.setName("delay");
		tt.setWidth(50);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("责任人");
		tt.setName("dutyPerson");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("责任部门");
		tt.setName("responseDepart");
		tt.setWidth(120);
		list.add(tt);

		return list;
	}
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String,String> param = toParameterMap(queryDataList);
		// With no queryType the report falls back to 1; a non-numeric value throws
		// NumberFormatException.
		int queryType = param.get("queryType")==null?1:Integer.valueOf(param.get("queryType").toString());
		// The project comes from the request parameter oid, not from the condition map. If the
		// parameter is missing, StringBuilder appends the text "null", so the filter becomes
		// line.fproject='null'.
		String oid = getParameter("oid");
		// The subselects add per-line values. feedbackRows counts feedback records in status 2 or
		// 3 for the line's task. dutyPerson joins staff names, ordered by staff code, with commas
		// via FOR XML PATH, and STUFF removes the leading comma.
		String sql = new StringBuilder("select line.foid oid,line.fstatus status,line.fcode code," )
		.append("line.fname name,line.FCURRENTPROGRESS progress," )
		.append("line.fduration duration,line.fplanType planType," )
		.append("line.fplanbeginDate planBeginDate,line.FPLANENDDATE planEndDate," )

		.append("line.FREALSTARTDATE realBeginDate,line.FREALENDDATE realEndDate," )
		.append("line.fexpecteEndDate expecteEndDate," )
		
		.append("dept.fname responseDepart," )
		.append("line.FSTRUID struId," )
		.append("line.ffinallyRemark finallyRemark," )
		
		.append("line.FPROGRESSSTATUS finishStatus," )
		.append("(select count(fb.foid) from tProjectPlanExecuteFeedBack fb where fstatus in (2,3) and ftasksingleoid=line.ftasksingleoid) feedbackRows," )
		.append("(select stuff((select ','+staff.tname from tsyscorestaff staff left join TProjectPlanLinedutyPersonRel rel on rel.fStaffOid=staff.toid ")
		.append("where rel.fProjectPlanLineOid=line.fOid order by staff.tcode for xml path('')),1,1,space(0))) dutyPerson ")
		.append("from TProjectPlanLine line ")
		.append("left join TProjectPlan p on p.fOid=line.fParent ")
		.append("left join TOrgUnit dept on dept.foid=line.fresponseDepart ")
		.append("where p.fStatus=3 and p.fplantype=1 ")
		// 转义单引号,防止SQL注入
		.append("and line.fproject='").append(oid == null ? null : oid.replace("'", "''")).append("' ")
		.append("and line.foperationStatus<>3 and line.fprogressStatus<>10 and line.foperationStatus<>3 ")
		.toString();
		

		//按查询方式追加过滤条件
		if(queryType==1){
			// Each queryType adds one filter: 1 keeps lines with a group management node, 2 keeps
			// the key path, and 3 to 5 keep control levels 1 to 3. Any other number adds nothing,
			// so every line that passes the base filters is returned.
			sql+=" and line.fgroupManagementNode is not null "; 
		}else if(queryType==2){
			sql+=" and line.fkeyPath =1 "; 
		}else if(queryType==3){
			sql+=" and line.FcontrolLevel = 1 "; 
		}else if(queryType==4){
			sql+=" and line.FcontrolLevel = 2 "; 
		}else if(queryType==5){
			sql+=" and line.FcontrolLevel = 3 "; 
		}
		
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(sql,  String.class));
		// These four values are passed positionally to findBySQL, so their order must match that
		// service's parameters.
		paramList.add(new ServiceParam("planType,planBeginDate,struId",  String.class));
		paramList.add(new ServiceParam(Integer.MAX_VALUE,int.class));
		paramList.add(new ServiceParam(1,int.class));

		List rs =(List) InvokeCtrlService("findBySQL", paramList);
		// A null or empty result is returned unchanged.
		if(rs!=null&&!rs.isEmpty()){
			// The reference date is today at midnight, so lines are judged against the start of
			// the day rather than the current time. The getTimeInMillis call below makes the
			// Calendar recompute its time after these field changes.
			Calendar c = Calendar.getInstance();
			c.set(Calendar.HOUR_OF_DAY,0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			c.getTimeInMillis();
			for(Iterator it = rs.iterator();it.hasNext();){
				Map line = (Map)it.next();
				// The lines below read progressStatusColor from the row after this call, and
				// getOptions and exportToExcel read progressStatusName from it.
				ScheduleManagerHelper.calPlanFinishStatus(line, c);
				// Copied under _itemColor because getOptions colours each node from that key.
				line.put("_itemColor", line.get("progressStatusColor"));
				//添加状态
				line.put("statusTag", "<i class='fa fa-circle' style='color:"+line.get("progressStatusColor")+"'></i>");
			}
			return rs;
		}else{
			return rs;
		}
	}
	
	/**
	 * 按照oid查找vo
	 */    
	protected IBfpValueObject findByPrimaryKey(String mClassCode,String oid) throws BfpException {
		// Passes the arguments to findByPrimaryKey in order, class code then oid. The result is
		// cast, so a result that is not an IBfpValueObject throws ClassCastException.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mClassCode, String.class));
		paramList.add(new ServiceParam(oid, String.class));
		return (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
	}
	
	/**
	 * 覆盖公司改变方法,公司改变时需要重新指定当前公司上下文信息.
	 */
	@Override
	public void changeCompany() throws BfpException {
		// The UI event flag is set before any early return, so it is set even when the company
		// stays unchanged.
		setUiEvent(true);
		String companyoid = getParameter("company");
		// An empty parameter, missing initial data or an oid with no match in the company list all
		// leave the current company as it was and set no returnValue.
		if(StringUtils.isEmpty(companyoid)) {
			return;
		}
		Map initialdata = (Map)getBfpActivityContext().get("initialData");
		if(initialdata==null) {return;}
		List list = (List)initialdata.get("company");
		// 转义后再拼入OGNL表达式,防止表达式注入
		String escapedOid = companyoid.replace("\\", "\\\\").replace("'", "\\'");
		CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, "oid.equals('".concat(escapedOid).concat("')"));
		if(company!=null) {
			setCompany(company);
			addInitData("returnValue", true);
		}

	}
	@Override
	protected MQueryScheme findMquerySchemeByCode(String code)throws BfpException {
		return super.findMquerySchemeByCode(code);
	}
	/**
	 * Reads the company list from initialData without a null check, so the activity context must
	 * already hold initialData. A user without staff gets no projects, and so an empty array.
	 */
	@SuppressWarnings("rawtypes")
	public JSONArray getZTreeNodes(String textName) throws BfpException {
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		Collection _com = (Collection) initialData.get("company");

        Collection projects = getUser().getStaff()==null?null:(Collection) InvokeCtrlService(
			"getSchedulemanagementProjectAuthorizeByStaff",getUser().getStaff(),StaffVO.class);

		List nodes = new ArrayList();

		//按公司归集有权限的项目
		if(_com!=null&&_com.size()>0&&projects!=null&&projects.size()>0){
			for(Iterator it = _com.iterator(); it.hasNext();) {
				CompanyVO company = (CompanyVO) it.next();
				// Each company numbers its projects from its struId plus "x000": the first
				// matching project gets "x001" and the next "x002". A project's struId minus its
				// last four characters is therefore its company's struId, which parseZTreeNode
				// uses as the pId.
				String struId = company.getStruId()+"x000";
				boolean hasdata = false;
				for(Iterator it2 = projects.iterator();it2.hasNext();){
					ProjectVO project = (ProjectVO)it2.next();
					if(company.equals(project.getCompany())){
						struId = struIdIncrease(struId);
						project.setStruId(struId);
						nodes.add(project);
						hasdata = true;
					}
				}
				// A company is added only when at least one project matched it, and it comes after
				// its projects; companies without authorised projects do not appear.
				if(hasdata){
					nodes.add(company);
				}
			}
		}
		JSONArray treeNodes = new JSONArray();
		//转换树节点
		if(nodes!=null){
			for(Iterator it = nodes.iterator();it.hasNext();){
				Object line = it.next();
				JSONObject node = parseZTreeNode(line, textName);
				if(node!=null) {
					treeNodes.add(node);
				}
			}
			return treeNodes;
		}else{
			return treeNodes;
		}

	}
	/**
	 * Treats the last four characters of the struId as a counter decoded and re-encoded with
	 * decode36/encode36 and adds one, so "x000" becomes "x001". The input must have at least four
	 * characters.
	 */
	private String struIdIncrease(String struId) {
		String ps = struId;
		String ps0 = ps.substring(0, ps.length()-4);
		String ps1 = ps.substring(ps.length()-4, ps.length());
		long lps = StringUtils.decode36(ps1);
		String last = StringUtils.encode36(lps+1).toLowerCase();
		ps = ps0+StringUtils.prefix(last, 4, "0");
		return ps;
	}
	/**
	 * Reads struId, oid and leaf through OGNL and swallows any failure, leaving "" or false. pId
	 * is the id without its last four characters, so "abcdx001" gets "abcd", and ids of four
	 * characters or fewer get "".
	 */
	public JSONObject parseZTreeNode(Object data,String textName) {
		JSONObject node = new JSONObject();
		String id = null;
		String oid = null;
		boolean leaf = false;
		try { id = (String) Ognl.getValue("struId", data);} catch (Exception e) { 			}
		try { oid = (String) Ognl.getValue("oid", data); } catch (Exception e) { }
		try { leaf = (Boolean)Ognl.getValue("leaf", data); } catch (Exception e) { }
		id = id==null?"":id;
		oid = oid==null?"":oid;
		String pId = id.length()>4?id.substring(0, id.length()-4):"";
		String name = id;

		try { 
			// 只接受属性路径,防止OGNL表达式注入
			textName = org.evlaren.common.util.StringUtils.isEmpty(textName) || !textName.matches("[A-Za-z_][A-Za-z0-9_.]*")?"name":textName;
			name = (String) Ognl.getValue(textName, data);
		} catch (OgnlException e1) {  }

		node.put("id", id);
		node.put("pId", pId);
		node.put("name", name);
		node.put("oid", oid);
		node.put("struId", id);
		node.put("isParent", !leaf);
		node.put("open", true);

		// This second put replaces the leaf-based value, so companies become folders and projects
		// become leaves.
		node.put("isParent", !(data instanceof ProjectVO) );
		return node;
	}
	/**
	 * Writes the tree JSON straight to the response as text/json in GBK. An IOException is only
	 * printed and is not rethrown.
	 */
	@SuppressWarnings("rawtypes")
	public void getZTreeNodes() throws BfpException {
		JSONArray nodes = getZTreeNodes(getParameter("textName"));
		try {
			setAjaxEvent(true);
			if(nodes!=null){
				getResponse().setContentType("text/json;charset=gbk");
				getResponse().getWriter().write(nodes.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return;
	}
	/**
	 * 覆盖默认的导出excel实现
	 */
	@SuppressWarnings("rawtypes")
	public void exportToExcel() throws BfpException {
		// Column settings saved by the user are applied to the titles first, so the exported
		// columns follow them.
		List<ReportQueryTitle> tableTitles = getTableTitle();
    	//按照用户自定义的格式,修正excel显示格式
    	getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);
		List datas = (List) getBfpActivityContext().get("queryList");
    	try {
        	String sheetName = getMActivityCode();
        	List exportData = new ArrayList();
        	//拼装文件信息
        	String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
            String realPath = ServletActionContext.getServletContext().getRealPath("/");
    		// There is one file per activity and login number under the configured transfer home,
    		// so a later export by the same user reuses the same name.
    		File excelFile=new File(realPath + templateFilePath +File.separator+sheetName+"_"+getLoginNo()+"_data.xls");
    		if(!excelFile.exists()){
    			excelFile.createNewFile();
    		}
			if(datas!=null&&datas.size()>0){
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    		for(Iterator it = datas.iterator();it.hasNext();){
	    			Object o = it.next();
	        		Map data= new HashMap();
	        		//按表头逐列取值
	            	String propertyPath ;
        			for(Iterator it1 = tableTitles.iterator();it1.hasNext();){
        				ReportQueryTitle tt = (ReportQueryTitle)it1.next();
        				Object value = null;
        				// Cells are keyed by propertyPath, falling back to the title name; when an
        				// expression is set, it supplies the value instead.
        				propertyPath = tt.getPropertyPth();
        				propertyPath = StringUtils.isEmpty(propertyPath)?tt.getName():propertyPath;
        				String expression = tt.getExpression();
        				try {
        					
        					if(!StringUtils.isEmpty(expression)) {
        						value = Ognl.getValue(expression, o);
        					}else {
            					value = Ognl.getValue(propertyPath, o);
        					}
        					// The statusTag column holds HTML in the table, so the export writes
        					// the progressStatusName text instead.
        					if("statusTag".equals(propertyPath)) {
        						value = Ognl.getValue("progressStatusName", o);
        					}
        					// Timestamp values become yyyy-MM-dd text; other types are written as
        					// they are.
        					if(value instanceof Timestamp)
        						value = sdf.format(value);
        				} catch (Exception e1) {
        					// Any failure while reading or formatting a value leaves an empty cell
        					// rather than aborting the export.
        					value = "";
        				}
            			data.put(propertyPath, value);
        			}
        			exportData.add(data);
        		}
        	}
    		TransferDataUtils._singleton().exportToExcelAll(getMActivity().getName(), tableTitles, exportData, excelFile, null, null);
            // The page receives only the file name, not its full path.
            addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException from creating or writing the file is wrapped in a BfpException for
			// the caller.
			throw new BfpException(e.getMessage(),e);
		}
    }
}
