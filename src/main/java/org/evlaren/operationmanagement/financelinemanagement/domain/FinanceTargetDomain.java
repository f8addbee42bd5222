/*
 * Handles yearly finance target documents. Before a version-10 document is saved, it rejects
 * another record with status 2 or 3 for the same company, optional project, year and target type.
 * It also reports the latest year already filed. Approval and withdrawal go to
 * FinanceMonthDomain.saveFinanceMonthVO, with true and false, which writes or removes the monthly
 * rows and handles earlier versions.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.operationmanagement.constant.targetTypeCon;
import org.evlaren.operationmanagement.financelinemanagement.vo.FinanceMonthVO;
import org.evlaren.operationmanagement.financelinemanagement.vo.FinanceTargetVO;

public class FinanceTargetDomain extends PHdVoucherDomain implements IFinanceTargetDomain {

    /**
     * Holds the name of findFinanceTargetYear as a string.
     */
    public static final String FINDFINANCETARGETYEAR = "findFinanceTargetYear";

    @Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        // The superclass checks run first, so an exception there stops the duplicate check.
        super.beforeSave(voucherVO);
        FinanceTargetVO vo = (FinanceTargetVO)voucherVO;
        // A missing company or project becomes an empty string. An empty project then selects the
        // "fproject is null" condition.
        String companyStr = vo.getCompany() == null ? "" :vo.getCompany().getOid();
        String oid = vo.getOid();
        int year = vo.getYear();
        short type = vo.getTargetType();
        String projectStr = vo.getProject() == null ? "" : vo.getProject().getOid();
        // Only version 10 is checked, so later versions can share year and target type with
        // earlier ones.
        if(vo.getVersionNum()==10){
            String sql = "select foid from tFinanceTarget where fstatus in(2,3)  and fyear="+year+" and fcompanyoid='"+escapeSql(companyStr)+"'"+
                    " and ftargettype="+type;
            if(projectStr!=null && !"".equals(projectStr)){
                sql = sql + "and fproject='"+escapeSql(projectStr)+"'";
            }else{
                sql = sql + "and fproject is null";
            }
            // Leaving out the document's own oid lets an existing document be saved again without
            // matching itself.
            if(oid!=null && !"".equals(oid)){
                sql = sql +" and foid<>'"+escapeSql(oid)+"' ";
            }
            List list = getBfpDao().findBySQL(sql);
            if(list!=null && !list.isEmpty()){
                throw new BfpException("此项目"+year+"年的"+targetTypeCon.getName(type)+"财务指标填报已存在，请核实。");
            }
        }
    }

    /**
     * Returns null when nothing is filed. Otherwise it returns a new VO with only the year set.
     * Grouping collapses duplicate years and the descending sort puts the highest year in the
     * first row.
     */
    public FinanceTargetVO findFinanceTargetYear(String companyOid, String project_oid, short type)throws BfpException{
        FinanceTargetVO vo = null;
        String hql = "select fyear from tFinanceTarget where fcompanyoid='"+escapeSql(companyOid)+"' and fstatus in(2,3) and ftargetType="+type;

        if(project_oid!=null && !"".equals(project_oid)){
            hql = hql + " and fproject='" + escapeSql(project_oid)+"'";
        }else{
            hql = hql + " and fproject is null ";
        }
        hql = hql + " group by fyear order by fyear desc ";
        List result = getBfpDao().findBySQL(hql);

        if(result!=null && !result.isEmpty()){
            // Each result row is read as a list of column values; a null year becomes 0.
            List obj = (List)result.get(0);
            vo = new FinanceTargetVO();
            vo.setYear(obj.get(0)==null?0:Integer.valueOf(obj.get(0).toString()));
        }
        return vo ;
    }

    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        super.writeValidate(valueObject);
        FinanceTargetVO vo = (FinanceTargetVO)valueObject;
        // The monthly domain is looked up by the FinanceMonthVO class code and cast to the
        // concrete class to reach saveFinanceMonthVO.
        FinanceMonthDomain salesMonthDomain = (FinanceMonthDomain)getDomain(new FinanceMonthVO().getMClassCode());
        salesMonthDomain.saveFinanceMonthVO(vo,true);
    }

    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
        super.unWriteValidate(valueObject);
        FinanceTargetVO vo = (FinanceTargetVO)valueObject;
        FinanceMonthDomain salesMonthDomain = (FinanceMonthDomain)getDomain(new FinanceMonthVO().getMClassCode());
        // Passing false deletes this document's monthly rows and, for versions other than 10,
        // restores the earlier version.
        salesMonthDomain.saveFinanceMonthVO(vo, false);
    }

    //转义单引号，防止拼接语句被注入
    private static String escapeSql(String value){
        return value == null ? null : value.replace("'", "''");
    }
}
