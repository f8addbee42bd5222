package org.evlaren.projectmanagement.projectmanagement.domain;

import com.fennorex.ris.core.domain.IPGeneralBasicDataDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Staff lookups come in two forms: "in service" lookups with the status fixed, and lookups that
 * take an explicit oprStatus.
 */
public interface IProjectStaffDomain extends IPGeneralBasicDataDomain {

	/**
	 * Throws BfpException when the staff member's status does not allow the given project staff
	 * record.
	 */
	public void checkStaffStatus(ProjectStaffVO vo) throws BfpException;
	
    /**
     * 根据员工找到已经批准，且未结束的项目人员
     * 
     * @param staff
     * @return
     * @throws BfpException
     */
    public List findInserviceProjectListStaffByStaff(StaffVO staff)
            throws BfpException;

    /**
     * 根据员工找到已经批准，且未结束的项目人员
     * 
     * @param staff
     * @return
     * @throws BfpException
     */
    public ProjectStaffVO findInserviceProjectStaffByStaff(StaffVO staff)
            throws BfpException;

    /**
     * 根据员工找到他不同状态的项目
     * 
     * @param staff
     * @param oprStatus
     * @return
     * @throws BfpException
     */
    public List findProjectStaffByStaff(StaffVO staff, short oprStatus)
            throws BfpException;

    /**
     * 根据项目人员和项目找到项目人员
     * 
     * @param staff
     * @param project
     * @return
     * @throws BfpException
     */
    public ProjectStaffVO findInserviceProjectStaffByStaffAndProject(
            StaffVO staff, IProjectVO project) throws BfpException;

    /**
     * 根据项目人员和项目以及操作状态找到项目人员
     * @param staff
     * @param oprStatus
     * @param project
     * @return
     * @throws BfpException
     */
    public List findProjectStaffByStaffAndProject(StaffVO staff,
            short oprStatus, IProjectVO project) throws BfpException;
}
