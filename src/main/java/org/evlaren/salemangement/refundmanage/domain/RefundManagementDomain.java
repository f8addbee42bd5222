/*
 * Checks refund applications before they are saved and turns a saved application into a temp-saved
 * receipt voucher (SaleFinanceCollectMake). It also reports how much of each application has been
 * paid back and which refunds still lack an application. beforeSave and getVoucherRefundApplyList
 * both use getRefundApplyVoucherInfo, which totals the receipt lines whose voucher points back at
 * an application. Values built into the SQL and HQL text pass through toLiteral, while
 * queryUnhandleRefund passes its filter values through SaleReportQuery. The class keeps no state
 * of its own; every call reads through getBfpDao.
 */
package org.evlaren.salemangement.refundmanage.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.financemanagement.constant.RefundTypeCon;
import org.evlaren.salemangement.financemanagement.domain.SaleFinanceCollectMakeDomain;
import org.evlaren.salemangement.financemanagement.main.SaleFinanceCollectMakeMain;
import org.evlaren.salemangement.financemanagement.vo.IFinanceCollectVoucherVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeLineVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;
import org.evlaren.salemangement.refundmanage.vo.RefundManagementLineVO;
import org.evlaren.salemangement.refundmanage.vo.RefundManagementVO;

public class RefundManagementDomain extends PHdVoucherDomain implements IRefundManagementDomain {
	/**
	 * Method names as text, matching refundApplyToSaleFinanceCollectMake,
	 * getRefundApplyVoucherInfo and getVoucherRefundApplyList below.
	 */
	public static final String REFUNDAPPLYTOSALEFINANCECOLLECTMAKE="refundApplyToSaleFinanceCollectMake";
	public static final String GETREFUNDAPPLYVOUCHERINFO="getRefundApplyVoucherInfo";
	public static final String GETVOUCHERREFUNDAPPLYLIST="getVoucherRefundApplyList";
	/**
	 * Runs the base checks first, then the checks against other applications of the same business
	 * voucher, then the per-line checks; each failure throws BfpException, so the first broken
	 * rule stops the save.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {		
		super.beforeSave(voucherVO);
		RefundManagementVO vo=(RefundManagementVO)voucherVO;		
		//校验，如果业务单下存在提交状态的退款申请单则不能提交新增退款申请
		List lists=getBfpDao().findBySQL("select foid from TRefundManagement where fstatus=2 and fvoucherOid='"+toLiteral(vo.getVoucherOid()) +"' and foid <>'"+toLiteral(vo.getOid())+"'");
		// Other applications only: the foid condition keeps a re-save of this application from
		// blocking itself.
		if (lists.size()>0){
			throw new BfpException("业务单存在提交状态的退款申请单，请核实！");
		
		}
		//校验，如果单据申请退款金额大于等于0则不能提交
		if(vo.getSumShouldPayAmount().compareTo(BigDecimal.ZERO)>=0){
			throw new BfpException("退款申请单的申请退款金额应小于0，请核实！");
		}				
		//业务单下存在退款中且申请退款金额与已退款金额不一致的退款申请单时不能提交
		lists=getBfpDao().findBySQL("select foid oid from TRefundManagement where fstatus=3 and fvoucherOid='"+toLiteral(vo.getVoucherOid()) +"' and foid <>'"+toLiteral(vo.getOid())+"' order by fcreateTime desc",true);
		// Each other status-3 application is checked newest first; apply -1000 with refunded -1000
		// passes, while refunded -600 throws and names that application's voucher id.
		if(lists.size()>0){
			for(Iterator it=lists.iterator();it.hasNext();){
				Map item=(Map)it.next();
				String oid=(String)item.get("oid");
				RefundManagementVO temp=new RefundManagementVO();
				temp.setOid(oid);
				Map result=getRefundApplyVoucherInfo(temp);
				if(result!=null){
					BigDecimal apply=(BigDecimal)result.get("applyAmount");
					BigDecimal refunded=(BigDecimal)result.get("refundedAmount");
					if(apply.compareTo(refunded)!=0){
						throw new BfpException("业务单存在有效且退款金额("+refunded+")小于申请退款金额("+apply+")的退款申请单【"+result.get("voucherId")+"】，请核实！");
					}
				}
			}
		}
		// Lines are checked in the collection's order, so the message names the first offending
		// line's index.
		Collection lines=vo.getRefundManagementLine();
		for(Iterator it=lines.iterator();it.hasNext();){
				RefundManagementLineVO line=(RefundManagementLineVO)it.next();
				//退款申请行对应的收款单不是有效状态时不能提交
				if(!StringUtils.isEmpty(line.getSrcVoucherLineOid())){
					// Any row means the voucher owning the source receipt line has a status other
					// than 3, which the comment above treats as not valid.
					List ls=getBfpDao().findBySQL("select p.fVoucherId voucherId from TSALEFINANCECOLLECTMAKE p LEFT JOIN TSALEFINANCECOLLECTMAKELINE l on p.foid=l.fparent where l.foid='"+toLiteral(line.getSrcVoucherLineOid())+"' and p.fstatus <>3",true);
					if(ls.size()>0){
						Map item=(Map)ls.get(0);
						throw new BfpException("第"+line.getIndex()+"行 "+line.getMoneyName().getName()+" 的收款单【"+item.get("voucherId")+"】非有效状态,请核实!");
					}
				}
				// Read from the line's addInfo; when absent it counts as zero, so a sourced line
				// with any nonzero amount then fails the limit below.
				BigDecimal surplusAmount=(BigDecimal)line.getAddInfo("surplusAmountValue");//剩余可退款金额
				if(surplusAmount==null){
					surplusAmount=BigDecimal.ZERO;
				}
				// Both limits apply only while the application is not in status 2; a status-2 save
				// skips them.
				if(vo.getStatus()!=2){
					if(line.getBackMoney().compareTo(BigDecimal.ZERO)>0){
						//再次保存或只保存且申请退款金额不能大于0
						throw new BfpException("第"+line.getIndex()+"行 "+line.getMoneyName().getName()+" 退款申请金额("+line.getBackMoney()+")不能大于0,请核实!");
					}
					// Compares magnitudes: backMoney -500 against surplus 300 gives 500 > 300 and
					// throws, while -300 passes; lines with a null source line oid skip this
					// limit.
					if(line.getSrcVoucherLineOid()!=null&&line.getBackMoney().abs().compareTo(surplusAmount)>0){
						//退款控制
						throw new BfpException("第"+line.getIndex()+"行 "+line.getMoneyName().getName()+" 退款申请金额("+line.getBackMoney()+")不能大于本次可申请金额("+surplusAmount+"),请核实!");
					}
				}
		}		
	}
	/**
	 * These four write/unWrite overrides only call the base class and add no behavior.
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}	

	/**
	 * Builds one receipt voucher per application. Header fields come from the business voucher
	 * when a lookup finds it. Lines come from the application's lines and its fee, and the result
	 * is temp-saved with status 1. A later call returns the receipt voucher already linked through
	 * srcVoucherOid instead of building another.
	 */
	public SaleFinanceCollectMakeVO refundApplyToSaleFinanceCollectMake(RefundManagementVO refund) throws BfpException{
		List lists=getBfpDao().findByHQL(" from SaleFinanceCollectMakeVO SaleFinanceCollectMakeVO where SaleFinanceCollectMakeVO.srcVoucherOid='"+toLiteral(refund.getOid())+"'");
		if(lists.size()>0){
			//退款申请单已经下推过不允许再次下推
			return (SaleFinanceCollectMakeVO)lists.get(0);
		}
		SaleFinanceCollectMakeVO vo=new SaleFinanceCollectMakeVO();
		vo.setVoucherID(refund.getVoucherID());
		vo.setOprStatus((short)1);
		setSystemProperty(vo);
		vo.setOid(StringUtils.gennerateCode());
		vo.setSrcMClassOid(refund.getMClassCode());
		vo.setSrcVoucherOid(refund.getOid());
		String voucherOid=refund.getVoucherOid();//业务单oid
		// Tries SubscribeVVO, then RowNumberVO, then CentralizedChooseHouseVO; the first hit wins
		// and later lookups are skipped.
		IFinanceCollectVoucherVO voucherObject=(IFinanceCollectVoucherVO)findByPrimaryKey("SubscribeVVO", voucherOid);
		if(voucherObject==null){
			voucherObject=(IFinanceCollectVoucherVO)findByPrimaryKey("RowNumberVO", voucherOid);
		}
		if(voucherObject==null){
			voucherObject=(IFinanceCollectVoucherVO)findByPrimaryKey("CentralizedChooseHouseVO", voucherOid);
		}
		// With no hit, collectType stays unset on the new voucher.
		if(voucherObject!=null)
		{   //需要根据业务单上的定金类型来区分业务来源	        
			vo.setCollectType(voucherObject.getCollectType());
		}
		vo.setVoucherOid(voucherOid);
		vo.setVoucherObject(voucherObject);
		// When no lookup matched, the customer, room, company and project come from the
		// application itself, and payer and QR code stay empty.
		vo.setSaleOpporunity(voucherObject!=null?voucherObject.getSaleOpporunity():refund.getSaleOpporunity());
		vo.setRoom(voucherObject!=null?voucherObject.getRoom():refund.getRoom());
		vo.setCompany(voucherObject!=null?voucherObject.getCompany():refund.getCompany());
		vo.setProject(voucherObject!=null?voucherObject.getProject():refund.getProject());
		vo.setPayer(voucherObject!=null?voucherObject.getPayer():null);
		vo.setQrCode(voucherObject!=null?voucherObject.getQrCode():null);
		//退款申请单生成收款单：退款明细与手续费分别生成收款行
		Collection lines = new HashSet();
		Collection refundLines = refund.getRefundManagementLine();		
		// Keeps lines tied to an original receipt line; each becomes a receipt line for its
		// backMoney with the same money name and source line oid, and line type 3.
		refundLines=CollectionUtils.fetch(refund.getRefundManagementLine(), "srcVoucherLineOid!=null&&!srcVoucherLineOid.equals('')");
		SaleFinanceCollectMakeMain main=new SaleFinanceCollectMakeMain();		
		if(refundLines!=null){
			for(Iterator it=refundLines.iterator();it.hasNext();){
				RefundManagementLineVO rl=(RefundManagementLineVO)it.next();
				SaleFinanceCollectMakeLineVO line2 = main.createSaleFinanceCollectMakeLine(vo, rl.getBackMoney(), BigDecimal.ZERO, (short) 5, "转账");
				line2.setParent(vo);
				line2.setMoneyName(rl.getMoneyName());
				line2.setSrcVoucherLineOid(rl.getSrcVoucherLineOid());//判断冲销类型为原收款退款生成新的收款行
				//退款类型为冲销（原收款）生成行，类型各等于退款类型
				line2.setLineType((short)3);
				line2.setIndex(lines.size()+1);
				lines.add(line2);
			}
		}
		// A nonzero fee adds one line for the fee amount, line type 3 when negative and 1 when
		// positive (-20 gives 3, 20 gives 1); a zero fee adds no line.
		if(refund!=null&&refund.getFeeAmount().compareTo(BigDecimal.ZERO)!=0){
			SaleFinanceCollectMakeLineVO line = main.createSaleFinanceCollectMakeLine(vo, refund.getFeeAmount(), BigDecimal.ZERO, (short) 8, "转账");
			if(refund.getFeeAmount().compareTo(BigDecimal.ZERO)<0){
				line.setLineType((short)3);
			}else{
				line.setLineType((short)1);
			}
			line.setParent(vo);
		    line.setRemark("收取手续费:"+refund.getFeeAmount());
			line.setIndex(lines.size()+1);
		    lines.add(line);
		    // Application lines without a source receipt line become receipt lines only inside
		    // this nonzero-fee branch, each for its backMoney with line type 3 and no money name
		    // copied.
		    List rls=CollectionUtils.fetch(refund.getRefundManagementLine(), "srcVoucherLineOid==null||srcVoucherLineOid.equals('')");
			if(rls!=null){
				for(Iterator it=rls.iterator();it.hasNext();){
					RefundManagementLineVO rl=(RefundManagementLineVO)it.next();
					SaleFinanceCollectMakeLineVO line2 = main.createSaleFinanceCollectMakeLine(vo, rl.getBackMoney(), BigDecimal.ZERO, (short) 5, "转账");//退款生成行 所有的非原收款退款
					line2.setParent(vo);
					line2.setLineType((short)3);
					line2.setIndex(lines.size()+1);
					lines.add(line2);
				}
			}
		}		
		vo.setSaleFinanceCollectMakeLine(lines);
		// The voucher is saved through the SaleFinanceCollectMake domain's tempSave, and
		// tempSave's return value is what the caller gets.
		SaleFinanceCollectMakeDomain domain=(SaleFinanceCollectMakeDomain)getDomain("SaleFinanceCollectMake");
		//订单下推时保存状态为暂存
		vo.setStatus((short)1);
		vo=(SaleFinanceCollectMakeVO)domain.tempSave(vo);
		return vo;
	}
	/**
	 * @description 获取业务单上该退款申请项下有效的收款单退款总金额及申请退款金额 
	 * @param vo
	 * @return
	 * @throws BfpException
	 * Map对象 key "applyAmount"--申请退款金额,"refundedAmount"--退款金额,"voucherId"--退款申请单号
	 */
	
