/*
 * Walks metadata relations backwards from a target class: each relation pointing at the class
 * leads, through the DAO, to the property that owns it, and that property's class is reloaded by
 * primary key. findRelationSrcMClass follows a single relation, findRelationAllMClass all of them.
 * Fresh MRelationDao, MPropertyDao and MClassDao instances are created per call, each given
 * getConnection(logInNo). SQL errors are wrapped in BfpException.
 */
package org.evlaren.metadata.domain;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.MClassDao;
import org.evlaren.metadata.dao.MPropertyDao;
import org.evlaren.metadata.dao.MRelationDao;
import org.evlaren.metadata.domain.core.MetadataDomain;

public class MRelationDomain extends MetadataDomain {
	/**
	 * 获得mclass的上一级实体类
	 */
	public MClass findRelationSrcMClass(String logInNo, MClass targetMClass) throws BfpException {
		// Returns null when no relation targets the class, or when the relation's property or that
		// property's class is missing.
		try {
			MRelationDao relationDao = new MRelationDao();
			MRelation mRelation = relationDao.findRelationByTargetClass(getConnection(logInNo), targetMClass);
			if (mRelation == null)
				return null;
			MPropertyDao mPropertyDao = new MPropertyDao();

			MProperty srcProperty = mPropertyDao.findMPropertyByRelation(getConnection(logInNo), mRelation);

			if (srcProperty == null || srcProperty.getMClass() == null)
				return null;
			MClassDao classDao = new MClassDao();
			MValueObject valueObject = classDao.findByPrimaryKey(getConnection(logInNo), srcProperty.getMClass().getOid());
			return (MClass) valueObject;
		} catch (SQLException e) {
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * 获得mclass的上级类名property《key》和对象《value》
	 */
	public Map findRelationAllMClass(String logInNo, MClass targetMClass) throws BfpException {
		// Keys are the source MProperty objects and values their reloaded classes; relations
		// without a property or property class are skipped, and an empty map comes back when none
		// remain.
		try {
			Map map = new HashMap();
			MRelationDao relationDao = new MRelationDao();
			List relaList = relationDao
					.findAllRelationByTargetClass(getConnection(logInNo), targetMClass);
			if (relaList.size() > 0) {
				for (Object o : relaList) {
					MRelation mRelation = (MRelation) o;
					MPropertyDao mPropertyDao = new MPropertyDao();
					MProperty srcProperty = mPropertyDao.findMPropertyByRelation(
							getConnection(logInNo), mRelation);
					if (srcProperty == null || srcProperty.getMClass() == null)
						continue;
					MClassDao classDao = new MClassDao();
					MValueObject valueObject = classDao.findByPrimaryKey(getConnection(logInNo),
							srcProperty.getMClass().getOid());
					map.put(srcProperty, (MClass) valueObject);
				}
			} else {
				return map;
			}
			return map;
		} catch (SQLException e) {
			throw new BfpException(e.getMessage(), e);
		}
	}
}
