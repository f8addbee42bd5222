/*
 * Contract for tree-structured data addressed by a structure id within a metadata class. It covers
 * single-node, like and leaf lookups, parent, children, same-layer and next-layer queries, and
 * filling tree properties and updating a node's parent leaf state.
 */
package org.evlaren.core.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;

public interface ISimpleTreeDomain extends IBfpDomain {
    public ISimpleTreeVO findByStruId(String mClassCode, String uniqStru) throws BfpException;

    public List findLikeStruId(String mClassCode, String uniqStru) throws BfpException;

	public List findLeaf(String mClassCode) throws BfpException;

    public ISimpleTreeVO findParent(String mClassCode, String uniqStru) throws BfpException;

    public List findChildren(String mClassCode, String uniqStru) throws BfpException;

    public List findNextLayer(String mClassCode, String uniqStru) throws BfpException;

    /**
     * The five findNextLayer overloads differ only in optional filters: an upper-level flag, a
     * like value with combineSql, or a reference node.
     */
    public List findNextLayer(String mClassCode, String root, boolean filterUpperLevel)
            throws BfpException;

    public List findNextLayer(String mClassCode, String struId, String like,
            String combineSql) throws BfpException;

    public List findNextLayer(String mClassCode, String struId, String like,
			String combineSql, boolean filterUpperLevel) throws BfpException;
    
    public List findNextLayer(String mClassCode, String struId, String like,
    		IBfpValueObject node)
    		throws BfpException;
    
    public List findSameLayer(String mClassCode, String uniqStru) throws BfpException;

    public void setSimpleTreeProperty(ISimpleTreeVO treeVO) throws BfpException;

    public void updateParentLeaf(ISimpleTreeVO treeVO) throws BfpException;

}
