/*
 * Guards tender notice vouchers and moves them through save, submit and approval. beforeSave
 * checks the linked purchase plan and refuses a second outstanding notice for it, and writeSubmit
 * clears the calibrationisi flag. Approval moves the plan's executionStatus to 3, and cancelling
 * approval sets it back to 1. findTenderAgentAppByPlan looks up the agent voucher that applies to
 * a notice's plan.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.TenderAgentAppVO;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.TenderNoticeAuditingVO;

public class TenderNoticeAuditingDomain extends PVoucherWithAttachmentDomain implements ITenderNoticeAuditingDomain{
	/**根据采购申请单查询委托招标采购单*/
	public static final String FINDTENDERAGENAPPBYPLAN = "findTenderAgentAppByPlan";

	// 同一采购申请单不能生成两张有效的公告
	protected void beforeSave( IVoucherVO vo ) throws BfpException {
		// A notice with no purchase plan skips every check and goes straight to the parent save.
		TenderNoticeAuditingVO valueObject = ( TenderNoticeAuditingVO ) vo;
		valueObject.getPurchasePlan();
		// 判断采购单是否为非空
		if ( valueObject.getPurchasePlan() != null ) {
			// 判断采购单是否为有效状态
			if ( valueObject.getPurchasePlan().getStatus() != 3 ) {
				throw new BfpException( "该采购申请非有效状态,不允许发布公告,请核实!" );
			}
			// 判断采购的模式为公开招标或者邀请招标
			if ( valueObject.getPurchasePlan().getPurchaseFormD().getType() != 2 && valueObject.getPurchasePlan().getPurchaseFormD().getType() != 1 ) {
				throw new BfpException( "该采购申请单不允许招标采购,请核实!" );
			}
			// 判断该采购申请单还没有完成招标采购。
			if ( valueObject.getPurchasePlan().getExecutionStatus() != 1 && valueObject.getPurchasePlan().getExecutionStatus() != 3 ) {
				// executionStatus 1 or 3 passes because writeValidate sets 3 and unWriteValidate
				// sets 1. A plan whose notice is already approved still gets this far and is then
				// caught by the duplicate query.
				throw new BfpException( "该采购申请单已经完成招标采购,请核实!" );
			}
			//考核公告是否登记过
			String oid =valueObject.getOid();
			// Counts notices on the same plan in status 2 or 3 whose FCALIBRATIONISI is 0, leaving
			// out this notice by oid so that re-saving it passes.
			String sql = "select FPURCHASEPLAN from TTENDERNOTICEAUDITING " 
			+ " where 	FCALIBRATIONISI = 0 and fstatus in(2,3) and  FPURCHASEPLAN='"+escapeLiteral(valueObject.getPurchasePlan().getOid())+"' ";
			if(oid!=null&&!"".equals(oid)){
				sql+=" and foid<>'"+escapeLiteral(oid)+"' ";
			}
			List list = getBfpDao().findBySQL( sql );
			if ( list != null && !list.isEmpty() ) {
				throw new BfpException( "该采购申请单已经发布招标公告,请核实!" );
			}

		}
		super.beforeSave( vo );
	}

	/**
	 * 提交时把校验标记设为未通过
	 */
	public void writeSubmit( IBfpValueObject valueObject ) throws BfpException {
		TenderNoticeAuditingVO vo = ( TenderNoticeAuditingVO )valueObject;
		vo.setCalibrationisi(false);//审批标记为未通过校验状态
		super.writeSubmit( valueObject ) ;
	}

	public void unWriteSubmit( IBfpValueObject valueObject ) throws BfpException {
		super.unWriteSubmit( valueObject );
	}

	/**
	 * 工作流审批通过,修改采购申请单为正在采购状态
	 */
	public void writeValidate( IBfpValueObject valueObject ) throws BfpException {
		// The plan's executionStatus is written directly by primary key, without loading the plan.
		TenderNoticeAuditingVO vo = ( TenderNoticeAuditingVO ) valueObject;
		// 修改采购申请单
		if ( vo != null && vo.getPurchasePlan() != null ) {
			// 修改采购申请单的执行状态
			getBfpDao().updatePropertiesByPrimaryKey( "PurchasePlanVO",
					new String[] { "executionStatus" }, new Object[] { ( short ) 3 },
					vo.getPurchasePlan().getOid() );
		}
		super.writeValidate( valueObject );
	}

	/**
	 * 取消审核改变采购申请单正在采购状态
	 */
	public void unWriteValidate( IBfpValueObject valueObject ) throws BfpException {
		TenderNoticeAuditingVO vo = ( TenderNoticeAuditingVO ) valueObject;

		// Cancelling approval returns executionStatus to 1, one of the two values beforeSave
		// accepts.
		if ( vo != null && vo.getPurchasePlan() != null ) {
			// 启动采购申请单的执行状态
			getBfpDao().updatePropertiesByPrimaryKey( "PurchasePlanVO",
					new String[] { "executionStatus" }, new Object[] { ( short ) 1 },
					vo.getPurchasePlan().getOid() );
		}

		super.unWriteValidate( valueObject );
	}
	/** 根据采购申请单查询有效的委托招标采购单,没有时取所属项目最近一次有效的全委记录*/
	public TenderAgentAppVO findTenderAgentAppByPlan(TenderNoticeAuditingVO vo) throws BfpException {
		TenderAgentAppVO tenvo=null;
		// Expects vo and its purchase plan to be non-null. An empty or null plan oid returns null
		// without querying.
		if(vo.getPurchasePlan().getOid()!=null&&!"".equals(vo.getPurchasePlan().getOid())){
		// The first choice is any status 3 agent voucher tied directly to the plan; the first row
		// wins if there are several.
		String hql =" from TenderAgentAppVO TenderAgentAppVO where TenderAgentAppVO.status = 3 "
					+" and TenderAgentAppVO.purchasePlan.oid ='"+escapeLiteral(vo.getPurchasePlan().getOid())+"' ";
				// 根据采购申请单查询委托招标采购单
				List<TenderAgentAppVO> list = getBfpDao().findByHQL( hql );
				if ( list != null && !list.isEmpty() ) {
					tenvo=list.get(0);
				}else {
					//全委情况,取项目最近一次有效的全委记录
					 if(vo.getPurchasePlan().getProjectVO()!=null){
					 // Falls back to the status 3 whole-project agent vouchers for the plan's
					 // project and takes the one with the latest produce date. Without a project
					 // or a match the result stays null.
					 String hql1 ="from TenderAgentAppVO ten where "
							+"  ten.entrustForm=1 "
							+" and  ten.project = '"+escapeLiteral(vo.getPurchasePlan().getProjectVO().getOid())+"' "
							+" and   ten.status =3  "
							+" and  ten.produceDate = ( SELECT MAX( t.produceDate ) FROM TenderAgentAppVO t  "
							+"  where    t.entrustForm=1 "
							+" and  t.project = '"+escapeLiteral(vo.getPurchasePlan().getProjectVO().getOid())+"' "
							+" and   t.status =3)";
								List<TenderAgentAppVO> list1 = getBfpDao().findByHQL( hql1 );
								if ( list1 != null && !list1.isEmpty() ) {
									tenvo=list1.get(0);
							 }
								}
							
			}
			
		}
		return tenvo;
	}

	/**
	 * This is the same quoting helper as in TenderAgentAppDomain: single quotes are doubled and
	 * null becomes the text null.
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
}
