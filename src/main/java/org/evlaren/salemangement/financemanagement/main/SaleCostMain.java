/*
 * Sale-cost voucher screen whose changeCostType fills the dependent subtype list when the cost
 * type changes. It loads the SaleCostTypeLineVO rows whose parent is the chosen type. Those rows
 * are returned as one encoded string under the returnValue key.
 */
package org.evlaren.salemangement.financemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.salemangement.financemanagement.vo.SaleCostTypeLineVO;
import org.evlaren.salemangement.financemanagement.vo.SaleCostTypeVO;
import org.evlaren.salemangement.financemanagement.vo.SaleCostVO;

public class SaleCostMain extends PHdVoucherMain implements ISaleCostMain {

	/**
	 * 通过费用类型Main下拉值而联动相关的费用子类型名称
	 * 
	 * @throws BfpException
	 */

	public void changeCostType() throws BfpException {
		setUiEvent(true);
		SaleCostVO vo = (SaleCostVO) super.getValueObject();
		SaleCostTypeVO mediaVO = vo.getCostType();

		StringBuffer buffer = new StringBuffer();

		if (mediaVO != null) {

			String mediaOid = mediaVO.getOid();
			
			// The oid is passed through toHqlLiteral and then wrapped in single quotes.
			String hql = new StringBuilder("from SaleCostTypeLineVO where parent = '").append(toHqlLiteral(mediaOid))
					.append("'").toString();

			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", this.getLoginNo());
			List list = dao.findByHQL(hql);

			if (list != null) {
				Iterator iterator = list.iterator();
				while (iterator.hasNext()) {
					SaleCostTypeLineVO lineVo = (SaleCostTypeLineVO) iterator.next();
					// Each row becomes oid@name followed by ^. For example, rows 11/A and 12/B
					// give 11@A^12@B^, which keeps a trailing ^.
					String oidAndName = new StringBuilder(String.valueOf(lineVo.getOid())).append("@")
							.append(lineVo.getLineName()).toString();
					buffer.append(oidAndName).append("^");
				}
			}

		}

		// When no cost type is chosen or the query returns a null list, the buffer is empty.
		addInitData("returnValue", buffer);
	}

	/**
	 * Doubles each single quote, so a'b becomes a''b and the value stays one HQL string literal. A
	 * null input is returned as null.
	 */
	private static String toHqlLiteral(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

}
