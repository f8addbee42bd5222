/*
 * Inherits all behaviour from the generic basic-data handler, adding no logic of its own.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class AttentionTypeMain extends GeneralBasicDataMain implements IAttentionTypeMain{
	public AttentionTypeMain(){
		super();
	}
}
