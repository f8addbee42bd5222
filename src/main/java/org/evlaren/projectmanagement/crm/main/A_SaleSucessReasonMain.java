/*
 * Limits the project choices of a sale-success-reason record to tenement, tenantry or marketing
 * projects. After the parent action runs, onExecute rebuilds the "model.project" combobox from
 * initialData. The cached query main drops other projects from the shared search data before
 * building a condition value.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;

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

public class A_SaleSucessReasonMain extends PGeneralBasicDataMain implements IA_SaleSucessReasonMain {
	@SuppressWarnings("unchecked")
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// The combobox is rebuilt only when the action left an "oprValueObject" in init data.
		if (hasInitData("oprValueObject")) {
			getMActivity().getCode();
			List comboboxList = (List)findValue("model.project");
			// The combobox is cleared before refilling. No matching "project" entry leaves it
			// empty.
			comboboxList.clear();
			Map initialData = (Map) this.getBfpActivityContext().get("initialData");
			if (initialData != null) {
				for (Iterator it = initialData.entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					if (entry.getKey() instanceof MProperty && ((MProperty) entry.getKey()).getCode().equals("project")) {
						List<ProjectVO> pList = (List<ProjectVO>)entry.getValue();
						if (pList != null && !pList.isEmpty()) {
							for (int i = 0; i < pList.size(); i++) {
								ProjectVO p = pList.get(i);
								if (p.isTenement() || p.isTenantry() || p.isMarketing()) {
									comboboxList.add(new Node(p.getOid(), p.getName()));
								}
							}
							
						}
						// Only the first entry keyed by the "project" property is processed.
						break;
					}
				}
			}
		}
	}
	/**
	 * Created lazily by getQueryMain and reused for later queries.
	 */
	BfpQueryMain bqm = null;

	public IBfpQueryMain getQueryMain() {
		if (bqm == null) {
			bqm = new BfpQueryMain() {
				// Uses the list whose key equals the condition's property, the last match winning.
				// Projects that are not marketing, tenantry or tenement are removed from it before
				// the parent builds the value.
				protected String getConditionValue(MQueryCondition mQueryCondition) throws BfpException {
					List data = null;
					Map initialData = (Map) this.getBfpActivityContext().get("findInitialData");
					if (initialData != null) {
						for (Object obj : initialData.keySet()) {
							if (obj.equals(mQueryCondition.getMProperty())) {
								data = (List) initialData.get(obj);
							}
						}
					}
					Iterator iter = (data != null && data.size() > 0) ? data.listIterator() : null;
					for (; iter != null && iter.hasNext();) {
						Object o = iter.next();
						if (o instanceof ProjectVO) {
							ProjectVO pvo = (ProjectVO) o;
							if (!(pvo.isMarketing() || pvo.isTenantry() || pvo.isTenement())) {
								// Removal edits the shared list in "findInitialData" in place.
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
