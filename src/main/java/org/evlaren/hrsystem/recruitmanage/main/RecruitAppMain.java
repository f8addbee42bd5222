/*
 * Backs the recruitment requirement application voucher, with each voucher holding a set of
 * recruitment lines under the detail property recruitApplyLine. showSupply builds a grid of column
 * titles and rows with this year's staffing plan, current headcount, duties and target pay levels
 * for each position in a department. setRecrApplyDetail turns rows picked from that grid into new
 * detail lines, and setLineBiginEnd fills each line's pay levels. checkStaffMoreBudget and
 * verifyLineSalary are UI events that report back through the returnValue init datum. New and
 * modified vouchers expose the company's staffMoreBudget setting as init data, and every year
 * filter uses the server's current calendar year.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.companyorgmanage.vo.PayLevelVO;
import org.evlaren.hrsystem.hrsystemsetting.main.HRSystemSettingUtil;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.recruitmanage.vo.RecruitApplyLineVO;
import org.evlaren.hrsystem.recruitmanage.vo.RecruitApplyVO;
import org.evlaren.hrsystem.recruitmanage.vo.YearStaffingPlanLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 招聘需求申请单主单Main
 * @see org.evlaren.hrsystem.recruitmanage.main.IRecruitAppMain;
 * @see org.evlaren.web.template.main.HdVoucherMain;
 */
public class RecruitAppMain extends HdVoucherMain implements IRecruitAppMain{
	/**
	 * The edit view and the display view both name the same detail collection, so the inherited
	 * voucher logic reads and edits lines in one place.
	 */
	public String getEditDetailProperty() {
		return "recruitApplyLine";
	}

	public String getDetailProperty() {
		return "recruitApplyLine";
	}

	/**
	 * 函数作用：页面动作
	 * 1.showSupply 本年岗位编制人数
	 */
	public String getExecActionResult(MAction action) {
		// Each of the two custom action codes returns a result name equal to the code, and any
		// other action goes to the inherited handling.
		if ("showSupply".equals(action.getCode())) {
			return "showSupply";
		} else if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 函数作用：查看本年岗位编制人数
	 */
	public void showSupply() {
		// The title names must match the column aliases of the row query (oid, firmPosit,
		// yearEdit, nowPerson, jobRemark, targetBegin, targetEnd) for the grid to bind its cells.
		List title = getYearRecrStaffTitle();
		List lists = getYearRecrStaffList();
		this.getBfpActivityContext().put("showSupplyTitle", title);
		this.getBfpActivityContext().put("showSupplyList", lists);
	}

	/**
	 * The first column carries the row oid and is hidden, and each other column gets a caption and
	 * a pixel width.
	 */
	public List getYearRecrStaffTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("招聘职位");
		tt.setName("firmPosit");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本年编制");
		tt.setName("yearEdit");
		tt.setWidth(70);
		list.add(tt);//yearEdit

		tt = new ReportQueryTitle();
		tt.setDisplay("现有人员");
		tt.setName("nowPerson");
		tt.setWidth(70);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("职位要求");
		tt.setName("jobRemark");
		tt.setWidth(300);
		list.add(tt);//jobRemark
		
		tt = new ReportQueryTitle();
		tt.setDisplay("目标薪级(起薪)");
		tt.setName("targetBegin");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("目标薪级(顶薪)");
		tt.setName("targetEnd");
		tt.setWidth(90);
		list.add(tt);
		
		return list;
	}

