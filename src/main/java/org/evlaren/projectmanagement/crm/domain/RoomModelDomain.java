/*
 * Looks up room models by project through the DAO's single-property query on the RoomModelVO
 * class.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PHdBasicDataDomain;

import java.util.Collection;

import org.evlaren.core.exception.SysException;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 
 * <p>
 * Title:房型名称
 * </p>
 * <p>
 * Description:注释，房型名称
 * </p>
 */
public class RoomModelDomain extends PHdBasicDataDomain implements IRoomModelDomain
{
	public static final String SERVICE_FINDBYPROJECT = "findByPProject";


    public Collection findByProject(ProjectVO prj) throws SysException
    {
        Collection result = getBfpDao().findByProperty(new RoomModelVO().getMClassValueObjectCode(), "project", prj);
        // An empty result is turned into null, so callers must test for null rather than for an
        // empty collection.
        return result != null && result.size() > 0 ? result : null;
    }   

}
