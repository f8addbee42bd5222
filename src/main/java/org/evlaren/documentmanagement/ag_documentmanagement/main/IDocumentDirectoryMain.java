/*
 * Marker interface that adds no members to ITreeBasicDataMain.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IDocumentDirectoryMain extends ITreeBasicDataMain{

}
