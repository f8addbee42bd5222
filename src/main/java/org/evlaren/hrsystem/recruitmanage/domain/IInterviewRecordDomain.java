package org.evlaren.hrsystem.recruitmanage.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.message.vo.MessageVO;

/**
 * Interview record domain; besides basic data it can look up interviews by resume and save
 * messages.
 */
public interface IInterviewRecordDomain extends IGeneralBasicDataDomain {

    /**
     * The method to find all interview registered by fixed resume.
     * 
     * @param resumeOid the oid of resume.
     * @return a list containing all interview registered.
     * @throws SysException
     */
    List findInterviewRecordByResume(String resumeOid) throws SysException;

    /**
     * Saves a message together with its participator lines.
     */
    public IBfpValueObject save(MessageVO valueObject) throws BfpException;
}
