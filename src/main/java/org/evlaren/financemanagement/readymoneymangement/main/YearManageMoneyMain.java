/*
 * Drives a yearly cash-flow budget voucher whose header is a YearManageMoneyVO and whose detail
 * lines each carry twelve monthly plan and reality amounts. The lines form a tree by struId, with
 * each level adding four characters. Lines are loaded through the findYearManageMoneySubjectInfo
 * service or an Excel import and sorted by struId. Every non-leaf line is then overwritten with
 * the sums of the leaf lines under its struId prefix. pulTitleTotal reads only the four-character
 * top-level lines to fill the header totals and a JSON summary, so the roll-up must run before it.
 * The context keys action and displayReality, set by createNewValueObject, modify and
 * showInformation, steer the month-based column widths and read-only flags in getTableMUIItem, and
 * the yearManageMoney.shengDaVersion setting switches every inflow/outflow combination from
 * subtraction to addition.
 */
package org.evlaren.financemanagement.readymoneymangement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.financemanagement.basedata.main.FinanceSystemParamUtil;
import org.evlaren.financemanagement.readymoneymangement.vo.YearManageMoneyLineVO;
import org.evlaren.financemanagement.readymoneymangement.vo.YearManageMoneyVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.utils.BfpTagUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * <p>
 * 标题：资金管理: 年预算项控制类
 * </p>
 */
