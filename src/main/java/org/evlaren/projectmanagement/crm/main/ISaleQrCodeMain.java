package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**<pre>
 * 类  名  称: ISaleQrCodeMain 
 * 类  描  述:二维码Main
 * </pre>
 **/
public interface ISaleQrCodeMain extends IPHdVoucherMain{

}
