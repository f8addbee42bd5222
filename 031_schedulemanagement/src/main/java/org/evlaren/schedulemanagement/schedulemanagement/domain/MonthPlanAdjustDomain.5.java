package org.evlaren.schedulemanagement.schedulemanagement.domain;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.officesystem.personaloffice.domain.ContactLetterDomain;
import org.evlaren.officesystem.personaloffice.vo.ContactLetterVO;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FeedbackQueryPermissionLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.permission.domain.PermissionDomain;
import org.evlaren.system.user.vo.UserVO;

@SuppressWarnings("unchecked")
public class MonthPlanAdjustDomain extends HdVoucherDomain implements IMonthPlanAdjustDomain {
	
	/**
	 * 获取计划的预计截至时间
	 * 
	 * @param line
	 * @throws BfpException
	 */
	public void setLineDateValue(MonthPlanAdjustLineVO line) throws BfpException {
		// Only the newest feedback with status 3 for this task is read, and only its first row is
		// used.
		List rs = getBfpDao().findBySQL("select top 1 fexpecteEndDate,ffeedBackDate from tProjectPlanExecuteFeedBack  where fstatus=3 and ftasksingleoid=?  order by fCreateTime desc", new Object[] { line.getTaskSingleOid() });
		// With no such feedback the line keeps its current values.
		if (rs != null && !rs.isEmpty()) {
			java.sql.Date expecteEndDate = null;
			List ls = (List) rs.get(0);
			// A null column is stored as null, so an earlier value on the line is overwritten
			// rather than kept.
			if (ls.get(0) != null)
				expecteEndDate = new java.sql.Date(((java.sql.Timestamp) ls.get(0)).getTime());

			Timestamp endFeedbackDate = null;
			if (ls.get(1) != null)
				endFeedbackDate = (java.sql.Timestamp) ls.get(1);
			line.setEndFeedbackDate(endFeedbackDate);
			line.setExpecteEndDate(expecteEndDate);
		}
	}
	
