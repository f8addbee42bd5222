/*
 * Keeps a signed contract's buyer and customer in step with a rename voucher. Saving the voucher
 * writes the new buyer details onto the contract, and removing it writes the old ones back. Both
 * hooks find the contract for the voucher's room through SaleContractDomain.findByRoom, change the
 * first buyer line in place, replace the customer and save the contract before handing over to the
 * inherited hook. These contract changes happen only when the contract type is 2.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Collection;
import java.util.Iterator;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.IBuierDetailLine;
import org.evlaren.crm.sale.vo.SaleContractRenameVNewNameLineVO;
import org.evlaren.crm.sale.vo.SaleContractRenameVOldNameLineVO;
import org.evlaren.crm.sale.vo.SaleContractRenameVVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class SaleContractRenameVDomain extends PHdVoucherDomain implements
		ISaleContractRenameVDomain {
	
	@Override
	protected void beforeSave(IVoucherVO voucher) throws BfpException {
		// The voucher is assumed to be a SaleContractRenameVVO; any other voucher type fails with
		// ClassCastException.
		SaleContractRenameVVO cr = (SaleContractRenameVVO)voucher;
		
		Collection newByier = cr.getSaleContractRenameVNewNameLine();
		short ct = cr.getContractType();
		RoomVO room = cr.getRoom();
		
		if(ct==1){//认购
			SubscribeVDomain bfpDomain = (SubscribeVDomain)getBfpDomain(new SubscribeVVO().getMClassCode());
			
		}else if(ct==2){//签约
			SaleContractDomain cDomain = (SaleContractDomain)getBfpDomain(new SaleContractVO().getMClassCode());
			// Only a contract with status 3 on this room is found; if there is none, the exception
			// below is thrown and the inherited beforeSave is never reached.
			SaleContractVO c = cDomain.findByRoom(room);
			
			if(c==null){
				throw new BizException("该房屋没有签订契约！");
			}
			
			Collection cb = c.getSaleContractBuyersLine();
			
			// Overwrites the first buyer line of the contract's collection in place with the first
			// new-name line.
			addNewAndDeleteOld(cb.iterator(), newByier);
			
			c.setCustomer(cr.getNewCustomer());
			
			// The contract is saved before the voucher's own inherited pre-save handling, and a
			// BfpException from this save propagates out of beforeSave.
			cDomain.save(c);
		}
		
		super.beforeSave(voucher);
	}

	// Restores the contract's buyer and customer from the old-name lines
	@Override
	protected void beforeRemove(IBfpValueObject voucher) throws BfpException {
		SaleContractRenameVVO cr = (SaleContractRenameVVO)voucher;
		Collection oldByier = cr.getSaleContractRenameVOldNameLine();
		
		short ct = cr.getContractType();
		RoomVO room = cr.getRoom();
		
		if(ct==1){//认购
			SubscribeVDomain bfpDomain = (SubscribeVDomain)getBfpDomain(new SubscribeVVO().getMClassCode());
			
		}else if(ct==2){//签约
			SaleContractDomain cDomain = (SaleContractDomain)getBfpDomain(new SaleContractVO().getMClassCode());
			// Removal needs the same status-3 contract; if it is gone, the BizException is thrown
			// before the inherited beforeRemove runs.
			SaleContractVO c = cDomain.findByRoom(room);
			
			if(c==null){
				throw new BizException("该房屋没有签订契约！");
			}
			
			Collection cb = c.getSaleContractBuyersLine();
			
			// Writes the first old-name line back over the first buyer line; lines are only
			// overwritten, and none are added or deleted.
			DeleteNewAndRestoreOld(cb.iterator(), oldByier);
			
			c.setCustomer(cr.getOldCustomer());
			
			cDomain.save(c);
		}
		
		super.beforeRemove(voucher);
	}
	
	/**
	 * Looks up a registered domain by class code; callers cast the result to the concrete domain
	 * class.
	 */
	private IBfpDomain getBfpDomain(String classMClassCode) throws BfpException
	{
		return getDomain(classMClassCode);
	}
	
	/**
	 * Only the first element of each collection is used, so extra buyer lines or new-name lines
	 * are ignored, and an empty collection makes next() throw NoSuchElementException. The method
	 * copies the buyer's personal, contact and certificate fields, then the deputy's.
	 */
	private void addNewAndDeleteOld(Iterator<IBuierDetailLine> it,Collection newByier){
		IBuierDetailLine bdl = it.next();
		
		Iterator newByierIt = newByier.iterator();
		SaleContractRenameVNewNameLineVO nb = (SaleContractRenameVNewNameLineVO)newByierIt.next();
		bdl.setBuyer(nb.getBuyer());
		bdl.setBuyerSex(nb.getBuyerSex());
		bdl.setBuyerMobile(nb.getBuyerMobile());
		bdl.setBuyerOfficeTel(nb.getBuyerOfficeTel());
		bdl.setBuyerCountry(nb.getBuyerCountry());
		bdl.setBuyerHomeTel(nb.getBuyerHomeTel());
		
		bdl.setBuyerFax(nb.getBuyerFax());
		bdl.setBuyerLinkTel(nb.getBuyerLinkTel());
		bdl.setBuyerEmail(nb.getBuyerEmail());
		bdl.setBuyerAddress(nb.getBuyerAddress());
		bdl.setBuyerCertificateType(nb.getBuyerCertificateType());
		bdl.setBuyerCertificate(nb.getBuyerCertificate());
		bdl.setBuyerZipcode(nb.getBuyerZipCode());
		bdl.setBuyerCertificateAddr(nb.getBuyerCertificateAddr());
		bdl.setBuyerWorkUnit(nb.getBuyerWorkUnit());
		
		//代理人
		bdl.setDeputy(nb.getDeputy());
		bdl.setDeputyCountry(nb.getDeputyCountry());
		bdl.setDeputyMobile(nb.getDeputyMobile());
		bdl.setDeputySex(nb.getDeputySex());
		bdl.setDeputyOfficeTel(nb.getDeputyOfficeTel());
		bdl.setDeputyHomeTel(nb.getDeputyHomeTel());
		bdl.setDeputyLinkTel(nb.getDeputyLinkTel());
		bdl.setDeputyAddress(nb.getDeputyAddress());
		bdl.setDeputyCertificate(nb.getDeputyCertificate());
		bdl.setDeputyZipCode(nb.getDeputyZipCode());
		bdl.setDeputyCertificateType(nb.getDeputyCertificateType());
		bdl.setDeputyCertificateAddr(nb.getDeputyCertificateAddr());
		bdl.setDeputyWorkUnit(nb.getDeputyWorkUnit());
		bdl.setDeputyFax(nb.getDeputyFax());
		bdl.setDeputyEmail(nb.getDeputyEmail());
	}
	
	/**
	 * Mirrors addNewAndDeleteOld but reads from the old-name line, with the same
	 * first-element-only rule and the same NoSuchElementException on empty collections.
	 */
	private void DeleteNewAndRestoreOld(Iterator<IBuierDetailLine> it,Collection oldByier){
		IBuierDetailLine bdl = it.next();
		
		Iterator oldByierIt = oldByier.iterator();
		SaleContractRenameVOldNameLineVO ob = (SaleContractRenameVOldNameLineVO)oldByierIt.next();
		bdl.setBuyer(ob.getBuyer());
		bdl.setBuyerSex(ob.getBuyerSex());
		bdl.setBuyerMobile(ob.getBuyerMobile());
		bdl.setBuyerOfficeTel(ob.getBuyerOfficeTel());
		bdl.setBuyerCountry(ob.getBuyerCountry());
		bdl.setBuyerHomeTel(ob.getBuyerHomeTel());
		
		bdl.setBuyerFax(ob.getBuyerFax());
		bdl.setBuyerLinkTel(ob.getBuyerLinkTel());
		bdl.setBuyerEmail(ob.getBuyerEmail());
		bdl.setBuyerAddress(ob.getBuyerAddress());
		bdl.setBuyerCertificateType(ob.getBuyerCertificateType());
		bdl.setBuyerCertificate(ob.getBuyerCertificate());
		bdl.setBuyerZipcode(ob.getBuyerZipCode());
		bdl.setBuyerCertificateAddr(ob.getBuyerCertificateAddr());
		bdl.setBuyerWorkUnit(ob.getBuyerWorkUnit());
		
		//代理人
		bdl.setDeputy(ob.getDeputy());
		bdl.setDeputyCountry(ob.getDeputyCountry());
		bdl.setDeputyMobile(ob.getDeputyMobile());
		bdl.setDeputySex(ob.getDeputySex());
		bdl.setDeputyOfficeTel(ob.getDeputyOfficeTel());
		bdl.setDeputyHomeTel(ob.getDeputyHomeTel());
		bdl.setDeputyLinkTel(ob.getDeputyLinkTel());
		bdl.setDeputyAddress(ob.getDeputyAddress());
		bdl.setDeputyCertificate(ob.getDeputyCertificate());
		bdl.setDeputyZipCode(ob.getDeputyZipCode());
		bdl.setDeputyCertificateType(ob.getDeputyCertificateType());
		bdl.setDeputyCertificateAddr(ob.getDeputyCertificateAddr());
		bdl.setDeputyWorkUnit(ob.getDeputyWorkUnit());
		bdl.setDeputyFax(ob.getDeputyFax());
		bdl.setDeputyEmail(ob.getDeputyEmail());
	}
}
