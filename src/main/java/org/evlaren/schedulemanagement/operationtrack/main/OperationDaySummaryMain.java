/*
 * Drives the edit screen of a daily operations summary voucher on top of the inherited voucher
 * controller. Creating a voucher fills in the handler, the department, today's date and summary
 * type 1. Choosing a project sets type 2 and rebuilds the lines. The summary step clears or marks
 * the existing lines and queries day-edit lines with status 3 for the voucher date and company. It
 * turns each row into a new summary line and, when no project is chosen, totals income and
 * outgoing amounts. Each rebuild registers the value object again as init data and resets the edit
 * UI; the grid hook then colours line cells by project.
 */
package org.evlaren.schedulemanagement.operationtrack.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.operationtrack.vo.OperationDaySummaryLineVO;
import org.evlaren.schedulemanagement.operationtrack.vo.OperationDaySummaryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.utils.Page;

public class OperationDaySummaryMain extends PHdVoucherMain implements
		IOperationDaySummaryMain {

	public OperationDaySummaryMain() {
	}
	
	public String getDetailProperty(){
		return "operationDaySummaryLine";
	}
	
	public String getEditDetailProperty(){
		return "operationDaySummaryLine";
	}
	
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(hasInitData("oprValueObject")){
			OperationDaySummaryVO ptv = (OperationDaySummaryVO)getValueObject();
			// Stores true when the voucher has no project; the flag is only added once the value
			// object is registered as init data.
			this.addInitData("isProject", ptv.getProject() == null);
		}
	}

	public void execAction (MAction action)throws BfpException{
		super.execAction(action);
		
	}
	
	public String getExecActionResult(MAction action){
		// The "summary" action renders the "mntInput" result, so the rebuilt lines appear in the
		// input view.
		if (action.getCode().equals("showInformation")){
			return "showInformation";
		}else if (action.getCode().equals("summary")){
			return "mntInput";
		}
		
		return super.getExecActionResult(action);
	}
	
	public void initial() throws BfpException{
		super.initial();
	}
	
	public void create() throws BfpException{
		super.create();
		OperationDaySummaryVO vo = (OperationDaySummaryVO)getValueObject();
		// With no logged-in user the handler becomes null and the department fields are left as
		// the parent create set them.
		vo.setGestor(this.getUser() == null ? null : this.getUser().getStaff());
		if(vo.getGestor() != null){
			vo.setDepartment(vo.getGestor().getDepartment());
			vo.setDepartmentStr(vo.getDepartment() == null ? null : vo.getDepartment().getName());
		}
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setSummaryType( (short) 1 );
		vo.setProject(null);
		// Both registrations are needed: the init data feeds the page and the enrolment keeps the
		// object for later actions.
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
	}
	
	protected IBfpValueObject createNewValueObject()throws BfpException{
		return super.createNewValueObject();
	}
	
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	
	public void changeProject() throws BfpException {
		OperationDaySummaryVO vo = (OperationDaySummaryVO)getValueObject();
		// The type is set before summary() so the rebuild runs in the project branch whenever a
		// project is present.
		vo.setSummaryType((short) 2);
		summary();
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}
	
	public void changeGestorInfo() throws BfpException{
		this.setUiEvent(true);
		// The parameter is used as a StaffVO primary key; an unknown key leaves the voucher
		// unchanged.
		String applyman = this.getParameter("gestorinfo");
		StaffVO staff = (StaffVO)this.findByPrimaryKey("StaffVO", applyman);
		OperationDaySummaryVO vo = (OperationDaySummaryVO)getValueObject();
		JSONObject depart = new JSONObject();
		if(staff != null){
			vo.setGestor(staff);
			if(vo.getGestor() != null){
				vo.setDepartment(vo.getGestor().getDepartment());
				vo.setDepartmentStr(vo.getDepartment() == null ? null : vo.getDepartment().getName());
			}
			if(vo.getDepartment() != null){
				depart.put("departOid", vo.getDepartment().getOid());
				depart.put("departName", vo.getDepartment().getName());
			}
		}
		// The page receives departOid and departName only when the staff and its department were
		// found; otherwise it gets an empty JSON object.
		this.addInitData("returnValue", depart.toString());
	}
	
	public void summary() throws BfpException{
		this.setUiEvent(true);
		OperationDaySummaryVO vo = (OperationDaySummaryVO)getValueObject();
		if(vo != null){
			Collection coll = vo.getOperationDaySummaryLine();
			if(coll != null){
				Iterator it = coll.iterator();
				
				while(it.hasNext()){
					OperationDaySummaryLineVO l = (OperationDaySummaryLineVO)it.next();
					// When the voucher status is 2, lines with status 1 are dropped and all others
					// are kept but set to status 3; for any other voucher status every existing
					// line is removed.
					if(vo.getOprStatus() == 2){
						if(l.getOprStatus() == 1){
							it.remove();
						}else{
							l.setOprStatus((short) 3);
						}
					}else{
						it.remove();
					}
				}
			}else{
				// A missing collection is replaced by an empty set so the new lines below have
				// somewhere to go.
				coll = new HashSet();
				vo.setOperationDaySummaryLine(coll);
			}
			String companyoid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
			String project_oid = vo.getProject() == null ? "" : vo.getProject().getOid();
			String sql1 = "";
			String sql2 = "";
			String sql_w = "";
			// With a project, rows are limited to that project. Without one, an extra
			// FcompanySummary column is computed: for report type 9 it counts the department's
			// flagged template lines of that type, otherwise it is 1.
			if(StringUtils.isNotEmpty(project_oid)){
				sql2 +=" and p.fproject=" + sqlLiteral(project_oid);
			}else{
				sql1 = " ,(CASE WHEN line.freportType = 9 THEN ( SELECT COUNT (foid) FROM "
						+ "TOperationDayTemplateSettingLine WHERE fdepartment = org.FOID  AND "
						+ "freporttype = line.freportType AND FcompanySummary = 1 ) ELSE 1 END"
						+ "\t) FcompanySummary ";
				sql2 +=" and (odt.FcompanySummary=1 or line.freportType=9 ) ";
				// The outer filter keeps report-type-9 rows only when exactly one flagged template
				// line matches, e.g. a count of 2 drops the row.
				sql_w = " where a.FcompanySummary=1";
			}
			// The id column takes the template line id, or for report type 9 the template line
			// found by department and report type; only day-edit vouchers with fStatus 3 are read.
			String sql = "select  (case when line.freportType=9 then (select fid from TOperationDayTemplateSettingLine where "
					+ "fdepartment=org.FOID and freporttype=line.freportType) else odt.fId end) id, line.fid lid, project.foid projectOid,project."
					+ "fName projectName,org.FOID departOid,org.FNAME departName, line.FwortName wortName,line.FwortRemark wortRemark,"
					+ "line.freportType reportType,isnull(odt.FcashFlowType,0) cashFlowType "+sql1+" from tOperationDayEditLine line left join tOperationDayEdit p "
					+ "on p.fOid = line.fParent "
					+ " left join TOperationDayTemplateSettingLine odt on "
					+ "odt.fOid =line.foperationDayTemplateSettingOid left join TPROJECT project on "
					+ "project.fOid = p.fproject"
					+ " left join TORGUNIT org on org.FOID = p.freportDepart "
					+ " where p.fStatus=3 "+sql2;
			if(StringUtils.isNotEmpty(companyoid))
				sql +=" and p.fCompanyOid="+sqlLiteral(companyoid);
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String dateStr = sdf.format(vo.getVoucherDate());
			String dateCon = " and p.fvoucherDate='"+dateStr+"' ";
			// The date condition sits inside the subquery, and the outer ordering by project,
			// template id and line id decides the index each new line gets.
			String sql_ = " select * from("+sql+dateCon+") a "+sql_w+" ORDER BY a.projectOid,a.id,a.lid";
			List list = this.findBySQLMap(sql_);
			if(CollectionUtils.isNotEmpty(list)){
				Map lines = new HashMap();
				int index = 1;
				Iterator it = list.iterator();
				while (it.hasNext()) {
					Map map = (Map) it.next();
					if(map == null || map.isEmpty())
						 continue;
					// A null project, department or remark is read as an empty string; a row with a
					// null work name or report type fails with a NullPointerException.
					String projectOid = map.get("projectOid") == null ? "" : map.get("projectOid").toString();
					String departOid = map.get("departOid") == null ? "" : map.get("departOid").toString();
					String wortName = map.get("wortName").toString();
					short reportType = Short.valueOf(map.get("reportType").toString());
					String key = projectOid+departOid+reportType+wortName;
					String wortRemark = map.get("wortRemark") == null ? "" : map.get("wortRemark").toString();
					String cashFlowType = map.get("cashFlowType").toString();
					OperationDaySummaryLineVO line = null;
					line = (OperationDaySummaryLineVO) this
							.createNewDetailValueObject(this.getMClass(new OperationDaySummaryLineVO()
									.getMClassCode()));
					line.setParent(vo);
					// Every generated line gets a fresh id from the generator on the current
					// connection.
					line.setOid(ObjectIdGenerator.generateId(ServiceContext
							._singleton().getConnection(getLoginNo())));
					line.setParent(vo);
					ProjectVO project = new ProjectVO();
					project.setOid(projectOid);
					String projectName = map.get("projectName") == null ? "" : map.get("projectName").toString();
					project.setName(projectName);
					DepartmentVO department = new DepartmentVO();
					department.setOid(departOid);
					String departName = map.get("departName") == null ? "" : map.get("departName").toString();
					department.setName(departName);
					// The placeholder project and department are attached only when the row had
					// those columns; null columns leave the references null.
					line.setProject(map.get("projectOid") == null ? null : project);
					line.setDepartment(map.get("departOid") == null ? null : department);
					line.setWortName(wortName);
					line.setReportType(reportType);
					// Remarks of report type 1 are normalised as decimals and those of type 2 as
					// integers, e.g. "007" becomes "7"; a non-numeric remark there throws
					// NumberFormatException.
					if (reportType == 1
							&& StringUtils.isNotEmpty(wortRemark)) {
						BigDecimal A = new BigDecimal(wortRemark);
						line.setWortRemark(A.toString());
					} else if (reportType == 2
							&& StringUtils.isNotEmpty(wortRemark)) {
						int A = Integer.valueOf(wortRemark);
						line.setWortRemark(A + "");
					} else {
						line.setWortRemark(wortRemark);
					}
					// The query wraps the cash flow type in isnull(...,0), so lines without a
					// template carry "0".
					line.setAddInfo("cashFlowType", cashFlowType);
					line.setIndex(index);
					++index;
					coll.add(line);
					lines.put(key, line);
				}
			}
			// The project sums are never accumulated here and are always stored as zero.
			BigDecimal projectSumIncome = BigDecimal.ZERO;
			BigDecimal projectSumOut = BigDecimal.ZERO;
			BigDecimal dayIncome = BigDecimal.ZERO;
			BigDecimal dayOut = BigDecimal.ZERO;

			// Day totals are computed only without a project. The inner query is reused without
			// the outer filter, restricted to flagged templates with cash flow type 1 or 2 and to
			// report types 1 and 2. Example: remarks 100 with type 2 and 30 with type 1 give
			// income 100 and out 30.
			if(StringUtils.isEmpty(project_oid)){
				dateCon = " and p.fvoucherDate='"+dateStr+"' and odt.FcompanySummary=1 and odt.FcashFlowType in (1,2)";
				list = this.findBySQLMap(sql+dateCon);
				if(CollectionUtils.isNotEmpty(list)){
					Iterator it = list.iterator();
					while (it.hasNext()) {
						Map map = (Map) it.next();
						if(map == null || map.isEmpty())
							 continue;
						short reportType = Short.valueOf(map.get("reportType").toString());
						if(reportType != 1 
								&& reportType != 2)
							continue;
						String wortRemark = map.get("wortRemark") == null ? "" : map.get("wortRemark").toString();
						if(StringUtils.isNotEmpty(wortRemark)){
							BigDecimal amount = new BigDecimal(wortRemark);
							String cashFlowTypeStr = map.get("cashFlowType").toString();
							short cashFlowType = Short.valueOf(cashFlowTypeStr+"");
							if(cashFlowType == 2)//收入
								dayIncome = dayIncome.add(amount);
							else if(cashFlowType == 1)//支出
								dayOut = dayOut.add(amount);
						}
					}
				}
			}
			
			vo.setDayIncome(dayIncome);
			vo.setDayOut(dayOut);
			vo.setProjectSumIncome(projectSumIncome);
			vo.setProjectSumOut(projectSumOut);
		}	
		// Registration and the UI reset run even when there is no value object.
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
	}
	
	private static String sqlLiteral(String value){
		// Doubles embedded quotes and wraps the value in quotes, e.g. a'b becomes 'a''b'.
		return "'" + value.replace("'", "''") + "'";
	}
	
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException{
		OperationDaySummaryVO daysumm = (OperationDaySummaryVO)vo;
		// The summary type is derived again from the project at save time, whatever it was set to
		// while editing.
		if(daysumm.getProject() != null){
			daysumm.setSummaryType((short) 2);
		}else{
			daysumm.setSummaryType((short) 1);
		}
		return super.save(vo);
	}
	
	public void modify() throws BfpException {
		super.modify();
	}
	
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	public void showInformation()throws BfpException{
		super.showInformation();
	}
	
	protected MUIItem getTableMUIItem(String property) throws BfpException{
		return super.getTableMUIItem(property);
	}
	
	/**
	 * Gives the cells of each line a background colour per project before the grid data is built.
	 * 
	 * @throws BfpException
	 */
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		// The colours are set on the line objects themselves, so the unchanged dataList passed to
		// the parent still carries them.
		List list = new ArrayList();
		if(dataList != null){
			list.addAll(dataList);
			String[] colors= {"#F0FFF0","#EED8AE","#FFD700","#FFD39B","#F08080","#EEE685","#E6E6FA","#C1FFC1","#AEEEEE","#CAE1FF","#FFC0CB","#F0E68C"};
			String itemCode = "project,projectStr,department,departmentStr,wortName,wortRemark,remark";
			String [] itemCodes = itemCode.split(",");
			int c=0;
			String color = "";
			Map m = new HashMap();
			for(Iterator it = list.iterator();it.hasNext();){
				OperationDaySummaryLineVO line = (OperationDaySummaryLineVO)it.next();
				// Lines with status 3 receive no colour info.
				if(line == null || line.getOprStatus() == 3)
					continue;
				// Each project not seen before takes the next of the twelve colours, wrapping back
				// to the first after the twelfth.
				if(StringUtils.isNotEmpty(line.getProjectStr()) && m.get(line.getProjectStr()) == null){
					if(c == 12){
						c=0;
					}
					color = colors[c];
					m.put(line.getProjectStr(),line.getProjectStr());
					c++;
				}
				for(int i=0;i<itemCodes.length;i++){
					// Lines whose project is empty or already seen get the colour assigned most
					// recently, so the colouring follows the order of dataList.
					line.setAddInfo(itemCodes[i]+"Color",color);
				}
			}
		}
		return super.getJqGridJsonData(params,dataList, page, property,mActivity);
	}
}
