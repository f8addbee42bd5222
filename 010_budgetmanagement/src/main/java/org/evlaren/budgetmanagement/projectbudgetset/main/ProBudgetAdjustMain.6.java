package org.evlaren.budgetmanagement.projectbudgetset.main;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import org.evlaren.budgetmanagement.common.main.BudgetCommonSuperMain;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * Project budget adjustment: prepares budget year and period data, builds the field
 * lists for actual, over-budget and adjusted budget columns, and writes results to the response.
 */
public class ProBudgetAdjustMain extends BudgetCommonSuperMain implements IProBudgetAdjustMain 
{
	
	/**
	 * 获取预算年度和期间
	 * @throws BfpException
	 */
	public void getBudgetYearAndPeriod() throws BfpException {
		setUiEvent(true);
        
        String dutyDept = getParameter("dutyDept");//责任部门
        String project = getParameter("project");//任务书
		MUI mui = getCurrentEditMUI(this.getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		setConstantData(this.getMClass());
		setPropertyMap(this.getMClass(), "oprValueObject");
		
		initialData();
        ProBudgetSetVO  currentSetVo = getValueObject();//获取当前对象
        
        ProBudgetSetVO  tempVo = null;
        if(dutyDept != null && !"".equals(dutyDept)){
        	//根据责任部门获取责任部门对象.
	        String hql = new StringBuilder("from DepartmentVO dvo where dvo.oid='")
	        	.append(dutyDept.replace("'", "''")).append("'").toString();
	        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton()
    			.getBeanBfpDao("bfpDao", this.getLoginNo());
	        List<DepartmentVO> list = dao.findByHQL(hql);
	        	if(list != null && list.size() > 0){
	        		currentSetVo.setDutyDept(list.get(0));
	        	}else{
	        		currentSetVo.setDutyDept(null);
	        	}
	        //查询当前任务书及其责任部门所录入的最大预算年度和期间中.
	        tempVo = findProSetVOByDept(project, dutyDept);
        }
        
        // tempVo is null when no duty department was passed or no earlier budget set matched; year
        // and period then fall back to 0.
        if( tempVo == null ){
        	currentSetVo.setBudgetYear(0);
        	currentSetVo.setBudgetPeriod(0);
        }else{
        	currentSetVo.setBudgetYear(tempVo.getBudgetYear());
        	currentSetVo.setBudgetPeriod(tempVo.getBudgetPeriod());
        }
        this.getBfpActivityContext().put("isDeptChange", true);
        this.initVersionNo();//根据 预算年度 预算期间 任务书 确认 版本号.
        //设置单据可编辑
        this.setContinueSave();
        
        // The front end receives "year^period", for example "0^0" when no earlier budget set was
        // found.
        addInitData("returnValue", new StringBuilder(String.valueOf(
        		currentSetVo.getBudgetYear())).append("^").append(
        				currentSetVo.getBudgetPeriod()).toString());
	}

	//=====================预算调整==============================
	/**
	 * 过滤出日常调整中的记录, 预算年度>=当前年.
	 */
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
        int curYear =  Calendar.getInstance().get(Calendar.YEAR);
        // The condition begins with " and" because it is appended to the where clause that
        // super.find builds; only versions above 10 and budget years from the current year onward
        // are kept.
        String condition = new StringBuilder(" and ProBudgetSetVO.versionNum > 10")
        	.append(" and ProBudgetSetVO.budgetYear>=")
        	.append(curYear).toString();//补充where条件
        
        //规定版本号必须大于10
        getBfpActivityContext().put("customWhere", condition);
        return super.find(queryScheme);
    }
	/**
	 * 根据当前期间获取要显示的列.
	 * 以逗号分隔.
	 * @return 列list
	 * @throws BfpException 
	 */
	public String getFieldForActualBud() throws BfpException{
		// A missing budgetPeriod parameter counts as 0; a non-numeric value throws
		// NumberFormatException.
		int parentBudPeriod =  Integer.parseInt((this.getParameter("budgetPeriod") == null ? "0" : this.getParameter("budgetPeriod")));	
		List budSetVo = this.getBudSetInfo();
        // Element 8 of the budget set info is the period granularity that the branches below
        // compare with 1 to 4.
        int budPeriodP = (Integer) budSetVo.get(8);
		 
        // Stays empty when the granularity is none of 1 to 4.
        String field = "";
        if(budPeriodP==1){//月
        	field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
        }else if(budPeriodP==2){//季
        	if(parentBudPeriod==1){//月
        		field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
        	}else{
        		field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
        	}
        }else if(budPeriodP==3){//年中
        	if(parentBudPeriod==1){//月
        		field = "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
        	}else if(parentBudPeriod==2){//季
        		field = "fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
        	}else if(parentBudPeriod==3){//年中
        		field = "sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
        	}else{
        		field = "tenMonthBud,elevenMonthBud,decMonthBud";
        	}
        	
        }else if(budPeriodP==4){//全年
        	String month = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
        	String splitM[] = month.split(",");
        	// Months are added from December backwards, so the list is in descending order. For
        	// example, period 10 gives "decMonthBud,elevenMonthBud,tenMonthBud".
        	for(int i=11;i >= 0 ;i--){
	        	if(i < parentBudPeriod-1	){
	        		// The trailing comma is cut before returning as soon as the loop passes below
	        		// the current period.
	        		return field.substring(0,field.length()-1);
	        	}else{
	        		field += splitM[i]+"MonthBud" + ",";
	        	}
        	}
        	// This is reached only when the period is 1 or less, so all twelve months are listed,
        	// December first.
        	field = field.substring(0, field.length()-1);
        	return field;
        }
        return field;
	}
	/**
	 * 通过AJAX提交给前台.
	 *
	 */
	public void getVisibleField() throws BfpException{
		String field = this.getFieldForActualBud();
		try {
			HttpServletResponse rep = this.getResponse();
			// Every AJAX answer here is written as GBK text with println, so a line break follows
			// the value.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	/**
	 * 当前您填写的列为原始预算列，一旦保存将不再允许维护此字段的值,确认要继续吗？
	 * @throws BfpException
	 */
	public void checkIsEdit() throws BfpException{	
		ProBudgetSetVO vo = this.getValueObject();
		int budgetYear =  Integer.parseInt((this.getParameter("budgetYear") == null ? "0" : this.getParameter("budgetYear")));	
		int budgetPeriod =  Integer.parseInt((this.getParameter("budgetPeriod") == null ? "0" : this.getParameter("budgetPeriod")));
		boolean ret = false;
		String colIndex = this.getParameter("colIndex") ;
		// A year or period of 0 (missing parameter) always answers false.
		if(budgetYear == 0 || budgetPeriod == 0 ){
			ret = false;
		}else if(colIndex != null && "thisBudget".equals(colIndex)){
			// The answer is true only for the thisBudget column when the project is not a
			// development project. The cast assumes getProject returns a ProjectVO.
			if(!((ProjectVO)vo.getProject()).isDevelop()){
				ret = true;
			}
		}
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(ret);
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	//=====================预算调整==============================
	/**
	 * 获取超预算列. 为选择范围及当前日常调整期间的前一个月份!!!
	 * <br>
	 * 数据格式:实际列以逗号分隔, 其后为预算列, 每个预算列以^开头、逗号结束.
	 * @throws BfpException
	 */
	public String getFieldForOverBud() throws BfpException{	
		//(* 实际列为:前一个月份,如: 1-2月录入的预算, 则[实际]只可对比1月份, 因为现在为2月. *)
		int parentBudPeriod =  Integer.parseInt((this.getParameter("budgetPeriod") == null ? "0" : this.getParameter("budgetPeriod")));
		StringBuffer field = new StringBuffer("");
		String monthStr = "one,two,three,four,five,six,seven,eight,nine,ten,eleven,dec";
		String months[] = monthStr.split(",");
		//parentBudPeriod - 1, 的预算列都是超预算的.
		//实际列逗号结束,预算列以^开头.
		for(int i=0; i < parentBudPeriod - 1 ; i++){
			field.append(months[i]).append("MonthActual,");
		}
		// Each budget column starts with ^ and keeps its trailing comma, so the front end can tell
		// it apart from the actual columns.
		for(int i=0; i < parentBudPeriod - 1 ; i++){
			field.append("^");
			field.append(months[i]).append("MonthBud,");
		}
		
		return field.toString();
	}
	public void getCalField() throws BfpException {
		String field = this.getFieldForOverBud();
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	/**
	 * 获取调整完成之后的预算列, 拼装好 用逗号分隔.
	 * <br>
	 * 选择范围币种的预算列.老的预算录入列, 新的预算调整列.
	 * @throws BfpException
	 */
	public String getFieldForAdjBud() throws BfpException{
		//例如:当前调整为1-2月, 1月的是预算录入, 2月是调整.
		//所以,起始列可截至[本月]. 2月以后则为调整.
		int parentBudPeriod =  Integer.parseInt((this.getParameter("budgetPeriod") == null ? "0" : this.getParameter("budgetPeriod")));
		
		String field = "";
		String monthBuds 	= "oneMonthBud,twoMonthBud,threeMonthBud,fourMonthBud,fiveMonthBud,sixMonthBud,sevenMonthBud,eightMonthBud,nineMonthBud,tenMonthBud,elevenMonthBud,decMonthBud";
		String monthAdjs 	= "oneMonthAdjBud,twoMonthAdjBud,threeMonthAdjBud,fourMonthAdjBud,fiveMonthAdjBud,sixMonthAdjBud,sevenMonthAdjBud,eightMonthAdjBud,nineMonthAdjBud,tenMonthAdjBud,elevenMonthAdjBud,decMonthAdjBud";
		String splitA[] =  monthBuds.split(",");
		String splitB[] =  monthAdjs.split(",");
		for(int i= 0 ;i < 12 ; i++){
			// Months before the current period keep the original budget column, and the current
			// month onward uses the adjusted column. Period 3 gives
			// "oneMonthBud,twoMonthBud,threeMonthAdjBud,…,decMonthAdjBud".
			if(i < parentBudPeriod-1){
				field += splitA[i] + ",";	
			}else{
				field += splitB[i] + ",";
			}
		}
		// The loop always adds twelve entries, so there is always a trailing comma to remove.
		return field.substring(0, field.length() - 1);
	}
	public void getAdjField() throws BfpException {
		String field = this.getFieldForAdjBud();
		try {
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(field);
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	//=====================预算调整==============================
}
