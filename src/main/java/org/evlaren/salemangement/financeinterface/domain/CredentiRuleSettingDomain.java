/*
 * Checks voucher rules before they are saved, and copies every rule of one account book into
 * another. beforeSave requires each line's subject, and each auxiliary item on that subject, to
 * belong to the rule's book. saveCredentiRuleSettingVOInfo clones the source book's rules with
 * fresh oids and the target book. cloneAllDetail then re-oids and re-parents every detail and
 * swaps subjects by full name. The copies are saved together, and two SQL updates then realign
 * line subjects to their rule's book.
 */
package org.evlaren.salemangement.financeinterface.domain;

import com.opensymphony.util.BeanUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.salemangement.financeinterface.vo.AccountantSubjectSettingVO;
import org.evlaren.salemangement.financeinterface.vo.AuxiliaryAccountingSettingVO;
import org.evlaren.salemangement.financeinterface.vo.CredentiRuleSettingLineVO;
import org.evlaren.salemangement.financeinterface.vo.CredentiRuleSettingVO;
import org.evlaren.salemangement.financeinterface.vo.FinanceInterfaceSettingVO;

/**
 * 凭证规则设定Domain实现类
 * 
 * @see ICredentiRuleSettingDomain
 */
public class CredentiRuleSettingDomain extends HdVoucherDomain implements
		ICredentiRuleSettingDomain
{
	/** 
	 * 保存规则信息
	 */
	public static final String	SAVECREDENTIRULESETTINGVOINFO	= "saveCredentiRuleSettingVOInfo";
	
	/**
	 * Every instance and thread shares this counter, so detail oids made in the same millisecond
	 * still get different suffixes. The mask keeps the suffix non-negative after wraparound:
	 * Integer.MIN_VALUE & Integer.MAX_VALUE is 0.
	 */
	private static final AtomicInteger	DETAIL_INDEX	= new AtomicInteger();
	
	
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException
	{
		CredentiRuleSettingVO vo =(CredentiRuleSettingVO) voucherVO;
		vo.getCertificateCategory();
		// Business type 1 is the only case that requires the second certificate category. Other
		// types pass with it null.
		if(vo.getFinBusinessType()==1&&vo.getCertificateCategoryZ()==null){
			throw new BfpException("凭证字不能为空，请核实！");
		}
		
		Collection lines=vo.getCredentiRuleSettingLine();
		if(lines!=null){
			// A null line collection skips the check. Otherwise the first line whose subject's
			// book oid differs from the rule's book oid aborts the save, and the message names
			// both books.
			for(Iterator it=lines.iterator();it.hasNext();){
				CredentiRuleSettingLineVO line=(CredentiRuleSettingLineVO) it.next();
				if(!line.getAccountSubject().getParent().getOid().equals(vo.getAccountBook().getOid())){
					throw new BfpException("科目【"+line.getAccountSubject().getFullName()+"】的账套【"+line.getAccountSubject().getParent().getName()+"】和凭证规则的账套【"+vo.getAccountBook().getName()+"】不一致，请核实！");
				}
				Collection fzs=line.getAccountSubject().getAuxiliaryLine();
				if(fzs!=null){
					// A subject's auxiliary items must share its book. A book A subject holding a
					// book B item fails here even though the line passed the check above.
					for(Iterator itt=fzs.iterator();itt.hasNext();){
						AuxiliaryAccountingSettingVO fz=(AuxiliaryAccountingSettingVO) itt.next();
						if(!line.getAccountSubject().getParent().getOid().equals(fz.getParent().getOid())){
							throw new BfpException("科目【"+line.getAccountSubject().getFullName()+"】的账套【"+line.getAccountSubject().getParent().getName()+"】和科目的辅助核算项【"+fz.getName()+"】的账套【"+fz.getParent().getName()+"】不一致，请核实！");
						}
					}
				}
			}
		}
		super.beforeSave(voucherVO);
	}
	
	public boolean saveCredentiRuleSettingVOInfo(String srcOid,FinanceInterfaceSettingVO vo) throws BfpException{
		boolean flag =false;
		// Single quotes in the source oid are doubled before it is spliced into the HQL literal,
		// so the oid a'b is matched as written.
		String hql=" from CredentiRuleSettingVO CredentiRuleSettingVO where CredentiRuleSettingVO.accountBook.oid ='"+String.valueOf(srcOid).replace("'", "''")+"' ";
		List list = this.getBfpDao().findByHQL(hql);
		Collection subjects=vo.getAccountantSubjectSetting();
		Map subs=new HashMap();
		// Target subjects are keyed by full name. If two share a name, the later one in iteration
		// wins.
		for(Iterator it=subjects.iterator();it.hasNext();){
			AccountantSubjectSettingVO as=(AccountantSubjectSettingVO) it.next();
			subs.put(as.getFullName(), as);
		}
		if(CollectionUtils.isNotEmpty(list)){
			List<CredentiRuleSettingVO> CredentiRuleSettingList = new ArrayList();
			CredentiRuleSettingVO credentiRuleSettingVO;
			for(Iterator it=list.iterator();it.hasNext();){
				credentiRuleSettingVO=(CredentiRuleSettingVO) it.next();
				CredentiRuleSettingVO copy_CredentiRuleSettingVO;
				try {
					copy_CredentiRuleSettingVO = (CredentiRuleSettingVO)credentiRuleSettingVO.clone();
					copy_CredentiRuleSettingVO.setOprStatus((short) 1);
					copy_CredentiRuleSettingVO.setAccountBook(vo);
					copy_CredentiRuleSettingVO.setCompany(vo.getCompany());
					// A new oid from the connection makes the clone a separate record instead of
					// an update of the source rule.
					copy_CredentiRuleSettingVO.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					copy_CredentiRuleSettingVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
					// Details are rebuilt before the copy is queued, so each one already points at
					// the copy and at target-book subjects.
					this.cloneAllDetail(copy_CredentiRuleSettingVO, subs);
					CredentiRuleSettingList.add(copy_CredentiRuleSettingVO);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
			// All copies are saved in a single call. If the source book has no rules, nothing is
			// saved, but the updates below still run.
			this.save(CredentiRuleSettingList);
		}
		// This covers every rule line, not only the copies. A line whose subject lies in a
		// different book than its rule is repointed to the subject in the rule's book that has the
		// same code and full name.
		this.getBfpDao().executeBySQL("update rl set faccountSubject=(select top 1 foid from TACCOUNTANTSUBJECTSETTING where fparent=r.faccountBook and fcode=s.fcode and FFULLNAME=s.FFULLNAME) from  TCredentiRuleSettingLine rl LEFT JOIN TCredentiRuleSetting r on r.foid=rl.fparent LEFT JOIN TAccountantSubjectSetting s on s.foid=rl.faccountSubject where r.faccountBook<>s.fparent", null);
		// The same realignment for transfer rule lines, which link to their rule through fparent.
		this.getBfpDao().executeBySQL("update rl set faccountSubject=(select top 1 foid from TACCOUNTANTSUBJECTSETTING where fparent=r.faccountBook and fcode=s.fcode and FFULLNAME=s.FFULLNAME) from  TTRANSFERCRERULESETTINGLINE rl LEFT JOIN TCredentiRuleSetting r on r.foid=rl.fparent LEFT JOIN TAccountantSubjectSetting s on s.foid=rl.faccountSubject where r.faccountBook<>s.fparent", null);
		return flag;
	}

	public void cloneAllDetail(IHdVO hdVO,Map subs) throws CloneNotSupportedException{
		Map lines=hdVO.getAllDetail();
		if(lines!=null){
			for (Iterator iterator = lines.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				Collection line=(Collection) entry.getValue();
				if(line!=null){
					Set hs=new LinkedHashSet();

				    for (Iterator iter = line.iterator(); iter.hasNext();) {
				    	IDetailValueObject valueObject = (IDetailValueObject) iter.next();
				        // Oid is the current milliseconds plus a running index, e.g. 1700000000000
				        // then index 0 gives "17000000000000"; the index is shared by all
				        // collections and does not restart.
				        valueObject.setOid(String.valueOf(System.currentTimeMillis())+(DETAIL_INDEX.getAndIncrement() & Integer.MAX_VALUE));
				        // The detail is attached to the new header. Nested header details are
				        // handled depth first, with themselves as the parent.
				        BeanUtils.setValue(valueObject, "parent", hdVO);
				        valueObject.setOprStatus((short) 1);
				        if(valueObject instanceof IHdVO){
				        	this.cloneAllDetail((IHdVO)valueObject,subs);
				        }
				        if(valueObject instanceof CredentiRuleSettingLineVO){
				        	CredentiRuleSettingLineVO l=(CredentiRuleSettingLineVO) valueObject;
				        	// The subject is swapped for the target book's subject of the same
				        	// full name, or kept if that book has none.
				        	AccountantSubjectSettingVO target=(AccountantSubjectSettingVO) subs.get(l.getAccountSubject().getFullName());
				        	if(target!=null){
				        		l.setAccountSubject(target);
				        	}
				        }
				        hs.add(valueObject);
				    }
				    // The collection is replaced under the same key by an insertion-ordered set,
				    // so the source line order is kept.
				    hdVO.setLine((String)entry.getKey(), hs);
				}
			}
		}
	}
	
	
}
