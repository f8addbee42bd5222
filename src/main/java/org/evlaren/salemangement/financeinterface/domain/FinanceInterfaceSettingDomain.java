/*
 * Maintains finance interface settings, which act as account books holding subjects and auxiliary
 * items. Saving an existing setting first swaps each subject's auxiliary items from other books
 * for this setting's items of the same name, then calls the base save. Removing a setting first
 * removes, through the rule domain, every voucher rule that uses it as its account book.
 */
package org.evlaren.salemangement.financeinterface.domain;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.financeinterface.vo.AccountantSubjectSettingVO;
import org.evlaren.salemangement.financeinterface.vo.AuxiliaryAccountingSettingVO;
import org.evlaren.salemangement.financeinterface.vo.CredentiRuleSettingVO;
import org.evlaren.salemangement.financeinterface.vo.FinanceInterfaceSettingVO;

/**
 * 财务接口设定Domain实现类
 * 
 * @see IFinanceInterfaceSettingDomain
 */
public class FinanceInterfaceSettingDomain extends HdBasicDataDomain implements
		IFinanceInterfaceSettingDomain
{

	@Override
	public List save(List valueObjects) throws BfpException
	{
		return super.save(valueObjects);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException
	{
		FinanceInterfaceSettingVO vo=(FinanceInterfaceSettingVO) valueObject;
		// Only status 2 runs the remapping. Other statuses go straight to the base save.
		if(vo.getOprStatus()==2){
				Collection fzLines=vo.getAuxiliaryAccountingSetting();
				// Items are keyed by name, so a duplicate name keeps the later item.
				Map fzMap=new HashMap();
				if(fzLines!=null){
					for(Iterator it=fzLines.iterator();it.hasNext();){
						AuxiliaryAccountingSettingVO fz=(AuxiliaryAccountingSettingVO) it.next();
						fzMap.put(fz.getName(), fz);
					}
				}
				Collection subjects=vo.getAccountantSubjectSetting();
				for(Iterator it=subjects.iterator();it.hasNext();){
					AccountantSubjectSettingVO item=(AccountantSubjectSettingVO) it.next();
					// Subjects with status 1 or 3 are left alone. All others are marked 2 and get
					// rebuilt auxiliary lines.
					if(item.getOprStatus()!=3&&item.getOprStatus()!=1){
						item.setOprStatus((short) 2);
						Collection fzs=item.getAuxiliaryLine();
						Set newFzs=new HashSet();
						if(fzs!=null){
							for(Iterator fit=fzs.iterator();fit.hasNext();){
								AuxiliaryAccountingSettingVO fz=(AuxiliaryAccountingSettingVO) fit.next();
								// For example, a book A subject holding item "Dept" from book B
								// gets book A's item named "Dept". An item already in book A is
								// kept.
								if(!fz.getParent().getOid().equals(item.getParent().getOid())){
									// If no item here has that name, nothing is added to the set.
									Object sameFz=fzMap.get(fz.getName());
									if(sameFz!=null){
										newFzs.add(sameFz);
									}
								}else{
									newFzs.add(fz);
								}
							}
						}
						// The rebuilt set replaces the old collection and does not keep its order.
						item.setAuxiliaryLine(newFzs);
					}
				}
			}
		
		// 指定菜单保存时设置类型为3
        String menuOid = vo.getMenuOid();
        // The literal comes first, so a null menu oid simply fails the match.
        if("002308011126839004".equals(menuOid)){
        	vo.setSettingType( Short.valueOf( "3" ));
        }
		return super.save(valueObject);
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException
	{
		// Quotes in the book oid are doubled for the HQL literal. Each matching rule is marked 3
		// and removed before the setting itself.
		List relus=this.getBfpDao().findByHQL(" from CredentiRuleSettingVO CredentiRuleSettingVO where CredentiRuleSettingVO.accountBook.oid='"+String.valueOf(valueObject.getOid()).replace("'", "''")+"'");
		if(relus!=null){
			CredentiRuleSettingDomain reluDomain=(CredentiRuleSettingDomain) this.getDomain("credentiRuleSetting");
			for(Iterator it=relus.iterator();it.hasNext();){
				CredentiRuleSettingVO item=(CredentiRuleSettingVO) it.next();
				item.setOprStatus((short) 3);
				reluDomain.remove(item);
			}
		}
		
		super.remove(valueObject);
	}

	
}