	/**
	 * 获取当前用户查询反馈的权限
	 * @return
	 * @throws BfpException
	 *
	 */
	public String getQueryPermission() throws BfpException {
		// Default when settings or roles are unavailable: all five query types.
		String pv ="1,2,3,4,5";
		Collection perms=null;
		try {
			// A failure here is only printed, and perms stays null, so the default above is
			// returned.
			perms = (Collection<FeedbackQueryPermissionLineVO>) ScheduleManagerSettingsUtil.getInstance().getSettingValue("feedbackQueryPermissionLine", getCompany(), null);
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		Collection roles =null;
		PermissionDomain domain = (PermissionDomain) getDomain("Permission");
		try {
			roles=domain.getRoles(getUser());
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		// A non-null but empty role list does not return the default; then only setting lines
		// without roles contribute.
		if (perms==null||perms.isEmpty()||roles==null) return pv;
		pv="";
		FeedbackQueryPermissionLineVO line ;
		label:
			for(Iterator it = perms.iterator();it.hasNext();){
				line=(FeedbackQueryPermissionLineVO) it.next();
				Collection ps = line.getPermissonRole();
				// A setting line with no roles applies to every user.
				if (ps!=null && !ps.isEmpty()){
					List list = new ArrayList();
					for (Iterator itt=ps.iterator();itt.hasNext();){
						BfpValueObject r = (BfpValueObject) itt.next();
						list.add(r.getOid());
					}
					for(Iterator itt=roles.iterator();itt.hasNext();){
						BfpValueObject r = (BfpValueObject) itt.next();
						if (list.contains(r.getOid())){
							pv+=line.getQueryPermission()+",";
							// Stops at the first matching role, so one setting line adds its value
							// at most once.
							continue label;
						}
					}
				}else{
					pv+=line.getQueryPermission()+",";
				}
			}
			// Drops the trailing comma, e.g. "1,3," becomes "1,3"; with no match the result stays
			// "".
			if (!StringUtils.isEmpty(pv)) pv=pv.substring(0, pv.length()-1);
		return pv;
	}
	
	/**
	 * @param classCode 表头还是明细表()
	 * @param menu
	 * @param permession 哪种查询条件(1:责任人,2:责任部门,3:检查人,4审核人,5公共权限)
	 * @param where
	 * @return
	 * @throws BfpException
	 */
	
	public String getPlanPermission(String classCode,String menu,String permession,StringBuilder where) throws BfpException{
		return getPlanPermission(getUser(),classCode, menu, permession, where);
	}
	
	
	public String getPlanPermission(UserVO user,String classCode,String menu,String permession,StringBuilder where) throws BfpException{
		//是否关联非明细表
		boolean app = false;
		// With no user or staff the caller's condition is returned unchanged.
		if(user==null||user.getStaff()==null) return where.toString();
		// type keeps the full text, so digits after "&" also count in the contains checks below.
		String type = permession;
		if (StringUtils.isEmpty(permession)||"null".equals(permession)){
			type=getQueryPermission();
		}else{
			// "2&x" selects type 2 and sets app, which applies the condition to alias mpel instead
			// of line; "&x" leaves permession empty and falls back to the user's settings.
			String[] ss = permession.split("&");
			if (ss.length>1){
				app=true;
				permession = ss[0];
			}
		}
		if (StringUtils.isEmpty(permession)||"null".equals(permession))type=getQueryPermission();
		// Type 5 grants every condition.
		if ("5".equals(permession)) type="1,2,3,4,5"; 
		
		//设置表头权限条件语句
		String mClassCode = "MonthPlanAdjust";
		String sql="select l.foid from TMonthPlanAdjustLine l left join TmonthPlanAdjust p on p.foid=l.fparent ";
		String sql_responsePeople="(select fMonthPlanAdjustLineOid oid from TMonthPlanAdjustLinePeopleRel where fstaffoid= '"+user.getStaff().getOid()+"')";
		String sql_CheckPerson="(select fMonthPlanAdjustLineOid oid from TMonthPlanAdjustLineCheckPersonRel where fstaffoid= '"+user.getStaff().getOid()+"')";
		String sql_ExaminerPerson="(select fMonthPlanAdjustLineOid oid from TMonthPlanAdjustLineExaminerRel where fstaffoid= '"+user.getStaff().getOid()+"')";
		if ("ProjectPlanLine".equals(classCode)){
			//无非表头表明细关联
			mClassCode = "ProjectPlan";
			sql="select l.foid from TProjectPlanLine l left join TProjectPlan p on p.foid=l.fparent ";
			sql_responsePeople="(select fProjectPlanLineOid from TProjectPlanLinedutyPersonRel where fstaffoid= '"+user.getStaff().getOid()+"')";
			sql_CheckPerson="(select fProjectPlanLineOid from TProjectPlanLineCheckPersonRel where fstaffoid= '"+user.getStaff().getOid()+"')";
			// An IN list holding only the empty string, so no examiner condition is possible for
			// project plans.
			sql_ExaminerPerson="('')";
		}
		sql+="left join Tuser _c on p.fcreator=_c.foid " +
		//子表待反馈管理的创建人和部门
		"LEFT JOIN TSYSCORESTAFF _c_staff on _c.fstaff=_c_staff.toid " +
		"LEFT JOIN TFIRMPOSITION _c_staff_fp on _c_staff_fp.foid=_c_staff.fFIRMPOSITION " +
		"LEFT JOIN TPARTTIMEINFORMATION _c_staff_tfp on _c_staff_tfp.fparent=_c_staff.toid " +
		"LEFT JOIN TFIRMPOSITION _c_staff_tfp_fp on _c_staff_tfp_fp.foid=_c_staff_tfp.FPARTTIMEPOSITION " +
		"LEFT JOIN TOrgUnit _c_staff_department on _c_staff_department.foid=_c_staff.TDEPARTMENTOID " +
		"LEFT JOIN TOrgUnit _c_staff_tfp_department on _c_staff_department.foid=_c_staff_tfp.FpartTimeDepartment " +
		"LEFT JOIN TFIRMPOSITION _c_staff_fp_leader on _c_staff_fp_leader.foid=_c_staff_fp.fdirectLeader " +
		"LEFT JOIN TFIRMPOSITION _c_staff_tfp_leader on _c_staff_tfp_leader.foid=_c_staff_tfp_fp.fdirectLeader ";
		// Starting with "1<>1" lets each condition be appended with " or "; if none is added,
		// nothing matches. Only headers in status 2 or 3 count.
		sql+="where l.fparent is not null and p.fstatus in(2,3) and ( 1<>1 ";
		
		// Tests by character, so "1,3" enables conditions 1 and 3.
		if (type.contains("1")) sql+=" or l.foid in "+sql_responsePeople;
		//责任部门
		if (type.contains("2"))if (user.getStaff().getDepartment()!=null) sql+=" or l.fresponseDepart='"+user.getStaff().getDepartment().getOid()+"'";
		//检查人
		if (type.contains("3")) sql+=" or l.foid in "+sql_CheckPerson;
		//审核人
		if (type.contains("4")) sql+=" or l.foid in "+sql_ExaminerPerson;
		if (type.contains("5")){
			String commonWhere =QueryHelper.instance(getLoginNo()).getCommonQuery(user, getMClass(mClassCode), menu, null);
			sql+=commonWhere;
		}
		
		sql+=")";
		// The caller's query must define alias mpel when app is set, otherwise line.
		if(app) where.append("  and (mpel.foid in ("+sql+"))");
		else where.append("  and (line.foid in ("+sql+"))");
		
		return where.toString();
	}
	
	/**
	 * 用于计划搜索权限
	 * @param classCode 表头或表体
	 * @param where
	 * @return
	 * @throws BfpException
	 *
	 */
	public String getPlanPermission(String classCode, StringBuilder where) throws BfpException {
		ContactLetterDomain domain;
		boolean isDepartAdmin = false;
		//当前用户部门管理员且责任部门是当前用户部门
		DepartmentVO depart = getUser().getStaff()==null?null:getUser().getStaff().getDepartment();
		if (depart!=null) {
			domain=(ContactLetterDomain) getDomain(new ContactLetterVO().getMClassCode());
			List dps = domain.findDeptDirectorByDept(depart);
			if (dps!=null){
				for(Iterator it = dps.iterator();it.hasNext();){
					BfpValueObject admin = (BfpValueObject) it.next();
					// Without staff the oid is "", which matches no director.
					String oid = getUser().getStaff()!=null?getUser().getStaff().getOid():"";
					if (oid.equals(admin.getOid())){
						isDepartAdmin= true;
						break;
					}
				}
			}
		}
		//岗位
		 Set dest =QueryHelper.instance(getLoginNo()).getAllBusinessSub(getUser().getStaff());
		 String oids_pos ="";
		 boolean isPosWhere = false;
		 String posWhere="";
		 if(dest.size()>0){
			 isPosWhere=true;
			 for(Iterator it = dest.iterator();it.hasNext();){
				 String pos =(String) it.next();
				 if (!StringUtils.isEmpty(pos)) oids_pos+="'"+pos+"',";
			 }
			 oids_pos=oids_pos.length()>0?oids_pos.substring(0, oids_pos.lastIndexOf(",")):oids_pos;
			 // This fragment refers to aliases p, cp and rp, which are defined by the subqueries
			 // it is appended to.
			 posWhere=" LEFT JOIN TSYSCORESTAFF cps on cp.fstaffoid=cps.toid LEFT JOIN TSYSCORESTAFF rps on rp.fstaffoid=rps.toid "
			+"LEFT JOIN TFIRMPOSITION cp_fp on cp_fp.foid=cps.fFIRMPOSITION LEFT JOIN TFIRMPOSITION rp_fp on rp_fp.foid=rps.fFIRMPOSITION "
			+"LEFT JOIN TPARTTIMEINFORMATION cp_tfp on cp_tfp.fparent=cps.toid LEFT JOIN TPARTTIMEINFORMATION rp_tfp on rp_tfp.fparent=rps.toid "
			+"LEFT JOIN TFIRMPOSITION cp_tfp_fp on cp_tfp_fp.foid=cp_tfp.FPARTTIMEPOSITION "
			+"LEFT JOIN TFIRMPOSITION rp_tfp_fp on rp_tfp_fp.foid=rp_tfp.FPARTTIMEPOSITION "
			+ "where p.foperationStatus<>3 and (cp_fp.foid in("+oids_pos+") or cp_tfp_fp.foid in ("+oids_pos+") or rp_fp.foid in("+oids_pos+") or rp_tfp_fp.foid in("+oids_pos+"))";
		 }
		//设置表头权限条件语句
		 String sql_responsePeople="";
		 String sql_CheckPerson="";
		 // Without staff no condition is added.
		 if (getUser().getStaff()!=null) {
			 sql_responsePeople="(select fProjectPlanLineOid from TProjectPlanLinedutyPersonRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
			 sql_CheckPerson="(select fProjectPlanLineOid from TProjectPlanLineCheckPersonRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
			 // Month plan lines return here; all other classes use the project plan tables below.
			 if("MonthPlanAdjustLine".equals(classCode)) {
				 sql_responsePeople="(select fMonthPlanAdjustLineOid oid from TMonthPlanAdjustLinePeopleRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
				 sql_CheckPerson="(select fMonthPlanAdjustLineOid oid from TMonthPlanAdjustLineCheckPersonRel where fstaffoid= '"+getUser().getStaff().getOid()+"')";
				 String mpFrom=" or line.foid in (SELECT p.foid from TMonthPlanAdjustLine p LEFT JOIN TMonthPlanAdjustLineCheckPersonRel cp on cp.fMonthPlanAdjustlineoid=p.foid LEFT JOIN TMonthPlanAdjustLinePeopleRel rp on rp.fMonthPlanAdjustlineoid=p.foid "+posWhere+")";
				 where.append("  and (line.foid in ("+(sql_responsePeople)+" union "+(sql_CheckPerson)+")"+(isDepartAdmin?"or line.fresponseDepart='"+depart.getOid()+"'":" or line.fresponseDepart is null ")+(isPosWhere?mpFrom:"")+")");	
				 return where.toString();
			 }
		 }else{
			 return where.toString();
		 }
		String hyFrom=" or line.foid in (SELECT p.foid from TProjectPlanLine p LEFT JOIN TProjectPlanLinedutyPersonRel cp on cp.fProjectPlanLineOid=p.foid LEFT JOIN TProjectPlanLineCheckPersonRel rp on rp.fProjectPlanLineOid=p.foid "+posWhere+")";
		
		where.append("  and (line.foid in ("+(sql_responsePeople)+" union "+(sql_CheckPerson)+")"+(isDepartAdmin?"or line.fresponseDepart='"+depart.getOid()+"'":" or line.fresponseDepart is null ")+(isPosWhere?hyFrom:"")+")");	
		
		return where.toString();
	}
	
	/**
	 * 根据接口组件查询反馈的查询语句
	 * @param conds
	 * @param pageSize
	 * @param pageNo
	 * @return
	 * @throws BfpException
	 *
	 */
	public List findMonthPlanFeedBack(Map<String, String> conds, int pageSize, int pageNo) throws BfpException {
		return findMonthPlanFeedBack(getUser(),conds, pageSize, pageNo);
	}
	
}
