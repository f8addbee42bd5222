/*
 * Declares document lookups keyed by a directory string, a String-to-Object map and a boolean
 * flag, returned as a whole list, a list bounded by from and count, or a count.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import java.util.List;
import java.util.Map;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;

/**
 * <p>Title: 档案资料子表</p>
 * <p>Description：档案资料子表业务接口类</p>
 */

public interface IArchivalDocumentLineDomain
    extends IBfpDomain {

	public List getObjectDocumentsByDirectory(String directory, Map<String, Object> map, boolean subContains) throws BfpException;

	public List getObjectDocumentsByDirectory(String directory, Map<String, Object> map, boolean subContains, int from, int count) throws BfpException;

	/**
	 * Takes the same three arguments as the list overloads but returns an int rather than a List.
	 */
	public int getObjectDocumentsCountByDirectory(String directory, Map<String, Object> map, boolean subContains) throws BfpException;
}
