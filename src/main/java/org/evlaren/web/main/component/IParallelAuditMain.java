package org.evlaren.web.main.component;

import org.evlaren.web.main.IAuditMain;

/**
 * 
 * <b>IParallelAuditMain</b>
 * 
 * 工作流中并行审核接口
 */
public interface IParallelAuditMain extends IAuditMain {
	
}
