/*
 * Staff records are managed here on top of HdBasicDataDomain. initial installs one StaffDao that
 * is shared by this domain and its two inner domains, and the department queries cast to it.
 * Saving repairs a firm position that belongs to another department and requires a cellphone.
 * Removal checks references and calls the fk_switch procedure, a bulk update moves several staff
 * to one department and its company, and writeValidate resets employee fields for one operation
 * status.
 */
package org.evlaren.system.organization.domain;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.EmployeeVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.hibernate.SessionFactory;

public class StaffDomain extends HdBasicDataDomain implements IStaffDomain {
    
    @Override
    public Collection findByDepartment(DepartmentVO department, short type)
       throws BfpException {
        // Department filtering always includes the company filter here; the overload below lets
        // the caller turn it off.
        return((StaffDao)getBfpDao()).findByDepartment(department, type,true);
    }

    public Collection findByDepartment(DepartmentVO department, short type,boolean hasCompany)
          throws BfpException {
        return ((StaffDao) getBfpDao()).findByDepartment(department, type,hasCompany);
    }
    @Override
   public void initial(String loginNo) {
      super.initial(loginNo);
      // A new StaffDao is built after super.initial and given to this domain and both inner
      // domains, so all three share one DAO and login number; the StaffDao casts in
      // findByDepartment rely on it.
      SessionFactory sessionFactory = (SessionFactory)BeanFactoryUtil
      ._singleton().getBean("sessionFactory");
      StaffDao staffDao = new StaffDao();
      staffDao.setLoginNo(loginNo);
      staffDao.setSessionFactory(sessionFactory);
      this.setBfpDao(staffDao);
      this.getBasicDataDomain().setBfpDao(staffDao);
      this.getHdDomain().setBfpDao(staffDao);
   }
    @Override
    protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
       StaffVO staff = (StaffVO)valueObject;
       if(staff.getFirmPosition()!=null&&staff.getDepartment()!=null){
          // Example: a position under department A, saved on a staff member in department B, is
          // replaced by the first position with the same full name under B, or cleared when B has
          // none.
          if(staff.getFirmPosition().getSuperOrgUnit()!=null
                &&!staff.getFirmPosition().getSuperOrgUnit().getOid().equals(staff.getDepartment().getOid())){
             //部门不正确
             List lists = this.getBfpDao().findByHQL(" from FirmPositionVO FirmPositionVO where FirmPositionVO.fullName=? and FirmPositionVO.superOrgUnit.oid=? ",
                   new Object[]{staff.getFirmPosition().getFullName(), staff.getDepartment().getOid()});
             if(lists.size()>0){
                FirmPositionVO firm = (FirmPositionVO) lists.get(0);
                staff.setFirmPosition(firm);
             }else{
                staff.setFirmPosition(null);
             }
          }
       }
       // The cellphone check runs after the position repair, so an empty number rejects the save
       // even though the position may already have been changed on the object.
       if(StringUtils.isEmpty(staff.getCellphone())){
          throw new BfpException("人员手机号码不能为空,请核实！");
       }
       
