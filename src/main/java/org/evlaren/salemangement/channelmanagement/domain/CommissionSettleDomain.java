/*
 * Checks commission settlement vouchers before save, links settled lines to sales records on
 * write, and unlinks them on unwrite. beforeSave rejects a line whose sale voucher is already on
 * another submitted settlement. Depending on its charge node, it also rejects a line that has a
 * blocking submitted transaction or collection. writeValidate stamps each line's oid into
 * fchargeSettingOid on matching subscription, transaction and collection rows, and unWriteValidate
 * clears the rows carrying that oid, reversing the stamping.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.salemangement.channelmanagement.vo.CommissionSettleLineVO;
import org.evlaren.salemangement.channelmanagement.vo.CommissionSettleVO;

public class CommissionSettleDomain extends PHdVoucherDomain implements ICommissionSettleDomain
{	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException
	{
		super.beforeSave(voucherVO);
		CommissionSettleVO vo=(CommissionSettleVO)voucherVO;
		Collection<CommissionSettleLineVO> lines=vo.getCommissionSettleLine();
		Iterator<CommissionSettleLineVO> it=lines.iterator();
		while(it.hasNext()){
			CommissionSettleLineVO line=it.next();
			//验证保存
			SubscribeVVO sub=line.getSaleVoucher();
			//检查是否存在提交的佣金结算单
			List lists=getBfpDao().findBySQL("select p.fvoucherId voucherId from TCommissionSettleLine l left join TCommissionSettle p on p.foid=l.fparent where p.fstatus=2 and l.fsaleVoucher='"+sqlLiteral(sub.getOid())+"' and p.foid<>'"+sqlLiteral(vo.getOid())+"'", true);
			if(lists.size()>0){
				 Map map=(Map)lists.get(0);
				 throw new BfpException("【"+sub.getSaleOpporunityDesc()
						 +"】客户【"+sub.getVoucherID()+"】存在提交的佣金结算记录单"+map.get("voucherId")+",请核实!");
			
			}
			//检查是否存在提交的业务变更单记录
			if(line.getChargeNode()==1||line.getChargeNode()==2){
				lists=getBfpDao().findBySQL("select fvoucherId voucherId from tSaleTransaction where fstatus=2 and FSALEVOUCHEROID='"+sqlLiteral(sub.getOid())+"' and ftransactionType in (1,2,3)", true);
				if(lists.size()>0){
					 Map map=(Map)lists.get(0);
					 throw new BfpException("【"+sub.getSaleOpporunityDesc()
							 +"】客户【"+sub.getVoucherID()+"】存在提交的业务变更单"+map.get("voucherId")+"不允许进行佣金结算,请核实!");
					
				}
	
			}
			 
			//检查是否存在提交的财务收款单记录
			if(line.getChargeNode()!=1&&line.getChargeNode()!=2){
				// Collections are matched by room and sale opportunity rather than by the sale
				// voucher's oid.
				lists=getBfpDao().findBySQL("select fvoucherId voucherId from TSALEFINANCECOLLECTMAKE where fstatus=2 and FROOM='"+sqlLiteral(sub.getRoom().getOid())+"' and fsaleOpporunity='"+sqlLiteral(sub.getSaleOpporunity().getOid())+"' and FCOLLECTTYPE in (5,6,7)", true);
				if(lists.size()>0){
					 Map map=(Map)lists.get(0);
					 throw new BfpException("【"+sub.getSaleOpporunityDesc()
							 +"】客户【"+sub.getVoucherID()+"】存在提交的财务收款单"+map.get("voucherId")+"不允许进行佣金结算,请核实!");
					
				}
			}
			
			
		}
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException
	{
		super.writeValidate(valueObject);
		CommissionSettleVO vo=(CommissionSettleVO)valueObject;
		//回写结算行标识到计提单据
		//销售单
		//交易单据
		//收款单
		Collection<CommissionSettleLineVO> lines=vo.getCommissionSettleLine();
		Iterator<CommissionSettleLineVO> it=lines.iterator();
		while(it.hasNext()){
			CommissionSettleLineVO line=it.next();
			SubscribeVVO sub=line.getSaleVoucher();
			//更新销售单
			this.getBfpDao().executeBySQL("update TSubscribeV set fchargeSettingOid='"+sqlLiteral(line.getOid())+"' "
					+ "where fsaleOpporunity='"+sqlLiteral(sub.getSaleOpporunity().getOid())+"' and froom='"+sqlLiteral(sub.getRoom().getOid())+"' and fchargeSettingOid is null ", null);
			//更新交易单
			this.getBfpDao().executeBySQL("update TSaleTransaction set fchargeSettingOid='"+sqlLiteral(line.getOid())+"' "
					+ "where foldsaleOpporunity='"+sqlLiteral(sub.getSaleOpporunity().getOid())+"' and froom='"+sqlLiteral(sub.getRoom().getOid())+"' and fstatus=3  and fchargeSettingOid is null ", null);
			//更新收款单
			this.getBfpDao().executeBySQL("update TSALEFINANCECOLLECTMAKE set fchargeSettingOid='"+sqlLiteral(line.getOid())+"' "
					+ "where fsaleOpporunity='"+sqlLiteral(sub.getSaleOpporunity().getOid())+"' and froom='"+sqlLiteral(sub.getRoom().getOid())+"'  and fchargeSettingOid is null ", null);
	 		
		}
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException
	{
		super.unWriteValidate(valueObject);
		// Lines come from the object returned by findOriginalValueObject, not from the incoming
		// valueObject.
		CommissionSettleVO vo=(CommissionSettleVO)getBfpDao().findOriginalValueObject(valueObject);
		Collection<CommissionSettleLineVO> lines=vo.getCommissionSettleLine();
		Iterator<CommissionSettleLineVO> it=lines.iterator();
		while(it.hasNext()){
			CommissionSettleLineVO line=it.next();
			line.getSaleVoucher();
			//更新销售单
			this.getBfpDao().executeBySQL("update TSubscribeV set fchargeSettingOid=null where fchargeSettingOid = '"+sqlLiteral(line.getOid())+"'", null);
			//更新交易单
			this.getBfpDao().executeBySQL("update TSaleTransaction set fchargeSettingOid=null where fchargeSettingOid = '"+sqlLiteral(line.getOid())+"'", null);
			//更新收款单
			this.getBfpDao().executeBySQL("update TSALEFINANCECOLLECTMAKE set fchargeSettingOid=null where fchargeSettingOid = '"+sqlLiteral(line.getOid())+"'", null);
		}
	}

	private static String sqlLiteral(Object value)
	{
		return String.valueOf(value).replace("'", "''");
	}

}
