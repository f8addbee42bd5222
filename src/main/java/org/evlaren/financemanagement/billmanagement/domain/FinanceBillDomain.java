/*
 * Handles status changes and lookups for finance bill rows in tFinanceBill: cancelling and
 * restoring, verifying and its reversals, re-issuing and saving. Each status change first stores
 * the current status in an "original" column so that the matching restore can put it back. Before
 * changing a bill, the code compares the database status with the client's copy and checks whether
 * the bill's sequence number lies in a returned range. SQL is built by string concatenation, with
 * text values passed through escapeSqlLiteral, and the statements run through the DAO that the
 * base class provides.
 */
package org.evlaren.financemanagement.billmanagement.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.text.SimpleDateFormat;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.billmanagement.vo.FinanceBillVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 财务部--用于 财务部与营销部业务操作的票据
 *
 */
public class FinanceBillDomain extends PGeneralVoucherDomain implements IFinanceBillDomain {
    /**
     * Each constant's value is the name of a method declared in this class; FINDBILLNOBYINO holds
     * "findBillNoByInfo".
     */
    public final static String UPDATEFINANCEBILLATCANCEL="updateFinanceBillAtCancel";
    public final static String UPDATEFINANCEBILLATVERIFY="updateFinanceBillAtVerify";
    public final static String CHECKBILLSTATUSATVERIFY="checkBillStatusAtVerify";
    public final static String ISMINDEPTFINANCEBILL="isMinDeptFinanceBill";
    public final static String FINDBILLNOBYINO="findBillNoByInfo";
    
    /**
     * 作废或者恢复作废
     *
     * @param vo   对象
     * @param flag 标志
     * @throws org.evlaren.core.exception.BfpException -
     */
    public void updateFinanceBillAtCancel(FinanceBillVO vo,String flag) throws BfpException{
        // One statement serves both branches, with parameters in this order: original status, new
        // status, destroying person, destroying date, oid.
        String sql="update tFinanceBill set " +
                "foriginalBillStatus=?, fbillStatus=?, fdestroyPerson=?, fdestroyDate=? where foid=?";
        // 检查状态是否有差异
        checkBillStatus(vo);
        // Any flag other than "cancel" takes the restore branch.
        if (flag.equals("cancel")) {
            // The returned-range check runs only for bills in status 2; bills in other statuses
            // are cancelled without it.
            if(vo.getBillStatus()==2){
                //检查票据是否被收回
                checkFinanceBillIsReturned(vo);
            }
            // Keeps the current status as the original and sets status 4. For example, a bill in
            // status 3 ends with original 3 and status 4. The destroying person is null when the
            // user has no staff record.
            getBfpDao()
                    .executeBySQL(sql, new Object[]{ vo.getBillStatus()
                            , (short) 4
                            , getUser().getStaff() == null ? null : getUser().getStaff().getOid()
                            , new java.sql.Date(System.currentTimeMillis())
                            , vo.getOid() });
        } else {
            // 恢复作废：还原为作废前的状态
            getBfpDao().executeBySQL( sql, new Object[]{ 0, vo.getOriginalBillStatus(), null, null, vo.getOid() });
        }
    }
    
