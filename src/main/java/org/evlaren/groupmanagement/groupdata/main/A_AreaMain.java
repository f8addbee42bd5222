package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.TreeBasicDataMain;

/**
 * 区域Main
 * 
 */
public class A_AreaMain  extends TreeBasicDataMain  implements IA_AreaMain
{
	/* ClassCodeStart{3BE9E7E1-AB85-98FC-B671-0D433BFB8F93} */

	/* ClassCodeEnd{3BE9E7E1-AB85-98FC-B671-0D433BFB8F93} */
}
