package org.evlaren.engineeringmanaging.managementcontrolsys.main;

import com.fennorex.ris.core.main.IPGeneralBasicDataMain;

/**
 *
 * <b>概    述:</b> 工程分解Main层接口
 */
public interface IEngineeringDecomposeMain extends IPGeneralBasicDataMain {
}
