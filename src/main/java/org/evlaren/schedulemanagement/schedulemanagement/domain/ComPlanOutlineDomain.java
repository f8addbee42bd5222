/*
 * Domain for yearly plan outlines, meaning a duty person's business targets, built on the
 * voucher-with-attachment template. Before saving, beforeSave rejects a second approved (status 3)
 * outline for the same person, year and position. It also requires target weights to total 100
 * when the evaluation weight settings turn on any annual evaluation. The lookups list approved
 * outlines, check for lower-level targets, and find outlines by oid, name or voucher prefix.
 * kpiDisassembleTrace builds a tree of maps: a staff root, then its KPI lines, then lower KPI
 * lines linked through superTarget, then project-plan tasks linked through a reference table. Text
 * values written into SQL pass through escapeSql.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanWeightSettingVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineDetailVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineVO;

public class ComPlanOutlineDomain extends
        VoucherWithAttachmentDomain implements
        IComPlanOutlineDomain {
    /**
     * Each of these constants holds the name of a public method in this class.
     */
    public static final String GETCOMPLANOUTLINELISTS = "getComPlanOutlineLists";//获取所有经营目标
    public static final String GETALLSUBORDINATETARGETS = "getAllSubordinateTargets";//获取下级目标
    public static final String KPIDISASSEMBLETRACE = "kpiDisassembleTrace";//指标分解跟踪
    public static final String GETBUSINESSEXECUTEBYSQL = "getBusinessExecuteBySQL";//通过sql执行
    public static final String FINDCOMPLANOUTLINEVO = "findComPlanOutlineVO";//查找经营计划实体

	public ComPlanOutlineDomain() {
	}
	
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		ComPlanOutlineVO vo = (ComPlanOutlineVO) voucherVO;
		boolean isCheckWeightAuth = false;// 是否验证权重为100
		CheckPlanWeightSettingVO weightSettingVO = null;
		if (vo != null) {
			// A duty person is required here; a position is optional and adds a filter only when
			// set, so without one any approved outline of that person and year counts.
			String perOid = vo.getDutyPerson().getOid();
			String positionOid = vo.getPosition() == null ? "" : 
				(" and fposition = '" + escapeSql(vo.getPosition().getOid()) + "'");
			int year = vo.getPlanYear();
			String sql = "select foid from tComPlanOutline where fstatus = 3 " +
							"and FplanYear=" + year + 
							" and fdutyPerson = '" + escapeSql(perOid) + "' " + positionOid;
			// An outline that is already stored is left out, so saving it again does not clash
			// with itself.
			if(vo.getOid() != null && !vo.getOid().equals("")) {
				sql += " and foid <> '" + escapeSql(vo.getOid()) + "'";
			}
			 List list = getBfpDao().findBySQL(sql);
			 if(list != null && !list.isEmpty()) {
				 // The message starts with the plan year and the duty person's name.
				 throw new BfpException(year + "年" + vo.getDutyPerson().getName() + "的年度经营目标已经下达，请核实！");
			 }
			 // Weight settings are looked up by company and responsible department; the sum check
			 // applies only when any of the three annual evaluations is switched on.
			 weightSettingVO = ScheduleManagerSettingsUtil.getInstance().getEvaluationWeight(vo.getCompany(), vo.getResponseDepart());
			 if(weightSettingVO !=null&&(weightSettingVO.annualSelfEvaluation()||
					 weightSettingVO.annualCheckEvaluation()||
					 weightSettingVO.annualManageEvaluation())){
					  isCheckWeightAuth = true;
					}
			 // Requires the sum to be exactly 100, e.g. weights 60 and 30 give 90 and are
			 // rejected.
			 if (isCheckWeightAuth == true && vo.getWeightSum() != 100) {
				 throw new BfpException("权重之和不为100，请核实！");
				
			 }
			
		}
		// Base save preparation runs only after both checks have passed.
		super.beforeSave(voucherVO);
	}
	
	/**
	 * Adds up the weight of detail rows whose company and responsible department oids match both
	 * arguments, skipping rows that lack either. A null collection gives 0, and e.g. rows
	 * (A,D1,40), (A,D1,30) and (A,D2,50) queried with A and D1 give 70.
	 */
	public int sumCompanyDeptWeight(Collection detailCollection, String companyOid, String depatOid) {
		Iterator iterator = detailCollection == null ? null 
				: detailCollection.iterator();
		int result = 0;
		while(iterator != null && iterator.hasNext()) {
			ComPlanOutlineDetailVO detail = (ComPlanOutlineDetailVO) iterator.next();
			if(detail != null && detail.getCompany() != null && detail.getResponseDep() != null
					&& detail.getCompany().getOid().equals(companyOid) && detail.getResponseDep().getOid().equals(depatOid)) {
				result += detail.getWeight();
			}
		}
		return result;
	}
	
    @SuppressWarnings("unchecked")
	public List<ComPlanOutlineVO> comPlanOutlineGetAll(String code) {
		List<ComPlanOutlineVO> comOutLineVos = null;
		try {
			StringBuffer hql = new StringBuffer("select cpo from "
					+ " ComPlanOutlineVO as cpo where cpo.voucherID like ?");
			comOutLineVos = this.getBfpDao().findByHQL(hql.toString(), new Object[]{code + "%"});
			  return comOutLineVos;

		} catch (SysException e) {
			throw new RuntimeException(e);
		}
	}
    
    @SuppressWarnings("unchecked")
	public List<ComPlanOutlineVO> comPlanOutlineGetByName(String name, String oid, String version) {
		List<ComPlanOutlineVO> comOutLineVos = null;
		try {
			comOutLineVos = this.getBfpDao().findByHQL("from ComPlanOutlineVO where name= ? and oid<> ? and version = ?", new Object[]{
					name == null ? "" : name,
					oid == null ? "" : oid, 
					version == null ? "" : version});
		} catch (SysException e) {
			throw new RuntimeException(e);
		}
		return comOutLineVos == null ? null : comOutLineVos;
	}
    
    /**
     * This override and the two validation overrides below only delegate to the base class.
     */
    @Override
    public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
    	return super.cancel(voucherVO);
    }
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

	/**
	 * Approved outlines of one company and plan year; returns null, not an empty list, when none
	 * match.
	 */
	public List getComPlanOutlineLists(String company, int planYear)throws BfpException {
		String hql = " from ComPlanOutlineVO ComPlanOutlineVO "
				+ "where ComPlanOutlineVO.status = 3 "
				+ " and ComPlanOutlineVO.company.oid = ? "
				+ "and ComPlanOutlineVO.planYear = ? ";
		List list = this.getBfpDao().findByHQL(hql, new Object[]{company, planYear});
		if (list != null && !list.isEmpty()) {
			return list;
		} else {
			return null;
		}
	}

	/**
	 * 判断是否有下级目标
	 * 
	 * @param oid
	 *            顶级目标ID
	 * @return 返回是否存在下级目标
	 * @throws BfpException
	 */
	public boolean getAllSubordinateTargets(String oid) throws BfpException {

		boolean isExist = false;
		// The argument is matched against the detail rows' parent, so it is an outline oid; the
		// count covers detail rows whose super target is any detail of that outline.
		String sql = "select count(*) from TCOMPLANOUTLINEDETAIL "
				+ "where FSUPERTARGET in "
				+ "(select fOid from TCOMPLANOUTLINEDETAIL detail "
				+ "where detail.fParent = '" + escapeSql(oid) + "')";
		List<List<Integer>> list = this.getBfpDao().findBySQL(sql);

		if (list != null && list.size() > 0) {
			List<Integer> info = list.get(0);
			if (info != null && info.size() > 0) {
				int temp = info.get(0);
				// Any count above zero means at least one lower-level target exists.
				if (temp > 0) {
					isExist = true;
				} else {
					isExist = false;
				}
			}
		}
		return isExist;
	}

	/**
	 * Returns an empty list when staff or year is blank; the year is trimmed and parsed, and
	 * non-numeric text raises BfpException. Otherwise the list holds one root map for an approved
	 * outline of that person, year and position, or stays empty when nothing matches. viewType "1"
	 * adds lower KPIs with their tasks, "2" adds only lower KPIs, "3" adds only tasks of the top
	 * KPIs, and any other value keeps just the top KPIs.
	 */
	public List kpiDisassembleTrace(String year,String staff,String firmPosition,String viewType) throws BfpException {
		List dataList=new ArrayList();//最后返回的tree结构list
		if(StringUtils.isEmpty(staff) || StringUtils.isEmpty(year)){
			return dataList;
		}
		int planYear;
		try {
			planYear = Integer.parseInt(year.trim());
		} catch (NumberFormatException e) {
			throw new BfpException("年份格式不正确：" + year);
		}
		String select="select case when org.fName is null then staff.TName else staff.TName+'-'+org.fName end staff,line.ftargetName name,line.foid oid,2 type,line.fsameLevel level from TCOMPLANOUTLINEDETAIL line left join TCOMPLANOUTLINE p on p.fOid=line.fParent left join TSYSCORESTAFF staff on staff.TOid=p.fdutyPerson left join TORGUNIT org on org.fOid=p.fposition ";
		String where="where p.fstatus=3 and p.fdutyPerson='"+escapeSql(staff)+"' and p.fplanYear="+planYear+" ";
		// A blank position matches only outlines with no position, not every position.
		if(StringUtils.isEmpty(firmPosition)){
			where+="and p.fposition is null ";
		}else{
			where+="and p.fposition='"+escapeSql(firmPosition)+"' ";
		}
		List rs=this.getBfpDao().findBySQLPage(select+where,"level", Integer.MAX_VALUE, 1);
		Map root=new HashMap();
		if(rs!=null&&rs.size()>0){
			// Every row shares the same person and position filter, so the first row's staff label
			// names the root.
			Map row=(Map)rs.get(0);
			root.put("name", row.get("staff"));
			// Node types are 1 for the root, 2 for KPI lines and 3 for tasks, matching the
			// literals in the SQL.
			root.put("type", 1);
			List children=new ArrayList();
			root.put("children", children);
			for(int i=0;i<rs.size();i++){
				Map kpi=(Map)rs.get(i);
				children.add(kpi);
				// A fresh visited set for each top KPI lets a lower KPI reached from two top KPIs
				// appear under both, while a repeat inside one branch stops the descent.
				Set tempSet=new HashSet();
				//1-下级（任务），2-下级，3-任务
				if("1".equals(viewType)){
					this.findNextKpi(kpi,tempSet,true);
					this.findTaskByKpi(kpi);
				}else if("2".equals(viewType)){
					this.findNextKpi(kpi,tempSet,false);
				}else if("3".equals(viewType)){
					this.findTaskByKpi(kpi);
				}
			}
			dataList.add(root);
			return dataList;
		}
		return dataList;
	}
	
	/**
	 * Depth-first walk: marks the KPI as visited, then adds the lines of approved outlines whose
	 * super target is this KPI as children and recurses into each. With task set, a child's tasks
	 * are appended after its lower KPIs.
	 */
	private void findNextKpi(Map kpi, Set tempSet, boolean task) throws BfpException{
		if(tempSet.contains(kpi.get("oid"))){
			return ;
		}
		tempSet.add(kpi.get("oid"));
		String select="select case when org.fName is null then line.ftargetName+'-'+staff.TName else line.ftargetName+'-'+staff.TName+'-'+org.fName end name,line.foid oid,2 type,line.fsameLevel level from TCOMPLANOUTLINEDETAIL line left join TCOMPLANOUTLINE p on p.fOid=line.fParent left join TSYSCORESTAFF staff on staff.TOid=p.fdutyPerson left join TORGUNIT org on org.fOid=p.fposition ";
		String where="where p.fstatus=3 and line.fsuperTarget='"+kpi.get("oid")+"' ";
		List rs=this.getBfpDao().findBySQLPage(select+where,"level", Integer.MAX_VALUE, 1);
		if(rs!=null&&rs.size()>0){
			List children=(List)kpi.get("children");
			// The children list is created only when lower KPIs exist, and it is shared with the
			// task lookup.
			if(children==null){
				children=new ArrayList();
				kpi.put("children", children);
			}
			for(int i=0;i<rs.size();i++){
				Map nextkpi=(Map)rs.get(i);
				children.add(nextkpi);
				findNextKpi(nextkpi,tempSet,task);
				if(task){
					this.findTaskByKpi(nextkpi);
				}
			}
		}
	}
	/**
	 * Adds project-plan lines of approved plans that the reference table links to this KPI detail,
	 * each labelled with its specialized plan type when one exists and ordered by parent and
	 * struId.
	 */
	private void findTaskByKpi(Map kpi)throws BfpException{
		String sql="select case when st.fName is null then line.FNAME else line.FNAME+'-'+st.fName end name,3 type,line.fParent parent,line.fStruId struId from TProjectPlanLine line left join TProjectPlan p on p.fOid=line.fParent left join TProjectPlanLineComPlanOutlineDetails ref on line.fOid=ref.fProjectPlanLineOid left join TSPECIALIZEDPLANTYPE st on st.fOid=line.fprojectPlantype where p.fstatus=3 and ref.fComPlanOutlineDetailOid='"+kpi.get("oid")+"' ";
		List l=this.getBfpDao().findBySQLPage(sql,"parent,struId", Integer.MAX_VALUE, 1);
		// Any non-null result, even an empty one, leaves the KPI with a children list.
		if(l!=null){
			List children=(List)kpi.get("children");
			if(children==null){
				children=new ArrayList();
				kpi.put("children", children);
			}
			for(int j=0;j<l.size();j++){
				Map task=(Map)l.get(j);
				children.add(task);
			}
		}
	}

	// 转义SQL字符串常量中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote, e.g. O'Neil becomes O''Neil; null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	public void getBusinessExecuteBySQL(String sql) throws BfpException {
		// The SQL text is run as given, with no bound parameters.
		this.getBfpDao().executeBySQL(sql, null);
	}

	/**
	 * Returns the first outline with this oid, or null when none exists.
	 */
	public ComPlanOutlineVO findComPlanOutlineVO(String oid)
			throws BfpException {
		String hql = " from ComPlanOutlineVO vo where vo.oid = ?";
		List list = this.getBfpDao().findByHQL(hql, new Object[]{oid});
		if (list != null && !list.isEmpty()) {
			return (ComPlanOutlineVO) list.get(0);
		}
		return null;
	}
}
