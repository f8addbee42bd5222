/*
 * Marker interface that adds no members to IMntMain.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import org.evlaren.web.main.IMntMain;

public interface ISearchDocumentMain extends IMntMain{

}
