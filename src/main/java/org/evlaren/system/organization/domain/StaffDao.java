/*
 * Staff are listed through one HQL query whose shape depends on a type code, with an optional
 * department filter and an optional company filter appended by addCompany. Codes 0 and 3 join
 * staff to users whose status matches and equals 3, and they require quit=1. Code 4 applies the
 * same status and quit test to staff alone, and any other code returns all staff.
 */
package org.evlaren.system.organization.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.system.organization.vo.DepartmentVO;

public class StaffDao extends BfpDao implements IStaffDao{
   @Override
   public Collection findByDepartment(DepartmentVO department,short type,boolean hasCompany) throws BfpException{

      Collection result = null;
      /**
       * 根据部门进行过滤
       */
      String deptstring = " and StaffVO.department=? ";
      // With no department, the filter and its parameter are both dropped, so the bound arguments
      // match the placeholders.
      if(department==null){
         deptstring = "";
      }

      String hql = "";
            /**
             * 此种情况：只查询登陆人员
             */
            if(type == 0 ){
                     hql = "select StaffVO from StaffVO StaffVO, UserVO UserVO where StaffVO.oid=UserVO.staff.oid and StaffVO.status=UserVO.status and StaffVO.status=3 "+deptstring;
                 hql+= " and StaffVO.quit=1";
                 if(hasCompany){
                     hql = addCompany("StaffVO",hql);
                 }
                 // This branch binds the department only when it is given, matching the filter
                 // string. The shared call at the end then runs the query a second time.
                 result = department == null ? findByHQL(hql) : findByHQL(hql, new Object[]{department});
            }
            /**
             * 此种情况：只需要在职人员
             */
            else if(type == 3){
                     // Unlike code 0, this selects the UserVO side of the join, so callers receive
                     // user objects rather than staff.
                     hql = "select UserVO from StaffVO StaffVO, UserVO UserVO where StaffVO.oid=UserVO.staff.oid and StaffVO.status=UserVO.status and StaffVO.status=3 "+deptstring;
                 hql+= " and StaffVO.quit=1";
                 if(hasCompany){
                     hql = addCompany("StaffVO",hql);
                 }
            }else if(type == 4){
               hql = "select StaffVO from StaffVO StaffVO where StaffVO.status=3 "+deptstring
                      +" and StaffVO.quit=1";
               if(hasCompany){
                  hql = addCompany("StaffVO",hql);
              }
            }else{
                    // The 1=1 term lets the department filter, which begins with "and", be
                    // appended unchanged.
                    hql = "select StaffVO from StaffVO StaffVO where 1=1 "+deptstring;
                if(hasCompany){
                    hql = addCompany("StaffVO",hql);
                }
            }
            if(department == null){
               result = findByHQL(hql);
            }else{
            result = findByHQL(hql, new Object[]{department});
            }
       return result;
}
}
