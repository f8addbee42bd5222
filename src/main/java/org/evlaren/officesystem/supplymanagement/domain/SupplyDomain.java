/*
 * Extends the basic-data domain for supplies with a duplicate guard, an origin count and a few
 * queries. The beforeSave hook counts TSUPPLY rows that share company, name and specification, and
 * rejects the save when any exist. save and writeSubmit first set origins from the comma-separated
 * origin text. Other methods look supplies up by type prefix, list the supply types seen on
 * supply-in lines, or store a record with submit status 0 through tempSaveInfo.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

public class SupplyDomain extends GeneralBasicDataDomain implements ISupplyDomain {
	/**
	 * 覆盖默认的保存前处理事件
	 */
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException{
		// findCountSupply returns true only when no matching row exists. The inherited checks run
		// only in that case; otherwise the save stops with a message that this specification and
		// name already exist.
		if(findCountSupply(valueObject)){
			super.beforeSave(valueObject);
		}
		else{
			throw new BfpException("该规格型号和名称已存在！");
		}
	}	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		 SupplyVO su = (SupplyVO) valueObject;
		 if(su.getOrigin()!=null){
			 // origins is the number of parts split from origin at commas. "A,B,C" gives 3 and
			 // "A,B," gives 2, because split drops trailing empty parts, while an empty string
			 // still gives 1.
			 su.setOrigins(su.getOrigin().split(",").length);
		 }
		return super.save(valueObject);
	}
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		 SupplyVO su = (SupplyVO) valueObject;
		 if(su.getOrigin()!=null){
			 // Repeats the count from save so origins is set before the submit reaches the base
			 // class.
			 su.setOrigins(su.getOrigin().split(",").length);
		 }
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
	 * Builds a bare SupplyVO holding only the oid and passes it to isRelated.
	 */
	public boolean supplyisRelated(String oid) throws BfpException{
		SupplyVO vo=new SupplyVO();
		vo.setOid(oid);
		boolean related=isRelated(vo);
		return related;
	}


	@Override
	public boolean isRelated(IBfpValueObject valueObject) throws BfpException {
		return super.isRelated(valueObject);
	}
	
	/**
	 * 求入库物品总数量
	 * @param amount 入库的物品总数量
	 * @return
	 * @throws BfpException
	 */
	public Collection findTotalSupplyAmount(int amount)throws BfpException{
		Collection SupplyAmount=null;
		StringBuilder hql = new StringBuilder();
		hql.append("select count(amount) from SupplyInLine s where s.oid = ?");
		SupplyAmount=getBfpDao().findByHQL(hql.toString(),new Object[] { String.valueOf(amount) });
		return SupplyAmount;
	}
	/**
	 * 验证同一公司下名称和规格型号都相同的物资是否已存在，不存在时返回true
	 * @param valueObject
	 * @return
	 * @throws BfpException
	 */
	public boolean findCountSupply(IBfpValueObject valueObject)throws BfpException{
		// Starts true so that an empty or missing result counts as no duplicate.
		boolean countSupply=true;
		SupplyVO vo=(SupplyVO)valueObject;
		
		StringBuilder sql=new StringBuilder();
		// "1=1" lets each optional filter start with "and". A filter is added only when its value
		// is non-null, so a supply with no company is compared across all companies.
		sql.append("select count(1) from TSUPPLY s where 1=1 ");
		if(vo.getCompany()!=null){
			// Values go into quoted SQL literals; escapeQuotes doubles any single quote, so a
			// value such as A'B stays inside its literal.
			sql.append(new StringBuilder(" and s.fCompanyOid='").append(escapeQuotes(vo.getCompany().getOid())).append("' ").toString());
		}
		if(vo.getName()!=null){
			sql.append(new StringBuilder(" and s.fName='").append(escapeQuotes(vo.getName())).append("' ").toString());
		}
		if(vo.getSpecification()!=null){
			sql.append(new StringBuilder(" and s.fspecification='").append(escapeQuotes(vo.getSpecification())).append("' ").toString());
		}
		List rs=getBfpDao().findBySQL(sql.toString());
		if(rs!=null && rs.size()>0){
			// The first row is read as a List whose first cell holds the count, which is converted
			// through its string form.
			List row=(List)rs.get(0);
			if(Integer.valueOf(row.get(0).toString())>0){
				countSupply=false;
			}
		}
		return countSupply;
	}
	
	/**
	 * 通过商品类别oid获取商品列表
	 * 
	 * @param supplyTypeOid 商品类别
	 * @return
	 * @throws BfpException
	 */
	@Override
	public Collection findBySupplyType(String supplyTypeOid)throws BfpException{
		Collection SupplyList=null;
		StringBuilder hql=new StringBuilder();
		hql.append("from SupplyVO s where s.supplyType.struId like ?");
		// A trailing wildcard makes the argument a prefix of the type's struId, so "01" also
		// matches "0101".
		SupplyList=getBfpDao().findByHQL(hql.toString(),new Object[] { supplyTypeOid + "%" });
		return SupplyList;
	}
	/**
	 * 查询入库行中出现的物资类别：ftype为1时限定仓库oid，ftype为2且oid为"query"时不限定仓库
	 * 
	 * @param oid 仓库oid
	 * @throws SysException
	 */
	public Collection findBySupplyT(String oid,int ftype)throws SysException{
		Collection objectList=null;
		StringBuilder hql=new StringBuilder();
		// ftype 1 joins each line to its voucher and keeps only vouchers whose storageAddr equals
		// the quoted oid.
		if(ftype==1) hql.append(new StringBuilder("select distinct v.supplyType from SupplyInLineVO v,SupplyInVO sv where v.parent=sv.oid and sv.storageAddr='").append(escapeQuotes(oid)).append("'").toString());
		// ftype 2 applies only when oid is the literal "query"; it then lists types across all
		// lines, with no storage filter.
		if(ftype==2 && "query".equals(oid)) hql.append("select distinct v.supplyType from SupplyInLineVO v ");
		objectList = this.getBfpDao().findByHQL(hql.toString(),null);
		return objectList;
	}

	/**
	 * 转义字符串常量中的单引号，避免拼接查询语句被篡改
	 */
	private static String escapeQuotes(String value){
		// Doubles every single quote; null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	@Override
	public IBasicDataVO findByCode(String classCode, String code)
			throws BfpException {

		return super.findByCode(classCode, code);
	}

	@Override
	public IBfpValueObject findByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
		IBfpValueObject retValue=null;
		retValue=super.findByPrimaryKey(mClassCode, oid);
		return retValue;
	}

	public IBfpValueObject tempSaveInfo(IBfpValueObject valueObject)
			throws BfpException {

		System.currentTimeMillis();

		// A null value is rejected with IllegalArgumentException, not BfpException.
		if (valueObject == null) {
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		}
		// The value must be a SupplyVO; any other type fails here with ClassCastException.
		SupplyVO hdVoucherVO = (SupplyVO) valueObject;
		
		// Submit status is forced to 0 whatever it was before.
		hdVoucherVO.setSubmitStauts((short)0);
		
		short srcStatus = valueObject.getStatus();

		// The status check and audit fields run before any write, so if checkStatus throws, no DAO
		// call happens.
		checkStatus(valueObject);
		// 设置审计信息
		setSystemProperty(hdVoucherVO);

		// oprStatus picks the DAO call: 1 inserts and 2 updates, both after setting status to 1,
		// and 3 deletes. Any other value writes nothing, but the result still passes through
		// clearOprStatus.
		switch (valueObject.getOprStatus()) {
		case 1:
			valueObject.setStatus((short) 1);
			getBfpDao().insert(valueObject);
			break;
		case 2:
			valueObject.setStatus((short) 1);
			getBfpDao().update(valueObject);
			break;
		case 3:
			getBfpDao().delete(valueObject);

			break;
		default:
			break;
		}
		return clearOprStatus(hdVoucherVO);
	}
}
