package org.evlaren.hrsystem.trainingmanage.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;

/**
 * 
 * <p>ClassName:ITrainingActivityDomain --   [培训Domain接口]</p>
 *
 */
public interface ITrainingActivityDomain extends IPVoucherWithAttachmentDomain {
    /**
     * 根据雇员取出其参与的培训
     */
	List findTrainingActivityByStaffOid(String staffOid)
			throws BfpException;

}
