/*
 * Adds findAllProject, which copies every object findAll returns into a list, casting each to
 * MProject; when findAll returns null or an empty array it returns null rather than an empty list.
 */
package org.evlaren.metadata.domain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MProject;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.domain.core.MetadataDomain;

public class MProjectDomain extends MetadataDomain {

	public List findAllProject(String loginNo) throws BfpException {
		MValueObject[] objects = findAll(loginNo);
		if (objects != null && objects.length > 0) {
			List list = new ArrayList();
			for (int i = 0; i < objects.length; i++) {
				MProject mproject = (MProject) objects[i];
				list.add(mproject);
			}
			return list;
		}
		return null;
	}
}