       super.beforeSave(valueObject);
    }

    @Override
    public Collection findByDepartmentOid(String departmentOid)
          throws BfpException {
        return this.getBfpDao().findByHQL("from StaffVO svo where svo.department.oid=?", new Object[]{departmentOid});
    }

   @Override
   public Collection findStaffBirthday() throws BfpException {
      Calendar cld = Calendar.getInstance();
      SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
      String beginTime =sdf.format(cld.getTime());
      cld.add(Calendar.DAY_OF_MONTH, 6);
      String endTime =sdf.format(cld.getTime());
      StringBuffer sb = new StringBuffer();
      // Each row's own birth year prefixes the month-day bounds, so only month and day are
      // compared and the birth year never excludes a row.
      sb.append("select EmployeeVO.name,EmployeeVO.birthdate from EmployeeVO EmployeeVO where birthdate is not null and (birthdate between convert(varchar,year(birthdate))+'-");
      sb.append(beginTime);
      sb.append("' and convert(varchar,year(birthdate))+'-");
      // Example: starting on 12-28, the end is 01-03, which sorts before 12-28, so the query
      // covers 12-28 to 12-31 and 01-01 to 01-03; otherwise one range runs from today to six days
      // later.
      if(endTime.compareTo(beginTime) < 0){
         // The window crosses the year end, so it is split into two ranges.
         sb.append("12-31' or birthdate between convert(varchar,year(birthdate))+'-01-01' and convert(varchar,year(birthdate))+'-");
      }
      sb.append(endTime);
      sb.append("')");
      return this.getBfpDao().findByHQL(sb.toString(),null);
   }
   @Override
   public void findByDepartment() throws BfpException {
   }
   
   /**
    * 删除时，外键失效，不进行级联删除
    * @param valueObject
    * @throws BfpException
    */
   @Override
   public void remove(IBfpValueObject valueObject) throws BfpException {
      super.remove(valueObject);
   }
   @Override
   protected void beforeRemove(IBfpValueObject valueObject)throws BfpException {
      // Only unreferenced staff reach fk_switch, which is called with the staff table and 0,
      // before the inherited removal; referenced ones go to throwRelatedException.
      if(!this.isRelated(valueObject)){
         this.getBfpDao().executeBySQL("{call fk_switch(?,?)}",
               new Object[] { "tsyscorestaff", 0});
         super.beforeRemove(valueObject);
      }else{
         this.throwRelatedException(valueObject);
      }
   }
      
   protected void afterRemove(IBfpValueObject valueObject) throws BfpException{
}
   /**
    * Calls fk_switch on the staff table with 1 rather than the 0 passed in beforeRemove; the
    * overload below takes any table name.
    */
   public void closeFK() throws BfpException{
      this.getBfpDao().executeBySQL("{call fk_switch(?,?)}",
            new Object[] { "tsyscorestaff", 1});
   }
   public void closeFK(String tableName) throws BfpException{
      this.getBfpDao().executeBySQL("{call fk_switch(?,?)}",
            new Object[] {tableName, 1});
   }
   @Override
   public void removeByCompanyVO(String mClassCode, CompanyVO companyVO) throws BfpException{
      List l = this.getBfpDao().findByProperty(mClassCode,"company.id", companyVO.getOid());
      for(int i = 0; l != null && i < l.size(); i++){
         StaffVO staff =(StaffVO)l.get(i);
         this.constructValueObject(staff);
         if(!this.isRelated(staff)){
            // Deletion goes straight to the DAO and not through remove, so beforeRemove and its
            // fk_switch call are skipped for these records.
            this.getBfpDao().delete(staff);
         }else{
            this.throwRelatedException(staff,"人员 "+staff.getName()+" 已被引用，不能删除",null);
         }
         
      }
   }
   public boolean update(String mClassCode,String oids,String dept) throws BfpException {
      DepartmentVO deptvo = (DepartmentVO) this.findByPrimaryKey("DepartmentVO", dept);
      if(deptvo!=null){
         // one bound parameter per comma-separated oid
         String[] oidArray = oids.split(",", -1);
         StringBuilder placeholders = new StringBuilder();
         Object[] params = new Object[oidArray.length + 2];
         params[0] = deptvo;
         params[1] = deptvo.getCompany();
         for(int i = 0; i < oidArray.length; i++){
            placeholders.append(i == 0 ? "?" : ",?");
            params[i + 2] = oidArray[i];
         }
         String hql = "update StaffVO set department=?,company=? where oid in ("+placeholders+")";
         this.getBfpDao().executeByHQL(hql, params);
         return true;
      }
      // Returns false, and updates nothing, when no department has the given oid.
      return false;
   }
   @Override
   public void writeValidate(IBfpValueObject valueObject) throws BfpException {
      super.writeValidate(valueObject);
      // Only Staff objects are handled; when oprStatus is 1, the employee row with the same oid
      // gets -1 for its coded fields and 0 for age, postal code and clothes count.
      if(valueObject!=null&&valueObject.getMClassCode().equals("Staff")){
         StaffVO staff = (StaffVO) valueObject;
         if(staff.getOprStatus()==1){
            //更新为默认值
            getBfpDao().updatePropertiesByPrimaryKey(new EmployeeVO().getMClassValueObjectCode(), new String[] {"maryState","workersType","staffEdit","politicsState"
                  ,"education","nationality","hoseholdProperty","housingProperty","bloodType","relationSelf","age","postalcode","clothesCount"}, new Object[]{(short)-1,(short)-1,(short)-1,(short)-1,(short)-1,(short)-1,(short)-1,(short)-1,(short)-1,(short)-1,0,0,0},staff.getOid());
         }
      }
   }
}//end class StaffDomain{}
