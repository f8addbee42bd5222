/*
 * Hooks that persist work-log records. Before a log is saved it gets type 1 and the creator's
 * WeChat group names. When no CC recipients were chosen, it also gets a CC set built from the
 * first log sharing rule. On write validation the recorder is marked as a reader, and any CC
 * recipients are notified by push and through the message center. Removal is refused for logs that
 * have comments or were shared to a WeChat group; otherwise their read and thumbs-up rows are
 * deleted as well. All data access goes through the inherited DAO, mixing HQL with raw SQL on the
 * T* tables.
 */
package org.evlaren.officesystem.personaloffice.domain;

import com.fennorex.ris.util.HDateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.push.PushMessageApi;
import org.evlaren.messagecenter.engine.push.PushMessageVO;
import org.evlaren.officesystem.personaloffice.vo.LogRulesSettingVO;
import org.evlaren.officesystem.personaloffice.vo.WorkLogVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class WorkLogDomain extends HdBasicDataDomain implements IWorkLogDomain {

	/**
	 * Returns the staff records whose department oid equals the given oid, bound as an HQL
	 * parameter.
	 */
	public Collection findByDep(String oid) throws BfpException {
		String hql = "from StaffVO sv where sv.department.oid = ?";
        return getBfpDao().findByHQL(hql, new Object[] { oid });
    }

	/**
	 * Calls the base hook first, then fills the derived fields on the log. The creator must have a
	 * staff record, because its oid drives both the group lookup and the removal of the creator
	 * from the CC set below.
	 */
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
		WorkLogVO vo=(WorkLogVO)valueObject;
		//暂定为都是日志
		vo.setLogType((short) 1);
		StaffVO staff=vo.getCreator().getStaff();
		//考虑微信群名称的问题
		List groups=this.getBfpDao().findBySQL("select FGROUPNAME name from TWECHATGROUPLINE  where  foid in (SELECT fWechatGroupLineOid from TWechatGroupLineStaffRel where fStaffOid='"+quoteSql(staff.getOid())+"')",true);
		if(groups!=null&&!groups.isEmpty()){
			StringBuilder sb=new StringBuilder();
			for(Iterator it=groups.iterator();it.hasNext();){
				Map item=(Map)it.next();
				sb.append(item.get("name")).append(",");
			}
			// Drops the trailing comma, so groups A and B give 'A,B'. The field is left untouched
			// when the staff belongs to no group.
			vo.setWeChatGroup(sb.substring(0, sb.length()-1));
		}
		//如果抄送人员为空，则系统按日志规则自动分析
		if(vo.getCcPerson()==null||vo.getCcPerson().isEmpty()){
			LogRulesSettingVO rule=null;
			// Only the first rule row is used; with no rule row the CC set stays empty as it came
			// in.
			List list=this.getBfpDao().findByHQL(" from LogRulesSettingVO");
			if(list!=null&&!list.isEmpty()){
				rule=(LogRulesSettingVO) list.get(0);
			}
			if(rule!=null){
				CompanyVO company=vo.getCompany();
				DepartmentVO department=vo.getDepartment();
				Set<StaffVO> staffs= new HashSet();
				//本公司可见
				if(rule.getShareScope().contains("1,")){
					List ls=this.getBfpDao().findByHQL(" from StaffVO where quit=1 and oid<>?", new Object[] { vo.getCreator().getStaff().getOid() });
					if(ls!=null)
						staffs.addAll(ls);
				}else{
					//本事业部可见
					if(rule.getShareScope().contains("2,")){
						// Like the other inline staff queries below, this filters on quit=1 and
						// excludes the creator by oid.
						List ls=this.getBfpDao().findByHQL(" from StaffVO where company.oid=? and quit=1 "
								+ "and oid<>?", new Object[] { company.getOid(), vo.getCreator().getStaff().getOid() });
						if(ls!=null)
							staffs.addAll(ls);
					}
					//本部门可见
					if(rule.getShareScope().contains("3,")){
						List ls=this.getBfpDao().findByHQL(" from StaffVO where department.oid=? and quit=1"
								+ "and oid<>?", new Object[] { department.getOid(), vo.getCreator().getStaff().getOid() });
						if(ls!=null)
							staffs.addAll(ls);
					}
					//业务上下级可见
					if(rule.getShareScope().contains("4,")){
						
					}
					//本部门负责人可见
					if(rule.getShareScope().contains("5,")){
						// Department heads come from findDeptDirectorByDept, which applies neither
						// the quit filter nor the creator exclusion. The creator is dropped later
						// by the removal loop.
						List ls=findDeptDirectorByDept(department);
						if(ls!=null)
							staffs.addAll(ls);
					}
					//直接领导可见
					if(rule.getShareScope().contains("6,")&&staff.getFirmPosition()!=null){
						BfpValueObject leader=staff.getFirmPosition().getDirectLeader();//这个应该是肯定存在的
						if(leader!=null){
							//leader对应的是一个岗位，需找岗位对应的所有人
							List ls=this.getBfpDao().findByHQL(" from StaffVO where firmPosition.oid=? and quit=1"
									+ "and oid<>?", new Object[] { leader.getOid(), vo.getCreator().getStaff().getOid() });
							if(ls!=null)
								staffs.addAll(ls);
						}
					}
					//业务上级可见
					if(rule.getShareScope().contains("7,")&&staff.getFirmPosition()!=null){
						Set leaders=staff.getFirmPosition().getBusinessLeader();
						List params=new ArrayList();
						if(leaders!=null&&!leaders.isEmpty()){
							for(Iterator it=leaders.iterator();it.hasNext();){
								BfpValueObject item=(BfpValueObject) it.next();
								params.add(item.getOid());
							}
						}
						// When the position has no business leaders, an empty-string oid is bound
						// so the generated IN clause always has at least one placeholder.
						if(params.isEmpty())
							params.add("");
						// count is taken before the creator oid is appended, so the placeholders
						// cover only the leader oids and the last parameter binds oid<>?. For
						// example, leaders p1 and p2 give 'in (?,?)' with parameters [p1, p2,
						// creatorOid].
						int count=params.size();
						params.add(vo.getCreator().getStaff().getOid());
						List ls=this.getBfpDao().findByHQL(" from StaffVO where firmPosition.oid in ("+placeholders(count)+") and quit=1"
								+ "and oid<>?", params.toArray());
						if(ls!=null)
							staffs.addAll(ls);
					}
					//所有往上级可见
					if(rule.getShareScope().contains("8,")){
						QueryHelper helper=QueryHelper.instance(getLoginNo());
						// The helper returns superior identifiers as strings, which are matched
						// against firmPosition.oid. The same empty-list and placeholder handling
						// as code 7 follows.
						Set leaders=helper.getAllDirectSuperiors(staff);
						List params=new ArrayList();
						if(leaders!=null&&!leaders.isEmpty()){
							for(Iterator it=leaders.iterator();it.hasNext();){
								String item=(String) it.next();
								params.add(item);
							}
						}
						if(params.isEmpty())
							params.add("");
						int count=params.size();
						params.add(vo.getCreator().getStaff().getOid());
						List ls=this.getBfpDao().findByHQL(" from StaffVO where firmPosition.oid in ("+placeholders(count)+") and quit=1"
								+ "and oid<>?", params.toArray());
						if(ls!=null)
							staffs.addAll(ls);
					}
					//所有业务上级可见
					if(rule.getShareScope().contains("9,")){
						QueryHelper helper=QueryHelper.instance(getLoginNo());
						// Same steps as code 8, but over all business superiors instead of direct
						// ones.
						Set leaders=helper.getAllBusinessSuperiors(staff);
						List params=new ArrayList();
						if(leaders!=null&&!leaders.isEmpty()){
							for(Iterator it=leaders.iterator();it.hasNext();){
								String item=(String) it.next();
								params.add(item);
							}
						}
						if(params.isEmpty())
							params.add("");
						int count=params.size();
						params.add(vo.getCreator().getStaff().getOid());
						List ls=this.getBfpDao().findByHQL(" from StaffVO where firmPosition.oid in ("+placeholders(count)+") and quit=1"
								+ "and oid<>?", params.toArray());
						if(ls!=null)
							staffs.addAll(ls);
					}
					if(rule.getShareScope().contains("10,")){
						// Code 10 adds the staff listed on the rule itself, with no quit filter.
						if(rule.getShareStaff()!=null)
							staffs.addAll(rule.getShareStaff());
					}
				}
				staffs.size();
				//移除自己
				if(!staffs.isEmpty()){
					for(Iterator<StaffVO> it=staffs.iterator();it.hasNext();){
						StaffVO item=it.next();
						// Matching is by oid rather than by object equality, which also catches
						// the creator when added through codes 5 or 10.
						if(item.getOid().equals(staff.getOid())){
							it.remove();
						}
					}
				}
				// The computed set replaces the CC value even when empty, so scopes that match
				// nobody leave an empty CC set.
				vo.setCcPerson(staffs);
			}
		}
	}
	
	/**
	 * Builds count comma-separated '?' markers: 3 gives '?,?,?' and 0 gives an empty string.
	 */
	private static String placeholders(int count) {
		StringBuilder sb=new StringBuilder();
		for(int i=0;i<count;i++){
			if(i>0)
				sb.append(",");
			sb.append("?");
		}
		return sb.toString();
	}
	
	/**
	 * Doubles single quotes so a value can sit inside a single-quoted SQL literal, so a'b becomes
	 * a''b. A null value is returned as null.
	 */
	private static String quoteSql(String value) {
		return value==null ? null : value.replace("'", "''");
	}
	
	/**
	 * Collects staff whose main position, or whose part-time position, is a manager position
	 * (manager = 1) directly under the given department. The two lists are concatenated, so a
	 * staff matching both appears twice. dept must not be null.
	 */
	public List findDeptDirectorByDept(DepartmentVO dept) throws BfpException{
		
		String hql1=" select distinct staff from StaffVO staff where staff.firmPosition.superOrgUnit.oid = ? and staff.firmPosition.manager = 1 ";

		
		List rs1=this.getBfpDao().findByHQL(hql1, new Object[] { dept.getOid() }) ;
		
		String hql2=" select distinct staff from StaffVO staff left join staff.partTimeInformation partTimeInformation" +
			" where partTimeInformation.partTimePosition.superOrgUnit.oid = ? and partTimeInformation.partTimePosition.manager = 1 ";
		
		List rs2=this.getBfpDao().findByHQL(hql2, new Object[] { dept.getOid() }) ;
	    
		List rs = new ArrayList() ;

	    if (rs1 != null && rs1.size() > 0)
	      rs.addAll(rs1) ;

	    if (rs2 != null && rs2.size() > 0)
	      rs.addAll(rs2) ;

	    return rs ;
	}
	
	/**
	 * After base validation, records the recorder as having read the log. Then, only when CC
	 * recipients exist, it notifies them twice: a push message to their push ids and a business
	 * message through the message center.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		WorkLogVO vo=(WorkLogVO) valueObject;
		String sql="insert into TWORKLOGReadedPersonREL(fWorkLogOid,fstaffOid) values(?,?);";
		this.getBfpDao().executeBySQL(sql, new Object[]{vo.getOid(),vo.getRecorder().getOid()});
		if(vo.getCcPerson()!=null&&!vo.getCcPerson().isEmpty()){
			StringBuilder sb=new StringBuilder();
			for(Iterator it=vo.getCcPerson().iterator();it.hasNext();){
				StaffVO s=(StaffVO) it.next();
				// Oids are quoted and joined, for example 'a','b', because the push-id query
				// splices them into an IN list.
				sb.append("'").append(quoteSql(s.getOid())).append("',");
			}
			String oids=sb.substring(0, sb.length()-1);
			List list=getBfpDao().findBySQL("select fpush_id from TSYSCORESTAFF where toid in ("+oids+") and FPUSH_ID is not null;");
			List ss=new ArrayList();
			if(list!=null){
				for(Iterator it=list.iterator();it.hasNext();){
					// Rows from this query come back as lists, so the push id is column 0. Staff
					// without a push id are already filtered out by the SQL.
					List ls=(List)it.next();
					ss.add(ls.get(0));
				}
			}
			PushMessageVO message=new PushMessageVO("工作日志",vo.getName(),vo.getOid(),"WorkLog",ss);
			PushMessageApi.pushMessage(message);
			String content=vo.getContent();
			String title="工作日志";
			String creator=vo.getRecorder().getName();
			String createDate="";
			// A formatting failure is only printed, which leaves the date line empty in the
			// message body.
			try{
				createDate=HDateTime.dateFormat(vo.getCreatedate(), null);
			}catch(Exception e){
				e.printStackTrace();
			}
			// The body is four newline-separated lines: title, recorder name, creation date and
			// content.
			String contents=title+"\n"+creator+"\n"+createDate+"\n"+content;
			MessageCenter.sendBiz(vo.getRecorder(),vo.getCcPerson(), contents, "WorkLog,showInformation,"+vo.getOid(), PushRange.WorkLog);
		}
		
	}
	
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

	/**
	 * Comments and WeChat sharing are checked before anything is deleted, so a refused removal
	 * leaves every row in place. The read and thumbs-up cleanup runs only after the base removal
	 * returns.
	 */
	public void remove(IBfpValueObject valueObject) throws BfpException {
		//先考虑对日志的评价、微信推送等问题
		WorkLogVO vo=(WorkLogVO) valueObject;
		List list=getBfpDao().findBySQL("select Foid from TWorkLogComment where fparent='"+quoteSql(vo.getOid())+"'");
		if(vo.isShareWeChatGroup()
				||(list!=null&&!list.isEmpty())){
			throw new BfpException("日志有 点评、已发微信群，不可以删除,请核实!");
		}
		super.remove(valueObject);
		//级联删除已读、点赞信息
		String sql="delete from TWORKLOGReadedPersonREL where fWorkLogOid=?;";
		this.getBfpDao().executeBySQL(sql, new Object[]{valueObject.getOid()});
		sql="delete from TWORKLOGThumbsPersonREL where fWorkLogOid=?;";
		this.getBfpDao().executeBySQL(sql, new Object[]{valueObject.getOid()});
	}
	
}
