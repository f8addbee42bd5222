/*
 * Handles notice vouchers linked to sale contracts. beforeSave prepares each detail line with
 * constructValueObject and setSystemProperty, and deletes the stored lines when the operation
 * status is 2. It then passes the voucher to the inherited beforeSave. checkHasJoined counts
 * notices for a contract.
 */
package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.service.vo.JoinNoticeVLineVO;
import org.evlaren.crm.service.vo.JoinNoticeVVO;

public class JoinNoticeVDomain extends PHdVoucherDomain implements IJoinNoticeVDomain{
	
	/**
	 * Service name string equal to the checkHasJoined method's name.
	 */
	public static final String SERVICE_CHECHASJOINED = "checkHasJoined";
	@Override
	protected void beforeSave(IVoucherVO voucher) throws BfpException {
		JoinNoticeVVO jn = (JoinNoticeVVO)voucher;
		// processDetailVO returns its argument, so jn remains the same object as voucher.
		jn = processDetailVO(jn);
		if(jn.getOprStatus() == 2){
			deleteDetail(jn);
		}
		super.beforeSave(voucher);
	}

	private JoinNoticeVVO processDetailVO(JoinNoticeVVO vo)throws BfpException {
		vo = processJNLDetailVO(vo);
		return vo;
	}
	
	private JoinNoticeVVO processJNLDetailVO(JoinNoticeVVO vo)throws BfpException {
		// A null voucher or a null line collection is returned unchanged.
		if (vo == null || vo.getJoinNoticeVLine() == null)
			return vo;

		Iterator it = vo.getJoinNoticeVLine().iterator();
		while (it.hasNext()) {
			JoinNoticeVLineVO lineVO = (JoinNoticeVLineVO) it.next();
			lineVO = (JoinNoticeVLineVO) constructValueObject(lineVO);
			setSystemProperty(lineVO);
		}

		return vo;
	}

	private void deleteDetail(JoinNoticeVVO vo)throws BfpException {
		getBfpDao().deleteByProperties(new JoinNoticeVLineVO().getMClassValueObjectCode(), 
				new String[] { "parent" },new Object[]{vo}, null);
	}
	/**
	 * 检查合同是否已登陆入会手续办理通知
	 */
	public Object[] checkHasJoined(SaleContractVO vo)throws SysException{
		List temp = null;
		// Counts notices whose contract is the given one; the single-element array holds 0 when no
		// row comes back.
		StringBuffer hql = new StringBuffer("select count(foid) from JoinNoticeVVO vo where vo.contract=? ");
		temp = getBfpDao().findByHQL(hql.toString(), new Object[]{vo});
		Object [] result = new Object[1];
		if (temp != null && temp.size() > 0){
			result[0] = ((Number) temp.get(0)).intValue();
		}
		else{
			result[0] = 0;
		}
		return result;
	}
	
}