public class YearManageMoneyMain extends PHdVoucherMain implements
		IYearManageMoneyMain {
	/**
	 * <p>
	 * 功能描述：获得主体所使用的子实体名称。
	 * </p>
	 * 
	 * @category BfpMain
	 * @return String 返回子实体名称
	 */
	public String getDetailProperty() {
		// The detail collection name. The same literal is compared in getTableMUIItem and
		// getJqGridJsonData and passed to clearAllDetailebyProperty, so all of these must change
		// together.
		return "yearManageMoneyLine";
	}

	/**
	 * Editing uses the same detail collection as display.
	 */
	public String getEditDetailProperty() {
		return "yearManageMoneyLine";
	}
	
	public void onExecute(final MAction action) throws BfpException {		
		super.onExecute(action);
		
	}
	
	/**
	 * Action codes importPlanByExcelFile and split do nothing here; every other code runs the
	 * superclass default action.
	 */
	public void execAction(final MAction action) throws BfpException {
		if(action.getCode().equals("importPlanByExcelFile")){
			// 不执行默认动作
		}else if("split".equals(action.getCode())){
			// 不执行默认动作
		}else{
			super.execAction(action);
		
		}
	}
	
	public String getExecActionResult(final MAction action) {
		// The setting is read on every action and published as init data, giving the page the same
		// shengDaVersion flag that pulTitleTotal uses when it combines inflow and outflow.
		String shengDaVersion = PropertiesUtil.getHwtwebParameter("yearManageMoney.shengDaVersion");
		this.addInitData("shengDaVersion", shengDaVersion);
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		if ("importPlanByExcelFile".equals(action.getCode())) {
			return "importPlanByExcelFile";
		} 
		// refreshDetail is sent to the mntInput view rather than to a view of its own name.
		if("refreshDetail".equals(action.getCode())){
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	public void create() throws BfpException {
		super.create();
	}
	/**
	 * 初始化具体实现类
	 * @param vo
	 * @throws BfpException
	 */
	public void intoDefatuleLine(YearManageMoneyVO vo) throws BfpException{
		this.getValueObject();
		// Copies the detail lines of the vouchers with status 3 for the same company, year and
		// project into vo, replacing its lines. A voucher without a project matches only vouchers
		// whose project is null. When the query finds nothing, vo keeps its current lines.
		String pro ="";
		if(vo.getProject()!=null){
			pro = " and par.project='"+toLiteral(vo.getProject().getOid())+"'";
		}else{
			pro =" and par.project is null";
		}
		// Company and project oids pass through toLiteral because they sit inside quoted literals;
		// the year is a number and goes in unquoted.
		String hql = "select line from YearManageMoneyLineVO line left join line.parent par " +
				"where par.company.oid='"+toLiteral(vo.getCompany().getOid())+"' " +
						"and par.status=3 and par.year="+vo.getYeara()+pro;	
		//获取通过hql明项
		List<YearManageMoneyLineVO> list = this.findByHQL(hql);	
		if(list!=null&&!(list.isEmpty())){
			Set set=new LinkedHashSet();
			for(YearManageMoneyLineVO line:list){
				// Each copied line loses its parent link and gets status 1, which is the status
				// that clearAllDetailebyProperty removes outright instead of marking 3.
				line.setParent(null);
				line.setOprStatus((short)1);
				set.add(line);
			}
			// A LinkedHashSet keeps the lines in query order.
			vo.setYearManageMoneyLine(set);	
		}
		
	}
	
	/**
	 * 将值转换为查询语句中单引号字符串的内容
	 * @param value
	 * @return
	 */
	private static String toLiteral(Object value) {
		// Doubles each single quote so the value can sit inside a quoted SQL or HQL literal; for
		// example, a'b becomes a''b. A null value becomes the text null through String.valueOf.
		return String.valueOf(value).replace("'", "''");
	}
	
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// These are the same flags that modify sets; getTableMUIItem reads action and
		// displayReality from the activity context when it lays out the detail columns.
		this.getBfpActivityContext().put("action", "modify");
		this.getBfpActivityContext().put("displayReality", true);
		this.addInitData("displayReality", true);
		YearManageMoneyVO vo = (YearManageMoneyVO) super
				.createNewValueObject();
		
		vo.setGestor(getUser().getStaff() == null ? null : getUser().getStaff());
		vo.setGestorDepart(vo.getGestor() == null ? null
				: vo.getGestor().getDepartment());
				
		Calendar c = Calendar.getInstance();
		// Calendar months are zero-based, so March gives 2 and is stored as 3. Year, month,
		// voucher date and edit time all come from the same instant.
		vo.setYeara(c.get(Calendar.YEAR));// 年
		vo.setMontha(c.get(Calendar.MONTH) + 1);// 月
		vo.setVoucherDate(new Date(c.getTime().getTime()));
		vo.setEditDatetime(new Timestamp(c.getTime().getTime()));		
		//设置YearManageMoneyLine的值		
		this.setYearManageMoneyLineinfo(vo);
		return vo;
	}
	
	/**
	 * After the superclass setup, and only when the model has projects, the project choices are
	 * rebuilt from the initialData entry whose key is the project MProperty. A project is kept
	 * when its moduleCon contains the substring 13, so 13, 2,13 and 130 all pass. When no such
	 * entry or project exists, the choice list is set to an empty list.
	 */
	@SuppressWarnings("unchecked")
	public void initialData() throws BfpException {
		super.initialData();
		//获取检索过滤后的项目，进行过滤工作
		List<ProjectVO> list = (List<ProjectVO>)findValue("model.project");
		if(list != null && !list.isEmpty()){
			List rs = new ArrayList();
			//获取项目的初始值
			List<ProjectVO> list_td = new ArrayList();
			Map initialData = (Map) this.getBfpActivityContext().get("initialData");
			if(initialData != null){
				for(Iterator it = initialData.entrySet().iterator();it.hasNext();){
					//key=dataProperty;value=List;
					Map.Entry entry = (Map.Entry) it.next();
					// Keys that are not MProperty objects are skipped, and the first project entry
					// found is used.
					if(entry.getKey() instanceof MProperty && ((MProperty)entry.getKey()).getCode().equals("project") ){
						list_td = (List<ProjectVO>) entry.getValue();
						break;
					}
				}				
			}
			if(list_td != null && !list_td.isEmpty()){
				for(Iterator ita = list_td.iterator();ita.hasNext();){
					ProjectVO p = (ProjectVO)ita.next();
					String modulecon = p.getModuleCon();
					if(StringUtils.isNotEmpty(modulecon) && modulecon.contains("13")){
						Node node = new Node(p.getOid(),p.getName());
						rs.add(node);
					}
				}
			}
			this.addInitData("project", rs);
		}
	}
	public void changeCompany() throws BfpException{
		super.changeCompany();
	}
	
	public void changeProject() throws BfpException {
		// The fresh object already loads lines for its default selection. Those lines are cleared
		// and reloaded once the project and company have been copied from the current form object,
		// so the reloaded lines follow the newly chosen project.
		YearManageMoneyVO vo  = (YearManageMoneyVO) this.createNewValueObject();
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		if(project != null){
			vo.setProject(project);
		}else{
			vo.setProject(null);
		}
		
		// When the form object has no company, getCompany() supplies it.
		CompanyVO company = (CompanyVO)BfpBeanUtils.getValueByProperty(getValueObject(), "company");
	    if(company != null){
	    	vo.setCompany(company);
	    }else{
	    	vo.setCompany(this.getCompany());
	    }
	    // If the service then returns no lines, the cleared collection is left as it is.
	    this.clearAllDetailebyProperty(vo, "yearManageMoneyLine");
	    this.setYearManageMoneyLineinfo(vo);
	    // The new object is published as oprValueObject and registered, and the edit UI is rebuilt
	    // from it.
	    this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}
	
	@SuppressWarnings("unchecked")
	public Map<String, String[]> getExcelIncludeMap() {
		// Lists the column codes in the order in which they lead the export. Once exportToExcelAll
		// removes subjectCode, subjectName and struId, this order leaves index, cashflowItems,
		// type, sum, sumAct and then one plan/reality pair per month, which is the order its fixed
		// month headings assume.
		String[] except = new String[] { "index", "cashflowItems","subjectCode",
				"subjectName","struId","type","sum","sumAct","plan_1","reality_1","plan_2","reality_2","plan_3","reality_3","plan_4",
				"reality_4","plan_5","reality_5","plan_6","reality_6","plan_7","reality_7","plan_8","reality_8","plan_9","reality_9",
				"plan_10","reality_10","plan_11","reality_11","plan_12","reality_12","remark"};
		Map map = new HashMap();
		// The key must equal mClass.getCode() of the line class, because exportToExcelAll looks
		// the array up by that code; any other class gets no include list.
		map.put("YearManageMoneyLine", except);
		return  map;
	}
	/**
	 * 删除条件实体的明项
	 * @param vo
	 * @param property
	 */
	public void  clearAllDetailebyProperty(YearManageMoneyVO vo,String property){
		// Lines with status 2 or 3 stay in the collection, marked 3, and the totals and export
		// skip them; every other line is removed. A null or empty collection is left alone.
		Collection coll =  vo.getLine(property);
		if(coll == null || coll.isEmpty())
			return;
		// Removals are gathered and applied after the loop, because removing from a standard
		// collection while iterating over it makes the iterator fail.
		List list = new ArrayList();
		for(Iterator it = coll.iterator();it.hasNext();){
			IDetailValueObject line = (IDetailValueObject)it.next();
			if(line.getOprStatus()==2||line.getOprStatus()==3){				
				line.setOprStatus((short)3);
			}else{
				list.add(line);
			}				
		}
		coll.removeAll(list);
	}
	
	public void importDataFromExcel(){
		// Old lines are cleared before the superclass import adds the spreadsheet rows, so the
		// imported rows replace the previous ones instead of joining them; lines of status 2 or 3
		// stay behind, marked 3.
		YearManageMoneyVO vo =  (YearManageMoneyVO) this.getValueObject();
		this.clearAllDetailebyProperty(vo, "yearManageMoneyLine");
		super.importDataFromExcel();
		Calendar c = Calendar.getInstance();
		int month = vo.getMontha();
		List<YearManageMoneyLineVO> parent = new ArrayList<YearManageMoneyLineVO>();
		List<YearManageMoneyLineVO> leaf = new ArrayList<YearManageMoneyLineVO>();	
		if(vo == null || vo.getYearManageMoneyLine()==null || vo.getYearManageMoneyLine().isEmpty()){			
		}else{
			Collection<YearManageMoneyLineVO> coll = vo.getYearManageMoneyLine();
			for(YearManageMoneyLineVO line:coll){
				if(line.getOprStatus()==3)
					continue;
				if(line.isLeaf()){
					leaf.add(line);
				}else{
					parent.add(line);
				}
				//实际只录当月的
				for(int i=month + 1;i<=12;i++){
					try {
						Object o = BigDecimal.ZERO;
						Ognl.setValue("reality_"+i, line, o);
					} catch (OgnlException e) {
						e.printStackTrace();
					}
				}
				//end实际只录当月的
			}
	        if(parent == null || parent.isEmpty()){
	            
	        }else{
	        	// Each non-leaf line is rebuilt from the leaves. The order among parents does not
	        	// matter, because sortTotal reads only leaves.
	        	for(YearManageMoneyLineVO line:parent){
	    			this.sortTotal(leaf,line);
	    		}
		         BigDecimal InflowSumMoney = BigDecimal.ZERO;
	    		 BigDecimal OutSumMoney = BigDecimal.ZERO;
	    		 // The header inflow and outflow add the sum field of every non-leaf line, with
	    		 // type 1 counting as inflow and any other type as outflow. pulTitleTotal below
	    		 // overwrites these three header fields whenever top-level lines exist.
	    		 for(YearManageMoneyLineVO p:parent){	        		      		 
	        		if(p.getType()==1){
	        			InflowSumMoney = InflowSumMoney.add(p.getSum());
	        		}else{
	        			OutSumMoney = OutSumMoney.add(p.getSum());
	        		}	
	        	}
	        	vo.setInflowSumMoney(InflowSumMoney);
	        	vo.setOutSumMoney(OutSumMoney);
	    		BigDecimal InthisMoney = InflowSumMoney.subtract(OutSumMoney);  //流入现金-流出现金
	    		vo.setInthisMoney(InthisMoney);
	        }  		
		}
		// Header totals are refreshed last; a failure there is printed and the import still
		// completes.
		try {
			this.pulTitleTotal(vo);
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}
	
	public void sortTotal(List leafs ,YearManageMoneyLineVO p){
		// Overwrites all 24 monthly plan and reality fields of p with sums over the leaves whose
		// struId starts with p's struId, counting null as zero; sum and sumAct are not touched.
		// For example, p 0001 with leaves 00010001 (plan_1 10) and 00010002 (plan_1 null) gets
		// plan_1 10, while leaf 00020001 is ignored. Because matching is by prefix, a grandparent
		// sums every leaf below it directly, and a parent with no leaves gets all zeros.
		String pstr = p.getStruId();	
		BigDecimal plan_1 = BigDecimal.ZERO;
		BigDecimal reality_1 = BigDecimal.ZERO;
		BigDecimal plan_2 = BigDecimal.ZERO;
		BigDecimal reality_2 = BigDecimal.ZERO;
		BigDecimal plan_3 = BigDecimal.ZERO;
		BigDecimal reality_3 = BigDecimal.ZERO;
		BigDecimal plan_4 = BigDecimal.ZERO;
		BigDecimal reality_4 = BigDecimal.ZERO;
		BigDecimal plan_5 = BigDecimal.ZERO;
		BigDecimal reality_5 = BigDecimal.ZERO;
		BigDecimal plan_6 = BigDecimal.ZERO;
		BigDecimal reality_6 = BigDecimal.ZERO;
		BigDecimal plan_7 = BigDecimal.ZERO;
		BigDecimal reality_7 = BigDecimal.ZERO;
		BigDecimal plan_8 = BigDecimal.ZERO;
		BigDecimal reality_8 = BigDecimal.ZERO;
		BigDecimal plan_9 = BigDecimal.ZERO;
		BigDecimal reality_9 = BigDecimal.ZERO;
		BigDecimal reality_10 = BigDecimal.ZERO;
		BigDecimal plan_10 = BigDecimal.ZERO;
		BigDecimal plan_11 = BigDecimal.ZERO;
		BigDecimal reality_11 = BigDecimal.ZERO;
		BigDecimal plan_12 = BigDecimal.ZERO;
		BigDecimal reality_12 = BigDecimal.ZERO;			
		for(Iterator itt=leafs.iterator();itt.hasNext();){
			YearManageMoneyLineVO l = (YearManageMoneyLineVO) itt.next();
			// The leafs list must hold only leaf lines; otherwise nested parents would be counted
			// again inside their ancestors.
			if(l.getStruId().startsWith(pstr)){
				
				plan_1 = plan_1.add(l.getPlan_1()==null?BigDecimal.ZERO:l.getPlan_1());
				plan_2 = plan_2.add(l.getPlan_2()==null?BigDecimal.ZERO:l.getPlan_2());
				plan_3 = plan_3.add(l.getPlan_3()==null?BigDecimal.ZERO:l.getPlan_3());
				plan_4 = plan_4.add(l.getPlan_4()==null?BigDecimal.ZERO:l.getPlan_4());
				plan_5 = plan_5.add(l.getPlan_5()==null?BigDecimal.ZERO:l.getPlan_5());
				plan_6 = plan_6.add(l.getPlan_6()==null?BigDecimal.ZERO:l.getPlan_6());
				plan_7 = plan_7.add(l.getPlan_7()==null?BigDecimal.ZERO:l.getPlan_7());
				plan_8 = plan_8.add(l.getPlan_8()==null?BigDecimal.ZERO:l.getPlan_8());
				plan_9 = plan_9.add(l.getPlan_9()==null?BigDecimal.ZERO:l.getPlan_9());
				plan_10 = plan_10.add(l.getPlan_10()==null?BigDecimal.ZERO:l.getPlan_10());
				plan_11 = plan_11.add(l.getPlan_11()==null?BigDecimal.ZERO:l.getPlan_11());
				plan_12 = plan_12.add(l.getPlan_12()==null?BigDecimal.ZERO:l.getPlan_12());
				reality_1 = reality_1.add(l.getReality_1()==null?BigDecimal.ZERO:l.getReality_1());
				reality_2 = reality_2.add(l.getReality_2()==null?BigDecimal.ZERO:l.getReality_2());
				reality_3 = reality_3.add(l.getReality_3()==null?BigDecimal.ZERO:l.getReality_3());
				reality_4 = reality_4.add(l.getReality_4()==null?BigDecimal.ZERO:l.getReality_4());
				reality_5 = reality_5.add(l.getReality_5()==null?BigDecimal.ZERO:l.getReality_5());
				reality_6 = reality_6.add(l.getReality_6()==null?BigDecimal.ZERO:l.getReality_6());
				reality_7 = reality_7.add(l.getReality_7()==null?BigDecimal.ZERO:l.getReality_7());
				reality_8 = reality_8.add(l.getReality_8()==null?BigDecimal.ZERO:l.getReality_8());
				reality_9 = reality_9.add(l.getReality_9()==null?BigDecimal.ZERO:l.getReality_9());
				reality_10 = reality_10.add(l.getReality_10()==null?BigDecimal.ZERO:l.getReality_10());
				reality_11 = reality_11.add(l.getReality_11()==null?BigDecimal.ZERO:l.getReality_11());
				reality_12 = reality_12.add(l.getReality_12()==null?BigDecimal.ZERO:l.getReality_12());
			}
		}
		p.setPlan_1(plan_1);
	    p.setPlan_2(plan_2);
	    p.setPlan_3(plan_3);
	    p.setPlan_4(plan_4);
	    p.setPlan_5(plan_5);
	    p.setPlan_6(plan_6);
	    p.setPlan_7(plan_7);
	    p.setPlan_8(plan_8);
	    p.setPlan_9(plan_9);
	    p.setPlan_10(plan_10);
	    p.setPlan_11(plan_11);
	    p.setPlan_12(plan_12);
	    p.setReality_1(reality_1);
	    p.setReality_2(reality_2);
	    p.setReality_3(reality_3);
	    p.setReality_4(reality_4);
	    p.setReality_5(reality_5);
	    p.setReality_6(reality_6);
	    p.setReality_7(reality_7);
	    p.setReality_8(reality_8);
	    p.setReality_9(reality_9);
	    p.setReality_10(reality_10);
	    p.setReality_11(reality_11);
	    p.setReality_12(reality_12);		
	}
	
	/**
	 * After the superclass builds the column titles, every sum, plan and reality column gets width
	 * 100. Each reality_N column whose N is greater than the voucher month then gets width 0, so
	 * month 6 hides reality_7 to reality_12.
	 */
	@SuppressWarnings({"unchecked", "static-access"})
	public List getDetailTableList(){
		
		List list = super.getDetailTableList();
		if(list == null || list.isEmpty())
			return list;
		YearManageMoneyVO vo = (YearManageMoneyVO)getValueObject();	
		Calendar c = Calendar.getInstance();
		int month = vo.getMontha();
		for(Iterator it = list.iterator();it.hasNext();){
			TableTitle tableTitle = (TableTitle) it.next();
			if(tableTitle.getName().startsWith("sum")||tableTitle.getName().startsWith("plan")||tableTitle.getName().startsWith("reality"))
				tableTitle.setWidth(100);
				// Only the width assignment depends on the startsWith test above; this reality
				// check runs for every title.
				if(tableTitle.getName().startsWith("reality")){
					String code = tableTitle.getName();
					// The month number is the text after the underscore, so reality_11 gives 11.
					String codeEnd = code.substring(tableTitle.getName().indexOf("_")+1, code.length());
					if(Integer.parseInt(codeEnd) > month){
						tableTitle.setWidth(0);
					}
				}		
		}
		return list;		
	}
	
	public void changeYear() throws BfpException{
		// After a year change, the lines are cleared and reloaded for the object's new year, and
		// returnValue true goes back to the page.
		setUiEvent(true);
		YearManageMoneyVO vo = (YearManageMoneyVO)this.getValueObject();
		//删除
		this.clearAllDetailebyProperty(vo, "yearManageMoneyLine");
		this.setYearManageMoneyLineinfo(vo);
		this.addInitData("returnValue", true);
	}	
	
	public void setYearManageMoneyLineinfo(YearManageMoneyVO vo) throws BfpException {
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		// The service receives the whole header object and returns a header whose lines and
		// opening sumMoney are used; those lines are placed on the object that was passed in.
		splist.add(new ServiceParam(vo,YearManageMoneyVO.class));
		YearManageMoneyVO findVO = (YearManageMoneyVO) InvokeCtrlService("findYearManageMoneySubjectInfo", splist);
		List<YearManageMoneyLineVO> list = new ArrayList<YearManageMoneyLineVO>();
		list.addAll(findVO.getYearManageMoneyLine());
		if(list == null || list.isEmpty()){
		
		}else{
			// The false argument is the descending flag, as in exportToExcelAll. Ascending string
			// order on struId puts every child right after its parent: 0001, 00010001, 0002 then
			// get index 1, 2 and 3.
			CollectionUtils.sort(list, "struId",false); 
			int index = 1;
			for(YearManageMoneyLineVO line : list){
				line.setIndex(index++);
				// Lines lose their parent link and go into a LinkedHashSet, so the sorted order
				// survives in vo.
				line.setParent(null);
			}
			Set set = new LinkedHashSet();
			set.addAll(list);
			vo.setYearManageMoneyLine(set);
			List<YearManageMoneyLineVO> parent = new ArrayList<YearManageMoneyLineVO>();
			List<YearManageMoneyLineVO> leaf = new ArrayList<YearManageMoneyLineVO>();	
			if(vo == null || vo.getYearManageMoneyLine()==null || vo.getYearManageMoneyLine().isEmpty()){
				
			}else{
				Collection<YearManageMoneyLineVO> coll = vo.getYearManageMoneyLine();
				for(YearManageMoneyLineVO line:coll){
					if(line.getOprStatus()==3)
						continue;
					if(line.isLeaf()){
						leaf.add(line);					
					}else{
						parent.add(line);                         
					}
				}
				if(parent == null || parent.isEmpty()){
										
				}else{
					// Parents are rolled up from the leaves before pulTitleTotal runs, because the
					// header totals read only the top-level lines.
					for(YearManageMoneyLineVO line:parent){
		    			this.sortTotal(leaf,line);
		    				    		
		    		}  		
				}
			}
		}
		// The opening cash comes from the service result even when the service returned no lines.
		vo.setSumMoney(findVO.getSumMoney());   //期初现金
		this.pulTitleTotal(vo);
    	
		
	}
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		
	}
		
	public void setQeruySchemeParam() throws BfpException{
		super.setQeruySchemeParam();		
	}

	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// Only the detail table is adjusted. With month 5, displayReality true and
		// moneyRealityEdit false, plan_1 to plan_5 and reality_1 to reality_5 become read-only;
		// with moneyRealityEdit true, the first five reality columns become editable instead.
		// Later months only get a width, and their read-only flag is left as it was.
		MUIItem tableItem = super.getTableMUIItem(property);
		if (tableItem != null && "yearManageMoneyLine".equals(property)) {
			String code = (String) this.getBfpActivityContext().get("action");
			YearManageMoneyVO vo = (YearManageMoneyVO) this.getValueObject();					
			Calendar c = Calendar.getInstance();
			int month = vo.getMontha();	
			boolean displayReality=false;
			// A missing displayReality flag counts as false. The flag comes from the activity
			// context, where createNewValueObject, modify and displayRealityInfo put it.
			displayReality = (Boolean) (this.getBfpActivityContext().get("displayReality")==null?false:this.getBfpActivityContext().get("displayReality"));
			// The company's moneyRealityEdit setting decides whether the reality amounts of
			// elapsed months stay editable.
			boolean monthRealityEdit = (Boolean) FinanceSystemParamUtil.getInstance().getSettingValue("moneyRealityEdit", vo.getCompany());
			List subPropertyItemList = ((MSubClassItem) tableItem)
					.getMSubPropertyItemList();
			for (int i = 0; subPropertyItemList != null
					&& i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList
						.get(i);
				if (item == null)
					continue;
				String valueName = item.getMProperty().getCode();	
				if(valueName.contains("reality")||valueName.contains("sumAct")){				
					// In the showInformation action, the reality and sumAct columns keep the
					// widths and flags that the superclass gave them.
					if(!"showInformation".equals(code)){
						if(valueName.contains("reality")){
							String[] valuenames =valueName.split("_");  
							int value = Integer.valueOf(valuenames[1]).intValue();
							if(displayReality==false){
								item.setWidth(100);
							}else{
								if(value<=month){
								    item.setWidth(100);
								    if(monthRealityEdit==true){
								    	item.setReadOnly(false);
									}else{
										item.setReadOnly(true);
									}									
								}else{
									item.setWidth(100);
								}			
							}							
						}else{
							if(displayReality==false){
								item.setWidth(100);
							}else{							
							   item.setWidth(100);	
							}
						}									
					}
				}					
				if(valueName.contains("subjectName")){
				  item.setWidth(180);
				}
				// Plan columns get width 90. With displayReality on, months up to the voucher
				// month are locked, so month 5 locks plan_1 to plan_5.
				if(valueName.contains("plan")){
					item.setWidth(90);
					String[] valuenames =valueName.split("_");  
					int value = Integer.valueOf(valuenames[1]).intValue();						
					if(displayReality==true){
						if(value<=month){
						    item.setReadOnly(true);
						}
					}
				}
			}
		}
		
		return tableItem;
	}
	
    protected Map getJqGridEditModel(String property,JSONObject params) throws BfpException {
    	return  super.getJqGridEditModel(property, params);
    }

	public void displayRealityInfo() throws BfpException{	   
	   // A missing parameter means false, and Boolean.valueOf turns any text other than true,
	   // ignoring case, into false as well.
	   Boolean displayReality = this.getParameter("displayReality")==null?false:Boolean.valueOf(this.getParameter("displayReality"));
	   this.getBfpActivityContext().put("displayReality", displayReality);
	   // getTableMUIItem reapplies the column widths and read-only flags under the new setting;
	   // its return value is discarded.
	   getTableMUIItem("yearManageMoneyLine");
	   YearManageMoneyVO vo = (YearManageMoneyVO) this.getValueObject();
	   this.enrollOprValueObject(vo);
	   this.addInitData("oprValueObject", vo);
	    
	}
	public IBfpValueObject  save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}
	public void modify() throws BfpException {
		// An existing voucher gets the same context and init-data flags as a new one, so editing
		// it gets the month-based locking in getTableMUIItem.
		this.getBfpActivityContext().put("action", "modify");
		this.getBfpActivityContext().put("displayReality", true);
		this.addInitData("displayReality", true);
		super.modify();
		YearManageMoneyVO vo = (YearManageMoneyVO) this.getValueObject();
		if(vo != null){
			this.sortLineByStruid(vo);
			//明细行状态设置为修改
			Collection<YearManageMoneyLineVO> coll = vo.getYearManageMoneyLine();
			if(coll != null && !coll.isEmpty()){
				for(YearManageMoneyLineVO line : coll){
					// Every loaded line gets status 2, so clearAllDetailebyProperty later marks it
					// 3 instead of dropping it.
					line.setOprStatus((short)2);
				}
			}
		}
	}
	public void sortLineByStruid(YearManageMoneyVO vo){
		// Sorts the lines by ascending struId, renumbers index from 1 and stores them back in a
		// LinkedHashSet to keep that order. Unlike setYearManageMoneyLineinfo, it keeps parent
		// links and does no roll-up.
		if(vo != null){
			Collection<YearManageMoneyLineVO> coll = vo.getYearManageMoneyLine();
			if(coll != null && !coll.isEmpty()){
				List<YearManageMoneyLineVO> list = new ArrayList<YearManageMoneyLineVO>();
				list.addAll(coll);
				CollectionUtils.sort(list, "struId",false); 
				int index = 1;
				for(YearManageMoneyLineVO line : list){
					line.setIndex(index++);
				}
				Set set = new LinkedHashSet();
				set.addAll(list);
				vo.setYearManageMoneyLine(set);
			}
		}
	}
	public void showInformation() throws BfpException {
		// The action code is set before the superclass call, so getTableMUIItem leaves the reality
		// and sumAct columns as they are in this view.
		this.getBfpActivityContext().put("action", "showInformation");
		
		super.showInformation();
		YearManageMoneyVO vo = (YearManageMoneyVO) this.getValueObject();
		sortLineByStruid(vo);
	}

	public void printModel() throws BfpException{
		super.printModel();
	}
	
	public void exportToExcelFile() throws BfpException {
		String export = this.getParameter("export");
		// Both branches call the same superclass export, so the export parameter does not change
		// the outcome.
		if("true".equals(export)){
			super.exportToExcelFile();
		}else{
			super.exportToExcelFile();
		}
	}
	
	public void refreshDetail() throws BfpException{
		// Republishes the current object and rebuilds the edit UI; getExecActionResult sends this
		// action to the mntInput view.
		YearManageMoneyVO vo = (YearManageMoneyVO) this.getValueObject();
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
	}
	
	/**
	 * 明细行修改后重新汇总父级行
	 * @throws BfpException
	 */
	public void ModifyInfo() throws BfpException{
		// After parseModeal runs, the edited row is looked up with the rowoid request parameter in
		// the map that CollectionUtils.CollectionToMap builds from the lines. Only that row's
		// top-level branch is rolled up again.
		setUiEvent(true);
		String lineoid = this.getParameter("rowoid");
		this.parseModeal();
		YearManageMoneyVO vo = (YearManageMoneyVO) this.getValueObject();
		if(vo != null && vo.getYearManageMoneyLine() != null && !vo.getYearManageMoneyLine().isEmpty()){
			Collection coll = vo.getYearManageMoneyLine();
			Map map = CollectionUtils.CollectionToMap(coll);
			YearManageMoneyLineVO line = (YearManageMoneyLineVO) map.get(lineoid);
			this.changeYearManageMoneyLineVO(vo, line);
		}
		this.addInitData("returnValue", true);
	}
	
	public void setTitleInfo() throws BfpException{
		// returnValue carries the JSON built by pulTitleTotal, or an empty string when there are
		// no live top-level lines.
		setUiEvent(true);
		YearManageMoneyVO vo = (YearManageMoneyVO) this.getValueObject();
		this.addInitData("returnValue", this.pulTitleTotal(vo));
	}
	
	/**
	 * 未删除的叶子行在集合中存在未删除的上级行时返回false，其余返回true
	 * @param line
	 * @param coll
	 * @return
	 */
	public boolean isParent(YearManageMoneyLineVO line, Collection<YearManageMoneyLineVO> coll){
		// For a live leaf, the parent code is its struId minus the last four characters, so
		// 00010002 gives 0001. A struId of four or fewer characters gives an empty parent code,
		// which matches only a line with an empty struId. Deleted lines (status 3) and non-leaf
		// lines always return true.
		if(line.getOprStatus()!=3 && line.isLeaf()){
			String parStruid = "";
			if(line.getStruId().length()!=4 && line.getStruId().length()>4){
				parStruid = line.getStruId().substring(0, line.getStruId().length()-4);
			}
			for(Iterator iterator = coll.iterator();iterator.hasNext();){
				YearManageMoneyLineVO lin = (YearManageMoneyLineVO) iterator.next();
				if(lin.getOprStatus()!=3 && lin.getStruId().equals(parStruid)){
					return false;
				}
			}
			return true;
		}
		return true;
	}
	
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
            Page page, String property, MActivity mActivity) throws BfpException {
		// Rows whose leaf value is false or 否 are non-leaf lines. Each of their subject, type and
		// amount cells gets the same highlight colour through a key made of the column code plus
		// Color, such as plan_3Color.
		JSONObject json = super.getJqGridJsonData(params, dataList, page, property, mActivity);
		if(json !=null && "yearManageMoneyLine".equals(property)) {
			// 设置父级行的颜色
			JSONArray jsonArray = (JSONArray)json.get("rows");
			if(jsonArray != null){
				String color = "#FAFAD2";
				for(int i = 0; i < jsonArray.size(); i ++) {
					JSONObject obj = (JSONObject) jsonArray.get(i);
						// The leaf value is read as a string, so both the plain false and the
						// displayed 否 are accepted.
						String leaf = (String) obj.get("leaf");
						if("false".equals(leaf) || "否".equals(leaf)) {
							obj.put("subjectCodeColor", color);
							obj.put("subjectNameColor", color);
							obj.put("typeColor", color);
							obj.put("sumColor", color);  //月份合计
							obj.put("sumActColor", color);  //月份合计实际
							for(int j = 1; j <= 12; j++) {
							  obj.put("plan_"+j+"Color", color);
							  obj.put("reality_"+j+"Color", color);
						    }
					    }
				 }
					return json;
				} 
		}
		return json;
	}
	
	/**
	 * 单元格编辑后将相关数据进行计算
	 * @throws BfpException 
	 */
	public void celEdit() throws BfpException{
		// After parseModeal, the header totals are recomputed from the top-level lines and
		// returned as JSON. Recomputing does not roll up parents, so it uses the values they
		// already hold.
		setUiEvent(true);
		this.parseModeal();
		YearManageMoneyVO vo = (YearManageMoneyVO) this.getValueObject();
		String titleTotal = this.pulTitleTotal(vo);
		this.addInitData("returnValue", this.pulTitleTotal(vo));
	}
	/**
	 * 拼接表头结果
	 * @param vo
	 * @return
	 * @throws BfpException 
	 */
	public String pulTitleTotal(YearManageMoneyVO vo) throws BfpException{
		// Fills the header totals from the live top-level lines and returns the same figures as
		// JSON. It returns an empty string when vo is null or has no such lines. For each
		// top-level line, getActInflow gives plan and reality summed from month 1 to the voucher
		// month, and for the voucher month alone; type 1 counts as inflow and any other type as
		// outflow. Non-leaf lines must already hold their rolled-up amounts.
		String shengDaVersion = PropertiesUtil.getHwtwebParameter("yearManageMoney.shengDaVersion");
		if(vo == null){
			return "";
		}else{
			int month = vo.getMontha();
			if(vo == null || vo.getYearManageMoneyLine() == null || vo.getYearManageMoneyLine().isEmpty()){
				 return "";
			 }else{
				Collection<YearManageMoneyLineVO> coll = vo.getYearManageMoneyLine();
				List<YearManageMoneyLineVO> parent = new ArrayList<YearManageMoneyLineVO>();
				
				for(YearManageMoneyLineVO line:coll){
					if(line.getOprStatus()==3)
						continue;
					// A four-character struId marks a top-level line; deeper lines are already
					// included in these lines through the roll-up.
					if(line.getStruId().length()==4){
						parent.add(line);	
					}
				}
				if(parent.isEmpty() || parent==null){
					 return "";
				}else{
					BigDecimal sumPlanIn = BigDecimal.ZERO;//截止计划流入
					BigDecimal sumRealIn = BigDecimal.ZERO; //截止实际流入
					BigDecimal sumPlanOut = BigDecimal.ZERO; //累计计划流出
					BigDecimal sumRealOut = BigDecimal.ZERO; //累计实际流出
					BigDecimal bPlanIn = BigDecimal.ZERO;//本期计划流入
					BigDecimal bRealIn = BigDecimal.ZERO; //本期实际流入
					BigDecimal bPlanOut = BigDecimal.ZERO; //本期计划流出
					BigDecimal bRealOut = BigDecimal.ZERO; //本期实际流出
	    			
					for(YearManageMoneyLineVO p:parent){
						Map map = this.getActInflow(p, month);
						BigDecimal plan = (BigDecimal) map.get("sumPlan");  //截至计划之和
						BigDecimal real = (BigDecimal)  map.get("sumReal"); //截至实际之和
						BigDecimal bPlan = (BigDecimal) map.get("bPlan");//本期计划之和
						BigDecimal bReal = (BigDecimal)  map.get("bReal"); //本期实际之和
						// Example with month 3: inflow reality 100, 50, 0 and outflow reality 40,
						// 40, 40 give sumRealIn 150, sumRealOut 120, bRealIn 0 and bRealOut 40.
						if(p.getType()==1){
							//现金流入
							sumPlanIn = sumPlanIn.add(plan);
							sumRealIn = sumRealIn.add(real);
							bPlanIn=bPlanIn.add(bPlan);
							bRealIn = bRealIn.add(bReal);
						}else{
							//现金流出
							sumPlanOut = sumPlanOut.add(plan);
							sumRealOut = sumRealOut.add(real);
							bPlanOut = bPlanOut.add(bPlan);
							bRealOut = bRealOut.add(bReal);
						}			
					}
					Map result = new HashMap();
					//本期合计
					result.put("curInflowSumMoney", bRealIn); //本期现金流入
					result.put("curOutSumMoney", bRealOut);   //本期现金流出
					// With shengDaVersion true, inflow and outflow are added; otherwise the
					// outflow is subtracted. In the example, curSumMoney is 40 or -40, and
					// cumSumMoney is 270 or 30.
					if("true".equals(shengDaVersion)){
						result.put("curSumMoney", bRealIn.add(bRealOut));
					}else{
						result.put("curSumMoney", bRealIn.subtract(bRealOut));
					}
					 
					
					//本年累计 
					result.put("cumInflowSumMoney", sumRealIn);
					result.put("cumOutSumMoney", sumRealOut);
					if("true".equals(shengDaVersion)){
						result.put("cumSumMoney", sumRealIn.add(sumRealOut));
					}else{
						result.put("cumSumMoney", sumRealIn.subtract(sumRealOut));
					}
					
					
					// These figures are reality minus plan to date; for example, an inflow plan of
					// 60 per month gives 150 - 180 = -30.
					result.put("inflowSumMoney", sumRealIn.subtract(sumPlanIn)); //截至现金流入
					result.put("outSumMoney", sumRealOut.subtract(sumPlanOut)); //截至现金流出
					if("true".equals(shengDaVersion)){
						result.put("inthisMoney", sumRealIn.subtract(sumPlanIn).add(sumRealOut.subtract(sumPlanOut))); //截至合计
					}else{
						result.put("inthisMoney", sumRealIn.subtract(sumPlanIn).subtract(sumRealOut.subtract(sumPlanOut))); //截至合计
					}
					
					// The prior-year carry is added only when getOldYearMoneyData returns a row.
					// Without a project, the totals equal the cumulative reality figures.
					Map maps = this.getOldYearMoneyData(vo);
					if(maps != null){
						BigDecimal Inflow = (BigDecimal)  (maps.get("Inflow") == null ?  BigDecimal.ZERO  : maps.get("Inflow"));  //上年末流入
						BigDecimal OutSum= (BigDecimal) (maps.get("OutSum") == null ?  BigDecimal.ZERO : maps.get("OutSum"));//上年末流出
						result.put("inflowTotal",sumRealIn.add(Inflow));   //期初现金流入
						result.put("outFlowTotal", sumRealOut.add(OutSum));//期初现金流出
						if("true".equals(shengDaVersion)){
							result.put("sumTotal", sumRealIn.add(Inflow).add(sumRealOut.add(OutSum))); //期末现金流出
						}else{
							result.put("sumTotal", sumRealIn.add(Inflow).subtract(sumRealOut.add(OutSum))); //期末现金流出
						}
						vo.setInflowTotal(sumRealIn.add(Inflow));   //期初现金流入
						vo.setOutFlowTotal(sumRealOut.add(OutSum));//期初现金流出
						if("true".equals(shengDaVersion)){
							vo.setSumTotal(sumRealIn.add(Inflow).add(sumRealOut.add(OutSum))); //期末现金流出
						}else{
							vo.setSumTotal(sumRealIn.add(Inflow).subtract(sumRealOut.add(OutSum))); //期末现金流出
						}
					}else{
						result.put("inflowTotal", sumRealIn);   //期初现金流入
						result.put("outFlowTotal", sumRealOut);//期初现金流出
						if("true".equals(shengDaVersion)){
							result.put("sumTotal", sumRealIn.add(sumRealOut)); //期末现金流出
						}else{
							result.put("sumTotal", sumRealIn.subtract(sumRealOut)); //期末现金流出
						}
						vo.setInflowTotal(sumRealIn);   //期初现金流入
						vo.setOutFlowTotal(sumRealOut);//期初现金流出
						if("true".equals(shengDaVersion)){
							vo.setSumTotal(sumRealIn.add(sumRealOut));     //期末现金流出
						}else{
							vo.setSumTotal(sumRealIn.subtract(sumRealOut));     //期末现金流出
						}
					}				
					// The same figures are written onto vo, so this method changes the header as
					// well as returning JSON.
					vo.setCurInflowSumMoney(bRealIn); //本期现金流入
					vo.setCurOutSumMoney(bRealOut);   //本期现金流出
					if("true".equals(shengDaVersion)){
						vo.setCurSumMoney(bRealIn.add(bRealOut));
					}else{
						vo.setCurSumMoney(bRealIn.subtract(bRealOut));
					}
	
					vo.setCumInflowSumMoney(sumRealIn);
					vo.setCumOutSumMoney(sumRealOut);
					if("true".equals(shengDaVersion)){
						vo.setCumSumMoney(sumRealIn.add(sumRealOut));
					}else{
						vo.setCumSumMoney(sumRealIn.subtract(sumRealOut));
					}
					
					vo.setInflowSumMoney(sumRealIn.subtract(sumPlanIn)); //截至现金流入
					vo.setOutSumMoney(sumRealOut.subtract(sumPlanOut)); //截至现金流出
					if("true".equals(shengDaVersion)){
						vo.setInthisMoney(sumRealIn.subtract(sumPlanIn).add(sumRealOut.subtract(sumPlanOut))); //截至合计
					}else{
						vo.setInthisMoney(sumRealIn.subtract(sumPlanIn).subtract(sumRealOut.subtract(sumPlanOut))); //截至合计
					}
					return Jacksons.toJson(result);
				}			 
			 }
		}
	} 
	/*
	 * 查询本项目往年已审核数据的累计流入、流出
	 */
	public Map getOldYearMoneyData(YearManageMoneyVO vo)throws BfpException{
		// Returns null when vo has no project. Otherwise, for each earlier year of the same
		// project and company with status 3, the SQL picks the one voucher with the highest month
		// and then the latest edit time. It sums their cumulative inflow and outflow into the keys
		// Inflow and OutSum, with chs holding the difference. The query uses SQL Server's isnull
		// and top. Because the outer select is an aggregate without GROUP BY, it returns one row
		// of zeros even when nothing matches.
		if(vo.getProject()==null){
			return null;
		}else{
			String sql = " select isnull(sum(fcumInflowSumMoney),0.00) Inflow, isnull(sum(fcumOutSumMoney),0.00) OutSum, isnull(sum(fcumInflowSumMoney)-sum(fcumOutSumMoney),0.00) chs from tYearManageMoney where foid in ( " +
						"select oid=  (select top 1 ymn.foid from tYearManageMoney ymn " +
						"where ymn.Fproject=ym.Fproject and ymn.Fyear=ym.Fyear and ymn.fStatus=3 order by ymn.fmonth desc,ymn.feditDatetime desc ) " +
						"from tYearManageMoney ym where  ym.fStatus=3 and ym.Fproject='"+toLiteral(vo.getProject().getOid())+"' and ym.fcompanyoid='"+toLiteral(vo.getCompany().getOid())+"' and ym.fyear<'"+toLiteral(vo.getYeara())+"'" +
						" group by ym.Fyear,ym.Fproject )";
			List list = this.findBySQLMap(sql);
			if(list == null||list.isEmpty()){
				return null;
			}else{
				Map map = (Map)list.get(0);
				return map;
			}
		}
	}
	
	//获取当月之前实际之和，当月计划及实际
	public Map getActInflow(YearManageMoneyLineVO p,int month){
		// Reads plan_i and reality_i through OGNL for i from 1 to month, summing both and keeping
		// the month's own values as bPlan and bReal. Month 3 gives sumPlan = plan_1 + plan_2 +
		// plan_3 and bPlan = plan_3, and a month of 0 or less leaves all four at zero. Values are
		// added as read, with no null-to-zero substitution; lines rolled up by sortTotal or
		// changeYearManageMoneyLineVO always hold non-null amounts.
		BigDecimal sumPlan = BigDecimal.ZERO;
		BigDecimal sumReal = BigDecimal.ZERO;
		BigDecimal bPlan = BigDecimal.ZERO;
		BigDecimal bReal = BigDecimal.ZERO;
		for(int i=1;i<=month;i++){
			try {		
				BigDecimal plan = (BigDecimal) Ognl.getValue("plan_"+i,p); //第i月计划
				sumPlan = sumPlan.add(plan);
				BigDecimal reality = (BigDecimal) Ognl.getValue("reality_"+i,p);//第i月实际	
				sumReal = sumReal.add(reality);
				if(i==month){
					bPlan=plan;
					bReal=reality;
				}        		
        		} catch (OgnlException e) {
				e.printStackTrace();
				}
        	}
			Map map =new HashMap();
			map.put("sumPlan", sumPlan);
			map.put("sumReal", sumReal);
			map.put("bPlan", bPlan);
			map.put("bReal", bReal);
		return map;
	}
	/**
	 * 明细行修改后，按叶子行汇总更新同一顶级科目下的父级行
	 * @param vo
	 * @param line
	 * @throws BfpException 
	 */
	public void changeYearManageMoneyLineVO(YearManageMoneyVO vo, YearManageMoneyLineVO line) throws BfpException{
		// Rolls up again only the branch of the edited line. Its first four struId characters name
		// the top-level line, and every live non-leaf line with that prefix is rebuilt from the
		// live leaves below its own struId, the same way sortTotal does. Editing 00020003, for
		// example, rebuilds 0002 and any parent such as 00020001 under it, and leaves the other
		// branches untouched.
		Collection lines = vo.getYearManageMoneyLine();		
		// The edited line's struId must have at least four characters.
		String struId = line.getStruId().substring(0, 4);
		List parents = new ArrayList();
		List leafs = new ArrayList();
		List ps = new ArrayList();
        for(Iterator it = lines.iterator();it.hasNext();){
        	YearManageMoneyLineVO l = (YearManageMoneyLineVO) it.next();
        	if(l.getOprStatus()==3)
        		continue;
        	if(l.getStruId().startsWith(struId)){
				if(l.isLeaf()){
					leafs.add(l);
				}else{
					parents.add(l);
				}
			}
			if(l.getStruId().length() == 4){
				ps.add(l);
			}
		}
        
		boolean displayReality =  (Boolean) (this.getBfpActivityContext().get("displayReality")==null?false:this.getBfpActivityContext().get("displayReality"));
    	boolean moneyRealityEdit = (Boolean) FinanceSystemParamUtil.getInstance().getSettingValue("moneyRealityEdit", vo.getCompany());
		
        for(Iterator it = parents.iterator();it.hasNext();){
        	BigDecimal plan_1 = BigDecimal.ZERO;
    		BigDecimal reality_1 = BigDecimal.ZERO;
    		BigDecimal plan_2 = BigDecimal.ZERO;
    		BigDecimal reality_2 = BigDecimal.ZERO;
    		BigDecimal plan_3 = BigDecimal.ZERO;
    		BigDecimal reality_3 = BigDecimal.ZERO;
    		BigDecimal plan_4 = BigDecimal.ZERO;
    		BigDecimal reality_4 = BigDecimal.ZERO;
    		BigDecimal plan_5 = BigDecimal.ZERO;
    		BigDecimal reality_5 = BigDecimal.ZERO;
    		BigDecimal plan_6 = BigDecimal.ZERO;
    		BigDecimal reality_6 = BigDecimal.ZERO;
    		BigDecimal plan_7 = BigDecimal.ZERO;
    		BigDecimal reality_7 = BigDecimal.ZERO;
    		BigDecimal plan_8 = BigDecimal.ZERO;
    		BigDecimal reality_8 = BigDecimal.ZERO;
    		BigDecimal plan_9 = BigDecimal.ZERO;
    		BigDecimal reality_9 = BigDecimal.ZERO;
    		BigDecimal reality_10 = BigDecimal.ZERO;
    		BigDecimal plan_10 = BigDecimal.ZERO;
    		BigDecimal plan_11 = BigDecimal.ZERO;
    		BigDecimal reality_11 = BigDecimal.ZERO;
    		BigDecimal plan_12 = BigDecimal.ZERO;
    		BigDecimal reality_12 = BigDecimal.ZERO;
    		BigDecimal sum = BigDecimal.ZERO;
        	YearManageMoneyLineVO p = (YearManageMoneyLineVO) it.next();    	
    		String pstr = p.getStruId();	
    						
    		for(Iterator itt=leafs.iterator();itt.hasNext();){
    			YearManageMoneyLineVO l = (YearManageMoneyLineVO) itt.next();
    			if(l.getStruId().startsWith(pstr)){
    				
    				plan_1 = plan_1.add(l.getPlan_1()==null?BigDecimal.ZERO:l.getPlan_1());
    				plan_2 = plan_2.add(l.getPlan_2()==null?BigDecimal.ZERO:l.getPlan_2());
    				plan_3 = plan_3.add(l.getPlan_3()==null?BigDecimal.ZERO:l.getPlan_3());
    				plan_4 = plan_4.add(l.getPlan_4()==null?BigDecimal.ZERO:l.getPlan_4());
    				plan_5 = plan_5.add(l.getPlan_5()==null?BigDecimal.ZERO:l.getPlan_5());
    				plan_6 = plan_6.add(l.getPlan_6()==null?BigDecimal.ZERO:l.getPlan_6());
    				plan_7 = plan_7.add(l.getPlan_7()==null?BigDecimal.ZERO:l.getPlan_7());
    				plan_8 = plan_8.add(l.getPlan_8()==null?BigDecimal.ZERO:l.getPlan_8());
    				plan_9 = plan_9.add(l.getPlan_9()==null?BigDecimal.ZERO:l.getPlan_9());
    				plan_10 = plan_10.add(l.getPlan_10()==null?BigDecimal.ZERO:l.getPlan_10());
    				plan_11 = plan_11.add(l.getPlan_11()==null?BigDecimal.ZERO:l.getPlan_11());
    				plan_12 = plan_12.add(l.getPlan_12()==null?BigDecimal.ZERO:l.getPlan_12());
    				reality_1 = reality_1.add(l.getReality_1()==null?BigDecimal.ZERO:l.getReality_1());
    				reality_2 = reality_2.add(l.getReality_2()==null?BigDecimal.ZERO:l.getReality_2());
    				reality_3 = reality_3.add(l.getReality_3()==null?BigDecimal.ZERO:l.getReality_3());
    				reality_4 = reality_4.add(l.getReality_4()==null?BigDecimal.ZERO:l.getReality_4());
    				reality_5 = reality_5.add(l.getReality_5()==null?BigDecimal.ZERO:l.getReality_5());
    				reality_6 = reality_6.add(l.getReality_6()==null?BigDecimal.ZERO:l.getReality_6());
    				reality_7 = reality_7.add(l.getReality_7()==null?BigDecimal.ZERO:l.getReality_7());
    				reality_8 = reality_8.add(l.getReality_8()==null?BigDecimal.ZERO:l.getReality_8());
    				reality_9 = reality_9.add(l.getReality_9()==null?BigDecimal.ZERO:l.getReality_9());
    				reality_10 = reality_10.add(l.getReality_10()==null?BigDecimal.ZERO:l.getReality_10());
    				reality_11 = reality_11.add(l.getReality_11()==null?BigDecimal.ZERO:l.getReality_11());
    				reality_12 = reality_12.add(l.getReality_12()==null?BigDecimal.ZERO:l.getReality_12());
    			}
    		}
    		
    		// A parent's sum field is set to zero here, while its monthly fields receive the leaf
    		// totals.
    		p.setSum(sum);
    		p.setPlan_1(plan_1);
            p.setPlan_2(plan_2);
            p.setPlan_3(plan_3);
            p.setPlan_4(plan_4);
            p.setPlan_5(plan_5);
            p.setPlan_6(plan_6);
            p.setPlan_7(plan_7);
            p.setPlan_8(plan_8);
            p.setPlan_9(plan_9);
            p.setPlan_10(plan_10);
            p.setPlan_11(plan_11);
            p.setPlan_12(plan_12);
            p.setReality_1(reality_1);
            p.setReality_2(reality_2);
            p.setReality_3(reality_3);
            p.setReality_4(reality_4);
            p.setReality_5(reality_5);
            p.setReality_6(reality_6);
            p.setReality_7(reality_7);
            p.setReality_8(reality_8);
            p.setReality_9(reality_9);
            p.setReality_10(reality_10);
            p.setReality_11(reality_11);
            p.setReality_12(reality_12);
        }
		// The updated object is registered and published, with its lines as detailTableData.
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
        this.addInitData("detailTableData", lines);
	}
	
	/**
     * 将数据结构变成Excel格式数据文件
     * @param mClass	需要转换的类
     * @param datas	需要转换的数据
     * @throws BfpException
     */
	public void exportToExcelAll(MClass mClass,Collection datas) throws BfpException {

		// Collects the live objects into maps keyed by property code and hands them to the
		// five-argument overload. The workbook file is named from the class code, the login number
		// and data.xls, inside the bfp.transferFileHome folder under the web root. It is created
		// if missing and written afresh by the overload, and only the file name is published as
		// exportFilePath.
		try {
			String className = mClass.getName();
			List exportData = new ArrayList();

			String templateFilePath = BfpPropertiesConfig
					._sigleton("bfpweb").getConfigProperty(
							"bfp.transferFileHome");

			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			File excelFile = new File(realPath + templateFilePath
					+ File.separator + mClass.getCode()+"_"+getLoginNo()+"_"+"data" + ".xls");

			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}

			if (datas != null && datas.size() > 0) {

				String orderby = this.getParameter("orderby");

				// A requested orderby sorts by that property, descending when the desc parameter
				// is true; without one, detail classes sort by index. The collection is copied
				// first, so the caller's collection is not reordered.
				if (!StringUtils.isEmpty(orderby)) {
					boolean desc = "true".equals(this.getParameter("desc"));
					datas = new ArrayList(datas);
					CollectionUtils.sort((List<Object>) datas, orderby, desc);
				} else {
					String _className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
					if(ClassUtils.checkClassExtends(_className, "org.evlaren.core.vo.IDetailValueObject")){
						orderby = "index";
						datas = new ArrayList(datas);
						CollectionUtils.sort((List<Object>)datas, orderby);
					}
				}

				for (Iterator it = datas.iterator(); it.hasNext();) {
					Object o = it.next();
					IBfpValueObject bfpValueObject = (IBfpValueObject) o;
					// Objects with status 3 are left out of the export.
					if(bfpValueObject.getOprStatus()==3)continue;
					Map data = new HashMap();
					for (Iterator it1 = mClass.getMPropertyList()
							.iterator(); it1.hasNext();) {
						MProperty mProperty = (MProperty) it1.next();
						Object value = null;
						String propertyPath = mProperty.getCode();
						// A property that cannot be read is exported as an empty string.
						try {
							value = BeanUtils.getValue(bfpValueObject, propertyPath);
						} catch (Exception e) {
							value = "";
						}
						if (value == null || "".equals(value)) {
							data.put(propertyPath, value);
						} else {
							// 图片类型按文件路径导出
							if (mProperty != null
									&& mProperty.getMDataType() != null
									&& mProperty.getMDataType()
											.getMPrimitiveTypeCon() == 8) {
								data.put(propertyPath, new File(
										new StringBuilder().append(value).toString()));
							} else {
								data.put(propertyPath, value);
							}
						}
					}
					exportData.add(data);
				}
			}
			Map ExceptMap = this.getExcelExceptMap();
			String[] except = (ExceptMap == null) ? null
					: (String[]) ExceptMap.get(mClass.getCode());
			// The except list is always subjectCode, subjectName and struId, whatever
			// getExcelExceptMap returns.
			except = new String[]{"subjectCode","subjectName","struId"};
			// For the line class, the include array from getExcelIncludeMap fixes the leading
			// column order; for any other code it is null and all properties are used.
			Map includeMap = this.getExcelIncludeMap();
			String[] include = (includeMap == null) ? null
					: (String[]) includeMap.get(mClass.getCode());
			
			this.exportToExcelAll(mClass, exportData, excelFile,include,except);
			this.addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}
    /**
     * 将数据结构变成Excel格式数据文件
     * @param mClass	需要转换的类
     * @param data	需要转换的数据
     * @param file 导出的文件
     * @throws BfpException
     */
    public void exportToExcelAll(MClass mClass,List data,File file,String[] include, String[] except) throws BfpException {
    	// Writes one sheet with rows counted from zero. Row 0 holds a merged note, row 1 the
    	// collapsed class code, row 2 the name, rows 3 and 4 a header of fixed cashflow and month
    	// headings over property names, and row 5 the collapsed property codes. Data follows one
    	// map per row from row 6. A property is written when it is included or not derived; for
    	// detail classes, index is always written and company never is. A null mClass or one
    	// without properties raises IllegalArgumentException.
    	if(mClass==null || mClass.getMPropertyList()==null || mClass.getMPropertyList().size()<=0 ){
    		throw new IllegalArgumentException("the parameter is invalid!");
    	}
    	WritableWorkbook wb = null;
    	WritableSheet ws = null;
        try
        {
        	WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        	WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
        	headerFormat.setAlignment(Alignment.CENTRE);        	

        	WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        	WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
        	titleFormat.setAlignment(Alignment.CENTRE);
        	titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

        	WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        	WritableCellFormat detFormat = new WritableCellFormat(detFont);
        	detFormat.setAlignment(Alignment.CENTRE);
        	
        	//double数字格式
        	NumberFormat nf = new NumberFormat("0.00");
        	WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
        	doubleFormat.setAlignment(Alignment.CENTRE);
        	//int数字格式
        	NumberFormat nfi = new NumberFormat("0");
        	WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
        	intFormat.setAlignment(Alignment.CENTRE);
        	//日期格式
        	DateFormat df = new DateFormat("yyyy-MM-dd");
            WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
            dateFormat.setAlignment(Alignment.CENTRE);
            //日期时间格式
            DateFormat dtf = new DateFormat("yyyy-MM-dd HH:mm:ss");
            WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,dtf);
            datetimeFormat.setAlignment(Alignment.CENTRE);
            //文本格式
            WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
            WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
            normalFormat.setAlignment(Alignment.CENTRE);
            
        	wb = Workbook.createWorkbook(file);
        	
        	//创建表格信息
			ws = wb.createSheet("导入数据模板", 0);
			
			// The list is a copy, but the _include flag is set on the MProperty objects
			// themselves, so the flag stays on mClass's properties after the call.
			List<MProperty> propertyList = new ArrayList(mClass.getMPropertyList());
			List<MProperty> includelist = null;
			if(include!=null){
				includelist = new ArrayList<MProperty>();
				for(int i=0;i<include.length;i++){
					for(Iterator it1=propertyList.iterator();it1.hasNext();){
						MProperty mp = (MProperty) it1.next();
						if(mp.getCode().equals(include[i])){
							includelist.add(mp);
							mp.setAddInfo("_include", true);
							break;
						}
					}
				}
			}else{
				includelist = new ArrayList<MProperty>(propertyList);
			}
			if(except!=null){
				Iterator it1 = includelist.iterator();
				while(it1.hasNext()){
					MProperty mp = (MProperty) it1.next();
					for(int j=0;j<except.length;j++){
						if(mp.getCode().equals(except[j])){
							it1.remove();
							mp.setAddInfo("_include", null);
							break;
						}
					}
				}
			}
			// Included properties move to the front in include order: index, cashflowItems, type,
			// sum, sumAct, plan_1, reality_1 and so on. When every property is included, the
			// original order is kept.
			if(includelist.size()<propertyList.size()){
				propertyList.removeAll(includelist);
				propertyList.addAll(0, includelist);
			}
			String className = mClass.getPackageName() + ".vo." + mClass.getCode() + "VO";
			boolean isLine = ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IDetailValueObject");
			
			// exceptPos starts at the number of included properties and drops by one for each
			// leading property that is not written. Columns from exceptPos on are later given
			// width 0.
			int exceptPos = includelist.size();
			for(int i=0;i< includelist.size();i++){
				MProperty mProperty = propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include")!=null;
				isIn = isIn || !mProperty.isDerived();
				if(!((!isLine&&isIn)||(isLine&&(isIn||mProperty.getCode().trim().equals("index"))&&!mProperty.getCode().trim().equals("company")))){
					exceptPos--;
				}
			}
			
			// The number of included or non-derived properties sets how far the note in row 0 is
			// merged.
			int count = 0;
			MProperty mProperty = null;
			for(int i=0;i< propertyList.size();i++){
				mProperty = propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include")!=null;
				isIn = isIn || !mProperty.isDerived();
				if(isIn){
					count++;
				}
			}
			//表头
			ws.mergeCells(0, 0, count, 0);
			StringBuffer sb = new StringBuffer();
			sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表," +
					  "同一个工作薄的不同工作表属于同一个数据类！" + 
					  "枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
			ws.addCell(new Label(0, 0, sb.toString(), normalFormat));
			//编码
			ws.addCell(new Label(0, 1, "", titleFormat));
			ws.addCell(new Label(1, 1, mClass.getCode(), normalFormat));
			//名称
			ws.addCell(new Label(0, 2, "数据名称", titleFormat));
			ws.addCell(new Label(1, 2, mClass.getName(), normalFormat));
			//设置表头
			//合并单元格
			ws.mergeCells(0, 3, 0, 4);
			ws.addCell(new Label(0, 3, "序号", titleFormat));
			ws.mergeCells(1, 3, 1, 4);
			ws.addCell(new Label(1, 3, "现金流科目", titleFormat));
			ws.mergeCells(2, 3, 2, 4);
			ws.addCell(new Label(2, 3, "类型", titleFormat));
			// The fixed headings assume the leading column order from getExcelIncludeMap: index,
			// cashflow item and type in columns 0 to 2, and remark in column 29 after the month
			// pairs.
			ws.mergeCells(29, 3, 30, 4);
			ws.addCell(new Label(29, 3, "备注", titleFormat));
			String[] len = new String[]{"合计","一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
			int step = 2;
			int startCOl = 0;
			int endCOl = 2;
			//设置表头  月份
			for(int i = 0;i<len.length;i++){
				String name = len[i];
				startCOl = endCOl+1;
				endCOl = startCOl + step -1;
				ws.mergeCells(startCOl, 3, endCOl, 3);
				ws.addCell(new Label(startCOl, 3, name, titleFormat));
			}
			// setRowView with true collapses the row, so the property codes in row 5 and the class
			// code in row 1 stay in the file but out of sight.
			ws.setRowView(5,true);
			//设置表头 基本信息
			//colume 列
			int col = 0;
			for(int i=0;i< propertyList.size();i++){
				mProperty = propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include")!=null;
				isIn = isIn || !mProperty.isDerived();
				if((!isLine&&isIn)||(isLine&&(isIn||mProperty.getCode().trim().equals("index"))&&!mProperty.getCode().trim().equals("company"))){
					
					String name = mProperty.getName();
					// Names containing 计划 or 实际 are shortened to that word, because the month
					// heading above already names the month.
					if(name.indexOf("计划")!=-1){
						name = "计划";
					}else if(name.indexOf("实际")!=-1){
						name = "实际";
					}
					ws.addCell(new Label(col, 4, name, titleFormat));
					col++;
				}
			}
			col=0;
			for(int i=0;i< propertyList.size();i++){
				mProperty = propertyList.get(i);
				boolean isIn = mProperty.getAddInfo("_include")!=null;
				isIn = isIn || !mProperty.isDerived();
				if((!isLine&&isIn)||(isLine&&(isIn||mProperty.getCode().trim().equals("index"))&&!mProperty.getCode().trim().equals("company"))){
					// Row 5 holds the property code of each written column, in the same order as
					// the names in row 4.
					ws.addCell(new Label(col,5,mProperty.getCode(),titleFormat));
					col++;
				}
			}
			 ws.setRowView(5,true); 
			 ws.setRowView(1,true);
			
			Label xlslabel = null;
			// Data rows start at row 6, because row is incremented before each write.
			int row = 5;
			for(Iterator it=data.iterator();it.hasNext();){
				Map d = (Map)it.next();
				col = 0;
				row++;
				for(int k=0;k< propertyList.size();k++){
					mProperty = propertyList.get(k);
					boolean isIn = mProperty.getAddInfo("_include")!=null;
					isIn = isIn || !mProperty.isDerived();
					if(!((!isLine&&isIn)||(isLine&&(isIn || mProperty.getCode().trim().equals("index"))&&!mProperty.getCode().trim().equals("company")))){
						continue;
					}
					
					// Timestamp is tested before java.util.Date because it is a subclass and needs
					// the date-time format; java.sql.Date values fall under the date case.
					Object cellData = d.get(mProperty.getCode());
					
					if(cellData!=null){
						if(mProperty.getMDataType()!=null && mProperty.getMDataType().getMEnumerationType()!=null){//枚举
							String txt = BfpTagUtils.parseToStr(cellData,mProperty);
							xlslabel = new Label(col,row,txt,normalFormat);
							ws.addCell(xlslabel);
						}else if(cellData instanceof java.lang.Boolean){//boolean
							String txt = BfpTagUtils.parseToStr(cellData,mProperty);
							xlslabel = new Label(col,row,txt,normalFormat);
							ws.addCell(xlslabel);
						}else if(cellData instanceof Timestamp){//time
							Timestamp datetime=new Timestamp(((Timestamp)cellData).getTime());
							ws.addCell(new DateTime(col,row,datetime,datetimeFormat));
						}else if (cellData instanceof java.util.Date) {//date
							java.util.Date date = new java.util.Date(((java.util.Date)cellData).getTime());
							DateTime dateTime = new DateTime(col, row, date, dateFormat);
							ws.addCell(dateTime);
						}else if(cellData instanceof Integer){//number
							jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), intFormat);
							ws.addCell(number);
						}else if(cellData instanceof Double || cellData instanceof java.math.BigDecimal){//number
							jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), doubleFormat);
							ws.addCell(number);
						}else if(cellData instanceof byte[]){
							// Images from bytes or from a file are anchored at the cell and span 2
							// columns by 3 rows.
							WritableImage writableImage = new WritableImage(col, row, (double)2, (double)3, (byte[])cellData);
							ws.addImage(writableImage);
						}else if(cellData instanceof File){
							WritableImage writableImage = new WritableImage(col, row, (double)2, (double)3, (File)cellData);
							ws.addImage(writableImage);
						}else if(cellData instanceof Collection){
							// An empty collection writes no cell, but the column still advances.
							if(((Collection)cellData).size()>0){
								String txt = CollectionUtils.toString(((Collection)cellData), "#this");
								xlslabel = new Label(col,row,txt,normalFormat);
								ws.addCell(xlslabel);
							}
						}else{//String
							String txt = cellData.toString();
							xlslabel = new Label(col,row,txt,normalFormat);
							ws.addCell(xlslabel);
						}
					}else{
						xlslabel = new Label(col,row,"",normalFormat);
						ws.addCell(xlslabel);
					}
					col++;
				}
			}
			if(exceptPos>0){
				for(int i=exceptPos;i< propertyList.size();i++){
					ws.setColumnView(i, 0);
				}
			}
			
			wb.write();
        }catch(WriteException e){
            e.printStackTrace();
            throw new BfpException(e.getMessage(),e);
        }catch(IOException e){
        	e.printStackTrace();
        	throw new BfpException(e.getMessage(),e);
        } finally {
        	// The workbook is closed even after a write failure, and a failure during close is
        	// rethrown as a BfpException.
        	if(wb!=null){
        		try {
					wb.close();
				} catch (Exception e) {
					throw new BfpException(e);
				}
        	}
        }
    }
}
