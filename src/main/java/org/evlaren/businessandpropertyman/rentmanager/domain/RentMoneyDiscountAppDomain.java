/*
 * Validates rent discount applications before save. A room and a money name are required. No other
 * application in status 2 or 3 may exist for the same room, company, project, money name and
 * in/expense property, nor for the same sale opportunity and customer when those are set. All
 * other overrides only delegate to the parent voucher domain.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.businessandpropertyman.rentmanager.vo.RentMoneyDiscountAppVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;

/**
 *Desc			: 租金价格优惠申请Domain;
 */
public class RentMoneyDiscountAppDomain extends PHdVoucherDomain implements IRentMoneyDiscountAppDomain {

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		
		// A null voucher skips every check and goes straight to super.beforeSave.
		RentMoneyDiscountAppVO vo = (RentMoneyDiscountAppVO)voucherVO;//对象为空不做处理
		if(vo!=null){
			//房屋未选择
			if(vo.getRoom()==null){
				throw new BfpException("房屋未选择，请核实！");
			}
			//款项名称未选择
			if(vo.getMoneyName()==null){
				throw new BfpException("款项名称未选择，请核实！");
			}
			
			String comoid = vo.getCompany()==null?"":escapeHql(vo.getCompany().getOid());//公司主键
			String poid = vo.getProject()==null?"":escapeHql(vo.getProject().getOid());//项目主键
			String ooid = vo.getSaleOpporunity()==null?"":escapeHql(vo.getSaleOpporunity().getOid());//销售机会主键
			String coid = vo.getCustomer()==null?"":escapeHql(vo.getCustomer().getOid());//客户主键
			String roomoid = escapeHql(vo.getRoom().getOid());//房屋主键
			String moneyNameoid = escapeHql(vo.getMoneyName().getOid());//款项名称主键
			
			// The money name's in/expense property is part of the uniqueness key alongside its
			// oid.
			short InRentExpenseProperty = vo.getMoneyName().getInExpenseProperty();//收支属性
			
			String sql = "select RentMoneyDiscountAppVO.oid from RentMoneyDiscountAppVO RentMoneyDiscountAppVO where RentMoneyDiscountAppVO.status in (2,3) " + 
			" and RentMoneyDiscountAppVO.room='"+roomoid+"'" +
			" and RentMoneyDiscountAppVO.company.oid ='"+comoid+"'" + 
			" and RentMoneyDiscountAppVO.project.oid ='"+poid+"' "+
			" and RentMoneyDiscountAppVO.moneyName.oid = '"+moneyNameoid+"' "+
			" and RentMoneyDiscountAppVO.moneyName.inExpenseProperty = "+InRentExpenseProperty+" "+
			"";
			
			// Sale opportunity and customer narrow the duplicate search only when present.
			if(StringUtils.isNotEmpty(ooid)){
				sql += " and RentMoneyDiscountAppVO.saleOpporunity.oid = '"+ooid+"' ";
			}
			
			if(StringUtils.isNotEmpty(coid)){
				sql += " and RentMoneyDiscountAppVO.customer.oid = '"+coid+"' ";
			}
			
			// When an existing voucher is being edited, its own oid is excluded, so re-saving it
			// does not count as a duplicate.
			if(StringUtils.isNotEmpty(vo.getOid())){
				sql += " and RentMoneyDiscountAppVO.oid <> '"+escapeHql(vo.getOid())+"' ";
			}
			
			List list= this.getBfpDao().findByHQL(sql);
			
			if(CollectionUtils.isNotEmpty(list)){
				// Throwing here means super.beforeSave never runs for a duplicate.
				throw new BfpException("当前房屋+款项名对应收支性质已存在价格优惠申请，不允许重复，请核实！");
			}
		}
		super.beforeSave(voucherVO);
	}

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
		RentMoneyDiscountAppVO vo = (RentMoneyDiscountAppVO) valueObject;
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		
		super.unWriteValidate(valueObject);
		RentMoneyDiscountAppVO lastVo = (RentMoneyDiscountAppVO) getBfpDao().findOriginalValueObject(valueObject);
	}

	/** 转义HQL字符串常量中的单引号 **/
	private static String escapeHql(String value) {
		// Doubles single quotes so the oid stays inside its HQL literal; a null stays null.
		return value == null ? null : value.replace("'", "''");
	}
}
