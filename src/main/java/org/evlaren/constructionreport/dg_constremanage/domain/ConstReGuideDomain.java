/*
 * Guide domain offering two lookups. The first fetches a user's roles through the domain named
 * permission. The second lists one layer of project development-process nodes for a project,
 * either all of them or those under a given struId, sorted by struId and turned into value objects
 * by constructValueObject.
 */
package org.evlaren.constructionreport.dg_constremanage.domain;

import com.fennorex.ris.core.domain.PGeneralHdDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.permission.domain.PermissionDomain;
import org.evlaren.system.user.vo.UserVO;

public class ConstReGuideDomain extends PGeneralHdDomain implements
		IConstReGuideDomain {
	public Collection  findGuideRolesByUser(UserVO vo) throws BfpException{
		PermissionDomain dogPerm =  (PermissionDomain)this.getDomain("permission");
		return dogPerm.getRoles(vo);
		
	}
    /**
     * 按单下钻
     */
    public List findNextLayer(String mClassCode, String struId,String project_oid) throws BfpException {
    	long startTime = System.currentTimeMillis();
		// A null struId is rejected before any lookup runs.
		if (struId == null) {
			throw new IllegalArgumentException(
					"the simpleTree Value Object's struId must not be null!");
		}
		ProjectVO projVO = new ProjectVO();
		// Loads the project by primary key project_oid, using ProjectVO's super class code, and
		// uses it as the project filter in both queries below.
		BfpValueObject p = (BfpValueObject)getBfpDao().findByPrimaryKey(projVO.getSuperMClassValueObjectCode(), project_oid);
		List c = new ArrayList();
		// The struId value "0" fetches every node of the project with no struId filter.
		if ("0".equals(struId)){	
			//查找项目开发流程
			c = getBfpDao().findByProperties(
					mClassCode,
					new String[] { "project" },
					new Object[] { p },
					new short[] { 1 },
					new String[] {},
					new short[] { 1 });
			}else{
			// Otherwise four underscore characters are appended to struId, and the result is
			// matched using operator code 8 together with the project.
			c = getBfpDao().findByProperties(
					mClassCode,
					new String[] { "struId","project" },
					new Object[] { struId+"____",p },
					new short[] { 8, 1 },
					new String[] {},
					new short[] { 1 });
		}
			if (c != null && !c.isEmpty()) {
				// Sorts by struId in ascending order, so "0101" comes before "0102"; each element
				// is cast to ProjectDevelopProcessVO, so mClassCode must load that type.
				Collections.sort(c, new Comparator() {
					public int compare(Object o1, Object o2) {
						ProjectDevelopProcessVO s1 = (ProjectDevelopProcessVO) o1;
						ProjectDevelopProcessVO s2 = (ProjectDevelopProcessVO) o2;
						if (s1.getStruId().compareTo(s2.getStruId()) > 0)
							return 1;
						return -1;
					}
				});
			}
		List result = this.constructValueObject(c);
		return result;
	}
	
}
