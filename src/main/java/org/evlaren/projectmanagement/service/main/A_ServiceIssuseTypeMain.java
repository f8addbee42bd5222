/*
 * Service issue type controller using the inherited tree basic-data behaviour unchanged.
 */
package org.evlaren.projectmanagement.service.main;

import org.evlaren.web.template.main.TreeBasicDataMain;

public class A_ServiceIssuseTypeMain extends TreeBasicDataMain implements
		IA_ServiceIssuseTypeMain {
}
