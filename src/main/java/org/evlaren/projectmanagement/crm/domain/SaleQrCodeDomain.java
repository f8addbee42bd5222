/*
 * Manages a QR-code voucher whose lines each carry one code string, and binds those codes to a
 * sale opportunity and a room. save makes the line set match the voucher's number by adding lines
 * or marking extra ones before calling the parent save. writeValidate draws a PNG for each line
 * whose image is empty or missing on disk. updateInMatter, getSaleQrCodeInfo and
 * findSaleQrCodeByStr look up or rebind single lines. checkSaleQrCodeCustomerRoom is called when
 * another voucher is saved with a code: it checks that voucher's customer and room against the
 * code, then links the line and the matching collection records to it. Every value placed inside
 * quotes in the SQL and HQL built here goes through escapeQuotes.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleQrCodeLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleQrCodeVO;
import org.evlaren.salemangement.constant.CollectTypeCon;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;

/**
 * 二维码新增单据体
 * 
*/
public class SaleQrCodeDomain extends PHdVoucherDomain implements ISaleQrCodeDomain {
	/**
	 * Service name string that matches the name of the getSaleQrCodeInfo method below.
	 */
	public final static String GETSALEQRCODEINFO = "getSaleQrCodeInfo";

	@Override
	protected void beforeSave(IVoucherVO valueObject) throws BfpException {
		super.beforeSave(valueObject);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// Only the first dash-separated group of this UUID is used, and every line added in this
		// call shares it; each new line also gets its own full UUID.
		String uuid= UUID.randomUUID().toString();
		String[] uuids = uuid.split("-");
		SaleQrCodeVO item = (SaleQrCodeVO)valueObject;
		Collection<SaleQrCodeLineVO> line=item.getSaleQrCodeLine();
		// A missing line collection is replaced by an empty HashSet attached to the voucher, so
		// the checks below and the parent save see a non-null set.
		if(line==null){
			line=new HashSet<SaleQrCodeLineVO>();
			item.setSaleQrCodeLine(line);
		}
		if(!line.isEmpty()){
			Iterator<SaleQrCodeLineVO> it=line.iterator();
			while(it.hasNext()){
				SaleQrCodeLineVO s=it.next();
				// Once any line is bound to a sale opportunity, a save whose number differs from
				// the line count is refused; if the count still equals the number, the loop
				// passes.
				if(s.getSaleOpporunity()!=null&&line.size()!=item.getNumber()){
					throw new BfpException("本单据的二维码已使用不可修改,请核实!");
				}
			}
		}
		// A number of zero or less, or one equal to the line count, leaves the lines untouched.
		if(item.getNumber()>0&&line.size()!=item.getNumber()) {
			if (line.size() < item.getNumber()) {
				// Generates only the missing indexes after the existing lines; e.g. 3 existing and
				// number 5 adds indexes 4 and 5.
				for (int i = line.size() + 1; i <= item.getNumber(); i++) {
					SaleQrCodeLineVO s = new SaleQrCodeLineVO();
					this.setSystemProperty(s);
					//单据体主键
					s.setOid(StringUtils.gennerateCode());
					s.setOprStatus((short) 1);
					//二维码序号
					s.setIndex(i);
					// Code string is the type prefix, the shared UUID fragment and a fresh UUID
					// joined by commas, then upper-cased.
					String codeStr = CollectTypeCon.getPrefix(item.getType()) + "," + uuids[0] + "," + UUID.randomUUID().toString();
					s.setCodeStr(codeStr.toUpperCase());
					line.add(s);
				}
			} else {
				// Lines whose index is above the number are picked with a filter expression and
				// stay in the set with status 3. For example, number 3 with five lines picks
				// indexes 4 and 5.
				Collection<SaleQrCodeLineVO> lines = CollectionUtils.fetch(line, "index>" + item.getNumber());
				Iterator<SaleQrCodeLineVO> it = lines.iterator();
				while (it.hasNext()) {
					SaleQrCodeLineVO s = it.next();
					s.setOprStatus((short) 3);
				}
			}
		}

		return super.save(valueObject);
	}