    /**
     * 核实或恢复核实
     *
     * @param flag         标志
     * @param FinanceBills 票据
     * @throws org.evlaren.core.exception.BfpException -
     */
    public List updateFinanceBillAtVerify(final String flag,
                                          List<FinanceBillVO> FinanceBills) throws BfpException {
        // The staff and the date are computed once, so every bill in the batch gets the same
        // verifier and verify date.
        StaffVO staff = getUser().getStaff();
        String staffOid = staff == null ? null : staff.getOid();
        java.sql.Date verifyDate =  new java.sql.Date(System.currentTimeMillis());
        //票据oid字符串，格式如下：'xxx','xxx','xxx',
        StringBuffer sb=new StringBuffer();
        // 操作日志：时间-操作人-操作;
        String opr= (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())
                + "-" + ((getUser().getStaff() != null) ?
                getUser().getStaff().getName() :
                getUser().getName())+"-"+flag+";").replace("'", "''");
        // This builds a list such as 'a','b', whose trailing comma the substring(0, length-1)
        // calls remove. An empty bill list leaves the buffer empty, and that substring call then
        // throws StringIndexOutOfBoundsException.
        for (FinanceBillVO vo : FinanceBills) {
            sb.append("'" + escapeSqlLiteral(vo.getOid()) + "',");
        }
        if ( flag.equals("verify")) {
            // 检查票据状态
            int account = checkBillStatusAtVerify(sb.substring(0,
                    sb.length() - 1), new int[]{3, 4});
            // The count covers bills whose status is neither 3 nor 4. Any nonzero count rejects
            // the whole batch before anything is written. For bills in statuses 3 and 5 the count
            // is 1, so the exception is thrown.
            if (account != 0) {
                throw new BfpException("所选择的票据的状态只能为'已打印'或'作废',请核实!");
            }
            // 核实
            for (FinanceBillVO vo : FinanceBills) {
                // opr is put inline into the SQL, not bound as a parameter, which is why its
                // single quotes were doubled earlier. ISNULL lets the first entry append to an
                // empty log.
                String sql = "update tFinanceBill set FBILLLOG=(ISNULL(FBILLLOG,'')+'" + opr + "'),foriginalVerifyStatus=?, " +
                        "fbillStatus=?, fverifyPerson=?, fverifyDate=? where foid=?";
                getBfpDao()
                        .executeBySQL(sql, new Object[]{ vo.getBillStatus(),(short) 5
                                , staffOid, verifyDate, vo. getOid() });
                //更改界面显示
                vo.setOriginalVerifyStatus(vo.getBillStatus());
                // The value objects are updated to match the rows, and the same list is returned,
                // so the caller can show the new state without reloading.
                vo.setBillStatus((short) 5);
                vo.setVerifyPerson(staff);
                vo.setVerifyDate(verifyDate);
            }
            return FinanceBills;
        } else if ("cancel".equals(flag)){  //作废
            // This branch does no status check: every bill in the list becomes status 4 and its
            // verifier and date are cleared.
            for (FinanceBillVO vo : FinanceBills) {
                String sql = "update tFinanceBill set FBILLLOG=(ISNULL(FBILLLOG,'')+'" + opr + "')," +
                "foriginalVerifyStatus=?, fbillStatus=?, fverifyPerson=?, fverifyDate=? "
                    + "where foid=?";
                getBfpDao()
                        .executeBySQL(sql, new Object[]{ vo.getBillStatus()
                                ,(short) 4, null
                                , null, vo. getOid() });
                //更改界面显示
                vo.setOriginalVerifyStatus(vo.getBillStatus());
                vo.setBillStatus((short) 4);
                vo.setVerifyPerson(null);
                vo.setVerifyDate(null);
            }
            return FinanceBills;
		}else if ("unCancel".equals(flag)){  //恢复作废
			for (FinanceBillVO vo : FinanceBills) {
				// The check runs inside the loop, so the update statements for earlier bills in
				// the list have already run when a later bill fails.
				if(vo.getBillStatus()!=4){
					throw new BfpException("所选择的票据【"+vo.getVoucherID()+"】的状态只能为'作废',请核实!");
				}
                String sql = "update tFinanceBill set FBILLLOG=(ISNULL(FBILLLOG,'')+'" + opr + "')," +
                        "foriginalVerifyStatus=?, fbillStatus=?, fverifyPerson=?, fverifyDate=? "
                        + "where foid=?";
				getBfpDao().executeBySQL(
						sql,
						new Object[] { vo.getBillStatus(),
								(short) 3, null, null,
								vo.getOid() });
				//更改界面显示
				vo.setOriginalVerifyStatus(vo.getBillStatus());
				// A restored bill becomes status 3, whatever its status was before it was
				// cancelled.
				vo.setBillStatus((short) 3);
				vo.setVerifyPerson(null);
				vo.setVerifyDate(null);
			}
			return FinanceBills;
		}else if ("againReceive".equals(flag)){  //重新领取
			for (FinanceBillVO vo : FinanceBills) {
                // Re-issuing clears the source voucher and payment fields and returns the bill to
                // status 2.
                String sql = "update tFinanceBill set FBILLLOG=(ISNULL(FBILLLOG,'')+'" + opr + "'),fsrcVoucherOid=null,fsrcVoucherID=null,"
                        + "fpayPerson=null,fpayDate=null,fmoneyName=null,fpayMoney=null,fpayContent=null,fgestor=null,"
                        + "foriginalVerifyStatus=?, fbillStatus=?, fverifyPerson=?, fverifyDate=? where foid=?";
				getBfpDao().executeBySQL(
						sql,
						new Object[] { vo.getBillStatus(),
								(short) 2, null, null,
								vo.getOid() });
				//更改界面显示
				vo.setOriginalVerifyStatus(vo.getBillStatus());
				vo.setBillStatus((short) 2);
				vo.setVerifyPerson(null);
				vo.setVerifyDate(null);
			}
			return FinanceBills;
		}else {
            // 检查票据状态
            int account = checkBillStatusAtVerify(sb.substring(0, sb.length() - 1)
                    , new int[] { 5 });
            if (account != 0) {
                throw new BfpException("所选择的票据的状态只能为'核销'状态,请核实!");
            }

            // 恢复核实
            for (FinanceBillVO vo : FinanceBills) {
                String sql = "update tFinanceBill set FBILLLOG=(ISNULL(FBILLLOG,'')+'" + opr + "'),foriginalVerifyStatus=?, "
                        + "fbillStatus=?, fverifyPerson=?, fverifyDate=? where foid=?";
                // The status is restored from the client's originalVerifyStatus, and the original
                // column is reset to 0. For example, original 3 with status 5 becomes status 3
                // with original 0.
                getBfpDao().executeBySQL(
                        sql,
                        new Object[] { 0, vo.getOriginalVerifyStatus(), null, null,
                                vo.getOid() });
                //更改界面显示
                vo.setBillStatus(vo.getOriginalVerifyStatus());
                vo.setOriginalVerifyStatus((short)0);
                vo.setVerifyPerson(null);
                vo.setVerifyDate(null);
            }
            return FinanceBills;
        }
    }
    
    /**
     * 核实时根据票据的oid列表检查票据的状态是否正确
     *
     * @param billOids   票据oid列表
     * @param billStatus 票据状态
     * @throws org.evlaren.core.exception.BfpException -
     */
    private int checkBillStatusAtVerify(String billOids, int[] billStatus) throws BfpException{
        // Each listed status adds "fbillStatus != x", so the query counts bills that match none of
        // them.
        String sql = "select count(foid) from tFinanceBill where foid in(" + billOids + ")";
        for (int i = 0; i < billStatus.length; i++) {
            sql += " and fbillStatus!=" + billStatus[i];
        }
        List rows = getBfpDao().findBySQL(sql);
        if (rows != null && rows.size() > 0) {
            List row = (List)rows.get(0);
            if (row != null && row.size() > 0) {
                return ((Number)row.get(0)).intValue();
            }
        }
        // It returns 0 when the query gives no row, which callers read as all bills being valid.
        return 0;
    }
    
    /**
     * 是否是同一财务组织机构下的最小片区票据
     *
     * @param vo 票据
     * @return Boolean
     */
    public boolean isMinDeptFinanceBill(FinanceBillVO vo) throws BfpException{
        // A returned bill fails with an exception before the minimum is looked up.
        checkFinanceBillIsReturned(vo);//检查是否已收回
        boolean isMinDeptBill = true;
        String sql = "select min(bill.fsequenceNo) from tFinanceBill bill";
        StaffVO staff = getUser().getStaff();
        // When the user is a staff member, only bills in status 2 from receive applications whose
        // receiving person is that staff member are considered. When the user is not, all bills in
        // status 2 are considered.
        if (staff != null) {
            sql += ",tReceiveBillApply recApp where bill.freceiveBillApply=recApp.foid and bill.freceiveBillApply is not null  " +
            		"and recApp.freceivePerson='" + escapeSqlLiteral(staff.getOid()) +"'  "
                    +" and bill.fbillStatus=2 ";
        } else {
            // 如果本用户不是员工而是财务部人员，则不判断领用人
            sql += " where bill.fbillStatus=2";
        }
        // Project and prefix must match the given bill; a null on the bill matches only rows where
        // that column is NULL.
        if ( vo.getProject() == null) {
            sql+=" and bill.fproject is null ";
        } else  {
            sql+=" and bill.fproject = '"+escapeSqlLiteral(vo.getProject().getOid())+"'";
        }
        if (vo.getPrefixOfSequenceNo() == null) {
            sql += " and bill.fprefixOfSequenceNo is null";
        } else {
            sql += " and bill.fprefixOfSequenceNo='" + vo.getPrefixOfSequenceNo().replace("'", "''") + "'";
        }
        
        List list=getBfpDao().findBySQL( sql );
        if(list!=null&&list.size()>0){
            List row=(List)list.get(0);
            if(row!=null&&row.size()>0){
                // The result is false when no bill matches (the minimum is NULL) or when this bill
                // is not the smallest. For example, if 101, 102 and 103 are held, only 101 gives
                // true. An empty result list leaves it true.
                if(row.get(0)==null||vo.getSequenceNo()!=((Number)row.get(0)).intValue()){
                    isMinDeptBill=false;
                }
            }
        }
        return isMinDeptBill;
    }
    
    @Override
    protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
        // 是否收回
        FinanceBillVO vo = (FinanceBillVO) valueObject;
        // 检查状态是否有差异
        checkBillStatus(vo);
        // The status check comes first, so a stale client copy is rejected before the
        // returned-range check and the status change.
        if (vo.getBillStatus() == 2) {
            checkFinanceBillIsReturned(vo);
        }
        // Every saved bill is set to status 3 before the base class save logic runs.
        vo.setBillStatus((short) 3);
        super.beforeSave(valueObject);
    }
    
    /**
     * 检查是否已经被收回
     *
     * @param vo
     * @throws org.evlaren.core.exception.BfpException -
     */
    public void checkFinanceBillIsReturned(FinanceBillVO vo) throws BfpException {
        // Joins return registrations to bills of the registering company with the same prefix, and
        // treats two NULL prefixes as equal. vo.getCompany() must not be null.
        String sql = "select count(t1.foid) from tFinanceBillReturn t1, tFinanceBill t2 "
                + "where t1.fregisterCompany=t2.fcompanyOid and (t1.fprefixOfSequenceNo=t2.fprefixOfSequenceNo "
                + "or(t1.fprefixOfSequenceNo is null and t2.fprefixOfSequenceNo is null)) and t1.fcompanyOid='"
                + escapeSqlLiteral(vo.getCompany().getOid()) + "' ";
        if ( vo.getProject() == null) {
            sql += "  and t1.fproject is null ";
        } else {
            sql += " and t1.fproject='" + escapeSqlLiteral(vo.getProject().getOid()) + "' ";
        }
        if (vo.getPrefixOfSequenceNo() == null) {
            sql += " and t1.fprefixOfSequenceNo is null";
        } else {
            sql += " and t1.fprefixOfSequenceNo='" + vo.getPrefixOfSequenceNo().replace("'", "''") + "'";
        }
        // A bill counts as returned when a return record with fstatus 2 covers its number
        // inclusively. For example, a range of 100 to 150 covers bill 150.
        sql += " and t1.fbeginSequenceNo<=" + vo.getSequenceNo() + " and t1.fendSequenceNo>=" + vo.getSequenceNo()
                + " and t1.fstatus=2 and t2.fSequenceNo=" + vo.getSequenceNo();
        List list = getBfpDao().findBySQL(sql);
        if (list != null && list.size() > 0) {
            List row = (List) list.get(0);
            if (row != null && row.size() > 0) {
                int account = ((Number) row.get(0)).intValue();
                if (account > 0) {
                    // This throws BizException, not the BfpException that the other checks use.
                    throw new BizException("票据已收回,请核实!");
                }
            }
        }
    }
    
    /**
     * 检查票据在数据库和客户端是否一致，客户端是否修改过
     *
     * @param vo 票据
     */
    private void checkBillStatus(FinanceBillVO vo) throws BfpException {
        // If no row matches the oid, nothing is thrown and the caller goes on.
        String sql = "select fbillStatus from tFinanceBill where foid='" + escapeSqlLiteral(vo.getOid()) + "'";
        List rows = getBfpDao().findBySQL(sql);
        if (rows != null && rows.size() > 0) {
            List row = (List) rows.get(0);
            if (row != null && row.size() > 0) {
                int billStatus = ((Number) row.get(0)).intValue();
                // A difference means another user changed the bill after the client loaded it.
                if (billStatus != vo.getBillStatus()) {
                    throw new BfpException("票据已被别人处理,请核实!");
                }
            }
        }
    }
    
    // 查找同公司下该业务员可用的第一张已领用票据号，排除已被收款单使用的票据
    public String findBillNoByInfo(CompanyVO company, ProjectVO project, StaffVO staff)  throws Exception {
       // top 1 together with the ORDER BY below picks one bill in status 2 for the company.
       String sql=" select top 1 fvoucherID  from  TFinanceBill bill where fbillStatus=2 and fcompanyOid ='"+escapeSqlLiteral(company.getOid())+"'";
        sql+=(project==null)?" and fproject is null " : (" and fproject='"+escapeSqlLiteral(project.getOid())+"'");
        // A bill qualifies if the staff member is its receiving person, or if its source
        // application lists the staff member as a user or lists no users at all. A null staff is
        // compared as an empty string.
        sql+=" and  (freceivePreson ='"+  ((staff==null) ? "" : escapeSqlLiteral(staff.getOid())  )   +"' "
        +"or "
        +"fsrcVoucherOid in "
        +"(select foid from TReceiveBillApply rba where (select count(fReceiveBillApplyOid) "
        +"from TReceiveBillApplyUseStaffRel where fReceiveBillApplyOid=rba.foid and fStaffOid='"+  ((staff==null) ? "" : escapeSqlLiteral(staff.getOid())  )+"')>0 "
        +"or(select count(fReceiveBillApplyOid) "
        +"from TReceiveBillApplyUseStaffRel where fReceiveBillApplyOid=rba.foid)=0 "
        +") ) "
        +"and fvoucherID not in(select fbillNo from TSaleFinanceCollectMake where fstatus in (2,3) ";
        // Bill numbers already used by collection records in status 2 or 3 are excluded, and the
        // project filter on them applies only when a project is given.
        sql+=project==null?" ":(" and fproject='"+escapeSqlLiteral(project.getOid())+"'");
        sql+=" and fbillNo is not null ) "
        +"order by freceiveDate,fvoucherID  ";
        List lists=null;
        lists=this.getBfpDao().findBySQL(sql);
      if(lists.size()>0){
      lists=(List)lists.get(0);
      return (String)lists.get(0);
      }else{
        // An empty string means that no usable bill was found.
        return "";
      }
    }

    // 转义SQL字符串常量中的单引号
    private static String escapeSqlLiteral(Object value) {
        // String.valueOf turns null into the text "null", so a null oid matches a literal 'null'
        // and not SQL NULL.
        return String.valueOf(value).replace("'", "''");
    }
}
