package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.util.List;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.crm.customer.domain.ICustomerDomain;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class SubscribeVDomain extends PHdVoucherDomain implements ISubscribeVDomain {

	public static final String WHETHEREXISTSUBMIT = "whetherExistSubscribevSubmit";
	public static final String FINDMONEYNAMEBYROOMPROPAYMODE = "findMoneynameByRoomProPayMode";
	public static final String FINDHAVEPAYMENTS = "findhavePayments";
	public static final String GETSUBSCRIBEVLINES = "getSubscribevLines";
	public static final String CALSUBSCRIBEVAMOUNT = "calSubscribevAmount";
	public static final String GETCALDISCOUNTLIST = "getCalDiscountList";
	public static final String SAVESUBSCRIBESALESLINE = "saveSubscribeSalesLine";
	public static final String REMOVEVOUCHERTYPE = "removeVoucherType";
	public static final String CALCULPAYMENTLINERATE = "calculPaymentLineRate";
	public static final String ADDQUDAOSUBSCRIBEV = "addQudaoSubscribeV";
	public static final String ADDQUDAOCONTRACT = "addQudaoContract";
	public static final String SAVENETSIGN = "saveNetSign";
	public static final String SAVERISKAPPROVAL = "saveRiskApproval";

	/**
	 * 判断该房间是否存在其他已提交（status = 2）的认购单
	 */
	public boolean whetherExistSubscribevSubmit(RoomVO roomVO , String voucherOId)throws SysException{
		boolean rtn = false;
		String hsql =" select count(vo.oid) from SubscribeVVO vo where vo.status = 2 " +
		" and vo.room.oid = '"+String.valueOf(roomVO.getOid()).replace("'", "''")+"' and vo.oid<>'"+String.valueOf(voucherOId).replace("'", "''")+"'";
		List<Number> ls = this.getBfpDao().findByHQL(hsql, null);
		if(ls!=null&&!ls.isEmpty()){
			int rs = ls.get(0).intValue();
			if(rs>0){
				rtn = true;
			}
		}
		
		return rtn;
	}
	
	/**
	 * 判断该房间是否存在其他已提交（status = 2）的认购单，boo 参数不参与判断
	 */
	public boolean whetherExistSubscribevSubmit(RoomVO roomVO , String voucherOId,boolean boo)throws SysException{
		boolean rtn = false;
		String hsql =" select count(vo.oid) from SubscribeVVO vo where vo.status = 2 " +
		" and vo.room.oid = '"+String.valueOf(roomVO.getOid()).replace("'", "''")+"' and vo.oid<>'"+String.valueOf(voucherOId).replace("'", "''")+"'";
		List<Number> ls = this.getBfpDao().findByHQL(hsql, null);
		if(ls!=null&&!ls.isEmpty()){
			int rs = ls.get(0).intValue();
			if(rs>0){
				rtn = true;
			}
		}
		
		return rtn;
	}
	
	private ICustomerDomain getCustomerDomain()throws BfpException{
		CustomerVO customerVO = new CustomerVO();
		String mclassCode = customerVO.getMClassCode();
		return (ICustomerDomain)this.getDomain(mclassCode);
	}


}
