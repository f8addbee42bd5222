/*
 * Keeps monthly finance rows in step with a yearly target document, one row per company, optional
 * project, year, month and target type. For each monthly line, approval (isValidate true) copies
 * the line value into the budget, financing or profit field of the matching row, inserting a row
 * when none exists; withdrawal (false) deletes the matching row. After the lines, a document whose
 * version number is not 10 has its predecessor, numbered ten lower, handled by
 * updateOldFinanceTargetVO. On approval the predecessor gets status 7. On withdrawal the
 * predecessor is re-approved through saveFinanceMonthVO and set back to status 3, which also
 * re-marks that predecessor's own predecessor with status 7.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.operationmanagement.financelinemanagement.vo.FinanceMonthVO;
import org.evlaren.operationmanagement.financelinemanagement.vo.FinanceTargetLineVO;
import org.evlaren.operationmanagement.financelinemanagement.vo.FinanceTargetVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class FinanceMonthDomain extends GeneralVoucherDomain implements IFinanceMonthDomain {


    /**
     * FinanceTargetDomain calls this with true from writeValidate and with false from
     * unWriteValidate, and it returns the same vo. A null or empty line collection skips the loop
     * and goes straight to the version step.
     */
    public FinanceTargetVO saveFinanceMonthVO(FinanceTargetVO vo,boolean isValidate)throws BfpException{
        CompanyVO company = vo.getCompany();
        ProjectVO project = (ProjectVO) vo.getProject();
        int year = vo.getYear();
        // Picks which one of the three target fields a line writes. Any value other than 1, 2 or 3
        // writes none of them, but the row is still updated or inserted.
        short targetType = vo.getTargetType();
        Collection<FinanceTargetLineVO> coll =vo.getFinanceTargetLine();
        if(null!=coll && !coll.isEmpty()){
            Iterator it = coll.iterator();
            while(it.hasNext()){
                FinanceTargetLineVO voline=(FinanceTargetLineVO)it.next();
                int month =voline.getMonth();
                boolean isParentExist = false;
                if(isValidate){
                    // Placeholder that is replaced by the found row, or filled in and inserted
                    // when the lookup finds nothing.
                    FinanceMonthVO FinanceMonth  = new FinanceMonthVO();

                    List<FinanceMonthVO> SalesYearList = null;

                    // A null project needs its own "project is null" query, because binding null
                    // to "project=?" matches no row in SQL.
                    if(project != null){
                        String parentHql = "from FinanceMonthVO where company = ? and year=? and project=? and month=? and targetType=?";
                        SalesYearList = getBfpDao().findByHQL(parentHql, new Object[]{company, year, project, month, targetType});
                    }else{
                        String parentHql = "from FinanceMonthVO where company = ? and project is null and year=? and month=? and targetType=?";
                        SalesYearList = getBfpDao().findByHQL(parentHql, new Object[]{company, year, month, targetType});
                    }
                    //targetType：3 预算，2 融资，1 利润
                    if(SalesYearList!= null && SalesYearList.size() > 0){
                        // Only the first match is updated; any further rows with the same key are
                        // left unchanged.
                        isParentExist = true;
                        FinanceMonth = SalesYearList.get(0);
                        if(targetType == 3){
                            FinanceMonth.setBudgetTarget(voline.getTargetValue());
                        }else if(targetType == 2){
                            FinanceMonth.setFinancingTarget(voline.getTargetValue());
                        }else if(targetType == 1){
                            FinanceMonth.setProfitTarget(voline.getTargetValue());
                        }
                        getBfpDao().update(FinanceMonth);
                    }else{
                        // A new row takes a fresh id from the current connection, the current user
                        // as creator, the current time for both timestamps, and the header's key
                        // fields.
                        FinanceMonth.setOid(ObjectIdGenerator.generateId(getConnection()));
                        FinanceMonth.setCreator(getUser());
                        FinanceMonth.setCreateTime(new Timestamp(System.currentTimeMillis()));
                        FinanceMonth.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
                        FinanceMonth.setCompany(company);
                        FinanceMonth.setProject(project);
                        FinanceMonth.setYear(year);
                        FinanceMonth.setMonth(month);
                        FinanceMonth.setTargetType(targetType);
                        if(targetType == 3){
                            FinanceMonth.setBudgetTarget(voline.getTargetValue());
                        }else if(targetType == 2){
                            FinanceMonth.setFinancingTarget(voline.getTargetValue());
                        }else if(targetType == 1){
                            FinanceMonth.setProfitTarget(voline.getTargetValue());
                        }
                        // The handler and voucher date come from the header rather than the line,
                        // and status is fixed at 3, the same value used when restoring a version.
                        FinanceMonth.setGestor(vo.getGestor());
                        FinanceMonth.setVoucherDate(vo.getVoucherDate());
                        FinanceMonth.setStatus((short) 3);
                        getBfpDao().insert(FinanceMonth);
                    }
                }
                if(!isValidate){
                    // The withdrawal query puts values straight into the text: numbers are
                    // inserted raw and oids go through escapeSql.
                    String parentSql = " from FinanceMonthVO FinanceMonthVO where FinanceMonthVO.year = "+ year+" "+ "" +
                            "\tand FinanceMonthVO.month = "+month +" "+
                            " and FinanceMonthVO.targetType = "+ targetType+" "+
                            " and FinanceMonthVO.company.oid = '"+escapeSql(company.getOid())+"'";
                    if(project != null){
                        parentSql = parentSql + " and FinanceMonthVO.project.oid='"+escapeSql(project.getOid())+"'";
                    }else{
                        parentSql = parentSql + " and FinanceMonthVO.project is null";
                    }
                    // The parameter array is null because every value is already part of the query
                    // text.
                    List parentList = getBfpDao().findByHQL(parentSql,null);
                    if(parentList!=null && parentList.size()>0){
                        FinanceMonthVO edit = (FinanceMonthVO) parentList.get(0);
                        getBfpDao().delete(edit);
                    }
                }
            }

        }
        // A version other than 10 looks up the document numbered ten lower, so a version 30 looks
        // up version 20.
        if(vo.getVersionNum()!=10){
            this.updateOldFinanceTargetVO(vo,isValidate);
        }

        return vo;
    }

    /**
     * Finds the earlier version with the same company, project, year and target type and a status
     * of 3 or 7. If there is none, nothing is done.
     */
    private void updateOldFinanceTargetVO(FinanceTargetVO vo,boolean isValidate) throws BfpException{
        FinanceTargetVO oldVo =null;
        int newVersionNum = vo.getVersionNum() - 10;
        List<FinanceTargetVO> list = null;
        if(vo.getProject()!=null){
            String hql = "from FinanceTargetVO where company=? and year=? and project=? and targetType=? and versionNum=? and status in(3,7)";
            list = getBfpDao().findByHQL(hql, new Object[]{vo.getCompany(), vo.getYear(), vo.getProject(),vo.getTargetType(),newVersionNum});
        }else{
            String hql = "from FinanceTargetVO where company=? and project is null and year=?  and targetType=? and versionNum=? and status in(3,7)";
            list = getBfpDao().findByHQL(hql, new Object[]{vo.getCompany(), vo.getYear(),vo.getTargetType(), newVersionNum});
        }
        if(null!=list && list.size()>0){
            oldVo = list.get(0);
            if(isValidate){//审核时，将上一版本状态置为7
                // The status is written to the table by SQL and also to the loaded object, so the
                // two agree within this call.
                String sql = "update TFINANCETARGET set fstatus=? where foid=? ";
                getBfpDao().executeBySQL(sql, new Object[]{(short) 7,oldVo.getOid()});
                oldVo.setStatus((short) 7);
            }else{//反写

                // The withdrawal loop has already deleted this document's monthly rows, so each
                // month in the earlier version is inserted again with that version's values.
                // Months found only in the newer version stay deleted.
                saveFinanceMonthVO(oldVo, true);
                String sql = "update TFINANCETARGET set fstatus=? where foid=? ";
                getBfpDao().executeBySQL(sql, new Object[]{(short) 3,oldVo.getOid()});
                oldVo.setStatus((short) 3);
            }
        }
    }

    //转义单引号，防止拼接语句被注入
    private static String escapeSql(String value){
        // Doubles every single quote, so a'b becomes a''b; null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }
}
