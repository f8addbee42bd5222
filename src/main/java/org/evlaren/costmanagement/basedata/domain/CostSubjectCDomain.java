/*
 * Domain service for tree basic-data records, with extra queries on the linked CostSubjectPVO
 * records through the shared DAO. save runs the checks, fills system, basic-data and tree
 * properties, runs beforeSave, then inserts, updates or deletes according to the operation status.
 * After that it runs validation and afterSave and logs the time taken. deleteSubjectCandP removes
 * every CostSubjectPVO that points at one CostSubjectCVO. findProjectByCostSubject gathers the
 * distinct projects of one company's records.
 */
package org.evlaren.costmanagement.basedata.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.core.domain.IBasicDataDomain;
import org.evlaren.core.domain.ISimpleTreeDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.TreeBasicDataDomain;
import org.evlaren.core.template.vo.ITreeBasicDataVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.CostSubjectCVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;

public class CostSubjectCDomain extends  TreeBasicDataDomain implements ICostSubjectCDomain{
    public List findNextLayer(String classCode, String struId) throws BfpException {
		return super.findNextLayer(classCode, struId);
	}
    
    /**
     * mClass is spliced in as the HQL entity name and companyoid is bound as a parameter. Each
     * result is cast to CostSubjectPVO, so mClass must name that mapping. Projects are kept once
     * each, in first-seen order, using equals through contains: rows with projects A, B, A give
     * [A, B].
     */
    public Collection findProjectByCostSubject(String mClass,String companyoid) throws BfpException{
    	List retValue = new ArrayList();
    	String hql = new StringBuilder("from ").append(mClass).append(" vo where vo.company.oid = ?").toString();
    	List<CostSubjectPVO> list = getBfpDao().findByHQL(hql, new Object[]{companyoid});
 
    	for (CostSubjectPVO vo : list) {
    		if(!retValue.contains(vo.getProject())){
				retValue.add(vo.getProject());
    		}
		}
		return retValue;
    }
    public void deleteSubjectCandP(CostSubjectCVO costSubjectc)
			throws BfpException {		
		// The entity name is CostSubjectPVO's class code plus "VO", and the costSubjectC property
		// is matched against the given record.
		List list = getBfpDao().findByProperties(new CostSubjectPVO().getMClassCode()+"VO",
				new String[] { "costSubjectC" }, new Object[] { costSubjectc }, null, null, null);
		// On a null or empty result nothing is deleted and no parent is updated.
		if (list != null && list.size() > 0) {
			getBfpDao().delete(list);
			// Only the first deleted record goes to updateParentLeaf, so a single call covers the
			// whole batch.
			CostSubjectPVO pVO = (CostSubjectPVO)list.get(0);
			super.updateParentLeaf(pVO);
		}
	}
    
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        long startTime = System.currentTimeMillis();
        if (valueObject == null) {
            throw new IllegalArgumentException("the value objcet must not be null!");
        }

        ITreeBasicDataVO treeBasicDataVO = (ITreeBasicDataVO) valueObject;
        checkProperty(treeBasicDataVO);

        // checkClass runs only for CostSubjectCVO instances; other tree VOs skip it.
        if (treeBasicDataVO instanceof CostSubjectCVO) {
            checkClass(treeBasicDataVO);
        }

        checkStatus(valueObject);

        setSystemProperty(treeBasicDataVO);

        setBasicDataProperty(treeBasicDataVO);

        setSimpleTreeProperty(treeBasicDataVO);

        beforeSave(valueObject);

        // Status 1 inserts, 2 updates and 3 deletes. Any other status writes nothing but still
        // reaches validation, afterSave and the final updateParentLeaf.
        switch (treeBasicDataVO.getOprStatus()) {
        case 1: {
            getBfpDao().insert(treeBasicDataVO);
            break;
        }
        case 2: {
            getBfpDao().update(treeBasicDataVO);
            updateParentLeaf(treeBasicDataVO);
            break;
        }
        case 3: {
        	getBfpDao().delete(treeBasicDataVO);
        	updateParentLeaf(treeBasicDataVO);
            break;
        }
        default:
            break;
        }

        // Validation is skipped while an activity is in process.
        if (getActivity() == null || !getActivity().isInProcess()) {
            validate((IBasicDataVO) valueObject);
        }

        afterSave(valueObject);
        // Runs for every status after afterSave, so this is the only updateParentLeaf call an
        // insert gets.
        updateParentLeaf(treeBasicDataVO);
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info("Param(" + "BfpValueObject=" + valueObject.toString() + ")" + " started at "
                    + startTime + " ended at " + endTime + " total process " + (endTime - startTime)
                    + "ms.");
        }
        return clearOprStatus(treeBasicDataVO);
    }

    /**
     * Logs under TreeBasicDataDomain's category, so the timing lines appear alongside the base
     * class's logs.
     */
    private Logger logger = Logger.getLogger(TreeBasicDataDomain.class);
    private IBasicDataDomain basicDataDomain = null;
    private ISimpleTreeDomain simpleTreeDomain = null;
}
