/*
 * Marker interface that adds no members to ISimpleProcessMain.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import org.evlaren.web.template.main.ISimpleProcessMain;

public interface ISearchObjectMain extends ISimpleProcessMain{

}
