package org.evlaren.metadata.domain.core;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MValueObject;

/**
 * Every method takes the caller's login number first, and any storage failure reaches the caller
 * as a BfpException.
 */
public abstract interface IMetadataDomain {
	/**
	 * save a metadata
	 * 
	 * @param loginNo
	 * @param mValueObject
	 *            metadata
	 */
	void save(String loginNo, MValueObject mValueObject) throws BfpException;

	/**
	 * delete a metadata
	 * 
	 * @param loginNo
	 * @param mValueObject
	 *            metadata
	 */
	void remove(String loginNo, MValueObject mValueObject) throws BfpException;

	/**
	 * update a metadata
	 * 
	 * @param loginNo
	 * @param mValueObject
	 *            metadata
	 */
	void update(String loginNo, MValueObject mValueObject) throws BfpException;

	/**
	 * find a metadata all information by primary key
	 * 
	 * @param loginNo
	 * @param key
	 * @return MValueObject
	 */
	MValueObject findAllByPrimaryKey(String loginNo, String key)
			throws BfpException;

	/**
	 * find a metadata basic information by primary key
	 * 
	 * @param loginNo
	 * @param key
	 * @return MValueObject
	 */
	MValueObject findByPrimaryKey(String loginNo, String key)
			throws BfpException;

	/**
	 * find a metadata all information by the metadata's code
	 * 
	 * @param loginNo
	 * @param code
	 * @return MValueObject
	 */
	MValueObject findAllByCode(String loginNo, String code) throws BfpException;

	/**
	 * find a metadata information by the metadata's code
	 * 
	 * @param loginNo
	 * @param code
	 * @return MValueObject
	 */
	MValueObject findByCode(String loginNo, String code) throws BfpException;

	/**
	 * find all metadatas basic information
	 * 
	 * @param loginNo
	 * @return MValueObject[]
	 */
	MValueObject[] findAll(String loginNo) throws BfpException;
}
