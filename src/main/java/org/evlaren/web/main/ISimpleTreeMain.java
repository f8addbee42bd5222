package org.evlaren.web.main;

import org.evlaren.core.exception.BfpException;

/**
 * 单表结构树维护界面主程序接口.
 *
 */
public interface ISimpleTreeMain extends IMntMain {
    /**
     * 节点初始化.
     *
     * @throws BfpException
     */
	public void initNode() throws BfpException;

    /**
     * 节点Click方法.
     *
     * @throws BfpException
     */
	public void clickNode() throws BfpException;
}
