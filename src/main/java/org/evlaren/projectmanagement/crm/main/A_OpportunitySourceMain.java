/*
 * Limits project choices for opportunity sources to projects flagged as tenement, tenantry or
 * marketing. After the base execution, the drop-down list at model.project is cleared and refilled
 * from the initial data. Separately, the query helper prunes the matching list in
 * "findInitialData" in place before the base class computes a condition value.
 */
package org.evlaren.projectmanagement.crm.main;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 *			CRM机会来源
 *       
 */
public class A_OpportunitySourceMain 
  		extends GeneralBasicDataMain
  		implements IA_OpportunitySourceMain {

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(hasInitData("oprValueObject")){
			this.getMActivity().getCode();
				List comboboxList = (List)findValue("model.project");
				// The list is cleared first, so it stays empty when the initial data holds no
				// project entry or an empty project list.
				comboboxList.clear();
				Map initialData = (Map)this.getBfpActivityContext().get("initialData");
				if(initialData != null){
					Iterator it = initialData.entrySet().iterator();
					while(it.hasNext()){
						Map.Entry entry = (Map.Entry)it.next();
						if(entry.getKey() instanceof MProperty){
							// Keys are matched by property code "project", and the loop stops
							// after the first such entry.
							if(((MProperty)entry.getKey()).getCode().equals("project")){
								List<ProjectVO> pList = (List)entry.getValue();
								if(pList == null || pList.isEmpty()){
									break;
								}
								for(int i = 0 ; i < pList.size() ; i ++){
									ProjectVO p = pList.get(i);
									if(p.isTenement() || p.isTenantry() || p.isMarketing()){
										comboboxList.add(new Node(p.getOid(),p.getName()));
									}
								}
								break;
							}
						}
					}
				}
		}
	}
	/**
	 * Created once per controller; its override edits the context's findInitialData lists in
	 * place, so later readers of that context see the pruned lists.
	 */
	BfpQueryMain bqm = null;
	public IBfpQueryMain getQueryMain() {
		if(bqm == null){
			bqm = new BfpQueryMain(){
				@Override
				protected String getConditionValue(MQueryCondition mQueryCondition) throws BfpException {
					 List data = null;
					 Map initialData = (Map)getBfpActivityContext().get("findInitialData");
					 if(initialData !=null){
						 for(Object obj : initialData.keySet()){
							 // A later key equal to the condition's property overwrites an earlier
							 // match, so the last equal key wins.
							 if(obj.equals(mQueryCondition.getMProperty())){
								 data = (List) initialData.get(obj);
							 }
						 }
					 }
					 Iterator iter = null;
					if(data != null && data.size() > 0){
						 iter = data.listIterator();
					 }
					 while(iter != null && iter.hasNext()){
						 Object o = iter.next();
						 if(o instanceof ProjectVO){
							 ProjectVO pvo = (ProjectVO)o;
							 if(!pvo.isMarketing() && !pvo.isTenantry() && !pvo.isTenement()){
								 // Removing through the iterator shrinks the list held in the
								 // context; elements that are not projects are kept.
								 iter.remove();
							 }
						 }
					 }
					return super.getConditionValue(mQueryCondition);
				}
			};
		}
		return bqm;
	}
}
