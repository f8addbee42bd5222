/*
 * Search-object screen built only on the simple process main template.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import org.evlaren.web.template.main.SimpleProcessMain;

public class SearchObjectMain extends SimpleProcessMain implements ISearchObjectMain {
	
}
