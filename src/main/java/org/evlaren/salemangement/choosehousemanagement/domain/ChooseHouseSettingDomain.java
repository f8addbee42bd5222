/*
 * Guards choose-house settings before they are saved and switches a setting between enabled and
 * disabled. beforeSave rejects, in order, a non-positive expiry time, a negative default amount,
 * an end time not after the start, and a second enabled setting for the same building, then hands
 * over to the superclass. validVoucher reuses the same building check before flipping the stored
 * valid flag with an HQL update.
 */
package org.evlaren.salemangement.choosehousemanagement.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.choosehousemanagement.vo.ChooseHouseSettingVO;

/**
 * 选房设置领域对象
 */
public class ChooseHouseSettingDomain extends PGeneralVoucherDomain implements IChooseHouseSettingDomain{

	/**
	 * 启用停用
	 */
	public static final String VALIDVOUCHER = "validVoucher";
	
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		ChooseHouseSettingVO chooseHouseSettingVO = (ChooseHouseSettingVO) valueObject;
		if(chooseHouseSettingVO.getInvalidTime() <= 0) {
			throw new BfpException("失效时间必须大于0, 请核实!");
		}
		// Zero passes; only amounts below zero are rejected.
		if(chooseHouseSettingVO.getAmountReceived().compareTo(BigDecimal.ZERO) < 0) {
			throw new BfpException("默认收款金额不能小于0, 请核实!");
		}
		/**
		 * 开始时间必须小于结束时间
		 */
		if(chooseHouseSettingVO.getStartDate().getTime() >= chooseHouseSettingVO.getEndDate().getTime()) {
			// Equal start and end instants are rejected too, because the test is >=.
			throw new BfpException("结束时间必须大于开始时间, 请核实!");
		}
		/**
		 * 检查重复性
		 */
		checkRepeatability(chooseHouseSettingVO);
		super.beforeSave(valueObject);
	}

	/**
	 * 检查重复性
	 * @param chooseHouseSettingVO
	 * @throws BfpException 
	 */
	private void checkRepeatability(ChooseHouseSettingVO chooseHouseSettingVO) throws BfpException {
		/**
		 * 检查楼座是否已经存在启用状态的选房设置
		 */
		StringBuilder sql = new StringBuilder();
		sql.append("select count(*) count from TCHOOSEHOUSESETTING where FVALID = 1 ");
		// Excluding the setting's own oid keeps an already enabled record from counting against
		// itself when it is saved again.
		sql.append("and fOid <> ? ");
		sql.append("and FBUILDING = ?");
		List result = this.getBfpDao().findBySQLMap(sql.toString(),
				new Object[]{chooseHouseSettingVO.getOid(), chooseHouseSettingVO.getBuilding().getOid()});
		if(result != null && !result.isEmpty()) {
			Map item = (Map) result.get(0);
			// Any count above zero means another enabled setting exists for this building, and the
			// error names that building.
			if(((Integer)item.get("count")).intValue() > 0) {
				throw new BfpException(chooseHouseSettingVO.getBuilding().getName() + "已经进行过选房设置, 请核实!");
			}
		}
	}
	
	/**
	 * 启用停用	就是将valid字段设置为非该字段
	 * @param chooseHouseSettingVO
	 * @throws BfpException
	 */
	public void validVoucher(ChooseHouseSettingVO chooseHouseSettingVO) throws BfpException{
		/**
		 * 为停用状态, 判断该楼座	是否	存在	启用状态的选房设置
		 */
		if(!chooseHouseSettingVO.isValid()){
			// Only a disabled setting, which the update below is about to enable, needs the
			// building check.
			checkRepeatability(chooseHouseSettingVO);
		}
		StringBuilder hql = new StringBuilder();
		hql.append("update ChooseHouseSettingVO vo ");
		hql.append("set vo.valid = ? where vo.oid = ?");
		// The new value is the negation of the passed flag, so true becomes false and false
		// becomes true.
		this.getBfpDao().executeByHQL(hql.toString(), new Object[]{!chooseHouseSettingVO.isValid(), chooseHouseSettingVO.getOid()});
	}
}