	public Map getRefundApplyVoucherInfo(RefundManagementVO vo) throws BfpException{
		// Returned only when no application matches the oid, so callers get an empty map rather
		// than null.
		Map result=new HashMap();
		StringBuilder sql=new StringBuilder();
		sql.append("select r.fsumShouldPayAmount applyAmount,");
		// refundedAmount sums famount over lines of receipt vouchers whose fsrcVoucherOid is this
		// application and whose status is 2 or 3, or 0.00 when none exist; lines of -600 and -400
		// give -1000.
		sql.append("ISNULL((select sum(ISNULL(famount,0)) from TSaleFinanceCollectMakeLine l left join TSaleFinanceCollectMake p on p.foid=l.fparent where p.fsrcVoucherOid=r.foid and p.fstatus in (2,3) ),0.00) refundedAmount,");
		sql.append("r.fvoucherId voucherId from TRefundManagement r where  r.foid ='");
		sql.append(toLiteral(vo.getOid())).append("'");
		List lists=getBfpDao().findBySQL(sql.toString(),true);
		if(lists.size()>0){
			// The map's keys are the column aliases applyAmount, refundedAmount and voucherId.
			return (Map)lists.get(0);
		}		
		return result;
	}
	/**
	 * Lists a business voucher's applications in status 2 or 3, newest voucherDate first. Each
	 * gets display names for its status and refund type, and the getRefundApplyVoucherInfo map is
	 * merged into its addInfo.
	 */
	public List getVoucherRefundApplyList(IFinanceCollectVoucherVO vo) throws BfpException{
		List lists=getBfpDao().findByHQL(" from RefundManagementVO where voucherOid='"+toLiteral(vo.getOid())+"' and status in(2,3) order by voucherDate desc");
		for(Iterator it=lists.iterator();it.hasNext();){
			RefundManagementVO item=(RefundManagementVO)it.next();
			item.setAddInfo("status", StatusCon.getName(item.getStatus()));
			item.setAddInfo("refundType", RefundTypeCon.getNameByKey(item.getRefundType()));
			Map res=getRefundApplyVoucherInfo(item);
			item.getAddInfo().putAll(res);
		}
		return lists;
	}
	/**
	 * Doubles single quotes so the text fits inside a quoted SQL or HQL literal, turning O'Neil
	 * into O''Neil; a null value becomes the text null.
	 */
	private static String toLiteral(Object value){
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Refunds not yet handled (未处理退款): the valid queue-number refunds (退号) and room returns,
	 * exchanges and amount changes (sale transactions) that no valid refund voucher pays back; each
	 * with the class and oid the refund voucher's create takes, the refund type as RefundTypeCon has it,
	 * and whether a refund may still be applied for (none saved or submitted yet).
	 */
	public Map queryUnhandleRefund(Map conds, int pageSize, int currentPage) throws BfpException {
		List<Object> params = new java.util.ArrayList<Object>();
		// Correlated fragment that matches refund applications whose source voucher is the current
		// row v; both union branches reuse it.
		String refund = " FROM TREFUNDMANAGEMENT f WHERE f.FSRCVOUCHEROID = v.FOID";
		// enableRefundAppley is 0 when any application points at the row, whatever its status, and
		// 1 when none does; rows with a status-3 application are dropped. Wrapping the union as t
		// lets the filters below use its aliases, with WHERE 1 = 1 to extend. In the
		// SaleTransaction branch, transaction type 1 maps to check-out, 2 to move and anything
		// else to changeAmount.
		StringBuilder sql = new StringBuilder("SELECT * FROM (")
				.append("SELECT CASE WHEN EXISTS (SELECT 1").append(refund).append(") THEN 0 ELSE 1 END AS \"enableRefundAppley\",")
				.append(" 'BackNumber' AS \"classCode\", v.FOID AS \"oid\", v.FROWNUMBER AS \"voucherOid\", v.FSTATUS AS \"status\",")
				.append(" p.FNAME AS \"projectName\", NULL AS \"roomName\", n.FSALEOPPORUNITYDESC AS \"customerName\", '排号' AS \"voucherType\",")
				.append(" ").append(RefundTypeCon.rowNumber).append(" AS \"refundType\", s.TNAME AS \"gestorName\", v.FVOUCHERDATE AS \"voucherDate\",")
				.append(" v.FREMARK AS \"remark\", v.FCOMPANYOID fcompany, p.FCODE fproject")
				.append(" FROM TBACKNUMBER v LEFT JOIN TROWNUMBER n ON n.FOID = v.FROWNUMBER LEFT JOIN TPROJECT p ON p.FOID = v.FPROJECT")
				.append(" LEFT JOIN TSYSCORESTAFF s ON s.TOID = v.FGESTOR WHERE v.FSTATUS = 3")
				.append(" AND NOT EXISTS (SELECT 1").append(refund).append(" AND f.FSTATUS = 3)")
				.append(" UNION ALL SELECT CASE WHEN EXISTS (SELECT 1").append(refund).append(") THEN 0 ELSE 1 END, 'SaleTransaction', v.FOID,")
				.append(" v.FSALEVOUCHEROID, v.FSTATUS, p.FNAME, r.FNAME, v.FSALEOPPORUNITYDESC,")
				.append(" CASE sv.FSALEVOUCHERTYPE WHEN 1 THEN '认购' WHEN 2 THEN '签约' WHEN 3 THEN '网签' END,")
				.append(" CASE v.FTRANSACTIONTYPE WHEN 1 THEN ").append(RefundTypeCon.saleTransactionCheckOut).append(" WHEN 2 THEN ")
				.append(RefundTypeCon.saleTransactionMove).append(" ELSE ").append(RefundTypeCon.changeAmount).append(" END,")
				.append(" s.TNAME, v.FVOUCHERDATE, v.FREMARK, v.FCOMPANYOID, p.FCODE FROM TSALETRANSACTION v")
				.append(" LEFT JOIN TSUBSCRIBEV sv ON sv.FOID = v.FSALEVOUCHEROID LEFT JOIN TROOM r ON r.FOID = v.FROOM")
				.append(" LEFT JOIN TPROJECT p ON p.FOID = v.FPROJECT LEFT JOIN TSYSCORESTAFF s ON s.TOID = v.FGESTOR WHERE v.FSTATUS = 3")
				.append(" AND NOT EXISTS (SELECT 1").append(refund).append(" AND f.FSTATUS = 3)) t WHERE 1 = 1");
		// fcompany is the company oid but fproject is the project code (p.FCODE), so conds
		// "project" must hold a code.
		SaleReportQuery.and(sql, params, "fcompany = ?", conds.get("company"));
		SaleReportQuery.and(sql, params, "fproject = ?", conds.get("project"));
		// A non-empty refundType must be an integer string; Integer.valueOf throws
		// NumberFormatException otherwise.
		SaleReportQuery.and(sql, params, "\"refundType\" = ?", StringUtils.isEmpty((String) conds.get("refundType")) ? null
				: Integer.valueOf((String) conds.get("refundType")));
		String keyword = (String) conds.get("keyword");
		// The keyword gets % on both sides for a contains match on room, customer and remark.
		SaleReportQuery.and(sql, params, "(\"roomName\" like ? or \"customerName\" like ? or \"remark\" like ?)",
				StringUtils.isEmpty(keyword) ? null : "%" + keyword + "%");
		// The ordering is appended after every filter; paging is handed to SaleReportQuery.page.
		return SaleReportQuery.page(getBfpDao(), sql + " order by \"voucherDate\" desc", params, pageSize, currentPage);
	}
}
