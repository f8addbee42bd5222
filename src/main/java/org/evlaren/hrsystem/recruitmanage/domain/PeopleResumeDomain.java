/*
 * Persists resume vouchers and related interview records through the inherited DAO, and builds HQL
 * lookups for duplicate checks and list screens. save inserts interview records and marks each
 * linked resume as interview-arranged. afterSave gives a new resume a sequential voucher number
 * before handing over to the parent. The lookup helpers that catch SysException print it and
 * return null, so callers must expect null as well as an empty list.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.hrsystemsetting.vo.HRSystemSettingVO;
import org.evlaren.hrsystem.recruitmanage.vo.InterviewRecordVO;
import org.evlaren.hrsystem.recruitmanage.vo.PeopleResumeVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * @类功能说明	：人员简历控制类
 * */
public class PeopleResumeDomain extends VoucherWithAttachmentDomain implements
		IPeopleResumeDomain {

	/* (non-Javadoc)
	 * @see org.evlaren.core.domain.BfpDomain#save(java.util.Collection, boolean)
	 */
	public void save(Collection valueObjects, boolean cascade)
			throws BfpException {
		// Every element must be an InterviewRecordVO or the cast fails. Each record gets a fresh
		// oid from the current connection before it is inserted.
		List<InterviewRecordVO> irs = (List<InterviewRecordVO>)valueObjects;
		for (Iterator iterator = irs.iterator(); iterator.hasNext();) {
			InterviewRecordVO ir = (InterviewRecordVO) iterator.next();
			ir.setOid(ObjectIdGenerator.generateId(getConnection()));
			// The resume is reloaded by the oid of the record's resume, so getResume() must not be
			// null. If two records point to one resume, it is loaded and updated once for each
			// record.
			PeopleResumeVO peo = (PeopleResumeVO) this.getBfpDao().findByPrimaryKey("PeopleResumeVO", ir.getResume().getOid());
			// 简历状态：已安排面试
			peo.setResumeState((short) 2);
			this.getBfpDao().insert(ir);
			this.getBfpDao().update(peo);
		
		}
	}
	/**
	 * 填写单据号
	 * @see org.evlaren.core.template.domain.VoucherDomain#afterSave(org.evlaren.core.vo.IBfpValueObject)
	 * */
	@Override
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		PeopleResumeVO people = (PeopleResumeVO) valueObject;
		// Runs only when no number is set yet, so saving an existing resume again keeps its
		// number.
		if(people.getVoucherID()==null){
			//		 生成单据号
			String voucherID ="YPDJ"+people.getCompany().getCode()+ people.getVoucherDate();
			String hql = "select pr from PeopleResumeVO as pr where pr.voucherID like ?";
			List<PeopleResumeVO> list = this.getBfpDao().findByHQL(hql, new Object[]{voucherID+"%"});
			int max = 0;
			int temp = 0;
			for (int i = 0; list != null && i < list.size(); i++) {
				// The text after the prefix must parse as an int, or a NumberFormatException
				// escapes. The loop keeps the largest value found.
				temp = Integer.parseInt(list.get(i).getVoucherID().substring(
						voucherID.length()));
				if (temp > max)
					max = temp;
			}
			// With suffixes 07 and 12 present, max goes from 12 to 13. With none, it becomes 1,
			// padded to "01". Values of 100 and above simply grow to three digits.
			max++;
			if (max < 10)
				voucherID += "0" + max;
			else
				voucherID += max;
			people.setVoucherID(voucherID);
		}
		// Called after the number is set so the parent step sees it.
		super.afterSave(valueObject);
	}
	/**
	 * 按单据号查询招聘计划是否存在
	 * */
	public boolean findVourchId(String voucherId) throws BfpException{
		// Searches recruitment plans, not resumes. Returns true when at least one plan has exactly
		// this number.
		List vourchInfo=this.getBfpDao().findByHQL("select rp from RecruitPlanVO as rp where rp.voucherID = ?", new Object[]{voucherId});
		if(vourchInfo.size()==0)
			return false;
		else
			return true;
	}
	@Override
	public List findResumeByMap(Map map) throws BfpException {
		// Each key is a property followed by its operator. For example, "name like" gives " and
		// vo.name like ?" with the map value bound. A key ending in " in", such as "resumeState
		// in" with value "(1,2)", has its value appended as text. The "1=1" lets every condition
		// start with "and". An empty map returns all resumes.
		Set<String > keys = map.keySet();
		StringBuilder hql = new StringBuilder();
		hql.append(" from PeopleResumeVO vo where 1=1");
		List values = new ArrayList();
		for(String property : keys){
			if(property.endsWith(" in")){
				hql.append(" and vo.").append(property).append(" ").append(map.get(property));
				continue;
			}else{
				hql.append(" and vo.").append(property).append(" ?");
				values.add(map.get(property));
			}
		}
		List list = this.getBfpDao().findByHQL(hql.toString(), values.toArray());
		return list;
	}
	@Override
	public List findResumeByMap(String key) throws BfpException {
		StringBuilder hql = new StringBuilder();
		// The key is placed into the query text and gives the distinct non-null values of that
		// property.
		hql.append("select distinct vo.").append(key).append(" from PeopleResumeVO vo where vo.").
			append(key).append(" IS NOT NULL");
		
		List list = this.getBfpDao().findByHQL(hql.toString(), null);
		return list;
	}
	//人员简历登记验证
	public List<PeopleResumeVO> resumeFindRegisted(String idCard,
			String passportNumber,String oid) {
		try{
		String hql = "select pr from PeopleResumeVO as pr";
		// The identity card takes priority, and the passport is used only when the card is null.
		// When both are null, the method returns null. A non-null oid excludes that resume, so a
		// hit means another resume holds the same document.
		if(idCard!=null){
			hql = hql +" where pr.identificationCardID=?";
			if(oid!=null){
				hql = hql+" and pr.oid!=?";
				return this.getBfpDao().findByHQL(hql, new Object[]{idCard,oid});
			}else{
				return this.getBfpDao().findByHQL(hql, new Object[]{idCard});
			}
		}else{
			if(passportNumber==null)return null;
			hql = hql +" where pr.huZhaoCardID=?";	
			if(oid!=null){
				hql = hql+" and pr.oid!=?";
				return this.getBfpDao().findByHQL(hql, new Object[]{passportNumber,oid});
			}else{
				return this.getBfpDao().findByHQL(hql, new Object[]{passportNumber});
			}
		}
		}catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}
	//查询员工资料数据库中人员数据
	public List<StaffVO> resumeFindStaff(String idCard,
			String passportNumber,int quit) {
		try{
		String hql = "select sf from EmployeeVO as sf where 1=1";
		// quit 1 keeps staff whose positionState is not 4, and quit 2 keeps only those equal to 4.
		// Any other value applies no state filter. The identity card and passport priority is the
		// same as in resumeFindRegisted.
		if(quit==1){
			hql = hql+" and sf.positionState<>4";
		}else if(quit==2){
			hql = hql+" and sf.positionState=4";
		}
		if(idCard!=null){
			hql = hql+" and sf.identityCard=?";
			return this.getBfpDao().findByHQL(hql, new Object[]{idCard});
		}else{
			if(passportNumber==null)return null;
			hql = hql+" and sf.passportNumber=?";
			return this.getBfpDao().findByHQL(hql, new Object[]{passportNumber});
		}
		}catch(SysException e){
			e.printStackTrace();
			return null;
		}
	}
	//查询人力系统设置中的系统设置单据
	public List<HRSystemSettingVO> resumeFindHRSetting() {
		try{
			// Returns the settings of every company, unfiltered.
			String hql = "select hr from HRSystemSettingVO as hr";
			return this.getBfpDao().findByHQL(hql, null);
		}catch(SysException e){
			e.printStackTrace();
			return null;
		}
	}
	//根据单据号前缀查询简历登记
	public List <PeopleResumeVO>resumeFindByCode(String code) throws SysException{
		
		try{
			// Unlike the other helpers, this one rethrows after printing.
			return this.getBfpDao().findByHQL("select pr from PeopleResumeVO as pr where pr.voucherID like ?", new Object[]{code+"%"});
		}catch(SysException e){
			e.printStackTrace();
			throw e;
		}
		
	}
	//验证在存在的修改人员简历是否合法
	public List<PeopleResumeVO> resumeCheckModify(String idCard,
			String passportNumber,String oid) {
		try{
			List<Object> params = new ArrayList<Object>();
			// Matches the resume with this oid only if its stored identity card and passport equal
			// the given ones. A null argument requires the stored column to be null. A non-empty
			// result means neither document changed. String.valueOf turns a null oid into the text
			// "null".
			String hql = "select pr from PeopleResumeVO as pr where pr.oid=?";
			params.add(String.valueOf(oid));
			if(idCard!=null){
				hql = hql+" and pr.identificationCardID=?";
				params.add(idCard);
			}else{
				hql = hql+" and pr.identificationCardID is null";
			}    
				if(passportNumber!=null){
					hql = hql+" and pr.huZhaoCardID=?";
					params.add(passportNumber);
					
				}else{
					hql = hql+" and pr.huZhaoCardID is null";	
			 }
				return this.getBfpDao().findByHQL(hql,params.toArray());
		}catch (SysException e) {
			e.printStackTrace();
			return null;
		}
	}
}
