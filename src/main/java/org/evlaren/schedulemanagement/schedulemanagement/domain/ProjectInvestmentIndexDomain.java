/*
 * Keeps versions of a project's investment and index records in step. Writing a version changes
 * the previous version, whose fversionNo is 10 lower for the same company and project, from status
 * 3 to 7. Unwriting changes status 7 back to 3. Both methods then call the base validation.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectInvestmentIndexVO;

/**
 * @description:(项目投资与指标 逻辑实现约束)
 */
public class ProjectInvestmentIndexDomain extends PHdVoucherDomain implements IProjectInvestmentIndexDomain {

    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        ProjectInvestmentIndexVO vo = (ProjectInvestmentIndexVO) valueObject;
        // Versions step by 10. Writing version 30 therefore looks for version 20.
        int newVersionNum = vo.getVersionNo() - 10;
        String sql = "select foid from TProjectInvestmentIndex where fcompanyOid='"
                + vo.getCompany().getOid()
                + "'"
                + " and fproject='"
                + vo.getProject().getOid()
                + "' "
                + " and fstatus=3  and fversionNo="
                + newVersionNum;
        List list =  getBfpDao().findBySQL(sql);
        if(list!=null && !list.isEmpty()) {
            List lis =(List)list.get(0);
            // Only the first matching row is updated, even if the query returns more than one.
            String oldOid=(String)lis.get(0);
            sql = "update TProjectInvestmentIndex set fstatus=? where foid=? ";
            // The older record goes from status 3 to 7. unWriteValidate reverses this change.
            getBfpDao().executeBySQL(sql, new Object[] {(short) 7, oldOid});
        }
        super.writeValidate(valueObject);
    }

    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException{
        ProjectInvestmentIndexVO vo = (ProjectInvestmentIndexVO) valueObject;
        int newVersionNum = vo.getVersionNo() - 10;
        String sql = "select foid from TProjectInvestmentIndex where fcompanyOid='"
                + vo.getCompany().getOid()
                + "' "
                + " and fproject='"
                + vo.getProject().getOid()
                + "' "
                + " and fstatus=7  and fversionNo="
                + newVersionNum;
        List list = getBfpDao().findBySQL(sql);
        if (list != null && !list.isEmpty()) {
            List lis = (List) list.get(0);
            String oldOid = (String) lis.get(0);
            sql = "update TProjectInvestmentIndex set fstatus=? where foid=? ";
            // Changes the older version from status 7 back to 3, undoing writeValidate.
            getBfpDao().executeBySQL(sql, new Object[]{(short) 3, oldOid});
        }
        super.unWriteValidate(valueObject);
    }
}
