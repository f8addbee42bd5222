/*
 * Adds findLeafByProject, a project-scoped lookup alongside findByProject, to the tree basic-data
 * and IPDomain contracts.
 */
package com.fennorex.ris.core.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface IPTreeBasicDataDomain extends ITreeBasicDataDomain,IPDomain{

public List findLeafByProject(String mClass,IProjectVO projectVO) throws BfpException;

}
