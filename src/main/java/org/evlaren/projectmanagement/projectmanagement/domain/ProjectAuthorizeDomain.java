/*
 * Builds project authorization objects that link one project to a set of staff, serving both this
 * module's contract and IAuthorizeDomain.
 */
package org.evlaren.projectmanagement.projectmanagement.domain;

import java.util.Set;

import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectAuthorizeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.domain.IAuthorizeDomain;

public class ProjectAuthorizeDomain extends GeneralDataDomain implements
        IProjectAuthorizeDomain, IAuthorizeDomain {

    /**
     * Only builds the object in memory; this method makes no save call.
     */
    @Override
    public ProjectAuthorizeVO createNewProjectAuthorize(String projectOid,
            Set<StaffVO> staffs) {
        ProjectAuthorizeVO projectAuthorize = new ProjectAuthorizeVO();
        // Every new authorization starts with status 1.
        projectAuthorize.setOprStatus((short) 1);
        // The project is a fresh ProjectVO that carries only the given oid, not a loaded record.
        ProjectVO project = new ProjectVO();
        project.setOid(projectOid);
        projectAuthorize.setProject(project);
        projectAuthorize.setStaffs(staffs);
        return projectAuthorize;
    }
}
