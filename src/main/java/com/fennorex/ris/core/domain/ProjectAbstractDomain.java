/*
 * Serves project-scoped lookups for the domains that delegate to it. initProjectData calls
 * findByProject once per requested key to build a key-to-list map. processInitialData reloads the
 * data objects it finds in an initial-data map through each object's own domain bean.
 */
package com.fennorex.ris.core.domain;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;

public class ProjectAbstractDomain extends BfpDomain implements IPDomain {

	public List findByProject(String mClassCode, IProjectVO project)
			throws BfpException {
		if (project == null)
			return null;
		List valueObjects = getBfpDao()
				.findByProperties(
						mClassCode,
						new String[] { "project", "status" },
						new Object[] { project, new Short((short) 3) },
						null, null, null);
		return valueObjects;
	}

	public Map initProjectData(String mClassCode, IProjectVO project,List params)
			throws BfpException {
		// params holds parallel arrays: index 0 the result keys, index 1 the class code for each
		// key, e.g. keys {"a"} and codes {"X"} give {a=findByProject("X", project)}. Returns null
		// when project, params or keys are missing or empty; a lookup that throws leaves its key
		// out while the loop goes on.
		if(project!=null && params!= null && params.size()>0){
			String[] keys = (String[])params.get(0);
			String[] mClassValueObjectCodes = (String[])params.get(1);
			if(keys!= null && keys.length > 0){
				HashMap result = new HashMap();
				for(int i=0;i<keys.length;i++){
					try{
						result.put(keys[i], findByProject(mClassValueObjectCodes[i],project));
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				return result;
			}
		}
		return null;
	}
	public void processInitialData(Map initialData) throws BfpException {
		Iterator i = initialData.entrySet().iterator();
		while(i.hasNext()) {
			Map.Entry e = (Map.Entry)i.next();
			for(int j=0;e.getValue() != null && j < ((List)e.getValue()).size() ;j++) {
				if(((List)e.getValue()).get(j) instanceof IPDataVO){
					BfpValueObject vo = (BfpValueObject)((List)e.getValue()).get(j);
					// The bean name is the class code with its first letter lowercased plus
					// Domain, e.g. Contract gives contractDomain; the reload uses ContractVO and
					// the same oid and replaces the element at index j.
					String domainCode = vo.getMClassCode().substring(0,1).toLowerCase()+vo.getMClassCode().substring(1)+"Domain";
					BfpDomain domain = (BfpDomain)BeanFactoryUtil._singleton().getBean(domainCode);
					vo = (BfpValueObject)domain.findByPrimaryKey(vo.getMClassCode()+"VO", vo.getOid());
					((List)e.getValue()).remove(j);
					((List)e.getValue()).add(j, vo);
				}
			}
		}
	}
	
}
