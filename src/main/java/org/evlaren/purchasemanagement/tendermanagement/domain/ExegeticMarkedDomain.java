/*
 * Runs the ExegeticMarkedVO lifecycle hooks. Temp save and save run the PurchaseSettingUtil
 * checks, then copy scores or results held in each supplier row's add-info map onto matching
 * TenderExegeticOnlineLineVO rows. Save also refuses while status-1 or status-2 online rows exist
 * for the same programme, version and type. Cancel and remove cascade to the TenderExegeticVO rows
 * of that programme, version and type through the TenderExegetic domain. Validation copies
 * supplier-row outcomes to type-2 rows and stamps the end date and valid time, while unvalidation
 * clears the valid time. Helper lookups return effective out-marked and send-marked vouchers and
 * supplier rows.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.tendermanagement.vo.ExegeticMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OutMarkedContorlVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OutMarkedProvideraVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.SendMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderExegeticVO;

public class ExegeticMarkedDomain extends PVoucherWithAttachmentDomain implements IExegeticMarkedDomain{
	
	/**
	 * Holds the same text as the name of the findSupplierBySendMarked method.
	 */
	public static final String FINDSUPPLIERBYSENDMARKED="findSupplierBySendMarked";
	
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		// The parent save runs first, so the checks and the online update work on the object it
		// returns.
		valueObject = super.tempSave(valueObject);
		// The checks run in this order after the parent save, and any exception they throw leaves
		// the method before updateOnline is reached.
		PurchaseSettingUtil.getInstance().checkVersion(valueObject);
		PurchaseSettingUtil.getInstance().checkFailMarked(valueObject);
		PurchaseSettingUtil.getInstance().checkNode(valueObject);
		updateOnline(valueObject);
		return valueObject;
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// The parent hook runs before these checks, so its own validation fails first.
		super.beforeSave(voucherVO);
		PurchaseSettingUtil.getInstance().checkVersion(voucherVO);
		PurchaseSettingUtil.getInstance().checkFailMarked(voucherVO);
		PurchaseSettingUtil.getInstance().checkNode(voucherVO);
		updateOnline(voucherVO);
		ExegeticMarkedVO vo = (ExegeticMarkedVO)voucherVO;
		//如果在线评标未完成，则评标单不能生效
		if(vo.getEvaluationType()==1){
			String hql = "select count(*) from TenderExegeticOnlineVO " +
					"where status in(1,2) and purchaseProgramme.oid=? " +
					"and version=? and tenderExegeticType=?";
			List rs = getBfpDao().findByHQL(hql, new Object[]{
					vo.getPurchaseProgramme().getOid(),vo.getVersion(),vo.getTenderExegeticType()});
			// A null or empty result counts as 0, so missing online rows never block the save.
			long count = CollectionUtils.isEmpty(rs)?0:NumberUtils.getLong(rs.get(0));
			if (count>0)
			throw new BfpException("在线评标未完成，不能操作，请核实！");
		}
	}

	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		// The node check runs before the parent cancel, so a failing check stops the cancel before
		// anything is changed.
		PurchaseSettingUtil.getInstance().checkNode(voucherVO);
		voucherVO = super.cancel(voucherVO);
		ExegeticMarkedVO vo = (ExegeticMarkedVO)voucherVO;
		//查找当前,采购规划+轮次的所有评标单
		String hql = "from TenderExegeticVO where purchaseProgramme.oid=? and version=? and tenderExegeticType=?";
		List rs = getBfpDao().findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(),vo.getVersion(),vo.getTenderExegeticType()});
		if (CollectionUtils.isNotEmpty(rs)){
			// The domain is looked up once, and each matching TenderExegeticVO is then cancelled
			// one by one in query order.
			TenderExegeticDomain domain = (TenderExegeticDomain) getDomain("TenderExegetic");
			for(Iterator it = rs.iterator();it.hasNext();){
				TenderExegeticVO line = (TenderExegeticVO) it.next();
				domain.cancel(line);
			}
			return voucherVO;
		}
		return voucherVO;
	}
	
	
	/**
	 * 根据招标oid 查找其下已生效的发标单。
	 * @param tender_oid
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	public List<OutMarkedContorlVO> findOutMarkedByTenderOid(String tender_oid) throws BfpException{
		
		// The id is quoted through escapeQuote, and only status-3 vouchers of that signboard are
		// returned.
		String customWhere = new StringBuilder(" and OutMarkedContorlVO.signboard.oid='").append(escapeQuote(tender_oid)).append("' ").
							 append("and OutMarkedContorlVO.status = 3").toString();
		
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
		
		// The query scheme name and code are passed as they are, together with the current login
		// number.
		return mQuerySchemeDomain.findByQueryScheme(getLoginNo(),
				"OutMarkedControlCommonQuery", "D91403101807909202",
				customWhere);
	}
	
	/**
	 * 根据招标oid 查找其下已生效的投标单。
	 * @param tender_oid
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public List<SendMarkedVO> findSendMarkedByTenderOid(String tender_oid) throws BfpException{
		
		String customWhere = new StringBuilder(" and SendMarkedVO.signboard.oid='").append(escapeQuote(tender_oid)).append("' ").
							 append("and SendMarkedVO.status = 3").toString();
		
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
		
		return mQuerySchemeDomain.findByQueryScheme(getLoginNo(),
				"SendMarkedCommonQuery", "D91403101824627203",
				customWhere);
		
	}
	
	/**
	 * 转义条件值中的单引号，避免拼接查询条件时被篡改。
	 */
	private static String escapeQuote(String value){
		// Doubles every single quote, so "a'b" becomes "a''b". A null id becomes the text "null"
		// rather than throwing.
		return String.valueOf(value).replace("'", "''");
	}
	
	
	/**
     * 自定义方法，按采购规划查找已生效单据下的所有供应商。
     * 
     * @throws SysException
     */
    @SuppressWarnings("unchecked")
	public List<OutMarkedProvideraVO> findSupplierBySendMarked(String purchaseProgramme,String mClassCode)throws SysException{
    	// Returns an empty list when the programme id is null or empty, or when the query returns
    	// null.
    	List list = new ArrayList();
    	List rs = null;
    	if (purchaseProgramme!=null && !"".equals(purchaseProgramme)){
	    	String hql = " from OutMarkedProvideraVO line left join line.parent p where p.purchaseProgramme.oid=? and p.status=?)";
	    	// Status is bound as a short 3 so it matches the voucher's status field type.
	    	rs = getBfpDao().findByHQL(hql, new Object[]{purchaseProgramme,(short)3});
	    	if(rs!=null){
	        	for(Iterator it = rs.iterator();it.hasNext();){
	        		// The join without a select clause yields Object[] rows, and element 0 is the
	        		// OutMarkedProvideraVO itself.
	        		Object[] row = (Object[])it.next();
	        		OutMarkedProvideraVO pd = (OutMarkedProvideraVO)row[0];
	        		// Each row carries its provider oid and the caller's mClassCode in add-info,
	        		// so later steps can trace the row's source.
	        		pd.setAddInfo("srcOid", pd.getOutMarkedProvider().getOid());//投标单供应oid
	                pd.setAddInfo("srcMClassCode", mClassCode);
	        		list.add(pd);
	        	}
	        	return list;
	    	}
    	}
    	return list;
    }
    
	
	/**
	 * 供应商评标生效时，将评标结果同步到对应的分类评标供应商行，
	 * 并记录评标结束日期和生效时间。
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException{
		// The parent validation runs before any results are copied.
		super.writeValidate(valueObject);
		ExegeticMarkedVO vo =(ExegeticMarkedVO)valueObject;
		// Only type-1 vouchers push their results, and only to type-2 rows of the same programme,
		// version and provider.
		if(vo.getTenderExegeticType()==1){//供应商评标
			if (vo.getOutMarkedProvidera()!=null){
				for(Iterator it = vo.getOutMarkedProvidera().iterator();it.hasNext();){
					OutMarkedProvideraVO line = (OutMarkedProvideraVO) it.next();
					//作废的行
					if(line.getOprStatus()==3)
						continue;
					// Method type 2 copies the artExegetic score. Any other method type copies
					// exegeticMarkedResult instead.
					if (vo.getEvaluationMethod().getType()==2){
						String hql = "select oid from OutMarkedProvideraVO " +
								"where outMarkedProvider.oid=? and parent.purchaseProgramme.oid=? and " +
								"parent.version=? and parent.tenderExegeticType=?";
						List rs = getBfpDao().findByHQL(hql, new Object[]{line.getOutMarkedProvider().getOid(),vo.getPurchaseProgramme().getOid(),vo.getVersion(),(short)2});
						// A null or empty result list simply skips the update loop.
						for(int i=0;rs!=null && i<rs.size();i++){
							String oid = (String) rs.get(i);
							hql = "update OutMarkedProvideraVO set artExegetic=? where oid=?";
							getBfpDao().executeByHQL(hql, new Object[]{line.getArtExegetic(),oid});
						}
					}else{
						String hql = "select oid from OutMarkedProvideraVO " +
								"where outMarkedProvider.oid=? and parent.purchaseProgramme.oid=? and " +
								"parent.version=? and parent.tenderExegeticType=?";
						List rs = getBfpDao().findByHQL(hql, new Object[]{line.getOutMarkedProvider().getOid(),vo.getPurchaseProgramme().getOid(),vo.getVersion(),(short)2});
						for(int i=0;rs!=null && i<rs.size();i++){
							String oid = (String) rs.get(i);
							hql = "update OutMarkedProvideraVO set exegeticMarkedResult=? where oid=?";
							getBfpDao().executeByHQL(hql, new Object[]{line.getExegeticMarkedResult(),oid});
						}
					}
				}
			}
		}
		// The end date is a java.sql.Date taken from the clock, and the valid time is read again
		// separately below as a Timestamp.
		Date d = new Date(System.currentTimeMillis());
		vo.setExegeticEndDate(d);
		String hql = "update ExegeticMarkedVO set exegeticEndDate=? where oid=?";
		// Each value is written by HQL and also set on the object, so the caller's object matches
		// the stored row.
		getBfpDao().executeByHQL(hql, new Object[]{vo.getExegeticEndDate(),vo.getOid()});
		Timestamp t = new Timestamp(System.currentTimeMillis());
		hql = "update ExegeticMarkedVO set validTime=? where oid=?";
		getBfpDao().executeByHQL(hql, new Object[]{t,vo.getOid()});
		vo.setValidTime(t);
	}


	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
		ExegeticMarkedVO vo = (ExegeticMarkedVO) valueObject;
		String hql = "update ExegeticMarkedVO set validTime=? where oid=?";
		// Clears the valid time in the store, and the next line clears it on the object too.
		getBfpDao().executeByHQL(hql, new Object[]{null,vo.getOid()});
		vo.setValidTime(null);
	}


	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// The node check runs before the parent remove, so a failing check stops the removal.
		PurchaseSettingUtil.getInstance().checkNode(valueObject);
		super.remove(valueObject);
		ExegeticMarkedVO vo = (ExegeticMarkedVO) valueObject;
		//查找当前,采购规划+轮次的所有评标单
		String hql = "from TenderExegeticVO where purchaseProgramme.oid=? and version=? and tenderExegeticType=?";
		List rs = getBfpDao().findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(),vo.getVersion(),vo.getTenderExegeticType()});
		if (CollectionUtils.isNotEmpty(rs)){
			TenderExegeticDomain domain = (TenderExegeticDomain) getDomain("TenderExegetic");
			// Unlike cancel, the whole list is handed to the domain in one call.
			domain.remove(rs);
		}
	}
	
	/**
	 * 将供应商行临时属性中的评分和评标结果更新到在线评标明细行
	 * @param valueObject
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected void updateOnline(IBfpValueObject valueObject) throws BfpException{
		ExegeticMarkedVO vo = (ExegeticMarkedVO)valueObject;
		// Online-evaluation vouchers (type 1) skip this step, since their online rows are the
		// source rather than the target.
		if (vo.getEvaluationType()==1)
			return;
		if (vo.getOutMarkedProvidera()==null)
			return;
		for(Iterator it = vo.getOutMarkedProvidera().iterator();it.hasNext();){
			OutMarkedProvideraVO line = (OutMarkedProvideraVO) it.next();
			//作废的行
			if(line.getOprStatus()==3)
				continue;
			// Keys look like "score_<gestorOid>" or "result_<gestorOid>", and any other key is
			// ignored.
			Map map = line.getAddInfo();//临时属性
			if (map==null || map.isEmpty())
				continue;
			// Method type 2 pushes numeric scores. Every other type pushes result objects.
			if (vo.getEvaluationMethod().getType()==2){
				for(Iterator it1 = map.keySet().iterator();it1.hasNext();){
					String key = (String) it1.next();
					if (!key.startsWith("score_"))
						continue;
					// For the key "score_G1", the gestor oid is "G1".
					String gestorOid = key.split("_")[1];
					// The map value is converted to BigDecimal by NumberUtils.getBD before it is
					// written.
					BigDecimal score = NumberUtils.getBD(map.get(key));
					String hql = "select oid from TenderExegeticOnlineLineVO " +
						"where providerDirectory.oid=? and parent.gestor.oid=? and parent.purchaseProgramme.oid=? and " +
						"parent.version=? and parent.tenderExegeticType=?";
					// Matches online lines by provider, gestor, programme, version and this
					// voucher's own evaluation type.
					List rs = getBfpDao().findByHQL(hql, new Object[]{line.getOutMarkedProvider().getOid(),gestorOid,vo.getPurchaseProgramme().getOid(),vo.getVersion(),vo.getTenderExegeticType()});
					if (rs==null || rs.isEmpty())
						continue;
					for(int i=0;i<rs.size();i++){
						String oid = (String) rs.get(i);
						hql = "update TenderExegeticOnlineLineVO set score=? where oid=?";
						getBfpDao().executeByHQL(hql, new Object[]{score,oid});
					}
				}
			} else{
				for(Iterator it1 = map.keySet().iterator();it1.hasNext();){
					String key = (String) it1.next();
					if (!key.startsWith("result_"))
						continue;
					String gestorOid = key.split("_")[1];
					// The stored map value must be an IBfpValueObject, and it is written as the
					// result reference.
					IBfpValueObject result = (IBfpValueObject) map.get(key);
					String hql = "select oid from TenderExegeticOnlineLineVO " +
						"where providerDirectory.oid=? and parent.gestor.oid=? and parent.purchaseProgramme.oid=? and " +
						"parent.version=? and parent.tenderExegeticType=?";
					List rs = getBfpDao().findByHQL(hql, new Object[]{line.getOutMarkedProvider().getOid(),gestorOid,vo.getPurchaseProgramme().getOid(),vo.getVersion(),vo.getTenderExegeticType()});
					if (rs==null || rs.isEmpty())
						continue;
					for(int i=0;i<rs.size();i++){
						String oid = (String) rs.get(i);
						hql = "update TenderExegeticOnlineLineVO line set line.exegeticMarkedResult=? where line.oid=?";
						getBfpDao().executeByHQL(hql, new Object[]{result,oid});
					}
				}
			}
		}
	}
	
}
