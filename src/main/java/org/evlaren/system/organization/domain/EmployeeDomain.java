/*
 * Employee rules on top of the staff domain. Before a save, it requires a staff category and
 * rejects an identity card already used by another employee in status 2 or 3. tempSave stores the
 * record with status 1 and does not call beforeSave. countDepartmentPostSum compares the head
 * count for one company, department and position with this year's staffing plan. beforeRemove
 * blocks deletion while the staff or employee record is still referenced.
 */
package org.evlaren.system.organization.domain;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.IHdBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.EmployeeVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

public class EmployeeDomain extends StaffDomain {

	/**
	 * 计算部门
	 */
	public static final String COUNTDEPARTMENTPOSTSUM = "countDepartmentPostSum";
	
	
    @Override
    protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
    	
    	EmployeeVO vo=(EmployeeVO)valueObject;
    	// A value of -1 stops the save with the message below, before any query runs.
    	if(vo.getStaffEdit()==-1){
    		throw new BfpException("编制类别不能为空,请核实!");
    	}
    	if(vo!=null&&StringUtils.isNotEmpty(vo.getIdentityCard())){
    		String cardsql="select count(EmployeeVO.oid) from EmployeeVO EmployeeVO where EmployeeVO.status in (2,3)";
    		List params = new ArrayList();
    		// Leaving out the record's own oid keeps an update from counting itself. For a new
    		// record with no oid, every matching employee counts.
    		if(StringUtils.isNotEmpty(vo.getOid())){
    			cardsql+=" and EmployeeVO.oid <> ? ";
    			params.add(vo.getOid());
    		}
			if(StringUtils.isNotEmpty(vo.getIdentityCard())){
				cardsql+=" and EmployeeVO.identityCard =?";
				params.add(vo.getIdentityCard());
			}
			
			// When an entrant number is set, only employees with that same entrant number count as
			// duplicates.
			if(vo.getEntrantNumber()!=null){
				cardsql+=" and EmployeeVO.entrantNumber.oid =?";
				params.add(vo.getEntrantNumber().getOid());
			}
			
			List cardList = getBfpDao().findByHQL(cardsql, params.toArray());
			if(cardList!=null)
			{
				// The count query returns one row holding a Long, so any count above zero means
				// another employee already has this card.
				long count = (Long) cardList.get(0);
				if(count>0){
					throw new BfpException("身份证号不能重复！");
				}
			}
		}
    	super.beforeSave(valueObject);
    }
    /**
     * Saves the record as status 1 on insert or update, then saves its lines. An opr status of 3
     * deletes the record, and any other value writes nothing. beforeSave is not called, so the
     * category and identity-card checks above are skipped. The opr status is cleared at the end.
     */
    public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
		long startTimeStamp = System.currentTimeMillis();
		if (valueObject == null) {
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		}
		IHdBasicDataVO hdBasicDataVO = (IHdBasicDataVO) valueObject;
		short status = valueObject.getStatus();
		this.checkStatus(valueObject);

		// System and header properties are filled before the switch, so the inserted or updated
		// row carries them.
		setSystemProperty(hdBasicDataVO);
		setHdProperty(hdBasicDataVO);

		// 操作状态: 1 新增, 2 修改, 3 删除; 暂存时状态置为 1
		switch (valueObject.getOprStatus()) {
		case 1:
			valueObject.setStatus((short) 1);
			getBfpDao().insert(valueObject);
			this.saveLine(hdBasicDataVO);
			break;

		case 2:
			valueObject.setStatus((short) 1);
			getBfpDao().update(valueObject);
			this.saveLine(hdBasicDataVO);
			break;
		case 3:
			getBfpDao().delete(valueObject);
			break;
		default:
			break;
		}
		
		return clearOprStatus(hdBasicDataVO);
	}
    
    @Override
    public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		
		return super.save(valueObject);
	}
    
    
    /**
	 * 根据计算人数
	 * 
	 * @throws BfpException
	 */
	public boolean countDepartmentPostSum(EmployeeVO vo,DepartmentVO departmentvo,FirmPositionVO firmPositionvo) throws BfpException{
		
		boolean flag=false;
		if(vo!=null&&departmentvo!=null&&firmPositionvo!=null){
			String company=vo.getCompany().getOid();
			int year=Calendar.getInstance().get(Calendar.YEAR);
			String depart=departmentvo.getOid();
			String firmPosition=firmPositionvo.getOid();
			String where=" and fcompanyOid=? and fstatus in (2,3) and fenDepartment=? and ffirmPosition=?";
			String sql=" ";
			List params = new ArrayList();
			// The query text uses the where clause four times and adds three more placeholders for
			// staff. That makes five sets of company, department and position, all with the same
			// values, so their order always matches.
			for (int i = 0; i < 5; i++) {
				params.add(company);
				params.add(depart);
				params.add(firmPosition);
			}
			
			//招聘申请单
			sql =" select foid oid from tApplyForEmploy where 1=1 "+where+"  "+
				 " and foid not in (select fapplyForEmploy from tApplyEntryEmploy where 1=1 "+where+" and fapplyForEmploy is not null ) "+
				 " union all select foid oid from tApplyEntryEmploy where 1=1 "+where+" "+
				 " union all select toid oid from TSysCoreStaff where 1=1 and TSTATUS in (2,3) "+
				 " and TCOMPANYOID=? and tDepartmentOid=? and FFIRMPOSITION=? "+
				 " and fpositionState not in (4,5) and fquit <> 2 and (fentrantNumber is null or fentrantNumber not in"+
				 " (select foid from tApplyEntryEmploy where 1=1 "+where+"))"; 
			List list = this.getBfpDao().findBySQL(sql, params.toArray());
			int num=0;
				if(list != null && !list.isEmpty()) {
					num = list.size();
				}
			//通过编制
			sql="select top 1 fnowYearPlanNum num from TyearStaffingPlanLine line left join TyearStaffingPlan pl on pl.foid=line.fparent where pl.fstatus=3 and pl.fyear='"+year+"' and line.fdepartment=? and line.ffirmPosition=?";
			List lists = this.getBfpDao().findBySQL(sql, new Object[] { depart, firmPosition });
			if(lists != null && !lists.isEmpty()) {
				int nowYearPlanNum=0;
				Object row=lists.get(0);
				Object numValue;
				// The first row may come back as a list, as a map keyed by num, or as the bare
				// value, so each shape is read. A missing value counts as 0.
				if(row instanceof List){
					numValue=((List)row).isEmpty()?null:((List)row).get(0);
				}else if(row instanceof Map){
					numValue=((Map)row).get("num");
				}else{
					numValue=row;
				}
				nowYearPlanNum=(Integer) (numValue==null?0:numValue);
				// Returns true only when the count is above the plan, for example 6 against a plan
				// of 5. When no plan row is found, flag stays false.
				if(num> nowYearPlanNum){
					flag=true;
				}
			}
		}
		return flag;
	}

	@Override
	protected void beforeRemove(IBfpValueObject valueObject)
			throws BfpException {
		
		//支撑被删除
		StaffVO vo=new StaffVO();
		vo.setMClass(this.getMClass(vo.getMClassCode()));
		vo.setOid(valueObject.getOid());
		
		boolean b=this.isRelated(vo);
		boolean isEmployee=false;
		if(!b){
			isEmployee=true;
			b=this.isRelated(valueObject);
		}
		if(!b)
		{
			// The database procedure fk_switch is called with the staff table name and 0 before
			// the inherited removal steps run.
			getBfpDao().executeBySQL("{call fk_switch(?,?)}", new Object[]{"tsyscorestaff", 0});
			super.beforeRemove(valueObject);
		} else {
			this.throwRelatedException(isEmployee?valueObject:vo);
		}
	}
}