	/**
	 * Returns one row per position whose org unit has status 3 and that is also a TFirmPosition
	 * with status 3. The department's structure id is used as a prefix to pick the positions.
	 */
	public List getYearRecrStaffList() {
		RecruitApplyVO vo =(RecruitApplyVO)this.getValueObject();
		String where = "";
		// The escaped departOid is inlined into several quoted literals below, and the where
		// clause keeps org units whose fstruid starts with the department's fstruid.
		String departOid = escapeSql(this.getParameter("departOid"));
		where += " and org.fstruid like (select FSTRUID+'%' from torgunit where foid ='" + departOid + "') ";

		// 现有人员：入职申请、录用申请与员工档案中本部门该职位的人数合计
		if(vo.getCompany() == null){
			// With no company, the method returns an empty list before any query runs, because
			// every subquery needs the company oid.
			return new ArrayList();
		}
		String company = vo.getCompany().getOid();
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);// 本年
		// Correlated on the outer org.foid, this counts three sources in the company and
		// department: entry applications with status 2 or 3; employment applications with status 2
		// or 3, office type other than 4, not referenced by such an entry application; and staff
		// with position state not 4 or 5 whose entrant number is not a counted entry application.
		// The exclusions stop a record that another source already counts from adding to the total
		// again.
		String nowPerson ="select count(dd.oid) from ( "
				+ "select rz.foid oid from tApplyEntryEmploy rz where rz.fstatus in (2,3) and rz.fcompanyOid='"+company+"' and rz.fenDepartment='"+departOid+"' and org.foid=rz.ffirmPosition"
				+ " union all"
				+ " select ly.fOid oid from tApplyForEmploy ly where ly.fstatus in (2,3) and ly.fcompanyOid='"+company+"' and ly.fenDepartment='"+departOid+"' and org.foid=ly.ffirmPosition" +
                " and ly.fofficeType<>4 and FOID not in (select rz.fapplyForEmploy from tApplyEntryEmploy rz where rz.fstatus in (2,3) and rz.fapplyForEmploy is not null)"
				+ " union all"
				+ " select toid oid from TSysCoreStaff where 1=1 and TCOMPANYOID='"+company+"' and tDepartmentOid='"+departOid+"' and org.foid=FFIRMPOSITION  and fpositionState not in (4,5)  and (fentrantNumber is null or fentrantNumber not in (select foid from tApplyEntryEmploy rz where  rz.fstatus in (2,3) and rz.fcompanyOid='"+company+"' and rz.fenDepartment='"+departOid+"' and org.foid=rz.ffirmPosition ))"			
				+ " ) dd";
		List list = null;// SQL执行查询结果

		// Each derived column is a top 1 subquery over plans with status 3 for the current year.
		// yearEdit filters by company and department, but targetBegin and targetEnd filter only by
		// position and year.
		String sql = " select org.foid oid, org.fstruid struid ,org.FNAME firmPosit," +
				"yearEdit=( select top 1 isnull(yearLine.fnowYearPlanNum,0) from tYearStaffingPlanLine yearLine left join tYearStaffingPlan ed on yearLine.fparent=ed.fOid  where ed.fStatus=3 and yearLine.ffirmPosition=org.FOID and ed.fyear="+year+"  and ed.fcompanyOid='"+company+"' and yearLine.fdepartment='"+departOid+"')," +
				" nowPerson=( "+nowPerson+" )," +
				" jobRemark=( select top 1 fpostDuty from TFirmPosition where foid=org.foid )," +
				" targetBegin=("+
				" select top 1 pb.fsalaryLevel from tYearStaffingPlanLine yearLine "+
				" left join tPayLevel pb on pb.fOid =yearLine.fplanMoneyBegin"+
				" left join tYearStaffingPlan ed on yearLine.fparent=ed.fOid"+
				" where ed.fStatus=3 and yearLine.ffirmPosition=org.FOID and ed.fyear="+year+"),"+
				" targetEnd=("+
				" select top 1 pe.fsalaryLevel from tYearStaffingPlanLine yearLine "+
				" left join tPayLevel pe on pe.fOid =yearLine.fplanMoneyEnd"+
				" left join tYearStaffingPlan ed on yearLine.fparent=ed.fOid"+
				" where ed.fStatus=3 and yearLine.ffirmPosition=org.FOID and ed.fyear="+year+")"+
				" from TORGUNIT org    where org.fstatus=3 and  org.FOID in (select FOID from tFirmPosition where FSTATUS =3)" + where;
		
		List lists = new ArrayList();// SQL参数列表
		lists.add(new ServiceParam(sql, String.class));
		BfpDao dao = ((BfpDao) org.evlaren.common.util.BeanFactoryUtil.
				_singleton().getBeanBfpDao("bfpDao", getLoginNo()));
		try {
			// A page size of Integer.MAX_VALUE on page 1 returns every row in one page, ordered by
			// struid. On a SysException the trace is printed and the method returns null.
			list = dao.findBySQLPage(sql, "struid", Integer.MAX_VALUE, 1);
		} catch (SysException e) {
			e.printStackTrace();
		}

