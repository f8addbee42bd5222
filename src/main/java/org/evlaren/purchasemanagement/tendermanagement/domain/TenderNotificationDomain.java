/*
 * Holds the domain logic for award notifications on a tender programme, built on PHdVoucherDomain.
 * Before a full save, the supplier must appear in a bid list whose parent has status 3 for the
 * programme and must not hold another notification in status 2 or 3. Temporary and full saves copy
 * that list row's ifMarked flag onto the notification. modifySave messages the provider users of
 * every status-3 notification of a programme, with wording chosen by ifMarked, then stamps send
 * time and sender on those rows through SQL. Validation sets validTime, and reversing it clears
 * validTime in both the row and the object.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderNotificationVO;

public class TenderNotificationDomain extends PHdVoucherDomain implements ITenderNotificationDomain {
	/**
	 * Holds the same text as the names of the modifySave and findAllTenderNotifications methods.
	 */
	public final static String MODIFYSAVE = "modifySave";
	public final static String FINDALLTENDERNOTIFICATIONS = "findAllTenderNotifications";
	
	/**
	 * Both checks run only when a programme is set. A missing providerDirectory becomes an empty
	 * oid and name, so the membership query finds nothing and the error names no supplier.
	 * String.valueOf turns a null name into the text null.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		TenderNotificationVO vo = (TenderNotificationVO)voucherVO;
		if(vo != null && vo.getPurchaseProgramme()!=null){
			String ppOid = vo.getPurchaseProgramme().getOid();
			String pdoid = vo.getProviderDirectory()==null?"":vo.getProviderDirectory().getOid();
			String pdame = vo.getProviderDirectory()==null?"":vo.getProviderDirectory().getName();
			//判断投标单位是否存在于定标投标单位列表中，定标单据必须审核通过
			String hql = new StringBuilder(" select TenderDepartmentListVO.tenderProvider.oid ")
			.append("from TenderDepartmentListVO TenderDepartmentListVO ")
			.append("where TenderDepartmentListVO.parent.purchaseProgramme.oid =?")
			.append(" and  TenderDepartmentListVO.parent.status=")
			.append(3).append(" ")
			.append("and TenderDepartmentListVO.tenderProvider.oid=?")
			.append(" ")
			.toString();
			List rs = getBfpDao().findByHQL(hql, new Object[]{ppOid, pdoid});
			if(CollectionUtils.isEmpty(rs)){
				throw new BfpException(new StringBuilder(String.valueOf(pdame)).append("未在定标投标单位列表中，请核实!").toString());
			}
			//判断是否存在当前招标方案和供应商正确的中标通知记录
			List<Object> params = new ArrayList<Object>();
			// For example, with programme P1, supplier S1 and a stored notification N1 for S1 in
			// status 2, saving a new notification finds N1 and fails. Re-saving N1 itself passes,
			// because its own oid is excluded.
			String sql  = new StringBuilder("select TenderNotificationVO.oid from TenderNotificationVO TenderNotificationVO where TenderNotificationVO.status in(")
			.append(2).append(",").append(3).append(") and TenderNotificationVO.purchaseProgramme.oid=?")
			.append(" and TenderNotificationVO.providerDirectory.oid=? ").toString();
			params.add(ppOid);
			params.add(pdoid);
			// A new notification has no oid yet, so no row is excluded and every matching
			// notification counts.
			if(StringUtils.isNotEmpty(vo.getOid())){
				sql += " and TenderNotificationVO.oid <>? ";
				params.add(vo.getOid());
			}
			List list = getBfpDao().findByHQL(sql, params.toArray());
			if(CollectionUtils.isNotEmpty(list)){
				throw new BfpException(new StringBuilder(String.valueOf(pdame)).append("已经建立中标通知不允许重复，请核实!").toString());
			}
		}
		super.beforeSave(voucherVO);
	}
	
	/**
	 * Copies ifMarked from the first matching bid list row before the superclass save. With no
	 * match, ifMarked keeps its current value, and no membership or duplicate error is raised on
	 * this path.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		TenderNotificationVO vo = (TenderNotificationVO)valueObject;
		if(vo != null && vo.getPurchaseProgramme()!=null){
			String ppOid = vo.getPurchaseProgramme().getOid();
			String pdoid = vo.getProviderDirectory()==null?"":vo.getProviderDirectory().getOid();
			//判断投标单位是否存在于定标投标单位列表中，判断是否中标
			String hql = new StringBuilder(" select TenderDepartmentListVO.oid,TenderDepartmentListVO.ifMarked ")
			.append("from TenderDepartmentListVO TenderDepartmentListVO ")
			.append("where TenderDepartmentListVO.parent.purchaseProgramme.oid =?")
			.append(" and TenderDepartmentListVO.parent.status=")
			.append(3).append(" ")
			.append(" and TenderDepartmentListVO.tenderProvider.oid=?")
			.append(" ")
			.toString();
			List rs = getBfpDao().findByHQL(hql, new Object[]{ppOid, pdoid});
			if(CollectionUtils.isNotEmpty(rs)){
				Object[] row = (Object[])rs.get(0);
				// Unboxing needs the ifMarked column to be non-null; a null would throw
				// NullPointerException.
				boolean ifMarked = (Boolean)row[1];
				vo.setIfMarked(ifMarked);
			}
		}
		return super.tempSave(valueObject);
	}
	
	/**
	 * Repeats the tempSave ifMarked lookup for the full save path, before super.save.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		TenderNotificationVO vo = (TenderNotificationVO)valueObject;
		if(vo != null && vo.getPurchaseProgramme()!=null){
			String ppOid = vo.getPurchaseProgramme().getOid();
			String pdoid = vo.getProviderDirectory()==null?"":vo.getProviderDirectory().getOid();
			//判断投标单位是否存在于定标投标单位列表中，判断是否中标
			String hql = new StringBuilder(" select TenderDepartmentListVO.oid,TenderDepartmentListVO.ifMarked ")
			.append("from TenderDepartmentListVO TenderDepartmentListVO ")
			.append("where TenderDepartmentListVO.parent.purchaseProgramme.oid =?")
			.append(" and TenderDepartmentListVO.parent.status=")
			.append(3).append(" ")
			.append(" and TenderDepartmentListVO.tenderProvider.oid=?")
			.append(" ")
			.toString();
			List rs = getBfpDao().findByHQL(hql, new Object[]{ppOid, pdoid});
			if(CollectionUtils.isNotEmpty(rs)){
				Object[] row = (Object[])rs.get(0);
				boolean ifMarked = (Boolean)row[1];
				vo.setIfMarked(ifMarked);
			}
		}
		return super.save(valueObject);
	}
	
	/**
	 * Does nothing for an empty programme oid and always returns null.
	 */
	public TenderNotificationVO  modifySave(String purchaseProgramme)throws BfpException{
		//发送所有已经生效的中标通知书
		if(StringUtils.isNotEmpty(purchaseProgramme)){
			String hql = new StringBuilder(" from TenderNotificationVO TenderNotificationVO where TenderNotificationVO.purchaseProgramme.oid =?")
			.append(" ").append("and TenderNotificationVO.status=")
			.append(3).append(" ")
			.toString();
			List rs = getBfpDao().findByHQL(hql, new Object[]{purchaseProgramme});
			if(CollectionUtils.isNotEmpty(rs)){
				for (Iterator it = rs.iterator(); it.hasNext();) {
					TenderNotificationVO vo = (TenderNotificationVO) it.next();
					if(vo != null && vo.getPurchaseProgramme()!=null){
						String pdoid = vo.getProviderDirectory()==null?"":vo.getProviderDirectory().getOid();
						// The text says the tender for the need name has ended. The suffix is
						// congratulations on winning when ifMarked is true, and thanks plus a
						// request to receive the rejection letter otherwise.
						String content = vo.getPurchaseProgramme().getNeedName()+"的招标结束，";
						if(vo.isIfMarked()){
							content = content+"恭喜贵公司中标，请尽快下载中标通知书。";
						}else{
							content = content+"感谢贵公司参与,请尽快接收谢标函。";
						}
						List list = PurchaseSettingUtil.getInstance().getProviderUser(pdoid);
						// The inner query separators are written as %26, so they stay inside the
						// url parameter of mainFrame.action instead of splitting it.
						String url = "mainFrame.action?url=TenderNotification.action?operation=showInformation%26activitycode=TenderNotification%26oid="+vo.getOid();
						url=url+"%26purchaseProgrammeOid="+vo.getPurchaseProgramme().getOid();
						MessageCenter.sendBiz(getUser(),list,content,url,PushRange.InsideMessage,(short)2);
						// These setters change only the loaded objects. The stored send columns
						// are written by the SQL update after the loop.
						vo.setSender(getUser().getStaff());
						vo.setSendTime(new Timestamp(System.currentTimeMillis()));
					}
				}
			}
			//更新该方案下所有已生效中标通知的发送时间和发送人
			List<Object> updateParams = new ArrayList<Object>();
			// The sender column is set only when the current user has a staff entry with a
			// non-empty oid; otherwise only the send time changes.
			String senderStr = "";
			if(getUser()!=null&&getUser().getStaff()!=null
				&&StringUtils.isNotEmpty(getUser().getStaff().getOid())){
				senderStr = ",fSender=? ";
				updateParams.add(getUser().getStaff().getOid());
			}
			// The send time is embedded as a quoted timestamp literal. The bound parameters are
			// the sender oid, when present, followed by the programme oid, matching the
			// placeholder order.
			String updateSql = new StringBuilder(" update tTenderNotification set fSendTime='")
			.append(new Timestamp(System.currentTimeMillis()))
			.append("' ").append(senderStr).append(" from tTenderNotification t where t.fpurchaseProgramme=?")
			.append(" and t.fstatus=3 ")
			.toString();
			updateParams.add(purchaseProgramme);
			getBfpDao().executeBySQL(updateSql,updateParams.toArray());
			
		}
		return null;
	}
	
	
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	/**
	 * Sets validTime only on the object, only when a programme is set, and before the superclass
	 * validation. Unlike unWriteValidate, no separate update is issued here.
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		TenderNotificationVO vo = (TenderNotificationVO)valueObject;
		
		if(vo != null && vo.getPurchaseProgramme()!=null){
			vo.setValidTime(new Timestamp(System.currentTimeMillis()));
		}
		super.writeValidate(valueObject);
	}

	/**
	 * After the superclass step, nulls validTime in the row by oid and then on the object.
	 */
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		TenderNotificationVO vo = (TenderNotificationVO)valueObject;
		String hql = "update TenderNotificationVO set validTime=? where oid=?";
		getBfpDao().executeByHQL(hql, new Object[]{null, vo.getOid()});
		vo.setValidTime(null);
	}
	
	/**
	 * The filter is built from the programme oid alone; for example, P1 gives " and
	 * TenderNotificationVO.purchaseProgramme.oid='P1' ". It then runs the TenderNotificationQuery
	 * scheme through the mQuerySchemeDomain bean.
	 */
	public List<TenderNotificationVO> findAllTenderNotifications(
			String purchaseProgramme, int version) throws BfpException {
		String customWhere = new StringBuilder(" and TenderNotificationVO.purchaseProgramme.oid='")
			.append(purchaseProgramme)
			.append("' ").toString();	
		MQuerySchemeDomain mQuerySchemeDomain = (MQuerySchemeDomain)BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain");
		return mQuerySchemeDomain.findByQueryScheme(getLoginNo(), "TenderNotificationQuery", "012211172356041801", customWhere);
	}
	
	
}
