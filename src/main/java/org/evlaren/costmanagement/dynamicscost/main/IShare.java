/*
 * Declares, with no implementation, the tree-building, list-building, line-adding and automatic
 * product-share steps that a share editor exposes; any of them may fail with BfpException.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import org.evlaren.core.exception.BfpException;

/**
 * 定义关于归集处理的公共接口
 */
public interface IShare {

	public abstract void initSubjectTree()throws BfpException;

	public abstract void initProductTree()throws BfpException;
	
	public abstract void initialSubjectList() throws BfpException;

	public abstract void initialProductList() throws BfpException;

	public abstract void addSubjectLine() throws BfpException;

	public abstract void addProductLine() throws BfpException;

	public abstract void productAutoShare() throws BfpException;
}