		return list;
	}
	/**
	 * 重写HdVoucherMain中的modify方法，增加系统参数的初始化
	 */
	public void modify()throws BfpException{
        // The parent loads the voucher first, and then staffMoreBudget is read for its company. If
        // loading the settings fails, the error is printed and the modify still completes.
        super.modify();
		RecruitApplyVO vo =(RecruitApplyVO)this.getValueObject();		 
		if(vo.getCompany() != null){ 
			HRSystemSettingVO hrSys;
			try {
				hrSys = HRSystemSettingUtil.getInstance().getSettings(vo.getCompany());
				this.addInitData("staffMoreBudget", hrSys.isStaffMoreBudget());
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
		}
	}
		
	/**
	 * 函数作用：批量添加明细数据／招聘岗位 ，实现获取页面传递过来的oid数据批量填充明细表。
	 * @throws BfpException
	 */
	public void setRecrApplyDetail()throws BfpException{
		// detailOid holds entries split by '^', each "positionOid,yearEdit,nowPerson", and an
		// empty count becomes "0". Example: "P1,5,3^P2,,1" gives the map P1→"5,3", P2→"0,1" and
		// the oids 'P1','P2'. Limit -1 keeps trailing empty fields, so "P2,4," still yields three
		// fields.
		this.setUiEvent(true);
		String detailOid = this.getParameter("detailOid");
		// An absent or empty parameter leaves the voucher unchanged and sets no returnValue.
		if(detailOid==null || "".equals(detailOid)){
		  return;	
		}
		String[] datas  = detailOid.split("\\^");
		Map map = new HashMap();
		String oids = "";
		for(int i = 0 ; i < datas.length ; i++){
			String data = datas[i];
			String[] dat = data.split(",", -1);
			String gwOid = dat[0];
			String yearEdit = (dat[1]==null||"".equals(dat[1]))?"0":dat[1];
			String nowPerson = (dat[2]==null||"".equals(dat[2]))?"0":dat[2];
			map.put(gwOid,yearEdit+","+nowPerson);
			oids += "'"+escapeSql(gwOid)+"',";
		}
		if(!"".equals(oids)){
			// Drops the trailing comma left by the loop.
			oids = oids.substring(0,oids.length()-1);
		}
		// The HQL returns the positions in descending structure id order, and one new line is
		// built for each position found.
		String hql = "from FirmPositionVO vo where vo.oid in ("+oids+") order by vo.struId desc";
		List<FirmPositionVO> sales = (List<FirmPositionVO>)this.InvokeCtrlService("findByHQL", hql, String.class);
		RecruitApplyVO vo = (RecruitApplyVO)this.getValueObject();
		Collection<RecruitApplyLineVO> lines = vo.getRecruitApplyLine();
		if(sales != null){
			Set addLine = new HashSet(); 
			for(FirmPositionVO org : sales){
				// Each line gets an oid generated on the login's connection, the position, its
				// duty text, and the two counts parsed from the map. A non-numeric count makes
				// Integer.parseInt throw NumberFormatException.
				RecruitApplyLineVO line = (RecruitApplyLineVO)this.createNewDetailValueObject(
						getMClass(new RecruitApplyLineVO().getMClassCode()));
				line.setOid(ObjectIdGenerator.generateId(ServiceContext.
							_singleton().getConnection(this.getLoginNo())));
				line.setRecruitPosition(org);
				line.setJobRrequire(org.getPostDuty());
				// The lookup needs the returned position oid to equal the key the page sent, or
				// data is null.
				String data =(String)map.get(org.getOid());
				String[] dat = data.split(",");
				line.setStaffPlanNum(Integer.parseInt(dat[0]));
				line.setStaffRealNum(Integer.parseInt(dat[1]));
				setLineBiginEnd(org,line,vo);
				addLine.add(line);
			}
			// New lines are added to the voucher's existing collection, or become its collection
			// when it has none.
			if(lines!=null){
				lines.addAll(addLine);
			} else {
				vo.setRecruitApplyLine(addLine);
			}
		}
		
		// returnValue is set to true only on this path, so the early return above leaves it unset.
		this.addInitData("returnValue", true);
	}
	/**
	 * 函数作用：获取年度人力编制计划明细的 薪级 起薪／顶薪
	 */
	public void setLineBiginEnd(FirmPositionVO org,RecruitApplyLineVO line,RecruitApplyVO vo)throws BfpException{
		// Takes the first current-year plan line with status 3 for the voucher's company,
		// department and position, and copies its begin and end pay levels. If no line matches,
		// the fields stay as they are. The company and the applying department must be non-null.
		Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);// 本年
		
		String hql = "select line  from YearStaffingPlanLineVO line left join line.parent vo" +
				" where vo.status=3 and vo.company.oid='"+vo.getCompany().getOid()+"'" +
				" and line.firmPosition.oid='"+org.getOid()+"' and line.department.oid='"+vo.getAppDept().getOid()+"'" +
				" and vo.year="+year+"";
		List<YearStaffingPlanLineVO> sales = (List<YearStaffingPlanLineVO>)this.InvokeCtrlService("findByHQL", hql, String.class);
		if(sales != null && !sales.isEmpty()){
			YearStaffingPlanLineVO yearLine = sales.get(0);
			line.setTargetSalBegin(yearLine.getPlanMoneyBegin());
			line.setTargetSalEnd(yearLine.getPlanMoneyEnd());
		}
	}
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException{
		return super.save(bfpValueObject);
	}

	/**
	 * A new voucher gets the user's staff as maker and gestor, the staff name as handler, and
	 * today's date from the server clock. It then loads the same staffMoreBudget init data that
	 * modify does.
	 */
	protected IBfpValueObject createNewValueObject()throws BfpException{
		RecruitApplyVO vo =(RecruitApplyVO)super.createNewValueObject();
     	if(this.getUser().getStaff() !=null){
	      vo.setVoucherMaker(this.getUser().getStaff());
		  vo.setHandler(this.getUser().getStaff().getName());
		  vo.setGestor(this.getUser().getStaff());
		}	
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		
		if(vo.getCompany() != null){ 
			HRSystemSettingVO hrSys;
			try {
				hrSys = HRSystemSettingUtil.getInstance().getSettings(vo.getCompany());
				this.addInitData("staffMoreBudget", hrSys.isStaffMoreBudget());
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
		}
		
		return vo;
	}

	public Map<String, String[]> getExcelIncludeMap() {
		// Though the array is named except, it is returned under the RecruitApplyLine key as the
		// line fields, from index to targetSalEnd, that the Excel import uses.
		String[] except = new String[] { "index",
				"recruitPosition", "numOfPeople",
				"staffPlanNum", "staffRealNum", "recruDate",
				"takeOfficeDate", "jobRrequire", "targetSalBegin",
				"targetSalEnd" };
		Map map = new HashMap();
		map.put("RecruitApplyLine", except);
		return map;
	}
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

	 /*
	  * 根据用户的条件，在查询时的条件
	  */
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}
    //查找公司人力系统设置
	public HRSystemSettingVO findHrSystemSetting(String companyOid)throws BfpException{
		   // Returns the first settings row for the company, or a new empty HRSystemSettingVO when
		   // there is none, so the result is never null.
		   String hql = "from HRSystemSettingVO vo where vo.company.oid='"+companyOid+"'";
		   List<HRSystemSettingVO> sales = (List<HRSystemSettingVO>)this.InvokeCtrlService("findByHQL", hql, String.class);
		   if(sales != null && !sales.isEmpty()){
			   return sales.get(0);
		   }
		return new HRSystemSettingVO();
	  }
    //验证是否超过人员编制
	public void checkStaffMoreBudget()throws BfpException{
		// num is this line's requested headcount plus fnumOfPeople summed over lines of other
		// vouchers with status 2 or 3, applied this year by the same department, and for the same
		// position when recrOid is given. returnValue is true when num exceeds staffPlanNum minus
		// staffRealNum. Example: 2 requested, 3 elsewhere, plan 10, real 6 gives 5 > 4, so true.
		// Missing counts are taken as 0.
		this.setUiEvent(true);
		String zwNum = this.getParameter("zwNum");//职位数量
		String recrOid = this.getParameter("recrOid");//明细中的职位Id
		String where = "";
		if(!StringUtils.isEmpty(recrOid)){
			where = " and line.frecruitPosition='"+escapeSql(recrOid)+"' ";
		}
		int num = 0;
		if(zwNum!=null &&!"".equals(zwNum)){
			num = Integer.parseInt(zwNum);//明细行的招聘人数
		} 
		int staffPlanNum = 0;//年人力编制人数
		if(!StringUtils.isEmpty(this.getParameter("staffPlanNum"))){
			staffPlanNum = Integer.parseInt(this.getParameter("staffPlanNum"));
		}
		int staffRealNum = 0;//实际人数
		if(!StringUtils.isEmpty(this.getParameter("staffRealNum"))){
			staffRealNum = Integer.parseInt(this.getParameter("staffRealNum"));
		}
		RecruitApplyVO vo = (RecruitApplyVO)this.getValueObject();
		where = where + " and rec.foid <> '"+vo.getOid()+"'"; 
		Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);// 本年
		// isNull and convert make the sum non-null and an int, which the Integer cast on the num
		// key below depends on.
		String sql = "select convert(int,isNull(SUM(fnumOfPeople),0)) num from TRecruitApplyLine line " +
				"left join tRecruitApply rec on rec.foid=line.fparent" +
				" where rec.fstatus in(2,3) and year(rec.fappDate)="+year+" and rec.fappDept='"+vo.getAppDept().getOid()+"'" + where;
		List oldPer = (List)this.InvokeCtrlService("findBySqlBackMap", sql, String.class);
		if(oldPer != null && !oldPer.isEmpty()){ 
			Map map = (Map)oldPer.get(0);
			num = num + (Integer)map.get("num");
		}
		
		if(num > (staffPlanNum - staffRealNum)){
			this.addInitData("returnValue", true);
		} else {
			this.addInitData("returnValue", false);
		}
	}
	/**
	 * 验证职位计划的目标薪资，当公司未打开超编开关时
	 * @throws BfpException
	 */
	public void verifyLineSalary()throws BfpException{
		// With no company this throws. When staffMoreBudget is on, nothing is checked and no
		// returnValue is set.
		this.setUiEvent(true);
		RecruitApplyVO vo = (RecruitApplyVO)this.getValueObject();
		if(vo.getCompany() == null){
			throw new BfpException("请选择公司!");
		}
		HRSystemSettingVO hrSys = HRSystemSettingUtil.getInstance().getSettings(vo.getCompany());
		if(!hrSys.isStaffMoreBudget()){
			String recOid = escapeSql(this.getParameter("recOid"));
			String type = escapeSql(this.getParameter("type"));
			//查询目标薪级
			Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);// 本年
			
			// type is a pay level oid, and if no pay level matches, the method returns without a
			// returnValue.
			String hql = "from PayLevelVO vo where vo.oid='"+type+"'";
			List<PayLevelVO> sales = (List<PayLevelVO>)this.InvokeCtrlService("findByHQL", hql, String.class);
			PayLevelVO payLevel = null;
			if(sales == null || sales.size()==0){
				return;
			}
			payLevel = sales.get(0);
			// Reads the position's plan line from the company's current-year plan with status 3.
			// isnull turns missing totals into 0.00 and missing levels into empty strings, and the
			// columns are read by index: 0 begin total, 1 end total, 2 begin level, 3 end level.
			String sql = " select top 1 isnull(pb.FSALARYTOTAL,0.00) be,isnull(pe.FSALARYTOTAL,0.00) ed,isnull(pb.fsalaryLevel,'') slB,isnull(pe.fsalaryLevel,'') slE from tYearStaffingPlanLine yearLine "+
				" left join tPayLevel pb on pb.fOid =yearLine.fplanMoneyBegin" +
				" left join tPayLevel pe on pe.fOid =yearLine.fplanMoneyEnd" +
				" left join tYearStaffingPlan ed on yearLine.fparent=ed.fOid" +
				" where ed.fStatus=3 and ed.fcompanyOid='"+vo.getCompany().getOid()+"' and yearLine.ffirmPosition='"+recOid+"' and ed.fyear="+year+"";
			List list = (List)this.InvokeCtrlService("findBySQL", sql, String.class);
			if(list == null || list.size()==0){
				return;
			}
			List data=(List)list.get(0);
			if(data == null || data.size() == 0){
				return;
			}
			BigDecimal begin = (BigDecimal)data.get(0);
			BigDecimal end = (BigDecimal)data.get(1);
			// A message is set only when the pay level's total lies outside the inclusive range.
			// Example: begin 5000, end 8000 and a total of 9000 gives a message naming both
			// levels. With no end level, end is 0.00, so any positive total is flagged.
			if(payLevel.getSalaryTotal().compareTo(begin)<0 || payLevel.getSalaryTotal().compareTo(end)>0){
				String slB = (String)data.get(2);
				String slE = (String)data.get(3);
				this.addInitData("returnValue", "目标薪资调整范围("+slB+"-"+slE+")");
			}
		}
	}

	//转义SQL/HQL字符串常量中的单引号
	private static String escapeSql(String value){
		// Doubles each single quote so the value stays inside a quoted literal, and a null value
		// is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

}
