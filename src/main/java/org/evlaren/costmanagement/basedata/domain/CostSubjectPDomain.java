/*
 * Domain service for CostSubjectPVO tree records, each tied to a project and a company. save
 * follows the check, fill, persist-by-status, validate and afterSave sequence, and adds a
 * per-project uniqueness check on code and name. deleteByComAndPro and saveCostProjectP go
 * straight to the DAO and skip that sequence. The finders query by project, or by project and
 * company, with bound parameters.
 */
package org.evlaren.costmanagement.basedata.domain;

import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionDomain;
import org.evlaren.core.template.domain.TreeBasicDataDomain;
import org.evlaren.core.template.vo.ITreeBasicDataVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;

public class CostSubjectPDomain extends TreeBasicDataDomain implements ICostSubjectPDomain{
	public void deleteByComAndPro(String comId, String proId) throws BfpException{
		// Raw SQL delete by the company and project columns, so no per-record tree step such as
		// updateParentLeaf runs.
		String sql = "delete from tcostsubjectp where fCompanyOid=? and fProject=? ";
		getBfpDao().executeBySQL(sql, new Object[]{comId, proId});
	}
	
	public void saveCostProjectP(CostSubjectPVO object) throws BfpException{
		// Only system properties are set before the insert; checks, tree properties, validation
		// and afterSave are all skipped.
		setSystemProperty(object);	
		getBfpDao().insert(object);
	}
	
	public List findNextLayer(String classCode, String struId) throws BfpException {
		return super.findNextLayer(classCode, struId);
	}

    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        if (valueObject == null) {
            throw new IllegalArgumentException("the value objcet must not be null!");
        }

        ITreeBasicDataVO treeBasicDataVO = (ITreeBasicDataVO) valueObject;
        checkProperty(treeBasicDataVO);
        // Runs before checkStatus, so a duplicate code or name throws before the status check is
        // reached.
        checkProsByCodeAndName(treeBasicDataVO);
        checkStatus(valueObject);

        setSystemProperty(treeBasicDataVO);

        setBasicDataProperty(treeBasicDataVO);

        setSimpleTreeProperty(treeBasicDataVO);

        beforeSave(valueObject);

        // 1 inserts, 2 updates and 3 deletes; other statuses persist nothing yet still validate
        // and run afterSave.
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

        if (getActivity() == null || !getActivity().isInProcess()) {
            validate((IBasicDataVO) valueObject);
        }

        afterSave(valueObject);
        // Runs again for every status after afterSave; for inserts it is the only call.
        updateParentLeaf(treeBasicDataVO);
        return clearOprStatus(treeBasicDataVO);
    }

    /**
     * Counts rows in the same project with the same code and, separately, with the same name. It
     * throws one exception that holds an entry for each clash. Status 1 counts all rows; status 2
     * excludes the record's own oid, so an unchanged code or name does not clash with itself.
     * Other statuses check nothing.
     */
    private void checkProsByCodeAndName(IBfpValueObject valueObject) throws BfpException {
        short status = valueObject.getOprStatus();
        // Each value is escaped before it is spliced into the SQL. A null stays null and is
        // appended as the text "null", so it is compared as that literal.
        String code = escapeSql((String)BfpBeanUtils.getValueByProperty(valueObject, "code"));
        String name = escapeSql((String)BfpBeanUtils.getValueByProperty(valueObject, "name"));
        String projectoid = escapeSql((String)BfpBeanUtils.getValueByProperty(valueObject, "project.oid"));
        String oid = escapeSql(String.valueOf(valueObject.getOid()));
        
        StringBuffer buffer = new StringBuffer();
        if (status == 1) {
            // UNION ALL keeps both counts as separate rows even when they are equal, so row 0
            // holds the code count and row 1 the name count.
            buffer.append("select count(*)  from TCOSTSUBJECTP where fcode='").append(code).append(
                "' and fproject='").append(projectoid).append("'").append(
                " union all select count(*)  from TCOSTSUBJECTP where fname='").append(name).append("' and fproject='").append(projectoid).append("'");

        } else if (status == 2) {
            buffer.append("select count(*)  from TCOSTSUBJECTP where fcode='").append(code).append(
                "' and fproject='").append(projectoid).append("'").append(" and foid<>'").append(
                oid).append("'").append(
                " union all select count(*)  from TCOSTSUBJECTP where fname='").append(name).append("' and fproject='").append(projectoid).append("'").append(" and foid<>'").append(
                oid).append("'");

        }

        // An empty buffer means the status was neither 1 nor 2, so no query runs.
        if (buffer.length() == 0) {
            return;
        }
        List list = getBfpDao().findBySQL(buffer.toString());
        ArrayList objectlist1 = (ArrayList) list.get(0);
        ArrayList objectlist2 = (ArrayList) list.get(1);
        // Each row is a list whose first cell is a Number; intValue works whichever numeric type
        // the driver returns.
        Integer count1 = ((Number) objectlist1.get(0)).intValue();
        Integer count2 = ((Number) objectlist2.get(0)).intValue();
        boolean isError = false;
        java.util.ArrayList exceptions = new java.util.ArrayList();
        BfpExceptionDomain bfpExceptiondomain = (BfpExceptionDomain) BeanFactoryUtil._singleton()
            .getBean("bfpExceptionDomain");
        // Both counts are checked before throwing, so a record that clashes on code and on name
        // (for example counts 1 and 2) reports both entries together.
        if (count1.intValue() > 0) {
            isError = true;
            exceptions.add(getBfpException( "B-SYS-#BFP#-000014"));
        }
        if (count2.intValue() > 0) {
            isError = true;
            exceptions.add(getBfpException( "B-SYS-#BFP#-000015"));
        }
        if (isError) {
            throw getBfpException(exceptions);
        }

    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public Collection findByProjectOid(String projectOid) throws BfpException {
        Collection costSubjectPList = null;
        StringBuilder hql = new StringBuilder();
        // Matches on project oid only, across all companies.
        hql.append("from CostSubjectPVO subject where subject.project.oid=?");
        costSubjectPList = getBfpDao().findByHQL(hql.toString(), new Object[] { projectOid });
        return costSubjectPList;
    }
    public Collection findSubjectByProjectOid(String projectOid,String companyOid)
			throws BfpException {
		Collection costSubjectPList = null;
		StringBuilder hql = new StringBuilder();
		hql
				.append("from CostSubjectPVO subject where subject.project.oid=? and subject.company.oid=?");
		costSubjectPList = getBfpDao().findByHQL(hql.toString(),new Object[]{projectOid, companyOid});
		return costSubjectPList;
	}

}