	/**
	 * A single line is rebound here and only its opportunity and room are written by primary key;
	 * any other value object goes to the parent.
	 */
	@Override
	public IBfpValueObject updateInMatter(IBfpValueObject valueObject) throws BfpException {
		if(valueObject instanceof SaleQrCodeLineVO){
			SaleQrCodeLineVO l=(SaleQrCodeLineVO) valueObject;
			String where="";
			String msg="";
			if(l.getSaleOpporunity()!=null){
				where=where+" and FsaleOpporunity='"+escapeQuotes(l.getSaleOpporunity().getOid())+"' ";
				msg=msg+"客户【"+l.getSaleOpporunity().getCustomer().getName()+"】";
			}
			if(l.getRoom()!=null){
				where=where+" and Froom='"+escapeQuotes(l.getRoom().getOid())+"'";
				msg=msg+"和房屋【"+l.getRoom().getName()+"】";
			}
			// The line itself is excluded by oid, so saving its own current binding again raises
			// no conflict.
			List lists=getBfpDao().findBySQL("select foid from TSaleQrCodeLine where FvoucherOid is null and foid<>'"+escapeQuotes(l.getOid())+"'"+where);
			// The where text must be non-empty: with neither opportunity nor room set, the query
			// would match every line without a voucher, so clearing both bindings always passes.
			if(!StringUtils.isEmpty(where)&&lists.size()>0)
				throw new BfpException(msg+"存在已领用的二维码,请核实!");
			getBfpDao().updatePropertiesByPrimaryKey("SaleQrCodeLineVO", new String[]{"saleOpporunity","room"}, new Object[]{l.getSaleOpporunity(),l.getRoom()}, l.getOid());
			return valueObject;
		}
		return super.updateInMatter(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		SaleQrCodeVO sqc=(SaleQrCodeVO) valueObject;
		Collection<SaleQrCodeLineVO> coll =sqc.getSaleQrCodeLine();
		if(coll!=null){
			Iterator<SaleQrCodeLineVO> it=coll.iterator();
			while(it.hasNext()){
				SaleQrCodeLineVO line=it.next();
				//生成logo二维码
				boolean has=!StringUtils.isEmpty(line.getCodeImg());
				if(has){
					// The stored image value may carry text after a colon; only the part before it
					// is used as a path relative to the host real path.
					String name=line.getCodeImg().split(":")[0];
					File f=new File(ServiceContext._singleton().getHostRealPath()+name);
					if(!f.exists()){
						has=false;
					}
				}
				// A new PNG gets a random name under attachment/QRcode/<type prefix>/, is labelled
				// project-typeName-index, and the line keeps the relative path.
				if(!has){
					String base = ServiceContext._singleton().getHostRealPath();
					String path="attachment/QRcode/"+ CollectTypeCon.getPrefix(sqc.getType())+"/";
					String filename=StringUtils.uuid()+".png";
					String url=line.getCodeStr();
					QRCodeUtils.generateLogoQRCode(10, url, sqc.getProject().toString()+"-"+CollectTypeCon.getName(sqc.getType())+"-"+line.getIndex(),base+path+ filename,base);
					line.setCodeImg(path+ filename);
				}
			}
		}
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}


	/**
	 * 根据维护关系获取存在虚拟单据的二维码
	 * @param vo
	 * @param type
	 * @return
	 */
	public SaleQrCodeLineVO getSaleQrCodeInfo(IBfpValueObject vo,short type)throws BfpException{
		// The same oid is compared with both the opportunity and the room, so one call serves
		// either kind of object; the newest line by creation time is returned.
		List lists=getBfpDao().findByHQL(" from SaleQrCodeLineVO " +
				"where voucherOid is null " +
				"and parent.status="+3+//已审核
				" and parent.type="+type+
				" and (saleOpporunity.oid='"+escapeQuotes(vo.getOid())+"'" +
				" or room.oid='"+escapeQuotes(vo.getOid())+"') " +
				"order by createTime desc");//按照制单时间倒叙

		if(lists!=null&&!lists.isEmpty()){
			return (SaleQrCodeLineVO) lists.get(0);
		}
		return null;
	}

	/**
	 * 根据二维码字符串查询
	 * @param codeStr
	 * @return
	 * @throws BfpException
	 */
	public SaleQrCodeLineVO findSaleQrCodeByStr(String codeStr)throws BfpException{
		// Exact match on the code string; the first row found is returned, or null if none.
		List lists=getBfpDao().findByHQL(" from SaleQrCodeLineVO where codeStr='"+escapeQuotes(codeStr)+"'");
		if(lists!=null&&!lists.isEmpty()){
			return (SaleQrCodeLineVO) lists.get(0);
		}
		return null;
	}

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL or HQL literal; null is
	 * returned as null.
	 */
	private static String escapeQuotes(Object value) {
		return value == null ? null : value.toString().replace("'", "''");
	}

	/**
	 * 保存单据时如果有二维码要验证是否与客户和房屋冲突，维护到二维码上，并且更新虚拟单据上的客户与房屋
	 * @param codeStr
	 * @param saleOpporunity
	 * @param room
	 * @param voucher
	 * @throws BfpException
	 */
	public void checkSaleQrCodeCustomerRoom(String codeStr,SaleOpporunityVO saleOpporunity,RoomVO room,BfpValueObject voucher)throws BfpException{
		// An unknown code string skips every binding check and update; only the centralized
		// house-choosing branch below can still run.
		SaleQrCodeLineVO line =findSaleQrCodeByStr(codeStr);
		if(line!=null){
			// A bound customer or room must match the one passed in by oid; a null argument
			// against a bound value also fails.
			if(line.getSaleOpporunity()!=null){
				//判断客户是否一致
				if(saleOpporunity==null||!line.getSaleOpporunity().getOid().equals(saleOpporunity.getOid())){
					throw new BfpException("客户["
							+(saleOpporunity==null?"":saleOpporunity.getCustomer().getName())
							+"]与二维码绑定客户["
							+line.getSaleOpporunity().getCustomer().getName()
							+"]不一致，请核实！");
				}
			}
			if(line.getRoom()!=null){
				//判断房屋是否一致
				if(room==null||!line.getRoom().getOid().equals(room.getOid())){
					throw new BfpException("房屋["
							+(room==null?"":room.getName())
							+"]与二维码绑定房屋["
							+line.getRoom().getName()
							+"]不一致，请核实！");
				}
			}
			// The line is reloaded by primary key so the voucher oid and bindings set below are
			// applied to the persistent object.
			line=(SaleQrCodeLineVO)findByPrimaryKey("SaleQrCodeLineVO", line.getOid());//获取持久化对象
			//保存时进行维护关系
			if(!(voucher instanceof SaleFinanceCollectMakeVO)) {
				//更新二维码
				line.setVoucherOid(voucher.getOid());
				//更新收款
				getBfpDao().executeBySQL("update TSaleFinanceCollectMake set " +
						"fvoucherOid='" + escapeQuotes(voucher.getOid()) + "'," +
						"fSaleOpporunity='" + escapeQuotes(saleOpporunity.getOid()) + "'" +
						(room==null?"":",froom='"+escapeQuotes(room.getOid())+"'")+
						" where (fqrCode='"+escapeQuotes(codeStr)+"' or " +
						"(fSaleOpporunity='" + escapeQuotes(saleOpporunity.getOid()) + "' and " +
						(room==null?"froom is null and ":"froom='" + escapeQuotes(room.getOid()) + "' and ") +
						"fqrCode is null and " +
						"FCollectType in(5,6,7) ))"
						+ "", null);
			}
			// Bindings are copied onto the line for every voucher kind, including collection
			// vouchers, which skip the voucher-oid update.
			line.setRoom(room);
			line.setSaleOpporunity(saleOpporunity);
		}
		//集中选房时，更新收款上的单据、客户与房屋
		if(voucher instanceof SubscribeVVO){
			SubscribeVVO s=(SubscribeVVO) voucher;
			// Only for this source class are code-less collection records of types 5, 6 or 7 with
			// the same opportunity and room linked to the voucher, even when no code line was
			// found.
			if("CentralizedChooseHouse".equals(s.getSrcMClassOid())){
				getBfpDao().executeBySQL("update TSaleFinanceCollectMake set " +
						"fvoucherOid='" + escapeQuotes(voucher.getOid()) + "'," +
						"fSaleOpporunity='" + escapeQuotes(saleOpporunity.getOid()) + "'" +
						(room==null?"":",froom='"+escapeQuotes(room.getOid())+"'")+
						" where (fSaleOpporunity='" + escapeQuotes(saleOpporunity.getOid()) + "' and " +
						(room==null?"froom is null and ":"froom='" + escapeQuotes(room.getOid()) + "' and ") +
						"fqrCode is null and " +
						"FCollectType in(5,6,7))"
						+ "", null);
			}
		}
	}


}
