/*
 * Domain logic for project staff records: lookups by staff, status and optionally project,
 * validation before save, and generation of code and name on save. Every finder calls
 * findByProperties on the ProjectStaffVO model class and sorts on joinDate. The Inservice variants
 * all pass status 1 and return either the first row or the whole list. save fills code and name
 * from the staff through processCode before the parent save. beforeSave runs checkStaffStatus
 * before the parent's own beforeSave.
 */
package org.evlaren.projectmanagement.projectmanagement.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 文件名称:ProjectStaffDomain.java
 * 功能描述:项目人员基础信息DOMAIN实现类
 */
public class ProjectStaffDomain extends PGeneralBasicDataDomain implements
        IProjectStaffDomain {

    /**
     * 检查员工状态是否可用
     * 
     * @param projectStaffVO
     * @throws BfpException
     */
    @Override
    public void checkStaffStatus(ProjectStaffVO projectStaffVO)
            throws BfpException {
        // Records with no staff skip validation entirely.
        if (projectStaffVO == null || projectStaffVO.getStaff() == null) {
            return;
        }
        // Any status other than 1 needs a leave date; for example, status 2 with no leave date
        // throws, while status 1 passes whatever the date.
        if (projectStaffVO.getProjectStaffStatus() != 1
                && projectStaffVO.getLeaveDate() == null) {
            // 需要离开日期
        	throw getBfpException("B-PRJ-#PRJ#-000004");
        }
    }

    @Override
    public ProjectStaffVO findInserviceProjectStaffByStaff(StaffVO staffVO)
            throws BfpException {
        // Takes the first of the joinDate-sorted status-1 rows, or null when there are none.
        List result = findProjectStaffByStaff(staffVO, (short) 1);
        if (result != null && result.size() > 0) {
            return (ProjectStaffVO) result.get(0);
        }
        return null;
    }
    
    /*
     * 获取当前员工在职的项目人员列表（按加入日期排序）
     */
    @Override
    public List findInserviceProjectListStaffByStaff(StaffVO staffVO)
    		throws BfpException{
    	List projectstaffList = findProjectStaffByStaff(staffVO, (short) 1);
    	return projectstaffList;
    }

    @Override
    public ProjectStaffVO findInserviceProjectStaffByStaffAndProject(
            StaffVO staffVO, IProjectVO project) throws BfpException {
        List result = findProjectStaffByStaffAndProject(staffVO,
                (short) 1, project);
        if (result != null && result.size() > 0) {
            return (ProjectStaffVO) result.get(0);
        }
        return null;
    }

    /**
     * 查找可用的项目人员VO（除了当前这个项目人员）
     * 
     * @param projectStaffVO
     * @param staffVO
     * @return
     * @throws BfpException
     */
    public ProjectStaffVO findInserviceProjectStaffByStaffExcludeSelf(
            ProjectStaffVO projectStaffVO, StaffVO staffVO) throws BfpException {
        // The oid condition carries operator code 2 while staff and status carry 1; the other
        // finders pass null for this array.
        List result = getBfpDao().findByProperties(
                new ProjectStaffVO().getMClassValueObjectCode(), new String[] {
                        "oid",
                        "staff",
                        "projectStaffStatus" },
                new Object[] { projectStaffVO.getOid(), staffVO,
                        new Short((short) 1) },
                new short[] { 2, 1, 1 },
                new String[] { "joinDate" },
                new short[] { 2 });
        if (result != null && result.size() > 0) {
            return (ProjectStaffVO) result.get(0);
        }
        return null;
    }

    @Override
    public List findProjectStaffByStaff(StaffVO staffVO,
            short projectStaffStatus) throws BfpException {
        // Positional arrays: property names, their values in the same order, per-property
        // operators (none here), sort properties and sort direction codes; the status is boxed as
        // a Short.
        return getBfpDao().findByProperties(
                new ProjectStaffVO().getMClassValueObjectCode(),
                new String[] { "staff",
                        "projectStaffStatus" },
                new Object[] { staffVO, new Short(projectStaffStatus) }, null,
                new String[] { "joinDate" },
                new short[] { 2 });
    }

    @Override
    public List findProjectStaffByStaffAndProject(StaffVO staffVO,
            short projectStaffStatus, IProjectVO project) throws BfpException {
        return getBfpDao().findByProperties(
                new ProjectStaffVO().getMClassValueObjectCode(),
                new String[] { "staff",
                        "projectStaffStatus",
                        "project" },
                new Object[] { staffVO, new Short(projectStaffStatus), project },
                null,
                new String[] { "joinDate" },
                new short[] { 2 });
    }

    @Override
    protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
    	// Any other value object type fails this cast with a ClassCastException.
    	ProjectStaffVO pstaffVO=(ProjectStaffVO)valueObject;
        checkStaffStatus(pstaffVO);
        super.beforeSave(pstaffVO);
    }
    /**
     * 处理编号
     * @param pstaffVO
     * @return
     */
    private ProjectStaffVO processCode(ProjectStaffVO pstaffVO) throws BfpException {
    	 // Without a staff the record is returned unchanged, so code and name keep whatever they
    	 // held.
    	 if(pstaffVO==null||pstaffVO.getStaff()==null){
    		 return pstaffVO;
    	 }
    	 // The code is the generated prefix followed by the staff's own code.
    	 pstaffVO.setCode(getpk()+pstaffVO.getStaff().getCode());
    	 pstaffVO.setName(pstaffVO.getStaff().getName());
    	return pstaffVO;
    	
    }
    /**
     * 获取主键值
     * @return
     */
    private String getpk(){
    	 // For a 13-digit millisecond time this drops the first three digits and keeps the next
    	 // ten, then appends the six characters after the leading "0." of a random double, giving
    	 // a 16-character prefix.
    	 String time=String.valueOf(System.currentTimeMillis()).substring(3, 13);
    	 String mad=String.valueOf(Math.random()).substring(2, 8);
    	 return time+mad;   	 
    }
    /**
     * 保存
     */
    @Override
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
    	ProjectStaffVO pstaffVO=(ProjectStaffVO)valueObject;    	
        // processCode runs before the parent save so the generated code and name are stored with
        // the record.
        pstaffVO=processCode(pstaffVO);       
        return super.save(pstaffVO);
    }

}
