/*
 * Handles monthly financing documents. It allows one record with status 2 or 3 per company,
 * optional project, year and month. It feeds each document's value into the financing total of the
 * matching monthly finance row, the one with target type 2. Approval adds the document's value,
 * and withdrawal subtracts the value stored for the document's oid. Neither does anything when no
 * monthly row exists. It also reports the latest year and month filed.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.math.BigDecimal;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.operationmanagement.financelinemanagement.vo.FinanceMonthVO;
import org.evlaren.operationmanagement.financelinemanagement.vo.FinancingTargetVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class FinancingTargetDomain extends PGeneralVoucherDomain implements IFinancingTargetDomain {

    /**
     * Holds the name of findFinancingTargetYearAndMonth as a string.
     */
    public static final String FINDFINANCINGTARGETYEARANDMONTH = "findFinancingTargetYearAndMonth";

    @Override
    protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
        super.beforeSave(valueObject);
        FinancingTargetVO vo = (FinancingTargetVO)valueObject;
        // A missing company or project becomes an empty string. An empty project then selects the
        // "fproject is null" condition.
        String companyStr = vo.getCompany() == null ? "" :vo.getCompany().getOid();
        String oid = vo.getOid();
        int year = vo.getYear();
        int month = vo.getMonth();
        String projectStr = vo.getProject() == null ? "" : vo.getProject().getOid();
        // Unlike the yearly check in FinanceTargetDomain, this check runs on every save, whatever
        // the version.
        String sql = "select foid from tFinancingTarget where fstatus in(2,3)  and fyear="+year+" and fcompanyoid='"+escapeSql(companyStr)+"'"+
                "  and fmonth="+month;
        if(projectStr!=null && !"".equals(projectStr)){
            sql = sql + " and fproject='"+escapeSql(projectStr)+"' ";
        }else{
            sql = sql + " and fproject is null ";
        }
        // Leaving out the document's own oid lets an existing document be saved again without
        // matching itself.
        if(oid!=null && !"".equals(oid)){
            sql = sql +" and foid<>'"+escapeSql(oid)+"' ";
        }
        List list = getBfpDao().findBySQL(sql);
        if(list!=null && !list.isEmpty()){
            throw new BfpException("此项目"+year+"年"+month+"月融资填报已存在，请核实。");
        }
    }

    /**
     * The project comes before the company in the parameter list. The method returns null when
     * nothing is filed. The sort is by year descending, then month descending, so with periods
     * (Y,3), (Y,11) and (Y-1,12) the first row is (Y,11). A null column becomes 0.
     */
    public FinancingTargetVO findFinancingTargetYearAndMonth(String project_oid, String companyOid)throws BfpException{
        FinancingTargetVO vo = null;
        String hql = "select fyear,fmonth from tFinancingTarget where fcompanyoid='"+escapeSql(companyOid)+"' and fstatus in(2,3) ";

        if(project_oid!=null && !"".equals(project_oid)){
            hql = hql + " and fproject='" + escapeSql(project_oid)+"' ";
        }else{
            hql = hql + " and fproject is null ";
        }
        hql = hql + " group by fyear,fmonth order by fyear desc,fmonth desc";
        List result = getBfpDao().findBySQL(hql);

        if(result!=null && !result.isEmpty()){
            List obj = (List)result.get(0);
            vo = new FinancingTargetVO();
            vo.setYear(obj.get(0)==null?0:Integer.valueOf(obj.get(0).toString()));
            vo.setMonth(obj.get(1)==null?0:Integer.valueOf(obj.get(1).toString()));
        }
        return vo ;
    }

    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        super.writeValidate(valueObject);
        FinancingTargetVO vo = (FinancingTargetVO)valueObject;
        // Approval adds this document's value to the month's financing total.
        this.setFinanceMonthValue(vo, true);
    }

    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
        super.unWriteValidate(valueObject);
        FinancingTargetVO vo = (FinancingTargetVO)valueObject;
        this.setFinanceMonthValue(vo, false);
    }

    /**
     * Both paths need an existing monthly row with target type 2, and only the first match is
     * used. No row is created here, so without a monthly row the document's value is not recorded
     * anywhere.
     */
    public void setFinanceMonthValue(FinancingTargetVO vo,boolean isValidate)throws BfpException{
        CompanyVO company = vo.getCompany();
        ProjectVO project = (ProjectVO) vo.getProject();
        int year = vo.getYear();
        int month = vo.getMonth();

        List<FinanceMonthVO> FinanceMonths = null;

        //targetType 2：融资
        if(project != null){
            String parentHql = "from FinanceMonthVO where company = ? and year=? and project=? and month=? and targetType=?";
            FinanceMonths = getBfpDao().findByHQL(parentHql, new Object[]{company, year, project, month, (short) 2});
        }else{
            String parentHql = "from FinanceMonthVO where company = ? and project is null and year=? and month=? and targetType=?";
            FinanceMonths = getBfpDao().findByHQL(parentHql, new Object[]{company, year, month, (short) 2});
        }
        if(FinanceMonths!= null && FinanceMonths.size() > 0){
            FinanceMonthVO financeMonth = FinanceMonths.get(0);
            if(isValidate){
                BigDecimal value = vo.getValue();
                // The current total and the document value must both be non-null, because
                // BigDecimal.add cannot take null.
                financeMonth.setFinancing(financeMonth.getFinancing().add(value));
            }
            if(!isValidate){
                // The value is read back from the table by oid rather than taken from the vo, so
                // the amount subtracted is the stored one. If no row is found, zero is subtracted.
                // For example, a total of 500 and a stored value of 120 leave 380.
                BigDecimal value = BigDecimal.ZERO;
                String sql = "select fvalue from tFinancingTarget where foid='"+escapeSql(vo.getOid())+"'";
                List rs = getBfpDao().findBySQL(sql);
                if(rs!=null && rs.size()>0){
                    value = (BigDecimal)((List)rs.get(0)).get(0);
                }
                financeMonth.setFinancing(financeMonth.getFinancing().subtract(value));
            }
            // The update runs for both approval and withdrawal once a monthly row is found.
            getBfpDao().update(financeMonth);
        }
    }

    //转义单引号，防止拼接语句被注入
    private static String escapeSql(String value){
        // Doubles every single quote, so a'b becomes a''b; null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }
}
