/*
 * Looks up sale contract records for a room and builds a reporting query of signed contracts
 * filtered by project and filing ids. The room lookups go through the inherited DAO by property,
 * while saleContract_filingId assembles raw SQL over TSUBSCRIBEV joined to the project, sale
 * opportunity, customer and room tables. The lookups hand back null rather than an empty
 * collection when nothing matches, so callers must check for null; SaleContractRenameVDomain
 * relies on findByRoom in this way.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.sql.Date;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class SaleContractDomain extends PVoucherWithAttachmentDomain implements ISaleContractDomain {

	@Override
	public Collection getSaleContractsOnRoom(RoomVO room) throws BfpException {
		// Queries every contract whose room property equals the given room, with no status filter;
		// an empty result is turned into null on the next line.
		Collection result = getBfpDao().findByProperty(new SaleContractVO().getMClassValueObjectCode(), "room", room);
		return result == null || result.size() <= 0 ? null : result;
	}

	@Override
	public SaleContractVO findByRoom(RoomVO roomVO) throws BfpException {
		// Narrows the match to the room plus a status of 3, boxed as a Short; when several
		// contracts match, only the first list element is returned, and no match gives null.
		List result = getBfpDao().findByProperties(new SaleContractVO().getMClassValueObjectCode(), new String[] { "room", "status" },
				new Object[] { roomVO, new Short((short) 3) }, null, null, null);
		return result == null || result.size() <= 0 ? null : (SaleContractVO) result.get(0);
	}

	@Override
	public List findCancelVByRoom(RoomVO roomVO) throws BfpException {
		return null;
	}

	@Override
	public void updatePayedAmount(SaleContractVO vo) throws BfpException {

	}

	@Override
	public Object[] getPlanPaymentInfo(ProjectVO projectVO) throws BfpException {
		return null;
	}

	@Override
	public Object[] getPlanPaymentInfo(ProjectVO projectVO, Date planPaymentDate) throws BfpException {
		return null;
	}

	@Override
	public Object[] getPlanPaymentInfo(ProjectVO projectVO, Date startPlanPaymentDate, Date endPlanPaymentDate) throws BfpException {
		return null;
	}

	@Override
	public Object[] getSaleContractInfo(ProjectVO projectVO) throws BfpException {
		return null;
	}

	@Override
	public Object[] getSaleContractInfo(ProjectVO projectVO, Date voucherDate) throws BfpException {
		return null;
	}

	@Override
	public Object[] getSaleContractInfo(ProjectVO projectVO, Date startVoucherDate, Date endVoucherDate) throws BfpException {
		return null;
	}

	@Override
	public Object[] getExceedPaymentInfo(ProjectVO projectVO) throws BfpException {
		return null;
	}

	@Override
	public Object[] getExceedPaymentInfo(ProjectVO projectVO, Date exceedDate) throws BfpException {
		return null;
	}

	@Override
	public Object[] getExceedPaymentInfo(ProjectVO projectVO, Date startExceedDate, Date endExceedDate) throws BfpException {
		return null;
	}

	@Override
	public List getExceedPaymentAlert(ProjectVO projectVO) throws BfpException {
		return null;
	}

	@Override
	public List getExceedPaymentAlert(ProjectVO projectVO, Date exceedDate) throws BfpException {
		return null;
	}

	@Override
	public List getExceedPaymentAlert(ProjectVO projectVO, Date startExceedDate, Date endExceedDate) throws BfpException {
		return null;
	}


    // Signed contracts for the comma-separated project ids and filing ids in conds
    public  Collection saleContract_filingId(Map conds) throws BfpException{
            String filingId = (String) conds.get("filingId");
            String projectId = (String) conds.get("projectId");
            String filingIdsStr = "";
            String projectIdsStr = "";
            // Both id strings must be non-empty; if either one is missing, neither list is built.
            if (StringUtils.isNotEmpty(filingId)&&StringUtils.isNotEmpty(projectId)){
                String[] filingIds = filingId.split(",");
                String[] projectIds = projectId.split(",");
                for (int t = 0;t<filingIds.length;t++){
                    // Each id is quoted and any embedded single quote is doubled, so for filingId
                    // "A,B'C" the loop builds 'A','B''C', with a trailing comma.
                    filingIdsStr+="'"+filingIds[t].replace("'", "''")+"',";
                }
                // Drops the trailing comma, turning 'A','B''C', into 'A','B''C'.
                filingIdsStr = filingIdsStr.substring(0,filingIdsStr.length()-1);
                for (int t = 0;t<projectIds.length;t++){
                    projectIdsStr+="'"+projectIds[t].replace("'", "''")+"',";
                }
                projectIdsStr = projectIdsStr.substring(0,projectIdsStr.length()-1);
            }else{
                // With null here, concatenation writes the text null into both IN lists, which by
                // SQL rules matches no row, so the method returns null.
                filingIdsStr = null;
                projectIdsStr = null;
            }
                // Selects contracts with sale voucher type 3 and status 2 or 3, newest voucher
                // date first. The correlated subquery takes one date from a type-2 voucher for the
                // same room and sale opportunity, and CONVERT style 23 formats dates as
                // yyyy-mm-dd.
                String sql="select " +
                        "project.foid as projectId," +
                        "project.fname as projectName," +
                        "sub.foid as contractId," +
                        "sub.fvoucherId as contractNo," +
                        "(select top 1 CONVERT(VARCHAR (100),fvoucherDate,23) " +
                        "from TSUBSCRIBEV where froom=sub.froom and fsaleOpporunity=sub.fsaleOpporunity and fsaleVoucherType=2) as subScribeVDate," +
                        "CONVERT(VARCHAR (100),sub.fvoucherDate,23) as contractDate," +
                        "customer.fName as customerName," +
                        "customer.FOFFICETEL as customerMobile," +
                        "customer.FCERTIFICATEID as idCard," +
                        "room.foid as roomId," +
                        "room.fcode as roomNo," +
                        "sub.fbuildarea as buildingArea," +
                        "sub.finnerArea as innerArea," +
                        "sub.froomamount as price " +
                        "from TSUBSCRIBEV sub " +
                        "left join TPROJECT project on sub.fproject = project.foid " +
                        "left join TSALEOPPORUNITY saleOpporunity on sub.fsaleopporunity = saleOpporunity.foid " +
                        "left join TCUSTOMER customer on saleOpporunity.fcustomer = customer.foid " +
                        "left join TROOM room on sub.froom = room.foid " +
                        "where sub.fsaleVoucherType=3 and sub.fstatus in (2,3) and project.foid in (" + projectIdsStr + ") " +
                        "and saleOpporunity.FFILINGID in (" + filingIdsStr + ") " +
                        "order by sub.fvoucherDate desc";

                Collection result = this.getBfpDao().findBySQL(sql, true);
                // Empty results become null, matching the room lookups above.
                return result!=null&&result.size()>0?result:null;
 }
 
	@Override
	public void updateContractStatus(short status, String oid) throws BfpException {
	}

}
